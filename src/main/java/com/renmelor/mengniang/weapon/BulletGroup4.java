/*
 * Fires one bullet of logic kind 0 per volley and slides each 50 units out from the group over 0.2
 * s, which lays them out in a fan. The final volley adds a 0.5 s delay whose end calls onStop, and
 * onStop releases every live bullet at once.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYPoint;

/**
 * 弹组4 一个波多个子弹
 * 
 * 
 */
public class BulletGroup4 extends BulletGroup implements Action.Callback {
	protected BulletGroup4(int b_LogicKind, int b_SpriteKind, int mAXbULLET) {
		super(b_LogicKind, b_SpriteKind, mAXbULLET);
		setBulletSpeedLocked(true);
	}

	@Override
	protected void logic() {
	}

	@Override
	protected Bullet[] makeBullet() {
		// Read before the move is built so the slide direction includes the group's rotation as
		// well as the bullet's offset.
		float degree = Data.getRotation(this);
		WYPoint p = getAbsolutePosition();
		Bullet[] b;
		float start = (maxBullet - 1) * bulletToBulletDegree / 2;
		b = new Bullet[1];
		b[0] = Bullet.make(0, bulletSpriteKind, camp);
		if (isClockWise) {
			start *= -1;
			// The count already includes this volley, so one is taken off. With 5 bullets 10
			// degrees apart, rotations run 20, 10, 0, -10, -20, or the reverse when clockwise.
			b[0].setRotation(start + (bulletCount - 1) * bulletToBulletDegree);
		} else {
			b[0].setRotation(start - (bulletCount - 1) * bulletToBulletDegree);
		}
		b[0].speed = 0;
		MoveTo move;
		double arc = Math.toRadians(b[0].getRotation() + degree);
		// Only true on the last volley, because tick fires only while the count is below maxBullet
		// before it increments.
		if (bulletCount >= maxBullet) {
			move = (MoveTo) MoveTo.make(0.2f, p.x, p.y, p.x + 50
					* (float) Math.sin(arc), p.y + 50 * (float) Math.cos(arc))
					.autoRelease();

			IntervalAction delay = (IntervalAction) DelayTime.make(0.5f).autoRelease();
			FiniteTimeAction action = (FiniteTimeAction) Sequence.make(move,
					delay).autoRelease();
			b[0].runAction(action);
			action.setCallback(this);
		} else {
			move = (MoveTo) MoveTo.make(0.2f, p.x, p.y, p.x + 50
					* (float) Math.sin(arc), p.y + 50 * (float) Math.cos(arc))
					.autoRelease();
			b[0].runAction(move);
		}

		return b;
	}

	@Override
	public void onStart(int actionPointer) {

	}

	@Override
	public void onStop(int actionPointer) {
		// Stops every live bullet's move and sets speed 100 and acceleration 100, then ends the
		// group.
		for (int i = 0; i < bullets.size(); i++) {
			Bullet b = getBullet(i);
			if (b != null) {
				b.stopAllActions(true);
				b.setSpeed(100);
				b.setAcc(100);
			}
		}
		stop();
	}

	@Override
	public void onUpdate(int actionPointer, float elapsed) {

	}
}
