/*
 * Runs the per-frame behaviour of the game's map objects: boxes, buttons, controllers, doors,
 * pickup items, lamps, mines, presses, stone roofs, snow, saw teeth, stones and wood. Most object
 * kinds follow one pattern: a Create handler sets the entity's FSM class, extra data and start
 * states; Update runs the FSM; the FSM calls that kind's Enter, Excute, Exit and OnMessage
 * handlers; and Draw renders the sprite. Objects affect each other through the message dispatcher.
 * Message 5 pushes, message 0 damages, and message 6 is a switch signal that usually carries an
 * Int of 1 or 0. Buttons and controllers link to the entities just before them and send them
 * message 6, and doors, presses, saw teeth and stone roofs react to it. Shared state includes map
 * tile attributes, the entity manager's list, the hero entity and flags on the canvas, so init
 * must run before any handler.
 */
package com.lanbevio.imdevil.game;

public class ObjectF {
	/**
	 * Shared subsystem references; they stay null until init copies them from the canvas, so
	 * calling any handler before init fails with a NullPointerException.
	 */
	private GameStateF g_GameState;
	private FSMF g_FSM;
	private EntityF g_Entity;
	private WookSprF g_WookSpr;
	private MapF g_Map_;
	private HeroF g_Hero;
	private WookSoundF g_WookSound;
	private MessageF g_Message;
	private PublicFuncF g_PublicFunc;
	private HUFileF g_HUFile;
	private PhysicsF g_Physics;
	private HUMapF g_HUMap;
	private HUAppInfF g_HUAppInf;

	/**
	 * Canvas singleton, captured in the constructor; init needs it to find every other subsystem.
	 */
	private cGameCanvas g_MainCanvas;

	/**
	 * Only captures the canvas, because the other subsystems may not exist yet when this object is
	 * built; init wires the rest.
	 */
	public ObjectF() {
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}

	/**
	 * Copies each subsystem reference off the canvas. Call it after the canvas has created all of
	 * them, or the fields stay null.
	 */
	public void init() {
		g_FSM = g_MainCanvas.g_FSM;
		g_Entity = g_MainCanvas.g_Entity;
		g_WookSpr = g_MainCanvas.g_WookSpr;
		g_Map_ = g_MainCanvas.g_Map_;
		g_Hero = g_MainCanvas.g_Hero;
		g_WookSound = g_MainCanvas.g_WookSound;
		g_Message = g_MainCanvas.g_Message;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		g_GameState = g_MainCanvas.g_GameState;
		g_HUFile = g_MainCanvas.g_HUFile;
		g_Physics = g_MainCanvas.g_Physics;
		g_HUMap = g_MainCanvas.g_HUMap;
		g_HUAppInf = g_MainCanvas.g_HUAppInf;
	}

	/*******************************************
	 * Box
	 *******************************************/

	public final int _BOX_MAPATT_WIDTH = 3;
	public final int _BOX_MAPATT_HIGHT = 3;

	/**
	 * Box FSM states; GLOBAL runs every frame beside the current state, WAIT is the start state
	 * and BOMB plays the destruction animation.
	 */
	public final int _BOX_STATE_NONE = -1;
	public final int _BOX_STATE_GLOBAL = 0;
	public final int _BOX_STATE_WAIT = 1;
	public final int _BOX_STATE_BOMB = 2;
	public final int _MAX_BOX_STATE = 3;

	/**
	 * Box sprite action indices, passed to Entity_SetAction.
	 */
	public final int _BOX_ACTION_WAIT_BOUND = 0;
	public final int _BOX_ACTION_WAIT = 1;
	public final int _BOX_ACTION_BOMB = 2;

