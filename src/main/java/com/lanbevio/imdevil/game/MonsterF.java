package com.lanbevio.imdevil.game;

/**
 * Holds the action and state identifiers for every monster kind, plus references to the other game
 * objects. The identifiers are blank final instance fields, so Java requires each one to be
 * assigned exactly once during construction, and none can change afterwards. They are not constant
 * expressions, so they cannot be used as switch case labels; code must compare them with == or
 * if/else chains, and must reach them through a MonsterF instance.
 */
public class MonsterF {

	/**
	 * This is a static compile-time constant, so the compiler copies its value into every class
	 * that reads it. After changing it, recompile every class that uses it, not only this file.
	 */
	public static final int _TANK_MAX_GUNARMY = 2;
	/**
	 * This is copied into callers at compile time in the same way as the constant above, so a
	 * change needs the same full recompile.
	 */
	public static final int _WIZARD_MAX_ZANCHENG = 3;

	// 메인 캔버스
	private cGameCanvas g_MainCanvas;
	//==========================
	// 참조 인스턴스
	private MapF g_Map_;
	/**
	 * These references are private and not final, so only code in this class can set them. Each
	 * one stays null until it is assigned, and any use before that throws a NullPointerException.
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
	 * Every identifier here is a plain int and carries no monster kind with it. Passing a bee
	 * state where a dog state is expected still compiles, so the caller must keep each value
	 * paired with its own kind.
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
	public final int _GHOST_ACTION_MOVE;
	public final int _GHOST_ACTION_END;
	public final int _MAX_GHOST_ACTION;
	
	/** 유령의 상태에 대한 경우의 수 */
	public final int _GHOST_STATE_NONE;
	public final int _GHOST_STATE_APPEAR;
	public final int _GHOST_STATE_MOVE;
	public final int _GHOST_STATE_END;
	public final int _MAX_GHOST_STATE;
	
	// 총기수 행동 모드
	public final int _GUNARMY_ACTION_MOVE;
	public final int _GUNARMY_ACTION_ATTACK1;	
	public final int _GUNARMY_ACTION_DEMEGED;
	public final int _GUNARMY_ACTION_DEMEGED_UP;
	public final int _GUNARMY_ACTION_DEMEGED_BOUND;
	public final int _GUNARMY_ACTION_KNOCKDOWN;
	public final int _GUNARMY_ACTION_WAIT;
	public final int _GUNARMY_ACTION_DIE;
	/**
	 * This tank-drop action is part of the gunarmy action set, not the tank's. Gunarmy code
	 * handles it alongside the regular gunarmy actions.
	 */
	public final int _GUNARMY_ACTION_TANK_DROP;//탱크 드랍 
	public final int _GUNARMY_ACTION_DEMEGED2;
	public final int _GUNARMY_ACTION_KNOCKDOWN2;
	
	public final int _MAX_GUNARMY_ACTION;
	
	//------------------------------------
	// 헤비 건아미
	public final int _GUNARMY_HEAVY_ACTION_MOVE;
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
	public final int _GUNARMY_SNIPER_ACTION_SHOW;
	public final int _GUNARMY_SNIPER_ACTION_HIDE;
	public final int _GUNARMY_SNIPER_ACTION_ATTACK;
	public final int _GUNARMY_SNIPER_ACTION_WAIT_SHOW;
	
	public final int _MAX_GUNARMY_SNIPER_ACTION;
	
	/** 총기수의 상태에 대한 경우의 수 */
	public final int _GUNARMY_STATE_NONE;
	public final int _GUNARMY_STATE_GLOBAL;
	public final int _GUNARMY_STATE_PATROL;		/** 평상시 ( NORMAL ) */
	public final int _GUNARMY_STATE_ATTACK;		/** 공격 ( WAIT ) */	
	public final int _GUNARMY_STATE_DEMEGED;	/** 데미지를 받는다.PER::DOWN_DELAY * 1 ( DEMEGED AIR ) */
	public final int _GUNARMY_STATE_DEMEGED_UP;	/** 데미지를 받는다.PER::DOWN_DELAY * 2 ( BOUND ) */
	public final int _GUNARMY_STATE_BOUNDDEMEGED;
	public final int _GUNARMY_STATE_KNOCKDOWN;	/** 공격에 맞아 뒤로 밀림 ( KNOCK DOWN ) */	
	public final int _GUNARMY_STATE_DIE;		/** 사망후 ( DIE ) */
	public final int _GUNARMY_STATE_WAIT;		/** 총기수를 휴식을 취한다. */
	/**
	 * The sniper and tank-drop states share the single gunarmy state set rather than having sets
	 * of their own. A gunarmy state value therefore covers the regular, sniper and dropped
	 * variants alike.
	 */
	public final int _GUNARMY_STATE_SNIPER_HIDE;		/** 스나이퍼 ( HIDE ) */
	public final int _GUNARMY_STATE_SNIPER_SHOW;		/** 스나이퍼 ( ATTACK ) */
	public final int _GUNARMY_STATE_TANK_DROP;		/** 총기수 탱크 ( DROP ) */
	public final int _GUNARMY_STATE_DELAY;		/** 현재는 사용하지 않는 hide 상태 */
	public final int _MAX_GUNARMY_STATE;
	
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
	 * The master-only ninja actions are declared after _MAX_NINJA_ACTION and end with their own
	 * maximum field. Code that handles only the basic ninja set and stops at _MAX_NINJA_ACTION
	 * does not cover these.
	 */
	public final int _NINJA_ACTION_ASSERT_WAIT;
	public final int _NINJA_ACTION_ASSERT;
	public final int _NINJA_ACTION_APPEAR;
	public final int _NINJA_ACTION_DISAPPEAR;
	public final int _NINJA_ACTION_DEMEGED_DISAPPEAR;
	public final int _MAX_NINJA_MASTER_ACTION;
	
