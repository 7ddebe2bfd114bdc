/*
 * Shows a loading screen while a background thread reloads the textures of a target scene, then
 * switches to that scene. createScene builds the progress bar, its animations, a random tip and an
 * opaque black cover, then fades the cover out. When that fade ends, onStop calls loadRes, which
 * clears the texture and sound-effect caches on a Director thread, sets ResCount to the target's
 * texture total, and runs one loader that raises isbusy, counts each loaded texture into ResIndex
 * and finally sets resover. Each tick turns ResIndex/ResCount into the bar's percentage, clip
 * width and sprite positions, and at 100 percent out() fades the cover back in. That fade's onStop
 * raises isreplaceScene, and the next tick calls toScene, which swaps in the target scene;
 * ResIndex, resover and isbusy are shared between the loader thread and the frame tick.
 */
package com.renmelor.mengniang;

import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.effect.LoadingMoveEffecf;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeIn;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.TiledSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

/**
 * Implements Action.Callback so that both fades of the black cover, the fade-out in in() and the
 * fade-in in out(), report back to onStop, which uses the action field to tell them apart.
 */
public class SceneLoading extends BaseScene implements Action.Callback {

	/**
	 * Effect node added as a child of chongwu_di and centred on it, offset 5 pixels left and down.
	 */
	LoadingMoveEffecf lme;
	/**
	 * Sprite-sheet animations whose frames are advanced by hand in tick; chongwu sits on
	 * chongwu_di, and duquzhong sits 75 pixels above the screen centre.
	 */
	BaseSpxSprite duquzhong, chongwu;
	/**
	 * blackbg is the full-screen cover whose two fades bracket the loading; loading_tiao_top is
	 * the cap that tick moves along with the right edge of the bar fill.
	 */
	BaseSprite blackbg, loading_tiao_top, ptimer_top, ptimer_bg,
			loading_diandian, chongwu_di;
	/**
	 * The five copies of the tip text built by settishi, four outline copies and one face copy.
	 */
	BaseLabel[] label;
	/**
	 * Its percentage is recomputed from ResIndex/ResCount on every busy tick, and reaching exactly
	 * 100 is what triggers out().
	 */
	ProgressTimer ptimer;
	/**
	 * Target scene id given to the constructor; loadRes uses it to pick ResCount and the loader,
	 * and toScene uses it to pick the scene class, with cases for 1, 2, 3, 4 and 6.
	 */
	int toScene;
	/**
	 * Holds "in", "out" or "" and is set before each fade starts so onStop knows which fade
	 * finished; onStop compares it by reference, so it must only ever be assigned these literals.
	 */
	public String action;
	/**
	 * inOK turns true at the end of in() and gates tick, so that nodes are never touched before
	 * they exist; isbusy is raised by the loader through busy() and lowered by out(), and it gates
	 * the bar updates.
	 */
	boolean inOK, isbusy;
	/**
	 * Raised by onStop after the closing fade and consumed by the next tick, which then calls
	 * toScene.
	 */
	public boolean isreplaceScene;

	/**
	 * ResCount is the number of load steps expected for the target, and the default of 100 is
	 * replaced in loadRes before any loader runs; ResIndex counts completed steps, is written by
	 * the loader thread, and is read and topped up by tick.
	 */
	private int ResCount = 100, ResIndex = 0;
	/**
	 * Raised by a loader after its last texture; from then on tick may step ResIndex toward
	 * ResCount by itself.
	 */
	private boolean resover;

	/**
	 * The scrolling tiled strip that forms the bar fill; tick reveals it by widening its clip
	 * rectangle.
	 */
	Loading_tiao loading_tiao;

	/**
	 * Only stores the target id; all nodes are built later in createScene.
	 */
	public SceneLoading(int targetSceneId) {
		toScene = targetSceneId;
	}

	/**
	 * Records 5 in Data.SceneNow, moves the whole scene 150 units down, and builds its contents
	 * through in().
	 */
	protected void createScene() {
		Data.SceneNow = 5;
		setPosition(0, -150);
		in();
	}

