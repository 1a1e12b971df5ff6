/*
 * Runs the player character and its companion pet. It defines the action and state numbers for
 * each weapon and skill, and the FSM handlers (Enter, Excute, Exit, OnMessage) for the hero,
 * silpid and pet states. It also covers damage, buffs, skill data, experience and per-tick
 * movement with map and object collision. HeroF is built after cGameCanvas.g_MainCanvas exists,
 * then init() copies the shared subsystems, and Hero_Create binds an ENTITY and its HERO record to
 * g_HeroMemID. Key input arrives as telegrams sent by Hero_SetKeyAction and is buffered in
 * g_HUAppInf.g_KeyCombo_nKeyBuff. State handlers read that buffer at animation ends to chain
 * combos.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

public class HeroF {

    /**
     * Number of pet kinds. The constructor creates exactly five HEROPET_DATA slots, and
     * HeroPet_DataLoad reads five records into them. The index constants below name those slots.
     */
    public final static int _MAX_HEROPET_INDEX = 5;

    /**
     * Pet slot indices. The code further down uses raw numbers instead: pet 1 adds HP and MP every
     * 101 ticks in HeroPet_Global_Excute, and pet 4 can revive the hero in Hero_KnockDown_Excute
     * while save-data pet charges remain.
     */
    public final static int _HEROPET_INDEX_ATTACK = 0;
    public final static int _HEROPET_INDEX_HP = 1;
    public final static int _HEROPET_INDEX_EXP = 2;
    public final static int _HEROPET_INDEX_STILL = 3;
    public final static int _HEROPET_INDEX_NODIE = 4;

    /**
     * Count of hero FSM states; valid ids run from 0 to 69. The handlers pass raw numbers to
     * FSM_ChangeState, so a literal such as 62 carries the value of _HERO_STATE_FALL and 1 the
     * value of _HERO_STATE_WAIT; renumbering a constant here does not update those literals.
     */
    public final static int _MAX_HERO_STATE = 70;

    /**
     * Hero_Create installs 0 as the global state with FSM_SetGlobalState, and 1 as the first
     * current state. Hero_Global_OnMessage handles the telegram types that every state shares.
     */
    public final static int _HERO_STATE_GLOBAL = 0;
    public final static int _HERO_STATE_WAIT = 1;
    public final static int _HERO_STATE_MOVE = 2;
    public final static int _HERO_STATE_DASH = 3;
    public final static int _HERO_STATE_DASH_ATTACK = 4;
    public final static int _HERO_STATE_JUMP = 5;
    public final static int _HERO_STATE_DEMEGED = 6;
    public final static int _HERO_STATE_KNOCKDOWN = 7;
    public final static int _HERO_STATE_GET_UP = 8;
    public final static int _HERO_STATE_BOUND = 9;
    public final static int _HERO_STATE_JUMPDEMEGED = 10;

    // sword
    public final static int _HERO_STATE_SWARD_ATTACK_1 = 11;
    public final static int _HERO_STATE_SWARD_ATTACK_2 = 12;
    public final static int _HERO_STATE_SWARD_ATTACK_JUMP = 13;
    public final static int _HERO_STATE_SKILL_SWORD_UP = 14;
    public final static int _HERO_STATE_SKILL_SWORD_JUMP_UP_READY = 15;
    public final static int _HERO_STATE_SKILL_SWORD_JUMP_UP = 16;
    public final static int _HERO_STATE_SKILL_SWORD_JUMP_UP_ADD = 17;
    public final static int _HERO_STATE_SKILL_SWORD_JUMP_UP_END = 18;
    public final static int _HERO_STATE_SKILL_SWORD_DOWN = 19;
    public final static int _HERO_STATE_SKILL_SWORD_DASH_JUMP_UP = 20;
    public final static int _HERO_STATE_SKILL_SWORD_IMSUM = 21;
    public final static int _HERO_STATE_SKILL_SWORD_DEFENCE = 22;
    public final static int _HERO_STATE_SKILL_SWORD_DEFENCE_WAIT = 23;

    // globe
    public final static int _HERO_STATE_GLOBE_ATTACK_1 = 24;
    public final static int _HERO_STATE_GLOBE_ATTACK_2 = 25;
    public final static int _HERO_STATE_GLOBE_ATTACK_JUMP = 26;
    public final static int _HERO_STATE_SKILL_GLOVE_THROW = 27;
    public final static int _HERO_STATE_SKILL_GLOVE_PULL = 28;
    public final static int _HERO_STATE_SKILL_GLOVE_FLOWER = 29;

    public final static int _HERO_STATE_SKILL_GLOVE_FAST = 30;
    public final static int _HERO_STATE_SKILL_GLOVE_TONGBE = 31;
    public final static int _HERO_STATE_SKILL_GLOVE_PUSH = 32;

    public final static int _HERO_STATE_SKILL_GLOVE_CHO_COUNTER = 33;
    public final static int _HERO_STATE_SKILL_GLOVE_DASHUPPER = 34;
    public final static int _HERO_STATE_SKILL_GLOVE_ATTACKBACK = 35;
    public final static int _HERO_STATE_SKILL_GLOVE_ATTACKFRONT = 36;
    public final static int _HERO_STATE_SKILL_GLOVE_DOUBLETONGBE = 37;
    public final static int _HERO_STATE_SKILL_GLOVE_JUMPUPPER = 38;
    public final static int _HERO_STATE_SKILL_GLOVE_JUMPATTACK2 = 39;
    public final static int _HERO_STATE_SKILL_GLOVE_ATTACKONE = 40;
    public final static int _HERO_STATE_SKILL_GLOVE_ATTACKTWO = 41;

    // gun
    public final static int _HERO_STATE_GUN_ATTACK_1 = 42;
    public final static int _HERO_STATE_GUN_ATTACK_2 = 43;
    public final static int _HERO_STATE_GUN_ATTACK_UP = 44;
    public final static int _HERO_STATE_GUN_ATTACK_END = 45;
    public final static int _HERO_STATE_GUN_ATTACK_JUMP = 46;
    public final static int _HERO_STATE_SKILL_GUN_TRIPLE = 47;
    public final static int _HERO_STATE_SKILL_GUN_OVER_TRIPLE = 48;
    public final static int _HERO_STATE_SKILL_GUN_SILENT = 49;
    public final static int _HERO_STATE_SKILL_GUN_SLOW = 50;
    public final static int _HERO_STATE_SKILL_GUN_SONIC_WAVE = 51;
    public final static int _HERO_STATE_SKILL_GUN_DANCE = 52;
    public final static int _HERO_STATE_SKILL_GUN_BACK_DASH = 53;
    public final static int _HERO_STATE_SKILL_GUN_SHOTGUN = 54;
    public final static int _HERO_STATE_SKILL_GUN_LAZER = 55;
    public final static int _HERO_STATE_SKILL_GUN_LONGINUS = 56;
    public final static int _HERO_STATE_SILPID_WAIT = 57;
    public final static int _HERO_STATE_SILPID_ATTACK = 58;
    public final static int _HERO_STATE_SILPID_GLOBAL = 59;
    public final static int _HERO_STATE_SILPID_MOVE = 60;
    public final static int _HERO_STATE_SILPID_DIE = 61;

    /**
     * State 62 is entered whenever the hero is airborne without a jump of its own. Examples are
     * walking off an edge in Wook_animateCharacter, or finishing an action while still floating.
     */
    public final static int _HERO_STATE_FALL = 62;
    public final static int _HERO_STATE_WEAPONCHANGE = 63;

    public final static int _HERO_STATE_OBJECTCONTROL = 64;
    public final static int _HERO_STATE_DIE = 65;

    /**
     * States 66 to 69 only set the sprite action equal to their own number in Enter. Their Excute,
     * Exit and OnMessage handlers do nothing.
     */
    public final static int _HERO_STATE_ICE = 66;
    public final static int _HERO_STATE_FIRE = 67;
    public final static int _HERO_STATE_POISON = 68;
    public final static int _HERO_STATE_STUN = 69;
    // 새로운 상태를 추가할시 _NONE이 아닌것중에 가장 밑에 목록 추가후 상수의 숫자 +1 증가하여 추가할것
    public final static int _HERO_STATE_NONE = -1;

    /**
     * Weapon index. It selects the row of g_HeroSpr, attValue, criticalValue, HERO.stLevel,
     * nSkillPoint and nQuickSlot. Hero_ChangeWeaponKey cycles it 0, 1, 2, 0.
     */
    public final static int _HERO_WEAPON_SWORD = 0;
    public final static int _HERO_WEAPON_GLOBE = 1;
    public final static int _HERO_WEAPON_GUN = 2;
    public final static int _HERO_WEAPON_MAX = 3;

    /**
     * -1 marks an empty quick slot and "no skill" in HERO.nSkill. Hero_Create fills all nine
     * quick-slot cells with -1, and Hero_UseQuickSlotSkill returns false for any negative skill.
     */
    public final static int _HERO_SKILL_NONE = -1;

    /**
     * Kind codes as stored in the one-byte field of each skill record read by
     * Hero_Skill_Data_Load. Hero_Skill_GetKind returns them unchanged.
     */
    public final static int _HERO_SKILL_KIND_ACTION = 0;
    public final static int _HERO_SKILL_KIND_BUFF = 1;
    public final static int _HERO_SKILL_KIND_PASSIVE = 2;

    /**
     * Skill ids 0 to 29 index nSkillLevel, nSkillCoolTime, nSkillDataID, g_HeroSkillSpr and
     * g_HeroSkillToState. Ids 0 to 9 belong to the sword, 10 to 19 to the glove and 20 to 29 to
     * the gun.
     */
    public final static int _HERO_SKILL_SWORD_UP = 0;
    public final static int _HERO_SKILL_SWORD_JUMP_UP = 1;
    public final static int _HERO_SKILL_SWORD_DOWN = 2;
    public final static int _HERO_SKILL_SWORD_DASH_JUMP_UP = 3;
    public final static int _HERO_SKILL_SWORD_IMSUM = 4;
    public final static int _HERO_SKILL_SWORD_DEFENCE = 5;
    public final static int _HERO_SKILL_SWORD_ANIMATE = 6;
    public final static int _HERO_SKILL_SWORD_MACHINE = 7;
    public final static int _HERO_SKILL_SWORD_SHARP = 8;
    public final static int _HERO_SKILL_SWORD_POISON = 9;

    public final static int _HERO_SKILL_GLOVE_THROW = 10;
    public final static int _HERO_SKILL_GLOVE_PULL = 11;
    public final static int _HERO_SKILL_GLOVE_CHO_COUNTER = 12;
    public final static int _HERO_SKILL_GLOVE_FLOWER = 13;
    public final static int _HERO_SKILL_GLOVE_MENGHO = 14;
    public final static int _HERO_SKILL_GLOVE_BEBONG = 15;
    public final static int _HERO_SKILL_GLOVE_POKROYNG = 16;
    public final static int _HERO_SKILL_GLOVE_DIE = 17;
    public final static int _HERO_SKILL_GLOVE_MAN = 18;
    public final static int _HERO_SKILL_GLOVE_MUSCLE = 19;

    public final static int _HERO_SKILL_GUN_TRIPLE = 20;
    public final static int _HERO_SKILL_GUN_OVER_TRIPLE = 21;
    public final static int _HERO_SKILL_GUN_SILENT = 22;
    public final static int _HERO_SKILL_GUN_SLOW = 23;
    public final static int _HERO_SKILL_GUN_SONIC_WAVE = 24;
    public final static int _HERO_SKILL_GUN_DANCE = 25;
    public final static int _HERO_SKILL_GUN_BACK_DASH = 26;
    public final static int _HERO_SKILL_GUN_SHOTGUN = 27;
    public final static int _HERO_SKILL_GUN_LAZER = 28;
    public final static int _HERO_SKILL_GUN_LONGINUS = 29;
    // 새로운 스킬을 추가시 이 상수보다 위에서 추가할것
    public final static int _HERO_SKILL_MAX = 30;

    /**
     * Buff indices into HERO.stSkillBuff. Buff_Create and Buff_Update dispatch on them. Indices 0
     * to 9 double as stBuffSpr actions for the start logo, and index + 10 is used for the end
     * logo.
     */
    public final static int _HERO_BUFF_INDEX_ANIMATE = 0;
    public final static int _HERO_BUFF_INDEX_MUSHINE = 1;
    public final static int _HERO_BUFF_INDEX_MAN = 2;
    public final static int _HERO_BUFF_INDEX_DIE = 3;
    public final static int _HERO_BUFF_INDEX_MUSCLE = 4;
    public final static int _HERO_BUFF_INDEX_SHOTGUN = 5;
    public final static int _HERO_BUFF_INDEX_LAZER = 6;
    public final static int _HERO_BUFF_INDEX_MENGHO = 7;
    public final static int _HERO_BUFF_INDEX_BEBONG = 8;
    public final static int _HERO_BUFF_INDEX_POKROYOL = 9;

    public final static int _HERO_BUFF_INDEX_POISON = 10;
    public final static int _HERO_BUFF_INDEX_CRITICAL = 11;
    public final static int _HERO_BUFF_INDEX_HPUP = 12;
    public final static int _HERO_BUFF_INDEX_MPUP = 13;

    /**
     * Hero_BuffManager_Update and Hero_BuffManager_AllOff loop over 14 slots with a literal,
     * matching this count.
     */
    public final static int _HERO_BUFF_INDEX_MAX = 14;

    /**
     * Quick-slot columns. Keys 17, 18 and 19 select columns 0, 1 and 2; Hero_GetQuickSlot_Skill
     * subtracts 17 to get the column.
     */
    public final static int _HERO_QUICKSLOT_0 = 0;
    public final static int _HERO_QUICKSLOT_1 = 1;
    public final static int _HERO_QUICKSLOT_2 = 2;
    public final static int _HERO_QUICKSLOT_MAX = 3;

    /**
     * The hero entity bound by Hero_Create and cleared by Hero_Relese. Most methods reach the HERO
     * record through this field, even when they are handed an entity parameter.
     */
    public ENTITY g_HeroMemID;

    private GameStateF g_GameState;
    private WookSprF g_WookSpr;
    private ImageCacherF g_ImageCacher;
    private WookSoundF g_WookSound;
    private QuestF g_Quest;
    private MapF g_Map_;
    private HUMapF g_HUMap;
    private EntityF g_Entity;
    private HU2DF g_HU2D;
    private HUFileF g_HUFile;
    private PublicFuncF g_PublicFunc;
    private HUAppInfF g_HUAppInf;
    private PhysicsF g_Physics;
    private BulletF g_Bullet;
    private FSMF g_FSM;
    private MessageF g_Message;
    private LoadingF g_Loading;
    private GameConfigShell g_GameConfig;

    /**
     * Receives the Longinus attack once the Longinus animation reaches frame 15.
     */
    private HeroLonginusF g_HeroLonginus;

    public final int _HERO_MOVE_SPEED;
    public final int _HERO_DASH_SPEED;

    public final int _HERO_COMBO_TIME;

    /**
     * Direction bits 0x10, 0x20, 0x40 and 0x80 are set in the constructor.
     * Hero_Silpid_Global_Excute tests the same bit values in HERO.nDir, right, left, up and down,
     * and diagonals OR two of them together.
     */
    public final int _HERO_DIR_RIGHT;
    public final int _HERO_DIR_LEFT;
    public final int _HERO_DIR_UP;
    public final int _HERO_DIR_DOWN;

    /**
     * Basic action numbers 0 to 12. The sword, globe and gun tables below repeat them at the same
     * positions, so Hero_SetAction can use, for example, 2 for a dash with any weapon.
     */
    public final int _HERO_ACTION_WAIT;
    public final int _HERO_ACTION_MOVE;
    public final int _HERO_ACTION_DASH;
    public final int _HERO_ACTION_DASH_EFF;
    public final int _HERO_ACTION_DASH_ATTACK;
    public final int _HERO_ACTION_JUMP_START;
    public final int _HERO_ACTION_JUMP_ING;
    public final int _HERO_ACTION_JUMP_END;
    public final int _HERO_ACTION_DEMEGED;
    public final int _HERO_ACTION_JUMPDEMEGED;
    public final int _HERO_ACTION_KNOCKDOWN;
    public final int _HERO_ACTION_GET_UP;
    public final int _HERO_ACTION_BOUND;

    /**
     * One sprite set per weapon and one per skill. Hero_SetNextFrame copies whichever matches
     * HERO.nSkill or HERO.nWeapon into stSpriteMgr[0] when an action switch is pending.
     */
    public WOOKSPR_SPRITE[] g_HeroSpr;
    public WOOKSPR_SPRITE[] g_HeroSkillSpr;

    /**
     * Per-skill table of 30 bytes, filled in the constructor. For skills 6 to 9, 14 to 19, 27 and
     * 28, Hero_UseQuickSlotSkill treats the byte as a buff index (for example skill 17 gives 3,
     * _HERO_BUFF_INDEX_DIE). For every other skill the byte is an FSM state (for example skill 0
     * gives 14, _HERO_STATE_SKILL_SWORD_UP, and skill 5 gives 23,
     * _HERO_STATE_SKILL_SWORD_DEFENCE_WAIT).
     */
    public byte[] g_HeroSkillToState;

    /**
     * Scratch geometry shared by the collision helpers to avoid allocating per call.
     * Hero_CanStandObject writes stTempRect1 to 3, Hero_Get_BlockedObjectUp and
     * Hero_Get_BlockedObjectPush write 2 to 4, and Wook_animateCharacter uses 1 to 6. A
     * rectangle's contents are only meaningful until the next helper call.
     */
    HU_POINT stTempPoint1;
    HU_RECT stTempRect1;
    HU_RECT stTempRect2;
    HU_RECT stTempRect3;
    HU_RECT stTempRect4;
    HU_RECT stTempRect5;
    HU_RECT stTempRect6;

    /**
     * Per-weapon attack growth and fixed critical values, indexed by weapon. Hero_SetWeaponAttack
     * computes level * attValue + 3.
     */
    public final short[] attValue;
    public final short[] criticalValue;

    public final int _HERO_ACTION_SILPID_WAIT;
    public final int _HERO_ACTION_SILPID_ATTACK;
    public final int _HERO_ACTION_SILPID_DIE;

    public final int _HERO_GLOBE_NO_ACTION;
    public final int _HERO_ACTION_GLOBE_WAIT;
    public final int _HERO_ACTION_GLOBE_MOVE;
    public final int _HERO_ACTION_GLOBE_DASH;
    public final int _HERO_ACTION_GLOBE_DASH_EFF;
    public final int _HERO_ACTION_GLOBE_DASH_ATTACK;
    public final int _HERO_ACTION_GLOBE_JUMP_START;
    public final int _HERO_ACTION_GLOBE_JUMP_ING;
    public final int _HERO_ACTION_GLOBE_JUMP_END;
    public final int _HERO_ACTION_GLOBE_DEMEGED;
    public final int _HERO_ACTION_GLOBE_JUMPDEMEGED;
    public final int _HERO_ACTION_GLOBE_KNOCKDOWN;
    public final int _HERO_ACTION_GLOBE_GET_UP;
    public final int _HERO_ACTION_GLOBE_BOUND;
    public final int _HERO_ACTION_GLOBE_PUSH;
    public final int _HERO_ACTION_GLOBE_ATTACK1;
    public final int _HERO_ACTION_GLOBE_ATTACK2;
    public final int _HERO_ACTION_GLOBE_ATTACK_JUMP;
    public final int _HERO_ACTION_GLOBE_ATTACK_JUMP_EFF_IN;
    public final int _HERO_ACTION_GLOBE_ATTACK_JUMP_EFF_OUT;
    public final int _HERO_ACTION_GLOBE_EVENT_0;
    public final int _HERO_ACTION_GLOBE_EVENT_1;
    public final int _HERO_ACTION_GLOBE_EVENT_2;
    public final int _HERO_ACTION_GLOBE_EVENT_3;
    public final int _HERO_ACTION_GLOBE_EVENT_4;
    public final int _HERO_ACTION_GLOBE_EVENT_5;
    public final int _HERO_ACTION_GLOBE_EVENT_6;
    public final int _HERO_ACTION_GLOBE_EVENT_7;
    public final int _HERO_ACTION_GLOBE_EVENT_8;
    public final int _HERO_ACTION_GLOBE_EVENT_9;
    public final int _HERO_ACTION_GLOBE_MAX;

    public final int _HERO_ACTION_GLOBE_SKILL_PULL_START;
    public final int _HERO_ACTION_GLOBE_SKILL_PULL_GRIP;
    public final int _HERO_ACTION_GLOBE_SKILL_PULL_ING;
    public final int _HERO_ACTION_GLOBE_SKILL_PULL_END;

    public final int _HERO_ACTION_GLOBE_SKILL_THROW_START;
    public final int _HERO_ACTION_GLOBE_SKILL_THROW_END;
    public final int _HERO_ACTION_GLOBE_SKILL_FAST;
    public final int _HERO_ACTION_GLOBE_DEFENCE;
    public final int _HERO_ACTION_GLOBE_DEFENCE_EFF;
    public final int _HERO_ACTION_GLOBE_SKILL_TONG;
    public final int _HERO_ACTION_GLOBE_SKILL_TONG_EFF;
    public final int _HERO_ACTION_GLOBE_SKILL_FLOWER;
    public final int _HERO_ACTION_GLOBE_SKILL_FLOWER_EFF;

    public final int _HERO_ACTION_GLOBE_SKILL_MENGHO_DASHUPPER;
    public final int _HERO_ACTION_GLOBE_SKILL_MENGHO_ATTACKBACK;
    public final int _HERO_ACTION_GLOBE_SKILL_MENGHO_ATTACKFRONT;
    public final int _HERO_ACTION_GLOBE_SKILL_MENGHO_TONGBE;
    public final int _HERO_ACTION_GLOBE_SKILL_MENGHO_TONGBE_EFF;
    public final int _HERO_ACTION_GLOBE_SKILL_MENGHO_DOUBLETONGBE;
    public final int _HERO_ACTION_GLOBE_SKILL_MENGHO_DOUBLETONGBE_EFF;
    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_ATTACK1;
    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_ATTACK2;
    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPUPPER;
    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2;
    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2_EFF_IN;
    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2_EFF_OUT;

    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_FAST;
    public final int _HERO_ACTION_GLOBE_SKILL_BEBONG_FAST_EFF;
    public final int _HERO_ACTION_GLOBE_SKILL_POKROYOL_ATTACKONE;
    public final int _HERO_ACTION_GLOBE_SKILL_POKROYOL_ATTACKTWO;
    public final int _HERO_ACTION_GLOBE_SKILL_POKROYOL_DASHUPPER;
    public final int _HERO_ACTION_GLOBE_SKILL_POKROYOL_FLOWER;
    public final int _HERO_ACTION_GLOBE_SKILL_POKROYOL_FLOWER_EFF;
    public final int _HERO_ACTION_GLOBE_SKILL_POKROYOL_JUMPUPPER;

    public final int _HERO_GUN_NO_ACTION;
    public final int _HERO_ACTION_GUN_WAIT;
    public final int _HERO_ACTION_GUN_MOVE;
    public final int _HERO_ACTION_GUN_DASH;
    public final int _HERO_ACTION_GUN_DASH_EFF;
    public final int _HERO_ACTION_GUN_DASH_ATTACK;
    public final int _HERO_ACTION_GUN_JUMP_START;
    public final int _HERO_ACTION_GUN_JUMP_ING;
    public final int _HERO_ACTION_GUN_JUMP_END;
    public final int _HERO_ACTION_GUN_DEMEGED;
    public final int _HERO_ACTION_GUN_JUMPDEMEGED;
    public final int _HERO_ACTION_GUN_KNOCKDOWN;
    public final int _HERO_ACTION_GUN_GET_UP;
    public final int _HERO_ACTION_GUN_BOUND;
    public final int _HERO_ACTION_GUN_ATTACK1;
    public final int _HERO_ACTION_GUN_ATTACK1_EFF;
    public final int _HERO_ACTION_GUN_ATTACK2;
    public final int _HERO_ACTION_GUN_ATTACK2_EFF;
    public final int _HERO_ACTION_GUN_ATTACK3;
    public final int _HERO_ACTION_GUN_ATTACK3_EFF;
    public final int _HERO_ACTION_GUN_ATTACK_END;
    public final int _HERO_ACTION_GUN_ATTACK_JUMP1;
    public final int _HERO_ACTION_GUN_ATTACK_JUMP1_EFF;
    public final int _HERO_ACTION_GUN_ATTACK_UP;
    public final int _HERO_ACTION_GUN_ATTACK_UP_EFF;
    public final int _HERO_ACTION_GUN_EVENT_ATTACK_DOWN;
    public final int _HERO_ACTION_GUN_EVENT_ATTACK_DOWN_EFF;

    public final int _HERO_ACTION_GUN_MAX;

    public final int _HERO_ACTION_GUN_ATTACK_SILENT;
    public final int _HERO_ACTION_GUN_ATTACK_SILENT_EFF;
    public final int _HERO_ACTION_GUN_ATTACK_SLOW;
    public final int _HERO_ACTION_GUN_ATTACK_SLOW_EFF;
    public final int _HERO_ACTION_GUN_ATTACK_SONICWAVE;
    public final int _HERO_ACTION_GUN_ATTACK_SONICWAVE_EFF;
    public final int _HERO_ACTION_GUN_ATTACK_SHOTGUN;
    public final int _HERO_ACTION_GUN_ATTACK_LAZER;
    public final int _HERO_ACTION_GUN_ATTACK_LAZER_EFF;
    public final int _HERO_ACTION_GUN_ATTACK_LONGINUS;
    public final int _HERO_ACTION_GUN_ATTACK_DOWN1;
    public final int _HERO_ACTION_GUN_ATTACK_DOWN1_EFF;
    public final int _HERO_ACTION_GUN_ATTACK_OVER;
    public final int _HERO_ACTION_GUN_ATTACK_OVER_EFF;
    public final int _HERO_ACTION_GUN_DANCE;
    public final int _HERO_ACTION_GUN_DANCE_EFF1;
    public final int _HERO_ACTION_GUN_DANCE_EFF2;
    public final int _HERO_ACTION_GUN_BACKDASH;

    /**
     * Pet sprite actions. HeroPet_Wait_Enter sets action 1 and HeroPet_Action_Enter sets action 2.
     */
    public final int _HEROPET_ACTION_SLEEP;
    public final int _HEROPET_ACTION_FLY;
    public final int _HEROPET_ACTION_ACTION;
    public final int _MAX_HEROPET_ACTION;

    public final int _HEROPET_STATE_NONE;
    public final int _HEROPET_STATE_GLOBAL;
    public final int _HEROPET_STATE_WAIT;
    public final int _HEROPET_STATE_ACTION;
    public final int _MAX_HEROPET_STATE;

    /**
     * Pet tables loaded from resource 4 by HeroPet_DataLoad. nArg1 and nArg2 are indexed by the
     * pet level stored in save data.
     */
    public HEROPET_DATA[] g_HeroPetData;

    public final int _HERO_SWORD_NO_ACTION;
    public final int _HERO_ACTION_SWORD_WAIT;
    public final int _HERO_ACTION_SWORD_MOVE;
    public final int _HERO_ACTION_SWORD_DASH;
    public final int _HERO_ACTION_SWORD_DASH_EFF;
    public final int _HERO_ACTION_SWORD_DASH_ATTACK;
    public final int _HERO_ACTION_SWORD_JUMP_START;
    public final int _HERO_ACTION_SWORD_JUMP_ING;
    public final int _HERO_ACTION_SWORD_JUMP_END;
    public final int _HERO_ACTION_SWORD_DEMEGED;
    public final int _HERO_ACTION_SWORD_JUMPDEMEGED;
    public final int _HERO_ACTION_SWORD_KNOCKDOWN;
    public final int _HERO_ACTION_SWORD_GET_UP;
    public final int _HERO_ACTION_SWORD_BOUND;
    public final int _HERO_ACTION_SWORD_ATTACK1;
    public final int _HERO_ACTION_SWORD_ATTACK1_EFF;
    public final int _HERO_ACTION_SWORD_ATTACK2;
    public final int _HERO_ACTION_SWORD_ATTACK2_EFF;


    public final int _HERO_ACTION_SWORD_ATTACK_JUMP;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP_EFF;
    /**
     * 19 basic sword actions. The skill actions declared next restart at 0 because they index a
     * skill sprite set from g_HeroSkillSpr, not the weapon set.
     */
    public final int _HERO_ACTION_SWORD_MAX;
    public final int _HERO_ACTION_SWORD_SKILL_ATTACK_UP;
    public final int _HERO_ACTION_SWORD_SKILL_ATTACK_UP_EFF;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP_UP_READY;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP_UP;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP_UP_EFF;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP_UP_ADD;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP_UP_END;
    public final int _HERO_ACTION_SWORD_ATTACK_DOWN;
    public final int _HERO_ACTION_SWORD_ATTACK_DOWN_EFF;
    public final int _HERO_ACTION_SWORD_ATTACK_DOWN_EFF_BADAK;
    public final int _HERO_ACTION_SWORD_ATTACK_ILSUM;
    public final int _HERO_ACTION_SWORD_ATTACK_ILSUM_EFF_IN;
    public final int _HERO_ACTION_SWORD_ATTACK_ILSUM_EFF_OUT;
    public final int _HERO_ACTION_SWORD_DEFENCE;
    public final int _HERO_ACTION_SWORD_DEFENCE_EFF;
    public final int _HERO_ACTION_SWORD_DEFENCE_WAIT;
    public final int _HERO_ACTION_SWORD_SKILL_MAX;
    /**
     * Set once in the constructor. Every subsystem reference that init() copies is read from it.
     */
    private cGameCanvas g_MainCanvas;

    /**
     * Assigns every action and direction number, then builds the sprite-set arrays, the
     * skill-to-state table, scratch geometry, pet records and per-weapon stat tables. Apart from
     * g_MainCanvas, no subsystem is touched here, so init() must run before any state handler or
     * data loader.
     */
    public HeroF() {
        //////////////////////////////////////////////////////////////////////////
        // 기본 키값
        //////////////////////////////////////////////////////////////////////////

        // 주인공이 상태에 따른 기본 키값을 지정한다
        // 이동 관련 키값
        _HERO_MOVE_SPEED = 30;
        // 20 is also the literal speed Hero_Dash_Excute passes to Entity_Move.
        _HERO_DASH_SPEED = 20;  //대시 스피드 값

        // 콤보 시간 기본값
        _HERO_COMBO_TIME = 300;

        // 주인공이 방향 값을 나타낸다.
        _HERO_DIR_RIGHT = (0x01) << 4;
        // (0x01) << 5 is 0x20. These bits are disjoint, so a combined direction such as right plus
        // up is 0x10 | 0x40 = 0x50.
        _HERO_DIR_LEFT = (0x01) << 5;
        _HERO_DIR_UP = (0x01) << 6;
        _HERO_DIR_DOWN = (0x01) << 7;

        // 기본 액션값
        _HERO_ACTION_WAIT = 0;
        _HERO_ACTION_MOVE = 1;
        _HERO_ACTION_DASH = 2;
        _HERO_ACTION_DASH_EFF = 3;
        _HERO_ACTION_DASH_ATTACK = 4;
        _HERO_ACTION_JUMP_START = 5;
        _HERO_ACTION_JUMP_ING = 6;
        _HERO_ACTION_JUMP_END = 7;
        _HERO_ACTION_DEMEGED = 8;
        _HERO_ACTION_JUMPDEMEGED = 9;
        _HERO_ACTION_KNOCKDOWN = 10;
        _HERO_ACTION_GET_UP = 11;
        _HERO_ACTION_BOUND = 12;

        // Index 0 holds the sword set, 1 the globe set and 2 the gun set. The elements are empty
        // here and are filled by code outside this class.
        g_HeroSpr = new WOOKSPR_SPRITE[]{new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE()
        };

        // Thirty empty sets, one per skill id. Hero_SetAction with isSkill stores the id in
        // HERO.nSkill, and Hero_SetNextFrame copies g_HeroSkillSpr[nSkill] into stSpriteMgr[0].
        g_HeroSkillSpr = new WOOKSPR_SPRITE[]{new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE()
        };

        /**
         * 주인공의 스킬 상태
         */
        g_HeroSkillToState = new byte[]{14, 15, 19, 20, 21, 23, 0, 1, 10, 11,
                27, 28, 33, 29, 7, 8, 9, 3, 2, 4,
                47, 48, 49, 50, 51, 52, 53, 5, 6, 56
        };

        // Scratch point and rectangles; see the field declarations for which helpers use which.
        stTempPoint1 = new HU_POINT();
        stTempRect1 = new HU_RECT();
        stTempRect2 = new HU_RECT();
        stTempRect3 = new HU_RECT();
        stTempRect4 = new HU_RECT();
        stTempRect5 = new HU_RECT();
        stTempRect6 = new HU_RECT();

        //////////////////////////////////////////////////////////////////////////
        // 선언을 한다.
        //////////////////////////////////////////////////////////////////////////

        // 주인공의 공격력, 크리티컬 등
        attValue = new short[]{8, 4, 3};
        // Critical value per weapon: sword 10, globe 5, gun 17. Hero_SetWeaponAttack copies it
        // unchanged into stLevel[weapon].nCritical.
        criticalValue = new short[]{10, 5, 17};


        //////////////////////////////////////////////////////////////////////////
        // ★★★★★★★ 실피드 주인공의 액션값 ★★★★★★★★★★★★
        //////////////////////////////////////////////////////////////////////////
        _HERO_ACTION_SILPID_WAIT = 0;                          // 대기
        _HERO_ACTION_SILPID_ATTACK = 1;                        // 공격
        _HERO_ACTION_SILPID_DIE = 2;                           // 죽음

        //////////////////////////////////////////////////////////////////////////
        // ★★★★★★★ 글로브의 액션값 ★★★★★★★★★★★★
        //////////////////////////////////////////////////////////////////////////
        _HERO_GLOBE_NO_ACTION = -1;  // 존재하지 않는 값

        // 기본 액션값
        _HERO_ACTION_GLOBE_WAIT = 0;
        // The globe weapon reuses basic action numbers 0 to 12, then adds push at 13 and its own
        // attacks from 14.
        _HERO_ACTION_GLOBE_MOVE = 1;
        _HERO_ACTION_GLOBE_DASH = 2;
        _HERO_ACTION_GLOBE_DASH_EFF = 3;
        _HERO_ACTION_GLOBE_DASH_ATTACK = 4;
        _HERO_ACTION_GLOBE_JUMP_START = 5;
        _HERO_ACTION_GLOBE_JUMP_ING = 6;
        _HERO_ACTION_GLOBE_JUMP_END = 7;
        _HERO_ACTION_GLOBE_DEMEGED = 8;
        _HERO_ACTION_GLOBE_JUMPDEMEGED = 9;
        _HERO_ACTION_GLOBE_KNOCKDOWN = 10;
        _HERO_ACTION_GLOBE_GET_UP = 11;
        _HERO_ACTION_GLOBE_BOUND = 12;
        _HERO_ACTION_GLOBE_PUSH = 13;

        // Hero_SetAction gives globe action 16 an out-effect 18 and an in-effect 17, and action 20
        // an out-effect 21.
        _HERO_ACTION_GLOBE_ATTACK1 = 14;
        _HERO_ACTION_GLOBE_ATTACK2 = 15;
        _HERO_ACTION_GLOBE_ATTACK_JUMP = 16;
        _HERO_ACTION_GLOBE_ATTACK_JUMP_EFF_IN = 17;
        _HERO_ACTION_GLOBE_ATTACK_JUMP_EFF_OUT = 18;

        // 이벤트 액션
        _HERO_ACTION_GLOBE_EVENT_0 = 19;
        _HERO_ACTION_GLOBE_EVENT_1 = 20;
        _HERO_ACTION_GLOBE_EVENT_2 = 21;
        _HERO_ACTION_GLOBE_EVENT_3 = 22;
        _HERO_ACTION_GLOBE_EVENT_4 = 23;
        _HERO_ACTION_GLOBE_EVENT_5 = 24;
        _HERO_ACTION_GLOBE_EVENT_6 = 25;
        _HERO_ACTION_GLOBE_EVENT_7 = 26;
        _HERO_ACTION_GLOBE_EVENT_8 = 27;
        _HERO_ACTION_GLOBE_EVENT_9 = 28;

        // One past the last globe weapon action. Skill actions below index a skill sprite set
        // instead.
        _HERO_ACTION_GLOBE_MAX = 29;

        // 스킬 관련 액션값
        // 폴터
        _HERO_ACTION_GLOBE_SKILL_PULL_START = 0;
        // Pull actions 0 to 3 are the cases Hero_Skill_Globe_Pull_Excute walks through: reach,
        // grip, drag, then recover.
        _HERO_ACTION_GLOBE_SKILL_PULL_GRIP = 1;
        _HERO_ACTION_GLOBE_SKILL_PULL_ING = 2;
        _HERO_ACTION_GLOBE_SKILL_PULL_END = 3;

        // 스로우
        _HERO_ACTION_GLOBE_SKILL_THROW_START = 0;
        // Hero_Skill_Globe_Throw_Excute moves from action 0 to action 1 when
        // EntityManager_CollisionCheck_Grip catches a target.
        _HERO_ACTION_GLOBE_SKILL_THROW_END = 1;

        // 퀵
        _HERO_ACTION_GLOBE_SKILL_FAST = 0;

        // 디펜스
        _HERO_ACTION_GLOBE_DEFENCE = 0;
        _HERO_ACTION_GLOBE_DEFENCE_EFF = 1;

        // 퉁
        _HERO_ACTION_GLOBE_SKILL_TONG = 2;
        // Hero_Skill_Globe_Tongbe_Enter uses action 2 with skill 12. Hero_SetAction then sets the
        // out-effect to 3, matching this constant.
        _HERO_ACTION_GLOBE_SKILL_TONG_EFF = 3;

        // 플라워
        _HERO_ACTION_GLOBE_SKILL_FLOWER = 0;
        // Hero_Skill_Globe_Flower_Enter uses action 0 with skill 13, and Hero_SetAction sets the
        // out-effect to 1.
        _HERO_ACTION_GLOBE_SKILL_FLOWER_EFF = 1;

        // Mengho actions with skill 14. Dash upper uses 0, attack back 1, attack front 2 and
        // double tongbe 5. Hero_SetAction attaches out-effects 4 and 6 to actions 3 and 5.
        _HERO_ACTION_GLOBE_SKILL_MENGHO_DASHUPPER = 0;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_ATTACKBACK = 1;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_ATTACKFRONT = 2;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_TONGBE = 3;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_TONGBE_EFF = 4;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_DOUBLETONGBE = 5;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_DOUBLETONGBE_EFF = 6;

        // Bebong actions with skill 15. Jump upper uses 2, jump attack 2 uses 3 (in-effect 4,
        // out-effect 5), and the fast attack uses 6 (out-effect 7).
        _HERO_ACTION_GLOBE_SKILL_BEBONG_ATTACK1 = 0;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_ATTACK2 = 1;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPUPPER = 2;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2 = 3;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2_EFF_IN = 4;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2_EFF_OUT = 5;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_FAST = 6;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_FAST_EFF = 7;

        // Pokroyol actions with skill 16. Attack one uses 0, attack two 1, dash upper 2, flower 3
        // (out-effect 4) and jump upper 5.
        _HERO_ACTION_GLOBE_SKILL_POKROYOL_ATTACKONE = 0;
        _HERO_ACTION_GLOBE_SKILL_POKROYOL_ATTACKTWO = 1;
        _HERO_ACTION_GLOBE_SKILL_POKROYOL_DASHUPPER = 2;
        _HERO_ACTION_GLOBE_SKILL_POKROYOL_FLOWER = 3;
        _HERO_ACTION_GLOBE_SKILL_POKROYOL_FLOWER_EFF = 4;
        _HERO_ACTION_GLOBE_SKILL_POKROYOL_JUMPUPPER = 5;

        //////////////////////////////////////////////////////////////////////////
        // ★★★★★★★ 건의 액션값 ★★★★★★★★★★★★
        //////////////////////////////////////////////////////////////////////////
        _HERO_GUN_NO_ACTION = -1;  // 존재하지 않는 값

        // 기본 액션값
        _HERO_ACTION_GUN_WAIT = 0;
        // Gun basic actions repeat the shared 0 to 12 layout.
        _HERO_ACTION_GUN_MOVE = 1;
        _HERO_ACTION_GUN_DASH = 2;
        _HERO_ACTION_GUN_DASH_EFF = 3;
        _HERO_ACTION_GUN_DASH_ATTACK = 4;
        _HERO_ACTION_GUN_JUMP_START = 5;
        _HERO_ACTION_GUN_JUMP_ING = 6;
        _HERO_ACTION_GUN_JUMP_END = 7;
        _HERO_ACTION_GUN_DEMEGED = 8;
        _HERO_ACTION_GUN_JUMPDEMEGED = 9;
        _HERO_ACTION_GUN_KNOCKDOWN = 10;
        _HERO_ACTION_GUN_GET_UP = 11;
        _HERO_ACTION_GUN_BOUND = 12;

        // Each gun attack action is followed by its effect action, one higher. Hero_SetAction sets
        // stEffectSpr_out to action + 1 for 13, 15, 20, 22 and 24.
        _HERO_ACTION_GUN_ATTACK1 = 13;
        _HERO_ACTION_GUN_ATTACK1_EFF = 14;
        _HERO_ACTION_GUN_ATTACK2 = 15;
        _HERO_ACTION_GUN_ATTACK2_EFF = 16;
        _HERO_ACTION_GUN_ATTACK3 = 17;
        _HERO_ACTION_GUN_ATTACK3_EFF = 18;

        _HERO_ACTION_GUN_ATTACK_END = 19;

        _HERO_ACTION_GUN_ATTACK_JUMP1 = 20;
        _HERO_ACTION_GUN_ATTACK_JUMP1_EFF = 21;
        _HERO_ACTION_GUN_ATTACK_UP = 22;
        _HERO_ACTION_GUN_ATTACK_UP_EFF = 23;

        _HERO_ACTION_GUN_EVENT_ATTACK_DOWN = 24;
        _HERO_ACTION_GUN_EVENT_ATTACK_DOWN_EFF = 25;

        // One past the last gun weapon action.
        _HERO_ACTION_GUN_MAX = 26;

        // 스킬 관련 액션값
        // 사일런트 모드
        _HERO_ACTION_GUN_ATTACK_SILENT = 0;
        // Gun skill actions restart at 0 in each skill's own sprite set. Every gun skill Enter
        // passes action 0 with isSkill true.
        _HERO_ACTION_GUN_ATTACK_SILENT_EFF = 1;

        _HERO_ACTION_GUN_ATTACK_SLOW = 0;
        _HERO_ACTION_GUN_ATTACK_SLOW_EFF = 1;

        _HERO_ACTION_GUN_ATTACK_SONICWAVE = 0;
        _HERO_ACTION_GUN_ATTACK_SONICWAVE_EFF = 1;

        // 샷건
        _HERO_ACTION_GUN_ATTACK_SHOTGUN = 0;

        // 레이
        _HERO_ACTION_GUN_ATTACK_LAZER = 0;
        _HERO_ACTION_GUN_ATTACK_LAZER_EFF = 1;

        // 롱기누스
        _HERO_ACTION_GUN_ATTACK_LONGINUS = 0;

        // 원더샷
        _HERO_ACTION_GUN_ATTACK_DOWN1 = 0;
        _HERO_ACTION_GUN_ATTACK_DOWN1_EFF = 1;

        // 오버로드
        _HERO_ACTION_GUN_ATTACK_OVER = 0;
        _HERO_ACTION_GUN_ATTACK_OVER_EFF = 1;

        // 댄스
        _HERO_ACTION_GUN_DANCE = 0;
        _HERO_ACTION_GUN_DANCE_EFF1 = 1;
        _HERO_ACTION_GUN_DANCE_EFF2 = 2;

        _HERO_ACTION_GUN_BACKDASH = 0;

        //////////////////////////////////////////////////////////////////////////
        // ★★★★★★★ 펫의 액션값 ★★★★★★★★★★★★
        //////////////////////////////////////////////////////////////////////////
        // 액션값
        _HEROPET_ACTION_SLEEP = 0;
        // The pet sleep action 0 is never set by the handlers shown; pets start at action 1.
        _HEROPET_ACTION_FLY = 1;
        _HEROPET_ACTION_ACTION = 2;
        _MAX_HEROPET_ACTION = 3;

        // 상태값
        _HEROPET_STATE_NONE = -1;
        // HeroPet_Create enters state 1 with global state 0. The heal and revive code switches the
        // pet to state 2, and HeroPet_Action_Excute returns it to 1 at the animation end.
        _HEROPET_STATE_GLOBAL = 0;
        _HEROPET_STATE_WAIT = 1;
        _HEROPET_STATE_ACTION = 2;
        _MAX_HEROPET_STATE = 3;

        // Five pet records, filled by HeroPet_DataLoad.
        g_HeroPetData = new HEROPET_DATA[]{new HEROPET_DATA(),
                new HEROPET_DATA(),
                new HEROPET_DATA(),
                new HEROPET_DATA(),
                new HEROPET_DATA()
        };

        //////////////////////////////////////////////////////////////////////////
        // ★★★★★★★★★★ 검의 액션값 ★★★★★★★★★★★★★
        //////////////////////////////////////////////////////////////////////////

        _HERO_SWORD_NO_ACTION = -1;  // 존재하지 않는 값

        // 기본 액션값
        _HERO_ACTION_SWORD_WAIT = 0;
        // Sword basic actions repeat the shared 0 to 12 layout.
        _HERO_ACTION_SWORD_MOVE = 1;
        _HERO_ACTION_SWORD_DASH = 2;
        _HERO_ACTION_SWORD_DASH_EFF = 3;
        _HERO_ACTION_SWORD_DASH_ATTACK = 4;
        _HERO_ACTION_SWORD_JUMP_START = 5;
        _HERO_ACTION_SWORD_JUMP_ING = 6;
        _HERO_ACTION_SWORD_JUMP_END = 7;
        _HERO_ACTION_SWORD_DEMEGED = 8;
        _HERO_ACTION_SWORD_JUMPDEMEGED = 9;
        _HERO_ACTION_SWORD_KNOCKDOWN = 10;
        _HERO_ACTION_SWORD_GET_UP = 11;
        _HERO_ACTION_SWORD_BOUND = 12;

        // Sword attacks 13 and 15 use effect actions 14 and 16, set as stEffectSpr_out by
        // Hero_SetAction.
        _HERO_ACTION_SWORD_ATTACK1 = 13;
        _HERO_ACTION_SWORD_ATTACK1_EFF = 14;
        _HERO_ACTION_SWORD_ATTACK2 = 15;
        _HERO_ACTION_SWORD_ATTACK2_EFF = 16;

        _HERO_ACTION_SWORD_ATTACK_JUMP = 17;
        _HERO_ACTION_SWORD_ATTACK_JUMP_EFF = 18;

        // One past the last sword weapon action.
        _HERO_ACTION_SWORD_MAX = 19;

        // 스킬 관련 액션값
        // 진공참
        _HERO_ACTION_SWORD_SKILL_ATTACK_UP = 0;
        // Used with skill 0: Hero_Skill_Sword_Up_Enter sets action 0 and out-effect 1.
        _HERO_ACTION_SWORD_SKILL_ATTACK_UP_EFF = 1;

        // 멸천섬
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_READY = 0;
        // The jump-up skill (skill 1) runs Ready (action 0, state 15), Jump Up (action 1, state
        // 16), Add (action 3, state 17) and End (action 4, state 18). Add loops back to state 16.
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP = 1;

        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_EFF = 2;
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_ADD = 3;
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_END = 4;

        // 폭연섬
        _HERO_ACTION_SWORD_ATTACK_DOWN = 0;
        // Skill 2 uses the down actions. Hero_Skill_Sword_Down_Excute switches on in-effect 2 when
        // the hero lands at frame 5.
        _HERO_ACTION_SWORD_ATTACK_DOWN_EFF = 1;
        _HERO_ACTION_SWORD_ATTACK_DOWN_EFF_BADAK = 2;

        // 일섬
        _HERO_ACTION_SWORD_ATTACK_ILSUM = 0;
        // Hero_Skill_Sword_Ilsum_Enter sets in-effect 2 and out-effect 1 directly.
        _HERO_ACTION_SWORD_ATTACK_ILSUM_EFF_IN = 1;
        _HERO_ACTION_SWORD_ATTACK_ILSUM_EFF_OUT = 2;

        // 디펜스
        _HERO_ACTION_SWORD_DEFENCE = 0;
        // Skill 5 uses these for both the defence and the defence-wait states, always with action
        // 0.
        _HERO_ACTION_SWORD_DEFENCE_EFF = 1;
        _HERO_ACTION_SWORD_DEFENCE_WAIT = 2;

        _HERO_ACTION_SWORD_SKILL_MAX = 3;

        // Must be non-null when HeroF is constructed, because init() dereferences it.
        g_MainCanvas = cGameCanvas.g_MainCanvas;
    }


    // ==============================================================
    //	Buff type dispatch
    // ==============================================================
    public void Buff_Create(int nBuffKind, ENTITY nEntityMemID, BUFF pBuff)
    {
        // Cases 0 to 11 each call the matching creator. Index 12, index 13 and any other value
        // fall through silently, so no delay is set for them.
        switch (nBuffKind)
        {
            case 0:
                this.Hero_Buff_Animate_Create(nEntityMemID, pBuff);
                break;
            case 1:
                this.Hero_Buff_Mushine_Create(nEntityMemID, pBuff);
                break;
            case 2:
                this.Hero_Buff_Man_Create(nEntityMemID, pBuff);
                break;
            case 3:
                this.Hero_Buff_Die_Create(nEntityMemID, pBuff);
                break;
            case 4:
                this.Hero_Buff_Muscle_Create(nEntityMemID, pBuff);
                break;
            case 5:
                this.Hero_Buff_Shotgun_Create(nEntityMemID, pBuff);
                break;
            case 6:
                this.Hero_Buff_Lazer_Create(nEntityMemID, pBuff);
                break;
            case 7:
                this.Hero_Buff_Mengho_Create(nEntityMemID, pBuff);
                break;
            case 8:
                this.Hero_Buff_Bebong_Create(nEntityMemID, pBuff);
                break;
            case 9:
                this.Hero_Buff_Pokroyol_Create(nEntityMemID, pBuff);
                break;
            case 10:
                this.Hero_Buff_Poison_Create(nEntityMemID, pBuff);
                break;
            case 11:
                this.Hero_Buff_Critical_Create(nEntityMemID, pBuff);
                break;
        }
    }
    /**
     * Called once per tick for each buff whose isBuffOn is true. Indices outside 0 to 11 have no
     * handler, so their buff stays on.
     */
    public void Buff_Update(int nBuffKind, ENTITY nEntityMemID, BUFF pBuff)
    {
        switch (nBuffKind)
        {
            case 0:
                this.Hero_Buff_Animate_Update(nEntityMemID, pBuff);
                break;
            case 1:
                this.Hero_Buff_Mushine_Update(nEntityMemID, pBuff);
                break;
            case 2:
                this.Hero_Buff_Man_Update(nEntityMemID, pBuff);
                break;
            case 3:
                this.Hero_Buff_Die_Update(nEntityMemID, pBuff);
                break;
            case 4:
                this.Hero_Buff_Muscle_Update(nEntityMemID, pBuff);
                break;
            case 5:
                this.Hero_Buff_Shotgun_Update(nEntityMemID, pBuff);
                break;
            case 6:
                this.Hero_Buff_Lazer_Update(nEntityMemID, pBuff);
                break;
            case 7:
                this.Hero_Buff_Mengho_Update(nEntityMemID, pBuff);
                break;
            case 8:
                this.Hero_Buff_Bebong_Update(nEntityMemID, pBuff);
                break;
            case 9:
                this.Hero_Buff_Pokroyol_Update(nEntityMemID, pBuff);
                break;
            case 10:
                this.Hero_Buff_Poison_Update(nEntityMemID, pBuff);
                break;
            case 11:
                this.Hero_Buff_Critical_Update(nEntityMemID, pBuff);
                break;
        }
    }

    /**
     * Copies subsystem references from the main canvas. Call it after every canvas subsystem
     * exists and before Hero_Create, which needs g_FSM, g_Map_, g_Entity and g_WookSpr.
     */
    public void init()
    {
        g_FSM = g_MainCanvas.g_FSM;
        g_Map_ = g_MainCanvas.g_Map_;
        g_Entity = g_MainCanvas.g_Entity;
        g_WookSpr = g_MainCanvas.g_WookSpr;
        this.g_PublicFunc = g_MainCanvas.g_PublicFunc;
        g_HU2D = g_MainCanvas.g_HU2D;
        g_GameState = g_MainCanvas.g_GameState;
        g_HUAppInf = g_MainCanvas.g_HUAppInf;
        g_GameConfig = g_MainCanvas.g_GameConfig;
        g_Message = g_MainCanvas.g_Message;
        g_HUFile = g_MainCanvas.g_HUFile;
        g_Quest = g_MainCanvas.g_Quest;
        g_HUMap = g_MainCanvas.g_HUMap;
        this.g_WookSound = g_MainCanvas.g_WookSound;
        g_Physics = g_MainCanvas.g_Physics;
        g_ImageCacher = g_MainCanvas.g_ImageCacher;
        g_Bullet = g_MainCanvas.g_Bullet;
        g_HeroLonginus = g_MainCanvas.g_HeroLonginus;
    }

    // ==============================================================
    //	For extend struct use
    // ==============================================================
    public HERO GET_HERO(ENTITY memID)
    {
        // Unchecked cast of the entity's extra data. Callers nearly always pass g_HeroMemID, so a
        // call after Hero_Relese throws a NullPointerException.
        return (HERO) (memID.nExtraDataID);
    }
    /**
     * Turns HERO.nJumpDir into the isRight flag for Hero_Key_LeftRight: 1 steers right and 0
     * steers left.
     */
    public boolean toBoolean(int num)
    {
        return (num != 0);
    }

    /**
     * Attaches a new HERO record to the entity, makes it the hero, and resets quick slots, weapon,
     * position, effect sprites and skill. It then starts the FSM in state 1 with global state 0.
     */
    public void Hero_Create(ENTITY nEntityMemID)
    {
        int i, j;
        // Extern Data Memory Set
        HERO nEntityData = new HERO();
        // FSM class id for hero handlers; the pet uses 15 in HeroPet_Create.
        nEntityMemID.pFsm_Class = 11;
        nEntityMemID.nExtraDataID = nEntityData;
        nEntityMemID.isRightDir = true;
        nEntityMemID.isDie = false;
        // Assigned before the GET_HERO(g_HeroMemID) calls below, which read the record through
        // this field.
        g_HeroMemID = nEntityMemID;
        // Three weapon rows by three slot columns, all set to -1, the empty marker.
        for (i = 0; i < 3; i++)
        {
            for (j = 0; j < 3; j++)
                GET_HERO(g_HeroMemID).nQuickSlot[i][j] = -1;
        }
        GET_HERO(g_HeroMemID).nWeapon = 0;
        // Map_SetStartPosition fills ptTile. Entity_SetPosition then places the entity from those
        // tile coordinates.
        g_Map_.Map_SetStartPosition(nEntityMemID, 0);
        g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
        g_WookSpr.WookSpr_FrameInit(GET_HERO(g_HeroMemID).stBuffSpr);
        g_WookSpr.WookSpr_FrameInit(GET_HERO(g_HeroMemID).stWeaponChangeSpr);
        // -1 means "not playing". Hero_Draw, Hero_BuffManager_Update and Hero_WeaponChange_Update
        // skip any sprite whose act is negative.
        GET_HERO(g_HeroMemID).stBuffSpr.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct = -1;
        // -1 makes Hero_SetNextFrame use the weapon sprite set rather than a skill set.
        GET_HERO(g_HeroMemID).nSkill = -1;
        // Switching state last means Hero_Wait_Enter already finds the HERO record, weapon and
        // position initialised.
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    /**
     * Drops the HERO record and the global hero reference. Any later GET_HERO(g_HeroMemID) call
     * throws until Hero_Create runs again.
     */
    public void Hero_Relese(ENTITY nEntityMemID)
    {
        nEntityMemID.nExtraDataID = null;
        g_HeroMemID = null;
    }

    /**
     * Draws nothing while HERO.isHide is set. Otherwise it draws, in order: ground shadow,
     * in-effect, body (tinted red when damaged, yellow when invulnerable), out-effect, buff logo,
     * HP/MP pop-up and the weapon-change effect. Later layers paint over earlier ones.
     */
    public void Hero_Draw(ENTITY nEntityMemID)
    {
        HERO pData;
        pData = (HERO) nEntityMemID.nExtraDataID;
        // get attack bound rect
        HU_RECT pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, !(nEntityMemID.isRightDir));
        if (!pData.isHide)
        {
            // get Position
            int nPosX = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
            // nSwampCount is added, so the body sinks one pixel per tick spent in a swamp tile.
            // Wook_animateCharacter increments the count and resets it on leaving.
            int nPosY = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
            // The shadow follows the ground line stored in nGroundTileY, not the body, so it stays
            // on the floor during jumps.
            int nShadowY = nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
            // Shadow, not drawn in worlds 32 and 33
            if (nEntityMemID.nGroundTileY > 0 && nEntityMemID.nSwampCount == 0
                    && g_PublicFunc.m_sSaveData.nWorldIndex != 32 && g_PublicFunc.m_sSaveData.nWorldIndex != 33)
            {
                // Grey ellipse centred under the frame, sized from half the frame width. It is
                // skipped when nGroundTileY is 0, meaning no ground below, and while sinking.
                g_HU2D.HU2D_DrawEllipse(pRect.x + nPosX + (pRect.w >> 1), nShadowY - 1, pRect.w >> 1, 1, g_HU2D.HU2D_MAKERGB(112, 112, 112), 0, 16);
            }
            // in effect
            if (nEntityMemID.stEffectSpr_in.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)
            {
                // Drawn before the body, so the body covers it. It is skipped while an action
                // switch is pending (nChangeAct >= 0), because it reuses the body's current frame
                // index.
                g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_in.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,
                        nPosX, nPosY, !(nEntityMemID.isRightDir), 0, 0x20, 0x40);
            }
            pData = (HERO) nEntityMemID.nExtraDataID;
            // The damage tint takes priority over the invulnerability tint. Both apply only when
            // m_iQuality is below 2; otherwise a plain frame is drawn.
            if (nEntityMemID.isDamegeEff && g_PublicFunc.m_sConfig.m_iQuality < 2)
            {
                // red tint while damaged
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct,
                        nEntityMemID.stSprite.nCurrentFrame, nPosX, nPosY, !(nEntityMemID.isRightDir),
                        g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 0x10000010);
            }
            else if (pData.nNoDemege > 0 && g_PublicFunc.m_sConfig.m_iQuality < 2)
            {
                // yellow tint while invulnerable
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct,
                        nEntityMemID.stSprite.nCurrentFrame, nPosX, nPosY, !(nEntityMemID.isRightDir),
                        g_HU2D.HU2D_MAKERGB(255, 255, 0), 0, 0x10000010);
            }
            else
            {
                g_WookSpr.WOOKSPR_DrawFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct,
                        nEntityMemID.stSprite.nCurrentFrame, nPosX, nPosY, !(nEntityMemID.isRightDir));
            }
            // out effect
            if (nEntityMemID.stEffectSpr_out.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)
            {
                // The out-effect is drawn after the body, so it overlays it; it uses the same
                // pending-switch guard as the in-effect.
                g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_out.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,
                        nPosX, nPosY, !(nEntityMemID.isRightDir), 0, 0x20, 0x40);
            }
            // buff logo
            pData = (HERO) nEntityMemID.nExtraDataID;
            if (pData.stBuffSpr.nCurrentAct >= 0)
            {
                // The logo plays from effect sprite bank 5, positioned at the top centre of the
                // hero's frame.
                g_WookSpr.WOOKSPR_DrawCurrentFrame(g_GameState.g_nGame.stEffectMng_stEffectSpr[5], pData.stBuffSpr, pRect.x + nPosX + (pRect.w >> 1), pRect.y + nPosY, false);
                pData = (HERO) nEntityMemID.nExtraDataID;
                if (pData.stBuffSpr.nCurrentAct <= 9)
                {
                    // Start logos (acts 0 to 9, from Hero_BuffManager_Create) also get overlay
                    // action 20 at mid-height. End logos (acts 10 and up, from the buff updates)
                    // do not.
                    g_WookSpr.WOOKSPR_DrawFrameOverlay(g_GameState.g_nGame.stEffectMng_stEffectSpr[5], 20, pData.stBuffSpr.nCurrentFrame,
                            pRect.x + nPosX + (pRect.w >> 1), pRect.y + nPosY + (pRect.h >> 1), false, 0, 0x20, 0x40);
                }
            }
            // Draws the pop-up only while stHpMp_isLive is set. Hero_HpMp_Update advances its
            // frame.
            Hero_DrawHpMp_Up();
            pData = (HERO) nEntityMemID.nExtraDataID;
            // weapon change effect
            if (pData.stWeaponChangeSpr.nCurrentAct >= 0)
            {
                // Plays from effect sprite bank 6. Hero_WeaponChange_Update advances it and resets
                // it to -1.
                g_WookSpr.WOOKSPR_DrawFrameOverlay(g_GameState.g_nGame.stEffectMng_stEffectSpr[6], 0, pData.stWeaponChangeSpr.nCurrentFrame,
                        pRect.x + nPosX + (pRect.w >> 1), pRect.y + nPosY + (pRect.h >> 1), false, 0, 0x20, 0x40);
            }
        }
    }

    /**
     * Skipped entirely while the hero is hidden, so FSM, buffs, cooldowns and camera all pause.
     * The order is FSM update, buff timers, weapon-change effect, skill cooldowns, HP/MP pop-up
     * frame, and finally the camera.
     */
    public void Hero_Update(ENTITY nEntityMemID)
    {
        if (!GET_HERO(g_HeroMemID).isHide)
        {
            g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
            Hero_BuffManager_Update(nEntityMemID);
            Hero_WeaponChange_Update(nEntityMemID);
            Hero_Skill_Update();
            Hero_HpMp_Update();
            // 若在腳本中, 就不需要再有鏡頭移動了
            if (!g_MainCanvas.g_Scenario_isLive && g_PublicFunc.m_sSaveData.nWorldIndex != 32 && g_PublicFunc.m_sSaveData.nWorldIndex != 33
                    && g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) != 21)
            {
                // The camera is not moved during scenarios, in worlds 32 and 33, or in state 21
                // (the value of _HERO_STATE_SKILL_SWORD_IMSUM).
                g_Entity.Entity_SetCamera(nEntityMemID);
            }
        }
    }

    /**
     * Returns true while the combo timer started at g_KeyCombo_timeStart has not passed 200. Once
     * it has, it clears the remembered previous key and returns false, which ends double-press
     * detection.
     */
    public boolean Hero_ComboClear()
    {
        boolean state = false;
        if (g_MainCanvas.HUAPP_GameTimeOverCheck(g_HUAppInf.g_KeyCombo_timeStart, 200))
        {
            g_HUAppInf.g_KeyCombo_nPrevKey = 0;
        }
        else
        {
            state = true;
        }
        return state;
    }

    public void Hero_SetKeyAction(Int pKey)
    {
        // Buff slots 3, 5 and 7 of the entity's own stBuff array, not HERO.stSkillBuff, block all
        // key input while any is on.
        if (g_HeroMemID.stBuff[3].isBuffOn || g_HeroMemID.stBuff[5].isBuffOn || g_HeroMemID.stBuff[7].isBuffOn)
        {
            return;
        }
        // Repeated keys are sent as message 2 and clear the previous-key memory, so a held key
        // never counts as a double press.
        if (g_HUAppInf.g_isKeyRepeated)
        {
            g_HUAppInf.g_KeyCombo_nPrevKey = 0;
            g_Message.MessageDispatcher_DispatchMsg(null, g_HeroMemID, 2, pKey);
        }
        else
        {
            // The telegram is sent before the previous key is updated. During the handler
            // g_KeyCombo_nPrevKey still holds the earlier key, which is how Hero_Wait_OnMessage
            // and Hero_Move_OnMessage detect the same key pressed twice.
            g_Message.MessageDispatcher_DispatchMsg(null, g_HeroMemID, 1, pKey);
            g_HUAppInf.g_KeyCombo_nPrevKey = pKey.value;
        }
    }

    /**
     * Recomputes the weapon's stored attack from its level and makes it the current weapon. For
     * example a sword at level 5 gets 5 * 8 + 3 = 43, and a gun at level 5 gets 5 * 3 + 3 = 18.
     */
    public void Hero_SetWeaponAttack(int nWeapon)
    {
        // attack grows by attValue per level, base attack is 3
        GET_HERO(g_HeroMemID).stLevel[nWeapon].nAtt = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel * attValue[nWeapon] + 3;
        GET_HERO(g_HeroMemID).stLevel[nWeapon].nCritical = criticalValue[nWeapon];
        GET_HERO(g_HeroMemID).nWeapon = (short)nWeapon;
    }

    /**
     * Does nothing if the weapon is already current. Otherwise it updates stats, starts the
     * weapon-change effect, pauses game time, swaps the sprite set in slot 0, and sends the hero
     * to state 62 when airborne or state 1 when grounded.
     */
    public void Hero_ChangeWeapon(int nWeapon)
    {
        if (GET_HERO(g_HeroMemID).nWeapon != nWeapon)
        {
            Hero_SetWeaponAttack(nWeapon);
            g_WookSpr.WookSpr_FrameInit(GET_HERO(g_HeroMemID).stWeaponChangeSpr);
            // Stays true until the effect animation ends (Hero_WeaponChange_Update) or state 63
            // exits (Hero_WeaponChange_Exit), whichever comes first.
            g_GameState.g_nGame.IsTimeStop = true;
            GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct = 0;

            // Reads nWeapon after Hero_SetWeaponAttack has already stored the new weapon, so the
            // new set is copied.
            g_WookSpr.WookSpr_Copy(g_HeroSpr[GET_HERO(g_HeroMemID).nWeapon], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            if (g_HeroMemID.stPhysics.isFloating)
            {
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 62);
            }
            else
            {
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 1);
            }
            // Advancing one frame here applies the action switch requested by the Enter handler of
            // the new state.
            g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], g_HeroMemID.stSprite);
        }
    }

    public void Hero_ChangeWeaponKey(int nKey)
    {
        // A dead hero cannot switch weapons.
        if (g_HeroMemID.isDie)
        {
            return;
        }
        short nWeapon = GET_HERO(g_HeroMemID).nWeapon;
        // cycle through the three weapons
        if (nKey == 42)
        {
            // Only key 42 cycles the weapon: 0 to 1, 1 to 2, and 2 to 3, which wraps to 0. Keys 10
            // and 35, which callers also route here, leave nWeapon unchanged, so Hero_ChangeWeapon
            // does nothing for them.
            nWeapon++;
            if (nWeapon > 2)
            {
                nWeapon = 0;
            }
        }
        Hero_ChangeWeapon(nWeapon);
    }

    public byte Hero_GetQuickSlot_Skill(int nKey)
    {
        // Keys 17, 18 and 19 become columns 0, 1 and 2 of the current weapon's quick-slot row. Any
        // other key, or an empty slot, returns -1.
        int nSlot = nKey - 17;
        if (nSlot >= 0 && nSlot < 3 && GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][nSlot] >= 0)
        {
            return (GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][nSlot]);
        }
        return (byte) -1;
    }

    /**
     * Parses resource 6 into thirty HERO_SKILL_DATA records, in skill-id order. The hero must
     * exist first, because the array is stored in the HERO record.
     */
    public void Hero_Skill_Data_Load(ENTITY nEntityMemID)
    {
        int nOffset, i;
        byte[] rsc_memID;
        // The first two bytes of the resource are skipped before the first record.
        nOffset = 2;
        rsc_memID = g_HUFile.HURES_ResOpen_DAT(6);
        // Each record's fixed part is 49 bytes: 20 name, 1 kind, 3 x 2 attack, 3 x 1 percent, 3 x
        // 2 cooldown, 3 x 2 MP, 3 x 2 duration and 1 jump flag. Two length-prefixed strings
        // follow. For example texts of 10 and 5 bytes make a 49 + 1 + 10 + 1 + 5 = 66 byte record.
        GET_HERO(g_HeroMemID).nSkillDataID = new HERO_SKILL_DATA[30];
        HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
        int nTextLen;
        for (i = 0; i < 30; i++)
        {
            pSkill[i] = new HERO_SKILL_DATA();
            pSkill[i].cName = HUFileF.HURES_ResReadString(rsc_memID, nOffset, 20);
            nOffset += 20;
            pSkill[i].nKind = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            // Each per-level field holds three values. Getters index them with level - 1, so level
            // 1 reads element 0.
            pSkill[i].nAtt[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nAtt[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nAtt[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nPer[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pSkill[i].nPer[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pSkill[i].nPer[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pSkill[i].nCool[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nCool[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nCool[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nMp[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nMp[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nMp[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            // Read Time
            pSkill[i].nTime[0] = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nTime[1]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            pSkill[i].nTime[2]        = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 2);
            nOffset += 2;
            // Read isJumpingSkill
            int bool = HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            // Any non-zero byte marks the skill usable in the air; Hero_SetComboKeyAction checks
            // this while floating.
            if (bool == 0)
            {
                pSkill[i].isJumpingSkill = false;
            }
            else
            {
                pSkill[i].isJumpingSkill = true;
            }
            // Read Text string
            nTextLen = HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            String pText = HUFileF.HURES_ResReadString(rsc_memID, nOffset, nTextLen);
            nOffset += nTextLen;
            GET_HERO(g_HeroMemID).nSkillDataID[i].nTextMemId = pText;
            // read error text
            nTextLen = (short) HUFileF.HURES_ResRead(rsc_memID, nOffset, 1);
            nOffset += 1;
            pText = HUFileF.HURES_ResReadString(rsc_memID, nOffset, nTextLen);
            nOffset += nTextLen;
            pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
            pSkill[i].nErrorMemId = pText;
        }
        // Drops the raw resource bytes before asking the canvas to collect garbage. The parsed
        // strings are kept in the records.
        rsc_memID = null;
        g_MainCanvas.gc();
    }

    public void Hero_Skill_Data_Relese(ENTITY nEntityMemID)
    {
        // Clears both strings of every record, then drops the whole array. Any skill getter called
        // afterwards throws until the data is loaded again.
        for (int i = 0; i < 30; i++)
        {
            HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
            pSkill[i].nTextMemId = null;
            pSkill[i].nErrorMemId = null;
        }
        GET_HERO(g_HeroMemID).nSkillDataID = null;
    }


	/**
	 * Returns whether skill nSkill may be raised, judged only by the levels of its prerequisite
	 * skills. Skills 0, 5, 10, 12, 20 and 26 have no case and always pass; any id of 30 or above
	 * fails. For example skill 4 needs skills 3 and 2 both at level 3 or more.
	 */
	public boolean Hero_Skill_CanUpgrade(short nSkill)
	{
		// Checks the prerequisite skill levels; indexes of 30 and above never upgrade
		boolean ReTurn_Flag = false;
		if (nSkill < 30)
		{
			switch (nSkill)
			{
				default:
					ReTurn_Flag = true;
					break;

				case 1:
					if (GET_HERO(g_HeroMemID).nSkillLevel[0] >= 3)
					{
						ReTurn_Flag = true;
					}
					break;
				case 2:
					if (GET_HERO(g_HeroMemID).nSkillLevel[0] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 3:
					if (GET_HERO(g_HeroMemID).nSkillLevel[1] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 4:
					if (GET_HERO(g_HeroMemID).nSkillLevel[3] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[2] >= 3)
					{
						ReTurn_Flag = true;
					}
					break;
				case 6:
					if (GET_HERO(g_HeroMemID).nSkillLevel[5] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 7:
					if (GET_HERO(g_HeroMemID).nSkillLevel[5] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				// Skills 8 and 9 exclude each other: each needs skill 6 or 7 at level 3, and the
				// other one still at level 0.
				case 8:
					if (GET_HERO(g_HeroMemID).nSkillLevel[6] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[9] <= 0)
					{
						ReTurn_Flag = true;
					}
					break;
				case 9:
					if (GET_HERO(g_HeroMemID).nSkillLevel[7] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[8] <= 0)
					{
						ReTurn_Flag = true;
					}
					break;
				case 11:
					if (GET_HERO(g_HeroMemID).nSkillLevel[10] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 13:
					if (GET_HERO(g_HeroMemID).nSkillLevel[11] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 14:
					if (GET_HERO(g_HeroMemID).nSkillLevel[12] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 15:
					if (GET_HERO(g_HeroMemID).nSkillLevel[11] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 16:
					if (GET_HERO(g_HeroMemID).nSkillLevel[13] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 17:
					if (GET_HERO(g_HeroMemID).nSkillLevel[15] >= 3 && GET_HERO(g_HeroMemID).nSkillLevel[13] >= 3)
					{
						ReTurn_Flag = true;
					}
					break;
				case 18:
				case 19:
					if (GET_HERO(g_HeroMemID).nSkillLevel[14] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 21:
					if (GET_HERO(g_HeroMemID).nSkillLevel[20] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 22:
				case 23:
				case 24:
					if (GET_HERO(g_HeroMemID).nSkillLevel[21] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 25:
					if (GET_HERO(g_HeroMemID).nSkillLevel[22] >= 1 && GET_HERO(g_HeroMemID).nSkillLevel[23] >= 1 && GET_HERO(g_HeroMemID).nSkillLevel[24] >= 1)
					{
						ReTurn_Flag = true;
					}
					break;
				case 27:
				case 28:
					if (GET_HERO(g_HeroMemID).nSkillLevel[26] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;
				case 29:
					if (GET_HERO(g_HeroMemID).nSkillLevel[25] >= 2 && GET_HERO(g_HeroMemID).nSkillLevel[27] >= 2 && GET_HERO(g_HeroMemID).nSkillLevel[28] >= 2)
					{
						ReTurn_Flag = true;
					}
					break;

			}
		}
		return ReTurn_Flag;
	}

	public short Hero_Skill_GetLevel(int nSkill)
	{
		// No bounds check; an id outside 0 to 29 throws.
		return GET_HERO(g_HeroMemID).nSkillLevel[nSkill];
	}

	/**
	 * Returns the skill's attack as a percentage of the current weapon's attack, using the
	 * level-indexed nAtt entry. For example a gun at level 10 gives Hero_GetAtt 15, and a 150
	 * entry gives 15 * 150 / 100 = 22, truncated. Negative ids and unlearned skills give 0.
	 */
	public short Hero_Skill_GetAttack(int nSkill)
	{

		short nNum = 0;


		if (nSkill >= 0)
		{
			HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

			if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] >= 1)
			{
				// percentage of the current weapon attack
				nNum = (short) (Hero_GetCurrentAtt() * pSkill[nSkill].nAtt[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1] / 100);
			}
		}

		return nNum;
	}

	/**
	 * Returns the raw level-indexed nAtt value, not a percentage of weapon attack. Several skills
	 * use this value directly as damage, such as sword skills 0 to 4 and gun skills 20 to 22, 24
	 * and 25.
	 */
	public short Hero_Skill_GetDefence(int nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		short nNum = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nNum = pSkill[nSkill].nAtt[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];

		return nNum;
	}

	/**
	 * Returns the level-indexed one-byte percent field, or 0 when the skill is unlearned.
	 */
	public short Hero_Skill_GetPer(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		short nNum = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nNum = pSkill[nSkill].nPer[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];
		return nNum;
	}

	/**
	 * Returns the level-indexed cooldown that Hero_UseQuickSlotSkill stores in nSkillCoolTime.
	 * Hero_Skill_Update counts it down by one per hero update.
	 */
	public int Hero_Skill_GetCooTime(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		int nNum = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nNum = pSkill[nSkill].nCool[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];
		return nNum;
	}

	/**
	 * Returns the level-indexed MP cost. An unlearned skill costs 0.
	 */
	public int Hero_Skill_GetMp(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;

		int nMp = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}

		nMp = pSkill[nSkill].nMp[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];

		return nMp;
	}

	/**
	 * Returns the kind byte read from the data file; it does not check the level.
	 */
	public int Hero_Skill_GetKind(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].nKind;
	}

	public int Hero_Skill_GetUseTime(int nSkill)
	{
		// skill level 1 uses array index 0
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		// Returns the level-indexed duration that the buff creators load into BUFF.nDelay. An
		// unlearned skill gives 0, and the buff then ends on its first update.
		int nTime = 0;
		if (GET_HERO(g_HeroMemID).nSkillLevel[nSkill] < 1)
		{
			return 0;
		}
		nTime = pSkill[nSkill].nTime[GET_HERO(g_HeroMemID).nSkillLevel[nSkill] - 1];
		return nTime;
	}

	/**
	 * Keeps the config sprite on action 36 and advances it each tick, then counts down every
	 * running skill cooldown by one.
	 */
	public void Hero_Skill_Update()
	{
		if (g_GameConfig.g_Config.stConfigCurrent.nCurrentAct != 36)
		{
			g_WookSpr.WookSpr_SetAction(g_GameConfig.g_Config.stConfigSpr, g_GameConfig.g_Config.stConfigCurrent, 36);
		}

		g_WookSpr.WookSpr_SetNextFrameAction(g_GameConfig.g_Config.stConfigSpr, g_GameConfig.g_Config.stConfigCurrent, (short)36);

		for (int i = 0; i < 30; i++)
		{
			// Cooldowns stop at 0 and never go negative. They only tick while Hero_Update runs,
			// that is while the hero is not hidden.
			if (GET_HERO(g_HeroMemID).nSkillCoolTime[i] > 0)
			{
				GET_HERO(g_HeroMemID).nSkillCoolTime[i]--;
			}
		}
	}

	/**
	 * Weapon attack as used by combat: level + 9 for the sword, + 7 for the globe and + 5 for the
	 * gun. For example a level 3 globe gives 10. Any other weapon value gives 0. This is separate
	 * from stLevel.nAtt written by Hero_SetWeaponAttack.
	 */
	public short Hero_GetAtt(int nWeapon)
	{
		int nRetun = 0;
		switch (nWeapon)
		{
			case 0:
				nRetun = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 9;
				break;
			case 1:
				nRetun = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 7;
				break;
			case 2:
				nRetun = GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 5;
				break;

		}

		return (short)nRetun;
	}

	public short Hero_GetCurrentAtt()
	{
		return Hero_GetAtt(GET_HERO(g_HeroMemID).nWeapon);
	}

	/**
	 * Adds experience to one weapon and raises it by at most one level per call. Returns true when
	 * a level was gained; the level-up also grants a skill point and reports the new level to the
	 * quest manager.
	 */
	public boolean Hero_AddExp(short nExp, short nWeapon)
	{
		boolean m_isLevelUp = false;
		short nGetExp = Hero_GetExpAddition(nWeapon);
		GET_HERO(g_HeroMemID).stLevel[nWeapon].nExp += nExp;
		// A strictly greater comparison. For example at level 0 the threshold is 100: 100
		// experience stays at level 0, while 101 becomes level 1 with 1 left. Adding 500 at level
		// 0 leaves level 1 with 400 experience, and the next call can level again.
		if (GET_HERO(g_HeroMemID).stLevel[nWeapon].nExp > nGetExp)
		{

			// Recomputed before the level increment, so the threshold subtracted is the one for
			// the old level.
			GET_HERO(g_HeroMemID).stLevel[nWeapon].nExp -= Hero_GetExpAddition(nWeapon);
			GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel++;
			GET_HERO(g_HeroMemID).nSkillPoint[nWeapon]++;
			m_isLevelUp = true;
			// Each weapon reports its new level under its own quest id.
			switch (nWeapon)
			{
				case 0:
					g_Quest.QuestManager_Set(4, GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel);
					break;
				case 1:
					g_Quest.QuestManager_Set(6, GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel);
					break;
				case 2:
					g_Quest.QuestManager_Set(5, GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel);
					break;
			}
		}

		return m_isLevelUp;
	}

	/**
	 * Experience needed at the weapon's current level: the sum of 100 + 2i for i from 0 to level.
	 * For example level 0 needs 100, level 1 needs 202 and level 2 needs 306.
	 */
	public short Hero_GetExpAddition(short nWeapon)
	{
		int nNum = 0;
		int i = 0;
		do
		{
			nNum += 100 + i * 2;
			i++;
		}
		while (i < GET_HERO(g_HeroMemID).stLevel[nWeapon].nLevel + 1);
		return (short)nNum;
	}

	public String Hero_Skill_GetName(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].cName;
	}

	public String Hero_Skill_GetText(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].nTextMemId;
	}

	public String Hero_Skill_GetError(short nSkill)
	{
		HERO_SKILL_DATA[] pSkill = GET_HERO(g_HeroMemID).nSkillDataID;
		return pSkill[nSkill].nErrorMemId;
	}

	public void Hero_Global_Enter(ENTITY nEntityMemID)
	{
	}

	/**
	 * Per-tick work shared by every hero state: movement and collision, item pickup, the death
	 * redirect, landing reset of the second jump, and the invulnerability countdown.
	 */
	public void Hero_Global_Excute(ENTITY nEntityMemID)
	{
		HERO hero = (HERO)(nEntityMemID.nExtraDataID);
		// Physics run here, before the current state's handler sees the new position.
		Wook_animateCharacter(nEntityMemID);
		g_Entity.EntityManager_GetItem(nEntityMemID);
		// A dead hero is forced into state 7 (the knock-down value) once; the check prevents
		// re-entering it every tick.
		if (nEntityMemID.isDie && nEntityMemID.stFsm.nCurrentState!=7)
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 7);
		}
		// Touching ground re-arms the second jump that Hero_Jump_OnMessage grants.
		if (nEntityMemID.stPhysics.isFloating==false){GET_HERO(g_HeroMemID).isSecondJump=false;}
		// nNoDemege is the number of ticks left of invulnerability. Revival sets it to 64; it
		// clamps at 0.
		if (GET_HERO(g_HeroMemID).nNoDemege > 0)
		{
			GET_HERO(g_HeroMemID).nNoDemege--;
			if (GET_HERO(g_HeroMemID).nNoDemege <= 0)
			{
				GET_HERO(g_HeroMemID).nNoDemege = 0;
			}
		}
	}

	public void Hero_Global_Exit(ENTITY nEntityMemID)
	{

	}

	/**
	 * Telegram types handled whatever the current state. Types 0 and 14 apply normal damage. Types
	 * 8 and 11 set HP to 0 first, so the hit is lethal. Type 3 walks toward a target x, type 4
	 * returns to wait, and type 12 forces a sprite action. Every damage type is ignored while
	 * invulnerable.
	 */
	public boolean Hero_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		HERO tmpHero = (HERO)(nEntityMemID.nExtraDataID);
		switch (pTelegram.nMsg)
		{
			case 0:
			case 14:
				if (GET_HERO(g_HeroMemID).nNoDemege > 0)
				{
					return false;
				}

				return Hero_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)(pTelegram.pExtraInfo));
			case 8:
			case 11:
				if (GET_HERO(g_HeroMemID).nNoDemege > 0)
				{
					return false;
				}
				nEntityMemID.nCurrentHp = 0;
				Hero_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)(pTelegram.pExtraInfo));
				return true;

			case 3:

				// The payload is the target x in world pixels; state 2 then moves the hero.
				nEntityMemID.nTargetX = (short)(((Int)(pTelegram.pExtraInfo)).value);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 2);
				return true;
			case 4:
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 1);
				return true;
			case 12:

				// Sets the frame and action directly as well, so the forced action shows on this
				// tick without waiting for Hero_SetNextFrame's pending-switch step.
				Hero_SetAction(nEntityMemID,(byte)(((Int)(pTelegram.pExtraInfo)).value), false, 0);
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct = (byte)(((Int)(pTelegram.pExtraInfo)).value);
				return true;

			default:
				return false;
		}
	}

	/**
	 * The wait action is set first. If the hero is airborne it goes straight on to state 62;
	 * otherwise it clears horizontal drift and the fall flag.
	 */
	public void Hero_Wait_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID,0, false, 0);
		if (nEntityMemID.stPhysics.isFloating)
		{

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 62);

		}
		else
		{
			nEntityMemID.stPhysics.isFall = false;
			nEntityMemID.stPhysics.xif = 0;
		}
	}

	public void Hero_Wait_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrame(nEntityMemID);
	}

	public void Hero_Wait_Exit(ENTITY nEntityMemID)
	{

	}

	/**
	 * Handles key telegrams in the wait state. Message 1 is a fresh press and message 2 a repeat,
	 * as sent by Hero_SetKeyAction. It returns true when a key was consumed and false for
	 * unhandled messages.
	 */
	public boolean Hero_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		HERO tmpHero = (HERO)(nEntityMemID.nExtraDataID);
		Int key;

		// Any telegram resets the camera counter that Hero_Move_Excute checks.
		g_Map_.g_Map.stCamera_nCameraCount = 0;

		switch (pTelegram.nMsg)
		{
			case 1:
				key = (Int)(pTelegram.pExtraInfo);
				switch (key.value)
				{
					case -5:
					case 15:

						// An attack key next to a boundary object with entity index 39 enters
						// state 64 to operate it, instead of attacking.
						if (g_Entity.EntityManager_OnBoundaryObject(nEntityMemID) == true)
						{
							switch (nEntityMemID.nTargetID.nEntityIndex)
							{
								case 39:
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 64);
									return true;
							}
						}
						// The attack state depends on the weapon and its stance buff. Sword goes
						// to 11. Globe goes to 34 with buff 7, 40 with buff 9, else 24. Gun goes
						// to 54 with buff 5, 55 with buff 6, else 42.
						switch (GET_HERO(g_HeroMemID).nWeapon)
						{
							case 0:
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 11);
								break;
							case 1:
								if (Hero_IsSkillBuffOn(nEntityMemID, 7) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 34);
								}
								else if (Hero_IsSkillBuffOn(nEntityMemID, 9) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 40);
								}
								else
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 24);
								}

								break;
							case 2:
								if (Hero_IsSkillBuffOn(nEntityMemID, 5) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 54);

								}
								else if (Hero_IsSkillBuffOn(nEntityMemID, 6) == true)
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 55);

								}
								else
								{
									g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 42);
								}
								break;
						}

						return true;
					case -4:
					case 16:
						// the same key pressed twice in a row starts a dash
						if (g_HUAppInf.g_KeyCombo_nPrevKey == key.value)
						{
							// The second press of the same direction starts a dash only if
							// save-data item 0 is owned or the world is 38; otherwise the repeat
							// press does nothing. The first press calls Hero_Key_LeftRight, which
							// turns the hero and starts walking.
							Log.d("HeroF", "Hero_Wait_OnMessage Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							if (g_PublicFunc.m_sSaveData.isItem[0] || g_PublicFunc.m_sSaveData.nWorldIndex == 38)
							{
								Hero_Key_LeftRight(true);
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 3);
							}
						}
						else
						{
							Hero_Key_LeftRight(true);
						}
						return true;

					case -3:
					case 14:
						if (g_HUAppInf.g_KeyCombo_nPrevKey == key.value)
						{
							Log.d("HeroF", "Hero_Wait_OnMessage Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							if (g_PublicFunc.m_sSaveData.isItem[0] || g_PublicFunc.m_sSaveData.nWorldIndex == 38)
							{
								Hero_Key_LeftRight(false);
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 3);

							}
						}
						else
						{
							Hero_Key_LeftRight(false);
						}
						return true;
					// Consumed without action in the wait state.
					case -2:

						return true;

					case -1:
					case 12:
						// Keys -1 and 12 jump straight up (nJumpDir -1), key 11 jumps to the left
						// (0) and key 13 to the right (1). Hero_Jump_Excute applies the direction
						// at launch.
						GET_HERO(g_HeroMemID).nJumpDir = -1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 5);
						return true;
					case 10:
					case 35:
					case 42:
						Hero_ChangeWeaponKey(key.value);
						return true;
					case 11:
						GET_HERO(g_HeroMemID).nJumpDir = 0;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 5);
						return true;

					case 13:
						GET_HERO(g_HeroMemID).nJumpDir = 1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 5);
						if (nEntityMemID.stPhysics.isJump == true)
						{
							// If the physics already report a jump, the short-jump flag is set.
							// Wook_animateCharacter clears it, along with horizontal drift, on
							// landing.
							GET_HERO(g_HeroMemID).isShort_jump = true;
						}

						return true;
					case 17:
						// quick slot skills
						Hero_UseQuickSlotSkill(GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][0]);

						return true;
					case 18:
						Hero_UseQuickSlotSkill(GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][1]);

						return true;
					case 19:
						Hero_UseQuickSlotSkill(GET_HERO(g_HeroMemID).nQuickSlot[GET_HERO(g_HeroMemID).nWeapon][2]);
						return true;

				}

				break;
			case 2:
				key = (Int)(pTelegram.pExtraInfo);
				switch (key.value)
				{
					case -5:
					case 15:
						switch (GET_HERO(g_HeroMemID).nWeapon)
						{
							case 2:
								// A held attack key with the gun fires upward (state 44). Other
								// weapons ignore the repeat.
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 44);
								break;
						}
						return true;

				}
				break;
			default:
				break;
		}

		return false;

	}

	public void Hero_Move_Enter(ENTITY nEntityMemID)
	{
		// Starts the walk action. Horizontal speed comes from Entity_Move in Hero_Move_Excute, and
		// direction from the xif set by Hero_Key_LeftRight.
		Hero_SetAction(nEntityMemID,1, false, 0);
	}

	/**
	 * Each tick it advances the walk frame and moves at speed 10, or 5 on tile attribute 3. With
	 * the globe it may turn the walk into a push, and once all monsters are cleared it checks for
	 * portals.
	 */
	public void Hero_Move_Excute(ENTITY nEntityMemID)
	{
		HERO tmpHero = (HERO)(nEntityMemID.nExtraDataID);
		byte nSpeed = 10;

		g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, ((nEntityMemID.ptPosition.x + nEntityMemID.stPhysics.xif) / g_Map_.g_Map.nTileSizeX), nEntityMemID.ptTile.y);

		short t_Att = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
		Hero_SetNextFrame(nEntityMemID);
		// slow tiles halve the speed
		switch (t_Att)
		{
			case 3:
				nSpeed = 5;
				break;

		}
		if (GET_HERO(g_HeroMemID).nWeapon == 1)
		{
			// With the globe, leaning on something pushable for two consecutive ticks starts the
			// push state 32. nDelay goes 0, 1, 2, and on exceeding 1 it resets and switches.
			if (g_Entity.EntityManager_PushCheck(nEntityMemID, nEntityMemID.isRightDir))
			{
				GET_HERO(g_HeroMemID).nDelay++;
				if (GET_HERO(g_HeroMemID).nDelay > 1)
				{
					GET_HERO(g_HeroMemID).nDelay = 0;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 32);
				}
			}
			else
			{
				g_Entity.Entity_Move(nEntityMemID, nSpeed);
				if (g_MainCanvas.g_Global_isMonsterEnd == true)
				{
					// Portals open only after g_Global_isMonsterEnd is set. A successful map
					// change returns at once, so the move counter is not touched afterwards.
					if (Hero_PortalCheck(nEntityMemID))
					{
						return;
					}
				}

			}
		}
		else
		{
			g_Entity.Entity_Move(nEntityMemID, nSpeed);
			if (g_MainCanvas.g_Global_isMonsterEnd == true)
			{
				if (Hero_PortalCheck(nEntityMemID))
				{
					return;
				}
			}
		}


		// Counts walking ticks. Whenever the camera counter is 0 the count is pinned to 16.
		GET_HERO(g_HeroMemID).nMoveCount++;
		if (g_Map_.g_Map.stCamera_nCameraCount == 0)
		{
			GET_HERO(g_HeroMemID).nMoveCount = 16;
			g_Map_.g_Map.stCamera_nCameraCount = 0;
		}

	}

	public void Hero_Move_Exit(ENTITY nEntityMemID)
	{

	}



	/**
	 * Steering while walking. A repeat of the same direction key starts a dash under the same item
	 * 0 or world 38 rule as the wait state. Message 9 stops the walk: the hero goes to fall state
	 * 62 if airborne, otherwise to wait with drift cleared.
	 */
	public boolean Hero_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		boolean ret;
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( pTelegram.nMsg == 1 )
		{
			Int key = (Int)(pTelegram.pExtraInfo);
			if ( key.value == 0 )
			{
				// Key value 0 is left unhandled.
				ret = false;
			}
			else
			{
				ret = true;
				switch ( key.value )
				{
					case -4:
					case 16:
						Hero_Key_LeftRight(true);
						// Same direction pressed twice in a row starts a dash
						if ( g_HUAppInf.g_KeyCombo_nPrevKey == key.value )
						{
							Log.d("HeroF", "Hero_Move_OnMessage No Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							if ( g_PublicFunc.m_sSaveData.isItem[0]
									|| (g_PublicFunc.m_sSaveData.nWorldIndex == 38))
							{
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
							}
						}
						break;
						
					case -3:
					case 14:
						Hero_Key_LeftRight(false);
						if ( g_HUAppInf.g_KeyCombo_nPrevKey == key.value )
						{
							Log.d("HeroF", "Hero_Move_OnMessage No Dash " + g_HUAppInf.g_KeyCombo_nPrevKey + "key.value " + key.value);
							if ( g_PublicFunc.m_sSaveData.isItem[0]
									|| (g_PublicFunc.m_sSaveData.nWorldIndex == 38))
							{
								g_HUAppInf.g_KeyCombo_nPrevKey = 0;
								g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
							}
						}
						break;
						
					default:
						break;
				}
			}
		}
		else if ( pTelegram.nMsg == 9 )
		{
			if ( nEntityMemID.stPhysics.isFloating == true )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
			}
			else
			{
				nEntityMemID.stPhysics.xif = 0;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
			
			
			ret = true;
		}
		else
		{
			ret = false;
		}
		
		return ret;
	}
	
	public void Hero_Dash_Enter(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		// Cleared on entry so that a third press of the same direction is not read as a second
		// double press.
		g_HUAppInf.g_KeyCombo_nPrevKey = 0;
		Hero_SetAction(nEntityMemID, 2, false, 0);
		
		g_WookSound.WookSound_Play(32, false, 3);
	}
	
		
	public void Hero_Dash_Excute(ENTITY nEntityMemID)
	{
		// When the dash animation ends, the hero goes to state 62 if airborne, or to wait with
		// drift cleared if grounded. Until then it moves at speed 20 each tick.
		if( Hero_SetNextFrame(nEntityMemID) )
		{
			if ( nEntityMemID.stPhysics.isFloating == true )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
			}
			else
			{
				nEntityMemID.stPhysics.xif = 0;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
		else
		{
			g_Entity.Entity_Move(nEntityMemID, (short) 20);
			if ( g_MainCanvas.g_Global_isMonsterEnd )
			{
				// A portal may be taken mid-dash. The dash state keeps running this tick either
				// way.
				if ( Hero_PortalCheck(nEntityMemID) )
				{
				}
			}
		}
	}
	public void Hero_Dash_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Dash_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		// Only Int payloads are keys. Telegrams with no payload or another payload type are
		// ignored rather than throwing.
		if ( pTelegram.pExtraInfo == null )
		{
			return false;
		}
		int key;
		try{
			key = ((Int)(pTelegram.pExtraInfo)).value;
		} catch(ClassCastException e) {
			return false;
		}
		
		switch ( key )
		{
			case -5:
			case 15:
				// An attack key during a dash turns it into the dash attack, state 4.
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
				return false;
				
			case -1:
			case 12:
				GET_HERO(g_HeroMemID).nJumpDir = -1;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				return false;
				
			case 11:
				GET_HERO(g_HeroMemID).nJumpDir = 0;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				return false;
				
			case 13:
				GET_HERO(g_HeroMemID).nJumpDir = 1;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
				return false;
				
			default:
				// Any other key goes to Hero_SetComboKeyAction, so quick-slot skills and weapon
				// changes also work mid-dash.
				return Hero_SetComboKeyAction(key);
		}
	}
	public void Hero_DashAttack_Enter(ENTITY nEntityMemID)
	{
		// Speed 2 keeps a little forward slide while the dash attack plays.
		Hero_SetAction(nEntityMemID, 4, false, 0);
		g_Entity.Entity_Move(nEntityMemID, (short) 2);
	}
	public void Hero_DashAttack_Excute(ENTITY nEntityMemID)
	{
		if( Hero_SetNextFrame(nEntityMemID) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else
		{
			// The hit test runs every tick of the animation with the current weapon's attack.
			g_Entity.EntityManager_CollisionCheck_Attack_Hero(
					nEntityMemID, 
					0,
					Hero_GetCurrentAtt()
			);
		}
	}
	public void Hero_DashAttack_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Hero_DashAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	/**
	 * A first jump only sets the launch action; Hero_Jump_Excute performs the launch at frame 0. A
	 * second jump, flagged by isSecondJump, launches immediately and steers by nJumpDir before
	 * setting the action.
	 */
	public void Hero_Jump_Enter(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( GET_HERO(g_HeroMemID).isSecondJump )
		{
			Hero_Key_Up();
			if ( GET_HERO(g_HeroMemID).nJumpDir >= 0 )
			{
				Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
				Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
				// Reset so a later jump starts straight unless a new direction key sets it again.
				GET_HERO(g_HeroMemID).nJumpDir = -1;
			}
			Hero_SetAction(nEntityMemID, 5, false, 0);
			// Applies the pending action switch at once, so the relaunched jump starts from frame
			// 0 this tick.
			Hero_SetNextFrameNoLoop(nEntityMemID);
		}
		else
		{
			Hero_SetAction(nEntityMemID, 5, false, 0);
		}
	}

	public void Hero_Jump_Excute(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		// The jump runs through three actions: 5 (take-off) until its animation ends, then 6 (in
		// the air) until the hero is no longer floating, then 7 (landing), after which the hero
		// returns to wait.
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			if ( nEntityMemID.stSprite.nCurrentAct == 5 )
			{
				Hero_SetAction(nEntityMemID, 6, false, 0);
			}
			else if ( nEntityMemID.stSprite.nCurrentAct == 6 )
			{
				if ( nEntityMemID.stPhysics.isFloating == false )
				{
					Hero_SetAction(nEntityMemID, 7, false, 0);
				}
			}
			else if ( nEntityMemID.stSprite.nCurrentAct == 7 )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
		else
		{
			if ( nEntityMemID.stSprite.nCurrentAct == 5 )
			{
				// The launch happens on frame 0 of the take-off action, with the same steering as
				// a second jump.
				if ( nEntityMemID.stSprite.nCurrentFrame == 0 )
				{
					Hero_Key_Up();
					if ( GET_HERO(g_HeroMemID).nJumpDir >= 0 )
					{
						Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
						Hero_Key_LeftRight(toBoolean(GET_HERO(g_HeroMemID).nJumpDir));
						GET_HERO(g_HeroMemID).nJumpDir = -1;
					}
				}
			}
			else if ( nEntityMemID.stSprite.nCurrentAct == 6 )
			{
				if ( nEntityMemID.stPhysics.isFloating == false )
				{
					Hero_SetAction(nEntityMemID, 7, false, 0);
				}
			}
		}
	}
	
	public void Hero_Jump_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	/**
	 * Mid-air key handling. A second jump is allowed once per airtime if save-data item 1 is owned
	 * or the world is 38. Attack keys start the weapon's jump attack. Direction keys are only
	 * remembered in the key buffer, and quick-slot keys go to Hero_SetComboKeyAction.
	 */
	public boolean Hero_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( pTelegram.pExtraInfo == null )
		{
			return false;
		}
		
		if ( pTelegram.nMsg == 1 )
		{
			Int key = (Int)(pTelegram.pExtraInfo);
			
			// Second jump needs the jump item, except in world 38
			if ( ((g_PublicFunc.m_sSaveData.isItem[1])
				|| (g_PublicFunc.m_sSaveData.nWorldIndex == 38))
				&& (!GET_HERO(g_HeroMemID).isSecondJump) )
			{
				// Each of these keys sets isSecondJump and restarts state 5, so Hero_Jump_Enter
				// takes its relaunch branch.
				switch ( key.value )
				{
					case -1:
					case 12:
						GET_HERO(g_HeroMemID).isSecondJump = true;
						GET_HERO(g_HeroMemID).nJumpDir = -1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
						break;
						
					case 11:
						GET_HERO(g_HeroMemID).isSecondJump = true;
						GET_HERO(g_HeroMemID).nJumpDir = 0;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
						break;
						
					case 13:
						GET_HERO(g_HeroMemID).isSecondJump = true;
						GET_HERO(g_HeroMemID).nJumpDir = 1;
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
						break;
				}
			}
			
			switch ( key.value )
			{
				case -5:
				case 15:
					// Jump attacks: sword uses state 13, globe state 26 and gun state 46.
					switch ( GET_HERO(g_HeroMemID).nWeapon )
					{
						case 0:
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 13);
							break;
							
						case 1:
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 26);
							break;
							
						case 2:
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 46);
							break;
					}
					return false;
					
				case -4:
				case -3:
				case 14:
				case 16:
					// Direction keys are stored in the combo buffer rather than steering the jump.
					g_HUAppInf.g_KeyCombo_nKeyBuff = key.value;
					return false;
					
				case 17:
				case 18:
				case 19:
					return Hero_SetComboKeyAction(key.value);
			}
		}
		return false;
	}
	
	public void Hero_Demeged_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 8, false, 0);
	}
	
	public void Hero_Demeged_Excute(ENTITY nEntityMemID)
	{
		// When the hit animation ends, the hero goes to fall state 62 if airborne. Otherwise a
		// buffered key whose quick slot holds skill 12 goes to state 31, and anything else returns
		// to wait. The buffer is cleared in every case.
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			if ( nEntityMemID.stPhysics.isFloating == true )
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
			}
			else
			{
				if ( (g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
						&& (Hero_GetQuickSlot_Skill(g_HUAppInf.g_KeyCombo_nKeyBuff) == 12) )
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 31);
				}
				else
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				}
			}
			g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
		}
	}
	
	public void Hero_Demeged_Exit(ENTITY nEntityMemID)
	{
		// Drops any knockback drift when leaving the hit state.
		nEntityMemID.stPhysics.xif = 0;
	}
	
	public boolean Hero_Demeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		// Every Int payload received while hurt is remembered for the counter check at the
		// animation end. Other payload types are ignored.
		if ( pTelegram.pExtraInfo != null )
		{
			try{
				g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)(pTelegram.pExtraInfo)).value;
			} catch(ClassCastException e) {
			}
		}
		return false;
	}
	
	public void Hero_KnockDown_Enter(ENTITY nEntityMemID)
	{
		// A lethal knock-down sets the game speed setting to 0. Exit, or the revive and game-over
		// paths, restore the configured speed.
		if ( nEntityMemID.nCurrentHp <= 0 )
		{
			g_GameState.StateMain_GameSpeedSetting(0);
		}
		
		Hero_SetAction(nEntityMemID, 10, false, 0);
	}
	public void Hero_KnockDown_Excute(ENTITY nEntityMemID)
	{
		// Nothing is decided until the fall animation has finished and the hero is on the ground.
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			if ( nEntityMemID.stPhysics.isFloating == false )
			{
				if ( nEntityMemID.nCurrentHp <= 0 )
				{	
					// Pet 4 can revive the hero while pet charges remain
					if ( Hero_HasPet(4) 
							&& (g_PublicFunc.m_sSaveData.nPetCount > 0) )
					{
						// Revival path. Pet 4 must be the active pet with a charge left, and the
						// hero must know its pet entity.
						HERO pData = (HERO)nEntityMemID.nExtraDataID;
						if ( pData.nPetMemID != null )
						{
							// HP comes back as a percentage of max HP taken from pet 4's nArg1 at
							// its level. For example 200 max HP with a value of 30 gives 200 * 30
							// / 100 = 60.
							nEntityMemID.nCurrentHp = (short)(nEntityMemID.nMaxHp * g_HeroPetData[4].nArg1[g_PublicFunc.m_sSaveData.nPetLevel[4]] / 100);
							g_PublicFunc.m_sSaveData.nPetCount--;
							
							// 64 ticks of invulnerability, counted down by Hero_Global_Excute and
							// shown as a yellow tint in Hero_Draw.
							pData.nNoDemege = 64;
							nEntityMemID.isDie = false;
							nEntityMemID.nSwampCount = 0;
							// The pet enters its action state, whose end sets game nState to 5 and
							// may dismiss the pet. The hero gets up via state 8.
							g_FSM.FSM_ChangeState(pData.nPetMemID.pFsm_Class, pData.nPetMemID.stFsm, 2);
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
							
							if ( g_PublicFunc.m_sSaveData.nWorldIndex == 14 )
							{
								if ( g_Entity.g_EntityMgr.arrListEntity != null )
								{
									int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
									for( int i=0; i < nCount; ++i )
									{
										ENTITY nTargetMemID = (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
										if ( g_Entity.Entity_GetData_Name(nTargetMemID).compareTo("E68") != 0 )
										{
											if ( nEntityMemID.nTargetID == null )
											{
												System.out.println("111111111111111111111111111111ssssssssssssssssssss11111111111111111111111111111111111111111");
											}
											break;
										}
									}
								}
							}
						}
						// Saved after a revival attempt so the spent charge persists.
						g_PublicFunc.SaveData();
					}
					else
					{
						if ( g_PublicFunc.m_sSaveData.nWorldKeyNumOrg > 0 )
						{
							// With no revival, the item slot named by nWorldKeyNumOrg (one-based)
							// is cleared before game over.
							g_PublicFunc.m_sSaveData.isItem[g_PublicFunc.m_sSaveData.nWorldKeyNumOrg-1] = false;
						}
						nEntityMemID.isDie = true;
						g_GameState.StateGame_ChangeGameOver(g_HeroMemID);
					}
					// Restores the configured speed after either outcome, undoing the 0 set on
					// entry.
					g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
				}
				else
				{
					// A non-lethal knock-down simply gets up.
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
				}
			}
		}
		
		// Vibration on frames 1 and 3 while grounded, using two different patterns.
		if ( nEntityMemID.stPhysics.isFloating == false )
		{
			if ( nEntityMemID.stSprite.nCurrentFrame == 1 )
			{
				g_WookSound.WookSound_PlayVib(1);
			}
			else if ( nEntityMemID.stSprite.nCurrentFrame == 3 )
			{
				g_WookSound.WookSound_PlayVib(0);
			}
		}
	}
	
	public void Hero_KnockDown_Exit(ENTITY nEntityMemID)
	{
		// Restores the configured speed in case the state is left before Excute did.
		g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
	}
	
	public boolean Hero_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		// Message 11 only deepens nSwampCount here. Key presses are swallowed while HP is 0 or
		// less. Everything else is unhandled.
		if ( pTelegram != null ) 
		{
			if ( pTelegram.nMsg == 11 )
			{
				nEntityMemID.nSwampCount++;
				return true;
			}
			else if( (pTelegram.nMsg == 1) )
			{
				if ( nEntityMemID.nCurrentHp <= 0 )
				{
					return true;
				}
			}
		}
		return false;
	}
	
	public void Hero_GetUp_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 11, false, 0);
	}
	
	/**
	 * Returns to wait once the get-up animation wraps.
	 */
	public void Hero_GetUp_Excute(ENTITY nEntityMemID)
	{
		if ( Hero_SetNextFrame(nEntityMemID) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}
	public void Hero_GetUp_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	/**
	 * Any non-zero key can cancel the get-up through Hero_SetComboKeyAction.
	 */
	public boolean Hero_GetUp_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		if ( pTelegram.nMsg == 1 )
		{
			Int key = (Int)(pTelegram.pExtraInfo);
			if( key.value == 0 ) 
			{
				return false;
			}
					
			return Hero_SetComboKeyAction(key.value);
		}
		else
		{
			return false;
		}
	}
	
	public void Hero_BoundDemeged_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 12, false, 0);
	}
	
	/**
	 * The bounce action plays once and holds. On touching ground the hero goes to the knock-down
	 * state 7.
	 */
	public void Hero_BoundDemeged_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrameNoLoop(nEntityMemID);
		if ( !(nEntityMemID.stPhysics.isFloating) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	}
	public void Hero_BoundDemeged_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Hero_BoundDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	public void Hero_JumpDemeged_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 9, false, 0);
	}
	
	/**
	 * Same shape as the bounce state: it plays once, then knocks down on landing.
	 */
	public void Hero_JumpDemeged_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrameNoLoop(nEntityMemID);
		if ( !(nEntityMemID.stPhysics.isFloating) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	}
	public void Hero_JumpDemeged_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Hero_JumpDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	public void Hero_Fall_Enter(ENTITY nEntityMemID)
	{
		// Falling reuses the looping in-air jump action 6.
		Hero_SetAction(nEntityMemID, 6, false, 0);
	}
	
	public void Hero_Fall_Excute(ENTITY nEntityMemID)
	{
		Hero_SetNextFrame(nEntityMemID);
		// Landing returns to wait.
		if ( !(nEntityMemID.stPhysics.isFloating) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}
	public void Hero_Fall_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Hero_Fall_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		HERO pData = (HERO)(nEntityMemID.nExtraDataID);
		
		if ( pTelegram.pExtraInfo == null )
		{
			return false;
		}
		
		// Jump keys while falling set isSecondJump and restart the jump, with no item check in
		// this handler. Quick-slot keys go to the combo handler.
		if ( pTelegram.nMsg == 1 )
		{
			Int key = (Int)(pTelegram.pExtraInfo);
			
			switch ( key.value )
			{
				case -1:
				case 12:
					GET_HERO(g_HeroMemID).isSecondJump = true;
					GET_HERO(g_HeroMemID).nJumpDir = -1;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
					break;
					
				case 11:
					GET_HERO(g_HeroMemID).isSecondJump = true;
					GET_HERO(g_HeroMemID).nJumpDir = 0;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
					break;
					
				case 13:
					GET_HERO(g_HeroMemID).isSecondJump = true;
					GET_HERO(g_HeroMemID).nJumpDir = 1;
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
					break;
					
				case 17:
				case 18:
				case 19:
					return Hero_SetComboKeyAction(key.value);
			}
		}
		return false;
	}
	
	public void Hero_WeaponChange_Enter(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)nEntityMemID.nExtraDataID;
		
		// The hero shows the wait action during the change, and the weapon-change effect restarts
		// from frame 0.
		Hero_SetAction(nEntityMemID, 0, false, 0);
		
		g_WookSpr.WookSpr_FrameInit(pData.stWeaponChangeSpr);
		
	}
	
	public void Hero_WeaponChange_Excute(ENTITY nEntityMemID)
	{
		// Returns to wait when the wait action loops.
		if ( Hero_SetNextFrame(nEntityMemID) )
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	}
	
	public void Hero_WeaponChange_Exit(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)nEntityMemID.nExtraDataID;
		
		pData.stWeaponChangeSpr.nCurrentAct = -1;
		
		// Resumes game time paused by Hero_ChangeWeapon.
		g_GameState.g_nGame.IsTimeStop = false;
	}
	
	public boolean Hero_WeaponChange_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	
	public void Hero_Die_Enter(ENTITY nEntityMemID)
	{
		
	}
	
	public void Hero_Die_Excute(ENTITY nEntityMemID)
	{
		// Game over is triggered once the death animation has played out.
		if ( Hero_SetNextFrameNoLoop(nEntityMemID) )
		{
			g_GameState.StateGame_ChangeGameOver(nEntityMemID);
		}
	}

    public void Hero_Die_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Ice_Enter(ENTITY nEntityMemID) {
        // The action number equals the state number 66. The state has no timer or exit condition
        // of its own.
        Hero_SetAction(nEntityMemID, 66, false, 0);
    }

    public void Hero_Ice_Excute(ENTITY nEntityMemID) {
    }

    public void Hero_Ice_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Ice_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Fire_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 67, false, 0);
    }

    public void Hero_Fire_Excute(ENTITY nEntityMemID) {
    }

    public void Hero_Fire_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Fire_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Poison_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 68, false, 0);
    }

    public void Hero_Poison_Excute(ENTITY nEntityMemID) {
    }

    public void Hero_Poison_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Poison_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Stun_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 69, false, 0);
    }

    public void Hero_Stun_Excute(ENTITY nEntityMemID) {
    }

    public void Hero_Stun_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Stun_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_ObjectControl_Enter(ENTITY nEntityMemID) {
        // Uses action 13, the value of _HERO_ACTION_GLOBE_PUSH.
        Hero_SetAction(nEntityMemID, 13, false, 0);
    }

    public void Hero_ObjectControl_Excute(ENTITY nEntityMemID) {
        // At the end of the action it sends message 6 to the object stored in nTargetID, then
        // returns to wait.
        if (Hero_SetNextFrame(nEntityMemID)) {
            g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID.nTargetID,
                    6, null);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
    }

    public void Hero_ObjectControl_Exit(ENTITY nEntityMemID) {

    }

    public boolean Hero_ObjectControl_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Applies one hit to the hero and picks the reaction state from the collision type. It returns
     * false only when the current state blocks damage, and true otherwise.
     */
    public boolean Hero_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        HERO nExtraDataID = (HERO) nReceiverID.nExtraDataID;

        boolean ret = false;

        // Some states ignore damage
        if ((nReceiverID.stFsm.nCurrentState == 22) || (nReceiverID.stFsm.nCurrentState == 23) ||
                ((nReceiverID.stFsm.nCurrentState == 31) && (nReceiverID.stFsm.nPreviousState == 33))) {
            // States 22 and 23 are the sword defence values. State 31 counts only when entered
            // from 33, the counter skill's state.
            return false;
        }

        if (nSenderID != null) {
            // While buff 4 is on, hits from senders of race 0 or 1 have the skill-19 table value
            // added to their damage. The result is clamped at 0.
            if (((nSenderID.nRace == 0) || (nSenderID.nRace == 1)) && Hero_IsSkillBuffOn(g_HeroMemID, 4)) {
                pDamege.nDemegeHP += Hero_Skill_GetDefence(19);

                if (pDamege.nDemegeHP < 0) {
                    pDamege.nDemegeHP = 0;
                }
            }
        }
        // HP may go negative here. Only collision type 10 checks for death.
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        nReceiverID.isDamegeEff = true;

        // Buff Control
        if (Hero_IsSkillBuffOn(g_HeroMemID, 2)) {
            // While buff 2 is on, collision types 11, 12 and 14 fall through and become 10, so the
            // hero only flinches instead of bouncing or being knocked flying.
            switch (pDamege.nCollisionAtt) {
                case 11: {
                }
                case 12: {
                }
                case 14: {
                    pDamege.nCollisionAtt = 10;
                }
                break;

                case 10:
                    break;
            }
        }

        // Hero Collision Check
        switch (pDamege.nCollisionAtt) {
            case 10: {
                // With the gun, normal hits carry no knockback: width, height and velocity are
                // zeroed before the physics check below.
                if (GET_HERO(g_HeroMemID).nWeapon == 2) {
                    pDamege.nWidth = 0;
                    pDamege.nVelocity = 0;
                    pDamege.nHeight = 0;
                }

                // Death from a normal hit goes to the knock-down state 7. The isDie flag and the
                // revival check happen there.
                if (nReceiverID.nCurrentHp <= 0) {
                    nReceiverID.isDie = true;
                    g_WookSound.WookSound_PlayVib(0);
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
                } else {
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
                }
            }
            break;

            case 11: {
                g_WookSound.WookSound_PlayVib(2);
                // Type 11 goes to state 9 and type 12 to state 10, each with a strong vibration.
                // Neither checks HP.
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 9);
            }
            break;

            case 12: {
                g_WookSound.WookSound_PlayVib(2);
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 10);
            }
            break;
        }

        // Knockback physics are started only for a positive velocity.
        if (pDamege.nVelocity > 0) {
            g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
        }

        g_WookSound.WookSound_Play(31, false, 4);

        if (g_GameState.g_nGame.isDameged == false) {
            g_GameState.g_nGame.isDameged = true;
        }

        ret = true;

        return ret;
    }

    /**
     * Casts skill nSkill from a quick slot. A negative id is ignored. The skill is refused, with a
     * chat notice, if MP is short or the cooldown is running. Buff-type skills switch on a buff;
     * every other skill changes FSM state through g_HeroSkillToState. Returns true when something
     * was cast.
     */
    public boolean Hero_UseQuickSlotSkill(byte nSkill) {
        boolean ret = false;

        if (nSkill >= 0) {
            int nMp = Hero_Skill_GetMp(nSkill);
            // MP is compared before the cooldown, so a skill on cooldown with too little MP
            // reports the MP message.
            if (GET_HERO(g_HeroMemID).CurrentMp < nMp) {
                // Not enough MP
                g_GameState.StateGame_Chat_Add(0, 0);
            } else {
                // While buff 3 is on, every skill except 17 (the skill that creates buff 3)
                // ignores its cooldown. In that branch the cooldown is zeroed and MP is not
                // deducted.
                if ((Hero_IsSkillBuffOn(g_HeroMemID, 3)) && (nSkill != 17)) {
                    GET_HERO(g_HeroMemID).nSkillCoolTime[nSkill] = 0;
                } else {
                    if (GET_HERO(g_HeroMemID).nSkillCoolTime[nSkill] > 0) {
                        // Cool time still running
                        g_GameState.StateGame_Chat_Add(1, 0);
                        return false;
                    } else {
                        // MP is spent and the full cooldown is started only on the normal path.
                        GET_HERO(g_HeroMemID).CurrentMp -= nMp;
                        GET_HERO(g_HeroMemID).nSkillCoolTime[nSkill] = (short) Hero_Skill_GetCooTime(nSkill);
                    }
                }
                // Remembers the last cast skill.
                GET_HERO(g_HeroMemID).nCurrentSkill = nSkill;

                switch (nSkill) {
                    // Timer Base
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 17:
                    case 18:
                    case 19: {
                        // These skills only switch a buff on; the hero's state does not change.
                        // Skills 8 and 9 map to buffs 10 and 11, whose handlers are empty, so
                        // those flags stay on until Hero_BuffManager_AllOff.
                        g_WookSound.WookSound_Play(30, false, 3);
                        Hero_BuffManager_Create(g_HeroMemID, g_HeroSkillToState[nSkill]);
                    }
                    break;

                    case 14: {
                        // Skills 14, 15 and 16 are mutually exclusive glove stances on buffs 7, 8
                        // and 9. Each turns off the other two before creating its own; for example
                        // skill 14 clears buffs 9 and 8, then turns on 7.
                        GET_HERO(g_HeroMemID).stSkillBuff[9].isBuffOn = false;
                        GET_HERO(g_HeroMemID).stSkillBuff[8].isBuffOn = false;
                        // Create
                        g_WookSound.WookSound_Play(30, false, 3);
                        Hero_BuffManager_Create(g_HeroMemID, g_HeroSkillToState[nSkill]);

                    }
                    break;
                    case 15: {
                        GET_HERO(g_HeroMemID).stSkillBuff[9].isBuffOn = false;
                        GET_HERO(g_HeroMemID).stSkillBuff[7].isBuffOn = false;
                        // Create
                        g_WookSound.WookSound_Play(30, false, 3);
                        Hero_BuffManager_Create(g_HeroMemID, g_HeroSkillToState[nSkill]);

                    }
                    break;
                    case 16: {
                        GET_HERO(g_HeroMemID).stSkillBuff[7].isBuffOn = false;
                        GET_HERO(g_HeroMemID).stSkillBuff[8].isBuffOn = false;
                        // Create
                        g_WookSound.WookSound_Play(30, false, 3);
                        Hero_BuffManager_Create(g_HeroMemID, g_HeroSkillToState[nSkill]);
                    }
                    break;

                    case 27: {
                        // Skills 27 and 28 exclude each other in the same way, through buffs 5 and
                        // 6.
                        if (Hero_IsSkillBuffOn(g_HeroMemID, 6)) {
                            GET_HERO(g_HeroMemID).stSkillBuff[6].isBuffOn = false;
                        }
                        g_WookSound.WookSound_Play(30, false, 3);
                        Hero_BuffManager_Create(g_HeroMemID, g_HeroSkillToState[nSkill]);
                    }
                    break;

                    // UseBuff
                    case 28: {
                        if (Hero_IsSkillBuffOn(g_HeroMemID, 5)) {
                            GET_HERO(g_HeroMemID).stSkillBuff[5].isBuffOn = false;
                        }
                        g_WookSound.WookSound_Play(30, false, 3);
                        Hero_BuffManager_Create(g_HeroMemID, g_HeroSkillToState[nSkill]);
                    }
                    break;

                    default: {
                        // Action skills enter their state directly. For example skill 0 enters 14
                        // and skill 29 enters 56.
                        g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, g_HeroSkillToState[nSkill]);
                    }
                    break;

                }
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Switches the buff on, records its index and runs its creator, which sets the duration.
     * Indices 0 to 9 also restart the start logo with action equal to the index.
     */
    public void Hero_BuffManager_Create(ENTITY nEntityMemID, byte nBuffIndex) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        pHero.stSkillBuff[nBuffIndex].isBuffOn = true;
        pHero.stSkillBuff[nBuffIndex].nIndex = nBuffIndex;
        Buff_Create(nBuffIndex, nEntityMemID, pHero.stSkillBuff[nBuffIndex]);

        if (nBuffIndex <= 9) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = nBuffIndex;
        }
    }

    /**
     * Advances the buff logo and hides it after one pass, then ticks every active buff.
     */
    public void Hero_BuffManager_Update(ENTITY nEntityMemID) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        if (pHero.stBuffSpr.nCurrentAct >= 0) {
            // The logo plays from effect sprite bank 5. Setting act to -1 lets a buff's update
            // start its end logo later.
            if (g_WookSpr.WookSpr_SetNextFrame(g_GameState.g_nGame.stEffectMng_stEffectSpr[5], pHero.stBuffSpr)) {
                pHero.stBuffSpr.nCurrentAct = -1;
            }
        }

        for (int i = 0; i < 14; i++) {
            if (pHero.stSkillBuff[i].isBuffOn == true) {
                Buff_Update(i, nEntityMemID, pHero.stSkillBuff[i]);
            }
        }
    }

    public void Hero_BuffManager_AllOff(ENTITY nEntityMemID) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        // Turns every buff off and hides the logo. The buff timers are left as they are.
        pHero.stBuffSpr.nCurrentAct = -1;
        for (int i = 0; i < 14; i++) {
            pHero.stSkillBuff[i].isBuffOn = false;
        }
    }

    public boolean Hero_IsSkillBuffOn(ENTITY nEntityMemID, int nBuffIndex) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        // No bounds check; indices 0 to 13 are valid.
        return pHero.stSkillBuff[nBuffIndex].isBuffOn;
    }

    // Skill
    public void Hero_Buff_Animate_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // The duration is skill 6's use time at its current level. 0 for an unlearned skill ends
        // the buff on the first update.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(6);
    }

    public void Hero_Buff_Animate_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        // Each update removes one tick. Starting from 100, the end logo appears on the 97th update
        // (nDelay 3) and the buff switches off on the 101st update (nDelay -1).
        pBuff.nDelay--;

        // The end logo starts only if no logo is playing, and it is retried each tick until it can
        // show.
        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            // End logos use action index + 10, for example 12 for buff 2, which keeps them apart
            // from the start logos 0 to 9.
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    // Skill
    public void Hero_Buff_Mushine_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // The duration comes from skill 7's use time.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(7);
    }

    public void Hero_Buff_Mushine_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    public void Hero_Buff_Man_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 2 uses skill 18's use time. While on, Hero_Demeged turns collision types 11, 12 and
        // 14 into 10.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(18);
    }

    public void Hero_Buff_Man_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    public void Hero_Buff_Die_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 3 uses skill 17's use time. While on, Hero_UseQuickSlotSkill skips cooldowns and MP
        // costs.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(17);
    }

    public void Hero_Buff_Die_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;

            // HP and MP drop to a tenth
            nEntityMemID.nCurrentHp /= 10;
            pHero.CurrentMp /= 10;
        }
    }

    public void Hero_Buff_Muscle_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 4 uses skill 19's use time; Hero_Demeged reads it to adjust damage from race 0 and
        // 1 senders.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(19);
    }

    public void Hero_Buff_Muscle_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    public void Hero_Buff_Shotgun_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 5 uses skill 27's use time. While on, the gun attack key in the wait state enters
        // state 54.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(27);
    }

    public void Hero_Buff_Shotgun_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    public void Hero_Buff_Lazer_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 6 uses skill 28's use time. While on, the gun attack key in the wait state enters
        // state 55.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(28);
    }

    public void Hero_Buff_Lazer_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    /**
     * These handlers are empty, so buffs 10 and 11 get no duration and no expiry; once on they
     * stay on until Hero_BuffManager_AllOff.
     */
    public void Hero_Buff_Poison_Create(ENTITY nEntityMemID, BUFF pBuff) {
    }

    public void Hero_Buff_Poison_Update(ENTITY nEntityMemID, BUFF pBuff) {
    }

    public void Hero_Buff_Critical_Create(ENTITY nEntityMemID, BUFF pBuff) {
    }

    public void Hero_Buff_Critical_Update(ENTITY nEntityMemID, BUFF pBuff) {
    }

    public void Hero_Buff_Mengho_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 7 uses skill 14's use time. It gates the dash-upper combo chain (states 34 to 37
        // and 31).
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(14);
    }

    public void Hero_Buff_Mengho_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    public void Hero_Buff_Bebong_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 8 uses skill 15's use time. It gates states 38, 39 and 30 and swaps the globe
        // attack value for skill 15's.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(15);
    }

    public void Hero_Buff_Bebong_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    public void Hero_Buff_Pokroyol_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Buff 9 uses skill 16's use time. It gates states 40, 41, 29 and the flower follow-up to
        // 38.
        pBuff.nDelay = (short) Hero_Skill_GetUseTime(16);
    }

    public void Hero_Buff_Pokroyol_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }


	/*
	* Hero handling for left/right and up key input, portal checks, skill and
	* weapon action setup, weapon change updates, and combo key actions.
	*/

