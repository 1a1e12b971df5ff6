/*
 * Plays one looping background track and one one-shot effect, each on its own MediaPlayer, loading
 * files by index from szSndName under the sound/ asset folder. PlayBGM and PlayEFM only record
 * requests; Update, called repeatedly with a volume, does the loading and starting, so nothing new
 * is started until Update runs with a volume above zero. Background requests are remembered in
 * _preBGMIndex so a released player can be reloaded later. Effects step through _PrepareState
 * across several Update calls.
 */
package com.lanbevio.imdevil_cn_A;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class XMedia2 {
	Activity m_activity;
	private MediaPlayer m_BGMplayer;
	private MediaPlayer m_EFMplayer;
	/**
	 * _BGMIndex is the pending request that the next Update consumes; _preBGMIndex is the last
	 * requested track, kept for reloading and for ignoring repeats; -1 means none.
	 */
	int _preBGMIndex;
	int _BGMIndex;
	int _preEFMIndex;
	int _EFMIndex;

	int _preShootIndex;
	int _ShootIndex;
	int _DieIndex;
	/**
	 * 0 means the effect must be loaded, 1 that it is preparing and 2 that it is ready to start;
	 * PlayEFM and _StopEFM reset it to 0 and preListener sets 2.
	 */
	int _PrepareState;
	
	public XMedia2(Activity activity )
	{
		m_activity = activity;
		m_BGMplayer = null;
		m_EFMplayer  = null;
		_preBGMIndex = -1 ;
		_BGMIndex = -1;
		_preEFMIndex = -1;
		_EFMIndex = -1;
		
		_preShootIndex = -1;
		_ShootIndex = -1;
		_DieIndex = -1;
		_PrepareState = 0 ;
	}
	
	/**
	 * The index into this table is the sound id given to PlayBGM and PlayEFM; every load path
	 * returns false for an index outside 0 to length-1.
	 */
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
	
	private MediaPlayer _createPlayer(int nSndId){ 
		MediaPlayer mp = null;
		try {
			mp = MediaPlayer.create(m_activity, nSndId);
		}
		catch (Exception e) {
			e.printStackTrace();
			mp = null;
		}
		return mp;
	}
	
	public void setVolume(int per )
	{
		_SetBGMVolume(per);
		_SetEFMVolume(per);
	}
	
    void _SetBGMVolume(int per )
    {
    	if (m_BGMplayer != null) {
    		// Divided by 6, so per 3 gives 0.5 on each channel; effects divide by 2, so the same
    		// per is three times louder for them.
    		m_BGMplayer.setVolume(per/6.0f, per/6.0f);
		}
    }
    
    void _SetEFMVolume(int per )
    {
    	if (m_EFMplayer != null) {
    		m_EFMplayer.setVolume(per/2.0f, per/2.0f);
		}
    }
    
	public void StopAll()
	{
		_StopBGM();
		_StopEFM();
	}

	public void Update( int volume_percent )
	{
		_UpdateBGM(volume_percent);
		_UpdateEFM(volume_percent);
	}
    
	void _UpdateBGM(int volume_percent)
	{
		if (_BGMIndex != -1){
			if (volume_percent >0){
			// While the volume is zero the request stays pending, because _BGMIndex is cleared
			// only inside this branch, so the track starts once the volume rises.
			boolean rtn = _LoadBGM(_BGMIndex);
			if (rtn == true) {
				_SetBGMVolume(volume_percent);
				try {
					m_BGMplayer.setLooping(true);
					m_BGMplayer.start();
				} catch (Exception e) {
				}
			}
			// Cleared even when loading failed, so the request is not retried from here; the else
			// branch below still retries _preBGMIndex while no player exists.
			_BGMIndex = -1;
			}
		} else {
			// Reloads the last track after its player was released, for example by StopAll,
			// without a new PlayBGM call.
			if ( m_BGMplayer == null && _preBGMIndex != -1  ){
				if (volume_percent > 0) {
					boolean rtn = _LoadBGM(_preBGMIndex);
					if (rtn == true) {
						_SetBGMVolume(volume_percent);
						try {
							m_BGMplayer.setLooping(true);
							m_BGMplayer.start();
						} catch (Exception e) {
						}
					}
				}
				
			}
		}
	}
    
    boolean _LoadBGM(int snd_ind )
    {
    	if( snd_ind < 0 || snd_ind >= szSndName.length ) return false;

    	try {
    		// The previous player is stopped and released first, so only one background player
    		// exists at a time.
    		_StopBGM();
    		
    		Log.d("XMedia2", "_LoadBGM:" + szSndName[snd_ind] );
    		 AssetFileDescriptor aFD = m_activity.getAssets().openFd( "sound/"  + szSndName[snd_ind] );
         	if(aFD == null){
    	        Log.d("XMedia2", "_LoadBGM Failed:" + szSndName[snd_ind] );
    		}
         	m_BGMplayer=new MediaPlayer();
         	m_BGMplayer.setDataSource(aFD.getFileDescriptor(), aFD.getStartOffset(), aFD.getLength());
         	m_BGMplayer.prepare();
         	aFD.close();
    		return true;
    	} catch (Exception e) {
    		  e.printStackTrace();
    	}

    	return false;
    }
    
    void _StopBGM()
    {
    	try {
    		if (m_BGMplayer != null) {
    			m_BGMplayer.stop();
    			m_BGMplayer.release();
			}
			m_BGMplayer = null;
    	} catch (Exception e) {
    	}
    }
    
    public void PlayBGM(int index ) {
    	// Repeating the current index changes nothing, so a playing track is not restarted.
    	if (_preBGMIndex != index){
    	_BGMIndex = index;
		_preBGMIndex = index;
    	}
    	// -1 stops at once; since _preBGMIndex is now -1 as well, Update will not reload anything.
    	if( index == -1){
    		_StopBGM();
    	}
	}
    
    
    //// EFM
    
    void _UpdateEFM( int volume_percent )
    {
		// Without a request or with zero volume nothing happens, and the request waits for a later
		// Update.
		if (_EFMIndex == -1 || volume_percent <= 0){
			return;
		}

		// Starting takes at least two Update calls: one at state 0 loads or rewinds the player, a
		// later one at state 2 starts it, and state 1 waits for preListener.
		if (_PrepareState == 0)
		{
			_GetEFM(_EFMIndex);
		}
		else if (_PrepareState == 2)
		{
			_SetEFMVolume(volume_percent);
			try {
				m_EFMplayer.setLooping(false);
				m_EFMplayer.start();
			} catch (Exception e) {
			}
			// Cleared after the start attempt, so each PlayEFM request plays at most once.
			_EFMIndex = -1;
		}
    }
    
    void _StopEFM()
    {
    	try {
    		if (m_EFMplayer != null) {
    			m_EFMplayer.stop();
    			m_EFMplayer.release();
    			_PrepareState = 0 ;
			}
			m_EFMplayer = null;
    	} catch (Exception e) {
    	}
    	
    }
    
    boolean _LoadEFM(int snd_ind )
    {
    	if( snd_ind < 0 || snd_ind >= szSndName.length ) return false;

    	try {
    		_StopEFM();
    		Log.d("XMedia2", "_LoadEFM:" + szSndName[snd_ind] );
    		 AssetFileDescriptor aFD = m_activity.getAssets().openFd( "sound/"  + szSndName[snd_ind] );
         	if(aFD == null){
    	        Log.d("XMedia2", "_LoadEFM Failed:" + szSndName[snd_ind] );
    		}
         	m_EFMplayer=new MediaPlayer();
         	m_EFMplayer.setDataSource(aFD.getFileDescriptor(), aFD.getStartOffset(), aFD.getLength());
         	m_EFMplayer.prepare();
         	aFD.close();
    		return true;
    	} catch (Exception e) {
    		  e.printStackTrace();
    	}

    	return false;
    }

    void playVib(int duration){}
    void stopVib(){}
    void set_SoundMode(boolean bsilent){ }
    

    MediaPlayer.OnPreparedListener preListener = new MediaPlayer.OnPreparedListener() 
    { 
        @Override 
        public void onPrepared(MediaPlayer mp) 
        { 
        	Log.d("", "OnPreparedListener ");
        	// Fires for players created in _GetEFM, the only place this listener is attached.
        	_PrepareState = 2;
        } 
    }; 
    
    boolean _GetEFM(int snd_ind )
	{
		if( snd_ind < 0 || snd_ind >= szSndName.length ) return false;
		try {

			   Log.d("XMedia2", "_LoadEFM:" + szSndName[snd_ind] );
			// An existing player is reused; PlayEFM releases it when a different effect index
			// is requested, so it always holds the sound for snd_ind.
			if (m_EFMplayer != null){
			// A player that is still playing is stopped and prepared again so it can start over;
			// one that is not playing is treated as ready at once.
			if( m_EFMplayer.isPlaying()){
				m_EFMplayer.stop(); 
				m_EFMplayer.prepare();
				_PrepareState = 1;
			} else {
				_PrepareState = 2 ;
			}}else{
				AssetFileDescriptor aFD = m_activity.getAssets().openFd( "sound/"  + szSndName[snd_ind] );
	 	    	if(aFD == null){
					Log.d("XMedia2", "_LoadEFM Failed:" + szSndName[snd_ind] );
				}
			 	m_EFMplayer=new MediaPlayer();
			 	 
	 	    	m_EFMplayer.setDataSource(aFD.getFileDescriptor(), aFD.getStartOffset(), aFD.getLength());
			 	m_EFMplayer.setOnPreparedListener(preListener); 
	 	    	// State 1 is stored before prepare() so that a 2 written by the listener is not
	 	    	// overwritten afterwards.
	 	    	_PrepareState = 1;
				m_EFMplayer.prepare();
	 	    	aFD.close();
			}
			return true;
		} catch (Exception e) {
			  e.printStackTrace();
		}
		return false;
	}
    
	public void PlayEFM(int index ) {
		// A different effect releases the old player so _GetEFM opens the new file; the same index
		// keeps the player for reuse.
		if (_preEFMIndex != index) {
			_StopEFM();
		}
		_EFMIndex = index;
		_preEFMIndex = index;
		// Resetting to 0 sends the next Update through _GetEFM again, even if the previous play
		// has not finished.
		_PrepareState = 0;
	}
}
