/*
 * Runs the save-slot menu: a draggable vertical wheel of slots, a three-character picker used to
 * fill a slot, and fade-in confirmation dialogs stacked over both. Dialog buttons never switch
 * screens themselves; they set the flags isreplaceScene, isinnewroms and isstar, and tick polls
 * them each frame to either load a SceneLoading mode or build a fresh NewRomLayer. Moving between
 * the wheel and the picker is a one-second slide of the star node oneRow_stat, whose x position
 * drives the picker's clip width, and the slide's onStop enables whichever layer ends up in front.
 * Every dialog reads the scene's shared layer string and index, so setlayer must be called before
 * a DialogLayer is created and before out() wherever the next mode matters.
 */
package com.renmelor.mengniang;

import android.view.MotionEvent;

import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.renmelor.mengniang.element.Menu_bg_all;
import com.renmelor.mengniang.element.StarBomNode;
import com.renmelor.mengniang.element.XuanGuan_romNode;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeIn;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.actions.ease.EaseExponentialOut;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYHypotrochoidConfig;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * The scene itself is the callback of the transition slide: onUpdate resizes the picker's clip
 * every frame and onStop finishes the switch.
 */
public class SceneRoms extends BaseScene implements Action.Callback {
	/**
	 * Set in createScene; the inner layers and dialogs reach the scene through it, so they all act
	 * on the most recently created SceneRoms.
	 */
	public static SceneRoms scene;
	/**
	 * Current screen: S_xuanguan (0) for the slot wheel, S_newrom (1) for the picker. Each layer's
	 * createLayer sets it, tick branches on it, and DialogLayer uses it to pick its default text
	 * image.
	 */
	public int STATE = 0;
	public int S_xuanguan = 0;
	public int S_newrom = 1;
	/**
	 * Raised by a wheel dialog's yes button when the slot needs a character; tick consumes it once
	 * to tear down the dialog and open the picker.
	 */
	public boolean isinnewroms;
	/**
	 * Raised to leave this scene; tick turns it into a SceneLoading transition whose mode depends
	 * on STATE, isstar and the slot's stage level.
	 */
	public boolean isreplaceScene;
	/**
	 * Set only by the tutorial dialog's yes button so that tick loads SceneLoading(4) instead of
	 * 3.
	 */
	public boolean isstar;
	/**
	 * Direction of the running slide: true reveals the picker, false returns to the wheel; onStop
	 * reads it to decide what to enable.
	 */
	boolean isin;
	/**
	 * Visible area of the picker, from x 0 to oneRow_stat's current x and 480 high.
	 */
	WYRect clip;
	public NewRomLayer newRomLayer;
	public XuanGuanLayer xuanguanLayer;
	public DialogLayer dialogLayer;
	public DialogLayer dialogLayer_shanchu;
	public DialogLayer dialogLayer_jiaoxue;

	/**
	 * Ten spinning star sprites carried by the transition node.
	 */
	BaseSprite[] shanxing;
	BaseSprite guodu;
	/**
	 * Transition node drawn above every layer; hidden except while a slide runs.
	 */
	Node oneRow_stat;

	/**
	 * The wheel layer is added before the transition node, which goes in at z 9999999 so the sweep
	 * covers every layer. The sounds preloaded here are the button click and the three character
	 * voices the picker plays.
	 */
	@Override
	protected void createScene() {
		scene = this;
		Data.SceneNow = 2;
		xuanguanLayer = new XuanGuanLayer();
		addChild(xuanguanLayer);
		addoneRow_statNode();
		Audio.preloadEffect_mp3("button");
		Audio.preloadEffect_ogg("meizi0");
		Audio.preloadEffect_ogg("meizi1");
		Audio.preloadEffect_ogg("meizi2");
		Audio.playBackgroundMusic("bg_cover", false, -1);
	}

	@Override
	protected boolean onBackButton() {
		return false;
	}

	/**
	 * Polls the flags set by dialog buttons once per frame, so a screen change happens on the tick
	 * after a tap rather than inside the button handler. In the picker state it also steps the
	 * three character animations.
	 */
	@Override
	public void tick(float dt) {
		if (STATE == S_xuanguan) {
			// A dialog still open means a wheel slot was confirmed and Data.Roms already set: a
			// slot at stage level 0 loads mode 4, any other mode 3. With no dialog open, as after
			// the wheel's back button (id 100), mode 1 is loaded.
			if (isreplaceScene) {
				if (dialogLayer != null) {
					if (Data.rom_stagelevel[Data.Roms] == 0) {
						toScene(new SceneLoading(4));
					} else {
						toScene(new SceneLoading(3));
					}
					isreplaceScene = false;
				} else {
					toScene(new SceneLoading(1));
				}
			} else if (isinnewroms) {
				// Cleared first so the swap below runs once per request.
				isinnewroms = false;
				// Drops the confirmation buttons and the dialog, then rebuilds the picker from
				// scratch so it starts with character 0 in front each time.
				removeChild(dialogLayer.shi, true);
				removeChild(dialogLayer.fou, true);
				dialogLayer.shi = null;
				dialogLayer.fou = null;
				scene.removeChild(dialogLayer, true);
				scene.dialogLayer = null;
				if (scene.newRomLayer != null) {
					scene.removeChild(scene.newRomLayer, true);
				}
				scene.newRomLayer = new NewRomLayer();
				// The picker is clipped before it is added; the slide started next moves
				// oneRow_stat from x 0 to 800 and onUpdate widens the clip to match, revealing the
				// picker from the left.
				clip = WYRect.make(0, 0, oneRow_stat.getPositionX(), 480);
				scene.newRomLayer.setClipRect(clip);
				scene.addChild(newRomLayer);
				scene.oneRow_statNode(true);
			}

		} else if (STATE == S_newrom) {
			// In the picker, isstar selects mode 4 (tutorial accepted) and its absence mode 3
			// (save created at stage level 1).
			if (isreplaceScene) {
				if (isstar) {
					isstar = false;
					toScene(new SceneLoading(4));
				} else {
					isreplaceScene = false;
					toScene(new SceneLoading(3));
				}
			} else {
				// The character sprites are stepped from here with the frame delta.
				for (int i = 0; i < 3; i++) {
					newRomLayer.palyer[i].tick(dt);
				}
			}
		}
	}

	/**
	 * Mode string every DialogLayer reads when it builds its buttons and again when a button is
	 * released; it is one field for the whole scene, so changing it also affects dialogs already
	 * open.
	 */
	public void setlayer(String layer) {
		this.layer = layer;
	}

	/**
	 * Builds the transition node once: a guodu sprite centered vertically on the node's origin and
	 * ten stars scattered around it, so the group reads as a vertical band that travels with the
	 * node.
	 */
	public void addoneRow_statNode() {
		oneRow_stat = new Node() {
		};
		oneRow_stat.autoRelease(true);
		addChild(oneRow_stat, 9999999);
		oneRow_stat.setVisible(false);
		shanxing = new BaseSprite[10];
		guodu = new BaseSprite("image/menu/guodu.png");
		guodu.setPosition(0, Data.height / 2.0f);
		oneRow_stat.addChild(guodu);
		for (int i = 0; i < shanxing.length; i++) {
			shanxing[i] = new BaseSprite("image/menu/shanxing.png");
			shanxing[i].setAnchor(0.5f, 0.5f);
			shanxing[i].setScale(Const.rdm.nextInt(1) + 1);
			// The first seven stars get horizontal offsets from nextInt(100) - 50, the last three
			// a wider spread from nextInt(300) - 150, each at a random height within 480.
			if (i < 7) {
				shanxing[i].setPosition(Const.rdm.nextInt(100) - 50,
						Const.rdm.nextInt(480));
			} else {
				shanxing[i].setPosition(Const.rdm.nextInt(300) - 150,
						Const.rdm.nextInt(480));
			}
			oneRow_stat.addChild(shanxing[i]);
			// Each star turns a full circle every half second for as long as it exists.
			IntervalAction rotate = (IntervalAction) RotateBy.make(0.5f, -360)
					.autoRelease();
			Action repeat = (Action) RepeatForever.make(rotate).autoRelease();
			shanxing[i].runAction(repeat);
		}
	}

