/*
 * Fires a BulletGroup1 every 0.1 seconds. Its size comes from maxBullet, 8 by default, and
 * bulletToBulletDegree is set to 10.
 */
package com.renmelor.mengniang.weapon;

public class Gun1 extends Gun {
	protected Gun1(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		// Set after the base constructor so they replace the base defaults. makeBullets reads
		// maxBullet on every shot, so a later setMaxBullet call still takes effect.
		this.maxBullet = 8;
		this.bulletToBulletDegree = 10;
	}

	public static Gun1 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun1(bulletLogicKind, bulletSpriteKind, 0.1f, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup1(bulletLogicKind, bulletSpriteKind, maxBullet);
	}

}
