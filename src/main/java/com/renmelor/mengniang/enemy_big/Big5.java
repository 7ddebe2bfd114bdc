/*
 * Defines a large enemy with a single fire point that weaves through six firing positions,
 * attaching a Gun7 at each and then moving on. bossAi0 is the only script, and it runs when AIKind
 * is 0. It enters from x 950 to 600 and pauses, then alternates fire steps (even numbers 2 to 12)
 * with move steps (odd numbers 3 to 11). It then flies to x -50 and calls dead at step 14. Life
 * comes from the stage level as in Big4, but uses half of the table value instead of a fifth.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun7;
import com.wiyun.engine.types.WYPoint;

public class Big5 extends BigEnemy {
	Part body_body;

	/**
	 * The three extra values go into inherited fields after the four-argument base constructor
	 * runs.
	 */
	public Big5(int Bigkind, int AIKind, int enemyKind, float y, int xue,
			int baoxian, int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);// boss种类，y 为出现在屏幕的位置

		this.xue = xue;
		this.baoxian = baoxian;
		this.chongwu = chongwu;
	}

	@Override
	protected void makeBody() {
		setCamp(0);//set为敌人

		body_body = Part.make("image/game/plane/enemy/zj_5.sprite",
				"image/game/plane/enemy/zj_5.png", 1);// 载入Part
		addPart(body_body, WYPoint.make(0.0f, 0.0f), 0, 0);// 添加部件
		// Only fire point 0 exists, at offset (0, 55), so every gun in bossAi0 is attached at
		// index 0.
		addFirePoint(body_body, WYPoint.make(0.0f, 55.0f), 0);// 添加发射点

		// For a stage level of 2 and a table value of 40, sqrt(4) = 2 and 40 / 2 = 20, giving a
		// life of 40.
		setlife((float) (Math.sqrt(Data.rom_stagelevel[Data.Roms] * 2) * (1 * Const.BigenemyData[enemykind][AIKind][0] / 2)));
		setdefen(Const.BigenemyData[enemykind][AIKind][2]);
		setjingti(Const.BigenemyData[enemykind][AIKind][1]);
	}

	@Override
	public void onBossAttack() {
		{// 区别boss的AI
			// Only AIKind 0 has a script; any other value leaves this boss without AI actions
			// here.
			switch (AIKind) {
			case 0:
				bossAi0();
				break;
			}
		}
	}

	/**
	 * Only the step in AIStep runs per call, and unlike Big4's scripts this one never sets AIStep
	 * itself.
	 */
	private void bossAi0() {
		{

			Gun g;
			switch (AIStep) {
			case 0:// 动画播放
				body_body.spx.playAnimation(0, -1);
				setPosition(950, y);
				moveTo(2.0f, 600f, y, false);
				break;
			case 1:// 进入
				wait(2.0f, false);
				break;
			case 2:// 发射
				AIspxTimeAttackMax = 1.0f;
				// On the first call that finds no gun attached and isAIStateover false, animation
				// 2 starts and the flag is set. If the flag is already true on entry, looping
				// animation 0 plays instead.
				if (!isAIGunAttack) {
					if (isAIStateover == false) {
						body_body.spx.playAnimation(2, 1);
						isAIStateover = true;
					}else {
						body_body.spx.playAnimation(0, -1);						
					}
				}
				if (!isAIGunAttack) {// 无武器攻击
						// Gun7 gets false here and in steps 6 and 10, but true in steps 4, 8 and
						// 12, so the third argument alternates between volleys. This first volley
						// lasts 2.0, and the later ones last 1.5.
						g = Gun7.make(0, 15,false);
						g.setFireTime(0.2f);
						g.setBulletSpeed(150f);
						g.setDuration(2.0f);
						this.setGunToFirePoint(g, 0);
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 3:// 爬升
				body_body.spx.playAnimation(0, -1);
				// Each stop is an offset from the entry height y; for y = 200 the stops are (450,
				// 260), (470, 60), (570, 140), (430, 160) and (500, 380).
				moveTo(2.0f, 450, y + 60f, false);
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

						g = Gun7.make(0, 15,true);
						g.setFireTime(0.2f);
						g.setBulletSpeed(150f);
						g.setDuration(1.5f);
						this.setGunToFirePoint(g, 0);				
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 5:// 俯冲
				body_body.spx.playAnimation(0, -1);
				moveTo(2.0f, 470, y + 60f - 200f, false);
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
						g = Gun7.make(0, 15,false);
						g.setFireTime(0.2f);
						g.setBulletSpeed(150f);
						g.setDuration(1.5f);
						this.setGunToFirePoint(g, 0);

				
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 7:// 爬升
				body_body.spx.playAnimation(0, -1);
				moveTo(2.0f, 570, y + 60f - 200f + 80f, false);
				break;
			case 8:// 发射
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
						g = Gun7.make(0, 15,true);
						g.setFireTime(0.2f);
						g.setBulletSpeed(150f);
						g.setDuration(1.5f);
						this.setGunToFirePoint(g, 0);
		
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;				
			case 9:// 移动
				body_body.spx.playAnimation(0, -1);
				moveTo(2.0f, 430, y + 60f - 200f + 100f, false);
				break;
			case 10:// 发射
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
						g = Gun7.make(0, 15,false);
						g.setFireTime(0.2f);
						// The last two volleys raise the bullet speed from 150 to 200.
						g.setBulletSpeed(200f);
						g.setDuration(1.5f);
						this.setGunToFirePoint(g, 0);
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;
			case 11:// 爬升
				body_body.spx.playAnimation(0, -1);
				moveTo(2.0f, 500, y + 60f - 200f + 100f + 220f, false);
				break;
				
			case 12:// 发射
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
						g = Gun7.make(0, 15,true);
						g.setFireTime(0.2f);
						g.setBulletSpeed(200f);
						g.setDuration(1.5f);
						this.setGunToFirePoint(g, 0);
		
					wait(3.0f, false);
					this.isAIGunAttack = true;
				}
				break;				
			case 13:
				body_body.spx.playAnimation(0, -1);
				// Exits over 4.0 to x -50, past x 0 on the side opposite the x 950 entry, keeping
				// the step 11 height.
				moveTo(4.0f, -50, y + 60f - 200f + 100f+220f, false);
				break;
			case 14:// 消失或停留
				dead();
				break;
			}
		}
	}

	@Override
	protected void onBossEnter() {
		// Runs the current AI step on the same call that switches the state to attack.
		state = b_Attack;
		this.onBossAttack();// 进入后就攻击
	}

	@Override
	protected void onBossReplace() {

	}

	@Override
	protected void onBossLeave() {
		{// 离开方式
			// Shifts by 800 in y over 5.0, then on the next leave step marks the boss as leaving
			// and removes it.
			switch (this.LeaveStep) {
			case 0:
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
