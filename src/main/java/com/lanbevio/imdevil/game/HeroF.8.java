package com.lanbevio.imdevil.game;

public class HeroF {
    private EntityF g_Entity;
    private FSMF g_FSM;
    private HUAppInfF g_HUAppInf;
    private HUMapF g_HUMap;
    public ENTITY g_HeroMemID;
    private MapF g_Map_;
    private MessageF g_Message;
    private PhysicsF g_Physics;
    private WookSprF g_WookSpr;
    HU_RECT stTempRect1;
    HU_RECT stTempRect2;
    HU_RECT stTempRect3;
    HU_RECT stTempRect4;
    HU_RECT stTempRect5;
    HU_RECT stTempRect6;
    private cGameCanvas g_MainCanvas;

    /*
     * Moves a character one frame: applies gravity and floating, resolves collisions
     * with the map and with other objects, and updates swamp and hazard effects.
     */
    public boolean Wook_animateCharacter(ENTITY nEntityMemID) {
        boolean isFloating = nEntityMemID.stPhysics.isFloating;
        boolean floating = nEntityMemID.stPhysics.isFloating;
        int nBeforePosX = nEntityMemID.ptPosition.x;
        int nBeforePosY = nEntityMemID.ptPosition.y;
        int nAfterPosX = nEntityMemID.ptPosition.x + nEntityMemID.stPhysics.xif;
        int yif_prev = nEntityMemID.stPhysics.yif;
        int nAfterPosY;
        ArrayList_AppendData_Pointer nBlockedObject;
        boolean isObjectStand;
        nBlockedObject = new ArrayList_AppendData_Pointer(null);
        isObjectStand = false;
        if (floating) {
            nAfterPosY = nBeforePosY + g_Physics.Physics_Move(nEntityMemID.stPhysics);
        } else {
            nAfterPosY = nBeforePosY + nEntityMemID.stPhysics.yif;
        }
        if (!nEntityMemID.isGravity) {
            nAfterPosY = nBeforePosY;
        }
        if (nAfterPosX < 0) {
            nAfterPosX = 0;
        } else if (nAfterPosX >= (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX) {
            nAfterPosX = (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX;
        }
        if (nAfterPosY < 0) {
            nAfterPosY = 0;
        } else if (nAfterPosY >= (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY) {
            nAfterPosY = (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY;
        }
        int imt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nBeforePosX, nBeforePosY);
        int dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
        if (floating) {
            if (yif_prev >= 0) {
                int y_delta = nAfterPosY - nBeforePosY;
                if (y_delta != 0) {
                    // Each step of this loop visits one 16-pixel tile row from the start row down
                    // to the row below the target, so a fast fall cannot skip a platform. For
                    // example, a fall from y=37 to y=70 checks rows 32, 48, 64 and 80.
                    for (int ty = nBeforePosY & ~0xf; ty <= (nAfterPosY + 16 & ~0xf); ty += 16) {
                        Int ii = new Int(nAfterPosY);
                        // The x probed at each row is interpolated along the move. With
                        // nBeforePosX=100, nAfterPosX=132, a start y of 37 and y_delta=33, the row
                        // at y=48 is probed at x = 100 + 32*11/33 = 110.
                        boolean bb = this.Hero_CanStandObject(nEntityMemID, nBeforePosX, nBeforePosY, nBeforePosX + (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta, ty, ii);
                        // Hero_CanStandObject may move the landing y, for example onto an object's
                        // top, so the result is copied back even when it returns false.
                        nAfterPosY = ii.value;
                        if (bb) {
                            isObjectStand = true;
                            floating = false;
                            nEntityMemID.stPhysics.yif = 0;
                            nEntityMemID.stPhysics.isFloating = false;
                            nEntityMemID.nSwampCount = 0;
                            // The x is snapped back to the interpolated landing column, so the
                            // entity stops where it met the object rather than at the full
                            // horizontal target.
                            nAfterPosX = nBeforePosX + (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta;
                            dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            nEntityMemID.stPhysics.xif = 0;
                            nEntityMemID.nGroundTileY = (short) nAfterPosY;
                            if (nEntityMemID.nEntityIndex == 0) {
                                HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                                if (this.GET_HERO(g_HeroMemID).isShort_jump) {
                                    nEntityMemID.stPhysics.xif = 0;
                                    this.GET_HERO(g_HeroMemID).isShort_jump = false;
                                }
                            }
                            break;
                        } else if (ty > (nAfterPosY & ~0xf) || !g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta + nBeforePosX, ty))) {
                            if (ty <= (nAfterPosY & ~0xf)) {
                                g_Map_.getClass();
                                // The start row is excluded, so a tile of attribute 2 that the
                                // entity is already in does not cancel its horizontal motion.
                                if (2 == g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta + nBeforePosX, ty) && ty != (nBeforePosY & ~0xf)) {
                                    nAfterPosX = nBeforePosX;
                                    short s = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, (nAfterPosX - nBeforePosX) * (ty - 16 - nBeforePosY) / y_delta + nBeforePosX, ty);
                                    g_Map_.getClass();
                                    if (s != 2) {
                                        // Stepping ty back one row, followed by the loop's own
                                        // +16, makes the same row be scanned again now that
                                        // nAfterPosX has been reset.
                                        ty -= 16;
                                    }
                                    dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                                }
                            }
                        } else {
                            floating = false;
                            // The entity lands on the top edge of the first standable row in its
                            // path, not at its exact target y.
                            nAfterPosY = ty;
                            nEntityMemID.stPhysics.yif = 0;
                            nEntityMemID.stPhysics.isFloating = false;
                            nEntityMemID.nSwampCount = 0;
                            dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            nEntityMemID.stPhysics.xif = 0;
                            nEntityMemID.nGroundTileY = (short) nAfterPosY;
                            if (nEntityMemID.nEntityIndex == 0) {
                                HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                                if (this.GET_HERO(g_HeroMemID).isShort_jump) {
                                    nEntityMemID.stPhysics.xif = 0;
                                    this.GET_HERO(g_HeroMemID).isShort_jump = false;
                                }
                            }
                            break;
                        }
                    }
                    // This is a fallback for when no row in the scan landed the entity but its
                    // final tile can be stood on. The y is then snapped down to that tile row's
                    // top, which is a multiple of 16.
                    if (nEntityMemID.stPhysics.isFloating && g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY))) {
                        floating = false;
                        nEntityMemID.stPhysics.yif = 0;
                        nEntityMemID.stPhysics.isFloating = false;
                        nEntityMemID.nSwampCount = 0;
                        nAfterPosY &= ~0xf;
                        dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                        nEntityMemID.stPhysics.xif = 0;
                        nEntityMemID.nGroundTileY = (short) nAfterPosY;
                        if (nEntityMemID.nEntityIndex == 0) {
                            HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                            if (this.GET_HERO(g_HeroMemID).isShort_jump) {
                                nEntityMemID.stPhysics.xif = 0;
                                this.GET_HERO(g_HeroMemID).isShort_jump = false;
                            }
                        }
                    }
                }
            }
        } else {
            // When not floating, the ground row is the row the entity started on this frame.
            nEntityMemID.nGroundTileY = (short) nBeforePosY;
        }
        if (nEntityMemID.nEntityIndex == 1) {
            boolean isFloating2 = nEntityMemID.stPhysics.isFloating;
        }
        g_Map_.getClass();
        if (imt == 3) {
            g_Map_.getClass();
            if (dmt == 1) {
                // When moving from an attribute-3 tile to an attribute-1 tile, the horizontal move
                // is allowed only while nSwampCount is below 7. At 7 or more the entity stays in
                // its column.
                if (nEntityMemID.nSwampCount < 7) {
                    nEntityMemID.nSwampCount = 0;
                } else {
                    nAfterPosX = nBeforePosX;
                    dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                }
            }
        }
        g_Map_.getClass();
        // Entity index 70 keeps its count on attribute-4 tiles, which is what later lets it reach
        // the kill limit of 5. Every other case resets the count unless the target tile has
        // attribute 3.
        if (dmt != 4 || nEntityMemID.nEntityIndex != 70) {
            g_Map_.getClass();
            if (dmt != 3) {
                nEntityMemID.nSwampCount = 0;
            }
        }
        // The target is rejected when its tile cannot be moved into or when another object blocks
        // it. The branches below decide whether the block came from the horizontal part of the
        // move, the vertical part, or both.
        if (!g_Map_.Map_CanMove(dmt) || Hero_Get_BlockedObjectUp(nEntityMemID, nAfterPosX, nAfterPosY, nBlockedObject)) {
            boolean caused_by_x = false;
            if (floating) {
                ArrayList_AppendData_Pointer nNewBlockObject = new ArrayList_AppendData_Pointer(null);
                boolean isObjectBlock = Hero_Get_BlockedObjectUp(nEntityMemID, nBeforePosX, nAfterPosY, nNewBlockObject);
                // If moving only vertically, keeping the old x, is clear, then the block is blamed
                // on x alone, and only the x is reverted further down.
                if (g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nBeforePosX, nAfterPosY)) && !isObjectBlock) {
                    caused_by_x = true;
                } else {
                    int tx = 0;
                    int ty = nAfterPosY & ~0xf;
                    // The scan walks tile rows back toward the start row, in the direction
                    // opposite to the motion, until it finds a free row. Its x is interpolated the
                    // same way as in the landing loop.
                    if (yif_prev != 0) {
                        int movement;
                        if (yif_prev < 0) {
                            movement = 16;
                        } else {
                            movement = -16;
                        }
                        int y_delta = nBeforePosY - nAfterPosY;
                        if (y_delta != 0) {
                            while (true) {
                                MapF g_Map_ = this.g_Map_;
                                HUMapF g_HUMap = this.g_HUMap;
                                HU_MAP g_Map = this.g_Map_.g_Map;
                                tx = nAfterPosX + (nBeforePosX - nAfterPosX) * (ty - nAfterPosY) / y_delta;
                                if (!g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map, tx, ty)) || Hero_Get_BlockedObjectUp(nEntityMemID, nAfterPosX + (nBeforePosX - nAfterPosX) * (ty - nAfterPosY) / y_delta, ty, nNewBlockObject)) {
                                    // Reaching the start row ends the scan whether or not that row
                                    // is free. The result is then checked at the start position
                                    // below.
                                    if (ty == (nBeforePosY & ~0xf)) {
                                        break;
                                    }
                                    ty += movement;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    if (ty == (nBeforePosY & ~0xf)) {
                        // The start cell is free, so the entity simply stays put, loses its
                        // horizontal speed and has its ground row cleared.
                        if (g_Map_.Map_CanMove(imt) && !Hero_Get_BlockedObjectUp(nEntityMemID, nBeforePosX, nBeforePosY, nNewBlockObject)) {
                            nEntityMemID.nGroundTileY = 0;
                            nEntityMemID.stPhysics.xif = 0;
                            nAfterPosX = nBeforePosX;
                            nAfterPosY = nBeforePosY;
                            g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                        } else if (nBlockedObject.data == null && nNewBlockObject.data == null) {
                            nAfterPosX = nBeforePosX;
                            nAfterPosY = nBeforePosY;
                            // When no object is involved, the horizontal speed is mirrored so the
                            // entity bounces off the wall.
                            nEntityMemID.stPhysics.xif = -nEntityMemID.stPhysics.xif;
                            nEntityMemID.nSwampCount = 0;
                            dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            // A non-hero entity whose start cell cannot be moved into is removed
                            // instead of staying embedded in it.
                            if (!g_Map_.Map_CanMove(dmt) && nEntityMemID.nEntityIndex != 0) {
                                nEntityMemID.isLive = false;
                            }
                        } else {
                            ENTITY nTmpObject = (ENTITY) nBlockedObject.data;
                            if (nNewBlockObject.data != null) {
                                // The blocker found at the old x takes priority over the one found
                                // at the target.
                                nTmpObject = (ENTITY) nNewBlockObject.data;
                            }
                            HU_RECT stReceiverRect = this.stTempRect1;
                            boolean isSenderFlip;
                            if (nEntityMemID.isRightDir) {
                                // The sprite frame flip is whatever isCurrentFlip says when facing
                                // right, and its inverse when facing left. The same rule is used
                                // for the blocking object below.
                                isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                            } else if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) {
                                isSenderFlip = false;
                            } else {
                                isSenderFlip = true;
                            }
                            boolean isReceiverFlip;
                            if (nTmpObject.isRightDir) {
                                isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nTmpObject.nEntityIndex].isCurrentFlip;
                            } else if (g_Entity.g_EntityMgr.stSpriteMgr[nTmpObject.nEntityIndex].isCurrentFlip) {
                                isReceiverFlip = false;
                            } else {
                                isReceiverFlip = true;
                            }
                            HU_RECT pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);
                            HU_RECT stSenderRect = this.stTempRect2;
                            HU_RECT stResertRect = this.stTempRect3;
                            // The sender's rectangle is widened by 1 pixel, and the receiver's by
                            // 1 in both width and height, so that boxes which only touch still
                            // count as intersecting.
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterPosX, pSenderRect.y + nAfterPosY, pSenderRect.w + 1, pSenderRect.h);
                            HU_RECT pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nTmpObject.nEntityIndex], nTmpObject.stSprite.nCurrentAct, 0, isReceiverFlip);
                            g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nTmpObject.ptPosition.x, pReceiverRect.y + nTmpObject.ptPosition.y, pReceiverRect.w + 1, pReceiverRect.h + 1);
                            // An entity below the object cannot be pushed sideways. It stays where
                            // it was and loses its horizontal speed.
                            if (nEntityMemID.ptPosition.y > nTmpObject.ptPosition.y) {
                                nEntityMemID.stPhysics.xif = 0;
                                nAfterPosX = nBeforePosX;
                                nAfterPosY = nBeforePosY;
                                nEntityMemID.nSwampCount = 0;
                                g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            } else if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stSenderRect, stReceiverRect)) {
                                // The entity is pushed out on its own side by the width of the
                                // overlap. When both x values are equal, nAfterPosX is left as it
                                // was.
                                if (nBeforePosX < nTmpObject.ptPosition.x) {
                                    nAfterPosX = nBeforePosX - stResertRect.w;
                                } else if (nBeforePosX > nTmpObject.ptPosition.x) {
                                    nAfterPosX = nBeforePosX + stResertRect.w;
                                }
                            }
                            g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                        }
                    } else if (nNewBlockObject.data == null) {
                        // The entity is placed at the first free row found and its interpolated x.
                        // This happens only when no object blocked that row.
                        nAfterPosX = tx;
                        nAfterPosY = ty;
                        g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                    }
                }
            } else {
                caused_by_x = true;
            }
            if (caused_by_x) {
                // Overlap push-out is used only for an object that is hit while floating. A ground
                // block from the map or an object just reverts x.
                if (nBlockedObject.data == null || !nEntityMemID.stPhysics.isFloating) {
                    nAfterPosX = nBeforePosX;
                } else {
                    HU_RECT stReceiverRect2 = this.stTempRect4;
                    boolean isSenderFlip;
                    if (nEntityMemID.isRightDir) {
                        isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                    } else if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) {
                        isSenderFlip = false;
                    } else {
                        isSenderFlip = true;
                    }
                    boolean isReceiverFlip;
                    if (((ENTITY) nBlockedObject.data).isRightDir) {
                        isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[((ENTITY) nBlockedObject.data).nEntityIndex].isCurrentFlip;
                    } else if (g_Entity.g_EntityMgr.stSpriteMgr[((ENTITY) nBlockedObject.data).nEntityIndex].isCurrentFlip) {
                        isReceiverFlip = false;
                    } else {
                        isReceiverFlip = true;
                    }
                    HU_RECT pSenderRect2 = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);
                    HU_RECT stSenderRect2 = this.stTempRect5;
                    HU_RECT stResertRect2 = this.stTempRect6;
                    g_MainCanvas.HUUTIL_SetRect(stSenderRect2, pSenderRect2.x + nAfterPosX, pSenderRect2.y + nAfterPosY, pSenderRect2.w + 1, pSenderRect2.h);
                    HU_RECT pReceiverRect2 = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[((ENTITY) nBlockedObject.data).nEntityIndex], ((ENTITY) nBlockedObject.data).stSprite.nCurrentAct, 0, isReceiverFlip);
                    g_MainCanvas.HUUTIL_SetRect(stReceiverRect2, pReceiverRect2.x + ((ENTITY) nBlockedObject.data).ptPosition.x, pReceiverRect2.y + ((ENTITY) nBlockedObject.data).ptPosition.y, pReceiverRect2.w + 1, pReceiverRect2.h + 1);
                    if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect2, stSenderRect2, stReceiverRect2)) {
                        if (nBeforePosX < ((ENTITY) nBlockedObject.data).ptPosition.x) {
                            nAfterPosX = nBeforePosX - stResertRect2.w;
                        } else if (nBeforePosX > ((ENTITY) nBlockedObject.data).ptPosition.x) {
                            nAfterPosX = nBeforePosX + stResertRect2.w;
                        }
                    }
                    g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                }
            }
        }
        // A grounded entity whose tile has attribute 0 starts falling, unless an object beneath it
        // holds it up or it landed on an object earlier this frame.
        if (!floating) {
            short s = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
            g_Map_.getClass();
            if (s == 0) {
                Int ii = new Int(nAfterPosY);
                boolean bb = Hero_CanStandObject(nEntityMemID, nBeforePosX, nAfterPosY, nAfterPosX, nAfterPosY, ii);
                nAfterPosY = ii.value;
                if (!bb && !isObjectStand) {
                    floating = true;
                    g_Physics.Physics_Fall_Init(nEntityMemID.stPhysics);
                    if (nEntityMemID.nEntityIndex == 0) {
                        // If the hero starts falling while one of these keys was the last one
                        // pressed, it is marked as a short jump. That mark clears its horizontal
                        // speed when it lands.
                        if (g_HUAppInf.g_isKeyPressed && (g_HUAppInf.g_KeyCombo_nPrevKey == -4 || g_HUAppInf.g_KeyCombo_nPrevKey == 16 || g_HUAppInf.g_KeyCombo_nPrevKey == -3 || g_HUAppInf.g_KeyCombo_nPrevKey == 14)) {
                            HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                            this.GET_HERO(g_HeroMemID).isShort_jump = true;
                        }
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
                    }
                }
            }
        }
        nEntityMemID.ptPosition.x = nAfterPosX;
        nEntityMemID.ptPosition.y = nAfterPosY;
        // The stored ground row is cleared once the entity is off it and the tile at that row
        // under the new x cannot be stood on.
        if (!g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nEntityMemID.nGroundTileY)) && nAfterPosY != nEntityMemID.nGroundTileY) {
            nEntityMemID.nGroundTileY = 0;
        }
        // Entity_SetTile must run before the tile lookups below, because they read ptTile rather
        // than the pixel position.
        g_Entity.Entity_SetTile(nEntityMemID);
        short s = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
        g_Map_.getClass();
        if (s == 3) {
            nEntityMemID.nSwampCount++;
            // After more than 30 consecutive frames on an attribute-3 tile, entity 70 is removed.
            // Any other entity receives a damage message of 10 and its count restarts from 0.
            if (nEntityMemID.nSwampCount > 30) {
                if (nEntityMemID.nEntityIndex == 70) {
                    nEntityMemID.isLive = false;
                } else {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    nEntityMemID.nSwampCount = 0;
                    if (nEntityMemID.nEntityIndex == 0) {
                    }
                    g_Message.MessageType_SetDamegeMsg(stDamege, 10, 0, nEntityMemID.isRightDir);
                    g_Message.MessageDispatcher_DispatchMsg(null, nEntityMemID, 11, stDamege);
                }
            }
        } else if (g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y))) {
            int nTileAtt = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
            g_Map_.getClass();
            if (nTileAtt == 4) {
                if (nEntityMemID.nEntityIndex == 70) {
                    nEntityMemID.nSwampCount++;
                    // Entity 70 is removed after more than 5 counted frames on an attribute-4
                    // tile. Other entities are damaged there every frame while their HP is above
                    // zero.
                    if (nEntityMemID.nSwampCount > 5) {
                        nEntityMemID.isLive = false;
                    }
                } else if (nEntityMemID.nCurrentHp > 0) {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    g_Message.MessageType_SetDamegeMsg(stDamege, 10, 0, nEntityMemID.isRightDir);
                    g_Message.MessageDispatcher_DispatchMsg(null, nEntityMemID, 11, stDamege);
                }
            }
        }
        // While grounded, any nonzero horizontal speed grows by 1 per frame in its own direction
        // and is capped at magnitude 18.
        if (nEntityMemID.stPhysics.xif != 0 && !floating) {
            int max_velocity = 18;
            if (nEntityMemID.stPhysics.xif < 0) {
                if (nEntityMemID.stPhysics.xif > -max_velocity) {
                    nEntityMemID.stPhysics.xif--;
                }
            } else if (nEntityMemID.stPhysics.xif < max_velocity) {
                nEntityMemID.stPhysics.xif++;
            }
        }
        if (nEntityMemID.stPhysics.yif != 0 && !nEntityMemID.stPhysics.isJump && nEntityMemID.stPhysics.yif >= 256 && nEntityMemID.stPhysics.isJump) {
            nEntityMemID.stPhysics.isJump = false;
            nEntityMemID.stPhysics.isFall = true;
            if (nEntityMemID.nEntityIndex == 0) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
            }
        }
        // Below the bottom row's pixel origin, all motion is stopped and floating is cleared.
        if (nAfterPosY > (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY) {
            PHYSICS stPhysics = nEntityMemID.stPhysics;
            nEntityMemID.stPhysics.yif = 0;
            stPhysics.xif = 0;
            nEntityMemID.stPhysics.isFloating = false;
        }
        return true;
    }

}
