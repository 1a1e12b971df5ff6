package com.lanbevio.imdevil.game;

/*
 * Hero handling for left/right and up key input, portal checks, skill and
 * weapon action setup, weapon change updates, and combo key actions.
 */
public class HeroF
{
	private EntityF 			g_Entity;
	private FSMF 				g_FSM;
	private HUAppInfF 			g_HUAppInf;
	private WookSoundF 			g_WookSound;
	private HUMapF 				g_HUMap;
	private WookSprF 			g_WookSpr;
	private PhysicsF 			g_Physics;
	private LoadingF 			g_Loading;
	private MapF 				g_Map_;

	private GameStateF 			g_GameState;

	private cGameCanvas 		g_MainCanvas;

	public ENTITY g_HeroMemID;

public void Hero_Key_LeftRight(boolean isRight){
	HERO pData = (HERO)g_HeroMemID.nExtraDataID;
    
	int min_xif = 9;

    // In the air, direction keys act differently while falling and while rising. The grounded
    // branch below also switches the state machine to state 2, which the airborne branches never
    // do.
    if (g_HeroMemID.stPhysics.isFloating)
    {
        pData.isShort_jump = false;
        // While falling, a key against the current horizontal speed only cancels it to 0. A second
        // press from 0 then turns the hero, and a third press from 0 facing that way gives speed.
        // So a hard reversal in mid-fall takes up to three presses.
        if (g_Physics.Physics_IsFall(g_HeroMemID.stPhysics))
        {    //낙하
            if (isRight)
            {
                // From a standstill in mid-fall, the hero only gains speed if already facing the
                // pressed way. Otherwise this press just turns him.
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    if (g_HeroMemID.isRightDir)
                    {
                        g_HeroMemID.stPhysics.xif = min_xif;
                         
                    }
                    else
                    {
                        g_HeroMemID.isRightDir = true;
                         
                    }
                }
                else if (g_HeroMemID.stPhysics.xif < 0)
                {
                    g_HeroMemID.stPhysics.xif = 0;
                    g_HeroMemID.isRightDir = true;
                     
                }
            }
            else
            {
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    if (!g_HeroMemID.isRightDir)
                    {
                        g_HeroMemID.stPhysics.xif = -min_xif;
                         
                    }
                    else
                    {
                        g_HeroMemID.isRightDir = false;
                         
                    }
                }
                else if (g_HeroMemID.stPhysics.xif > 0)
                {
                    g_HeroMemID.stPhysics.xif = 0;
                    g_HeroMemID.isRightDir = false;
                     
                }
            }
        }
        else if (g_HeroMemID.stPhysics.isJump)
        {
            if (isRight)
            {
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    g_HeroMemID.isRightDir = true;
                    g_HeroMemID.stPhysics.xif = min_xif;
                }
                else if (g_HeroMemID.stPhysics.xif < 0)
                {
                    g_HeroMemID.stPhysics.xif = min_xif;
                    g_HeroMemID.isRightDir = true;
                    // The camera is recentred only on a full reversal, not when starting from a
                    // standstill.
                    g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
                }
            }
            else
            {
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    g_HeroMemID.isRightDir = false;
                     
                    g_HeroMemID.stPhysics.xif = -min_xif;
                }
                else if (g_HeroMemID.stPhysics.xif > 0)
                {
                    g_HeroMemID.stPhysics.xif = -min_xif;
                    g_HeroMemID.isRightDir = false;
                    g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
                }
            }
        }
    }
    else
    {
        // On the ground every accepted press also switches the state machine to state 2. A press
        // in the direction already being moved, where xif has the same sign, is ignored entirely.
        if (isRight)
        {
            if (g_HeroMemID.stPhysics.xif == 0)
            {
                g_HeroMemID.isRightDir = true;
                g_HeroMemID.stPhysics.xif = min_xif;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
            }
            else if (g_HeroMemID.stPhysics.xif < 0)
            {
                g_HeroMemID.stPhysics.xif = min_xif;
                g_HeroMemID.isRightDir = true;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
                g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
            }
        }
        else
        {
            if (g_HeroMemID.stPhysics.xif == 0)
            {
                g_HeroMemID.stPhysics.xif = -min_xif;
                g_HeroMemID.isRightDir = false;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
            }
            else if (g_HeroMemID.stPhysics.xif > 0)
            {
                g_HeroMemID.stPhysics.xif = -min_xif;
                g_HeroMemID.isRightDir = false;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
                g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
            }
        }
    }
}
public void Hero_Key_Up(){
	HERO pData = (HERO)g_HeroMemID.nExtraDataID;

    
    // The initial upward impulse is four times the base unit of 64. These fields set up a full
    // jump, and isShort_jump is cleared so this press never counts as a short jump.
    g_HeroMemID.stPhysics.yif = -64 * 4;
    g_HeroMemID.stPhysics.isFloating = true;
    g_HeroMemID.stPhysics.char_jump = 80;
    g_HeroMemID.stPhysics.nVelocity = 64;
    g_HeroMemID.stPhysics.isJump = true;

    pData.isShort_jump = false;

}

