package com.lanbevio.imdevil.game;

public class HeroF
{
    public final short[] attValue;
    public final short[] criticalValue;

    private GameStateF g_GameState;
    public ENTITY g_HeroMemID;
    public WOOKSPR_SPRITE[] g_HeroSpr;
    private MapF g_Map_;
    private FSMF g_FSM;
    private EntityF g_Entity;
    private WookSprF g_WookSpr;
    private PublicFuncF g_PublicFunc;
    private HUAppInfF g_HUAppInf;
    private GameConfigShell g_GameConfig;
    private MessageF g_Message;
    private HUFileF g_HUFile;
    private QuestF g_Quest;
    private HUMapF g_HUMap;
    private WookSoundF g_WookSound;
    private PhysicsF g_Physics;
    private ImageCacherF g_ImageCacher;
    private BulletF g_Bullet;
    private HeroLonginusF g_HeroLonginus;

    private cGameCanvas g_MainCanvas;
    private HU2DF g_HU2D;

    // ==============================================================
    //	Buff type dispatch
    // ==============================================================
    public void Buff_Create(int nBuffKind, ENTITY nEntityMemID, BUFF pBuff)
    {
        switch (nBuffKind)
        {
            case 0:
                this.Hero_Buff_Animate_Create(nEntityMemID, pBuff);
                break;
            case 1:
                this.Hero_Buff_Mushine_Create(nEntityMemID, pBuff);
                break;
            case 2:
                this.Hero_Buff_Man_Create(nEntityMemID, pBuff);
                break;
            case 3:
                this.Hero_Buff_Die_Create(nEntityMemID, pBuff);
                break;
            case 4:
                this.Hero_Buff_Muscle_Create(nEntityMemID, pBuff);
                break;
            case 5:
                this.Hero_Buff_Shotgun_Create(nEntityMemID, pBuff);
                break;
            case 6:
                this.Hero_Buff_Lazer_Create(nEntityMemID, pBuff);
                break;
            case 7:
                this.Hero_Buff_Mengho_Create(nEntityMemID, pBuff);
                break;
            case 8:
                this.Hero_Buff_Bebong_Create(nEntityMemID, pBuff);
                break;
            case 9:
                this.Hero_Buff_Pokroyol_Create(nEntityMemID, pBuff);
                break;
            case 10:
                this.Hero_Buff_Poison_Create(nEntityMemID, pBuff);
                break;
            case 11:
                this.Hero_Buff_Critical_Create(nEntityMemID, pBuff);
                break;
        }
    }
    public void Buff_Update(int nBuffKind, ENTITY nEntityMemID, BUFF pBuff)
    {
        switch (nBuffKind)
        {
            case 0:
                this.Hero_Buff_Animate_Update(nEntityMemID, pBuff);
                break;
            case 1:
                this.Hero_Buff_Mushine_Update(nEntityMemID, pBuff);
                break;
            case 2:
                this.Hero_Buff_Man_Update(nEntityMemID, pBuff);
                break;
            case 3:
                this.Hero_Buff_Die_Update(nEntityMemID, pBuff);
                break;
            case 4:
                this.Hero_Buff_Muscle_Update(nEntityMemID, pBuff);
                break;
            case 5:
                this.Hero_Buff_Shotgun_Update(nEntityMemID, pBuff);
                break;
            case 6:
                this.Hero_Buff_Lazer_Update(nEntityMemID, pBuff);
                break;
            case 7:
                this.Hero_Buff_Mengho_Update(nEntityMemID, pBuff);
                break;
            case 8:
                this.Hero_Buff_Bebong_Update(nEntityMemID, pBuff);
                break;
            case 9:
                this.Hero_Buff_Pokroyol_Update(nEntityMemID, pBuff);
                break;
            case 10:
                this.Hero_Buff_Poison_Update(nEntityMemID, pBuff);
                break;
            case 11:
                this.Hero_Buff_Critical_Update(nEntityMemID, pBuff);
                break;
        }
    }

