package com.lanbevio.imdevil.game;

/**
 * This class holds the callbacks for the SkyBee monster types: create, release, draw, update, and
 * enter, execute, exit and message for each state. Each entity keeps its own data in nExtraDataID.
 */
public class MonsterF {
	private cGameCanvas	g_MainCanvas;

	private FSMF	g_FSM = null;

	private HeroF	g_Hero = null;

	private BulletF		g_Bullet;

	private MapF		g_Map_;

	private GameStateF	g_GameState;

	private WookSprF	g_WookSpr;

	private EntityF		g_Entity;

	private WookMathF	g_WookMath;

	private WookSoundF	g_WookSound;

	private PublicFuncF	g_PublicFunc;
	
	
	// SkybBee1: 检测是否满足攻击条件
	public boolean SkyBee1_AttackBound(ENTITY nEntityMemID) {
		// Returns true only when no scenario is running, the hero exists, this bee is alive and
		// its tile x lies strictly between nX+1 and nX+nW-3. For example, with nX = 10 and nW =
		// 20, it attacks for tile x 12 to 26. Otherwise it is marked dead once tile x drops below
		// nX-1 (here below 9). Tile x 9 to 11 does neither.
		boolean bFind = false;

		// 如果场景开始，就不存去了
		if(!g_MainCanvas.g_Scenario_isLive) {  
			// 如果没死，并且“宿主存在”
			if (g_Hero.g_HeroMemID != null && nEntityMemID.isLive &&
				// 整个怪处于屏幕之内
				nEntityMemID.ptTile.x > g_Map_.g_Map.nX + 1 && nEntityMemID.ptTile.x < g_Map_.g_Map.nX + g_Map_.g_Map.nW-3)
				// 就要攻击
				bFind = true;
			else if(nEntityMemID.ptTile.x < g_Map_.g_Map.nX - 1)
				nEntityMemID.isLive = false; // 当然，出了屏幕，就要删除
		}

		// 返回结果
		return bFind;
	}
	
	
	
	// 怪物AI 1
	// SkyBee1: 全局状态的退出
	public void SkyBee1_Global_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee1: 全局状态的消息
	public boolean SkyBee1_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = true;

		// 检测消息
		TELEGRAM pMsg = pTelegram;

		// Only message 0, damage, is handled. Any other message returns false, telling the caller
		// it was not consumed.
		switch(pMsg.nMsg) {
		case 0: // 受到攻击
			SkyBee1_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee1: 射击状态的进入
	public void SkyBee1_RangeAttack_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}

