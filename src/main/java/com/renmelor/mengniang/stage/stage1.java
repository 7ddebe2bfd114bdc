/*
 * Level whose spawn script is Const.getStageInfo(1), run by stage.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;

public class stage1 extends stage{
	int num;
	
	public stage1() {
		super.data=Const.getStageInfo(1);
	}

}
