package com.lanbevio.imdevil.game;

public class BossF {

    private MapF g_Map_;
    private HU2DF g_HU2D;
    private EntityF g_Entity;
    private WookSprF g_WookSpr;
    private FSMF g_FSM;
    private HeroF g_Hero;
    private PhysicsF g_Physics;
    private WookSoundF g_WookSound;

    /**
     * Sets up per-entity data and starts the boss in state 6, with global state 0. Kalad_Relese
     * drops that data, so no handler may run after release.
     */
    public void Kalad_Create(ENTITY nEntityMemID) {
        KALAD pData = new KALAD();

        nEntityMemID.nExtraDataID = pData;
        nEntityMemID.pFsm_Class = 19;
        nEntityMemID.isRightDir = false;

        pData.hasArm = true;
        pData.nPatternState = -1;

        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Kalad_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;

    }

    public void Kalad_Draw(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;
        // Frame 0 of action 0 gives the bounds used for the width and centre of the ground shadow.
        HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, false);
        int xx, yy, x2, y2;

        //----------------------------------------------
        // effect
        //----------------------------------------------   
        if ((g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 8
                || g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 1) && pData.isFireEff) {
            // World to screen conversion: subtract the scrolled tile origin and the pixel offset,
            // then add the background origin. For example, x 500 with nX 3, tile 32, offset 4 and
            // background 0 gives 500 - 96 - 4 = 400.
            x2 = (((nEntityMemID.ptPosition.x - g_Map_.g_Map.nX
                    * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX) + g_Map_.g_Map.nMapBgX);
            y2 = (((nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY) + g_Map_.g_Map.nMapBgY) + nEntityMemID.nSwampCount;
            g_WookSpr.WOOKSPR_DrawFrameOverlay(
                    g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                    pData.stEffectSpr.nCurrentAct,
                    pData.stEffectSpr.nCurrentFrame,
                    x2, y2,
                    nEntityMemID.isRightDir,
                    0,
                    32, 64);
        }

        xx = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX
                * g_Map_.g_Map.nTileSizeX)
                - g_Map_.g_Map.nOffsetX
                + g_Map_.g_Map.nMapBgX;

        yy = ((nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY)
                + g_Map_.g_Map.nMapBgY
                + nEntityMemID.nSwampCount;

        // The shadow uses the ground row instead of the body's y. It has no swamp offset, so it
        // stays on the ground while the body sinks or jumps.
        y2 = ((nEntityMemID.nGroundTileY - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY)
                + g_Map_.g_Map.nMapBgY;

        // shadow on the ground
        if (nEntityMemID.nGroundTileY > 0) {
            g_HU2D.HU2D_DrawEllipse(
                    xx + (pRect.x + (pRect.w >> 1)),
                    y2,
                    pRect.w >> 1,
                    1,
                    g_HU2D.HU2D_MAKERGB(128, 128, 128),
                    0,
                    16);
        }

        // The damage flag lasts for a single drawn frame: it is cleared here, so the red flash
        // shows only once per hit.
        if (pData.isDameged) {
            pData.isDameged = false;
            g_WookSpr.WOOKSPR_DrawFrameEffect(
                    g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                    nEntityMemID.stSprite.nCurrentAct,
                    nEntityMemID.stSprite.nCurrentFrame,
                    xx, yy,
                    nEntityMemID.isRightDir,
                    g_HU2D.HU2D_MAKERGB(0xFF, 0x00, 0x00),
                    0,
                    268435472);
        } else {
            g_WookSpr.WOOKSPR_DrawCurrentFrame(
                    g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                    nEntityMemID.stSprite,
                    xx, yy,
                    nEntityMemID.isRightDir
            );
        }

        //----------------------------------------------
        // lazer beam
        //----------------------------------------------

        if (g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 4
                || g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 10
                || (g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 8
                && (nEntityMemID.stSprite.nCurrentAct == 3
                || nEntityMemID.stSprite.nCurrentAct == 8))) {

            // The beam is drawn only while the body sprite sits on frame 2, so it shows for that
            // single frame of the firing action, not the whole state.
            if (nEntityMemID.stSprite.nCurrentFrame == 2) {

                xx = ((pData.ptStart.x - g_Map_.g_Map.nX
                        * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX)
                        + g_Map_.g_Map.nMapBgX;

                yy = ((pData.ptStart.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY)
                        + g_Map_.g_Map.nMapBgY
                        + nEntityMemID.nSwampCount;

                x2 = ((pData.ptTaget.x - g_Map_.g_Map.nX
                        * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX)
                        + g_Map_.g_Map.nMapBgX;

                y2 = ((pData.ptTaget.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY)
                        + g_Map_.g_Map.nMapBgY
                        + nEntityMemID.nSwampCount;

                g_HU2D.HU2D_DrawLine(
                        xx, yy, x2, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        32,
                        128);
                g_HU2D.HU2D_DrawLine(
                        xx + 1, yy + 1, x2 + 1, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        32,
                        128);
                // Each pass shifts both ends one pixel right, but only the start moves down, so
                // the beam widens from the source and converges on the target's y. Red outer
                // passes frame a white core drawn at offsets 4 to 6.
                g_HU2D.HU2D_DrawLine(
                        xx + 2, yy + 2, x2 + 2, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        16,
                        128);
                g_HU2D.HU2D_DrawLine(
                        xx + 3, yy + 3, x2 + 3, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        0,
                        16);

                g_HU2D.HU2D_DrawLine(
                        xx + 4, yy + 4, x2 + 4, y2,
                        g_HU2D.HU2D_MAKERGB(255, 255, 255),
                        0,
                        16);
                g_HU2D.HU2D_DrawLine(
                        xx + 5, yy + 5, x2 + 5, y2,
                        g_HU2D.HU2D_MAKERGB(255, 255, 255),
                        0,
                        16);
                g_HU2D.HU2D_DrawLine(
                        xx + 6, yy + 6, x2 + 6, y2,
                        g_HU2D.HU2D_MAKERGB(255, 255, 255),
                        0,
                        16);
                g_HU2D.HU2D_DrawLine(
                        xx + 7, yy + 7, x2 + 7, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        0,
                        16);

                g_HU2D.HU2D_DrawLine(
                        xx + 8, yy + 8, x2 + 8, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        16,
                        128);
                g_HU2D.HU2D_DrawLine(
                        xx + 9, yy + 9, x2 + 9, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        32,
                        128);
                g_HU2D.HU2D_DrawLine(
                        xx + 10, yy + 10, x2 + 10, y2,
                        g_HU2D.HU2D_MAKERGB(255, 0, 0),
                        32,
                        128);

                if (pData.isLazerEff) {
                    g_WookSpr.WOOKSPR_DrawAction(
                            g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                            4,
                            pData.stLazerSpr.nCurrentFrame,
                            x2,
                            y2 + 5,
                            nEntityMemID.isRightDir);
                }

            }
        }

        x2 = (((nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX) + g_Map_.g_Map.nMapBgX);
        y2 = (((nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY) + g_Map_.g_Map.nMapBgY) + nEntityMemID.nSwampCount;

        if (g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 7
                || g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 5) {
            g_WookSpr.WOOKSPR_DrawFrameOverlay(
                    g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                    14,
                    pData.stEffectSpr.nCurrentFrame,
                    x2, y2,
                    nEntityMemID.isRightDir,
                    0,
                    32, 64);

        } else if (g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 3) {

            g_WookSpr.WOOKSPR_DrawFrameOverlay(
                    g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                    7,
                    pData.stEffectSpr.nCurrentFrame,
                    x2, y2,
                    nEntityMemID.isRightDir,
                    0,
                    32, 64);
        }

        //----------------------------------------------
        //die
        //---------------------------------------------- 
        if (g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 9) {
            // The die flash grows with the counter, 34 to 150 across steps 1 to 5. The last step
            // centres on xx, yy, which may hold the beam start if the beam branch above ran this
            // frame.
            switch (pData.nDieCnt) {
                case 1:
                    g_HU2D.HU2D_DrawEllipse(x2, y2 - 90, 34, 34,
                            g_HU2D.HU2D_MAKERGB(0xFF, 0xFF, 0xFF), 16, 268435472);
                    break;
                case 2:
                    g_HU2D.HU2D_DrawEllipse(x2, y2 - 90, 50, 50,
                            g_HU2D.HU2D_MAKERGB(0xFF, 0xFF, 0xFF), 16, 268435472);
                    break;
                case 3:
                    g_HU2D.HU2D_DrawEllipse(x2, y2 - 90, 80, 80,
                            g_HU2D.HU2D_MAKERGB(0xFF, 0xFF, 0xFF), 16, 268435472);
                    break;
                case 4:
                    g_HU2D.HU2D_DrawEllipse(x2, y2 - 90, 100, 100,
                            g_HU2D.HU2D_MAKERGB(0xFF, 0xFF, 0xFF), 16, 268435472);
                    break;
                case 5:
                    g_HU2D.HU2D_DrawEllipse(xx, yy - 90, 150, 150,
                            g_HU2D.HU2D_MAKERGB(0xFF, 0xFF, 0xFF), 0, 16);
                    break;
            }
        }
    }

    public void Kalad_Update(ENTITY nEntityMemID) {

        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Kalad_Global_Enter(ENTITY nEntityMemID) {
    }

    public void Kalad_Global_Excute(ENTITY nEntityMemID) {

        KALAD nExtraDataID = (KALAD) nEntityMemID.nExtraDataID;
        // In state 8 with action 3 or 8 the shared animation step is skipped. That state advances
        // the sprite itself, and stepping it here as well would move the frame twice per tick.
        if (g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) != 8
                || (nEntityMemID.stSprite.nCurrentAct != 3
                && nEntityMemID.stSprite.nCurrentAct != 8)) {
            g_Hero.Wook_animateCharacter(nEntityMemID);
        }
    }

    public void Kalad_Global_Exit(ENTITY nEntityMemID) {
    }

    public boolean Kalad_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

        TELEGRAM pMsg = pTelegram;

        switch (pMsg.nMsg) {
            case 0:
            case 14:
                Kalad_Demeged(nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                return true;

            case 8:
            case 11:
                // Messages 8 and 11 zero the hit points before the damage handler runs, so
                // whatever damage the message carries, the handler always sees an empty health
                // bar.
                nEntityMemID.nCurrentHp = 0;
                Kalad_Demeged(nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                return true;

            case 12:
                // The extra info holds the action number as an Int. The frame is reset to 0 and
                // the action stored again after Kalad_SetAction, so the new action always starts
                // from its first frame.
                Kalad_SetAction(nEntityMemID, (byte) ((Int) pMsg.pExtraInfo).value);
                nEntityMemID.stSprite.nCurrentFrame = 0;
                nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pMsg.pExtraInfo).value;
                return true;
        }

        return false;
    }

    public void Kalad_Jump_Enter(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;

        if (pData.hasArm) {
            g_Entity.Entity_SetAction(nEntityMemID, 15);
        } else {
            g_Entity.Entity_SetAction(nEntityMemID, 10);
        }

        pData.isFireEff = true;
        g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
        pData.stEffectSpr.nCurrentAct = 1;
    }

    public void Kalad_Jump_Excute(ENTITY nEntityMemID) {

        // This branch is empty and has no effect.
        if (nEntityMemID.nEntityIndex == 32) {
        }

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite) == true) {
            KALAD pData = (KALAD) nEntityMemID.nExtraDataID;

            // With the arm, the jump runs actions 15, 16, 17; without it, 10, 11, 12. Each
            // finished action moves on to the next. The landing action returns to state 6.
            if (nEntityMemID.stSprite.nCurrentAct == 15) {
                g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
                pData.stEffectSpr.nCurrentAct = 2;
                g_Entity.Entity_SetAction(nEntityMemID, 16);
                // Pattern count 3 launches with different physics values (150, 64 against 100,
                // 85). The same split is repeated for the armless branch below, so keep both in
                // step.
                if (pData.nPatternCnt == 3) {
                    g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 150, 64);
                } else {
                    g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 100, 85);
                }
            } else if (nEntityMemID.stSprite.nCurrentAct == 10) {
                g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
                pData.stEffectSpr.nCurrentAct = 2;
                g_Entity.Entity_SetAction(nEntityMemID, 11);
                if (pData.nPatternCnt == 3) {
                    g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 150, 64);
                } else {
                    g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 100, 85);
                }
            } else if (nEntityMemID.stSprite.nCurrentAct == 16) {
                g_WookSpr.WookSpr_SetNextFrame(
                        g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                        pData.stEffectSpr);

                // The landing action is chosen only once physics reports the body no longer
                // floating. The fire effect keeps advancing for as long as it is airborne.
                if (nEntityMemID.stPhysics.isFloating == false) {
                    pData.isFireEff = false;
                    g_Entity.Entity_SetAction(nEntityMemID, 17);
                    g_WookSound.WookSound_PlayVib(2);
                }
            } else if (nEntityMemID.stSprite.nCurrentAct == 11) {
                g_WookSpr.WookSpr_SetNextFrame(
                        g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                        pData.stEffectSpr);

                if (nEntityMemID.stPhysics.isFloating == false) {
                    pData.isFireEff = false;
                    g_Entity.Entity_SetAction(nEntityMemID, 12);
                    g_WookSound.WookSound_PlayVib(2);
                }
            } else if (nEntityMemID.stSprite.nCurrentAct == 17) {
                g_WookSound.WookSound_PlayVib(1);
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            } else if (nEntityMemID.stSprite.nCurrentAct == 12) {
                g_WookSound.WookSound_PlayVib(1);
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            }
        }

        // landing frame deals the jump attack
        if ((nEntityMemID.stSprite.nCurrentAct == 17
                || nEntityMemID.stSprite.nCurrentAct == 12)
                && nEntityMemID.stSprite.nCurrentFrame == 1) {
            Kalad_Jump_Attack(nEntityMemID);
        }
    }

    public void Kalad_Jump_Exit(ENTITY nEntityMemID) {
    }

    public boolean Kalad_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Kalad_Drill_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 5);
    }

