/*
 * Builds a large enemy that slides in from the right to x 650 at its y, then fires three-group
 * bursts from one fire point while moving between heights around that y. BigAi0 is a step machine
 * on AIStep. Step 13 uses the counter i to jump back to step 3 once, so steps 3 to 12 play twice
 * before the enemy leaves at step 14 and calls dead() at step 15. onBossLeave is a separate
 * two-step exit driven by LeaveStep.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.wiyun.engine.types.WYPoint;

public class Big2 extends BigEnemy {
	Part			body_body;
	/**
	 * Counts the jumps back from step 13; as an int field it starts at 0, and reaching 1 ends the
	 * loop.
	 */
	int				i;

	public Big2(int Bigkind, int AIKind, int enemyKind, float y, int xue, int baoxian, int chongwu) {

		super(Bigkind, AIKind, enemyKind, y);
		this.xue = xue;
		this.baoxian = baoxian;
		this.chongwu = chongwu;
	}

	protected void makeBody() {
		setCamp(0);
		body_body = Part.make("image/game/plane/enemy/zj_2.sprite", "image/game/plane/enemy/zj_2.png", 1);
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		// A single fire point at (9, 88), index 0; every burst is attached here.
		addFirePoint(body_body, WYPoint.make(9, 88), 0);
		setlife((float) (Math.sqrt(Data.rom_stagelevel[Data.Roms] * 2) * (Const.BigenemyData[enemykind][AIKind][0] * 1 / 2)));// 设置血量
		setdefen(Const.BigenemyData[enemykind][AIKind][2]);// 设置防御力
		setjingti(Const.BigenemyData[enemykind][AIKind][1]);// 设置精中率
	}

	public void onBossAttack() {
		switch (AIKind) {
		case 0:
			BigAi0();
			break;
		}
	}

	private void BigAi0() {

		switch (AIStep) {
		case 0:

			body_body.spx.playAnimation(0, -1);
			setPosition(950, y);
			moveTo(2, 650, y, false);
			break;
		case 1:
			wait(2f, true);

			break;

		// Each fire step sets AIspxTimeAttackMax to 0.5 on every call. The two flags make the step
		// act once: isAIStateover stops animation 2 from restarting, and once isAIGunAttack is
		// true, later calls in the same step add no gun and no wait. This class sets them but
		// never clears them.
		case 2:
			AIspxTimeAttackMax = 0.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				// Each burst is 3 groups of 1 bullet at speed 400 with no acceleration, fired 0.13
				// apart.
				Gun g = Gun0.make(0, 13);
				g.setBulletSpeed(400);
				g.setBulletAcc(0);
				g.setMaxBullet(1);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.13f);
				setGunToFirePoint(g, 0);
				wait(1.5f, false);
				isAIGunAttack = true;
			}
			break;

		// The move steps visit y-30, y+30, y, y-30 and y-30 again, so step 11 moves to the point
		// step 9 already reached, with only the fire at step 10 in between.
		case 3:
			body_body.spx.playAnimation(0, -1);
			moveTo(1, 650, y - 30, false);
			break;

		case 4:
			AIspxTimeAttackMax = 0.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				Gun g = Gun0.make(0, 13);
				g.setBulletSpeed(400);
				g.setBulletAcc(0);
				g.setMaxBullet(1);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.13f);
				setGunToFirePoint(g, 0);
				wait(1.5f, false);
				isAIGunAttack = true;
			}
			break;

		case 5:
			body_body.spx.playAnimation(0, -1);
			moveTo(1, 650, y + 30, false);
			break;

		case 6:
			AIspxTimeAttackMax = 0.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				Gun g = Gun0.make(0, 13);
				g.setBulletSpeed(400);
				g.setBulletAcc(0);
				g.setMaxBullet(1);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.13f);
				setGunToFirePoint(g, 0);
				wait(1.5f, false);
				isAIGunAttack = true;
			}
			break;

		case 7:
			body_body.spx.playAnimation(0, -1);
			moveTo(1, 650, y, false);
			break;

		case 8:
			AIspxTimeAttackMax = 0.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				Gun g = Gun0.make(0, 13);
				g.setBulletSpeed(400);
				g.setBulletAcc(0);
				g.setMaxBullet(1);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.13f);
				setGunToFirePoint(g, 0);
				wait(1.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 9:
			body_body.spx.playAnimation(0, -1);
			moveTo(1, 650, y - 30, false);
			break;
		case 10:
			AIspxTimeAttackMax = 0.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				Gun g = Gun0.make(0, 13);
				g.setBulletSpeed(400);
				g.setBulletAcc(0);
				g.setMaxBullet(1);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.13f);

				setGunToFirePoint(g, 0);
				wait(1.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 11:
			body_body.spx.playAnimation(0, -1);
			moveTo(1, 650, y - 30, false);
			break;
		case 12:
			AIspxTimeAttackMax = 0.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				Gun g = Gun0.make(0, 13);
				g.setBulletSpeed(400);
				g.setBulletAcc(0);
				g.setMaxBullet(1);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.13f);

				setGunToFirePoint(g, 0);
				wait(1.5f, false);
				isAIGunAttack = true;
			}
			break;

		// Trace: on the first arrival i is 0, so AIStep becomes 3 and step 3 runs at once through
		// the nested call, and only then does i become 1. On the second arrival i is 1, so the
		// code jumps to step 14. Step 3 never reads i, so the late increment does not affect it.
		case 13:
			if (i == 1) {
				AIStep = 14;
				BigAi0();
			} else {
				AIStep = 3;
				BigAi0();
				i++;
			}
			break;
		case 14:
			// Exits to x -50 at y-30 with 5 as moveTo's first argument; step 15 then calls dead().
			body_body.spx.playAnimation(0, -1);
			moveTo(5, -50, y - 30, false);
			break;
		case 15:
			dead();
			break;
		}
	}

	protected void onBossReplace() {

	}

	/**
	 * Entry has no approach phase: the state becomes b_Attack and the first AI step runs at once.
	 */
	protected void onBossEnter() {
		state = b_Attack;
		onBossAttack();
	}

	protected void onBossLeave() {

		// LeaveStep 0 moves by (0, 800) with the flag set to true; step 1 sets b_Leave and calls
		// removeThis.
		switch (LeaveStep) {
		case 0:
			moveBy(5, 0, 800, true);
			break;
		case 1:
			state = b_Leave;
			removeThis();
			break;
		}

	}
}
