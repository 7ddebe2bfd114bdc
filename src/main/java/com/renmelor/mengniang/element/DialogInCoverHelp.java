/*
 * Builds a dialog node that appears in stages chained through Action.Callback. The background
 * scales and fades in; then, when isboss is false, head and name sprites slide in; then a label
 * shows its text character by character. The action field names the stage whose callback is
 * pending, and onStop reads it to start the next stage or, after moveOut, to remove the node from
 * its parent. A spinning, pulsing jiantou sprite appears after the end of the text once the label
 * reaches its last character.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;

/** 简单对话框 保存单个字符串 */
public class DialogInCoverHelp extends Node implements Action.Callback {
	public BaseLabel label;
	private BaseSprite head;
	private BaseSprite name;
	private BaseSprite head0;
	private BaseSprite name0;
	private BaseSprite bg;

	public BaseSprite jiantou;
	String action;
	public String headstr;
	String text = "";
	boolean isjiantou;
	boolean isboss;
	BaseSprite maozhua;

	public DialogInCoverHelp(String headstr, boolean isboss) {
		this.headstr = headstr;
		this.isboss = isboss;

		bgMoveIn();

		jiantou = BaseSprite.make("image/game/ui/duihua_over.png");
		jiantou.setVisible(false);
		addChild(jiantou, 1000);
		// The arrow turns a full circle every 2 s while also fading 255 to 100 and back every 0.6
		// s. It stays hidden until tick shows it.
		IntervalAction a = (IntervalAction) RotateTo.make(2, 0, 360).autoRelease();
		RepeatForever w = (RepeatForever) RepeatForever.make(a).autoRelease();
		jiantou.runAction(w);

		IntervalAction jian0 = (IntervalAction) FadeTo.make(0.3f, 255, 100).autoRelease();
		IntervalAction jian1 = (IntervalAction) jian0.reverse().autoRelease();
		Sequence jian2 = (Sequence) Sequence.make(jian0, jian1).autoRelease();

		RepeatForever jian3 = (RepeatForever) RepeatForever.make(jian2).autoRelease();
		jiantou.runAction(jian3);
	}

	public void tick(float dt) {
		// 如果已经到了最后一个字 显示小箭头
		if (label != null) {
			// Runs only after labelMoveIn has created the label. The arrow is re-placed on every
			// call and shown only while strIndex equals the text length.
			if (label.strIndex == label.text.length()) {
				isjiantou = true;
				jiantou(isjiantou);
			} else {
				isjiantou = false;
				jiantou(isjiantou);
			}
		}
	}

	public void bgMoveIn() {
		if (bg == null) {
			bg = new BaseSprite("image/game/ui/duihuakuang.png");
		}

		bg.setAnchor(0.5f, 0.5f);
		bg.setScale(0.5f, 0f);
		// With the centre anchor, this puts the background's lower-left corner at (0, -17) in this
		// node.
		bg.setPosition((bg.getWidth() / 2) + 0, (bg.getHeight() / 2) - 17);
		addChild(bg);
		FadeTo fade = (FadeTo) FadeTo.make(0.3f, 0, 255).autoRelease();
		ScaleTo scale = (ScaleTo) ScaleTo.make(0.3f, 0.5f, 0, 1f, 1f)
				.autoRelease();
		// Scale grows from (0.5, 0) to (1, 1) while alpha goes from 0 to 255, both over 0.3 s.
		// Only the fade reports back, so onStop starts the head stage.
		bg.runAction(scale);
		bg.runAction(fade);
		fade.setCallback(this);
		action = "bgMoveIn";
	}

