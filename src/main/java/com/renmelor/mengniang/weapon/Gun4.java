/*
 * Fires a BulletGroup4 every 4 seconds, sized by maxBullet, which is 11 by default and is read
 * again for each group.
 */
package com.renmelor.mengniang.weapon;

public class Gun4 extends Gun {
	 
	protected Gun4(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		this.maxBullet = 11;
	}

	public static Gun4 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun4(bulletLogicKind, bulletSpriteKind, 4f, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup4(bulletLogicKind, bulletSpriteKind, maxBullet);
	}
}
