/*
 * Enemy built from the e1 sprite with sprIndex 1, which adds to Data.laoshu when removed.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Enemy1 extends Enemy {

	protected Enemy1() {
		super(BaseSpxSprite.make("image/game/plane/enemy/e1.sprite",
				"image/game/plane/enemy/e1.png", 0), 1);
	}

	public static Enemy1 make() {
		return new Enemy1();
	}

}