public void Hero_Key_LeftRight(boolean isRight){
	// Turns the hero toward isRight and sets horizontal drift, with different rules on the ground,
	// while rising and while falling. On the ground it also enters walk state 2. Reversing
	// direction on the ground or while rising re-centres the camera.
	HERO pData = (HERO)g_HeroMemID.nExtraDataID;
    
	// Drift starts at 9 pixels per tick. On the ground Wook_animateCharacter then raises its
	// magnitude by 1 per tick up to 18.
	int min_xif = 9;

    if (g_HeroMemID.stPhysics.isFloating)
    {
        // Any steering in the air cancels the short-jump flag.
        pData.isShort_jump = false;
        if (g_Physics.Physics_IsFall(g_HeroMemID.stPhysics))
        {    //낙하
            if (isRight)
            {
                // While falling, a press in the direction already faced adds drift, while a press
                // the other way only turns the hero. It takes a second press to drift that way.
                // Drift opposite to the press is stopped, not reversed.
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    if (g_HeroMemID.isRightDir)
                    {
                        g_HeroMemID.stPhysics.xif = min_xif;
                         
                    }
                    else
                    {
                        g_HeroMemID.isRightDir = true;
                         
                    }
                }
                else if (g_HeroMemID.stPhysics.xif < 0)
                {
                    g_HeroMemID.stPhysics.xif = 0;
                    g_HeroMemID.isRightDir = true;
                     
                }
            }
            else
            {
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    if (!g_HeroMemID.isRightDir)
                    {
                        g_HeroMemID.stPhysics.xif = -min_xif;
                         
                    }
                    else
                    {
                        g_HeroMemID.isRightDir = false;
                         
                    }
                }
                else if (g_HeroMemID.stPhysics.xif > 0)
                {
                    g_HeroMemID.stPhysics.xif = 0;
                    g_HeroMemID.isRightDir = false;
                     
                }
            }
        }
        else if (g_HeroMemID.stPhysics.isJump)
        {
            // While rising, a press always faces that way and sets full drift. A reversal also
            // resets the camera.
            if (isRight)
            {
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    g_HeroMemID.isRightDir = true;
                    g_HeroMemID.stPhysics.xif = min_xif;
                }
                else if (g_HeroMemID.stPhysics.xif < 0)
                {
                    g_HeroMemID.stPhysics.xif = min_xif;
                    g_HeroMemID.isRightDir = true;
                    g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
                }
            }
            else
            {
                if (g_HeroMemID.stPhysics.xif == 0)
                {
                    g_HeroMemID.isRightDir = false;
                     
                    g_HeroMemID.stPhysics.xif = -min_xif;
                }
                else if (g_HeroMemID.stPhysics.xif > 0)
                {
                    g_HeroMemID.stPhysics.xif = -min_xif;
                    g_HeroMemID.isRightDir = false;
                    g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
                }
            }
        }
    }
    else
    {
        if (isRight)
        {
            // On the ground a press from standstill, or a reversal, starts walking at drift 9.
            // Pressing the way the hero already moves changes nothing.
            if (g_HeroMemID.stPhysics.xif == 0)
            {
                g_HeroMemID.isRightDir = true;
                g_HeroMemID.stPhysics.xif = min_xif;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
            }
            else if (g_HeroMemID.stPhysics.xif < 0)
            {
                g_HeroMemID.stPhysics.xif = min_xif;
                g_HeroMemID.isRightDir = true;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
                g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
            }
        }
        else
        {
            if (g_HeroMemID.stPhysics.xif == 0)
            {
                g_HeroMemID.stPhysics.xif = -min_xif;
                g_HeroMemID.isRightDir = false;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
            }
            else if (g_HeroMemID.stPhysics.xif > 0)
            {
                g_HeroMemID.stPhysics.xif = -min_xif;
                g_HeroMemID.isRightDir = false;
                g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 2);
                g_Map_.Map_CameraInit(g_HeroMemID.ptPosition.x, g_HeroMemID.ptPosition.y);
            }
        }
    }
}
/**
 * Launches a jump. It sets an upward yif of -256 and the floating and jumping flags, with jump
 * parameters 80 and 64, and clears the short-jump flag. Wook_animateCharacter then moves the hero
 * by Physics_Move each tick until it lands.
 */
