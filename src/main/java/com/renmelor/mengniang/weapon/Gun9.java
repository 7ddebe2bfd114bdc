/*
 * Gun that turns toward its target point, then fires one-bullet BulletGroup0 groups every 0.1
 * seconds through the inherited fire logic.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.MyMath;
import com.wiyun.engine.types.WYPoint;

public class Gun9 extends Gun {

	protected Gun9(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
	}

	public static Gun9 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun9(bulletLogicKind, bulletSpriteKind, 0.1f, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		BulletGroup0 bg = new BulletGroup0(bulletLogicKind, bulletSpriteKind, 1);
		return bg;
	}
	
	@Override
	protected void fire(float dt) {
		
			// Aiming runs on every call, before super.fire. Unlike Gun5, it neither picks the
			// target nor nudges the point off the axes, and with no target point it keeps the last
			// rotation.
			WYPoint tp = getTargetCollisionPoint();
			if (tp != null) {
				setRotation(0);
				float rotationthis = Data.getRotation(this);

				WYPoint p = convertToWorldSpace(0, 0);

				double rotationToTarget = MyMath.getDegree(p.x, p.y, tp.x,
						tp.y);
				double rrr = MyMath.getDegree180(rotationToTarget
						- rotationthis);

				setRotation((float) rrr);
			}
	
		super.fire(dt);
	}
}
