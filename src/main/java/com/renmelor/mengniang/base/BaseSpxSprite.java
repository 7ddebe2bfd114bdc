/*
 * SPX animation sprite built from an animation file and a texture path. It loops forever by
 * default (loop count -1). playAnimation(index, loop) starts the animation by index and then sets
 * the loop count.
 */
package com.renmelor.mengniang.base;

import com.wiyun.engine.afcanim.SPXSprite;
import com.wiyun.engine.opengl.Texture2D;

public class BaseSpxSprite extends SPXSprite
{
	protected BaseSpxSprite(String spxPath, String texPath, int actionIndex)
	{
		super(spxPath,false,(Texture2D) Texture2D.make(texPath).autoRelease(),actionIndex);
		setLoopCount(-1);
		autoRelease(true);
	}
	public static BaseSpxSprite make(String spxPath,String texPath,int actionIndex)
	{
		return new BaseSpxSprite(spxPath,texPath,actionIndex);
	}
	@Override
	public void playAnimation(int index, int loop)
	{
		// The loop count is set after playAnimation(index) starts the animation, so the value
		// passed in replaces whatever count was in effect.
		playAnimation(index);
		setLoopCount(loop);
	}
	@Override
	public void tick(float dt)
	{
		super.tick(dt);
	}
}
