/*
 * Laser gun like Gun10, but it builds an InsuranceLaser scaled to 0.4 with 20 damage, the gun's
 * duration and an adjusted start colour variance on its inner laser. Fire ignores fireTime: on the
 * first enabled tick it registers the laser by camp, aims it at any running target, attaches it at
 * the fire point and, since onlyOneShoot is set, disables the gun. Gun.make maps no kind to this
 * class.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;

public class Gun12 extends Gun { 
	protected Gun12(int bulletLogicKind, int bulletSpriteKind, float fireTime,
			float degree, float firePointX, float firePointY) {
		super(bulletLogicKind, bulletSpriteKind, fireTime, degree, firePointX,
				firePointY);   
		this.onlyOneShoot = true;
	}

	public static Gun12 make(int bulletLogicKind, int bulletSpriteKind) {
		return new Gun12(bulletLogicKind, bulletSpriteKind, 1, 0, 0, 0);
	}

	protected Laser makeLaser() {
		// The laser is built with the gun's current camp, so camp must be set before the first
		// shot.
		Laser laser = new InsuranceLaser(null, camp);
		laser.setScale(0.4f);// 缩小一些
		laser.damage = 20;// 20点伤害
		laser.setDuration(duration);// 限定持续时间
		laser.laser.setStartColorVariance(0.1f, 0.8f, 0.8f, 1f, 0.1f, 0.3f,
				0.3f, 0.1f);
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
		if (laser != null && laser.isDead == true) {
			clear();
		}
	}

	protected void fire(float deltaTime) {
		if (isEnabled == false)
			return;
		if (maxBulletGroup > 0) {
			if (bulletGroupCount >= maxBulletGroup)
				return;
		}
		// passTime advances only when a duration is set; once it is reached, the current laser is
		// removed from this gun.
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
