/*
 * Holds one buff slot's fields and its current sprite, and serializes them into a byte array.
 * MakeBinData and ReadFromData share one layout: a state byte, nCount, nAtt, nIndex, a two-byte
 * nDelay, two padding bytes, then the sprite's own data. Each returns the offset just past what it
 * handled, so calls can be chained through one buffer. Writer and reader must change together.
 */
package com.lanbevio.imdevil.game;

class BUFF
{
	boolean isBuffOn;
	byte nCount;
	byte nAtt;
	byte nIndex;
	short nDelay;
	WOOKSPR_CURRENT stSprite = new WOOKSPR_CURRENT();

	void init()
	{
		isBuffOn = false;
		nCount = 0;
		nAtt = 0;
		nIndex = 0;
		nDelay = 0;
		stSprite.init();
	}
	int MakeBinData(byte[] byData, int nOffset)
	{
		// Stored as 1 or 0; the reader treats any nonzero byte as on.
		byte nState = (isBuffOn == true ? (byte)1 : (byte)0);

		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nState);

		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nCount);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nAtt);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nIndex);
		nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nDelay);

		// two padding bytes, written with the buff state
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nState);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nState);

		nOffset = stSprite.MakeBinData(byData, nOffset);

		return nOffset;
	}
	int ReadFromData(byte[] byData, int nOffset)
	{
		byte nState = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		isBuffOn = (nState == 0 ? false : true);

		nCount = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nAtt = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nIndex = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		// Reads two bytes to match the short write. That gives 1+1+1+1+2+2 = 8 bytes before the
		// sprite block.
		nDelay = (short)HUFileF.HURES_ResRead(byData, nOffset, 2);
		nOffset += 2;

		// two padding bytes, ignored
		nState = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nState = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;

		nOffset = stSprite.ReadFromData(byData, nOffset);

		return nOffset;
	}
}
