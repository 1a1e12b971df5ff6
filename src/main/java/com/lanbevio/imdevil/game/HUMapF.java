/*
 * Loads a tile map from a resource byte stream into an HU_MAP, merges runs of tiles that sit next
 * to each other in their source image into rectangular blocks, and draws the map's first two
 * layers from those blocks. HUMAP_LoadMap reads images, map info, tiles and objects, then calls
 * HUMAP_ReCalcRect, which packs each block's remaining width and height into the upper bits of
 * every tile index. HUMAP_DrawMap and HUMAP_DrawMapLastLayer read those bits back to draw each
 * block with one HUMAP_DrawTileImage call. init must run after construction and before any other
 * method, because it fills the subsystem fields every other method uses.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.MainActivity;

public class HUMapF {

	/**
	 * Number of tile and image index slots per map tile; only the first two layers (indices 0 and
	 * 1) are merged and drawn here.
	 */
	public static final int HUMAP_MAXLAYER = 3;
	public final int _OBJECT_SPR_0 = 0;
	public final int _OBJECT_SPR_1 = 1;
	public final int _OBJECT_SPR_MAX = 2;
	/**
	 * Scratch coverage grid for the draw methods, one flag per on-screen tile, row-major with
	 * stride sw; it grows when a view needs more than its current length (600 at start).
	 */
	public boolean[] g_tmpMapTile;

	private cGameCanvas g_MainCanvas;
	private HUFileF g_HUFile;
	private ImageCacherF g_ImageCacher;
	private HU2DF g_HU2D;
	private PublicFuncF g_PublicFunc;

	
	/**
	 * Only the canvas singleton is taken here; the other subsystems are fetched by init once the
	 * canvas has created them.
	 */
	public HUMapF() {
		g_tmpMapTile = new boolean[600];
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}
	
	public void init() {
		g_HUFile = g_MainCanvas.g_HUFile;
		g_ImageCacher = g_MainCanvas.g_ImageCacher;
		g_HU2D = g_MainCanvas.g_HU2D;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
	}
	
	/**
	 * Does nothing beyond resetting the controller state and setting nMapIndex when
	 * HURES_ResOpen_MAP returns null, and reads no map info or tiles when the image count is zero.
	 */
	public void HUMAP_LoadMap(int nWorldIndex, int nMapIndex, HU_MAP pMap) {
		Log.d("HUMapF", "HUMAP_LoadMap WorldIndex/nMapIndex" + nWorldIndex + "/" + nMapIndex);
		// Clears the previous controller state and releases every on-screen button before
		// switching maps, so no press carries over into the new map.
		cGameCanvas.g_MainCanvas.m_PlayerController.m_LastState = 0;
		System.out.println("m_LastState-------------StateMain_OnTouchPressed--------------"+cGameCanvas.g_MainCanvas.m_PlayerController.m_LastState);
		cGameCanvas.g_MainCanvas.m_PlayerController.m_LeftButton.Release();
		cGameCanvas.g_MainCanvas.m_PlayerController.m_RightButton.Release();
		cGameCanvas.g_MainCanvas.m_PlayerController.m_UpButton.Release();
		cGameCanvas.g_MainCanvas.m_PlayerController.m_DownButton.Release();
		cGameCanvas.g_MainCanvas.m_PlayerController.m_Skill0Button.Release();
			cGameCanvas.g_MainCanvas.m_PlayerController.m_Skill1Button.Release();
			cGameCanvas.g_MainCanvas.m_PlayerController.m_Skill2Button.Release();
			cGameCanvas.g_MainCanvas.m_PlayerController.m_SelectButton.Release();
			cGameCanvas.g_MainCanvas.m_PlayerController.m_LeftJumpButton.Release();
			cGameCanvas.g_MainCanvas.m_PlayerController.m_RightJumpButton.Release();
		// Packs world and map into one id, e.g. world 3, map 2 gives 302; this assumes nMapIndex
		// stays below 100.
		pMap.nMapIndex = nWorldIndex * 100 + nMapIndex;
		byte[] ResID;
		int j = 0;

		if ((ResID = g_HUFile.HURES_ResOpen_MAP(nWorldIndex, nMapIndex)) != null) {
			int nOffset = 0;
			int i;
			// The image count is a single byte; every later field is read as two bytes.
			pMap.nMapImageCnt = HUFileF.HURES_ResRead(ResID, nOffset, 1);
			nOffset += 1;

			if (pMap.nMapImageCnt > 0) {
				pMap.nMemIdMapImage = new short[pMap.nMapImageCnt];
				short[] pImageIndexList = pMap.nMemIdMapImage;

				// Each image id is stored in the map's list and requested from the cache now, so
				// drawing later finds it loaded.
				for (i = 0; i < pMap.nMapImageCnt; i++) {
					int nImageID = HUFileF.HURES_ResRead(ResID, nOffset, 2);
					nOffset += 2;

					pImageIndexList[j] = (short) nImageID;
					j++;

					// load imageid
					g_ImageCacher.ImageCacher_GetImage(nImageID, false);
				}

				if (pMap.sMapInfo == null) {
					pMap.sMapInfo = new HU_MAPINFO();
				}
				// ReadFromFile returns the offset just past the map info, so tile records start
				// there.
				nOffset = pMap.sMapInfo.ReadFromFile(ResID, nOffset);


				int nLength;
				// Only a single sub-map per axis is accepted; any other count makes loading stop
				// with an ArithmeticException from the division by zero.
				if (pMap.sMapInfo.nMapCntX != 1 || pMap.sMapInfo.nMapCntY != 1) {
					g_MainCanvas.PrintLog("HUMAP_LoadMap");
					i = 1/0;
				}

				// Tile count is total columns times total rows, e.g. sizes 40 by 12 with counts of
				// 1 give 480 tiles.
				nLength = pMap.sMapInfo.nMapSizeX * pMap.sMapInfo.nMapCntX * (pMap.sMapInfo.nMapSizeY * pMap.sMapInfo.nMapCntY);
				pMap.nMapCntX = (short) (pMap.sMapInfo.nMapCntX * pMap.sMapInfo.nMapSizeX);
				pMap.nMapCntY = (short) (pMap.sMapInfo.nMapCntY * pMap.sMapInfo.nMapSizeY);

				pMap.nTileSizeX = pMap.sMapInfo.nTileSizeX;
				pMap.nTileSizeY = pMap.sMapInfo.nTileSizeY;
				pMap.nObjectCnt = pMap.sMapInfo.nObjectCnt;

				// Map Data Read..
				pMap.nMemIdMapTile = new HU_MAPTILE[nLength];
				HU_MAPTILE pMapData;

				// Each tile record is 16 bytes: three tile indices, three image indices, the
				// attribute and the event value, each two bytes, read in that order.
				for (i = 0; i < nLength; i++) {
					pMap.nMemIdMapTile[i] = new HU_MAPTILE();
					pMapData = pMap.nMemIdMapTile[i];

					for (j = 0; j < HUMapF.HUMAP_MAXLAYER; j++) {

						pMapData.nTileIndex[j] = HUFileF.HURES_ResRead(ResID, nOffset, 2);
						nOffset += 2;
					}

					for (j = 0; j < HUMapF.HUMAP_MAXLAYER; j++) {
						pMapData.nImageIndex[j] = HUFileF.HURES_ResRead(ResID, nOffset, 2);
						nOffset += 2;
					}

					pMapData.nTileAtt = HUFileF.HURES_ResRead(ResID, nOffset, 2);
					nOffset += 2;

					pMapData.nEvtData = HUFileF.HURES_ResRead(ResID, nOffset, 2);
					nOffset += 2;
					// Attributes of 10000 or more are logged as portals.
					if (pMapData.nTileAtt >= 10000) {
						g_MainCanvas.PrintLog("Portal: i=" + i + ",Att=" + pMapData.nTileAtt);
					}
				}

				// Map Entity Data Read..
				pMap.nMemIdMapEntity = new HU_MAP_OBJECT[pMap.sMapInfo.nObjectCnt];
				HU_MAP_OBJECT pMapObject;

				// Each object record is 6 bytes: index, x and y, each narrowed to short.
				for (i = 0; i < pMap.sMapInfo.nObjectCnt; i++) {
					pMap.nMemIdMapEntity[i] = new HU_MAP_OBJECT();
					pMapObject = pMap.nMemIdMapEntity[i];

					pMapObject.nIndex = (short) HUFileF.HURES_ResRead(ResID, nOffset, 2);
					nOffset += 2;

					pMapObject.nX = (short) HUFileF.HURES_ResRead(ResID, nOffset, 2);
					nOffset += 2;

					pMapObject.nY = (short) HUFileF.HURES_ResRead(ResID, nOffset, 2);
					nOffset += 2;
					// One specific object in world 37 (index 43 at x 38) is moved to x 35 as it is
					// loaded.
					if (nWorldIndex == 37 && pMapObject.nIndex == 43 && pMapObject.nX == 38) {
						pMapObject.nX = 35;
					}
				}

				// Blocks must be computed before any draw call, since drawing reads the width and
				// height bits this step writes.
				HUMAP_ReCalcRect(pMap);

				ResID = null;

				g_MainCanvas.gc();
				// The rect map is built only after the tiles and objects above are complete,
				// because GenerateMap is given the filled pMap.
				cGameCanvas.g_MainCanvas.m_MapRectF.Load(nWorldIndex, nMapIndex);
				cGameCanvas.g_MainCanvas.m_MapRectF.GenerateMap(pMap);
				// These teaching flags compare the saved world index, not the nWorldIndex
				// argument, and only change a flag from 0 to 1.
				if (g_PublicFunc.m_sSaveData.nWorldIndex == 38 && nMapIndex == 2) {
					if (cGameCanvas.g_MainCanvas.g_GameState.m_PlayerController.m_teachSign[GlobalClass.SaveId][1] == 0) {
						cGameCanvas.g_MainCanvas.g_GameState.m_PlayerController.m_teachSign[GlobalClass.SaveId][1]=1;
					}
				}
				if (g_PublicFunc.m_sSaveData.nWorldIndex == 2 && nMapIndex == 0) {
					if (cGameCanvas.g_MainCanvas.g_GameState.m_PlayerController.m_teachSign[GlobalClass.SaveId][0] == 0) {
						cGameCanvas.g_MainCanvas.g_GameState.m_PlayerController.m_teachSign[GlobalClass.SaveId][0]=1;
					}
				}
				int posx1, posy1;
				// Control positions depend on device width: 960 or more gives x 175 and y = height
				// - 60, exactly 480 doubles the height first, and any other width gives x 150 and
				// y = height - 56. Worlds 32 and 33 on map 0 take an extra 50 (or 40) pixels off
				// y.
				if (g_PublicFunc.m_sSaveData.nWorldIndex == 32 && nMapIndex == 0) {
					if (MainActivity.deviceWidth >= 960) {
						posx1 = 170 + 5;
						posy1 = MainActivity.deviceHeight - 60 - 50;
					} else if (MainActivity.deviceWidth == 480) {
						posx1 = 170 + 5;
						posy1 = MainActivity.deviceHeight * 2 - 60 - 50;
					} else {
						posx1 = 150;
						posy1 = MainActivity.deviceHeight - 56 - 40;
					}
				} else if (g_PublicFunc.m_sSaveData.nWorldIndex == 33 && nMapIndex == 0) {
					if (MainActivity.deviceWidth >= 960) {
						posx1 = 170 + 5;
						posy1 = MainActivity.deviceHeight - 60 - 50;
					} else if (MainActivity.deviceWidth == 480) {
						posx1 = 170 + 5;
						posy1 = MainActivity.deviceHeight * 2 - 60 - 50;
					} else {
						posx1 = 150;
						posy1 = MainActivity.deviceHeight - 56 - 40;
					}
				} else {
					System.out.println("MainActivity.deviceWidth" + "=============================" + MainActivity.deviceWidth);
					if (MainActivity.deviceWidth >= 960) {
						posx1 = 170 + 5;
						posy1 = MainActivity.deviceHeight - 60;
					} else if (MainActivity.deviceWidth == 480) {
						posx1 = 170 + 5;
						posy1 = MainActivity.deviceHeight * 2 - 60;
					} else {
						posx1 = 150;
						posy1 = MainActivity.deviceHeight - 56;
					}
					System.out.println("posx1" + "=========================" + posx1);
					System.out.println("posy1" + "=========================" + posy1);
				}

				// Controls are laid out again on every successful load with a non-zero image
				// count.
				cGameCanvas.g_MainCanvas.g_GameState.m_PlayerController.initControl(posx1, posy1);
			}
		}
	}

	/**
	 * Tiles are scanned row-major, so each block is grown from its top-left tile; a tile already
	 * given size bits by an earlier block, or holding 65535, is skipped.
	 */
	public void HUMAP_ReCalcRect(HU_MAP pMap) {

		int x, y;
		int nTileIndex;
		int nImageTileWidth;
		int nImageTileHeight;
		int nImageIndex;

		short[] pImageIndexList = pMap.nMemIdMapImage;
		HU_MAPTILE pMapData;
		HUIMG pImage;
		// Only layers 0 and 1 are processed, matching the two layers the draw methods use.
		for (int index = 0; index < HUMapF.HUMAP_MAXLAYER - 1; index++) {
			for (y = 0; y < pMap.nMapCntY; y++) {
				for (x = 0; x < pMap.nMapCntX; x++) {
					pMapData = pMap.nMemIdMapTile[y * pMap.nMapCntX + x];
					nTileIndex = pMapData.nTileIndex[index];
					if ((nTileIndex & 0xffff0000) != 0 || nTileIndex == 65535) {
						continue;
					}

					nImageIndex = pMapData.nImageIndex[index];
					pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[nImageIndex], false);
					// The image's width and height in tiles bound how far a block can grow, so a
					// block never runs past the right or bottom edge of its source image.
					nImageTileWidth = pImage.w / pMap.nTileSizeX;
					nImageTileHeight = pImage.h / pMap.nTileSizeY;

					// Tile indices count row-major across the image, e.g. an image 8 tiles wide
					// puts index 19 at column 3, row 2.
					int nTileX = nTileIndex % nImageTileWidth;
					int nTileY = nTileIndex / nImageTileWidth;

					int nx;
					int ny;
					int i, j;
	
					// extend to the right while the tiles continue the same row of the image
					int nTileX1 = nTileX + 1;
					// A neighbour joins the row only if it uses the same image and its index is
					// exactly one more per step, so the source pixels stay contiguous.
					for (i = x + 1; i < pMap.nMapCntX && nTileX1 < nImageTileWidth; i++, nTileX1++) {
						HU_MAPTILE otherTile = pMap.nMemIdMapTile[y * pMap.nMapCntX + i];
						
						int v = otherTile.nTileIndex[index];
						if ((v & 0xffff0000) != 0 || v == 65535) {
							break;
						}
						
						if (otherTile.nImageIndex[index] != nImageIndex) {
							break;
						}

						// Example: starting index 19, the tile two to the right must hold 21 to
						// join.
						if (v - nTileIndex != nTileX1 - nTileX) {
							break;
						}
					}
					nx = nTileX1 - nTileX;

					// extend downwards while whole rows of the block match the image
					int nTileY1 = nTileY + 1;
					// A whole row of width nx must match before the block grows down; a partial
					// match ends the growth, so blocks stay rectangular.
					for (j = y + 1; j < pMap.nMapCntY && nTileY1 < nImageTileHeight; j++, nTileY1++) {
						nTileX1 = nTileX;
						for (i = x; i < x + nx; i++, nTileX1++) {
							HU_MAPTILE otherTile = pMap.nMemIdMapTile[j * pMap.nMapCntX + i];
							int v = otherTile.nTileIndex[index];
							if ((v & 0xffff0000) != 0) {
								g_MainCanvas.PrintLog("HUMAP_ReCalcRect");
								i = 1/0;
								break;
							}
							if (v == 65535) {
								break;
							}

							if (otherTile.nImageIndex[index] != nImageIndex) {
								break;
							}

							// Expected index is the start plus column offset plus row offset times
							// image width, e.g. start 19 in an 8-wide image expects 28 one row
							// down and one column right.
							if (v - nTileIndex != (nTileX1 - nTileX + (nTileY1 - nTileY) * nImageTileWidth)) {
								break;
							}
						}

						// The inner loop stopped early, so this row is not part of the block.
						if (i != x + nx) {
							break;
						}
					}
					// For a 3-by-2 block, the top-left tile gets width 3 and height 2 while the
					// tile one right and one down gets width 2 and height 1, so a view that starts
					// inside the block still draws the part that remains.
					ny = nTileY1 - nTileY;
					
					// update maptile values: remaining block width in bits 24.., height in bits 16..
					for (i = y; i < y + ny; i++) {
						for (j = x; j < x + nx; j++) {
							HU_MAPTILE otherTile = pMap.nMemIdMapTile[i * pMap.nMapCntX + j];
							otherTile.nTileIndex[index] |= ((nx - (j - x)) << 24) | ((ny - (i - y)) << 16);
						}
					}
				}
			}
		}
	}

	/**
	 * Must only be called after a load that filled the image list, since nMapImageCnt entries are
	 * read from it.
	 */
	public void HUMAP_ReleaseMap(HU_MAP pMap) {
		g_MainCanvas.PrintLog("HUMAP_ReleaseMap(" + pMap + ") ");

		short[] pImageIndexList = pMap.nMemIdMapImage;
		int nCount = pMap.nMapImageCnt;

		for (int i = 0; i < nCount; i++) {
			g_ImageCacher.ImageCacher_FreeIndex(pImageIndexList[i]);
		}

		// Dropping these arrays and the shared RGB buffer before gc lets their memory be reclaimed
		// before the next map loads.
		pMap.nMemIdMapImage = null;
		pMap.nMemIdMapTile = null;
		pMap.nMemIdMapEntity = null;
		g_HU2D.g_ImageRGBData = null;
		g_MainCanvas.gc();
	}

	/**
	 * Draws layer 0 for the tile window starting at (sx, sy), sw by sh tiles, at screen offset
	 * (dx, dy). The window must lie inside the map, since the tile array is indexed without bounds
	 * checks.
	 */
	public void HUMAP_DrawMap(int dx, int dy, HU_MAP pMap, int sx, int sy, int sw, int sh) {
		int nX, nY;
		int i = 0;

		int nTileIndex;

		int nx, ny;

		short[] pImageIndexList = pMap.nMemIdMapImage;
		HU_MAPTILE pMapData;

		HUIMG pImage;

		int y2 = sy + sh;
		int x2 = sx + sw;
		// The grid is cleared for each call because coverage from the previous frame or layer must
		// not hide tiles.
		if (g_tmpMapTile.length < sw * sh)
			g_tmpMapTile = new boolean[sw*sh];

		for (i = 0; i < (sw * sh); i++){
			g_tmpMapTile[i] = false;
		}

		for (nY = sy, ny = 0; nY < y2; nY++, ny++)
		{
			for (nX = sx, nx = 0; nX < x2; nX++, nx++)
			{
				// already covered by a previously drawn block
				if (g_tmpMapTile[ny * sw + nx]) {
					continue;
				}

				// A tile covered by a block drawn earlier in this call was skipped above, so each
				// block is drawn once.
				pMapData = pMap.nMemIdMapTile[nY * pMap.nMapCntX + nX];
				nTileIndex = pMapData.nTileIndex[0];
				// Width and height in tiles come from the bits HUMAP_ReCalcRect wrote; masking
				// with 0xffff restores the plain tile index.
				int w = (nTileIndex >> 24) & 0xff;
				int h = (nTileIndex >> 16) & 0xff;

				nTileIndex &= 0xffff;

				if (nTileIndex != 65535)
				{
					pImage = g_ImageCacher.ImageCacher_GetImage(
							pImageIndexList[pMapData.nImageIndex[0]], true);
					// Positions use shifts by 4, i.e. 16-pixel tiles. Source offsets come from the
					// image width in tiles, e.g. a 128-pixel image gives 8 per row, so index 19
					// reads from (48, 32).
					HUMAP_DrawTileImage((dx + (nx << 4)),
							(dy + (ny << 4)), 16 * w, 16 * h, pImage,
							(nTileIndex % (pImage.w >> 4)) << 4, 
							(nTileIndex / (pImage.w >> 4)) << 4, pMapData.isTrans[0]);
					// Coverage is marked only inside the window; parts of a block beyond sw or sh
					// are clipped when drawn.
					for (int y = ny; y < (ny + h); y++)
					{
						if (y >= sh) break;

						for (int x = nx; x < (nx + w); x++)
						{
							if (x >= sw) break;

							g_tmpMapTile[y * sw + x] = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Same block drawing as HUMAP_DrawMap, but for layer 1, and it reuses and clears the same
	 * coverage grid.
	 */
	public void HUMAP_DrawMapLastLayer(int dx, int dy, HU_MAP pMap, int sx, int sy, int sw, int sh) {
		int nX, nY;
		int i = 0;
		int tempv = 0;

		int nTileIndex;

		int nx, ny;

		short[] pImageIndexList = pMap.nMemIdMapImage;
		HU_MAPTILE pMapData;

		HUIMG pImage;

		int y2 = sy + sh;
		int x2 = sx + sw;
		if (g_tmpMapTile.length < sw * sh)
			g_tmpMapTile = new boolean[sw*sh];

		for (i = 0; i < (sw * sh); i++){
			g_tmpMapTile[i] = false;
		}

		for (nY = sy, ny = 0; nY < y2; nY++, ny++)
		{
			for (nX = sx, nx = 0; nX < x2; nX++, nx++)
			{
				if (g_tmpMapTile[ny * sw + nx]) {
					continue;
				}

				pMapData = pMap.nMemIdMapTile[nY * pMap.nMapCntX + nX];
				nTileIndex = pMapData.nTileIndex[1];
				int w = (nTileIndex >> 24) & 0xff;
				int h = (nTileIndex >> 16) & 0xff;

				nTileIndex &= 0xffff;

				if (nTileIndex != 65535)
				{
					pImage = g_ImageCacher.ImageCacher_GetImage(
							pImageIndexList[pMapData.nImageIndex[1]], true);
					tempv += 1;
					HUMAP_DrawTileImage((dx + (nx << 4)),
							(dy + (ny << 4)), 16 * w, 16 * h, pImage,
							(nTileIndex % (pImage.w >> 4)) << 4, 
							(nTileIndex / (pImage.w >> 4)) << 4, pMapData.isTrans[1]);
					for (int y = ny; y < (ny + h); y++)
					{
						if (y >= sh) break;

						for (int x = nx; x < (nx + w); x++)
						{
							if (x >= sw) break;

							g_tmpMapTile[y * sw + x] = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Takes tile coordinates; outside the map it returns 1, for a null tile 0, otherwise the
	 * attribute narrowed to short.
	 */
	public short HUMAP_GetTileAtt(HU_MAP pMap, int x, int y) {
		HU_MAPTILE pTile;
		short tmp=1;

		if (x >= 0 && x <= (pMap.nMapCntX - 1) && y >=0 && y <= (pMap.nMapCntY - 1)) {
			pTile = pMap.nMemIdMapTile[y * pMap.nMapCntX + x];
			if (pTile == null) {
				tmp = 0;
			} else {
				tmp = (short) pTile.nTileAtt;
			}
		}
		return tmp;
	}

	/**
	 * Converts pixel coordinates to a tile by dividing by the tile size. The upper bound is the
	 * left edge of the last column or row, e.g. with 10 columns of 16 pixels, x 144 gives column 9
	 * while x 145 returns 1.
	 */
	public short HUMAP_GetTileAtt_By_Position(HU_MAP pMap, int x, int y) {
		HU_MAPTILE pTile;
		short tmp=1;

		if (x >= 0 && x <= (pMap.nMapCntX - 1) * pMap.nTileSizeX && y >=0 && y <= (pMap.nMapCntY - 1) * pMap.nTileSizeY) {
			int nTileX = x / pMap.nTileSizeX;
			int nTileY = y / pMap.nTileSizeY;
			pTile = pMap.nMemIdMapTile[nTileY * pMap.nMapCntX + nTileX];
			if (pTile == null) {
				tmp = 0;
			} else {
				tmp = (short) pTile.nTileAtt;
			}
		}
		return tmp;
	}

	// Tile One Drawing
	public void HUMAP_DrawTileImage(int nXDest, int nYDest, int nWidth, int nHeight, HUIMG pHuImgSrc, int nXSrc, int nYSrc, boolean isTrans) {
		// First clips the source rectangle to the image, then clips the destination to the
		// REAL_WIDTH by REAL_HEIGHT screen.
		if (nXSrc < 0) {
			nWidth += nXSrc;
			nXSrc = 0;
		}

		if (nYSrc < 0) {
			nHeight -= nYSrc;
			nYSrc = 0;
		}

		if (nXSrc + nWidth > pHuImgSrc.w) {
			nWidth = pHuImgSrc.w - nXSrc;
		}

		if (nYSrc + nHeight > pHuImgSrc.h) {
			nHeight = pHuImgSrc.h - nYSrc;
		}

		int xView = nXDest;
		int yView = nYDest;

		int wView = nWidth;
		int hView = nHeight;

		// Example: a 32-pixel-wide tile drawn at x -10 becomes x 0 with width 22.
		if (xView < 0) {
			wView += xView;
			xView = 0;
		}

		if (xView + wView > cGameCanvas.REAL_WIDTH) {
			wView = cGameCanvas.REAL_WIDTH - xView;
		}
		if (yView < 0) {
			hView += yView;
			yView = 0;
		}

		if (yView + hView > cGameCanvas.REAL_HEIGHT) {
			hView = cGameCanvas.REAL_HEIGHT - yView;
		}

		if (wView > 0 && hView > 0) {
			int srcX = nXSrc;
			int srcY = nYSrc;

			// When the destination was clipped on the left or top, the source start moves by the
			// same amount, e.g. nXDest -10 gives srcX = nXSrc + 10.
			if (nWidth != wView)
				if (nXDest < 0)
					srcX = nXSrc - nXDest;

			if (nHeight != hView)
				if (nYDest < 0)
					srcY = nYSrc - nYDest;

			g_MainCanvas.m_graphics.drawRegion(pHuImgSrc.ImageObject,
					srcX, srcY, wView, hView, 0,
					xView, yView, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Draws the parallax layer first, then layer 0, then layer 1, so later layers cover earlier
	 * ones.
	 */
	public void Map_Draw(HU_MAP g_Map, int BgOffsetX,  int sx, int sy, int sw, int sh)
	{
		int ratio = 20;
		// The parallax image is drawn only when the map has one and m_iQuality is below 1.
		if (g_Map.nMapLayerImageIndex >= 0 && (!(g_PublicFunc.m_sConfig.m_iQuality >= 1))) {
			int virtualW = (g_Map.nTileSizeX * g_Map.nMapCntX) * ratio / 100;
			// The layer scrolls at 20 percent of the map offset, e.g. 16-pixel tiles and nX 50
			// give 160 pixels.
			int virtualX = (g_Map.nTileSizeX * g_Map.nX * ratio) / 100;
			int virtualY = (g_Map.nTileSizeY) * (g_Map.nMapCntY - g_Map.nY - 3) + 8;
			HUIMG pBgImage = g_ImageCacher.ImageCacher_GetImage(g_Map.nMapLayerImageIndex, true);
			// Copies are placed one image width apart; the count is the screen width divided by
			// virtualW, plus one.
			for (int i = 0; i < (g_HU2D.HU2D_GetScreenWidth() / virtualW) + 1; i++) {
				g_PublicFunc.Wook_DrawImageAnchor(
						BgOffsetX - virtualX + pBgImage.w * i,
						virtualY,
						pBgImage.w, pBgImage.h,
						pBgImage, 0, 0, 0, 0, 0, 6);
			}
		}

		// Both layers are drawn at screen offset 0, 0; scrolling comes only from sx and sy.
		HUMAP_DrawMap(0, 0, g_Map, sx, sy, sw, sh);
		HUMAP_DrawMapLastLayer(0, 0, g_Map, sx, sy, sw, sh);
	}


    /**
     * Tiles the background image across the screen near its bottom edge, then fills the area above
     * with a solid color chosen by the image index.
     */
    public void _Map_DrawBg(HU_MAP g_Map, int BgOffsetX) {

        if (g_Map.nMapBgImageIndex >= 0) {
            HUIMG pBgImage = g_ImageCacher.ImageCacher_GetImage(g_Map.nMapBgImageIndex, true);
            int i;
            int dx = 0;

            int y = g_Map.nTileSizeY * (g_Map.nMapCntY - g_Map.nY - 3) + 8;

            dx = BgOffsetX;
            do {
                dx += pBgImage.w;
            } while (dx < (-pBgImage.w));
            dx = 0;
            // The image sits 16 pixels above the screen bottom when REAL_WIDTH is 176 and 19
            // pixels above it otherwise; copies are spaced by image width starting from x 0.
            for (i = 0; i < (g_HU2D.HU2D_GetScreenWidth() / pBgImage.w) + 1; i++) {
                if (cGameCanvas.REAL_WIDTH == 176) {
                    g_PublicFunc.Wook_DrawImageAnchor(dx + pBgImage.w * i,
                            g_HU2D.HU2D_GetScreenHeight() - 16,
                            pBgImage.w, pBgImage.h,
                            pBgImage, 0, 0,
                            0, 0, 0, 6);
                } else {
                    g_PublicFunc.Wook_DrawImageAnchor(dx + pBgImage.w * i,
                            g_HU2D.HU2D_GetScreenHeight() - 19,
                            pBgImage.w, pBgImage.h,
                            pBgImage, 0, 0,
                            0, 0, 0, 6);
                }
            }

            short nColor = 0;

            // Only indices 184 to 190 have a color; any other index fills with 0.
            switch (g_Map.nMapBgImageIndex) {
                case 184: {
                    nColor = (short) g_HU2D.HU2D_MAKERGB(141, 201, 177);
                }
                break;
                case 185: {
                    nColor = (short) g_HU2D.HU2D_MAKERGB(82, 124, 198);
                }
                break;
                case 186: {
                    nColor = (short) g_HU2D.HU2D_MAKERGB(24, 49, 115);
                }
                break;
                case 187: {
                    nColor = (short) g_HU2D.HU2D_MAKERGB(107, 44, 156);
                }
                break;
                case 188: {
                    nColor = (short) g_HU2D.HU2D_MAKERGB(90, 116, 189);
                }
                break;
                case 189: {
                    nColor = (short) g_HU2D.HU2D_MAKERGB(107, 77, 206);
                }
                break;
                case 190: {
                    nColor = (short) g_HU2D.HU2D_MAKERGB(247, 240, 198);
                }
                break;
            }

            // The fill runs from the top down to the screen height less the bottom offset and the
            // image height.
            if (cGameCanvas.REAL_WIDTH == 176) {
                g_HU2D.HU2D_DrawFillRect(dx, 0, g_HU2D.HU2D_GetScreenWidth(), g_HU2D.HU2D_GetScreenHeight() - 16 - pBgImage.h, nColor);
            } else {
                g_HU2D.HU2D_DrawFillRect(dx, 0, g_HU2D.HU2D_GetScreenWidth(), g_HU2D.HU2D_GetScreenHeight() - 19 - pBgImage.h, nColor);
            }

        }
    }


}
