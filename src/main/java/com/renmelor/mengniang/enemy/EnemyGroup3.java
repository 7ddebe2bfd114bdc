/*
 * Spawns one enemy, sets its flight angle to -110 on the next call, and once the elapsed time
 * reaches runningtime starts a -155 degree turn lasting half a runningtime, using the inherited
 * step counter so each stage runs once.
 */
package com.renmelor.mengniang.enemy;

//斜向下				   1个小飞机
//斜向上  从下到上穿屏
public class EnemyGroup3 extends EnemyGroup{
	protected EnemyGroup3(int enemyIndex,float enemydata) {
		super(enemyIndex,enemydata);
		maxEnemy=1;
		movewidth=400;
	}
	public static EnemyGroup3 make(int enemyIndex,float enemydata){
		return new EnemyGroup3(enemyIndex,enemydata);
	}
	
	//一次性造飞机
	protected void logic(float dt) {
		
		if(step==0){
			step++;
			float startx=0;
			float starty=0;
			for(int i=0;i<maxEnemy;i++){
				Enemy e=makeEnemy(enemyIndex,Enemydata);
				e.setPosition(getPositionX()+startx+i%2*60,getPositionY()+starty+i*60);
				addEnemy(e);
				// With movewidth 400 and x velocity 100, runningtime is 4, so the turn starts at 4
				// and lasts 2.
				runningtime=movewidth/Math.abs(e.getVelocityX());
			}
			makeOver=true;
		}else if(step==1){
			if(time>=0){
				step++;
				for(int i=0;i<enemys.size();i++){
					Enemy e=getEnemy(i);
					if(e!=null&&e.isRunning()){
						e.setFlyDegree(-110);
					}
				}
			}
		}else if(step==2){
			if(time>=runningtime/2*2){
				step++;
				for(int i=0;i<enemys.size();i++){
					Enemy e=getEnemy(i);
					if(e!=null&&e.isRunning()){
						e.turnBy(runningtime/2,-155);
						e.body.setFlipX(false);
					}
				}
			}
		}
		
	}
	
}
