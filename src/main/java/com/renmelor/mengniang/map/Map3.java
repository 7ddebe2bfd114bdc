/*
 * Builds a parallax background from the map3 images. A full-height back strip (0 to 480) is
 * followed by a middle strip at y 74, then an empty node, then a front strip at y 0. The empty
 * layerNode sits in child order between the middle and front strips, and tick(dt) scrolls only the
 * three sprites.
 */
package com.renmelor.mengniang.map;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.nodes.Node;

public class Map3 extends Map{
	
	
	
	MapTiledSprite[] map = new MapTiledSprite[3];
	
	float time1;
	
	/**
	 * Anything added to this node draws above map[1] and below map[2], because it was added
	 * between them.
	 */
	Node layerNode;
	public Map3() {
		setAnchor(0, 0);
		map[0] = new MapTiledSprite("image/game/plane/map/map3/map0.jpg");
		
		
		map[0].setPosition(0 , 0);
		map[0].setContentSize(Data.width, 480);
		map[0].setSpeed(-70);
		addChild(map[0]);
		
	
		map[1] = new MapTiledSprite("image/game/plane/map/map3/map1.png");
		
		map[1].setPosition(0 , 74);
		map[1].setContentSize(Data.width, 161);
		
		map[1].setSpeed(-80);
		addChild(map[1]);
		
		// empty node placed between the middle and front layers
		layerNode = new Node(){};
		
		layerNode.autoRelease(true);
		addChild(layerNode);
		
		
		map[2] = new MapTiledSprite("image/game/plane/map/map3/map2.png");
		
		map[2].setPosition(0 , 0);
		map[2].setContentSize(Data.width, 175);
		
		map[2].setSpeed(-90);
		addChild(map[2]);
		
		
	}
	
	/**
	 * Moves only the sprites. layerNode and its children keep their own positions.
	 */
	public void tick(float dt) {
		
		for (int i = 0 ; i<map.length; i++)
			map[i].tick(dt);
		
		
		
		
		
		
	}

}
