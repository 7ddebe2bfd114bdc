/*
 * The plainest gun: every 0.1 seconds, with no extra rotation and the fire point at the gun's
 * origin, it fires a BulletGroup0 holding one bullet.
 */
package com.renmelor.mengniang.weapon;

public class Gun0 extends Gun {
	protected Gun0(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
	}

	public static Gun0 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun0(bulletLogicKind, bulletSpriteKind, 0.1f, 0f, 0f, 0f);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup0(bulletLogicKind, bulletSpriteKind, 1);
	}

}