    public void init()
    {
        g_FSM = g_MainCanvas.g_FSM;
        g_Map_ = g_MainCanvas.g_Map_;
        g_Entity = g_MainCanvas.g_Entity;
        g_WookSpr = g_MainCanvas.g_WookSpr;
        this.g_PublicFunc = g_MainCanvas.g_PublicFunc;
        g_HU2D = g_MainCanvas.g_HU2D;
        g_GameState = g_MainCanvas.g_GameState;
        g_HUAppInf = g_MainCanvas.g_HUAppInf;
        g_GameConfig = g_MainCanvas.g_GameConfig;
        g_Message = g_MainCanvas.g_Message;
        g_HUFile = g_MainCanvas.g_HUFile;
        g_Quest = g_MainCanvas.g_Quest;
        g_HUMap = g_MainCanvas.g_HUMap;
        this.g_WookSound = g_MainCanvas.g_WookSound;
        g_Physics = g_MainCanvas.g_Physics;
        g_ImageCacher = g_MainCanvas.g_ImageCacher;
        g_Bullet = g_MainCanvas.g_Bullet;
        g_HeroLonginus = g_MainCanvas.g_HeroLonginus;
    }

    // ==============================================================
    //	For extend struct use
    // ==============================================================
    public HERO GET_HERO(ENTITY memID)
    {
        // The hero's extra data lives in the entity's nExtraDataID slot; this cast fails for any
        // entity not set up by Hero_Create, and returns null after Hero_Relese.
        return (HERO) (memID.nExtraDataID);
    }
    public boolean toBoolean(int num)
    {
        return (num != 0);
    }