	/**
	 * Builds every node of the screen and starts the opening fade; it must run once before tick
	 * does anything, which inOK enforces.
	 */
	public void in() {
		// Set before the fade is started so that the fade's onStop takes the loading branch.
		action = "in";
		// White image tinted black, scaled tenfold so it overflows the screen, and fully opaque at
		// z 999, so it hides everything added below it until the fade.
		blackbg = BaseSprite.make("image/fullwhite.png");
		blackbg.setColor(WYColor3B.make(0, 0, 0));
		blackbg.setPosition(Data.width / 2, Data.height / 2);
		blackbg.setScale(10f);
		blackbg.setAlpha(255);
		addChild(blackbg, 999);

		// A 0.3-second fade-out reveals the screen; when it stops, onStop starts loadRes, so
		// loading begins only after the screen is visible.
		IntervalAction loadingaction = (FadeOut) FadeOut.make(0.3f)
				.autoRelease();
		blackbg.runAction(loadingaction);
		loadingaction.setCallback(this);
		System.out.println("IN");
		// A local variable, not the field of the same name, holds this frame, which is drawn at z
		// 200 over the bar.
		BaseSprite ptimer_top = new BaseSprite("image/loading/loading_top.png");
		ptimer_top.setPosition(Data.width / 2, Data.height / 2);
		addChild(ptimer_top, 200);

		// The timer wraps the bar image and starts empty; tick sets its percentage from the load
		// count.
		ptimer = (ProgressTimer) ProgressTimer.make(
				new BaseSprite("image/loading/loading_tiao.png"))
				.autoRelease(true);
		ptimer.setStyle(3);
		ptimer.setPercentage(0f);
		ptimer.setPosition(Data.width / 2, Data.height / 2);
		addChild(ptimer);

		// Anchored at x = 125 with a clip rectangle of zero width, so the strip stays invisible
		// until tick widens the clip.
		loading_tiao = new Loading_tiao("image/loading/loading_0_wenlu.png");
		loading_tiao.setPosition(125, 0);
		loading_tiao.setClipRect(WYRect.make(125, 0, 0, 480));
		addChild(loading_tiao);

		loading_diandian = new BaseSprite("image/loading/loading_diandian.png");
		loading_diandian.setPosition(Data.width / 2, Data.height / 2);
		addChild(loading_diandian);

		// The dots pulse by fading from 255 to 0 over 0.5 seconds, holding for 0.2 seconds and
		// reversing, which makes one 1.2-second cycle repeated forever.
		IntervalAction ddAction1 = (IntervalAction) FadeTo.make(0.5f, 255, 0)
				.autoRelease();
		IntervalAction ddAction2 = (IntervalAction) DelayTime.make(0.2f)
				.autoRelease();
		IntervalAction ddAction3 = (IntervalAction) ddAction1.reverse()
				.autoRelease();
		IntervalAction ddAction4 = (IntervalAction) Sequence.make(ddAction1,
				ddAction2, ddAction3).autoRelease();
		Action ddAction5 = (Action) RepeatForever.make(ddAction4).autoRelease();
		loading_diandian.runAction(ddAction5);

		// A second endless action on the same sprite runs alongside the pulse: a 5-second scale
		// tween followed by its reverse, so 10 seconds per cycle.
		IntervalAction ddAction6 = (IntervalAction) ScaleTo.make(5f, 0.7f, 1f)
				.autoRelease();
		IntervalAction ddAction7 = (IntervalAction) ddAction6.reverse()
				.autoRelease();
		IntervalAction ddAction8 = (IntervalAction) Sequence.make(ddAction6,
				ddAction7).autoRelease();
		Action ddAction9 = (Action) RepeatForever.make(ddAction8).autoRelease();
		loading_diandian.runAction(ddAction9);

		// Places the cap so that its centre is at 125 + width/2 - 15, which is the same formula
		// tick uses at 0 percent.
		loading_tiao_top = new BaseSprite("image/loading/loading_tiao_top.png");
		loading_tiao_top.setPosition(125 + loading_tiao_top.getWidth() / 2
				- 15, Data.height / 2);
		addChild(loading_tiao_top);

		// Starts at x = 130 at z 203; tick moves it right by 5.5 units per percent.
		chongwu_di = new BaseSprite("image/loading/chongwu_di.png");
		chongwu_di.setPosition(130, 280);
		addChild(chongwu_di, 203);

		// Fades between 255 and 100 over 0.3 seconds, holds for 0.3 seconds and fades back, for a
		// 0.9-second cycle.
		IntervalAction dq1 = (IntervalAction) FadeTo.make(0.3f, 255, 100)
				.autoRelease();
		IntervalAction dq2 = (IntervalAction) DelayTime.make(0.3f)
				.autoRelease();
		IntervalAction dq3 = (IntervalAction) dq1.reverse().autoRelease();
		IntervalAction dq4 = (IntervalAction) Sequence.make(dq1, dq2, dq3)
				.autoRelease();
		Action dq5 = (Action) RepeatForever.make(dq4).autoRelease();
		chongwu_di.runAction(dq5);

		lme = new LoadingMoveEffecf();
		lme.setPosition(chongwu_di.getWidth() / 2 - 5, chongwu_di.getHeight()
				/ 2 - 5);
		chongwu_di.addChild(lme);

		// Centred on chongwu_di, 5 units left and 3 units up, and starts animation 0; tick
		// advances its frames.
		chongwu = BaseSpxSprite.make("image/loading/chongwu0.sprite",
				"image/loading/chongwu0.png", 0);
		chongwu.setPosition(chongwu_di.getWidth() / 2 - 5, chongwu_di
				.getHeight() / 2 + 3);
		chongwu_di.addChild(chongwu);
		chongwu.playAnimation(0, -1);

		duquzhong = BaseSpxSprite.make("image/loading/duquzhong.sprite",
				"image/loading/duquzhong.png", 0);
		duquzhong.setPosition(Data.width / 2, Data.height / 2 + 75);
		addChild(duquzhong);
		duquzhong.playAnimation(0, -1);

		// The tip is added after the bar and the animations; inOK is raised last because tick
		// immediately calls tick on chongwu and duquzhong.
		settishi();
		inOK = true;
	}

