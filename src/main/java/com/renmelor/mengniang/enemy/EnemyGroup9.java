/*
 * Spawns five or ten enemies once at random spots, each targeting the player and set to fly
 * straight at the player's collision point.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.MyMath;
import com.wiyun.engine.types.WYPoint;

//向自机集中弹幕
public class EnemyGroup9 extends EnemyGroup{
	
	
	boolean topOfright;//true 10个飞机 false 5个飞机
	protected EnemyGroup9(int enemyIndex,float Enemydata,boolean topOfright) {
		super(enemyIndex,Enemydata);
		this.topOfright=topOfright;
		if(this.topOfright){
			maxEnemy=10;
		}else{
			maxEnemy=5;
		}
	}
	
	public static EnemyGroup9 make(int enemyIndex,float Enemydata,boolean topOfright){
		return new EnemyGroup9(enemyIndex,Enemydata,topOfright);
	}
	
	//一次性造飞机
	protected void logic(float dt) {
		
		if(!makeOver){
			//一次性造飞机
			for(int i=0;i<maxEnemy;i++){
				Enemy e=makeEnemy(enemyIndex,Enemydata);
				// x is 700 to 899 and y is 140 to 339, a 200 by 200 box centred on (800, 240),
				// ignoring the group's own position.
				e.setPosition(Const.rdm.nextInt(200)+800-100,Const.rdm.nextInt(200)+240-100);
				addEnemy(e);
				
				e.isenemycadanmu=true;
				e.setTarget(SceneGame.player);
				WYPoint tp=e.getTargetCollisionPoint();
				// With no target point, the flight angle stays as makeEnemy set it.
				if(tp!=null){
					WYPoint p=e.convertToWorldSpace(0, 0);
					// Nudges the target by 0.01 so it never shares the enemy's world x or y when
					// the angle is taken, and the angle is passed through getDegree180 before it
					// becomes the flight angle.
					if(tp.x==p.x){
						tp.x-=0.01f;
					}
					if(tp.y==p.y){
						tp.y-=0.01f;
					}
					double rotationToTarget=MyMath.getDegree(p.x, p.y, tp.x, tp.y);
					double rrr=MyMath.getDegree180(rotationToTarget);
					e.setFlyDegree((float) rrr);
				}
			}
			makeOver=true;
		}
		
		
	}
	
}
