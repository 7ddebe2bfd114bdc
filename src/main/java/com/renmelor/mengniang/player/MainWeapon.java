/*
 * Builds one of ten fixed gun layouts for the player and keeps the guns both as child nodes and in
 * the public gun list. The constructor stores the kind and the fire point array, then dispatches
 * on the index to a private builder. Each builder places guns on entries of firePoint, sets their
 * fire time, bullet speed and camp 1, and adds each one to the list and as a child. After
 * construction, tick passes each frame's time on to every gun.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.weapon.Gun;
import com.renmelor.mengniang.weapon.Gun0;
import com.renmelor.mengniang.weapon.Gun1;
import com.renmelor.mengniang.weapon.Gun10;
import com.renmelor.mengniang.weapon.Gun12;
import com.renmelor.mengniang.weapon.Gun8;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;

public class MainWeapon extends Node{
	
	/**
	 * Guns in the order the builder created them; tick walks them in this order, and each one is
	 * also a child of this node.
	 */
	public ArrayList<Gun> gun;
	int kind;
	/**
	 * Positions the builders read by index; layouts 7 and 8 read indices 0 to 4, so the array
	 * needs at least five entries for them.
	 */
	WYPoint firePoint[];
	
	/**
	 * Any index other than 0 to 9 falls to the default branch and leaves the weapon with no guns,
	 * so tick then does nothing.
	 */
	protected MainWeapon(int i,WYPoint firePoint[]){
		gun = new ArrayList<Gun>();
		kind = i;
		autoRelease(true);
		this.firePoint = firePoint;
		switch (i) {
		case 0:
			weapon0();
			break;
		case 1:
			weapon1();
			break;
		case 2:
			weapon2();
			break;
		case 3:
			weapon3();
			break;
		case 4:
			weapon4();
			break;
		case 5:
			weapon5();
			break;
		case 6:
			weapon6();
			break;
		case 7:
			weapon7();
			break;
		case 8:
			weapon8();
			break;
		case 9:
			weapon9();
			break;
		default:
			break;
		}
	}
	
	public static MainWeapon make(int i,WYPoint firePoint[]){
		return new MainWeapon(i,firePoint);
	}
	
	/**
	 * Forwards the same dt to each gun in list order.
	 */
	public void tick(float dt){
		for (int i = 0; i < gun.size(); i++) {
			gun.get(i).tick(dt);
		}
	}
	
	private void weapon0(){
		Gun g2 = Gun0.make(0, 0);
		Gun g3 = Gun0.make(0, 0);
		g2.setPosition(firePoint[2]);
		g3.setPosition(firePoint[3]);
		g2.setFireTime(0.1f);
		g3.setFireTime(0.1f);
		g2.setBulletSpeed(1500);
		g3.setBulletSpeed(1500);
		g2.setCamp(1);
		g3.setCamp(1);
		gun.add(g2);
		gun.add(g3);
		addChild(g2);
		addChild(g3);
	}
	
	private void weapon1(){
		Gun g0 = Gun1.make(0,2);
		g0.setPosition(firePoint[2]);
		g0.setFireTime(0.1f);
		g0.setBulletToBulletDegree(7.5f);
		g0.setMaxBullet(3);
		g0.setBulletSpeed(1000);
		g0.setCamp(1);
		gun.add(g0);
		addChild(g0);
	}
	
	/**
	 * A centre gun at point 2 with faster bullets, plus two side guns at points 1 and 3 that sweep
	 * sideways by the distance between points 1 and 2.
	 */
	private void weapon2(){
		Gun g0 = Gun0.make(0, 3);
		Gun g1 = Gun0.make(0, 2);
		Gun g2 = Gun0.make(0, 2);
		g0.setPosition(firePoint[2]);
		g1.setPosition(firePoint[1]);
		g2.setPosition(firePoint[3]);
		g0.setFireTime(0.07f);
		g1.setFireTime(0.07f);
		g2.setFireTime(0.07f);
		g0.setBulletSpeed(1000);
		g1.setBulletSpeed(700);
		g2.setBulletSpeed(700);
		DelayTime d = (DelayTime)DelayTime.make(0.2f).autoRelease();
		// The x offset carries the gun at point 1 across to the x of point 2: with point 1 at x
		// -40 and point 2 at x 0 it moves +40 in 0.8 s, waits 0.2 s, moves back and waits again, a
		// 2.0 s cycle repeated forever.
		MoveBy a1 = (MoveBy)MoveBy.make(0.8f, firePoint[2].x - firePoint[1].x, 0).autoRelease();
		IntervalAction a1_ = (IntervalAction)a1.reverse().autoRelease();
		IntervalAction a1_seq = (IntervalAction)Sequence.make(a1,d,a1_,d).autoRelease();
		Action a1_repeat = (Action)RepeatForever.make(a1_seq).autoRelease();
		// The opposite offset, so the gun starting at point 3 moves the same distance the other
		// way on the same timing.
		MoveBy a2 = (MoveBy)MoveBy.make(0.8f, firePoint[1].x - firePoint[2].x, 0).autoRelease();
		IntervalAction a2_ = (IntervalAction)a2.reverse().autoRelease();
		IntervalAction a2_seq = (IntervalAction)Sequence.make(a2,d,a2_,d).autoRelease();
		Action a2_repeat = (Action)RepeatForever.make(a2_seq).autoRelease();
		g1.runAction(a1_repeat);
		g2.runAction(a2_repeat);
		
		gun.add(g0);
		gun.add(g1);
		gun.add(g2);
		g0.setCamp(1);
		g1.setCamp(1);
		g2.setCamp(1);
		addChild(g0);
		addChild(g1);
		addChild(g2);
	}
	
	private void weapon3(){
		Gun g0 = Gun8.make(0,4);
		g0.setPosition(firePoint[2]);
		g0.setFireTime(0.05f);
		g0.setBulletSpeed(1200);
		g0.setBulletToBulletDegree(20);
		g0.setCamp(1);
		gun.add(g0);
		addChild(g0);
	}
	
	private void weapon4(){
		Gun g0 = Gun10.make(0,0);
		g0.setPosition(firePoint[2]);
		g0.setFireTime(0.1f);
		g0.setBulletSpeed(1000);
		g0.setCamp(1);
		gun.add(g0);
		addChild(g0);
	}
	
	private void weapon5(){
		Gun g0 = Gun1.make(0,5);
		g0.setPosition(firePoint[2]);
		g0.setFireTime(0.1f);
		g0.setMaxBullet(5);
		g0.setBulletToBulletDegree(5);
		g0.setBulletSpeed(1000);
		g0.setCamp(1);
		gun.add(g0);
		addChild(g0);
	}
	
	/**
	 * Two guns, offset +10 in x from point 2 and -10 in x from point 3.
	 */
	private void weapon6(){
		Gun g0 = Gun10.make(0,0);
		g0.setPosition(firePoint[2].x + 10,firePoint[2].y);
		g0.setFireTime(0.1f);
		g0.setBulletSpeed(1000);
		g0.setCamp(1);
		gun.add(g0);
		addChild(g0);
		Gun g1 = Gun10.make(0,0);
		g1.setPosition(firePoint[3].x - 10,firePoint[3].y);
		g1.setFireTime(0.1f);
		g1.setBulletSpeed(1000);
		g1.setCamp(1);
		gun.add(g1);
		addChild(g1);
	}
	
	/**
	 * One gun per fire point; the outer two fire every 1.5 s with bullets starting at speed 500
	 * and acceleration 1000, while the inner three fire every 0.1 s at 1000.
	 */
	private void weapon7(){
		Gun[] g = new Gun[5];
		g[0] = Gun0.make(0,6);
		g[1] = Gun0.make(0,7);
		g[2] = Gun0.make(0,7);
		g[3] = Gun0.make(0,7);
		g[4] = Gun0.make(0,6);
		for(int i = 0; i < 5; ++i){
			g[i].setPosition(firePoint[i]);	
		}
		g[0].setFireTime(1.5f);
		g[1].setFireTime(0.1f);
		g[2].setFireTime(0.1f);
		g[3].setFireTime(0.1f);
		g[4].setFireTime(1.5f);
		g[0].setBulletSpeed(500);
		g[1].setBulletSpeed(1000);
		g[2].setBulletSpeed(1000);
		g[3].setBulletSpeed(1000);
		g[4].setBulletSpeed(500);
		g[0].setBulletAcc(1000);
		g[4].setBulletAcc(1000);
		g[0].setBulletEffect(true);
		g[4].setBulletEffect(true);
		for(int i = 0; i < 5; ++i){
			g[i].setCamp(1);	
			gun.add(g[i]);
			addChild(g[i]);
		}
	}
	
	/**
	 * Like layout 7, but the outer guns fire every 0.7 s, start bullets at speed 10 with
	 * acceleration 2500, and have target finding and following switched on.
	 */
	private void weapon8(){
		Gun[] g = new Gun[5];
		g[0] = Gun0.make(0,8);
		g[1] = Gun0.make(0,9);
		g[2] = Gun0.make(0,9);
		g[3] = Gun0.make(0,9);
		g[4] = Gun0.make(0,8);
		for(int i = 0; i < 5; ++i){
			g[i].setPosition(firePoint[i]);	
		}
		g[0].setFireTime(0.7f);
		g[1].setFireTime(0.1f);
		g[2].setFireTime(0.1f);
		g[3].setFireTime(0.1f);
		g[4].setFireTime(0.7f);
		g[0].setBulletSpeed(10);
		g[1].setBulletSpeed(1000);
		g[2].setBulletSpeed(1000);
		g[3].setBulletSpeed(1000);
		g[4].setBulletSpeed(10);
		g[0].setBulletAcc(2500);
		g[4].setBulletAcc(2500);
		g[0].setBulletEffect(true);
		g[4].setBulletEffect(true);
		g[0].setFindTarget(true);
		g[0].setFollowTarget(true);
		g[4].setFindTarget(true);
		g[4].setFollowTarget(true);
		for(int i = 0; i < 5; ++i){
			g[i].setCamp(1);	
			gun.add(g[i]);
			addChild(g[i]);
		}
	}
	
	/**
	 * The only layout that sets a duration of 5 instead of a fire time or bullet speed, with a
	 * single gun at point 0.
	 */
	private void weapon9(){
		Gun g0 = Gun12.make(0,0);
		g0.setPosition(firePoint[0]);
		g0.setDuration(5);
		g0.setCamp(1);
		gun.add(g0);
		addChild(g0);
	}
}
