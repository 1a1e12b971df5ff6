/*
 * Extra entity data: a pattern byte, two effect sprite states, an effect flag, target coordinates
 * and a convergence flag.
 */
package com.lanbevio.imdevil.game;

class LEON extends ENTITY_EXTRA_DATA
{
    byte							nPattern;

    WOOKSPR_CURRENT				stEffectSpr_in = new WOOKSPR_CURRENT();
    WOOKSPR_CURRENT				stEffectSpr_out= new WOOKSPR_CURRENT();

    boolean						bEffect;
    int nTargetX,nTargetY;
    boolean bIsConvergence;
};
