/*
 * Builds a three-strip parallax background from the map2 images, anchored at the node's lower-left
 * corner. The back strip is at y 287, and the two front strips both start at y 0. Speeds increase
 * from back to front, and tick(dt) scrolls all three.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.nodes.Node;

public class Map2 extends Map{
	
	public Node Z0;
	
	MapTiledSprite[] map = new MapTiledSprite[3];
	
	float time;
	float time1;
	public Map2() {
		// Puts the anchor at the lower-left, so the map's position refers to that corner.
		setAnchor(0, 0);
		map[0] = new MapTiledSprite("image/game/plane/map/map2/map0.jpg");
		
		map[0].setPosition(0, 287);
		map[0].setContentSize(Data.width, 193);
		
		
		map[0].setSpeed(-70);
		addChild(map[0]);
		
	
		map[1] = new MapTiledSprite("image/game/plane/map/map2/map1.jpg");
		// Covers y 0 to 320 and overlaps the back strip, which starts at 287. Being added later,
		// it is drawn on top in that band.
		map[1].setPosition(0, 0);
		map[1].setContentSize(Data.width, 320);
		
		map[1].setSpeed(-80);
		addChild(map[1]);
		
		
		
		
		map[2] = new MapTiledSprite("image/game/plane/map/map2/map2.png");
		map[2].setPosition(0, 0);
		
		map[2].setContentSize(Data.width, 179);
		map[2].setSpeed(-90);
		addChild(map[2]);
		
		
	}
	
	public void tick(float dt) {
		
		for (int i = 0 ; i<map.length; i++)
			map[i].tick(dt);
	}

}
