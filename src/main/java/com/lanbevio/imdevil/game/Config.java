/*
 * Serializes settings into a fixed 32-byte buffer. The layout is five 4-byte ints (effect volume,
 * music volume, vibrate, speed, quality), then the first-run flag byte and three zero padding
 * bytes. ReadFromData reads the same order from offset 0, so the two methods must change together.
 */
package com.lanbevio.imdevil.game;

class Config {
	boolean m_bGameFirst;
	int m_iEffectVolume;
	int m_iMusicVolume;
	int m_iVibrate;
	int m_iSpeed;
	int m_iQuality; 
	
	byte []MakeBinData()
	{
		int nOffset = 0;
		
		// Only 5*4 + 4 = 24 bytes are written. The last 8 stay zero because Java zero-fills new
		// arrays.
		byte []byData = new byte[32];
		
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, m_iEffectVolume);
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, m_iMusicVolume);
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, m_iVibrate);
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, m_iSpeed);
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, m_iQuality);
		
		byte nVal = 0;

		nVal = (m_bGameFirst == true?(byte)1:(byte)0);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nVal);

		nVal = 0;
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nVal);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nVal);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nVal);

		return byData;
	}
	
	void ReadFromData(byte []byData)
	{
		int nOffset = 0;
		// The input must hold at least 24 bytes; each int occupies 4.
		m_iEffectVolume = HUFileF.HURES_ResRead(byData, nOffset, 4);
		nOffset += 4;
		m_iMusicVolume = HUFileF.HURES_ResRead(byData, nOffset, 4);
		nOffset += 4;
		m_iVibrate = HUFileF.HURES_ResRead(byData, nOffset, 4);
		nOffset += 4;
		m_iSpeed = HUFileF.HURES_ResRead(byData, nOffset, 4);	
		nOffset += 4;
		m_iQuality = HUFileF.HURES_ResRead(byData, nOffset, 4);
		nOffset += 4;

		byte nVal = 0;
		nVal = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		m_bGameFirst = (nVal == 0?false:true);

		// These padding bytes are read and discarded, only to keep the offset in step with the
		// writer.
		nVal = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nVal = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nVal = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
	}
}
