/*
 * Runs the per-update behaviour of sixteen projectile and blast entity types as state-machine
 * callbacks. For each type, an Add method spawns an entity through g_Entity.Entity_Create, and
 * most Add methods then cast nExtraDataID to that type's data class to store attack, speed and
 * owner. That cast relies on the type's Create having attached the object and set pFsm_Class and
 * the starting state. Update hands the entity to FSM_Update; the current state's Excute moves it,
 * advances its sprite, runs collision checks, and then switches to a bomb or disappear state or
 * clears isLive. Draw either defers to an Entity_DrawSprite variant or converts world position to
 * screen coordinates itself, and Relese drops the data object. init must run after cGameCanvas has
 * built its subsystems, because most callbacks reach them through the cached fields.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

/**
 * Every method works on the ENTITY passed in, and the fields are only subsystem references and
 * constants, so one instance serves every projectile. Per-projectile data lives in the object
 * stored in nExtraDataID.
 */
public class BulletF{
    /**
     * Read from the static cGameCanvas.g_MainCanvas at construction, so the canvas must exist
     * before BulletF is built or init fails on a null reference.
     */
    private cGameCanvas         g_MainCanvas;
    
    /**
     * The subsystem references stay null until init copies them from the canvas.
     */
    private BuffF			g_Buff;
    private EntityF			g_Entity;
    private FSMF			g_FSM;
    private GameStateF		g_GameState;
    private HeroF			g_Hero;
    private HUMapF			g_HUMap;
    private MapF			g_Map_;
    private WookSprF			g_WookSpr;
    
    private HU2DF            g_HU2D;
    private PhysicsF		g_Physics;
    private WookSoundF		g_WookSound;
	
    /**
     * The state ids are passed to FSM_ChangeState. Most Create methods pass the group's NONE
     * value, -1, to FSM_SetGlobalState. Each _MAX constant equals the number of non-negative
     * states in its group.
     */
    public final int _ABANG_STATE_NONE  			= -1;
	public final int _ABANG_STATE_MOVE			 	= 0;
	public final int _ABANG_STATE_DISAPPEAR  		= 1;
	public final int _MAX_ABANG_STATE     			= 2;

	/**
	 * Action ids select a sprite action through Entity_SetAction or WookSpr_SetAction. They are
	 * numbered apart from the state ids, so one number means different things in each: for Fire,
	 * BOMB is action 0 but state 1.
	 */
	public final int _ABANG_ACTION_MOVE 			= 0;
	public final int _ABANG_ACTION_DISAPPEAR 		= 1;
	
	public final int _BEEBULLET_STATE_NONE		 	= -1;	
	public final int _BEEBULLET_STATE_MOVE        	= 0;	
	public final int _MAX_BEEBULLET_STATE        	= 1;

	public final int _BEEBULLET_ACTION_MOVE        	= 0;

	/**
	 * BeeBullet_Add picks the velocity by kind. Each kind has a fixed velocity except FOLLOW_UP,
	 * which aims at a target point.
	 */
	public final int _BEEBULLET_KIND_MOVE = 0;
	public final int _BEEBULLET_KIND_MOVE_DOWN = 1;
	public final int _BEEBULLET_KIND_MOVE_UP = 2;
	public final int _BEEBULLET_KIND_MOVE_FOLLOW_UP = 3;

	public final int _FIRE_STATE_NONE 		  		= -1;
	public final int _FIRE_STATE_MOVE				= 0;
	public final int _FIRE_STATE_BOMB			 	= 1;
	public final int _MAX_FIRE_STATE 				= 2;

	/**
	 * MOVE_BOTTOM is the action set for the aimed FIRE_BOTTOM kind, and MOVE is the action set for
	 * the straight kind.
	 */
	public final int _FIRE_ACTION_BOMB				= 0;
	public final int _FIRE_ACTION_MOVE				= 1;
	public final int _FIRE_ACTION_MOVE_BOTTOM		= 2;

	/**
	 * FIRE_BOTTOM shots fly on an aimed x/y velocity from Fire_CalcSpeed, while FIRE shots move
	 * only along x.
	 */
	public final int _FIRE_KIND_FIRE				= 0;
	public final int _FIRE_KIND_FIRE_BOTTOM			= 1;

	public final int _HEROBULLET_STATE_NONE  		= -1;
	public final int _HEROBULLET_STATE_MOVE			= 0;
	public final int _HEROBULLET_STATE_BOMB			= 1;					//脚底下的蘑菇一样的黄光爆炸
	public final int _MAX_HEROBULLET_STATE  		= 2;

	public final int _HEROBULLET_ACTION_MOVE  		= 0;              //普通的黄球
	public final int _HEROBULLET_ACTION_MOVE_UP	 	= 1;           //向上扔的黄球
	public final int _HEROBULLET_ACTION_MOVE_DOWN   = 2;
	public final int _HEROBULLET_ACTION_BOMB		= 3;

	/**
	 * HeroBullet_Add sets speeds and an action only for MOVE and MOVE_UP, so a MOVE_DOWN bullet
	 * gets neither from Add.
	 */
	public final int _HEROBULLET_KIND_MOVE  		= 0;
	public final int _HEROBULLET_KIND_MOVE_UP 		= 1;
	public final int _HEROBULLET_KIND_MOVE_DOWN		= 2;


	/* _HEROFLOWER */
	public final int _HEROFLOWER_STATE_NONE  		= -1;
	/**
	 * HeroFlower has no flight state: Create puts it straight into BOMB, and DIE plays out its
	 * ending.
	 */
	public final int _HEROFLOWER_STATE_BOMB  		= 0;
	public final int _HEROFLOWER_STATE_DIE			= 1;				//消失
	public final int _MAX_HEROFLOWER_STATE			= 2;

	/**
	 * BOMB_BOUND is the action set on entering both BOMB and DIE. HeroFlower_Draw ignores the set
	 * action and draws act 1 or act 2 by state.
	 */
	public final int _HEROFLOWER_ACTION_BOMB_BOUND  = 0;
	public final int _HEROFLOWER_ACTION_BOMB		= 1;
	public final int _HEROFLOWER_ACTION_DIE			= 2;


	/* _HEROLAZER */
	public final int _HEROLAZER_STATE_NONE  		= -1;
	public final int _HEROLAZER_STATE_MOVE			= 0;
	public final int _HEROLAZER_STATE_FIRE			= 1;
	public final int _MAX_HEROLAZER_STATE			= 2;

	/**
	 * FIRE is the starting state set in HeroLazer_Create. The beam switches to MOVE once the fire
	 * action reaches frame 2.
	 */
	public final int _HEROLAZER_ACTION_FIRE  		= 0;
	public final int _HEROLAZER_ACTION_MOVE			= 1;
	public final int _HEROLAZER_ACTION_MOVE_END		= 2;


	public final int _HEROSILENT_STATE_NONE  		= -1;
	public final int _HEROSILENT_STATE_MOVE			= 0;
	public final int _HEROSILENT_STATE_BOMB			= 1;
	public final int _MAX_HEROSILENT_STATE			= 2;

	public final int _HEROSILENT_ACTION_MOVE  		= 0;             
	public final int _HEROSILENT_ACTION_BOMB		= 1;

	public final int _HEROSLOW_STATE_NONE  			= -1;
	public final int _HEROSLOW_STATE_MOVE			= 0;				//扔出瓶子
	public final int _HEROSLOW_STATE_BOMB			= 1;
	public final int _MAX_HEROSLOW_STATE			= 2;
	
	public final int _HEROSLOW_ACTION_MOVE  		= 0;
	public final int _HEROSLOW_ACTION_BOMB			= 1;


	/**
	 * WAIT keeps the note pinned to nTargetID and moves to RELEASE once the target is gone.
	 * RELEASE plays its action and then removes the note.
	 */
	public final int _HEROSONIC_STATE_NONE			= -1;
	public final int _HEROSONIC_STATE_MOVE			= 0;
	public final int _HEROSONIC_STATE_BOMB			= 1;
	public final int _HEROSONIC_STATE_WAIT			= 2;
	public final int _HEROSONIC_STATE_RELEASE		= 3;
	public final int _MAX_HEROSONIC_STATE			= 4;	

	public final int _HEROSONIC_ACTION_MOVE			= 0;         
	public final int _HEROSONIC_ACTION_BOMB			= 1;
	public final int _HEROSONIC_ACTION_RELEASE		= 2;
	public final int _HEROSONIC_ACTION_WAIT			= 3;

	public final int _ROBOTBULLET_STATE_NONE  		= -1;
	public final int _ROBOTBULLET_STATE_MOVE		= 0;
	public final int _MAX_ROBOTBULLET_STATE			= 1;

	public final int _ROBOTBULLET_ACTION_MOVE		= 0;

	/**
	 * TankCannon uses GLOBAL as its global state instead of NONE. COUNT plays its action after the
	 * shell has settled, and then BOMB follows.
	 */
	public final int _TANKCANNON_STATE_NONE			= -1;
	public final int _TANKCANNON_STATE_GLOBAL		= 0;
	public final int _TANKCANNON_STATE_MOVE			= 1;
	public final int _TANKCANNON_STATE_COUNT		= 2;
	public final int _TANKCANNON_STATE_BOMB			= 3;
	public final int _MAX_TANKCANNON_STATE			= 4;	

	public final int _TANKCANNON_ACTION_MOVE		= 0;               
	public final int _TANKCANNON_ACTION_COUNT		= 1;
	public final int _TANKCANNON_ACTION_BOMB		= 2;

	public final int _THUNDER_STATE_NONE			= -1;
	public final int _THUNDER_STATE_BOMB			= 0;
	public final int _MAX_THUNDER_STATE				= 1;

	public final int _THUNDER_ACTION_BOMB			= 0;

	public final int _WIZARDBLACK_FIRE_STATE_NONE			= -1;
	public final int _WIZARDBLACK_FIRE_STATE_MOVE			= 0;
	public final int _WIZARDBLACK_FIRE_STATE_BOMB			= 1;
	public final int _MAX_WIZARDBLACK_FIRE_STATE			= 2;

	public final int _WIZARDBLACK_FIRE_ACTION_MOVE			= 0;               
	public final int _WIZARDBLACK_FIRE_ACTION_BOMB			= 1;


