/*
 * Sprite subclass with factories that build from a texture, a texture plus sub-rectangle, or an
 * image path. The constructors mark both the texture and the sprite for auto-release, and make
 * with an alpha sets the starting opacity. setScaleTo scales the sprite so that the width getWidth
 * reports, and optionally the height, becomes a target size.
 */
package com.renmelor.mengniang.base;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class BaseSprite extends Sprite
{

	/**
	 * These overloads return the Sprite type but route to make_2 and make_3, which build
	 * BaseSprite instances.
	 */
	public static Sprite make(Texture2D d)
	{
		return make_2(d);
	}

	public static Sprite make(Texture2D d, WYRect rect)
	{
		return make_3(d, rect);
	}

	public BaseSprite(Texture2D tex)
	{
		super(tex);
		tex.autoRelease();
		autoRelease(true);
	}

	protected BaseSprite(Texture2D tex, WYRect texRect)
	{
		super(tex, texRect);
		tex.autoRelease();
		autoRelease(true);
	}

	public BaseSprite(String texStr)
	{
		super((Texture2D) Texture2D.make(texStr).autoRelease());
		autoRelease(true);
	}

	protected BaseSprite(String texStr, WYRect texRect)
	{
		super((Texture2D) Texture2D.make(texStr).autoRelease(), texRect);
		autoRelease(true);
	}

	public static BaseSprite make_2(Texture2D tex)
	{
		return new BaseSprite(tex);
	}

	public static BaseSprite make_3(Texture2D tex, WYRect texRect)
	{
		return new BaseSprite(tex, texRect);
	}

	public static BaseSprite make(String texStr)
	{
		return new BaseSprite(texStr);
	}
	public static BaseSprite make(String texStr,int Alpha)
	{
		BaseSprite ret=new BaseSprite(texStr);
		ret.setAlpha(Alpha);
		return ret;
	}
	public static BaseSprite make(String texStr, WYRect texRect)
	{
		return new BaseSprite(texStr, texRect);
	}
	/**
	 * The ratio uses the width getWidth returns at call time: if that is 200 and toWidth is 100,
	 * the scale is 0.5.
	 */
	public void setScaleTo(float toWidth)
	{
		float width = getWidth(); //原始宽度

		float scale = toWidth / width; //计算比例
		
		setScale(scale);
	}
	/*
	 * 指定大小，在显示
	 * 
	 * @param toWidth 宽
	 * @param toHeight 高
	 */
	public void setScaleTo(float toWidth, float toHeight)
	{
		float width = getWidth(); //宽
		float height = getHeight(); //高
		float scaleX = toWidth / width; //宽的比例
		float scaleY = toHeight / height; //高的比例
		// The axes scale independently, so the aspect ratio changes unless the targets keep the
		// current proportions.
		setScale(scaleX, scaleY);
	}
}
