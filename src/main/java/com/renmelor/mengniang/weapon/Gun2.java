/*
 * Fires a BulletGroup2 every 2 seconds, sized by maxBullet, which is 10 by default and is read
 * again for each group.
 */
package com.renmelor.mengniang.weapon;

public class Gun2 extends Gun {
	protected Gun2(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		this.maxBullet = 10;// 默認串數
	}

	public static Gun2 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun2(bulletLogicKind, bulletSpriteKind, 2, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup2(bulletLogicKind, bulletSpriteKind, maxBullet);
	}

}
