package com.lanbevio.imdevil.game;

/**
 * Holds hero-wide constants plus per-instance action ids; the final instance fields carry no
 * values here, so every one of them must be assigned in each constructor or the class will not
 * compile.
 */
public class HeroF {

    /**
     * Pet stat indices 0-4 below must stay under this count, which sizes the per-pet arrays.
     */
    public final static int _MAX_HEROPET_INDEX = 5;

    public final static int _HEROPET_INDEX_ATTACK = 0;
    public final static int _HEROPET_INDEX_HP = 1;
    public final static int _HEROPET_INDEX_EXP = 2;
    public final static int _HEROPET_INDEX_STILL = 3;
    public final static int _HEROPET_INDEX_NODIE = 4;

    /**
     * Equals the highest state id plus one (69 + 1 = 70); keep it one past the last non-NONE state
     * so state-indexed tables cover every id.
     */
    public final static int _MAX_HERO_STATE = 70;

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
     * The common states resume here after the weapon-specific blocks, so the numbering is ordered
     * by id, not by category.
     */
    public final static int _HERO_STATE_FALL = 62;
    public final static int _HERO_STATE_WEAPONCHANGE = 63;

    public final static int _HERO_STATE_OBJECTCONTROL = 64;
    public final static int _HERO_STATE_DIE = 65;

    public final static int _HERO_STATE_ICE = 66;
    public final static int _HERO_STATE_FIRE = 67;
    public final static int _HERO_STATE_POISON = 68;
    /**
     * State ids run densely from 0 to 69, so a new state must take the next number after this one
     * and _MAX_HERO_STATE must grow by one with it, or arrays sized by the maximum will be indexed
     * out of range.
     */
    public final static int _HERO_STATE_STUN = 69;
    // 새로운 상태를 추가할시 _NONE이 아닌것중에 가장 밑에 목록 추가후 상수의 숫자 +1 증가하여 추가할것
    public final static int _HERO_STATE_NONE = -1;

    public final static int _HERO_WEAPON_SWORD = 0;
    public final static int _HERO_WEAPON_GLOBE = 1;
    public final static int _HERO_WEAPON_GUN = 2;
    /**
     * Number of weapons; valid weapon ids are 0 to 2, and per-weapon arrays are sized by this
     * count.
     */
    public final static int _HERO_WEAPON_MAX = 3;

    /**
     * Negative sentinel for "no skill", outside the 0.._HERO_SKILL_MAX-1 range, so it must be
     * tested before any skill-indexed lookup.
     */
    public final static int _HERO_SKILL_NONE = -1;

    /**
     * Skill kinds are a separate small numbering from the skill ids themselves; do not mix the two
     * ranges.
     */
    public final static int _HERO_SKILL_KIND_ACTION = 0;
    public final static int _HERO_SKILL_KIND_BUFF = 1;
    public final static int _HERO_SKILL_KIND_PASSIVE = 2;

    /**
     * Skills are grouped by weapon in blocks of ten: sword 0-9, glove 10-19, gun 20-29, so a
     * skill's block follows from id / 10 only while each block stays exactly ten long.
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
    /**
     * Skill ids are dense from 0 to 29; a new skill goes after this one and _HERO_SKILL_MAX rises
     * to match, keeping 30 = 29 + 1.
     */
    public final static int _HERO_SKILL_GUN_LONGINUS = 29;
    // 새로운 스킬을 추가시 이 상수보다 위에서 추가할것
    public final static int _HERO_SKILL_MAX = 30;

    /**
     * Buff indices are slot positions, numbered independently of skill ids; a buff skill does not
     * share its number with its slot.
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
     * One past the last buff index (13 + 1 = 14); buff slot arrays sized by it need this raised
     * whenever a buff index is added.
     */
    public final static int _HERO_BUFF_INDEX_MAX = 14;

    public final static int _HERO_QUICKSLOT_0 = 0;
    public final static int _HERO_QUICKSLOT_1 = 1;
    public final static int _HERO_QUICKSLOT_2 = 2;
    /**
     * Quick-slot count; valid slots are 0 to 2.
     */
    public final static int _HERO_QUICKSLOT_MAX = 3;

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

    private HeroLonginusF g_HeroLonginus;

    /**
     * Unlike the static ids above, these are per-instance finals and get their values at
     * construction.
     */
    public final int _HERO_MOVE_SPEED;
    public final int _HERO_DASH_SPEED;

    public final int _HERO_COMBO_TIME;

    public final int _HERO_DIR_RIGHT;
    public final int _HERO_DIR_LEFT;
    public final int _HERO_DIR_UP;
    public final int _HERO_DIR_DOWN;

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

    public WOOKSPR_SPRITE[] g_HeroSpr;
    public WOOKSPR_SPRITE[] g_HeroSkillSpr;

    /**
     * Maps a skill id to the hero state that runs it; being bytes, entries hold the state ids, all
     * of which fit since the highest is 69.
     */
    public byte[] g_HeroSkillToState;

    /**
     * Scratch objects held as fields so per-frame geometry work can reuse them; a caller must not
     * keep one across calls that may overwrite it.
     */
    HU_POINT stTempPoint1;
    HU_RECT stTempRect1;
    HU_RECT stTempRect2;
    HU_RECT stTempRect3;
    HU_RECT stTempRect4;
    HU_RECT stTempRect5;
    HU_RECT stTempRect6;

    /**
     * Fixed-size tables whose references cannot be reassigned, though their elements can still be
     * written.
     */
    public final short[] attValue;
    public final short[] criticalValue;

    public final int _HERO_ACTION_SILPID_WAIT;
    public final int _HERO_ACTION_SILPID_ATTACK;
    public final int _HERO_ACTION_SILPID_DIE;

    /**
     * Each weapon set has its own "no action" marker ahead of its action ids, so the same action
     * name may carry a different number under each weapon.
     */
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
    /**
     * Bounds the base glove actions; the skill actions declared after it are assigned separately
     * and need not lie below it.
     */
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

    /**
     * Bounds the base gun actions only; the skill actions after it sit outside this count.
     */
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
     * One entry per pet; the pet stat indices select within each entry.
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

}
