/* Stand-in for the com.wiyun.engine 2D engine (not available): hooks a node's Java object gets. */
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jOnEnter();

	void jOnExit();

	void jOnEnterTransitionDidFinish();

	void jDraw();
}
