/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): a button of up to four state nodes
 * (normal, selected, disabled, focused), sized like its normal node. A touch that begins inside it
 * calls the down selector and shows the selected node at the click scale; released inside, it
 * calls the up selector.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final Node normal, selectedNode, disabled, focusedNode;
	private final TargetSelector down, up;
	private boolean selected, focused, tracking;
	private float clickScale = 1, scaleBeforeClick = 1;

	public Button(Node normal, Node selected, Node disabled, Node focused, TargetSelector down,
			TargetSelector up) {
		this.normal = normal;
		this.selectedNode = selected;
		this.disabled = disabled;
		this.focusedNode = focused;
		this.down = down;
		this.up = up;
		setAnchor(0.5f, 0.5f);
		if (normal != null)
			setContentSize(normal.getWidth() * normal.getScaleX(), normal.getHeight() * normal.getScaleY());
		for (Node n : new Node[] { normal, selected, disabled, focused })
			if (n != null && n.getParent() == null) {
				n.setPosition(getWidth() / 2 + (n.getAnchorX() - 0.5f) * n.getWidth(),
						getHeight() / 2 + (n.getAnchorY() - 0.5f) * n.getHeight());
				addChild(n, -1);
			}
		setTouchEnabled(true);
		showState();
	}

	/** The node shown now. */
	private Node getShownNode() {
		if (!isEnabled() && disabled != null)
			return disabled;
		if (selected && selectedNode != null)
			return selectedNode;
		if (focused && focusedNode != null)
			return focusedNode;
		return normal;
	}

	private void showState() {
		Node shown = getShownNode();
		for (Node n : new Node[] { normal, selectedNode, disabled, focusedNode })
			if (n != null)
				n.setVisible(n == shown);
	}

	@Override
	public void setEnabled(boolean e) {
		super.setEnabled(e);
		if (!e && tracking)
			release();
		showState();
	}

	public void setSelected(boolean s) {
		selected = s;
		showState();
	}

	public void setFocused(boolean f) {
		focused = f;
		showState();
	}

	public void setClickScale(float s) {
		clickScale = s;
	}

	@Override
	public void setAlpha(int a) {
		super.setAlpha(a);
		for (Node n : new Node[] { normal, selectedNode, disabled, focusedNode })
			if (n != null)
				n.setAlpha(a);
	}

	private boolean inside(MotionEvent e) {
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		return hitTest(p.x, p.y);
	}

	private void release() {
		tracking = false;
		setScale(scaleBeforeClick, scaleBeforeClick);
		setSelected(false);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		if (!inside(e))
			return false;
		tracking = true;
		scaleBeforeClick = getScaleX();
		setSelected(true);
		setScale(scaleBeforeClick * clickScale);
		if (down != null)
			down.invoke();
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent e) {
		if (!tracking)
			return false;
		setSelected(inside(e));
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		if (!tracking)
			return false;
		setScale(scaleBeforeClick, scaleBeforeClick);
		boolean in = inside(e);
		release();
		if (in && up != null)
			up.invoke();
		return true;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent e) {
		if (!tracking)
			return false;
		release();
		return true;
	}
}
