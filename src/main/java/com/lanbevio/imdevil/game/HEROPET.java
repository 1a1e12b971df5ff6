/*
 * Subclass of ENTITY_EXTRA_DATA holding plain position, offset, count and owner fields.
 */
package com.lanbevio.imdevil.game;

class HEROPET
  extends ENTITY_EXTRA_DATA
{
  int nCenterX;
  int nCenterY;
  short nOffsetCount;
  short nBuffCount;
  int nOwnerID;
  int nOffsetX;
  int nOffsetY;
  byte nPetIndex;
  byte nRoundCnt;
}
