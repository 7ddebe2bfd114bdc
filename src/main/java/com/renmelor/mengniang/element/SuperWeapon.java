/*
 * Runs a timed super-weapon sequence with three states, driven by action callbacks and by tick.
 * The constructor enters state 0: the player becomes invulnerable, a dark overlay appears and a
 * character sprite slides in. As the actions finish, onStop adds light streaks, starts a repeating
 * bomb barrage with gold absorb forced on, then removes the sprites and enters state 1, a portrait
 * that fades in and out. tick must be called every frame; it repeats the barrage every 0.5 s and,
 * after 6.5 s, enters state 2 once to restore the saved flags and detach this node from the UI
 * layer.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.BigbombEffect;
import com.renmelor.mengniang.effect.superweapomeffecf;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Node;

public class SuperWeapon extends Node  implements Action.Callback{

	/**
	 * Thirty streak sprites are filled by addtiao and removed and nulled when the slide-in
	 * sequence ends.
	 */
	BaseSprite[]tiao=new BaseSprite[30];
	public boolean isbom;
	/**
	 * inp, outp and waitp hold the native pointers of the actions. onStop compares against them to
	 * learn which action finished.
	 */
	int inp;
	int outp;
	int waitp;
	int STATE;
	BaseSprite meizitu;
	BaseSprite meizixiezhen;
	/**
	 * Set after the first setState(2), so tick ends the weapon only once.
	 */
	boolean stateover;
	/**
	 * maxnum caps the number of bursts and num counts them; addRowbombEffect resets num to 0 when
	 * the cap is passed.
	 */
	int maxnum;
	int num;
	/**
	 * Holds the room's gold-absorb flag so state 2 can restore it after onStop forced it to true.
	 */
	boolean istempgoldabsorb;
	
	public SuperWeapon(){
		autoRelease(true);
		setState(0);
		
	}
	
	void setState(int state){
		STATE=state;
		switch (state) {
		case 0:
			Data.isPlayerGod=true;
			SceneGame.scene.speedhei.setVisible(true);
			istempgoldabsorb=Data.rom_RMBgoldabsorb[Data.Roms];
			meizitu=new BaseSprite("image/game/plane/effect/superweapon"+Data.playerEquip[Data.Roms][0]+".png");
			meizitu.setScale(2);
			// The sprite starts off-screen at x = -400; the 800-unit move over 0.2 s brings it to
			// x = 400.
			meizitu.setPosition(-400, 240);
			addChild(meizitu,8888);
			
			IntervalAction move=(IntervalAction) MoveBy.make(0.2f,800,0).autoRelease();
			move.setCallback(this);
			inp=move.getPointer();
			IntervalAction wait=(IntervalAction) DelayTime.make(1.3f).autoRelease();
			wait.setCallback(this);
			waitp=wait.getPointer();
			// A y factor of 0 squashes the sprite flat over 0.2 s before it is removed.
			IntervalAction Scale=(IntervalAction) ScaleBy.make(0.2f,1,0).autoRelease();
			// The sequence lasts 0.2 + 1.3 + 0.2 = 1.7 s. move, wait and the sequence each have a
			// callback, so onStop runs three times, once as each one ends.
			IntervalAction seq=(IntervalAction) Sequence.make(move,wait,Scale).autoRelease();
			seq.setCallback(this);
			outp=seq.getPointer();
			meizitu.runAction(seq);
			break;
		case 1:
			meizixiezhen=new BaseSprite("image/roms/"+"meizi"+Data.playerEquip[Data.Roms][0]+".png");
			meizixiezhen.setPosition(Data.width/2, Data.height/2-50);
			meizixiezhen.setScale(2.5f);
			meizixiezhen.setAlpha(0);
			addChild(meizixiezhen,8888);
			// The scale and fade sequences run in parallel on the portrait, and each takes 0.5 +
			// 3.5 + 0.5 = 4.5 s. The fade goes from alpha 0 to 230 and back to 0.
			IntervalAction scaleBy=(IntervalAction) ScaleTo.make(0.5f,3,1).autoRelease();
			IntervalAction delayTime=(IntervalAction) DelayTime.make(3.5f).autoRelease();
			IntervalAction scaleBy1=(IntervalAction) ScaleTo.make(0.5f,1,3).autoRelease();
			IntervalAction seq1=(IntervalAction) Sequence.make(scaleBy,delayTime,scaleBy1).autoRelease();
			meizixiezhen.runAction(seq1);
			IntervalAction F1=(IntervalAction) FadeTo.make(0.5f, 0, 230).autoRelease();
			IntervalAction DelayTime2=(IntervalAction) DelayTime.make(3.5f).autoRelease();
			IntervalAction F2=(IntervalAction) FadeTo.make(0.5f,230, 0).autoRelease();
			IntervalAction seq2=(IntervalAction) Sequence.make(F1,DelayTime2,F2).autoRelease();
			meizixiezhen.runAction(seq2);
			break;
		case 2:
		isbom=false;
		// The button stays disabled when this room has no insurance count left.
		if(Data.rom_insurancenum[Data.Roms]==0){
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
		}
		else{
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(true);
		}
			SceneGame.scene.uiLayer.isdown=false;
			Data.isPlayerGod=false;
			Data.isSuperWeaponIng=false;
			SceneGame.scene.speedhei.setVisible(false);
			// Detaches this node through the UI layer's sw field and clears that field.
			SceneGame.scene.uiLayer.removeChild(SceneGame.scene.uiLayer.sw, true);
			SceneGame.scene.uiLayer.sw=null;
			Data.rom_RMBgoldabsorb[Data.Roms]=istempgoldabsorb;
			break;
		default:
			
			break;
		}
	}
	float time;
	float bomtime;
	public void tick(float dt) {
		time+=dt;
		// State 0 takes 1.7 s and state 1 takes 4.5 s, for 6.2 s in total, so the 6.5 s cutoff
		// falls just after the portrait fades out.
		if(time>=6.5&&!stateover){
			setState(2);
			stateover=true;
		}
		

		// repeat the bomb effect every half second while active
		if(isbom){
			bomtime+=dt;
			if(bomtime>=0.5f){
				// Reuses the position and cap that the last addRowbombEffect call stored in x, y
				// and maxnum.
				addRowbombEffect(x, y, maxnum);
				bomtime=0;
			}
		}
	}
	
	
	public void addtiao(){
		for (int i = 0; i < tiao.length; i++) {
			tiao[i]=new BaseSprite("image/game/plane/effect/superweapon_tiao.png");
			// x falls in -2399..0 and y in 0..479, so streaks start left of the screen. Each moves
			// 4000 to the right over 1.7 s while fading out.
			tiao[i].setPosition(-Const.rdm.nextInt(2400),Const.rdm.nextInt(480) );
			// The x scale falls in [1, 2) and the y scale is 1 or 2.
			tiao[i].setScale(Const.rdm.nextFloat()+1,Const.rdm.nextInt(2)+1);
			addChild(tiao[i]);
			IntervalAction move=(IntervalAction) MoveBy.make(1.7f,4000,0).autoRelease();
			tiao[i].runAction(move);
			IntervalAction f0=(IntervalAction) FadeTo.make(1.7f,255, 0).autoRelease();
			tiao[i].runAction(f0);
		}
	}
	
	
	@Override
	public void onStart(int actionPointer) {
		
	}
	@Override
	public void onStop(int actionPointer) {
		if(STATE==0){
			if(actionPointer==inp){
				addtiao();
			}
			if(actionPointer==waitp){
				Data.isSuperWeaponIng=true;
				Data.rom_RMBgoldabsorb[Data.Roms]=true;
				// The first burst lands at a random point with x in 200..599 and y in 100..379,
				// with a cap of 11. tick then repeats it.
				addRowbombEffect(Const.rdm.nextInt(400)+200, Const.rdm.nextInt(280)+100, 11);
				superweapomeffecf p=new superweapomeffecf();
				p.setPosition(Data.width/2,Data.height/2);
				addChild(p);
			}
			if(actionPointer==outp){
				removeChild(meizitu, true);
				for (int i = 0; i < tiao.length; i++) {
					removeChild(tiao[i], true);
					tiao[i]=null;
				}
				
				// Enters state 1 after the slide-in sprites and the streaks are gone.
				setState(1);
				return;
			}
		}
	
		
		
	}
	@Override
	public void onUpdate(int actionPointer, float t) {
		
	}
	

	
	
	float x;
	float y;

	
	/**
	 * While num < maxnum, each call stores the position, counts a burst, shakes the scene, expands
	 * and fades the guangquan ring, and spawns two scaled BigbombEffect nodes. The call after the
	 * cap is reached resets num, stops the repeat and parks the ring off-screen. With a cap of 11,
	 * the first call in onStop and ten tick calls at 0.5 s intervals make 11 bursts, and the
	 * twelfth call ends the barrage.
	 */
	public   void addRowbombEffect(float x,float y,int maxnum) {
		
		if(num<maxnum){
			
			this.x=x;
			this.y=y;
			this.maxnum=maxnum;
			num++;
			isbom=true;
			SceneGame.scene.shake(1, 5);
			SceneGame.scene.guangquan.setPosition(x, y);
			IntervalAction s=(IntervalAction) ScaleTo.make(0.4f, 1, 8).autoRelease();
			SceneGame.scene.guangquan.runAction(s);
			IntervalAction a=(IntervalAction) FadeTo.make(0.4f, 255,0).autoRelease();
			SceneGame.scene.guangquan.runAction(a);
	
			
			for(int i=0;i<2;i++){
				BigbombEffect be=new BigbombEffect();
				// rdmx falls in -150..149 and rdmy = rdmx + 50; for example, rdmx = -100 gives
				// rdmy = -50.
				float rdmx=Const.rdm.nextInt(300)-150;
				float rdmy=rdmx+50;
				// With a cap of 1, the two bombs sit at fixed offsets: (x-75, y) and (x+75, y-50).
				if(maxnum==1){
					be.setPosition(x-75+i*150, y-i*50);
				}else{
					be.setPosition(x-75+i*150+rdmx, y-i*50+rdmy);
				}
				be.setScale(2);
				SceneGame.scene.effectLayer.addChild(be);
			}
			isbom=true;
		}else{	
			num=0;
			isbom=false;
			SceneGame.scene.guangquan.setAlpha(0);
			SceneGame.scene.guangquan.setPosition(1200, 1200);
		}

	}
	
	

}
