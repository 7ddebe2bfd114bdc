/*
 * Base for game scenes. The constructor stores the instance in the static scene field, adds the
 * plane, bullet and effect layers in that order, adds full-screen overlays for flash and red-tint
 * effects, and schedules tick. setSpeed changes the director's global tick factor, optionally for
 * a limited time. tick counts that time down and then speedBack restores the normal rate: 2.0 when
 * Const.isjiasu is set, 1.0 otherwise. toScene clears the shared Data collections before replacing
 * the scene.
 */
package com.renmelor.mengniang.base;

import android.os.Vibrator;
import android.view.KeyEvent;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public abstract class BaseScene extends Scene
{
	public static BaseScene scene;

	float speedTimer=0;
	Action shake;
	public Node bulletLayer,planeLayer,effectLayer;
	BaseSprite fullWhite,fullWhite1;
	BaseSprite hei;

	int action;

	/**
	 * scene is set before createScene, so subclass setup that reads BaseScene.scene gets this
	 * instance.
	 */
	protected BaseScene()
	{
		scene=this;
		bulletLayer=new Node(){};
		bulletLayer.autoRelease(true);
		
		planeLayer=new Node(){};
		planeLayer.autoRelease(true);
		
		effectLayer=new Node(){};
		effectLayer.autoRelease(true);
		
		if(Const.isjiasu)
			setSpeed(0,2.0f);
		else
			setSpeed(0,1.0f);
		
		// createScene runs before the three layers are added, so its children are inserted ahead
		// of them.
		createScene();
		setKeyEnabled(true);
		setTouchEnabled(true);
		autoRelease(true);
		addChild(planeLayer);		
		addChild(bulletLayer);
		addChild(effectLayer);
		
		
		fullWhite=BaseSprite.make("image/fullwhite.png");	
		fullWhite.setPosition(Data.width/2, Data.height/2);
		// A scale of 10 stretches the image over the screen, and alpha 0 hides it until an effect
		// fades it in. fullWhite, at z 999, is the overlay that red() tints.
		fullWhite.setScale(10);
		fullWhite.setAlpha(0);
		addChild(fullWhite,999);
		
		fullWhite1=BaseSprite.make("image/fullwhite.png");
		fullWhite1.setPosition(Data.width/2, Data.height/2);
		fullWhite1.setScale(10);
		fullWhite1.setAlpha(0);
		addChild(fullWhite1,1000);
		
		fullWhite1=BaseSprite.make("image/fullwhite.png");
		fullWhite1.setPosition(Data.width/2, Data.height/2);
		fullWhite1.setScale(10);
		fullWhite1.setAlpha(0);
		addChild(fullWhite1,1000);
		schedule (new TargetSelector(this, "tick(float)", new Object[]{0f}));
	}
	public void tick(float dt)
	{
		if(speedTimer>0)
		{
			speedTimer-=dt;
			if(speedTimer<=0)
			{
				speedBack();
			}
		}
	}
	protected abstract void createScene();
	@Override
	protected abstract boolean onBackButton();
	
	protected void onMenuButton()
	{
		
	}
	public void shake(float time,float radius)
	{
		// Resetting to the origin first makes each shake oscillate around the origin, not around
		// an earlier offset.
		setPosition(0,0);
		shake=(Shake)Shake.make(time, radius).autoRelease();
		runAction(shake);
	}
	public static void Vibrate(long time)
	{
		if(Data.shakeEffect)
		{
			// Uses Android's vibrator system service only when Data.shakeEffect is on; time is in
			// milliseconds.
			Vibrator  vib = (Vibrator)Director.getInstance().getContext().getSystemService("vibrator");
	        vib.vibrate(time);
		}
	}
	public void white()
	{
		if(fullWhite1.hasRunningAction())
			fullWhite1.stopAllActions(true);
		fullWhite1.setAlpha(255);
		// Flash: jumps to full white, then fades to transparent in 0.05 s.
		FadeTo ft=(FadeTo)FadeTo.make(0.05f, 255, 0).autoRelease();
		fullWhite1.runAction(ft);
	}
	public void red()
	{
		if(fullWhite.hasRunningAction())
			fullWhite.stopAllActions(true);
		fullWhite.setColor(WYColor3B.make(255, 0, 0));
		// Fade-in time is proportional to the alpha still needed to reach 170. From 0 it takes 0.2
		// s; from 85 it takes (85/170)*0.2 = 0.1 s, so repeated hits do not restart the full ramp.
		// The fade out then takes 0.4 s.
		FadeTo ft=(FadeTo)FadeTo.make(0.2f*(1.0f*(170-fullWhite.getAlpha())/(170f)),fullWhite.getAlpha(), 170).autoRelease();
		FadeTo ft2=(FadeTo)FadeTo.make(0.4f, 170, 0).autoRelease();
		Action action=(Action)Sequence.make(ft,ft2).autoRelease();
		fullWhite.runAction(action);
	}
	public void setSpeed(float time, float rate)
	{
		// A time of 0 leaves speedTimer as it was, so the rate holds until the next call. A
		// positive time makes tick call speedBack once that many seconds have elapsed.
		if (time != 0)
			speedTimer = time;
		Director.getInstance().setTickFactor(rate);
	}
	public void speedBack()
	{
		if(Const.isjiasu)
			setSpeed(0,2.0f);
		else
			setSpeed(0,1.0f);
	}
	@Override
	public boolean wyKeyDown(KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.KEYCODE_MENU)
		{
			onMenuButton();
		}
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			onBackButton();
		}
		// Returns true for every key, so keys other than menu and back are also reported as
		// handled.
		return true;
	}
	public void toScene(Scene scene)
	{
		// Disables, pauses and hides this scene, then empties the shared bullet, laser, enemy and
		// group lists so the next scene starts without leftovers.
		Data.islipao=false;
		setEnabled(false);
		pauseAllActions(true);
		setVisible(false);
		
		Data.playerBullet.clear();
		Data.enemyBullet.clear();
		
		Data.playerLaser.clear();
		Data.enemyLaser.clear();
		
		Data.enemys.clear();
		Data.enemys_BigandBOSS.clear();
		Data.enemyGroups.clear();
		
		Data.bulletGroup.clear();
		
		Director.getInstance().replaceScene(scene);
	}
}
