/*
 * Models one piece of a large enemy: it wraps an SPX sprite, owns the fire points attached to it,
 * and passes the hits it detects to the shared BigEnemy through hurt. The check methods test the
 * part's world collision rectangles against player bullets, player lasers and the player's hit
 * sprite, then call hurt and put effects on the scene's effect layer. hurt subtracts damage
 * according to bigenemy_kind and calls bossdead when life runs out; bossdead drops items and
 * crystals, then either kills the boss or completes the stage. setBoss must be called before any
 * check runs, because hurt reads boss.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.effect.attackEffect;
import com.renmelor.mengniang.effect.bombEffect;
import com.renmelor.mengniang.effect.enemyattackEffect;
import com.renmelor.mengniang.effect.laserHitEffect;
import com.renmelor.mengniang.effect.rocketEffect;
import com.renmelor.mengniang.weapon.Bullet;
import com.renmelor.mengniang.weapon.Bullet3;
import com.renmelor.mengniang.weapon.Bullet4;
import com.renmelor.mengniang.weapon.Bullet5;
import com.renmelor.mengniang.weapon.Bullet6;
import com.renmelor.mengniang.weapon.Laser;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class Part extends Node {
	/**
	 * The sprite is added as a child, so it moves with this node, and the node is set to release
	 * itself automatically.
	 */
	protected Part(String spxPath, String texPath, int actionIndex,int bigenemy_kind) {
		this.bigenemy_kind = bigenemy_kind;
		spx = BaseSpxSprite.make(spxPath, texPath, actionIndex);
		addChild(spx);
		autoRelease(true);
	}

	public static Part make(String spxPath, String texPath,int bigenemy_kind) {
		return new Part(spxPath, texPath, 0,bigenemy_kind);
	}

	public BaseSpxSprite spx;
	public BigEnemy boss;
	int bigenemy_kind;
	/**
	 * A value of -1 means destroy plays no animation; any index of zero or more is played on the
	 * sprite.
	 */
	int destroyAnimationIndex = -1;

	public void setBoss(BigEnemy b) {
		boss = b;
	}

	ArrayList<firePoint> firePoints = new ArrayList<firePoint>();

	/**
	 * The fire point is recorded, then placed at a position in this part's local space by becoming
	 * its child.
	 */
	public void addFirePoint(firePoint fp, WYPoint position,int index) {
		firePoints.add(fp);
		fp.setIndex(index);
		fp.setPosition(position);
		addChild(fp);
	}

	public void setDestroyAnimationIndex(int index) {
		destroyAnimationIndex = index;
	}

	/**
	 * Every fire point is stopped from attacking, whether or not an animation is set.
	 */
	public void destroy() {
		if (destroyAnimationIndex >= 0)
			spx.playAnimation(destroyAnimationIndex);
		for (int i = 0; i < firePoints.size(); i++) {
			firePoints.get(i).setCanAttack(false);
		}
	}

	boolean isBroken;
	int index;

	public void setIndex(int i) {
		index = i;
	}

	/**
	 * Only true disables the fire points; passing false clears the flag but leaves their canAttack
	 * values as they are.
	 */
	public void setBroken(boolean b) {
		isBroken = b;
		if (b) for (int i = 0; i < firePoints.size(); i++) {
			firePoints.get(i).canAttack = false;
		}
	}

	public boolean isBroken() {
		return isBroken;
	}

	/**
	 * Seconds left before the player can be hurt by touching this part again; checkPlayer counts
	 * it down by dt.
	 */
	float touchDelay = 0;
	int collisionOrder;
	int zOrder;

	/**
	 * Tests every world-space collision rectangle of this part against every one of sp0 and
	 * returns true on the first overlap found; it returns false at once if either sprite has no
	 * rectangles.
	 */
	public boolean isCollide(BaseSpxSprite sp0) {
		boolean ret = false;
		if (spx.getCollisionRectCount() == 0 || sp0.getCollisionRectCount() == 0) return false;
		WYRect[] s0 = new WYRect[spx.getCollisionRectCount()];
		for (int i = 0; i < spx.getCollisionRectCount(); i++)
			s0[i] = spx.getCollisionRectRelativeToWorld(i);
		WYRect[] s1 = new WYRect[sp0.getCollisionRectCount()];
		for (int i = 0; i < sp0.getCollisionRectCount(); i++)
			s1[i] = sp0.getCollisionRectRelativeToWorld(i);
		for (int i = 0; i < s0.length; i++)
			for (int j = 0; j < s1.length; j++)
				if (s0[i].isIntersect(s1[j])) {
					ret = s0[i].isIntersect(s1[j]);
					break;
				}
		return ret;
	}

	protected boolean checkPlayerBullet() {

		boolean ret = false;
		// The list is read fresh on each pass, and empty or stopped entries are skipped.
		for (int i = 0; i < Data.playerBullet.size(); i++) {
			if (Data.playerBullet.get(i) == null) continue;
			if (!Data.playerBullet.get(i).isRunning()) continue;
			Bullet playerBullet = Data.playerBullet.get(i);
			if (isCollide(playerBullet.body)) {
				ret = true;
				hurt(playerBullet.getDamage(), playerBullet.getDressdamage());
				
				// 引入子弹碎片特效
				
				if (playerBullet.haveFlyEffect) {
					rocketEffect ae = new rocketEffect();
					ae.setRotation(playerBullet.getRotation());
					ae.setPosition(playerBullet.body.getAbsolutePosition());
					SceneGame.scene.effectLayer.addChild(ae);
				}else{	
					
					attackEffect ae = new attackEffect(true);
					ae.setRotation(playerBullet.getRotation());
					ae.setPosition(playerBullet.body.getAbsolutePosition());
					SceneGame.scene.effectLayer.addChild(ae);
				}
				playerBullet.removeThis();
				// After removeThis the index is stepped back, so the loop reads this slot again on
				// the next pass.
				i--;
			}
		}
		
		return ret;
	}

	protected boolean checkPlayerLaser() {
		// Returns on the first rectangle any running laser touches, so at most one laser hit is
		// applied per call.
		for (int i = 0; i < Data.playerLaser.size(); i++) {
			if (Data.playerLaser.get(i) == null) continue;
			if (!Data.playerLaser.get(i).isRunning()) continue;
			Laser laser = Data.playerLaser.get(i);
			for (int j = 0; j < spx.getCollisionRectCount(); j++) {
				WYPoint cp = laser.isCollide(spx.getCollisionRectRelativeToWorld(j));
				if (cp != null) {
					hurt(laser.getDamage(), laser.getDressdamage());
					laserHitEffect ae = new laserHitEffect();
					ae.setStartColorVariance(0.1f, 0.9f, 0.9f, 1f, 0.1f, 0.1f, 0.1f, 0.1f);
					ae.setRotation(Data.getRotation(laser));
					// The hit effect sits at the centre of the struck rectangle, not at the point
					// the laser returned.
					ae.setPosition(spx.getCollisionRectRelativeToWorld(j).midX(), spx.getCollisionRectRelativeToWorld(j).midY());
					SceneGame.scene.effectLayer.addChild(ae);
					return true;
				}
			}
		}
		return false;
	}

	protected boolean checkPlayer(float dt) {
		// While the cooldown runs, no contact is checked; each contact resets it to half a second.
		if (touchDelay > 0) {
			touchDelay -= dt;
			return false;
		}
		boolean ret = false;
		if (isCollide(SceneGame.player.xin)) {
			if (!Data.isPlayerGod) {
				ret = true;
				touchDelay = 0.5f;
				hurt(20,0);
				// Contact damage to the player scales with the inheritance level for the current
				// slot: a level of 3 gives 30, and a level of 0 falls back to 10.
				if(Data.rom_stagelevelInheritance[Data.Roms] != 0){
					SceneGame.player.hurt(Data.rom_stagelevelInheritance[Data.Roms] * 10);
				}else{
					SceneGame.player.hurt(10);
				}
				bombEffect be = new bombEffect();
				be.setPosition(SceneGame.player.getPositionX(), SceneGame.player.getPositionY());
				SceneGame.scene.effectLayer.addChild(be);
			}
		}
		
		return ret;
	}

	/**
	 * Does nothing once the boss is dead. Kind 1 only takes damage from life and dies when life
	 * reaches zero while BossRipClothesState is 0. Kind 2 takes damage from life while it is above
	 * zero; if life is still positive, dressdamage then goes to life0 or life1, depending on
	 * BossRipClothesState. When that layer reaches zero and AIKind matches, the boss stops its
	 * actions and calls onBossReplace.
	 */
	public void hurt(int damage,int dressdamage) {
		if (boss.isdead) {
			return;
		}else{
			switch (bigenemy_kind) {
			case 1:
					boss.life -= damage;
					if (boss.life <= 0 && boss.BossRipClothesState ==0) {
						SceneGame.scene.addRowbombEffect(spx, 1);
	 					bossdead();
					}
					break;
			case 2:
					if(boss.life > 0){
						boss.life -= damage;
						if (boss.life <= 0) {
							// 重置刷怪标记
							boss.isaddzhadan = false;
							boss.isaddenemyover = false;
							boss.isaddenemy7over = false;
							boss.isaddenemy5over = false;
							// 大炸弹特效
							SceneGame.scene.addRowbombEffect(spx,1);
							boss.onBossLeave();
							bossdead();
							if(boss.enemykind == 0 && boss.BossRipClothesState == 0){ 
								Data.coverchengjiuUnlock(8);
							}
							if(boss.enemykind == 7){
								Data.coverchengjiuUnlock(4);
							}
					    // This break leaves the switch, so a killing blow never reaches the
					    // clothing damage below.
					    break;
						}
					}
					if(boss.life0 > 0 && boss.BossRipClothesState == 0){
						boss.life0 -= dressdamage;
						if(boss.life0 <= 0 && boss.AIKind == 0 && boss.life >= 0){
							boss.stopAllActions(true);
							boss.onBossReplace();
						}	
						break;
					}
					if(boss.life1 > 0 && boss.BossRipClothesState == 1){
						boss.life1 -= dressdamage;
						if(boss.life1 <= 0 && boss.AIKind == 1 && boss.life >= 0){
							boss.stopAllActions(true);
							boss.onBossReplace();
						}
						break;
					}
					// Runs only when neither clothing layer took the hit.
					Data.covertujianUnlock(boss.enemykind + 3);
		    break;
		  }
		}
	}
	
	public void bossdead(){
		// The part's local origin in world space; every dropped item is placed near it.
		WYPoint wp = convertToWorldSpace(0, 0);
		if (bigenemy_kind ==1) {
			if (boss.enemykind == 1 || boss.enemykind == 2) {
				Data.laoshu++;
			}
			if (boss.chongwu ==1&&Data.playerEquip[Data.Roms][1]!=-1) {
			   Bullet4 b = Bullet4.make(BaseSpxSprite.make("image/game/ui/icon.sprite", "image/game/ui/icon.png", 0), 0);
			   // Each item is offset by 0, 10 or 20 on each axis.
			   b.setPosition(wp.x+Const.rdm.nextInt(3)*10, wp.y+Const.rdm.nextInt(3)*10);
			   SceneGame.scene.effectLayer.addChild(b);
			   // The icon frame depends on the equipment in slot 1 for the current slot, offset by
			   // 3.
			   b.body.playAnimation((Data.playerEquip[Data.Roms][1])+3,-1);
			}
			if (boss.xue == 1) {
				 Bullet5 b = Bullet5.make(BaseSpxSprite.make("image/game/ui/icon.sprite", "image/game/ui/icon.png", 0), 0);
				 b.setPosition(wp.x+Const.rdm.nextInt(3)*10, wp.y+Const.rdm.nextInt(3)*10);
				 SceneGame.scene.effectLayer.addChild(b);
				 b.body.playAnimation((Data.playerEquip[Data.Roms][0])+0,-1);
			}
			if (boss.baoxian == 1) {
				 Bullet6 b = Bullet6.make(BaseSpxSprite.make("image/game/ui/icon.sprite", "image/game/ui/icon.png", 0), 0);
				 b.setPosition(wp.x+Const.rdm.nextInt(3)*10, wp.y+Const.rdm.nextInt(3)*10);
				 SceneGame.scene.effectLayer.addChild(b);
				 b.body.playAnimation(8,-1);
			}
		Bullet3[] jingti = bombJingti(boss.jingti);
		if (jingti != null) {
			for (int i = 0; i < jingti.length; i++) {
				// nextInt() % 80 can be negative, so crystals scatter up to 79 units either way
				// from the origin.
				jingti[i].setPosition(wp.x + Const.rdm.nextInt() % 80, wp.y + Const.rdm.nextInt() % 80);
				SceneGame.scene.effectLayer.addChild(jingti[i]);
			}
		}
		Data.bencidefen+= boss.defen;
		boss.dead();
		}else{
			// Any kind other than 1 drops crystals and adds score, then moves the scene to the
			// complete state instead of calling boss.dead.
			Bullet3[] jingti = bombJingti(boss.jingti);
			if (jingti != null) {
				for (int i = 0; i < jingti.length; i++) {
					jingti[i].setPosition(wp.x + Const.rdm.nextInt() % 80, wp.y + Const.rdm.nextInt() % 80);
					SceneGame.scene.effectLayer.addChild(jingti[i]);
				}
			}
		Data.bencidefen+= boss.defen;
		SceneGame.scene.setState(SceneGame.s_COMPLETE);
		}
	}

	/**
	 * Turns a gold amount into crystal pickups that fly toward the player, or returns null when
	 * none would be made. Kind 1 makes gold / 500 crystals worth 500 each, dropping the remainder:
	 * 1250 gives two. Kind 2 splits gold into large 5000 coins and small 500 coins.
	 */
	public Bullet3[] bombJingti(int gold) {
		Bullet3[] bullets;
		
		int lv1 = 500;
		int lv2 = 5000;
		if (bigenemy_kind == 1) {
				int num = gold / lv1;
				if (num > 0) {
				bullets = new Bullet3[num];
				for (int i = 0; i < num; i++) {
					bullets[i] = Bullet3.make(BaseSpxSprite.make("image/game/plane/effect/jingti.sprite",
							"image/game/plane/effect/jingti.png", 0), 0);
					bullets[i].setScale(1.2f);
					bullets[i].setGold(lv1);
					bullets[i].setTarget(SceneGame.player);
					bullets[i].setVelocityY(0-100);
					bullets[i].body.playAnimation(1, -1);
				}
				return bullets;
				}
		}
		if (bigenemy_kind ==2) {
			int goldt = gold;
			// Subtracts 5000 until the value reaches zero or below; adding 5000 back afterwards
			// leaves a part in the range 1 to 5000 for positive gold. For 12000 that is 2000 as
			// small coins and a 10000 remainder as large coins: four 500s and two 5000s. For 10000
			// it gives 5000 and 5000: ten small and one large.
			for(;;){
				if (goldt<=0) {
					break;
				}else{
					goldt -=lv2;
				}
			}
			if (gold > 0) goldt +=lv2;
			int rest = gold - goldt;
			System.out.println("goldt"+goldt+"gold"+rest);
			//lv1金币
			//内种类金额	
			int num10 = goldt/lv1;
			//外种类金额
			int num11 = rest/lv2;
			//两种类总和
			int max = num10 + num11;
			System.out.println("max"+max);
			if (max>0) {
				bullets = new Bullet3[max];
				// Small coins fill the first num10 slots and large coins fill the rest, each with
				// its own scale and animation.
				for (int i = 0; i < num10; i++) {
					bullets[i] = Bullet3.make(BaseSpxSprite.make("image/game/plane/effect/jingti.sprite",
							"image/game/plane/effect/jingti.png", 0), 0);
					bullets[i].setScale(1.1f);
					bullets[i].setGold(lv1);
					bullets[i].setTarget(SceneGame.player);
					bullets[i].setVelocityY(0-100);
					bullets[i].body.playAnimation(1, -1);
					System.out.println("加载一个银币");
				}
				for (int i = num10; i < max; i++) {
					bullets[i] = Bullet3.make(BaseSpxSprite.make("image/game/plane/effect/jingti.sprite",
							"image/game/plane/effect/jingti.png", 0), 0);
					bullets[i].setScale(1.3f);
					bullets[i].setGold(lv2);
					bullets[i].setTarget(SceneGame.player);
					bullets[i].setVelocityY(0-100);
					bullets[i].body.playAnimation(0, -1);
					System.out.println("加载一个金币");
				}
				return bullets;
			}
		}
		return null;
	}
	
	// 清除所有敌人、敌方激光及大部分敌方子弹
	public void SceneClearallBulletAndEnemy(){
		 // Keeps removing the entry at index 0 while the list is not empty.
		 for(int i = 0; Data.enemys.size() > 0;) {
				Data.enemys.get(i).removeThis();
				i--;
				i++;
			}
			for (int i = 0; i < Data.enemyBullet.size(); i++) {
			// Enemy bullets of logic kind 3 or 4 are left in play.
			if (Data.enemyBullet.get(i).bulletLogicKind != 3 && Data.enemyBullet.get(i).bulletLogicKind !=4) {
				Data.enemyBullet.get(i).removeThis();
				i--;
			}
			}
			for (int i = 0; Data.enemyLaser.size() > 0;) {
				Data.enemyLaser.get(i).removeThis();
				i--;
				i++;
			}
			SceneGame.scene.speedBack();
	}
	
	//爆炸 清除了范围内的子弹
	public void isWYRectBulletClear(){
		System.out.println("爆炸 清除了范围内的子弹 开始");
		// A 400 by 400 square centred on the sprite's absolute position.
		WYRect Bigdead_bulletclear = WYRect.make(spx.getAbsolutePosition().x - 200, spx.getAbsolutePosition().y-200, 400, 400);
		for (int i = 0; i < Data.enemyBullet.size(); i++) {
			boolean nb = Data.enemyBullet.get(i) !=null; 
			if (nb && Data.enemyBullet.get(i).isRunning()) {
			Bullet enemyBullet = Data.enemyBullet.get(i);
			// Logic kinds 3 to 6 are never cleared; only the first collision rectangle of a bullet
			// is tested.
			if (Data.enemyBullet.get(i).bulletLogicKind != 3 && Data.enemyBullet.get(i).bulletLogicKind !=4&& Data.enemyBullet.get(i).bulletLogicKind !=5 && Data.enemyBullet.get(i).bulletLogicKind !=6) {
				WYRect rect2 = enemyBullet.body.getCollisionRectRelativeToWorld(0);
				if (rect2.isIntersect(Bigdead_bulletclear)) {
					// The position is copied before dead is called, so the crystal and effect
					// appear where the bullet was.
					WYPoint enemyBulletXY = WYPoint.make(enemyBullet.body.getAbsolutePosition().x, enemyBullet.body.getAbsolutePosition().y);
					enemyBullet.dead();
					Bullet3 jingti = Bullet3.make(BaseSpxSprite.make("image/game/plane/effect/jingti.sprite",
					"image/game/plane/effect/jingti.png", 0), 0);
					jingti.setTarget(SceneGame.player);
					jingti.setPosition(enemyBulletXY.x, enemyBulletXY.y);
					jingti.setVelocityY(0-100);
					// Each cleared bullet becomes a crystal worth 10, shown with animation 2.
					jingti.setGold(10);
					jingti.body.playAnimation(2,-1);
					SceneGame.scene.effectLayer.addChild(jingti);
					enemyattackEffect eae = new enemyattackEffect();
					eae.setPosition(enemyBulletXY.x, enemyBulletXY.y);
					SceneGame.scene.effectLayer.addChild(eae);
					System.out.println("爆炸 清除了范围内的子弹 完毕");
				}
				}
			}
		}
	}
}
