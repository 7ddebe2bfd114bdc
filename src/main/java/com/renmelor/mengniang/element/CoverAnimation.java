/*
 * Plays a five-page animated intro inside one node. Each page is an inner Node class that builds
 * its sprites and text step by step, chaining engine actions through Action.Callback. Every step
 * starts exactly one action wired to the page and stores that action's pointer. The page's onStop
 * moves to the next step only when the stopped action's pointer matches. At the end of a page the
 * shared fullWhite overlay fades in and the outer removes flag is raised; tick then removes the
 * page, clears the overlay and builds the next page. While SceneCover.scene.istiaoguo is true,
 * every page ignores its callbacks, so the chain halts where it is.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneCover;
import com.renmelor.mengniang.base.BaseLabel;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;

/**
 * Holds the current page and the overlay. tick is not scheduled within this class, so pages change
 * only when a caller invokes it.
 */
public class CoverAnimation extends Node {
	/**
	 * Index of the page on screen, from 0 to 4. tick increments it and setState builds the
	 * matching page. It stops at 4 because the last page never raises removes.
	 */
	int state = 0;
	/**
	 * The page node currently attached. removes() detaches it and sets it to null before tick
	 * builds the next one.
	 */
	Node currentStage;
	/**
	 * Overlay shared by every page. Each page fades it from alpha 0 to 255 as its last step to
	 * cover the switch, and tick sets it back to 0 as the next page is built.
	 */
	BaseSprite fullWhite;
	/**
	 * Raised by a page's onStop when its last step finishes. tick reads and clears it, so the page
	 * is removed outside its own action callback.
	 */
	boolean removes;
	
	public CoverAnimation(){
		// Page 0 is built before fullWhite exists. This works only because pages touch fullWhite
		// in their final step, which runs well after the constructor has finished.
		setState(state);
		fullWhite = BaseSprite.make("image/menu/shanhei.png");
		fullWhite.setPosition(Data.width/2,Data.height/2);
		fullWhite.setScale(10);
		fullWhite.setAlpha(0);
		// Drawn at z 9999 among this node's children. z-orders inside a page rank only that page's
		// own children, so the overlay still covers everything on any page.
		this.addChild(fullWhite,9999);
		
	}
	/**
	 * Builds and attaches the page for index s, and each page constructor starts its own step 0 at
	 * once. Values outside 0 to 4 do nothing, so currentStage stays null after a removes() call.
	 */
	public void setState(int s){
		switch(s){
		case 0://state0
			currentStage = new state0();
			System.out.println("第一页");
			this.addChild(currentStage);
			break;
		case 1://state1
			currentStage = new state1();
			System.out.println("第二页");
			this.addChild(currentStage);
			
			break;
		case 2://state2
			currentStage = new state2();
			System.out.println("第三页");
			this.addChild(currentStage);
			break;
		case 3://state3
			currentStage = new state3();
			System.out.println("第四页");
			this.addChild(currentStage);
			break;
		case 4://state4
			currentStage = new state4();
			System.out.println("第五页");
			this.addChild(currentStage);
			break;
		}
	}
	/**
	 * Example: after page 0 raises removes, page 0 is detached, state goes from 0 to 1, the
	 * overlay is cleared to alpha 0, and state1 is built and starts its picture fade-in. dt is not
	 * used.
	 */
	public void tick(float dt){
		
		if(removes){
			removes = false;
			removes();
			state++;
			// The overlay's fade has already stopped, since that stop is what raised removes, so
			// setting alpha directly does not conflict with a running action.
			fullWhite.setAlpha(0);
			setState(state);
		}
	}
	/**
	 * Detaches the current page. currentStage stays null until setState assigns a new one.
	 */
	public void removes(){
		removeChild(currentStage, true);
		currentStage = null;
	}
	/**
	 * Page 0 runs a picture fade-in (1 s), then text with a 5 s hold, then the overlay fade-in (1
	 * s). The third matching stop makes step 3 and raises removes, about 7 s in all.
	 */
	class state0 extends Node implements Action.Callback{
		int step;
		int actionstate;
		
