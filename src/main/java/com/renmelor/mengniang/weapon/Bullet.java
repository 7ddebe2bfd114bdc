/*
 * Base for every projectile: a node holding an optional sprite body, a camp, two damage values and
 * motion driven by speed and rotation. The static make factory builds a sprite from the shared
 * bullet sheet, picks a subclass by logic kind and fills damage from the player or enemy tables.
 * Each tick advances the body, clears the new flag once the bullet is on screen, re-picks the
 * target for homing bullets, then hands off to the subclass flyLogic. needDelete decides when the
 * bullet has left play, and removeThis detaches it from the bullet lists, its group, its parent
 * and its trailing smoke effect.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.renmelor.mengniang.effect.smokeEffect;
import com.renmelor.mengniang.enemy.Enemy;
import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

/**
 * 子弹的基类 所有子弹从此继承
 */
public abstract class Bullet extends NodeHaveCamp implements Node.IPositionListener ,INodeVirtualMethods{
	

	/**
	 * setSpeed turns this scalar into a velocity along the current rotation.
	 */
	public float speed = 0;//标量速度
	public float acceleration = 0;//标量加速度
	/**
	 * Used as the rotation in the constructor, where it is still 0 because field initializers give
	 * it no other value.
	 */
	public float degree = 0;
	public int bulletLogicKind;
	float collisionR = 5;
	/**
	 * Set only by dead(); makes needDelete report true.
	 */
	boolean isDead = false;
	public boolean haveFlyEffect = false;
	public boolean isaddcadanmu;
	/**
	 * When true, tick re-picks the target every frame, but only in scene 4.
	 */
	Boolean isFindTarget = false;//追踪炮专用
	WYPoint	targetCollisionPoint = WYPoint.make(0, 0);
	smokeEffect effect;
	BulletGroup group;//子弹组 用于调整子弹群
	int gold;
	/**
	 * Stays true until the bullet first lies inside Data.bullet_screen; while true, needDelete
	 * tests against the larger bullet_screen_big.
	 */
	boolean isNew = true;
	int damage = 5;
	/**
	 * Starts at 5, because damage is initialized first; make later overwrites it for player
	 * bullets only.
	 */
	int dressdamage = damage;
	boolean ishurt ;
	float life	;
	NodeHaveCamp target;
	
	public void tick(float dt){
		// Skips all work, including flyLogic, once needDelete reports true.
		if(!needDelete()){
		if(body!=null)body.tick(dt);
		if(isNew){
			if(Data.bullet_screen.containsPoint(getAbsolutePosition())){
				isNew = false;
			}
		}
		
		// Camp 0 homes on the player and camp 1 on the nearest enemy; picking again every frame
		// replaces a target that stopped running.
		if(Data.SceneNow==4&&isFindTarget){
			if(camp==0){
				target = SceneGame.player;
			}else if(camp==1){
				target = getNearestEnemy();
			}
		}
			// Subclass motion runs last so it sees the target chosen above.
			flyLogic(dt);
		}
	}

	protected abstract void flyLogic(float dt);

	protected Bullet(Node b, int camp) {
		// A non-null node must be a BaseSpxSprite, since it is cast before becoming the child
		// body.
		if (b != null) {
			body = (BaseSpxSprite) b;
			addChild(body);

		}
		setCamp(camp);
		// Both camps get the same rotation, degree, which is 0 at this point.
		if (camp == 1) {
			setRotation(degree);
		} else if (camp == 0) {
			setRotation(degree);
		}
		
		autoRelease(true);
	}

	protected Bullet(String spxPath, String texPath, int camp) {
		this(BaseSpxSprite.make(spxPath, texPath, 0), camp);
	}

	protected Bullet(String texPath, int camp) {
		this(BaseSprite.make(texPath), camp);
	}

