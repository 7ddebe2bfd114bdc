/*
 * Spawns one enemy with zero velocity and near-endless life, and sends it along a random quadratic
 * Lagrange curve that lasts attackWait. Half a second before attackWait it starts pulsing in
 * scale, and at attackWait bomb is called on it and a rocket effect is added at its position to
 * the scene's effect layer. isReadyBom and isBomb make the pulse and the explosion happen once.
 * jDraw draws the latest curve for display.
 */
package com.renmelor.mengniang.enemy;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.effect.rocketEffect;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Lagrange;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.opengl.Primitives;
import com.wiyun.engine.types.WYLagrangeConfig;

import javax.microedition.khronos.opengles.GL10;

//沿拉格朗日曲线飞行后自爆的飞机
public class EnemyGroup10 extends EnemyGroup implements INodeVirtualMethods{
	
	/**
	 * Set in step 1 for each running enemy and read by jDraw.
	 */
	WYLagrangeConfig m_config;
	
	protected EnemyGroup10(int enemyIndex,float Enemydata) {
		super(enemyIndex,Enemydata);
		maxEnemy=1;
	}
	
	public static EnemyGroup10 make(int enemyIndex,float Enemydata){
		return new EnemyGroup10(enemyIndex,Enemydata);
	}
	
	//一次性造飞机
	boolean isBomb;
	boolean isReadyBom;
	protected void logic(float dt) {
		
		if(step==0){
			step++;
			float startx=0;
			float starty=0;
			for(int i=0;i<maxEnemy;i++){
				Enemy e=makeEnemy(enemyIndex,Enemydata);
				
				// speed gets a random 50 to 99; velocity is zeroed below so motion comes only from
				// the curve action.
				e.speed=50+Const.rdm.nextInt(50);
				e.setPosition(getPositionX()+startx-i%2*60,getPositionY()+starty+i*60);
				
				e.setLife(9999);
				
				addEnemy(e);
				e.setVelocity(0,0);
			}
			makeOver=true;
		}else if(step==1){	
			++step;
			for(int i=0;i<enemys.size();i++){
				Enemy e=getEnemy(i);
				if(e!=null&&e.isRunning()){
					// X runs from about 1 up to the group's x; the control point's y lies within
					// 49 below to 50 above the group, and the end lies 50 to 199 above it.
					float X=getPositionX()-Const.rdm.nextInt((int) getPositionX());
					m_config = WYLagrangeConfig.makeQuad(getPositionX(),
															getPositionY(),
															X,getPositionY()-Const.rdm.nextInt(100)+50,
															X,50+(getPositionY()+Const.rdm.nextInt(150)));
					Lagrange l=(Lagrange) Lagrange.make(attackWait, m_config).autoRelease();
					e.runAction(l);
				}
			}
		}else if(step==2){
			// The pulse is a 0.05 s scale by 1.3 followed by its reverse, repeated forever.
			if(time>=attackWait-0.5f){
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
			}
		}
		// Until attackWait the method returns here; the cast means makeEnemy must return an Enemy2
		// for this index.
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
	/**
	 * Draws the curve in green and its start, control and end points as red 5-pixel points, then
	 * resets the color to white so later drawing is not tinted.
	 */
	public void jDraw() {
		GL10 gl = Director.getInstance().gl;
		 
		gl.glColor4f(0f, 1f, 0f, 1f);
		
		Primitives.drawLagrange(m_config,30);
		gl.glColor4f(1f, 0f, 0f, 1f);
		gl.glPointSize(5);
		Primitives.drawPoint(m_config.startX, m_config.startY);
		Primitives.drawPoint(m_config.cp1X, m_config.cp1Y);
		Primitives.drawPoint(m_config.endX, m_config.endY);
		gl.glColor4f(1f, 1f, 1f, 1f);
	}
	public void jOnEnter() {
		
	}
	public void jOnEnterTransitionDidFinish() {
		
	}
	public void jOnExit() {
		
	}
}
