/*
 * Plays an ending-credits sequence. Each frame, tick advances a step machine that fades in a
 * stretched background, scrolls credit labels, shows a closing message and then switches to a
 * loading scene. Every three seconds it also spawns a burst of effects. A held touch runs the
 * scene at setSpeed(0, 2) until the touch ends or is cancelled.
 */
package com.renmelor.mengniang;

import android.view.MotionEvent;

import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.renmelor.mengniang.effect.accounbomxingEffecf;
import com.renmelor.mengniang.effect.accounswayStatrEffect;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class SceneWin extends BaseScene {
	BaseSprite bg0,bg1,bg2;
	float timer=0;
	/**
	 * Stage of tick: -1 builds the scene on the first tick, 0 to 2 wait on timer, and 3 has no
	 * case, so the switch then does nothing.
	 */
	int step=-1;
	boolean isToScene;
	protected void createScene() {
		Data.SceneNow=6;
		Audio.playBackgroundMusic("bgmusic_cover", false, -1);
		
	}
	
	public void tick(float delta) {
		// Timer is zeroed at every step change, so the waits of 2, 40 and 5 each count from the
		// previous stage.
		timer+=delta;
		switch(step){
		case -1:
			bg0=new BaseSprite("image/menu/menu_bg.png");
			bg0.setScaleX(10);
			bg0.setAlpha(0);
			FadeTo ft=(FadeTo)FadeTo.make(1,0,255).autoRelease();
			bg0.runAction(ft);
			bg0.setPosition(Data.width/2f, Data.height/2f);
			addChild(bg0);
		
			CloudEffecf c=new CloudEffecf();
			c.setPosition(Data.width/2f,-200);
			addChild(c);
		
			timer=0;
			step++;
			break;
		case 0:
			if(timer>2){
				String[] str={"制作人员列表","出品人:   \n阿甲","技术：    \n阿乙     Nova","策划：    \n阿丙   阿丁","美术：    \n阿戊    阿己","测试：    \n阿甲    阿乙   阿丙","压力测试： \n阿甲","请关注更多示例工作室游戏"};
				for(int i=0;i<str.length;i++){
					autoAlphaLabel lb=new autoAlphaLabel(str[i]);
					
					// Labels sit 110 apart starting 200 below center, so the eighth starts 200 +
					// 7*110 = 970 below. Moving with a positive Y velocity, each one shows in turn
					// as it comes within 200 of center.
					lb.setPosition(Data.width/2f, Data.height/2f-200-i*110);
					lb.setVelocityY(30);
					addChild(lb);
				}
				timer=0;
				step++;
			}
			break;
		case 1:
			if(timer>40){
				autoReleaseLabel  al=new autoReleaseLabel("谢谢使用！");
				// All five outline copies get the same font size, or the copies would no longer
				// line up.
				for(int i=0;i<al.label.length;i++){
					al.label[i].setFontSize(48);
				}
				al.setPosition(Data.width/2f, Data.height/2f);
				addChild(al);
				timer=0;
				step++;
			}
			break;
		case 2:
			if(timer>5){
				timer=0;
				step++;
				// Step is already 3, so this switch happens once; later ticks only keep spawning
				// effects.
				toScene(new SceneLoading(1));
			}
			break;
		}
		// Runs on every tick regardless of step: each time addtime reaches 3 it adds five random
		// effects and one top-center effect.
		addtime+=delta;
		if(addtime>=3){
			for(int i=0;i<5;i++)
				addbomxing();
			addpiaosanxing();
			addtime=0;
		}
	}
	float addtime;
	public void	addpiaosanxing(){
		accounswayStatrEffect sse=new accounswayStatrEffect();
		sse.setPosition(Data.width/2f,Data.height);
		addChild(sse);
		}
	public void	addbomxing(){
		accounbomxingEffecf axe=	new accounbomxingEffecf();
		// Since nextInt(n) returns 0 to n-1, x falls in 100..699 and y in 350..399.
		axe.setPosition(Const.rdm.nextInt(600)+100	,Const.rdm.nextInt(50)+350);
		addChild(axe);
		}
	
	public boolean wyTouchesBegan(MotionEvent event) {
		setSpeed(0, 2);
		return false;
	}
	
	public boolean wyTouchesCancelled(MotionEvent event) {
		setSpeed(0, 1);
		return super.wyTouchesCancelled(event);
	}
	
	public boolean wyTouchesEnded(MotionEvent event) {
		setSpeed(0, 1);
		return super.wyTouchesEnded(event);
	}
	/**
	 * Draws str five times: four dark copies shifted one unit left, right, up and down, and a
	 * light copy added last at the origin over them, giving outlined text.
	 */
	class autoAlphaLabel extends Node{
		BaseLabel[] label;
		public autoAlphaLabel(String str){
			autoRelease(true);
			label=new BaseLabel[5];
			label[0]=BaseLabel.make(str,1);
			label[0].setAnchorX(0.5f);
			label[0].setLineWidth(360);
			label[0].setFreamTime(0.15f);
			label[0].setWaitTime(0.4f);
			label[0].setColor(WYColor3B.make(93,49,42));
			label[0].setAlpha(0);
			label[0].setPosition(1, 0);
			addChild(label[0]);
			
			label[1]=BaseLabel.make(str,1);
			label[1].setAnchorX(0.5f);
			label[1].setLineWidth(360);
			label[1].setFreamTime(0.15f);
			label[1].setWaitTime(0.4f);
			label[1].setColor(WYColor3B.make(93,49,42));
			label[1].setAlpha(0);
			label[1].setPosition(-1, 0);
			addChild(label[1]);
			
			label[2]=BaseLabel.make(str,1);
			label[2].setAnchorX(0.5f);
			label[2].setLineWidth(360);
			label[2].setFreamTime(0.15f);
			label[2].setWaitTime(0.4f);
			label[2].setColor(WYColor3B.make(93,49,42));
			label[2].setAlpha(0);
			label[2].setPosition(0, 1);
			addChild(label[2]);
			
			label[3]=BaseLabel.make(str,1);
			label[3].setAnchorX(0.5f);
			label[3].setLineWidth(360);
			label[3].setFreamTime(0.15f);
			label[3].setWaitTime(0.4f);
			label[3].setColor(WYColor3B.make(93,49,42));
			label[3].setAlpha(0);
			label[3].setPosition(0, -1);
			addChild(label[3]);
			
			label[4]=BaseLabel.make(str,1);
			label[4].setAnchorX(0.5f);
			label[4].setLineWidth(360);
			label[4].setFreamTime(0.15f);
			label[4].setWaitTime(0.4f);
			label[4].setColor(WYColor3B.make(254,248,195));
			label[4].setAlpha(0);
			addChild(label[4]);
			// Schedules tick(float) through a method-signature string, so the name and parameter
			// type must stay matching.
			schedule(new TargetSelector(this, "tick(float)", new Object[]{0.0f}));
		}
		// visible only near the screen center, fading out with distance
		public void tick(float delta){
			WYPoint p=WYPoint.make(getPositionX(), getPositionY());
			WYPoint center=WYPoint.make(Data.width/2f, Data.height/2f);
			float distance=WYPoint.distance(p,center);
			if(distance>200){
				for(int i=0;i<label.length;i++){
					label[i].setAlpha(0);
				}
				return;
			}else if(distance<50){
				for(int i=0;i<label.length;i++){
					label[i].setAlpha(255);
				}
			}
			else{
				// Linear fade over distances 50 to 200 (divisor 150). At distance 125 alpha is 255
				// - 255*75/150 = 127.5, cast to 127.
				float alpha=255-(255*(distance-50))/(300-150);
				for(int i=0;i<label.length;i++){
					label[i].setAlpha((int) (alpha));
				}
			}
		}
		
	}
	/**
	 * Same outlined text, but it fades in over 1 and waits for label[4].isEnd(). It then holds 4,
	 * fades out over 3 and removes itself after another 4.
	 */
	class autoReleaseLabel extends Node{
		BaseLabel[] label;
		boolean needRemove=false;
		float time;
		public autoReleaseLabel(String str){
			autoRelease(true);
			label=new BaseLabel[5];
			label[0]=BaseLabel.make(str,1);
			label[0].setAnchorX(0.5f);
			label[0].setLineWidth(360);
			label[0].setFreamTime(0.15f);
			label[0].setWaitTime(0.4f);
			label[0].setColor(WYColor3B.make(93,49,42));
			label[0].setAlpha(0);
			label[0].setPosition(1, 0);
			addChild(label[0]);
			
			label[1]=BaseLabel.make(str,1);
			label[1].setAnchorX(0.5f);
			label[1].setLineWidth(360);
			label[1].setFreamTime(0.15f);
			label[1].setWaitTime(0.4f);
			label[1].setColor(WYColor3B.make(93,49,42));
			label[1].setAlpha(0);
			label[1].setPosition(-1, 0);
			addChild(label[1]);
			
			label[2]=BaseLabel.make(str,1);
			label[2].setAnchorX(0.5f);
			label[2].setLineWidth(360);
			label[2].setFreamTime(0.15f);
			label[2].setWaitTime(0.4f);
			label[2].setColor(WYColor3B.make(93,49,42));
			label[2].setAlpha(0);
			label[2].setPosition(0, 1);
			addChild(label[2]);
			
			label[3]=BaseLabel.make(str,1);
			label[3].setAnchorX(0.5f);
			label[3].setLineWidth(360);
			label[3].setFreamTime(0.15f);
			label[3].setWaitTime(0.4f);
			label[3].setColor(WYColor3B.make(93,49,42));
			label[3].setAlpha(0);
			label[3].setPosition(0, -1);
			addChild(label[3]);
			
			label[4]=BaseLabel.make(str,1);
			label[4].setAnchorX(0.5f);
			label[4].setLineWidth(360);
			label[4].setFreamTime(0.15f);
			label[4].setWaitTime(0.4f);
			label[4].setColor(WYColor3B.make(254,248,195));
			label[4].setAlpha(0);
			addChild(label[4]);
			for(int i=0;i<label.length;i++){
				FadeTo ft=(FadeTo)FadeTo.make(1,0,255).autoRelease();
				label[i].runAction(ft);
			}
			schedule(new TargetSelector(this, "tick(float)", new Object[]{0.0f}));
		}
		public void tick(float delta){
			if(!needRemove){
				if(label[4].isEnd()){
					time+=delta;
					if(time>4){
						needRemove=true;
						for(int i=0;i<label.length;i++){
							FadeTo ft=(FadeTo)FadeTo.make(3,255,0).autoRelease();
							label[i].runAction(ft);
						}
						time=0;
					}
				}
			}else{
				time+=delta;
				if(time>4){
					removeThis();
				}
			}
			
		}
		/**
		 * Detaches from any parent and always resets the scene to setSpeed(0, 1), even while a
		 * touch is still held.
		 */
		private void removeThis() {
			Node n=getParent();
			if(n!=null)
			n.removeChild(this, true);
			SceneWin.this.setSpeed(0, 1);
			}
		
	}
	

	protected boolean onBackButton() {
		return false;
	}

}