public void Hero_Key_Up(){
	HERO pData = (HERO)g_HeroMemID.nExtraDataID;

    
    g_HeroMemID.stPhysics.yif = -64 * 4;
    g_HeroMemID.stPhysics.isFloating = true;
    g_HeroMemID.stPhysics.char_jump = 80;
    g_HeroMemID.stPhysics.nVelocity = 64;
    g_HeroMemID.stPhysics.isJump = true;

    pData.isShort_jump = false;

}

/**
 * Looks at the tile under the entity. An end tile finishes the game; a portal tile loads its
 * target map. Returns true only after a map change.
 */
public boolean Hero_PortalCheck(ENTITY nEntityMemID)
{
    HERO nExtraDataID = ((HERO)(nEntityMemID.nExtraDataID));
    boolean isPortal = false;

    //1. 포탈에 캐릭이 터치 되었냐?
    short nTileType = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
    
    // The tile is acted on only when the entity faces the nearer map edge. For example on a
    // 100-tile map, tile x 60 counts when facing right and tile x 40 when facing left.
    MAP_PORTAL potal = new MAP_PORTAL();
    //2. 캐릭이 오른쪽을 보고 있으면 지도 중심 오른쪽, 캐릭이 왼쪽을 보고 있으면 지도 중심 왼쪽일 때 
    if (nEntityMemID.isRightDir && nEntityMemID.ptTile.x > g_Map_.g_Map.nMapCntX/2
        || !nEntityMemID.isRightDir && nEntityMemID.ptTile.x < g_Map_.g_Map.nMapCntX/2)
    {
        // Tile attribute 20000 plays the end sound, sets game nState to 2, records the end time,
        // and clears the monster-end flag so no further portal checks run.
        if (nTileType == 20000)
        {
            // game end tile: play the sound and finish the game
            g_WookSound.WookSound_Play(2, false, 5);
            g_GameState.g_nGame.nState = 2;
            g_GameState.g_nGame.nEndTime = g_HUAppInf.HUINF_GetFrameTicTime();
            g_MainCanvas.g_Global_isMonsterEnd = false;
        }
        else if (g_Map_.Map_PortalCalc(nTileType, potal))
        {
            //4. 그 포탈의 정보값을 엔진에서 읽어올 수 있는가?
            g_Loading = g_MainCanvas.Create_g_Loading();
            // The loading screen object exists only around the map change. It is created and
            // initialised before StateGame_Map_Change and released right after.
            g_Loading.Loading_Init();

            //5. 로딩바를 보여 주면서 그 맵의 위치로 로딩
            //6. 그 맵의 위치에서 위치 보정치를 적용 시켜서 위치 설정
            g_GameState.StateGame_Map_Change(potal.nPortalMap, potal.nPortalMapIndex);
            
            g_MainCanvas.Release_g_Loading();
                
            isPortal = true;
        }
    }

   
    return (isPortal);
}

