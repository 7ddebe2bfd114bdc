/*
 * Runs one boss enemy: makeBody builds a single scaled sprite part with three fire points and
 * reads its stats from a table, and onBossEnter slides it in. onBossAttack then hands each call to
 * one of three step machines picked by AIKind, each indexed by AIStep. onBossReplace swaps the
 * clothes state and shakes the sprite, and onBossLeave plays the exit. Every step sets up a gun
 * only while isAIGunAttack is false and plays its animation only while isAIStateover is also
 * false, so one step builds one pattern.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun2;
import com.renmelor.mengniang.weapon.Gun7;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.types.WYPoint;

public class Boss6 extends BigEnemy{

	/**
	 * The only part; all animations and fire points hang off it.
	 */
	public Part body_body;
	public Boss6(int Bigkind,int AIKind, int enemyKind, float y) {
		super(Bigkind,AIKind, enemyKind, y);
	}
	@Override
	protected void makeBody() {
		// Fire points are indexed in the order they are added: 0 at (20,95), 1 at (110,27), 2 at
		// (50,-20), in part coordinates.
		setCamp(1);
		body_body = Part.make("image/game/plane/boss/boss6.sprite",
				"image/game/plane/boss/boss6.png",2);
		addPart(body_body, WYPoint.make(0, 0),0,0);
		setScale(2.1f);
		addFirePoint(body_body, WYPoint.make(20, 95), 0);

		addFirePoint(body_body, WYPoint.make(110, 27), 1);

		addFirePoint(body_body, WYPoint.make(50, -20), 2);
		// Columns 0 to 4 of the row for enemykind give, in order, the two life values, current
		// life, defence and jingti.
		setlife0(Const.BOSSenemyData[enemykind][0]);
		setlife1(Const.BOSSenemyData[enemykind][1]);
		setlife(Const.BOSSenemyData[enemykind][2]);
		setdefen(Const.BOSSenemyData[enemykind][3]);
		setjingti(Const.BOSSenemyData[enemykind][4]);

	}
	@Override
	public void onBossAttack() {
		// isBosslife makes the life bar and super-weapon buttons appear on the first attack call
		// only, not on every call.
		if(!SceneGame.scene.uiLayer.isBosslife){
			SceneGame.scene.uiLayer.isBosslife=true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);//在出场时出现超级武器按钮
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);

		}
		// Only AIKind 0, 1 and 2 have patterns; any other value does nothing here.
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
	/**
	 * Steps 2 to 5 fire in turn from points 0, 1, 0 and 2. Step 6 jumps back to step 2 and runs it
	 * at once, so the opening four-second wait of step 1 happens only once.
	 */
	private void bossAi0() {
		Gun gun;
		switch (AIStep) {
		case 0:
		    System.out.println("进入了 BOSS0AI0");
			// The recursive call lets step 1 start in this same call instead of one call later.
			AIStep++;
			bossAi0();
			break;
		case 1:
			wait(4, false);
			break;
		case 2:
			AIspxTimeAttackMax = 1.5f;

			// Both flags must be false for the animation to start, so once the gun is set the
			// animation is not restarted.
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2,1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				gun = Gun1.make(0, 22);
				gun.setMaxBulletGroup(10);// 最大允许出现的子弹组
				gun.setFireTime(2);
				gun.setMaxBullet(20);
				gun.setBulletToBulletDegree(18);
				gun.setBulletSpeed(200);
				setGunToFirePoint(gun, 0);
				wait(5, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;

			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2,1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {

				gun = Gun2.make(0, 15);
				gun.setMaxBulletGroup(10);// 最大允许出现的子弹组
				gun.setFireTime(3);
				gun.setMaxBullet(10);

				// Gun2 here aims at the player and follows the target.
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				setGunToFirePoint(gun, 1);

				wait(17, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1.5f;

			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2,1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				gun = Gun1.make(0, 22);
				gun.setMaxBulletGroup(10);// 最大允许出现的子弹组
				gun.setFireTime(2);
				gun.setMaxBullet(20);
				gun.setBulletToBulletDegree(18);
				gun.setBulletSpeed(200);
				setGunToFirePoint(gun, 0);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIspxTimeAttackMax = 1.5f;

			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2,1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				gun = Gun1.make(0, 23);
				gun.setMaxBulletGroup(10);// 最大允许出现的子弹组
				gun.setFireTime(2);
				gun.setMaxBullet(20);
				gun.setBulletToBulletDegree(18);
				gun.setBulletSpeed(200);
				setGunToFirePoint(gun, 2);
				wait(22, false);
				isAIGunAttack = true;
			}
			break;
		case 6:
			AIStep = 2;
			bossAi0();
			break;
		}
	}
	/**
	 * Same step pattern as bossAi0, but step 5 returns to step 1, so the four-second wait runs
	 * again before each cycle.
	 */
	private void bossAi1() {
		Gun gun;
		switch (AIStep) {
		case 0:
			AIStep++;
			bossAi1();
			break;
		case 1:
			wait(4, true);
			break;
		case 2:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				// Animation indices come in blocks of five per clothes state: attack is slot 2, so
				// with BossRipClothesState 1 this plays 7, and with state 2 it plays 12.
				body_body.spx.playAnimation(2+BossRipClothesState*(5),1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				gun = Gun1.make(0, 19);
				gun.setMaxBullet(6);
				gun.setMaxBulletGroup(10);
				gun.setFireTime(2);
				gun.setBulletToBulletDegree(12);
				setGunToFirePoint(gun, 0);

				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2+BossRipClothesState*(5),1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				// The boolean argument differs between steps 3 and 4 (false, then true), and the
				// two Gun7 patterns fire from points 2 and 1.
				gun = Gun7.make(0, 24, false);
				gun.setFireTime(0.2f);
				gun.setDuration(10);
				setGunToFirePoint(gun, 2);

				wait(0, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2+BossRipClothesState*(5),1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				gun = Gun7.make(0, 24, true);
				gun.setFireTime(0.2f);
				gun.setDuration(10);
				setGunToFirePoint(gun, 1);

				wait(22, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIStep = 1;
			bossAi1();
			break;
		}
	}
	/**
	 * Five attack steps cycle back to step 1, like bossAi1, ending with a fan from point 0 that
	 * allows 15 bullet groups instead of 10.
	 */
	private void bossAi2() {
		Gun gun;
		switch (AIStep) {
		case 0:
			AIStep++;
			bossAi2();
			break;
		case 1:
			wait(4, true);
			break;
		case 2:
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2+BossRipClothesState*(5),1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
			gun = Gun1.make(0, 19);
				gun.setMaxBullet(6);
				gun.setMaxBulletGroup(10);
				gun.setFireTime(2);
				gun.setBulletToBulletDegree(12);
				setGunToFirePoint(gun, 1);

				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2+BossRipClothesState*(5),1);
				isAIStateover=true;

			}
			if (!isAIGunAttack) {
				gun = Gun1.make(0, 19);
				gun.setMaxBullet(6);
				gun.setMaxBulletGroup(10);
				gun.setFireTime(2);
				gun.setBulletToBulletDegree(12);
				setGunToFirePoint(gun, 2);

				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2+BossRipClothesState*(5),1);
				isAIStateover=true;

			}
			if (!isAIGunAttack) {
				gun = Gun2.make(0, 16);
				gun.setMaxBulletGroup(10);// 最大允许出现的子弹组
				gun.setFireTime(3);
				gun.setMaxBullet(10);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				setGunToFirePoint(gun, 1);

				wait(15, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2+BossRipClothesState*(5),1);
				isAIStateover=true;

			}
			if (!isAIGunAttack) {
				gun = Gun1.make(0, 13);
				gun.setMaxBulletGroup(15);// 最大允许出现的子弹组
				gun.setFireTime(1);
				gun.setMaxBullet(20);
				gun.setBulletToBulletDegree(18);
				gun.setBulletSpeed(200);
				setGunToFirePoint(gun, 0);
				wait(15, false);
				isAIGunAttack = true;
			}
			break;
		case 6:
			AIStep = 1;
			bossAi2();
			break;
		}
	}
	
	@Override
	protected void onBossEnter() {
		state=b_Enter;
		switch (AIKind) {
		case 0:
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);//在进入时取出超级武器

			// With AIKind 0, the clothes state becomes 0, so the entry animation is slot 0 of
			// block 0.
			setBossRipClothesState(AIKind);
			body_body.spx.playAnimation(0+BossRipClothesState*5, -1);
			// Starts at x 950 and moves to x 700 over 4 units of time at the same y of 200.
			setPosition(950,200);
			moveTo(4f, 700, 200, true);

			break;
		}
	}

	@Override
	protected void onBossReplace() {
		System.out.println("进入换衣服的状态"+AIKind);
		state=b_Replace;
		switch (AIKind) {
			case 0:
				// Each replacement moves the clothes state one block up: AIKind 0 goes to state 1,
				// which plays animation 4+5=9, and AIKind 1 goes to state 2, which plays 14.
				setBossRipClothesState(1);
				SceneGame.scene.addRowbombEffect(body_body.spx, 8);
				body_body.spx.playAnimation(4+BossRipClothesState*5, -1);
				// The shake runs on the sprite, while moveTo holds the boss at (700,200).
				IntervalAction shakeAction = (IntervalAction) Shake.make(4, 5).autoRelease();
				body_body.spx.runAction(shakeAction);
				moveTo(4f, 700, 200, false);
				break;
			case 1:

				setBossRipClothesState(2);
				SceneGame.scene.addRowbombEffect(body_body.spx, 8);
				body_body.spx.playAnimation(4+BossRipClothesState*5, -1);
				 shakeAction = (IntervalAction) Shake.make(4, 5).autoRelease();
				body_body.spx.runAction(shakeAction);
				moveTo(4f, 700, 200, false);
				break;
		}
	}

	@Override
	protected void onBossLeave() {
		System.out.println("进入出场的状态");
		// AIStep is reset to 0 just before the switch, so the case 0 exit always runs.
		AIStep=0;
		state=b_Leave;
	    switch (AIStep) {
		case 0:
			SceneGame.scene.addRowbombEffect(body_body.spx, 20);
			body_body.spx.playAnimation(4+BossRipClothesState*5, -1);
			IntervalAction shakeAction = (IntervalAction) Shake.make(10, 5).autoRelease();

			body_body.spx.runAction(shakeAction);
			// Over 10 units of time it moves to y -240, below the y of 200 it held while fighting.
			moveTo(10f, 700, -240, false);
			break;
	    }
	}
}
