/* Stand-in for the com.wiyun.engine 2D engine (not available): keeps count of the textures made. */
package com.wiyun.engine.opengl;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private static final TextureManager instance = new TextureManager();
	private final List<Texture2D> textures = new ArrayList<>();
	private int pixelFormat;

	public static TextureManager getInstance() {
		return instance;
	}

	synchronized void add(Texture2D t) {
		textures.add(t);
	}

	public synchronized void removeAllTextures() {
		textures.clear();
	}

	public synchronized int getTextureCount() {
		return textures.size();
	}

	public void setTexturePixelFormat(int format) {
		pixelFormat = format;
	}
}
