/* Stand-in for the com.wiyun.engine 2D engine's SPX animated sprite (not available); see AFCSprite. The .sprite file is not read. */
package com.wiyun.engine.afcanim;

import com.wiyun.engine.opengl.Texture2D;

public class SPXSprite extends AFCSprite {
	protected SPXSprite(String spxPath, boolean isFile, Texture2D tex, int actionIndex) {
		super(tex);
		playAnimation(actionIndex);
	}
}
