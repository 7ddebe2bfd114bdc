/*
 * Plays a one-second wipe between two scene nodes. Both lose input, then this node slides 850
 * units right carrying a sprite and ten spinning sprites, while onUpdate clips the nodes to its
 * current x. When the move stops, onStop gives input back to one node, hides the other and removes
 * this node from its parent.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYRect;

public class OneRow_statNode extends Node implements Action.Callback{
	
	Node qian_node;//场景1
	Node di_node;//场景2
	WYRect clip;
	/**
	 * Picks the outcome: true ends with qian_node enabled and di_node hidden, false does the
	 * reverse.
	 */
	boolean isin;
	BaseSprite[] shanxing;
	BaseSprite guodu;
	
	public OneRow_statNode(Node qian,Node di,boolean isin) {

		this.autoRelease(true);
		this.qian_node=qian;
		this.di_node=di;
		this.isin=isin;
		
		qian_node.setEnabled(false);
		di_node.setEnabled(false);
		
		shanxing=new BaseSprite[20];
		guodu=new BaseSprite("image/menu/guodu.png");
		guodu.setPosition(0,Data.height/2.0f);
		addChild(guodu);
		for (int i = 0; i < 10; i++) {
			shanxing[i]=new BaseSprite("image/menu/shanxing.png");
			shanxing[i].setAnchor(0.5f, 0.5f);
			shanxing[i].setScale(1+Const.rdm.nextInt(1));//起始比例
			// Random start: x from -50 to 49, y from 0 to 479.
			shanxing[i].setPosition(Const.rdm.nextInt(100)-50,Const.rdm.nextInt(480));
			addChild(shanxing[i]);
			Action action= (Action)RotateBy.make(0.5f, -360).autoRelease();
			action = (Action)RepeatForever.make((IntervalAction)action).autoRelease();  
			shanxing[i].runAction(action);
		}
		
		// The move's callback is this node, so onUpdate re-clips on every step from getPositionX
		// and onStop runs once the 850-unit move ends.
		Action action= (Action)MoveBy.make(1.0f, 850, 0).autoRelease();  
		runAction((IntervalAction)action);
		((IntervalAction)action).setCallback(this);
	}

	@Override
	public void onStart(int i) {
			
	}

	@Override
	public void onStop(int i) {
		
		qian_node.setEnabled(isin);
		di_node.setEnabled(!isin);
		
		Node n = getParent();
        if (null != n) {
            n.removeChild(this, true);
        }
		if(isin){
			qian_node.clearClipRect();
			di_node.setVisible(false);
		}else{
			di_node.clearClipRect();
			qian_node.setVisible(false);
		}
	}

	@Override
	public void onUpdate(int arg0, float arg1) {
		if(isin){
			// The width works out to getPositionX(): at x=425, qian_node shows only the strip from
			// 0 to 425.
			clip = WYRect.make(0, 0, (getPositionX()+800)-800, 480); 
			qian_node.setClipRect(clip);
		}else{
			di_node.setVisible(true);
			clip = WYRect.make(0, 0, (getPositionX()+800)-800, 480); 
			qian_node.setClipRect(clip);
			// di_node keeps the rest of the 800-wide screen, so at x=300 it shows 300 to 800 while
			// qian_node shows 0 to 300.
			clip = WYRect.make(getPositionX(), 0, 800-getPositionX(), 480); 
			di_node.setClipRect(clip);
		}

	}
}
