/*
 * Defines a boss enemy that alternates calls to addEnemyGroup10 with mounting different guns on
 * its single fire point. onBossEnter switches to the attack state and calls onBossAttack, which
 * runs bossAi0 for AIKind 0; that routine branches on AIStep. Each attack step sets
 * AIspxTimeAttackMax and then acts only on its first call, guarded by isAIGunAttack. The route
 * ends with a move to x 850 and dead() in step 11.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun7;
import com.wiyun.engine.types.WYPoint;

public class Big9 extends BigEnemy{
	Part body_body;	
	
	public Big9(int Bigkind, int AIKind, int enemyKind, float y,int xue,int baoxian,int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);
		this.xue=xue;
		this.baoxian=baoxian;
		this.chongwu=chongwu;
	}

	@Override
	protected void makeBody() {
		setCamp(0);
		body_body=Part.make("image/game/plane/enemy/zj_9.sprite", "image/game/plane/enemy/zj_9.png", 1);
		
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		
		// Fire point at offset (35, 35) on the body; steps 2 and 4 use the same offset to place
		// the group they add.
		addFirePoint(body_body, WYPoint.make(35, 35),0);
		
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
			
		}
	}

	private void bossAi0() {
		System.out.println("AIStep" + AIStep);
		switch (AIStep) {
		case 0:
			body_body.spx.playAnimation(0, -1);
			setPosition(950, 240);
			
			moveTo(5, 600, 240, false);
			break;
			
		case 1:
			wait(2, false);
			break;
		case 2:	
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
				// The spawn point is the world position of offset (35, 35) on parts.get(0), the
				// only part makeBody adds, so the group appears at the fire point wherever the
				// body has moved. Step 4 repeats this call with 14 instead of 11 as the last
				// argument.
				addEnemyGroup10(3, 1.0f, parts.get(0).convertToWorldSpaceAR(35, 35).x, parts.get(0).convertToWorldSpaceAR(35, 35).y,3.0f,0.3f, 3,30,11);
				wait(5,false);
				isAIGunAttack=true;
			}

			break;
		case 3:
			System.out.println("进入了 第二步");
			// This step uses 3.0, while step 2 uses 0.5, steps 4 and 9 use 1.0, and steps 6 and 8
			// use 5.0.
			AIspxTimeAttackMax=3.0f;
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
				// Aimed gun that follows SceneGame.player; unlike steps 2 and 4, this step fires
				// from the fire point instead of adding a group.
				Gun gun=Gun0.make(0, 11);
				gun.setMaxBullet(1);
				gun.setMaxBulletGroup(11);
				gun.setFireTime(0.3f);
				gun.setTarget(SceneGame.player);
				gun.setFollowTarget(true);
				
				setGunToFirePoint(gun, 0);
				System.out.println("进入了 第二步 加载完了炮");
				wait(6,false);
				isAIGunAttack=true;
			}
			break;
			case 4:
				AIspxTimeAttackMax=1.0f;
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
					addEnemyGroup10(3, 1.0f, parts.get(0).convertToWorldSpaceAR(35, 35).x, parts.get(0).convertToWorldSpaceAR(35, 35).y,3.0f,0.3f, 3,30,14);
					wait(5,false);
					isAIGunAttack=true;
				}

				break;
		case 5:
			body_body.spx.playAnimation(0, -1);
			moveTo(2, 300, 100, false);
			break;
		case 6:
			AIspxTimeAttackMax=5.0f;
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
				// Gun7 with setDuration(5.0f), matching the 5.0 AIspxTimeAttackMax set for this
				// step. Step 8 repeats it after moving to (400, 350), with wait 5 instead of 6.
				Gun gun=Gun7.make(0, 15, false);				
				gun.setFireTime(0.2f);
				gun.setDuration(5.0f);
				setGunToFirePoint(gun, 0);
				wait(6,false);
				isAIGunAttack=true;
			}
			break;
		case 7:
			body_body.spx.playAnimation(0, -1);
			moveTo(3, 400, 350, false);
			break;
			
		case 8:
			AIspxTimeAttackMax=5.0f;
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
				Gun gun=Gun7.make(0, 15, false);				
				gun.setFireTime(0.2f);
				gun.setDuration(5.0f);
				
				setGunToFirePoint(gun, 0);
				wait(5,false);
				isAIGunAttack=true;
			}

			break;
			case 9:
				AIspxTimeAttackMax=1.0f;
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
					Gun gun=Gun1.make(0, 19);				
					gun.setMaxBullet(12);
					gun.setMaxBulletGroup(4);
					gun.setFireTime(2.0f);
					
					setGunToFirePoint(gun, 0);
					// Passes 0 to wait, where the earlier attack steps pass 5 or 6.
					wait(0,false);
					isAIGunAttack=true;
				}
				break;
		case 10:
			body_body.spx.playAnimation(0, -1);
			moveTo(6, 850, 240, false);
			break;
		case 11:
			dead();
			
			break;
		}
	}
	
	

	@Override
	protected void onBossEnter() {
		// The attack state is set before the first onBossAttack call, so step 0 runs straight away
		// on entry.
		state=b_Attack;
		onBossAttack();
	}

	@Override
	protected void onBossReplace() {
		
	}

	@Override
	protected void onBossLeave() {
		
	}

}