/**
 * Requests sprite action nAction and attaches the matching in and out effects. With isSkill true,
 * nSkill selects the skill sprite set and its effects; otherwise nSkill is reset to -1 and effects
 * follow the current weapon. The new action takes effect on the next Hero_SetNextFrame or
 * Hero_SetNextFrameNoLoop call.
 */
public void Hero_SetAction(ENTITY nEntityMemID, int nAction, boolean isSkill, int nSkill)
{
    /*
     * nAction 행동
     * nSkill  스킬 
     */

    HERO pData = (HERO)(nEntityMemID.nExtraDataID);
    if (isSkill)
    {
        // Stored so Hero_SetNextFrame copies g_HeroSkillSpr[nSkill] into sprite slot 0.
        pData.nSkill = (byte)nSkill;
        g_Entity.Entity_SetAction(nEntityMemID, nAction);
        // Both effects are cleared first. Skills or actions without a case below play no effect.
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        // Most skills show out-effect 1. Skill 4 adds in-effect 1 and uses out-effect 2. Skills
        // 12, 14, 15 and 16 choose an effect by action, and skill 25 adds in-effect 2.
        switch (nSkill)
        {
        case 0:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 2:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 4:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                nEntityMemID.stEffectSpr_in.nCurrentAct = 1;

                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 2;
            }
            break;
        case 5:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 12:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                if (nAction == 2)
                {
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                }
                else if (nAction == 0)
                {
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
                }
            }
            break;
        case 13:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 14:
            {
                if (nAction == 3)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 4;
                }
                else if (nAction == 5)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 6;
                }
            }
            break;
        case 15:
            {
                if (nAction == 3)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                    nEntityMemID.stEffectSpr_in.nCurrentAct = 4;

                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 5;
                }
                else if (nAction == 6)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 7;
                }
            }
            break;
        case 16:
            {
                if (nAction == 3)
                {
                    g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                    nEntityMemID.stEffectSpr_out.nCurrentAct = 4;
                }
            }
            break;
        case 20:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 21:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 22:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 23:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 24:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        case 25:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;

                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                nEntityMemID.stEffectSpr_in.nCurrentAct = 2;
            }
            break;
        case 28:
            {
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
            }
            break;
        }
    }
    else
    {
        // -1 selects the weapon sprite set in Hero_SetNextFrame.
        pData.nSkill = -1;
        g_Entity.Entity_SetAction(nEntityMemID, nAction);
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        // For weapon actions the out-effect is usually the action plus one: 13 gives 14, 15 gives
        // 16, 17 gives 18, 20 gives 21, 22 gives 23 and 24 gives 25. Dash 2 uses 3. Globe action
        // 16 also shows in-effect 17 with out-effect 18, and globe 23 uses 24.
        switch (pData.nWeapon)
        {
        case 0:
            {
                switch (nAction)
                {
                case 2:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                    }
                    break;
                case 15:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 16;
                    }
                    break;
                case 17:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 18;
                    }
                    break;
                case 13:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 14;
                    }
                    break;
                }
            }
            break;
        case 1:
            {
                switch (nAction)
                {
                case 2:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                    }
                    break;
                case 16:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 18;

                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
                        nEntityMemID.stEffectSpr_in.nCurrentAct = 17;
                    }
                    break;
                case 20:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 21;
                    }
                    break;
                case 23:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 24;
                    }
                    break;
                }
            }
            break;
        case 2:
            {
                switch (nAction)
                {
                case 2:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 3;
                    }
                    break;
                case 20:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 21;
                    }
                    break;
                case 22:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 23;
                    }
                    break;
                case 24:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 25;
                    }
                    break;
                case 15:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 16;
                    }
                    break;
                case 13:
                    {
                        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                        nEntityMemID.stEffectSpr_out.nCurrentAct = 14;
                    }
                    break;
                }
            }
            break;
        }
    }    
}
public void Hero_WeaponChange_Update(ENTITY nEntityMemID)
{
	HERO nExtraDataID = ((HERO)(nEntityMemID.nExtraDataID));

    // Advances the weapon-change effect on bank 6. At the end of its single pass it hides the
    // effect and resumes game time.
    if (GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct >= 0)
    {
        if (g_WookSpr.WookSpr_SetNextFrame(g_GameState.g_nGame.stEffectMng_stEffectSpr[6], GET_HERO(g_HeroMemID).stWeaponChangeSpr))
        {
            GET_HERO(g_HeroMemID).stWeaponChangeSpr.nCurrentAct = -1;
             
            g_GameState.g_nGame.IsTimeStop = false;
        }
    }
}


