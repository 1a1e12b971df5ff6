/*
 * Plain record for one tile: index, type, instance parameter, position, size and name.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

class TileRect{ 
	
    int x, y, w, h; 
    int m_index;
    int m_type;
    int m_instanceIndex; 
    int m_MapIndex;  
    String m_Name; 
    
    public TileRect(int index, int type, int _x, int _y, int _w, int _h, String name, int Param) 
    {
    	m_index = index;
    	m_type = type;
    	m_instanceIndex = Param;
    	
    	x = _x;
    	y = _y;
    	w = _w;
    	h = _h;   
    	m_Name = name; 
    	// Always -1 after construction, since this constructor sets no map index.
    	m_MapIndex = -1;     	

    	// Tiles of type 1 log their instance index to the Android log.
    	if(m_type == 1)
    		Log.d("TileRect", "Ins Index "+m_instanceIndex);  
    }
}
