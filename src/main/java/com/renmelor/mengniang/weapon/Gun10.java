/*
 * Fires a laser instead of bullets: fire builds a Laser with damage 8, registers it in Data's
 * enemy or player laser list by camp, aims it at any running target and attaches it as a child at
 * the fire point. With onlyOneShoot set, one laser is made and the gun then disables itself. The
 * laser field here hides the public one in Gun.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;

public class Gun10 extends Gun {
	Laser laser;

	protected Gun10(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);
		this.onlyOneShoot = true;
	}

	public static Gun10 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun10(bulletLogicKind, bulletSpriteKind, 1, 0, 0, 0);
	}

	protected Laser makeLaser() {
		Laser laser = new Laser(null, 2);
		// The gun's duration is copied when the laser is built, so setDuration has to be called
		// before the first shot.
		laser.setDuration(duration);
		laser.damage = 8;
		laser.dressdamage = 10;
		return laser;
	}

	@Override
	protected BulletGroup makeBullets() {
		return null;
	}

	public void forceFire() {
		waitTime = fireTime;
	}

	public void tick(float deltaTime) {
		super.tick(deltaTime);
		// After the laser reports itself dead, clear() is called on every tick.
		if (laser != null && laser.isDead == true) {
			clear();
		}
	}

	/**
	 * Unlike the base class, this ignores fireTime and waitTime, so the laser is made on the first
	 * enabled tick. Camp 0 lasers go to enemyLaser and camp 1 lasers to playerLaser.
	 */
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