/**
 * Runs the keys that can cancel an action into something else: jumps, weapon changes and
 * quick-slot skills. It returns true when it acted. Any other key, including the attack keys -5
 * and 15, returns false, so callers fall back to their own switch.
 */
public boolean Hero_SetComboKeyAction(int nKey)
{
    HERO pHero = GET_HERO(g_HeroMemID);
    HERO_SKILL_DATA []pSkill = pHero.nSkillDataID;

    switch (nKey)
    {
    case -1:
    case 12:
        {            
            // 밑점프
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            // Keys -1 and 12 jump straight up. Every accepted key clears the combo buffer so it is
            // not replayed.
            pHero.nJumpDir = -1;
            g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 5);
            return true;
        }
    case 10:
    case 35: //#
    case 42: //*
        {
            //무기교체
            Hero_ChangeWeaponKey(nKey);
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            return true;
        }
    case 11:
        {
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            pHero.nJumpDir = 0;
            g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 5);
            return true;                
        }
    case 13:
        {
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            
            // 1. 윗점프
            pHero.nJumpDir = 1;
            g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, 5);

            // 2. 만약 지금 점프중일때는 자동으로 회전점프 상태로 전환
            if (g_HeroMemID.stPhysics.isJump)
            {
                // If already jumping, the short-jump flag is set. Wook_animateCharacter clears it
                // and stops drift on landing.
                pHero.isShort_jump = true;
            }
            return true;
        }
    case 17:
        {
            // 공중 스킬
            if (!g_HeroMemID.stPhysics.isFloating || (pHero.nQuickSlot[pHero.nWeapon][0] >= 0 && pSkill[pHero.nQuickSlot[pHero.nWeapon][0]].isJumpingSkill) )
            {
                // Slot 0 is used on the ground, or in the air only when its skill's isJumpingSkill
                // flag is set. The buffer is not cleared when the skill is refused.
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
                return Hero_UseQuickSlotSkill(pHero.nQuickSlot[pHero.nWeapon][0]);
            }
            
            return false;
        }
    case 18:
        {
            // 공중 스킬
            if (g_HeroMemID.stPhysics.isFloating && (pHero.nQuickSlot[pHero.nWeapon][1] < 0 || !pSkill[pHero.nQuickSlot[pHero.nWeapon][1]].isJumpingSkill))
            {
                // Slots 1 and 2 follow the same air rule as slot 0, written as an early return.
                return false;
            }
            
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            return Hero_UseQuickSlotSkill(pHero.nQuickSlot[pHero.nWeapon][1]);
        }
    case 19:
        {
            // 공중 스킬
            if (g_HeroMemID.stPhysics.isFloating && (pHero.nQuickSlot[pHero.nWeapon][2] < 0 || !pSkill[pHero.nQuickSlot[pHero.nWeapon][2]].isJumpingSkill))
            {
                return false;
            }
            
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            return Hero_UseQuickSlotSkill(pHero.nQuickSlot[pHero.nWeapon][2]);
        }
    }
  

    return false;
}

    /*
     * Moves a character one frame: applies gravity and floating, resolves collisions
     * with the map and with other objects, and updates swamp and hazard effects.
     */
    public boolean Wook_animateCharacter(ENTITY nEntityMemID) {
        // The second copy, floating, changes as landing is resolved.
        // nEntityMemID.stPhysics.isFloating is cleared alongside it.
        boolean isFloating = nEntityMemID.stPhysics.isFloating;
        boolean floating = nEntityMemID.stPhysics.isFloating;
        int nBeforePosX = nEntityMemID.ptPosition.x;
        int nBeforePosY = nEntityMemID.ptPosition.y;
        // Proposed horizontal position from the current drift.
        int nAfterPosX = nEntityMemID.ptPosition.x + nEntityMemID.stPhysics.xif;
        int yif_prev = nEntityMemID.stPhysics.yif;
        int nAfterPosY;
        ArrayList_AppendData_Pointer nBlockedObject;
        boolean isObjectStand;
        // Receives the object found by Hero_Get_BlockedObjectUp at the destination; data stays
        // null if none.
        nBlockedObject = new ArrayList_AppendData_Pointer(null);
        isObjectStand = false;
        if (floating) {
            // While floating, Physics_Move returns this tick's vertical step. On the ground the
            // stored yif is used as is.
            nAfterPosY = nBeforePosY + g_Physics.Physics_Move(nEntityMemID.stPhysics);
        } else {
            nAfterPosY = nBeforePosY + nEntityMemID.stPhysics.yif;
        }
        if (!nEntityMemID.isGravity) {
            // Entities without gravity keep their Y.
            nAfterPosY = nBeforePosY;
        }
        // X is clamped to the map. For example a map 100 tiles wide with 16-pixel tiles allows 0
        // to 99 * 16 = 1584.
        if (nAfterPosX < 0) {
            nAfterPosX = 0;
        } else if (nAfterPosX >= (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX) {
            nAfterPosX = (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX;
        }
        if (nAfterPosY < 0) {
            nAfterPosY = 0;
        } else if (nAfterPosY >= (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY) {
            nAfterPosY = (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY;
        }
        // imt is the tile attribute at the old position and dmt at the new one. dmt is re-read
        // after every position correction.
        int imt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nBeforePosX, nBeforePosY);
        int dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
        if (floating) {
            // Landing is only searched when not moving upward (yif of 0 or more at the start of
            // the tick).
            if (yif_prev >= 0) {
                int y_delta = nAfterPosY - nBeforePosY;
                if (y_delta != 0) {
                    // Scans 16-pixel tile rows from the old row down to the row below the target;
                    // + binds tighter than &. For example moving from y 40 to 72 checks rows 32,
                    // 48, 64 and 80.
                    for (int ty = nBeforePosY & ~0xf; ty <= (nAfterPosY + 16 & ~0xf); ty += 16) {
                        Int ii = new Int(nAfterPosY);
                        // At each row the x on the straight path is interpolated. For example from
                        // (100, 40) to (110, 72), row 48 gives 100 + 10 * 8 / 32 = 102. Standing
                        // on an object takes priority over tiles.
                        boolean bb = this.Hero_CanStandObject(nEntityMemID, nBeforePosX, nBeforePosY, nBeforePosX + (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta, ty, ii);
                        nAfterPosY = ii.value;
                        if (bb) {
                            isObjectStand = true;
                            floating = false;
                            nEntityMemID.stPhysics.yif = 0;
                            nEntityMemID.stPhysics.isFloating = false;
                            nEntityMemID.nSwampCount = 0;
                            // The landing point is moved to the interpolated x for that row, and
                            // drift is cleared.
                            nAfterPosX = nBeforePosX + (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta;
                            dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            nEntityMemID.stPhysics.xif = 0;
                            nEntityMemID.nGroundTileY = (short) nAfterPosY;
                            if (nEntityMemID.nEntityIndex == 0) {
                                HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                                // Only the hero (entity index 0) has the short-jump flag cleared
                                // on landing.
                                if (this.GET_HERO(g_HeroMemID).isShort_jump) {
                                    nEntityMemID.stPhysics.xif = 0;
                                    this.GET_HERO(g_HeroMemID).isShort_jump = false;
                                }
                            }
                            break;
                        } else if (ty > (nAfterPosY & ~0xf) || !g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta + nBeforePosX, ty))) {
                            // A row that is passed or not standable does not stop the scan. Tile
                            // attribute 2 inside the path, away from the starting row, pins x back
                            // to the old x.
                            if (ty <= (nAfterPosY & ~0xf)) {
                                g_Map_.getClass();
                                if (2 == g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, (nAfterPosX - nBeforePosX) * (ty - nBeforePosY) / y_delta + nBeforePosX, ty) && ty != (nBeforePosY & ~0xf)) {
                                    nAfterPosX = nBeforePosX;
                                    short s = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, (nAfterPosX - nBeforePosX) * (ty - 16 - nBeforePosY) / y_delta + nBeforePosX, ty);
                                    g_Map_.getClass();
                                    if (s != 2) {
                                        ty -= 16;
                                    }
                                    dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                                }
                            }
                        } else {
                            // A standable tile row is the landing height: Y snaps to the row and
                            // floating, vertical speed, swamp depth and drift are all cleared.
                            floating = false;
                            nAfterPosY = ty;
                            nEntityMemID.stPhysics.yif = 0;
                            nEntityMemID.stPhysics.isFloating = false;
                            nEntityMemID.nSwampCount = 0;
                            dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            nEntityMemID.stPhysics.xif = 0;
                            nEntityMemID.nGroundTileY = (short) nAfterPosY;
                            if (nEntityMemID.nEntityIndex == 0) {
                                HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                                if (this.GET_HERO(g_HeroMemID).isShort_jump) {
                                    nEntityMemID.stPhysics.xif = 0;
                                    this.GET_HERO(g_HeroMemID).isShort_jump = false;
                                }
                            }
                            break;
                        }
                    }
                    // If the scan found nothing but the final position is standable, the entity
                    // lands there.
                    if (nEntityMemID.stPhysics.isFloating && g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY))) {
                        floating = false;
                        nEntityMemID.stPhysics.yif = 0;
                        nEntityMemID.stPhysics.isFloating = false;
                        nEntityMemID.nSwampCount = 0;
                        // Snaps down to the tile row; for example 75 becomes 64.
                        nAfterPosY &= ~0xf;
                        dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                        nEntityMemID.stPhysics.xif = 0;
                        nEntityMemID.nGroundTileY = (short) nAfterPosY;
                        if (nEntityMemID.nEntityIndex == 0) {
                            HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                            if (this.GET_HERO(g_HeroMemID).isShort_jump) {
                                nEntityMemID.stPhysics.xif = 0;
                                this.GET_HERO(g_HeroMemID).isShort_jump = false;
                            }
                        }
                    }
                }
            }
        } else {
            // On the ground the shadow line simply follows the entity's Y.
            nEntityMemID.nGroundTileY = (short) nBeforePosY;
        }
        if (nEntityMemID.nEntityIndex == 1) {
            boolean isFloating2 = nEntityMemID.stPhysics.isFloating;
        }
        g_Map_.getClass();
        // Stepping from an attribute 3 tile onto attribute 1 is allowed while nSwampCount is below
        // 7 (the count then resets). From 7 on, horizontal motion is cancelled.
        if (imt == 3) {
            g_Map_.getClass();
            if (dmt == 1) {
                if (nEntityMemID.nSwampCount < 7) {
                    nEntityMemID.nSwampCount = 0;
                } else {
                    nAfterPosX = nBeforePosX;
                    dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                }
            }
        }
        g_Map_.getClass();
        // Leaving attribute 3 tiles resets the swamp depth. Entity 70 on attribute 4 is also
        // exempt from the reset.
        if (dmt != 4 || nEntityMemID.nEntityIndex != 70) {
            g_Map_.getClass();
            if (dmt != 3) {
                nEntityMemID.nSwampCount = 0;
            }
        }
        // The move is blocked when the destination tile is not passable or a standable object
        // occupies it.
        if (!g_Map_.Map_CanMove(dmt) || Hero_Get_BlockedObjectUp(nEntityMemID, nAfterPosX, nAfterPosY, nBlockedObject)) {
            boolean caused_by_x = false;
            if (floating) {
                ArrayList_AppendData_Pointer nNewBlockObject = new ArrayList_AppendData_Pointer(null);
                // For floating entities, the move is retried with only the vertical part. If that
                // is free, the block is blamed on the horizontal move.
                boolean isObjectBlock = Hero_Get_BlockedObjectUp(nEntityMemID, nBeforePosX, nAfterPosY, nNewBlockObject);
                if (g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nBeforePosX, nAfterPosY)) && !isObjectBlock) {
                    caused_by_x = true;
                } else {
                    int tx = 0;
                    int ty = nAfterPosY & ~0xf;
                    // Otherwise it walks back from the target row toward the old row, 16 pixels at
                    // a time, against the direction of travel, until a free row is found or the
                    // old row is reached.
                    if (yif_prev != 0) {
                        int movement;
                        if (yif_prev < 0) {
                            movement = 16;
                        } else {
                            movement = -16;
                        }
                        int y_delta = nBeforePosY - nAfterPosY;
                        if (y_delta != 0) {
                            while (true) {
                                MapF g_Map_ = this.g_Map_;
                                HUMapF g_HUMap = this.g_HUMap;
                                HU_MAP g_Map = this.g_Map_.g_Map;
                                // x on the straight path between target and start for row ty, the
                                // same interpolation as the landing scan but measured from the
                                // target end.
                                tx = nAfterPosX + (nBeforePosX - nAfterPosX) * (ty - nAfterPosY) / y_delta;
                                if (!g_Map_.Map_CanMove(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map, tx, ty)) || Hero_Get_BlockedObjectUp(nEntityMemID, nAfterPosX + (nBeforePosX - nAfterPosX) * (ty - nAfterPosY) / y_delta, ty, nNewBlockObject)) {
                                    if (ty == (nBeforePosY & ~0xf)) {
                                        break;
                                    }
                                    ty += movement;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    // No free row before the old one: it stays put if the old spot is free.
                    // Failing that, with no object involved, it bounces, and otherwise it is
                    // pushed out of the object.
                    if (ty == (nBeforePosY & ~0xf)) {
                        if (g_Map_.Map_CanMove(imt) && !Hero_Get_BlockedObjectUp(nEntityMemID, nBeforePosX, nBeforePosY, nNewBlockObject)) {
                            // nGroundTileY 0 means no ground known below, so Hero_Draw hides the
                            // shadow.
                            nEntityMemID.nGroundTileY = 0;
                            nEntityMemID.stPhysics.xif = 0;
                            nAfterPosX = nBeforePosX;
                            nAfterPosY = nBeforePosY;
                            g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                        } else if (nBlockedObject.data == null && nNewBlockObject.data == null) {
                            nAfterPosX = nBeforePosX;
                            nAfterPosY = nBeforePosY;
                            // A bounce reverses the drift. A non-hero entity left inside an
                            // impassable tile is removed.
                            nEntityMemID.stPhysics.xif = -nEntityMemID.stPhysics.xif;
                            nEntityMemID.nSwampCount = 0;
                            dmt = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            if (!g_Map_.Map_CanMove(dmt) && nEntityMemID.nEntityIndex != 0) {
                                nEntityMemID.isLive = false;
                            }
                        } else {
                            // The newer blocker found during the row walk takes priority over the
                            // one found at the destination.
                            ENTITY nTmpObject = (ENTITY) nBlockedObject.data;
                            if (nNewBlockObject.data != null) {
                                nTmpObject = (ENTITY) nNewBlockObject.data;
                            }
                            HU_RECT stReceiverRect = this.stTempRect1;
                            boolean isSenderFlip;
                            if (nEntityMemID.isRightDir) {
                                isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                            } else if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) {
                                isSenderFlip = false;
                            } else {
                                isSenderFlip = true;
                            }
                            boolean isReceiverFlip;
                            if (nTmpObject.isRightDir) {
                                isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nTmpObject.nEntityIndex].isCurrentFlip;
                            } else if (g_Entity.g_EntityMgr.stSpriteMgr[nTmpObject.nEntityIndex].isCurrentFlip) {
                                isReceiverFlip = false;
                            } else {
                                isReceiverFlip = true;
                            }
                            HU_RECT pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);
                            HU_RECT stSenderRect = this.stTempRect2;
                            HU_RECT stResertRect = this.stTempRect3;
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterPosX, pSenderRect.y + nAfterPosY, pSenderRect.w + 1, pSenderRect.h);
                            HU_RECT pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nTmpObject.nEntityIndex], nTmpObject.stSprite.nCurrentAct, 0, isReceiverFlip);
                            g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nTmpObject.ptPosition.x, pReceiverRect.y + nTmpObject.ptPosition.y, pReceiverRect.w + 1, pReceiverRect.h + 1);
                            // An entity lower than the blocker's origin is simply returned to its
                            // old spot.
                            if (nEntityMemID.ptPosition.y > nTmpObject.ptPosition.y) {
                                nEntityMemID.stPhysics.xif = 0;
                                nAfterPosX = nBeforePosX;
                                nAfterPosY = nBeforePosY;
                                nEntityMemID.nSwampCount = 0;
                                g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                            } else if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stSenderRect, stReceiverRect)) {
                                // Otherwise it is pushed out sideways by the overlap width. For
                                // example an overlap 6 pixels wide to the right of the entity sets
                                // x to the old x minus 6.
                                if (nBeforePosX < nTmpObject.ptPosition.x) {
                                    nAfterPosX = nBeforePosX - stResertRect.w;
                                } else if (nBeforePosX > nTmpObject.ptPosition.x) {
                                    nAfterPosX = nBeforePosX + stResertRect.w;
                                }
                            }
                            g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                        }
                    } else if (nNewBlockObject.data == null) {
                        // A free row was found on the way back, so the entity stops there.
                        nAfterPosX = tx;
                        nAfterPosY = ty;
                        g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                    }
                }
            } else {
                caused_by_x = true;
            }
            if (caused_by_x) {
                // A horizontal block reverts x, unless a floating entity hit an object. In that
                // case it is pushed out sideways by the overlap, the same as above.
                if (nBlockedObject.data == null || !nEntityMemID.stPhysics.isFloating) {
                    nAfterPosX = nBeforePosX;
                } else {
                    HU_RECT stReceiverRect2 = this.stTempRect4;
                    boolean isSenderFlip;
                    if (nEntityMemID.isRightDir) {
                        isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                    } else if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) {
                        isSenderFlip = false;
                    } else {
                        isSenderFlip = true;
                    }
                    boolean isReceiverFlip;
                    if (((ENTITY) nBlockedObject.data).isRightDir) {
                        isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[((ENTITY) nBlockedObject.data).nEntityIndex].isCurrentFlip;
                    } else if (g_Entity.g_EntityMgr.stSpriteMgr[((ENTITY) nBlockedObject.data).nEntityIndex].isCurrentFlip) {
                        isReceiverFlip = false;
                    } else {
                        isReceiverFlip = true;
                    }
                    HU_RECT pSenderRect2 = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);
                    HU_RECT stSenderRect2 = this.stTempRect5;
                    HU_RECT stResertRect2 = this.stTempRect6;
                    g_MainCanvas.HUUTIL_SetRect(stSenderRect2, pSenderRect2.x + nAfterPosX, pSenderRect2.y + nAfterPosY, pSenderRect2.w + 1, pSenderRect2.h);
                    HU_RECT pReceiverRect2 = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[((ENTITY) nBlockedObject.data).nEntityIndex], ((ENTITY) nBlockedObject.data).stSprite.nCurrentAct, 0, isReceiverFlip);
                    g_MainCanvas.HUUTIL_SetRect(stReceiverRect2, pReceiverRect2.x + ((ENTITY) nBlockedObject.data).ptPosition.x, pReceiverRect2.y + ((ENTITY) nBlockedObject.data).ptPosition.y, pReceiverRect2.w + 1, pReceiverRect2.h + 1);
                    if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect2, stSenderRect2, stReceiverRect2)) {
                        if (nBeforePosX < ((ENTITY) nBlockedObject.data).ptPosition.x) {
                            nAfterPosX = nBeforePosX - stResertRect2.w;
                        } else if (nBeforePosX > ((ENTITY) nBlockedObject.data).ptPosition.x) {
                            nAfterPosX = nBeforePosX + stResertRect2.w;
                        }
                    }
                    g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
                }
            }
        }
        if (!floating) {
            short s = g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nAfterPosY);
            g_Map_.getClass();
            // A grounded entity standing on attribute 0, which has no floor, starts falling unless
            // an object supports it; the object top then becomes its Y.
            if (s == 0) {
                Int ii = new Int(nAfterPosY);
                boolean bb = Hero_CanStandObject(nEntityMemID, nBeforePosX, nAfterPosY, nAfterPosX, nAfterPosY, ii);
                nAfterPosY = ii.value;
                if (!bb && !isObjectStand) {
                    floating = true;
                    // The fall begins this tick. The hero also enters state 62.
                    g_Physics.Physics_Fall_Init(nEntityMemID.stPhysics);
                    if (nEntityMemID.nEntityIndex == 0) {
                        // If a horizontal key is held as the hero walks off, the short-jump flag
                        // is set. Landing then clears its drift.
                        if (g_HUAppInf.g_isKeyPressed && (g_HUAppInf.g_KeyCombo_nPrevKey == -4 || g_HUAppInf.g_KeyCombo_nPrevKey == 16 || g_HUAppInf.g_KeyCombo_nPrevKey == -3 || g_HUAppInf.g_KeyCombo_nPrevKey == 14)) {
                            HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                            this.GET_HERO(g_HeroMemID).isShort_jump = true;
                        }
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
                    }
                }
            }
        }
        // The corrected position is committed only here. Every branch above works on local copies.
        nEntityMemID.ptPosition.x = nAfterPosX;
        nEntityMemID.ptPosition.y = nAfterPosY;
        // When the remembered ground line is not standable and the entity is not on it, the ground
        // is forgotten, which hides the shadow.
        if (!g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt_By_Position(g_Map_.g_Map, nAfterPosX, nEntityMemID.nGroundTileY)) && nAfterPosY != nEntityMemID.nGroundTileY) {
            nEntityMemID.nGroundTileY = 0;
        }
        g_Entity.Entity_SetTile(nEntityMemID);
        short s = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
        g_Map_.getClass();
        // More than 30 ticks on attribute 3 removes entity 70. Any other entity gets message 11
        // with collision type 10, which Hero_Global_OnMessage treats as lethal for the hero.
        if (s == 3) {
            nEntityMemID.nSwampCount++;
            if (nEntityMemID.nSwampCount > 30) {
                if (nEntityMemID.nEntityIndex == 70) {
                    nEntityMemID.isLive = false;
                } else {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    nEntityMemID.nSwampCount = 0;
                    if (nEntityMemID.nEntityIndex == 0) {
                    }
                    g_Message.MessageType_SetDamegeMsg(stDamege, 10, 0, nEntityMemID.isRightDir);
                    g_Message.MessageDispatcher_DispatchMsg(null, nEntityMemID, 11, stDamege);
                }
            }
        } else if (g_Map_.Map_CanStand(g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y))) {
            int nTileAtt = g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
            g_Map_.getClass();
            // Attribute 4 sends the same message 11 every tick while HP is above 0. Entity 70
            // instead counts ticks and is removed after 5.
            if (nTileAtt == 4) {
                if (nEntityMemID.nEntityIndex == 70) {
                    nEntityMemID.nSwampCount++;
                    if (nEntityMemID.nSwampCount > 5) {
                        nEntityMemID.isLive = false;
                    }
                } else if (nEntityMemID.nCurrentHp > 0) {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    g_Message.MessageType_SetDamegeMsg(stDamege, 10, 0, nEntityMemID.isRightDir);
                    g_Message.MessageDispatcher_DispatchMsg(null, nEntityMemID, 11, stDamege);
                }
            }
        }
        // Grounded drift grows by 1 per tick in its own direction up to 18. For example 9 reaches
        // 18 after 9 ticks, and -9 reaches -18.
        if (nEntityMemID.stPhysics.xif != 0 && !floating) {
            int max_velocity = 18;
            if (nEntityMemID.stPhysics.xif < 0) {
                if (nEntityMemID.stPhysics.xif > -max_velocity) {
                    nEntityMemID.stPhysics.xif--;
                }
            } else if (nEntityMemID.stPhysics.xif < max_velocity) {
                nEntityMemID.stPhysics.xif++;
            }
        }
        if (nEntityMemID.stPhysics.yif != 0 && !nEntityMemID.stPhysics.isJump && nEntityMemID.stPhysics.yif >= 256 && nEntityMemID.stPhysics.isJump) {
            nEntityMemID.stPhysics.isJump = false;
            nEntityMemID.stPhysics.isFall = true;
            if (nEntityMemID.nEntityIndex == 0) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
            }
        }
        // At the bottom map row vertical and horizontal speed stop and floating ends.
        if (nAfterPosY > (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY) {
            PHYSICS stPhysics = nEntityMemID.stPhysics;
            nEntityMemID.stPhysics.yif = 0;
            stPhysics.xif = 0;
            nEntityMemID.stPhysics.isFloating = false;
        }
        return true;
    }


	// Hero collision checks, sprite frame advancing, HP/MP pop-up effects,
	// and the silpid wait and attack state handlers.

    public boolean Hero_HasPet(int nPetIndex) {
        // True when the pet stored in save data is the given index.
        return g_PublicFunc.m_sSaveData.nPetIndex == nPetIndex ? true : false;
    }

    /**
     * Advances the hero sprite one frame with looping. When an action switch is pending, it
     * instead copies the right sprite set (the skill set if nSkill >= 0, otherwise the weapon
     * set), makes the pending action current, resets its frames and returns false. Otherwise it
     * returns what WookSpr_SetNextFrame reports, which callers treat as "the animation finished a
     * pass".
     */
    public boolean Hero_SetNextFrame(ENTITY nEntityMemID) {
        boolean bLoop = false;
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        // 1. 최초 셋업 또는 액션 전환 시
        if (nEntityMemID.stSprite.nChangeAct >= 0) {
            // 스프라이트 전환
            if (pData.nSkill >= 0)
                g_WookSpr.WookSpr_Copy(g_HeroSkillSpr[pData.nSkill], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            else
                g_WookSpr.WookSpr_Copy(g_HeroSpr[pData.nWeapon], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            // 액션 전환
            nEntityMemID.stSprite.nCurrentAct = nEntityMemID.stSprite.nChangeAct;
            // The first frame of a new action is shown without advancing, so an action switch
            // costs one tick.
            g_WookSpr.WookSpr_FrameInit(nEntityMemID.stSprite);
            bLoop = false;
        }
        // 2. 일반 프레임 전환
        else
            bLoop = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);

        return bLoop;
    }

    /**
     * Same as Hero_SetNextFrame but holds on the last frame. Callers use its true result to end
     * one-shot actions.
     */
    public boolean Hero_SetNextFrameNoLoop(ENTITY nEntityMemID) {
        boolean bLoop = false;
        HERO pData = (HERO) nEntityMemID.nExtraDataID;

        if (nEntityMemID.stSprite.nChangeAct >= 0) {
            if (pData.nSkill >= 0)
                g_WookSpr.WookSpr_Copy(g_HeroSkillSpr[pData.nSkill], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            else
                g_WookSpr.WookSpr_Copy(g_HeroSpr[pData.nWeapon], g_Entity.g_EntityMgr.stSpriteMgr[0]);
            nEntityMemID.stSprite.nCurrentAct = nEntityMemID.stSprite.nChangeAct;
            g_WookSpr.WookSpr_FrameInit(nEntityMemID.stSprite);
        } else
            bLoop = g_WookSpr.WookSpr_SetNextFrameNoLoop(
                    g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);

        return bLoop;
    }

    /**
     * Returns true if the entity, moved to (nAfterX, nAfterY), rests on another standable entity
     * that it came down onto; pAfterY then gets that object's top edge. Only objects whose top is
     * at or below nBeforeY count, so the entity cannot snap up onto something it was already
     * beside.
     */
    public boolean Hero_CanStandObject(ENTITY nEntityMemID, int nBeforeX, int nBeforeY, int nAfterX, int nAfterY, Int pAfterY) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            HU_RECT pReceiverRect;
            HU_RECT pSenderRect;
            HU_RECT stReceiverRect = stTempRect1;
            HU_RECT stSenderRect;
            HU_RECT stResertRect;
            boolean isReceiverFlip;
            boolean isSenderFlip;
            int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

                // 플리핑
                if (nReceiverMemID.isRightDir)
                    isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
                else {
                    if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)
                        isReceiverFlip = false;
                    else
                        isReceiverFlip = true;
                }

                // 자신과 다르고 && 올라설 수 있는 대상인 경우
                if (nEntityMemID.nID != nReceiverMemID.nID && g_Entity.Entity_CanStand(nReceiverMemID)) {
                    // When both entities are of kind 3, their frame-1 bounds of action 1 are
                    // compared instead of their current actions.
                    if (g_Entity.Entity_GetData_Kind(nEntityMemID) == 3
                            && g_Entity.Entity_GetData_Kind(nReceiverMemID) == 3) {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // nAfterX,nAfterY로 직사각형을 만든다.
                        // (높이는 1만큼 더 크게 한다)
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, 0, isSenderFlip);
                        stSenderRect = stTempRect2;
                        stResertRect = stTempRect3;
                        // One pixel taller than the frame, so an entity exactly touching the top
                        // counts as standing.
                        g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterX, pSenderRect.y + nAfterY, pSenderRect.w, pSenderRect.h + 1);

                        // 받는 사람의 월드 영역계산
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], 1, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌체 이면서 이전 위치에서 현재 위치로 내려올경우만 걸리게 한다
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)
                                && nBeforeY <= stReceiverRect.y) {
                            pAfterY.value = stReceiverRect.y;
                            return true;
                        }
                    } else {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // 이동후 좌표로 충돌체크 한다
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);
                        // In state 62 the hero's box is narrowed by 10 pixels on each side, for
                        // example x -15 w 30 becomes x -5 w 10, so it does not catch the corners
                        // of objects while falling.
                        stSenderRect = stTempRect2;
                        stResertRect = stTempRect3;

                        // 히어로가 상태 62인 경우
                        if (nEntityMemID.nEntityIndex == 0 && nEntityMemID.stFsm.nCurrentState == 62) {
                            // 컬리젼 완화
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterX + 10, pSenderRect.y + nAfterY, pSenderRect.w - 20, pSenderRect.h + 1);
                        } else {
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nAfterX, pSenderRect.y + nAfterY, pSenderRect.w, pSenderRect.h + 1);
                        }

                        // 받는 사람의 월드 영역계산
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite.nCurrentAct, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌체 이면서 이전 위치에서 현재 위치로 내려올경우만 걸리게 한다
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)
                                && nBeforeY <= stReceiverRect.y) {
                            pAfterY.value = stReceiverRect.y;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts the pop-up number: index 0 shows yellow (HP) and anything else the second colour
     * (MP). Frames restart at 0, so a second call replaces one still running.
     */
    public void Hero_HpMp_Add(int nIndex, int nNum) {
        HERO pData = (HERO) g_HeroMemID.nExtraDataID;
        pData.stHpMp_isLive = true;
        pData.stHpMp_nFrame = 0;
        pData.stHpMp_nIndex = (byte) nIndex;
        pData.stHpMp_nNum = (short) nNum;
    }

    /**
     * Counts pop-up frames. Hero_DrawHpMp_Up ends the pop-up at frame 5.
     */
    public void Hero_HpMp_Update() {
        HERO pData = (HERO) g_HeroMemID.nExtraDataID;
        if (pData.stHpMp_isLive) {
            pData.stHpMp_nFrame++;
        }
    }

    public void Hero_DrawHpMp_Up() {
        HERO pData = (HERO) g_HeroMemID.nExtraDataID;
        if (pData.stHpMp_isLive) {
            int nIndex = 252;
            int nColor;
            HU_RECT pRect;
            int nPosX;
            int nPosY;
            int nAlpha = 16;
            int nEffect = 16;

            // 252 is the digit image and 230 the plus icon, both fetched from the image cache.
            HUIMG pImage = g_ImageCacher.ImageCacher_GetImage(nIndex, true);
            HUIMG pImagePlus = g_ImageCacher.ImageCacher_GetImage(230, true);

            if (pData.stHpMp_nIndex == 0)
                nColor = g_HU2D.HU2D_MAKERGB(255, 255, 0);
            else
                nColor = g_HU2D.HU2D_MAKERGB(1, 255, 255);

            // 히어로의 현재 프레임 영역 얻기
            pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(
                    g_Entity.g_EntityMgr.stSpriteMgr[g_HeroMemID.nEntityIndex],
                    g_HeroMemID.stSprite, !g_HeroMemID.isRightDir);
            // 히어로 위로 올라가게 좌표 조정
            nPosX = g_HeroMemID.ptPosition.x - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX)
                    - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
            // Placed 10 pixels above the top of the hero's current frame.
            nPosY = g_HeroMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)
                    - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + pRect.y - 10;
            // The pop-up rises 2 pixels per frame, so frame 4 is 8 pixels higher than frame 0.
            nPosY -= pData.stHpMp_nFrame * 2;

            // 프레임에 따라 처리
            switch (pData.stHpMp_nFrame) {
                // Frame 0 is drawn white with alpha 0. Frames 1 to 4 use the chosen colour.
                case 0:
                    // 첫 프레임은 알파값과 색을 조정
                    nAlpha = 0;
                    nColor = g_HU2D.HU2D_MAKERGB(255, 255, 255);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    break;
                default:
                    // Frame 5 and later end the pop-up, but it is still drawn this one last time.
                    pData.stHpMp_isLive = false;
                    break;
            }
            // 계속 보여 줌
            pData = (HERO) g_HeroMemID.nExtraDataID;
            // HP MP UP 아이콘 그리기
            g_PublicFunc.Wook_DrawImageAnchor(nPosX - 14, nPosY, 9, 9, pImagePlus, 90, 21, nColor, nAlpha, nEffect, 0);

            // 숫자를 그린다
            pData = (HERO) g_HeroMemID.nExtraDataID;
            // 숫자 그리기
            g_PublicFunc.Wook_DrawImgNumEffectScale(pData.stHpMp_nNum, nPosX - 4, nPosY, 1, pImage, null, 0, 0, nColor, nAlpha, nEffect);
        }
    }

    /**
     * Returns true, and stores the entity in pBlockedObjectMemID when one is given, if the
     * entity's box at (x, y) overlaps any other standable entity. It uses the same kind-3 and
     * state-62 rules as Hero_CanStandObject, without the extra pixel of height.
     */
    public boolean Hero_Get_BlockedObjectUp(ENTITY nEntityMemID, int x, int y, ArrayList_AppendData_Pointer pBlockedObjectMemID) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            HU_RECT pReceiverRect;
            HU_RECT pSenderRect;
            HU_RECT stReceiverRect = stTempRect2;
            HU_RECT stSenderRect;
            HU_RECT stResertRect;
            HU_POINT pPoint = stTempPoint1;
            ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
            boolean isReceiverFlip;
            boolean isSenderFlip;
            int nCount = pCharList.m_count;

            // 입력 좌표를 셋팅
            g_MainCanvas.HUUTIL_SetPoint(pPoint, x, y);

            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

                // 플리핑
                if (nReceiverMemID.isRightDir)
                    isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
                else {
                    if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)
                        isReceiverFlip = false;
                    else
                        isReceiverFlip = true;
                }

                // 자신과 다르고 && 올라설 수 있는 대상인 경우
                if (nEntityMemID.nID != nReceiverMemID.nID && g_Entity.Entity_CanStand(nReceiverMemID)) {
                    if (g_Entity.Entity_GetData_Kind(nEntityMemID) == 3
                            && g_Entity.Entity_GetData_Kind(nReceiverMemID) == 3) {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // 영역계산( 이동후 영역 계산)
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 1, 0, isSenderFlip);
                        stSenderRect = stTempRect3;
                        stResertRect = stTempRect4;
                        g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x, pSenderRect.y + y, pSenderRect.w, pSenderRect.h);

                        // 받는넘 영역계산
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], 1, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌 검사
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)) {
                            // 걸린 처리를 한다
                            if (pBlockedObjectMemID != null) {
                                pBlockedObjectMemID.data = nReceiverMemID;
                            }
                            return true;
                        }
                    } else {
                        // 보내는 사람 플리핑
                        if (nEntityMemID.isRightDir)
                            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                        else {
                            if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                                isSenderFlip = false;
                            else
                                isSenderFlip = true;
                        }

                        // 영역계산( 이동후 영역 계산)
                        pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, 0, isSenderFlip);

                        stSenderRect = stTempRect3;
                        stResertRect = stTempRect4;

                        // 히어로가 상태 62인 경우
                        if (nEntityMemID.nEntityIndex == 0 && nEntityMemID.stFsm.nCurrentState == 62) {
                            // 컬리젼 완화
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x + 10, pSenderRect.y + y, pSenderRect.w - 20, pSenderRect.h);
                        } else {
                            // 영역 계산(이동 후 영역계산)
                            g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x, pSenderRect.y + y, pSenderRect.w, pSenderRect.h);
                        }

                        // 받는 사람의 월드 좌표로 충돌영역을 계산한다
                        pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite.nCurrentAct, 0, isReceiverFlip);
                        g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                        // 충돌 검사
                        if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)) {
                            // 걸린 처리를 한다
                            if (pBlockedObjectMemID != null) {
                                pBlockedObjectMemID.data = nReceiverMemID;
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True if the entity's wait-action box (action 0, frame 0) at (x, y) overlaps any other
     * entity. Entity indices 0, 70 and 48 and the entity itself are excluded.
     * Hero_Skill_Globe_Push_Excute uses it to stop pushing a target that would run into something.
     */
    public boolean Hero_Get_BlockedObjectPush(ENTITY nEntityMemID, int x, int y) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            HU_RECT pReceiverRect;
            HU_RECT pSenderRect;
            HU_RECT stReceiverRect = stTempRect2;
            HU_RECT stSenderRect;
            HU_RECT stResertRect;
            HU_POINT pPoint = stTempPoint1;
            ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
            boolean isReceiverFlip;
            boolean isSenderFlip;
            int nCount = pCharList.m_count;
            // 입력 좌표를 셋팅
            g_MainCanvas.HUUTIL_SetPoint(pPoint, x, y);
            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
                // 플리핑
                if (nReceiverMemID.isRightDir)
                    isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
                else {
                    if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)
                        isReceiverFlip = false;
                    else
                        isReceiverFlip = true;
                }
                // 히어로와 일부 엔티티는 제외
                if (nReceiverMemID.nEntityIndex != 0 && nEntityMemID.nID != nReceiverMemID.nID && nReceiverMemID.nEntityIndex != 70 && nReceiverMemID.nEntityIndex != 48) {
                    pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite.nCurrentAct, 0, isReceiverFlip);

                    // ● 밀리는 넘의 월드 영역계산
                    g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);

                    // ● 주인공 범위
                    // 보내는 사람 플리핑
                    if (nEntityMemID.isRightDir)
                        isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
                    else {
                        if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
                            isSenderFlip = false;
                        else
                            isSenderFlip = true;
                    }

                    // 히어로 대기모습(액션 0) 영역 사용
                    pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, isSenderFlip);
                    stSenderRect = stTempRect3;
                    stResertRect = stTempRect4;

                    // 영역 계산(이동 후 영역계산)
                    g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + x, pSenderRect.y + y, pSenderRect.w, pSenderRect.h);

                    // 충돌 검사
                    if (g_MainCanvas.HUUTIL_IntersectRect(stResertRect, stReceiverRect, stSenderRect)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches on tile column only. It returns true if any standable entity sits in column x with a
     * non-zero tile row.
     */
    public boolean Hero_Get_ObjectTile(int x, int y) {
        if (g_Entity.g_EntityMgr.arrListEntity != null) {
            ENTITY nReceiverMemID;
            int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
            for (int i = 0; i < nCount; i++) {
                nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

                // 올라설 수 있는 대상이고 타일 좌표가 맞으면
                if (g_Entity.Entity_CanStand(nReceiverMemID) && nReceiverMemID.ptTile.x == x && nReceiverMemID.ptTile.y != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Silpid mode faces right, uses global state 59 for movement, and starts wait action 0.
     */
    public void Hero_Silpid_Wait_Enter(ENTITY nEntityMemID) {

        nEntityMemID.isRightDir = true;
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 59);
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Hero_Silpid_Wait_Excute(ENTITY nEntityMemID) {
        // 스프라이트 업데이트
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);
    }

    public void Hero_Silpid_Wait_Exit(ENTITY nEntityMemID) {

    }

    public boolean Hero_Silpid_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        // An attack key, pressed or held, starts the silpid attack state 58. The telegram is still
        // reported as unhandled.
        if (pTelegram.nMsg == 1
                || pTelegram.nMsg == 2) {
            int nDir = ((Int) pTelegram.pExtraInfo).value;
            switch (nDir) {
                case -5:
                case 15:
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 58);
                    break;
            }
        }
        return false;
    }

    public void Hero_Silpid_Attack_Enter(ENTITY nEntityMemID) {
        // The attack keeps global state 59, so the craft still moves while firing.
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 59);
        g_Entity.Entity_SetAction(nEntityMemID, 1);
        g_WookSound.WookSound_Play(39, false, 3);
    }

	// State handlers of the hero for the silpid, globe attack, jump attack and skill throw/pull
	// states, plus the boundary check those handlers use. Members declared elsewhere in the class
	// that are used here:
	//   public short Hero_Skill_GetLevel(int nSkill)
	//   public short Hero_Skill_GetAttack(int nSkill)
	//   public short Hero_Skill_GetDefence(int nSkill)
	//   public short Hero_GetCurrentAtt()
	//   public boolean Hero_IsSkillBuffOn(ENTITY nEntityMemID, int nBuffIndex)
	//   public boolean Hero_PortalCheck(ENTITY nEntityMemID)
	//   public void Hero_SetAction(ENTITY nEntityMemID, int nAction, boolean isSkill, int nSkill)
	//   public boolean Hero_SetComboKeyAction(int nKey)
	//   public boolean Hero_SetNextFrameNoLoop(ENTITY nEntityMemID)

    /** 실피드 공격 */
    public void Hero_Silpid_Attack_Excute(ENTITY nEntityMemID) {
        // The shot sound replays each time the attack animation wraps.
        boolean isNextFrame = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[0], nEntityMemID.stSprite);

        if (isNextFrame) {
            g_WookSound.WookSound_Play(39, false, 3);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 2) {
            // Shots spawn on frame 2, 20 pixels ahead. With save-data item 57 three shots fire at
            // 30-pixel vertical spacing, otherwise one.
            if (g_PublicFunc.m_sSaveData.isItem[57]) {
                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15 - 30,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);

                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);

                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15 + 30,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);
            } else {
                g_Bullet.Fire_Add(nEntityMemID.ptPosition.x + ((nEntityMemID.isRightDir) ? 1 : -1) * 20,
                        nEntityMemID.ptPosition.y + 15,
                        0, 0, 0, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 100);
            }
        }
    }

    public void Hero_Silpid_Attack_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 실피드 대기 */
    public void Hero_Silpid_Global_Enter(ENTITY nEntityMemID) {
        ((HERO) nEntityMemID.nExtraDataID).nDir = 0;
    }

    /** 대기 동작 수행 */
    public void Hero_Silpid_Global_Excute(ENTITY nEntityMemID) {
        // Moves the silpid 15 pixels per tick along the nDir bits, holds it inside the visible
        // tile window, picks up items it touches, and checks portals.
        HERO pHeroData = (HERO) nEntityMemID.nExtraDataID;
        byte nSpeed = 15;

        // During a scenario the silpid is held still.
        if (g_MainCanvas.g_Scenario_isLive) {
            pHeroData.nDir = 0;
        }

        nEntityMemID.isRightDir = true;

        // Bits can combine, so 0x50 moves right and up, 15 pixels on each axis.
        if ((pHeroData.nDir & 0x20) != 0)   // left
            nEntityMemID.ptPosition.x -= nSpeed;
        if ((pHeroData.nDir & 0x10) != 0)   // right
            nEntityMemID.ptPosition.x += nSpeed;
        if ((pHeroData.nDir & 0x40) != 0)   // up
            nEntityMemID.ptPosition.y -= nSpeed;
        if ((pHeroData.nDir & 0x80) != 0)   // down
            nEntityMemID.ptPosition.y += nSpeed;

        // Clamps to the screen window. For example with 16-pixel tiles, nX 10 and nW 20, x stays
        // between (10 + 1) * 16 = 176 and (10 + 20 - 4) * 16 = 416.
        if (nEntityMemID.ptPosition.x < (g_Map_.g_Map.nX + 1) * g_Map_.g_Map.nTileSizeX)
            nEntityMemID.ptPosition.x = (g_Map_.g_Map.nX + 1) * g_Map_.g_Map.nTileSizeX;
        if (nEntityMemID.ptPosition.x > (g_Map_.g_Map.nX + g_Map_.g_Map.nW - 4) * g_Map_.g_Map.nTileSizeX)
            nEntityMemID.ptPosition.x = (g_Map_.g_Map.nX + g_Map_.g_Map.nW - 4) * g_Map_.g_Map.nTileSizeX;
        if (nEntityMemID.ptPosition.y < (g_Map_.g_Map.nY + 3) * g_Map_.g_Map.nTileSizeY)
            nEntityMemID.ptPosition.y = (g_Map_.g_Map.nY + 3) * g_Map_.g_Map.nTileSizeY;
        if (nEntityMemID.ptPosition.y > (g_Map_.g_Map.nY + g_Map_.g_Map.nH - 2) * g_Map_.g_Map.nTileSizeY)
            nEntityMemID.ptPosition.y = (g_Map_.g_Map.nY + g_Map_.g_Map.nH - 2) * g_Map_.g_Map.nTileSizeY;

        // Tile coordinates are derived by plain division.
        nEntityMemID.ptTile.x = nEntityMemID.ptPosition.x / g_Map_.g_Map.nTileSizeX;
        nEntityMemID.ptTile.y = nEntityMemID.ptPosition.y / g_Map_.g_Map.nTileSizeY;

        if (pHeroData.nDir > 0) {
            g_Entity.Entity_SetTile(nEntityMemID);
        }

        // Touching an entity of index 70 that is not in state 2 collects its item and removes it.
        if (Hero_Silpid_OnBoundaryObject(nEntityMemID)) {
            if (nEntityMemID.nTargetID.nEntityIndex == 70) {
                if (nEntityMemID.nTargetID.stFsm.nCurrentState != 2) {
                    ITEM pData = (ITEM) nEntityMemID.nTargetID.nExtraDataID;
                    g_GameState.StateGame_GetItem(pData.nItemIndex);
                    nEntityMemID.nTargetID.isLive = false;
                }
            }
        }

        Hero_PortalCheck(nEntityMemID);
    }

    public void Hero_Silpid_Global_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        HERO pHeroData = (HERO) nEntityMemID.nExtraDataID;

        // Direction keys replace nDir with one bit or a diagonal pair. For example key 11 gives
        // 0x20 | 0x40 = 0x60, left and up.
        if (!((pTelegram.nMsg != 1) && (pTelegram.nMsg != 2))) {
            int key = ((Int) pTelegram.pExtraInfo).value;
            switch (key) {
                case -3:
                case 14:
                    pHeroData.nDir = 0x20;
                    return true;

                case -4:
                case 16:
                    pHeroData.nDir = 0x10;
                    return true;

                case -1:
                case 12:
                    pHeroData.nDir = 0x40;
                    return true;

                case -2:
                case 18:
                    pHeroData.nDir = 0x80;
                    return true;

                case 11:
                    pHeroData.nDir = 0x20;
                    pHeroData.nDir |= 0x40;
                    return true;

                case 13:
                    pHeroData.nDir = 0x10;
                    pHeroData.nDir |= 0x40;
                    return true;

                case 17:
                    pHeroData.nDir = 0x20;
                    pHeroData.nDir |= 0x80;
                    return true;

                case 19:
                    pHeroData.nDir = 0x10;
                    pHeroData.nDir |= 0x80;
                    return true;

                default:
                    break;
            }
        }

        // Message 9 stops the silpid.
        if (pTelegram.nMsg == 9) {
            pHeroData.nDir = 0;
            return true;
        }

        // Damage is applied with no invulnerability check. The die state 61 is entered once HP
        // reaches 0, unless it is already current.
        if (pTelegram.nMsg == 0) {
            TELEGRAM_DAMEGE pDamege = (TELEGRAM_DAMEGE) pTelegram.pExtraInfo;

            nEntityMemID.nCurrentHp -= pDamege.nDemegeHP;
            nEntityMemID.isDamegeEff = true;

            if (nEntityMemID.stFsm.nCurrentState != 61) {
                if (nEntityMemID.nCurrentHp <= 0) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 61);
                }
            }

            return true;
        }

        return false;
    }

    /** 실피드 이동 */
    public void Hero_Silpid_Move_Enter(ENTITY nEntityMemID) {}

    public void Hero_Silpid_Move_Excute(ENTITY nEntityMemID) {
        nEntityMemID.isRightDir = true;
    }

    public void Hero_Silpid_Move_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 실피드 퇴장 */
    public void Hero_Silpid_Die_Enter(ENTITY nEntityMemID) {
        // The death animation is placed at the visible map's centre, and game speed setting 0
        // holds until Excute restores it.
        g_Entity.Entity_SetAction(nEntityMemID, 2);
        g_Entity.Entity_SetPosition(nEntityMemID,
                g_Map_.g_Map.nX + g_Map_.g_Map.nMapBgTileW / 2,
                g_Map_.g_Map.nY + g_Map_.g_Map.nMapBgTileH / 2);
        g_GameState.StateMain_GameSpeedSetting(0);
    }

    public void Hero_Silpid_Die_Excute(ENTITY nEntityMemID) {
        nEntityMemID.isRightDir = true;
        g_GameState.StateGame_EffectMgr_SetBGEffect(0);

        // When the death animation ends it restores the configured speed and shows game over.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[0],
                nEntityMemID.stSprite)) {
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            g_GameState.StateGame_ChangeGameOver(nEntityMemID);
        }
    }

    public void Hero_Silpid_Die_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Silpid_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 실피드 경계 영역 체크 */
    public boolean Hero_Silpid_OnBoundaryObject(ENTITY nEntityMemID) {
        // Returns true and sets nTargetID when the silpid's current frame overlaps an entity of
        // index 70. It allocates fresh rectangles each call instead of the shared scratch ones.
        boolean isSenderFlip, isReceiverFlip;
        HU_RECT stResultRect = new HU_RECT();
        HU_RECT stSenderRect = new HU_RECT();
        HU_RECT stReceiverRect = new HU_RECT();

        if (nEntityMemID.isRightDir) {
            isSenderFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
        } else {
            isSenderFlip = (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip ? false : true);
        }

        HU_RECT pSenderRect = g_WookSpr.WookSpr_GetCurrentFrameBound(
                g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isSenderFlip);

        g_MainCanvas.HUUTIL_SetRect(stSenderRect,
                pSenderRect.x + nEntityMemID.ptPosition.x,
                pSenderRect.y + nEntityMemID.ptPosition.y,
                pSenderRect.w, pSenderRect.h);

        if (g_Entity.g_EntityMgr.arrListEntity == null) return false;

        ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
        for (int i = 0; i < pCharList.m_count; i++) {
            ENTITY nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
            if ((nEntityMemID.nID != nReceiverMemID.nID) && (nReceiverMemID.nEntityIndex == 70)) {
                isReceiverFlip = nReceiverMemID.isRightDir
                        ? g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip
                        : !g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;

                HU_RECT pReceiverRect = g_WookSpr.WookSpr_GetCurrentFrameBound(
                        g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex],
                        nReceiverMemID.stSprite, isReceiverFlip);

                g_MainCanvas.HUUTIL_SetRect(stReceiverRect,
                        pReceiverRect.x + nReceiverMemID.ptPosition.x,
                        pReceiverRect.y + nReceiverMemID.ptPosition.y,
                        pReceiverRect.w, pReceiverRect.h);

                if (g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect)) {
                    nEntityMemID.nTargetID = nReceiverMemID;
                    return true;
                }
            }
        }

        return false;
    }

    /** 구체 공격 첫번째 공격 */
    public void Hero_Globe_Attack1_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // First globe punch, action 14, followed by its sound.
        Hero_SetAction(nEntityMemID, 14, false, 0);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Globe_Attack1_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            // At the end, a cancel key takes priority. Otherwise a buffered attack key chains into
            // the second punch (state 25), and anything else returns to wait.
            if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                    case -5:
                    case 15:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 25);
                        break;
                    default:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            }
        } else {
            int nAtt = Hero_GetCurrentAtt(); // 공격력 체크

            // With buff 8 on, the hit uses skill 15's percentage attack instead of the weapon
            // attack.
            if (Hero_IsSkillBuffOn(nEntityMemID, 8))
                nAtt = Hero_Skill_GetAttack(15);

            // The same attack value is tested against enemies and then against globe-hittable
            // objects.
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, nAtt);
            g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID, 0, nAtt);
        }
    }

    public void Hero_Globe_Attack1_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Globe_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1)
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pTelegram.pExtraInfo).value;
        return false;
    }

    /** 구체 공격 두번째 공격 */
    public void Hero_Globe_Attack2_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 15, false, 0);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Globe_Attack2_Excute(ENTITY nEntityMemID) {
        int nAtt = Hero_GetCurrentAtt();

        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame >= 4 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            // From frame 4, a buffered key may cancel early. If no cancel applies, an attack key
            // leads to the jump upper (state 38) when skill 15 is learned and buff 8 is on;
            // otherwise it returns to wait.
            if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                    case -5:
                    case 15:
                        if ((Hero_Skill_GetLevel(15) >= 1) && Hero_IsSkillBuffOn(nEntityMemID, 8))
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 38);
                        else
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                        break;
                    default:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
                return;
            } else {
                // A successful cancel just stops the forward slide; no hit test runs that tick.
                g_Entity.Entity_Move(nEntityMemID, 0);
                return;
            }
        }

        // Slides forward at speed 10 on frame 0 only.
        if (nEntityMemID.stSprite.nCurrentFrame < 1)
            g_Entity.Entity_Move(nEntityMemID, 10);
        else
            g_Entity.Entity_Move(nEntityMemID, 0);

        if (Hero_IsSkillBuffOn(nEntityMemID, 8))
            nAtt = Hero_Skill_GetAttack(15);

        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, nAtt);
        g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID, 0, nAtt);
    }

    public void Hero_Globe_Attack2_Exit(ENTITY nEntityMemID) {
        // Leaves with motion stopped.
        g_Entity.Entity_Move(nEntityMemID, 0);
    }

    public boolean Hero_Globe_Attack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1)
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pTelegram.pExtraInfo).value;
        return false;
    }

    /** 구체 공격 점프 공격 */
    public void Hero_Globe_Attack_Jump_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        // Globe air attack, action 16, with in-effect 17 and out-effect 18 from Hero_SetAction.
        Hero_SetAction(nEntityMemID, 16, false, 0);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Globe_Attack_Jump_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            // At the end it returns to wait if grounded. If still airborne it goes back to the
            // jump state, showing the in-air action 6.
            if (!nEntityMemID.stPhysics.isFloating) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
                Hero_SetAction(nEntityMemID, 6, false, 0);
            }
        } else {
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
        }
    }

    public void Hero_Globe_Attack_Jump_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
    }

    public boolean Hero_Globe_Attack_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /** 구체 스킬 사용 */
    public void Hero_Skill_Globe_Throw_Enter(ENTITY nEntityMemID) {
        // Throw skill, skill 10, starting with grip action 0.
        Hero_SetAction(nEntityMemID, 0, true, 10);
        g_WookSound.WookSound_Play(26, false, 3);
    }

    public void Hero_Skill_Globe_Throw_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            if (nEntityMemID.stSprite.nCurrentAct == 0) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            } else if (nEntityMemID.stSprite.nCurrentAct == 1) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            }
        } else {
            if (nEntityMemID.stSprite.nCurrentAct == 0) {
                // While reaching, a grip hit sends message 10 with the hero's hand x, 20 pixels
                // ahead, then switches to the throw action 1.
                if (g_Entity.EntityManager_CollisionCheck_Grip(nEntityMemID, 10, 0)) {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    int nPosX = nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1) * 20;
                    stDamege.nCollisionAtt = 10;
                    Int posHolder = new Int(nPosX);
                    g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID.nTargetID,
                            10, posHolder);
                    int value = posHolder.value;
                    Hero_SetAction(nEntityMemID, 1, true, 10);
                }
            } else if (nEntityMemID.stSprite.nCurrentAct == 1) {
                if (nEntityMemID.stSprite.nCurrentFrame == 2) {
                    TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
                    // On frame 2 of the throw, the gripped target is sent collision type 19 damage
                    // equal to skill 10's raw table value.
                    g_Message.MessageType_SetDamegeMsg(stDamege, 19, Hero_Skill_GetDefence(10), nEntityMemID.isRightDir);
                    g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID.nTargetID, 0, stDamege);
                }

                // From frame 2 on, a buffered key may cancel the rest of the throw.
                if (nEntityMemID.stSprite.nCurrentFrame >= 2 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                    Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
                }
            }
        }
    }

    public void Hero_Skill_Globe_Throw_Exit(ENTITY nEntityMemID) {}

    public boolean Hero_Skill_Globe_Throw_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1)
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pTelegram.pExtraInfo).value;
        return false;
    }

    /** 구체 스킬 사용 끌어 당기기 */
    public void Hero_Skill_Globe_Pull_Enter(ENTITY nEntityMemID) {
        g_WookSound.WookSound_Play(27, false, 3);
        // Pull skill, skill 11, action 0.
        Hero_SetAction(nEntityMemID, 0, true, 11);
    }


	public void Hero_Skill_Globe_Pull_Excute(ENTITY nEntityMemID)
	{//구체로 당기기기초 수행
		HERO pHeroData;
		short nAtt;
		boolean bResult ;
		TELEGRAM_DAMEGE stDamege;
		TELEGRAM_PULL stMsg;
		
		
		// Pull damage is 30 percent of weapon attack at skill levels 2 and 3 and 15 percent
		// otherwise. For example attack 20 gives 6 or 3.
		pHeroData = (HERO)nEntityMemID.nExtraDataID;
		
		//공격량 계산
		if(pHeroData.nSkillLevel[11] == 3)nAtt = (short) (Hero_GetCurrentAtt()* 30/100 );
		else if(pHeroData.nSkillLevel[11] == 2)nAtt = (short) (Hero_GetCurrentAtt()* 30/100 );
		else nAtt = (short) (Hero_GetCurrentAtt()* 15/100 );
				
		//스프라이트 구동
		bResult = Hero_SetNextFrameNoLoop(nEntityMemID);
		
		// Runs the pull actions in order: reach, grip, drag, then recovery.
		switch(nEntityMemID.stSprite.nCurrentAct)
		{
		case 0:
			//대상 체크
			if(g_Entity.EntityManager_CollisionCheck_Pull(nEntityMemID,0, nAtt))
			{
				// A pull hit grips the target, except entities of index 70, which are left alone.
				// A miss that reaches the end of the reach goes straight to recovery.
				if(nEntityMemID.nTargetID == null) break;
				if(nEntityMemID.nTargetID.nEntityIndex != 70)
				{
					Hero_SetAction(nEntityMemID, 1, true, 11 );
				}
				
				break;
			}
			if(bResult)
			{
				Hero_SetAction(nEntityMemID, 3, true, 11 );
			}
			break;
		case 1:
			if(bResult)
			{
				Hero_SetAction(nEntityMemID, 2, true, 11 );
			}
			break;
		//당기기 성공
		case 2:
			//대상 체크
			if(nEntityMemID.nTargetID == null) break;
			// While dragging, message 7 pulls the target toward the hero at speed 10 every tick.
			// When the drag animation ends, the target is dealt skill 11's raw value as type 10
			// damage.
			if(nEntityMemID.nTargetID.nEntityIndex != 70)
			{
				if(bResult)
				{				
					stDamege = new TELEGRAM_DAMEGE();
					g_Message.MessageType_SetDamegeMsg(stDamege, 10, 
							Hero_Skill_GetDefence(11),nEntityMemID.isRightDir);
					g_Message.MessageDispatcher_DispatchMsg(nEntityMemID,nEntityMemID.nTargetID, 0,stDamege);
					
					// The recovery action 3 returns to wait when it ends.
					Hero_SetAction(nEntityMemID, 3, true, 11 );
					break;
				}
				
				stMsg = new TELEGRAM_PULL();
				stMsg.bPushDir = (!(nEntityMemID.isRightDir))?true:false;
				stMsg.nMoveSpeed = 10;
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID.nTargetID,
													7, stMsg);
			}
			break;
		case 3:
			if(bResult)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
			}
			break;
		}
	} 

	public void Hero_Skill_Globe_Pull_Exit(ENTITY nEntityMemID)
	{
	} 
	
	public boolean Hero_Skill_Globe_Pull_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		
		return bResult;
	} 

	public void Hero_Skill_Globe_Flower_Enter(ENTITY nEntityMemID)
	{//버블 쏘기 들어옴
		HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
		// Coming from state 34 the flower uses skill 16's action 3; otherwise skill 13's action 0.
		if( nEntityMemID.stFsm.nPreviousState == 34 )
		{
			Hero_SetAction(nEntityMemID, 3, true, 16 );
		}
		else
		{
			Hero_SetAction(nEntityMemID, 0, true, 13 );
		}
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	} 

	public void Hero_Skill_Globe_Flower_Excute(ENTITY nEntityMemID)
	{
		boolean isEndFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
		HERO pData =(HERO)nEntityMemID.nExtraDataID;
		// Damage follows whichever skill Enter chose, through HERO.nSkill.
		int nAtt = Hero_Skill_GetAttack(pData.nSkill); 
		int nX = 0;
		HU_RECT pRect = null;
		// The bubble spawns on frame 6, one frame-width ahead of the hero. Because NoLoop holds,
		// it fires every tick while frame 6 is current.
		if( nEntityMemID.stSprite.nCurrentFrame == 6  )
		{
			HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
			pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite, false);

			nX =nEntityMemID.ptPosition.x +(( nEntityMemID.isRightDir )?1:-1)*pRect.w;
			g_Bullet.HeroFlower_Add(nX, 
										nEntityMemID.ptPosition.y,
										nEntityMemID.isEnemy,
										nEntityMemID.isRightDir, (short)nAtt);
		}
		else
		{
			if(isEndFrame)
			{
				// At the end, a cancel is tried first. If none applies, an attack key leads to the
				// jump upper (state 38) when skill 16 is at level 3 or more with buff 9 on;
				// otherwise it returns to wait.
				if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
				{//취소일경우
					switch( g_HUAppInf.g_KeyCombo_nKeyBuff )
					{
					case -5:
					case 15:
						if(Hero_Skill_GetLevel(16) >= 3 && Hero_IsSkillBuffOn(nEntityMemID,9))
						{
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
									nEntityMemID.stFsm, 38);
						}
						else
						{
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
									nEntityMemID.stFsm, 1);
						}						
						break;
					default:
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
								nEntityMemID.stFsm, 1);
						break;
					}
					g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
				}
				else
				//콤보실행이성공했을경우
				{
					// After a successful cancel this still changes to state 1 in the same tick.
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 
							1);
				}
			}
		}
	} 

	public void Hero_Skill_Globe_Flower_Exit(ENTITY nEntityMemID)
	{//버블 쏘기 빠져나옴
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_Flower_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		//콤보 메세지 받음
		if((pTelegram.nMsg == 1 ) )
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_Fast_Enter(ENTITY nEntityMemID)
	{
		// Bebong fast attack: skill 15, action 6.
		Hero_SetAction(nEntityMemID, 6, true, 15 );
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	} 

	public void Hero_Skill_Globe_Fast_Excute(ENTITY nEntityMemID)
	{
		HERO nExtraDataID =(HERO)nEntityMemID.nExtraDataID;
		
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
						nEntityMemID.stFsm, 1);
		}
		else
		{
			// Each tick hits with skill 15's percentage attack until the animation ends.
			g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(15));
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(15));
		}
	} 

	public void Hero_Skill_Globe_Fast_Exit(ENTITY nEntityMemID)
	{
	} 

	public boolean Hero_Skill_Globe_Fast_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	} 

	public void Hero_Skill_Globe_Tongbe_Enter(ENTITY nEntityMemID)
	{
		HERO nExtraDataID =(HERO)nEntityMemID.nExtraDataID;
		Hero_SetAction(nEntityMemID, 2, true, 12 );
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	} 

	public void Hero_Skill_Globe_Tongbe_Excute(ENTITY nEntityMemID)
	{
		// Uses skill 14's raw table value as damage.
		int nAtt = Hero_Skill_GetDefence(14);
		
		g_FSM.FSM_GetPreviousState(nEntityMemID.stFsm);
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
			return;
		}

		// Globe-hittable objects are tested only if no enemy was hit this tick.
		if(!g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,nAtt))
		{
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,nAtt);
		}
		
	} 

	public void Hero_Skill_Globe_Tongbe_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_Tongbe_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		if((pTelegram.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_Push_Enter(ENTITY nEntityMemID)
	{
		
		// Push uses action 13 at speed 5.
		Hero_SetAction(nEntityMemID, 13, false, 0 );
		g_Entity.Entity_Move(nEntityMemID, 5);

	} 

	public void Hero_Skill_Globe_Push_Excute(ENTITY nEntityMemID)
	{
		HERO nEntityExtra=(HERO)nEntityMemID.nExtraDataID;
		TELEGRAM_PUSH stMsg;

		//푸쉬가 가능한지 체크
		if(g_Entity.EntityManager_PushCheck(nEntityMemID,nEntityMemID.isRightDir))
		{
			//대상 객체가 블록 오브젝트에 막혀 있으면 푸쉬 하지 않음
			if (!Hero_Get_BlockedObjectPush(nEntityMemID.nTargetID, 
					nEntityMemID.nTargetID.ptPosition.x, 
					nEntityMemID.nTargetID.ptPosition.y ))
			{
				stMsg = new TELEGRAM_PUSH();
				stMsg.bPushDir = nEntityMemID.isRightDir;
				stMsg.nMoveSpeed = (byte)(2 * ((nEntityMemID.isRightDir) ? 1 : -1)); 
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID,nEntityMemID.nTargetID,
														5,stMsg);		
				
				g_Entity.Entity_Move(nEntityMemID, 2);
				Wook_animateCharacter(nEntityMemID);
				g_Entity.Entity_Move(nEntityMemID, 0);
				
			} 
			Hero_SetNextFrame(nEntityMemID);

		}
		else
		{// 밀기 할수 있는 대상객체가 없거나 범위 밖에 있는 경우 밀기 끝
			// With nothing to push, the hero returns to wait.
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								  1);
		}
		
		//공중에 떠 있으면 상태 변경
		if (nEntityMemID.stPhysics.isFloating)
		{
			// Walking off an edge while pushing switches to the fall state.
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,
								  62);
		}
	} 

	public void Hero_Skill_Globe_Push_Exit(ENTITY nEntityMemID)
	{
		//이동 타입 노멀로 변결
		g_Entity.Entity_Move(nEntityMemID, 0);
	} 

	public boolean Hero_Skill_Globe_Push_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		// Message 9 ends the push.
		if( pTelegram.nMsg == 9 )
		{//푸쉬엑션 끝나고 Otehr상태로 변경
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_Cho_Counter_Enter(ENTITY nEntityMemID)
	{
		// Counter stance: skill 12, action 0.
		Hero_SetAction(nEntityMemID, 0, true, 12);
	} 

	public void Hero_Skill_Globe_Cho_Counter_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
					nEntityMemID.stFsm, 1);
		}
	} 

	public void Hero_Skill_Globe_Cho_Counter_Exit(ENTITY nEntityMemID)
	{
	} 

	public boolean Hero_Skill_Globe_Cho_Counter_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		// A damage telegram during the stance plays a sound and answers with state 31.
		// Hero_Demeged ignores hits in state 31 when the previous state is 33.
		switch(pTelegram.nMsg)
		{
		case 0:
			g_WookSound.WookSound_Play(33, false, 4 );
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
					31);
			break;
		}
		return bResult;
	} 
	
	
	public void Hero_Skill_Globe_DashUpper_Enter(ENTITY nEntityMemID)
	{
		// When entered from state 41 it uses skill 16's action 2; otherwise skill 14's action 0.
		if( nEntityMemID.stFsm.nPreviousState == 41)
		{
			Hero_SetAction(nEntityMemID, 2, true, 16 ); 
		}
		else
		{
			Hero_SetAction(nEntityMemID, 0, true, 14 ); 
		}
		
		//Play
		g_WookSound.WookSound_Play(32, false, 3 );
	} 

	public void Hero_Skill_Globe_DashUpper_Excute(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)nEntityMemID.nExtraDataID;
		
		// At the end, cancels come first. An attack key then continues to attack back (state 35)
		// with skill 14 learned and buff 7 on, to the pokroyol flower (29) with skill 16 at level
		// 2 or more and buff 9 on, or else back to wait.
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			//취소되지 않았으면
			if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
			{
				switch( g_HUAppInf.g_KeyCombo_nKeyBuff )
				{
				case -5:
				case 15:
					if(Hero_Skill_GetLevel(14) >= 1 && Hero_IsSkillBuffOn(nEntityMemID,7))
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
												nEntityMemID.stFsm,
												35); 
					}
					else if(Hero_Skill_GetLevel(16) >= 2 && Hero_IsSkillBuffOn(nEntityMemID,9))
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
												nEntityMemID.stFsm,
												29); 
					}
					else
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								1);
					}
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
											nEntityMemID.stFsm,
											1);
					break;
				}
				g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
			}
		}
		else
		{
			// Dashes at speed 10 through frame 3, plays the hit sound on frame 4, then stops.
			if ( nEntityMemID.stSprite.nCurrentFrame < 4)
			{
				g_Entity.Entity_Move(nEntityMemID, 10);
			}
			else if ( nEntityMemID.stSprite.nCurrentFrame == 4)
			{
				g_WookSound.WookSound_Play(25, false, 3 );
				g_Entity.Entity_Move(nEntityMemID,0);
			}
			else
			{
				g_Entity.Entity_Move(nEntityMemID,0);
			}
		}
		// The hit test runs every tick, including the tick the state changed, using HERO.nSkill's
		// percentage attack.
		int nAtt = Hero_Skill_GetAttack(pData.nSkill);
		
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,nAtt);
		g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,nAtt);
	} 

	public void Hero_Skill_Globe_DashUpper_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_DashUpper_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		//콤보 메세지 받음
		if((pTelegram.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_AttackBack_Enter(ENTITY nEntityMemID)
	{
		
		// Mengho attack back: skill 14, action 1.
		Hero_SetAction(nEntityMemID, 1, true, 14) ; 
		
		//Play
		g_WookSound.WookSound_Play(25, false, 3 );
	} 

	public void Hero_Skill_Globe_AttackBack_Excute(ENTITY nEntityMemID)
	{
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			//취소되지 않았으면
			if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
			{
				switch( g_HUAppInf.g_KeyCombo_nKeyBuff )
				{
				case -5:
				case 15:
					// An attack key at the end continues to the front attack (36) while skill 14
					// is learned and buff 7 is on.
					if(Hero_Skill_GetLevel(14) >= 1 && Hero_IsSkillBuffOn(nEntityMemID,7))
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
												nEntityMemID.stFsm,
												36); 
					}
					else
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								1);
					}
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
											nEntityMemID.stFsm,
											1);
					break;
				}
				g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
			}
			return;
		}
		
		// Enemies first; globe objects are tested only on a miss. This runs only while the
		// animation is still playing.
		if(!g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(14)))
		{
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(14));
		}
	} 

	public void Hero_Skill_Globe_AttackBack_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_AttackBack_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		//콤보 메세지 받음
		if((pTelegram.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
			// Unlike its siblings, this handler reports the key telegram as handled.
			bResult = true;
		}
		return bResult;
	}

	
	public void Hero_Skill_Globe_AttackFront_Enter(ENTITY nEntityMemID)
	{
		
		// Mengho attack front: skill 14, action 2.
		Hero_SetAction(nEntityMemID, 2, true, 14) ; 

		//Play
		g_WookSound.WookSound_Play(25, false, 3 );
	} 

	public void Hero_Skill_Globe_AttackFront_Excute(ENTITY nEntityMemID)
	{
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			//취소되지 않았으면
			if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
			{
				switch( g_HUAppInf.g_KeyCombo_nKeyBuff )
				{
				case -5:
				case 15:
					// An attack key at the end leads to the double tongbe (37) at skill 14 level
					// 3, or the tongbe (31) at level 2, both requiring buff 7; otherwise back to
					// wait.
					if(Hero_Skill_GetLevel(14) >= 3 && Hero_IsSkillBuffOn(nEntityMemID,7) )
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
												37); 
					}
					else if(Hero_Skill_GetLevel(14) >= 2 && Hero_IsSkillBuffOn(nEntityMemID,7) )
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
												31); 
					}
					else
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								1);
					}
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
											1);
					break;
				}
				g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
			}
		}
		
		// Runs every tick, including the one in which the state was changed above.
		if(!g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(14)))
		{
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(14));
		}
	} 

	public void Hero_Skill_Globe_AttackFront_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_AttackFront_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		//콤보 메세지 받음
		if((pTelegram.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_DoubleTonbe_Enter(ENTITY nEntityMemID)
	{
		// Mengho double tongbe: skill 14, action 5, with out-effect 6.
		Hero_SetAction(nEntityMemID, 5, true, 14 );
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	}

	public void Hero_Skill_Globe_DoubleTonbe_Excute(ENTITY nEntityMemID)
	{
		g_FSM.FSM_GetPreviousState(nEntityMemID.stFsm);
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
			return;
		}

		// Enemies and globe objects are both tested every tick with skill 14's percentage attack.
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(14));
		g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(14));
	} 

	public void Hero_Skill_Globe_DoubleTonbe_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_DoubleTonbe_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		//콤보 메세지 받음
		if((pTelegram.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff =((Int) pTelegram.pExtraInfo).value;
		}
		return bResult;
	}

	// Hero state handlers for the globe skills and the gun attacks: enter, per-frame update,
	// exit and message handling.

    public void Hero_Skill_Globe_JumpUpper_Enter(ENTITY nEntityMemID) {
        // coming from state 29 uses a different action and skill
        if (nEntityMemID.stFsm.nPreviousState == 29) {
            // From state 29 (the pokroyol flower) it uses skill 16's action 5; otherwise skill
            // 15's action 2.
            Hero_SetAction(nEntityMemID, 5, true, 16);
        } else {
            Hero_SetAction(nEntityMemID, 2, true, 15);
        }
        g_WookSound.WookSound_Play(26, false, 3);
    }

    public void Hero_Skill_Globe_JumpUpper_Excute(ENTITY nEntityMemID) {
        HERO pData = (HERO) (nEntityMemID.nExtraDataID);
        int nAtt = Hero_Skill_GetAttack(pData.nSkill);
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        // At the end the hero returns to wait only once grounded. While airborne it holds the last
        // frame.
        if (endFrame) {
            if (!nEntityMemID.stPhysics.isFloating) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame >= 4) {
            // From frame 4, a cancel is tried. An attack key continues to jump attack 2 (state 39)
            // with skill 15 at level 2 or more and buff 8 on. The buffer is cleared either way.
            if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                    case -5:
                    case 15:
                        if (Hero_Skill_GetLevel(15) >= 2 && Hero_IsSkillBuffOn(nEntityMemID, 8)) {
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 39);
                        }
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame == 1) {
            // Frame 1 launches the hero with horizontal speed ±3 toward the facing side and
            // parameters 100 and 64.
            g_Physics.Physics_Init(nEntityMemID.stPhysics, nEntityMemID.isRightDir ? 3 : -3, 100, 64);
        }

        //check enemy
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, nAtt);
        //check globe
        g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID, 0, nAtt);
    }

    public void Hero_Skill_Globe_JumpUpper_Exit(ENTITY nEntityMemID) {
        //remove globe effect
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Globe_JumpUpper_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        switch (pTelegram.nMsg) {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Skill_Globe_JumpAttack2_Enter(ENTITY nEntityMemID) {
        // Bebong jump attack 2: skill 15, action 3.
        Hero_SetAction(nEntityMemID, 3, true, 15);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Skill_Globe_JumpAttack2_Excute(ENTITY nEntityMemID) {
        int nAtt = Hero_Skill_GetAttack(15);

        // The animation holds at frame 5 until the hero lands. It then advances, and a cancel or
        // attack key is resolved: the fast attack (state 30) at skill 15 level 3 with buff 8,
        // otherwise wait.
        if (nEntityMemID.stSprite.nCurrentFrame == 5) {
            if (!nEntityMemID.stPhysics.isFloating) {
                Hero_SetNextFrameNoLoop(nEntityMemID);

                if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                    switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                        case -5:
                        case 15:
                            if (Hero_Skill_GetLevel(15) >= 3 && Hero_IsSkillBuffOn(nEntityMemID, 8)) {
                                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 30);
                            } else {
                                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                            }
                            break;
                        default:
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                            break;
                    }

                    g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
                }

            }
        } else {
            Hero_SetNextFrameNoLoop(nEntityMemID);
        }

        short nCurrentFrame = nEntityMemID.stSprite.nCurrentFrame;

        //Check enemy
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, nAtt);
        //check globe
        g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID, 0, nAtt);
    }

    public void Hero_Skill_Globe_JumpAttack2_Exit(ENTITY nEntityMemID) {
        //remove globe effects
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Globe_JumpAttack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        switch (pTelegram.nMsg) {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pTelegram.pExtraInfo).value;
                break;
        }

        return false;
    }

    //first attack in globe form
    public void Hero_Skill_Globe_AttackOne_Enter(ENTITY nEntityMemID)
    {
        // Pokroyol attack one: skill 16, action 0.
        Hero_SetAction(nEntityMemID,0, true, 16);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Skill_Globe_AttackOne_Excute(ENTITY nEntityMemID)
    {
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        if(endFrame)
        {
            if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))
            {
                // An attack key continues to attack two (state 41) with skill 16 learned and buff
                // 9 on. A successful cancel is followed by a change to wait in the same tick.
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff)
                {
                    case -5:
                    case 15:
                        if(Hero_Skill_GetLevel(16)>= 1 && Hero_IsSkillBuffOn(nEntityMemID, 9))
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,41);
                        else g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
                        break;
                    default:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            }
            else g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);

        }
        else
        {
            //check Enemy
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0, Hero_Skill_GetAttack(16));

            //check Globe
            g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0, Hero_Skill_GetAttack(16));
        }
    }

    public void Hero_Skill_Globe_AttackOne_Exit(ENTITY nEntityMemID)
    {
        //remove globe effects
        nEntityMemID.stEffectSpr_out.nCurrentAct=-1;
    }

    public boolean Hero_Skill_Globe_AttackOne_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        switch(pTelegram.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }

    //second attack in globe form
    public void Hero_Skill_Globe_AttackTwo_Enter(ENTITY nEntityMemID)
    {
        // Pokroyol attack two: skill 16, action 1.
        Hero_SetAction(nEntityMemID,1, true, 16);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Skill_Globe_AttackTwo_Excute(ENTITY nEntityMemID)
    {
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        if(endFrame)
        {
            if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))
            {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff)
                {
                    // An attack key leads to the dash upper (34) under the same skill 16 and buff
                    // 9 rule. Without them the attack key leaves the state unchanged, with the
                    // sprite held on its last frame.
                    case -5:
                    case 15:
                        if(Hero_Skill_GetLevel(16)>= 1 && Hero_IsSkillBuffOn(nEntityMemID, 9))
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,34);
                        break;
                    default:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            }
            else g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);

        }
        else
        {
            //check Enemy
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0, Hero_Skill_GetAttack(16));

            //check Globe
            g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0, Hero_Skill_GetAttack(16));

        }
    }

    public void Hero_Skill_Globe_AttackTwo_Exit(ENTITY nEntityMemID)
    {
        //remove globe effects
        nEntityMemID.stEffectSpr_out.nCurrentAct=-1;
    }

    public boolean Hero_Skill_Globe_AttackTwo_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        switch(pTelegram.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Gun_Attack1_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;

        // Gun shot one: weapon action 13 with out-effect 14.
        Hero_SetAction(nEntityMemID,13,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack1_Excute(ENTITY nEntityMemID)
    {
        // Fires one bullet on frame 1, 30 pixels ahead and 15 up, with gun attack Hero_GetAtt(2).
        // At the end, an attack key chains to shot two (43); otherwise it returns to wait.
        boolean  endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        if(endFrame)
        {
            if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))
            {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff)
                {
                    case -5:
                    case 15:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,43);
                        break;
                    default:
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
                        break;
                }
            }
            // Cleared whether or not a cancel applied.
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
        }
        else if(nEntityMemID.stSprite.nCurrentFrame == 1)
        {

            //initial a new bullet
            g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir?1:-1)*30,
                    nEntityMemID.ptPosition.y-15,
                    0,nEntityMemID.isEnemy,nEntityMemID.isRightDir, Hero_GetAtt(2));


        }
    }

    public void Hero_Gun_Attack1_Exit(ENTITY nEntityMemID)
    {
        nEntityMemID.stEffectSpr_out.nCurrentAct=-1;
    }

    public boolean Hero_Gun_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        switch(pTelegram.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Gun_Attack2_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;

        // Gun shot two: action 15.
        Hero_SetAction(nEntityMemID,15,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack2_Excute(ENTITY nEntityMemID)
    {
        boolean  endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        // At the end it moves to the finishing pose, state 45, unless a cancel took over.
        if(endFrame)
        {
            if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))
            {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,45);
            }
            g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
        }
        else if(nEntityMemID.stSprite.nCurrentFrame == 1)
        {

            //initial a new bullet
            g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir?1:-1)* 30,
                    nEntityMemID.ptPosition.y- 15,
                    0,nEntityMemID.isEnemy,nEntityMemID.isRightDir, Hero_GetAtt(2));


        }
    }

    public void Hero_Gun_Attack2_Exit(ENTITY nEntityMemID)
    {
        nEntityMemID.stEffectSpr_out.nCurrentAct=-1;
    }

    public boolean Hero_Gun_Attack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        switch(pTelegram.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }
    public void Hero_Gun_Attack_Up_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // Gun shot upward: action 22, reached by holding the attack key in the wait state.
        Hero_SetAction(nEntityMemID,22,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack_Up_Excute(ENTITY nEntityMemID)
    {
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);

        if(nEntityMemID.stSprite.nCurrentAct == 22)
        {
            // On frame 2 it fires bullet type 1, 36 pixels ahead and 51 up, with skill 21's raw
            // value as damage. While NoLoop holds frame 2 this repeats each tick.
            if(nEntityMemID.stSprite.nCurrentFrame == 2)
            {
                //add bullet to system
                g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir?1:-1)*36,
                        nEntityMemID.ptPosition.y-71+20,
                        1,nEntityMemID.isEnemy,nEntityMemID.isRightDir, Hero_Skill_GetDefence(21));
            }
            else if(endFrame)
            {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,45);
            }

            // From frame 2 on, a buffered key may cancel the rest.
            if(nEntityMemID.stSprite.nCurrentFrame>= 2 )
            {
                if(g_HUAppInf.g_KeyCombo_nKeyBuff!=0)
                {
                    Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
                }
            }
        }
    }

    public void Hero_Gun_Attack_Up_Exit(ENTITY nEntityMemID)
    {
        nEntityMemID.stEffectSpr_out.nCurrentAct=-1;
    }

    public boolean Hero_Gun_Attack_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        switch(pTelegram.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void   Hero_Gun_Attack_End_Enter(ENTITY nEntityMemID)
    {
        // Gun finishing pose, action 19, which ends in wait. A buffered key may cancel it on any
        // tick.
        Hero_SetAction(nEntityMemID,19,false, 0);
    }

    public void   Hero_Gun_Attack_End_Excute(ENTITY nEntityMemID)
    {
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);

        if(endFrame)
        {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
        }
        if(g_HUAppInf.g_KeyCombo_nKeyBuff!=0)
        {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void   Hero_Gun_Attack_End_Exit(ENTITY nEntityMemID)
    {

    }

    public boolean  Hero_Gun_Attack_End_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        switch(pTelegram.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Gun_Attack_Jump_Enter(ENTITY nEntityMemID)
    {

        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // Gun air shot, action 20.
        Hero_SetAction(nEntityMemID,20,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack_Jump_Excute(ENTITY nEntityMemID)
    {
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);

        // On landing at the end, the landing action 7 plays before returning to wait.
        if(endFrame && !nEntityMemID.stPhysics.isFloating)
        {
            if(nEntityMemID.stSprite.nCurrentAct == 7)
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
            else Hero_SetAction(nEntityMemID,7,false,0);

        }
        else if(nEntityMemID.stSprite.nCurrentFrame == 3 ||
                nEntityMemID.stSprite.nCurrentFrame == 5 )
        {
            //add bullet
            g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x+(nEntityMemID.isRightDir?1:-1)*40,
                    nEntityMemID.ptPosition.y-33+10,
                    0,nEntityMemID.isEnemy,nEntityMemID.isRightDir, Hero_GetAtt(2));
        }
        else if(nEntityMemID.stSprite.nCurrentFrame == 5 )
        {
            g_WookSound.WookSound_Play(20,false, 3);
        }
        // landed at frame 4: finish the jump
        if(nEntityMemID.stSprite.nCurrentFrame == 4)
        {
            // Also on frame 4, touching ground ends the air shot through the landing action.
            if(!nEntityMemID.stPhysics.isFloating)
            {
                if(nEntityMemID.stSprite.nCurrentAct == 7)
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
                else Hero_SetAction(nEntityMemID,7,false,0);
            }
        }
    }

    public void Hero_Gun_Attack_Jump_Exit(ENTITY nEntityMemID)
    {
        nEntityMemID.stEffectSpr_out.nCurrentAct=-1;
    }

    public boolean Hero_Gun_Attack_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        return false;
    }

    public void Hero_Skill_Gun_Triple_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // Triple shot: skill 20, action 0.
        Hero_SetAction(nEntityMemID,0 , true, 20);
        g_WookSound.WookSound_Play(21,false, 3);
    }
    public void Hero_Skill_Gun_Triple_Excute(ENTITY nEntityMemID)
    {
        // At the end it moves to the finishing pose (45). From frame 3 a buffered key may cancel.
        // Otherwise each tick hits with skill 20's raw value.
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);

        if(endFrame)
        {

            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,45);
        }
        else if(nEntityMemID.stSprite.nCurrentFrame>= 3 && g_HUAppInf.g_KeyCombo_nKeyBuff!=0)
        {
            //change action if the player chooses to
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
        else
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetDefence(20));
    }

    public void Hero_Skill_Gun_Triple_Exit(ENTITY nEntityMemID)
    {
        nEntityMemID.stEffectSpr_out.nCurrentAct=-1;
    }
    public boolean   Hero_Skill_Gun_Triple_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        switch(pTelegram.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pTelegram.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void  Hero_Skill_Gun_Over_Triple_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID,0 , true, 21);
        g_WookSound.WookSound_Play(21,false, 3);
    }


    /**
     * On frames 3, 5 and 7 it fires a type 1 bullet, 46 pixels ahead and 51 up with skill 21's raw
     * value, but only if the melee test with skill 25's value missed. Frame 7 then leads to the
     * finishing pose and any buffered cancel.
     */
    public void Hero_Skill_Gun_Over_Triple_Excute(ENTITY nEntityMemID) {
        Hero_SetNextFrameNoLoop(nEntityMemID);
        if ((nEntityMemID.stSprite.nCurrentFrame == 3 || nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 7) && !g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(25))) {
            BulletF g_Bullet = this.g_Bullet;
            int nID = nEntityMemID.nID;
            int x = nEntityMemID.ptPosition.x;
            int nOffsetX = (nEntityMemID.isRightDir ? 1 : -1) * 46;
            int y = nEntityMemID.ptPosition.y - 51;
            this.g_Bullet.getClass();
            g_Bullet.HeroBullet_Add(nID, x + nOffsetX, y, 1, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetDefence(21));
        }
        if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 45);
            if (g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
            }
        }
    }

    public void Hero_Skill_Gun_Over_Triple_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Over_Triple_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
        }
        return false;
    }

    
