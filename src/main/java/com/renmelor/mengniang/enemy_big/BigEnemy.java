/*
 * Abstract base for large enemies and bosses, built from sprite parts that carry fire points with
 * guns and driven by a small state machine: enter, attack, replace, leave. Subclasses build the
 * body and script each state, and start moves a constructed enemy into its enter sequence and
 * registers it in Data.enemys_BigandBOSS. Each frame, tick updates part sprites, runs collision
 * checks and guns, and counts down the move or wait timers set by wait, moveBy and moveTo. When a
 * timer runs out, onStop advances the state or the attack step. While attacking, tick also
 * re-calls the addEnemyGroup methods on their intervals so each spawns waves until its count is
 * reached.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.renmelor.mengniang.enemy.EnemyGroup;
import com.renmelor.mengniang.enemy.EnemyGroup10;
import com.renmelor.mengniang.enemy.EnemyGroup5;
import com.renmelor.mengniang.enemy.EnemyGroup7;
import com.renmelor.mengniang.enemy.EnemyGroup9;
import com.renmelor.mengniang.weapon.Gun;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;

/**
 * @description <敌人类>
 *              <p>
 *              敌人类基类
 *              </p>
 */

public abstract class BigEnemy extends NodeHaveCamp implements
		Action.Callback, INodeVirtualMethods {

	/**
	 * Values of state, the phase that onStop switches on.
	 */
	public static final int b_Enter = 0;
	public static final int b_Attack = 1;
	public static final int b_Replace = 2;
	public static final int b_Leave = 3;

	/**
	 * Values of Bigkind; tick and onStop give b_1 and b_2 special handling.
	 */
	public static final int b_0 = 0;
	public static final int b_1 = 1;
	public static final int b_2 = 2;

	
	/**
	 * Order matters: the part at index 0 is the reference for scene clearing, collision position
	 * and one-shot spawn animations, so at least one part must exist before tick,
	 * getCollisionPosition or any addEnemyGroup method runs.
	 */
	public ArrayList<Part> parts = new ArrayList<Part>();
	public ArrayList<firePoint> firePoints = new ArrayList<firePoint>();

	/**
	 * Each gun here is ticked every attack-state frame, and each is cleared by removeThis;
	 * setGunToFirePoint keeps this list in step with the fire points.
	 */
	public ArrayList<Gun> guns = new ArrayList<Gun>();
	public Node anotherNode;
	public ArrayList<firePoint> AnotherfirePoints;

	public float y = 0;

	public boolean isdead = false;

	public int state;

	public float AIspxTimeAttack;
	public float AIspxTimeAttackMax;

	BaseSprite bg;
	BaseSprite xing;
	
	public boolean isAIStateover;

	public boolean isAIGunAttack;// 是否有AI攻击枪支的指令

	public boolean isAnimationEnded;// 动画是否循环一次

	/**
	 * Selects a block of five animation indices: offset 0 is the looping idle and offset 2 plays
	 * once when a wave spawns, so state 1 uses 5 and 7.
	 */
	public int BossRipClothesState=0;
	
	protected void setBossRipClothesState(int index)
	{
		this.BossRipClothesState = index;
	}
	
	

	/**
	 * 构造方法
	 *
	 *@param Bigkind 敌人的类型
	 */
	protected BigEnemy(int Bigkind,int aikind,int enemykind, float y) {
		// Kinds are stored before makeBody so the subclass can read them while it builds parts.
		// Because makeBody runs inside this constructor, the subclass's own field initializers
		// have not run yet when it is called.
		this.Bigkind = Bigkind;
		this.AIKind = aikind;
		this.enemykind = enemykind;
		this.y = y;
		autoRelease(true);
		makeBody();
		sortsPart();
		setJavaVirtualMethods(this);
		// The node is turned -90 and each part sprite +90, so the two rotations add to zero for
		// the sprites. Every kind except 2 is also mirrored.
		setRotation(-90);
		for(int i=0;i<parts.size();i++)
		{
			parts.get(i).spx.setRotation(90);
			if(Bigkind!=2)
			{
				parts.get(i).spx.setFlipX(true);
			}
		}
	}

	/**
	 * Clears every gun and detaches fire points from this enemy's list, then unregisters it. It
	 * detaches from the parent only while that parent is running.
	 */
	public void removeThis() {
		for(int i=0;i<guns.size();i++)
		{
			guns.get(i).clear();
		}
		firePoints.clear();
		Data.enemys_BigandBOSS.remove(this);
		Node p = this.getParent();
		if (p != null && p.isRunning())
			p.removeChild(this, true);
	}

	/**
	 * Setting isdead makes tick do nothing and setGunToFirePoint ignore calls. The spawn flags are
	 * also dropped so no further waves are started.
	 */
	public void dead() {
		this.isdead = true;
		isaddzhadan = false;
		isaddenemyover = false;
		isaddenemy7over = false;
		isaddenemy5over = false;
		isover = false;
		isstatrspx = false;
		isAIGunAttack = false;
		isAIStateover = false;
		isAnimationEnded = false;
		this.AIspxTimeAttackMax = 0;
		this.AIspxTimeAttack = 0;
	}

	public void start() {
		// The enter step is reset before onBossEnter so each entry script starts from step 0.
		EnterStep = 0;
		onBossEnter();
		Data.enemys_BigandBOSS.add(this);
	}

	public int Bigkind;
	public int AIKind;
	public int enemykind;
	public int AIStep;
	public int EnterStep;
	public int LeaveStep;

	public float life;
	
	public float life0;
	
	public float life1;

	public int xue;
	public int baoxian;
	float defen;
	int jingti;
	public int chongwu;
	public boolean isdialogueover = true;// 剧情事件是否完毕

	

	/**
	 * Called from the constructor; expected to add parts and fire points through addPart and
	 * addFirePoint.
	 */
	protected abstract void makeBody();

	public void sortsPart() {
	};

	protected abstract void onBossEnter();

	public abstract void onBossAttack();

	protected abstract void onBossReplace();

	protected abstract void onBossLeave();

	/**
	 * tick()
	 *
	 * @param dt
	 */
	public void tick(float dt) {
		// A dead enemy is not updated at all. A b_2 enemy in b_Leave only clears the scene each
		// frame (the else branch).
		if (!isdead) {
			if (Bigkind != b_2 || state != b_Leave) {
				for (int i = 0; i < parts.size(); i++) {
					parts.get(i).spx.tick(dt);
				}
				// During replace or leave, bullets and enemies are cleared on every frame and all
				// wave spawning is cancelled.
				if (state == b_Replace || state == b_Leave) {
					parts.get(0).SceneClearallBulletAndEnemy();
					isaddzhadan = false;
					isaddenemyover = false;
					isaddenemy7over = false;
					isaddenemy5over = false;
				}

				// This countdown runs alongside the engine action and ends the move. For example,
				// moveTo(1.5, ...) with dt 0.5 reaches 0 on the third tick and then calls onStop
				// if a callback was requested.
				if (isMove == true) {
					moveTime -= dt;
					if (moveTime <= 0) {
						moveTime = 0;
						isMove = false;
						if (isMoveCallback == true)
							onStop();
					}
				}
				if (isWait == true) {
					waitTime_deng -= dt;
					if (waitTime_deng <= 0) {
						waitTime_deng = 0;
						isWait = false;
						if (isWaitCallback == true)
							onStop();
					}

				}

				if (state == b_Attack) {

					// Only kind b_1 repeats animations on a timer: when spxTime reaches
					// spxTimeMAX, partplayAnimationIndex is re-called with the saved values to
					// play the next repetition or end the sequence.
					if(Bigkind==b_1)
					{
					if(isstatrspx==true)
					{
						spxTime+=dt;
						if(spxTime>=spxTimeMAX)
						{
							partplayAnimationIndex(spxindex,spxTimeMAX,spxnummax);
						}
					}
					}
					for (int i = 0; i < parts.size(); i++) {
						Part p = parts.get(i);
						// Parts that are not running are skipped, so detached parts take no hits.
						if (p != null && p.isRunning()) {
							p.checkPlayerBullet();
							p.checkPlayer(dt);
							p.checkPlayerLaser();
						}
					}

					for (int i = 0; i < guns.size(); i++) {
						guns.get(i).tick(dt);
					}
					

					// Every fireTime seconds addEnemyGroup10 is called again with its saved
					// parameters. It either spawns another group or ends the wave once its count
					// is reached.
					if (isaddzhadan) {
						addzhadantime += dt;
						{
							if (addzhadantime >= fireTime) {
								addzhadantime = 0;
								addEnemyGroup10(maxenemynum, fireTime, X, Y,
										waitTime, attackTime, maxAttackNum,
										atkKind, bulletKind);
							}
						}
					}
					if (isaddenemyover) {
						adddurationtime += dt;
						if (adddurationtime >= F) {
							adddurationtime = 0;
							addEnemyGroup9(nummax, enemy9kind, F, topOfright);
						}
					}
					if (isaddenemy7over) {
						addduration7time += dt;
						// The F7 > 0 test stops a zero interval from spawning on every frame.
						if (addduration7time >= F7 && F7 > 0) {
							addduration7time = 0;
							addEnemyGroup7(speed);
						}
					}
					if (isaddenemy5over) {
						addduration5time += dt;
						if (addduration5time >= F5) {
							addduration5time = 0;
							addEnemyGroup5(num5max, F5, waitTime, attackTime,
									maxAttackNum, atkKind, bulletKind);
						}
					}
				}
				return;
			} else {
				parts.get(0).SceneClearallBulletAndEnemy();
			}
		}
	}

	/**
	 * Places the part, gives it its index, attaches it with the given z order, then records it and
	 * links it back to this boss.
	 */
	protected void addPart(Part p, WYPoint position, int index, int zOrder) {
		p.setPosition(position);
		p.setIndex(index);
		addChild(p, zOrder);
		parts.add(p);
		p.setBoss(this);
	}

	/**
	 * The fire point is recorded here for index lookups and attached to the given part at the
	 * given position.
	 */
	protected void addFirePoint(Part p, WYPoint position, int index) {
		firePoint fp = new firePoint();
		firePoints.add(fp);
		p.addFirePoint(fp, position, index);
	}

	protected firePoint getFirePoint(int firePointIndex) {
		// Linear search that returns the first fire point with a matching index, or null when none
		// has it.
		for (int i = 0; i < firePoints.size(); i++) {
			if (firePoints.get(i).getIndex() == firePointIndex) {
				return firePoints.get(i);
			}
		}
		return null;
	}

	/**
	 * 设置枪
	 *
	 *@param gun
	 *            枪
	 *@param firePointIndex
	 *            发射点的序号
	 */
	protected void setGunToFirePoint(final Gun gun, final int firePointIndex) {
		// Ignored when dead, when the index is unknown or when the fire point cannot attack. An
		// existing gun is cleared, dropped from guns and its node removed before the new one is
		// attached.
		if (!isdead) {
			firePoint fp = this.getFirePoint(firePointIndex);
			if (fp != null && fp.isCanAttack()) {
				if (fp.gun != null) {
					fp.gun.clear();
					guns.remove(fp.gun);
					fp.removeAllChildren(true);
				}
				this.guns.add(gun);
				fp.gun = gun;
				fp.addChild(gun);
				// The new gun fires at once only in scene 4 while the game is in its normal state.
				if (Data.SceneNow == 4 && SceneGame.STATE == SceneGame.s_NORMAL) {
					gun.forceFire();
				}
			}
		}
	}

	/**
	 * wait()
	 *
	 * @description 不移动，只等待
	 * @param time
	 * @param stopOtherActions
	 *            如果他为true，那么停止移动
	 */
	protected void wait(float time, boolean stopOtherActions) {
		// Stopping other actions also cancels the move timer, so only this wait's expiry calls
		// onStop.
		if (stopOtherActions == true) {
			stopAllActions(false);
			isMoveCallback = false;
			isMove = false;
			moveTime = 0;
		}
		// isover arms onStop so it acts once when this timer ends.
		isover = true;
		isWait = true;
		waitTime_deng = time;
		isWaitCallback = true;
	}

	/**
	 * moveBy()
	 *
	 * @description 按偏移量移动
	 * @param time
	 * @param x
	 * @param y
	 * @param stopOtherActions
	 *            如果他为true，那么停止所有动作
	 */
	protected void moveBy(float time, float x, float y, boolean stopOtherActions) {
		// The parameter y shadows the field y. Stopping other actions also cancels any pending
		// wait timer.
		if (stopOtherActions == true) {
			stopAllActions(false);
			isWaitCallback = false;
			isWait = false;
			waitTime_deng = 0;
		}
		isover = true;
		isMove = true;
		// The timer gets the same duration as the action, so onStop fires when the move ends.
		moveTime = time;
		isMoveCallback = true;
		MoveBy move = (MoveBy) MoveBy.make(time, x, y).autoRelease();
		runAction(move);
	}

	protected void moveTo(float time, float x, float y,
			boolean stopOtherActions) {
		if (stopOtherActions == true) {
			stopAllActions(false);
			isWaitCallback = false;
			isWait = false;
			waitTime_deng = 0;
		}
		isover = true;
		isMove = true;
		moveTime = time;
		isMoveCallback = true;
		// The move starts from the current position, so it always runs from wherever the node is
		// now.
		MoveTo move = (MoveTo) MoveTo.make(time, this.getPositionX(),
				this.getPositionY(), x, y).autoRelease();
		runAction(move);
	}

	/**
	 * 根据标志的不同，设置不同的移动回调函数
	 *
	 *@param needCallBack
	 *            true为有移动回调，false为没有回调
	 */
	protected void moveTo(float time, float x, float y,
			boolean stopOtherActions, boolean needCallBack) {
		if (stopOtherActions == true) {
			stopAllActions(false);
			isWaitCallback = false;
			isWait = false;
			waitTime_deng = 0;
		}
		isover = true;
		isMove = true;
		moveTime = time;
		// With needCallBack false the timer still runs, but its expiry does not call onStop.
		isMoveCallback = needCallBack;
		MoveTo move = (MoveTo) MoveTo.make(time, this.getPositionX(),
				this.getPositionY(), x, y).autoRelease();
		runAction(move);
	}

	/** @description <动作回调接口> */
	public void onStart(int actionPointer) {
	}

	/**
	 * Engine action callbacks are empty; state progress comes only from the parameterless onStop,
	 * called by tick's timers.
	 */
	public void onStop(int actionPointer) {
	}

	/** @description <属性：动作是否执行完成> */
	boolean isover = true;

	/**
	 * Called when a move or wait timer ends. isover makes each armed timer advance the state at
	 * most once.
	 */
	public void onStop() {
		switch (state) {
		case b_Enter:
			if (isover) {
				isover = false;
				// Kind b_2 hands its entry over to the scene. Every other kind resets its AI and
				// animation flags and starts attacking at step 0.
				if (Bigkind == b_2)
					SceneGame.scene.bossInit();
				else {
					isstatrspx= false;
					isAIGunAttack = false;
					isAIStateover = false;
					isAnimationEnded = false;
					this.AIspxTimeAttackMax = 0;
					this.AIspxTimeAttack = 0;
					this.stopAllActions(true);
					AIStep = 0;
					state = b_Attack;
					onBossAttack();
				}
			}
			break;
		case b_Attack:
			if (isover) {
				isover = false;
				// isover is cleared even when the dialogue is not finished. In that case AIStep
				// does not advance and onBossAttack is not called, so nothing happens until a new
				// wait or move is started.
				if(isdialogueover==true)
				{
					isstatrspx= false;
					isAIGunAttack = false;
					isAIStateover = false;
					isAnimationEnded = false;
					this.AIspxTimeAttackMax = 0;
					this.AIspxTimeAttack = 0;
					AIStep++;
					onBossAttack();
				}
			}
			break;
		case b_Replace:
			if (isover) {
				SceneGame.scene.SceneSpeed(false);
				isover = false;
				isstatrspx= false;
				isAIGunAttack = false;
				isAIStateover = false;
				isAnimationEnded = false;
				this.AIspxTimeAttackMax = 0;
				this.AIspxTimeAttack = 0;
				this.stopAllActions(true);
				// Replace moves on to the next AI kind and restarts its attack script at step 0.
				AIKind++;
				AIStep = 0;
				state = b_Attack;
				onBossAttack();
			}
			break;
		case b_Leave:
			if (isover) {
				isover = false;
				System.out.println("进入了BOSS死亡");
			}
			break;
		}
	}

	public WYPoint getCollisionPosition() {
		// The first part's position, converted to world coordinates.
		return convertToWorldSpace(parts.get(0).getPositionX(), parts
				.get(0).getPositionY());
	}

	public void onUpdate(int actionPointer, float t) {
		
		
	}

	/** @description <java生命周期函数> */
	public void jOnEnter() {
	}

	public void jOnExit() {
	}

	public void jOnEnterTransitionDidFinish() {
	}

	public void jDraw() {
	}

	

	public void setlife0(float life0) {
		this.life0 = life0;
	}
	
	public void setlife1(float life1) {
		this.life1 = life1;
	}
	
	
	public void setlife(float life) {
		this.life = life;
	}
	
	public void setdefen(float defen) {
		this.defen = defen;
	}
	
	public void setjingti(float jingti) {
		// The cast truncates toward zero, so 2.9 is stored as 2.
		this.jingti = (int)jingti;
	}

	float spxTimeMAX;
	int spxindex;
	int spxnum;
	float spxTime;
	int spxnummax;
	boolean isstatrspx;
	public void partplayAnimationIndex(int index, float time, int num) {
		// A num of -1 loops the animation on every part and leaves the repeat counters untouched.
		if (num == -1) {
			for (int i = 0; i < parts.size(); i++) {
				parts.get(i).spx.playAnimation(index, num);
			}
			return;
		}
		this.spxTimeMAX = time;
		this.spxindex = index;
		this.spxnummax = num;

		
		// Each call counts one repetition. With num 3, the first and second calls play the
		// animation once each, and the third returns every part to the looping idle of the current
		// clothes state and resets the counters.
		spxnum++;
		if (spxnum >= num) {
			isstatrspx= false;
			for (int i = 0; i < parts.size(); i++) {
				parts.get(i).spx.playAnimation(BossRipClothesState*5+0, -1);
			}
			spxTime = 0;
			spxnum = 0;
			return;
		}
		isstatrspx = true;
		spxTime = 0;
		for (int i = 0; i < parts.size(); i++) {
			parts.get(i).spx.playAnimation(spxindex,
					1);
		}
	}

	// 计时器
	boolean isaddzhadan;
	boolean isaddenemyover;
	boolean isaddenemy7over;
	boolean isaddenemy5over;
	float moveTime;
	float waitTime_deng;
	boolean isMove;
	boolean isMoveCallback;
	boolean isWait;
	boolean isWaitCallback;

	int maxenemynum;
	int num;
	float fireTime;
	float addzhadantime;
	float X;
	float Y;
	float waitTime;
	float attackTime;
	int maxAttackNum;
	int atkKind;
	int bulletKind;

	float F;
	boolean topOfright;
	int nummax;
	float adddurationtime;
	int enemy9kind;

	float addduration7time;
	float F7 = 0.5f;
	int Enemy7num;
	int num7max = 11;
	int enemy7kind = 5;
	int speed;

	float addduration5time;
	float F5;
	int Enemy5num;
	int num5max;

	public void addEnemyGroup10(final int maxenemynum, float fireTime,
			float X, float Y, float waitTime, float attackTime,
			int maxAttackNum, int atkKind, int bullet) {
		// Parameters are saved so that tick can call this method again with the same values.
		this.maxenemynum = maxenemynum;
		this.fireTime = fireTime;
		this.X = X;
		this.Y = Y;
		this.waitTime = waitTime;
		this.attackTime = attackTime;
		this.maxAttackNum = maxAttackNum;
		this.atkKind = atkKind;
		this.bulletKind = bullet;
		// Ends the wave once num reaches maxenemynum. With a maximum of 3, the first three calls
		// each spawn a group and the fourth resets to idle and stops.
		if (num >= maxenemynum) {
			for (int i = 0; i < parts.size(); i++) {
				parts.get(i).spx.playAnimation(BossRipClothesState*5+0, -1);
			}
			num = 0;
			isaddzhadan = false;
			return;
		}
		isaddzhadan = true;
		parts.get(0).spx.playAnimation(
				BossRipClothesState*5+2, 1);
		EnemyGroup e = EnemyGroup10.make(b_2, 29);
		e.setPosition(X, Y);
		e.makeAttackLogic(waitTime, attackTime, maxAttackNum, atkKind, bullet);
		e.start();
		SceneGame.scene.pauselayer.addChild(e);
		num++;
	}

	public void addEnemyGroup9(final int nummax, final int enemy9kind,
			final float F, final boolean topOfright) {
		this.nummax = nummax;
		this.enemy9kind = enemy9kind;
		this.F = F;
		this.topOfright = topOfright;
		// Same wave pattern as addEnemyGroup10, counted with Enemynum.
		if (Enemynum >= nummax) {
			for (int i = 0; i < parts.size(); i++) {
				parts.get(i).spx.playAnimation(BossRipClothesState*5+0, -1);
			}
			Enemynum = 0;
			isaddenemyover = false;
			return;
		}
		parts.get(0).spx.playAnimation(
				BossRipClothesState*5+2, 1);
		isaddenemyover = true;

		EnemyGroup e = EnemyGroup9.make(enemy9kind, 30, topOfright);
		e.start();
		SceneGame.scene.pauselayer.addChild(e);
		Enemynum++;
	}

	int Enemynum;

	public void addEnemyGroup7(final int speed) {
		this.speed = speed;
		// num7max is 11, matching the eleven fixed positions below. The twelfth call ends the wave
		// and resets the counter.
		if (Enemy7num >= num7max) {
			for (int i = 0; i < parts.size(); i++) {
				parts.get(i).spx.playAnimation(BossRipClothesState*5+0, -1);
			}
			Enemy7num = 0;
			isaddenemy7over = false;
			return;
		}
		EnemyGroup e;
		e = EnemyGroup7.make(enemy7kind, 31, true, this.speed);
		switch (Enemy7num) {
		case 0:
			e.setPosition(-5, -50);
			break;
		case 1:
			e.setPosition(70, -50);
			break;
		case 2:
			e.setPosition(360, -50);
			break;
		case 3:
			e.setPosition(190, -50);
			break;
		case 4:
			e.setPosition(-5, -50);
			break;
		case 5:
			e.setPosition(60, -50);
			break;
		case 6:
			e.setPosition(360, -50);
			break;
		case 7:
			e.setPosition(190, -50);
			break;
		case 8:
			e.setPosition(-5, -50);
			break;
		case 9:
			e.setPosition(220, -50);
			break;
		case 10:
			e.setPosition(455, -50);
			break;
		}
		e.start();
		SceneGame.scene.pauselayer.addChild(e);
		Enemy7num++;
		isaddenemy7over = true;
	}

	public void addEnemyGroup5(final int num5max, final float F5,
			final float waitTime, final float attackTime,
			final int maxAttackNum, final int atkKind, final int bullet) {
		this.num5max = num5max;
		this.F5 = F5;
		this.waitTime = waitTime;
		this.attackTime = attackTime;
		this.maxAttackNum = maxAttackNum;
		this.atkKind = atkKind;
		this.bulletKind = bullet;
		if (Enemy5num >= num5max) {
			for (int i = 0; i < parts.size(); i++) {
				parts.get(i).spx.playAnimation(BossRipClothesState*5+0, -1);
			}
			Enemy5num = 0;
			isaddenemy5over = false;
			return;
		}
		isaddenemy5over = true;
		parts.get(0).spx.playAnimation(
				BossRipClothesState*5+2, 1);
		EnemyGroup e = EnemyGroup5.make(b_2, 29);
		// nextInt(400) gives 0 to 399, so x falls between 150 and 549.
		e.setPosition(Const.rdm.nextInt(400) + 150, -50);
		e.makeAttackLogic(waitTime, attackTime, maxAttackNum, atkKind, bullet);
		e.start();
		SceneGame.scene.pauselayer.addChild(e);
		Enemy5num++;
	}
}
