/*
 * Drives an enemy bullet that drifts and bounces inside the screen until it comes near the player,
 * then turns toward the player and speeds up. The constructor sets the first drift velocity,
 * registers the bullet as an enemy bullet and targets the player. flyLogic runs on a clock that
 * starts blinking the sprite at 17 seconds and removes the bullet at 22 seconds. Until the bullet
 * locks on, Randomspeed keeps it 50 units inside the screen edges.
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
 * 子弹逻辑编号6
 * 
 * 
 */
public class Bullet6 extends Bullet implements AFCSprite.IAFCSpriteCallback {
	/**
	 * 0 starts the drift, 1 starts the blink, 2 removes the bullet. setSTATE reacts only when the
	 * value changes.
	 */
	public int STATE = -1;
	boolean alpha;
	boolean isFlyTarget;
	float time = 0;
	boolean isflyover;

	protected Bullet6(Node parent, int camp) {
		super(parent, camp);
		speed = 0;
		bulletLogicKind = 6;
		// The bullet joins the enemy list whatever camp is passed in.
		Data.enemyBullet.add(this);
		setTarget(SceneGame.player);
		body.playAnimation(0, -1);
		body.setFlipX(true);
		body.setAFCSpriteCallback(this);
		setSTATE(0);
		playeringameEffecf smokeEffect = new playeringameEffecf(false);
		addChild(smokeEffect);

	}

	public static Bullet6 make(Node parent, int camp) {
		return new Bullet6(parent, camp);
	}

	void setSTATE(int state) {
		if (STATE != state) {
			STATE = state;
			switch (STATE) {
			case 0:// 初始化
				// Moves in negative x, which matches the flipX(true) set in the constructor.
				// Randomspeed clears the flip once x velocity turns positive.
				setVelocity(-100, -75);
				break;
			case 1:
				IntervalAction fadeOut = (IntervalAction) FadeTo.make(0.1f,
						255, 0).autoRelease();
				IntervalAction fadeIn = (IntervalAction) fadeOut.reverse()
						.autoRelease();
				IntervalAction action = (IntervalAction) Sequence.make(fadeOut,
						fadeIn).autoRelease();
				Action repeatAction = (Action) RepeatForever.make(action)
						.autoRelease();
				body.runAction(repeatAction);
				// Puts STATE back to -1 straight after the endless blink starts, so a later
				// setSTATE(1) would pass the change check again.
				setSTATE(-1);
				break;
			case 2:// 死亡
				removeThis();
				break;
			}
		}

	}

	@Override
	protected void flyLogic(float dt) {
		if (target != null) {
			time += dt;
			// isflyover lets the blink start only once, even though time stays above 17 for every
			// later frame.
			if (time >= 17 && !isflyover) {
				setSTATE(1);
				isflyover = true;
			}
			if (time >= 22) {
				setSTATE(2);
			}
			if (STATE != 2) {
				if (isFlyTarget) {
					// While homing, time gets dt a second time, so it grows twice as fast and the
					// speed climbs faster.
					time += dt;
					WYPoint tp = getTargetCollisionPoint();
					double freeDegree = 180;
					double towardDegree = MyMath.getTurnDegree(
							getPositionX(),
							getPositionY(),
							getRotation(),
							tp.x,
							tp.y - 20,
							freeDegree);
					double tro = getRotation();
					tro += towardDegree;
					tro = (float) MyMath.getDegree180(tro);
					double arc = Math.toRadians(tro);
					// Adds time*100 each frame, capped at 600. At time 2 a bullet at speed 0
					// reaches the cap on its third frame: 200, 400, 600.
					speed += time * 100;
					if (speed > 600) {
						speed = 600;
					}
					// x uses sin and y uses cos, so rotation 0 heads along +y and 90 heads along
					// +x.
					setVelocity((float) (Math.sin(arc) * speed),
							(float) (Math.cos(arc) * speed));
				} else {
					WYPoint tp = getTargetCollisionPoint();
					// The lock-on radius is 1200 when the flag for the current Roms entry is set,
					// otherwise 100. Once isFlyTarget is set it is never cleared.
					if (Data.rom_RMBgoldabsorb[Data.Roms]) {
						if (WYPoint.near(getCollisionPosition(), tp, 1200)) {
							isFlyTarget = true;
						}
					} else {
						if (WYPoint.near(getCollisionPosition(), tp, 100)) {
							isFlyTarget = true;
						}
					}
					Randomspeed();
				}

			}
		}

	}

	public void Randomspeed() {
		WYPoint wp = convertToWorldSpace(0, 0);

		// The screen position is measured in world space. With width 800, a bullet at x 760 is put
		// back at 750 and its x velocity is negated.
		if (wp.x > Data.width - 50) {
			setPosition(Data.width - 50, getPositionY());
			setVelocityX(-getVelocityX());
			body.setFlipX(true);
		}
		if (wp.x < 50) {
			setPosition(50, getPositionY());
			setVelocityX(Math.abs(getVelocityX()));
			body.setFlipX(false);
		}
		if (wp.y > Data.height - 50) {
			setPosition(getPositionX(), Data.height - 50);
			setVelocityY(-getVelocityY());
		}
		if (wp.y < 50) {
			setPosition(getPositionX(), 50);
			setVelocityY(Math.abs(getVelocityY()));
		}
	}

	@Override
	public void onAFCAnimationFrameChanged(int pointer) {
		if (STATE == 1) {
			if (alpha) {
				body.setAlpha(200);
				alpha = false;
			} else {
				body.setAlpha(50);
				alpha = true;
			}
		}
	}

	@Override
	public void onAFCAnimationEnded(int pointer) {

	}
}
