/*
 * Builds the settings panel and keeps its switches and volume slider in step with the shared Data
 * settings. createLayer lays out the art, then calls the setters with the stored values so each
 * paw marker and the slider thumb start in place. Touches near one of six switch points go through
 * touchPoint to a setter, and drags across the slider band set the volume. Each setter writes
 * Data, applies the change to audio or textures and, on scene 1, spawns a star burst at the chosen
 * switch.
 */
package com.renmelor.mengniang.element;

import android.view.MotionEvent;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneCover;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.CloudEffecf;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class OptionsNode extends BaseLayer {
	Menu_bg_all mba;
	BaseSprite bg;
	BaseSprite musicThumb;
	BaseSprite[] dg;
	WYPoint[] dgpoint;

	@Override
	protected void createLayer(){
		this.setKeyEnabled(true);
		this.setKeyPriority(1);
		this.setTouchEnabled(true);
		this.setTouchPriority(1000);

		// touch points of the on/off switches
		dgpoint = new WYPoint[6];
		// Stored in on/off pairs (0/1 music, 2/3 quality, 4/5 shake); touchPoint relies on this
		// order.
		dgpoint[0] = WYPoint.make(367, 260);
		dgpoint[1] = WYPoint.make(564, 260);
		dgpoint[2] = WYPoint.make(367, 189);
		dgpoint[3] = WYPoint.make(564, 189);
		dgpoint[4] = WYPoint.make(367, 116);
		dgpoint[5] = WYPoint.make(564, 116);

		BaseSprite menu_bg = new BaseSprite("image/menu/menu_bg.png");
		menu_bg.setScaleX(10);
		menu_bg.setPosition(Data.width / 2.0f, Data.height / 2.0f);
		addChild(menu_bg);

		CloudEffecf c = new CloudEffecf();
		c.setPosition(Data.width / 2.0f, -200);
		addChild(c);

		mba = new Menu_bg_all(this, "image/menu/shezhi.png");
		addChild(mba);

		BaseSprite bg2 = new BaseSprite("image/menu/menu_top_bg.png");
		bg2.setPosition(Data.width / 2.0f, Data.height / 2.0f - 25);
		addChild(bg2);

		bg = new BaseSprite("image/cover/options/options_bg.png");
		bg.setPosition(Data.width / 2.0f, Data.height / 2.0f - 25 - 35);
		addChild(bg);

		Texture2D tex = (Texture2D) Texture2D.make(
				"image/cover/options/jiantou.png").autoRelease();
		musicThumb = BaseSprite.make_2(tex);
		addChild(musicThumb);

		dg = new BaseSprite[3];
		for (int i = 0; i < 3; i++) {
			dg[i] = BaseSprite.make("image/cover/options/maozhua.png");
			addChild(dg[i]);
		}
		// These start positions are replaced by the setter calls below, which move each marker
		// onto its on or off point.
		dg[0].setPosition(564, 295);
		dg[1].setPosition(367, 224);
		dg[2].setPosition(564, 151);

		// Must come after musicThumb and dg are created, since the setters position them; on scene
		// 1 each call also spawns a burst.
		setMusicRate(Data.soundRate);
		setBgMusicOpen(Data.isBgMusicOpen);
		setHighQuality(Data.highQuality);
		setShakeEffect(Data.shakeEffect);
	}

	public void buttonDown(int id) {

	}

	public void buttonUp(int id) {
		Audio.playEffect_mp3(("button"));
		// Scene 1 goes back through the cover scene's transition; scene 4 re-enables the paused
		// game's three buttons and drops this layer. Any other scene value only plays the sound.
		if (Data.SceneNow == 1) {
			StarBomNode pon = new StarBomNode(10, 100, 100, 10);
			mba.fanhui.addChild(pon);
			SceneCover.scene.oneRow_statNode(false);
		} else if (Data.SceneNow == 4) {
			SceneGame.scene.uiLayer.resumeGameButton.setEnabled(true);
			SceneGame.scene.uiLayer.ResignButton.setEnabled(true);
			SceneGame.scene.uiLayer.optionButton.setEnabled(true);
			SceneGame.scene.removeChild(this, true);
		}
	}

	public void setMusicRate(float rate) {
		// Clamped to 0..1 because drags at the band's edges give values slightly out of range:
		// x=595 gives (595-388)/205, about 1.01.
		if (rate < 0) {
			rate = 0;
		}
		if (rate > 1) {
			rate = 1;
		}
		Data.soundRate = rate;

		// A closed channel stays at volume 0 while the rate is still saved for later.
		AudioManager.setBackgroundVolume(Data.isBgMusicOpen ? rate : 0);
		AudioManager.setEffectVolume(Data.isEffectSoundOpen ? rate : 0);

		// The thumb's x is linear in the rate: rate 0 at 388, rate 1 at 593, rate 0.5 at 490.5.
		musicThumb.setPosition(388 + 205 * Data.soundRate, 327);
	}

	public void setBgMusicOpen(boolean b) {
		// One switch sets both the music and the effects flags, though only the background volume
		// is changed here.
		Data.isBgMusicOpen = b;
		Data.isEffectSoundOpen = b;
		if (b) {
			dg[0].setPosition(dgpoint[0]);
			AudioManager.setBackgroundVolume(Data.soundRate);
			// Music starts only if it is not already playing, so switching it on again does not
			// restart the track.
			if (!AudioManager.isBackgroundPlaying()) {
				Audio.playBackgroundMusic(Data.SceneNow);
			}
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[0]);
				addChild(pon1);
			}
		} else {
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[1]);
				addChild(pon1);
			}
			dg[0].setPosition(dgpoint[1]);
			AudioManager.setBackgroundVolume(0);
			AudioManager.stopBackgroundMusic();
		}
	}

	public void setHighQuality(boolean b) {
		Data.highQuality = b;
		if (b) {
			TextureManager.getInstance().setTexturePixelFormat(0);
			dg[1].setPosition(dgpoint[2]);
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[2]);
				addChild(pon1);
			}
		} else {
			TextureManager.getInstance().setTexturePixelFormat(2);
			dg[1].setPosition(dgpoint[3]);
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[3]);
				addChild(pon1);
			}
		}
	}

	public void setGSensor(boolean b) {
		Data.gSensor = b;
		if (b) {
			dg[3].setPosition(dgpoint[6]);
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[6]);
				addChild(pon1);
			}
		} else {
			dg[3].setPosition(dgpoint[7]);
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[7]);
				addChild(pon1);
			}
		}
	}

	public void setShakeEffect(boolean b) {
		Data.shakeEffect = b;
		if (b) {
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[4]);
				addChild(pon1);
			}
			dg[2].setPosition(dgpoint[4]);
		} else {
			if (Data.SceneNow == 1) {
				StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
				pon1.setPosition(dgpoint[5]);
				addChild(pon1);
			}
			dg[2].setPosition(dgpoint[5]);
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// A null event is consumed without reaching the base class.
		if (event == null) {
			return true;
		}

		// Screen coordinates become GL and then layer coordinates, so they compare directly with
		// dgpoint.
		WYPoint p2 = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		WYPoint p = convertToNodeSpace(p2.x, p2.y);
		for (int i = 0; i < 6; i++) {
			// The first point within 30 units wins; the event goes on to the base class whether or
			// not a switch was hit.
			if (WYPoint.near(p, dgpoint[i], 30)) {
				touchPoint(i);
				return super.wyTouchesBegan(event);
			}
		}
		return super.wyTouchesBegan(event);
	}

	private void touchPoint(int k) {
		Audio.playEffect_mp3(("button"));
		switch (k) {
		case 0:
			setBgMusicOpen(true);
			break;
		case 1:
			setBgMusicOpen(false);
			break;
		case 2:
			setHighQuality(true);
			break;
		case 3:
			setHighQuality(false);
			break;
		case 4:
			setShakeEffect(true);
			break;
		case 5:
			setShakeEffect(false);
			break;
		}

	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (event == null) {
			return true;
		}
		// Slider band in layer space: x 387 to 595, y 282 to 350; touches outside it leave the
		// volume unchanged.
		WYRect r = WYRect.make(387, 282, 208, 68);
		WYPoint p2 = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		WYPoint p = convertToNodeSpace(p2.x, p2.y);
		if (r.containsPoint(p)) {
			setMusicRate(((p.x - 388) / (float) 205));
		}
		return super.wyTouchesMoved(event);
	}

}
