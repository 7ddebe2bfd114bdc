/*
 * Defines one large enemy that flies in from the right, fires three Gun1 volleys from one fire
 * point while stepping left, then flies off the left edge and calls dead(). onBossEnter switches
 * the state to attack and runs onBossAttack. onBossAttack picks a script by AIKind, and the script
 * picks its action by the current AIStep. makeBody builds the sprite and fire point 0, which every
 * gun here uses, and reads the stats from row Const.BigenemyData[enemykind][AIKind].
 */
package com.renmelor.mengniang.enemy_big;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun1;
import com.wiyun.engine.types.WYPoint;

public class Big0 extends BigEnemy{
    Part body_body;
    public Big0(int Bigkind,int AIKind,
			int enemyKind,float y,int xue,int baoxian,int chongwu){
    	super(Bigkind,AIKind, enemyKind, y);
        this.xue = xue;
        this.baoxian = baoxian;
        this.chongwu = chongwu;
    }
    @Override
	protected void makeBody()
    {
    	setCamp(0);	
        //飞机的身体造型部分，可以是能造型
        body_body = Part.make("image/game/plane/enemy/zj_0.sprite","image/game/plane/enemy/zj_0.png",1);//初始的造型
        addPart(body_body, WYPoint.make(0, 0), 0, 0);//加入到飞机中			
        body_body.spx.playAnimation(0,-1);
        //增加发射点，发射点是和造型相关联的
        addFirePoint(body_body, WYPoint.make(-27, 78), 0);	
        // Stage level 0 gets a flat 500. Otherwise life is the square root of twice the level
        // times half of column 0. For example, level 8 gives sqrt(16) = 4, so life is 4 × base ×
        // 0.5 = 2 × base.
        if(Data.rom_stagelevel[Data.Roms]==0)
        	setlife(500);
        else 
        	setlife((float)(Math.sqrt(Data.rom_stagelevel[Data.Roms]*2)*(Const.BigenemyData[enemykind][AIKind][0]*0.5)));
        // Column 2 of the same row feeds setdefen and column 1 feeds setjingti.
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
		
	}
	@Override
	public void onBossAttack() {
		// At stage level 0 the kind is overwritten with 10 before dispatch, so that level always
		// runs BigAi10 whatever kind was passed in. Any kind other than 0 or 10 matches no case
		// and does nothing.
		if(Data.rom_stagelevel[Data.Roms]==0)
			AIKind = 10;
		switch(AIKind)
		{
		case 0:
			BigAi0();
			break;
		case 10:
			BigAi10();
			break;
		}
	}
	/**
	 * Only step 0 is handled: it places the enemy at x 950 and starts the move to x 700. Any later
	 * step matches no case.
	 */
	private void BigAi10(){
		switch(AIStep){
		case 0:
			body_body.spx.playAnimation(0,-1);
			setPosition(950,y);//初始化敌机默认位置
			moveTo(3,700,y,false);
			break;
			}
	}
	private void BigAi0(){
		Gun g;
		switch(AIStep)
		{
		case 0:
			body_body.spx.playAnimation(0,-1);
			setPosition(950,y);//初始化敌机默认位置
			moveTo(3,700,y,false);
			break;
		case 1:
			wait(2,false);
			break;
		case 2:
			// Both guards test the same flag, so the attack animation and the gun setup run
			// together in one call. Setting isAIGunAttack at the end keeps further calls in this
			// step from building a second gun while the flag stays true.
			AIspxTimeAttackMax = 1f;
			if(!isAIGunAttack){
				body_body.spx.playAnimation(2,1);
				isAIStateover = true;
			}			
			//发射
			if(!isAIGunAttack)
			{			
				g =  Gun1.make(0, 14);
				g.setMaxBullet(3);
				g.setMaxBulletGroup(4);
				g.setFireTime(1f);
				setGunToFirePoint(g,0);
				wait(3,false);
				isAIGunAttack = true;
			}
			break;
		case 3:
			body_body.spx.playAnimation(0,-1);
			moveTo(3,550,y,true);
			break;
		case 4:
			AIspxTimeAttackMax = 1f;
			if(!isAIGunAttack)
			{
				body_body.spx.playAnimation(2,1);
				isAIStateover = true;
			}
			//发射
			if(!isAIGunAttack)
			{					
				g =  Gun1.make(0, 15);
				g.setMaxBullet(3);
				g.setMaxBulletGroup(4);
				g.setFireTime(1f);
				setGunToFirePoint(g,0);
				wait(3,false);
				isAIGunAttack = true;
			}
			break;
		case 5:
			body_body.spx.playAnimation(0,-1);
			moveTo(3,350,y,false);
			break;
		case 6:
			AIspxTimeAttackMax = 1f;
			if(!isAIGunAttack)//攻击中..
			{
				body_body.spx.playAnimation(2,1);
				isAIStateover = true;
			}
			//发射
			if(!isAIGunAttack)
			{					
				g =  Gun1.make(0, 11);
				g.setMaxBullet(3);
				g.setMaxBulletGroup(4);
				g.setFireTime(1f);
				setGunToFirePoint(g,0);
				wait(3,false);
				isAIGunAttack = true;
			}
			break;
		case 7:
			body_body.spx.playAnimation(0,-1);
			// Ends off screen at x -100 before step 8 calls dead().
			moveTo(5, -100, y,false);
			break;
		case 8:
			dead();
			break;
		}
	}
}
