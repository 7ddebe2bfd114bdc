/*
 * Fires a BulletGroup3 every 2 seconds, sized by maxBullet, which is 10 by default and is read
 * again for each group.
 */
package com.renmelor.mengniang.weapon;

public class Gun3 extends Gun { 
	protected Gun3(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		this.maxBullet = 10;
	}

	public static Gun3 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun3(bulletLogicKind, bulletSpriteKind, 2, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup3(bulletLogicKind, bulletSpriteKind, maxBullet);
	}

}