	/** 닌자의 상태에 대한 경우의 수 */
	public final int _NINJA_STATE_NONE;		/** 없음 */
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
	public final int _PROG_ACTION_MOVE;
	public final int _PROG_ACTION_KNOCKDOWN;
	public final int _PROG_ACTION_DAMEGED;
	public final int _PROG_ACTION_DIE;
	public final int _MAX_PROG_ACTION;
	
	/** 프로그의 상태에 대한 경우의 수 */
	public final int _PROG_STATE_NONE;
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
	public final int _ROBOT_ACTION_ATTACK1;
	public final int _ROBOT_ACTION_ATTACK2_RANGE;	
	public final int _ROBOT_ACTION_DEMEGED;
	public final int _ROBOT_ACTION_MOVE;
	public final int _ROBOT_ACTION_KNOCKDOWN;
	public final int _ROBOT_ACTION_KNOCKDOWN_EFF;
	public final int _MAX_ROBOT_ACTION;

	/** 로봇의 상태에 대한 경우의 수 */
	public final int _ROBOT_STATE_NONE;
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
	public final int _SKYBEE1_ACTION_ATTACK;
	public final int _MAX_SKYBEE1_ACTION;		
	
	/** SKYBEE 상태에 대한 경우의 수 */
	public final int _SKYBEE1_STATE_NONE;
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
	public final int _SKYBEE4_STATE_GLOBAL;
	public final int _SKYBEE4_STATE_RANGEATTACK;
	public final int _SKYBEE4_STATE_WAIT;
	public final int _SKYBEE4_STATE_DELAY;
	public final int _MAX_SKYBEE4_STATE;
	
	
	
	
	
	/** 탱크 액션 */
	public final int _TANK_ACTION_WAIT;
	public final int _TANK_ACTION_ATTACK2_RANGE;	
	public final int _TANK_ACTION_ATTACK1;
	public final int _TANK_ACTION_DAMEGED;	
	public final int _TANK_ACTION_BOMB;	
	public final int _TANK_ACTION_BOMB_EFFECT;	
	public final int _MAX_TANK_ACTION;
	
	/**
	 * The door and drop actions form a second tank group with their own maximum field. They are
	 * declared apart from the tank actions above, which end at _MAX_TANK_ACTION.
	 */
	public final int _TANK_ACTION_DOOR_OPEN;
	public final int _TANK_ACTION_DOOR_CLOSE;	
	public final int _TANK_ACTION_GUNARMY_DROP;
	public final int _MAX_TANK_DROP_ACTION;	
	
	/** 탱크의 상태에 대한 경우의 수 */
	public final int _TANK_STATE_NONE;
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
	public final int _ZANCHENG_ACTION_WAIT;
	public final int _ZANCHENG_ACTION_DAMEGED; // 데미지 
	public final int _ZANCHENG_ACTION_DIE; // 사망 
	public final int _ZANCHENG_ACTION_SUMMON; // 전방위 소환 스킬 프레임  
	public final int _MAX_ZANCHENG_ACTION;
	
	/** 잔빵 상태에 대한 경우의 수 */
	public final int _ZANCHENG_STATE_NONE;
	public final int _ZANCHENG_STATE_GLOBAL;
	public final int _ZANCHENG_STATE_PATROL;	
	public final int _ZANCHENG_STATE_KNOCKDOWN;	
	public final int _ZANCHENG_STATE_BOUND;	
	public final int _ZANCHENG_STATE_SUMMON;
	
	public final int _MAX_ZANCHENG_STATE;
	
	/** 좀비 액션 정의 */
	public final int _ZOMBIE_ACTION_WAIT;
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
	
}