	/**
	 * bulletLogicKind picks the subclass, and unknown kinds fall back to Bullet0. bulletSpriteKind
	 * is the animation on the shared sheet and also decides the side: below 10 reads
	 * playerBulletDamage, 10 and up reads enemyBulletDamage at kind minus 10, so kind 12 reads
	 * entry 2.
	 */
	public static Bullet make(int bulletLogicKind, int bulletSpriteKind,
			int camp) {
		Bullet b = null;
		BaseSpxSprite spx = makeBulletSprite(bulletSpriteKind);
		switch (bulletLogicKind) {
		case 0:// 标准弹
			b = Bullet0.make(spx, camp);
			break;
		case 1:// 追踪炮
			b = Bullet1.make(spx, camp);
			break;
		case 2:
			b = Bullet2.make(spx, camp);
			break;
		case 3:
			b = Bullet3.make(spx, camp);
			break;
		case 4:
			b = Bullet4.make(spx, camp);
			break;
		default:
			b = Bullet0.make(spx, camp);
			break;
		}
		if(bulletSpriteKind<10){//玩家子弹
			// When entry 2 of Data.playerEquip for the current Data.Roms equals 2, both damages
			// are fixed at 3 instead of the table values.
			if(Data.playerEquip[Data.Roms][2]==2){
				b.setDamage(3);
				b.setDressdamage(3);
			}else{
			b.setDamage(Const.playerBulletDamage[bulletSpriteKind][0]);
			b.setDressdamage(Const.playerBulletDamage[bulletSpriteKind][1]);
			}
		}else{//敌人子弹
			// A nonzero level n multiplies enemy damage by 3n: base 4 at level 2 gives 24. Enemy
			// bullets keep the default dressdamage.
			if(Data.rom_stagelevelInheritance[Data.Roms]!=0){
			b.setDamage(Const.enemyBulletDamage[bulletSpriteKind-10]*(Data.rom_stagelevelInheritance[Data.Roms]*3));
			}else{
			b.setDamage(Const.enemyBulletDamage[bulletSpriteKind-10]);}
		}
		// Set after construction, so it overwrites any kind a subclass constructor stored.
		b.bulletLogicKind = bulletLogicKind;
		return b;
	}

	/**
	 * Every sprite kind shares one sheet; the kind is only the animation index given to
	 * playAnimation.
	 */
	protected static BaseSpxSprite makeBulletSprite(int bulletSpriteKind) {
		BaseSpxSprite b = BaseSpxSprite.make("image/game/plane/bullet/bullet.sprite",
				"image/game/plane/bullet/bullet.png", 0);
		b.playAnimation(bulletSpriteKind, -1);
		return b;
	}

	/**
	 * Normal enemies come first: the first entry, or any entry after a non-running pick, becomes
	 * the candidate, and later enemies that are not dead replace it when closer to the body's
	 * world origin. Because any non-empty list yields a candidate, big enemies and bosses are
	 * scanned only when Data.enemys is empty. Returns null when both lists give nothing.
	 */
	protected NodeHaveCamp getNearestEnemy() {
		Enemy target = null;
		WYPoint firePosition = body.convertToWorldSpace(0, 0);

		for (int i = 0; i < Data.enemys.size(); i++) {// 对正常敌人逐一判定
			if (target == null || !target.isRunning()) {
				target = Data.enemys.get(i);
			} else {
				if (!Data.enemys.get(i).isDead()) {
					float distance = WYPoint.distance(firePosition,
							target.getCollisionPosition());
					float distance2 = WYPoint.distance(firePosition,
							Data.enemys.get(i).getCollisionPosition());
					if (distance > distance2) {
						target = Data.enemys.get(i);
					}
				}
			}

		}
		NodeHaveCamp t = null;
		// 如果没有，就对大怪和boss逐一进行判定
		if (target == null) {
			BigEnemy bigenemyTarget = null;
			// This pass measures from the bullet node's origin, not the body's.
			WYPoint firePosition2 = convertToWorldSpace(0, 0);
			for (int i = 0; i < Data.enemys_BigandBOSS.size(); i++) {
				if(Data.enemys_BigandBOSS.get(i)!=null){
				if (Data.enemys_BigandBOSS.get(i).isRunning()) {
					if (Data.enemys_BigandBOSS.get(i) != null) {
						if (bigenemyTarget == null) {
							bigenemyTarget = Data.enemys_BigandBOSS.get(i);
							t = bigenemyTarget;
						} else {
							float distance = WYPoint.distance(firePosition2,
									bigenemyTarget.getCollisionPosition());
							float distance2 = WYPoint.distance(firePosition2,
									Data.enemys_BigandBOSS.get(i)
											.getCollisionPosition());
							if (distance > distance2) {
								bigenemyTarget = Data.enemys_BigandBOSS.get(i);
								t = bigenemyTarget;
							}
						}
					}
				}
			}
			}
		} else {
			t = target;
		}
		return t;

	}

	public void setDamage(int d) {
		damage = d;
	}

	public int getDamage() {
		return damage;
	}

	public void setDressdamage(int d) {
		dressdamage = d;
	}

	public int getDressdamage() {
		return dressdamage;
	}

