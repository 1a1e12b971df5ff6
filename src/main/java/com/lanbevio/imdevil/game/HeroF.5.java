package com.lanbevio.imdevil.game;

import android.util.Log;

public class HeroF {
	private WookSprF g_WookSpr;
	private WookSoundF g_WookSound;
	private FSMF g_FSM;
	private PublicFuncF g_PublicFunc;
	private HUAppInfF g_HUAppInf;
	private EntityF g_Entity;
	private GameStateF g_GameState;
	private cGameCanvas g_MainCanvas;

	public ENTITY g_HeroMemID;
	public HEROPET_DATA[] g_HeroPetData;
	
	public boolean Hero_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		boolean ret;
		TELEGRAM pMsg = pTelegram;
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( pMsg.nMsg == 1 )
		{
			Int key = (Int)(pMsg.pExtraInfo);
			// A key value of 0 carries no key and is not consumed.
			if ( key.value == 0 )
			{
				ret = false;
			}
			else
			{
				ret = true;
				switch ( key.value )
				{
					case -4:
					case 16:
						Hero_Key_LeftRight(true);
						// Same direction pressed twice in a row starts a dash
						if ( g_HUAppInf.g_KeyCombo_nPrevKey == key.value )
						{
							Log.d("HeroF", "Hero_Move_OnMessage No Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							if ( g_PublicFunc.m_sSaveData.isItem[0]
									|| (g_PublicFunc.m_sSaveData.nWorldIndex == 38))
							{
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
							}
						}
						break;
						
					case -3:
					case 14:
						Hero_Key_LeftRight(false);
						if ( g_HUAppInf.g_KeyCombo_nPrevKey == key.value )
						{
							Log.d("HeroF", "Hero_Move_OnMessage No Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							if ( g_PublicFunc.m_sSaveData.isItem[0]
									|| (g_PublicFunc.m_sSaveData.nWorldIndex == 38))
							{
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
							}
						}
						break;
						
					default:
						break;
				}
			}
		}
		else if ( pMsg.nMsg == 9 )
		{
			// Message 9 ends movement. It goes to falling if airborne, otherwise it zeroes x speed
			// and goes to idle.
			if ( nEntityMemID.stPhysics.isFloating == true )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
			}
			else
			{
				nEntityMemID.stPhysics.xif = 0;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
			
			
			ret = true;
		}
		else
		{
			ret = false;
		}
		
