/*
 * Enemy built from the e4 sprite with sprIndex 4, which adds to Data.laoshu when removed.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Enemy4 extends Enemy {

	protected Enemy4() {
		super(BaseSpxSprite.make("image/game/plane/enemy/e4.sprite",
				"image/game/plane/enemy/e4.png", 0), 4);
	}

	public static Enemy4 make() {
		return new Enemy4();
	}

}
