/*
 * Level whose spawn script is Const.getStageInfo(7), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage7 extends stage{
	int num;
	
	public stage7(){
		super.data=Const.getStageInfo(7);
	}

}
