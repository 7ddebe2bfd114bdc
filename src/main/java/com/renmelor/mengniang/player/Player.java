/*
 * Runs the player's craft in the game scene. It builds a body sprite, a hit sprite (xin), three
 * pulsing ring sprites, a main weapon and a pet from the current room's equipment slots in Data,
 * then moves the craft toward a touch-drag target each tick. Before moving, tick checks the shared
 * Data lists of enemy bullets, lasers and enemies: a hit grants gold, pet level, a life or an
 * insurance count, or deals damage through hurt, and a near pass raises the scene's
 * isTickFactorStart flag, which is turned into a SceneSpeed call. Death, through hurt or s_deae,
 * disarms the weapon and pets and plays a spin, and onStop acts when that spin ends.
 */
package com.renmelor.mengniang.player;

import android.view.MotionEvent;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.renmelor.mengniang.effect.GoldEffect;
import com.renmelor.mengniang.effect.addLifeEffect;
import com.renmelor.mengniang.effect.attackEffect;
import com.renmelor.mengniang.effect.bombEffect;
import com.renmelor.mengniang.effect.cadanmuEffecf;
import com.renmelor.mengniang.effect.laserHitEffect;
import com.renmelor.mengniang.element.isPlayerin;
import com.renmelor.mengniang.enemy.Enemy;
import com.renmelor.mengniang.weapon.Bullet;
import com.renmelor.mengniang.weapon.Bullet3;
import com.renmelor.mengniang.weapon.Laser;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class Player extends NodeHaveCamp implements INodeVirtualMethods, Action.Callback {

	public BaseSprite quan, quan1, quan2;
	/**
	 * Holds one of S_MOVE..S_DEAD. setState switches on the literal values 0 to 3, which match
	 * these fields.
	 */
	public int STATE = 0;
	/**
	 * These are instance fields, not constants. setState uses the literal numbers in its cases, so
	 * renumbering them here would put the two out of step.
	 */
	public int S_MOVE = 0, S_WAIT = 1, S_BACK = 2, S_DEAD = 3;

	public MainWeapon mainWeapon;
	public MengMengPet mengmengpet;

	/**
	 * Pointer of the current death rotation. onStop compares against it and resets it to -1 once
	 * it has been handled.
	 */
	int moveInPointer;
	public boolean isdead,isfuhuo;
	int bodyIndex;
	/**
	 * Body index taken from Data.playerEquip. It indexes the first dimension of xinPoint and
	 * Const.movermax, so it must be 0 to 2 for xinPoint.
	 */
	int oldmeizi;

	/**
	 * Indexed as [body][state][x or y]: the offset of xin for each body and state. setxinPositions
	 * never fills state 1, so S_WAIT puts xin at 0,0.
	 */
	float[][][] xinPoint = new float[3][3][3];
	/**
	 * Five muzzle offsets handed to MainWeapon.make. setfirePositions fills them only for bodies 0
	 * to 2, so this array must be filled before setWeapon runs.
	 */
	WYPoint[] firePoint = new WYPoint[5];

	/**
	 * Enabling touch and registering the Java virtual methods routes the engine's touch and node
	 * callbacks to this object. Camp 1 is set for the collision sides.
	 */
	protected Player() {
		setCamp(1);

		setTouchEnabled(true);
		autoRelease(true);
		setJavaVirtualMethods(this);

	}

	/**
	 * Needs body and xin to exist, so setBody must run first. An unknown state plays animation 0,
	 * but STATE keeps the unknown value. The dead case spawns six bombEffects at the body position
	 * of the static SceneGame.player.
	 */
	public void setState(int state) {
		STATE = state;
		switch (STATE) {
		case 0:
			body.playAnimation(0, -1);
			xin.setPosition(xinPoint[oldmeizi][0][0], xinPoint[oldmeizi][0][1]);
			break;
		case 1:
			body.playAnimation(1, -1);
			xin.setPosition(xinPoint[oldmeizi][1][0], xinPoint[oldmeizi][1][1]);
			break;
		case 2:
			body.playAnimation(2, -1);
			xin.setPosition(xinPoint[oldmeizi][2][0], xinPoint[oldmeizi][2][1]);
			break;
		case 3:
			body.playAnimation(3, -1);
			for (int i = 0; i < 6; i++) {
				bombEffect be = new bombEffect();
				be.setPosition(SceneGame.player.body.getAbsolutePosition());
				SceneGame.scene.effectLayer.addChild(be);
			}
			SceneGame.scene.shake(1.0f, 5.0f);
			BaseScene.Vibrate(1000L);
			break;

		default:
			body.playAnimation(0, -1);
			xin.setPosition(xinPoint[oldmeizi][0][0], xinPoint[oldmeizi][0][1]);
			break;
		}
	}

	/**
	 * isCollide runs before move, so this frame's hits are judged at the position from before the
	 * move. While dead, no movement happens. In god mode on scene 4, SceneSpeed(false) is called
	 * ahead of the collision pass on every tick.
	 */
	public void tick(float deltaTime) {

		body.tick(deltaTime);
		xin.tick(deltaTime);
		if (Data.isPlayerGod && Data.SceneNow == 4) {
			SceneGame.scene.SceneSpeed(false);
		}
		if (mainWeapon != null)
			mainWeapon.tick(deltaTime);
		if (mengmengpet != null) {
			for (int i = 0; i < mengmengpet.pets.size(); i++) {
				mengmengpet.pets.get(i).tick(deltaTime);
			}
		}
		isCollide();
		if (isdead) {
			position = null;
		} else {
			move(deltaTime);

		}

	}

	/**
	 * Forced death. Unlike hurt, it sets the scene to s_DEAD and does not spend a life, so onStop
	 * moves the craft aside instead of calling in(). The pet level is reset to 0, and the pets are
	 * disarmed and hidden.
	 */
	public void s_deae() {
		SceneGame.scene.setState(SceneGame.s_DEAD);

		SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);

		isdead = true;
		Data.isPlayerGod = true;
		setMainWeaponAttack(false);

		Data.rom_chongwukind_LV[Data.Roms] = 0;
		setState(S_DEAD);
		if (mengmengpet != null) {
			mengmengpet.setSTATE(Data.rom_chongwukind_LV[Data.Roms]);
			for (int i = 0; i < mengmengpet.pets.size(); i++) {

				mengmengpet.pets.get(i).setPetWeaponAttack(false);
				mengmengpet.pets.get(i).isremoveenemyBullet = false;
				mengmengpet.pets.get(i).setVisible(false);
			}
		}

		// Three full turns (1080 degrees) over 3 s, running alongside a 1.5 s + 1.5 s stretch to
		// scale Y 2 and back, so both actions end together.
		IntervalAction movein = (IntervalAction) RotateBy.make(3.0f, 360 * 3)
				.autoRelease();
		runAction(movein);

		IntervalAction s = (IntervalAction) ScaleTo.make(1.5f, 1.0f, 2.0f)
				.autoRelease();
		IntervalAction s1 = (IntervalAction) ScaleTo.make(1.5f, 2.0f, 1.0f)
				.autoRelease();
		IntervalAction seq2 = (IntervalAction) Sequence.make(s, s1)
				.autoRelease();
		runAction(seq2);

		// The callback is attached only to the rotation, so onStop reacts to the end of the spin
		// and not to the scale sequence.
		movein.setCallback(this);
		moveInPointer = movein.getPointer();
		setAcceleration(-100, -250);
	}

	/**
	 * Damage is ignored once life is 0 or below, so further hits during the death spin do nothing.
	 */
	public void hurt(int damage) {
		if (Data.playerLife <= 0)
			return;

		// Example: life 10 and damage 15 leave life at -5. rom_lift then drops from 2 to 1 and the
		// death sequence runs.
		Data.playerLife -= damage;
		BaseScene.scene.red();
		Data.beijishu++;
		if (Data.playerLife <= 0) {
			if (!isdead) {
				// When this spends the last life (0 becomes -1), only the dead and god flags are
				// set. The method returns before the animation, the weapon removal and the pet
				// reset.
				Data.rom_lift[Data.Roms]--;
				if (Data.rom_lift[Data.Roms] < 0) {
					isdead = true;
					Data.isPlayerGod = true;
					return;
				}
				SceneGame.scene.uiLayer.superweaponButton.setEnabled(false);
				isdead = true;
				Data.isPlayerGod = true;
				setState(S_DEAD);
				setMainWeaponAttack(false);
				Data.rom_chongwukind_LV[Data.Roms] = 0;
				if (mengmengpet != null) {
					mengmengpet.setSTATE(Data.rom_chongwukind_LV[Data.Roms]);
					for (int i = 0; i < mengmengpet.pets.size(); i++) {
						mengmengpet.pets.get(i).setPetWeaponAttack(false);
						mengmengpet.pets.get(i).isremoveenemyBullet = false;
						mengmengpet.pets.get(i).setVisible(false);
					}
				}

				IntervalAction movein = (IntervalAction) RotateBy.make(3.0f,
						360 * 3).autoRelease();
				runAction(movein);

				IntervalAction s = (IntervalAction) ScaleTo.make(1.5f, 1.0f,
						2.0f).autoRelease();
				IntervalAction s1 = (IntervalAction) ScaleTo.make(1.5f, 2.0f,
						1.0f).autoRelease();
				IntervalAction seq2 = (IntervalAction) Sequence.make(s, s1)
						.autoRelease();
				runAction(seq2);

				movein.setCallback(this);
				moveInPointer = movein.getPointer();
				setAcceleration(-100, -250);
				// Unlike s_deae, the scene state is left alone, so onStop later calls in().
				SceneGame.scene.SceneSpeed(false);

			}
		}
	}

	/**
	 * Clearing targetPosition stops move(). The state returns to S_MOVE only while alive, so the
	 * dead animation is not replaced.
	 */
	private void stopMove() {
		if (STATE != S_MOVE && !isdead) {
			setState(S_MOVE);
		}
		targetPosition = null;

	}

	/**
	 * Reached from onStop after the death spin when the scene is not s_DEAD. It cancels the drift
	 * that setAcceleration started, adds an isPlayerin(false) node to the scene and refills the
	 * life bar.
	 */
	public void in() {
		setAcceleration(0, 0);
		setVelocity(0, 0);
		SceneGame.scene.isp = new isPlayerin(false);
		SceneGame.scene.addChild(SceneGame.scene.isp);
		SceneGame.scene.uiLayer.lifeBar.maxLife();
	}

	/**
	 * The node is turned 90 degrees while body and xin are turned -90, so their net rotation is
	 * zero. setBody must come before setWeapon, because it fills firePoint. The slots are 0 for
	 * body, 1 for pet and 2 for weapon.
	 */
	public static Player make() {
		Player p = new Player();
		p.setRotation(90.0f);

		p.setBodyEffect();
		p.setBody(Data.playerEquip[Data.Roms][0], true);
		p.setWeapon(Data.playerEquip[Data.Roms][2], true);
		p.setPet(Data.playerEquip[Data.Roms][1], true);
		return p;
	}

	/**
	 * Builds three rings that pulse forever. ScaleBy multiplies and its reverse divides, so quan
	 * goes from 1.3 to 2.21 and back to 1.3 every 2 s. quan2 pulses by 1.3 over 0.5 s at alpha
	 * 150. Only quan starts visible.
	 */
	public void setBodyEffect() {
		quan = new BaseSprite("image/game/plane/player/quan.png");
		quan.setScale(1.3f);
		addChild(quan);
		IntervalAction move = (IntervalAction) ScaleBy.make(1.0f, 1.7f)
				.autoRelease();
		IntervalAction back = (IntervalAction) move.reverse().autoRelease();
		IntervalAction em = (IntervalAction) EaseSineInOut.make(move)
				.autoRelease();
		IntervalAction eb = (IntervalAction) EaseSineInOut.make(back)
				.autoRelease();
		IntervalAction seq = (IntervalAction) Sequence.make(em, eb)
				.autoRelease();
		Action repeat = (Action) RepeatForever.make(seq).autoRelease();
		quan.runAction(repeat);

		quan1 = new BaseSprite("image/game/plane/player/quan1.png");
		quan1.setScale(1.3f);
		addChild(quan1);
		quan1.setVisible(false);

		IntervalAction move1 = (IntervalAction) ScaleBy.make(1.0f, 1.7f)
				.autoRelease();
		IntervalAction back1 = (IntervalAction) move1.reverse().autoRelease();
		IntervalAction em1 = (IntervalAction) EaseSineInOut.make(move1)
				.autoRelease();
		IntervalAction eb1 = (IntervalAction) EaseSineInOut.make(back1)
				.autoRelease();
		IntervalAction seq1 = (IntervalAction) Sequence.make(em1, eb1)
				.autoRelease();
		Action repeat1 = (Action) RepeatForever.make(seq1).autoRelease();
		quan1.runAction(repeat1);

		quan2 = new BaseSprite("image/game/plane/player/quan2.png");
		quan2.setScale(1.0f);
		quan2.setAlpha(150);
		addChild(quan2);
		quan2.setVisible(false);

		IntervalAction move2 = (IntervalAction) ScaleBy.make(0.5f, 1.3f)
				.autoRelease();
		IntervalAction back2 = (IntervalAction) move2.reverse().autoRelease();
		IntervalAction em2 = (IntervalAction) EaseSineInOut.make(move2)
				.autoRelease();
		IntervalAction eb2 = (IntervalAction) EaseSineInOut.make(back2)
				.autoRelease();
		IntervalAction seq2 = (IntervalAction) Sequence.make(em2, eb2)
				.autoRelease();
		Action repeat2 = (Action) RepeatForever.make(seq2).autoRelease();
		quan2.runAction(repeat2);
	}

	/**
	 * Writes only the row of the given kind, for states 0 and 2. Other kinds change nothing.
	 */
	public void setxinPositions(int meikind) {
		switch (meikind) {
		case 0:
			xinPoint[0][0][0] = 14;
			xinPoint[0][0][1] = 12;
			xinPoint[0][2][0] = 14;
			xinPoint[0][2][1] = -2;
			break;
		case 1:
			xinPoint[1][0][0] = 19;
			xinPoint[1][0][1] = 10;
			xinPoint[1][2][0] = 17;
			xinPoint[1][2][1] = 5;
			break;
		case 2:
			xinPoint[2][0][0] = 18;
			xinPoint[2][0][1] = 4;
			xinPoint[2][2][0] = 18;
			xinPoint[2][2][1] = 1;
			break;

		default:
			break;
		}

	}

	/**
	 * With -1, the index is stored but the sprites are left as they are. The first body goes in at
	 * z 1 and a replacement goes in at the default z. xin is rebuilt hidden at a very high z, and
	 * every collision test reads xin's rects, so xin must exist before tick.
	 */
	public void setBody(int bodyIndex, boolean changeData) {
		this.bodyIndex = bodyIndex;
		if (bodyIndex == -1) {
			return;
		}
		String url = "image/game/plane/player/player" + bodyIndex;
		if (changeData) {
			Data.playerEquip[Data.Roms][0] = bodyIndex;
		}
		if (body == null) {
			body = BaseSpxSprite.make(url + ".sprite", url + ".png", 0);
			addChild(body, 1);
		} else {
			removeChild(body, true);
			body = BaseSpxSprite.make(url + ".sprite", url + ".png", 0);
			addChild(body);
		}
		body.setRotation(-90.0f);
		setfirePositions(bodyIndex);
		if (xin != null) {
			removeChild(xin, true);
		}
		xin = BaseSpxSprite.make("image/game/plane/player/xin.sprite",
				"image/game/plane/player/xin.png", -1);
		xin.setVisible(false);
		xin.playAnimation(0, -1);
		xin.setRotation(-90.0f);
		addChild(xin, 9999999);
		// The xin offsets and oldmeizi come from the equipment slot, not from the bodyIndex
		// parameter. The two differ when changeData is false.
		setxinPositions(Data.playerEquip[Data.Roms][0]);
		setState(S_MOVE);
		oldmeizi = Data.playerEquip[Data.Roms][0];

	}

	/**
	 * -1 keeps the current pet. Otherwise every existing pet is removed before a new MengMengPet
	 * is built. Without changeData, the slot in Data is kept and the pet is brought to its top
	 * state with STATEMAX.
	 */
	public void setPet(int PetIndex, boolean changeData) {
		if (PetIndex == -1) {
			return;
		}
		if (mengmengpet != null) {
			int i = 0;
			while (mengmengpet.pets.size() > 0) {
				mengmengpet.pets.get(i).removeThis();
				i--;
				i++;
			}
			removeChild(mengmengpet, true);
			mengmengpet = null;
		}

		mengmengpet = MengMengPet.make(PetIndex, changeData);
		addChild(mengmengpet);
		if (changeData) {
			Data.playerEquip[Data.Roms][1] = PetIndex;
		} else {
			System.out.println("sdsdsdadasd0000000000");
			mengmengpet.STATEMAX();
		}
	}

	/**
	 * Last requested weapon index, which setMainWeaponAttack(true) uses to rebuild the weapon.
	 */
	int e_weapon;

	/**
	 * -1 keeps the current weapon. Otherwise the old weapon node is removed and a new one is built
	 * from the current firePoint.
	 */
	public void setWeapon(int weaponIndex, boolean changeData) {
		if (weaponIndex == -1) {
			return;
		}
		if (changeData) {
			Data.playerEquip[Data.Roms][2] = weaponIndex;
		}
		e_weapon = weaponIndex;
		if (mainWeapon != null) {
			removeChild(mainWeapon, true);
			mainWeapon = null;
		}
		mainWeapon = MainWeapon.make(weaponIndex, firePoint);
		addChild(mainWeapon);
	}

	/**
	 * Body 0 fans out in an arc. Bodies 1 and 2 share a straight row at y 48 with points 24 apart.
	 * Any other index leaves firePoint unchanged.
	 */
	private void setfirePositions(int bodyIndex) {
		switch (bodyIndex) {
		case 0:

			firePoint[0] = WYPoint.make(48, 48);
			firePoint[1] = WYPoint.make(24, 80);
			firePoint[2] = WYPoint.make(0, 80);
			firePoint[3] = WYPoint.make(-24, 80);
			firePoint[4] = WYPoint.make(-48, 48);
			break;
		case 1:
			firePoint[0] = WYPoint.make(40, 48);
			firePoint[1] = WYPoint.make(16, 48);
			firePoint[2] = WYPoint.make(-8, 48);
			firePoint[3] = WYPoint.make(-32, 48);
			firePoint[4] = WYPoint.make(-56, 48);
			break;
		case 2:
			firePoint[0] = WYPoint.make(40, 48);
			firePoint[1] = WYPoint.make(16, 48);
			firePoint[2] = WYPoint.make(-8, 48);
			firePoint[3] = WYPoint.make(-32, 48);
			firePoint[4] = WYPoint.make(-56, 48);
			break;
		}

	}

	@Override
	public void jOnEnter() {

	}

	@Override
	public void jOnExit() {

	}

	@Override
	public void jOnEnterTransitionDidFinish() {

	}

	@Override
	public void jDraw() {

	}

	@Override
	public void onStart(int actionPointer) {

	}

	/**
	 * Only the death rotation is handled. After hurt, the scene is not s_DEAD, so the craft is
	 * revived through in(). After s_deae, the static player is placed at x -250.
	 */
	@Override
	public void onStop(int actionPointer) {
		if (actionPointer == moveInPointer) {
			moveInPointer = -1;
			if (SceneGame.STATE != SceneGame.s_DEAD) {
				in();
			} else {
				SceneGame.player.setPosition(-250, 240);
			}
		}

	}

	@Override
	public void onUpdate(int actionPointer, float t) {

	}

	/**
	 * Makes three passes: enemy bullets, then lasers, then enemies. Returning early while dead
	 * skips the later passes. Each i-- after removeThis keeps the next entry from being skipped
	 * once the bullet leaves Data.enemyBullet.
	 */
	public void isCollide() {
		for (int i = 0; i < Data.enemyBullet.size(); i++) {
			if (Data.enemyBullet.get(i) != null
					&& Data.enemyBullet.get(i).isRunning()) {

				Bullet enemyBullet = Data.enemyBullet.get(i);

				int index = isCollide(enemyBullet.body, i);
				// Bullet kinds 3 to 6 are collected even in god mode: 3 adds gold, 4 raises the
				// pet level up to 3, 5 adds a life or refills the bar at the maximum, and 6 adds
				// insurance up to its maximum. Kind 6 flashes the super-weapon button in both
				// branches.
				if (index == 2) {
					float rotation = enemyBullet.getRotation();
					if (enemyBullet.bulletLogicKind == 3) {
						GoldEffect ae = new GoldEffect();
						addChild(ae, 99999);

						Data.getgold += ((Bullet3) enemyBullet).getGold();
						enemyBullet.removeThis();
						i--;
					} else if (enemyBullet.bulletLogicKind == 4) {
						if (Data.rom_chongwukind_LV[Data.Roms] >= 3) {
							Data.rom_chongwukind_LV[Data.Roms] = 3;
						} else {
							Data.rom_chongwukind_LV[Data.Roms]++;
							if (mengmengpet != null)
								mengmengpet
										.setSTATE(Data.rom_chongwukind_LV[Data.Roms]);
						}
						addLifeEffect ale = new addLifeEffect();
						addChild(ale, 99999);
						enemyBullet.removeThis();
						i--;

					} else if (enemyBullet.bulletLogicKind == 5) {
						if (Data.rom_lift[Data.Roms] < Data.rom_liftMAX[Data.Roms])
							Data.rom_lift[Data.Roms]++;
						else {
							SceneGame.scene.uiLayer.lifeBar.maxLife();
						}
						addLifeEffect ale = new addLifeEffect();
						addChild(ale, 99999);
						enemyBullet.removeThis();
						i--;

					} else if (enemyBullet.bulletLogicKind == 6) {
						if (Data.rom_insurancenum[Data.Roms] < Data.rom_insurancenumMAX[Data.Roms]) {
							IntervalAction f0 = (IntervalAction) FadeTo.make(
									0.1f, 255, 50).autoRelease();

							IntervalAction f1 = (IntervalAction) FadeTo.make(
									0.1f, 50, 255).autoRelease();

							IntervalAction f2 = (IntervalAction) FadeTo.make(
									0.1f, 255, 50).autoRelease();

							IntervalAction f3 = (IntervalAction) FadeTo.make(
									0.1f, 50, 255).autoRelease();

							IntervalAction f4 = (IntervalAction) FadeTo.make(
									0.1f, 255, 50).autoRelease();

							IntervalAction f5 = (IntervalAction) FadeTo.make(
									0.1f, 50, 255).autoRelease();

							IntervalAction seq = (IntervalAction) Sequence.make(
									f0, f1, f2, f3, f4, f5).autoRelease();
							SceneGame.scene.uiLayer.superweaponButton
									.runAction(seq);
							Data.rom_insurancenum[Data.Roms]++;
							if (Data.rom_insurancenum[Data.Roms] > Data.rom_insurancenumMAX[Data.Roms])
								Data.rom_insurancenum[Data.Roms] = Data.rom_insurancenumMAX[Data.Roms];
						} else {
							IntervalAction f0 = (IntervalAction) FadeTo.make(
									0.1f, 255, 50).autoRelease();

							IntervalAction f1 = (IntervalAction) FadeTo.make(
									0.1f, 50, 255).autoRelease();

							IntervalAction f2 = (IntervalAction) FadeTo.make(
									0.1f, 255, 50).autoRelease();

							IntervalAction f3 = (IntervalAction) FadeTo.make(
									0.1f, 50, 255).autoRelease();

							IntervalAction f4 = (IntervalAction) FadeTo.make(
									0.1f, 255, 50).autoRelease();

							IntervalAction f5 = (IntervalAction) FadeTo.make(
									0.1f, 50, 255).autoRelease();

							IntervalAction seq = (IntervalAction) Sequence.make(
									f0, f1, f2, f3, f4, f5).autoRelease();
							SceneGame.scene.uiLayer.superweaponButton
									.runAction(seq);
						}

						addLifeEffect ale = new addLifeEffect();
						addChild(ale, 99999);
						enemyBullet.removeThis();
						i--;

					} else {
						if (isdead) {
							return;
						}
						if (Data.isPlayerGod) {

						} else {
							attackEffect ae = new attackEffect(false);
							ae.setRotation(rotation);
							ae.setPosition(xin
									.getCollisionRectRelativeToWorld(0)
									.midX(), xin
									.getCollisionRectRelativeToWorld(0).midY());
							SceneGame.scene.effectLayer.addChild(ae);

							hurt(enemyBullet.getDamage());

							enemyBullet.removeThis();
							i--;
						}
					}

				}
				// A near pass of a damaging bullet raises the slow-down flag. It adds one
				// cadanmuEffecf per bullet, because isaddcadanmu marks it.
				if (index == 1) {
					if (isdead) {
						return;
					}

					if (Data.enemyBullet.get(i).bulletLogicKind == 3
							|| Data.enemyBullet.get(i).bulletLogicKind == 4
							|| Data.enemyBullet.get(i).bulletLogicKind == 5
							|| Data.enemyBullet.get(i).bulletLogicKind == 6) {

					} else {
						if (!Data.isPlayerGod) {
							SceneGame.scene.isTickFactorStart = true;
							if (!enemyBullet.isaddcadanmu) {
								if (enemyBullet.bulletLogicKind != 3
										&& enemyBullet.bulletLogicKind != 4
										&& enemyBullet.bulletLogicKind != 5
										&& enemyBullet.bulletLogicKind != 6) {
									cadanmuEffecf ca = new cadanmuEffecf();
									ca.setPosition(Data.enemyBullet.get(i)
											.getAbsolutePosition());
									SceneGame.scene.effectLayer.addChild(ca);
									enemyBullet.isaddcadanmu = true;

								}

							}

						}
					}

				}
			} else {
				// A null or stopped entry resets the scene speed and skips the end-of-list check
				// below.
				SceneGame.scene.SceneSpeed(false);
				continue;
			}
			// The flag gathered over the list is applied at the last entry. Example: with three
			// bullets and a near pass at index 0, i = 2 sees true and calls SceneSpeed(true)
			// outside god mode. A false flag calls SceneSpeed(false).
			if (i == Data.enemyBullet.size() - 1) {

				if (SceneGame.scene.isTickFactorStart == true) {
					if (!Data.isPlayerGod) {
						SceneGame.scene
								.SceneSpeed(SceneGame.scene.isTickFactorStart);
						SceneGame.scene.isTickFactorStart = false;
					}
				} else {
					SceneGame.scene
							.SceneSpeed(SceneGame.scene.isTickFactorStart);
					SceneGame.scene.isTickFactorStart = false;
				}

			}

		}
		// Lasers test the body rect, not xin. A point of (-1000, -1000) marks a near pass, which
		// only raises the flag and leaves it for a later pass to apply. Any other point is a hit.
		for (int i = 0; i < Data.enemyLaser.size(); i++) {
			if (Data.enemyLaser.get(i) != null
					&& Data.enemyLaser.get(i).isRunning()) {
				Laser laser = Data.enemyLaser.get(i);
				WYPoint cp = laser.isCollide(body
						.getCollisionRectRelativeToWorld(0));
				// A laser that misses leaves the later lasers and the enemies still to check.
				if (cp == null) {
					continue;
				}
				if (cp.x != -1000 && cp.y != -1000) {
					if (Data.isPlayerGod) {

					} else {
						hurt(laser.getDamage());
						laserHitEffect ae = new laserHitEffect();
						ae.setPosition(xin.getAbsolutePosition());
						SceneGame.scene.effectLayer.addChild(ae);

					}
				} else {
					if (cp.x == -1000 && cp.y == -1000) {
						if (Data.isPlayerGod) {

						} else {
							SceneGame.scene.isTickFactorStart = true;

						}
					}
				}
			} else {
				SceneGame.scene.SceneSpeed(false);
			}
		}
		// Only enemies with isenemycadanmu are checked, and only a near pass counts here. The flag
		// is applied and cleared only when the last enemy in the list is one of these.
		for (int i = 0; i < Data.enemys.size(); i++) {
			if (Data.enemys.get(i) != null && Data.enemys.get(i).isRunning()) {
				Enemy e = Data.enemys.get(i);
				if (e.isenemycadanmu) {
					int index = isCollide(e.body, i);
					if (index == 1) {
						SceneGame.scene.isTickFactorStart = true;
						if (!e.isaddenemycadanmu) {

							cadanmuEffecf ca = new cadanmuEffecf();
							ca.setPosition(Data.enemys.get(i)
									.getAbsolutePosition());
							SceneGame.scene.effectLayer.addChild(ca);
							e.isaddenemycadanmu = true;
						}
					}
					if (i == Data.enemys.size() - 1) {

						if (SceneGame.scene.isTickFactorStart == true) {
							SceneGame.scene
									.SceneSpeed(SceneGame.scene.isTickFactorStart);
							SceneGame.scene.isTickFactorStart = false;
						} else {
							SceneGame.scene
									.SceneSpeed(SceneGame.scene.isTickFactorStart);
							SceneGame.scene.isTickFactorStart = false;
						}

					}
				}
			}
		}

	}

	// Returns 2 on a hit, 1 when the target passes close to the player, 0 otherwise.
	public int isCollide(BaseSpxSprite target, int index) {
		// Player rects come from xin. The near box is xin's first rect grown by 40 on each side: a
		// 10x10 rect at (100,100) becomes 90x90 at (60,60). It is tried only when no rects
		// intersect.
		WYRect playerCollisionRects[];
		if (target == null || xin.getCollisionRectCount() == 0
				|| target.getCollisionRectCount() == 0) {
			return 0;
		}

		playerCollisionRects = new WYRect[xin.getCollisionRectCount()];

		for (int i = 0; i < xin.getCollisionRectCount(); i++) {
			playerCollisionRects[i] = xin.getCollisionRectRelativeToWorld(i);
		}
		WYRect[] targetCollisionRects = new WYRect[target
				.getCollisionRectCount()];
		for (int i = 0; i < target.getCollisionRectCount(); i++) {
			targetCollisionRects[i] = target.getCollisionRectRelativeToWorld(i);
		}
		for (int i = 0; i < playerCollisionRects.length; i++) {
			for (int j = 0; j < targetCollisionRects.length; j++) {
				if (playerCollisionRects[i].isIntersect(targetCollisionRects[j])) {
					return 2;

				}
			}
		}

		WYRect rect = WYRect
				.make(xin.getCollisionRectRelativeToWorld(0).origin.x - 40,
						xin.getCollisionRectRelativeToWorld(0).origin.y - 40,
						xin.getCollisionRectRelativeToWorld(0).size.width + 80,
						xin.getCollisionRectRelativeToWorld(0).size.height + 80);
		WYRect[] targetCollisionRects2 = new WYRect[target
				.getCollisionRectCount()];
		for (int i = 0; i < target.getCollisionRectCount(); i++) {
			targetCollisionRects2[i] = target.getCollisionRectRelativeToWorld(i);
		}
		boolean b = false;
		for (int i = 0; i < targetCollisionRects2.length; i++) {
			if (rect.isIntersect(targetCollisionRects2[i])) {
				b = true;
			}
		}
		if (b) {
			return 1;
		}

		return 0;
	}

	/**
	 * false removes the weapon node entirely. true rebuilds it from e_weapon without writing to
	 * Data.
	 */
	public void setMainWeaponAttack(boolean b) {
		if (b) {
			setWeapon(e_weapon, false);
		} else {
			if (mainWeapon != null) {

				removeChild(mainWeapon, true);
				mainWeapon = null;
			}
		}

	}

	float lastTime;
	float timeNow;
	/**
	 * startTouch and startPosition are set when a touch begins. targetPosition is set while
	 * dragging and cleared on release. position is scratch for move() and is nulled each tick
	 * while dead.
	 */
	WYPoint startTouch, startPosition, targetPosition, position;

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (event == null || Data.SceneNow != 4) {
			return false;
		}

		startTouch = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		startPosition = WYPoint.make(getPositionX(), getPositionY());

		return false;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (event == null || Data.SceneNow != 4
				|| SceneGame.STATE != SceneGame.s_NORMAL&&SceneGame.STATE != SceneGame.s_COMPLETE
				|| Data.isPlayerGod && isdead) {

			return false;
		}

		WYPoint diff = WYPoint.makeZero();

		WYPoint location = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		diff.x = location.x - startTouch.x;
		diff.y = location.y - startTouch.y;
		float targetX = startPosition.x + diff.x;
		float targetY = startPosition.y + diff.y;
		if (targetX > Data.width - 20) {
			targetX = Data.width - 20;
		}
		if (targetX < 20) {
			targetX = 20;
		}
		if (targetY > Data.height - 20) {
			targetY = Data.height - 20;
		}
		if (targetY < 20) {
			targetY = 20;
		}

		targetPosition = WYPoint.make(targetX, targetY);
		return false;
	}

	/**
	 * Speed is Const.movermax[oldmeizi] per second. At 300 and 0.016 s, the step is 4.8. A step
	 * longer than the remaining distance snaps to the target. That also covers a distance of zero
	 * when the step is positive, so the ratios never divide by zero. Moving right shows S_MOVE and
	 * moving left shows S_BACK.
	 */
	private void move(float deltaTime) {

		if (targetPosition != null) {
			position = WYPoint.make(getPositionX(), getPositionY());

			float distance = WYPoint.distance(targetPosition, position);
			float maxMove = Const.movermax[oldmeizi] * deltaTime;
			if (getPositionX() < targetPosition.x) {
				if (STATE != S_MOVE) {
					setState(S_MOVE);
				}
			} else {
				if (getPositionX() > targetPosition.x) {
					if (STATE != S_BACK) {
						setState(S_BACK);
					}
				}
			}

			if (maxMove > distance) {
				setPosition(targetPosition);
			} else {
				float ratex = (targetPosition.x - position.x) / distance;
				float ratey = (targetPosition.y - position.y) / distance;

				translate(maxMove * ratex, maxMove * ratey);
			}
		}
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		stopMove();
		return false;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		stopMove();
		return false;
	}
}
