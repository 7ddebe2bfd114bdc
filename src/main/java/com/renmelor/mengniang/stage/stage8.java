/*
 * Level whose spawn script is Const.getStageInfo(8), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage8 extends stage{
int num;
	
	public stage8(){
		super.data=Const.getStageInfo(8);
	}
}
