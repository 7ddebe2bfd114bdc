/*
 * Runs the daily reward popup: it zooms in elastically, marks today among six reward slots, and on
 * the button release grants that slot's reward, saves, and zooms out. Input stays off until the
 * opening animation ends. The end of the closing animation gives input back to SceneMenu. onStop
 * tells the two animations apart by the pointers kept in act0 and act1, so each pointer is stored
 * before its runAction.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneMenu;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.FlameEffecf;
import com.renmelor.mengniang.effect.WhitherEffect;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MeiRiLiBao extends BaseLayer implements
		Action.Callback {
	BaseButton kaishi;
	int num;
	boolean isday;
	WhitherEffect biaoji_zhuan1;
	WhitherEffect biaoji_zhuan0;
	Node starNode;
	/**
	 * Engine pointers of the open and close animations, compared in onStop.
	 */
	int act0,act1;
	@Override
	protected void createLayer() {
		// Starts tiny and untouchable; the elastic ScaleTo below grows it from 0.1 to 1 over one
		// second, and onStop enables it when that ends.
		setScale(0.1f);
		setEnabled(false);
		BaseSprite speedhei = new BaseSprite("image/game/plane/effect/needhelphei.png");
		speedhei.setScale(11);
		addChild(speedhei);
		BaseSprite bg = new BaseSprite("image/menu/libao/bg.png");
		addChild(bg);
		IntervalAction b = (IntervalAction) EaseElasticOut.make((IntervalAction) ScaleTo.make(1, 0.1f, 1).autoRelease()).autoRelease();
		b.setCallback(this);
		act0 = b.getPointer();
		runAction(b);
		// Day index from Data; any value above 5 uses the last slot, both for the marker here and
		// for the reward in buttonUp.
		num = Data.getGiftIndex();
		System.out.println("连续登陆了几天"+num);
		addstarNodeEffecf(num > 5 ? 5 : num);
		int max = 6;
		int aaaa = 0;
		// Number of dark frames over the slots after today, never negative: with num=2 it is 6-3=3
		// frames at kuangXY[3] to [5]; with num of 5 or more there are none.
		if ((max - (num + 1)) <= 0) {
			aaaa = 0;
		} else {
			aaaa = max - (num + 1);
		}
		BaseSprite[] heikuang = new BaseSprite[aaaa];
		for (int i = 0; i < heikuang.length; i++) {
			heikuang[i] = new BaseSprite("image/menu/libao/heikuang.png");
			heikuang[i].setPosition(Const.kuangXY[num + i + 1][0],
					Const.kuangXY[num + i + 1][1]);
			addChild(heikuang[i]);
		}
		// Press and release both call back into this layer with id 5; only the release does
		// anything.
		kaishi = BaseButton.make("image/menu/kaishi0.png",
				"image/menu/kaishi1.png", null, null, new TargetSelector(
						this, "buttonDown(int)", new Object[] { Integer
								.valueOf(5) }),
				new TargetSelector(this,
						"buttonUp(int)", new Object[] { Integer
								.valueOf(5) }));
		kaishi.setScale(0.8f);
		kaishi.setClickScale(0.9f);
		kaishi.setPosition(0, -170);
		addChild(kaishi, 999);
		
		FlameEffecf fe = new FlameEffecf();
		fe.setPosition(kaishi.getWidth()/2+25,0);
		kaishi.addChild(fe);
		fe.setClipRect(WYRect.make(200, 45, 600, 300));
		
		BaseSprite kaishi_zi0 = new BaseSprite("image/menu/libao/lingqu.png");
		kaishi_zi0.setPosition(kaishi.getWidth()/2+25,kaishi.getHeight()/2);
		kaishi.addChild(kaishi_zi0);
	}

	public void buttonDown(int buttonId){}
	/**
	 * Grants the reward for slot min(num,5): gold for slots 0, 1, 3 and 4 (2000, 4000, 8000,
	 * 10000), two lives for slot 2, and for slot 5 gold plus two lives and two insurance, each
	 * capped by its MAX array. A negative num matches no case and grants nothing.
	 */
	public void buttonUp(int buttonId) {
		Audio.playEffect_mp3("button");
		if(num>5){
			num = 5;
		}
		switch (num) {
		case 0:
			Data.gold[Data.Roms] += 2000;
			break;
		case 1:
			Data.gold[Data.Roms] += 4000;
			break;
		case 2:
			// Lives are capped by rom_liftMAX, as the account caps them.
			Data.rom_lift[Data.Roms] += 2;
			if (Data.rom_lift[Data.Roms] > Data.rom_liftMAX[Data.Roms])
				Data.rom_lift[Data.Roms] = Data.rom_liftMAX[Data.Roms];
			break;
		case 3:
			Data.gold[Data.Roms] += 8000;
			break;
		case 4:
			Data.gold[Data.Roms] += 10000;
			break;
		case 5:
			Data.gold[Data.Roms] += 10000;
			Data.rom_lift[Data.Roms] += 2;
			if (Data.rom_lift[Data.Roms] > Data.rom_liftMAX[Data.Roms])
				Data.rom_lift[Data.Roms] = Data.rom_liftMAX[Data.Roms];
			Data.rom_insurancenum[Data.Roms] += 2;
			if (Data.rom_insurancenum[Data.Roms] > Data.rom_insurancenumMAX[Data.Roms])
				Data.rom_insurancenum[Data.Roms] = Data.rom_insurancenumMAX[Data.Roms];
			break;
		}
		if (isday) {
			Data.isgiftIndex[Data.Roms] = true;
		}
		// Disabled at once so the reward can be claimed only once while the close animation plays.
		kaishi.setEnabled(false);
		// The day, the gift flags and the reward are all written by the single Data.save() below.
		// isgiftIndex marks the claim, so a claim on the next day in a row gets the next reward.
		Data.lastDay[Data.Roms] = (int)Data.getDay();
		Data.getGift[Data.Roms] = false;
		Data.isgiftIndex[Data.Roms] = true;
		Data.save();
		// Shrinks from 1 to 0 over one second; act1 lets onStop recognise its end and close the
		// popup.
		IntervalAction s = (IntervalAction) ScaleTo.make(1, 1, 0).autoRelease();
		IntervalAction b = (IntervalAction) EaseElasticOut.make(s).autoRelease();
		b.setCallback(this);
		act1 = b.getPointer();
		runAction(b);
	}

	@Override
	public void onStart(int actionPointer) {
	}

	@Override
	public void onStop(int actionPointer) {
		if(actionPointer == act0){
			setEnabled(true);
		}
		if(actionPointer == act1){
			setVisible(false);
			// Hands input back to the menu: flags it closed and re-enables the back button, the
			// start button and the three main buttons.
			SceneMenu.scene.isclose = true;
			SceneMenu.scene.mba.fanhui.setEnabled(true);
			SceneMenu.scene.kaishi.setEnabled(true);
			SceneMenu.scene.mian.btn[0].setEnabled(true);
			SceneMenu.scene.mian.btn[1].setEnabled(true);
			SceneMenu.scene.mian.btn[2].setEnabled(true);
		}
	}

	@Override
	public void onUpdate(int actionPointer, float t) {
	}

	/**
	 * Puts a marker at slot kind: two effects circle a rounded-rectangle track 88 wide and 118
	 * tall around it. Both paths use the same steps, each 0.05 or 0.1, summing to 1.65 per lap.
	 * Both go the same way round, but one starts on the left edge and the other on the right, so
	 * they stay half a lap apart.
	 */
	public void addstarNodeEffecf(int kind) {
		starNode = new Node() {
		};
		starNode.autoRelease(true);
		starNode.setPosition(Const.kuangXY[kind][0], Const.kuangXY[kind][1]);
		addChild(starNode,9999);
		WhitherEffect biaoji_zhuan0 = WhitherEffect.make();
		biaoji_zhuan0.setPosition(-44, 0);
		starNode.addChild(biaoji_zhuan0);

		MoveByPath move = MoveByPath.make();
		move.autoRelease();
		move.addPoint(-44, 0, 0.05f);
		move.addPoint(-44, 40, 0.1f);
		move.addPoint(-41, 45, 0.05f);
		move.addPoint(-37, 51, 0.05f);
		move.addPoint(-32, 55, 0.05f);
		move.addPoint(-25, 59, 0.05f);
		move.addPoint(0, 59, 0.1f);
		move.addPoint(25, 59, 0.1f);
		move.addPoint(32, 55, 0.05f);
		move.addPoint(37, 51, 0.05f);
		move.addPoint(41, 45, 0.05f);
		move.addPoint(44, 40, 0.05f);
		move.addPoint(44, 0, 0.1f);
		move.addPoint(44, -40, 0.1f);
		move.addPoint(41, -45, 0.05f);
		move.addPoint(37, -51, 0.05f);
		move.addPoint(32, -55, 0.05f);
		move.addPoint(25, -59, 0.05f);
		move.addPoint(0, -59, 0.1f);
		move.addPoint(-25, -59, 0.1f);
		move.addPoint(-32, -55, 0.05f);
		move.addPoint(-37, -51, 0.05f);
		move.addPoint(-41, -45, 0.05f);
		move.addPoint(-44, -40, 0.05f);
		move.addPoint(-44, 0, 0.1f);
		// The path ends where it starts, at (-44,0), so each repeated lap joins the next without a
		// jump.
		RepeatForever aaa = (RepeatForever) RepeatForever.make(move)
				.autoRelease();
		biaoji_zhuan0.runAction(aaa);
		WhitherEffect biaoji_zhuan1 = WhitherEffect.make();
		biaoji_zhuan1.setPosition(44, 0);
		starNode.addChild(biaoji_zhuan1);

		MoveByPath move1 = MoveByPath.make();
		move1.autoRelease();
		move1.addPoint(44, 0, 0.05f);
		move1.addPoint(44, -40, 0.1f);
		move1.addPoint(41, -45, 0.05f);
		move1.addPoint(37, -51, 0.05f);
		move1.addPoint(32, -55, 0.05f);
		move1.addPoint(25, -59, 0.05f);
		move1.addPoint(0, -59, 0.1f);
		move1.addPoint(-25, -59, 0.1f);
		move1.addPoint(-32, -55, 0.05f);
		move1.addPoint(-37, -51, 0.05f);
		move1.addPoint(-41, -45, 0.05f);
		move1.addPoint(-44, -40, 0.05f);
		move1.addPoint(-44, 0, 0.1f);
		move1.addPoint(-44, 40, 0.1f);
		move1.addPoint(-41, 45, 0.05f);
		move1.addPoint(-37, 51, 0.05f);
		move1.addPoint(-32, 55, 0.05f);
		move1.addPoint(-25, 59, 0.05f);
		move1.addPoint(0, 59, 0.1f);
		move1.addPoint(25, 59, 0.1f);
		move1.addPoint(32, 55, 0.05f);
		move1.addPoint(37, 51, 0.05f);
		move1.addPoint(41, 45, 0.05f);
		move1.addPoint(44, 40, 0.05f);
		move1.addPoint(44, 0, 0.1f);
		RepeatForever aaa1 = (RepeatForever) RepeatForever.make(move1)
				.autoRelease();
		biaoji_zhuan1.runAction(aaa1);
	}
}
