/*
 * Spawns volleys of bullets from a group node on a timer and hands them to the bullet layer. Each
 * tick waits waitPerBullet, counts a volley and asks the subclass's makeBullet for bullets. Those
 * bullets hold rotations and positions relative to the group, and tick turns them into world
 * heading, position and velocity. The setters let callers override speed and acceleration unless
 * locked. The group stops after one volley when isOneShoot is set, or once maxBullet volleys are
 * fired and the bullets list is empty. The subclass's logic runs each tick while the group is not
 * over.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.renmelor.mengniang.effect.smokeEffect;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;

/**
 * 弹组
 * 
 * 
 */
public abstract class BulletGroup extends NodeHaveCamp {
	/**
	 * Bullets spawned by this group. tick adds to it and removeThis clears it.
	 */
	ArrayList<Bullet> bullets;

	int bulletLogicKind;
	int bulletSpriteKind;

	/**
	 * Counts volleys, and it is incremented before makeBullet runs, so subclasses see 1 on the
	 * first volley.
	 */
	int bulletCount;// 同种子弹发射的次数
	int maxBullet;// 同种子弹最大发射次数

	float waitPerBullet;// 每波克的等待时间
	float waitNow;// 等待现在的时间
	boolean hasBulletEffect;
	boolean lockWaitPerBullet;// 锁定每个子弹等待时间

	boolean isClockWise;// 是否顺时针方向

	float bulletSpeed;// 子弹速度
	boolean needSetBulletSpeed = false;// 需要设置子弹速度
	boolean lockBulletSpeed;// 锁定子弹速度

	float bulletAcc;// 子弹加速度
	boolean needSetBulletAcc = false;// 需要设置子弹加速度
	boolean lockBulletAcc;// 锁定子弹加速度

	float bulletToBulletDegree = 10;// 波克中每个子弹间角度
	boolean lockbulletToBulletDegree;// 锁定波克中每个子弹间角度

	boolean isOneShoot;// 是否只发射一次

	float groupSpeed;// 波的速度

	boolean isFindTarget = false;// 波克中子弹是否寻找目标
	WYPoint targetCollisionPoint = WYPoint.make(0, 0);// 目标碰撞点

	protected BulletGroup(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		bullets = new ArrayList<Bullet>();
		bulletLogicKind = b_LogicKind;
		bulletSpriteKind = b_SpriteKind;
		maxBullet = mAXbULLET;
		// Registers in Data.bulletGroup. removeThis unregisters it again.
		Data.bulletGroup.add(this);
		autoRelease(true);
	}

	public static BulletGroup make(int groupKind, int b_LogicKind,
			int b_SpriteKind, int mAXbULLET) {
		BulletGroup group = null;
		// Only kind 0 is mapped, so any other groupKind returns null.
		switch (groupKind) {
		case 0:
			group = BulletGroup0.make(b_LogicKind, b_SpriteKind, mAXbULLET);
			break;
		}
		return group;
	}

	protected abstract void logic();

	protected abstract Bullet[] makeBullet();

	protected void stop() {// 停止产生子弹
		isOver = true;
	}

	protected float getGunDegree() {// 发射角度
		return getRotation();
	}

	public void setBulletToBulletDegree(float ToBulletDegree) {// 设置波克中每个子弹间角度
		bulletToBulletDegree = ToBulletDegree;
	}

	public void setBulletToBulletDegreeLocked(boolean lockbulletToBulletDegree) {// 设置波克中每个子弹间角度锁定
		this.lockbulletToBulletDegree = lockbulletToBulletDegree;
	}

	public void setBulletSpeed(float bulletspeed) {
		// 子弹速度
		if (!lockBulletSpeed) {
			needSetBulletSpeed = true;
			bulletSpeed = bulletspeed;
		}

	}

	public void setBulletSpeedLocked(boolean lock) {
		// 子弹速度锁定
		lockBulletSpeed = lock;
	}

	public void setBulletAcc(float bulletacc) {
		// 子弹加速度
		if (!lockBulletAcc) {
			needSetBulletAcc = true;
			bulletAcc = bulletacc;
		}

	}

	public void setBulletAccLocked(boolean lock) {
		// 子弹加速度锁定
		lockBulletAcc = lock;
	}

	public void setWaitPerBullet(float waitperbullet) {
		// 子弹发射时间间隔
		waitPerBullet = waitperbullet;

	}

	public void setWaitPerBulletLocked(boolean haswaitlock) {
		// 子弹发射时间间隔锁定
		lockWaitPerBullet = haswaitlock;
	}

