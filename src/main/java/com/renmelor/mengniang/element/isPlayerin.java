/*
 * Runs the player's entry animation, either the stage intro at level start or the respawn
 * sequence, and hands control back to the game when it ends. The constructor picks the mode and
 * calls isPlayerIn. Every later step is chained through onStop, which matches the stopped action's
 * pointer against the ints saved in stagenumfad_bai, playmove, pw, wait0 and wait1. The intro
 * calls isPlayerIn twice: first to show the stage title, then, after isInScene_Action is set, to
 * fly the player in. Both paths end by stopping the effect, removing the star sprite, and removing
 * SceneGame.scene.isp from the scene and nulling it.
 */
package com.renmelor.mengniang.element;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.playeringameEffecf;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Node;

public class isPlayerin extends Node implements Action.Callback{
	
	BaseSprite  stage,stage_bai;
	BaseSprite stagenum_bai;
	BaseSprite stagenum;
	BaseSprite yueliang;
	BaseSprite yueliang_bai;
	BaseSprite wujiaoxing;
	
	/**
	 * Pointer of the 1.2-second fade on stagenum_bai; when that fade stops, the second intro phase
	 * starts.
	 */
	int stagenumfad_bai;
	
	/**
	 * Pointer of the player's 2-second MoveTo; both modes wait for it before going on to the pw
	 * step.
	 */
	int playmove;
	
	/**
	 * Pointers of the two respawn delays, 1.2 and 0.3 seconds, that follow the pw step.
	 */
	int wait0;
	int wait1;
	
	/**
	 * isInScene chooses intro or respawn. isInScene_Action marks that the title phase has
	 * finished, so the next isPlayerIn call runs the fly-in.
	 */
	boolean isInScene,isInScene_Action;
	
	playeringameEffecf pige;
	/**
	 * Pointer of the action whose stop runs the hand-back: a 0.5-second fade in the intro, a
	 * zero-length delay on respawn.
	 */
	int pw;
	
