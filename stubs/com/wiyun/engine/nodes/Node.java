/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): the scene-graph node. Nothing is
 * drawn; the tree, geometry, timers, actions, motion and input flags are kept and computed.
 */
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node extends BaseWYObject {
	public interface IPositionListener {
		void onPositionChanged(int nodePointer);
	}

	private static final Map<Integer, WeakReference<Node>> nodes = new HashMap<>();
	private static int insertion;

	Node parent;
	final List<Node> children = new ArrayList<>();
	int z, order;
	float x, y, anchorX, anchorY, width, height, scaleX = 1, scaleY = 1, rotation;
	float velocityX, velocityY, accelerationX, accelerationY;
	boolean visible = true, enabled = true, running, flipX, noDraw;
	boolean touchEnabled, keyEnabled, gestureEnabled;
	int touchPriority, keyPriority, gesturePriority, alpha = 255;
	WYColor3B color = WYColor3B.make(255, 255, 255);
	WYRect clipRect;
	boolean clipRelative;
	IPositionListener positionListener;
	INodeVirtualMethods virtualMethods;
	final List<Timer> timers = new ArrayList<>();
	final List<Action> actions = new ArrayList<>();
	boolean timersPaused, actionsPaused;

	static final class Timer {
		final TargetSelector selector;
		final float interval;
		float elapsed;

		Timer(TargetSelector selector, float interval) {
			this.selector = selector;
			this.interval = interval;
		}
	}

	public Node() {
		synchronized (nodes) {
			nodes.put(getPointer(), new WeakReference<>(this));
		}
	}

	/** The node with this pointer, or null. */
	public static Node from(int pointer) {
		synchronized (nodes) {
			WeakReference<Node> r = nodes.get(pointer);
			return r == null ? null : r.get();
		}
	}

	static int liveNodeCount() {
		synchronized (nodes) {
			nodes.values().removeIf(r -> r.get() == null);
			return nodes.size();
		}
	}

	public Node autoRelease(boolean b) {
		return this;
	}

	// ---- tree

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		if (child.parent != null)
			throw new IllegalStateException("node already has a parent");
		child.parent = this;
		child.z = z;
		child.order = ++insertion;
		insertSorted(child);
		if (running)
			child.onEnter();
	}

	private void insertSorted(Node child) {
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > child.z)
			i--;
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (child == null || child.parent != this)
			return;
		children.remove(child);
		if (child.running)
			child.onExit();
		child.parent = null;
		if (cleanup)
			child.cleanup();
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node c : new ArrayList<>(children))
			removeChild(c, cleanup);
	}

	public Node getParent() {
		return parent;
	}

	public List<Node> getChildren() {
		return new ArrayList<>(children);
	}

	public void reorderChild(Node child, int z) {
		if (child.parent != this)
			return;
		children.remove(child);
		child.z = z;
		child.order = ++insertion;
		insertSorted(child);
	}

	/** Puts the child in front of its siblings. */
	public void bringToFront(Node child) {
		int max = z;
		for (Node c : children)
			max = Math.max(max, c.z);
		reorderChild(child, Math.max(max, child.z) + (children.size() > 1 ? 1 : 0));
	}

	/** Puts the child behind its siblings. */
	public void bringToBack(Node child) {
		int min = 0;
		for (Node c : children)
			min = Math.min(min, c.z);
		reorderChild(child, Math.min(min, child.z) - (children.size() > 1 ? 1 : 0));
	}

	/** Stops the actions and timers of this node and its children. */
	void cleanup() {
		stopAllActions();
		timers.clear();
		for (Node c : children)
			c.cleanup();
	}

	void onEnter() {
		running = true;
		for (Node c : new ArrayList<>(children))
			c.onEnter();
		for (Action a : new ArrayList<>(actions))
			a.startIfNeeded(this);
		if (virtualMethods != null) {
			virtualMethods.jOnEnter();
			virtualMethods.jOnEnterTransitionDidFinish();
		}
	}

	void onExit() {
		running = false;
		for (Node c : new ArrayList<>(children))
			c.onExit();
		if (virtualMethods != null)
			virtualMethods.jOnExit();
	}

	public boolean isRunning() {
		return running;
	}

	public void setJavaVirtualMethods(INodeVirtualMethods v) {
		virtualMethods = v;
	}

	// ---- geometry

	public void setPosition(float x, float y) {
		boolean changed = x != this.x || y != this.y;
		this.x = x;
		this.y = y;
		if (changed && positionListener != null)
			positionListener.onPositionChanged(getPointer());
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPositionListener(IPositionListener l) {
		positionListener = l;
	}

	public void translate(float dx, float dy) {
		setPosition(x + dx, y + dy);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public WYPoint getPosition() {
		return WYPoint.make(x, y);
	}

	public void setAnchor(float ax, float ay) {
		anchorX = ax;
		anchorY = ay;
	}

	public void setAnchorX(float ax) {
		anchorX = ax;
	}

	public float getAnchorX() {
		return anchorX;
	}

	public float getAnchorY() {
		return anchorY;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScale() {
		return scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** Degrees, clockwise. */
	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	/** A point in this node's space, taken to its parent's space. */
	WYPoint toParent(float px, float py) {
		float lx = (px - anchorX * width) * scaleX, ly = (py - anchorY * height) * scaleY;
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		return WYPoint.make(x + lx * c + ly * s, y - lx * s + ly * c);
	}

	WYPoint fromParent(float px, float py) {
		float dx = px - x, dy = py - y;
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		float lx = dx * c - dy * s, ly = dx * s + dy * c;
		return WYPoint.make(lx / (scaleX == 0 ? 1 : scaleX) + anchorX * width,
				ly / (scaleY == 0 ? 1 : scaleY) + anchorY * height);
	}

	public WYPoint convertToWorldSpace(float px, float py) {
		WYPoint p = WYPoint.make(px, py);
		for (Node n = this; n != null; n = n.parent)
			p = n.toParent(p.x, p.y);
		return p;
	}

	/** A point relative to the anchor, taken to world space. */
	public WYPoint convertToWorldSpaceAR(float px, float py) {
		return convertToWorldSpace(px + anchorX * width, py + anchorY * height);
	}

	public WYPoint convertToNodeSpace(float wx, float wy) {
		List<Node> chain = new ArrayList<>();
		for (Node n = this; n != null; n = n.parent)
			chain.add(0, n);
		WYPoint p = WYPoint.make(wx, wy);
		for (Node n : chain)
			p = n.fromParent(p.x, p.y);
		return p;
	}

	/** The world position of this node's position point. */
	public WYPoint getAbsolutePosition() {
		return parent == null ? WYPoint.make(x, y) : parent.convertToWorldSpace(x, y);
	}

	/** The world box of the content rect. */
	public WYRect getBoundingBoxRelativeToWorld() {
		WYPoint[] c = { convertToWorldSpace(0, 0), convertToWorldSpace(width, 0), convertToWorldSpace(0, height),
				convertToWorldSpace(width, height) };
		float minX = c[0].x, maxX = c[0].x, minY = c[0].y, maxY = c[0].y;
		for (WYPoint p : c) {
			minX = Math.min(minX, p.x);
			maxX = Math.max(maxX, p.x);
			minY = Math.min(minY, p.y);
			maxY = Math.max(maxY, p.y);
		}
		return WYRect.make(minX, minY, maxX - minX, maxY - minY);
	}

	/** Sets the content size to the extent of the children. */
	public void sizeToFit() {
		float maxX = 0, maxY = 0;
		for (Node c : children) {
			WYPoint a = c.toParent(0, 0), b = c.toParent(c.width, c.height);
			maxX = Math.max(maxX, Math.max(a.x, b.x));
			maxY = Math.max(maxY, Math.max(a.y, b.y));
		}
		setContentSize(maxX, maxY);
	}

	/** A clip rect in world coordinates. */
	public void setClipRect(WYRect rect) {
		setClipRect(rect, false);
	}

	/** With relativeToNode, the rect is in this node's own space. */
	public void setClipRect(WYRect rect, boolean relativeToNode) {
		clipRect = WYRect.make(rect.origin.x, rect.origin.y, rect.size.width, rect.size.height);
		clipRelative = relativeToNode;
	}

	public void clearClipRect() {
		clipRect = null;
	}

	public WYRect getClipRect() {
		return clipRect;
	}

	/** Whether a world point lies inside the clip rects of this node and its parents. */
	public boolean isInsideClip(WYPoint world) {
		for (Node n = this; n != null; n = n.parent) {
			if (n.clipRect == null)
				continue;
			if (n.clipRelative) {
				if (!n.clipRect.containsPoint(n.convertToNodeSpace(world.x, world.y)))
					return false;
			} else if (!n.clipRect.containsPoint(world))
				return false;
		}
		return true;
	}

	/** Whether a world point hits this node's content rect within the clips. */
	public boolean hitTest(float wx, float wy) {
		WYPoint p = convertToNodeSpace(wx, wy);
		return p.x >= 0 && p.x <= width && p.y >= 0 && p.y <= height && isInsideClip(WYPoint.make(wx, wy));
	}

	// ---- look

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setAlpha(int a) {
		alpha = Math.max(0, Math.min(255, a));
	}

	public int getAlpha() {
		return alpha;
	}

	public void setColor(WYColor3B c) {
		color = WYColor3B.make(c.r, c.g, c.b);
	}

	public WYColor3B getColor() {
		return color;
	}

	/** The node itself is not drawn; its children are. */
	public void setNoDraw(boolean b) {
		noDraw = b;
	}

	public void setFlipX(boolean f) {
		flipX = f;
	}

	// ---- input flags

	public void setEnabled(boolean e) {
		enabled = e;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setTouchEnabled(boolean e) {
		touchEnabled = e;
	}

	public void setTouchPriority(int p) {
		touchPriority = p;
	}

	public void setKeyEnabled(boolean e) {
		keyEnabled = e;
	}

	public void setKeyPriority(int p) {
		keyPriority = p;
	}

	public void setGestureEnabled(boolean e) {
		gestureEnabled = e;
	}

	public void setGesturePriority(int p) {
		gesturePriority = p;
	}

	/** Visible and enabled, and so are all its parents. */
	boolean isReachable() {
		for (Node n = this; n != null; n = n.parent)
			if (!n.visible || !n.enabled)
				return false;
		return running;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	// ---- motion

	public void setVelocity(float vx, float vy) {
		velocityX = vx;
		velocityY = vy;
	}

	public void setVelocityX(float vx) {
		velocityX = vx;
	}

	public void setVelocityY(float vy) {
		velocityY = vy;
	}

	public float getVelocityX() {
		return velocityX;
	}

	public float getVelocityY() {
		return velocityY;
	}

	public void setAcceleration(float ax, float ay) {
		accelerationX = ax;
		accelerationY = ay;
	}

	public void setAccelerationX(float ax) {
		accelerationX = ax;
	}

	public void setAccelerationY(float ay) {
		accelerationY = ay;
	}

	void move(float dt) {
		if (velocityX == 0 && velocityY == 0 && accelerationX == 0 && accelerationY == 0)
			return;
		velocityX += accelerationX * dt;
		velocityY += accelerationY * dt;
		if (velocityX != 0 || velocityY != 0)
			setPosition(x + velocityX * dt, y + velocityY * dt);
	}

	/** Per-frame work of a node type after timers, actions and motion (particles, animations). */
	protected void update(float dt) {
	}

	// ---- timers

	public void schedule(TargetSelector selector) {
		schedule(selector, 0);
	}

	public void schedule(TargetSelector selector, float interval) {
		timers.add(new Timer(selector, interval));
	}

	public void unschedule(TargetSelector selector) {
		timers.removeIf(t -> t.selector == selector);
	}

	public void pauseAllTimers(boolean includeChildren) {
		timersPaused = true;
		if (includeChildren)
			for (Node c : children)
				c.pauseAllTimers(true);
	}

	public void resumeAllTimers() {
		timersPaused = false;
		for (Node c : children)
			c.resumeAllTimers();
	}

	void tickTimers(float dt) {
		if (timersPaused)
			return;
		for (Timer t : new ArrayList<>(timers)) {
			if (!running || timersPaused || !timers.contains(t))
				return;
			if (t.interval <= 0) {
				t.selector.invoke(dt);
			} else {
				t.elapsed += dt;
				if (t.elapsed >= t.interval) {
					float e = t.elapsed;
					t.elapsed -= t.interval;
					t.selector.invoke(e);
				}
			}
		}
	}

	// ---- actions

	public Action runAction(Action action) {
		actions.add(action);
		if (running)
			action.startIfNeeded(this);
		else
			action.setTarget(this);
		return action;
	}

	public void stopAction(Action action) {
		if (actions.remove(action))
			action.stop();
	}

	public void stopAllActions() {
		for (Action a : new ArrayList<>(actions))
			stopAction(a);
	}

	public void stopAllActions(boolean includeChildren) {
		stopAllActions();
		if (includeChildren)
			for (Node c : new ArrayList<>(children))
				c.stopAllActions(true);
	}

	public void pauseAllActions(boolean includeChildren) {
		actionsPaused = true;
		if (includeChildren)
			for (Node c : children)
				c.pauseAllActions(true);
	}

	public void resumeAllActions(boolean includeChildren) {
		actionsPaused = false;
		if (includeChildren)
			for (Node c : children)
				c.resumeAllActions(true);
	}

	public boolean hasRunningAction() {
		return !actions.isEmpty();
	}

	void stepActions(float dt) {
		if (actionsPaused)
			return;
		for (Action a : new ArrayList<>(actions)) {
			if (!running || actionsPaused || !actions.contains(a))
				return;
			a.startIfNeeded(this);
			a.step(dt);
			if (a.isDone() && actions.remove(a))
				a.stop();
		}
	}

	/** This node and every node under it, in draw order (lower z first, parents before z>=0 children). */
	void collect(List<Node> out) {
		int i = 0;
		for (; i < children.size() && children.get(i).z < 0; i++)
			children.get(i).collect(out);
		out.add(this);
		for (; i < children.size(); i++)
			children.get(i).collect(out);
	}

	@Override
	public String toString() {
		String n = getClass().getSimpleName();
		if (n.isEmpty())
			n = getClass().getSuperclass().getSimpleName();
		return n;
	}
}
