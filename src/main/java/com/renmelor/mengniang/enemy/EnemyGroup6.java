/*
 * Builds a triangle of enemies on the first logic call, then sets makeOver so later calls do
 * nothing.
 */
package com.renmelor.mengniang.enemy;

//三角形阵形1				   个小飞机
public class EnemyGroup6 extends EnemyGroup{
	protected EnemyGroup6(int enemyIndex,float Enemydata) {
		super(enemyIndex,Enemydata);
		maxEnemy=1;
	}
	public static EnemyGroup6 make(int enemyIndex,float enemydata){
		return new EnemyGroup6(enemyIndex,enemydata);
	}
	
	//一次性造飞机
	protected void logic(float dt) {
		
		if(!makeOver){
			//一次性造飞机
			for(int i=0;i<maxEnemy;i++){
				// Row i holds i+1 enemies 80 apart, shifted i*40 to the right so the row stays
				// centred.
				float startx=(float)i/2*80;
				float starty=i*80;
				for(int j=0;j<=i;j++){
					Enemy e=makeEnemy(enemyIndex,Enemydata);
					e.setPosition(getPositionX()+startx-j*80,getPositionY()+starty);
					addEnemy(e);
				}
			}
			makeOver=true;
		}
		
		
	}
	
}
