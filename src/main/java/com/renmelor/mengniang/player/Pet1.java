/*
 * Pet whose body is the player_chong1 sprite animation, built through make; setState does nothing.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Pet1 extends Pet{
	protected Pet1() {
		super(BaseSpxSprite.make("image/game/plane/player/player_chong1.sprite",
				"image/game/plane/player/player_chong1.png", 0));
	}
	public static Pet1 make(){
		return new Pet1();
	}
	public void setState(){
		
	}

}
