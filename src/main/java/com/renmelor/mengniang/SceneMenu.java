/*
 * Runs the main menu between stages: a character panel with a live player preview, a tabbed shop
 * on the right and a start button, ending in a switch to a loading scene. The static scene field
 * lets the inner layers reach this instance. Each tab press removes every shop layer, empties the
 * shared ens and rns row lists and builds one new layer. Starting a stage chains engine actions
 * whose callbacks arrive in onStop and onUpdate, told apart by stored action pointers: fade to
 * black, big map with the plane flying on, stage badge, delay, then a flag that tick turns into a
 * SceneLoading switch. tick also advances the preview's bullets and checks achievement unlocks on
 * each call.
 */
package com.renmelor.mengniang;

import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.renmelor.mengniang.effect.FlameEffecf;
import com.renmelor.mengniang.effect.WhitherEffect;
import com.renmelor.mengniang.element.MeiRiLiBao;
import com.renmelor.mengniang.element.Menu_BigMapLayer;
import com.renmelor.mengniang.element.Menu_bg_all;
import com.renmelor.mengniang.element.RMBReviewNode;
import com.renmelor.mengniang.element.StarBomNode;
import com.renmelor.mengniang.element.equipNode;
import com.renmelor.mengniang.element.goldBar;
import com.renmelor.mengniang.player.Player;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeIn;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.Follow;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * Receives the stop and progress callbacks of the actions it starts; one callback serves them all,
 * so each started action's pointer is kept in a field and compared in onStop and onUpdate.
 */
public class SceneMenu extends BaseScene implements Action.Callback {

	/**
	 * Set to this instance in createScene; the inner layers and the callbacks reach the menu
	 * through it.
	 */
	public static SceneMenu scene;

	public Menu_mainLayer mian;

	public BaseButton kaishi;

	public Menu_ShopshuxingLayer Menu_ShopshuxingLayer;
	public Menu_ShopzhuangbeiLayer Menu_ShopzhuangbeiLayer;
	public Menu_ShopRMBLayer Menu_ShopRMBLayer;
	/**
	 * Rows of the equipment tab and the paid-shop tab, filled by those layers' createLayer and
	 * emptied whenever the tab changes or a stage start begins; setzhanshNode indexes them and
	 * shan loops over them.
	 */
	public ArrayList<equipNode> ens = new ArrayList<equipNode>();
	public ArrayList<RMBReviewNode> rns = new ArrayList<RMBReviewNode>();

	/**
	 * Name of the shop tab most recently created: shuxing, zhuangbei or rmb; ReplacePlayerpose
	 * reads it to shift paid-shop indexes.
	 */
	public String state;

	public Player player;

	public Menu_bg_all mba;

	/**
	 * Set when the delay after the stage badge ends; the next tick clears it and switches to
	 * SceneLoading(4).
	 */
	public boolean isinreplaceScene;
	public boolean isclose;

	MeiRiLiBao mr;

	/**
	 * Set by button id 100; the next tick clears it and switches to SceneLoading(1).
	 */
	public boolean isreplaceScene;

	float meiri;
	/**
	 * Seconds gathered toward the next batch of three addlipao calls while Data.islipao holds.
	 */
	float lipaotime;

	/**
	 * Created only once the fade to black ends, so they stay null while the shop is shown; tick
	 * checks mapplayer for null for that reason.
	 */
	Menu_BigMapLayer mbml;
	BaseSpxSprite mapplayer;
	BaseLabel shanNode;

	@Override
	protected void createScene() {
		// Data.save runs before anything is built, so progress is saved each time this scene is
		// created.
		Data.save();
		scene = this;
		Data.SceneNow = 3;
		// 创建整体背景
		BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
		menu_bg.setScaleX(10);
		menu_bg.setPosition(Data.width / 2, Data.height / 2);
		this.addChild(menu_bg);
		// 创建空中云彩特效
		CloudEffecf c = new CloudEffecf();
		c.setPosition(Data.width / 2, -200);
		this.addChild(c);
		// 创建背景
		mba = new Menu_bg_all(this, "image/menu/zhuangbei.png");
		this.addChild(mba);
		// 创建主场景
		mian = new Menu_mainLayer();
		this.addChild(mian);
		// 创建商店系统
		Menu_ShopshuxingLayer = new Menu_ShopshuxingLayer();
		this.addChild(Menu_ShopshuxingLayer);
		// 创建开始按钮
		kaishi = BaseButton.make("image/menu/kaishi0.png",
				"image/menu/kaishi1.png", null, null, new TargetSelector(this,
						"buttonDown(int)", new Object[] { 5 }),
				new TargetSelector(this, "buttonUp(int)",
						new Object[] { 5 }));
		kaishi.setScale(0.7f);
		kaishi.setClickScale(0.8f);
		kaishi.setPosition(710, 25);
		// z order 999 keeps the start button above the shop layers the tab buttons add later with
		// no z order.
		this.addChild(kaishi, 999);
		// 创建开始按钮的流动特效
		FlameEffecf fe = new FlameEffecf();
		fe.setPosition(kaishi.getWidth() / 2 + 25, 0);
		kaishi.addChild(fe);
		fe.setClipRect(WYRect.make(500, 5, 500, 300));
		// 创建开始按钮的文字
		BaseSprite kaishi_zi0 = new BaseSprite("image/menu/kaishi_zi0.png");
		kaishi_zi0.setPosition(kaishi.getWidth() / 2 + 25,
				kaishi.getHeight() / 2);
		kaishi.addChild(kaishi_zi0);
		// 预加载声音
		Audio.preloadEffect_mp3("button");
		// 播放背景音乐
		Audio.playBackgroundMusic("bg_menu", false, -1);

		// The daily gift opens over the disabled menu on the slot's first entry of the day; its
		// claim gives the buttons back.
		if (Data.isMEIRILIBAO && Data.lastDay[Data.Roms] < Data.getDay()) {
			mba.fanhui.setEnabled(false);
			kaishi.setEnabled(false);
			for (int i = 0; i < 3; i++) {
				mian.btn[i].setEnabled(false);
			}
			// z order 99999 puts the gift above the start button at 999.
			mr = new MeiRiLiBao();
			mr.setPosition(Data.width / 2, Data.height / 2);
			this.addChild(mr, 99999);
		}
	}

