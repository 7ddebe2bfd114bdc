/*
 * Draws a non-negative number as a row of digit images "image/num/num<kind>_<digit>.png", centred
 * horizontally on the node's origin. addnum rebuilds the children for each new value. width is the
 * sum of the digit widths and is what getWidth returns.
 */
package com.renmelor.mengniang.base;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public class BaseNumber extends Node
{
	public long number;
	float height;
	float width;
	int wei;
	int kind;
	public BaseNumber(long gold,int kind)
	{
		this.number=gold;
		this.kind=kind;
		addnum(gold);
	}
	public void addnum(long number)
	{
		this.number=number;
		removeAllChildren(true);
		setAnchor(0,0);
		wei=getWei(number);
		int []num=new int[wei];
		BaseSprite []numTex=new BaseSprite[wei];
		width=0;
		height=0;
		long tempNum=number;
		// Fills digits from the right, least significant first; 305 gives num = {3,0,5}.
		for(int i=wei-1;i>=0;i--)
		{
			num[i]=(int) (tempNum%10);
			Texture2D tex=(Texture2D) Texture2D.make("image/num/num"+kind+"_"+num[i]+".png").autoRelease();
			tex.autoRelease();
			numTex[i]=BaseSprite.make_2(tex);
			numTex[i].setAnchorX(0);
			width+=numTex[i].getWidth();
			height=Math.max(height,numTex[i].getHeight());
			tempNum=tempNum/10;
		}
		float tempwidth=0;
		for(int i=0;i<wei;i++)
		{
			// Each digit's left edge sits at -width/2 plus the widths placed so far, which centres
			// the row on x = 0.
			numTex[i].setPosition(-width/2+tempwidth, 0);
			tempwidth+=numTex[i].getWidth();
			
			numTex[i].autoRelease(true);
			addChild(numTex[i]);
		}
		sizeToFit();
		autoRelease(true);
	}
	/**
	 * The do-while counts 0 as one digit, so 0 draws a single "0" image.
	 */
	int getWei(long number)
	{
		long num=number;
		int wei=0;
		do
		{
			wei++;
			num/=10;
		}while(num>0);
		return wei;
	}
	@Override
	public float getWidth()
	{
		return width;
	}
}