	/**
	 * nextInt(5) picks an index from 0 to 4, so only the first five entries of Const.tips can
	 * appear; all five labels share that string and font size 20.
	 */
	public void settishi() {
		label = new BaseLabel[5];
		String str = Const.tips[Const.rdm.nextInt(5)];
		// four offset copies form an outline behind the top label
		label[0] = BaseLabel.make(str, 1);
		label[0].setFontSize(20);
		label[0].setColor(WYColor3B.make(93, 49, 42));
		label[0].setPosition(Data.width / 2 + 1, Data.height / 2 - 60);
		addChild(label[0]);
		label[1] = BaseLabel.make(str, 1);
		label[1].setFontSize(20);
		label[1].setColor(WYColor3B.make(93, 49, 42));
		label[1].setPosition(Data.width / 2 - 1, Data.height / 2 - 60);
		addChild(label[1]);
		label[2] = BaseLabel.make(str, 1);
		label[2].setFontSize(20);
		label[2].setColor(WYColor3B.make(93, 49, 42));
		label[2].setPosition(Data.width / 2, Data.height / 2 - 59);
		addChild(label[2]);
		label[3] = BaseLabel.make(str, 1);
		label[3].setFontSize(20);
		label[3].setColor(WYColor3B.make(93, 49, 42));
		label[3].setPosition(Data.width / 2, Data.height / 2 - 61);
		addChild(label[3]);
		// Added last, with a light colour, at the exact centre, so it draws over the four dark
		// copies that are each shifted by one pixel.
		label[4] = BaseLabel.make(str, 1);
		label[4].setFontSize(20);
		label[4].setColor(WYColor3B.make(254, 248, 195));
		label[4].setPosition(Data.width / 2, Data.height / 2 - 60);
		addChild(label[4]);

	}

