/*
 * Runs the title screen. On the first opening it plays an intro animation with a skip button;
 * otherwise, or once the intro is skipped, it builds a CoverLayer of animated art and menu
 * buttons. Button callbacks either set flags, which tick acts on in a later frame, or create a
 * panel layer. Opening a panel runs a wipe: a container of transition sprites slides from x 0 to
 * 800 while onUpdate widens the panel's clip rect to match the container's x, and onStop then
 * swaps which layer is shown and enabled.
 */
package com.renmelor.mengniang;

import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.renmelor.mengniang.element.ChengJiu;
import com.renmelor.mengniang.element.CoverAnimation;
import com.renmelor.mengniang.element.Help;
import com.renmelor.mengniang.element.OptionsNode;
import com.renmelor.mengniang.element.PaiMing;
import com.renmelor.mengniang.element.StarBomNode;
import com.renmelor.mengniang.element.TuJian;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class SceneCover extends BaseScene implements Action.Callback {

	/**
	 * Set in createScene so that CoverLayer code can reach the live cover scene.
	 */
	public static SceneCover scene;
	int i = -1;
	/**
	 * Set when the start button is released; CoverLayer.tick clears it on the next frame and
	 * switches to the loading scene.
	 */
	public boolean isreplaceScene;
	/**
	 * Set when a closing wipe ends; CoverLayer.tick then removes frontLayer from the scene.
	 */
	public boolean isstar;
	/**
	 * Direction of the current wipe: true while a panel is opening. onStop reads it to decide
	 * which layer to enable.
	 */
	boolean isin;
	/**
	 * Clip rect for frontLayer; during a wipe its width follows oneRow_stat's x position.
	 */
	WYRect clip;
	public BaseLayer frontLayer;
	public CoverLayer coverLayer;
	/**
	 * Holds the wipe sprites. It stays hidden except while a wipe runs.
	 */
	public Node oneRow_stat; // 总容器

	public BaseButton btn_tiao;

	@Override
	protected void createScene() {
		Data.SceneNow = 1;
		SceneCover.scene = this;
		// The flag is cleared here, so any later cover scene goes straight to addCover.
		if (Data.isOpening) {
			Data.isOpening = false;
			coverAnimation = new CoverAnimation();
			scene.addChild(coverAnimation);
			// The skip button routes to this scene's own buttonUp with 12, not to CoverLayer's. It
			// is created hidden.
			btn_tiao = BaseButton.make("image/cover/Animation/tiaoguo.png",
					"image/cover/Animation/tiaoguo.png",
					"image/cover/Animation/tiaoguo.png",
					"image/cover/Animation/tiaoguo.png", new TargetSelector(
							this, "buttonDown(int)",
							new Object[] { Integer.valueOf(12) }),
					new TargetSelector(this, "buttonUp(int)",
							new Object[] { Integer.valueOf(12) }));
			btn_tiao.setPosition(750.0f, 15.0f);
			scene.addChild(btn_tiao);
			btn_tiao.setVisible(false);
		} else {
			addCover();
		}
		Audio.preloadEffect_mp3("button");
		Audio.playBackgroundMusic("bg_cover", false, -1);
	}

	CoverAnimation coverAnimation;
	float lipaotime;

	@Override
	public void tick(float dt) {
		// CoverLayer acts on the deferred flags once per frame.
		if (coverLayer != null)
			coverLayer.tick(dt);

		// The skip teardown runs here rather than in the button callback. Because the flag is
		// cleared afterwards, the cover is built only once.
		if (istiaoguo) {
			scene.removeChild(coverAnimation, true);
			scene.removeChild(btn_tiao, true);
			coverAnimation = null;
			btn_tiao = null;
			addCover();
			istiaoguo = false;
		}
		if (coverAnimation != null) {
			coverAnimation.tick(dt);
		}

		// Adds up frame time while Data.islipao is set. Each time 2 s is reached, it resets and
		// calls Data.addlipao three times. For example, with dt 0.5 the fourth frame reaches 2.
		if (Data.islipao) {
			lipaotime += dt;
			if (lipaotime >= 2) {
				lipaotime = 0;
				for (int i = 0; i < 3; i++) {
					Data.addlipao();
				}

				return;
			}
		}
	}

	public boolean istiaoguo;

	/**
	 * Builds the wipe container first, then the menu layer. It then adds a sprite scaled 11 over
	 * both, which fades from alpha 255 to 0 in 0.2 s.
	 */
	public void addCover() {
		addoneRow_statNode();

		coverLayer = new CoverLayer();
		addChild(coverLayer);

		BaseSprite shanhei = new BaseSprite("image/menu/shanhei.png");
		shanhei.setPosition(Data.width / 2, Data.height / 2);
		shanhei.setScale(11);
		addChild(shanhei);
		IntervalAction fadeShanhei = (IntervalAction) FadeTo.make(0.2f, 255, 0)
				.autoRelease();
		shanhei.runAction(fadeShanhei);
	}

	@Override
	protected boolean onBackButton() {
		return false;
	}

	/**
	 * Menu layer. Each button's TargetSelector calls this layer's buttonDown or buttonUp with a
	 * command number: 0 is start, 10 is exit, and 11 to 15 open panels.
	 */
	public class CoverLayer extends BaseLayer implements Action.Callback {

		BaseButton kaishi;
		BaseButton tuichu;
		BaseButton bangzhu;
		BaseButton paiming;
		BaseButton tujian;
		BaseButton chengjiu;
		BaseSprite bg_zi;
		BaseButton shezhi;

		@Override
		protected void createLayer() {

			BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
			menu_bg.setScaleX(10);
			menu_bg.setPosition(Data.width / 2, Data.height / 2);
			addChild(menu_bg);

			CloudEffecf cloudEffect = new CloudEffecf();
			cloudEffect.setPosition(Data.width / 2, -200);
			addChild(cloudEffect);

			BaseSprite bg_mofa = new BaseSprite("image/cover/bg_mofa.png");
			bg_mofa.setPosition(Data.width / 2, Data.height / 2);
			bg_mofa.setScale(5);
			addChild(bg_mofa);
			// One full turn every 10 s, in the negative direction, repeated forever.
			Action rp = (Action) RepeatForever.make((IntervalAction) RotateBy.make(10,
					-360).autoRelease()).autoRelease();
			bg_mofa.runAction(rp);

			BaseSprite bg_meizi = new BaseSprite("image/cover/bg_meizi.png");
			// Starts with a vertical scale of 0 and springs out to (1, 1) over 1.5 s.
			bg_meizi.setScale(1, 0);
			bg_meizi.setPosition(350, 280);
			addChild(bg_meizi);
			IntervalAction a2 = ((IntervalAction) EaseElasticOut.make(
					(IntervalAction) ScaleTo.make(1.5f, 1, 0, 1, 1)
							.autoRelease()).autoRelease());
			bg_meizi.runAction(a2);

			bg_zi = new BaseSprite("image/cover/bg_zi.png");
			bg_zi.setPosition(Data.width / 2, 155);
			addChild(bg_zi);
			// Pulse: scales from 0.9 to 1 over 1 s, then waits 2 s and repeats, so it pulses once
			// every 3 s.
			IntervalAction a3 = ((IntervalAction) EaseElasticOut.make(
					(IntervalAction) ScaleTo.make(1f, 0.9f, 1).autoRelease())
					.autoRelease());
			IntervalAction d3 = ((IntervalAction) DelayTime.make(2)
					.autoRelease());
			Action seq3 = (Action) RepeatForever.make((IntervalAction) Sequence
					.make(a3, d3).autoRelease()).autoRelease();
			bg_zi.runAction(seq3);

			// ---------------------------------------------
			kaishi = BaseButton.make("image/cover/kaishi.png",
					"image/cover/kaishi.png", "image/cover/kaishi.png",
					"image/cover/kaishi.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { Integer
									.valueOf(0) }), new TargetSelector(this,
							"buttonUp(int)",
							new Object[] { Integer.valueOf(0) }));
			// Starts below the screen at y -115. The MoveBy of +150 ends it at y 35.
			kaishi.setPosition(Data.width / 2, -115);
			addChild(kaishi);
			BaseSprite kaishiyouxi = new BaseSprite(
					"image/cover/kaishiyouxi.png");
			// Centres the label in the button's local coordinates.
			kaishiyouxi.setPosition(kaishi.getWidth() / 2,
					kaishi.getHeight() / 2);
			kaishi.addChild(kaishiyouxi);

			IntervalAction a = ((IntervalAction) EaseElasticOut.make(
					(IntervalAction) MoveBy.make(1.5f, 0, 150).autoRelease())
					.autoRelease());
			kaishi.runAction(a);

			// ---------------------------------------------
			tuichu = BaseButton.make("image/cover/tuichu.png",
					"image/cover/tuichu.png", "image/cover/tuichu.png",
					"image/cover/tuichu.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { Integer
									.valueOf(10) }), new TargetSelector(this,
							"buttonUp(int)",
							new Object[] { Integer.valueOf(10) }));
			tuichu.setPosition(40, 40);

			bangzhu = BaseButton.make("image/cover/bangzhu.png",
					"image/cover/bangzhu.png", "image/cover/bangzhu.png",
					"image/cover/bangzhu.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { Integer
									.valueOf(11) }), new TargetSelector(this,
							"buttonUp(int)",
							new Object[] { Integer.valueOf(11) }));

			bangzhu.setPosition(40 + 75, 40);
			// Both corner buttons start transparent and fade in over 1.5 s.
			bangzhu.setAlpha(0);
			tuichu.setAlpha(0);
			addChild(bangzhu);
			addChild(tuichu);
			IntervalAction f = (IntervalAction) FadeTo.make(1.5f, 0, 255)
					.autoRelease();
			bangzhu.runAction(f);
			IntervalAction f1 = (IntervalAction) FadeTo.make(1.5f, 0, 255)
					.autoRelease();
			tuichu.runAction(f1);

			// ---------
			shezhi = BaseButton.make("image/cover/shezhi.png",
					"image/cover/shezhi.png", "image/cover/shezhi.png",
					"image/cover/shezhi.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { Integer
									.valueOf(12) }), new TargetSelector(this,
							"buttonUp(int)",
							new Object[] { Integer.valueOf(12) }));
			shezhi.setPosition(Data.width - 40, 40);
			addChild(shezhi);

			// ---
			chengjiu = BaseButton.make("image/cover/chengjiu.png",
					"image/cover/chengjiu.png", "image/cover/chengjiu.png",
					"image/cover/chengjiu.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { Integer
									.valueOf(13) }), new TargetSelector(this,
							"buttonUp(int)",
							new Object[] { Integer.valueOf(13) }));
			chengjiu.setPosition(Data.width - 50 - 75, 40);
			addChild(chengjiu);

			tujian = BaseButton.make("image/cover/tujian.png",
					"image/cover/tujian.png", "image/cover/tujian.png",
					"image/cover/tujian.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { Integer
									.valueOf(14) }), new TargetSelector(this,
							"buttonUp(int)",
							new Object[] { Integer.valueOf(14) }));
			tujian.setPosition(Data.width - 50 - 50, 100);
			addChild(tujian);

			paiming = BaseButton.make("image/cover/paiming.png",
					"image/cover/paiming.png", "image/cover/paiming.png",
					"image/cover/paiming.png", new TargetSelector(this,
							"buttonDown(int)", new Object[] { Integer
									.valueOf(15) }), new TargetSelector(this,
							"buttonUp(int)",
							new Object[] { Integer.valueOf(15) }));
			paiming.setPosition(Data.width - 50 + 10, 125);
			addChild(paiming);

			// These four start transparent and fade in over 1.5 s as well.
			paiming.setAlpha(0);
			tujian.setAlpha(0);
			chengjiu.setAlpha(0);
			shezhi.setAlpha(0);
			IntervalAction f2 = (IntervalAction) FadeTo.make(1.5f, 0, 255)
					.autoRelease();
			paiming.runAction(f2);
			IntervalAction f3 = (IntervalAction) FadeTo.make(1.5f, 0, 255)
					.autoRelease();
			tujian.runAction(f3);
			IntervalAction f4 = (IntervalAction) FadeTo.make(1.5f, 0, 255)
					.autoRelease();
			chengjiu.runAction(f4);
			IntervalAction f5 = (IntervalAction) FadeTo.make(1.5f, 0, 255)
					.autoRelease();
			shezhi.runAction(f5);
			// Only f5 carries the callback, and its onStop enables all seven buttons. Every fade
			// and the start button's slide last 1.5 s, so the buttons unlock as the intro motion
			// ends.
			f5.setCallback(this);

			// Input during the intro is ignored until the f5 callback enables these buttons.
			kaishi.setEnabled(false);
			paiming.setEnabled(false);
			tujian.setEnabled(false);
			chengjiu.setEnabled(false);
			shezhi.setEnabled(false);
			bangzhu.setEnabled(false);
			tuichu.setEnabled(false);
		}

		/**
		 * Called by the scene's tick each frame. A pending scene swap takes priority; isstar is
		 * handled only when no swap is pending.
		 */
		public void tick(float dt) {
			if (isreplaceScene) {
				isreplaceScene = false;
				SceneCover.scene.toScene(new SceneLoading(2));
			} else if (isstar) {
				isstar = false;
				SceneCover.scene.removeChild(frontLayer, true);
			}
		}

		/**
		 * Press feedback: attaches a StarBomNode to the pressed button. Command 0 gets no effect.
		 */
		public void buttonDown(int cmd) {
			StarBomNode pon;
			switch (cmd) {

			case 10:
				pon = new StarBomNode(10, 50, 50, 10);
				tuichu.addChild(pon);
				break;
			case 11:
				pon = new StarBomNode(10, 50, 50, 10);
				bangzhu.addChild(pon);
				break;
			case 12:
				pon = new StarBomNode(10, 50, 50, 10);
				shezhi.addChild(pon);
				break;
			case 13:
				pon = new StarBomNode(10, 50, 50, 10);
				chengjiu.addChild(pon);
				break;
			case 14:
				pon = new StarBomNode(10, 50, 50, 10);
				tujian.addChild(pon);
				break;
			case 15:
				pon = new StarBomNode(10, 50, 50, 10);
				paiming.addChild(pon);
				break;

			}
		}

		/**
		 * The action happens on release, after the button sound plays for every command.
		 */
		public void buttonUp(int cmd) {
			Audio.playEffect_mp3("button");
			switch (cmd) {

			case 0:
				isreplaceScene = true;
				break;
			case 10:
				// Disabled before saving so that a second release cannot send the message again.
				tuichu.setEnabled(false);
				Data.save();
				// Uses what 0 and uptime 0, so the message is already due when it is queued.
				Main.app.tuichuHandler.sendEmptyMessageAtTime(0, 0);
				break;
			case 11:
				// Each panel case follows the same steps: create the panel, give it a zero-width
				// clip so it starts hidden, add it to the scene, then start the opening wipe.
				frontLayer = new Help();
				clip = WYRect.make(0, 0, 0, 480);
				frontLayer.setClipRect(clip);
				scene.addChild(frontLayer);
				oneRow_statNode(true);
				break;
			case 12:
				frontLayer = new OptionsNode();
				clip = WYRect.make(0, 0, 0, 480);
				frontLayer.setClipRect(clip);
				scene.addChild(frontLayer);
				oneRow_statNode(true);
				break;
			case 13:
				frontLayer = new ChengJiu();
				clip = WYRect.make(0, 0, 0, 480);
				frontLayer.setClipRect(clip);
				scene.addChild(frontLayer);
				oneRow_statNode(true);
				break;
			case 14:
				frontLayer = new TuJian();
				clip = WYRect.make(0, 0, 0, 480);
				frontLayer.setClipRect(clip);
				scene.addChild(frontLayer);
				oneRow_statNode(true);
				break;
			case 15:
				frontLayer = new PaiMing();
				clip = WYRect.make(0, 0, 0, 480);
				frontLayer.setClipRect(clip);
				scene.addChild(frontLayer);
				oneRow_statNode(true);
				break;

			}
		}

		@Override
		public void onStart(int pointer) {
		}

		/**
		 * Fires when the f5 fade ends and unlocks the whole menu.
		 */
		@Override
		public void onStop(int pointer) {
			kaishi.setEnabled(true);
			paiming.setEnabled(true);
			tujian.setEnabled(true);
			chengjiu.setEnabled(true);
			shezhi.setEnabled(true);
			bangzhu.setEnabled(true);
			tuichu.setEnabled(true);
		}

		@Override
		public void onUpdate(int pointer, float arg1) {
		}

	}

	public void buttonDown(int cmd) {
	}

	/**
	 * Only btn_tiao calls this. It disables itself and leaves the teardown to tick through
	 * istiaoguo.
	 */
	public void buttonUp(int cmd) {
		Audio.playEffect_mp3("button");
		btn_tiao.setEnabled(false);
		istiaoguo = true;
	}

	/**
	 * Uses z-order 9999999 so the container draws above later children such as frontLayer.
	 */
	public void addoneRow_statNode() {
		oneRow_stat = new Node() {
		};
		oneRow_stat.autoRelease(true);
		addChild(oneRow_stat, 9999999);
		oneRow_stat.setVisible(false);

		shanxing = new BaseSprite[10];
		guodu = new BaseSprite("image/menu/guodu.png");
		guodu.setPosition(0, Data.height / 2);
		oneRow_stat.addChild(guodu);

		for (int i = 0; i < shanxing.length; i++) {
			shanxing[i] = new BaseSprite("image/menu/shanxing.png");
			shanxing[i].setAnchor(0.5f, 0.5f);
			// nextInt(1) always returns 0, so every scale is 1.
			shanxing[i].setScale(Const.rdm.nextInt(1) + 1);

			// The first seven sprites get x in -50..49 and the last three x in -150..149, with y
			// in 0..479. All sit around the container's left edge, which is the moving front of
			// the wipe.
			if (i < 7) {
				shanxing[i].setPosition(Const.rdm.nextInt(100) - 50,
						Const.rdm.nextInt(480));
			} else {
				shanxing[i].setPosition(Const.rdm.nextInt(300) - 150,
						Const.rdm.nextInt(480));
			}
			oneRow_stat.addChild(shanxing[i]);

			// Half a second per turn, repeated forever.
			final IntervalAction rotate = (IntervalAction) RotateBy.make(0.5f,
					-360).autoRelease();
			Action action = (Action) RepeatForever.make(rotate).autoRelease();
			shanxing[i].runAction(action);

		}

	}

	BaseSprite guodu;
	BaseSprite[] shanxing;

	// ----------------------------------------
	public void oneRow_statNode(boolean isin) { // 菜单进入

		this.isin = isin;
		oneRow_stat.setVisible(true);
		coverLayer.setEnabled(false);
		frontLayer.setEnabled(false);
		if (!isin) {
			coverLayer.setVisible(true);
		}

		if (isin) {
			oneRow_stat.setPosition(0, 0);
			IntervalAction a1 = ((IntervalAction) MoveTo.make(1, 0, 0,
					800, 0).autoRelease());
			oneRow_stat.runAction(a1);
			a1.setCallback(this);
		} else {
			oneRow_stat.setPosition(800, 0);
			IntervalAction a1 = ((IntervalAction) MoveTo.make(1, 800, 0,
					0, 0).autoRelease());
			oneRow_stat.runAction(a1);
			a1.setCallback(this);
		}

		frontLayer.setPosition(0, 0);

	}

	@Override
	public void onStart(int arg0) {
	}

	/**
	 * After opening, the cover is hidden and the panel is enabled. After closing, panel removal is
	 * deferred through isstar and the cover is re-enabled. The container is hidden in both cases.
	 */
	@Override
	public void onStop(int arg0) {
		if (isin) {
			coverLayer.setVisible(false);
			frontLayer.setEnabled(true);
		} else {
			isstar = true;
			coverLayer.setEnabled(true);
		}

		oneRow_stat.setVisible(false);
	}

	@Override
	public void onUpdate(int arg0, float arg1) {
		// The clip width equals the container's x. At x 400, halfway through opening, the panel's
		// left 400 px show; when closing, the width shrinks back to 0.
		clip = WYRect.make(0, 0, oneRow_stat.getPositionX(), 480);
		frontLayer.setClipRect(clip);
	}
}
