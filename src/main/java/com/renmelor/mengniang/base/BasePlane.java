/*
 * An empty node base holding a body node and a weapon sprite array for subclasses to fill.
 */
package com.renmelor.mengniang.base;

import com.wiyun.engine.nodes.Node;

public class BasePlane extends Node
{
	Node body;
	BaseSprite [] weapon;
	protected BasePlane() {}
}
