/*
 * Spawns a short burst of spinning star sprites that fly and fade, then detaches itself. Each of
 * the num sprites gets a random spot in a w by h box, an endless rotation, random horizontal
 * velocity, vertical acceleration and a one-second fade. The constructor records each fade's
 * native pointer. onStop matches finished fades against those pointers and removes each star.
 * After all the fades have ended, it removes the node from its parent.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.Node;

public class StarBomNode extends Node implements Action.Callback {
	BaseSprite[] shanxing; //闪光贴图
	int[] pointer;	//动画的地址
	int stopped;	//已结束的消失动画数
	
	public StarBomNode(int num, int w, int h, int lidu) {
		autoRelease(true);
		shanxing= new BaseSprite[num];
		pointer= new int[shanxing.length];
		for (int i = 0; i < shanxing.length; i++) {
			shanxing[i] = new BaseSprite("image/menu/shanxing.png");
			shanxing[i].setAnchor(0.5f, 0.5f);
			// Random integers in the ranges 0 to w-1 and 0 to h-1.
			shanxing[i].setPosition(Const.rdm.nextInt(w),Const.rdm.nextInt(h));
			addChild(shanxing[i]);
			//闪光动作
			IntervalAction rotate =(IntervalAction) RotateBy.make(2f, -360).autoRelease();
			Action repeat =(Action) RepeatForever.make(rotate).autoRelease();
			shanxing[i].runAction(repeat);
			// The horizontal speed is a random integer from -250 to 249.
			shanxing[i].setVelocityX(Const.rdm.nextInt(500)-250);
			shanxing[i].setAccelerationY(500);
			//渐渐消失动画
			IntervalAction fadeTo =(IntervalAction) FadeTo.make(1, 255, 0).autoRelease();
			//设置回调，以动画地址判断哪个停止了
			fadeTo.setCallback(this);
			shanxing[i].runAction(fadeTo);
			//记录消失动画地址
			pointer[i]=fadeTo.getPointer();
		}
	}
	@Override
	public void onStart(int actionPointer) {
		
	}
	//动画结束执行
	@Override
	public void onStop(int actionPointer) {
		// Only fades recorded in pointer are counted; other actions reporting here match nothing.
		for (int i = 0; i < pointer.length; i++) {
			if (actionPointer==pointer[i]) {
				removeChild(shanxing[i], true);
				stopped++;
			}
		}
		if (stopped>=shanxing.length) {
			//移除本对象
			Node n=getParent();
			if (n!=null) {
				n.removeChild(this, true);
			}
		}
	}
	@Override
	public void onUpdate(int actionPointer, float dt) {
		
	}

}