	/**
	 * Each loader calls this first, on the loader thread, so tick starts moving the bar; by then
	 * loadRes has already assigned ResCount.
	 */
	public void busy() {
		isbusy = true;
		System.out.println("BUSY");
	}

	/**
	 * Per-frame driver of the screen, with three stages: animate, turn the load count into bar
	 * geometry, and perform a pending scene switch.
	 */
	public void tick(float dt) {
		if (inOK) {
			chongwu.tick(dt);
			duquzhong.tick(dt);
			if (isbusy) {
				// The fill texture scrolls only while loading is in progress.
				if (loading_tiao != null)
					loading_tiao.tick(dt);

				// Once the loader has finished, tick adds one step per frame until ResIndex equals
				// ResCount; for example, a loader that stopped at 111 of 114 is filled out over
				// three frames.
				if (resover && ResIndex < ResCount)
					ResIndex++;

				// For example, 54 of 108 steps gives 54 × 100 / 108 = 50 percent.
				ptimer.setPercentage(ResIndex * 100f / ResCount);

				// When ResIndex equals ResCount, the quotient is exactly 100f, so the else branch
				// runs and out() is called.
				if (ptimer.getPercentage() != 100f) {

					// Below 95 percent, the visible width is pct × 5.5, so the full bar spans 550
					// units from x = 125; at 50 percent the clip is 275 wide and the cap centre is
					// at 125 + width/2 - 15 + 275.
					if (ptimer.getPercentage() < 95f) {

						loading_tiao_top
								.setPosition(
										(float) (loading_tiao_top.getWidth() / 2
												+ 125 - 15 + ResIndex * 100f
												/ ResCount * 5.5),
										Data.height / 2);
						loading_tiao.setClipRect(WYRect.make(125, 0,
								(float) (ResIndex * 100f / ResCount * 5.5), 480));
					} else {
						loading_tiao_top.setPosition(
								(float) (loading_tiao_top.getWidth() / 2 + 125 + ResIndex
										* 100f / ResCount * 5.5), Data.height
										/ 2);
						loading_tiao.setClipRect(WYRect.make(125, 0, (float) (10 + ResIndex
								* 100f
								/ ResCount
								* 5.5), 480));
					}

					// The pet base follows the same 5.5 units per percent from x = 130, so at 50
					// percent it sits at x = 405.
					chongwu_di
							.setPosition(
									(float) (130 + ResIndex * 100f / ResCount
											* 5.5), 280);
				} else {
					out();
				}
			}
			// The scene switch waits for the tick after the closing fade's onStop, rather than
			// running inside the callback.
			if (isreplaceScene) {
				isreplaceScene = false;
				toScene();
			}
		}
	}

	/**
	 * Only the loaders step the count, each through getResIndex() + 1 after loading a texture.
	 */
	private void setResIndex(int resIndex) {
		ResIndex = resIndex;

	}

	public int getResIndex() {
		return ResIndex;
	}

	/**
	 * Clears isbusy first; otherwise every following tick would still see 100 percent and call
	 * out() again while the fade runs.
	 */
	public void out() {
		action = "out";
		isbusy = false;
		// A 0.3-second fade-in covers the screen; its onStop sees "out" and raises isreplaceScene.
		IntervalAction loadingaction = (FadeIn) FadeIn.make(0.3f).autoRelease();
		loadingaction.setCallback(this);
		blackbg.runAction(loadingaction);
		System.out.println("OUT");
	}

	/**
	 * Clears action so that a later onStop does nothing, stops and removes all children with
	 * cleanup, then hands the Director a new scene for the id; any other id leaves this scene in
	 * place.
	 */
	protected void toScene() {
		action = "";
		stopAllActions(true);
		removeAllChildren(true);

		switch (toScene) {
		case 1:
			Director.getInstance().replaceScene(new SceneCover());
			break;
		case 2:
			Director.getInstance().replaceScene(new SceneRoms());
			break;
		case 3:
			Director.getInstance().replaceScene(new SceneMenu());
			break;
		case 4:
			Director.getInstance().replaceScene(new SceneGame());
			break;
		case 6:
			Director.getInstance().replaceScene(new SceneWin());
			break;
		default:
			break;
		}
	}

