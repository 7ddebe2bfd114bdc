/*
 * A touch-enabled node whose subclasses build their content in createLayer. That call comes from
 * this constructor, so it runs before the subclass's own field initializers.
 */
package com.renmelor.mengniang.base;

import com.wiyun.engine.nodes.Node;

public abstract class BaseLayer extends Node
{
	protected BaseLayer()
	{
		setTouchEnabled(true);
		createLayer();
		autoRelease(true);
	}
	protected abstract void createLayer();
}