	@Override
	public void tick(float dt) {
		// Scene changes happen only here: the callbacks just set flags, and each flag is cleared
		// before toScene so the switch is asked for once. Nothing else runs on a switching tick.
		if (isreplaceScene) {
			isreplaceScene = false;
			scene.toScene(new SceneLoading(1));
		} else if (isinreplaceScene) {
			isinreplaceScene = false;
			scene.toScene(new SceneLoading(4));
		} else {
			if (mapplayer != null) {
				mapplayer.tick(dt);
			}
			if (player != null) {
				player.tick(dt);
			}
			// 设置关于所有子弹的行走
			for (int i = 0; i < Data.playerBullet.size(); i++) {
				Data.playerBullet.get(i).tick(dt);
				// After removeThis the index steps back so an entry that moves into slot i is
				// still visited; lasers are only ticked here, never removed.
				if (Data.playerBullet.get(i).needDelete()) {
					Data.playerBullet.get(i).removeThis();
					i--;
				}
			}
			for (int i = 0; i < Data.playerLaser.size(); i++) {
				Data.playerLaser.get(i).tick(dt);
			}
			// Finished groups are removed in a first pass and the rest ticked in a second, so a
			// group that reports isOver is not ticked in the same call.
			for (int i = 0; i < Data.bulletGroup.size(); i++) {
				if (Data.bulletGroup.get(i).isOver()) {
					Data.bulletGroup.get(i).removeThis();
					i--;
				}
			}
			for (int i = 0; i < Data.bulletGroup.size(); i++) {
				Data.bulletGroup.get(i).tick(dt);
			}
			// 设置UI的tick
			if (mian != null) {
				mian.goldnum.tick(dt);
			}
			// 判断成就
			int tujian = 0;
			for (int i = 0; i < Data.iscovertujian.length; i++) {
				if (Data.iscovertujian[i]) {
					tujian++;
				}
			}
			// Every entry of iscovertujian must be true; with an empty array the count 0 equals
			// the length and achievement 6 unlocks. These checks repeat each tick, so an unlock
			// call is made again on every tick once its condition holds.
			if (tujian == Data.iscovertujian.length) {
				Data.coverchengjiuUnlock(6);
			}
			int equipnum = 0;
			for (int i = 0; i < Data.isEquipBuy[Data.Roms].length; i++) {
				if (Data.isEquipBuy[Data.Roms][i])
					equipnum++;
			}
			// Counts purchases only in the current slot's row of isEquipBuy; achievement 1 needs
			// every entry of that row true.
			if (equipnum == Data.isEquipBuy[Data.Roms].length) {
				Data.coverchengjiuUnlock(1);
			}
			if (Data.xiaofei) {
				Data.coverchengjiuUnlock(2);
			}
			// The bound is inclusive: exactly 1000000 gold is enough for achievement 9.
			if (Data.gold[Data.Roms] >= 1000000)
				Data.coverchengjiuUnlock(9);
			// Passes the slot's character index, playerEquip[Roms][0], to covertujianUnlock on
			// each tick.
			Data.covertujianUnlock(Data.playerEquip[Data.Roms][0]);
			// 判断方片出现
			if (Data.islipao) {
				// Example: at a dt of 0.5 the fourth tick brings lipaotime to 2.0, which resets it
				// to 0 and calls addlipao three times; time past 2 is dropped, not carried into
				// the next batch.
				lipaotime += dt;
				if (lipaotime >= 2) {
					lipaotime = 0;
					for (int i = 0; i < 3; i++) {
						Data.addlipao();
					}
				}
			}
		}
	}

	@Override
	protected boolean onBackButton() {
		return false;
	}

	@Override
	public void onStart(int actionPointer) {

	}

	@Override
	public void onStop(int actionPointer) {
		// isaddstage turns true once the stage badge appears, and from then on an inhei stop is
		// ignored; the waittime and shan checks below run regardless.
		if (!isaddstage) {
			// The screen is fully black here, so the shop is torn down and the big map built out
			// of sight before hei fades back from 255 to 0 over 0.4s.
			if (actionPointer == inhei) {
				ens.clear();
				rns.clear();
				if (Menu_ShopshuxingLayer != null) {
					scene.removeChild(Menu_ShopshuxingLayer, true);
				}
				if (Menu_ShopzhuangbeiLayer != null) {
					scene.removeChild(Menu_ShopzhuangbeiLayer, true);
				}
				if (Menu_ShopRMBLayer != null) {
					scene.removeChild(Menu_ShopRMBLayer, true);
				}

				kaishi.setVisible(false);
				IntervalAction fadeAction = (IntervalAction) (FadeTo.make(0.4f, 255, 0))
						.autoRelease();
				hei.runAction(fadeAction);
				mbml = new Menu_BigMapLayer();
				scene.addChild(mbml);
				mapplayer = BaseSpxSprite
						.make("image/game/plane/player/player"
								+ Data.playerEquip[Data.Roms][0] + ".sprite",
								"image/game/plane/player/player"
										+ Data.playerEquip[Data.Roms][0]
										+ ".png", 0);
				// Stages 4, 5 and 8 mirror the plane sprite; 1 to 3, 6 and 7 leave it unmirrored,
				// and any other value leaves its flip untouched.
				switch (mbml.stagelevel) {
				case 1:
					mapplayer.setFlipX(false);
					break;
				case 2:
					mapplayer.setFlipX(false);
					break;
				case 3:
					mapplayer.setFlipX(false);
					break;
				case 4:
					mapplayer.setFlipX(true);
					break;
				case 5:
					mapplayer.setFlipX(true);
					break;
				case 6:
					mapplayer.setFlipX(false);
					break;
				case 7:
					mapplayer.setFlipX(false);
					break;
				case 8:
					mapplayer.setFlipX(true);
					break;
				default:
					break;
				}

				// Anchor at the left edge and vertical middle, so the MoveTo points in outhei
				// place that point of the sprite.
				mapplayer.setAnchor(0, 0.5f);
				scene.addChild(mapplayer);
				// outhei must come after mbml and mapplayer exist, since it reads mbml.stagelevel
				// and the sprite's size.
				outhei();
			}
		}
		// Stop of the 2s delay started with the stage badge; tick then goes to SceneLoading(4).
		if (actionPointer == waittime) {
			isinreplaceScene = true;
		}
		if (actionPointer == shan) {
			// shan is reset to -1 so a later stop carrying the old pointer value no longer
			// matches.
			shan = -1;
			if (ens.size() != 0) {
				for (int i = 0; i < ens.size(); i++) {
					ens.get(i).goumai.setEnabled(true);
				}
			}
			if (rns.size() != 0) {
				for (int i = 0; i < rns.size(); i++) {
					rns.get(i).goumai.setEnabled(true);
				}
			}
			// Restores the color and full alpha that shan() changed to red at 200.
			scene.mian.goldnum.gold[4].setColor(WYColor3B.make(255, 201,
					15));
			scene.mian.goldnum.gold[4].setAlpha(255);
		}
	}

