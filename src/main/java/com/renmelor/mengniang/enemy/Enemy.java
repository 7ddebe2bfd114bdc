/*
 * Base enemy plane. The constructor attaches the given sprite as the body and registers the enemy
 * in Data.enemys. make picks a subclass by index and gives it one fire point, offset by
 * Const.enemyKind. Each tick advances the body animation, culls the enemy once it leaves the
 * screen bounds, applies hits from player bullets and lasers, then handles contact with the
 * player, ticks the guns, and calls dead when life reaches zero or below. Motion is set as an
 * angle in degrees plus a speed, which becomes a velocity of speed times sine and cosine; a turn
 * action keeps that velocity in step with the node's rotation while it runs.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.renmelor.mengniang.effect.attackEffect;
import com.renmelor.mengniang.effect.bombEffect;
import com.renmelor.mengniang.effect.laserHitEffect;
import com.renmelor.mengniang.effect.pieceEffect;
import com.renmelor.mengniang.effect.rocketEffect;
import com.renmelor.mengniang.weapon.Bullet;
import com.renmelor.mengniang.weapon.Bullet3;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Laser;
import com.renmelor.mengniang.weapon.normalEnemyWeapon;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public abstract class Enemy extends NodeHaveCamp implements Action.Callback, INodeVirtualMethods {
	/**
	 * Every gun that attack creates is appended here, and all of them are ticked each frame and
	 * cleared when the enemy dies or is culled.
	 */
	ArrayList<Gun> gun = new ArrayList<Gun>();
	ArrayList<Node> firePoint = new ArrayList<Node>();
	NodeHaveCamp target;
	boolean isTurning;
	int followsprPointer;

	/**
	 * Offset in this node's space used as the centre for laser hits; null falls back to the node
	 * origin.
	 */
	WYPoint collisionPoint = WYPoint.make(0, 0);
	float collisionR = 20;
	float speed = 100;
	/**
	 * Angles are in degrees; the default of -90 gives a velocity of (-speed, 0), because sin(-90°)
	 * is -1 and cos(-90°) is 0.
	 */
	float faceDegree = -90;
	float flyDegree = -90;
	boolean isFX = false;
	boolean isFY = false;
	float acceleration = 0;
	/**
	 * When true, the node's rotation follows the flight angle and turnBy does not counter-rotate
	 * the body.
	 */
	boolean flyToFaceTo = false;
	int life;
	float defen;
	int gold;
	Bullet3 jingti;
	public int sprIndex;
	EnemyGroup group;
	/**
	 * After the enemy has appeared, leaving Data.bullet_screen culls it only while this is true;
	 * EnemyGroup.stop also sets it.
	 */
	boolean logicEnd = true;
	WYPoint targetCollisionPoint;
	/**
	 * True until the origin first enters Data.screen; while it is true, only leaving the larger
	 * Data.bullet_screen_big culls the enemy.
	 */
	public boolean isNew = true;
	public boolean isenemycadanmu;
	public boolean isaddenemycadanmu;
	/**
	 * Seconds of cooldown after touching the player.
	 */
	float touchDelay = 0;
	public boolean isDead = false;
	/**
	 * Native pointer of the running turn action, or -1; the action callbacks compare against it.
	 */
	int turnActionPointer = -1;
	int Enemydata;

	protected Enemy(BaseSpxSprite enemySpxSprite, int sprIndex) {
		super();
		this.sprIndex = sprIndex;
		// Runs before body is set and only touches this node's rotation and angles, since
		// flyToFaceTo is still false here.
		setFaceDegree(faceDegree);
		enemySpxSprite.playAnimation(0, -1);
		addChild(enemySpxSprite, 10);
		body = enemySpxSprite;
		body.setRotation(90);
		body.setFlipX(true);
		// Stays in Data.enemys until removeThis takes it out; dead alone does not.
		Data.enemys.add(this);
		autoRelease(true);

	}

	/**
	 * Indices outside 0 to 5 build an Enemy0, but the fire point offset is still read with the
	 * given index, so Const.enemyKind needs a row for every index passed.
	 */
	public static Enemy make(int index,int Enemydata) {
		int sprIndex = index;
		Enemy e;
		switch (sprIndex) {
		case 0:
			e = Enemy0.make();
			break;
		case 1:
			e = Enemy1.make();
			break;
		case 2:
			e = Enemy2.make();
			break;
		case 3:
			e = Enemy3.make();
			break;
		case 4:
			e = Enemy4.make();
			break;
		case 5:
			e = Enemy5.make();
			break;
		default:
			e = Enemy0.make();
			break;
		}
		Node fp = new Node() {
		};
		fp.autoRelease(true);
		fp.setPosition(Const.enemyKind[sprIndex][0], Const.enemyKind[sprIndex][1]);
		e.firePoint.add(fp);
		e.addChild(fp);
		return e;

	}

	/**
	 * Each call swaps each fire point's children for a new one-shot gun aimed at the player in
	 * camp 0 and fires it at once.
	 */
	public void attack(int atkKind, int bulletKind) {
		Gun g;
		for (int i = 0; i < firePoint.size(); i++) {
			firePoint.get(i).removeAllChildren(true);
			g = normalEnemyWeapon.make(atkKind, bulletKind);
			g.onlyOneShoot = true;
			firePoint.get(i).addChild(g);
			g.setTarget(SceneGame.player);
			g.setCamp(0);
			g.setMaxBulletGroup(1);
			g.forceFire();
			gun.add(g);
		}
	}

	/**
	 * Both sprites need at least one collision rect. An empty first rect on either side counts as
	 * no collision; otherwise the first overlapping pair of world rects returns true.
	 */
	public boolean isCollide(BaseSpxSprite target) {
		boolean reValue = false;
		WYRect[] rect1 = new WYRect[body.getCollisionRectCount()];
		for (int i = 0; i < body.getCollisionRectCount(); i++) {
			rect1[i] = body.getCollisionRectRelativeToWorld(i);
		}
		WYRect[] rect2 = new WYRect[target.getCollisionRectCount()];
		for (int i = 0; i < target.getCollisionRectCount(); i++) {
			rect2[i] = target.getCollisionRectRelativeToWorld(i);
		}

		if (rect1[0].isEmpty() || rect2[0].isEmpty())
			return false;

		for (int i = 0; i < rect1.length; i++) {
			for (int j = 0; j < rect2.length; j++) {
				if (rect1[i].isIntersect(rect2[j]))
					return reValue = rect1[i]
							.isIntersect(rect2[j]);
			}
		}
		return reValue;

	}

	public WYPoint getCollisionPosition() {
		return collisionPoint == null ? convertToWorldSpace(0, 0)
				: convertToWorldSpace(collisionPoint.x, collisionPoint.y);
	}

	public void setGroup(EnemyGroup gp) {
		group = gp;
	}
	 
	public float getCollisionR() {
		return this.collisionR;
	}

	public void tick(float deltaTime) {
		if(!isDead()){
		body.tick(deltaTime);
		// Both checks run in the same frame, so an enemy spawned outside bullet_screen_big is
		// culled before it ever counts as visible. Culling sets isDead and clears the guns without
		// calling dead, so there is no explosion, score or gold.
		if (isNew) {
			if (Data.screen.containsPoint(convertToWorldSpace(0, 0))) {
				isNew = false;
			}
			if(!(Data.bullet_screen_big.containsPoint(convertToWorldSpace(0, 0)))){
				isNew = false;
				isDead = true;
				for (int i = 0; i < gun.size(); i++) {
					gun.get(i).clear();
				}
				return;
			}
		} else if (logicEnd) {
			if (!Data.bullet_screen.containsPoint(convertToWorldSpace(0, 0))) {
				isDead = true;
				for (int i = 0; i < gun.size(); i++) {
					gun.get(i).clear();
				}
				return;
			}
		}
	
		// Bullets are tested against the body's collision rects. After a hit, removeThis is called
		// and i-- re-reads the same index, which matters when removeThis takes the bullet out of
		// Data.playerBullet.
		for (int i = 0; i < Data.playerBullet.size(); i++) {
			if (Data.playerBullet.get(i) == null
					|| !Data.playerBullet.get(i).isRunning())
				continue;
			Bullet playerBullet = Data.playerBullet.get(i);
			if (isCollide(playerBullet.body)) { // 碰撞就消失
			
				hurt(playerBullet.getDamage());
				
				if (playerBullet.haveFlyEffect) {
					// 有螺旋状的尾氣的用这个
					rocketEffect ae = new rocketEffect();
					ae.setRotation(playerBullet.getRotation());
					ae.setPosition(playerBullet.body.getAbsolutePosition());
					SceneGame.scene.effectLayer.addChild(ae);
				} else {
					attackEffect ae = new attackEffect(true);
					
					ae.setRotation(playerBullet.getRotation());
					ae.setPosition(playerBullet.body.getAbsolutePosition());
					SceneGame.scene.effectLayer.addChild(ae);
				}
				playerBullet.removeThis();
				i--;
			}

		}
		// Lasers hit through the collision point and radius and are not removed, so a laser
		// overlapping the enemy damages it on every frame.
		for (int i = 0; i < Data.playerLaser.size(); i++) {
			if (Data.playerLaser.get(i) == null
					|| !Data.playerLaser.get(i).isRunning())
				continue;
			Laser laser = Data.playerLaser.get(i);
			WYPoint cp = laser.isCollide(getCollisionPosition(), getCollisionR());
			if (cp != null) {
				hurt(laser.getDamage());
				laserHitEffect ae = new laserHitEffect();
				ae.setStartColorVariance(0.1f, 0.9f, 0.9f, 1f, 0.1f, 0.1f, 0.1f,
						0.1f);
				ae.setRotation(Data.getRotation(laser));
				ae.setPosition(body.getAbsolutePosition());
				SceneGame.scene.effectLayer.addChild(ae);
			}
		}
		// 接触冷却期间跳过本帧其余逻辑
		if (touchDelay > 0) {
			touchDelay -= deltaTime;
			// The early return also skips the gun ticks and the life check, so death can wait
			// until the 0.5 s cooldown ends.
			return;
		} else {
			// Contact with the player's xin sprite costs this enemy 20 life. The player loses 5,
			// or five times the stage value in rom_stagelevelInheritance when that value is
			// non-zero; for example, 3 gives 15.
			if (isCollide(SceneGame.player.xin) && !Data.isPlayerGod) {
				// player 碰撞
				touchDelay = 0.5f;
				hurt(20);
				if(!Data.isPlayerGod){
				if(Data.rom_stagelevelInheritance[Data.Roms]!=0) {
					SceneGame.player.hurt(Data.rom_stagelevelInheritance[Data.Roms]*5);
				}else {
					SceneGame.player.hurt(5);
				}
			}
				
				bombEffect be = new bombEffect();
				be.setPosition(SceneGame.player.getPositionX(),
						SceneGame.player.getPositionY());
				SceneGame.scene.effectLayer.addChild(be);
			}
		}

	
			for (int i = 0; i < gun.size(); i++) {
				gun.get(i).tick(deltaTime);
			}
		
		// The score in defen is added before dead. Because dead sets isDead, the next tick returns
		// at once, so the score is counted once.
		if (life <= 0) {
			Data.bencidefen +=defen;
			dead();
		}
	}
	}

	/**
	 * There is no clamp: life may go below zero, and tick reacts to it at the end of the frame.
	 */
	public void hurt(int damage) {
	
		
		life -= damage;
	}

	public boolean isDead() {
		return isDead;
	}

	/**
	 * Marks the enemy dead and leaves removal from the scene, the group and Data.enemys to
	 * removeThis. The explosion goes on z 0 and the debris on z 1 above it.
	 */
	public void dead() {
		isDead = true;
		for (int i = 0; i < gun.size(); i++) {// 停止子弹的发射
			gun.get(i).clear();
		}

		bombEffect be = new bombEffect();
		be.setPosition(body.getAbsolutePosition());
		SceneGame.scene.effectLayer.addChild(be, 0);
		
		pieceEffect be2 = new pieceEffect();
		be2.setPosition(body.getAbsolutePosition());
		SceneGame.scene.effectLayer.addChild(be2, 1);

		Bullet3 jingti = bombJingti(gold);// 爆金币
		if (jingti != null) {
			SceneGame.scene.effectLayer.addChild(jingti);
		}
	}

	/**
	 * sprIndex 1, 3 and 4 increment the Data.laoshu counter before the enemy is unlinked from its
	 * group, the registry and its parent.
	 */
	public void removeThis() {

		if (sprIndex == 1 || sprIndex == 3 || sprIndex == 4)
			Data.laoshu++;

		if (group != null)
			group.removeEnemy(this);
		Data.enemys.remove(this);

		Node n = this.getParent();
		if (n != null) {
			n.removeChild(this, true);

		}
	}

	/**
	 * Returns null for gold of zero or less. Otherwise it returns a gem that starts at the body's
	 * position with a y velocity of -100, is given the player as target, and carries the gold
	 * value.
	 */
	public Bullet3 bombJingti(int gold) {

		Bullet3 bullet = null;
		if (gold > 0) {

			bullet = Bullet3.make(BaseSpxSprite.make(
					"image/game/plane/effect/jingti.sprite",
					"image/game/plane/effect/jingti.png", 0), 0);

			bullet.setTarget(SceneGame.player);
			bullet.setPosition(body.getAbsolutePosition());
			bullet.setVelocityY(-100);
			bullet.setGold(gold);
			bullet.body.playAnimation(2, -1);
		}
		return bullet;
	}

	/**
	 * Velocity is (speed·sin, speed·cos) of the angle: 0° gives (0, speed) and -90° gives (-speed,
	 * 0). Acceleration uses the same direction.
	 */
	public void setFlyDegree(float degree) {
		flyDegree = degree;
		if (flyToFaceTo) {
			faceDegree = degree;
			setRotation(degree);
		}

		double radian = Math.toRadians(flyDegree);

		float sinval = (float) Math.sin(radian);
		float cosval = (float) Math.cos(radian);

		setVelocity(speed * sinval, speed * cosval);
		setAcceleration(acceleration * sinval, acceleration * cosval);

	}

	/**
	 * Without flyToFaceTo, only the angles and the rotation change, and the velocity keeps its old
	 * heading; the next setSpeed or setAcc re-aims it along the new flyDegree.
	 */
	public void setFaceDegree(float degree) {
		if (flyToFaceTo) {
			flyDegree = degree; // face同步转向fly
			double radian = Math.toRadians(flyDegree);

			float sinval = (float) Math.sin(radian);
			float cosval = (float) Math.cos(radian);
			setVelocity(speed * sinval, speed * cosval);// 同步速度
			setAcceleration(acceleration * sinval, acceleration * cosval);// 同步加速度
		}
		flyDegree = degree;
		faceDegree = degree;
		setRotation(degree);
	}

	/**
	 * Writes a scale of ±1 on the body, replacing any other scale it had.
	 */
	public void setFlipX(boolean flip) {
		body.setScaleX(flip ? -1 : 1);
	}

	public void setFlipY(boolean flip) {
		body.setScaleY(flip ? -1 : 1);
	}

	public void setflyToFaceTo(boolean flag) {
		flyToFaceTo = flag;
	}

	/**
	 * Acceleration is left unchanged.
	 */
	public void setSpeed(float value) {
		speed = value;

		double radian = Math.toRadians(flyDegree);
		float sinval = (float) Math.sin(radian);
		float cosval = (float) Math.cos(radian);
		setVelocity(speed * sinval, speed * cosval);

	}

	public void setAcc(float acc) {
		acceleration = acc;
		double radian = Math.toRadians(flyDegree);
		float sinval = (float) Math.sin(radian);
		float cosval = (float) Math.cos(radian);
		setAcceleration(acceleration * sinval, acceleration * cosval);

	}

	public void setLife(int value) {
		life = value;
	}

	/**
	 * Always turns in the negative direction, by up to but not including 360 degrees. For example,
	 * from -90 to 0, re is 90, and then (90 - 360) % 360 is -270.
	 */
	public void turnTo(float time, float degree) {
		float cur = faceDegree;
		float re = (degree - cur) % 360;
		re = (re - 360) % 360;
		turnBy(time, re);
	}

	/**
	 * stopAllActions also ends any movement action a group started on this node, such as a Bezier
	 * path. When flyToFaceTo is false, the body turns the opposite way, so the sprite keeps its
	 * screen angle while the node and its heading turn.
	 */
	public void turnBy(float time, float degree) {

		if (hasRunningAction())
			stopAllActions();
		RotateBy rotate = (RotateBy) RotateBy.make(time, degree).autoRelease();
		runAction(rotate);

		if (!flyToFaceTo) {
			RotateBy bodyRotate = (RotateBy) RotateBy.make(time, -degree)
					.autoRelease();
			body.runAction(bodyRotate);
		}
		// The pointer is stored so that onUpdate and onStop can tell this turn apart from other
		// actions.
		turnActionPointer = rotate.getPointer();
		rotate.setCallback(this);
	}

	public void setdefen(float value) {
		defen = value;
	}

	public void setgold(int value) {
		gold = value;

	}

	/**
	 * node must not be null. Caches the world centre of the target's first collision rect as it is
	 * at this moment.
	 */
	public void setTarget(NodeHaveCamp node) {
		target = node;
		WYPoint p=WYPoint.make(
				target.body.getCollisionRectRelativeToWorld(0).midX(),
				target.body.getCollisionRectRelativeToWorld(0).midY());
		targetCollisionPoint=p;
	}

	/**
	 * Unlike targetCollisionPoint, this is recomputed from the target's current position on each
	 * call, and it is null when there is no target.
	 */
	public WYPoint getTargetCollisionPoint() {

		
		return target!=null?WYPoint.make(
				target.body.getCollisionRectRelativeToWorld(0).midX(),
				target.body.getCollisionRectRelativeToWorld(0).midY()):null;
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

	@Override
	public void onStop(int actionPointer) {
		if (actionPointer == turnActionPointer)
			turnActionPointer = -1;
	}

	/**
	 * On each step of the turn, both angles take the node's rotation, and velocity and
	 * acceleration are recomputed, so the flight path curves with the turn.
	 */
	@Override
	public void onUpdate(int actionPointer, float t) {
		if (actionPointer == turnActionPointer) {

			faceDegree = flyDegree = getRotation();

			setSpeed(speed);
			setAcc(acceleration);
		}
	}

}
