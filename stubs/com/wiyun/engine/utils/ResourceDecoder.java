/* Stand-in for the com.wiyun.engine 2D engine (not available): what every asset the engine reads passes through. */
package com.wiyun.engine.utils;

public interface ResourceDecoder {
	byte[] decode(byte[] data);
}
