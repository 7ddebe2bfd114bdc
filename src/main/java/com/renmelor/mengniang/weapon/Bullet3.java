/*
 * Pickup-style bullet that registers itself in Data.enemyBullet with collision radius 20. While
 * its target runs, state 0 flies straight until within 1200 of the target, then aims once at a
 * point 20 below the target's collision point and moves to state 1. State 1 waits until within
 * 100, or 1200 when Data.rom_RMBgoldabsorb is set for Data.Roms, then steers every frame with
 * speed growing by elapsed time times 100, capped at 600.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.MyMath;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

/**
 * 接近目标后转向并加速飞向目标的子弹
 */
public class Bullet3 extends Bullet {

	float t = 0;	
	protected Bullet3(Node b, int camp) {
		super(b, camp);
		speed = 200;
		bulletLogicKind = 3;
		Data.enemyBullet.add(this);//添加为敌方子弹
		collisionR = 20;
		
	}
	public static Bullet3 make(Node b, int camp) {
		return new Bullet3(b, camp);
	}
	/**
	 * Shadows the gold field of Bullet; both accessors here use this one.
	 */
	private int gold = 0;//金币数量
	public void setGold(int gold ){
		this.gold = gold;
	}
	public int getGold(){
		return gold;
	}
	int STATE;
	boolean isFlyTarget;
	public boolean isBOSSjingti ;
	@Override
	protected void flyLogic(float dt) {
		//状态0 接近目标后转向一次 状态1 接近目标后持续追踪加速
		if (target == null ||!target.isRunning()) {
			//这个目标已失去依然沿当前轨迹前进
		} else {
			switch (STATE) {
			case 0:
				if(!isFlyTarget){
					WYPoint p = getTargetCollisionPoint();
					int fanwei = 1200;
					if(WYPoint.near(getCollisionPosition(), p, fanwei)){
						isFlyTarget = true;
					}
					//单纯的按照当前方向进行飞行就可以
				}else{
					// This branch runs only while speed is exactly 200; bumping it to 201 and
					// advancing STATE makes the single aim happen once.
					if(speed==200){
					speed = 201;
					t += dt;
					WYPoint p = getTargetCollisionPoint();
					double dg = MyMath.getTurnDegree(getPositionX(), getPositionY(), getRotation(), p.x, p.y-20, 180);
					dg = (float) MyMath.getDegree180(getRotation() + dg);
					double r = Math.toRadians(dg);				
					float vx = (float) (Math.sin(r) * speed);
					float vy = (float) (Math.cos(r) * speed);
					setVelocity(vx, vy);
					// Cleared so state 1 starts by checking its own proximity radius.
					isFlyTarget = false;
					STATE++;
					}					
				}

				break;
			case 1:
				if(!isFlyTarget){
					WYPoint p = getTargetCollisionPoint();
					int fanwei = 100;
					if(Data.rom_RMBgoldabsorb[Data.Roms]){
					if(WYPoint.near(getCollisionPosition(), p,1200)){
						isFlyTarget = true;
					}
					}else{
					if(WYPoint.near(getCollisionPosition(), p, fanwei)){
						isFlyTarget = true;
					}
					}
					//单纯的按照当前方向进行飞行就可以
				}else{
					t += dt;
					WYPoint p = getTargetCollisionPoint();
					double dg = MyMath.getTurnDegree(getPositionX(), getPositionY(), getRotation(), p.x, p.y-20, 180);
					dg = (float) MyMath.getDegree180(getRotation() + dg);
					double r = Math.toRadians(dg);
					// t keeps growing, so each frame adds more: with dt 0.1 from 201, speed goes
					// 211, 231, 261, and so on until the 600 cap.
					speed = speed + t * 100;//幅量随时间增加
					if(speed>600){
						speed = 600;
					}
					float vx = (float) (Math.sin(r) * speed);
					float vy = (float) (Math.cos(r) * speed);
					setVelocity(vx, vy);
				}
				break;
			}

		}
	}

}
