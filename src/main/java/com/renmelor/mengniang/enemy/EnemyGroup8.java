/*
 * Spawns one or three enemies once, depending on many, in a row 70 apart at the group's height,
 * each with flight angle -180; makeOver stops later calls from spawning again.
 */
package com.renmelor.mengniang.enemy;

public class EnemyGroup8 extends EnemyGroup{
	
	protected EnemyGroup8(int enemyIndex,float Enemydata,Boolean many) {
		super(enemyIndex,Enemydata);
		if(many){
			maxEnemy=3;
		}else{
			maxEnemy=1;
		}
	}
	public static EnemyGroup8 make(int enemyIndex,float enemydata,Boolean many){
		return new EnemyGroup8(enemyIndex,enemydata,many);
	}
	
	//一次性造飞机
	protected void logic(float dt) {
		
		if(!makeOver){	
			for(int i=0;i<maxEnemy;i++){
				Enemy e=makeEnemy(enemyIndex,Enemydata);
				e.setFlyDegree(-180);
				e.setPosition(getPositionX()+i*70,getPositionY());
				addEnemy(e);
			}
			makeOver=true;
		}
		
		
	}
	
}
