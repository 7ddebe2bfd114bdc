/*
 * One-enemy wave that flies leftward over movewidth along a two-part S-shaped path. Step 0 spawns
 * maxEnemy enemies at the group's position and works out runningtime from the spawn velocity, step
 * 1 starts the path on the next tick, and step 2 idles. makeOver is set right after spawning, so
 * the group dies once its enemy is removed.
 */
package com.renmelor.mengniang.enemy;

import com.wiyun.engine.actions.Bezier;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYBezierConfig;

public class EnemyGroup0 extends EnemyGroup{

	protected EnemyGroup0(int enemyIndex,float enemydata) {
		super(enemyIndex,enemydata);
		maxEnemy = 1;//数量
		movewidth = 900;//移动距离
	}
	public static EnemyGroup0 make(int enemyIndex,float enemydata){
		return new EnemyGroup0(enemyIndex,enemydata);
	}

	@Override
	protected void logic(float deltaTime) {
		switch (step) {
		case 0:
			{
				step++;
				float startx = 0;
				float starty = 0;
				for (int i = 0; i < maxEnemy; i++) {
					Enemy e = makeEnemy(enemyIndex,Enemydata);
					// Enemies are staggered 60 apart on y and alternately 60 on x; with a single
					// enemy it sits at the group's position.
					e.setPosition(getPositionX() + startx + i % 2 * 60,
							getPositionY() + starty + i * 60);
					e.speed = 5;
					addEnemy(e);
					// The cast applies to movewidth alone, giving 900 / |velocity x|: a table
					// speed of 100 gives 9 s, or 4.5 s per curve. e.speed = 5 is a plain field
					// write, so it does not change the velocity used here.
					runningtime = (int) movewidth/Math.abs(e.getVelocityX());
				}
				makeOver = true;
			}
			break;
		case 1:
			// time never goes below zero, so this runs on the tick after spawning.
			if (time >= 0) {
				step++;
		
				float x = getAbsolutePosition().x;
				float y = getAbsolutePosition().y;
				for (int i = 0; i < enemys.size(); i++) {
					Enemy e = getEnemy(i);
				
					if (e == null || !e.isRunning())
						continue;
					// The path starts at the group's absolute position, not the enemy's. The first
					// curve ends 450 to the left, with control points 100 above and below at a
					// quarter of the width; the second repeats this from there to 900 to the left.
					WYBezierConfig m_config = WYBezierConfig.makeCubic(x, y,
							x - movewidth/2, y, x - movewidth/4, y + 100, x - movewidth/4, y
									- 100);
					Bezier b = (Bezier) Bezier.make(runningtime/2, m_config)
							.autoRelease();
					WYBezierConfig m_config2 = WYBezierConfig.makeCubic(x - movewidth/2, y,
							x - movewidth, y, x - movewidth/4*3, y + 100,
							x - movewidth/4*3, y - 100);
					Bezier b2 = (Bezier) Bezier.make(runningtime/2, m_config2)
							.autoRelease();
					Sequence action = Sequence.make(b, b2);
					action.autoRelease();
					e.runAction(action);
				
				}

			}
			break;
		case 2:
			break;
		}

	
	}

}
