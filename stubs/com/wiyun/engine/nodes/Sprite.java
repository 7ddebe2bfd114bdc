/* Stand-in for the com.wiyun.engine 2D engine (not available): a textured node, its size that of its texture or texture rect. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	protected Texture2D texture;
	protected WYRect textureRect;

	public Sprite() {
		setAnchor(0.5f, 0.5f);
	}

	public Sprite(Texture2D tex) {
		this();
		setTexture(tex);
	}

	public Sprite(Texture2D tex, WYRect rect) {
		this();
		texture = tex;
		setTextureRect(rect);
	}

	public void setTexture(Texture2D tex) {
		texture = tex;
		textureRect = null;
		if (tex != null)
			setContentSize(tex.getWidth(), tex.getHeight());
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTextureRect(WYRect rect) {
		textureRect = rect;
		setContentSize(rect.size.width, rect.size.height);
	}
}
