/*
 * Empty scene that frees every texture when created; back switches to a new SceneGame and the menu
 * key prints engine memory reports.
 */
package com.renmelor.mengniang;

import com.renmelor.mengniang.base.BaseScene;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.TextureManager;

public class SceneBlank extends BaseScene {
	@Override
	protected void createScene() {
		TextureManager.getInstance().removeAllTextures();
	}

	@Override
	protected boolean onBackButton() {
		toScene(new SceneGame());
		return false;
	}

	@Override
	protected void onMenuButton() {
		super.onMenuButton();
		Director.printMemoryUsage();
		Director.printUnreleasedObjects();
	}

	@Override
	public void tick(float dt) {
	}

}
