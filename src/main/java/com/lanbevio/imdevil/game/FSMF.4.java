package com.lanbevio.imdevil.game;

/**
 * Routes a state-exit call to the handler object that owns the entity kind. The kind and state
 * numbers here must match the ones the rest of the state machine uses for the same entity.
 */
public class FSMF
{
	/**
	 * Each field handles a group of entity kinds. A kind whose field is null throws
	 * NullPointerException only when that kind is dispatched.
	 */
	private HeroF g_Hero;
	private BulletF g_Bullet;
	private MonsterF g_Monster;
	private NpcF g_Npc;
	private BossF g_Boss;
	private ObjectF g_Object;	
	private HeroLonginusF g_HeroLonginus;
	
	// nKind selects the entity type, n the state being left
	public void FSM_Exit(int nKind , int n, ENTITY nEntityMemID)
	{
		// Case order carries no meaning. Kind numbers are matched exactly and are not contiguous
		// per handler, so Bullet, Monster, Boss, Npc and Object kinds are interleaved.
		switch(nKind)
		{
		// Kind 3 is the only Npc kind that uses Bomo handlers. States 0 to 2 are Global, Wait and
		// Move.
		case 3 :
			{
				
				switch(n)
				{
				case 0:
					g_Npc.Bomo_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Npc.Bomo_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Npc.Bomo_Move_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Stone lists state 1 before 0. Only the numbers matter, not the order of the cases.
		case 56 :
			{
				
				switch(n)
				{
				case 1:
					g_Object.Stone_Wait_Exit(nEntityMemID);
					break;
				case 0:
					g_Object.Stone_Global_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Lamp has only a Global state here. Any other state number for kind 50 does nothing.
		case 53 :
			{
				
				// StoneRoof numbering runs Global 0, HangOn 1, Fall 2, Wait 3, Down 4. This is not
				// the order the cases appear in.
				switch(n)
				{
				case 3:
					g_Object.StoneRoof_Wait_Exit(nEntityMemID);
					break;
				case 0:
					g_Object.StoneRoof_Global_Exit(nEntityMemID);
					break;
				case 2:
					g_Object.StoneRoof_Fall_Exit(nEntityMemID);
					break;
				case 4:
					g_Object.StoneRoof_Down_Exit(nEntityMemID);
					break;
				case 1:
					g_Object.StoneRoof_HangOn_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 50 :
			{
				
				switch(n)
				{
				case 0:
					g_Object.Lamp_Global_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 47 :
			{
				
				switch(n)
				{
				case 1:
					g_Object.Controller_Off_Exit(nEntityMemID);
					break;
				case 0:
					g_Object.Controller_On_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Door exit states pair 0/1 as closed/open and 2/3 as their in-progress transitions.
		case 48 :
			{
				
				switch(n)
				{
				case 0:
					g_Object.Door_Close_Exit(nEntityMemID);
					break;
				case 1:
					g_Object.Door_Open_Exit(nEntityMemID);
					break;
				case 2:
					g_Object.Door_Closeing_Exit(nEntityMemID);
					break;
				case 3:
					g_Object.Door_Opening_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Button follows the same 0 to 3 layout as Door: two rest states and two transitions.
		case 46 :
			{
				
				switch(n)
				{
				case 0:
					g_Object.Button_NonPress_Exit(nEntityMemID);
					break;
				case 1:
					g_Object.Button_Press_Exit(nEntityMemID);
					break;
				case 2:
					g_Object.Button_NonPressing_Exit(nEntityMemID);
					break;
				case 3:
					g_Object.Button_Pressing_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 51 :
			{
				
				switch(n)
				{
				case 0:
					g_Object.Mine_Global_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 52 :
			{
				
				switch(n)
				{
				case 0:
					g_Object.Press_On_Exit(nEntityMemID);
					break;
				case 1:
					g_Object.Press_Off_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 55 :
			{
				
				switch(n)
				{
				case 1:
					g_Object.SawTooth_Off_Exit(nEntityMemID);
					break;
				case 0:
					g_Object.SawTooth_On_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 49 :
			{
				
				switch(n)
				{
				case 0:
					g_Object.Item_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Object.Item_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Object.Item_Up_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 54 :
			{
				
				switch(n)
				{
				case 0:
					g_Object.Snow_Global_Exit(nEntityMemID);
					break;
				case 2:
					g_Object.Snow_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Object.Snow_Wait_Exit(nEntityMemID);
					break;
				case 3:
					g_Object.Snow_Die_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Wood has a single Move state at 0 and no Global exit.
		case 57:
			{
				
				switch(n)
				{
				case 0:
					g_Object.Wood_Move_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 45:
			{
				
				switch(n)
				{
				case 0:
					g_Object.Box_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Object.Box_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Object.Box_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Zombie states run 0 to 8 with no gaps.
		case 44 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Zombie_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Zombie_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Zombie_Attack_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Zombie_Dameged_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Zombie_KnockDown_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Zombie_Die_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Zombie_GetUp_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.Zombie_Wait_Exit(nEntityMemID);
					break;
				case 8:
					g_Monster.Zombie_Delay_Exit(nEntityMemID);
					break;
				}	
			}
			break;
		// Wizard states 0 to 10. Its projectiles are the separate kinds 38, 40, 41 and 42 handled
		// by g_Bullet.
		case 39 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Wizard_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Wizard_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Wizard_Attack1_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Wizard_Attack2_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Wizard_Dameged_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Wizard_DamegedUp_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Wizard_DamegedBound_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.Wizard_KnockDown_Exit(nEntityMemID);
					break;
				case 8:
					g_Monster.Wizard_Die_Exit(nEntityMemID);
					break;
				case 9:
					g_Monster.Wizard_Wait_Exit(nEntityMemID);
					break;
				case 10:
					g_Monster.Wizard_Delay_Exit(nEntityMemID);
					break;	
				}
			}
			break;
		// Robot puts RangeAttack at 3, ahead of Dameged at 4, so the numbering differs from
		// Zombie's.
		case 28 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Robot_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Robot_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Robot_Attack_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Robot_Dameged_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Robot_KnockDown_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Robot_RangeAttack_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Robot_Wait_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.Robot_Delay_Exit(nEntityMemID);
					break;	
				}
			}
			break;
		// Pololcolol numbers Delay as 2 and Move as 3, ahead of Attack at 4.
		case 25:
			{
				switch(n)
				{
				case 0:
					g_Monster.Pololcolol_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Pololcolol_Wait_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Pololcolol_Attack_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Pololcolol_Dameged_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Pololcolol_DamegedUp_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.Pololcolol_DamegedBound_Exit(nEntityMemID);
					break;
				case 8:
					g_Monster.Pololcolol_KnockDown_Exit(nEntityMemID);
					break;
				case 9:
					g_Monster.Pololcolol_Die_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Pololcolol_Move_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Pololcolol_Delay_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 20 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Knight_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Knight_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Knight_Attack1_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Knight_Dameged_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Knight_BoundDameged_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Knight_Knockdown_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Knight_Die_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.Knight_Wait_Exit(nEntityMemID);
					break;
				case 8:
					g_Monster.Knight_Delay_Exit(nEntityMemID);
					break;
				case 9:
					g_Monster.Knight_Defence_Exit(nEntityMemID);
					break;
				case 10:
					g_Monster.Knight_Defence_Dameged_Exit(nEntityMemID);
					break;	
				}
			}
			break;
		// Ninja has the widest monster range, 0 to 14, including appear/disappear states at 12 to
		// 14.
		case 24 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Ninja_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Ninja_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Ninja_Attack_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Ninja_Dameged_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Ninja_DamegedUp_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Ninja_DamegedBound_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Ninja_KnockDown_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.Ninja_Die_Exit(nEntityMemID);
					break;
				case 8:
					g_Monster.Ninja_Wait_Exit(nEntityMemID);
					break;
				case 9:
					g_Monster.Ninja_Delay_Exit(nEntityMemID);
					break;
				case 10:
					g_Monster.Ninja_SwordOut_Exit(nEntityMemID);
					break;
				case 11:
					g_Monster.Ninja_Assert_Exit(nEntityMemID);
					break;
				case 12:
					g_Monster.Ninja_Appear_Exit(nEntityMemID);
					break;
				case 13:
					g_Monster.Ninja_Disappear_Exit(nEntityMemID);
					break;
				case 14:
					g_Monster.Ninja_Demeged_Disappear_Exit(nEntityMemID);
					break;	
				}
			}
			break;
		// Bee, like Robot, puts RangeAttack at 3 and KnockDown at 4. It has no Dameged state.
		case 2 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Bee_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Bee_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Bee_Attack_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Bee_KnockDown_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Bee_RangeAttack_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Bee_Wait_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Bee_Delay_Exit(nEntityMemID);
					break;	
				}
			}
			break;
		case 4 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Dog_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Dog_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Dog_Attack_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Dog_Demeged_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Dog_DemegedUp_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Dog_BoundDemeged_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Dog_KnockDown_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.Dog_Die_Exit(nEntityMemID);
					break;
				case 8:
					g_Monster.Dog_Bomb_Exit(nEntityMemID);
					break;
				case 9:
					g_Monster.Dog_Wait_Exit(nEntityMemID);
					break;
				case 10:
					g_Monster.Dog_Delay_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Ghost has no Global state. State 0 is Appear, so a Global exit sent for this kind
		// reaches Ghost_Appear_Exit.
		case 7 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Ghost_Appear_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Ghost_Move_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Ghost_End_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 26 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Prog_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Prog_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Prog_KnockDown_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Prog_Bound_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Prog_Die_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Prog_Wait_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Prog_Delay_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Leon states span 0 to 13. Skill states occupy 2 to 6 before the damage states at 7 to
		// 11.
		case 21 :
			{
				
				switch(n)
				{
				case 0:
					g_Boss.Leon_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Boss.Leon_AttackCombo_Exit(nEntityMemID);
					break;
				case 2:
					g_Boss.Leon_SkillThunder_Exit(nEntityMemID);
					break;
				case 7:
					g_Boss.Leon_Demeged_Exit(nEntityMemID);
					break;
				case 9:
					g_Boss.Leon_BoundDemeged_Exit(nEntityMemID);
					break;
				case 13:
					g_Boss.Leon_Move_Exit(nEntityMemID);
					break;
				case 12:
					g_Boss.Leon_Wait_Exit(nEntityMemID);
					break;
				case 11:
					g_Boss.Leon_Die_Exit(nEntityMemID);
					break;
				case 10:
					g_Boss.Leon_KnockDown_Exit(nEntityMemID);
					break;
				case 8:
					g_Boss.Leon_JumpDemeged_Exit(nEntityMemID);
					break;
				case 4:
					g_Boss.Leon_SkillMomentMove_Exit(nEntityMemID);
					break;
				case 5:
					g_Boss.Leon_SkillMomentMoveAttack_Exit(nEntityMemID);
					break;
				case 6:
					g_Boss.Leon_SkillMomentEnd_Exit(nEntityMemID);
					break;
				case 3:
					g_Boss.Leon_SkillAbang_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Moilis attack variants are numbered 2 to 6 by element, not in case order. Down (14) sits
		// after Deffence (13).
		case 23 :
			{
				
				switch(n)
				{
				case 0:
					g_Boss.Moilis_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Boss.Moilis_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Boss.Moilis_Attack_Ice_Exit(nEntityMemID);
					break;
				case 4:
					g_Boss.Moilis_Attack_Fire_Exit(nEntityMemID);
					break;
				case 6:
					g_Boss.Moilis_Attack_Stone_Exit(nEntityMemID);
					break;
				case 3:
					g_Boss.Moilis_Attack_Zombie_Exit(nEntityMemID);
					break;
				case 5:
					g_Boss.Moilis_Attack_DeffenceUp_Exit(nEntityMemID);
					break;
				
				case 7:
					g_Boss.Moilis_Dameged_Exit(nEntityMemID);
					break;
				case 8:
					g_Boss.Moilis_DamegedUp_Exit(nEntityMemID);
					break;
				case 9:
					g_Boss.Moilis_DamegedBound_Exit(nEntityMemID);
					break;
				case 10:
					g_Boss.Moilis_KnockDown_Exit(nEntityMemID);
					break;
				case 11:
					g_Boss.Moilis_Die_Exit(nEntityMemID);
					break;
				case 12:
					g_Boss.Moilis_Wait_Exit(nEntityMemID);
					break;
				case 14:
					g_Boss.Moilis_Down_Exit(nEntityMemID);
					break;
				case 13:
					g_Boss.Moilis_Deffence_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Tanpyong attack states run Hammer 2, Dash 3, Angry 4. Angry (10) is a separate state
		// from Attack_Angry.
		case 36 :
			{
				
				switch(n)
				{
				case 0:
					g_Boss.Tanpyong_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Boss.Tanpyong_Patrol_Exit(nEntityMemID);
					break;
				case 4:
					g_Boss.Tanpyong_Attack_Angry_Exit(nEntityMemID);
					break;
				case 3:
					g_Boss.Tanpyong_Attack_Dash_Exit(nEntityMemID);
					break;
				case 2:
					g_Boss.Tanpyong_Attack_Hammer_Exit(nEntityMemID);
					break;
				case 5:
					g_Boss.Tanpyong_BoundDameged_Exit(nEntityMemID);
					break;
				case 6:
					g_Boss.Tanpyong_KnockDown_Exit(nEntityMemID);
					break;
				case 7:
					g_Boss.Tanpyong_Die_Exit(nEntityMemID);
					break;
				case 10:
					g_Boss.Tanpyong_Angry_Exit(nEntityMemID);
					break;
				case 8:
					g_Boss.Tanpyong_JumpDemeged_Exit(nEntityMemID);
					break;
				case 9:
					g_Boss.Tanpyong_Wait_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Zancheng is dispatched to g_Monster even though it sits among the boss and Npc kinds.
		case 43 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Zancheng_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.Zancheng_Patrol_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Zancheng_Bound_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Zancheng_KnockDown_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Zancheng_Summon_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 5 :
			{
				
				switch(n)
				{
				case 0:
					g_Npc.Father_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Npc.Father_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Npc.Father_Move_Exit(nEntityMemID);
					break;
				case 3:
					g_Npc.Father_Die_Exit(nEntityMemID);
					break;
				case 4:
					g_Npc.Father_Dameged_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 8 :
			{
				
				switch(n)
				{
				case 0:
					g_Npc.Girl_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Npc.Girl_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Npc.Girl_Move_Exit(nEntityMemID);
					break;
				case 3:
					g_Npc.Girl_Down_Exit(nEntityMemID);
					break;
				case 4:
					g_Npc.Girl_Die_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 22 :
			{
				
				switch(n)
				{
				case 0:
					g_Npc.Majok_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Npc.Majok_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Npc.Majok_Move_Exit(nEntityMemID);
					break;
				case 3:
					g_Npc.Majok_Down_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Silpid as an Npc (kind 29) is separate from the Hero's Silpid states 57 to 61 under kind
		// 11.
		case 29 :
			{
				
				switch(n)
				{
				case 0:
					g_Npc.Silpid_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Npc.Silpid_Wait_Exit(nEntityMemID);
					break;
				case 4:
					g_Npc.Silpid_Dash_Exit(nEntityMemID);
					break;
				case 5:
					g_Npc.Silpid_Hidden_Exit(nEntityMemID);
					break;
				case 7:
					g_Npc.Silpid_Show_Exit(nEntityMemID);
					break;
				case 3:
					g_Npc.Silpid_Up_Exit(nEntityMemID);
					break;
				case 6:
					g_Npc.Silpid_UpAttack_Exit(nEntityMemID);
					break;
				case 2:
					g_Npc.Silpid_Attack_Bottom_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 38 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.WizardBlack_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.WizardBlack_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 41 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.WizardIce_Move_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// WizardFire only has a Bomb exit, numbered 0. It has no Move state, unlike the other
		// wizard bullets.
		case 40 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.WizardFire_Bomb_Exit(nEntityMemID);
					break;
				
				}
			}
			break;
		case 42 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.WizardStone_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.WizardStone_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Hero state numbers range from 0 to 69. Weapon groups occupy bands: sword 11 to 23, glove
		// 24 to 41, gun 42 to 56, Silpid form 57 to 61, and status effects 66 to 69.
		case 11 :
			{
				
				switch(n)
				{
				case 0:
					g_Hero.Hero_Global_Exit(nEntityMemID);
					break;
				case 2:
					g_Hero.Hero_Move_Exit(nEntityMemID);
					break;
				case 3:
					g_Hero.Hero_Dash_Exit(nEntityMemID);
					break;
				case 4:
					g_Hero.Hero_DashAttack_Exit(nEntityMemID);
					break;
				case 5:
					g_Hero.Hero_Jump_Exit(nEntityMemID);
					break;
				// Fall is 62, well after Jump at 5, so the movement states are not contiguous.
				case 62:
					g_Hero.Hero_Fall_Exit(nEntityMemID);
					break;
				case 8:
					g_Hero.Hero_GetUp_Exit(nEntityMemID);
					break;
				case 6:
					g_Hero.Hero_Demeged_Exit(nEntityMemID);
					break;
				case 9:
					g_Hero.Hero_BoundDemeged_Exit(nEntityMemID);
					break;
				case 10:
					g_Hero.Hero_JumpDemeged_Exit(nEntityMemID);
					break;
				case 7:
					g_Hero.Hero_KnockDown_Exit(nEntityMemID);
					break;
				// Die is 65 and sits between ObjectControl (64) and the status effects.
				case 65:
					g_Hero.Hero_Die_Exit(nEntityMemID);
					break;
				case 1:
					g_Hero.Hero_Wait_Exit(nEntityMemID);
					break;

				// These states belong to the Hero while in Silpid form, not to the Npc kind 29.
				case 57:
					g_Hero.Hero_Silpid_Wait_Exit(nEntityMemID);
					break;
				case 60:
					g_Hero.Hero_Silpid_Move_Exit(nEntityMemID);
					break;
				case 59:
					g_Hero.Hero_Silpid_Global_Exit(nEntityMemID);
					break;
				case 61:
					g_Hero.Hero_Silpid_Die_Exit(nEntityMemID);
					break;
				case 58:
					g_Hero.Hero_Silpid_Attack_Exit(nEntityMemID);
					break;
				case 46:
					g_Hero.Hero_Gun_Attack_Jump_Exit(nEntityMemID);
					break;
				case 44:
					g_Hero.Hero_Gun_Attack_Up_Exit(nEntityMemID);
					break;
				case 45:
					g_Hero.Hero_Gun_Attack_End_Exit(nEntityMemID);
					break;
				case 42:
					g_Hero.Hero_Gun_Attack1_Exit(nEntityMemID);
					break;
				case 43:
					g_Hero.Hero_Gun_Attack2_Exit(nEntityMemID);
					break;
				case 47:
					g_Hero.Hero_Skill_Gun_Triple_Exit(nEntityMemID);
					break;
				case 52:
					g_Hero.Hero_Skill_Gun_Dance_Exit(nEntityMemID);
					break;

				case 11:
					g_Hero.Hero_Sward_Attack1_Exit(nEntityMemID);
					break;
				case 12:
					g_Hero.Hero_Sward_Attack2_Exit(nEntityMemID);
					break;
				case 13:
					g_Hero.Hero_Sward_Attack_Jump_Exit(nEntityMemID);
					break;
				case 14:
					g_Hero.Hero_Skill_Sword_Up_Exit(nEntityMemID);
					break;
				case 15:
					g_Hero.Hero_Skill_Sword_Jump_Up_Ready_Exit(nEntityMemID);
					break;
				case 16:
					g_Hero.Hero_Skill_Sword_Jump_Up_Exit(nEntityMemID);
					break;
				case 17:
					g_Hero.Hero_Skill_Sword_Jump_Up_Add_Exit(nEntityMemID);
					break;
				case 18:
					g_Hero.Hero_Skill_Sword_Jump_Up_End_Exit(nEntityMemID);
					break;
				case 19:
					g_Hero.Hero_Skill_Sword_Down_Exit(nEntityMemID);
					break;
				case 20:
					g_Hero.Hero_Skill_Sword_Dash_Jump_Up_Exit(nEntityMemID);
					break;
				case 21:
					g_Hero.Hero_Skill_Sword_Ilsum_Exit(nEntityMemID);
					break;
				case 22:
					g_Hero.Hero_Skill_Sword_Defence_Exit(nEntityMemID);
					break;
				case 23:
					g_Hero.Hero_Skill_Sword_Defence_Wait_Exit(nEntityMemID);
					break;

				case 48:
					g_Hero.Hero_Skill_Gun_Over_Triple_Exit(nEntityMemID);
					break;
				case 49:
					g_Hero.Hero_Skill_Gun_Silent_Exit(nEntityMemID);
					break;
				case 50:
					g_Hero.Hero_Skill_Gun_Slow_Exit(nEntityMemID);
					break;
				case 51:
					g_Hero.Hero_Skill_Gun_Sonic_Exit(nEntityMemID);
					break;
				case 53:
					g_Hero.Hero_Skill_Gun_BackDash_Exit(nEntityMemID);
					break;
				case 54:
					g_Hero.Hero_Skill_Gun_Shotgun_Exit(nEntityMemID);
					break;

				case 55:
					g_Hero.Hero_Skill_Gun_Lazer_Exit(nEntityMemID);
					break;
				case 56:
					g_Hero.Hero_Skill_Gun_Longinus_Exit(nEntityMemID);
					break;

				// Status-effect exits: Ice 66, Fire 67, Poison 68, Stun 69.
				case 67:
					g_Hero.Hero_Fire_Exit(nEntityMemID);
					break;
				case 66:
					g_Hero.Hero_Ice_Exit(nEntityMemID);
					break;
				case 69:
					g_Hero.Hero_Stun_Exit(nEntityMemID);
					break;
				case 68:
					g_Hero.Hero_Poison_Exit(nEntityMemID);
					break;

				case 24:
					g_Hero.Hero_Globe_Attack1_Exit(nEntityMemID);
					break;
				case 25:
					g_Hero.Hero_Globe_Attack2_Exit(nEntityMemID);
					break;

				case 26:
					g_Hero.Hero_Globe_Attack_Jump_Exit(nEntityMemID);
					break;
				case 36:
					g_Hero.Hero_Skill_Globe_AttackFront_Exit(nEntityMemID);
					break;
				case 38:
					g_Hero.Hero_Skill_Globe_JumpUpper_Exit(nEntityMemID);
					break;
				case 39:
					g_Hero.Hero_Skill_Globe_JumpAttack2_Exit(nEntityMemID);
					break;

				case 27:
					g_Hero.Hero_Skill_Globe_Throw_Exit(nEntityMemID);
					break;
				case 28:
					g_Hero.Hero_Skill_Globe_Pull_Exit(nEntityMemID);
					break;
				case 29:
					g_Hero.Hero_Skill_Globe_Flower_Exit(nEntityMemID);
					break;
				case 30:
					g_Hero.Hero_Skill_Globe_Fast_Exit(nEntityMemID);
					break;
				case 31:
					g_Hero.Hero_Skill_Globe_Tongbe_Exit(nEntityMemID);
					break;
				case 32:
					g_Hero.Hero_Skill_Globe_Push_Exit(nEntityMemID);
					break;
				case 33:
					g_Hero.Hero_Skill_Globe_Cho_Counter_Exit(nEntityMemID);
					break;
				case 34:
					g_Hero.Hero_Skill_Globe_DashUpper_Exit(nEntityMemID);
					break;
				case 35:
					g_Hero.Hero_Skill_Globe_AttackBack_Exit(nEntityMemID);
					break;
				case 40:
					g_Hero.Hero_Skill_Globe_AttackOne_Exit(nEntityMemID);
					break;
				case 41:
					g_Hero.Hero_Skill_Globe_AttackTwo_Exit(nEntityMemID);
					break;
				case 37:
					g_Hero.Hero_Skill_Globe_DoubleTonbe_Exit(nEntityMemID);
					break;

				// ObjectControl and WeaponChange, 64 and 63, are listed after the skill blocks but
				// are ordinary Hero states.
				case 64:
					g_Hero.Hero_ObjectControl_Exit(nEntityMemID);
					break;
				case 63:
					g_Hero.Hero_WeaponChange_Exit(nEntityMemID);
					break;
					
				}
			}
			break;
		case 15 :
			{
				
				switch(n)
				{
				case 0:
					g_Hero.HeroPet_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Hero.HeroPet_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Hero.HeroPet_Action_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 10 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.HeroBullet_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.HeroBullet_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 16 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.HeroSilent_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.HeroSilent_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 17 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.HeroSlow_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.HeroSlow_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 18 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.HeroSonic_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.HeroSonic_Bomb_Exit(nEntityMemID);
					break;
				case 2:
					g_Bullet.HeroSonic_Wait_Exit(nEntityMemID);
					break;
				case 3:
					g_Bullet.HeroSonic_Release_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 13 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.HeroLazer_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.HeroLazer_Fire_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 12 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.HeroFlower_Bomb_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.HeroFlower_Die_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Longinus goes to its own handler g_HeroLonginus rather than g_Bullet like the other hero
		// projectiles.
		case 14 :
			{
				
				switch(n)
				{
				case 0:
					g_HeroLonginus.HeroLonginus_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// Tank numbers Attack1 1, Attack2_Range 2, Drop 3, Dameged 4, Wait 5, Bomb 6. Its cannon
		// shells are kind 34.
		case 35 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.Tank_Global_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.Tank_Wait_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.Tank_Dameged_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.Tank_Bomb_Exit(nEntityMemID);
					break;								
				case 1:
					g_Monster.Tank_Attack1_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.Tank_Attack2_Range_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.Tank_Drop_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 0 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.Abang_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.Abang_Disappear_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 6 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.Fire_Move_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.Fire_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 37 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.Thunder_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 27 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.RobotBullet_Move_Exit(nEntityMemID);
					break;
				}
			}
			break;	
		case 1 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.BeeBullet_Move_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 30 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.SkyBee1_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.SkyBee1_RangeAttack_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.SkyBee1_Wait_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.SkyBee1_Delay_Exit(nEntityMemID);
					break;	
				}
			}
			break;
		case 31 :
			{ 
				
				switch(n)
				{
				case 0:
					g_Monster.SkyBee2_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.SkyBee2_RangeAttack_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.SkyBee2_Wait_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.SkyBee2_Delay_Exit(nEntityMemID);
					break;
				
				}
			} 
			break;
		// SkyBee3 has no RangeAttack state, so its Wait is 1 and Delay is 2. In SkyBee1, 2 and 4,
		// those numbers mean RangeAttack and Wait.
		case 32 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.SkyBee3_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.SkyBee3_Wait_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.SkyBee3_Delay_Exit(nEntityMemID);
					break;
			

				}
			}
			break;
		case 33 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.SkyBee4_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.SkyBee4_RangeAttack_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.SkyBee4_Wait_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.SkyBee4_Delay_Exit(nEntityMemID);
					break;
				}
			}
			break;
		case 34 :
			{
				
				switch(n)
				{
				case 0:
					g_Bullet.TankCannon_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Bullet.TankCannon_Move_Exit(nEntityMemID);
					break;
				case 2:
					g_Bullet.TankCannon_Count_Exit(nEntityMemID);
					break;
				case 3:
					g_Bullet.TankCannon_Bomb_Exit(nEntityMemID);
					break;
				}
			}
			break;
		// GunArmy numbers Delay as 12, after Hide, Show and TankDrop at 9 to 11.
		case 9 :
			{
				
				switch(n)
				{
				case 0:
					g_Monster.GunArmy_Global_Exit(nEntityMemID);
					break;
				case 1:
					g_Monster.GunArmy_Patrol_Exit(nEntityMemID);
					break;
				case 2:
					g_Monster.GunArmy_Attack_Exit(nEntityMemID);
					break;
				case 3:
					g_Monster.GunArmy_Dameged_Exit(nEntityMemID);
					break;
				case 4:
					g_Monster.GunArmy_DamegedUp_Exit(nEntityMemID);
					break;
				case 5:
					g_Monster.GunArmy_BoundDameged_Exit(nEntityMemID);
					break;
				case 6:
					g_Monster.GunArmy_KnockDown_Exit(nEntityMemID);
					break;
				case 7:
					g_Monster.GunArmy_Die_Exit(nEntityMemID);
					break;
				case 8:
					g_Monster.GunArmy_Wait_Exit(nEntityMemID);
					break;
				case 12:
					g_Monster.GunArmy_Delay_Exit(nEntityMemID);
					break;
				case 9:
					g_Monster.GunArmy_Hide_Exit(nEntityMemID);
					break;
				case 10:
					g_Monster.GunArmy_Show_Exit(nEntityMemID);
					break;
				case 11:
					g_Monster.GunArmy_TankDrop_Exit(nEntityMemID);
					break;	
				}
			}
			break;
		// Unknown kinds are ignored silently.
		default:
			break;
		}
	}
}
