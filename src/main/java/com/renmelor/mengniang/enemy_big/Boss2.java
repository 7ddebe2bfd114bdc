/*
 * Defines a large boss enemy built from one sprite part, with three scripted attack patterns
 * chosen by AIKind and stepped through by the AIStep counter from the base class. makeBody sets up
 * the sprite, two fire points and the life and defence values from a constant table, and
 * onBossEnter, onBossReplace and onBossLeave play the entry, costume-change and exit animations
 * and moves. Each onBossAttack call first reveals the boss HUD once, then runs the current step of
 * the chosen pattern. Steps share the flags isAIGunAttack and isAIStateover, so a step's animation
 * and gun setup happen once while those flags stay set. Loop steps set AIStep back to an earlier
 * value and re-enter the pattern at once by recursion.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun3;
import com.renmelor.mengniang.weapon.Gun5_1;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.types.WYPoint;

public class Boss2 extends BigEnemy {

	/**
	 * The boss's only part; its spx sprite receives every animation, shake action and explosion
	 * effect in this class.
	 */
	public Part body_body;
	

	
	/**
	 * Passes every argument straight to BigEnemy; sprite, fire points and stats are set in
	 * makeBody.
	 */
	public Boss2(int Bigkind, int AIKind, int enemyKind, float y) {
		super(Bigkind, AIKind, enemyKind,  y);

	}
	
	/**
	 * Both fire points sit at the same offset on the body; index 0 takes the ring guns and index 1
	 * takes the Gun3 guns of bossAi2. Requires enemykind to name a row of Const.BOSSenemyData with
	 * at least five entries, read in order as life0, life1, life, defence and the value passed to
	 * setjingti.
	 */
	protected void makeBody() {
		setCamp(1);
		body_body = Part.make("image/game/plane/boss/boss2.sprite", "image/game/plane/boss/boss2.png", 2);
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		
		
		setScale(2.1f);
		
		addFirePoint(body_body, WYPoint.make(22, 163), 0);
		addFirePoint(body_body, WYPoint.make(22, 163), 1);
		
		
        setlife0(Const.BOSSenemyData[enemykind][0]);
        setlife1(Const.BOSSenemyData[enemykind][1]);
        setlife(Const.BOSSenemyData[enemykind][2]);
        setdefen(Const.BOSSenemyData[enemykind][3]);
        setjingti(Const.BOSSenemyData[enemykind][4]);

	}
	
	
	
	
	
	@Override
	public void onBossAttack() {
		
		// isBosslife makes the life bar and both super weapon buttons visible on the first attack
		// call only, not on every step.
		if(SceneGame.scene.uiLayer.isBosslife==false){
			SceneGame.scene.uiLayer.isBosslife=true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);
		}
		// Any AIKind other than 0, 1 or 2 falls to default, and the boss runs no pattern.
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
		default:
			break;
		}		
	}
	
	/**
	 * Counts jumps back to an earlier step and is shared by bossAi0 and bossAi2; bossAi0 clears it
	 * only in step 12, while bossAi2 clears it in steps 0 and 10.
	 */
	int loopCount;
	//圆形弹幕
	private void bossAi0() {

		Gun gun;
		
		// Step 0 moves to step 1 and re-enters at once, so the first call already starts the 4
		// second idle wait of step 1.
		switch (AIStep) {
		case 0://boss切出
			System.out.println("进入了 BOSS0AI0");
			AIStep++;
			bossAi0();
			break;
		
		case 1://静止
			wait(4f, false);
			break;
		
		case 2://圆形弹幕
			// Each ring gun fires 10 bullets spaced 36 degrees apart, covering the full 360
			// degrees; the steps differ only in the make argument, the group count (3, 5 or 7) and
			// the wait. This pattern plays animation 2 whatever BossRipClothesState is.
			AIspxTimeAttackMax=1.5f;
			// isAIStateover keeps the attack animation from restarting, and isAIGunAttack keeps a
			// second gun from being mounted, on later calls within the same step.
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 11);
				gun.setMaxBulletGroup(3);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		case 3://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 12);
				gun.setMaxBulletGroup(5);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		case 4://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 24);
				gun.setMaxBulletGroup(7);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 5://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 12);
				gun.setMaxBulletGroup(5);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 6://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 11);
				gun.setMaxBulletGroup(3);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 7://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 12);
				gun.setMaxBulletGroup(5);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(2f, false);
				isAIGunAttack = true;
			}
			break;
		case 8://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 11);
				gun.setMaxBulletGroup(3);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 9://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				gun = Gun5_1.make(0, 12);
				gun.setMaxBulletGroup(5);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
                
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 10://圆形弹幕
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				
                
				gun = Gun5_1.make(0, 24);
				gun.setMaxBulletGroup(7);
				gun.setFireTime(0.1f);
				gun.setMaxBullet(10);
				gun.setBulletToBulletDegree(36);
				gun.setBulletSpeed(500f);
				setGunToFirePoint(gun, 0);
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 11://判断是否结束
			// Worked trace: loopCount starts at 0 and steps 8 to 10 run; step 11 then sends AIStep
			// back to 8 three times as loopCount goes to 1, 2 and 3. On the fourth arrival it is
			// 3, so control goes to step 12, and steps 8 to 10 run four times per cycle. The
			// increment runs after the recursive call returns, which does not matter because step
			// 8 does not read loopCount.
			if(loopCount==3){
				AIStep=12;
				bossAi0();
			}else{
				AIStep=8;
				bossAi0();
				loopCount++;
			}
			break;
		case 12://再独中行动
			// Clearing loopCount here lets the next cycle loop four times again; the restart skips
			// steps 0 and 1, so the 4 second idle happens only once.
			loopCount=0;
			AIStep=2;
			bossAi0();
			break;
		default:
			break;
		}
	}
	
	//召唤两边飞机
	private void bossAi1() {
		// Summons enemy groups instead of firing. The animation index is BossRipClothesState*5+2,
		// so clothes states 0, 1 and 2 give 2, 7 and 12. Step 6 restarts at step 2 with no
		// counter, so steps 2 to 5 repeat for as long as this pattern runs.
		switch (AIStep) {
		case 0:
			AIStep++;
			bossAi1();
			break;
		
		case 1://静止
			wait(4f, false);
			break;
		
		case 2://蚂蚱蜂召唤 连续
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				// Steps 2 and 4 pass 1 as the second argument and steps 3 and 5 pass 0; the final
				// true differs from the false used by bossAi2.
				addEnemyGroup9(4, 1, 1.25f, true);
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 3://召唤中型机 连续
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(4, 0, 1.25f, true);
				
				wait(3f, false);
				isAIGunAttack = true;
			}
			break;
		case 4://蚂蚱蜂召唤 复数
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(8, 1, 1.25f, true);
				
				wait(6f, false);
				isAIGunAttack = true;
			}
			break;
		case 5://召唤中型机 复数
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(4, 0, 1.25f, true);
				
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		
		case 6:
			AIStep = 2;
			bossAi1();
			break;
		default:
			break;
		}
	}
	
	//激光炮
	private void bossAi2() {

		Gun gun;
		
		switch (AIStep) {
		case 0:
			// Unlike bossAi0, this pattern clears loopCount on entry, so a value left from earlier
			// use cannot shorten the first cycle.
			loopCount = 0;
			AIStep++;
			bossAi2();
			break;
		
		case 1://静止
			wait(4f, false);
			break;
				
		case 2://激光炮击攻击
			// Only this step uses an attack time of 1 second instead of 1.5. The Gun3 goes on fire
			// point 1 with 5 degrees between bullets, 3 groups, fire time 2.0 and speed 200, much
			// slower than the 500 of the ring guns.
			AIspxTimeAttackMax=1f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
                
				
				gun = Gun3.make(0, 12);
				gun.setBulletToBulletDegree(5);
				gun.setMaxBulletGroup(3);
				gun.setFireTime(2.0f);
				gun.setBulletSpeed(200f);
				setGunToFirePoint(gun, 1);
				
				wait(6f, false);
				isAIGunAttack = true;
			}
			break;
		case 3://蚂蚱蜂召唤 中型机
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(4, 0, 1.25f, false);
				
				wait(8f, false);
				isAIGunAttack = true;
			}
			break;
		case 4://蚂蚱蜂召唤 中型机
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {
				addEnemyGroup9(6, 0, 1.25f, false);
				
				wait(4f, false);
				isAIGunAttack = true;
			}
			break;
		case 5://激光炮击攻击
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}	
			if (!isAIGunAttack) {
				
				
				gun = Gun3.make(0, 12);
				gun.setBulletToBulletDegree(5);
				gun.setMaxBulletGroup(3);
				gun.setFireTime(2.0f);
				gun.setBulletSpeed(200f);
				setGunToFirePoint(gun, 1);
				
				wait(6f, false);
				isAIGunAttack = true;
			}
			break;
		case 6://蚂蚱蜂召唤
			AIspxTimeAttackMax=1.5f;
			if(!isAIGunAttack&&!isAIStateover){
				//设置状态的spx动画
				body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
				isAIStateover=true;
			}
			if (!isAIGunAttack) {				
				addEnemyGroup9(8, 0, 1.25f, false);
				
				wait(5f, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			// Steps 7 and 8 have no flag guard, so every call made while AIStep holds these values
			// replays the animation, mounts a new ring gun on fire point 0 and calls wait again.
			// Their rings move at 300 instead of 500.
			body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
			gun = Gun5_1.make(0, 12);
			gun.setMaxBulletGroup(2);
			gun.setFireTime(0.1f);
			gun.setMaxBullet(10);
			gun.setBulletToBulletDegree(36);
			gun.setBulletSpeed(300f);
			setGunToFirePoint(gun, 0);
			
			wait(2f, false);
			break;
		case 8:
			body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
			gun = Gun5_1.make(0, 24);
			gun.setMaxBulletGroup(4);
			gun.setFireTime(0.1f);
			gun.setMaxBullet(10);
			gun.setBulletToBulletDegree(36);
			gun.setBulletSpeed(300f);
			setGunToFirePoint(gun, 0);
			
			wait(3f, false);
			break;
		case 9://开始循环
			// Steps 0 and 10 reset loopCount to 0, so steps 6 to 8 run twice per pass: once on the
			// way down and once after the first jump back. Step 10 then restarts at step 2.
			if(loopCount==1){
				AIStep=10;
				bossAi2();
			}else{
				AIStep=6;
				bossAi2();
				loopCount++;
			}
			break;
		case 10:
			loopCount = 0;
			AIStep = 2;
			bossAi2();
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only AIKind 0 has an entry. The clothes state is set to AIKind, here 0, so animation 0*5+0 =
	 * 0 loops (-1) from position (970, 200) before moveTo. Nothing in this class enables the super
	 * weapon button again.
	 */
	protected void onBossEnter() {
		state=b_Enter;
		switch (AIKind) {
		case 0:
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
			
			this.setBossRipClothesState(AIKind);
			body_body.spx.playAnimation(BossRipClothesState*5+0, -1);
			this.setPosition(970, 200);
			this.moveTo(4f, 700, 200f, true);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Each replace moves the clothes state up one: AIKind 0 sets state 1 and loops animation 1*5+4
	 * = 9, and AIKind 1 sets state 2 and loops 14. Both cases call addRowbombEffect with 8, run a
	 * Shake made with (4, 5) on the sprite and call moveTo with the same arguments.
	 */
	protected void onBossReplace() {
		System.out.println("进入换衣服的状态"+AIKind);
		state=b_Replace;
		switch (AIKind) {
		case 0:
			this.setBossRipClothesState(1);
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			body_body.spx.playAnimation(BossRipClothesState*5+4, -1);
			IntervalAction  shake = (IntervalAction) Shake.make(4f, 5f).autoRelease();
			body_body.spx.runAction(shake);
			moveTo(4f, 700, 200f, false);
			break;
		case 1:
			this.setBossRipClothesState(2);
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			body_body.spx.playAnimation(BossRipClothesState*5+4, -1);
			shake = (IntervalAction) Shake.make(4f, 5f).autoRelease();
			body_body.spx.runAction(shake);
			moveTo(4f, 700, 200f, false);
			break;
		default:
			break;

		}
	}
	
	/**
	 * AIStep is zeroed just before the switch, so case 0 is always the one taken. The exit passes
	 * 20 to addRowbombEffect and shakes with (10, 5), larger than the replace, and moveTo targets
	 * y -240 with a first argument of 10.
	 */
	protected void onBossLeave() {
		System.out.println("进入出场的状态");
		AIStep=0;
		state=b_Leave;
		switch (AIStep) {
		case 0:
			SceneGame.scene.addRowbombEffect(body_body.spx, 20);
			body_body.spx.playAnimation(BossRipClothesState*5+4, -1);
			IntervalAction  shake = (IntervalAction) Shake.make(10f, 5f).autoRelease();
			body_body.spx.runAction(shake);
			moveTo(10f, 700, -240f, false);
			break;
		default:
			break;
		}
		
	}
	

}
