/*
 * Level whose spawn script is Const.getStageInfo(0), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage0 extends stage{
int num;
	
	public stage0(){	
		super.data=Const.getStageInfo(0);
	}
	
}
