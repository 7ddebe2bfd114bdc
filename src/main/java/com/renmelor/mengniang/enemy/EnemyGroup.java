/*
 * Base for an enemy wave. Subclasses implement logic, which spawns enemies through makeEnemy and
 * addEnemy and moves them, while tick runs a shared attack timer before calling logic. Enemies
 * stay in enemys until Enemy.removeThis calls removeEnemy. The group marks itself dead once
 * makeOver is set and the list is empty. start runs the first tick, so any position that logic
 * reads must already be set.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;

public abstract class EnemyGroup extends NodeHaveCamp{
	public ArrayList<Enemy> enemys = new ArrayList<Enemy>();
	int enemyIndex;
	int Enemydata;
	float time = 0;
	int step = 0;
	int maxEnemy;
	float t_attackTime = 0;
	float movewidth = 900;
	int attackKind;
	int bulletKind;
	float attackWait;
	float attackTime;
	int attackCount;
	boolean canAttack;
	boolean makeOver;
	int enemyCount;
	float waitTimer = 0;
	public boolean isDead = false;
	float  runningtime;
	protected EnemyGroup(int enemyIndex,float enemydata1) {

		this.enemyIndex = enemyIndex;
		this.Enemydata = (int) enemydata1;
		autoRelease(true);
	
	}
 

	public void tick(float deltaTime) {
		if (isDead)
			return;
		// The wait lasts attackWait - attackTime, then a volley fires every attackTime seconds
		// until attackCount runs out. With wait 3, time 1 and count 2, volleys come at about 3 s
		// and 4 s. Before makeAttackLogic all three are zero, so no attack happens.
		if (waitTimer < attackWait - attackTime) {
			waitTimer += deltaTime;

		} else {
			if (attackCount > 0) {
				t_attackTime += deltaTime;
				if (t_attackTime >= attackTime) {
					attack(0);
					t_attackTime = 0;
				}
			}
		}
		time += deltaTime;
		logic(deltaTime);
		if (makeOver && enemys.size() == 0) {
			isDead = true;

		}

	}

	protected abstract void logic(float deltaTime);

	/**
	 * Clearing each enemy's group keeps a later Enemy.removeThis from calling back into this
	 * group.
	 */
	public void removeThis() {
		for (int i = 0; i < enemys.size(); i++) {
			enemys.get(i).group = null;
		}
		Data.enemyGroups.remove(this);

		Node n = getParent();
		if (n != null) {
			n.removeChild(this, true);

		}
	}

	public void start() {
		// This first tick runs logic before the group is registered in Data.enemyGroups.
		tick(0);
		Data.enemyGroups.add(this);

	}

	/**
	 * Enemies stay in the scene with logicEnd set, so they are culled normally. The group itself
	 * is detached, but it is not marked dead or removed from Data.enemyGroups.
	 */
	protected void stop() {
		for (int i = 0; i < enemys.size(); i++) {
			Enemy e = enemys.get(i);
			if (e != null && e.isRunning()) {
				e.logicEnd = true;
			}
		}
		enemys.clear();
		Node n = this.getParent();
		if (n != null) {
			n.removeChild(this, true);
		}
	}

	/**
	 * Returns null for an index past the end or for an enemy that is no longer running.
	 */
	protected Enemy getEnemy(int index) {
		Enemy e;
		if (enemys.size() <= index) {
			e = null;
		} else {
			e = enemys.get(index);
			if (e == null || !e.isRunning()) {
				e = null;
			}
		}

		return e;
	}

	/**
	 * Enemies go into the scene's planeLayer, not under the group, so moving the group does not
	 * move them.
	 */
	protected void addEnemy(Enemy e) {
		e.setGroup(this);

		enemys.add(e);
		BaseScene.scene.planeLayer.addChild(e, 1);

	}

	public void removeEnemy(Enemy e) {
		if (enemys.contains(e)) {
			enemys.remove(e);
		}
	}

	public void makeAttackLogic(float waitTime, float attackTime,
			int maxAttackNum, int atkKind, int bulletKind) {
		attackWait = waitTime;
		this.attackTime = attackTime;
		attackCount = maxAttackNum;
		attackKind = atkKind;
		this.bulletKind = bulletKind;

	}

	public void attack(float deltaTime) {

		attackCount--;
		for (int i = 0; i < enemys.size(); i++) {
			if (enemys.get(i) == null || !enemys.get(i).isRunning()) {
				continue;
			}
			enemys.get(i).attack(attackKind, bulletKind);
		}

	}

	/**
	 * Enemydata picks a Const.enemyIndex row. Its first value selects the Const.enemyData row for
	 * life and speed, and its second and third give score and gold. setSpeed fixes the velocity at
	 * (-speed, 0), since the angle is still -90.
	 */
	protected Enemy makeEnemy(int enemyIndex, int Enemydata) {

		Enemy e = Enemy.make(enemyIndex,Enemydata);

		e.setLife(Const.enemyData[Const.enemyIndex[Enemydata][0]][0]);
		e.setSpeed(Const.enemyData[Const.enemyIndex[Enemydata][0]][1]);
		e.setdefen(Const.enemyIndex[Enemydata][1]);
		e.setgold(Const.enemyIndex[Enemydata][2]);
		
		return e;
	}

}
