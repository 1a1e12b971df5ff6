package com.lanbevio.imdevil.game;

public class MonsterF {
	private HeroF					g_Hero;
	private GameStateF				g_GameState;
	private QuestF					g_Quest;
	private WookSoundF 				g_WookSound;
	private EntityF					g_Entity;
	private MapF					g_Map_;
	private WookSprF				g_WookSpr;
	private FSMF					g_FSM;
	private PhysicsF				g_Physics;
	private cGameCanvas				g_MainCanvas;
	private PublicFuncF 			g_PublicFunc;

	// #############################################################################
	
	public void Ninja_Attack_Exit(ENTITY nEntityMemID){
		
	}
	
	public boolean Ninja_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// #############################################################################
		
	public void Ninja_KnockDown_Enter(ENTITY nEntityMemID){
		
		// Enter advances the frame itself. When the animation has already ended and the ninja is
		// grounded, the outcome is settled at once: death, or for index 11 a 90% chance of state
		// 14.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop
					(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{
			
			if(nEntityMemID.stPhysics.isFloating == false)	{
				
				if(nEntityMemID.nCurrentHp <= 0) {
					
					nEntityMemID.isDie = true;
					
					g_Entity.Entity_SetAction(nEntityMemID, 6);
				}
				else if(nEntityMemID.nEntityIndex == 11 && g_PublicFunc.Wook_Rand_Percent(90))	{
					
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 14);
				}
				else	{
					
					g_Entity.Entity_SetAction(nEntityMemID, 6);
				}
			}
		}
	}
	
	public void Ninja_KnockDown_Excute(ENTITY nEntityMemID){
		
		// The sprite set is looked up by entity index, while the frame position lives in the
		// entity's own stSprite.
		if(g_WookSpr.WookSpr_SetNextFrame
					(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite)){
            
			// The knock-down ends in state 7 at zero HP or less and in state 9 otherwise.
			if(nEntityMemID.nCurrentHp <= 0) {
				
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
			} else	{
                
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
            }
        }
    }
	
	public void Ninja_KnockDown_Exit(ENTITY nEntityMemID)
    {
        
    }
	
	public boolean Ninja_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{	
		boolean			 bMessageHandled = false;
		TELEGRAM			 pMsg_ = pTelegram;
		
		// A null telegram is tolerated. Message 11 is counted in nSwampCount and reported as
		// handled; all others are not.
		if(pMsg_ != null && pMsg_.nMsg == 11)
        {
            nEntityMemID.nSwampCount++;
            
            bMessageHandled = true;
        }
		
		return bMessageHandled;
	}
	
	// ##########################################################################
	
	public void Ninja_DamegedUp_Enter(ENTITY nEntityMemID){

		g_Entity.Entity_SetAction(nEntityMemID, 4);
	}
	
