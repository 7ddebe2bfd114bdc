/*
 * Builds a three-strip parallax background. The strips are stacked bottom to top at y 0, 109 and
 * 212, and each is tiled across Data.width. The back strip scrolls at -70, the middle at -80 and
 * the front at -90, so nearer layers move faster. tick(dt) advances every strip. Map4 and Map7
 * build the same layers from the same images.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.nodes.Node;

public class Map0 extends Map{
	
	Node layerNode;
	
	/**
	 * Index order matches addChild order, so map[0] is drawn first and ends up behind the others.
	 */
	MapTiledSprite[] map = new MapTiledSprite[3];
	float time;
	float time1;
	public Map0() {
		map[0] = new MapTiledSprite("image/game/plane/map/map4/map0.jpg");
		
		map[0].setPosition(0, 212);
		map[0].setSpeed(-70);
		map[0].setContentSize(Data.width, 269);
		addChild(map[0]);
		
		map[1] = new MapTiledSprite("image/game/plane/map/map4/map1.jpg");
		
		map[1].setPosition(0, 109);
		map[1].setSpeed(-80);
		map[1].setContentSize(Data.width, 151);
		
		addChild(map[1]);
		
		map[2] = new MapTiledSprite("image/game/plane/map/map4/map2.png");
		
		map[2].setPosition(0, 0);
		map[2].setSpeed(-90);
		map[2].setContentSize(Data.width, 161);
		addChild(map[2]);
		
		
	}
	
	public void tick(float dt) {
		
		for (int i = 0 ; i<map.length; i++)
			map[i].tick(dt);
	}

}
