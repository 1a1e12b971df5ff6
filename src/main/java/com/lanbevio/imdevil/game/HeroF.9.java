package com.lanbevio.imdevil.game;

// Hero collision checks, sprite frame advancing, HP/MP pop-up effects,
// and the silpid wait and attack state handlers.
public class HeroF {
    private EntityF g_Entity;
    private FSMF g_FSM;
    private HU2DF g_HU2D;
    public ENTITY g_HeroMemID;
    private ImageCacherF g_ImageCacher;
    private MapF g_Map_;
    private PublicFuncF g_PublicFunc;
    private WookSoundF g_WookSound;
    private WookSprF g_WookSpr;
    public WOOKSPR_SPRITE g_HeroSpr[];
    public WOOKSPR_SPRITE g_HeroSkillSpr[];
    HU_POINT stTempPoint1;
    HU_RECT stTempRect1;
    HU_RECT stTempRect2;
    HU_RECT stTempRect3;
    HU_RECT stTempRect4;

    private cGameCanvas g_MainCanvas;

    /**
     * True only when the saved pet index equals nPetIndex exactly; a hero holds at most one pet,
     * so asking for any other index returns false.
     */
    public boolean Hero_HasPet(int nPetIndex) {
        return g_PublicFunc.m_sSaveData.nPetIndex == nPetIndex ? true : false;
    }

