/*
 * Shows a score as five stacked labels and keeps it in step with the game. Each tick sums
 * Data.rom_defenMax[Data.Roms] and Data.bencidefen and passes the total to addTo, which rewrites
 * every label and plays a short scale pop whenever the value changes. Updates stop after the tick
 * that sees SceneGame.STATE equal to s_COMPLETE.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseLabel;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;

/**
 * 分数显示
 * 
 */
public class DeFenBar extends Node {
	Label[] defen = new Label[5];
	public boolean isAction = true;// 为 false 时 tick 不再更新分数
	boolean isJump;
	long num;// 分数

	public DeFenBar(long num) {
		this.num = num;

		// Labels 0 to 3 sit one unit right, left, up and down in a dark colour. Label 4 is added
		// last at the origin in a light colour and drawn over them, so the dark copies form a
		// border.
		defen[0] = BaseLabel.make_2(num + "");
		defen[0].setAnchor(0f, 0.5f);
		defen[0].setFontSize(28f);
		defen[0].setFontStyle(1);
		defen[0].setAlignment(0);
		defen[0].setPosition(1, 0);
		defen[0].setColor(WYColor3B.make(82, 0, 9));
		addChild(defen[0]);

		defen[1] = BaseLabel.make_2(num + "");
		defen[1].setAnchor(0f, 0.5f);
		defen[1].setFontSize(28f);
		defen[1].setFontStyle(1);
		defen[1].setAlignment(0);
		defen[1].setPosition(-1, 0);
		defen[1].setColor(WYColor3B.make(82, 0, 9));
		addChild(defen[1]);

		defen[2] = BaseLabel.make_2(num + "");
		defen[2].setAnchor(0f, 0.5f);
		defen[2].setFontSize(28f);
		defen[2].setFontStyle(1);
		defen[2].setAlignment(0);
		defen[2].setPosition(0, 1);
		defen[2].setColor(WYColor3B.make(82, 0, 9));
		addChild(defen[2]);

		defen[3] = BaseLabel.make_2(num + "");
		defen[3].setAnchor(0f, 0.5f);
		defen[3].setFontSize(28f);
		defen[3].setFontStyle(1);
		defen[3].setAlignment(0);
		defen[3].setPosition(0, -1);
		defen[3].setColor(WYColor3B.make(82, 0, 9));
		addChild(defen[3]);

		defen[4] = BaseLabel.make_2(num + "");
		defen[4].setAnchor(0f, 0.5f);
		defen[4].setFontSize(28f);
		defen[4].setFontStyle(1);
		defen[4].setAlignment(0);
		defen[4].setColor(WYColor3B.make(245, 129, 129));
		addChild(defen[4]);

		autoRelease(true);
	}

	/**
	 * 加分
	 * 
	 * @param toNum
	 */

	public boolean addTo(long toNum) {
		// Returns true only when the score already equals toNum. Otherwise it pops and rewrites
		// all five labels and returns false. For example, num 120 and toNum 150 give add 30 and
		// num 150, the labels show "150", and the next call with 150 returns true.
		if (num != toNum) {
			jump();

			long add = toNum - num;

			num = num + add;

			for (int i = 0; i < defen.length; i++) {
				defen[i].setText(num + "");
			}

			return false;
		}
		return true;
	}

	/**
	 * 分数跳动
	 */
	private void jump() {
		// Snaps to scale 1.1 and shrinks back to 1.0 over 0.1 s.
		IntervalAction scale = (IntervalAction) ScaleTo.make(0.1f, 1.1f, 1.0f).autoRelease();
		runAction(scale);
	}

	public void tick(float dt) {
		long romMax;
		long benci;
		if (isAction) {
			romMax = Data.rom_defenMax[Data.Roms];
			benci = Data.bencidefen;

			addTo(romMax + benci);
			// The check comes after addTo, so the completing tick still shows the final total.
			if (SceneGame.STATE == SceneGame.s_COMPLETE) {
				isAction = false;
			}
		}

	}
}
