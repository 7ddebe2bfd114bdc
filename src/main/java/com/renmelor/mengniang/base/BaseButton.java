/*
 * Builds engine buttons from up to four state nodes (normal, selected, disabled, focused) plus
 * down and up selectors. The factories mark the nodes they receive for auto-release, and the
 * constructor sets a 1.1 click scale. The string factory loads each non-null path as a BaseSprite;
 * the other factories take ready nodes and pass null for any state they leave out. An optional
 * words sprite is centred over the button and follows its alpha.
 */
package com.renmelor.mengniang.base;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

public class BaseButton extends Button
{
	BaseSprite words;
	Node normalSprite;
	/**
	 * This static make returns a plain Button and delegates to make_2, which calls autoRelease on
	 * all four nodes, so none of them may be null.
	 */
	public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector downSelector,
			TargetSelector upSelector)
	{
		return BaseButton.make_2(normal,selected,disabled,focused,downSelector,upSelector);
	}
	public BaseButton(Node normalSprite, Node selectedSprite, Node disabledSprite, Node focusedSprite,
			TargetSelector downSelector, TargetSelector upSelector)
	{
		super(normalSprite, selectedSprite, disabledSprite, focusedSprite, downSelector, upSelector);
		autoRelease(true);
		// Keeps its own handle on the normal-state node, looked up through the node's native
		// pointer.
		this.normalSprite=Node.from(normalSprite.getPointer());
		setClickScale(1.1f);
	}
	public static BaseButton make_2(Node normalSprite, Node selectedSprite, Node disabledSprite, Node focusedSprite,
			TargetSelector downSelector, TargetSelector upSelector)
	{
		normalSprite.autoRelease(true);
		selectedSprite.autoRelease(true);
		disabledSprite.autoRelease(true);
		focusedSprite.autoRelease(true);
		return new BaseButton(normalSprite,selectedSprite,disabledSprite,focusedSprite,downSelector,upSelector);
	}
	public static BaseButton make(Node normalSprite, Node selectedSprite, Node disabledSprite, TargetSelector downSelector, TargetSelector upSelector)
	{
		normalSprite.autoRelease(true);
		selectedSprite.autoRelease(true);
		disabledSprite.autoRelease(true);
		return new BaseButton(normalSprite,selectedSprite,disabledSprite,null,downSelector,upSelector);
	}
	public static BaseButton make(Node normalSprite, Node selectedSprite, TargetSelector downSelector, TargetSelector upSelector)
	{
		normalSprite.autoRelease(true);
		selectedSprite.autoRelease(true);
		return new BaseButton(normalSprite,selectedSprite,null,null,downSelector,upSelector);
	}
	public static BaseButton make(String normal,String select,String disable,String focuse,TargetSelector downSelector,TargetSelector upSelector)
	{
		BaseSprite n = null;
		BaseSprite s = null;
		BaseSprite d = null;
		BaseSprite f = null;
		
		if(normal!=null) n=BaseSprite.make(normal);
		if(select!=null) s=BaseSprite.make(select);
		if(disable!=null) d=BaseSprite.make(disable);
		if(focuse!=null) f=BaseSprite.make(focuse);
        		
		BaseButton btn=new BaseButton(n,s,d,f,downSelector,upSelector);
		return btn;
	}
	/**
	 * Removes any previous words child with cleanup and centres the new one at half the button's
	 * width and height. Both branches end in the same setup, so a null argument fails at
	 * autoRelease.
	 */
	public void setWords(BaseSprite words)
	{
		if(this.words==null)
		{
			words.autoRelease(true);
			this.words=words;
			this.words.setPosition(getWidth()/2,getHeight()/2);
			addChild(this.words);
		}
		else 
		{
			if(this.words!=null)
				removeChild(this.words,true);
			words.autoRelease(true);
			this.words=words;
			this.words.setPosition(getWidth()/2,getHeight()/2);
			addChild(this.words);
		}
	}
	public void setDisabled(boolean b)
	{
		if(b) setEnabled(false);
		else setEnabled(true);
	}
	/**
	 * The words child gets the alpha first so the label fades together with the button.
	 */
	@Override
	public void setAlpha(int alpha)
	{
		if(words!=null)this.words.setAlpha(alpha);
		super.setAlpha(alpha);
	}
}
