/*
 * Fires BulletGroup5 volleys in a fan without aiming, where each group is turned by a 50-degree
 * step based on its order and gets a shorter bomb time.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseScene;
import com.wiyun.engine.types.WYPoint;

/**
 * 全方位炮 
 * 
 */
public class Gun5_1 extends Gun {

	protected Gun5_1(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		maxBullet = 16;
	}

	public static Gun5_1 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun5_1(bulletLogicKind, bulletSpriteKind, 10, 0, 0, 0);
	}

	protected BulletGroup5 makeBullets(float moveTime, float bombTime) {
		return new BulletGroup5(bulletLogicKind, bulletSpriteKind, maxBullet,
				moveTime, bombTime);
	}

	@Override
	protected void fire(float dt) {

		if (isEnabled) {

			if (maxBulletGroup <= 0 || bulletGroupCount < maxBulletGroup) {
				passTime += dt;
				if (duration <= 0 || passTime < duration) {
					waitTime += dt;
					if (waitTime >= fireTime) {
						waitTime = 0;

						if (maxBulletGroup >= 0)
							bulletGroupCount++;
						// bulletGroupCount is raised first, so the first group sees 1, and each
						// later bombTime drops by fireTime. For example, fireTime 0.25 gives 1.25,
						// 1.0 and 0.75.
						BulletGroup5 bulletGroup = makeBullets(0.2f, 1.5f - fireTime
								* bulletGroupCount);

						// Spreads the groups around the gun's rotation. With maxBulletGroup 3 the
						// offset is 75 - 50·count, giving +25, -25 and -75 degrees for groups 1 to
						// 3.
						bulletGroup.setRotation(Data.getRotation(this)
								+ maxBulletGroup * 50 / 2 - bulletGroupCount
								* 50);

						// Each override is applied only when its needReset flag is set, leaving
						// BulletGroup5's own value otherwise.
						if (needResetBulletSpeed) {
							bulletGroup.setBulletSpeed(bulletSpeed);
						}

						if (needResetBulletToBulletDegree) {
							bulletGroup
									.setBulletToBulletDegree(bulletToBulletDegree);
						}

						if (needResetWaitPerBulletInGroup) {
							bulletGroup
									.setWaitPerBullet(waitPerBulletInGroup);
						}

						if (needResetBulletAcc) {
							bulletGroup.setBulletAcc(bulletAcc);
						}

						if (hasBulletEffect) {
							bulletGroup.setBulletEffect(true);
						}

						bulletGroup.setFindTarget(isFindTarget);

						bulletGroup.setCamp(camp);

						{
							WYPoint p = convertToWorldSpace(firePoint
									.getPositionX(), firePoint.getPositionY());
							bulletGroup.setPosition(p);
						}

						BaseScene.scene.bulletLayer.addChild(bulletGroup);

						if (onlyOneShoot) {
							setAttack(false);
						}
					}
				}
			}

		}
	}

	@Override
	protected BulletGroup makeBullets() {
		return null;
	}
}
