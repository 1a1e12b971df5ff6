package com.lanbevio.imdevil.game;

public class HeroF {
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
    public byte[] g_HeroSkillToState;
    HU_POINT stTempPoint1;
    HU_RECT stTempRect1;
    HU_RECT stTempRect2;
    HU_RECT stTempRect3;
    HU_RECT stTempRect4;
    HU_RECT stTempRect5;
    HU_RECT stTempRect6;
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
    public final int _HERO_GUN_NO_ACTION;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP;
    public final int _HERO_ACTION_SWORD_ATTACK_JUMP_EFF;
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
    private cGameCanvas g_MainCanvas;

    public HeroF() {
        //////////////////////////////////////////////////////////////////////////
        // 기본 키값
        //////////////////////////////////////////////////////////////////////////

        // 주인공이 상태에 따른 기본 키값을 지정한다
        // 이동 관련 키값
        _HERO_MOVE_SPEED = 30;
        _HERO_DASH_SPEED = 20;  //대시 스피드 값

        // 콤보 시간 기본값
        _HERO_COMBO_TIME = 300;

        // 주인공이 방향 값을 나타낸다.
        _HERO_DIR_RIGHT = (0x01) << 4;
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

        // Three hero sprite slots are created up front, so later loading fills existing objects
        // rather than null entries.
        g_HeroSpr = new WOOKSPR_SPRITE[]{new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE(),
                new WOOKSPR_SPRITE()
        };

        // Thirty skill sprite slots are created here. This is the same count as the entries in
        // g_HeroSkillToState, so one skill index can address both arrays.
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

        // These scratch point and rectangle objects are created once with the hero. Any code that
        // uses one must finish with it before another caller overwrites it.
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

        // Attack numbers continue straight after the basic range ends at 13 (PUSH), so basic and
        // attack actions share one table without overlap.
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

        // The maximum is one past the last globe action (EVENT_9 is 28), so it can serve as a
        // table size or an exclusive loop bound. Raise it whenever an action is appended.
        _HERO_ACTION_GLOBE_MAX = 29;

        // 스킬 관련 액션값
        // 폴터
        _HERO_ACTION_GLOBE_SKILL_PULL_START = 0;
        _HERO_ACTION_GLOBE_SKILL_PULL_GRIP = 1;
        _HERO_ACTION_GLOBE_SKILL_PULL_ING = 2;
        _HERO_ACTION_GLOBE_SKILL_PULL_END = 3;

        // 스로우
        _HERO_ACTION_GLOBE_SKILL_THROW_START = 0;
        _HERO_ACTION_GLOBE_SKILL_THROW_END = 1;

        // 퀵
        _HERO_ACTION_GLOBE_SKILL_FAST = 0;

        // 디펜스
        _HERO_ACTION_GLOBE_DEFENCE = 0;
        _HERO_ACTION_GLOBE_DEFENCE_EFF = 1;

        // 퉁
        _HERO_ACTION_GLOBE_SKILL_TONG = 2;
        _HERO_ACTION_GLOBE_SKILL_TONG_EFF = 3;

        // 플라워
        _HERO_ACTION_GLOBE_SKILL_FLOWER = 0;
        _HERO_ACTION_GLOBE_SKILL_FLOWER_EFF = 1;

        _HERO_ACTION_GLOBE_SKILL_MENGHO_DASHUPPER = 0;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_ATTACKBACK = 1;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_ATTACKFRONT = 2;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_TONGBE = 3;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_TONGBE_EFF = 4;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_DOUBLETONGBE = 5;
        _HERO_ACTION_GLOBE_SKILL_MENGHO_DOUBLETONGBE_EFF = 6;

        _HERO_ACTION_GLOBE_SKILL_BEBONG_ATTACK1 = 0;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_ATTACK2 = 1;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPUPPER = 2;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2 = 3;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2_EFF_IN = 4;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_JUMPATTACK2_EFF_OUT = 5;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_FAST = 6;
        _HERO_ACTION_GLOBE_SKILL_BEBONG_FAST_EFF = 7;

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

        // Gun attacks start at 13 because the gun has no PUSH action. Its numbering therefore
        // drifts one below the globe's from here on, and the same number means different things
        // per weapon.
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

        // Twenty-six is one past EVENT_ATTACK_DOWN_EFF (25).
        _HERO_ACTION_GUN_MAX = 26;

        // 스킬 관련 액션값
        // 사일런트 모드
        _HERO_ACTION_GUN_ATTACK_SILENT = 0;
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
        _HEROPET_ACTION_FLY = 1;
        _HEROPET_ACTION_ACTION = 2;
        _MAX_HEROPET_ACTION = 3;

        // 상태값
        _HEROPET_STATE_NONE = -1;
        _HEROPET_STATE_GLOBAL = 0;
        _HEROPET_STATE_WAIT = 1;
        _HEROPET_STATE_ACTION = 2;
        _MAX_HEROPET_STATE = 3;

        // Five pet data slots are allocated now, so entries are never null when first read.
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

        // Sword attacks also begin at 13, with no PUSH, and each attack is paired with an effect
        // number one above it.
        _HERO_ACTION_SWORD_ATTACK1 = 13;
        _HERO_ACTION_SWORD_ATTACK1_EFF = 14;
        _HERO_ACTION_SWORD_ATTACK2 = 15;
        _HERO_ACTION_SWORD_ATTACK2_EFF = 16;

        _HERO_ACTION_SWORD_ATTACK_JUMP = 17;
        _HERO_ACTION_SWORD_ATTACK_JUMP_EFF = 18;

        // Nineteen is one past ATTACK_JUMP_EFF (18).
        _HERO_ACTION_SWORD_MAX = 19;

        // 스킬 관련 액션값
        // 진공참
        _HERO_ACTION_SWORD_SKILL_ATTACK_UP = 0;
        _HERO_ACTION_SWORD_SKILL_ATTACK_UP_EFF = 1;

        // 멸천섬
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_READY = 0;
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP = 1;

        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_EFF = 2;
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_ADD = 3;
        _HERO_ACTION_SWORD_ATTACK_JUMP_UP_END = 4;

        // 폭연섬
        _HERO_ACTION_SWORD_ATTACK_DOWN = 0;
        _HERO_ACTION_SWORD_ATTACK_DOWN_EFF = 1;
        _HERO_ACTION_SWORD_ATTACK_DOWN_EFF_BADAK = 2;

        // 일섬
        _HERO_ACTION_SWORD_ATTACK_ILSUM = 0;
        _HERO_ACTION_SWORD_ATTACK_ILSUM_EFF_IN = 1;
        _HERO_ACTION_SWORD_ATTACK_ILSUM_EFF_OUT = 2;

        // 디펜스
        _HERO_ACTION_SWORD_DEFENCE = 0;
        _HERO_ACTION_SWORD_DEFENCE_EFF = 1;
        _HERO_ACTION_SWORD_DEFENCE_WAIT = 2;

        // This is a fixed sword skill bound.
        _HERO_ACTION_SWORD_SKILL_MAX = 3;

        // The canvas is read from the static field at construction time. cGameCanvas.g_MainCanvas
        // must already be set before a HeroF is built, or this reference stays at whatever value
        // the field held then.
        g_MainCanvas = cGameCanvas.g_MainCanvas;
    }

}
