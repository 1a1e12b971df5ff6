package com.lanbevio.imdevil.game;

/**
 * Holds the numeric state and action codes for each monster kind. The values are per kind, so the
 * same number means different things for different monsters.
 */
public class MonsterF
{
    // 蜜蜂状态
    public final int _BEE_STATE_NONE;
    public final int _BEE_STATE_GLOBAL;
    public final int _BEE_STATE_PATROL;
    public final int _BEE_STATE_ATTACK;
    public final int _BEE_STATE_RANGEATTACK;
    public final int _BEE_STATE_KNOCKDOWN;
    public final int _BEE_STATE_WAIT;
    public final int _BEE_STATE_DELAY;
    public final int _MAX_BEE_STATE;
    
    // 猎狗状态
    public final int _DOG_STATE_NONE;
    public final int _DOG_STATE_GLOBAL;
    public final int _DOG_STATE_PATROL;
    public final int _DOG_STATE_ATTACK;
    public final int _DOG_STATE_DEMEGED;
    public final int _DOG_STATE_DEMEGED_UP;
    public final int _DOG_STATE_BOUNDDEMEGED;
    public final int _DOG_STATE_KNOCKDOWN;
    public final int _DOG_STATE_DIE;
    public final int _DOG_STATE_BOMB;
    public final int _DOG_STATE_WAIT;
    public final int _DOG_STATE_DELAY;
    public final int _MAX_DOG_STATE;
    
    // 怨灵魂状态
    public final int _GHOST_STATE_NONE;
    public final int _GHOST_STATE_APPEAR;
    public final int _GHOST_STATE_MOVE;
    public final int _GHOST_STATE_END;
    public final int _MAX_GHOST_STATE;
    
    // 枪兵的状态
    public final int _GUNARMY_STATE_NONE;
    public final int _GUNARMY_STATE_GLOBAL;
    public final int _GUNARMY_STATE_PATROL;
    public final int _GUNARMY_STATE_ATTACK;
    public final int _GUNARMY_STATE_DEMEGED;
    public final int _GUNARMY_STATE_DEMEGED_UP;
    public final int _GUNARMY_STATE_BOUNDDEMEGED;

    // 动作信息
    public final int _BEE_ACTION_WAIT;
    public final int _BEE_ACTION_MOVE;
    public final int _BEE_ACTION_BOUND;
    public final int _BEE_ACTION_KNOCKDOWN;
    public final int _BEE_ACTION_ATTACK;
    public final int _BEE_ACTION_ATTACK_SUCESS;
    public final int _BEE_ACTION_DIE;
    public final int _MAX_BEE_ACTION;
    
    public final int _GHOST_ACTION_CLOUD;
    public final int _GHOST_ACTION_MOVE;
    public final int _GHOST_ACTION_END;
    public final int _MAX_GHOST_ACTION;
    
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
    
    // 枪兵的动作信息
    public final int _GUNARMY_ACTION_MOVE;
    public final int _GUNARMY_ACTION_ATTACK1;
    public final int _GUNARMY_ACTION_DEMEGED;
    public final int _GUNARMY_ACTION_DEMEGED_UP;
    public final int _GUNARMY_ACTION_DEMEGED_BOUND;
    public final int _GUNARMY_ACTION_KNOCKDOWN;
    public final int _GUNARMY_ACTION_WAIT;
    public final int _GUNARMY_ACTION_DIE;
    public final int _GUNARMY_ACTION_TANK_DROP;
    public final int _GUNARMY_ACTION_DEMEGED2;
    public final int _GUNARMY_ACTION_KNOCKDOWN2;
    public final int _MAX_GUNARMY_ACTION;
    
    // 射手重装的动作
    public final int _GUNARMY_HEAVY_ACTION_MOVE;
    public final int _GUNARMY_HEAVY_ACTION_ATTACK1;
    public final int _GUNARMY_HEAVY_ACTION_DEMEGED;
    public final int _GUNARMY_HEAVY_ACTION_DEMEGED_UP;
    public final int _GUNARMY_HEAVY_ACTION_DEMEGED_BOUND;
    public final int _GUNARMY_HEAVY_ACTION_KNOCKDOWN;
    public final int _GUNARMY_HEAVY_ACTION_WAIT;
    public final int _GUNARMY_HEAVY_ACTION_DIE;
    public final int _MAX_GUNARMY_HEAVY_ACTION;
    
