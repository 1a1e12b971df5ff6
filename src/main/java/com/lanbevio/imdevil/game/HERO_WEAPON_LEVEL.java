/*
 * Writes four int fields into a byte array at an offset and reads them back, each returning the
 * offset just past the record. Both methods use the order nAtt, nLevel, nCritical, nExp, and
 * ReadFromData takes 4 bytes per field, so changing either order alone mixes up the fields.
 */
package com.lanbevio.imdevil.game;

class HERO_WEAPON_LEVEL
{
  int nAtt;
  int nLevel;
  int nCritical;
  int nExp;
  
  int MakeBinData(byte[] byData, int nOffset)
  {
    nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nAtt);
    nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nLevel);
    nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nCritical);
    nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nExp);
    return nOffset;
  }
  
  int ReadFromData(byte[] byData, int nOffset)
  {
    nAtt = HUFileF.HURES_ResRead(byData, nOffset, 4);
    nOffset += 4;
    nLevel = HUFileF.HURES_ResRead(byData, nOffset, 4);
    nOffset += 4;
    nCritical = HUFileF.HURES_ResRead(byData, nOffset, 4);
    nOffset += 4;
    nExp = HUFileF.HURES_ResRead(byData, nOffset, 4);
    nOffset += 4;
    return nOffset;
  }
}
