/*
 * Shows a long value in a label and counts it toward a target, one step per call, pulsing the node
 * on each change. addTo stores the target and takes one step; tick repeats that step only after
 * setAction(true).
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.base.BaseLabel;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;

public class AccountBar extends Node{
	public Label defen;
	boolean isAction;
	long num,numMAX;
	boolean isJump;
	public AccountBar(long num) {
		this.num=num;
		this.defen = BaseLabel.make_2(num+"");
		defen.setAnchor(0, 0.5f);
		defen.setFontSize(28.0f);
		defen.setFontStyle(1);
		defen.setAlignment(0);
		defen.setColor(WYColor3B.make(94, 33, 3));
		addChild(defen);
		autoRelease(true);
	}
	public boolean addTo(long l){
		// Returns true only when the value already equals the target.
		boolean actionOVer=false;
		numMAX=l;
		if (num!=l) {
			jump();
			long _while=l-num;
			// A lower target is reached in a single step.
			if (_while<0) {
				num+=_while;
				defen.setText(num+"");
			}else {
				
			// The step is a fortieth of the gap clamped to 5432..12345: a gap of 100000 gives
			// 2500, raised to 5432, and a gap smaller than the step lands exactly on the target.
			long _add=_while/40;
			if (_add<5432) {
				_add=5432;
			}
			if (_add>12345) {
				_add=12345;
			}
			
			if (Math.abs(_while) <Math.abs(_add)){
				
				num+=_while;
			}else {
				num+=_add;
			}
			defen.setText(num+"");
			}
		}else {
			actionOVer=true;
		}
		return actionOVer;
	}
	private void jump(){
		IntervalAction jumpAction  =(IntervalAction)ScaleTo.make(0.1f, 1.1f, 1.0f).autoRelease();
		runAction(jumpAction);
	}
	public void tick(float delta) {
		if (isAction) {
				addTo(numMAX);
		}
	}
	public void setAction(boolean b) {
		this.isAction=b;
	}
}
