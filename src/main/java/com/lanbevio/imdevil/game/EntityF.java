/*
 * Keeps every game entity in one registry and routes work on it: a per-type stats table loaded
 * from a data resource, a list of live ENTITY records, and one shared sprite slot per type.
 * Entity_Create(index, tile) builds a record, registers it, fills it from the table and runs the
 * type's create hook. The per-frame EntityManager_Update and draw passes then route through four
 * switch dispatchers to the hero, monster, NPC, object, boss and bullet classes. Collision scans
 * walk the same list and send damage or push telegrams through the message dispatcher. init and
 * Entity_Data_Load must run before any entity is created.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

public class EntityF
{
	/**
	 * Kind codes compared against the nKind byte read for each table row. The draw passes,
	 * collision filters and counters below branch on them, so they must match the values stored in
	 * the data resource.
	 */
	public static final int _ENTITY_KIND_HERO		= 0;
	public static final int _ENTITY_KIND_MONSTER	= 1;
	public static final int _ENTITY_KIND_NPC		= 2;
	public static final int _ENTITY_KIND_OBJECT		= 3;
	public static final int _ENTITY_KIND_BOSS		= 4;
	public static final int _ENTITY_KIND_BULLET		= 5;
	public static final int _ENTITY_KIND_PET		= 6;	
	public static final int _ENTITY_KIND_BG		 	= 7;
	public static final int _MAX_ENTITY_KIND		= 8;
	
	
	/**
	 * Race codes stored per table row and copied to ENTITY.nRace at creation.
	 * EntityManager_SetDamege reads the creature and machine codes to pick skill bonuses and to
	 * keep machines from being frozen.
	 */
	public static final int _ENTITY_RACE_CREATURE	= 0;
	public static final int _ENTITY_RACE_MACHINE	= 1;
	public static final int _ENTITY_RACE_MAGICAL	= 2;
	public static final int _ENTITY_RACE_ANOTHER	= 3;
		
	/**
	 * Type indices. Each value is the row in g_EntityData, the slot in g_EntityMgr.stSpriteMgr,
	 * the sprite set number passed to WookSpr_Load and the key of the create, release, draw and
	 * update switches. Rows in the data resource must therefore appear in this order.
	 */
	public static final int _ENTITY_INDEX_HERO						=	0;
	public static final int _ENTITY_INDEX_GUNARMY					=	1;
	public static final int _ENTITY_INDEX_GUNARMY_HEAVY				=	2;
	public static final int _ENTITY_INDEX_GUNARMY_SNIPER			=	3;
	public static final int _ENTITY_INDEX_KNIGHT_BEGINNER			=	4;
	public static final int _ENTITY_INDEX_KNIGHT_HIGHER				=	5;
	public static final int _ENTITY_INDEX_KNIGHT_CAPTAIN			=	6;
	public static final int _ENTITY_INDEX_TANK_GEARHEAD				=	7;
	public static final int _ENTITY_INDEX_TANK_DROPHEAD				=	8;
	public static final int _ENTITY_INDEX_NINJA_BEGINNER			=	9;
	public static final int _ENTITY_INDEX_NINJA_MASTER				=	10;
	public static final int _ENTITY_INDEX_NINJA_HOTORYHANJO			=	11;
	public static final int _ENTITY_INDEX_HUNTINGDOG				=	12;
	public static final int _ENTITY_INDEX_HUNTINGDOG_SILVER			=	13;
	public static final int _ENTITY_INDEX_WIZARD_RED				=	14;
	public static final int _ENTITY_INDEX_WIZARD_BLACK				=	15;
	public static final int _ENTITY_INDEX_WIZARD_BLUE				=	16;
	public static final int _ENTITY_INDEX_ZOMBIE					=	17;
	public static final int _ENTITY_INDEX_MIDDLEROBOT_MK2			=	18;
	public static final int _ENTITY_INDEX_MIDDLEROBOT_EDISON		=	19;
	public static final int _ENTITY_INDEX_PROG						=	20;
	public static final int _ENTITY_INDEX_PROG_POISON				=	21;
	public static final int _ENTITY_INDEX_POLOLCOLOL				=	22;
	public static final int _ENTITY_INDEX_POLOLCOLOL_NORTHSEA		=	23;
	public static final int _ENTITY_INDEX_BEE_ATTACKER				=	24;
	public static final int _ENTITY_INDEX_BEE_ASSAULT				=	25;
	public static final int _ENTITY_INDEX_HEROPET					=   26;
	public static final int _ENTITY_INDEX_FATHER					=   27;
	public static final int _ENTITY_INDEX_BOMO						=   28;
	public static final int _ENTITY_INDEX_SILPID					=   29;
	public static final int _ENTITY_INDEX_GIRL						=   30;
	public static final int _ENTITY_INDEX_DALIUSYS					=	31;
	public static final int _ENTITY_INDEX_KALAD						=	32;	
	public static final int _ENTITY_INDEX_TANGPYONG					=	33;
	public static final int _ENTITY_INDEX_CHOPYONG					=	34;
	public static final int _ENTITY_INDEX_MOILIS_A					=	35;
	public static final int _ENTITY_INDEX_MOILIS_B					=	36;
	public static final int _ENTITY_INDEX_LEON						=	37;
	public static final int _ENTITY_INDEX_BOX						=	38;
	public static final int _ENTITY_INDEX_CONTROLLER				=	39;
	public static final int _ENTITY_INDEX_STONE						=	40;
	public static final int _ENTITY_INDEX_STONEROOF					=	41;
	public static final int _ENTITY_INDEX_SOWTOOTH					=	42;
	public static final int _ENTITY_INDEX_DOOR						=	43;
	public static final int _ENTITY_INDEX_PRESS_R					= 	44;
	public static final int _ENTITY_INDEX_PRESS_L					=	45;
	public static final int _ENTITY_INDEX_MINE						=	46;
	public static final int _ENTITY_INDEX_SKYBEE1					=	47;
	public static final int _ENTITY_INDEX_BUTTON					=	48;	
	public static final int _ENTITY_INDEX_DRAGON_FIRE				=	49;
	public static final int _ENTITY_INDEX_LEON_THUNDER				=	50;
	public static final int _ENTITY_INDEX_LEON_ABANG				=	51;
	public static final int _ENTITY_INDEX_NPC_MAJOK					=	52;
	public static final int _ENTITY_INDEX_SKYBEE2					=	53;
	public static final int _ENTITY_INDEX_HERO_GLOBE_FLOWER			=	54;
	public static final int _ENTITY_INDEX_HERO_GUN_BULLET			=	55;
	public static final int _ENTITY_INDEX_HERO_GUN_SILENT			=	56;
	public static final int _ENTITY_INDEX_HERO_GUN_SLOW				=	57;
	public static final int _ENTITY_INDEX_HERO_GUN_SONIC			=	58;
	public static final int _ENTITY_INDEX_HERO_GUN_LAZER			=	59;
	public static final int _ENTITY_INDEX_SKYBEE3					=	60;
	public static final int _ENTITY_INDEX_HERO_GUN_LONGINUS			=	61;
	public static final int _ENTITY_INDEX_TANK_CANNON				=	62;
	public static final int _ENTITY_INDEX_ROBOT_BULLET				=	63;
	public static final int _ENTITY_INDEX_WIZARD_ICE				=	64;
	public static final int _ENTITY_INDEX_BEE_BULLET				=	65;
	public static final int _ENTITY_INDEX_WIZARD_FIRE				=	66;
	public static final int _ENTITY_INDEX_WIZARD_STONE				=	67;
	public static final int _ENTITY_INDEX_WOOD						=	68;
	public static final int _ENTITY_INDEX_SNOW				    	=	69;	
	public static final int _ENTITY_INDEX_ITEM						=	70;
	public static final int _ENTITY_INDEX_LAMP						=	71;
	public static final int _ENTITY_INDEX_GHOST						=	72;
	public static final int _ENTITY_INDEX_SKYBEE4					=	73;
	public static final int _ENTITY_INDEX_ZANCHENG					=	74;
	public static final int _ENTITY_INDEX_WIZARD_BLACK_FIRE			=	75;
			
	/**
	 * Row count for the table loop in Entity_Data_Load and for the sprite release loops. The
	 * loader reads exactly this many 32-byte records, so the count must match the resource.
	 */
	public static final int _ENTITY_INDEX_MAX						= 76;
	
	public static final int _ENTITY_ITEM							= 30000;
	
	public final int _ENTITY_IMOTICON_0								= 0;
	public final int _ENTITY_IMOTICON_1								= 1;
	public final int _ENTITY_IMOTICON_2								= 2;
	public final int _MAX_ENTITY_IMOTICON							= 3;
	
	/**
	 * Per-type static data, one row per type index, filled by Entity_Data_Load. Every
	 * Entity_GetData_ getter indexes it with ENTITY.nEntityIndex, so it must be loaded before the
	 * first Entity_Create.
	 */
	public ENTITY_DATA[] g_EntityData								= new ENTITY_DATA[_ENTITY_INDEX_MAX];
	
	/**
	 * Number of buff slots allocated per entity in Entity_Create. Code in this class reads slots
	 * 0, 3, 4, 5 and 7 by number, so the count must stay at least 8.
	 */
	public final int _ITEM_BUFF_MAX									= 8;
	
	/**
	 * Holds the live entity list, the next ID to hand out and the sprite slot array indexed by
	 * type index.
	 */
	public ENTITY_MGR g_EntityMgr									= new ENTITY_MGR();
	
	/**
	 * Scratch rectangles reused by the draw and collision scans so they need no allocation per
	 * call. Each scan overwrites them, so nothing stored in one survives into another scan.
	 */
	HU_RECT stTempRect1												= new HU_RECT();
	HU_RECT stTempRect2												= new HU_RECT();
	HU_RECT stTempRect3												= new HU_RECT();
	HU_RECT stTempRect4												= new HU_RECT();
	HU_RECT stTempRect5												= new HU_RECT();
	
	/**
	 * Shared game canvas, taken from its static field at construction. Every other collaborator
	 * reference below is read from it in init.
	 */
	private cGameCanvas g_MainCanvas;
	
	private HeroF g_Hero;
	private MonsterF g_Monster;
	private NpcF g_Npc;
	private ObjectF g_Object;
	private BossF g_Boss;
	private BulletF g_Bullet;
	private HeroLonginusF g_HeroLonginus;
	private WookSprF g_WookSpr;
	private PublicFuncF g_PublicFunc;
	private MessageF g_Message;
	private BuffF g_Buff;
	private FSMF g_FSM;
	private MapF g_Map_;
	private HU2DF g_HU2D;
	private HUMapF g_HUMap;
	private HUFileF g_HUFile;
	private EmoticonF g_Emoticon;
	private GameStateF g_GameState;
	private QuestF g_Quest;
	private WookSoundF g_WookSound;
	
	
	
	
	public EntityF()
	{
		// Only the canvas is captured here; the other subsystem references are fetched later by
		// init.
		g_MainCanvas			= cGameCanvas.g_MainCanvas;
	}
	
	/**
	 * Copies the sibling subsystem references from the canvas. It must run after the canvas has
	 * built those objects and before any dispatch method here is used. g_Boss is not set here;
	 * Entity_Create assigns it from Create_g_Boss when a boss index is created.
	 */
	public void init()
	{
		g_Hero					= g_MainCanvas.g_Hero;
		g_Monster				= g_MainCanvas.g_Monster;
		g_Npc					= g_MainCanvas.g_Npc;
		g_Object				= g_MainCanvas.g_Object;
		g_Bullet				= g_MainCanvas.g_Bullet;
		g_HeroLonginus			= g_MainCanvas.g_HeroLonginus;
		g_WookSpr				= g_MainCanvas.g_WookSpr;
		g_PublicFunc			= g_MainCanvas.g_PublicFunc;
		g_Message				= g_MainCanvas.g_Message;
		g_Buff					= g_MainCanvas.g_Buff;
		g_FSM					= g_MainCanvas.g_FSM;
		g_Map_					= g_MainCanvas.g_Map_;
		g_HU2D					= g_MainCanvas.g_HU2D;
		g_HUMap					= g_MainCanvas.g_HUMap;
		g_HUFile				= g_MainCanvas.g_HUFile;
		g_Emoticon				= g_MainCanvas.g_Emoticon;
		g_GameState				= g_MainCanvas.g_GameState;
		g_Quest					= g_MainCanvas.g_Quest;
		g_WookSound				= g_MainCanvas.g_WookSound;
		
	}
	
	
	/**
	 * Routes a type index to the create hook of the class that owns that type and passes the
	 * already registered ENTITY. An index with no case does nothing, so a new type index needs a
	 * case here and in the release, draw and update switches.
	 */
	public void Entity_Create(int nEntityIndex, ENTITY nEntityMemID)
	{
		switch(nEntityIndex)
		{
		// The hero class sets up the hero and its pet. The bullet class sets up hero weapons and
		// tank shells, except the longinus weapon, which has its own class.
		case	_ENTITY_INDEX_HERO						:	g_Hero.Hero_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_HEROPET					:	g_Hero.HeroPet_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GLOBE_FLOWER			:	g_Bullet.HeroFlower_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_BULLET			:	g_Bullet.HeroBullet_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_SILENT			:	g_Bullet.HeroSilent_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_SLOW				:	g_Bullet.HeroSlow_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_SONIC			:	g_Bullet.HeroSonic_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_LAZER			:	g_Bullet.HeroLazer_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_LONGINUS			:   g_HeroLonginus.HeroLonginus_Create(nEntityMemID);break;
		case    _ENTITY_INDEX_TANK_CANNON				:	g_Bullet.TankCannon_Create(nEntityMemID);		break;
		
		// Map objects such as boxes, doors, presses, mines, buttons, snow, lamps and items are set
		// up by the object class.
		case	_ENTITY_INDEX_BOX						:	g_Object.Box_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_CONTROLLER				:	g_Object.Controller_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_STONE						:	g_Object.Stone_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_STONEROOF					:	g_Object.StoneRoof_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_SOWTOOTH					:	g_Object.SawTooth_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_DOOR						:	g_Object.Door_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_PRESS_R					:	g_Object.Press_R_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_PRESS_L					:	g_Object.Press_L_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_MINE						:	g_Object.Mine_Create(nEntityMemID);				break;		
		case	_ENTITY_INDEX_WOOD						:	g_Object.Wood_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_ITEM						:	g_Object.Item_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_BUTTON					:	g_Object.Button_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_SNOW						:	g_Object.Snow_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_LAMP						:	g_Object.Lamp_Create(nEntityMemID);				break;
		
		// Each monster variant has its own create hook here. The release, draw and update switches
		// merge most variant families into one hook each.
		case	_ENTITY_INDEX_GUNARMY					:   g_Monster.GunArmy_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_GUNARMY_HEAVY				:	g_Monster.GunArmy_Heavy_Create(nEntityMemID);	break;
		case	_ENTITY_INDEX_GUNARMY_SNIPER			:	g_Monster.GunArmy_Sniper_Create(nEntityMemID);	break;	
		case	_ENTITY_INDEX_KNIGHT_BEGINNER			:	g_Monster.Knight_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_KNIGHT_HIGHER				:	g_Monster.Knight_Higher_Create(nEntityMemID);	break;
		case	_ENTITY_INDEX_KNIGHT_CAPTAIN			:	g_Monster.Knight_Captin_Create(nEntityMemID);	break;
		case	_ENTITY_INDEX_TANK_GEARHEAD				:	g_Monster.Tank_Gear_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_TANK_DROPHEAD				:	g_Monster.Tank_Drop_Create(nEntityMemID);		break;	
		case	_ENTITY_INDEX_NINJA_BEGINNER			:	g_Monster.Ninja_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_NINJA_MASTER				:	g_Monster.Ninja_Master_Create(nEntityMemID);	break;
		case	_ENTITY_INDEX_NINJA_HOTORYHANJO			:	g_Monster.Ninja_HototyHanjo_Create(nEntityMemID);break;
		case	_ENTITY_INDEX_HUNTINGDOG				:	g_Monster.Dog_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_HUNTINGDOG_SILVER			:	g_Monster.Dog_Silver_Create(nEntityMemID);		break;
		// The red, black and blue wizard indices all use the same create hook. The entity's
		// nEntityIndex still tells them apart afterwards.
		case	_ENTITY_INDEX_WIZARD_RED				:	g_Monster.Wizard_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_WIZARD_BLACK				:	g_Monster.Wizard_Create(nEntityMemID);			break;	
		case	_ENTITY_INDEX_WIZARD_BLUE				:	g_Monster.Wizard_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_ZOMBIE					:	g_Monster.Zombie_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_MIDDLEROBOT_MK2			:	g_Monster.Robot_MK2_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_MIDDLEROBOT_EDISON		:	g_Monster.Robot_Super_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_PROG						:	g_Monster.Prog_Create(nEntityMemID);			break;
		case	_ENTITY_INDEX_PROG_POISON				:	g_Monster.Prog_Poison_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_POLOLCOLOL				:	g_Monster.Pololcolol_Create(nEntityMemID);		break;
		case	_ENTITY_INDEX_POLOLCOLOL_NORTHSEA		:	g_Monster.Pololcolol_NorthSea_Create(nEntityMemID);break;
		case	_ENTITY_INDEX_BEE_ATTACKER				:	g_Monster.Bee_Attacker_Create(nEntityMemID);	break;
		case	_ENTITY_INDEX_BEE_ASSAULT				: 	g_Monster.Bee_Assert_Create(nEntityMemID);		break;
		// Projectiles fired by monsters are owned by the bullet class, even though their cases sit
		// among the monster cases.
		case    _ENTITY_INDEX_BEE_BULLET				:	g_Bullet.BeeBullet_Create(nEntityMemID);		break;
		case    _ENTITY_INDEX_ROBOT_BULLET				:	g_Bullet.RobotBullet_Create(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_ICE				:	g_Bullet.WizardIce_Create(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_FIRE				:	g_Bullet.WizardFire_Create(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_STONE				:	g_Bullet.WizardStone_Create(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_BLACK_FIRE			:	g_Bullet.WizardBlack_Create(nEntityMemID);		break;
		case    _ENTITY_INDEX_GHOST						:	g_Monster.Ghost_Create(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE1					:	g_Monster.SkyBee1_Create(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE2					:	g_Monster.SkyBee2_Create(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE3					:	g_Monster.SkyBee3_Create(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE4					:   g_Monster.SkyBee4_Create(nEntityMemID);			break;
		case    _ENTITY_INDEX_ZANCHENG					:   g_Monster.Zancheng_Create(nEntityMemID);		break;	
		// NPC types are set up by the NPC class.
		case	_ENTITY_INDEX_FATHER					:   g_Npc.Father_Create(nEntityMemID);					break;
		case	_ENTITY_INDEX_BOMO						:   g_Npc.Bomo_Create(nEntityMemID);					break;
		case	_ENTITY_INDEX_SILPID					:   g_Npc.Silpid_Create(nEntityMemID);					break;
		case	_ENTITY_INDEX_GIRL						:   g_Npc.Girl_Create(nEntityMemID);					break;
		case	_ENTITY_INDEX_NPC_MAJOK					:	g_Npc.Majok_Create(nEntityMemID);					break;
		
		// Each pair of boss indices falls through to one create hook. Every boss case first asks
		// the canvas for the boss object and stores it in g_Boss. The boss draw, update and
		// release cases use that field, so a boss must be created through here before it is drawn
		// or updated.
		case	_ENTITY_INDEX_CHOPYONG					:
		case	_ENTITY_INDEX_TANGPYONG					:	
																									{
																										g_Boss 						 	= g_MainCanvas.Create_g_Boss(); 
																										g_Boss.Tanpyong_Create(nEntityMemID);			break;
																									}
		case	_ENTITY_INDEX_DALIUSYS					:
		case	_ENTITY_INDEX_KALAD						:
																									{
																										g_Boss 							= g_MainCanvas.Create_g_Boss();
																										g_Boss.Kalad_Create(nEntityMemID);				break;
																									}
		case	_ENTITY_INDEX_MOILIS_A					:
		case	_ENTITY_INDEX_MOILIS_B					:
																									{
																										g_Boss 							= g_MainCanvas.Create_g_Boss();
																										g_Boss.Moilis_Create(nEntityMemID);				break;
																									}			
		case	_ENTITY_INDEX_LEON						:
																									{
																										g_Boss							= g_MainCanvas.Create_g_Boss();
																										g_Boss.Leon_Create(nEntityMemID);				break;
																									}
		// Boss projectiles are bullet-class entities with ordinary cases.
		case  	_ENTITY_INDEX_LEON_THUNDER				: 	g_Bullet.Thunder_Create(nEntityMemID);				break;
		case    _ENTITY_INDEX_LEON_ABANG				:   g_Bullet.Abang_Create(nEntityMemID);				break;
		case	_ENTITY_INDEX_DRAGON_FIRE				: 	g_Bullet.Fire_Create(nEntityMemID);					break;
		
		// Indices with no case are ignored without any report.
		default:break;
		}		
		
	}
	
	/**
	 * Mirrors the create switch for teardown. Several variants that had separate create hooks
	 * share one release hook here. Unknown indices are ignored.
	 */
	public void Entity_Release(int nEntityIndex, ENTITY nEntityMemID)
	{
		switch(nEntityIndex)
		{
		case	_ENTITY_INDEX_HERO						:	g_Hero.Hero_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_HEROPET					:	g_Hero.HeroPet_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GLOBE_FLOWER			:	g_Bullet.HeroFlower_Relese(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_BULLET			:	g_Bullet.HeroBullet_Relese(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_SILENT			:	g_Bullet.HeroSilent_Relese(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_SLOW				:	g_Bullet.HeroSlow_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_SONIC			:	g_Bullet.HeroSonic_Relese(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_LAZER			:	g_Bullet.HeroLazer_Relese(nEntityMemID);		break;
		case    _ENTITY_INDEX_HERO_GUN_LONGINUS			:   g_HeroLonginus.HeroLonginus_Relese(nEntityMemID);	break;
		case    _ENTITY_INDEX_TANK_CANNON				:	g_Bullet.TankCannon_Relese(nEntityMemID);		break;
		
		case	_ENTITY_INDEX_BOX						:	g_Object.Box_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_CONTROLLER				:	g_Object.Controller_Relese(nEntityMemID);		break;
		case	_ENTITY_INDEX_STONE						:	g_Object.Stone_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_STONEROOF					:	g_Object.StoneRoof_Relese(nEntityMemID);		break;
		case	_ENTITY_INDEX_SOWTOOTH					:	g_Object.SawTooth_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_DOOR						:	g_Object.Door_Relese(nEntityMemID);				break;
		// The right and left press objects share one release, draw and update hook, although each
		// has its own create hook.
		case	_ENTITY_INDEX_PRESS_R					:	g_Object.Press_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_PRESS_L					:	g_Object.Press_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_MINE						:	g_Object.Mine_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_WOOD						:	g_Object.Wood_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_ITEM						:	g_Object.Item_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_BUTTON					:	g_Object.Button_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_SNOW						:	g_Object.Snow_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_LAMP						:	g_Object.Lamp_Relese(nEntityMemID);				break;
		
		
		// Stacked cases send a whole monster family to one release hook.
		case	_ENTITY_INDEX_GUNARMY					:
		case	_ENTITY_INDEX_GUNARMY_HEAVY				:
		case	_ENTITY_INDEX_GUNARMY_SNIPER			:   g_Monster.GunArmy_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_KNIGHT_BEGINNER			:
		case	_ENTITY_INDEX_KNIGHT_HIGHER				:
		case	_ENTITY_INDEX_KNIGHT_CAPTAIN			:   g_Monster.Knight_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_TANK_GEARHEAD				:
		case	_ENTITY_INDEX_TANK_DROPHEAD				:	g_Monster.Tank_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_NINJA_BEGINNER			:
		case	_ENTITY_INDEX_NINJA_MASTER				:
		case	_ENTITY_INDEX_NINJA_HOTORYHANJO			:	g_Monster.Ninja_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_HUNTINGDOG				:
		case	_ENTITY_INDEX_HUNTINGDOG_SILVER			:	g_Monster.Dog_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_WIZARD_RED				:
		case	_ENTITY_INDEX_WIZARD_BLACK				:
		case	_ENTITY_INDEX_WIZARD_BLUE				:	g_Monster.Wizard_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_ZOMBIE					:	g_Monster.Zombie_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_MIDDLEROBOT_MK2			:
		case	_ENTITY_INDEX_MIDDLEROBOT_EDISON		:	g_Monster.Robot_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_PROG						:
		case	_ENTITY_INDEX_PROG_POISON				:	g_Monster.Prog_Relese(nEntityMemID);			break;
		case	_ENTITY_INDEX_POLOLCOLOL				:
		case	_ENTITY_INDEX_POLOLCOLOL_NORTHSEA		:	g_Monster.Pololcolol_Relese(nEntityMemID);		break;
		case 	_ENTITY_INDEX_BEE_ATTACKER				:
		case    _ENTITY_INDEX_BEE_ASSAULT				:	g_Monster.Bee_Relese(nEntityMemID);				break;
		case    _ENTITY_INDEX_BEE_BULLET				:	g_Bullet.BeeBullet_Relese(nEntityMemID);		break;
		case    _ENTITY_INDEX_ROBOT_BULLET				:	g_Bullet.RobotBullet_Relese(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_ICE				:	g_Bullet.WizardIce_Relese(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_FIRE				:	g_Bullet.WizardFire_Relese(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_STONE				:	g_Bullet.WizardStone_Relese(nEntityMemID);		break;
		case    _ENTITY_INDEX_GHOST						:	g_Monster.Ghost_Relese(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE1					:	g_Monster.SkyBee1_Relese(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE2					:	g_Monster.SkyBee2_Relese(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE3					:	g_Monster.SkyBee3_Relese(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE4					:   g_Monster.SkyBee4_Relese(nEntityMemID);			break;
		case    _ENTITY_INDEX_ZANCHENG					:   g_Monster.Zancheng_Relese(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_BLACK_FIRE			:   g_Bullet.WizardBlack_Relese(nEntityMemID);		break;
		case	_ENTITY_INDEX_FATHER					:   g_Npc.Father_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_BOMO						:   g_Npc.Bomo_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_SILPID					:   g_Npc.Silpid_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_GIRL						:   g_Npc.Girl_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_NPC_MAJOK					:	g_Npc.Majok_Relese(nEntityMemID);				break;
		// For bosses the canvas release runs first. The per-boss release is then still called on
		// this class's g_Boss field, which keeps the reference stored at creation.
		case	_ENTITY_INDEX_CHOPYONG					:
		case	_ENTITY_INDEX_TANGPYONG					:	g_MainCanvas.Release_g_Boss();	g_Boss.Tanpyong_Relese(nEntityMemID);break;
		case	_ENTITY_INDEX_DALIUSYS					:
		case	_ENTITY_INDEX_KALAD						:	g_MainCanvas.Release_g_Boss();	g_Boss.Kalad_Relese(nEntityMemID);	break;
		case	_ENTITY_INDEX_MOILIS_A					:
		case	_ENTITY_INDEX_MOILIS_B					:	g_MainCanvas.Release_g_Boss();	g_Boss.Moilis_Relese(nEntityMemID);	break;
		case	_ENTITY_INDEX_LEON						:	g_MainCanvas.Release_g_Boss();	g_Boss.Leon_Relese(nEntityMemID);	break;
		case  	_ENTITY_INDEX_LEON_THUNDER				: 	g_Bullet.Thunder_Relese(nEntityMemID);				break;
		case    _ENTITY_INDEX_LEON_ABANG				:   g_Bullet.Abang_Relese(nEntityMemID);				break;
		case	_ENTITY_INDEX_DRAGON_FIRE				: 	g_Bullet.Fire_Relese(nEntityMemID);					break;
		
		
		default:break;
		}
	}
	
	/**
	 * Per-type draw routing. The draw passes below call it for entities that pass their visibility
	 * filters.
	 */
	public void Entity_Draw(int nEntityIndex, ENTITY nEntityMemID)
	{
		switch(nEntityIndex)
		{
		case	_ENTITY_INDEX_HERO						:	g_Hero.Hero_Draw(nEntityMemID);					break;
		case	_ENTITY_INDEX_HEROPET					:	g_Hero.HeroPet_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_HERO_GLOBE_FLOWER			:	g_Bullet.HeroFlower_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_BULLET			:	g_Bullet.HeroBullet_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_SILENT			:	g_Bullet.HeroSilent_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_SLOW				:	g_Bullet.HeroSlow_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_SONIC			:	g_Bullet.HeroSonic_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_LAZER			:	g_Bullet.HeroLazer_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_HERO_GUN_LONGINUS			:   g_HeroLonginus.HeroLonginus_Draw(nEntityMemID);	break;
		case    _ENTITY_INDEX_TANK_CANNON				:	g_Bullet.TankCannon_Draw(nEntityMemID);			break;
		
		case	_ENTITY_INDEX_BOX						:	g_Object.Box_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_CONTROLLER				:	g_Object.Controller_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_STONE						:	g_Object.Stone_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_STONEROOF					:	g_Object.StoneRoof_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_SOWTOOTH					:	g_Object.SawTooth_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_DOOR						:	g_Object.Door_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_PRESS_R					:	g_Object.Press_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_PRESS_L					:	g_Object.Press_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_MINE						:	g_Object.Mine_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_BUTTON					:	g_Object.Button_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_WOOD						:	g_Object.Wood_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_ITEM						:	g_Object.Item_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_SNOW						:	g_Object.Snow_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_LAMP						:	g_Object.Lamp_Draw(nEntityMemID);				break;
		
		// Each monster family shares one draw hook; the hook can still tell variants apart by the
		// entity's own index.
		case	_ENTITY_INDEX_GUNARMY					:	
		case	_ENTITY_INDEX_GUNARMY_HEAVY				:	
		case	_ENTITY_INDEX_GUNARMY_SNIPER			:	g_Monster.GunArmy_Draw(nEntityMemID);			break;	
		case	_ENTITY_INDEX_KNIGHT_BEGINNER			:	
		case	_ENTITY_INDEX_KNIGHT_HIGHER				:	
		case	_ENTITY_INDEX_KNIGHT_CAPTAIN			:	g_Monster.Knight_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_TANK_GEARHEAD				:	
		case	_ENTITY_INDEX_TANK_DROPHEAD				:	g_Monster.Tank_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_NINJA_BEGINNER			:
		case	_ENTITY_INDEX_NINJA_MASTER				:	
		case	_ENTITY_INDEX_NINJA_HOTORYHANJO			:	g_Monster.Ninja_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_HUNTINGDOG				:	
		case	_ENTITY_INDEX_HUNTINGDOG_SILVER			:	g_Monster.Dog_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_WIZARD_RED				:	
		case	_ENTITY_INDEX_WIZARD_BLACK				:	
		case	_ENTITY_INDEX_WIZARD_BLUE				:	g_Monster.Wizard_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_ZOMBIE					:	g_Monster.Zombie_Draw(nEntityMemID);			break;
		case	_ENTITY_INDEX_MIDDLEROBOT_MK2			:
		case	_ENTITY_INDEX_MIDDLEROBOT_EDISON		:	g_Monster.Robot_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_PROG						:
		case	_ENTITY_INDEX_PROG_POISON				:	g_Monster.Prog_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_POLOLCOLOL				:
		case	_ENTITY_INDEX_POLOLCOLOL_NORTHSEA		:	g_Monster.Pololcolol_Draw(nEntityMemID);		break;
		case 	_ENTITY_INDEX_BEE_ATTACKER				:
		case    _ENTITY_INDEX_BEE_ASSAULT				:	g_Monster.Bee_Draw(nEntityMemID);				break;
		case    _ENTITY_INDEX_BEE_BULLET				:	g_Bullet.BeeBullet_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_ROBOT_BULLET				:	g_Bullet.RobotBullet_Draw(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_ICE				:	g_Bullet.WizardIce_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_WIZARD_FIRE				:	g_Bullet.WizardFire_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_WIZARD_STONE				:	g_Bullet.WizardStone_Draw(nEntityMemID);		break;
		case    _ENTITY_INDEX_GHOST						:	g_Monster.Ghost_Draw(nEntityMemID);				break;
		case    _ENTITY_INDEX_SKYBEE1					:	g_Monster.SkyBee1_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE2					:	g_Monster.SkyBee2_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE3					:	g_Monster.SkyBee3_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE4					:   g_Monster.SkyBee4_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_ZANCHENG					:	g_Monster.Zancheng_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_WIZARD_BLACK_FIRE			:   g_Bullet.WizardBlack_Draw(nEntityMemID);		break;
		case	_ENTITY_INDEX_FATHER					:   g_Npc.Father_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_BOMO						:   g_Npc.Bomo_Draw(nEntityMemID);					break;
		case	_ENTITY_INDEX_SILPID					:   g_Npc.Silpid_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_GIRL						:   g_Npc.Girl_Draw(nEntityMemID);					break;
		case	_ENTITY_INDEX_NPC_MAJOK					:   g_Npc.Majok_Draw(nEntityMemID);					break;
		// Boss draws go through the g_Boss reference stored when the boss was created.
		case	_ENTITY_INDEX_CHOPYONG					:	
		case	_ENTITY_INDEX_TANGPYONG					:	g_Boss.Tanpyong_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_DALIUSYS					:	
		case	_ENTITY_INDEX_KALAD						:	g_Boss.Kalad_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_MOILIS_A					:	
		case	_ENTITY_INDEX_MOILIS_B					:	g_Boss.Moilis_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_LEON						:	g_Boss.Leon_Draw(nEntityMemID);					break;
		case  	_ENTITY_INDEX_LEON_THUNDER				: 	g_Bullet.Thunder_Draw(nEntityMemID);			break;
		case    _ENTITY_INDEX_LEON_ABANG				:   g_Bullet.Abang_Draw(nEntityMemID);				break;
		case	_ENTITY_INDEX_DRAGON_FIRE				: 	g_Bullet.Fire_Draw(nEntityMemID);				break;
		
		default:break;
		}
	}
	
	/**
	 * Per-type update routing. EntityManager_Update calls it for entities inside the update range.
	 */
	public void Entity_Update(int nEntityIndex, ENTITY nEntityMemID)
	{
		switch(nEntityIndex)
		{
		case	_ENTITY_INDEX_HERO						:	g_Hero.Hero_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_HEROPET					:	g_Hero.HeroPet_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GLOBE_FLOWER			:	g_Bullet.HeroFlower_Update(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_BULLET			:	g_Bullet.HeroBullet_Update(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_SILENT			:	g_Bullet.HeroSilent_Update(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_SLOW				:	g_Bullet.HeroSlow_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_HERO_GUN_SONIC			:	g_Bullet.HeroSonic_Update(nEntityMemID);		break;
		case	_ENTITY_INDEX_HERO_GUN_LAZER			:	g_Bullet.HeroLazer_Update(nEntityMemID);		break;
		case    _ENTITY_INDEX_HERO_GUN_LONGINUS			:   g_HeroLonginus.HeroLonginus_Update(nEntityMemID);break;
		case    _ENTITY_INDEX_TANK_CANNON				:	g_Bullet.TankCannon_Update(nEntityMemID);		break;
		
		case	_ENTITY_INDEX_BOX						:	g_Object.Box_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_CONTROLLER				:	g_Object.Controller_Update(nEntityMemID);		break;
		case	_ENTITY_INDEX_STONE						:	g_Object.Stone_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_STONEROOF					:	g_Object.StoneRoof_Update(nEntityMemID);		break;
		case	_ENTITY_INDEX_SOWTOOTH					:	g_Object.SawTooth_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_DOOR						:	g_Object.Door_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_PRESS_R					:	g_Object.Press_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_PRESS_L					:	g_Object.Press_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_MINE						:	g_Object.Mine_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_BUTTON					:	g_Object.Button_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_WOOD						:	g_Object.Wood_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_ITEM						:	g_Object.Item_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_SNOW						:	g_Object.Snow_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_LAMP						:	g_Object.Lamp_Update(nEntityMemID);				break;
		
		// Monster families share one update hook, as in the draw switch.
		case	_ENTITY_INDEX_GUNARMY					:	
		case	_ENTITY_INDEX_GUNARMY_HEAVY				:	
		case	_ENTITY_INDEX_GUNARMY_SNIPER			:   g_Monster.GunArmy_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_KNIGHT_BEGINNER			:
		case	_ENTITY_INDEX_KNIGHT_HIGHER				:	
		case	_ENTITY_INDEX_KNIGHT_CAPTAIN			:   g_Monster.Knight_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_TANK_GEARHEAD				:	
		case	_ENTITY_INDEX_TANK_DROPHEAD				:	g_Monster.Tank_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_NINJA_BEGINNER			:	
		case	_ENTITY_INDEX_NINJA_MASTER				:
		case	_ENTITY_INDEX_NINJA_HOTORYHANJO			:   g_Monster.Ninja_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_HUNTINGDOG				:	
		case	_ENTITY_INDEX_HUNTINGDOG_SILVER			:   g_Monster.Dog_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_WIZARD_RED				:	
		case	_ENTITY_INDEX_WIZARD_BLACK				:	
		case	_ENTITY_INDEX_WIZARD_BLUE				:	g_Monster.Wizard_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_ZOMBIE					:	g_Monster.Zombie_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_MIDDLEROBOT_MK2			:
		case	_ENTITY_INDEX_MIDDLEROBOT_EDISON		:	g_Monster.Robot_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_PROG						:
		case	_ENTITY_INDEX_PROG_POISON				:	g_Monster.Prog_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_POLOLCOLOL				:
		case	_ENTITY_INDEX_POLOLCOLOL_NORTHSEA		:	g_Monster.Pololcolol_Update(nEntityMemID);		break;
		case 	_ENTITY_INDEX_BEE_ATTACKER				:
		case    _ENTITY_INDEX_BEE_ASSAULT				:	g_Monster.Bee_Update(nEntityMemID);				break;
		case    _ENTITY_INDEX_BEE_BULLET				:	g_Bullet.BeeBullet_Update(nEntityMemID);		break;
		case    _ENTITY_INDEX_ROBOT_BULLET				:	g_Bullet.RobotBullet_Update(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_ICE				:	g_Bullet.WizardIce_Update(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_FIRE				:	g_Bullet.WizardFire_Update(nEntityMemID);		break;
		case    _ENTITY_INDEX_WIZARD_STONE				:	g_Bullet.WizardStone_Update(nEntityMemID);		break;
		case    _ENTITY_INDEX_GHOST						:	g_Monster.Ghost_Update(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE1					:	g_Monster.SkyBee1_Update(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE2					:	g_Monster.SkyBee2_Update(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE3					:	g_Monster.SkyBee3_Update(nEntityMemID);			break;
		case    _ENTITY_INDEX_SKYBEE4					:   g_Monster.SkyBee4_Update(nEntityMemID);			break;
		case    _ENTITY_INDEX_ZANCHENG					:   g_Monster.Zancheng_Update(nEntityMemID);		break;	
		case    _ENTITY_INDEX_WIZARD_BLACK_FIRE			:   g_Bullet.WizardBlack_Update(nEntityMemID);		break;
		case	_ENTITY_INDEX_FATHER					:   g_Npc.Father_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_BOMO						:   g_Npc.Bomo_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_SILPID					:   g_Npc.Silpid_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_GIRL						:   g_Npc.Girl_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_NPC_MAJOK					:   g_Npc.Majok_Update(nEntityMemID);				break;	
		// Boss updates also go through the g_Boss reference set at boss creation.
		case	_ENTITY_INDEX_CHOPYONG					:
		case	_ENTITY_INDEX_TANGPYONG					:	g_Boss.Tanpyong_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_DALIUSYS					:	
		case	_ENTITY_INDEX_KALAD						:	g_Boss.Kalad_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_MOILIS_A					:
		case	_ENTITY_INDEX_MOILIS_B					:	g_Boss.Moilis_Update(nEntityMemID);				break;
		case	_ENTITY_INDEX_LEON						:	g_Boss.Leon_Update(nEntityMemID);				break;
		case  	_ENTITY_INDEX_LEON_THUNDER				: 	g_Bullet.Thunder_Update(nEntityMemID);			break;
		case    _ENTITY_INDEX_LEON_ABANG				:   g_Bullet.Abang_Update(nEntityMemID);			break;
		case	_ENTITY_INDEX_DRAGON_FIRE				: 	g_Bullet.Fire_Update(nEntityMemID);				break;
		
		
		default:break;
		}
	}
	
	/**
	 * Creates, registers and initialises one entity at a tile and returns it, or returns null when
	 * the index is negative. The order matters: the record joins the list and gets its ID first,
	 * then its fields are filled from g_EntityData and the type's create hook runs. After that the
	 * buff slots are allocated, and finally the sprite set is loaded and the first animation step
	 * runs.
	 */
	public ENTITY Entity_Create(int nEntityIndex, int nTileX, int nTileY)
	{
		if(nEntityIndex >= 0)
		{
			int i;
		
			// A fresh record for each call; nothing is pooled.
			ENTITY nEntityMemID		= new ENTITY();
			
			// The record is registered before any field is filled, so nID is assigned now and the
			// entity is already visible to list scans made by the create hook.
			EntityManager_Register(nEntityMemID);
			
			// nMemID points back at the record itself, and the FSM owner is the same record, so
			// code holding either field reaches this ENTITY.
			nEntityMemID.nMemID					= nEntityMemID;
			nEntityMemID.pEntity_Class_Index 	= nEntityIndex;
			nEntityMemID.nEntityIndex 			= nEntityIndex;
			nEntityMemID.isLive 				= true;
			nEntityMemID.stPhysics.isFloating 	= false;
			nEntityMemID.isGravity 				= true;
			nEntityMemID.isDie 					= false;
			nEntityMemID.stFsm.nOwner 			= nEntityMemID;		
			// These reads index g_EntityData with nEntityIndex, which was set just above. Current
			// HP starts equal to the table's maximum.
			nEntityMemID.nMaxHp					= Entity_GetData_MaxHp(nEntityMemID);
			nEntityMemID.nKind 					= Entity_GetData_Kind(nEntityMemID);;
			nEntityMemID.nRace 					= Entity_GetData_Race(nEntityMemID);;
			nEntityMemID.nMoveSpeed 			= Entity_GetData_MoveSpeed(nEntityMemID);;
			nEntityMemID.isEnemy 				= Entity_GetData_IsEnemy(nEntityMemID); //	TRUE : 몹, FALSE : NPC
			nEntityMemID.nCurrentHp 			= nEntityMemID.nMaxHp;
			
			// Converts the tile to a pixel position; see Entity_SetPosition for the centring rule.
			Entity_SetPosition(nEntityMemID, nTileX, nTileY);
			
			g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
			g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);			
			// Act -1 marks the in and out effect layers as empty. The draw methods skip an overlay
			// whose act is negative.
			nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
			nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
			
			// Objects and background pieces always start facing right. Every other kind gets its
			// direction from a 50 percent roll.
			if(Entity_GetData_Kind(nEntityMemID) == _ENTITY_KIND_OBJECT || Entity_GetData_Kind(nEntityMemID) == _ENTITY_KIND_BG)
			{
				Entity_SetDir(nEntityMemID, true);	
			}
			else
			{
				Entity_SetDir(nEntityMemID, g_PublicFunc.Wook_Rand_Percent(50));					
			}
			
			
			g_WookSpr.WookSpr_FrameInit(nEntityMemID.stSprite);
			
			// Type-specific setup runs after the common fields are in place, so the hook can read
			// position, HP, kind and direction.
			Entity_Create(nEntityMemID.pEntity_Class_Index, nEntityMemID);
			
			
			// Each of the _ITEM_BUFF_MAX slots gets a fresh BUFF after the create hook has run.
			// The update, message and damage code reads these slots by fixed number.
			for(i = 0 ; i < _ITEM_BUFF_MAX ; i++)
			{
				nEntityMemID.stBuff[i] 						= new BUFF();
				nEntityMemID.stBuff[i].init();
			}
				
			// The hero and its pet skip the sprite load and the first animation step here. Every
			// other type loads the sprite set for its index into the slot shared by all entities
			// of that type. It then takes one animation step so its first frame is ready.
			if(nEntityIndex != EntityF._ENTITY_INDEX_HERO && nEntityIndex != EntityF._ENTITY_INDEX_HEROPET)
			{
				EntityManager_LoadSprite(nEntityIndex);				
				g_Hero.Wook_animateCharacter(nEntityMemID);				
			}				
			
			return nEntityMemID;			
		}
		else
		{
			return null;
		}
	}
	
	
	/**
	 * Overload that dispatches on the entity's own stored type index.
	 */
	public void Entity_Release(ENTITY nEntityMemID)
	{
		Entity_Release(nEntityMemID.pEntity_Class_Index, nEntityMemID);
	}
	
	
	/**
	 * Draws through the index stored on the entity. The draw passes call the two-argument form
	 * directly with the same value.
	 */
	public void Entity_Draw(ENTITY nEntityMemID)
	{		
		Entity_Draw(nEntityMemID.pEntity_Class_Index, nEntityMemID);
	}
	
	
	/**
	 * Updates through the index stored on the entity; EntityManager_Update uses this form.
	 */
	public void Entity_Update(ENTITY nEntityMemID)
	{
		Entity_Update(nEntityMemID.pEntity_Class_Index , nEntityMemID);
	}
	
	
	/**
	 * Handles a telegram addressed to an entity. A null entity yields false. Three message numbers
	 * are handled here, before or instead of the entity's FSM. Every other number goes straight to
	 * FSM_HandleMessage, and its result is returned.
	 */
	public boolean Entity_OnMessage(ENTITY nEntityMemID, TELEGRAM nTelegramMemID)
	{			
		
		boolean bResult;
		
		TELEGRAM pMsg;
		TELEGRAM pTelegram;
		pTelegram = nTelegramMemID;
		
		TELEGRAM_PULL pMsgPush;
		
		pMsg = pTelegram;
		
		// bResult starts true. The push and position-snap messages therefore report success even
		// when nothing moved.
		bResult = true;
		
		if(nEntityMemID == null)
		{
			bResult = false;
		}
		else
		{		
			switch(pMsg.nMsg)
			{				
			// Message 0 first switches off buff slots 3, 5 and 7 and then still passes the
			// telegram to the FSM. EntityManager_Update skips the normal type update while any of
			// those slots is on, so clearing them lets the update run again.
			case	0																	:	{
																											if(nEntityMemID.stBuff[3].isBuffOn)
																											{
																												nEntityMemID.stBuff[3].isBuffOn = false;
																											}
																											if(nEntityMemID.stBuff[5].isBuffOn)
																											{
																												nEntityMemID.stBuff[5].isBuffOn = false;
																											}
																											if(nEntityMemID.stBuff[7].isBuffOn)
																											{
																												nEntityMemID.stBuff[7].isBuffOn = false;
																											}
																									 	}
																										bResult = g_FSM.FSM_HandleMessage(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,nTelegramMemID);
																									 	break;
			// Message 7 carries a push request whose extra info is a TELEGRAM_PULL with a
			// direction and a speed. The request is consumed here and never reaches the FSM.
			case	7																	:	{
																											pMsgPush			 	= (TELEGRAM_PULL) pMsg.pExtraInfo;
																											TELEGRAM_PUSH stMsg		= new TELEGRAM_PUSH();
																											
																											// An object moves only if the spot speed pixels to
																											// the side is not blocked. The move is then offered
																											// to the object itself as message 5 with a signed
																											// speed; for example, speed 3 to the left becomes
																											// -3.
																											if(Entity_GetData_Kind(nEntityMemID) == _ENTITY_KIND_OBJECT)
																											{
																												if(!g_Hero.Hero_Get_BlockedObjectPush(nEntityMemID, nEntityMemID.ptPosition.x + (pMsgPush.bPushDir ? 1 : -1) * pMsgPush.nMoveSpeed, nEntityMemID.ptPosition.y))
																												{
																													stMsg.bPushDir = pMsgPush.bPushDir;
																													
																													if(pMsgPush.bPushDir)
																													{
																														stMsg.nMoveSpeed	= pMsgPush.nMoveSpeed;
																													}
																													else
																													{
																														stMsg.nMoveSpeed	= (byte) -pMsgPush.nMoveSpeed;
																													}
																													
																													if(g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID, 5, stMsg))
																													{
																														// When the object accepts, Entity_Move sets the
																														// horizontal velocity to 2 in its facing direction,
																														// or 1 with buff slot 4 on. One animation step runs,
																														// and then the velocity is zeroed again.
																														Entity_Move(nEntityMemID, 2);										
																														g_Hero.Wook_animateCharacter(nEntityMemID);	
																														Entity_Move(nEntityMemID, 0);
																													}	
																												}
																											}
																											else
																											{
																												// A non-object target turns to face the push
																												// direction and takes one animation step at the push
																												// speed, but only if Entity_CanMove allows the move.
																												if(Entity_CanMove(nEntityMemID, pMsgPush.bPushDir, pMsgPush.nMoveSpeed))
																												{
																													nEntityMemID.isRightDir = pMsgPush.bPushDir;
																													if(pMsgPush.bPushDir)
																													{
																														nEntityMemID.stPhysics.xif = pMsgPush.nMoveSpeed;
																													}
																													else
																													{
																														nEntityMemID.stPhysics.xif = -pMsgPush.nMoveSpeed;
																													}
																													g_Hero.Wook_animateCharacter(nEntityMemID);
																												}
																												
																												// The velocity is cleared whether or not the move
																												// happened. Buff 3 is then applied even when the
																												// move was refused.
																												nEntityMemID.stPhysics.xif = 0;
																												
																												g_Buff.BuffManager_Create(nEntityMemID, 3);
																											}
																									 	}
																									 	break;
																									
			// Message 10 snaps the entity to an x coordinate carried as an Int and stops both
			// velocity components. Entity_SetTile then clamps x to the map and recomputes the
			// tile; y is left unchanged.
			case	10																	:	{
																											nEntityMemID.stPhysics.xif = 0;
																											nEntityMemID.stPhysics.yif = 0;
																											nEntityMemID.ptPosition.x = ((Int)pMsg.pExtraInfo).value;
																											Entity_SetTile(nEntityMemID);
																									 	}
																										break;
																									 	
			// Any other message number is left entirely to the entity's FSM.
			default:																					bResult = g_FSM.FSM_HandleMessage(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,nTelegramMemID);
				
			
			}
		}
		
		return bResult;
	}
	
	
	/**
	 * Draws an entity's current frame at its screen position, with an optional ground shadow and
	 * the in and out effect layers.
	 */
	public void Entity_DrawSprite(ENTITY nEntityMemID)
	{
		int  x,y,nGroundY;		
		HU_RECT pRect;			
		boolean	isEntityFlip;
		
		
		// isCurrentFlip is used as stored when the entity faces right and is inverted when it
		// faces left. The same rule is repeated in every scan below that needs a frame bound.
		if(nEntityMemID.isRightDir)
		{
			isEntityFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
			{
				isEntityFlip = false;
			}
			else
			{
				isEntityFlip = true;
			}				
		}
		pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite, isEntityFlip);
		
		// World to screen conversion: subtract the camera's tile origin times the tile size and
		// the fine offset, then add the background offset. nSwampCount pushes the sprite down
		// without changing the logical position. Example: x 200, camera at tile 10 with 16-pixel
		// tiles and zero offsets gives screen x 40.
		x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		
		// The shadow's height comes from nGroundTileY, converted the same way, rather than from
		// the entity's own y.
		nGroundY = nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
		// No shadow is drawn for bullets, objects or background pieces. None is drawn either when
		// the ground value is not positive, while in a swamp, or in world indices 32 and 33.
		if(Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_BULLET && 
		   Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_OBJECT &&
		   Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_BG &&
		   nEntityMemID.nGroundTileY > 0 && 
		   nEntityMemID.nSwampCount == 0 &&
		   g_PublicFunc.m_sSaveData.nWorldIndex != 32 &&
		   g_PublicFunc.m_sSaveData.nWorldIndex != 33)
		{
			// ground shadow
			g_HU2D.HU2D_DrawEllipse(pRect.x + x + (pRect.w >> 1),	nGroundY, pRect.w >> 1, 1, g_HU2D.HU2D_MAKERGB(128, 128, 128), 0, 16);
		}
		
		// The in layer draws before the body and the out layer after it. Both are skipped while
		// nChangeAct is not negative, or when their act is -1.
		if(nEntityMemID.stEffectSpr_in.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)		
			g_WookSpr.WOOKSPR_DrawFrameOverlay(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_in.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,x, y, nEntityMemID.isRightDir, 0, 32, 64);
		
		// The red damage tint is used only when isDamegeEff is set and the quality setting is
		// below 2; otherwise the plain current frame is drawn. isDamegeEff is cleared later by the
		// draw pass.
		if(nEntityMemID.isDamegeEff && g_PublicFunc.m_sConfig.m_iQuality < 2)
			g_WookSpr.WOOKSPR_DrawFrameEffect(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, x, y,!nEntityMemID.isRightDir, g_HU2D.HU2D_MAKERGB(255, 0, 0),0, 268435472);
		else
			g_WookSpr.WOOKSPR_DrawCurrentFrame(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, x, y, !nEntityMemID.isRightDir); 		
				
		if(nEntityMemID.stEffectSpr_out.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)
			g_WookSpr.WOOKSPR_DrawFrameOverlay(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_out.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, x, y, nEntityMemID.isRightDir, 0, 32, 64);		
		
	}
	
	
	/**
	 * Same steps as Entity_DrawSprite, with two differences. The frame and tint draws receive
	 * isRightDir itself as the mirror flag instead of its negation, and the shadow is a slightly
	 * darker grey.
	 */
	public void Entity_DrawSpriteDir(ENTITY nEntityMemID, boolean isRightDir)
	{
		int  x,y,nGroundY;		
		HU_RECT pRect;
		boolean	isEntityFlip;
		
		
		if(nEntityMemID.isRightDir)
		{
			isEntityFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isEntityFlip = false;
			else																 isEntityFlip = true;
		}
		pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite, isEntityFlip);
		
		x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		
		nGroundY = nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
		if(Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_BULLET && 
		   Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_OBJECT &&
		   Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_BG && 
		   nEntityMemID.nGroundTileY > 0 && 
		   nEntityMemID.nSwampCount == 0 &&
		   g_PublicFunc.m_sSaveData.nWorldIndex != 32 &&
		   g_PublicFunc.m_sSaveData.nWorldIndex != 33)
		{
			g_HU2D.HU2D_DrawEllipse(pRect.x + x + (pRect.w >> 1),	nGroundY, pRect.w >> 1, 1, g_HU2D.HU2D_MAKERGB(112, 112, 112), 0, 16);
		}	
		
		
		if(nEntityMemID.stEffectSpr_in.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)		
			g_WookSpr.WOOKSPR_DrawFrameOverlay(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_in.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,x, y, nEntityMemID.isRightDir, 0, 32, 64);
		
		if(nEntityMemID.isDamegeEff && g_PublicFunc.m_sConfig.m_iQuality < 2)
			g_WookSpr.WOOKSPR_DrawFrameEffect(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, x, y, nEntityMemID.isRightDir, g_HU2D.HU2D_MAKERGB(255, 0, 0),0, 268435472);			
		else
			g_WookSpr.WOOKSPR_DrawCurrentFrame(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, x, y, nEntityMemID.isRightDir ); 
		
		
		if(nEntityMemID.stEffectSpr_out.nCurrentAct >= 0 && nEntityMemID.stSprite.nChangeAct < 0)
			g_WookSpr.WOOKSPR_DrawFrameOverlay(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stEffectSpr_out.nCurrentAct,nEntityMemID.stSprite.nCurrentFrame, x, y, nEntityMemID.isRightDir, 0, 32, 64);		
		
	}
	
	
	/**
	 * Draws a chosen action at the entity's current frame number without changing its sprite
	 * state. The position includes the swamp sink.
	 */
	public void Entity_DrawAction(ENTITY nEntityMemID, short nAction)
	{
		int x, y;
		
		x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		g_WookSpr.WOOKSPR_DrawAction(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nAction, nEntityMemID.stSprite.nCurrentFrame, x, y, !nEntityMemID.isRightDir);
	}
	
	
	/**
	 * Draws an action with a colour effect, alpha and mode at a screen offset from the entity. It
	 * writes the screen point it used back into pPoint so the caller can place something at the
	 * same spot.
	 */
	public void Entity_DrawActionPosition(ENTITY nEntityMemID, int nAction, int vPosX, int vPosY, HU_POINT pPoint, int nColorEffect, int nAlpha, int nEffectMode)
	{
		int x, y;
		x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
		g_WookSpr.WOOKSPR_DrawFrameEffect(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nAction, nEntityMemID.stSprite.nCurrentFrame, x + vPosX, nEntityMemID.nSwampCount + y + vPosY,!nEntityMemID.isRightDir, nColorEffect, nAlpha, nEffectMode);
		pPoint.x = x + vPosX;
		pPoint.y = nEntityMemID.nSwampCount + y + vPosY;		
	}
	
	
	/**
	 * Places the entity on a tile: x is the tile's horizontal centre and y its top edge. With
	 * 16-pixel tiles, tile (3, 5) gives x = 3*16 + 8 = 56 and y = 80.
	 */
	public void Entity_SetPosition(ENTITY nEntityMemID, int nTileX, int nTileY)
	{
		nEntityMemID.ptTile.x		= nTileX;
		nEntityMemID.ptTile.y		= nTileY;
		nEntityMemID.ptPosition.x	= nTileX * g_Map_.g_Map.nTileSizeX + (g_Map_.g_Map.nTileSizeX >> 1);
		nEntityMemID.ptPosition.y	= nTileY * g_Map_.g_Map.nTileSizeY;
	}
	
	
	public void Entity_SetDir(ENTITY nEntityMemID, boolean isRight)
	{
		nEntityMemID.isRightDir = isRight;
	}
	
	
	/**
	 * Clamps the pixel position into the map and recomputes the tile from it. Returns true when
	 * any clamp happened.
	 */
	public boolean Entity_SetTile(ENTITY nEntityMemID)
	{
		boolean isScreenOut = false;
		
		//--- 경계면 처리
		if(nEntityMemID.ptPosition.x < 0)
		{				
			nEntityMemID.ptPosition.x = 0;
			isScreenOut = true;
		}
		// The right and bottom limits are the start of the last tile. With 40 columns of 16 pixels
		// the largest x is 624, so x 700 is pulled back to 624, which is tile column 39.
		if(nEntityMemID.ptPosition.x >= (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX)
		{
			nEntityMemID.ptPosition.x = (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX;
			isScreenOut = true;
		}
		if(nEntityMemID.ptPosition.y < 0)
		{
			nEntityMemID.ptPosition.y = 0;
			isScreenOut = true;
		}
		if(nEntityMemID.ptPosition.y > (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY)
		{
			nEntityMemID.ptPosition.y = (g_Map_.g_Map.nMapCntY - 1) * g_Map_.g_Map.nTileSizeY;
			isScreenOut = true;
		}		
		
		
		// Integer division rounds down. With 16-pixel tiles, any x from 48 to 63 lands in column
		// 3.
		nEntityMemID.ptTile.x = nEntityMemID.ptPosition.x / g_Map_.g_Map.nTileSizeX;
		nEntityMemID.ptTile.y = nEntityMemID.ptPosition.y / g_Map_.g_Map.nTileSizeY;
		
		return isScreenOut;
	}
	
	
	/**
	 * Sets only the horizontal velocity for the facing direction; the position itself is not moved
	 * here. Buff slot 4 halves the speed by a right shift, so 5 becomes 2. A zero speed is left as
	 * zero.
	 */
	public void Entity_Move(ENTITY nEntityMemID, int nSpeed)
	{
		if(nSpeed != 0 && nEntityMemID.stBuff[4].isBuffOn)
		{
			nSpeed >>= 1;
		}
		if(nEntityMemID.isRightDir)
		{
			nEntityMemID.stPhysics.xif = nSpeed;
		}
		else
		{
			nEntityMemID.stPhysics.xif = -nSpeed;
		}
	}
	
	
	/**
	 * Tile-based arrival test: true once the entity's column has reached or passed the target in
	 * the direction it faces. Facing right at column 12, target 10 returns true and target 15
	 * returns false.
	 */
	public boolean Entity_MoveArrive(ENTITY nEntityMemID, int nTargetX)
	{
		if((nEntityMemID.isRightDir && nTargetX <= nEntityMemID.ptTile.x) || (!nEntityMemID.isRightDir && nTargetX >= nEntityMemID.ptTile.x))
			return true;
		
		return false;
	}
	
	
	/**
	 * Melee line test along one tile row between the two entities. The row walked is the row of
	 * whichever entity is further left, starting at that entity's column.
	 */
	public boolean Entity_CanAttack(ENTITY nSenderID, ENTITY nReceiverID)
	{
		int i;
		boolean bResult = false;
		int nMapTileIndex;
		
		HU_MAPTILE[] pMapData;
		int j;
		
		pMapData = g_Map_.g_Map.nMemIdMapTile;
		
		// While a scenario runs, attacks are never allowed.
		if(!g_MainCanvas.g_Scenario_isLive)
		{			
			if(nSenderID.ptTile.x > nReceiverID.ptTile.x)
			{
				i = nReceiverID.ptTile.x;
				j = nSenderID.ptTile.x; 			
				nMapTileIndex = nReceiverID.ptTile.y * g_Map_.g_Map.nMapCntX + nReceiverID.ptTile.x;
			}
			else
			{
				i = nSenderID.ptTile.x;
				j = nReceiverID.ptTile.x; 			
				nMapTileIndex = nSenderID.ptTile.y * g_Map_.g_Map.nMapCntX + nSenderID.ptTile.x;
			}
			
			
			// Walks column by column from the left entity to the right one, inclusive, advancing
			// the flat map index in step. Tile attributes 0, 2 and 3 block, and so does an object
			// tile on the sender's row; if no column blocks, the result is true. Example: sender
			// at (5,4) and receiver at (8,4) checks columns 5 to 8 of row 4.
			for( ; i <= j ; i++, nMapTileIndex++)
			{		
				if(pMapData[nMapTileIndex].nTileAtt == 0)
				{
					return bResult;
				}	
				if(pMapData[nMapTileIndex].nTileAtt == 2)
				{
					return bResult;
				}
				if(pMapData[nMapTileIndex].nTileAtt == 3 || g_Hero.Hero_Get_ObjectTile(i, nSenderID.ptTile.y ) == true)
				{
					return bResult;
				}			
			}
			
			bResult = true;
		}
		
		return bResult;	
	}
	
	
	/**
	 * Ranged version of the row test, also false while a scenario runs. Only tile attribute 2, or
	 * an object blocking at the sender's height, stops it, so attributes 0 and 3 do not.
	 */
	public boolean Entity_CanRangeAttack(ENTITY nSenderID, ENTITY nReceiverID)
	{
		int i;
		boolean bResult = false;
		int nMapDataIndex = 0;
		
		HU_MAPTILE[] pMapData;
		int j;
		
		pMapData = g_Map_.g_Map.nMemIdMapTile;
		
		if(!g_MainCanvas.g_Scenario_isLive)
		{		
				
			if(nSenderID.ptTile.x > nReceiverID.ptTile.x)
			{
				i = nReceiverID.ptTile.x;
				j = nSenderID.ptTile.x; 			
				nMapDataIndex += nReceiverID.ptTile.y * g_Map_.g_Map.nMapCntX + nReceiverID.ptTile.x;
			}
			else
			{
				i = nSenderID.ptTile.x;
				j = nReceiverID.ptTile.x; 			
				nMapDataIndex += nSenderID.ptTile.y * g_Map_.g_Map.nMapCntX + nSenderID.ptTile.x;
			}
			
			for( ; i <= j ; i++, nMapDataIndex++)
			{
				// Each column is turned into a pixel x by multiplying by 16 before the
				// object-blocking check.
				if(pMapData[nMapDataIndex].nTileAtt == 2 || g_Hero.Hero_Get_BlockedObjectUp(nSenderID, i * 16 , nSenderID.ptPosition.y, null) == true)
				{
					return bResult;
				}			
			}
			
			bResult = true;
		}
		
		return bResult;	
	}
	

	
	/**
	 * Stores the requested action in nChangeAct, cut to a byte. While it holds a non-negative
	 * value, the sprite draws leave out the effect overlays.
	 */
	public void Entity_SetAction(ENTITY nEntityMemID, int nAction)
	{
		nEntityMemID.stSprite.nChangeAct = (byte) nAction;		
	}	
	
	
	
	/**
	 * Tests a horizontal move of nSpeed pixels. The target x must lie strictly inside the map and
	 * not be blocked by an object; on most tile attributes it must also be standable. The standing
	 * check may change the entity's y.
	 */
	public boolean Entity_CanMove(ENTITY nEntityMemID, boolean bDir, int nSpeed)
	{
		int	tmpX;		
		if(bDir)
		{
			tmpX = nEntityMemID.ptPosition.x + nSpeed;										//--- 오른쪽으로 이동할 때
		}
		else
		{
			tmpX = nEntityMemID.ptPosition.x - nSpeed;										//--- 왼쪽으로 이동할 때
		}
		// Both bounds are exclusive: x 0 and the start of the last tile both fail.
		if(tmpX > 0 && tmpX < (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX)		//--- 왼쪽면, 오른쪽면 체크
		{
			if(!g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, tmpX, nEntityMemID.ptPosition.y, null))
			{
				short		nTileIndex;
				Int			ii;
				boolean		bResult;
				// Reads the attribute of the tile at the target column on the entity's current
				// row.
				nTileIndex	= g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, tmpX / g_Map_.g_Map.nTileSizeX, nEntityMemID.ptTile.y);
	
				// tiles other than 1 and below 10000 need the standing check against objects
				if(nTileIndex != 1 && nTileIndex < 10000)
				{
					// Hero_CanStandObject reports a possibly corrected y through the Int holder,
					// and that y is written back before its answer is returned. Attribute 1, or a
					// value of 10000 or more, skips this check and allows the move.
					ii = new Int(nEntityMemID.ptPosition.y);
					bResult = g_Hero.Hero_CanStandObject( nEntityMemID, nEntityMemID.ptPosition.x , nEntityMemID.ptPosition.y, tmpX, nEntityMemID.ptPosition.y, ii);		
					nEntityMemID.ptPosition.y = ii.value;
					return bResult;
				}
			}
			else return false;
			return true;
		}
		return false;
	}
	
	
	/**
	 * Types listed here can be stood on. Membership is decided by type index alone.
	 */
	public boolean Entity_CanStand(ENTITY nEntityMemID)
	{
		if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_BOX ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_PRESS_L ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_PRESS_R ||		   
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_STONEROOF ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_DOOR ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_STONE ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_HERO_GLOBE_FLOWER ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_WOOD)
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Only boxes and stones can be pushed; EntityManager_PushCheck uses this.
	 */
	public boolean Entity_CanPush(ENTITY nEntityMemID)
	{
		if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_BOX ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_STONE)
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Boxes, stones and any monster-kind entity can be pulled; EntityManager_CollisionCheck_Pull
	 * uses this.
	 */
	public boolean Entity_CanPull(ENTITY nEntityMemID)
	{
		if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_BOX ||
		   nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_STONE ||		   
		   Entity_GetData_Kind(nEntityMemID) == EntityF._ENTITY_KIND_MONSTER)
		{
			return true;
		}
		return false;
	}

	
	/**
	 * Tank cannon shells, monsters and bosses can be gripped; EntityManager_CollisionCheck_Grip
	 * uses this.
	 */
	public boolean Entity_CanThrow(ENTITY nEntityMemID)
	{
		if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_TANK_CANNON ||
			Entity_GetData_Kind(nEntityMemID) == EntityF._ENTITY_KIND_MONSTER ||
			Entity_GetData_Kind(nEntityMemID) == EntityF._ENTITY_KIND_BOSS)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Turns the sender toward the receiver by tile column. On the same column, or when either
	 * entity is null, the direction stays unchanged.
	 */
	public void Entity_SetAttackDir(ENTITY nSenderID,ENTITY nReceiverID)
	{
		if(nSenderID != null && nReceiverID != null)
		{
			if(nSenderID.ptTile.x > nReceiverID.ptTile.x)
			{
				nSenderID.isRightDir = false;
			}
			else if(nSenderID.ptTile.x < nReceiverID.ptTile.x)
			{
				nSenderID.isRightDir = true;
			}
		}
	}
		
	/**
	 * Moves the camera toward a point near the entity and returns the result of Map_CameraProcess,
	 * or false for null. When the hero is in FSM state 52 or 21, the camera targets the hero's own
	 * position with no lead in either direction.
	 */
	public boolean Entity_SetCamera(ENTITY nEntityMemID)
	{
		boolean bResult;
		
		if(nEntityMemID != null)
		{
			if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_HERO && (nEntityMemID.stFsm.nCurrentState == 52 || nEntityMemID.stFsm.nCurrentState == 21) )
			{
				if(nEntityMemID.isRightDir)
					bResult = g_Map_.Map_CameraProcess(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 16);
				else
					bResult = g_Map_.Map_CameraProcess(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 16);
			}			
			else
			{
				// At a real width of 176 the lead depends on the background tile width:
				// nMapBgTileW - 11 tiles when facing right and nMapBgTileW - 12 when facing left.
				// With nMapBgTileW 12 and 16-pixel tiles, that is 16 pixels to the right and none
				// to the left. Other widths lead by one tile.
				if(cGameCanvas.REAL_WIDTH == 176)
				{
					if(nEntityMemID.isRightDir)
						bResult = g_Map_.Map_CameraProcess(nEntityMemID.ptPosition.x + (g_Map_.g_Map.nMapBgTileW - 11) * g_Map_.g_Map.nTileSizeX, nEntityMemID.ptPosition.y, 16);
					else
						bResult = g_Map_.Map_CameraProcess(nEntityMemID.ptPosition.x - (g_Map_.g_Map.nMapBgTileW - 12) * g_Map_.g_Map.nTileSizeX, nEntityMemID.ptPosition.y, 16);
				}
				else
				{
					if(nEntityMemID.isRightDir)
						bResult = g_Map_.Map_CameraProcess(nEntityMemID.ptPosition.x + g_Map_.g_Map.nTileSizeX  * 1, nEntityMemID.ptPosition.y, 16);
					else
						bResult = g_Map_.Map_CameraProcess(nEntityMemID.ptPosition.x - g_Map_.g_Map.nTileSizeX * 1, nEntityMemID.ptPosition.y, 16);						
				}
			}			
		}
		else
		{
			bResult = false;		
		}		
		return bResult;
	}
	
	
	/**
	 * Table getters read the row for the entity's type index, so all entities of one type share
	 * these values. Most kind checks in this class read the kind through here rather than from the
	 * nKind copy stored on the entity.
	 */
	public String Entity_GetData_Name(ENTITY nEntityMemID)											{	return g_EntityData[nEntityMemID.nEntityIndex].cName;		}
	public byte   Entity_GetData_Kind(ENTITY nEntityMemID)											{	return g_EntityData[nEntityMemID.nEntityIndex].nKind; 		}
	public short  Entity_GetData_Exp(ENTITY nEntityMemID)											{	return g_EntityData[nEntityMemID.nEntityIndex].nExp; 		}
	public byte   Entity_GetData_Race(ENTITY nEntityMemID)											{	return g_EntityData[nEntityMemID.nEntityIndex].nRace;		    }
	public short  Entity_GetData_MaxHp(ENTITY nEntityMemID)											{	return g_EntityData[nEntityMemID.nEntityIndex].nHP;		}
	public byte   Entity_GetData_MoveSpeed(ENTITY nEntityMemID)										{	return g_EntityData[nEntityMemID.nEntityIndex].nMoveSpeed;			}
	/**
	 * Any non-zero stored byte counts as an enemy.
	 */
	public boolean Entity_GetData_IsEnemy(ENTITY nEntityMemID)										{	return g_EntityData[nEntityMemID.nEntityIndex].IsEnemy != 0;				}
	public byte   Entity_GetData_AttackBound(ENTITY nEntityMemID)									{	return g_EntityData[nEntityMemID.nEntityIndex].nAttRange;		}
	public byte   Entity_GetData_AttackMinBound(ENTITY nEntityMemID)								{	return g_EntityData[nEntityMemID.nEntityIndex].nAttMinRange;	}
	
	/**
	 * Screen-out test in tile units against the camera window. Horizontally only the side named by
	 * isRight is checked; vertically both edges are. With nX 10 and nW 15, facing right is out
	 * past column 24, and facing left is out below column 10.
	 */
	public boolean Entity_IsScreenOut(ENTITY nEntityMemID, boolean isRight)
	{		
		if((isRight ? (nEntityMemID.ptTile.x > g_Map_.g_Map.nX + g_Map_.g_Map.nW - 1) : (nEntityMemID.ptTile.x < g_Map_.g_Map.nX)) ||
		 nEntityMemID.ptTile.y < g_Map_.g_Map.nY ||
		 nEntityMemID.ptTile.y > g_Map_.g_Map.nY + g_Map_.g_Map.nH - 1)
		{			
			return true;
		}
		else
		{			
			return false;
		}
	}
	
	
	//EntityF.java에서 사용 데이터 로드
	public void Entity_Data_Load()
	{
		// Loads the per-type table from data resource 1. Records start at byte 2 and each is 32
		// bytes long: a 20-byte name, then kind, race, 2-byte HP, 2-byte experience, move speed,
		// enemy flag, attack range, minimum range, a flip flag and a show byte. Record 3 therefore
		// starts at 2 + 3*32 = 98.
		byte[] resID;
		int nOffset;
		
		resID = g_HUFile.HURES_ResOpen_DAT(1);
		
		int i;
		int	nFlag;
		
		// The first two bytes of the resource are skipped.
		nOffset = 2;
		
		for(i = 0 ; i < _ENTITY_INDEX_MAX ; i++)
		{
			g_EntityData[i] = new ENTITY_DATA();
			
			g_EntityData[i].cName 			= HUFileF.HURES_ResReadString(resID, nOffset, 20);				nOffset += 20;
			g_EntityData[i].nKind 			= (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);				nOffset += 1;
			g_EntityData[i].nRace 			= (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);				nOffset += 1;
			g_EntityData[i].nHP				= (short) HUFileF.HURES_ResRead(resID, nOffset, 2);				nOffset += 2;
			g_EntityData[i].nExp 			= (short) HUFileF.HURES_ResRead(resID, nOffset, 2);				nOffset += 2;
			g_EntityData[i].nMoveSpeed 		= (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);				nOffset += 1;		
			g_EntityData[i].IsEnemy 	 	= (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);				nOffset += 1;
			g_EntityData[i].nAttRange 		= (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);				nOffset += 1;
			g_EntityData[i].nAttMinRange 	= (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);				nOffset += 1;
			
			// Any non-zero flip byte becomes true. EntityManager_LoadSprite later copies it into
			// the sprite slot's isCurrentFlip.
			nFlag 							= HUFileF.HURES_ResRead(resID, nOffset, 1);						nOffset += 1;
			if(nFlag == 0)
			{
				g_EntityData[i].isSprFilp	= false;
			}
			else
			{
				g_EntityData[i].isSprFilp	= true;
			}		
			
			g_EntityData[i].nShow 			= (byte) HUFileF.HURES_ResRead(resID, nOffset, 1);				nOffset += 1;
			
			
		}
		
		// Drops this method's reference to the raw buffer before the canvas collection call.
		resID = null;
		
		g_MainCanvas.gc();
	}
	

	/**
	 * Move test for objects. It checks the object block first, then strict map bounds, then the
	 * tile attribute at the new column. Unlike Entity_CanMove there is no standing check, and y
	 * never changes.
	 */
	public boolean Entity_ObjectCanMove(ENTITY nEntityMemID, boolean bDir, byte nSpeed)
	{		
		int	tmpX;
		boolean bResult;
		
		bResult = false;
		tmpX = nEntityMemID.ptPosition.x + (!bDir ? -nSpeed : nSpeed);
		if(!g_Hero.Hero_Get_BlockedObjectUp(nEntityMemID, tmpX, nEntityMemID.ptPosition.y, null))
		{
			if(tmpX > 0 && tmpX < (g_Map_.g_Map.nMapCntX - 1) * g_Map_.g_Map.nTileSizeX)		//--- 왼쪽면, 오른쪽면 체크
			{
				short		nTileIndex;
				nTileIndex	= g_HUMap.HUMAP_GetTileAtt(g_Map_.g_Map, tmpX / g_Map_.g_Map.nTileSizeX, nEntityMemID.ptTile.y);
	
				// The move is allowed only for attributes of 1 or less, or of 10000 or more. For
				// example, attribute 0 passes and attribute 5 fails.
				if(!(nTileIndex > 1 && nTileIndex < 10000))
				{
					bResult = true;
				}
			}
		}
		
		return bResult;
	}
	
	
	
	
	/**
	 * Gives the new entity the next ID and appends it. This class only ever increments the
	 * counter, so nID keeps naming the same entity even after list positions shift.
	 */
	public void EntityManager_Register(ENTITY nNewEntity)
	{
		nNewEntity.nID = g_EntityMgr.nNextValidID;
		g_EntityMgr.arrListEntity = ArrayList.appendData(g_EntityMgr.arrListEntity, nNewEntity);
		g_EntityMgr.nNextValidID++;
	}
	
	
	/**
	 * Loads the sprite set for a type into its shared slot and copies the table's flip flag into
	 * it. Every entity of that type draws from this slot.
	 */
	public void EntityManager_LoadSprite(int nIndex)
	{
		g_WookSpr.WookSpr_Load("entity", nIndex, g_EntityMgr.stSpriteMgr[nIndex]);
		g_EntityMgr.stSpriteMgr[nIndex].isCurrentFlip = g_EntityData[nIndex].isSprFilp;				
	}
	
	
	/**
	 * Releases every type's sprite slot, whether or not it was loaded.
	 */
	public void EntityManager_ReleseAllSprite()
	{
		int j;
		
		for(j = 0 ; j < _ENTITY_INDEX_MAX ; j++)			
		{
			g_WookSpr.WookSpr_Relese(g_EntityMgr.stSpriteMgr[j]);				
		}
	}
	
	/**
	 * Releases every sprite slot except the one for nIndex, which is left untouched.
	 */
	public void EntityManager_ReleseAllSpriteLeave(int nIndex)
	{
		int j;
		
		for(j = 0 ; j < _ENTITY_INDEX_MAX ; j++)			
		{
			if(j != nIndex)
			{
				g_WookSpr.WookSpr_Relese(g_EntityMgr.stSpriteMgr[j]);
			}			
		}
	}
	
	/**
	 * Releases one type's shared slot; every entity of that type loses its sprites at once.
	 */
	public void EntityManager_ReleseSprite(int nIndex)
	{
		g_WookSpr.WookSpr_Relese(g_EntityMgr.stSpriteMgr[nIndex]);
	}
	
	
	/**
	 * Linear search of the live list by nID. Returns null when no entity has that ID or when the
	 * list is null.
	 */
	public ENTITY EntityManager_GetEntityFromID(int nID)
	{	
		ENTITY nEntityMemID;	
		
		if(g_EntityMgr.arrListEntity != null)
		{
			ArrayList pArray = g_EntityMgr.arrListEntity;
			
			int i;
			
			for(i = 0 ; i < pArray.m_count ; i++)
			{
				nEntityMemID = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
				if(nEntityMemID.nID == nID)
				{
					return nEntityMemID;
				}		
			}	
		}		
		
		return null;
		
	}
	
	/**
	 * Removes the entry at list position nIndex by passing nIndex + 1 to deleteData, then stores
	 * the list it returns. Callers check that result for null afterwards.
	 */
	public void EntityManager_Remove(int nIndex)
	{
		ArrayList arrListEntity = g_EntityMgr.arrListEntity; 
		g_EntityMgr.arrListEntity = g_EntityMgr.arrListEntity.deleteData(nIndex + 1);
	}
	
	
	/**
	 * Main draw pass for live entities that are on screen. The screen rectangle is in world
	 * pixels: it starts at the camera's tile origin and is as large as the screen. Items, lamps
	 * and object-kind entities are left to their own passes.
	 */
	public void EntityManager_Draw()
	{			
		if(g_EntityMgr.arrListEntity == null)
		{
			return;
		}
		
		int i;			
		
		
		ENTITY nEntityMemID;				
		
		ArrayList pArray = g_EntityMgr.arrListEntity;
		
		int nCount = pArray.m_count;			
		
		HU_RECT	stScreenRect, stEntityRect, stTempRect;
		HU_RECT pRect;
		
		boolean bFlip;
		
		stScreenRect						= stTempRect1;
		
		g_MainCanvas.HUUTIL_SetRect(stScreenRect, g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX, g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY, g_HU2D.HU2D_GetScreenWidth(), g_HU2D.HU2D_GetScreenHeight());
					
		for(i = 0 ; i < nCount ; i++)
		{						
			nEntityMemID 		= (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
			
			// Items are drawn by EntityManager_ItemDraw, so they are skipped here.
			if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_ITEM)
			{
				continue;
			}
			
			// ninjas in state 8 are drawn by EntityManager_NinjaDraw
			if ( !(nEntityMemID.stFsm.nCurrentState == 8 && (nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_HOTORYHANJO || nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_MASTER )))
			{	
				// This flip feeds only the bound used for the screen test; the per-type draw hook
				// chooses its own mirroring.
				if(nEntityMemID.isRightDir)
				{
					bFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
				}
				else
				{
					if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) bFlip = false;
					else 																 bFlip = true;
				}
				pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite, bFlip);
			
				// An entity whose sprite set yields no bound is neither drawn nor has its damage
				// tint cleared this frame.
				if(pRect != null)
				{									
					stEntityRect		= stTempRect2;
					
					stTempRect 			= stTempRect3;
					g_MainCanvas.HUUTIL_SetRect(stEntityRect, pRect.x + nEntityMemID.ptPosition.x, pRect.y + nEntityMemID.ptPosition.y , pRect.w, pRect.h);
					
					// Operator precedence makes this test (on screen and not a lamp and not an
					// object) or one of two boss indices. The DALIUSYS and KALAD entities are
					// therefore drawn even when off screen.
					if(g_MainCanvas.HUUTIL_IntersectRect(stTempRect, stEntityRect, stScreenRect) && (nEntityMemID.nEntityIndex != EntityF._ENTITY_INDEX_LAMP) && Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_OBJECT || nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_DALIUSYS || nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_KALAD)
					{
						
						// Buff icons and emoticons are drawn after the body, so they appear on top
						// of it.
						Entity_Draw(nEntityMemID.pEntity_Class_Index, nEntityMemID);	
						g_Buff.BuffManager_Draw(nEntityMemID);
						g_Emoticon.EmoticonManager_Draw(nEntityMemID);	
					}
					
					
					// The damage tint flag is cleared once per frame for every entity with a
					// bound, drawn or not. A hit therefore tints for one frame unless the flag is
					// set again.
					nEntityMemID.isDamegeEff = false;
				}				
			}
		}				
	}
	
	/**
	 * Separate pass that draws only the NINJA_MASTER and NINJA_HOTORYHANJO types in FSM state 8,
	 * under the same on-screen rule. The caller decides its order relative to the main pass. Buffs
	 * and emoticons are not drawn for them here.
	 */
	public void EntityManager_NinjaDraw()
	{
		if(g_EntityMgr.arrListEntity == null)
		{
			return;
		}
		
		int i;				
		ENTITY nEntityMemID;				
		ArrayList pArray = g_EntityMgr.arrListEntity;
		
		int nCount = pArray.m_count;			
		
		HU_RECT	stScreenRect, stEntityRect, stTempRect;
		HU_RECT pRect;
		
		stScreenRect						= stTempRect1;
		
		g_MainCanvas.HUUTIL_SetRect(stScreenRect, g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX, g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY, g_HU2D.HU2D_GetScreenWidth(), g_HU2D.HU2D_GetScreenHeight());
		
		for(i = 0 ; i < nCount ; i++)
		{
			nEntityMemID 		= (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
			
			boolean		bFlip;
			
			if(nEntityMemID.isRightDir)
			{
				
				bFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) bFlip = false;
				else 																 bFlip = true;
			}
			pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite, bFlip);
		
			stEntityRect								= stTempRect2;
			stTempRect 									= stTempRect3;
			
			if ( (nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_HOTORYHANJO || nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_MASTER) && nEntityMemID.stFsm.nCurrentState == 8)
			{
				g_MainCanvas.HUUTIL_SetRect(stEntityRect, pRect.x + nEntityMemID.ptPosition.x, pRect.y + nEntityMemID.ptPosition.y, pRect.w, pRect.h);
				if((g_MainCanvas.HUUTIL_IntersectRect(stTempRect, stEntityRect, stScreenRect))&& (nEntityMemID.nEntityIndex != EntityF._ENTITY_INDEX_LAMP) && Entity_GetData_Kind(nEntityMemID) != EntityF._ENTITY_KIND_OBJECT  ||  nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_DALIUSYS || nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_KALAD)
							Entity_Draw(nEntityMemID.pEntity_Class_Index, nEntityMemID);
				nEntityMemID.isDamegeEff = false;	
			}
		}		
		
	}
	
	/**
	 * Per-frame update in two passes. The first updates each entity's buffs and emoticons and
	 * then, when allowed, its type update. The second releases and removes entities whose isLive
	 * is false, so setting isLive false is how an entity is deleted during a frame.
	 */
	public void EntityManager_Update()
	{					
		if(g_EntityMgr.arrListEntity == null)
		{
			return;
		}
		
		int i;		
		ENTITY nEntityMemID;
		
		ArrayList pArray = g_EntityMgr.arrListEntity;
		
		// The bound is read again on every iteration, so entities created by an update are updated
		// in the same pass.
		for(i = 0 ; i < pArray.m_count ; i++)
		{
			nEntityMemID = (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
						
			if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_HEROPET)
			{
				// Writes the pet's tile to the canvas log on every frame.
				g_MainCanvas.PrintLog("정령위치: " + nEntityMemID.ptTile.x + "," + nEntityMemID.ptTile.y);
			}
			
			// Buffs and emoticons tick for every entity, even for those too far away to get a type
			// update.
			g_Buff.BuffManager_Update(nEntityMemID);
			g_Emoticon.EmoticonManager_Update(nEntityMemID);
			
			
			
			// While buff slot 3, 5 or 7 is on, the entity only animates and its type update is
			// skipped. Message 0 in Entity_OnMessage clears those slots.
			if(nEntityMemID.stBuff[3].isBuffOn || nEntityMemID.stBuff[5].isBuffOn || nEntityMemID.stBuff[7].isBuffOn)
			{
				g_Hero.Wook_animateCharacter(nEntityMemID);
			}
			else
			{
				// The entity selected by scenario command 30 gets no type update.
				if(!(g_MainCanvas.g_Scenario_nCurrentCmd == 30 &&  nEntityMemID == g_MainCanvas.g_Scenario_nSelectIndex))
				{										
					
					// In world indices 32 and 33, only entities left of the camera window's right
					// edge update. Elsewhere the pet always updates, and other entities update
					// only within 30 tiles of the screen centre on both axes. With nX 10 and nW 15
					// the centre column is 17, so an entity at column 50 is skipped.
					if (g_PublicFunc.m_sSaveData.nWorldIndex == 32 || g_PublicFunc.m_sSaveData.nWorldIndex == 33)
					{
						if (nEntityMemID.ptTile.x < g_Map_.g_Map.nX + g_Map_.g_Map.nW)
							Entity_Update(nEntityMemID);
					}
					else
					{
						if (nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_HEROPET || (g_MainCanvas.ABS(nEntityMemID.ptTile.x - (g_Map_.g_Map.nX + (g_Map_.g_Map.nW / 2))) < 30 && g_MainCanvas.ABS(nEntityMemID.ptTile.y - (g_Map_.g_Map.nY + (g_Map_.g_Map.nH / 2))) < 30) )					// 멀면 업데이트 안한다.
							Entity_Update(nEntityMemID);					
					}					
					
					
				}			
			}	
			
			// An update may drop the whole list; if so, the pass stops.
			if(g_EntityMgr.arrListEntity == null)
			{
				return;
			}	
			
			pArray = g_EntityMgr.arrListEntity;
			if(pArray == null)
			{
				break;
			}
		}
		
		pArray = g_EntityMgr.arrListEntity;
		// Removal pass. i advances only past live entries, so after a removal the same position is
		// read again.
		for(i = 0 ; i < pArray.m_count ; )
		{
			nEntityMemID = (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
			
			if(nEntityMemID.isLive == false)
			{
				// The type's release hook runs while the entity is still in the list, before it is
				// removed.
				Entity_Release(nEntityMemID);
				EntityManager_Remove(i);
				
				if(g_EntityMgr.arrListEntity == null)
				{
					return;
				}
			}
			else
			{
				i++;	
			}
			
			if(g_EntityMgr.arrListEntity == null)
			{
				return;
			}
			
			pArray = g_EntityMgr.arrListEntity;
			
			if(pArray == null)
			{
				break;
			}
		}		
		
	}
	
	
	/**
	 * Releases every entity through its type hook and empties the list. Each iteration reads and
	 * removes position 0 until the list is gone or empty.
	 */
	public void EntityManager_ReleseAll()
	{
		int i;							
		ENTITY nMemID;				
		
		if(g_EntityMgr.arrListEntity != null)
		{
			ArrayList pEntityList = g_EntityMgr.arrListEntity;
			
			// always removes the head entry
			for(i = 0 ; i < pEntityList.m_count ; )
			{
				nMemID = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
				
				Entity_Release(nMemID);
				
				EntityManager_Remove(i);
				
				if(g_EntityMgr.arrListEntity == null)
				{
					break;
				}
				
				pEntityList = g_EntityMgr.arrListEntity;			
				
			}	
			
			// clearData empties any list object left after the loop.
			if(g_EntityMgr.arrListEntity != null)
			{
				g_EntityMgr.arrListEntity = g_EntityMgr.arrListEntity.clearData();		
			}
		}			
	}
	
	
	/**
	 * Removes every entity except nMemID, compared by reference. The removed entities are not
	 * passed to their type release hooks; instead, the sprite slot of each removed entity's type
	 * is released.
	 */
	public void EntityManager_ReleseLeave(ENTITY nMemID)
	{
		int i;
		ENTITY nMemID2;
		
		ArrayList pEntityList = null;
		
		if(g_EntityMgr.arrListEntity != null)
		{
			pEntityList = g_EntityMgr.arrListEntity;
		}
		
		if(pEntityList == null)
		{
			return;
		}
		
		for(i = 0 ; i < pEntityList.m_count ; )
		{
			nMemID2 = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			
			// Only the kept entity advances the index. Every other entry is removed, and the next
			// one is read at the same position.
			if(nMemID != nMemID2)
			{
				EntityManager_ReleseSprite(nMemID2.nEntityIndex);
				EntityManager_Remove(i);
			}
			else
			{
				i++;
			}
			
			if(g_EntityMgr.arrListEntity == null)
			{
				break;
			}
			
			pEntityList = g_EntityMgr.arrListEntity;			
		}
		
	}
	
	
	/**
	 * Marks every pet-kind entity dead. The removal pass of the next EntityManager_Update releases
	 * and removes them.
	 */
	public void EntityManager_RelesePet()
	{
		int i;
		ENTITY nMemID;
		ArrayList pEntityList = null;
		
		if(g_EntityMgr.arrListEntity != null)
		{
			pEntityList = g_EntityMgr.arrListEntity;
		}
		
		if(pEntityList == null)
		{
			return;
		}
		
		for(i = 0 ; i < pEntityList.m_count ; i++)
		{
			nMemID = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			
			if(Entity_GetData_Kind(nMemID) == _ENTITY_KIND_PET)
			{
				nMemID.isLive = false;
			}
		}
		
	}
	
	/**
	 * Finds the first entity in list order that this one can hit from where it stands. The target
	 * must not be an object or bullet, must be on the opposite side and on the same ground line,
	 * and must be at a tile distance within the table's minimum and maximum attack range. The
	 * match becomes nTargetID. The result is false while a scenario runs.
	 */
	public boolean EntityManager_AttackBound(ENTITY nEntityMemID)
	{
		int i;
		boolean bResult = false;
		byte nDis;
		
		if(g_EntityMgr.arrListEntity == null)
		{
			return bResult;
		}
		
		ENTITY nTargetMemID;
		
		if(g_MainCanvas.g_Scenario_isLive == false)
		{						
			ArrayList pCharList = g_EntityMgr.arrListEntity;
			
			for( i = 0 ; i< pCharList.m_count ; i++)
			{
				nTargetMemID = (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
				
				if(Entity_GetData_Kind(nTargetMemID) != EntityF._ENTITY_KIND_OBJECT && Entity_GetData_Kind(nTargetMemID) != EntityF._ENTITY_KIND_BULLET && nEntityMemID.isEnemy != nTargetMemID.isEnemy && nEntityMemID.nGroundTileY == nTargetMemID.nGroundTileY && nEntityMemID != nTargetMemID)
				{
					// Distance in whole columns, cut to a byte. With a range of 1 to 3, a target 2
					// columns away qualifies and one 5 columns away does not.
					nDis = (byte) g_MainCanvas.ABS(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x);
					if(nDis >= Entity_GetData_AttackMinBound(nEntityMemID) && nDis <= Entity_GetData_AttackBound(nEntityMemID))
					{
						nEntityMemID.nTargetID = nTargetMemID;
						bResult = true;
						break;						
					}
					
				}	
			}					
		}
		
		return bResult;
	}
	
	
	/**
	 * Sight check like EntityManager_AttackBound, but the upper distance is fixed at 9 tiles
	 * instead of the table's attack range. The table's minimum still applies.
	 */
	public boolean EntityManager_OnSight(ENTITY nEntityMemID)
	{
		int i;
		boolean bResult = false;
		byte nDis;
		
		if(g_EntityMgr.arrListEntity == null)		{	return bResult;	}
		
		ENTITY nTargetMemID;
		
		
		
		if(g_MainCanvas.g_Scenario_isLive == false)
		{						
			ArrayList pCharList = g_EntityMgr.arrListEntity;
			
			for( i = 0 ; i < pCharList.m_count ; i++)
			{
				nTargetMemID = (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
				if(Entity_GetData_Kind(nTargetMemID) != EntityF._ENTITY_KIND_OBJECT && 							
				   Entity_GetData_Kind(nTargetMemID) != EntityF._ENTITY_KIND_BULLET && 
				   nEntityMemID.isEnemy != nTargetMemID.isEnemy && 			
				   nEntityMemID.nGroundTileY == nTargetMemID.nGroundTileY &&  
				   nEntityMemID != nTargetMemID)
				{
					nDis = (byte) (g_MainCanvas.ABS(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x));
					if(nDis >= Entity_GetData_AttackMinBound(nEntityMemID) && nDis <= 9)
					{
						nEntityMemID.nTargetID = nTargetMemID;
						bResult = true;
						break;						
					}				
				}	
			}				
		}
		
		return bResult;
		
	}
	
	
	
	
	/**
	 * Looser sight check: any distance up to 9 tiles with no minimum, so a target on the same
	 * column also counts.
	 */
	public boolean EntityManager_OnSightWait(ENTITY nEntityMemID)
	{
		int i;
		boolean bResult = false;
		
		if(g_EntityMgr.arrListEntity == null)		{	return bResult;	}
		
		ENTITY nTargetMemID;
		
		
		
		if(g_MainCanvas.g_Scenario_isLive == false)
		{						
			ArrayList pCharList = g_EntityMgr.arrListEntity;
			
			for( i = 0 ; i < pCharList.m_count ; i++)
			{
				nTargetMemID = (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
				
				if(Entity_GetData_Kind(nTargetMemID) != EntityF._ENTITY_KIND_OBJECT && 
					Entity_GetData_Kind(nTargetMemID) != EntityF._ENTITY_KIND_BULLET && 
					nEntityMemID.isEnemy != nTargetMemID.isEnemy && 						// 같진형 공격 불가
					nEntityMemID.nGroundTileY == nTargetMemID.nGroundTileY &&
					nEntityMemID != nTargetMemID)
				{
					if((byte)(g_MainCanvas.ABS(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x)) <= 9)
					{
						nEntityMemID.nTargetID = nTargetMemID;
						bResult = true;
						break;						
					}					
				}	
			}				
		}
		
		return bResult;
	}	
	
	
	
	
	/**
	 * Looks for a pushable object directly ahead of the pusher in the push direction and touching
	 * it. The pusher's box is its current act's frame 0 bound, moved 3 pixels left and widened by
	 * 7 (x - 3, width + 7). A 20-wide bound at x 100 spans 97 to 124.
	 */
	public boolean EntityManager_PushCheck(ENTITY nEntityMemID, boolean bPushDir)
	{		
		int i;
		HU_RECT			stResultRect, stSenderRect, stReceiverRect, pSenderRect, pReceiverRect;
		boolean				isSenderFlip, bFlip;
		ENTITY  			nReceiverMemID;
		
		stResultRect				= stTempRect1;
		stSenderRect				= stTempRect2;		
		stReceiverRect				= stTempRect3;
		
		WOOKSPR_SPRITE  nSenderSprite = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex];
		
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		// Using frame 0 of the current act makes the pusher's box independent of the animation
		// frame.
		pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite.nCurrentAct,0, isSenderFlip);		
		g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x - 3, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w + 7, pSenderRect.h);
		
		
		// With no list, the method reports true.
		if(g_EntityMgr.arrListEntity == null){return true;}
		
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		
		for( i = 0 ; i< pCharList.m_count ; i++)
		{							
			
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
						
			
			// Only receivers strictly beyond the pusher's x in the push direction are considered,
			// never the pusher itself, which is compared by ID. They must also be boxes or stones
			// at exactly the same y.
			if(nEntityMemID.nID != nReceiverMemID.nID && ((bPushDir && nEntityMemID.ptPosition.x < nReceiverMemID.ptPosition.x) || (!bPushDir && nEntityMemID.ptPosition.x > nReceiverMemID.ptPosition.x)) )
			{
				if(Entity_CanPush(nReceiverMemID))
				{
					if(nEntityMemID.ptPosition.y == nReceiverMemID.ptPosition.y)
					{
						if(nReceiverMemID.isRightDir)
						{
							bFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
						}
						else
						{
							if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) bFlip = false;
							else 																 bFlip = true;
						}
						nSenderSprite = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex];
						
						pReceiverRect = g_WookSpr.WookSpr_GetFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex],nReceiverMemID.stSprite.nCurrentAct,0, bFlip);
						// The receiver's box is grown by one pixel in width and height before the
						// overlap test.
						g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w + 1, pReceiverRect.h + 1);
						
						
						if(g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect))
						{
							nEntityMemID.nTargetID = nReceiverMemID;
							return true;
						}							
					}
				}
				
			}	
		}		
		return false;
	}
	
	
	/**
	 * Finds the first object-kind entity that overlaps this entity's bound for act 0, frame 0, and
	 * stores it as nTargetID.
	 */
	public boolean EntityManager_OnBoundaryObject(ENTITY nEntityMemID)
	{
		int i;
		HU_RECT			stResultRect, stSenderRect, stReceiverRect, pSenderRect, pReceiverRect;
		boolean				isSenderFlip, bFlip;
		ENTITY  			nReceiverMemID;
		
		stResultRect				= stTempRect1;
		stSenderRect				= stTempRect2;		
		stReceiverRect				= stTempRect3;		
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],0,0, isSenderFlip);		
		g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);
				
		if(g_EntityMgr.arrListEntity == null){return false;}
		
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		
		for( i = 0 ; i< pCharList.m_count ; i++)
		{					
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			if(nEntityMemID.nID != nReceiverMemID.nID)
			{							
				if(Entity_GetData_Kind(nReceiverMemID) == EntityF._ENTITY_KIND_OBJECT)
				{		
					if(nReceiverMemID.isRightDir)
						bFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
					else
					{
						if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) bFlip = false;
						else 																 bFlip = true;
					}
					pReceiverRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, bFlip);
					
					
					g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);
					if(g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect))
					{
						nEntityMemID.nTargetID = nReceiverMemID;
						return true;
					}			
					
				}	
			}
				
		}		
		return false;
	}
	
	
	/**
	 * Collects the first item whose frame bound overlaps the collector's act 0, frame 0 bound.
	 * Only items on the same tile row or below count. Items already in FSM state 2 are passed
	 * over, and a collected item is switched to state 2, so it cannot be collected twice.
	 */
	public boolean EntityManager_GetItem(ENTITY nEntityMemID)
	{
		int i;
		HU_RECT			stResultRect, stSenderRect, stReceiverRect, pSenderRect, pReceiverRect;
		boolean				isSenderFlip, bFlip;
		ENTITY  			nReceiverMemID;
		
		stResultRect				= stTempRect1;
		stSenderRect				= stTempRect2;		
		stReceiverRect				= stTempRect3;		
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		pSenderRect = g_WookSpr.WookSpr_GetFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],0,0, isSenderFlip);		
		g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);
				
		if(g_EntityMgr.arrListEntity == null){return false;}
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		
		for( i = 0 ; i< pCharList.m_count ; i++)
		{					
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
						
			if(nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_ITEM && nReceiverMemID.ptTile.y >= nEntityMemID.ptTile.y )
			{							
				if(nReceiverMemID.stFsm.nCurrentState != 2)
				{
					if(nReceiverMemID.isRightDir)
						bFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
					else
					{
						if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) bFlip = false;
						else 																 bFlip = true;
					}
					pReceiverRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, bFlip);
					
					
					g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);
					if(g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect))
					{
						g_FSM.FSM_ChangeState(nReceiverMemID.pFsm_Class, nReceiverMemID.stFsm, 2);
						return true;
					}			
					
				}
			}
				
		}		
		return false;
		
	}
	
	
	
	/**
	 * Finds the first live entity whose table name equals the given name. One display name is
	 * swapped for a second name before comparing, so a lookup by the first finds the entity whose
	 * table name is the second.
	 */
	public ENTITY EntityManager_SelectFromName(String nTextMemID)
	{		
		int i;
		String tmp1;
		String tmp;
		
		
		if(g_EntityMgr.arrListEntity != null)
		{
			// 동명이인이 있어서 별도의 처리를 해 줌 
			if(nTextMemID.compareTo("少年魔王") == 0)
			{
				tmp = "卡迪";
			}
			else
			{
				tmp = nTextMemID;
			}
			
			ENTITY 	nEntityMemID;
			int	nCount				= g_EntityMgr.arrListEntity.m_count;
			
			for(i = 0 ; i < nCount ; i++)
			{
				nEntityMemID = (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
				
				tmp1 = Entity_GetData_Name(nEntityMemID);
				
				if(tmp.compareTo(tmp1) == 0)
				{	
					return nEntityMemID;
				}	
			}	
		}
		
		return null;
		
	}
	
	/**
	 * Uses the same name swap as EntityManager_SelectFromName, but searches the type table and
	 * returns the type index, or -1 when no row matches.
	 */
	public int EntityManager_GetIndexFromName(String memId)
	{
		int i;
		
		String tmp;
		
		// 동명이인이 있어서 별도의 처리를 해 줌 
		if(memId.compareTo("少年魔王") == 0)
		{
			tmp = "卡迪";
		}
		else
		{
			tmp = memId;
		}
		
		
		for( i = 0 ; i < _ENTITY_INDEX_MAX ; i++)
		{
			if(tmp.compareTo(g_EntityData[i].cName) == 0)
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Counts monsters, NPCs, bosses and bullets alike; heroes, objects, pets and background pieces
	 * are left out. A list holding a hero, two monsters and one bullet gives 3.
	 */
	public int EntityManager_GetMonsterCount()
	{
		ENTITY 	nEntityMemID;	
		int i, nCount, nMonsterCount;	
		
		nMonsterCount = 0;
		if(g_EntityMgr.arrListEntity != null)
		{
			nCount = g_EntityMgr.arrListEntity.m_count;
			
			for(i = 0 ; i < nCount ; i++)
			{
				nEntityMemID 	= (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
				
				if(Entity_GetData_Kind(nEntityMemID) == _ENTITY_KIND_MONSTER ||
				   Entity_GetData_Kind(nEntityMemID) == _ENTITY_KIND_NPC ||
				   Entity_GetData_Kind(nEntityMemID) == _ENTITY_KIND_BOSS ||
				   Entity_GetData_Kind(nEntityMemID) == _ENTITY_KIND_BULLET) 
				{				
					nMonsterCount++;
				}
			}			
			
		}	
		return nMonsterCount;
	}
	
	
	/**
	 * Calls AbsKill, whose body in this class is empty, and then sends every entity to FSM state
	 * 6.
	 */
	public void EntityManager_KillAll()
	{
		Log.d("EntityF", "EntityManager_KillAll");
		ENTITY  			nReceiverMemID;	
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		
		for(int i = 0 ; i < pCharList.m_count ; i++)
		{
			nReceiverMemID  = (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);			
			AbsKill(nReceiverMemID);
			g_FSM.FSM_ChangeState(nReceiverMemID.pFsm_Class, nReceiverMemID.stFsm, 6);
		}
	}
	
	/**
	 * Laser hit scan. Every living entity on the other side whose current frame bound overlaps the
	 * laser rectangle in the sender's HEROLAZER data is hit. Each hit goes through
	 * EntityManager_SetDamege with collision attribute 11 and the laser effect, and the scan does
	 * not stop at the first hit.
	 */
	public void EntityManager_CollisionCheck_Lazer(ENTITY nEntityMemID, int nMsg, int nExtraID)
	{
		int i;
		boolean					isReceiverFlip;
		ENTITY  			nReceiverMemID;		
		
		// The sender's extra data must be a HEROLAZER, because its rectangle defines the beam.
		HEROLAZER	 	 	pLazerData	= (HEROLAZER)nEntityMemID.nExtraDataID;		
		
		if(g_EntityMgr.arrListEntity == null)
		{
			return;
		}
		
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		
		for(i = 0 ; i < pCharList.m_count ; i++)
		{
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			
			HU_RECT stReceiverRect, resultRect;
			
			stReceiverRect		= stTempRect1;
			resultRect			= stTempRect2;	
			
			if(nReceiverMemID.isRightDir)
			{
				isReceiverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReceiverFlip = false;
				else 																 isReceiverFlip = true;
			}
			
			
			if(!nReceiverMemID.isDie && nEntityMemID.nID != nReceiverMemID.nID && nEntityMemID.isEnemy != nReceiverMemID.isEnemy)
			{
					
				// Ninjas of these two types in state 8 are skipped here, as they are in the pull
				// and flower scans.
				if((nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_HOTORYHANJO || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_MASTER) && nReceiverMemID.stFsm.nCurrentState == 8)
				{
					continue;
				}
				HU_RECT pReceiverRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReceiverFlip);				
				g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);
				
				if(g_MainCanvas.HUUTIL_IntersectRect(resultRect, stReceiverRect, pLazerData.stRect))
				{	
					EntityManager_SetDamege(nEntityMemID, nReceiverMemID, (short) 11, nMsg, nExtraID, true);
					
				}				
			}			
		}			
	}
	
	
	/**
	 * Single-hit attack scan. The first entity on the other side that is not a bullet and whose
	 * frame collides with the sender's frame receives a damage telegram. Returns true only when a
	 * dispatch is accepted; with no list it returns true.
	 */
	public boolean EntityManager_CollisionCheck_Attack(ENTITY nEntityMemID, int nMsg, int nExtraID)
	{
		int i, nCount;
		boolean isSenderFlip, isReciverFlip;				
		
		ENTITY  			nReceiverMemID;
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		
		if(g_EntityMgr.arrListEntity == null){return true;}
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		nCount = pCharList.m_count;
		
		for( i = 0 ; i< nCount ; i++)
		{					
			HU_RECT resultRect = stTempRect1;
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			if(nReceiverMemID.isRightDir)
			{
				isReciverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReciverFlip = false;
				else 																 isReciverFlip = true;
			}		
			
			
			if(nEntityMemID.nID != nReceiverMemID.nID && nEntityMemID.isEnemy != nReceiverMemID.isEnemy && Entity_GetData_Kind(nReceiverMemID) != EntityF._ENTITY_KIND_BULLET)
			{					
				short			nCollisionAtt;
				
				// Both entities are passed with their positions, current act, frame and flip. A
				// positive return is the collision attribute, and resultRect receives the overlap.
				nCollisionAtt = g_WookSpr.WookSpr_CollisionCheck(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.ptPosition.x, nReceiverMemID.ptPosition.y, nReceiverMemID.stSprite.nCurrentAct, nReceiverMemID.stSprite.nCurrentFrame, isReciverFlip, g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, isSenderFlip,resultRect);						
						
				if(nCollisionAtt > 0)
				{
					TELEGRAM_DAMEGE 	stDamege = new TELEGRAM_DAMEGE();
					HU_RECT				 pEffectRect;
					
					int nEffectX, nEffectY;
					
					pEffectRect	= g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReciverFlip);
					
					// The telegram is built from the collision attribute, the extra id and the
					// attacker's facing.
					g_Message.MessageType_SetDamegeMsg(stDamege, nCollisionAtt, nExtraID, nEntityMemID.isRightDir);
					
					nEntityMemID.nTargetID = nReceiverMemID;
					
					// 데미지 메시지 전달
					if(g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, stDamege))
					{
						// An accepted hit on anything but the hero adds effect 0 above the centre
						// of the receiver's bound. Every accepted hit then adds effect 2 at a
						// random point inside that bound.
						if(nReceiverMemID.nEntityIndex != EntityF._ENTITY_INDEX_HERO)																
						{
							g_GameState.StateGame_EffectMgr_Add(0, nReceiverMemID.ptPosition.x + pEffectRect.x + (pEffectRect.w >> 1), nReceiverMemID.ptPosition.y + pEffectRect.y, nExtraID, false);
						}		
						
						nEffectX 		= g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.x + pEffectRect.x, nReceiverMemID.ptPosition.x + pEffectRect.x + pEffectRect.w);
						nEffectY 		= g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.y + pEffectRect.y, nReceiverMemID.ptPosition.y + pEffectRect.y + pEffectRect.h);	
						
						g_GameState.StateGame_EffectMgr_Add(2, nEffectX, nEffectY, nExtraID, false);		//-- 다중 이펙트 				
						
						return true;
					}					
				}					
			}				
		}					
		return false;		
	}
	
	/**
	 * Object attack scan. It hits every living entity other than the sender, whatever side it is
	 * on, and keeps scanning after a hit. Returns true if at least one dispatch was accepted.
	 */
	public boolean EntityManager_CollisionCheck_ObjectAttack(ENTITY nEntityMemID, int nMsg, int nExtraID)
	{
		int i, nCount;
		boolean isSenderFlip, isReciverFlip;	
		boolean bResert = false;
		
		ENTITY  			nReceiverMemID;
		TELEGRAM_DAMEGE		stDamege;
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		
		if(g_EntityMgr.arrListEntity == null){return true;}
		ArrayList pCharList = g_EntityMgr.arrListEntity;;
		nCount = pCharList.m_count;
		
		for( i = 0 ; i< nCount ; i++)
		{					
			HU_RECT resultRect = stTempRect1;
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			if(nReceiverMemID.isRightDir)
			{
				isReciverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReciverFlip = false;
				else 																 isReciverFlip = true;
			}		
			
			if(!nReceiverMemID.isDie && nEntityMemID.nID != nReceiverMemID.nID)
			{
				short			nCollisionAtt;
				
				nCollisionAtt = g_WookSpr.WookSpr_CollisionCheck(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.ptPosition.x, nReceiverMemID.ptPosition.y, nReceiverMemID.stSprite.nCurrentAct, nReceiverMemID.stSprite.nCurrentFrame, isReciverFlip, g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, isSenderFlip, resultRect);						
				
				if(nCollisionAtt > 0)
				{
					HU_RECT	pEffectRect;					
					stDamege = new TELEGRAM_DAMEGE();
					pEffectRect	= g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReciverFlip);
					
					g_Message.MessageType_SetDamegeMsg(stDamege, nCollisionAtt, nExtraID, nEntityMemID.isRightDir);
					
					nEntityMemID.nTargetID = nReceiverMemID;																							
					if(g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, stDamege))
					{
						
						// Only snow adds the effect 0 marker above the receiver.
						if(nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_SNOW)																
						{
							g_GameState.StateGame_EffectMgr_Add(0, nReceiverMemID.ptPosition.x + pEffectRect.x + (pEffectRect.w >> 1), nReceiverMemID.ptPosition.y + pEffectRect.y, nExtraID, false);
						}
						
						g_GameState.StateGame_EffectMgr_Add(2, nReceiverMemID.ptPosition.x + g_MainCanvas.HUUTIL_Rand2(pEffectRect.x, pEffectRect.w), nReceiverMemID.ptPosition.y + g_MainCanvas.HUUTIL_Rand2(pEffectRect.y, pEffectRect.h), nExtraID, false);		//-- 다중 이펙트 
						bResert = true;
					}
					
				}								
			}	
			
		}					
		return bResert;			
	}	
	
	
	/**
	 * Pull scan in front of the sender. Objects are tested with plain bound overlap. Other
	 * entities use sprite collision plus Entity_CanPull and receive a damage telegram. The scan
	 * returns on the first match.
	 */
	public boolean EntityManager_CollisionCheck_Pull(ENTITY nEntityMemID, int nMsg, int nExtraID)
	{
		int i, nCount;
		boolean				isSenderFlip, isReciverFlip;							
		ENTITY  			nReceiverMemID;
		
							
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		
		if(g_EntityMgr.arrListEntity == null){return false;}
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		nCount = pCharList.m_count;
		
		for( i = 0 ; i< nCount ; i++)
		{					
			HU_RECT resultRect = stTempRect1;
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			if(nReceiverMemID.isRightDir)
			{
				isReciverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReciverFlip = false;
				else 																 isReciverFlip = true;
			}		
			
			
			
			if(!nReceiverMemID.isDie && nEntityMemID.nID != nReceiverMemID.nID)
			{		
				if((nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_HOTORYHANJO || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_MASTER) && nReceiverMemID.stFsm.nCurrentState == 8)
				{
					continue;
				}
				// The receiver must be at the same x or further along in the direction the sender
				// faces.
				if((nEntityMemID.isRightDir && nEntityMemID.ptPosition.x <= nReceiverMemID.ptPosition.x) || (!nEntityMemID.isRightDir && nEntityMemID.ptPosition.x >= nReceiverMemID.ptPosition.x))
				{
					if(Entity_GetData_Kind(nReceiverMemID) == EntityF._ENTITY_KIND_OBJECT)
					{						
						HU_RECT				stSenderRect, stReceiverRect, stResultRect;
						
						HU_RECT pSenderRect, pReceiverRect;
							
						stSenderRect				= stTempRect2;
						stReceiverRect				= stTempRect3;
						stResultRect				= stTempRect4;
							
						pSenderRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isSenderFlip);
						g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);
					
						pReceiverRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReciverFlip);
						g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);
							
						if(g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect))
						{						
							// Touching an item that is not yet in state 2 collects it and returns
							// false, so items are picked up rather than pulled.
							if(nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_ITEM && nReceiverMemID.stFsm.nCurrentState != 2)
							{
								g_FSM.FSM_ChangeState(nReceiverMemID.pFsm_Class, nReceiverMemID.stFsm, 2);
								return false;
							}
							
							nEntityMemID.nTargetID = nReceiverMemID;		
							return true;
						}					
					}
					else
					{
						short			nCollisionAtt;
						nCollisionAtt = g_WookSpr.WookSpr_CollisionCheck(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.ptPosition.x, nReceiverMemID.ptPosition.y, nReceiverMemID.stSprite.nCurrentAct, nReceiverMemID.stSprite.nCurrentFrame, isReciverFlip, g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, isSenderFlip, resultRect);						
						
						// Here true is returned whether or not the dispatch was accepted. Effect 2
						// uses the raw bound without adding the receiver's position, and effect 1
						// goes above the bound's centre.
						if(nCollisionAtt > 0 && Entity_CanPull(nReceiverMemID.nMemID))
						{		
							TELEGRAM_DAMEGE 	stDamege 					= new TELEGRAM_DAMEGE();	
							HU_RECT			 pEffectRect;
							pEffectRect  				= g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReciverFlip);
							g_Message.MessageType_SetDamegeMsg(stDamege, nCollisionAtt, nExtraID, nEntityMemID.isRightDir);						
							nEntityMemID.nTargetID = nReceiverMemID;							
							g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, stDamege);						
							
							g_GameState.StateGame_EffectMgr_Add(2, g_MainCanvas.HUUTIL_Rand2(pEffectRect.x, pEffectRect.x + pEffectRect.w), g_MainCanvas.HUUTIL_Rand2(pEffectRect.y, pEffectRect.y+ pEffectRect.h), 0, false);		//-- 다중 이펙트 
							
							g_GameState.StateGame_EffectMgr_Add(1, nReceiverMemID.ptPosition.x + pEffectRect.x + (pEffectRect.w >> 1), nReceiverMemID.ptPosition.y + pEffectRect.y, nExtraID, false);
							
							return true;
						}				
					}
				}				
			}	
			
		}					
		return false;					
	}
	
	
	//Entity Manager에서 사용
	public boolean EntityManager_CollisionCheck_Grip(ENTITY nEntityMemID, int nMsg, int nExtraID)
	{
		// Grip scan: true for the first living entity on the other side whose frame collides with
		// the sender's and that Entity_CanThrow allows. That entity is stored as nTargetID. No
		// message is sent here.
		int i;
		boolean isSenderFlip, isReciverFlip;			
		
		ENTITY  			nReceiverMemID;
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		
		if(g_EntityMgr.arrListEntity == null)
		{
			return false;
		}
		
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		
		for( i = 0 ; i< pCharList.m_count ; i++)
		{					
			HU_RECT resultRect = stTempRect1;
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			if(nReceiverMemID.isRightDir)
			{
				isReciverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReciverFlip = false;
				else 																 isReciverFlip = true;
			}		
			
			
			if(!nReceiverMemID.isDie && nEntityMemID.nID != nReceiverMemID.nID && nEntityMemID.isEnemy != nReceiverMemID.isEnemy)
			{					
				short			nCollisionAtt;
				
				nCollisionAtt = g_WookSpr.WookSpr_CollisionCheck(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.ptPosition.x, nReceiverMemID.ptPosition.y, nReceiverMemID.stSprite.nCurrentAct, nReceiverMemID.stSprite.nCurrentFrame, isReciverFlip, g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, isSenderFlip, resultRect);						
				
				
				if(nCollisionAtt > 0 && Entity_CanThrow(nReceiverMemID.nMemID))
				{					
					nEntityMemID.nTargetID = nReceiverMemID;																								
					return true;
				}					
				
			}				
		}					
		return false;		
		
	}
	
	
	/**
	 * Hero attack scan over every entity. It continues after hits and returns true if any hit
	 * landed. Stone roofs are tested against the rectangle in their STONEROOF data and end the
	 * scan on first contact. Other receivers are hit when they are on the other side, or when they
	 * are boxes.
	 */
	public boolean EntityManager_CollisionCheck_Attack_Hero(ENTITY nEntityMemID, int nMsg, int nExtraID)
	{
		int i, nCount;
		boolean isSenderFlip, isReciverFlip;
		boolean bResert = false;
		
		ENTITY  			nReceiverMemID;
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		
		if(g_EntityMgr.arrListEntity == null){return true;}
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		nCount = pCharList.m_count;
		
		for( i = 0 ; i< nCount ; i++)
		{					
			HU_RECT resultRect = stTempRect1;
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			
			if(nReceiverMemID.isRightDir)
			{
				isReciverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)isReciverFlip = false;
				else 																 isReciverFlip = true;
			}		
					
			if(!nReceiverMemID.isDie && nEntityMemID.nID != nReceiverMemID.nID)
			{				
				if(nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_STONEROOF)
				{
					STONEROOF pRoofData;	
					
					pRoofData     							= (STONEROOF) nReceiverMemID.nExtraDataID;	
					
					HU_RECT	pSenderRect, stSenderRect;
					pSenderRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isSenderFlip);
					stSenderRect = stTempRect2;
					g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);
					
					// The overlap is written into resultRect and sets the effect position. The
					// roof gets the message with no payload.
					if(g_MainCanvas.HUUTIL_IntersectRect(resultRect, stSenderRect, pRoofData.stRect))
					{
						nEntityMemID.nTargetID = nReceiverMemID;							
						
						g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, null);												
						
						g_GameState.StateGame_EffectMgr_Add(2, g_MainCanvas.HUUTIL_Rand2(resultRect.x, resultRect.x + resultRect.w), g_MainCanvas.HUUTIL_Rand2(resultRect.y, resultRect.y + resultRect.h), nExtraID, false);		//-- 다중 이펙트 
						return true;
					}
				}				
				else if(nEntityMemID.isEnemy != nReceiverMemID.isEnemy || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_STONEROOF || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_BOX)
				{
					// Non-roof receivers get damage through EntityManager_SetDamege, which adds
					// the hero's skill, pet and critical bonuses.
					short			nCollisionAtt;
					
					nCollisionAtt = g_WookSpr.WookSpr_CollisionCheck(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.ptPosition.x, nReceiverMemID.ptPosition.y, nReceiverMemID.stSprite.nCurrentAct, nReceiverMemID.stSprite.nCurrentFrame, isReciverFlip, g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, isSenderFlip, resultRect);						
					
					
					if(nCollisionAtt > 0)
					{					
						// Collision attributes 12 and 11 also report quest progress, for ids 44
						// and 43, before the damage is applied.
						if(nCollisionAtt == 12) g_Quest.QuestManager_Set(44, 0);
						else if(nCollisionAtt == 11) g_Quest.QuestManager_Set(43, 0);
						
						EntityManager_SetDamege(nEntityMemID, nReceiverMemID, nCollisionAtt, nMsg, nExtraID , false);
						
						bResert = true;
					}									
				}											
			}				
		}					
		return bResert;		
	}
	
	
	/**
	 * Does nothing in this class; EntityManager_KillAll calls it for each entity.
	 */
	public void AbsKill(ENTITY nReceiverMemID){}
	
	// EntityManager_CollisionCheck 에서 사용
	public void EntityManager_SetDamege(ENTITY nEntityMemID, ENTITY nReceiverMemID, short nCollisionAtt, int nMsg, int nExtraID, boolean isLazer)	
	{	
		// Computes the hero's damage on a receiver, shows the hit effects and dispatches the
		// telegram. Bonuses come from the hero record g_Hero.g_HeroMemID, not from the attacker
		// argument. The attacker serves as sender, facing source, target holder and heal
		// recipient.
		Log.d("EntityF", "EntityManager_SetDamege");
		TELEGRAM_DAMEGE 	stDamege = new TELEGRAM_DAMEGE();
		boolean 				bEff = false;
		boolean isReceiverFlip;
		
		
		if(nReceiverMemID.isRightDir)
		{
			isReceiverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReceiverFlip = false;
			else 																 isReceiverFlip = true;
		}
		HU_RECT pEffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReceiverFlip);		
		
		HERO	 pHeroData	 = (HERO) g_Hero.g_HeroMemID.nExtraDataID;
		
		// The base damage comes from the collision attribute, extra id and facing.
		g_Message.MessageType_SetDamegeMsg(stDamege, nCollisionAtt, nExtraID, nEntityMemID.isRightDir);										
		
		nEntityMemID.nTargetID = nReceiverMemID;		
		// 상대가 무속성일 때
		if( nReceiverMemID.nRace == EntityF._ENTITY_RACE_CREATURE && g_Hero.Hero_IsSkillBuffOn(g_Hero.g_HeroMemID, 0))
		{
			// Active skill buff 0 against a creature, or buff 1 against a machine, replaces the
			// base damage with a skill attack value rather than adding to it.
			stDamege.nDemegeHP = g_Hero.Hero_Skill_GetAttack(6);
		}
		// 상대가 기계속성일 때
		else if(nReceiverMemID.nRace == EntityF._ENTITY_RACE_MACHINE && g_Hero.Hero_IsSkillBuffOn(g_Hero.g_HeroMemID, 1))
		{
			stDamege.nDemegeHP = g_Hero.Hero_Skill_GetAttack(7);
		}
		
		// Freeze path: it needs weapon 0, a non-machine monster or boss not already frozen, skill
		// 9 learned and a won roll; buff 0 is then created with its delay set from the skill.
		// Otherwise, with weapon 0 and skill 11 learned, a won roll on skill 8 adds a bonus and
		// marks the hit.
		if(pHeroData.nWeapon == 0 && nReceiverMemID.nRace != _ENTITY_RACE_MACHINE && (nReceiverMemID.nKind == EntityF._ENTITY_KIND_MONSTER || nReceiverMemID.nKind == EntityF._ENTITY_KIND_BOSS) && !nReceiverMemID.stBuff[0].isBuffOn && pHeroData.nSkillLevel[9] > 0 && g_PublicFunc.Wook_Rand_Percent(g_Hero.Hero_Skill_GetPer((short) 9)))				// 발동률이 있으면(스킬)
		{
			g_Buff.BuffManager_Create(nReceiverMemID.nMemID, 0);
			nReceiverMemID.stBuff[0].nDelay = (short) g_Hero.Hero_Skill_GetUseTime(9);		//-- 동결시간은 스킬에 따라서 다르다
		}
		else if(pHeroData.nWeapon == 0 &&  pHeroData.nSkillLevel[11] != 0 && g_PublicFunc.Wook_Rand_Percent(g_Hero.Hero_Skill_GetPer((short) 8)))
		{
			bEff = true;
			stDamege.nDemegeHP += g_Hero.Hero_Skill_GetDefence(8);
		}
		
		HERO nExtraDataID;
		nExtraDataID = (HERO) g_Hero.g_HeroMemID.nExtraDataID;
		
		// Pet 0 adds a flat bonus by pet level, the double-shot buff doubles the damage, and a
		// critical roll doubles it again and marks the hit. Example: base 10 plus 3 from the pet
		// gives 13, doubled to 26, and 52 with a critical.
		if(g_Hero.Hero_HasPet(0))
		{
			stDamege.nDemegeHP += g_Hero.g_HeroPetData[0].nArg1[g_PublicFunc.m_sSaveData.nPetLevel[0]]; 
		}
		
		if(g_Hero.Hero_IsSkillBuffOn(g_Hero.g_HeroMemID, 3))		// 두개 쏘는 스킬~
		{
			stDamege.nDemegeHP *= 2;
		}
		
		
		// Critical chance is the current weapon's level entry. It applies only while nSkill is not
		// negative.
		if(g_PublicFunc.Wook_Rand_Percent(pHeroData.stLevel[pHeroData.nWeapon].nCritical) && pHeroData.nSkill >= 0) // 기본 크리율 + 크리 증가 스킬
		{
			bEff = true;
			stDamege.nDemegeHP *= 2;
		}		
		
		
		// Effects are added before the dispatch, so they appear even if the receiver rejects the
		// telegram. A laser hit uses effect 4; otherwise effect 3 is used for a marked hit and
		// effect 2 for a plain one, both carrying the damage number.
		if(isLazer)
		{
			g_GameState.StateGame_EffectMgr_Add(4, g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.x + pEffectRect.x, nReceiverMemID.ptPosition.x + pEffectRect.x + pEffectRect.w), g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.y + pEffectRect.y, nReceiverMemID.ptPosition.y + pEffectRect.y + pEffectRect.h), nExtraID, bEff);		//-- 다중 이펙트 
		}
		else
		{
			if(bEff)
			{
				g_GameState.StateGame_EffectMgr_Add(3, g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.x + pEffectRect.x, nReceiverMemID.ptPosition.x + pEffectRect.x + pEffectRect.w), g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.y + pEffectRect.y, nReceiverMemID.ptPosition.y + pEffectRect.y + pEffectRect.h), stDamege.nDemegeHP, false);
			}
			else
			{
				g_GameState.StateGame_EffectMgr_Add(2, g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.x + pEffectRect.x, nReceiverMemID.ptPosition.x + pEffectRect.x + pEffectRect.w), g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.y + pEffectRect.y, nReceiverMemID.ptPosition.y + pEffectRect.y + pEffectRect.h), stDamege.nDemegeHP, false);		//-- 다중 이펙트 
			}			
		}			
				
		// 데미지 메시지 전달
		if(g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, stDamege)) 
		{
			// An accepted hit adds effect 1 with the damage above the receiver, unless the
			// receiver is a box.
			if(nReceiverMemID.nEntityIndex != EntityF._ENTITY_INDEX_BOX)
			{
				g_GameState.StateGame_EffectMgr_Add(1, nReceiverMemID.ptPosition.x + pEffectRect.x + (pEffectRect.w >> 1), nReceiverMemID.ptPosition.y + pEffectRect.y, stDamege.nDemegeHP, bEff);
			}
			
			//-- 공격 효과음
			switch(stDamege.nCollisionAtt)
			{
			// Collision attributes 11 and 12 vibrate with pattern 2 for a marked hit or 1
			// otherwise, and play sound 36. Other attributes vibrate on a 20 percent roll and play
			// sound 35.
			case		11							:
			case		12							:
			{
				
				if(bEff)
				{
					g_WookSound.WookSound_PlayVib(2);
				}
				else
				{
					g_WookSound.WookSound_PlayVib(1);
				}
				g_WookSound.WookSound_Play(36, false, 4);
				break;
			}
			default																: 
			{	
				if(g_PublicFunc.Wook_Rand_Percent(20)) 
				{
					g_WookSound.WookSound_PlayVib(0);						//-- 진동 처리 
				}
				g_WookSound.WookSound_Play(35, false, 4);
				break;
			}
			}					
			
			// A marked hit also sets screen mode 1 with argument 4, and it counts toward the combo
			// as marked.
			if(bEff)
			{
				g_HU2D.HU2D_SetScreenMode(1, 4);
			}
			
			g_GameState.StateGame_AddCombo(bEff);	
						
			nExtraDataID = (HERO) g_Hero.g_HeroMemID.nExtraDataID;				
			
			
			// Pet 3 heals the attacker by a percentage of the damage, capped at max HP. Integer
			// division rounds down, so 52 damage at 10 percent heals 5.
			if(g_Hero.Hero_HasPet(3))
			{
				nEntityMemID.nCurrentHp += (stDamege.nDemegeHP * g_Hero.g_HeroPetData[3].nArg1[g_PublicFunc.m_sSaveData.nPetLevel[3]] / 100); 				
				if(nEntityMemID.nCurrentHp > nEntityMemID.nMaxHp)
				{
					nEntityMemID.nCurrentHp = nEntityMemID.nMaxHp;
				}
			}
			
			return ;
		}							
		return ;		
	}
	
	//EntityManager에서 사용
	public boolean EntityManager_CollisionCheck_Attack_HeroGlobe(ENTITY nEntityMemID, int nMsg, int nExtraID)
	{
		// Flower scan that intercepts the listed bullet types. Only half of the flower's bound
		// counts: the right half when unflipped, the left half when flipped. Bounds are fetched
		// unflipped and mirrored by hand. Every path returns false, and the scan stops at the
		// first overlapping bullet.
		int i, nCount, nEffectX, nEffectY;
		boolean  isSenderFlip, isReciverFlip;
		
		ENTITY  		nReceiverMemID;
		TELEGRAM_DAMEGE		stDamege;
		
		if(nEntityMemID.isRightDir)
		{
			isSenderFlip = g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isSenderFlip = false;
			else 																 isSenderFlip = true;
		}
		
		
		if(g_EntityMgr.arrListEntity == null)
		{
			return false;
		}
		
		ArrayList pCharList = g_EntityMgr.arrListEntity;
		nCount = pCharList.m_count;
		
		for( i = 0 ; i< nCount ; i++)
		{					
			nReceiverMemID  = (ENTITY) g_EntityMgr.arrListEntity.GetAtID(i);
			if(nReceiverMemID.isRightDir)
			{
				isReciverFlip = g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReciverFlip = false;
				else 																 isReciverFlip = true;
			}	
			
						
			if(!nReceiverMemID.isDie && nEntityMemID.nID != nReceiverMemID.nID && nReceiverMemID.nKind == EntityF._ENTITY_KIND_BULLET)
			{	
				if((nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_HOTORYHANJO || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_NINJA_MASTER) && nReceiverMemID.stFsm.nCurrentState == 8)
				{
					continue;
				}
				// Only these bullet indices can be intercepted; other bullet-kind entities pass
				// through.
				if(nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_HERO_GUN_BULLET || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_TANK_CANNON || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_ROBOT_BULLET || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_LEON_ABANG || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_WIZARD_ICE || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_DRAGON_FIRE || nReceiverMemID.nEntityIndex == EntityF._ENTITY_INDEX_BEE_BULLET)
				{				
					
					HU_RECT pReceiverRect;
					
					HU_RECT stSenderRect, stReceiverRect, stResultRect;
					
					stSenderRect					= stTempRect1;
					stReceiverRect					= stTempRect2;
					stResultRect					= stTempRect3;
					
					HU_RECT pSenderRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, false);		
					
					if(isSenderFlip)
					{
						// Mirroring uses x' = -x + position - width. A bound at -10 with width 20
						// at position 100 spans 90 to 110 in both cases. Unflipped, shifting by 10
						// and halving keeps 100 to 110; flipped, halving keeps 90 to 100.
						int tmpX = -pSenderRect.x;
						if(tmpX > 0)
						{
							tmpX += nEntityMemID.ptPosition.x;
							tmpX -= pSenderRect.w;
						}
						else
						{
							tmpX += nEntityMemID.ptPosition.x;
							tmpX -= pSenderRect.w;
						}
						g_MainCanvas.HUUTIL_SetRect(stSenderRect, tmpX, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);
						// w - w/2 rounds up for odd widths, so a width of 21 keeps 11.
						stSenderRect.w -= (stSenderRect.w / 2);
					}
					else
					{
						g_MainCanvas.HUUTIL_SetRect(stSenderRect, pSenderRect.x + nEntityMemID.ptPosition.x, pSenderRect.y + nEntityMemID.ptPosition.y, pSenderRect.w, pSenderRect.h);
						stSenderRect.x += (stSenderRect.w / 2);
						stSenderRect.w -= (stSenderRect.w / 2);
					}
					
					pReceiverRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, false);
					
					if(isReciverFlip)
					{
						int tmpX = -pReceiverRect.x;
						if(tmpX > 0)
						{
							tmpX += nReceiverMemID.ptPosition.x;
							tmpX -= pReceiverRect.w;
						}
						else
						{
							tmpX += nReceiverMemID.ptPosition.x;
							tmpX -= pReceiverRect.w;
						}
						g_MainCanvas.HUUTIL_SetRect(stReceiverRect, tmpX, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);
					}
					else
					{
						g_MainCanvas.HUUTIL_SetRect(stReceiverRect, pReceiverRect.x + nReceiverMemID.ptPosition.x, pReceiverRect.y + nReceiverMemID.ptPosition.y, pReceiverRect.w, pReceiverRect.h);
					}
					
					
					if(g_MainCanvas.HUUTIL_IntersectRect(stResultRect, stSenderRect, stReceiverRect))
					{
						stDamege = new TELEGRAM_DAMEGE();
						// An intercept uses collision attribute 10. If accepted, it adds an effect
						// inside the overlap and an unmarked combo.
						g_Message.MessageType_SetDamegeMsg(stDamege, 10, nExtraID, nEntityMemID.isRightDir);						
					
						// 데미지 메시지 전달
						if(g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, stDamege)) 					
						{							
							
							nEffectX 		= g_MainCanvas.HUUTIL_Rand2(stResultRect.x, stResultRect.x + stResultRect.w);
							nEffectY 		= g_MainCanvas.HUUTIL_Rand2(stResultRect.y, stResultRect.y + stResultRect.h);	
							
							g_GameState.StateGame_EffectMgr_Add(2, nEffectX, nEffectY, nExtraID, false);		//-- 다중 이펙트 
							g_GameState.StateGame_AddCombo(false);
						}						
						
						// The scan ends at the first overlap even when the dispatch was refused.
						return false;
					}				
				}
			}	
			
			
			
		}					
		return false;		
		
	}
	
	
	/**
	 * Draws lamps only, when they are on screen, using unflipped bounds. It is kept apart from the
	 * main pass, which excludes lamps, so the caller chooses their layer.
	 */
	public void EntityManager_LampDraw()
	{
		if(g_EntityMgr.arrListEntity == null)
		{
			return;
		}
		
		int i;			
		
		
		ENTITY nEntityMemID;				
		
		ArrayList pArray = g_EntityMgr.arrListEntity;
		
		int nCount = pArray.m_count;			
		
		HU_RECT	stScreenRect, stEntityRect, stTempRect;
		HU_RECT pRect;
		
		stScreenRect						= stTempRect1;
		
		g_MainCanvas.HUUTIL_SetRect(stScreenRect, g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX, g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY, g_HU2D.HU2D_GetScreenWidth(), g_HU2D.HU2D_GetScreenHeight());
					
		for(i = 0 ; i < nCount ; i++)
		{						
			nEntityMemID 		= (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
			
			pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite, false);
			
			stEntityRect		= stTempRect2;
			
			stTempRect 			= stTempRect3;
			g_MainCanvas.HUUTIL_SetRect(stEntityRect, pRect.x + nEntityMemID.ptPosition.x, pRect.y + nEntityMemID.ptPosition.y , pRect.w, pRect.h);
			
			if(g_MainCanvas.HUUTIL_IntersectRect(stTempRect, stEntityRect, stScreenRect) && nEntityMemID.nEntityIndex == _ENTITY_INDEX_LAMP)
			{					
				Entity_Draw(nEntityMemID.pEntity_Class_Index, nEntityMemID);				
			}	
						
			
		}					
		
	}	
	
	/**
	 * Draws on-screen object-kind entities except items, which EntityManager_ItemDraw handles.
	 */
	public void EntityManager_ObjectDraw()
	{
		if(g_EntityMgr.arrListEntity == null)
		{
			return;
		}
		
		int i;			
		
		
		ENTITY nEntityMemID;				
		
		ArrayList pArray = g_EntityMgr.arrListEntity;
		
		int nCount = pArray.m_count;			
		
		HU_RECT	stScreenRect, stEntityRect, stTempRect;
		HU_RECT pRect;
		
		stScreenRect						= stTempRect1;
		
		g_MainCanvas.HUUTIL_SetRect(stScreenRect, g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX, g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY, g_HU2D.HU2D_GetScreenWidth(), g_HU2D.HU2D_GetScreenHeight());
					
		for(i = 0 ; i < nCount ; i++)
		{						
			nEntityMemID 		= (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
			 if(Entity_GetData_Kind(nEntityMemID) == EntityF._ENTITY_KIND_OBJECT && nEntityMemID.nEntityIndex != EntityF._ENTITY_INDEX_ITEM)
			{
				pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite, false);
				
				stEntityRect		= stTempRect2;
				
				stTempRect 			= stTempRect3;
				g_MainCanvas.HUUTIL_SetRect(stEntityRect, pRect.x + nEntityMemID.ptPosition.x, pRect.y + nEntityMemID.ptPosition.y , pRect.w, pRect.h);
				
				if(g_MainCanvas.HUUTIL_IntersectRect(stTempRect, stEntityRect, stScreenRect))
				{					
					Entity_Draw(nEntityMemID.pEntity_Class_Index, nEntityMemID);				
				}				
			}	
						
			
		}					
		
	}	
	
	
	/**
	 * Draws on-screen items only. The main and object passes both leave items out.
	 */
	public void EntityManager_ItemDraw()
	{
		if(g_EntityMgr.arrListEntity == null)
		{
			return;
		}
		
		int i;			
		
		
		ENTITY nEntityMemID;				
		
		ArrayList pArray = g_EntityMgr.arrListEntity;
		
		int nCount = pArray.m_count;			
		
		HU_RECT	stScreenRect, stEntityRect, stTempRect;
		HU_RECT pRect;
		
		stScreenRect						= stTempRect1;
		
		g_MainCanvas.HUUTIL_SetRect(stScreenRect, g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX, g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY, g_HU2D.HU2D_GetScreenWidth(), g_HU2D.HU2D_GetScreenHeight());
					
		for(i = 0 ; i < nCount ; i++)
		{						
			nEntityMemID 		= (ENTITY)g_EntityMgr.arrListEntity.GetAtID(i);
			
			pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite, false);
			
			stEntityRect		= stTempRect2;
			
			stTempRect 			= stTempRect3;
			g_MainCanvas.HUUTIL_SetRect(stEntityRect, pRect.x + nEntityMemID.ptPosition.x, pRect.y + nEntityMemID.ptPosition.y , pRect.w, pRect.h);
			
			if(g_MainCanvas.HUUTIL_IntersectRect(stTempRect, stEntityRect, stScreenRect)&& nEntityMemID.nEntityIndex == EntityF._ENTITY_INDEX_ITEM)
			{					
				Entity_Draw(nEntityMemID.pEntity_Class_Index, nEntityMemID);				
			}	
						
			
		}					
		
	}	
	
}
