/*
 * Keeps three MediaPlayers loaded with the same effect so it can sound up to three times at once.
 * PlayEFM records an index; Update loads it through _LoadEFM while _PrepareState is 0. Once
 * preListener has counted all three players as prepared (state 2), later Updates start the first
 * idle player. Stop releases the players, and StopAll also clears the pending index.
 */
package com.lanbevio.imdevil_cn_A;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.lanbevio.imdevil.game.WookSoundF;

public class XMedia3 {
	Activity m_activity;
	private MediaPlayer[] m_Mplayers;
	int m_SimulateNum;
	int _PrepareState;
	int _EFMIndex;
	int PrepareCount = 0 ;
	
	public XMedia3(Activity activity )
	{
		m_activity = activity;
		// Pool size; preListener compares PrepareCount with it, so changing it changes how many
		// callbacks are needed before state 2.
		m_SimulateNum = 3 ;
		m_Mplayers = new MediaPlayer[m_SimulateNum];
		_PrepareState = 0;
		PrepareCount=0;
		_EFMIndex = -1;
	}
	
	public final String[] szSndName = { 
			"title_bgm.mid",   //0
			"battle_start.mid", //1
			"battle_end.mid" , //2
			"mystery_bgm.mid" , //3
			"crisis_bgm.mid" , //4
			"nomalev_bgm.mid", // 5
			"speedev_bgm.mid"  , //6
			"sadev_bgm.mid" , //7
			"heart_event.wav" , //8
			"battle1_bgm.mid" , //9
			"battle2_bgm.mid" , //10
			"battle3_bgm.mid" , //11
			"create_stage.wav",  //12
			"move_stage.wav", //13
			"join_stage.wav" , //14
			"secret_stage.wav" , //15
			"get_item.wav", // 16
			"get_luxury.wav" , //17
			"slash.wav" ,  //18
			"slash_2.wav" ,
			"shot.wav" ,
			"doubleshot.wav" ,
			"nansa.wav" ,
			"laser.wav" ,
			"shotgun.wav" ,
			"punch.wav" ,
			"shout.wav" ,
			"big_shout.wav" ,
			"1sum.wav" ,
			"another_gun.wav" ,
			"buff_skill.wav" ,
			"under_attack.wav" ,
			"dash.wav" ,
			"guard.wav" ,
			"damage_little.wav" ,
			"damage_middle.wav" ,
			"damged_strong.wav" ,
			"tank_gun.wav" ,
			"magician.wav" ,
			"dragon_fire.wav" ,
			"bomb_big.wav" ,
			"bomb_small.wav" ,
			"teleport.wav" ,  
			"move_menu.wav" , 
			"select_menu.wav",
			"levelup_menu.wav" ,
			"logo.wav" ,
			"bi.wav" ,
	};
	
	public void setVolume(int per )
	{
		for (int i = 0; i < m_SimulateNum; i++) {
			if ( m_Mplayers[i] != null) {
				// Divided by 2, so per 1 gives 0.5 on each channel.
				m_Mplayers[i].setVolume( per/2.0f, per/2.0f);
			}
		}
		
	}
    

	public void StopAll()
	{
		for (int i = 0; i < m_SimulateNum; i++) {
	    	try {
	    		if (m_Mplayers[i] != null) {
	    			m_Mplayers[i].stop();
	    			m_Mplayers[i].release();
				}
	    		m_Mplayers[i]= null;
	    	} catch (Exception e) {
	    	}
		}
		PrepareCount=0;
		_PrepareState = 0;
		_EFMIndex = -1;
	}
	
	public void Stop()
	{

		for (int i = 0; i < m_SimulateNum; i++) {
	    	try {
	    		if (m_Mplayers[i] != null) {
	    			m_Mplayers[i].stop();
	    			m_Mplayers[i].release();
				}
	    		m_Mplayers[i] = null;
	    	} catch (Exception e) {
	    	}
		}
		// Unlike StopAll, this keeps _EFMIndex, so a later Update at state 0 loads that index
		// again.
		PrepareCount=0;
		_PrepareState = 0;
	}
	
	boolean _LoadEFM(int snd_ind )
    {
    	if( snd_ind < 0 || snd_ind >= szSndName.length ) return false;

    	// The old players are released first so the new ones replace them.
    	Stop();
    	
    	try {
    		 AssetFileDescriptor aFD = m_activity.getAssets().openFd( "sound/"  + szSndName[snd_ind] );
    		 // Reset before the loop because each prepared callback increments it.
    		 PrepareCount=0;
    		 // several players on the same sound so effects can overlap
    		 for (int i = 0; i < m_SimulateNum; i++) {
    			 m_Mplayers[i]=new MediaPlayer();
     	    	m_Mplayers[i].setDataSource(aFD.getFileDescriptor(), aFD.getStartOffset(), aFD.getLength());
     	    	m_Mplayers[i].setOnPreparedListener(preListener);
     	    	m_Mplayers[i].prepare();
    			 }
    		 _PrepareState = 1;
         	aFD.close();
    		return true;
    	} catch (Exception e) {
    		// Any failure while opening or preparing sets WookSoundF.m_gc_soundeffect to true and
    		// leads to a false return.
    		WookSoundF.m_gc_soundeffect = true;
    		e.printStackTrace();
    	}

    	return false;
    }

    MediaPlayer.OnPreparedListener preListener = new MediaPlayer.OnPreparedListener() 
    { 
        @Override 
        public void onPrepared(MediaPlayer mp) 
        { 
        	PrepareCount++;
        	// State 2 comes only after every player has reported, for example on the third
        	// callback with a pool of 3.
        	if( PrepareCount == m_SimulateNum)
        	_PrepareState = 2;
        } 
    }; 
    
	public void Update( int volume_percent )
	{
		if (_EFMIndex == -1 || volume_percent <= 0){
			return;
		}

		if (_PrepareState == 0)
		{
			_LoadEFM(_EFMIndex);
		}
		else if (_PrepareState == 2)
		{
			setVolume(volume_percent);
			try{
				// Only the first idle player starts; if all three are busy, nothing starts and the
				// request is still dropped below.
				for (int i = 0; i < m_SimulateNum; i++) {
					if ( m_Mplayers[i].isPlaying() == false){
		            	m_Mplayers[i].setLooping(false);
		            	m_Mplayers[i].start();
		            	break;
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			_EFMIndex = -1;
		}
		
	}
	

	public void PlayEFM(int index ) {
		// Only records the index; loading and playing happen in Update.
		_EFMIndex = index;
	}
}
