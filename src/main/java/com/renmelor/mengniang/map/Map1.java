/*
 * Builds a three-strip parallax background from the map1 images. The two upper strips start at y
 * 217 and the front strip sits at y 0. Speeds run -70, -80 and -90 from back to front, and
 * tick(dt) forwards dt to each strip.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;

public class Map1 extends Map{
	
	float time;
	float time1;
	
	MapTiledSprite[] map = new MapTiledSprite[3];
	public Map1() {
		map[0] = new MapTiledSprite("image/game/plane/map/map1/map0.jpg");
		
		map[0].setPosition(0, 217);
		map[0].setSpeed(-70);
		map[0].setContentSize(Data.width, 263);
		addChild(map[0]);
		
		
		// Shares map[0]'s y of 217 but is shorter (209 vs 263). Because it is added later, it is
		// drawn over the lower part of that strip while scrolling faster.
		map[1] = new MapTiledSprite("image/game/plane/map/map1/map1.png");
		
		map[1].setPosition(0, 217);
		map[1].setContentSize(Data.width, 209);
		
		map[1].setSpeed(-80);
		addChild(map[1]);
		
		
		map[2] = new MapTiledSprite("image/game/plane/map/map1/map2.png");
		
		map[2].setPosition(0, 0);
		map[2].setContentSize(Data.width, 313);
		map[2].setSpeed(-90);
		addChild(map[2]);
		
	}
	
	
	public void tick(float dt) {
		
		for (int i = 0 ; i<map.length; i++)
			map[i].tick(dt);
		
	}

}
