/*
 * Level whose spawn script is Const.getStageInfo(2), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage2 extends stage{
int num;
	
	public stage2(){
		super.data=Const.getStageInfo(2);
	}
}