	/**
	 * Starts the one-second slide between wheel and picker. Both layers are disabled while it runs
	 * and onStop re-enables the right one; both branches dereference newRomLayer, so a picker must
	 * already exist, which tick ensures before calling with true.
	 */
	public void oneRow_statNode(boolean isin) {
		this.isin = isin;
		if (oneRow_stat != null) {
			oneRow_stat.setVisible(true);
		}
		// When returning, the wheel is made visible again underneath so the shrinking clip
		// uncovers it.
		if (!this.isin) {
			scene.newRomLayer.setEnabled(false);
			scene.xuanguanLayer.setVisible(true);
			scene.xuanguanLayer.setEnabled(false);
		} else {
			scene.xuanguanLayer.setEnabled(false);
			scene.newRomLayer.setEnabled(false);
		}
		if (isin) {
			// Entering runs the node from x 0 to 800, so halfway through, at x 400, the left 400
			// px of the picker show; returning runs from 800 to 0. The callback is attached so
			// this scene's onUpdate and onStop fire for the move.
			oneRow_stat.setPosition(0, 0);
			IntervalAction move = (IntervalAction) MoveTo.make(1f, 0, 0, 800, 0)
					.autoRelease();
			oneRow_stat.runAction(move);
			move.setCallback(this);
		} else {
			oneRow_stat.setPosition(800, 0);
			IntervalAction move = (IntervalAction) MoveTo.make(1f, 800, 0, 0, 0)
					.autoRelease();
			oneRow_stat.runAction(move);
			move.setCallback(this);
		}
	}

	@Override
	public void onStart(int actionPointer) {

	}

	/**
	 * Ends a slide. After entering, any leftover dialog is removed, the wheel is hidden and the
	 * picker takes input; after returning, STATE goes back to the wheel and isin back to true,
	 * while the picker stays attached, clipped to the node's final x, until tick replaces it.
	 */
	@Override
	public void onStop(int actionPointer) {
		oneRow_stat.setVisible(false);
		if (isin) {
			if (dialogLayer != null) {
				removeChild(dialogLayer, true);
				dialogLayer = null;
			}
			scene.xuanguanLayer.setVisible(false);
			scene.newRomLayer.setEnabled(true);
		} else {
			STATE = S_xuanguan;
			isin = true;
			scene.xuanguanLayer.setEnabled(true);
		}
	}

	/**
	 * Both branches do the same: the picker's clip stays as wide as oneRow_stat's current x on
	 * every frame of the slide.
	 */
	@Override
	public void onUpdate(int actionPointer, float t) {
		if (isin) {
			clip = WYRect.make(0, 0, oneRow_stat.getPositionX(), 480);
			scene.newRomLayer.setClipRect(clip);
		} else {
			clip = WYRect.make(0, 0, oneRow_stat.getPositionX(), 480);
			scene.newRomLayer.setClipRect(clip);
		}

	}

	/**
	 * Character picker for a new save: three characters orbit an ellipse centered on the quan ring
	 * at 275,300, the arrows rotate them by 120 degrees, and a side panel shows the front
	 * character's portrait, name and description. The front index is choose, which the dialogs
	 * copy into the save data when a slot is created.
	 */
	public class NewRomLayer extends BaseLayer implements Action.Callback {
		/**
		 * Index 0 to 2 of the character in front; the arrow buttons wrap it around.
		 */
		int choose = 0;
		WYHypotrochoidConfig m_ellipse0, m_ellipse1, m_ellipse2;
		/**
		 * Start and end angles of the three arcs of a left turn, each advancing 120 degrees: the
		 * old front goes 270 to 390 (= 30), the one at 30 to 150, and the one at 150 to the front
		 * at 270.
		 */
		float[] zuoXY = { 270, 390, 30, 150, 150, 270 };
		/**
		 * Right-turn arcs, each going back 120 degrees: old front -90 (= 270) to -210 (= 150), new
		 * front 30 to -90 (= 270), and -210 (= 150) to -330 (= 30).
		 */
		float[] youXY = { -90, -210, 30, -90, -210, -330 };
		BaseSprite jieshao, name, meizi, meizijieshao;
		/**
		 * Tells onStop which panel animation ended: jieshao after the old panel slid out, zhanshi
		 * when the new panel for character 2 was built.
		 */
		String action;
		public BaseSpxSprite[] palyer;
		BaseButton[] xuanze;
		/**
		 * Starting points: index 0, the initial choose, at 270,240, index 1 at 420,330 and index 2
		 * at 150,330.
		 */
		WYPoint[] jiaoseXY;
		BaseButton xuanzebutton;
		BaseButton zuojiantou, youjiantou;
		Menu_bg_all mba;

		/**
		 * Sets STATE to the picker so tick steps the characters and new dialogs show the picker's
		 * text. Button ids: 0 to 2 for the characters, 3 for the select button, 4 and 5 for the
		 * left and right arrows.
		 */
		@Override
		protected void createLayer() {
			STATE = S_newrom;
			BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
			menu_bg.setScaleX(10.0f);
			menu_bg.setPosition(Data.width / 2.0f, Data.height / 2.0f);
			addChild(menu_bg);
			CloudEffecf cloud = new CloudEffecf();
			cloud.setPosition(Data.width / 2.0f, -200);
			addChild(cloud);
			BaseSprite xing = new BaseSprite("image/menu/shanxing.png");
			xing.setPosition(Data.width / 2.0f + 150, 60);
			xing.setScale(2.0f);
			addChild(xing);
			IntervalAction rotate = (IntervalAction) RotateBy.make(6,
					360).autoRelease();
			Action repeat = (Action) RepeatForever.make(rotate).autoRelease();
			xing.runAction(repeat);

			xuanze = new BaseButton[3];
			palyer = new BaseSpxSprite[3];
			jiaoseXY = new WYPoint[] { WYPoint.make(270, 240),
					WYPoint.make(420, 330), WYPoint.make(150, 330) };
			mba = new Menu_bg_all(this, "image/menu/jiaose.png");
			addChild(mba);
			BaseSprite quan = new BaseSprite("image/roms/quan.png");
			quan.setPosition(275, 300);
			addChild(quan);
			zuojiantou = BaseButton.make("image/roms/jiantou0.png",
					"image/roms/jiantou0.png", null, null,
					new TargetSelector(this, "buttonDown(int)",
							new Object[] { 4 }), new TargetSelector(this,
							"buttonUp(int)", new Object[] { 4 }));
			zuojiantou.setPosition(175, Data.height - 35 - 180 - 20);
			addChild(zuojiantou);
			// The arrow pulses: grows 1.2 times in 0.3 s, shrinks back, with elastic easing,
			// repeated forever.
			IntervalAction scaleUp = (ScaleBy) ScaleBy
					.make(0.3f, 1.2f, 1.2f).autoRelease();
			IntervalAction scaleDown = (ScaleBy) scaleUp.reverse()
					.autoRelease();
			IntervalAction bounce = (IntervalAction) EaseElasticOut.make(
					(Sequence) Sequence.make(scaleUp, scaleDown).autoRelease())
					.autoRelease();
			zuojiantou.runAction((RepeatForever) RepeatForever.make(bounce)
					.autoRelease());
			youjiantou = BaseButton.make("image/roms/jiantou1.png",
					"image/roms/jiantou1.png", null, null, new TargetSelector(
							this, "buttonDown(int)", new Object[] { 5 }),
					new TargetSelector(this, "buttonUp(int)",
							new Object[] { 5 }));
			youjiantou.setPosition(375, Data.height - 35 - 180 - 20);
			addChild(youjiantou);
			IntervalAction scaleUp1 = (ScaleBy) ScaleBy
					.make(0.3f, 1.2f, 1.2f).autoRelease();
			IntervalAction scaleDown1 = (ScaleBy) scaleUp
					.reverse().autoRelease();
			IntervalAction bounce1 = (IntervalAction) EaseElasticOut.make(
					(Sequence) Sequence.make(scaleUp1, scaleDown1)
							.autoRelease()).autoRelease();
			youjiantou.runAction((RepeatForever) RepeatForever.make(bounce1)
					.autoRelease());

			// Each character is built from its .sprite/.png pair, loops animation 1, and gets a
			// button at the same point carrying its index, so a tap on it reaches buttonDown and
			// buttonUp with 0, 1 or 2.
			for (int i = 0; i < 3; i++) {
				palyer[i] = BaseSpxSprite.make("image/game/plane/player/player"
						+ i + ".sprite", "image/game/plane/player/player" + i
						+ ".png", 0);
				palyer[i].setPosition(jiaoseXY[i]);
				addChild(palyer[i]);
				palyer[i].playAnimation(1, -1);
				palyer[i].setScale(0.8f);
				xuanze[i] = BaseButton.make("image/roms/player_button" + i
						+ ".png", "image/roms/player_button" + i + ".png",
						null, null, new TargetSelector(this, "buttonDown(int)",
								new Object[] { i }), new TargetSelector(this,
								"buttonUp(int)", new Object[] { i }));
				xuanze[i].setPosition(jiaoseXY[i]);
				addChild(xuanze[i]);
			}
			// Character 0 starts in front at full size, and setzhanshi builds its panel for the
			// first time.
			palyer[0].setScale(1.0f);
			setzhanshi();
			xuanzebutton = BaseButton.make("image/roms/xuanze0.png",
					"image/roms/xuanze0.png", null, null, new TargetSelector(
							this, "buttonDown(int)", new Object[] { 3 }),
					new TargetSelector(this, "buttonUp(int)", new Object[] { 3 }));
			xuanzebutton.setPosition(270, 150);
			xuanzebutton.setScale(0.8f);
			addChild(xuanzebutton);
		}

