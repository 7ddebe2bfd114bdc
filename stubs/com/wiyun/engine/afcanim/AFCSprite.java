/*
 * Stand-in for the com.wiyun.engine 2D engine's AFC animated sprite (not available). No animation
 * file is read: every animation is one frame, the whole texture, lasting FRAME_TIME. tick(dt)
 * advances it; when the loops run out the callback hears onAFCAnimationEnded.
 */
package com.wiyun.engine.afcanim;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class AFCSprite extends Sprite {
	public interface IAFCSpriteCallback {
		void onAFCAnimationFrameChanged(int pointer);

		void onAFCAnimationEnded(int pointer);
	}

	public static final float FRAME_TIME = 0.1f;
	private IAFCSpriteCallback callback;
	private int animation, loopCount = -1, loopsDone;
	private float frameTime;
	private boolean ended;

	protected AFCSprite(Texture2D tex) {
		super(tex);
	}

	public void setAFCSpriteCallback(IAFCSpriteCallback c) {
		callback = c;
	}

	public void playAnimation(int index) {
		animation = index;
		loopsDone = 0;
		frameTime = 0;
		ended = false;
	}

	public void playAnimation(int index, int loopCount) {
		playAnimation(index);
		setLoopCount(loopCount);
	}

	public int getCurrentAnimationIndex() {
		return animation;
	}

	/** -1 loops for ever. */
	public void setLoopCount(int n) {
		loopCount = n;
	}

	public void tick(float dt) {
		if (ended)
			return;
		frameTime += dt;
		while (frameTime >= FRAME_TIME && !ended) {
			frameTime -= FRAME_TIME;
			loopsDone++;
			if (callback != null)
				callback.onAFCAnimationFrameChanged(getPointer());
			if (loopCount >= 0 && loopsDone > loopCount) {
				ended = true;
				if (callback != null)
					callback.onAFCAnimationEnded(getPointer());
			}
		}
	}

	public int getCollisionRectCount() {
		return 1;
	}

	/** The frame's bounds in world space. */
	public WYRect getCollisionRectRelativeToWorld(int index) {
		return getBoundingBoxRelativeToWorld();
	}
}
