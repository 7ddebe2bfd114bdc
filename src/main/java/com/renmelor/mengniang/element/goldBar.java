/*
 * Shows a number as five stacked labels and moves it toward a target a step at a time. The five
 * labels in gold always hold the same text, so addTo updates all of them in one loop. tick reads
 * the target from Data.gold[Data.Roms] every frame, so a large gain counts up over many frames.
 * Each change also runs a short scale action.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;

public class goldBar extends Node{
	
	public Label []gold=new Label[5];
	BaseSprite coin;
	

	
	Node g;
	boolean isAction=true;
	
	long num;
	
	public goldBar(long num){
		this.num=num;
		
		// four dark copies offset by one pixel form an outline behind the bright label
		 gold[0]=BaseLabel.make_2(""+num);
		 gold[0].setFontSize(25);
			gold[0].setFontStyle(1);
			gold[0].setPosition(1, 0);
			gold[0].setColor(WYColor3B.make(82, 0, 9));
			addChild( gold[0]);
			 gold[1]=BaseLabel.make_2(""+num);
			 gold[1].setFontSize(25);
				gold[1].setFontStyle(1);
				gold[1].setPosition(-1, 0);
				gold[1].setColor(WYColor3B.make(82, 0, 9));
				addChild( gold[1]);
				gold[2]=BaseLabel.make_2(""+num);
				gold[2].setFontSize(25);
				gold[2].setFontStyle(1);
				gold[2].setPosition(0, 1);
				gold[2].setColor(WYColor3B.make(82, 0, 9));
				addChild( gold[2]);
				gold[3]=BaseLabel.make_2(""+num);
				gold[3].setFontSize(25);
				gold[3].setFontStyle(1);
				gold[3].setPosition(0, -1);
				gold[3].setColor(WYColor3B.make(82, 0, 9));
				addChild( gold[3]);
				gold[4]=BaseLabel.make_2(""+num);
				gold[4].setFontSize(25);
				gold[4].setFontStyle(1);
				gold[4].setColor(WYColor3B.make(255, 201, 15));
				addChild( gold[4]);
			 
			  this.autoRelease(true);
			 
	}

	/**
	 * Returns true only when num already equals toNum. A drop is shown at once. A rise moves by
	 * one fortieth of the gap, clamped to 11..321, and lands on the target when the gap is smaller
	 * than that step. For example, a gap of 1000 steps by 25, a gap of 20000 steps by 321, and a
	 * gap of 5 goes straight to the target.
	 */
	public boolean addTo(long toNum){
	
		//  toNum–目标值
		boolean isQiaoHe=false;
		if(num!=toNum){
			jump();
			
			long haoDian=toNum-num;
			
			if(haoDian<0){
				num+=haoDian;
				for(int i=0;i<gold.length;i++){
				 gold[i].setText(""+num);
				 }
				 return isQiaoHe;
			}
			
			//初始定义值的中间值
			 long zj=haoDian/40;
			
			//调整中间值
			 if(zj<11 ){
				zj=11;
			 }
			 if(zj>321){
				 zj=321;
			 }
			if(Math.abs(haoDian)<Math.abs(zj))
			{
				num+=haoDian;
			}else{
				 num+=zj;
			}
			 for(int i=0;i<gold.length;i++){
				 gold[i].setText(""+num);
				 }
		}else{
			 isQiaoHe=true;
		}
		 return isQiaoHe;

		
		
	}
	private void jump(){
		ScaleTo s = ScaleTo.make(0.1f, 1.1f, 1f);
		s.autoRelease();
		runAction(s);
	}

	
	boolean isJump;
	public  void tick(float delta){
			addTo(Data.gold[Data.Roms]);
	}
	
	public void setAction(boolean b){
		isAction=b;
	}
}
