/*
 * Wraps the engine's AudioManager so that sounds are named without folder or extension. Every name
 * resolves under "music/" with a fixed ".mp3" or ".ogg" suffix, and playback checks the global
 * Data sound switches. Background music replaces the current track instead of layering over it: a
 * playing track is stopped before the next one starts, and a scene index can pick the track name.
 */
package com.renmelor.mengniang.base;

import com.renmelor.mengniang.Data;
import com.renmelor.mengniang.SceneGame;
import com.wiyun.engine.sound.AudioManager;

public class Audio extends AudioManager
{	
	static String url="music/";
	public static void preloadEffect_mp3(String name)
	{
		AudioManager.preloadEffect(""+url+name+".mp3");
	}
	public static void preloadEffect_ogg(String name)
	{
		AudioManager.preloadEffect(""+url+name+".ogg");
	}
	public static void playEffect_mp3(String name)
	{
		if(Data.isEffectSoundOpen)
			AudioManager.playEffect(""+url+name+".mp3");
	}
	public static void playEffect_ogg(String name)
	{
		if(Data.isEffectSoundOpen)
			AudioManager.playEffect(""+url+name+".ogg");
	}
	public static void playBackgroundMusic(String name,boolean isLooping,int loop)
	{
		if(Data.isBgMusicOpen)
		{
			if(isBackgroundPlaying())
				AudioManager.stopBackgroundMusic();
			AudioManager.playBackgroundMusic(""+url+name +".mp3",isLooping,loop);
		}
	}
	public static void playBackgroundMusic(int sceneIndex)
	{
		String str="";
		switch(sceneIndex)
		{
		case 1:str="bg_cover";break;
		case 3:str="bg_menu";break;
		case 4:str=SceneGame.scene.str;break;
		default:;
		}	
		// Scene indexes other than 1, 3 and 4 leave str empty, so no music starts. For index 4 the
		// name comes from the current game scene, and a null name is skipped.
		if(str!="" && str!=null)Audio.playBackgroundMusic(str,false,-1);
	}
}