public boolean Hero_PortalCheck(ENTITY nEntityMemID)
{
    HERO nExtraDataID = ((HERO)(nEntityMemID.nExtraDataID));
    boolean isPortal = false;

    //1. 포탈에 캐릭이 터치 되었냐?
    short nTileType = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
    
    MAP_PORTAL potal = new MAP_PORTAL();
    //2. 캐릭이 오른쪽을 보고 있으면 지도 중심 오른쪽, 캐릭이 왼쪽을 보고 있으면 지도 중심 왼쪽일 때 
    if (nEntityMemID.isRightDir && nEntityMemID.ptTile.x > g_Map_.g_Map.nMapCntX/2
        || !nEntityMemID.isRightDir && nEntityMemID.ptTile.x < g_Map_.g_Map.nMapCntX/2)
    {
        // Tile 20000 ends the game instead of changing maps. It sets the state, stamps the end
        // time from the frame tick, and returns false, because no map change took place.
        if (nTileType == 20000)
        {
            // game end tile: play the sound and finish the game
            g_WookSound.WookSound_Play(2, false, 5);
            g_GameState.g_nGame.nState = 2;
            g_GameState.g_nGame.nEndTime = g_HUAppInf.HUINF_GetFrameTicTime();
            g_MainCanvas.g_Global_isMonsterEnd = false;
        }
        else if (g_Map_.Map_PortalCalc(nTileType, potal))
        {
            //4. 그 포탈의 정보값을 엔진에서 읽어올 수 있는가?
            g_Loading = g_MainCanvas.Create_g_Loading();
            // The loader is created and initialised before the map change and released after it.
            // StateGame_Map_Change therefore runs with a live loader, and the loader never
            // outlives the change.
            g_Loading.Loading_Init();

            //5. 로딩바를 보여 주면서 그 맵의 위치로 로딩
            //6. 그 맵의 위치에서 위치 보정치를 적용 시켜서 위치 설정
            g_GameState.StateGame_Map_Change(potal.nPortalMap, potal.nPortalMapIndex);
            
            g_MainCanvas.Release_g_Loading();
                
            isPortal = true;
        }
    }

   
    return (isPortal);
}

public void Hero_SetAction(ENTITY nEntityMemID, int nAction, boolean isSkill, int nSkill)
{
    /*
     * nAction 행동
     * nSkill  스킬 
     */

    HERO pData = (HERO)(nEntityMemID.nExtraDataID);
    // Both branches clear both effect sprites to -1 before the switch. Any skill or action not
    // listed in the switch therefore shows no effect, instead of keeping the previous one.
    if (isSkill)
    {
        // nSkill is narrowed to a byte, so skill ids have to fit in the byte range.
        pData.nSkill = (byte)nSkill;
        g_Entity.Entity_SetAction(nEntityMemID, nAction);
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        switch (nSkill)
        {
        case 0:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 2:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 4:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                nEntityMemID.stEffectSpr_in.nCurrentAct = 1;

                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 2;
            }
            break;
        case 5:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 12:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                // Skill 12 plays a different out effect for action 2 and for action 0. For any
                // other action the frame is reset, but the effect stays at -1 and is hidden.
                if (nAction == 2)
                {
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                }
                else if (nAction == 0)
                {
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
                }
            }
            break;
        case 13:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 14:
            {
                // For skills 14, 15 and 16 the effect depends on the action. Any action not listed
                // leaves both effects hidden.
                if (nAction == 3)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 4;
                }
                else if (nAction == 5)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 6;
                }
            }
            break;
        case 15:
            {
                if (nAction == 3)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                    nEntityMemID.stEffectSpr_in.nCurrentAct = 4;

                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 5;
                }
                else if (nAction == 6)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 7;
                }
            }
            break;
        case 16:
            {
                if (nAction == 3)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 4;
                }
            }
            break;
        case 20:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 21:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 22:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 23:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 24:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 25:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;

                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                nEntityMemID.stEffectSpr_in.nCurrentAct = 2;
            }
            break;
        case 28:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        }
    }
    else
    {
        // -1 marks that no skill is active. In this branch the effect chosen depends on the
        // current weapon together with the action.
        pData.nSkill = -1;
        g_Entity.Entity_SetAction(nEntityMemID, nAction);
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        // Each weapon maps an action to an effect act, usually the action plus one. The exception
        // is weapon 1 action 16, which uses two layers: out 18 and in 17. A weapon other than 0, 1
        // or 2 shows no effect.
        switch (pData.nWeapon)
        {
        case 0:
            {
                switch (nAction)
                {
                case 2:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                    }
                    break;
                case 15:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 16;
                    }
                    break;
                case 17:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 18;
                    }
                    break;
                case 13:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 14;
                    }
                    break;
                }
            }
            break;
        case 1:
            {
                switch (nAction)
                {
                case 2:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                    }
                    break;
                case 16:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 18;

                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                        nEntityMemID.stEffectSpr_in.nCurrentAct = 17;
                    }
                    break;
                case 20:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 21;
                    }
                    break;
                case 23:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 24;
                    }
                    break;
                }
            }
            break;
        case 2:
            {
                switch (nAction)
                {
                case 2:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                    }
                    break;
                case 20:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 21;
                    }
                    break;
                case 22:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 23;
                    }
                    break;
                case 24:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 25;
                    }
                    break;
                case 15:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 16;
                    }
                    break;
                case 13:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 14;
                    }
                    break;
                }
            }
            break;
        }
    }    
}
public void Hero_WeaponChange_Update(ENTITY nEntityMemID)
{
	HERO nExtraDataID = ((HERO)(nEntityMemID.nExtraDataID));

    // A negative act means no weapon-change animation is running. When the animation returns its
    // last frame, it is hidden and the time stop it set is lifted, so the game resumes only after
    // the animation ends.
    if (GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct >= 0)
    {
        // The weapon-change frames are drawn from effect slot 6 of the shared effect table.
        if (g_WookSpr.WookSpr_SetNextFrame(g_GameState.g_nGame.stEffectMng_stEffectSpr[6], GET_HERO(g_HeroMemID).stWeaponChangeSpr))
        {
            GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct = -1;
             
            g_GameState.g_nGame.IsTimeStop = false;
        }
    }
}


