/*
 * Shows a row of icons 50 units apart and keeps its length equal to Data.rom_lift[Data.Roms]: the
 * constructor builds the first row, tick changes it by one icon per call, and shan blinks each
 * icon that tick adds.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;

public class LifeAvatarNode extends Node {
	/**
	 * Icons in left-to-right order; its size is the number of icons shown, and tick only ever
	 * removes or appends the last entry.
	 */
	ArrayList<BaseSprite> smal = new ArrayList<BaseSprite>();
	public LifeAvatarNode() {
		for (int i = 0; i < Data.rom_lift[Data.Roms]; i++) {
			BaseSprite shengming = new BaseSprite("image/game/ui/touxiang"
					+ Data.playerEquip[Data.Roms][0] + ".png");
			shengming.setPosition(i * 50, 0);
			addChild(shengming);
			smal.add(shengming);
		}
	}

	/**
	 * The count catches up gradually: a drop from 5 to 2 removes one icon per call, so three calls
	 * are needed.
	 */
	public void tick(float dt) {
		if (Data.rom_lift[Data.Roms] == smal.size()) {
			return;
		} else {
			if (Data.rom_lift[Data.Roms] < smal.size()) {
				if (smal.size()>0) {
					this.removeChild(smal.get(smal.size() - 1), true);
					smal.remove(smal.size() - 1);
				}
			}else{
				BaseSprite shengming = new BaseSprite("image/game/ui/touxiang"
						+ Data.playerEquip[Data.Roms][0] + ".png");
				// Placed at the index it is about to take, e.g. with 3 icons shown the new one
				// lands at x=150.
				shengming.setPosition(smal.size() * 50, 0);
				addChild(shengming);
				smal.add(shengming);
				shan(smal.size() - 1);
				System.out.println("加了一个头像");
			}
		}
	}
	public void shan(int kind){
		IntervalAction f0 = (IntervalAction) FadeTo.make(0.1f,200, 50)
				.autoRelease();
		IntervalAction f1 = (IntervalAction) FadeTo.make(0.1f,50, 200)
				.autoRelease();
		IntervalAction f2 = (IntervalAction) FadeTo.make(0.1f,200, 50)
				.autoRelease();
		IntervalAction f3 = (IntervalAction) FadeTo.make(0.1f,50, 200)
				.autoRelease();
		IntervalAction f4 = (IntervalAction) FadeTo.make(0.1f,200, 50)
				.autoRelease();
		IntervalAction f5 = (IntervalAction) FadeTo.make(0.1f,50, 255)
				.autoRelease();
		IntervalAction seq2 = (IntervalAction) Sequence.make(f0, f1, f2, f3,
				f4, f5).autoRelease();
		smal.get(kind).runAction(seq2);
	}
}
