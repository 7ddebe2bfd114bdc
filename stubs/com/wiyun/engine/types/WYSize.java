/* Stand-in for the com.wiyun.engine 2D engine (not available): a size value. */
package com.wiyun.engine.types;

public class WYSize {
	public float width, height;

	public WYSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
