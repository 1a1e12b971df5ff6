/*
 * Extra entity data: attack delay, refire flag, pattern counter and three zombie IDs.
 */
package com.lanbevio.imdevil.game;

class MOILIS extends ENTITY_EXTRA_DATA
{
    byte			nAttDelay;
    boolean		isReFire;

    short         nPatternCnt;

    int [] nZombieID= new int[3];
};
