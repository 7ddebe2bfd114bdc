/* Stand-in for the com.wiyun.engine 2D engine (not available): a sprite whose texture repeats; tile direction and offsets kept. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class TiledSprite extends Sprite {
	private boolean tileX = true, tileY = true;
	private float offsetX, offsetY;

	public TiledSprite(Texture2D tex) {
		super(tex);
	}

	public void setTileDirection(boolean horizontal, boolean vertical) {
		tileX = horizontal;
		tileY = vertical;
	}

	public void setOffsetX(float x) {
		offsetX = x;
	}
}
