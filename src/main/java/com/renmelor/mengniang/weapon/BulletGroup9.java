/*
 * Fires exactly one bullet of the configured logic and sprite kind, with no extra rotation. It is
 * marked one-shot, and its per-tick logic hook does nothing.
 */
package com.renmelor.mengniang.weapon;

public class BulletGroup9 extends BulletGroup {
	protected BulletGroup9(int bulletLogicKind, int bulletSpriteKind,
			int maxBullet) {
		super(bulletLogicKind, bulletSpriteKind, maxBullet);
		isOneShoot = true;
	}

	public static BulletGroup9 make(int bulletLogicKind, int bulletSpriteKind,
			int maxBullet) {
		return new BulletGroup9(bulletLogicKind, bulletSpriteKind, maxBullet);
	}

	@Override
	protected void logic() {

	}

	@Override
	protected Bullet[] makeBullet() {
		Bullet[] ret = { Bullet.make(bulletLogicKind, bulletSpriteKind, camp) };
		return ret;
	}

}
