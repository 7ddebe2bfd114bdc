/*
 * Level whose spawn script is Const.getStageInfo(4), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage4 extends stage{
int num;
	
	public stage4(){
		super.data=Const.getStageInfo(4);
	}

}
