/*
 * Coin bullet with logic kind 5 that mirrors Bullet4, except that its idle drift starts at
 * velocity (-100, -150). It adds itself to Data.enemyBullet, homes on SceneGame.player once within
 * 100, or 1200 when Data.rom_RMBgoldabsorb is set for Data.Roms, and bounces inside a 50-unit
 * screen margin until then. Its time counter starts a blink at 17 and removes it at 22.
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
public class Bullet5 extends Bullet implements AFCSprite.IAFCSpriteCallback {
	/**
	 * The initial -1 lets the constructor's setSTATE(0) take effect.
	 */
	public int STATE = -1;
	protected Bullet5(Node b, int camp) {
		super(b, camp);
		speed = 0;
		bulletLogicKind = 5;
		Data.enemyBullet.add(this);//添加为敌方子弹
		setTarget(SceneGame.player);
		
		body.setFlipX(true);
		body.setAFCSpriteCallback(this);
		// The animation starts after the frame callback is registered, so the callback sees its
		// frames.
		body.playAnimation(0, -1);
		setSTATE(0);
		playeringameEffecf pige = new playeringameEffecf(false);
		addChild(pige);
	}
	public static Bullet5 make(Node b, int camp) {
		return new Bullet5(b, camp);
	}
	/**
	 * Repeated requests for the current state do nothing. State 1 installs the endless fade and
	 * falls back to -1, so the fade runs once; state 2 removes the bullet from its lists and
	 * parent.
	 */
	void setSTATE(int k){
		if(STATE!=k){
		STATE = k;
			switch (STATE) {//切换状态
			case 0://待机
				setVelocity(-100, -150);
				break;
			case 1://进入消失倒计时 闪烁
				
				// The body fades over 0.1 seconds, then reverses, in an endless loop.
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
			if(time>=17){
				// Guards the blink so it is requested only on the first frame past 17.
				if(!isflyover){
				setSTATE(1);
				isflyover = true;
				}
			}
			if(time>=22){
				// After removal STATE stays 2, so later frames skip steering and bouncing, and the
				// repeated request is ignored.
				setSTATE(2);
			}
			if(STATE!=2){
				if(isFlyTarget){
					// A second increment per frame: while homing, both the lifetime and the speed
					// gain grow twice as fast.
					time += dt;
					WYPoint p = getTargetCollisionPoint();
					double dg = MyMath.getTurnDegree(getPositionX(), getPositionY(), getRotation(), p.x, p.y-20, 180);
					dg = (float) MyMath.getDegree180(getRotation() + dg);
					double r = Math.toRadians(dg);
					// Speed adds the whole elapsed time times 100 each frame: at time 3 a frame
					// adds about 300, so the 600 cap is reached within a few frames.
					speed = speed + time * 100;//幅量随时间增加
					if(speed>600){
						speed = 600;
					}
					float vx = (float) (Math.sin(r) * speed);
					float vy = (float) (Math.cos(r) * speed);
					setVelocity(vx, vy);
				}else{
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
				// Only the drifting coin bounces; a homing coin steers freely.
				Randomspeed();
				}
			}
		}
	}

	/**
	 * Position is clamped to a 50-unit margin of Data.width by Data.height. The x velocity is
	 * reversed at the right edge and made positive at the left, flipping the sprite to face the
	 * new direction; y is handled the same way without a flip.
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
		// While STATE is 1, each animation frame toggles the body alpha between 200 and 50.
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
