/*
 * Forwards the title screen's lifecycle, input and drawing calls to a UI_Manager. SetUIManager has
 * to run first, because every non-empty handler except the two sound-free init paths dereferences
 * m_UIManager, and those use it too after playing the sound.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil.UI.UI_Manager;

public class TitleShell
{
	UI_Manager m_UIManager; 
	

	public void SetUIManager( UI_Manager _UI_Manager ) {
		m_UIManager = _UI_Manager;
	}
	
	/**
	 * Starts sound 0 with arguments true and 5, then switches the UI manager to state 3.
	 * StateTitle_MainMenu does the same but with state 0.
	 */
	public void StateTitle_Init() {
		cGameCanvas.g_MainCanvas.g_WookSound.WookSound_Play(0, true, 5);		
		m_UIManager.SET_STATE(3, -1,-1,-1,-1 );
	}

	public void StateTitle_MainMenu() {
		cGameCanvas.g_MainCanvas.g_WookSound.WookSound_Play(0, true, 5);		
		m_UIManager.SET_STATE(0, -1,-1,-1,-1 );
	}

	public void StateTitle_Release() {
		Log.d("TitleShell","StateTitle_Release ");					
		m_UIManager.m_UI_Title.Release();		
	}

	/**
	 * Only the key's value is passed on; key release events are ignored.
	 */
	public void StateTitle_KeyProcPressed( Int pKey )
	{
		m_UIManager.m_UI_Title.OnKeyProcPressed( pKey.value );
	}

	public void StateTitle_KeyProcRelease( Int pKey ) {
	}

	public void StateTitle_OnTouchPressed( int x, int y )
	{ 
		m_UIManager.OnTouchPress(x, y);
	}

	public void StateTitle_OnTouchRelease( int x, int y )
	{
		m_UIManager.OnTouchRelease(x, y);		
	}
	
	public void StateTitle_OnTouchMove( int x, int y )
	{ 
		m_UIManager.OnTouchMove(x, y);
	}

	public void StateTitle_FrameMove() {
	 
	}
	
	public void StateTitle_Render() {

		m_UIManager.Draw( cGameCanvas.g_MainCanvas.m_graphics );
	}

	public void StateTitle_AppPause() {
		 
	}
	public void StateTitle_AppResume() {
		 
	}
	
}