		/**
		 * Only the front character's button can become enabled; the two behind stay disabled even
		 * when b is true.
		 */
		public void setallbuttonEnabled(boolean b) {
			for (int i = 0; i < 3; i++) {
				xuanze[i].setEnabled(b && i == choose);
			}
			xuanzebutton.setEnabled(b);
			youjiantou.setEnabled(b);
			zuojiantou.setEnabled(b);
		}

		/**
		 * Turns the orbit left, called after choose was decremented, so choose + 1 is the
		 * character leaving the front. Example: choose went 0 to 2; character 0 runs 270 to 390, 1
		 * runs 30 to 150, and 2 runs 150 to 270 into the front. Buttons stay disabled until the
		 * panel swap ends.
		 */
		public void movezuo() {
			int one = choose + 1;
			if (one > 2) {
				one = 0;
			}
			int two = choose - 1;
			if (two < 0) {
				two = 2;
			}
			int three = choose;
			setallbuttonEnabled(false);
			m_ellipse0 = WYHypotrochoidConfig.makeEllipse(110, 35, 0, 720, 275,
					300);
			m_ellipse0.startAngle = zuoXY[0];
			m_ellipse0.endAngle = zuoXY[1];
			addTrace(m_ellipse0, one);
			m_ellipse1 = WYHypotrochoidConfig.makeEllipse(110, 35, 0, 720, 275,
					300);
			m_ellipse1.startAngle = zuoXY[2];
			m_ellipse1.endAngle = zuoXY[3];
			addTrace(m_ellipse1, two);
			m_ellipse2 = WYHypotrochoidConfig.makeEllipse(110, 35, 0, 720, 275,
					300);
			m_ellipse2.startAngle = zuoXY[4];
			m_ellipse2.endAngle = zuoXY[5];
			addTrace(m_ellipse2, three);
		}

		/**
		 * Turns the orbit right, called after choose was incremented, so choose - 1 leaves the
		 * front. Example: choose went 0 to 1; character 0 runs -90 to -210, 1 runs 30 to -90 into
		 * the front, and 2 runs -210 to -330.
		 */
		public void moveyou() {
			int one = choose - 1;
			if (one < 0) {
				one = 2;
			}
			int two = choose;
			int three = choose + 1;
			if (three > 2) {
				three = 0;
			}
			setallbuttonEnabled(false);
			m_ellipse0 = WYHypotrochoidConfig.makeEllipse(110, 35, 0, 720, 275,
					300);
			m_ellipse0.startAngle = youXY[0];
			m_ellipse0.endAngle = youXY[1];
			addTrace(m_ellipse0, one);
			m_ellipse1 = WYHypotrochoidConfig.makeEllipse(110, 35, 0, 720, 275,
					300);
			m_ellipse1.startAngle = youXY[2];
			m_ellipse1.endAngle = youXY[3];
			addTrace(m_ellipse1, two);
			m_ellipse2 = WYHypotrochoidConfig.makeEllipse(110, 35, 0, 720, 275,
					300);
			m_ellipse2.startAngle = youXY[4];
			m_ellipse2.endAngle = youXY[5];
			addTrace(m_ellipse2, three);
		}

		// Moves a character and its selection button along the same ellipse arc.
		private void addTrace(WYHypotrochoidConfig config, int index) {
			Hypotrochoid hypotrochoid_player = (Hypotrochoid) Hypotrochoid
					.make(0.3f, config).autoRelease();
			palyer[index].runAction(hypotrochoid_player);
			Hypotrochoid hypotrochoid_button = (Hypotrochoid) Hypotrochoid
					.make(0.3f, config).autoRelease();
			xuanze[index].runAction(hypotrochoid_button);

		}

		/**
		 * Shows the panel for choose. The first time, with no panel yet, it builds one directly;
		 * afterwards it slides name, portrait and panel 415 px right in 0.2 s and locks the
		 * arrows, and the panel move's callback lets onStop swap in the new panel. Then all three
		 * characters shrink to 0.8 and only the front one returns to full size with its button
		 * enabled.
		 */
		public void setzhanshi() {
			if (name == null || meizi == null || jieshao == null) {
				addzhanshi();
				zuojiantou.setEnabled(true);
				youjiantou.setEnabled(true);
			} else {
				if (name != null) {
					IntervalAction namemove = (IntervalAction) MoveBy.make(0.2f,
							415, 0).autoRelease();
					name.runAction(namemove);
					zuojiantou.setEnabled(false);
					youjiantou.setEnabled(false);
				}
				if (meizi != null) {
					IntervalAction mingzimove = (IntervalAction) MoveBy.make(
							0.2f, 415, 0).autoRelease();
					meizi.runAction(mingzimove);
				}
				if (jieshao != null) {
					IntervalAction mingzijieshaomove = (IntervalAction) MoveBy
							.make(0.2f, 415, 0).autoRelease();
					// Only this move reports back, and action tells onStop to rebuild the panel.
					mingzijieshaomove.setCallback(this);
					jieshao.runAction(mingzijieshaomove);
					action = "jieshao";
				}
			}
			for (int i = 0; i < 3; i++) {
				palyer[i].playAnimation(1, -1);
				palyer[i].setScale(0.8f);
				xuanze[i].setEnabled(false);
			}
			palyer[choose].playAnimation(1, -1);
			palyer[choose].setScale(1.0f);
			xuanze[choose].setEnabled(true);
		}

