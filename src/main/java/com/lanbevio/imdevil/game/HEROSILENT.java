/*
 * Plain ENTITY_EXTRA_DATA subclass holding nSpeedX and nAtt, with no methods.
 */
package com.lanbevio.imdevil.game;

class HEROSILENT
  extends ENTITY_EXTRA_DATA
{
  int nSpeedX;
  short nAtt;
}
