/*
 * Loads one tile map of the current world into the shared HU_MAP g_Map, then sizes the visible
 * tile window to the screen, keeps the camera on it, and draws the background, a parallax layer
 * and the tiles. Map_Load runs the load steps in a fixed order: HUMap fills the tile and object
 * arrays, portal tiles become MAP_PORTAL records, map objects become items or entities, the view
 * size is worked out from the screen and map size, and the background images are cached. Every
 * method reads or writes g_Map. The helper objects are taken from the main canvas in init(), so
 * init() must run before any other method that uses them. Map_Focus turns a pixel position into
 * the first visible tile and a sub-tile offset, which Map_Draw hands to HUMap for drawing.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

public class MapF
{
	public final int _MAP_SCROLL_GAP=3;
	
	public final int _MAP_THEMA_0=0;
	public final int _MAP_THEMA_MAX=1;
	
	/**
	 * Tile attribute codes. Map_PotalCreate treats any value from _MAP_ATT_POTAL up to
	 * _MAP_ATT_WORLD_OUT as a portal, and Map_CanStand and Map_CanMove accept every value at or
	 * above _MAP_ATT_POTAL.
	 */
	public final int _MAP_ATT_NONE=0;
	public final int _MAP_ATT_BADAK= 1;
	public final int _MAP_ATT_WALL= 2;
	public final int _MAP_ATT_SWAMP = 3;
	public final int _MAP_ATT_WATER = 4;
	public final int _MAP_ATT_POTAL = 10000;
	public final int _MAP_ATT_WORLD_OUT = 20000;
	public final int _MAP_ATT_ITEM = 30001;
	
	/**
	 * Holds the loaded map's tiles, objects, portals, view window and camera. Every method here
	 * reads or writes it, and it is passed to HUMap for loading, drawing and release.
	 */
	public HU_MAP g_Map 					 ;

	private cGameCanvas g_MainCanvas		;
	private PublicFuncF g_PublicFunc		;
	private HUMapF 		g_HUMap             ;
	private ImageCacherF g_ImageCacher       ;
	private HU2DF 		g_HU2D              ;
	private ObjectF		g_Object            ;
	private EntityF 		g_Entity            ;
	private WookSoundF	g_WookSound         ;
	private HUAppInfF 	g_HUAppInf          ;
	private GameStateF   g_GameState         ;
    
	/**
	 * Only the canvas is taken here, and the other helper fields stay null until init() runs.
	 */
	public MapF() {
		g_Map 					 = new HU_MAP();
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	     
	}
	
	/**
	 * Must run after the main canvas has built these components and before Map_Load or any drawing
	 * call.
	 */
	public void init()
	{
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		g_HUMap = g_MainCanvas.g_HUMap;
		g_ImageCacher     = g_MainCanvas.g_ImageCacher;
		g_HU2D            = g_MainCanvas.g_HU2D;
		g_Object    = g_MainCanvas.g_Object;
		g_Entity          = g_MainCanvas.g_Entity;    
		g_WookSound       = g_MainCanvas.g_WookSound;
		g_HUAppInf        = g_MainCanvas.g_HUAppInf;
		g_GameState       =  g_MainCanvas.g_GameState;	
	}
	
	/* 맵 로드, 포탈/Entity 생성, 초기화, 배경 로드
	*/
	public void Map_Load(short nMapIndex)
	{
		// The order matters: Map_PotalCreate and Map_Init read the tile array, map size and tile
		// size that HUMAP_LoadMap has just filled in.
		Log.d("MapF","Map_Load Index:"+nMapIndex);
		g_MainCanvas.g_Global_nMapIndex = nMapIndex;
		g_HUMap.HUMAP_LoadMap( g_PublicFunc.m_sSaveData.nWorldIndex, nMapIndex, g_Map );
		Map_PotalCreate();
		Map_CreateEntity();
		Map_Init();
		Map_LoadBg();
	}
	
	public void Map_LoadBg()
	{
		// Both tables are indexed by world index, and an entry of -1 means the world has no such
		// image, so loading and freeing are skipped.
		g_Map.nMapBgImageIndex = g_MapBgImageIndex[ g_PublicFunc.m_sSaveData.nWorldIndex ];
		g_Map.nMapLayerImageIndex = g_MapLayerImageIndex[ g_PublicFunc.m_sSaveData.nWorldIndex ];
		
		if (g_Map.nMapBgImageIndex >= 0) 
		{
			g_ImageCacher.ImageCacher_GetImage(g_Map.nMapBgImageIndex, false );
		}	
		if (g_Map.nMapLayerImageIndex >= 0) 
		{
			g_ImageCacher.ImageCacher_GetImage(g_Map.nMapLayerImageIndex, false );
		}
	}
	
	/**
	 * Undoes Map_Load: frees the two cached images, empties the portal list, then lets HUMap
	 * release the map data.
	 */
	public void Map_Relese()
	{
		if (g_Map.nMapBgImageIndex >= 0) 
		{
			g_ImageCacher.ImageCacher_FreeIndex (g_Map.nMapBgImageIndex);
		}	
		if (g_Map.nMapLayerImageIndex >= 0) 
		{	
			g_ImageCacher.ImageCacher_FreeIndex (g_Map.nMapLayerImageIndex);
		}		
		Map_PortalReleseAll();	
		g_HUMap.HUMAP_ReleaseMap( g_Map );
	}
	
	
	public void Map_Init()
	{
		int nTileW,nTileH;
		
		// Rounds up so the window covers the whole screen, then makes the count even so Map_Focus
		// can halve it exactly. Example: width 240 with 16 px tiles gives (240+15)/16 = 15, which
		// becomes 16.
		nTileW = (g_HU2D.HU2D_GetScreenWidth() + g_Map.nTileSizeX - 1) / g_Map.nTileSizeX;
		if( nTileW%2 != 0 )
		{
			nTileW++;
		}
		g_Map.nMapBgTileW = nTileW;
		
		nTileH = (g_HU2D.HU2D_GetScreenHeight() + g_Map.nTileSizeY - 1) / g_Map.nTileSizeY;
		
		if( nTileH%2 != 0 )
		{
			nTileH++;
		}
		g_Map.nMapBgTileH = nTileH;
	
	
		g_Map.nOffsetX = 0 ;
		g_Map.nOffsetY = 0 ;
		
		if( g_HU2D.HU2D_GetScreenWidth() > ((g_Map.nMapBgTileW) * (g_Map.nTileSizeX) )){
			g_Map.nOffsetBGX = (short) ((g_HU2D.HU2D_GetScreenWidth() - (g_Map.nMapBgTileW) * (g_Map.nTileSizeX)) >> 1);
		}
		// Half the gap between the screen and the tile span. Because the count is rounded up, this
		// is zero or negative.
		g_Map.nOffsetBGY = (short)((g_HU2D.HU2D_GetScreenHeight() - (g_Map.nMapBgTileH) * (g_Map.nTileSizeY)) >> 1);
		
		// Anchors the tile window to the bottom of the screen above a bottom margin of 16 px on
		// 176-wide screens and 19 px otherwise. Example: height 320 with 20 rows of 16 px gives
		// 320-320-19 = -19.
		if(cGameCanvas.REAL_WIDTH == 176){
			g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapBgTileH * (g_Map.nTileSizeY) - 16);
		}else{
			g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapBgTileH * (g_Map.nTileSizeY) - 19);
		}
			
		g_Map.nMapBgX  = 0;
		if (g_Map.nMapBgTileW > g_Map.nMapCntX)
		{
			// The subtraction binds before >>, so the whole free width is halved to centre a
			// narrow map. Example: 240 px screen, 10 tiles of 16 px gives (240-160)>>1 = 40. The
			// window width is then cut to the map width.
			g_Map.nMapBgX = (short) (g_HU2D.HU2D_GetScreenWidth() - g_Map.nMapCntX * (g_Map.nTileSizeX) >> 1);
			g_Map.nMapBgTileW = g_Map.nMapCntX;
		} 
		
		if (g_Map.nMapBgTileH > g_Map.nMapCntY)
		{
			// A map shorter than the view is bottom-aligned using its own row count, and the view
			// height is cut to the map height.
			if(cGameCanvas.REAL_WIDTH == 176){
				g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapCntY * (g_Map.nTileSizeY) - 16);
			}else{
				g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapCntY * (g_Map.nTileSizeY) - 19);
			}
			g_Map.nMapBgTileH = g_Map.nMapCntY;
		}
	}
	
	
	/* 아이템과 일반 오브젝트 Entity 생성
	*/
	public void Map_CreateEntity()
	{
		// Object indices of 30000 and above are items, 38 to 29999 are entities created at once,
		// and 37 or less are left for Map_CreateMonster.
		int nCount = g_Map.nObjectCnt;
		HU_MAP_OBJECT pObject;	
		int i;
		if (g_Map.nMemIdMapEntity != null) 
		{
			for (i = 0; i < nCount ; i ++) 
			{
				pObject = g_Map.nMemIdMapEntity[i];	
				if (pObject.nIndex >= 30000) {
					byte nItemIndex;
					nItemIndex = (byte)(pObject.nIndex-30000);
					// Items 12 to 51 and those above 56 are always placed. Any other item is
					// placed only while its save-data flag at nItemIndex-1 is false; for example,
					// item 5 checks isItem[4].
					if (nItemIndex >= 12 && (nItemIndex < 52
							|| nItemIndex > 56) ) {
						g_Object.Item_Add( pObject.nX, pObject.nY, nItemIndex );
					} else {
						if (!g_PublicFunc.m_sSaveData.isItem[nItemIndex-1]) {
							g_Object.Item_Add( pObject.nX, pObject.nY, nItemIndex );
						}
					}
				} else if (pObject.nIndex >= 38) {
					g_Entity.Entity_Create( pObject.nIndex, pObject.nX, pObject.nY);					
				}
			}
		}
		
	}
	
	/* 몹의 등장 처리
	*/
	public void Map_CreateMonster()
	{
		// Plays sound 1, then creates every object with index 37 or less, which are the ones
		// Map_CreateEntity skipped. It is called apart from Map_Load.
		int nCount = g_Map.nObjectCnt;
		int i;
		HU_MAP_OBJECT pObject;
		
		g_WookSound.WookSound_Play(1, false,6);	
		if (g_Map.nMemIdMapEntity != null) 
		{
			for (i = 0; i < nCount ; i ++) 
			{
				pObject = g_Map.nMemIdMapEntity[i];	
				if (pObject.nIndex <= 37) {
					g_Entity.Entity_Create( pObject.nIndex, pObject.nX, pObject.nY);					
				}
			}
		}
		
	}
	
	/* 포탈 오브젝트 생성
	*/
	public void Map_PotalCreate()
	{
		// Walks the row-major tile array, where tile (x, y) sits at nMapCntX*y+x.
		HU_MAPTILE	pMapData ;
		short y,x;
		for (y = 0; y < g_Map.nMapCntY ; y++)
		{
			for (x = 0; x < g_Map.nMapCntX ; x++)				
			{
				pMapData = g_Map.nMemIdMapTile[g_Map.nMapCntX*y+x];	
				// The inclusive range [10000, 20000] marks portal tiles, but three fixed tiles are
				// excluded: (39,18) on map 1301, (49,18) on map 1400 and (39,18) on map 1401.
				if ( pMapData.nTileAtt >= _MAP_ATT_POTAL				&& 
					 pMapData.nTileAtt <= _MAP_ATT_WORLD_OUT			&&
					 (g_Map.nMapIndex != 1301 || 39 != x || y != 18)	  &&
					(g_Map.nMapIndex != 1400 || 49 != x || y != (18))
					  &&
					 (g_Map.nMapIndex != 1401 || 39 != x || y != (18)))
				{
					Map_PortalAdd( (short)pMapData.nTileAtt , x, y );
				}
			}
		}	
	}
		
	public void Map_SetStartPosition(ENTITY nEntityMemID, int nStartPointIndex)
	{
		// Places the entity on the first portal whose own number equals nStartPointIndex and whose
		// tile is not world-out. If none matches, it only logs, and the entity keeps its position.
		MAP_PORTAL pPortal;
		int nCount,i;
		
		if (g_Map.nPortalListId != null) 
		{
			nCount = g_Map.nPortalListId.m_count;
			for (i = 0 ;i < nCount ; i++) 
			{
				pPortal = (MAP_PORTAL)(g_Map.nPortalListId.GetAt(i));
				if (pPortal.nMyIndex == nStartPointIndex)
				{
			
					if (g_HUMap.HUMAP_GetTileAtt(g_Map, pPortal.nX, pPortal.nY) != _MAP_ATT_WORLD_OUT)
					{
						nEntityMemID.ptTile.x = pPortal.nX;
						nEntityMemID.ptTile.y = pPortal.nY;
						g_Entity.Entity_SetPosition(nEntityMemID, nEntityMemID.ptTile.x, nEntityMemID.ptTile.y);
						return;
					}	
				}	
			}	
			Log.d("MapF","Map_SetStartPosition nStartPointIndex " + nStartPointIndex);
		}
	}
	
	/* 맵위에 포텔을 추가한다
	*/
	public void Map_PortalAdd(
									short nValue,
									short nTileX, 
									short nTileY)
	{
		// The portal is added even when Map_PortalCalc rejects the value, which happens at exactly
		// 10000 or 20000. In that case only the tile coordinates are set.
		MAP_PORTAL  nPortalMemId= new MAP_PORTAL();
		Map_PortalCalc(nValue, nPortalMemId);
		nPortalMemId.nX = nTileX; 
		nPortalMemId.nY = nTileY; 
		// The list returned by appendData is stored back into g_Map.
		g_Map.nPortalListId = ArrayList.appendData(g_Map.nPortalListId, nPortalMemId);
	}
	
	/* 모든 포탈을 해재한다	
	*/
	public void Map_PortalReleseAll()
	{
	
		// Keeps whatever clearData returns as the map's portal list.
		if (g_Map.nPortalListId != null) 
		{
			g_Map.nPortalListId = g_Map.nPortalListId.clearData();
		}	
	}
	
	
	/**
	 * Background image cache index for each world index, with 39 entries. Map_DrawBg picks the sky
	 * fill colour from this value.
	 */
	public final short[] g_MapBgImageIndex =
	{
			184, 184, 184,
			185, 185, 185, 185,
			184, 184, 184,
			190, 190, 190, 190, 190,
			186, 186, 186, 186, 186, 186, 186,
			188, 188, 188, 188,
			189, 189, 189, 189, 189, 189, 189, 189,
			187, 187, 187,
			(short)-1,
			(short)-1,
			
	};

	  /**
	   * Parallax layer image index for each world index, with 39 entries. An entry of -1 means the
	   * world has no layer.
	   */
	  public final short[] g_MapLayerImageIndex =
	  {
			153, 153, 153,
			156, 156, 156, 156,
			153, 153, 153,
			166, 166, 166, 166, 166,
			158, 158, 158, 158, 158, 158,
			156,
			163, 163, 163, 163,
			(short)-1,
			(short)-1,
			(short)-1,
			(short)-1,
			(short)-1,
			(short)-1,
			(short)-1,
			(short)-1,
			161, 161, 161,
			(short)-1,
			(short)-1,
			
	  };

	/**
	 * Name strings indexed like the image tables.
	 */
	public final String[] g_MapName =
	{
			"\u8349\u4e1b\u5165\u53e3", "\u8349\u4e1b\u6df1\u5904", "\u8349\u4e1b\u51fa\u53e3",
			"\u5e73\u539f\u5317\u90e8", "\u704c\u6728\u4e1b", "\u5e73\u539f\u5357\u90e8",
			"\u8fdc\u53e4\u9ad8\u5730", "\u6cbc\u6cfd\u5165\u53e3", "\u6697\u9ed1\u6cbc\u6cfd",
			"\u6cbc\u6cfd\u51fa\u53e3", "\u6c5f\u8fb9\u4e0a\u6e38", "\u6c5f\u8fb9\u4e2d\u6e38",
			"\u6c5f\u8fb9\u4e0b\u6e38", "\u827e\u5170\u7279\u6c5f", "\u827e\u73c0\u65af\u6c5f",
			"\u6e2f\u53e3\u6b63\u95e8", "\u6e2f\u53e3\u5e7f\u573a", "\u6e2f\u53e3\u4e2d\u5fc3", "\u540e\u8857",
			"\u6e2f\u53e3\u4ed3\u5e93", "\u6e2f\u53e3\u7801\u5934", "\u5361\u8fea\u7684\u68a6",
			"\u5317\u6d77\u897f\u90e8", "\u5317\u6d77", "\u5317\u6d77\u4e1c\u90e8",
			"\u5bd2\u6ce2\u8b66\u6212\u7ebf", "\u54c8\u7eb3\u5c71\u811a", "\u54c8\u7eb3\u5c71\u8170",
			"\u54c8\u7eb3\u5c71\u9876", "\u897f\u5cf0\u5165\u53e3", "\u897f\u5cf0\u4e2d\u90e8",
			"\u9f99\u4e4b\u5de2", "\u5317\u6d77\u4e0a\u7a7a", "\u738b\u57ce\u4e0a\u7a7a",
			"\u5317\u90e8\u57ce\u5899", "\u5357\u90e8\u57ce\u5899", "\u738b\u57ce\u79d8\u9053",
			"\u9b54\u738b\u57ce", ""
	};
	
	public void Map_DrawBg()
	{
		short color=0;
		// Draws the background image repeatedly along the bottom, screen width / image width + 1
		// times, so a partly shown copy fills the right edge. Example: 240 / 100 + 1 = 3 copies.
		if (g_Map.nMapBgImageIndex >= 0) 
			{
				int i;
				HUIMG pBgImage = g_ImageCacher.ImageCacher_GetImage(g_Map.nMapBgImageIndex, true);
				int cameraY = (g_Map.nTileSizeY*(g_Map.nMapCntY- g_Map.nY-3))+8;
				for (i=0; i<g_HU2D.HU2D_GetScreenWidth()/pBgImage.w+1;i++ )
				{
					if(cGameCanvas.REAL_WIDTH == 176) {
						g_PublicFunc.Wook_DrawImageAnchor(
								g_Map.nMapBgX+pBgImage.w*i, 
								g_HU2D.HU2D_GetScreenHeight() - 16, 
								pBgImage.w, 
								pBgImage.h,				
								pBgImage , 
								0, 
								0, 
								0, 
								0, 
								0, 
								6
								);
					} else {
						g_PublicFunc.Wook_DrawImageAnchor(
								g_Map.nMapBgX+pBgImage.w*i, 
								g_HU2D.HU2D_GetScreenHeight() - 19, 
								pBgImage.w, 
								pBgImage.h,				
								pBgImage , 
								0, 
								0, 
								0, 
								0, 
								0, 
								6
								);
					}
						
				}				

				// Fills the area above the background image with a sky colour chosen per image. An
				// image index with no case here leaves the colour at 0.
				switch(g_Map.nMapBgImageIndex) {
				case 184:
					color = (short) g_HU2D.HU2D_MAKERGB(141,  201,  177);	
					break;
				case 185:
					color = (short) g_HU2D.HU2D_MAKERGB(82 ,  124 , 198);	
					break;
				case 186:
					color = (short) g_HU2D.HU2D_MAKERGB(24,49,115);
					break;
				case 187:
					color = (short) g_HU2D.HU2D_MAKERGB(107, 44 , 156);	
					break;
				case 188:
					color = (short) g_HU2D.HU2D_MAKERGB(90 ,  116,  189);	
					break;
				case 189:
					color = (short) g_HU2D.HU2D_MAKERGB(107, 77, 206);	
					break;
				case 190:
					color = (short) g_HU2D.HU2D_MAKERGB(247,240,198);							
					break;
				}
				
				// The fill height is the screen height minus the bottom margin and the image
				// height, so it ends where the background image begins.
				if(cGameCanvas.REAL_WIDTH == 176) {
					g_HU2D.HU2D_DrawFillRect(g_Map.nMapBgX, 0, g_HU2D.HU2D_GetScreenWidth(), 
							g_HU2D.HU2D_GetScreenHeight() -  16 - pBgImage.h,  color);
				} else {
					g_HU2D.HU2D_DrawFillRect(g_Map.nMapBgX, 0, g_HU2D.HU2D_GetScreenWidth(), 
							g_HU2D.HU2D_GetScreenHeight() -  19 - pBgImage.h,  color);
				}
			}
	}
	
	public void Map_Draw( int Type)
	{
		/* 타일을 찍어준다..
		*/			
		
		if(Type == 1)
	      {
			// Type 1 draws the background, the layer, the tiles and then the right-hand black bar.
			// Type 2 does the same without the tiles, and any other value draws nothing.
			int nSizeFactor = 20;
			Map_DrawBg();
	        	
	        if (g_Map.nMapLayerImageIndex >= 0) 
				{
	        		// The layer is drawn only when the quality setting is below 1.
	        		if (g_PublicFunc.m_sConfig.m_iQuality < 1)
					{
	        			int i;
						int camera_maxx   = ((g_Map.nTileSizeX*(g_Map.nMapCntX))*nSizeFactor/100) ;
						// The layer scrolls at nSizeFactor percent of the tile scroll, which makes
						// the parallax. Example: 16 px tiles with nX = 10 shift it by 160*20/100 =
						// 32 px.
						int cameraX = ((g_Map.nTileSizeX*(g_Map.nX))*nSizeFactor/100) ;
						// The layer rises as the view moves down: it is placed
						// tileY*(nMapCntY-nY-3)+8 px below the tile origin.
						int cameraY = (g_Map.nTileSizeY*(g_Map.nMapCntY- g_Map.nY-3))+8;
						HUIMG pBgImage = g_ImageCacher.ImageCacher_GetImage(g_Map.nMapLayerImageIndex, true);
						
						for (i=0; i<g_HU2D.HU2D_GetScreenWidth()/camera_maxx+1;i++ ){
							g_PublicFunc.Wook_DrawImageAnchor(
									g_Map.nMapBgX - cameraX+pBgImage.w*i, 
									g_Map.nMapBgY -g_Map.nOffsetY + cameraY, 
									pBgImage.w, 
									pBgImage.h,				
									pBgImage , 
									0, 
									0, 
									0, 
									0, 
									0, 
									6
									);
						}
					}
				}
	        
	        	// The origin is moved back by the sub-tile offsets from Map_Focus. The extra
	        	// column and row that Map_Focus adds to nW and nH fill the resulting edge.
	        	g_HUMap.HUMAP_DrawMap(g_Map.nMapBgX - g_Map.nOffsetX, g_Map.nMapBgY - g_Map.nOffsetY, g_Map, g_Map.nX, g_Map.nY, g_Map.nW, g_Map.nH);
	        	cGameCanvas.g_MainCanvas.m_graphics.setColor(0xFF000000);
                // Blacks out a right-hand strip as wide as nMapBgX, which matches the centring
                // margin on the left. The pen colour is then reset to white.
                cGameCanvas.g_MainCanvas.m_graphics.fillRect(cGameCanvas.REAL_WIDTH-g_Map.nMapBgX, 0, g_Map.nMapBgX, cGameCanvas.REAL_HEIGHT);
	        	cGameCanvas.g_MainCanvas.m_graphics.setColor(0xFFFFFFFF);
	      }
		else if(Type == 2)
		{
			// Same background and layer drawing as Type 1, without the HUMAP_DrawMap call.
			int nSizeFactor = 20;
			
			Map_DrawBg();
			
	        if (g_Map.nMapLayerImageIndex >= 0) 
				{
					if (g_PublicFunc.m_sConfig.m_iQuality < 1)
					{
						int i;
						int camera_maxx   = ((g_Map.nTileSizeX*(g_Map.nMapCntX))*nSizeFactor/100) ;
						int cameraX = ((g_Map.nTileSizeX*(g_Map.nX))*nSizeFactor/100) ;
						int cameraY = (g_Map.nTileSizeY*(g_Map.nMapCntY- g_Map.nY-3))+8;
						HUIMG pBgImage = g_ImageCacher.ImageCacher_GetImage(g_Map.nMapLayerImageIndex, true);
						for (i=0; i<g_HU2D.HU2D_GetScreenWidth()/camera_maxx+1;i++ ){
							g_PublicFunc.Wook_DrawImageAnchor(
									g_Map.nMapBgX - cameraX+pBgImage.w*i, 
									g_Map.nMapBgY -g_Map.nOffsetY + cameraY, 
									pBgImage.w, 
									pBgImage.h,				
									pBgImage , 
									0, 
									0, 
									0, 
									0, 
									0, 
									6
									);
						}
					}
				  }	          
			cGameCanvas.g_MainCanvas.m_graphics.setColor(0xFF000000);
			cGameCanvas.g_MainCanvas.m_graphics.fillRect(cGameCanvas.REAL_WIDTH-g_Map.nMapBgX, 0, g_Map.nMapBgX, cGameCanvas.REAL_HEIGHT);
			cGameCanvas.g_MainCanvas.m_graphics.setColor(0xFFFFFFFF);
		}
	  }
	
	public void DrawMapInfo()
	{
		// Debug overlay that prints the map size, the tile window origin and the sub-tile offsets
		// at x = 200.
		g_MainCanvas.m_graphics.setColor(0xFFFFFFFF);
    	g_MainCanvas.m_graphics.DebugdrawString("nMapCntX/Y:"+(int)g_Map.nMapCntX+"/"+(int)g_Map.nMapCntY,200, 40, 0);
    	g_MainCanvas.m_graphics.DebugdrawString("nMap X/Y:"+(int)g_Map.nMapBgX+"/"+(int)g_Map.nMapBgY,200, 60, 0);
    	g_MainCanvas.m_graphics.DebugdrawString("nMap Offset X/Y:"+(int)g_Map.nOffsetX+"/"+(int)g_Map.nOffsetY,200, 80, 0);
    	g_MainCanvas.m_graphics.setColor(0xFF000000);
	}
	
	/* x 열에서 y부터 아래로 내려가며 처음 설 수 있는 타일의 y를 찾는다
	 */
	public int MAP_GetGroundTile(int x, int y)
	{
		// Scans column x downward from row y and returns the first row that passes Map_CanStand.
		// It returns nMapCntY when there is none, and y when y is already past the bottom. x must
		// lie within 0..nMapCntX-1.
		int actualY = 0 ;
		HU_MAPTILE	pMapData ;
		for (actualY = y; actualY < g_Map.nMapCntY; actualY ++)
		{
			pMapData = g_Map.nMemIdMapTile[g_Map.nMapCntX*actualY+x];	
			if (Map_CanStand(pMapData.nTileAtt))
				break;
		}
		return actualY;
	}
	
	public void Map_CameraInit(int x, int y)
	{
		// Puts the camera and its target on the same point with the step count cleared, so the
		// next Map_CameraProcess toward that point reports arrival at once.
		g_Map.stCamera_nCameraCount = 0;			
		g_Map.stCamera_nCameraX = (short)x;
		g_Map.stCamera_nCameraY = (short)y;
		Map_CameraSetTarget(x, y);
	}
	
	/**
	 * Each call moves the camera count/nCount of the remaining distance and counts one step, then
	 * snaps to the target once count passes nCount. Example: from 0 toward 100 with nCount 4,
	 * positions are 0, 25, 62, 90, 100. The next call returns true.
	 */
	public boolean Map_CameraProcess( int x, int y, int nCount)
	{					
		boolean bArrived = true;	
		if( g_Map.stCamera_nCameraX == x &&
			g_Map.stCamera_nCameraY == y )
		{
			return bArrived;
		}
		
		if (g_Map.stCamera_nCameraCount > nCount) 
		{
			g_Map.stCamera_nCameraCount = (byte)nCount;
			g_Map.stCamera_nCameraX = (short)x;
			g_Map.stCamera_nCameraY = (short)y;
			Map_CameraSetTarget(x, y);
		} else {
			// The result is truncated by integer division and narrowed to short by the compound
			// assignment.
			g_Map.stCamera_nCameraX += (x -g_Map.stCamera_nCameraX) * g_Map.stCamera_nCameraCount/nCount;
			g_Map.stCamera_nCameraY += (y -g_Map.stCamera_nCameraY) * g_Map.stCamera_nCameraCount/nCount;
			g_Map.stCamera_nCameraCount ++;
			bArrived = false;
		}				
		return bArrived;
	}
	
	public void Map_Focus(int nX, int nY)
	{
		// Converts a pixel centre into the leftmost visible tile and a pixel offset inside it.
		// Example: 16 px tiles, 16-tile view, nX 300 gives tile 18-8 = 10 with offset 12, and nW
		// then becomes 17.
		g_Map.nX = (short)(nX / g_Map.nTileSizeX - (g_Map.nMapBgTileW >> 1)) ;
		g_Map.nOffsetX = (short)(nX % g_Map.nTileSizeX );
		g_Map.nW = (short)g_Map.nMapBgTileW;
		
		if (g_Map.nX < 0) 
		{
			g_Map.nX = 0 ;
			g_Map.nOffsetX = 0 ;
		}
		
		// >= also catches a window that ends exactly at the map edge. That case pins the window to
		// the last nMapBgTileW columns and drops the offset.
		if (g_Map.nX + g_Map.nMapBgTileW >= g_Map.nMapCntX) 
		{
			g_Map.nX = (short) (g_Map.nMapCntX - g_Map.nMapBgTileW) ;
			g_Map.nOffsetX = 0 ;
		}
		
		// A non-zero offset shows part of one more tile, so one extra column is drawn.
		if (g_Map.nOffsetX > 0) 
		{
			g_Map.nW ++ ;
		}
		
		// Vertical counterpart of the horizontal steps above, with the same clamps and the same
		// extra row.
		g_Map.nY = (short)(nY / g_Map.nTileSizeY - (g_Map.nMapBgTileH / 2)) ;
		g_Map.nOffsetY = (short)(nY % g_Map.nTileSizeY);
		g_Map.nH = (short)g_Map.nMapBgTileH;

		if (g_Map.nY < 0) 
		{
			g_Map.nY = 0 ;
			g_Map.nOffsetY = 0 ;
		}
		
		
		
		if (g_Map.nY + g_Map.nMapBgTileH >= g_Map.nMapCntY) 
		{
			g_Map.nY = (short)(g_Map.nMapCntY - g_Map.nMapBgTileH) ;
			g_Map.nOffsetY = 0 ;
		}
			
		if (g_Map.nOffsetY > 0) 
		{
			g_Map.nH ++ ;
		}		
	}
	
	public void Map_CameraSetTarget(int x, int y)
	{
		g_Map.stCamera_nCameraTargetX = (short)x;
		g_Map.stCamera_nCameraTargetY = (short)y;
	}
	
	/* 포탈 타일 속성값을 자기 번호, 이동할 맵, 맵 내 번호로 분해한다
	*/
	public boolean Map_PortalCalc(short nValue, MAP_PORTAL pPortal)
	{
		// Decodes the value minus 10000 as thousands = own portal number, hundreds and tens =
		// target map, units = target index. Example: 13254 gives 3, 25 and 4. It returns false and
		// leaves pPortal unchanged outside the open range (10000, 20000).
		short nOffset;
		short nRemain;
			
		boolean bValid = false;
		if (nValue  > _MAP_ATT_POTAL && nValue  < _MAP_ATT_WORLD_OUT) {
			nOffset = (short) (nValue  - _MAP_ATT_POTAL);				
			pPortal.nMyIndex =(short) (nOffset/1000);
			nRemain = (short) (nOffset%1000);
			pPortal.nPortalMap = (short) (nRemain/10);
			pPortal.nPortalMapIndex = (short) (((short)(nRemain%100))%10);
			bValid =  true;
		}
		return  bValid;
	}

	public boolean Map_CanStand(int nTileAtt)
	{
		// Wall (2) fails this test, and so does empty (0), which Map_CanMove still allows.
		return 	nTileAtt == _MAP_ATT_BADAK || 
				nTileAtt == _MAP_ATT_SWAMP ||  
				nTileAtt == _MAP_ATT_WATER ||
				nTileAtt >= _MAP_ATT_POTAL;
	}

	public boolean Map_CanMove(int nTileAtt)
	{
		return 	nTileAtt == _MAP_ATT_NONE  ||
				nTileAtt == _MAP_ATT_BADAK || 
				nTileAtt == _MAP_ATT_SWAMP ||  
				nTileAtt == _MAP_ATT_WATER ||
				nTileAtt >= _MAP_ATT_POTAL;
	}
	
	/* 시나리오가 진행 중이 아닐 때 맵 배경음을 재생한다
	*/
	public void Map_Sound()
	{
		// Plays track 3 when no scenario is live, for world 38 or for any world group 0 to 11.
		// Other groups play nothing.
		long nCurTime = g_HUAppInf.HUINF_GetFrameTicTime();
			
		if (!g_MainCanvas.g_Scenario_isLive) 
		{
				if ( g_PublicFunc.m_sSaveData.nWorldIndex == 38 )
				{
					g_WookSound.WookSound_Play(3, false, 1);	
				}
				else
				switch (g_GameState.StateWorldMap_GetGroup(g_PublicFunc.m_sSaveData.nWorldIndex)) {
					case 0:
						g_WookSound.WookSound_Play(3, false, 1);	
						break;
					case 1:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 2:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 3:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 4:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 5:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 6:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 7:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 8:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 9:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 10:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					case 11:
						g_WookSound.WookSound_Play(3, false, 1);
						break;
					}


		}
			
	}

	public void Map_Init_Scenario()
	{
		int nTileW,nTileH;

		nTileW = (g_HU2D.HU2D_GetScreenWidth() + g_Map.nTileSizeX - 1) / g_Map.nTileSizeX;
		if( nTileW%2 != 0 )
		{
			nTileW++;
		}
		g_Map.nMapBgTileW = nTileW;

		nTileH = (g_HU2D.HU2D_GetScreenHeight() + g_Map.nTileSizeY - 1) / g_Map.nTileSizeY;

		// The window height computed above is overwritten by a fixed 12 rows, so it need not be
		// even here.
		nTileH = 12;
		g_Map.nMapBgTileH = nTileH;


		g_Map.nOffsetX = 0 ;
		g_Map.nOffsetY = 0 ;

		if( g_HU2D.HU2D_GetScreenWidth() > ((g_Map.nMapBgTileW) * (g_Map.nTileSizeX) )){
			g_Map.nOffsetBGX = (short) ((g_HU2D.HU2D_GetScreenWidth() - (g_Map.nMapBgTileW) * (g_Map.nTileSizeX)) >> 1);
		}
		// From here on, the steps match Map_Init, except for the scenario shift on nMapBgY.
		g_Map.nOffsetBGY = (short)((g_HU2D.HU2D_GetScreenHeight() - (g_Map.nMapBgTileH) * (g_Map.nTileSizeY)) >> 1);

		if(cGameCanvas.REAL_WIDTH == 176){
			g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapBgTileH * (g_Map.nTileSizeY) - 16);
		}else{
			g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapBgTileH * (g_Map.nTileSizeY) - 19);
		}

		// 시나리오 진행 단계에 따라 맵 표시 위치를 조정
		g_Map.nMapBgY -= g_MainCanvas.g_Scenario_nScenarioCnt * 16;

		g_Map.nMapBgX  = 0;
		if (g_Map.nMapBgTileW > g_Map.nMapCntX)
		{
			g_Map.nMapBgX = (short) (g_HU2D.HU2D_GetScreenWidth() - g_Map.nMapCntX * (g_Map.nTileSizeX) >> 1);
			g_Map.nMapBgTileW = g_Map.nMapCntX;
		}

		if (g_Map.nMapBgTileH > g_Map.nMapCntY)
		{
			if(cGameCanvas.REAL_WIDTH == 176){
				g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapCntY * (g_Map.nTileSizeY) - 16);
			}else{
				g_Map.nMapBgY		= (short) (g_HU2D.HU2D_GetScreenHeight() - g_Map.nMapCntY * (g_Map.nTileSizeY) - 19);
			}
			g_Map.nMapBgTileH = g_Map.nMapCntY;
		}
	}
}
