/*
 * Gun that spins nonstop while firing 5-bullet BulletGroup7 volleys every 0.1 seconds at bullet
 * speed 200, with the gun's own effect turned off.
 */
package com.renmelor.mengniang.weapon;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;

/**
 * 旋转全方位枪
 */
public class Gun7 extends Gun {

	protected Gun7(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY, boolean isclockwise) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		isGunEffect = false;
		int jiaodu;
		// isclockwise picks -360, otherwise +360; repeating one turn per 4 seconds spins the gun
		// at 90 degrees per second.
		if (isclockwise) {
			jiaodu = -360;
		} else {
			jiaodu = 360;
		}
		IntervalAction rotate = (IntervalAction) RotateBy.make(4.0f, jiaodu)
				.autoRelease();
		Action action=(Action) RepeatForever.make(rotate).autoRelease();
		runAction(action);
		maxBullet = 5;
		bulletSpeed = 200.0f;
	}

	public static Gun7 make(int bulletLogicKind, int bulletSpriteKind,
			boolean isclockwise) {
		return new Gun7(bulletLogicKind, bulletSpriteKind, 0.1f, 0, 0, 0,
				isclockwise);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup7(bulletLogicKind, bulletSpriteKind, maxBullet);
	}
}
