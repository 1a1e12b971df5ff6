/*
 * Holds rectangles of a tile map, measured in 16-pixel tiles, and renders each into a prebuilt
 * bitmap. Plain rects own a buffer that GenerateMap fills from the map's tiles. Type 1 rects own
 * none and reuse the buffer of the rect whose m_index equals their m_instanceIndex, drawn at their
 * own position. Draw mode 1 shows translucent red boxes and mode 2 draws the buffers, so
 * GenerateMap must run before mode 2 has anything to show.
 */
package com.lanbevio.imdevil.game;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanbevio.imdevil_cn_A.GlobalClass;

import java.util.List;

class MapRect
{
	List<TileRect> m_Rects=new java.util.ArrayList<TileRect>();
	TileRect       m_CurrentSelectRect;
	public MapRect()
	{
	}
	public String AddRect(int index,int type,int x,int y,int w,int h,int Param)
	{
		 // The new rect also becomes m_CurrentSelectRect, and the returned name is the same
		 // "Rect_" label stored in it.
		 m_CurrentSelectRect=new TileRect(index,type,x,y,w,h,"Rect_"+index,Param);
		 m_Rects.add(m_CurrentSelectRect);
		 return "Rect_"+index;
	}
	public void Release()
	{
		m_Rects.clear();
	}
	public void Draw(int OffsetX,int OffsetY,int Type)
	{
	     for(int i=0;i<m_Rects.size();i++)
	     {
	    	 TileRect Tempv=m_Rects.get(i); 
	    	 // Instances draw with the referenced rect's buffer; a missing reference is only
	    	 // logged.
	    	 if(Tempv.m_type==1)
	    	 {
	    		 TileRect Instance=GetRectByIndex(Tempv.m_instanceIndex);
	    		 if(Instance!=null)
	    		 {
	    			 if(Type==1)
	    			 {
	    				 cGameCanvas.g_MainCanvas.m_graphics.setColor(0x77FF0000);
	    			     // In mode 1 an instance's box uses the referenced rect's position and
	    			     // size, not its own.
	    			     cGameCanvas.g_MainCanvas.m_graphics.fillRect(Instance.x*16+OffsetX, Instance.y*16+OffsetY, Instance.w*16, Instance.h*16);
	    			     cGameCanvas.g_MainCanvas.m_graphics.setColor(0xFFFFFFFF);
	    			 }
	    			 else if(Type==2)
	 		    	 { 		    	 	
	 		    		 Bitmap tempimg=cGameCanvas.g_MainCanvas.m_DBG.GetBufferImg(Instance.m_MapIndex);
	 		    		 if(tempimg!=null)
	 		    		 {
	 		    			 // Tiles become pixels by times 16 plus the offset, then the sum is
	 		    			 // scaled by GlobalClass.cs; x 3, offset 10 and cs 2 give (48+10)*2 =
	 		    			 // 116.
	 		    			 cGameCanvas.g_MainCanvas.m_graphics.drawImage(tempimg, (Tempv.x*16 + OffsetX)*GlobalClass.cs, (Tempv.y*16+OffsetY)*GlobalClass.cs );
	 		    		 }
	 		    	 }
	    		 }
	    		 else {
	    			 Log.d("MapRect", "Instance Get Failed "+ Tempv.m_instanceIndex);
	    		 }
	    	 }
	    	 else 
	    	 {
	    		 if(Type==1)
	    		 {
	    		    cGameCanvas.g_MainCanvas.m_graphics.setColor(0x77FF0000);
	    		    cGameCanvas.g_MainCanvas.m_graphics.fillRect(Tempv.x*16+OffsetX, Tempv.y*16+OffsetY, Tempv.w*16, Tempv.h*16);
	    		    cGameCanvas.g_MainCanvas.m_graphics.setColor(0xFFFFFFFF);
	    		 }
	    		 else if(Type==2)
		    	 { 	    		    		 
		    		 Bitmap tempimg=cGameCanvas.g_MainCanvas.m_DBG.GetBufferImg(Tempv.m_MapIndex);
		    		 if(tempimg!=null)
		    		 {
		    			 cGameCanvas.g_MainCanvas.m_graphics.drawImage(tempimg, (Tempv.x*16 + OffsetX)*GlobalClass.cs, (Tempv.y*16+OffsetY)*GlobalClass.cs );
		    		 }
		    	 }
	    	 }
	     }
	}
	public TileRect GetRectByIndex(int Index)
	{
		// Linear scan that returns the first rect with this index, or null when none matches.
		for(int i=0;i<m_Rects.size();i++)
	    {
			if(m_Rects.get(i).m_index==Index)
			{
				return m_Rects.get(i);
			}
	     }
		return null;
	}
	public void GenerateMap(HU_MAP pMap,int Layer)
	{
		int x,y,nTileIndex,nByte3,nByte2;
		short pImageIndexList[];
		HU_MAPTILE pMapData;
		HUIMG pImage;

		pImageIndexList = pMap.nMemIdMapImage;
		for(int n=0;n<m_Rects.size();n++)
	    {
			TileRect Tempv=m_Rects.get(n);
			// Instances are skipped because they draw from another rect's buffer.
			if(Tempv.m_type==1)
	    	 {
				 continue;
	    	 }
			Log.d("MapRectF", "GenerateMap Layer "+Layer+" Index "+n+" w "+Tempv.w+" h "+Tempv.h );
			 // Allocates a w*16 by h*16 buffer and keeps its handle in m_MapIndex for Draw.
			 Tempv.m_MapIndex=cGameCanvas.g_MainCanvas.m_DBG.GenerateMap(Tempv.w*16,Tempv.h*16);
			 for (y = 0; y < Tempv.h; y++)
			 {
			  	   for (x = 0; x < Tempv.w; x++)
				   {
					   // Map tiles are stored row by row, nMapCntX per row, offset here by the
					   // rect's tile origin.
					   pMapData = pMap.nMemIdMapTile[(Tempv.y+y)*pMap.nMapCntX+Tempv.x+x];
		
					   nTileIndex = pMapData.nTileIndex[Layer];//0:Bottom 1:Surface 
					   nByte3 = (nTileIndex>>24)&0x0ff;
	                   nByte2 = (nTileIndex>>16)&0x0ff;
					   // Only the low 16 bits are the tile number; 0xffff marks an empty cell that
					   // is left undrawn.
					   nTileIndex &= 0xffff;

					  if(nTileIndex == 0xffff)
						  continue;

					  pImage=cGameCanvas.g_MainCanvas.g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pMapData.nImageIndex[Layer]],true);
					  // A sheet holds w/16 tiles per row: in a 128-pixel-wide sheet tile 19 is
					  // column 3, row 2, so the source is (48, 32).
					  cGameCanvas.g_MainCanvas.m_DBG.drawRegion(Tempv.m_MapIndex,pImage.ImageObject,x*16, y*16, 16, 16, 0, 
							      (nTileIndex%(pImage.w>>4))<<4, (nTileIndex/(pImage.w>>4))<<4,pMapData.isTrans[Layer]);				
				   }				 
			 }
		}
	}
}
