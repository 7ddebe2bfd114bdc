/* Stand-in for the com.wiyun.engine 2D engine (not available): density conversion for the 800x480 base. */
package com.wiyun.engine.utils;

public class ResolutionIndependent {
	/** The base screen is the game's own size, so a value in sp or dp is already in its units. */
	public static float resolveSp(float sp) {
		return sp;
	}

	public static float resolveDp(float dp) {
		return dp;
	}
}
