/*
 * Defines a boss enemy with one sprite part and one fire point that follows a single scripted
 * route. onBossEnter switches to the attack state and calls onBossAttack, which handles only
 * AIKind 0 by running bossAi0 for the current AIStep. After entering from x 950 and a pause, step
 * 2 mounts one gun on fire point 0 while moving. The later steps only move the body until step 10
 * calls dead().
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun7;
import com.wiyun.engine.types.WYPoint;

public class Big8 extends BigEnemy{
	Part body_body;	
	
	public Big8(int Bigkind, int AIKind, int enemyKind, float y,int xue,int baoxian,int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);
		this.xue=xue;
		this.baoxian=baoxian;
		this.chongwu=chongwu;
	}

	@Override
	protected void makeBody() {
		setCamp(0);
		body_body=Part.make("image/game/plane/enemy/zj_8.sprite", "image/game/plane/enemy/zj_8.png", 1);
		
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		
		addFirePoint(body_body, WYPoint.make(-7, 47),0);
		
		// Life, defense and the jingti value come from the same BigenemyData row and stage-level
		// square-root scaling used by Big7.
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
			moveTo(3, 700, 240, false);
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
				Gun gun=Gun7.make(0, 15, false);				
				
				// The gun mounted here is not given a target, unlike the aimed guns of Big7.
				gun.setBulletSpeed(150);			
				gun.setFireTime(0.2f);
				setGunToFirePoint(gun, 0);
				// The move starts in the same call that mounts the gun, so the boss fires while
				// travelling to x 600 and 110 above its stored y. It passes true where the other
				// moves in this routine pass false.
				moveTo(5,600,y+110,true);
				isAIGunAttack=true;
			}

			break;
			case 3:
				// Steps 3 to 9 only reposition the body, ending at x 950 before step 10 calls
				// dead().
				body_body.spx.playAnimation(0, -1);
				moveTo(4, 700, 350, false);
				break;
		case 4:
			body_body.spx.playAnimation(0, -1);
			moveTo(5, 700, 150, false);
			break;
		case 5:
			body_body.spx.playAnimation(0, -1);
			moveTo(5, 700, 240, false);
			break;
			case 6:
				body_body.spx.playAnimation(0, -1);
				moveTo(4, 700, 240, false);
				break;
		case 7:
			body_body.spx.playAnimation(0, -1);
			moveTo(5, 700, 240, false);
			break;
		case 8:
			body_body.spx.playAnimation(0, -1);
			moveTo(5, 700, 240, false);
			break;
		case 9:
			body_body.spx.playAnimation(0, -1);
			moveTo(5, 950, 240, false);
			break;
		case 10:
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
		// Exit moves the body 800 units along y in step 0, before step 1 sets b_Leave and removes
		// it.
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
