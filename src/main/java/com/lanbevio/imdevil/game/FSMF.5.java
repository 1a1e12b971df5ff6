package com.lanbevio.imdevil.game;

/**
 * Holds the entity helper references and the message dispatch method, which routes each
 * state-machine kind and state number to the matching handler on one of the entity helpers.
 */
public class FSMF{

    /**
     * Each helper reference must be set before FSM_OnMessage reaches a case that uses it.
     * Otherwise that case throws NullPointerException. A kind that only uses one helper needs only
     * that helper.
     */
    private BossF g_Boss;
    private BulletF g_Bullet;
    private HeroF g_Hero;
    private HeroLonginusF g_HeroLonginus;
    private MonsterF g_Monster;
    private NpcF g_Npc;
    private ObjectF g_Object;

    /**
     * Dispatches one message to the handler for a state-machine kind (nKind) and a state number
     * within that kind (nMeID). It returns the handler's own result. It returns false when no
     * handler matches, so a caller cannot tell "no handler for this pair" from "handler declined
     * the message".
     */
    public boolean FSM_OnMessage(int nKind, int nMeID, ENTITY pSender, TELEGRAM pMsg) {
        // Stays false on every path that matches no case, including negative numbers and numbers
        // past the last state of a kind.
        boolean bRet = false;
        // The kind numbers 0 to 57 and the state numbers inside each kind are positional. Any
        // table, entity or sender that stores them relies on this exact mapping. Inserting,
        // removing or reordering a case changes which handler an existing number reaches, so new
        // states should only be appended with the next free number. An unknown kind falls through
        // every case, no handler is called and the method returns false.
        switch(nKind) {
            case 0:
                switch(nMeID) {
                    // Kinds whose state 0 is a Move or Bomb handler, rather than Global, have no
                    // global handler at all. Every message for them is routed only by the current
                    // state.
                    case 0: bRet = g_Bullet.Abang_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.Abang_Disappear_OnMessage(pSender, pMsg); break;
                }
                break;
            case 1:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.BeeBullet_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            case 2:
                switch(nMeID) {
                    // For kinds that have one, state 0 is the Global handler. It is reached only
                    // when the caller passes 0 as nMeID, so a global handler runs only if the
                    // caller dispatches state 0 explicitly.
                    case 0: bRet = g_Monster.Bee_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Bee_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Bee_Attack_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Bee_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Bee_KnockDown_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Bee_Wait_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Bee_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 3:
                switch(nMeID) {
                    // NPC kinds 3, 5, 8, 22 and 29 are routed to g_Npc.
                    case 0: bRet = g_Npc.Bomo_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Bomo_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Bomo_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            case 4:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Dog_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Dog_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Dog_Attack_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Dog_Demeged_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Dog_DemegedUp_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Dog_BoundDemeged_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Dog_KnockDown_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.Dog_Die_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Monster.Dog_Bomb_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Monster.Dog_Wait_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Monster.Dog_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 5:
                switch(nMeID) {
                    case 0: bRet = g_Npc.Father_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Father_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Father_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Npc.Father_Die_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Npc.Father_Dameged_OnMessage(pSender, pMsg); break;
                }
                break;
            case 6:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.Fire_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.Fire_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 7:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Ghost_Appear_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Ghost_Move_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Ghost_End_OnMessage(pSender, pMsg); break;
                }
                break;
            case 8:
                switch(nMeID) {
                    case 0: bRet = g_Npc.Girl_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Girl_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Girl_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Npc.Girl_Down_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Npc.Girl_Die_OnMessage(pSender, pMsg); break;
                }
                break;
            case 9:
                switch(nMeID) {
                    case 0: bRet = g_Monster.GunArmy_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.GunArmy_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.GunArmy_Attack_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.GunArmy_Dameged_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.GunArmy_DamegedUp_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.GunArmy_BoundDameged_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.GunArmy_KnockDown_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.GunArmy_Die_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Monster.GunArmy_Wait_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Monster.GunArmy_Hide_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Monster.GunArmy_Show_OnMessage(pSender, pMsg); break;
                    // Tank-related state of the GunArmy kind. The tank itself is kind 35 and its
                    // cannon shell is kind 34. Each has its own state numbering.
                    case 11: bRet = g_Monster.GunArmy_TankDrop_OnMessage(pSender, pMsg); break;
                    case 12: bRet = g_Monster.GunArmy_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 10:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroBullet_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroBullet_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 11:
                switch(nMeID) {
                    // The hero has 70 states, 0 to 69, all handled by g_Hero. The hero's state
                    // number must stay inside this range, or its messages are silently dropped
                    // with a false result.
                    case 0: bRet = g_Hero.Hero_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Hero.Hero_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Hero.Hero_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Hero.Hero_Dash_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Hero.Hero_DashAttack_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Hero.Hero_Jump_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Hero.Hero_Demeged_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Hero.Hero_KnockDown_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Hero.Hero_GetUp_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Hero.Hero_BoundDemeged_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Hero.Hero_JumpDemeged_OnMessage(pSender, pMsg); break;
                    case 11: bRet = g_Hero.Hero_Sward_Attack1_OnMessage(pSender, pMsg); break;
                    case 12: bRet = g_Hero.Hero_Sward_Attack2_OnMessage(pSender, pMsg); break;
                    case 13: bRet = g_Hero.Hero_Sward_Attack_Jump_OnMessage(pSender, pMsg); break;
                    case 14: bRet = g_Hero.Hero_Skill_Sword_Up_OnMessage(pSender, pMsg); break;
                    case 15: bRet = g_Hero.Hero_Skill_Sword_Jump_Up_Ready_OnMessage(pSender, pMsg); break;
                    case 16: bRet = g_Hero.Hero_Skill_Sword_Jump_Up_OnMessage(pSender, pMsg); break;
                    case 17: bRet = g_Hero.Hero_Skill_Sword_Jump_Up_Add_OnMessage(pSender, pMsg); break;
                    case 18: bRet = g_Hero.Hero_Skill_Sword_Jump_Up_End_OnMessage(pSender, pMsg); break;
                    case 19: bRet = g_Hero.Hero_Skill_Sword_Down_OnMessage(pSender, pMsg); break;
                    case 20: bRet = g_Hero.Hero_Skill_Sword_Dash_Jump_Up_OnMessage(pSender, pMsg); break;
                    case 21: bRet = g_Hero.Hero_Skill_Sword_Ilsum_OnMessage(pSender, pMsg); break;
                    case 22: bRet = g_Hero.Hero_Skill_Sword_Defence_OnMessage(pSender, pMsg); break;
                    case 23: bRet = g_Hero.Hero_Skill_Sword_Defence_Wait_OnMessage(pSender, pMsg); break;
                    case 24: bRet = g_Hero.Hero_Globe_Attack1_OnMessage(pSender, pMsg); break;
                    case 25: bRet = g_Hero.Hero_Globe_Attack2_OnMessage(pSender, pMsg); break;
                    case 26: bRet = g_Hero.Hero_Globe_Attack_Jump_OnMessage(pSender, pMsg); break;
                    case 27: bRet = g_Hero.Hero_Skill_Globe_Throw_OnMessage(pSender, pMsg); break;
                    case 28: bRet = g_Hero.Hero_Skill_Globe_Pull_OnMessage(pSender, pMsg); break;
                    case 29: bRet = g_Hero.Hero_Skill_Globe_Flower_OnMessage(pSender, pMsg); break;
                    case 30: bRet = g_Hero.Hero_Skill_Globe_Fast_OnMessage(pSender, pMsg); break;
                    case 31: bRet = g_Hero.Hero_Skill_Globe_Tongbe_OnMessage(pSender, pMsg); break;
                    case 32: bRet = g_Hero.Hero_Skill_Globe_Push_OnMessage(pSender, pMsg); break;
                    case 33: bRet = g_Hero.Hero_Skill_Globe_Cho_Counter_OnMessage(pSender, pMsg); break;
                    case 34: bRet = g_Hero.Hero_Skill_Globe_DashUpper_OnMessage(pSender, pMsg); break;
                    case 35: bRet = g_Hero.Hero_Skill_Globe_AttackBack_OnMessage(pSender, pMsg); break;
                    case 36: bRet = g_Hero.Hero_Skill_Globe_AttackFront_OnMessage(pSender, pMsg); break;
                    case 37: bRet = g_Hero.Hero_Skill_Globe_DoubleTonbe_OnMessage(pSender, pMsg); break;
                    case 38: bRet = g_Hero.Hero_Skill_Globe_JumpUpper_OnMessage(pSender, pMsg); break;
                    case 39: bRet = g_Hero.Hero_Skill_Globe_JumpAttack2_OnMessage(pSender, pMsg); break;
                    case 40: bRet = g_Hero.Hero_Skill_Globe_AttackOne_OnMessage(pSender, pMsg); break;
                    case 41: bRet = g_Hero.Hero_Skill_Globe_AttackTwo_OnMessage(pSender, pMsg); break;
                    case 42: bRet = g_Hero.Hero_Gun_Attack1_OnMessage(pSender, pMsg); break;
                    case 43: bRet = g_Hero.Hero_Gun_Attack2_OnMessage(pSender, pMsg); break;
                    case 44: bRet = g_Hero.Hero_Gun_Attack_Up_OnMessage(pSender, pMsg); break;
                    case 45: bRet = g_Hero.Hero_Gun_Attack_End_OnMessage(pSender, pMsg); break;
                    case 46: bRet = g_Hero.Hero_Gun_Attack_Jump_OnMessage(pSender, pMsg); break;
                    case 47: bRet = g_Hero.Hero_Skill_Gun_Triple_OnMessage(pSender, pMsg); break;
                    case 48: bRet = g_Hero.Hero_Skill_Gun_Over_Triple_OnMessage(pSender, pMsg); break;
                    case 49: bRet = g_Hero.Hero_Skill_Gun_Silent_OnMessage(pSender, pMsg); break;
                    case 50: bRet = g_Hero.Hero_Skill_Gun_Slow_OnMessage(pSender, pMsg); break;
                    case 51: bRet = g_Hero.Hero_Skill_Gun_Sonic_OnMessage(pSender, pMsg); break;
                    case 52: bRet = g_Hero.Hero_Skill_Gun_Dance_OnMessage(pSender, pMsg); break;
                    case 53: bRet = g_Hero.Hero_Skill_Gun_BackDash_OnMessage(pSender, pMsg); break;
                    case 54: bRet = g_Hero.Hero_Skill_Gun_Shotgun_OnMessage(pSender, pMsg); break;
                    case 55: bRet = g_Hero.Hero_Skill_Gun_Lazer_OnMessage(pSender, pMsg); break;
                    case 56: bRet = g_Hero.Hero_Skill_Gun_Longinus_OnMessage(pSender, pMsg); break;
                    // States 57 to 61 are hero-side Silpid states handled by g_Hero. They are
                    // separate from kind 29, whose Silpid states go to g_Npc with their own
                    // numbering. The two numberings are not interchangeable.
                    case 57: bRet = g_Hero.Hero_Silpid_Wait_OnMessage(pSender, pMsg); break;
                    case 58: bRet = g_Hero.Hero_Silpid_Attack_OnMessage(pSender, pMsg); break;
                    case 59: bRet = g_Hero.Hero_Silpid_Global_OnMessage(pSender, pMsg); break;
                    case 60: bRet = g_Hero.Hero_Silpid_Move_OnMessage(pSender, pMsg); break;
                    case 61: bRet = g_Hero.Hero_Silpid_Die_OnMessage(pSender, pMsg); break;
                    case 62: bRet = g_Hero.Hero_Fall_OnMessage(pSender, pMsg); break;
                    case 63: bRet = g_Hero.Hero_WeaponChange_OnMessage(pSender, pMsg); break;
                    case 64: bRet = g_Hero.Hero_ObjectControl_OnMessage(pSender, pMsg); break;
                    case 65: bRet = g_Hero.Hero_Die_OnMessage(pSender, pMsg); break;
                    case 66: bRet = g_Hero.Hero_Ice_OnMessage(pSender, pMsg); break;
                    case 67: bRet = g_Hero.Hero_Fire_OnMessage(pSender, pMsg); break;
                    case 68: bRet = g_Hero.Hero_Poison_OnMessage(pSender, pMsg); break;
                    case 69: bRet = g_Hero.Hero_Stun_OnMessage(pSender, pMsg); break;
                }
                break;
            case 12:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroFlower_Bomb_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroFlower_Die_OnMessage(pSender, pMsg); break;
                }
                break;
            case 13:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroLazer_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroLazer_Fire_OnMessage(pSender, pMsg); break;
                }
                break;
            case 14:
                switch(nMeID) {
                    // The only kind routed to g_HeroLonginus. It has a single state, 0, so any
                    // other state number of this kind returns false.
                    case 0: bRet = g_HeroLonginus.HeroLonginus_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 15:
                switch(nMeID) {
                    // The pet states belong to g_Hero, not to a separate helper, so g_Hero must be
                    // set for kind 15 as well.
                    case 0: bRet = g_Hero.HeroPet_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Hero.HeroPet_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Hero.HeroPet_Action_OnMessage(pSender, pMsg); break;
                }
                break;
            case 16:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroSilent_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroSilent_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 17:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroSlow_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroSlow_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 18:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroSonic_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroSonic_Bomb_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Bullet.HeroSonic_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Bullet.HeroSonic_Release_OnMessage(pSender, pMsg); break;
                }
                break;
            case 19:
                switch(nMeID) {
                    // Boss kinds 19, 21, 23 and 36 are routed to g_Boss. Their state ranges are 0
                    // to 10, 0 to 13, 0 to 14 and 0 to 10.
                    case 0: bRet = g_Boss.Kalad_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Boss.Kalad_Jump_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Boss.Kalad_Drill_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Boss.Kalad_Drill_Bomb_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Boss.Kalad_Lazer_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Boss.Kalad_HeadBomb_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Boss.Kalad_Wait_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Boss.Kalad_Die_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Boss.Kalad_JumpLazer_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Boss.Kalad_DieEffect_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Boss.Kalad_ShortLazer_OnMessage(pSender, pMsg); break;
                }
                break;
            case 20:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Knight_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Knight_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Knight_Attack1_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Knight_Dameged_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Knight_BoundDameged_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Knight_Knockdown_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Knight_Die_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.Knight_Wait_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Monster.Knight_Delay_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Monster.Knight_Defence_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Monster.Knight_Defence_Dameged_OnMessage(pSender, pMsg); break;
                }
                break;
            case 21:
                switch(nMeID) {
                    case 0: bRet = g_Boss.Leon_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Boss.Leon_AttackCombo_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Boss.Leon_SkillThunder_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Boss.Leon_SkillAbang_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Boss.Leon_SkillMomentMove_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Boss.Leon_SkillMomentMoveAttack_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Boss.Leon_SkillMomentEnd_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Boss.Leon_Demeged_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Boss.Leon_JumpDemeged_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Boss.Leon_BoundDemeged_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Boss.Leon_KnockDown_OnMessage(pSender, pMsg); break;
                    case 11: bRet = g_Boss.Leon_Die_OnMessage(pSender, pMsg); break;
                    case 12: bRet = g_Boss.Leon_Wait_OnMessage(pSender, pMsg); break;
                    case 13: bRet = g_Boss.Leon_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            case 22:
                switch(nMeID) {
                    case 0: bRet = g_Npc.Majok_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Majok_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Majok_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Npc.Majok_Down_OnMessage(pSender, pMsg); break;
                }
                break;
            case 23:
                switch(nMeID) {
                    case 0: bRet = g_Boss.Moilis_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Boss.Moilis_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Boss.Moilis_Attack_Ice_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Boss.Moilis_Attack_Zombie_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Boss.Moilis_Attack_Fire_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Boss.Moilis_Attack_DeffenceUp_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Boss.Moilis_Attack_Stone_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Boss.Moilis_Dameged_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Boss.Moilis_DamegedUp_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Boss.Moilis_DamegedBound_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Boss.Moilis_KnockDown_OnMessage(pSender, pMsg); break;
                    case 11: bRet = g_Boss.Moilis_Die_OnMessage(pSender, pMsg); break;
                    case 12: bRet = g_Boss.Moilis_Wait_OnMessage(pSender, pMsg); break;
                    case 13: bRet = g_Boss.Moilis_Deffence_OnMessage(pSender, pMsg); break;
                    case 14: bRet = g_Boss.Moilis_Down_OnMessage(pSender, pMsg); break;
                }
                break;
            case 24:
                switch(nMeID) {
                    // Ninja uses states 0 to 14, the widest monster range after GunArmy's 0 to 12
                    // and the hero's 0 to 69.
                    case 0: bRet = g_Monster.Ninja_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Ninja_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Ninja_Attack_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Ninja_Dameged_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Ninja_DamegedUp_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Ninja_DamegedBound_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Ninja_KnockDown_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.Ninja_Die_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Monster.Ninja_Wait_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Monster.Ninja_Delay_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Monster.Ninja_SwordOut_OnMessage(pSender, pMsg); break;
                    case 11: bRet = g_Monster.Ninja_Assert_OnMessage(pSender, pMsg); break;
                    case 12: bRet = g_Monster.Ninja_Appear_OnMessage(pSender, pMsg); break;
                    case 13: bRet = g_Monster.Ninja_Disappear_OnMessage(pSender, pMsg); break;
                    case 14: bRet = g_Monster.Ninja_Demeged_Disappear_OnMessage(pSender, pMsg); break;

                }
                break;
            case 25:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Pololcolol_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Pololcolol_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Pololcolol_Delay_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Pololcolol_Move_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Pololcolol_Attack_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Pololcolol_Dameged_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Pololcolol_DamegedUp_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.Pololcolol_DamegedBound_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Monster.Pololcolol_KnockDown_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Monster.Pololcolol_Die_OnMessage(pSender, pMsg); break;
                }
                break;
            case 26:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Prog_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Prog_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Prog_KnockDown_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Prog_Bound_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Prog_Die_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Prog_Wait_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Prog_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 27:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.RobotBullet_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            case 28:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Robot_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Robot_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Robot_Attack_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Robot_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Robot_Dameged_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Robot_KnockDown_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Robot_Wait_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.Robot_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 29:
                switch(nMeID) {
                    // Kind 29 numbers its Silpid states independently of hero states 57 to 61. For
                    // example, state 1 here is Silpid_Wait, while the hero-side wait is state 57
                    // of kind 11.
                    case 0: bRet = g_Npc.Silpid_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Silpid_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Silpid_Attack_Bottom_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Npc.Silpid_Up_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Npc.Silpid_Dash_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Npc.Silpid_Hidden_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Npc.Silpid_UpAttack_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Npc.Silpid_Show_OnMessage(pSender, pMsg); break;
                }
                break;
            case 30:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee1_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee1_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee1_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.SkyBee1_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 31:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee2_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee2_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee2_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.SkyBee2_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 32:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee3_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee3_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee3_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 33:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee4_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee4_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee4_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.SkyBee4_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 34:
                switch(nMeID) {
                    // Tank cannon shells are routed to g_Bullet, while the tank (kind 35) goes to
                    // g_Monster.
                    case 0: bRet = g_Bullet.TankCannon_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.TankCannon_Move_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Bullet.TankCannon_Count_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Bullet.TankCannon_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 35:
                switch(nMeID) {
                    // The tank's own states, numbered 0 to 6, handled by g_Monster.
                    case 0: bRet = g_Monster.Tank_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Tank_Attack1_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Tank_Attack2_Range_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Tank_Drop_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Tank_Dameged_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Tank_Wait_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Tank_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 36:
                switch(nMeID) {
                    case 0: bRet = g_Boss.Tanpyong_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Boss.Tanpyong_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Boss.Tanpyong_Attack_Hammer_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Boss.Tanpyong_Attack_Dash_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Boss.Tanpyong_Attack_Angry_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Boss.Tanpyong_BoundDameged_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Boss.Tanpyong_KnockDown_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Boss.Tanpyong_Die_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Boss.Tanpyong_JumpDemeged_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Boss.Tanpyong_Wait_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Boss.Tanpyong_Angry_OnMessage(pSender, pMsg); break;
                }
                break;
            case 37:
                switch(nMeID) {
                    // Single-state bullet kind: only state 0 is handled.
                    case 0: bRet = g_Bullet.Thunder_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 38:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardBlack_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.WizardBlack_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 39:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Wizard_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Wizard_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Wizard_Attack1_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Wizard_Attack2_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Wizard_Dameged_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Wizard_DamegedUp_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Wizard_DamegedBound_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.Wizard_KnockDown_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Monster.Wizard_Die_OnMessage(pSender, pMsg); break;
                    case 9: bRet = g_Monster.Wizard_Wait_OnMessage(pSender, pMsg); break;
                    case 10: bRet = g_Monster.Wizard_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 40:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardFire_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 41:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardIce_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            case 42:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardStone_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.WizardStone_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 43:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Zancheng_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Zancheng_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Zancheng_KnockDown_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Zancheng_Bound_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Zancheng_Summon_OnMessage(pSender, pMsg); break;
                }
                break;
            case 44:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Zombie_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Zombie_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Zombie_Attack_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Zombie_Dameged_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Zombie_KnockDown_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Zombie_Die_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Zombie_GetUp_OnMessage(pSender, pMsg); break;
                    case 7: bRet = g_Monster.Zombie_Wait_OnMessage(pSender, pMsg); break;
                    case 8: bRet = g_Monster.Zombie_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            case 45:
                switch(nMeID) {
                    // Kinds 45 to 57 are routed to g_Object.
                    case 0: bRet = g_Object.Box_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Box_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Box_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            case 46:
                switch(nMeID) {
                    // Button has no Global state. State 0 is NonPress, so a button must always be
                    // in one of states 0 to 3.
                    case 0: bRet = g_Object.Button_NonPress_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Button_Press_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Button_NonPressing_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.Button_Pressing_OnMessage(pSender, pMsg); break;
                }
                break;
            case 47:
                switch(nMeID) {
                    case 0: bRet = g_Object.Controller_On_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Controller_Off_OnMessage(pSender, pMsg); break;
                }
                break;
            case 48:
                switch(nMeID) {
                    // Door states 0 to 3 cover closed, open and the two transitions. There is no
                    // Global state.
                    case 0: bRet = g_Object.Door_Close_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Door_Open_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Door_Closeing_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.Door_Opening_OnMessage(pSender, pMsg); break;
                }
                break;
            case 49:
                switch(nMeID) {
                    case 0: bRet = g_Object.Item_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Item_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Item_Up_OnMessage(pSender, pMsg); break;
                }
                break;
            case 50:
                switch(nMeID) {
                    // Single-state object kinds (50, 51, 57) only answer to state 0.
                    case 0: bRet = g_Object.Lamp_Global_OnMessage(pSender, pMsg); break;
                }
                break;
            case 51:
                switch(nMeID) {
                    case 0: bRet = g_Object.Mine_Global_OnMessage(pSender, pMsg); break;
                }
                break;
            case 52:
                switch(nMeID) {
                    case 0: bRet = g_Object.Press_On_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Press_Off_OnMessage(pSender, pMsg); break;
                }
                break;
            case 53:
                switch(nMeID) {
                    case 0: bRet = g_Object.StoneRoof_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.StoneRoof_HangOn_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.StoneRoof_Fall_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.StoneRoof_Wait_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Object.StoneRoof_Down_OnMessage(pSender, pMsg); break;
                }
                break;
            case 54:
                switch(nMeID) {
                    case 0: bRet = g_Object.Snow_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Snow_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Snow_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.Snow_Die_OnMessage(pSender, pMsg); break;
                }
                break;
            case 55:
                switch(nMeID) {
                    case 0: bRet = g_Object.SawTooth_On_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.SawTooth_Off_OnMessage(pSender, pMsg); break;
                }
                break;
            case 56:
                switch(nMeID) {
                    case 0: bRet = g_Object.Stone_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Stone_Wait_OnMessage(pSender, pMsg); break;
                }
                break;
            case 57:
                switch(nMeID) {
                    case 0: bRet = g_Object.Wood_Move_OnMessage(pSender, pMsg); break;
                }
                break;
        }

        // Returns the matched handler's result, or false when no kind and state pair matched.
        return bRet;
    }
}
