/*
 * Enemy built from the e5 sprite with sprIndex 5, reached through Enemy.make with index 5.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Enemy5  extends Enemy {
	protected Enemy5() {
		super(BaseSpxSprite.make("image/game/plane/enemy/e5.sprite",
				"image/game/plane/enemy/e5.png", 0), 5);
	}

	public static Enemy5 make() {
		return new Enemy5();
	}

}
