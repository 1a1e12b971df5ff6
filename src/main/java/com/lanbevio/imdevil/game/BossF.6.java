package com.lanbevio.imdevil.game;

public class BossF {
	private MapF g_Map_;
	private EntityF g_Entity;
	private HeroF g_Hero;
	private MonsterF g_Monster;
	private BulletF g_Bullet;

	private FSMF g_FSM;
	private WookSoundF g_WookSound;
	private WookSprF g_WookSpr;
	private PhysicsF g_Physics;
	private cGameCanvas g_MainCanvas;

	// LeonBoss////////////////////////////////////////////////////////////////////////////////////
	// Jumps 15 tiles past the target, away from the nearer map edge; reverts if the new spot is blocked
	public void Leon_SetMomentMove(ENTITY nEntityMemID) {
		int nOldX = nEntityMemID.ptTile.x;
		int nOldY = nEntityMemID.ptTile.y;
		boolean isRight;
		// Near either map edge the side is forced, so the 15-tile jump does not pile up against
		// that edge.
		if (nEntityMemID.nTargetID.ptTile.x < 7) {
			isRight = true;
		} else if (nEntityMemID.nTargetID.ptTile.x > g_Map_.g_Map.nMapCntX - 7) {
			isRight = false;
		} else if (nEntityMemID.nTargetID.ptTile.x > nEntityMemID.ptTile.x) {
			isRight = false;
		} else {
			isRight = true;
		}
		if (isRight) {
			nEntityMemID.ptTile.x = nEntityMemID.nTargetID.ptTile.x + 15;
			// The result is clamped to 1 .. nMapCntX-1. The jump variant below clamps to 0 ..
			// nMapCntX instead.
			if (nEntityMemID.ptTile.x > g_Map_.g_Map.nMapCntX - 1) {
				nEntityMemID.ptTile.x = g_Map_.g_Map.nMapCntX - 1;
			}
			g_Entity.Entity_SetDir(nEntityMemID, false);
		} else {
			nEntityMemID.ptTile.x = nEntityMemID.nTargetID.ptTile.x - 15;
			if (nEntityMemID.ptTile.x < 1) {
				nEntityMemID.ptTile.x = 1;
			}
			g_Entity.Entity_SetDir(nEntityMemID, true);
		}
		// The move is committed first so Entity_CanMove tests the new tile. If it fails, the old
		// tile is restored and positioned again.
		g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		if (!g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 0)) {
			nEntityMemID.ptTile.x = nOldX;
			nEntityMemID.ptTile.y = nOldY;
			g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		}
	}

	// Jumps right behind the target (2 tiles past it); reverts if the new spot is blocked
	public void Leon_SetMomentMoveAttack(ENTITY nEntityMemID) {
		int nOldX = nEntityMemID.ptTile.x;
		int nOldY = nEntityMemID.ptTile.y;
		if (nEntityMemID.nTargetID.ptTile.x > nEntityMemID.ptTile.x) {
			nEntityMemID.ptTile.x = nEntityMemID.nTargetID.ptTile.x + 2;
			// The clamp allows x to equal nMapCntX itself, one past the clamp used by
			// Leon_SetMomentMove.
			if (nEntityMemID.ptTile.x > g_Map_.g_Map.nMapCntX) {
				nEntityMemID.ptTile.x = g_Map_.g_Map.nMapCntX;
			}
			g_Entity.Entity_SetDir(nEntityMemID, false);
		} else {
			nEntityMemID.ptTile.x = nEntityMemID.nTargetID.ptTile.x - 2;
			if (nEntityMemID.ptTile.x < 0) {
				nEntityMemID.ptTile.x = 0;
			}
			g_Entity.Entity_SetDir(nEntityMemID, true);
		}
		g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		if (!g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 0)) {
			nEntityMemID.ptTile.x = nOldX;
			nEntityMemID.ptTile.y = nOldY;
			g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		}
	}

	public void Leon_SelectAttack(ENTITY nEntityMemID) {
		LEON pData = ( LEON ) (nEntityMemID.nExtraDataID);
		// The target is reached through nTargetID without a null check, so callers must set a
		// target before choosing an attack.
		int nDisX = g_MainCanvas.ABS((nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x));
		byte nRand = ( byte ) g_MainCanvas.HUUTIL_Rand2(0, 100);
		g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
		// More than 12 tiles away picks state 5 or 3; 5 to 12 tiles mixes in state 2 by a coin
		// flip; 4 or fewer favours state 1.
		if (nDisX > 12) {
			if (pData.bIsConvergence) {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
			} else {
				// Buff slot 6 being on changes the pick in every distance band.
				if (nEntityMemID.stBuff[6].isBuffOn) {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				} else {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
				}
			}
		} else if (nDisX > 4) {
			if (pData.bIsConvergence) {
				if (nEntityMemID.stBuff[6].isBuffOn) {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				} else {
					// nRand is drawn from 0 to 100, so this branch is taken about half the time.
					if (nRand < 50) {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
					} else {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
					}
				}
			} else {
				if (nEntityMemID.stBuff[6].isBuffOn) {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				} else {
					if (nRand < 50) {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
					} else {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
					}
				}
			}
		} else {
			if (pData.bIsConvergence) {
				if (nEntityMemID.stBuff[6].isBuffOn) {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				} else {
					if (nRand < 50) {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
					} else {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
					}
				}
			} else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
	}

	/**
	 * Picks the first entity in list order on the other side that stands on the same ground row.
	 * Kinds 3 and 5 are skipped. Returns false when the list is null or nothing matches, leaving
	 * nTargetID unchanged.
	 */
	public boolean Leon_AttackBound(ENTITY nEntityMemID) {
		if (g_Entity.g_EntityMgr.arrListEntity == null) {
			return false;
		}
		ENTITY nTargetMemID;
		ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
		for (int i = 0; i < pCharList.m_count; i++) {
			nTargetMemID = ( ENTITY ) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
			if (g_Entity.Entity_GetData_Kind(nTargetMemID) == 3) {
				continue;
			}
			if (g_Entity.Entity_GetData_Kind(nTargetMemID) == 5) {
				continue;
			}
			if (nEntityMemID.isEnemy == nTargetMemID.isEnemy) {
				continue;
			}
			if (nEntityMemID.nGroundTileY != nTargetMemID.nGroundTileY) {
				continue;
			}
			if (nEntityMemID == nTargetMemID) {
				continue;
			}
			// The first match wins; the nearest one is not searched for.
			nEntityMemID.nTargetID = nTargetMemID;
			return true;
		}
		return false;
	}

	public void Leon_Move_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 16);
	}

	public void Leon_Move_Excute(ENTITY nEntityMemID) {
		// SetNextFrame returns true when the animation ends. Only then does the entity land on
		// nTargetX and hand over to state 6.
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite))
				{
			g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.nTargetX, nEntityMemID.ptTile.y);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}
	}

	public void Leon_Move_Exit(ENTITY nEntityMemID) {
	}

	public boolean Leon_Move_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		return false;
	}

	// Sets the body action and starts the matching inner/outer effect sprites
	public void Leon_SetAction(ENTITY nEntityMemID, int nAction) {
		// Both effect sprites are cleared first, so any action not listed below plays with no
		// effect.
		LEON pData = ( LEON ) nEntityMemID.nExtraDataID;
		g_Entity.Entity_SetAction(nEntityMemID, nAction);
		pData.stEffectSpr_out.nCurrentAct = -1;
		pData.stEffectSpr_in.nCurrentAct = -1;
		switch (nAction) {
		case 5:
			g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_out);
			pData.stEffectSpr_out.nCurrentAct = 6;
			break;
		case 7:
			g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_in);
			g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_out);
			pData.stEffectSpr_in.nCurrentAct = 8;
			pData.stEffectSpr_out.nCurrentAct = 9;
			break;
		case 13:
			g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_in);
			g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_out);
			pData.stEffectSpr_in.nCurrentAct = 14;
			pData.stEffectSpr_out.nCurrentAct = 15;
			break;
		case 21:
			g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_out);
			pData.stEffectSpr_out.nCurrentAct = 22;
			break;
		default:
			break;
		}
	}

	// MoilisBoss//////////////////////////////////////////////////////////////////////////////////
	public void Moilis_Create(ENTITY nEntityMemID) {
		final MOILIS pData = new MOILIS();
		nEntityMemID.pFsm_Class = 23;
		nEntityMemID.nExtraDataID = pData;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		// The initial state is set before the global state. Global Execute animates the character
		// every tick whatever the state.
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
		// no zombies summoned yet
		for (int i = 0; i < 3; i++) {
			pData.nZombieID[i] = -1;
		}
	}

	public void Moilis_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	public void Moilis_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, !(nEntityMemID.isRightDir));
	}

	public void Moilis_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Moilis_Global_Enter(ENTITY nEntityMemID) {
	}

	public void Moilis_Global_Excute(ENTITY nEntityMemID) {
		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	public void Moilis_Global_Exit(ENTITY nEntityMemID) {
	}

	public boolean Moilis_Global_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		boolean isProcess = false;
		final TELEGRAM pMsg = pTelegram;
		switch (pMsg.nMsg) {
		case 0:
		// Messages 0 and 14 both expect a TELEGRAM_DAMEGE payload.
		case 14:
			isProcess = Moilis_Demeged(pMsg.nSenderID, nEntityMemID,
					(( TELEGRAM_DAMEGE ) pMsg.pExtraInfo));
			break;
		case 3:
			// The payload is an Int tile column. Facing is set toward it before the move state
			// starts, which then lands there.
			nEntityMemID.nTargetX = ( short ) (( Int ) pMsg.pExtraInfo).value;
			if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX) {
				nEntityMemID.isRightDir = false;
			} else {
				nEntityMemID.isRightDir = true;
			}
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			isProcess = true;
			break;
		case 4:
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
			isProcess = true;
			break;
		case 8:
		// Messages 8 and 11 set HP to 0 before the damage is applied, so the damage path sees an
		// already-dead boss.
		case 11:
			nEntityMemID.nCurrentHp = 0;
			isProcess = Moilis_Demeged(pMsg.nSenderID, nEntityMemID,
					(( TELEGRAM_DAMEGE ) pMsg.pExtraInfo));
			break;
		case 12:
			// The action is set through Moilis_SetAction, then the frame and act are forced again
			// so the animation restarts at frame 0.
			Moilis_SetAction(nEntityMemID, ( byte ) (( Int ) pMsg.pExtraInfo).value);
			nEntityMemID.stSprite.nCurrentFrame = 0;
			nEntityMemID.stSprite.nCurrentAct = ( byte ) (( Int ) pMsg.pExtraInfo).value;
			isProcess = true;
			break;
		default:
			isProcess = false;
			break;
		}
		return isProcess;
	}

	public void Moilis_Patrol_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}

	public void Moilis_Patrol_Excute(ENTITY nEntityMemID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);
	}

	public void Moilis_Patrol_Exit(ENTITY nEntityMemID) {
		// Leaving patrol calls Entity_Move with 0.
		g_Entity.Entity_Move(nEntityMemID, 0);
	}

	public boolean Moilis_Patrol_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		return false;
	}

	public void Moilis_Attack_Ice_Enter(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		g_WookSound.WookSound_Play(38, false, 2);
		Moilis_SetAction(nEntityMemID, 8);
	}

	public void Moilis_Attack_Ice_Excute(ENTITY nEntityMemID) {
		final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite)) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		} else {
			// The bullet spawns while frame 3 is current. It may fire on more than one tick if the
			// frame lasts several updates.
			if (nEntityMemID.stSprite.nCurrentFrame == 3) {
				if (nEntityMemID.nTargetID != null) {
					// A null target simply skips the shot; the animation still completes.
					g_Bullet.WizardIce_Add(nEntityMemID.nID, nEntityMemID.nTargetID.ptPosition.x,
							nEntityMemID.nTargetID.ptPosition.y, nEntityMemID.isEnemy,nEntityMemID.isRightDir ,15);
				}
			}
		}
	}

	public void Moilis_Attack_Ice_Exit(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}

	public boolean Moilis_Attack_Ice_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		return false;
	}

	public void Moilis_Attack_Zombie_Enter(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		// When no zombie may be summoned, the state goes straight to 14 and the cast animation is
		// skipped.
		if (Moilis_CanZombie(nEntityMemID)) {
			g_WookSound.WookSound_Play(38, false, 2);
			Moilis_SetAction(nEntityMemID, 17);
		} else {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 14);
		}
	}

	public void Moilis_Attack_Zombie_Excute(ENTITY nEntityMemID) {
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite)) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 14);
		} else {
			// Frame 5 spawns the zombie. Each tick on that frame fills the next free slot.
			if (nEntityMemID.stSprite.nCurrentFrame == 5) {
				final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
				// summon one zombie into the first free slot, 20 px in front of the boss
				for (int i = 0; i < 3; i++) {
					if (pData.nZombieID[i] == -1) {
						// The offset is signed by facing; for example a boss at x=100 facing left
						// summons at x=80.
						pData.nZombieID[i] = g_Monster.Zombie_Add(nEntityMemID.ptPosition.x
								+ ((nEntityMemID.isRightDir ? 1 : -1) * 20), nEntityMemID.nGroundTileY,
								nEntityMemID.isEnemy,nEntityMemID.isRightDir);
						break;
					}
				}
			}
		}
	}

	public void Moilis_Attack_Zombie_Exit(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
		// The camera flag is cleared when leaving this state, whichever way the state ends.
		g_MainCanvas.g_Scenario_isCameraSet = false;
	}

	public boolean Moilis_Attack_Zombie_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		return false;
	}

	public void Moilis_Attack_Fire_Enter(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		Moilis_SetAction(nEntityMemID, 6);
		g_WookSound.WookSound_Play(38, false, 2);
	}

	public void Moilis_Attack_Fire_Excute(ENTITY nEntityMemID) {
		final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite)) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		} else {
			if (nEntityMemID.stSprite.nCurrentFrame == 6) {
				// isReFire flips on every shot, so consecutive fireballs alternate this flag.
				pData.isReFire = !pData.isReFire;
				// The target must be non-null here. The fire lands on the target's ground row,
				// converted to pixels by the tile height.
				g_Bullet.WizardFire_Add(nEntityMemID.nID, nEntityMemID.nTargetID.ptPosition.x,g_Map_.MAP_GetGroundTile(nEntityMemID.nTargetID.ptTile.x, nEntityMemID.nTargetID.ptTile.y) * g_Map_.g_Map.nTileSizeY,nEntityMemID.isEnemy,nEntityMemID.isRightDir, 23, pData.isReFire);
			}
		}
	}

	public void Moilis_Attack_Fire_Exit(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}

	public boolean Moilis_Attack_Fire_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		return false;
	}

	public void Moilis_Attack_DeffenceUp_Enter(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		Moilis_SetAction(nEntityMemID, 12);
		// The physics impulse starts a vertical hop for the defence-up cast.
		g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 100, 32);
	}

	public void Moilis_Attack_DeffenceUp_Excute(ENTITY nEntityMemID) {
		final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);
		// once the jump starts falling, move on
		if (nEntityMemID.stPhysics.yif > 0) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}
	}

	public void Moilis_Attack_DeffenceUp_Exit(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}

}
