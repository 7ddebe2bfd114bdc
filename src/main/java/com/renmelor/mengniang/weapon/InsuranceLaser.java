/*
 * Laser 150 units wide that also draws a laserEffect_big beam and enlarges its particle effects.
 * Its attack and stop steps scale this class's own beam field, while Laser's methods keep using
 * the base beam.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.effect.laserEffect_big;
import com.renmelor.mengniang.effect.laserGunEffect;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.Node;

public class InsuranceLaser extends Laser{
	
	protected InsuranceLaser(Node parent, int camp) {
		super(parent, camp);
		width=150;
		addChild(laser);
	}
	
	@Override
	public void setDuration(float seconds) {
		super.setDuration(seconds);
		// Enlarges the wait effect created by the base setDuration, if one was created.
		if(gunEffect!=null){
			gunEffect.setScale(5);
		}
	}
	
	/**
	 * Field initializers run after super(...) returns, so this beam already exists when the
	 * constructor adds it as a child.
	 */
	laserEffect_big laser=new laserEffect_big();
	@Override
	public void toAttackStep() {
		step = 1;
		if(gunEffect!=null){
			gunEffect.stopSystem();
		}
		gunEffect = new laserGunEffect();
		
		gunEffect.setPosition(0, 0);
		addChild(gunEffect);
		
		ScaleTo scale=(ScaleTo) ScaleTo.make(0.1f, 0.1f, 1, 10, 1).autoRelease();
		laser.runAction(scale);
		
		// gunEffect is always set just above, so toStopStep can stop it without a null check.
		gunEffect.setScale(10);
	}
	@Override
	public void toStopStep() {
		step=2;
	
		gunEffect.stopSystem();
		
		ScaleTo scale=(ScaleTo) ScaleTo.make(0.3f, 1, 1, 0.01f, 1).autoRelease();
		laser.runAction(scale);
		scale.setCallback(this);
	
		
	}
}
