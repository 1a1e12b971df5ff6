package com.lanbevio.imdevil.game;

// Hero state handlers for the globe skills and the gun attacks: enter, per-frame update,
// exit and message handling.
public class HeroF {
    private BulletF g_Bullet;
    private EntityF g_Entity;
    private FSMF g_FSM;
    private HUAppInfF g_HUAppInf;
    private PhysicsF g_Physics;
    private WookSoundF g_WookSound;

    public void Hero_Skill_Globe_JumpUpper_Enter(ENTITY nEntityMemID) {
        // coming from state 29 uses a different action and skill
        if (nEntityMemID.stFsm.nPreviousState == 29) {
            Hero_SetAction(nEntityMemID, 5, true, 16);
        } else {
            Hero_SetAction(nEntityMemID, 2, true, 15);
        }
        g_WookSound.WookSound_Play(26, false, 3);
    }

    /**
     * Each frame: advance the animation, then test for the end, the combo window or launch, and
     * run the hit checks against enemies and globes on every frame, including the last.
     */
    public void Hero_Skill_Globe_JumpUpper_Excute(ENTITY nEntityMemID) {
        HERO pData = (HERO) (nEntityMemID.nExtraDataID);
        int nAtt = Hero_Skill_GetAttack(pData.nSkill);
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        // At the last frame the state is left only once the hero is on the ground; while still
        // floating it stays here and the hit checks keep running.
        if (endFrame) {
            if (!nEntityMemID.stPhysics.isFloating) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame >= 4) {
            if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                    case -5:
                    case 15:
                        // The follow-up to state 39 needs skill 15 at level 2 or above and buff 8
                        // active. Otherwise the key is dropped and the jump plays out.
                        if (Hero_Skill_GetLevel(15) >= 2 && Hero_IsSkillBuffOn(nEntityMemID, 8)) {
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 39);
                        }
                        break;
                }
                g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame == 1) {
            // Launch happens once, at frame 1: a horizontal speed of 3 in the facing direction (-3
            // when facing left), with 100 and 64 passed to the physics init.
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

    /**
     * Message 1 carries the pressed key, which is buffered for the next Excute to read. Returning
     * false leaves the message marked as not handled.
     */
    public boolean Hero_Skill_Globe_JumpUpper_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        switch (pMsg.nMsg) {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Skill_Globe_JumpAttack2_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 3, true, 15);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    /**
     * The animation holds at frame 5 until the hero lands. Only then does it advance and read the
     * combo buffer, so the landing frame decides the follow-up.
     */
    public void Hero_Skill_Globe_JumpAttack2_Excute(ENTITY nEntityMemID) {
        int nAtt = Hero_Skill_GetAttack(15);

        if (nEntityMemID.stSprite.nCurrentFrame == 5) {
            if (!nEntityMemID.stPhysics.isFloating) {
                Hero_SetNextFrameNoLoop(nEntityMemID);

                // When no combo action fires, every branch leaves the state, so the hero never
                // stays stuck on frame 5 after landing.
                if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                    switch (g_HUAppInf.g_KeyCombo_nKeyBuff) {
                        case -5:
                        case 15:
                            // This is the same key check as in JumpUpper, but state 30 needs skill
                            // 15 at level 3, one level higher. Any other key goes back to state 1.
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

                    // The buffer is cleared only on the landing path. Keys that arrive mid-air
                    // stay buffered until landing.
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
        TELEGRAM pMsg = pTelegram;

        switch (pMsg.nMsg) {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pMsg.pExtraInfo).value;
                break;
        }

        return false;
    }

    //first attack in globe form
    public void Hero_Skill_Globe_AttackOne_Enter(ENTITY nEntityMemID)
    {
        Hero_SetAction(nEntityMemID,0, true, 16);
        g_WookSound.WookSound_Play(25, false, 3);
    }

    public void Hero_Skill_Globe_AttackOne_Excute(ENTITY nEntityMemID)
    {
        // Hit checks run only while the animation is still playing, so the last frame deals no
        // damage.
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        if(endFrame)
        {
            if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))
            {
                switch (g_HUAppInf.g_KeyCombo_nKeyBuff)
                {
                    case -5:
                    case 15:
                        // Pressing the key again chains into state 41 if skill 16 is at least
                        // level 1 and buff 9 is on. Otherwise it returns to state 1.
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
        TELEGRAM pMsg = pTelegram;
        switch(pMsg.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }

    //second attack in globe form
    public void Hero_Skill_Globe_AttackTwo_Enter(ENTITY nEntityMemID)
    {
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
                    case -5:
                    case 15:
                        // If the level or buff check fails, no state change happens and the buffer
                        // is cleared anyway. The state then stays here with its animation already
                        // ended.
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
        TELEGRAM pMsg = pTelegram;
        switch(pMsg.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Gun_Attack1_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;

        Hero_SetAction(nEntityMemID,13,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack1_Excute(ENTITY nEntityMemID)
    {
        boolean  endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        if(endFrame)
        {
            // State 43 is the next gun attack. Any other key, or no key at all, returns to state
            // 1.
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
            // The buffer is cleared whether or not a combo action fired, so a key is never carried
            // over into the next state.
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
        TELEGRAM pMsg = pTelegram;

        switch(pMsg.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Gun_Attack2_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;

        Hero_SetAction(nEntityMemID,15,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack2_Excute(ENTITY nEntityMemID)
    {
        boolean  endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
        if(endFrame)
        {
            if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff))
            {
                // Unlike Attack1, any non-combo key or none goes to state 45, not state 1.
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
        TELEGRAM pMsg = pTelegram;

        switch(pMsg.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }
    public void Hero_Gun_Attack_Up_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID,22,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack_Up_Excute(ENTITY nEntityMemID)
    {
        // Bullets and combos are handled only while action 22 is showing. Once another action has
        // been set, this update only advances frames.
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);

        if(nEntityMemID.stSprite.nCurrentAct == 22)
        {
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

            // From frame 2 on, a buffered key can cut the shot short. The buffer is not cleared
            // here, so the same key is tried again on each later frame.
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
        TELEGRAM pMsg = pTelegram;

        switch(pMsg.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void   Hero_Gun_Attack_End_Enter(ENTITY nEntityMemID)
    {
        Hero_SetAction(nEntityMemID,19,false, 0);
    }

    public void   Hero_Gun_Attack_End_Excute(ENTITY nEntityMemID)
    {
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);

        if(endFrame)
        {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
        }
        // This runs even on the frame that switches to state 1, so a buffered key can still
        // override that change.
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
        TELEGRAM pMsg = pTelegram;

        switch(pMsg.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void Hero_Gun_Attack_Jump_Enter(ENTITY nEntityMemID)
    {

        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID,20,false, 0);
        g_WookSound.WookSound_Play(20,false, 3);
    }

    public void Hero_Gun_Attack_Jump_Excute(ENTITY nEntityMemID)
    {
        boolean endFrame = Hero_SetNextFrameNoLoop(nEntityMemID);

        // The end of the jump shot leads to action 7, and the next end-of-animation after that
        // leads to state 1. Both steps wait until the hero is off the air.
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

    /**
     * Messages are ignored in this state, so keys pressed during a jump shot are not buffered.
     */
    public boolean Hero_Gun_Attack_Jump_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
    {
        return false;
    }

    public void Hero_Skill_Gun_Triple_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID,0 , true, 20);
        g_WookSound.WookSound_Play(21,false, 3);
    }
    public void Hero_Skill_Gun_Triple_Excute(ENTITY nEntityMemID)
    {
        // When the shot ends it always goes to state 45.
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
        TELEGRAM pMsg = pTelegram;
        switch(pMsg.nMsg)
        {
            case 1:
                g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) (pMsg.pExtraInfo)).value;
                break;
        }

        return false;
    }

    public void  Hero_Skill_Gun_Over_Triple_Enter(ENTITY nEntityMemID)
    {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        // This enters with skill 21 instead of 20. It uses the same action 0 and sound 21 as
        // Triple.
        Hero_SetAction(nEntityMemID,0 , true, 21);
        g_WookSound.WookSound_Play(21,false, 3);
    }

}
