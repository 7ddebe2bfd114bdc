/*
 * Stand-in for the com.wiyun.engine 2D engine's collision detector (not available): keeps a convex
 * polygon per node, its corners offsets from the node's world position, and tells whether it
 * overlaps a rectangle in world space.
 */
package com.wiyun.engine.box2d;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CollisionDetector extends BaseWYObject {
	private final WeakHashMap<Node, WYPoint[]> shapes = new WeakHashMap<>();

	public static CollisionDetector make() {
		return new CollisionDetector();
	}

	public void setNodeShape(Node node, WYPoint[] corners) {
		WYPoint[] copy = new WYPoint[corners.length];
		for (int i = 0; i < corners.length; i++)
			copy[i] = WYPoint.make(corners[i].x, corners[i].y);
		shapes.put(node, copy);
	}

	/** Whether the node's polygon overlaps the rect; puts two points of the overlap in result.points. */
	public boolean isCollided(Node node, WYRect rect, CDResult result) {
		WYPoint[] shape = shapes.get(node);
		if (shape == null || shape.length < 3)
			return false;
		WYPoint o = node.getAbsolutePosition();
		List<WYPoint> poly = new ArrayList<>();
		for (WYPoint p : shape)
			poly.add(WYPoint.make(o.x + p.x, o.y + p.y));
		poly = clip(poly, 0, rect.minX());
		poly = clip(poly, 1, rect.maxX());
		poly = clip(poly, 2, rect.minY());
		poly = clip(poly, 3, rect.maxY());
		if (poly.isEmpty())
			return false;
		WYPoint lo = poly.get(0), hi = poly.get(0);
		for (WYPoint p : poly) {
			if (p.x + p.y < lo.x + lo.y)
				lo = p;
			if (p.x + p.y > hi.x + hi.y)
				hi = p;
		}
		result.points = new WYPoint[] { lo, hi };
		result.pointCount = 2;
		return true;
	}

	/** One Sutherland-Hodgman step against the edge: 0 x>=v, 1 x<=v, 2 y>=v, 3 y<=v. */
	private static List<WYPoint> clip(List<WYPoint> in, int edge, float v) {
		List<WYPoint> out = new ArrayList<>();
		for (int i = 0; i < in.size(); i++) {
			WYPoint a = in.get(i), b = in.get((i + 1) % in.size());
			boolean ia = inside(a, edge, v), ib = inside(b, edge, v);
			if (ia)
				out.add(a);
			if (ia != ib) {
				float t = edge < 2 ? (v - a.x) / (b.x - a.x) : (v - a.y) / (b.y - a.y);
				out.add(WYPoint.make(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t));
			}
		}
		return out;
	}

	private static boolean inside(WYPoint p, int edge, float v) {
		switch (edge) {
		case 0:
			return p.x >= v;
		case 1:
			return p.x <= v;
		case 2:
			return p.y >= v;
		default:
			return p.y <= v;
		}
	}
}
