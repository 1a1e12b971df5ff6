package com.lanbevio.imdevil.game;

public class HeroF {

	private GameStateF g_GameState;
	private HUAppInfF g_HUAppInf;
	private PublicFuncF g_PublicFunc;
	private EntityF g_Entity;
	private PhysicsF g_Physics;
	private FSMF g_FSM;
	private HUFileF g_HUFile;
	private HU2DF g_HU2D;
	private WookSoundF g_WookSound;
	private WookSprF g_WookSpr;
	
	
	//SYS
	private cGameCanvas g_MainCanvas;
	
	//宠物
	public HEROPET_DATA g_HeroPetData[];
	
	
	public void HeroPet_Action_Excute(ENTITY nEntityMemID)
	{
		HEROPET pData = (HEROPET) nEntityMemID.nExtraDataID;
		
		// Pet 4 blacks out the background and sets the game speed to 0 every frame while its
		// animation plays; the speed is restored only when the animation ends.
		if(pData.nPetIndex == 4)
		{
			g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
			g_GameState.StateMain_GameSpeedSetting(0);
		}

		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			if(pData.nPetIndex == 1)
			{
				//自动加图腾蓝
				int nAddMp = g_HeroPetData[pData.nPetIndex].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[1]];
				if(nAddMp > 0)
				{
					Hero_HpMp_Add(1, nAddMp);
				}
			}
			if(pData.nPetIndex == 4)
			{
				g_GameState.g_nGame.nState = 5;
				// When no pet uses remain, pet 4 is cleared from the save and its entity dies; the
				// save is written right away.
				if(g_PublicFunc.m_sSaveData.nPetCount <= 0)
				{
					g_PublicFunc.m_sSaveData.nPetIndex = -1;
					nEntityMemID.isLive = false;
					g_PublicFunc.SaveData();
				}
				g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
			}
		}
	}
	
	public void HeroPet_Action_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	//////////////////////////////////////////////////////////////////////////
	public boolean HeroPet_Action_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	

	//////////////////////////////////////////////////////////////////////////
	// 召唤宠物
	public void HeroPet_Add(int nOwerID, byte nPetIndex)
	{
		// Negative indices mean no pet; worlds 32 and 33 never get one.
		if(nPetIndex < 0 || g_PublicFunc.m_sSaveData.nWorldIndex == 32 || g_PublicFunc.m_sSaveData.nWorldIndex == 33)
		{
			return;
		}
		
		ENTITY nEntityMemID = g_Entity.Entity_Create(26, 0, 0);
		HEROPET pData = (HEROPET) nEntityMemID.nExtraDataID;
		ENTITY nOwerMemID = g_Entity.EntityManager_GetEntityFromID(nOwerID);
		// If the owner ID no longer resolves, the pet entity is still created but left
		// uninitialised.
		if(nOwerMemID != null)
		{
			HERO pHero = (HERO) nOwerMemID.nExtraDataID;
			pData.nOwnerID = nOwerID;
			pData.nPetIndex = nPetIndex;
			nEntityMemID.ptPosition.x = nOwerMemID.ptPosition.x;
			nEntityMemID.ptPosition.y = nOwerMemID.ptPosition.y;
			nEntityMemID.isEnemy = nOwerMemID.isEnemy;
			pHero.nPetMemID = nEntityMemID;
			g_Entity.Entity_SetTile(nEntityMemID);
			g_Entity.Entity_SetAction(nEntityMemID, nPetIndex);

			// Sprite slot 26 is shared by all pets, so it is freed and reloaded for this pet's
			// index before flipping is applied.
			g_WookSpr.WookSpr_Relese(g_Entity.g_EntityMgr.stSpriteMgr[26]);
			g_WookSpr.WookSpr_Load("pet", nPetIndex, g_Entity.g_EntityMgr.stSpriteMgr[26]);
			g_Entity.g_EntityMgr.stSpriteMgr[26].isCurrentFlip = g_Entity.g_EntityData[26].isSprFilp;
			
			g_Entity.Entity_SetAction(nEntityMemID, 1);
			
			// Pet 3's art faces the other way, so its flip is inverted after the default is set.
			if(nPetIndex == 3)
			{
				g_Entity.g_EntityMgr.stSpriteMgr[26].isCurrentFlip = !g_Entity.g_EntityMgr.stSpriteMgr[26].isCurrentFlip;
			}
		}
	}

	/**
	 * Makes the pet follow its owner. Returns true only on the frame it snaps onto the anchor; if
	 * the owner entity is gone, nothing moves and it returns false.
	 */
	public boolean HeroPet_MoveProcess(ENTITY nEntityMemID)
	{
		boolean bMoveOut = false;
		HEROPET pData = (HEROPET) nEntityMemID.nExtraDataID;
		ENTITY nOwerMemID = g_Entity.EntityManager_GetEntityFromID(pData.nOwnerID);
		int cnt = 8;
		if(nOwerMemID != null)
		{
			// A facing change resets the count; the anchor side flips with it, 20 pixels behind
			// the owner.
			if(nOwerMemID.isRightDir != nEntityMemID.isRightDir)
			{
				pData.nOffsetCount = 0;
			}
			
			int nDir;
			if(nOwerMemID.isRightDir)
			{
				nEntityMemID.isRightDir = true;
				nDir = -20;
			}
			else
			{
				nEntityMemID.isRightDir = false;
				nDir = 20;
			}
			
			// Any owner movement since the last easing step restarts the ease at 1, so a moving
			// owner keeps the pet trailing rather than snapping.
			if(pData.nCenterX != nOwerMemID.ptPosition.x || pData.nCenterY != nOwerMemID.ptPosition.y)
			{
				pData.nOffsetCount = 1;
			}
			
			// Already on the anchor: the count resets so nothing moves; the else branch then
			// records the centre and raises the count to 1.
			if(nEntityMemID.ptPosition.x == nOwerMemID.ptPosition.x + nDir && nEntityMemID.ptPosition.y == nOwerMemID.ptPosition.y - 30)
			{
				pData.nOffsetCount = 0;
			}

			// Once more than 8 easing steps have passed, the pet is put exactly on the anchor and
			// the method reports true.
			if(pData.nOffsetCount > cnt)
			{
				pData.nOffsetCount = 0;
				nEntityMemID.ptPosition.x = nOwerMemID.ptPosition.x  + nDir;
				nEntityMemID.ptPosition.y = nOwerMemID.ptPosition.y - 30;
				bMoveOut = true;
			}
			else
			{
				// Eases the pet toward its anchor (owner x plus nDir, owner y minus 30) by
				// nOffsetCount/cnt of the remaining gap each frame. With cnt = 8, a 40-pixel gap
				// at count 2 moves 40*2/8 = 10. Integer division means small gaps can round to
				// zero, so the count keeps rising until it passes 8 and the pet snaps.
				nEntityMemID.ptPosition.x = nEntityMemID.ptPosition.x  + (nOwerMemID.ptPosition.x  + nDir - nEntityMemID.ptPosition.x) * pData.nOffsetCount / cnt;
				nEntityMemID.ptPosition.y = nEntityMemID.ptPosition.y  + (nOwerMemID.ptPosition.y - 30 - nEntityMemID.ptPosition.y) * pData.nOffsetCount / cnt;
				pData.nCenterX = nOwerMemID.ptPosition.x ;
				pData.nCenterY = nOwerMemID.ptPosition.y;
				pData.nOffsetCount++;	
			}
		}

		return bMoveOut;
	}
	
	public void HeroPet_DataLoad()
	{
		byte[] resID = g_HUFile.HURES_ResOpen_DAT(4);
		// Layout per pet: a 20-byte name, a 1-byte upgrade value, then 6 levels of (2-byte arg1,
		// 2-byte arg2, 1-byte length, text). The first 2 bytes of the resource are skipped.
		// Offsets must advance in exactly this order.
		int nOffset = 2;
		// Fills exactly 5 pets with 6 levels each; g_HeroPetData must already hold 5 entries with
		// arrays of at least 6.
		for(int i = 0; i < 5; ++ i)
		{
			g_HeroPetData[i].cName = HUFileF.HURES_ResReadString(resID, nOffset, 20);
			nOffset += 20;
			
			g_HeroPetData[i].nUpgradePer = (short)HUFileF.HURES_ResRead(resID, nOffset, 1);
			nOffset++;
			for(int j = 0; j < 6; ++ j)
			{
				g_HeroPetData[i].nArg1[j] = (short)HUFileF.HURES_ResRead(resID, nOffset, 2);
				nOffset += 2;
				g_HeroPetData[i].nArg2[j] = (short)HUFileF.HURES_ResRead(resID, nOffset, 2);
				nOffset += 2;
				// The text length is read before the text itself; a wrong length would shift every
				// later field.
				int nTextLen = (short)HUFileF.HURES_ResRead(resID, nOffset, 1);
				nOffset++;
				String pText = HUFileF.HURES_ResReadString(resID, nOffset, nTextLen);
				nOffset += nTextLen;
				g_HeroPetData[i].nTextMemId[j] = pText;
			}
		}
		resID = null;
		g_MainCanvas.gc();	
	}
	
	public void HeroPet_DataRelease()
	{
		for(int i = 0; i < 5; ++ i)
		{
			for(int j = 0; j < 6; ++ j)
			{
				g_HeroPetData[i].nTextMemId[j] = null;
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////
	//Sword_Attack1
	public void Hero_Sward_Attack1_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		Hero_SetAction(nEntityMemID, 13, false, 0);	// View Set
		g_WookSound.WookSound_Play(18, false, 3);
	}
	
	public void Hero_Sward_Attack1_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			// A buffered key of -5 or 15 at the end of the first swing goes to state 12. Any other
			// key returns to state 1, so the combo never reaches a third hit.
			switch(g_HUAppInf.g_KeyCombo_nKeyBuff)		// 不会循环到第三下 , 直接转移状态
			{
				case -5:
				case 15:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
					break;
			}
			
			// The combo buffer is cleared only when the animation ends, so a key pressed during
			// the swing survives until then.
			g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
			}
		}
		
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
	}
	
	public void Hero_Sward_Attack1_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Sward_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = (TELEGRAM)pTelegram;
		if(pMsg.nMsg == 1)
		{
			// Message 1 carries the pressed combo key as an Int; it is buffered for the Excute
			// handler.
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return false;
	}
	
	public void Hero_Sward_Attack2_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		Hero_SetAction(nEntityMemID, 15, false, 0);	// View Set
		g_WookSound.WookSound_Play(19, false, 3);
	}
	
	public void Hero_Sward_Attack2_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				// When the combo switches state, the hero is stopped and this frame's hit check is
				// skipped.
				if(Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))		// 如果切换状态了 则移动一下
				{
					g_Entity.Entity_Move(nEntityMemID, 0);
					return;
				}
			}
		}
		
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
		// The forward lunge of 5 happens only on frame 1 of the second swing.
		if(nEntityMemID.stSprite.nCurrentFrame == 1)
		{
			g_Entity.Entity_Move(nEntityMemID, 5);
		}
		else
		{
			g_Entity.Entity_Move(nEntityMemID, 0);
		}
	}
	
	public void Hero_Sward_Attack2_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Sward_Attack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = (TELEGRAM)pTelegram;
		if(pMsg.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return false;
	}

	//////////////////////////////////////////////////////////////////////////
	//Sword_Attack_Jump
	public void Hero_Sward_Attack_Jump_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 17, false, 0);	// View Set
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 18;//EFFECT ACTION
		
		g_WookSound.WookSound_Play(19, false, 3);
	}
	
	public void Hero_Sward_Attack_Jump_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			// On the ground the jump attack ends; in the air the hero falls back to action 7.
			if(!nEntityMemID.stPhysics.isFloating)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
			else
			{
				Hero_SetAction(nEntityMemID, 7, false, 0);	// View Set
			}
		}
		else
		{
			g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
		}
	}
	
	public void Hero_Sward_Attack_Jump_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Sward_Attack_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	///////////////////////////////Sword_Skill////////////////////
	//////////////////////////// Sword_0 Sword_0_//////////////////////////
	public void Hero_Skill_Sword_Up_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 0, true, 0);	// View Set
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
		
		g_WookSound.WookSound_Play(26, false, 3);
	}
	
	public void Hero_Skill_Sword_Up_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
			}
		}
		
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(0));
	}
	
	public void Hero_Skill_Sword_Up_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = (TELEGRAM)pTelegram;
		if(pMsg.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return false;
	}	

	//////////////////////////Sword_00////////////
	public void Hero_Skill_Sword_Jump_Up_Ready_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		Hero_SetAction(nEntityMemID, 0, true, 1);	// View Set
	}
	
	public void Hero_Skill_Sword_Jump_Up_Ready_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 16);
		}
	}
	
	public void Hero_Skill_Sword_Jump_Up_Ready_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Jump_Up_Ready_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	/////////////////////////Sword_01_////////////
	public void Hero_Skill_Sword_Jump_Up_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 50, 64);
		Hero_SetAction(nEntityMemID, 1, true, 1);	// View Set
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 2;
		
		g_WookSound.WookSound_Play(26, false, 3);
		g_WookSound.WookSound_Play(26, false, 3);
	}
	
	public void Hero_Skill_Sword_Jump_Up_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			if(!nEntityMemID.stPhysics.isFloating)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 18);
			}
			
			// If physics state is 1 when the animation ends and the buffered key maps to
			// quick-slot skill 1, the move chains to state 17. Otherwise, once landed, it goes to
			// state 18.
			if(nEntityMemID.stPhysics.nState == 1)
			{
				int uSkill = Hero_GetQuickSlot_Skill(g_HUAppInf.g_KeyCombo_nKeyBuff);
				if(uSkill == 1)
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 17);
				}
			}
			g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
			}
		}
		

		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(1));
	}
	
	public void Hero_Skill_Sword_Jump_Up_Exit(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;

		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Jump_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = (TELEGRAM)pTelegram;
		if(pMsg.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return false;
	}	
	
	///////////////////////////Sword_01_add//////////
	
	public void Hero_Skill_Sword_Jump_Up_Add_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 3, true, 1);	// View Set
		
	}
	
	public void Hero_Skill_Sword_Jump_Up_Add_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 16);
		}

	}
	
	public void Hero_Skill_Sword_Jump_Up_Add_Exit(ENTITY nEntityMemID)
	{

	}
	
	public boolean Hero_Skill_Sword_Jump_Up_Add_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}	
	/////////////////////Sword_02////
	public void Hero_Skill_Sword_Jump_Up_End_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 4, true, 1);	// View Set
	}
	
	public void Hero_Skill_Sword_Jump_Up_End_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		// Unlike the other states, the buffered key is checked every frame, even on the frame the
		// state changes to 1.
		if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
		{
			Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
		}
	}
	
	public void Hero_Skill_Sword_Jump_Up_End_Exit(ENTITY nEntityMemID)
	{

	}
	
	public boolean Hero_Skill_Sword_Jump_Up_End_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = (TELEGRAM)pTelegram;
		if(pMsg.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		
		return false;
	}
	
	/////////////////////////Sword_03////////
	
	public void Hero_Skill_Sword_Down_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		Hero_SetAction(nEntityMemID, 0, true, 2);	// View Set
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
		
		g_WookSound.WookSound_Play(27, false, 3);
	}
	
	public void Hero_Skill_Sword_Down_Excute(ENTITY nEntityMemID)
	{
		// Frame 5 holds until the hero lands; on landing the inner impact effect starts and the
		// animation resumes.
		if(nEntityMemID.stSprite.nCurrentFrame == 5)
		{
			// 落地后才继续播放
			if(!nEntityMemID.stPhysics.isFloating)
			{
				HERO pHero = (HERO)nEntityMemID.nExtraDataID;
				
				g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
				nEntityMemID.stEffectSpr_in.nCurrentAct = 2;
				
				Hero_SetNextFrameNoLoop(nEntityMemID);
			}
		}
		else if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else
		{
			if(nEntityMemID.stSprite.nCurrentFrame >= 5)
			{
				if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
				{
					Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
				}
			}
		}

		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(2));
	}
	
	public void Hero_Skill_Sword_Down_Exit(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Down_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = (TELEGRAM)pTelegram;
		if(pMsg.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		
		return false;
	}

}
