/*
 * Pet whose body is the player_chong3 sprite animation, built through its make factory.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Pet3 extends Pet{

	protected Pet3() {
		super(BaseSpxSprite.make("image/game/plane/player/player_chong3.sprite",
				"image/game/plane/player/player_chong3.png", 0));
	}
	public static Pet3 make(){
		return new Pet3();
	}

}
