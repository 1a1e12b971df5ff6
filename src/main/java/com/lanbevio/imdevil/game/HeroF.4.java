package com.lanbevio.imdevil.game;

import android.util.Log;

public class HeroF
{
	private GameConfigShell g_GameConfig;
	private EntityF g_Entity;
	private HUAppInfF g_HUAppInf;
	private HUMapF 			g_HUMap;
	private PublicFuncF      g_PublicFunc;

	private FSMF g_FSM;
	private MapF g_Map_;
	private WookSprF g_WookSpr;
	private QuestF g_Quest;

	private cGameCanvas g_MainCanvas;
	public ENTITY g_HeroMemID;

	/**
	 * Cases that are not listed (0, 5, 10, 12, 20, 26 and others below 30) have no prerequisite.
	 * Skills 8 and 9 exclude each other: each one needs the other to still be at level 0.
	 */
	public boolean Hero_Skill_CanUpgrade(short nSkill)
	{
		// Checks the prerequisite skill levels; indexes of 30 and above never upgrade
		boolean ReTurn_Flag = false;
		if (nSkill < 30)
		{
			switch (nSkill)
			{
				default:
					ReTurn_Flag = true;
					break;

				case 1:
					if (GET_HERO(g_HeroMemID).nSkillLevel[0] >= 3)
					{
						ReTurn_Flag = true;
					}
					break;
				case 2:
					if (GET_HERO(g_HeroMemID).nSkillLevel[0] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 3:
					if (GET_HERO(g_HeroMemID).nSkillLevel[1] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 4:
					if (GET_HERO(g_HeroMemID).nSkillLevel[3] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[2] >= 3)
					{
						ReTurn_Flag = true;
					}
					break;
				case 6:
					if (GET_HERO(g_HeroMemID).nSkillLevel[5] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 7:
					if (GET_HERO(g_HeroMemID).nSkillLevel[5] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 8:
					if (GET_HERO(g_HeroMemID).nSkillLevel[6] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[9] <= 0)
					{
						ReTurn_Flag = true;
					}
					break;
				case 9:
					if (GET_HERO(g_HeroMemID).nSkillLevel[7] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[8] <= 0)
					{
						ReTurn_Flag = true;
					}
					break;
				case 11:
					if (GET_HERO(g_HeroMemID).nSkillLevel[10] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 13:
					if (GET_HERO(g_HeroMemID).nSkillLevel[11] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 14:
					if (GET_HERO(g_HeroMemID).nSkillLevel[12] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 15:
					if (GET_HERO(g_HeroMemID).nSkillLevel[11] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 16:
					if (GET_HERO(g_HeroMemID).nSkillLevel[13] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 17:
					if (GET_HERO(g_HeroMemID).nSkillLevel[15] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[13] >= 3)
					{
						ReTurn_Flag = true;
					}
					break;
				case 18:
				case 19:
					if (GET_HERO(g_HeroMemID).nSkillLevel[14] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 21:
					if (GET_HERO(g_HeroMemID).nSkillLevel[20] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 22:
				case 23:
				case 24:
					if (GET_HERO(g_HeroMemID).nSkillLevel[21] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 25:
					if (GET_HERO(g_HeroMemID).nSkillLevel[22] >= 1 && GET_HERO(g_HeroMemID).nSkillLevel[23] >= 1 && GET_HERO(g_HeroMemID).nSkillLevel[24] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 27:
				case 28:
					if (GET_HERO(g_HeroMemID).nSkillLevel[26] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 29:
					if (GET_HERO(g_HeroMemID).nSkillLevel[25] >= 2 && GET_HERO(g_HeroMemID).nSkillLevel[27] >= 2 && GET_HERO(g_HeroMemID).nSkillLevel[28] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;

			}
		}
		return ReTurn_Flag;
	}

	public short Hero_Skill_GetLevel(int nSkill)
	{
		return GET_HERO(g_HeroMemID).nSkillLevel[nSkill];
	}

	/**
	 * Returns 0 for a negative index or an unlearned skill. With weapon attack 12 and a table
	 * value of 150, the result is 12*150/100 = 18; the division truncates.
	 */
	public short Hero_Skill_GetAttack(int nSkill)
	{

		short nNum = 0;


		if (nSkill >= 0)
		{
			HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

			if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] >= 1)
			{
				// percentage of the current weapon attack
				nNum = (short) (Hero_GetCurrentAtt() * pSkill[nSkill].nAtt[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1] / 100);
			}
		}

		return nNum;
	}

	/**
	 * Unlike Hero_Skill_GetAttack, this returns the raw nAtt table entry without scaling it by
	 * weapon attack.
	 */
	public short Hero_Skill_GetDefence(int nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		short nNum = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nNum = pSkill[nSkill].nAtt[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];

		return nNum;
	}

	/**
	 * The level getters below return 0 for an unlearned skill; otherwise level n reads table entry
	 * n-1.
	 */
	public short Hero_Skill_GetPer(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		short nNum = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nNum = pSkill[nSkill].nPer[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];
		return nNum;
	}

	public int Hero_Skill_GetCooTime(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		int nNum = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nNum = pSkill[nSkill].nCool[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];
		return nNum;
	}

	public int Hero_Skill_GetMp(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		int nMp = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nMp = pSkill[nSkill].nMp[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];

		return nMp;
	}

	public int Hero_Skill_GetKind(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].nKind;
	}

	public int Hero_Skill_GetUseTime(int nSkill)
	{
		// skill level 1 uses array index 0
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		int nTime = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}
		nTime = pSkill[nSkill].nTime[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];
		return nTime;
	}

	/**
	 * Called once per tick. It forces action 36 on the config sprite, then counts every skill
	 * cooldown down by one, stopping at 0.
	 */
	public void Hero_Skill_Update()
	{
		if (g_GameConfig.g_Config.stConfigCurrent.nCurrentAct != 36)
		{
			g_WookSpr.WookSpr_SetAction(g_GameConfig.g_Config.stConfigSpr, g_GameConfig.g_Config.stConfigCurrent, 36);
		}

		g_WookSpr.WookSpr_SetNextFrameAction(g_GameConfig.g_Config.stConfigSpr, g_GameConfig.g_Config.stConfigCurrent, (short)36);

		for (int i = 0; i < 30; i++)
		{
			if (GET_HERO(g_HeroMemID).nSkillCoolTime[i] > 0)
			{
				GET_HERO(g_HeroMemID).nSkillCoolTime[i]--;
			}
		}
	}

	/**
	 * Base attack is the weapon's level plus a per-weapon bonus of 9, 7 or 5. Any other weapon
	 * index gives 0.
	 */
	public short Hero_GetAtt(int nWeapon)
	{
		int nRetun = 0;
		switch (nWeapon)
		{
			case 0:
				nRetun = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 9;
				break;
			case 1:
				nRetun = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 7;
				break;
			case 2:
				nRetun = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 5;
				break;

		}

		return (short)nRetun;
	}

	public short Hero_GetCurrentAtt()
	{
		return Hero_GetAtt(GET_HERO(g_HeroMemID).nWeapon);
	}

	/**
	 * Adds exp to one weapon's track and levels it up by at most one level per call, granting one
	 * skill point for that weapon. Returns true only when a level was gained.
	 */
	public boolean Hero_AddExp(short nExp, short nWeapon)
	{
		boolean m_isLevelUp = false;
		short nGetExp = Hero_GetExpAddition(nWeapon);
		GET_HERO(g_HeroMemID).stLevel[nWeapon].nExp += nExp;
		// Strictly greater: exp exactly equal to the threshold does not level up yet.
		if (GET_HERO(g_HeroMemID).stLevel[nWeapon].nExp > nGetExp)
		{

			// This is the same value as nGetExp, because the level has not been raised yet. Any
			// surplus stays in nExp, and it may still be above the next threshold until the next
			// call.
			GET_HERO(g_HeroMemID).stLevel[nWeapon].nExp -= Hero_GetExpAddition(nWeapon);
			GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel++;
			GET_HERO(g_HeroMemID).nSkillPoint[nWeapon]++;
			m_isLevelUp = true;
			// Each weapon reports its new level to its own quest slot (4, 6 or 5).
			switch (nWeapon)
			{
				case 0:
					g_Quest.QuestManager_Set(4, GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel);
					break;
				case 1:
					g_Quest.QuestManager_Set(6, GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel);
					break;
				case 2:
					g_Quest.QuestManager_Set(5, GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel);
					break;
			}
		}

		return m_isLevelUp;
	}

	/**
	 * Returns the exp needed to leave the current level: the sum of 100 + 2*i for i = 0..level, so
	 * level 0 needs 100 and level 2 needs 100+102+104 = 306. The do-while always adds at least one
	 * term, so the result is never 0.
	 */
	public short Hero_GetExpAddition(short nWeapon)
	{
		int nNum = 0;
		int i = 0;
		do
		{
			nNum += 100 + i * 2;
			i++;
		}
		while (i < GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 1);
		return (short)nNum;
	}

	public String Hero_Skill_GetName(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].cName;
	}

	public String Hero_Skill_GetText(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].nTextMemId;
	}

	public String Hero_Skill_GetError(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].nErrorMemId;
	}

	public void Hero_Global_Enter(ENTITY nEntityMemID)
	{
	}

	/**
	 * The death check skips entities already in state 7, so the death state is entered once
	 * instead of being restarted every frame.
	 */
	public void Hero_Global_Excute(ENTITY nEntityMemID)
	{
		HERO hero = (HERO)(nEntityMemID.nExtraDataID);
		Wook_animateCharacter(nEntityMemID);
		g_Entity.EntityManager_GetItem(nEntityMemID);
		if (nEntityMemID.isDie && nEntityMemID.stFsm.nCurrentState!=7)
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 7);
		}
		// Landing re-arms the second jump.
		if (nEntityMemID.stPhysics.isFloating==false){GET_HERO(g_HeroMemID).isSecondJump=false;}
		// Invulnerability frames count down to 0 here; while they are positive, damage messages
		// are ignored.
		if (GET_HERO(g_HeroMemID).nNoDemege > 0)
		{
			GET_HERO(g_HeroMemID).nNoDemege--;
			if (GET_HERO(g_HeroMemID).nNoDemege <= 0)
			{
				GET_HERO(g_HeroMemID).nNoDemege = 0;
			}
		}
	}

	public void Hero_Global_Exit(ENTITY nEntityMemID)
	{

	}

	public boolean Hero_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		HERO tmpHero = (HERO)(nEntityMemID.nExtraDataID);
		switch (pMsg.nMsg)
		{
			case 0:
			case 14:
				if (GET_HERO(g_HeroMemID).nNoDemege > 0)
				{
					return false;
				}

				return Hero_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)(pMsg.pExtraInfo));
			// Instant-kill messages zero HP before damage is applied. They return true whatever
			// Hero_Demeged returns.
			case 8:
			case 11:
				if (GET_HERO(g_HeroMemID).nNoDemege > 0)
				{
					return false;
				}
				nEntityMemID.nCurrentHp = 0;
				Hero_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)(pMsg.pExtraInfo));
				return true;

			// The payload is taken as an Int target x before the state change, so state 2 sees the
			// new target.
			case 3:

				nEntityMemID.nTargetX = (short)(((Int)(pMsg.pExtraInfo)).value);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 2);
				return true;
			case 4:
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 1);
				return true;
			// The frame is reset after Hero_SetAction, so the forced action always starts from
			// frame 0.
			case 12:

				Hero_SetAction(nEntityMemID,(byte)(((Int)(pMsg.pExtraInfo)).value), false, 0);
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct = (byte)(((Int)(pMsg.pExtraInfo)).value);
				return true;

			default:
				return false;
		}
	}

	/**
	 * Entering Wait while airborne hands off straight to state 62. Horizontal drift is cleared
	 * only on the ground.
	 */
	public void Hero_Wait_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID,0, false, 0);
		if (nEntityMemID.stPhysics.isFloating)
		{

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 62);

		}
		else
		{
			nEntityMemID.stPhysics.isFall = false;
			nEntityMemID.stPhysics.xif = 0;
		}
	}

	public void Hero_Wait_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrame(nEntityMemID);
	}

	public void Hero_Wait_Exit(ENTITY nEntityMemID)
	{

	}

	public boolean Hero_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		HERO tmpHero = (HERO)(nEntityMemID.nExtraDataID);
		Int key;

		// The camera counter is cleared on every message the Wait state receives, not only on key
		// events.
		g_Map_.g_Map.stCamera_nCameraCount = 0;

		switch (pMsg.nMsg)
		{
			case 1:
				key = (Int)(pMsg.pExtraInfo);
				switch (key.value)
				{
					case -5:
					case 15:

						// Standing on boundary object 39 takes priority over a normal attack.
						if (g_Entity.EntityManager_OnBoundaryObject(nEntityMemID) == true)
						{
							switch (nEntityMemID.nTargetID.nEntityIndex)
							{
								case 39:
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 64);
									return true;
							}
						}
						// The attack state depends on the weapon, and for weapons 1 and 2 on the
						// active buff. The buffs are checked in order, so the first active one
						// wins.
						switch (GET_HERO(g_HeroMemID).nWeapon)
						{
							case 0:
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 11);
								break;
							case 1:
								if (Hero_IsSkillBuffOn(nEntityMemID, 7) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 34);
								}
								else if (Hero_IsSkillBuffOn(nEntityMemID, 9) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 40);
								}
								else
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 24);
								}

								break;
							case 2:
								if (Hero_IsSkillBuffOn(nEntityMemID, 5) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 54);

								}
								else if (Hero_IsSkillBuffOn(nEntityMemID, 6) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 55);

								}
								else
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 42);
								}
								break;
						}

						return true;
					case -4:
					case 16:
						// the same key pressed twice in a row starts a dash
						if (g_HUAppInf.g_KeyCombo_nPrevKey == key.value)
						{
							Log.d("HeroF", "Hero_Wait_OnMessage Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							// A dash needs item 0, or world 38. Without it, the second press does
							// nothing at all, not even a step.
							if (g_PublicFunc.m_sSaveData.isItem[0] || g_PublicFunc.m_sSaveData.nWorldIndex == 38)
							{
								Hero_Key_LeftRight(true);
								// The previous key is cleared so that a third press does not start
								// another dash.
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 3);
							}
						}
						else
						{
							Hero_Key_LeftRight(true);
						}
						return true;

					case -3:
					case 14:
						if (g_HUAppInf.g_KeyCombo_nPrevKey == key.value)
						{
							Log.d("HeroF", "Hero_Wait_OnMessage Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							if (g_PublicFunc.m_sSaveData.isItem[0] || g_PublicFunc.m_sSaveData.nWorldIndex == 38)
							{
								Hero_Key_LeftRight(false);
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 3);

							}
						}
						else
						{
							Hero_Key_LeftRight(false);
						}
						return true;
					case -2:

						return true;

					case -1:
					case 12:
						// The jump direction is stored before the state change so that state 5 can
						// read it.
						GET_HERO(g_HeroMemID).nJumpDir = -1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 5);
						return true;
					case 10:
					case 35:
					case 42:
						Hero_ChangeWeaponKey(key.value);
						return true;
					case 11:
						GET_HERO(g_HeroMemID).nJumpDir = 0;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 5);
						return true;

					case 13:
						GET_HERO(g_HeroMemID).nJumpDir = 1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 5);
						// A press that arrives while already jumping is marked as a short jump.
						if (nEntityMemID.stPhysics.isJump == true)
						{
							GET_HERO(g_HeroMemID).isShort_jump = true;
						}

						return true;
					case 17:
						// quick slot skills
						Hero_UseQuickSlotSkill(GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][0]);

						return true;
					case 18:
						Hero_UseQuickSlotSkill(GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][1]);

						return true;
					case 19:
						Hero_UseQuickSlotSkill(GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][2]);
						return true;

				}

				break;
			// Key-release messages matter only for weapon 2, which leaves to state 44. Other
			// weapons swallow the release.
			case 2:
				key = (Int)(pMsg.pExtraInfo);
				switch (key.value)
				{
					case -5:
					case 15:
						switch (GET_HERO(g_HeroMemID).nWeapon)
						{
							case 2:
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 44);
								break;
						}
						return true;

				}
				break;
			default:
				break;
		}

		return false;

	}

	public void Hero_Move_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID,1, false, 0);
	}

	public void Hero_Move_Excute(ENTITY nEntityMemID)
	{
		HERO tmpHero = (HERO)(nEntityMemID.nExtraDataID);
		// Default speed is 10 per tick; tile attribute 3 slows it to 5.
		byte nSpeed = 10;

		g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, ((nEntityMemID.ptPosition.x + nEntityMemID.stPhysics.xif) / g_Map_.g_Map.nTileSizeX), nEntityMemID.ptTile.y);

		short t_Att = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		Hero_SetNextFrame(nEntityMemID);
		// slow tiles halve the speed
		switch (t_Att)
		{
			case 3:
				nSpeed = 5;
				break;

		}
		if (GET_HERO(g_HeroMemID).nWeapon == 1)
		{
			// With weapon 1, pushing against something switches to state 32 only on the second
			// consecutive pushing tick. The hero does not move while pushing.
			if (g_Entity.EntityManager_PushCheck(nEntityMemID, nEntityMemID.isRightDir))
			{
				GET_HERO(g_HeroMemID).nDelay++;
				if (GET_HERO(g_HeroMemID).nDelay > 1)
				{
					GET_HERO(g_HeroMemID).nDelay = 0;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 32);
				}
			}
			else
			{
				g_Entity.Entity_Move(nEntityMemID, nSpeed);
				if (g_MainCanvas.g_Global_isMonsterEnd == true)
				{
					// Portals are checked only after all monsters are gone. Taking a portal
					// returns early and skips the move-count update.
					if (Hero_PortalCheck(nEntityMemID))
					{
						return;
					}
				}

			}
		}
		else
		{
			g_Entity.Entity_Move(nEntityMemID, nSpeed);
			if (g_MainCanvas.g_Global_isMonsterEnd == true)
			{
				if (Hero_PortalCheck(nEntityMemID))
				{
					return;
				}
			}
		}


		GET_HERO(g_HeroMemID).nMoveCount++;
		// When the camera counter is 0, the move count is forced to 16.
		if (g_Map_.g_Map.stCamera_nCameraCount == 0)
		{
			GET_HERO(g_HeroMemID).nMoveCount = 16;
			g_Map_.g_Map.stCamera_nCameraCount = 0;
		}

	}

	public void Hero_Move_Exit(ENTITY nEntityMemID)
	{

	}

}