	public void Ninja_DamegedUp_Excute(ENTITY nEntityMemID){
	
		g_WookSpr.WookSpr_SetNextFrameNoLoop
					(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
				
		// Leaves for state 6 as soon as the ninja is grounded, without waiting for the animation
		// to finish.
		if(nEntityMemID.stPhysics.isFloating == false){
			
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}

	}
	
	public void Ninja_DamegedUp_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_DamegedUp_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
    
    // ##########################################################################
	
	public void Ninja_DamegedBound_Enter(ENTITY nEntityMemID){

		g_Entity.Entity_SetAction(nEntityMemID, 5);
	}
	
	public void Ninja_DamegedBound_Excute(ENTITY nEntityMemID){
	
		g_WookSpr.WookSpr_SetNextFrameNoLoop
					(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
				
		if(nEntityMemID.stPhysics.isFloating == false){
			
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}

	}
	
	public void Ninja_DamegedBound_Exit(ENTITY nEntityMemID){
		
	}
	
	public boolean Ninja_DamegedBound_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
    // #################################################################
    
	public void Ninja_Dameged_Enter(ENTITY nEntityMemID){

		g_Entity.Entity_SetAction(nEntityMemID, 3);
	}
	
	public void Ninja_Dameged_Excute(ENTITY nEntityMemID){
	
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{
                        
			// Both conditions are needed: if the animation ends while the ninja is still airborne,
			// it stays here until a later end frame finds it grounded.
			if(nEntityMemID.stPhysics.isFloating == false)	{
				
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
			}// if(nEntityMemID.stPhysics.isFloating == false)
		}
	}
	
	public void Ninja_Dameged_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// ##########################################################################
	
	public void Ninja_Die_Enter(ENTITY nEntityMemID){

		g_Entity.Entity_SetAction(nEntityMemID, 7);
		
		// The ghost and the effect are spawned at the spot where the ninja died, as the death
		// action begins.
		Ghost_Add(nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y);	
		
		g_GameState.StateGame_EffectMgr_Add
				(7,nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y,0, false);
	}
	
	public void Ninja_Die_Excute(ENTITY nEntityMemID){
	
		if(g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{
				
			// Clearing isLive, granting experience, dropping items and updating the quest all wait
			// for the death animation to finish.
			nEntityMemID.isLive = false;

			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
	
			g_GameState.StateGame_MakeItem(nEntityMemID);
	
			g_Quest.QuestManager_Set(0,0);
		}
	}
	
	public void Ninja_Die_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// ##########################################################################
			
	public void Ninja_Wait_Enter(ENTITY nEntityMemID){

		if(nEntityMemID.nEntityIndex == 9)	{
            
			g_Entity.Entity_SetAction(nEntityMemID, 8);
		}	
		else {
            
			g_Entity.Entity_SetAction(nEntityMemID, 8);
		}
	}
	
	public void Ninja_Wait_Excute(ENTITY nEntityMemID){
	
		g_WookSpr.WookSpr_SetNextFrame
					(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
				
		//시나리오 실행 중지. 적 시아에 들어왔는가
		if(g_MainCanvas.g_Scenario_isLive == false)	{
				
			if(Ninja_OnSight(nEntityMemID)){
					
				// The attack direction is set toward the target found by Ninja_OnSight before any
				// state change.
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
					
				if(nEntityMemID.nEntityIndex == 9)	{
					
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm, 10);
				}
				else if(Ninja_Can_Assert(nEntityMemID))	{
					
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm, 11);
				}
			}// if(Ninja_OnSight(nEntityMemID))		
		}// if(!g_MainCanvas.g_Scenario_isLive)
	}
	
	public void Ninja_Wait_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// ###################################################################
	
	public void Ninja_Delay_Enter(ENTITY nEntityMemID){

		NINJA				 pData = (NINJA)nEntityMemID.nExtraDataID;
		
		g_Entity.Entity_SetAction(nEntityMemID, 0);
		
		pData.nAttDelay = 5;
	}
	
	public void Ninja_Delay_Excute(ENTITY nEntityMemID){
	
		NINJA				 pData = (NINJA)nEntityMemID.nExtraDataID;
		
		g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
		
		// Enter sets 5, and the state only ends once the counter drops below zero. That happens on
		// the sixth Excute (5 to 4, 3, 2, 1, 0, -1), and the counter then rests at 0.
		pData.nAttDelay--;
		
		if(pData.nAttDelay < 0)	{
			
			pData.nAttDelay = 0;
			
			// Index 9 always goes to state 1 and index 10 always to state 13. Any other index
			// takes state 13 one time in ten.
			if(nEntityMemID.nEntityIndex == 9)	{
				
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm, 1);
			}
			else if(nEntityMemID.nEntityIndex == 10)	{
				
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm, 13);
			}
			else	{
				
				if(g_PublicFunc.Wook_Rand_Percent(10))	{
					
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm, 13);
				}
				else	{
                    
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm, 1);
				}
			}
		}
	}
	
	public void Ninja_Delay_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// ###################################################################
	
	public void Ninja_SwordOut_Enter(ENTITY nEntityMemID){

		g_Entity.Entity_SetAction(nEntityMemID, 9);
	}
	
	public void Ninja_SwordOut_Excute(ENTITY nEntityMemID){
	
		NINJA				nExtraDataID = (NINJA)nEntityMemID.nExtraDataID;
		
		if(g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 1);
		}
	}
	
	public void Ninja_SwordOut_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_SwordOut_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// #####################################################################################
		
	public void Ninja_Assert_Enter(ENTITY nEntityMemID){

		g_Entity.Entity_SetAction(nEntityMemID, 9);
	}
	
	public void Ninja_Assert_Excute(ENTITY nEntityMemID){
	
		if(g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		}
	}
	
	public void Ninja_Assert_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Assert_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// ###################################################################
		
	public void Ninja_Appear_Enter(ENTITY nEntityMemID){

		g_Entity.Entity_SetAction(nEntityMemID, 10);
	}
	
	public void Ninja_Appear_Excute(ENTITY nEntityMemID){
	
		if(g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}
	
	public void Ninja_Appear_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Appear_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// ###############################################################
		
	public void Ninja_Disappear_Enter(ENTITY nEntityMemID){

		g_WookSound.WookSound_Play(42,false,2);
		
		g_Entity.Entity_SetAction(nEntityMemID, 11);
		
		// The ninja is moved behind its target while the disappear animation plays. The return
		// value is not used; state 12 follows either way.
		Ninja_Set_Assert(nEntityMemID);
	}
	
	public void Ninja_Disappear_Excute(ENTITY nEntityMemID){
	
		if(g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 12);
		}
	}
	
	public void Ninja_Disappear_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Disappear_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	// ######################################################################
	
	public void Ninja_Demeged_Disappear_Enter(ENTITY nEntityMemID){

		// Unlike Ninja_Disappear_Enter, this one does not move the ninja.
		g_WookSound.WookSound_Play(42,false,2);
		
		g_Entity.Entity_SetAction(nEntityMemID, 12);
	}
	
	public void Ninja_Demeged_Disappear_Excute(ENTITY nEntityMemID){
	
		if(g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 12);
		}
	}
	
	public void Ninja_Demeged_Disappear_Exit(ENTITY nEntityMemID){
		
		
	}
	
	public boolean Ninja_Demeged_Disappear_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram){
		
		boolean			 bMessageHandled = false;
		
		return bMessageHandled;
	}
	
	////////////////////////////////////////////////
	//
	//	메세지 처리 영역
	//
	////////////////////////////////////////////////
    
	public boolean Ninja_Demeged(ENTITY nSenderID,ENTITY nReceiverID,TELEGRAM_DAMEGE pDamege){
				
		boolean					 bDemeged_t = true;
		
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        
        nReceiverID.isDamegeEff = true;
        
	    switch(pDamege.nCollisionAtt)
	    {
	    	case 10 :
	    	{
            
	    		if(nReceiverID.nCurrentHp <= 0)	{
                    
                    nReceiverID.isDie = true;
                    
	    			g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
				}	
				else {
                     
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 3);
                 }    
	    		
	    		break;
            }
                
	        case 11 :
	        case 19 :
	        {   
                
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
	            
	            break;
	        }

			case 12 :
	        {   
                
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
	            
	            break;
	        }
            
	        // This attack type changes state only when it kills. A surviving ninja keeps its
	        // current state and only takes the HP loss and any knockback.
	        case 21 :
	        {
	        	if(nReceiverID.nCurrentHp <= 0)
                {
                    nReceiverID.isDie = true;
                    
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
                }
	            
	            break;
	        }
	        
	        default :
	        	break;
	    }
	    
	    // Knockback is applied only for a positive velocity. A velocity of zero or less leaves the
	    // physics untouched.
	    if(pDamege.nVelocity > 0)	{
            
            g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth,pDamege.nHeight,pDamege.nVelocity);
        }
        
	    return bDemeged_t;
	}
	
	/**
	 * Moves the ninja to nGap_t tiles past the target on the far side and faces it back toward the
	 * target: 2 tiles normally, 1 in world 14. With the target at tile x 10 and the ninja at 4,
	 * the ninja lands on 12 and the direction flag is false. The new x is clamped to 0..nMapCntX.
	 */
	public boolean Ninja_Set_Assert(ENTITY nEntityMemID){

		boolean				 bFind = false;
		int					 nNewPosX, nOldX = nEntityMemID.ptTile.x;
		int					 nOldY = nEntityMemID.ptTile.y;
		int					 nGap_t = 2;	
        
        //세계
        if(g_PublicFunc.m_sSaveData.nWorldIndex == 14){
            
            nGap_t = 1;
        }
		
		if(nEntityMemID.nTargetID.ptTile.x > nEntityMemID.ptTile.x)	{	
            
			nNewPosX = nEntityMemID.nTargetID.ptTile.x + nGap_t;
            nEntityMemID.ptTile.x = nNewPosX;
			
			if(nEntityMemID.ptTile.x > g_Map_.g_Map.nMapCntX) {
				
				nEntityMemID.ptTile.x = g_Map_.g_Map.nMapCntX;
			}	
			
			g_Entity.Entity_SetDir(nEntityMemID, false);
		}
		else {
			
			nNewPosX = nEntityMemID.nTargetID.ptTile.x - nGap_t;
			nEntityMemID.ptTile.x = nNewPosX;
			
			if(nEntityMemID.ptTile.x < 0) {
                
				nEntityMemID.ptTile.x = 0;
			}	
			
			g_Entity.Entity_SetDir(nEntityMemID, true);
		}		
		
        g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x,nEntityMemID.ptTile.y);
        
		if(g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 0) == true)	{
			
			bFind = true;
			return bFind;
		}
		else	{  
            
            Int tmpY = new Int(nEntityMemID.ptPosition.y);
            
            if(g_Hero.Hero_CanStandObject(nEntityMemID, nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y
                                          ,nEntityMemID.ptPosition.x,nEntityMemID.nTargetID.ptPosition.y,tmpY)) {  
                
                nEntityMemID.ptPosition.y = tmpY.value;
                
				bFind = true;
				return bFind;
			}	
            else {
                
                // ptPosition.y takes tmpY whether or not the stand check passed; only the tile is
                // restored here.
                nEntityMemID.ptPosition.y = tmpY.value;
				
                nEntityMemID.ptTile.x = nOldX;
                nEntityMemID.ptTile.y = nOldY;
                
                g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x,nEntityMemID.ptTile.y);
                
				return bFind;
			}
		}
	}
	
    // Check Assert Area
	public boolean Ninja_Can_Assert(ENTITY nEntityMemID){

		boolean				 bFind = false;
		int					 nOldX = nEntityMemID.ptTile.x;
		int					 nOldY = nEntityMemID.ptTile.y;
		int					 nGap_t = 2;	
        
        //세계
        if(g_PublicFunc.m_sSaveData.nWorldIndex == 14){
            
            nGap_t = 1;
        }
				
		nEntityMemID.ptTile.y = nEntityMemID.nTargetID.ptTile.y;
		
		if(nEntityMemID.nTargetID.ptTile.x > nEntityMemID.ptTile.x)	{
			
			nEntityMemID.ptTile.x = nEntityMemID.nTargetID.ptTile.x + nGap_t;
			
			if(nEntityMemID.ptTile.x > g_Map_.g_Map.nMapCntX)   {  
                
                nEntityMemID.ptTile.x =  g_Map_.g_Map.nMapCntX;
            }	
			
			g_Entity.Entity_SetDir(nEntityMemID, false);
		}
		else {
			
			nEntityMemID.ptTile.x = nEntityMemID.nTargetID.ptTile.x - nGap_t;
			
			if(nEntityMemID.ptTile.x < 0)   {  
                
                nEntityMemID.ptTile.x = 0;
            }
			
			g_Entity.Entity_SetDir(nEntityMemID, true);
		}
		
        g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x,nEntityMemID.ptTile.y);
        
		if(g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 0) == true)   {  
			
			bFind = true;
			return bFind;
		}
		else	{
            
            Int tmpY = new Int(nEntityMemID.ptPosition.y);
            
            // This stand check probes one pixel below the current y, where Ninja_Set_Assert probes
            // down to the target's y.
            if(g_Hero.Hero_CanStandObject(nEntityMemID, nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y
                                          ,nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y + 1,tmpY)) {  
                                              
                nEntityMemID.ptPosition.y = tmpY.value;
                
				bFind = true;
				return bFind;
			}	
			nEntityMemID.ptPosition.y = tmpY.value;
										 
			nEntityMemID.ptTile.x = nOldX;
			nEntityMemID.ptTile.y = nOldY;
			
			g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x,nEntityMemID.ptTile.y);
			
			return bFind;			
		}
	}
	
	/**
	 * The first entity that passes every filter becomes nTargetID, so list order decides which
	 * target is picked. Returns false with no list or no match.
	 */
	public boolean Ninja_OnSight(ENTITY nEntityMemID){

		boolean					 bFind = false;
		ArrayList				 pCharList = g_Entity.g_EntityMgr.arrListEntity;
		ENTITY					 nTargetMemID;
		int						 ii;
					
		if(pCharList == null){	
			return false;
		}
			
		for(ii = 0; ii < pCharList.m_count; ii++){
		    
		    nTargetMemID = (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(ii);
			
			if(g_Entity.Entity_GetData_Kind(nTargetMemID) == 3  
				|| g_Entity.Entity_GetData_Kind(nTargetMemID) == 5) { 
                
				continue;
            }
			
			if(nEntityMemID.isEnemy == nTargetMemID.isEnemy)  {  
			
				continue;
            }
								
			if(nEntityMemID == nTargetMemID)   {  
				
				continue;
            }
						
			// The byte cast keeps the low 8 bits: a distance of 200 becomes -56 and fails the 2..9
			// range.
			byte dx8 = (byte)g_MainCanvas.ABS((int)(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x));
						
			// A target must be within 48 ground units vertically and 2 to 9 tiles horizontally,
			// both ends inclusive. An adjacent target (distance 0 or 1) is not seen.
			if(g_MainCanvas.ABS((int)(nEntityMemID.nGroundTileY - nTargetMemID.nGroundTileY)) < 48) {
            
				if(dx8 >= 2 && dx8 <= 9)   {  
                    
					bFind = true;
					
					nEntityMemID.nTargetID = nTargetMemID;
					break;
				}
			}
		}
		
		return bFind;
	}
	
	
	// #############################################################################
	//
	//
	// pololcolol
	//
	//
	// #############################################################################
	public void Pololcolol_Create(ENTITY nEntityMemID){

		POLOLCOLOL					 nDataID = new POLOLCOLOL();
		
		// pFsm_Class must be set before FSM_ChangeState, which reads it to pick the state table.
		nEntityMemID.pFsm_Class	= 25;
		nEntityMemID.nExtraDataID = nDataID;
		
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm,1);
		
		// The global state runs each update next to the current state. Its Excute drives the
		// animation.
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	public void Pololcolol_NorthSea_Create(ENTITY nEntityMemID){

		POLOLCOLOL					 nDataID = new POLOLCOLOL();
		
		nEntityMemID.pFsm_Class	= 25;
		nEntityMemID.nExtraDataID = nDataID;
	
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm,1);
	
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}
	
	public void Pololcolol_Relese(ENTITY nEntityMemID){

		// Dropping the extra data ends the link between this entity and its POLOLCOLOL record.
		nEntityMemID.nExtraDataID = null;
	}
	
	public void Pololcolol_Draw(ENTITY nEntityMemID){
	
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
	}
	
	public void Pololcolol_Update(ENTITY nEntityMemID){

		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}
	
	public void Pololcolol_Global_Enter(ENTITY nEntityMemID){
		
	}
	
	public void Pololcolol_Global_Excute(ENTITY nEntityMemID){
	
		g_Hero.Wook_animateCharacter(nEntityMemID);
	}
	
	public void Pololcolol_Global_Exit(ENTITY nEntityMemID){
		
		
	}
	
}
