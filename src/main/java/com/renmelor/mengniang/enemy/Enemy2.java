/*
 * Enemy that bomb halts, hides and takes out of bullet collisions. About 3 s later, tick marks it
 * dead without calling dead, so there is no explosion, score or gold unless its life ran out
 * first.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.base.BaseSpxSprite;

/**
 * 引爆后定时自动消亡
 * 
 *
 */
public class Enemy2 extends Enemy {

	protected Enemy2() {
		super(BaseSpxSprite.make("image/game/plane/enemy/e2.sprite",
				"image/game/plane/enemy/e2.png", 0), 2);
	}

	public static Enemy2 make() {
		return new Enemy2();
	}

	boolean isBomb;
	float bombTimer;

	public void tick(float deltaTime) {
		if (isBomb) {
			bombTimer+=deltaTime;
			if(bombTimer>3){
				isDead=true;
			}
		}
		super.tick(deltaTime);
	}

	public void bomb() {
		this.stopAllActions(true);
		setSpeed(0);
		setAcc(0);
		isBomb = true;
		body.setVisible(false);
	}

	public boolean isCollide(BaseSpxSprite target) {
		if (isBomb) {
			return false;
		}
		return super.isCollide(target);
	}

}
