/*
 * Playback state of a sprite: current action, frame counters, loop count and a change-action byte.
 * It is saved to and restored from a byte buffer, one byte per field.
 */
package com.lanbevio.imdevil.game;

class WOOKSPR_CURRENT {
	byte				nCurrentAct;
	short				nCurrentFrame;
	short				nFrame;
	short				nFrameLoopCount;
	byte				nChangeAct;

	void init() {
		nCurrentAct = 0;
		nCurrentFrame = 0;
		nFrame = 0;
		nFrameLoopCount = 0;
		nChangeAct = 0;
	}

	/**
	 * Writes the five fields in a fixed order and returns the offset after them. Short fields are
	 * cast to byte, so only their low 8 bits are stored.
	 */
	int MakeBinData(byte[] byData, int nOffset) {
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nCurrentAct);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset,
				(byte) nCurrentFrame);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, (byte) nFrame);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset,
				(byte) nFrameLoopCount);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nChangeAct);
		return nOffset;
	}

	/**
	 * Reads the five bytes back in the same order as MakeBinData writes them. It always advances
	 * nOffset by 5 and returns it.
	 */
	int ReadFromData(byte[] byData, int nOffset) {
		nCurrentAct = (byte) HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nCurrentFrame = (short) HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nFrame = (short) HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nFrameLoopCount = (short) HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nChangeAct = (byte) HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		return nOffset;
	}
}