public void Hero_Skill_Gun_Silent_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // Silent shot: skill 22.
        Hero_SetAction(nEntityMemID, 0, true, 22);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(29, false, 3);
    }

    public void Hero_Skill_Gun_Silent_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        // At the end it returns to wait and then tries a buffered cancel. Frame 7 spawns the
        // silent shot 55 pixels ahead with skill 22's raw value.
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            if (g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            g_Bullet.HeroSilent_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 55) + x, nEntityMemID.ptPosition.y - 20, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetDefence(22));
        }
    }

    public void Hero_Skill_Gun_Silent_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Silent_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
        }
        return false;
    }

    
public void Hero_Skill_Gun_Slow_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // Slow shot: skill 23.
        Hero_SetAction(nEntityMemID, 0, true, 23);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(29, false, 3);
    }

    public void Hero_Skill_Gun_Slow_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        // Frame 11 spawns the slow shot 30 pixels ahead; it carries no damage value. From frame
        // 11, buffered keys may cancel.
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 11) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            g_Bullet.HeroSlow_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 30) + x, nEntityMemID.ptPosition.y - 25, nEntityMemID.isEnemy, nEntityMemID.isRightDir);
        }
        if (nEntityMemID.stSprite.nCurrentFrame >= 11 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Gun_Slow_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Slow_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
        }
        return false;
    }

    
