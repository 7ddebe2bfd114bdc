/*
 * Shows a text banner that slides up from below the screen, stays for four seconds, then slides
 * back down and removes itself. Five labels with the same text are stacked. Four dark copies sit
 * one pixel left, right, up and down of a white copy, which gives the text an outline. The node's
 * own move action has this node as its callback, so onStop chains the phases: move in, delay, move
 * out with fade, then detach and clear Data.islipao.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;

public class TujiankaiqiNode extends Node implements Action.Callback{
	String text;
	BaseLabel[] labels;
	BaseSprite kaiqi_bg;
	/**
	 * inPointer, wait and out hold the native pointers of the three chained actions, so onStop can
	 * tell which one finished. Each is set to 0 once handled, so a later stop cannot match it
	 * again.
	 */
	int inPointer;
	int wait;
	int out;
	public TujiankaiqiNode(String text){
		this.text=text;
		labels=new BaseLabel[5];
		// The four dark copies are offset by one pixel around (Data.width/2, -150). The white copy
		// is added last, so it draws on top and the dark ones show only as an outline.
		labels[0]=BaseLabel.make_2(text);
		labels[0].setFontSize(25);
		labels[0].setFontStyle(1);
		labels[0].setColor(WYColor3B.make(94, 33, 3));
		labels[0].setPosition(Data.width/2f+1,-150);
		this.addChild(labels[0]);
		labels[1]=BaseLabel.make_2(text);
		labels[1].setFontSize(25);
		labels[1].setFontStyle(1);
		labels[1].setColor(WYColor3B.make(94, 33, 3));
		labels[1].setPosition(Data.width/2f-1,-150);
		this.addChild(labels[1]);
		labels[2]=BaseLabel.make_2(text);
		labels[2].setFontSize(25);
		labels[2].setFontStyle(1);
		labels[2].setColor(WYColor3B.make(94, 33, 3));
		labels[2].setPosition(Data.width/2f,-149);
		this.addChild(labels[2]);
		labels[3]=BaseLabel.make_2(text);
		labels[3].setFontSize(25);
		labels[3].setFontStyle(1);
		labels[3].setColor(WYColor3B.make(94, 33, 3));
		labels[3].setPosition(Data.width/2f,-151);
		this.addChild(labels[3]);
		labels[4]=BaseLabel.make_2(text);
		labels[4].setFontSize(25);
		labels[4].setFontStyle(1);
		labels[4].setColor(WYColor3B.make(255, 255, 255));
		labels[4].setPosition(Data.width/2f,-150);
		this.addChild(labels[4]);
		// Moves the whole node up 200 in 0.5 s, which takes the labels from y = -150 to y = 50.
		// The callback lets onStop start the next phase.
		IntervalAction moveAction=(IntervalAction)(MoveBy.make(0.5f, 0, 200).autoRelease());
		moveAction.setCallback(this);
		runAction(moveAction);
		inPointer=moveAction.getPointer();
		for(int i=0;i<labels.length;i++){
			// Each label fades from alpha 0 to 255 over the same 0.5 s as the slide, so the text
			// appears as it rises.
			IntervalAction action=(IntervalAction)(FadeTo.make(0.5f, 0, 255).autoRelease());
			labels[i].runAction(action);
		}
	}
	@Override
	public void onStart(int actionPointer) {
	
		
	}

	@Override
	public void onStop(int actionPointer) {
		if(actionPointer==inPointer){
			 // After the slide-in finishes, the banner holds still for 4 seconds.
			 IntervalAction moveAction=(IntervalAction)(DelayTime.make(4f).autoRelease());
				moveAction.setCallback(this);
				runAction(moveAction);
				wait=moveAction.getPointer();
				inPointer=0;
		}
		else if(actionPointer==wait){
			// The slide-out reverses the entry move (down 200) and runs a 255-to-0 fade on every
			// label at the same time.
			IntervalAction moveAction=(IntervalAction)(MoveBy.make(0.5f, 0, -200).autoRelease());
			moveAction.setCallback(this);
			runAction(moveAction);
			out=moveAction.getPointer();
			for(int i=0;i<labels.length;i++){
				IntervalAction action=(IntervalAction)(FadeTo.make(0.5f, 255, 0).autoRelease());
				labels[i].runAction(action);
			}
			wait=0;
		}else if(actionPointer==out){
			out=0;
			// The shared flag is cleared before the node detaches. Passing true to removeChild
			// also cleans up the node.
			Data.islipao=false;
			Node parent = this.getParent();
			if (parent != null) {
				parent.removeChild(this, true);
			}
		
	}
	}

	@Override
	public void onUpdate(int actionPointer, float t) {
	
		
	}

}
