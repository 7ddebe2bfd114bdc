/*
 * Builds a large enemy that holds at x 650 and, instead of firing, calls addEnemyGroup9 at four
 * heights in turn (240, 140, 400, 240), waiting 4 after each. It then flies to x -50 and calls
 * dead(). onBossEnter sets the attack state and runs onBossAttack, which sends AIKind 0 to
 * bossAi0. bossAi0 is a step machine keyed on AIStep, and each step prints its number to standard
 * output.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.wiyun.engine.types.WYPoint;

public class Big3 extends BigEnemy {
	Part	body_body;

	public Big3(int Bigkind, int AIKind, int enemyKind, float y, int xue, int baoxian, int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);
		this.xue = xue;
		this.baoxian = baoxian;
		this.chongwu = chongwu;

	}

	protected void makeBody() {
		setCamp(0);
		body_body = Part.make("image/game/plane/enemy/zj_3.sprite", "image/game/plane/enemy/zj_3.png", 1);
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		// One fire point at (8, 61); no step in this class attaches a gun to it.
		addFirePoint(body_body, WYPoint.make(8, 61), 0);
		setlife((float) (Math.sqrt(Data.rom_stagelevel[Data.Roms] * 2) * (Const.BigenemyData[enemykind][AIKind][0] * 1 / 2)));// 设置血量
		setdefen(Const.BigenemyData[enemykind][AIKind][2]);// 设置防御力
		setjingti(Const.BigenemyData[enemykind][AIKind][1]);// 设置精中率

	}

	public void onBossAttack() {
		switch (AIKind) {
		case 0:
			bossAi0();
			break;
		}
	}

	private void bossAi0() {
		switch (AIStep) {
		// Uses a fixed height of 240 rather than the player's: it starts at x 950 and moves to x
		// 650.
		case 0:
			System.out.println("AIStep0" + AIStep);

			body_body.spx.playAnimation(0, -1);
			setPosition(950, 240);
			moveTo(3, 650, 240, false);

			break;
		case 1:
			System.out.println("AIStep1" + AIStep);
			wait(2f, false);
			break;
		case 2:
			System.out.println("AIStep2" + AIStep);
			// The first spawn step sets AIspxTimeAttackMax to 3; the later spawn steps set it to
			// 1.
			AIspxTimeAttackMax = 3f;
			// If isAIStateover is still false, animation 2 plays with count 1 and the flag is set;
			// if the flag is already true, animation 0 plays with -1 instead. Either way
			// isAIGunAttack is set right after, so later calls in this step do nothing.
			if (!isAIGunAttack) {
				if (!isAIStateover) {
					body_body.spx.playAnimation(2, 1);
					isAIStateover = true;
				} else {
					body_body.spx.playAnimation(0, -1);
				}
			}
			if (!isAIGunAttack) {
				// Spawns the group with arguments 3, 1, 1.25 and true, then waits 4 before the
				// next step.
				addEnemyGroup9(3, 1, 1.25f, true);
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			System.out.println("AIStep3" + AIStep);

			body_body.spx.playAnimation(0, -1);
			moveTo(3, 650, 140, false);
			break;
		case 4:
			System.out.println("AIStep4" + AIStep);
			AIspxTimeAttackMax = 1f;
			if (!isAIGunAttack) {
				if (!isAIStateover) {
					body_body.spx.playAnimation(2, 1);
					isAIStateover = true;
				} else {
					body_body.spx.playAnimation(0, -1);
				}
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(3, 1, 1.25f, true);
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			System.out.println("AIStep5" + AIStep);

			body_body.spx.playAnimation(0, -1);
			moveTo(3, 650, 400, false);
			break;
		case 6:
			System.out.println("AIStep6" + AIStep);
			AIspxTimeAttackMax = 1f;
			if (!isAIGunAttack) {
				if (!isAIStateover) {
					body_body.spx.playAnimation(2, 1);
					isAIStateover = true;
				} else {
					body_body.spx.playAnimation(0, -1);
				}
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(3, 1, 1.25f, true);
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			System.out.println("AIStep7" + AIStep);

			body_body.spx.playAnimation(0, -1);
			moveTo(3, 650, 240, false);
			break;
		case 8:
			System.out.println("AIStep8" + AIStep);
			AIspxTimeAttackMax = 1f;
			if (!isAIGunAttack) {
				if (!isAIStateover) {
					body_body.spx.playAnimation(2, 1);
					isAIStateover = true;
				} else {
					body_body.spx.playAnimation(0, -1);
				}
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(3, 1, 1.25f, true);
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		case 9:
			System.out.println("AIStep9" + AIStep);

			body_body.spx.playAnimation(0, -1);
			// Exits to x -50 at height 240 with 4 as moveTo's first argument; step 10 then calls
			// dead().
			moveTo(4, -50, 240, false);
			break;
		case 10:
			System.out.println("AIStep10" + AIStep);

			dead();
			break;

		}
	}

	protected void onBossReplace() {

	}

	/**
	 * Entry has no approach phase: the state becomes b_Attack and step 0 runs at once.
	 */
	protected void onBossEnter() {
		state = b_Attack;
		onBossAttack();
	}

	protected void onBossLeave() {

	}
}
