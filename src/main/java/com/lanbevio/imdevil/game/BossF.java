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
	 * These fields are set only by init, not by the constructor. The constructor keeps only the
	 * canvas reference taken from cGameCanvas.g_MainCanvas, so that static must already be set
	 * when BossF is constructed.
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
	 * Copies each manager reference from the main canvas at the moment it runs, so call it only
	 * after the canvas has built all of these managers. Until it runs, every field here except the
	 * canvas is null. If the canvas later swaps in a new manager object, this class keeps the old
	 * one until init is called again.
	 */
	public void init()
	{
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		///////////////////// Manageres
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		g_FSM = g_MainCanvas.g_FSM;
		// Order here does not matter: each line reads one canvas field and none reads another
		// field of this class.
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
	 * Kalad state ids run from 0 to 10 with no gaps, and _MAX_KALAD_STATE (11) is the count. A new
	 * state takes the next value and raises the max by one. _KALAD_STATE_NONE (-1) lies outside
	 * 0..max-1, so no real state can be mistaken for "no state".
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
	public static final int	_MAX_KALAD_STATE 				=	11;
	
	
	
	
	/**
	 * Moilis states follow the same layout: NONE is -1, ids 0 to 14 are contiguous, and
	 * _MAX_MOILIS_STATE (15) is the count. Renumbering one value without the others breaks the
	 * max-as-count rule.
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
	 * A count of Moilis zombies, not a state id. It is kept separate from the 0..14 state range
	 * even though it shares the prefix.
	 */
	public static final int _MOILIS_MAX_ZOMBIE					= 	3;
	
	
	
	/**
	 * The action, attack-state, Leon, Moilis-action and Tanpyong groups below are instance finals,
	 * not static. Code reaching them needs a BossF instance, unlike the Kalad and Moilis state
	 * groups above.
	 */
	public final int	_KALAD_ACTION_WAIT						=	0;
	public final int	_KALAD_ACTION_JUMP_EFF_START			=	1;
	public final int	_KALAD_ACTION_JUMP_EFF_ING				=	2;
	public final int	_KALAD_ACTION_LAZER						=	3;
	public final int	_KALAD_ACTION_LAZER_EFF					=	4;
	public final int	_KALAD_ACTION_DRILL						=	5;
	public final int	_KALAD_ACTION_DRILL_BOMB				=	6;
	public final int	_KALAD_ACTION_DRILL_BOMB_EFF			=	7;
	/**
	 * The _NOARM actions, from 8 to 12 and again at 20, sit beside their armed counterparts as
	 * separate ids. An armed and an unarmed form of the same move never share a value.
	 */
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
	/**
	 * Equals the number of Kalad actions: 0 through 20 is 21 ids.
	 */
	public final int 	_MAX_KALAD_ACTION						=	21;
	
	
	/**
	 * The Kalad attack states use their own numbering, separate from the _KALAD_STATE_ group.
	 * Values 0 to 3 here overlap the state ids, so the two groups must not be mixed in one
	 * variable.
	 */
	public final int	_KALAD_ATTACK_STATE_NONE				=	-1;
	public final int	_KALAD_ATTACK_STATE_JUMP				=	0;
	public final int	_KALAD_ATTACK_STATE_PATTERN				=	1;
	public final int	_KALAD_ATTACK_STATE_JUMP2				=	2;
	public final int 	_KALAD_ATTACK_STATE_JUMP_LAZER			=	3;
	/**
	 * Count of attack states 0 to 3. NONE (-1) is not included.
	 */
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
	/**
	 * Count of Leon actions 0 to 31. A new action goes at 32 and this becomes 33.
	 */
	public final int 	_MAX_LEON_ACTION										=	32;
	
	
	/**
	 * Leon states use -1 for none and 0 to 13 for real states, with _MAX_LEON_STATE (14) as the
	 * count.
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
	/**
	 * Count of Moilis actions 0 to 24. The three SELFKILL ids (22 to 24) are consecutive, as are
	 * the paired action/_EFF ids above them.
	 */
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
	/**
	 * Count of Tanpyong actions 0 to 14.
	 */
	public final int _MAX_TANPYONG_ACTION								=	15;
	
	
	/**
	 * Tanpyong states keep the same -1 / 0..max-1 / count layout, with _MAX_TANPYONG_STATE at 11.
	 * The order differs from Moilis, though: here DIE is 7 and KNOCKDOWN is 6, so ids cannot be
	 * shared across bosses.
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
	
	
}