	/**
	 * WizardFire and Thunder each have only a BOMB state: they are spawned as a blast and deal
	 * damage for as long as the animation runs.
	 */
	public final int _WIZARDFIRE_STATE_NONE			= -1;
	public final int _WIZARDFIRE_STATE_BOMB			= 0;
	public final int _MAX_WIZARDFIRE_STATE			= 1;

	public final int _WIZARDFIRE_ACTION_BOMB		= 0;

	/**
	 * WizardIce has a single MOVE state that both attacks and removes the entity when its
	 * animation completes.
	 */
	public final int _WIZARDICE_STATE_NONE			= -1;
	public final int _WIZARDICE_STATE_MOVE			= 0;
	public final int _MAX_WIZARDICE_STATE			= 1;


	public final int _WIZARDICE_ACTION_MOVE			= 0; 

	public final int _WIZARDSTONE_STATE_NONE			= -1;
	public final int _WIZARDSTONE_STATE_MOVE			= 0;
	public final int _WIZARDSTONE_STATE_BOMB			= 1;
	public final int _MAX_WIZARDSTONE_STATE			    = 2;

	/**
	 * WizardStone_Add sets no kind, and only the MOVE action is set by the handlers below.
	 */
	public final int _WIZARDSTONE_ACTION_MOVE			= 0;               
	public final int _WIZARDSTONE_ACTION_MOVE_UP		= 1;           
	public final int _WIZARDSTONE_ACTION_MOVE_DOWN   = 2;
	public final int _WIZARDSTONE_ACTION_BOMB		   = 3;

	public final int _WIZARDSTONE_KIND_MOVE  		= 0;
	public final int _WIZARDSTONE_KIND_MOVE_UP 		= 1;
	public final int _WIZARDSTONE_KIND_MOVE_DOWN		= 2;
	
    /**
     * The constructor only records the canvas; everything else waits for init.
     */
    public BulletF() {
        g_MainCanvas = cGameCanvas.g_MainCanvas;
    }
	
    /**
     * init must run before any Add or state callback, since those dereference these fields without
     * null checks.
     */
    public void init() {
        g_FSM			= g_MainCanvas.g_FSM;
        g_Map_			= g_MainCanvas.g_Map_;
        g_Entity			= g_MainCanvas.g_Entity;
        g_WookSpr		= g_MainCanvas.g_WookSpr;
        g_Hero			= g_MainCanvas.g_Hero;
        g_HUMap			= g_MainCanvas.g_HUMap;
        g_GameState		= g_MainCanvas.g_GameState;
        g_HU2D			= g_MainCanvas.g_HU2D;
        g_Buff			= g_MainCanvas.g_Buff;
        g_Physics		= g_MainCanvas.g_Physics;
        g_WookSound		= g_MainCanvas.g_WookSound;
        
    }
	