public void Hero_Skill_Gun_Sonic_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // Sonic wave: skill 24.
        Hero_SetAction(nEntityMemID, 0, true, 24);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(29, false, 3);
    }

    public void Hero_Skill_Gun_Sonic_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        // Frame 8 spawns the wave 45 pixels ahead with skill 24's raw value. Cancels are allowed
        // from frame 9.
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 8) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            g_Bullet.HeroSonic_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 45) + x, nEntityMemID.ptPosition.y - 17, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetDefence(24));
        }
        if (nEntityMemID.stSprite.nCurrentFrame >= 9 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Gun_Sonic_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Sonic_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Gun_Dance_Enter(ENTITY nEntityMemID) {
        // Dance: skill 25, with game speed setting 0 until the animation ends or the state exits.
        Hero_SetAction(nEntityMemID, 0, true, 25);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(22, false, 3);
        g_GameState.StateMain_GameSpeedSetting(0);
    }

    public void Hero_Skill_Gun_Dance_Excute(ENTITY nEntityMemID) {
        // The background effect is requested every tick the dance runs.
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            return;
        }
        // Hits every tick with skill 25's percentage attack.
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetAttack(25));
    }

    public void Hero_Skill_Gun_Dance_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
    }

    public boolean Hero_Skill_Gun_Dance_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Skill_Gun_BackDash_Enter(ENTITY nEntityMemID) {
        // Back dash: skill 26.
        Hero_SetAction(nEntityMemID, 0, true, 26);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(32, false, 3);
    }

    public void Hero_Skill_Gun_BackDash_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else {
            // Negative speed moves the hero backward, away from the facing side, until the
            // animation ends. A buffered key may cancel from frame 1.
            g_Entity.Entity_Move(nEntityMemID, -15);
        }
        if (nEntityMemID.stSprite.nCurrentFrame >= 1 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Gun_BackDash_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Skill_Gun_BackDash_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Gun_Shotgun_Enter(ENTITY nEntityMemID) {
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(24, false, 3);
        // Shotgun blast: skill 27, hitting every tick with its percentage attack until it ends.
        Hero_SetAction(nEntityMemID, 0, true, 27);
    }

    public void Hero_Skill_Gun_Shotgun_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else {
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetAttack(27));
        }
    }

    public void Hero_Skill_Gun_Shotgun_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Skill_Gun_Shotgun_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Skill_Gun_Lazer_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // Laser: skill 28.
        Hero_SetAction(nEntityMemID, 0, true, 28);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(23, false, 3);
    }

    public void Hero_Skill_Gun_Lazer_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            // The beam spawns on frame 7, 85 pixels ahead. Its Y includes nSwampCount, so it
            // follows a hero sunk in a swamp. The hero's own hit test runs every tick.
            g_Bullet.HeroLazer_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 85) + x, nEntityMemID.ptPosition.y - 29 + 6 + nEntityMemID.nSwampCount, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetAttack(28));
        }
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetAttack(28));
    }

    public void Hero_Skill_Gun_Lazer_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Lazer_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Skill_Gun_Longinus_Enter(ENTITY nEntityMemID) {
        // Longinus freezes game speed setting 0 on entry.
        g_GameState.StateMain_GameSpeedSetting(0);
        Hero_SetAction(nEntityMemID, 0, true, 29);
    }

    public void Hero_Skill_Gun_Longinus_Excute(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        nEntityMemID.nSwampCount = 0;
        // At the end the state is held (the last frame stays) while any entity named E61 exists,
        // or while the entity list is null. Only then are speed and wait restored.
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            boolean isResult = false;
            if (g_Entity.g_EntityMgr.arrListEntity == null) {
                isResult = true;
            } else {
                int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
                for (int i = 0; i < nCount; i++) {
                    ENTITY nEntityMemID1 = (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
                    if (g_Entity.Entity_GetData_Name(nEntityMemID1).compareTo("E61") == 0) {
                        isResult = true;
                    }
                }
            }
            if (isResult) {
                return;
            }
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 15) {
            // Frame 15 launches the Longinus effect with skill 29's percentage attack.
            g_HeroLonginus.HeroLonginus_Add(nEntityMemID.isEnemy, Hero_Skill_GetAttack(29));
        }
    }

    public void Hero_Skill_Gun_Longinus_Exit(ENTITY nEntityMemID) {
        g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
    }

    public boolean Hero_Skill_Gun_Longinus_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    
