/*
 * Represents one list item per game object, with position, tile, hit points, movement flags, three
 * sprites, eight buff slots, an emoticon, physics and an FSM. It also holds references to other
 * entities and to a per-type extra-data record. The constructor fills stBuff because Java object
 * arrays start with null elements.
 */
package com.lanbevio.imdevil.game;

class ENTITY extends ArrayList_AppendData
{
	int pEntity_Class_Index;

	boolean isGravity;

	boolean isLive;
	int nID;
	int nEntityIndex;


	byte nRace;
	byte nKind;

	HU_POINT ptPosition = new HU_POINT();
	HU_POINT ptTile = new HU_POINT();

	short nTargetX;

	short nMaxHp;
	short nCurrentHp;

	short nGroundTileY;

	short nPatrolTile;

	byte nMoveSpeed;

	byte nSwampCount;

	boolean isNoDamege;
	boolean isShortJump;

	boolean isRightDir;

	int pFsm_Class;


	WOOKSPR_CURRENT stEffectSpr_out = new WOOKSPR_CURRENT();
	WOOKSPR_CURRENT stEffectSpr_in = new WOOKSPR_CURRENT();
	WOOKSPR_CURRENT stSprite = new WOOKSPR_CURRENT();
	BUFF stBuff[] = new BUFF[8];
	EMOTICON stEmoticon = new EMOTICON();

	PHYSICS stPhysics = new PHYSICS();
	ENTITY nMemID;
	ENTITY nTargetID;
	/**
	 * Refers to a per-type record such as ABANG, BEE or DOOR.
	 */
	ENTITY_EXTRA_DATA nExtraDataID;

	FSM stFsm = new FSM();	

	boolean isEnemy;

	boolean isDamegeEff;

	boolean isDie;
	
	ENTITY()
	{
		for(int i=0;i<8;i++)
			stBuff[i] = new BUFF();
	}
}
