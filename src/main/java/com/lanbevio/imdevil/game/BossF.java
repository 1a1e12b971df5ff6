/*
 * Runs four boss enemies, Kalad, Leon, Moilis and Tanpyong, as per-entity state machines on top of
 * the shared FSM, entity, sprite, physics and message managers. Each boss has a Create that
 * attaches its own extra-data record to the ENTITY, picks an FSM class number and starts a state,
 * an Update that only steps the FSM, and Enter, Excute, Exit and OnMessage handlers per state.
 * Those handlers advance sprite frames, move the body, hit-test, spawn bullets or minions and
 * switch states by literal numbers that match the constant tables. Damage reaches each boss
 * through its Global_OnMessage, which hands it to that boss's Demeged routine to cut HP and choose
 * a hit-reaction state. The manager fields are copied from the main canvas in init, which must run
 * after the canvas has built its managers and before any boss handler is called.
 */
package com.lanbevio.imdevil.game;

/**
 * Boss state and action constants, the manager references, and the constructor and
 * init method that fetch those references from the main canvas.
 */
public class BossF
{
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////// Class Value
	////////////////////////////////////////////////////////////////////////////////////////////////////////

	private cGameCanvas g_MainCanvas;
	/**
	 * Manager references shared by every handler; they stay null until init copies them from the
	 * canvas, so no Create, Update, Draw or state handler may run before init.
	 */
	private GameStateF g_GameState;
	private FSMF g_FSM;
	private EntityF g_Entity;
	private WookSprF g_WookSpr;
	private MapF g_Map_;
	private PhysicsF g_Physics;
	private HU2DF g_HU2D;
	private HeroF g_Hero;
	private QuestF g_Quest;
	private WookSoundF g_WookSound;
	private PublicFuncF g_PublicFunc;
	private MonsterF g_Monster;
	private MessageF g_Message;
	private WookMathF g_WookMath;
	private BulletF g_Bullet;
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////////////

	public BossF()
	{
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		///////////////////// Singleton instance
		////////////////////////////////////////////////////////////////////////////////////////////////////////

		this.g_MainCanvas = cGameCanvas.g_MainCanvas;
		
	}
	
