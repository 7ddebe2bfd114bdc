/*
 * Builds a four-strip parallax background from the map5 images, anchored at the lower-left. The
 * strips form two pairs: the upper pair (y 229 and 182) both scroll at -70, and the lower pair (y
 * 0 and 115) both at -80. Each pair therefore moves together as one layer, and tick(dt) advances
 * all four.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.nodes.Node;

public class Map5 extends Map{
	
	Node layerNode;
	
	/**
	 * Sized 4 because the lower layer is split into two images, and tick's loop follows
	 * map.length.
	 */
	MapTiledSprite[] map = new MapTiledSprite[4];
	float time;
	float time1;
	float time2;
	float time3;
	public Map5() {
		
		setAnchor(0, 0);
		map[0] = new MapTiledSprite("image/game/plane/map/map5/map0.jpg");
		
		
		map[0].setPosition(0, 229);
		map[0].setContentSize(Data.width, 251);
		map[0].setSpeed(-70);
		addChild(map[0]);
		
		
		map[1] = new MapTiledSprite("image/game/plane/map/map5/map1.png");
		// Sits 47 below map[0] and scrolls at the same -70, so the two strips never drift apart.
		map[1].setPosition(0, 182);
		map[1].setContentSize(Data.width, 251);
		
		map[1].setSpeed(-70);
        addChild(map[1]);
		
		map[2] = new MapTiledSprite("image/game/plane/map/map5/map2_0.jpg");
		
		map[2].setPosition(0, 0);
		map[2].setContentSize(Data.width, 202);
		
		map[2].setSpeed(-80);
		addChild(map[2]);
		
		
		
		map[3] = new MapTiledSprite("image/game/plane/map/map5/map2_1.png");
		
		// Spans y 115 to 272. It is drawn over the top of map[2] (0 to 202) and matches that
		// strip's -80 speed.
		map[3].setPosition(0, 115);
		map[3].setContentSize(Data.width, 157);
		
		map[3].setSpeed(-80);
		addChild(map[3]);
		
		
	}
	
	public void tick(float dt) {
		
		for (int i = 0 ; i<map.length; i++)
			map[i].tick(dt);
		
		
	}

}