	@Override
	public void onUpdate(int actionPointer, float t) {
		// The move lasts 2.5s, so t past 0.8 is about 2s into it; the badge is added at that
		// point, once.
		if (actionPointer == playmovestage) {
			if (t > 0.8f) {
				if (!isaddstage) {
					// isaddstage both blocks a second badge on later updates and turns off the
					// inhei branch of onStop for the rest of this scene.
					isaddstage = true;
					BaseSprite guanka = new BaseSprite(
							"image/menu/bigmap/guanka.png");
					// The badge position is row stagelevel - 1 of BigMapXY[1], so stage 1 uses
					// index 0 and stagelevel must be at least 1.
					guanka.setPosition(
							Const.BigMapXY[1][mbml.stagelevel - 1][0],
							Const.BigMapXY[1][mbml.stagelevel - 1][1]);
					guanka.setAnchor(0, 0);
					mbml.addChild(guanka);
					BaseSprite num = new BaseSprite(
							"image/menu/bigmap/stage" + mbml.stagelevel
									+ ".png");
					num.setPosition(guanka.getWidth() / 2 + 20,
							guanka.getHeight() / 2);
					num.setScale(0.8f);
					guanka.addChild(num);
					// The badge grows from 0 to full scale over 2s with an elastic overshoot,
					// while a 2s DelayTime on the scene runs beside it.
					IntervalAction scaleAction = (IntervalAction) ScaleTo.make(2f, 0, 1)
							.autoRelease();
					IntervalAction elasticAction = (IntervalAction) EaseElasticOut.make(
							scaleAction).autoRelease();
					guanka.runAction(elasticAction);
					// Timeline from the start of the move: badge at about 2s, delay ending at
					// about 4s, and its stop sets isinreplaceScene.
					IntervalAction wait = (IntervalAction) DelayTime.make(2f).autoRelease();
					wait.setCallback(this);
					waittime = wait.getPointer();
					this.runAction(wait);
				}
			}

		}

	}

	/**
	 * Pointers of the actions started here, compared in onStop and onUpdate to tell their
	 * callbacks apart; each is set when its action is created.
	 */
	int waittime;
	int playmovestage;

	boolean isaddstage;

	/**
	 * Full-screen black sprite, scaled by 11 and centered, faded in by inhei and out again in
	 * onStop.
	 */
	BaseSprite hei;
	int inhei;
	int outhei;
	public void inhei() {
		hei = new BaseSprite("image/menu/shanhei.png");
		hei.setScale(11);
		hei.setAlpha(0);
		hei.setPosition(Data.width / 2, Data.height / 2);
		scene.addChild(hei);
		scene.bringToFront(hei);
		IntervalAction shanhei = (IntervalAction) FadeIn.make(0.5f).autoRelease()
				.autoRelease();
		// The pointer is stored so onStop can match this fade's end and build the big map.
		inhei = shanhei.getPointer();
		shanhei.setCallback(this);
		hei.runAction(shanhei);
	}

	public void outhei() {
		
		// Stage 8 takes its own start and end from PlayerXY00 and pins the map at (-224, -510)
		// with no follow; other stages move from PlayerXY[stagelevel - 1] to PlayerXY[stagelevel],
		// so PlayerXY needs an entry one past the current stage.
		if (mbml.stagelevel==8) {
			IntervalAction movestage = (IntervalAction) MoveTo
					.make(2.5f, Const.PlayerXY00[0][0], Const.PlayerXY00[0][1],
							Const.PlayerXY00[1][0], Const.PlayerXY00[1][1])
					.autoRelease();
			movestage.setCallback(this);
			playmovestage = movestage.getPointer();
			mapplayer.runAction(movestage);
			mbml.setPosition(-224, -510);
		} else {
			// Both ends are shifted by twice the sprite's width and height. Example: a 40x30
			// sprite going from (100, 200) to (300, 250) moves from (180, 260) to (380, 310) in
			// 2.5s.
			IntervalAction movestage = (IntervalAction) MoveTo
					.make(2.5f,
							Const.PlayerXY[mbml.stagelevel - 1][0]
									+ mapplayer.getWidth() * 2,
							Const.PlayerXY[mbml.stagelevel - 1][1]
									+ mapplayer.getHeight() * 2,
							Const.PlayerXY[mbml.stagelevel][0]
									+ mapplayer.getWidth() * 2,
							Const.PlayerXY[mbml.stagelevel][1]
									+ mapplayer.getHeight() * 2).autoRelease();
			movestage.setCallback(this);
			playmovestage = movestage.getPointer();
			mapplayer.runAction(movestage);
			// Follow keeps the map scrolled to mapplayer inside a box from (0, 0) of size width +
			// 224 by height + 510, the same 224 and 510 margins used for stage 8.
			Follow fAction = (Follow) Follow.make(mapplayer, 0, 0,
					(int) Data.width + 224, (int) Data.height + 510)
					.autoRelease();
			mbml.runAction(fAction);
		}

	}

	int shan;

