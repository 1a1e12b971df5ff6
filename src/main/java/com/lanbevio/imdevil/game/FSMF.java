package com.lanbevio.imdevil.game;

/**
 * Dispatches per-class state machine calls. Each FSM holds current, previous and global state as
 * shorts plus an owner id; any negative state means none and is skipped.
 */
public class FSMF {
	
	/**
	 * Matches the -1 sentinel that the checks below test with > -1.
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
	static public final int g_HeroBulletFSMClass		= 10;
	static public final int g_HeroFSMClass				= 11;
	static public final int g_HeroFlowerFSMClass		= 12;
	static public final int g_HeroLazerFSMClass			= 13;
	static public final int g_HeroLonginusFSMClass		= 14;
	static public final int g_HeroPetFSMClass			= 15;
	static public final int g_HeroSilentFSMClass		= 16;
	static public final int g_HeroSlowFSMClass			= 17;
	static public final int g_HeroSonicFSMClass			= 18;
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
	
	private cGameCanvas g_MainCanvas;
	
	/*-- Game modules, bound in init() --*/
	private BulletF g_Bullet;
	private MonsterF g_Monster;
	private NpcF g_Npc;
	private HeroF g_Hero;
	private HeroLonginusF g_HeroLonginus;
	private ObjectF g_Object;
	private BossF g_Boss;
	
	public FSMF(){
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}
	
	/**
	 * Must run after the canvas has built its modules; the constructor only captures the canvas.
	 */
	public void init(){
		g_Bullet = g_MainCanvas.g_Bullet;
		g_Monster = g_MainCanvas.g_Monster;
		g_Npc = g_MainCanvas.g_Npc;
		g_Hero = g_MainCanvas.g_Hero;
		g_HeroLonginus = g_MainCanvas.g_HeroLonginus;
		g_Object = g_MainCanvas.g_Object;
		g_Boss = g_MainCanvas.g_Boss;
	}
	
	/**
	 * Takes effect on the next update; no enter or exit is called for global states.
	 */
	public void FSM_SetGlobalState( FSM pFSM, int nState ){
		pFSM.nGlobalState = (short)nState;	
	}

	public short FSM_GetCurrentState( FSM pFSM ){
		return pFSM.nCurrentState;
	}

	public short FSM_GetPreviousState( FSM pFSM ){
		return pFSM.nPreviousState;
	}

	/**
	 * The global state runs every frame before the current state, so a current state's work can
	 * override what the global state did in the same frame.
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
	 * The current state gets the message first and the global state only sees it if the current
	 * state did not handle it. Returns false when neither handled it or both states are negative.
	 */
	public boolean FSM_HandleMessage( int classFSM, FSM pFSM, TELEGRAM pmsg ){
		if( pFSM.nCurrentState > -1 && FSM_OnMessage(classFSM,pFSM.nCurrentState, pFSM.nOwner, pmsg )){
			return true;
		}
		if( pFSM.nGlobalState > -1 && FSM_OnMessage(classFSM,pFSM.nGlobalState, pFSM.nOwner, pmsg ) ){
			return true;
		}
		return false;
	}
	
	/**
	 * Previous state is recorded before exit, so it holds the outgoing state even when that was
	 * none. Exit runs on the old state before the new one is stored and entered. Passing a
	 * negative state leaves the machine with no current state and calls no enter.
	 */
	public void FSM_ChangeState( int classFSM, FSM pFSM, int nNewState){
		pFSM.nPreviousState = pFSM.nCurrentState;
		if( pFSM.nCurrentState > -1 ){
			FSM_Exit( classFSM, pFSM.nCurrentState, pFSM.nOwner );
		}
		// The cast truncates to short, so state ids must stay within short range.
		pFSM.nCurrentState = (short)nNewState;
		if( pFSM.nCurrentState > -1 ){
			FSM_Enter( classFSM, pFSM.nCurrentState, pFSM.nOwner );
		}
	}

}