	// SkyBee1: 射击状态的运行
	public void SkyBee1_RangeAttack_Excute(ENTITY nEntityMemID) {
		// 执行动画
		boolean bOver = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

		// 检测一下，动画是否播放结束了
		if(bOver) {
			// When the attack animation has finished, the bee moves to state 3 to wait before
			// firing again.
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
		} else {
			// The three bullets, of kinds 1, 0 and 2, spawn 5 pixels ahead of the bee: x+5 when
			// facing right, x-5 when facing left. They are added while the sprite shows frame 2.
			if(nEntityMemID.stSprite.nCurrentFrame == 2) {
				g_Bullet.BeeBullet_Add(nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir ? 1 : -1)*5, nEntityMemID.ptPosition.y, 
					1, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 10, 0, 0);
				g_Bullet.BeeBullet_Add(nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir ? 1 : -1)*5, nEntityMemID.ptPosition.y, 
					0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 10, 0, 0);
				g_Bullet.BeeBullet_Add(nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir ? 1 : -1)*5, nEntityMemID.ptPosition.y, 
					2, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 10, 0, 0);
			}
		}
	}

	// SkyBee1: 射击状态的退出
	public void SkyBee1_RangeAttack_Exit(ENTITY nEntityMemID) {
		
	}

	// SkyBee1: 射击状态的消息
	public boolean SkyBee1_RangeAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}

	// SkyBee1: 待机状态的进入
	public void SkyBee1_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	// SkyBee1: 待机状态的运行
	public void SkyBee1_Wait_Excute(ENTITY nEntityMemID) {
		// 私有数据
		SKYBEE1 pData = (SKYBEE1)nEntityMemID.nExtraDataID;

		// 执行动画循环
		boolean bOver = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	    
		// 如果场景没有在进行
		if(!g_MainCanvas.g_Scenario_isLive) {  
			// 检测攻击条件是否满足
			if(SkyBee1_AttackBound(nEntityMemID))
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}

	// SkyBee1: 待机状态的退出
	public void SkyBee1_Wait_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee1: 待机状态的消息
	public boolean SkyBee1_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}

	// SkyBee1: 延迟状态的进入
	public void SkyBee1_Delay_Enter(ENTITY nEntityMemID) {
		SKYBEE1 pData = (SKYBEE1)nEntityMemID.nExtraDataID;

		// 再次攻击前的等待帧数
		pData.nAttDelay = 50;

		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	// SkyBee1: 延迟状态的运行
	public void SkyBee1_Delay_Excute(ENTITY nEntityMemID) {

		// 得到私有数据
		SKYBEE1 pData = (SKYBEE1)nEntityMemID.nExtraDataID;

		// 执行动画
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

		// 减少等待时间
		pData.nAttDelay--;
		// The counter is decremented before this test, so a start of 50 takes 51 ticks to reach
		// -1. It is then clamped back to 0 and the bee switches to state 1 to fire again.
		if(pData.nAttDelay < 0) {
			pData.nAttDelay = 0;
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}

	// SkyBee1: 延迟状态的退出
	public void SkyBee1_Delay_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee1: 延迟状态的消息
	public boolean SkyBee1_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}

	// SkyBee1: 被攻击
	public void SkyBee1_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
		// 死亡
		nReceiverID.isLive = false;

		// 音效
		g_WookSound.WookSound_Play(41, false, 3);

		// 添加爆破效果
		g_GameState.StateGame_EffectMgr_Add(4, nReceiverID.ptPosition.x, nReceiverID.ptPosition.y, 0, false);

		// 经验积累
		g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nReceiverID));
	}


	
	///////////////////////////////////////////////////
	////////////////////////////////////////怪物AI 2（妖蜂）
	////////////////////////////////////////////////////
	
	// SkBee2: 创建对象
	public void SkyBee2_Create(ENTITY nEntityMemID) {
		SKYBEE2 pData = new SKYBEE2();

		// pFsm_Class must be set before FSM_ChangeState because that call is given it to pick the
		// state table. Class 31 starts in state 2, the wait state.
		nEntityMemID.pFsm_Class = 31;
		nEntityMemID.nExtraDataID = pData;

		// The starting state is set before the global state 0.
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	// SkBee2: 销毁对象
	public void SkyBee2_Relese(ENTITY nEntityMemID) {
		// Dropping the private data means any later state callback that casts nExtraDataID will
		// fail.
		nEntityMemID.nExtraDataID = null;
	}

	// SkyBee2: 绘制
	public void SkyBee2_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
	}

	// SkyBee2: 时间更新
	public void SkyBee2_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	// SkyBee2: 全局状态的进入
	public void SkyBee2_Global_Enter(ENTITY nEntityMemID) {
		// The direction is forced to false on entry and again every tick, so the facing never
		// changes.
		g_Entity.Entity_SetDir(nEntityMemID, false);
	}

	// SkyBee2: 全局状态的运行
	public void SkyBee2_Global_Excute(ENTITY nEntityMemID) {
		g_Entity.Entity_SetDir(nEntityMemID, false);
		
		//走动
		if(nEntityMemID.stFsm.nCurrentState != 2) {
			nEntityMemID.ptPosition.x += 1;		// 移动

			// The tile must follow the new position because the attack-bound test reads ptTile,
			// not ptPosition.
			g_Entity.Entity_SetTile(nEntityMemID);	// 移动后，需要修压地图映射

			// 检测是否被攻击命中
			boolean bOK = g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 10);
			// A hit found here kills the bee with sound and effect but adds no experience, unlike
			// SkyBee2_Demeged.
			if(bOK) {
				// 被命中，死亡
				nEntityMemID.isLive = false;

				//发送声音
				g_WookSound.WookSound_Play(41, false, 3);
				// 添加爆破效果
				g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
			}
		}
	}

	// SkyBee2: 全局状态的退出
	public void SkyBee2_Global_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee2: 全局状态的消息
	public boolean SkyBee2_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = true;

		// 检测消息
		TELEGRAM pMsg = pTelegram;

		switch(pMsg.nMsg) {
		case 0: // 受到攻击
			SkyBee2_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee2: 射击状态的进入
	public void SkyBee2_RangeAttack_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}

	// SkyBee2: 射击状态的运行
	public void SkyBee2_RangeAttack_Excute(ENTITY nEntityMemID) {
		// 执行动画
		boolean bOver = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

		// 检测一下，动画是否播放结束了
		if(bOver) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
		} else {
			// One aimed bullet of kind 3 is fired on each of frames 2, 6 and 10. It targets the
			// hero position read at that moment, so g_HeroMemID must be non-null here.
			if(nEntityMemID.stSprite.nCurrentFrame == 2 || 
					nEntityMemID.stSprite.nCurrentFrame == 6 || 
					nEntityMemID.stSprite.nCurrentFrame == 10) {
				g_Bullet.BeeBullet_Add(nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir ? 1 : -1)*5, nEntityMemID.ptPosition.y, 
					3, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 10, g_Hero.g_HeroMemID.ptPosition.x, g_Hero.g_HeroMemID.ptPosition.y);
			}
		}
	}

	// SkyBee2: 射击状态的退出
	public void SkyBee2_RangeAttack_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee2: 射击状态的消息
	public boolean SkyBee2_RangeAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}

	// SkyBee2: 待机状态的进入
	public void SkyBee2_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	// SkyBee2: 待机状态的运行
	public void SkyBee2_Wait_Excute(ENTITY nEntityMemID) {
		// 执行动画循环
		boolean bOver = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	    
		// 如果场景没有在进行
		if(!g_MainCanvas.g_Scenario_isLive) {  
			// 检测攻击条件是否满足
			if(SkyBee2_AttackBound(nEntityMemID))
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}

	// SkyBee2: 待机状态的退出
	public void SkyBee2_Wait_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee2: 待机状态的消息
	public boolean SkyBee2_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}

	// SkyBee2: 延迟状态的进入
	public void SkyBee2_Delay_Enter(ENTITY nEntityMemID) {
		SKYBEE2 pData = (SKYBEE2)nEntityMemID.nExtraDataID;

		// 再次攻击前的等待帧数
		pData.nAttDelay = 40;

		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	// SkyBee2: 延迟状态的运行
	public void SkyBee2_Delay_Excute(ENTITY nEntityMemID) {

		// 得到私有数据
		SKYBEE2 pData = (SKYBEE2)nEntityMemID.nExtraDataID;

		// 执行动画
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

		// 减少等待时间
		pData.nAttDelay--;
		if(pData.nAttDelay < 0) {
			pData.nAttDelay = 0;
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}

	// SkyBee2: 延迟状态的退出
	public void SkyBee2_Delay_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee2: 延迟状态的消息
	public boolean SkyBee2_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}
	
	public void SkyBee2_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
		// 死亡
		nReceiverID.isLive = false;

		// 音效
		g_WookSound.WookSound_Play(41, false, 3);

		// 添加爆破效果
		g_GameState.StateGame_EffectMgr_Add(4, nReceiverID.ptPosition.x, nReceiverID.ptPosition.y, 0, false);

		// 经验积累
		g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nReceiverID));
	}

	/**
	 * Same window as SkyBee1_AttackBound, but it also needs the entity list to exist. It does not
	 * check that the hero exists, yet SkyBee2_RangeAttack_Excute reads the hero position.
	 */
	public boolean SkyBee2_AttackBound(ENTITY nEntityMemID) {

		boolean bFind = false;

		// 如果场景开始，就不存去了
		if(g_Entity.g_EntityMgr.arrListEntity != null) { 
			if(!g_MainCanvas.g_Scenario_isLive) {  
				// 如果没死，并且“宿主存在”
				if(nEntityMemID != null && nEntityMemID.isLive 
						&&
						// 整个怪处于屏幕之内
						nEntityMemID.ptTile.x > g_Map_.g_Map.nX + 1 && nEntityMemID.ptTile.x < g_Map_.g_Map.nX + g_Map_.g_Map.nW-3)
					// 就要攻击
					bFind = true;
				else if(nEntityMemID.ptTile.x < g_Map_.g_Map.nX - 1)
					nEntityMemID.isLive = false; // 当然，出了屏幕，就要删除
			}
		}

		// 返回结果
		return bFind;
	}
	
	
	
	//=================================================
	//	怪物AI 3（从右到左波浪式前进）
	//=================================================

	// SkBee3: 创建对象
	public void SkyBee3_Create(ENTITY nEntityMemID) {
		SKYBEE3 pData = new SKYBEE3();

		// Class 32 starts in state 1, which is its wait state.
		nEntityMemID.pFsm_Class = 32;
		nEntityMemID.nExtraDataID = pData;

		// 随机选择波浪的起始相位
		if(g_PublicFunc.Wook_Rand_Percent(50))
			pData.nMoveCountY = 0;
		else
			pData.nMoveCountY = 128;

		// This is the base row for the wave. ptPosition.y is rewritten from it every tick.
		pData.nPos = nEntityMemID.ptPosition.y;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	// SkBee3: 销毁对象
	public void SkyBee3_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	// SkyBee3: 绘制
	public void SkyBee3_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
	}

	// SkyBee3: 时间更新
	public void SkyBee3_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	// SkyBee3: 全局状态的进入
	public void SkyBee3_Global_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetDir(nEntityMemID, false);
	}

	// SkyBee3: 全局状态的运行
	public void SkyBee3_Global_Excute(ENTITY nEntityMemID) {
		SKYBEE3 pData = (SKYBEE3)nEntityMemID.nExtraDataID;

		g_Entity.Entity_SetDir(nEntityMemID, false);
		
		//走动
		if(nEntityMemID.stFsm.nCurrentState != 1) {
			nEntityMemID.ptPosition.x -= 1;		// 移动
			
			// The height follows a wave around the base row stored at creation. The offset is one
			// fifth of WookMath_Sin, and the phase advances 8 per tick.
			nEntityMemID.ptPosition.y = pData.nPos + g_WookMath.WookMath_Sin(pData.nMoveCountY)/5;
			pData.nMoveCountY += 8;

			// 检测是否被攻击命中
			boolean bOK = g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 10);
			if(bOK) {
				// 被命中，死亡
				nEntityMemID.isLive = false;

				//发送声音
				g_WookSound.WookSound_Play(41, false, 3);
				// 添加爆破效果
				g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
			}
		}
	}

	// SkyBee3: 全局状态的退出
	public void SkyBee3_Global_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee3: 全局状态的消息
	public boolean SkyBee3_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = true;

		// 检测消息
		TELEGRAM pMsg = pTelegram;

		switch(pMsg.nMsg) {
		case 0: // 受到攻击
			SkyBee3_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee3: 待机状态的进入
	public void SkyBee3_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	// SkyBee3: 待机状态的运行
	public void SkyBee3_Wait_Excute(ENTITY nEntityMemID) {
		// 执行动画循环
		boolean bOver = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	    
		// 检测攻击条件是否满足
		if(SkyBee3_AttackBound(nEntityMemID))
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
	}

	// SkyBee3: 待机状态的退出
	public void SkyBee3_Wait_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee3: 待机状态的消息
	public boolean SkyBee3_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}

	// SkyBee3: 延迟状态的进入
	public void SkyBee3_Delay_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	// SkyBee3: 延迟状态的运行
	public void SkyBee3_Delay_Excute(ENTITY nEntityMemID) {

		// 得到私有数据
		SKYBEE3 pData = (SKYBEE3)nEntityMemID.nExtraDataID;

		// 执行动画
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
	}

	// SkyBee3: 延迟状态的退出
	public void SkyBee3_Delay_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee3: 延迟状态的消息
	public boolean SkyBee3_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = false;

		return bMsg;
	}

	// SkyBee3: 被攻击
	public void SkyBee3_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
		// 死亡
		nReceiverID.isLive = false;

		// 音效
		g_WookSound.WookSound_Play(41, false, 3);

		// 添加爆破效果
		g_GameState.StateGame_EffectMgr_Add(4, nReceiverID.ptPosition.x, nReceiverID.ptPosition.y, 0, false);

		// 经验积累
		g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nReceiverID));
	}

	// SkyBee3: 攻击条件
	public boolean SkyBee3_AttackBound(ENTITY nEntityMemID) {
		// The window is wider on the right than for SkyBee1 and SkyBee2: nX+1 < tile x < nX+nW-1.
		// With nX = 10 and nW = 20, it attacks for tile x 12 to 28.
		boolean bFind = false;

		// 如果场景开始，就不存去了
		if(g_Entity.g_EntityMgr.arrListEntity != null) {
			if(!g_MainCanvas.g_Scenario_isLive) {  
				// 如果没死，并且“宿主存在”
				if(nEntityMemID != null && nEntityMemID.isLive &&
						// 整个怪处于屏幕之内
						nEntityMemID.ptTile.x > g_Map_.g_Map.nX + 1 && nEntityMemID.ptTile.x < g_Map_.g_Map.nX + g_Map_.g_Map.nW-1)
					// 就要攻击
					bFind = true;
				else if(nEntityMemID.ptTile.x < g_Map_.g_Map.nX - 1)
					nEntityMemID.isLive = false; // 当然，出了屏幕，就要删除
			}
		}

		// 返回结果
		return bFind;
	}
	
	
	
	
	
	// 怪物AI 4
	// SkyBee4: 全局状态的创建
	public void SkyBee4_Create(ENTITY nEntityMemID) {
		SKYBEE4 pData = new SKYBEE4();

		// Class 33 starts in state 2, and state 2 is where it stands still.
		nEntityMemID.pFsm_Class = 33;
		nEntityMemID.nExtraDataID = pData;

		// 随机选择波浪的起始相位
		if(g_PublicFunc.Wook_Rand_Percent(50))
			pData.nMoveCountY = 0;
		else
			pData.nMoveCountY = 128;

		pData.nPos = nEntityMemID.ptPosition.y;
		
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	// SkyBee4: 全局状态的销毁
	public void SkyBee4_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	// SkyBee4: 绘制
	public void SkyBee4_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
	}

	// SkyBee4: 时间更新
	public void SkyBee4_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	// SkyBee4: 全局状态的进入
	public void SkyBee4_Global_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetDir(nEntityMemID, false);
	}

	// SkyBee4: 全局状态的运行
	public void SkyBee4_Global_Excute(ENTITY nEntityMemID) {
		SKYBEE4 pData = (SKYBEE4)nEntityMemID.nExtraDataID;

		// 判断方向
		g_Entity.Entity_SetDir(nEntityMemID, false);
		
		//走动
		if(nEntityMemID.stFsm.nCurrentState != 2) {
			nEntityMemID.ptPosition.x -= 1;		// 移动
			nEntityMemID.ptPosition.y = pData.nPos + g_WookMath.WookMath_Sin(pData.nMoveCountY)/5;
			pData.nMoveCountY += 8;

			g_Entity.Entity_SetTile(nEntityMemID);
			// 检测是否被攻击命中
			boolean bOK = g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 10);
			if(bOK) {
				// 被命中，死亡
				nEntityMemID.isLive = false;

				//发送声音
				g_WookSound.WookSound_Play(41, false, 3);
				// 添加爆破效果
				g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
			}
		}
	}

	// SkyBee4: 全局状态的退出
	public void SkyBee4_Global_Exit(ENTITY nEntityMemID) {
	}

	// SkyBee4: 全局状态的消息
	public boolean SkyBee4_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// 发回提示
		boolean bMsg = true;

		// 检测消息
		TELEGRAM pMsg = pTelegram;

		switch(pMsg.nMsg) {
		case 0: // 受到攻击
			SkyBee4_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee4: 射击状态的进入
	public void SkyBee4_RangeAttack_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}

}
