/*
 * Map header parsed from raw map bytes: tile pixel size, tile counts, object and event counts, and
 * start position.
 */
package com.lanbevio.imdevil.game;

// 地图信息
class HU_MAPINFO {
	short nTileSizeX, nTileSizeY;// 图块宽高所占像素数量
	short nMapSizeX, nMapSizeY;// X和Y方向上图块的数量
	short nMapCntX, nMapCntY;
	short nObjectCnt;// 对象数量
	short nEvtCount;// 事件数量
	int nStartX, nStartY;// 起始位置

	/**
	 * Reads eight single bytes (each 0..255) and then two 2-byte little-endian start coordinates,
	 * 12 bytes in all. It returns nOffset + 12, so an offset of 5 returns 17.
	 */
	public int ReadFromFile(byte[] ResID, int nOffset) { //从数据中读取地图信息，返回读取后的偏移
		int nIndex = nOffset;
		// 低位在前，高位在后
		nTileSizeX = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		nTileSizeY = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		nMapSizeX = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		nMapSizeY = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		nMapCntX = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		nMapCntY = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		nObjectCnt = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		nEvtCount = (short) HUFileF.HURES_ResRead(ResID, nIndex, 1);
		nIndex += 1;
		
		nStartX = HUFileF.HURES_ResRead(ResID, nIndex, 2);;
		nIndex += 2;
		nStartY = HUFileF.HURES_ResRead(ResID, nIndex, 2);;
		nIndex += 2;
		return nIndex;
	}
}
