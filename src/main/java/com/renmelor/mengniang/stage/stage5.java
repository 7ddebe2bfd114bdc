/*
 * Level whose spawn script is Const.getStageInfo(5), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage5 extends stage{
int num;
	
	public stage5(){
		super.data=Const.getStageInfo(5);
	}
}