public boolean Hero_SetComboKeyAction(int nKey)
{
    HERO pHero = GET_HERO(g_HeroMemID);
    HERO_SKILL_DATA []pSkill = pHero.nSkillDataID;

    // Each handled combo clears the key buffer before acting, so the same combo does not fire
    // again on the next frame. Unhandled keys return false and leave the buffer as it is.
    switch (nKey)
    {
    // -1, 12, 11 and 13 all go to state 5. They differ only in nJumpDir: -1 for the down jump, 0
    // for the level jump and 1 for the up jump.
    case -1:
    case 12:
        {            
            // 밑점프
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            pHero.nJumpDir = -1;
            g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 5);
            return true;
        }
    case 10:
    case 35: //#
    case 42: //*
        {
            //무기교체
            Hero_ChangeWeaponKey(nKey);
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            return true;
        }
    case 11:
        {
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            pHero.nJumpDir = 0;
            g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 5);
            return true;                
        }
    case 13:
        {
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            
            // 1. 윗점프
            pHero.nJumpDir = 1;
            g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 5);

            // 2. 만약 지금 점프중일때는 자동으로 회전점프 상태로 전환
            if (g_HeroMemID.stPhysics.isJump)
            {
                pHero.isShort_jump = true;
            }
            return true;
        }
    case 17:
        {
            // 공중 스킬
            if (!g_HeroMemID.stPhysics.isFloating || (pHero.nQuickSlot[pHero.nWeapon][0] >= 0 && pSkill[pHero.nQuickSlot[pHero.nWeapon][0]].isJumpingSkill) )
            {
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
                // The result is whatever Hero_UseQuickSlotSkill returns. The buffer is cleared
                // even when that call declines.
                return Hero_UseQuickSlotSkill(pHero.nQuickSlot[pHero.nWeapon][0]);
            }
            
            return false;
        }
    case 18:
        {
            // 공중 스킬
            if (g_HeroMemID.stPhysics.isFloating && (pHero.nQuickSlot[pHero.nWeapon][1] < 0 || !pSkill[pHero.nQuickSlot[pHero.nWeapon][1]].isJumpingSkill))
            {
                return false;
            }
            
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            return Hero_UseQuickSlotSkill(pHero.nQuickSlot[pHero.nWeapon][1]);
        }
    case 19:
        {
            // 공중 스킬
            if (g_HeroMemID.stPhysics.isFloating && (pHero.nQuickSlot[pHero.nWeapon][2] < 0 || !pSkill[pHero.nQuickSlot[pHero.nWeapon][2]].isJumpingSkill))
            {
                return false;
            }
            
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            return Hero_UseQuickSlotSkill(pHero.nQuickSlot[pHero.nWeapon][2]);
        }
    }
  

    return false;
}
}
