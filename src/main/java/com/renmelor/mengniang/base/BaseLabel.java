/*
 * A Label that either shows its text at once or types it out one character at a time. text holds
 * the full string while the label displays a prefix of it. setStrOneByOne and setText start a
 * scheduled tick that lengthens the prefix every freamTime seconds and unschedules itself once all
 * of the text is shown. isEnd reports whether that typing schedule has stopped.
 */
package com.renmelor.mengniang.base;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;

public class BaseLabel extends Label
{
	public boolean isStrOneByOne=false;
	public int strIndex=0;
	
	public String text="";
	float freamTime=0.05f;
	float passTime=0;
	float waitTime;
	int textLength;
	
	TargetSelector selector;
	
	public static Label make(String s)
	{
		return make_2(s);
	}

	protected BaseLabel(String string,
			float fontSize,
			String fontPath,
			boolean isFile,
			float width,
			int alignment)
	{
		super(string,ResolutionIndependent.resolveSp(fontSize),
				fontPath,
				isFile,
				width,
				alignment);
		autoRelease(true);
	}
	protected BaseLabel(String string,
			float fontSize,
			int style,
			String fontName,
			float width,
			int alignment)
	{
		
		super(string,fontSize,style,fontName,	width,alignment);
		autoRelease(true);
	}
	public static BaseLabel make_2(String str)
	{
		// Default font: size 32, style 0, DroidSans, wrapping at the screen width taken from Data.
		BaseLabel bl=new BaseLabel(str,32,0,"DroidSans",Data.width,0);
		bl.text=str;
		return bl;
	}
	public static BaseLabel make(String str,int alignment)
	{
		BaseLabel bl=new BaseLabel(str,32,0,"DroidSans",Data.width,alignment);
		bl.text=str;
		return bl;
	}
	public boolean isEnd()
	{
		return selector==null;
	}
	public void setStrOneByOne(boolean b)
	{
		isStrOneByOne=b;
		if(b)
		{
			setText(text);
			strIndex=0;
			startSchedule();
		}
		else
		{
			strIndex=text.length();
			stopSchedule();
			super.setText(text);
		}
	}
	public void setFreamTime(float time)
	{
		this.freamTime=time;
	}
	public void setWaitTime(float time)
	{
		this.waitTime=time;
	}
	@Override
	public void setText(String string)
	{
		text=string;
		// In typing mode, new text restarts from an empty label instead of appearing at once.
		if(isStrOneByOne)	rePlay();
		else super.setText(string);
	}
	public void rePlay()
	{
		strIndex=0;
		super.setText("");
		startSchedule();
	}
	private void startSchedule()
	{
		// This guard keeps at most one tick schedule alive, so repeated rePlay calls do not stack
		// ticks.
		if(selector==null)
		{
			selector=new TargetSelector(this,"tick(float)",new Object[]{0f});
			schedule(selector);
		}
	}
	private void stopSchedule()
	{
		if(selector!=null)
		{
			unschedule(selector);
			selector=null;
		}
	}
	// reveals the text one character per frame time, pausing after punctuation
	public void tick(float dt)
	{
		if("".equals(text)) return ;
		passTime+=dt;
		if(passTime>=freamTime)
		{
			passTime=0;
			textLength=text.length();
			
			strIndex++;
			if(strIndex>textLength) strIndex=textLength;
			
			// l is the displayed length before this update. For "ab", successive ticks show "a"
			// and then "ab", and the third tick finds strIndex == l == 2 and stops the schedule,
			// one tick after the last character appeared.
			int l=getText().length();
			if(l<=strIndex)
			{
				super.setText(text.substring(0, strIndex));
				if(strIndex==l)
				{
					stopSchedule();
				}
					char nextChar=text.charAt(strIndex-1);
					if(nextChar=='。'||
							nextChar=='，'||
							nextChar==','||
							nextChar=='\n'||
							nextChar==1)
					{
						// A negative passTime delays the next character. After "。", "，", ",", a
						// newline or char code 1, the next character waits waitTime plus
						// freamTime; if waitTime is 0 it waits 0.3 + 0.05 = 0.35 s at the
						// defaults.
						passTime=waitTime==0? -0.3f:-waitTime;
					}
				super.setText(text.substring(0, strIndex));
			}
		}
	}
	/**
	 * While the schedule runs, the next tick shows the whole text and the tick after that stops
	 * the schedule.
	 */
	public void stop()
	{
		strIndex=text.length();
	}
}
