/*
 * Fires a single bullet of the configured logic and sprite kind, once. isOneShoot makes the group
 * stop right after that first volley.
 */
package com.renmelor.mengniang.weapon;

/**
 * 弹组0 一个波一个子弹
 * 
 * 
 */
public class BulletGroup0 extends BulletGroup {
	protected BulletGroup0(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		isOneShoot = true;
	}

	public static BulletGroup0 make(int b_LogicKind, int b_SpriteKind,
			int mAXbULLET) {
		return new BulletGroup0(b_LogicKind, b_SpriteKind, mAXbULLET);
	}

	@Override
	protected void logic() {

	}

	@Override
	protected Bullet[] makeBullet() {
		Bullet[] b = new Bullet[1];
		b[0] = Bullet.make(bulletLogicKind, bulletSpriteKind, camp);
		return b;
	}

}
