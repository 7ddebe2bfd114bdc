/*
 * Builds the shared menu header: a bar across the top, a texture strip that scrolls sideways, a
 * title image flanked by two spinning stars, and a back button. The back button's press and
 * release call buttonDown(int) and buttonUp(int) on the given parent by name with id 100, so that
 * parent must provide both methods.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.TiledSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Menu_bg_all extends Node {

	 BaseSprite hengfu_zi;
	 public  BaseButton fanhui;
	 Hengfu_wenlu hengfu_wen ;
	BaseSprite xingxing0;
	BaseSprite xingxing1;
	public Menu_bg_all(Node Parent,String name) {
		autoRelease(true);
		BaseSprite hengfu_di = new BaseSprite("image/menu/hengfu_di.png");
		hengfu_di.setPosition(Data.width/2, Data.height-35);
		addChild(hengfu_di);
		hengfu_wen = new Hengfu_wenlu("image/menu/hengfu_wen.png");
		hengfu_wen.setPosition(0, 203);
		addChild(hengfu_wen);

		addChild(hengFu_zi(name));
		
		fanhui = BaseButton.make("image/menu/fanhui0.png",
				"image/menu/fanhui0.png", null, null, new TargetSelector(
						Parent, "buttonDown(int)",
						new Object[] { Integer.valueOf(100) }), new TargetSelector(
						Parent, "buttonUp(int)",
						new Object[] { Integer.valueOf(100) }));
		fanhui.setPosition(35, Data.height - 35);
		addChild(fanhui);
	}
	/**
	 * Builds a new title sprite from url but does not add it; the caller adds the returned sprite,
	 * as the constructor does.
	 */
	public BaseSprite hengFu_zi(String url){
		if(hengfu_zi!=null){
			removeChild(hengfu_zi, true);
		}
		hengfu_zi = new BaseSprite(url);
		hengfu_zi.setPosition(Data.width/2,Data.height-32);
		
		if(xingxing0 != null){
			removeChild(xingxing0, true);
		}
		xingxing0 = new BaseSprite("image/menu/wujiaoxing.png");
		// Half the width minus half the width is 0, so this star's centre sits 5 units plus half
		// its own width left of the title's left edge; the second star mirrors this past the right
		// edge.
		xingxing0.setPosition((hengfu_zi.getWidth()/2-hengfu_zi.getWidth()/2-5)-xingxing0.getWidth()/2, hengfu_zi.getHeight()/2);
		hengfu_zi.addChild(xingxing0);
		// One full counter-clockwise turn every 1.5 seconds, repeated forever.
		IntervalAction r0 = (IntervalAction) RotateBy.make(1.5f, -360).autoRelease();
		Action aaa0 = (Action) RepeatForever.make(r0).autoRelease();
		xingxing0.runAction(aaa0);
		
		xingxing1 = new BaseSprite("image/menu/wujiaoxing.png");
		xingxing1.setPosition((hengfu_zi.getWidth()/2+hengfu_zi.getWidth()/2+5)+xingxing1.getWidth()/2, hengfu_zi.getHeight()/2);
		hengfu_zi.addChild(xingxing1);
		IntervalAction r1 = (IntervalAction) RotateBy.make(1.5f, -360).autoRelease();
		Action aaa1 = (Action) RepeatForever.make(r1).autoRelease();
		xingxing1.runAction(aaa1);
		return hengfu_zi;
	}
	public class Hengfu_wenlu extends TiledSprite {
		float x = 0;
		float speed = 50.0f;
		float acc;

		public Hengfu_wenlu(String url) {
			super((Texture2D) Texture2D.make(url).autoRelease());
			autoRelease(true);
			setTileDirection(true, false);
			setAnchor(0, 0);
			this.schedule(new TargetSelector(this, "tick(float)",
					new Object[] { Float.valueOf(0.0f) }));
		}

		/**
		 * Speed is updated before position; with the defaults (speed 50, acc 0) a 0.02-second
		 * frame shifts the pattern by 1 unit.
		 */
		public void tick(float dt) {
			speed += acc * dt;
			x += speed * dt;
			this.setOffsetX(x);
		}

		public void setSpeed(float value) {
			speed = value;
		}

		public void setAcc(float value) {
			acc = value;
		}

		public float getSpeed() {
			return speed;
		}

		public float getAcc() {
			return acc;
		}
	}
}
