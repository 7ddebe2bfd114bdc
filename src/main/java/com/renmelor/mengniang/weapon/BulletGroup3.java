package com.renmelor.mengniang.weapon;

/**
 * 弹组3 一个波多个子弹 依次偏移
 * 
 * 
 */
public class BulletGroup3 extends BulletGroup {
	protected BulletGroup3(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		// The speed is set before the lock, so 50 still applies and later setBulletSpeed calls are
		// ignored.
		setWaitPerBullet(0.05f);
		setBulletToBulletDegree(1f);
		setBulletSpeed(50);
		setBulletSpeedLocked(true);
		setWaitPerBulletLocked(true);
	}

	@Override
	protected void logic() {
		if (bulletCount >= maxBullet) {
			stop();
		}
	}

	@Override
	protected Bullet[] makeBullet() {

		Bullet[] b;
		float start = (maxBullet - 1) * bulletToBulletDegree / 2;
		if (isClockWise) {
			start *= -1;
		}
		b = new Bullet[1];
		b[0] = Bullet.make(0, bulletSpriteKind, camp);
		// One bullet per volley, stepping along the fan. bulletCount is already incremented here,
		// so one is taken off and the first bullet sits at start: with 5 bullets at 1 degree the
		// rotations run 2, 1, 0, -1, -2, or the reverse when clockwise. Acceleration grows by 5
		// per volley.
		if (isClockWise) {
			b[0].setRotation(start + (bulletCount - 1) * bulletToBulletDegree);
		} else {
			b[0].setRotation(start - (bulletCount - 1) * bulletToBulletDegree);
		}
		b[0].acceleration = 5 + 5 * bulletCount;

		return b;
	}
}
