/*
 * Defines a boss enemy made of one sprite part with two fire points, whose stats come from the row
 * of Const.BOSSenemyData chosen by enemykind. onBossAttack shows the boss UI once and then hands
 * control to one of three step machines picked by AIKind. Each machine reads AIStep: steps that
 * only jump set AIStep and re-enter at once, while the others start a timed wait, move or gun and
 * return. Within a step, isAIGunAttack and isAIStateover keep the animation and the gun or spawn
 * setup to a single run. onBossEnter, onBossReplace and onBossLeave set state and run the entry,
 * costume-change and death motions.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun2;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.types.WYPoint;

public class Boss3 extends BigEnemy{
	public Part body_body;
	
	/**
	 * Counts how many times a block in bossAi2 has repeated; it only ever holds 0 or 1, so each
	 * guarded loop runs its block twice.
	 */
	int attackCount;
	
	public Boss3(int Bigkind, int AIKind, int enemyKind, float y){
		super(Bigkind,AIKind,enemyKind,y);
	}
	
	protected void makeBody(){
		
		setCamp(1);
		
		body_body = Part.make("image/game/plane/boss/boss3.sprite", "image/game/plane/boss/boss3.png", 2);
		
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		
		setScale(2.1f);
		
		// Fire point 0 takes the ring guns built in the AI steps; fire point 1 takes the aimed
		// Gun2 in bossAi2 step 9.
		addFirePoint(body_body, WYPoint.make(-8, 111), 0);
		addFirePoint(body_body, WYPoint.make(65, 9), 1);
		// The stats row is read at indexes 0 to 4, so each BOSSenemyData row must have at least
		// five entries.
		setlife0(Const.BOSSenemyData[enemykind][0]);
		setlife1(Const.BOSSenemyData[enemykind][1]);
		setlife(Const.BOSSenemyData[enemykind][2]);
		setdefen(Const.BOSSenemyData[enemykind][3]);
		setjingti(Const.BOSSenemyData[enemykind][4]);
	}
	
	
	//每个boss的攻击不同
	public void onBossAttack(){
		// The flag makes the boss health bar and super-weapon buttons appear only on the first
		// attack call, not every time the AI runs.
		if (SceneGame.scene.uiLayer.isBosslife == false) {
			SceneGame.scene.uiLayer.isBosslife = true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);
		}
		switch(AIKind){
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
		default:
			break;
		}
	}
	
	private void bossAi0(){
		switch(AIStep){
		case 0:
			System.out.println("进入了 BOSS0AI0");
			AIStep++;
			bossAi0();
			break;
		case 1:
			wait(4.0f, false);
			break;
		case 2:
			// Animation indexes are BossRipClothesState times five plus a slot, so each clothes
			// state owns five slots; state 1 with slot 2 gives 7.
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			moveTo(2.0f, 550, 200, true);
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation(2, 1);
				isAIStateover = true;
			}
			if (isAIGunAttack == false) {
				// Twenty bullets spaced 18 degrees apart cover a full 360-degree ring, fired in
				// three groups 0.3 seconds apart.
				Gun g = Gun1.make(0, 15);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.3f);
				g.setMaxBullet(20);
				g.setBulletToBulletDegree(18);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(2.0f,false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			moveTo(5.0f, 700, 200, true);
			break;
		//返回第三步
		case 5:
			// Sends the machine back to step 2, so steps 2 to 4 (move in, fire the ring, move
			// back) repeat for as long as this AI runs.
			AIStep = 2;
			bossAi0();
			break;
		default:
			break;
		}
		
	}
	
	private void bossAi1(){
		switch(AIStep){
		case 0:
			AIStep++;
			bossAi1();
			break;
		case 1:
			moveTo(4.0f, 700, 200, true);
			break;
		case 2:
			AIspxTimeAttackMax = 1.0f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
				isAIStateover = true;
			}
			if (isAIGunAttack == false) {
				addEnemyGroup7(200);
				wait(6.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			// Zeroes the counters that the group-7 spawn uses and sets its parameters before
			// returning to step 2, where addEnemyGroup7 is called again.
			Enemy7num = 0;
			addduration7time = 0;
			isaddenemy7over = false;
			F7 = 0.5f;
			num7max = 11;
			enemy7kind = 5;
			AIStep = 2;
			bossAi1();
			break;
		default:
			break;
		}
	}
	
	private void bossAi2(){
		Gun g;
		switch(AIStep){
		case 0:
			AIStep++;
			bossAi2();
			break;
		case 1:
			moveTo(5.0f, 700, 200, true);
			break;
		case 2:
			AIspxTimeAttackMax = 1.5f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
				isAIStateover = true;
			}
			if (isAIGunAttack == false) {
				addEnemyGroup7(100);
				// F7 is set after addEnemyGroup7 returns, so this value overrides whatever the
				// call left in it.
				F7 = 1.0f;
				wait(2.0f, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
				isAIStateover = true;
			}
			if (isAIGunAttack == false) {
				g = Gun1.make(0, 15);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.3f);
				g.setMaxBullet(20);
				g.setBulletToBulletDegree(18);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(1.5f, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			wait(2.0f, false);
			break;
		case 5:
			
			Enemy7num = 0;
			addduration7time = 0;
			isaddenemy7over = false;
			F7 = 1.0f;
			num7max = 11;
			enemy7kind = 5;
			// Trace: on the first pass attackCount is 0, so the machine goes back to step 3 and
			// the count becomes 1; on the second pass it resets to 0 and moves on to step 6. The
			// increment comes after the recursive call, which is harmless because step 3 never
			// reads attackCount.
			if (attackCount == 1) {
				attackCount = 0;
				AIStep = 6;
				bossAi2();
			}else {
				AIStep = 3;
				bossAi2();
				attackCount++;
			}
			break;
		case 6:
			AIspxTimeAttackMax = 1.5f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
				isAIStateover = true;
			}
			if (isAIGunAttack == false) {
				addEnemyGroup7(100);
				F7 = 1.0f;
				wait(1.0f, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			wait(2.0f, false);
			break;
		case 8:
			AIspxTimeAttackMax = 1.0f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
				isAIStateover = true;
			}
			if (isAIGunAttack == false) {
				g = Gun1.make(0, 15);
				g.setMaxBulletGroup(3);
				g.setFireTime(0.3f);
				g.setMaxBullet(20);
				g.setBulletToBulletDegree(18);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(3.0f, false);
				isAIGunAttack = true;
			}	
			break;
		case 9:
			AIspxTimeAttackMax = 1.0f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
				isAIStateover = true;
			}
			if (isAIGunAttack == false) {
				// Unlike the ring guns, this gun fires ten bullets from fire point 1 that follow
				// the player.
				g = Gun2.make(0, 15);
				g.setMaxBullet(10);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				setGunToFirePoint(g, 1);
				wait(2.0f, false);
				isAIGunAttack = true;
			}
			break;
		case 10:
			
			Enemy7num = 0;
			addduration7time = 0;
			isaddenemy7over = false;
			F7 = 1.0f;
			num7max = 11;
			enemy7kind = 5;
			// Same two-pass loop as step 5: steps 6 to 9 run twice before step 11 restarts the
			// whole cycle from step 2.
			if (attackCount == 1) {
				attackCount = 0;
				AIStep = 11;
				bossAi2();
			}else {
				AIStep = 6;
				bossAi2();
				attackCount++;
			}
			break;
		case 11:
			AIStep = 2;
			bossAi2();
			break;
		default:
			break;
		}
	}
	
	protected void onBossEnter() { // 登场
		state = b_Enter;
		switch (AIKind) {
		case 0:
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
			// Only AIKind 0 reaches this case, so the clothes state starts at 0.
			setBossRipClothesState(AIKind);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			// The boss is placed at x 950, then moved to (700, 200) over four seconds.
			setPosition(950, 200);
			moveTo(4.0f, 700, 200, true);
			break;
		default:
			break;
		}
	}
	
	protected void onBossReplace() { // 换装
		System.out.println("进入换衣服的状态" + AIKind);
		state = b_Replace;
		switch (AIKind) {
		case 0:
			// Each costume change moves the clothes state forward, from 0 to 1 or from 1 to 2, and
			// plays slot 4 of the new state while the sprite shakes for the same four seconds as
			// the move.
			setBossRipClothesState(1);
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);
			IntervalAction shakeAction = (IntervalAction) Shake.make(4.0f,
					5.0f).autoRelease();
			body_body.spx.runAction(shakeAction);
			moveTo(4.0f, 700, 200, false);
			break;
		case 1:
			setBossRipClothesState(2);
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);
			IntervalAction shakeAction1 = (IntervalAction) Shake.make(4.0f,
					5.0f).autoRelease();
			body_body.spx.runAction(shakeAction1);
			moveTo(4.0f, 700, 200, false);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 船报废时执行此函数，
	 **/
	protected void onBossLeave() { // 阵亡
		System.out.println("进入出场的状态");
		// AIStep is forced to 0 before the switch, so the switch always takes case 0.
		AIStep = 0;
		state = b_Leave;
		switch (AIStep) {
		case 0:
			SceneGame.scene.addRowbombEffect(body_body.spx, 20);
			body_body.spx.playAnimation
				(BossRipClothesState * 5 + 4, -1);
			IntervalAction shakeAction2 = (IntervalAction) Shake
					.make(10.0f, 5.0f).autoRelease();
			body_body.spx.runAction(shakeAction2);
			// The ten-second move down to y -240 matches the ten-second shake, so the shaking boss
			// sinks away while exploding.
			moveTo(10.0f, 700, -240, false);
			break;
		default:
			break;
		}
	}
	
}
