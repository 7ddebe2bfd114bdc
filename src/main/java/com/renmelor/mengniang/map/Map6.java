/*
 * Builds a three-strip parallax background from the map6 images, anchored at the lower-left. The
 * front strip is added before the middle one, so in draw order the middle strip at y 170 covers
 * the top of the front strip at y 0. tick(dt) forwards dt in index order.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.nodes.Node;

public class Map6 extends Map{
	
	Node layerNode;
	
	MapTiledSprite[] map = new MapTiledSprite[3];
	float time;
	float time1;
	public Map6() {
		
		setAnchor(0, 0);
		
		map[0] = new MapTiledSprite("image/game/plane/map/map6/map0.jpg");
		
		map[0].setPosition(0, 175);
		map[0].setContentSize(Data.width, 305);
		
		map[0].setSpeed(-70);
		map[0].setContentSize(Data.width, 151);
		addChild(map[0]);
		
		
		// the front layer is added before the middle one, so it is drawn behind it
		map[2] = new MapTiledSprite("image/game/plane/map/map6/map2.jpg");
		
		map[2].setContentSize(Data.width, 172);
		map[2].setPosition(0, 0);
		map[2].setSpeed(-90);
		addChild(map[2]);
		
		
		
		map[1] = new MapTiledSprite("image/game/plane/map/map6/map1.png");
		
		map[1].setPosition(0, 170);
		map[1].setContentSize(Data.width, 94);
		
		map[1].setSpeed(-80);
		addChild(map[1]);
		
		
	}
	
	/**
	 * Walks the array in index order rather than draw order. Each strip only changes its own
	 * offset, so the order does not affect the result.
	 */
	public void tick(float dt) {
		
		for (int i = 0 ; i<map.length; i++)
			map[i].tick(dt);
		
		
	}

}
