/*
 * Beam weapon that goes through step 0 (wait), step 1 (hit) and step 2 (shrink). flyLogic advances
 * the steps with the frame delta and meters hits through collisionWait. isCollide tests a target
 * rectangle against a box width across and height long along the beam. The stop action calls
 * onStop, and removeThis then drops the laser from Data's camp list and its parent.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.effect.laserEffect;
import com.renmelor.mengniang.effect.laserGunEffect;
import com.renmelor.mengniang.effect.laserWaitEffect;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.box2d.CDResult;
import com.wiyun.engine.box2d.CollisionDetector;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class Laser extends Bullet implements INodeVirtualMethods,Action.Callback{

	float width = 20.0f;
	float height = 1000f;//激光射程
	float needWait=0.1f;//射击间隔
	int damage=5;
	/**
	 * Cooldown in seconds; a hit can register only while it is zero or less.
	 */
	float collisionWait;
	
	boolean hasAttackChance;
	
	public int step=0;//0是准备  1是打击  2是停止
	
	WYPoint[] points=new WYPoint[4];
	/**
	 * Cleared on each step-1 frame, so the shape is rebuilt at most once per frame and shared by
	 * every target tested in it.
	 */
	boolean isUpdateCollShape=false;
	
	float stepTime=0;
	float duration=0;//最多发射时间
	
	 CollisionDetector m_detector = CollisionDetector.make();
	 CDResult m_result = new CDResult();
	 
	laserEffect laser ;
	QuadParticleSystem gunEffect;
	int dressdamage=5; 
	protected Laser(Node parent, int camp) {
		super(parent, camp);
		
		setAnchor(0.5f, 0f);
		
		laser =new laserEffect();
		
		if (camp == 0) {
			enemyLaserColor();
		} else if (camp == 1) {
			playerLaserColor();
		}
		addChild(laser);
		
		this.setJavaVirtualMethods(this);
		this.setNoDraw(true);
	}

	@Override
	public boolean needDelete() {
		// Always false, so the laser leaves only through removeThis.
		return false;
	}
	
	private void playerLaserColor() {
		laser.setStartColorVariance(0.1f, 0.90f, 0.90f, 1.0f, 0.1f, 0.10f, 0.10f, 0.1f);
	}
	private void playerLaserEffectColor() {
		gunEffect.setStartColorVariance(0.1f, 0.90f, 0.90f, 1.0f, 0.1f, 0.10f, 0.10f, 0.1f);
	}
	private void enemyLaserColor() {
		laser.setStartColorVariance(0.7f, 0.3f, 0.3f, 1.0f, 0.5f, 0.0f, 0.5f, 0.1f);
	}
	private void enemyLaserEffectColor() {
		gunEffect.setStartColorVariance(0.2f, 0.0f, 0.2f, 1.0f, 0.2f, 0.0f, 0.2f, 0.1f);
	}
	public boolean canAttack(){
		return collisionWait<=0;
	}
	public void useAttackChance(){
		hasAttackChance=false;
	}

	@Override
	public int getDamage() {
		return damage;
	}
	
	@Override
	public int getDressdamage() {
		return dressdamage;
	}
	
	public WYPoint isCollide(WYRect rect) {
		
		if(step!=1)
			return null;
		
		if (collisionWait <= 0) {

			
			if (!isUpdateCollShape){
				double radians = Math.toRadians(Data
						.getRotation(this));
						float sin = (float) Math.sin(radians);
						float cos = (float) Math.cos(radians);
						// At rotation 0 with width 20 and height 1000, the corners are (10,0),
						// (10,1000), (-10,1000) and (-10,0): a box centred on the beam that runs
						// from the origin along its length.
						points[0] = WYPoint.make(width * cos / 2, -sin
								* width / 2);
						points[1] = WYPoint.make(points[0].x + height
								* sin, points[0].y + height * cos);
						points[3] = WYPoint.make(-width / 2 * cos, width
								/ 2 * sin);
						points[2] = WYPoint.make(points[3].x + height
								* sin, points[3].y + height * cos);
						
				m_detector.setNodeShape(this, points);
				isUpdateCollShape=true;
			}
			if(   m_detector.isCollided(this, rect, m_result) ){
				
				useAttackChance();
				// Uses the midpoint of the first two contact points. For camp 1, x moves onto the
				// beam's world x, and both coordinates get a jitter from -4 to 4, since Java's %
				// keeps nextInt()'s sign.
				WYPoint p=WYPoint.midpoint(WYPoint.make(m_result.points[0].x, m_result.points[0].y), WYPoint.make(m_result.points[1].x, m_result.points[1].y));
				if (getCamp() == 1) {
					p.x = convertToWorldSpace(0, 0).x
							+ Const.rdm.nextInt() % 5;
				p.y = p.y
							+ Const.rdm.nextInt() % 5;
				}
				return p;
							
			}
	
		}
		
		return null;
	}
	
	public WYPoint isCollide(WYPoint point,float r) {
		
		// Tests the square of side 2r around the point; for example, point (100,200) with r 10
		// gives a 20-by-20 rect at (90,190).
		return isCollide(WYRect.make(point.x-r, point.y-r, r*2, r*2));
	}

	@Override
	public void jOnEnter() {
		
	}

	@Override
	public void jOnExit() {
		// In step 2 the stop action's onStop removes the laser, so only earlier steps remove it
		// here.
		if(step!=2)
			removeThis();
		m_detector.autoRelease();
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
		
	}



	@Override
	public void jDraw() {
		
	}

	@Override
	protected void flyLogic(float dt) {

		if (step==0) {//等待特效 设置了持续时间则1秒后进入打击
			if(duration==0)
				toAttackStep();
			else{
				stepTime+=dt;
				if(stepTime>=1){
					stepTime=0;
					toAttackStep();
				}
			}
			
		}else if(step==1){
			
			if(duration!=0){
				stepTime+=dt;
				// The attack lasts duration minus the 1-second wait, so duration 3 gives 1 s of
				// waiting and 2 s of hitting.
				if(stepTime>=duration-1){
					toStopStep();
				}
			}
			
		
			isUpdateCollShape=false;
			// collisionWait starts at 0, so the first step-1 frame sets it to needWait and opens a
			// chance. Hits become possible once it counts down to zero or less, and after a hit
			// the next frame restarts the wait.
			if (!hasAttackChance) {
				// collisionWait 为激光的攻击CD时间
				if (collisionWait <= 0) {
					collisionWait = needWait;
					hasAttackChance = true;
				} else {
					collisionWait -= dt;
				}
			} else {
				if (collisionWait > 0)
					collisionWait -= dt;
			}
		}
	}

	/**
	 * 设置激光发射最长时间  一秒自动变为激光发射
	 * @param seconds seconds=0时立即发射且不限时
	 */
	public void setDuration(float seconds){
		duration=seconds;
		if(duration!=0){
			laser.setScaleX(0.1f);
			gunEffect=new laserWaitEffect();
			addChild(gunEffect);
			
		}
	}
	
	
	public void removeThis() {
		if (camp == 0) {
			Data.enemyLaser.remove(this);
		} else if (camp == 1) {
			Data.playerLaser.remove(this);
		}

		Node n = getParent();
		if (n != null && n.isRunning()) {
			n.removeChild(this, true);
		}

	}
	
	public void toAttackStep() {
		step = 1;
		
		if(gunEffect!=null){
			gunEffect.stopSystem();
		}
		// Replaces any wait effect; the old one is stopped, not removed.
		gunEffect = new laserGunEffect();
		
		if (camp == 0) {
			enemyLaserEffectColor();
		} else if (camp == 1) {
			playerLaserEffectColor();
		}
		gunEffect.setPosition(0, 0);
		addChild(gunEffect);
		
		
		ScaleTo scale=(ScaleTo) ScaleTo.make(0.1f, 0.1f, 1, 1, 1).autoRelease();
		laser.runAction(scale);
		
	}


	public void setCamp(int camp) {
		super.setCamp(camp);
		// laser is null until the constructor body assigns it, so an earlier call skips the
		// recoloring.
		if (laser != null) {
			if (camp == 0) {
				enemyLaserColor();
			} else if (camp == 1) {
				playerLaserColor();
			}
		}
	}
	
	public void toStopStep() {
		step=2;
	
		// gunEffect is set only by setDuration or toAttackStep, and this runs only from step 1.
		gunEffect.stopSystem();
		
		ScaleTo scale=(ScaleTo) ScaleTo.make(0.5f, 1, 1, 0.1f, 1).autoRelease();
		laser.runAction(scale);
		scale.setCallback(this);
	
		
	}
	

	@Override
	public void onStart(int arg0) {
		
	}

	@Override
	public void onStop(int arg0) {
		removeThis();
	}

	@Override
	public void onUpdate(int arg0, float arg1) {
		
	}
	
}
