/*
 * Defines a boss enemy drawn from one sprite part with two fire points. Its attack behaviour is a
 * step machine picked by AIKind and driven by AIStep. onBossAttack reveals the boss UI once and
 * then dispatches to bossAi0, bossAi1 or bossAi2. Each step plays an animation, may fire a gun or
 * spawn an enemy group, and ends with a wait or moveTo call. Entering, replacing (clothes rip) and
 * leaving set the shared state, AIStep and BossRipClothesState. Every animation index is
 * BossRipClothesState * 5 plus an offset, so each rip state owns five animation slots.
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

public class Boss0 extends BigEnemy {
	public Part body_body;

	public Boss0(int Bigkind, int AIKind, int enemyKind, float y) {
		super(Bigkind, AIKind, enemyKind, y);
	}

	@Override
	protected void makeBody() {
		// 这是敌机
		setCamp(1);

		// 构建敌机身体
		body_body = Part.make("image/game/plane/boss/boss0.sprite",
				"image/game/plane/boss/boss0.png", 2);

		// 放到节点中
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		// 设置BOSS大小
		setScale(2.1f);

		// 设置开火点
		addFirePoint(body_body, WYPoint.make(7, 120), 0); // 加特林
		// Fire point 0 at (7, 120) is used by every Gun7 in the AI steps, and fire point 1 at (35,
		// 5) by every Gun1.
		addFirePoint(body_body, WYPoint.make(35, 5), 1); // 灭神抛射

		// 设置生命
		setlife0(Const.BOSSenemyData[enemykind][0]);
		// Row enemykind of Const.BOSSenemyData is read by column: 0 and 1 go to setlife0 and
		// setlife1, 2 to setlife, 3 to setdefen and 4 to setjingti, so the row needs at least five
		// entries.
		setlife1(Const.BOSSenemyData[enemykind][1]);
		setlife(Const.BOSSenemyData[enemykind][2]);
		setdefen(Const.BOSSenemyData[enemykind][3]);
		setjingti(Const.BOSSenemyData[enemykind][4]);
	}

	/**
	 * BOSS的进攻模式
	 */
	@Override
	public void onBossAttack() {
		// The flag makes the boss life bar and the superweapon buttons appear only on the first
		// attack call, not on every call.
		if(SceneGame.scene.uiLayer.isBosslife==false){
			SceneGame.scene.uiLayer.isBosslife = true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);
			}
		// An AIKind outside 0 to 2 leaves the boss with no attack behaviour.
		switch (AIKind) {
		case 0:
			this.bossAi0();
			break;
		case 1:
			this.bossAi1();
			break;
		case 2:
			this.bossAi2();
			break;
		default:
			break;
		}
	}

	/********************************************************************************/
	// 阶段0的AI
	private void bossAi0() {
		switch (AIStep) {
		case 0:
			// 播放一个服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			wait(4, false);
			break;
		case 1:
			// 播放服切换的动画
			body_body.spx.playAnimation(2, 1);
			// 射击左加特林
			Gun g = Gun7.make(0, 14, false);
			// Cases 1 to 6 alternate the third Gun7.make argument false, true, false and so on,
			// each with speed 150, fire time 0.2 and duration 1 on fire point 0.
			g.setBulletSpeed(150);
			g.setFireTime(0.2f);
			g.setDuration(1);
			setGunToFirePoint(g, 0);
			wait(2, false);
			break;
		case 2:
			// 播放服切换的动画
			body_body.spx.playAnimation(2, 1);
			// 射击右加特林
			Gun gu1 = Gun7.make(0, 14, true);
			gu1.setBulletSpeed(150);
			gu1.setFireTime(0.2f);
			gu1.setDuration(1);
			setGunToFirePoint(gu1, 0);
			wait(2, false);
			break;
			
		case 3:
			// 播放服切换的动画
			body_body.spx.playAnimation(2, 1);
			// 射击左加特林
			Gun gunl0 = Gun7.make(0, 14, false);
			gunl0.setBulletSpeed(150);
			gunl0.setFireTime(0.2f);
			gunl0.setDuration(1);
			setGunToFirePoint(gunl0, 0);
			wait(2, false);
			// Only step 3 sets isAIGunAttack; the other gun steps leave it unchanged.
			isAIGunAttack = true;
			break;
		case 4:
			// 播放服切换的动画
			body_body.spx.playAnimation(2, 1);
			// 射击右加特林
			Gun guna0 = Gun7.make(0, 14, true);
			guna0.setBulletSpeed(150);
			guna0.setFireTime(0.2f);
			guna0.setDuration(1);
			setGunToFirePoint(guna0, 0);
			wait(2, false);
			break;
		case 5: 
			body_body.spx.playAnimation(2, 1);
			// 射击左加特林
			Gun gunl = Gun7.make(0, 14, false);
			gunl.setBulletSpeed(150);
			gunl.setFireTime(0.2f);
			gunl.setDuration(1);
			setGunToFirePoint(gunl, 0);
			wait(2, false);
			break;
		case 6:
			// 播放服切换的动画
			body_body.spx.playAnimation(2, 1);
			// 射击右加特林
			Gun gua = Gun7.make(0, 14, true);
			gua.setBulletSpeed(150);
			gua.setFireTime(0.2f);
			gua.setDuration(1);
			setGunToFirePoint(gua, 0);
			wait(2, false);
			break;
			
		case 7:
			// 原来的动画
			body_body.spx.playAnimation(0, -1);
			wait(2, false);

			break;
		case 8:
			// The loop restarts at step 1, not 0, so the opening four-second wait plays once. The
			// recursive call runs step 1 in this same call.
			AIStep = 1;
			bossAi0();
			break;

		}
	}

	/********************************************************************************/

	/**
	 * 阶段1的AI
	 **/
	private void bossAi1() {
		// Prints the current step on every call, which shows each phase-1 step as it runs.
		System.out.println("第一次爆衣服的AIStep"+AIStep);
		switch (AIStep) {

		case 0:
			// 播放一个服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			wait(4, false);
			break;

		case 1:
			// The spawn point converts local (7, 120) on part 0, the same spot as fire point 0,
			// into world coordinates. It is computed once for x and again for y.
			this.addEnemyGroup10(3, 1, parts.get(0).convertToWorldSpaceAR(7, 120).x, parts.get(0).convertToWorldSpaceAR(7, 120).y, 3, 0, 1, 30, 11);
			wait(6.1f, false);
			break;

		case 2:
			// 换服
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			// Steps 2 and 4 move the boss between x 550 and x 650 at y 200, with 650 being the
			// spot onBossEnter moves to.
			moveTo(2, 550, 200, false);
			
			break;

		case 3:
			// 播放服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 3, 1);

			Gun g = Gun1.make(0, 16);
			// Offset 3 plays once (second argument 1), unlike offset 0, which is looped with -1.
			g.setMaxBullet(5);
			g.setMaxBulletGroup(5);
			g.setFireTime(0.5f);
			setGunToFirePoint(g, 1);
			wait(4, false);
			break;

		case 4:
			// 换服
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			moveTo(3, 650, 200, false);
			break;

		case 5:
			AIStep = 1;
			bossAi1();
			break;

		}
	}

	/**
	 * 阶段2的AI
	 **/

	private void bossAi2() {
		switch (AIStep) {

		case 0:
			// 播放一个服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			wait(4, false);
			break;

		case 1:
			// This phase opens with the same enemy-group spawn as phase 1 and repeats it at step
			// 7.
			this.addEnemyGroup10(3, 1f, parts.get(0).convertToWorldSpaceAR(7,120).x, parts.get(0).convertToWorldSpaceAR(7,120).y, 3,0, 1, 30, 11);
			wait(6.1f, false);
			break;
				
		case 2:
			// 播放服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
			// 射击右加特林
			Gun gua0 = Gun7.make(0, 14, true);
			gua0.setDuration(1);
			gua0.setFireTime(0.2f);
			gua0.setBulletSpeed(150);
			setGunToFirePoint(gua0, 0);
			wait(2, false);
			break;
		case 3:
			// 播放服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
			// 射击左加特林
			Gun gual0 = Gun7.make(0, 14, false);
			gual0.setDuration(1);
			gual0.setFireTime(0.2f);
			gual0.setBulletSpeed(150);
			setGunToFirePoint(gual0, 0);
			wait(2, false);
			break;
			
		case 4:
			// 播放服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
			// 射击右加特林
			Gun gual1 = Gun7.make(0, 14, true);
			gual1.setDuration(1);
			gual1.setFireTime(0.2f);
			gual1.setBulletSpeed(150);
			setGunToFirePoint(gual1, 0);
			wait(2, false);
			break;
		case 5:
			// 播放服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
			// 射击左加特林
			Gun gual = Gun7.make(0, 14, false);
			gual.setDuration(1);
			gual.setFireTime(0.2f);
			gual.setBulletSpeed(150);
			setGunToFirePoint(gual, 0);
			wait(2, false);
			break;
			
		case 6:
			// 播放服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 2, 1);
			// 射击右加特林
			Gun gua1 = Gun7.make(0, 14, true);
			gua1.setDuration(1);
			gua1.setFireTime(0.2f);
			gua1.setBulletSpeed(150);
			setGunToFirePoint(gua1, 0);
			wait(2, false);
			break;
		
		case 7:
			this.addEnemyGroup10(3, 1f, parts.get(0).convertToWorldSpaceAR(7,120).x, parts.get(0).convertToWorldSpaceAR(7,120).y, 3,0, 1, 30, 11);
			wait(6.1f, false);
			break;
				
		case 8:
			// 换服
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			moveTo(2, 550, 200, false);
			
			break;

		case 9:
			// 播放服切换的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 3, 1);

			// Twenty bullets spaced 18 degrees apart span 20 * 18 = 360 degrees, a full ring fired
			// from fire point 1.
			Gun g0 = Gun1.make(0, 21);
			g0.setMaxBulletGroup(1);
			g0.setMaxBullet(20);
			g0.setBulletToBulletDegree(18);
			g0.setBulletSpeed(200);
			setGunToFirePoint(g0, 1);
			wait(5, false);
			break;

		case 10:
			// 换服
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);
			moveTo(3, 650, 200, false);
			break;

		case 11:
			// Unlike the other phases, this loop resets to step 0, so the four-second opening wait
			// repeats on each cycle.
			AIStep = 0;
			bossAi2();
			break;

		}

	}

	/**
	 * BOSS入场的动作
	 */
	@Override
	protected void onBossEnter() {

		System.out.println("BOSS入场");

		// The state is set before the switch, so it changes even for an AIKind with no entry case.
		state = b_Enter;
		switch (AIKind) {
		case 0:
			// 入场的时候，设置超级武器按钮为不可用
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
			// With AIKind 0 the rip state is 0, so the entry animation index is 0 * 5 + 0 = 0.
			this.setBossRipClothesState(AIKind);

			// 换服
			body_body.spx.playAnimation(BossRipClothesState * 5 + 0, -1);

			// 设置boss的位置
			this.setPosition(950, 200);

			// 移动到入场位置
			this.moveTo(4, 650, 200, true);
			break;
		}
	}

	/**
	 * BOSS换衣服的动作
	 */
	@Override
	protected void onBossReplace() {

		System.out.println("进入换衣服的状态" + AIKind);

		// Resetting AIStep makes the next phase's AI begin at its step 0 opening wait.
		AIStep = 0;
		state = b_Replace;
		switch (AIKind) {
		case 0:
			// Rip state 1 selects the looped rip animation 1 * 5 + 4 = 9. Case 1 below uses state
			// 2 and animation 14.
			this.setBossRipClothesState(1);
			SceneGame.scene.addRowbombEffect(body_body.spx, 4);

			// 切换爆衣服的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);

			// The shake runs on the sprite itself, alongside the looped rip animation.
			IntervalAction as = (IntervalAction) Shake.make(4, 5).autoRelease();
			body_body.spx.runAction(as);

			this.moveTo(4, 650, 200, false);

			break;
		case 1:
			this.setBossRipClothesState(2);
			SceneGame.scene.addRowbombEffect(body_body.spx, 4);

			// 切换爆衣服的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);

			IntervalAction as2 = (IntervalAction) Shake.make(4, 5).autoRelease();
			body_body.spx.runAction(as2);

			this.moveTo(4, 650, 200, false);
			break;
		}
	}

	/**
	 * BOSS离场
	 */

	@Override
	protected void onBossLeave() {
		System.out.println("进入出场的状态");
		// AIStep is zeroed just before the switch, so the switch always takes case 0.
		AIStep = 0;
		state = b_Leave;
		switch (AIStep) {

		case 0:
			// The larger argument (20, against 4 in the rip steps) goes with a longer shake and a
			// ten-unit move below.
			SceneGame.scene.addRowbombEffect(body_body.spx, 20);

			// 切换爆衣服的动画
			body_body.spx.playAnimation(BossRipClothesState * 5 + 4, -1);

			IntervalAction as = (IntervalAction) Shake.make(10, 5).autoRelease();
			body_body.spx.runAction(as);

			// The exit target has a negative y, while every earlier move in this class stays at y
			// 200.
			this.moveTo(10, 700, -240, false);

			break;
		}
	}
}
