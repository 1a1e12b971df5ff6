package com.lanbevio.imdevil.game;

public class MonsterF {

	private FSMF g_FSM;
	private EntityF g_Entity;
	private HeroF g_Hero;
	private WookSprF g_WookSpr;
	private BulletF g_Bullet;
	private WookSoundF g_WookSound;
	private QuestF g_Quest;
	private PhysicsF g_Physics;
	private GameStateF g_GameState;
	private MapF g_Map_;
	private WookMathF g_WookMath;
	private PublicFuncF g_PublicFunc;
	private BuffF g_Buff;
	private MessageF g_Message;
	private HU2DF g_HU2D;

	private cGameCanvas g_MainCanvas;

	/**
	 * Copies references from g_MainCanvas as they are at call time. g_MainCanvas and its members
	 * must already be set, and a member replaced later is not picked up here.
	 */
	public void init() {
		g_FSM = g_MainCanvas.g_FSM;
		g_Entity = g_MainCanvas.g_Entity;
		g_Hero = g_MainCanvas.g_Hero;
		g_WookSpr = g_MainCanvas.g_WookSpr;
		g_Bullet = g_MainCanvas.g_Bullet;
		g_WookSound = g_MainCanvas.g_WookSound;
		g_Quest = g_MainCanvas.g_Quest;
		g_Physics = g_MainCanvas.g_Physics;
		g_GameState = g_MainCanvas.g_GameState;
		g_Map_ = g_MainCanvas.g_Map_;
		g_WookMath = g_MainCanvas.g_WookMath;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		g_Buff = g_MainCanvas.g_Buff;
		g_Message = g_MainCanvas.g_Message;
		g_HU2D = g_MainCanvas.g_HU2D;
	}

	/*
	 * 벌
	 */

	public void Bee_Attacker_Create(ENTITY nEntityMemID) {

		BEE nDataID = new BEE();
		// The Delay states cast nExtraDataID to BEE, so it must be a BEE whenever pFsm_Class is 2.
		nEntityMemID.pFsm_Class = 2;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	public void Bee_Assert_Create(ENTITY nEntityMemID) {

		BEE nDataID = new BEE();
		nEntityMemID.pFsm_Class = 2;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	public void Bee_Relese(ENTITY nEntityMemID) {

		nEntityMemID.nExtraDataID = null;
	}

	public void Bee_Draw(ENTITY nEntityMemID) {

		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);

	}

	public void Bee_Update(ENTITY nEntityMemID) {

		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Bee_Global_Enter(ENTITY nEntityMemID) {
	}

	public void Bee_Global_Excute(ENTITY nEntityMemID) {

		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	public void Bee_Global_Exit(ENTITY nEntityMemID) {
	}

	public boolean Bee_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		TELEGRAM pMsg = pTelegram;

		// Cases 4 and 3 change state but break out to return false. Only the damage, 8/11, 12 and
		// 13 cases report true.
		switch (pMsg.nMsg) {
			case 0:
			case 14:
				return Bee_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);

			case 4:
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				break;

			case 3:
				// The target is compared with the tile column. A target equal to ptTile.x leaves
				// the bee facing right.
				nEntityMemID.nTargetX = (short) ((Int) pMsg.pExtraInfo).value;
				if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
					nEntityMemID.isRightDir = false;
				else
					nEntityMemID.isRightDir = true;

				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				break;

			case 8:
			case 11: {
				// HP is zeroed before Bee_Demeged runs, so any positive nDemegeHP passes the "HP <
				// damage" test and sets isDie. A zero damage leaves isDie unset. The result of
				// Bee_Demeged is ignored and true is always returned.
				nEntityMemID.nCurrentHp = 0;
				Bee_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
				return true;
			}

			case 12: {
				// The frame is reset to 0 and nCurrentAct gets the same byte value passed to
				// Entity_SetAction.
				g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pMsg.pExtraInfo).value);
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pMsg.pExtraInfo).value;
			}
				return true;