		/**
		 * Creates the panel and its contents off-screen to the right and slides them in with
		 * exponential ease-out: the panel from x 1545 by -1300 to 245 in 0.8 s, the portrait,
		 * anchored at its bottom-right, from 1300 in 0.4 s by a per-character distance, and the
		 * name from 1300 by -500, so its right edge ends at 800.
		 */
		public void addzhanshi() {
			jieshao = new BaseSprite("image/roms/roms_jieshao.png");
			jieshao.setPosition(1545, 65);
			jieshao.setScale(0.8f);
			addChild(jieshao);
			IntervalAction jieshaoMove = (IntervalAction) MoveBy.make(0.8f,
					-1300, 0).autoRelease();
			IntervalAction jieshaoEase = (IntervalAction) EaseExponentialOut
					.make(jieshaoMove).autoRelease();
			jieshao.runAction(jieshaoEase);
			meizijieshao = new BaseSprite("image/roms/meizijieshao" + choose
					+ ".png");
			meizijieshao.setPosition(jieshao.getWidth() / 2,
					jieshao.getHeight() / 2);
			jieshao.addChild(meizijieshao);
			meizi = new BaseSprite("image/roms/meizi" + choose + ".png");
			meizi.setAnchor(1, 0);
			// Per-character portrait placement: 0 is mirrored and ends at x 860, 1 ends at 1050, 2
			// at 885, each with its own vertical offset.
			switch (choose) {
			case 0:
				meizi.setFlipX(true);
				meizi.setPosition(1300, -80);
				break;
			case 1:
				meizi.setPosition(1300, -130);
				break;
			case 2:
				meizi.setPosition(1300, -50);
				break;
			}
			addChild(meizi);
			if (choose == 1) {
				IntervalAction meiziMove = (IntervalAction) MoveBy
						.make(0.4f, -250, 0).autoRelease();
				IntervalAction meiziEase = (IntervalAction) EaseExponentialOut
						.make(meiziMove).autoRelease();
				meizi.runAction(meiziEase);
			}
			else if (choose == 0) {
				IntervalAction meiziMove = (IntervalAction) MoveBy
						.make(0.4f, -440, 0).autoRelease();
				IntervalAction meiziEase = (IntervalAction) EaseExponentialOut
						.make(meiziMove).autoRelease();
				meizi.runAction(meiziEase);
			} else {
				IntervalAction meiziMove = (IntervalAction) MoveBy.make(0.4f,
						-415, 0).autoRelease();
				IntervalAction meiziEase = (IntervalAction) EaseExponentialOut
						.make(meiziMove).autoRelease();
				meizi.runAction(meiziEase);
				// Only character 2 sets zhanshi; onStop checks it right after calling addzhanshi
				// in the same call and re-enables the buttons once more.
				action = "zhanshi";
			}
			name = new BaseSprite("image/roms/name" + choose + ".png");
			name.setAnchor(1, 0);
			name.setPosition(1300, 0);
			addChild(name);
			IntervalAction nameMove = (IntervalAction) MoveBy.make(0.8f, -500,
					0).autoRelease();
			IntervalAction nameEase = (IntervalAction) EaseExponentialOut
					.make(nameMove).autoRelease();
			name.runAction(nameEase);
		}

		/**
		 * Press feedback only: a star burst is added to the pressed item. For a character it is
		 * attached to the sprite so it moves with it; for the select button it is placed at the
		 * button's position in this layer; the arrow ids 4 and 5 get none.
		 */
		public void buttonDown(int index) {
			switch (index) {
			case 0:
				StarBomNode bomb0 = new StarBomNode(10, 50, 50, 10);
				palyer[0].addChild(bomb0);
				break;
			case 1:
				StarBomNode bomb1 = new StarBomNode(10, 50, 50, 10);
				palyer[1].addChild(bomb1);
				break;
			case 2:
				StarBomNode bomb2 = new StarBomNode(10, 50, 50, 10);
				palyer[2].addChild(bomb2);
				break;
			case 3:
				StarBomNode bombXuanze = new StarBomNode(10, 50, 50, 10);
				bombXuanze.setPosition(xuanzebutton.getPositionX(),
						xuanzebutton.getPositionY());
				addChild(bombXuanze);
				break;
			case 100:
				StarBomNode bombFanhui = new StarBomNode(10, 50, 50, 10);
				mba.fanhui.addChild(bombFanhui);
				break;
			}
		}

		/**
		 * Characters 0 to 2 and the select button open the same new-save confirmation: the picker
		 * is disabled, the mode is set to newrom before the dialog is created so it builds yes/no
		 * buttons, and scene.index is passed back unchanged so the dialog keeps the slot chosen on
		 * the wheel.
		 */
		public void buttonUp(int index) {
			switch (index) {
			case 0:
				Audio.playEffect_ogg("meizi0");
				scene.newRomLayer.setEnabled(false);
				scene.setlayer("newrom");
				scene.dialogLayer = scene.new DialogLayer(scene.index);
				scene.addChild(scene.dialogLayer);
				break;
			case 1:
				Audio.playEffect_ogg("meizi1");
				scene.newRomLayer.setEnabled(false);
				scene.setlayer("newrom");
				scene.dialogLayer = scene.new DialogLayer(scene.index);
				scene.addChild(scene.dialogLayer);
				break;
			case 2:
				Audio.playEffect_ogg("meizi2");
				scene.newRomLayer.setEnabled(false);
				scene.setlayer("newrom");
				scene.dialogLayer = scene.new DialogLayer(scene.index);
				scene.addChild(scene.dialogLayer);
				break;
			case 3:
				Audio.playEffect_ogg("meizi" + choose);
				scene.newRomLayer.setEnabled(false);
				scene.setlayer("newrom");
				scene.dialogLayer = scene.new DialogLayer(scene.index);
				scene.addChild(scene.dialogLayer);
				break;
			// choose is wrapped into 0..2 before movezuo or moveyou, which derive the three arcs
			// from the new value.
			case 4:
				Audio.playEffect_mp3("button");
				choose--;
				if (choose < 0) {
					choose = 2;
				}
				movezuo();
				setzhanshi();
				break;
			case 5:
				Audio.playEffect_mp3("button");
				choose++;
				if (choose > 2) {
					choose = 0;
				}
				moveyou();
				setzhanshi();
				break;
			// The back button of mba slides back to the wheel.
			case 100:
				Audio.playEffect_mp3("button");
				scene.oneRow_statNode(false);
				break;
			}
		}

		@Override
		public void onStart(int actionPointer) {

		}

		/**
		 * Runs when the old panel's exit move ends: removes the old name, portrait and panel,
		 * unlocks the arrows, builds the panel for the new choose and re-enables the buttons.
		 */
		@Override
		public void onStop(int actionPointer) {
			if (action.equals("jieshao")) {
				action = "";
				removeChild(name, true);
				removeChild(meizi, true);
				removeChild(jieshao, true);
				zuojiantou.setEnabled(true);
				youjiantou.setEnabled(true);
				addzhanshi();
				setallbuttonEnabled(true);
			}
			if (action.equals("zhanshi")) {
				action = "";
				setallbuttonEnabled(true);
			}
		}

		@Override
		public void onUpdate(int actionPointer, float t) {

		}

	}

