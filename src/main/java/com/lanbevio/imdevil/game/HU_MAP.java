/*
 * Runtime state of the current map: camera position and target, tile and object arrays, background
 * offsets, the portal list and a HU_MAPINFO header.
 */
package com.lanbevio.imdevil.game;

class HU_MAP {
	int nMapIndex;//地图号
	int nObjectCnt;
	int nMapImageCnt, nMapBgTileW, nMapBgTileH;
	/**
	 * 摄象机参数 stCamera_nCameraX:摄象机位置 stCamera_nCameraTargetX:摄象机目标位置
	 * stCamera_nCameraDirChange:是否改变方向
	 */
	short stCamera_nCameraX;// 摄像头位置，横坐标
	short stCamera_nCameraY;// 摄像头位置，纵坐标
	short stCamera_nCameraTargetX;// 摄像头目标
	short stCamera_nCameraTargetY;// 摄像头目标
	byte stCamera_nCameraCount;
	boolean stCamera_nCameraDirChange;// 修改移动方向

	short nMapBgImageIndex;
	short nMemIdMapImage[];
	short nMapCntX, nMapCntY;// 地图块的数量
	short nX, nY, nW, nH;
	short nOffsetX, nOffsetY;
	short nOffsetBGX, nOffsetBGY;// 地图背景偏移
	short nMapBgX, nMapBgY;// 地图背景的当前横纵坐标
	short nTileSizeX, nTileSizeY;// 图块数据的宽、高
	HU_MAPTILE nMemIdMapTile[];
	HU_MAP_OBJECT nMemIdMapEntity[];
	short nMapLayerImageIndex;
	ArrayList nPortalListId;
	HU_MAPINFO sMapInfo;
	
	HU_MAP() {
		// sMapInfo exists from construction, while the arrays and the list stay null until
		// something else fills them.
		sMapInfo = new HU_MAPINFO();
	}
}
