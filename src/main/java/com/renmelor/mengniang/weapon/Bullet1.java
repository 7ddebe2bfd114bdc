/*
 * Homing bullet: for up to maxT seconds while its target runs, each frame turns toward the
 * target's collision point and re-aims its current speed along the new heading. After that, or
 * without a running target, it keeps its last velocity.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.base.MyMath;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

/**
 * 比Bullet0多了追踪功能的子弹
 */
public class Bullet1 extends Bullet {

	float t = 0;
	float maxT = 5;// 超出此值不继续旋转 而直线飞行
	protected Bullet1(Node b, int camp) {
		super(b, camp);
		speed = 200;
	}

	public static Bullet1 make(Node b, int camp) {
		return new Bullet1(b, camp);
	}

	@Override
	protected void flyLogic(float dt) {
		if (target == null || !target.isRunning()) {

		} else {
			if (t > maxT) {
				return;
			}
			t += dt;
			// Clearing engine acceleration leaves the acceleration field below as the only source
			// of speed change.
			setAcceleration(0, 0);// 加速度清空 以实现均加速

			float turnspeed = 180 * dt / 1;
			WYPoint p = getTargetCollisionPoint();
			double dg = MyMath.getTurnDegree(getPositionX(), getPositionY(),
					getRotation(), p.x, p.y, 5);
			dg = (float) MyMath.getDegree180(getRotation() + dg);
			setRotation((float) dg);
			double r = Math.toRadians(dg);
			// 刷新子弹速 获得现速
			speed = (float) Math.sqrt(getVelocityX() * getVelocityX()
					+ getVelocityY() * getVelocityY());
			speed += acceleration * dt;
			float vx = (float) (Math.sin(r) * speed);
			float vy = (float) (Math.cos(r) * speed);
			setVelocity(vx, vy);
		}

	}

}
