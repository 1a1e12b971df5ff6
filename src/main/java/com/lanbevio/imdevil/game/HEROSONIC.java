package com.lanbevio.imdevil.game;

/**
 * ENTITY_EXTRA_DATA subclass holding a target anchor point, nAtt and nSpeedX.
 */
class HEROSONIC
  extends ENTITY_EXTRA_DATA
{
  int nTargetAnchorX;
  int nTargetAnchorY;
  short nAtt;
  int nSpeedX;
}
