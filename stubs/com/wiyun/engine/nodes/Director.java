/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): the Director runs the scenes. Its
 * frames run on the main Looper, a Handler posting itself at the max frame rate; each frame runs
 * the timers, the actions, the motion and the node updates of the running scene, then a pending
 * scene replacement. It dispatches the view's touches, gestures and keys to the nodes.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.ResourceDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String path);

		void onSurfaceCreated();

		void onSurfaceChanged(int width, int height);

		void onSurfaceDestroyed();
	}

	private static Director instance;
	private static ResourceDecoder decoder;

	/** There is no GL context: nothing is drawn. */
	public GL10 gl;

	private Context context;
	private View view;
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene running, pending;
	private float baseWidth = 800, baseHeight = 480, tickFactor = 1;
	private int maxFrameRate = 60, scaleMode;
	private boolean looping, paused, uiPaused, ended;
	private double nextFrameAt;
	private long frames;
	private MotionEvent scrollStart;
	/** Nodes with a size whose content rect the current touch began in. */
	private final List<Node> touchedSized = new ArrayList<>();
	/** The node that took the current touch (its wyTouchesBegan returned true), and whether it heard the end. */
	private Node taker;
	private boolean takerHeardEnd;
	private float lastX, lastY;

	public static synchronized Director getInstance() {
		if (instance == null)
			instance = new Director();
		return instance;
	}

	public static void setResourceDecoder(ResourceDecoder d) {
		decoder = d;
	}

	public static ResourceDecoder getResourceDecoder() {
		return decoder;
	}

	public void attachContext(Context c) {
		context = c;
	}

	public Context getContext() {
		return context;
	}

	public void attachInView(View v) {
		view = v;
		ended = false;
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		if (!listeners.contains(l))
			listeners.add(l);
	}

	public void setBaseSize(int w, int h) {
		baseWidth = w;
		baseHeight = h;
	}

	public float getWindowWidth() {
		return baseWidth;
	}

	public float getWindowHeight() {
		return baseHeight;
	}

	public void setScaleMode(int mode) {
		scaleMode = mode;
	}

	public void setMaxFrameRate(int fps) {
		maxFrameRate = fps;
	}

	public void setTickFactor(float f) {
		tickFactor = f;
	}

	public long getFrameCount() {
		return frames;
	}

	/** Called by the view when it gets its size. */
	public void surfaceChanged(View v, int w, int h) {
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onSurfaceCreated();
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onSurfaceChanged(w, h);
	}

	public Scene getRunningScene() {
		return running;
	}

	public void runWithScene(Scene scene) {
		if (running != null) {
			replaceScene(scene);
			return;
		}
		running = scene;
		scene.onEnter();
		startLoop();
	}

	/** The new scene takes over after the current (or next) frame. */
	public void replaceScene(Scene scene) {
		pending = scene;
		startLoop();
	}

	public void pause() {
		if (paused)
			return;
		paused = true;
		handler.removeCallbacks(frame);
		looping = false;
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onDirectorPaused();
	}

	public void resume() {
		if (!paused)
			return;
		paused = false;
		startLoop();
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onDirectorResumed();
	}

	public boolean isPaused() {
		return paused;
	}

	/** Stops the timers, actions and motion of the running scene; touches and keys still arrive. */
	public void pauseUI() {
		uiPaused = true;
	}

	public void resumeUI() {
		uiPaused = false;
	}

	public boolean isUIPaused() {
		return uiPaused;
	}

	public void end() {
		handler.removeCallbacks(frame);
		looping = false;
		ended = true;
		if (running != null && running.running)
			running.onExit();
		running = null;
		pending = null;
		uiPaused = false;
		paused = false;
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onDirectorEnded();
		listeners.clear();
		TextureManager.getInstance().removeAllTextures();
	}

	public void runThread(Runnable r) {
		new Thread(r, "engine-loader").start();
	}

	/** View pixels (origin top-left) to the base size (origin bottom-left). */
	public WYPoint convertToGL(float x, float y) {
		float w = view == null || view.getWidth() == 0 ? baseWidth : view.getWidth();
		float h = view == null || view.getHeight() == 0 ? baseHeight : view.getHeight();
		return WYPoint.make(x * baseWidth / w, (h - y) * baseHeight / h);
	}

	public static void printMemoryUsage() {
		System.out.println("textures: " + TextureManager.getInstance().getTextureCount());
	}

	public static void printUnreleasedObjects() {
		System.out.println("nodes: " + Node.liveNodeCount());
	}

	// ---- frames

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!looping)
				return;
			drawFrame(1f / maxFrameRate);
			nextFrameAt += 1000.0 / maxFrameRate;
			long now = SystemClock.uptimeMillis();
			if (nextFrameAt < now)
				nextFrameAt = now;
			if (looping)
				handler.postAtTime(this, (long) nextFrameAt);
		}
	};

	private void startLoop() {
		if (looping || paused || ended)
			return;
		looping = true;
		nextFrameAt = SystemClock.uptimeMillis() + 1000.0 / maxFrameRate;
		handler.postAtTime(frame, (long) nextFrameAt);
	}

	/** One frame of dt seconds (before the tick factor). */
	public void drawFrame(float interval) {
		frames++;
		float dt = interval * tickFactor;
		if (running != null && !uiPaused) {
			List<Node> nodes = new ArrayList<>();
			running.collect(nodes);
			for (Node n : nodes)
				if (n.running)
					n.tickTimers(dt);
			for (Node n : nodes)
				if (n.running)
					n.stepActions(dt);
			for (Node n : nodes)
				if (n.running) {
					n.move(dt);
					n.update(dt);
				}
		}
		if (pending != null) {
			Scene next = pending;
			pending = null;
			Scene old = running;
			running = next;
			if (old != null && old.running)
				old.onExit();
			if (old != null)
				old.cleanup();
			next.onEnter();
		}
	}

	// ---- input

	/** Running, visible, enabled nodes (and parents), by priority then front-most first. */
	private List<Node> handlers(java.util.function.Predicate<Node> wants,
			java.util.function.ToIntFunction<Node> priority) {
		List<Node> all = new ArrayList<>();
		if (running == null)
			return all;
		running.collect(all);
		Collections.reverse(all);
		List<Node> out = new ArrayList<>();
		for (Node n : all)
			if (wants.test(n) && n.isReachable())
				out.add(n);
		out.sort((a, b) -> Integer.compare(priority.applyAsInt(b), priority.applyAsInt(a)));
		return out;
	}

	public boolean dispatchTouch(MotionEvent event) {
		if (running == null)
			return false;
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			scrollStart = MotionEvent.obtain(event);
			lastX = event.getX();
			lastY = event.getY();
		} else if (action == MotionEvent.ACTION_MOVE && scrollStart != null) {
			WYPoint prev = convertToGL(lastX, lastY), now = convertToGL(event.getX(), event.getY());
			lastX = event.getX();
			lastY = event.getY();
			for (Node n : handlers(n -> n.gestureEnabled, n -> n.gesturePriority))
				if (n.onScroll(scrollStart, event, prev.x - now.x, prev.y - now.y))
					break;
		}
		WYPoint at = convertToGL(event.getX(), event.getY());
		if (action == MotionEvent.ACTION_DOWN) {
			touchedSized.clear();
			taker = null;
		}
		takerHeardEnd = false;
		for (Node n : handlers(n -> n.touchEnabled, n -> n.touchPriority)) {
			// An earlier handler may have disabled or hidden this one (or a parent) on this event.
			if (!n.isReachable())
				continue;
			// A node with a size gets only a touch that begins on its content rect within its
			// clips; a node without one (a layer, a scene-wide handler) gets every touch.
			if (n.width > 0 && n.height > 0) {
				if (action == MotionEvent.ACTION_DOWN && n.hitTest(at.x, at.y))
					touchedSized.add(n);
				else if (!touchedSized.contains(n))
					continue;
			}
			boolean handled;
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				handled = n.wyTouchesBegan(event);
				if (handled)
					taker = n;
				break;
			case MotionEvent.ACTION_MOVE:
				handled = n.wyTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
				takerHeardEnd |= n == taker;
				handled = n.wyTouchesEnded(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				takerHeardEnd |= n == taker;
				handled = n.wyTouchesCancelled(event);
				break;
			default:
				handled = false;
			}
			if (handled)
				break;
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			scrollStart = null;
			touchedSized.clear();
			// The node that took the touch but could not hear its end (it was disabled or hidden
			// on the way, e.g. a button under a list that a drag disables) has it cancelled, so
			// it lets go (a button drops its selected look and click scale, without its up).
			if (taker != null && !takerHeardEnd)
				taker.wyTouchesCancelled(event);
			taker = null;
		}
		return true;
	}

	public boolean dispatchKey(KeyEvent event) {
		if (running == null)
			return false;
		for (Node n : handlers(n -> n.keyEnabled, n -> n.keyPriority))
			if (n.wyKeyDown(event))
				return true;
		return false;
	}
}
