/*
 * Builds a screen layer with a stretched background, a cloud effect, a Menu_bg_all header, a grid
 * of twelve ChengJiuNode buttons and a jieshao panel below them. Each node picks its _0 or _1
 * image from Data.iscoverchengjiu. Tapping any node fills the panel with that entry's _0 image and
 * its two Const.chengjiuStr lines, then moves starNode, with two circling WhitherEffect sprites,
 * onto that node. Panel children and starNode are kept in fields so each new selection removes the
 * previous ones first.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneCover;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.renmelor.mengniang.effect.WhitherEffect;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class ChengJiu extends BaseLayer {

	WhitherEffect biaoji_zhuan0;
	WhitherEffect biaoji_zhuan1;
	/** 图像菜单按钮 */
	ChengJiuNode[] chengjiuNode;
	BaseSprite touxiang;
	Menu_bg_all mba;
	Node starNode;
	BaseLabel neirongjieshao;
	BaseLabel neirongjieshao0;

	BaseSprite jieshao;

	@Override
	protected void createLayer() {
		// Sized to match the loop below; setTouxiangAndWenzi and addstarNodeEffecf index this
		// array by kind, so kind must stay in 0 to 11.
		chengjiuNode = new ChengJiuNode[12];
		// 矩形背景
		BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
		menu_bg.setScaleX(10);
		menu_bg.setPosition(Data.width / 2.0f, Data.height / 2.0f);
		addChild(menu_bg);

		// 云层
		CloudEffecf c = new CloudEffecf();
		c.setPosition(Data.width / 2.0f, -200);
		addChild(c);

		mba = new Menu_bg_all(this, "image/menu/chengjiu.png");
		addChild(mba);

		BaseSprite bg2 = new BaseSprite("image/menu/menu_top_bg.png");
		bg2.setPosition(Data.width / 2.0f, Data.height / 2.0f - 25);
		addChild(bg2);

		// p counts every node, so the second row subtracts 660 (six columns of 110) to restart at
		// the first column.
		int p = 0;

		for (int i = 0; i < 12; i++) {
			chengjiuNode[i] = new ChengJiuNode(i);

			if (i < 6) {
				// Row one sits at y 330, with x running 105, 215, ... 655 in steps of 110.
				chengjiuNode[i].setPosition(p * 110 + 105, 330);
			} else {
				// Row two at y 220 reuses the same columns, e.g. i = 7 gives 7 * 110 + 105 - 660 =
				// 215.
				chengjiuNode[i].setPosition(p * 110 + 105 - 660, 220);
			}
			addChild(chengjiuNode[i]);
			p++;
		}

		jieshao = new BaseSprite("image/cover/chengjiu/jieshao.png");

		jieshao.setPosition(Data.width / 2.0f, 100);
		addChild(jieshao);

		// Must run after the grid is built, because addstarNodeEffecf reads chengjiuNode[kind]'s
		// position.
		if (Data.iscoverchengjiu[0]) {
			setTouxiangAndWenzi(0);

		}
	}

	public void buttonDown(int index) {
		StarBomNode pon = new StarBomNode(10, 100, 100, 10);
		mba.fanhui.addChild(pon);
	}

	/** 图像菜单按钮调用 */
	public void buttonUp(int index) {
		Audio.playEffect_mp3("button");
		SceneCover.scene.oneRow_statNode(false);
	}

	/**
	 * Replaces the panel contents for entry kind. Earlier touxiang and label children are removed
	 * from jieshao first so repeated taps do not stack them, and the null checks cover the first
	 * call.
	 */
	protected void setTouxiangAndWenzi(int kind) {
		if (touxiang != null) {
			jieshao.removeChild(touxiang, true);
		}
		if (neirongjieshao != null) {
			jieshao.removeChild(neirongjieshao, true);
		}
		if (neirongjieshao0 != null) {
			jieshao.removeChild(neirongjieshao0, true);
		}

		addstarNodeEffecf(kind);

		// Always loads the _0 image, even for entries whose grid node shows the _1 image.
		touxiang = new BaseSprite("image/cover/chengjiu/chengjiu" + kind
				+ "_0.png");
		touxiang.setPosition(jieshao.getWidth() / 2 - 201, jieshao.getHeight()
				/ 2 + 3);
		jieshao.addChild(touxiang);

		neirongjieshao = BaseLabel.make_2(Const.chengjiuStr[kind][0]);
		// Both labels are anchored at their top-left and wrap at 570, so x 125 is their left edge.
		// The title's top is 40 above the panel centre and the body's top is at the centre.
		neirongjieshao.setPosition(125, jieshao.getHeight() / 2 + 30 + 10);
		neirongjieshao.setAlignment(0);
		neirongjieshao.setAnchor(0, 1);
		neirongjieshao.setLineWidth(570);
		neirongjieshao.setColor(WYColor3B.make(60, 2, 2));
		neirongjieshao.setFontSize(30);
		jieshao.addChild(neirongjieshao);

		neirongjieshao0 = BaseLabel.make_2(Const.chengjiuStr[kind][1]);
		neirongjieshao0.setPosition(125, jieshao.getHeight() / 2 - 10 + 10);
		neirongjieshao0.setAlignment(0);
		neirongjieshao0.setAnchor(0, 1);
		neirongjieshao0.setLineWidth(570);
		neirongjieshao0.setColor(WYColor3B.make(60, 2, 2));
		neirongjieshao0.setFontSize(24);
		jieshao.addChild(neirongjieshao0);

	}

	/**
	 * One grid entry holding a BaseButton whose four state images are identical. Both branches
	 * wire the same press and release handlers, so every entry reacts to taps whatever its flag.
	 */
	class ChengJiuNode extends Node {
		boolean iskaiqi;
		int kind;
		BaseButton chengjiu;
		BaseSprite bg;

		public ChengJiuNode(int kind) {
			this.kind = kind;

			if (iskaiqi()) {
				chengjiu = BaseButton.make("image/cover/chengjiu/chengjiu"
						+ kind + "_0.png", "image/cover/chengjiu/chengjiu"
						+ kind + "_0.png", "image/cover/chengjiu/chengjiu"
						+ kind + "_0.png", "image/cover/chengjiu/chengjiu"
						+ kind + "_0.png", new TargetSelector(this,
						"buttonDown", new Object[] {}), new TargetSelector(
						this, "buttonUp", new Object[] {}));

				addChild(chengjiu);
			} else {
				chengjiu = BaseButton.make("image/cover/chengjiu/chengjiu"
						+ kind + "_1.png", "image/cover/chengjiu/chengjiu"
						+ kind + "_1.png", "image/cover/chengjiu/chengjiu"
						+ kind + "_1.png", "image/cover/chengjiu/chengjiu"
						+ kind + "_1.png", new TargetSelector(this,
						"buttonDown", new Object[] {}), new TargetSelector(
						this, "buttonUp", new Object[] {}));

				addChild(chengjiu);

			}

		}

		/**
		 * Re-reads Data.iscoverchengjiu[kind] on each call and caches it in iskaiqi, so kind must
		 * be assigned before the constructor calls this.
		 */
		public boolean iskaiqi() {
			if (Data.iscoverchengjiu[kind]) {
				iskaiqi = true;
			} else {
				iskaiqi = false;
			}

			return iskaiqi;
		}

		public void buttonDown() {
			StarBomNode pon = new StarBomNode(10, 50, 50, 10);
			addChild(pon);
		}

		public void buttonUp() {
			// Calls the enclosing layer's method, which updates the panel and starNode for this
			// entry.
			setTouxiangAndWenzi(kind);

		}

	}

	/**
	 * Replaces starNode with a fresh node at the chosen entry's position, drawn at z 9999 above
	 * the grid. It gets two WhitherEffect sprites that loop forever around a rounded square whose
	 * sides lie 44 from its centre.
	 */
	public void addstarNodeEffecf(int kind) {
		if (starNode != null) {
			removeChild(starNode, true);
		}
		starNode = new Node() {

		};
		starNode.autoRelease(true);
		starNode.setPosition(chengjiuNode[kind].getPositionX(),
				chengjiuNode[kind].getPositionY());
		addChild(starNode, 9999);

		// Starts at the left midpoint (-44, 0), which is also the first path point, then goes up,
		// across the top, down the right side, along the bottom and back.
		WhitherEffect biaoji_zhuan0 = WhitherEffect.make();
		biaoji_zhuan0.setPosition(-44, 0);
		starNode.addChild(biaoji_zhuan0);

		MoveByPath move = MoveByPath.make();
		move.autoRelease();

		move.addPoint(-44, 0, 0.05f);
		move.addPoint(-44, 25, 0.1f);
		move.addPoint(-41, 30, 0.05f);
		move.addPoint(-37, 36, 0.05f);
		move.addPoint(-32, 40, 0.05f);
		move.addPoint(-25, 44, 0.05f);
		move.addPoint(0, 44, 0.1f);
		move.addPoint(25, 44, 0.1f);
		move.addPoint(32, 40, 0.05f);
		move.addPoint(37, 36, 0.05f);
		move.addPoint(41, 30, 0.05f);
		move.addPoint(44, 25, 0.05f);

		move.addPoint(44, 0, 0.1f);

		move.addPoint(44, -25, 0.1f);
		move.addPoint(41, -30, 0.05f);
		move.addPoint(37, -36, 0.05f);
		move.addPoint(32, -40, 0.05f);
		move.addPoint(25, -44, 0.05f);
		move.addPoint(0, -44, 0.1f);
		move.addPoint(-25, -44, 0.1f);
		move.addPoint(-32, -40, 0.05f);
		move.addPoint(-37, -36, 0.05f);
		move.addPoint(-41, -30, 0.05f);
		move.addPoint(-44, -25, 0.05f);

		move.addPoint(-44, 0, 0.1f);
		RepeatForever smr1 = (RepeatForever) RepeatForever.make(move)
				.autoRelease();

		biaoji_zhuan0.runAction(smr1);

		// Starts at the opposite point (44, 0) and follows the same loop in the same direction,
		// with mirrored timings, so the two sprites stay half a lap apart.
		WhitherEffect biaoji_zhuan1 = WhitherEffect.make();
		biaoji_zhuan1.setPosition(44, 0);
		starNode.addChild(biaoji_zhuan1);

		MoveByPath move1 = MoveByPath.make();
		move1.autoRelease();

		move1.addPoint(44, 0, 0.05f);
		move1.addPoint(44, -25, 0.1f);
		move1.addPoint(41, -30, 0.05f);
		move1.addPoint(37, -36, 0.05f);
		move1.addPoint(32, -40, 0.05f);
		move1.addPoint(25, -44, 0.05f);
		move1.addPoint(0, -44, 0.1f);
		move1.addPoint(-25, -44, 0.1f);
		move1.addPoint(-32, -40, 0.05f);
		move1.addPoint(-37, -36, 0.05f);
		move1.addPoint(-41, -30, 0.05f);
		move1.addPoint(-44, -25, 0.05f);
		move1.addPoint(-44, 0, 0.1f);
		move1.addPoint(-44, 25, 0.1f);
		move1.addPoint(-41, 30, 0.05f);
		move1.addPoint(-37, 36, 0.05f);
		move1.addPoint(-32, 40, 0.05f);
		move1.addPoint(-25, 44, 0.05f);
		move1.addPoint(0, 44, 0.1f);
		move1.addPoint(25, 44, 0.1f);
		move1.addPoint(32, 40, 0.05f);
		move1.addPoint(37, 36, 0.05f);
		move1.addPoint(41, 30, 0.05f);
		move1.addPoint(44, 25, 0.05f);
		move1.addPoint(44, 0, 0.1f);
		RepeatForever smr11 = (RepeatForever) RepeatForever.make(move1)
				.autoRelease();

		biaoji_zhuan1.runAction(smr11);

	}
}
