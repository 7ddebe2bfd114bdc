/*
 * Base for all guns: a camp-owned node that, while enabled, adds up tick time and, each time
 * fireTime is reached, has the subclass build a bullet group. It then applies any overridden
 * settings, places the group at the fire point in world space and adds it to the scene's bullet
 * layer. Setters store overrides together with needReset flags that fire checks, and lock flags
 * make some setters ignore later calls. In follow mode the gun re-aims at the player or the
 * nearest enemy before each shot. A limit on the number of groups or on elapsed time stops firing.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.MyMath;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.renmelor.mengniang.effect.enemyattackEffect;
import com.renmelor.mengniang.enemy.Enemy;
import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

public abstract class Gun extends NodeHaveCamp {
	boolean hasBulletEffect;
	NodeHaveCamp target;
	public Laser laser;
	public boolean onlyOneShoot;
	int bulletLogicKind, bulletSpriteKind;
	int maxBullet;
	Node firePoint;
	float fireTime;
	float duration;
	float passTime;
	int bulletGroupCount;
	int maxBulletGroup;
	float bulletSpeed;
	boolean needResetBulletSpeed;
	boolean lockBulletSpeed;
	float bulletToBulletDegree = 10;
	public boolean isGunEffect = true;// 使用开枪效果
	boolean lockBulletToBulletDegree;
	boolean needResetBulletToBulletDegree;
	float waitPerBulletInGroup;
	boolean lockWaitPerBulletInGroup;
	boolean needResetWaitPerBulletInGroup;
	float bulletAcc;
	boolean needResetBulletAcc;
	boolean lockBulletAcc;

	public float waitTime = 0;
	boolean isFollowTarget = false;
	boolean isEnabled;
	WYPoint targetCollisionPoint;

	/**
	 * Kinds 0 to 11 map to Gun0 through Gun11; any other value, such as 12 or -1, falls back to
	 * Gun0, so Gun12 is never produced here.
	 */
	public static Gun make(int kind, int bulletLogicKind, int bulletSpriteKind) {

		Gun gun;
		switch (kind) {
		case 0:
			gun = Gun0.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 1:
			gun = Gun1.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 2:
			gun = Gun2.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 3:
			gun = Gun3.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 4:
			gun = Gun4.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 5:
			gun = Gun5.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 6:
			gun = Gun6.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 7:
			gun = Gun7.make(bulletLogicKind, bulletSpriteKind, false);
			break;
		case 8:
			gun = Gun8.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 9:
			gun = Gun9.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 10:
			gun = Gun10.make(bulletLogicKind, bulletSpriteKind);
			break;
		case 11:
			gun = Gun11.make(bulletLogicKind, bulletSpriteKind);
			break;
		default:
			gun = Gun0.make(bulletLogicKind, bulletSpriteKind);
			break;
		}
		return gun;
	}

 
	boolean isFindTarget = false;

	protected Gun(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		isEnabled = true;// 开始时开枪

		// The fire point must exist before fire runs, because fire reads its position on every
		// shot.
		setBullet(bulletLogicKind, bulletSpriteKind);// 设置子弹logic和sprite
		setFirePoint(firePointX, firePointY);// 设置发射点
		setFireTime(fireTime);// 设置发射时间
		setDegree(degree);// 设置角度
		autoRelease(true);
	}

	public void clear() {

	}

	public void setBullet(int bulletLogicKind, int bulletSpriteKind) {
		this.bulletLogicKind = bulletLogicKind;
		this.bulletSpriteKind = bulletSpriteKind;
	}

	public void setFirePoint(float x, float y) {
		// The fire point child node is created only on the first call; later calls just move it,
		// in coordinates relative to the gun.
		if (firePoint == null) {
			firePoint = new Node() {}; 
			this.addChild(firePoint);
			firePoint.autoRelease(true);
		}
		firePoint.setPosition(x, y);
		 
	}

	public void setFireTime(float time) {
		fireTime = time;
	}

	public void setDegree(float degree) {
		setRotation(degree);
	}

	public void tick(float deltaTime) {// fire at times
		if (isAttack())
			this.fire(deltaTime);
	}

	public void setwaitTime(float time) {
		waitTime = time;
	}

	/**
	 * A maxBulletGroup or duration of 0 or less means no limit. passTime grows before the duration
	 * check, so once it reaches duration this gun never fires again.
	 */
	protected void fire(float deltaTime) {// fire in real time
		if (isEnabled == false)
			return;
		if (maxBulletGroup > 0) {
			if (bulletGroupCount >= maxBulletGroup)
				return;
		}
		passTime += deltaTime;
		if (duration > 0) {
			if (passTime >= duration)
				return;
		}
		waitTime += deltaTime;
		if (waitTime < fireTime)
			return;
		// Subtracting fireTime keeps the remainder: with fireTime 0.1, a waitTime of 0.08 plus a
		// delta of 0.05 fires and leaves 0.03. At most one group is fired per call, even when
		// delta spans several periods.
		waitTime -= fireTime;
		// Camp 0 aims at the player and camp 1 at the nearest enemy. Rotation is zeroed first, so
		// the value read from Data.getRotation excludes the gun's previous aim; the local rotation
		// is then set to the angle to the target minus that value.
		if (isFollowTarget) {
			if (this.camp == 0) {
				this.target = SceneGame.player;
			} else if (this.camp == 1) {
				this.target = getNearestEnemy();
			}
			WYPoint tp = getTargetCollisionPoint();
			if (tp != null) {
				this.setRotation(0);
				float rotationthis = Data.getRotation(this);
				WYPoint p = this.convertToWorldSpace(0, 0);
				// Nudging by 0.01 keeps the gun and the target from sharing an x or a y coordinate
				// when they are passed to MyMath.getDegree.
				if (tp.x == p.x)
					tp.x -= 0.01f;
				if (tp.y == p.y)
					tp.y -= 0.01f;
				double rotationToTarget = MyMath.getDegree(p.x, p.y, tp.x, tp.y);
				double rrr = MyMath.getDegree180(rotationToTarget
						- rotationthis);

				this.setRotation((float) (rrr));
			} else {
				this.setRotation(0);
			}
		}
		// The count grows even at the default limit of 0, but the limit is enforced only when
		// maxBulletGroup is above 0.
		if (maxBulletGroup >= 0)
			bulletGroupCount++;
		BulletGroup b = makeBullets();
		 
		// A group keeps its own defaults unless the matching setter on this gun was called; each
		// flag, once set, stays set.
		if (needResetBulletSpeed)
			b.setBulletSpeed(bulletSpeed);
		if (needResetBulletToBulletDegree)
			b.setBulletToBulletDegree(bulletToBulletDegree);
		if (needResetWaitPerBulletInGroup)
			b.setWaitPerBullet(waitPerBulletInGroup);
		if (needResetBulletAcc)
			b.setBulletAcc(bulletAcc);
		if (hasBulletEffect)
			b.setBulletEffect(true);
		b.setFindTarget(isFindTarget);
		b.setCamp(camp);
		// The fire point is in gun-local coordinates, so it is converted to world space before the
		// group is placed on the scene-wide bullet layer.
		WYPoint p = this.convertToWorldSpace(firePoint.getPositionX(),
				firePoint.getPositionY());
		b.setPosition(p);
		b.setRotation(Data.getRotation(this));
		BaseScene.scene.bulletLayer.addChild(b);
		// Only camp 0 guns with isGunEffect set spawn the firing effect at the group's position.
		if (camp == 0 && isGunEffect) {
			enemyattackEffect eam = new enemyattackEffect();
			eam.setPosition(b.getAbsolutePosition());
			BaseScene.scene.effectLayer.addChild(eam);
		}
		// When onlyOneShoot is set, the gun disables itself after its first group, and tick stops
		// calling fire.
		if (onlyOneShoot) {
			setAttack(false);
		}
		return;
	}

	protected abstract BulletGroup makeBullets();

	/**
	 * Scans Data.enemys for the living enemy whose collision position is closest to the gun's
	 * origin; on a tie the earlier one is kept. Only when none is found does it scan the running
	 * big and boss enemies the same way, and it returns null if both lists give nothing.
	 */
	protected NodeHaveCamp getNearestEnemy() {
		Enemy target = null;
		WYPoint firePosition = this.convertToWorldSpace(0, 0);
		for (int i = 0; i < Data.enemys.size(); i++) {
			if ( Data.enemys.get(i).isDead()==false) {
				if (target == null) {
					target = Data.enemys.get(i);
				} else {
					float distance = WYPoint.distance(firePosition,
							target.getCollisionPosition());
					float distance2 = WYPoint.distance(firePosition,
							Data.enemys.get(i).getCollisionPosition());
					if (distance > distance2)
						target = Data.enemys.get(i);
				}
			}
		}
 
		if(target==null){
			BigEnemy targetbigenemy=null;
			WYPoint firePosition2 = this.convertToWorldSpace(0, 0);
			for (int i = 0; i < Data.enemys_BigandBOSS.size(); i++) {
				if (Data.enemys_BigandBOSS.get(i) != null && Data.enemys_BigandBOSS.get(i).isRunning() && Data.enemys_BigandBOSS.get(i)!=null) {
					if (targetbigenemy == null) {
						targetbigenemy = Data.enemys_BigandBOSS.get(i);
					} else {
						float distance = WYPoint.distance(firePosition2,
								targetbigenemy.getCollisionPosition());
						float distance2 = WYPoint.distance(firePosition2,
								Data.enemys_BigandBOSS.get(i).getCollisionPosition());
						if (distance > distance2)
							targetbigenemy = Data.enemys_BigandBOSS.get(i);
					}
				}
			}
			return targetbigenemy;
		}
		return target;
	}

	/**
	 * Setting waitTime to fireTime makes fire with a delta of 0 pass the wait check at once and
	 * leave waitTime at 0. The enabled, group-count and duration checks still apply.
	 */
	public void forceFire() {// force fire now
		waitTime = fireTime;
		fire(0.0f);
	}

	public boolean isAttack() {
		return isEnabled;
	}

	public void setAttack(boolean enabled) {
		if (this.isAttack() != enabled)
			isEnabled = enabled;
	}

	/**
	 * Once a lock is on, set calls are ignored, so both the value and its needReset flag stay as
	 * they were.
	 */
	public void setBulletSpeed(float speed) {
		if (lockBulletSpeed)
			return;
		needResetBulletSpeed = true;
		bulletSpeed = speed;
	}

	public void setBulletSpeedLocked(boolean locked) {
		lockBulletSpeed = locked;
	}

	public void setBulletToBulletDegree(float degree) {
		if (lockBulletToBulletDegree)
			return;
		needResetBulletToBulletDegree = true;
		bulletToBulletDegree = degree;
	}

	public void setBulletToBulletDegreeLocked(boolean locked) {
		lockBulletToBulletDegree = locked;
	}

	public void setWaitPerBulletInGroup(float time) {
		if (lockWaitPerBulletInGroup)
			return;
		needResetWaitPerBulletInGroup = true;
		waitPerBulletInGroup = time;
	}

	public void setWaitPerBulletInGroupLocked(boolean locked) {
		lockWaitPerBulletInGroup = locked;
	}

	public void setMaxBullet(int count) {
		this.maxBullet = count;
	}

	public void setMaxBulletGroup(int count) {
		this.maxBulletGroup = count;
	}

	public void setDuration(float time) {
		this.duration = time;
	}

	public void setBulletAcc(float acc) {
		needResetBulletAcc = true;
		this.bulletAcc = acc;
	}

	public void setBulletEffect(boolean effect) {
		this.hasBulletEffect = effect;
	}

	/**
	 * Reads target.body at once, so the node and its body must be non-null. It stores the centre
	 * of the collision rectangle as a snapshot, while follow mode in fire recomputes the point
	 * through getTargetCollisionPoint instead.
	 */
	public void setTarget(NodeHaveCamp node) {
		this.target = node;
		WYPoint p = WYPoint.make(target.body
				.getCollisionRectRelativeToWorld(0).midX(),
				target.body.getCollisionRectRelativeToWorld(0).midY());
		this.targetCollisionPoint = p;
	}

	/**
	 * Computes the centre of the collision rectangle afresh on each call, or returns null when
	 * there is no target or the target has no body.
	 */
	public WYPoint getTargetCollisionPoint() {
		if (target == null)
			return null;

		if (target.body == null)
			return null;

		return WYPoint.make(target.body.getCollisionRectRelativeToWorld(0)
				.midX(), target.body.getCollisionRectRelativeToWorld(0)
				.midY());
	}

	public void setFollowTarget(boolean follow) {
		this.isFollowTarget = follow;
	}

	public void setFindTarget(boolean find) {
		this.isFindTarget = find;
	}

	/**
	 * Unlike getNearestEnemy, this measures from the fire point rather than the gun origin,
	 * accepts running enemies rather than checking isDead, has no fallback to big enemies, and
	 * returns null for camps other than 0 and 1.
	 */
	protected NodeHaveCamp getNearestTarget() {
		NodeHaveCamp target = null;
		if (this.camp == 0) {
			target = SceneGame.player;
		} else if (this.camp == 1) {
			Enemy enemy = null;
			target = null;
			WYPoint firePosition = this.firePoint.convertToWorldSpace(0, 0);
			for (int i = 0; i < Data.enemys.size(); i++) {
				if ( Data.enemys.get(i) != null && Data.enemys.get(i).isRunning() && Data.enemys.get(i)!=null) {
					if (target == null) {
						enemy = Data.enemys.get(i);
						target = enemy;
					} else {
						float distance = WYPoint.distance(firePosition,
								enemy.getCollisionPosition());
						float distance2 = WYPoint.distance(firePosition,
								Data.enemys.get(i).getCollisionPosition());
						if (distance > distance2) {
							enemy = Data.enemys.get(i);
							target = enemy;
						}
					}
				}
			}
		}
		return target;
	}
}
