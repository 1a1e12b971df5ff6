package com.lanbevio.imdevil.game;

public class BossF {

	//참조
	private HeroF			g_Hero;
	private PublicFuncF     g_PublicFunc;
	private FSMF 			g_FSM;
	private PhysicsF		g_Physics;
	private BulletF 		g_Bullet;
	private MapF			g_Map_;
	private cGameCanvas		g_MainCanvas;
	private MonsterF   		g_Monster;
	private QuestF 			g_Quest;
	private GameStateF  	g_GameState;
	private EntityF			g_Entity;
	private WookSprF 		g_WookSpr;
	private WookSoundF		g_WookSound;
	
	/////////////////////////////////////////////////3.[모일리스]////////////////////////////////////////////////////
		//모일리스 -방어력업
		public boolean Moilis_Attack_DeffenceUp_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){
			TELEGRAM pMsg = pTelegram;
			switch(pMsg.nMsg){
			case 0:
			case 14:
				this.g_WookSound.WookSound_Play(33, false, 4);
				return true;
			}
			return false;
		}
		
		//모일리스 -돌덩이날리기
		public void Moilis_Attack_Stone_Enter(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			//방향정하기
			if(pEntity.ptTile.x > this.g_Map_.g_Map.nMapCntX/2){
				pEntity.isRightDir = false;
			}
			else{
				pEntity.isRightDir = true;
			}
			pEntity.isGravity = false;
			// Gravity is turned off before moving so the boss slides at a constant height during
			// the stone attack.
			this.g_Entity.Entity_Move(pEntity, 10);
			this.Moilis_SetAction(pEntity, 12);
		}
		
		//모일리스 - 돌덩이날리기
		public void Moilis_Attack_Stone_Excute(ENTITY pEntity) {
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			if(this.g_WookSpr.WookSpr_SetNextFrame(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == false){
				// Stones are spawned only on frame 6, and only when SetNextFrame returns false.
				// This keeps the three stones from being added again after the animation wraps.
				if(pEntity.stSprite.nCurrentFrame == 6){
					this.g_Bullet.WizardStone_Add(pEntity.ptPosition.x-30, pEntity.ptPosition.y-80,
							pEntity.isEnemy, pEntity.isRightDir, 100);	
					this.g_Bullet.WizardStone_Add(pEntity.ptPosition.x, pEntity.ptPosition.y-50,
							pEntity.isEnemy, pEntity.isRightDir, 100);
					this.g_Bullet.WizardStone_Add(pEntity.ptPosition.x+30, pEntity.ptPosition.y-120,
							pEntity.isEnemy, pEntity.isRightDir, 100);
				}
			}
			if(pEntity.isRightDir){
				// The sweep stops 5 tiles from the right edge or 4 tiles from the left. Entity
				// index 36 then goes to state 3, and every other index goes to state 14.
				if(pEntity.ptTile.x>=this.g_Map_.g_Map.nMapCntX-5){
					if(pEntity.nEntityIndex == 36){
						this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 3);
					}
					else{
						this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 14);
					}
				}
			}
			else{
				if(pEntity.ptTile.x<=4){
					if(pEntity.nEntityIndex == 36){
						this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 3);
					}
					else{
						this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 14);
					}
				}
			}

		}
		
		//모일리스 - 돌덩이날리기
		public void Moilis_Attack_Stone_Exit(ENTITY pEntity) {
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			pEntity.stEffectSpr_in.nCurrentAct = -1;
			pEntity.stEffectSpr_out.nCurrentAct = -1;
			// Exit stops the movement that Enter started. The effect sprites are reset so the
			// stone effect does not keep drawing in the next state.
			this.g_Entity.Entity_Move(pEntity, 0);
		}
		
		//모일리스 - 돌덩이날리기
		public boolean Moilis_Attack_Stone_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
			TELEGRAM pMsg = pTelegram;
			switch(pMsg.nMsg){
			case 0:
			case 14:
				this.g_WookSound.WookSound_Play(33, false, 4);
				return true;
			}
			return false;
		}
		
		//모일리스 -데미지
		public void Moilis_Dameged_Enter(ENTITY pEntity){
			this.g_Entity.Entity_SetAction(pEntity, 2);
		}

		//모일리스 - 데미지 
		public void Moilis_Dameged_Excute(ENTITY pEntity){
			if(this.g_WookSpr.WookSpr_SetNextFrameNoLoop(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true){
				if(pEntity.stPhysics.isFloating == false){
					this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 12);
				}
			}
		}

		//모일리스 - 데미지 
		public void Moilis_Dameged_Exit(ENTITY pEntity){

		}

		//모일리스 - 데미지 
		public boolean Moilis_Dameged_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){

			return false;
		}
		
		//모일리스 -데미지업
		public void Moilis_DamegedUp_Enter(ENTITY pEntity){
			this.g_Entity.Entity_SetAction(pEntity, 3);
		}

		//모일리스 - 데미지업 
		public void Moilis_DamegedUp_Excute(ENTITY pEntity){
			this.g_WookSpr.WookSpr_SetNextFrameNoLoop(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
			// Unlike the plain damage state, this state does not wait for the animation to finish.
			// Landing alone ends it.
			if(pEntity.stPhysics.isFloating == false){
				this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 10);
			}
		}

		//모일리스 - 데미지업 
		public void Moilis_DamegedUp_Exit(ENTITY pEntity){

		}

		//모일리스 - 데미지업 
		public boolean Moilis_DamegedUp_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){

			return false;
		}
		
		//모일리스 -데미지번
		public void Moilis_DamegedBound_Enter(ENTITY pEntity){
			this.g_Entity.Entity_SetAction(pEntity, 5);
		}

		//모일리스 - 데미지번 
		public void Moilis_DamegedBound_Excute(ENTITY pEntity){
			this.g_WookSpr.WookSpr_SetNextFrameNoLoop(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
			
			if(pEntity.stPhysics.isFloating == false){
				this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 10);
			}
		}

		//모일리스 - 데미지번 
		public void Moilis_DamegedBound_Exit(ENTITY pEntity){

		}

		//모일리스 - 데미지번 
		public boolean Moilis_DamegedBound_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){

			return false;
		}

		//모일리스 -쓰러짐
		public void Moilis_KnockDown_Enter(ENTITY pEntity){
			this.g_Entity.Entity_SetAction(pEntity, 4);
			// Gravity is restored only for a lethal knockdown, so a boss killed in mid-air falls
			// to the ground before dying.
			if(pEntity.nCurrentHp <= 0){
				pEntity.isGravity = true;
			}
		}

		//모일리스 - 쓰러짐
		public void Moilis_KnockDown_Excute(ENTITY pEntity){
			if( this.g_WookSpr.WookSpr_SetNextFrameNoLoop(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true){
				if(pEntity.stPhysics.isFloating == false){
					// Death is finalised only after the animation ends and the boss has landed. It
					// marks the boss dead, removes the summoned zombies, sets the quest, grants
					// exp and enters state 11.
					if(pEntity.nCurrentHp <= 0){
						MOILIS pData = (MOILIS)pEntity.nExtraDataID;
						pEntity.isDie = true;
						//좀비 삭제
						for(int i=0; i<3; i++ ){
							ENTITY pZombie = this.g_Entity.EntityManager_GetEntityFromID(pData.nZombieID[i]);
							if( pZombie != null ){
								pZombie.isLive = false;
							}
						}
						this.g_Quest.QuestManager_Set(1,0);
						
						this.g_GameState.StateGame_AddExp(this.g_Entity.Entity_GetData_Exp(pEntity));
						this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 11);
					}
					else{
						this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 13);
					}
				}
			}
			// Ghosts are added on every frame while HP is at or below zero, each at a random
			// offset of +5..15 in x and 0..20 in y.
			if(pEntity.nCurrentHp <= 0){
				this.g_Monster.Ghost_Add(pEntity.ptPosition.x+5 +  this.g_MainCanvas.HUUTIL_Rand2(0, 10), 
						pEntity.ptPosition.y+ this.g_MainCanvas.HUUTIL_Rand2(0, 20));
			}

		}

		//모일리스 - 쓰러짐
		public void Moilis_KnockDown_Exit(ENTITY pEntity){

		}

		//모일리스 - 쓰러짐
		public boolean Moilis_KnockDown_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){

			return false;
		}
		
		//모일리스 -죽기
		public void Moilis_Die_Enter(ENTITY pEntity){
			this.g_Entity.Entity_SetAction(pEntity, 21);
			this.g_GameState.StateGame_EffectMgr_Add(7, pEntity.ptPosition.x, pEntity.ptPosition.y, 0, false);
		}

		//모일리스 - 죽기
		public void Moilis_Die_Excute(ENTITY pEntity){
			// The camera is held on the boss every frame while the death animation plays. The
			// scenario camera and puzzle flags are cleared only when the animation ends.
			this.g_MainCanvas.g_Scenario_isCameraSet = true;
			this.g_Map_.Map_CameraInit(pEntity.ptPosition.x, pEntity.ptPosition.y);
			if(this.g_WookSpr.WookSpr_SetNextFrame(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true){
				this.g_MainCanvas.g_Scenario_isCameraSet = false;
				this.g_MainCanvas.g_Scenario_isPuzzle = false;
			}
		}

		//모일리스 - 죽기
		public void Moilis_Die_Exit(ENTITY pEntity){

		}

		//모일리스 - 죽기
		public boolean Moilis_Die_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){

			return false;
		}

		//모일리스 - 기다림
		public void Moilis_Wait_Enter(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;	
			pEntity.nTargetID = this.g_Hero.g_HeroMemID;
			this.g_Entity.Entity_SetAction(pEntity, 0);
			this.g_Entity.Entity_SetAttackDir(pEntity, this.g_Hero.g_HeroMemID);
		}
		
		//모일리스 - 기다림
		public void Moilis_Wait_Excute(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			this.g_WookSpr.WookSpr_SetNextFrame(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);

			if(this.g_MainCanvas.g_Scenario_isLive == false){
				// The delay counts down only while no scenario is running, so a cutscene freezes
				// the boss's attack timer.
				pData.nAttDelay--;
				// The attack is chosen once the delay drops below zero, which means a delay of 10
				// fires on the eleventh frame after the count resumes.
				if(pData.nAttDelay<0){
					// While airborne the delay stays negative, so the attack fires on the first
					// frame the boss is back on the ground.
					if(pEntity.stPhysics.isFloating == false){
						pData.nAttDelay = 0;
						if( true == this.g_Entity.EntityManager_OnSight(pEntity) ){
							this.g_Entity.Entity_SetAttackDir(pEntity, pEntity.nTargetID);	// 시야 안에 있으면 대상 방향으로
						}
						this.Moilis_SelectAttack(pEntity);
					}
				}
			}

		}

		//모일리스 - 기다림
		public void Moilis_Wait_Exit(ENTITY pEntity){

		}

		//모일리스 - 기다림
		public boolean Moilis_Wait_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){

			return false;
		}
		
		//모일리스 -공격대기
		public void Moilis_Deffence_Enter(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
		
			this.Moilis_SetAction(pEntity, 12);
			
		}

		//모일리스 - 공격대기
		public void Moilis_Deffence_Excute(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			if(this.g_WookSpr.WookSpr_SetNextFrame(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true){
					this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 5);
			}
		}

		//모일리스 - 공격대기
		public void Moilis_Deffence_Exit(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			pEntity.stEffectSpr_in.nCurrentAct = -1;
			pEntity.stEffectSpr_out.nCurrentAct = -1;
		}

		//모일리스 - 공격대기
		public boolean Moilis_Deffence_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){
			TELEGRAM pMsg = pTelegram;
			switch(pMsg.nMsg){
			case 0:
			case 14:
				this.g_WookSound.WookSound_Play(33, false, 4);
				return true;
			}
			return false;
		}

		//모일리스 -낙하
		public void Moilis_Down_Enter(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			this.Moilis_SetAction(pEntity, 0);
			pEntity.isGravity = true;
			// Resets physics to start a fall with velocity 256 before the ground check runs in
			// Excute.
			this.g_Physics.Physics_Init(pEntity.stPhysics, 0, 1, 256);
		}

		//모일리스 - 낙하
		public void Moilis_Down_Excute(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			
			this.g_WookSpr.WookSpr_SetNextFrame(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
			//땅에 닿았다면
			if(pEntity.stPhysics.isFloating == false){
					this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 12);
			}
		}

		//모일리스 - 낙하
		public void Moilis_Down_Exit(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			pEntity.stEffectSpr_in.nCurrentAct = -1;
			pEntity.stEffectSpr_out.nCurrentAct = -1;
		}

		//모일리스 - 낙하
		public boolean Moilis_Down_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){

			return false;
		}
		
		
		//모일리스 -데미지 계산
		public boolean Moilis_Demeged(ENTITY pSender, ENTITY pReceiver,TELEGRAM_DAMEGE  pDamege){
			//보스처리
			if(pReceiver.stFsm.nCurrentState == 13
					||pReceiver.stFsm.nCurrentState == 3
					||pReceiver.stFsm.nCurrentState == 6
					||pReceiver.stFsm.nCurrentState == 5){
				return false;
			}

			//데미지 판정
			if(pDamege.nCollisionAtt != 21 //공격이고
					&& this.g_PublicFunc.Wook_Rand_Percent(10) == true ){ //10% 확률로 방어
				this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 13);
				return false;
			}
			
			//데미지 입음
			pReceiver.nCurrentHp -= pDamege.nDemegeHP;
			switch(pDamege.nCollisionAtt){
			case 10:
				if(pReceiver.nCurrentHp <= 0){
					pReceiver.isDie = true;
					this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 10);
				}
				else{
					this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 7);
				}
				break;
			case 11: 
			case 19:
				this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 9);
				break;
			case 12:
				this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 8);
				break;
			// Type 21 changes state only on a kill, so a non-lethal hit of this type leaves the
			// current state running.
			case 21:
				if(pReceiver.nCurrentHp <= 0){
					pReceiver.isDie = true;
					this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 10);
				}
				break;
			}
			
			//타격처리
			if(pDamege.nVelocity>0){
				this.g_Physics.Physics_Init(pReceiver.stPhysics, 
						pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
			}
			
			return true;
		}
		
		//모일리스- 공격선택 (대상과의 타일 거리에 따라)
		public void Moilis_SelectAttack(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;

			// Picks the attack by horizontal tile distance only. More than 9 tiles away goes to
			// state 4 with a 20-frame delay, otherwise state 2 with a 10-frame delay; for example,
			// tiles 3 and 15 give a distance of 12 and so state 4.
			int nTileDist = this.g_MainCanvas.ABS(pEntity.ptTile.x - pEntity.nTargetID.ptTile.x);
			if(nTileDist > 9){
				pData.nAttDelay = 20;
				this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 4);
			}
			else{
				pData.nAttDelay = 10;
				this.g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 2);
			}

		}
		
		//모일리스- 소환가능
		public boolean Moilis_CanZombie(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			boolean isSummon = true;
			// Finds the first free summon slot. A slot counts as free if it holds -1 or its entity
			// no longer exists, and a stale ID is reset to -1 so later scans see it as empty. The
			// result is false only when all 3 zombies are still alive.
			for(int i=0; i<3; i++ ){
				if( pData.nZombieID[i] == -1 || 
					this.g_Entity.EntityManager_GetEntityFromID(pData.nZombieID[i]) == null	){
					isSummon = true;
					pData.nZombieID[i] = -1;
					break;
				}
				else{
					isSummon = false;
				}
			}
			return isSummon;
		}
		
		//모일리스- 엑션설정
		public void Moilis_SetAction(ENTITY pEntity,int nAction){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			this.g_Entity.Entity_SetAction(pEntity, nAction);
			// Both effect layers are cleared first, so any action not listed below plays with no
			// effect sprite. Action 12 is the only one that uses both the in and out layers.
			pEntity.stEffectSpr_out.nCurrentAct = -1;
			pEntity.stEffectSpr_in.nCurrentAct = -1;
			switch(nAction){
			case 6:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_out.nCurrentAct = 7;
				break;
			case 8:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_out.nCurrentAct = 9;
				break;
			case 10:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_out.nCurrentAct = 11;
				break;
			case 12:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_in);
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_in.nCurrentAct = 13;
				pEntity.stEffectSpr_out.nCurrentAct = 14;
				break;
			case 15:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_out.nCurrentAct = 16;
				break;
			case 17:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_out.nCurrentAct = 18;
				break;
			case 19:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_out.nCurrentAct = 20;
				break;
			case 22:
				this.g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
				pEntity.stEffectSpr_out.nCurrentAct = 23;
				break;
			}
		}
}
