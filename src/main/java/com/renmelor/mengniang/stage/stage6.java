/*
 * Level whose spawn script is Const.getStageInfo(6), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage6 extends stage{
int num;
	
	public stage6(){
		super.data=Const.getStageInfo(6);
	}
}
