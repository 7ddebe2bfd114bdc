/*
 * Level whose spawn script is Const.getStageInfo(9), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage9 extends stage{
int num;
	
	public stage9(){
		super.data=Const.getStageInfo(9);
	}

}
