/*
 * Routes state-machine calls for 58 entity kinds to per-state handler methods spread over seven
 * helper objects. Each FSM record carries an owner entity plus current, previous and global state
 * numbers, and any negative number means no state. FSM_ChangeState runs the old state's exit
 * handler and then the new state's enter handler. FSM_Update runs the global state's execute
 * handler and then the current one's, and FSM_HandleMessage offers a telegram to the current state
 * and then to the global state. init() copies the helpers from the canvas, so it must run after
 * the canvas has built them and before any dispatch.
 */
package com.lanbevio.imdevil.game;

public class FSMF {
	
	/**
	 * Marks the no-state value. The guards in FSM_Update, FSM_HandleMessage and FSM_ChangeState
	 * test with > -1 rather than reading this field, so any negative number, for example -7, is
	 * also handled as no state.
	 */
	public final int _FSM_STATE_NONE = -1;
	
	/*-- FSM Class --*/
	static public final int g_AbangFSMClass				= 0;
	static public final int g_BeeBulletFSMClass			= 1;
	static public final int g_BeeFSMClass				= 2;
	static public final int g_BomoFSMClass				= 3;
	static public final int g_DogFSMClass				= 4;
	static public final int g_FatherFSMClass			= 5;
	static public final int g_FireFSMClass				= 6;
	static public final int g_GhostFSMClass				= 7;
	static public final int g_GirlFSMClass				= 8;
	static public final int g_GunArmyFSMClass			= 9;
	/**
	 * Codes 10, 12, 13, 16, 17 and 18 are dispatched to g_Bullet, code 14 to g_HeroLonginus and
	 * code 15 to g_Hero. The Hero prefix alone therefore does not tell which helper receives the
	 * call.
	 */
	static public final int g_HeroBulletFSMClass		= 10;
	static public final int g_HeroFSMClass				= 11;
	static public final int g_HeroFlowerFSMClass		= 12;
	static public final int g_HeroLazerFSMClass			= 13;
	static public final int g_HeroLonginusFSMClass		= 14;
	static public final int g_HeroPetFSMClass			= 15;
	static public final int g_HeroSilentFSMClass		= 16;
	static public final int g_HeroSlowFSMClass			= 17;
	static public final int g_HeroSonicFSMClass			= 18;
	/**
	 * Code 19, like 21, 23 and 36, is dispatched to g_Boss in every switch that has a case for it.
	 */
	static public final int g_KaladFSMClass				= 19;
	static public final int g_KnightFSMClass			= 20;
	static public final int g_LeonFSMClass				= 21;
	static public final int g_MajokFSMClass				= 22;
	static public final int g_MoilisFSMClass			= 23;
	static public final int g_NinjaFSMClass				= 24;
	static public final int g_PololcololFSMClass			= 25;
	static public final int g_ProgFSMClass				= 26;
	static public final int g_RobotBulletFSMClass		= 27;
	static public final int g_RobotFSMClass				= 28;
	static public final int g_SilpidFSMClass			= 29;
	static public final int g_SkyBee1FSMClass			= 30;
	static public final int g_SkyBee2FSMClass			= 31;
	static public final int g_SkyBee3FSMClass			= 32;
	static public final int g_SkyBee4FSMClass			= 33;
	static public final int g_TankCannonFSMClass		= 34;
	static public final int g_TankFSMClass				= 35;
	static public final int g_TanpyongFSMClass			= 36;
	static public final int g_ThunderFSMClass			= 37;
	static public final int g_WizardBlackFSMClass		= 38;
	static public final int g_WizardFSMClass			= 39;
	static public final int g_WizardFireFSMClass		= 40;
	static public final int g_WizardIceFSMClass			= 41;
	static public final int g_WizardStoneFSMClass		= 42;
	static public final int g_ZanchengFSMClass			= 43;
	static public final int g_ZombieFSMClass			= 44;
	/**
	 * Codes 45 through 57 are all dispatched to g_Object, in each of the four switches.
	 */
	static public final int g_BoxFSMClass				= 45;
	static public final int g_ButtonFSMClass			= 46;
	static public final int g_ControllerFSMClass		= 47;
	static public final int g_DoorFSMClass				= 48;
	static public final int g_ItemFSMClass				= 49;
	static public final int g_LampFSMClass				= 50;
	static public final int g_MineFSMClass				= 51;
	static public final int g_PressFSMClass				= 52;
	static public final int g_StoneRoofFSMClass			= 53;
	static public final int g_SnowFSMClass				= 54;
	static public final int g_SawToothFSMClass			= 55;
	static public final int g_StoneFSMClass				= 56;
	static public final int g_WoodFSMClass				= 57;
	
	/**
	 * Set once in the constructor from the static cGameCanvas.g_MainCanvas, so that field must
	 * already hold the canvas when FSMF is constructed. init() later reads the helpers through
	 * this reference.
	 */
	private cGameCanvas g_MainCanvas;
	
	/*-- Game modules, bound in init() --*/
	private BulletF g_Bullet;
	/**
	 * Handler target for codes 2, 4, 7, 9, 20, 24, 25, 26, 28, 30 to 33, 35, 39, 43 and 44.
	 */
	private MonsterF g_Monster;
	/**
	 * Handler target for codes 3, 5, 8, 22 and 29.
	 */
	private NpcF g_Npc;
	/**
	 * Handler target for code 11 and also for code 15, whose handlers carry the HeroPet prefix.
	 */
	private HeroF g_Hero;
	/**
	 * Handler target for code 14 alone, a kind with a single state, number 0.
	 */
	private HeroLonginusF g_HeroLonginus;
	/**
	 * Handler target for codes 45 to 57.
	 */
	private ObjectF g_Object;
	/**
	 * Handler target for codes 19, 21, 23 and 36.
	 */
	private BossF g_Boss;
	
	/**
	 * Captures only the canvas; the seven helper fields stay null until init() runs. Any FSM call
	 * made in between ends in a NullPointerException at the first helper method call.
	 */
	public FSMF(){
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}
	
	/**
	 * Copies the helper references from the canvas, so it must run after the canvas has created
	 * them and before the first FSM call. The copies are not refreshed: if the canvas later
	 * replaces a helper, dispatch keeps reaching the old object until init() is called again.
	 */
	public void init(){
		// g_Bullet serves codes 0, 1, 6, 10, 12, 13, 16, 17, 18, 27, 34, 37, 38, 40, 41 and 42,
		// sixteen kinds in all.
		g_Bullet = g_MainCanvas.g_Bullet;
		g_Monster = g_MainCanvas.g_Monster;
		g_Npc = g_MainCanvas.g_Npc;
		g_Hero = g_MainCanvas.g_Hero;
		g_HeroLonginus = g_MainCanvas.g_HeroLonginus;
		g_Object = g_MainCanvas.g_Object;
		g_Boss = g_MainCanvas.g_Boss;
	}
	
