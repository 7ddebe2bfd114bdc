/*
 * Fires volleys every 0.1 s at speed 200 in a spindle shape: one bullet first and last, mirrored
 * pairs in between. When the count reaches maxBullet, logic slows every live bullet to speed 100
 * with acceleration 100 and stops the group.
 */
package com.renmelor.mengniang.weapon;

/**
 * 弹组6 一个波多个子弹
 * 
 * 
 */
public class BulletGroup6 extends BulletGroup {
	protected BulletGroup6(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		setBulletSpeed(200);
		setWaitPerBullet(0.1f);
		setBulletSpeedLocked(true);
		setWaitPerBulletLocked(true);
		setBulletToBulletDegreeLocked(true);
	}

	@Override
	protected void logic() {
		if (bulletCount >= maxBullet) {
			for (int i = 0; i < bullets.size(); i++) {
				Bullet b = getBullet(i);
				if (b != null) {
					b.setSpeed(100);
					b.setAcc(100);
				}
			}
			stop();
			return;
		}
	}

	@Override
	protected Bullet[] makeBullet() {
		Bullet[] b;
		if (bulletCount == 1 || bulletCount == maxBullet) {
			b = new Bullet[1];
			b[0] = Bullet.make(bulletLogicKind, bulletSpriteKind, camp);
		} else {
			// Uses integer division. With maxBullet 5, half is 2, so volleys 2, 3 and 4 get
			// offsets 15, 30 and 15. The pair sits at +p and -p on x, not rotated.
			float p = ((maxBullet - 1) / 2 - Math.abs(((maxBullet - 1) / 2)
					- (bulletCount - 1))) * 15;
			b = new Bullet[2];
			b[0] = Bullet.make(bulletLogicKind, bulletSpriteKind, camp);
			b[0].setPosition(p, 0);
			b[1] = Bullet.make(bulletLogicKind, bulletSpriteKind, camp);
			b[1].setPosition(-p, 0);
		}
		return b;
	}
}