		state0(){
			addAnimation(0);
		}
		/**
		 * The parameter shadows the step field, so the field is advanced only by onStop and this
		 * method just runs the step it is given.
		 */
		public void addAnimation(int step){
			switch(step){
			case 0:
				System.out.println("A0_0");
				//添加第一幅画，并渐现
				BaseSprite sp0 = new BaseSprite("image/cover/Animation/A0_0.jpg");
				sp0.setPosition(Data.width/2, Data.height/2);
				addChild(sp0);
				sp0.setAlpha(0);
				IntervalAction act0 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				act0.setCallback(this);
				// The pointer identifies this action in onStop. Each step overwrites actionstate,
				// so only the latest wired action can advance the page.
				actionstate = act0.getPointer();
				sp0.runAction(act0);
				break;
			case 1:
				System.out.println("A0_1");
				BaseLabel text = BaseLabel.make_2(Const.coveranimation[0]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 115);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text);
				
				// The delay runs on the page node, not on the label, and serves only as a timer
				// for the next step.
				IntervalAction actA0_1 = (IntervalAction)DelayTime.make(5).autoRelease();
				actA0_1.setCallback(this);
				actionstate = actA0_1.getPointer();
				this.runAction(actA0_1);
				break;
			case 2:
				System.out.println("A0_2");
				//第一页结束，full渐现，切页
				
				IntervalAction actA0_2 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				// The fade runs on the outer overlay, but its callback is still this page, so this
				// page's onStop receives the stop.
				actA0_2.setCallback(this);
				actionstate = actA0_2.getPointer();
				fullWhite.runAction(actA0_2);
				
				break;
			}
		}
		@Override
		public void onStart(int arg0) {
			
		}
		@Override
		public void onStop(int arg0) {
			// While istiaoguo is true this page never advances. removes then stays false, and tick
			// leaves the page as it is.
			if (SceneCover.scene.istiaoguo) {
				
			}else {
				// Stop events from any action other than the one last stored are ignored.
				if (actionstate == arg0){
					step++;
					// Only steps 0 to 2 exist. Reaching 3 means the overlay fade has finished, so
					// the page asks tick to replace it instead of calling addAnimation.
					if(step == 3){
						actionstate = 0;
						removes = true;
					}else{
						addAnimation(step);
					}
				}
			}
			
		}
		@Override	
		public void onUpdate(int arg0, float arg1) {
			
		}
	}
	/**
	 * Page 1 follows the same three-step pattern as page 0, with the second picture and text, and
	 * also reveals btn_tiao.
	 */
	class state1 extends Node implements Action.Callback{
		int step;
		int actionstate;
		
		state1(){
			addAnimation(0);
		}
		public void addAnimation(int step){
			switch(step){
			case 0:
				System.out.println("A0_1");
				//添加第二幅画，并渐现
				BaseSprite sp0 = new BaseSprite("image/cover/Animation/A1_0.jpg");
				sp0.setPosition(Data.width/2, Data.height/2);
				addChild(sp0);
				sp0.setAlpha(0);
				IntervalAction act0 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				act0.setCallback(this);
				actionstate = act0.getPointer();
				sp0.runAction(act0);
				break;
			case 1:
				System.out.println("A0_1");
				// btn_tiao is made visible here, once the second picture has faded in.
				SceneCover.scene.btn_tiao.setVisible(true);
				BaseLabel text = BaseLabel.make_2(Const.coveranimation[1]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 80);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text);
				
				IntervalAction actA0_1 = (IntervalAction)DelayTime.make(5).autoRelease();
				actA0_1.setCallback(this);
				actionstate = actA0_1.getPointer();
				this.runAction(actA0_1);
				break;
			case 2:
				System.out.println("A0_3");
				//第二页结束，full渐现，切页
				
				IntervalAction actA0_2 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				actA0_2.setCallback(this);
				actionstate = actA0_2.getPointer();
				fullWhite.runAction(actA0_2);
				
				break;
			}
		}
		
		@Override
		public void onStart(int arg0) {
			
		}
		@Override
		public void onStop(int arg0) {
			if (SceneCover.scene.istiaoguo) {
				
			}else {
				if (actionstate == arg0){
					step++;
					if(step == 3){
						actionstate = 0;
						removes = true;
					}else{
						addAnimation(step);
					}
				}
			}
		}
		@Override	
		public void onUpdate(int arg0, float arg1) {
			
		}
	}
	/**
	 * Page 2 has six steps: side panels fade in, three panels slide in one after another, a 3 s
	 * hold, then the overlay. The sixth matching stop raises removes.
	 */
	class state2 extends Node implements Action.Callback{
		int step;
		int actionstate;
		
		state2(){
			addAnimation(0);
		}
		public void addAnimation(int step){
			switch(step){
			case 0:
				//A2_31 渐现（左右同时）
				BaseSprite a2_31 = new BaseSprite("image/cover/Animation/A2_3.png");
				// The centre is set at half the sprite width, which puts the left edge at x 0.
				a2_31.setPosition(0+a2_31.getWidth()/2, Data.height/2);
				addChild(a2_31);
				a2_31.setAlpha(0);
				
				BaseSprite a2_31_r = new BaseSprite("image/cover/Animation/A2_3.png");
				// The mirror copy uses the left sprite's width, so its right edge lands at
				// Data.width, and it is flipped horizontally.
				a2_31_r.setPosition(Data.width-a2_31.getWidth()/2,Data.height/2);
				addChild(a2_31_r);
				a2_31_r.setFlipX(true);
				a2_31_r.setAlpha(0);
				
				IntervalAction action_2_31 =(IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				a2_31.runAction(action_2_31);
				IntervalAction action_2_31_r =(IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				// Both fades last 1 s, so only the right-hand one is wired, and its stop stands
				// for both.
				action_2_31_r.setCallback(this);
				actionstate = action_2_31_r.getPointer();
				a2_31_r.runAction(action_2_31_r);
				
				break;
			case 1:
				
				//A2_1 从左方平移进入
				BaseSprite a2_1 = new BaseSprite("image/cover/Animation/A2_1.png");
				a2_1.setPosition(-539f, Data.height/2+150);
				addChild(a2_1);
				
				// Slides from x −539 to the screen centre, 150 above the middle, in 0.5 s. This
				// move's stop drives the next step.
				IntervalAction action_2_1 =(IntervalAction)MoveTo.make(0.5f, -539, Data.height/2 + 150, Data.width/2,Data.height/2+150).autoRelease();
				action_2_1.setCallback(this);
				actionstate = action_2_1.getPointer();
				a2_1.runAction(action_2_1);
			
				BaseSprite a2_11 = new BaseSprite("image/cover/Animation/A2_11.png");
				a2_11.setPosition(-539f, Data.height/2+150);
				addChild(a2_11);
				IntervalAction action_2_11 =(IntervalAction)MoveTo.make(0.5f, -539, Data.height/2 + 150, Data.width/2,Data.height/2+150).autoRelease();
				a2_11.runAction(action_2_11);
				
			
				// a2_11 moves with a2_1 and at the same time fades from 255 to 0 over 0.7 s, so it
				// vanishes 0.2 s after arriving. This fade is not wired, so it does not delay step
				// 2.
				IntervalAction action2_a2_1 = (IntervalAction)FadeTo.make(0.7f, 255, 0).autoRelease();
				a2_11.runAction(action2_a2_1);
				break;
			case 2:
				
				//A2_2 从右方平移进入
				BaseSprite a2_2 = new BaseSprite("image/cover/Animation/A2_2.png");
				// Enters from x 1339 on the right, at the vertical middle, and slides to the
				// centre in 0.5 s.
				a2_2.setPosition(1339,Data.height/2);
				addChild(a2_2);
				
				IntervalAction action_2_2 = (IntervalAction)MoveTo.make(0.5f, 1339, Data.height/2, Data.width/2, Data.height/2).autoRelease();
				action_2_2.setCallback(this);
				actionstate = action_2_2.getPointer();
				a2_2.runAction(action_2_2);
				
			
				BaseSprite a2_22 = new BaseSprite("image/cover/Animation/A2_22.png");
				a2_22.setPosition(1339,Data.height/2);
				addChild(a2_22);
			
				IntervalAction action_2_22 = (IntervalAction)MoveTo.make(0.5f, 1339, Data.height/2, Data.width/2, Data.height/2).autoRelease();
				a2_22.runAction(action_2_22);
				IntervalAction action2_a2_22 = (IntervalAction)FadeTo.make(0.7f, 255, 0).autoRelease();
				a2_22.runAction(action2_a2_22);
				break;
			case 3:
				
				//A2_0 从左方平移进入
				BaseSprite a2_0 = new BaseSprite("image/cover/Animation/A2_0.png");
				a2_0.setPosition(-539f, Data.height/2-150);
				addChild(a2_0);
			
				// Same slide as step 1 but 150 below the middle, which gives three rows at +150, 0
				// and −150.
				IntervalAction action_2_0 = (IntervalAction)MoveTo.make(0.5f, -539, Data.height/2-150, Data.width/2,Data.height/2-150).autoRelease();
				action_2_0.setCallback(this);
				actionstate = action_2_0.getPointer();
				a2_0.runAction(action_2_0);
				
				BaseSprite a2_00 = new BaseSprite("image/cover/Animation/A2_00.png");
				a2_00.setPosition(-539f, Data.height/2-150);
				addChild(a2_00);
				
				IntervalAction action_2_00 = (IntervalAction)MoveTo.make(0.5f, -539, Data.height/2-150, Data.width/2,Data.height/2-150).autoRelease();
				a2_00.runAction(action_2_00);
				
				IntervalAction action2_a2_0 = (IntervalAction)FadeTo.make(0.7f, 255, 0).autoRelease();
				a2_00.runAction(action2_a2_0);
				break;
			case 4:
				//进入结束，停留3秒
				
				
				IntervalAction actA0_1 = (IntervalAction)DelayTime.make(3).autoRelease();
				actA0_1.setCallback(this);
				actionstate = actA0_1.getPointer();
				this.runAction(actA0_1);
				
				break;
			case 5:
				//第三页结束，full渐现，切页
				
				IntervalAction actA0_2 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				actA0_2.setCallback(this);
				actionstate = actA0_2.getPointer();
				fullWhite.runAction(actA0_2);
				
				break;
			}
		}
		
		@Override
		public void onStart(int arg0) {
			
		}
		@Override
		public void onStop(int arg0) {
			if (SceneCover.scene.istiaoguo) {
				
			}else {
				if (actionstate == arg0){
					step++;
					// There are six steps, 0 to 5, so the sixth completed stop ends the page.
					if(step == 6){
						actionstate = 0;
						removes = true;
					}else{
						addAnimation(step);
					}
				}
			}
		}
		@Override
		public void onUpdate(int arg0, float arg1) {
			
		}
	}
	/**
	 * Page 3 shows a background, then an inset that scales in and out, then a series of captions
	 * over a changing character image, and finally a closing caption. It runs steps 0 to 10, and
	 * the eleventh matching stop raises removes.
	 */
	class state3 extends Node implements Action.Callback{
		int step;
		int actionstate;
		BaseSprite meizi1;
		BaseSprite A3_2;
		BaseSprite A3_1;
		BaseLabel text;
		state3(){
			addAnimation(0);
		}
		public void addAnimation(int step){
			switch(step){
			case 0:
				//添加第四幅画，并渐现
				BaseSprite sp0 = new BaseSprite("image/cover/Animation/A3_0.jpg");
				sp0.setPosition(Data.width/2, Data.height/2);
				addChild(sp0);
				sp0.setAlpha(0);
				IntervalAction act0 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				act0.setCallback(this);
				actionstate = act0.getPointer();
				sp0.runAction(act0);
				break;
			case 1:
				//显示A3_1，从1.2倍缩小到原大小
				A3_1 = new BaseSprite("image/cover/Animation/A3_1.png");
				A3_1.setPosition(600,340);
				A3_1.setScale(1.2f);
				addChild(A3_1);
				
				// Shrinks from 1.2 to normal size in 0.3 s, while the separate 2 s delay on the
				// page decides when step 2 starts.
				IntervalAction actA3_1 = (IntervalAction)ScaleTo.make(0.3f, 1.2f, 1).autoRelease();
				A3_1.runAction(actA3_1);
				
				IntervalAction act1 = (IntervalAction)DelayTime.make(2).autoRelease();
				act1.setCallback(this);
				actionstate = act1.getPointer();
				this.runAction(act1);
				break;
			case 2:
				//A3_1缩小消失，显示A3_2，文字段落1逐字显示
				IntervalAction actA3_2 = (IntervalAction)ScaleTo.make(0.3f, 1, 0).autoRelease();
				A3_1.runAction(actA3_2);
				
				meizi1 = new BaseSprite("image/roms/meizi"+"1"+".png");
				meizi1.setPosition(Data.width/2+180, Data.height/2-25);
				meizi1.setScale(0.5f);
				addChild(meizi1);
				
				A3_2 = new BaseSprite("image/cover/Animation/A3_2.png");
				A3_2.setPosition(Data.width/2,Data.height/2-130);
				// z 99999 puts A3_2 above meizi1, which has the default z. The captions at 100000
				// sit above both.
				addChild(A3_2,99999);
				
				
				// Caption indices follow the step: step k shows Const.coveranimation[k] for k from
				// 2 to 9.
				text = BaseLabel.make_2(Const.coveranimation[2]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 123);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				
				IntervalAction actstate3_2 = (IntervalAction)DelayTime.make(3).autoRelease();
				actstate3_2.setCallback(this);
				actionstate = actstate3_2.getPointer();
				this.runAction(actstate3_2);
				break;
			case 3:
				//显示文字段落2，3秒后进入下个段落
				removeChild(text, true);
				text = BaseLabel.make_2(Const.coveranimation[3]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 123);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				
				
				IntervalAction actstate3_3 = (IntervalAction)DelayTime.make(3).autoRelease();
				actstate3_3.setCallback(this);
				actionstate = actstate3_3.getPointer();
				this.runAction(actstate3_3);
				break;
			case 4:
				//同上，显示文字段落3
				removeChild(text, true);
				text = BaseLabel.make_2(Const.coveranimation[4]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 123);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				IntervalAction actstate3_4 = (IntervalAction)DelayTime.make(3).autoRelease();
				actstate3_4.setCallback(this);
				actionstate = actstate3_4.getPointer();
				this.runAction(actstate3_4);
				break;
			case 5:
				//切换图片，显示下一段文字
				removeChild(meizi1, true);
				meizi1 = new BaseSprite("image/roms/meizi"+"0"+".png");
				meizi1.setPosition(Data.width/2+180, Data.height/2-25);
				meizi1.setScale(0.5f);
				addChild(meizi1);
				removeChild(text, true);
				text = BaseLabel.make_2(Const.coveranimation[5]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 123);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				IntervalAction actstate3_5 = (IntervalAction)DelayTime.make(3).autoRelease();
				actstate3_5.setCallback(this);
				actionstate = actstate3_5.getPointer();
				this.runAction(actstate3_5);
				break;
			case 6:
				//同上
				removeChild(meizi1, true);
				meizi1 = new BaseSprite("image/roms/meizi"+"2"+".png");
				meizi1.setPosition(Data.width/2+180, Data.height/2-25);
				meizi1.setScale(0.5f);
				addChild(meizi1);
				removeChild(text, true);
				text = BaseLabel.make_2(Const.coveranimation[6]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 123);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				IntervalAction actstate3_6 = (IntervalAction)DelayTime.make(3).autoRelease();
				actstate3_6.setCallback(this);
				actionstate = actstate3_6.getPointer();
				this.runAction(actstate3_6);
				break;
			case 7:
				//同上
				removeChild(meizi1, true);
				meizi1 = new BaseSprite("image/roms/meizi"+"0"+".png");
				meizi1.setPosition(Data.width/2+180, Data.height/2-25);
				meizi1.setScale(0.5f);
				addChild(meizi1);
				removeChild(text, true);
				text = BaseLabel.make_2(Const.coveranimation[7]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 123);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				IntervalAction actstate3_7 = (IntervalAction)DelayTime.make(3).autoRelease();
				actstate3_7.setCallback(this);
				actionstate = actstate3_7.getPointer();
				this.runAction(actstate3_7);
				break;
			case 8:
				//同上
				removeChild(meizi1, true);
				meizi1 = new BaseSprite("image/roms/meizi"+"1"+".png");
				meizi1.setPosition(Data.width/2+180, Data.height/2-25);
				meizi1.setScale(0.5f);
				addChild(meizi1);
				removeChild(text, true);
				text = BaseLabel.make_2(Const.coveranimation[8]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				text.setPosition(120, 123);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				IntervalAction actstate3_8 = (IntervalAction)DelayTime.make(3).autoRelease();
				actstate3_8.setCallback(this);
				actionstate = actstate3_8.getPointer();
				this.runAction(actstate3_8);
				
				break;
			case 9:
				//移除图片和文字，只留背景图，显示文字段落9，5秒后切页
				removeChild(A3_2, true);
				removeChild(meizi1, true);
				removeChild(text, true);
				
				text = BaseLabel.make_2(Const.coveranimation[9]);
				text.setAnchor(0,1);
				text.setFontSize(22);
				text.setStrOneByOne(true);
				// Placed lower than the other captions of this page (80 instead of 123), the same
				// height used on pages 1 and 4.
				text.setPosition(120, 80);
				text.setLineWidth(570);
				text.setAlignment(0);
				text.setColor(WYColor3B.make(255, 255, 255));
				addChild(text,100000);
				IntervalAction actstate3_9 = (IntervalAction)DelayTime.make(5).autoRelease();
				actstate3_9.setCallback(this);
				actionstate = actstate3_9.getPointer();
				this.runAction(actstate3_9);
				
				break;
			case 10:
				//结束，切页
				IntervalAction actstate3_10 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				actstate3_10.setCallback(this);
				actionstate = actstate3_10.getPointer();
				fullWhite.runAction(actstate3_10);
				break;
			}
		}
		@Override
		public void onStart(int arg0) {
			
		}
		@Override
		public void onStop(int arg0) {
			if (SceneCover.scene.istiaoguo) {
				
			}else {
				if (actionstate == arg0){
					step++;
					// Uses >= rather than ==. With one increment per matching stop it still fires
					// at 11, after the overlay fade of step 10.
					if(step >=11){
						actionstate = 0;
						removes = true;
					}else{
						addAnimation(step);
					}
				}
			}
		}
		@Override
		public void onUpdate(int arg0, float arg1) {
			
		}
	}
	/**
	 * Page 4, the last one, has four steps. First a background with three overlays fading in
	 * together, plus a caption. Then the overlays fade out over 4 s, two further sprites fade out
	 * while one drifts, and finally the overlay fades in. It never raises removes.
	 */
	class state4 extends Node implements Action.Callback{
		int step;
		int actionstate;
		BaseSprite fadeSprite1;
		BaseSprite fadeSprite2;
		BaseSprite fadeSprite3;
		
		
		state4(){
			addAnimation(0);
		}
		public void addAnimation(int step){
			switch(step){
			case 0:
				//添加第五幅画，并渐现
				BaseSprite sp0 = new BaseSprite("image/cover/Animation/A3_0.jpg");
				sp0.setPosition(Data.width/2, Data.height/2);
				addChild(sp0);
				sp0.setAlpha(0);
				
				
				fadeSprite1 = new BaseSprite("image/cover/Animation/A4_1.png");
				fadeSprite1.setPosition(310, 136);
				this.addChild(fadeSprite1);
				fadeSprite1.setAlpha(0);
				
				fadeSprite2 = new BaseSprite("image/cover/Animation/A4_2.png");
				fadeSprite2.setPosition(512, 200);
				this.addChild(fadeSprite2);
				fadeSprite2.setAlpha(0);
				
				fadeSprite3 = new BaseSprite("image/cover/Animation/A4_3.png");
				fadeSprite3.setPosition(609, 146);
				this.addChild(fadeSprite3);
				fadeSprite3.setAlpha(0);
				
				//fadeSprite渐现
				
				IntervalAction act0 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				act0.setCallback(this);
				actionstate = act0.getPointer();
				sp0.runAction(act0);
				
				IntervalAction actfadein1 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				fadeSprite1.runAction(actfadein1);
				IntervalAction actfadein2 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				fadeSprite2.runAction(actfadein2);
				IntervalAction actfadein3 = (IntervalAction)FadeTo.make(1, 0, 255).autoRelease();
				fadeSprite3.runAction(actfadein3);
				
				
				// The caption is added at once, with no delay of its own. Step 1 starts when the 1
				// s background fade stops.
				BaseLabel text0 = BaseLabel.make_2(Const.coveranimation[10]);
				text0.setAnchor(0,1);
				text0.setFontSize(22);
				text0.setStrOneByOne(true);
				text0.setPosition(120, 80);
				text0.setLineWidth(570);
				text0.setAlignment(0);
				text0.setColor(WYColor3B.make(255, 255, 255));
				addChild(text0);
				
				break;
			case 1:
				//fadeSprite渐隐
				IntervalAction actfadeout11 = (IntervalAction)FadeTo.make(4, 255, 0).autoRelease();
				fadeSprite1.runAction(actfadeout11);
				IntervalAction actfadeout12 = (IntervalAction)FadeTo.make(4, 255, 0).autoRelease();
				fadeSprite2.runAction(actfadeout12);
				IntervalAction actfadeout13 = (IntervalAction)FadeTo.make(4, 255, 0).autoRelease();
				fadeSprite3.runAction(actfadeout13);
				
				// The 4 s delay matches the 4 s fades, so step 2 starts as they finish.
				IntervalAction act1 = (IntervalAction)DelayTime.make(4).autoRelease();
				act1.setCallback(this);
				actionstate = act1.getPointer();
				this.runAction(act1);
				break;
			case 2:
				//A4_0、A4_4渐隐
				
				BaseSprite sp1 = new BaseSprite("image/cover/Animation/A4_0.png");
				sp1.setPosition(624, 135);
				this.addChild(sp1);
				IntervalAction actfadeout4 = (IntervalAction)FadeTo.make(3, 255, 0).autoRelease();
				sp1.runAction(actfadeout4);
				
				BaseSprite sp2 = new BaseSprite("image/cover/Animation/A4_4.png");
				sp2.setPosition(Data.width/2 - 50, Data.height/2);
				this.addChild(sp2);
				IntervalAction actfadeout5 = (IntervalAction)FadeTo.make(3, 255, 0).autoRelease();
				sp2.runAction(actfadeout5);
				
				//sp2向左下平移
				IntervalAction actmove4 = (IntervalAction)MoveBy.make(3, -20, -10).autoRelease();
				sp2.runAction(actmove4);
				
				// A 5 s hold: the 3 s fades finish, then the page waits 2 s more before the
				// overlay.
				IntervalAction act2 = (IntervalAction)DelayTime.make(5).autoRelease();
				act2.setCallback(this);
				actionstate = act2.getPointer();
				this.runAction(act2);
				break;
			case 3:
				
				//整体渐隐
				IntervalAction actstate4_3 = (IntervalAction)FadeTo.make(0.5f, 0, 255).autoRelease();
				actstate4_3.setCallback(this);
				actionstate = actstate4_3.getPointer();
				fullWhite.runAction(actstate4_3);
				break;
			}
		}
		@Override
			public void onStart(int arg0) {
				
			}
		@Override
		public void onStop(int arg0) {
			if (SceneCover.scene.istiaoguo) {
				
			}else {
				if (actionstate == arg0){
					step++;
					// Instead of raising removes, the last page disables btn_tiao and sets
					// istiaoguo. From then on every page's onStop ignores stops and tick never
					// moves past page 4, so the overlay stays fully opaque.
					if(step >=4){
						SceneCover.scene.btn_tiao.setEnabled(false);
						SceneCover.scene.istiaoguo = true;
					}else{
						addAnimation(step);
					}
				}
			}
			
		}
		@Override
		public void onUpdate(int arg0, float arg1) {
			
		}
	}
}
