/*
 * Builds a player pet: a node around an animated sprite, with an optional gun mounted on a
 * fire-point child. make picks the sprite subclass by index, then sets the fire-point position and
 * index, which the constructor cannot know yet. setattack and setPetWeaponAttack mount or remove
 * the gun. tick advances the sprite and gun, counter-rotates the pet against its parent and can
 * destroy enemy bullets that touch it. removeThis drops the pet from the player's pet list for the
 * current scene and detaches it.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.SceneMenu;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.base.NodeHaveCamp;
import com.renmelor.mengniang.effect.enemyattackEffect;
import com.renmelor.mengniang.weapon.Bullet;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYRect;

public abstract class Pet extends NodeHaveCamp{
	/**
	 * Holds the speed passed to setattack plus 1000, so the default of 1000 matches a passed speed
	 * of 0.
	 */
	float BulletSpeed = 1000;
	int bulletKind;
	public Gun g;
	/**组件*/
	public Node firePoint;
	public BaseSprite quan;
	/**序号*/
	int index;
	boolean isattack;
	/**
	 * When true, tick destroys enemy bullets that touch the pet.
	 */
	public boolean isremoveenemyBullet;
	protected Pet(BaseSpxSprite PetSpx){
		PetSpx.playAnimation(0, -1);
		addChild(PetSpx,10);
		body=PetSpx;
		body.setRotation(-90);
		/**各个组件的初始化工作*/
		firePoint=new Node(){};
		firePoint.autoRelease(true);
		// index is still 0 here, because the constructor runs before make assigns it, so row 0 is
		// always used at this point.
		firePoint.setPosition(Const.petfireXY[index][0], Const.petfireXY[index][1]);
		addChild(firePoint);
		// Creates the pulsing halo sprite behind the body.
		setBodyEffect();
		autoRelease(true);
	}
	/**返回一个Pet对象*/
	public static Pet make(int index){
		Pet pet;
		switch(index){
		case 0:
			pet=Pet0.make();
			break;
		case 1:
			pet=Pet1.make();
			break;
		case 2:
			pet=Pet2.make();
			break;
		case 3:
			pet=Pet3.make();
			break;
		case 4:
			pet=Pet4.make();
			break;
		default:
			pet=Pet0.make();
			break;			
		}
		// Moves the fire point to the row for the real index. Const.petfireXY needs a row for
		// index even when the default branch built a Pet0.
		pet.firePoint.setPosition(Const.petfireXY[index][0], Const.petfireXY[index][1]);
		pet.index=index;
		return pet;
	}
	/**设置宠物的攻击方式*/
	public void setattack(int bulletKind,float BulletSpeed){
		// The old gun is detached first, so repeated calls never stack guns on the fire point.
		if(g!=null){
			firePoint.removeChild(g, true);
			g=null;
		}
		this.bulletKind=bulletKind;
		// Example: a passed speed of 200 is stored and applied as 1200.
		this.BulletSpeed=1000+BulletSpeed;
		g=Gun0.make(0,this.bulletKind);
		g.setFireTime(0.1f);
		g.setBulletSpeed(this.BulletSpeed);
		firePoint.addChild(g);
		g.setCamp(1);
		isattack=true;		
	}
	/**设置是否拥有攻击能力*/
	public void setPetWeaponAttack(boolean enable){
		if(enable){
			// This rebuilds the gun from the stored kind and speed. setattack adds 1000 to
			// whatever speed it receives, so the 1000 is taken off first.
			setattack(bulletKind,BulletSpeed-1000);
		}
		else{
			// Disabling does nothing if the fire point does not exist.
			if(firePoint==null){
				return;
			}
			if(g!=null){
				firePoint.removeChild(g, true);
			}
			g=null;
			isattack=false;
		}
	}
	/**宠物的自身删除方法*/
	public void removeThis(){
		// Scenes 3 and 4 reach the player through different objects, so Data.SceneNow picks which
		// pet list to update. Other scenes skip this step.
		if(Data.SceneNow==3){
			SceneMenu.scene.player.mengmengpet.pets.remove(this);
		}
		if(Data.SceneNow==4){
			SceneGame.player.mengmengpet.pets.remove(this);
		}
		Node parent=getParent();
		// Only a running parent is asked to remove the pet; otherwise the node stays attached.
		if(parent!=null&&parent.isRunning()){
			parent.removeChild(this, true);
		}
	}
	
	/**宠物被敌人的子弹碰撞*/
	public boolean isCollide(BaseSpxSprite b){
		boolean isc=false;
		// If either sprite has no collision rects, the result is no hit.
		if(body.getCollisionRectCount()==0||b.getCollisionRectCount()==0)
			return isc;
		else{
			WYRect[] wayrect_A = new WYRect[body.getCollisionRectCount()];
			for(int i=0;i<body.getCollisionRectCount();i++){
				wayrect_A[i]=body.getCollisionRectRelativeToWorld(i);
			}
			WYRect[] wayrect_B=new WYRect[b.getCollisionRectCount()];
			for(int i=0;i<b.getCollisionRectCount();i++){
				wayrect_B[i]=b.getCollisionRectRelativeToWorld(i);
			}
			// Returns true on the first intersecting pair of world-space rects, without checking
			// the rest.
			for(int i=0;i<wayrect_A.length;i++){
				for(int j=0;j<wayrect_B.length;j++){
					if(wayrect_A[i].isIntersect(wayrect_B[j])){
						isc= wayrect_A[i].isIntersect(wayrect_B[j]);
						return isc;
					}
				}
			}
			return isc;
		}
	}
	/**tick*/
	public void tick(float dt) {
		if(body!=null){
			body.tick(dt);
		}
		if(g!=null){
			g.tick(dt);
		}
		// Counter-rotates against the parent: a parent rotation of 30 gives the pet 60.
		float parentRotation=Data.getRotation(getParent());
		this.setRotation(90-parentRotation);
		// Bullet clearing is skipped while the player is invulnerable.
		if(isremoveenemyBullet&&!Data.isPlayerGod){
			for(int i=0;i<Data.enemyBullet.size();i++){
				if(Data.enemyBullet.get(i)!=null&&Data.enemyBullet.get(i).isRunning()){
					Bullet enemyBullet=Data.enemyBullet.get(i);
					// Bullets with logic kinds 3 to 6 are never cleared by the pet.
					if((Data.enemyBullet.get(i).bulletLogicKind!=3)&&
							(Data.enemyBullet.get(i).bulletLogicKind!=4)&&(Data.enemyBullet.get(i).bulletLogicKind!=5)&&(Data.enemyBullet.get(i).bulletLogicKind!=6)){
						if(isCollide(enemyBullet.body)){
							// The hit effect goes to SceneGame's effect layer at the bullet's
							// absolute position, so this path needs SceneGame.scene to be set.
							enemyattackEffect eae=new enemyattackEffect();
							eae.setPosition(enemyBullet.body.getAbsolutePosition());
							SceneGame.scene.effectLayer.addChild(eae);
							enemyBullet.removeThis();
							// Steps back so slot i is checked again. This matters when removeThis
							// shrinks Data.enemyBullet.
							i--;
						}
					}
				}
			}
		}
	}
	/**设置宠物身体特效*/
	public void setBodyEffect(){
		quan=new BaseSprite("image/game/plane/player/quan.png");
		// The halo starts hidden, but its pulse action still runs, so setVisible alone shows it
		// pulsing.
		quan.setVisible(false);
		quan.setScale(1f);
		addChild(quan);
		bringToBack(quan);
		// One pulse scales by 1.4 over 1 second and then reverses back, both eased. The whole
		// pulse repeats forever.
		IntervalAction move=(IntervalAction) ScaleBy.make(1f, 1.4f).autoRelease();
		IntervalAction back=(IntervalAction) move.reverse().autoRelease();
		IntervalAction em=(IntervalAction) EaseSineInOut.make(move).autoRelease();
		IntervalAction eb=(IntervalAction) EaseSineInOut.make(back).autoRelease();
		IntervalAction seq=(IntervalAction) Sequence.make(em,eb).autoRelease();
		Action repeat=(Action) RepeatForever.make(seq).autoRelease();
		quan.runAction(repeat);
	}
	

}