public void HeroPet_Create(ENTITY nEntityMemID) {
        // The pet gets its own HEROPET record, FSM class 15, state 1 and global state 0.
        // HeroPet_Add fills in the owner and pet index afterwards.
        HEROPET nData = new HEROPET();
        nEntityMemID.pFsm_Class = 15;
        nEntityMemID.nExtraDataID = nData;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void HeroPet_Relese(ENTITY nEntityMemID) {
    }

    public void HeroPet_Draw(ENTITY nEntityMemID) {
        HEROPET pData = (HEROPET)nEntityMemID.nExtraDataID;
        // Pets are not drawn during scenarios.
        if (!g_MainCanvas.g_Scenario_isLive) {
            int x = (nEntityMemID.ptPosition.x - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX)) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
            int y = ((nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY) + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
            // Pet 3 is drawn with the opposite flip to the others, matching the flag HeroPet_Add
            // inverts for it.
            if (pData.nPetIndex == 3) {
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, x, y, nEntityMemID.isRightDir, g_HU2D.HU2D_MAKERGB(255, 0, 0), 16, 0);
            } else {
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, x, y, !nEntityMemID.isRightDir, g_HU2D.HU2D_MAKERGB(255, 0, 0), 16, 0);
            }
        }
    }

    
public void HeroPet_Update(ENTITY nEntityMemID) {
        // Pets do not update during scenarios.
        if (!g_MainCanvas.g_Scenario_isLive) {
            g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
        }
    }

    
public void HeroPet_Global_Enter(ENTITY nEntityMemID) {
    }

    public void HeroPet_Global_Excute(ENTITY nEntityMemID) {
        HEROPET pData = (HEROPET)nEntityMemID.nExtraDataID;
        // The pet is removed when its owner no longer exists.
        ENTITY nOwerMemID = g_Entity.EntityManager_GetEntityFromID(pData.nOwnerID);
        if (nOwerMemID == null) {
            nEntityMemID.isLive = false;
            return;
        }
        if (pData.nPetIndex == 1) {
            pData.nBuffCount++;
            // Pet 1 adds HP (nArg1) and MP (nArg2) at its level every 101 ticks, each capped at
            // the owner's maximum. The HP pop-up shows, and the pet plays its action.
            if (pData.nBuffCount > 100) {
                int nAddHp = g_HeroPetData[1].nArg1[g_PublicFunc.m_sSaveData.nPetLevel[1]];
                int nAddMp = g_HeroPetData[pData.nPetIndex].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[1]];
                HERO pHeroData = (HERO)nOwerMemID.nExtraDataID;
                nOwerMemID.nCurrentHp += nAddHp;
                pData.nBuffCount = 0;
                if (nOwerMemID.nCurrentHp > nOwerMemID.nMaxHp) {
                    nOwerMemID.nCurrentHp = nOwerMemID.nMaxHp;
                }
                pHeroData.CurrentMp += nAddMp;
                if (pHeroData.CurrentMp > pHeroData.MaxMp) {
                    pHeroData.CurrentMp = pHeroData.MaxMp;
                }
                if (nAddHp > 0) {
                    Hero_HpMp_Add(0, nAddHp);
                }
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
            }
        }
        // Following runs every tick after the healing check.
        HeroPet_MoveProcess(nEntityMemID);
    }

    public void HeroPet_Global_Exit(ENTITY nEntityMemID) {
    }

    public boolean HeroPet_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    
public void HeroPet_Wait_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void HeroPet_Wait_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
    }

    public void HeroPet_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean HeroPet_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    
public void HeroPet_Action_Enter(ENTITY nEntityMemID) {
        HEROPET nExtraDataID = (HEROPET)nEntityMemID.nExtraDataID;
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }


	public void HeroPet_Action_Excute(ENTITY nEntityMemID)
	{
		HEROPET pData = (HEROPET) nEntityMemID.nExtraDataID;
		
		// Pet 4's action (the revive) keeps the background effect and game speed setting 0 running
		// until the animation ends.
		if(pData.nPetIndex == 4)
		{
			g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
			g_GameState.StateMain_GameSpeedSetting(0);
		}

		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			// At the end pet 1 shows the MP pop-up; the MP itself was already added in
			// HeroPet_Global_Excute.
			if(pData.nPetIndex == 1)
			{
				//自动加图腾蓝
				int nAddMp = g_HeroPetData[pData.nPetIndex].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[1]];
				if(nAddMp > 0)
				{
					Hero_HpMp_Add(1, nAddMp);
				}
			}
			if(pData.nPetIndex == 4)
			{
				// After pet 4's action, game nState is set to 5. With no charges left the pet is
				// dismissed, removed and saved, and the configured speed is restored.
				g_GameState.g_nGame.nState = 5;
				if(g_PublicFunc.m_sSaveData.nPetCount <= 0)
				{
					g_PublicFunc.m_sSaveData.nPetIndex = -1;
					nEntityMemID.isLive = false;
					g_PublicFunc.SaveData();
				}
				g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
			}
		}
	}
	
	public void HeroPet_Action_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	//////////////////////////////////////////////////////////////////////////
	public boolean HeroPet_Action_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	

	//////////////////////////////////////////////////////////////////////////
	// 召唤宠物
	public void HeroPet_Add(int nOwerID, byte nPetIndex)
	{
		// No pet is spawned for a negative index or in worlds 32 and 33.
		if(nPetIndex < 0 || g_PublicFunc.m_sSaveData.nWorldIndex == 32 || g_PublicFunc.m_sSaveData.nWorldIndex == 33)
		{
			return;
		}
		
		// Pets are entity type 26, created at the origin and then moved onto the owner.
		ENTITY nEntityMemID = g_Entity.Entity_Create(26, 0, 0);
		HEROPET pData = (HEROPET) nEntityMemID.nExtraDataID;
		ENTITY nOwerMemID = g_Entity.EntityManager_GetEntityFromID(nOwerID);
		if(nOwerMemID != null)
		{
			HERO pHero = (HERO) nOwerMemID.nExtraDataID;
			pData.nOwnerID = nOwerID;
			pData.nPetIndex = nPetIndex;
			nEntityMemID.ptPosition.x = nOwerMemID.ptPosition.x;
			nEntityMemID.ptPosition.y = nOwerMemID.ptPosition.y;
			nEntityMemID.isEnemy = nOwerMemID.isEnemy;
			// The owner's HERO record keeps the pet entity, which is how Hero_KnockDown_Excute
			// reaches the reviving pet.
			pHero.nPetMemID = nEntityMemID;
			g_Entity.Entity_SetTile(nEntityMemID);
			g_Entity.Entity_SetAction(nEntityMemID, nPetIndex);

			// Sprite slot 26 is reloaded from the pet sprite file for this pet index. All pets
			// share that slot, so only one pet set can be loaded at a time.
			g_WookSpr.WookSpr_Relese(g_Entity.g_EntityMgr.stSpriteMgr[26]);
			g_WookSpr.WookSpr_Load("pet", nPetIndex, g_Entity.g_EntityMgr.stSpriteMgr[26]);
			g_Entity.g_EntityMgr.stSpriteMgr[26].isCurrentFlip = g_Entity.g_EntityData[26].isSprFilp;
			
			g_Entity.Entity_SetAction(nEntityMemID, 1);
			
			if(nPetIndex == 3)
			{
				// Pet 3's sprite flip is inverted relative to the entity data default.
				g_Entity.g_EntityMgr.stSpriteMgr[26].isCurrentFlip = !g_Entity.g_EntityMgr.stSpriteMgr[26].isCurrentFlip;
			}
		}
	}

	/**
	 * Glides the pet toward a spot 20 pixels behind and 30 above its owner. Each tick it covers
	 * nOffsetCount / 8 of the remaining gap, with the counter rising from 1 while the owner moves,
	 * and it snaps into place once the counter passes 8. Returns true only on a snap.
	 */
	public boolean HeroPet_MoveProcess(ENTITY nEntityMemID)
	{
		boolean bMoveOut = false;
		HEROPET pData = (HEROPET) nEntityMemID.nExtraDataID;
		ENTITY nOwerMemID = g_Entity.EntityManager_GetEntityFromID(pData.nOwnerID);
		int cnt = 8;
		if(nOwerMemID != null)
		{
			if(nOwerMemID.isRightDir != nEntityMemID.isRightDir)
			{
				// Turning around restarts the easing.
				pData.nOffsetCount = 0;
			}
			
			int nDir;
			if(nOwerMemID.isRightDir)
			{
				nEntityMemID.isRightDir = true;
				nDir = -20;
			}
			else
			{
				nEntityMemID.isRightDir = false;
				nDir = 20;
			}
			
			if(pData.nCenterX != nOwerMemID.ptPosition.x || pData.nCenterY != nOwerMemID.ptPosition.y)
			{
				// Any owner movement restarts the counter at 1. The pet then eases only an eighth
				// of the gap per tick while following a moving owner.
				pData.nOffsetCount = 1;
			}
			
			if(nEntityMemID.ptPosition.x == nOwerMemID.ptPosition.x + nDir && nEntityMemID.ptPosition.y == nOwerMemID.ptPosition.y - 30)
			{
				pData.nOffsetCount = 0;
			}

			if(pData.nOffsetCount > cnt)
			{
				pData.nOffsetCount = 0;
				nEntityMemID.ptPosition.x = nOwerMemID.ptPosition.x  + nDir;
				nEntityMemID.ptPosition.y = nOwerMemID.ptPosition.y - 30;
				bMoveOut = true;
			}
			else
			{
				// For example pet x 0 and target 80 with counter 1 gives 0 + 80 * 1 / 8 = 10. With
				// the owner still and counter 2, the next tick gives 10 + 70 * 2 / 8 = 27.
				nEntityMemID.ptPosition.x = nEntityMemID.ptPosition.x  + (nOwerMemID.ptPosition.x  + nDir - nEntityMemID.ptPosition.x) * pData.nOffsetCount / cnt;
				nEntityMemID.ptPosition.y = nEntityMemID.ptPosition.y  + (nOwerMemID.ptPosition.y - 30 - nEntityMemID.ptPosition.y) * pData.nOffsetCount / cnt;
				pData.nCenterX = nOwerMemID.ptPosition.x ;
				pData.nCenterY = nOwerMemID.ptPosition.y;
				pData.nOffsetCount++;	
			}
		}

		return bMoveOut;
	}
	
	public void HeroPet_DataLoad()
	{
		// Resource 4 holds five pet records after a 2-byte header. Each record has a 20-byte name
		// and a 1-byte upgrade percent, then six levels of 2-byte arg1, 2-byte arg2 and a
		// 1-byte-length text.
		byte[] resID = g_HUFile.HURES_ResOpen_DAT(4);
		int nOffset = 2;
		for(int i = 0; i < 5; ++ i)
		{
			g_HeroPetData[i].cName = HUFileF.HURES_ResReadString(resID, nOffset, 20);
			nOffset += 20;
			
			g_HeroPetData[i].nUpgradePer = (short)HUFileF.HURES_ResRead(resID, nOffset, 1);
			nOffset++;
			for(int j = 0; j < 6; ++ j)
			{
				g_HeroPetData[i].nArg1[j] = (short)HUFileF.HURES_ResRead(resID, nOffset, 2);
				nOffset += 2;
				g_HeroPetData[i].nArg2[j] = (short)HUFileF.HURES_ResRead(resID, nOffset, 2);
				nOffset += 2;
				int nTextLen = (short)HUFileF.HURES_ResRead(resID, nOffset, 1);
				nOffset++;
				String pText = HUFileF.HURES_ResReadString(resID, nOffset, nTextLen);
				nOffset += nTextLen;
				g_HeroPetData[i].nTextMemId[j] = pText;
			}
		}
		resID = null;
		g_MainCanvas.gc();	
	}
	
	public void HeroPet_DataRelease()
	{
		// Drops only the level texts; names and numbers stay loaded.
		for(int i = 0; i < 5; ++ i)
		{
			for(int j = 0; j < 6; ++ j)
			{
				g_HeroPetData[i].nTextMemId[j] = null;
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////
	//Sword_Attack1
	public void Hero_Sward_Attack1_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		// Sword swing one: action 13 with out-effect 14.
		Hero_SetAction(nEntityMemID, 13, false, 0);	// View Set
		g_WookSound.WookSound_Play(18, false, 3);
	}
	
	public void Hero_Sward_Attack1_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			// At the end an attack key goes to swing two (12) without trying a cancel; anything
			// else returns to wait.
			switch(g_HUAppInf.g_KeyCombo_nKeyBuff)		// 不会循环到第三下 , 直接转移状态
			{
				case -5:
				case 15:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
					break;
			}
			
			g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			// From frame 3 a buffered key may cancel into a jump, weapon change or skill.
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
			}
		}
		
		// The hit test runs every tick with the weapon attack.
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
	}
	
	public void Hero_Sward_Attack1_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Sward_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		if(pTelegram.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return false;
	}
	
	public void Hero_Sward_Attack2_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		// Sword swing two: action 15.
		Hero_SetAction(nEntityMemID, 15, false, 0);	// View Set
		g_WookSound.WookSound_Play(19, false, 3);
	}
	
	public void Hero_Sward_Attack2_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				// A successful cancel from frame 3 on stops the slide and skips the hit test for
				// that tick.
				if(Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))		// 如果切换状态了 则移动一下
				{
					g_Entity.Entity_Move(nEntityMemID, 0);
					return;
				}
			}
		}
		
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
		// Lunges at speed 5 on frame 1 only.
		if(nEntityMemID.stSprite.nCurrentFrame == 1)
		{
			g_Entity.Entity_Move(nEntityMemID, 5);
		}
		else
		{
			g_Entity.Entity_Move(nEntityMemID, 0);
		}
	}
	
	public void Hero_Sward_Attack2_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Sward_Attack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		if(pTelegram.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return false;
	}

	//////////////////////////////////////////////////////////////////////////
	//Sword_Attack_Jump
	public void Hero_Sward_Attack_Jump_Enter(ENTITY nEntityMemID)
	{
		// Sword air attack: action 17. Out-effect 18 is set here as well as by Hero_SetAction.
		Hero_SetAction(nEntityMemID, 17, false, 0);	// View Set
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 18;//EFFECT ACTION
		
		g_WookSound.WookSound_Play(19, false, 3);
	}
	
	public void Hero_Sward_Attack_Jump_Excute(ENTITY nEntityMemID)
	{
		// At the end it returns to wait on the ground; still airborne, it shows the landing action
		// 7.
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			if(!nEntityMemID.stPhysics.isFloating)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
			else
			{
				Hero_SetAction(nEntityMemID, 7, false, 0);	// View Set
			}
		}
		else
		{
			g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_GetCurrentAtt());
		}
	}
	
	public void Hero_Sward_Attack_Jump_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Sward_Attack_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	///////////////////////////////Sword_Skill////////////////////
	//////////////////////////// Sword_0 Sword_0_//////////////////////////
	public void Hero_Skill_Sword_Up_Enter(ENTITY nEntityMemID)
	{
		// Sword up slash: skill 0, out-effect 1.
		Hero_SetAction(nEntityMemID, 0, true, 0);	// View Set
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
		
		g_WookSound.WookSound_Play(26, false, 3);
	}
	
	public void Hero_Skill_Sword_Up_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
			}
		}
		
		// Damage is skill 0's raw table value, tested every tick.
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(0));
	}
	
	public void Hero_Skill_Sword_Up_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		if(pTelegram.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return false;
	}	

	//////////////////////////Sword_00////////////
	public void Hero_Skill_Sword_Jump_Up_Ready_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		// Jump-up wind-up: skill 1, action 0. It moves to the rising slash (16) when the wind-up
		// ends.
		Hero_SetAction(nEntityMemID, 0, true, 1);	// View Set
	}
	
	public void Hero_Skill_Sword_Jump_Up_Ready_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 16);
		}
	}
	
	public void Hero_Skill_Sword_Jump_Up_Ready_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Jump_Up_Ready_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}
	/////////////////////////Sword_01_////////////
	public void Hero_Skill_Sword_Jump_Up_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		// Launch parameters 0, 50 and 64 give a straight vertical rise, started before the slash
		// action.
		g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 50, 64);
		Hero_SetAction(nEntityMemID, 1, true, 1);	// View Set
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 2;
		
		g_WookSound.WookSound_Play(26, false, 3);
		g_WookSound.WookSound_Play(26, false, 3);
	}
	
	public void Hero_Skill_Sword_Jump_Up_Excute(ENTITY nEntityMemID)
	{
		// At the end, landing moves to the recovery state 18. While physics report state 1, a
		// buffered key whose quick slot holds skill 1 chains the extra slash (17).
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			if(!nEntityMemID.stPhysics.isFloating)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 18);
			}
			
			if(nEntityMemID.stPhysics.nState == 1)
			{
				int uSkill = Hero_GetQuickSlot_Skill(g_HUAppInf.g_KeyCombo_nKeyBuff);
				if(uSkill == 1)
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 17);
				}
			}
			g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
		}
		else if(nEntityMemID.stSprite.nCurrentFrame >= 3)
		{
			if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
			{
				Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
			}
		}
		

		// Damage is skill 1's raw value.
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(1));
	}
	
	public void Hero_Skill_Sword_Jump_Up_Exit(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;

		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Jump_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		if(pTelegram.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		return false;
	}	
	
	///////////////////////////Sword_01_add//////////
	
	public void Hero_Skill_Sword_Jump_Up_Add_Enter(ENTITY nEntityMemID)
	{
		// Extra slash: skill 1, action 3, returning to the rising slash state when it ends.
		Hero_SetAction(nEntityMemID, 3, true, 1);	// View Set
		
	}
	
	public void Hero_Skill_Sword_Jump_Up_Add_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 16);
		}

	}
	
	public void Hero_Skill_Sword_Jump_Up_Add_Exit(ENTITY nEntityMemID)
	{

	}
	
	public boolean Hero_Skill_Sword_Jump_Up_Add_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		return false;
	}	
	/////////////////////Sword_02////
	public void Hero_Skill_Sword_Jump_Up_End_Enter(ENTITY nEntityMemID)
	{
		// Recovery: skill 1, action 4. It returns to wait at the end and accepts cancels at any
		// frame.
		Hero_SetAction(nEntityMemID, 4, true, 1);	// View Set
	}
	
	public void Hero_Skill_Sword_Jump_Up_End_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
		{
			Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);		// 中间可切换状态
		}
	}
	
	public void Hero_Skill_Sword_Jump_Up_End_Exit(ENTITY nEntityMemID)
	{

	}
	
	public boolean Hero_Skill_Sword_Jump_Up_End_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		if(pTelegram.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		
		return false;
	}
	
	/////////////////////////Sword_03////////
	
	public void Hero_Skill_Sword_Down_Enter(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		// Down strike: skill 2, out-effect 1.
		Hero_SetAction(nEntityMemID, 0, true, 2);	// View Set
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
		
		g_WookSound.WookSound_Play(27, false, 3);
	}
	
	public void Hero_Skill_Sword_Down_Excute(ENTITY nEntityMemID)
	{
		// The animation pauses on frame 5 until the hero lands. It then shows the impact in-effect
		// 2 and resumes.
		if(nEntityMemID.stSprite.nCurrentFrame == 5)
		{
			// 落地后才继续播放
			if(!nEntityMemID.stPhysics.isFloating)
			{
				HERO pHero = (HERO)nEntityMemID.nExtraDataID;
				
				g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
				nEntityMemID.stEffectSpr_in.nCurrentAct = 2;
				
				Hero_SetNextFrameNoLoop(nEntityMemID);
			}
		}
		else if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
		else
		{
			// After frame 5 buffered keys may cancel.
			if(nEntityMemID.stSprite.nCurrentFrame >= 5)
			{
				if(g_HUAppInf.g_KeyCombo_nKeyBuff != 0)
				{
					Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
				}
			}
		}

		// Damage is skill 2's raw value, every tick including the airborne pause.
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(2));
	}
	
	public void Hero_Skill_Sword_Down_Exit(ENTITY nEntityMemID)
	{
		HERO pHero = (HERO)nEntityMemID.nExtraDataID;
		
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
		nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
	}
	
	public boolean Hero_Skill_Sword_Down_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		if(pTelegram.nMsg == 1)
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pTelegram.pExtraInfo).value;
		}
		
		return false;
	}


    public void Hero_Skill_Sword_Dash_Jump_Up_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        // Dash jump: dash action 2 at speed 20 first. The skill's own actions follow in Excute.
        Hero_SetAction(nEntityMemID, 2, false, 0);
        g_Entity.Entity_Move(nEntityMemID, 20);
    }

    // Steps through the dash-jump actions 2 -> 0 -> 1 -> 4, then leaves the state
    public void Hero_Skill_Sword_Dash_Jump_Up_Excute(ENTITY nEntityMemID) {
        // Each action end advances the chain: dash action 2, then skill 3's action 0 (stop),
        // action 1 (launch upward with out-effect 2), and action 4 (recovery). It then leaves for
        // wait or fall depending on floating.
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            if (nEntityMemID.stSprite.nCurrentAct == 2) {
                g_Entity.Entity_Move(nEntityMemID, 0);
                Hero_SetAction(nEntityMemID, 0, true, 3);
                // The action is also set directly on the sprite, so the new action starts without
                // the pending-switch delay of Hero_SetAction.
                g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, 0);
                g_WookSound.WookSound_Play(27, false, 3);
            } else if (nEntityMemID.stSprite.nCurrentAct == 0) {
                g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 50, 64);
                Hero_SetAction(nEntityMemID, 1, true, 3);
                g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, 1);
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 2;
            } else if (nEntityMemID.stSprite.nCurrentAct == 1) {
                Hero_SetAction(nEntityMemID, 4, true, 3);
                g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, 4);
            } else if (nEntityMemID.stSprite.nCurrentAct == 4) {
                Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
                if (!nEntityMemID.stPhysics.isFloating) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                } else {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
                }
            }
        } else if (nEntityMemID.stSprite.nCurrentAct == 1 && nEntityMemID.stSprite.nCurrentFrame >= 3 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        } else if (nEntityMemID.stSprite.nCurrentAct == 4 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
        // Damage is skill 3's raw value, every tick of the whole chain.
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(3));
    }

    public void Hero_Skill_Sword_Dash_Jump_Up_Exit(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    // Message 1 buffers the pressed combo key
    public boolean Hero_Skill_Sword_Dash_Jump_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pTelegram.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Sword_Ilsum_Enter(ENTITY nEntityMemID) {
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        // Non-zero enables the hit test in Excute; only this Enter sets it.
        pData.nResertPer = 1;
        Hero_SetAction(nEntityMemID, 0, true, 4);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
        nEntityMemID.stEffectSpr_in.nCurrentAct = 2;
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        // Game speed setting 0 and a black background run for the whole slash; Exit and the end of
        // the animation restore the speed.
        g_GameState.StateMain_GameSpeedSetting(0);
        g_WookSound.WookSound_Play(28, false, 5);
    }

    public void Hero_Skill_Sword_Ilsum_Excute(ENTITY nEntityMemID) {
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        // The hero only moves forward on frames 5 and 6 of the slash
        if (nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 6) {
            // The slash lunges 50 per tick on frames 5 and 6 only.
            g_Entity.Entity_Move(nEntityMemID, 50);
        } else {
            g_Entity.Entity_Move(nEntityMemID, 0);
        }
        // At the end, a buffered key may cancel; if it fails, or nothing is buffered, the hero
        // returns to wait.
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            if (g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            }
        }
        if (pData.nResertPer != 0) {
            // Damage is skill 4's raw value.
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(4));
        }
    }

    public void Hero_Skill_Sword_Ilsum_Exit(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
    }

    public boolean Hero_Skill_Sword_Ilsum_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pTelegram.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Sword_Defence_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        // Guard: skill 5, with a sound, vibration and out-effect 1. Hero_Demeged ignores all hits
        // in this state (22).
        Hero_SetAction(nEntityMemID, 0, true, 5);
        g_WookSound.WookSound_Play(33, false, 4);
        g_WookSound.WookSound_PlayVib(0);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
    }

    public void Hero_Skill_Sword_Defence_Excute(ENTITY nEntityMemID) {
        // Returns to wait when the guard animation wraps. From frame 3 a buffered key may cancel.
        if (Hero_SetNextFrame(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
        if (nEntityMemID.stSprite.nCurrentFrame >= 3 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Sword_Defence_Exit(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Sword_Defence_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        if (pTelegram.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pTelegram.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Sword_Defence_Wait_Enter(ENTITY nEntityMemID) {
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        // Held guard: skill 5, action 0, with the MP timer primed at 10.
        Hero_SetAction(nEntityMemID, 0, true, 5);
        pData.nDelay = 10;
    }

    // Holding the guard drains MP every 10 ticks; the guard drops when MP runs out
    public void Hero_Skill_Sword_Defence_Wait_Excute(ENTITY nEntityMemID) {
        // MP drains by skill 5's cost once every 11 ticks (10 down to -1). For example 30 MP with
        // cost 8 gives 22, 14, 6, and the next drain would reach -2, so MP is set to 0 and the
        // guard ends. MP landing exactly on 0 keeps the guard.
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        pData.nDelay--;
        if (pData.nDelay < 0) {
            pData.nDelay = 10;
            pData.CurrentMp -= Hero_Skill_GetMp((short) 5);
            if (pData.CurrentMp < 0) {
                pData.CurrentMp = 0;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                return;
            }
        }
        // When the guard animation finishes, only the effect is hidden; the pose stays held.
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        }
    }

    public void Hero_Skill_Sword_Defence_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Skill_Sword_Defence_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        boolean handled = false;
        switch (pTelegram.nMsg) {
            // A hit restarts the guard pose and effect. Hero_Demeged ignores damage in this state
            // (23).
            case 0:
                HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                Hero_SetAction(nEntityMemID, 0, true, 5);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
                break;
            case 9:
                // Message 9 releases the guard back to wait.
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }
}
