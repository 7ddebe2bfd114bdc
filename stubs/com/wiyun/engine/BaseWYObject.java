/* Stand-in for the com.wiyun.engine 2D engine (not available): the common base of engine objects. */
package com.wiyun.engine;

import java.util.concurrent.atomic.AtomicInteger;

/** Gives every engine object a unique non-zero pointer; auto-release does nothing here. */
public class BaseWYObject {
	private static final AtomicInteger NEXT = new AtomicInteger(1);
	private final int pointer = NEXT.getAndIncrement();

	public int getPointer() {
		return pointer;
	}

	public BaseWYObject autoRelease() {
		return this;
	}
}
