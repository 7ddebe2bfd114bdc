/*
 * Runs the game in one full-screen landscape activity: it loads the engine's native libraries,
 * sets an engine GL surface as content, and binds the Director to it with a base size from Data
 * and a resource decoder. The first scene starts in onSurfaceChanged, not onCreate, once a surface
 * with the requested orientation arrives. Pause and resume are passed to the Director and the
 * analytics agent, and the static app field exposes this activity and its handlers.
 */
package com.renmelor.mengniang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.renmelor.mengniang.base.Decoder;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener {
	protected static WYGLSurfaceView mGLView;
	public static Main app;

	static {
		// Loaded when the class is first initialised, before onCreate, so the engine classes can
		// call into native code.
		System.loadLibrary("wiskia");
		System.loadLibrary("xml2");
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("wisound");
		System.loadLibrary("box2d");
	}

	/**
	 * Yes ends the process at once; no re-enables the cover layer's tuichu button so it can be
	 * pressed again.
	 */
	public Handler tuichuHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			new AlertDialog.Builder(app)
					.setTitle("退出游戏")
					.setMessage("确定退出游戏吗？")
					.setPositiveButton("是", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							System.exit(0);

						}
					})
					.setNegativeButton("否", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							SceneCover.scene.coverLayer.tuichu.setEnabled(true);

						}
					}).show();
		}
	};

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mmPay.handler(msg.what);
		}
	};

	private static boolean mStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("create");
		// The flag is static, so it can still be true from an earlier instance in the same
		// process, which would block onSurfaceChanged from starting a scene.
		mStarted=false;
		// Must come before setContentView below, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // Remove title bar
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // Fullscreen
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 亮屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mGLView = new WYGLSurfaceView(this);
		setContentView(mGLView);
		mGLView.disableSystemHandleMenuKey();
		Director.getInstance().attachContext(this);
		Director.getInstance().attachInView(mGLView);
		Director.getInstance().addLifecycleListener(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float s = Math.min(dm.widthPixels, dm.heightPixels);
		float l = Math.max(dm.widthPixels, dm.heightPixels);
		Director.getInstance().setScaleMode(1);
		Director.getInstance().setBaseSize((int) Data.width , (int) Data.height);
		Director.setResourceDecoder(new Decoder());
	}

	@Override
	protected void onStop() {
		System.out.println("onStop");
		super.onStop();
	}

	@Override
	public void onPause() {
		System.out.println("onPause");
		// Gameplay is paused only when Data.SceneNow is 4 and the state is s_NORMAL; the Director
		// is paused in every case.
		if (Data.SceneNow == 4 && SceneGame.STATE == SceneGame.s_NORMAL) {
			SceneGame.scene.pauseGame();
		}
		MobclickAgent.onPause(this);
		Director.getInstance().pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		System.out.println("onResume");
		Director.getInstance().resume();
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		Director.getInstance().end();
		System.out.println("onDestroy");
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}

	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onDirectorScreenCaptured(String path) {
	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		System.out.println("onSurfaceChanged");
		boolean horizontal = (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// An early callback may report the old orientation, so a scene starts only for a landscape
		// size, e.g. 1280x720 passes while 720x1280 waits, and mStarted keeps it to one start.
		if (!mStarted
				&& ((horizontal && width >= height) || (!horizontal && height >= width))) {
			mStarted = true;
			app = this;
			Director.getInstance().setMaxFrameRate(60);
			System.out.println("进入场景");
			// Time 0 is already past, so mHandler gets -1 on the next loop pass.
			mHandler.sendEmptyMessageAtTime(-1, 0);
			Director.getInstance().runWithScene(new SceneLogo());
		}
	}

	@Override
	public void onSurfaceDestroyed() {
	}
}
