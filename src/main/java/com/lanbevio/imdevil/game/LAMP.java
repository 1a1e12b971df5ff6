/*
 * Holds nine source map attribute values and one map rectangle.
 */
package com.lanbevio.imdevil.game;

class LAMP
{
    short		nSrcMapAtt [] =new short[9];
    HU_RECT		stMapRect=new HU_RECT();
};
