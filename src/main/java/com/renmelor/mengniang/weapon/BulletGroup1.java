/*
 * Fires maxBullet bullets in one volley as a fan centred on the gun direction. For example, 3
 * bullets 10 degrees apart get start 10 and rotations 10, 0 and -10.
 */
package com.renmelor.mengniang.weapon;

/**
 * 弹组1 一个波多个子弹
 * 
 * 
 */
public class BulletGroup1 extends BulletGroup {
	protected BulletGroup1(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		isOneShoot = true;
	}

	@Override
	protected void logic() {

	}

	@Override
	protected Bullet[] makeBullet() {

		Bullet[] b;
		float start = (maxBullet - 1) * bulletToBulletDegree / 2;
		b = new Bullet[maxBullet];
		for (int i = 0; i < maxBullet; i++) {
			b[i] = Bullet.make(bulletLogicKind, bulletSpriteKind, camp);
			b[i].setRotation(start - i * bulletToBulletDegree);
		}
		return b;
	}
}
