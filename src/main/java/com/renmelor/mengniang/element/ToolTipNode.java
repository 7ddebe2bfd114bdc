/*
 * Shows an achievement toast made of a five-layer text label and a badge sprite. Four brown copies
 * of the text are offset by one unit around a white copy to draw an outline, and all five fade in.
 * The badge rises 200 units with an overshoot ease while spinning. onStop then chains the steps:
 * when the rise ends, a 4 s delay runs on this node. After the delay, the badge and labels fade
 * out over 2 s. When the badge fade ends, the node removes itself and clears Data.islipao.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.playeringameEffecf;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.OrbitCamera;
import com.wiyun.engine.actions.ease.EaseBackOut;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;

public class ToolTipNode extends Node  implements Action.Callback{
	BaseLabel l[];
	/**
	 * in and wait hold action pointers and are zeroed once handled, so a later stop is not
	 * mistaken for them.
	 */
	int in;
	String str;
	BaseSprite chengjiu;
	int wait;
	public ToolTipNode(String str,int index){
		this.str=str;
		System.out.println("当前STR1"+str);
		l=new BaseLabel[5];
		l[0]=BaseLabel.make_2(str);
		l[0].setFontSize(25);
		l[0].setFontStyle(1);
		l[0].setColor(WYColor3B.make(94, 33, 3));
		// The brown copies sit at (+1, 30), (-1, 30), (0, 31) and (0, 29). The white copy is added
		// last at (0, 30), so it draws on top.
		l[0].setPosition(Data.width/2+1, 30);
		addChild(l[0]);
		l[1]=BaseLabel.make_2(str);
		l[1].setFontSize(25);
		l[1].setFontStyle(1);
		l[1].setColor(WYColor3B.make(94, 33, 3));
		l[1].setPosition(Data.width/2-1, 30);
		addChild(l[1]);
		l[2]=BaseLabel.make_2(str);
		l[2].setFontSize(25);
		l[2].setFontStyle(1);
		l[2].setColor(WYColor3B.make(94, 33, 3));
		l[2].setPosition(Data.width/2, 31);
		addChild(l[2]);
		l[3]=BaseLabel.make_2(str);
		l[3].setFontSize(25);
		l[3].setFontStyle(1);
		l[3].setColor(WYColor3B.make(94, 33, 3));
		l[3].setPosition(Data.width/2, 29);
		addChild(l[3]);
		l[4]=BaseLabel.make_2(str);
		l[4].setFontSize(25);
		l[4].setFontStyle(1);
		l[4].setColor(WYColor3B.make(255, 255, 255));
		l[4].setPosition(Data.width/2, 30);
		addChild(l[4]);
		for(int i=0;i<l.length;i++){
			IntervalAction f= (IntervalAction) FadeTo.make(0.5f, 0, 240).autoRelease();
			l[i].runAction(f);
		}
			chengjiu=new BaseSprite("image/cover/chengjiu/chengjiu"+index+"_0.png");
			// The badge starts at y = -90 and ends at y = 110 after the 200-unit rise.
			chengjiu.setPosition(Data.width/2, -90);
			chengjiu.setScale(0.7f);
			chengjiu.setAlpha(240);
			addChild(chengjiu);
			playeringameEffecf p=new playeringameEffecf(false);
			p.setPosition(chengjiu.getWidth()/2, chengjiu.getHeight()/2);
			chengjiu.addChild(p);
			IntervalAction move=(IntervalAction) MoveBy.make(2, 0, 200).autoRelease();
			IntervalAction seq=(IntervalAction) EaseBackOut.make(move).autoRelease();
			chengjiu.runAction(seq);
			// The callback is set on the ease wrapper, so onStop receives the wrapper's pointer,
			// which is then stored in in.
			seq.setCallback(this);
			in=seq.getPointer();
			
			// 1080 degrees is three full turns over the same 2 s as the rise.
			IntervalAction a=(IntervalAction)OrbitCamera.make(2.0f, 1, 0, 0, 1080, 0, 0).autoRelease();
			chengjiu.runAction(a);
			System.out.println("当前STR0"+str);
			
	}
	@Override
	public void onStart(int actionPointer) {
		
	}
	@Override
	public void onStop(int actionPointer) {
		if(actionPointer==in){
			System.out.println("当前STR"+str);
			IntervalAction d=(IntervalAction) DelayTime.make(4).autoRelease();
			d.setCallback(this);
			runAction(d);
			wait=d.getPointer();
			in=0;
		}else{
			if(actionPointer==wait){
				// Only the badge fade gets a callback; the label fades run alongside it with none.
				IntervalAction f=(IntervalAction) FadeTo.make(2,240, 0).autoRelease();
				chengjiu.runAction(f);
				f.setCallback(this);
				for(int i=0;i<l.length;i++){
					IntervalAction f0= (IntervalAction) FadeTo.make(2,240, 0).autoRelease();
					l[i].runAction(f0);
				}
				wait=0;
				return;
			}
			
			// By this point, in and wait have been zeroed, so a nonzero pointer here comes from
			// the badge fade, the only callback left. Its end removes this node.
			if(actionPointer!=0){
				Node p= getParent();
				if(p!=null)p.removeChild(this, true);
				Data.islipao=false;
			}
		}
		
	}
	@Override
	public void onUpdate(int actionPointer, float t) {
		
	}
}
