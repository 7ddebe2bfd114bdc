/*
 * Builds the ranking screen: background art, the back-button frame, and one row per Data.paiming
 * entry drawn onto the panel sprite bg. Each entry holds a portrait index, a score and a gold
 * amount, and entries with a zero score are skipped. The back button spawns a star burst when
 * pressed and returns through the cover scene's transition when released.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneCover;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.CloudEffecf;

public class PaiMing extends BaseLayer {
	Menu_bg_all mba;
	BaseSprite bg;

	@Override
	protected void createLayer() {

		BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
		menu_bg.setScaleX(10);
		menu_bg.setPosition(Data.width / 2.0f, Data.height / 2.0f);
		addChild(menu_bg);

		CloudEffecf c = new CloudEffecf();
		c.setPosition(Data.width / 2.0f, -200);
		addChild(c);

		mba = new Menu_bg_all(this, "image/menu/paiming.png");
		addChild(mba);

		BaseSprite bg2 = new BaseSprite("image/menu/menu_top_bg.png");
		bg2.setPosition(Data.width / 2.0f, Data.height / 2.0f - 25);
		addChild(bg2);

		bg = new BaseSprite("image/cover/paiming/paiming_bg.png");
		bg.setPosition(Data.width / 2.0f, Data.height / 2.0f - 25);
		addChild(bg);

		// mingci draws onto bg, so bg must already exist.
		for (int i = 0; i < Data.paiming.length; i++) {
			mingci(i);
		}

		for (int i = 0; i < Data.paiming.length; i++) {
			System.out.println("当前排名0 妹子["+Data.paiming[i][0]+"]");
			System.out.println("当前排名1 得分["+Data.paiming[i][1]+"]");
			System.out.println("当前排名2 金钱["+Data.paiming[i][2]+"]");
		}
	}

	public void buttonDown(int id) {
		StarBomNode pon = new StarBomNode(10, 100, 100, 10);
		pon.setPosition(mba.fanhui.getAbsolutePosition());
		// Z order 999 keeps the burst above the panel sprites.
		addChild(pon, 999);
	}

	public void buttonUp(int id) {
		Audio.playEffect_mp3("button");
		SceneCover.scene.oneRow_statNode(false);
	}

	public void mingci(int i) {

		// A zero score marks an empty slot; it is skipped but keeps its place, since each row's y
		// comes from its index.
		if (Data.paiming[i][1] != 0) {
			BaseSprite touxiang = new BaseSprite("image/game/ui/touxiang"+ Data.paiming[i][0] + ".png");
			// Rows sit 58 units apart: row 0 at y 255, row 2 at y 139.
			touxiang.setPosition(140, 255 - i * 58);
			bg.addChild(touxiang);

			DeFenBar fenshu = new DeFenBar(Data.paiming[i][1]);
			fenshu.setPosition(185, 252 - i * 58);
			bg.addChild(fenshu);

			BaseSprite goldtubiao = new BaseSprite("image/menu/gold.png");
			goldtubiao.setScale(0.9f);
			goldtubiao.setPosition(400, 252 - i * 58);
			bg.addChild(goldtubiao);
			
			PaiMingOfgoldBar goldnum= new PaiMingOfgoldBar(Data.paiming[i][2]);
			goldnum.setPosition(425, 252 - i * 58);
			bg.addChild(goldnum);
		}
	}

}
