/*
 * Engine Node carrying a public integer camp, with getter and setter, plus two public
 * BaseSpxSprite fields.
 */
package com.renmelor.mengniang.base;

import com.wiyun.engine.nodes.Node;

public class NodeHaveCamp  extends Node{

	public BaseSpxSprite xin;
	public BaseSpxSprite body;
	
	public int camp;
	
	public void setCamp(int camp) {
		this.camp = camp;
	}

	public int getCamp() {
		return camp;
	}

}
