/*
 * Level whose spawn script is Const.getStageInfo(3), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage3 extends stage{
	int num;
	
	public stage3(){
		super.data=Const.getStageInfo(3);
	}

}