	/**
	 * Slot selection screen: background, a bobbing chongwu0 sprite, a description panel, the ROMS
	 * wheel, and the mba menu frame on top at z 99999.
	 */
	public class XuanGuanLayer extends BaseLayer {
		public ROMS roms;
		Menu_bg_all mba;
		@Override
		protected void createLayer() {
			// Sets STATE so tick and the dialogs treat the scene as being on the wheel.
			STATE = S_xuanguan;
			BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
			menu_bg.setScaleX(10.0f);
			menu_bg.setPosition(Data.width / 2.0f, Data.height / 2.0f);
			addChild(menu_bg);
			CloudEffecf cloud = new CloudEffecf();
			cloud.setPosition(Data.width / 2.0f, -200);
			addChild(cloud);
			BaseSprite chongwu0 = new BaseSprite("image/menu/chongwu0.png");
			chongwu0.setPosition(220, 300);
			addChild(chongwu0);
			// The sprite bobs 10 px down and back every 2 s; its base sprite does the same while
			// pulsing between alpha 200 and 50.
			IntervalAction chongwumove = (IntervalAction) MoveBy.make(1f, 0,
					-10).autoRelease();
			IntervalAction chongwumoveback = (IntervalAction) chongwumove
					.reverse().autoRelease();
			IntervalAction chongwuaugsequence = (IntervalAction) Sequence.make(
					chongwumove, chongwumoveback).autoRelease();
			Action chongwuaugrepeat = (Action) RepeatForever.make(
					chongwuaugsequence).autoRelease();
			chongwu0.runAction(chongwuaugrepeat);
			BaseSprite chongwu0_di = new BaseSprite("image/menu/chongwu0_di.png");
			chongwu0_di.setPosition(223, 300);
			addChild(chongwu0_di);
			IntervalAction chongwu0_diSpxFadr = (IntervalAction) FadeTo.make(1,
					200, 50).autoRelease();
			IntervalAction chongwu0_diSpxFadr_reverse = (IntervalAction) chongwu0_diSpxFadr
					.reverse().autoRelease();
			IntervalAction chongwu0_diSpxFadrsequence = (IntervalAction) Sequence
					.make(chongwu0_diSpxFadr, chongwu0_diSpxFadr_reverse)
					.autoRelease();
			Action chongwu0_diSpxFadrreppeat = (Action) RepeatForever.make(
					chongwu0_diSpxFadrsequence).autoRelease();
			chongwu0_di.runAction(chongwu0_diSpxFadrreppeat);
			IntervalAction chongwu0di_move = (IntervalAction) MoveBy.make(1, 0,
					-10).autoRelease();
			IntervalAction chongwu0di_moveback = (IntervalAction) chongwu0di_move
					.reverse().autoRelease();
			IntervalAction chongwu0di_augsequence = (IntervalAction) Sequence
					.make(chongwu0di_move, chongwu0di_moveback).autoRelease();
			Action chongwu0di_augrepeat = (Action) RepeatForever.make(
					chongwu0di_augsequence).autoRelease();
			chongwu0_di.runAction(chongwu0di_augrepeat);
			BaseSprite jieshao = new BaseSprite(
					"image/roms/xuanguan_jieshao.png");
			jieshao.setPosition(220, 110);
			addChild(jieshao);
			BaseSprite jieshaoneirong = new BaseSprite(
					"image/roms/xuanguan_jieshaoneirong.png");
			jieshaoneirong.setPosition(jieshao.getWidth() / 2,
					jieshao.getHeight() / 2);
			jieshao.addChild(jieshaoneirong);

			roms = new ROMS();
			addChild(roms);
			mba = new Menu_bg_all(this, "image/menu/xuanguan.png");
			addChild(mba,99999);
		}

		public void buttonDown(int buttonId) {

		}

		/**
		 * Any released id plays the click; 100 raises isreplaceScene, and with no dialog open tick
		 * then loads SceneLoading(1).
		 */
		public void buttonUp(int buttonId) {
			Audio.playEffect_mp3("button");
			switch (buttonId) {
			case 100:
				isreplaceScene = true;
				break;

			}
		}

		/**
		 * Vertical wheel of save slots. During drags and after release, slots lie on a V opening
		 * to the right, x = ROM_X + |y - ROM_Y|, so the slot on the center line sits furthest
		 * left; dragging moves all of them vertically and wraps those leaving the ends, and
		 * releasing snaps the nearest one to the center, where only it is enabled under the
		 * blinking highlight.
		 */
		class ROMS extends Node implements IPositionListener {
			public ArrayList<XuanGuan_romNode> roms = new ArrayList<XuanGuan_romNode>();
			/**
			 * Draw orders for the initial layout, highest for the center slot and lowering toward
			 * both ends.
			 */
			int z_top = 105, z_zhongjian = 104, z_down = 103, z_ddown = 102;

			/**
			 * Seven start positions 97 px apart vertically, the fourth at the center ROM_X, ROM_Y.
			 */
			WYPoint[] romsXY = { WYPoint.make(764, 531),
					WYPoint.make(704, 434), WYPoint.make(644, 337),
					WYPoint.make(584, 240), WYPoint.make(644, 143),
					WYPoint.make(704, 46), WYPoint.make(764, -51) };
			static final float ROM_Y = 240;
			static final float ROM_X = 584;
			BaseSprite rom_xuanzhong;

			/**
			 * Creates one slot node per Data.isRoms entry; the switch places indexes 0 to 6, and
			 * roms.get(3) below needs at least four slots. List order equals slot index, which
			 * shanchu relies on when it refreshes a node by index.
			 */
			public ROMS() {

				for (int i = 0; i < Data.isRoms.length; i++) {
					XuanGuan_romNode rom = new XuanGuan_romNode(i);
					switch (i) {
					case 0:
						rom.setPosition(romsXY[0]);
						roms.add(rom);
						addChild(rom);
						reorderChild(rom, z_ddown);
						break;
					case 1:
						rom.setPosition(romsXY[1]);
						roms.add(rom);
						addChild(rom);
						reorderChild(rom, z_down);
						break;
					case 2:
						rom.setPosition(romsXY[2]);
						roms.add(rom);
						addChild(rom);
						reorderChild(rom, z_zhongjian);
						break;
					case 3:
						rom.setPosition(romsXY[3]);
						roms.add(rom);
						addChild(rom);
						reorderChild(rom, z_top);
						break;
					case 4:
						rom.setPosition(romsXY[4]);
						roms.add(rom);
						addChild(rom);
						reorderChild(rom, z_zhongjian);
						break;
					case 5:
						rom.setPosition(romsXY[5]);
						roms.add(rom);
						addChild(rom);
						reorderChild(rom, z_down);
						break;
					case 6:
						rom.setPosition(romsXY[6]);
						roms.add(rom);
						addChild(rom);
						reorderChild(rom, z_ddown);
						break;
					}
				}
				for (int i = 0; i < roms.size(); i++) {
					roms.get(i).setEnabled(false);
				}
				// Only the slot at the center starts enabled.
				roms.get(3).setEnabled(true);
				rom_xuanzhong = new BaseSprite("image/roms/rom_xuanzhong.png");
				rom_xuanzhong.setPosition(ROM_X, ROM_Y);
				addChild(rom_xuanzhong, 10000);
				// The highlight blinks: fade in over 0.2 s, hold 0.5 s, fade out, repeated.
				IntervalAction fadeIn = (IntervalAction) FadeIn.make(0.2f)
						.autoRelease();
				IntervalAction delay = (IntervalAction) DelayTime.make(0.5f)
						.autoRelease();
				IntervalAction fadeBack = (IntervalAction) fadeIn.reverse()
						.autoRelease();
				IntervalAction romactionSequence = (IntervalAction) Sequence
						.make(fadeIn, delay, fadeBack).autoRelease();
				Action romactionRepeat = (Action) RepeatForever.make(
						romactionSequence).autoRelease();
				rom_xuanzhong.runAction(romactionRepeat);
				setGestureEnabled(true);
				setGesturePriority(9999);
				setTouchEnabled(true);
				setTouchPriority(9999);
			}

