/*
 * Builds a three-strip parallax background from the map4 images, stacked at y 0, 109 and 212.
 * Speeds run -70, -80 and -90 from back to front, and tick(dt) forwards dt to each strip. Map0 and
 * Map4 build the same layers.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;

public class Map7 extends Map{
	
	
	
	MapTiledSprite[] map = new MapTiledSprite[3];
	float time;
	float time1;
	public Map7() {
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
