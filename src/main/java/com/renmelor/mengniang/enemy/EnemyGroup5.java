/*
 * Spawns one enemy with zero speed, flight angle 0 and very large life, and moves it upward over
 * attackWait with a back-out ease. Half a second before attackWait it starts pulsing in scale, and
 * at attackWait bomb is called on it and a rocket effect is added at its position to the scene's
 * effect layer.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.effect.rocketEffect;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseBackOut;

//向上移动后自爆的飞机
public class EnemyGroup5 extends EnemyGroup{
	
	protected EnemyGroup5(int enemyIndex,float enemydata) {
		super(enemyIndex,enemydata);
		maxEnemy=1;
	}
	public static EnemyGroup5 make(int enemyIndex,float enemydata){
		return new EnemyGroup5(enemyIndex,enemydata);
	}
	
	//一次性造飞机
	float speed;
	boolean isBomb;
	boolean isReadyBom;
	protected void logic(float dt) {
		
		if(step==0){
			step++;
			float startx=0;
			float starty=0;
			for(int i=0;i<maxEnemy;i++){
				Enemy e=makeEnemy(enemyIndex,Enemydata);
				
				e.speed=0;
				e.setFlyDegree(0);
				
				e.setLife(99999);
				e.setPosition(getPositionX()+startx+i%2*60,getPositionY()+starty+i*60);
				addEnemy(e);
				
				// nextInt(380) gives 0 to 379, so the upward move is 120 to 499; EaseBackOut makes
				// it overshoot slightly before settling.
				IntervalAction move=(IntervalAction) MoveBy.make(attackWait, 0,Const.rdm.nextInt(380)+120).autoRelease();
				IntervalAction seq=(IntervalAction)EaseBackOut.make(move).autoRelease();
				e.runAction(seq);
				
			}
			makeOver=true;
		}else if(step==1){
			
			// The pulse is a 0.05 s scale by 1.3 followed by its reverse, repeated forever;
			// isReadyBom keeps it from being started twice.
			if(time>=attackWait-0.5f){
				step++;
				for(int i=0;i<enemys.size();i++){
					Enemy e=getEnemy(i);
					if(e!=null&&e.isRunning()){
						if(!isReadyBom){
							IntervalAction s=(IntervalAction)ScaleBy.make(0.05f,1.3f).autoRelease();
							IntervalAction r=(IntervalAction)s.reverse().autoRelease();
							IntervalAction seq=(IntervalAction)Sequence.make(s,r).autoRelease();
							Action repeat=(Action)RepeatForever.make(seq).autoRelease();
							e.runAction(repeat);
							isReadyBom=true;
						}
						
					}
				}
				step++;
			}
		}
		// The return keeps the method waiting until attackWait; isBomb limits the explosion to one
		// pass, and the cast means makeEnemy must return an Enemy2 for this index.
		if(!isBomb){
			if(time>=attackWait){
				isBomb=true;
				for(int i=0;i<enemys.size();i++){
					Enemy e=getEnemy(i);
					if(e!=null&&e.isRunning()){
						((Enemy2)e).bomb();
						rocketEffect ae=new rocketEffect();
						ae.setPosition(e.getAbsolutePosition());
						SceneGame.scene.effectLayer.addChild(ae);
					}
				}
			}else{
				return;
			}
		}
		
		
	}
	
}