			/**
			 * Moves every slot by -distanceY per scroll event. A step larger than 5 px disables
			 * and deselects all slots so the drag is not also taken as a tap. Each slot is then
			 * put back on the V and restacked by closeness to the center: one at y 337 gets x 584
			 * + 97 = 681 and z 9999 - 97 = 9902. The highlight hides while dragging.
			 */
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				if (e1 != null && e2 != null) {
					for (int i = 0; i < roms.size(); i++) {
						roms.get(i).translate(0, -distanceY);
						if (Math.abs(distanceY) > 5) {
							roms.get(i).setEnabled(false);
							roms.get(i).rombutton.setSelected(false);
						}
					}
					for (int i = 0; i < roms.size(); i++) {
						final XuanGuan_romNode rom = roms.get(i);
						WYPoint p = WYPoint.make(rom.getPositionX(),
								rom.getPositionY());
						float x, y, z;
						// keep the roms on the arc and wrap them around at the ends, half the
						// wheel's span (7 x 97 = 679) either side of ROM_Y
						x = ROM_X + Math.abs(p.y - ROM_Y);
						y = p.y;
						if (x != rom.getPositionX()) {
							if (p.y > 579.5) {
								y -= 679;
							}
							if (p.y < -99.5) {
								y += 679;
							}
							z = 9999 - Math.abs(y - ROM_Y);
							rom.setPosition(x, y);
							reorderChild(rom, (int) z);
						}
					}
					rom_xuanzhong.setVisible(false);
					return true;
				}
				return true;
			}

			@Override
			public void onPositionChanged(int nodePointer) {

			}

			/**
			 * Snaps on release: finds the slot with the smallest |y - ROM_Y|, the first one
			 * winning a tie, shifts every slot by the same amount so that one lands on y 240, and
			 * recomputes x and draw order. Example: nearest slot at y 260 gives dis -20, so all
			 * move 20 down and a slot at 357 goes to 337 with x 681.
			 */
			@Override
			public boolean wyTouchesEnded(MotionEvent event) {
				if (event != null) {
					int minp = 0;
					float dis = 9999;
					// snap the rom closest to the center line into place
					for (int i = 0; i < roms.size(); i++) {
						float dis1 = Math
								.abs(roms.get(i).getPositionY() - ROM_Y);
						if (dis1 < dis) {
							dis = dis1;
							minp = i;
						}
					}
					dis = ROM_Y - roms.get(minp).getPositionY();
					float[] x = new float[roms.size()];
					float[] y = new float[roms.size()];
					float z;
					for (int i = 0; i < roms.size(); i++) {
						y[i] = roms.get(i).getPositionY() + dis;
						x[i] = Math.abs(y[i] - ROM_Y) + ROM_X;
						roms.get(i).setPosition(x[i], y[i]);
						z = 9999 - Math.abs(y[i] - ROM_Y);
						reorderChild(roms.get(i), (int) z);
					}
					// Enables only the slot whose absolute position equals the center point
					// exactly, then shows the highlight again.
					for (int i = 0; i < roms.size(); i++) {
						if (roms.get(i).getAbsolutePosition().x == ROM_X
								&& roms.get(i).getAbsolutePosition().y == ROM_Y) {
							roms.get(i).setEnabled(true);
						} else {
							roms.get(i).setEnabled(false);
						}
					}
					rom_xuanzhong.setVisible(true);
					return false;
				}
				return true;
			}

