/*
 * Defines a boss enemy built from one sprite part with three fire points, with its stats read from
 * one row of a boss data table. Each call to onBossAttack first makes the boss UI visible once,
 * then dispatches on AIKind to one of three step machines indexed by the inherited AIStep. In each
 * attack step a gun is built, attached to a fire point and followed by a wait call. The inherited
 * isAIGunAttack and isAIStateover flags keep repeated calls within one step from rebuilding guns
 * or restarting animations. The last step of each machine sets AIStep back to 2, so the attack
 * pattern loops. The enter, replace and leave hooks set state, change the clothes stage, and play
 * the matching animation and movement.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun2;
import com.renmelor.mengniang.weapon.Gun7;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.types.WYPoint;

public class Boss4 extends BigEnemy {
	/**
	 * The only sprite part of this boss: every animation, fire point, shake and explosion effect
	 * in this class goes through it or its spx.
	 */
	public Part body_body;
	public Boss4(int Bigkind, int AIKind, int enemyKind, float y) {
		super(Bigkind, AIKind, enemyKind,y);
		
	}
	@Override
	protected void makeBody() {
		setCamp(1);
		body_body = Part.make("image/game/plane/boss/boss4.sprite","image/game/plane/boss/boss4.png", 2);
		addPart(body_body, WYPoint.make(0, 0), 0, 0);
		// Scaling is applied to the whole enemy after the part is attached at the origin.
		setScale(2.1f);
		// Fire point 0 serves the sweeping Gun0 spreads; fire points 1 and 2 serve the Gun1, Gun2
		// and Gun7 attacks.
		addFirePoint(body_body, WYPoint.make(20, 107), 0);
		addFirePoint(body_body, WYPoint.make(-41, 10), 1);
		addFirePoint(body_body, WYPoint.make(-45, -3), 2);
		
		// The row for enemykind supplies five values in column order 0 to 4, fed to life0, life1,
		// life, defen and jingti.
		setlife0(Const.BOSSenemyData[enemykind][0]);
		setlife1(Const.BOSSenemyData[enemykind][1]);
		setlife(Const.BOSSenemyData[enemykind][2]);
		setdefen(Const.BOSSenemyData[enemykind][3]);
		setjingti(Const.BOSSenemyData[enemykind][4]);
	}
	@Override
	public void onBossAttack() {
		// The isBosslife flag makes this block run only on the first attack call, so the life bar
		// and super weapon buttons are not re-shown every time.
		if (!SceneGame.scene.uiLayer.isBosslife){
			SceneGame.scene.uiLayer.isBosslife = true;
			SceneGame.scene.uiLayer.Bosslife.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButton.setVisible(true);
			SceneGame.scene.uiLayer.superweaponButtonquan.setVisible(true);
		}
		// An AIKind outside 0 to 2 makes this call do nothing beyond the UI setup.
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
	private void bossAi0() {
		Gun g;
		switch (AIStep) {
		case 0:
			System.out.println("进入了 BOSS0AI0");
			// Step 0 advances and recurses, so the same call carries straight on into step 1.
			AIStep ++;
			bossAi0();
			break;
		case 1:
			wait(4, false);
			break;
		case 2:
			AIspxTimeAttackMax = 1.5f;
			// This guard runs the gun setup once per step even if the method is called many times
			// while AIStep is unchanged; this class never clears the flag, so it has to be reset
			// before the next step can fire.
			if (!isAIGunAttack){
				if (!isAIStateover){
					// isAIStateover limits the attack animation to one start per step.
					body_body.spx.playAnimation(2, 1);
					isAIStateover = true;
				}
				g = Gun0.make(0, 24);
				g.setBulletSpeed(150);
				g.setRotation(-30);
				// The gun turns from -30 to 30 degrees over one unit and back over another,
				// repeating forever, so it sweeps a 60-degree arc; setRotation(-30) above starts
				// it at the sweep's first angle so it does not jump.
				IntervalAction aa = (IntervalAction)RotateTo.make(1,-30, 30).autoRelease();
				IntervalAction ba = (IntervalAction)RotateTo.make(1,30,-30).autoRelease();
				FiniteTimeAction seqa = (FiniteTimeAction) Sequence.make(aa,ba).autoRelease();
				Action actiona = (Action) RepeatForever.make(seqa).autoRelease();
				g.runAction(actiona);
				g.setDuration(5);
				setGunToFirePoint(g, 0);
				wait(8, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(2, 1);
					isAIStateover = true;
				}
				g = Gun0.make(0, 24);
				g.setBulletSpeed(150);
				g.setRotation(-30);
				IntervalAction aa = (IntervalAction)RotateTo.make(1,-30, 30).autoRelease();
				IntervalAction ba = (IntervalAction)RotateTo.make(1,30,-30).autoRelease();
				FiniteTimeAction seqa = (FiniteTimeAction) Sequence.make(aa,ba).autoRelease();
				Action actiona = (Action) RepeatForever.make(seqa).autoRelease();
				g.runAction(actiona);
				g.setDuration(5);
				setGunToFirePoint(g, 0);
				// Same attack as step 2 but with wait 5 instead of 8.
				wait(5, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			// Resetting to 2 skips the opening steps 0 and 1, so the loop repeats only steps 2 and
			// 3.
			AIStep = 2;
			bossAi0();
			break;
		default:
			break;
		}
	}
	private void bossAi1() {
		Gun g;
		switch (AIStep) {
		case 0:
			AIStep ++;
			bossAi1();
			break;
		case 1:
			wait(4, false);
			break;
		case 2:
			AIspxTimeAttackMax = 1;
			if (!isAIGunAttack){
				if (!isAIStateover){
					// Each clothes stage owns a block of five animations and offset 2 is the
					// attack one; for example stage 2 plays animation 12.
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				// An aimed gun: up to 10 bullets, targeted at the player and following it.
				g = Gun2.make(0, 15);
				g.setMaxBullet(10);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				setGunToFirePoint(g, 1);
				wait(4, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				g = Gun2.make(0, 15);
				g.setMaxBullet(10);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				setGunToFirePoint(g, 2);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				g = Gun2.make(0, 15);
				g.setMaxBullet(10);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				// Step 4 fires the aimed gun from both side fire points at once.
				setGunToFirePoint(g, 1);
				g = Gun2.make(0, 15);
				g.setMaxBullet(10);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				setGunToFirePoint(g, 2);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIspxTimeAttackMax = 1;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				// Steps 5 and 6 differ only in the boolean passed to Gun7.make and in the fire
				// point used.
				g = Gun7.make(0, 12, false);
				g.setFireTime(0.2f);
				g.setDuration(10);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 1);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 6:
			AIspxTimeAttackMax = 1;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5+2, 1);
					isAIStateover = true;
				}
				g = Gun7.make(0, 12, true);
				g.setDuration(10);
				g.setFireTime(0.2f);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 2);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			// Loops over steps 2 to 6.
			AIStep = 2;
			bossAi1();
			break;
		default:
			break;
		}
	}
	/**
	 * Third pattern: it alternates sweeping spreads with aimed bursts and radial volleys, and
	 * combines the latter two in step 6.
	 */
	private void bossAi2() {
		Gun g;
		switch (AIStep) {
		case 0:
			AIStep ++;
			bossAi2();
			break;
		case 1:
			wait(4, false);
			break;
		case 2:
			AIspxTimeAttackMax = 1;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				g = Gun0.make(0, 24);
				g.setBulletSpeed(150);
				g.setRotation(-30);
				IntervalAction aa = (IntervalAction)RotateTo.make(1,-30, 30).autoRelease();
				IntervalAction ba = (IntervalAction)RotateTo.make(1,30,-30).autoRelease();
				FiniteTimeAction seqa = (FiniteTimeAction) Sequence.make(aa,ba).autoRelease();
				Action actiona = (Action) RepeatForever.make(seqa).autoRelease();
				g.runAction(actiona);
				g.setDuration(10);
				setGunToFirePoint(g, 0);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				g = Gun2.make(0, 12);
				// Three groups, with fire time 2, of ten aimed bullets each.
				g.setMaxBulletGroup(3);
				g.setFireTime(2);
				g.setMaxBullet(10);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				setGunToFirePoint(g, 1);
				wait(2, false);
				isAIGunAttack = true;
			}
			break;
		case 4:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				g = Gun1.make(0, 23);
				g.setMaxBulletGroup(3);
				g.setFireTime(1);
				// 20 bullets spaced 18 degrees apart give 20 × 18 = 360 degrees, a full ring.
				g.setMaxBullet(20);
				g.setBulletToBulletDegree(18);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 2);
				wait(8, false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				g = Gun0.make(0, 24);
				g.setBulletSpeed(150);
				g.setRotation(-30);
				IntervalAction aa = (IntervalAction)RotateTo.make(1,-30, 30).autoRelease();
				IntervalAction ba = (IntervalAction)RotateTo.make(1,30,-30).autoRelease();
				FiniteTimeAction seqa = (FiniteTimeAction) Sequence.make(aa,ba).autoRelease();
				Action actiona = (Action) RepeatForever.make(seqa).autoRelease();
				g.runAction(actiona);
				g.setDuration(10);
				setGunToFirePoint(g, 0);
				wait(3, false);
				isAIGunAttack = true;
			}
			break;
		case 6:
			AIspxTimeAttackMax = 1.5f;
			if (!isAIGunAttack){
				if (!isAIStateover){
					body_body.spx.playAnimation(BossRipClothesState*5 + 2, 1);
					isAIStateover = true;
				}
				g = Gun2.make(0, 15);
				g.setMaxBulletGroup(3);
				g.setFireTime(2);
				g.setMaxBullet(10);
				g.setTarget(SceneGame.player);
				g.setFollowTarget(true);
				setGunToFirePoint(g, 1);
				// Step 6 combines the aimed gun of step 3 (made with 15 instead of 12) with the
				// ring gun of step 4, on separate fire points.
				g = Gun1.make(0, 23);
				g.setMaxBulletGroup(3);
				g.setFireTime(1);
				g.setMaxBullet(20);
				g.setBulletToBulletDegree(18);
				g.setBulletSpeed(200);
				setGunToFirePoint(g, 2);
				wait(7, false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			AIStep = 2;
			bossAi2();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onBossEnter() {
		state = b_Enter;
		switch (AIKind) {
		case 0:
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
			// This branch runs only when AIKind is 0, so the clothes stage becomes 0 and the
			// looping entry animation is index 0.
			setBossRipClothesState(AIKind);
			body_body.spx.playAnimation(BossRipClothesState*5 + 0, -1);
			// Places the boss at x 950 before moveTo toward (700,200), the point the replace hook
			// also moves to.
			setPosition(950,200);
			moveTo(4, 700,200, true);
			
			break;

		default:
			break;
		}
	}
	@Override
	protected void onBossReplace() {
		System.out.println("进入换衣服的状态" + AIKind);
		state = b_Replace;
		switch (AIKind) {
		case 0:
			// AIKind 0 leads to clothes stage 1, so the looping animation below is 1*5+4 = 9.
			setBossRipClothesState(1);
			SceneGame.scene.addRowbombEffect(body_body.spx,8);
			body_body.spx.playAnimation(BossRipClothesState*5 + 4, -1);
			// The shake runs on the sprite together with the move, while the explosion effect
			// plays.
			IntervalAction a = (IntervalAction) Shake.make(4f, 5).autoRelease();
			body_body.spx.runAction(a);
			moveTo(4, 700,200, false);
			
			break;
		case 1:
			// AIKind 1 leads to clothes stage 2, giving animation 2*5+4 = 14.
			setBossRipClothesState(2);
			SceneGame.scene.addRowbombEffect(body_body.spx,8);
			body_body.spx.playAnimation(BossRipClothesState*5 + 4, -1);
			IntervalAction a1 = (IntervalAction) Shake.make(4f, 5).autoRelease();
			body_body.spx.runAction(a1);
			moveTo(4, 700,200, false);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onBossLeave() {
		System.out.println("进入出场的状态");
		// AIStep is zeroed before the switch, so the case 0 branch is the one taken; any later
		// attack call would start its pattern from the opening step.
		AIStep = 0;
		state = b_Leave;
		switch (AIStep) {
		case 0:
			// Uses 20 here instead of the 8 of the replace hook and shakes with 10 instead of 4,
			// for a larger exit.
			SceneGame.scene.addRowbombEffect(body_body.spx,20);
			body_body.spx.playAnimation(BossRipClothesState*5 + 4, -1);
			IntervalAction a1 = (IntervalAction) Shake.make(10f, 5).autoRelease();
			body_body.spx.runAction(a1);
			// Moves toward y -240.
			moveTo(10, 700,-240, false);
			break;
		default:
			break;
		}
	}

}
