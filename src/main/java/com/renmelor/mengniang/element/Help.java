/*
 * Builds the help screen layer: a background, clouds, blackboard sprites, a shared menu frame, and
 * a centred node p that holds the picture for the current step. A DialogInCoverHelp speaks the
 * matching Const.help line. Touches drive steps 0 to 6: a touch while text is typing finishes it,
 * and the next touch advances to the next step and calls setState to swap the picture and text.
 * After step 6, scene 4 flags a return to the game for tick to carry out, while other scenes call
 * SceneCover.scene.oneRow_statNode(false), as the back button also does.
 */
package com.renmelor.mengniang.element;

import android.view.MotionEvent;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneCover;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

public class Help extends BaseLayer {

	/**
	 * Menu frame; its fanhui button is hidden when the current Roms entry of rom_stagelevel is 0
	 * and SceneNow is not 1.
	 */
	Menu_bg_all mba;
	Node p;
	/**
	 * Current step: 0 to 6 show pages, and 7 means finished, after which touches are ignored.
	 */
	int state;
	/**
	 * True once the text is fully shown, so the next touch advances instead of skipping the
	 * typing.
	 */
	boolean WaitNextStep;
	boolean NextStep;
	DialogInCoverHelp dialod;
	/**
	 * Once true, tick does nothing more.
	 */
	boolean guo;
	/**
	 * Set when help finishes in scene 4; tick then removes this layer from the game scene.
	 */
	boolean istogame;
	@Override
	protected void createLayer() {


		BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
		// Stretched ten times horizontally so the background spans the screen.
		menu_bg.setScaleX(10);
		menu_bg.setPosition(Data.width/2,Data.height/2);
		addChild(menu_bg);
		
		CloudEffecf cloud = new CloudEffecf();
		cloud.setPosition(Data.width/2, -200);
		addChild(cloud);

        BaseSprite heiban_di = new  BaseSprite("image/cover/help/heiban_di.png");
        heiban_di.setPosition(Data.width/2,41);
        addChild(heiban_di);

        BaseSprite heiban = new  BaseSprite("image/cover/help/heiban.png");
        heiban.setPosition(Data.width/2,250.5f);
        addChild(heiban);
		
		mba = new Menu_bg_all(this,"image/menu/bangzhu.png");
		addChild(mba);
        if (Data.rom_stagelevel[Data.Roms] == 0 && Data.SceneNow != 1) {
            mba.fanhui.setVisible(false);
        }
		System.out.println("dsds");
		// Holds the current step's pictures at the screen centre; each step after 0 empties it
		// first.
		p = new Node(){
			
		};
		p.setPosition(Data.width/2, Data.height/2);
		p.autoRelease(true);
		addChild(p);
		// Must run after p is added, since step 0 puts its picture in p and creates the dialog
		// that later steps reuse.
		setState(0);
		setTouchEnabled(true);
        if (Data.SceneNow == 1) {
            // Scheduled only when SceneNow is 1, with a zero interval so it runs every frame.
            schedule(new TargetSelector(this, "tick(float)", new Object[]{0.0f}));
        }
	}

    public void tick(float delta) {
        if (!guo) {
            // Runs once: the flag is cleared, then the game scene drops its h reference to this
            // layer and moves to s_ENTER.
            if (istogame) {
                istogame = false;
                SceneGame.scene.removeChild(SceneGame.scene.h, true);
                SceneGame.scene.h = null;
                SceneGame.scene.setState(SceneGame.s_ENTER);
            }
            if (dialod != null) {
                dialod.tick(delta);
                // Copies the dialog's finished-typing flag, so a single touch can advance without
                // first calling stop.
                if (dialod.isjiantou) {
                    WaitNextStep = true;
                }
            }
        }

    }
	
	/**
	 * Step 0 creates the dialog and fades its picture in, and steps 1 to 6 reuse that dialog, so
	 * step 0 must come first. Const.help needs entries 0 to 6. Step 2 shows two pictures, at x -90
	 * and x 130, and step 6 shows none.
	 */
	public void setState(int state)
	{
        BaseSprite state0;
        BaseSprite state1;
        BaseSprite state2;
        BaseSprite state2_1;
        BaseSprite state3;
        BaseSprite state4;
        BaseSprite state5;
        FadeTo fade;
		this.state=state;
		switch(state)
		{
		case 0:
			state0 = new BaseSprite("image/cover/help/state0.png");
			state0.setPosition(10, 20);
			p.addChild(state0);
			fade = (FadeTo) FadeTo.make(0.2f, 0, 255).autoRelease();
			state0.runAction(fade);
			dialod = new DialogInCoverHelp("image/cover/help/miaoxiaohei",false);
			dialod.setText(Const.help[0], "image/cover/help/miaoxiaohei");
			addChild(dialod);
			break;
		case 1:
			
			p.removeAllChildren(true);
			state1 = new BaseSprite("image/cover/help/state1.png");
			state1.setPosition(10, 20);
			p.addChild(state1);
			dialod.setText(Const.help[1], "image/cover/help/miaoxiaohei");
			break;
		case 2:
			
			p.removeAllChildren(true);
			state2 = new BaseSprite("image/cover/help/state2.png");
			state2.setPosition(-90, 20);
			p.addChild(state2);
			state2_1 = new BaseSprite("image/cover/help/state2_1.png");
			state2_1.setPosition(130, 20);
			p.addChild(state2_1);
			dialod.setText(Const.help[2], "image/cover/help/miaoxiaohei");
			break;
		case 3:

			p.removeAllChildren(true);
			state3 = new BaseSprite("image/cover/help/state3.png");
			state3.setPosition(10, 20);
			p.addChild(state3);
			dialod.setText(Const.help[3], "image/cover/help/miaoxiaohei");
			break;
		case 4:

			p.removeAllChildren(true);
            state4 = new BaseSprite("image/cover/help/state4.png");
            state4.setPosition(10, 20);
            p.addChild(state4);
			dialod.setText(Const.help[4], "image/cover/help/miaoxiaohei");
			break;
        case 5:

            p.removeAllChildren(true);
            state5 = new BaseSprite("image/cover/help/state5.png");
            state5.setPosition(10, 20);
            p.addChild(state5);
			dialod.setText(Const.help[5], "image/cover/help/miaoxiaohei");
			break;
        case 6:
            p.removeAllChildren(true);
			dialod.setText(Const.help[6], "image/cover/help/miaoxiaohei");
            break;
		}
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if(event!=null && dialod!=null)
		{
			if(state<7)
			{
				if(WaitNextStep)
				{
					WaitNextStep=false;
					if(state==6) {
                        if (Data.SceneNow == 4) {
                            istogame = true;
                            state++;
                        }
                        else
                        {
                            guo = true;
                            SceneCover.scene.oneRow_statNode(false);

                            state++;
                        }

                    }
					else{
                        state++;
                        setState(state);
                    }
				}
				else
				{
					dialod.stop();
					WaitNextStep=true;
				}
			}
			
		}
		return false;
	}

	public void buttonDown(int index) {
      // Adds a StarBomNode effect as a child of the fanhui button when it is pressed.
      StarBomNode pon = new StarBomNode(10, 100, 100, 10);
      mba.fanhui.addChild(pon);
	}

	public void buttonUp(int index) {
		Audio.playEffect_mp3("button");
		// Stops tick and leaves help the same way as finishing it outside scene 4, after playing
		// the "button" sound.
		guo = true;
		SceneCover.scene.oneRow_statNode(false);
	}

}