			/**
			 * A cancelled touch snaps the same way as a release, so an interrupted drag also ends
			 * aligned on a slot.
			 */
			@Override
			public boolean wyTouchesCancelled(MotionEvent event) {
				if (event != null) {
					int minp = 0;
					float dis = 9999;
					for (int i = 0; i < roms.size(); i++) {
						float dis1 = Math
								.abs(roms.get(i).getPositionY() - ROM_Y);
						if (dis1 < dis) {
							dis = dis1;
							minp = i;
						}
					}
					dis = ROM_Y - roms.get(minp).getPositionY();
					float[] x = new float[roms.size()];
					float[] y = new float[roms.size()];
					float z;
					for (int i = 0; i < roms.size(); i++) {
						y[i] = roms.get(i).getPositionY() + dis;
						x[i] = Math.abs(y[i] - ROM_Y) + ROM_X;
						roms.get(i).setPosition(x[i], y[i]);
						z = 9999 - Math.abs(y[i] - ROM_Y);
						reorderChild(roms.get(i), (int) z);
					}

					for (int i = 0; i < roms.size(); i++) {
						if (roms.get(i).getAbsolutePosition().x == ROM_X
								&& roms.get(i).getAbsolutePosition().y == ROM_Y) {
							roms.get(i).setEnabled(true);
						} else {
							roms.get(i).setEnabled(false);
						}
					}
					rom_xuanzhong.setVisible(true);
					return false;
				}
				return true;
			}
		}
	}

	/**
	 * Slot index shared by every DialogLayer: inside DialogLayer the name index refers to this
	 * field, which each dialog's constructor overwrites.
	 */
	int index;
	/**
	 * Current dialog mode: xuanguan, xuanguan_shanchu, xuanguan_shanchu_queding, newrom or
	 * newrom_help.
	 */
	String layer;

	/**
	 * Modal confirmation box that fades in over a darkened screen. Its buttons and text depend on
	 * the scene's layer string at creation; its yes, no and delete handlers set scene flags for
	 * tick, write save data, or close this dialog and open the next. The box's fade-in and
	 * fade-out carry this as callback, and their pointers in and out let onStop tell which one
	 * ended.
	 */
	public class DialogLayer extends BaseLayer implements Action.Callback {
		public BaseSprite duihuakuang, duihuakuang_wenzi_zi,
				duihuakuang_wenzi_di;
		public BaseButton shi, fou, shanchu;
		/**
		 * Pointers of the box's latest fade-in and fade-out actions, compared in onStop.
		 */
		int in, out;
		String s = "xuanguan,xuanguan_shanchu,newrom,";

		/**
		 * Writes the slot into the scene rather than into this dialog, so every later dialog sees
		 * the same index.
		 */
		public DialogLayer(int index) {
			scene.index = index;
			
		}

		@Override
		public void createLayer() {
			// Darkened full-screen backdrop behind the box.
			BaseSprite heidi = new BaseSprite("image/menu/shanhei.png");
			heidi.setScale(11.0f);
			heidi.setAlpha(100);
			heidi.setPosition(Data.width / 2.0f, Data.height / 2.0f);
			addChild(heidi);
			duihuakuang = new BaseSprite("image/roms/duihuakuang.png");
			duihuakuang.setPosition(Data.width / 2.0f, Data.height / 2.0f);
			duihuakuang.setAlpha(0);
			addChild(duihuakuang);
			// Buttons start transparent and 130 px left of their resting place; in() slides them
			// right while fading them in. In xuanguan mode yes, no and delete come to rest at
			// center - 60, center + 60 and center, the delete button 35 px lower. A mode not
			// listed here gets no buttons.
			if (layer.equals("xuanguan")) {
				shi = BaseButton.make("image/roms/shi0.png",
						"image/roms/shi1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 0 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 0 }));
				shi.setAlpha(0);
				shi.setPosition(Data.width / 2.0f - 60 - 130, Data.height / 2.0f - 35);
				addChild(shi);
				fou = BaseButton.make("image/roms/fou0.png",
						"image/roms/fou1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 1 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 1 }));
				fou.setAlpha(0);
				fou.setPosition(Data.width / 2.0f + 60 - 130, Data.height / 2.0f - 35);
				addChild(fou);
				shanchu = BaseButton.make("image/roms/shanchu0.png",
						"image/roms/shanchu1.png", null, null,
						new TargetSelector(this, "buttonDown(int)",
								new Object[] { 2 }), new TargetSelector(this,
								"buttonUp(int)", new Object[] { 2 }));
				shanchu.setAlpha(0);
				shanchu.setPosition(Data.width / 2.0f - 130, Data.height / 2.0f - 70);
				addChild(shanchu);
			} else if (layer.equals("xuanguan_shanchu")) {
				shi = BaseButton.make("image/roms/shi2.png",
						"image/roms/shi1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 0 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 0 }));
				shi.setAlpha(0);
				shi.setPosition(Data.width / 2.0f - 60 - 130, Data.height / 2.0f - 35);
				addChild(shi);
				fou = BaseButton.make("image/roms/fou0.png",
						"image/roms/fou1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 1 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 1 }));
				fou.setAlpha(0);
				fou.setPosition(Data.width / 2.0f + 60 - 130, Data.height / 2.0f - 35);
				addChild(fou);
			} else if (layer.equals("newrom")) {
				shi = BaseButton.make("image/roms/shi0.png",
						"image/roms/shi1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 0 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 0 }));
				shi.setAlpha(0);
				shi.setPosition(Data.width / 2.0f - 60 - 130, Data.height / 2.0f - 35);
				addChild(shi);
				fou = BaseButton.make("image/roms/fou0.png",
						"image/roms/fou1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 1 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 1 }));
				fou.setAlpha(0);
				fou.setPosition(Data.width / 2.0f + 60 - 130, Data.height / 2.0f - 35);
				addChild(fou);
			} else if (layer.equals("newrom_help")) {
				shi = BaseButton.make("image/roms/shi0.png",
						"image/roms/shi1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 0 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 0 }));
				shi.setAlpha(0);
				shi.setPosition(Data.width / 2.0f - 60 - 130, Data.height / 2.0f - 35);
				addChild(shi);
				fou = BaseButton.make("image/roms/fou0.png",
						"image/roms/fou1.png", null, null, new TargetSelector(
								this, "buttonDown(int)", new Object[] { 1 }),
						new TargetSelector(this, "buttonUp(int)",
								new Object[] { 1 }));
				fou.setAlpha(0);
				fou.setPosition(Data.width / 2.0f + 60 - 130, Data.height / 2.0f - 35);
				addChild(fou);
			}
			duihuakuang_wenzi_di = new BaseSprite(
					"image/roms/duihuakuang_wenzi_di.png");
			duihuakuang_wenzi_di.setPosition(
					duihuakuang.getWidth() / 2 + 110,
					duihuakuang.getHeight() / 2 + 130);
			duihuakuang_wenzi_di.setAlpha(0);
			duihuakuang.addChild(duihuakuang_wenzi_di);
			// Text image: zi2 for the tutorial prompt, zi3 for the delete confirmation, otherwise
			// the STATE-based one, zi0 on the wheel and zi1 in the picker.
			if (layer.equals("newrom_help")) {
				duihuakuang_wenzi_zi = new BaseSprite(
						"image/roms/duihuakuang_zi2.png");
				duihuakuang_wenzi_zi.setPosition(
						duihuakuang_wenzi_di.getWidth() / 2,
						duihuakuang_wenzi_di.getHeight() / 2);
				duihuakuang_wenzi_zi.setAlpha(0);
				duihuakuang_wenzi_di.addChild(duihuakuang_wenzi_zi);
			} else if (layer.equals("xuanguan_shanchu")) {
				duihuakuang_wenzi_zi = new BaseSprite(
						"image/roms/duihuakuang_zi3.png");
				duihuakuang_wenzi_zi.setPosition(
						duihuakuang_wenzi_di.getWidth() / 2,
						duihuakuang_wenzi_di.getHeight() / 2);
				duihuakuang_wenzi_zi.setAlpha(0);
				duihuakuang_wenzi_di.addChild(duihuakuang_wenzi_zi);
			} else {
				duihuakuang_wenzi_zi = new BaseSprite(
						"image/roms/duihuakuang_zi" + STATE + ".png");
				duihuakuang_wenzi_zi.setPosition(
						duihuakuang_wenzi_di.getWidth() / 2,
						duihuakuang_wenzi_di.getHeight() / 2);
				duihuakuang_wenzi_zi.setAlpha(0);
				duihuakuang_wenzi_di.addChild(duihuakuang_wenzi_zi);
			}
			in();
		}

		public void buttonDown(int kind) {

		}

		/**
		 * Id 0 is yes, 1 no, 2 delete; each branch depends on the mode held in the scene's layer
		 * string at the moment of release.
		 */
		public void buttonUp(int kind) {
			Audio.playEffect_mp3("button");
			switch (kind) {
			case 0:
				if (layer.equals("xuanguan")) {
					// A slot that exists and already has a character (playerEquip[index][0] not
					// -1) is opened: Data.Roms is set and tick loads the game. An empty slot, or
					// one whose character was reset to -1, goes to the picker through isinnewroms.
					if (Data.isRoms[index]) {
						if (Data.playerEquip[index][0] == -1) {
							isinnewroms = true;
						} else {
							Data.Roms = index;
							scene.dialogLayer.setEnabled(false);
							scene.isreplaceScene = true;
						}
					} else {
						isinnewroms = true;
					}
				} else if (layer.equals("xuanguan_shanchu")) {
					// The mode changes before out() so out disables the delete dialog, and its
					// onStop removes that dialog and re-enables the wheel.
					scene.setlayer("xuanguan_shanchu_queding");
					shanchu();
					out();
				} else if (layer.equals("newrom")) {
					scene.dialogLayer.setEnabled(false);
					// Slots with rom_stagelevelInheritance 0 get a tutorial prompt first. out()
					// runs while the mode is still newrom, so it disables this dialog; when its
					// fade ends the mode is newrom_help, so onStop only removes it and leaves the
					// picker disabled.
					if (Data.rom_stagelevelInheritance[index] == 0) {
						out();
						scene.setlayer("newrom_help");
						scene.dialogLayer_jiaoxue = scene.new DialogLayer(index);
						scene.addChild(scene.dialogLayer_jiaoxue);
					} else {
						// Otherwise the save is written at once with character choose and stage
						// level 1, and tick in the picker state then loads SceneLoading(3).
						scene.isreplaceScene = true;
						Data.Roms = index;
						Data.isRoms[Data.Roms] = true;
						Data.playerEquip[Data.Roms][0] = scene.newRomLayer.choose;
						Data.rom_stagelevel[Data.Roms] = 1;
						Data.save();

						System.out.println("不看教程的存档是" + index);
						System.out.println("不看教程的存档是isRoms" + Data.Roms);
						System.out.println("不看教程的存档是Data.isRoms[index]"
								+ Data.isRoms[Data.Roms]);
					}
				} else if (layer.equals("newrom_help")) {
					// Accepting the tutorial marks the slot used with the chosen character but
					// leaves its stage level alone, and isstar makes tick load SceneLoading(4).
					scene.isreplaceScene = true;
					scene.isstar = true;
					Data.Roms = index;
					Data.isRoms[index] = true;
					Data.playerEquip[Data.Roms][0] = scene.newRomLayer.choose;
					Data.save();
				}
				break;
			case 1:
				// Declining deletion also switches to the queding mode, so the closing fade
				// removes the delete dialog and hands input back to the wheel without touching
				// save data.
				if (layer.equals("xuanguan_shanchu")) {
					scene.setlayer("xuanguan_shanchu_queding");
					scene.dialogLayer_shanchu.setEnabled(false);
					out();
				} else if (layer.equals("newrom_help")) {
					// Declining the tutorial creates the save the same way as the direct path:
					// stage level 1, then SceneLoading(3).
					scene.isreplaceScene = true;
					Data.Roms = index;
					Data.isRoms[Data.Roms] = true;
					Data.playerEquip[Data.Roms][0] = scene.newRomLayer.choose;
					Data.rom_stagelevel[Data.Roms] = 1;
					Data.save();

					System.out.println("不看教程的存档是" + index);
					System.out.println("不看教程的存档是isRoms" + Data.Roms);
					System.out.println("不看教程的存档是Data.isRoms[index]"
							+ Data.isRoms[Data.Roms]);
				} else {
					// Plain no closes this dialog; onStop re-enables the wheel or the picker
					// according to the mode.
					scene.dialogLayer.setEnabled(false);
					out();
				}
				break;
			case 2:
				// Delete closes the slot dialog while the mode is still xuanguan, then opens the
				// confirmation in dialogLayer_shanchu; the old dialog's onStop sees
				// xuanguan_shanchu and removes it without enabling the wheel.
				scene.dialogLayer.setEnabled(false);
				out();
				scene.setlayer("xuanguan_shanchu");
				scene.dialogLayer_shanchu = scene.new DialogLayer(index);
				scene.addChild(scene.dialogLayer_shanchu);
				break;
			}
		}

		/**
		 * Locks every open dialog for the 0.2 s fade-in; only the box's fade carries the callback,
		 * and when it ends onStop re-enables dialogLayer and dialogLayer_shanchu. The text fades
		 * in with it and each button moves 130 px right while reaching full opacity.
		 */
		public void in() {
			if (scene.dialogLayer != null) {
				scene.dialogLayer.setEnabled(false);
			}
			if (scene.dialogLayer_shanchu != null) {
				scene.dialogLayer_shanchu.setEnabled(false);
			}
			if (scene.dialogLayer_jiaoxue != null){
				scene.dialogLayer_jiaoxue.setEnabled(false);
			}
			IntervalAction duihuakuangfade = FadeTo.make(0.2f, 0, 255);
			duihuakuangfade.setCallback(this);
			in = duihuakuangfade.getPointer();
			duihuakuang.runAction(duihuakuangfade);
			IntervalAction duihuakuangwenzizifade = FadeTo.make(0.2f, 0, 255);
			duihuakuang_wenzi_zi.runAction(duihuakuangwenzizifade);
			IntervalAction duihuakuangwenzidifade = FadeTo.make(0.2f, 0, 255);
			duihuakuang_wenzi_di.runAction(duihuakuangwenzidifade);

			if (shi != null) {
				IntervalAction shimove = MoveBy.make(0.2f, 130, 0);
				IntervalAction shifade = FadeTo.make(0.2f, 0, 255);
				shi.runAction(shimove);
				shi.runAction(shifade);
			}
			if (fou != null) {
				IntervalAction foumove = MoveBy.make(0.2f, 130, 0);
				IntervalAction foufade = FadeTo.make(0.2f, 0, 255);
				fou.runAction(foufade);
				fou.runAction(foumove);
			}
			if (shanchu != null) {
				IntervalAction shanchumove = MoveBy.make(0.2f, 130, 0);
				IntervalAction shanchufade = FadeTo.make(0.2f, 0, 255);
				shanchu.runAction(shanchufade);
				shanchu.runAction(shanchumove);
			}
		}

		/**
		 * Locks the dialog that matches the mode, then fades box and text to transparent over 0.2
		 * s while the buttons keep moving 130 px further right; onStop tears the dialog down when
		 * the box's fade ends.
		 */
		public void out() {
			if (layer.equals("xuanguan_shanchu_queding")) {
				scene.dialogLayer_shanchu.setEnabled(false);
			} else if (layer.equals("newrom_help")) {
				scene.dialogLayer_jiaoxue.setEnabled(false);
			} else {
				scene.dialogLayer.setEnabled(false);
			}
			IntervalAction duihuakuangfade = FadeTo.make(0.2f, 255, 0);
			duihuakuangfade.setCallback(this);
			out = duihuakuangfade.getPointer();
			duihuakuang.runAction(duihuakuangfade);
			IntervalAction duihuakuangwenzizifade = FadeTo.make(0.2f, 255, 0);
			duihuakuang_wenzi_zi.runAction(duihuakuangwenzizifade);
			IntervalAction duihuakuangwenzidifade = FadeTo.make(0.2f, 255, 0);
			duihuakuang_wenzi_di.runAction(duihuakuangwenzidifade);

			if (shi != null) {
				IntervalAction shimove = MoveBy.make(0.2f, 130, 0);
				IntervalAction shifade = FadeTo.make(0.2f, 255, 0);
				shi.runAction(shimove);
				shi.runAction(shifade);
			}
			if (fou != null) {
				IntervalAction foumove = MoveBy.make(0.2f, 130, 0);
				IntervalAction foufade = FadeTo.make(0.2f, 255, 0);
				fou.runAction(foufade);
				fou.runAction(foumove);
			}
			if (shanchu != null) {
				IntervalAction shanchumove = MoveBy.make(0.2f, 130, 0);
				IntervalAction shanchufade = FadeTo.make(0.2f, 255, 0);
				shanchu.runAction(shanchufade);
				shanchu.runAction(shanchumove);
			}
		}

		// Resets the selected save slot to its initial state.
		public void shanchu() {
			// Clears all four buy and wear flags for every equipment entry, then marks entry 0
			// bought and worn; playerEquip[index][0] = -1 is the no-character value that sends
			// this slot to the picker the next time it is opened.
			Data.isRoms[index] = false;
			for (int i = 0; i < Data.isEquipBuy[index].length; i++) {
				Data.isEquipBuy[index][i] = false;
				Data.isRMBBuy[index][i] = false;
				Data.isRMBWear[index][i] = false;
				Data.isEquipWear[index][i] = false;
			}
			Data.isEquipBuy[index][0] = true;
			Data.isEquipWear[index][0] = true;
			Data.playerEquip[index][0] = -1;
			Data.playerEquip[index][2] = 0;
			Data.playerEquip[index][1] = -1;

			Data.rom_chongwukind_LV[index] = 0;
			Data.rom_stagelevel[index] = 0;
			Data.rom_lift[index] = 2;
			Data.rom_liftMAX[index] = 2;
			Data.rom_defenMax[index] = 0;
			Data.gold[index] = 0;
			// Refreshes this slot's wheel node; the list index equals the slot index because ROMS
			// adds nodes in order.
			scene.xuanguanLayer.roms.roms.get(index).updata();

			Data.save();
		}

		@Override
		public void onStart(int actionPointer) {

		}

		/**
		 * When the fade-out ends, the buttons are dropped, scene.dialogLayer is removed if
		 * present, and the delete dialog only in queding mode. Input returns to the wheel in
		 * xuanguan or queding mode and to the picker in newrom mode; in xuanguan_shanchu and
		 * newrom_help nothing is enabled because another dialog takes over. When a fade-in ends,
		 * the slot and delete dialogs are enabled.
		 */
		@Override
		public void onStop(int actionPointer) {

			if (actionPointer == out) {
				removeChild(shi, true);
				removeChild(fou, true);
				if (shanchu != null) {
					removeChild(shanchu, true);
				}
				shi = null;
				fou = null;
				shanchu = null;
				if (scene.dialogLayer != null) {
					scene.removeChild(dialogLayer, true);
					scene.dialogLayer = null;
				}
				if (scene.dialogLayer_shanchu != null) {
					if (layer.equals("xuanguan_shanchu_queding")) {
						scene.removeChild(dialogLayer_shanchu, true);
						scene.dialogLayer_shanchu = null;
					}
				}
				if (layer.equals("xuanguan")) {
					scene.xuanguanLayer.setEnabled(true);
				} 
				else if (layer.equals("xuanguan_shanchu_queding")) {
					scene.xuanguanLayer.setEnabled(true);
				} else if (layer.equals("newrom")) {
					scene.newRomLayer.setEnabled(true);
				} 
			}
			if (actionPointer == in) {
				if (scene.dialogLayer != null) {
					scene.dialogLayer.setEnabled(true);
				}
				if (scene.dialogLayer_shanchu != null) {
					scene.dialogLayer_shanchu.setEnabled(true);
				}
				
			}
		}

		@Override
		public void onUpdate(int actionPointer, float t) {

		}

	}
}