    /////////////////////////////////////////////////////////////////////////////
    // 胶囊子弹
    //////////////////////////////////////////////////////////////////////////////
    public void Abang_Create(ENTITY nEntityMemID)
    {
    	// Create sets pFsm_Class and attaches the data object before the first FSM call, because
    	// FSM_ChangeState receives pFsm_Class and the state handlers cast nExtraDataID.
    	ABANG nAbangDataID = new ABANG();
    	nEntityMemID.pFsm_Class					= 0;
        nEntityMemID.nExtraDataID   			= nAbangDataID;
    	
        // The initial ChangeState comes before the global state is set. HeroFlower_Create does
        // these two steps in the opposite order.
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _ABANG_STATE_MOVE);
        
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _ABANG_STATE_NONE);
    }
    
    /**
     * Relese drops the data object. Add and the state handlers cast nExtraDataID without null
     * checks, so no handler may run for this entity after Relese.
     */
    public void Abang_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void Abang_Draw(ENTITY nEntityMemID)
    {
        // Converts a world pixel to a screen pixel by subtracting the map scroll (column nX times
        // tile width, plus nOffsetX) and adding the background origin. For example, x=500, nX=20,
        // tile 16, nOffsetX=4 and nMapBgX=0 give 500-320-4=176. The y side also adds nSwampCount.
        int offx = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
        int offy = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		// The sprite is mirrored when facing left. The act and frame come from the sprite state
		// that the FSM handlers advance.
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, offx, offy, !nEntityMemID.isRightDir, 0, 32, 64);
    }
    
    public void Abang_Update(ENTITY nEntityMemID)
    {
    	// All behaviour lives in the state handlers; Update only drives the FSM once per call.
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void Abang_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _ABANG_ACTION_MOVE);
    }
    
    public void Abang_Move_Excute(ENTITY nEntityMemID)
    {
		ABANG pAbangData = (ABANG)nEntityMemID.nExtraDataID;
		
    	// Abang_Add has already signed nSpeedX, so this one addition moves the shot left or right.
    	// y never changes.
    	nEntityMemID.ptPosition.x += pAbangData.nSpeedX;
    	
    	
    	// A true result from Entity_SetTile, or leaving the screen on the facing side, ends the
    	// shot at once through the else branch, with no disappear animation.
    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir)){

    		g_Entity.Entity_SetTile(nEntityMemID);
    		
    		// The bullet is removed when it hit nothing (the check uses a fixed 100 damage, not
    		// nAtt) and it is either blocked by an object above or on a tile that forbids
    		// movement. A hit leaves the bullet alive here, and any removal then depends on a
    		// message.
    		if(!g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 100)
    				&& (g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null)
    				|| !g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y)))){

    			//未命中且被阻挡时删除
    			nEntityMemID.isLive = false;
    		}
    	}else{
    		
    		nEntityMemID.isLive = false;
    	}
    
    }
    
    public void Abang_Move_Exit(ENTITY nEntityMemID)
    {
    }
    
    public boolean Abang_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	// Message 0 is the only one handled: it starts the disappear state and returns true to
    	// mark it consumed. Any other message returns false.
    	if(pTelegram.nMsg == 0)
    	{
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _ABANG_STATE_DISAPPEAR);
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void Abang_Disappear_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _ABANG_ACTION_DISAPPEAR);
    }
    
    public void Abang_Disappear_Excute(ENTITY nEntityMemID)
    {
    	// A true return from WookSpr_SetNextFrame is taken as the end of the action, and the
    	// entity is then removed. Most bomb and disappear states in this class end the same way.
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void Abang_Disappear_Exit(ENTITY nEntityMemID)
    {
    }
    
    public boolean Abang_Disappear_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	// The disappear state ignores messages, so a further hit message cannot restart the
    	// animation.
    	return false;
    }
    
    public void Abang_Add(int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	// Entity_Create is expected to have run Abang_Create, so the cast below finds an ABANG.
    	// The 0, 0 position is overwritten right after.
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(51, 0, 0);
    	ABANG pAbangData = (ABANG)nEntityMemID.nExtraDataID;
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
        pAbangData.nAtt = nAtt;        
    	
    	// The x speed is set to 20 first and negated below for a left-facing shot, which keeps
    	// stPhysics.xif and nSpeedX equal at 20 or -20.
    	pAbangData.nSpeedX = 20;
    	nEntityMemID.stPhysics.xif = pAbangData.nSpeedX;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	if(!nEntityMemID.isRightDir)
    	{
    		nEntityMemID.stPhysics.xif *= -1;
    		 pAbangData.nSpeedX = (short) -pAbangData.nSpeedX;
    	}
    	
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // 酋长蜜蜂子弹
    //////////////////////////////////////////////////////////////////////////////
    public void BeeBullet_Create(ENTITY nEntityMemID)
    {
    	BEEBULLET nBeeBulletDataID = new BEEBULLET();
    	nEntityMemID.pFsm_Class			= 1;
		nEntityMemID.nExtraDataID   	= nBeeBulletDataID;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _BEEBULLET_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _BEEBULLET_STATE_NONE);
    }
    
    
    
    public void BeeBullet_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void BeeBullet_Draw(ENTITY nEntityMemID)
    {
        
    	g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
    }
    
    public void BeeBullet_Update(ENTITY nEntityMemID)
    {
    	
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    /**
     * Move_Enter sets no action; BeeBullet_Add sets _BEEBULLET_ACTION_MOVE itself after choosing
     * the speeds.
     */
    public void BeeBullet_Move_Enter(ENTITY nEntityMemID)
    {
    	
    }
    
    public void BeeBullet_Move_Excute(ENTITY nEntityMemID)
    {
    	BEEBULLET pBeeBulletData  = (BEEBULLET)nEntityMemID.nExtraDataID;
    	
    	// Both axes move on every update, so the diagonal and aimed kinds travel in straight lines
    	// at their set slope.
    	nEntityMemID.ptPosition.x += pBeeBulletData.nSpeedX;
    	nEntityMemID.ptPosition.y += pBeeBulletData.nSpeedY;
    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir))
    	{
			// The frame advances only while the shot is in flight and on screen.
			g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
        	
    		// A hit and a block end the shot the same way: isLive is cleared and effect 4 is
    		// spawned at the current position. The hit test comes first, so a shot touching both a
    		// target and a wall still damages the target.
    		if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pBeeBulletData.nAtt))
	    	{
	    		nEntityMemID.isLive = false;
	    		g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
	    	}
    		else if(g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) || !g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
    		{
    			nEntityMemID.isLive = false;
    			g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
    		}
    	}
    	else
		{
    		// When the shot is off screen or Entity_SetTile returns true, it is removed without an
    		// effect.
    		nEntityMemID.isLive = false;
		}
    	
    }
    
    public void BeeBullet_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean BeeBullet_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	// Message 0 ends the shot exactly like a collision, effect included.
    	if(pTelegram.nMsg == 0)
    	{
    		nEntityMemID.isLive = false;
    		g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void BeeBullet_Add(int nX, int nY, int nKind, boolean isEnemy, boolean isRight, int nAtt, int nTX, int nTY)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(65, 0, 0);
    	BEEBULLET pBeeBulletData = (BEEBULLET)nEntityMemID.nExtraDataID;
    	// nKind is stored as a byte. Only kinds 0 to 3 have a branch below, so any other kind
    	// leaves the speeds untouched.
    	pBeeBulletData.nKind = (byte) nKind;
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	pBeeBulletData.nAtt = (short) nAtt; 
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	// The fixed-direction kinds use an x speed of 6, flipped to -6 for left-facing shots.
    	// MOVE_DOWN adds 2 to y on every update, and MOVE_UP subtracts 2.
    	if(nKind == _BEEBULLET_KIND_MOVE)
    	{
	    	pBeeBulletData.nSpeedX = 6;
	    	
	    	if(!nEntityMemID.isRightDir) pBeeBulletData.nSpeedX = (byte) -pBeeBulletData.nSpeedX;
    	}
    	else if(nKind == _BEEBULLET_KIND_MOVE_DOWN)
    	{
    		pBeeBulletData.nSpeedX = 6;
	    	pBeeBulletData.nSpeedY = 2;
	    	
	    	if(!nEntityMemID.isRightDir) pBeeBulletData.nSpeedX = (byte) -pBeeBulletData.nSpeedX;
    	}
    	else if(nKind == _BEEBULLET_KIND_MOVE_UP)
    	{
    		pBeeBulletData.nSpeedX = 6;
	    	pBeeBulletData.nSpeedY = -2;
	    	
	    	if(!nEntityMemID.isRightDir) pBeeBulletData.nSpeedX = (byte) -pBeeBulletData.nSpeedX;
    	}
		else if(nKind == _BEEBULLET_KIND_MOVE_FOLLOW_UP)
    	{
    		// FOLLOW_UP aims at (nTX+10, nTY) at a speed of about 6 and ignores isRight, since the
    		// sign comes from the distance. For example, start (50,80) and target (90,40) give
    		// nDisX=50 and nDisY=-40. If HUMATH_Sqrt(4100) gives 64, then x speed = 300/64 = 4 and
    		// y speed = -240/64 = -3, because integer division truncates toward zero.
    		int nDisX = nTX + 10 - nX;
    		int nDisY = nTY - nY;
    		// The aim point must differ from the start: a zero nDisZ would make the integer
    		// divisions below throw ArithmeticException.
    		int nDisZ = g_MainCanvas.HUMATH_Sqrt(nDisX * nDisX + nDisY * nDisY);
	    	pBeeBulletData.nSpeedX = (byte) (nDisX * 6 / nDisZ);
	    	pBeeBulletData.nSpeedY = (byte) (nDisY * 6 / nDisZ);
    	}
    	
    	// The action is set last and does not depend on kind, so all four kinds share the move
    	// animation.
    	g_Entity.Entity_SetAction(nEntityMemID, _BEEBULLET_ACTION_MOVE);
    }
	
	
    /////////////////////////////////////////////////////////////////////////////
    // Fire
    //////////////////////////////////////////////////////////////////////////////
    public void Fire_Create(ENTITY nEntityMemID)
    {
    	FIRE nFireDataID = new FIRE();
    	nEntityMemID.pFsm_Class					= 6;
		nEntityMemID.nExtraDataID   = nFireDataID;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _FIRE_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _FIRE_STATE_NONE);
    }
    
    public void Fire_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void Fire_Draw(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_DrawSprite(nEntityMemID);
    }
    
    public void Fire_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void Fire_Move_Enter(ENTITY nEntityMemID)
    {
    	
    }
    
    public void Fire_Move_Excute(ENTITY nEntityMemID)
    {
    	FIRE pFireData = (FIRE)nEntityMemID.nExtraDataID;
    	
    	// Two motion models share one state. FIRE_BOTTOM moves on both axes and explodes on a hit
    	// or a blocked tile, while the straight kind moves along x only.
    	if(pFireData.nKind == _FIRE_KIND_FIRE_BOTTOM)
    	{
    		nEntityMemID.ptPosition.x += pFireData.nSpeedX;
	    	nEntityMemID.ptPosition.y += pFireData.nSpeedY;
	    	
	    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir)){
	    		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[(nEntityMemID.nEntityIndex)], (nEntityMemID.stSprite));
	        	
	    		// Damage here is a fixed 50 rather than a per-shot value. A hit is tested before
	    		// blockage, and either one switches to BOMB, whose animation then ends the shot.
	    		if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 50))
		    	{
		    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _FIRE_STATE_BOMB);
		    	}
	    		else if(g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) || !g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
	    		{
	    			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _FIRE_STATE_BOMB);
	    		}
	    	}else{
	    		nEntityMemID.isLive = false;
	    	}
    	}
    	else
    	{
    		// The straight kind tests the raw tile attribute before any collision, and any
    		// attribute above 0 explodes it. This rule differs from the Map_CanMove test the aimed
    		// kind uses.
    		nEntityMemID.ptPosition.x += pFireData.nSpeedX;
  			
  			if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir)){
  				g_Entity.Entity_SetTile(nEntityMemID);
  				
	    		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[(nEntityMemID.nEntityIndex)], (nEntityMemID.stSprite));
	        	
	    		if(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y) > 0)
		    	{
		    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _FIRE_STATE_BOMB);
		    	}
	    		else if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 50))
	    		{
	    			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _FIRE_STATE_BOMB);
	    		}
	    	}else{
	    		nEntityMemID.isLive = false;
	    	}
    		
    		
    		
    	}
    }
    
    public void Fire_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean Fire_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	// Message 0 starts the explosion animation rather than removing the shot at once.
    	if(pTelegram.nMsg == 0)
    	{
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _FIRE_STATE_BOMB);
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void Fire_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _FIRE_ACTION_BOMB);
    }
    
    public void Fire_Bomb_Excute(ENTITY nEntityMemID)
    {
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[(nEntityMemID.nEntityIndex)], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void Fire_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean Fire_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    /**
     * Aims the shot at the target tile at about 10 px per update. Target tile times tile size
     * gives a pixel point, and each axis gets its share of 10. For example, with tile size 16,
     * target tile (10,5) becomes (160,80); from (100,160) that gives nDisX=60, nDisY=-80 and
     * nDisZ=100, so the speeds are 6 and -8.
     */
    public void Fire_CalcSpeed(ENTITY nEntityMemID)
    {
    	FIRE pFireData = (FIRE) nEntityMemID.nExtraDataID;
    	
    	int nDisX = pFireData.nTargetX * g_Map_.g_Map.nTileSizeX - nEntityMemID.ptPosition.x;
    	int nDisY = pFireData.nTargetY * g_Map_.g_Map.nTileSizeY - nEntityMemID.ptPosition.y;
    	
    	int nDisZ = g_MainCanvas.HUMATH_Sqrt(nDisX * nDisX + nDisY * nDisY);
    	
    	// nSpeedX and nSpeedY drive Fire_Move_Excute, and stPhysics.xif and yif receive the same
    	// quotients.
    	pFireData.nSpeedX = (byte) (nDisX * 10 / nDisZ);
    	pFireData.nSpeedY = (byte) (nDisY * 10 / nDisZ);
    	
    	nEntityMemID.stPhysics.xif = nDisX * 10 / nDisZ;
    	nEntityMemID.stPhysics.yif = nDisY * 10 / nDisZ;
    	
    	// A purely vertical shot, with x speed 0, counts as left-facing.
    	if(pFireData.nSpeedX > 0)
    	{
    		nEntityMemID.isRightDir = true;
    	}
    	else
    	{
    		nEntityMemID.isRightDir = false;
    	}
    }
    
    public void Fire_Add(int nX, int nY, int nTargetX, int nTargetY, int nKind, boolean isEnemy, boolean isRight, int nAtt)
    {
    	ENTITY nBulletID = g_Entity.Entity_Create(49, 0, 0);
    	FIRE pFireData = (FIRE) nBulletID.nExtraDataID;
    	// Target tile coordinates are stored as bytes, so only values in -128..127 survive; 200,
    	// for example, would become -56.
    	pFireData.nTargetX = (byte) nTargetX;
    	pFireData.nTargetY = (byte) nTargetY;
    	pFireData.nKind = (byte) nKind;
    	nBulletID.isRightDir = isRight;
	   	nBulletID.ptPosition.x = nX;
    	nBulletID.ptPosition.y = nY;
    	nBulletID.isEnemy = isEnemy;
    	
    	g_Entity.Entity_SetTile(nBulletID);
    	
    	if(nKind == _FIRE_KIND_FIRE_BOTTOM)
    	{
    		// Only the aimed kind reads the stored target; the straight kind never uses nTargetX
    		// or nTargetY.
    		Fire_CalcSpeed(nBulletID);
    		
    		// The action is set directly on the sprite, because Fire_Move_Enter sets none.
    		g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[(nBulletID.nEntityIndex)], (nBulletID.stSprite), _FIRE_ACTION_MOVE_BOTTOM);
    	}
    	else
    	{
    		// Like the other bullets in this class, the sign is flipped for left-facing shots.
    		nBulletID.stPhysics.xif = 20;
    		// The straight kind is fixed at 20 px per update.
    		pFireData.nSpeedX = 20;
    		if(!nBulletID.isRightDir)
    		{
    			nBulletID.stPhysics.xif *= -1;
    			pFireData.nSpeedX = (byte) -pFireData.nSpeedX;
    		}
    		
    		g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[(nBulletID.nEntityIndex)], (nBulletID.stSprite), _FIRE_ACTION_MOVE);
    	}
    	
    	
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // HeroBullet 主角武器子弹
    //////////////////////////////////////////////////////////////////////////////
    public void HeroBullet_Create(ENTITY nEntityMemID)
    {
    	HEROBULLET nHeroBulletDataID = new HEROBULLET();
    	nEntityMemID.pFsm_Class				= 10;
		nEntityMemID.nExtraDataID   			= nHeroBulletDataID;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _HEROBULLET_STATE_NONE);
    }
    
    public void HeroBullet_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void HeroBullet_Draw(ENTITY nEntityMemID)
    {
        // This is the same world-to-screen offset as Abang_Draw, including nSwampCount on y.
        int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		
		
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite.nCurrentAct), (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir, 0, 32, 64);
    }
    
    public void HeroBullet_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void HeroBullet_Move_Enter(ENTITY nEntityMemID)
    {
    	
    }
    
    public void HeroBullet_Move_Excute(ENTITY nEntityMemID)
    {
    	HEROBULLET pHeroBulletData = (HEROBULLET)nEntityMemID.nExtraDataID;
    	// The owner is looked up by id on every update. A null owner, whether gone or never valid,
    	// selects a third collision rule below.
    	ENTITY nOwnerMemID = g_Entity.EntityManager_GetEntityFromID(pHeroBulletData.nOwerID);
    	// The frame advances before the move and the collision tests, so the bullet keeps
    	// animating even on the update it leaves the screen.
    	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
    	nEntityMemID.ptPosition.x += pHeroBulletData.nSpeedX;
    	nEntityMemID.ptPosition.y += pHeroBulletData.nSpeedY;
    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir))
    	{
    		if(nOwnerMemID != null)
    		{
	    		// An owner with entity index 0 uses the hero-specific collision check, and other
	    		// owners use the generic one. Both branches explode on a hit, on an object above,
	    		// or on a tile that forbids movement.
	    		if(nOwnerMemID.nEntityIndex == 0)
	    		{
	    			if(g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, pHeroBulletData.nAtt))
			    	{
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_BOMB);
			    	}
	    			else if(g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) || !g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
	    			{
	    				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_BOMB);
		    		}
	    		}
	    		else
	    		{
	    			if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pHeroBulletData.nAtt))
			    	{
			    		
			    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_BOMB);
			    	}
	    			else if(g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) || !g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
	    			{
	    				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_BOMB);
		    		}
				}
			}
    		else
    		{
    			// Without an owner, the tile test changes: the bullet explodes when Map_CanStand
    			// accepts the tile, instead of when Map_CanMove rejects it.
    			if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pHeroBulletData.nAtt))
		    	{
		    		
		    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_BOMB);
		    	}
    			else if(g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) || g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
    			{
    				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_BOMB);
	    		}
    		}
    		
    	}
    	else
		{
    		// When Entity_SetTile returns true or the bullet is off screen, it is removed without
    		// the explosion animation.
    		nEntityMemID.isLive = false;
		}
    }
    
    public void HeroBullet_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroBullet_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	// Message 0 starts the explosion; the damage payload's fields do not affect the outcome.
    	if(pTelegram.nMsg == 0)
    	{
    		TELEGRAM_DAMEGE pExtraInfo = (TELEGRAM_DAMEGE)pTelegram.pExtraInfo;
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROBULLET_STATE_BOMB);
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void HeroBullet_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROBULLET_ACTION_BOMB);
    }
    
    public void HeroBullet_Bomb_Excute(ENTITY nEntityMemID)
    {
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void HeroBullet_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroBullet_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroBullet_Add(int nOwerID, int nX, int nY, int nKind, boolean isEnemy, boolean isRight, int nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(55, 0, 0);
    	HEROBULLET pHeroBulletData = (HEROBULLET)nEntityMemID.nExtraDataID;
    	// The owner is kept as an id, not a reference, and HeroBullet_Move_Excute resolves it
    	// again on each update.
    	pHeroBulletData.nOwerID = nOwerID;
    	
    	pHeroBulletData.nKind = (byte) nKind;
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	pHeroBulletData.nAtt = (short) nAtt; 
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	// MOVE travels 15 px per update along x. MOVE_UP travels 15 along x and -9 along y on each
    	// update, so the ball climbs in a straight line.
    	if(nKind == _HEROBULLET_KIND_MOVE)
    	{
    		nEntityMemID.stPhysics.xif = 15;
    		pHeroBulletData.nSpeedX = 15;
    		g_Entity.Entity_SetAction(nEntityMemID, _HEROBULLET_ACTION_MOVE);
    	}
    	else if(nKind == _HEROBULLET_KIND_MOVE_UP)
    	{
    		nEntityMemID.stPhysics.xif = 15;
    		nEntityMemID.stPhysics.yif = -9;
	    	pHeroBulletData.nSpeedX = 15;
	    	pHeroBulletData.nSpeedY = -9;
				
	    	// MOVE_UP sets its action directly on the sprite, while MOVE goes through
	    	// Entity_SetAction.
	    	g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[(nEntityMemID.nEntityIndex)], (nEntityMemID.stSprite), _HEROBULLET_ACTION_MOVE_UP);
    	}

    	// Only x is mirrored; the y speed keeps its sign for either facing.
    	if(!nEntityMemID.isRightDir)
    	{
    		nEntityMemID.stPhysics.xif *= -1;
    		pHeroBulletData.nSpeedX = (byte) -pHeroBulletData.nSpeedX;
    	}
    }
	
	
    /////////////////////////////////////////////////////////////////////////////
    // HeroFlower 扔出去的花
    //////////////////////////////////////////////////////////////////////////////
    public void HeroFlower_Create(ENTITY nEntityMemID)
    {
    	HEROFLOWER nHeroFlowerDataID = new HEROFLOWER();
    	nEntityMemID.pFsm_Class					= 12;
    	nEntityMemID.nExtraDataID   			= nHeroFlowerDataID;
    	
    	// Here the global state is set before the first ChangeState, the reverse of the order in
    	// the other Create methods.
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _HEROFLOWER_STATE_NONE);
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROFLOWER_STATE_BOMB);
    }
    
    public void HeroFlower_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void HeroFlower_Draw(ENTITY nEntityMemID)
    {
        // The frame bound of act 0, frame 0 sizes the shadow. Its centre is placed at pRect.x +
        // w/2 from the draw x, and w >> 1 and 1 are passed as the ellipse sizes.
        HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], 0, 0, false);
        
        int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
        int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

        // nTileY uses the same y conversion but starts from nGroundTileY and leaves out
        // nSwampCount, so the shadow follows the ground line rather than the flower sprite.
        int nTileY   =  (nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;

        // The gray ellipse is drawn only when nGroundTileY is above 0 and nSwampCount is 0.
        if(nEntityMemID.nGroundTileY > 0 && nEntityMemID.nSwampCount == 0)
        {
            g_HU2D.HU2D_DrawEllipse(nOffsetX + pRect.x + (pRect.w >> 1), nTileY, pRect.w >> 1, 1, g_HU2D.HU2D_MAKERGB(128, 128, 128), 0, 16);
        }

        // Draw uses act 1 in BOMB and act 2 otherwise, whatever Entity_SetAction chose; only the
        // frame index comes from the sprite state.
        if(g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == _HEROFLOWER_STATE_BOMB)
        {
            g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], 1, (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir);
        }
        else
        {
            g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], 2, (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir);
        }
    }
    
    public void HeroFlower_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void HeroFlower_Bomb_Enter(ENTITY nEntityMemID)
    {
    	((HEROFLOWER)nEntityMemID.nExtraDataID).nCount = 100;
    	
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROFLOWER_ACTION_BOMB_BOUND);
    }
    
    public void HeroFlower_Bomb_Excute(ENTITY nEntityMemID)
    {
    	HEROFLOWER pHeroFlowerData = (HEROFLOWER)nEntityMemID.nExtraDataID;
    	
    	// nCount starts at 100 in Bomb_Enter. Update 100 takes it to 0 and update 101 to -1, which
    	// is clamped to 0 and switches to DIE, so the flower attacks for 100 updates.
    	pHeroFlowerData.nCount--;
    	if(pHeroFlowerData.nCount < 0)
    	{
    		pHeroFlowerData.nCount = 0;
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROFLOWER_STATE_DIE);
    	}
    	else
    	{
    		// The attack check runs on every update in BOMB without changing state. Whether one
    		// target is hit more than once is decided inside EntityManager_CollisionCheck_Attack.
    		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));

    		//与敌人碰撞
    		g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pHeroFlowerData.nAtt);
    	}
    }
    
    public void HeroFlower_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroFlower_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroFlower_Die_Enter(ENTITY nEntityMemID)
    {
    	// DIE reuses the BOMB_BOUND action, but Draw shows act 2 for this state anyway.
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROFLOWER_ACTION_BOMB_BOUND);
    }
    
    public void HeroFlower_Die_Excute(ENTITY nEntityMemID)
    {
    	HEROFLOWER nExtraDataID = (HEROFLOWER)nEntityMemID.nExtraDataID;
    	
    	if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void HeroFlower_Die_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroFlower_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroFlower_Add(int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(54, 0, 0);
    	HEROFLOWER pHeroFlowerData = (HEROFLOWER)nEntityMemID.nExtraDataID;
    	
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	pHeroFlowerData.nAtt = nAtt;
    	
    	
    	// No speed is set, so the flower stays where it was placed.
    	g_Entity.Entity_SetTile(nEntityMemID);
    }
	
	
    /////////////////////////////////////////////////////////////////////////////
    // HeroLazer 主角扔出去的 光线 子弹
    //////////////////////////////////////////////////////////////////////////////
    public void HeroLazer_Create(ENTITY nEntityMemID)
    {
    	HEROLAZER nHeroLazerDataID = new HEROLAZER();
    	
    	nEntityMemID.pFsm_Class					= 13;
		nEntityMemID.nExtraDataID			= nHeroLazerDataID;
    
    	// The beam starts in FIRE, not MOVE: it first fires in place, then switches to MOVE and
    	// travels.
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROLAZER_STATE_FIRE);
    	
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _HEROLAZER_STATE_NONE);
    }
    
    public void HeroLazer_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void HeroLazer_Draw(ENTITY nEntityMemID)
    {
    	
    	HEROLAZER nExtraDataID = (HEROLAZER)nEntityMemID.nExtraDataID;

    	// The width of act 0, frame 0 is the segment step used to tile the beam.
    	HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], 0, 0, false);
        
    	// nPosX accumulates each segment's offset from the entity, and stPoint receives the
    	// position reported by Entity_DrawActionPosition.
    	int nPosX = 0;
    	HU_POINT stPoint = new HU_POINT();
    	g_MainCanvas.HUUTIL_SetPoint(stPoint, 0, 0);
    	
    	// Outside FIRE, and with nChangeAct below 0, a single overlay frame is drawn at the entity
    	// and the beam rectangle is left as it was.
    	if(nEntityMemID.stFsm.nCurrentState != _HEROLAZER_STATE_FIRE
    			&& nEntityMemID.stSprite.nChangeAct < 0)
    	{

    		int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
    		int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

    		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite.nCurrentAct), (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir, 0, 32, 64);
    		
    		return;
    	}
    	
    	
    	
    	if(nEntityMemID.isRightDir)
    	{
    		// Facing right, segments are drawn at growing offsets, for example 0, 32, 64 for a
    		// width of 32. The while(true) with continue acts as a do-while.
    		while(true)
	    	{
	    		nExtraDataID = (HEROLAZER)nEntityMemID.nExtraDataID;
	    		g_Entity.Entity_DrawActionPosition(nEntityMemID, 0, nPosX, 0, stPoint, 0, 32, 64);

	    		nPosX += pRect.w;
	    		
	    		// The loop ends only once stPoint.x reaches the last map column, (nW-1) times the
	    		// tile width, so it depends on Entity_DrawActionPosition writing stPoint.
	    		if(stPoint.x < (g_Map_.g_Map.nW - 1) * g_Map_.g_Map.nTileSizeX) continue;
	    		
	    		// The beam rectangle spans from the entity past the last segment drawn: width
	    		// nPosX, the frame-bound height, and y shifted by nSwampCount like the sprite. It
	    		// is rebuilt on every Draw that reaches this loop.
	    		g_MainCanvas.HUUTIL_SetRect(nExtraDataID.stRect, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y + nEntityMemID.nSwampCount, nPosX, pRect.h);
	    		
	    		break;
	    	}
    	}
    	else
    	{
    		// Facing left, the offsets grow negative until the reported stPoint.x is no longer
    		// greater than minus the segment width.
    		while(true)
	    	{
	    		nExtraDataID = (HEROLAZER)nEntityMemID.nExtraDataID;
	    		g_Entity.Entity_DrawActionPosition(nEntityMemID, 0, nPosX, 0, stPoint, 0, 32, 64);
	    		nPosX -= pRect.w;
	    		
	    		if(stPoint.x > -pRect.w) continue;
	    		
	    		// The rectangle's x is moved back by the negative nPosX, and its width is -nPosX,
	    		// so the width stays positive. For example, after five 32-px segments nPosX=-160,
	    		// giving x = ptPosition.x-160 and width 160.
	    		g_MainCanvas.HUUTIL_SetRect(nExtraDataID.stRect, nEntityMemID.ptPosition.x + nPosX, nEntityMemID.ptPosition.y + nEntityMemID.nSwampCount, -nPosX, pRect.h);
	    		
	    		break;
	    	}
    	}
    }
    
    public void HeroLazer_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void HeroLazer_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROLAZER_ACTION_MOVE);
    }
    
    public void HeroLazer_Move_Excute(ENTITY nEntityMemID)
    {
    	HEROLAZER pHeroLazerData = (HEROLAZER)nEntityMemID.nExtraDataID;
    	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], nEntityMemID.stSprite);
    	// MOVE is straight travel at nSpeedX (±40) with no collision check. It ends only when
    	// Entity_SetTile returns true or the beam leaves the screen.
    	nEntityMemID.ptPosition.x += pHeroLazerData.nSpeedX;

    	if(g_Entity.Entity_SetTile(nEntityMemID) || g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void HeroLazer_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroLazer_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroLazer_Fire_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROLAZER_ACTION_FIRE);
    }
    
    public void HeroLazer_Fire_Excute(ENTITY nEntityMemID)
    {
    	HEROLAZER pHeroLazerData = (HEROLAZER)nEntityMemID.nExtraDataID;
    	
    	// nFrameCount is counted up during FIRE and reset to 0 when the state switches to MOVE.
    	pHeroLazerData.nFrameCount++;
    	
    	g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));

    	// Damage comes from Hero_Skill_GetAttack(28), not from the nAtt stored by HeroLazer_Add,
    	// and the lazer check runs on every update in FIRE.
    	g_Entity.EntityManager_CollisionCheck_Lazer(nEntityMemID, 0, g_Hero.Hero_Skill_GetAttack(28));

    	
    	// The frame test follows the advance and the collision check, so the beam still attacks on
    	// the update that frame 2 is reached before it switches to MOVE.
    	if(nEntityMemID.stSprite.nCurrentFrame == 2)
    	{
    		pHeroLazerData.nFrameCount = 0;
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROLAZER_STATE_MOVE);
    	}
    }
    
    public void HeroLazer_Fire_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroLazer_Fire_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroLazer_Add(int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(59, 0, 0);
    	HEROLAZER pHeroSonicData = (HEROLAZER)nEntityMemID.nExtraDataID;
    	
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	// Speed is 40 px per update, negated for left. This type sets nothing in stPhysics.
    	pHeroSonicData.nSpeedX = 40;
    	pHeroSonicData.nAtt = nAtt;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	if(!nEntityMemID.isRightDir)
    	{
    		pHeroSonicData.nSpeedX *= -1;
    	}
    }
	
	
    
    /////////////////////////////////////////////////////////////////////////////
    // HeroSilent 静默子弹
    //////////////////////////////////////////////////////////////////////////////
    public void HeroSilent_Create(ENTITY nEntityMemID)
    {
    	HEROSILENT nHeroSilentDataID = new HEROSILENT();
    	nEntityMemID.pFsm_Class					= 16;
		nEntityMemID.nExtraDataID   			= nHeroSilentDataID;
    	
		// No global state is set here, unlike most types.
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROSILENT_STATE_MOVE);

    }
    
    public void HeroSilent_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void HeroSilent_Draw(ENTITY nEntityMemID)
    {
        int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite.nCurrentAct), (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir, 0, 32, 64);

    }
    
    public void HeroSilent_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void HeroSilent_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSILENT_ACTION_MOVE);
    }
    
    public void HeroSilent_Move_Excute(ENTITY nEntityMemID)
    {
    	HEROSILENT pHeroSilentData = (HEROSILENT)nEntityMemID.nExtraDataID;
    	nEntityMemID.ptPosition.x += pHeroSilentData.nSpeedX;
    	
    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir))
    	{
			g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
        	
    		// When blocked, the shot explodes without any hit test. When free, it explodes only on
    		// a hit; otherwise it keeps flying.
    		if(!g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) && g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
    		{
    			if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pHeroSilentData.nAtt))
		    	{
    				// A null nTargetID skips the target effects and goes straight to the
    				// explosion.
    				if(nEntityMemID.nTargetID != null)
    				{
    					// A target with entity index 17 is removed outright. Otherwise, a target
    					// whose race is 2 gets buff 6 through its nMemID, and other targets take
    					// only the hit.
    					if(nEntityMemID.nTargetID.nEntityIndex == 17)
	    				{
    						nEntityMemID.nTargetID.isLive = false;
	    				}
    					else if(g_Entity.Entity_GetData_Race(nEntityMemID.nTargetID) == 2)
			    		{
			    			g_Buff.BuffManager_Create(nEntityMemID.nTargetID.nMemID, 6);
			    		}
    				}
    				
    				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROSILENT_STATE_BOMB);
		    	}
    		}
    		else
    		{
    			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROSILENT_STATE_BOMB);
    		}
    	}
    	else
		{
    		nEntityMemID.isLive = false;
		}
    }
    
    public void HeroSilent_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSilent_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroSilent_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_Move(nEntityMemID, 0);
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSILENT_ACTION_BOMB);
    }
    
    public void HeroSilent_Bomb_Excute(ENTITY nEntityMemID)
    {
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void HeroSilent_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSilent_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroSilent_Add(int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(56, 0, 0);
    	HEROSILENT pHeroBulletData = (HEROSILENT)nEntityMemID.nExtraDataID;
    	
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	// nSpeedX and stPhysics.xif are both 12 px per update and are negated together for left.
    	pHeroBulletData.nSpeedX = 12;
    	nEntityMemID.stPhysics.xif = 12;
    	pHeroBulletData.nAtt = nAtt;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	if(!nEntityMemID.isRightDir)
    	{
    		nEntityMemID.stPhysics.xif *= -1;
    		pHeroBulletData.nSpeedX *= -1;
    	}
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // HeroSlow 主角扔出的毒药瓶
    //////////////////////////////////////////////////////////////////////////////
    public void HeroSlow_Create(ENTITY nEntityMemID)
    {
    	// HeroSlow attaches no data object, because its flight is carried by stPhysics from
    	// HeroSlow_Add; Relese therefore clears a field this Create never sets.
    	nEntityMemID.pFsm_Class					= 17;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROSLOW_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _HEROSLOW_STATE_NONE);
    }
    
    public void HeroSlow_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void HeroSlow_Draw(ENTITY nEntityMemID)
    {
        int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
    	
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite.nCurrentAct), (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir, 0, 32, 64);
    }
    
    public void HeroSlow_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void HeroSlow_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSLOW_ACTION_MOVE);
    }
    
    public void HeroSlow_Move_Excute(ENTITY nEntityMemID)
    {
    	// Wook_animateCharacter moves the bottle, and the switch to BOMB happens on the first
    	// update where stPhysics.isFloating is false.
    	g_Hero.Wook_animateCharacter(nEntityMemID);
    	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
        
    	if(!nEntityMemID.stPhysics.isFloating)
    	{
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROSLOW_STATE_BOMB);
    	}
    }
    
    public void HeroSlow_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSlow_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroSlow_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSLOW_ACTION_BOMB);
    }
    
    public void HeroSlow_Bomb_Excute(ENTITY nEntityMemID)
    {
    	// If the bottle is still airborne after the burst starts, it keeps following its physics
    	// and updating its tile.
    	if(nEntityMemID.stPhysics.isFloating)
    	{
    		g_Physics.Physics_Move(nEntityMemID.stPhysics);
    		g_Entity.Entity_SetTile(nEntityMemID);
    	}
    	
    	// When the burst animation finishes, buff 4 goes to every listed entity whose kind is 1, 4
    	// or 2, with no distance test.
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		// isLive is cleared only inside this null check, so with no entity list the bottle is
    		// not marked dead here.
    		if(g_Entity.g_EntityMgr.arrListEntity != null)
    		{
		    	for(int i = 0; i < g_Entity.g_EntityMgr.arrListEntity.m_count; i++)
		    	{
		    		ENTITY nEntityID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
		    		
		    		// Entities are read by position from 0 to m_count-1, and Entity_GetData_Kind
		    		// is called up to three times for each.
		    		if(g_Entity.Entity_GetData_Kind(nEntityID) == 1
		    				|| g_Entity.Entity_GetData_Kind(nEntityID) == 4
		    				|| g_Entity.Entity_GetData_Kind(nEntityID) == 2)
		    		{
		    			g_Buff.BuffManager_Create(nEntityID, 4);
		    		}
		    	}
    		
	    		nEntityMemID.isLive = false;
    		}
    	}
    }
    
    public void HeroSlow_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSlow_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	
    	return false;
    }
    
    public void HeroSlow_Add(int nX, int nY, boolean isEnemy, boolean isRight)
    {
    	
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(57, 0, 0);
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	// The launch passes a horizontal value of +10 or -10 by facing, then 50 and 64, the same
    	// third argument TankCannon_Add uses.
    	g_Physics.Physics_Init(nEntityMemID.stPhysics, nEntityMemID.isRightDir ? 10 : -10, 50, 64);
    }
    
    
    /////////////////////////////////////////////////////////////////////////////
    // HeroSonic 主角扔出去的音符
    //////////////////////////////////////////////////////////////////////////////
    public void HeroSonic_Create(ENTITY nEntityMemID)
    {
    	HEROSONIC nHeroSonicDataID = new HEROSONIC();
    	nEntityMemID.pFsm_Class					= 18;
		nEntityMemID.nExtraDataID			= nHeroSonicDataID;
    
    	// No global state is set here, as in HeroSilent_Create.
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROSONIC_STATE_MOVE);

    }
    
    public void HeroSonic_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void HeroSonic_Draw(ENTITY nEntityMemID)
    {
        int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		
		
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite.nCurrentAct), (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir, 0, 32, 64);
    }
    
    public void HeroSonic_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void HeroSonic_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSONIC_ACTION_MOVE);
    }
    
    public void HeroSonic_Move_Excute(ENTITY nEntityMemID)
    {
    	Log.d("BulletF", "HeroSonic_Move_Excute");
    	HEROSONIC pHeroSonicData = (HEROSONIC)nEntityMemID.nExtraDataID;
    	// Only x moves; the note flies level at ±12 px per update.
    	nEntityMemID.ptPosition.x += pHeroSonicData.nSpeedX;
    	
    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir))
    	{
    		
			g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
        	
    		// When blocked, the target is cleared and the note bursts without a hit test. When
    		// free, a hit either removes the note at once or starts the burst animation.
    		if (!g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x,
                    nEntityMemID.ptPosition.y, null)
                    && g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(
                            g_Map_.g_Map, nEntityMemID.ptTile.x,
                            nEntityMemID.ptTile.y))) {
    	    		if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0,
                            pHeroSonicData.nAtt))
                    {
                        // This branch reads nRace on the target set by the hit. A race-1 target
                        // gets buff 5 and the note vanishes instantly, while any other target only
                        // triggers BOMB.
                        if (nEntityMemID.nTargetID.nRace == 1)
                        {
                            g_Buff.BuffManager_Create(nEntityMemID.nTargetID, 5);
                            nEntityMemID.isLive = false;
                        }
                        else
                        {
                        	//音波中断，转到 bomb（消失）
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
                                    nEntityMemID.stFsm, _HEROSONIC_STATE_BOMB);
                        }
                    }
    		} else {
    			nEntityMemID.nTargetID = null;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, _HEROSONIC_STATE_BOMB);
    		}
    	}
    	else
		{
    		nEntityMemID.isLive = false;
		}
    }
    
    public void HeroSonic_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSonic_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroSonic_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSONIC_ACTION_BOMB);
    }
    
    public void HeroSonic_Bomb_Excute(ENTITY nEntityMemID)
    {
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void HeroSonic_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSonic_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroSonic_Wait_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSONIC_ACTION_WAIT);
    }
    
    public void HeroSonic_Wait_Excute(ENTITY nEntityMemID)
    {
    	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
    	
    	// WAIT follows the target on each update; once the target is null or no longer live, the
    	// note moves to RELEASE.
    	if(nEntityMemID.nTargetID == null || !nEntityMemID.nTargetID.isLive)
    	{
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _HEROSONIC_STATE_RELEASE);
    	}
    	else
    	{
    		HEROSONIC pSonicData = (HEROSONIC)nEntityMemID.nExtraDataID;
    		// The position is the target's position minus the stored anchor. For example, a target
    		// at (300,200) with anchor (10,40) keeps the note at (290,160).
    		nEntityMemID.ptPosition.x = nEntityMemID.nTargetID.ptPosition.x - pSonicData.nTargetAnchorX;
        	nEntityMemID.ptPosition.y = nEntityMemID.nTargetID.ptPosition.y - pSonicData.nTargetAnchorY;
    	}
    }
    
    public void HeroSonic_Wait_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSonic_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroSonic_Release_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _HEROSONIC_ACTION_RELEASE);
    }
    
    public void HeroSonic_Release_Excute(ENTITY nEntityMemID)
    {
    	// RELEASE ends when its animation does and keeps tracking a still-live target until then.
    	// If the target is dead, the note stays where it was.
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    	else if(nEntityMemID.nTargetID != null && nEntityMemID.nTargetID.isLive)
    	{
			HEROSONIC pSonicData = (HEROSONIC)nEntityMemID.nExtraDataID;
			nEntityMemID.ptPosition.x = nEntityMemID.nTargetID.ptPosition.x - pSonicData.nTargetAnchorX;
        	nEntityMemID.ptPosition.y = nEntityMemID.nTargetID.ptPosition.y - pSonicData.nTargetAnchorY;
    	}
    }
    
    public void HeroSonic_Release_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean HeroSonic_Release_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void HeroSonic_Add(int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(58, 0, 0);
    	HEROSONIC pHeroSonicData = (HEROSONIC)nEntityMemID.nExtraDataID;
    	
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	// Speed is 12 px per update in nSpeedX and stPhysics.xif, negated together for left.
    	pHeroSonicData.nSpeedX = 12;
    	nEntityMemID.stPhysics.xif = 12;
    	pHeroSonicData.nAtt = nAtt;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	if(!nEntityMemID.isRightDir)
    	{
    		nEntityMemID.stPhysics.xif *= -1;
    		pHeroSonicData.nSpeedX *= -1;
    	}
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // 行者的子弹
    //////////////////////////////////////////////////////////////////////////////
    public void RobotBullet_Create(ENTITY nEntityMemID)
    {
    	ROBOTBULLET nRobotBulletDataID = new ROBOTBULLET();
    	nEntityMemID.pFsm_Class					= 27;
		nEntityMemID.nExtraDataID   	= nRobotBulletDataID;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _ROBOTBULLET_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _ROBOTBULLET_STATE_NONE);
    }
    
    public void RobotBullet_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void RobotBullet_Draw(ENTITY nEntityMemID)
    {
        
    	g_Entity.Entity_DrawSprite(nEntityMemID);
    }
    
    public void RobotBullet_Update(ENTITY nEntityMemID)
    {
    	
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void RobotBullet_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _ROBOTBULLET_ACTION_MOVE);
    }
    
    public void RobotBullet_Move_Excute(ENTITY nEntityMemID)
    {
    	ROBOTBULLET pRobotBulletData  = (ROBOTBULLET)nEntityMemID.nExtraDataID;
    	
    	// Add sets only nSpeedX, so y moves by whatever nSpeedY holds in the ROBOTBULLET object.
    	nEntityMemID.ptPosition.x += pRobotBulletData.nSpeedX;
    	nEntityMemID.ptPosition.y += pRobotBulletData.nSpeedY;


    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir))
    	{
			g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
        	
    		// When blocked, the shot is removed with effect 4 at once. When free, it is removed
    		// with the same effect only on a hit; otherwise it flies on.
    		if(!g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) && g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
    		{
    			if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pRobotBulletData.nAtt))
		    	{
		    		nEntityMemID.isLive = false;
		        	
		        	g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
		    	}
    		}
    		else
    		{
    			nEntityMemID.isLive = false;
	        	
	        	g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
    		}
    		
    		
    	}
    	else
		{
    		nEntityMemID.isLive = false;
		}
    	
    }
    
    public void RobotBullet_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean RobotBullet_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	// Message 0 is treated like a hit: instant removal with effect 4.
    	if(pTelegram.nMsg == 0)
    	{
    		nEntityMemID.isLive = false;
    		g_GameState.StateGame_EffectMgr_Add(4, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void RobotBullet_Add(int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(63, 0, 0);
    	ROBOTBULLET pRobotBulletData = (ROBOTBULLET)nEntityMemID.nExtraDataID;
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
        pRobotBulletData.nAtt = nAtt;        
    	
        g_Entity.Entity_SetTile(nEntityMemID);
    	
        // Speed is 15 px per update, mirrored for left in both nSpeedX and stPhysics.xif.
        pRobotBulletData.nSpeedX = 15;
        nEntityMemID.stPhysics.xif = pRobotBulletData.nSpeedX;
        
    	if(!nEntityMemID.isRightDir)
    	{
    		nEntityMemID.stPhysics.xif *= -1;
    		pRobotBulletData.nSpeedX = (byte) -pRobotBulletData.nSpeedX;
    	}
    }
	
    
    /////////////////////////////////////////////////////////////////////////////
    // 硬炎的炮子弹
    //////////////////////////////////////////////////////////////////////////////
    public void TankCannon_Create(ENTITY nEntityMemID)
    {
    	TANKCANNON nTankCannonDataID = new TANKCANNON();
        
    	nEntityMemID.pFsm_Class			= 34;
		nEntityMemID.nExtraDataID   = nTankCannonDataID;
    	
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _TANKCANNON_STATE_MOVE);
    	// The global state is the real GLOBAL state, whose Excute runs Wook_animateCharacter,
    	// rather than a NONE value.
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _TANKCANNON_STATE_GLOBAL);
    }
    
    public void TankCannon_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void TankCannon_Draw(ENTITY nEntityMemID)
    {
        
    	g_Entity.Entity_DrawSprite(nEntityMemID);
    }
    
    public void TankCannon_Update(ENTITY nEntityMemID)
    {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void TankCannon_Global_Enter(ENTITY nEntityMemID)
    {
    	
    }
    
    public void TankCannon_Global_Excute(ENTITY nEntityMemID)
    {
    	// For this type the flight step lives in the global state, not in MOVE. HeroSlow and
    	// WizardStone make this same call from their MOVE state.
    	g_Hero.Wook_animateCharacter(nEntityMemID);
    }
    
    public void TankCannon_Global_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean TankCannon_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void TankCannon_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _TANKCANNON_ACTION_MOVE);
    }
    
    public void TankCannon_Move_Excute(ENTITY nEntityMemID)
    {
    	TANKCANNON pData = (TANKCANNON)nEntityMemID.nExtraDataID;
        
    	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], nEntityMemID.stSprite);

    	// An object above, or a tile attribute of exactly 2, adds friction 1 with no damage test.
    	// Otherwise a hit also adds friction and clears isDameged, which Count_OnMessage checks
    	// before accepting a relaunch.
    	if(g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) || g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y) == 2)
    	{
    		g_Physics.Physics_AddFriction(nEntityMemID.stPhysics, 1);
    	}
    	else
		{
    		if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pData.nAtt))
    		{
	    		g_Physics.Physics_AddFriction(nEntityMemID.stPhysics, 1);
	    		pData.isDameged = false;
    		}
		}

    	// Physics_AddFriction with 0 is used as a test here: when it returns true while grounded,
    	// the shell moves to COUNT.
    	if(!nEntityMemID.stPhysics.isFloating && g_Physics.Physics_AddFriction(nEntityMemID.stPhysics, 0))
    	{
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _TANKCANNON_STATE_COUNT);
    	}
        
    }
    
    public void TankCannon_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean TankCannon_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	// A damage message restarts MOVE and relaunches the shell from the telegram's nWidth,
    	// nHeight and nVelocity.
    	if(pTelegram.nMsg == 0)
    	{
    		TELEGRAM_DAMEGE pDamege = (TELEGRAM_DAMEGE)pTelegram.pExtraInfo;
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _TANKCANNON_STATE_MOVE);

    		// nCollisionAtt 19 takes the values unchanged. Any other source doubles width and
    		// velocity while the shell is airborne: width 5, height 30 and velocity 10 give
    		// Physics_Init(10, 30, 20) when floating and (5, 30, 10) on the ground.
    		if(pDamege.nCollisionAtt == 19)
    		{
    			g_Physics.Physics_Init(nEntityMemID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
    		}
    		else
    		{
    			
	    		if(nEntityMemID.stPhysics.isFloating)
	    		{
	    			g_Physics.Physics_Init(nEntityMemID.stPhysics, pDamege.nWidth * 2, pDamege.nHeight, pDamege.nVelocity * 2);

	    		}
	    		else
	    		{
	    			g_Physics.Physics_Init(nEntityMemID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);

	    		}
    		}
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void TankCannon_Count_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _TANKCANNON_ACTION_COUNT);
    }
    
    public void TankCannon_Count_Excute(ENTITY nEntityMemID)
    {
    	TANKCANNON pData = (TANKCANNON)nEntityMemID.nExtraDataID;
        // COUNT moves to BOMB once its action has played through, and landing during COUNT clears
        // isDameged.
        if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite))){
        	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _TANKCANNON_STATE_BOMB);
        }
        
        if(!nEntityMemID.stPhysics.isFloating)
    	{
        	pData.isDameged = false;
    	}
    }
    
    public void TankCannon_Count_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean TankCannon_Count_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	TANKCANNON pData = (TANKCANNON)nEntityMemID.nExtraDataID;
    	
    	if(pTelegram.nMsg == 0)
    	{
    		// Only one relaunch is accepted per airborne stretch in COUNT. isDameged rejects
    		// further damage messages, returning false, until Count_Excute sees the shell
    		// grounded.
    		if(pData.isDameged) return false;
    		
    		TELEGRAM_DAMEGE pDamege = (TELEGRAM_DAMEGE)pTelegram.pExtraInfo;
    		pData.isDameged = true;
    		
    		if(pDamege.nCollisionAtt == 19)
    		{
    			g_Physics.Physics_Init(nEntityMemID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
    		}
    		else
    		{
	    		if(nEntityMemID.stPhysics.isFloating)
	    		{
	    			g_Physics.Physics_Init(nEntityMemID.stPhysics, pDamege.nWidth * 2, pDamege.nHeight, pDamege.nVelocity * 2);

	    		}
	    		else 
	    		{
	    			g_Physics.Physics_Init(nEntityMemID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
	    		}
    		}
    		
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void TankCannon_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _TANKCANNON_ACTION_BOMB);
    	// The vibration and sound 41 play once, when the blast starts.
    	g_WookSound.WookSound_PlayVib(2);
    	g_WookSound.WookSound_Play(41, false, 2);
    }
    
    public void TankCannon_Bomb_Excute(ENTITY nEntityMemID)
    {
    	TANKCANNON pData = (TANKCANNON)nEntityMemID.nExtraDataID;
        // The blast attacks on every update, including the one where its animation ends and isLive
        // is cleared, because the check runs after the end test.
        if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
        {
    		nEntityMemID.isLive = false;
    	}
        
        g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pData.nAtt);
    }
    
    public void TankCannon_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean TankCannon_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void TankCannon_Add(int nX, int nY, int nTargetX, int nTargetY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(62, 0, 0);
        TANKCANNON pData = (TANKCANNON)nEntityMemID.nExtraDataID;
    	
        g_MainCanvas.ABS(nTargetX * 16 - nX);
        g_MainCanvas.ABS(nTargetY * 16 - nY);
        
    	// The shell spawns 43 px ahead of the given point on the facing side and 58 px above it.
    	nEntityMemID.ptPosition.x = nX + (isRight ? 43 : -43);
    	nEntityMemID.ptPosition.y = nY - 58;
        nEntityMemID.isEnemy = isEnemy;
        nEntityMemID.isRightDir = isRight;
        pData.nAtt = nAtt;
        
    	
        g_Entity.Entity_SetTile(nEntityMemID);
    	
    	
        // Launch values come from the distance to the target tile, with tiles taken as 16 px:
        // horizontal distance divided by 11, and the full vertical distance. For example, nX=300
        // facing right gives x=343; target tile x 30 becomes 480, so nDX = 137/11 = 12. nY=300
        // gives y=242; target tile y 10 becomes 160, so nDY=82.
        int nDX = g_MainCanvas.ABS(nTargetX * 16 - nEntityMemID.ptPosition.x) / 11;
        int nDY = g_MainCanvas.ABS(nTargetY * 16 - nEntityMemID.ptPosition.y);
        
        
    	// When ptPosition.y is numerically below nTargetY, half of nDY is passed. In the example,
    	// 242 < 10 is false, so nDY=82 is passed whole.
    	if(nEntityMemID.ptPosition.y < nTargetY)
    	{
    		g_Physics.Physics_Init(nEntityMemID.stPhysics, nEntityMemID.isRightDir ? nDX : -nDX, nDY / 2, 64);
    	}
    	else
    	{
    		g_Physics.Physics_Init(nEntityMemID.stPhysics, nEntityMemID.isRightDir ? nDX : -nDX, nDY, 64);
    	}        
     }
    
    /////////////////////////////////////////////////////////////////////////////
    // 地图上的大雷
    //////////////////////////////////////////////////////////////////////////////
    public void Thunder_Create(ENTITY nEntityMemID)
    {
    	THUNDER nThunderDataID = new THUNDER();
    	nEntityMemID.pFsm_Class					= 37;
		nEntityMemID.nExtraDataID   		= nThunderDataID;
    	
    	// Thunder is spawned directly into BOMB, with no travel phase.
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _THUNDER_STATE_BOMB);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _THUNDER_STATE_NONE);
    }
    
    public void Thunder_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void Thunder_Draw(ENTITY nEntityMemID)
    {
        int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		
		
		// The sprite is drawn unmirrored whatever the facing.
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite.nCurrentAct), (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, false, 0, 32, 64);
    }
    
    public void Thunder_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void Thunder_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _THUNDER_ACTION_BOMB);
    	
    	// The blast plays sound 41, the same as the TankCannon blast, without vibration.
    	g_WookSound.WookSound_Play(41, false, 2);
    }
    
    public void Thunder_Bomb_Excute(ENTITY nEntityMemID)
    {
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    	
    	// Damage is a fixed 100 on each update, not the nAtt stored by Thunder_Add. The check
    	// still runs on the update where isLive is cleared.
    	g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 100);
    }
    
    public void Thunder_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean Thunder_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void Thunder_Add(int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(50, 0, 0);
    	THUNDER pThunderData = (THUNDER)nEntityMemID.nExtraDataID;
    	
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	pThunderData.nAtt = nAtt;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // 巫医黑色子弹
    //////////////////////////////////////////////////////////////////////////////
    public void WizardBlack_Create(ENTITY nEntityMemID)
    {
    	WIZARDBLACK_FIRE nWizardBlackDataID = new WIZARDBLACK_FIRE();
    	nEntityMemID.pFsm_Class					= 38;
		nEntityMemID.nExtraDataID   		= nWizardBlackDataID;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WIZARDBLACK_FIRE_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _WIZARDBLACK_FIRE_STATE_NONE);
    }
    
    public void WizardBlack_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void WizardBlack_Draw(ENTITY nEntityMemID)
    {
        
    	g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
    }
    
    public void WizardBlack_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void WizardBlack_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _WIZARDBLACK_FIRE_ACTION_MOVE);
    }
    
    public void WizardBlack_Move_Excute(ENTITY nEntityMemID)
    {
    	WIZARDBLACK_FIRE pWizardBlackData = (WIZARDBLACK_FIRE)nEntityMemID.nExtraDataID;
    	
    	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite));
    	nEntityMemID.ptPosition.x += pWizardBlackData.nSpeedX;

    	if(!g_Entity.Entity_SetTile(nEntityMemID) && !g_Entity.Entity_IsScreenOut(nEntityMemID, nEntityMemID.isRightDir))
    	{
    		
			
        	// When blocked, the shot is removed with no animation. When free, a hit switches to
        	// BOMB and gives nTargetID buff 1; otherwise the shot flies on.
        	if(!g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) && g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)))
    		{
        		if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pWizardBlackData.nAtt))
		    	{
		    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WIZARDBLACK_FIRE_STATE_BOMB);
		    		
		    		// The buff is applied right after the state change, on the same update as the
		    		// hit.
		    		g_Buff.BuffManager_Create(nEntityMemID.nTargetID, 1);
		    	}
    		}
    		else
    		{
    			nEntityMemID.isLive = false;
    		}
    	}
    	else
		{
    		nEntityMemID.isLive = false;
		}
    }
    
    public void WizardBlack_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean WizardBlack_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	if(pTelegram.nMsg == 0)
    	{
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WIZARDBLACK_FIRE_STATE_BOMB);
    	}
    	else
    	{
    		return false;
    	}
    	
    	return true;
    }
    
    public void WizardBlack_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _WIZARDBLACK_FIRE_ACTION_BOMB);
    }
    
    public void WizardBlack_Bomb_Excute(ENTITY nEntityMemID)
    {
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void WizardBlack_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean WizardBlack_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void WizardBlack_Add(int nOwnerEntityID, int nX, int nY, boolean isEnemy, boolean isRight, short nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(75, 0, 0);
    	WIZARDBLACK_FIRE pWizardBlackData = (WIZARDBLACK_FIRE)nEntityMemID.nExtraDataID; 
    	
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	pWizardBlackData.nAtt = nAtt;
    	pWizardBlackData.nOwnerEntityID = nOwnerEntityID;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	// Speed is 20 px per update, negated for left.
    	pWizardBlackData.nSpeedX = 20;

    	if(!nEntityMemID.isRightDir)
    	{
    		pWizardBlackData.nSpeedX = (byte) -pWizardBlackData.nSpeedX;
    		nEntityMemID.stPhysics.xif *= -1;
    	}
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // 巫医火蛇子弹
    //////////////////////////////////////////////////////////////////////////////
    public void WizardFire_Create(ENTITY nEntityMemID)
    {
    	WIZARDFIRE nWizardFireDataID = new WIZARDFIRE();
    	nEntityMemID.pFsm_Class					= 40;
		nEntityMemID.nExtraDataID   			= nWizardFireDataID;
    	
    	// WizardFire starts in BOMB like Thunder, as a standing blast.
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WIZARDFIRE_STATE_BOMB);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _WIZARDFIRE_STATE_NONE);
    }
    
    public void WizardFire_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void WizardFire_Draw(ENTITY nEntityMemID)
    {
        int nOffsetX = (nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int nOffsetY = (nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite.nCurrentAct), (nEntityMemID.stSprite.nCurrentFrame), nOffsetX, nOffsetY, !nEntityMemID.isRightDir, 0, 32, 64);

    }
    
    public void WizardFire_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void WizardFire_Bomb_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _WIZARDFIRE_ACTION_BOMB);
    }
    
    public void WizardFire_Bomb_Excute(ENTITY nEntityMemID)
    {
    	WIZARDFIRE pHeroFlowerData = (WIZARDFIRE)nEntityMemID.nExtraDataID;
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    	
    	// The blast attacks on each update. On a hit, the owner is looked up by id; if it still
    	// exists, has entity index 36, is on the ground and isReFire was set, the owner's FSM is
    	// switched to its state 4.
    	if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pHeroFlowerData.nAtt))
    	{
    		ENTITY nOwnerMemID = g_Entity.EntityManager_GetEntityFromID(pHeroFlowerData.nOwnerEntityID);
    		
    		if(nOwnerMemID != null && nOwnerMemID.nEntityIndex == 36
    				&& !nOwnerMemID.stPhysics.isFloating
    				&& pHeroFlowerData.isReFire)
    		{
    			g_FSM.FSM_ChangeState(nOwnerMemID.pFsm_Class, nOwnerMemID.stFsm, 4);
    		}
    	}
    }
    
    public void WizardFire_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean WizardFire_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void WizardFire_Add(int nOwnerEntityID, int nX, int nY, boolean isEnemy, boolean isRight, int nAtt, boolean isReFire)
    {
    	
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(66, 0, 0);
    	WIZARDFIRE pWizardFireData = (WIZARDFIRE)nEntityMemID.nExtraDataID;
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	pWizardFireData.nAtt = (short) nAtt;
    	pWizardFireData.nOwnerEntityID = nOwnerEntityID;
    	
    	// isReFire decides whether a hit may send the owner back into state 4.
    	pWizardFireData.isReFire = isReFire;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // 巫医冰冻子弹
    //////////////////////////////////////////////////////////////////////////////
    public void WizardIce_Create(ENTITY nEntityMemID)
    {
    	WIZARDICE nWizardIceDataID = new WIZARDICE();
    	nEntityMemID.pFsm_Class					= 41;
		nEntityMemID.nExtraDataID   			= nWizardIceDataID;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WIZARDICE_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _WIZARDICE_STATE_NONE);
    }
    
    public void WizardIce_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void WizardIce_Draw(ENTITY nEntityMemID)
    {
        
    	g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
    }
    
    public void WizardIce_Update(ENTITY nEntityMemID)
    {
    	g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void WizardIce_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _WIZARDICE_ACTION_MOVE);
    }
    
    public void WizardIce_Move_Excute(ENTITY nEntityMemID)
    {
    	WIZARDICE pWizardIceData = (WIZARDICE)nEntityMemID.nExtraDataID;
    	
    	// The hit test comes before the frame advance, so the final frame still attacks before the
    	// entity is removed. Position is not changed in this state.
    	if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pWizardIceData.nAtt))
    	{
    		g_Buff.BuffManager_Create(nEntityMemID.nTargetID, 7);
    		
			ENTITY nOwnerMemID = g_Entity.EntityManager_GetEntityFromID(pWizardIceData.nOwnerEntityID);
    		// The owner is switched to state 4 only if it still exists, has kind 4, is grounded
    		// and is not dead.
    		if(nOwnerMemID != null
    				&& g_Entity.Entity_GetData_Kind(nOwnerMemID) == 4
    				&& !nOwnerMemID.stPhysics.isFloating
    				&& !nOwnerMemID.isDie)
    		{
    			g_FSM.FSM_ChangeState(nOwnerMemID.pFsm_Class, nOwnerMemID.stFsm, 4);
    		}
    	}
    	
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void WizardIce_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean WizardIce_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	
    	return false;
    }
    
    public void WizardIce_Add(int nOwnerEntityID, int nX, int nY, boolean isEnemy, boolean isRight, int nAtt)
    {
    	
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(64, 0, 0);
    	WIZARDICE pWizardIceData = (WIZARDICE)nEntityMemID.nExtraDataID;
    	nEntityMemID.isRightDir = isRight;
	   	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
    	nEntityMemID.isEnemy = isEnemy;
    	pWizardIceData.nAtt = (short) nAtt;
    	pWizardIceData.nOwnerEntityID = nOwnerEntityID;
    	
    	g_Entity.Entity_SetTile(nEntityMemID);
    	
    	// nSpeedX, nSpeedY and stPhysics receive 45 and 27, with x mirrored for left, but
    	// WizardIce_Move_Excute does not read them.
    	nEntityMemID.stPhysics.xif = 45;
    	nEntityMemID.stPhysics.yif = 27;
    	pWizardIceData.nSpeedX = 45;
    	pWizardIceData.nSpeedY = 27;
		
    	if(!nEntityMemID.isRightDir)
    	{
    		pWizardIceData.nSpeedX = (byte) -pWizardIceData.nSpeedX;
    		nEntityMemID.stPhysics.xif *= -1;
    	}
    }
    
    
    /////////////////////////////////////////////////////////////////////////////
    // 石头
    //////////////////////////////////////////////////////////////////////////////
    public void WizardStone_Create(ENTITY nEntityMemID)
    {
    	WIZARDSTONE nWizardStoneDataID = new WIZARDSTONE();
    	nEntityMemID.pFsm_Class					= 42;
		nEntityMemID.nExtraDataID   	= nWizardStoneDataID;
    	
    	g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WIZARDSTONE_STATE_MOVE);
    	g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, _WIZARDSTONE_STATE_NONE);
    }
    
    public void WizardStone_Relese(ENTITY nEntityMemID)
    {
    	nEntityMemID.nExtraDataID = null;
    }
    
    public void WizardStone_Draw(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_DrawSprite(nEntityMemID);
    }
    
    public void WizardStone_Update(ENTITY nEntityMemID)
    {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }
    
    public void WizardStone_Move_Enter(ENTITY nEntityMemID)
    {
    	g_Entity.Entity_SetAction(nEntityMemID, _WIZARDSTONE_ACTION_MOVE);
    }
    
    public void WizardStone_Move_Excute(ENTITY nEntityMemID)
    {
    	WIZARDSTONE pWizardStoneData = (WIZARDSTONE) nEntityMemID.nExtraDataID;
    	
    	// Flight comes from Wook_animateCharacter, since the data object holds no speed.
    	g_Hero.Wook_animateCharacter(nEntityMemID);
    	
    	// Any of four triggers ends the flight: a hit, an object above, a standable tile, or no
    	// longer floating. The hit test comes first, so a stone touching a target as it lands
    	// still damages it.
    	if(g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, pWizardStoneData.nAtt)
    			|| g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, null) 
    			|| g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map,nEntityMemID.ptTile.x , nEntityMemID.ptTile.y)) 
    			|| !nEntityMemID.stPhysics.isFloating)
    	{
    		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, _WIZARDSTONE_STATE_BOMB);
    	}
    }
    
    public void WizardStone_Move_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean WizardStone_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    /**
     * No action is set on entering BOMB, so Bomb_Excute plays out the action that was current at
     * impact.
     */
    public void WizardStone_Bomb_Enter(ENTITY nEntityMemID)
    {
    }
    
    public void WizardStone_Bomb_Excute(ENTITY nEntityMemID)
    {
    	if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[((nEntityMemID.nEntityIndex))], (nEntityMemID.stSprite)))
    	{
    		nEntityMemID.isLive = false;
    	}
    }
    
    public void WizardStone_Bomb_Exit(ENTITY nEntityMemID)
    {
    	
    }
    
    public boolean WizardStone_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
    	return false;
    }
    
    public void WizardStone_Add(int nX, int nY, boolean isEnemy, boolean isRight, int nAtt)
    {
    	ENTITY nEntityMemID	= g_Entity.Entity_Create(67, 0, 0);
        WIZARDSTONE pWizardStoneData = (WIZARDSTONE)nEntityMemID.nExtraDataID;

        nEntityMemID.isRightDir = isRight;
    	nEntityMemID.ptPosition.x = nX;
    	nEntityMemID.ptPosition.y = nY;
        nEntityMemID.isEnemy = isEnemy;
        pWizardStoneData.nAtt = (short)nAtt;
		
        // Add sets no physics, so the stone's arc depends on stPhysics as Entity_Create leaves it.
        g_Entity.Entity_SetTile(nEntityMemID);
    }
}
