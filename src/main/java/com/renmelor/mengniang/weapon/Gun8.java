/*
 * Gun that fires a BulletGroup8 holding a single bullet every 0.1 seconds through the inherited
 * fire logic, with its fire point at the origin.
 */
package com.renmelor.mengniang.weapon;

public class Gun8 extends Gun {

	protected Gun8(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
	}

	public static Gun8 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun8(bulletLogicKind, bulletSpriteKind, 0.1f, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup8(bulletLogicKind, bulletSpriteKind, 1);
	}
}
