package com.renmelor.mengniang;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part: starts Main as Android would, on the 800x480 landscape screen of the
 * Robolectric configuration, and plays it with commands (see README). Positions are the game's
 * own (origin bottom-left) and are turned into screen touches. It prints "scene: NAME" each time
 * the running scene changes.
 */
public class Host {
	static final long FRAME_MS = 16;
	ActivityController<Main> controller;
	Scene lastScene;

	public Main start() {
		// The Director is a singleton that outlives a test in Robolectric's shared sandbox: a new
		// run starts it afresh, as a new process would.
		Director.getInstance().end();
		controller = Robolectric.buildActivity(Main.class).setup();
		frames(1);
		return controller.get();
	}

	public View view() {
		return controller.get().getWindow().getDecorView();
	}

	/** Runs the game for ms milliseconds of the main looper's clock. */
	public void waitMs(long ms) {
		long end = SystemClock.uptimeMillis() + ms;
		while (SystemClock.uptimeMillis() < end) {
			finishLoading();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME_MS, end - SystemClock.uptimeMillis())));
			reportScene();
		}
		finishLoading();
		shadowOf(Looper.getMainLooper()).idle();
		reportScene();
	}

	void frames(int n) {
		waitMs(n * FRAME_MS);
	}

	/** A loader thread of the engine is as quick as a phone's: the clock waits for it. */
	static void finishLoading() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("engine-loader"))
				try {
					t.join(10000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
	}

	void reportScene() {
		Scene s = Director.getInstance().getRunningScene();
		if (s != lastScene && s != null) {
			lastScene = s;
			System.out.println("scene: " + s.getClass().getSimpleName());
		}
	}

	private void touch(int action, float x, float y) {
		View v = Main.mGLView;
		float sx = v.getWidth() / 800f, sy = v.getHeight() / 480f;
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + x * sx, at[1] + (480 - y) * sy, 0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(50);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(float x1, float y1, float x2, float y2, long ms) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		int steps = Math.max(1, (int) (ms / FRAME_MS));
		for (int i = 1; i <= steps; i++) {
			frames(1);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public void key(int code) {
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(1);
	}

	/** Clicks 是 (yes) or 否 (no) of the open AlertDialog. */
	public void dialog(boolean yes) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing())
			throw new IllegalStateException("no dialog is open");
		android.widget.Button b = d.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
		System.out.println("dialog: " + shadowOf(d).getTitle() + " / " + shadowOf(d).getMessage() + " -> " + b.getText());
		b.performClick();
		frames(1);
	}

	public void pause() {
		controller.pause().stop();
		frames(1);
	}

	public void resume() {
		controller.restart().resume();
		frames(1);
	}

	/** The activity ends and a new one starts in the same run. */
	public void restart() {
		controller.pause().stop().destroy();
		lastScene = null;
		start();
	}

	/** The running scene's visible nodes, one a line, indented. */
	public String tree() {
		StringBuilder sb = new StringBuilder();
		Scene s = Director.getInstance().getRunningScene();
		if (s != null)
			tree(s, 0, sb);
		return sb.toString();
	}

	private void tree(Node n, int depth, StringBuilder sb) {
		if (!n.isVisible())
			return;
		WYPoint p = n.getAbsolutePosition();
		sb.append("  ".repeat(depth)).append(n).append(String.format(" (%.0f,%.0f) %.0fx%.0f", p.x, p.y,
				n.getWidth() * n.getScaleX(), n.getHeight() * n.getScaleY()));
		if (n instanceof Sprite && ((Sprite) n).getTexture() != null)
			sb.append(' ').append(((Sprite) n).getTexture().getPath());
		if (n instanceof Label)
			sb.append(" \"").append(((Label) n).getText().replace("\n", "\\n")).append('"');
		if (n instanceof Button)
			sb.append(n.isEnabled() ? " enabled" : " disabled");
		if (n.getAlpha() < 255)
			sb.append(" alpha=").append(n.getAlpha());
		if (n.getClipRect() != null) // what shows of a node cut by its clip rect (a filling bar)
			sb.append(String.format(" clip=%.0fx%.0f", n.getClipRect().size.width, n.getClipRect().size.height));
		sb.append('\n');
		for (Node c : n.getChildren())
			tree(c, depth + 1, sb);
	}

	/**
	 * Runs one command line; a blank line or a # comment does nothing, and any other line that is
	 * no command throws.
	 */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "wait":
			waitMs(Long.parseLong(w[1]));
			break;
		case "tap":
			tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "drag":
			drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]),
					Long.parseLong(w[5]));
			break;
		case "key":
			key(w[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
			break;
		case "dialog":
			dialog(w[1].equals("yes"));
			break;
		case "pause":
			pause();
			break;
		case "resume":
			resume();
			break;
		case "restart":
			restart();
			break;
		case "tree":
			System.out.print(tree());
			break;
		default:
			if (!w[0].isEmpty() && !w[0].startsWith("#"))
				throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	/** A finger goes down at (X, Y) and stays there (see touchUp). */
	public void touchDown(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
	}

	/** The finger put down by touchDown comes up at (X, Y). */
	public void touchUp(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	// ---- shared by the tests

	/** The running scene. */
	public static Scene running() {
		return Director.getInstance().getRunningScene();
	}

	/** Runs the game until the condition holds, at most ms of game time, checking every 100 ms. */
	public void until(BooleanSupplier condition, long ms) {
		until(null, condition, ms);
	}

	/** As until(condition, ms); the failure starts with what. */
	public void until(String what, BooleanSupplier condition, long ms) {
		for (long t = 0; !condition.getAsBoolean(); t += 100) {
			if (t >= ms)
				throw new AssertionError((what == null ? "" : what + ": ") + "not within " + ms + " ms; running "
						+ running());
			waitMs(100);
		}
	}

	/** The nodes of the type at and below root, root first, in child order. */
	public static <T> List<T> find(Node root, Class<T> type) {
		List<T> out = new ArrayList<>();
		if (type.isInstance(root))
			out.add(type.cast(root));
		for (Node c : root.getChildren())
			out.addAll(find(c, type));
		return out;
	}

	/** The texts of the labels at and below root. */
	public static List<String> texts(Node root) {
		List<String> out = new ArrayList<>();
		for (Label l : find(root, Label.class))
			out.add(l.getText());
		return out;
	}

	/** The first label's text at or below n, or null. */
	public static String label(Node n) {
		List<String> l = texts(n);
		return l.isEmpty() ? null : l.get(0);
	}

	/** The textures of the sprites at and below root. */
	public static List<String> textures(Node root) {
		List<String> out = new ArrayList<>();
		for (Sprite s : find(root, Sprite.class))
			if (s.getTexture() != null)
				out.add(s.getTexture().getPath());
		return out;
	}

	/** The texture that a button shows now (its visible state's). */
	public static String texture(Node button) {
		for (Node c : button.getChildren())
			if (c instanceof Sprite && c.isVisible())
				return ((Sprite) c).getTexture().getPath();
		return null;
	}

	/** A node's position, rounded: (x,y). */
	public static String at(Node n) {
		return "(" + Math.round(n.getPositionX()) + "," + Math.round(n.getPositionY()) + ")";
	}

	/**
	 * The billing answers paid for this row of mmPay's table, as only a test may make it: the game
	 * itself never switches to paid, its billing stand-in always answers unpaid.
	 */
	public static void paid(int row) {
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", mmPay.payData[row][1]);
		new mmPay.IAPListener().onBillingFinish(102, result);
	}

	/** From the cover (skipping the opening if it shows) through its start button to the slot screen. */
	public void coverToSlots() {
		until(() -> running() instanceof SceneCover, 40000);
		if (SceneCover.scene.btn_tiao != null) {
			until(() -> SceneCover.scene.btn_tiao == null || SceneCover.scene.btn_tiao.isVisible(), 40000);
			tap(750, 15);
		}
		until(() -> SceneCover.scene.coverLayer != null && SceneCover.scene.coverLayer.kaishi.isEnabled(), 40000);
		tap(400, 35);
		until(() -> running() instanceof SceneRoms, 40000);
		waitMs(300);
	}
}
