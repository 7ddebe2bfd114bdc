/*
 * Defines a boss enemy built from one sprite part, scaled up and given seven fire points, with its
 * stats read from a row of Const.BOSSenemyData. onBossAttack shows the boss UI once and then hands
 * off to one of three step machines, chosen by AIKind and driven by the inherited AIStep,
 * isAIGunAttack and isAIStateover fields. Each attack step plays an animation, sets a gun on a
 * fire point and calls wait, and each machine ends by jumping back to an earlier step.
 * onBossEnter, onBossReplace and onBossLeave set the state and run the entry, clothes-change and
 * exit sequences, each moving the boss with moveTo.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun11;
import com.renmelor.mengniang.weapon.Gun12;
import com.renmelor.mengniang.weapon.Gun7;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.types.WYPoint;

public class Boss7 extends BigEnemy {
	/**
	 * The only part of this boss; every animation, fire point and effect in this class goes
	 * through it.
	 */
	public Part body_body;

	public Boss7(int Bigkind, int AIKind, int enemyKind, float y) {
		super(Bigkind, AIKind, enemyKind, y);
	}

	// 做出整个外形
	protected void makeBody() {
		setCamp(1);
		body_body = Part.make("image/game/plane/boss/boss7.sprite",
				"image/game/plane/boss/boss7.png", 2);
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		setScale(2.1f);
		// Fire point indices 0 to 6 are the ones setGunToFirePoint uses below; the AI methods use
		// only 2, 3, 4, 5 and 6.
		addFirePoint(body_body, WYPoint.make(115, 80), 0);
		addFirePoint(body_body, WYPoint.make(110, -110), 1);
		addFirePoint(body_body, WYPoint.make(45, 75), 2);
		addFirePoint(body_body, WYPoint.make(40, -90), 3);
		addFirePoint(body_body, WYPoint.make(-24, 60), 4);
		addFirePoint(body_body, WYPoint.make(-50, -36), 5);
		addFirePoint(body_body, WYPoint.make(40, 0), 6);
		
		// Row enemykind supplies five values in column order: life0, life1, life, defen and
		// jingti, so the row needs at least five entries.
		setlife0(Const.BOSSenemyData[enemykind][0]);
		setlife1(Const.BOSSenemyData[enemykind][1]);
		setlife(Const.BOSSenemyData[enemykind][2]);
		setdefen(Const.BOSSenemyData[enemykind][3]);
		setjingti(Const.BOSSenemyData[enemykind][4]);
	}

	// 执行一个BOSS Ai
	public void onBossAttack() {
		// The isBosslife flag limits the UI reveal to the first call, and nothing here resets it.
		if (!SceneGame.scene.uiLayer.isBosslife) {
			SceneGame.scene.uiLayer.isBosslife = true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);
		}

		// An AIKind outside 0 to 2 matches no case, so the boss does nothing on that call.
		switch (AIKind) {
		case 0:
			System.out.println("BOSSAI0 进入");
			bossAi0();
			break;
		case 1:
			System.out.println("BOSSAI1 进入");
			bossAi1();
			break;
		case 2:
			System.out.println("BOSSAI2 进入");
			bossAi2();
			break;
		}

	}


	private void bossAi0() {
		// Step 0 increments AIStep and recurses, so step 1's 4 second wait starts in the same
		// call.
		switch (AIStep) {
		case 0:
			System.out.println("进入了 BOSS0AI0");
			AIStep++;
			bossAi0();
			break;
		case 1:
			wait(4f,false);
			break;
		case 2:
			AIspxTimeAttackMax = 1.5f;
			// The isAIStateover check stops the animation from restarting on later calls in the
			// same step, and the isAIGunAttack check stops the gun and wait from being set again.
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				// Step 2 arms no gun and waits zero seconds, so it only plays animation 2.
				wait(0, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				addEnemyGroup5(6, 1, 3, 0, 1, 30, 11);
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(3, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				// Gun12 on fire point 6 runs for 6, and the wait is also 6, so the next step
				// begins as the gun's duration ends.
				Gun g = Gun12.make(0, 0);
				g.setDuration(6);
				setGunToFirePoint(g, 6);
				wait(6f, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			// Jumping to 3 and recursing makes steps 3 and 4 repeat for as long as this AI runs,
			// without the opening wait.
			AIStep=3;
			bossAi0();
			break;
		}

	}

	private void bossAi1() {
		Gun g;
		switch (AIStep) {
		case 0:
			AIStep++;
			bossAi1();
			break;
		case 1:
			wait(4f,false);
			break;
		case 2:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				// Each clothes state owns a block of five animations: offset 0 is played on entry,
				// 2 during attacks, 3 in bossAi2 step 3, and 4 on clothes change and exit. For
				// example, state 1 gives index 1*5+2 = 7.
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				// Steps 2 to 5 fire the same five-bullet, three-group Gun1 pattern from fire
				// points 2, 3, 4 and 5 in turn, 0.5 seconds apart, with a 7 second pause after the
				// last.
				g = Gun1.make(0, 24);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 2);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 14);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 3);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 15);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 4);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 5);
				wait(7f, false);
				isAIGunAttack = true;
			}
			break;
		case 6:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 24);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 3);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 4);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 8:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				// Steps 8 and 9 fire two Gun7 guns that share fire time, duration and bullet speed
				// and differ only in the third argument and the fire point, 2 then 5.
				g = Gun7.make(0, 11, false);
				g.setFireTime(0.2f);
				g.setDuration(6f);
				g.setBulletSpeed(200f);
				setGunToFirePoint(g, 2);

				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 9:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun7.make(0, 11, true);
				g.setFireTime(0.2f);
				g.setDuration(6f);
				g.setBulletSpeed(200f);
				setGunToFirePoint(g, 5);
				wait(6f, false);
				isAIGunAttack = true;
			}
			break;
		case 10:
			// Looping to step 2 skips steps 0 and 1, so the 4 second opening wait happens only
			// once.
			AIStep = 2;
			bossAi1();
			break;

		}

	}
	/**
	 * Same pattern as bossAi1, with a 2 second pause at step 2 and a Gun11 step added before the
	 * Gun1 volleys; it loops over steps 2 to 11.
	 */
	private void bossAi2() {
		Gun g;
		switch (AIStep) {
		case 0:
			AIStep++;
			bossAi2();
			break;
		case 1:
			wait(4f,false);
			break;
		case 2:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack && !isAIStateover) {
				// Offset 3 is used only here, to go with the Gun11 attack.
				body_body.spx.playAnimation(BossRipClothesState * 5 +3, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun11.make(0, 0);
				g.setDuration(4);
				setGunToFirePoint(g, 6);
				// The 10 second wait outlasts the gun's duration of 4.
				wait(10f, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 24);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 2);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 14);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 3);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 6:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 15);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 4);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 5);
				wait(7f, false);
				isAIGunAttack = true;
			}
			break;
		case 8:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 24);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 3);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 9:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);
				g.setMaxBullet(5);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToFirePoint(g, 4);
				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
			
			

		case 10:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun7.make(0, 11, false);
				g.setFireTime(0.2f);
				g.setDuration(6f);
				g.setBulletSpeed(200f);
				setGunToFirePoint(g, 2);

				wait(0.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 11:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && !isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState * 5 +2, 1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {
				g = Gun7.make(0, 11, true);
				g.setFireTime(0.2f);
				g.setDuration(6f);
				g.setBulletSpeed(200f);
				setGunToFirePoint(g, 5);
				wait(8f, false);
				isAIGunAttack = true;
			}
			break;
		case 12:
			// Returns to step 2 and recurses, so the full sequence from the 2 second pause
			// repeats.
			AIStep = 2;
			bossAi2();
			break;

		}

	}

	// Boss进入的状态
	@Override
	protected void onBossEnter() {
		// Only AIKind 0 has an entry sequence; for any other kind this method just sets the state.
		state = b_Enter;
		switch (AIKind) {
		case 0:

			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
			setBossRipClothesState(AIKind);// 设置衣服状态
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			// The boss starts at x 1000 and moves over 4 to (600, 200); only this move passes true
			// as the last argument.
			setPosition(1000, 200);
			moveTo(4, 600, 200, true);
			break;
		}
	}

	// 转换状态
	@Override
	protected void onBossReplace() {
		System.out.println("进入换衣服的状态" + AIKind);
		state = b_Replace;
		// AIKind 0 changes to clothes state 1 and AIKind 1 to state 2; AIKind 2 has no case here.
		switch (AIKind) {
		case 0:
			setBossRipClothesState(1);// 设置衣服状态
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			// Coming from AIKind 0, state 1 gives animation 1*5+4 = 9, looped.
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);
			// The shake runs on the sprite alongside the effect and the move; autoRelease hands
			// the action to the engine's memory management.
			IntervalAction shakeAction = (IntervalAction) Shake
					.make(4, 5)
					.autoRelease();
			body_body.spx.runAction(shakeAction);
			
			moveTo(4, 600, 200, false);
			break;
		case 1:
			setBossRipClothesState(2);// 设置衣服状态
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);
			shakeAction = (IntervalAction) Shake
					.make(4, 5)
					.autoRelease();
			body_body.spx.runAction(shakeAction);
			// Moves back to (600, 200), the same spot as the entry.
			moveTo(4, 600, 200, false);

			break;
		}

	}

	// 进入退场的状态
	@Override
	protected void onBossLeave() {
		System.out.println("进入出场的状态");
		// AIStep is set to 0 just before the switch, so case 0, the only case, always runs.
		AIStep = 0;
		state = b_Leave;
		switch (AIStep) {
		case 0:

			// The effect here uses 20 where the clothes change uses 8, and the shake uses 10 where
			// that uses 4.
			SceneGame.scene.addRowbombEffect(body_body.spx, 20);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);
			IntervalAction shakeAction = (IntervalAction) Shake
					.make(10, 5)
					.autoRelease();
			body_body.spx.runAction(shakeAction);

			// Moves to (600, -240) over 10, which matches the shake's 10.
			moveTo(10, 600, -240, false);
			break;
		}
	}

}