	/**
	 * Copies each manager reference once; nothing in this class assigns them again, so a manager
	 * the canvas has not built yet when this runs stays null here and fails in the first handler
	 * that uses it.
	 */
	public void init()
	{
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		///////////////////// Manageres
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		g_FSM = g_MainCanvas.g_FSM;
		g_Entity = g_MainCanvas.g_Entity;
		g_WookSpr = g_MainCanvas.g_WookSpr;
		g_Map_ = g_MainCanvas.g_Map_;
		g_HU2D = g_MainCanvas.g_HU2D;
		g_Hero = g_MainCanvas.g_Hero;
		g_Physics = g_MainCanvas.g_Physics;
		g_WookSound = g_MainCanvas.g_WookSound;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		g_GameState = g_MainCanvas.g_GameState;
		g_Quest = g_MainCanvas.g_Quest;
		g_Monster = g_MainCanvas.g_Monster;
		g_Message = g_MainCanvas.g_Message;
		g_WookMath = g_MainCanvas.g_WookMath;
		g_Bullet = g_MainCanvas.g_Bullet;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////// Public Value Set
	////////////////////////////////////////////////////////////////////////////////////////////////////////	
	

	public static final int	_KALAD_STATE_NONE 				=	-1;
	/**
	 * Kalad state ids; the handlers pass these values as bare literals to FSM_ChangeState (for
	 * example 6, the value of _KALAD_STATE_WAIT, after every attack and at creation), so a change
	 * to a value here must be mirrored in those literals.
	 */
	public static final int _KALAD_STATE_GLOBAL 			=	0;
	public static final int _KALAD_STATE_JUMP 				=	1;
	public static final int _KALAD_STATE_DRILL 				=	2;
	public static final int _KALAD_STATE_DRILL_BOMB 		=	3;
	public static final int _KALAD_STATE_LAZER 				=	4;
	public static final int _KALAD_STATE_HEAD_BOMB 			=	5;
	public static final int _KALAD_STATE_WAIT				=	6;
	public static final int _KALAD_STATE_DIE 				=	7;
	public static final int _KALAD_STATE_JUMP_LAZER			=	8;
	public static final int _KALAD_STATE_DIE_EFFECT			=	9;
	public static final int _KALAD_STATE_SHORT_LAZER		=	10;
	/**
	 * One past the highest Kalad state value, i.e. the count of states 0 to 10; NONE (-1) is
	 * outside that range.
	 */
	public static final int	_MAX_KALAD_STATE 				=	11;
	
	
	
	
	/**
	 * Moilis state ids, again used as literals by the Moilis handlers: 12 is the wait state
	 * entered at creation and after most attacks, 13 is the shield state a blocked hit switches
	 * to.
	 */
	public static final int _MOILIS_STATE_NONE 					= 	-1;
	public static final int _MOILIS_STATE_GLOBAL				=	0;
	public static final int _MOILIS_STATE_PATROL				=	1;
	public static final int _MOILIS_STATE_ATTACK_ICE			=	2;
	public static final int _MOILIS_STATE_ATTACK_ZOMBIE			=	3;
	public static final int _MOILIS_STATE_ATTACK_FIRE			=	4;
	public static final int _MOILIS_STATE_ATTACK_DEFFENCE_UP	=	5;
	public static final int _MOILIS_STATE_ATTACK_STONE			=	6;
	public static final int _MOILIS_STATE_DEMEGED				=	7;
	public static final int _MOILIS_STATE_JUMPDEMEGED			=	8;
	public static final int _MOILIS_STATE_BOUNDDEMEGED			=	9;
	public static final int	_MOILIS_STATE_KNOCKDOWN				=	10;
	public static final int _MOILIS_STATE_DIE					= 	11;
	public static final int _MOILIS_STATE_WAIT					= 	12;
	public static final int _MOILIS_STATE_DEFFENCE				= 	13;
	public static final int _MOILIS_STATE_DOWN					= 	14;		
	public static final int _MAX_MOILIS_STATE					= 	15;
	
	/**
	 * Size of the zombie slot table; the loops in Moilis_Create, Moilis_Attack_Zombie_Excute,
	 * Moilis_CanZombie and Moilis_KnockDown_Excute use the literal 3, so both must change
	 * together.
	 */
	public static final int _MOILIS_MAX_ZOMBIE					= 	3;
	
	
	
	/**
	 * Kalad animation actions, mostly in armed and armless pairs: wait 0 or 9, lazer 3 or 8, jump
	 * start, airborne and landing 15 to 17 or 10 to 12. The handlers choose the NOARM member
	 * whenever KALAD.hasArm is false, and Kalad_Draw keys the lazer beam on actions 3 and 8.
	 */
	public final int	_KALAD_ACTION_WAIT						=	0;
	public final int	_KALAD_ACTION_JUMP_EFF_START			=	1;
	public final int	_KALAD_ACTION_JUMP_EFF_ING				=	2;
	public final int	_KALAD_ACTION_LAZER						=	3;
	public final int	_KALAD_ACTION_LAZER_EFF					=	4;
	public final int	_KALAD_ACTION_DRILL						=	5;
	public final int	_KALAD_ACTION_DRILL_BOMB				=	6;
	public final int	_KALAD_ACTION_DRILL_BOMB_EFF			=	7;
	public final int	_KALAD_ACTION_LAZER_NOARM				=	8;
	public final int	_KALAD_ACTION_WAIT_NOARM				=	9;
	public final int	_KALAD_ACTION_JUMP_START_NOARM			=	10;
	public final int	_KALAD_ACTION_JUMP_ING_NOARM			=	11;
	public final int	_KALAD_ACTION_JUMP_END_NOARM			=	12;
	public final int	_KALAD_ACTION_HEAD_BOMB_WAIT			=	13;
	public final int	_KALAD_ACTION_HEAD_BOMB					=	14;
	public final int	_KALAD_ACTION_JUMP_START				=	15;
	public final int	_KALAD_ACTION_JUMP_ING					=	16;
	public final int	_KALAD_ACTION_JUMP_END					=	17;
	public final int	_KALAD_ACTION_DRILL_ATTACK_EFF			=	18;
	public final int	_KALAD_ACTION_EVENT_DRILL				=	19;	
	public final int	_KALAD_ACTION_SHORT_LAZER_NOARM			=	20;
	public final int 	_MAX_KALAD_ACTION						=	21;
	
	
	/**
	 * Same value range (-1 to 3) as KALAD.nPatternState in Kalad_SelectAttack, where -1 means no
	 * pattern is running and the next call rolls one.
	 */
	public final int	_KALAD_ATTACK_STATE_NONE				=	-1;
	public final int	_KALAD_ATTACK_STATE_JUMP				=	0;
	public final int	_KALAD_ATTACK_STATE_PATTERN				=	1;
	public final int	_KALAD_ATTACK_STATE_JUMP2				=	2;
	public final int 	_KALAD_ATTACK_STATE_JUMP_LAZER			=	3;
	public final int	_MAX_KALAD_ATTACK_STATE					=	4;	
	
	
	//////////////////////////////////////////////'LEON'////////////////////////////////////////////////////
	public final int	_LEON_ACTION_WAIT										=	0;
	public final int	_LEON_ACTION_DEMEGED									=	1;
	public final int	_LEON_ACTION_DEMEGED_AIR								=	2;
	public final int	_LEON_ACTION_DEMEGED_BOUND								=	3;
	public final int	_LEON_ACTION_KNOCKDOWN									=	4;
	public final int	_LEON_ACTION_THUNDER									=	5;
	public final int	_LEON_ACTION_THUNDER_EFF								=	6;
	public final int	_LEON_ACTION_COMBO1										=	7;
	public final int	_LEON_ACTION_COMBO1_EFF_IN								=	8;
	public final int	_LEON_ACTION_COMBO1_EFF_OUT								=	9;
	public final int	_LEON_ACTION_COMBO2										=	10;
	public final int	_LEON_ACTION_COMBO2_EFF_IN								=	11;
	public final int	_LEON_ACTION_COMBO2_EFF_OUT								=	12;
	public final int	_LEON_ACTION_ABANG										=	13;
	public final int	_LEON_ACTION_ABANG_EFF_IN								=	14;
	public final int	_LEON_ACTION_ABANG_EFF_OUT								=	15;
	public final int	_LEON_ACTION_DISAPPEAR									=	16;
	public final int	_LEON_ACTION_APPEAR										=	17;
	public final int	_LEON_ACTION_EVENT_DROP_THE_KNEE						=	18;
	public final int	_LEON_ACTION_EVENT_SIT									=	19;
	public final int	_LEON_ACTION_EVENT_SMILE								=	20;
	public final int	_LEON_ACTION_EVENT_APPEAR								=	21;
	public final int	_LEON_ACTION_EVENT_APPEAR_EFF							=	22;
	public final int	_LEON_ACTION_EVENT_DISAPPEAR							=	23;
	public final int	_LEON_ACTION_1											=	24;
	public final int	_LEON_ACTION_2											=	25;
	public final int	_LEON_ACTION_3											=	26;
	public final int	_LEON_ACTION_ABANG_JANPOONG								=	27;
	public final int	_LEON_ACTION_THUNDER_JANPOONG							=	28;
	public final int	_LEON_ACTION_EVENT_1									=	29;
	public final int	_LEON_ACTION_EVENT_ATTACK_AFTER							=	30;
	public final int	_LEON_ACTION_EVENT_KNOCKDOWN							=	31;
	public final int 	_MAX_LEON_ACTION										=	32;
	
	
	/**
	 * Leon state ids as used by the literal state changes: 12 (WAIT) is returned to after every
	 * attack, 4 and 5 are the two teleport states, 10 (KNOCKDOWN) is where a lethal hit is finally
	 * resolved.
	 */
	public final int	_LEON_STATE_NONE										=	-1;
	public final int 	_LEON_STATE_GLOBAL										=	0;
	public final int	_LEON_STATE_ATTACK_COMBO								=	1;
	public final int	_LEON_STATE_SKILL_THUNDER								=	2;
	public final int	_LEON_STATE_SKILL_ABANG									=	3;
	public final int	_LEON_STATE_SKILL_MOMENTMOVE							=	4;
	public final int	_LEON_STATE_SKILL_MOMENTMOVE_ATTACK						=	5;
	public final int	_LEON_STATE_SKILL_MOMENTMOVE_END						=	6;
	public final int	_LEON_STATE_DEMEGED										=	7;
	public final int	_LEON_STATE_JUMPDEMEGED									=	8;
	public final int	_LEON_STATE_BOUNDDEMEGED								=	9;
	public final int 	_LEON_STATE_KNOCKDOWN									=	10;
	public final int 	_LEON_STATE_DIE											=	11;
	public final int	_LEON_STATE_WAIT										=	12;		
	public final int	_LEON_STATE_MOVE										=	13;
	public final int 	_MAX_LEON_STATE											=	14;
	
	
	///////////////////////////////'MOILIS'///////////////////////////////////////////////////////////////
	public final int _MOILIS_ACTION_WAIT					=	0;
	public final int _MOILIS_ACTION_MOVE					=	1;
	public final int _MOILIS_ACTION_DEMEGED					=	2;
	public final int _MOILIS_ACTION_DEMEGED_AIR				=	3;
	public final int _MOILIS_ACTION_KNOCKDOWN				=	4;
	public final int _MOILIS_ACTION_DEMEGED_BOUND			=	5;
	public final int _MOILIS_ACTION_ATTACK_FIRE				=	6;
	public final int _MOILIS_ACTION_ATTACK_FIRE_EFF			=	7;
	public final int _MOILIS_ACTION_ATTACK_ICE				=	8;
	public final int _MOILIS_ACTION_ATTACK_ICE_EFF			=	9;
	public final int _MOILIS_ACTION_ATTACK_STONE			=	10;
	public final int _MOILIS_ACTION_ATTACK_STONE_EFF		=	11;
	public final int _MOILIS_ACTION_ATTACK_DEFFENCE			=	12;
	public final int _MOILIS_ACTION_ATTACK_DEFFENCE_EFF_IN	=	13;
	public final int _MOILIS_ACTION_ATTACK_DEFFENCE_EFF_OUT	=	14;
	public final int _MOILIS_ACTION_ATTACK_STONE2			=	15;
	public final int _MOILIS_ACTION_ATTACK_STONE2_EFF		=	16;
	public final int _MOILIS_ACTION_ATTACK_ZOMBIE			=	17;
	public final int _MOILIS_ACTION_ATTACK_ZOMBIE_EFF		=	18;
	public final int _MOILIS_ACTION_EVENT_DISAPPEAR			=	19;
	public final int _MOILIS_ACTION_EVENT_DISAPPEAR_EFF		=	20;
	public final int _MOILIS_ACTION_EVENT_HEART				=	21;
	public final int _MOILIS_ACTION_EVENT_SELFKILL			=	22;
	public final int _MOILIS_ACTION_EVENT_SELFKILL_EFF		=	23;
	public final int _MOILIS_ACTION_EVENT_SELFKILL_END		=	24;
	public final int _MAX_MOILIS_ACTION						=	25;
	
	
	////////////////////////////////////// 'TANPYONG'  ///////////////////////////////////////////
	public final int _TANPYONG_ACTION_WIAT								=	0;
	public final int _TANPYONG_ACTION_MOVE								=	1;
	public final int _TANPYONG_ACTION_DEMEGED							=	2;
	public final int _TANPYONG_ACTION_DEMEGED_AIR						=	3;
	public final int _TANPYONG_ACTION_KNOCKDOWN							=	4;
	public final int _TANPYONG_ACTION_DEMEGED_BOUND						=	5;
	public final int _TANPYONG_ACTION_ATTACK_HAMMER						=	6;
	public final int _TANPYONG_ACTION_ATTACK_HAMMER_EFF					=	7;
	public final int _TANPYONG_ACTION_ATTACK_DASH						=	8;
	public final int _TANPYONG_ACTION_ATTACK_DASH_EFF					=	9;
	public final int _TANPYONG_ACTION_ATTACK_ANGRY						=	10;
	public final int _TANPYONG_ACTION_ATTACK_ANGRY_EFF					=	11;
	public final int _TANPYONG_ACTION_EVENT_DOWN						=	12;
	public final int _TANPYONG_ACTION_EVENT_HIT							=	13;
	public final int _TANPYONG_ACTION_EVENT_DIE							=	14;
	public final int _MAX_TANPYONG_ACTION								=	15;
	
	
	/**
	 * Tanpyong state ids; Tanpyong_SelectAttack cycles through hammer 2, dash 3, summoning 4 and
	 * angry 10, while 9 (WAIT) is the state at creation and after each finished attack.
	 */
	public final int _TANPYONG_STATE_NONE								=	-1;
	public final int _TANPYONG_STATE_GLOBAL								=	0	;	
	public final int _TANPYONG_STATE_PATROL								=	1	;
	public final int _TANPYONG_STATE_ATTACK_HAMMER						=	2	;
	public final int _TANPYONG_STATE_ATTACK_DASH						=	3	;
	public final int _TANPYONG_STATE_ATTACK_ANGRY						=	4	;
	public final int _TANPYONG_STATE_BOUNDDEMEGED						=	5	;
	public final int _TANPYONG_STATE_KNOCKDOWN							=	6	;
	public final int _TANPYONG_STATE_DIE								=	7	;
	public final int _TANPYONG_STATE_JUMPDEMEGED						=	8	;
	public final int _TANPYONG_STATE_WAIT								= 	9	;
	public final int _TANPYONG_STATE_ANGRY								=   10  ;
	public final int _MAX_TANPYONG_STATE								=	11	;
	
	

    /**
     * Creates Kalad's per-entity record, puts it in nExtraDataID, faces left and starts in state 6
     * with global state 0.
     */
    public void Kalad_Create(ENTITY nEntityMemID) {
        KALAD pData = new KALAD();

        nEntityMemID.nExtraDataID = pData;
        nEntityMemID.pFsm_Class = 19;
        nEntityMemID.isRightDir = false;

        pData.hasArm = true;
        // A pattern state of -1 makes the first Kalad_SelectAttack call roll a new pattern instead
        // of continuing one.
        pData.nPatternState = -1;

        // pFsm_Class, the record and hasArm are all set before this call, so whatever runs on
        // entering state 6 can already cast nExtraDataID and read hasArm.
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    /**
     * Drops the KALAD record; every Kalad handler casts nExtraDataID without a null check, so the
     * entity must not be updated or drawn after this.
     */
    public void Kalad_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;

    }

    /**
     * Draws Kalad in layers: jump fire overlay, ground shadow, body (red-tinted on the frame after
     * a hit), lazer beam, bomb overlays, then the death flash circles. Each world point becomes a
     * screen point the same way: subtract the map scroll (tile origin times tile size, plus the
     * pixel offset) and add the background origin.
     */
    public void Kalad_Draw(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;
        // Bounds of action 0, frame 0, unflipped; used only to size and centre the shadow, so the
        // shadow keeps one width whatever frame is showing.
        HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, false);
        int xx, yy, x2, y2;

        //----------------------------------------------
        // effect
        //----------------------------------------------   
        if ((g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 8
                || g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) == 1) && pData.isFireEff) {
            // Fire overlay only in states 8 and 1 while isFireEff is set; the jump handlers clear
            // the flag on landing. Example: x=500 on a map scrolled to tile 20 with 16-px tiles,
            // pixel offset 4 and background origin 0 draws at 500-320-4+0=176, and nSwampCount is
            // added to y on top.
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

        // Screen y of the entity's ground line, converted like a position but without nSwampCount,
        // so the shadow stays on the floor while the body is pushed down or lifted.
        y2 = ((nEntityMemID.nGroundTileY - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY)
                + g_Map_.g_Map.nMapBgY;

        // shadow on the ground
        if (nEntityMemID.nGroundTileY > 0) {
            // Flat grey ellipse centred under the base frame, half the frame width across and 1 px
            // tall; skipped when nGroundTileY is 0 or below.
            g_HU2D.HU2D_DrawEllipse(
                    xx + (pRect.x + (pRect.w >> 1)),
                    y2,
                    pRect.w >> 1,
                    1,
                    g_HU2D.HU2D_MAKERGB(128, 128, 128),
                    0,
                    16);
        }

        // Kalad_Demeged sets isDameged and this draw clears it, so each hit shows as exactly one
        // red-tinted draw of the current frame.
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

            // The beam shows in states 4 and 10, and in state 8 only while the body plays action 3
            // or 8, and in each case only on frame 2, the same frame on which the execute handlers
            // run the lazer hit test, so what is seen matches what can hit.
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

                // The beam is eleven lines whose start points step down and right by 0 to 10 px
                // while every end keeps y2, giving a band that narrows toward the target; red
                // outer lines surround a white core at offsets 4 to 6.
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

                // The impact sprite at the beam's end depends on isLazerEff, which
                // Kalad_CollisionCheck_Lazer rewrites for every eligible receiver it tests: false
                // on a hit, true on a miss, so the last receiver tested decides whether it shows.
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

        // x2 and y2 held the beam end; they are reset to the body's screen position for the bomb
        // overlays and death circles below.
        x2 = (((nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX) + g_Map_.g_Map.nMapBgX);
        y2 = (((nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY) + g_Map_.g_Map.nMapBgY) + nEntityMemID.nSwampCount;

        // Head-bomb overlay (act 14) in states 7 and 5, drill-bomb overlay (act 7) in state 3,
        // both using the frame that the matching Excute handler advances in stEffectSpr.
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
            // In state 9 Kalad_DieEffect_Excute raises nDieCnt by one per update, so the white
            // circle grows over its first five ticks: 34, 50, 80, 100, then 150 px, centred 90 px
            // above the body's position; from count 6 on nothing is drawn here.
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

    /**
     * All per-tick logic lives in the state handlers; this only steps the FSM for the entity's
     * class.
     */
    public void Kalad_Update(ENTITY nEntityMemID) {

        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Kalad_Global_Enter(ENTITY nEntityMemID) {
    }

    /**
     * Runs the shared per-tick character step, Wook_animateCharacter, in every case except state 8
     * while the body plays action 3 or 8, the firing part of the jump lazer; for that stretch
     * Kalad_JumpLazer_Excute alone drives the entity.
     */
    public void Kalad_Global_Excute(ENTITY nEntityMemID) {

        KALAD nExtraDataID = (KALAD) nEntityMemID.nExtraDataID;
        if (g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) != 8
                || (nEntityMemID.stSprite.nCurrentAct != 3
                && nEntityMemID.stSprite.nCurrentAct != 8)) {
            g_Hero.Wook_animateCharacter(nEntityMemID);
        }
    }

    public void Kalad_Global_Exit(ENTITY nEntityMemID) {
    }

    /**
     * Handles damage for every state: 0 and 14 apply the TELEGRAM_DAMEGE payload; 8 and 11 set HP
     * to 0 first and then apply it; 12 forces an action from an Int payload. Returns true when
     * handled. With the arm still on, an 8 or 11 drops HP below half, so Kalad_Demeged removes the
     * arm and restores HP to half max instead of killing.
     */
    public boolean Kalad_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {


        switch (pTelegram.nMsg) {
            case 0:
            case 14:
                Kalad_Demeged(nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                return true;

            // Zeroing HP before subtracting guarantees HP ends at or below 0 whatever the
            // payload's damage is.
            case 8:
            case 11:
                nEntityMemID.nCurrentHp = 0;
                Kalad_Demeged(nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                return true;

            case 12:
                // Kalad_SetAction sets the action and its effect sprite; the frame and act are
                // then written directly so the forced action starts at frame 0, with the payload
                // narrowed to a byte.
                Kalad_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
                nEntityMemID.stSprite.nCurrentFrame = 0;
                nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
                return true;
        }

        return false;
    }

    /**
     * Starts the jump wind-up (15 armed, 10 armless) with the fire overlay on and its effect
     * sprite restarted at act 1; the launch itself happens in Kalad_Jump_Excute when this wind-up
     * animation ends.
     */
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

    /**
     * Steps wind-up, airborne and landing; each branch runs only on ticks where
     * WookSpr_SetNextFrameNoLoop returns true. Wind-up launches with Physics_Init and switches to
     * airborne (16 or 11); airborne advances the fire effect and, once physics reports not
     * floating, switches to landing (17 or 12) with vibration 2; landing returns to state 6. The
     * armed and armless branches differ only in action numbers.
     */
    public void Kalad_Jump_Excute(ENTITY nEntityMemID) {

        if (nEntityMemID.nEntityIndex == 32) {
        }

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite) == true) {
            KALAD pData = (KALAD) nEntityMemID.nExtraDataID;

            if (nEntityMemID.stSprite.nCurrentAct == 15) {
                g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
                pData.stEffectSpr.nCurrentAct = 2;
                g_Entity.Entity_SetAction(nEntityMemID, 16);
                // nPatternCnt 3 is the third step of an armless jump pattern; Physics_Init takes
                // the same order as a damage telegram's nWidth, nHeight and nVelocity (see
                // Leon_Demeged), so that step launches with height 150 and velocity 64 instead of
                // 100 and 85.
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

                // Landing is detected by physics, not by the animation, so the airborne action may
                // be cut short or repeat until the body touches down.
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
            // Checked after the frame step so it sees the landing action's frame 1;
            // Kalad_Jump_Attack damages at most one grounded receiver per call.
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

    /**
     * Plays the drill action (5), back to state 6 when it wraps, with vibrations on frames 7, 10
     * and 13, and runs the generic melee hit test every tick with attack 14, or 33 for entity
     * index 32.
     */
    public void Kalad_Drill_Excute(ENTITY nEntityMemID) {
        int nAtt = 14;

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

        // Runs after the state change above, so the tick on which the drill ends still makes one
        // more hit test with the drill's attack value.
        g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt);

    }

    public void Kalad_Drill_Exit(ENTITY nEntityMemID) {
    }

    public boolean Kalad_Drill_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Starts action 6 with its effect sprite at act 7 from frame zero; Kalad_Draw shows that
     * effect while the state is 3.
     */
    public void Kalad_Drill_Bomb_Enter(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;
        g_Entity.Entity_SetAction(nEntityMemID, 6);
        g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
        pData.stEffectSpr.nCurrentAct = 7;
    }

    /**
     * Kalad_Demeged enters this state when the arm comes off; clearing nPatternState when the body
     * animation wraps makes the next Kalad_SelectAttack roll one of the armless patterns from
     * scratch. The effect sprite is advanced before the body on every tick.
     */
    public void Kalad_Drill_Bomb_Excute(ENTITY nEntityMemID) {
        KALAD pData = (KALAD) nEntityMemID.nExtraDataID;

        g_WookSpr.WookSpr_SetNextFrame(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                pData.stEffectSpr);

        if (g_WookSpr.WookSpr_SetNextFrame(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite) == true) {
            pData.nPatternState = -1;
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        }
    }

    public void Kalad_Drill_Bomb_Exit(ENTITY nEntityMemID) {
    }

    /**
     * Returns true for damage and kill messages (0, 8, 11, 14) without touching HP or state; any
     * other message returns false.
     */
    public boolean Kalad_Drill_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {


        switch (pTelegram.nMsg) {
            case 0:
            case 8:
            case 11:
            case 14:
                return true;
        }

        return false;
    }

    /**
     * Aims the beam from 10 px left of and 133 px above the body's position to a point 40 px right
     * at its own y; Kalad_Lazer_Excute then moves the target 30 px left per firing tick. Example:
     * at (400, 300) the start is (390, 167) and the target (440, 300), then 410, 380 and so on.
     * The offsets ignore isRightDir.
     */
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
        pData.ptStart.x = nEntityMemID.ptPosition.x - 10;
        pData.ptStart.y = nEntityMemID.ptPosition.y - 133;

        pData.ptTaget.y = nEntityMemID.ptPosition.y;
        pData.ptTaget.x = nEntityMemID.ptPosition.x + 40;
    }


	public void Kalad_Lazer_Excute(ENTITY nEntityMemID)
	{
		KALAD pData;
		
		pData = (KALAD)nEntityMemID.nExtraDataID;
		// Ends the lazer (state 6) when the body animation wraps; otherwise every tick spent on
		// frame 2 sweeps the target, advances the impact sprite, hit-tests the beam and plays
		// sound 23 when nFrameLoopCount is a multiple of 5.
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,6);
		}else{
			if(nEntityMemID.stSprite.nCurrentFrame == 2)
			{
				int nAtt = 14;
				if(nEntityMemID.nEntityIndex == 32)
				{
					nAtt = 17;
				}
				// The sweep happens before the hit test, so the first tested segment already ends
				// 30 px left of the aim point set on entry.
				pData.ptTaget.x -= 30;
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stLazerSpr);
				Kalad_CollisionCheck_Lazer(nEntityMemID,0,nAtt);
				if(nEntityMemID.stSprite.nFrameLoopCount % 5 == 0)
					g_WookSound.WookSound_Play(23, false, 3);
			}
		}
	}
	public void Kalad_Lazer_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_Lazer_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	
	
	/**
	 * Starts action 13, its effect at act 14 and sound 40; Kalad_Draw overlays act 14 in this
	 * state (5) and in state 7.
	 */
	public void Kalad_HeadBomb_Enter(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		g_Entity.Entity_SetAction(nEntityMemID, 13);
		g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
		pData.stEffectSpr.nCurrentAct = 14;
		
		g_WookSound.WookSound_Play(40, false, 3);
	}
	/**
	 * Kalad_Demeged enters this state when the armless Kalad reaches 0 HP; when the body animation
	 * wraps it moves on to state 7 for the blast sequence.
	 */
	public void Kalad_HeadBomb_Excute(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,7);
		}
	}
	public void Kalad_HeadBomb_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_HeadBomb_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	
	
