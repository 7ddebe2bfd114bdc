/*
 * Pet whose body is the player_chong0 sprite animation, built through its make factory.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.base.BaseSpxSprite;

public class Pet0 extends Pet {
	
	protected Pet0(){
		super(BaseSpxSprite.make("image/game/plane/player/player_chong0.sprite", "image/game/plane/player/player_chong0.png",0));
	}
	public static Pet0 make(){
		return new Pet0();
	}
}
