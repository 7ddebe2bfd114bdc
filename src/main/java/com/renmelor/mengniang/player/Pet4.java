/*
 * Pet whose body is the player_chong4 sprite animation, built through its make factory.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Pet4 extends Pet{

	protected Pet4() {
		super(BaseSpxSprite.make("image/game/plane/player/player_chong4.sprite",
				"image/game/plane/player/player_chong4.png", 0));
	}
	public static Pet4 make(){
		return new Pet4();
	}
}