	/**
	 * Replaces the global state without calling any exit or enter handler and without touching
	 * nPreviousState; FSM_ChangeState, by contrast, runs both handlers for the current state. The
	 * short cast keeps only the low 16 bits, so 32768 becomes -32768 and switches the global state
	 * off.
	 */
	public void FSM_SetGlobalState( FSM pFSM, int nState ){
		pFSM.nGlobalState = (short)nState;	
	}

	/**
	 * Raw current state number; a negative value means the machine has no current state.
	 */
	public short FSM_GetCurrentState( FSM pFSM ){
		return pFSM.nCurrentState;
	}

	/**
	 * The state that was current before the most recent FSM_ChangeState; it is -1 when that change
	 * started from no state.
	 */
	public short FSM_GetPreviousState( FSM pFSM ){
		return pFSM.nPreviousState;
	}

	/**
	 * Runs one tick for a machine: the global state's execute handler first, then the current
	 * state's. nCurrentState is read only after the global handler returns, so if that handler
	 * changes state, the newly entered state's execute also runs in this same call. Both lookups
	 * use classFSM, so the global state number is resolved in the same kind table as the current
	 * one.
	 */
	public void FSM_Update( int classFSM, FSM pFSM ){
		/*-- the global state --*/
		if( pFSM.nGlobalState > -1 ){
			FSM_Excute(classFSM,pFSM.nGlobalState, pFSM.nOwner );
		}
		
		/*-- normal state execute --*/
		if( pFSM.nCurrentState > -1 ){
			FSM_Excute( classFSM, pFSM.nCurrentState, pFSM.nOwner );
		}

	}

	/**
	 * Offers a telegram to the current state, and to the global state only if the current one did
	 * not handle it. A current-state handler that returns true therefore hides the message from
	 * the global handler. pFSM.nOwner supplies the entity passed to FSM_OnMessage. Returns false
	 * when both states are negative or when neither handler returns true.
	 */
	public boolean FSM_HandleMessage( int classFSM, FSM pFSM, TELEGRAM pmsg ){
		// The && short-circuits, so FSM_OnMessage is never called with a negative state number.
		if( pFSM.nCurrentState > -1 && FSM_OnMessage(classFSM,pFSM.nCurrentState, pFSM.nOwner, pmsg )){
			return true;
		}
		// Reached only when the current state is missing or its handler returned false.
		if( pFSM.nGlobalState > -1 && FSM_OnMessage(classFSM,pFSM.nGlobalState, pFSM.nOwner, pmsg ) ){
			return true;
		}
		return false;
	}
	
	/**
	 * Switches the current state in a fixed order: save the old number as previous, run its exit
	 * handler, store the new number, run its enter handler. During exit, nCurrentState and
	 * nPreviousState both hold the old number; during enter they hold the new and the old. For
	 * example, changing from 2 to 5 calls FSM_Exit(kind, 2, owner), then FSM_Enter(kind, 5,
	 * owner), and leaves previous at 2. Changing to the state already current still runs exit and
	 * then enter.
	 */
	public void FSM_ChangeState( int classFSM, FSM pFSM, int nNewState){
		// Copied before the negative check, so leaving a machine that had no state records -1 as
		// previous.
		pFSM.nPreviousState = pFSM.nCurrentState;
		// No exit call when there was no current state, as on a machine's first transition.
		if( pFSM.nCurrentState > -1 ){
			FSM_Exit( classFSM, pFSM.nCurrentState, pFSM.nOwner );
		}
		// The short cast keeps the low 16 bits, so 65536 becomes 0. Passing -1 leaves the machine
		// with no current state, and no enter handler runs.
		pFSM.nCurrentState = (short)nNewState;
		if( pFSM.nCurrentState > -1 ){
			FSM_Enter( classFSM, pFSM.nCurrentState, pFSM.nOwner );
		}
	}



