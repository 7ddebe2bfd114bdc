/*
 * Builds a three-strip parallax background from the map8 images, anchored at the lower-left. The
 * back strip is at y 188, one strip at y 0, and the last-added strip at y 165. That last strip
 * scrolls fastest and is drawn over both others where they overlap. tick(dt) scrolls all three.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;

public class Map8 extends Map{
	
	
	
	
	MapTiledSprite[] map = new MapTiledSprite[3];
	
	float time;
	float time1;
	public Map8() {
		setAnchor(0, 0);
		map[0] = new MapTiledSprite("image/game/plane/map/map8/map0.jpg");
		
		
		map[0].setPosition(0 , 188);
		map[0].setContentSize(Data.width, 292);
		map[0].setSpeed(-70);
		addChild(map[0]);
		

		
		map[1] = new MapTiledSprite("image/game/plane/map/map8/map1.png");
		map[1].setPosition(0 , 0);
		map[1].setContentSize(Data.width, 194);
		
		map[1].setSpeed(-80);
		addChild(map[1]);
		
		
		
		
		
		map[2] = new MapTiledSprite("image/game/plane/map/map8/map2.png");
		
		// Spans y 165 to 363. It overlaps the top of map[1] (to 194) and the bottom of map[0]
		// (from 188).
		map[2].setPosition(0 , 165);
		
		map[2].setSpeed(-90);
		map[2].setContentSize(Data.width, 198);
		
		addChild(map[2]);
		
		
	}
	
	public void tick(float dt) {
		
		for (int i = 0 ; i<map.length; i++)
			map[i].tick(dt);
		
		
		
		
		
		
	}

}
