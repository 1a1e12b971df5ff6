/*
 * Holds byte, short and int arrays plus an HU_RECT, with no methods.
 */
package com.lanbevio.imdevil.game;

class HUBUFF
{
  byte[] pImg_1;
  short[] pImg_2;
  int[] pImg_4;
  HU_RECT ImgRc = new HU_RECT();
}
