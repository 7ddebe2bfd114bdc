/*
 * Fires one volley of maxBullet bullets spread around a full circle. Integer arithmetic truncates
 * the angles, so 7 bullets get 0, 51, 102, 154 and so on.
 */
package com.renmelor.mengniang.weapon;

/**
 * 弹组7 一个波多个子弹 均匀环形分布
 * 
 * 
 */
public class BulletGroup7 extends BulletGroup {
	protected BulletGroup7(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		isOneShoot = true;
	}

	@Override
	protected void logic() {
	}

	@Override
	protected Bullet[] makeBullet() {
		Bullet[] b;
		b = new Bullet[maxBullet];
		for (int i = 0; i < maxBullet; i++) {
			b[i] = Bullet.make(bulletLogicKind, bulletSpriteKind, camp);
			b[i].setRotation(i * 360 / maxBullet);
		}
		return b;
	}
}