	/**
	 * Runs the loading on a Director thread so the frame tick keeps animating the bar; ResCount is
	 * assigned before the loader starts, because the loader's busy() is what lets tick divide by
	 * it.
	 */
	public void loadRes() {
		Director.getInstance().runThread(new Runnable() {

			public void run() {
				// Empties the texture cache and the sound effects first, so that the cache then
				// holds only what the chosen loader loads.
				TextureManager.getInstance().removeAllTextures();
				AudioManager.removeAllEffects();
				switch (toScene) {
				case 1:
					ResCount = 108;
					loadCoverRes();
					break;
				case 2:
					ResCount = 61;
					loadRomsRes();
					break;
				case 3:
					ResCount = 82;
					loadMenuRes();
					break;
				// The game count depends on the current save's stage level: level 0 gives 15
				// tutorial + 4 result + 3 map + 107 shared = 129; levels 3 and 5 have four-texture
				// maps, giving 4 + 4 + 107 = 115; every other level gives 4 + 3 + 107 = 114.
				case 4:
					if (Data.rom_stagelevel[Data.Roms] == 3
							|| Data.rom_stagelevel[Data.Roms] == 5) {
						ResCount = 115;
					} else if (Data.rom_stagelevel[Data.Roms] != 0) {
						ResCount = 114;
					} else {
						ResCount = 129;
					}
					loadIngameRes();
					break;
				case 6:
					// The win screen reuses the roms loader and its count.
					ResCount = 61;
					loadRomsRes();
					break;
				// With no matching id, no loader runs, so busy() is never called and the bar does
				// not start.
				default:
					break;
				}
			}
		});
	}

