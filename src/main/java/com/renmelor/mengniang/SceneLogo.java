/*
 * Shows three logo images in turn on a white backdrop, three seconds each, and then switches to
 * the loading scene. While building, it also preloads two sound effects and calls Data.load.
 */
package com.renmelor.mengniang;

import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;

public class SceneLogo extends BaseScene {

	ColorLayer bg;
	/**
	 * Index of the next step in tick.
	 */
	int i;
	boolean isreplaceScene;
	/**
	 * Seconds since the last image change; reset to 0 at 3.
	 */
	float next;

	@Override
	protected void createScene() {
		bg = ColorLayer.make(WYColor4B.make(255, 255, 255, 255));
		bg.autoRelease(true);
		addChild(bg);
		AudioManager.preloadEffect("music/menu_ban_open");
		AudioManager.preloadEffect("music/menu_ban_close");
		timer = System.currentTimeMillis();
		count = 0;
		BaseSprite logo1 = new BaseSprite(Texture2D.make("image/logo/logo1.jpg"));
		logo1.autoRelease(true);
		logo1.setPosition(Data.width / 2, Data.height / 2);
		bg.addChild(logo1);
		Data.load();
		autoRelease(true);
	}

	public void one() {
		// Clears bg first so that only one logo shows at a time.
		bg.removeAllChildren(true);
		BaseSprite logo2 = new BaseSprite(
				Texture2D.make("image/logo/logo2.jpg"));
		logo2.autoRelease(true);
		logo2.setPosition(Data.width / 2, Data.height / 2);
		bg.addChild(logo2);
	}

	public void two() {
		bg.removeAllChildren(true);
		BaseSprite logo2 = new BaseSprite(
				Texture2D.make("image/logo/logo3.png"));
		logo2.autoRelease(true);
		logo2.setPosition(Data.width / 2, Data.height / 2);
		bg.addChild(logo2);
	}

	@Override
	public void tick(float dt) {
		// three() sets this flag, and the switch happens on the following tick.
		if (isreplaceScene) {
			isreplaceScene = false;
			System.out.println("封面进读取");
			SceneLogo.this.toScene(new SceneLoading(1));
		} else {
			next += dt;
			// Timeline: logo1 shows from 0 to 3 s, logo2 from 3 to 6 s and logo3 from 6 to 9 s.
			// Then three() sets the flag, and the next frame switches scenes. After that i keeps
			// rising but matches no case.
			if (next >= 3) {
				next = 0;
				switch (i) {
				case 0:
					one();
					break;
				case 1:
					two();
					break;
				case 2:
					three();
					break;
				}
				i++;
			}
		}
	}

	public void three() {
		isreplaceScene = true;
	}

	long timer;
	int count;

	@Override
	protected boolean onBackButton() {
		return false;
	}

}
