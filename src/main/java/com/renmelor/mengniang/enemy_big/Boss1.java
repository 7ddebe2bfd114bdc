/*
 * Drives one boss enemy: it builds the body and a two-layer magic circle with thirteen extra fire
 * points, then runs one of three scripted attack sequences chosen by AIKind. Each AI method is a
 * step machine on AIStep. Most steps play an attack animation and mount configured guns once,
 * guarded by isAIStateover and isAIGunAttack, and end in wait; jump steps rewrite AIStep and
 * recurse so the target step runs in the same call. The replace and leave hooks tear guns down,
 * and replace rebuilds the circle through addAnotherGun, which must have run before any call that
 * touches bg, xing or AnotherfirePoints. Animation indices are BossRipClothesState * 5 plus an
 * offset, so each clothes state owns five animation slots.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun7;
import com.renmelor.mengniang.weapon.Gun9;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;

public class Boss1 extends BigEnemy{
	/**
	 * The single body part; every animation, shake and explosion effect in this class is applied
	 * to its spx.
	 */
	public Part body_body;

	public Boss1(int Bigkind, int AIKind,int enemyKind,float y) {
		super(Bigkind, AIKind, enemyKind,y);
	}

	@Override
	protected void makeBody() {
		setCamp(1);
		body_body = Part.make("image/game/plane/boss/boss1.sprite",
				"image/game/plane/boss/boss1.png", 2);
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		// The scale applies to children too, so the magic circle node added below is enlarged
		// along with the body.
		setScale(1.6f);
		// Main fire point index 0; every Gun1 ring attack is mounted here through
		// setGunToFirePoint(g, 0).
		addFirePoint(body_body, WYPoint.make(25,120),0);
		// Built at creation so the circle sprites and secondary points exist before any AI step
		// refers to them.
		addAnotherGun();
		
		
		// Five stats come from row enemykind, columns 0 to 4 in order; a row index outside the
		// table throws ArrayIndexOutOfBoundsException.
		setlife0(Const.BOSSenemyData[enemykind][0]);
		setlife1(	Const.BOSSenemyData[enemykind][1]);
		setlife(Const.BOSSenemyData[enemykind][2]);
		setdefen(Const.BOSSenemyData[enemykind][3]);
		setjingti(Const.BOSSenemyData[enemykind][4]);
	}

	@Override
	public void onBossAttack() {
		// The isBosslife flag makes this UI reveal happen only on the first attack call, not on
		// every call.
		if(!SceneGame.scene.uiLayer.isBosslife){
			SceneGame.scene.uiLayer.isBosslife=true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);
		}
		// An AIKind other than 0, 1 or 2 matches no case, so no attack script runs.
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
	
	IntervalAction xingRotateAction;
	IntervalAction bgRotateAction;
	/**
	 * xingRepeat and bgRepeat keep the running endless rotations so setmofazhenxuanzhuan can stop
	 * them before starting new ones; repeat is only scratch.
	 */
	Action repeat;
	Action xingRepeat;
	Action bgRepeat;
	private void bossAi0() {
		Gun g;
		switch (AIStep) {
		// Step 0 just advances and recurses, so step 1 begins in the same call.
		case 0:
			AIStep++;
			bossAi0();
			break;
		case 1:
			wait(4, false);
			break;
		case 2:
			AIspxTimeAttackMax=1.5f;
			// Both flags start the animation at most once per step, and isAIGunAttack keeps the
			// gun from being rebuilt on later calls; nothing in this class sets either flag back
			// to false.
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 11);
				g.setMaxBulletGroup(3);
				g.setFireTime(1.0f);
				g.setMaxBullet(10);
				// Ten bullets 36 degrees apart cover 10 * 36 = 360 degrees, an even full ring.
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(3.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);
				g.setMaxBulletGroup(3);
				g.setFireTime(1.0f);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(3.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 24);
				g.setMaxBulletGroup(3);
				g.setFireTime(1.0f);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(3.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}
			
			// Steps 5 to 8 fire a single group and wait only 1, giving faster, shorter bursts than
			// steps 2 to 4.
			if (!isAIGunAttack) {
				g = Gun1.make(0, 11);
				g.setMaxBulletGroup(1);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 6:
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);
				g.setMaxBulletGroup(1);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 24);
				g.setMaxBulletGroup(1);
				g.setMaxBullet(12);
				// Twelve bullets at 30 degrees also make a full 360-degree ring.
				g.setBulletToBulletDegree(30);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 8:
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 11);
				g.setMaxBulletGroup(1);
				g.setMaxBullet(14);
				// Fourteen bullets at 25 degrees span 350 degrees.
				g.setBulletToBulletDegree(25);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 9:
			// Jumping back to 6 loops steps 6, 7 and 8 with no end; step 5 runs only once.
			AIStep=6;
			bossAi0();
			break;
		}
	}
	
	/**
	 * Shared by bossAi1 and bossAi2, which test it against different limits (2 and 4), and never
	 * reset in this class.
	 */
	int phaseCount; // counts repeated attack cycles

	private void bossAi1() {
		Gun g;
		switch (AIStep) {
		case 0:
			AIStep++;
			bossAi1();
			break;
		case 1:
			wait(4, false);
			break;
		case 2:
			// Slot 0 of the current clothes state; with state 1 this plays animation 1 * 5 + 0 =
			// 5.
			body_body.spx.playAnimation(BossRipClothesState
					* 5 + 0, -1);
			wait(2, false);
			break;

		case 3: // mb1
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				// The circle fades in over 3 seconds, matching the wait that follows.
				mofazhenIN();
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 4: // mb2
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				// Points 0, 2 and 4 are alternate corners of the outer hexagon, and 1, 3 and 5 the
				// other three, so steps 4 and 5 fire from opposite triangles.
				g = Gun9.make(0, 17);// mb2-1
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 0);
				g = Gun9.make(0, 17);// mb2-2
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 2);
				g = Gun9.make(0, 17);// mb2-3
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 4);
				setmofazhenxuanzhuan(0);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 5: // mb3
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun9.make(0, 24);// mb3-1
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 1);
				g = Gun9.make(0, 24);// mb3-2
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 3);
				g = Gun9.make(0, 24);// mb3-3
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 5);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 6: // mb10
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				// Index 12 is the centre of the circle.
				g = Gun7.make(0, 15, true);// mb10-1
				g.setFireTime(0.2f);
				g.setBulletSpeed(250);
				g.setDuration(8);
				setGunToAnotherFirePoint(g,12);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 7: // mb11,不攻击
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				setmofazhenxuanzhuan(1);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 8: // mb4
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				// setTarget with the player makes each of these three guns track the player.
				g = Gun9.make(0, 17);// mb4-1跟踪
				g.setMaxBulletGroup(1);
				g.setTarget(SceneGame.player);
				setGunToAnotherFirePoint(g, 0);
				g = Gun9.make(0, 17);// mb4-2跟踪
				g.setMaxBulletGroup(1);
				g.setTarget(SceneGame.player);
				setGunToAnotherFirePoint(g, 2);
				g = Gun9.make(0, 17);// mb4-3跟踪
				g.setMaxBulletGroup(1);
				g.setTarget(SceneGame.player);
				setGunToAnotherFirePoint(g, 4);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 9: // mb5
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				setmofazhenxuanzhuan(2);
				g = Gun9.make(0, 24);// mb5-1
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 1);
				g = Gun9.make(0, 24);// mb5-2
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 3);
				g = Gun9.make(0, 24);// mb5-3
				g.setMaxBulletGroup(1);
				setGunToAnotherFirePoint(g, 5);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 10: // mb11
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun7.make(0, 15, false);// mb11
				g.setDuration(8);
				g.setFireTime(0.2f);
				g.setBulletSpeed(250);
				setGunToAnotherFirePoint(g, 12);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 11: // mb7
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				// Level 4 is the fastest circle rotation.
				setmofazhenxuanzhuan(4);
				g = Gun9.make(0, 17);// mb7-1
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToAnotherFirePoint(g, 0);
				g = Gun9.make(0, 17);// mb7-2
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToAnotherFirePoint(g, 2);
				g = Gun9.make(0, 17);// mb7-3
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				setGunToAnotherFirePoint(g, 4);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 12: // mb8
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun9.make(0, 24);// mb8-1
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				g.setTarget(SceneGame.player);
				setGunToAnotherFirePoint(g, 1);
				g = Gun9.make(0, 24);// mb8-2
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				g.setTarget(SceneGame.player);
				setGunToAnotherFirePoint(g, 3);
				g = Gun9.make(0, 24);// mb8-3
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				g.setTarget(SceneGame.player);
				setGunToAnotherFirePoint(g, 5);
				wait(1, false);
				isAIGunAttack = true;
			}
			break;
		case 13:
			wait(8, false); // 待机
			break;
		case 14:
			// Trace: the first arrival here has phaseCount 0 and loops to step 9, which leaves it
			// at 1; the second leaves it at 2; the third goes to step 15, so steps 9 to 13 run
			// three times. Because the count stays 2, later arrivals go straight to step 15.
			if (phaseCount == 2) {
				AIStep = 15;
				bossAi1();
			} else {
				AIStep = 9; // 循环
				bossAi1();
				phaseCount++;
			}
			break;
		case 15: //待机
			// Drops the circle back to the slowest rotation during the idle pause.
			setmofazhenxuanzhuan(0);
			body_body.spx.playAnimation(BossRipClothesState	* 5 + 0, 1);
			wait(4, false);
			break;
		case 16:
			// Going back to step 3 calls mofazhenIN again, which resets the circle to invisible
			// and fades it in anew.
			AIStep = 3; // 循环
			bossAi1();
			break;
		}
	}

	private void bossAi2() {
		Gun g;
		switch (AIStep) {
		case 0:
			AIStep++;
			bossAi2();
			break;
		case 1:
			// This script opens after only half a second, against 4 seconds in the other two
			// scripts.
			wait(0.5f, false);
			break;
		case 2: // mb1-1
			AIspxTimeAttackMax=1.0f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				mofazhenIN();
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 3: // mb1-2
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun9.make(0, 17);// mb1-2-1
				// These guns stay on points 0, 2 and 4 after the step ends, because steps 5 to 12
				// use only the centre point and the main fire point; they are replaced only when
				// step 3 runs again.
				g.setMaxBulletGroup(21);
				g.setFireTime(6.0f);
				setGunToAnotherFirePoint(g, 0);
				g = Gun9.make(0, 17);// mb1-2-2
				g.setMaxBulletGroup(21);
				g.setFireTime(6.0f);
				// Only the middle gun of the three tracks the player, here and in step 4.
				g.setTarget(SceneGame.player);
				setGunToAnotherFirePoint(g, 2);
				g = Gun9.make(0, 17);// mb1-2-3
				g.setMaxBulletGroup(21);
				g.setFireTime(6.0f);
				setGunToAnotherFirePoint(g, 4);
				setmofazhenxuanzhuan(0);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 4: // mb1-3
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun9.make(0, 24);// mb1-3-1
				g.setMaxBulletGroup(21);
				g.setFireTime(6.0f);
				setGunToAnotherFirePoint(g, 1);
				g = Gun9.make(0, 24);// mb1-3-2
				g.setMaxBulletGroup(21);
				g.setTarget(SceneGame.player);
				g.setFireTime(6.0f);
				setGunToAnotherFirePoint(g, 3);
				g = Gun9.make(0, 24);// mb1-3-3
				g.setMaxBulletGroup(21);
				g.setFireTime(6.0f);
				setGunToAnotherFirePoint(g, 5);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 5: // mb2-1-1
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 3, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun7.make(0, 15, false);// mb2-1-1
				g.setFireTime(0.2f);
				g.setBulletSpeed(250);
				// The duration of 12 matches the 12-second wait, so this step lasts as long as the
				// stream.
				g.setDuration(12);
				setGunToAnotherFirePoint(g, 12);
				wait(12, false);
				isAIGunAttack = true;
			}
			break;
		case 6: // mb2-1
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				// Steps 6 to 12 use animation offset 2, whereas the circle attacks use offset 3.
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 11);// mb2-1-1
				g.setMaxBulletGroup(3);
				g.setFireTime(1.0f);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				// The rotation level rises through 1, 2, 3 and 4 at steps 6, 8, 10 and 12, so the
				// circle turns faster across the cycle.
				setmofazhenxuanzhuan(1);
				wait(5, false);
				isAIGunAttack = true;
			}
			break;
		case 7: // mb2-2
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);// mb2-1-2
				g.setMaxBulletGroup(3);
				g.setFireTime(1.0f);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(5, false);
				isAIGunAttack = true;
			}
			break;
		case 8: // mb2-3
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 24);// mb2-1-3
				g.setMaxBulletGroup(3);
				g.setFireTime(1.0f);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				setmofazhenxuanzhuan(2);
				wait(5, false);
				isAIGunAttack = true;
			}
			break;
		case 9: // mb2-4
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 11);// mb2-1-4
				g.setMaxBulletGroup(1);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 10: // mb2-5
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 12);// mb2-1-5
				g.setMaxBulletGroup(1);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				setmofazhenxuanzhuan(3);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 11: // mb2-6
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 24);// mb2-1-6
				g.setMaxBulletGroup(1);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 12: // mb2-7
			AIspxTimeAttackMax=1.5f;
			if (!isAIGunAttack&&!isAIStateover) {
				body_body.spx.playAnimation(BossRipClothesState
						* 5 + 2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				g = Gun1.make(0, 11);// mb2-1-7
				g.setMaxBulletGroup(1);
				g.setMaxBullet(10);
				g.setBulletToBulletDegree(36);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				setmofazhenxuanzhuan(4);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 13:
			// Trace: arrivals with phaseCount 0, 1, 2 and 3 loop back to step 6 and raise it to 4;
			// the fifth arrival goes to step 14, so steps 6 to 12 run five times.
			if (phaseCount == 4) {
				AIStep = 14;
				bossAi2();
			} else {
				AIStep = 6; // 循环
				bossAi2();
				phaseCount++;
			}
			break;
		case 14:
			setmofazhenxuanzhuan(0);
			wait(4, false); // 待机
			break;
		case 15:
			// Returning to step 3 skips the fade-in at step 2, so the circle stays visible across
			// the repeat.
			AIStep = 3; // 循环
			bossAi2();
			break;
		}
	}
	
	
	
	
	
	int spareCounter;
	
	@Override
	protected void onBossEnter() {
		state = b_Enter;
		// Only AIKind 0 has an entrance; for other kinds only the state changes here.
		switch (AIKind) {
		case 0:
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
			// For AIKind 0 the clothes state becomes 0, so the idle animation is slot 0.
			setBossRipClothesState(AIKind);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			// Starts below the visible area at y -200 and moves up to y 200 over 4 seconds.
			setPosition(650, -200);
			moveTo(4.0f, 650, 200, true);
			break;
		}
	}

	
	@Override
	protected void onBossReplace() {
		System.out.println("进入换衣服的状态" + AIKind);
		int i;
		state = b_Replace;

		// AIKind 0 moves to clothes state 1 and AIKind 1 to state 2; any other kind goes straight
		// to the shared teardown after the switch.
		switch (AIKind) {
		case 0:
			// getAnotherFirePoint matches the stored index, not the list position; after a
			// removal, i-- repeats the same index, finds nothing and moves on.
			for (i = 0; i < AnotherfirePoints.size(); i++) {
				firePoint fp = getAnotherFirePoint(i);
				if (fp != null) {
					if (fp.gun != null) {
						fp.gun.clear();
						guns.remove(fp.gun);
						fp.removeAllChildren(true);
						AnotherfirePoints.remove(fp);
						fp.gun = null;
						i--;
					}
				}
			}
			// The old node and its points are dropped, and addAnotherGun builds fresh ones with
			// alpha 0 and rotation level 0, so the circle stays hidden until the next mofazhenIN.
			removeChild(anotherNode,true);
			anotherNode=null;
			addAnotherGun();
			setBossRipClothesState(1);
			// The explosion effect uses 4 here, while the leave sequence uses 20.
			SceneGame.scene.addRowbombEffect(body_body.spx,4);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);
			IntervalAction shakeAction = (IntervalAction) Shake.make(4.0f,
					5).autoRelease();
			body_body.spx.runAction(shakeAction);
			moveTo(4.0f, 650, 200, false);
			break;
		case 1:
			for (i = 0; i < AnotherfirePoints.size(); i++) {
				firePoint fp = getAnotherFirePoint(i);
				if (fp != null) {
					if (fp.gun != null) {
						fp.gun.clear();
						guns.remove(fp.gun);
						fp.removeAllChildren(true);
						AnotherfirePoints.remove(fp);
						fp.gun = null;
						i--;					}
				}
			}
			removeChild(anotherNode,true);
			anotherNode=null;
			addAnotherGun();
			setBossRipClothesState(2);
			SceneGame.scene.addRowbombEffect(body_body.spx,4);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);
			IntervalAction shakeAction1 = (IntervalAction) Shake.make(4.0f,5).autoRelease();
			body_body.spx.runAction(shakeAction1);
			moveTo(4.0f, 650,	200, false);
		}
		// Main fire points keep their entries but lose their guns; every gun is then cleared and
		// the guns list emptied, so no gun from either kind of point keeps its registration.
		for (i = 0; i < firePoints.size(); i++) {
			firePoints.get(i).removeAllChildren(true);
			firePoints.get(i).gun = null;
		}
		for (i = 0; i < guns.size(); i++) {
			guns.get(i).clear();
		}
		guns.clear();

	}


	@Override
	protected void onBossLeave() {
		int i;
		System.out.println("进入出场的状态");
		// AIStep is reset before the switch, so case 0 always runs here.
		AIStep = 0;
		state = b_Leave;

		switch (AIStep) {
		case 0:
			// This loop indexes the list by position; i-- after a removal keeps the element that
			// shifted into slot i from being skipped.
			for (i = 0; i < AnotherfirePoints.size(); i++) {
				firePoint fp = AnotherfirePoints.get(i);
				if (fp != null) {
					if (fp.gun != null) {
						fp.gun.clear();
						guns.remove(fp.gun);
						fp.removeAllChildren(true);
						AnotherfirePoints.remove(fp);
						i--;
					}
				}
			}
			// The circle is hidden at once rather than faded out.
			bg.setVisible(false);
			xing.setVisible(false);
			SceneGame.scene.addRowbombEffect(body_body.spx,20);
			body_body.spx.playAnimation(BossRipClothesState
					* 5 + 4, -1);
			IntervalAction shakeAction = (IntervalAction) Shake.make(4.0f, 5)
					.autoRelease();	body_body.spx.runAction(shakeAction);
			// Moves out over 10 seconds to (700, -240).
			moveTo(10, 700, -240, false);
			break;
		}
	}
	
	/**
	 * 新增法阵及其副火力点，bg:布料魔法阵 xing:星星魔法阵
	 */
	public void addAnotherGun() {
		// An anonymous subclass of Node serves as the holder for the circle sprites and the
		// secondary fire points.
		anotherNode = new Node() {
		};
		anotherNode.autoRelease(true);
		// The offset and the 0.7 scale apply to every point below: (0, 105) lies 105 * 0.7 = 73.5
		// units from the node centre, then 73.5 * 1.6 = 117.6 after the boss scale.
		anotherNode.setPosition(20f, 120);
		anotherNode.setScale(0.7f);
		addChild(anotherNode);
		AnotherfirePoints = new ArrayList<firePoint>();
		// This scale of 2 is overwritten to 2.2 a few lines later, so bg starts at 2.2, the value
		// mofazhenIN starts from.
		bg = new BaseSprite("image/game/plane/effect/mofazhen0.png");
		bg.setScale(2f);
		anotherNode.addChild(bg);

		xing = new BaseSprite("image/game/plane/effect/mofazhen1.png");
		anotherNode.addChild(xing);
		bg.setScale(2.2f);
		xing.setScale(1.2f);
		// Alpha 0 keeps both sprites invisible until mofazhenIN fades them in.
		bg.setAlpha(0);
		xing.setAlpha(0);
		// Points 0 to 5 form an outer hexagon of radius about 105 (for (91, 55) the distance is
		// about 106), points 6 to 11 an inner one of about 60, and 12 the centre.
		addAnotherFirePoint(WYPoint.make(0, 105), 0);
		addAnotherFirePoint(WYPoint.make(91, 55), 1);
		addAnotherFirePoint(WYPoint.make(91, -55), 2);
		addAnotherFirePoint(WYPoint.make(0, -105), 3);
		addAnotherFirePoint(WYPoint.make(-91, -55), 4);
		addAnotherFirePoint(WYPoint.make(-91, 55), 5);
		addAnotherFirePoint(WYPoint.make(-30, 55), 6);
		addAnotherFirePoint(WYPoint.make(30, 55), 7);
		addAnotherFirePoint(WYPoint.make(60, 0), 8);
		addAnotherFirePoint(WYPoint.make(30, -55), 9);
		addAnotherFirePoint(WYPoint.make(-30, -55), 10);
		addAnotherFirePoint(WYPoint.make(-60, 0), 11);
		addAnotherFirePoint(WYPoint.make(0, 0), 12);
		// The handles are cleared so setmofazhenxuanzhuan(0) does not try to stop actions
		// belonging to the discarded sprites.
		xingRepeat = null;
		bgRepeat = null;
		setmofazhenxuanzhuan(0);
	}
	
	/**
	 * 法阵进入
	 */
	public void mofazhenIN() {
		// Scale and alpha are reset first so a repeated call starts again from hidden, even in
		// mid-fade.
		bg.setScale(2.2f);	xing.setScale(1.2f);
		bg.setAlpha(0);	xing.setAlpha(0);
		IntervalAction f0 = (IntervalAction) FadeTo.make(3f, 0,
				255).autoRelease();
		IntervalAction f1 = (IntervalAction) FadeTo.make(3f, 0,
				255).autoRelease();

		// bg shrinks from 2.2 to 2.0 and xing from 1.2 to 1.0 during the same 3 seconds as the
		// fade-in.
		IntervalAction s0 = (IntervalAction) ScaleTo.make(3f, 2.2f,
				2.0f).autoRelease();
		IntervalAction s1 = (IntervalAction) ScaleTo.make(3f, 1.2f,
				1.0f).autoRelease();
	
		bg.runAction(f0);	bg.runAction(s0);
		xing.runAction(f1);	xing.runAction(s1);
	}

	/**
	 * 法阵结束
	 */
	public void mofazhenOUT() {
		// The reverse of mofazhenIN: over 1 second both sprites fade to alpha 0 and shrink to
		// scale 0.
		bg.setScale(2f);  xing.setScale(1.0f);
		bg.setAlpha(255);  xing.setAlpha(255);
		IntervalAction f0 = (IntervalAction) FadeTo.make(1f, 255,
				0).autoRelease();
		IntervalAction f1 = (IntervalAction) FadeTo.make(1f, 255,
				0).autoRelease();

		IntervalAction s0 = (IntervalAction) ScaleTo.make(1f, 2.0f,
				0).autoRelease();
		IntervalAction s1 = (IntervalAction) ScaleTo.make(1f, 1.0f,
				0).autoRelease();
	
		bg.runAction(f0);	bg.runAction(s0);
		xing.runAction(f1);	xing.runAction(s1);
	}
	
	/**
	 * 为飞机添加副火力点
	 * @param position
	 */
	public void addAnotherFirePoint(WYPoint position, int index) {
		// The index is stored apart from list order, and lookups match on it; with a duplicate
		// index, the first point added wins. anotherNode and AnotherfirePoints must already exist,
		// which addAnotherGun ensures.
		firePoint fp = new firePoint();
		AnotherfirePoints.add(fp);
		fp.setIndex(index);
		fp.setPosition(position);
		anotherNode.addChild(fp);
	}

	protected void setGunToAnotherFirePoint(Gun gun, int firePointIndex) {
		// A dead boss gets no new guns.
		if (isdead) {
			return;
		}
		firePoint fp;
		fp = getAnotherFirePoint(firePointIndex);
		// An unknown index leaves the gun neither registered in guns nor attached.
		if (fp != null) {
			// The previous gun is cleared and unregistered, so each point holds at most one gun in
			// guns.
			if (fp.gun != null) {
				fp.gun.clear();
				guns.remove(fp.gun);
				fp.removeAllChildren(true);
			}
			guns.add(gun);
			fp.gun = gun;
			fp.addChild(gun);
			// The gun is forced to fire only when Data.SceneNow is 4 and the scene is in s_NORMAL;
			// otherwise it is just attached.
			if (Data.SceneNow == 4&&SceneGame.STATE==SceneGame.s_NORMAL) {
				gun.forceFire();
			}
		}
	}

	protected firePoint getAnotherFirePoint(int firePointIndex) {
		firePoint fp;
		// A linear search that returns the first point whose stored index matches, or null when
		// none does, for example after the leave hook has removed points.
		for (int i = 0; i < AnotherfirePoints.size(); i++) {
			if (AnotherfirePoints.get(i).getIndex() == firePointIndex) {
				fp = AnotherfirePoints.get(i);
				return fp;
			}
		}
		return null;
	}

	public void setmofazhenxuanzhuan(int i) {
		// The old rotations are stopped only for a valid level that has one running; a level
		// outside 0 to 4 leaves the current rotation untouched. bgRepeat is always set together
		// with xingRepeat.
		if (i >= 0 && i <= 4 && xingRepeat != null) {
			xing.stopAction(xingRepeat);
			bg.stopAction(bgRepeat);
		}
		switch (i) {
		// At level i, xing turns 360 degrees in 10 - i seconds and bg turns the other way in 7 -
		// i; at level 2 that is 8 s (45 degrees per second) against 5 s (72 degrees per second).
		case 0:
			xingRotateAction = (IntervalAction) RotateBy.make(10, 360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(xingRotateAction)
					.autoRelease();
			xing.runAction(xingRepeat = repeat);
			bgRotateAction = (IntervalAction) RotateBy.make(7, -360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(bgRotateAction).autoRelease();
			bg.runAction(bgRepeat = repeat);
			break;
		case 1:
			xingRotateAction = (IntervalAction) RotateBy.make(9, 360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(xingRotateAction)
					.autoRelease();
			xing.runAction(xingRepeat = repeat);
			bgRotateAction = (IntervalAction) RotateBy.make(6, -360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(bgRotateAction).autoRelease();
			bg.runAction(bgRepeat = repeat);
			break;
		case 2:
			xingRotateAction = (IntervalAction) RotateBy.make(8, 360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(xingRotateAction)
					.autoRelease();
			xing.runAction(xingRepeat = repeat);
			bgRotateAction = (IntervalAction) RotateBy.make(5, -360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(bgRotateAction).autoRelease();
			bg.runAction(bgRepeat = repeat);
			break;
		case 3:
			xingRotateAction = (IntervalAction) RotateBy.make(7, 360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(xingRotateAction)
					.autoRelease();
			xing.runAction(xingRepeat = repeat);
			bgRotateAction = (IntervalAction) RotateBy.make(4, -360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(bgRotateAction).autoRelease();
			bg.runAction(bgRepeat = repeat);
			break;
		case 4:
			xingRotateAction = (IntervalAction) RotateBy.make(6, 360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(xingRotateAction)
					.autoRelease();
			xing.runAction(xingRepeat = repeat);
			bgRotateAction = (IntervalAction) RotateBy.make(3, -360)
					.autoRelease();
			repeat = (Action) RepeatForever.make(bgRotateAction).autoRelease();
			bg.runAction(bgRepeat = repeat);
			break;
		}
	}


}