	public void Kalad_Wait_Enter(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		if(pData.hasArm)
			g_Entity.Entity_SetAction(nEntityMemID,0);
		else
			g_Entity.Entity_SetAction(nEntityMemID,9);
	}
	/**
	 * Chooses an attack only at the end of a wait loop and only while no scenario is live;
	 * Kalad_OnSight also stores the chosen foe in nTargetID. With no foe Kalad keeps looping the
	 * wait action.
	 */
	public void Kalad_Wait_Excute(ENTITY nEntityMemID)
	{

		boolean isEndFrame = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);//애니메이션이 끝났는가
		if(!g_MainCanvas.g_Scenario_isLive && isEndFrame)
		{
			if(Kalad_OnSight(nEntityMemID))
			{
				Kalad_SelectAttack(nEntityMemID);
			}
		}
	}
	public void Kalad_Wait_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_Wait_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	
	
	/**
	 * Reuses action 13 and sound 40 from the head-bomb state; stEffectSpr is not restarted here,
	 * so it keeps its act and frame from that state.
	 */
	public void Kalad_Die_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction(nEntityMemID, 13);
		g_WookSound.WookSound_Play(40, false, 3);
	}
	/**
	 * Each wrap of the effect sprite counts one blast, playing sound 41 or 40 at 50%. On the
	 * fourth wrap the entity is marked not live, its experience value is added to the game state
	 * and QuestManager_Set(1, 0) is called.
	 */
	public void Kalad_Die_Excute(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr))
		{
			pData.nDieCnt++;
			if(g_PublicFunc.Wook_Rand_Percent(50))
				g_WookSound.WookSound_Play(41, false, 3);
			else
				g_WookSound.WookSound_Play(40, false, 3);
			if(pData.nDieCnt == 4)  
			{
				nEntityMemID.isLive = false;
				g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
				g_Quest.QuestManager_Set(1, 0);
			}
		}
		// Adds three ghosts on each tick that nDieCnt equals 5, each at 5 px right of the body
		// plus a HUUTIL_Rand2(0, 10) roll and 50 px above it plus a HUUTIL_Rand2(0, 20) roll.
		if(pData.nDieCnt == 5)  
		{
			g_Monster.Ghost_Add(nEntityMemID.ptPosition.x+5 + g_MainCanvas.HUUTIL_Rand2(0,10), nEntityMemID.ptPosition.y-50 + g_MainCanvas.HUUTIL_Rand2(0,20));
			g_Monster.Ghost_Add(nEntityMemID.ptPosition.x+5 + g_MainCanvas.HUUTIL_Rand2(0,10), nEntityMemID.ptPosition.y-50 + g_MainCanvas.HUUTIL_Rand2(0,20));
			g_Monster.Ghost_Add(nEntityMemID.ptPosition.x+5 + g_MainCanvas.HUUTIL_Rand2(0,10), nEntityMemID.ptPosition.y-50 + g_MainCanvas.HUUTIL_Rand2(0,20));
		}
	}
	public void Kalad_Die_Exit(ENTITY nEntityMemID)
	{

	}
	/**
	 * Returns true for 0, 8, 11 and 14 without acting on them, so these messages do nothing to HP
	 * or state here; other messages return false.
	 */
	public boolean Kalad_Die_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		switch(pTelegram.nMsg)
		{
			case 0:
			case 8:
			case 11:
			case 14:
				return true;
			default :
				return false;
		}
	}
	
	
	
	
	
	/**
	 * Same wind-up as Kalad_Jump_Enter; the two states differ in what happens once airborne.
	 */
	public void Kalad_JumpLazer_Enter(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		if(pData.hasArm)
			g_Entity.Entity_SetAction(nEntityMemID,15);
		else
			g_Entity.Entity_SetAction(nEntityMemID,10);
		pData.isFireEff = true;
		g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
		pData.stEffectSpr.nCurrentAct = 1;
	}
	/**
	 * Wind-up ends with a launch at height 50 into the airborne action. While airborne, reaching
	 * exactly nGroundTileY - char_jump sets up the beam and switches to the lazer action (3 or 8).
	 * When the lazer animation ends, nVelocity is set to 85 and the airborne action resumes; the
	 * landing action then returns to state 6.
	 */
	public void Kalad_JumpLazer_Excute(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;

		// Runs before the frame step on ticks where the lazer action sits on frame 2: the target
		// moves 10 px left per tick (a third of the standing lazer's sweep), both effect sprites
		// advance and the beam hits with attack 17, or 20 for index 32.
		if((nEntityMemID.stSprite.nCurrentAct == 3  || nEntityMemID.stSprite.nCurrentAct == 8)
		&& nEntityMemID.stSprite.nCurrentFrame == 2)
		{
				int nAtt = 17;
				pData.ptTaget.x -= 10;
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stLazerSpr);
				
				if(nEntityMemID.nEntityIndex == 32)
					nAtt = 20;
				Kalad_CollisionCheck_Lazer(nEntityMemID,0,nAtt);
				if(nEntityMemID.stSprite.nFrameLoopCount % 5 == 0)
					g_WookSound.WookSound_Play(23, false, 3);
		}
		
		// Non-looping step: returns true at the end of each action, which is what drives the
		// switches below.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))//점프 시작
		{
			if(nEntityMemID.stSprite.nCurrentAct == 15)
			{
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct = 2;
				g_Entity.Entity_SetAction(nEntityMemID,16);//다시 점프한다.
				
				// nPatternCnt 3 is the call that starts this state in the armless pattern 3, so
				// that run launches with velocity 32 instead of 85.
				if(pData.nPatternCnt == 3)
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,32);
				else
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,85);
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 10)
			{
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct = 2;
				g_Entity.Entity_SetAction(nEntityMemID,11);//다시 점프한다.
				if(pData.nPatternCnt == 3)
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,32);
				else
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,85);
			}else if(nEntityMemID.stSprite.nCurrentAct == 16)//점프 끝 레이저 발동준비.
			{
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
				// Exact equality: the beam starts only on a tick where y equals nGroundTileY -
				// char_jump; a tick that steps past that value falls to the else branch and can
				// reach the landing action without firing.
				if(nEntityMemID.nGroundTileY - nEntityMemID.stPhysics.char_jump == nEntityMemID.ptPosition.y)//착지목표에 도달하였다.
				{
					g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
					pData.stLazerSpr.nCurrentAct = 4;//레이저 생성
					pData.isLazerEff = true;
					pData.ptStart.x = nEntityMemID.ptPosition.x - 7;
					pData.ptStart.y = nEntityMemID.ptPosition.y - 135;
					pData.ptTaget.y = nEntityMemID.nGroundTileY;
					pData.ptTaget.x = nEntityMemID.ptPosition.x + 40;
					g_Entity.Entity_SetAction(nEntityMemID,3);
				}else//땅 아래에서 착지해버리는 오류가 발생할 경우를 잡아낸다.
				{
					if(nEntityMemID.stPhysics.isFloating == false)//바닥에 닿아 떨어질 수 없게됬다.
					{
						g_Entity.Entity_SetAction(nEntityMemID,17);
						g_WookSound.WookSound_PlayVib(1);
					}
				}
			}else if(nEntityMemID.stSprite.nCurrentAct == 11)//점프 끝 레이저 발동준비.
			{
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
				if(nEntityMemID.nGroundTileY - nEntityMemID.stPhysics.char_jump == nEntityMemID.ptPosition.y)//착지목표에 도달하였다.
				{
					pData.isLazerEff = true;
					g_WookSpr.WookSpr_FrameInit(pData.stLazerSpr);
					pData.stLazerSpr.nCurrentAct = 4;//레이저 생성
					pData.ptStart.x = nEntityMemID.ptPosition.x - 7;
					pData.ptStart.y = nEntityMemID.ptPosition.y - 135;
					pData.ptTaget.y = nEntityMemID.nGroundTileY;
					pData.ptTaget.x = nEntityMemID.ptPosition.x + 40;
					g_Entity.Entity_SetAction(nEntityMemID,8);
				}else//땅 아래에서 착지해버리는 오류가 발생할 경우를 잡아낸다.
				{
					if(nEntityMemID.stPhysics.isFloating == false)//바닥에 닿아 떨어질 수 없게됬다.
					{
						g_Entity.Entity_SetAction(nEntityMemID,12);
						g_WookSound.WookSound_PlayVib(1);
					}
				}
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 3  || nEntityMemID.stSprite.nCurrentAct == 8)
			{
					// Writes nVelocity directly instead of calling Physics_Init, so the rest of
					// the physics state from the launch is kept while the airborne action resumes.
					nEntityMemID.stPhysics.nVelocity = 85;
					pData.isFireEff = false;//불 이펙트 끝
					if(pData.hasArm)
						g_Entity.Entity_SetAction(nEntityMemID,16);
					else
						g_Entity.Entity_SetAction(nEntityMemID,11);
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 17)//레이저 발동 끝(착지)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,6);
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 12)//레이저 발동 끝(착지)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,6);
			}
			
		}
		// Body-contact hit test on every tick outside the lazer actions (wind-up, airborne and
		// landing), with attack 14, or 20 for index 32.
		if(nEntityMemID.stSprite.nCurrentAct != 3  && nEntityMemID.stSprite.nCurrentAct != 8)
		{
			int nAtt = 14;
			if(nEntityMemID.nEntityIndex == 32)
			{
				nAtt = 20;
			}
			g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID,0,nAtt);//일반공격
		}
	}
	public void Kalad_JumpLazer_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_JumpLazer_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	/**
	 * Same message rule as Kalad_Die_OnMessage: 0, 8, 11 and 14 return true without any effect
	 * here, others return false.
	 */
	public boolean Kalad_DieEffect_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		switch(pTelegram.nMsg)
		{
			case 0:
			case 8:
			case 11:
			case 14:
				return true;
			default :
				return false;
		}
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Tests the beam segment's line against each opposing entity's current frame box. Every
	 * receiver it crosses gets a damage telegram built with MessageType_SetDamegeMsg(type 11,
	 * attack nExtraID, Kalad's facing) and sent as message nMsg, plus a beam spark at the crossing
	 * point. Returns at once when the entity list is null.
	 */
	public void Kalad_CollisionCheck_Lazer(ENTITY nEntityMemID,int nMsg,int nExtraID)
	{
		ENTITY nReceiverMemID;
		int i,nCount;
		KALAD			pData;
		HU_RECT stReceiverRect;
		HU_POINT ptFinal;
		HU_RECT pSprRect;
		boolean	isReceiverFlip;
		pData = (KALAD)nEntityMemID.nExtraDataID;
		if(g_Entity.g_EntityMgr.arrListEntity == null)
			return;
		nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
		for(i=0;i<nCount;i++)
		{
			nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
			// Fresh rectangle and point for each receiver, so values from an earlier receiver
			// cannot carry into the next test.
			stReceiverRect = new HU_RECT();
			ptFinal = new HU_POINT();
			//보기에 상대 엔티티가 오른쪽방향이라면 리시버엔티티는 왼쪽을 보는 중 이다.
			//따라서 스프라이트도 방향이 서로 달라야한다.
			if(nReceiverMemID.isRightDir)//오른쪽을 본다
				isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			else {//왼쪽을 본다.
				if(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)//이미 오른쪽을 보고있던 스프라이트를
					isReceiverFlip = false;//왼쪽을 보게 만든다.
				else
					isReceiverFlip = true;
			}
			
			//자신과 리시버는 중복되는 아이디를 갖은 서로 다른 엔티티 인가?
			if(nEntityMemID.nID != nReceiverMemID.nID &&//가지고 있는 고유 번호가 서로 달라야한다. (같은객체를 테스트하면 안되기 때문에)
			nEntityMemID.isEnemy != nReceiverMemID.isEnemy)//아군과 적은 서로 팀원끼리 맞다치지 않겠지?
			{
				// Receivers at index 0 in FSM state 52, 56 or 21 are skipped before the test, so
				// they are neither damaged nor allowed to change isLazerEff.
				if(nReceiverMemID.nEntityIndex == 0 && 
						(	nReceiverMemID.stFsm.nCurrentState == 52
						||	nReceiverMemID.stFsm.nCurrentState == 56
						||	nReceiverMemID.stFsm.nCurrentState == 21))
					continue;
				// The box comes from the receiver's current frame, flipped to match how that
				// receiver is drawn, and is then moved to its world position.
				pSprRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReceiverFlip);
				g_MainCanvas.HUUTIL_SetRect(stReceiverRect
						,pSprRect.x + nReceiverMemID.ptPosition.x
						,pSprRect.y + nReceiverMemID.ptPosition.y
						,pSprRect.w
						,pSprRect.h);
				
				// Clamping moves only the left or top edge and keeps the size, so a box at x=-5
				// with width 20 is tested as x=0 to 20 rather than -5 to 15.
				if(stReceiverRect.x < 0)
					stReceiverRect.x = 0;
				if(stReceiverRect.y < 0)
					stReceiverRect.y = 0;
				
				//충돌된 엔티티의 데미지를 처리한다.
				{
					if(LineToSurfaceIntersect(pData.ptStart, pData.ptTaget, stReceiverRect, ptFinal))
					{
						TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
						g_Message.MessageType_SetDamegeMsg(stDamege, 11, nExtraID, nEntityMemID.isRightDir);
						pData.isLazerEff = false;
						
						// The hit effect at the receiver's top centre is added only when the
						// dispatcher reports the message was taken; the beam spark at ptFinal is
						// added either way.
						if(g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, stDamege))
						{
							g_GameState.StateGame_EffectMgr_Add(	0
																		,nReceiverMemID.ptPosition.x + pSprRect.x + (pSprRect.w >> 1)
																		,nReceiverMemID.ptPosition.y + pSprRect.y
																		,nExtraID
																		,false);
						}
						g_GameState.StateGame_EffectMgr_Add(	4
								,ptFinal.x
								,ptFinal.y
								,nExtraID
								,false);
					}else
						pData.isLazerEff = true;
				}
			}
		}
	}
	/**
	 * Returns 0 for vertical and horizontal segments, which LineToSurfaceIntersect treats as no
	 * hit; otherwise WookMath_Div(dy, dx). The slope is only ever combined through WookMath_Mul
	 * and WookMath_Div, so it stays in that helper's number format.
	 */
	public int slopeBetweenPoints(int x1, int y1, int x2, int y2) {
	    if(x2 - x1 == 0 || y2 - y1 == 0) {
	        return 0;
	    }
	    return g_WookMath.WookMath_Div(y2 - y1, x2 - x1);
	}
	/**
	 * Treats the two points as an infinite line y = m·x + b, computes where it crosses the
	 * rectangle's top and bottom (solving x) and left and right (solving y), and returns the first
	 * candidate HUUTIL_PtInRect accepts, copied into ptFinal. The endpoints do not limit the test.
	 * In plain arithmetic, slope 2, intercept 10 and a box at (20, 40) sized 10 by 40 give
	 * (15,40), (35,80), (20,50), (30,70).
	 */
	public boolean LineToSurfaceIntersect(HU_POINT pt1, HU_POINT pt2, HU_RECT rect, HU_POINT ptFinal) {
	 int slope = slopeBetweenPoints(pt1.x,pt1.y,pt2.x,pt2.y);
	 //파라미터로 받은 두개의 좌표가 횡축이거나 종축인 경우에는 판정하지 않는다.
	 if(slope == 0)
		 return false;
	 HU_POINT ptResult[] = new HU_POINT[4];//up, down, left, right
	 for(int i=0; i<ptResult.length; i++)
	 	ptResult[i] = new HU_POINT();
	 /* 라인거리 y = mx + b 여기서 m은 slope값이고 b는 line의 y절편이다.
	  * m = (y2 -y1) / (x2 -x1)
	  * 이렇게 이항하면
	  * (y - y1)/(x - x1) = m 이므로
	  * y = mx + y1 - m*x1이 된다.
	  * b = y1 - m * x1 , b값 구하기
	  */
	 int nIntercept = pt1.y - g_WookMath.WookMath_Mul(slope,pt1.x);
	 /*사각형을 구고 있는 라인의 충돌 판정점을 구한다.
	  * 사각형 = y 종축사이에 있으면서, x 횡축사이에 있음 = 판정최종결과사각형
	  * y = mx + b
	  * x = (y - b) / m
	  * y값을 고정하고 x값을 구한다.
	  */
		ptFinal.init();//이전 충돌에서의 좌표값이 남아있을 수도 있으니, 새로 구한다.
		
		//0 up
		ptResult[0].x = g_WookMath.WookMath_Div((rect.y - nIntercept), slope);
		ptResult[0].y = rect.y;
		//1 down
		ptResult[1].x = g_WookMath.WookMath_Div(((rect.y + rect.h) - nIntercept), slope);
		ptResult[1].y = rect.y + rect.h;
	 
	 /* x값을 고정하고, y값을 구한다.
	  * 
	  * */
		//2 left
		ptResult[2].x = rect.x;
		ptResult[2].y = g_WookMath.WookMath_Mul(slope,rect.x) + nIntercept;
		//3 right
		ptResult[3].x = rect.x + rect.w;
		ptResult[3].y = g_WookMath.WookMath_Mul(slope,rect.x + rect.w) + nIntercept;

		// Every candidate lies on the rectangle's border by construction, so whether a crossing is
		// found depends on HUUTIL_PtInRect counting border points as inside; the order up, down,
		// left, right decides which crossing is reported.
		for(int i=0; i<4; i++)
		{
			if(g_MainCanvas.HUUTIL_PtInRect(rect, ptResult[i]))
			 {
				 ptFinal.x = ptResult[i].x;
				 ptFinal.y = ptResult[i].y;
				 return true;
			 }
		}
	 return false;
	}
	/**
	 * Subtracts HP first. While armed, falling below half of max removes the arm, resets HP to
	 * exactly half and enters state 3: with max 1000, HP 520 hit for 30 gives 490, below 500, so
	 * HP becomes 500 and the extra 10 is dropped. Armless, HP at or below 0 sets isDie and enters
	 * state 5. isDameged triggers the one-draw red tint.
	 */
	public void Kalad_Demeged(ENTITY nReceiverID,TELEGRAM_DAMEGE pDamege)
	{
		KALAD pData = (KALAD)nReceiverID.nExtraDataID;
		//피와 관련된 정보들을 설정한다.
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;//Demage적용.

		pData.isDameged = true;

		if(pData.hasArm)
		{
			if(nReceiverID.nCurrentHp < (nReceiverID.nMaxHp / 2))
			{
				pData.hasArm = false;
				nReceiverID.nCurrentHp = (short)(nReceiverID.nMaxHp / 2);
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,3);
			}
		}else{
			if(nReceiverID.nCurrentHp <= 0)
			{
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,5);
			}
		}
	}

	/*
	* Kalad and Leon boss behaviour handlers (target search, attacks, death effects,
	* lazers, draw and message handling).
	*/

	/** FSM - Kalad **************************************/
	public boolean Kalad_OnSight(ENTITY nEntityMemID)// Entity
	{
		// Picks the first entity in list order that is on the other team, is not the entity itself
		// and is not of kind 3 or 5; stores it in nTargetID and returns true. Returns false,
		// leaving nTargetID as it was, when the list is null or nothing matches. Distance and
		// height are not checked.
		int i;
		ENTITY nTargetMemID;
		
		if (g_Entity.g_EntityMgr.arrListEntity != null)
		{
			ArrayList pCharList			= g_Entity.g_EntityMgr.arrListEntity;
			
			for (i = 0; i < pCharList.m_count; i++)
			{
				nTargetMemID	= (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
				
				if (g_Entity.Entity_GetData_Kind(nTargetMemID) == 3 ||
					g_Entity.Entity_GetData_Kind(nTargetMemID) == 5)
					continue;
				
				if (nEntityMemID.isEnemy != nTargetMemID.isEnemy &&
					nEntityMemID != nTargetMemID)
				{
					nEntityMemID.nTargetID	= nTargetMemID;
					return true;
				}
			}
			
			return false;
		} else {
			return false;
		}
	}
	
	//카라드 및 레온이 공격할 패턴을 계산합니다.
	public void Kalad_SelectAttack(ENTITY nEntityMemID)// Random
	{
		// nPatternCnt rises on every call and is reset to 0 when a pattern is rolled, so the
		// rolling call starts no attack. Armed, a 0 to 99 roll under 80 picks pattern 1 (lazer,
		// drill, drill), else pattern 0 (one jump). Armless, under 50 picks pattern 3 (jump, jump,
		// jump-lazer), else pattern 2 (three jumps, then jump-lazer). Each pattern's last step
		// sets nPatternState back to -1.
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;
		byte nRand					= (byte)g_MainCanvas.HUUTIL_Rand2(0, 99);
		
		pData.nPatternCnt++;
		
		//첫 공격 패턴시작
		if (pData.nPatternState == -1)
		{
			pData.nPatternCnt	= 0;
			if (pData.hasArm)//왼팔이 있다면 카라드와 레온 기본 패턴
			{
				if (nRand < 80)
					pData.nPatternState	= 1;
				else
					pData.nPatternState	= 0;
			}
			else//왼팔이 잘렸다면 카라드 기본 패턴
			{
				if (nRand < 50)
					pData.nPatternState	= 3;
				else
					pData.nPatternState	= 2;
			}
		}
		else if (pData.nPatternState == 1)
		{
			// If the arm is lost mid pattern 1 nothing is chosen here; Kalad_Drill_Bomb_Excute has
			// already reset nPatternState to -1 by the time Kalad waits again.
			if (pData.hasArm)//왼팔이 있다면 카라드와 레온 기본 패턴
			{
				if (pData.nPatternCnt == 1)
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
				else if (pData.nPatternCnt == 2)
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
				else if (pData.nPatternCnt == 3)
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
					pData.nPatternState					= -1;
				}
		
			}
		}
		else if (pData.nPatternState == 0)
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			pData.nPatternState					= -1;
		}
		else if (pData.nPatternState == 2)
		{
			if (pData.nPatternCnt == 1 || pData.nPatternCnt == 2)
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			else if (pData.nPatternCnt == 3)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
			else if (pData.nPatternCnt == 4)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
				pData.nPatternState		= -1;
			}
			
		}
		else if (pData.nPatternState == 3)
		{
			if (pData.nPatternCnt == 1 || pData.nPatternCnt == 2)
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			else if (pData.nPatternCnt == 3)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
				pData.nPatternState		= -1;
			}
		}
		 
	}

	//카라드의 액션을 설정하고 액션에 맞는 이펙트를 초기화합니다.
	public void Kalad_SetAction(ENTITY nEntityMemID, byte nAction)// Common
	{
		// Used by the forced-action message 12: sets the body action, clears the effect act to -1,
		// then restarts the matching effect (act 7 for the drill bomb, 2 for airborne, 1 plus the
		// fire flag for wind-up, 14 for the head bomb, lazer sprite act 4 for the lazer actions).
		// It does not set ptStart or ptTaget.
		KALAD pData		= (KALAD)nEntityMemID.nExtraDataID;
		
		g_Entity.Entity_SetAction(nEntityMemID, nAction);
		pData.stEffectSpr.nCurrentAct	= -1;

        switch (nAction)
        {
            case 6:
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 7;
				break;

            case 11:
            case 16:
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 2;
				break;
        
            case 10:
            case 15:
            	pData.isFireEff					= true;
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 1;
                break;

            case 13:
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 14;
                break;
            
            case 3:
            case 8:
            	g_WookSpr.WookSpr_FrameInit(pData.stLazerSpr);
            	pData.stLazerSpr.nCurrentAct	= 4;
            	break;
            }
        }

	//점프 공격 판정
	public boolean Kalad_Jump_Attack(ENTITY nEntityMemID)
	{
		int i;
		ArrayList arrListEntityID;
		ENTITY nReceiverMemID;
		boolean isCurrentFlip, isReciverFlip;
		TELEGRAM_DAMEGE stDamege;
		HU_RECT pEffectRect;
		int nAtt;
		
		//공격 판단 갱신//
		if (nEntityMemID.isRightDir)
			isCurrentFlip	= g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		else
		{
			if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isCurrentFlip = false;
			else if(true) isCurrentFlip = true;
		}
			
		//타입별 타입과 충돌 체크//
		 
		if (g_Entity.g_EntityMgr.arrListEntity == null)	return true;
		
		// A null entity list returns true above without hitting anything; false here means no
		// receiver qualified.
		arrListEntityID	= g_Entity.g_EntityMgr.arrListEntity;
		for (i = 0; i < arrListEntityID.m_count; i++)
		{
			nReceiverMemID	= (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

			if (nReceiverMemID.isRightDir)
				isReciverFlip	= g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			else
			{
				if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReciverFlip = false;
				else if(true) isReciverFlip = true;
			}
			// 지면에서 16 이상 떠 있는 대상은 맞지 않는다//
			if (	nEntityMemID.nID == nReceiverMemID.nID ||
					nEntityMemID.isEnemy == nReceiverMemID.isEnemy ||
					g_Entity.Entity_GetData_Kind(nReceiverMemID) == 3 ||
					g_Entity.Entity_GetData_Kind(nReceiverMemID) == 5 ||
					nReceiverMemID.ptPosition.y <= nEntityMemID.nGroundTileY - 16)
				continue;

			{
				// 대미지 메세지를 초기화한다//
				stDamege					= new TELEGRAM_DAMEGE();

				//타격위치//
				pEffectRect		= g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex],	nReceiverMemID.stSprite, isReciverFlip);
				
				//공격력//
				if (nEntityMemID.nEntityIndex == 32) nAtt = 20;
				else	nAtt = 14;

				g_HU2D.HU2D_SetScreenMode(1, 4);

				// 대미지 패킷을 생성한다//
				g_Message.MessageType_SetDamegeMsg(stDamege, 12, nAtt, nEntityMemID.isRightDir);

				// 공격을 가했으니 타겟은 공격받은 대상이다//
				nEntityMemID.nTargetID								= nReceiverMemID;

				// 대미지 메세지를 날린다//
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, 0, stDamege);

				//이펙트//
				g_GameState.StateGame_EffectMgr_Add(2, g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.x + pEffectRect.x, nReceiverMemID.ptPosition.x + pEffectRect.x + pEffectRect.w),
															g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.y + pEffectRect.y, nReceiverMemID.ptPosition.y + pEffectRect.y + pEffectRect.h), nAtt, false);
				
				return true;
			}
		}

		return false;
	}

	//사망 연출 시작
	public void Kalad_DieEffect_Enter(ENTITY nEntityMemID)
	{
		// Resets the KALAD record's own isDie flag and counter; the ENTITY's isDie is a separate
		// field and is not touched.
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;
		
		pData.isDie			= false;
		pData.nDieCnt		= 0;

		g_Entity.Entity_SetAction(nEntityMemID, 13);
		g_WookSound.WookSound_Play(40, false, 3);
	}

	public void Kalad_DieEffect_Excute(ENTITY nEntityMemID)
	{
		// nDieCnt counts ticks: tick 0 turns the background effect black, ticks 1 to 5 leave it
		// while Kalad_Draw grows the white circles, ticks 6 to 11 fade from white through 180,
		// 163, 92, 50 and 20 grey, and later ticks keep it black. The body animation keeps looping
		// throughout.
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;
		int x;
		int y;
		
		x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],		nEntityMemID.stSprite);
		
		switch(pData.nDieCnt)
		{
		case 0:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(0, 0, 0));
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			break;
		case 6:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(255, 255, 255));
			break;
		case 7:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(180, 180, 180));
			break;
		case 8:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(163, 163, 163));
			break;
		case 9:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(92, 92, 92));
			break;
		case 10:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(50, 50, 50));
			break;
		case 11:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(20, 20, 20));
			break;
		default:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(0, 0, 0));
			break;
		}

		pData.nDieCnt++;

		// After the 51st tick pData.isDie is set and black is reapplied on every later tick; this
		// handler never changes state itself, so leaving state 9 is up to code that reads that
		// flag.
		if (pData.nDieCnt > 50)
		{
			pData.isDie	 = true;
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(0, 0, 0));
		}
	}

	public void Kalad_DieEffect_Exit(ENTITY nEntityMemID)
	{
	}
	
	//짧은레이져 발사
	public void Kalad_ShortLazer_Enter(ENTITY nEntityMemID)
	{
		// Like Kalad_Lazer_Enter but with action 20 and nLazerCnt 5: each wrap of the body
		// animation moves the target 60 px left and counts down, and the state ends after the
		// sixth wrap when the count drops below 0. From x=400 the target starts at 440 and steps
		// 380, 320, 260, 200, 140, 80.
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;

		g_Entity.Entity_SetAction(nEntityMemID, 20);
		
		g_WookSpr.WookSpr_FrameInit(pData.stLazerSpr);
    	pData.stLazerSpr.nCurrentAct	= 4;
		
		pData.isLazerEff	= true;
		pData.ptStart.x		= nEntityMemID.ptPosition.x - 10;
		pData.ptStart.y		= nEntityMemID.ptPosition.y - 133;
		pData.ptTaget.y		= nEntityMemID.ptPosition.y;
		pData.ptTaget.x		= nEntityMemID.ptPosition.x + 40;
		pData.nLazerCnt		= 5;
	}

	public void Kalad_ShortLazer_Excute(ENTITY nEntityMemID)
	{
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;

		// Within one shot the target stays fixed; the beam only jumps 60 px between shots, unlike
		// the standing lazer's per-tick sweep.
		if (	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true)
		{
			pData.nLazerCnt--;
			pData.ptTaget.x -= 60;
			if(pData.nLazerCnt < 0) g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}
		else
		{
			
			//타이밍 체크
			if(nEntityMemID.stSprite.nCurrentFrame == 2)
			{
				//공격력//
				int nAtt;
				if (nEntityMemID.nEntityIndex == 32) nAtt = 17;
				else	nAtt = 14;
				
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],	pData.stLazerSpr);
				
				//충돌 체크
				Kalad_CollisionCheck_Lazer(nEntityMemID, 0, nAtt);
				
				//사운드
				if (	nEntityMemID.stSprite.nFrameLoopCount % 5 == 0)
				g_WookSound.WookSound_Play(23, false, 3);
			}

		}
		

	}

	public void Kalad_ShortLazer_Exit(ENTITY nEntityMemID)
	{
	}

	public boolean Kalad_ShortLazer_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		switch(pTelegram.nMsg)
		{
		default:
			return false;
		}
	}
	/************** !Kalad **************************************************/

	public void Leon_Create(ENTITY nEntityMemID)
	{
		// Attaches a LEON record, sets FSM class 21, hides both effect sprites with act -1 (which
		// Leon_Draw skips) and starts in state 12 with global state 0; facing is left as the
		// entity already had it.
		LEON nDataID					= new LEON();

		nEntityMemID.nExtraDataID		= nDataID;

		nEntityMemID.pFsm_Class			= 21;

		g_WookSpr.WookSpr_FrameInit(nDataID.stEffectSpr_in);
		g_WookSpr.WookSpr_FrameInit(nDataID.stEffectSpr_out);
		
		nDataID.stEffectSpr_in.nCurrentAct = -1;
		nDataID.stEffectSpr_out.nCurrentAct = -1;

		// Update Status Define//
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}
    
	public void Leon_Relese(ENTITY nEntityMemID)
	{
		nEntityMemID.nExtraDataID = null;
	}

	public void Leon_Draw(ENTITY nEntityMemID)
	{
		// Leon is drawn with the facing inverted (!isRightDir) in every call. Order matters: inner
		// effect, shadow, body, outer effect, so the inner effect sits behind the body and the
		// outer one in front. Both effect overlays reuse the body's current frame number rather
		// than a frame of their own.
		LEON pData						= (LEON)nEntityMemID.nExtraDataID;

		int x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		int underGround = nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
		
		
		HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, false);
		
		//Enter 이펙트
		if (pData.stEffectSpr_in.nCurrentAct >= 0 &&
				nEntityMemID.stSprite.nChangeAct < 0)
		{
			// Each effect is drawn only while its act is 0 or above and stSprite.nChangeAct is
			// negative.
			g_WookSpr.WOOKSPR_DrawFrameOverlay(	g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
													pData.stEffectSpr_in.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,
													x, y, (!nEntityMemID.isRightDir), 0, 32, 64);
		}
		
		//땅에 있는 경우
		if(nEntityMemID.nGroundTileY > 0 && nEntityMemID.nSwampCount == 0)
		{
			// Shadow only when on a ground line and not sunk (nSwampCount 0), whereas Kalad's
			// shadow ignores nSwampCount.
			g_HU2D.HU2D_DrawEllipse(x + pRect.x + (pRect.w >> 1), underGround, pRect.w >> 1, 1, g_HU2D.HU2D_MAKERGB(128, 128, 128), 0, 16);
		}
		
		 
		//붉은 점멸 이펙트
		if (pData.bEffect)
		{
			// While bIsConvergence is set, the line after these draws flips bEffect on every draw,
			// so the body alternates between red-tinted and plain frames; nothing in this class
			// clears bIsConvergence once Leon_KnockDown_Excute sets it.
			g_WookSpr.WOOKSPR_DrawFrameEffect(	g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
													nEntityMemID.stSprite.nCurrentAct,
													nEntityMemID.stSprite.nCurrentFrame,	x, y, (!nEntityMemID.isRightDir),
													g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 268435472);
		}
		else
		{
			g_WookSpr.WOOKSPR_DrawFrameEffect(	g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite.nCurrentAct,
					nEntityMemID.stSprite.nCurrentFrame,	x, y, (!nEntityMemID.isRightDir),
					0, 0, 0);
		}

		//Exit 이펙트
		if (pData.stEffectSpr_out.nCurrentAct >= 0 &&
				nEntityMemID.stSprite.nChangeAct < 0)
		{
			 g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr_out.nCurrentAct,
            		nEntityMemID.stSprite.nCurrentFrame, x, y, (!nEntityMemID.isRightDir),
                        0, 32, 64);
        }

		//이펙트 처리
		if (pData.bIsConvergence) pData.bEffect = !pData.bEffect;

	}
    
	/**
	 * All per-tick logic lives in the state handlers; this only steps the FSM for the entity's
	 * class.
	 */
	public void Leon_Update(ENTITY nEntityMemID)
	{
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	/** State - Leon ********************************************************/

	/** Global **************************************************************/

	public void Leon_Global_Enter(ENTITY nEntityMemID)
	{
	}
    
	public void Leon_Global_Excute(ENTITY nEntityMemID)
	{
		g_Hero.Wook_animateCharacter(nEntityMemID);
	}
    
	public void Leon_Global_Exit(ENTITY nEntityMemID)
	{
	}

	public boolean Leon_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)	// State Interface
	{
		// 0 and 14 apply damage; 8 and 11 set HP to 0 and then apply it; 12 forces an action from
		// an Int payload. 3 stores a tile x target, faces it (left when the current tile is
		// greater, otherwise right, including equal) and enters the move state 13; 4 returns to
		// wait (12). Returns true for these, false for any other message.
		switch(pTelegram.nMsg)
		{
			
		case 0:
		case 14:
			{
				Leon_Demeged(nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			}
			return true;

		case 8:
		case 11:
			{
				nEntityMemID.nCurrentHp	= 0;
				Leon_Demeged(nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			}
			return true;
			
		case 12:
			{
				Leon_SetAction(nEntityMemID, (byte)((Int)pTelegram.pExtraInfo).value);
				
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct =(byte)((Int)pTelegram.pExtraInfo).value;
			}
			return true;
			
		case 3:
			nEntityMemID.nTargetX = (short)((Int)pTelegram.pExtraInfo).value;
			if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX) nEntityMemID.isRightDir	= false;
			else nEntityMemID.isRightDir	= true;
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 13);
			return true;
			
		case 4:
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
			return true;
		}
		
		return false;
	}
	
	/**
	 * xif is zeroed before combo 1 (action 7) starts with its effect acts 8 and 9.
	 */
	public void Leon_AttackCombo_Enter(ENTITY nEntityMemID)
	{
		LEON nExtraDataID			= (LEON)nEntityMemID.nExtraDataID;

		nEntityMemID.stPhysics.xif	= 0;

		Leon_SetAction(nEntityMemID, 7);
	}
	 
	
	


    /**
     * Combo 1 chains into combo 2 (action 10) when it wraps, re-aiming at nTargetID and setting
     * the effect acts to 11 and 12 directly, without Leon_SetAction, so their frames are not
     * restarted. During combo 2 Entity_Move runs at 50 on frames 5 and 9 and at 0 otherwise. When
     * combo 2 wraps Leon re-aims and returns to 12. The melee hit test runs every tick with attack
     * 18.
     */
    public void Leon_AttackCombo_Excute(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        if (nEntityMemID.stSprite.nCurrentAct == 10) {
            if (nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 9) {
                this.g_Entity.Entity_Move(nEntityMemID, 50);
            } else {
                this.g_Entity.Entity_Move(nEntityMemID, 0);
            }
        }

        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            switch (nEntityMemID.stSprite.nCurrentAct) {
                case 7:
                    this.g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
                    this.g_Entity.Entity_SetAction(nEntityMemID, 10);
                    pData.stEffectSpr_in.nCurrentAct = 11;
                    pData.stEffectSpr_out.nCurrentAct = 12;
                    break;
                case 10:
                    this.g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
                    this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
                    break;
                default:
            }
        }

        this.g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 18);
    }

    /**
     * Hides both effects on leaving, so they do not carry into the next state; Leon_Draw skips
     * negative acts.
     */
    public void Leon_AttackCombo_Exit(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        pData.stEffectSpr_in.nCurrentAct = -1;
        pData.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Leon_AttackCombo_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Snapshots the target's x and ground line at cast time, so the bolt later lands where the
     * target stood then. Facing is set before Physics_Init so the horizontal value -5 or 5 follows
     * the new direction. nTargetID must be set, which Leon_AttackBound does before
     * Leon_SelectAttack runs.
     */
    public void Leon_SkillThunder_Enter(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        pData.nTargetX = nEntityMemID.nTargetID.ptPosition.x;
        pData.nTargetY = nEntityMemID.nTargetID.nGroundTileY;

        this.g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
        this.Leon_SetAction(nEntityMemID, 5);
        this.g_Physics.Physics_Init(nEntityMemID.stPhysics, !nEntityMemID.isRightDir ? -5 : 5, 50, 64);
    }

    /**
     * Frame 6 is checked on every tick that does not end the animation, so one bolt is added for
     * each tick spent on that frame.
     */
    public void Leon_SkillThunder_Excute(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 6) {
            this.Leon_SetThunder(nEntityMemID);
        }
    }

    /**
     * Only the outer effect is cleared, the one action 5 uses.
     */
    public void Leon_SkillThunder_Exit(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;
        pData.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Leon_SkillThunder_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_SkillAbang_Enter(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        this.Leon_SetAction(nEntityMemID, 13);
    }

    /**
     * Entity_Move runs at 15 on frames 7 and 10 and at 0 otherwise; frame 10 also adds the Abang
     * bullet at Leon's position. When the animation wraps, Entity_SetTile is called before
     * returning to 12.
     */
    public void Leon_SkillAbang_Excute(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.g_Entity.Entity_SetTile(nEntityMemID);
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 10) {
            this.g_Entity.Entity_Move(nEntityMemID, 15);
            this.Leon_SetAbang(nEntityMemID);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            this.g_Entity.Entity_Move(nEntityMemID, 15);
        } else {
            this.g_Entity.Entity_Move(nEntityMemID, 0);
        }
    }

    public void Leon_SkillAbang_Exit(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        pData.stEffectSpr_in.nCurrentAct = -1;
        pData.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Leon_SkillAbang_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Starts the vanish action 16 with sound 42; where Leon goes is decided only when this
     * animation ends.
     */
    public void Leon_SkillMomentMove_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 16);
        WookSoundF wookSoundF = this.g_WookSound;
        this.g_WookSound.getClass();
        wookSoundF.WookSound_Play(42, false, 2);
    }

    /**
     * When the vanish ends, Leon_SetMomentMove relocates Leon and state 6 plays the reappear
     * action.
     */
    public void Leon_SkillMomentMove_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.Leon_SetMomentMove(nEntityMemID);
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        }
    }

    public void Leon_SkillMomentMove_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_SkillMomentMove_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Plays the reappear action 17, then returns to wait (12) when it wraps; the teleport strike
     * also ends here.
     */
    public void Leon_SkillMomentEnd_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 17);
    }

    public void Leon_SkillMomentEnd_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
        }
    }

    public void Leon_SkillMomentEnd_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_SkillMomentEnd_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_SkillMomentMoveAttack_Enter(ENTITY nEntityMemID) {
        WookSoundF wookSoundF = this.g_WookSound;
        this.g_WookSound.getClass();
        wookSoundF.WookSound_Play(42, false, 2);
        this.g_Entity.Entity_SetAction(nEntityMemID, 16);
    }

    /**
     * Same vanish as the plain teleport, but Leon_SetMomentMoveAttack places Leon 2 tiles past the
     * target before reappearing in state 6.
     */
    public void Leon_SkillMomentMoveAttack_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.Leon_SetMomentMoveAttack(nEntityMemID);
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        }
    }

    public void Leon_SkillMomentMoveAttack_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_SkillMomentMoveAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_Demeged_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    /**
     * Once the hit animation has ended and Leon is on the ground: while bIsConvergence is set, a 0
     * to 100 roll below 60 counters with the teleport (state 4), otherwise Leon returns to wait
     * (12).
     */
    public void Leon_Demeged_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) && !nEntityMemID.stPhysics.isFloating) {
            byte nRand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            if (pData.bIsConvergence && nRand < 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
            }
        }
    }

    public void Leon_Demeged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_Demeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_JumpDemeged_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    /**
     * Waits only for landing, not for the animation. On landing it goes to knockdown (10) when HP
     * is gone, bIsConvergence is off or the roll is 60 or more; otherwise it teleports (4).
     * Knockdown is where death is resolved.
     */
    public void Leon_JumpDemeged_Excute(ENTITY nEntityMemID) {
        this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        if (!nEntityMemID.stPhysics.isFloating) {
            byte Rand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            if (nEntityMemID.nCurrentHp <= 0 || !pData.bIsConvergence || Rand >= 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            }
        }
    }

    public void Leon_JumpDemeged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_JumpDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_BoundDemeged_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 3);
    }

    /**
     * Same landing rule as Leon_JumpDemeged_Excute, using the bound hit action 3.
     */
    public void Leon_BoundDemeged_Excute(ENTITY nEntityMemID) {
        this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        if (!nEntityMemID.stPhysics.isFloating) {
            byte Rand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            if (nEntityMemID.nCurrentHp <= 0 || !pData.bIsConvergence || Rand >= 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            }
        }
    }

    public void Leon_BoundDemeged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_BoundDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_KnockDown_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 4);
    }

    /**
     * Resolves death and the phase switch once the animation has ended on the ground. HP at or
     * below 0 sets isDie and enters state 11. Otherwise HP under 40% of max sets bIsConvergence
     * (max 500: under 200). One roll then decides: with bIsConvergence, below 60 gives the
     * teleport strike (5) and anything else wait (12); without it, below 30 gives the teleport
     * (4), else wait.
     */
    public void Leon_KnockDown_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) && !nEntityMemID.stPhysics.isFloating) {
            byte Rand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            if (nEntityMemID.nCurrentHp <= 0) {
                nEntityMemID.isDie = true;
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 11);
                return;
            }

            if (!pData.bIsConvergence && nEntityMemID.nCurrentHp < (nEntityMemID.nMaxHp * 4) / 10) {
                pData.bIsConvergence = true;
            }

            if (pData.bIsConvergence && Rand < 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
            } else if (Rand < 30) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
            }
        }
    }

    public void Leon_KnockDown_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_Die_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 31);
        this.g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
    }

    /**
     * Locks the camera on Leon every tick while the death action plays; when it wraps, experience
     * is added, QuestManager_Set(1, 0) is called, the entity stops being live and the camera lock
     * is released.
     */
    public void Leon_Die_Excute(ENTITY nEntityMemID) {
        this.g_MainCanvas.g_Scenario_isCameraSet = true;
        this.g_Map_.Map_CameraInit(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.g_GameState.StateGame_AddExp(this.g_Entity.Entity_GetData_Exp(nEntityMemID));
            this.g_Quest.QuestManager_Set(1, 0);
            nEntityMemID.isLive = false;
            this.g_MainCanvas.g_Scenario_isCameraSet = false;
        }
        // Four ghosts are added on every tick of this state, including the last one, each at x+5
        // plus a 0 to 10 roll and y plus a 0 to 20 roll.
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
    }

    public void Leon_Die_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Stops movement before the idle action so no speed left over from an attack carries into
     * waiting.
     */
    public void Leon_Wait_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_Move(nEntityMemID, 0);
        this.g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    /**
     * Attacks only at the end of a wait loop, outside scenarios, and only when Leon_AttackBound
     * finds a foe on the same ground line.
     */
    public void Leon_Wait_Excute(ENTITY nEntityMemID) {
        boolean isEndFrame = this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        if (!this.g_MainCanvas.g_Scenario_isLive && isEndFrame && this.Leon_AttackBound(nEntityMemID)) {
            this.Leon_SelectAttack(nEntityMemID);
        }
    }

    public void Leon_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Subtracts HP, then switches on nCollisionAtt: 10 goes to knockdown (10) if HP is gone, else
     * to damaged (7); 11 and 19 to bound (9); 12 to jump (8); 21 to knockdown only on death; other
     * values change no state. For 11, 19 and 12 death is settled by the follow-up states, which
     * route HP at or below 0 into knockdown.
     */
    public void Leon_Demeged(ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;

        switch (pDamege.nCollisionAtt) {
            case 10:
                if (nReceiverID.nCurrentHp <= 0) {
                    nReceiverID.isDie = true;
                    this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 10);
                    break;
                } else {
                    this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
                    break;
                }
            case 11:
            case 19:
                this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 9);
                break;
            case 12:
                this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 8);
                break;
            case 21:
                if (nReceiverID.nCurrentHp <= 0) {
                    nReceiverID.isDie = true;
                    this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 10);
                }
                break;
            default:
                break;
        }

        // A positive nVelocity launches Leon with the telegram's nWidth, nHeight and nVelocity
        // after the state change, so the new hit state starts already in motion.
        if (pDamege.nVelocity > 0) {
            this.g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
        }
    }

    /**
     * Adds the bolt at the position snapshotted in Leon_SkillThunder_Enter, on Leon's team and
     * facing, with value 40 (the Abang bullet uses 30).
     */
    public void Leon_SetThunder(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        this.g_Bullet.Thunder_Add(pData.nTargetX, pData.nTargetY, nEntityMemID.isEnemy, nEntityMemID.isRightDir, (short) 40);
    }

    public void Leon_SetAbang(ENTITY nEntityMemID) {
        this.g_Bullet.Abang_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nEntityMemID.isEnemy, nEntityMemID.isRightDir, (short) 30);
    }

	// LeonBoss////////////////////////////////////////////////////////////////////////////////////
	// Jumps 15 tiles past the target, away from the nearer map edge; reverts if the new spot is blocked
	public void Leon_SetMomentMove(ENTITY nEntityMemID) {
		// Example on a 60-tile map: target at tile 30 with Leon at 40 lands Leon at 45 facing
		// left; target at 5 forces the right side, tile 20; target at 55 (above 53) forces the
		// left side, tile 40. The result is clamped to tiles 1 to nMapCntX-1, and ptTile.y never
		// changes.
		int nOldX = nEntityMemID.ptTile.x;
		int nOldY = nEntityMemID.ptTile.y;
		boolean isRight;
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
		g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		// The blocking probe runs after the move, in the new facing with distance 0; on failure
		// both tile coordinates and the position are restored, but the new facing stays.
		if (!g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 0)) {
			nEntityMemID.ptTile.x = nOldX;
			nEntityMemID.ptTile.y = nOldY;
			g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		}
	}

	// Jumps right behind the target (2 tiles past it); reverts if the new spot is blocked
	public void Leon_SetMomentMoveAttack(ENTITY nEntityMemID) {
		// Target to the right: land 2 tiles past it (target 30 gives 32) and face left; otherwise
		// land 2 tiles before it and face right. The clamp range here is 0 to nMapCntX, wider than
		// Leon_SetMomentMove's 1 to nMapCntX-1.
		int nOldX = nEntityMemID.ptTile.x;
		int nOldY = nEntityMemID.ptTile.y;
		if (nEntityMemID.nTargetID.ptTile.x > nEntityMemID.ptTile.x) {
			nEntityMemID.ptTile.x = nEntityMemID.nTargetID.ptTile.x + 2;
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

	/**
	 * Chooses by horizontal tile distance to nTargetID, bIsConvergence, buff slot 6 and a 0 to 100
	 * roll. Over 12 tiles: state 5 if bIsConvergence or the buff is on, else Abang (3). From 5 to
	 * 12: with bIsConvergence, 5 if buffed, else thunder (2) or 5 at 50%; without, combo (1) if
	 * buffed, else thunder or Abang at 50%. Up to 4: combo, or with bIsConvergence and no buff,
	 * combo or Abang at 50%.
	 */
	public void Leon_SelectAttack(ENTITY nEntityMemID) {
		LEON pData = ( LEON ) (nEntityMemID.nExtraDataID);
		int nDisX = g_MainCanvas.ABS((nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x));
		byte nRand = ( byte ) g_MainCanvas.HUUTIL_Rand2(0, 100);
		// Facing is set toward the target before any branch, so the chosen state starts already
		// turned toward it.
		g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
		if (nDisX > 12) {
			if (pData.bIsConvergence) {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
			} else {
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
	 * Like Kalad_OnSight but also requires the same nGroundTileY, so Leon only engages foes on its
	 * own floor; the first match in list order becomes nTargetID.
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
			nEntityMemID.nTargetID = nTargetMemID;
			return true;
		}
		return false;
	}

	public void Leon_Move_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 16);
	}

	/**
	 * Plays the vanish action, then places Leon at tile nTargetX (from message 3) on its current
	 * tile row and enters state 6 to reappear.
	 */
	public void Leon_Move_Excute(ENTITY nEntityMemID) {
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
		// Both effects are cleared first, so any action not listed ends with no effect: 5 gives
		// outer 6, 7 gives inner 8 and outer 9, 13 gives 14 and 15, 21 gives outer 22.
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
		// The zombie slots hold entity ids returned by Zombie_Add; -1 marks a free slot. They are
		// filled after the FSM change, so code run by entering state 12 must not read them.
		final MOILIS pData = new MOILIS();
		nEntityMemID.pFsm_Class = 23;
		nEntityMemID.nExtraDataID = pData;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
		// no zombies summoned yet
		for (int i = 0; i < 3; i++) {
			pData.nZombieID[i] = -1;
		}
	}

	public void Moilis_Relese(ENTITY nEntityMemID) {
		nEntityMemID.nExtraDataID = null;
	}

	/**
	 * Generic entity sprite draw with the facing inverted, as Leon does; Moilis keeps its effect
	 * sprites on the ENTITY, not in the MOILIS record.
	 */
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

	/**
	 * Unlike the other bosses, damage messages return Moilis_Demeged's result, which is false when
	 * the hit was ignored or blocked. 3 stores a tile x target, faces it and enters patrol (state
	 * 1); 4 returns to wait (12); 12 forces an action from an Int payload.
	 */
	public boolean Moilis_Global_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		boolean isProcess = false;
		final TELEGRAM pMsg = pTelegram;
		switch (pMsg.nMsg) {
		case 0:
		case 14:
			isProcess = Moilis_Demeged(pMsg.nSenderID, nEntityMemID,
					(( TELEGRAM_DAMEGE ) pMsg.pExtraInfo));
			break;
		case 3:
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
		case 11:
			// HP is zeroed before Moilis_Demeged runs its ignore and block checks, so an 8 or 11
			// arriving in an ignored state, or blocked by the 10% roll, still leaves HP at 0 with
			// no state change.
			nEntityMemID.nCurrentHp = 0;
			isProcess = Moilis_Demeged(pMsg.nSenderID, nEntityMemID,
					(( TELEGRAM_DAMEGE ) pMsg.pExtraInfo));
			break;
		case 12:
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

	/**
	 * Stops movement on leaving patrol; Moilis_Patrol_Enter sets only the walk action.
	 */
	public void Moilis_Patrol_Exit(ENTITY nEntityMemID) {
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

	/**
	 * Returns to wait (12) when the animation wraps; on each other tick at frame 3 an ice bullet
	 * is aimed at the target's current position with value 15, and nothing is fired when nTargetID
	 * is null.
	 */
	public void Moilis_Attack_Ice_Excute(ENTITY nEntityMemID) {
		final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite)) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		} else {
			if (nEntityMemID.stSprite.nCurrentFrame == 3) {
				if (nEntityMemID.nTargetID != null) {
					g_Bullet.WizardIce_Add(nEntityMemID.nID, nEntityMemID.nTargetID.ptPosition.x,
							nEntityMemID.nTargetID.ptPosition.y, nEntityMemID.isEnemy,nEntityMemID.isRightDir ,15);
				}
			}
		}
	}

	/**
	 * For Moilis and Tanpyong these effect sprites live on the ENTITY, unlike Leon's, which sit in
	 * the LEON record.
	 */
	public void Moilis_Attack_Ice_Exit(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}

	public boolean Moilis_Attack_Ice_OnMessage(ENTITY nEntityMemID, final TELEGRAM pTelegram) {
		return false;
	}

	/**
	 * Moilis_CanZombie both checks and frees a slot; when all three slots hold existing zombies
	 * the state goes straight to 14 (fall) without summoning.
	 */
	public void Moilis_Attack_Zombie_Enter(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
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
			if (nEntityMemID.stSprite.nCurrentFrame == 5) {
				final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
				// summon one zombie into the first free slot, 20 px in front of the boss
				for (int i = 0; i < 3; i++) {
					if (pData.nZombieID[i] == -1) {
						// Frame 5 is checked each tick, but the loop stops at the first free slot,
						// so at most one zombie is added per tick; a dead zombie's id stays in its
						// slot until Moilis_CanZombie finds it gone.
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

	/**
	 * Returns to wait (12) when the animation wraps. At frame 6 each tick flips isReFire and fires
	 * a flame at the target's x and at the pixel y of the ground tile under it (tile row times
	 * tile height) with value 23; it relies on nTargetID, which Moilis_Wait_Enter sets to the
	 * hero.
	 */
	public void Moilis_Attack_Fire_Excute(ENTITY nEntityMemID) {
		final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite)) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		} else {
			if (nEntityMemID.stSprite.nCurrentFrame == 6) {
				pData.isReFire = !pData.isReFire;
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

	/**
	 * Plays shield action 12 and launches with Physics_Init(0, 100, 32).
	 */
	public void Moilis_Attack_DeffenceUp_Enter(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		Moilis_SetAction(nEntityMemID, 12);
		g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 100, 32);
	}

	public void Moilis_Attack_DeffenceUp_Excute(ENTITY nEntityMemID) {
		final MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);
		// once the jump starts falling, move on
		if (nEntityMemID.stPhysics.yif > 0) {
			// State 6 is the stone attack, which switches gravity off on entry, so the stone throw
			// begins from wherever this jump has reached when it starts to fall.
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}
	}

	public void Moilis_Attack_DeffenceUp_Exit(ENTITY nEntityMemID) {
		MOILIS pData = ( MOILIS ) nEntityMemID.nExtraDataID;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}


	/////////////////////////////////////////////////3.[모일리스]////////////////////////////////////////////////////
		//모일리스 -방어력업
		public boolean Moilis_Attack_DeffenceUp_OnMessage(ENTITY pEntity,  TELEGRAM pTelegram){
			// While shielded, damage messages 0 and 14 only play sound 33 and return true;
			// Moilis_Demeged ignores hits in states 13, 3, 6 and 5 anyway.
			switch(pTelegram.nMsg){
			case 0:
			case 14:
				this.g_WookSound.WookSound_Play(33, false, 4);
				return true;
			}
			return false;
		}
		
		//모일리스 -돌덩이날리기
		public void Moilis_Attack_Stone_Enter(ENTITY pEntity){
			// Faces toward the map centre (left when past the middle tile, so tile 31 of 60 faces
			// left and tile 30 right), switches gravity off, moves at 10 and plays action 12.
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			//방향정하기
			if(pEntity.ptTile.x > this.g_Map_.g_Map.nMapCntX/2){
				pEntity.isRightDir = false;
			}
			else{
				pEntity.isRightDir = true;
			}
			pEntity.isGravity = false;
			this.g_Entity.Entity_Move(pEntity, 10);
			this.Moilis_SetAction(pEntity, 12);
		}
		
		//모일리스 - 돌덩이날리기
		public void Moilis_Attack_Stone_Excute(ENTITY pEntity) {
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			// On each tick at frame 6 three stones are added at fixed offsets from the body with
			// value 100; the body animation loops while Moilis crosses the map.
			if(this.g_WookSpr.WookSpr_SetNextFrame(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == false){
				if(pEntity.stSprite.nCurrentFrame == 6){
					this.g_Bullet.WizardStone_Add(pEntity.ptPosition.x-30, pEntity.ptPosition.y-80,
							pEntity.isEnemy, pEntity.isRightDir, 100);	
					this.g_Bullet.WizardStone_Add(pEntity.ptPosition.x, pEntity.ptPosition.y-50,
							pEntity.isEnemy, pEntity.isRightDir, 100);
					this.g_Bullet.WizardStone_Add(pEntity.ptPosition.x+30, pEntity.ptPosition.y-120,
							pEntity.isEnemy, pEntity.isRightDir, 100);
				}
			}
			// The sweep ends within 5 tiles of the far edge (tile at or above nMapCntX-5 moving
			// right, 4 or below moving left; on a 60-tile map, 55 or 4): entity index 36 goes on
			// to the zombie summon (state 3), any other to the fall (14).
			if(pEntity.isRightDir){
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
			// Stops movement; gravity stays off until the fall state or a lethal knockdown turns
			// it back on.
			this.g_Entity.Entity_Move(pEntity, 0);
		}
		
		//모일리스 - 돌덩이날리기
		public boolean Moilis_Attack_Stone_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
			switch(pTelegram.nMsg){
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
			// Returns to wait (12) only after the hit animation has ended and Moilis is on the
			// ground.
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
			// Goes to knockdown (10) on landing without waiting for the animation to end.
			this.g_WookSpr.WookSpr_SetNextFrameNoLoop(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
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
			// Same landing rule as the air hit: knockdown (10) as soon as Moilis is on the ground.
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
			// Gravity is switched on only for a lethal knockdown.
			this.g_Entity.Entity_SetAction(pEntity, 4);
			if(pEntity.nCurrentHp <= 0){
				pEntity.isGravity = true;
			}
		}

		//모일리스 - 쓰러짐
		public void Moilis_KnockDown_Excute(ENTITY pEntity){
			// Once the animation has ended on the ground: with HP gone, isDie is set, every zombie
			// still found by id stops being live, QuestManager_Set(1, 0) is called, experience is
			// added and the death state 11 follows; otherwise Moilis goes to the shield state 13.
			if( this.g_WookSpr.WookSpr_SetNextFrameNoLoop(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true){
				if(pEntity.stPhysics.isFloating == false){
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
			// Each tick with HP at or below 0 adds one ghost near the body, including ticks before
			// the landing.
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
			// Locks the camera on Moilis every tick of the death action; when it wraps the lock is
			// released and g_Scenario_isPuzzle is cleared.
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
			// Always targets the hero and faces it, whatever the distance or team.
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;	
			pEntity.nTargetID = this.g_Hero.g_HeroMemID;
			this.g_Entity.Entity_SetAction(pEntity, 0);
			this.g_Entity.Entity_SetAttackDir(pEntity, this.g_Hero.g_HeroMemID);
		}
		
		//모일리스 - 기다림
		public void Moilis_Wait_Excute(ENTITY pEntity){
			// Outside scenarios nAttDelay counts down one per tick; once below 0 and on the ground
			// it is reset to 0 and an attack is chosen, and Moilis_SelectAttack then sets the next
			// delay. A delay of 10 attacks on the 11th tick; while airborne the count keeps
			// falling below 0.
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			this.g_WookSpr.WookSpr_SetNextFrame(
					this.g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);

			if(this.g_MainCanvas.g_Scenario_isLive == false){
				pData.nAttDelay--;
				if(pData.nAttDelay<0){
					if(pEntity.stPhysics.isFloating == false){
						pData.nAttDelay = 0;
						// Facing is updated only when EntityManager_OnSight returns true; the
						// attack is selected in both cases.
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
			// Plays shield action 12 until it wraps, then the shield jump (5), which leads to the
			// stone attack (6); a blocked hit therefore starts the whole 13, 5, 6 chain.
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
			switch(pTelegram.nMsg){
			case 0:
			case 14:
				this.g_WookSound.WookSound_Play(33, false, 4);
				return true;
			}
			return false;
		}

		//모일리스 -낙하
		public void Moilis_Down_Enter(ENTITY pEntity){
			// Turns gravity back on and starts a fall with Physics_Init(0, 1, 256); landing
			// returns to wait (12).
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			this.Moilis_SetAction(pEntity, 0);
			pEntity.isGravity = true;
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
				// Hits are ignored in states 13, 3, 6 and 5 (shield, zombie summon, stone, shield
				// jump): no HP change, and false goes back to the caller.
				return false;
			}

			//데미지 판정
			if(pDamege.nCollisionAtt != 21 //공격이고
					&& this.g_PublicFunc.Wook_Rand_Percent(10) == true ){ //10% 확률로 방어
				// Any hit except nCollisionAtt 21 has a 10% chance to be blocked: no damage, and
				// the switch to the shield state starts the counter chain.
				this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 13);
				return false;
			}
			
			//데미지 입음
			pReceiver.nCurrentHp -= pDamege.nDemegeHP;
			// Same routing as Leon_Demeged: 10 goes to knockdown (10) if HP is gone, else damaged
			// (7); 11 and 19 to bound (9); 12 to jump (8); 21 to knockdown only on death.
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
			case 21:
				if(pReceiver.nCurrentHp <= 0){
					pReceiver.isDie = true;
					this.g_FSM.FSM_ChangeState(pReceiver.pFsm_Class, pReceiver.stFsm, 10);
				}
				break;
			}
			
			//타격처리
			if(pDamege.nVelocity>0){
				// A positive nVelocity launches Moilis with the telegram's values after the state
				// change; a hit that got this far returns true.
				this.g_Physics.Physics_Init(pReceiver.stPhysics, 
						pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
			}
			
			return true;
		}
		
		//모일리스- 공격선택 (대상과의 타일 거리에 따라)
		public void Moilis_SelectAttack(ENTITY pEntity){
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;

			// More than 9 tiles from the target gives fire with a 20-tick delay, 9 or fewer gives
			// ice with 10; 12 tiles away means fire. Zombie and stone are reached only through the
			// block chain.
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
			// Scans slots in order and stops at the first that is -1 or whose entity no longer
			// exists, resets it to -1 and returns true; returns false only when all three hold
			// existing entities. Slots {5, -1, 9} give true at slot 1; {5, 7, 9} all existing give
			// false.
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
			// Same pattern as Leon_SetAction but on the entity's own effect sprites: action 12
			// gets inner 13 and outer 14; 6, 8, 10, 15, 17, 19 and 22 get an outer effect one
			// higher; any other action ends with both cleared.
			MOILIS pData = (MOILIS)pEntity.nExtraDataID;
			this.g_Entity.Entity_SetAction(pEntity, nAction);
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

    /**
     * Clears the outer effect, attaches the record, sets FSM class 36, marks both soldier slots
     * free with -1 and starts in wait (9) with global state 0.
     */
    public void Tanpyong_Create(ENTITY pEntity) {
        TANPYONG pData = new TANPYONG();
        pEntity.stEffectSpr_out.nCurrentAct = -1;

        pEntity.nExtraDataID = pData;

        pEntity.pFsm_Class = 36;
        pData.nArmy[0] = -1;
        pData.nArmy[1] = -1;

        g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        g_FSM.FSM_SetGlobalState(pEntity.stFsm, 0);
    }




    public void Tanpyong_Relese(ENTITY pEntity) {
        pEntity.nExtraDataID = null;
    }

    public void Tanpyong_Draw(ENTITY pEntity) {
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));

        g_Entity.Entity_DrawSpriteDir(pEntity, pEntity.isRightDir == false);
    }

    public void Tanpyong_Update(ENTITY pEntity) {
        g_FSM.FSM_Update(pEntity.pFsm_Class, pEntity.stFsm);
    }

    public void Tanpyong_Global_Enter(ENTITY pEntity) {
    }

    public void Tanpyong_Global_Excute(ENTITY pEntity) {
        g_Hero.Wook_animateCharacter(pEntity);
    }

    public void Tanpyong_Global_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_Global_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        // Damage messages 0 and 14 first make the sender the target, so Tanpyong_SelectAttack
        // faces whoever hit it last; 8 and 11 zero HP without retargeting. 3 walks toward a tile x
        // (patrol, state 1), 4 returns to wait (9), 12 forces an action.
        switch (pTelegram.nMsg) {
            case 0 :
            case 14 :
                pEntity.nTargetID = (pTelegram.nSenderID);
                Tanpyong_Demeged(pEntity, ((TELEGRAM_DAMEGE)(pTelegram.pExtraInfo)));
                return true;
            case 8 :
            case 11 :
                pEntity.nCurrentHp = (0);
                Tanpyong_Demeged(pEntity, ((TELEGRAM_DAMEGE)(pTelegram.pExtraInfo)));
                return true;
            case 3 :
                pEntity.nTargetX = (short)(((Int)pTelegram.pExtraInfo).value);
                if ((pEntity.ptTile.x) > (pEntity.nTargetX)) {
                    pEntity.isRightDir = false;
                } else {
                    pEntity.isRightDir = true;
                }

                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 1);
                return true;

            case 4 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
                return true;
            case 12 :
                Tanpyong_SetAction(pEntity, (byte)(((Int)pTelegram.pExtraInfo).value));
                pEntity.stSprite.nCurrentFrame = (0);
                pEntity.stSprite.nCurrentAct = (byte)(((Int)pTelegram.pExtraInfo).value);
                return true;
        }

        return false;
    }


    /**
     * Patrol moves at speed 5 with the walk action; Tanpyong_Patrol_Exit sets the speed back to 0.
     */
    public void Tanpyong_Patrol_Enter(ENTITY pEntity) {
        g_Entity.Entity_Move(pEntity, 5);
        g_Entity.Entity_SetAction(pEntity, 1);
    }

    public void Tanpyong_Patrol_Excute(ENTITY pEntity) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
    }

    public void Tanpyong_Patrol_Exit(ENTITY pEntity) {
        g_Entity.Entity_Move(pEntity,0);
    }

    public boolean Tanpyong_Patrol_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }

    public void Tanpyong_Attack_Hammer_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)6);
    }

    public void Tanpyong_Attack_Hammer_Excute(ENTITY pEntity) {
        // Attack 15, doubled to 30 for entity index 34; the non-looping hammer ends in wait (9),
        // and the hit test runs every tick including the last.
        int nAtt = 15;

        if (pEntity.nEntityIndex == 34) {
            nAtt = 30;
        }

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        }

        g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
    }

    public void Tanpyong_Attack_Hammer_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Attack_Hammer_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Attack_Dash_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)8);
    }

    public void Tanpyong_Attack_Dash_Excute(ENTITY pEntity) {
        // Dashes at speed 30 on frames 4 to 9 and stands still otherwise; attack 22, or 40 for
        // index 34.
        int nAtt = 22;

        if (pEntity.nEntityIndex == 34) {
            nAtt = 40;
        }

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        } else if (pEntity.stSprite.nCurrentFrame > 3 && pEntity.stSprite.nCurrentFrame < 10) {
            g_Entity.Entity_Move(pEntity, 30);
        } else {
            g_Entity.Entity_Move(pEntity, 0);
        }

        g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
    }

    public void Tanpyong_Attack_Dash_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Attack_Dash_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Attack_Angry_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)10);
    }

    public void Tanpyong_Attack_Angry_Excute(ENTITY pEntity) {
        // Attack 100 on every tick and SetBGEffect(0) each tick. When the animation ends the state
        // returns to wait (9), but the summon check still runs on that tick.
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));
        int nAtt = 100;

        g_GameState.StateGame_EffectMgr_SetBGEffect(0);

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        }

        // Summon two soldiers at both map edges
        if (pEntity.stSprite.nCurrentFrame == 3) {
            // Two soldiers, gun or knight at 50%, appear at pixel x 16 and at (nMapCntX-2)*16 (928
            // on a 60-tile map), facing inward. Their ids overwrite nArmy on every tick at frame
            // 3, so only the latest pair is tracked.
            if (g_PublicFunc.Wook_Rand_Percent(50) == true) {
                pData.nArmy[0] = g_Monster.GunArmy_Add(16, pEntity.ptPosition.y, pEntity.isEnemy, true);
                pData.nArmy[1] = g_Monster.GunArmy_Add((g_Map_.g_Map.nMapCntX - 2) * 16, pEntity.ptPosition.y, pEntity.isEnemy, false);
            } else {
                pData.nArmy[0] = g_Monster.Knight_Add(16, pEntity.ptPosition.y, pEntity.isEnemy, true);
                pData.nArmy[1] = g_Monster.Knight_Add((g_Map_.g_Map.nMapCntX - 2) * 16, pEntity.ptPosition.y, pEntity.isEnemy, false);
            }
        }

        g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
    }

    public void Tanpyong_Attack_Angry_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Attack_Angry_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }




    public void Tanpyong_BoundDameged_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 3);
    }

    /**
     * Returns to state 6 on landing without waiting for the animation.
     */
    public void Tanpyong_BoundDameged_Excute(ENTITY pEntity) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
        if (pEntity.stPhysics.isFloating == false) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 6);
        }
    }

    public void Tanpyong_BoundDameged_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_BoundDameged_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_KnockDown_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 4);
    }

    public void Tanpyong_KnockDown_Excute(ENTITY pEntity) {
        // Once the animation has ended on the floor: HP at or below 0 sets isDie and enters the
        // death state 7; otherwise nPattern is set to 7 so Tanpyong_SelectAttack answers with the
        // angry state (10).
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            boolean isOnFloor = (pEntity.stPhysics.isFloating == false);

            if (isOnFloor == true) {
                if (pEntity.nCurrentHp <= 0) {
                    pEntity.isDie = true;
                    g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 7);
                } else {
                    pData.nPattern = 7;
                    Tanpyong_SelectAttack(pEntity);
                }
            }
        }
    }

    public void Tanpyong_KnockDown_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_KnockDown_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Die_Enter(ENTITY pEntity) {
        // Locks the camera on the body, starts death action 14 and adds one ghost at the body's
        // position.
        g_MainCanvas.g_Scenario_isCameraSet = true;
        g_Map_.Map_CameraInit(pEntity.ptPosition.x, pEntity.ptPosition.y);
        g_Entity.Entity_SetAction(pEntity, 14);

        g_Monster.Ghost_Add(pEntity.ptPosition.x, pEntity.ptPosition.y);
    }

    public void Tanpyong_Die_Excute(ENTITY pEntity) {
        g_MainCanvas.g_Scenario_isCameraSet = true;
        g_Map_.Map_CameraInit(pEntity.ptPosition.x, pEntity.ptPosition.y);

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_MainCanvas.g_Scenario_isCameraSet = false;
            pEntity.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(pEntity));
            g_Quest.QuestManager_Set(1, 0);
        }

        // Two ghosts per tick while the death action plays, each at x+5 plus a 0 to 10 roll and y
        // plus a 0 to 20 roll; when the action ends the entity stops being live, experience is
        // added and the camera is released.
        g_Monster.Ghost_Add(pEntity.ptPosition.x + 5 + g_MainCanvas.HUUTIL_Rand2(0, 10), pEntity.ptPosition.y + g_MainCanvas.HUUTIL_Rand2(0, 20));
        g_Monster.Ghost_Add(pEntity.ptPosition.x + 5 + g_MainCanvas.HUUTIL_Rand2(0, 10), pEntity.ptPosition.y + g_MainCanvas.HUUTIL_Rand2(0, 20));

    }

    public void Tanpyong_Die_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_Die_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_JumpDemeged_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 3);
    }

    public void Tanpyong_JumpDemeged_Excute(ENTITY pEntity) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
        if (pEntity.stPhysics.isFloating == false) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 6);
        }
    }

    public void Tanpyong_JumpDemeged_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_JumpDemeged_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Wait_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 0);
    }

    public void Tanpyong_Wait_Excute(ENTITY pEntity) {
        // Chooses the next attack only at the end of a wait loop and outside scenarios.
        boolean isEndFrame = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);

        if (g_MainCanvas.g_Scenario_isLive == false && isEndFrame == true) {
            Tanpyong_SelectAttack(pEntity);
        }
    }

    public void Tanpyong_Wait_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_Wait_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }
    public void Tanpyong_Angry_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)10);
    }

    public void Tanpyong_Angry_Excute(ENTITY pEntity) {
        // The standalone angry state (10) summons nobody, hits with 100 only while the animation
        // runs, and when it ends calls Tanpyong_SelectAttack directly instead of going through
        // wait.
        int nAtt = 100;

        g_GameState.StateGame_EffectMgr_SetBGEffect(0);

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            Tanpyong_SelectAttack(pEntity);
        } else {
            g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
        }
    }

    public void Tanpyong_Angry_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Angry_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }

    public void Tanpyong_SelectAttack(ENTITY pEntity) {
        // Near an edge (tile below 4 or above nMapCntX-4) Tanpyong faces inward; otherwise it
        // faces nTargetID. nPattern walks a script: 0 summons (index 34 with no living soldiers),
        // 1 and 3 hammer (2), 2 and 4 to 6 dash (3), 7 angry (10), 8 to 12 dash.
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));

        if (pEntity.ptTile.x < 4) {
            pEntity.isRightDir = true;
        } else if (pEntity.ptTile.x > g_Map_.g_Map.nMapCntX - 4) {
            pEntity.isRightDir = false;
        } else {
            g_Entity.Entity_SetAttackDir(pEntity, pEntity.nTargetID);
        }

        switch (pData.nPattern) {
            case 0 :
                if (pEntity.nEntityIndex == 34) {
                    // Count summoned soldiers that are still alive
                    int nHaveArmy = 0;
                    // Counts soldier ids that still resolve to an entity and frees the ones that
                    // do not; only entity index 34 runs this check.
                    for (int i = 0; i < 2; i++) {
                        if (pData.nArmy[i] == -1) {
                            continue;
                        }

                        if (g_Entity.EntityManager_GetEntityFromID(pData.nArmy[i]) != null) {
                            nHaveArmy++;
                        } else {
                            pData.nArmy[i] = -1;
                        }
                    }

                    if (nHaveArmy == 0) {
                        g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 4);
                        break;
                    }
                }

                // No break: after the soldier check case 0 increments nPattern and falls into case
                // 1, so it starts a hammer, and the increment below moves it on again; starting
                // from 0, the next call sees 2. When the summon branch breaks instead, nPattern
                // goes from 0 to 1.
                pData.nPattern++;

            case 1 :
            case 3 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 2);
                break;

            case 2 :
            case 4 :
            case 5 :
            case 6 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 3);
                break;

            case 7 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 10);
                break;

            case 8 :
            case 9 :
            case 10:
            case 11:
            case 12:
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 3);
                break;
        }

        // 6 wraps to 0, so the normal cycle is hammer, dash, hammer, dash, dash, dash; after a
        // knockdown, 7 to 12 give one angry and five dashes before 12 wraps to 0.
        if (pData.nPattern == 6) {
            pData.nPattern = 0;
        } else {
            pData.nPattern++;
            if (pData.nPattern > 12) {
                pData.nPattern = 0;
            }
        }

    }

    public void Tanpyong_Demeged(ENTITY pReceiverID, TELEGRAM_DAMEGE tDamege) {
        // Unlike Leon and Moilis, a normal hit (10) changes state only when it is lethal, clamping
        // HP to 0 and going to knockdown (6); a surviving hit leaves the current state running. 11
        // and 19 go to bound (5), 12 to jump (8), and a lethal 21 to knockdown without the clamp.
        pReceiverID.nCurrentHp -= (tDamege.nDemegeHP);

        switch (tDamege.nCollisionAtt) {
            case 10 :
                if (pReceiverID.nCurrentHp <= 0) {//죽었네
                    pReceiverID.isDie = true;
                    pReceiverID.nCurrentHp = 0;
                    g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 6);
                }
                break;
            case 11 :
            case 19 :
                g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 5);
                break;

            case 12 :
                g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 8);
                break;

            case 21 :
                if (pReceiverID.nCurrentHp <= 0) {//CRITICAL 죽었네
                    pReceiverID.isDie = true;
                    g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 6);
                }
                break;
        }

        if ((tDamege.nVelocity) > 0) {//특정 백터로 이동 하는군
            g_Physics.Physics_Init(pReceiverID.stPhysics, tDamege.nWidth, tDamege.nHeight, tDamege.nVelocity);
        }
    }

    /**
     * Clears both effect acts before Entity_SetAction, then starts outer effect 7, 9 or 11 for the
     * hammer, dash and angry actions; every other action runs without an effect.
     */
    public void Tanpyong_SetAction(ENTITY pEntity,byte nAction) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
        pEntity.stEffectSpr_in.nCurrentAct = -1;

        g_Entity.Entity_SetAction(pEntity,nAction);

        switch (nAction) {
            case 6 :
                g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
                pEntity.stEffectSpr_out.nCurrentAct = 7;
                break;

            case 8 :
                g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
                pEntity.stEffectSpr_out.nCurrentAct = 9;
                break;

            case 10 :
                g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
                pEntity.stEffectSpr_out.nCurrentAct = 11;
                break;
        }
    }

}
