/*
 * Runs the monster AI as finite-state-machine handlers, one family of methods per monster kind:
 * Create/Relese/Draw/Update plus Enter, Excute, Exit and OnMessage for each state. g_FSM calls
 * these by the class number stored in pFsm_Class and by a state number. Each Update only calls
 * FSM_Update. The Global handlers animate the entity and answer telegrams such as damage, forced
 * movement and forced animations. Each state handler steps the sprite and picks the next state
 * with FSM_ChangeState, passing literal numbers that match the constant fields set in the
 * constructor. Per-entity scratch data sits in nExtraDataID, and the shared game systems come from
 * the canvas, so init() must run before any handler.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

public class MonsterF {

	/**
	 * Number of soldier slots a tank keeps. Tank_Gear_Create, Tank_Drop_Create, Tank_Drop_Excute
	 * and Tank_Wait_Excute each loop over the literal 2, not over this field, so changing only
	 * this value has no effect on the tank code.
	 */
	public static final int _TANK_MAX_GUNARMY = 2;
	/**
	 * Number of summon slots a wizard keeps. Wizard_Create and Wizard_Patrol_Excute loop over the
	 * literal 3, and the summon loop in Wizard_Attack1_Excute does too, so this field alone does
	 * not resize anything.
	 */
	public static final int _WIZARD_MAX_ZANCHENG = 3;

	// 메인 캔버스
	private cGameCanvas g_MainCanvas;
	//==========================
	// 참조 인스턴스
	private MapF g_Map_;
	/**
	 * Links to the shared game systems, copied from the canvas in init(). Until init() runs they
	 * are all null, and every handler below dereferences them without a check.
	 */
	private FSMF g_FSM;
	private MessageF g_Message;
	private QuestF g_Quest;
	private HeroF g_Hero;
	private BulletF g_Bullet;
	private EntityF g_Entity;
	private GameStateF g_GameState;
	private PhysicsF g_Physics;
	private BuffF g_Buff;
	private PublicFuncF g_PublicFunc;
	private HU2DF g_HU2D;
	private WookSprF g_WookSpr;
	private WookMathF g_WookMath;
	private WookSoundF g_WookSound;
	
	// 벌 행동 모드
	public final int _BEE_ACTION_WAIT;
	/**
	 * Bee action values are animation indices passed to Entity_SetAction and compared with
	 * stSprite.nCurrentAct. Bee_Patrol_Enter passes 1. Bee_Attack uses 4 and switches to 5 on a
	 * hit. Bee_KnockDown plays 2 and then 3. Bee_RangeAttack_Enter uses 4, or 5 for entity index
	 * 24.
	 */
	public final int _BEE_ACTION_MOVE;
	public final int _BEE_ACTION_BOUND;
	public final int _BEE_ACTION_KNOCKDOWN;
	public final int _BEE_ACTION_ATTACK;		
	public final int _BEE_ACTION_ATTACK_SUCESS;		
	public final int _BEE_ACTION_DIE;
	public final int _MAX_BEE_ACTION;
	
	/** 벌의 상태에 대한 경우의 수 */
	public final int _BEE_STATE_NONE;
	/**
	 * Bee state values are what the bee handlers pass to FSM_ChangeState. Create starts in 5
	 * (wait) with global state 0. Patrol is 1, melee 2, ranged 3, knockdown 4 and delay 6. The
	 * NONE value -1 is shared with every other monster's NONE constant.
	 */
	public final int _BEE_STATE_GLOBAL;	
	public final int _BEE_STATE_PATROL;		/** 평상시 ( NORMAL ) */
	public final int _BEE_STATE_ATTACK;		/** 공격 ( WAIT ) */
	public final int _BEE_STATE_RANGEATTACK;/** 원거리 공격 */
	public final int _BEE_STATE_KNOCKDOWN;	/** 공격에 맞아 뒤로 밀림 ( KNOCK DOWN ) */	
	public final int _BEE_STATE_WAIT;		/** 벌을 휴식을 취한다. */
	public final int _BEE_STATE_DELAY;		/** 현재는 사용하지 않는 hide 상태 */
	public final int _MAX_BEE_STATE;
	
	// 개 행동모드
	public final int _DOG_ACTION_WAIT;
	/**
	 * Dog actions in use: patrol plays 3, the attack plays 1, plain damage and bound damage both
	 * play 6, the air hit plays 2, knockdown plays 5 and death plays 7. Bombing plays 8 on the
	 * body and 9 on stEffectSpr_out.
	 */
	public final int _DOG_ACTION_ATTACK1;
	public final int _DOG_ACTION_DEMEGED_AIR;
	public final int _DOG_ACTION_MOVE;
	public final int _DOG_ACTION_DEMEGED_BOUND;
	public final int _DOG_ACTION_KNOCKDOWN;		
	public final int _DOG_ACTION_DEMEGED;
	public final int _DOG_ACTION_DIE;
	public final int _DOG_ACTION_BOMB;
	public final int _DOG_ACTION_BOMB_EFF;
	public final int _MAX_DOG_ACTION;
	
	/** 개의 상태에 대한 경우의 수 */
	public final int _DOG_STATE_NONE;
	/**
	 * Dog_Create starts a dog in 9 (wait). Dog_Demeged sends hits to 3, 4 or 5, and all three
	 * reach 6 (knockdown) on landing. The knockdown then goes to 7 or back to patrol 1. Bomb 8 is
	 * picked in patrol for entity index 13 at low HP, and delay 10 follows a finished attack.
	 */
	public final int _DOG_STATE_GLOBAL;
	public final int _DOG_STATE_PATROL;		/** 평상시 ( NORMAL ) */
	public final int _DOG_STATE_ATTACK;		/** 공격 ( WAIT ) */	
	public final int _DOG_STATE_DEMEGED;	/** 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _DOG_STATE_DEMEGED_UP;	/** 데미지를 받는다.PER::DOWN_DELAY * 2 ( BOUND ) */
	public final int _DOG_STATE_BOUNDDEMEGED;
	public final int _DOG_STATE_KNOCKDOWN;	/** 공격에 맞아 뒤로 밀림 ( KNOCK DOWN ) */	
	public final int _DOG_STATE_DIE;		/** 사망후 ( DIE ) */
	public final int _DOG_STATE_BOMB;		/** 폭발중 ( BOMB ) */
	public final int _DOG_STATE_WAIT;		/** 개의 휴식을 취한다. */
	public final int _DOG_STATE_DELAY;		/** 현재는 사용하지 않는 hide 상태 */
	public final int _MAX_DOG_STATE;
	
	// 유령 행동 모드
	public final int _GHOST_ACTION_CLOUD; 
	/**
	 * The ghost handlers write nCurrentAct 1 directly in the appear and move states and call
	 * Entity_SetAction with 2 when ending.
	 */
	public final int _GHOST_ACTION_MOVE;
	public final int _GHOST_ACTION_END;
	public final int _MAX_GHOST_ACTION;
	
	/** 유령의 상태에 대한 경우의 수 */
	public final int _GHOST_STATE_NONE;
	/**
	 * Ghost states run 0 (rise) to 1 (orbit toward the hero) to 2 (fade). Ghost_Create sets no
	 * global state, passing -1 where other monsters pass 0.
	 */
	public final int _GHOST_STATE_APPEAR;
	public final int _GHOST_STATE_MOVE;
	public final int _GHOST_STATE_END;
	public final int _MAX_GHOST_STATE;
	
	// 총기수 행동 모드
	public final int _GUNARMY_ACTION_MOVE;
	/**
	 * Base soldier action values 0 to 10. GunArmy_TankDrop_Enter plays 8, and the damage states
	 * play 2, 3 and 4.
	 */
	public final int _GUNARMY_ACTION_ATTACK1;	
	public final int _GUNARMY_ACTION_DEMEGED;
	public final int _GUNARMY_ACTION_DEMEGED_UP;
	public final int _GUNARMY_ACTION_DEMEGED_BOUND;
	public final int _GUNARMY_ACTION_KNOCKDOWN;
	public final int _GUNARMY_ACTION_WAIT;
	public final int _GUNARMY_ACTION_DIE;
	public final int _GUNARMY_ACTION_TANK_DROP;//탱크 드랍 
	public final int _GUNARMY_ACTION_DEMEGED2;
	public final int _GUNARMY_ACTION_KNOCKDOWN2;
	
	public final int _MAX_GUNARMY_ACTION;
	
	//------------------------------------
	// 헤비 건아미
	public final int _GUNARMY_HEAVY_ACTION_MOVE;
	/**
	 * Heavy soldier values repeat 0 to 7 of the base set one for one, so the same literal in the
	 * GunArmy handlers serves both kinds.
	 */
	public final int _GUNARMY_HEAVY_ACTION_ATTACK1;	
	public final int _GUNARMY_HEAVY_ACTION_DEMEGED;
	public final int _GUNARMY_HEAVY_ACTION_DEMEGED_UP;
	public final int _GUNARMY_HEAVY_ACTION_DEMEGED_BOUND;
	public final int _GUNARMY_HEAVY_ACTION_KNOCKDOWN;
	public final int _GUNARMY_HEAVY_ACTION_WAIT;
	public final int _GUNARMY_HEAVY_ACTION_DIE;
	public final int _MAX_GUNARMY_HEAVY_ACTION;
	
	//-----------------------------------------------------------
	// 저격수 추가
	public final int _GUNARMY_SNIPER_ACTION_WAIT;
	/**
	 * Sniper values continue from 8, where the heavy count stops. GunArmy_Wait_Enter,
	 * GunArmy_Show_Enter, GunArmy_Hide_Enter, GunArmy_Attack_Enter and GunArmy_Delay_Enter pick 8,
	 * 9, 10, 11 and 12 for a hidden sniper (nEntityIndex 3 with isSniperNormal false).
	 */
	public final int _GUNARMY_SNIPER_ACTION_SHOW;
	public final int _GUNARMY_SNIPER_ACTION_HIDE;
	public final int _GUNARMY_SNIPER_ACTION_ATTACK;
	public final int _GUNARMY_SNIPER_ACTION_WAIT_SHOW;
	
	public final int _MAX_GUNARMY_SNIPER_ACTION;
	
	/** 총기수의 상태에 대한 경우의 수 */
	public final int _GUNARMY_STATE_NONE;
	/**
	 * Soldier states used by the GunArmy handlers: patrol 1, attack 2, damage 3/4/5, knockdown 6,
	 * death 7, wait 8 as the start state, sniper hide 9 and show 10, tank drop 11 and delay 12.
	 * The sniper states are only entered for entity index 3.
	 */
	public final int _GUNARMY_STATE_GLOBAL;
	public final int _GUNARMY_STATE_PATROL;		/** 평상시 ( NORMAL ) */
	public final int _GUNARMY_STATE_ATTACK;		/** 공격 ( WAIT ) */	
	public final int _GUNARMY_STATE_DEMEGED;	/** 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _GUNARMY_STATE_DEMEGED_UP;	/** 데미지를 받는다.PER::DOWN_DELAY * 2 ( BOUND ) */
	public final int _GUNARMY_STATE_BOUNDDEMEGED;
	public final int _GUNARMY_STATE_KNOCKDOWN;	/** 공격에 맞아 뒤로 밀림 ( KNOCK DOWN ) */	
	public final int _GUNARMY_STATE_DIE;		/** 사망후 ( DIE ) */
	public final int _GUNARMY_STATE_WAIT;		/** 총기수를 휴식을 취한다. */
	public final int _GUNARMY_STATE_SNIPER_HIDE;		/** 스나이퍼 ( HIDE ) */
	public final int _GUNARMY_STATE_SNIPER_SHOW;		/** 스나이퍼 ( ATTACK ) */
	public final int _GUNARMY_STATE_TANK_DROP;		/** 총기수 탱크 ( DROP ) */
	public final int _GUNARMY_STATE_DELAY;		/** 현재는 사용하지 않는 hide 상태 */
	public final int _MAX_GUNARMY_STATE;
	
	/**
	 * Knight actions: wait 0, hit 1, walk 2, knockdown 3, bound 4, attack 5, death 6, guard 7 and
	 * guard-hit 8. Each state's Enter passes one of these literally.
	 */
	public final int _KNIGHT_ACTION_WAIT;
	public final int _KNIGHT_ACTION_DAMEGED; // 공격당함 
	public final int _KNIGHT_ACTION_MOVE;
	public final int _KNIGHT_ACTION_KNOCKDOWN;
	public final int _KNIGHT_ACTION_BOUND;
	public final int _KNIGHT_ACTION_ATTACK1;	
	public final int _KNIGHT_ACTION_DIE;
	public final int _KNIGHT_ACTION_DEFENCE;
	public final int _KNIGHT_ACTION_DEFENCE_DAMEGED;
	public final int _MAX_KNIGHT_ACTION;
	
	/** 기사의 상태에 대한 경우의 수 */
	public final int _KNIGHT_STATE_NONE;
	/**
	 * Knight states: the start state is 7 (wait). Knight_Demeged takes no HP while the state is 9
	 * (guard) or 10 (guard-hit). Knight_Delay_Excute picks 9 at random for entity indices 5 and 6.
	 */
	public final int _KNIGHT_STATE_GLOBAL;
	public final int _KNIGHT_STATE_PATROL;		/** 평상시 ( NORMAL ) */
	public final int _KNIGHT_STATE_ATTACK1;		 /** 공격 1	(  ) */	
	public final int _KNIGHT_STATE_DEMEGED;	 /* 데미지를 받는다.* 캐릭터가 뒤로 밀려간다. PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _KNIGHT_STATE_BOUNDDEMEGED; /* 데미지를 받는다.* Player 가 일정거리만큼 밀려간다. PER::DOWN_DELAY * 2 ( BOUND ) */
	public final int _KNIGHT_STATE_KNOCKDOWN;	 /* 공격에 맞아 공중에 뜬다. ( KNOCK DOWN ) */	
	public final int _KNIGHT_STATE_DIE;	      /* 사망후 ( DIE ) */
	public final int _KNIGHT_STATE_WAIT;		  /* 휴식 */
	public final int _KNIGHT_STATE_DELAY;		 /* 현재는 사용하지 않는 hide 상태 */
	public final int _KNIGHT_STATE_DEFENCE;
	public final int _KNIGHT_STATE_DEFENCE_DAMEGED;
	public final int _KNIGHT_STATE_DEFENCE_WALK;
	
	public final int _MAX_KNIGHT_STATE;
	
	/** 닌자의 행동 모드 */
	public final int _NINJA_ACTION_WAIT;
	/**
	 * Ninja actions 0 to 9. The wait state plays 8, and the sword-draw state plays 9.
	 */
	public final int _NINJA_ACTION_MOVE;
	public final int _NINJA_ACTION_ATTACK;		
	public final int _NINJA_ACTION_DEMEGED;
	public final int _NINJA_ACTION_DEMEGED_AIR;
	public final int _NINJA_ACTION_DEMEGED_BOUND;
	public final int _NINJA_ACTION_KNOCKDOWN;	
	public final int _NINJA_ACTION_DIE;
	public final int _NINJA_ACTION_STAND;
	public final int _NINJA_ACTION_SWORD;
	public final int _MAX_NINJA_ACTION;
	
	/**
	 * Master ninja actions reuse 8 and 9 and add 10 to 12. The same numbers therefore reach
	 * Entity_SetAction from both families: Ninja_Assert_Enter and Ninja_SwordOut_Enter both pass
	 * 9.
	 */
	public final int _NINJA_ACTION_ASSERT_WAIT;
	public final int _NINJA_ACTION_ASSERT;
	public final int _NINJA_ACTION_APPEAR;
	public final int _NINJA_ACTION_DISAPPEAR;
	public final int _NINJA_ACTION_DEMEGED_DISAPPEAR;
	public final int _MAX_NINJA_MASTER_ACTION;
	
	/** 닌자의 상태에 대한 경우의 수 */
	public final int _NINJA_STATE_NONE;		/** 없음 */
	/**
	 * Ninja states: the start is 8 (wait). Delay is 9 and follows an attack, a plain hit or a
	 * knockdown. The teleport chain uses 11 (assert), 12 (appear), 13 (disappear) and 14
	 * (hit-disappear). Knockdown 6 is also forced by message 11 from the global handler.
	 */
	public final int _NINJA_STATE_GLOBAL;	/** 사망후 ( DIE ) */
	public final int _NINJA_STATE_PATROL;		/** 평상시 ( NORMAL ) */
	public final int _NINJA_STATE_ATTACK;		/** 공격 ( WAIT ) */		
	public final int _NINJA_STATE_DEMEGED;	/** 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _NINJA_STATE_JUMPDEMEGED;	/** 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _NINJA_STATE_BOUNDDEMEGED;	/** 데미지를 받는다.* Player 가 일정거리만큼 밀려간다. PER::DOWN_DELAY * 2 ( BOUND ) */
	public final int _NINJA_STATE_KNOCKDOWN;	/** 공격에 맞아 공중에 뜬다. ( KNOCK DOWN ) */	
	public final int _NINJA_STATE_DIE;	
	public final int _NINJA_STATE_WAIT;		/** 휴식 */
	public final int _NINJA_STATE_DELAY;		/** 현재는 사용하지 않는 hide 상태 */
	public final int _NINJA_STATE_SWORD_OUT;		/** 휴식 */
	
	public final int _NINJA_STATE_ASSERT;		/** 보호 */
	public final int _NINJA_STATE_APPEAR;		/** 출력 */	
	public final int _NINJA_STATE_DISAPPEAR;	/** 사라질떄 */
	public final int _NINJA_STATE_DAMEGED_DISAPPEAR;		/** 데미지를 받았을때 일정시간 동안 없어진다*/
	public final int _NINJA_STATE_STUN;				/** 스턴(잔빵의 석화) */
	
	
	public final int _MAX_NINJA_STATE;		/** NINJA STATE COUNT */
	
	/** 폴롤콜롤 행동 모드 */
	public final int _POLOLCOLOL_ACTION_WAIT;
	/**
	 * Pololcolol actions: 6 is the lunge, 7 the miss recovery and 8 the bounce after a hit. The
	 * knockdown animation is 1.
	 */
	public final int _POLOLCOLOL_ACTION_KNOCKDOWN;
	public final int _POLOLCOLOL_ACTION_MOVE;
	public final int _POLOLCOLOL_ACTION_DEMEGED;		/** 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _POLOLCOLOL_ACTION_DEMEGED_UP;	/** 데미지를 받는다.PER::DOWN_DELAY * 2 ( BOUND ) */
	public final int _POLOLCOLOL_ACTION_DEMEGED_BOUND;
	public final int _POLOLCOLOL_ACTION_ATTACK;		/** 공격 성공시 ( WAIT ) */
	public final int _POLOLCOLOL_ACTION_ATTACK_FAIL;
	public final int _POLOLCOLOL_ACTION_ATTACK_SUCESS;
	public final int _POLOLCOLOL_ACTION_DIE;
	public final int _MAX_POLOLCOLOL_ACTION;
	
	/** 폴롤콜롤의 상태에 대한 경우의 수 */
	public final int _POLOLCOLOL_STATE_NONE;
	/**
	 * Unlike most monsters here, wait is 1 and the create functions start in it. Delay is 2 and
	 * move is 3, which is where scripted messages 3 and 13 send it.
	 */
	public final int _POLOLCOLOL_STATE_GLOBAL;			/** 사망후 ( DIE ) */
	public final int _POLOLCOLOL_STATE_WAIT;			/** 대기 */
	public final int _POLOLCOLOL_STATE_DELAY;			/** 현재는 사용하지 않는 hide 상태 */
	public final int _POLOLCOLOL_STATE_MOVE;			/** 평상시 ( NORMAL ) */
	public final int _POLOLCOLOL_STATE_ATTACK;			/** 공격 성공시 ( WAIT ) */
	public final int _POLOLCOLOL_STATE_DEMEGED;			/** 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _POLOLCOLOL_STATE_DEMEGED_UP;		/** 데미지를 받는다.PER::DOWN_DELAY * 2 ( DOWN ) */
	public final int _POLOLCOLOL_STATE_DEMEGED_BOUND;	/** ( BOUND ) */
	public final int _POLOLCOLOL_STATE_KNOCKDOWN;		/** 공격에 맞아서 위로 올라간다. ( KNOCK DOWN ) */	
	public final int _POLOLCOLOL_STATE_DIE;
	public final int _MAX_POLOLCOLOL_STATE;
	
	/** 프로그의 행동 모드 */
	public final int _PROG_ACTION_WIAT;
	/**
	 * Prog actions 0 to 4: wait 0, hop 1, knockdown 2, bound hit 3 and death 4.
	 */
	public final int _PROG_ACTION_MOVE;
	public final int _PROG_ACTION_KNOCKDOWN;
	public final int _PROG_ACTION_DAMEGED;
	public final int _PROG_ACTION_DIE;
	public final int _MAX_PROG_ACTION;
	
	/** 프로그의 상태에 대한 경우의 수 */
	public final int _PROG_STATE_NONE;
	/**
	 * Prog states: the start is 5 (wait). Every hit goes to 3 (bound), then to 2 (knockdown) on
	 * landing, then to 4 (death) or back to 5. Delay 6 follows each hop cycle.
	 */
	public final int _PROG_STATE_GLOBAL;			/** 사망후 ( DIE ) */
	public final int _PROG_STATE_PATROL;	 /** 평상시 ( NORMAL ) */
	public final int _PROG_STATE_KNOCKDOWN; /* 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _PROG_STATE_BOUND;  /* 데미지를 받는다.* Player 가 일정거리만큼 밀려간다. PER::DOWN_DELAY * 2 ( BOUND ) */
	public final int _PROG_STATE_DIE;	/* 데미지를 받았을때 일정시간 동안 없어진다*/
	public final int _PROG_STATE_WAIT;
	public final int _PROG_STATE_DELAY;
	public final int _PROG_STATE_STUN;				/** 스턴(잔빵의 석화) */
	
	public final int _MAX_PROG_STATE;	
	
	
	/** 로봇의 행동모드 */ 
	public final int _ROBOT_ACTION_WAIT;
	/**
	 * Robot actions: the knockdown plays 5 on the body and 6 on stEffectSpr_out.
	 */
	public final int _ROBOT_ACTION_ATTACK1;
	public final int _ROBOT_ACTION_ATTACK2_RANGE;	
	public final int _ROBOT_ACTION_DEMEGED;
	public final int _ROBOT_ACTION_MOVE;
	public final int _ROBOT_ACTION_KNOCKDOWN;
	public final int _ROBOT_ACTION_KNOCKDOWN_EFF;
	public final int _MAX_ROBOT_ACTION;

	/** 로봇의 상태에 대한 경우의 수 */
	public final int _ROBOT_STATE_NONE;
	/**
	 * Robot states: the start is 6 (wait). From patrol 1 the robot picks 2 (melee) or 3 (ranged)
	 * by distance. Damage goes to 4 or 5. Death is handled inside the knockdown state, and no
	 * separate die state is used.
	 */
	public final int _ROBOT_STATE_GLOBAL;			/** 사망후 ( DIE ) */
	public final int _ROBOT_STATE_PATROL;	 /** 평상시 ( NORMAL ) */
	public final int _ROBOT_STATE_ATTACK;	 /* 근접공격상태  ( WAIT ) */
	public final int _ROBOT_STATE_RANGEATTACK;  /* 원거리 공격상태  */
	public final int _ROBOT_STATE_DEMEGED;	/* 데미지를 받았을때 일정시간 동안 없어진다*/
	public final int _ROBOT_STATE_KNOCKDOWN;	/* 데미지를 받았을때 일정시간 동안 없어진다*/
	public final int _ROBOT_STATE_WAIT;			/** 대기*/
	public final int _ROBOT_STATE_DELAY;   /** 사용하지 않는 상태*/
	public final int _ROBOT_STATE_ROBOT;   /** 플레이어가 로봇에 탑승한 상태*/
	public final int _MAX_ROBOT_STATE;	
	
	
	/** SKYBEE 행동모드*/
	public final int _SKYBEE1_ACTION_MOVE;
	/**
	 * SkyBee1 actions: 0 idles and 1 shoots.
	 */
	public final int _SKYBEE1_ACTION_ATTACK;
	public final int _MAX_SKYBEE1_ACTION;		
	
	/** SKYBEE 상태에 대한 경우의 수 */
	public final int _SKYBEE1_STATE_NONE;
	/**
	 * SkyBee1 starts in 2 (wait). The global handler moves it only while the state is not 2.
	 * Shooting is 1 and the cooldown is 3.
	 */
	public final int _SKYBEE1_STATE_GLOBAL;
	public final int _SKYBEE1_STATE_RANGEATTACK;		// 범위 안에있는것만 이동해서 처리를위해 
	public final int _SKYBEE1_STATE_WAIT;
	public final int _SKYBEE1_STATE_DELAY;
	public final int _MAX_SKYBEE1_STATE;
	
	/** SKYBEE2 행동모드*/
	public final int _SKYBEE2_ACTION_MOVE;
	public final int _SKYBEE2_ACTION_ATTACK;
	public final int _MAX_SKYBEE2_ACTION;
	
	/** SKYBEE2 상태에 대한 경우의 수 */
	public final int _SKYBEE2_STATE_NONE;
	/**
	 * SkyBee2 uses the same layout as SkyBee1: it starts in 2, shoots in 1 and cools down in 3.
	 */
	public final int _SKYBEE2_STATE_GLOBAL;
	public final int _SKYBEE2_STATE_RANGEATTACK;
	public final int _SKYBEE2_STATE_WAIT;
	public final int _SKYBEE2_STATE_DELAY;
	public final int _MAX_SKYBEE2_STATE;
	
	/** SKYBEE3 행동 모드*/
	public final int _SKYBEE3_ACTION_MOVE;
	public final int _SKYBEE3_ACTION_ATTACK;
	public final int _MAX_SKYBEE3_ACTION;
	
	/** SKYBEE3 상태에 대한 경우의 수*/
	public final int _SKYBEE3_STATE_NONE;
	/**
	 * SkyBee3 has no shooting state. It starts in 1 (wait), switches to 2 once on screen, and
	 * drifts from then on under the global handler.
	 */
	public final int _SKYBEE3_STATE_GLOBAL;
	public final int _SKYBEE3_STATE_WAIT;		// 맵에 가만히 있는거 처리
	public final int _SKYBEE3_STATE_DELAY;
	public final int _MAX_SKYBEE3_STATE;
	
	/** SKYBEE4 행동 모드*/
	public final int _SKYBEE4_ACTION_MOVE;
	public final int _SKYBEE4_ACTION_ATTACK;
	public final int _MAX_SKYBEE4_ACTION;
	
	/** SKYBEE4 상태에 대한 경우의 수*/
	public final int _SKYBEE4_STATE_NONE;
	/**
	 * SkyBee4 mirrors SkyBee1's numbering: it starts in 2, shoots in 1 and cools down in 3.
	 */
	public final int _SKYBEE4_STATE_GLOBAL;
	public final int _SKYBEE4_STATE_RANGEATTACK;
	public final int _SKYBEE4_STATE_WAIT;
	public final int _SKYBEE4_STATE_DELAY;
	public final int _MAX_SKYBEE4_STATE;
	
	
	
	
	
	/** 탱크 액션 */
	public final int _TANK_ACTION_WAIT;
	/**
	 * Tank body actions: 0 idle, 1 cannon, 2 ram, 3 hit, 4 explode, 5 explosion effect on
	 * stEffectSpr_out.
	 */
	public final int _TANK_ACTION_ATTACK2_RANGE;	
	public final int _TANK_ACTION_ATTACK1;
	public final int _TANK_ACTION_DAMEGED;	
	public final int _TANK_ACTION_BOMB;	
	public final int _TANK_ACTION_BOMB_EFFECT;	
	public final int _MAX_TANK_ACTION;
	
	/**
	 * Drop-sequence actions continue after _MAX_TANK_ACTION. Tank_Drop_Excute plays them in the
	 * order 6, 8, 7.
	 */
	public final int _TANK_ACTION_DOOR_OPEN;
	public final int _TANK_ACTION_DOOR_CLOSE;	
	public final int _TANK_ACTION_GUNARMY_DROP;
	public final int _MAX_TANK_DROP_ACTION;	
	
	/** 탱크의 상태에 대한 경우의 수 */
	public final int _TANK_STATE_NONE;
	/**
	 * Tank states: the start is 5 (wait). Tank_Wait_Excute chooses 1 (ram), 2 (cannon), 3 (drop a
	 * soldier) or 6 (explode). Every attack state returns to 5.
	 */
	public final int _TANK_STATE_GLOBAL;
	public final int _TANK_STATE_ATTACK;	 /* 공격 */
	public final int _TANK_STATE_RANGEATTACK;  
	public final int _TANK_STATE_DROP;    /* 총기수 스폰 */
	public final int _TANK_STATE_DEMEGED;	
	public final int _TANK_STATE_WAIT;		/** 대기*/
	public final int _TANK_STATE_BOMB;   
	public final int _MAX_TANK_STATE;
	
	/** 마왕 액션 */	
	public final int _WIZARD_NO_ACTION;//소환 이펙트중
	/**
	 * Wizard actions: the melee/summon attack plays 7 with effect 8, and the ranged attack plays 9
	 * with effect 10. _WIZARD_NO_ACTION is -1, the value the other handlers write to
	 * stEffectSpr_out.nCurrentAct to hide an effect.
	 */
	public final int _WIZARD_ACTION_WAIT;
	public final int _WIZARD_ACTION_MOVE;	
	public final int _WIZARD_ACTION_DEMEGED;
	public final int _WIZARD_ACTION_DEMEGED_AIR;
	public final int _WIZARD_ACTION_KNOCKDOWN;
	public final int _WIZARD_ACTION_DEMEGED_BOUND;
	public final int _WIZARD_ACTION_DIE;
	public final int _WIZARD_ACTION_ATTACK1;	
	public final int _WIZARD_ACTION_ATTACK1_EFF;	
	public final int _WIZARD_ACTION_ATTACK2;	
	public final int _WIZARD_ACTION_ATTACK2_EFF;	
	public final int _MAX_WIZARD_ACTION;
	
	/** 마왕 상태에 대한 경우의 수 */
	public final int _WIZARD_STATE_NONE;
	/**
	 * Wizard states: the start is 9 (wait). Patrol 1 picks 2 or 3. Hits go to 4, 5 or 6, and death
	 * passes through knockdown 7 to die 8. Delay 10 follows each attack.
	 */
	public final int _WIZARD_STATE_GLOBAL;
	public final int _WIZARD_STATE_PATROL;
	public final int _WIZARD_STATE_ATTACK1;	 /* 근접 공격 */	
	public final int _WIZARD_STATE_ATTACK2;  /* 원거리 공격  */
	public final int _WIZARD_STATE_DEMEGED;
	public final int _WIZARD_STATE_JUMPDEMEGED;
	public final int _WIZARD_STATE_BOUNDDEMEGED;
	public final int _WIZARD_STATE_KNOCKDOWN;	
	public final int _WIZARD_STATE_DIE;	
	public final int _WIZARD_STATE_WAIT;		/** 대기*/
	public final int _WIZARD_STATE_DELAY;   /** 사용하지 않는 상태*/
	public final int _MAX_WIZARD_STATE;
	
	/** 잔빵 행동 모드 */
	public final int _ZANCHENG_ACTION_MOVE;
	/**
	 * Zancheng actions: 0 is used for the hop patrol, 2 for the bound hit, 3 for knockdown and 4
	 * for the summon entrance.
	 */
	public final int _ZANCHENG_ACTION_WAIT;
	public final int _ZANCHENG_ACTION_DAMEGED; // 데미지 
	public final int _ZANCHENG_ACTION_DIE; // 사망 
	public final int _ZANCHENG_ACTION_SUMMON; // 전방위 소환 스킬 프레임  
	public final int _MAX_ZANCHENG_ACTION;
	
	/** 잔빵 상태에 대한 경우의 수 */
	public final int _ZANCHENG_STATE_NONE;
	/**
	 * Zancheng states: it starts in 4 (the summon entrance), patrols in 1, and every hit goes to 3
	 * and then to 2 on landing. There are no wait or delay states.
	 */
	public final int _ZANCHENG_STATE_GLOBAL;
	public final int _ZANCHENG_STATE_PATROL;	
	public final int _ZANCHENG_STATE_KNOCKDOWN;	
	public final int _ZANCHENG_STATE_BOUND;	
	public final int _ZANCHENG_STATE_SUMMON;
	
	public final int _MAX_ZANCHENG_STATE;
	
	/** 좀비 액션 정의 */
	public final int _ZOMBIE_ACTION_WAIT;
	/**
	 * Zombie actions: 8 is the waiting pose, 3 the get-up, 6 and 7 the body and effect animations
	 * for a zombie spawned by Zombie_Add, and 9 the death.
	 */
	public final int _ZOMBIE_ACTION_ATTACK1;
	public final int _ZOMBIE_ACTION_KNOCKDOWN;	
	public final int _ZOMBIE_ACTION_GETUP;
	public final int _ZOMBIE_ACTION_MOVE;	
	public final int _ZOMBIE_ACTION_DEMEGED;	
	public final int _ZOMBIE_ACTION_GETUP2;
	public final int _ZOMBIE_ACTION_GETUP2_EFF;
	public final int _ZOMBIE_ACTION_WAIT2;	
	public final int _ZOMBIE_ACTION_DIE;	
	public final int _MAX_ZOMBIE_ACTION;
	
	/** 좀비 상태에 대한 경우의 수 */
	public final int _ZOMBIE_STATE_NONE;
	/**
	 * Zombie states: the start is 7 (wait). Waking goes through 6 (get up) into patrol 1. A fatal
	 * hit goes to 4, which always leads to 5.
	 */
	public final int _ZOMBIE_STATE_GLOBAL; 
	public final int _ZOMBIE_STATE_PATROL;		
	public final int _ZOMBIE_STATE_ATTACK;  
	public final int _ZOMBIE_STATE_DEMEGED;  
	public final int _ZOMBIE_STATE_KNOCKDOWN;
	public final int _ZOMBIE_STATE_DIE;	
	public final int _ZOMBIE_STATE_GETUP;  
	public final int _ZOMBIE_STATE_WAIT;		
	public final int _ZOMBIE_STATE_DELAY;   
	public final int _MAX_ZOMBIE_STATE;
	


    /**
     * Gives every action and state field its fixed value, then takes the canvas singleton. The
     * other system links are left to init().
     */
    public MonsterF()
    {
        _BEE_ACTION_WAIT = 0;
        _BEE_ACTION_MOVE = 1;
        _BEE_ACTION_BOUND = 2;
        _BEE_ACTION_KNOCKDOWN = 3;
        _BEE_ACTION_ATTACK = 4;
        _BEE_ACTION_ATTACK_SUCESS = 5;
        _BEE_ACTION_DIE = 6;
        _MAX_BEE_ACTION = 7;
        _BEE_STATE_NONE = -1;
        _BEE_STATE_GLOBAL = 0;
        _BEE_STATE_PATROL = 1;
        _BEE_STATE_ATTACK = 2;
        _BEE_STATE_RANGEATTACK = 3;
        _BEE_STATE_KNOCKDOWN = 4;
        _BEE_STATE_WAIT = 5;
        _BEE_STATE_DELAY = 6;
        _MAX_BEE_STATE = 7;
        _DOG_ACTION_WAIT = 0;
        _DOG_ACTION_ATTACK1 = 1;
        _DOG_ACTION_DEMEGED_AIR = 2;
        _DOG_ACTION_MOVE = 3;
        _DOG_ACTION_DEMEGED_BOUND = 4;
        _DOG_ACTION_KNOCKDOWN = 5;
        _DOG_ACTION_DEMEGED = 6;
        _DOG_ACTION_DIE = 7;
        _DOG_ACTION_BOMB = 8;
        _DOG_ACTION_BOMB_EFF = 9;
        _MAX_DOG_ACTION = 10;
        _DOG_STATE_NONE = -1;
        _DOG_STATE_GLOBAL = 0;
        _DOG_STATE_PATROL = 1;
        _DOG_STATE_ATTACK = 2;
        _DOG_STATE_DEMEGED = 3;
        _DOG_STATE_DEMEGED_UP = 4;
        _DOG_STATE_BOUNDDEMEGED = 5;
        _DOG_STATE_KNOCKDOWN = 6;
        _DOG_STATE_DIE = 7;
        _DOG_STATE_BOMB = 8;
        _DOG_STATE_WAIT = 9;
        _DOG_STATE_DELAY = 10;
        _MAX_DOG_STATE = 11;
        _GHOST_ACTION_CLOUD = 0;
        _GHOST_ACTION_MOVE = 1;
        _GHOST_ACTION_END = 2;
        _MAX_GHOST_ACTION = 3;
        _GHOST_STATE_NONE = -1;
        _GHOST_STATE_APPEAR = 0;
        _GHOST_STATE_MOVE = 1;
        _GHOST_STATE_END = 2;
        _MAX_GHOST_STATE = 3;
        _GUNARMY_ACTION_MOVE = 0;
        _GUNARMY_ACTION_ATTACK1 = 1;
        _GUNARMY_ACTION_DEMEGED = 2;
        _GUNARMY_ACTION_DEMEGED_UP = 3;
        _GUNARMY_ACTION_DEMEGED_BOUND = 4;
        _GUNARMY_ACTION_KNOCKDOWN = 5;
        _GUNARMY_ACTION_WAIT = 6;
        _GUNARMY_ACTION_DIE = 7;
        _GUNARMY_ACTION_TANK_DROP = 8;
        _GUNARMY_ACTION_DEMEGED2 = 9;
        _GUNARMY_ACTION_KNOCKDOWN2 = 10;
        _MAX_GUNARMY_ACTION = 11;
        _GUNARMY_HEAVY_ACTION_MOVE = 0;
        _GUNARMY_HEAVY_ACTION_ATTACK1 = 1;
        _GUNARMY_HEAVY_ACTION_DEMEGED = 2;
        _GUNARMY_HEAVY_ACTION_DEMEGED_UP = 3;
        _GUNARMY_HEAVY_ACTION_DEMEGED_BOUND = 4;
        _GUNARMY_HEAVY_ACTION_KNOCKDOWN = 5;
        _GUNARMY_HEAVY_ACTION_WAIT = 6;
        _GUNARMY_HEAVY_ACTION_DIE = 7;
        _MAX_GUNARMY_HEAVY_ACTION = 8;
        // Sniper values start at 8. They therefore equal _GUNARMY_ACTION_TANK_DROP (8),
        // _GUNARMY_ACTION_DEMEGED2 (9) and _GUNARMY_ACTION_KNOCKDOWN2 (10), so the meaning of an
        // action number depends on which handler branch passes it.
        _GUNARMY_SNIPER_ACTION_WAIT = 8;
        _GUNARMY_SNIPER_ACTION_SHOW = 9;
        _GUNARMY_SNIPER_ACTION_HIDE = 10;
        _GUNARMY_SNIPER_ACTION_ATTACK = 11;
        _GUNARMY_SNIPER_ACTION_WAIT_SHOW = 12;
        _MAX_GUNARMY_SNIPER_ACTION = 13;
        _GUNARMY_STATE_NONE = -1;
        _GUNARMY_STATE_GLOBAL = 0;
        _GUNARMY_STATE_PATROL = 1;
        _GUNARMY_STATE_ATTACK = 2;
        _GUNARMY_STATE_DEMEGED = 3;
        _GUNARMY_STATE_DEMEGED_UP = 4;
        _GUNARMY_STATE_BOUNDDEMEGED = 5;
        _GUNARMY_STATE_KNOCKDOWN = 6;
        _GUNARMY_STATE_DIE = 7;
        _GUNARMY_STATE_WAIT = 8;
        _GUNARMY_STATE_SNIPER_HIDE = 9;
        _GUNARMY_STATE_SNIPER_SHOW = 10;
        _GUNARMY_STATE_TANK_DROP = 11;
        _GUNARMY_STATE_DELAY = 12;
        _MAX_GUNARMY_STATE = 13;
        _KNIGHT_ACTION_WAIT = 0;
        _KNIGHT_ACTION_DAMEGED = 1;
        _KNIGHT_ACTION_MOVE = 2;
        _KNIGHT_ACTION_KNOCKDOWN = 3;
        _KNIGHT_ACTION_BOUND = 4;
        _KNIGHT_ACTION_ATTACK1 = 5;
        _KNIGHT_ACTION_DIE = 6;
        _KNIGHT_ACTION_DEFENCE = 7;
        _KNIGHT_ACTION_DEFENCE_DAMEGED = 8;
        _MAX_KNIGHT_ACTION = 9;
        _KNIGHT_STATE_NONE = -1;
        _KNIGHT_STATE_GLOBAL = 0;
        _KNIGHT_STATE_PATROL = 1;
        _KNIGHT_STATE_ATTACK1 = 2;
        _KNIGHT_STATE_DEMEGED = 3;
        _KNIGHT_STATE_BOUNDDEMEGED = 4;
        _KNIGHT_STATE_KNOCKDOWN = 5;
        _KNIGHT_STATE_DIE = 6;
        _KNIGHT_STATE_WAIT = 7;
        _KNIGHT_STATE_DELAY = 8;
        _KNIGHT_STATE_DEFENCE = 9;
        _KNIGHT_STATE_DEFENCE_DAMEGED = 10;
        _KNIGHT_STATE_DEFENCE_WALK = 11;
        _MAX_KNIGHT_STATE = 12;
        _NINJA_ACTION_WAIT = 0;
        _NINJA_ACTION_MOVE = 1;
        _NINJA_ACTION_ATTACK = 2;
        _NINJA_ACTION_DEMEGED = 3;
        _NINJA_ACTION_DEMEGED_AIR = 4;
        _NINJA_ACTION_DEMEGED_BOUND = 5;
        _NINJA_ACTION_KNOCKDOWN = 6;
        _NINJA_ACTION_DIE = 7;
        _NINJA_ACTION_STAND = 8;
        _NINJA_ACTION_SWORD = 9;
        _MAX_NINJA_ACTION = 10;
        // Master-ninja values 8 and 9 equal _NINJA_ACTION_STAND and _NINJA_ACTION_SWORD, and 10
        // equals _MAX_NINJA_ACTION.
        _NINJA_ACTION_ASSERT_WAIT = 8;
        _NINJA_ACTION_ASSERT = 9;
        _NINJA_ACTION_APPEAR = 10;
        _NINJA_ACTION_DISAPPEAR = 11;
        _NINJA_ACTION_DEMEGED_DISAPPEAR = 12;
        _MAX_NINJA_MASTER_ACTION = 13;
        _NINJA_STATE_NONE = -1;
        _NINJA_STATE_GLOBAL = 0;
        _NINJA_STATE_PATROL = 1;
        _NINJA_STATE_ATTACK = 2;
        _NINJA_STATE_DEMEGED = 3;
        _NINJA_STATE_JUMPDEMEGED = 4;
        _NINJA_STATE_BOUNDDEMEGED = 5;
        _NINJA_STATE_KNOCKDOWN = 6;
        _NINJA_STATE_DIE = 7;
        _NINJA_STATE_WAIT = 8;
        _NINJA_STATE_DELAY = 9;
        _NINJA_STATE_SWORD_OUT = 10;
        _NINJA_STATE_ASSERT = 11;
        _NINJA_STATE_APPEAR = 12;
        _NINJA_STATE_DISAPPEAR = 13;
        _NINJA_STATE_DAMEGED_DISAPPEAR = 14;
        _NINJA_STATE_STUN = 15;
        _MAX_NINJA_STATE = 16;
        _POLOLCOLOL_ACTION_WAIT = 0;
        _POLOLCOLOL_ACTION_KNOCKDOWN = 1;
        _POLOLCOLOL_ACTION_MOVE = 2;
        _POLOLCOLOL_ACTION_DEMEGED = 3;
        _POLOLCOLOL_ACTION_DEMEGED_UP = 4;
        _POLOLCOLOL_ACTION_DEMEGED_BOUND = 5;
        _POLOLCOLOL_ACTION_ATTACK = 6;
        _POLOLCOLOL_ACTION_ATTACK_FAIL = 7;
        _POLOLCOLOL_ACTION_ATTACK_SUCESS = 8;
        _POLOLCOLOL_ACTION_DIE = 9;
        _MAX_POLOLCOLOL_ACTION = 10;
        _POLOLCOLOL_STATE_NONE = -1;
        _POLOLCOLOL_STATE_GLOBAL = 0;
        _POLOLCOLOL_STATE_WAIT = 1;
        _POLOLCOLOL_STATE_DELAY = 2;
        _POLOLCOLOL_STATE_MOVE = 3;
        _POLOLCOLOL_STATE_ATTACK = 4;
        _POLOLCOLOL_STATE_DEMEGED = 5;
        _POLOLCOLOL_STATE_DEMEGED_UP = 6;
        _POLOLCOLOL_STATE_DEMEGED_BOUND = 7;
        _POLOLCOLOL_STATE_KNOCKDOWN = 8;
        _POLOLCOLOL_STATE_DIE = 9;
        _MAX_POLOLCOLOL_STATE = 10;
        _PROG_ACTION_WIAT = 0;
        _PROG_ACTION_MOVE = 1;
        _PROG_ACTION_KNOCKDOWN = 2;
        _PROG_ACTION_DAMEGED = 3;
        _PROG_ACTION_DIE = 4;
        _MAX_PROG_ACTION = 5;
        _PROG_STATE_NONE = -1;
        _PROG_STATE_GLOBAL = 0;
        _PROG_STATE_PATROL = 1;
        _PROG_STATE_KNOCKDOWN = 2;
        _PROG_STATE_BOUND = 3;
        _PROG_STATE_DIE = 4;
        _PROG_STATE_WAIT = 5;
        _PROG_STATE_DELAY = 6;
        _PROG_STATE_STUN = 7;
        _MAX_PROG_STATE = 8;
        _ROBOT_ACTION_WAIT = 0;
        _ROBOT_ACTION_ATTACK1 = 1;
        _ROBOT_ACTION_ATTACK2_RANGE = 2;
        _ROBOT_ACTION_DEMEGED = 3;
        _ROBOT_ACTION_MOVE = 4;
        _ROBOT_ACTION_KNOCKDOWN = 5;
        _ROBOT_ACTION_KNOCKDOWN_EFF = 6;
        _MAX_ROBOT_ACTION = 7;
        _ROBOT_STATE_NONE = -1;
        _ROBOT_STATE_GLOBAL = 0;
        _ROBOT_STATE_PATROL = 1;
        _ROBOT_STATE_ATTACK = 2;
        _ROBOT_STATE_RANGEATTACK = 3;
        _ROBOT_STATE_DEMEGED = 4;
        _ROBOT_STATE_KNOCKDOWN = 5;
        _ROBOT_STATE_WAIT = 6;
        _ROBOT_STATE_DELAY = 7;
        _ROBOT_STATE_ROBOT = 8;
        _MAX_ROBOT_STATE = 9;
        _SKYBEE1_ACTION_MOVE = 0;
        _SKYBEE1_ACTION_ATTACK = 1;
        _MAX_SKYBEE1_ACTION = 2;
        _SKYBEE1_STATE_NONE = -1;
        _SKYBEE1_STATE_GLOBAL = 0;
        _SKYBEE1_STATE_RANGEATTACK = 1;
        _SKYBEE1_STATE_WAIT = 2;
        _SKYBEE1_STATE_DELAY = 3;
        _MAX_SKYBEE1_STATE = 4;
        _SKYBEE2_ACTION_MOVE = 0;
        _SKYBEE2_ACTION_ATTACK = 1;
        _MAX_SKYBEE2_ACTION = 2;
        _SKYBEE2_STATE_NONE = -1;
        _SKYBEE2_STATE_GLOBAL = 0;
        _SKYBEE2_STATE_RANGEATTACK = 1;
        _SKYBEE2_STATE_WAIT = 2;
        _SKYBEE2_STATE_DELAY = 3;
        _MAX_SKYBEE2_STATE = 4;
        _SKYBEE3_ACTION_MOVE = 0;
        _SKYBEE3_ACTION_ATTACK = 1;
        _MAX_SKYBEE3_ACTION = 2;
        _SKYBEE3_STATE_NONE = -1;
        _SKYBEE3_STATE_GLOBAL = 0;
        _SKYBEE3_STATE_WAIT = 1;
        _SKYBEE3_STATE_DELAY = 2;
        _MAX_SKYBEE3_STATE = 3;
        _SKYBEE4_ACTION_MOVE = 0;
        _SKYBEE4_ACTION_ATTACK = 1;
        _MAX_SKYBEE4_ACTION = 2;
        _SKYBEE4_STATE_NONE = -1;
        _SKYBEE4_STATE_GLOBAL = 0;
        _SKYBEE4_STATE_RANGEATTACK = 1;
        _SKYBEE4_STATE_WAIT = 2;
        _SKYBEE4_STATE_DELAY = 3;
        _MAX_SKYBEE4_STATE = 4;
        _TANK_ACTION_WAIT = 0;
        _TANK_ACTION_ATTACK2_RANGE = 1;
        _TANK_ACTION_ATTACK1 = 2;
        _TANK_ACTION_DAMEGED = 3;
        _TANK_ACTION_BOMB = 4;
        _TANK_ACTION_BOMB_EFFECT = 5;
        _MAX_TANK_ACTION = 6;
        // Drop-sequence values start at 6, equal to _MAX_TANK_ACTION, so the tank's animation set
        // must hold at least nine actions for Tank_Drop_Excute.
        _TANK_ACTION_DOOR_OPEN = 6;
        _TANK_ACTION_DOOR_CLOSE = 7;
        _TANK_ACTION_GUNARMY_DROP = 8;
        _MAX_TANK_DROP_ACTION = 9;
        _TANK_STATE_NONE = -1;
        _TANK_STATE_GLOBAL = 0;
        _TANK_STATE_ATTACK = 1;
        _TANK_STATE_RANGEATTACK = 2;
        _TANK_STATE_DROP = 3;
        _TANK_STATE_DEMEGED = 4;
        _TANK_STATE_WAIT = 5;
        _TANK_STATE_BOMB = 6;
        _MAX_TANK_STATE = 7;
        // -1 is the only negative action value here. It matches the -1 the exit handlers write to
        // hide an effect sprite.
        _WIZARD_NO_ACTION = -1;
        _WIZARD_ACTION_WAIT = 0;
        _WIZARD_ACTION_MOVE = 1;
        _WIZARD_ACTION_DEMEGED = 2;
        _WIZARD_ACTION_DEMEGED_AIR = 3;
        _WIZARD_ACTION_KNOCKDOWN = 4;
        _WIZARD_ACTION_DEMEGED_BOUND = 5;
        _WIZARD_ACTION_DIE = 6;
        _WIZARD_ACTION_ATTACK1 = 7;
        _WIZARD_ACTION_ATTACK1_EFF = 8;
        _WIZARD_ACTION_ATTACK2 = 9;
        _WIZARD_ACTION_ATTACK2_EFF = 10;
        _MAX_WIZARD_ACTION = 11;
        _WIZARD_STATE_NONE = -1;
        _WIZARD_STATE_GLOBAL = 0;
        _WIZARD_STATE_PATROL = 1;
        _WIZARD_STATE_ATTACK1 = 2;
        _WIZARD_STATE_ATTACK2 = 3;
        _WIZARD_STATE_DEMEGED = 4;
        _WIZARD_STATE_JUMPDEMEGED = 5;
        _WIZARD_STATE_BOUNDDEMEGED = 6;
        _WIZARD_STATE_KNOCKDOWN = 7;
        _WIZARD_STATE_DIE = 8;
        _WIZARD_STATE_WAIT = 9;
        _WIZARD_STATE_DELAY = 10;
        _MAX_WIZARD_STATE = 11;
        _ZANCHENG_ACTION_MOVE = 0;
        _ZANCHENG_ACTION_WAIT = 1;
        _ZANCHENG_ACTION_DAMEGED = 2;
        _ZANCHENG_ACTION_DIE = 3;
        _ZANCHENG_ACTION_SUMMON = 4;
        _MAX_ZANCHENG_ACTION = 5;
        _ZANCHENG_STATE_NONE = -1;
        _ZANCHENG_STATE_GLOBAL = 0;
        _ZANCHENG_STATE_PATROL = 1;
        _ZANCHENG_STATE_KNOCKDOWN = 2;
        _ZANCHENG_STATE_BOUND = 3;
        _ZANCHENG_STATE_SUMMON = 4;
        _MAX_ZANCHENG_STATE = 5;
        _ZOMBIE_ACTION_WAIT = 0;
        _ZOMBIE_ACTION_ATTACK1 = 1;
        _ZOMBIE_ACTION_KNOCKDOWN = 2;
        _ZOMBIE_ACTION_GETUP = 3;
        _ZOMBIE_ACTION_MOVE = 4;
        _ZOMBIE_ACTION_DEMEGED = 5;
        _ZOMBIE_ACTION_GETUP2 = 6;
        _ZOMBIE_ACTION_GETUP2_EFF = 7;
        _ZOMBIE_ACTION_WAIT2 = 8;
        _ZOMBIE_ACTION_DIE = 9;
        _MAX_ZOMBIE_ACTION = 10;
        _ZOMBIE_STATE_NONE = -1;
        _ZOMBIE_STATE_GLOBAL = 0;
        _ZOMBIE_STATE_PATROL = 1;
        _ZOMBIE_STATE_ATTACK = 2;
        _ZOMBIE_STATE_DEMEGED = 3;
        _ZOMBIE_STATE_KNOCKDOWN = 4;
        _ZOMBIE_STATE_DIE = 5;
        _ZOMBIE_STATE_GETUP = 6;
        _ZOMBIE_STATE_WAIT = 7;
        _ZOMBIE_STATE_DELAY = 8;
        _MAX_ZOMBIE_STATE = 9;
        // Reads the static canvas at construction time. If MonsterF is built before
        // cGameCanvas.g_MainCanvas is assigned, this stays null and init() throws on its first
        // line.
        g_MainCanvas = cGameCanvas.g_MainCanvas;
    }

	/**
	 * Copies the system references out of the canvas. It must run after the canvas has built them
	 * and before any Create or state handler, because nothing below checks them for null.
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

		// Attaches a new BEE record and binds the entity to FSM class 2, the number every Bee
		// handler hands back to g_FSM. It then enters state 5 (wait) and sets global state 0.
		// Bee_Delay_Enter and Bee_Delay_Excute cast nExtraDataID to BEE, so the record must be in
		// place before the bee can reach delay.
		BEE nDataID = new BEE();
		nEntityMemID.pFsm_Class = 2;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	/**
	 * Same setup as Bee_Attacker_Create. Bee kinds differ only where handlers test nEntityIndex,
	 * such as 25 choosing melee in patrol and 24 choosing action 5 for the ranged shot.
	 */
	public void Bee_Assert_Create(ENTITY nEntityMemID) {

		BEE nDataID = new BEE();
		nEntityMemID.pFsm_Class = 2;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	/**
	 * Drops the BEE record. Bee_Delay handlers cast it and would fail if they ran after this.
	 */
	public void Bee_Relese(ENTITY nEntityMemID) {

		nEntityMemID.nExtraDataID = null;
	}

	/**
	 * Draws the bee's current frame, mirrored by its facing flag.
	 */
	public void Bee_Draw(ENTITY nEntityMemID) {

		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);

	}

	/**
	 * One FSM tick for the bee. All behaviour sits in the state handlers, with Bee_Global_Excute
	 * as the global state's tick.
	 */
	public void Bee_Update(ENTITY nEntityMemID) {

		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void Bee_Global_Enter(ENTITY nEntityMemID) {
	}

	/**
	 * The global tick animates the character through the hero module's helper, whichever state the
	 * bee is in.
	 */
	public void Bee_Global_Excute(ENTITY nEntityMemID) {

		g_Hero.Wook_animateCharacter(nEntityMemID);
	}

	public void Bee_Global_Exit(ENTITY nEntityMemID) {
	}

	/**
	 * Telegram dispatcher for every bee state; it returns true when it handled the message. The
	 * codes match the labels in Knight_Global_OnMessage: 0 and 14 damage, 3 move toward a tile, 4
	 * return to wait, 8 and 11 fatal damage, 12 force an animation, 13 wake up facing a side.
	 */
	public boolean Bee_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {


		switch (pTelegram.nMsg) {
			case 0:
			case 14:
				// Damage passes straight to Bee_Demeged, whose result is always true. pExtraInfo
				// must be a TELEGRAM_DAMEGE or the cast throws.
				return Bee_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);

			// Sends the bee back to waiting. The case ends with break, so the method falls through
			// to return false even though the state changed.
			case 4:
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				break;

			case 3:
				// The payload is a tile x. The bee faces left only when its own tile is greater,
				// so a target on the same tile makes it face right. For example, tile 12 with
				// target 8 faces left, and tile 8 with target 8 faces right.
				nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
				if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
					nEntityMemID.isRightDir = false;
				else
					nEntityMemID.isRightDir = true;

				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				break;

			// HP is zeroed before Bee_Demeged runs. Any damage above 0 then trips the under-flow
			// branch, which sets isDie. A payload with nDemegeHP 0 leaves HP at 0 without setting
			// isDie.
			case 8:
			case 11: {
				nEntityMemID.nCurrentHp = 0;
				Bee_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
				return true;
			}

			// Forces animation number value. Frame and act are written again after
			// Entity_SetAction, so the clip always restarts at frame 0 whatever Entity_SetAction
			// did.
			case 12: {
				g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
			}
				return true;

			// Only a waiting bee (state 5) turns and starts patrolling; payload 0 means left and
			// anything else right. The message counts as handled in every state.
			case 13: {
				if (nEntityMemID.stFsm.nCurrentState == 5) {
					int id = ((Int) pTelegram.pExtraInfo).value;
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

	/**
	 * Patrol plays action 1, the walk cycle.
	 */
	public void Bee_Patrol_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}

	/**
	 * Checked in priority order each tick: target inside attack range, target in sight (turn only,
	 * no chase), free path ahead (walk), blocked (turn and step).
	 */
	public void Bee_Patrol_Excute(ENTITY nEntityMemID) {

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		// 공격 범위 안에 대상이 있으면 바로 공격한다.
		if (g_Entity.EntityManager_AttackBound(nEntityMemID)
				&& g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);

			// Entity index 25 closes in for melee (state 2). Every other bee switches to the
			// ranged state 3.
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
			// Only the free-walk branch refreshes the tile coordinates after moving. The
			// turn-around branch below moves without calling Entity_SetTile.
			g_Entity.Entity_SetTile(nEntityMemID);
		} else {
			// Reverses and steps the same tick without checking again whether the new direction is
			// open.
			nEntityMemID.isRightDir = !nEntityMemID.isRightDir;
			g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
		}
	}

	/**
	 * Clears horizontal physics speed so walking velocity is not carried into the next state.
	 */
	public void Bee_Patrol_Exit(ENTITY nEntityMemID) {

		nEntityMemID.stPhysics.xif = 0;
	}

	public boolean Bee_Patrol_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		return false;
	}

	/**
	 * The melee attack plays action 4.
	 */
	public void Bee_Attack_Enter(ENTITY nEntityMemID) {

		g_Entity.Entity_SetAction(nEntityMemID, 4);
	}

	public void Bee_Attack_Excute(ENTITY nEntityMemID) {

		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite)) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}

		// From frame 6 onward the bee lunges 30 per tick while the way is free and tests its hit
		// box for 15 damage. A hit swaps the clip to action 5; before frame 6 it holds still.
		if (nEntityMemID.stSprite.nCurrentFrame >= 6) {

			if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 30))
				g_Entity.Entity_Move(nEntityMemID, 30);

			if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 15))
				g_Entity.Entity_SetAction(nEntityMemID, 5);

		} else {
			// Frames before 6 zero the horizontal speed so the bee winds up in place.
			nEntityMemID.stPhysics.xif = 0;
		}
	}

	public void Bee_Attack_Exit(ENTITY nEntityMemID) {
	}

	public boolean Bee_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {

		return false;
	}

	public void Bee_RangeAttack_Enter(ENTITY nEntityMemID) {

		// Index 24 shoots with action 5; other bees reuse the melee clip 4.
		if (nEntityMemID.nEntityIndex == 24) {
			g_Entity.Entity_SetAction(nEntityMemID, 5);
		} else {
			g_Entity.Entity_SetAction(nEntityMemID, 4);
		}
	}

	public void Bee_RangeAttack_Excute(ENTITY nEntityMemID) {

		boolean rslt = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		// When the clip ends the bee rests in state 6. Otherwise the shot comes out on frame 7
		// only.
		if (rslt) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}

		else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
			// The bullet spawns 10 pixels against the facing direction and 32 up; a bee at (100,
			// 200) facing right fires from (90, 168). It uses type 1 and damage 10 with the bee's
			// side flag.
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

		// Action 2 plays once while the bee is airborne. Landing switches the clip to action 3.
		if (nEntityMemID.stSprite.nCurrentAct == 2) {
			g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite);

			// The bee has landed, so the ground clip (action 3) takes over.
			if (!nEntityMemID.stPhysics.isFloating) {
				g_Entity.Entity_SetAction(nEntityMemID, 3);
			}
		}

		else {
			// The end of action 3 always removes the bee. Bee_Demeged routes codes 10, 11, 12 and
			// 19 here whatever the HP, so those hits kill a bee outright. Removal plays sound 41,
			// spawns effect 4, grants experience, rolls an item, updates quest counter 0 and
			// releases a ghost.
			if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite)) {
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

		// From frame 1 onward Entity_Move is called with speed 0 each tick, in either phase.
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

	/**
	 * The bee animates in place and wakes only when no scenario is running and
	 * EntityManager_OnSightWait finds a target. It then faces the target and starts patrolling.
	 */
	public void Bee_Wait_Excute(ENTITY nEntityMemID) {

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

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

		// The cast needs the BEE record attached by the create functions.
		BEE pData = (BEE) nEntityMemID.nExtraDataID;

		pData.nAttDelay = 15;
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}

	public void Bee_Delay_Excute(ENTITY nEntityMemID) {

		BEE pData = (BEE) nEntityMemID.nExtraDataID;

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		// Counting from 15, the counter passes below zero on the 16th tick. The bee then clamps it
		// to 0 and goes back to patrol.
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

		// Damage larger than HP clamps to 0 and sets isDie. Damage exactly equal to HP also leaves
		// 0 but does not set isDie here. For example, HP 10 with damage 12 gives 0 and isDie set;
		// HP 10 with damage 10 gives 0 and isDie unchanged.
		if (nReceiverID.nCurrentHp < pDamege.nDemegeHP) {
			nReceiverID.nCurrentHp = 0;
			nReceiverID.isDie = true;
		} else
			nReceiverID.nCurrentHp -= pDamege.nDemegeHP;

		// Collision codes 10, 11, 12 and 19 flash the damage effect and always go to knockdown
		// (state 4), which ends in removal. Any other code only lowers HP and leaves the state
		// alone.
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

		// Knockback physics starts only for a positive velocity, with the width and height from
		// the telegram.
		if (pDamege.nVelocity > 0) {
			g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
		}

		return true;
	}

	/*
	 * 개
	 */

	public void Dog_Create(ENTITY nEntityMemID) {

		// Binds the dog to FSM class 4 and attaches a DOG record for the delay counter. It starts
		// in state 9 (wait) with global state 0.
		DOG nDataID = new DOG();
		nEntityMemID.pFsm_Class = 4;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	/**
	 * Same setup as Dog_Create. Differences between dog kinds come from the entity-index test in
	 * Dog_Patrol_Excute.
	 */
	public void Dog_Silver_Create(ENTITY nEntityMemID) {

		DOG nDataID = new DOG();
		nEntityMemID.pFsm_Class = 4;
		nEntityMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	/**
	 * Drops the DOG record that Dog_Delay casts.
	 */
	public void Dog_Relese(ENTITY nEntityMemID) {

		nEntityMemID.nExtraDataID = null;
	}

	public void Dog_Draw(ENTITY nEntityMemID) {

		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);

	}

	/**
	 * One FSM tick. Dog_Global_Excute handles animation for every state.
	 */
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

	/**
	 * Same telegram scheme as the bee, with wait state 9 in place of 5. Message 4 ends with break
	 * and returns false. The other handled codes return true.
	 */
	public boolean Dog_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {


		switch (pTelegram.nMsg) {
			case 0:
			case 14:
				return Dog_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);

			case 4:
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
				break;

			case 3:
				nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
				if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
					nEntityMemID.isRightDir = false;
				else
					nEntityMemID.isRightDir = true;

				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				break;

			case 8:
			case 11: {
				nEntityMemID.nCurrentHp = 0;
				Dog_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
				return true;
			}

			case 12: {
				g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
			}
				return true;

			case 13: {
				// Only a waiting dog (state 9) reacts; payload 0 means left. It answers true even
				// when it ignores the message.
				if (nEntityMemID.stFsm.nCurrentState == 9) {
					int id = ((Int) pTelegram.pExtraInfo).value;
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

		// Patrol plays action 3, the walk cycle.
		g_Entity.Entity_SetAction(nEntityMemID, 3);
	}

	/**
	 * Unlike the bee, a dog that only has the target in sight runs toward it with Entity_Move
	 * instead of just turning.
	 */
	public void Dog_Patrol_Excute(ENTITY nEntityMemID) {

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite);

		// 공격 범위 안에 대상이 있으면 바로 공격한다.
		if (g_Entity.EntityManager_AttackBound(nEntityMemID)
				&& g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);

			// Entity index 13 can become a bomb. At an attack chance it picks state 8 (bomb) when
			// HP is below a tenth of max HP, and state 2 (bite) otherwise.
			if (nEntityMemID.nEntityIndex == 13) {

				// Integer division: with max HP 120 the limit is 12, so HP 11 bombs and HP 12
				// bites. With max HP 9 the limit is 0, and only negative HP would bomb.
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
			// Chasing does not call Entity_SetTile. Only Entity_Move runs on this branch.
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

		// The attack plays action 1, a leap.
		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}



	//######################################## DOG ########################################
	public void Dog_Attack_Excute(ENTITY nEntityID) {
			//遍歷當前Frame
			switch (nEntityID.stSprite.nCurrentFrame) {
			// Frame 0 launches the leap with Physics_Init (horizontal 15 toward the facing side,
			// 2, 128) and advances a frame. After the switch, the hit box is tested for 15 damage
			// on every tick of the attack.
			case 0:
				g_Physics.Physics_Init(nEntityID.stPhysics, nEntityID.isRightDir?15:-15,2,128);
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
				break;
			case 1:
			case 2:
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);break;
			// Frame 3 holds until the physics vertical value yif reaches 0 or below, and only then
			// advances.
			case 3:
				if(nEntityID.stPhysics.yif <= 0) {
					g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
				}
				break;
			// Later frames wait while the dog is airborne. After landing, the end of the clip
			// turns it toward the target and rests it in state 10.
			default:
				if(nEntityID.stPhysics.isFloating){
					break;
				}
				if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)){
					g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
					g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 10);
				}
				break;
			}
		
			//碰撞檢查
			g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 15);
	}

	public void Dog_Attack_Exit(ENTITY nEntityID) {}

	
	
	public boolean Dog_Attack_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}


	public void Dog_Demeged_Enter(ENTITY nEntityID) {
		// A plain hit plays action 6.
		g_Entity.Entity_SetAction(nEntityID, 6);
	}

	public void Dog_Demeged_Excute(ENTITY nEntityID) {
		// Leaves only when the one-shot clip has finished and the dog is on the ground, then
		// returns to patrol.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return;
		}
	}

	public void Dog_Demeged_Exit(ENTITY nEntityID) {}

	
	
	public boolean Dog_Demeged_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	/******************************* 角色浮空 *******************************/
	public void Dog_DemegedUp_Enter(ENTITY nEntityID) {
		// The air hit plays action 2, the airborne damage clip.
		g_Entity.Entity_SetAction(nEntityID, 2);
	}
	
	public void Dog_DemegedUp_Excute(ENTITY nEntityID) {
		// The clip plays once, but landing alone decides the exit. Touching ground moves to
		// knockdown (state 6) even if the clip has not finished.
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
		if(!nEntityID.stPhysics.isFloating) {
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 6);
			return;
		}
	}

	public void Dog_DemegedUp_Exit(ENTITY nEntityID) {}
	
	public boolean Dog_DemegedUp_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}
	/******************************* 角色浮空 *******************************/
	
	/******************************* 角色反彈 *******************************/
	public void Dog_BoundDemeged_Enter(ENTITY nEntityID) {
		// The bound hit shows action 6, the same clip as a plain hit.
		g_Entity.Entity_SetAction(nEntityID, 6);
		
	}
	
	public void Dog_BoundDemeged_Excute(ENTITY nEntityID) {
		// As with the air hit, landing sends the dog to knockdown (state 6).
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
		if(!nEntityID.stPhysics.isFloating) {
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 6);
			return;
		}
	}

	public void Dog_BoundDemeged_Exit(ENTITY nEntityID) {}
	
	
	
	public boolean Dog_BoundDemeged_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	
	/******************************* 角色倒地 *******************************/
	public void Dog_KnockDown_Enter(ENTITY nEntityID) {
		// Knockdown plays action 5 once.
		g_Entity.Entity_SetAction(nEntityID, 5);
	}
	
	public void Dog_KnockDown_Excute(ENTITY nEntityID) {
		// After the clip and landing, HP 0 or below marks the dog dead and enters state 7.
		// Otherwise it patrols again; for example, HP -3 dies and HP 4 gets up.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
			if(nEntityID.nCurrentHp<=0) {
				nEntityID.isDie=true;
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 7);
			}else {
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			}
			
			return;
		}
	}

	public void Dog_KnockDown_Exit(ENTITY nEntityID) {}
	
	
	public boolean Dog_KnockDown_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}
	/******************************* 角色倒地 *******************************/
	
	public void Dog_Die_Enter(ENTITY nEntityID) {
		// Death plays action 7 and spawns the ghost and effect 7 at once, at the start of the
		// clip.
		g_Entity.Entity_SetAction(nEntityID, 7);
		
		Ghost_Add(nEntityID.ptPosition.x, nEntityID.ptPosition.y);
		
		g_GameState.StateGame_EffectMgr_Add(7, 
				nEntityID.ptPosition.x, nEntityID.ptPosition.y, 0, false);
	}

	public void Dog_Die_Excute(ENTITY nEntityID) {
		// When the death clip completes, the dog is removed and grants experience, an item roll
		// and quest counter 0.
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
			nEntityID.isLive=false;
			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityID));	
			g_GameState.StateGame_MakeItem(nEntityID);
			
			g_Quest.QuestManager_Set(0, 0);
			return;
		}
	}

	public void Dog_Die_Exit(ENTITY nEntityID) {}
	
	
	
	public boolean Dog_Die_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	//炸彈狗
	public void Dog_Bomb_Enter(ENTITY nEntityID) {
		// Starts the explosion: action 8 on the body and clip 9 on the effect sprite.
		g_Entity.Entity_SetAction(nEntityID, 8);
		
		nEntityID.stEffectSpr_out.nCurrentAct=9;
	}

	public void Dog_Bomb_Excute(ENTITY nEntityID) {
		// The explosion clip plays once and removes the dog. This path grants no experience or
		// item.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
			nEntityID.isLive=false;
		}	
		
		// The blast tests the hit box for 30 damage on every tick while the clip plays.
		g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 30);
	}

	public void Dog_Bomb_Exit(ENTITY nEntityID) {
		//關閉 FX
		nEntityID.stEffectSpr_out.nCurrentAct=-1;
	}
	
	
	
	public boolean Dog_Bomb_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}
	
	//狗等待狀態
	public void Dog_Wait_Enter(ENTITY nEntityID) {
		// Waiting plays action 0.
		g_Entity.Entity_SetAction(nEntityID, 0);
	}

	/**
	 * The dog animates in place and wakes on EntityManager_OnSightWait when no scenario is
	 * running, facing the target and switching to patrol.
	 */
	public void Dog_Wait_Excute(ENTITY nEntityID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
	
		//視線遭遇戰
		if(!g_MainCanvas.g_Scenario_isLive){//如果不是事件
			if(g_Entity.EntityManager_OnSightWait(nEntityID)) {
				//攻擊 方向
				g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			}
		}
	}

	public void Dog_Wait_Exit(ENTITY nEntityID) {}

	
	public boolean Dog_Wait_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	////////////////////////////////////////////////////////////////////////////////////
	//	狗
	////////////////////////////////////////////////////////////////////////////////////
	public void Dog_Delay_Enter(ENTITY nEntityID) {
		//遍歷 Data
		DOG pData=(DOG)nEntityID.nExtraDataID;

		// Cooldown shows the idle clip.
		g_Entity.Entity_SetAction(nEntityID, 0);

		// Counting from 15, the check below fires on the 16th tick. Unlike the bee, the counter is
		// left at -1 when leaving.
		pData.nAttDelay=15;
	}

	public void Dog_Delay_Excute(ENTITY nEntityID) {
		//遍歷 Data
		DOG pData=(DOG)nEntityID.nExtraDataID;

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);

		pData.nAttDelay--;
		if(pData.nAttDelay<0){
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return;
		}
	}

	public void Dog_Delay_Exit(ENTITY nEntityID) {}

	
	public boolean Dog_Delay_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	//受傷
	public boolean Dog_Demeged (ENTITY nSenderID, 
			ENTITY nReceiverID, 
			TELEGRAM_DAMEGE pDamege) {

		// HP is not clamped here and can go below 0. Every later test uses 0 or below. Every hit
		// flashes the damage effect.
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
		nReceiverID.isDamegeEff=true;

		switch (pDamege.nCollisionAtt) {
		case 10:
		{	
			// Code 10: a dead dog goes straight to knockdown (state 6), otherwise to the plain
			// damage state 3.
			if(nReceiverID.nCurrentHp<=0){//如果血等于0
				nReceiverID.isDie=true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
			}else{
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 3);
			}
		}
		break;
		// Codes 11 and 19 go to the bound state 5 whatever the HP, and code 12 to the air state 4.
		// Both end in knockdown, which checks for death.
		case 11:
		case 19:
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
				break;
		case 12:
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
				break;
		// Code 21 changes state only when the hit was fatal. A surviving dog keeps its current
		// state.
		case 21:{
				if(nReceiverID.nCurrentHp<=0){//如果血等于0
					nReceiverID.isDie=true;
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
				}				
				break;
			}
		}
		
		//物理作用
		if(pDamege.nVelocity>0){
			// Knockback physics only starts for a positive telegram velocity.
			g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
		}
		
		return true;
	}
	
	
	
	/******************************************************************************************
	 * 
	 * 		Ghost - 1
	 * 
	 ******************************************************************************************/
	/**
	 * 產生 Ghost
	 */
	public void Ghost_Create(ENTITY nEntityID) {
		// Binds the ghost to FSM class 7 and starts it in state 0 (rise). It attaches a GHOST
		// record whose nAppearCnt begins at 8. The global state is -1, so no Ghost global handler
		// is set.
		nEntityID.pFsm_Class = 7;

		//產生 Add Data
		GHOST nData=new GHOST();
		nEntityID.nExtraDataID=nData;
		
		nData.nAppearCnt=8;

		//初始狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 0);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, -1);
	}

	public void Ghost_Relese(ENTITY nEntityID) {
		nEntityID.nExtraDataID=null;
	}
	
	public void Ghost_Draw (ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		// Converts world position to screen position: subtract the scrolled tiles (map origin
		// times tile size) and the sub-tile offset, then add the background offset. For example, x
		// 500, nX 10, tile width 32, offset 4 and background 0 give 500 - 320 - 4 = 176.
		int nMapX=g_Map_.g_Map.nX;
		int nMapY=g_Map_.g_Map.nY;
		
		int nMapTileSizeX=g_Map_.g_Map.nTileSizeX;
		int nMapTileSizeY=g_Map_.g_Map.nTileSizeY;
		
		int nMapBgX=g_Map_.g_Map.nMapBgX;
		int nMapBgY=g_Map_.g_Map.nMapBgY;
		
		
		int nX=nEntityID.ptPosition.x-nMapX*nMapTileSizeX-g_Map_.g_Map.nOffsetX+nMapBgX;
		int nY=nEntityID.ptPosition.y-nMapY*nMapTileSizeY-g_Map_.g_Map.nOffsetY+nMapBgY;
		
		// nSwampCount shifts the sprite down by that many pixels.
		nY+=nEntityID.nSwampCount;
		
		//遍歷 Sprite
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], 
				nEntityID.stSprite.nCurrentAct, nEntityID.stSprite.nCurrentFrame, 
				nX, nY, !nEntityID.isRightDir, 
				0, 32, 64);
	}
	
	public void Ghost_Update(ENTITY nEntityID) {
		//遍歷 FSM
		g_FSM.FSM_Update(nEntityID.pFsm_Class, nEntityID.stFsm);
	}
	
	/******************************* 角色出現 *******************************/
	public void Ghost_Appear_Enter(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		// The act is set directly, not through Entity_SetAction, so the clip keeps whatever frame
		// it had.
		nEntityID.stSprite.nCurrentAct=1;
		
		// The rise speed comes from HUUTIL_Rand2(-3, 5), so it may be 0 or negative.
		nData.nAppearCnt=(byte)g_MainCanvas.HUUTIL_Rand2(-3, 5);
	}
	
	public void Ghost_Appear_Excute(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		// Rises by the counter and then decrements it, so the step shrinks by one each tick.
		// Starting at 3 the ghost moves 3, 2, 1, 0 pixels, 6 in total, and switches to state 1 on
		// the fourth tick. Starting at -2 it moves 2 pixels down and switches after one tick.
		nEntityID.ptPosition.y-=nData.nAppearCnt;
		nData.nAppearCnt--;
		
		if(nData.nAppearCnt<0){
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return;
		}
	}
	
	public void Ghost_Appear_Exit(ENTITY nEntityID){
		
	}
	
	public boolean Ghost_Appear_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram ){
		return false;
	}
	
	/******************************* 角色移動 *******************************/
	public void Ghost_Move_Enter(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		// In the move state nAppearCnt becomes the divisor that sets how fast the orbit centre
		// chases the hero. It starts at 30.
		nData.nAppearCnt=30;
		
		nData.nRoundCnt=0;
		nData.nCenterX=nEntityID.ptPosition.x;
		nData.nCenterY=nEntityID.ptPosition.y;
		
		nEntityID.stSprite.nCurrentAct=1;
		
		// Places the centre so that centre + Sin/nRoundSize equals the current position, which is
		// the formula Ghost_Move_Excute uses. The first orbit tick therefore does not jump.
		nData.nCenterX=nEntityID.ptPosition.x-g_WookMath.WookMath_Sin(nData.nRoundCnt)/nData.nRoundSize;
		nData.nCenterY=nEntityID.ptPosition.y-g_WookMath.WookMath_Cos(nData.nRoundCnt)/nData.nRoundSize;
	}
	
	public void Ghost_Move_Excute(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		//中心點逐步靠近主角
		if(g_Hero.g_HeroMemID.ptPosition.x != nData.nCenterX){
			// The centre closes 1/nAppearCnt of the horizontal gap each tick. A 90-pixel gap with
			// divisor 30 moves it 3 pixels. Integer division leaves a gap smaller than the divisor
			// untouched.
			nData.nCenterX += (g_Hero.g_HeroMemID.ptPosition.x - nData.nCenterX)/nData.nAppearCnt;
		}
		
		if(g_Hero.g_HeroMemID.ptPosition.y != nData.nCenterY){
			// The vertical target is 10 pixels above the hero's y.
			nData.nCenterY += (g_Hero.g_HeroMemID.ptPosition.y - 10 - nData.nCenterY)/nData.nAppearCnt;
		}
		
		// The ghost orbits its centre. The offset is the sine/cosine of the phase divided by
		// nRoundSize.
		nEntityID.ptPosition.x=nData.nCenterX+g_WookMath.WookMath_Sin(nData.nRoundCnt)/nData.nRoundSize;
		nEntityID.ptPosition.y=nData.nCenterY+g_WookMath.WookMath_Cos(nData.nRoundCnt)/nData.nRoundSize;
		
		// The divisor drops by 1 + nCount and nCount grows each tick. With nCount starting at 0
		// the divisor runs 30, 29, 27, 24, 20, 15, 9, 2, and then goes negative and is clamped to
		// 1 below. The chase therefore speeds up until the centre snaps to the hero.
		nData.nAppearCnt=(byte) (nData.nAppearCnt-1-nData.nCount);
		nData.nCount++;
		// nRoundSize grows every tick, shrinking the orbit radius. The phase advances by
		// nRoundSpeed, whose sign set in Ghost_Add decides the spin direction.
		nData.nRoundSize++;
		nData.nRoundCnt+=nData.nRoundSpeed;
		// Once the divisor is clamped to 1, the ghost ends only when its centre x equals the
		// hero's x exactly and the vertical gap is under 15 pixels.
		if(nData.nAppearCnt<=0){
			nData.nAppearCnt=1;
			
			if(g_Hero.g_HeroMemID.ptPosition.x == nData.nCenterX
					&& g_MainCanvas.ABS(g_Hero.g_HeroMemID.ptPosition.y-nData.nCenterY)<15){
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 2);
				return;
			}				
		}
	}
	
	public void Ghost_Move_Exit(ENTITY nEntityID){
		
	}
	
	public boolean Ghost_Move_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram ){
		return false;
	}
	
	
	/******************************* 角色結束 *******************************/
	public void Ghost_End_Enter(ENTITY nEntityID) {
		// Ending plays action 2.
		g_Entity.Entity_SetAction(nEntityID, 2);
	}
	
	public void Ghost_End_Excute(ENTITY nEntityID) {
		// Removed after the fade clip completes once.
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
			nEntityID.isLive=false;
		}
	}

	public void Ghost_End_Exit(ENTITY nEntityID){
		
	}
	
	public boolean Ghost_End_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram ){
		return false;
	}

	
	///////////////////////////////////////////////////////////////////////////////////
	//	產生 Ghost
	///////////////////////////////////////////////////////////////////////////////////
	public void Ghost_Add (int nX, int nY) {
		//新增 Enitty
		ENTITY nEntityID= g_Entity.Entity_Create(72, 0, 0);
		
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		// Ghost_Add spawns a ghost at a dying monster's position. The cast above expects the
		// entity made by Entity_Create to carry a GHOST record. Centre and cloud coordinates start
		// at the spawn point.
		nEntityID.ptPosition.x=nX;
		nEntityID.ptPosition.y=nY;
		
		nData.nCenterX=nX;
		nData.nCenterY=nY;
		
		nData.nCloudX=nX;
		nData.nCloudY=nY;
		
		// Random orbit: phase from HUUTIL_Rand2(0, 255), radius divisor from (5, 8) and spin speed
		// from (10, 15). All are cast to byte.
		nData.nRoundCnt=(byte)g_MainCanvas.HUUTIL_Rand2(0, 255);
		nData.nRoundSize=(byte)g_MainCanvas.HUUTIL_Rand2(5, 8);
		nData.nRoundSpeed=(byte)g_MainCanvas.HUUTIL_Rand2(10, 15);
		// Half the ghosts spin the other way because the speed is negated.
		if(g_PublicFunc.Wook_Rand_Percent(50))
			nData.nRoundSpeed*=-1;
		
		//置入 Map
		g_Entity.Entity_SetTile(nEntityID);
	}
	
	
	
	
	
	
	/**************************************************
	 * 
	 * 	Gun Ninja Army
	 */
	
	/**
	 * 產生 GUNARMY
	 */
	public void GunArmy_Create(ENTITY nEntityID) {
		// Binds the soldier to FSM class 9, attaches a GUNARMY record, starts in state 8 (wait)
		// and sets global state 0. The heavy and sniper create functions do exactly the same;
		// behaviour splits on nEntityIndex 2 and 3 in the handlers.
		nEntityID.pFsm_Class = 9; //決定行為 FSM

		//產生 Add Data
		GUNARMY nData=new GUNARMY();
		nEntityID.nExtraDataID=nData;
		
		//選覽狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
	}
	
	/**
	 * 產生 GUNARMY
	 */
	public void GunArmy_Heavy_Create(ENTITY nEntityID) {
		nEntityID.pFsm_Class = 9; //決定行為 FSM

		//產生 Add Data
		GUNARMY nData=new GUNARMY();
		nEntityID.nExtraDataID=nData;
		
		//選覽狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
	}
	
	/**
	 * 產生 GUNARMY
	 */
	public void GunArmy_Sniper_Create(ENTITY nEntityID) {
		nEntityID.pFsm_Class = 9; //決定行為 FSM

		//產生 Add Data
		GUNARMY nData=new GUNARMY();
		nEntityID.nExtraDataID=nData;
		
		//選覽狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
	}

	/**
	 * Drops the GUNARMY record that most soldier states cast.
	 */
	public void GunArmy_Relese(ENTITY nEntityID) {
		nEntityID.nExtraDataID=null;
	}

	public void GunArmy_Draw(ENTITY nEntityID) {
		g_Entity.Entity_DrawSpriteDir(nEntityID,nEntityID.isRightDir);	
	}

	public void GunArmy_Update(ENTITY nEntityID) {
		//遍歷 Data
		GUNARMY nData=(GUNARMY)nEntityID.nExtraDataID;
		
		//遍歷 FSM
		g_FSM.FSM_Update(nEntityID.pFsm_Class, nEntityID.stFsm);
		
		
	}

	/******************************* 全部狀態 *******************************/
	public void GunArmy_Global_Enter(ENTITY nEntityID) {
	}
	
	/**
	 * The global tick animates the soldier every frame.
	 */
	public void GunArmy_Global_Excute(ENTITY nEntityID) {
		//選覽 Entity
		g_Hero.Wook_animateCharacter(nEntityID);
	}

	public void GunArmy_Global_Exit(ENTITY nEntityID) {
		
	}
	
	/**
	 * Damage codes return GunArmy_Demeged's result, which is always true. Codes 3 and 4 end with
	 * break and return false. Code 12 returns true, and so does code 13 in every state.
	 */
	public boolean GunArmy_Global_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		//選覽 FSM
		switch (pTelegram.nMsg) {
		case 0 :
		case 14 :
			return GunArmy_Demeged(pTelegram.nSenderID, nEntityID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
		case 8 :
		case 11 :
			nEntityID.nCurrentHp=0;
			GunArmy_Demeged(pTelegram.nSenderID, nEntityID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			return true;		
		//設定目標 X 並轉向
		case 3:
			nEntityID.nTargetX=(short)((Int)pTelegram.pExtraInfo).value;
			
			// Faces left only when the soldier's tile is greater than the target tile, then
			// patrols.
			if(nEntityID.ptTile.x > nEntityID.nTargetX){
				nEntityID.isRightDir=false;
			}else{
				nEntityID.isRightDir=true;
			}
			
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			break;
			
		case 4:
			// Sends the soldier back to waiting (state 8).
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
			break;
		//依訊息值設定方向 (僅限狀態 8 且 index 不是 3)
		case 13:
			if(nEntityID.stFsm.nCurrentState!=8) 
				return true;				
			// A sniper ignores the wake-up message even while waiting.
			if(nEntityID.nEntityIndex==3){
				return true;
			}	
			if(((Int)pTelegram.pExtraInfo).value==0)	{
				nEntityID.isRightDir=false;
			}else{
				nEntityID.isRightDir=true;
			}
			
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return true;
		// 動畫準備
		case 12:
			// The forced clip restarts at frame 0 because the frame and act are written after
			// Entity_SetAction.
			g_Entity.Entity_SetAction(nEntityID, (byte) ((Int)pTelegram.pExtraInfo).value);
			
			//接收訊息 指定 Frame
			nEntityID.stSprite.nCurrentFrame=0;
			
			nEntityID.stSprite.nCurrentAct=(byte) ((Int)pTelegram.pExtraInfo).value;
			
			return true;
		}
		
		return false;
	}


	//GunArmy
	public void GunArmy_Patrol_Enter(ENTITY nEntityMemID)	{
		// Soldier patrol plays action 0, the walk.
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}
	/**
	 * Soldiers test Entity_CanRangeAttack rather than Entity_CanAttack. In sight they only turn
	 * toward the target and do not chase.
	 */
	public void GunArmy_Patrol_Excute(ENTITY nEntityMemID)	{
		//move
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		if (g_Entity.EntityManager_AttackBound(nEntityMemID) && 
			g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
		}
		else if (g_Entity.EntityManager_OnSight(nEntityMemID) && 
			g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID))	{
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
		}
		else	{
			if (g_Entity.Entity_CanMove(nEntityMemID,nEntityMemID.isRightDir,g_Entity.Entity_GetData_MoveSpeed(nEntityMemID)))
			{
				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
				g_Entity.Entity_SetTile(nEntityMemID);
			}
			else
			{	
				// Blocked: turn around and step the same tick.
				if (nEntityMemID.isRightDir)	{
					nEntityMemID.isRightDir = false;
				}
				else	{
					nEntityMemID.isRightDir = true;
				}
				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
			}
		}
	}
	public void GunArmy_Patrol_Exit(ENTITY nEntityMemID)	{
		nEntityMemID.stPhysics.xif = 0;
	}
	public boolean GunArmy_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Attack_Enter(ENTITY nEntityMemID)	{
		// A sniper still in hiding mode (isSniperNormal false) aims with action 11. Everyone else,
		// including a sniper that has been hit, uses action 1. The shot counter resets for every
		// attack.
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		if (nEntityMemID.nEntityIndex ==3) {
			if (pData.isSniperNormal == false) {
				g_Entity.Entity_SetAction(nEntityMemID, 11);
			}
			else {
				g_Entity.Entity_SetAction(nEntityMemID, 1);
			}
			
		}
		else {
			g_Entity.Entity_SetAction(nEntityMemID, 1);
		}
		
		pData.nShooter =0;
	}
	public void GunArmy_Attack_Excute(ENTITY nEntityMemID)	
	{
		// Index 2 must finish the clip three times before resting, and it fires once per loop, so
		// it shoots three times. Other soldiers rest after one loop. All of them rest in state 12.
		if (true == g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			// Change state
			if (nEntityMemID.nEntityIndex == 2)
			{
				GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
				pData.nShooter++;
				if (pData.nShooter >= 3)
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm ,12);
				}
			}
			else 
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 12);
		}
		else if (nEntityMemID.stSprite.nCurrentFrame == 1)
		{
			// Each pass through frame 1 fires one bullet 30 pixels ahead in the facing direction.
			GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
			if (nEntityMemID.nEntityIndex ==3) {
			
				if (pData.isSniperNormal == false) {
					// Hidden-mode sniper shot: 25 damage from 25 pixels up.
					g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1)*30, 
						nEntityMemID.ptPosition.y - 25, 0, nEntityMemID.isEnemy, 
						nEntityMemID.isRightDir, 25);
				}
				else {
					// Normal-mode sniper shot from 27 pixels up. nEntityIndex is 3 inside this
					// branch, so the damage is 14.
					g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1)*30, 
						nEntityMemID.ptPosition.y - 27, 0, nEntityMemID.isEnemy, 
						nEntityMemID.isRightDir, (nEntityMemID.nEntityIndex == 1)? (short)12 : 14);
				}
				
			}
			else {
				// Regular soldiers fire from 27 pixels up with damage 12 for index 1 and 14 for
				// any other index.
				g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1)*30, 
						nEntityMemID.ptPosition.y - 27, 0, nEntityMemID.isEnemy, 
						nEntityMemID.isRightDir, (short)((nEntityMemID.nEntityIndex == 1)? 12 : 14));
			}
			
		}
	}
	public void GunArmy_Attack_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Attack_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}


	public void GunArmy_Dameged_Enter(ENTITY nEntityMemID)	{
		// A plain hit plays action 2.
		g_Entity.Entity_SetAction(nEntityMemID, 2);
	}
	public void GunArmy_Dameged_Excute(ENTITY nEntityMemID)	{
		// Returns to patrol once the clip has finished and the soldier is on the ground.
		if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 
			nEntityMemID.stSprite) && !nEntityMemID.stPhysics.isFloating)	
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,1);
		}
	}
	public void GunArmy_Dameged_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Dameged_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}


	public void GunArmy_DamegedUp_Enter(ENTITY nEntityMemID)	{
		// The air hit plays action 3. Landing goes to knockdown (state 6).
		g_Entity.Entity_SetAction(nEntityMemID, 3);
	}
	public void GunArmy_DamegedUp_Excute(ENTITY nEntityMemID)	{
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		if (!nEntityMemID.stPhysics.isFloating)
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 6);
	}
	public void GunArmy_DamegedUp_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_DamegedUp_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}



	public void GunArmy_BoundDameged_Enter(ENTITY nEntityMemID)	{
		// The bound hit plays action 4. Landing goes to knockdown (state 6).
		g_Entity.Entity_SetAction(nEntityMemID, 4);
	}
	public void GunArmy_BoundDameged_Excute(ENTITY nEntityMemID)	{
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		if (!nEntityMemID.stPhysics.isFloating)
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 6);
	}
	public void GunArmy_BoundDameged_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_BoundDameged_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_KnockDown_Enter(ENTITY nEntityMemID)	{
		// Knockdown plays action 5.
		g_Entity.Entity_SetAction(nEntityMemID, 5);
	}
	public void GunArmy_KnockDown_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) && 
			!nEntityMemID.stPhysics.isFloating)	{
			// After the clip and landing, a dead soldier enters state 7. A live one goes back to
			// waiting (state 8), not to patrol.
			if (nEntityMemID.nCurrentHp <= 0)	{
				nEntityMemID.isDie = true;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 7);
			}
			else	{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 8);
			}
		}
	}
	public void GunArmy_KnockDown_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_KnockDown_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Die_Enter(ENTITY nEntityMemID)	{
		// Death spawns the ghost and effect 7 at the start of the clip.
		g_Entity.Entity_SetAction(nEntityMemID, 7);
		Ghost_Add(nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y);
		g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
	}
	public void GunArmy_Die_Excute(ENTITY nEntityMemID)	{
		// On clip end the soldier is removed and grants experience, an item roll and quest counter
		// 0.
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			nEntityMemID.isLive = false;
			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
			g_GameState.StateGame_MakeItem(nEntityMemID);
			g_Quest.QuestManager_Set(0,0);
		}
	}
	public void GunArmy_Die_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Die_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Wait_Enter(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		// A hiding sniper waits with action 8. Others, and a sniper that has been hit, use action
		// 6.
		if (nEntityMemID.nEntityIndex ==3) {
			if (pData.isSniperNormal == false) {
				g_Entity.Entity_SetAction(nEntityMemID, 8);
			}
			else {
				g_Entity.Entity_SetAction(nEntityMemID, 6);
			}
		}
		else {
			g_Entity.Entity_SetAction(nEntityMemID, 6);
		}

	}
	public void GunArmy_Wait_Excute(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		// Wake-up needs no running scenario and a target from EntityManager_OnSightWait. A hiding
		// sniper also needs the target inside attack range and then pops up (state 10). Everyone
		// else patrols.
		if (!g_MainCanvas.g_Scenario_isLive)	
		{
			if (g_Entity.EntityManager_OnSightWait(nEntityMemID))	{
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
				if (nEntityMemID.nEntityIndex == 3) {
					if (pData.isSniperNormal == false) {
						if (g_Entity.EntityManager_AttackBound(nEntityMemID))
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 10);
					}
					else {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
					}
				}
				else {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
				}

			}
		}
	}
	public void GunArmy_Wait_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Wait_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Hide_Enter(ENTITY nEntityMemID)	{
		// The hide clip is action 10. When it ends, the sniper waits again in state 8.
		g_Entity.Entity_SetAction(nEntityMemID, 10);
	}
	public void GunArmy_Hide_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))	{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 8);
		}
	}
	public void GunArmy_Hide_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Hide_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}



	public void GunArmy_Show_Enter(ENTITY nEntityMemID)	{
		// The pop-up clip is action 9.
		g_Entity.Entity_SetAction(nEntityMemID, 9);
	}
	public void GunArmy_Show_Excute(ENTITY nEntityMemID)	{
		// At the end of the pop-up, a target in range means aim and fire (state 2); otherwise the
		// sniper hides again (state 9).
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))	{
			if (g_Entity.EntityManager_AttackBound(nEntityMemID))	{
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 2);
			}
			else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 9);
			}
		}
	}
	public void GunArmy_Show_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Show_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_TankDrop_Enter(ENTITY nEntityMemID)	{
		// A soldier dropped by a tank plays action 8 once and then patrols.
		g_Entity.Entity_SetAction(nEntityMemID, 8);
	}
	public void GunArmy_TankDrop_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))	{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
		}
	}
	public void GunArmy_TankDrop_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_TankDrop_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}
	
	public void GunArmy_Delay_Enter(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		// Cooldown is 15 ticks, using action 12 for a hiding sniper and action 6 otherwise.
		pData.nAttDelay = 15;
		if (nEntityMemID.nEntityIndex ==3) {
			if (pData.isSniperNormal == false) {
				g_Entity.Entity_SetAction(nEntityMemID, 12);
			}
			else {
				g_Entity.Entity_SetAction(nEntityMemID, 6);
			}
		}
		else {
			g_Entity.Entity_SetAction(nEntityMemID, 6);
		}
	}
	public void GunArmy_Delay_Excute(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		pData.nAttDelay --;
		// After 16 ticks a hiding sniper ducks (state 9); everyone else patrols.
		if (pData.nAttDelay < 0)	{
			pData.nAttDelay = 0;
			if (nEntityMemID.nEntityIndex ==3) {
				if (pData.isSniperNormal == false) {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 9);
				}
				else {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
				}
			}
			else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
			}

			
		}
	}
	public void GunArmy_Delay_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Delay_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}
	
	public boolean GunArmy_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
		// giam mau
		if (nReceiverID.nCurrentHp < pDamege.nDemegeHP)	{
			nReceiverID.nCurrentHp = 0;
			nReceiverID.isDie = true;
		}
		else {
			nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
		}
		nReceiverID.isDamegeEff= true;
		
		// chuyen trang thai
		switch (pDamege.nCollisionAtt)	{
		case 10 :
			
			// After the clamp, HP 0 or below goes to knockdown (state 6), which handles death.
			// Otherwise the soldier goes to the plain damage state 3.
			if (nReceiverID.nCurrentHp <= 0){
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 6);
			}
			else
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 3);
			break;
		case 11 :
		case 19 :

			// Codes 11 and 19 go to the bound state 5, and 12 to the air state 4, whatever the HP.
			// Code 21 only acts on a fatal hit.
			g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 5);
			break;
		case 12 :
			g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 4);
			break;
		case 21 :
			if (nReceiverID.nCurrentHp <= 0){
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 6);
			}	
			break;
		}
		if (pDamege.nVelocity >0)
			g_Physics.Physics_Init(nReceiverID.stPhysics,pDamege.nWidth ,pDamege.nHeight, pDamege.nVelocity);
		
		// Any damage message switches a sniper to normal mode. Nothing in this file sets
		// isSniperNormal back to false, so from then on it attacks like a regular soldier.
		if (nReceiverID.nEntityIndex ==3) {
			GUNARMY pData = (GUNARMY)nReceiverID.nExtraDataID;
			pData.isSniperNormal = true;
		}
		
		
		return true;
	}
	public int GunArmy_Add(int nX, int nY, boolean isEnemy, boolean isRight)	{
		ENTITY nEntityMemID;		
		// Creates a soldier of entity kind 1, places and faces it, and starts it in the tank-drop
		// state 11. The returned nID is what Tank_Drop_Excute stores in a tank slot.
		nEntityMemID = g_Entity.Entity_Create(1,0,0);
		nEntityMemID.isRightDir = isRight;
		nEntityMemID.ptPosition.x =nX;
		nEntityMemID.ptPosition.y =nY;
		nEntityMemID.isEnemy =isEnemy;		
		g_Entity.Entity_SetTile(nEntityMemID);
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 11);
		
		return nEntityMemID.nID;
	}

	//Knight	
	public void Knight_Create(ENTITY nMemID) {
		// Binds the knight to FSM class 20 with a KNIGHT record, starts in state 7 (wait) and sets
		// global state 0. The Higher and Captin variants are identical; differences come from
		// entity indices 4, 5 and 6 in the handlers.
		KNIGHT nDataID = new KNIGHT();
		nMemID.pFsm_Class = 20;
		nMemID.nExtraDataID = nDataID;
		
		g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm,7);
		// Set Global State
		g_FSM.FSM_SetGlobalState(nMemID.stFsm,/*Knight_Global*/0);

	}

	public void Knight_Higher_Create(ENTITY nMemID) {
		KNIGHT nDataID = new KNIGHT();
		nMemID.pFsm_Class = 20;
		nMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm,7);

		// Set Global State
		g_FSM.FSM_SetGlobalState(nMemID.stFsm,/*Knight_Global*/0);
	}

	public void Knight_Captin_Create(ENTITY nMemID) {
		KNIGHT nDataID = new KNIGHT();
		nMemID.pFsm_Class = 20;
		nMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm,7);

		// Set Global State
		g_FSM.FSM_SetGlobalState(nMemID.stFsm,/*Knight_Global*/0);
	}

	public void Knight_Relese(ENTITY nMemID) {
		nMemID.nExtraDataID = null;
	}

	public void Knight_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
	}

	public void Knight_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class,nEntityMemID.stFsm);
	}

	public void Knight_Global_Enter(ENTITY nMemID) {}
	public void Knight_Global_Excute(ENTITY nMemID) {
		g_Hero.Wook_animateCharacter(nMemID);
	}

	public void Knight_Global_Exit(ENTITY nMemID) {}
	/**
	 * Every handled code returns true except the damage codes. Those return Knight_Demeged's
	 * result, which is false while the knight is guarding (state 9 or 10).
	 */
	public boolean Knight_Global_OnMessage(ENTITY nMemID, TELEGRAM pTelegram) {
		switch(pTelegram.nMsg) {			
		case /*MSG_MONSTER_DAMEGE*/0:
		case /*MSG_SCALATE_DAMEGE*/14:
			return Knight_Demeged(pTelegram.nSenderID,nMemID,(TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
		case /*MSG_CHANGE_STATE*/12:
			g_Entity.Entity_SetAction(nMemID,(byte)((Int)pTelegram.pExtraInfo).value);
			nMemID.stSprite.nCurrentFrame = 0;
			nMemID.stSprite.nCurrentAct =(byte)( (Int)pTelegram.pExtraInfo).value;
			return true;
		case /*MSG_LASER_DRAGON*/3:
			nMemID.nTargetX = (short) ((Int)pTelegram.pExtraInfo).value;
			if (nMemID.ptTile.x > nMemID.nTargetX)	{
				nMemID.isRightDir = false;
			}
			else	{
				nMemID.isRightDir = true;
			}
			g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm ,1);

			return true;
		case /*MSG_EARTHQUAKE*/4:
			g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm ,7);
			return true;
		case /*MSG_HERO_BOMB*/8:
		case /*MSG_COLONY_DAMEGE*/11:
			// HP is zeroed first. A guarding knight still returns false from Knight_Demeged but
			// keeps HP 0, because that function skips the state change while guarding.
			nMemID.nCurrentHp = 0;
			return Knight_Demeged(pTelegram.nSenderID,nMemID,(TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			
		case /*MSG_HERO_TRADE*/13:
			// Only a waiting knight (state 7) turns and starts patrolling.
			if (nMemID.stFsm.nCurrentState ==7) {

				if (((Int)pTelegram.pExtraInfo).value == 0)			
					nMemID.isRightDir = false;
				else 
					nMemID.isRightDir = true;	
				g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm ,1);
				
			}
			return true;
		}
		return false;
	}

	public void Knight_Patrol_Enter(ENTITY nEntityMemID)	{
		// Patrol plays action 2, the walk.
		g_Entity.Entity_SetAction(nEntityMemID, 2);
	}



    public void Knight_Patrol_Excute(ENTITY nEntityMemID) {
        ENTITY nEntity = nEntityMemID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntity.nEntityIndex], nEntity.stSprite);
        // Priority: attack in range, chase in sight, walk, turn. The chase branch does not refresh
        // the tile.
        if (g_Entity.EntityManager_AttackBound(nEntity) && g_Entity.Entity_CanAttack(nEntity,nEntity.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntity,nEntity.nTargetID);
            g_FSM.FSM_ChangeState(nEntity.pFsm_Class, nEntity.stFsm, 2);
        } else if (g_Entity.EntityManager_OnSight(nEntity)&&g_Entity.Entity_CanAttack(nEntity,nEntity.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntity,nEntity.nTargetID);
            g_Entity.Entity_Move(nEntity, g_Entity.Entity_GetData_MoveSpeed(nEntity));
        } else if (g_Entity.Entity_CanMove(nEntity,nEntity.isRightDir,g_Entity.Entity_GetData_MoveSpeed(nEntity))) {
            g_Entity.Entity_Move(nEntity,g_Entity.Entity_GetData_MoveSpeed(nEntity));
            g_Entity.Entity_SetTile(nEntity);
        } else {
            nEntity.isRightDir = !nEntity.isRightDir;
			g_Entity.Entity_Move(nEntity,g_Entity.Entity_GetData_MoveSpeed(nEntity));
        }
    }

    public void Knight_Patrol_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Knight_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        // Entity index 6 answers a plain damage message in patrol by switching to the guard-hit
        // state 10 through Knight_Defence_OnMessage, and returns false. If the message then
        // reaches Knight_Demeged, the knight is already in state 10 and loses no HP.
        if (pTelegram.nMsg == 0 && nEntityMemID.nEntityIndex == 6) {
            return Knight_Defence_OnMessage(nEntityMemID,pTelegram);
        }
        return false;
    }

    public void Knight_Attack1_Enter(ENTITY nEntityMemID) {
        // Stops sliding before the swing.
        nEntityMemID.stPhysics.xif = 0;
        g_Entity.Entity_SetAction(nEntityMemID,5);
    }

    public void Knight_Attack1_Excute(ENTITY nEntityMemID) {
        ENTITY nEntity = nEntityMemID;
        int nAtt = 0;
        // Swing damage by entity index: 4 deals 14, 5 deals 16, 6 deals 21; any other index deals
        // 0.
        switch (nEntity.nEntityIndex) {
            case 4:
                nAtt = 14;
                break;
            case 5:
                nAtt = 16;
                break;
            case 6:
                nAtt = 21;
                break;
            default:
                break;
        }
        // After the swing clip the knight rests in state 8. The hit box is tested on every tick of
        // the swing.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntity.nEntityIndex], nEntity.stSprite)) {
            g_FSM.FSM_ChangeState(nEntity.pFsm_Class, nEntity.stFsm, 8);
        }
        g_Entity.EntityManager_CollisionCheck_Attack(nEntity,0,nAtt);
    }

    public void Knight_Attack1_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Attack1_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Dameged_Enter(ENTITY nEntityMemID) {
        // A plain hit plays action 1 and returns to patrol once finished and grounded.
        g_Entity.Entity_SetAction(nEntityMemID,1);
    }

    public void Knight_Dameged_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite)&&!nEntityMemID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
        }
    }

    public void Knight_Dameged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_BoundDameged_Enter(ENTITY nEntityMemID) {
        // The bound hit plays action 4. Landing moves to knockdown (state 5) whether or not the
        // clip has ended.
        g_Entity.Entity_SetAction(nEntityMemID,4);
    }

    public void Knight_BoundDameged_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
        if (!nEntityMemID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,5);
        }
    }

    public void Knight_BoundDameged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_BoundDameged_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Knockdown_Enter(ENTITY nEntityMemID) {
        // Knockdown plays action 3.
        g_Entity.Entity_SetAction(nEntityMemID,3);

    }

    public void Knight_Knockdown_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)&&!nEntityMemID.stPhysics.isFloating) {
            // After the clip and landing, HP 0 or below dies (state 6); otherwise the knight
            // patrols.
            if (nEntityMemID.nCurrentHp <= 0) {
                nEntityMemID.isDie = true;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
            }
        }
    }

    public void Knight_Knockdown_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Knockdown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Die_Enter(ENTITY nEntityMemID) {
        // Writes a debug line to the Android log on every knight death.
        Log.d("MonsterF","Knight_Die_Enter");
        g_Entity.Entity_SetAction(nEntityMemID,6);
        Ghost_Add(nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y);
        g_GameState.StateGame_EffectMgr_Add(7,nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y,0,false);
    }

    public void Knight_Die_Excute(ENTITY nEntityMemID) {
        // On clip end the knight is removed and grants experience, an item roll and quest counter
        // 0.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            nEntityMemID.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
            g_GameState.StateGame_MakeItem(nEntityMemID);
            g_Quest.QuestManager_Set(0,0);
        }
    }

    public void Knight_Die_Exit(ENTITY nEntityMemID) {

    }

    public boolean Knight_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Wait_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,0);
    }

    public void Knight_Wait_Excute(ENTITY nEntityMemID) {
        ENTITY lpWaitKnight = nEntityMemID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[lpWaitKnight.nEntityIndex], lpWaitKnight.stSprite);
        // The knight wakes when no scenario runs and EntityManager_OnSightWait finds a target,
        // facing it before patrolling.
        if (!g_MainCanvas.g_Scenario_isLive &&g_Entity.EntityManager_OnSightWait(lpWaitKnight)) {
            g_Entity.Entity_SetAttackDir(lpWaitKnight,lpWaitKnight.nTargetID);
            g_FSM.FSM_ChangeState(lpWaitKnight.pFsm_Class, lpWaitKnight.stFsm, 1);
        }
    }

    public void Knight_Wait_Exit(ENTITY nEntityMemID) {

    }

    public boolean Knight_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Delay_Enter(ENTITY nEntityMemID) {
        // Delay has no counter: it lasts one loop of action 0.
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Knight_Delay_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            // Indices 5 and 6 raise the guard (state 9) half the time after a rest; other knights
            // always resume patrol.
            if (nEntityMemID.nEntityIndex == 5 || nEntityMemID.nEntityIndex == 6) {
                if (g_PublicFunc.Wook_Rand_Percent(50)) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
                } else {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            }
        }
    }

    public void Knight_Delay_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Defence_Enter(ENTITY nEntityMemID) {
        // The guard plays action 7 once and then returns to patrol. Hits during it are absorbed by
        // Knight_Demeged.
        g_Entity.Entity_SetAction(nEntityMemID, 7);
    }

    public void Knight_Defence_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
    }

    public void Knight_Defence_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Defence_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        // A damage message while guarding switches to the guard-hit state 10 and reports unhandled
        // (false).
        switch(pTelegram.nMsg) {
            case 0:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
                break;
        }
        return false;
    }

    public void Knight_Defence_Dameged_Enter(ENTITY nEntityMemID) {
        // The guard-hit plays action 8 and sound 33.
        g_Entity.Entity_SetAction(nEntityMemID,8);

        g_WookSound.WookSound_Play(33, false, 4);
    }

    public void Knight_Defence_Dameged_Excute(ENTITY nEntityMemID) {
        // Patrols again once the guard-hit clip has played.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
        }
    }

    public void Knight_Defence_Dameged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Defence_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        // Another damage message during the guard-hit asks for state 10 again and returns false.
        switch(pTelegram.nMsg) {
            case 0:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
                break;
        }
        return false;
    }

    public boolean Knight_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        boolean isMonsterStun = true;
        // States 10 and 9 are guards: no HP loss, no state change, and false is returned. Any
        // other state takes the damage, with HP allowed below 0.
        if (nReceiverID.stFsm.nCurrentState == 10||nReceiverID.stFsm.nCurrentState == 9) {
            isMonsterStun = false;
        } else {
            nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
            nReceiverID.isDamegeEff = true;
            switch(pDamege.nCollisionAtt) {
                // Codes 11, 12 and 19 all send the knight into the bound state 4 whatever the HP.
                // Knockdown after landing checks for death.
                case 11:
                case 12:
                case 19:
                    // 바운드 데미지
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,4);
                    break;
                // Code 10 goes to knockdown 5 for a fatal hit, or to the plain hit state 3
                // otherwise.
                case 10:
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
                    } else {
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,3);
                    }
                    break;
                // Code 21 only acts when the hit was fatal.
                case 21:
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,5);
                    }
                    break;
                default:
                    break;
            }
            if (pDamege.nVelocity > 0) {
                g_Physics.Physics_Init(nReceiverID.stPhysics,pDamege.nWidth,pDamege.nHeight,pDamege.nVelocity);
            }
        }
        return isMonsterStun;
    }

    public int Knight_Add(int nX,int nY,boolean isEnemy,boolean isRight) {
        // Creates a knight of entity kind 4 at the given spot and side, starts it waiting (state
        // 7) and returns its nID.
        ENTITY nEntity = g_Entity.Entity_Create(4,0,0);
        nEntity.isRightDir = isRight;
        nEntity.ptPosition.x = nX;
        nEntity.ptPosition.y = nY;
        nEntity.isEnemy = isEnemy;
        g_Entity.Entity_SetTile(nEntity);
        g_FSM.FSM_ChangeState(nEntity.pFsm_Class,nEntity.stFsm,7);
        return nEntity.nID;
    }

    public void Ninja_Create(ENTITY nEntityMemID) {
        // Binds the ninja to FSM class 24 with a NINJA record, starts in state 8 (wait) and sets
        // global state 0.
        NINJA nDataID = new NINJA();
        nEntityMemID.pFsm_Class = 24;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,8);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Ninja_Master_Create(ENTITY nEntityMemID) {
        NINJA nDataID = new NINJA();
        nEntityMemID.pFsm_Class = 24;
        nEntityMemID.nExtraDataID = nDataID;
        // The master variant copies its pixel y into nGroundTileY. Ninja_OnSight compares that
        // field between entities.
        nEntityMemID.nGroundTileY = (short) nEntityMemID.ptPosition.y;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Ninja_HototyHanjo_Create(ENTITY nEntityMemID) {
        // Same setup as Ninja_Create for this variant.
        NINJA nDataID = new NINJA();
        nEntityMemID.pFsm_Class = 24;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Ninja_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;
    }

    public void Ninja_Draw(ENTITY nEntityMemID) {
        g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
    }

    public void Ninja_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Ninja_Global_Enter(ENTITY nEntityMemID) {

    }

    public void Ninja_Global_Excute(ENTITY nEntityMemID) {
        ENTITY lpHototyHanjo = nEntityMemID;
        if (g_FSM.FSM_GetCurrentState(lpHototyHanjo.stFsm) == 11) {
        }
        g_Hero.Wook_animateCharacter(lpHototyHanjo);
    }

    public void Ninja_Global_Exit(ENTITY nEntityMemID) {

    }

    /**
     * Damage, kill and animation codes return true. Codes 3 and 4 end with break and return false.
     */
    public boolean Ninja_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        switch(pTelegram.nMsg) {
            case 0:
            case 14:
                Ninja_Demeged(pTelegram.nSenderID,nEntityMemID,(TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
                return true;
            case 3:
                nEntityMemID.nTargetX = (short) ((Int)pTelegram.pExtraInfo).value;
                if (nEntityMemID.ptTile.x  > nEntityMemID.nTargetX) {
                    nEntityMemID.isRightDir = false;
                } else {
                    nEntityMemID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
                break;
            case 4:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,8);
                break;
            case 8:
                // Message 8 zeroes HP before the normal damage path, so the hit reads as fatal.
                nEntityMemID.nCurrentHp = 0;
                Ninja_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
                return true;
            case 13:
                // The wake-up only applies to a waiting ninja that is not entity index 11.
                if (nEntityMemID.stFsm.nCurrentState ==  8 && nEntityMemID.nEntityIndex != 11) {
                    if ( ((Int)pTelegram.pExtraInfo).value == 0) { // 왼쪽으로
                        nEntityMemID.isRightDir = false;
                    } else {
                        nEntityMemID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
                return true;
            case 12:
            	g_Entity.Entity_SetAction(nEntityMemID,(byte)((Int)pTelegram.pExtraInfo).value);
            	nEntityMemID.stSprite.nCurrentFrame = 0;
            	nEntityMemID.stSprite.nCurrentAct  = (byte)((Int)pTelegram.pExtraInfo).value;
            	
            	return true;
            case 11:
            	// Message 11 is fatal for any ninja that is not waiting, and for index 9 even when
            	// waiting. A waiting ninja of index 10 or 11 ignores it.
            	if(nEntityMemID.stFsm.nCurrentState != 8 || nEntityMemID.nEntityIndex == 9){
            		nEntityMemID.nCurrentHp = 0;
            		// Skips the state change if already in knockdown (state 6) so the knockdown is
            		// not restarted.
            		if(g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) != 6){
            			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            		}
            	}
            	return true;
        }
        return false;
    }

    public void Ninja_Patrol_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,1);
    }

    /**
     * Patrol plays action 1.
     */
    public void Ninja_Patrol_Excute(ENTITY nEntityMemID) {
        ENTITY lpHototyHanjo = nEntityMemID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[lpHototyHanjo.nEntityIndex],lpHototyHanjo.stSprite);

		// In world 14 the ninja attacks whenever the target is in range, without the
		// Entity_CanAttack test, and otherwise stands still while animating.
		if(g_PublicFunc.m_sSaveData.nWorldIndex == 14 ) {
			if (g_Entity.EntityManager_AttackBound(lpHototyHanjo)) {
	            g_Entity.Entity_SetAttackDir(lpHototyHanjo, lpHototyHanjo.nTargetID);
	            // Horizontal speed is cleared before the attack so the ninja does not slide during
	            // it.
	            lpHototyHanjo.stPhysics.xif = 0;
	            g_FSM.FSM_ChangeState(lpHototyHanjo.pFsm_Class,lpHototyHanjo.stFsm,2);
	        } 
		}else {
	        if (g_Entity.EntityManager_AttackBound(lpHototyHanjo) && g_Entity.Entity_CanAttack(lpHototyHanjo, lpHototyHanjo.nTargetID)) {
	            g_Entity.Entity_SetAttackDir(lpHototyHanjo, lpHototyHanjo.nTargetID);
	            lpHototyHanjo.stPhysics.xif = 0;
	            g_FSM.FSM_ChangeState(lpHototyHanjo.pFsm_Class,lpHototyHanjo.stFsm,2);
	        } else if (g_Entity.EntityManager_OnSight(lpHototyHanjo) && g_Entity.Entity_CanAttack(lpHototyHanjo, lpHototyHanjo.nTargetID)) {
	            g_Entity.Entity_SetAttackDir(lpHototyHanjo, lpHototyHanjo.nTargetID);
	            g_Entity.Entity_Move(lpHototyHanjo,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo));
	        } else if (g_Entity.Entity_CanMove(lpHototyHanjo, lpHototyHanjo.isRightDir,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo))) {
	            g_Entity.Entity_Move(lpHototyHanjo,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo));
	            g_Entity.Entity_SetTile(lpHototyHanjo);
	        } else {
	            // Blocked: reverse and step the same tick.
	            lpHototyHanjo.isRightDir = lpHototyHanjo.isRightDir ? false : true;
	            g_Entity.Entity_Move(lpHototyHanjo,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo));
	        }
		}
    }

    public void Ninja_Patrol_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Ninja_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        return false;
    }

    public void Ninja_Attack_Enter(ENTITY nEntityMemID) {
        // The attack plays action 2.
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    public void Ninja_Attack_Excute(ENTITY nEntityMemID) {
        int nAtt = 0;
        // Strike damage by index: 9 deals 15, 10 and 11 deal 17, others 0. After the clip the
        // ninja rests in state 9, and the hit box is tested every tick.
        switch (nEntityMemID.nEntityIndex) {
            case 9:
                nAtt = 15;
                break;
            case 10:
                nAtt = 17;
                break;
            case 11:
                nAtt = 17;
                break;
            default:
                break;
        }
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
        }
        g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt);
    }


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
		// 14. Otherwise the knock-down action is set.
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
			else
				g_Entity.Entity_SetAction(nEntityMemID, 6);
		}
		else
			g_Entity.Entity_SetAction(nEntityMemID, 6);
	}
	
	public void Ninja_KnockDown_Excute(ENTITY nEntityMemID){
		
		// This state uses the looping frame step. When the clip wraps, a ninja at 0 HP or below
		// dies (state 7) and any other rests (state 9).
		if(g_WookSpr.WookSpr_SetNextFrame
					(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite)){
            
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
		
		// Message 11 during knockdown only increments nSwampCount and counts as handled.
		if(pMsg_ != null && pMsg_.nMsg == 11)
        {
            nEntityMemID.nSwampCount++;
            
            bMessageHandled = true;
        }
		
		return bMessageHandled;
	}
	
	// ##########################################################################
	
	public void Ninja_DamegedUp_Enter(ENTITY nEntityMemID){

		// The air hit plays action 4. Landing goes to knockdown (state 6).
		g_Entity.Entity_SetAction(nEntityMemID, 4);
	}
	
	public void Ninja_DamegedUp_Excute(ENTITY nEntityMemID){
	
		g_WookSpr.WookSpr_SetNextFrameNoLoop
					(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
				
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

		// The bound hit plays action 5. Landing goes to knockdown (state 6).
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

		// A plain hit plays action 3.
		g_Entity.Entity_SetAction(nEntityMemID, 3);
	}
	
	public void Ninja_Dameged_Excute(ENTITY nEntityMemID){
	
		// Once the clip ends and the ninja is grounded it rests (state 9) rather than patrolling.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{
                        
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

		// Death spawns the ghost and effect 7 at the start of the clip.
		g_Entity.Entity_SetAction(nEntityMemID, 7);
		
		Ghost_Add(nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y);	
		
		g_GameState.StateGame_EffectMgr_Add
				(7,nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y,0, false);
	}
	
	public void Ninja_Die_Excute(ENTITY nEntityMemID){
	
		// On clip end the ninja is removed and grants experience, an item roll and quest counter
		// 0.
		if(g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite))	{
				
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

		// Both branches play action 8.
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
				
			// Waiting ninjas use Ninja_OnSight (2 to 9 tiles away, similar ground height) instead
			// of the shared sight test.
			if(Ninja_OnSight(nEntityMemID)){
					
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
					
				// Index 9 draws its sword (state 10). Other ninjas teleport next to the target
				// (state 11) only if Ninja_Can_Assert found a spot. That call has already moved
				// the ninja there. On failure it stays waiting and tries again next tick.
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
		
		// Counting from 5, the ninja leaves on the 6th tick.
		pData.nAttDelay = 5;
	}
	
	public void Ninja_Delay_Excute(ENTITY nEntityMemID){
	
		NINJA				 pData = (NINJA)nEntityMemID.nExtraDataID;
		
		g_WookSpr.WookSpr_SetNextFrame
						(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
		
		pData.nAttDelay--;
		
		if(pData.nAttDelay < 0)	{
			
			pData.nAttDelay = 0;
			
			// Index 9 resumes patrol. Index 10 always vanishes to reappear (state 13). Any other
			// index vanishes with 10% chance and otherwise patrols.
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

		// The sword draw plays action 9 once and then patrols.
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

		// Assert plays action 9 once and then appears (state 12).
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

		// Appear plays action 10 once and then patrols.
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

		// Plays sound 42 and action 11, then teleports immediately through Ninja_Set_Assert. Its
		// result is ignored: on failure the ninja stays where it was and still plays the disappear
		// and appear clips.
		g_WookSound.WookSound_Play(42,false,2);
		
		g_Entity.Entity_SetAction(nEntityMemID, 11);
		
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

		// The hit-disappear plays sound 42 and action 12 and then appears (state 12), with no
		// teleport.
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
				
		// Always returns true. HP is not clamped and may go below 0; every hit flashes the damage
		// effect.
		boolean					 bDemeged_t = true;
		
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        
        nReceiverID.isDamegeEff = true;
        
	    switch(pDamege.nCollisionAtt)
	    {
	    	case 10 :
	    	{
            
	    		// Code 10: a fatal hit goes to knockdown (state 6), otherwise to the plain hit
	    		// state 3.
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
                
                // Codes 11 and 19 go to the bound state 5, and 12 to the air state 4, whatever the
                // HP. Code 21 acts only on a fatal hit.
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
	            
	            break;
	        }

			case 12 :
	        {   
                
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
	            
	            break;
	        }
            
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
	    
	    // Knockback only for a positive velocity.
	    if(pDamege.nVelocity > 0)	{
            
            g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth,pDamege.nHeight,pDamege.nVelocity);
        }
        
	    return bDemeged_t;
	}
	
	public boolean Ninja_Set_Assert(ENTITY nEntityMemID){

		boolean				 bFind = false;
		// Saves the tile to restore if no standing spot is found.
		int					 nNewPosX, nOldX = nEntityMemID.ptTile.x;
		int					 nOldY = nEntityMemID.ptTile.y;
		int					 nGap_t = 2;	
        
        //세계
        if(g_PublicFunc.m_sSaveData.nWorldIndex == 14){
            
            // World 14 places the ninja one tile from the target instead of two.
            nGap_t = 1;
        }
		
		// Lands on the far side of the target, facing it. For example, target tile 20 and ninja
		// tile 15 give tile 22 facing left; target 10 and ninja 15 give tile 8 facing right.
		if(nEntityMemID.nTargetID.ptTile.x > nEntityMemID.ptTile.x)	{	
            
			nNewPosX = nEntityMemID.nTargetID.ptTile.x + nGap_t;
            nEntityMemID.ptTile.x = nNewPosX;
			
			// Clamped to the map's column count on the right and to 0 on the left.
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
		
        // Moves the entity to the chosen tile. The tile row is left as it was.
        g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x,nEntityMemID.ptTile.y);
        
		// If Entity_CanMove accepts a zero-length step from the new spot, the ninja stays there
		// and the method returns true.
		if(g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 0) == true)	{
			
			bFind = true;
			return bFind;
		}
		else	{  
            
            // Otherwise Hero_CanStandObject is asked for a standing height between the ninja's y
            // and the target's y. tmpY receives the height it settles on.
            Int tmpY = new Int(nEntityMemID.ptPosition.y);
            
            if(g_Hero.Hero_CanStandObject(nEntityMemID, nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y
                                          ,nEntityMemID.ptPosition.x,nEntityMemID.nTargetID.ptPosition.y,tmpY)) {  
                
                // On success the ninja keeps the new column at that height.
                nEntityMemID.ptPosition.y = tmpY.value;
                
				bFind = true;
				return bFind;
			}	
            else {
                
                // On failure the height is still written, then the saved tile is restored and the
                // position rebuilt from it.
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

		// Like Ninja_Set_Assert, but it first moves the ninja onto the target's tile row and
		// probes only one pixel down for ground. The ninja is really moved, and it stays at the
		// new spot when true is returned.
		boolean				 bFind = false;
		int					 nOldX = nEntityMemID.ptTile.x;
		int					 nOldY = nEntityMemID.ptTile.y;
		int					 nGap_t = 2;	
        
        //세계
        if(g_PublicFunc.m_sSaveData.nWorldIndex == 14){
            
            nGap_t = 1;
        }
				
		// The old row is saved above, before being overwritten here.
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
            
            if(g_Hero.Hero_CanStandObject(nEntityMemID, nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y
                                          ,nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y + 1,tmpY)) {  
                                              
                nEntityMemID.ptPosition.y = tmpY.value;
                
				bFind = true;
				return bFind;
			}	
			// No footing: restore the saved tile and position and report false.
			nEntityMemID.ptPosition.y = tmpY.value;
										 
			nEntityMemID.ptTile.x = nOldX;
			nEntityMemID.ptTile.y = nOldY;
			
			g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x,nEntityMemID.ptTile.y);
			
			return bFind;			
		}
	}
	
	public boolean Ninja_OnSight(ENTITY nEntityMemID){

		boolean					 bFind = false;
		// Scans every entity in the manager list and takes the first one that qualifies as
		// nTargetID.
		ArrayList				 pCharList = g_Entity.g_EntityMgr.arrListEntity;
		ENTITY					 nTargetMemID;
		int						 ii;
					
		if(pCharList == null){	
			return false;
		}
			
		for(ii = 0; ii < pCharList.m_count; ii++){
		    
		    nTargetMemID = (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(ii);
			
			// Entities of kind 3 or 5 are never targets.
			if(g_Entity.Entity_GetData_Kind(nTargetMemID) == 3  
				|| g_Entity.Entity_GetData_Kind(nTargetMemID) == 5) { 
                
				continue;
            }
			
			// Skips entities on the same side, and the ninja itself.
			if(nEntityMemID.isEnemy == nTargetMemID.isEnemy)  {  
			
				continue;
            }
								
			if(nEntityMemID == nTargetMemID)   {  
				
				continue;
            }
						
			// Horizontal distance in tiles, cast to byte.
			byte dx8 = (byte)g_MainCanvas.ABS(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x);
						
			// The nGroundTileY values must differ by less than 48.
			if(g_MainCanvas.ABS(nEntityMemID.nGroundTileY - nTargetMemID.nGroundTileY) < 48) {
            
				// Qualifies only between 2 and 9 tiles inclusive. A target 1 tile away or 10 away
				// is ignored.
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

		// Binds the monster to FSM class 25 with a POLOLCOLOL record, starts in state 1 (its wait)
		// and sets global state 0.
		POLOLCOLOL					 nDataID = new POLOLCOLOL();
		
		nEntityMemID.pFsm_Class	= 25;
		nEntityMemID.nExtraDataID = nDataID;
		
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm,1);
		
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	/**
	 * Same setup; NorthSea behaviour differs only where handlers test entity index 23.
	 */
	public void Pololcolol_NorthSea_Create(ENTITY nEntityMemID){

		POLOLCOLOL					 nDataID = new POLOLCOLOL();
		
		nEntityMemID.pFsm_Class	= 25;
		nEntityMemID.nExtraDataID = nDataID;
	
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class ,nEntityMemID.stFsm,1);
	
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}
	
	public void Pololcolol_Relese(ENTITY nEntityMemID){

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
	


    /**
     * Every handled code returns true. Codes 3 and 13 send it to the move state 3, and code 4 to
     * wait 1.
     */
    public boolean Pololcolol_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        switch (pTelegram.nMsg) {
            case 0:
            case 14:
                Pololcolol_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                return true;
            case 3:
                nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
                if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX) {
                    nEntityMemID.isRightDir = false;
                } else {
                    nEntityMemID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
                return true;
            case 4:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                return true;
            case 8:
            case 11:
                nEntityMemID.nCurrentHp = 0;
                Pololcolol_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                return true;
            case 12:
                g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
                nEntityMemID.stSprite.nCurrentFrame = 0;
                nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
                return true;
            case 13:
                // Only a waiting monster reacts and turns to the given side
                if (nEntityMemID.stFsm.nCurrentState == 1) {
                    if (((Int) pTelegram.pExtraInfo).value == 0) {
                        nEntityMemID.isRightDir = false;
                    } else {
                        nEntityMemID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
                }
                return true;
        }
        return false;
    }

    public void Pololcolol_Wait_Enter(ENTITY nEntityMemID) {
        // Waiting plays action 0 and calls Entity_Move with speed 0.
        g_Entity.Entity_SetAction(nEntityMemID, 0);
        g_Entity.Entity_Move(nEntityMemID, 0);
    }

    public void Pololcolol_Wait_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

        // Wakes when no scenario runs and EntityManager_OnSightWait finds a target, then faces it
        // and starts moving.
        if (!g_MainCanvas.g_Scenario_isLive && g_Entity.EntityManager_OnSightWait(nEntityMemID)) {
            g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
        }
    }

    public void Pololcolol_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Delay_Enter(ENTITY nEntityMemID) {
        POLOLCOLOL pData = (POLOLCOLOL) nEntityMemID.nExtraDataID;
        // Index 23 gets no rest: the counter starts at 0 and passes below zero on the first tick.
        // Other kinds wait 11 ticks from 10.
        if (nEntityMemID.nEntityIndex == 23) {
            pData.nAttDelay = 0;
        } else {
            pData.nAttDelay = 10;
        }
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Pololcolol_Delay_Excute(ENTITY nEntityMemID) {
        POLOLCOLOL pData = (POLOLCOLOL) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        pData.nAttDelay--;
        // Clamps the counter and resumes moving.
        if (pData.nAttDelay < 0) {
            pData.nAttDelay = 0;
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
        }
    }

    public void Pololcolol_Delay_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Move_Enter(ENTITY nEntityMemID) {
        // Moving plays action 2.
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    public void Pololcolol_Move_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        // Attack range switches to the attack state 4; sight only turns the monster. The hop code
        // below still runs on the same tick either way.
        if ((g_Entity.EntityManager_AttackBound(nEntityMemID) && g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID))) {
            g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
        } else if ((g_Entity.EntityManager_OnSight(nEntityMemID) && g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID))) {
            g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
        }
        // A hop starts on the first frame of the move animation
        if (nEntityMemID.stSprite.nCurrentFrame == 0) {
            // At frame 0 of each walk loop the monster hops (Physics_Init with horizontal 5 toward
            // the facing side, 8, 128) if 20 is clear ahead. Otherwise it turns and calls
            // Entity_Move with 0.
            if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 20)) {
                g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? 5 : -5), 8, 128);
            } else {
                nEntityMemID.isRightDir = !nEntityMemID.isRightDir;
                g_Entity.Entity_Move(nEntityMemID, 0);
            }
        }
        // Once grounded, horizontal speed is cleared so the monster does not slide between hops.
        if (!nEntityMemID.stPhysics.isFloating) {
            nEntityMemID.stPhysics.xif = 0;
        }
    }

    public void Pololcolol_Move_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Pololcolol_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Attack_Enter(ENTITY nEntityMemID) {
        // The attack plays action 6, the lunge.
        g_Entity.Entity_SetAction(nEntityMemID, 6);
    }

    public void Pololcolol_Attack_Excute(ENTITY nEntityMemID) {
        int speed = 5;
        if (nEntityMemID.stSprite.nCurrentAct == 6) {
            // Frame 6 advances the clip and launches the lunge at speed 5 toward the facing side
            // (7, 256).
            if (nEntityMemID.stSprite.nCurrentFrame == 6) {
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
                g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? speed : -speed), 7, 256);
            } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
                // Frame 7 is held in the air. Damage is 6, or 13 for entity index 23.
                int nAtt = 6;
                if (nEntityMemID.nEntityIndex == 23) {
                    nAtt = 13;
                }
                // On hit the monster bounces back
                if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt)) {
                    // A hit switches to action 8 and bounces the monster back the other way at the
                    // same speed.
                    g_Entity.Entity_SetAction(nEntityMemID, 8);
                    g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? -speed : speed), 7, 256);
                } else if (!nEntityMemID.stPhysics.isFloating) {
                    // Landing without a hit switches to the miss clip, action 7, and advances it.
                    g_Entity.Entity_SetAction(nEntityMemID, 7);
                    g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
                }
            } else {
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
            }
        } else if (nEntityMemID.stSprite.nCurrentAct == 8) {
            // In the bounce clip, frame 1 holds until the monster has landed. The end of the clip
            // rests it in state 2.
            if (nEntityMemID.stSprite.nCurrentFrame == 1) {
                if (!nEntityMemID.stPhysics.isFloating) {
                    g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
                }
            } else {
                if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
                }
            }
        } else {
            // The miss clip (action 7) rests in state 2 when it ends.
            if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
            }
        }
        // Ground contact cancels horizontal speed whatever the branch.
        if (!nEntityMemID.stPhysics.isFloating) {
            nEntityMemID.stPhysics.xif = 0;
        }
    }

    public void Pololcolol_Attack_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Dameged_Enter(ENTITY nEntityMemID) {
        // A plain hit plays action 3.
        g_Entity.Entity_SetAction(nEntityMemID, 3);
    }

    public void Pololcolol_Dameged_Excute(ENTITY nEntityMemID) {
        // After the clip and landing the monster goes back to moving (state 3). The exit clears
        // horizontal speed.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            if (!nEntityMemID.stPhysics.isFloating) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
            }
        }
    }

    public void Pololcolol_Dameged_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Pololcolol_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_DamegedUp_Enter(ENTITY nEntityMemID) {
        // The air hit plays action 4 with the looping frame step. Landing goes to knockdown (state
        // 8).
        g_Entity.Entity_SetAction(nEntityMemID, 4);
    }

    public void Pololcolol_DamegedUp_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

        if (!nEntityMemID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        }
    }

    public void Pololcolol_DamegedUp_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_DamegedUp_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_DamegedBound_Enter(ENTITY nEntityMemID) {
        // The bound hit plays action 5. Landing goes to knockdown (state 8).
        g_Entity.Entity_SetAction(nEntityMemID, 5);
    }

    public void Pololcolol_DamegedBound_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        if (!nEntityMemID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        }
    }

    public void Pololcolol_DamegedBound_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_DamegedBound_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_KnockDown_Enter(ENTITY nEntityMemID) {
        // Knockdown plays action 1.
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void Pololcolol_KnockDown_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            if (!nEntityMemID.stPhysics.isFloating) {
                // After the clip and landing, HP 0 or below dies (state 9); otherwise the monster
                // waits (state 1).
                if (nEntityMemID.nCurrentHp <= 0) {
                    nEntityMemID.isDie = true;
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
                } else {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
            }
        }
    }

    public void Pololcolol_KnockDown_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Die_Enter(ENTITY nEntityMemID) {
        // Death spawns the ghost and effect 7 at the start of the clip.
        g_Entity.Entity_SetAction(nEntityMemID, 9);
        Ghost_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
        g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x,
                nEntityMemID.ptPosition.y, 0, false);
    }

    public void Pololcolol_Die_Excute(ENTITY nEntityMemID) {
        // On clip end the monster is removed and grants experience, an item roll and quest counter
        // 0.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            nEntityMemID.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
            g_GameState.StateGame_MakeItem(nEntityMemID);
            g_Quest.QuestManager_Set(0, 0);
        }
    }

    public void Pololcolol_Die_Exit(ENTITY nEntityMemID) {

    }

    public boolean Pololcolol_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        // HP may go below 0 here. The fatal branches below clamp it back to 0.
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        nReceiverID.isDamegeEff = true;
        // The kind of hit picks the reaction state
        switch (pDamege.nCollisionAtt) {
            case 10:
                {
                    // Code 10: a fatal hit clamps HP, marks death and enters knockdown (state 8);
                    // otherwise the plain hit state 5.
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        nReceiverID.nCurrentHp = 0;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 8);
                    } else {
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
                    }
                }
                break;
            case 11:
            case 19:
                {
                    // Codes 11 and 19 go to the bound state 7, and 12 to the air state 6, whatever
                    // the HP. Code 21 acts only on a fatal hit.
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
                }
                break;
            case 12:
                {
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
                }
                break;
            case 21:
                {
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        nReceiverID.nCurrentHp = 0;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 8);
                    }
                }
                break;
        }
        if (pDamege.nVelocity > 0) {
            g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
        }
    }

    public void Prog_Create(ENTITY nEntityMemID) {
        // Both Prog variants share one setup; the poison variant differs only by entity index 21
        // in Prog_Patrol_Excute.
        Prog_CreateCommon(nEntityMemID);
    }

    public void Prog_Poison_Create(ENTITY nEntityMemID) {
        Prog_CreateCommon(nEntityMemID);
    }

    public void Prog_CreateCommon(ENTITY nEntityMemID) {
        // FSM class 26, start state 5 (wait), global state 0. No extra data record is attached,
        // and no Prog handler reads one.
        nEntityMemID.pFsm_Class = 26;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Prog_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;
    }

    public void Prog_Draw(ENTITY nEntityMemID) {
        // Draws without a facing flag, unlike the other monsters here.
        g_Entity.Entity_DrawSprite(nEntityMemID);
    }

    public void Prog_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Prog_Global_Enter(ENTITY nEntityMemID) {
    }

    public void Prog_Global_Excute(ENTITY nEntityMemID) {
        g_Hero.Wook_animateCharacter(nEntityMemID);
    }

    public void Prog_Global_Exit(ENTITY nEntityMemID) {
    }

    /**
     * Every handled code returns true. Codes 3 and 13 start patrol, and code 4 returns to wait 5.
     */
    public boolean Prog_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        switch (pTelegram.nMsg) {
            case 0:
            case 14:
                Prog_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                return true;
            case 3:
                nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
                if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX) {
                    nEntityMemID.isRightDir = false;
                } else {
                    nEntityMemID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                return true;
            case 4:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
                return true;
            case 8:
            case 11:
                nEntityMemID.nCurrentHp = 0;
                Prog_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                return true;
            case 12:
                g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
                nEntityMemID.stSprite.nCurrentFrame = 0;
                nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
                return true;
            case 13:
                if (nEntityMemID.stFsm.nCurrentState == 5) {
                    if (((Int) pTelegram.pExtraInfo).value == 0) {
                        nEntityMemID.isRightDir = false;
                    } else {
                        nEntityMemID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
                return true;
        }
        return false;
    }

    public void Prog_Patrol_Enter(ENTITY nEntityMemID) {
        // Patrol plays action 1, the hop clip.
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void Prog_Patrol_Excute(ENTITY nEntityMemID) {
        // Frame 1 is the take-off. The frog faces a visible target, then jumps (Physics_Init with
        // horizontal 12 toward the facing side, 8, 256) and advances if 30 is clear. Otherwise it
        // turns and stays on frame 1 to try again next tick.
        if (nEntityMemID.stSprite.nCurrentFrame == 1) {
            if (g_Entity.EntityManager_OnSight(nEntityMemID) && g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
                g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
            }
            if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 30)) {
                g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? 12 : -12), 8, 256);
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
            } else {
                nEntityMemID.isRightDir = (nEntityMemID.isRightDir ? false : true);
                g_Entity.Entity_Move(nEntityMemID, 0);
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame == 2) {
            // Frame 2 is held while airborne, and the hit box is tested every tick. Damage is 7,
            // or 9 for entity index 21.
            int nAtt = 7;
            if (!nEntityMemID.stPhysics.isFloating) {
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
            }
            if (nEntityMemID.nEntityIndex == 21) {
                nAtt = 9;
            }
            // Entity index 21 also leaves a buff on the target it hits
            if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt)) {
                // On a hit, index 21 also gives buff 0 to nTargetID, the entity last picked by the
                // sight checks.
                if (nEntityMemID.nEntityIndex == 21) {
                    g_Buff.BuffManager_Create(nEntityMemID.nTargetID, 0);
                }
            }
        } else {
            // The remaining frames play out, and the end of the clip rests the frog in state 6.
            if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            }
        }
    }

    public void Prog_Patrol_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Prog_Patrol_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Prog_KnockDown_Enter(ENTITY nEntityMemID) {
        // Knockdown plays action 2.
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }



	//##############################################################################
	//## 프로그래시브 루틴(Progressive Routine)
	//##############################################################################
	
	public void Prog_KnockDown_Excute(ENTITY nEntityMemID)
	{
		// After the clip and landing, HP 0 or below dies (state 4); otherwise the frog waits
		// (state 5).
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			// 공중이 아니면 
			if ( !nEntityMemID.stPhysics.isFloating )
			{
				// 사망 체크 
				if ( nEntityMemID.nCurrentHp <= 0 )
				{
					nEntityMemID.isDie = true; 
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 4 );
				}else{
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 5 );
				}
			}
		}
	}
	
	public void Prog_KnockDown_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Prog_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
    
	// 넉백(Bound) BEGIN---------------------------------------------
	public void Prog_Bound_Enter(ENTITY nEntityMemID)
	{
		// Every hit lands here first with action 3. Touching ground moves to knockdown (state 2).
		g_Entity.Entity_SetAction( nEntityMemID , 3 );
	}
	
	public void Prog_Bound_Excute(ENTITY nEntityMemID)
	{
		g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );
		
		// 공중이 아니면
		if ( !nEntityMemID.stPhysics.isFloating )
		{
		   g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 2 );
		}
	}
	
	public void Prog_Bound_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Bound_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	
	//###############################################################################
	//## prog die ----------------------------------------------------------------
	public void Prog_Die_Enter(ENTITY nEntityMemID)
	{
		// Death spawns the ghost and effect 7 at the start of the clip.
		g_Entity.Entity_SetAction( nEntityMemID , 4 );	
		// 부활 데이터 넣기 
		Ghost_Add( nEntityMemID.ptPosition.x , nEntityMemID.ptPosition.y );
		
		//스크린 이펙트 호출
		g_GameState.StateGame_EffectMgr_Add( 7 ,
											 nEntityMemID.ptPosition.x,
											 nEntityMemID.ptPosition.y,
											 0,
											 false);
	}
		
	public void Prog_Die_Excute(ENTITY nEntityMemID)
	{
		// The death clip plays once and only clears isLive. No experience, item or quest call is
		// made from this state.
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			nEntityMemID.isLive = false;
		}
	}
	
    	
	public void Prog_Die_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		
		return false;
	}
	
	//###############################################################################
	//## ProgMonster -------------------------------------------------------------
	public void Prog_Wait_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
	}    
    	
	/**
	 * The sight test runs only when the wait clip wraps, so the frog notices a target at most once
	 * per loop.
	 */
	public void Prog_Wait_Excute(ENTITY nEntityMemID)
	{
		// 루프
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			//시나리오 진행이 끝났을때
			if ( g_MainCanvas.g_Scenario_isLive == false )
			{
				// 플레이어가 일정 영역 안에 들어오면 전환
				if ( g_Entity.EntityManager_OnSightWait( nEntityMemID ) )
				{
					// Unlike the other monsters, it starts patrolling without first turning toward
					// the target.
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
				}
			}
		}
	}
	
	public void Prog_Wait_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	//###############################################################################
	//## Prog_Delay -------------------------------------------------------------
	public void Prog_Delay_Enter(ENTITY nEntityMemID)
	{
		// Delay is one loop of action 0, then patrol.
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
	}    
		                      
	public void Prog_Delay_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
		}
	}
	
	public void Prog_Delay_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	//###############################################################################
	//## Prog_Demeged -------------------------------------------------------------
	public void Prog_Demeged(ENTITY nSenderID , ENTITY nReceiverID , TELEGRAM_DAMEGE pDamege)
	{
		// 현재 HP 계산 
		if( nReceiverID.nCurrentHp < pDamege.nDemegeHP )
		{
			// Damage larger than HP clamps to 0 and sets isDie; equal damage leaves 0 without
			// isDie.
			nReceiverID.nCurrentHp = 0; 
			nReceiverID.isDie = true;
		}else{
			nReceiverID.nCurrentHp -= pDamege.nDemegeHP;	
		}
		
		// 데미지 수혜 이펙트 
		nReceiverID.isDamegeEff = true;
		
		// 어택 상황 별로 상태 전이
		switch( pDamege.nCollisionAtt )
		{
		// 보통 공격
		case 10:
		// Codes 10, 11, 12 and 19 all go to the bound state 3 whatever the HP. Code 21 does so
		// only on a fatal hit.
		case 11:
		case 12: 
		case 19:
			
			g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 3 );
			break;
			
		//넉다운	
		case 21:

			if ( nReceiverID.nCurrentHp <= 0 )
			{
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 3 );
			}
			break;
		}
		
		// 물리 값 설정
		if ( pDamege.nVelocity > 0 )
		{
			g_Physics.Physics_Init( nReceiverID.stPhysics , pDamege.nWidth , pDamege.nHeight , pDamege.nVelocity );
		}
		
	}
	
	//###############################################################################
	//## 로봇 루틴(ROBOT) - BEGIN---------------------------------------------------
	
	//몬스터 생성시 설정 함수 
	public void Robot_MK2_Create(ENTITY nEntityMemID)
	{
		// Binds the robot to FSM class 28 with a ROBOT record, starts in state 6 (wait) and sets
		// global state 0. Robot_Super_Create is identical; damage differs by entity index 18 or
		// 19.
		ROBOT nDataID = new ROBOT();
					  
		nEntityMemID.pFsm_Class = 28;
		nEntityMemID.nExtraDataID = nDataID;
		
		//기본 상태 설정
		g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 6 );
		g_FSM.FSM_SetGlobalState( nEntityMemID.stFsm ,  0 );
	}
	
	//몬스터 생성시 설정 함수 
	public void Robot_Super_Create(ENTITY nEntityMemID)
	{
		ROBOT nDataID = new ROBOT();
		
		nEntityMemID.pFsm_Class = 28;
		
		nEntityMemID.nExtraDataID = nDataID;
		
		//기본 상태 설정
		g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 6 );
		g_FSM.FSM_SetGlobalState( nEntityMemID.stFsm ,  0 );
	}
	
	//해제시 
	public void Robot_Relese(ENTITY nEntityMemID)
	{
		nEntityMemID.pFsm_Class = 28;
	}

	//개체 그리기 
	public void Robot_Draw(ENTITY nEntityMemID)
	{
		g_Entity.Entity_DrawSpriteDir( nEntityMemID , nEntityMemID.isRightDir );
	}
	
	public void Robot_Update(ENTITY nEntityMemID)
	{
		g_FSM.FSM_Update( nEntityMemID.pFsm_Class , nEntityMemID.stFsm );
	}
	
	public void Robot_Global_Enter(ENTITY nEntityMemID)
	{
		
	}
	
	public void Robot_Global_Excute(ENTITY nEntityMemID)
	{
		g_Hero.Wook_animateCharacter( nEntityMemID );
	}
	
	public void Robot_Global_Exit(ENTITY nEntityMemID)
	{
			
	}
	
	/**
	 * Every handled code sets isRes, so handled messages return true.
	 */
	public boolean Robot_Global_OnMessage(ENTITY nEntityMemID , TELEGRAM pTelegram)
	{
		boolean isRes = false;
		
		
		switch( pTelegram.nMsg )
		{
		//평범한 데미지
		case 0:
		case 14: // 일격 데미지 

			Robot_Demeged( pTelegram.nSenderID ,
			               nEntityMemID , ( TELEGRAM_DAMEGE )pTelegram.pExtraInfo );
			isRes = true;
			
			break; 
			
		// 순찰
		case 3:
			
			nEntityMemID.nTargetX = ( short )( ( Int )pTelegram.pExtraInfo ).value;
			// 목표 위치 쪽으로 방향 설정
			if ( nEntityMemID.ptTile.x > nEntityMemID.nTargetX )
			{
				nEntityMemID.isRightDir = false;
			}
			else
			{
				nEntityMemID.isRightDir = true;
			}
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
			isRes = true;
			break;
			
		//대기 
		case 4:
			
			// Sends the robot back to waiting (state 6).
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 6 );
			isRes = true;
			break;
			
		//방향 설정
		case 13:
			
			// Only a waiting robot turns and starts patrolling.
			if ( nEntityMemID.stFsm.nCurrentState == 6 ) 
			{
				//왼쪽 
				if ( ( ( Int )pTelegram.pExtraInfo ).value == 0 )
				{
					nEntityMemID.isRightDir = false;
				}
				//오른쪽
				else
				{
					nEntityMemID.isRightDir = true;
				}
				
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );	
			}

			
			isRes = true;
			
			break;
		//액션 설정
		case 12:
			
			g_Entity.Entity_SetAction( nEntityMemID , ( byte )( ( Int )pTelegram.pExtraInfo ).value );
			//애니 특정 지역 멈추기 친구 모션들은 0번프레임 고정시키기
			nEntityMemID.stSprite.nCurrentFrame = 0;
			nEntityMemID.stSprite.nCurrentAct =  ( byte )( ( Int )pTelegram.pExtraInfo ).value;
			
			isRes = true;
			break;
		
		//죽음
		case 8:
		case 11:
			
			nEntityMemID.nCurrentHp = 0;
			//데미지 전달 
			Robot_Demeged( pTelegram.nSenderID ,
		                   nEntityMemID , ( TELEGRAM_DAMEGE )pTelegram.pExtraInfo );
			isRes = true;
			break;
		}
		
		return isRes;
	}
	
	//ROBOT 순찰
	public void Robot_Patrol_Enter(ENTITY nEntityMemID)
	{
		//액션
		g_Entity.Entity_SetAction( nEntityMemID , 4 );
	}	
	
	public void Robot_Patrol_Excute(ENTITY nEntityMemID)
	{
		//애니메이션 
		g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );
		
		if ( g_Entity.EntityManager_AttackBound( nEntityMemID ) &&  g_Entity.Entity_CanAttack( nEntityMemID , nEntityMemID.nTargetID ) )
		{
			// Horizontal tile distance to the target, cast to byte.
			byte nDis = ( byte )g_MainCanvas.ABS( ( nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x ) );
			
			g_Entity.Entity_SetAttackDir( nEntityMemID , nEntityMemID.nTargetID );
			
			//거리가 넓을때 
			if ( nDis > 3 )
			{
				// More than 3 tiles away fires the cannon (state 3); 3 or fewer swings (state 2).
				// For example, 5 tiles away gives ranged and 3 tiles gives melee.
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 3 );
			}
			//거리가 좁을때
			else
			{
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 2 );
			}
			
		}
		// 타겟을 인식 했을때 
		else if ( g_Entity.EntityManager_OnSight( nEntityMemID ) &&  g_Entity.Entity_CanAttack( nEntityMemID , nEntityMemID.nTargetID ) )
		{
			g_Entity.Entity_SetAttackDir( nEntityMemID , nEntityMemID.nTargetID );
			
			// Chasing moves without refreshing the tile; only the free-walk branch calls
			// Entity_SetTile.
			g_Entity.Entity_Move( nEntityMemID , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) );				
		}
		// 순찰 이동
		else{
			
			if ( g_Entity.Entity_CanMove( nEntityMemID , nEntityMemID.isRightDir , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) ) )
			{
				g_Entity.Entity_Move( nEntityMemID , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) );	
				g_Entity.Entity_SetTile( nEntityMemID );
			}else{
				nEntityMemID.isRightDir = ! nEntityMemID.isRightDir;
				g_Entity.Entity_Move( nEntityMemID , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) );	
			}
		
		}	
	}
	
	public void Robot_Patrol_Exit(ENTITY nEntityMemID)
	{
		//이동 멈춤
		nEntityMemID.stPhysics.xif = 0;
	}
	
	public boolean Robot_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
	
		return false;
	}
	
	//ROBOT 기본공격 BEGIN------------------------------------------------------
	public void Robot_Attack_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 1 );	
	}
	
	public void Robot_Attack_Excute(ENTITY nEntityMemID)
	{
		int nAtt = 0 ;
	
		//몬스터 종류별 공격력
		switch( nEntityMemID.nEntityIndex )
		{
		//ROBOT 공격력 
		case 18:
			// Melee damage: 12 for index 18, 14 for index 19, 0 for any other index. The hit box
			// is tested every tick, and the end of the clip rests the robot in state 7.
			nAtt = 12; 
			break;
		case 19:
			nAtt = 14; //ROBOT_SUPER 공격력 
			break;
		}
		
		//애니메이션 
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 7 );
		}
		
		//충돌
		g_Entity.EntityManager_CollisionCheck_Attack( nEntityMemID , 0 , nAtt );
		
	}
		
	public void Robot_Attack_Exit(ENTITY nEntityMemID)
	{
		
	}
									  
	public boolean Robot_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 기본공격 END------------------------------------------------------
	
	//ROBOT 원거리 공격 BEGIN------------------------------------------------------------------
	
	public void Robot_RangeAttack_Enter(ENTITY nEntityMemID)
	{
		// The ranged attack plays action 2.
		g_Entity.Entity_SetAction( nEntityMemID , 2 );
	}
	
	public void Robot_RangeAttack_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 7 );
		}
		else
		{
			// Shots on frames 5 and 7, each with damage 19, from 10 pixels left and 28 up whatever
			// the facing. The clip's end rests the robot in state 7.
			if( nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 7 )
			{
				short nAtt = 0; 
				
				//몬스터 종류별 공격력
				switch( nEntityMemID.nEntityIndex )
				{
				//robot mk2 공격력 
				case 18:
					nAtt = 19; 
					break;
				case 19:
					nAtt = 19; //ROBOT_SUPER 공격력 
					break;
				}
				
				//총알 발사
				g_Bullet.RobotBullet_Add( nEntityMemID.ptPosition.x - 10 , nEntityMemID.ptPosition.y - 28 , nEntityMemID.isEnemy , nEntityMemID.isRightDir , nAtt  );
		
			}
				
		}
	}
	
	public void Robot_RangeAttack_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Robot_RangeAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 원거리 공격 END------------------------------------------------------------------
	
	public void Robot_Dameged_Enter(ENTITY nEntityMemID)
	{
		// A plain hit plays action 3 and returns to patrol once the clip ends and the robot is
		// grounded.
		g_Entity.Entity_SetAction( nEntityMemID , 3 );
	}
	
	public void Robot_Dameged_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			//공중에 뜬 상태가 아니면 데미지 상태 끝
			if ( !nEntityMemID.stPhysics.isFloating )
			{
				//추격상태로 전환
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
			}
			
		}
		
	}
	
	public void Robot_Dameged_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Robot_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	//ROBOT 넉백 BEGIN------------------------------------------------------------------
	
	public void Robot_KnockDown_Enter(ENTITY nEntityMemID)
	{
		// Knockdown plays action 5 and sound 40, and restarts the effect sprite on clip 6.
		g_Entity.Entity_SetAction( nEntityMemID , 5 );
		//로봇 넉백 사운드 
		g_WookSound.WookSound_Play( 40,
				false , 
				3 );
		
		//데스이펙트 애니메이션 액션 설정
		g_WookSpr.WookSpr_FrameInit( nEntityMemID.stEffectSpr_out );
		nEntityMemID.stEffectSpr_out.nCurrentAct = 6;
	}
	
	public void Robot_KnockDown_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			//공중에 뜬 상태가 아니면 넉백 상태 끝
			if ( !nEntityMemID.stPhysics.isFloating )
			{
				// After the clip and landing, a robot at 0 HP or below is removed here with sound
				// 40 and a ghost, since robots have no separate death state. A surviving robot
				// patrols. No experience or item is granted on this path.
				if ( nEntityMemID.nCurrentHp <= 0 )
				{
					nEntityMemID.isDie = true; 
					nEntityMemID.isLive = false; 
					
					//데스사운드 플레이
					g_WookSound.WookSound_Play( 40,
							false , 
							3 );
					
					// 부활 데이터 넣기 
					Ghost_Add( nEntityMemID.ptPosition.x , nEntityMemID.ptPosition.y );
				}else{
					//액션 전환
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
				}
			}
		}
		
		//넉백 상태 사운드 
		if ( nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 10 )
		{
			//넉백
			if ( g_PublicFunc.Wook_Rand_Percent( 50 ) )
			{
				// While the current frame is 5 or 10, one of two sounds, 41 or 40, plays with even
				// odds.
				g_WookSound.WookSound_Play( 41,
						              false , 
						              3 );
			}else{
				g_WookSound.WookSound_Play( 40,
		                 false , 
		                 3 );
			}
		
		}
	}
	
	public void Robot_KnockDown_Exit(ENTITY nEntityMemID)
	{

		
	}
	
	public boolean Robot_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 넉백 END------------------------------------------------------------------
	
	//ROBOT 대기 BEGIN------------------------------------------------------------------
	
	public void Robot_Wait_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
	}
	
	/**
	 * The robot animates in place and wakes on EntityManager_OnSightWait when no scenario runs,
	 * facing the target before patrolling.
	 */
	public void Robot_Wait_Excute(ENTITY nEntityMemID)
	{
		//애니메이션 달려라
		g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );
	
		//시나리오가 끝났을때
		if ( g_MainCanvas.g_Scenario_isLive == false )
		{
			if ( g_Entity.EntityManager_OnSightWait( nEntityMemID ) )
			{
				//공격대상 방향 설정
				g_Entity.Entity_SetAttackDir( nEntityMemID , nEntityMemID.nTargetID );
				
				//추격명령
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
			}
				
		}

	}
	
	public void Robot_Wait_Exit(ENTITY nEntityMemID)
	{
					
	}
	
	public boolean Robot_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 대기 END------------------------------------------------------------------
	
	//ROBOT 딜레이 BEGIN------------------------------------------------------------------
	
	public void Robot_Delay_Enter(ENTITY nEntityMemID)
	{
		// Cooldown of 15 ticks with action 0.
		ROBOT pData = (ROBOT) nEntityMemID.nExtraDataID;
		
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
		
		//로봇 대기시간 
		pData.nAttDelay = 15;
		
	}
	
	public void Robot_Delay_Excute(ENTITY nEntityMemID)
	{
		ROBOT pData = (ROBOT)nEntityMemID.nExtraDataID;
		
		g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );

		//로봇 대기시간 
		pData.nAttDelay --;
		// Counting from 15, the robot leaves on the 16th tick, clamping the counter and
		// patrolling.
		if ( pData.nAttDelay < 0 )
		{
			pData.nAttDelay = 0;
			//다음 상태로 전환
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );	
		}
	}
	
	public void Robot_Delay_Exit(ENTITY nEntityMemID)
	{
				
	}
		
	public boolean Robot_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 딜레이 END------------------------------------------------------------------
	
	//###############################################################################
	//## Robot_Demeged -------------------------------------------------------------
	public void Robot_Demeged(ENTITY nSenderID , ENTITY nReceiverID , TELEGRAM_DAMEGE pDamege)
	{
		//데미지
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;	
		//데미지 수혜 이펙트 
		nReceiverID.isDamegeEff = true;
		
		// 어택 상황 별로 상태 전이
		switch( pDamege.nCollisionAtt )
		{
		// 보통 공격
		case 10:
		// Codes 10, 11, 12 and 19 show a damage number through MessageType_SetDamegeMsg, whose
		// last argument is whether nWidth is 0 or less. The robot then goes to knockdown (state 5)
		// if HP is 0 or below, or to the hit state 4 otherwise. HP is not clamped.
		case 11:
		case 12: 

		case 19: 
			
			//팝업데미지 객체 
			g_Message.MessageType_SetDamegeMsg( pDamege , 10 , 
					                            pDamege.nDemegeHP , ( pDamege.nWidth <= 0 )  );

			// 죽음 상태 애니메이션으로 전이
			if ( nReceiverID.nCurrentHp <= 0 )
			{
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 5 );
			}else{
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 4 );
			}
			
			break;
			
		//넉다운	
		case 21:

			// 죽음 상태 애니메이션으로 전이
			if ( nReceiverID.nCurrentHp <= 0 )
			{
				// Code 21 only acts on a fatal hit. isDie is not set here; Robot_KnockDown_Excute
				// sets it on landing.
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 5 );
			}
			break;
 
		}
		
		// 물리 값 설정
		if ( pDamege.nVelocity > 0 )
		{
			g_Physics.Physics_Init( nReceiverID.stPhysics , pDamege.nWidth , pDamege.nHeight , pDamege.nVelocity );
		}
		
	}
	
	
	//+++++ SKYBEE1 Functor +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	
	//몬스터 생성시 설정
	public void SkyBee1_Create(ENTITY nEntityMemID)
	{
		// Binds the bee to FSM class 30 with a SKYBEE1 record, starts in state 2 (wait) and sets
		// global state 0.
		SKYBEE1 nDataID = new SKYBEE1();
					  
		nEntityMemID.pFsm_Class = 30;
		nEntityMemID.nExtraDataID = nDataID;
		
		//기본 상태 설정
		g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 2 );
		g_FSM.FSM_SetGlobalState( nEntityMemID.stFsm ,  0 );
	}
	
	//해제
	public void SkyBee1_Relese(ENTITY nEntityMemID)
	{
		nEntityMemID.nExtraDataID = null;
	}
		
	public void SkyBee1_Draw(ENTITY nEntityMemID)
	{
		g_Entity.Entity_DrawSpriteDir( nEntityMemID , nEntityMemID.isRightDir );
		
	}
	
	public void SkyBee1_Update(ENTITY nEntityMemID)
	{
		g_FSM.FSM_Update( nEntityMemID.pFsm_Class , nEntityMemID.stFsm );
	}
	
	/**
	 * Always faces left.
	 */
	public void SkyBee1_Global_Enter(ENTITY nEntityMemID)
	{
		//왼쪽 방향 고정
		g_Entity.Entity_SetDir( nEntityMemID , false );
		
	}
	
	public void SkyBee1_Global_Excute(ENTITY nEntityMemID)
	{
		// Facing is forced left again every tick.
		g_Entity.Entity_SetDir( nEntityMemID , false );
	
		// While waiting (state 2) the bee is frozen. Once it has started attacking, it drifts one
		// pixel toward larger x per tick, refreshes its tile and dies on contact with a player
		// attack (hit test 10). That contact death grants no experience.
		if ( nEntityMemID.stFsm.nCurrentState != 2 )
		{
			//오른쪽 이동
			nEntityMemID.ptPosition.x ++;
			//타일 직접 지정
			g_Entity.Entity_SetTile( nEntityMemID );
			
			//다이 체크 플레이어 근접 공격
			if ( g_Entity.EntityManager_CollisionCheck_Attack( nEntityMemID , 0 , 10 ) )
			{
				//피격사운드
				g_WookSound.WookSound_Play( 41,
						  false , 
						  3 );
				
				//사망
				nEntityMemID.isLive = false; 
				
				//스크린 이펙트 호출
				g_GameState.StateGame_EffectMgr_Add( 4 ,
						                             nEntityMemID.ptPosition.x,
												     nEntityMemID.ptPosition.y,
												     0,
												     false);
			}
			
		}
	
	}


	// SkybBee1: 检测是否满足攻击条件
	public boolean SkyBee1_AttackBound(ENTITY nEntityMemID) {
		// True while a hero exists, the bee is alive, no scenario runs and its tile lies strictly
		// between nX+1 and nX+nW-3. With nX 10 and nW 15 that means tiles 12 to 21. A bee left of
		// tile nX-1 is removed instead.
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

		switch(pTelegram.nMsg) {
		// Only message 0 is handled: any damage kills the bee through SkyBee1_Demeged. Other codes
		// return false.
		case 0: // 受到攻击
			SkyBee1_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee1: 射击状态的进入
	public void SkyBee1_RangeAttack_Enter(ENTITY nEntityMemID) {
		// Shooting plays action 1.
		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}

	// SkyBee1: 射击状态的运行
	public void SkyBee1_RangeAttack_Excute(ENTITY nEntityMemID) {
		// 执行动画
		boolean bOver = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

		// 检测一下，动画是否播放结束了
		if(bOver) {
			// The end of the clip cools down in state 3.
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
		} else {
			// Frame 2 fires three bullets from 5 pixels ahead, with types 1, 0 and 2, damage 10
			// each.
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
		// Waiting plays action 0. SkyBee1_Wait_Excute starts shooting (state 1) once
		// SkyBee1_AttackBound passes with no scenario running.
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
		// Cooldown of 50 ticks with action 0.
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
		// Counting from 50, the bee fires again on the 51st tick.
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
		// Binds the bee to FSM class 31 with a SKYBEE2 record, starts in state 2 (wait) and sets
		// global state 0.
		SKYBEE2 pData = new SKYBEE2();

		nEntityMemID.pFsm_Class = 31;
		nEntityMemID.nExtraDataID = pData;

		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}

	// SkBee2: 销毁对象
	public void SkyBee2_Relese(ENTITY nEntityMemID) {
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
		g_Entity.Entity_SetDir(nEntityMemID, false);
	}

	// SkyBee2: 全局状态的运行
	public void SkyBee2_Global_Excute(ENTITY nEntityMemID) {
		// Always faces left.
		g_Entity.Entity_SetDir(nEntityMemID, false);
		
		//走动
		if(nEntityMemID.stFsm.nCurrentState != 2) {
			// Outside the wait state it drifts one pixel per tick toward larger x and refreshes
			// its tile before the hit test.
			nEntityMemID.ptPosition.x += 1;		// 移动

			g_Entity.Entity_SetTile(nEntityMemID);	// 移动后，需要修压地图映射

			// 检测是否被攻击命中
			boolean bOK = g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 10);
			// A player attack touching it (hit test 10) removes it with sound 41 and effect 4,
			// granting no experience.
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

		switch(pTelegram.nMsg) {
		// Only message 0 is handled, and it always kills the bee.
		case 0: // 受到攻击
			SkyBee2_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee2: 射击状态的进入
	public void SkyBee2_RangeAttack_Enter(ENTITY nEntityMemID) {
		// Shooting plays action 1.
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
			// Three aimed shots, on frames 2, 6 and 10, each of type 3 with damage 10, passing the
			// hero's current position as the aim point. The end of the clip cools down in state 3.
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
		// Waiting plays action 0. SkyBee2_Wait_Excute starts shooting when SkyBee2_AttackBound
		// passes with no scenario running.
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
		// Cooldown of 40 ticks.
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
		// Counting from 40, the bee fires again on the 41st tick.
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
	
	/**
	 * Any damage removes the bee with sound 41 and effect 4, and grants its experience.
	 */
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

	public boolean SkyBee2_AttackBound(ENTITY nEntityMemID) {

		// Same window as SkyBee1, tiles strictly between nX+1 and nX+nW-3, but it also requires
		// the entity list to exist instead of the hero.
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
		// Binds the bee to FSM class 32 with a SKYBEE3 record and starts in state 1 (wait). The
		// wave phase starts at 0 or 128 with even odds.
		SKYBEE3 pData = new SKYBEE3();

		nEntityMemID.pFsm_Class = 32;
		nEntityMemID.nExtraDataID = pData;

		// 随机选择波浪的起始相位
		if(g_PublicFunc.Wook_Rand_Percent(50))
			pData.nMoveCountY = 0;
		else
			pData.nMoveCountY = 128;

		// nPos is the baseline height the wave oscillates around.
		pData.nPos = nEntityMemID.ptPosition.y;

		// This bee's wait state is 1, so the global handler's movement test below checks for 1.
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

		// Always faces left.
		g_Entity.Entity_SetDir(nEntityMemID, false);
		
		//走动
		if(nEntityMemID.stFsm.nCurrentState != 1) {
			// Outside the wait state it moves one pixel left per tick. The height is the baseline
			// plus a fifth of the sine of the phase, and the phase advances by 8, so the two start
			// phases are 16 ticks apart. Its tile is not refreshed here.
			nEntityMemID.ptPosition.x -= 1;		// 移动
			
			nEntityMemID.ptPosition.y = pData.nPos + g_WookMath.WookMath_Sin(pData.nMoveCountY)/5;
			pData.nMoveCountY += 8;

			// 检测是否被攻击命中
			boolean bOK = g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 10);
			// A player attack touching it removes it without experience.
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

		switch(pTelegram.nMsg) {
		// Only message 0 is handled, and it always kills the bee.
		case 0: // 受到攻击
			SkyBee3_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee3: 待机状态的进入
	public void SkyBee3_Wait_Enter(ENTITY nEntityMemID) {
		// Waiting plays action 0. SkyBee3_Wait_Excute switches to state 2 once SkyBee3_AttackBound
		// passes. The bee has no attack state, and nothing in the SkyBee3 handlers leaves state 2,
		// so from then on it just follows the global wave.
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
		// State 2 only shows action 0 and animates.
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
		// The window is tiles strictly between nX+1 and nX+nW-1, two tiles wider on the right than
		// the other sky bees. Leaving past nX-1 removes the bee.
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
		// Binds the bee to FSM class 33 with a SKYBEE4 record. It picks a wave phase of 0 or 128,
		// records its baseline and starts in state 2 (wait).
		SKYBEE4 pData = new SKYBEE4();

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
			// Outside waiting it moves one pixel left per tick along the same wave as SkyBee3.
			// Unlike SkyBee3 it refreshes its tile afterwards.
			nEntityMemID.ptPosition.x -= 1;		// 移动
			nEntityMemID.ptPosition.y = pData.nPos + g_WookMath.WookMath_Sin(pData.nMoveCountY)/5;
			pData.nMoveCountY += 8;

			g_Entity.Entity_SetTile(nEntityMemID);
			// 检测是否被攻击命中
			boolean bOK = g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 10);
			// A player attack touching it removes it without experience.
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

		switch(pTelegram.nMsg) {
		// Only message 0 is handled, and it always kills the bee.
		case 0: // 受到攻击
			SkyBee4_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			break;

		default:
			bMsg = false;
			break;
		}

		return bMsg;
	}

	// SkyBee4: 射击状态的进入
	public void SkyBee4_RangeAttack_Enter(ENTITY nEntityMemID) {
		// Shooting plays action 1.
		g_Entity.Entity_SetAction(nEntityMemID, 1);
	}


	// State handlers (enter, execute, exit, message) for the sky bee, tank and wizard
	// monsters, plus their shared helpers.

    public void SkyBee4_RangeAttack_Excute(ENTITY nEntityMemID) {
        // The end of the clip cools down in state 3. Otherwise frame 2 fires one type-3 shot at
        // the hero.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 2) {
            // fire a bullet slightly in front of the bee, aimed at the hero
            int x = nEntityMemID.ptPosition.x;
            // The shot starts 5 pixels ahead: a bee at x 200 facing right fires from 205, facing
            // left from 195.
            int nBulletX = (nEntityMemID.isRightDir ? 1 : -1) * 5 + x;
            int y = nEntityMemID.ptPosition.y;
            g_Bullet.BeeBullet_Add(nBulletX, y, 3, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 10,
                    g_Hero.g_HeroMemID.ptPosition.x, g_Hero.g_HeroMemID.ptPosition.y);
        }
    }

    public void SkyBee4_RangeAttack_Exit(ENTITY nEntityMemID) {}

    public boolean SkyBee4_RangeAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void SkyBee4_Wait_Enter(ENTITY nEntityMemID) {
        // Waiting plays action 0.
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void SkyBee4_Wait_Excute(ENTITY nEntityMemID) {
        SKYBEE4 nExtraDataID = (SKYBEE4) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite);
        // Starts shooting (state 1) once no scenario runs and SkyBee4_AttackBound passes.
        if (!g_MainCanvas.g_Scenario_isLive && SkyBee4_AttackBound(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
    }

    public void SkyBee4_Wait_Exit(ENTITY nEntityMemID) {}

    public boolean SkyBee4_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Cooldown of 30 ticks with action 0.
     */
    public void SkyBee4_Delay_Enter(ENTITY nEntityMemID) {
        ((SKYBEE4) nEntityMemID.nExtraDataID).nAttDelay = 30;
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void SkyBee4_Delay_Excute(ENTITY nEntityMemID) {
        SKYBEE4 pData = (SKYBEE4) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite);
        pData.nAttDelay--;
        // Counting from 30, the bee fires again on the 31st tick.
        if (pData.nAttDelay < 0) {
            pData.nAttDelay = 0;
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
    }

    public void SkyBee4_Delay_Exit(ENTITY nEntityMemID) {}

    public boolean SkyBee4_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void SkyBee4_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        // Any damage removes the bee with sound 41 and effect 4 and grants its experience.
        nReceiverID.isLive = false;
        g_WookSound.WookSound_Play(41, false, 3);
        g_GameState.StateGame_EffectMgr_Add(4, nReceiverID.ptPosition.x, nReceiverID.ptPosition.y, 0, false);
        g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nReceiverID));
    }

    public boolean SkyBee4_AttackBound(ENTITY nEntityMemID) {
        boolean isInBound = false;
        // Same window as SkyBee1 and SkyBee2, tiles strictly between nX+1 and nX+nW-3, and also
        // requires the entity list to exist.
        if (g_Entity.g_EntityMgr.arrListEntity != null && !g_MainCanvas.g_Scenario_isLive) {
            if (nEntityMemID != null && nEntityMemID.isLive && nEntityMemID.ptTile.x > g_Map_.g_Map.nX + 1
                    && nEntityMemID.ptTile.x < g_Map_.g_Map.nX + g_Map_.g_Map.nW - 3) {
                isInBound = true;
            } else if (nEntityMemID.ptTile.x < g_Map_.g_Map.nX - 1) {
                // scrolled off the left edge of the map
                nEntityMemID.isLive = false;
            }
        }
        return isInBound;
    }

    public void Tank_Gear_Create(ENTITY nEntityMemID) {
        // Both tank kinds start with both soldier slots empty (-1), bind to FSM class 35, wait in
        // state 5 and set global state 0. Soldier drops happen only for entity index 8, checked in
        // Tank_Wait_Excute.
        TANK nDataID = new TANK();
        for (int i = 0; i < 2; i++) {
            nDataID.nGunArmyID[i] = -1;
        }
        nEntityMemID.pFsm_Class = 35;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Tank_Drop_Create(ENTITY nEntityMemID) {
        TANK nDataID = new TANK();
        for (int i = 0; i < 2; i++) {
            nDataID.nGunArmyID[i] = -1;
        }
        nEntityMemID.pFsm_Class = 35;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Tank_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;
    }

    public void Tank_Draw(ENTITY nEntityMemID) {
        // Drawn with the facing flag inverted, unlike most monsters here.
        g_Entity.Entity_DrawSpriteDir(nEntityMemID, !nEntityMemID.isRightDir);
    }

    public void Tank_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Tank_Global_Enter(ENTITY nEntityMemID) {}

    public void Tank_Global_Excute(ENTITY nEntityMemID) {
        // The attack cooldown counts down by one per tick while it is 0 or more, so it settles at
        // -1, the value Tank_Wait_Excute waits for. From 80 the cannon is ready again after 81
        // ticks.
        TANK pData = (TANK) nEntityMemID.nExtraDataID;
        if (pData.nAttDelay >= 0) {
            pData.nAttDelay--;
        }
        g_Hero.Wook_animateCharacter(nEntityMemID);
    }

    public void Tank_Global_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        boolean isHandled = false;
        // Only codes 0, 8 and 11 are handled; 8 and 11 zero HP first. Other codes, including 14,
        // return false.
        switch (pTelegram.nMsg) {
            case 0:
                Tank_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                isHandled = true;
                break;
            case 8:
            case 11:
                // instant kill
                nEntityMemID.nCurrentHp = 0;
                Tank_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
                isHandled = true;
                break;
            default:
                break;
        }
        return isHandled;
    }

    public void Tank_Attack1_Enter(ENTITY nEntityMemID) {
        // Ramming plays action 2.
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    public void Tank_Attack1_Excute(ENTITY nEntityMemID) {
        int nAtt = 0;
        // Ram damage: 10 for index 7, 20 for index 8, 0 otherwise. The end of the clip goes
        // straight back to waiting (state 5).
        switch (nEntityMemID.nEntityIndex) {
            case 7:
                nAtt = 10;
                break;
            case 8:
                nAtt = 20;
                break;
            default:
                break;
        }
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        }
        // Each tick the ram connects, it also calls HU2D_SetScreenMode(1, 4).
        if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt)) {
            g_HU2D.HU2D_SetScreenMode(1, 4);
        }
    }

    public void Tank_Attack1_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Attack2_Range_Enter(ENTITY nEntityMemID) {
        // The cannon plays action 1.
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void Tank_Attack2_Range_Excute(ENTITY nEntityMemID) {
        // The end of the clip returns to waiting. Frame 3 fires the shell at the tile stored in
        // nTargetX and nTargetY by Tank_Wait_Excute, with vibration and sound 37.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 3) {
            TANK pData = (TANK) nEntityMemID.nExtraDataID;
            short nAtt = 0;
            // Shell damage: 15 for index 7, 20 for index 8, 0 otherwise.
            switch (nEntityMemID.nEntityIndex) {
                case 7:
                    nAtt = 15;
                    break;
                case 8:
                    nAtt = 20;
                    break;
                default:
                    break;
            }
            g_WookSound.WookSound_PlayVib(2);
            g_WookSound.WookSound_Play(37, false, 2);
            g_Bullet.TankCannon_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, pData.nTargetX,
                    pData.nTargetY, nEntityMemID.isEnemy, nEntityMemID.isRightDir, nAtt);
        }
    }

    /**
     * Leaving the cannon state sets an 80-tick cooldown, however the state was left.
     */
    public void Tank_Attack2_Range_Exit(ENTITY nEntityMemID) {
        ((TANK) nEntityMemID.nExtraDataID).nAttDelay = 80;
    }

    public boolean Tank_Attack2_Range_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Drop_Enter(ENTITY nEntityMemID) {
        // The drop begins with action 6.
        g_Entity.Entity_SetAction(nEntityMemID, 6);
    }

    public void Tank_Drop_Excute(ENTITY nEntityMemID) {
        // Each completed clip moves the sequence forward: 6 goes to 8, 8 goes to 7 and spawns a
        // soldier, and 7 ends the drop back in state 5.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            if (nEntityMemID.stSprite.nCurrentAct == 6) {
                g_Entity.Entity_SetAction(nEntityMemID, 8);
            } else if (nEntityMemID.stSprite.nCurrentAct == 7) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
            } else if (nEntityMemID.stSprite.nCurrentAct == 8) {
                TANK pData = (TANK) nEntityMemID.nExtraDataID;
                g_Entity.Entity_SetAction(nEntityMemID, 7);
                // spawn a gun soldier into the first free slot
                for (int i = 0; i < 2; i++) {
                    if (pData.nGunArmyID[i] == -1) {
                        // The drop sets a 100-tick cooldown and stores the soldier's nID in the
                        // first empty slot. If both slots are taken, the closing clip still plays
                        // but no soldier appears.
                        pData.nAttDelay = 100;
                        pData.nGunArmyID[i] = GunArmy_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y,
                                nEntityMemID.isEnemy, nEntityMemID.isRightDir);
                        return;
                    }
                }
                return;
            }
        }
    }

    public void Tank_Drop_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Drop_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Dameged_Enter(ENTITY nEntityMemID) {
        // The hit clip is action 3.
        g_Entity.Entity_SetAction(nEntityMemID, 3);
    }

    public void Tank_Dameged_Excute(ENTITY nEntityMemID) {
        // The tank is pinned horizontally while hit. When the clip ends it explodes (state 6) if
        // HP is negative, and otherwise waits.
        nEntityMemID.stPhysics.xif = 0;
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            if (nEntityMemID.nCurrentHp < 0) {
                nEntityMemID.isDie = true;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
            }
        }
    }

    public void Tank_Dameged_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Wait_Enter(ENTITY nEntityMemID) {
        // Waiting plays action 0.
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Tank_Wait_Excute(ENTITY nEntityMemID) {
        TANK pData = (TANK) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite);
        if (!g_MainCanvas.g_Scenario_isLive) {
            // A negative HP found while waiting also starts the explosion.
            if (nEntityMemID.nCurrentHp < 0) {
                nEntityMemID.isDie = true;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            } else if (Tank_AttackBound(nEntityMemID)) {
                // Tank_AttackBound picks the first opposing target within 17 tiles. nDis is the
                // horizontal tile gap.
                byte nDis = (byte) g_MainCanvas.ABS(nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x);
                g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
                // Within 7 tiles the tank never fires the cannon. It rams only when the gap is
                // under 7 and the target is on exactly the same tile row. For example, gap 5 on
                // the same row rams; gap 5 one row off or gap 7 does nothing.
                if (nDis <= 7
                        && (nDis <= 7 || g_MainCanvas.ABS(nEntityMemID.ptTile.y - nEntityMemID.nTargetID.ptTile.y) <= 5)) {
                    // close range: melee attack when on the same row
                    if (nDis < 7 && g_MainCanvas.ABS(nEntityMemID.ptTile.y - nEntityMemID.nTargetID.ptTile.y) < 1) {
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                    }
                } else if (pData.nAttDelay < 0) {
                    // Farther away and off cooldown, the drop tank (index 8) considers a drop with
                    // 30% chance. It frees the first slot that is empty or whose soldier no longer
                    // exists.
                    if (nEntityMemID.nEntityIndex == 8 && g_PublicFunc.Wook_Rand_Percent(30)) {
                        boolean bResult = false;
                        for (int i = 0; i < 2; i++) {
                            if (pData.nGunArmyID[i] == -1
                                    || g_Entity.EntityManager_GetEntityFromID(pData.nGunArmyID[i]) == null) {
                                pData.nGunArmyID[i] = -1;
                                bResult = true;
                                break;
                            }
                        }
                        // With a free slot, a 60% roll drops a soldier (state 3). Otherwise this
                        // branch records the target tile and fires the cannon.
                        if (bResult && g_PublicFunc.Wook_Rand_Percent(60)) {
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
                            return;
                        }
                        pData.nTargetX = nEntityMemID.nTargetID.ptTile.x;
                        pData.nTargetY = nEntityMemID.nTargetID.ptTile.y;
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
                        return;
                    }
                    // All other cases off cooldown record the target tile and fire the cannon
                    // (state 2).
                    pData.nTargetX = nEntityMemID.nTargetID.ptTile.x;
                    pData.nTargetY = nEntityMemID.nTargetID.ptTile.y;
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
                }
            }
        }
    }

    public void Tank_Wait_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        // HP is not clamped, and no knockback or hit state follows a hit. Only codes 10, 11, 12
        // and 19 check for death.
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        nReceiverID.isDamegeEff = true;
        switch (pDamege.nCollisionAtt) {
            case 10:
            case 11:
            case 12:
            case 19:
                // A fatal hit removes all buffs and goes to the explosion state 6.
                if (nReceiverID.nCurrentHp <= 0) {
                    nReceiverID.isDie = true;
                    g_Buff.BuffManager_AllOff(nReceiverID);
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
                }
                break;
            default:
                break;
        }
    }

    public void Tank_Bomb_Enter(ENTITY nEntityMemID) {
        // The explosion restarts the effect sprite on clip 5, plays body action 4 and sound 40.
        TANK nExtraDataID = (TANK) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        nEntityMemID.stEffectSpr_out.nCurrentAct = 5;
        g_Entity.Entity_SetAction(nEntityMemID, 4);
        g_WookSound.WookSound_Play(40, false, 3);
    }

    public void Tank_Bomb_Excute(ENTITY nEntityMemID) {
        // After the explosion clip the tank is removed and leaves a ghost. No experience or item
        // is granted on this path.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            nEntityMemID.isLive = false;
            Ghost_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
        }
        // While the frame is 5 or 10, one of sounds 41 and 40 plays with even odds.
        if (nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 10) {
            // alternate between two explosion sounds at random
            if (g_PublicFunc.Wook_Rand_Percent(50)) {
                g_WookSound.WookSound_Play(41, false, 3);
            } else {
                g_WookSound.WookSound_Play(40, false, 3);
            }
        }
    }

    public void Tank_Bomb_Exit(ENTITY nEntityMemID) {
        // Hides the explosion effect.
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tank_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public boolean Tank_AttackBound(ENTITY nEntityMemID) {
        boolean isFound = false;
        // Requires the entity list and no running scenario. It returns the first opposing entity,
        // not of kind 3 or 5 and not the tank itself, whose tile gap is at most 17, storing it in
        // nTargetID.
        if (g_Entity.g_EntityMgr.arrListEntity != null && !g_MainCanvas.g_Scenario_isLive) {
            ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
            // pick the first opposing entity within 17 tiles horizontally, skipping kinds 3 and 5
            for (int i = 0; i < pCharList.m_count; i++) {
                ENTITY nTargetMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
                if (g_Entity.Entity_GetData_Kind(nTargetMemID) != 3 && g_Entity.Entity_GetData_Kind(nTargetMemID) != 5
                        && nEntityMemID.isEnemy != nTargetMemID.isEnemy && nEntityMemID != nTargetMemID
                        && (byte) g_MainCanvas.ABS(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x) <= 17) {
                    nEntityMemID.nTargetID = nTargetMemID;
                    return true;
                }
            }
            return isFound;
        }
        return isFound;
    }

    public void Wizard_Create(ENTITY nEntityMemID) {
        // Binds the wizard to FSM class 39 with a WIZARD record, starts in state 9 (wait) and sets
        // global state 0. The three summon slots are set to -1 afterwards.
        WIZARD nDataID = new WIZARD();
        nEntityMemID.pFsm_Class = 39;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
        for (int i = 0; i < 3; i++) {
            nDataID.nZanchengID[i] = -1;
        }
    }

    public void Wizard_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;
    }

    public void Wizard_Draw(ENTITY nEntityMemID) {
        // Drawn with the facing flag inverted.
        g_Entity.Entity_DrawSpriteDir(nEntityMemID, !nEntityMemID.isRightDir);
    }

    public void Wizard_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Wizard_Global_Enter(ENTITY nEntityMemID) {}

    public void Wizard_Global_Excute(ENTITY nEntityMemID) {
        g_Hero.Wook_animateCharacter(nEntityMemID);
    }

    public void Wizard_Global_Exit(ENTITY nEntityMemID) {}

	// State handlers and message handlers for the wizard and zancheng monster types.

	//===========================================//
	// Wizard
	//===========================================//


	public boolean Wizard_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		// Every handled code returns true. Codes 3 and 13 start patrol, and code 4 returns to
		// waiting.
		switch (pTelegram.nMsg) {
			case 3:
				 
				nEntityMemID.nTargetX = (short)((Int)pTelegram.pExtraInfo).value; 
					 
				if(nEntityMemID.ptTile.x > nEntityMemID.nTargetX)	nEntityMemID.isRightDir = false;
				else nEntityMemID.isRightDir = true;
						 
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				return true;
				
			case 4:
				 
				 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
				 return true;
				
		 	case 13:
				 
				if(nEntityMemID.stFsm.nCurrentState == 9)
				{
					if(((Int)pTelegram.pExtraInfo).value == 0)	nEntityMemID.isRightDir = false;
					else									nEntityMemID.isRightDir = true;
				
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				}				
				 return true;
				
			case 12:
				 g_Entity.Entity_SetAction(nEntityMemID, (byte)((Int)pTelegram.pExtraInfo).value);
				 nEntityMemID.stSprite.nCurrentFrame = 0;
				 nEntityMemID.stSprite.nCurrentAct = (byte)((Int)pTelegram.pExtraInfo).value;
				 return true;
				 
			case 0:
			case 14:
				 Wizard_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
				 return true;
				 
			case 8:
			case 11:
				 nEntityMemID.nCurrentHp = 0;
				 Wizard_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
				return true;
		}
		
		return false;
	}

	 public void Wizard_Patrol_Enter(ENTITY nEntityMemID) {
		  // Patrol plays action 1.
		  g_Entity.Entity_SetAction(nEntityMemID, 1);
	 }
	
	 public void Wizard_Patrol_Excute(ENTITY nEntityMemID) {
		  
		 g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		 
		 // Attacks only while buff slot 6 on the wizard is off, the target is in range and
		 // Entity_CanRangeAttack agrees.
		 if(g_Entity.EntityManager_AttackBound(nEntityMemID) == true &&
		    g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID) == true &&
		    nEntityMemID.stBuff[6].isBuffOn == false) {			 

			 byte xDiff = (byte)g_MainCanvas.ABS(nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x);
			
			 g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			 
			 // Horizontal speed is cleared before choosing an attack.
			 nEntityMemID.stPhysics.xif = 0;
			 
			 // Index 15 is the summoner.
			 if(nEntityMemID.nEntityIndex == 15) {
				 
				 WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
				 
				 // Free the slots of summoned zanchengs that no longer exist
				 boolean bResult = false;
				 // Every slot that is empty or whose summon no longer exists is reset to -1.
				 for(int i = 0; i < 3; ++i) {
					 if(pData.nZanchengID[i] == -1 || g_Entity.EntityManager_GetEntityFromID(pData.nZanchengID[i]) == null) {
						 bResult = true;
						 pData.nZanchengID[i] = -1;
					 }
				 }
				 
				 // Any free slot means summon (state 2). With all three summons alive it uses the
				 // ranged blast (state 3) instead.
				 if(bResult) {
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
				 } else {
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
				 }
			 } else if(nEntityMemID.nEntityIndex == 16) {
				 // Index 16 attacks (state 2) only while the target's buff slot 7 is off.
				 // Otherwise it stays in patrol and does not move this tick.
				 if(nEntityMemID.nTargetID != null && nEntityMemID.nTargetID.stBuff[7].isBuffOn == false) {
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
				 }
			 } else {
				 // Other wizards always use attack state 2.
				 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
			 }			 
		 } else if(g_Entity.EntityManager_OnSight(nEntityMemID) == true &&
			   	g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID) == true &&
			   	nEntityMemID.stBuff[6].isBuffOn == false) {
			 g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			 
			 // In sight but not in range: face and walk toward the target without refreshing the
			 // tile.
			 g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
		 } else {
		
			// Blocked: reverse and step. A free path walks and refreshes the tile.
			if(g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID)) == false) {
				nEntityMemID.isRightDir = !nEntityMemID.isRightDir;

				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
			} else {
				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));

				g_Entity.Entity_SetTile(nEntityMemID);
			}
		 }
	 }
	
	 public void Wizard_Patrol_Exit(ENTITY nEntityMemID) {
		 nEntityMemID.stPhysics.xif = 0;
	 } 
	
	 public boolean Wizard_Patrol_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }
	
	//============================================//

	 public void Wizard_Attack1_Enter(ENTITY nEntityMemID) {
		// Attack 1 plays action 7 with effect clip 8 and sound 38.
		g_Entity.Entity_SetAction(nEntityMemID, 7);
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 8;
		
		g_WookSound.WookSound_Play(38, false, 2);
	 }
	 
	 public void Wizard_Attack1_Excute(ENTITY nEntityMemID) {
		
		WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
		 
		// The end of the clip rests in state 10. The per-index effects below happen on particular
		// frames.
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
		} else if(nEntityMemID.nEntityIndex == 14 && nEntityMemID.stSprite.nCurrentFrame == 7) { 
			   
			// Index 14, frame 7: isReFire flips on each pass and fire is placed at the target's x
			// at ground height. The height is the ground tile from MAP_GetGroundTile times the
			// tile height; ground tile 12 with 16-pixel tiles gives y 192. Damage is 20.
			pData.isReFire = !pData.isReFire;
			
				g_Bullet.WizardFire_Add(nEntityMemID.nID,
										 nEntityMemID.nTargetID.ptPosition.x, 
										 g_Map_.MAP_GetGroundTile(nEntityMemID.nTargetID.ptTile.x, nEntityMemID.nTargetID.ptTile.y) * g_Map_.g_Map.nTileSizeY, 
										 nEntityMemID.isEnemy,
										 nEntityMemID.isRightDir,
										 20,
										 pData.isReFire
										  );
		 }  else if(nEntityMemID.nEntityIndex == 15 && nEntityMemID.stSprite.nFrameLoopCount == 1) {
	 			
			 // Index 15 summons only during the clip's second loop (nFrameLoopCount 1), on frames
			 // 5 and 7.
			 if((nEntityMemID.stSprite.nCurrentFrame == 5)||(nEntityMemID.stSprite.nCurrentFrame == 7)){
				 // Summon a zancheng into the first free slot
				 for(int i = 0; i < 3; ++i) {
					 // Each pass fills at most one slot, the first empty one.
					 if(pData.nZanchengID[i] == -1) {
						 
						 // The summon appears 30 pixels ahead on frame 5 and 70 pixels ahead on
						 // frame 7, toward the facing side.
						 int xDiff = 30;
						 
						 if(nEntityMemID.stSprite.nCurrentFrame == 6) {
							 xDiff = 50;
						 } else if(nEntityMemID.stSprite.nCurrentFrame == 7) {
							 xDiff = 70;
						 }
						 

						 // The zancheng's nID is kept so Wizard_Patrol_Excute can later tell
						 // whether it is still alive.
						 pData.nZanchengID[i] = Zancheng_Add(nEntityMemID.ptPosition.x + xDiff * (nEntityMemID.isRightDir ? 1 : -1), nEntityMemID.ptPosition.y, nEntityMemID.isEnemy, nEntityMemID.isRightDir);
						
						 return;
					 }
				 }
			 }
		 } else if(nEntityMemID.nEntityIndex == 16 && nEntityMemID.stSprite.nCurrentFrame == 3) {
			 // Index 16, frame 3: ice at the target's current position, damage 15, if a target
			 // exists.
			 if(nEntityMemID.nTargetID != null) {
				 g_Bullet.WizardIce_Add(nEntityMemID.nID, 
										 nEntityMemID.nTargetID.ptPosition.x,
										 nEntityMemID.nTargetID.ptPosition.y,
										 nEntityMemID.isEnemy,
										 nEntityMemID.isRightDir,
										 15
										  );
			 }
		 }
	 }
	 
	 public void Wizard_Attack1_Exit(ENTITY nEntityMemID) {
		 // Hides the attack effect.
		 nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	 }	
	 
	 public boolean Wizard_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }
	
	//============================================//

	 public void Wizard_Attack2_Enter(ENTITY nEntityMemID) {
		// Attack 2 plays action 9 with effect clip 10 and sound 38.
		g_Entity.Entity_SetAction(nEntityMemID, 9);
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 10;
		
		g_WookSound.WookSound_Play(38, false, 2);
	 }
	 
	 public void Wizard_Attack2_Excute(ENTITY nEntityMemID) {
		 
		WIZARD nExtraDataID = (WIZARD)nEntityMemID.nExtraDataID;
		 
		// The end of the clip rests in state 10. Frame 9 fires a bolt from 39 pixels ahead and 35
		// up with damage 15.
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
		} else if(nEntityMemID.stSprite.nCurrentFrame == 9) {
			g_Bullet.WizardBlack_Add(nEntityMemID.nID, 
									  nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1) * 39, 
									  nEntityMemID.ptPosition.y - 35, 
									  nEntityMemID.isEnemy,
									  nEntityMemID.isRightDir,
									  (short)15
									  );
		} 
	 }
	 
	 public void Wizard_Attack2_Exit(ENTITY nEntityMemID) {
		 // Hides the attack effect.
		 nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	 }	
	 
	 public boolean Wizard_Attack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }
	
	//============================================//
	
	 public void Wizard_Dameged_Enter(ENTITY nEntityMemID) {
		// A plain hit plays action 2 and returns to patrol once finished and grounded.
		g_Entity.Entity_SetAction(nEntityMemID, 2);
	 }

	 public void Wizard_Dameged_Excute(ENTITY nEntityMemID) {	 	
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true &&
			nEntityMemID.stPhysics.isFloating == false) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	 }
	 
	 public void Wizard_Dameged_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	
	//============================================//
	 
	 public void Wizard_DamegedUp_Enter(ENTITY nEntityMemID) {
		// The air hit plays action 3. Landing goes to knockdown (state 7).
		g_Entity.Entity_SetAction(nEntityMemID, 3);
	 }

	 public void Wizard_DamegedUp_Excute(ENTITY nEntityMemID) {	 	
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		
		if(nEntityMemID.stPhysics.isFloating == false) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	 }

	 public void Wizard_DamegedUp_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_DamegedUp_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	
	//============================================//
	 
	 public void Wizard_DamegedBound_Enter(ENTITY nEntityMemID) {
		// The bound hit plays action 5. Landing goes to knockdown (state 7).
		g_Entity.Entity_SetAction(nEntityMemID, 5);
	 }
	 
	 public void Wizard_DamegedBound_Excute(ENTITY nEntityMemID) {	 	
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		
		if(nEntityMemID.stPhysics.isFloating == false) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	 }

	 public void Wizard_DamegedBound_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_DamegedBound_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	
	//============================================//
	 
	 public void Wizard_KnockDown_Enter(ENTITY nEntityMemID) {
		// Knockdown plays action 4.
		g_Entity.Entity_SetAction(nEntityMemID, 4);
	 }
	 
	 public void Wizard_KnockDown_Excute(ENTITY nEntityMemID) {	 	
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true &&
			nEntityMemID.stPhysics.isFloating == false) {
			
			// After the clip and landing, HP 0 or below dies (state 8); otherwise the wizard
			// patrols.
			if(nEntityMemID.nCurrentHp <= 0) {
				nEntityMemID.isDie = true;
				
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
			} else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
	 }

	 public void Wizard_KnockDown_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	 
	//============================================//		
	 public void Wizard_Die_Enter(ENTITY nEntityMemID) {
		// Death spawns the ghost and effect 7 at the start of the clip.
		g_Entity.Entity_SetAction(nEntityMemID, 6);
		
		Ghost_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);

		g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
	 }
	 
	 public void Wizard_Die_Excute(ENTITY nEntityMemID) {	 	
		// The death clip plays once, then the wizard is removed and grants experience, an item
		// roll and quest counter 0.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			nEntityMemID.isLive = false;
			
			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
			g_GameState.StateGame_MakeItem(nEntityMemID);
			
			g_Quest.QuestManager_Set(0, 0);
		}
	 }
	 
	 public void Wizard_Die_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }		
	
	//============================================//
	 
	 public void Wizard_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	 }
	
	 public void Wizard_Wait_Excute(ENTITY nEntityMemID) {
		 
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		
		// Wakes when no scenario runs and EntityManager_OnSightWait finds a target, facing it
		// before patrolling.
		if(g_MainCanvas.g_Scenario_isLive == false && g_Entity.EntityManager_OnSightWait(nEntityMemID) == true) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	 }
	
	 public void Wizard_Wait_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	 	 
	//============================================//
	 
	 public void Wizard_Delay_Enter(ENTITY nEntityMemID) {
		 
		WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
		g_Entity.Entity_SetAction(nEntityMemID, 0);
				 
		// Cooldown of 25 ticks with action 0.
		pData.nAttDelay = 25;
	 }
	
	 public void Wizard_Delay_Excute(ENTITY nEntityMemID) {
		 
		 WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
		 
		 pData.nAttDelay--;
		 
		 // The && short-circuits, so the clip does not advance at all until the counter is
		 // negative. After 26 frozen ticks the clip plays to its end, and only then does the
		 // wizard patrol.
		 if(pData.nAttDelay < 0 && g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {

			 pData.nAttDelay = 0;

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	 }
	 
	 public void Wizard_Delay_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	 	 		
	//============================================//
	
	public void Wizard_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {

		// HP is not clamped; every hit flashes the damage effect.
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
		nReceiverID.isDamegeEff = true;
		
		switch(pDamege.nCollisionAtt) {
			
			case 10:
				// Code 10: a fatal hit goes to knockdown 7, otherwise to the plain hit state 4.
				if(nReceiverID.nCurrentHp <= 0) {
					nReceiverID.isDie = true;
					
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
				} else {
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
				}
				
			break;

			case 11:
			case 19:
				// Codes 11 and 19 go to the bound state 6, and 12 to the air state 5, whatever the
				// HP. Code 21 acts only on a fatal hit.
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
				break;
			
			case 12:
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
				
				break;
				
			case 21:
				if(nReceiverID.nCurrentHp <= 0) {
					nReceiverID.isDie = true;
					
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
				}
				break;
		}

		if(pDamege.nVelocity > 0)
			g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
	}
	
	//=================================================//
	//============= Zancheng ==========================//
	//=================================================//

	//Zancheng Function Table
	//======================================//
		public void Zancheng_Create(ENTITY nEntityMemID) {	
			
			// Binds the zancheng to FSM class 43 and starts it in the summon entrance (state 4)
			// with global state 0. No extra data record is attached.
			nEntityMemID.pFsm_Class = 43;
			
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);

			g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
		}

		public void Zancheng_Relese(ENTITY nEntityMemID) {
						
			nEntityMemID.nExtraDataID = null;
		}

		public void Zancheng_Draw(ENTITY nEntityMemID) {
			// Drawn with the facing flag inverted.
			g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir == false);
		}
	
		public void Zancheng_Update(ENTITY nEntityMemID) {
			g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
		}
		 
		public void Zancheng_Global_Enter(ENTITY nEntityMemID) {
	
		}

		public void Zancheng_Global_Excute(ENTITY nEntityMemID) {
			g_Hero.Wook_animateCharacter(nEntityMemID);
		}

		public void Zancheng_Global_Exit(ENTITY nEntityMemID) {
			
		}
		 
		public boolean Zancheng_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {		
		
			
			// Every handled code returns true. Codes 4 and 13 are accepted and ignored.
			switch (pTelegram.nMsg) {
				case 0:
				case 14:
					Zancheng_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
					return true;
					
				case 4:
					 return true;
					
				case 8:
				case 11:
					nEntityMemID.nCurrentHp = 0;
					Zancheng_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
					
					return true;
					
				case 3:
					 
					 nEntityMemID.nTargetX = (short)((Int)pTelegram.pExtraInfo).value; 
						 
					 if(nEntityMemID.ptTile.x > nEntityMemID.nTargetX)	nEntityMemID.isRightDir = false;
					 else nEntityMemID.isRightDir = true;
							 
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
					 return true;
			
				case 12:
					 g_Entity.Entity_SetAction(nEntityMemID, (byte)((Int)pTelegram.pExtraInfo).value);
					 nEntityMemID.stSprite.nCurrentFrame = 0;
					 nEntityMemID.stSprite.nCurrentAct = (byte)((Int)pTelegram.pExtraInfo).value;
					 return true;

				case 13:
					 return true;
			}
			
			return false;
		}

	//======================================//

		public void Zancheng_Patrol_Enter(ENTITY nEntityMemID) {
			// Patrol plays action 0.
			g_Entity.Entity_SetAction(nEntityMemID, 0);
		}


    public void Zancheng_Patrol_Excute(ENTITY nEntityID) {
        boolean z = false;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        // Frame 1 is the take-off. The zancheng faces a visible target and hops (Physics_Init with
        // a random 8 to 14 toward the facing side, 15, 128).
        if (nEntityID.stSprite.nCurrentFrame == 1) {

            if (g_Entity.EntityManager_OnSight(nEntityID) && g_Entity.Entity_CanAttack(nEntityID, nEntityID.nTargetID)) {
                g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            }

            if (g_Entity.Entity_CanMove(nEntityID, nEntityID.isRightDir, 30)) {
                int z2;
                int w = g_MainCanvas.HUUTIL_Rand2(8, 14);
                PhysicsF physicsF = this.g_Physics;
                PHYSICS physics = nEntityID.stPhysics;
                if (nEntityID.isRightDir) {
                    z2 = w;
                } else {
                    z2 = -w;
                }
                physicsF.Physics_Init(physics, z2, 15, 128);
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
            } else {
                int z2;
                int w = g_MainCanvas.HUUTIL_Rand2(8, 14);
                // When 30 pixels ahead are not clear it flips direction and hops the other way on
                // the same tick. Either way the clip advances.
                nEntityID.isRightDir = !nEntityID.isRightDir ? true : z;
                PhysicsF physicsF = this.g_Physics;
                PHYSICS physics = nEntityID.stPhysics;
                if (nEntityID.isRightDir) {
                    z2 = w;
                } else {
                    z2 = -w;
                }
                physicsF.Physics_Init(physics, z2, 15, 128);
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
            }
        } else if (nEntityID.stSprite.nCurrentFrame == 2) {
            // Frame 2 is the contact hit: the hit box is tested for 7 damage every tick the frame
            // lasts.
            g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 7);
        }
    }

    public void Zancheng_Patrol_Exit(ENTITY nEntityID) {
        nEntityID.stPhysics.xif = 0;
    }

    public boolean Zancheng_Patrol_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zancheng_KnockDown_Enter(ENTITY nEntityID) {
        // Knockdown shows action 3.
        g_Entity.Entity_SetAction(nEntityID, (byte) 3);
    }

    public void Zancheng_KnockDown_Excute(ENTITY nEntityID) {
        // After the clip and landing, a zancheng at 0 HP or below is simply removed, with no
        // ghost, experience or item. Otherwise it patrols.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
            if (nEntityID.nCurrentHp <= 0) {
                nEntityID.isLive = false;
            } else {
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
            }
        }
    }

    public void Zancheng_KnockDown_Exit(ENTITY nEntityID) {
    }

    public boolean Zancheng_KnockDown_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zancheng_Bound_Enter(ENTITY nEntityID) {
        // The bound hit shows action 2. Landing goes to knockdown (state 2).
        g_Entity.Entity_SetAction(nEntityID, (byte) 2);
    }

    public void Zancheng_Bound_Excute(ENTITY nEntityID) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        if (!nEntityID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 2);
        }
    }

    public void Zancheng_Bound_Exit(ENTITY nEntityID) {
    }

    public boolean Zancheng_Bound_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zancheng_Summon_Enter(ENTITY nEntityID) {
        // The entrance plays action 4 once and then patrols.
        g_Entity.Entity_SetAction(nEntityID, (byte) 4);
    }

    public void Zancheng_Summon_Excute(ENTITY nEntityID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
        }
    }

    public void Zancheng_Summon_Exit(ENTITY nEntityID) {
    }

    public boolean Zancheng_Summon_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zancheng_Demeged(ENTITY nEntityID_Sender, ENTITY nEntityID_Recv, TELEGRAM_DAMEGE t) {
        // Damage larger than HP clamps to 0 and sets isDie; equal damage leaves 0 without isDie.
        if (nEntityID_Recv.nCurrentHp < t.nDemegeHP) {
            nEntityID_Recv.nCurrentHp = 0;
            nEntityID_Recv.isDie = true;
        } else {
            nEntityID_Recv.nCurrentHp -= t.nDemegeHP;
        }
        nEntityID_Recv.isDamegeEff = true;
        switch (t.nCollisionAtt) {

            // Codes 10, 11, 12 and 19 all go to the bound state 3 whatever the HP. Code 21 does so
            // only on a fatal hit.
            case 10:
            case 11:
            case 12:
            case 19:
                g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 3);
                break;
            case 21:
                if (nEntityID_Recv.nCurrentHp <= 0) {
                    nEntityID_Recv.isDie = true;
                    g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 3);
                    break;
                }
                break;
        }
        if (t.nVelocity > 0) {
            g_Physics.Physics_Init(nEntityID_Recv.stPhysics, t.nWidth, t.nHeight, t.nVelocity);
        }
    }

    public int Zancheng_Add(int nX, int nY, boolean isEnemy, boolean isRight) {
        // Creates a zancheng of entity kind 74 at the given spot and side. It starts in the summon
        // entrance (state 4) and returns the nID the wizard keeps.
        ENTITY nEntityID = g_Entity.Entity_Create((byte) 74, 0, 0);
        ZANCHENG SDATA = (ZANCHENG) nEntityID.nExtraDataID;
        nEntityID.isRightDir = isRight;
        nEntityID.ptPosition.x = nX;
        nEntityID.ptPosition.y = nY;
        nEntityID.isEnemy = isEnemy;
        g_Entity.Entity_SetTile(nEntityID);
        g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 4);
        return nEntityID.nID;
    }

    public void Zombie_Create(ENTITY nEntityID) {
        // Binds the zombie to FSM class 44 with a ZOMBIE record, starts in state 7 (wait) and sets
        // global state 0.
        ZOMBIE SDATA = new ZOMBIE();
        nEntityID.pFsm_Class = 44;
        nEntityID.nExtraDataID = SDATA;
        g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 7);
        g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
    }

    public void Zombie_Relese(ENTITY nEntityID) {
        nEntityID.nExtraDataID = null;
    }

    public void Zombie_Draw(ENTITY nEntityID) {
        // Drawn with the facing flag inverted.
        g_Entity.Entity_DrawSpriteDir(nEntityID, !nEntityID.isRightDir);
    }

    public void Zombie_Update(ENTITY nEntityID) {
        g_FSM.FSM_Update(nEntityID.pFsm_Class, nEntityID.stFsm);
    }

    public void Zombie_Global_Enter(ENTITY nEntityID) {
    }

    public void Zombie_Global_Excute(ENTITY nEntityID) {
        g_Hero.Wook_animateCharacter(nEntityID);
    }

    public void Zombie_Global_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Global_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        TELEGRAM t = Telegram;
        boolean z = false;
        // Only message 0 counts as damage; code 14 is not handled and returns false. Code 4 sends
        // the zombie to its delay state 8.
        switch (t.nMsg) {
            case 0:
                Zombie_Demeged(t.nSenderID, nEntityID, (TELEGRAM_DAMEGE) t.pExtraInfo);
                z = true;
                break;
            case 3:
                nEntityID.nTargetX = (short) ((Int) t.pExtraInfo).value;
                if (nEntityID.ptTile.x > nEntityID.nTargetX) {
                    nEntityID.isRightDir = false;
                } else {
                    nEntityID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
                z = true;
                break;
            case 4:
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 8);
                z = true;
                break;
            case 8:
            case 11:
                nEntityID.nCurrentHp = 0;
                Zombie_Demeged(t.nSenderID, nEntityID, (TELEGRAM_DAMEGE) t.pExtraInfo);
                z = true;
                break;
            case 12:
                g_Entity.Entity_SetAction(nEntityID, (byte) ((Int) t.pExtraInfo).value);
                nEntityID.stSprite.nCurrentFrame = 0;
                nEntityID.stSprite.nCurrentAct = (byte) ((Int) t.pExtraInfo).value;
                z = true;
                break;
            case 13:
                // Only a waiting zombie (state 7) turns and starts patrolling.
                if (nEntityID.stFsm.nCurrentState == 7) {
                    if (((Int) t.pExtraInfo).value == 0) {
                        nEntityID.isRightDir = false;
                    } else {
                        nEntityID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
                }
                z = true;
                break;
        }
        return z;
    }

    public void Zombie_Patrol_Enter(ENTITY nEntityID) {
        // Patrol plays action 4.
        g_Entity.Entity_SetAction(nEntityID, (byte) 4);
    }

    public void Zombie_Patrol_Excute(ENTITY nEntityID) {
        boolean z = false;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        if (g_Entity.EntityManager_AttackBound(nEntityID) && g_Entity.Entity_CanAttack(nEntityID, nEntityID.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 2);
        } else if (g_Entity.EntityManager_OnSight(nEntityID) && g_Entity.Entity_CanAttack(nEntityID, nEntityID.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            // The zombie only steps while stSprite.nFrame is 7 and stops horizontally otherwise,
            // both when chasing and when walking.
            if (nEntityID.stSprite.nFrame == 7) {
                g_Entity.Entity_Move(nEntityID, g_Entity.Entity_GetData_MoveSpeed(nEntityID));
            } else {
                nEntityID.stPhysics.xif = 0;
            }
        } else if (g_Entity.Entity_CanMove(nEntityID, nEntityID.isRightDir, g_Entity.Entity_GetData_MoveSpeed(nEntityID))) {
            if (nEntityID.stSprite.nFrame == 7) {
                g_Entity.Entity_Move(nEntityID, g_Entity.Entity_GetData_MoveSpeed(nEntityID));
            } else {
                nEntityID.stPhysics.xif = 0;
            }
        } else {
            // Blocked: it only turns, taking no step this tick.
            nEntityID.isRightDir = !nEntityID.isRightDir ? true : z;
        }
    }

    public void Zombie_Patrol_Exit(ENTITY nEntityID) {
        nEntityID.stPhysics.xif = 0;
    }

    public boolean Zombie_Patrol_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Attack_Enter(ENTITY nEntityID) {
        // The attack plays action 1. The hit box is tested for 15 damage every tick, and the end
        // of the clip rests the zombie in state 8.
        g_Entity.Entity_SetAction(nEntityID, (byte) 1);
    }

    public void Zombie_Attack_Excute(ENTITY nEntityID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 8);
        }
        g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 15);
    }

    public void Zombie_Attack_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Attack_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Dameged_Enter(ENTITY nEntityID) {
        // A hit plays action 5 and returns to patrol once finished and grounded.
        g_Entity.Entity_SetAction(nEntityID, (byte) 5);
    }

    public void Zombie_Dameged_Excute(ENTITY nEntityID) {
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
        }
    }

    public void Zombie_Dameged_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Dameged_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_KnockDown_Enter(ENTITY nEntityID) {
        // Knockdown plays action 2.
        g_Entity.Entity_SetAction(nEntityID, (byte) 2);
    }

    public void Zombie_KnockDown_Excute(ENTITY nEntityID) {
        // Knockdown always ends in death: after the clip and landing, isDie is set and the zombie
        // enters state 5, whatever its HP.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
            nEntityID.isDie = true;
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 5);
        }
    }

    public void Zombie_KnockDown_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_KnockDown_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Die_Enter(ENTITY nEntityID) {
        // Death plays action 9 and spawns the ghost and effect 7 at once.
        g_Entity.Entity_SetAction(nEntityID, (byte) 9);
        Ghost_Add(nEntityID.ptPosition.x, nEntityID.ptPosition.y);
        g_GameState.StateGame_EffectMgr_Add(7, nEntityID.ptPosition.x, nEntityID.ptPosition.y, 0, false);
    }

    public void Zombie_Die_Excute(ENTITY nEntityID) {
        // On clip end the zombie is removed and grants experience, an item roll and quest counter
        // 0.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            nEntityID.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityID));
            g_GameState.StateGame_MakeItem(nEntityID);
            g_Quest.QuestManager_Set(0, 0);
        }
    }

    public void Zombie_Die_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Die_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_GetUp_Enter(ENTITY nEntityID) {
        // Getting up plays action 3 once and then patrols.
        g_Entity.Entity_SetAction(nEntityID, (byte) 3);
    }

    public void Zombie_GetUp_Excute(ENTITY nEntityID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
        }
    }

    public void Zombie_GetUp_Exit(ENTITY nEntityID) {
        // Hides the rising effect that Zombie_Add starts.
        nEntityID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Zombie_GetUp_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Wait_Enter(ENTITY nEntityID) {
        // Waiting plays action 8.
        g_Entity.Entity_SetAction(nEntityID, (byte) 8);
    }

    public void Zombie_Wait_Excute(ENTITY nEntityID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        // Wakes through the get-up state 6 when no scenario runs and EntityManager_OnSightWait
        // finds a target.
        if (!g_MainCanvas.g_Scenario_isLive && g_Entity.EntityManager_OnSightWait(nEntityID)) {
            g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 6);
        }
    }

    public void Zombie_Wait_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Wait_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Delay_Enter(ENTITY nEntityID) {
        ((ZOMBIE) nEntityID.nExtraDataID).nAttDelay = 15;
        // Cooldown of 15 ticks with action 0.
        g_Entity.Entity_SetAction(nEntityID, (byte) 0);
    }

    public void Zombie_Delay_Excute(ENTITY nEntityID) {
        ZOMBIE SDATA = (ZOMBIE) nEntityID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        // The cooldown pauses while a scenario runs. Otherwise the zombie leaves on the 16th tick.
        if (!g_MainCanvas.g_Scenario_isLive) {
            SDATA.nAttDelay--;
            if (SDATA.nAttDelay < 0) {
                SDATA.nAttDelay = 0;
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
            }
        }
    }

    public void Zombie_Delay_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Delay_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Demeged(ENTITY nEntityID_Sender, ENTITY nEntityID_Recv, TELEGRAM_DAMEGE t) {
        // HP is not clamped and no knockback is applied.
        nEntityID_Recv.nCurrentHp -= t.nDemegeHP;
        nEntityID_Recv.isDamegeEff = true;
        switch (t.nCollisionAtt) {

            case 10:
            case 11:
            case 12:
            case 19:
                // For codes 10, 11, 12 and 19 a fatal hit goes to knockdown (state 4) and returns.
                // A survivor goes to the hit state 3. Other codes only lower HP.
                if (nEntityID_Recv.nCurrentHp <= 0) {
                    nEntityID_Recv.isDie = true;
                    g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 4);
                    return;
                }
                g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 3);
        }
    }

    public int Zombie_Add(int nX, int nY, boolean isEnemy, boolean isRight) {
        // Creates a zombie of entity kind 17 at the given spot and side and starts it in the
        // get-up state 6.
        ENTITY nEntityID = g_Entity.Entity_Create((byte) 17, 0, 0);
        ZOMBIE SDATA = (ZOMBIE) nEntityID.nExtraDataID;
        nEntityID.isRightDir = isRight;
        nEntityID.ptPosition.x = nX;
        nEntityID.ptPosition.y = nY;
        nEntityID.isEnemy = isEnemy;
        g_Entity.Entity_SetTile(nEntityID);
        g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 6);
        // Action 6 is set after the state change, so it replaces whatever clip the state change
        // set. The rising effect clip 7 is restarted alongside it and hidden again by
        // Zombie_GetUp_Exit.
        g_Entity.Entity_SetAction(nEntityID, (byte) 6);
        g_WookSpr.WookSpr_FrameInit(nEntityID.stEffectSpr_out);
        nEntityID.stEffectSpr_out.nCurrentAct = (byte) 7;
        return nEntityID.nID;
    }
}
