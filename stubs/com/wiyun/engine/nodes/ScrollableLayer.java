/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): a layer whose scrollable children
 * move with a drag inside its content size, limited to the children's extent. Offset 0 shows the
 * top (or left) of the children.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * Moves its children only while a drag lasts and keeps the offset within their extent; when a drag
 * that moved ends, onStartFling and onEndFling fire back to back, so there is no fling after the
 * finger lifts, unlike the engine's layer.
 */
public class ScrollableLayer extends ColorLayer {
	public interface IScrollableLayerCallback {
		void onScrollOffsetChanged(int layerPointer);

		void onStartFling(int layerPointer);

		void onEndFling(int layerPointer);

		void onScrollableChildNotVisible(int layerPointer, int childPointer);
	}

	private final Node container = new Node();
	private IScrollableLayerCallback callback;
	private boolean vertical = true, dragging, moved;
	private float offsetX, offsetY, lastX, lastY;

	protected ScrollableLayer(WYColor4B c) {
		super(c);
		setContentSize(0, 0);
		addChild(container);
		setTouchEnabled(true);
	}

	public static ScrollableLayer make_3(WYColor4B c) {
		return new ScrollableLayer(c);
	}

	@Override
	public void setContentSize(float w, float h) {
		super.setContentSize(w, h);
		setClipRect(WYRect.make(0, 0, w, h), true);
		layout();
	}

	public void setCallback(IScrollableLayerCallback c) {
		callback = c;
	}

	public void setVertical(boolean v) {
		vertical = v;
		layout();
	}

	public void addScrollableChild(Node child) {
		container.addChild(child);
		layout();
	}

	public float getOffsetY() {
		return offsetY;
	}

	/** The children's extent in the container: minX, minY, maxX, maxY. */
	private float[] extent() {
		float[] e = { 0, 0, 0, 0 };
		boolean first = true;
		for (Node c : container.children) {
			WYPoint a = c.toParent(0, 0), b = c.toParent(c.width, c.height);
			float x0 = Math.min(a.x, b.x), x1 = Math.max(a.x, b.x), y0 = Math.min(a.y, b.y), y1 = Math.max(a.y, b.y);
			if (first) {
				e = new float[] { x0, y0, x1, y1 };
				first = false;
			} else {
				e[0] = Math.min(e[0], x0);
				e[1] = Math.min(e[1], y0);
				e[2] = Math.max(e[2], x1);
				e[3] = Math.max(e[3], y1);
			}
		}
		return e;
	}

	private void layout() {
		if (container == null)
			return; // ColorLayer's constructor sets the size before this layer's fields exist
		float[] e = extent();
		if (vertical) {
			offsetY = Math.max(0, Math.min(offsetY, (e[3] - e[1]) - getHeight()));
			container.setPosition(0, getHeight() - e[3] + offsetY);
		} else {
			offsetX = Math.max(0, Math.min(offsetX, (e[2] - e[0]) - getWidth()));
			container.setPosition(-e[0] - offsetX, 0);
		}
	}

	private void scrollBy(float dx, float dy) {
		float ox = offsetX, oy = offsetY;
		if (vertical)
			offsetY += dy;
		else
			offsetX -= dx;
		layout();
		if ((ox != offsetX || oy != offsetY) && callback != null)
			callback.onScrollOffsetChanged(getPointer());
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		dragging = hitTest(p.x, p.y);
		moved = false;
		lastX = p.x;
		lastY = p.y;
		return false;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent e) {
		if (!dragging)
			return false;
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		scrollBy(p.x - lastX, p.y - lastY);
		lastX = p.x;
		lastY = p.y;
		moved = true;
		return false;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		if (dragging && moved && callback != null) {
			callback.onStartFling(getPointer());
			callback.onEndFling(getPointer());
		}
		dragging = false;
		return false;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent e) {
		return wyTouchesEnded(e);
	}
}
