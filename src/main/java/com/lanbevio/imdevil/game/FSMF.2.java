package com.lanbevio.imdevil.game;

/**
 * Routes a state's Enter call to the handler that owns the entity kind, picked by a kind code and
 * a per-kind state index. The class keeps no state of its own beyond the handler references, so
 * each call only forwards nEntityMemID and returns.
 */
public class FSMF {
	/**
	 * Handler fields are never assigned in this class. Until they are set, any routed call through
	 * them throws a NullPointerException.
	 */
	private ObjectF g_Object;
	private MonsterF g_Monster;
	private NpcF g_Npc;
	private BulletF g_Bullet;
	private HeroF g_Hero;
	private BossF g_Boss;
	private HeroLonginusF g_HeroLonginus;
	/**
	 * Enter dispatcher with no return value. An unknown nKind, or a state index that the chosen
	 * kind does not list, falls to a default branch and does nothing. No error is raised for
	 * either case.
	 */
	public void FSM_Enter(int nKind, int n, ENTITY nEntityMemID)
	{
		// nKind selects the entity kind, n the state being entered
		switch(nKind){
		// Tank states run 0 to 6. Anything outside that range is silently ignored.
		case 35: // tank
			{
				switch(n) {
					case 0:
					{
						g_Monster.Tank_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Tank_Attack1_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Tank_Attack2_Range_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Tank_Drop_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Tank_Dameged_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Tank_Wait_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Tank_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Robot states run 0 to 7. Unlike the tank, state 1 here is Patrol, not an attack.
		case 28: // robot
			{
				switch(n) {
					case 0:
					{
						g_Monster.Robot_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Robot_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Robot_Attack_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Robot_RangeAttack_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Robot_Dameged_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Robot_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Robot_Wait_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.Robot_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Knight states run 0 to 10. This is the only monster kind here with Defence states (9 and
		// 10).
		case 20: // knight
			{
				switch(n) {
					case 0:
					{
						g_Monster.Knight_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Knight_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Knight_Attack1_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Knight_Dameged_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Knight_BoundDameged_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Knight_Knockdown_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Knight_Die_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.Knight_Wait_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Monster.Knight_Delay_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Monster.Knight_Defence_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Monster.Knight_Defence_Dameged_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Ninja states run 0 to 14, the largest monster table in this file. Appear and Disappear
		// sit at 12 and 13, after the common Wait and Delay entries.
		case 24: // ninja
			{
				switch(n) {
					case 0:
					{
						g_Monster.Ninja_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Ninja_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Ninja_Attack_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Ninja_Dameged_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Ninja_DamegedUp_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Ninja_DamegedBound_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Ninja_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.Ninja_Die_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Monster.Ninja_Wait_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Monster.Ninja_Delay_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Monster.Ninja_SwordOut_Enter(nEntityMemID);
					}
					break;
					case 11:
					{
						g_Monster.Ninja_Assert_Enter(nEntityMemID);
					}
					break;
					case 12:
					{
						g_Monster.Ninja_Appear_Enter(nEntityMemID);
					}
					break;
					case 13:
					{
						g_Monster.Ninja_Disappear_Enter(nEntityMemID);
					}
					break;
					case 14:
					{
						g_Monster.Ninja_Demeged_Disappear_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Wizard states run 0 to 10. There is no state 11, so a value of 11 falls to default.
		case 39: // wizard
			{
				switch(n) {
					case 0:
					{
						g_Monster.Wizard_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Wizard_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Wizard_Attack1_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Wizard_Attack2_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Wizard_Dameged_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Wizard_DamegedUp_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Wizard_DamegedBound_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.Wizard_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Monster.Wizard_Die_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Monster.Wizard_Wait_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Monster.Wizard_Delay_Enter(nEntityMemID);
					}
					break;

					default:
					break;
				}
			}
			break;
		// Dog states run 0 to 10, and state 8 is Bomb. The handler names spell damage as "Demeged"
		// here, so callers must use the names exactly as written.
		case 4: // dog
			{
				switch(n) {
					case 0:
					{
						g_Monster.Dog_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Dog_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Dog_Attack_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Dog_Demeged_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Dog_DemegedUp_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Dog_BoundDemeged_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Dog_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.Dog_Die_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Monster.Dog_Bomb_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Monster.Dog_Wait_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Monster.Dog_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Pololcolol orders its states differently from the other monsters. Wait and Delay come
		// first (1 and 2), then Move and Attack, so its indexes cannot be copied from another
		// kind.
		case 25: // pololcolol
			{
				switch(n) {
					case 0:
					{
						g_Monster.Pololcolol_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Pololcolol_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Pololcolol_Delay_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Pololcolol_Move_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Pololcolol_Attack_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Pololcolol_Dameged_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Pololcolol_DamegedUp_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.Pololcolol_DamegedBound_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Monster.Pololcolol_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Monster.Pololcolol_Die_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// The four sky bee kinds use codes 30 to 33 and each has its own table. Sky bee 3 has no
		// RangeAttack, so its Wait and Delay sit at 1 and 2 instead of 2 and 3.
		case 30: // sky bee 1
			{
				switch(n) {
					case 0:
					{
						g_Monster.SkyBee1_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.SkyBee1_RangeAttack_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.SkyBee1_Wait_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.SkyBee1_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 31: // sky bee 2
			{
				switch(n) {
					case 0:
					{
						g_Monster.SkyBee2_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.SkyBee2_RangeAttack_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.SkyBee2_Wait_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.SkyBee2_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Only three states are listed here. State 3 is valid for the other sky bees but does
		// nothing for this kind.
		case 32: // sky bee 3
			{
				switch(n) {
					case 0:
					{
						g_Monster.SkyBee3_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.SkyBee3_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.SkyBee3_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 33: // sky bee 4
			{
				switch(n) {
					case 0:
					{
						g_Monster.SkyBee4_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.SkyBee4_RangeAttack_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.SkyBee4_Wait_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.SkyBee4_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Bee states run 0 to 6. This kind has no Damaged state, and KnockDown is at index 4.
		case 2: // bee
			{
				switch(n) {
					case 0:
					{
						g_Monster.Bee_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Bee_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Bee_Attack_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Bee_RangeAttack_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Bee_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Bee_Wait_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Bee_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Gun army states run 0 to 12. Hide, Show and TankDrop sit at 9 to 11, after Wait and
		// before Delay.
		case 9: // gun army
			{
				switch(n) {
					case 0:
					{
						g_Monster.GunArmy_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.GunArmy_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.GunArmy_Attack_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.GunArmy_Dameged_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.GunArmy_DamegedUp_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.GunArmy_BoundDameged_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.GunArmy_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.GunArmy_Die_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Monster.GunArmy_Wait_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Monster.GunArmy_Hide_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Monster.GunArmy_Show_Enter(nEntityMemID);
					}
					break;
					case 11:
					{
						g_Monster.GunArmy_TankDrop_Enter(nEntityMemID);
					}
					break;
					case 12:
					{
						g_Monster.GunArmy_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Zancheng lists only states 0 to 4, with no Wait, Delay or Die entries.
		case 43: // zancheng
			{
				switch(n) {
					case 0:
					{
						g_Monster.Zancheng_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Zancheng_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Zancheng_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Zancheng_Bound_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Zancheng_Summon_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Prog states run 0 to 6, with no attack state.
		case 26: // prog
			{
				switch(n) {
					case 0:
					{
						g_Monster.Prog_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Prog_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Prog_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Monster.Prog_Bound_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Prog_Die_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Prog_Wait_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Prog_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Ghost has no Global state. State 0 routes to Appear instead.
		case 7: // ghost
			{
				switch(n) {
					case 0:
					{
						g_Monster.Ghost_Appear_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Ghost_Move_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Ghost_End_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 44: // zombie
			{
				switch(n) {
					case 0:
					{
						g_Monster.Zombie_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Monster.Zombie_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Monster.Zombie_Attack_Enter(nEntityMemID);
						
					}
					break;
					case 3:
					{
						g_Monster.Zombie_Dameged_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Monster.Zombie_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Monster.Zombie_Die_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Monster.Zombie_GetUp_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Monster.Zombie_Wait_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Monster.Zombie_Delay_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// NPC kinds are routed to g_Npc rather than g_Monster, but they use the same kind-code
		// space as the monsters.
		case 3: // NPC bomo
			{
				switch(n) {
					case 0:
					{
						g_Npc.Bomo_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Npc.Bomo_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Npc.Bomo_Move_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Father states run 0 to 4. Die comes before Dameged in the numbering.
		case 5: // NPC father
			{
				switch(n) {
					case 0:
					{
						g_Npc.Father_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Npc.Father_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Npc.Father_Move_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Npc.Father_Die_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Npc.Father_Dameged_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Girl states run 0 to 4. Down is at 3 and Die at 4.
		case 8: // NPC girl
			{
				switch(n) {
					case 0:
					{
						g_Npc.Girl_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Npc.Girl_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Npc.Girl_Move_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Npc.Girl_Down_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Npc.Girl_Die_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Majok has four states, 0 to 3.
		case 22: // NPC majok
			{
				switch(n) {
					case 0:
					{
						g_Npc.Majok_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Npc.Majok_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Npc.Majok_Move_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Npc.Majok_Down_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Silpid states run 0 to 7. Attack_Bottom sits at 2, and Show is the last state at 7.
		case 29: // NPC silpid
			{
				switch(n) {
					case 0:
					{
						g_Npc.Silpid_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Npc.Silpid_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Npc.Silpid_Attack_Bottom_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Npc.Silpid_Up_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Npc.Silpid_Dash_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Npc.Silpid_Hidden_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Npc.Silpid_UpAttack_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Npc.Silpid_Show_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Bullet kinds are routed to g_Bullet. Most of them start directly in a Move state at
		// index 0, with no Global state.
		case 6: // fire bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.Fire_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.Fire_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// The robot bullet has a single state. Any n other than 0 is ignored.
		case 27: // robot bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.RobotBullet_Move_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// The bee bullet likewise has only state 0.
		case 1: // bee bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.BeeBullet_Move_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// The tank cannon is the only bullet kind with a Global state and a Count state.
		case 34: // tank cannon
			{
				switch(n) {
					case 0:
					{
						g_Bullet.TankCannon_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.TankCannon_Move_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Bullet.TankCannon_Count_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Bullet.TankCannon_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Thunder starts directly in Bomb at index 0. It has no Move state.
		case 37: // thunder
			{
				switch(n) {
					case 0:
					{
						g_Bullet.Thunder_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Abang uses kind code 0. Its states are 0 for Move and 1 for Disappear.
		case 0: // abang
			{
				switch(n) {
					case 0:
					{
						g_Bullet.Abang_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.Abang_Disappear_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 38: // wizard black bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.WizardBlack_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.WizardBlack_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 42: // wizard stone bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.WizardStone_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.WizardStone_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// The wizard ice bullet has only Move, and the wizard fire bullet below has only Bomb.
		// Neither kind has a second state.
		case 41: // wizard ice bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.WizardIce_Move_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 40: // wizard fire bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.WizardFire_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 10: // hero bullet
			{
				switch(n) {
					case 0:
					{
						g_Bullet.HeroBullet_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.HeroBullet_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// The cases are written 1 then 0, but the mapping is unchanged: 0 is Move and 1 is Fire.
		case 13: // hero lazer
			{
				switch(n) {
					case 1:
					{
						g_Bullet.HeroLazer_Fire_Enter(nEntityMemID);
					}
					break;
					case 0:
					{
						g_Bullet.HeroLazer_Move_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 16: // hero silent
			{
				switch(n) {
					case 0:
					{
						g_Bullet.HeroSilent_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.HeroSilent_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Hero sonic states run 0 to 3. Wait and Release come after Bomb.
		case 18: // hero sonic
			{
				switch(n) {
					case 0:
					{
						g_Bullet.HeroSonic_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.HeroSonic_Bomb_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Bullet.HeroSonic_Wait_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Bullet.HeroSonic_Release_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 17: // hero slow
			{
				switch(n) {
					case 0:
					{
						g_Bullet.HeroSlow_Move_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.HeroSlow_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Hero longinus is the only kind routed to g_HeroLonginus rather than g_Bullet. It has one
		// state, Bomb.
		case 14: // hero longinus
			{
				switch(n) {
					case 0:
					{
						g_HeroLonginus.HeroLonginus_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Hero flower has Bomb at 0 and Die at 1, with no Move state.
		case 12: // hero flower
			{
				switch(n) {
					case 0:
					{
						g_Bullet.HeroFlower_Bomb_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Bullet.HeroFlower_Die_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Boss kinds are routed to g_Boss. Kalad states run 0 to 10, and JumpLazer (8) and
		// ShortLazer (10) come after Die (7).
		case 19: // boss kalad
			{
				switch(n) {
					case 0:
					{
						g_Boss.Kalad_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Boss.Kalad_Jump_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Boss.Kalad_Drill_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Boss.Kalad_Drill_Bomb_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Boss.Kalad_Lazer_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Boss.Kalad_HeadBomb_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Boss.Kalad_Wait_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Boss.Kalad_Die_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Boss.Kalad_JumpLazer_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Boss.Kalad_DieEffect_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Boss.Kalad_ShortLazer_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Leon states run 0 to 13. Move is the last entry, after Wait.
		case 21: // boss leon
			{
				switch(n) {
					case 0:
					{
						g_Boss.Leon_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Boss.Leon_AttackCombo_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Boss.Leon_SkillThunder_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Boss.Leon_SkillAbang_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Boss.Leon_SkillMomentMove_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Boss.Leon_SkillMomentMoveAttack_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Boss.Leon_SkillMomentEnd_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Boss.Leon_Demeged_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Boss.Leon_JumpDemeged_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Boss.Leon_BoundDemeged_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Boss.Leon_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 11:
					{
						g_Boss.Leon_Die_Enter(nEntityMemID);
					}
					break;
					case 12:
					{
						g_Boss.Leon_Wait_Enter(nEntityMemID);
					}
					break;
					case 13:
					{
						g_Boss.Leon_Move_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Moilis states run 0 to 14. The five attack variants occupy indexes 2 to 6.
		case 23: // boss moilis
			{
				switch(n) {
					case 0:
					{
						g_Boss.Moilis_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Boss.Moilis_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Boss.Moilis_Attack_Ice_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Boss.Moilis_Attack_Zombie_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Boss.Moilis_Attack_Fire_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Boss.Moilis_Attack_DeffenceUp_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Boss.Moilis_Attack_Stone_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Boss.Moilis_Dameged_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Boss.Moilis_DamegedUp_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Boss.Moilis_DamegedBound_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Boss.Moilis_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 11:
					{
						g_Boss.Moilis_Die_Enter(nEntityMemID);
					}
					break;
					case 12:
					{
						g_Boss.Moilis_Wait_Enter(nEntityMemID);
					}
					break;
					case 13:
					{
						g_Boss.Moilis_Deffence_Enter(nEntityMemID);
					}
					break;
					case 14:
					{
						g_Boss.Moilis_Down_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Tanpyong states run 0 to 10. Angry at 10 is a separate state from Attack_Angry at 4.
		case 36: // boss tanpyong
			{
				switch(n) {
					case 0:
					{
						g_Boss.Tanpyong_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Boss.Tanpyong_Patrol_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Boss.Tanpyong_Attack_Hammer_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Boss.Tanpyong_Attack_Dash_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Boss.Tanpyong_Attack_Angry_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Boss.Tanpyong_BoundDameged_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Boss.Tanpyong_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Boss.Tanpyong_Die_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Boss.Tanpyong_JumpDemeged_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Boss.Tanpyong_Wait_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Boss.Tanpyong_Angry_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Object kinds use codes 45 to 57 and are routed to g_Object.
		case 56: // stone
			{
				switch(n) {
					case 0:
					{
						g_Object.Stone_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Stone_Wait_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 54: // snow
			{
				switch(n) {
					case 0:
					{
						g_Object.Snow_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Snow_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Object.Snow_Move_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Object.Snow_Die_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Press has no Global state. State 0 is On and 1 is Off, and saw tooth and controller
		// follow the same pairing.
		case 52: // press
			{
				switch(n) {
					case 0:
					{
						g_Object.Press_On_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Press_Off_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Mine, lamp and wood each have only one state, numbered 0.
		case 51: // mine
			{
				switch(n) {
					case 0:
					{
						g_Object.Mine_Global_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 49: // item
			{
				switch(n) {
					case 0:
					{
						g_Object.Item_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Item_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Object.Item_Up_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 57: // wood
			{
				switch(n) {
					case 0:
					{
						g_Object.Wood_Move_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 47: // controller
			{
				switch(n) {
					case 0:
					{
						g_Object.Controller_On_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Controller_Off_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Door states 0 and 1 are the settled Close and Open states. States 2 and 3 are the
		// transitions into them.
		case 48: // door
			{
				switch(n) {
					case 0:
					{
						g_Object.Door_Close_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Door_Open_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Object.Door_Closeing_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Object.Door_Opening_Enter(nEntityMemID);
					}
					break;

					default:
					break;
				}
			}
			break;
		case 53: // stone roof
			{
				switch(n) {
					case 0:
					{
						g_Object.StoneRoof_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.StoneRoof_HangOn_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Object.StoneRoof_Fall_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Object.StoneRoof_Wait_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Object.StoneRoof_Down_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 55: // saw tooth
			{
				switch(n) {
					case 0:
					{
						g_Object.SawTooth_On_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.SawTooth_Off_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 50: // lamp
			{
				switch(n) {
					case 0:
					{
						g_Object.Lamp_Global_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		case 45: // box
			{
				switch(n) {
					case 0:
					{
						g_Object.Box_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Box_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Object.Box_Bomb_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Button states follow the same pattern as the door. States 0 and 1 are the settled
		// states, and 2 and 3 are the transitions.
		case 46: // button
			{
				switch(n) {
					case 0:
					{
						g_Object.Button_NonPress_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Object.Button_Press_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Object.Button_NonPressing_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Object.Button_Pressing_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// The hero table runs 0 to 69 and is grouped by weapon. Sword states are 11 to 23, Globe
		// 24 to 41 and Gun 42 to 56. Silpid riding states are 57 to 61, followed by general
		// conditions from 62 on.
		case 11: // hero
			{
				switch(n) {
					case 0:
					{
						g_Hero.Hero_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Hero.Hero_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Hero.Hero_Move_Enter(nEntityMemID);
					}
					break;
					case 3:
					{
						g_Hero.Hero_Dash_Enter(nEntityMemID);
					}
					break;
					case 4:
					{
						g_Hero.Hero_DashAttack_Enter(nEntityMemID);
					}
					break;
					case 5:
					{
						g_Hero.Hero_Jump_Enter(nEntityMemID);
					}
					break;
					case 6:
					{
						g_Hero.Hero_Demeged_Enter(nEntityMemID);
					}
					break;
					case 7:
					{
						g_Hero.Hero_KnockDown_Enter(nEntityMemID);
					}
					break;
					case 8:
					{
						g_Hero.Hero_GetUp_Enter(nEntityMemID);
					}
					break;
					case 9:
					{
						g_Hero.Hero_BoundDemeged_Enter(nEntityMemID);
					}
					break;
					case 10:
					{
						g_Hero.Hero_JumpDemeged_Enter(nEntityMemID);
					}
					break;
					case 11:
					{
						g_Hero.Hero_Sward_Attack1_Enter(nEntityMemID);
					}
					break;
					case 12:
					{
						g_Hero.Hero_Sward_Attack2_Enter(nEntityMemID);
					}
					break;
					case 13:
					{
						g_Hero.Hero_Sward_Attack_Jump_Enter(nEntityMemID);
					}
					break;
					case 14:
					{
						g_Hero.Hero_Skill_Sword_Up_Enter(nEntityMemID);
					}
					break;
					case 15:
					{
						g_Hero.Hero_Skill_Sword_Jump_Up_Ready_Enter(nEntityMemID);
					}
					break;
					case 16:
					{
						g_Hero.Hero_Skill_Sword_Jump_Up_Enter(nEntityMemID);
					}
					break;
					case 17:
					{
						g_Hero.Hero_Skill_Sword_Jump_Up_Add_Enter(nEntityMemID);
					}
					break;
					case 18:
					{
						g_Hero.Hero_Skill_Sword_Jump_Up_End_Enter(nEntityMemID);
					}
					break;
					case 19:
					{
						g_Hero.Hero_Skill_Sword_Down_Enter(nEntityMemID);
					}
					break;
					case 20:
					{
						g_Hero.Hero_Skill_Sword_Dash_Jump_Up_Enter(nEntityMemID);
					}
					break;
					case 21:
					{
						g_Hero.Hero_Skill_Sword_Ilsum_Enter(nEntityMemID);
					}
					break;
					case 22:
					{
						g_Hero.Hero_Skill_Sword_Defence_Enter(nEntityMemID);
					}
					break;
					case 23:
					{
						g_Hero.Hero_Skill_Sword_Defence_Wait_Enter(nEntityMemID);
					}
					break;
					case 24:
					{
						g_Hero.Hero_Globe_Attack1_Enter(nEntityMemID);
					}
					break;
					case 25:
					{
						g_Hero.Hero_Globe_Attack2_Enter(nEntityMemID);
					}
					break;
					case 26:
					{
						g_Hero.Hero_Globe_Attack_Jump_Enter(nEntityMemID);
					}
					break;
					case 27:
					{
						g_Hero.Hero_Skill_Globe_Throw_Enter(nEntityMemID);
					}
					break;
					case 28:
					{
						g_Hero.Hero_Skill_Globe_Pull_Enter(nEntityMemID);
					}
					break;
					case 29:
					{
						g_Hero.Hero_Skill_Globe_Flower_Enter(nEntityMemID);
					}
					break;
					case 30:
					{
						g_Hero.Hero_Skill_Globe_Fast_Enter(nEntityMemID);
					}
					break;
					case 31:
					{								
						g_Hero.Hero_Skill_Globe_Tongbe_Enter(nEntityMemID);
					}
					break;
					case 32:
					{								
						g_Hero.Hero_Skill_Globe_Push_Enter(nEntityMemID);
					}
					break;
					case 33:
					{								
						g_Hero.Hero_Skill_Globe_Cho_Counter_Enter(nEntityMemID);
					}
					break;
					case 34:
					{								
						g_Hero.Hero_Skill_Globe_DashUpper_Enter(nEntityMemID);
					}
					break;
					case 35:
					{								
						g_Hero.Hero_Skill_Globe_AttackBack_Enter(nEntityMemID);
					}
					break;
					case 36:
					{								
						g_Hero.Hero_Skill_Globe_AttackFront_Enter(nEntityMemID);
					}
					break;
					case 37:
					{								
						g_Hero.Hero_Skill_Globe_DoubleTonbe_Enter(nEntityMemID);
					}
					break;
					case 38:
					{
						g_Hero.Hero_Skill_Globe_JumpUpper_Enter(nEntityMemID);
					}
					break;
					case 39:
					{
						g_Hero.Hero_Skill_Globe_JumpAttack2_Enter(nEntityMemID);
					}
					break;
					case 40:
					{
						g_Hero.Hero_Skill_Globe_AttackOne_Enter(nEntityMemID);
					}
					break;
					case 41:
					{
						g_Hero.Hero_Skill_Globe_AttackTwo_Enter(nEntityMemID);
					}
					break;
					case 42:
					{
						g_Hero.Hero_Gun_Attack1_Enter(nEntityMemID);
					}
					break;
					case 43:
					{
						g_Hero.Hero_Gun_Attack2_Enter(nEntityMemID);
					}
					break;
					case 44:
					{
						g_Hero.Hero_Gun_Attack_Up_Enter(nEntityMemID);
					}
					break;
					case 45:
					{
						g_Hero.Hero_Gun_Attack_End_Enter(nEntityMemID);
					}
					break;
					case 46:
					{
						g_Hero.Hero_Gun_Attack_Jump_Enter(nEntityMemID);
					}
					break;
					case 47:
					{
						g_Hero.Hero_Skill_Gun_Triple_Enter(nEntityMemID);
					}
					break;
					case 48:
					{
						g_Hero.Hero_Skill_Gun_Over_Triple_Enter(nEntityMemID);
					}
					break;
					case 49:
					{
						g_Hero.Hero_Skill_Gun_Silent_Enter(nEntityMemID);
					}
					break;
					case 50:
					{
						g_Hero.Hero_Skill_Gun_Slow_Enter(nEntityMemID);
					}
					break;
					case 51:
					{
						g_Hero.Hero_Skill_Gun_Sonic_Enter(nEntityMemID);
					}
					break;
					case 52:
					{
						g_Hero.Hero_Skill_Gun_Dance_Enter(nEntityMemID);
					}
					break;
					case 53:
					{
						g_Hero.Hero_Skill_Gun_BackDash_Enter(nEntityMemID);
					}
					break;
					case 54:
					{
						g_Hero.Hero_Skill_Gun_Shotgun_Enter(nEntityMemID);
					}
					break;
					case 55:
					{
						g_Hero.Hero_Skill_Gun_Lazer_Enter(nEntityMemID);
					}
					break;
					case 56:
					{
						g_Hero.Hero_Skill_Gun_Longinus_Enter(nEntityMemID);
					}
					break;
					// The Silpid riding block does not begin with its Global state. Global is at
					// index 59, between Attack and Move.
					case 57:
					{
						g_Hero.Hero_Silpid_Wait_Enter(nEntityMemID);
					}
					break;
					case 58:
					{
						g_Hero.Hero_Silpid_Attack_Enter(nEntityMemID);
					}
					break;
					case 59:
					{
						g_Hero.Hero_Silpid_Global_Enter(nEntityMemID);
					}
					break;
					case 60:
					{
						g_Hero.Hero_Silpid_Move_Enter(nEntityMemID);
					}
					break;
					case 61:
					{
						g_Hero.Hero_Silpid_Die_Enter(nEntityMemID);
					}
					break;
					case 62:
					{
						g_Hero.Hero_Fall_Enter(nEntityMemID);
					}
					break;
					case 63:
					{
						g_Hero.Hero_WeaponChange_Enter(nEntityMemID);
					}
					break;
					case 64:
					{
						g_Hero.Hero_ObjectControl_Enter(nEntityMemID);
					}
					break;
					case 65:
					{
						g_Hero.Hero_Die_Enter(nEntityMemID);
					}
					break;
					case 66:
					{
						g_Hero.Hero_Ice_Enter(nEntityMemID);
					}
					break;
					case 67:
					{
						g_Hero.Hero_Fire_Enter(nEntityMemID);
					}
					break;
					case 68:
					{
						g_Hero.Hero_Poison_Enter(nEntityMemID);
					}
					break;
					case 69:
					{
						g_Hero.Hero_Stun_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Hero pet uses its own kind code, but its handlers are on g_Hero rather than on a
		// separate handler.
		case 15: // hero pet
			{
				switch(n) {
					case 0:
					{
						g_Hero.HeroPet_Global_Enter(nEntityMemID);
					}
					break;
					case 1:
					{
						g_Hero.HeroPet_Wait_Enter(nEntityMemID);
					}
					break;
					case 2:
					{
						g_Hero.HeroPet_Action_Enter(nEntityMemID);
					}
					break;
					default:
					break;
				}
			}
			break;
		// Kind codes that are not listed here, such as those between 58 and 99, are dropped
		// without any effect.
		default:
		break;
		}
	}
};
