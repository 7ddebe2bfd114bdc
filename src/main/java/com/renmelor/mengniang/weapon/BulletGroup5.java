/*
 * Fires one ring of bullets that travels together with the group node and then bursts outward. The
 * overriding tick spawns the ring once, places every bullet on the group's point and sends the
 * group along its rotation at groupSpeed. onPositionChanged keeps the bullets stacked on the group
 * as it moves. logic halts the group at moveTime and sets the bullets flying at bombTime, and it
 * detaches the group once it leaves Data.bullet_screen.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseScene;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

/**
 * 弹组5 一个波多个子弹 移动后爆开
 * 
 * 
 */
public class BulletGroup5 extends BulletGroup implements Action.Callback,
		Node.IPositionListener {
	/**
	 * Seconds since the first tick. It counts from the first tick, not from the spawn.
	 */
	float time;// 总时间

	boolean isMove = true;
	boolean isBomb = false;
	float moveTime;// 移动时间
	float bombTime;// 爆炸时间

	protected BulletGroup5(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);

		// Defaults are 250 units per second, stopping after 1 s and bursting after 1 s.
		groupSpeed = 250;
		moveTime = 1;
		bombTime = 1;

		setBulletSpeedLocked(true);
	}

	protected BulletGroup5(int b_LogicKind, int b_SpriteKind, int mAXbULLET,
			float moveTime2, float bombTime2) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		groupSpeed = 250;
		moveTime = moveTime2;
		bombTime = bombTime2;
		setBulletSpeedLocked(true);
	}

	public void setMoveTime(float movetime) {
		moveTime = movetime;
	}

	public void setBombTime(float bombtime) {
		bombTime = bombtime;
	}

	public void setGroupSpeed(float groupspeed) {
		groupSpeed = groupspeed;
	}

	public void tick(float dt) {
		// A ring is spawned only once, and the inherited maxBullet check and isOver check are
		// skipped here.
		if (bulletCount < 1) {
			waitNow += dt;
			if (waitNow >= waitPerBullet) {
				waitNow = 0;
				bulletCount++;
				Bullet[] b = makeBullet();

				if (BaseScene.scene.bulletLayer != null
						&& Data.SceneNow != 5) {
					if (b != null) {
						for (int i = 0; i < b.length; i++) {
							bullets.add(b[i]);
							b[i].addToGroup(this);
							// This is the group's local position. onPositionChanged keeps the
							// bullets on it afterwards.
							b[i].setPosition(
									getPositionX(),
									getPositionY());
							float degree = getRotation() + b[i].getRotation();// 自己相对节点和父节点的角度
							b[i].setRotation(degree);
							BaseScene.scene.bulletLayer.addChild(b[i]);
							b[i].setCamp(camp);
							if (camp == 0) {
								Data.enemyBullet.add(b[i]);
							} else if (camp == 1) {
								Data.playerBullet.add(b[i]);
							}
						}
						double arc = Math.toRadians(getRotation());
						// The group moves, not the bullets: sin for x and cos for y at groupSpeed.
						setVelocity(
								groupSpeed * (float) Math.sin(arc),
								groupSpeed * (float) Math.cos(arc));
						setPositionListener(this);

					}

				}

			}
		}
		// Runs every tick, even after stop. isBomb keeps the burst from happening twice.
		time += dt;
		logic();
	};

	@Override
	protected void logic() {
		if (!Data.bullet_screen.containsPoint(convertToWorldSpace(0, 0))) {
			Node p = getParent();
			if (p != null) {
				p.removeChild(this, true);
			}
			// The group is detached from its parent and its list is emptied once its world origin
			// leaves the bullet screen area.
			bullets.clear();
		} else {
			if (time >= moveTime) {
				if (isMove) {
					setAcceleration(0, 0);
					setVelocity(0, 0);
					isMove = false;
				}
			}
			if (time >= bombTime && !isBomb) {
				isBomb = true;
				// Each live bullet is set going at speed 170 with its stored acceleration, then
				// the group stops.
				for (int i = 0; i < bullets.size(); i++) {
					if (!bullets.get(i).isDead) {
						bullets.get(i).setSpeed(170);
						bullets.get(i).setAcc(bullets.get(i).acceleration);
					}
				}
				stop();
				return;
			}
		}

	}

	@Override
	protected Bullet[] makeBullet() {
		Bullet[] b;
		// The ring is evenly spaced. With 4 bullets, start is -90 and the rotations are -90, -180,
		// -270, -360, each 90 apart.
		float start = -360f / maxBullet;
		b = new Bullet[maxBullet];
		for (int i = 0; i < maxBullet; i++) {
			b[i] = Bullet.make(bulletLogicKind, bulletSpriteKind, camp);
			b[i].setRotation(start - i * (360f / maxBullet));
		}
		return b;
	}

	@Override
	public void onStart(int actionPointer) {

	}

	@Override
	public void onStop(int actionPointer) {
		for (int i = 0; i < bullets.size(); i++) {
			Bullet b = getBullet(i);
			if (b != null) {
				// Only bullets that are still running are released.
				if (b.isRunning()) {
					b.setSpeed(170);
					b.setAcc(b.acceleration);
				}
			}
		}
		stop();
	}

	@Override
	public void onUpdate(int actionPointer, float elapsed) {

	}

	@Override
	public void onPositionChanged(int nodePointer) {
		// Copies the group position to every live bullet on each move, so the ring rides along
		// until it bursts.
		WYPoint p = WYPoint.make(getPositionX(), getPositionY());
		for (int i = 0; i < bullets.size(); i++) {
			if (bullets.get(i) != null) {
				if (!bullets.get(i).isDead) {
					bullets.get(i).setPosition(p);
				}
			}
		}

	}
}
