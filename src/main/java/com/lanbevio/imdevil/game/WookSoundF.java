/*
 * Drives game audio through one XMedia2 background player and one XMedia3 player per effect ID.
 * WookSound_Play sends looping requests to the background player and the rest to the effect player
 * at that ID. WookSound_Process pushes volumes to every player and honours a static stop-all flag
 * that any code can raise. The pause methods stop the background player, or all players. Vibration
 * goes through the shared cGameCanvas instance and only runs when the config setting m_iVibrate is
 * 1.
 */
package com.lanbevio.imdevil.game;

import android.app.Activity;
import android.util.Log;

import com.lanbevio.imdevil_cn_A.XMedia2;
import com.lanbevio.imdevil_cn_A.XMedia3;

public class WookSoundF {
	public boolean g_bVibErrorPhone;
	
	/**
	 * Each ID is also the index into m_XMedias, so every ID must stay below _MAX_KINE_SND.
	 */
	public final int _SND_TITLE_BGM		 				=0;
	public final int _SND_BATTLE_START 					=1;
	public final int _SND_BATTLE_END	  				=2;
	public final int _SND_MYSTERY_BGM					=3;
	public final int _SND_CRISIS_BGM					=4;
	public final int _SND_NOMALEV_BGM					=5;
	public final int _SND_SPEEDEV_BGM					=6;
	public final int _SND_SADEV_BGM						=7;
	public final int _SND_HEART_EVENT					=8;
	public final int _SND_BATTLE1_BGM					=9;	
	public final int _SND_BATTLE2_BGM					=10;
	public final int _SND_BATTLE3_BGM	  				=11;
	public final int _SND_CREATE_STAGE 					=12;
	public final int _SND_MOVE_STAGE 					=13;
	public final int _SND_JOIN_STAGE 					=14;
	public final int _SND_SECRET_STAGE	  				=15;
	public final int _SND_GET_ITEM 						=16;
	public final int _SND_GET_LUXURY					=17;
	public final int _SND_SLASH							=18;
	public final int _SND_SLASH_2						=19;
	public final int _SND_SHOT							=20;
	public final int _SND_DOUBLESHOT					=21;
	public final int _SND_NASA							=22;
	public final int _SND_LASER	  						=23;
	public final int _SND_SHOTGUN						=24;
	public final int _SND_PUNCH							=25;
	public final int _SND_SHOUT							=26;
	public final int _SND_BIG_SHOUT						=27;
	public final int _SND_1SUM							=28;
	public final int _SND_ANOTHER_GUN					=29;
	public final int _SND_BUFF_SKILL					=30;
	public final int _SND_UNDER_ATTACK					=31;
	public final int _SND_DASH							=32;
	public final int _SND_GUARD							=33;
	public final int _SND_DAMAGE_LITTLE					=34;
	public final int _SND_DAMAGE_MIDDLE					=35;
	public final int _SND_DAMAGE_STRONG					=36;
	public final int _SND_TANK_GUN						=37;
	public final int _SND_MAGICIAN						=38;
	public final int _SND_DRAGON_FIRE					=39;
	public final int _SND_BOMB_BIG						=40;
	public final int _SND_BOMB_SMALL					=41;
	public final int _SND_TELEPORT						=42;
	public final int _SND_SELECT_MENU					=43;
	public final int _SND_MOVE_MENU						=44;
	public final int _SND_LEVELUP_MENU					=45;
	public final int _SND_PALADIN						=46;
	public final int _SND_HOTDOG						=47;
	/**
	 * Sets the length of m_XMedias; any new ID needs this raised too.
	 */
	public final int _MAX_KINE_SND						=48;

	XMedia2 m_BGXMedia;			//배경음악가 넉넉한 용량
	XMedia3 [] m_XMedias;		//그 외 음악 캐쉬 파일로서 배경음악과는 달리 작은 음악의 용도, 용량은 적음

	/**
	 * When set, the next WookSound_Process stops every effect player once and clears the flag.
	 */
	public static boolean m_gc_soundeffect;
	public void WookSound_Play(int SoundID, boolean bLoop, int iSndVol) {
		Log.d("WookSoundF", "WookSound_Play ++++++++++++++++++++++++++++ SoundID" + SoundID);
		
		if(bLoop == true)
		{
			// bLoop, not the ID, picks the player; the ID goes to the single background player
			// with no range check.
			m_BGXMedia.PlayBGM(SoundID);			
		}
		else
		{
			// IDs below 0 or at 48 and above are dropped without a sound.
			if(SoundID < 0 || SoundID >= m_XMedias.length) return;
			m_XMedias[SoundID].PlayEFM(SoundID);
		}
		
	}
	
	//배경음 크기 조절, 만일 배경음이 없으면 당연히 작동 않됨
	public void WookSound_SetBGVolume(int Volume) {
		// Works on the background player made in the constructor, so it is never null here.
		m_BGXMedia.setVolume(Volume);
	}

	public void WookSound_Stop() {
		
	}
	
	public void WookSound_PlayVib(int value)
	{
		// Passes a fixed 300L to SetVibrator; WookSound_PlayVib1 passes value instead.
		if ( cGameCanvas.g_MainCanvas.g_PublicFunc.m_sConfig.m_iVibrate == 1 )
		{
			cGameCanvas.g_MainCanvas.m_graphics.SetVibrator(300L);
		}
	}
	public void WookSound_PlayVib1(int value)
	{
		if ( cGameCanvas.g_MainCanvas.g_PublicFunc.m_sConfig.m_iVibrate == 1 )
		{
			cGameCanvas.g_MainCanvas.m_graphics.SetVibrator(value);
		}
	}

	public WookSoundF(Activity context)
	{
		m_BGXMedia = new XMedia2(context);
		// One XMedia3 per ID, all built from the same Activity as the background player.
		m_XMedias = new XMedia3[_MAX_KINE_SND];
		for(int i = 0; i < m_XMedias.length; i++) {
			m_XMedias[i] = new XMedia3(context);
		}
	}
	
	public void WookSound_Process(int iSndVol, int iBgmVol) {
		// The background player is updated first, before any flagged effect stop and the effect
		// updates.
		m_BGXMedia.Update(iBgmVol);	//배경 음을 강제로 키게 되면 이전 배경 음이 외침
		
		if(m_gc_soundeffect) {
			for(int i = 0; i < m_XMedias.length; i++) {
				m_XMedias[i].StopAll();
			}
			m_gc_soundeffect = false;
		}
		// Runs on each call, so effect players get the new volume even right after a stop.
		for(int i = 0; i < m_XMedias.length; i++) {
			m_XMedias[i].Update(iSndVol);
		}
	}

	public void WookSound_Pause() {
		Log.d("WookSoundF", "WookSound_Pause");
		// Stops background and every effect player; WookSound_PauseBG stops only the background
		// one.
		m_BGXMedia.StopAll();
		for(int i = 0; i < m_XMedias.length; i++) {
			m_XMedias[i].StopAll();
		}
	}

	public void WookSound_PauseBG() {
		Log.d("WookSoundF", "WookSound_PauseBG");
		m_BGXMedia.StopAll();
	}

	public void WookSound_Resume() {
		
	}
}
