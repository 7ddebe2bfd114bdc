/*
 * Fires 16-bullet BulletGroup5 volleys every fireTime seconds, first turning toward a target when
 * isFollowTarget is set. fire adds the frame delta to passTime and waitTime within the
 * maxBulletGroup and duration limits. It then builds a group, copies only the flagged settings
 * onto it, places it at the fire point in world space with the gun's rotation, and adds it to the
 * bullet layer.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.MyMath;
import com.wiyun.engine.types.WYPoint;

/**
 * 全方位炮
 */
public class Gun5 extends Gun {

	protected Gun5(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		maxBullet = 16;
	}

	public static Gun5 make(int bulletLogicKind, int bulletSpriteKind) {
		// make gives a 10-second fireTime, no degree and a fire point at the gun's origin.
		return new Gun5(bulletLogicKind, bulletSpriteKind, 10, 0, 0, 0);
	}

	@Override
	protected BulletGroup makeBullets() {
		return new BulletGroup5(bulletLogicKind, bulletSpriteKind, maxBullet);
	}

	@Override
	protected void fire(float dt) {

		if (isEnabled) {

			// A maxBulletGroup of zero or less means no cap on volleys, and a duration of zero or
			// less below means no time limit.
			if (maxBulletGroup <= 0 || bulletGroupCount < maxBulletGroup) {
				passTime += dt;
				if (duration <= 0 || passTime < duration) {
					waitTime += dt;
					if (waitTime >= fireTime) {
						waitTime = 0;
						if (isFollowTarget) {

							if (camp == 0) {
								target = SceneGame.player;
							} else if (camp == 1) {
								target = getNearestEnemy();
							}

							WYPoint tp = getTargetCollisionPoint();
							if (tp != null) {

								// Zeroing the rotation before reading Data.getRotation keeps the
								// previous aim out of rotationthis.
								setRotation(0);
								float rotationthis = Data.getRotation(this);

								WYPoint p = convertToWorldSpace(0, 0);
								// Nudges the target by 0.01 when it shares an x or y with the gun
								// origin, so getDegree never gets an axis-aligned pair.
								if (tp.x == p.x) {
									tp.x -= 0.01f;
								}
								if (tp.y == p.y) {
									tp.y -= 0.01f;
								}

								double rotationToTarget = MyMath.getDegree(p.x,
										p.y, tp.x, tp.y);
								double rrr = MyMath
										.getDegree180(rotationToTarget
												- rotationthis);

								setRotation((float) rrr);

							} else {
								setRotation(0);
							}
						}

						BulletGroup bulletGroup = null;
						// The count is raised whenever maxBulletGroup is not negative, including
						// zero, where the check above never compares it.
						if (maxBulletGroup >= 0)
							bulletGroupCount++;

						bulletGroup = makeBullets();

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

						bulletGroup.setRotation(Data.getRotation(this));

						BaseScene.scene.bulletLayer.addChild(bulletGroup);

						// With onlyOneShoot, the gun switches its attack off after this first
						// volley.
						if (onlyOneShoot) {
							setAttack(false);
						}
					}
				}
			}

		}
	}
}
