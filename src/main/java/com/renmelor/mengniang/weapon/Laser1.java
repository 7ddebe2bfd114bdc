/*
 * Laser with width 50, damage 10 and double scale, whose attack step also shakes the scene when
 * Data.SceneNow is 4.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.wiyun.engine.nodes.Node;

public class Laser1 extends Laser{

	protected Laser1(Node parent, int camp) {
		super(parent, camp);
		width=50;
		damage=10;
		setScale(2, 2);
	}

	@Override
	public void toAttackStep() {
		super.toAttackStep();
		
		if(Data.SceneNow==4){
			SceneGame.scene.shake(1,6);
		}
	}

	

	
}
