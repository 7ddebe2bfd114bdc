/*
 * Draws the boss's main life as a bar clipped horizontally to the fraction left. Full life is read
 * from column 2 of the current stage's BOSSenemyData row; tick copies Boss.life and reclips only
 * when the value changed.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYRect;

public class BosslifeBar extends Node{
	public float life;
	public float maxlife;
	private BaseSprite lifebar;
	public BosslifeBar() {
		autoRelease(true);
		// Stage level minus one picks the row, so stage level must be at least 1.
		life = Const.BOSSenemyData[Data.rom_stagelevel[Data.Roms]-1][2];
		maxlife=Const.BOSSenemyData[Data.rom_stagelevel[Data.Roms]-1][2];
		lifebar = BaseSprite.make("image/game/ui/bossbentilife.png");
		lifebar.setAnchor(0,0);
		addChild(lifebar);
		this.sizeToFit();
		upDataLife();
	}
	public void upDataLife() {
		// Clamped to 0..1; life 600 of 800 clips the sprite to 0.75 of its width.
		float ratio = life*1.0f/maxlife;
		if (ratio < 0) {
			ratio = 0;
		}
		if (ratio > 1) {
			ratio = 1;
		}
		lifebar.setClipRect(WYRect.make(0, 0, lifebar.getWidth() * ratio, lifebar.getHeight()), true);
	};
	public void tick(float delta) {
		if (life != SceneGame.scene.s.Boss.life) {
			life=SceneGame.scene.s.Boss.life;
			upDataLife();
		}
	}
}
