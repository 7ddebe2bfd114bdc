/*
 * Drives one boss enemy: makeBody builds a single sprite part with two fire points and loads its
 * stats, and onBossEnter, onBossReplace and onBossLeave set the state and run the entry,
 * outfit-change and exit motions. onBossAttack shows the boss UI once, then dispatches on AIKind
 * to one of three step machines. Each machine switches on the shared AIStep and uses the
 * isAIStateover and isAIGunAttack flags so a step's animation and attack start only once.
 * Animation indices are derived from BossRipClothesState, so changing outfits changes which
 * animations later steps play.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun7;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.types.WYPoint;

/**
 * BOSS5：按AIKind选择三套攻击AI，换衣服后切换外观
 */
public class Boss5 extends BigEnemy {

	public Part body_body; // 全身
	/**
	 * Loop counter used only by bossAi1 step 6 to count how many times steps 2 to 5 have been run.
	 */
	int i;

	public Boss5(int Bigkind, int AIKind, int enemyKind, float y) {
		super(Bigkind, AIKind, enemyKind, y);
	}

	/**
	 * 创建BOSS对象
	 */
	@Override
	protected void makeBody() {

		setCamp(1);

		// 大BOSS身体
		 body_body =
		 Part.make("image/game/plane/boss/boss5.sprite",
		 "image/game/plane/boss/boss5.png", 2);

		 // The part sits at the node origin, and setScale then enlarges the whole boss, parts
		 // included, by 2.1.
		 addPart(body_body, WYPoint.make(0, 0), 0, 0);
		 setScale(2.1f);

		// Fire point indices 0 and 1 are the second argument that setGunToFirePoint receives in
		// every AI step below, so the two must stay in step.
		addFirePoint(body_body, WYPoint.make(5.0f, +34.0f), 0);
		 addFirePoint(body_body, WYPoint.make(5.0f, -10.0f), 1);

		// Columns 0 to 4 of the enemykind row feed life0, life1, life, defence and jingti, so each
		// BOSSenemyData row needs at least five entries.
		setlife0(Const.BOSSenemyData[enemykind][0]);
		setlife1(Const.BOSSenemyData[enemykind][1]);
		setlife(Const.BOSSenemyData[enemykind][2]);
		setdefen(Const.BOSSenemyData[enemykind][3]);
		setjingti(Const.BOSSenemyData[enemykind][4]);
	}

	// ==========================
	// 上面是飞船的初始化
	// 下面是飞船的动作
	// ==========================

	@Override
	public void onBossAttack() {
		//判断是否显示boss血条
		if (SceneGame.scene.uiLayer.isBosslife == false) {
			// Setting isBosslife first means later attack calls skip this block, so the life bar
			// and super-weapon buttons are turned on once.
			SceneGame.scene.uiLayer.isBosslife = true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);
		}

