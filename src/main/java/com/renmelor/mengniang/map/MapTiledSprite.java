/*
 * Horizontal background strip that repeats one texture and scrolls it. Each tick adds acc·dt to
 * speed, adds speed·dt to the offset x, and passes x to setOffsetX. Maps set a fixed speed per
 * strip and call tick every frame.
 */
package com.renmelor.mengniang.map;

import com.wiyun.engine.nodes.TiledSprite;
import com.wiyun.engine.opengl.Texture2D;

public class MapTiledSprite extends TiledSprite{
	
	float speed;
	
	/**
	 * Defaults to 0, so speed stays at whatever setSpeed gave unless setAcc is called.
	 */
	float acc;
	
	float x = 0;
	
	boolean isrdm;
	
	public MapTiledSprite(String url) {
		super((Texture2D) Texture2D.make(url).autoRelease());
		
		// tile horizontally only
		setTileDirection(true, false);
		
		setAnchor(0, 0);
	}
	
	
	/**
	 * Updates speed before position. For example, with speed -70, acc 0 and dt 0.5, x moves by
	 * -35.
	 */
	public void tick(float dt) {
		
		speed += acc * dt;
		
		x += speed * dt;
		
		
		// scroll the tiled texture horizontally
		setOffsetX(x);
		
		
	}
	
	
	public void setSpeed(float s) {
		speed = s;
	}
	
	public void setAcc(float a) {
		acc = a;
	}
	
	
	public float getSpeed() {
		
		return speed;
	}
	
	public float getAcc() {
		
		return acc;
	}
	
	
	

}