    public void Hero_Create(ENTITY nEntityMemID)
    {
        int i, j;
        // Extern Data Memory Set
        HERO nEntityData = new HERO();
        // The FSM class must be set before FSM_ChangeState below, which reads it.
        nEntityMemID.pFsm_Class = 11;
        nEntityMemID.nExtraDataID = nEntityData;
        nEntityMemID.isRightDir = true;
        nEntityMemID.isDie = false;
        g_HeroMemID = nEntityMemID;
        // All 3x3 quick slots start at -1, meaning empty, for every weapon.
        for (i = 0; i < 3; i++)
        {
            for (j = 0; j < 3; j++)
                GET_HERO(g_HeroMemID).nQuickSlot[i][j] = -1;
        }
        GET_HERO(g_HeroMemID).nWeapon = 0;
        // The start position is taken in tiles, then converted into the entity position.
        g_Map_.Map_SetStartPosition(nEntityMemID, 0);
        g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
        g_WookSpr.WookSpr_FrameInit(GET_HERO(g_HeroMemID).stBuffSpr);
        g_WookSpr.WookSpr_FrameInit(GET_HERO(g_HeroMemID).stWeaponChangeSpr);
        // An nCurrentAct of -1 marks each effect sprite as idle; Hero_Draw skips sprites whose act
        // is below zero.
        GET_HERO(g_HeroMemID).stBuffSpr.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct = -1;
        GET_HERO(g_HeroMemID).nSkill = -1;
        // The hero begins in state 1 with global state 0.
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Hero_Relese(ENTITY nEntityMemID)
    {
        nEntityMemID.nExtraDataID = null;
        // After release, g_HeroMemID is null, so any method using GET_HERO(g_HeroMemID) will fail
        // until Hero_Create runs again.
        g_HeroMemID = null;
    }

    public void Hero_Draw(ENTITY nEntityMemID)
    {
        HERO pData;
        pData = (HERO) nEntityMemID.nExtraDataID;
        // get attack bound rect
        HU_RECT pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, !(nEntityMemID.isRightDir));
        if (!pData.isHide)
        {
            // get Position
            int nPosX = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
            int nPosY = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
            int nShadowY = nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
            // Shadow, not drawn in worlds 32 and 33
            if (nEntityMemID.nGroundTileY > 0 && nEntityMemID.nSwampCount == 0
                    && g_PublicFunc.m_sSaveData.nWorldIndex != 32 && g_PublicFunc.m_sSaveData.nWorldIndex != 33)
            {
                g_HU2D.HU2D_DrawEllipse(pRect.x + nPosX + (pRect.w >> 1), nShadowY - 1, pRect.w >> 1, 1, g_HU2D.HU2D_MAKERGB(112, 112, 112), 0, 16);
            }
            // in effect
            if (nEntityMemID.stEffectSpr_in.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)
            {
                g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_in.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,
                        nPosX, nPosY, !(nEntityMemID.isRightDir), 0, 0x20, 0x40);
            }
            pData = (HERO) nEntityMemID.nExtraDataID;
            // Damage and invulnerability tints are drawn only when quality is below 2; otherwise
            // the plain frame is used.
            if (nEntityMemID.isDamegeEff && g_PublicFunc.m_sConfig.m_iQuality < 2)
            {
                // red tint while damaged
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct,
                        nEntityMemID.stSprite.nCurrentFrame, nPosX, nPosY, !(nEntityMemID.isRightDir),
                        g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 0x10000010);
            }
            else if (pData.nNoDemege > 0 && g_PublicFunc.m_sConfig.m_iQuality < 2)
            {
                // yellow tint while invulnerable
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct,
                        nEntityMemID.stSprite.nCurrentFrame, nPosX, nPosY, !(nEntityMemID.isRightDir),
                        g_HU2D.HU2D_MAKERGB(255, 255, 0), 0, 0x10000010);
            }
            else
            {
                g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct,
                        nEntityMemID.stSprite.nCurrentFrame, nPosX, nPosY, !(nEntityMemID.isRightDir));
            }
            // out effect
            if (nEntityMemID.stEffectSpr_out.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)
            {
                g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_out.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,
                        nPosX, nPosY, !(nEntityMemID.isRightDir), 0, 0x20, 0x40);
            }
            // buff logo
            pData = (HERO) nEntityMemID.nExtraDataID;
            if (pData.stBuffSpr.nCurrentAct >= 0)
            {
                g_WookSpr.WOOKSPR_DrawCurrentFrame(g_GameState.g_nGame.stEffectMng_stEffectSpr[5], pData.stBuffSpr, pRect.x + nPosX + (pRect.w >> 1), pRect.y + nPosY, false);
                pData = (HERO) nEntityMemID.nExtraDataID;
                // Buff acts 0 to 9 also draw act 20 centred on the body.
                if (pData.stBuffSpr.nCurrentAct <= 9)
                {
                    g_WookSpr.WOOKSPR_DrawFrameOverlay(g_GameState.g_nGame.stEffectMng_stEffectSpr[5], 20, pData.stBuffSpr.nCurrentFrame,
                            pRect.x + nPosX + (pRect.w >> 1), pRect.y + nPosY + (pRect.h >> 1), false, 0, 0x20, 0x40);
                }
            }
            Hero_DrawHpMp_Up();
            pData = (HERO) nEntityMemID.nExtraDataID;
            // weapon change effect
            if (pData.stWeaponChangeSpr.nCurrentAct >= 0)
            {
                g_WookSpr.WOOKSPR_DrawFrameOverlay(g_GameState.g_nGame.stEffectMng_stEffectSpr[6], 0, pData.stWeaponChangeSpr.nCurrentFrame,
                        pRect.x + nPosX + (pRect.w >> 1), pRect.y + nPosY + (pRect.h >> 1), false, 0, 0x20, 0x40);
            }
        }
    }

    public void Hero_Update(ENTITY nEntityMemID)
    {
        // A hidden hero neither updates nor moves the camera.
        if (!GET_HERO(g_HeroMemID).isHide)
        {
            g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
            Hero_BuffManager_Update(nEntityMemID);
            Hero_WeaponChange_Update(nEntityMemID);
            Hero_Skill_Update();
            Hero_HpMp_Update();
            // 若在腳本中, 就不需要再有鏡頭移動了
            if (!g_MainCanvas.g_Scenario_isLive && g_PublicFunc.m_sSaveData.nWorldIndex != 32 && g_PublicFunc.m_sSaveData.nWorldIndex != 33
                    && g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) != 21)
            {
                g_Entity.Entity_SetCamera(nEntityMemID);
            }
        }
    }

    public boolean Hero_ComboClear()
    {
        boolean state = false;
        // If more than 200 time units have passed since the combo started, the stored previous key
        // is cleared and false is returned; otherwise true means the combo window is still open.
        if (g_MainCanvas.HUAPP_GameTimeOverCheck(g_HUAppInf.g_KeyCombo_timeStart, 200))
        {
            g_HUAppInf.g_KeyCombo_nPrevKey = 0;
        }
        else
        {
            state = true;
        }
        return state;
    }

    public void Hero_SetKeyAction(Int pKey)
    {
        // While buff slot 3, 5 or 7 is on, key input is dropped entirely and no message is sent.
        if (g_HeroMemID.stBuff[3].isBuffOn || g_HeroMemID.stBuff[5].isBuffOn || g_HeroMemID.stBuff[7].isBuffOn)
        {
            return;
        }
        // A held (repeated) key clears the combo memory and sends message 2; a fresh press sends
        // message 1 and records the key so the next press can be checked as a combo.
        if (g_HUAppInf.g_isKeyRepeated)
        {
            g_HUAppInf.g_KeyCombo_nPrevKey = 0;
            g_Message.MessageDispatcher_DispatchMsg(null, g_HeroMemID, 2, pKey);
        }
        else
        {
            g_Message.MessageDispatcher_DispatchMsg(null, g_HeroMemID, 1, pKey);
            g_HUAppInf.g_KeyCombo_nPrevKey = pKey.value;
        }
    }

    public void Hero_SetWeaponAttack(int nWeapon)
    {
        // attack grows by attValue per level, base attack is 3
        GET_HERO(g_HeroMemID).stLevel[nWeapon].nAtt = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel * attValue[nWeapon] + 3;
        GET_HERO(g_HeroMemID).stLevel[nWeapon].nCritical = criticalValue[nWeapon];
        // nWeapon is set after the stats, so Hero_ChangeWeapon's later lookups of nWeapon already
        // see the new weapon.
        GET_HERO(g_HeroMemID).nWeapon = (short)nWeapon;
    }

    public void Hero_ChangeWeapon(int nWeapon)
    {
        // Switching to the weapon already held does nothing, so the effect and state reset do not
        // replay.
        if (GET_HERO(g_HeroMemID).nWeapon != nWeapon)
        {
            Hero_SetWeaponAttack(nWeapon);
            g_WookSpr.WookSpr_FrameInit(GET_HERO(g_HeroMemID).stWeaponChangeSpr);
            // Game time is stopped while the weapon change effect starts.
            g_GameState.g_nGame.IsTimeStop = true;
            GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct = 0;

            // The new weapon's sprite set is copied into sprite manager slot 0, which this code
            // treats as the hero's slot; this must follow Hero_SetWeaponAttack so the updated
            // nWeapon picks the right sprite.
            g_WookSpr.WookSpr_Copy(g_HeroSpr[GET_HERO(g_HeroMemID).nWeapon], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            // A hero in the air goes to state 62 instead of 1 so a weapon swap mid-jump does not
            // drop straight into the grounded state.
            if (g_HeroMemID.stPhysics.isFloating)
            {
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 62);
            }
            else
            {
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 1);
            }
            g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], g_HeroMemID.stSprite);
        }
    }

    public void Hero_ChangeWeaponKey(int nKey)
    {
        // A dead hero cannot switch weapons.
        if (g_HeroMemID.isDie)
        {
            return;
        }
        short nWeapon = GET_HERO(g_HeroMemID).nWeapon;
        // cycle through the three weapons
        if (nKey == 42)
        {
            nWeapon++;
            // Cycles 0 -> 1 -> 2 -> 0; keys other than 42 leave nWeapon unchanged, which
            // Hero_ChangeWeapon then ignores.
            if (nWeapon > 2)
            {
                nWeapon = 0;
            }
        }
        Hero_ChangeWeapon(nWeapon);
    }

    public byte Hero_GetQuickSlot_Skill(int nKey)
    {
        // Keys 17, 18 and 19 map to quick slots 0, 1 and 2; any other key yields slot outside 0..2
        // and returns -1.
        int nSlot = nKey - 17;
        // Rows of nQuickSlot are indexed by the current weapon, so each of the three weapons keeps
        // its own three slots; a stored value below zero means the slot is empty.
        if (nSlot >= 0 && nSlot < 3 && GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][nSlot] >= 0)
        {
            return (GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][nSlot]);
        }
        return (byte) -1;
    }

    public void Hero_Skill_Data_Load(ENTITY nEntityMemID)
    {
        int nOffset, i;
        byte[] rsc_memID;
        // Reading starts at offset 2, so the first two bytes of the resource are skipped.
        nOffset = 2;
        rsc_memID = g_HUFile.HURES_ResOpen_DAT(6);
        GET_HERO(g_HeroMemID).nSkillDataID = new HERO_SKILL_DATA[30];
        HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
        int nTextLen;
        // Exactly 30 records are read; the fixed part of each is 41 bytes (20+1+6+3+6+6+6+1) plus
        // two 1-byte lengths and their strings, so record size varies with text length.
        for (i = 0; i < 30; i++)
        {
            pSkill[i] = new HERO_SKILL_DATA();
            // Each record is read in a fixed order: 20-byte name, 1-byte kind, three 2-byte att,
            // three 1-byte per, three 2-byte cool, three 2-byte mp, three 2-byte time, 1-byte jump
            // flag, then two length-prefixed strings. Reordering any read shifts every later
            // field.
            pSkill[i].cName = HUFileF.HURES_ResReadString(rsc_memID, nOffset, 20);
            nOffset += 20;
            pSkill[i].nKind = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pSkill[i].nAtt[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nAtt[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nAtt[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nPer[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pSkill[i].nPer[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pSkill[i].nPer[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pSkill[i].nCool[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nCool[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nCool[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nMp[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nMp[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nMp[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            // Read Time
            pSkill[i].nTime[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nTime[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nTime[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            // Read isJumpingSkill
            int bool = HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            // Any nonzero byte counts as a jumping skill.
            if (bool == 0)
            {
                pSkill[i].isJumpingSkill = false;
            }
            else
            {
                pSkill[i].isJumpingSkill = true;
            }
            // Read Text string
            nTextLen = HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            String pText = HUFileF.HURES_ResReadString(rsc_memID, nOffset, nTextLen);
            nOffset += nTextLen;
            GET_HERO(g_HeroMemID).nSkillDataID[i].nTextMemId = pText;
            // read error text
            nTextLen = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pText = HUFileF.HURES_ResReadString(rsc_memID, nOffset, nTextLen);
            nOffset += nTextLen;
            pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
            pSkill[i].nErrorMemId = pText;
        }
        // The resource buffer is dropped before gc so its memory can be reclaimed.
        rsc_memID = null;
        g_MainCanvas.gc();
    }

    public void Hero_Skill_Data_Relese(ENTITY nEntityMemID)
    {
        // Only the strings are cleared here; the array itself is dropped afterwards.
        for (int i = 0; i < 30; i++)
        {
            HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
            pSkill[i].nTextMemId = null;
            pSkill[i].nErrorMemId = null;
        }
        GET_HERO(g_HeroMemID).nSkillDataID = null;
    }
}
