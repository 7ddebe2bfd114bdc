/*
 * Marks a spot on a boss part where a gun can be attached; Part places it and switches canAttack
 * off when the part breaks or is destroyed.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.weapon.Gun;
import com.wiyun.engine.nodes.Node;

public class firePoint extends Node {
	public firePoint() {
		autoRelease(true);
	}

	int index;
	boolean canAttack = true;
	Gun gun;

	public void setIndex(int i) {
		index = i;
	}

	public int getIndex() {
		return index;
	}

	public void setCanAttack(boolean b) {
		canAttack = b;
	}

	public boolean isCanAttack() {
		return canAttack;
	}

	public void setGun(Gun g) {
		gun = g;
	}
}
