/*
 * Extra entity state for KALAD: death counters, pattern state and counter, laser count, target and
 * start points, several flags and two sprite animation states.
 */
package com.lanbevio.imdevil.game;

class KALAD extends ENTITY_EXTRA_DATA
{
    boolean		isDie;
    byte			nDieCnt;
    byte			nDieCnt2;

    byte			nPatternState;
    short			nPatternCnt;

    byte			nLazerCnt;
    HU_POINT		ptTaget=new HU_POINT();
    HU_POINT		ptStart=new HU_POINT();

    boolean		hasArm;
    boolean		isFireEff;
    boolean		isLazerEff;

    boolean		isDameged;

    WOOKSPR_CURRENT	stLazerSpr = new WOOKSPR_CURRENT();
    WOOKSPR_CURRENT	stEffectSpr = new WOOKSPR_CURRENT();
};