	/**
	 * Starts the box in WAIT with GLOBAL as its global state; the FSM class number selects this
	 * object's handler set inside the FSM.
	 */
	public void Box_Create(ENTITY nEntityMemID) {
		nEntityMemID.pFsm_Class = 45;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BOX_STATE_WAIT);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _BOX_STATE_GLOBAL);

	}

	public void Box_Relese(ENTITY nEntityMemID) {

	}

	/**
	 * Draws frame nCurrentFrame of sprite action 1 or 2 at the box's screen position, mirrored
	 * when the box faces left.
	 */
	public void Box_Draw(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, false);
		// World to screen: subtract the scrolled tile origin and offset, then add the background
		// origin. Example: x 500, nX 20, tile width 16, nOffsetX 4, nMapBgX 0 gives 500 - 320 - 4
		// = 176. The y line also adds nSwampCount.
		int x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		// Actions 0 and 1 both draw with sprite action 1, and any later action draws with sprite
		// action 2.
		if (nEntityMemID.stSprite.nCurrentAct <= 1) {
			g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, nEntityMemID.stSprite.nCurrentFrame, x, y, (nEntityMemID.isRightDir == false ? true : false));
		} else {
			g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 2, nEntityMemID.stSprite.nCurrentFrame, x, y, (nEntityMemID.isRightDir == false ? true : false));
		}
	}

	/**
	 * Clears nSwampCount after the FSM step, so a sinking offset set elsewhere lasts only until
	 * the next update.
	 */
	public void Box_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
		nEntityMemID.nSwampCount = 0;
	}

	public void Box_Global_Enter(ENTITY nEntityMemID) {

	}

	/**
	 * Runs the shared character step (physics and movement) on the box every frame, whatever its
	 * current state.
	 */
	public void Box_Global_Excute(ENTITY nEntityMemID) {
		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	public void Box_Global_Exit(ENTITY nEntityMemID) {

	}

	public boolean Box_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Box_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _BOX_ACTION_WAIT);
	}

	/**
	 * Zeroes horizontal speed each frame, so the box moves sideways only while a push message is
	 * being handled.
	 */
	public void Box_Wait_Excute(ENTITY nEntityMemID) {
		nEntityMemID.stPhysics.xif = 0;

	}

	public void Box_Wait_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * Returns true only for a push that the box can take, or for any damage message; other
	 * messages fall through to false.
	 */
	public boolean Box_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 5: 밀기, 0: 피해
		if (pTelegram.nMsg == 5) {
			TELEGRAM_PUSH pMsgPush = (TELEGRAM_PUSH) pTelegram.pExtraInfo;
			// A push moves the box by nMoveSpeed for exactly one animate call, then speed is reset
			// to 0; if Entity_ObjectCanMove refuses, the message goes unhandled.
			if (g_Entity.Entity_ObjectCanMove(nEntityMemID, pMsgPush.bPushDir, pMsgPush.nMoveSpeed) == true) {
				nEntityMemID.stPhysics.xif = pMsgPush.nMoveSpeed;
				g_Hero.Wook_animateCharacter(nEntityMemID);
				nEntityMemID.stPhysics.xif = 0;
				return true;
			}
		} else if (pTelegram.nMsg == 0) {
			TELEGRAM_DAMEGE pDamege = (TELEGRAM_DAMEGE) pTelegram.pExtraInfo;
			// HP goes down by the damage amount, and at 0 or below the box switches to BOMB.
			// Example: 30 HP hit for 30 reaches 0 and explodes; hit for 20 leaves 10 and stays.
			nEntityMemID.nCurrentHp -= pDamege.nDemegeHP;
			if (nEntityMemID.nCurrentHp <= 0) {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BOX_STATE_BOMB);
			}
			return true;
		}
		return false;
	}

	public void Box_Bomb_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _BOX_ACTION_BOMB);
		g_WookSound.WookSound_PlayVib(2);
	}

	/**
	 * Advances the explosion without looping; once the sprite call returns true, the box vibrates
	 * and is flagged dead so it can be removed.
	 */
	public void Box_Bomb_Excute(ENTITY nEntityMemID) {
		if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			g_WookSound.WookSound_PlayVib(1);
			nEntityMemID.isLive = false;
		}
	}

	public void Box_Bomb_Exit(ENTITY nEntityMemID) {

	}

	public boolean Box_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	/*******************************************
	 * Button
	 *******************************************/

	public final int _BUTTON_STATE_NONE = -1;
	/**
	 * Button cycle: NON_PRESS, then PRESS_ING while the press animation runs, PRESS, then
	 * NON_PRESS_ING while the release animation runs, and back to NON_PRESS.
	 */
	public final int _BUTTON_STATE_NON_PRESS = 0;
	public final int _BUTTON_STATE_PRESS_ING = 1;
	public final int _BUTTON_STATE_NON_PRESS_ING = 2;
	public final int _BUTTON_STATE_PRESS = 3;
	public final int _MAX_BUTTON_STATE = 4;

	/**
	 * Button action indices match the state numbers one to one.
	 */
	public final int _BUTTON_ACTION_NON_PRESS = 0;
	public final int _BUTTON_ACTION_PRESS_ING = 1;
	public final int _BUTTON_ACTION_NON_PRESS_ING = 2;
	public final int _BUTTON_ACTION_PRESS = 3;

	/**
	 * Builds the button's link list from the entities whose IDs come directly before its own,
	 * stopping at the first ID that is missing or not a linkable kind.
	 */
	public void Button_Create(ENTITY nEntityMemID) {
		BUTTON nDataID = new BUTTON();
		BUTTON pData = nDataID;

		int nID = nEntityMemID.nID - 1;
		nEntityMemID.pFsm_Class = 46;
		nEntityMemID.nExtraDataID = nDataID;
		nEntityMemID.isRightDir = true;

		// Counts backwards from nID - 1. Example: a button with nID 10, where IDs 9 and 8 are
		// linkable and 7 is not, stops with nListCount 2 and nID 7.
		while (nID >= 0) {
			ENTITY nTargetMemID = g_Entity.EntityManager_GetEntityFromID(nID);
			if (nTargetMemID == null || Button_IsLinkedEntity(nTargetMemID.nEntityIndex) == false) {
				break;
			}
			pData.nListCount++;
			nID--;
		}

		int i;
		// The array is sized after counting; with no linked entities it is empty and the sends in
		// the state handlers do nothing.
		pData.nIDList = new int[pData.nListCount];
		pData = nDataID;
		if (pData.nListCount > 0) {
			int[] pIDList = pData.nIDList;
			// Rewinds to the first linked ID and fills in ascending order; in the example above
			// nID becomes 8 and the list ends as [8, 9].
			nID = nID + 1;
			i = 0;
			while (nID < nEntityMemID.nID) {
				pIDList[i] = nID;
				i++;
				nID++;
			}
		}

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BUTTON_STATE_NON_PRESS);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _BUTTON_STATE_NONE);

	}

	/**
	 * Drops the link list; the state handlers cast nExtraDataID and would fail if they ran after
	 * this.
	 */
	public void Button_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Button_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void Button_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Button_NonPress_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _BUTTON_ACTION_NON_PRESS);
	}

	/**
	 * Each frame, if any entity stands on the button, sends message 6 with value 1 to every linked
	 * entity and moves to PRESS_ING, so the sends happen once per press.
	 */
	public void Button_NonPress_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		if (Button_OnBoundaryEntity(nEntityMemID) == true) {
			BUTTON pData = (BUTTON) nEntityMemID.nExtraDataID;
			int[] pIDList = pData.nIDList;
			for (int i = 0; i < pData.nListCount; i++) {
				ENTITY nReceiverMemID = g_Entity.EntityManager_GetEntityFromID(pIDList[i]);
				// A fresh Int is made per receiver, so no receiver shares its payload object with
				// another.
				Int ii = new Int(1);
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, 6, ii);
			}
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BUTTON_STATE_PRESS_ING);
		}
	}

	public void Button_NonPress_Exit(ENTITY nEntityMemID) {

	}

	public boolean Button_NonPress_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Button_Press_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _BUTTON_ACTION_PRESS);
	}

	/**
	 * When nothing overlaps the button any more, sends message 6 with value 0 to every linked
	 * entity and starts the release animation state.
	 */
	public void Button_Press_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		if (Button_OnBoundaryEntity(nEntityMemID) == false) {
			BUTTON pData = (BUTTON) nEntityMemID.nExtraDataID;
			int[] pIDList = pData.nIDList;
			for (int i = 0; i < pData.nListCount; i++) {
				Int ii = new Int(0);
				ENTITY nReceiverMemID = g_Entity.EntityManager_GetEntityFromID(pIDList[i]);
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, 6, ii);
			}
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BUTTON_STATE_NON_PRESS_ING);
		}
	}

	public void Button_Press_Exit(ENTITY nEntityMemID) {

	}

	public boolean Button_Press_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Button_NonPressing_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _BUTTON_ACTION_NON_PRESS_ING);
	}

	/**
	 * Plays the release animation, then returns to NON_PRESS once the sprite call returns true.
	 */
	public void Button_NonPressing_Excute(ENTITY nEntityMemID) {
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BUTTON_STATE_NON_PRESS);
		}
	}

	public void Button_NonPressing_Exit(ENTITY nEntityMemID) {

	}

	public boolean Button_NonPressing_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Button_Pressing_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _BUTTON_ACTION_PRESS_ING);
	}

	/**
	 * Plays the press animation, then settles in PRESS once the sprite call returns true.
	 */
	public void Button_Pressing_Excute(ENTITY nEntityMemID) {
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BUTTON_STATE_PRESS);
		}
	}

	public void Button_Pressing_Exit(ENTITY nEntityMemID) {

	}

	public boolean Button_Pressing_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	/**
	 * Entity kinds 42 to 45 can be driven by a button; controllers accept only 42 and 43.
	 */
	public boolean Button_IsLinkedEntity(int nEntityIndex) {
		if (nEntityIndex == 42 || nEntityIndex == 43 || nEntityIndex == 44 || nEntityIndex == 45)
			return true;
		return false;
	}

	/**
	 * Returns true if another entity standing at exactly the button's y position has a frame box
	 * that intersects the button's frame box. Entities at any other y are never tested.
	 */
	public boolean Button_OnBoundaryEntity(ENTITY nEntityMemID) {
		HU_RECT stResultRect = new HU_RECT();
		HU_RECT stSenderRect = new HU_RECT();
		HU_RECT stReceiverRect = new HU_RECT();
		boolean isSenderFlip;

		// Facing left inverts the sprite's current flip, so the bounds match what is drawn.
		if (nEntityMemID.isRightDir == true) {
			isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		} else {
			if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip == true) {
				isSenderFlip = false;
			} else {
				isSenderFlip = true;
			}
		}

		WOOKSPR_SPRITE sprite = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex];
		HU_RECT pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, isSenderFlip);
		// Frame bounds are relative to the sprite origin; adding ptPosition makes them world
		// rectangles comparable with the receivers'.
		g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);

		if (g_Entity.g_EntityMgr.arrListEntity != null) {
			ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;

			for (int i = 0; i < pCharList.m_count; i++) {
				ENTITY nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
				boolean isFlip;

				// Skips the button itself by ID and keeps only entities whose y equals the
				// button's, which limits detection to things resting on the same floor line.
				if (nEntityMemID.nID != nReceiverMemID.nID && nEntityMemID.ptPosition.y == nReceiverMemID.ptPosition.y) {
					if (nReceiverMemID.isRightDir == true) {
						isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
					} else {
						isFlip = !g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
					}
					WOOKSPR_SPRITE sprite1 = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex];
					HU_RECT pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], 0, 0, isFlip);
					g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

					// Stops at the first overlap; later entities in the list are not checked.
					if (g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect) == true)
						return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/*******************************************
	 * Controller
	 *******************************************/

	public final int _CONTROLLER_STATE_NONE = -1;
	/**
	 * Controller states: ON and OFF, toggled by message 6; it starts OFF.
	 */
	public final int _CONTROLLER_STATE_ON = 0;
	public final int _CONTROLLER_STATE_OFF = 1;
	public final int _MAX_CONTROLLER_STATE = 2;

	public final int _CONTROLLER_ACTION_ON = 0;
	public final int _CONTROLLER_ACTION_OFF = 1;

	/**
	 * Same link scan as Button_Create, but only entity kinds 42 and 43 are collected.
	 */
	public void Controller_Create(ENTITY nEntityMemID) {
		CONTROLLER nControllerDataID = new CONTROLLER();
		CONTROLLER pData = nControllerDataID;

		int nID = nEntityMemID.nID - 1;
		nEntityMemID.pFsm_Class = 47;
		nEntityMemID.nExtraDataID = nControllerDataID;
		nEntityMemID.isRightDir = true;

		// Example: a controller with nID 5 where ID 4 is linkable and 3 is not collects just [4].
		while (nID >= 0) {
			ENTITY nTargetMemID = g_Entity.EntityManager_GetEntityFromID(nID);
			if (nTargetMemID == null || Controller_ContralEntity(nTargetMemID.nEntityIndex) == false) {
				break;
			}
			pData.nListCount++;
			nID--;
		}

		int i;
		pData.nIDList = new int[pData.nListCount];
		pData = nControllerDataID;
		if (pData.nListCount > 0) {
			int[] pIDList = pData.nIDList;
			nID = nID + 1;
			i = 0;
			while (nID < nEntityMemID.nID) {
				pIDList[i] = nID;
				i++;
				nID++;
			}
		}

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _CONTROLLER_STATE_OFF);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _CONTROLLER_STATE_NONE);
	}

	public void Controller_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Controller_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void Controller_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Controller_On_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _CONTROLLER_ACTION_ON);
	}

	public void Controller_On_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	public void Controller_On_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * In ON, any message 6, whatever its payload, sends 0 to every linked entity and switches to
	 * OFF. The handler still returns false after doing this.
	 */
	public boolean Controller_On_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			CONTROLLER pData = (CONTROLLER) nEntityMemID.nExtraDataID;
			int i;
			int[] pIDList = pData.nIDList;

			for (i = 0; i < pData.nListCount; i++) {
				ENTITY nReceiverMemID = g_Entity.EntityManager_GetEntityFromID(pIDList[i]);
				Int ii = new Int(0);
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, 6, ii);
			}
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _CONTROLLER_STATE_OFF);
		}

		return false;
	}

	public void Controller_Off_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _CONTROLLER_ACTION_OFF);
	}

	public void Controller_Off_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	public void Controller_Off_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * In OFF, message 6 sends 1 to every linked entity, switches to ON and reports the message
	 * handled; each message 6 therefore flips the controller.
	 */
	public boolean Controller_Off_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			CONTROLLER pData = (CONTROLLER) nEntityMemID.nExtraDataID;
			int i;
			int[] pIDList = pData.nIDList;

			for (i = 0; i < pData.nListCount; i++) {
				ENTITY nReceiverMemID = g_Entity.EntityManager_GetEntityFromID(pIDList[i]);
				Int ii = new Int(1);
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, 6, ii);
			}

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _CONTROLLER_STATE_ON);
			return true;
		}
		return false;
	}

	/**
	 * Linkable kinds for a controller are 42 and 43.
	 */
	public boolean Controller_ContralEntity(int nEntityIndex) {
		if (nEntityIndex == 42 || nEntityIndex == 43)
			return true;
		return false;
	}

	/*******************************************
	 * Door
	 *******************************************/

	public final int _DOOR_STATE_NONE = -1;
	/**
	 * Door states: CLOSE and OPEN are resting, CLOSEING and OPENING play transitions; message 6
	 * with value 0 means close and any other value means open.
	 */
	public final int _DOOR_STATE_CLOSE = 0;
	public final int _DOOR_STATE_OPEN = 1;
	public final int _DOOR_STATE_CLOSEING = 2;
	public final int _DOOR_STATE_OPENING = 3;
	public final int _MAX_DOOR_STATE = 4;

	public final int _DOOR_ACTION_CLOSE = 0;
	public final int _DOOR_ACTION_OPEN = 1;
	public final int _DOOR_ACTION_CLOSEING = 2;
	public final int _DOOR_ACTION_OPENING = 3;

	/**
	 * Starts closed. Its map tile's attribute is saved as nPotal and replaced with 1, which the
	 * door keeps while closed.
	 */
	public void Door_Create(ENTITY nEntityMemID) {
		DOOR nDoorDataID = new DOOR();

		nEntityMemID.pFsm_Class = 48;
		nEntityMemID.nExtraDataID = nDoorDataID;
		nEntityMemID.isRightDir = true;

		// The tile array is row-major. Example: nMapCntX 40 and tile (5, 3) gives index 40 * 3 + 5
		// = 125.
		HU_MAPTILE pMapData = g_Map_.g_Map.nMemIdMapTile[g_Map_.g_Map.nMapCntX * nEntityMemID.ptTile.y + nEntityMemID.ptTile.x];
		nDoorDataID.nPotal = pMapData.nTileAtt;
		pMapData.nTileAtt = 1;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _DOOR_STATE_CLOSE);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _DOOR_STATE_NONE);

	}

	public void Door_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Door_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void Door_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Door_Open_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _DOOR_ACTION_OPEN);
	}

	public void Door_Open_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	public void Door_Open_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * While open, only message 6 with value 0 is acted on: it vibrates and starts closing. Open
	 * requests are ignored here.
	 */
	public boolean Door_Open_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			int ii = ((Int) pTelegram.pExtraInfo).value;

			if (ii == 0) {
				g_WookSound.WookSound_PlayVib(1);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _DOOR_STATE_CLOSEING);
				return true;
			}
		}

		return false;
	}

	public void Door_Close_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _DOOR_ACTION_CLOSE);
	}

	public void Door_Close_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	public void Door_Close_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * While closed, a nonzero message 6 starts opening; a value of 0 is ignored because the door
	 * is already shut.
	 */
	public boolean Door_Close_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			int ii = ((Int) pTelegram.pExtraInfo).value;

			if (ii != 0) {
				g_WookSound.WookSound_PlayVib(1);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _DOOR_STATE_OPENING);
				return true;
			}
		}

		return false;
	}

	public void Door_Opening_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _DOOR_ACTION_OPENING);
	}

	/**
	 * Vibrates every frame of the opening animation; when the sprite call returns true, puts the
	 * saved tile attribute back and switches to OPEN.
	 */
	public void Door_Opening_Excute(ENTITY nEntityMemID) {
		g_WookSound.WookSound_PlayVib(0);
		if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			DOOR pData = (DOOR) nEntityMemID.nExtraDataID;
			HU_MAPTILE pMapData;

			pMapData = g_Map_.g_Map.nMemIdMapTile[g_Map_.g_Map.nMapCntX * nEntityMemID.ptTile.y + nEntityMemID.ptTile.x];
			// Restores the attribute that Door_Create saved, so the tile acts as it did before the
			// door was placed.
			pMapData.nTileAtt = pData.nPotal;
			g_WookSound.WookSound_PlayVib(1);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _DOOR_STATE_OPEN);
		}
	}

	public void Door_Opening_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * A close request during opening reverses at once; the tile keeps attribute 1 because it is
	 * restored only when opening finishes.
	 */
	public boolean Door_Opening_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			int ii = ((Int) pTelegram.pExtraInfo).value;

			if (ii == 0) {
				g_WookSound.WookSound_PlayVib(1);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _DOOR_STATE_CLOSEING);
				return true;
			}
		}
		return false;
	}

	public void Door_Closeing_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _DOOR_ACTION_CLOSEING);
	}

	/**
	 * When the closing animation's sprite call returns true, sets the tile back to 1 and switches
	 * to CLOSE.
	 */
	public void Door_Closeing_Excute(ENTITY nEntityMemID) {
		g_WookSound.WookSound_PlayVib(0);
		if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			DOOR nExtraDataID = (DOOR) nEntityMemID.nExtraDataID;
			HU_MAPTILE pMapData = g_Map_.g_Map.nMemIdMapTile[g_Map_.g_Map.nMapCntX * nEntityMemID.ptTile.y + nEntityMemID.ptTile.x];
			pMapData.nTileAtt = 1;

			g_WookSound.WookSound_PlayVib(1);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _DOOR_STATE_CLOSE);
		}
	}

	public void Door_Closeing_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * An open request during closing reverses into OPENING straight away.
	 */
	public boolean Door_Closeing_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			int ii = ((Int) pTelegram.pExtraInfo).value;

			if (ii != 0) {
				g_WookSound.WookSound_PlayVib(1);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _DOOR_STATE_OPENING);
				return true;
			}
		}
		return false;
	}

	/*******************************************
	 * Item
	 *******************************************/

	public static final int _ITEM_STATE_NONE = -1;
	/**
	 * Item states: GLOBAL runs every frame, WAIT idles on the ground and UP flies the item toward
	 * the hero before it is collected.
	 */
	public static final int _ITEM_STATE_GLOBAL = 0;
	public static final int _ITEM_STATE_WAIT = 1;
	public static final int _ITEM_STATE_UP = 2;
	public static final int _MAX_ITEM_STATE = 3;

	public final int _ITEM_ACTION_BASIC = 0;

	/**
	 * The item table holds 58 entries with IDs 1 to 58, and sprite groups are numbered 0 to 12.
	 */
	public static final int _ITEM_MAX = 58;
	public static final int _ITEM_SPRITE_MAX = 13;
	public static final int _ITEM_ONCE_MAX = 12;

	/**
	 * Item IDs are 1-based. Item_Add looks up slot ID - 1, so ID 1 uses slot 0 and ID 58 uses slot
	 * 57.
	 */
	public static final int _ITEM_CIRCLE_DASH = 1;
	public static final int _ITEM_CIRCLE_JUMP = 2;
	public static final int _ITEM_CIRCLE_HP = 3;
	public static final int _ITEM_CIRCLE_MP = 4;
	public static final int _ITEM_CIRCLE_EXP = 5;
	public static final int _ITEM_SPRITE_CIRCLE_DASH = 0;
	public static final int _ITEM_SPRITE_CIRCLE_JUMP = 1;
	public static final int _ITEM_SPRITE_CIRCLE_HP = 2;
	public static final int _ITEM_SPRITE_CIRCLE_MP = 3;
	public static final int _ITEM_SPRITE_CIRCLE_EXP = 4;

	public static final int _ITEM_KEY_KEY1 = 6;
	public static final int _ITEM_KEY_KEY2 = 7;
	public static final int _ITEM_KEY_KEY3 = 8;
	public static final int _ITEM_KEY_KEY4 = 9;
	public static final int _ITEM_KEY_KEY5 = 10;
	public static final int _ITEM_SPRITE_KEY = 5;

	public static final int _ITEM_EAT_REDAPPLE = 11;
	public static final int _ITEM_EAT_BLUEAPPLE = 12;
	public static final int _ITEM_EAT_PERSIMMON = 13;
	public static final int _ITEM_EAT_DOTORY = 14;
	public static final int _ITEM_EAT_STRAWBERRY = 15;
	public static final int _ITEM_EAT_MOUNTAIN_BERRY = 16;
	public static final int _ITEM_EAT_SNAKE_BERRY = 17;
	public static final int _ITEM_EAT_SONG_I_MUSHROOM = 18;
	public static final int _ITEM_EAT_AGARIC_MUSHROOM = 19;
	public static final int _ITEM_EAT_PYOGO_MUSHROOM = 20;
	public static final int _ITEM_SPRITE_FRUIT = 6;
	public static final int _ITEM_SPRITE_MUSHROOM = 7;

	public static final int _ITEM_EAT_SALMON = 21;
	public static final int _ITEM_EAT_MULLET = 22;
	public static final int _ITEM_EAT_MINNOW = 23;
	public static final int _ITEM_EAT_HAGFISH = 24;
	public static final int _ITEM_EAT_AGG_DOSIRAK = 25;
	public static final int _ITEM_EAT_HARDTACK = 26;
	public static final int _ITEM_EAT_NOODLE = 27;
	public static final int _ITEM_EAT_CHEEZE = 28;
	public static final int _ITEM_EAT_SHELLFISH = 29;
	public static final int _ITEM_EAT_TURBAN_SHELL = 30;
	public static final int _ITEM_SPRITE_FISH = 8;
	public static final int _ITEM_SPRITE_DOSIRAK = 9;

	public static final int _ITEM_MONSTER_BOLT = 31;
	public static final int _ITEM_MONSTER_NUT = 32;
	public static final int _ITEM_MONSTER_AI = 33;
	public static final int _ITEM_MONSTER_FIRE = 34;
	public static final int _ITEM_MONSTER_WATER = 35;
	public static final int _ITEM_MONSTER_CURSE = 36;
	public static final int _ITEM_MONSTER_DOGTOOTH = 37;
	public static final int _ITEM_MONSTER_DOGTAG = 38;
	public static final int _ITEM_MONSTER_DOGTAG2 = 39;
	public static final int _ITEM_SPRITE_DOGTAG = 11;
	public static final int _ITEM_MONSTER_SNIPER_NECKLACE = 40;
	public static final int _ITEM_MONSTER_BEE = 41;
	public static final int _ITEM_MONSTER_NINJA = 42;
	public static final int _ITEM_MONSTER_NINJA_MASTER = 43;
	public static final int _ITEM_MONSTER_NINJA_SWORD = 44;
	public static final int _ITEM_SPRITE_BOX = 10;
	public static final int _ITEM_MONSTER_PROG = 45;
	public static final int _ITEM_MONSTER_POROLCOLOL = 46;
	public static final int _ITEM_MONSTER_BLACK_WIZARD = 47;
	public static final int _ITEM_MONSTER_DOG = 48;
	public static final int _ITEM_MONSTER_DOG2 = 49;

	public static final int _ITEM_GOLD_POUCH = 50;
	public static final int _ITEM_GOLD_FLOWER = 51;
	public static final int _ITEM_SPRITE_GOLD = 12;

	public static final int _ITEM_PET_ATTACK = 52;
	public static final int _ITEM_PET_HP = 53;
	public static final int _ITEM_PET_EXP = 54;
	public static final int _ITEM_PET_STILL = 55;
	public static final int _ITEM_PET_NODIE = 56;
	public static final int _ITEM_PET_STONE = 57;
	public static final int _ITEM_CIRCLE_3BAL = 58;

	/**
	 * Filled by Item_Data_Load; each slot gives an item's name, score, sprite group and text.
	 */
	ITEM_DATA g_ItemMng_stItemData[] = new ITEM_DATA[_ITEM_MAX];
	boolean g_ItemMng_bItemSpr[] = new boolean[_ITEM_SPRITE_MAX];

	/**
	 * Starts the item in WAIT with GLOBAL running beside it; the ITEM extra data is attached by
	 * Item_Add, not here.
	 */
	public void Item_Create(ENTITY nEntityMemID) {
		nEntityMemID.pFsm_Class = 49;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _ITEM_STATE_WAIT);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _ITEM_STATE_GLOBAL);

	}

	public void Item_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Item_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void Item_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Item_Global_Enter(ENTITY nEntityMemID) {

	}

	/**
	 * In worlds 32 and 33 the item only refreshes its tile from its position and skips physics;
	 * elsewhere it falls and moves like a character.
	 */
	public void Item_Global_Excute(ENTITY nEntityMemID) {
		if (g_PublicFunc.m_sSaveData.nWorldIndex == 32 || g_PublicFunc.m_sSaveData.nWorldIndex == 33) {
			g_Entity.Entity_SetTile(nEntityMemID);
		} else {
			g_Hero.Wook_animateCharacter(nEntityMemID);
		}

	}

	public void Item_Global_Exit(ENTITY nEntityMemID) {

	}

	public boolean Item_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Item_Wait_Enter(ENTITY nEntityMemID) {

	}

	public void Item_Wait_Excute(ENTITY nEntityMemID) {
		ITEM nExtraDataID = (ITEM) nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	public void Item_Wait_Exit(ENTITY nEntityMemID) {

	}

	public boolean Item_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	/**
	 * In worlds 32 and 33 the item is collected at once. Elsewhere nUpCnt starts at 2 and the
	 * fly-to-hero steps in Item_Up_Excute begin.
	 */
	public void Item_Up_Enter(ENTITY nEntityMemID) {
		ITEM pItemData = (ITEM) nEntityMemID.nExtraDataID;
		if (g_PublicFunc.m_sSaveData.nWorldIndex == 32 || g_PublicFunc.m_sSaveData.nWorldIndex == 33) {
			nEntityMemID.isLive = false;
			g_GameState.StateGame_GetItem(pItemData.nItemIndex);
		} else {
			pItemData.nUpCnt = 2;
		}

	}

	/**
	 * Each frame moves the item 1/nUpCnt of the remaining distance toward a point 30 pixels above
	 * the hero, then adds 2 to nUpCnt.
	 */
	public void Item_Up_Excute(ENTITY nEntityMemID) {
		ITEM pItemData = (ITEM) nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

		// Example: item x 100 and hero x 160 give 130 (divisor 2), then 137 (30 / 4 = 7), then 140
		// (23 / 6 = 3); integer division rounds toward zero.
		nEntityMemID.ptPosition.x = nEntityMemID.ptPosition.x + (g_Hero.g_HeroMemID.ptPosition.x - nEntityMemID.ptPosition.x) / pItemData.nUpCnt;
		nEntityMemID.ptPosition.y = nEntityMemID.ptPosition.y + (g_Hero.g_HeroMemID.ptPosition.y - nEntityMemID.ptPosition.y - 30) / pItemData.nUpCnt;
		pItemData.nUpCnt += 2;
		// The divisors run 2, 4, 6, so after three moves nUpCnt is 8, which is above 7, and the
		// item is removed and credited.
		if (pItemData.nUpCnt > 7)
		{
			nEntityMemID.isLive = false;
			g_GameState.StateGame_GetItem(pItemData.nItemIndex);
		}
	}

	public void Item_Up_Exit(ENTITY nEntityMemID) {

	}

	public boolean Item_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	/**
	 * Builds and registers a pickup entity of kind 70 at (nX, nY). nItemIndex must be 1 to 58 and
	 * Item_Data_Load must have run, since the table entry supplies the sprite action.
	 */
	public ENTITY Item_Add(int nX, int nY, byte nItemIndex) {
		ITEM nItem = new ITEM();
		ENTITY nEntityMemId = new ENTITY();

		// The entity is registered before its fields are filled, and it stores a reference to
		// itself as its memory ID.
		g_Entity.EntityManager_Register(nEntityMemId);
		nEntityMemId.nMemID = nEntityMemId;
		nEntityMemId.nEntityIndex = 70;
		nEntityMemId.isLive = true;

		nEntityMemId.stPhysics.isFloating = false;
		nEntityMemId.isGravity = true;
		nEntityMemId.isDie = false;
		nEntityMemId.stFsm.nOwner = nEntityMemId;
		nEntityMemId.nCurrentHp = nEntityMemId.nMaxHp;
		g_Entity.Entity_SetPosition(nEntityMemId, nX, nY);

		nEntityMemId.nExtraDataID = nItem;

		g_WookSpr.WookSpr_FrameInit(nEntityMemId.stEffectSpr_in);
		g_WookSpr.WookSpr_FrameInit(nEntityMemId.stEffectSpr_out);
		// Both effect sprites are reset and set to action -1.
		nEntityMemId.stEffectSpr_out.nCurrentAct = -1;
		nEntityMemId.stEffectSpr_in.nCurrentAct = -1;

		ITEM pData = (ITEM) nEntityMemId.nExtraDataID;
		pData.nItemIndex = nItemIndex;

		nEntityMemId.pEntity_Class_Index = 70;
		// Entity_Create runs before the sprite is loaded and set up; the facing direction and the
		// sprite's action are applied after it.
		g_Entity.Entity_Create(nEntityMemId.pEntity_Class_Index, nEntityMemId);
		g_Entity.EntityManager_LoadSprite(70);
		nEntityMemId.isRightDir = true;
		g_WookSpr.WookSpr_FrameInit(nEntityMemId.stSprite);

		// The table's sprite group picks the item's animation; an index of 0 or above 58 is out of
		// range and throws.
		g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemId.nEntityIndex], nEntityMemId.stSprite, g_ItemMng_stItemData[nItemIndex - 1].nSpriteIndex);
		return nEntityMemId;
	}

	/**
	 * Same as Item_Add but starts the item airborne with preset jump values, so it pops up before
	 * landing.
	 */
	public ENTITY Item_Add_Jump(int nX, int nY, int nItemIndex) {
		ENTITY nEntityMemId = Item_Add(nX, nY, (byte) nItemIndex);

		nEntityMemId.stPhysics.yif = 128;
		nEntityMemId.stPhysics.isFloating = true;
		nEntityMemId.stPhysics.char_jump = 15;
		nEntityMemId.stPhysics.nVelocity = 64;
		nEntityMemId.stPhysics.isJump = true;
		return nEntityMemId;
	}

	/**
	 * Reads resource 3 as a sequence of item records beginning at byte 2. Each record is a 20-byte
	 * name, a 2-byte score, a 1-byte sprite group, a 1-byte text length and that many text bytes.
	 */
	public void Item_Data_Load() {
		byte resID[] = g_HUFile.HURES_ResOpen_DAT(3);
		// Example: the first record's name is bytes 2 to 21, its score bytes 22 to 23, its sprite
		// byte 24 and its length byte 25; with length 10 the text is bytes 26 to 35 and the next
		// record starts at 36.
		int nOffset = 2;

		for (int i = 0; i < _ITEM_MAX; ++i) {
			g_ItemMng_stItemData[i] = new ITEM_DATA();

			g_ItemMng_stItemData[i].cName = HUFileF.HURES_ResReadString(resID, nOffset, 20);
			nOffset += 20;
			g_ItemMng_stItemData[i].nScore = (short) HUFileF.HURES_ResRead(resID, nOffset, 2);
			nOffset += 2;
			g_ItemMng_stItemData[i].nSpriteIndex = (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);
			nOffset += 1;

			// Records vary in length, so the offset depends on every earlier text length; the
			// records can only be read in order.
			int nTextLen = HUFileF.HURES_ResRead(resID, nOffset, 1);
			nOffset += 1;
			g_ItemMng_stItemData[i].nTextMemId = HUFileF.HURES_ResReadString(resID, nOffset, nTextLen);
			nOffset += nTextLen;
		}
		// Drops the raw buffer and asks the canvas to collect garbage once parsing is done.
		resID = null;
		g_MainCanvas.gc();
	}

	/**
	 * Clears only the text of each entry; it must follow Item_Data_Load, because unloaded slots
	 * are null.
	 */
	public void Item_Data_Relese() {
		for (int i = 0; i < _ITEM_MAX; ++i) {
			g_ItemMng_stItemData[i].nTextMemId = null;
		}
	}

	/*******************************************
	 * Lamp
	 *******************************************/

	public final int _LAMP_STATE_NONE = -1;
	public final int _LAMP_STATE_GLOBAL = 0;
	public final int _MAX_LAMP_STATE = 1;

	public final int _LAMP_ACTION_WAIT = 0;
	public final int _LAMP_ACTION_WAIT_EFF = 1;

	public static final int _LAMP_MAPATT_WIDTH = 3;
	public static final int _LAMP_MAPATT_HIGHT = 3;

	/**
	 * Lamps have no regular state, only GLOBAL, so the work happens in the global handlers.
	 */
	public void Lamp_Create(ENTITY nEntityMemID) {
		nEntityMemID.pFsm_Class = 50;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _LAMP_STATE_NONE);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _LAMP_STATE_GLOBAL);

	}

	public void Lamp_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Lamp_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void Lamp_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	/**
	 * Resets the outer effect sprite to the glow action so the lamp draws its effect.
	 */
	public void Lamp_Global_Enter(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = _LAMP_ACTION_WAIT_EFF;
	}

	/**
	 * Loops the lamp's animation each frame.
	 */
	public void Lamp_Global_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	public void Lamp_Global_Exit(ENTITY nEntityMemID) {

	}

	public boolean Lamp_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	/*******************************************
	 * Mine
	 *******************************************/

	public final int _MINE_STATE_NONE = -1;
	public final int _MINE_STATE_GLOBAL = 0;
	public final int _MAX_MINE_STATE = 1;

	public final int _MINE_ACTION_WAIT = 0;
	public final int _MINE_ACTION_WAIT_EFF = 1;

	public final int _MINE_MAPATT_WIDTH = 3;
	public final int _MINE_MAPATT_HIGHT = 3;

	/**
	 * A mine has only a GLOBAL state; its MINE extra data is attached here and released in
	 * Mine_Release.
	 */
	public void Mine_Create(ENTITY nEntityMemID) {
		MINE nExtraData = new MINE();

		nEntityMemID.pFsm_Class = 51;
		nEntityMemID.nExtraDataID = nExtraData;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _MINE_STATE_NONE);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _MINE_STATE_GLOBAL);

	}

	public void Mine_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Mine_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void Mine_Update(ENTITY nEntityMemID) {
		MINE nExtraDataID = (MINE) nEntityMemID.nExtraDataID;
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Mine_Global_Enter(ENTITY nEntityMemID) {

	}

	/**
	 * Loops the animation and checks for an attack collision each frame; on a hit the mine plays
	 * sound 41, is flagged dead and adds effect 4 at its position.
	 */
	public void Mine_Global_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 10) == true) {
			g_WookSound.WookSound_Play(41, false, 3);
			nEntityMemID.isLive = false;
			g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
		}
	}

	public void Mine_Global_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * Damage (message 0) also blows the mine up, with the same sound and effect, and grants the
	 * mine's experience value.
	 */
	public boolean Mine_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		switch (pTelegram.nMsg) {
		case 0:
			nEntityMemID.isLive = false;
			g_WookSound.WookSound_Play(41, false, 3);
			g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
			return true;
		}
		return false;
	}

	/*******************************************
	 * Press
	 *******************************************/

	public final int _PRESS_STATE_NONE = -1;
	public final int _PRESS_STATE_ON = 0;
	public final int _PRESS_STATE_OFF = 1;
	public final int _MAX_PRESS_STATE = 2;

	public final int _PRESS_ACTION_BASIC = 0;
	public final int _PRESS_ACTION_LINK = 1;

	/**
	 * Left-facing press; it differs from Press_R_Create only in isRightDir. Both start OFF and
	 * record their spawn point.
	 */
	public void Press_L_Create(ENTITY nEntityMemID) {
		PRESS nPressDataID = new PRESS();

		nEntityMemID.pFsm_Class = 52;
		nEntityMemID.nExtraDataID = nPressDataID;

		nPressDataID.nRootX = nEntityMemID.ptPosition.x;
		nPressDataID.nRootY = nEntityMemID.ptPosition.y;
		nEntityMemID.isRightDir = false;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _PRESS_STATE_OFF);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _PRESS_STATE_NONE);
	}

	public void Press_R_Create(ENTITY nEntityMemID) {
		PRESS nPressDataID = new PRESS();

		nEntityMemID.pFsm_Class = 52;
		nEntityMemID.nExtraDataID = nPressDataID;

		nPressDataID.nRootX = nEntityMemID.ptPosition.x;
		nPressDataID.nRootY = nEntityMemID.ptPosition.y;
		nEntityMemID.isRightDir = true;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _PRESS_STATE_OFF);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _PRESS_STATE_NONE);
	}

	public void Press_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Press_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void Press_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Press_On_Enter(ENTITY nEntityMemID) {

	}

	/**
	 * While ON, steps once every sixth frame: on the frame where nCount passes 5 it vibrates,
	 * moves by its speed and checks for an object in the way.
	 */
	public void Press_On_Excute(ENTITY nEntityMemID) {
		PRESS pData = (PRESS) nEntityMemID.nExtraDataID;
		ArrayList_AppendData_Pointer nBlockObject = new ArrayList_AppendData_Pointer(null);

		// Example: nCount goes 1 to 5 with no move; on the sixth frame it is 6, above 5, so the
		// press moves and the count resets to 0.
		pData.nCount++;
		if (pData.nCount > 5) {
			g_WookSound.WookSound_PlayVib(0);
			pData.nCount = 0;
			g_Entity.Entity_Move(nEntityMemID, 3);
			nEntityMemID.ptPosition.x += nEntityMemID.stPhysics.xif;

			// If the new spot is blocked by an object, the step is undone, the press switches OFF
			// and it signals the blocking object.
			if (g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nBlockObject) == true) {
				nEntityMemID.ptPosition.x -= nEntityMemID.stPhysics.xif;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _PRESS_STATE_OFF);
				// The payload condition is always false, so the value sent is 0, which linked
				// doors treat as a close request.
				Int ii = new Int(false == true ? 1 : 0);
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, (ENTITY) nBlockObject.data, 6, ii);
			} else {
				// When the step is clear, anything the press touches takes an object attack.
				g_Entity.EntityManager_CollisionCheck_ObjectAttack(nEntityMemID, 0, 100);
			}
		}
	}

	/**
	 * Stops the horizontal movement so the press stays put when it leaves ON.
	 */
	public void Press_On_Exit(ENTITY nEntityMemID) {
		g_Entity.Entity_Move(nEntityMemID, 0);
	}

	/**
	 * Message 6 always stops the press, whatever the payload, and still returns false.
	 */
	public boolean Press_On_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _PRESS_STATE_OFF);
		}

		return false;
	}

	public void Press_Off_Enter(ENTITY nEntityMemID) {

	}

	public void Press_Off_Excute(ENTITY nEntityMemID) {
		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	public void Press_Off_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * While OFF, message 6 vibrates and starts the press moving, whatever its payload.
	 */
	public boolean Press_Off_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			g_WookSound.WookSound_PlayVib(1);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _PRESS_STATE_ON);
			return true;
		}
		return false;
	}

	/*******************************************
	 * StoneRoof
	 *******************************************/

	public final int _STONEROOF_STATE_NONE = -1;
	/**
	 * Stone roof states: HANGON hangs on a rope, FALL drops, WAIT lies on the ground and DOWN
	 * lowers in steps.
	 */
	public final int _STONEROOF_STATE_GLOBAL = 0;
	public final int _STONEROOF_STATE_HANGON = 1;
	public final int _STONEROOF_STATE_FALL = 2;
	public final int _STONEROOF_STATE_WAIT = 3;
	public final int _STONEROOF_STATE_DOWN = 4;
	public final int _MAX_STONEROOF_STATE = 5;

	public final int _STONEROOF_ACTION_RECT = 0;
	public final int _STONEROOF_ACTION_BASIC = 1;
	public final int _STONEROOF_ACTION_ROPE = 2;
	public final int _STONEROOF_ACTION_ROPEBREAK = 3;

	/**
	 * Starts hanging with no global state; GLOBAL is set only once the rope is hit.
	 */
	public void StoneRoof_Create(ENTITY nEntityMemID) {
		STONEROOF nStoneRoofDataID = new STONEROOF();

		nEntityMemID.pFsm_Class = 53;
		nEntityMemID.nExtraDataID = nStoneRoofDataID;
		nEntityMemID.isRightDir = true;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_HANGON);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _STONEROOF_STATE_NONE);

	}

	public void StoneRoof_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	/**
	 * Draws the rope and then the stone; while hanging or lowering it also updates stRect, the
	 * area covered by the rope.
	 */
	public void StoneRoof_Draw(ENTITY nEntityMemID) {
		STONEROOF pData = (STONEROOF) nEntityMemID.nExtraDataID;
		boolean isEntityFlip;
		// A left-facing stone roof inverts the sprite's flip, so the rope bounds match the drawn
		// rope.
		if (nEntityMemID.isRightDir == true) {
			isEntityFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		} else {
			if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip == true) {
				isEntityFlip = false;
			} else {
				isEntityFlip = true;
			}
		}

		// The bounds of action 2 frame 0 give the rope segment size: its height sets the tiling
		// step and its x and width set the rope area.
		HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 2, 0, isEntityFlip);
		HU_POINT stPoint = new HU_POINT();
		int nPosY = 0;

		int x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		g_MainCanvas.HUUTIL_SetPoint(stPoint, 0, 0);
		// Tiles rope segments upward, moving each one by one segment height, while the point
		// written back by the draw call has y above 0. The do-while always draws at least one
		// segment.
		if (nEntityMemID.stFsm.nCurrentState == _STONEROOF_STATE_HANGON || nEntityMemID.stFsm.nCurrentState == _STONEROOF_STATE_DOWN) {
			do {
				g_Entity.Entity_DrawActionPosition(nEntityMemID, 2, 0, nPosY, stPoint, 0, 0, 0);
				nPosY = nPosY - pRect.h;
			} while (stPoint.y > 0);

			// The rope area runs from map y 0 down to the stone's y, as wide as one rope segment.
			g_MainCanvas.HUUTIL_SetRect(pData.stRect, nEntityMemID.ptPosition.x + pRect.x, 0, pRect.w, nEntityMemID.ptPosition.y);
		} else if (nEntityMemID.stFsm.nCurrentState == _STONEROOF_STATE_FALL) {
			// While falling, action 3 is drawn in place of the rope.
			g_Entity.Entity_DrawAction(nEntityMemID, (short) 3);
		}

		// The stone itself is always drawn last, with sprite action 1 frame 0, mirrored when
		// facing left.
		g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, 0, x, y, (nEntityMemID.isRightDir == false ? true : false));
	}

	public void StoneRoof_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void StoneRoof_Global_Enter(ENTITY nEntityMemID) {

	}

	public void StoneRoof_Global_Excute(ENTITY nEntityMemID) {

	}

	public void StoneRoof_Global_Exit(ENTITY nEntityMemID) {

	}

	public boolean StoneRoof_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void StoneRoof_HangOn_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _STONEROOF_ACTION_RECT);
	}

	public void StoneRoof_HangOn_Excute(ENTITY nEntityMemID) {

	}

	public void StoneRoof_HangOn_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * Damage cuts the rope: the rope area is cleared, the stone falls and the global state is set.
	 * Message 6 starts the stepped lowering. Both return false.
	 */
	public boolean StoneRoof_HangOn_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 0) {
			STONEROOF pData = (STONEROOF) nEntityMemID.nExtraDataID;
			g_MainCanvas.HUUTIL_SetRect(pData.stRect, 0, 0, 0, 0);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_FALL);
			g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _STONEROOF_STATE_GLOBAL);
		} else if (pTelegram.nMsg == 6) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_DOWN);
		}

		return false;
	}

	/**
	 * Resets falling physics and runs one physics step right away, so the fall starts on the frame
	 * it is entered.
	 */
	public void StoneRoof_Fall_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _STONEROOF_ACTION_RECT);
		g_Physics.Physics_Fall_Init(nEntityMemID.stPhysics);

		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	/**
	 * Each falling frame hits whatever it lands on; when it touches ground it clears the canvas
	 * puzzle flag, vibrates and rests in WAIT.
	 */
	public void StoneRoof_Fall_Excute(ENTITY nEntityMemID) {
		g_Hero.Wook_animateCharacter(nEntityMemID);
		if (g_Entity.EntityManager_CollisionCheck_ObjectAttack(nEntityMemID, 8, 50) == true) {
			g_WookSound.WookSound_PlayVib(1);
		}
		if (nEntityMemID.stPhysics.isFloating == false) {
			if (g_MainCanvas.g_Scenario_isPuzzle == true)
				g_MainCanvas.g_Scenario_isPuzzle = false;

			g_WookSound.WookSound_PlayVib(1);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_WAIT);
		}
	}

	public void StoneRoof_Fall_Exit(ENTITY nEntityMemID) {

	}

	public boolean StoneRoof_Fall_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void StoneRoof_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _STONEROOF_ACTION_RECT);
	}

	/**
	 * If the ground under the stone goes away, it returns to FALL.
	 */
	public void StoneRoof_Wait_Excute(ENTITY nEntityMemID) {
		g_Hero.Wook_animateCharacter(nEntityMemID);
		if (nEntityMemID.stPhysics.isFloating == true) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_FALL);
		}
	}

	public void StoneRoof_Wait_Exit(ENTITY nEntityMemID) {

	}

	public boolean StoneRoof_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void StoneRoof_Down_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _STONEROOF_ACTION_RECT);
	}

	/**
	 * Lowers in bursts: every 31st frame (nCount above 30) it runs one fall step and an object
	 * attack.
	 */
	public void StoneRoof_Down_Excute(ENTITY nEntityMemID) {
		STONEROOF pData = (STONEROOF) nEntityMemID.nExtraDataID;
		pData.nCount++;
		if (pData.nCount > 30) {
			g_WookSound.WookSound_PlayVib(0);
			pData.nCount = 0;
			g_Physics.Physics_Fall_Init(nEntityMemID.stPhysics);
			g_Hero.Wook_animateCharacter(nEntityMemID);

			// On landing it clears the puzzle flag, sends message 6 to itself with no sender and
			// no payload, and goes back to HANGON.
			if (nEntityMemID.stPhysics.isFloating == false) {
				if (g_MainCanvas.g_Scenario_isPuzzle == true)
					g_MainCanvas.g_Scenario_isPuzzle = false;
				g_Message.MessageDispatcher_DispatchMsg(null, nEntityMemID, 6, null);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_HANGON);
			}
			g_Entity.EntityManager_CollisionCheck_ObjectAttack(nEntityMemID, 0, 50);
		}

	}

	public void StoneRoof_Down_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * Same reactions as when hanging: damage drops the stone, and message 6 starts DOWN again.
	 */
	public boolean StoneRoof_Down_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 0) {
			STONEROOF pData = (STONEROOF) nEntityMemID.nExtraDataID;
			g_MainCanvas.HUUTIL_SetRect(pData.stRect, 0, 0, 0, 0);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_FALL);
			g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _STONEROOF_STATE_GLOBAL);
		} else if (pTelegram.nMsg == 6) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONEROOF_STATE_DOWN);
		}

		return false;
	}

	/*******************************************
	 * Snow
	 *******************************************/

	public final int _SNOW_STATE_NONE = -1;
	public final int _SNOW_STATE_GLOBAL = 0;
	public final int _SNOW_STATE_WAIT = 1;
	public final int _SNOW_STATE_MOVE = 2;
	public final int _SNOW_STATE_DIE = 3;
	public final int _MAX_SNOW_STATE = 4;

	public final int _SNOW_ACTION_LEFT = 0;
	public final int _SNOW_ACTION_RIGHT = 1;
	public final int _SNOW_ACTION_DIE = 2;

	/**
	 * Snow waits until an entity of kind 0 comes into range, then moves, and dies after it is
	 * stuck repeatedly at one height.
	 */
	public void Snow_Create(ENTITY nEntityMemID) {
		SNOW nSnowDataID = new SNOW();

		nEntityMemID.pFsm_Class = 54;
		nEntityMemID.nExtraDataID = nSnowDataID;
		nEntityMemID.isRightDir = true;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _SNOW_STATE_WAIT);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _SNOW_STATE_GLOBAL);

	}

	public void Snow_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Snow_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
	}

	public void Snow_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Snow_Global_Enter(ENTITY nEntityMemID) {

	}

	/**
	 * Physics runs every frame regardless of state.
	 */
	public void Snow_Global_Excute(ENTITY nEntityMemID) {
		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	public void Snow_Global_Exit(ENTITY nEntityMemID) {

	}

	public boolean Snow_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Snow_Wait_Enter(ENTITY nEntityMemID) {

	}

	/**
	 * Waits only while no scenario is running; once Snow_OnSight finds a target, it turns toward
	 * it, vibrates and starts moving.
	 */
	public void Snow_Wait_Excute(ENTITY nEntityMemID) {
		if (g_MainCanvas.g_Scenario_isLive == false) {
			if (Snow_OnSight(nEntityMemID) == true) {
				g_WookSound.WookSound_PlayVib(1);
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _SNOW_STATE_MOVE);
			}
		}
	}

	public void Snow_Wait_Exit(ENTITY nEntityMemID) {

	}

	public boolean Snow_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Snow_Move_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _SNOW_ACTION_LEFT);
		g_Entity.Entity_Move(nEntityMemID, 1);
		g_WookSound.WookSound_PlayVib(0);
	}

	/**
	 * While no scenario is running, each frame it sets movement 10, turns around where it can't
	 * move, and turns around when its object attack hits something.
	 */
	public void Snow_Move_Excute(ENTITY nEntityMemID) {
		if (g_MainCanvas.g_Scenario_isLive == false) {
			g_Entity.Entity_Move(nEntityMemID, 10);
			// Snow_CanMove may also snap the y position when the snow steps onto an object.
			if (Snow_CanMove(nEntityMemID) == false) {
				SNOW pData = (SNOW) nEntityMemID.nExtraDataID;
				nEntityMemID.stPhysics.xif = -nEntityMemID.stPhysics.xif;
				nEntityMemID.isRightDir = !nEntityMemID.isRightDir;
				// A blocked turn at the same y as the last recorded one adds 1 to nCount; the
				// fourth such turn (nCount 4, above 3) switches to DIE. A turn at a new height
				// only records that height and keeps the count.
				if (pData.nGroundY == nEntityMemID.ptPosition.y) {
					pData.nCount++;
					if (pData.nCount > 3) {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _SNOW_STATE_DIE);
					}
				} else {
					pData.nGroundY = nEntityMemID.ptPosition.y;
				}
			} else if (g_Entity.EntityManager_CollisionCheck_ObjectAttack(nEntityMemID, 0, 15) == true) {
				nEntityMemID.stPhysics.xif = -nEntityMemID.stPhysics.xif;
				nEntityMemID.isRightDir = !nEntityMemID.isRightDir;
			}
			g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		}
	}

	public void Snow_Move_Exit(ENTITY nEntityMemID) {
		g_Entity.Entity_Move(nEntityMemID, 0);
	}

	public boolean Snow_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Snow_Die_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _SNOW_ACTION_DIE);
	}

	/**
	 * Flags itself dead once the death animation's sprite call returns true; nothing advances
	 * while a scenario runs.
	 */
	public void Snow_Die_Excute(ENTITY nEntityMemID) {
		if (g_MainCanvas.g_Scenario_isLive == false) {
			if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
				nEntityMemID.isLive = false;
			}
		}
	}

	public void Snow_Die_Exit(ENTITY nEntityMemID) {

	}

	public boolean Snow_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	/**
	 * Finds the first entity of kind 0 within 9 tiles across and fewer than 14 tiles up or down,
	 * and stores it as the target.
	 */
	public boolean Snow_OnSight(ENTITY nEntityMemID) {
		if (g_Entity.g_EntityMgr.arrListEntity != null) {
			ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
			for (int i = 0; i < pCharList.m_count; i++) {
				ENTITY nTargetMemID = (ENTITY) pCharList.GetAtID(i);
				// Example: a snow tile of (10, 20) sees an entity at (19, 7), since it is 9 across
				// and 13 up, but not one at (20, 20), which is 10 across.
				if (nTargetMemID.nEntityIndex == 0 && nEntityMemID != nTargetMemID) {
					if (g_MainCanvas.ABS(nEntityMemID.ptTile.y - nTargetMemID.ptTile.y) < 14) {
						if (g_MainCanvas.ABS(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x) <= 9) {
							nEntityMemID.nTargetID = nTargetMemID;
							return true;
						}
					}
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Decides whether the next horizontal step is allowed. Map edges stop it, an object is allowed
	 * only if it can be stood on, and tile attributes 2 to 9999 block.
	 */
	public boolean Snow_CanMove(ENTITY nEntityMemID) {
		int nTileAtt, tmpX;

		// Example: with 40 columns 16 pixels wide, any next x that is 0 or less, or 624 or more,
		// is refused.
		tmpX = nEntityMemID.ptPosition.x + nEntityMemID.stPhysics.xif;
		if (tmpX <= 0)
			return false;

		if (tmpX >= (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX)
			return false;

		// Hero_CanStandObject may change the y through the Int holder; the new y is written back
		// before returning.
		if (g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, tmpX, nEntityMemID.ptPosition.y, null) == true) {
			Int ii = new Int(nEntityMemID.ptPosition.y);
			boolean ret = g_Hero.Hero_CanStandObject(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, tmpX, nEntityMemID.ptPosition.y, ii);
			nEntityMemID.ptPosition.y = ii.value;
			return ret;
		} else {
			// The column comes from the next x and the row from the current tile; attributes 0, 1
			// and 10000 or more let the snow pass.
			nTileAtt = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, tmpX / g_Map_.g_Map.nTileSizeX, nEntityMemID.ptTile.y);
			if (nTileAtt > 1 && nTileAtt < 10000)
				return false;
			else
				return true;
		}
	}

	/*******************************************
	 * SawTooth
	 *******************************************/

	public final int _SAWTOOTH_STATE_NONE = -1;
	public final int _SAWTOOTH_STATE_ON = 0;
	public final int _SAWTOOTH_STATE_OFF = 1;
	public final int _MAX_SAWTOOTH_STATE = 2;

	public final int _SAWTOOTH_ACTION_ON = 0;
	public final int _SAWTOOTH_ACTION_OFF = 1;

	/**
	 * A saw tooth starts ON and flips between ON and OFF on every message 6, whatever its payload.
	 */
	public void SawTooth_Create(ENTITY nEntityMemID) {
		SAWTOOTH nSawToothDataID = new SAWTOOTH();

		nEntityMemID.pFsm_Class = 55;
		nEntityMemID.nExtraDataID = nSawToothDataID;
		nEntityMemID.isRightDir = true;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _SAWTOOTH_STATE_ON);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _SAWTOOTH_STATE_NONE);

	}

	public void SawTooth_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void SawTooth_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSprite(nEntityMemID);
	}

	public void SawTooth_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void SawTooth_On_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _SAWTOOTH_ACTION_ON);
	}

	/**
	 * While ON, it animates and checks an object attack each frame.
	 */
	public void SawTooth_On_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		g_Entity.EntityManager_CollisionCheck_ObjectAttack(nEntityMemID, 8, 300);
	}

	public void SawTooth_On_Exit(ENTITY nEntityMemID) {

	}

	public boolean SawTooth_On_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _SAWTOOTH_STATE_OFF);
		}

		return false;
	}

	public void SawTooth_Off_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _SAWTOOTH_ACTION_OFF);
	}

	public void SawTooth_Off_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	public void SawTooth_Off_Exit(ENTITY nEntityMemID) {

	}

	public boolean SawTooth_Off_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 6) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _SAWTOOTH_STATE_ON);
		}
		return false;
	}

	/*******************************************
	 * Stone
	 *******************************************/

	public static final int _STONE_MAPATT_WIDTH = 3;
	public static final int _STONE_MAPATT_HIGHT = 3;

	public final int _STONE_STATE_NONE = -1;
	public final int _STONE_STATE_GLOBAL = 0;
	public final int _STONE_STATE_WAIT = 1;
	public final int _MAX_STONE_STATE = 2;

	public final int _STONE_ACTION_WAIT_RECT = 0;
	public final int _STONE_ACTION_WAIT = 1;

	/**
	 * Starts in WAIT with GLOBAL running physics beside it.
	 */
	public void Stone_Create(ENTITY nEntityMemID) {
		STONE nStoneDataID = new STONE();

		nEntityMemID.pFsm_Class = 56;
		nEntityMemID.nExtraDataID = nStoneDataID;
		nEntityMemID.isRightDir = true;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _STONE_STATE_WAIT);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _STONE_STATE_GLOBAL);

	}

	public void Stone_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	/**
	 * Draws sprite action 1 frame 0 at the screen position, shifted down by nSwampCount and
	 * mirrored when facing left.
	 */
	public void Stone_Draw(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, false);
		int x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		int i = nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
		g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, 0, x, y, (nEntityMemID.isRightDir == false ? true : false));
	}

	/**
	 * Clears nSwampCount after the FSM step, as Box_Update does.
	 */
	public void Stone_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
		nEntityMemID.nSwampCount = 0;
	}

	public void Stone_Global_Enter(ENTITY nEntityMemID) {

	}

	/**
	 * Records whether the stone was airborne before the physics step, so the landing vibration
	 * fires only on the frame it touches down.
	 */
	public void Stone_Global_Excute(ENTITY nEntityMemID) {
		boolean isFall = nEntityMemID.stPhysics.isFloating;

		g_Hero.Wook_animateCharacter(nEntityMemID);
		if ((isFall == true) && (nEntityMemID.stPhysics.isFloating == false))
			g_WookSound.WookSound_PlayVib(1);

		// Horizontal speed is cleared each frame, so only a push moves the stone sideways.
		nEntityMemID.stPhysics.xif = 0;
	}

	public void Stone_Global_Exit(ENTITY nEntityMemID) {

	}

	public boolean Stone_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Stone_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _STONE_ACTION_WAIT);
	}

	/**
	 * Attacks whatever it touches only while falling.
	 */
	public void Stone_Wait_Excute(ENTITY nEntityMemID) {
		if (nEntityMemID.stPhysics.isFloating == true) {
			if (g_Entity.EntityManager_CollisionCheck_ObjectAttack(nEntityMemID, 8, 28) == true) {
			}
		}
	}

	public void Stone_Wait_Exit(ENTITY nEntityMemID) {

	}

	/**
	 * Handles pushes the same way as a box: one physics step at the push speed if
	 * Entity_ObjectCanMove allows it. Damage messages are not handled.
	 */
	public boolean Stone_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		if (pTelegram.nMsg == 5) {
			TELEGRAM_PUSH pMsgPush = (TELEGRAM_PUSH) pTelegram.pExtraInfo;
			if (g_Entity.Entity_ObjectCanMove(nEntityMemID, pMsgPush.bPushDir, pMsgPush.nMoveSpeed) == true) {
				nEntityMemID.stPhysics.xif = pMsgPush.nMoveSpeed;
				g_Hero.Wook_animateCharacter(nEntityMemID);
				nEntityMemID.stPhysics.xif = 0;
				return true;
			}
		}
		return false;
	}

	/*******************************************
	 * Wood
	 *******************************************/

	public final int _WOOD_STATE_NONE = -1;
	public final int _WOOD_STATE_MOVE = 0;
	public final int _MAX_WOOD_STATE = 1;

	public final int _WOOD_ACTION_BADAK = 0;
	public final int _WOOD_ACTION_UP = 1;

	/**
	 * A wood platform starts in MOVE, its only state, and carries entities that touch it.
	 */
	public void Wood_Create(ENTITY nEntityMemID) {
		WOOD nWoodDataID = new WOOD();

		nEntityMemID.pFsm_Class = 57;
		nEntityMemID.nExtraDataID = nWoodDataID;
		nEntityMemID.isRightDir = true;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WOOD_STATE_MOVE);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _WOOD_STATE_NONE);
	}

	public void Wood_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	/**
	 * Draws the current frame of sprite action 1 without mirroring, whichever way it faces.
	 */
	public void Wood_Draw(ENTITY nEntityMemID) {
		int x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, nEntityMemID.stSprite.nCurrentFrame, x, y, false);
	}

	public void Wood_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	/**
	 * Sets the platform's movement with Entity_Move(1) when MOVE is entered; Wood_Move_Exit stops
	 * it with Entity_Move(0).
	 */
	public void Wood_Move_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, _WOOD_ACTION_BADAK);
		g_Entity.Entity_Move(nEntityMemID, 1);
	}

	/**
	 * Runs only while no scenario is running; the counter goes above 0 on every call, so the
	 * platform steps every frame.
	 */
	public void Wood_Move_Excute(ENTITY nEntityMemID) {
		WOOD pData = (WOOD) nEntityMemID.nExtraDataID;
		if (g_MainCanvas.g_Scenario_isLive == false) {
			g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

			pData.nMoveCnt++;
			if (pData.nMoveCnt > 0) {
				short nMapAtt;
				pData.nMoveCnt = 0;
				// Example: with 40 columns 16 pixels wide, x is clamped to the range 0 to 624.
				nEntityMemID.ptPosition.x += nEntityMemID.stPhysics.xif;

				/* 맵 좌우 경계에 닿았을 경우 */
				if (nEntityMemID.ptPosition.x < 0)
					nEntityMemID.ptPosition.x = 0;
				else if (nEntityMemID.ptPosition.x >= (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX) {
					nEntityMemID.ptPosition.x = (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX;
				}

				g_Entity.Entity_SetTile(nEntityMemID);

				// Any tile attribute of 10000 or more, 20000 included, stops the platform.
				nMapAtt = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
				// 타일 속성 20000 또는 10000 이상에서 이동 정지.
				if (nMapAtt == 20000) {
					nEntityMemID.stPhysics.xif = 0;
				} else if(nMapAtt >= 10000)
				{
					nEntityMemID.stPhysics.xif = 0;
				}
				// 주인공 충돌 체크 및 이동 정지.
				if (pData.isHero == true) {
					// Uses the isHero flag left by the previous frame's Wood_MoveCheck. If the
					// hero is in FSM state 1, 2 or 3 at a stopping tile, the platform stops.
					if (g_Hero.g_HeroMemID.stFsm.nCurrentState == 3 || g_Hero.g_HeroMemID.stFsm.nCurrentState == 1
							|| g_Hero.g_HeroMemID.stFsm.nCurrentState == 2) {
						if (nMapAtt == 20000 || nMapAtt >= 10000) {
							nEntityMemID.stPhysics.xif = 0;

							// An attribute of 20000 with the map-clear flag set plays sound 2,
							// sets the game state to 2, records the end time and returns without
							// carrying anyone this frame.
							if (nMapAtt == 20000 && g_MainCanvas.g_Global_isMapClear == true) {
								g_WookSound.WookSound_Play(2, false, 5);
								g_GameState.g_nGame.nState = 2;
								g_GameState.g_nGame.nEndTime = g_HUAppInf.HUINF_GetFrameTicTime();
								return;
							}
						}
					}
				}

				// Carries the entities touching the platform and refreshes isHero for the next
				// frame.
				Wood_MoveCheck(nEntityMemID);
			}
		}
	}

	public void Wood_Move_Exit(ENTITY nEntityMemID) {
		g_Entity.Entity_Move(nEntityMemID, 0);
	}

	public boolean Wood_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	/**
	 * Moves every other entity that touches the platform by the platform's horizontal speed, and
	 * records whether a kind 0 entity in the platform's tile column was carried.
	 */
	public void Wood_MoveCheck(ENTITY nEntityMemID) {
		HU_RECT stReceiverRect;
		HU_RECT stResultRect;
		HU_RECT stSenderRect = new HU_RECT();
		boolean isSenderFlip, isReceiverFlip;
		ENTITY nReceiverMemID;
		boolean isHero = false;
		WOOD pData = (WOOD) nEntityMemID.nExtraDataID;

		WOOKSPR_SPRITE sprite = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex];

		if (nEntityMemID.isRightDir == true)
			isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		else {
			if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip == true)
				isSenderFlip = false;
			else
				isSenderFlip = true;
		}

		// Uses the current sprite action's frame 0 bounds for both the platform and each receiver,
		// so the hit boxes follow their animations.
		HU_RECT pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);
		g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);

		if (g_Entity.g_EntityMgr.arrListEntity != null) {
			ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
			for (int i = 0; i < pCharList.m_count; i++) {
				stReceiverRect = new HU_RECT();
				stResultRect = new HU_RECT();

				nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

				if (nReceiverMemID.isRightDir == true)
					isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
				else {
					if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip == true)
						isReceiverFlip = false;
					else
						isReceiverFlip = true;
				}

				if (nEntityMemID.nID != nReceiverMemID.nID) {
					WOOKSPR_SPRITE sprite1 = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex];
					HU_RECT pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite.nCurrentAct, 0, isReceiverFlip);
					g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

					// An entity counts as on the platform if its y equals the top of the
					// platform's box, or if the two boxes intersect.
					if ((nReceiverMemID.ptPosition.y == stSenderRect.y) || g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect) == true) { // 충돌했을 경우

						int xif = nReceiverMemID.stPhysics.xif;
						int nEntityIndex = nReceiverMemID.nEntityIndex;

						// Moves the receiver directly by the platform's speed; it is not checked
						// against walls here.
						nReceiverMemID.ptPosition.x += nEntityMemID.stPhysics.xif;
						// isHero is set only for a kind 0 entity in the same tile column as the
						// platform.
						if (nReceiverMemID.nEntityIndex == 0 && nReceiverMemID.ptTile.x == nEntityMemID.ptTile.x)
							isHero = true;
					}
				}
			}
		} else {
			// With no entity list the method returns early and leaves isHero at its previous
			// value.
			return;
		}

		// Saved for the next Wood_Move_Excute call, which reads it before this method runs again.
		pData.isHero = isHero;
	}
}