		// AIKind values other than 0, 1 and 2 fall to default, and the boss then does nothing on
		// attack.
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
	 * BossAi 0
	 */
	private void bossAi0() {
		Gun g;
		// Step 0 increments AIStep and recurses straight away, so step 1 runs in the same call.
		switch (AIStep) {
		case 0: {
			System.out.println("进入了 BOSS0AI0");
			this.AIStep++;
			bossAi0();

		}
			break;
		case 1: {
			wait(4.0f, false);
		}
			break; 
		case 2:
		{
			AIspxTimeAttackMax = 1.5f;
			// isAIStateover keeps the attack animation from restarting while this step is active.
			// isAIGunAttack makes the gun below get built and attached only once for the step.
			if (isAIGunAttack == false && isAIStateover == false) {
				// Unlike bossAi1 and bossAi2, this AI always plays animation 2 no matter what
				// BossRipClothesState is.
				body_body.spx.playAnimation( 2,1);
				this.isAIStateover = true;
			}

			if (isAIGunAttack == false) {
				g = Gun7.make(0, 12, false);
				g.setFireTime(0.2f);
				g.setDuration(5.0f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				// 休息6s
				wait(6.0f, false);
				// 攻击结束
				isAIGunAttack = true;
			}

		}
			break;

		case 3:
		{
			AIspxTimeAttackMax = 1.5f;
			// 播放动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( 2,1);
				this.isAIStateover = true;
			}
			// 开始攻击
			if (isAIGunAttack == false) {
				// Steps 2 to 5 use the same Gun7 timing and vary only the second and third make
				// arguments and the fire point. For example, step 3 uses 24 and true on point 1,
				// while step 2 uses 12 and false on point 0.
				g = Gun7.make(0, 24, true);
				g.setFireTime(0.2f);
				g.setDuration(5.0f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 1);
				
				// 休息6s
				wait(6.0f, false);
				// 攻击结束
				isAIGunAttack = true;
			}

		}
			break;
		case 4:
		{
			AIspxTimeAttackMax = 1.5f;
			// 播放动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( 2,1);
				this.isAIStateover = true;
			}
			// 开始攻击
			if (isAIGunAttack == false) {
				g = Gun7.make(0, 12, true);
				g.setFireTime(0.2f);
				g.setDuration(5.0f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 1);
			
				// 休息5s
				wait(5.0f, false);
				// 攻击结束
				isAIGunAttack = true;
			}

		}
			break;
		case 5:
		{
			AIspxTimeAttackMax = 1.5f;
			// 播放动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( 2,1);
				this.isAIStateover = true;
			}
			// 开始攻击
			if (isAIGunAttack == false) {
				g = Gun7.make(0, 24, true);
				g.setFireTime(0.2f);
				g.setDuration(5.0f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				
				// 休息5s
				wait(5.0f, false);
				// 攻击结束
				isAIGunAttack = true;
			}

		}
			break;
		case 6: // 循环
		{
			// Resetting to 2 and recursing runs step 2 in this same call, so steps 2 to 5 repeat
			// with no end.
			AIStep = 2;
			bossAi0();
		}
			break;

		}
	}

	/**
	 * BossAi 1
	 */
	private void bossAi1() {
		Gun g;
		switch (AIStep) {
		case 0: {
			this.AIStep++;
			bossAi1();

		}
			break;
		case 1: {
			wait(4.0f, false);
		}
			break;
		case 2:
		{
			AIspxTimeAttackMax = 1.0f;
			if (isAIGunAttack == false && isAIStateover == false) {
				// Each outfit owns a block of five animation slots: offset 0 is idle, 2 is attack
				// and 4 is the change/exit pose. With BossRipClothesState 1 this plays slot 7.
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}

			if (isAIGunAttack == false) {
				g = Gun1.make(0, 14);
				g.setMaxBullet(20);
				g.setMaxBulletGroup(1);
				g.setBulletToBulletDegree(18f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(2.0f, false);
				isAIGunAttack = true;
			}

		}
			break;
		case 3: { //攻击完毕之后回归待命状态
			// A count of -1 here and a count of 1 in the attack steps are the two playback modes
			// passed to playAnimation; this step puts the boss back on its idle slot after the
			// step 2 attack.
			body_body.spx.playAnimation( BossRipClothesState * 5 + 0,-1);
			wait(1.0f,false);
		}
			break;
		case 4:
		{
			AIspxTimeAttackMax = 1.5f;
			// 启动动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}

			// 执行攻击
			if (isAIGunAttack == false) {
				g = Gun1.make(0, 15);
				g.setMaxBullet(20);
				g.setMaxBulletGroup(1);
				g.setBulletToBulletDegree(18f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 1);
				wait(2.0f,false);
				isAIGunAttack = true;
			}

		}
			break;
			//攻击完毕之后回归待命状态
		case 5: {
			body_body.spx.playAnimation( BossRipClothesState * 5 + 0,-1);
			wait(3.0f,false);
		}
			break;
		case 6:
		{
			// 循环4次后进入第二阶段
			if(i==3)
			{
				this.i=0;
				this.AIStep=7;
				bossAi1();
			}
			else
			{
				this.AIStep=2;
				bossAi1();
				i++;
			}
			
		}
			break;

		case 7: // 召唤小怪
		{
			AIspxTimeAttackMax = 1.5f;
			// 启动动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}
			// 执行攻击
			if (isAIGunAttack == false) {
				// Spawns a group of minions through the base class. None of the five flags or guns
				// are touched, so only the wait value differs from the gun steps.
				addEnemyGroup5(10, 1.5f, 3.0f, 0, 1, 30, 11);
				wait(10.0f, false);
				isAIGunAttack = true;
			}

		}
			break;
		case 8: {
			AIspxTimeAttackMax = 1.5f;
			// 启动动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}
			
			// 执行攻击
			if (isAIGunAttack == false) {
				g = Gun1.make(0, 14);
				g.setMaxBullet(20);
				// Step 8 differs from step 2 in its bullet group count of 3 and a fire time of 2.
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				g.setBulletToBulletDegree(18f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				
				// A zero wait is passed here, while step 9 passes 8.0, so step 9 carries the pause
				// after this pair of attacks.
				wait(0.0f, false);
				isAIGunAttack = true;
			}
		}
		break;
		case 9: {
			this.AIspxTimeAttackMax = 1.5F;
			// 启动动画
			if ((this.isAIGunAttack == false) && (this.isAIStateover == false)) {
				this.body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
			this.isAIStateover = true;
			}
			// 执行攻击
			if (this.isAIGunAttack == false) {
				g = Gun1.make(0, 15);
				g.setMaxBullet(12);
				g.setMaxBulletGroup(3);
				g.setFireTime(2f);
				g.setBulletToBulletDegree(30f);
				g.setBulletSpeed(150);
				setGunToFirePoint(g, 1);
				wait(8.0f, false);
				isAIGunAttack = true;

			}
		}
		break;
		case 10: // 循环 到底
		{

			// Returning to 7 makes steps 7 to 9 (minions, then two fan guns) repeat for as long as
			// this AI runs; the first phase is not revisited.
			AIStep = 7;
			bossAi1();
		}
			break;

		}
	}

	private void bossAi2() {
		Gun g;
		switch (AIStep) 
		{
		case 0: 
		{
			// Same entry as the other AIs: step 0 moves to step 1 within the same call.
			this.AIStep=AIStep+1;
			bossAi2();
		}
			break;
		case 1:
		{
			wait(4.0f, false);
		}
			break;
		case 2:
		{
			AIspxTimeAttackMax = 1.5f;
			if ( (isAIGunAttack == false) && (isAIStateover == false)) 
			{
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}
			if (this.isAIGunAttack == false) 
			{
				g = Gun7.make(0, 12, false);
				g.setFireTime(0.2f);
				g.setDuration(5.0f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 0);
				wait(0.0f, false);
				isAIGunAttack = true;
			}
		}
			break;
		case 3:
		{
			AIspxTimeAttackMax = 1.5f;
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}
			// 开始攻击
			if (isAIGunAttack == false) {
				// This Gun1 and the one in step 6 are set up the same way and differ only in the
				// wait after them, 6.0 here and 2.0 there.
				g = Gun1.make( 0, 15);
				g.setMaxBullet(20);
				g.setMaxBulletGroup(5);
				g.setFireTime(1f);
				g.setBulletToBulletDegree(18f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 1);
				wait(6.0f, false);
				isAIGunAttack = true;
			}

		}
			break;
		
		case 4://召唤小怪
		{
			AIspxTimeAttackMax = 1.5f;
			// 播放动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}
			// 开始攻击
			if (isAIGunAttack == false) {
				// Smaller minion group than bossAi1 step 7 (first argument 3 rather than 10),
				// followed by a zero wait.
				addEnemyGroup5(3, 2f, 2.0f, 0.0F, 1, 30,11);
				wait(0.0f, false);
				isAIGunAttack = true;
			}
		}
			break;
		case 5:
		{
			AIspxTimeAttackMax = 1.5f;
			// 启动动画
			if ((this.isAIGunAttack == false) && (this.isAIStateover == false)) {
				this.body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}

			// 执行攻击
			if (this.isAIGunAttack == false) {
				g = Gun7.make(0, 12, false);
				g.setFireTime(0.2f);
				g.setDuration(5.0f);
				g.setBulletSpeed(200);

				setGunToFirePoint(g, 0);

				wait(0.0f, false);
				isAIGunAttack = true;
			}
			
			
		}
			break;
		case 6:
		{
			AIspxTimeAttackMax = 1.5f;
			// 启动动画
			if (isAIGunAttack == false && isAIStateover == false) {
				body_body.spx.playAnimation( BossRipClothesState * 5 + 2,1);
				this.isAIStateover = true;
			}

			// 执行攻击
			if (isAIGunAttack == false) {
				g = Gun1.make( 0, 15);
				g.setMaxBullet(20);
				g.setMaxBulletGroup(5);
				g.setFireTime(1f);
				g.setBulletToBulletDegree(18f);
				g.setBulletSpeed(200);

				setGunToFirePoint(g, 1);
				wait(2.0f, false);
				isAIGunAttack = true;
			}

		
			
		}
			break;
		case 7:
		{
			wait(4.0f, false);
			// Here the idle slot is played with a count of 1, not the -1 used when other steps
			// return to idle.
			this.body_body.spx.playAnimation(BossRipClothesState * 5 + 0, 1);
		}
			break;
	case 8:
	{
		// Jumps back to step 4, so steps 2 and 3 run once and steps 4 to 7 then repeat.
		this.AIStep=4;
		bossAi2();
	}
		break;
		
		}//switch结束
		

	}

	// ==============================================
	// BOSS的登场
	// state 0
	// 创建BOSS
	// ==============================================
	@Override
	protected void onBossEnter() {
		// Only AIKind 0 has an entry here. Any other kind sets the state and nothing else, so its
		// outfit, animation and position stay as they were.
		state = b_Enter;
		switch (AIKind) { // 不同类型 登场不一样  这里是不同的AI
		case 0:
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
			// For AIKind 0 this sets outfit 0, so the idle animation below is slot 0.
			setBossRipClothesState(AIKind);
			body_body.spx.playAnimation( BossRipClothesState * 5 + 0, -1);
			// Starts at x 950 and moves to x 700 over 4.0 with y held at 200.
			setPosition(950, 200);
			moveTo(4.0f, 700, 200, true);
			break;
		}
	}

	// ==============================================
	// BOSS的换衣服
	// state 2
	// ==============================================
	@Override
	protected void onBossReplace() {
		System.out.println("进入换衣服的状态" + AIKind);
		state = b_Replace;
		switch (AIKind) { // AIKind不变，换不同样式的外观
		case 0:
			// The outfit index is AIKind plus one, so kind 0 goes to outfit 1 (pose slot 9) and
			// kind 1 to outfit 2 (pose slot 14). Any other kind falls to default and changes
			// nothing but the state.
			setBossRipClothesState(AIKind + 1); //第一次变身
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			body_body.spx.playAnimation( BossRipClothesState * 5 + 4, -1);
			// The shake length of 4.0 matches the moveTo duration below, so shaking and moving end
			// together.
			IntervalAction shake = (IntervalAction) Shake.make(4.0f, 5)
					.autoRelease();
			body_body.spx.runAction(shake);
			moveTo(4.0f, 700, 200, false);
			break;
		case 1:
			setBossRipClothesState(AIKind + 1); //第二次变身
			SceneGame.scene.addRowbombEffect(body_body.spx, 8);
			body_body.spx.playAnimation( BossRipClothesState * 5 + 4, -1);
			IntervalAction shake1 = (IntervalAction) Shake.make(4.0f, 5)
					.autoRelease();
			body_body.spx.runAction(shake1);
			moveTo(4.0f, 700, 200, false);
			break;
		default:
			break;
		}
	}

	// ==============================================
	// BOSS的离开
	// state 3
	// ==============================================
	@Override
	protected void onBossLeave() {
		System.out.println("进入出场的状态");
		// AIStep is zeroed just before the switch, so case 0 is the branch taken. Zeroing it also
		// means an AI run after this would begin at its entry step.
		AIStep = 0;
		state = b_Leave;
		switch (AIStep) {
		case 0:
			SceneGame.scene.addRowbombEffect(body_body.spx, 20);
			body_body.spx.playAnimation( BossRipClothesState * 5 + 4, -1);
			IntervalAction shake = (IntervalAction) Shake.make(10.0f, 5)
					.autoRelease();
			body_body.spx.runAction(shake);
			// Moves to y -240 over 10.0, the same length as the shake started above.
			moveTo(10.0f, 700, -240, false);

			break;
		default:
			break;
		}
	}
}
