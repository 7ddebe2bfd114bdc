/*
 * Defines a boss enemy with one sprite part and one fire point, driven as a step machine.
 * onBossEnter switches to the attack state and calls onBossAttack, which runs bossAi0 or bossAi1
 * by AIKind, and each routine branches on AIStep. Steps alternate between moving the body and
 * mounting a player-aimed gun on fire point 0, and loop-back steps rewrite AIStep to repeat a
 * segment. The field count is shared by every loop-back step and decides when a segment ends. The
 * final step calls dead().
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.wiyun.engine.types.WYPoint;

public class Big7 extends BigEnemy{
	Part body_body;	
	/**
	 * Loop-backs taken in the current segment; steps 4, 7 and 10 of each routine reset it to 0.
	 */
	int count;
	
	public Big7(int Bigkind, int AIKind, int enemyKind, float y,int xue,int baoxian,int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);
		this.xue=xue;
		this.baoxian=baoxian;
		this.chongwu=chongwu;
	}

	@Override
	protected void makeBody() {
		setCamp(0);
		body_body=Part.make("image/game/plane/enemy/zj_7.sprite", "image/game/plane/enemy/zj_7.png", 1);
		
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		
		addFirePoint(body_body, WYPoint.make(-7, 62),0);
		
		// Life grows with the square root of twice the current stage level, times half the base
		// value in column 0 of the table row. For example, stage level 8 and base 100 give
		// sqrt(16) * 50 = 200. Columns 2 and 1 of the same row feed setdefen and setjingti.
		setlife((float) (Math.sqrt(Data.rom_stagelevel[Data.Roms]*2)*(Const.BigenemyData[enemykind][AIKind][0]*1/2)));
		setdefen(Const.BigenemyData[enemykind][AIKind][2]);
		setjingti(Const.BigenemyData[enemykind][AIKind][1]);
	}

	@Override
	public void onBossAttack() {
		switch (AIKind) {
		case 0:
			bossAi0();
			break;
			
		case 1:
			bossAi1();
			break;
			
		}
	}

	private void bossAi0() {
		Gun gun;
		switch (AIStep) {
		case 0:
			body_body.spx.playAnimation(0, -1);
			setPosition(950, 400);
			moveTo(3, 700, 350, false);
			break;
			
		case 1:
			wait(2, false);
			break;
		case 2:
			AIspxTimeAttackMax=0.5f;
			// Both guards test isAIGunAttack, so the step acts only on its first call; once the
			// gun is mounted, repeat calls change nothing.
			if(!isAIGunAttack){
				if(!isAIStateover){
					//如果没有播放过待机变身 //播放一次 
					body_body.spx.playAnimation(2, 1);
					isAIStateover=true;
				}else{
					//播放过以后循环播放待机动画
					body_body.spx.playAnimation(0, -1);
				}
			}
			if(!isAIGunAttack){
				gun=Gun0.make(0, 12);
				gun.setMaxBullet(1);
				gun.setMaxBulletGroup(20);
				gun.setFireTime(0.05f);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				
				setGunToFirePoint(gun, 0);
				wait(4,false);
				isAIGunAttack=true;
			}

			break;
		case 3:
			// The recursive call reruns step 2 before count is incremented. From count 0, the
			// first two visits loop back (count becomes 1, then 2) and the third jumps to step 4,
			// so step 2 is entered three times.
			if(count==2){
				AIStep=4;
				bossAi0();
				break;
			}
			//重复进入攻击
			AIStep=2;
			bossAi0();
			count++;
			break;
		case 4:
			// Clearing count also serves the loop from step 6: count goes to 0 here, step 6 then
			// raises it to 1, and its next visit moves on to step 7.
			count=0;
			body_body.spx.playAnimation(0, -1);
			moveTo(4, 400, 300, false);
			break;
		case 5:
			AIspxTimeAttackMax=0.5f;
			if(!isAIGunAttack){
				if(!isAIStateover){
					//如果没有播放过待机变身 //播放一次 
					body_body.spx.playAnimation(2, 1);
					isAIStateover=true;
				}else{
					//播放过以后循环播放待机动画
					body_body.spx.playAnimation(0, -1);
				}
			}
			if(!isAIGunAttack){
				gun=Gun0.make(0, 12);
				gun.setMaxBullet(1);
				gun.setMaxBulletGroup(20);
				gun.setFireTime(0.05f);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				setGunToFirePoint(gun, 0);
				wait(4,false);
				isAIGunAttack=true;
			}

			break;
		case 6:
			// Segment 4–6 therefore runs twice; step 9 follows the same pattern with the reset in
			// step 7.
			if(count==1){
				AIStep=7;
				bossAi0();
				break;
			}
			//重复进入攻击
			AIStep=4;
			bossAi0();
			count++;
			break;
		case 7:
			count=0;
			body_body.spx.playAnimation(0, -1);
			moveTo(4, 700, 350, false);
			break;
		case 8:
			AIspxTimeAttackMax=0.5f;
			if(!isAIGunAttack){
				if(!isAIStateover){
					//如果没有播放过待机变身 //播放一次 
					body_body.spx.playAnimation(2, 1);
					isAIStateover=true;
				}else{
					//播放过以后循环播放待机动画
					body_body.spx.playAnimation(0, -1);
				}
			}
			if(!isAIGunAttack){
				gun=Gun0.make(0, 12);
				gun.setMaxBullet(1);
				gun.setMaxBulletGroup(20);
				gun.setFireTime(0.05f);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				
				setGunToFirePoint(gun, 0);
				wait(4,false);
				isAIGunAttack=true;
			}

			break;
		case 9:
			if(count==1){
				AIStep=10;
				bossAi0();
				break;
			}
			//重复进入攻击
			AIStep=7;
			bossAi0();
			count++;
			break;
		case 10:
			count=0;
			body_body.spx.playAnimation(0, -1);
			moveTo(4, 850, 400, false);
			break;
		case 11:
			dead();
			
			break;
		}
	}
	
	private void bossAi1() {
		Gun gun;
		switch (AIStep) {
		case 0:
			body_body.spx.playAnimation(0, -1);
			setPosition(950, 130);
			moveTo(3, 700, 130, false);
			break;
			
		case 1:
			wait(2, true);
			break;
		case 2:
			AIspxTimeAttackMax=0.5f;
			if(!isAIGunAttack){
				if(!isAIStateover){
					body_body.spx.playAnimation(2, 1);
					isAIStateover=true;
				}else{
					body_body.spx.playAnimation(0, -1);
				}
			}
			if(!isAIGunAttack){
				gun=Gun0.make(0, 12);
				gun.setMaxBullet(1);
				// This routine fires 40 groups per gun instead of the 20 used by bossAi0.
				gun.setMaxBulletGroup(40);
				gun.setFireTime(0.05f);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				setGunToFirePoint(gun, 0);
				wait(4,false);
				isAIGunAttack=true;
			}

			break;
		case 3:
			// Loops back to the wait in step 1, not to the attack. Count 0 goes back and becomes
			// 1, and count 1 moves on to step 4, so steps 1 and 2 are entered twice.
			if(count==1){
				AIStep=4;
				bossAi1();
				break;
			}
			//重复进入攻击
			AIStep=1;
			bossAi1();
			count++;
			break;
		case 4:
			count=0;
			body_body.spx.playAnimation(0, -1);
			moveTo(4, 400, 180, false);
			break;
		case 5:
			AIspxTimeAttackMax=0.5f;
			if(!isAIGunAttack){
				if(!isAIStateover){
					//如果没有播放过待机变身 //播放一次 
					body_body.spx.playAnimation(2, 1);
					isAIStateover=true;
				}else{
					//播放过以后循环播放待机动画
					body_body.spx.playAnimation(0, -1);
				}
			}
			if(!isAIGunAttack){
				gun=Gun0.make(0, 12);
				gun.setMaxBullet(1);
				gun.setMaxBulletGroup(40);
				gun.setFireTime(0.05f);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				setGunToFirePoint(gun, 0);
				wait(4,false);
				isAIGunAttack=true;
			}

			break;
		case 6:
			if(count==1){
				AIStep=7;
				bossAi1();
				break;
			}
			//重复进入攻击
			AIStep=4;
			bossAi1();
			count++;
			break;
		case 7:
			count=0;
			body_body.spx.playAnimation(0, -1);
			moveTo(4, 700, 130, false);
			break;
		case 8:
			AIspxTimeAttackMax=0.5f;
			if(!isAIGunAttack){
				if(!isAIStateover){
					//如果没有播放过待机变身 //播放一次 
					body_body.spx.playAnimation(2, 1);
					isAIStateover=true;
				}else{
					//播放过以后循环播放待机动画
					body_body.spx.playAnimation(0, -1);
				}
			}
			if(!isAIGunAttack){
				gun=Gun0.make(0, 12);
				gun.setMaxBullet(1);
				gun.setMaxBulletGroup(40);
				gun.setFireTime(0.05f);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				setGunToFirePoint(gun, 0);
				wait(4,false);
				isAIGunAttack=true;
			}

			break;
		case 9:
			// Step 8 does not reset count, and step 7 left it at 0. Count 0 and 1 loop back and
			// count 2 goes on to step 10, so step 8 is entered three times.
			if(count==2){
				AIStep=10;
				bossAi1();
				break;
			}
			//重复进入攻击
			AIStep=8;
			bossAi1();
			count++;
			break;
		case 10:
			count=0;
			body_body.spx.playAnimation(0, -1);
			moveTo(4, 850, 80, false);
			break;
		case 11:
			dead();
			break;
		}
	}

	@Override
	protected void onBossEnter() {
		state=b_Attack;
		onBossAttack();
	}

	@Override
	protected void onBossReplace() {
		
	}

	@Override
	protected void onBossLeave() {
		switch (LeaveStep) {
		case 0:
			//移动身体走人
			moveBy(5, 0, 800, true);
			break;
		case 1:
			state=b_Leave;
			removeThis();
			break;

		}
	}

}
