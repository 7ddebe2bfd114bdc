/*
 * Fires one bullet of logic kind 0 every 0.05 s, starting at speed 20 with acceleration 200.
 * Locking the speed blocks setBulletSpeed, and logic stops the group after maxBullet volleys.
 */
package com.renmelor.mengniang.weapon;

/**
 * 弹组2 依次发射单个加速子弹
 * 
 * 
 */
public class BulletGroup2 extends BulletGroup {
	protected BulletGroup2(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		lockBulletSpeed = true;
		setWaitPerBullet(0.05f);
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
		b = new Bullet[1];
		b[0] = Bullet.make(0, bulletSpriteKind, camp);
		b[0].speed = 20;
		b[0].acceleration = 200;

		return b;
	}
}
