/*
 * Shows an in-fight dialog box for a boss encounter and, once dismissed, hands the fight back to
 * normal play. The constructor starts the box's scale-and-fade intro. The last animation of each
 * step calls back into this node, and the field action names the step, so onStop chains the box,
 * then the speaker sliding in, then the typed label. setText either stores text for the label
 * still to be built, or swaps the label's text and replays the speaker slide. moveOut fades the
 * node, and its end restores player, pet and enemy attacks and detaches the dialog.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.enemy_big.BigEnemy;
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

public class DialogInGameBOSS extends Node implements Action.Callback {
	
	/**
	 * Built only in labelMoveIn, so it stays null until the intro chain reaches that step; tick,
	 * setText, stop and dialogOver all test for null before using it.
	 */
	public BaseLabel label;
	private BaseSprite head;
	private BaseSprite head0;
	private BaseSprite name;
    private BaseSprite name0;
	private BaseSprite bg;
	/**
	 * Spins and pulses forever from init, but tick keeps it hidden until the label has typed every
	 * character.
	 */
	public BaseSprite jiantou;
	/**
	 * Name of the step whose fade callback is pending; onStop dispatches on it and clears it to ""
	 * once handled.
	 */
	public String action;
	/**
	 * Chooses the side that slides: true animates name0 on the right, false animates head and name
	 * on the left.
	 */
	boolean isBoss;
	boolean isjiantou;
	int max;
	/**
	 * Only read by tick; once set to true, tick stops updating the jiantou sprite.
	 */
	public boolean isover;
	/**
	 * Image path prefix: the prefix plus ".png" is the portrait and the prefix plus "_1.png" is
	 * the name plate.
	 */
	public String playtouxiang;
	public String bosstouxiang;

	/**
	 * bgMoveIn runs before init builds the sprites; the first callback only fires after the
	 * 0.3-second fade, by which time init has run.
	 */
	public DialogInGameBOSS( String playtouxiang, String bosstouxiang)
	{
		this.playtouxiang = playtouxiang;
		this.bosstouxiang = bosstouxiang;
		bgMoveIn();
		init();
	}

	/**
	 * Each sprite starts at alpha 0, 60 px away from its final spot, so the 60 px MoveBy in
	 * headAndnameMoveIn lands it: head goes from -15 to 45, name from 45 to 105, and name0 from
	 * 790 to 730.
	 */
	public void init(){

		head = new BaseSprite(playtouxiang + ".png");
		name = new BaseSprite(playtouxiang  +"_1.png");
		name.setAlpha(0);
		head.setAlpha(0);
		head.setPosition(-15, 100);
		name.setPosition(45, 100);

		addChild(head,9999);
		addChild(name,999);

		name0 = new BaseSprite(bosstouxiang + "_1.png");
		name0.setAlpha(0);
		name0.setPosition(790, 100);
		addChild(name0,999);


		jiantou = BaseSprite.make("image/game/ui/duihua_over.png");
		jiantou.setVisible(false);
		addChild(jiantou,1000);
		IntervalAction s = (IntervalAction) RotateTo.make(2.0f, 0, 360).autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make(s).autoRelease();
		jiantou.runAction(repeat);

		// Fades from 255 down to 100 in 0.3 s, then the reverse brings it back, giving a 0.6 s
		// pulse that runs alongside the 2 s spin.
		IntervalAction f = (IntervalAction) FadeTo.make(0.3f, 255, 100).autoRelease();
		IntervalAction f1 = (IntervalAction) f.reverse().autoRelease();
		Sequence seq1 = (Sequence) Sequence.make(f, f1).autoRelease();
		RepeatForever repeat1 = (RepeatForever) RepeatForever.make(seq1).autoRelease();
		jiantou.runAction(repeat1);
	}

	/**
	 * Set once the label exists; after that headAndnameMoveIn no longer registers a callback, so
	 * replays from setText do not build a second label.
	 */
	boolean overlabel;
	/**
	 * Text handed to setText before the label exists; labelMoveIn uses it, or a fixed default line
	 * while it is still empty.
	 */
	String text = "";

	// Shows the arrow once the whole text has been typed out.
	public void tick(float delta) {
		if (!isover) {
			if (label != null) {
				// strIndex reaching the text length means every character has been typed, so the
				// jiantou sprite is shown; while typing it is hidden.
				if (label.strIndex == label.text.length()) {
					isjiantou = true;
					jiantou(isjiantou);
				}
				else {
					isjiantou = false;
					jiantou(isjiantou);
				}
			}

		}
	}
	
	public void bgMoveIn()
	{
		// The box starts at x scale 0.5 and y scale 0 and grows to full size; with a centre anchor
		// at height/2 - 17, its bottom edge sits at y = -17 and its left edge at x = 0.
		if( bg == null )
			bg = new BaseSprite("image/game/ui/duihuakuang.png");
		bg.setAnchor(0.5f,0.5f);
		bg.setScale(0.5f,0.0f);
		bg.setPosition(0+bg.getWidth()/2,bg.getHeight()/2-17);
		addChild(bg);
		FadeTo fade = (FadeTo) FadeTo.make(0.3f,0,255).autoRelease();
		ScaleTo scale = (ScaleTo) ScaleTo.make(0.3f,0.5f,0.0f,1.0f,1.0f).autoRelease();
		bg.runAction(scale);
		bg.runAction(fade);
		// Only the fade carries the callback; scale and fade both last 0.3 s, so the next step
		// starts when the box is fully shown.
		fade.setCallback(this);
		action="bgMoveIn";

	}
	/**
	 * On the first call, from onStop, the callback on the 0.2 s fade leads to labelMoveIn. Later
	 * calls, from setText, only animate.
	 */
	public void headAndnameMoveIn()
	{
		if(isBoss){
			FadeTo fade0 = (FadeTo) FadeTo.make(0.2f,0,255).autoRelease();
			MoveBy move0 = (MoveBy) MoveBy.make(0.2f, -60, 0).autoRelease();
			name0.runAction(move0);
			name0.runAction(fade0);
			if (!overlabel) {
				fade0.setCallback(this);
				action="headmoveIn";
			}
		}
		else {
			FadeTo fade = (FadeTo) FadeTo.make(0.2f,0,255).autoRelease();
			MoveBy move = (MoveBy) MoveBy.make(0.2f, 60, 0).autoRelease();
			head.runAction(move);
			head.runAction(fade);
			if (!overlabel) {
				fade.setCallback(this);
				action="headmoveIn";
			}


			FadeTo fade1 = (FadeTo) FadeTo.make(0.2f,0,255).autoRelease();
			MoveBy move1 = (MoveBy) MoveBy.make(0.2f, 60, 0).autoRelease();
			name.runAction(move1);
			name.runAction(fade1);
		}

	}
	public void headAndnamemoveOut()
	{
		if(isBoss){

			FadeTo fade0 = (FadeTo) FadeTo.make(0.2f,255,0).autoRelease();
			MoveBy move0= (MoveBy) MoveBy.make(0.2f, 60,0).autoRelease();
			name0.runAction(move0);
			name0.runAction(fade0);
		}
		else {
			FadeTo fade = (FadeTo) FadeTo.make(0.2f,255,0).autoRelease();
			MoveBy move = (MoveBy) MoveBy.make(0.2f, -60,0).autoRelease();
			head.runAction(move);
			head.runAction(fade);

			FadeTo fade1 = (FadeTo) FadeTo.make(0.2f,255,0).autoRelease();
			MoveBy move1 = (MoveBy) MoveBy.make(0.2f, -60,0).autoRelease();
			name.runAction(move1);
			name.runAction(fade1);
		}

	}
	/**
	 * Anchored at its top-left corner at (60, 82), the label wraps at 680 px and reveals its text
	 * one character at a time.
	 */
	public void labelMoveIn()
	{
		System.out.println("创建了几次标签+11111111111111111111111111111111");
		String str = "";
		if(text == ""){
			str = "随便说点什么";
		}
		else {
			str = text;
		}
		label = BaseLabel.make_2(str);
		label.setStrOneByOne(true);
		label.setAnchor(0, 1);
		label.setFontSize(23);
		label.setLineWidth(680);
		label.setPosition(60,82);
		label.setAlignment(0);
		label.setColor(WYColor3B.make(255, 255, 255));

		addChild(label);
		overlabel = true;
	}
	
	/**
	 * isBoss must not be null, since it is unboxed into the field. Before the label exists, only
	 * the text is stored for labelMoveIn.
	 */
	public void setText( String str,Boolean isBoss)
	{
		this.isBoss = isBoss;
		if( label == null )
			text = str;
		else{
			label.setText("");
			label.setText(str);
			headAndnameMoveIn();

		}
		
	}
	
	/**
	 * Sets the sprite just past the label's bottom-right corner. Example: a label at (60, 82),
	 * 300×50, and a 20×20 sprite give x = 60+300+10 = 370 and y = 82-50+10 = 42, because the label
	 * hangs down from its top anchor.
	 */
	public void jiantou(boolean isjiantou){
		jiantou.setPosition(label.getPositionX()+label.getWidth()+jiantou.getWidth()/2,label.getPositionY()-label.getHeight()+jiantou.getHeight()/2);
		jiantou.setVisible(isjiantou);
	}

	public void moveOut()
	{
		// Ignores repeat calls while its own fade-out is still running, so onMoveOutEnd runs once
		// per fade.
		if(hasRunningAction()&&action.equals("moveOut"))
			return;
		FadeTo fade = (FadeTo) FadeTo.make(0.3f,255,0).autoRelease();
		runAction(fade);
		fade.setCallback(this);
		action="moveOut";
	}

	@Override
	public void onUpdate(int actionPointer, float t) {
		
	}

	@Override
	public void onStart(int actionPointer) {
		
	}

	// Chains the animations: background, then portrait, then text.
	@Override
	public void onStop(int actionPointer) {
		if(action.equals("bgMoveIn"))
		{
			// Cleared first because headAndnameMoveIn sets a new name only when it registers a
			// callback; otherwise a later stop would not rerun this step.
			action="";
			headAndnameMoveIn();
		}
		else if(action.equals("headmoveIn"))
		{
			action="";
			labelMoveIn();
		}
		else if(action.equals("moveOut"))
		{
			action="";
			onMoveOutEnd();
		}
	}
	/**
	 * Re-enables the superweapon button, the main weapon and each pet's weapon. It then stops each
	 * big enemy's actions, sets it to b_Attack and calls onBossAttack. Finally it detaches this
	 * node and clears the scene's bossdialog reference.
	 */
	public void onMoveOutEnd()
	{
		SceneGame.scene.uiLayer.superweaponButton.setEnabled(true);
		SceneGame.player.setMainWeaponAttack(true);
		if (SceneGame.player.mengmengpet != null) {
			for (int i = 0; i < SceneGame.player.mengmengpet.pets.size(); i++) {
				SceneGame.player.mengmengpet.pets.get(i).setPetWeaponAttack(true);
			}
		}
		for (int i = 0; i < Data.enemys_BigandBOSS.size(); i++) {
			Data.enemys_BigandBOSS.get(i).stopAllActions(true);
			Data.enemys_BigandBOSS.get(i).state = BigEnemy.b_Attack;
			Data.enemys_BigandBOSS.get(i).onBossAttack();
		}
		Node n = getParent();
		if(n!=null)
			n.removeChild(this, true);
		
		SceneGame.scene.bossdialog = null;
	}
	/**
	 * Skips the typing by jumping strIndex to the end; on the next tick the jiantou sprite
	 * appears.
	 */
	public void stop()
	{
		if( label != null ){
			label.strIndex=label.text.length();
		}
			
	}
	/**
	 * False until the label exists; after that the label's own isEnd decides.
	 */
	public boolean dialogOver()
	{
		if( label == null )
			return false;
		else
			return label.isEnd();
	}
}
