/*
 * Defines a large enemy that builds one sprite part with six fire points along an arc and scales
 * its life from the current stage level. It runs one of three step scripts chosen by AIKind, each
 * a switch on the inherited AIStep. Each script flies in from x 950 to 600, pauses, fires a volley
 * from all six points, and loops back to firing until attackRound reaches 10. It then flies out to
 * x 850 and calls dead. onBossEnter switches state to attack and runs the first step at once,
 * while onBossLeave is a separate two-step exit that slides the sprite away and removes it.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.renmelor.mengniang.weapon.Gun2;
import com.wiyun.engine.types.WYPoint;

public class Big4 extends BigEnemy {
	Part body_body;

	/**
	 * Starts at 0 as an int field and is raised by one on each loop back from step 3; step 3 stops
	 * looping once it equals 10.
	 */
	int attackRound;// 当前boss的攻击回合数

	/**
	 * The base constructor takes only the first four values, so the other three are copied into
	 * inherited fields after super returns.
	 */
	public Big4(int Bigkind, int AIKind, int enemyKind, float y, int xue,
			int baoxian, int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);// boss种类，y 为出现在屏幕的位置

		this.xue = xue;
		this.baoxian = baoxian;
		this.chongwu = chongwu;
	}

	@Override
	protected void makeBody() {
		setCamp(0);//set为敌人
		body_body = Part.make("image/game/plane/enemy/zj_4.sprite",
				"image/game/plane/enemy/zj_4.png", 1);// 载入Part
		addPart(body_body, WYPoint.make(0.0f, 0.0f), 0, 0);// 添加部件
		// Six fire points, indexes 0 to 5, step 25 to the left in x (69, 44, 19, -6, -31, -56)
		// while y rises 45, 65, 85 and falls back the same way, forming a symmetric arc; every
		// volley attaches one gun to each index.
		addFirePoint(body_body, WYPoint.make(69.0f, 45.0f), 0);// 添加发射点
		addFirePoint(body_body, WYPoint.make(44.0f, 65.0f), 1);
		addFirePoint(body_body, WYPoint.make(19.0f, 85.0f), 2);
		addFirePoint(body_body, WYPoint.make(-6.0f, 85.0f), 3);
		addFirePoint(body_body, WYPoint.make(-31.0f, 65.0f), 4);
		addFirePoint(body_body, WYPoint.make(-56.0f, 45.0f), 5);

		// Life is the square root of twice the stage level times a fifth of column 0 of this
		// boss's table row; for a stage level of 8 and a table value of 50, sqrt(16) = 4 and 50 /
		// 5 = 10, giving 40.
		setlife((float) (Math.sqrt(Data.rom_stagelevel[Data.Roms] * 2) * (1 * Const.BigenemyData[enemykind][AIKind][0] / 5)));
		// Columns 2 and 1 of the same table row supply defence and jingti.
		setdefen(Const.BigenemyData[enemykind][AIKind][2]);
		setjingti(Const.BigenemyData[enemykind][AIKind][1]);
	}

	@Override
	public void onBossAttack() {
		{// 区别boss的AI
			// AIKind values other than 0, 1 or 2 match no case, so the boss then takes no AI
			// action here.
			switch (AIKind) {
			case 0:
				bossAi0();
				break;
			case 1:
				bossAi1();
				break;
			case 2:
				bossAi2();
				break;

			}
		}
	}

	/**
	 * Runs only the step named by AIStep on each call; this method changes AIStep itself only in
	 * step 3.
	 */
	private void bossAi0() {
		switch (AIStep) {
		case 0:// 动画播放
			body_body.spx.playAnimation(0, -1);
			// Placed at x 950 first so the 3.0 move carries it left to x 600 at its entry height
			// y.
			setPosition(950, y);
			moveTo(3.0f, 600f, y, false);
			break;
		case 1:// 进入
			wait(2.0f, false);
			break;
		case 2:// 发射
			AIspxTimeAttackMax = 1.0f;
			// isAIStateover keeps the fire animation from being restarted on later calls once it
			// has been started for this volley.
			if (!isAIGunAttack && isAIStateover == false) {
				body_body.spx.playAnimation(2,1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {// 无武器攻击
				// Six identical Gun0 setups follow, one per fire point 0 to 5: 7 groups of 1
				// bullet, fire time 0.05, acceleration 300, aimed at and following
				// SceneGame.player.
				Gun g = Gun0.make(0, 15);
				g.setMaxBullet(1);//弹幕中子弹数目
				g.setMaxBulletGroup(7);
				g.setFireTime(0.05f);
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 0);
				
				g = Gun0.make(0, 15);
				g.setMaxBullet(1);//弹幕中子弹数目
				g.setMaxBulletGroup(7);
				g.setFireTime(0.05f);
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 1);
				
				g = Gun0.make(0, 15);
				g.setMaxBullet(1);//弹幕中子弹数目
				g.setMaxBulletGroup(7);
				g.setFireTime(0.05f);
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 2);
				
				g = Gun0.make(0, 15);
				g.setMaxBullet(1);//弹幕中子弹数目
				g.setMaxBulletGroup(7);
				g.setFireTime(0.05f);
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 3);
				
				g = Gun0.make(0, 15);
				g.setMaxBullet(1);//弹幕中子弹数目
				g.setMaxBulletGroup(7);
				g.setFireTime(0.05f);
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 4);
				
				g = Gun0.make(0, 15);
				g.setMaxBullet(1);//弹幕中子弹数目
				g.setMaxBulletGroup(7);
				g.setFireTime(0.05f);
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 5);
				
				// isAIGunAttack is set after the wait starts, and it stops later calls in this
				// step from attaching a second set of guns.
				wait(3.0f, false);
				this.isAIGunAttack = true;
			}
			break;
		case 3:// 判断攻击次数
			// attackRound starts at 0 and grows by one on each loop back, so this step sends
			// control back to step 2 ten times before it moves on to step 4.
			if (attackRound == 10) {
				AIStep = 4;
				bossAi0();
			}else {
				AIStep = 2;
				// The recursive call runs step 2 straight away within this same call, and
				// attackRound is raised only after it returns.
				bossAi0();
				attackRound += 1;
			}
			
			break;
		case 4:// 离去
			body_body.spx.playAnimation(0, -1);
			// Leaves by moving right to x 850 over 5.0, keeping the same height.
			moveTo(5.0f, 850f, y, false);
			break;
		case 5:// 消失或停留
			dead();
			break;
		}
	}

	/**
	 * Same step layout as bossAi0, but each fire point gets a Gun2 with 7 bullets per barrage and
	 * no group or fire-time settings, and the wait after a volley is 6.0 instead of 3.0.
	 */
	public void bossAi1() {
		switch (AIStep) {
		case 0:// 动画播放
			body_body.spx.playAnimation(0, -1);
			setPosition(950, y);
			moveTo(3.0f, 600f, y, false);
			break;
		case 1:// 进入
			wait(2.0f, false);
			break;
		case 2:// 发射
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && isAIStateover == false) {
				body_body.spx.playAnimation(2,1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {// 无武器攻击
				Gun g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 0);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 1);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 2);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 3);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 4);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 5);
				
				wait(6.0f, false);
				this.isAIGunAttack = true;
			}
			break;
		case 3:// 判断攻击次数
			// As in bossAi0, ten loops back to step 2 happen before attackRound reaches 10.
			if (attackRound == 10) {
				AIStep = 4;
				bossAi1();
			}else {
				AIStep = 2;
				bossAi1();
				attackRound += 1;
			}
			
			break;
		case 4:// 离去
			body_body.spx.playAnimation(0, -1);
			moveTo(5.0f, 850f, y, false);
			break;
		case 5:// 消失或停留
			dead();
			break;
		}
	}

	/**
	 * Steps 0 to 2, 4 and 5 are line for line the same as in bossAi1, including the six Gun2
	 * setups and the 6.0 wait.
	 */
	public void bossAi2() {
		switch (AIStep) {
		case 0:// 动画播放
			body_body.spx.playAnimation(0, -1);
			setPosition(950, y);
			moveTo(3.0f, 600f, y, false);
			break;
		case 1:// 进入
			wait(2.0f, false);
			break;
		case 2:// 发射
			AIspxTimeAttackMax = 1.0f;
			if (!isAIGunAttack && isAIStateover == false) {
				body_body.spx.playAnimation(2,1);
				isAIStateover = true;
			}
			if (!isAIGunAttack) {// 无武器攻击
				Gun g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 0);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 1);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 2);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 3);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 4);
				
				g = Gun2.make(0, 15);
				g.setMaxBullet(7);//弹幕中子弹数目
				g.setBulletAcc(300f);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				this.setGunToFirePoint(g, 5);
				
				wait(6.0f, false);
				this.isAIGunAttack = true;
			}
			break;
		case 3:// 判断攻击次数
			if (attackRound == 10) {
				AIStep = 4;
				bossAi1();
			}else {
				AIStep = 2;
				bossAi1();
				attackRound += 1;
			}
			
			break;
		case 4:// 离去
			body_body.spx.playAnimation(0, -1);
			moveTo(5.0f, 850f, y, false);
			break;
		case 5:// 消失或停留
			dead();
			break;
		}
	}

	@Override
	protected void onBossEnter() {
		// Switching to the attack state before calling onBossAttack means the current AI step runs
		// on the same call that enters the boss.
		state = b_Attack;
		this.onBossAttack();// 进入后就攻击
	}

	@Override
	protected void onBossReplace() {

	}

	@Override
	protected void onBossLeave() {
		{// 离开方式
			// Step 0 moves the boss by 0 in x and 800 in y over 5.0; step 1 marks it as leaving
			// and removes the sprite.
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
