/*
 * Builds one shop row for a paid item chosen by kind and handles its buy button. The constructor
 * lays out a background, an item icon, text from Const.rmbShopText and a button carrying a gold
 * icon and price from Const.RMBgold. It then rewrites the button to a bought or worn state read
 * from Data's per-Roms arrays. onButtonDown plays a star burst, and onButtonUp charges Data.gold,
 * sets the Data flags, equips through SceneMenu.scene.player, relabels sibling rows in
 * SceneMenu.scene.rns and saves; touching the row previews the item.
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

public class RMBneedPayNode extends Node{
	int kind;//道具类型
	//购买按钮
	BaseButton goumai;
	public BaseSprite goldtubiao;//金币图标
	/**
	 * Price label on the button, reused as the status text once the item is bought, so the
	 * handlers change its text, size and position in place.
	 */
	BaseLabel goldlabel;
	/**
	 * kind indexes Const.rmbShopText, Const.RMBgold and the Data per-item arrays, so it must lie
	 * within all of their bounds.
	 */
	public RMBneedPayNode(int kind) {
		this.kind=kind;
		// Lets wyTouchesEnded receive touches on this row.
		setTouchEnabled(true);
		BaseSprite pon = new BaseSprite("image/menu/shop_di.png");
		// A bottom-left anchor makes pon's local origin the row corner, which the fixed label
		// offsets below rely on.
		pon.setAnchor(0, 0);
		addChild(pon);
		
		BaseSprite shop_zhuang_di = new BaseSprite("image/menu/rmb"+kind+".png");
		// The icon sits 2 units in from the left edge and is centred vertically on the background.
		shop_zhuang_di.setPosition(shop_zhuang_di.getWidth()/2+2, pon.getHeight()/2);
		pon.addChild(shop_zhuang_di);
		// Kinds 7 and 8 get a title plus two icon-and-value lines from rmbShopText columns 1 and
		// 2; every other kind gets a title and a wrapped description.
		if (kind!=7&&kind!=8) {
		
		//介绍name
		BaseLabel	jieshaonmae4 = BaseLabel.make_2(""+Const.rmbShopText[kind][0]);
		jieshaonmae4.setColor(WYColor3B.make(214, 48, 174));
		jieshaonmae4.setFontSize(18);
		jieshaonmae4.setFontStyle(1);
		jieshaonmae4.setPosition(55,35);
		jieshaonmae4.setAnchor(0, 0);
		pon.addChild(jieshaonmae4);
		//介绍
		BaseLabel jieshao = BaseLabel.make_2(""+Const.rmbShopText[kind][1]);
		jieshao.setColor(WYColor3B.make(94, 33, 3));//巧克力
		// Wraps the description at 150 units so it stays left of the button.
		jieshao.setLineWidth(150);
		jieshao.setFontSize(14);
		jieshao.setPosition(55,36);
		// A top-left anchor at y 36 hangs the description just below the title, whose bottom sits
		// at y 35.
		jieshao.setAnchor(0, 1);
		pon.addChild(jieshao);
		}else {
			//介绍name
			BaseLabel	jieshao = BaseLabel.make_2(Const.rmbShopText[kind][0]);
			jieshao.setColor(WYColor3B.make(214, 48, 174));
			jieshao.setFontSize(18);
			jieshao.setPosition(55,35);
			jieshao.setAnchor(0, 0);
			pon.addChild(jieshao);
			
			BaseSprite jichu =new BaseSprite("image/menu/jichu.png");
			    jichu.setPosition(65, 20);
				jichu.setScale(0.8f);
				pon.addChild(jichu);
				BaseLabel jieshaotext = BaseLabel.make_2(Const.rmbShopText[kind][1]);
				jieshaotext.setColor(WYColor3B.make(94, 33, 3));
				jieshaotext.setFontSize(16);
				jieshaotext.setPosition(80,7);
				jieshaotext.setAnchor(0, 0);
				pon.addChild(jieshaotext);
				
				BaseSprite wuli =new BaseSprite("image/menu/wuli.png");
			    wuli.setPosition(135, 19);
				wuli.setScale(0.8f);
				pon.addChild(wuli);
				BaseLabel wulitext = BaseLabel.make_2(Const.rmbShopText[kind][2]);
				wulitext.setColor(WYColor3B.make(94, 33, 3));
				wulitext.setFontSize(16);
				wulitext.setPosition(145,7);
				wulitext.setAnchor(0, 0);
				pon.addChild(wulitext);
				
		}
		
		
		//添加购买按钮以及对应效果	
		goumai=BaseButton.make("image/menu/button_mai0.png", "image/menu/button_mai1.png", "image/menu/button_mai2.png", null, 
				new TargetSelector(this, "onButtonDown", null), 
				new TargetSelector(this, "onButtonUp", null));
		// Right-aligns the button inside the background with a 1-unit margin and centres it
		// vertically.
		goumai.setPosition(pon.getWidth()-goumai.getWidth()/2-1, pon.getHeight()/2);
		pon.addChild(goumai);
		//金币图标
		goldtubiao=new BaseSprite("image/menu/gold.png");
		goldtubiao.setScale(0.6f);
		// The gold icon is a child of the button, so its coordinates are button-local and it moves
		// with the button.
		goldtubiao.setPosition(0+goldtubiao.getWidth()/2-5,goumai.getHeight()/2);
		goumai.addChild(goldtubiao);
		//字符标签-金额
		goldlabel=BaseLabel.make_2(""+Const.RMBgold[kind]);
		goldlabel.setColor(WYColor3B.make(94, 33, 3));//巧克力
		goldlabel.setFontSize(18);
		// Sitting 8 units right of centre leaves room for the icon on the left.
		goldlabel.setPosition(goumai.getWidth()/2+8, goumai.getHeight()/2);
		goumai.addChild(goldlabel);
		//购买状态
		switch (kind) {
		case 0:
			if (Data.isRMBBuy[Data.Roms][0]) {
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("开启");
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
			}
			break;
		case 1:
			if (Data.isRMBBuy[Data.Roms][1]) {
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("开启");
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
			}
			break;
		case 2:
			if (Data.isRMBBuy[Data.Roms][2]) {
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("开启");
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
			}
			break;

		// Kinds 3 and 4 can be swapped. Bought and worn shows a disabled worn label. Bought but
		// not worn keeps the button enabled, so a tap re-equips.
		case 3:
		case 4:	
			if (Data.isRMBBuy[Data.Roms][kind]) {
				if (Data.isRMBWear[Data.Roms][kind]) {
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("装备中");
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(20);
					goumai.setEnabled(false);
				}else {
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("可装备");
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(18);
				}
			}
			break;
		// Kind 6 keys on isRMBWear rather than isRMBBuy, and onButtonUp sets that flag when the
		// refill is bought.
		case 6:
			if (Data.isRMBWear[Data.Roms][kind]) {
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("已补满");
				goldlabel.setFontSize(20);
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goumai.setEnabled(false);
			}
			break;
		case 7:
		case 8:
			if (Data.isRMBBuy[Data.Roms][kind]) {
				if (Data.isRMBWear[Data.Roms][kind]) {
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("装备中");
					goldlabel.setFontSize(20);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goumai.setEnabled(false);
				}else {
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("可装备");
					goldlabel.setFontSize(18);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				}
			}
			break;
		// Kind 5 and any unlisted kind keep the price display and stay enabled.
		default:
			break;
		}
	}
	public static RMBneedPayNode make(int kind) {
		RMBneedPayNode en =new RMBneedPayNode(kind);
		return en;
	}
	/**
	 * Runs on press. It adds a 10-star burst over a 50 by 50 area, scaled to 0.7, to the scene at
	 * the button's absolute position; StarBomNode removes itself when its fades end.
	 */
	public void onButtonDown() {
		StarBomNode pon5=new StarBomNode(10, 50, 50, 10);
		pon5.setScale(0.7f);
		pon5.setPosition(goumai.getAbsolutePosition());
		SceneMenu.scene.addChild(pon5);
	}
	/**
	 * Runs on release. Every branch works on the current Roms slot, and Data.save runs after the
	 * switch whether or not anything changed.
	 */
	public void onButtonUp() {
		Audio.playEffect_mp3("button");
		Data.xiaofei=true;
		// The preview switches to this item even if the purchase below does not go through.
		SceneMenu.scene.Menu_ShopRMBLayer.setzhanshNode(kind);
		switch (kind) {
		case 0:
			// Gold must be strictly greater than the price: at a price of 100, a balance of 100
			// does nothing and 101 leaves 1.
			if (Data.gold[Data.Roms]>Const.equipgold[kind]) {
				Data.gold[Data.Roms]-=Const.equipgold[kind];
				// Kinds 0 and 1 both set current and maximum lives to 5.
				Data.rom_lift[Data.Roms]=5;
				Data.rom_liftMAX[Data.Roms]=5;
				goumai.setEnabled(false);
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("开启");
				goldlabel.setFontSize(20);
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				Data.isRMBBuy[Data.Roms][0]=true;
			}
			break;
			case 1:
				if (Data.gold[Data.Roms]>Const.equipgold[kind]) {
					Data.gold[Data.Roms]-=Const.equipgold[kind];
					Data.rom_lift[Data.Roms]=5;
					Data.rom_liftMAX[Data.Roms]=5;
					goumai.setEnabled(false);
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("开启");
					goldlabel.setFontSize(20);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					Data.isRMBBuy[Data.Roms][1]=true;
					
				}
			break;
			
			case 2:
				if (Data.gold[Data.Roms]>Const.equipgold[kind]) {
					Data.gold[Data.Roms]-=Const.equipgold[kind];
					// Kind 2 only sets the per-slot absorb flag besides marking the item bought.
					Data.rom_RMBgoldabsorb[Data.Roms]=true;
					goumai.setEnabled(false);
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("开启");
					goldlabel.setFontSize(20);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					Data.isRMBBuy[Data.Roms][2]=true;
					
				}
			break;
			case 3:
			case 4:
				// Kinds 3 and 4 share playerEquip column 1, so only one is worn at a time. Buying
				// or re-equipping clears the wear flags of equipment items 7 to 9 and of both RMB
				// pet rows.
				if (!Data.isRMBBuy[Data.Roms][kind]) {//没有购买
					if (Data.gold[Data.Roms]>Const.RMBgold[kind]) {
						Data.gold[Data.Roms]-=Const.RMBgold[kind];
						// Because this flag is set before the sibling updates, this row is reset
						// along with the other one, and its worn state is applied afterwards.
						Data.isRMBBuy[Data.Roms][kind]=true;
						//先清除其他公仔的穿戴
						if (Data.isEquipBuy[Data.Roms][7]) {
							Data.isEquipWear[Data.Roms][7]=false;
						}
						if (Data.isEquipBuy[Data.Roms][8]) {
							Data.isEquipWear[Data.Roms][8]=false;
						}
						if (Data.isEquipBuy[Data.Roms][9]) {
							Data.isEquipWear[Data.Roms][9]=false;
						}
						//先判断另一个公仔是否购买，再修改状态
						if (Data.isRMBBuy[Data.Roms][3]) {
							Data.isRMBWear[Data.Roms][3]=false;
							// Reaches rows through the scene's rns list by kind index, so rns must
							// hold the kind 3 and kind 4 rows at those positions.
							SceneMenu.scene.rns.get(3).goldlabel.setText("可装备");
							SceneMenu.scene.rns.get(3).goldlabel.setFontSize(18);
							SceneMenu.scene.rns.get(3).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
							SceneMenu.scene.rns.get(3).goumai.setEnabled(true);
						}
						if (Data.isRMBBuy[Data.Roms][4]) {
							Data.isRMBWear[Data.Roms][4]=false;
							SceneMenu.scene.rns.get(4).goldlabel.setText("可装备");
							SceneMenu.scene.rns.get(4).goldlabel.setFontSize(18);
							SceneMenu.scene.rns.get(4).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
							SceneMenu.scene.rns.get(4).goumai.setEnabled(true);
						}
						//修改状态
						goumai.setEnabled(false);
						goldlabel.setText("装备中");
						goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
						goldlabel.setFontSize(20);
						Data.isRMBWear[Data.Roms][kind]=true;
						goumai.removeChild(goldtubiao, true);
						Data.playerEquip[Data.Roms][1]=kind;
						// Hands the new pet index to the player shown in the menu.
						SceneMenu.scene.player.setPet(Data.playerEquip[Data.Roms][1],false);
					}
				}else {//已经购买，可能已经穿着，先卸载其他公仔，再装上
					//卸载其他公仔
					if (Data.isEquipBuy[Data.Roms][7]) {
						Data.isEquipWear[Data.Roms][7]=false;
					}
					if (Data.isEquipBuy[Data.Roms][8]) {
						Data.isEquipWear[Data.Roms][8]=false;
					}
					if (Data.isEquipBuy[Data.Roms][9]) {
						Data.isEquipWear[Data.Roms][9]=false;
					}
					if (Data.isRMBBuy[Data.Roms][3]) {
						Data.isRMBWear[Data.Roms][3]=false;
						SceneMenu.scene.rns.get(3).goldlabel.setText("可装备");
						SceneMenu.scene.rns.get(3).goldlabel.setFontSize(18);
						SceneMenu.scene.rns.get(3).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
						SceneMenu.scene.rns.get(3).goumai.setEnabled(true);
					}
					if (Data.isRMBBuy[Data.Roms][4]) {
						Data.isRMBWear[Data.Roms][4]=false;
						SceneMenu.scene.rns.get(4).goldlabel.setText("可装备");
						SceneMenu.scene.rns.get(4).goldlabel.setFontSize(18);
						SceneMenu.scene.rns.get(4).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
						SceneMenu.scene.rns.get(4).goumai.setEnabled(true);
					}
					//穿上装备
					goumai.setEnabled(false);
					goldlabel.setText("装备中");
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(20);
					Data.isRMBWear[Data.Roms][kind]=true;
					Data.playerEquip[Data.Roms][1]=kind;
					SceneMenu.scene.player.setPet(Data.playerEquip[Data.Roms][1],false);

				}
			break;
			// Kind 5 subtracts its price and adds 50000 gold, and its button is never disabled.
			case 5:
				if (Data.gold[Data.Roms]>Const.equipgold[kind]) {
					Data.gold[Data.Roms]-=Const.equipgold[kind];
					Data.gold[Data.Roms]+=50000;
				}
			break;
			case 6:
				if (Data.gold[Data.Roms]>Const.equipgold[kind]) {
					Data.gold[Data.Roms]-=Const.equipgold[kind];
					// The refill target follows the stored maximum: 5 when the maximum is 5,
					// otherwise 3.
					if (Data.rom_insurancenumMAX[Data.Roms]==5) {
						Data.rom_insurancenum[Data.Roms]=5;	
					}else {
						Data.rom_insurancenum[Data.Roms]=3;	
					}
					goumai.setEnabled(false);
					// Removes the gold icon through the row at rns index 6. The label and button
					// changes go through this node's own fields.
					SceneMenu.scene.rns.get(6).goumai.removeChild(SceneMenu.scene.rns.get(6).goldtubiao, true);
					goldlabel.setText("已补满");
					goldlabel.setFontSize(20);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					// Sets the flag the constructor reads for kind 6, so a rebuilt row shows the
					// filled state.
					Data.isRMBWear[Data.Roms][kind]=true;
				}
			break;
			case 7:
			case 8:
				// Kinds 7 and 8 share playerEquip column 2. Equipping clears the wear flags of
				// equipment items 0 to 6 and of both weapon rows before marking this one worn.
				if (!Data.isRMBBuy[Data.Roms][kind]) {
					if (Data.gold[Data.Roms]>Const.RMBgold[kind]) {
					Data.gold[Data.Roms]-=Const.RMBgold[kind];
					// Set before the sibling resets, so this row is reset too and then overwritten
					// below.
					Data.isRMBBuy[Data.Roms][kind]=true;
					//先清除其他武器的穿戴状态
					for (int i = 0; i < 7; i++) {
						if (Data.isEquipBuy[Data.Roms][i]) {
							Data.isEquipWear[Data.Roms][i]=false;
						}
					}
					//判断另一个武器是否购买，再修改状态
					if (Data.isRMBBuy[Data.Roms][7]) {
						Data.isRMBWear[Data.Roms][7]=false;
						SceneMenu.scene.rns.get(7).goldlabel.setText("可装备");
						SceneMenu.scene.rns.get(7).goldlabel.setFontSize(18);
						SceneMenu.scene.rns.get(7).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
						SceneMenu.scene.rns.get(7).goumai.setEnabled(true);
					}
					if (Data.isRMBBuy[Data.Roms][8]) {
						Data.isRMBWear[Data.Roms][8]=false;
						SceneMenu.scene.rns.get(8).goldlabel.setText("可装备");
						SceneMenu.scene.rns.get(8).goldlabel.setFontSize(18);
						SceneMenu.scene.rns.get(8).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
						SceneMenu.scene.rns.get(8).goumai.setEnabled(true);
					}
					//修改状态
					goldlabel.setText("装备中");
					goumai.setEnabled(false);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(20);
					goumai.removeChild(goldtubiao, true);
					Data.isRMBWear[Data.Roms][kind]=true;
					Data.playerEquip[Data.Roms][2]=kind;
					SceneMenu.scene.player.setWeapon(Data.playerEquip[Data.Roms][2],true);
					}
				}else {
					//已经购买，先清除其他武器的穿戴状态
					for (int i = 0; i < 7; i++) {
						if (Data.isEquipBuy[Data.Roms][i]) {
							Data.isEquipWear[Data.Roms][i]=false;
						}
					}
					//判断另一个武器是否购买，再修改状态
					if (Data.isRMBBuy[Data.Roms][7]) {
						Data.isRMBWear[Data.Roms][7]=false;
						SceneMenu.scene.rns.get(7).goldlabel.setText("可装备");
						SceneMenu.scene.rns.get(7).goldlabel.setFontSize(18);
						SceneMenu.scene.rns.get(7).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
						SceneMenu.scene.rns.get(7).goumai.setEnabled(true);
					}
					if (Data.isRMBBuy[Data.Roms][8]) {
						Data.isRMBWear[Data.Roms][8]=false;
						SceneMenu.scene.rns.get(8).goldlabel.setText("可装备");
						SceneMenu.scene.rns.get(8).goldlabel.setFontSize(18);
						SceneMenu.scene.rns.get(8).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
						SceneMenu.scene.rns.get(8).goumai.setEnabled(true);
					}
					//穿上武器
					goldlabel.setText("装备中");
					goldlabel.setFontSize(20);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goumai.setEnabled(false);
					//修改状态
					Data.isRMBWear[Data.Roms][kind]=true;
					Data.playerEquip[Data.Roms][2]=kind;
					SceneMenu.scene.player.setWeapon(Data.playerEquip[Data.Roms][2],true);
				}
				break;
		default:
			break;
		}
		// Persists all changes once per tap.
		Data.save();
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (event!=null) {
			SceneMenu.scene.mian.ReplacePlayerpose(kind);
			//同时更新展示节点
			SceneMenu.scene.Menu_ShopRMBLayer.setzhanshNode(kind);
		}
			return false;
	}
	
	
}
