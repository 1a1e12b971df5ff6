/*
 * Plain holder of one short, nAtt; it extends nothing explicitly.
 */
package com.lanbevio.imdevil.game;

class HEROSLOW
{
  short nAtt;
}
