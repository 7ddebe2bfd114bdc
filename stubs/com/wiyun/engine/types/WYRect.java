/* Stand-in for the com.wiyun.engine 2D engine (not available): a rectangle value (origin bottom-left). */
package com.wiyun.engine.types;

public class WYRect {
	public WYPoint origin;
	public WYSize size;

	public WYRect() {
		this(0, 0, 0, 0);
	}

	public WYRect(float x, float y, float w, float h) {
		origin = new WYPoint(x, y);
		size = new WYSize(w, h);
	}

	public static WYRect make(float x, float y, float w, float h) {
		return new WYRect(x, y, w, h);
	}

	public float minX() {
		return Math.min(origin.x, origin.x + size.width);
	}

	public float maxX() {
		return Math.max(origin.x, origin.x + size.width);
	}

	public float minY() {
		return Math.min(origin.y, origin.y + size.height);
	}

	public float maxY() {
		return Math.max(origin.y, origin.y + size.height);
	}

	public float midX() {
		return origin.x + size.width / 2;
	}

	public float midY() {
		return origin.y + size.height / 2;
	}

	public boolean isEmpty() {
		return size.width == 0 || size.height == 0;
	}

	public boolean containsPoint(WYPoint p) {
		return p.x >= minX() && p.x <= maxX() && p.y >= minY() && p.y <= maxY();
	}

	public boolean isIntersect(WYRect r) {
		return !(r.minX() > maxX() || r.maxX() < minX() || r.minY() > maxY() || r.maxY() < minY());
	}
}