	/**
	 * Maps a kind code and a state number to one enter handler and calls it with the entity.
	 * Unknown kinds and unknown state numbers reach a default and do nothing, so a wrong number
	 * fails silently. For every kind, the state numbers here must agree with FSM_Excute, FSM_Exit
	 * and FSM_OnMessage, because one FSM record drives all four tables.
	 */
	public void FSM_Enter(int nKind, int n, ENTITY nEntityMemID)
	{
		// nKind selects the entity kind, n the state being entered
		switch(nKind){
		// Code 35 is served by g_Monster with states 0 to 6. An n of 7 or more hits the inner
		// default, and the tank gets no enter call.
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
		// Code 28 uses g_Monster with states 0 to 7; Attack at 2 and RangeAttack at 3 are separate
		// states with separate handlers.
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
		// Code 20 uses g_Monster with states 0 to 10. The Defence pair sits at 9 and 10 and is
		// reached by number like any other state.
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
		// Code 24 uses g_Monster and has the widest monster range here, states 0 to 14. Numbers 12
		// to 14 cover Appear, Disappear and the damaged disappear.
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
		// Code 39 uses g_Monster with states 0 to 10. The WizardBlack, WizardFire, WizardIce and
		// WizardStone handlers are separate kinds 38, 40, 41 and 42 on g_Bullet.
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
		// Code 4 uses g_Monster with states 0 to 10; Die is 7 and Bomb is 8.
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
		// Code 25 uses g_Monster with states 0 to 9 but in its own order: 1 is Wait, 2 is Delay
		// and 3 is Move. Kinds such as 4 and 20 put Patrol at 1 instead.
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
		// Code 30 uses g_Monster with four states, 0 to 3. It has no Patrol state, so its state 1
		// is the ranged attack.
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
		// Code 31 uses g_Monster and numbers its four states exactly like code 30.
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
		// Code 32 uses g_Monster with only three states and no RangeAttack, so Wait is 1 and Delay
		// is 2 here, one lower than in codes 30, 31 and 33. Reusing another sky bee's numbers
		// picks the wrong handler.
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
		// Code 33 uses g_Monster with the same four-state numbering as codes 30 and 31.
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
		// Code 2 uses g_Monster with states 0 to 6. Its RangeAttack is state 3, not state 1 as for
		// the sky bees.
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
		// Code 9 uses g_Monster with states 0 to 12. Hide, Show and TankDrop sit at 9 to 11, after
		// Wait, and Delay comes last at 12.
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
		// Code 43 uses g_Monster with states 0 to 4 and has no Wait or Delay state; Summon is 4.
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
		// Code 26 uses g_Monster with states 0 to 6, with KnockDown at 2 and Bound at 3.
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
		// Code 7 uses g_Monster with states 0 to 2. State 0 is Ghost_Appear, not a Global handler,
		// whereas every other g_Monster kind puts a Global handler at 0.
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
		// Code 44 uses g_Monster with states 0 to 8, including GetUp at 6 after Die at 5.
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
		// Code 3 uses g_Npc and has the smallest NPC table, states 0 to 2.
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
		// Code 5 uses g_Npc with states 0 to 4, with Die at 3 before Dameged at 4.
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
		// Code 8 uses g_Npc with states 0 to 4, where Down is 3 and Die is 4.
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
		// Code 22 uses g_Npc with states 0 to 3 and has no Die state.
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
		// Code 29 uses g_Npc with states 0 to 7. These are distinct from the hero's Silpid states
		// 57 to 61 under code 11, which go to g_Hero.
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
		// Code 6 uses g_Bullet with two states, Move at 0 and Bomb at 1; an n of 2 or more does
		// nothing.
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
		// Code 27 uses g_Bullet with a single state, 0; any other n is ignored.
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
		// Code 1 uses g_Bullet with a single state 0, mirroring code 27.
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
		// Code 34 uses g_Bullet with states 0 to 3. It is the only g_Bullet kind with a Global
		// handler, at 0.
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
		// Code 37 uses g_Bullet with one state, 0, which is a Bomb handler rather than a Move
		// handler.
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
		// Code 0 uses g_Bullet with states 0 and 1; state 1 is Disappear rather than Bomb.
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
		// Code 38 uses g_Bullet with Move at 0 and Bomb at 1.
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
		// Code 42 uses g_Bullet with the same Move 0, Bomb 1 layout as code 38.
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
		// Code 41 uses g_Bullet with only a Move state at 0 and no Bomb state to change to.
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
		// Code 40 uses g_Bullet with only state 0, a Bomb handler; it has no Move state.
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
		// Code 10 uses g_Bullet with Move at 0 and Bomb at 1.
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
		// Code 13 uses g_Bullet. Case 1 is written before case 0, which makes no difference to a
		// switch: 0 is Move and 1 is Fire, matching the other three tables.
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
		// Code 16 uses g_Bullet with Move at 0 and Bomb at 1.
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
		// Code 18 uses g_Bullet with four states, adding Wait at 2 and Release at 3 after Move and
		// Bomb.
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
		// Code 17 uses g_Bullet with Move at 0 and Bomb at 1.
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
		// Code 14 is the one kind routed to g_HeroLonginus; its only state is 0.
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
		// Code 12 uses g_Bullet; state 0 is Bomb and 1 is Die, and there is no Move state.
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
		// Code 19 uses g_Boss with states 0 to 10. JumpLazer at 8 and ShortLazer at 10 are
		// separate from Lazer at 4.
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
		// Code 21 uses g_Boss with states 0 to 13. The SkillMoment states run from 4 to 6, and
		// Move is last at 13.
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
		// Code 23 uses g_Boss with states 0 to 14; its five Attack states occupy 2 to 6.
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
		// Code 36 uses g_Boss with states 0 to 10. Attack_Angry at 4 and Angry at 10 are different
		// states with different handlers.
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
		// Code 56 uses g_Object with Global at 0 and Wait at 1.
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
		// Code 54 uses g_Object with states 0 to 3, ending in Die at 3.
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
		// Code 52 uses g_Object with two states and no Global handler: 0 is On and 1 is Off.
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
		// Code 51 uses g_Object with only state 0.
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
		// Code 49 uses g_Object with states 0 to 2; Up is 2.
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
		// Code 57 uses g_Object with only state 0, a Move handler.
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
		// Code 47 uses g_Object with On at 0 and Off at 1, the same layout as codes 52 and 55.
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
		// Code 48 uses g_Object with states 0 to 3. Close and Closeing are 0 and 2, and Open and
		// Opening are 1 and 3, so related handlers are not adjacent numbers.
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
		// Code 53 uses g_Object with states 0 to 4, with Fall at 2 and Down at 4.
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
		// Code 55 uses g_Object with On at 0 and Off at 1.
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
		// Code 50 uses g_Object with only state 0.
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
		// Code 45 uses g_Object with states 0 to 2; Bomb is 2.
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
		// Code 46 uses g_Object with states 0 to 3. As with code 48, the NonPress and Press
		// handlers take 0 and 1, and the NonPressing and Pressing handlers take 2 and 3.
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
		// Code 11 uses g_Hero and has the largest table, states 0 to 69. The numbers are grouped
		// by handler family: movement and damage 0 to 10, sword 11 to 23, globe 24 to 41, gun 42
		// to 56, Silpid 57 to 61. Fall, WeaponChange, ObjectControl, Die and the Ice, Fire, Poison
		// and Stun handlers fill 62 to 69.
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
					// States 11 to 13 call Sward-named handlers, and 14 to 23 call Skill_Sword
					// handlers, all on g_Hero.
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
					// States 24 to 26 are Globe attacks, and 27 to 41 are Skill_Globe handlers.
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
					// States 42 to 46 are Gun attacks, and 47 to 56 are Skill_Gun handlers.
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
					// States 57 to 61 call Hero_Silpid handlers. Hero_Silpid_Global is 59 here,
					// not 0, so it is dispatched like any ordinary state number.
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
					// States 62 to 69 follow the Silpid block and end the hero table; a hero n of
					// 70 or more reaches the inner default.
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
		// Code 15 also goes to g_Hero, through HeroPet handlers, with states 0 to 2.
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
		// Any kind code outside 0 to 57 ends here with no call.
		default:
		break;
		}
	}


