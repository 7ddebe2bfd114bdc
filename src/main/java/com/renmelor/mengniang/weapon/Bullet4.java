/*
 * Coin bullet homing on the player: the constructor registers it in Data.enemyBullet, targets
 * SceneGame.player, plays animation 0 and enters state 0, which sets velocity (-100, 150). Until
 * it gets near the player it drifts and bounces inside a 50-unit margin of the screen. Within 100,
 * or 1200 when Data.rom_RMBgoldabsorb is set for Data.Roms, it steers at a point 20 below the
 * player with speed rising to 600. At 17 on its time counter it starts blinking, and at 22 it
 * removes itself.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.MyMath;
import com.renmelor.mengniang.effect.playeringameEffecf;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.afcanim.AFCSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

/**
 * 金币子弹的逻辑
 */
public class Bullet4 extends Bullet implements AFCSprite.IAFCSpriteCallback {
	/**
	 * Starts at -1 so the constructor's setSTATE(0) passes the equality guard.
	 */
	public int STATE = -1;
	protected Bullet4(Node b, int camp) {
		super(b, camp);
		body.playAnimation(0, -1);
		speed = 0;
		bulletLogicKind = 4;
		Data.enemyBullet.add(this);//添加为敌方子弹
		setTarget(SceneGame.player);
		
		body.setFlipX(true);
		body.setAFCSpriteCallback(this);
		setSTATE(0);
		
		playeringameEffecf pige = new playeringameEffecf(false);
		addChild(pige);
	}
	public static Bullet4 make(Node b, int camp) {
		return new Bullet4(b, camp);
	}
	/**
	 * Requests equal to the current state are ignored. State 1 starts a repeating fade and then
	 * drops to -1, so the fade is started only once; state 2 calls removeThis.
	 */
	void setSTATE(int k){
		if(STATE!=k){
		STATE = k;
			switch (STATE) {//切换状态
			case 0://待机
				setVelocity(-100, 150);
				break;
			case 1://进入消失倒计时 闪烁
				
				// A 0.1 second FadeTo followed by its reverse, looped forever on the body.
				IntervalAction actionFade = (IntervalAction) FadeTo.make(0.1f, 255, 0).autoRelease() ;
			    IntervalAction actionfade_reverse = (IntervalAction) actionFade.reverse().autoRelease() ;
			    IntervalAction actionReverse = (IntervalAction) Sequence.make(actionFade,actionfade_reverse).autoRelease() ;
				Action action = (Action)RepeatForever.make(actionReverse).autoRelease() ;
				body.runAction(action);
				setSTATE(-1);//不重复执行

				break;
			case 2://结束
				removeThis();
				break;
			}
		}
	}
	boolean alpha;
	float time = 0;
	boolean isflyover;
	boolean isFlyTarget;
	@Override
	protected void flyLogic(float dt) {
		if (target!= null) {
			time += dt;
			// isflyover keeps the blink from being requested again on later frames, while time
			// stays above 17.
			if(time>=17){
				if(!isflyover){
				setSTATE(1);
				isflyover = true;
				}
			}
			// Once STATE is 2, the check below skips the rest of this frame, and later calls are
			// ignored by the guard in setSTATE.
			if(time>=22){
				setSTATE(2);//已完成
			}
			if(STATE!=2){
				if(isFlyTarget){
					// time advances a second time here, so while homing the lifetime clock runs at
					// double rate.
					time += dt;
					WYPoint p = getTargetCollisionPoint();
					double dg = MyMath.getTurnDegree(getPositionX(), getPositionY(), getRotation(), p.x, p.y-20, 180);
					dg = (float) MyMath.getDegree180(getRotation() + dg);
					double r = Math.toRadians(dg);
					// Uses the total lifetime, so homing that starts near time 2 takes speed from
					// 0 to about 200, then about 400, and caps at 600 within a few frames.
					speed = speed + time * 100;//幅量随时间增加
					if(speed>600){
						speed = 600;
					}
					float vx = (float) (Math.sin(r) * speed);
					float vy = (float) (Math.cos(r) * speed);
					setVelocity(vx, vy);
				}else{
					
				
				//距离目标足够近时开始追踪飞行
				WYPoint p1 = getTargetCollisionPoint();
				if(Data.rom_RMBgoldabsorb[Data.Roms]){
					if(WYPoint.near(getCollisionPosition(), p1,1200)){
						isFlyTarget = true;
					}
					}else{
				if(WYPoint.near(getCollisionPosition(), p1,100)){
					isFlyTarget = true;
				}
					}
				// Bouncing applies only while the coin is not homing.
				Randomspeed();
				}
			}
		}
	}

	/**
	 * Tests the world position but clamps with setPosition. At the right edge x velocity is
	 * negated and the sprite flipped; at the left it is forced positive and unflipped. The top and
	 * bottom edges do the same for y without a flip.
	 */
	public void Randomspeed() {//碰到屏幕边缘时反弹

		WYPoint p = convertToWorldSpace(0, 0);

		if (p.x > Data.width - 50) {
			setPosition(Data.width - 50, getPositionY());
			setVelocityX(-getVelocityX());
			body.setFlipX(true);
		}

		if (p.x < 50) {
			setPosition(50, getPositionY());
			setVelocityX(Math.abs(getVelocityX()));
			body.setFlipX(false);
		}

		if (p.y > Data.height - 50) {
			setPosition(getPositionX(), Data.height - 50);
			setVelocityY(-getVelocityY());//y
		}

		if (p.y < 50) {
			setPosition(getPositionX(), 50);
			setVelocityY(Math.abs(getVelocityY()));//y 
		}
	}
	@Override
	public void onAFCAnimationFrameChanged(int pointer) {
		// Alternates the body alpha between 200 and 50 on each animation frame, but only while
		// STATE is 1.
		if(STATE ==1)
		{
			if(alpha){
				body.setAlpha(200);
				alpha = false;
			}else{
				body.setAlpha(50);
				alpha = true;
			}
		}
		
	}
	@Override
	public void onAFCAnimationEnded(int pointer) {
		
	}

}
