/*
 * Builds an illustrated gallery layer: a background, a cloud effect, a menu frame and a grid of 11
 * entries. Only entries unlocked in Data.iscovertujian get a button. Pressing one sets kind, and
 * inImage disables every button and fades in a dark overlay plus a character portrait (kind 0..2)
 * or a boss animation (kind 3 and up). The act string tells onStop whether the overlay's fade-in
 * or fade-out ended. After the fade-in, touches are accepted. On a boss, taps step through its
 * animations; otherwise one tap calls outImage. The fade-out's end removes the sprites and
 * re-enables the buttons.
 */
package com.renmelor.mengniang.element;

import android.view.MotionEvent;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneCover;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.base.BaseSpxSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class TuJian extends BaseLayer implements Action.Callback {

	BaseLayer layer;
	ArrayList<TuJianNode>TuJianNodes;
	BaseSprite player;
	Menu_bg_all mba;
	BaseSpxSprite boss;
	BaseSprite hei;
	/**
	 * Set to "in" or "out" so the single overlay callback knows which fade finished. onStop sets
	 * it back to "" afterwards.
	 */
	String act;
	/**
	 * Gates wyTouchesBegan; true only between the end of the fade-in and the start of outImage.
	 */
	boolean ischumo;
	/**
	 * Animation index of the boss; it steps by 5 per tap and is reset to 0 when the view closes.
	 */
	int bossindex;
	BaseSprite needhei;
	int kind;
	BaseSprite topsprite;
	@Override
	protected void createLayer() {
		layer=this;
		TuJianNodes=new ArrayList<TuJianNode>();
	BaseSprite menu_bg=new BaseSprite("image/menu/menu_bg.png");
	 menu_bg.setScaleX(10);
	 menu_bg.setPosition(Data.width/2,Data.height/2);
	 addChild(menu_bg);
	 

		CloudEffecf c=new CloudEffecf();
		c.setPosition(Data.width/2, -200);
		addChild(c);
	 
	 mba=new Menu_bg_all(this,"image/menu/tujian.png");
		addChild(mba,999);
		// There are three entries per row, at x = (i % 3) * 274 + 30, on rows at y = 313, 210, 107
		// and 4. For example, i = 4 gives 4*274+30-822 = 304 at y = 210, and i = 9 and 10 fall on
		// the last row at x = 30 and 304.
		for(int i=0;i<11;i++){
			TuJianNode tujianNode=new TuJianNode(i);
			tujianNode.setAnchor(0,1);
			if(i<3){
				tujianNode.setPosition(i*274+30,313);
			}else if(i<6){
				
				tujianNode.setPosition(i*274+30-822,210);
			}else if(i<9){
				
				tujianNode.setPosition(i*274+30-1644,107);
			}else if(i<12){
				
				tujianNode.setPosition(i*274+30-2466,4);
			}
			addChild(tujianNode);
			TuJianNodes.add(tujianNode);
		}
		setTouchEnabled(true);	
	}
	
	public void setindex(int index){
		kind=index;
		
	}
	
	public void buttonDown(int index){
		// Adds a star burst effect onto the frame's return button.
		StarBomNode pon = new StarBomNode(10,100,100,10);
		mba.fanhui.addChild(pon);
	}
	public void buttonUp(int index){

		
		Audio.playEffect_mp3("button");
		// Plays the button sound, then calls oneRow_statNode(false) on the cover scene.
		SceneCover.scene.oneRow_statNode(false);
	}
	
	class TuJianNode extends Node{

		BaseButton tujianbutton;
		int kind;
		boolean iskaiqi;
		/**
		 * The lock sprite is always added. Unlocked entries place their button over it, so locked
		 * entries show only the background and the lock.
		 */
		public TuJianNode( int kind) {
			this.kind=kind;
			
			
			BaseSprite bg=new BaseSprite("image/cover/tujian/tujianbg.png");
			bg.setPosition(bg.getWidth()/2, bg.getHeight()/2);
			addChild(bg);
			
			BaseSprite suo=new BaseSprite("image/cover/tujian/tujiansuo.png");
			suo.setPosition(bg.getWidth()/2, bg.getHeight()/2);
			bg.addChild(suo);
			
			
			
			if(Data.iscovertujian[kind]){
				iskaiqi=true;
			}else{
				iskaiqi=false;
				}
			if(iskaiqi){
				// All four button states use the same image, and both selectors call methods on
				// this entry.
				tujianbutton=BaseButton.make("image/cover/tujian/tujian"+kind+".png", "image/cover/tujian/tujian"+kind+".png", "image/cover/tujian/tujian"+kind+".png","image/cover/tujian/tujian"+kind+".png",
						 new TargetSelector(this, "buttonDown", new Object[]{}),
							new TargetSelector(this, "buttonUp", new Object[]{}) );
				tujianbutton.setPosition(bg.getWidth()/2-3, bg.getHeight()/2+3);
				
				bg.addChild(tujianbutton);
				
			}
		}
		
		
		public void buttonDown(){
			StarBomNode pon = new StarBomNode(10,200,200,10);
			// The burst is placed at the entry's absolute position but added to the outer layer.
			pon.setPosition(getAbsolutePosition());
			TuJian.this.layer.addChild(pon);
		}
		
		public void buttonUp(){

			Audio.playEffect_mp3("button");
			TuJian.this.setindex(kind);
			TuJian.this.inImage();
		}
	}

	@Override
	public void onStart(int actionPointer) {
	}
	@Override
	public void onStop(int actionPointer) {
		if(act.equals("in")){
			act="";
			ischumo=true;
		}
		if(act.equals("out")){
			act="";
			if(hei!=null){
				removeChild(hei, true);
				hei=null;
			}
			
			// kind > 2 means a boss was shown, so the boss is removed and its animation index
			// reset; otherwise the portrait is removed.
			if(kind>2){
				bossindex=0;
				removeChild(boss, true);
				boss=null;
			}else{
				removeChild(player, true);
				player=null;
			}
			// Re-enables the return button and the unlocked entries that inImage disabled.
			mba.fanhui.setEnabled(true);
			
			for(int i=0;i<TuJianNodes.size();i++){
				if(TuJianNodes.get(i).iskaiqi){
					TuJianNodes.get(i).tujianbutton.setEnabled(true);
					
				}	
			}
			
	
			
			return;
		}
	}
	@Override
	public void onUpdate(int actionPointer, float t) {
		
	}

	void inImage(){
		mba.fanhui.setEnabled(false);
		for(int i=0;i<TuJianNodes.size();i++){
			if(TuJianNodes.get(i).iskaiqi){
				TuJianNodes.get(i).tujianbutton.setEnabled(false);
			}
			
		}
	
		hei=new BaseSprite("image/game/plane/effect/needhelphei.png");
		hei.setPosition(Data.width/2, Data.height/2);
		hei.setScale(10);
		hei.setAlpha(0);
		addChild(hei, 1000);
		if(kind>2){
			// kinds 3..10 map to boss files 0..7. The switch gives each boss its own vertical
			// offset.
			int bosskind=kind-3;
			boss=BaseSpxSprite.make("image/game/plane/boss/boss"+bosskind+".sprite", "image/game/plane/boss/boss"+bosskind+".png",bossindex);
			boss.setScale(2.1f);
			boss.setAlpha(0);
			switch(bosskind){
			case 0:
				boss.setPosition(Data.width/2, Data.height/2-50);
				break;
			case 1:
				boss.setPosition(Data.width/2, Data.height/2);
				break;
			case 2:
				boss.setPosition(Data.width/2, Data.height/2-50);
				break;	
			case 3:
				boss.setPosition(Data.width/2, Data.height/2-70);
				break;	
			case 4:
				boss.setPosition(Data.width/2, Data.height/2-60);
				break;	
			case 5:
				boss.setPosition(Data.width/2, Data.height/2-20);
				break;	
			case 6:
				boss.setPosition(Data.width/2, Data.height/2-30);
				break;	
			case 7:
				boss.setPosition(Data.width/2, Data.height/2);
				break;
			}
			
				
			
			addChild(boss, 1001);	
	}
		else{
			player=new BaseSprite("image/roms/"+"meizi"+kind+".png");
			player.setScale(0.9f);
			
			switch (kind){
			case 0:
				player.setPosition(Data.width/2, Data.height/2-20);
				break;
			case 1:
				player.setPosition(Data.width/2+50, Data.height/2-40);
				break;
			case 2:
				player.setPosition(Data.width/2+50, Data.height/2-15);
				
				break;
			}
			
			
			player.setAlpha(0);
			addChild(player, 1001);
		}
		
		// Only the overlay fade has the callback; the 0.5 s boss or portrait fade runs alongside
		// it for the same time.
		IntervalAction act0=(IntervalAction) FadeTo.make(0.5f, 0, 255).autoRelease();
		act0.setCallback(this);
		hei.runAction(act0);	
		act="in";
		if(kind>2){
			IntervalAction act1=(IntervalAction) FadeTo.make(0.5f, 0, 255).autoRelease();
			boss.runAction(act1);		
		}else{
			IntervalAction act2=(IntervalAction) FadeTo.make(0.5f, 0, 255).autoRelease();
			player.runAction(act2);
		}
			
	}
	void outImage(){
		// Clearing ischumo first means taps during the fade-out are ignored.
		ischumo=false;
		IntervalAction act0=(IntervalAction) FadeTo.make(0.5f, 255, 0).autoRelease();
		act0.setCallback(this);
		hei.runAction(act0);
		act="out";
		if(kind>2){
			IntervalAction act1=(IntervalAction) FadeTo.make(0.5f, 255, 0).autoRelease();
			boss.runAction(act1);
		}else{
			IntervalAction act2=(IntervalAction) FadeTo.make(0.5f, 255, 0).autoRelease();
			player.runAction(act2);
		}
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if(event!=null&&ischumo){
			if(kind>2){
				// each tap advances the boss animation; the third tap closes the view
				bossindex+=5;
				// Taps move bossindex 0 → 5 → 10 and play each animation; the third tap reaches 15
				// and fades the view out instead.
				if(bossindex==15){
					outImage();
				}
				else boss.playAnimation(bossindex, 0);
			}else{
				outImage();
			}
		}
		// Returns false on every path, including when the tap is used.
		return false;
	}

}
