/*
 * Shows a help dialog box that types out text beside a speaker portrait. bgMoveIn's fade callback
 * leads to headAndnameMoveIn, whose head fade callback leads to labelMoveIn. The field action
 * names the step that onStop should run. moveOut's fade ends in onMoveOutEnd, which detaches the
 * node and clears the scene's dialog reference. tick keeps the jiantou sprite beside the text once
 * it is fully typed, and hides it otherwise.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.SceneGame;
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

public class DialogInGameHelp extends Node implements Action.Callback {
	
	public BaseLabel label;
	private BaseSprite head;
	private BaseSprite head0;
	private BaseSprite name;
    private BaseSprite name0;
	private BaseSprite bg;
	String action;
	/**
	 * headAndnameMoveIn builds and animates a portrait only when this is false; setText calls the
	 * move methods only when it is true.
	 */
	boolean isboss;
	/**
	 * Path prefix: the prefix plus "0.png" is the portrait and the prefix plus "1.png" is the name
	 * plate.
	 */
	public String headstr;
	public BaseSprite jiantou;
	BaseSprite maozhua;
	
	/**
	 * Starts the intro first, then builds the jiantou sprite with the same endless 2 s spin and
	 * 0.6 s alpha pulse as the boss dialog.
	 */
	public DialogInGameHelp( String headstr,boolean isboss )
	{
		this.headstr = headstr;
		this.isboss = isboss;
		bgMoveIn();
		jiantou = BaseSprite.make("image/game/ui/duihua_over.png");
		jiantou.setVisible(false);
		addChild(jiantou,1000);
		IntervalAction s = (IntervalAction) RotateTo.make(2.0f, 0, 360).autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make(s).autoRelease();
		jiantou.runAction(repeat);

		IntervalAction f = (IntervalAction) FadeTo.make(0.3f, 255, 100).autoRelease();
		IntervalAction f1 = (IntervalAction) f.reverse().autoRelease();
		Sequence seq1 = (Sequence) Sequence.make(f, f1).autoRelease();
		RepeatForever repeat1 = (RepeatForever) RepeatForever.make(seq1).autoRelease();
		jiantou.runAction(repeat1);

	}
	
	String text = "";
	boolean isjiantou;

	// Shows the arrow once the whole text has been typed out.
	public void tick(float delta) {
		// Unlike the boss dialog, there is no isover gate, so the sprite is updated on every tick
		// once the label exists.
		if (label != null) {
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
	
	public void bgMoveIn()
	{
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
		fade.setCallback(this);
		action="bgMoveIn";
	}
	/**
	 * Each call creates new, horizontally flipped sprites at alpha 0, 60 px left of their final
	 * spots, and slides and fades them in over 0.2 s; only the head's fade leads on to
	 * labelMoveIn.
	 */
	public void headAndnameMoveIn()
	{
		if(!isboss){
			head  = new BaseSprite(headstr + "0.png");
			name = new BaseSprite(headstr + "1.png");
			name.setAlpha(0);
			head.setAlpha(0);
			head.setFlipX(true);
			head.setPosition(-15, 100);
			name.setPosition(45, 100);
			addChild(head,9999);
			addChild(name,999);

			FadeTo fade = (FadeTo) FadeTo.make(0.2f,0,255).autoRelease();
			MoveBy move = (MoveBy) MoveBy.make(0.2f, 60, 0).autoRelease();
			head.runAction(move);
			head.runAction(fade);
			fade.setCallback(this);
			action="headmoveIn";


			FadeTo fade1 = (FadeTo) FadeTo.make(0.2f,0,255).autoRelease();
			MoveBy move1 = (MoveBy) MoveBy.make(0.2f, 60, 0).autoRelease();
			name.runAction(move1);
			name.runAction(fade1);
		}
	}
	public void headAndnamemoveOut()
	{
	}
	public void labelMoveIn()
	{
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
	}
	
	/**
	 * headstr is stored in every case. Before the label exists the text is kept for labelMoveIn;
	 * afterwards the label's text is replaced directly.
	 */
	public void setText( String str,String headstr)
	{
		this.headstr = headstr;
		if( label == null )
			text = str;
		else
		{
			label.setText(str);
			if(isboss){
				if(head != null){
					headAndnamemoveOut();
				}
				headAndnameMoveIn();
			}

		}
		
	}
	public void jiantou(boolean isjiantou){
		// When shown, the sprite sits past the label's bottom-right corner. For example, a label
		// at (60, 82), 300×50, and a 20×20 sprite give (370, 42). When hidden, it is also parked
		// at (900, 500).
		if (isjiantou ) {
			jiantou.setPosition(label.getPositionX()+label.getWidth()+jiantou.getWidth()/2,label.getPositionY()-label.getHeight()+jiantou.getHeight()/2);
			jiantou.setVisible(true);
		}
		else {
			jiantou.setPosition(900,500);
			jiantou.setVisible(false);
		}

	}
	public void moveOut()
	{
		// Ignores repeat calls while its own fade-out is running.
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
			headAndnameMoveIn();
		}
		else if(action.equals("headmoveIn"))
		{
			labelMoveIn();
		}
		else if(action.equals("moveOut"))
		{
			onMoveOutEnd();
		}
	}
	/**
	 * Detaches this node from its parent, if any, then clears SceneGame.scene.dialog.
	 */
	public void onMoveOutEnd()
	{
		Node n = getParent();
		if(n!=null)
			n.removeChild(this, true);
		
		SceneGame.scene.dialog = null;
	}
	public void stop()
	{
		// Jumps the typing to the end, so the next tick shows the jiantou sprite.
		if( label != null )
			label.strIndex=label.text.length();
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
