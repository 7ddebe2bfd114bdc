/* Stand-in for the com.wiyun.engine 2D engine's sound device (not available): plays nothing, keeps what it is told. */
package com.wiyun.engine.sound;

import java.util.HashSet;
import java.util.Set;

public class AudioManager {
	private static String backgroundTrack;
	private static boolean backgroundPlaying;
	private static float backgroundVolume = 1, effectVolume = 1;
	private static final Set<String> preloaded = new HashSet<>();

	public static void preloadEffect(String path) {
		preloaded.add(path);
	}

	/**
	 * Empty body: no sound plays, unlike the engine, which plays the effect.
	 */
	public static void playEffect(String path) {
	}

	public static void removeAllEffects() {
		preloaded.clear();
	}

	/**
	 * Plays nothing and ignores isLooping and loop; only the path and a playing flag are kept.
	 */
	public static void playBackgroundMusic(String path, boolean isLooping, int loop) {
		backgroundTrack = path;
		backgroundPlaying = true;
	}

	public static void stopBackgroundMusic() {
		backgroundPlaying = false;
	}

	public static boolean isBackgroundPlaying() {
		return backgroundPlaying;
	}

	public static String getBackgroundTrack() {
		return backgroundTrack;
	}

	public static void setBackgroundVolume(float volume) {
		backgroundVolume = volume;
	}

	public static float getBackgroundVolume() {
		return backgroundVolume;
	}

	public static void setEffectVolume(float volume) {
		effectVolume = volume;
	}
}