	/**
	 * Loads 108 textures for id 1, each as one load step; the running totals in the comments below
	 * must still add up to ResCount after any edit.
	 */
	private void loadCoverRes() {
		// Raised before the first texture, so that tick animates the bar while the textures below
		// load.
		busy();
		Texture2D t1 = (Texture2D) Texture2D
				.make("image/cover/bg_meizi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/bg_mofa.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/bg_zi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/chengjiu.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/bangzhu.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/kaishi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/kaishiyouxi.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/paiming.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/shezhi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tuichu.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A0_0.jpg")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A1_0.jpg")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A2_00.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A2_0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A2_1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A2_2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A2_3.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A2_11.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A2_22.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A3_0.jpg")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A3_1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A3_2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A4_0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A4_1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A4_2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A4_3.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/A4_4.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/Animation/tiaoguo.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// Twelve pairs of achievement images, 24 steps in all, bring the total to 53.
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 2; j++) {
				t1 = (Texture2D) Texture2D.make(
						"image/cover/chengjiu/chengjiu" + i + "_" + j + ".png")
						.autoRelease();
				t1.loadTexture();
				setResIndex(getResIndex() + 1);
			}
		}
		// These twelve help images bring the total to 65.
		t1 = (Texture2D) Texture2D.make("image/cover/help/hand.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/heiban.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/heiban_di.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/miaoxiaohei0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/miaoxiaohei1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/state0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/state1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/state2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/state2_1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/state3.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/state4.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/help/state5.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// The two dialogue images bring the total to 67, and the three option images that follow
		// bring it to 70.
		t1 = (Texture2D) Texture2D.make("image/game/ui/duihuakuang.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/duihua_over.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/options/jiantou.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/options/maozhua.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/options/options_bg.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/paiming/paiming_bg.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// tujian0 through tujian10 are eleven steps, bringing the total to 82, and tujianbg makes
		// 83.
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian3.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian4.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian5.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian6.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian7.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian8.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian9.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujian10.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian/tujianbg.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// Boss资源
		for (int i = 0; i < 8; i++) {
			// boss0 through boss7 bring the total to 91, and the three meizi images after this
			// loop make 94.
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/boss/boss" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}

		for (int i = 0; i < 3; i++) {
			t1 = (Texture2D) Texture2D.make("image/roms/meizi" + i + ".png")
					.autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}

		// These five cover buttons were already loaded above; each repeat still adds one step,
		// which brings the total to 99.
		t1 = (Texture2D) Texture2D.make("image/cover/bangzhu.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/chengjiu.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/paiming.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/shezhi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/cover/tujian.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// The last nine menu images bring the total to exactly 108, which matches ResCount for id
		// 1.
		t1 = (Texture2D) Texture2D.make("image/menu/hengfu_wen.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/hengfu_di.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/fanhui0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/guodu.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shanxing.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/menu_bg.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/menu_top_bg.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/wujiaoxing.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/yan.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);

		// Raised only after the final step, so tick knows the count is final and can finish the
		// bar.
		resover = true;
		System.out.println("封面" + getResIndex());
	}

	/**
	 * Loads 61 textures; loadRes uses it for both id 2 and id 6.
	 */
	private void loadRomsRes() {
		busy();
		Texture2D t1 = (Texture2D) Texture2D
				.make("image/roms/duihuakuang.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/roms/duihuakuang_wenzi_di.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/duihuakuang_zi0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/duihuakuang_zi1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/duihuakuang_zi2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/duihuakuang_zi3.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/fou0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/fou1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/jiantou0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/jiantou1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/meizi0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/meizi1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/meizi2.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/meizijieshao0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/meizijieshao1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/meizijieshao2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/name0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/name1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/name2.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/quan.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/rom_xuanzhong.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/rom0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/rom1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/roms_jieshao.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/shanchu0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/shanchu1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/shi0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/shi1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/shuju_di.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// state0 through state9 bring the total from 29 to 39.
		for (int i = 0; i < 10; i++) {
			t1 = (Texture2D) Texture2D.make("image/roms/state" + i + ".png")
					.autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		t1 = (Texture2D) Texture2D.make("image/roms/xuanguan_jieshao.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D
				.make("image/roms/xuanguan_jieshaoneirong.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/xuanze0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/xuanze1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/zhang_zhoumu.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/zhang0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/roms/zhang1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// From here, the 15 menu images take the total from 46 to 61.
		t1 = (Texture2D) Texture2D.make("image/menu/touxiang0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/touxiang1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/touxiang2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/xuanguan.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/jiaose.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/chongwu0_di.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/chongwu0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/hengfu_wen.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/hengfu_di.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/fanhui0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/guodu.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shanxing.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/menu_bg.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/wujiaoxing.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/yan.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		resover = true;
		System.out.println("存档" + getResIndex());
	}

	/**
	 * Loads 82 textures for id 3.
	 */
	private void loadMenuRes() {
		busy();
		Texture2D t1;
		for (int i = 0; i < 5; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/player/player_chong" + i + ".png")
					.autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		t1 = (Texture2D) Texture2D.make("image/game/plane/bullet/bullet.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// At this point the five charge frames and the bullet count as 6; the shop buttons up to
		// button_zhuang1 bring the total to 20.
		t1 = (Texture2D) Texture2D.make("image/menu/zhuangbei.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_mai0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_mai1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_mai2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shang0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shang1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shuxing0_0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shuxing0_1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shuxing1_0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shuxing1_1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shuxing2_0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_shuxing2_1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_zhuang0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/button_zhuang1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/hengfu_wen.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/hengfu_di.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/fanhui0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/gold.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shanxing.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/jichu.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/kaishi_zi0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/kaishi_zi1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/kaishi0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/kaishi1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/kezhuangbei.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/main_bg.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/main_renwudi.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/main_renwudi_gold_di.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/meizijieshao0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/meizijieshao1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/meizijieshao2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/menu_bg.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// rmb0 through rmb8 take the total from 38 to 47.
		for (int i = 0; i < 9; i++) {
			t1 = (Texture2D) Texture2D.make("image/menu/rmb" + i + ".png")
					.autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		t1 = (Texture2D) Texture2D
				.make("image/menu/ScrollableLayer0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D
				.make("image/menu/ScrollableLayer1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shop_bg.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shop_biaoti_di.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shop_di.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shop_shangcheng.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shop_shuxing.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shop_shuxingtiao.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/shop_zhuangbei.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/wujiaoxing.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/wuli.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/menu/yan.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// Ten equipment icons take the total from 59 to 69.
		for (int i = 0; i < 10; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/menu/zhuangbei_tubiao" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		// Each of the five one-pass loops from here loads one map image, which brings the total to
		// 74.
		for (int i = 0; i < 1; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/menu/bigmap/biaoji.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		for (int i = 0; i < 1; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/menu/bigmap/BigMap.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		for (int i = 0; i < 1; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/menu/bigmap/guanka.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		for (int i = 0; i < 1; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/menu/bigmap/qizhi.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		for (int i = 0; i < 1; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/menu/bigmap/stars.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		// stage1 through stage8 are eight steps, ending at 82, which matches ResCount for id 3.
		for (int i = 1; i < 9; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/menu/bigmap/stage" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		resover = true;
		System.out.println("MENU" + getResIndex());
	}

	/**
	 * Loads textures for id 4 based on Data.rom_stagelevel[Data.Roms]; the branches here must
	 * match the three ResCount values in loadRes.
	 */
	private void loadIngameRes() {
		busy();
		Texture2D t1;
		// Only stage level 0 loads these 15 tutorial and dialogue images.
		if (Data.rom_stagelevel[Data.Roms] == 0) {
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/hand.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/heiban.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/heiban_di.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/miaoxiaohei0.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/miaoxiaohei1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/state0.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/state1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/state2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/state2_1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/state3.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/state4.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/cover/help/state5.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/menu/yan.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/ui/duihuakuang.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/ui/duihua_over.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		// The four result-screen images load for every level.
		t1 = (Texture2D) Texture2D.make(
				"image/menu/account/bg.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/menu/account/jieshao.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/menu/account/shengli.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/menu/account/shibai.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// Loads the background set for the level: levels 3 and 5 load four images and the other
		// levels load three; levels 0, 4 and 7 use the same map4 files, and level 8 takes map1.png
		// in place of map1.jpg; any level outside 0 to 8 loads no map.
		switch (Data.rom_stagelevel[Data.Roms]) {
		case 0:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map1.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 1:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map1/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map1/map1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map1/map2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 2:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map2/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map2/map1.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map2/map2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 3:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map3/a0.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map3/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map3/map1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map3/map2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 4:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map1.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 5:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map5/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map5/map1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map5/map2_0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map5/map2_1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 6:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map6/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map6/map1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map6/map2.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 7:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map1.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;
		case 8:
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map0.jpg").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/map/map4/map2.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
			break;

		default:
			break;
		}

		// From here, 107 textures load for every stage level.
		t1 = (Texture2D) Texture2D.make("image/game/ui/baoxian.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/baoxianquan.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/boss_chaifenbar.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/boss_lifebg0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/boss_lifebg1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/bossbaoyi0life.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/bossbaoyi1life.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/bossbentilife.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/defen.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/duihua_over.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/duihuakuang.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/fanhuicaidan.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/icon.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/jixuyouxi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/playerlife.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/playerlifedi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/shezhi.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/stage0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// stage1 through stage9 and stagenum1 through stagenum9 are nine steps each.
		for (int i = 1; i < 10; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/ui/stage" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		for (int i = 1; i < 10; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/ui/stagenum" + i + "_bai.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		// The portrait pair is chosen by the first equipment slot of the current save.
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/touxiang"
						+ Data.playerEquip[Data.Roms][0] + ".png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/touxiang"
						+ Data.playerEquip[Data.Roms][0] + "_1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// touxiang3_1 through touxiang10_1 are eight steps.
		for (int i = 3; i < 11; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/ui/touxiang" + i + "_1.png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/wujiaoxing.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/yueliang.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/yueliang_bai.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/ui/zanting_bg.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/zanting0.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/ui/zanting1.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);

		for (int i = 0; i < 5; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/player/player_chong" + i + ".png")
					.autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		for (int i = 0; i < 3; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/player/player" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/player/quan.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/player/quan1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/player/quan2.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/player/xin.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/attack.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/bigbomb.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/plane/effect/f2.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/fenxing.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/fire.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/fullwhite.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/guangquan.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/jingti.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/mofazhen0.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/mofazhen1.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/needhelphei.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/piece.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// needhelphei was already loaded four lines above, and this repeat still counts as one of
		// the 107 steps.
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/needhelphei.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/superweapon_tiao.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// The super-weapon image is also chosen by the first equipment slot.
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/effect/superweapon"
						+ Data.playerEquip[Data.Roms][0] + ".png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		t1 = (Texture2D) Texture2D.make("image/game/plane/effect/uuu.png")
				.autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		for (int i = 0; i < 6; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/enemy/e" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}
		for (int i = 0; i < 12; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/enemy/zj_" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}

		// Boss资源
		for (int i = 0; i < 8; i++) {
			t1 = (Texture2D) Texture2D.make(
					"image/game/plane/boss/boss" + i + ".png").autoRelease();
			t1.loadTexture();
			setResIndex(getResIndex() + 1);
		}

		// The bullet image is the 107th shared step.
		t1 = (Texture2D) Texture2D.make(
				"image/game/plane/bullet/bullet.png").autoRelease();
		t1.loadTexture();
		setResIndex(getResIndex() + 1);
		// Raised after the last texture so that tick can finish the bar.
		resover = true;
		System.out.println("游戏" + getResIndex());
	}

	/**
	 * Part of Action.Callback; nothing is done when a fade starts.
	 */
	public void onStart(int actionPointer) {
	}

	/**
	 * Called when either cover fade ends; the compare uses references, so it matches only because
	 * action is set from these same literals.
	 */
	public void onStop(int actionPointer) {
		if (action == "in") {
			action = "";
			// The opening fade has finished, so the background loading starts.
			loadRes();
		} else if (action == "out") {
			action = "";
			// The closing fade has finished; the switch itself happens in the next tick.
			isreplaceScene = true;
		}
	}

	/**
	 * Part of Action.Callback; per-frame fade updates are ignored.
	 */
	public void onUpdate(int actionPointer, float dt) {
	}

	/**
	 * Returns false without doing anything, so a back press during loading triggers nothing in
	 * this class.
	 */
	protected boolean onBackButton() {
		return false;
	}

	/**
	 * Tiled strip used as the bar fill: tick slides the texture offset so the pattern scrolls,
	 * while the outer scene's clip rectangle sets how much of the strip is visible.
	 */
	public class Loading_tiao extends TiledSprite {
		/**
		 * Defaults to 0, which keeps the scroll speed constant unless setAcc is called.
		 */
		float acceleration;
		/**
		 * x is the accumulated texture offset; speed starts at 50 offset units per second.
		 */
		float x = 0, speed = 50;

		public Loading_tiao(String url) {

			super((Texture2D) Texture2D.make(url).autoRelease());
			autoRelease(true);
			setTileDirection(true, false);
			// With the anchor at 0,0, the position set by the scene places a corner of the strip
			// rather than its centre.
			setAnchor(0, 0);

		}

		/**
		 * Updates speed before position, so the new speed is used at once; for example, speed 50,
		 * acceleration 0 and dt 0.02 advance the offset by 1.
		 */
		public void tick(float dt) {

			speed += acceleration * dt;
			x += speed * dt;
			setOffsetX(x);
		}

		/**
		 * Changes how fast the strip scrolls on the following ticks.
		 */
		public void setSpeed(float s) {
			speed = s;
		}

		/**
		 * A positive value makes the scroll speed up on each tick; a negative value slows it and
		 * can reverse it.
		 */
		public void setAcc(float a) {
			acceleration = a;
		}

		public float getSpeed() {
			return speed;
		}

		public float getAcc() {
			return acceleration;
		}

	}

}