	/**
	 * Locks every goumai button in ens and rns, tints gold[4] red at alpha 200 and pulses it
	 * twice; onStop undoes all of it when the 0.4s delay ends.
	 */
	public void shan() {
		if (ens.size() != 0) {
			for (int i = 0; i < ens.size(); i++) {
				ens.get(i).goumai.setEnabled(false);
			}
		}
		if (rns.size() != 0) {
			for (int i = 0; i < rns.size(); i++) {
				rns.get(i).goumai.setEnabled(false);
			}
		}
		scene.mian.goldnum.gold[4].setColor(WYColor3B.make(255, 0, 0));
		scene.mian.goldnum.gold[4].setAlpha(200);

		// Each pulse scales from 1 to 1.1 in 0.1s and back, so the sequence takes 0.4s, the same
		// as the delay that ends the effect.
		IntervalAction scale0 = (IntervalAction) ScaleTo.make(0.1f, 1, 1.1f).autoRelease();
		IntervalAction scale0_1 = (IntervalAction) scale0.reverse().autoRelease();
		IntervalAction scale1 = (IntervalAction) ScaleTo.make(0.1f, 1, 1.1f).autoRelease();
		IntervalAction scale1_1 = (IntervalAction) scale1.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(scale0, scale0_1, scale1, scale1_1)
				.autoRelease();
		scene.mian.goldnum.gold[4].runAction(seq);
		IntervalAction over = (IntervalAction) DelayTime.make(0.4f).autoRelease();
		// The delay runs on gold[0], a separate node, so it is apart from the pulse sequence; its
		// stop carries the shan pointer.
		scene.mian.goldnum.gold[0].runAction(over);
		over.setCallback(this);
		shan = over.getPointer();
	}

	/**
	 * Only the start button, id 5, gets a star burst at its position, added at z order 999999.
	 */
	public void buttonDown(int buttonId) {
		if (buttonId == 5) {
			StarBomNode pon = new StarBomNode(10, 50, 50, 10);
			pon.setPosition(kaishi.getPositionX(), kaishi.getPositionY());
			this.addChild(pon, 999999);
		}
	}

	/**
	 * The click sound plays for every id, including ones no case matches.
	 */
	public void buttonUp(int buttonId) {
		Audio.playEffect_mp3("button");
		switch (buttonId) {
		case 5:
			// Only when the slot is at stage 3 and Data.isPay is set does the start go to
			// mmPay.pay(0); in all other cases the scene is disabled and the fade to black begins,
			// leading to the map.
			if (Data.rom_stagelevel[Data.Roms] == 3) {
				if(Data.isPay){
					System.out.println("当前关卡是"+Data.rom_stagelevel[Data.Roms]);
					mmPay.pay(0);
					
				}else {
					scene.setEnabled(false);
					inhei();
				}
			
			} else {
				scene.setEnabled(false);
				inhei();
			}

			break;
		// Sets isreplaceScene so the next tick loads SceneLoading(1).
		case 100:
			isreplaceScene = true;
			break;
		default:
			break;
		}

	}

