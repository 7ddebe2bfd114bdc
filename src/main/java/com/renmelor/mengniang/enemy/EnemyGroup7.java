/*
 * Spawns enemies once in a row 70 apart, each flying at angle 0; with isboss set, three are made,
 * each with isenemycadanmu on and the given speed applied, otherwise a single plain enemy is made.
 */
package com.renmelor.mengniang.enemy;

//关底
public class EnemyGroup7 extends EnemyGroup{
	
	
	boolean isboss;
	int speed;
	protected EnemyGroup7(int enemyIndex,float enemydata,Boolean isboss,int speed) {
		super(enemyIndex,enemydata);
		this.speed=speed;
		this.isboss=isboss;
		if(this.isboss){
			maxEnemy=3;
		}else{
			maxEnemy=1;
		}
	}
	public static EnemyGroup7 make(int enemyIndex,float enemydata,Boolean isboss,int speed){
		return new EnemyGroup7(enemyIndex,enemydata,isboss,speed);
	}
	
	//一次性造飞机
	protected void logic(float dt) {
		
		if(!makeOver){	
			for(int i=0;i<maxEnemy;i++){
				Enemy e=makeEnemy(enemyIndex,Enemydata);
				e.setFlyDegree(0);
				e.setPosition(getPositionX()+i*70,getPositionY());
				
				if(this.isboss){
					e.isenemycadanmu=true;
					e.setSpeed(speed);
				}
				addEnemy(e);
			}
			makeOver=true;
		}
		
		
	}
	
}