		return ret;
	}
	
	public void Hero_Dash_Enter(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		// Resetting the combo key prevents the same double tap from starting another dash right
		// after this one.
		g_HUAppInf.g_KeyCombo_nPrevKey = 0;
		Hero_SetAction(nEntityMemID, 2, false, 0);
		
		g_WookSound.WookSound_Play(32, false, 3);
	}
	
		
	public void Hero_Dash_Excute(ENTITY nEntityMemID)
	{
		if( Hero_SetNextFrame(nEntityMemID) )
		{
			// When the dash animation ends, the hero falls (62) if airborne, or stops horizontal
			// speed and idles (1) if grounded.
			if ( nEntityMemID.stPhysics.isFloating == true )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
			}
			else
			{
				nEntityMemID.stPhysics.xif = 0;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
		else
		{
			// Once all monsters are gone, dashing into a portal is checked every frame.
			g_Entity.Entity_Move(nEntityMemID, (short) 20);
			if ( g_MainCanvas.g_Global_isMonsterEnd )
			{
				if ( Hero_PortalCheck(nEntityMemID) )
				{
				}
			}
		}
	}
	public void Hero_Dash_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Dash_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		
		// A null or non-Int payload returns false, so the message is left unconsumed.
		if ( pMsg.pExtraInfo == null )
		{
			return false;
		}
		int key;
		try{
			key = ((Int)(pMsg.pExtraInfo)).value;
		} catch(ClassCastException e) {
			return false;
		}
		
		switch ( key )
		{
			case -5:
			case 15:
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
				return false;
				
			case -1:
			case 12:
				// Jump keys cancel the dash. nJumpDir -1 means a straight jump, 0 means a jump
				// with direction false, and 1 means a jump with direction true.
				GET_HERO(g_HeroMemID).nJumpDir = -1;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				return false;
				
			case 11:
				GET_HERO(g_HeroMemID).nJumpDir = 0;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				return false;
				
			case 13:
				GET_HERO(g_HeroMemID).nJumpDir = 1;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				return false;
				
			default:
				// Keys not listed here are passed to the combo handler, and its result decides
				// whether the message was consumed.
				return Hero_SetComboKeyAction(key);
		}
	}
	public void Hero_DashAttack_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 4, false, 0);
		// A small forward step happens once on entry. Hits are then checked every frame until the
		// animation ends.
		g_Entity.Entity_Move(nEntityMemID, (short) 2);
	}
	public void Hero_DashAttack_Excute(ENTITY nEntityMemID)
	{
		if( Hero_SetNextFrame(nEntityMemID) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else
		{
			g_Entity.EntityManager_CollisionCheck_Attack_Hero(
					nEntityMemID, 
					0,
					Hero_GetCurrentAtt()
			);
		}
	}
	public void Hero_DashAttack_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Hero_DashAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	public void Hero_Jump_Enter(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( GET_HERO(g_HeroMemID).isSecondJump )
		{
			Hero_Key_Up();
			if ( GET_HERO(g_HeroMemID).nJumpDir >= 0 )
			{
				// The direction is applied twice. With the same argument, this presumably makes
				// the facing and the movement both point the requested way. nJumpDir is reset to
				// -1 so it takes effect only once.
				Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
				Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
				GET_HERO(g_HeroMemID).nJumpDir = -1;
			}
			Hero_SetAction(nEntityMemID, 5, false, 0);
			// A second jump skips the first frame of action 5. Excute applies the key input on
			// frame 0, and the block above has already applied it for a second jump.
			Hero_SetNextFrameNoLoop(nEntityMemID);
		}
		else
		{
			Hero_SetAction(nEntityMemID, 5, false, 0);
		}
	}

	public void Hero_Jump_Excute(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		// Jump phases run in order: action 5 (takeoff), then 6 (airborne, held until grounded),
		// then 7 (landing), then state 1.
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			if ( nEntityMemID.stSprite.nCurrentAct == 5 )
			{
				Hero_SetAction(nEntityMemID, 6, false, 0);
			}
			else if ( nEntityMemID.stSprite.nCurrentAct == 6 )
			{
				if ( nEntityMemID.stPhysics.isFloating == false )
				{
					Hero_SetAction(nEntityMemID, 7, false, 0);
				}
			}
			else if ( nEntityMemID.stSprite.nCurrentAct == 7 )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
		else
		{
			if ( nEntityMemID.stSprite.nCurrentAct == 5 )
			{
				// Jump impulse and direction are applied only on frame 0 of takeoff, so the hero
				// leaves the ground once per jump.
				if ( nEntityMemID.stSprite.nCurrentFrame == 0 )
				{
					Hero_Key_Up();
					if ( GET_HERO(g_HeroMemID).nJumpDir >= 0 )
					{
						Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
						Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
						GET_HERO(g_HeroMemID).nJumpDir = -1;
					}
				}
			}
			else if ( nEntityMemID.stSprite.nCurrentAct == 6 )
			{
				if ( nEntityMemID.stPhysics.isFloating == false )
				{
					Hero_SetAction(nEntityMemID, 7, false, 0);
				}
			}
		}
	}
	
	public void Hero_Jump_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Hero_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( pMsg.pExtraInfo == null )
		{
			return false;
		}
		
		if ( pMsg.nMsg == 1 )
		{
			Int key = (Int)(pMsg.pExtraInfo);
			
			// Second jump needs the jump item, except in world 38
			if ( ((g_PublicFunc.m_sSaveData.isItem[1])
				|| (g_PublicFunc.m_sSaveData.nWorldIndex == 38))
				&& (!GET_HERO(g_HeroMemID).isSecondJump) )
			{
				switch ( key.value )
				{
					case -1:
					case 12:
						GET_HERO(g_HeroMemID).isSecondJump = true;
						GET_HERO(g_HeroMemID).nJumpDir = -1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
						break;
						
					case 11:
						GET_HERO(g_HeroMemID).isSecondJump = true;
						GET_HERO(g_HeroMemID).nJumpDir = 0;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
						break;
						
					case 13:
						GET_HERO(g_HeroMemID).isSecondJump = true;
						GET_HERO(g_HeroMemID).nJumpDir = 1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
						break;
				}
			}
			
			switch ( key.value )
			{
				case -5:
				case 15:
					// The air attack state depends on the weapon (0, 1 or 2). Any other weapon
					// value changes no state.
					switch ( GET_HERO(g_HeroMemID).nWeapon )
					{
						case 0:
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 13);
							break;
							
						case 1:
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 26);
							break;
							
						case 2:
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 46);
							break;
					}
					return false;
					
				case -4:
				case -3:
				case 14:
				case 16:
					// Direction keys pressed in the air are buffered in g_KeyCombo_nKeyBuff for
					// use after landing, instead of being acted on now.
					g_HUAppInf.g_KeyCombo_nKeyBuff = key.value;
					return false;
					
				case 17:
				case 18:
				case 19:
					return Hero_SetComboKeyAction(key.value);
			}
		}
		return false;
	}
	
	public void Hero_Demeged_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 8, false, 0);
	}
	
	public void Hero_Demeged_Excute(ENTITY nEntityMemID)
	{
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			if ( nEntityMemID.stPhysics.isFloating == true )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
			}
			else
			{
				// A buffered key whose quick-slot skill is 12 chains straight into state 31 on
				// recovery. Otherwise the hero goes to state 1. The buffer is then always cleared.
				if ( (g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
						&& (Hero_GetQuickSlot_Skill(g_HUAppInf.g_KeyCombo_nKeyBuff) == 12) )
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 31);
				}
				else
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				}
			}
			g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
		}
	}
	
	public void Hero_Demeged_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stPhysics.xif = 0;
	}
	
	public boolean Hero_Demeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		
		if ( pMsg.pExtraInfo != null )
		{
			try{
				// While damaged, any key is buffered. Payloads that are not Int are ignored
				// silently.
				g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)(pMsg.pExtraInfo)).value;
			} catch(ClassCastException e) {
			}
		}
		return false;
	}
	
	public void Hero_KnockDown_Enter(ENTITY nEntityMemID)
	{
		// A lethal hit freezes game speed for the whole knockdown. Hero_KnockDown_Exit and the HP
		// check in Excute restore it.
		if ( nEntityMemID.nCurrentHp <= 0 )
		{
			g_GameState.StateMain_GameSpeedSetting(0);
		}
		
		Hero_SetAction(nEntityMemID, 10, false, 0);
	}
	public void Hero_KnockDown_Excute(ENTITY nEntityMemID)
	{
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			if ( nEntityMemID.stPhysics.isFloating == false )
			{
				if ( nEntityMemID.nCurrentHp <= 0 )
				{	
					// Pet 4 can revive the hero while pet charges remain
					if ( Hero_HasPet(4) 
							&& (g_PublicFunc.m_sSaveData.nPetCount > 0) )
					{
						HERO pData = (HERO)nEntityMemID.nExtraDataID;
						if ( pData.nPetMemID != null )
						{
							// Revive restores a percentage of max HP, chosen by pet 4's level. For
							// example, nMaxHp 200 with an nArg1 value of 30 gives 200*30/100 = 60.
							// The multiply happens before the divide, so precision is kept. The
							// result is cast to short.
							nEntityMemID.nCurrentHp = (short)(nEntityMemID.nMaxHp * g_HeroPetData[4].nArg1[g_PublicFunc.m_sSaveData.nPetLevel[4]] / 100);
							// One pet charge is spent only when the pet entity exists. SaveData is
							// still called when nPetMemID is null, even though nothing changed.
							g_PublicFunc.m_sSaveData.nPetCount--;
							
							// nNoDemege is set to 64 so the revived hero gets a run of damage
							// immunity before it can be hit again.
							pData.nNoDemege = 64;
							nEntityMemID.isDie = false;
							nEntityMemID.nSwampCount = 0;
							g_FSM.FSM_ChangeState(pData.nPetMemID.pFsm_Class, pData.nPetMemID.stFsm, 2);
							// The pet is switched to state 2 first, then the hero goes to state 8,
							// the same state a surviving knockdown uses.
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
							
							if ( g_PublicFunc.m_sSaveData.nWorldIndex == 14 )
							{
								if ( g_Entity.g_EntityMgr.arrListEntity != null )
								{
									int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
									for( int i=0; i < nCount; ++i )
									{
										ENTITY nTargetMemID = (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
										if ( g_Entity.Entity_GetData_Name(nTargetMemID).compareTo("E68") != 0 )
										{
											if ( nEntityMemID.nTargetID == null )
											{
												System.out.println("111111111111111111111111111111ssssssssssssssssssss11111111111111111111111111111111111111111");
											}
											break;
										}
									}
								}
							}
						}
						g_PublicFunc.SaveData();
					}
					else
					{
						// nWorldKeyNumOrg is 1-based, and 0 means no key item. The guard keeps
						// isItem from being indexed at -1.
						if ( g_PublicFunc.m_sSaveData.nWorldKeyNumOrg > 0 )
						{
							g_PublicFunc.m_sSaveData.isItem[g_PublicFunc.m_sSaveData.nWorldKeyNumOrg-1] = false;
						}
						nEntityMemID.isDie = true;
						// This is the only place in this path that marks the hero dead. The
						// game-over transition is given the shared hero entity.
						g_GameState.StateGame_ChangeGameOver(g_HeroMemID);
					}
					// Both the revive and the game-over branch restore the configured speed. This
					// undoes the speed of 0 that Hero_KnockDown_Enter set on a lethal hit.
					g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
				}
				else
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
				}
			}
		}
		
		// Vibration is tied to animation frames 1 and 3 while grounded. It runs every tick,
		// whether or not the animation has finished.
		if ( nEntityMemID.stPhysics.isFloating == false )
		{
			if ( nEntityMemID.stSprite.nCurrentFrame == 1 )
			{
				g_WookSound.WookSound_PlayVib(1);
			}
			else if ( nEntityMemID.stSprite.nCurrentFrame == 3 )
			{
				g_WookSound.WookSound_PlayVib(0);
			}
		}
	}
	
	public void Hero_KnockDown_Exit(ENTITY nEntityMemID)
	{
		// This restores speed on every exit path, including transitions forced by other code while
		// speed is still frozen.
		g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
	}
	
	public boolean Hero_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
			
		if ( pMsg != null ) 
		{
			if ( pMsg.nMsg == 11 )
			{
				// Swamp messages (11) are counted even during knockdown. The revive path clears
				// nSwampCount.
				nEntityMemID.nSwampCount++;
				return true;
			}
			else if( (pMsg.nMsg == 1) )
			{
				// Key messages are consumed while HP is zero or below, so input cannot interrupt a
				// death knockdown.
				if ( nEntityMemID.nCurrentHp <= 0 )
				{
					return true;
				}
			}
		}
		return false;
	}
	
	public void Hero_GetUp_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 11, false, 0);
	}
	
	public void Hero_GetUp_Excute(ENTITY nEntityMemID)
	{
		if ( Hero_SetNextFrame(nEntityMemID) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}
	public void Hero_GetUp_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Hero_GetUp_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		
		if ( pMsg.nMsg == 1 )
		{
			Int key = (Int)(pMsg.pExtraInfo);
			if( key.value == 0 ) 
			{
				return false;
			}
					
			return Hero_SetComboKeyAction(key.value);
		}
		else
		{
			return false;
		}
	}
	
	public void Hero_BoundDemeged_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 12, false, 0);
	}
	
	public void Hero_BoundDemeged_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrameNoLoop(nEntityMemID);
		if ( !(nEntityMemID.stPhysics.isFloating) )
		{
			// Bounce and jump damage go to knockdown (7) only after landing, and the animation is
			// held on its last frame until then.
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	}
	public void Hero_BoundDemeged_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Hero_BoundDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	public void Hero_JumpDemeged_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 9, false, 0);
	}
	
	public void Hero_JumpDemeged_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrameNoLoop(nEntityMemID);
		if ( !(nEntityMemID.stPhysics.isFloating) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	}
	public void Hero_JumpDemeged_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Hero_JumpDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	public void Hero_Fall_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 6, false, 0);
	}
	
	public void Hero_Fall_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrame(nEntityMemID);
		if ( !(nEntityMemID.stPhysics.isFloating) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}
	public void Hero_Fall_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Hero_Fall_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( pMsg.pExtraInfo == null )
		{
			return false;
		}
		
		if ( pMsg.nMsg == 1 )
		{
			Int key = (Int)(pMsg.pExtraInfo);
			
			switch ( key.value )
			{
				case -1:
				case 12:
					// Any jump key pressed while falling counts as the second jump, with no item
					// check. This differs from Hero_Jump_OnMessage.
					GET_HERO(g_HeroMemID).isSecondJump = true;
					GET_HERO(g_HeroMemID).nJumpDir = -1;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
					break;
					
				case 11:
					GET_HERO(g_HeroMemID).isSecondJump = true;
					GET_HERO(g_HeroMemID).nJumpDir = 0;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
					break;
					
				case 13:
					GET_HERO(g_HeroMemID).isSecondJump = true;
					GET_HERO(g_HeroMemID).nJumpDir = 1;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
					break;
					
				case 17:
				case 18:
				case 19:
					return Hero_SetComboKeyAction(key.value);
			}
		}
		return false;
	}
	
	public void Hero_WeaponChange_Enter(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)nEntityMemID.nExtraDataID;
		
		Hero_SetAction(nEntityMemID, 0, false, 0);
		
		g_WookSpr.WookSpr_FrameInit(pData.stWeaponChangeSpr);
		
	}
	
	public void Hero_WeaponChange_Excute(ENTITY nEntityMemID)
	{
		if ( Hero_SetNextFrame(nEntityMemID) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}
	
	public void Hero_WeaponChange_Exit(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)nEntityMemID.nExtraDataID;
		
		pData.stWeaponChangeSpr.nCurrentAct = -1;
		
		// Leaving the weapon change always resumes game time and hides the change effect sprite.
		g_GameState.g_nGame.IsTimeStop = false;
	}
	
	public boolean Hero_WeaponChange_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	public void Hero_Die_Enter(ENTITY nEntityMemID)
	{
		
	}
	
	public void Hero_Die_Excute(ENTITY nEntityMemID)
	{
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			g_GameState.StateGame_ChangeGameOver(nEntityMemID);
		}
	}
}
