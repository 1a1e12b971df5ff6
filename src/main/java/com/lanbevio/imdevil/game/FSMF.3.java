package com.lanbevio.imdevil.game;

/**
 * Routes per-frame execute calls to the handler objects by entity kind and state number. Kind and
 * state are plain ints, so each number below is part of a contract with whatever code stores them
 * on the entity. Renumbering or inserting a case changes which handler runs for every entity
 * already holding that number.
 */
public class FSMF {
    private ObjectF g_Object;
    private HeroF g_Hero;
    private MonsterF g_Monster;
    private BossF g_Boss;
    private NpcF g_Npc;
    private BulletF g_Bullet;
    private HeroLonginusF g_HeroLonginus;

    // Dispatches the execute handler for state nState of an entity of kind nKind.
    public void FSM_Excute(int nKind, int nState, ENTITY nEntityMemID) {
        // Kinds are spread across seven handler fields: bullets and projectiles in g_Bullet,
        // enemies in g_Monster, bosses in g_Boss, non-player characters in g_Npc, the player and
        // pet in g_Hero, one kind in g_HeroLonginus, and scene objects in g_Object. Adding a kind
        // means choosing its field and adding a new case number here.
        switch(nKind) {
            case 0: // Abang
                switch(nState) {
                    // For kinds with a Global handler it sits at state 0 (Bee, Dog, GunArmy, Hero,
                    // Kalad, and so on). Kinds with no Global state, such as Abang, start directly
                    // with an action at 0.
                    case 0:	g_Bullet.Abang_Move_Excute(nEntityMemID); break;
                    case 1:	g_Bullet.Abang_Disappear_Excute(nEntityMemID); break;
                }
                break;
            case 1: // BeeBullet
                switch(nState) {
                    // This kind has only state 0. Any other state value on this kind is silently
                    // ignored.
                    case 0: g_Bullet.BeeBullet_Move_Excute(nEntityMemID); break;
                }
                break;
            case 2: // Bee
                switch(nState) {
                    case 0:	g_Monster.Bee_Global_Excute(nEntityMemID); break;
                    case 1:	g_Monster.Bee_Patrol_Excute(nEntityMemID); break;
                    case 2:	g_Monster.Bee_Attack_Excute(nEntityMemID); break;
                    case 3:	g_Monster.Bee_RangeAttack_Excute(nEntityMemID); break;
                    case 4:	g_Monster.Bee_KnockDown_Excute(nEntityMemID); break;
                    case 5:	g_Monster.Bee_Wait_Excute(nEntityMemID); break;
                    case 6:	g_Monster.Bee_Delay_Excute(nEntityMemID); break;
                }
                break;
            case 3: // Bomo
                switch(nState) {
                    case 0: g_Npc.Bomo_Global_Excute(nEntityMemID); break;
                    case 1: g_Npc.Bomo_Wait_Excute(nEntityMemID); break;
                    case 2: g_Npc.Bomo_Move_Excute(nEntityMemID); break;
                }
                break;
            case 4: // Dog
                switch(nState) {
                    case 0:	g_Monster.Dog_Global_Excute(nEntityMemID); break;
                    case 1:	g_Monster.Dog_Patrol_Excute(nEntityMemID); break;
                    case 2:	g_Monster.Dog_Attack_Excute(nEntityMemID); break;
                    case 3:	g_Monster.Dog_Demeged_Excute(nEntityMemID); break;
                    case 4:	g_Monster.Dog_DemegedUp_Excute(nEntityMemID); break;
                    case 5:	g_Monster.Dog_BoundDemeged_Excute(nEntityMemID); break;
                    case 6:	g_Monster.Dog_KnockDown_Excute(nEntityMemID); break;
                    case 7:	g_Monster.Dog_Die_Excute(nEntityMemID); break;
                    case 8:	g_Monster.Dog_Bomb_Excute(nEntityMemID); break;
                    case 9:	g_Monster.Dog_Wait_Excute(nEntityMemID); break;
                    case 10:	g_Monster.Dog_Delay_Excute(nEntityMemID); break;
                }
                break;
            case 5: // Father
                switch(nState) {
                    case 0:	g_Npc.Father_Global_Excute(nEntityMemID); break;
                    case 1:	g_Npc.Father_Wait_Excute(nEntityMemID); break;
                    case 2:	g_Npc.Father_Move_Excute(nEntityMemID); break;
                    case 3:	g_Npc.Father_Die_Excute(nEntityMemID); break;
                    case 4:	g_Npc.Father_Dameged_Excute(nEntityMemID); break;
                }
                break;
            case 6: // FireBullet
                switch(nState) {
                    case 0: g_Bullet.Fire_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.Fire_Bomb_Excute(nEntityMemID); break;
                }
                break;
            case 7: // Ghost
                switch(nState) {
                    // Ghost has no Global state; its three states run Appear, Move, End in number
                    // order.
                    case 0: g_Monster.Ghost_Appear_Excute(nEntityMemID); break;
                    case 1: g_Monster.Ghost_Move_Excute(nEntityMemID); break;
                    case 2: g_Monster.Ghost_End_Excute(nEntityMemID); break;
                }
                break;
            case 8: // Girl
                switch(nState) {
                    case 0: g_Npc.Girl_Global_Excute(nEntityMemID); break;
                    case 1: g_Npc.Girl_Wait_Excute(nEntityMemID); break;
                    case 2: g_Npc.Girl_Move_Excute(nEntityMemID); break;
                    case 3: g_Npc.Girl_Down_Excute(nEntityMemID); break;
                    case 4: g_Npc.Girl_Die_Excute(nEntityMemID); break;
                }
                break;
            case 9: // GunArmy
                switch(nState) {
                    case 0: g_Monster.GunArmy_Global_Excute(nEntityMemID); break;
                    case 1: g_Monster.GunArmy_Patrol_Excute(nEntityMemID); break;
                    case 2: g_Monster.GunArmy_Attack_Excute(nEntityMemID); break;
                    case 3: g_Monster.GunArmy_Dameged_Excute(nEntityMemID); break;
                    case 4: g_Monster.GunArmy_DamegedUp_Excute(nEntityMemID); break;
                    case 5: g_Monster.GunArmy_BoundDameged_Excute(nEntityMemID); break;
                    case 6: g_Monster.GunArmy_KnockDown_Excute(nEntityMemID); break;
                    case 7: g_Monster.GunArmy_Die_Excute(nEntityMemID); break;
                    case 8: g_Monster.GunArmy_Wait_Excute(nEntityMemID); break;
                    case 9: g_Monster.GunArmy_Hide_Excute(nEntityMemID); break;
                    case 10: g_Monster.GunArmy_Show_Excute(nEntityMemID); break;
                    case 11: g_Monster.GunArmy_TankDrop_Excute(nEntityMemID); break;
                    case 12: g_Monster.GunArmy_Delay_Excute(nEntityMemID); break;
                }
                break;
            case 10: // HeroBullet
                switch(nState) {
                    case 0: g_Bullet.HeroBullet_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroBullet_Bomb_Excute(nEntityMemID); break;
                }
                break;
            case 11: // Hero
                switch(nState) {
                    // Hero has the largest table, 0..69, grouped as movement and damage 0..10,
                    // sword 11..23, globe 24..41, gun 42..56, Silpid 57..61, then misc and status
                    // effects 62..69. A state stored as 70 or higher does nothing for the hero.
                    case 0:  g_Hero.Hero_Global_Excute(nEntityMemID); break;
                    case 1:  g_Hero.Hero_Wait_Excute(nEntityMemID); break;
                    case 2:  g_Hero.Hero_Move_Excute(nEntityMemID); break;
                    case 3:  g_Hero.Hero_Dash_Excute(nEntityMemID); break;
                    case 4:  g_Hero.Hero_DashAttack_Excute(nEntityMemID); break;
                    case 5:  g_Hero.Hero_Jump_Excute(nEntityMemID); break;
                    case 6:  g_Hero.Hero_Demeged_Excute(nEntityMemID); break;
                    case 7:  g_Hero.Hero_KnockDown_Excute(nEntityMemID); break;
                    case 8:  g_Hero.Hero_GetUp_Excute(nEntityMemID); break;
                    case 9:  g_Hero.Hero_BoundDemeged_Excute(nEntityMemID); break;
                    case 10: g_Hero.Hero_JumpDemeged_Excute(nEntityMemID); break;
                    case 11: g_Hero.Hero_Sward_Attack1_Excute(nEntityMemID); break;
                    case 12: g_Hero.Hero_Sward_Attack2_Excute(nEntityMemID); break;
                    case 13: g_Hero.Hero_Sward_Attack_Jump_Excute(nEntityMemID); break;
                    case 14: g_Hero.Hero_Skill_Sword_Up_Excute(nEntityMemID); break;
                    case 15: g_Hero.Hero_Skill_Sword_Jump_Up_Ready_Excute(nEntityMemID); break;
                    case 16: g_Hero.Hero_Skill_Sword_Jump_Up_Excute(nEntityMemID); break;
                    case 17: g_Hero.Hero_Skill_Sword_Jump_Up_Add_Excute(nEntityMemID); break;
                    case 18: g_Hero.Hero_Skill_Sword_Jump_Up_End_Excute(nEntityMemID); break;
                    case 19: g_Hero.Hero_Skill_Sword_Down_Excute(nEntityMemID); break;
                    case 20: g_Hero.Hero_Skill_Sword_Dash_Jump_Up_Excute(nEntityMemID); break;
                    case 21: g_Hero.Hero_Skill_Sword_Ilsum_Excute(nEntityMemID); break;
                    case 22: g_Hero.Hero_Skill_Sword_Defence_Excute(nEntityMemID); break;
                    case 23: g_Hero.Hero_Skill_Sword_Defence_Wait_Excute(nEntityMemID); break;
                    case 24: g_Hero.Hero_Globe_Attack1_Excute(nEntityMemID); break;
                    case 25: g_Hero.Hero_Globe_Attack2_Excute(nEntityMemID); break;
                    case 26: g_Hero.Hero_Globe_Attack_Jump_Excute(nEntityMemID); break;
                    case 27: g_Hero.Hero_Skill_Globe_Throw_Excute(nEntityMemID); break;
                    case 28: g_Hero.Hero_Skill_Globe_Pull_Excute(nEntityMemID); break;
                    case 29: g_Hero.Hero_Skill_Globe_Flower_Excute(nEntityMemID); break;
                    case 30: g_Hero.Hero_Skill_Globe_Fast_Excute(nEntityMemID); break;
                    case 31: g_Hero.Hero_Skill_Globe_Tongbe_Excute(nEntityMemID); break;
                    case 32: g_Hero.Hero_Skill_Globe_Push_Excute(nEntityMemID); break;
                    case 33: g_Hero.Hero_Skill_Globe_Cho_Counter_Excute(nEntityMemID); break;
                    case 34: g_Hero.Hero_Skill_Globe_DashUpper_Excute(nEntityMemID); break;
                    case 35: g_Hero.Hero_Skill_Globe_AttackBack_Excute(nEntityMemID); break;
                    case 36: g_Hero.Hero_Skill_Globe_AttackFront_Excute(nEntityMemID);break;
                    case 37: g_Hero.Hero_Skill_Globe_DoubleTonbe_Excute(nEntityMemID);break;
                    case 38: g_Hero.Hero_Skill_Globe_JumpUpper_Excute(nEntityMemID);break;
                    case 39: g_Hero.Hero_Skill_Globe_JumpAttack2_Excute(nEntityMemID);break;
                    case 40: g_Hero.Hero_Skill_Globe_AttackOne_Excute(nEntityMemID);break;
                    case 41: g_Hero.Hero_Skill_Globe_AttackTwo_Excute(nEntityMemID);break;
                    case 42: g_Hero.Hero_Gun_Attack1_Excute(nEntityMemID);break;
                    case 43: g_Hero.Hero_Gun_Attack2_Excute(nEntityMemID);break;
                    case 44: g_Hero.Hero_Gun_Attack_Up_Excute(nEntityMemID);break;
                    case 45: g_Hero.Hero_Gun_Attack_End_Excute(nEntityMemID);break;
                    case 46: g_Hero.Hero_Gun_Attack_Jump_Excute(nEntityMemID);break;
                    case 47: g_Hero.Hero_Skill_Gun_Triple_Excute(nEntityMemID);break;
                    case 48: g_Hero.Hero_Skill_Gun_Over_Triple_Excute(nEntityMemID);break;
                    case 49: g_Hero.Hero_Skill_Gun_Silent_Excute(nEntityMemID);break;
                    case 50: g_Hero.Hero_Skill_Gun_Slow_Excute(nEntityMemID);break;
                    case 51: g_Hero.Hero_Skill_Gun_Sonic_Excute(nEntityMemID);break;
                    case 52: g_Hero.Hero_Skill_Gun_Dance_Excute(nEntityMemID);break;
                    case 53: g_Hero.Hero_Skill_Gun_BackDash_Excute(nEntityMemID);break;
                    case 54: g_Hero.Hero_Skill_Gun_Shotgun_Excute(nEntityMemID);break;
                    case 55: g_Hero.Hero_Skill_Gun_Lazer_Excute(nEntityMemID);break;
                    case 56: g_Hero.Hero_Skill_Gun_Longinus_Excute(nEntityMemID);break;
                    // Hero states 57..61 go to g_Hero, not g_Npc, even though kind 29 Silpid is
                    // handled by g_Npc. These are separate tables, so a Silpid state number means
                    // different things depending on the kind. Here Global is 59, not 0, unlike
                    // most kinds.
                    case 57: g_Hero.Hero_Silpid_Wait_Excute(nEntityMemID);break;
                    case 58: g_Hero.Hero_Silpid_Attack_Excute(nEntityMemID);break;
                    case 59: g_Hero.Hero_Silpid_Global_Excute(nEntityMemID);break;
                    case 60: g_Hero.Hero_Silpid_Move_Excute(nEntityMemID);break;
                    case 61: g_Hero.Hero_Silpid_Die_Excute(nEntityMemID);break;
                    case 62: g_Hero.Hero_Fall_Excute(nEntityMemID);break;
                    case 63: g_Hero.Hero_WeaponChange_Excute(nEntityMemID);break;
                    case 64: g_Hero.Hero_ObjectControl_Excute(nEntityMemID);break;
                    case 65: g_Hero.Hero_Die_Excute(nEntityMemID);break;
                    // States 66..69 are status-effect states (Ice, Fire, Poison, Stun), kept last
                    // in the hero table.
                    case 66: g_Hero.Hero_Ice_Excute(nEntityMemID);break;
                    case 67: g_Hero.Hero_Fire_Excute(nEntityMemID);break;
                    case 68: g_Hero.Hero_Poison_Excute(nEntityMemID);break;
                    case 69: g_Hero.Hero_Stun_Excute(nEntityMemID);break;
                }
                break;
            case 12: // HeroFlower
                switch(nState) {
                    case 0: g_Bullet.HeroFlower_Bomb_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroFlower_Die_Excute(nEntityMemID); break;
                }
                break;
            case 13: // HeroLazer
                switch(nState) {
                    case 0: g_Bullet.HeroLazer_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroLazer_Fire_Excute(nEntityMemID); break;
                }
                break;
            case 14: // HeroLonginus
                switch(nState) {
                    // HeroLonginus is the only kind routed to g_HeroLonginus, and only state 0
                    // exists. The hero's state 56 Longinus skill is handled separately by g_Hero.
                    case 0: g_HeroLonginus.HeroLonginus_Bomb_Excute(nEntityMemID); break;
                }
                break;
            case 15: // HeroPet
                switch(nState) {
                    // The pet is dispatched through g_Hero rather than g_Npc or g_Monster.
                    case 0: g_Hero.HeroPet_Global_Excute(nEntityMemID); break;
                    case 1: g_Hero.HeroPet_Wait_Excute(nEntityMemID); break;
                    case 2: g_Hero.HeroPet_Action_Excute(nEntityMemID); break;
                }
                break;
            case 16: // HeroSilent
                switch(nState) {
                    case 0: g_Bullet.HeroSilent_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroSilent_Bomb_Excute(nEntityMemID); break;
                }
                break;
            case 17: // HeroSlow
                switch(nState) {
                    case 0: g_Bullet.HeroSlow_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroSlow_Bomb_Excute(nEntityMemID); break;
                }
                break;
            case 18: // HeroSonic
                switch(nState) {
                    case 0: g_Bullet.HeroSonic_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroSonic_Bomb_Excute(nEntityMemID); break;
                    // HeroSonic lists Wait and Release after Bomb, so state numbers here do not
                    // follow the order in which the states play out.
                    case 2: g_Bullet.HeroSonic_Wait_Excute(nEntityMemID); break;
                    case 3: g_Bullet.HeroSonic_Release_Excute(nEntityMemID); break;
                }
                break;
            case 19: // Kalad
                switch(nState) {
                    // Kalad is the first boss kind. Bosses Kalad, Leon, Moilis and Tanpyong all
                    // use g_Boss, each with its own numbering.
                    case 0: g_Boss.Kalad_Global_Excute(nEntityMemID); break;
                    case 1: g_Boss.Kalad_Jump_Excute(nEntityMemID); break;
                    case 2: g_Boss.Kalad_Drill_Excute(nEntityMemID); break;
                    case 3: g_Boss.Kalad_Drill_Bomb_Excute(nEntityMemID); break;
                    case 4: g_Boss.Kalad_Lazer_Excute(nEntityMemID); break;
                    case 5: g_Boss.Kalad_HeadBomb_Excute(nEntityMemID); break;
                    case 6: g_Boss.Kalad_Wait_Excute(nEntityMemID); break;
                    case 7: g_Boss.Kalad_Die_Excute(nEntityMemID); break;
                    case 8: g_Boss.Kalad_JumpLazer_Excute(nEntityMemID); break;
                    // DieEffect (9) sits after Die (7) but apart from it, with JumpLazer (8) in
                    // between. The numbers are not grouped by phase.
                    case 9: g_Boss.Kalad_DieEffect_Excute(nEntityMemID); break;
                    case 10: g_Boss.Kalad_ShortLazer_Excute(nEntityMemID); break;
                }
                break;
            case 20: // Knight
                switch(nState) {
                    case 0: g_Monster.Knight_Global_Excute(nEntityMemID); break;
                    case 1: g_Monster.Knight_Patrol_Excute(nEntityMemID); break;
                    case 2: g_Monster.Knight_Attack1_Excute(nEntityMemID); break;
                    case 3: g_Monster.Knight_Dameged_Excute(nEntityMemID); break;
                    case 4: g_Monster.Knight_BoundDameged_Excute(nEntityMemID); break;
                    case 5: g_Monster.Knight_Knockdown_Excute(nEntityMemID); break;
                    case 6: g_Monster.Knight_Die_Excute(nEntityMemID); break;
                    case 7: g_Monster.Knight_Wait_Excute(nEntityMemID); break;
                    case 8: g_Monster.Knight_Delay_Excute(nEntityMemID); break;
                    case 9: g_Monster.Knight_Defence_Excute(nEntityMemID); break;
                    case 10: g_Monster.Knight_Defence_Dameged_Excute(nEntityMemID); break;
                }
                break;
            case 21: // Leon
                switch (nState){
                    // Leon's cases are written without spaces, but the dispatch rule is the same:
                    // state 0 is Global and 13 is the highest.
                    case 0:g_Boss.Leon_Global_Excute(nEntityMemID);break;
                    case 1:g_Boss.Leon_AttackCombo_Excute(nEntityMemID);break;
                    case 2:g_Boss.Leon_SkillThunder_Excute(nEntityMemID);break;
                    case 3:g_Boss.Leon_SkillAbang_Excute(nEntityMemID);break;
                    case 4:g_Boss.Leon_SkillMomentMove_Excute(nEntityMemID);break;
                    case 5:g_Boss.Leon_SkillMomentMoveAttack_Excute(nEntityMemID);break;
                    case 6:g_Boss.Leon_SkillMomentEnd_Excute(nEntityMemID);break;
                    case 7:g_Boss.Leon_Demeged_Excute(nEntityMemID);break;
                    case 8:g_Boss.Leon_JumpDemeged_Excute(nEntityMemID);break;
                    case 9:g_Boss.Leon_BoundDemeged_Excute(nEntityMemID);break;
                    case 10:g_Boss.Leon_KnockDown_Excute(nEntityMemID);break;
                    case 11:g_Boss.Leon_Die_Excute(nEntityMemID);break;
                    case 12:g_Boss.Leon_Wait_Excute(nEntityMemID);break;
                    case 13:g_Boss.Leon_Move_Excute(nEntityMemID);break;
                }
                break;
            case 22: // Majok
                switch(nState) {
                    case 0: g_Npc.Majok_Global_Excute(nEntityMemID); break;
                    case 1: g_Npc.Majok_Wait_Excute(nEntityMemID); break;
                    case 2: g_Npc.Majok_Move_Excute(nEntityMemID); break;
                    case 3: g_Npc.Majok_Down_Excute(nEntityMemID); break;
                }
                break;
            case 23: // Moilis
                switch (nState){
                    case 0:g_Boss.Moilis_Global_Excute(nEntityMemID);break;
                    case 1:g_Boss.Moilis_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Boss.Moilis_Attack_Ice_Excute(nEntityMemID);break;
                    case 3:g_Boss.Moilis_Attack_Zombie_Excute(nEntityMemID);break;
                    case 4:g_Boss.Moilis_Attack_Fire_Excute(nEntityMemID);break;
                    case 5:g_Boss.Moilis_Attack_DeffenceUp_Excute(nEntityMemID);break;
                    case 6:g_Boss.Moilis_Attack_Stone_Excute(nEntityMemID);break;
                    case 7:g_Boss.Moilis_Dameged_Excute(nEntityMemID);break;
                    case 8:g_Boss.Moilis_DamegedUp_Excute(nEntityMemID);break;
                    case 9:g_Boss.Moilis_DamegedBound_Excute(nEntityMemID);break;
                    case 10:g_Boss.Moilis_KnockDown_Excute(nEntityMemID);break;
                    case 11:g_Boss.Moilis_Die_Excute(nEntityMemID);break;
                    case 12:g_Boss.Moilis_Wait_Excute(nEntityMemID);break;
                    case 13:g_Boss.Moilis_Deffence_Excute(nEntityMemID);break;
                    case 14:g_Boss.Moilis_Down_Excute(nEntityMemID);break;
                }
                break;
            case 24: // Ninja
                switch (nState){
                    case 0:g_Monster.Ninja_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Ninja_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Ninja_Attack_Excute(nEntityMemID);break;
                    case 3:g_Monster.Ninja_Dameged_Excute(nEntityMemID);break;
                    case 4:g_Monster.Ninja_DamegedUp_Excute(nEntityMemID);break;
                    case 5:g_Monster.Ninja_DamegedBound_Excute(nEntityMemID);break;
                    case 6:g_Monster.Ninja_KnockDown_Excute(nEntityMemID);break;
                    case 7:g_Monster.Ninja_Die_Excute(nEntityMemID);break;
                    case 8:g_Monster.Ninja_Wait_Excute(nEntityMemID);break;
                    case 9:g_Monster.Ninja_Delay_Excute(nEntityMemID);break;
                    case 10:g_Monster.Ninja_SwordOut_Excute(nEntityMemID);break;
                    case 11:g_Monster.Ninja_Assert_Excute(nEntityMemID);break;
                    case 12:g_Monster.Ninja_Appear_Excute(nEntityMemID);break;
                    case 13:g_Monster.Ninja_Disappear_Excute(nEntityMemID);break;
                    case 14:g_Monster.Ninja_Demeged_Disappear_Excute(nEntityMemID);break;
                }
                break;
            case 25: // Pololcolol
                switch (nState){
                    case 0:g_Monster.Pololcolol_Global_Excute(nEntityMemID);break;
                    // Pololcolol puts Wait and Delay at 1 and 2, ahead of Move and Attack. Its
                    // order differs from the other monsters, so numbers cannot be copied between
                    // kinds.
                    case 1:g_Monster.Pololcolol_Wait_Excute(nEntityMemID);break;
                    case 2:g_Monster.Pololcolol_Delay_Excute(nEntityMemID);break;
                    case 3:g_Monster.Pololcolol_Move_Excute(nEntityMemID);break;
                    case 4:g_Monster.Pololcolol_Attack_Excute(nEntityMemID);break;
                    case 5:g_Monster.Pololcolol_Dameged_Excute(nEntityMemID);break;
                    case 6:g_Monster.Pololcolol_DamegedUp_Excute(nEntityMemID);break;
                    case 7:g_Monster.Pololcolol_DamegedBound_Excute(nEntityMemID);break;
                    case 8:g_Monster.Pololcolol_KnockDown_Excute(nEntityMemID);break;
                    case 9:g_Monster.Pololcolol_Die_Excute(nEntityMemID);break;
                }
                break;
            case 26: // Prog
                switch (nState){
                    // Prog and Zancheng have no Attack state in this table.
                    case 0:g_Monster.Prog_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Prog_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Prog_KnockDown_Excute(nEntityMemID);break;
                    case 3:g_Monster.Prog_Bound_Excute(nEntityMemID);break;
                    case 4:g_Monster.Prog_Die_Excute(nEntityMemID);break;
                    case 5:g_Monster.Prog_Wait_Excute(nEntityMemID);break;
                    case 6:g_Monster.Prog_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 27: // RobotBullet
                switch (nState){
                    case 0:g_Bullet.RobotBullet_Move_Excute(nEntityMemID);break;
                }
                break;
            case 28: // Robot
                switch (nState){
                    case 0:g_Monster.Robot_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Robot_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Robot_Attack_Excute(nEntityMemID);break;
                    case 3:g_Monster.Robot_RangeAttack_Excute(nEntityMemID);break;
                    case 4:g_Monster.Robot_Dameged_Excute(nEntityMemID);break;
                    case 5:g_Monster.Robot_KnockDown_Excute(nEntityMemID);break;
                    case 6:g_Monster.Robot_Wait_Excute(nEntityMemID);break;
                    case 7:g_Monster.Robot_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 29: // Silpid
                switch (nState){
                    case 0:g_Npc.Silpid_Global_Excute(nEntityMemID);break;
                    case 1: g_Npc.Silpid_Wait_Excute(nEntityMemID);break;
                    case 2: g_Npc.Silpid_Attack_Bottom_Excute(nEntityMemID);break;
                    case 3: g_Npc.Silpid_Up_Excute(nEntityMemID);break;
                    case 4: g_Npc.Silpid_Dash_Excute(nEntityMemID);break;
                    case 5:g_Npc.Silpid_Hidden_Excute(nEntityMemID);break;
                    case 6:g_Npc.Silpid_UpAttack_Excute(nEntityMemID);break;
                    case 7: g_Npc.Silpid_Show_Excute(nEntityMemID);break;
                }
                break;
            case 30: // SkyBee1
                switch (nState){
                    case 0:g_Monster.SkyBee1_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.SkyBee1_RangeAttack_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee1_Wait_Excute(nEntityMemID);break;
                    case 3:g_Monster.SkyBee1_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 31: // SkyBee2
                switch (nState){
                    case 0:g_Monster.SkyBee2_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.SkyBee2_RangeAttack_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee2_Wait_Excute(nEntityMemID);break;
                    case 3:g_Monster.SkyBee2_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 32: // SkyBee3
                switch (nState){
                    case 0:g_Monster.SkyBee3_Global_Excute(nEntityMemID);break;
                    // SkyBee3 has no RangeAttack state, so its Wait and Delay are at 1 and 2. In
                    // SkyBee1, 2 and 4 they are at 2 and 3. The same state number means a
                    // different action on SkyBee3.
                    case 1:g_Monster.SkyBee3_Wait_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee3_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 33: // SkyBee4
                switch (nState){
                    case 0:g_Monster.SkyBee4_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.SkyBee4_RangeAttack_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee4_Wait_Excute(nEntityMemID);break;
                    case 3:g_Monster.SkyBee4_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 34: // TankCannon
                switch (nState){
                    // TankCannon is a g_Bullet kind that still has a Global state at 0, unlike
                    // most bullet kinds.
                    case 0:g_Bullet.TankCannon_Global_Excute(nEntityMemID);break;
                    case 1:g_Bullet.TankCannon_Move_Excute(nEntityMemID);break;
                    case 2:g_Bullet.TankCannon_Count_Excute(nEntityMemID);break;
                    case 3:g_Bullet.TankCannon_Bomb_Excute(nEntityMemID);break;
                }
                break;
            case 35: // Tank
                switch (nState){
                    case 0:g_Monster.Tank_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Tank_Attack1_Excute(nEntityMemID);break;
                    case 2:g_Monster.Tank_Attack2_Range_Excute(nEntityMemID);break;
                    case 3:g_Monster.Tank_Drop_Excute(nEntityMemID);break;
                    case 4:g_Monster.Tank_Dameged_Excute(nEntityMemID);break;
                    case 5:g_Monster.Tank_Wait_Excute(nEntityMemID);break;
                    case 6:g_Monster.Tank_Bomb_Excute(nEntityMemID);break;
                }
                break;
            case 36: // Tanpyong
                switch (nState){
                    case 0:g_Boss.Tanpyong_Global_Excute(nEntityMemID);break;
                    case 1:g_Boss.Tanpyong_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Boss.Tanpyong_Attack_Hammer_Excute(nEntityMemID);break;
                    case 3:g_Boss.Tanpyong_Attack_Dash_Excute(nEntityMemID);break;
                    case 4:g_Boss.Tanpyong_Attack_Angry_Excute(nEntityMemID);break;
                    case 5:g_Boss.Tanpyong_BoundDameged_Excute(nEntityMemID);break;
                    case 6:g_Boss.Tanpyong_KnockDown_Excute(nEntityMemID);break;
                    case 7:g_Boss.Tanpyong_Die_Excute(nEntityMemID);break;
                    case 8:g_Boss.Tanpyong_JumpDemeged_Excute(nEntityMemID);break;
                    case 9:g_Boss.Tanpyong_Wait_Excute(nEntityMemID);break;
                    case 10:g_Boss.Tanpyong_Angry_Excute(nEntityMemID);break;
                }
                break;
            case 37: // Thunder
                switch (nState){
                    case 0:g_Bullet.Thunder_Bomb_Excute(nEntityMemID);break;
                }
                break;
            case 38: // WizardBlack
                switch (nState){
                    case 0:g_Bullet.WizardBlack_Move_Excute(nEntityMemID);break;
                    case 1:g_Bullet.WizardBlack_Bomb_Excute(nEntityMemID);break;
                }
                break;
            case 39: // Wizard
                switch (nState){
                    case 0:g_Monster.Wizard_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Wizard_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Wizard_Attack1_Excute(nEntityMemID);break;
                    case 3:g_Monster.Wizard_Attack2_Excute(nEntityMemID);break;
                    case 4:g_Monster.Wizard_Dameged_Excute(nEntityMemID);break;
                    case 5:g_Monster.Wizard_DamegedUp_Excute(nEntityMemID);break;
                    case 6:g_Monster.Wizard_DamegedBound_Excute(nEntityMemID);break;
                    case 7:g_Monster.Wizard_KnockDown_Excute(nEntityMemID);break;
                    case 8:g_Monster.Wizard_Die_Excute(nEntityMemID);break;
                    case 9:g_Monster.Wizard_Wait_Excute(nEntityMemID);break;
                    case 10:g_Monster.Wizard_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 40: // WizardFire
                switch (nState){
                    case 0:g_Bullet.WizardFire_Bomb_Excute(nEntityMemID);break;
                }
                break;
            case 41: // WizardIce
                switch (nState){
                    case 0:g_Bullet.WizardIce_Move_Excute(nEntityMemID);break;
                }
                break;
            case 42: // WizardStone
                switch (nState){
                    case 0:g_Bullet.WizardStone_Move_Excute(nEntityMemID);break;
                    case 1:g_Bullet.WizardStone_Bomb_Excute(nEntityMemID);break;
                }
                break;
            case 43: // Zancheng
                switch (nState){
                    case 0:g_Monster.Zancheng_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Zancheng_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Zancheng_KnockDown_Excute(nEntityMemID);break;
                    case 3:g_Monster.Zancheng_Bound_Excute(nEntityMemID);break;
                    case 4:g_Monster.Zancheng_Summon_Excute(nEntityMemID);break;
                }
                break;
            case 44: // Zombie
                switch (nState){
                    case 0:g_Monster.Zombie_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Zombie_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Zombie_Attack_Excute(nEntityMemID);break;
                    case 3:g_Monster.Zombie_Dameged_Excute(nEntityMemID);break;
                    case 4:g_Monster.Zombie_KnockDown_Excute(nEntityMemID);break;
                    case 5:g_Monster.Zombie_Die_Excute(nEntityMemID);break;
                    case 6:g_Monster.Zombie_GetUp_Excute(nEntityMemID);break;
                    case 7:g_Monster.Zombie_Wait_Excute(nEntityMemID);break;
                    case 8:g_Monster.Zombie_Delay_Excute(nEntityMemID);break;
                }
                break;
            case 45: // Box
                switch (nState){
                    // Kinds 45..57 are scene objects, all handled by g_Object.
                    case 0:g_Object.Box_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Box_Wait_Excute(nEntityMemID);break;
                    case 2:g_Object.Box_Bomb_Excute(nEntityMemID);break;
                }
                break;
            case 46: // Button
                switch (nState){
                    // The four Button states are distinct pairs: NonPress/Press versus
                    // NonPressing/Pressing. Keep each number tied to its exact handler.
                    case 0:g_Object.Button_NonPress_Excute(nEntityMemID);break;
                    case 1:g_Object.Button_Press_Excute(nEntityMemID);break;
                    case 2:g_Object.Button_NonPressing_Excute(nEntityMemID);break;
                    case 3:g_Object.Button_Pressing_Excute(nEntityMemID);break;
                }
                break;
            case 47: // Controller
                switch (nState){
                    case 0:g_Object.Controller_On_Excute(nEntityMemID);break;
                    case 1:g_Object.Controller_Off_Excute(nEntityMemID);break;
                }
                break;
            case 48: // Door
                switch (nState){
                    // The Door states are Close, Open, Closeing, Opening, in that order. The
                    // transitional states come after the two resting states.
                    case 0:g_Object.Door_Close_Excute(nEntityMemID);break;
                    case 1:g_Object.Door_Open_Excute(nEntityMemID);break;
                    case 2:g_Object.Door_Closeing_Excute(nEntityMemID);break;
                    case 3:g_Object.Door_Opening_Excute(nEntityMemID);break;
                }
                break;
            case 49: // Item
                switch (nState){
                    case 0:g_Object.Item_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Item_Wait_Excute(nEntityMemID);break;
                    case 2:g_Object.Item_Up_Excute(nEntityMemID);break;
                }
                break;
            case 50: // Lamp
                switch (nState){
                    case 0:g_Object.Lamp_Global_Excute(nEntityMemID);break;
                }
                break;
            case 51: // Mine
                switch (nState){
                    case 0:g_Object.Mine_Global_Excute(nEntityMemID);break;
                }
                break;
            case 52: // Press
                switch (nState){
                    case 0:g_Object.Press_On_Excute(nEntityMemID);break;
                    case 1:g_Object.Press_Off_Excute(nEntityMemID);break;
                }
                break;
            case 53: // StoneRoof
                switch (nState){
                    case 0:g_Object.StoneRoof_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.StoneRoof_HangOn_Excute(nEntityMemID);break;
                    case 2:g_Object.StoneRoof_Fall_Excute(nEntityMemID);break;
                    case 3:g_Object.StoneRoof_Wait_Excute(nEntityMemID);break;
                    case 4:g_Object.StoneRoof_Down_Excute(nEntityMemID);break;
                }
                break;
            case 54: // Snow
                switch (nState){
                    case 0:g_Object.Snow_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Snow_Wait_Excute(nEntityMemID);break;
                    case 2:g_Object.Snow_Move_Excute(nEntityMemID);break;
                    case 3:g_Object.Snow_Die_Excute(nEntityMemID);break;
                }
                break;
            case 55: // SawTooth
                switch (nState){
                    case 0:g_Object.SawTooth_On_Excute(nEntityMemID);break;
                    case 1:g_Object.SawTooth_Off_Excute(nEntityMemID);break;
                }
                break;
            case 56: // Stone
                switch (nState){
                    case 0:g_Object.Stone_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Stone_Wait_Excute(nEntityMemID);break;
                }
                break;
            case 57: // Wood
                switch (nState){
                    // Wood is the last kind, with only state 0, so 57 is the highest kind number
                    // handled.
                    case 0:g_Object.Wood_Move_Excute(nEntityMemID);break;
                }
                break;
        }
    }
}