    public void Kalad_Drill_Excute(ENTITY nEntityMemID) {
        int nAtt = 14;

        // Index 32 selects attack value 33 instead of 14, so the same drill code serves a second
        // variant.
        if (nEntityMemID.nEntityIndex == 32) {
            nAtt = 33;
        }

        if (g_WookSpr.WookSpr_SetNextFrame(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite) == true) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        }
        if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            g_WookSound.WookSound_PlayVib(2);

        } else if (nEntityMemID.stSprite.nCurrentFrame == 10) {
            g_WookSound.WookSound_PlayVib(0);

        } else if (nEntityMemID.stSprite.nCurrentFrame == 13) {
            g_WookSound.WookSound_PlayVib(0);
        }

        // The attack check runs on every tick of the drill, whatever the frame is, using the
        // attack value chosen above.
        g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt);

    }

    public void Kalad_Drill_Exit(ENTITY nEntityMemID) {
    }

    public boolean Kalad_Drill_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Kalad_Drill_Bomb_Enter(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;
        g_Entity.Entity_SetAction(nEntityMemID, 6);
        g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
        pData.stEffectSpr.nCurrentAct = 7;
    }

    public void Kalad_Drill_Bomb_Excute(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;

        g_WookSpr.WookSpr_SetNextFrame(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                pData.stEffectSpr);

        // The effect sprite is stepped first and loops, while the body sprite decides the end.
        // Resetting the pattern state to -1 leaves the next choice of pattern to state 6.
        if (g_WookSpr.WookSpr_SetNextFrame(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite) == true) {
            pData.nPatternState = -1;
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        }
    }

    public void Kalad_Drill_Bomb_Exit(ENTITY nEntityMemID) {
    }

    public boolean Kalad_Drill_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

        TELEGRAM pMsg = pTelegram;

        // While the drill bomb plays, every damage message is consumed and ignored, so the boss
        // cannot be hurt during this state.
        switch (pMsg.nMsg) {
            case 0:
            case 8:
            case 11:
            case 14:
                return true;
        }

        return false;
    }

    public void Kalad_Lazer_Enter(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;

        if (pData.hasArm) {
            g_Entity.Entity_SetAction(nEntityMemID, 3);
        } else {
            g_Entity.Entity_SetAction(nEntityMemID, 8);
        }

        g_WookSpr.WookSpr_FrameInit(pData.stLazerSpr);
        pData.stLazerSpr.nCurrentAct = 4;
        pData.isLazerEff = true;
        // The start and target points are fixed at entry from the current position, 10 left and
        // 133 up for the start, 40 right at foot level for the target. They do not follow the boss
        // while the beam plays.
        pData.ptStart.x = nEntityMemID.ptPosition.x - 10;
        pData.ptStart.y = nEntityMemID.ptPosition.y - 133;

        pData.ptTaget.y = nEntityMemID.ptPosition.y;
        pData.ptTaget.x = nEntityMemID.ptPosition.x + 40;
    }

}
