/*
 * Test scene that adds one Player with its main weapon attack turned off. Its tick does nothing.
 */
package com.renmelor.mengniang;

import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.player.Player;

public class SceneTest extends BaseScene {
	Player p;
	@Override
	protected void createScene() {
		p=Player.make();
		addChild(p);
		p.setMainWeaponAttack(false);
	}

	@Override
	public void tick(float dt) {
	}

	@Override
	protected boolean onBackButton() {
		return false;
	}

	@Override
	protected void onMenuButton() {
		super.onMenuButton();
	}

}
