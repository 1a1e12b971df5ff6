package com.lanbevio.imdevil.game;

// State handlers of the hero for the silpid, globe attack, jump attack and skill throw/pull
// states, plus the boundary check those handlers use. Members declared elsewhere in the class
// that are used here:
//   public short Hero_Skill_GetLevel(int nSkill)
//   public short Hero_Skill_GetAttack(int nSkill)
//   public short Hero_Skill_GetDefence(int nSkill)
//   public short Hero_GetCurrentAtt()
//   public boolean Hero_IsSkillBuffOn(ENTITY nEntityMemID, int nBuffIndex)
//   public boolean Hero_PortalCheck(ENTITY nEntityMemID)
//   public void Hero_SetAction(ENTITY nEntityMemID, int nAction, boolean isSkill, int nSkill)
//   public boolean Hero_SetComboKeyAction(int nKey)
//   public boolean Hero_SetNextFrameNoLoop(ENTITY nEntityMemID)
public class HeroF {
    private BulletF g_Bullet;
    private EntityF g_Entity;
    private FSMF g_FSM;
    private GameStateF g_GameState;
    private HUAppInfF g_HUAppInf;
    private MapF g_Map_;
    private MessageF g_Message;
    private PublicFuncF g_PublicFunc;
    private WookSoundF g_WookSound;
    private WookSprF g_WookSpr;
    private cGameCanvas g_MainCanvas;

    /** 실피드 공격 */
    public void Hero_Silpid_Attack_Excute(ENTITY nEntityMemID) {
        // The shot is fired on frame 2 only when the frame did not just advance, so it fires once
        // per pass through that frame and not on the tick the frame was entered.
        boolean isNextFrame = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);