			case 13: {
				// Turning only happens in state 5, the state set by the Create methods. In any
				// other state the message is still reported as handled. An id of 0 faces left and
				// any other value faces right.
				if (nEntityMemID.stFsm.nCurrentState == 5) {
					int id = ((Int) pMsg.pExtraInfo).value;
					if (id == 0) {
						nEntityMemID.isRightDir = false;
					} else {
						nEntityMemID.isRightDir = true;
					}
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				}

				return true;
			}
		}
		return false;
	}

	public void Bee_Patrol_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}

	public void Bee_Patrol_Excute(ENTITY nEntityMemID) {

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		// 공격 범위 안에 대상이 있으면 바로 공격한다.
		if (g_Entity.EntityManager_AttackBound(nEntityMemID)
				&& g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);

			// Only entity index 25 enters state 2 from patrol. Every other bee index enters state
			// 3.
			if (nEntityMemID.nEntityIndex == 25) {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
			} else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
			}
		} else if (g_Entity.EntityManager_OnSight(nEntityMemID)
				&& g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			// 시야 안에 들어오면 그쪽을 바라본다.
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
		} else if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir,
				g_Entity.Entity_GetData_MoveSpeed(nEntityMemID))) {
			// 단순에 왔다 갔다만 하는 루틴..
			g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
			g_Entity.Entity_SetTile(nEntityMemID);
		} else {
			// After turning, the move is made without a CanMove check and without Entity_SetTile,
			// unlike the branch above.
			nEntityMemID.isRightDir = !nEntityMemID.isRightDir;
			g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
		}
	}

	public void Bee_Patrol_Exit(ENTITY nEntityMemID) {

		nEntityMemID.stPhysics.xif = 0;
	}

	public boolean Bee_Patrol_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		return false;
	}

	public void Bee_Attack_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 4);
	}

	public void Bee_Attack_Excute(ENTITY nEntityMemID) {

		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite)) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}

		// From frame 6 on, the bee lunges 30 units per tick if the path is open and switches to
		// action 5 on contact. Before frame 6 xif is held at 0.
		if (nEntityMemID.stSprite.nCurrentFrame >= 6) {

			if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 30))
				g_Entity.Entity_Move(nEntityMemID, 30);

			if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 15))
				g_Entity.Entity_SetAction(nEntityMemID, 5);

		} else {
			nEntityMemID.stPhysics.xif = 0;
		}
	}

	public void Bee_Attack_Exit(ENTITY nEntityMemID) {
	}

	public boolean Bee_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		return false;
	}

	public void Bee_RangeAttack_Enter(ENTITY nEntityMemID) {

		// Index 24 plays action 5 in this state. Other indices use action 4.
		if (nEntityMemID.nEntityIndex == 24) {
			g_Entity.Entity_SetAction(nEntityMemID, 5);
		} else {
			g_Entity.Entity_SetAction(nEntityMemID, 4);
		}
	}

	public void Bee_RangeAttack_Excute(ENTITY nEntityMemID) {

		boolean rslt = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		if (rslt) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}

		else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
			// The bullet spawns 10 units behind the facing side and 32 above. For example, at
			// x=100 it appears at 90 when facing right and at 110 when facing left.
			g_Bullet.BeeBullet_Add(nEntityMemID.ptPosition.x - ((nEntityMemID.isRightDir ? 1 : -1) * 10),
					nEntityMemID.ptPosition.y - 32, 1, nEntityMemID.isEnemy,
					nEntityMemID.isRightDir, 10, 0, (byte) 0);
		}

	}

	public void Bee_RangeAttack_Exit(ENTITY nEntityMemID) {
	}

	public boolean Bee_RangeAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Bee_KnockDown_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 2);
	}

	public void Bee_KnockDown_Excute(ENTITY nEntityMemID) {

		// Action 2 plays without looping until the body stops floating, then action 3 takes over.
		// The rewards below run once, when action 3's animation reports true.
		if (nEntityMemID.stSprite.nCurrentAct == 2) {
			g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite);

			if (!nEntityMemID.stPhysics.isFloating) {
				g_Entity.Entity_SetAction(nEntityMemID, 3);
			}
		}

		else {
			if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite)) {
				// isLive is cleared first, before sound, effect, experience, item, quest and ghost
				// are handled, in that order.
				nEntityMemID.isLive = false;
				g_WookSound.WookSound_Play(41, false, 3);
				g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x,
						nEntityMemID.ptPosition.y, 0, false);

				// 경험치 업
				g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));

				// 아이템 생성 (렌덤)
				g_GameState.StateGame_MakeItem(nEntityMemID);

				// 퀘스트 검사
				g_Quest.QuestManager_Set(0, (byte) 0);

				Ghost_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
			}
		}

		// From frame 1 on, Entity_Move is called with speed 0 every tick.
		if (nEntityMemID.stSprite.nCurrentFrame >= 1) {
			g_Entity.Entity_Move(nEntityMemID, 0);
		}
	}

	public void Bee_KnockDown_Exit(ENTITY nEntityMemID) {
	}

	public boolean Bee_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		return false;
	}

	public void Bee_Wait_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	public void Bee_Wait_Excute(ENTITY nEntityMemID) {

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		// Waiting bees never wake while a scenario is running.
		if (!g_MainCanvas.g_Scenario_isLive) {
			if (g_Entity.EntityManager_OnSightWait(nEntityMemID)) {
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
	}

	public void Bee_Wait_Exit(ENTITY nEntityMemID) {

	}

	public boolean Bee_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		return false;
	}

	public void Bee_Delay_Enter(ENTITY nEntityMemID) {

		// nExtraDataID must hold the BEE set by a Create method. After Bee_Relese nulls it, this
		// cast gives null and the write below fails.
		BEE pData = (BEE) nEntityMemID.nExtraDataID;

		// Counts 15, 14, … 0, -1. The exit to state 1 happens on the 16th Execute call, and the
		// counter is left at 0.
		pData.nAttDelay = 15;
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	public void Bee_Delay_Excute(ENTITY nEntityMemID) {

		BEE pData = (BEE) nEntityMemID.nExtraDataID;

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		pData.nAttDelay--;
		if (pData.nAttDelay < 0) {
			pData.nAttDelay = 0;
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			return;
		}
	}

	public void Bee_Delay_Exit(ENTITY nEntityMemID) {
	}

	public boolean Bee_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		return false;
	}

	public boolean Bee_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {

		// Damage above the remaining HP clamps it to 0 and sets isDie. Damage exactly equal to the
		// HP takes the else branch, so HP reaches 0 but isDie stays as it was.
		if (nReceiverID.nCurrentHp < pDamege.nDemegeHP) {
			nReceiverID.nCurrentHp = 0;
			nReceiverID.isDie = true;
		} else
			nReceiverID.nCurrentHp -= pDamege.nDemegeHP;

		// Only these nCollisionAtt values interrupt the current state. Any other hit costs HP
		// only.
		switch (pDamege.nCollisionAtt) {
			case 10:
			case 11:
			case 12:
			case 19:
				nReceiverID.isDamegeEff = true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
				break;

			default:
				break;
		}

		// Physics is re-initialised only for a positive velocity. A zero or negative velocity
		// leaves current motion untouched.
		if (pDamege.nVelocity > 0) {
			g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
		}

		return true;
	}

	/*
	 * 개
	 */

	public void Dog_Create(ENTITY nEntityMemID) {

		DOG nDataID = new DOG();
		// Dogs start in state 9, which is also the only state where message 13 turns them.
		nEntityMemID.pFsm_Class = 4;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	public void Dog_Silver_Create(ENTITY nEntityMemID) {

		DOG nDataID = new DOG();
		nEntityMemID.pFsm_Class = 4;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	public void Dog_Relese(ENTITY nEntityMemID) {

		nEntityMemID.nExtraDataID = null;
	}

	public void Dog_Draw(ENTITY nEntityMemID) {

		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);

	}

	public void Dog_Update(ENTITY nEntityMemID) {

		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Dog_Global_Enter(ENTITY nEntityMemID) {
	}

	public void Dog_Global_Excute(ENTITY nEntityMemID) {

		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	public void Dog_Global_Exit(ENTITY nEntityMemID) {
	}

	public boolean Dog_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		TELEGRAM pMsg = pTelegram;

		switch (pMsg.nMsg) {
			case 0:
			case 14:
				return Dog_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);

			case 4:
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
				break;

			case 3:
				nEntityMemID.nTargetX = (short) ((Int) pMsg.pExtraInfo).value;
				if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
					nEntityMemID.isRightDir = false;
				else
					nEntityMemID.isRightDir = true;

				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				break;

			case 8:
			case 11: {
				nEntityMemID.nCurrentHp = 0;
				Dog_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
				return true;
			}

			case 12: {
				g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pMsg.pExtraInfo).value);
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pMsg.pExtraInfo).value;
			}
				return true;

			case 13: {
				if (nEntityMemID.stFsm.nCurrentState == 9) {
					int id = ((Int) pMsg.pExtraInfo).value;
					if (id == 0) {
						nEntityMemID.isRightDir = false;
					} else {
						nEntityMemID.isRightDir = true;
					}
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				}

				return true;
			}

		}
		return false;
	}

	public void Dog_Patrol_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 3);
	}

	public void Dog_Patrol_Excute(ENTITY nEntityMemID) {

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		// 공격 범위 안에 대상이 있으면 바로 공격한다.
		if (g_Entity.EntityManager_AttackBound(nEntityMemID)
				&& g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);

			if (nEntityMemID.nEntityIndex == 13) {

				// Integer division sets the threshold. With a max HP of 95 it is 9, so only HP of
				// 8 or less picks state 8. A max HP under 10 gives 0, so state 8 is never chosen.
				if (nEntityMemID.nCurrentHp < (g_Entity.Entity_GetData_MaxHp(nEntityMemID) / 10))
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
				else
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
			} else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
			}
		} else if (g_Entity.EntityManager_OnSight(nEntityMemID)
				&& g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			// 보이면 바로 추격한다.
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			// Unlike the bee, which only turns on sight, the dog also moves toward the target.
			g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
		} else if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir,
				g_Entity.Entity_GetData_MoveSpeed(nEntityMemID))) {
			// 단순에 왔다 갔다만 하는 루틴..
			g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
		} else {
			nEntityMemID.isRightDir = !nEntityMemID.isRightDir;
			g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
		}
	}

	public void Dog_Patrol_Exit(ENTITY nEntityMemID) {

		nEntityMemID.stPhysics.xif = 0;
	}

	public boolean Dog_Patrol_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		return false;
	}

	public void Dog_Attack_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}


}
