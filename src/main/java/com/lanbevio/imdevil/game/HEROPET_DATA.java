/*
 * Plain record with three parallel six-entry arrays, a name and nUpgradePer.
 */
package com.lanbevio.imdevil.game;

class HEROPET_DATA
{
  String[] nTextMemId = new String[6];
  short[] nArg1 = new short[6];
  short[] nArg2 = new short[6];
  String cName;
  short nUpgradePer;
}