	/**
	 * Equipment tab: ten equipNode rows in a 290x244 vertical scroll view, with fading masks at
	 * its top and bottom edge and a highlight frame placed by setzhanshNode. Creating it focuses
	 * btn[1] and sets state to zhuangbei.
	 */
	public class Menu_ShopzhuangbeiLayer extends BaseLayer implements
			ScrollableLayer.IScrollableLayerCallback {

		public Node zhanshiNode;
		ScrollableLayer abl;
		/**
		 * Row that holds zhanshiNode now, so setzhanshNode can detach it from that row.
		 */
		int kind_0;
		BaseSprite ScrollableLayer0;
		BaseSprite ScrollableLayer1;

		@Override
		protected void createLayer() {
			state = "zhuangbei";
			for (int i = 0; i < 3; i++) {
				mian.btn[i].setFocused(false);
			}
			mian.btn[1].setFocused(true);

			BaseSprite shop_biaoti_di = new BaseSprite(
					"image/menu/shop_biaoti_di.png");
			shop_biaoti_di.setPosition(545, 350);
			this.addChild(shop_biaoti_di);

			BaseSprite shop_shuxing = new BaseSprite(
					"image/menu/shop_zhuangbei.png");
			shop_shuxing.setPosition(545, 340);
			this.addChild(shop_shuxing);

			abl = (ScrollableLayer) ScrollableLayer.make_3(WYColor4B.make(255,
					0, 0, 0)).autoRelease();
			abl.setContentSize(290, 244);
			abl.setPosition(400, 65);
			abl.setVertical(true);
			abl.setCallback(this);
			this.addChild(abl);
			// Rows go down from y 0 in 65-unit steps, so row 3 sits at -195. Ten rows span 650,
			// which less the 244 view height gives the 406 end offset tested in
			// onScrollOffsetChanged.
			for (int i = 0; i < 10; i++) {
				equipNode en = equipNode.make(i);
				en.setAnchor(0, 0);
				en.setContentSize(412, 65);
				en.setPosition(0, -i * 65);
				abl.addScrollableChild(en);
				ens.add(en);
			}
			ScrollableLayer0 = new BaseSprite(
					"image/menu/ScrollableLayer0.png");
			// The top mask starts hidden because the list starts at offset 0; the bottom mask
			// starts opaque.
			ScrollableLayer0.setAlpha(0);
			ScrollableLayer0.setPosition(545, 293 + 2);
			this.addChild(ScrollableLayer0, 9999);
			ScrollableLayer1 = new BaseSprite(
					"image/menu/ScrollableLayer1.png");
			ScrollableLayer1.setPosition(545, 77 - 2);
			ScrollableLayer1.setAlpha(255);
			this.addChild(ScrollableLayer1, 9999);
		}

		// 根据滚动偏移量调整上下边缘遮罩的透明度
		@Override
		public void onScrollOffsetChanged(int layerPointer) {
			// Offsets in (10, 20) and (20, 30) fade the top mask in: 15 gives alpha 65, 25 gives
			// 175. Near the end, 380 gives the bottom mask 150 - (380 - 386) = 156, 390 gives 56,
			// and 406 hides it. Offsets that match no branch, such as exactly 10, 20 or 386, leave
			// both alphas as they were.
			if (abl.getOffsetY() == 0) {
				ScrollableLayer0.setAlpha(0);
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() > 10 && abl.getOffsetY() < 20) {
				ScrollableLayer0.setAlpha((int) (50 + abl.getOffsetY()));
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() > 20 && abl.getOffsetY() < 30) {
				ScrollableLayer0.setAlpha((int) (150 + abl.getOffsetY()));
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() > 30 && abl.getOffsetY() < 376) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() < 386 && abl.getOffsetY() > 376) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1
						.setAlpha((int) (150 - (abl.getOffsetY() - 386)));
			} else if (abl.getOffsetY() < 396 && abl.getOffsetY() > 386) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1.setAlpha((int) (50 - (abl.getOffsetY() - 396)));
			} else if (abl.getOffsetY() == 406) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1.setAlpha(0);
			}
		}

		@Override
		public void onStartFling(int layerPointer) {

		}

		@Override
		public void onEndFling(int layerPointer) {

		}

		@Override
		public void onScrollableChildNotVisible(int layerPointer, int childPointer) {

		}

		/**
		 * Moves the highlight to row kind of ens: the old node leaves row kind_0, then a new node
		 * holds two WhitherEffects running the same loop forever. kind must be a valid index into
		 * ens, which holds rows only while this tab is shown.
		 */
		public void setzhanshNode(int kind) {
			if (zhanshiNode != null) {
				ens.get(kind_0).removeChild(zhanshiNode, true);
				zhanshiNode = null;
			}
			kind_0 = kind;
			zhanshiNode = new Node() {
			};
			zhanshiNode.autoRelease(true);
			ens.get(kind).addChild(zhanshiNode, 9999);

			// 产生第一个动画样式
			WhitherEffect biaoji_zhuan0 = WhitherEffect.make();
			biaoji_zhuan0.setPosition(5, 32);
			zhanshiNode.addChild(biaoji_zhuan0);
			// Points trace the edge of a row from (5, 32) up, right along y 59, down the right
			// side, left along y 5 and back, ending where they start so RepeatForever loops
			// without a jump.
			MoveByPath move = MoveByPath.make();
			move.autoRelease();
			move.addPoint(5, 32, 0);
			move.addPoint(5, 44, 0.2f);
			move.addPoint(10, 50, 0.1f);
			move.addPoint(16, 54, 0.1f);
			move.addPoint(23, 59, 0.1f);
			move.addPoint(145, 59, 0.8f);
			move.addPoint(268, 59, 0.8f);
			move.addPoint(275, 53, 0.1f);
			move.addPoint(281, 48, 0.1f);
			move.addPoint(285, 44, 0.1f);
			move.addPoint(285, 32, 0.2f);
			move.addPoint(285, 20, 0.2f);
			move.addPoint(281, 15, 0.1f);
			move.addPoint(271, 10, 0.1f);
			move.addPoint(268, 5, 0.1f);
			move.addPoint(145, 5, 0.8f);
			move.addPoint(22, 5, 0.8f);
			move.addPoint(15, 10, 0.1f);
			move.addPoint(10, 15, 0.1f);
			move.addPoint(5, 20, 0.1f);
			move.addPoint(5, 32, 0.2f);
			Action repeat = (Action) RepeatForever.make(move).autoRelease();
			biaoji_zhuan0.runAction(repeat);
			// 产生第二个动画样式
			WhitherEffect biaoji_zhuan1 = WhitherEffect.make();
			biaoji_zhuan1.setPosition(285, 32);
			zhanshiNode.addChild(biaoji_zhuan1);
			MoveByPath move1 = MoveByPath.make();
			move1.autoRelease();
			move1.addPoint(285, 32, 0);
			move1.addPoint(285, 20, 0.2f);
			move1.addPoint(281, 15, 0.1f);
			move1.addPoint(271, 10, 0.1f);
			move1.addPoint(268, 5, 0.1f);
			move1.addPoint(145, 5, 0.8f);
			move1.addPoint(22, 5, 0.8f);
			move1.addPoint(15, 10, 0.1f);
			move1.addPoint(10, 15, 0.1f);
			move1.addPoint(5, 20, 0.1f);
			move1.addPoint(5, 32, 0.2f);
			move1.addPoint(5, 44, 0.2f);
			move1.addPoint(10, 50, 0.1f);
			move1.addPoint(16, 54, 0.1f);
			move1.addPoint(23, 59, 0.1f);
			move1.addPoint(145, 59, 0.8f);
			move1.addPoint(268, 59, 0.8f);
			move1.addPoint(275, 53, 0.1f);
			move1.addPoint(281, 48, 0.1f);
			move1.addPoint(285, 44, 0.1f);
			move1.addPoint(285, 32, 0.2f);
			Action repeat1 = (Action) RepeatForever.make(move1).autoRelease();
			biaoji_zhuan1.runAction(repeat1);
		}

	}

	/**
	 * Paid-shop tab: the same layout and callbacks as the equipment tab, with nine RMBReviewNode
	 * rows kept in rns, btn[2] focused and state set to rmb.
	 */
	public class Menu_ShopRMBLayer extends BaseLayer implements
			ScrollableLayer.IScrollableLayerCallback {

		BaseSprite ScrollableLayer0;
		BaseSprite ScrollableLayer1;

		public Node zhanshiNode;
		ScrollableLayer abl;
		int kind_0;

		@Override
		protected void createLayer() {
			state = "rmb";
			for (int i = 0; i < 3; i++) {
				mian.btn[i].setFocused(false);
			}
			mian.btn[2].setFocused(true);

			BaseSprite shop_biaoti_di = new BaseSprite(
					"image/menu/shop_biaoti_di.png");
			shop_biaoti_di.setPosition(545, 350);
			this.addChild(shop_biaoti_di);

			BaseSprite shop_shuxing = new BaseSprite(
					"image/menu/shop_shangcheng.png");
			shop_shuxing.setPosition(545, 340);
			this.addChild(shop_shuxing);

			abl = (ScrollableLayer) ScrollableLayer.make_3(WYColor4B.make(255,
					0, 0, 0)).autoRelease();
			abl.setContentSize(290, 244);
			abl.setPosition(400, 65);
			abl.setVertical(true);
			abl.setCallback(this);
			this.addChild(abl);

			// Nine 65-unit rows span 585; less the 244 view height that gives the 341 end offset
			// checked below.
			for (int i = 0; i < 9; i++) {
				RMBReviewNode rn = RMBReviewNode.make(i);
				rn.setAnchor(0, 0);
				rn.setContentSize(412, 65);
				rn.setPosition(0, -i * 65);
				abl.addScrollableChild(rn);
				rns.add(rn);
			}

			ScrollableLayer0 = new BaseSprite(
					"image/menu/ScrollableLayer0.png");
			ScrollableLayer0.setAlpha(0);
			ScrollableLayer0.setPosition(545, 293 + 2);
			this.addChild(ScrollableLayer0, 9999);
			ScrollableLayer1 = new BaseSprite(
					"image/menu/ScrollableLayer1.png");
			ScrollableLayer1.setPosition(545, 77 - 2);
			ScrollableLayer1.setAlpha(255);
			this.addChild(ScrollableLayer1, 9999);
		}

		// 根据滚动偏移量调整上下边缘遮罩的透明度
		@Override
		public void onScrollOffsetChanged(int layerPointer) {
			// Same top fade as the equipment tab, with the bottom bands moved up 65 for the
			// shorter list. Example: 315 gives 150 - (315 - 386 + 65) = 156 and 325 gives 50 -
			// (325 - 396 + 65) = 56; 341 hides the bottom mask.
			if (abl.getOffsetY() == 0) {
				ScrollableLayer0.setAlpha(0);
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() > 10 && abl.getOffsetY() < 20) {
				ScrollableLayer0.setAlpha((int) (50 + abl.getOffsetY()));
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() > 20 && abl.getOffsetY() < 30) {
				ScrollableLayer0.setAlpha((int) (150 + abl.getOffsetY()));
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() > 30 && abl.getOffsetY() < 311) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1.setAlpha(255);
			} else if (abl.getOffsetY() < 321 && abl.getOffsetY() > 311) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1
						.setAlpha((int) (150 - (abl.getOffsetY() - 386 + 65)));
			} else if (abl.getOffsetY() < 331 && abl.getOffsetY() > 321) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1
						.setAlpha((int) (50 - (abl.getOffsetY() - 396 + 65)));
			} else if (abl.getOffsetY() == 341) {
				ScrollableLayer0.setAlpha(255);
				ScrollableLayer1.setAlpha(0);
			}
		}

		@Override
		public void onStartFling(int layerPointer) {

		}

		@Override
		public void onEndFling(int layerPointer) {

		}

		@Override
		public void onScrollableChildNotVisible(int layerPointer, int childPointer) {

		}

		/**
		 * Same highlight logic as the equipment tab, but rows come from rns and kind must be a
		 * valid index there.
		 */
		public void setzhanshNode(int kind) {
			if (zhanshiNode != null) {
				rns.get(kind_0).removeChild(zhanshiNode, true);
				zhanshiNode = null;
			}
			kind_0 = kind;
			zhanshiNode = new Node() {
			};
			zhanshiNode.autoRelease(true);
			rns.get(kind).addChild(zhanshiNode, 9999);

			// 产生第一个动画样式
			WhitherEffect biaoji_zhuan0 = WhitherEffect.make();
			biaoji_zhuan0.setPosition(5, 32);
			zhanshiNode.addChild(biaoji_zhuan0);
			MoveByPath move = MoveByPath.make();
			move.autoRelease();
			move.addPoint(5, 32, 0);
			move.addPoint(5, 44, 0.2f);
			move.addPoint(10, 50, 0.1f);
			move.addPoint(16, 54, 0.1f);
			move.addPoint(23, 59, 0.1f);
			move.addPoint(145, 59, 0.8f);
			move.addPoint(268, 59, 0.8f);
			move.addPoint(275, 53, 0.1f);
			move.addPoint(281, 48, 0.1f);
			move.addPoint(285, 44, 0.1f);
			move.addPoint(285, 32, 0.2f);
			move.addPoint(285, 20, 0.2f);
			move.addPoint(281, 15, 0.1f);
			move.addPoint(271, 10, 0.1f);
			move.addPoint(268, 5, 0.1f);
			move.addPoint(145, 5, 0.8f);
			move.addPoint(22, 5, 0.8f);
			move.addPoint(15, 10, 0.1f);
			move.addPoint(10, 15, 0.1f);
			move.addPoint(5, 20, 0.1f);
			move.addPoint(5, 32, 0.2f);
			Action repeat = (Action) RepeatForever.make(move).autoRelease();
			biaoji_zhuan0.runAction(repeat);
			// 产生第二个动画样式
			WhitherEffect biaoji_zhuan1 = WhitherEffect.make();
			biaoji_zhuan1.setPosition(285, 32);
			zhanshiNode.addChild(biaoji_zhuan1);
			MoveByPath move1 = MoveByPath.make();
			move1.autoRelease();
			move1.addPoint(285, 32, 0);
			move1.addPoint(285, 20, 0.2f);
			move1.addPoint(281, 15, 0.1f);
			move1.addPoint(271, 10, 0.1f);
			move1.addPoint(268, 5, 0.1f);
			move1.addPoint(145, 5, 0.8f);
			move1.addPoint(22, 5, 0.8f);
			move1.addPoint(15, 10, 0.1f);
			move1.addPoint(10, 15, 0.1f);
			move1.addPoint(5, 20, 0.1f);
			move1.addPoint(5, 32, 0.2f);
			move1.addPoint(5, 44, 0.2f);
			move1.addPoint(10, 50, 0.1f);
			move1.addPoint(16, 54, 0.1f);
			move1.addPoint(23, 59, 0.1f);
			move1.addPoint(145, 59, 0.8f);
			move1.addPoint(268, 59, 0.8f);
			move1.addPoint(275, 53, 0.1f);
			move1.addPoint(281, 48, 0.1f);
			move1.addPoint(285, 44, 0.1f);
			move1.addPoint(285, 32, 0.2f);
			Action repeat1 = (Action) RepeatForever.make(move1).autoRelease();
			biaoji_zhuan1.runAction(repeat1);
		}

	}

	/**
	 * Attribute tab, built when the scene is created and when btn[0] is pressed: five bars, a
	 * character card picked by the slot's character index, and labels naming the equipped weapon
	 * and pet.
	 */
	public class Menu_ShopshuxingLayer extends BaseLayer {

		@Override
		protected void createLayer() {
			state = "shuxing";
			for (int i = 0; i < 3; i++) {
				mian.btn[i].setFocused(false);
			}
			mian.btn[0].setFocused(true);

			BaseSprite shop_biaoti_di = new BaseSprite(
					"image/menu/shop_biaoti_di.png");
			shop_biaoti_di.setPosition(545, 350);
			this.addChild(shop_biaoti_di);

			BaseSprite shop_shuxing = new BaseSprite(
					"image/menu/shop_shuxing.png");
			shop_shuxing.setPosition(545, 340);
			this.addChild(shop_shuxing);

			for (int i = 0; i < 5; i++) {
				BaseSprite shop_shuxingtiao = new BaseSprite(
						"image/menu/shop_shuxingtiao.png");
				// Bars step down from y 280 by their own height plus 7: with a 30-unit bar the
				// fifth sits at 280 - 4 * 37 = 132.
				shop_shuxingtiao.setPosition(545, 280 - i
						* (shop_shuxingtiao.getHeight() + 7));
				this.addChild(shop_shuxingtiao);
			}
			BaseSprite meizijieshao = null;
			// The card image follows character indexes 0, 1 and 2; the card is used right after
			// the switch.
			switch (Data.playerEquip[Data.Roms][0]) {
			case 0:
				meizijieshao = new BaseSprite("image/menu/meizijieshao0.png");
				break;
			case 1:
				meizijieshao = new BaseSprite("image/menu/meizijieshao1.png");
				break;
			case 2:
				meizijieshao = new BaseSprite("image/menu/meizijieshao2.png");
				break;
			}
			meizijieshao.setPosition(552, 193);
			this.addChild(meizijieshao);
			// The weapon text is looked up in Const.wuqijieshao by entry 2 of the slot's
			// playerEquip row.
			BaseLabel wuqi = BaseLabel.make_2(
					Const.wuqijieshao[Data.playerEquip[Data.Roms][2]]);
			wuqi.setFontStyle(1);
			wuqi.setColor(WYColor3B.make(94, 33, 3));
			wuqi.setFontSize(24);
			wuqi.setPosition(160, 60);
			meizijieshao.addChild(wuqi);
			System.out.println("宠物是"+Data.playerEquip[Data.Roms][1]);
			// A pet entry of -1 shows the fixed not-equipped text instead of a
			// Const.chongwujieshao lookup; both labels share font, color and position.
			if (Data.playerEquip[Data.Roms][1]!=-1) {
				BaseLabel chongwu = BaseLabel.make_2(
						Const.chongwujieshao[Data.playerEquip[Data.Roms][1]]);
				chongwu.setFontStyle(1);
				chongwu.setColor(WYColor3B.make(94, 33, 3));
				chongwu.setFontSize(24);
				chongwu.setPosition(160, 21);
				meizijieshao.addChild(chongwu);
			}else {
				BaseLabel chongwu = BaseLabel.make_2(
						"未装备");
				chongwu.setFontStyle(1);
				chongwu.setColor(WYColor3B.make(94, 33, 3));
				chongwu.setFontSize(24);
				chongwu.setPosition(160, 21);
				meizijieshao.addChild(chongwu);
			}

		}

	}

	/**
	 * Main panels of the menu: character portrait, gold display, a live Player preview and the
	 * three tab buttons that swap the shop layer.
	 */
	public class Menu_mainLayer extends BaseLayer {

		public BaseButton[] btn;

		public goldBar goldnum;

		@Override
		protected void createLayer() {
			btn = new BaseButton[3];
			BaseSprite main_bg = new BaseSprite("image/menu/main_bg.png");
			main_bg.setPosition(207, 215);
			this.addChild(main_bg);
			// 创建主人公的形象
			String meizitext = "image/roms/meizi" + Data.playerEquip[Data.Roms][0]
					+ ".png";
			BaseSprite meizi = new BaseSprite(meizitext);
			// Character 0 is unmirrored and 20 lower than center; 1 and 2 are mirrored and 20
			// left, with 1 set 40 lower instead of 20.
			switch (Data.playerEquip[Data.Roms][0]) {
			case 0:
				meizi.setPosition(main_bg.getWidth() / 2,
						main_bg.getHeight() / 2 - 20);
				break;
			case 1:
				meizi.setFlipX(true);
				meizi.setPosition(main_bg.getWidth() / 2 - 20,
						main_bg.getHeight() / 2 - 40);
				break;
			case 2:
				meizi.setFlipX(true);
				meizi.setPosition(main_bg.getWidth() / 2 - 20,
						main_bg.getHeight() / 2 - 20);
				break;
			}
			main_bg.addChild(meizi);
			// 创建商店的背景
			BaseSprite shop_bg = new BaseSprite("image/menu/shop_bg.png");
			shop_bg.setPosition(545, 215);
			this.addChild(shop_bg);
			// 创建任务栏
			BaseSprite main_renwudi = new BaseSprite(
					"image/menu/main_renwudi.png");
			main_renwudi.setPosition(207, 65);
			this.addChild(main_renwudi);
			// 创建任务栏的附加图
			BaseSprite main_renwudi_gold_di = new BaseSprite(
					"image/menu/main_renwudi_gold_di.png");
			main_renwudi_gold_di.setPosition(207, 20);
			this.addChild(main_renwudi_gold_di);

			BaseSprite goldtubiao = new BaseSprite("image/menu/gold.png");
			goldtubiao.setScale(0.9f);
			goldtubiao.setPosition(25, 17);
			main_renwudi_gold_di.addChild(goldtubiao);

			// goldBar starts from the slot's gold; SceneMenu.tick drives it through
			// mian.goldnum.tick.
			goldnum = new goldBar(Data.gold[Data.Roms]);
			goldnum.setPosition(
					main_renwudi_gold_di.getWidth() / 2 + 10,
					main_renwudi_gold_di.getHeight() / 2);
			main_renwudi_gold_di.addChild(goldnum);
			// 创建主人公
			player = Player.make();
			player.setPosition(145, 100);
			planeLayer.addChild(player, 2);

			// Clipping the bullet, effect and plane layers to 380x480 from the origin keeps the
			// preview and its shots inside that area.
			WYRect playerRect = WYRect.make(0, 0, 380, 480);
			bulletLayer.setClipRect(playerRect);
			effectLayer.setClipRect(playerRect);
			planeLayer.setClipRect(playerRect);
			// 创建按钮

			btn[0] = BaseButton.make("image/menu/button_shuxing"
					+ Data.playerEquip[Data.Roms][0] + "_1.png", "image/menu/button_shuxing"
					+ Data.playerEquip[Data.Roms][0] + "_0.png", null, "image/menu/button_shuxing"
					+ Data.playerEquip[Data.Roms][0]+ "_0.png", new TargetSelector(this,
					"buttonDown(int)", new Object[] { 0 }),
					new TargetSelector(this, "buttonUp(int)",
							new Object[] { 0 }));

			// Anchor x 0 puts each button's left edge at the given x, which is 737 minus half the
			// width for the first two buttons and 755 minus half for the third.
			btn[0].setPosition(737 - btn[0].getWidth() / 2, 335);
			btn[0].setAnchorX(0);
			this.addChild(btn[0]);

			btn[1] = BaseButton.make("image/menu/button_zhuang1.png",
					"image/menu/button_zhuang0.png", null,
					"image/menu/button_zhuang0.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { 1 }),
					new TargetSelector(this, "buttonUp(int)",
							new Object[] { 1 }));
			btn[1].setAnchorX(0);
			btn[1].setPosition(737 - btn[1].getWidth() / 2, 235);
			this.addChild(btn[1]);

			btn[2] = BaseButton.make("image/menu/button_shang1.png",
					"image/menu/button_shang0.png", null,
					"image/menu/button_shang0.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { 2 }),
					new TargetSelector(this, "buttonUp(int)",
							new Object[] { 2 }));
			btn[2].setAnchorX(0);
			btn[2].setPosition(755 - btn[2].getWidth() / 2, 135);
			this.addChild(btn[2]);

		}

		/**
		 * The burst is added to the scene at z order 999 rather than to this layer, so it is
		 * placed from the button's absolute position, 20 to its left.
		 */
		public void buttonDown(int buttonId) {
			switch (buttonId) {
			case 0:
				StarBomNode pon4 = new StarBomNode(5, 50, 50, 10);
				pon4.setPosition(btn[0].getAbsolutePosition().x - 20,
						btn[0].getAbsolutePosition().y);
				scene.addChild(pon4, 999);
				break;
			case 1:
				StarBomNode pon5 = new StarBomNode(5, 50, 50, 10);
				pon5.setPosition(btn[1].getAbsolutePosition().x - 20,
						btn[1].getAbsolutePosition().y);
				scene.addChild(pon5, 999);
				break;
			case 2:
				StarBomNode pon6 = new StarBomNode(5, 50, 50, 10);
				pon6.setPosition(btn[2].getAbsolutePosition().x - 20,
						btn[2].getAbsolutePosition().y);
				scene.addChild(pon6, 999);
				break;

			}
		}

		/**
		 * Each tab is rebuilt from scratch: the row lists are emptied, every existing shop layer
		 * is removed and the chosen one created, whose createLayer sets state and button focus.
		 * Pressing the tab already shown rebuilds it too.
		 */
		public void buttonUp(int buttonId) {
			Audio.playEffect_mp3("button");
			switch (buttonId) {
			case 0:
				ens.clear();
				rns.clear();
				if (Menu_ShopshuxingLayer != null) {
					scene.removeChild(Menu_ShopshuxingLayer, true);
				}
				if (Menu_ShopzhuangbeiLayer != null) {
					scene.removeChild(Menu_ShopzhuangbeiLayer, true);
				}
				if (Menu_ShopRMBLayer != null) {
					scene.removeChild(Menu_ShopRMBLayer, true);
				}

				Menu_ShopshuxingLayer = new Menu_ShopshuxingLayer();
				scene.addChild(Menu_ShopshuxingLayer);
				break;
			case 1:

				ens.clear();
				rns.clear();
				if (Menu_ShopshuxingLayer != null) {
					scene.removeChild(Menu_ShopshuxingLayer, true);
				}
				if (Menu_ShopzhuangbeiLayer != null) {
					scene.removeChild(Menu_ShopzhuangbeiLayer, true);
				}
				if (Menu_ShopRMBLayer != null) {
					scene.removeChild(Menu_ShopRMBLayer, true);
				}

				Menu_ShopzhuangbeiLayer = new Menu_ShopzhuangbeiLayer();
				scene.addChild(Menu_ShopzhuangbeiLayer);
				break;
			case 2:
				ens.clear();
				rns.clear();
				if (Menu_ShopshuxingLayer != null) {
					scene.removeChild(Menu_ShopshuxingLayer, true);
				}
				if (Menu_ShopzhuangbeiLayer != null) {
					scene.removeChild(Menu_ShopzhuangbeiLayer, true);
				}
				if (Menu_ShopRMBLayer != null) {
					scene.removeChild(Menu_ShopRMBLayer, true);
				}

				Menu_ShopRMBLayer = new Menu_ShopRMBLayer();
				scene.addChild(Menu_ShopRMBLayer);
				break;

			}
		}

		/**
		 * Maps a row of the current tab to a preview change. In the rmb state the index is raised
		 * by 10, so paid rows 4 and 5 become pets 3 and 4 and rows 7 and 8 weapons 7 and 8;
		 * otherwise rows 0 to 6 are weapons and 7 to 9 pets 0 to 2. Other values change nothing,
		 * and state must already be set, which creating any shop layer does.
		 */
		public void ReplacePlayerpose(int index) {
			if (state.equals("rmb")) {
				index = index + 10;
			}
			switch (index) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				scene.player.setWeapon(index, false);
				break;
			case 7:
				scene.player.setPet(0, false);
				break;
			case 8:
				scene.player.setPet(1, false);
				break;
			case 9:
				scene.player.setPet(2, false);
				break;
			case 14:
				scene.player.setPet(3, false);
				break;
			case 15:
				scene.player.setPet(4, false);
				break;
			case 17:
				scene.player.setWeapon(7, false);
				break;
			case 18:
				scene.player.setWeapon(8, false);
				break;
			}
		}
	}

}