	public isPlayerin(boolean isInScene){
		
		autoRelease(true);
		
		this.isInScene=isInScene;
		
		// On respawn the player is made invulnerable at once; Data.isPlayerGod is cleared only in
		// the wait1 step.
		if(!isInScene){
			Data.isPlayerGod=true;
		}
		isPlayerIn();
		System.out.println("进入飞机出场状态4");
	}
	
	
	public void isPlayerIn(){
		
		if(isInScene){
			
			
			// Second intro phase, reached from onStop once the stage number fade ends. It fades
			// the title sprites built by the first phase, so it must not run before them.
			if(isInScene_Action){
				SceneGame.scene.uiLayer.setVisible(true);
					IntervalAction actionnode_move = (IntervalAction)FadeTo.make(0.4f,255,0).autoRelease();	
					yueliang.runAction(actionnode_move);
					IntervalAction actionnode_move2 = (IntervalAction)FadeTo.make(0.4f,255,0).autoRelease();	
					stage.runAction(actionnode_move2);
					IntervalAction actionnode_move4 = (IntervalAction)FadeTo.make(0.4f,255,0).autoRelease();	
					stagenum.runAction(actionnode_move4);
					
					wujiaoxing=new BaseSprite("image/game/ui/wujiaoxing.png");
					wujiaoxing.setScale(0.6F);
					wujiaoxing.setAlpha(150);
					// bringToBack puts the spinning star behind the player's other children.
					SceneGame.player.addChild(wujiaoxing);
					SceneGame.player.bringToBack(wujiaoxing);
					IntervalAction r=(IntervalAction)RotateBy.make(3.5F, -720).autoRelease();
					
					wujiaoxing.runAction(r);
					
					
					
					pige=new playeringameEffecf(true);
					
					// The effect is added with a very high z order so it draws above the player's
					// other children.
					SceneGame.player.addChild(pige,99999999);
					
					SceneGame.player.setState(SceneGame.player.S_MOVE);
					SceneGame.player.setPosition(-100, 240);
					// Player and pet weapons stay off for the whole entry and are turned back on
					// in the pw step.
					SceneGame.player.setMainWeaponAttack(false);
					if(SceneGame.player.mengmengpet!=null){
					for(int i=0;i< SceneGame.player.mengmengpet.pets.size();i++){
						SceneGame.player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
						SceneGame.player.mengmengpet.pets.get(i).setVisible(true);
					}
					}
					IntervalAction move = (IntervalAction)MoveTo.make(2f,-100,240,150,240).autoRelease();
					SceneGame.player.runAction(move);
					// Saving the pointer lets onStop tell this move apart from the other actions
					// that report to the same callback.
					move.setCallback(this);
					this.playmove=move.getPointer();
				
					
					// Returning here keeps the title sprites from being built a second time.
					return;
			}
			
			// First intro phase: the moon and its white copy scale up while rotating from -90 to 0
			// degrees over 0.4 seconds, and the white copy fades out to leave a flash over the
			// plain sprite.
			yueliang=new BaseSprite("image/game/ui/yueliang.png");
			yueliang.setPosition(Data.width/2, Data.height/2);
			addChild(yueliang);
			yueliang_bai=new BaseSprite("image/game/ui/yueliang_bai.png");
			yueliang_bai.setPosition(Data.width/2, Data.height/2);
			addChild(yueliang_bai);
			
			IntervalAction yueliangscale = (IntervalAction)ScaleTo.make(0.4f,0.f,1f).autoRelease();
			yueliang.runAction(yueliangscale);
			IntervalAction ac = (IntervalAction)RotateTo.make(0.4f+0.0f,-90,0).autoRelease();
			yueliang.runAction(ac);
			
			IntervalAction yueliangscale_bai = (IntervalAction)ScaleTo.make(0.4f,0.1f,1f).autoRelease();
			yueliang_bai.runAction(yueliangscale_bai);
			IntervalAction yueliangfade_bai = (IntervalAction)FadeTo.make(0.4f,255,0).autoRelease();
			yueliang_bai.runAction(yueliangfade_bai);
			IntervalAction ac_bai = (IntervalAction)RotateTo.make(0.4f+0.0f,-90,0).autoRelease();
			yueliang_bai.runAction(ac_bai);
			
			// The stage title and number images are picked by Data.rom_stagelevel[Data.Roms]. The
			// title slides from x = -50 to the screen centre in 0.2 seconds.
			stage=new BaseSprite("image/game/ui/stage"+Data.rom_stagelevel[Data.Roms]+".png");
			stage.setPosition(-50, Data.height/2+100);
			addChild(stage);
			stage_bai=new BaseSprite("image/game/ui/stage"+Data.rom_stagelevel[Data.Roms]+"_bai.png");
			stage_bai.setPosition(-50, Data.height/2+100);
			addChild(stage_bai);
			IntervalAction stagemove = (IntervalAction)MoveTo.make(0.2f,-50,Data.height/2+100,Data.width/2,Data.height/2+100).autoRelease();
			stage.runAction(stagemove);
			IntervalAction stagemove_bai = (IntervalAction)MoveTo.make(0.2f,-50,Data.height/2+100,Data.width/2,Data.height/2+100).autoRelease();
			IntervalAction stagefade_bai = (IntervalAction)FadeTo.make(0.2f,255,0).autoRelease();
			stage_bai.runAction(stagemove_bai);
			stage_bai.runAction(stagefade_bai);
			
			stagenum=new BaseSprite("image/game/ui/stagenum"+Data.rom_stagelevel[Data.Roms]+".png");
			stagenum.setPosition(Data.width/2, Data.height/2-40);
			addChild(stagenum);
			stagenum_bai=new BaseSprite("image/game/ui/stagenum"+Data.rom_stagelevel[Data.Roms]+"_bai.png");
			stagenum_bai.setPosition(Data.width/2, Data.height/2);
			addChild(stagenum_bai);
			IntervalAction stagenumscale = (IntervalAction)ScaleTo.make(0.7f,2.0f,1.0f).autoRelease();	
			stagenum.runAction(stagenumscale);
			IntervalAction stagenumscale_bai = (IntervalAction)ScaleTo.make(0.7f,2.0f,1.0f).autoRelease();	
			stagenum_bai.runAction(stagenumscale_bai);
			// At 1.2 seconds this is the longest first-phase action, so its callback fires after
			// the other title animations have ended.
			IntervalAction stagenumfad_bai = (IntervalAction)FadeTo.make(1.2f,255,0).autoRelease();	
			stagenum_bai.runAction(stagenumfad_bai);
			stagenumfad_bai.setCallback(this);
			this.stagenumfad_bai=stagenumfad_bai.getPointer();
			
			
		}else{
			
			// Respawn path: the same star, effect and weapon shutdown as the intro fly-in, but the
			// player starts at x = -50 and the stage title is skipped.
			wujiaoxing=new BaseSprite("image/game/ui/wujiaoxing.png");
			wujiaoxing.setScale(0.6F);
			wujiaoxing.setAlpha(150);
			SceneGame.player.addChild(wujiaoxing);
			SceneGame.player.bringToBack(wujiaoxing);
			IntervalAction r=(IntervalAction)RotateBy.make(3.5F, -720).autoRelease();
			
			wujiaoxing.runAction(r);
			
			
			
			pige=new playeringameEffecf(true);
			
			SceneGame.player.addChild(pige,99999999);
			
			SceneGame.player.setState(SceneGame.player.S_MOVE);
			SceneGame.player.setPosition(-50, 240);
			SceneGame.player.setMainWeaponAttack(false);
			if(SceneGame.player.mengmengpet!=null){
			for(int i=0;i< SceneGame.player.mengmengpet.pets.size();i++){
				SceneGame.player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
				SceneGame.player.mengmengpet.pets.get(i).setVisible(true);
			}
			}
			IntervalAction move = (IntervalAction)MoveTo.make(2f,-50,240,150,240).autoRelease();
			SceneGame.player.runAction(move);
			move.setCallback(this);
			this.playmove=move.getPointer();
		
			
			
			// blink the player body while respawning
			IntervalAction ac_0 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_1 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_2 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_3 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			
			IntervalAction ac_4 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_5 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_6 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_7 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_8 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_9 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_10 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_11 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_12 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_13= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_14= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_15= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_16 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_17 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_18= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_19= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	

			IntervalAction ac_20 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_21 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_22 = (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_23 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			
			IntervalAction ac_24= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_25= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_26= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_27= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_28= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_29= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_30= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_31= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_32= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_33 = (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			IntervalAction ac_34= (IntervalAction)FadeTo.make(0.1f,255,50).autoRelease();	
			IntervalAction ac_35= (IntervalAction)FadeTo.make(0.1f,50,255).autoRelease();	
			
			// Thirty-six fades of 0.1 seconds alternate between 255 and 50. That gives 18
			// dim-and-bright cycles over 3.6 seconds, ending fully opaque.
			IntervalAction seq2 = (IntervalAction)Sequence.make(
					ac_0,ac_1,ac_2,ac_3,ac_4,ac_5,ac_6,ac_7,ac_8,ac_9,ac_10,
					ac_11,ac_12,ac_13,ac_14,ac_15,ac_16,ac_17,ac_18,ac_19,ac_20,
					ac_21,ac_22,ac_23,ac_24,ac_25,ac_26,ac_27,ac_28,ac_29,ac_30,
					ac_31,ac_32,ac_33,ac_34,ac_35
					).autoRelease();
			SceneGame.player.body.runAction(seq2);
			
		}
		
		
	}

	@Override
	public void onStart(int actionPointer) {

	}

	@Override
	public void onStop(int actionPointer) {
		
		// Title phase done: set the flag and re-enter isPlayerIn to run the fly-in.
		if(actionPointer==stagenumfad_bai){
			System.out.println("月关 关卡数字闪白结束");
			isInScene_Action=true;
			isPlayerIn();
			
			
		}
		
		// In the intro, the title sprites are removed and the star shrinks and fades over 0.5
		// seconds. On respawn, a zero-length delay is used only so the pw step runs through the
		// same callback path.
		if(actionPointer==playmove){
			if(isInScene){
				removeChild(yueliang, true);
				removeChild(yueliang_bai, true);
				removeChild(stagenum, true);
				removeChild(stagenum_bai, true);
				removeChild(stage, true);
				removeChild(stage_bai, true);
				IntervalAction f=(IntervalAction)FadeTo.make(0.5f, 255, 0).autoRelease();
				f.setCallback(this);
				IntervalAction s=(IntervalAction)ScaleBy.make(0.5f, 0).autoRelease();
				wujiaoxing.runAction(f);
				wujiaoxing.runAction(s);
				pw=f.getPointer();
				
			}else{
				IntervalAction f=(IntervalAction)DelayTime.make(0).autoRelease();
				f.setCallback(this);
				wujiaoxing.runAction(f);
				pw=f.getPointer();
			}
			System.out.println("进入的入场动作结束");
		}
		
		// Intro hand-back: restore the normal scene state, the weapons, the pets' bullet clearing
		// and the super weapon button, then remove the star, the effect and this entry node.
		if(actionPointer==pw){
			if(isInScene){
			SceneGame.scene.setState(SceneGame.s_NORMAL);
			SceneGame.player.setMainWeaponAttack(true);
			if(SceneGame.player.mengmengpet!=null){
			for(int i=0;i< SceneGame.player.mengmengpet.pets.size();i++){
				SceneGame.player.mengmengpet.pets.get(i).setPetWeaponAttack(true);
				SceneGame.player.mengmengpet.pets.get(i).isremoveenemyBullet=true;
			}
			}
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(true);
			pige.stopSystem();
			SceneGame.player.removeChild(wujiaoxing, true);
			SceneGame.scene.removeChild(SceneGame.scene.isp, true);
			SceneGame.scene.isp=null;
			
			

			SceneGame.player.setPosition(SceneGame.player.getPositionX(),SceneGame.player.getPositionY()+1);
			}else{
				//重生启动动画播放
				SceneGame.player.setMainWeaponAttack(true);
				if(SceneGame.player.mengmengpet!=null){
				for(int i=0;i< SceneGame.player.mengmengpet.pets.size();i++){
					SceneGame.player.mengmengpet.pets.get(i).setPetWeaponAttack(true);
					SceneGame.player.mengmengpet.pets.get(i).isremoveenemyBullet=true;
				}
				}
				// On respawn the weapons come back now, but invulnerability lasts another 1.2 +
				// 0.3 seconds through wait0 and wait1. With the 2-second move and the zero delay,
				// that totals 3.5 seconds, matching the star's 3.5-second rotation.
				IntervalAction Wait=(IntervalAction)DelayTime.make(1.2f).autoRelease();
				runAction(Wait);
				Wait.setCallback(this);
				wait0=Wait.getPointer();
				SceneGame.player.isdead=false;
				
			}
			
		}
		// The star shrinks to nothing during the final 0.3-second wait.
		if(actionPointer==wait0){
			IntervalAction Wait=(IntervalAction)DelayTime.make(0.3f).autoRelease();
			runAction(Wait);
			Wait.setCallback(this);
			wait1=Wait.getPointer();
			IntervalAction s=(IntervalAction)ScaleBy.make(0.3f, 0).autoRelease();
			wujiaoxing.runAction(s);
			
		}
		// Respawn finish: invulnerability ends and the same cleanup as the intro hand-back runs.
		if(actionPointer==wait1){
			System.out.println("进入的入场动作结束 flash");
			Data.isPlayerGod=false;
			SceneGame.scene.uiLayer.superweaponButton.setEnabled(true);
			pige.stopSystem();
			SceneGame.player.removeChild(wujiaoxing, true);
			SceneGame.scene.removeChild(SceneGame.scene.isp, true);
			SceneGame.scene.isp=null;

		}
	}

	@Override
	public void onUpdate(int actionPointer, float t) {

	}

}
