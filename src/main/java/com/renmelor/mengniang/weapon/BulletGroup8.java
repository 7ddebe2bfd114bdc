/*
 * Fires a single bullet at a random angle around the group's heading each time it is used. It is
 * marked one-shot, and its per-tick logic hook does nothing.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Const;

public class BulletGroup8 extends BulletGroup {
	protected BulletGroup8(int bulletLogicKind, int bulletSpriteKind,
			int maxBullet) {
		super(bulletLogicKind, bulletSpriteKind, maxBullet);
		isOneShoot = true;
	}

	public static BulletGroup8 make(int bulletLogicKind, int bulletSpriteKind,
			int maxBullet) {
		return new BulletGroup8(bulletLogicKind, bulletSpriteKind, maxBullet);
	}

	@Override
	protected void logic() {
	}

	@Override
	protected Bullet[] makeBullet() {
		// random spread within bulletToBulletDegree
		float degree = bulletToBulletDegree * (Const.rdm.nextFloat() - 0.5f);
		Bullet[] ret = { Bullet.make(bulletLogicKind, bulletSpriteKind, camp) };
		ret[0].setRotation(degree);
		return ret;
	}

}