    // Dispatches the execute handler for state nState of an entity of kind nKind.
    public void FSM_Excute(int nKind, int nState, ENTITY nEntityMemID) {
        // There are no default branches: an unknown kind or state number simply skips the call.
        // FSM_Update calls this up to twice per tick with the same kind, once with the global
        // state number and once with the current one. Two different handlers of one kind can
        // therefore both run for an entity in one tick.
        switch(nKind) {
            // g_Bullet, states 0 and 1. Any other number leaves the entity without a per-tick
            // update.
            case 0: // Abang
                switch(nState) {
                    case 0:	g_Bullet.Abang_Move_Excute(nEntityMemID); break;
                    case 1:	g_Bullet.Abang_Disappear_Excute(nEntityMemID); break;
                }
                break;
            // g_Bullet, single state 0; any other number runs nothing each tick.
            case 1: // BeeBullet
                switch(nState) {
                    case 0: g_Bullet.BeeBullet_Move_Excute(nEntityMemID); break;
                }
                break;
            // g_Monster, states 0 to 6, numbered as in FSM_Enter, with RangeAttack at 3.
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
            // g_Npc, states 0 to 2; a higher number skips the per-tick call.
            case 3: // Bomo
                switch(nState) {
                    case 0: g_Npc.Bomo_Global_Excute(nEntityMemID); break;
                    case 1: g_Npc.Bomo_Wait_Excute(nEntityMemID); break;
                    case 2: g_Npc.Bomo_Move_Excute(nEntityMemID); break;
                }
                break;
            // g_Monster, states 0 to 10, with Die at 7 and Bomb at 8 as in FSM_Enter.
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
            // g_Npc, states 0 to 4, with Die at 3 and Dameged at 4.
            case 5: // Father
                switch(nState) {
                    case 0:	g_Npc.Father_Global_Excute(nEntityMemID); break;
                    case 1:	g_Npc.Father_Wait_Excute(nEntityMemID); break;
                    case 2:	g_Npc.Father_Move_Excute(nEntityMemID); break;
                    case 3:	g_Npc.Father_Die_Excute(nEntityMemID); break;
                    case 4:	g_Npc.Father_Dameged_Excute(nEntityMemID); break;
                }
                break;
            // g_Bullet, with Move at 0 and Bomb at 1.
            case 6: // FireBullet
                switch(nState) {
                    case 0: g_Bullet.Fire_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.Fire_Bomb_Excute(nEntityMemID); break;
                }
                break;
            // g_Monster, states 0 to 2. There is no Global handler at 0, so a global state 0 here
            // would run Ghost_Appear_Excute.
            case 7: // Ghost
                switch(nState) {
                    case 0: g_Monster.Ghost_Appear_Excute(nEntityMemID); break;
                    case 1: g_Monster.Ghost_Move_Excute(nEntityMemID); break;
                    case 2: g_Monster.Ghost_End_Excute(nEntityMemID); break;
                }
                break;
            // g_Npc, states 0 to 4, with Down at 3 and Die at 4.
            case 8: // Girl
                switch(nState) {
                    case 0: g_Npc.Girl_Global_Excute(nEntityMemID); break;
                    case 1: g_Npc.Girl_Wait_Excute(nEntityMemID); break;
                    case 2: g_Npc.Girl_Move_Excute(nEntityMemID); break;
                    case 3: g_Npc.Girl_Down_Excute(nEntityMemID); break;
                    case 4: g_Npc.Girl_Die_Excute(nEntityMemID); break;
                }
                break;
            // g_Monster, states 0 to 12, the same numbering as the FSM_Enter table.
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
            // g_Bullet, with Move at 0 and Bomb at 1.
            case 10: // HeroBullet
                switch(nState) {
                    case 0: g_Bullet.HeroBullet_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroBullet_Bomb_Excute(nEntityMemID); break;
                }
                break;
            // g_Hero, states 0 to 69 in the same order as FSM_Enter. Adding a hero state means
            // adding a case with the same number here, in FSM_Enter, in FSM_Exit and in
            // FSM_OnMessage.
            case 11: // Hero
                switch(nState) {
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
                    case 57: g_Hero.Hero_Silpid_Wait_Excute(nEntityMemID);break;
                    case 58: g_Hero.Hero_Silpid_Attack_Excute(nEntityMemID);break;
                    case 59: g_Hero.Hero_Silpid_Global_Excute(nEntityMemID);break;
                    case 60: g_Hero.Hero_Silpid_Move_Excute(nEntityMemID);break;
                    case 61: g_Hero.Hero_Silpid_Die_Excute(nEntityMemID);break;
                    case 62: g_Hero.Hero_Fall_Excute(nEntityMemID);break;
                    case 63: g_Hero.Hero_WeaponChange_Excute(nEntityMemID);break;
                    case 64: g_Hero.Hero_ObjectControl_Excute(nEntityMemID);break;
                    case 65: g_Hero.Hero_Die_Excute(nEntityMemID);break;
                    case 66: g_Hero.Hero_Ice_Excute(nEntityMemID);break;
                    case 67: g_Hero.Hero_Fire_Excute(nEntityMemID);break;
                    case 68: g_Hero.Hero_Poison_Excute(nEntityMemID);break;
                    case 69: g_Hero.Hero_Stun_Excute(nEntityMemID);break;
                }
                break;
            // g_Bullet; 0 is Bomb and 1 is Die, and there is no Move state.
            case 12: // HeroFlower
                switch(nState) {
                    case 0: g_Bullet.HeroFlower_Bomb_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroFlower_Die_Excute(nEntityMemID); break;
                }
                break;
            // g_Bullet; 0 is Move and 1 is Fire, listed here in numeric order.
            case 13: // HeroLazer
                switch(nState) {
                    case 0: g_Bullet.HeroLazer_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroLazer_Fire_Excute(nEntityMemID); break;
                }
                break;
            // g_HeroLonginus, single state 0; the only kind dispatched to that helper.
            case 14: // HeroLonginus
                switch(nState) {
                    case 0: g_HeroLonginus.HeroLonginus_Bomb_Excute(nEntityMemID); break;
                }
                break;
            // g_Hero through HeroPet handlers, states 0 to 2.
            case 15: // HeroPet
                switch(nState) {
                    case 0: g_Hero.HeroPet_Global_Excute(nEntityMemID); break;
                    case 1: g_Hero.HeroPet_Wait_Excute(nEntityMemID); break;
                    case 2: g_Hero.HeroPet_Action_Excute(nEntityMemID); break;
                }
                break;
            // g_Bullet, with Move at 0 and Bomb at 1.
            case 16: // HeroSilent
                switch(nState) {
                    case 0: g_Bullet.HeroSilent_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroSilent_Bomb_Excute(nEntityMemID); break;
                }
                break;
            // g_Bullet, with Move at 0 and Bomb at 1, the same layout as code 16.
            case 17: // HeroSlow
                switch(nState) {
                    case 0: g_Bullet.HeroSlow_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroSlow_Bomb_Excute(nEntityMemID); break;
                }
                break;
            // g_Bullet, states 0 to 3, with Wait at 2 and Release at 3.
            case 18: // HeroSonic
                switch(nState) {
                    case 0: g_Bullet.HeroSonic_Move_Excute(nEntityMemID); break;
                    case 1: g_Bullet.HeroSonic_Bomb_Excute(nEntityMemID); break;
                    case 2: g_Bullet.HeroSonic_Wait_Excute(nEntityMemID); break;
                    case 3: g_Bullet.HeroSonic_Release_Excute(nEntityMemID); break;
                }
                break;
            // g_Boss, states 0 to 10; the three Lazer variants are 4, 8 and 10.
            case 19: // Kalad
                switch(nState) {
                    case 0: g_Boss.Kalad_Global_Excute(nEntityMemID); break;
                    case 1: g_Boss.Kalad_Jump_Excute(nEntityMemID); break;
                    case 2: g_Boss.Kalad_Drill_Excute(nEntityMemID); break;
                    case 3: g_Boss.Kalad_Drill_Bomb_Excute(nEntityMemID); break;
                    case 4: g_Boss.Kalad_Lazer_Excute(nEntityMemID); break;
                    case 5: g_Boss.Kalad_HeadBomb_Excute(nEntityMemID); break;
                    case 6: g_Boss.Kalad_Wait_Excute(nEntityMemID); break;
                    case 7: g_Boss.Kalad_Die_Excute(nEntityMemID); break;
                    case 8: g_Boss.Kalad_JumpLazer_Excute(nEntityMemID); break;
                    case 9: g_Boss.Kalad_DieEffect_Excute(nEntityMemID); break;
                    case 10: g_Boss.Kalad_ShortLazer_Excute(nEntityMemID); break;
                }
                break;
            // g_Monster, states 0 to 10, with the Defence pair at 9 and 10.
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
            // g_Boss, states 0 to 13, with the SkillMoment states at 4 to 6.
            case 21: // Leon
                switch (nState){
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
            // g_Npc, states 0 to 3.
            case 22: // Majok
                switch(nState) {
                    case 0: g_Npc.Majok_Global_Excute(nEntityMemID); break;
                    case 1: g_Npc.Majok_Wait_Excute(nEntityMemID); break;
                    case 2: g_Npc.Majok_Move_Excute(nEntityMemID); break;
                    case 3: g_Npc.Majok_Down_Excute(nEntityMemID); break;
                }
                break;
            // g_Boss, states 0 to 14, with the Attack states at 2 to 6.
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
            // g_Monster, states 0 to 14, the widest monster table.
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
            // g_Monster, states 0 to 9, with Wait at 1, Delay at 2 and Move at 3.
            case 25: // Pololcolol
                switch (nState){
                    case 0:g_Monster.Pololcolol_Global_Excute(nEntityMemID);break;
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
            // g_Monster, states 0 to 6, with KnockDown at 2 and Bound at 3.
            case 26: // Prog
                switch (nState){
                    case 0:g_Monster.Prog_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Prog_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Prog_KnockDown_Excute(nEntityMemID);break;
                    case 3:g_Monster.Prog_Bound_Excute(nEntityMemID);break;
                    case 4:g_Monster.Prog_Die_Excute(nEntityMemID);break;
                    case 5:g_Monster.Prog_Wait_Excute(nEntityMemID);break;
                    case 6:g_Monster.Prog_Delay_Excute(nEntityMemID);break;
                }
                break;
            // g_Bullet, single state 0.
            case 27: // RobotBullet
                switch (nState){
                    case 0:g_Bullet.RobotBullet_Move_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 7, with RangeAttack at 3.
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
            // g_Npc, states 0 to 7, separate from the hero's Silpid states under code 11.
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
            // g_Monster, states 0 to 3, with RangeAttack at 1.
            case 30: // SkyBee1
                switch (nState){
                    case 0:g_Monster.SkyBee1_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.SkyBee1_RangeAttack_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee1_Wait_Excute(nEntityMemID);break;
                    case 3:g_Monster.SkyBee1_Delay_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 3, the same layout as code 30.
            case 31: // SkyBee2
                switch (nState){
                    case 0:g_Monster.SkyBee2_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.SkyBee2_RangeAttack_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee2_Wait_Excute(nEntityMemID);break;
                    case 3:g_Monster.SkyBee2_Delay_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 2. Wait is 1 and Delay is 2 because this kind has no
            // RangeAttack.
            case 32: // SkyBee3
                switch (nState){
                    case 0:g_Monster.SkyBee3_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.SkyBee3_Wait_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee3_Delay_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 3, the same layout as codes 30 and 31.
            case 33: // SkyBee4
                switch (nState){
                    case 0:g_Monster.SkyBee4_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.SkyBee4_RangeAttack_Excute(nEntityMemID);break;
                    case 2:g_Monster.SkyBee4_Wait_Excute(nEntityMemID);break;
                    case 3:g_Monster.SkyBee4_Delay_Excute(nEntityMemID);break;
                }
                break;
            // g_Bullet, states 0 to 3, with the only bullet Global handler at 0.
            case 34: // TankCannon
                switch (nState){
                    case 0:g_Bullet.TankCannon_Global_Excute(nEntityMemID);break;
                    case 1:g_Bullet.TankCannon_Move_Excute(nEntityMemID);break;
                    case 2:g_Bullet.TankCannon_Count_Excute(nEntityMemID);break;
                    case 3:g_Bullet.TankCannon_Bomb_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 6, with Bomb at 6.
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
            // g_Boss, states 0 to 10, with Attack_Angry at 4 and Angry at 10 kept apart.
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
            // g_Bullet, single Bomb state 0.
            case 37: // Thunder
                switch (nState){
                    case 0:g_Bullet.Thunder_Bomb_Excute(nEntityMemID);break;
                }
                break;
            // g_Bullet, with Move at 0 and Bomb at 1.
            case 38: // WizardBlack
                switch (nState){
                    case 0:g_Bullet.WizardBlack_Move_Excute(nEntityMemID);break;
                    case 1:g_Bullet.WizardBlack_Bomb_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 10.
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
            // g_Bullet, single Bomb state 0, and no Move state.
            case 40: // WizardFire
                switch (nState){
                    case 0:g_Bullet.WizardFire_Bomb_Excute(nEntityMemID);break;
                }
                break;
            // g_Bullet, single Move state 0, and no Bomb state.
            case 41: // WizardIce
                switch (nState){
                    case 0:g_Bullet.WizardIce_Move_Excute(nEntityMemID);break;
                }
                break;
            // g_Bullet, with Move at 0 and Bomb at 1.
            case 42: // WizardStone
                switch (nState){
                    case 0:g_Bullet.WizardStone_Move_Excute(nEntityMemID);break;
                    case 1:g_Bullet.WizardStone_Bomb_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 4, with Summon at 4.
            case 43: // Zancheng
                switch (nState){
                    case 0:g_Monster.Zancheng_Global_Excute(nEntityMemID);break;
                    case 1:g_Monster.Zancheng_Patrol_Excute(nEntityMemID);break;
                    case 2:g_Monster.Zancheng_KnockDown_Excute(nEntityMemID);break;
                    case 3:g_Monster.Zancheng_Bound_Excute(nEntityMemID);break;
                    case 4:g_Monster.Zancheng_Summon_Excute(nEntityMemID);break;
                }
                break;
            // g_Monster, states 0 to 8, with GetUp at 6.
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
            // g_Object, states 0 to 2, with Bomb at 2.
            case 45: // Box
                switch (nState){
                    case 0:g_Object.Box_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Box_Wait_Excute(nEntityMemID);break;
                    case 2:g_Object.Box_Bomb_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, states 0 to 3, with the -ing handlers at 2 and 3.
            case 46: // Button
                switch (nState){
                    case 0:g_Object.Button_NonPress_Excute(nEntityMemID);break;
                    case 1:g_Object.Button_Press_Excute(nEntityMemID);break;
                    case 2:g_Object.Button_NonPressing_Excute(nEntityMemID);break;
                    case 3:g_Object.Button_Pressing_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, with On at 0 and Off at 1.
            case 47: // Controller
                switch (nState){
                    case 0:g_Object.Controller_On_Excute(nEntityMemID);break;
                    case 1:g_Object.Controller_Off_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, states 0 to 3, with Close at 0, Open at 1 and the -ing handlers at 2 and
            // 3.
            case 48: // Door
                switch (nState){
                    case 0:g_Object.Door_Close_Excute(nEntityMemID);break;
                    case 1:g_Object.Door_Open_Excute(nEntityMemID);break;
                    case 2:g_Object.Door_Closeing_Excute(nEntityMemID);break;
                    case 3:g_Object.Door_Opening_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, states 0 to 2, with Up at 2.
            case 49: // Item
                switch (nState){
                    case 0:g_Object.Item_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Item_Wait_Excute(nEntityMemID);break;
                    case 2:g_Object.Item_Up_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, single state 0.
            case 50: // Lamp
                switch (nState){
                    case 0:g_Object.Lamp_Global_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, single state 0.
            case 51: // Mine
                switch (nState){
                    case 0:g_Object.Mine_Global_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, with On at 0 and Off at 1.
            case 52: // Press
                switch (nState){
                    case 0:g_Object.Press_On_Excute(nEntityMemID);break;
                    case 1:g_Object.Press_Off_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, states 0 to 4, with Fall at 2 and Down at 4.
            case 53: // StoneRoof
                switch (nState){
                    case 0:g_Object.StoneRoof_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.StoneRoof_HangOn_Excute(nEntityMemID);break;
                    case 2:g_Object.StoneRoof_Fall_Excute(nEntityMemID);break;
                    case 3:g_Object.StoneRoof_Wait_Excute(nEntityMemID);break;
                    case 4:g_Object.StoneRoof_Down_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, states 0 to 3, with Die at 3.
            case 54: // Snow
                switch (nState){
                    case 0:g_Object.Snow_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Snow_Wait_Excute(nEntityMemID);break;
                    case 2:g_Object.Snow_Move_Excute(nEntityMemID);break;
                    case 3:g_Object.Snow_Die_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, with On at 0 and Off at 1.
            case 55: // SawTooth
                switch (nState){
                    case 0:g_Object.SawTooth_On_Excute(nEntityMemID);break;
                    case 1:g_Object.SawTooth_Off_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, with Global at 0 and Wait at 1.
            case 56: // Stone
                switch (nState){
                    case 0:g_Object.Stone_Global_Excute(nEntityMemID);break;
                    case 1:g_Object.Stone_Wait_Excute(nEntityMemID);break;
                }
                break;
            // g_Object, single Move state 0; the last code, 57.
            case 57: // Wood
                switch (nState){
                    case 0:g_Object.Wood_Move_Excute(nEntityMemID);break;
                }
                break;
        }
    }


	// nKind selects the entity type, n the state being left
	public void FSM_Exit(int nKind , int n, ENTITY nEntityMemID)
	{
		// FSM_ChangeState calls this while nCurrentState still holds the state being left. Several
		// kinds list their cases out of numeric order, which a switch ignores; what matters is
		// that each number names the same state as in FSM_Enter. Unmatched kinds and unmatched
		// state numbers run no exit handler.
		switch(nKind)
		{
		// Bomo, code 3, on g_Npc, states 0 to 2.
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
		// Stone, code 56, on g_Object. Wait is listed before Global but keeps the same numbers, 1
		// and 0, as in FSM_Enter.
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
		// StoneRoof, code 53, on g_Object, states 0 to 4 in shuffled order. Each label still
		// matches FSM_Enter; Fall, for example, is 2 in both.
		case 53 :
			{
				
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
		// Lamp, code 50, on g_Object, with only state 0.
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
		// Controller, code 47, on g_Object; Off at 1 is listed before On at 0.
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
		// Door, code 48, on g_Object, states 0 to 3 in numeric order.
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
		// Button, code 46, on g_Object, states 0 to 3.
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
		// Mine, code 51, on g_Object, with only state 0.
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
		// Press, code 52, on g_Object, with On at 0 and Off at 1.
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
		// SawTooth, code 55, on g_Object; Off at 1 is listed before On at 0.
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
		// Item, code 49, on g_Object, states 0 to 2.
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
		// Snow, code 54, on g_Object. Move at 2 is listed before Wait at 1, with numbers matching
		// FSM_Enter.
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
		// Wood, code 57, on g_Object, with only Move at 0.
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
		// Box, code 45, on g_Object, states 0 to 2.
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
		// Zombie, code 44, on g_Monster, states 0 to 8.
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
		// Wizard, code 39, on g_Monster, states 0 to 10.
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
		// Robot, code 28, on g_Monster. RangeAttack at 3 is listed after KnockDown at 5 but keeps
		// the number it has in FSM_Enter.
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
		// Pololcolol, code 25, on g_Monster. Move at 3 and Delay at 2 are listed last, with
		// FSM_Enter's numbering of Wait 1, Delay 2 and Move 3.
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
		// Knight, code 20, on g_Monster, states 0 to 10.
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
		// Ninja, code 24, on g_Monster, states 0 to 14.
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
		// Bee, code 2, on g_Monster; KnockDown at 4 is listed before RangeAttack at 3.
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
		// Dog, code 4, on g_Monster, states 0 to 10.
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
		// Ghost, code 7, on g_Monster, states 0 to 2, starting with Appear rather than a Global
		// handler.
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
		// Prog, code 26, on g_Monster, states 0 to 6.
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
		// Leon, code 21, on g_Boss, covering all fourteen states 0 to 13 in shuffled order;
		// SkillAbang at 3 is listed last.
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
		// Moilis, code 23, on g_Boss, covering states 0 to 14 in shuffled order; Down at 14 is
		// listed before Deffence at 13.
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
		// Tanpyong, code 36, on g_Boss, states 0 to 10 in shuffled order. Angry at 10 is distinct
		// from Attack_Angry at 4.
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
		// Zancheng, code 43, on g_Monster; Bound at 3 is listed before KnockDown at 2.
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
		// Father, code 5, on g_Npc, states 0 to 4.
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
		// Girl, code 8, on g_Npc, states 0 to 4.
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
		// Majok, code 22, on g_Npc, states 0 to 3.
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
		// Silpid, code 29, on g_Npc, states 0 to 7 listed out of order; Attack_Bottom at 2 comes
		// last.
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
		// WizardBlack, code 38, on g_Bullet, with Move at 0 and Bomb at 1.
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
		// WizardIce, code 41, on g_Bullet, with only Move at 0.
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
		case 40 :
			{
				
				// WizardFire, code 40, on g_Bullet, with only Bomb at 0.
				switch(n)
				{
				case 0:
					g_Bullet.WizardFire_Bomb_Exit(nEntityMemID);
					break;
				
				}
			}
			break;
		// WizardStone, code 42, on g_Bullet, with Move at 0 and Bomb at 1.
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
		// Hero, code 11, on g_Hero. The cases appear in loose groups rather than numeric order,
		// but all seventy states 0 to 69 have an exit case, each under the same number as in
		// FSM_Enter.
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
				case 65:
					g_Hero.Hero_Die_Exit(nEntityMemID);
					break;
				case 1:
					g_Hero.Hero_Wait_Exit(nEntityMemID);
					break;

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

				case 64:
					g_Hero.Hero_ObjectControl_Exit(nEntityMemID);
					break;
				case 63:
					g_Hero.Hero_WeaponChange_Exit(nEntityMemID);
					break;
					
				}
			}
			break;
		// HeroPet, code 15, on g_Hero, states 0 to 2.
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
		// HeroBullet, code 10, on g_Bullet, with Move at 0 and Bomb at 1.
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
		// HeroSilent, code 16, on g_Bullet, with Move at 0 and Bomb at 1.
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
		// HeroSlow, code 17, on g_Bullet, with Move at 0 and Bomb at 1.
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
		// HeroSonic, code 18, on g_Bullet, states 0 to 3.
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
		// HeroLazer, code 13, on g_Bullet, with Move at 0 and Fire at 1.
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
		// HeroFlower, code 12, on g_Bullet, with Bomb at 0 and Die at 1.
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
		// HeroLonginus, code 14, on g_HeroLonginus, with only state 0.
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
		// Tank, code 35, on g_Monster. Global, Wait, Dameged and Bomb are listed before the attack
		// and Drop states, all numbered as in FSM_Enter.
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
		// Abang, code 0, on g_Bullet, with Move at 0 and Disappear at 1.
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
		// Fire, code 6, on g_Bullet, with Move at 0 and Bomb at 1.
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
		// Thunder, code 37, on g_Bullet, with only Bomb at 0.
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
		// RobotBullet, code 27, on g_Bullet, with only Move at 0.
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
		// BeeBullet, code 1, on g_Bullet, with only Move at 0.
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
		// SkyBee1, code 30, on g_Monster, states 0 to 3.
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
		// SkyBee2, code 31, on g_Monster, states 0 to 3.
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
		// SkyBee3, code 32, on g_Monster, states 0 to 2 with no RangeAttack, so Wait is 1.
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
		// SkyBee4, code 33, on g_Monster, states 0 to 3.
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
		// TankCannon, code 34, on g_Bullet, states 0 to 3.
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
		// GunArmy, code 9, on g_Monster. Delay at 12 is listed before Hide, Show and TankDrop at 9
		// to 11.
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
		// A kind with no case above runs no exit handler when FSM_ChangeState leaves one of its
		// states.
		default:
			break;
		}
	}

	/*
	* Holds the entity helper references and the message dispatch method, which routes each
	* state-machine kind and state number to the matching handler on one of the entity helpers.
	*/

    public boolean FSM_OnMessage(int nKind, int nMeID, ENTITY pSender, TELEGRAM pMsg) {
        // Stays false for any kind or state number without a case. FSM_HandleMessage reads that as
        // unhandled and goes on to try the global state.
        boolean bRet = false;
        // nMeID is the state number, and when FSM_HandleMessage calls this, pSender holds the
        // FSM's owner entity. Each case stores the handler's own boolean, so true means that state
        // consumed the telegram. Handlers receive the entity and the telegram but not the state
        // number, so the number must select the right method here.
        switch(nKind) {
            // Abang, code 0, on g_Bullet. States 0 and 1 return the handler's result; others
            // return false.
            case 0:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.Abang_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.Abang_Disappear_OnMessage(pSender, pMsg); break;
                }
                break;
            // BeeBullet, code 1, on g_Bullet; only state 0 can report handling.
            case 1:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.BeeBullet_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            // Bee, code 2, on g_Monster, states 0 to 6.
            case 2:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Bee_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Bee_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Bee_Attack_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Bee_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Bee_KnockDown_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Bee_Wait_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Bee_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            // Bomo, code 3, on g_Npc, states 0 to 2.
            case 3:
                switch(nMeID) {
                    case 0: bRet = g_Npc.Bomo_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Bomo_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Bomo_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            // Dog, code 4, on g_Monster, states 0 to 10.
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
            // Father, code 5, on g_Npc, states 0 to 4.
            case 5:
                switch(nMeID) {
                    case 0: bRet = g_Npc.Father_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Father_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Father_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Npc.Father_Die_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Npc.Father_Dameged_OnMessage(pSender, pMsg); break;
                }
                break;
            // Fire, code 6, on g_Bullet, with Move at 0 and Bomb at 1.
            case 6:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.Fire_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.Fire_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // Ghost, code 7, on g_Monster, states 0 to 2, with Appear at 0.
            case 7:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Ghost_Appear_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Ghost_Move_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Ghost_End_OnMessage(pSender, pMsg); break;
                }
                break;
            // Girl, code 8, on g_Npc, states 0 to 4.
            case 8:
                switch(nMeID) {
                    case 0: bRet = g_Npc.Girl_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Girl_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Girl_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Npc.Girl_Down_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Npc.Girl_Die_OnMessage(pSender, pMsg); break;
                }
                break;
            // GunArmy, code 9, on g_Monster, states 0 to 12.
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
                    case 11: bRet = g_Monster.GunArmy_TankDrop_OnMessage(pSender, pMsg); break;
                    case 12: bRet = g_Monster.GunArmy_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            // HeroBullet, code 10, on g_Bullet, with Move at 0 and Bomb at 1.
            case 10:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroBullet_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroBullet_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // Hero, code 11, on g_Hero, states 0 to 69. While the hero's current state is a Silpid
            // state from 57 to 61, its messages reach the Hero_Silpid handlers before any global
            // state.
            case 11:
                switch(nMeID) {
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
            // HeroFlower, code 12, on g_Bullet, with Bomb at 0 and Die at 1.
            case 12:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroFlower_Bomb_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroFlower_Die_OnMessage(pSender, pMsg); break;
                }
                break;
            // HeroLazer, code 13, on g_Bullet, with Move at 0 and Fire at 1.
            case 13:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroLazer_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroLazer_Fire_OnMessage(pSender, pMsg); break;
                }
                break;
            // HeroLonginus, code 14, on g_HeroLonginus, with only state 0.
            case 14:
                switch(nMeID) {
                    case 0: bRet = g_HeroLonginus.HeroLonginus_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // HeroPet, code 15, on g_Hero, states 0 to 2.
            case 15:
                switch(nMeID) {
                    case 0: bRet = g_Hero.HeroPet_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Hero.HeroPet_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Hero.HeroPet_Action_OnMessage(pSender, pMsg); break;
                }
                break;
            // HeroSilent, code 16, on g_Bullet, with Move at 0 and Bomb at 1.
            case 16:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroSilent_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroSilent_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // HeroSlow, code 17, on g_Bullet, with Move at 0 and Bomb at 1.
            case 17:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroSlow_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroSlow_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // HeroSonic, code 18, on g_Bullet, states 0 to 3.
            case 18:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.HeroSonic_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.HeroSonic_Bomb_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Bullet.HeroSonic_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Bullet.HeroSonic_Release_OnMessage(pSender, pMsg); break;
                }
                break;
            // Kalad, code 19, on g_Boss, states 0 to 10.
            case 19:
                switch(nMeID) {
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
            // Knight, code 20, on g_Monster, states 0 to 10.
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
            // Leon, code 21, on g_Boss, states 0 to 13.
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
            // Majok, code 22, on g_Npc, states 0 to 3.
            case 22:
                switch(nMeID) {
                    case 0: bRet = g_Npc.Majok_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Npc.Majok_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Npc.Majok_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Npc.Majok_Down_OnMessage(pSender, pMsg); break;
                }
                break;
            // Moilis, code 23, on g_Boss, states 0 to 14.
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
            // Ninja, code 24, on g_Monster, states 0 to 14.
            case 24:
                switch(nMeID) {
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
            // Pololcolol, code 25, on g_Monster, states 0 to 9, with Wait at 1 and Delay at 2.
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
            // Prog, code 26, on g_Monster, states 0 to 6.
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
            // RobotBullet, code 27, on g_Bullet, with only state 0.
            case 27:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.RobotBullet_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            // Robot, code 28, on g_Monster, states 0 to 7.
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
            // Silpid, code 29, on g_Npc, states 0 to 7.
            case 29:
                switch(nMeID) {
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
            // SkyBee1, code 30, on g_Monster, states 0 to 3.
            case 30:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee1_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee1_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee1_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.SkyBee1_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            // SkyBee2, code 31, on g_Monster, states 0 to 3.
            case 31:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee2_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee2_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee2_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.SkyBee2_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            // SkyBee3, code 32, on g_Monster, states 0 to 2, with Wait at 1.
            case 32:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee3_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee3_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee3_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            // SkyBee4, code 33, on g_Monster, states 0 to 3.
            case 33:
                switch(nMeID) {
                    case 0: bRet = g_Monster.SkyBee4_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.SkyBee4_RangeAttack_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.SkyBee4_Wait_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.SkyBee4_Delay_OnMessage(pSender, pMsg); break;
                }
                break;
            // TankCannon, code 34, on g_Bullet, states 0 to 3.
            case 34:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.TankCannon_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.TankCannon_Move_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Bullet.TankCannon_Count_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Bullet.TankCannon_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // Tank, code 35, on g_Monster, states 0 to 6.
            case 35:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Tank_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Tank_Attack1_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Tank_Attack2_Range_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Tank_Drop_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Tank_Dameged_OnMessage(pSender, pMsg); break;
                    case 5: bRet = g_Monster.Tank_Wait_OnMessage(pSender, pMsg); break;
                    case 6: bRet = g_Monster.Tank_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // Tanpyong, code 36, on g_Boss, states 0 to 10.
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
            // Thunder, code 37, on g_Bullet, with only Bomb at 0.
            case 37:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.Thunder_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // WizardBlack, code 38, on g_Bullet, with Move at 0 and Bomb at 1.
            case 38:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardBlack_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.WizardBlack_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // Wizard, code 39, on g_Monster, states 0 to 10.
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
            // WizardFire, code 40, on g_Bullet, with only Bomb at 0.
            case 40:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardFire_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // WizardIce, code 41, on g_Bullet, with only Move at 0.
            case 41:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardIce_Move_OnMessage(pSender, pMsg); break;
                }
                break;
            // WizardStone, code 42, on g_Bullet, with Move at 0 and Bomb at 1.
            case 42:
                switch(nMeID) {
                    case 0: bRet = g_Bullet.WizardStone_Move_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Bullet.WizardStone_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // Zancheng, code 43, on g_Monster, states 0 to 4.
            case 43:
                switch(nMeID) {
                    case 0: bRet = g_Monster.Zancheng_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Monster.Zancheng_Patrol_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Monster.Zancheng_KnockDown_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Monster.Zancheng_Bound_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Monster.Zancheng_Summon_OnMessage(pSender, pMsg); break;
                }
                break;
            // Zombie, code 44, on g_Monster, states 0 to 8.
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
            // Box, code 45, on g_Object, states 0 to 2.
            case 45:
                switch(nMeID) {
                    case 0: bRet = g_Object.Box_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Box_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Box_Bomb_OnMessage(pSender, pMsg); break;
                }
                break;
            // Button, code 46, on g_Object, states 0 to 3.
            case 46:
                switch(nMeID) {
                    case 0: bRet = g_Object.Button_NonPress_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Button_Press_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Button_NonPressing_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.Button_Pressing_OnMessage(pSender, pMsg); break;
                }
                break;
            // Controller, code 47, on g_Object, with On at 0 and Off at 1.
            case 47:
                switch(nMeID) {
                    case 0: bRet = g_Object.Controller_On_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Controller_Off_OnMessage(pSender, pMsg); break;
                }
                break;
            // Door, code 48, on g_Object, states 0 to 3.
            case 48:
                switch(nMeID) {
                    case 0: bRet = g_Object.Door_Close_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Door_Open_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Door_Closeing_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.Door_Opening_OnMessage(pSender, pMsg); break;
                }
                break;
            // Item, code 49, on g_Object, states 0 to 2.
            case 49:
                switch(nMeID) {
                    case 0: bRet = g_Object.Item_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Item_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Item_Up_OnMessage(pSender, pMsg); break;
                }
                break;
            // Lamp, code 50, on g_Object, with only state 0.
            case 50:
                switch(nMeID) {
                    case 0: bRet = g_Object.Lamp_Global_OnMessage(pSender, pMsg); break;
                }
                break;
            // Mine, code 51, on g_Object, with only state 0.
            case 51:
                switch(nMeID) {
                    case 0: bRet = g_Object.Mine_Global_OnMessage(pSender, pMsg); break;
                }
                break;
            // Press, code 52, on g_Object, with On at 0 and Off at 1.
            case 52:
                switch(nMeID) {
                    case 0: bRet = g_Object.Press_On_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Press_Off_OnMessage(pSender, pMsg); break;
                }
                break;
            // StoneRoof, code 53, on g_Object, states 0 to 4.
            case 53:
                switch(nMeID) {
                    case 0: bRet = g_Object.StoneRoof_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.StoneRoof_HangOn_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.StoneRoof_Fall_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.StoneRoof_Wait_OnMessage(pSender, pMsg); break;
                    case 4: bRet = g_Object.StoneRoof_Down_OnMessage(pSender, pMsg); break;
                }
                break;
            // Snow, code 54, on g_Object, states 0 to 3.
            case 54:
                switch(nMeID) {
                    case 0: bRet = g_Object.Snow_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Snow_Wait_OnMessage(pSender, pMsg); break;
                    case 2: bRet = g_Object.Snow_Move_OnMessage(pSender, pMsg); break;
                    case 3: bRet = g_Object.Snow_Die_OnMessage(pSender, pMsg); break;
                }
                break;
            // SawTooth, code 55, on g_Object, with On at 0 and Off at 1.
            case 55:
                switch(nMeID) {
                    case 0: bRet = g_Object.SawTooth_On_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.SawTooth_Off_OnMessage(pSender, pMsg); break;
                }
                break;
            // Stone, code 56, on g_Object, with Global at 0 and Wait at 1.
            case 56:
                switch(nMeID) {
                    case 0: bRet = g_Object.Stone_Global_OnMessage(pSender, pMsg); break;
                    case 1: bRet = g_Object.Stone_Wait_OnMessage(pSender, pMsg); break;
                }
                break;
            // Wood, code 57, on g_Object, with only Move at 0.
            case 57:
                switch(nMeID) {
                    case 0: bRet = g_Object.Wood_Move_OnMessage(pSender, pMsg); break;
                }
                break;
        }

        // At most one handler runs per call, since every inner case ends with break.
        return bRet;
    }
}
