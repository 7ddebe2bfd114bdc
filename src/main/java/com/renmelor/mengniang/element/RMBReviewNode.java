/*
 * Builds one row of the paid shop list and handles its button. The constructor draws a background,
 * the item picture, labels from Const.rmbShopText and a buy button priced from Const.RMBgold, then
 * relabels the button from the saved state in the static Data arrays for slot Data.Roms. Releasing
 * the button either spends gold (kind 0), hands off to mmPay.pay, or equips an owned item.
 * Equipping unequips rival items and relabels their rows, fetched as SceneMenu.scene.rns.get(k)
 * with k equal to their kind. Every release and every tap on the row also refreshes the preview
 * through Menu_ShopRMBLayer.setzhanshNode(kind).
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
import com.renmelor.mengniang.mmPay;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class RMBReviewNode extends Node {

	/**
	 * Row index, used as the first index of Const.rmbShopText, as the index into Const.RMBgold,
	 * and as the second index of the Data.isRMBBuy and Data.isRMBWear arrays; it also picks the
	 * branch in the constructor and in onButtonUp.
	 */
	int kind;
	/**
	 * Public so that other rows can reach this button through SceneMenu.scene.rns and re-enable it
	 * when they take over the equipped slot.
	 */
	public BaseButton goumai;
	public BaseSprite goldtubiao;
	/**
	 * Shows the price at first and is later reused for the status text, so every relabel below
	 * only edits this one label.
	 */
	public BaseLabel goldlabel;
	
	public RMBReviewNode(int kinds) {
		super();
		kind=kinds;
		this.setTouchEnabled(true);
		// The background is anchored at its lower-left corner; every other child is added to it,
		// so their coordinates are measured from that corner.
		BaseSprite bg=new BaseSprite("image/menu/shop_di.png");
		bg.setAnchor(0, 0);
		this.addChild(bg);
		
		BaseSprite shop_zhuang_di =new BaseSprite("image/menu/rmb"+kinds+".png");
		// The item picture's center x is half its width plus 2, which puts its left edge 2 units
		// inside the background, vertically centered.
		shop_zhuang_di .setPosition(shop_zhuang_di .getWidth()/2+2, bg.getHeight()/2);
		bg.addChild(shop_zhuang_di );
		
		WYColor3B clolr;
		// Only kind 0 gets the title color (94,33,3), which matches the body text; every other
		// kind gets (214,48,174).
		if(kinds==0){
			clolr = WYColor3B.make(94, 33, 3);
		}else{
			clolr = WYColor3B.make(214, 48, 174);
		}
		
		// kinds 7 and 8 show two stat values with icons instead of a description
		if(kinds==7||kinds==8){
			// Column 0 is the title here; columns 1 and 2 hold the two values drawn beside the
			// jichu and wuli icons.
			BaseLabel jieshao=BaseLabel.make_2(Const.rmbShopText[kinds][0]);
			jieshao.setColor(clolr);
			jieshao.setFontSize(18);
			jieshao.setPosition(55,35);
			jieshao.setAnchor(0,0);
			bg.addChild(jieshao);
			
			BaseSprite jichu=new BaseSprite("image/menu/jichu.png");
			jichu.setPosition(65,20);
			jichu.setScale(0.8f);
			bg.addChild(jichu);
			
			BaseLabel jieshaotext=BaseLabel.make_2(Const.rmbShopText[kinds][1]);
			jieshaotext.setColor(WYColor3B.make(94, 33, 3));
			jieshaotext.setFontSize(16);
			jieshaotext.setPosition(80,7);
			jieshaotext.setAnchor(0,0);
			bg.addChild(jieshaotext);
			
			BaseSprite wuli=new BaseSprite("image/menu/wuli.png");
			wuli.setPosition(135,19);
			wuli.setScale(0.8f);
			bg.addChild(wuli);
			
			BaseLabel wulitext=BaseLabel.make_2(Const.rmbShopText[kinds][2]);
			wulitext.setColor(WYColor3B.make(94, 33, 3));
			wulitext.setFontSize(16);
			wulitext.setPosition(145,7);
			wulitext.setAnchor(0,0);
			bg.addChild(wulitext);
		}else{
			// Concatenating with "" turns the table entry into a String before it reaches make_2.
			BaseLabel jieshaonmae4=BaseLabel.make_2(""+Const.rmbShopText[kinds][0]);
			jieshaonmae4.setColor(clolr);
			jieshaonmae4.setFontSize(18);
			jieshaonmae4.setFontStyle(1);
			jieshaonmae4.setPosition(55,35);
			jieshaonmae4.setAnchor(0,0);
			bg.addChild(jieshaonmae4);
		
			
			BaseLabel jieshao=BaseLabel.make_2(""+Const.rmbShopText[kinds][1]);
			jieshao.setColor(WYColor3B.make(94, 33, 3));
			// The description wraps at 150 units and is anchored at its top-left at y 36, so extra
			// lines grow downward under the title, which sits at y 35.
			jieshao.setLineWidth(150);
			jieshao.setFontSize(14);
			jieshao.setPosition(55,36);
			jieshao.setAnchor(0,1);
			bg.addChild(jieshao);
		}
		
		
		// The TargetSelectors call onButtonDown on press and onButtonUp on release by name, so
		// those methods must stay public and keep these names and their empty parameter lists.
		goumai=BaseButton.make("image/menu/button_mai0.png", "image/menu/button_mai1.png", "image/menu/button_mai2.png", null, new TargetSelector(this,"onButtonDown",null), new TargetSelector(this,"onButtonUp",null));
		// Right-aligns the button so its right edge sits 1 unit inside the background.
		goumai.setPosition(bg.getWidth()-goumai.getWidth()/2-1,bg.getHeight()/2);
		bg.addChild(goumai);
		
		
		// Both branches add the same gold icon; kind 0 shows the bare number shifted 8 units right
		// of center, while the others append " 元" and center the text.
		if(kinds!=0){
			goldtubiao=new BaseSprite("image/menu/gold.png");
			goldtubiao.setScale(0.6f);
			goldtubiao.setPosition(0+goldtubiao.getWidth()/2-5, goumai.getHeight()/2);
			goumai.addChild(goldtubiao);
			
			goldlabel=BaseLabel.make_2(Const.RMBgold[kinds]+" 元");
			goldlabel.setColor(WYColor3B.make(94, 33, 3));
			goldlabel.setFontSize(18);
			goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
			goumai.addChild(goldlabel);
		}else{
			goldtubiao=new BaseSprite("image/menu/gold.png");
			goldtubiao.setScale(0.6f);
			goldtubiao.setPosition(0+goldtubiao.getWidth()/2-5, goumai.getHeight()/2);
			goumai.addChild(goldtubiao);
			
			goldlabel=BaseLabel.make_2(""+Const.RMBgold[kinds]);
			goldlabel.setColor(WYColor3B.make(94, 33, 3));
			goldlabel.setFontSize(18);
			goldlabel.setPosition(goumai.getWidth()/2+8, goumai.getHeight()/2);
			goumai.addChild(goldlabel);
		}
		
		
		// Replaces the price with the saved status. Kinds 1 to 3 become a disabled "开启" once
		// bought. Kinds 4, 5, 7 and 8 show a disabled "装备中" when bought and worn, or an enabled
		// "可装备" when bought but not worn. Kind 6 and unbought items keep the price.
		switch (kinds) {
		case 0:
			// Kind 0 counts as full only when the current count equals the maximum for this slot;
			// for example 3 of 5 still shows the price and stays enabled.
			if(Data.rom_insurancenum[Data.Roms] == Data.rom_insurancenumMAX[Data.Roms]){
				// The icon is removed before the text is recentered so the status word stands
				// alone on the button.
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("已补满");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setFontSize(20);
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goumai.setEnabled(false);
			}
			break;
		case 1:
			if(Data.isRMBBuy[Data.Roms][1]){
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("开启");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
			}
			break;
		case 2:
			if(Data.isRMBBuy[Data.Roms][2]){
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("开启");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
			}
			break;
		case 3:
			if(Data.isRMBBuy[Data.Roms][3]){
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("开启");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				goumai.setEnabled(false);
			}
			break;
		case 4:
			if(Data.isRMBBuy[Data.Roms][kinds]){
				if(Data.isRMBWear[Data.Roms][kinds]){
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("装备中");
					goldlabel.setColor(WYColor3B.make(185, 73, 0));
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(20);
					goumai.setEnabled(false);
				}else{
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("可装备");
					goldlabel.setColor(WYColor3B.make(94, 33, 3));
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(18);
				}
			}
			break;
		case 5:
			if(Data.isRMBBuy[Data.Roms][kinds]){
				if(Data.isRMBWear[Data.Roms][kinds]){
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("装备中");
					goldlabel.setColor(WYColor3B.make(185, 73, 0));
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(20);
					goumai.setEnabled(false);
				}else{
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("可装备");
					goldlabel.setColor(WYColor3B.make(94, 33, 3));
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goldlabel.setFontSize(18);
				}
			}
			break;
		case 6:
			break;
		case 7:
			if(Data.isRMBBuy[Data.Roms][kinds]){
				if(Data.isRMBWear[Data.Roms][kinds]){
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("装备中");
					goldlabel.setColor(WYColor3B.make(185, 73, 0));
					goldlabel.setFontSize(20);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goumai.setEnabled(false);
				}else{
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("可装备");
					goldlabel.setFontSize(18);
					goldlabel.setColor(WYColor3B.make(94, 33, 3));
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				}
			}
			break;
		case 8:
			if(Data.isRMBBuy[Data.Roms][kinds]){
				if(Data.isRMBWear[Data.Roms][kinds]){
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("装备中");
					goldlabel.setColor(WYColor3B.make(185, 73, 0));
					goldlabel.setFontSize(20);
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					goumai.setEnabled(false);
				}else{
					goumai.removeChild(goldtubiao, true);
					goldlabel.setText("可装备");
					goldlabel.setFontSize(18);
					goldlabel.setColor(WYColor3B.make(94, 33, 3));
					goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				}
			}
			break;

		default:
			break;
		}
			
	}

	
	/**
	 * Static factory; it just calls the constructor.
	 */
	public static RMBReviewNode make(int kinds) {
		RMBReviewNode en = new RMBReviewNode(kinds);
		return en;
	}
	
	/**
	 * The press effect is added to the menu scene rather than to this row, so it is placed at the
	 * button's absolute position.
	 */
	public void onButtonDown(){
		StarBomNode pon5=new StarBomNode(10, 50, 50, 10);
		pon5.setScale(0.7f);
		pon5.setPosition(goumai.getAbsolutePosition());
		SceneMenu.scene.addChild(pon5);
	}
	
	/**
	 * Plays the click sound, performs the action for this kind, and then always refreshes the
	 * preview and saves, even when nothing changed.
	 */
	public void onButtonUp(){
		Audio.playEffect_mp3("button");
		switch(kind){
		case 0:

			// Having at least the price in gold is enough.
			if(Data.gold[Data.Roms]>=Const.RMBgold[kind]){
				Data.gold[Data.Roms]-=Const.RMBgold[kind];
				// The refill sets the count to 5 when the slot's maximum is 5 and to 3 for any
				// other maximum; a maximum of 4 therefore gives 3, not 4.
				if(Data.rom_insurancenumMAX[Data.Roms]==5){
					Data.rom_insurancenum[Data.Roms]=5;
				}else{
					Data.rom_insurancenum[Data.Roms]=3;
				}
				goumai.setEnabled(false);
				
				// Strips the gold icon from the row stored at index kind in rns before this row's
				// own icon is removed and its label becomes "已补满".
				SceneMenu.scene.rns.get(kind).goumai.removeChild(SceneMenu.scene.rns.get(kind).goldtubiao, true);
				
				goumai.removeChild(goldtubiao, true);
				goldlabel.setText("已补满");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setFontSize(20);
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);

				// Records the kind-0 row as worn once the gold has been spent.
				Data.isRMBWear[Data.Roms][kind]=true; 
			}else{
				// With too little gold, calls shan() on the scene; the gold and the count stay
				// unchanged.
				SceneMenu.scene.shan();
			}
			break;
		case 1:
			// Kinds 1, 2, 3 and 6 always go to mmPay.pay; this method changes no Data for them
			// apart from the save at the end.
			mmPay.pay(1);
			break;
		case 2:
			mmPay.pay(2);
			break;
		case 3:
			mmPay.pay(3);
			break;
		case 4:
			// Unbought pets go to payment; owned ones are equipped. The owned branch first clears
			// worn flags on shop equipment 7, 8 and 9.
			if(!Data.isRMBBuy[Data.Roms][kind]){
				mmPay.pay(4);
			}else{
				if(Data.isEquipBuy[Data.Roms][7]){
					Data.isEquipWear[Data.Roms][7]=false;
				}
				if(Data.isEquipBuy[Data.Roms][8]){
					Data.isEquipWear[Data.Roms][8]=false;
				}
				if(Data.isEquipBuy[Data.Roms][9]){
					Data.isEquipWear[Data.Roms][9]=false;
				}
				// Both pet rows are cleared and reset to an enabled "可装备" before this row is
				// marked. Row 4 is always bought in this branch, so its flag is always cleared
				// here and then set again at the end.
				if(Data.isRMBBuy[Data.Roms][4]){
					Data.isRMBWear[Data.Roms][4]=false;
					SceneMenu.scene.rns.get(4).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(4).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(4).goldlabel.setFontSize(18);
					// The other row's label is centered using this row's button size.
					SceneMenu.scene.rns.get(4).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(4).goumai.setEnabled(true);
				}
				if(Data.isRMBBuy[Data.Roms][5]){
					Data.isRMBWear[Data.Roms][5]=false;
					SceneMenu.scene.rns.get(5).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(5).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(5).goldlabel.setFontSize(18);
					SceneMenu.scene.rns.get(5).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(5).goumai.setEnabled(true);
				}
				goumai.setEnabled(false);
				
				goldlabel.setText("装备中");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				// Setting the worn flag after both clears matters; if the order were reversed, the
				// clear above would undo it.
				Data.isRMBWear[Data.Roms][4]=true; 
				// Paid rows 4 and 5 are pets 3 and 4, as in Data.give.
				Data.playerEquip[Data.Roms][1]=kind-1;
				// The player's pet is switched at once through setPet with false as its second
				// argument.
				SceneMenu.scene.player.setPet(Data.playerEquip[Data.Roms][1],false);
			}
			break;
		case 5:
			if(!Data.isRMBBuy[Data.Roms][kind]){
				mmPay.pay(5);
			}else{
				if(Data.isEquipBuy[Data.Roms][7]){
					Data.isEquipWear[Data.Roms][7]=false;
				}
				if(Data.isEquipBuy[Data.Roms][8]){
					Data.isEquipWear[Data.Roms][8]=false;
				}
				if(Data.isEquipBuy[Data.Roms][9]){
					Data.isEquipWear[Data.Roms][9]=false;
				}
				if(Data.isRMBBuy[Data.Roms][4]){
					Data.isRMBWear[Data.Roms][4]=false;
					SceneMenu.scene.rns.get(4).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(4).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(4).goldlabel.setFontSize(18);
					SceneMenu.scene.rns.get(4).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(4).goumai.setEnabled(true);
				}
				if(Data.isRMBBuy[Data.Roms][5]){
					Data.isRMBWear[Data.Roms][5]=false;
					SceneMenu.scene.rns.get(5).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(5).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(5).goldlabel.setFontSize(18);
					SceneMenu.scene.rns.get(5).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(5).goumai.setEnabled(true);
				}
				goumai.setEnabled(false);
				
				goldlabel.setText("装备中");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goldlabel.setFontSize(20);
				Data.isRMBWear[Data.Roms][5]=true; 
				// Stores kind-1 as the pet index, so kind 5 stores 4.
				Data.playerEquip[Data.Roms][1]=kind-1;
				SceneMenu.scene.player.setPet(Data.playerEquip[Data.Roms][1],false);
			}
			break;
		case 6:
			mmPay.pay(6);
			break;
		case 7:
			if(!Data.isRMBBuy[Data.Roms][kind]){
				mmPay.pay(7);
			}else{
				// Owned weapons clear worn flags on shop equipment 0 to 6, then reset rows 7 and
				// 8, before this row is marked as worn.
				for (int i = 0; i < 7; i++) {
					if(Data.isEquipBuy[Data.Roms][i]){
						Data.isEquipWear[Data.Roms][i]=false;
					}
				}
				if(Data.isRMBBuy[Data.Roms][7]){
					Data.isRMBWear[Data.Roms][7]=false;
					SceneMenu.scene.rns.get(7).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(7).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(7).goldlabel.setFontSize(18);
					SceneMenu.scene.rns.get(7).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(7).goumai.setEnabled(true);
				}
				if(Data.isRMBBuy[Data.Roms][8]){
					Data.isRMBWear[Data.Roms][8]=false;
					SceneMenu.scene.rns.get(8).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(8).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(8).goldlabel.setFontSize(18);
					SceneMenu.scene.rns.get(8).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(8).goumai.setEnabled(true);
				}
				goldlabel.setText("装备中");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setFontSize(20);
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goumai.setEnabled(false);
				Data.isRMBWear[Data.Roms][kind]=true; 
				// Weapons store the kind itself, not kind-1 as pets do; kind 7 stores 7.
				Data.playerEquip[Data.Roms][2]=kind;
				// Calls setWeapon with true, whereas the pet branches call setPet with false.
				SceneMenu.scene.player.setWeapon(Data.playerEquip[Data.Roms][2],true);
			}
			break;
		case 8:
			if(!Data.isRMBBuy[Data.Roms][kind]){
				mmPay.pay(8);
			}else{
				for (int i = 0; i < 7; i++) {
					if(Data.isEquipBuy[Data.Roms][i]){
						Data.isEquipWear[Data.Roms][i]=false;
					}
				}
				if(Data.isRMBBuy[Data.Roms][7]){
					Data.isRMBWear[Data.Roms][7]=false;
					SceneMenu.scene.rns.get(7).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(7).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(7).goldlabel.setFontSize(18);
					SceneMenu.scene.rns.get(7).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(7).goumai.setEnabled(true);
				}
				if(Data.isRMBBuy[Data.Roms][8]){
					Data.isRMBWear[Data.Roms][8]=false;
					SceneMenu.scene.rns.get(8).goldlabel.setText("可装备");
					SceneMenu.scene.rns.get(8).goldlabel.setColor(WYColor3B.make(94, 33, 3));
					SceneMenu.scene.rns.get(8).goldlabel.setFontSize(18);
					SceneMenu.scene.rns.get(8).goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
					SceneMenu.scene.rns.get(8).goumai.setEnabled(true);
				}
				goldlabel.setText("装备中");
				goldlabel.setColor(WYColor3B.make(185, 73, 0));
				goldlabel.setFontSize(20);
				goldlabel.setPosition(goumai.getWidth()/2, goumai.getHeight()/2);
				goumai.setEnabled(false);
				// Marked only after the loop and both row resets, so this row ends up as the only
				// paid weapon flagged as worn.
				Data.isRMBWear[Data.Roms][kind]=true;
				Data.playerEquip[Data.Roms][2]=kind;
				SceneMenu.scene.player.setWeapon(Data.playerEquip[Data.Roms][2],true);
			}
			break;
		}
		// Runs after every branch, including a payment hand-off and a refused gold purchase.
		SceneMenu.scene.Menu_ShopRMBLayer.setzhanshNode(kind);
		// Writes the changed Data out after every release.
		Data.save();
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// A null event skips the sound and the preview, and the method still returns false.
		if(event!=null){
			Audio.playEffect_mp3("button");
			SceneMenu.scene.mian.ReplacePlayerpose(kind);
			SceneMenu.scene.Menu_ShopRMBLayer.setzhanshNode(kind);

		}
		return false;
	}
	
	
}
