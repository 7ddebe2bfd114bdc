/*
 * Enemy built from the e3 sprite with sprIndex 3, which adds to Data.laoshu when removed.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Enemy3 extends Enemy {

	protected Enemy3() {
		super(BaseSpxSprite.make("image/game/plane/enemy/e3.sprite",
				"image/game/plane/enemy/e3.png", 0), 3);
	}

	public static Enemy3 make() {
		return new Enemy3();
	}
}
