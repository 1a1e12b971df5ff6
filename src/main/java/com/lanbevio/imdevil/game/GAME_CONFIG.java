/*
 * Holds the configuration menu state: depth, cursor, sub-state, four five-entry cursor arrays, and
 * the sprite sets and their playback state for the menu, the skills, the portal and five pets. The
 * constructor fills both pet arrays, so each slot can be loaded straight away.
 */
package com.lanbevio.imdevil.game;

class GAME_CONFIG
{
	short nDepth;
	int nCursor;
	byte nSubState;
	int[] nSubCusor = new int [5];
	int[] nSubCusor2 = new int [5];
	int[] nSubCusor3 = new int [5];
	int[] nSubCusor4 = new int [5];


	WOOKSPR_SPRITE stConfigSpr = new WOOKSPR_SPRITE();
	WOOKSPR_SPRITE[] stPetSpr = new WOOKSPR_SPRITE [5];
	WOOKSPR_SPRITE stSkillSpr = new WOOKSPR_SPRITE();
	

	WOOKSPR_CURRENT stConfigCurrent = new WOOKSPR_CURRENT();
	WOOKSPR_CURRENT stSkillCurrent = new WOOKSPR_CURRENT();
	WOOKSPR_CURRENT[] stPetCurrent = new WOOKSPR_CURRENT[5];
	WOOKSPR_CURRENT stPotalSprite = new WOOKSPR_CURRENT();
	GAME_CONFIG(){
		int i;
		for (i = 0; i < 5; i++ ){
			stPetSpr[i] = new WOOKSPR_SPRITE();
		}
		for (i = 0; i < 5; i++ ){
			stPetCurrent[i] = new WOOKSPR_CURRENT();
		}
	}
}
