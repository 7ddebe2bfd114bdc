/*
 * Shotgun: make sets a 2-second fireTime, and the inherited fire logic shoots each volley as a
 * BulletGroup6 of 7 bullets.
 */
package com.renmelor.mengniang.weapon;

/**
 * 霰弹炮
 */
public class Gun6 extends Gun {

	protected Gun6(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		maxBullet = 7;
	}

	public static Gun6 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun6(bulletLogicKind, bulletSpriteKind, 2, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup6(bulletLogicKind, bulletSpriteKind, maxBullet);
	}
}