    // 狙击枪兵的动作
    public final int _GUNARMY_SNIPER_ACTION_WAIT;
    public final int _GUNARMY_SNIPER_ACTION_SHOW;
    public final int _GUNARMY_SNIPER_ACTION_HIDE;
    public final int _GUNARMY_SNIPER_ACTION_ATTACK;
    public final int _GUNARMY_SNIPER_ACTION_WAIT_SHOW;
    public final int _MAX_GUNARMY_SNIPER_ACTION;
    
    /**
     * All codes are blank final instance fields, so Java requires this constructor to assign each
     * one exactly once. A new field declared without an assignment here will not compile.
     */
    public MonsterF()
    {
        // Every set counts up from 0 without gaps, and each _MAX_ value is one past the last code,
        // which is the number of codes. For example, bee actions run 0..6 and _MAX_BEE_ACTION is
        // 7. A code added to a set has to move its _MAX_ value with it.
        _BEE_ACTION_WAIT = 0;
        _BEE_ACTION_MOVE = 1;
        _BEE_ACTION_BOUND = 2;
        _BEE_ACTION_KNOCKDOWN = 3;
        _BEE_ACTION_ATTACK = 4;
        _BEE_ACTION_ATTACK_SUCESS = 5;
        _BEE_ACTION_DIE = 6;
        _MAX_BEE_ACTION = 7;
        // State sets use -1 for NONE, below the 0..MAX-1 range of real states, so it never matches
        // a valid state of the same set.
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
        // Heavy gunner codes 0..7 match the plain gunner's in order. It has no TANK_DROP, DEMEGED2
        // or KNOCKDOWN2, so its max is 8 rather than 11.
        _GUNARMY_HEAVY_ACTION_MOVE = 0;
        _GUNARMY_HEAVY_ACTION_ATTACK1 = 1;
        _GUNARMY_HEAVY_ACTION_DEMEGED = 2;
        _GUNARMY_HEAVY_ACTION_DEMEGED_UP = 3;
        _GUNARMY_HEAVY_ACTION_DEMEGED_BOUND = 4;
        _GUNARMY_HEAVY_ACTION_KNOCKDOWN = 5;
        _GUNARMY_HEAVY_ACTION_WAIT = 6;
        _GUNARMY_HEAVY_ACTION_DIE = 7;
        _MAX_GUNARMY_HEAVY_ACTION = 8;
        // Sniper actions start at 8, exactly where the heavy gunner set ends
        // (_MAX_GUNARMY_HEAVY_ACTION), and run to 12. A sniper therefore uses codes 0..12, and
        // 0..7 mean the same as for the heavy gunner.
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
        // The ninja master set reuses 8 and 9, which mean STAND and SWORD in the plain ninja set.
        // An action value of 8 or 9 only makes sense together with the kind of ninja it belongs
        // to. Master codes run 0..12, with 0..7 shared, which gives _MAX_NINJA_MASTER_ACTION 13.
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
        // This set puts WAIT at 1 and DELAY at 2, where most other monsters use 1 for PATROL. Each
        // state value must be checked against its own monster's list.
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
        // Unlike the other three sky bees, this one has no RANGEATTACK state. WAIT is 1 and DELAY
        // is 2 here, while they are 2 and 3 for the others, so state numbers cannot be swapped
        // between kinds.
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
        // Door and drop actions continue from _MAX_TANK_ACTION at 6. A dropping tank has codes
        // 0..8 and _MAX_TANK_DROP_ACTION is 9, while the plain tank stops at 5.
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
        // The wizard is the only action set here with a -1 value for no action. The other action
        // sets start straight at 0.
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
        // This set has no WAIT or DELAY state, and SUMMON is last at 4, which gives
        // _MAX_ZANCHENG_STATE 5.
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
        // This copies the reference held by cGameCanvas.g_MainCanvas when the constructor runs. A
        // later reassignment of that static is not reflected in this field.
        g_MainCanvas = cGameCanvas.g_MainCanvas;
    }
}
