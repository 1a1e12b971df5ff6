/*
 * Loads the rectangles of one map from two per-world resources, one for layer 0 and one for the
 * last layer, into two MapRect lists, and forwards draw and build calls to them. Load clears both
 * lists first, so a missing or unreadable file leaves that list empty. GenerateMap releases every
 * buffer held by m_DBG, then builds layer 0 from m_MapRect and layer 1 from m_MapRectLastLayer, so
 * it must follow Load and precede buffer drawing.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil_cn_A.Graphics;

import java.io.InputStream;

public class MapRectF {
	MapRect m_MapRect=new MapRect();
	MapRect m_MapRectLastLayer=new MapRect();
	int     m_WorldIndex;
	int     m_MapIndex;
	/**
	 * Size of one record: map index, rect index, type, x, y, w, h and a parameter, one byte each.
	 */
	final static int RECTBUFFERSIZE=8;

	public MapRectF()
	{
	}

	public void Load(int nWorldIndex, int nMapIndex)
	{
		m_WorldIndex=nWorldIndex;
		m_MapIndex=nMapIndex;
		m_MapRect.Release();
		m_MapRectLastLayer.Release();
		
		Log.d("MapRectF", "Load nWorldIndex "+nWorldIndex+"nMapIndex "+nMapIndex);

		try
		{
			InputStream is;
			Graphics m_graphics=cGameCanvas.g_MainCanvas.m_graphics;
			is = Graphics.getResourceAsStream("data/rect/" + nWorldIndex + ".rec");
			if(is != null)
			{
				LoadMapRect(is,nMapIndex);
				is.close();
				is = null;
			}
		}
		catch(Exception e)
		{
			Log.d("MapRectF", "Load MapRect Failed !!!!"+"nWorldIndex "+nWorldIndex+"nMapIndex "+nMapIndex);
		}
		try
		{
			InputStream is;
			Graphics m_graphics=cGameCanvas.g_MainCanvas.m_graphics;
			is = Graphics.getResourceAsStream("data/rect/" + nWorldIndex + ".recl");
			if(is != null)
			{
				LoadMapRectLastLayer(is,nMapIndex);
				is.close();
				is = null;
			}
		}
		catch(Exception e)
		{
			Log.d("MapRectF", "Load MapRectLastLayer Failed !!!!"+"nWorldIndex "+nWorldIndex+"nMapIndex "+nMapIndex);
		}
	}
	public void LoadMapRect(InputStream is,int nMapIndex)
	{
		int finished;
		if(m_MapRect==null) return;
		byte[] buffer=new byte[RECTBUFFERSIZE];
		try
		{
			do
			{
				is.read(buffer);
				// Java bytes are signed, so any field above 127 reads as negative; only records
				// whose first byte equals nMapIndex are kept.
				int index=buffer[0];
				if(index==nMapIndex)
				{
				   m_MapRect.AddRect(buffer[1],buffer[2],buffer[3], buffer[4], buffer[5], buffer[6],buffer[7]);
				   Log.d("MapRectF","LoadMapRect Index"+buffer[1]+" type "+buffer[2]+" w "+buffer[5]+" h "+buffer[6]);
				}
				// Reading stops once the stream reports no more bytes available.
				finished = is.available();
			}while(finished>0);
		}
		catch(Exception e)
		{
			Log.d("MapRectF", "MapContainer LoadRect Failed!!");
		}
	}
	public void LoadMapRectLastLayer(InputStream is,int nMapIndex)
	{
		int finished;
		if(m_MapRect==null) return;
		byte[] buffer=new byte[RECTBUFFERSIZE];
		try
		{
			do
			{
				is.read(buffer);
				int index=buffer[0];
				if(index==nMapIndex)
				{
				   m_MapRectLastLayer.AddRect(buffer[1],buffer[2],buffer[3], buffer[4], buffer[5], buffer[6],buffer[7]);
				   Log.d("MapRectF","LoadMapRectLastLayer Index"+buffer[1]+" type "+buffer[2]+" w "+buffer[5]+" h "+buffer[6]);
				}
				finished = is.available();
			}while(finished>0);
		}
		catch(Exception e)
		{
			Log.d("MapRectF", "MapContainer LoadRect Failed!!");
		}  
	}
	public void DrawMap(int OffsetX,int OffsetY,int Type)
	{
		m_MapRect.Draw(OffsetX,OffsetY,Type);
	}
	public void DrawMapLastLayer(int OffsetX,int OffsetY,int Type)
	{
		m_MapRectLastLayer.Draw(OffsetX,OffsetY,Type);
	}
	public void GenerateMap(HU_MAP pMap)
	{
		// Drops the buffers of the previous map before both layers allocate new ones.
		cGameCanvas.g_MainCanvas.m_DBG.Release();
		m_MapRect.GenerateMap(pMap,0);
		m_MapRectLastLayer.GenerateMap(pMap,1);
	}
}
