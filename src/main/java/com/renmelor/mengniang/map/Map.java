/*
 * Base node for scrolling backgrounds. make(id) builds one of nine layered map subclasses, and
 * each subclass overrides tick(dt) to scroll its layers. The base tick does nothing.
 */
package com.renmelor.mengniang.map;

import com.wiyun.engine.nodes.Node;

public class Map extends Node{
	
	
	public Map() {
		autoRelease(true);
	}
	
	/**
	 * Ids 0 to 8 each map to their own class. Any other id matches no case, so null is returned
	 * and the caller has to check for it.
	 */
	public static Map make(int id) {
		Map map = null;
		
		switch (id) {
		case 0:
			map = new Map0();
			break;
			
		case 1:
			map = new Map1();
			break;
			
		case 2:
			map = new Map2();
			break;
			
		case 3:
			map = new Map3();
			break;
			
		case 4:
			map = new Map4();
			break;
			
		case 5:
			map = new Map5();
			
			break;
			
		case 6:
			map = new Map6();
			
			break;
			
		case 7:
			map = new Map7();
			
			break;
			
		case 8:
			map = new Map8();
			
			break;
		}
		
		
		return map;
		
		
		
		
	}
	
	public void tick(float dt) {
		
	}

}