    /**
     * Returns true only when the sprite library reports the animation wrapped. On an action change
     * it swaps in the skill sheet when nSkill is 0 or more, else the weapon sheet, and returns
     * false because no frame was advanced.
     */
    public boolean Hero_SetNextFrame(ENTITY nEntityMemID) {
        boolean bLoop = false;
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        // 1. 최초 셋업 또는 액션 전환 시
        if (nEntityMemID.stSprite.nChangeAct >= 0) {
            // 스프라이트 전환
            if (pData.nSkill >= 0)
                g_WookSpr.WookSpr_Copy(g_HeroSkillSpr[pData.nSkill], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            else
                g_WookSpr.WookSpr_Copy(g_HeroSpr[pData.nWeapon], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            // 액션 전환
            nEntityMemID.stSprite.nCurrentAct = nEntityMemID.stSprite.nChangeAct;
            // The current action must be set before the frame reset, since the reset works on the
            // action now stored in the sprite.
            g_WookSpr.WookSpr_FrameInit(nEntityMemID.stSprite);
            bLoop = false;
        }
        // 2. 일반 프레임 전환
        else
            bLoop = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);

        return bLoop;
    }

    /**
     * Same sheet swap as Hero_SetNextFrame, but frames stop on the last one instead of wrapping;
     * the return value is whatever the no-loop advance reports.
     */
    public boolean Hero_SetNextFrameNoLoop(ENTITY nEntityMemID) {
        boolean bLoop = false;
        HERO pData = (HERO) nEntityMemID.nExtraDataID;

        if (nEntityMemID.stSprite.nChangeAct >= 0) {
            if (pData.nSkill >= 0)
                g_WookSpr.WookSpr_Copy(g_HeroSkillSpr[pData.nSkill], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            else
                g_WookSpr.WookSpr_Copy(g_HeroSpr[pData.nWeapon], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            nEntityMemID.stSprite.nCurrentAct = nEntityMemID.stSprite.nChangeAct;
            g_WookSpr.WookSpr_FrameInit(nEntityMemID.stSprite);
        } else
            bLoop = g_WookSpr.WookSpr_SetNextFrameNoLoop(
                    g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);

        return bLoop;
    }

    /**
     * Looks for a standable entity the mover would land on after moving from (nBeforeX, nBeforeY)
     * to (nAfterX, nAfterY). On a hit it writes the receiver's top edge into pAfterY and returns
     * true; with no list or no hit pAfterY is left untouched.
     */
    public boolean Hero_CanStandObject(ENTITY nEntityMemID, int nBeforeX, int nBeforeY, int nAfterX, int nAfterY, Int pAfterY) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            HU_RECT pReceiverRect;
            HU_RECT pSenderRect;
            // stTempRect1 to stTempRect4 are shared scratch rectangles, so nested calls into these
            // methods would overwrite each other's bounds.
            HU_RECT stReceiverRect = stTempRect1;
            HU_RECT stSenderRect;
            HU_RECT stResertRect;
            boolean isReceiverFlip;
            boolean isSenderFlip;
            int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

                // 플리핑
                if (nReceiverMemID.isRightDir)
                    isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
                else {
                    // A left-facing entity draws its frame mirrored from the stored flag, so the
                    // bound is taken with the flag inverted.
                    if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)
                        isReceiverFlip = false;
                    else
                        isReceiverFlip = true;
                }

                // 자신과 다르고 && 올라설 수 있는 대상인 경우
                if (nEntityMemID.nID != nReceiverMemID.nID && g_Entity.Entity_CanStand(nReceiverMemID)) {
                    // When both sides are of kind 3, action 1 bounds are used for both instead of
                    // their current actions, so a mid-animation frame cannot change whether they
                    // stack.
                    if (g_Entity.Entity_GetData_Kind(nEntityMemID) == 3
                            && g_Entity.Entity_GetData_Kind(nReceiverMemID) == 3) {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // nAfterX,nAfterY로 직사각형을 만든다.
                        // (높이는 1만큼 더 크게 한다)
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, 0, isSenderFlip);
                        stSenderRect = stTempRect2;
                        stResertRect = stTempRect3;
                        // The extra pixel of height makes the feet overlap a top edge they merely
                        // touch, so an entity standing exactly on it still counts as supported.
                        g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterX, pSenderRect.y + nAfterY, pSenderRect.w, pSenderRect.h + 1);

                        // 받는 사람의 월드 영역계산
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], 1, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌체 이면서 이전 위치에서 현재 위치로 내려올경우만 걸리게 한다
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)
                                && nBeforeY <= stReceiverRect.y) {
                            // Snapping to the receiver's top puts the mover on the surface instead
                            // of sunk into it by the fall distance.
                            pAfterY.value = stReceiverRect.y;
                            return true;
                        }
                    } else {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // 이동후 좌표로 충돌체크 한다
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);
                        stSenderRect = stTempRect2;
                        stResertRect = stTempRect3;

                        // 히어로가 상태 62인 경우
                        if (nEntityMemID.nEntityIndex == 0 && nEntityMemID.stFsm.nCurrentState == 62) {
                            // 컬리젼 완화
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterX + 10, pSenderRect.y + nAfterY, pSenderRect.w - 20, pSenderRect.h + 1);
                        } else {
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterX, pSenderRect.y + nAfterY, pSenderRect.w, pSenderRect.h + 1);
                        }

                        // 받는 사람의 월드 영역계산
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite.nCurrentAct, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌체 이면서 이전 위치에서 현재 위치로 내려올경우만 걸리게 한다
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)
                                && nBeforeY <= stReceiverRect.y) {
                            pAfterY.value = stReceiverRect.y;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts or restarts the pop-up from frame 0, replacing any one still showing. The index is
     * stored as a byte and the amount as a short, so values outside those ranges wrap.
     */
    public void Hero_HpMp_Add(int nIndex, int nNum) {
        HERO pData = (HERO) g_HeroMemID.nExtraDataID;
        pData.stHpMp_isLive = true;
        pData.stHpMp_nFrame = 0;
        pData.stHpMp_nIndex = (byte) nIndex;
        pData.stHpMp_nNum = (short) nNum;
    }

    /**
     * Ticks only while the pop-up is live; it is the draw call that ends it.
     */
    public void Hero_HpMp_Update() {
        HERO pData = (HERO) g_HeroMemID.nExtraDataID;
        if (pData.stHpMp_isLive) {
            pData.stHpMp_nFrame++;
        }
    }

    /**
     * The pop-up rises 2 pixels per frame from 10 pixels above the hero's frame top. Frame 0 is
     * drawn white with alpha 0, frames 1 to 4 are drawn normally, and frame 5 and beyond clear the
     * live flag but are still drawn once more.
     */
    public void Hero_DrawHpMp_Up() {
        HERO pData = (HERO) g_HeroMemID.nExtraDataID;
        if (pData.stHpMp_isLive) {
            int nIndex = 252;
            int nColor;
            HU_RECT pRect;
            int nPosX;
            int nPosY;
            int nAlpha = 16;
            int nEffect = 16;

            HUIMG pImage = g_ImageCacher.ImageCacher_GetImage(nIndex, true);
            HUIMG pImagePlus = g_ImageCacher.ImageCacher_GetImage(230, true);

            // Index 0 is yellow and any other index is cyan.
            if (pData.stHpMp_nIndex == 0)
                nColor = g_HU2D.HU2D_MAKERGB(255, 255, 0);
            else
                nColor = g_HU2D.HU2D_MAKERGB(1, 255, 255);

            // 히어로의 현재 프레임 영역 얻기
            pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(
                    g_Entity.g_EntityMgr.stSpriteMgr[g_HeroMemID.nEntityIndex],
                    g_HeroMemID.stSprite, !g_HeroMemID.isRightDir);
            // 히어로 위로 올라가게 좌표 조정
            nPosX = g_HeroMemID.ptPosition.x - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX)
                    - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
            // Map scroll is taken off so the position is in screen space: tile offset times tile
            // size, then pixel offset, then the background origin.
            nPosY = g_HeroMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)
                    - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + pRect.y - 10;
            nPosY -= pData.stHpMp_nFrame * 2;

            // 프레임에 따라 처리
            switch (pData.stHpMp_nFrame) {
                case 0:
                    // 첫 프레임은 알파값과 색을 조정
                    nAlpha = 0;
                    nColor = g_HU2D.HU2D_MAKERGB(255, 255, 255);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    break;
                default:
                    // Clearing the flag here still lets this last frame draw, because the drawing
                    // below does not check it again.
                    pData.stHpMp_isLive = false;
                    break;
            }
            // 계속 보여 줌
            pData = (HERO) g_HeroMemID.nExtraDataID;
            // HP MP UP 아이콘 그리기
            g_PublicFunc.Wook_DrawImageAnchor(nPosX - 14, nPosY, 9, 9, pImagePlus, 90, 21, nColor, nAlpha, nEffect, 0);

            // 숫자를 그린다
            pData = (HERO) g_HeroMemID.nExtraDataID;
            // 숫자 그리기
            g_PublicFunc.Wook_DrawImgNumEffectScale(pData.stHpMp_nNum, nPosX - 4, nPosY, 1, pImage, null, 0, 0, nColor, nAlpha, nEffect);
        }
    }

    /**
     * Returns the first standable entity overlapping the mover's box placed at (x, y), with no
     * direction check and no extra pixel of height. pBlockedObjectMemID may be null when only the
     * yes or no answer is wanted.
     */
    public boolean Hero_Get_BlockedObjectUp(ENTITY nEntityMemID, int x, int y, ArrayList_AppendData_Pointer pBlockedObjectMemID) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            HU_RECT pReceiverRect;
            HU_RECT pSenderRect;
            HU_RECT stReceiverRect = stTempRect2;
            HU_RECT stSenderRect;
            HU_RECT stResertRect;
            HU_POINT pPoint = stTempPoint1;
            ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
            boolean isReceiverFlip;
            boolean isSenderFlip;
            int nCount = pCharList.m_count;

            // 입력 좌표를 셋팅
            g_MainCanvas.HUUTIL_SetPoint(pPoint, x, y);

            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

                // 플리핑
                if (nReceiverMemID.isRightDir)
                    isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
                else {
                    if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)
                        isReceiverFlip = false;
                    else
                        isReceiverFlip = true;
                }

                // 자신과 다르고 && 올라설 수 있는 대상인 경우
                if (nEntityMemID.nID != nReceiverMemID.nID && g_Entity.Entity_CanStand(nReceiverMemID)) {
                    if (g_Entity.Entity_GetData_Kind(nEntityMemID) == 3
                            && g_Entity.Entity_GetData_Kind(nReceiverMemID) == 3) {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // 영역계산( 이동후 영역 계산)
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, 0, isSenderFlip);
                        stSenderRect = stTempRect3;
                        stResertRect = stTempRect4;
                        g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x, pSenderRect.y + y, pSenderRect.w, pSenderRect.h);

                        // 받는넘 영역계산
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], 1, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌 검사
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)) {
                            // 걸린 처리를 한다
                            if (pBlockedObjectMemID != null) {
                                pBlockedObjectMemID.data = nReceiverMemID;
                            }
                            return true;
                        }
                    } else {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // 영역계산( 이동후 영역 계산)
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);

                        stSenderRect = stTempRect3;
                        stResertRect = stTempRect4;

                        // 히어로가 상태 62인 경우
                        if (nEntityMemID.nEntityIndex == 0 && nEntityMemID.stFsm.nCurrentState == 62) {
                            // 컬리젼 완화
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x + 10, pSenderRect.y + y, pSenderRect.w - 20, pSenderRect.h);
                        } else {
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x, pSenderRect.y + y, pSenderRect.w, pSenderRect.h);
                        }

                        // 받는 사람의 월드 좌표로 충돌영역을 계산한다
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite.nCurrentAct, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌 검사
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)) {
                            // 걸린 처리를 한다
                            if (pBlockedObjectMemID != null) {
                                pBlockedObjectMemID.data = nReceiverMemID;
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tells whether the hero's box at (x, y) overlaps a pushable entity. Entity index 0, the mover
     * itself and indexes 70 and 48 are never counted.
     */
    public boolean Hero_Get_BlockedObjectPush(ENTITY nEntityMemID, int x, int y) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            HU_RECT pReceiverRect;
            HU_RECT pSenderRect;
            HU_RECT stReceiverRect = stTempRect2;
            HU_RECT stSenderRect;
            HU_RECT stResertRect;
            HU_POINT pPoint = stTempPoint1;
            ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
            boolean isReceiverFlip;
            boolean isSenderFlip;
            int nCount = pCharList.m_count;
            // 입력 좌표를 셋팅
            g_MainCanvas.HUUTIL_SetPoint(pPoint, x, y);
            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
                // 플리핑
                if (nReceiverMemID.isRightDir)
                    isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
                else {
                    if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)
                        isReceiverFlip = false;
                    else
                        isReceiverFlip = true;
                }
                // 히어로와 일부 엔티티는 제외
                if (nReceiverMemID.nEntityIndex != 0 && nEntityMemID.nID != nReceiverMemID.nID && nReceiverMemID.nEntityIndex != 70 && nReceiverMemID.nEntityIndex != 48) {
                    pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite.nCurrentAct, 0, isReceiverFlip);

                    // ● 밀리는 넘의 월드 영역계산
                    g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                    // ● 주인공 범위
                    // 보내는 사람 플리핑
                    if (nEntityMemID.isRightDir)
                        isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                    else {
                        if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                            isSenderFlip = false;
                        else
                            isSenderFlip = true;
                    }

                    // 히어로 대기모습(액션 0) 영역 사용
                    pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, isSenderFlip);
                    stSenderRect = stTempRect3;
                    stResertRect = stTempRect4;

                    // 영역 계산(이동 후 영역계산)
                    g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x, pSenderRect.y + y, pSenderRect.w, pSenderRect.h);

                    // 충돌 검사
                    if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches on tile column only; the row test accepts any nonzero row rather than comparing with
     * y, so y has no effect on the result.
     */
    public boolean Hero_Get_ObjectTile(int x, int y) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

                // 올라설 수 있는 대상이고 타일 좌표가 맞으면
                if (g_Entity.Entity_CanStand(nReceiverMemID) && nReceiverMemID.ptTile.x == x && nReceiverMemID.ptTile.y != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void Hero_Silpid_Wait_Enter(ENTITY nEntityMemID) {

        // Wait always starts facing right, whatever the direction was before.
        nEntityMemID.isRightDir = true;
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 59);
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Hero_Silpid_Wait_Excute(ENTITY nEntityMemID) {
        // 스프라이트 업데이트
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);
    }

    public void Hero_Silpid_Wait_Exit(ENTITY nEntityMemID) {

    }

    /**
     * Only messages 1 and 2 carry an Int direction in pExtraInfo; for the others that field is not
     * read. Directions -5 and 15 move to state 58. The return is always false, so the message is
     * never reported as handled.
     */
    public boolean Hero_Silpid_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1
                || pMsg.nMsg == 2) {
            int nDir = ((Int) pMsg.pExtraInfo).value;
            switch (nDir) {
                case -5:
                case 15:
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 58);
                    break;
            }
        }
        return false;
    }

    /**
     * Both silpid states put 59 as the global state; action 1 is the attack animation, and sound
     * 39 plays without looping.
     */
    public void Hero_Silpid_Attack_Enter(ENTITY nEntityMemID) {
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 59);
        g_Entity.Entity_SetAction(nEntityMemID, 1);
        g_WookSound.WookSound_Play(39, false, 3);
    }
}
