/*
 * Builds the world map screen for Data.Roms: eight coloured stage markers, a numbered flag on each
 * stage already passed, and two effects circling the marker of the current stage. Everything is
 * laid out once in createLayer from the stage level and the position and colour tables in Const.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.WhitherEffect;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYHypotrochoidConfig;
import com.wiyun.engine.utils.ResolutionIndependent;

public class Menu_BigMapLayer extends BaseLayer {

	public BaseSprite bigmap;
	public int stagelevel;
	public int rom_meizinum;
	BaseSprite[] biaoji;
	WYHypotrochoidConfig m_ellipse0, m_ellipse1;
	int Roms ;
	@Override
	protected void createLayer() {
		// Fixed at eight, so stagelevel must be 1 to 8 for addbiaojiEffecf to find the current
		// marker.
		biaoji = new BaseSprite[8];
		Roms = Data.Roms;
		stagelevel = Data.rom_stagelevel[Roms];
		rom_meizinum = Data.playerEquip[Data.Roms][0];
		bigmap = new BaseSprite("image/menu/bigmap/BigMap.jpg");
		bigmap.setAnchor(0, 0);
		addChild(bigmap);
		for (int i = 0; i < biaoji.length; i++) {
			biaoji[i] = new BaseSprite("image/menu/bigmap/biaoji.png");
			biaoji[i].setColor(WYColor3B.make(
					Const.BigMap_biaoji_color[i][0],
					Const.BigMap_biaoji_color[i][1],
					Const.BigMap_biaoji_color[i][2]));
			biaoji[i].setPosition(Const.BigMapXY[2][i][0],
					Const.BigMapXY[2][i][1]);
			biaoji[i].setAnchor(0, 0);
			addChild(biaoji[i]);
		}
		addbiaojiEffecf();
		// Flags mark the stages before the current one: with stagelevel 3, flags appear at
		// BigMapXY[0][0] and [0][1], showing stage1 and stage2.
		for (int i = 0; i < stagelevel - 1; i++) {
			BaseSprite qizhi = new BaseSprite("image/menu/bigmap/qizhi.png");
			qizhi.setPosition(Const.BigMapXY[0][i][0],
					Const.BigMapXY[0][i][1]);
			qizhi.setAnchor(0, 0);
			addChild(qizhi);
			String s = "image/menu/bigmap/stage" + (i + 1) + ".png";
			BaseSprite num = new BaseSprite(s);
			num.setPosition(qizhi.getWidth()/2, qizhi.getHeight() - 50);
			num.setScale(0.5f);
			qizhi.addChild(num);
		}
		System.out.println("地图加载完成");
	}

	/**
	 * Two effects orbit the current marker's centre on an ellipse 30 by 10 dp, one lap per second,
	 * forever.
	 */
	public void addbiaojiEffecf() {
		WhitherEffect biaoji_zhuan0 = WhitherEffect.make();
		biaoji[stagelevel - 1].addChild(biaoji_zhuan0);

		m_ellipse0 = WYHypotrochoidConfig.makeEllipse(
				ResolutionIndependent.resolveDp(30),
				ResolutionIndependent.resolveDp(10), 0, 360,
				biaoji[stagelevel - 1].getWidth() / 2,
				biaoji[stagelevel - 1].getHeight() / 2);
		m_ellipse0.startAngle = 0;
		m_ellipse0.endAngle = 360;

		Hypotrochoid hypo0 = (Hypotrochoid) Hypotrochoid.make(1, m_ellipse0)
				.autoRelease();
		Action hypoPermanent0 = (Action) RepeatForever.make(hypo0).autoRelease();
		biaoji_zhuan0.runAction(hypoPermanent0);

		WhitherEffect biaoji_zhuan1 = WhitherEffect.make();
		biaoji[stagelevel - 1].addChild(biaoji_zhuan1);

		m_ellipse1 = WYHypotrochoidConfig.makeEllipse(
				ResolutionIndependent.resolveDp(30),
				ResolutionIndependent.resolveDp(10), 360, 0,
				biaoji[stagelevel - 1].getWidth() / 2,
				biaoji[stagelevel - 1].getHeight() / 2);
		// Replaces the 360-to-0 angles given to makeEllipse; starting at -180 puts this effect on
		// the side opposite the first one, so the pair stays half a turn apart.
		m_ellipse1.startAngle = -180;
		m_ellipse1.endAngle = 180;

		Hypotrochoid hypo1 = (Hypotrochoid) Hypotrochoid.make(1, m_ellipse1)
				.autoRelease();
		Action hypoPermanent1 = (Action) RepeatForever.make(hypo1).autoRelease();
		biaoji_zhuan1.runAction(hypoPermanent1);
	}
}
