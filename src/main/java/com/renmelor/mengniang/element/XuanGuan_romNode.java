/*
 * Builds one save-slot button for the slot number it is given. An empty slot (Data.isRoms false)
 * shows only the plain rom0 button. A used slot shows rom1 with an avatar chosen by
 * Data.playerEquip[index][0], the reached stage and the best score, plus inheritance stamps and a
 * count when that value is nonzero. Releasing the button plays a sound, adds a star effect,
 * disables the slot-selection layer and opens a DialogLayer on SceneRoms.scene for this slot.
 * updata rebuilds the node as an empty slot.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneRoms;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseNumber;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

public class XuanGuan_romNode extends Node {
	public BaseButton rombutton;
	BaseSprite di;
	BaseSprite touxiang;
	BaseSprite guanka;
	BaseNumber fenshu;

	BaseLabel[] labels;
	/**
	 * Slot number, used to index the Data.rom_* arrays and passed to the dialog.
	 */
	int index;

	public XuanGuan_romNode(int index) {
		this.index=index;
		/* 未被佔用時顯示空存檔的樣式 */
		if (!Data.isRoms[index]) {
			// Both selectors carry the slot index as their argument, so buttonDown and buttonUp
			// receive the slot number.
			rombutton = BaseButton.make(
					"image/roms/rom0.png",
					"image/roms/rom0.png",
					null,
					null,
					new TargetSelector(this, "buttonDown(int)",
							new Object[] { index }), new TargetSelector(this,
							"buttonUp(int)", new Object[] { index }));
			this.addChild(rombutton);
		} else {
			/* 若已被占用，或使用此沙盒时的样式 */
			rombutton = BaseButton.make(
					"image/roms/rom1.png",
					"image/roms/rom1.png",
					null,
					null,
					new TargetSelector(this, "buttonDown(int)",
							new Object[] { index }), new TargetSelector(this,
							"buttonUp(int)", new Object[] { index }));
			this.addChild(rombutton);
			// zhang0 and zhang1 are created hidden and made visible only when the slot has a
			// nonzero inheritance value.
			BaseSprite zhang0 = new BaseSprite("image/roms/zhang0.png");
			zhang0.setPosition(100, rombutton.getHeight() / 2);
			rombutton.addChild(zhang0);
			zhang0.setVisible(false);
			touxiang = new BaseSprite("image/menu/touxiang"
					+ Data.playerEquip[index][0] + ".png");
			touxiang.setPosition(100, rombutton.getHeight() / 2);
			rombutton.addChild(touxiang);
			BaseSprite zhang1 = new BaseSprite("image/roms/zhang1.png");
			zhang1.setPosition(100, rombutton.getHeight() / 2 - 23);
			rombutton.addChild(zhang1);
			zhang1.setVisible(false);
			
			// When the inheritance value is nonzero, the avatar moves up 18 to make room. The
			// number shown is the stored value plus one, so a stored 1 displays as 2.
			if(Data.rom_stagelevelInheritance[index]!=0){
				zhang0.setVisible(true);
				zhang1.setVisible(true);
				touxiang.setPosition(100, rombutton.getHeight() / 2+18);
				BaseNumber swnum=new BaseNumber(Data.rom_stagelevelInheritance[index]+1,5);
				swnum.setPosition(70, rombutton.getHeight() / 2-28);
				rombutton.addChild(swnum);
				BaseSprite zhang_zhoumu = new BaseSprite("image/roms/zhang_zhoumu.png");
				// The label is a child of swnum, so this position is in swnum's coordinates: half
				// of each width plus 3 to the right of the number's position.
				zhang_zhoumu.setPosition(zhang_zhoumu.getWidth()/2+swnum.getWidth()/2+3, 0);
				swnum.addChild(zhang_zhoumu);
			}
			di = new BaseSprite("image/roms/shuju_di.png");
			di.setPosition(235, rombutton.getHeight() / 2);
			rombutton.addChild(di);
			// The stage image file is chosen by the slot's Data.rom_stagelevel value. The best
			// score from Data.rom_defenMax goes below it on the same backing sprite.
			guanka = new BaseSprite("image/roms/state"
					+ Data.rom_stagelevel[index] + ".png");
			guanka.setPosition(di.getWidth() / 2, di.getHeight() / 2 + 15);
			di.addChild(guanka);
			fenshu = new BaseNumber(Data.rom_defenMax[index], 0);

			fenshu.setPosition(di.getWidth() / 2, di.getHeight() / 2 - 15);
			di.addChild(fenshu);
		}
	}

	public void buttonDown(int index) {

	}

	public void buttonUp(int index) {
	Audio.playEffect_mp3("button");
	// The star effect is added to the button itself, so it is drawn at the slot's position.
	StarBomNode pon0=new StarBomNode(20,200,200,10);
	rombutton.addChild(pon0);
	
	// The slot layer is disabled before the dialog is added, so the slot buttons stop responding
	// while the dialog is open.
	SceneRoms.scene.xuanguanLayer.setEnabled(false);
	SceneRoms.scene.setlayer("xuanguan");
	// DialogLayer is an inner class of the scene, so it is created through the scene instance. It
	// receives the slot index this node was built with.
	SceneRoms.scene.dialogLayer=SceneRoms.scene.new DialogLayer(this.index);
	SceneRoms.scene.addChild(SceneRoms.scene.dialogLayer);
	System.out.println("當前選擇的存檔是" + index);
	}

	@Override
	public void setPosition(float x, float y) {
		// Calls the engine's setPosition only when the coordinates actually change.
		if (this.getPositionX() != x || this.getPositionY() != y) {
			super.setPosition(x, y);
		}
	}
	public void updata(){
		// All children, including the saved-slot details, are removed before the button is rebuilt
		// in the empty-slot style. Its selectors keep the same index.
		this.removeAllChildren(true);
		rombutton = BaseButton.make(
				"image/roms/rom0.png",
				"image/roms/rom0.png",
				null,
				null,
				new TargetSelector(this, "buttonDown(int)",
						new Object[] { index }), new TargetSelector(this,
						"buttonUp(int)", new Object[] { index }));
		this.addChild(rombutton);
	}
}
