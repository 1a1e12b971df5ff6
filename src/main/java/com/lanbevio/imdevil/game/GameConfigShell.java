/*
 * Runs the configuration menu game state by passing rendering, touches and back keys to a shared
 * UI manager. SetUIManager and init must both run before GameConfig_Init. GameConfig_Init sets the
 * logical screen size and centre, loads the five pet sprite sets, loads help data, calls the
 * canvas gc hook and switches the UI to state 1. GameConfig_Release releases the config panel and
 * switches the UI to state 2. While the menu is active, key codes -7 and -8 leave the state unless
 * a message box takes the key.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil.UI.UI_Manager;
import com.lanbevio.imdevil.UI.UI_MessageBox;

/**
 * 游戏菜单状态类
 * */
class GameConfigShell {
	UI_Manager m_UIManager ;
	
	public GAME_CONFIG g_Config = new GAME_CONFIG();
	public String g_TextOk = "确认";
	
	
	private HUAppInfF g_HUAppInf;
	private WookSprF g_WookSpr;
	//포인터설정
	private PublicFuncF g_PublicFunc;
	public void init(){
		g_PublicFunc = cGameCanvas.g_MainCanvas.g_PublicFunc;
		g_HUAppInf = cGameCanvas.g_MainCanvas.g_HUAppInf;
		g_WookSpr = cGameCanvas.g_MainCanvas.g_WookSpr;
	}


	public void SetUIManager(UI_Manager _UI_Manager){
		m_UIManager = _UI_Manager;
	}
	public void GameConfig_Init() {
		g_PublicFunc.g_nWidth = cGameCanvas.REAL_WIDTH;
		g_PublicFunc.g_nHeight = cGameCanvas.REAL_HEIGHT;
		// Integer halving is used for the centre, so an odd width such as 481 gives 240.
		g_PublicFunc.g_nHx = g_PublicFunc.g_nWidth / 2;
		g_PublicFunc.g_nHy = g_PublicFunc.g_nHeight / 2;
		
		byte nPetIndex;
		for (nPetIndex = 0; nPetIndex < 5; nPetIndex++) {
			// The loop bound of 5 matches the pet arrays that GAME_CONFIG allocates; a larger
			// bound would index past them.
			g_WookSpr.WookSpr_Load("pet", nPetIndex, g_Config.stPetSpr[nPetIndex]);
			g_WookSpr.WookSpr_FrameInit(g_Config.stPetCurrent[nPetIndex]);
		}
		
		
		cGameCanvas.g_MainCanvas.g_GameState.StateMain_Help_Data_Load();

		cGameCanvas.g_MainCanvas.gc();

		
		//加载UI
		m_UIManager.SET_STATE(1,-1,-1,-1,-1);
	}

	public void GameConfig_Release() {

		m_UIManager.m_UI_Config.Release();
		m_UIManager.SET_STATE(2,-1,-1,-1,-1);
		Log.d("GameConfigShell", " GameConfig_Release ");
	}
	
	
	
	public boolean StateConfig_KeyProcPressed(Int pKey) {
		// A key code of zero reports false; every other code, whether handled or not, reports
		// true.
		if (pKey.value == 0)
			return false;
		switch (pKey.value) {
		case -8:
		case -7:
			// When Close reports false, the key leaves the menu: the pop-up and info panels close,
			// settings are saved, the state is popped and the player controller is reset.
			if(!UI_MessageBox.Close())
			{
				UI_Manager.m_UI_PopMenu.Close();
				UI_Manager.m_UI_Info.Close();
				g_PublicFunc.SaveConfigData();
				g_HUAppInf.HUINF_PopGameState();
				cGameCanvas.g_MainCanvas.m_PlayerController.init(); // clear
			}
			return true;
		}

		return true;
	}

	// UI处理处理
	public boolean StateConfig_KeyProcRelease(Int pKey) {
		

		return false;
	}

	public void GameConfig_FrameMove() {
		
		
	}

	public void GameConfig_Render(int nElapsedTime) {

	
		m_UIManager.Draw(cGameCanvas.g_MainCanvas.m_graphics);

	}

	public void GameConfig_AppPause() {
	}

	public void GameConfig_AppResume() {
	}

	//******************************************************************************
	//				Touch处理类
	//******************************************************************************
	public boolean OnTouchPressd(int x, int y)
	{
		// All three touch handlers return the UI manager's result unchanged.
		return m_UIManager.OnTouchPress( x, y);
	}
	public boolean OnTouchRelease(int x, int y)
	{
		return m_UIManager.OnTouchRelease(x, y);
	}
	public boolean OnTouchMove(int x, int y)
	{
		return m_UIManager.OnTouchMove( x, y);
	}
	//******************************************************************************
}
