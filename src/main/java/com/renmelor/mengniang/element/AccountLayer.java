/*
 * Builds the end-of-stage result screen and writes the run's outcome into Data. On a win the
 * constructor adds this run's score and gold to the stored values, advances the stage or wraps
 * after stage 8, and saves. On a death it copies life and insurance back from the running scene.
 * init runs in two states: the first scales in scorePanel, and that action's onStop calls init
 * again to show the info sprite. onStop then builds four AccountBar counters and the return
 * button, after which tick drives the counters and, on a win, star bursts.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.accounbomxingEffecf;
import com.renmelor.mengniang.effect.accounswayStatrEffect;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

public class AccountLayer extends Node implements Action.Callback{
	BaseSprite bg;
	BaseSprite shengliORshibai;
	BaseSprite jieshao;
	BaseButton fanhui;
	AccountBar bencedefen,LISHIZUIGAODEFEN,getgold,goldMAX;
	int state;
	int stateOne=0;
	int stateTwo=1;
	int stateThree=2;	
	float addtime;
	boolean inintover;
	boolean isdead;
	boolean isaddstart0,isaddstart1;
	String phase;
	Node scorePanel,infoPanel;
	public boolean tongguan;
	public AccountLayer(boolean isdead1) {
		isdead=isdead1;
		if (!isdead1) {
			// These are sums, not maxima: the run's score and gold are added to the current slot
			// Data.Roms.
			Data.rom_defenMax[Data.Roms]+=Data.bencidefen;
			Data.gold[Data.Roms]+=Data.getgold;
			System.out.println("金币"+Data.gold[Data.Roms]+"得分"+Data.rom_defenMax[Data.Roms]);
			Data.updateranking(Data.playerEquip[Data.Roms][0], Data.rom_defenMax[Data.Roms], Data.gold[Data.Roms]);
			// Stage 8 ends a cycle: the stage resets to 1, the inheritance counter rises, life and
			// insurance refill to their maxima, and equipment slot 0 is set to -1.
			if (Data.rom_stagelevel[Data.Roms]==8){
				Data.defeatingall();
				for (int i = 0; i < Data.defeatingall.length; i++) {
					System.out.println("通关了!3个妹子是"+Data.defeatingall[i]);
				}
				tongguan=true;
				Data.rom_stagelevelInheritance[Data.Roms]++;
				Data.rom_stagelevel[Data.Roms] =1;
				Data.rom_lift[Data.Roms]=Data.rom_liftMAX[Data.Roms];
				Data.rom_insurancenum[Data.Roms]=Data.rom_insurancenumMAX[Data.Roms];
				Data.playerEquip[Data.Roms][0]=-1;
			}else{
				Data.rom_stagelevel[Data.Roms]++;
			}
			Data.save();
			for (int i = 0; i < Data.rom_insurancenumMAX.length; i++) {
				System.out.println("当前保险上线是 "+Data.rom_insurancenumMAX[i]);
			}
			for (int i = 0; i < Data.rom_insurancenum.length; i++) {
				System.out.println("当前保险是 "+Data.rom_insurancenum[i]);
			}
		}else {
			Data.rom_lift[Data.Roms]=SceneGame.scene.templift;
			Data.rom_insurancenum[Data.Roms]=SceneGame.scene.tempsw;
		}
		// Runs after the stage change above, so on a win it reads the new stage level.
		if ((Data.rom_stagelevel[Data.Roms]==4)&&(Data.beijishu==0)) {
			Data.coverchengjiuUnlock(3);
		}
		init();
	}
public void init() {
	switch (state) {
	case 0:
	{
		BaseSprite heibg=new BaseSprite("image/game/plane/effect/needhelphei.png");
		heibg.setScale(11);
		heibg.setPosition(Data.width/2, Data.height/2);
		addChild(heibg);
		scorePanel = new Node() {
		};
		scorePanel.autoRelease(true);
		scorePanel.setPosition(Data.width/2, Data.height/2);
		// Starts at scale 0 so the panel stays hidden until its scale action runs.
		scorePanel.setScale(0.0f);
		addChild(scorePanel);
		infoPanel = new Node() {
		};
		infoPanel.autoRelease(true);
		addChild(infoPanel);
		bg=new BaseSprite("image/menu/account/bg.png");
		scorePanel.addChild(bg);
		if (isdead) {
			shengliORshibai=new BaseSprite("image/menu/account/shibai.png");
			shengliORshibai.setPosition(0,135);
			scorePanel.addChild(shengliORshibai);
		}else{
			shengliORshibai=new BaseSprite("image/menu/account/shengli.png");
			shengliORshibai.setPosition(0,135);
			scorePanel.addChild(shengliORshibai);
		}
		IntervalAction action = (IntervalAction)ScaleTo.make(1,0.1f, 1.0f).autoRelease();
		// The callback sits on the eased wrapper, so onStop fires when the whole elastic motion
		// ends; phase tells onStop which step finished.
		IntervalAction action0 = (IntervalAction)EaseElasticOut.make(action).autoRelease();
		action0.setCallback(this);
		phase="scalep";
		scorePanel.runAction(action0);
		// Moves state on so the next init call takes case 1.
		state++;
	}
		break;
	case 1:
	{
		if (!isdead) {
			addpiaosanxing();
			// On a win the player is flagged dead and invulnerable and given x acceleration; it
			// switches to its move state only if equipment slot 0 is not -1.
			SceneGame.player.setAccelerationX(100);
			SceneGame.player.isdead=true;
			Data.isPlayerGod=true;
			if (Data.playerEquip[Data.Roms][0]!=-1) {
				SceneGame.player.setState(SceneGame.player.S_MOVE);
			}
		}
		jieshao=new BaseSprite("image/menu/account/jieshao.png");
		jieshao.setPosition(Data.width/2+300-410, Data.height/2);
		infoPanel.addChild(jieshao);
		// A zero-duration fade whose onStop carries phase "init".
		IntervalAction action = (IntervalAction)FadeTo.make(0, 0, 255).autoRelease();
		action.setCallback(this);
		phase="init";
		jieshao.runAction(action);
	}
		break;

	default:
		break;
	}

}
public void onButtonDown(int tag) {
}

public void onButtonUp(int tag) {
	Audio.playEffect_mp3("button");
	SceneGame.scene.isreplaceScene=true;
	if (isdead) {
		Data.rom_lift[Data.Roms]=Data.deadshengming;
		Data.rom_insurancenum[Data.Roms]=Data.deadbaoxian;
	}
}

public void tick(float delta) {
	// The bars exist only after onStop builds them, so inintover guards every use below.
	if (inintover) {
		if (!isdead) {
			addtime+=delta;
			// Every 2 seconds adds five bursts; resetting to 0 drops any overshoot, so 2.03
			// becomes 0.
			if (addtime>=2) {
				for (int i = 0; i < 5; i++) {
					addbomxing();
				}
				addtime=0;
			}
		}
		// Only bencedefen and getgold have setAction(true); the other two bars keep their starting
		// values.
		bencedefen.tick(delta);
		LISHIZUIGAODEFEN.tick(delta);
		getgold.tick(delta);
		goldMAX.tick(delta);
	}
}


public void addpiaosanxing(){
	accounswayStatrEffect sse=new accounswayStatrEffect();
	sse.setPosition(Data.width/2, Data.height);
	addChild(sse);
}

public void addbomxing(){
	if (!isdead) {
		accounbomxingEffecf axe=new accounbomxingEffecf();
		axe.setPosition(Const.rdm.nextInt(600)+100, Const.rdm.nextInt(50)+350);
		addChild(axe);
	}
}
@Override
public void onStart(int actionPointer) {
}
@Override
public void onUpdate(int actionPointer, float t) {
}
@Override
public void onStop(int actionPointer) {
	// Checked in order: after "scalep", init for state 1 sets phase to "init" before returning, so
	// whichever onStop first sees "init" builds the bars and clears phase, and they are built
	// once.
	if (phase.equals("scalep")) {
		phase="";
		init();
	}
	if (phase.equals("init")) {
		phase="";
		// Counts up from 0 to this run's score; the best-score bar below starts from the stored
		// total, which on a win already includes this run.
		bencedefen=new AccountBar(0);
		bencedefen.setPosition(Data.width/2+15,Data.height/2+53);
		infoPanel.addChild(bencedefen);
		bencedefen.defen.setFontSize(30.0f);
		bencedefen.setAction(true);
		bencedefen.addTo(Data.bencidefen);
		LISHIZUIGAODEFEN=new AccountBar(Data.rom_defenMax[Data.Roms]);
		LISHIZUIGAODEFEN.setPosition(Data.width/2+15, Data.height/2+17);
		infoPanel.addChild(LISHIZUIGAODEFEN);
		LISHIZUIGAODEFEN.defen.setFontSize(25.0f);
		getgold=new AccountBar(0);
		getgold.setPosition(Data.width/2+15, Data.height/2-18);
		infoPanel.addChild(getgold);
		getgold.defen.setFontSize(30.0f);
		getgold.setAction(true);
		getgold.addTo(Data.getgold);
		goldMAX=new AccountBar(Data.gold[Data.Roms]);
		goldMAX.setPosition(Data.width/2+15, Data.height/2-53);
		infoPanel.addChild(goldMAX);
		goldMAX.defen.setFontSize(25.0f);
		BaseSprite glodicon=new BaseSprite("image/menu/gold.png");
		glodicon.setScale(0.8f);
		// Each gold icon sits left of its bar, at the bar's x minus half the icon's width minus 2.
		glodicon.setPosition(getgold.getPositionX()-glodicon.getWidth()/2-2, getgold.getPositionY());
		infoPanel.addChild(glodicon);
		BaseSprite glodicon1=new BaseSprite("image/menu/gold.png");
		glodicon1.setScale(0.7f);
		glodicon1.setPosition(goldMAX.getPositionX()-glodicon1.getWidth()/2-2, goldMAX.getPositionY());
		infoPanel.addChild(glodicon1);
		// All four images are the same, both selectors pass tag 0, and only onButtonUp acts.
		fanhui = BaseButton.make("image/menu/fanhui0.png","image/menu/fanhui0.png","image/menu/fanhui0.png","image/menu/fanhui0.png",
				new TargetSelector(this, "onButtonDown(int)", new Object[]{Integer.valueOf(0)}), 
				new TargetSelector(this, "onButtonUp(int)", new Object[]{Integer.valueOf(0)}));
		fanhui.setPosition(Data.width/2,Data.height/2-130);
		infoPanel.addChild(fanhui);
		inintover=true;
	}
}
}
