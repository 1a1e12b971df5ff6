package com.lanbevio.imdevil.game;

public class HeroF {
    // Game Objects
    private GameStateF g_GameState;
    private MessageF g_Message;
    private FSMF g_FSM;

    // Shared Objects
    private PhysicsF g_Physics;
    private WookSprF g_WookSpr;

    // Etc...
    private WookSoundF g_WookSound;

    public ENTITY g_HeroMemID;

    public byte[] g_HeroSkillToState;

    public void Hero_Die_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        boolean ret = false;
        return ret;
    }

    public void Hero_Ice_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 66, false, 0);
    }

    public void Hero_Ice_Excute(ENTITY nEntityMemID) {
    }

    public void Hero_Ice_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Ice_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        boolean ret = false;
        return ret;
    }

    public void Hero_Fire_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 67, false, 0);
    }

    public void Hero_Fire_Excute(ENTITY nEntityMemID) {
    }

    public void Hero_Fire_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Fire_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        boolean ret = false;
        return ret;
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
        Hero_SetAction(nEntityMemID, 13, false, 0);
    }

    public void Hero_ObjectControl_Excute(ENTITY nEntityMemID) {
        // When the control animation ends, message 6 is sent to the target before the hero returns
        // to state 1, so the target handles it while the hero is still in this state.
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

    public boolean Hero_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        HERO nExtraDataID = (HERO) nReceiverID.nExtraDataID;

        boolean ret = false;

        // Some states ignore damage
        if ((nReceiverID.stFsm.nCurrentState == 22) || (nReceiverID.stFsm.nCurrentState == 23) ||
                ((nReceiverID.stFsm.nCurrentState == 31) && (nReceiverID.stFsm.nPreviousState == 33))) {
            return false;
        }

        if (nSenderID != null) {
            // The defence value is added, so it takes effect only if Hero_Skill_GetDefence(19)
            // returns a negative number. The clamp keeps the result from turning into healing,
            // e.g. 5 + (-8) becomes 0, not -3.
            if (((nSenderID.nRace == 0) || (nSenderID.nRace == 1)) && Hero_IsSkillBuffOn(g_HeroMemID, 4)) {
                pDamege.nDemegeHP += Hero_Skill_GetDefence(19);

                if (pDamege.nDemegeHP < 0) {
                    pDamege.nDemegeHP = 0;
                }
            }
        }
        // HP is deducted before the collision kind is looked at, so the death check under kind 10
        // sees the new value. Kinds 11 and 12 never check for death, so HP can drop to zero or
        // below without state 7.
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        nReceiverID.isDamegeEff = true;

        // Buff Control
        if (Hero_IsSkillBuffOn(g_HeroMemID, 2)) {
            // Fall-through is intended: with buff 2 on, kinds 11 and 12 run into case 14 and all
            // three become 10, so the hero takes ordinary hit handling instead of states 9 or 10.
            // Kind 10 and any other value are left as they are.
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
                // With weapon 2 the knockback is zeroed, and because nVelocity becomes 0 the
                // Physics_Init call below is skipped.
                if (GET_HERO(g_HeroMemID).nWeapon == 2) {
                    pDamege.nWidth = 0;
                    pDamege.nVelocity = 0;
                    pDamege.nHeight = 0;
                }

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
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 9);
            }
            break;

            case 12: {
                g_WookSound.WookSound_PlayVib(2);
                g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 10);
            }
            break;
        }

        // Knockback physics starts only for a positive velocity, which keeps the receiver's
        // current motion on hits without it.
        if (pDamege.nVelocity > 0) {
            g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
        }

        g_WookSound.WookSound_Play(31, false, 4);

        // The check keeps isDameged set once it is true. Clearing it is left to whatever reads it.
        if (g_GameState.g_nGame.isDameged == false) {
            g_GameState.g_nGame.isDameged = true;
        }

        ret = true;

        return ret;
    }

    public boolean Hero_UseQuickSlotSkill(byte nSkill) {
        boolean ret = false;

        // A negative index means no skill, and the method returns false with no message.
        if (nSkill >= 0) {
            int nMp = Hero_Skill_GetMp(nSkill);
            if (GET_HERO(g_HeroMemID).CurrentMp < nMp) {
                // Not enough MP
                g_GameState.StateGame_Chat_Add(0, 0);
            } else {
                // While buff 3 is on, every skill except 17 has its cool time cleared and costs no
                // MP, since the deduction happens only in the else branch. The MP check above
                // still applies, so the hero must hold enough MP even though none is spent.
                if ((Hero_IsSkillBuffOn(g_HeroMemID, 3)) && (nSkill != 17)) {
                    GET_HERO(g_HeroMemID).nSkillCoolTime[nSkill] = 0;
                } else {
                    if (GET_HERO(g_HeroMemID).nSkillCoolTime[nSkill] > 0) {
                        // Cool time still running
                        g_GameState.StateGame_Chat_Add(1, 0);
                        return false;
                    } else {
                        GET_HERO(g_HeroMemID).CurrentMp -= nMp;
                        // This line is reached only when the cool time has expired. The MP is
                        // spent and the timer is restarted together, so a refused use costs
                        // nothing.
                        GET_HERO(g_HeroMemID).nSkillCoolTime[nSkill] = (short) Hero_Skill_GetCooTime(nSkill);
                    }
                }
                GET_HERO(g_HeroMemID).nCurrentSkill = nSkill;

                // Timer skills add an entry in stSkillBuff through g_HeroSkillToState. All other
                // skills use the same table as an FSM state number, so each entry must be valid
                // for how its skill is dispatched.
                switch (nSkill) {
                    // Timer Base
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 17:
                    case 18:
                    case 19: {
                        g_WookSound.WookSound_Play(30, false, 3);
                        Hero_BuffManager_Create(g_HeroMemID, g_HeroSkillToState[nSkill]);
                    }
                    break;

                    // Skills 14, 15 and 16 exclude each other. Each switches off the other two
                    // buffs in slots 7, 8 and 9 before creating its own, so at most one of them is
                    // active.
                    case 14: {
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

                    // Skills 27 and 28 each turn off the other's slot, 6 and 5, so their effects
                    // never overlap.
                    case 27: {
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
                        g_FSM.FSM_ChangeState(g_HeroMemID.pFsm_Class, g_HeroMemID.stFsm, g_HeroSkillToState[nSkill]);
                    }
                    break;

                }
                ret = true;
            }
        }
        return ret;
    }

    public void Hero_BuffManager_Create(ENTITY nEntityMemID, byte nBuffIndex) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        // A buff that is already active is simply restarted, because Buff_Create sets nDelay again
        // from the use time.
        pHero.stSkillBuff[nBuffIndex].isBuffOn = true;
        pHero.stSkillBuff[nBuffIndex].nIndex = nBuffIndex;
        Buff_Create(nBuffIndex, nEntityMemID, pHero.stSkillBuff[nBuffIndex]);

        // Only indexes 0..9 have a start animation. Higher buffs switch on silently and leave the
        // current effect sprite untouched.
        if (nBuffIndex <= 9) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = nBuffIndex;
        }
    }

    public void Hero_BuffManager_Update(ENTITY nEntityMemID) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        // An act of -1 means no buff effect is playing, and the act is reset to that value when
        // the animation's last frame is reached.
        if (pHero.stBuffSpr.nCurrentAct >= 0) {
            if (g_WookSpr.WookSpr_SetNextFrame(g_GameState.g_nGame.stEffectMng_stEffectSpr[5], pHero.stBuffSpr)) {
                pHero.stBuffSpr.nCurrentAct = -1;
            }
        }

        // This covers all 14 slots, so stSkillBuff must hold at least 14 entries. A buff switched
        // off inside Buff_Update is skipped starting from the next tick.
        for (int i = 0; i < 14; i++) {
            if (pHero.stSkillBuff[i].isBuffOn == true) {
                Buff_Update(i, nEntityMemID, pHero.stSkillBuff[i]);
            }
        }
    }

    public void Hero_BuffManager_AllOff(ENTITY nEntityMemID) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        // The effect sprite is cleared along with the flags. Buff state is dropped without the
        // expiry side effects in the Update methods, such as the HP and MP cut.
        pHero.stBuffSpr.nCurrentAct = -1;
        for (int i = 0; i < 14; i++) {
            pHero.stSkillBuff[i].isBuffOn = false;
        }
    }

    public boolean Hero_IsSkillBuffOn(ENTITY nEntityMemID, int nBuffIndex) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;

        return pHero.stSkillBuff[nBuffIndex].isBuffOn;
    }

    // Skill
    public void Hero_Buff_Animate_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

        pBuff.nDelay = (short) Hero_Skill_GetUseTime(6);
    }

    public void Hero_Buff_Animate_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        // The effect sprite restarts only once no other buff animation is playing and fewer than
        // four ticks remain. Act nIndex + 10 follows the acts 0..9 used when a buff is created, so
        // it marks the closing animation of that buff.
        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        // The buff ends on the tick nDelay goes below zero, so a use time of N lasts N + 1
        // updates. For example, 3 gives ticks 2, 1, 0, -1 and turns off on the fourth.
        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;
        }
    }

    // Skill
    public void Hero_Buff_Mushine_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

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

        pBuff.nDelay = (short) Hero_Skill_GetUseTime(17);
    }

    public void Hero_Buff_Die_Update(ENTITY nEntityMemID, BUFF pBuff) {
        HERO pHero = (HERO) nEntityMemID.nExtraDataID;
        pBuff.nDelay--;

        if ((pHero.stBuffSpr.nCurrentAct < 0) && ((pBuff.nDelay - 4) < 0)) {
            g_WookSpr.WookSpr_FrameInit(pHero.stBuffSpr);
            pHero.stBuffSpr.nCurrentAct = (byte) (pBuff.nIndex + 9 + 1);
        }

        // Here HP and MP are cut only when the buff runs out, not while it is active. Integer
        // division rounds down, so 95 HP becomes 9 and anything below 10 becomes 0.
        if (pBuff.nDelay < 0) {
            pBuff.isBuffOn = false;

            // HP and MP drop to a tenth
            nEntityMemID.nCurrentHp /= 10;
            pHero.CurrentMp /= 10;
        }
    }

    public void Hero_Buff_Muscle_Create(ENTITY nEntityMemID, BUFF pBuff) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;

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

}
