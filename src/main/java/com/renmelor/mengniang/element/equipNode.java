/*
 * Builds one shop row for an equipment item chosen by kind, and handles buying and equipping it
 * for the current save slot, Data.Roms. The row shows a background, an icon and a name. Items
 * above 6 also show a wrapped description; the others show two values next to small icons. A buy
 * button shows the price, or the status of an owned item. Kinds 0–6 share the weapon slot,
 * playerEquip[..][2], and kinds 7–9 share the pet slot, playerEquip[..][1]. Equipping one item
 * resets every other owned row in its group through SceneMenu.scene.ens, which must list the rows
 * in kind order. Each button release ends with Data.save. Touching the row previews the item.
 */
package com.renmelor.mengniang.element;

import android.view.MotionEvent;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneMenu;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class equipNode extends Node {
	public BaseButton goumai;
	BaseSprite goldtubiao;
	BaseLabel goldlabel;
	/**
	 * kind indexes Const.equipStr, Const.equipgold, the Data.isEquipBuy and Data.isEquipWear rows,
	 * and SceneMenu.scene.ens.
	 */
	int kind;

	public equipNode(int kind) {
		this.kind = kind;
		this.setTouchEnabled(true);
		BaseSprite bg = new BaseSprite("image/menu/shop_di.png");
		bg.setAnchor(0, 0);
		this.addChild(bg);
		BaseSprite shop_zhuang_di = new BaseSprite("image/menu/zhuangbei_tubiao"
				+ kind + ".png");
		shop_zhuang_di.setPosition(shop_zhuang_di.getWidth() / 2 + 2,
				bg.getHeight() / 2);
		bg.addChild(shop_zhuang_di);
		/* add一个文字 */
		BaseLabel jieshao = BaseLabel.make_2(Const.equipStr[kind][0]);
		jieshao.setColor(WYColor3B.make(94, 33, 3));
		jieshao.setFontSize(18);
		jieshao.setPosition(55, 35);
		jieshao.setAnchor(0, 0);
		bg.addChild(jieshao);
		// Kinds above 6 show equipStr[kind][1] as a description wrapped at width 150. Kinds 0–6
		// instead show equipStr[kind][1] and [2] beside the jichu and wuli icons.
		if (kind > 6) {
			BaseLabel jieshao1 = BaseLabel.make_2(""
					+ Const.equipStr[kind][1]);
			jieshao1.setColor(WYColor3B.make(94, 33, 3));
			jieshao1.setLineWidth(150);
			jieshao1.setFontSize(14);
			jieshao1.setPosition(55, 36);
			// With anchor (0,1) the description hangs down from y = 36, while the name, anchored
			// at (0,0), sits above y = 35, so the two lines do not overlap.
			jieshao1.setAnchor(0, 1);
			bg.addChild(jieshao1);
		} else {
			BaseSprite jichu = new BaseSprite("image/menu/jichu.png");
			jichu.setPosition(65, 20);
			jichu.setScale(0.8f);
			bg.addChild(jichu);
			BaseLabel jieshaotext = BaseLabel.make_2(Const.equipStr[kind][1]);
			jieshaotext.setColor(WYColor3B.make(94, 33, 3));
			jieshaotext.setFontSize(16);
			jieshaotext.setPosition(80, 7);
			jieshaotext.setAnchor(0, 0);
			bg.addChild(jieshaotext);
			BaseSprite wuli = new BaseSprite("image/menu/wuli.png");
			wuli.setPosition(135, 19);
			wuli.setScale(0.8f);
			bg.addChild(wuli);
			BaseLabel wulitext = BaseLabel.make_2(Const.equipStr[kind][2]);
			wulitext.setColor(WYColor3B.make(94, 33, 3));
			wulitext.setFontSize(16);
			wulitext.setPosition(147, 7);
			wulitext.setAnchor(0, 0);
			bg.addChild(wulitext);
		}

		// The selectors pass no arguments, so onButtonDown and onButtonUp are called without
		// parameters.
		goumai = BaseButton.make("image/menu/button_mai0.png",
				"image/menu/button_mai1.png", "image/menu/button_mai2.png",
				null, new TargetSelector(this, "onButtonDown", null),
				new TargetSelector(this, "onButtonUp", null));
		goumai.setPosition(bg.getWidth() - goumai.getWidth() / 2 - 1,
				bg.getHeight() / 2);
		bg.addChild(goumai);
		/* 顯示金幣的金幣圖標和字 */
		goldtubiao = new BaseSprite("image/menu/gold.png");
		goldtubiao.setScale(0.6f);
		goldtubiao.setPosition(
				0 + goldtubiao.getWidth() / 2 - 5, goumai.getHeight()/2);
		goumai.addChild(goldtubiao);
		// The price text comes from Const.equipgold[kind], the same value onButtonUp checks and
		// deducts.
		goldlabel = BaseLabel.make_2("" + Const.equipgold[kind]);
		goldlabel.setColor(WYColor3B.make(94, 33, 3));
		goldlabel.setFontSize(18);
		goldlabel
				.setPosition(goumai.getWidth() / 2 + 8, goumai.getHeight() / 2);
		goumai.addChild(goldlabel);
		
		// For an item already bought in the current slot, the coin icon is dropped and the price
		// is replaced by a status. A worn item gets a disabled button so it cannot be equipped
		// again; an owned but unworn item stays pressable.
		if (Data.isEquipBuy[Data.Roms][kind]) {
			if(Data.isEquipWear[Data.Roms][kind]){
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("装备中");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setFontSize(20);
				goldlabel
						.setPosition(goumai.getWidth() / 2, goumai.getHeight() / 2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
			}else{
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("可装备");
				goldlabel.setColor(WYColor3B.make(94, 33, 3));
				goldlabel.setFontSize(18);
				goldlabel.setPosition(goumai.getWidth() / 2, goumai.getHeight() / 2);
			}
			
		}
	}

	public static equipNode make(int kind) {
		equipNode en = new equipNode(kind);
		return en;
	}

	public void onButtonDown() {
		StarBomNode pon5=new StarBomNode(10,50,50,10);
		pon5.setScale(0.7f);
		// The star burst is added to the scene rather than the button, so it is placed by the
		// button's absolute position.
		pon5.setPosition(goumai.getAbsolutePosition());
		SceneMenu.scene.addChild(pon5);
		
		
	}

	public void onButtonUp() {
		Audio.playEffect_mp3("button");
		// The preview is updated on every release, before any buy or equip logic runs, including
		// when the purchase then fails.
		SceneMenu.scene.Menu_ShopzhuangbeiLayer.setzhanshNode(kind);
		switch (kind) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			// Equip path for the weapon group: every owned item in 0–6, including this one, is
			// unmarked and its row reset to "可装备". Then this row alone is marked "装备中" below.
			if (Data.isEquipBuy[Data.Roms][kind]) {
				// Reads SceneMenu.scene.ens.get(i) for i up to 6, so the list must hold the rows
				// for those kinds at matching positions.
				for (int i = 0; i < 7; i++) {
					if (Data.isEquipBuy[Data.Roms][i]) {
						Data.isEquipWear[Data.Roms][i] = false;
						SceneMenu.scene.ens.get(i).goldlabel.setText("可装备");
						SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
						SceneMenu.scene.ens.get(i).goldlabel
								.setColor(WYColor3B.make(94, 33, 3));
						SceneMenu.scene.ens
								.get(i).goldlabel.setPosition(
										goumai.getWidth() / 2,
										goumai.getHeight() / 2);
						SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
						SceneMenu.scene.ens.get(i).goumai.setEnabled(true);
					}
				}
				// The wear flags for isRMBBuy items 7 and 8 of this slot are cleared too, so they
				// are no longer marked worn alongside this item.
				if (Data.isRMBBuy[Data.Roms][7]) {
					Data.isRMBWear[Data.Roms][7] = false;
				}
				if (Data.isRMBBuy[Data.Roms][8]) {
					Data.isRMBWear[Data.Roms][8] = false;
				}
				goldlabel.setText("装备中");
				goldlabel.setFontSize(20);
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel
						.setPosition(goumai.getWidth() / 2, goumai.getHeight() / 2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
				Data.isEquipWear[Data.Roms][kind] = true;
				// The weapon slot stores the kind itself; setWeapon then updates the player shown
				// on the menu.
				Data.playerEquip[Data.Roms][2] = kind;
				SceneMenu.scene.player.setWeapon(
						Data.playerEquip[Data.Roms][2], true);
			} else {
				// Buy path: the item is bought only if the slot's gold covers the price. For
				// example, 500 gold and a price of 300 leaves 200. The item is then marked bought
				// and equipped through the same reset steps.
				if (Data.gold[Data.Roms] >= Const.equipgold[kind]) {
					Data.gold[Data.Roms] -= Const.equipgold[kind];
					Data.isEquipBuy[Data.Roms][kind] = true;

					for (int i = 0; i < 7; i++) {
						if (Data.isEquipBuy[Data.Roms][i]) {
							Data.isEquipWear[Data.Roms][i] = false;
							SceneMenu.scene.ens.get(i).goldlabel.setText("可装备");
							SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
							SceneMenu.scene.ens
									.get(i).goldlabel.setColor(WYColor3B.make(
											94, 33, 3));
							SceneMenu.scene.ens
									.get(i).goldlabel.setPosition(
											goumai.getWidth() / 2,
											goumai.getHeight() / 2);
							SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
							SceneMenu.scene.ens.get(i).goumai.setEnabled(true);
						}
					}
					if (Data.isRMBBuy[Data.Roms][7]) {
						Data.isRMBWear[Data.Roms][7] = false;
					}
					if (Data.isRMBBuy[Data.Roms][8]) {
						Data.isRMBWear[Data.Roms][8] = false;
					}
					goldlabel.setText("装备中");
					goldlabel.setFontSize(20);
					goldlabel.setColor(WYColor3B.make(185, 73, 0));
					goldlabel
							.setPosition(goumai.getWidth() / 2, goumai.getHeight() / 2);
					goldlabel.setFontSize(20);
					goumai.setEnabled(false);
					// The coin icon is removed here because an unbought row was still showing the
					// price.
					goumai.removeChild(goldtubiao, true);
					Data.isEquipWear[Data.Roms][kind] = true;
					Data.playerEquip[Data.Roms][2] = kind;
					SceneMenu.scene.player.setWeapon(
							Data.playerEquip[Data.Roms][2], true);
				} else {
					// With too little gold, nothing is bought or changed, and the scene's shan is
					// called instead.
					SceneMenu.scene.shan();
				}

			}
			break;
		case 7:
		case 8:
		case 9:
			if (Data.isEquipBuy[Data.Roms][kind]) {
				// Pet group: the same reset runs over kinds 7–9, and the isRMBBuy items 4 and 5
				// have their wear flags cleared below.
				for (int i = 7; i < 10; i++) {
					if (Data.isEquipBuy[Data.Roms][i]) {
						Data.isEquipWear[Data.Roms][i] = false;
						SceneMenu.scene.ens.get(i).goldlabel.setText("可装备");
						SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
						SceneMenu.scene.ens
								.get(i).goldlabel.setColor(WYColor3B.make(94, 33,
										3));
						SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
						SceneMenu.scene.ens
								.get(kind).goldlabel.setPosition(
										goumai.getWidth() / 2,
										goumai.getHeight() / 2);
						SceneMenu.scene.ens.get(i).goumai.setEnabled(true);
					}
				}
				if (Data.isRMBBuy[Data.Roms][4]) {
					Data.isRMBWear[Data.Roms][4] = false;
				}
				if (Data.isRMBBuy[Data.Roms][5]) {
					Data.isRMBWear[Data.Roms][5] = false;
				}
				goldlabel.setText("装备中");
				goldlabel.setFontSize(20);
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setFontSize(20);
				goldlabel
						.setPosition(goumai.getWidth() / 2, goumai.getHeight() / 2);
				goumai.setEnabled(false);
				Data.isEquipWear[Data.Roms][kind] = true;
				// The pet slot stores kind minus 7, so kinds 7, 8 and 9 map to 0, 1 and 2; for
				// example, kind 9 stores 2.
				Data.playerEquip[Data.Roms][1] = kind - 7;
				SceneMenu.scene.player.setPet(Data.playerEquip[Data.Roms][1],
						false);
			} else {
				if (Data.gold[Data.Roms] >= Const.equipgold[kind]) {

					Data.gold[Data.Roms] -= Const.equipgold[kind];
					Data.isEquipBuy[Data.Roms][kind] = true;
					for (int i = 7; i < 10; i++) {
						if (Data.isEquipBuy[Data.Roms][i]) {
							Data.isEquipWear[Data.Roms][i] = false;
							SceneMenu.scene.ens.get(i).goldlabel.setText("可装备");
							SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
							SceneMenu.scene.ens
									.get(i).goldlabel.setColor(WYColor3B.make(
											94, 33, 3));
							SceneMenu.scene.ens
									.get(i).goldlabel.setPosition(
											goumai.getWidth() / 2,
											goumai.getHeight() / 2);
							SceneMenu.scene.ens.get(i).goldlabel.setFontSize(18);
							SceneMenu.scene.ens.get(i).goumai.setEnabled(true);
						}
					}
					if (Data.isRMBBuy[Data.Roms][4]) {
						Data.isRMBWear[Data.Roms][4] = false;
					}
					if (Data.isRMBBuy[Data.Roms][5]) {
						Data.isRMBWear[Data.Roms][5] = false;
					}
					SceneMenu.scene.ens
							.get(kind).goldlabel.setText("装备中");
					SceneMenu.scene.ens
							.get(kind).goldlabel.setFontSize(20);
					SceneMenu.scene.ens
							.get(kind).goldlabel.setColor(WYColor3B.make(
									185, 73, 0));
					SceneMenu.scene.ens
							.get(kind).goldlabel.setPosition(
									goumai.getWidth() / 2,
									goumai.getHeight() / 2);
					SceneMenu.scene.ens
							.get(kind).goldlabel.setFontSize(20);
					SceneMenu.scene.ens.get(kind).goumai.setEnabled(false);

					Data.isEquipWear[Data.Roms][kind] = true;
					goumai.removeChild(goldtubiao, true);
					Data.playerEquip[Data.Roms][1] = kind - 7;
					SceneMenu.scene.player.setPet(
							Data.playerEquip[Data.Roms][1], false);
				} else {
					SceneMenu.scene.shan();
				}

			}
			break;
		}
		// Saves after every release, including a failed purchase where nothing changed.
		Data.save();
}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Ending a touch on the row only previews the pose and item, without buying. Returning
		// false leaves the touch unreported as handled.
		if (event != null) {
			Audio.playEffect_mp3("button");
			SceneMenu.scene.mian.ReplacePlayerpose(kind);
			SceneMenu.scene.Menu_ShopzhuangbeiLayer.setzhanshNode(kind);
		}
		return false;

	}
}
