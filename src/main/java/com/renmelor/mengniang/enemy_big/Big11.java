/*
 * Builds a large enemy that enters from the right and tracks the player's height. It works
 * leftward through six stops and fires a volley from four fire points at each, then flies off the
 * left edge and calls dead(). makeBody sets up the sprite, fire points and stats. onBossEnter
 * switches to the attack state and runs onBossAttack, which sends AIKind 0 to bossAi0. bossAi0 is
 * a step machine keyed on AIStep, where each case starts one move, wait or volley.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.wiyun.engine.types.WYPoint;

public class Big11 extends BigEnemy {
	/**
	 * The only sprite part; all four fire points and both animations used in bossAi0 belong to it.
	 */
	Part				body_body;

	/**
	 * Passes kind, AI kind and start height to BigEnemy, and stores xue, baoxian and chongwu as
	 * given, with no checks.
	 */
	public Big11(int Bigkind, int AIKind, int enemyKind, float y, int xue, int baoxian, int chongwu) {
		super(Bigkind, AIKind, enemyKind, y);
		this.xue = xue;
		this.baoxian = baoxian;
		this.chongwu = chongwu;

	}

	protected void makeBody() {
		setCamp(0);
		body_body = Part.make("image/game/plane/enemy/zj_11.sprite", "image/game/plane/enemy/zj_11.png", 1);
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		// Four fire points sit in one row at y 32, with x going from 37 down to 5, as indices 0 to
		// 3; each volley step gives every index its own gun.
		addFirePoint(body_body, WYPoint.make(37, 32), 0);
		addFirePoint(body_body, WYPoint.make(27, 32), 1);
		addFirePoint(body_body, WYPoint.make(16, 32), 2);
		addFirePoint(body_body, WYPoint.make(5, 32), 3);
		// Health grows with the square root of twice the stage level picked by Data.Roms: a level
		// of 8 gives a root of 4, and a table value of 100 gives 100*1/2 = 50, so life is 200.
		setlife((float) (Math.sqrt(Data.rom_stagelevel[Data.Roms] * 2) * (Const.BigenemyData[enemykind][AIKind][0] * 1 / 2)));// 设置血量
		setdefen(Const.BigenemyData[enemykind][AIKind][2]);// 设置防御力
		setjingti(Const.BigenemyData[enemykind][AIKind][1]);// 设置精中率
	}

	/**
	 * Only AIKind 0 has a pattern; any other value leaves this call with nothing to do.
	 */
	public void onBossAttack() {
		switch (AIKind) {
		case 0:
			bossAi0();
			break;
		}
	}

	private void bossAi0() {
		// The player's collision-rect centre is read again on every call, so each move step
		// targets the player's height at the moment that step starts, shifted by -10.
		WYPoint p = WYPoint.make(
				SceneGame.player.body
						.getCollisionRectRelativeToWorld(0).midX(),
				SceneGame.player.body
						.getCollisionRectRelativeToWorld(0).midY());
		System.out.println("AIS" + AIStep);
		switch (AIStep) {
		// Step 0 places the enemy at x 950, past the right side, and moves it to x 750 with 3 as
		// moveTo's first argument.
		case 0:
			body_body.spx.playAnimation(0, -1);
			setPosition(950, p.y - 10);
			moveTo(3, 750, p.y - 10, false);
			break;
		case 1:
			wait(2f, true);
			break;
		// Steps 2, 5, 8, 11, 14 and 17 play animation 2 with count 1 and wait 1.5 before the
		// volley that follows.
		case 2:
			body_body.spx.playAnimation(2, 1);
			wait(1.5f, false);
			break;
		// Each volley gives every fire point a new Gun0 with the same settings: 7 bullet groups at
		// speed 400, fired 0.1 apart. g is reassigned only after setGunToFirePoint has taken the
		// previous gun.
		case 3:
			Gun g = Gun0.make(0, 13);
			g.setBulletSpeed(400);
			g.setMaxBulletGroup(7);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 0);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 1);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 2);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 3);
			wait(1.5f, false);

			break;
		// Move steps 4, 7, 10, 13 and 16 lower the x stop by 100 each time, from 650 to 250, and
		// loop animation 0 during the move.
		case 4:
			body_body.spx.playAnimation(0, -1);
			moveTo(2, 650, p.y - 10, false);
			break;
		case 5:
			body_body.spx.playAnimation(2, 1);
			wait(1.5f, false);
			break;
		case 6:
			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 0);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 1);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 2);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 3);
			wait(1.5f, false);
			break;
		case 7:
			body_body.spx.playAnimation(0, -1);
			moveTo(2, 550, p.y - 10, false);
			break;
		case 8:
			body_body.spx.playAnimation(2, 1);
			wait(1.5f, false);
			break;
		case 9:
			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 0);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 1);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 2);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 3);
			wait(1.5f, false);
			break;
		case 10:
			body_body.spx.playAnimation(0, -1);
			moveTo(2, 450, p.y - 10, false);
			break;
		case 11:
			body_body.spx.playAnimation(2, 1);
			wait(1.5f, false);
			break;
		case 12:
			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 0);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 1);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 2);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 3);
			wait(1.5f, false);
			break;
		case 13:
			body_body.spx.playAnimation(0, -1);
			moveTo(2, 350, p.y - 10, false);
			break;
		case 14:
			body_body.spx.playAnimation(2, 1);
			wait(1.5f, false);
			break;
		case 15:
			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 0);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 1);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 2);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 3);
			wait(1.5f, false);
			break;
		case 16:
			body_body.spx.playAnimation(0, -1);
			moveTo(2, 250, p.y - 10, false);
			break;
		case 17:
			body_body.spx.playAnimation(2, 1);
			wait(1.5f, false);
			break;
		case 18:
			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 0);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 1);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 2);

			g = Gun0.make(0, 13);
			g.setMaxBulletGroup(7);
			g.setBulletSpeed(400);
			g.setFireTime(0.1f);
			setGunToFirePoint(g, 3);
			wait(1.5f, false);
			break;

		// After the sixth volley the enemy moves to x -50, past the left edge, with 5 as moveTo's
		// first argument; step 20 then calls dead().
		case 19:
			body_body.spx.playAnimation(0, -1);
			moveTo(5, -50, p.y - 10, false);
			break;
		case 20:
			dead();
			break;
		}
	}

	protected void onBossReplace() {

	}

	/**
	 * Entry has no approach phase: the state becomes b_Attack and the first AI step runs at once.
	 */
	protected void onBossEnter() {
		state = b_Attack;
		onBossAttack();
	}

	protected void onBossLeave() {
	}
}