	public void headAndnameMoveIn() {
		if (!isboss) {
			head = new BaseSprite(headstr + "0.png");
			name = new BaseSprite(headstr + "1.png");
			name.setAlpha(0);
			head.setAlpha(0);
			// The flipped head starts at (-15, 100) and the name at (45, 100). Both slide 60 right
			// and fade in over 0.2 s, and only the head's fade triggers the label stage.
			head.setFlipX(true);
			head.setPosition(-15, 100);
			name.setPosition(45, 100);
			addChild(head, 9999);
			addChild(name, 999);
			FadeTo fade = (FadeTo) FadeTo.make(0.2f, 0, 255).autoRelease();
			MoveBy move = (MoveBy) MoveBy.make(0.2f, 60, 0).autoRelease();
			head.runAction(move);
			head.runAction(fade);
			fade.setCallback(this);
			action = "headmoveIn";

			FadeTo fade0 = (FadeTo) FadeTo.make(0.2f, 0, 255).autoRelease();
			MoveBy move0 = (MoveBy) MoveBy.make(0.2f, 60, 0).autoRelease();
			name.runAction(move0);
			name.runAction(fade0);
		}
	}

	public void headAndnamemoveOut() {
	}

	public void labelMoveIn() {
		String str0;
		// While text still holds its initial empty literal, a fixed placeholder is shown. A string
		// passed to setText before this stage is stored in text and used here.
		if (text == "") {
			str0 = "随便说点什么";
		} else {
			str0 = text;
		}

		label = BaseLabel.make_2(str0);
		label.setStrOneByOne(true);
		label.setAnchor(0, 1);
		label.setFontSize(23);
		label.setLineWidth(680);
		label.setPosition(60, 82);
		label.setAlignment(0);
		label.setColor(WYColor3B.make(255, 255, 255));
		addChild(label);
	}

	public void setText(String str, String headstr) {
		this.headstr = headstr;
		if (label == null) {
			text = str;
		} else {

			label.setText(str);
			if (isboss) {
				if (head != null) {
					headAndnamemoveOut();
				}
				headAndnameMoveIn();
			}
		}
	}

	// 箭头显示
	public void jiantou(boolean isjiantou) {
		// The label is anchored at its top-left, so its y minus its height is its bottom edge. The
		// arrow is placed just right of the text, with its bottom on that edge. Requires a
		// non-null label.
		jiantou.setPosition(label.getPositionX() + label.getWidth()
				+ (jiantou.getWidth() / 2), label.getPositionY()
				- label.getHeight() + (jiantou.getHeight() / 2));
		jiantou.setVisible(isjiantou);
	}

	public void moveOut() {
		// If the running action is already the fade-out, nothing restarts. In every other case a
		// 0.3 s fade to 0 starts, and its callback removes the node.
		if (hasRunningAction()) {
			if (!action.equals("moveOut")) {
				FadeTo fade = (FadeTo) FadeTo.make(0.3f, 255, 0).autoRelease();
				runAction(fade);
				fade.setCallback(this);
				action = "moveOut";
			}

		} else {
			FadeTo fade = (FadeTo) FadeTo.make(0.3f, 255, 0).autoRelease();
			runAction(fade);
			fade.setCallback(this);
			action = "moveOut";
		}

	}

	public void onUpdate(int actionPointer, float t) {

	}

	public void onStart(int actionPointer) {

	}

	public void onStop(int actionPointer) {
		if (action.equals("bgMoveIn")) {
			headAndnameMoveIn();
		} else if (action.equals("headmoveIn")) {
			labelMoveIn();
		} else if (action.equals("moveOut")) {
			onMoveOutEnd();
		}
	}

	public void onMoveOutEnd() {
		Node node = getParent();
		if (node != null) {
			node.removeChild(this, true);
		}
	}

	public void stop() {
		if (label != null) {
			// Moving strIndex to the text length ends the character-by-character display at once,
			// so the next tick shows the arrow.
			label.strIndex = label.text.length();
		}
	}

	public boolean dialogOver() {
		// Stays false until the label stage has run, then reports label.isEnd().
		if (label == null) {
			return false;
		} else {
			return label.isEnd();
		}
	}
}
