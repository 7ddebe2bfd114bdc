/*
 * Pet whose body is the player_chong2 sprite animation, built through its make factory.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Pet2 extends Pet{

	protected Pet2() {
		super(BaseSpxSprite.make("image/game/plane/player/player_chong2.sprite",
				"image/game/plane/player/player_chong2.png", 0));
	}
	public static Pet2 make(){
		return new Pet2();
	}
}
