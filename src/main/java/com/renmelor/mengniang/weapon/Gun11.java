/*
 * Laser gun that works like Gun10, but builds a Laser1 using the gun's own camp and the gun's
 * duration, and sets no damage. Fire skips the fireTime wait: on the first enabled tick it
 * registers the laser in Data's enemy or player list by camp, aims it at any running target and
 * attaches it at the fire point. With onlyOneShoot set, the gun then disables itself.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;

// 激光
public class Gun11 extends Gun  {
	Laser laser;

	protected Gun11(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		this.onlyOneShoot = true;
	}

	public static Gun11 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun11(bulletLogicKind, bulletSpriteKind, 1, 0, 0, 0);
	}

	protected Laser makeLaser() {
		// makeLaser reads camp, so setCamp must come before the first tick for the laser to be
		// built for the right side.
		Laser laser = new Laser1(null, camp);
		laser.setDuration(duration);
		return laser;
	}

	public void tick(float deltaTime) {
		super.tick(deltaTime);
		if (laser != null && laser.isDead == true) {
			clear();
		}
	}

	@Override
	public void forceFire() {
		waitTime = fireTime;
	}

	protected BulletGroup makeBullets() {
		return null;
	}

	protected void fire(float deltaTime) {
		if (isEnabled == false)
			return;
		if (maxBulletGroup > 0) {
			if (bulletGroupCount >= maxBulletGroup)
				return;
		}
		if (duration > 0) { // 持续一段时间
			passTime += deltaTime;
			if (passTime >= duration) {
				removeChild(laser, true);
				return;
			}
		}

		laser = makeLaser();
		if (this.getCamp() == 0) {
			Data.enemyLaser.add(laser);
		} else if (this.getCamp() == 1) {
			Data.playerLaser.add(laser);
		}
		if (target != null && target.isRunning())
			laser.setTarget(target);
		laser.setCamp(camp);
		laser.setPosition(firePoint.getPositionX(), firePoint.getPositionY());
		this.addChild(laser);
		if (onlyOneShoot)
			setAttack(false);
	}

}
