/*
 * Bullet whose fields start at speed 100 and acceleration -100; flyLogic adds no motion and
 * setTarget only stores the node.
 */
package com.renmelor.mengniang.weapon;

import com.wiyun.engine.nodes.Node;

/**
 * 与Bullet0的区别是 有速度 加速度修正
 */
public class Bullet2 extends Bullet {

	Node target;

	protected Bullet2(Node b, int camp) {
		super(b, camp);
		speed = 100;
		acceleration = -100;

	}

	public static Bullet2 make(Node b, int camp) {
		return new Bullet2(b, camp);

	}

	public void setTarget(Node target) {
		this.target = target;
	}

	@Override
	protected void flyLogic(float dt) {
	}

}
