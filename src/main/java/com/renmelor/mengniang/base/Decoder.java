package com.renmelor.mengniang.base;

import com.wiyun.engine.utils.ResourceDecoder;

/**
 * The resource decoder that Main hands to the engine: every asset the engine reads passes through
 * it. The assets are stored plain, so it hands the bytes back as they are.
 */
public class Decoder implements ResourceDecoder {
	@Override
	public byte[] decode(byte[] data) {
		return data;
	}
}