        if (isNextFrame) {
            g_WookSound.WookSound_Play(39, false, 3);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 2) {
            // With save-data item 57, three bullets are fired 30 pixels apart vertically, at
            // y+15-30, y+15 and y+15+30, instead of the single bullet at y+15; each spawns 20
            // pixels ahead in the facing direction.
            if (g_PublicFunc.m_sSaveData.isItem[57]) {
                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15 - 30,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);

                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);

                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15 + 30,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);
            } else {
                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);
            }
        }
    }

    public void Hero_Silpid_Attack_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 실피드 대기 */
    public void Hero_Silpid_Global_Enter(ENTITY nEntityMemID) {
        ((HERO) nEntityMemID.nExtraDataID).nDir = 0;
    }

    /** 대기 동작 수행 */
    public void Hero_Silpid_Global_Excute(ENTITY nEntityMemID) {
        HERO pHeroData = (HERO) nEntityMemID.nExtraDataID;
        byte nSpeed = 15;

        // While a scenario runs, movement input is ignored, although the boundary, item and portal
        // checks below still run.
        if (g_MainCanvas.g_Scenario_isLive) {
            pHeroData.nDir = 0;
        }

        // The silpid always faces right, which means Hero_Silpid_OnBoundaryObject always takes the
        // sprite's current flip as it is.
        nEntityMemID.isRightDir = true;

        if ((pHeroData.nDir & 0x20) != 0)   // left
            nEntityMemID.ptPosition.x -= nSpeed;
        if ((pHeroData.nDir & 0x10) != 0)   // right
            nEntityMemID.ptPosition.x += nSpeed;
        if ((pHeroData.nDir & 0x40) != 0)   // up
            nEntityMemID.ptPosition.y -= nSpeed;
        if ((pHeroData.nDir & 0x80) != 0)   // down
            nEntityMemID.ptPosition.y += nSpeed;

        // Clamps the position to the map in pixels: one tile in from the left, four tiles in from
        // the right, three tiles down from the top, and two tiles up from the bottom. With nX=0,
        // nW=20 and a tile size of 16, x stays within 16..256.
        if (nEntityMemID.ptPosition.x < (g_Map_.g_Map.nX + 1) * g_Map_.g_Map.nTileSizeX)
            nEntityMemID.ptPosition.x = (g_Map_.g_Map.nX + 1) * g_Map_.g_Map.nTileSizeX;
        if (nEntityMemID.ptPosition.x > (g_Map_.g_Map.nX + g_Map_.g_Map.nW - 4) * g_Map_.g_Map.nTileSizeX)
            nEntityMemID.ptPosition.x = (g_Map_.g_Map.nX + g_Map_.g_Map.nW - 4) * g_Map_.g_Map.nTileSizeX;
        if (nEntityMemID.ptPosition.y < (g_Map_.g_Map.nY + 3) * g_Map_.g_Map.nTileSizeY)
            nEntityMemID.ptPosition.y = (g_Map_.g_Map.nY + 3) * g_Map_.g_Map.nTileSizeY;
        if (nEntityMemID.ptPosition.y > (g_Map_.g_Map.nY + g_Map_.g_Map.nH - 2) * g_Map_.g_Map.nTileSizeY)
            nEntityMemID.ptPosition.y = (g_Map_.g_Map.nY + g_Map_.g_Map.nH - 2) * g_Map_.g_Map.nTileSizeY;

        // Tile coordinates are taken after clamping, so ptTile always lies inside the clamped
        // area.
        nEntityMemID.ptTile.x = nEntityMemID.ptPosition.x / g_Map_.g_Map.nTileSizeX;
        nEntityMemID.ptTile.y = nEntityMemID.ptPosition.y / g_Map_.g_Map.nTileSizeY;

        // The tile is only re-registered while a direction bit is set; when nDir is 0 the position
        // does not change.
        if (pHeroData.nDir > 0) {
            g_Entity.Entity_SetTile(nEntityMemID);
        }

        if (Hero_Silpid_OnBoundaryObject(nEntityMemID)) {
            // Only entities with index 70 are picked up; a target in FSM state 2 is skipped and
            // stays alive.
            if (nEntityMemID.nTargetID.nEntityIndex == 70) {
                if (nEntityMemID.nTargetID.stFsm.nCurrentState != 2) {
                    ITEM pData = (ITEM) nEntityMemID.nTargetID.nExtraDataID;
                    g_GameState.StateGame_GetItem(pData.nItemIndex);
                    nEntityMemID.nTargetID.isLive = false;
                }
            }
        }

        Hero_PortalCheck(nEntityMemID);
    }

    public void Hero_Silpid_Global_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        HERO pHeroData = (HERO) nEntityMemID.nExtraDataID;

        // Handles key-press (1) and key-repeat/hold (2) messages; each case overwrites nDir, so
        // only the latest key sets the direction, and the diagonal keys 11, 13, 17 and 19 combine
        // one horizontal bit with one vertical bit.
        if (!((pMsg.nMsg != 1) && (pMsg.nMsg != 2))) {
            int key = ((Int) pMsg.pExtraInfo).value;
            switch (key) {
                case -3:
                case 14:
                    pHeroData.nDir = 0x20;
                    return true;

                case -4:
                case 16:
                    pHeroData.nDir = 0x10;
                    return true;

                case -1:
                case 12:
                    pHeroData.nDir = 0x40;
                    return true;

                case -2:
                case 18:
                    pHeroData.nDir = 0x80;
                    return true;

                case 11:
                    pHeroData.nDir = 0x20;
                    pHeroData.nDir |= 0x40;
                    return true;

                case 13:
                    pHeroData.nDir = 0x10;
                    pHeroData.nDir |= 0x40;
                    return true;

                case 17:
                    pHeroData.nDir = 0x20;
                    pHeroData.nDir |= 0x80;
                    return true;

                case 19:
                    pHeroData.nDir = 0x10;
                    pHeroData.nDir |= 0x80;
                    return true;

                default:
                    break;
            }
        }

        // Message 9 stops movement by clearing every direction bit.
        if (pMsg.nMsg == 9) {
            pHeroData.nDir = 0;
            return true;
        }

        // Damage is applied without any defence reduction, and the message counts as handled even
        // when HP stays above zero.
        if (pMsg.nMsg == 0) {
            TELEGRAM_DAMEGE pDamege = (TELEGRAM_DAMEGE) pMsg.pExtraInfo;

            nEntityMemID.nCurrentHp -= pDamege.nDemegeHP;
            nEntityMemID.isDamegeEff = true;

            // Entering state 61 only once means further damage while dying does not restart the
            // die state; HP may still go negative.
            if (nEntityMemID.stFsm.nCurrentState != 61) {
                if (nEntityMemID.nCurrentHp <= 0) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 61);
                }
            }

            return true;
        }

        return false;
    }

    /** 실피드 이동 */
    public void Hero_Silpid_Move_Enter(ENTITY nEntityMemID) {}

    public void Hero_Silpid_Move_Excute(ENTITY nEntityMemID) {
        nEntityMemID.isRightDir = true;
    }

    public void Hero_Silpid_Move_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 실피드 퇴장 */
    public void Hero_Silpid_Die_Enter(ENTITY nEntityMemID) {
        // The silpid is moved to the centre of the map background in tiles, and game speed 0 holds
        // the game still while the exit animation plays.
        g_Entity.Entity_SetAction(nEntityMemID, 2);
        g_Entity.Entity_SetPosition(nEntityMemID,
                g_Map_.g_Map.nX + g_Map_.g_Map.nMapBgTileW / 2,
                g_Map_.g_Map.nY + g_Map_.g_Map.nMapBgTileH / 2);
        g_GameState.StateMain_GameSpeedSetting(0);
    }

    public void Hero_Silpid_Die_Excute(ENTITY nEntityMemID) {
        nEntityMemID.isRightDir = true;
        g_GameState.StateGame_EffectMgr_SetBGEffect(0);

        // When the non-looping animation ends, the configured speed is restored before switching
        // to game over, so the next state does not start at speed 0.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[0],
                nEntityMemID.stSprite)) {
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            g_GameState.StateGame_ChangeGameOver(nEntityMemID);
        }
    }

    public void Hero_Silpid_Die_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 실피드 경계 영역 체크 */
    public boolean Hero_Silpid_OnBoundaryObject(ENTITY nEntityMemID) {
        boolean isSenderFlip, isReceiverFlip;
        HU_RECT stResultRect = new HU_RECT();
        HU_RECT stSenderRect = new HU_RECT();
        HU_RECT stReceiverRect = new HU_RECT();

        if (nEntityMemID.isRightDir) {
            // Facing left inverts the sprite's stored flip, so the frame bound is mirrored to
            // match how it is drawn.
            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
        } else {
            isSenderFlip = (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip ? false : true);
        }

        HU_RECT pSenderRect = g_WookSpr.WookSpr_GetCurrentFrameBound(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isSenderFlip);

        // Frame bounds are relative to the entity, so the position is added to compare both
        // rectangles in map space.
        g_MainCanvas.HUUTIL_SetRect(stSenderRect,
                pSenderRect.x + nEntityMemID.ptPosition.x,
                pSenderRect.y + nEntityMemID.ptPosition.y,
                pSenderRect.w, pSenderRect.h);

        if (g_Entity.g_EntityMgr.arrListEntity == null) return false;

        ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
        for (int i = 0; i < pCharList.m_count; i++) {
            ENTITY nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
            if ((nEntityMemID.nID != nReceiverMemID.nID) && (nReceiverMemID.nEntityIndex == 70)) {
                isReceiverFlip = nReceiverMemID.isRightDir
                        ? g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip
                        : !g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;

                HU_RECT pReceiverRect = g_WookSpr.WookSpr_GetCurrentFrameBound(
                        g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex],
                        nReceiverMemID.stSprite, isReceiverFlip);

                g_MainCanvas.HUUTIL_SetRect(stReceiverRect,
                        pReceiverRect.x + nReceiverMemID.ptPosition.x,
                        pReceiverRect.y + nReceiverMemID.ptPosition.y,
                        pReceiverRect.w, pReceiverRect.h);

                if (g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect)) {
                    nEntityMemID.nTargetID = nReceiverMemID;
                    return true;
                }
            }
        }

        return false;
    }

    /** 구체 공격 첫번째 공격 */
    public void Hero_Globe_Attack1_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        Hero_SetAction(nEntityMemID, 14, false, 0);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    /**
     * Once the animation finishes, a combo key that Hero_SetComboKeyAction does not consume
     * decides the next state: key -5 or 15 leads to state 25, and any other key to state 1. The
     * buffer is then cleared so the key is not reused.
     */
    public void Hero_Globe_Attack1_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                    case -5:
                    case 15:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 25);
                        break;
                    default:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            }
        } else {
            // Hits are checked on every frame before the last. While skill buff 8 is on, the skill
            // 15 attack value replaces the normal attack.
            int nAtt = Hero_GetCurrentAtt(); // 공격력 체크

            if (Hero_IsSkillBuffOn(nEntityMemID, 8))
                nAtt = Hero_Skill_GetAttack(15);

            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, nAtt);
            g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID, 0, nAtt);
        }
    }

    public void Hero_Globe_Attack1_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Globe_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        // Only message 1 is buffered as the combo key. Returning false means the message is not
        // marked as handled.
        if (pMsg.nMsg == 1)
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pMsg.pExtraInfo).value;
        return false;
    }

    /** 구체 공격 두번째 공격 */
    public void Hero_Globe_Attack2_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 15, false, 0);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Globe_Attack2_Excute(ENTITY nEntityMemID) {
        int nAtt = Hero_GetCurrentAtt();

        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame >= 4 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                    case -5:
                    case 15:
                        if ((Hero_Skill_GetLevel(15) >= 1) && Hero_IsSkillBuffOn(nEntityMemID, 8))
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 38);
                        else
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                        break;
                    default:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
                return;
            } else {
                g_Entity.Entity_Move(nEntityMemID, 0);
                return;
            }
        }

        // The hero steps forward by 10 only on frame 0 and stands still afterwards.
        if (nEntityMemID.stSprite.nCurrentFrame < 1)
            g_Entity.Entity_Move(nEntityMemID, 10);
        else
            g_Entity.Entity_Move(nEntityMemID, 0);

        if (Hero_IsSkillBuffOn(nEntityMemID, 8))
            nAtt = Hero_Skill_GetAttack(15);

        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, nAtt);
        g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID, 0, nAtt);
    }

    /**
     * Forward movement is zeroed so a state change in the middle of the step leaves no residual
     * speed.
     */
    public void Hero_Globe_Attack2_Exit(ENTITY nEntityMemID) {
        g_Entity.Entity_Move(nEntityMemID, 0);
    }

    public boolean Hero_Globe_Attack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1)
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pMsg.pExtraInfo).value;
        return false;
    }

    /** 구체 공격 점프 공격 */
    public void Hero_Globe_Attack_Jump_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        Hero_SetAction(nEntityMemID, 16, false, 0);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Globe_Attack_Jump_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            // If the hero is still airborne when the attack ends, it moves to state 5 with action
            // 6 and keeps falling instead of landing.
            if (!nEntityMemID.stPhysics.isFloating) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
                Hero_SetAction(nEntityMemID, 6, false, 0);
            }
        } else {
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
        }
    }

    /**
     * Clears both effect sprite actions so the effects of the jump attack are not drawn in the
     * next state.
     */
    public void Hero_Globe_Attack_Jump_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
    }

    public boolean Hero_Globe_Attack_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 구체 스킬 사용 */
    public void Hero_Skill_Globe_Throw_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 0, true, 10);
        g_WookSound.WookSound_Play(26, false, 3);
    }

    public void Hero_Skill_Globe_Throw_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            if (nEntityMemID.stSprite.nCurrentAct == 0) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            } else if (nEntityMemID.stSprite.nCurrentAct == 1) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            }
        } else {
            // In action 0, a grip hit sends message 10 to the target with the spawn x 20 pixels
            // ahead in the facing direction, then switches to the throw action 1.
            if (nEntityMemID.stSprite.nCurrentAct == 0) {
                if (g_Entity.EntityManager_CollisionCheck_Grip(nEntityMemID, 10, 0)) {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    int nPosX = nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1) * 20;
                    stDamege.nCollisionAtt = 10;
                    Int posHolder = new Int(nPosX);
                    g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID.nTargetID,
                            10, posHolder);
                    int value = posHolder.value;
                    Hero_SetAction(nEntityMemID, 1, true, 10);
                }
            } else if (nEntityMemID.stSprite.nCurrentAct == 1) {
                // The damage message is sent only on frame 2, using type 19 and the defence value
                // of skill 10, so the target is hit once per throw.
                if (nEntityMemID.stSprite.nCurrentFrame == 2) {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    g_Message.MessageType_SetDamegeMsg(stDamege, 19, Hero_Skill_GetDefence(10), nEntityMemID.isRightDir);
                    g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID.nTargetID, 0, stDamege);
                }

                // From frame 2 onward, a buffered key may start a combo, but the buffer is not
                // cleared here.
                if (nEntityMemID.stSprite.nCurrentFrame >= 2 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                    Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
                }
            }
        }
    }

    public void Hero_Skill_Globe_Throw_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Skill_Globe_Throw_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1)
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pMsg.pExtraInfo).value;
        return false;
    }

    /** 구체 스킬 사용 끌어 당기기 */
    public void Hero_Skill_Globe_Pull_Enter(ENTITY nEntityMemID) {
        g_WookSound.WookSound_Play(27, false, 3);
        Hero_SetAction(nEntityMemID, 0, true, 11);
    }

}
