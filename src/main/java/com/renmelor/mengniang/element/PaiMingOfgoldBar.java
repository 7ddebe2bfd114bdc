/*
 * Shows a gold amount as bold text with a dark outline, and can count that amount toward a target
 * one step at a time. addTo moves num one step and rewrites all five labels, and tick feeds it the
 * current Data.gold entry for Data.Roms.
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

public class PaiMingOfgoldBar extends Node {
	Label[] gold;
	long num;
	Node container;
	BaseSprite coin;
	boolean isJump;
	boolean isAction=true;

	public PaiMingOfgoldBar(long num) {
		gold = new Label[5];
		
		this.num = num;

		// Labels 0 to 3 are dark copies shifted one unit right, left, up and down; label 4 is
		// added last and not shifted, so its gold text draws over them as the outline's fill.
		gold[0] = BaseLabel.make_2("" + num);
		gold[0].setAnchor(0, 0.5f);
		gold[0].setFontSize(28f);
		gold[0].setFontStyle(1);
		gold[0].setAlignment(0);
		gold[0].setPosition(1, 0);
		gold[0].setColor(WYColor3B.make(82, 0, 9));
		addChild(gold[0]);
		
		gold[1] = BaseLabel.make_2("" + num);
		gold[1].setAnchor(0, 0.5f);
		gold[1].setFontSize(28f);
		gold[1].setFontStyle(1);
		gold[1].setAlignment(0);
		gold[1].setPosition(-1, 0);
		gold[1].setColor(WYColor3B.make(82, 0, 9));
		addChild(gold[1]);
		
		gold[2] = BaseLabel.make_2("" + num);
		gold[2].setAnchor(0, 0.5f);
		gold[2].setFontSize(28f);
		gold[2].setFontStyle(1);
		gold[2].setAlignment(0);
		gold[2].setPosition(0, 1);
		gold[2].setColor(WYColor3B.make(82, 0, 9));
		addChild(gold[2]);
		
		gold[3] = BaseLabel.make_2("" + num);
		gold[3].setAnchor(0, 0.5f);
		gold[3].setFontSize(28f);
		gold[3].setFontStyle(1);
		gold[3].setAlignment(0);
		gold[3].setPosition(0, -1);
		gold[3].setColor(WYColor3B.make(82, 0, 9));
		addChild(gold[3]);
		

		gold[4] = BaseLabel.make_2("" + num);
		gold[4].setAnchor(0, 0.5f);
		gold[4].setFontSize(28f);
		gold[4].setFontStyle(1);
		gold[4].setAlignment(0);
		gold[4].setColor(WYColor3B.make(255, 201, 15));
		addChild(gold[4]);
		
		this.autoRelease(true);
	}
	
	public boolean addTo(long toNum) {
		boolean isFinished = false;
		if(num!=toNum){
			// Each step pulses the node with a 0.1-second ScaleTo.
			jump();
			long n = toNum-num;
			// A decrease is applied in a single step.
			if(n<0){
				num+=n;
				for(int i=0;i<gold.length;i++){
					gold[i].setText(""+num);
				}
				return isFinished;
			}
			// An increase moves a fortieth of the gap, kept within 11 to 321, and a gap smaller
			// than the step closes at once: 0 toward 1000 moves 25, 0 toward 5 jumps to 5, 0
			// toward 20000 moves 321.
			long per = (n / 40);
			per = per < 11 ? 11 : per;
			per = per > 321 ? 321 : per;
			if (Math.abs(n) < Math.abs(per)) {
				num += n;
			} else {
				num += per;
			}
			for(int i=0;i<gold.length;i++){
				gold[i].setText(""+num);
			}
		}else{
			// Only a value that already matches reports true; the step that reaches the target
			// still returns false.
			isFinished = true;
		}
		
		return isFinished;
	}

	private void jump() {
		IntervalAction action;   	
		action= (IntervalAction)ScaleTo.make(0.1f, 1.1f, 1.0f).autoRelease();
		runAction(action);

	}

	public void tick(float dt) {
		if (this.num != Data.gold[Data.Roms]) {
			addTo(Data.gold[Data.Roms]);
		}
	}

	public void setAction(boolean isAction) {
			this.isAction = isAction;
		}

}
