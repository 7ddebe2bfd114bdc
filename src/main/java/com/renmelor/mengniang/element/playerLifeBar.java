/*
 * Shows the player's life as a bar clipped to Data.playerLife / Data.playerLifeMax. tick redraws
 * it whenever the cached life differs from Data.playerLife.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.lifeBarEffect;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYRect;

public class playerLifeBar extends Node{
	
	public int life;
	private BaseSprite bg;
	private BaseSprite lifebar;
	
	public playerLifeBar(){
		this.autoRelease(true);
		
		life= Data.playerLifeMax;
		
		bg=BaseSprite.make("image/game/ui/playerlifedi.png");
		lifebar=BaseSprite.make("image/game/ui/playerlife.png");
		
		bg.setAnchor(0, 0);
		lifebar.setAnchor(0, 0);
		
		lifebar.setPosition(2, 2);
		
		addChild(bg);
		bg.addChild(lifebar);
		this.sizeToFit();
		
		this.upDataLife();
	}
	
	public void upDataLife(){
		life=Data.playerLife;
		// The ratio is clamped to 0..1. Life 30 of 120 gives 0.25, so only the left quarter of the
		// bar is drawn.
		float a=Data.playerLife*1.0f/Data.playerLifeMax;

		if(a<0){
			a=0;
		}
		
		if(a>1){
			a=1;
		}
		// show only the filled fraction of the bar
		lifebar.setClipRect(WYRect.make(0, 0, lifebar.getWidth()*a, lifebar.getHeight()), true);
		
	}

	public void tick(float delta) {
		if(life!=Data.playerLife){
			upDataLife();
		}
	}
	
	
	/**
	 * Slides a lifeBarEffect across the bar's width over the effect's duration and refills life;
	 * the next tick sees the change and redraws the full bar.
	 */
	public void maxLife(){
		lifeBarEffect l=new lifeBarEffect();
		l.setPosition(0, 0);
		addChild(l);
		MoveBy m=MoveBy.make(l.getDuration(), lifebar.getWidth(), 0);
		m.autoRelease();
		l.runAction(m);
		Data.playerLife=Data.playerLifeMax;
	}

}