	public void setClockWise(boolean iscw) {// 子弹方向
		isClockWise = iscw;
	}

	public void setGroupSpeed(float groupspeed) {// 波速度
		groupSpeed = groupspeed;
	}

	/**
	 * Returns null when the list is empty, the index is past the end, or the bullet is dead.
	 */
	public Bullet getBullet(int iBullet) {// 获得子弹
		Bullet bullet;
		if (bullets.size() == 0) {
			return null;
		} else {
			if (bullets.size() > iBullet) {
				bullet = bullets.get(iBullet);
				if (!bullet.isDead) {
					return bullet;
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
	}

	public void setBulletEffect(boolean bulletEffect) {
		hasBulletEffect = bulletEffect;
	}

	public void setFindTarget(boolean findTarget) {// 子弹是否查找目标
		isFindTarget = findTarget;
	}

	boolean isOver = false;

	public boolean isOver() {// 波是否结束
		return isOver;
	}

	public void removeThis() {
		Data.bulletGroup.remove(this);
		for (int i = 0; i < bullets.size(); i++) {
			// Clears each bullet's back-reference before the list is emptied.
			bullets.get(i).group = null;
		}
		if (bullets != null) {
			bullets.clear();
		}
		Node p = getParent();
		if (p != null) {
			p.removeChild(this, true);
		}
	}

	public void tick(float dt) {
		if (!isOver()) {
			if (bulletCount < maxBullet) {
				waitNow += dt;
				if (waitNow >= waitPerBullet) {
					// Resets to 0 instead of subtracting, so leftover time is dropped. With a 0.1
					// s wait and 0.016 s frames, a volley fires every 7th frame (0.112 s).
					waitNow = 0;
					bulletCount++;
					Bullet[] b = makeBullet();

					// With no bullet layer, or in scene 5, the volley is made and counted but
					// never added.
					if (BaseScene.scene.bulletLayer != null
							&& Data.SceneNow != 5) {
						if (b != null) {
							float gunDegree = getGunDegree();
							for (int i = 0; i < b.length; i++) {
								bullets.add(b[i]);
								b[i].addToGroup(this);
								if (needSetBulletSpeed) {
									b[i].speed = bulletSpeed;
								}
								if (needSetBulletAcc) {
									b[i].acceleration = bulletAcc;
								}
								WYPoint p = convertToWorldSpace(0, 0);
								// The bullet's own rotation is an offset from the gun. A gun at 90
								// and an offset of 10 give 100.
								float degree = gunDegree + b[i].getRotation();// 自己相对节点和父节点的角度
								b[i].setRotation(degree);
								double arc = Math.toRadians(degree);
								float x = b[i].speed * (float) Math.sin(arc);
								float y = b[i].speed * (float) Math.sin(arc);
								// The bullet's position from makeBullet is an offset added to the
								// group's world position, without rotation.
								b[i].setPosition(
										p.x + b[i].getPositionX(),
										p.y
												+ b[i].getPositionY());
								// The heading is sin for x and cos for y. Speed 200 at 90 degrees
								// gives (200, 0).
								b[i].setVelocity(b[i].speed
										* (float) Math.sin(arc), b[i].speed
										* (float) Math.cos(arc));
								// Acceleration follows the same heading, and only when it is
								// nonzero.
								if (b[i].acceleration != 0) {
									b[i].setAcceleration(
											b[i].acceleration
													* (float) Math.sin(arc),
											b[i].acceleration
													* (float) Math.cos(arc));
								}
								if (hasBulletEffect) {
									smokeEffect smokeeffect = new smokeEffect();
									b[i].addFlyEffect(smokeeffect, 0, 0);
								}
								b[i].setFindTarget(isFindTarget);
								BaseScene.scene.bulletLayer.addChild(b[i]);
								b[i].setCamp(camp);
								// Camp 0 goes to the enemy list and camp 1 to the player list. Any
								// other camp joins neither.
								if (camp == 0) {
									Data.enemyBullet.add(b[i]);
								} else if (camp == 1) {
									Data.playerBullet.add(b[i]);
								}
							}
						}

					}
					// A one-shot group stops right after its first volley and skips logic on that
					// tick.
					if (isOneShoot) {
						stop();
						return;
					}
				}
			} else {
				// Once every volley is fired, the group ends only when its bullets list has
				// emptied.
				if (bullets.size() == 0) {
					stop();
					return;
				}
			}
			logic();
		}

	}
}
