/*
 * Stand-in for the com.wiyun.engine 2D engine's GL view (not available): a plain focusable View.
 * Nothing is drawn. On getting a size it tells the Director's lifecycle listeners; touches and
 * keys go to the Director.
 */
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	private boolean systemHandlesMenuKey = true;

	public WYGLSurfaceView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	public void disableSystemHandleMenuKey() {
		systemHandlesMenuKey = false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0)
			Director.getInstance().surfaceChanged(this, w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return Director.getInstance().dispatchTouch(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && systemHandlesMenuKey)
			return super.onKeyDown(keyCode, event);
		return Director.getInstance().dispatchKey(event) || super.onKeyDown(keyCode, event);
	}
}
