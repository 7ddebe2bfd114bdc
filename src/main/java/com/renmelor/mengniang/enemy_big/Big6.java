/*
 * Defines a large enemy with one fire point that fires a ring pattern from addGun at three stops
 * and then flies off. AIKind 0 runs bossAi0, whose stops are offsets from the entry height y.
 * AIKind 1 runs bossAi1, which has the same step layout but uses fixed heights 80, 160 and 400
 * that ignore y. Both scripts end by moving to x 850 and calling dead at step 8. Entry and leave
 * handling are the same as in Big4 and Big5.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.wiyun.engine.types.WYPoint;

public class Big6 extends BigEnemy {
	Part body_body;

	/**
	 * The extra three values are stored in inherited fields after the four-argument base
	 * constructor.
	 */
	public Big6(int Bigkind, int AIKind, int enemyKind, float y, int xue,
			int baoxian, int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);// boss种类，y 为出现在屏幕的位置

		this.xue = xue;
		this.baoxian = baoxian;
		this.chongwu = chongwu;
	}

	@Override
	protected void makeBody() {
		setCamp(0);//set为敌人

		body_body = Part.make("image/game/plane/enemy/zj_6.sprite",
				"image/game/plane/enemy/zj_6.png", 1);// 载入Part
		addPart(body_body, WYPoint.make(0.0f, 0.0f), 0, 0);// 添加部件
		// The single fire point sits at offset (15, 12); addGun always receives index 0 from the
		// scripts.
		addFirePoint(body_body, WYPoint.make(15.0f, 12f), 0);// 添加发射点

		// Uses half of table column 0: for a stage level of 8 and a table value of 30, sqrt(16) =
		// 4 times 15 gives a life of 60.
		setlife((float) (Math.sqrt(Data.rom_stagelevel[Data.Roms] * 2) * (1 * Const.BigenemyData[enemykind][AIKind][0] / 2)));
		setdefen(Const.BigenemyData[enemykind][AIKind][2]);
		setjingti(Const.BigenemyData[enemykind][AIKind][1]);
	}

	@Override
	public void onBossAttack() {
		{// 区别boss的AI
			// AIKind values other than 0 and 1 leave this boss without AI actions here.
			switch (AIKind) {
			case 0:
				bossAi0();
				break;
			case 1:
				bossAi1();
				break;
			}
		}
	}

	/**
	 * Handles only the step in AIStep per call and never changes AIStep itself.
	 */
	private void bossAi0() {
		{

			switch (AIStep) {
			case 0:// 动画播放
				body_body.spx.playAnimation(0, -1);
				setPosition(950, y);
				moveTo(3.0f, 500f, y, false);
				break;
			case 1:// 进入
				wait(2.0f, false);
				break;
			case 2:// 发射
				// The first volley uses 0.5 here and waits 2.0; the two later volleys use 1.0 and
				// wait 3.0.
				AIspxTimeAttackMax = 0.5f;
				if (!isAIGunAttack) {
					if (isAIStateover == false) {
						body_body.spx.playAnimation(2, 1);
						isAIStateover = true;
					}else {
						body_body.spx.playAnimation(0, -1);						
					}
				}
				if (!isAIGunAttack) {// 武器1
					this.addGun(0, false);
					wait(2.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 3:// 移动
				body_body.spx.playAnimation(0, -1);
				// Stops are offsets from y; for y = 400 the boss fires at (500, 400), (100, 320)
				// and (500, 80), then leaves to (850, 80).
				moveTo(3.0f, 100f, y - 80f, false);
				break;
			case 4:// 发射
				AIspxTimeAttackMax = 1.0f;
				if (!isAIGunAttack) {
					if (isAIStateover == false) {
						body_body.spx.playAnimation(2, 1);
						isAIStateover = true;
					}else {
						body_body.spx.playAnimation(0, -1);						
					}
				}
				if (!isAIGunAttack) {// 无武器攻击

					this.addGun(0, false);
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 5:// 移动
				body_body.spx.playAnimation(0, -1);
				moveTo(3.0f, 500f, y - 80f - 240f, false);
				break;
			case 6:// 发射
				AIspxTimeAttackMax = 1.0f;
				if (!isAIGunAttack) {
					if (isAIStateover == false) {
						body_body.spx.playAnimation(2, 1);
						isAIStateover = true;
					}else {
						body_body.spx.playAnimation(0, -1);						
					}

				}
				if (!isAIGunAttack) {// 无武器攻击
					this.addGun(0, false);
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 7:// 移动
				body_body.spx.playAnimation(0, -1);
				moveTo(3.0f, 850f, y - 80f - 240f, false);// 离去
				break;			
			case 8:// 消失或停留
				dead();
				break;
			}
		}
	}

	private void bossAi1() {
		{

			switch (AIStep) {
			case 0:// 动画播放
				body_body.spx.playAnimation(0, -1);
				// Ignores y: enters at height 80, fires at (500, 80), (100, 160) and (500, 400),
				// then leaves to (850, 400).
				setPosition(950, 80);
				moveTo(3.0f, 500f, 80f, false);
				break;
			case 1:// 进入
				wait(2.0f, false);
				break;
			case 2:// 发射
				AIspxTimeAttackMax = 0.5f;
				if (!isAIGunAttack) {
					if (isAIStateover == false) {
						body_body.spx.playAnimation(2, 1);
						isAIStateover = true;
					}else {
						body_body.spx.playAnimation(0, -1);						
					}
				}
				if (!isAIGunAttack) {// 武器1
					this.addGun(0, false);
					wait(2.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 3:// 移动
				body_body.spx.playAnimation(0, -1);
				moveTo(3.0f, 100f, 160f, false);
				break;
			case 4:// 发射
				AIspxTimeAttackMax = 1.0f;
				if (!isAIGunAttack) {
					if (isAIStateover == false) {
						body_body.spx.playAnimation(2, 1);
						isAIStateover = true;
					}else {
						body_body.spx.playAnimation(0, -1);						
					}
				}
				if (!isAIGunAttack) {// 无武器攻击
					this.addGun(0, false);
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 5:// 移动
				body_body.spx.playAnimation(0, -1);
				moveTo(3.0f, 500, 400f, false);
				break;
			case 6:// 发射
				AIspxTimeAttackMax = 1.0f;
				if (!isAIGunAttack) {
					if (isAIStateover == false) {
						body_body.spx.playAnimation(2, 1);
						isAIStateover = true;
					}else {
						body_body.spx.playAnimation(0, -1);						
					}

				}
				if (!isAIGunAttack) {// 无武器攻击
					this.addGun(0, false);
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 7:// 移动
				body_body.spx.playAnimation(0, -1);
				moveTo(3.0f, 850f, 400f, false);// 离去
				break;			
			case 8:// 消失或停留
				dead();
				break;
			}
		}
	}

	/**
	 * Each call attaches a fresh Gun1 to the fire point at gunindex. Its 8 bullets, 45 degrees
	 * apart, span a full 360 degrees, and it fires 3 groups at a fire time of 0.3 and a speed of
	 * 200.
	 */
	public void addGun(int gunindex, boolean iszhuan) {

		Gun g=Gun1.make(0, 14);
		g.setMaxBulletGroup(3);
		g.setFireTime(0.3f);
		g.setMaxBullet(8);
		g.setBulletToBulletDegree(45f);
		g.setBulletSpeed(200f);
		this.setGunToFirePoint(g, gunindex);
		
	}

	@Override
	protected void onBossEnter() {
		// Running onBossAttack right after switching to the attack state starts the current AI
		// step immediately on entry.
		state = b_Attack;
		this.onBossAttack();// 进入后就攻击
	}

	@Override
	protected void onBossReplace() {

	}

	@Override
	protected void onBossLeave() {
		{// 离开方式
			switch (this.LeaveStep) {
			case 0:
				// Step 0 shifts the boss by 800 in y over 5.0; step 1 sets the leave state and
				// removes the sprite.
				moveBy(5.0f, 0f, 800f, true);
				break;
			case 1:
				state = b_Leave;
				this.removeThis();// 移除本精灵
				break;
			}
		}
	}

}
