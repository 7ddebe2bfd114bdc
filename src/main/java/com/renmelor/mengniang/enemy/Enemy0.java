/*
 * Enemy built from the e0 sprite with sprIndex 0; Enemy.make also uses it for unknown indices.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Enemy0 extends Enemy {

	protected Enemy0() {
		super(BaseSpxSprite.make("image/game/plane/enemy/e0.sprite",
				"image/game/plane/enemy/e0.png", 0), 0);
	}

	public static Enemy0 make() {
		return new Enemy0();
	}

}