	/**
	 * Rotation is in degrees, with 0 along +y: vx = sin, vy = cos. Rotation 90 with speed 200
	 * gives velocity (200, 0). Rotation is read only at call time, so set it first.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;// 器材用 获取当前速度
		double r = Math.toRadians(getRotation());
		float vx = (float) Math.sin(r) * speed;
		float vy = (float) Math.cos(r) * speed;
		setVelocity(vx, vy);
	}

	/**
	 * Splits acceleration along the rotation the same way as setSpeed does.
	 */
	public void setAcc(float acceleration) {
		this.acceleration = acceleration;
		double r = Math.toRadians(getRotation());
		float ax = (float) Math.sin(r) * acceleration;
		float ay = (float) Math.cos(r) * acceleration;
		setAcceleration(ax, ay);
	}

	/**
	 * The new-bullet test uses the wider rect, so a bullet spawned just outside the normal screen
	 * survives until it enters.
	 */
	public boolean needDelete() {
		boolean b = false;
		if (isDead) {
			b = true;
		} else {
			if (isNew) {
				if (!Data.bullet_screen_big.containsPoint(convertToWorldSpace(
						0, 0))) {
					b = true;
				}
			} else
			// 如果不是新增的子弹，易于管理和减少判定
			{
				if (!Data.bullet_screen.containsPoint(convertToWorldSpace(0,
						0))) {
					b = true;
				}
			}
		}
		return b;
	}

	public void dead() {
		isDead = true;
	}

	public void addToGroup(BulletGroup group) {
		this.group = group;
	}
	public void removeThis() {
		// The trail emitter is stopped and given a 1 second duration instead of being removed at
		// once; then the reference is dropped.
		if(effect!=null){
			effect.stopSystem();
			effect.setDuration(1);			
			effect = null;
		}
		// Camp 0 bullets sit in enemyBullet and camp 1 bullets in playerBullet, so the camp
		// selects which list to leave.
		if (camp == 0) {
			Data.enemyBullet.remove(this);
		} else if (camp == 1) {
			Data.playerBullet.remove(this);
		}
		if (group != null)
			group.bullets.remove(this);
		Node n = getParent();
		if (n != null)
			n.removeChild(this,true);
	}

	/**
	 * Ignored when effect or the current scene is null. The effect goes on the scene's effect
	 * layer, not under the bullet, so this bullet listens to its own position changes to drag the
	 * effect along.
	 */
	public void addFlyEffect(smokeEffect effect, float x, float y) {//其实不用传入x y 暂约束 就算传入效果也是以子弹身为绝对坐标位置
		if(effect==null||BaseScene.scene==null)return;
		this.effect = effect;
		haveFlyEffect = true;
		effect.setPosition(x, y);// 设置粒子位置点
		BaseScene.scene.effectLayer.addChild(effect);
		this.setPositionListener(this);
		effect.autoRelease(true);
	}

	/**
	 * Centre of collision rect 0 of the target's body, in world space; null when there is no
	 * target or it is not running.
	 */
	public WYPoint getTargetCollisionPoint() {
		if (target != null) {
			if (target.isRunning()) {
				return WYPoint.make(target.body.getCollisionRectRelativeToWorld(0)
						.midX(), target.body.getCollisionRectRelativeToWorld(0).midY());
			} else {
				return null;
			}
		} else {
			return null;// 如果这个目标已失去依然沿当前轨迹前进
		}
	}

	/**
	 * target must be non-null and have a body, because its collision rect is read immediately.
	 */
	public void setTarget(NodeHaveCamp target) {
		this.target = target;
		if (targetCollisionPoint == null) {
			targetCollisionPoint = WYPoint.make(0, 0);
		}
		WYPoint p = WYPoint.make(target.body.getCollisionRectRelativeToWorld(0).midX(),
				target.body.getCollisionRectRelativeToWorld(0).midY());
		targetCollisionPoint = p;
	}

	public WYPoint getCollisionPosition() {
		return body.getAbsolutePosition();
	}

	public void setFindTarget(boolean b) {
		isFindTarget = b;

	}



	/**
	 * Fires after addFlyEffect registered this bullet as listener; keeps the trail on the body's
	 * absolute position.
	 */
	@Override
	public void onPositionChanged(int nodePointer) {
		if(effect!=null){
			effect.setPosition(body.getAbsolutePosition());
		}
		
	}

	/**
	 * This hook and the three below are empty implementations of INodeVirtualMethods.
	 */
	@Override
	public void jOnEnter() {
		
		
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
		
		
	}

	@Override
	public void jOnExit() {
		
		
	}

	@Override
	public void jDraw() {
		
		
	}

}
