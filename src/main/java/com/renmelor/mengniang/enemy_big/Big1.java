/*
 * Defines a large enemy with two nearly identical attack scripts, chosen by AIKind 0 or 1. Each
 * script places the enemy at x 950 and moves it to x 650. It fires a Gun1 volley and then a Gun9
 * burst aimed at SceneGame.player, shifts to (400, y+50), repeats both attacks, and leaves to x
 * -50 before dead(). Every gun is attached to fire point 0. onBossLeave runs its own two-step
 * sequence keyed by LeaveStep: a vertical move, then marking the state b_Leave and removing the
 * enemy.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun9;
import com.wiyun.engine.types.WYPoint;

public class Big1 extends BigEnemy{
Part body_body;
public Big1(int Bigkind,int AIKind,
		int enemyKind,float y,int xue,int baoxian,int chongwu){
	super(Bigkind,AIKind, enemyKind, y);
    this.xue = xue;
    this.baoxian = baoxian;
    this.chongwu = chongwu;
}
	@Override
	protected void makeBody() {
		setCamp(0);
		//飞机的身体造型部分，可以是能造型
        body_body = Part.make("image/game/plane/enemy/zj_1.sprite","image/game/plane/enemy/zj_1.png",1);//初始的造型
        addPart(body_body, WYPoint.make(0, 0), 0, 0);//加入到飞机中			
        //增加发射点，发射点是和造型相关联的
        addFirePoint(body_body, WYPoint.make(8, 32), 0);
        
        // Life is the raw column 0 value with no stage-level scaling, unlike Big0's square-root
        // formula.
        setlife(Const.BigenemyData[enemykind][AIKind][0]);
        setdefen(Const.BigenemyData[enemykind][AIKind][2]);	
        setjingti(Const.BigenemyData[enemykind][AIKind][1]);	
	}

	@Override
	protected void onBossReplace() {
		
	}

	@Override
	protected void onBossEnter() {
		state = b_Attack;
		onBossAttack();
	}

	@Override
	protected void onBossLeave() {
		// Step 0 starts a relative move of 800 on y with no x change. Step 1 sets state to b_Leave
		// before removeThis() takes the enemy out.
		switch(LeaveStep)
		{
		case 0:
			moveBy(5,0,800,true);
			break;
		case 1://移动完毕后,移除自身
			state = b_Leave;
			removeThis();
			break;
		}
	}

	@Override
	public void onBossAttack() {
		// Any AIKind other than 0 or 1 matches no case, so the enemy runs no script.
		switch(AIKind)
		{
		case 0:
			BigAi0();
			break;
		case 1:
			BigAi1();
			break;
		}
	}

	 /**
	  * Differs from BigAi1 in only two places: step 1 passes false to wait, and step 4's moveTo
	  * gets 2 as its first argument instead of 3.
	  */
	 private  void BigAi0()
	    {
	      Gun g;
	        switch(AIStep)
	        {
	            case 0:
	            	body_body.spx.playAnimation(0,-1);
	                setPosition(950,y);//初始化敌机默认位置
	                moveTo(3,650,y,false);
	                break;
	            case 1:
	                  wait(2,false);
	                  break;
	            case 2:
	                  // The animation guard also needs isAIStateover to be false, and it raises
	                  // that flag itself, so the attack animation starts once per step. The gun
	                  // block checks isAIGunAttack alone, so the gun and its wait are set up on
	                  // the first call only.
	                  AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 // Gun1 kind 11 is set to 3 bullets per group, 3 groups and fire time 1,
	                	 // followed by a wait of 2.
	                	 g =  Gun1.make(0, 11);
	                	 g.setMaxBullet(3);
	                	 g.setMaxBulletGroup(3);
	                	 g.setFireTime(1);
	             		 setGunToFirePoint(g,0);
	             		 wait(2,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 3:
	            	  AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 // Gun9 kind 10 is aimed at SceneGame.player and set to follow it, firing
	                	 // 1 bullet per group, 6 groups and fire time 0.2, followed by a longer
	                	 // wait of 3.
	                	 g =  Gun9.make(0, 10);
	                	 g.setMaxBullet(1);
	                	 g.setMaxBulletGroup(6);
	                	 g.setFireTime(0.2f);
	             		 g.setTarget(SceneGame.player);
	             		 g.setFollowTarget(true);
	             		 setGunToFirePoint(g,0);
	             		 wait(3,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 4:
	                  body_body.spx.playAnimation(0,-1);
	                  // Repositions to x 400, offset 50 from the entry y, before the second round
	                  // of the same two attacks in steps 5 and 6.
	                  moveTo(2,400,y+50,false);//向左移动
	                  break;	
	            case 5:
	            	AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 g =  Gun1.make(0, 11);
	                	 g.setMaxBullet(3);
	                	 g.setMaxBulletGroup(3);
	                	 g.setFireTime(1);
	             		 setGunToFirePoint(g,0);
	             		 wait(2,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 6:
	            	  AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 g =  Gun9.make(0, 10);
	                	 g.setMaxBullet(1);
	                	 g.setMaxBulletGroup(6);
	                	 g.setFireTime(0.2f);
	             		 g.setTarget(SceneGame.player);
	             		 g.setFollowTarget(true);
	             		 setGunToFirePoint(g,0);
	             		 wait(3,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 7:
	                  body_body.spx.playAnimation(0,-1);
	                  // Exits to x -50 at the shifted height, and step 8 then calls dead().
	                  moveTo(5, -50, y+50,false);//向左边移动
	                  break;
	            case 8:
	                  dead();
	                  break;
	        }
	    }
	  /**
	   * Same path and guns as BigAi0: enter, fire Gun1 then aimed Gun9, shift to (400, y+50), fire
	   * both again, exit and die.
	   */
	  private  void BigAi1()
	    {
		  Gun g;
	        switch(AIStep)
	        {
	            case 0:
	                  body_body.spx.playAnimation(0,-1);
	                  setPosition(950,y);//初始化敌机默认位置
	                  moveTo(3,650,y,false);//移动到屏幕中
	                  break;
	            case 1:
	                  // Passes true as wait's second argument, where BigAi0 passes false.
	                  wait(2,true);
	                  break;
	            case 2:
	            	  AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 g =  Gun1.make(0, 11);
	                	 g.setMaxBullet(3);
	                	 g.setMaxBulletGroup(3);
	                	 g.setFireTime(1);
	             		 setGunToFirePoint(g,0);
	             		 wait(2,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 3:
	            	  AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 g =  Gun9.make(0, 10);
	                	 g.setMaxBullet(1);
	                	 g.setMaxBulletGroup(6);
	                	 g.setFireTime(0.2f);
	             		 g.setTarget(SceneGame.player);
	             		 g.setFollowTarget(true);
	             		 setGunToFirePoint(g,0);
	             		 wait(3,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 4:
	                  body_body.spx.playAnimation(0,-1);
	                  // Uses 3 as the first moveTo argument, where BigAi0's step 4 uses 2.
	                  moveTo(3,400,y+50,false);//向左移动
	                  break;
	            case 5:
	            	AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 g =  Gun1.make(0, 11);
	                	 g.setMaxBullet(3);
	                	 g.setMaxBulletGroup(3);
	                	 g.setFireTime(1);
	             		 setGunToFirePoint(g,0);
	             		 wait(2,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 6:
	            	  AIspxTimeAttackMax = 1f;
	                  if(!isAIGunAttack && !isAIStateover){
	                	  body_body.spx.playAnimation(2,1);
	                	  isAIStateover = true;
	                  }
	                  if(!isAIGunAttack){
	                	 g =  Gun9.make(0, 10);
	                	 g.setMaxBullet(1);
	                	 g.setMaxBulletGroup(6);
	                	 g.setFireTime(0.2f);
	             		 g.setTarget(SceneGame.player);
	             		 g.setFollowTarget(true);
	             		 setGunToFirePoint(g,0);
	             		 wait(3,false);
	             		 isAIGunAttack = true;
	                  }
	                  break;
	            case 7:
	                  body_body.spx.playAnimation(0,-1);
	                  moveTo(5, -50, y+50,false);//向左边离开
	                  break;
	            case 8:
	                  dead();
	                  break;
	        }
	    }
}
