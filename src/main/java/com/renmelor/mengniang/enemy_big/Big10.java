/*
 * Defines a large enemy with two mirrored scripts, chosen by AIKind 0 or 1. Each enters from x 950
 * to x 650 and fires Gun11, then a dense Gun1 volley, then a Gun0 that sweeps back and forth. It
 * then moves through three heights without firing, fires Gun1 and Gun11 again, moves to x 800 and
 * calls dead(). The scripts differ in the sign of their y offsets, the flag passed to the step 1
 * wait, and one extra flag set in step 10. Two fire points share one offset: index 0 takes Gun11
 * and Gun1, and index 1 takes the sweeping Gun0.
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun11;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYPoint;

public class Big10 extends BigEnemy{
	Part body_body;
    public Big10(int Bigkind,int AIKind,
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
        body_body = Part.make("image/game/plane/enemy/zj_10.sprite","image/game/plane/enemy/zj_10.png",1);//初始的造型
        addPart(body_body, WYPoint.make(0, 0), 0, 0);//加入到飞机中
        //增加发射点，发射点是和造型相关联的
        addFirePoint(body_body, WYPoint.make(-18, 33), 0);
        addFirePoint(body_body, WYPoint.make(-18, 33), 1);
        // Life is sqrt(2 × level) × (base * 1 / 2), with no special case for level 0. Level 2
        // gives sqrt(4) = 2, so life equals base. The halving is evaluated as (base * 1) / 2,
        // which drops the remainder if the table holds integers, e.g. 7 gives 3.
        setlife((float)(Math.sqrt(Data.rom_stagelevel[Data.Roms]*2)*(Const.BigenemyData[enemykind][AIKind][0]*1/2)));
        setdefen(Const.BigenemyData[enemykind][AIKind][2]);	
        setjingti(Const.BigenemyData[enemykind][AIKind][1]);	
	}

	@Override
	public void onBossAttack() {
		// Any AIKind other than 0 or 1 matches no case and runs nothing.
		switch(AIKind)
		{
		case 0:
			bossAi0();
			break;
		case 1:
			bossAi1();
			break;
		}
	}
	   private  void bossAi0(){
		      Gun g;
		      // Prints the current step to standard output on every call.
		      System.out.println("AIStep"+AIStep);
	        switch(AIStep)
	        {
	        case 0:
	        	// Raising isAIStateover here means step 2's animation guard passes only if the
	        	// flag has been cleared before that step runs.
	        	isAIStateover = true;
	        	body_body.spx.playAnimation(0, -1);
	            setPosition(950,y);//初始化敌机默认位置
	            moveTo(4,650,y,false);
	            break;
	        case 1:
	        	wait(2,false);
	        	break;
		    case 2:
		    	// Each attack step sets its own AIspxTimeAttackMax: 4 here, 3 in steps 3 and 4, 4
		    	// in step 8 and 6 in step 9.
		    	AIspxTimeAttackMax = 4f;
		    	  if(!isAIGunAttack && !isAIStateover){
	                  body_body.spx.playAnimation(2,1);//攻击
	                  isAIStateover = true;
		    	  }
		    	  if(!isAIGunAttack){
			    	  // Gun11 runs for a duration of 6 while the script waits 4.
			    	  g = Gun11.make(0,0);
			    	  g.setDuration(6);
			    	  setGunToFirePoint(g,0);
			    	  wait(4,false);
			    	  isAIGunAttack = true;
		    	  }
		    	  break;
		    case 3:
		    	AIspxTimeAttackMax = 3f;
		    	  if(!isAIGunAttack && !isAIStateover){
	                  body_body.spx.playAnimation(2,1);//攻击
	                  isAIStateover = true;
		    	  }
		    	  if(!isAIGunAttack){
		    		// Gun1 kind 24 fires 12 bullets per group in 4 groups at fire time 3. The
		    		// script waits only 0.5, so step 4's gun starts while this one may still be
		    		// firing.
		    		g = Gun1.make(0,24);
		    		g.setMaxBullet(12);
		    		g.setMaxBulletGroup(4);
		    		g.setFireTime(3);	    		
		    		setGunToFirePoint(g,0);
		    		wait(0.5f,false);
		    		isAIGunAttack = true;
		    	  }
		    	  break;
		       case 4:
		    	   AIspxTimeAttackMax = 3f;
		    	   if(!isAIGunAttack && !isAIStateover){
		                  body_body.spx.playAnimation(2,1);//攻击
		                  isAIStateover = true;
			    	  }
		    	   if(!isAIGunAttack){
			    	 // Gun0 starts at rotation -30. It rotates to 30 over 1.0, then back to -30
			    	 // over 1.0, and RepeatForever loops the pair, giving one full sweep every 2
			    	 // time units for the gun's duration of 6. It goes on fire point 1.
			    	 g = Gun0.make(0, 16);
			    	 g.setBulletSpeed(150);
			    	 g.setRotation(-30);
			    	  IntervalAction aa = (IntervalAction) RotateTo.make(1.0f, -30, 30).autoRelease();
			    	  IntervalAction ba = (IntervalAction) RotateTo.make(1.0f, 30, -30).autoRelease();
			    	  FiniteTimeAction seqa = (FiniteTimeAction) Sequence.make(aa,ba).autoRelease();
			    	  Action actiona = (Action) RepeatForever.make(seqa).autoRelease();
			    	  g.runAction(actiona);
			    	 g.setDuration(6);
			    	 setGunToFirePoint(g, 1);
			    	 wait(1f,false);
			    	 isAIGunAttack = true;
		    	  }
			    	 break;
		         case 5:
		        	 body_body.spx.playAnimation(0, -1);
		        	 // Steps 5 to 7 only reposition: y-200, back to y, then y-110, where the
		        	 // second round of attacks fires.
		        	 moveTo(3,650,y-200,false);
		        	 break;
		         case 6:
		        	 body_body.spx.playAnimation(0, -1);
		        	 moveTo(3,650,y,false);
		        	 break;
		         case 7:
		        	 body_body.spx.playAnimation(0, -1);
		        	 moveTo(3,650,y-110,false);
		        	 break;
		         case 8:
		    		 AIspxTimeAttackMax = 4f;
		    		  if(!isAIGunAttack && !isAIStateover){
		                  body_body.spx.playAnimation(2,1);//攻击
		                  isAIStateover = true;
			    	  }
			    	  if(!isAIGunAttack){
			    		 g = Gun1.make(0,24);
			    		 g.setMaxBullet(12);
			    		 g.setMaxBulletGroup(3);
			    		 // This second Gun1 uses 3 groups and fire time 2, and is followed by a
			    		 // long wait of 5.
			    		 g.setFireTime(2);
			    		 setGunToFirePoint(g,0);
			    		 wait(5f,false);
			    		 isAIGunAttack = true;
			    	  }
			    	  break;
			    case 9:
			    	AIspxTimeAttackMax = 6f;
			    	  if(!isAIGunAttack && !isAIStateover){
		                  body_body.spx.playAnimation(2,1);//攻击
		                  isAIStateover = true;
			    	  }
			    	  if(!isAIGunAttack){
			    		 g = Gun11.make(0,0);
			    		 g.setDuration(6);
			    		 setGunToFirePoint(g,0);
			    		 wait(6f,false);
			    		 isAIGunAttack = true;
			    	  }
			    	  break;
		         case 10:
		        	 body_body.spx.playAnimation(0, -1);
		        	 // Leaves toward the right to x 800 at the last height, and step 11 then calls
		        	 // dead().
		        	 moveTo(3,800,y-110,false);
		        	 break;
		         case 11:
		        	 dead();
		        	 break;
				}
	        }

	/**
	 * Mirrors bossAi0 step by step. The step 1 wait passes true, the y offsets in steps 5, 7 and
	 * 10 are positive instead of negative, and step 10 also raises isAIStateover.
	 */
	private   void bossAi1(){
	      Gun g;
	      System.out.println("AIStep"+AIStep);
        switch(AIStep)
        {
        case 0:
        	isAIStateover = true;
        	body_body.spx.playAnimation(0, -1);
            setPosition(950,y);//初始化敌机默认位置
            moveTo(4,650,y,false);
            break;
        case 1:
        	wait(2,true);
        	break;
	    case 2:
	    	AIspxTimeAttackMax = 4f;
	    	  if(!isAIGunAttack && !isAIStateover){
                  body_body.spx.playAnimation(2,1);//攻击
                  isAIStateover = true;
	    	  }
	    	  if(!isAIGunAttack){
		    	  g = Gun11.make(0,0);
		    	  g.setDuration(6);
		    	  setGunToFirePoint(g,0);
		    	  wait(4,false);
		    	  isAIGunAttack = true;
	    	  }
	    	  break;
	    case 3:
	    	AIspxTimeAttackMax = 3f;
	    	  if(!isAIGunAttack && !isAIStateover){
                  body_body.spx.playAnimation(2,1);//攻击
                  isAIStateover = true;
	    	  }
	    	  if(!isAIGunAttack){
	    		g = Gun1.make(0,24);
	    		g.setMaxBullet(12);
	    		g.setMaxBulletGroup(4);
	    		g.setFireTime(3);	    		
	    		setGunToFirePoint(g,0);
	    		wait(0.5f,false);
	    		isAIGunAttack = true;
	    	  }
	    	  break;
	       case 4:
	    	   AIspxTimeAttackMax = 3f;
	    	   if(!isAIGunAttack && !isAIStateover){
	                  body_body.spx.playAnimation(2,1);//攻击
	                  isAIStateover = true;
		    	  }
	    	   if(!isAIGunAttack){
		    	 g = Gun0.make(0, 16);
		    	 g.setBulletSpeed(150);
		    	 g.setRotation(-30);
		    	  IntervalAction aa = (IntervalAction) RotateTo.make(1.0f, -30, 30).autoRelease();
		    	  IntervalAction ba = (IntervalAction) RotateTo.make(1.0f, 30, -30).autoRelease();
		    	  FiniteTimeAction seqa = (FiniteTimeAction) Sequence.make(aa,ba).autoRelease();
		    	  Action actiona = (Action) RepeatForever.make(seqa).autoRelease();
		    	  g.runAction(actiona);
		    	 g.setDuration(6);
		    	 setGunToFirePoint(g, 1);
		    	 wait(1f,false);
		    	 isAIGunAttack = true;
	    	  }
		    	 break;
	         case 5:
	        	 body_body.spx.playAnimation(0, -1);
	        	 moveTo(3,650,y+200,false);
	        	 break;
	         case 6:
	        	 body_body.spx.playAnimation(0, -1);
	        	 moveTo(3,650,y,false);
	        	 break;
	         case 7:
	        	 body_body.spx.playAnimation(0, -1);
	        	 moveTo(3,650,y+110,false);
	        	 break;
	         case 8:
	    		 AIspxTimeAttackMax = 4f;
	    		  if(!isAIGunAttack && !isAIStateover){
	                  body_body.spx.playAnimation(2,1);//攻击
	                  isAIStateover = true;
		    	  }
		    	  if(!isAIGunAttack){
		    		 g = Gun1.make(0,24);
		    		 g.setMaxBullet(12);
		    		 g.setMaxBulletGroup(3);
		    		 g.setFireTime(2);
		    		 setGunToFirePoint(g,0);
		    		 wait(5f,false);
		    		 isAIGunAttack = true;
		    	  }
		    	  break;
		    case 9:
		    	AIspxTimeAttackMax = 6f;
		    	  if(!isAIGunAttack && !isAIStateover){
	                  body_body.spx.playAnimation(2,1);//攻击
	                  isAIStateover = true;
		    	  }
		    	  if(!isAIGunAttack){
		    		 g = Gun11.make(0,0);
		    		 g.setDuration(6);
		    		 setGunToFirePoint(g,0);
		    		 wait(6f,false);
		    		 isAIGunAttack = true;
		    	  }
		    	  break;
	         case 10:
	        	 // Raising isAIStateover before the exit move is the one extra step this script
	        	 // adds over bossAi0.
	        	 isAIStateover = true;
	        	 body_body.spx.playAnimation(0, -1);
	        	 moveTo(3,800,y+110,false);
	        	 break;
	         case 11:
	        	 dead();
	        	 break;
			}
	}
	
	@Override
	protected void onBossEnter() {
		// Switches to the attack state and immediately runs the current script step once.
		state = b_Attack;
		onBossAttack();
		
	}

	@Override
	protected void onBossReplace() {
		
	}
	@Override
	protected void onBossLeave() {
		
	}
}
