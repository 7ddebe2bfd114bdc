/*
 * Straight-flying bullet: flyLogic adds nothing, so it moves only by the velocity and acceleration
 * set on it from outside.
 */
package com.renmelor.mengniang.weapon;

import com.wiyun.engine.nodes.Node;

/**
 * 标准子弹 直线飞行 速度
 */
public class Bullet0 extends Bullet {

	protected Bullet0(Node b, int camp) {
		super(b, camp);
		speed = 200;
	}

	public static Bullet0 make(Node b, int camp) {
		return new Bullet0(b, camp);
	}

	@Override
	protected void flyLogic(float dt) {
	}
	

}
