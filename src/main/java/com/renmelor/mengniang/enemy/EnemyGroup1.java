/*
 * Spawns one enemy at the group's position, then uses the inherited step counter and elapsed time
 * to start two -90 degree turns half a runningtime apart and finally fix its facing at -180; after
 * step 4 logic does nothing.
 */
package com.renmelor.mengniang.enemy;

//正直行				   1个小飞机
//正直行转身回来		1个小飞机
public class EnemyGroup1 extends EnemyGroup{
	protected EnemyGroup1(int enemyIndex,float enemydata) {
		super(enemyIndex,enemydata);
		maxEnemy=1;
		movewidth=600;
	}
	public static EnemyGroup1 make(int enemyIndex,float enemydata){
		return new EnemyGroup1(enemyIndex,enemydata);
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
				// Example: movewidth 600 and x velocity -150 give runningtime 4, so turns start at
				// 2 and 4, and facing is set at 6; a zero x velocity gives infinity and no later
				// step fires.
				runningtime=movewidth/Math.abs(e.getVelocityX());
			}
			makeOver=true;
		}else if(step==1){
			if(time>=runningtime/2){
				step++;
				for(int i=0;i<enemys.size();i++){
					Enemy e=getEnemy(i);
					if(e!=null&&e.isRunning()){
						e.turnBy(runningtime/2,-90);
					}
				}
			}
		}else if(step==2){
			if(time>=runningtime/2*2){
				step++;
				for(int i=0;i<enemys.size();i++){
					Enemy e=getEnemy(i);
					if(e!=null&&e.isRunning()){
						e.turnBy(runningtime/2,-90);
						e.body.setFlipX(false);
					}
				}
			}
		}else if(step==3){
			if(time>=runningtime/2*3){
				step++;
				for(int i=0;i<enemys.size();i++){
					Enemy e=getEnemy(i);
					if(e!=null&&e.isRunning()){
						e.setFaceDegree(-180);
					}
				}
			}
		}
		
	}
	
}
