/*
 * Save-game quest progress: a clear flag and a counter for each of the 50 quests, plus special,
 * pet and total play-time fields. MakeBinData writes these into a fixed byte layout, and
 * ReadFromData restores them in the same order.
 */
package com.lanbevio.imdevil.game;

class QUEST
{
	boolean [] isClear = new boolean[QuestF._QUEST_MAX];
	byte[ ] nCollection = new byte[QuestF._QUEST_MAX];
	byte[ ] nSpecial = new byte[3];
	byte[ ] nHeroPet = new byte[5];
	int nTotalPlayTime;
	
	void init( )
	{
		for ( int i=0; i<QuestF._QUEST_MAX; i++ )
			isClear[i] = false;
		for ( int i=0; i<QuestF._QUEST_MAX; i++ )
			nCollection[i] = 0;
		for ( int i=0; i<3; i++ )
			nSpecial[i] = 0;
		for ( int i=0; i<5; i++ )
			nHeroPet[i] = 0;
		nTotalPlayTime = 0;
	}
	
	byte[] MakeBinData( )
	{
		int nOffset = 0;
		// Layout: 50 flags, 50 counters, 3 special bytes and 5 pet bytes fill offsets 0 to 107,
		// and the play time is written at 108. Any bytes after it stay zero.
		byte [ ] byData = new byte[ 120 ];
		
		//写完成标志
		for ( int i=0; i < QuestF._QUEST_MAX; i++ )
		{
			byte byFlag;
			if ( isClear[i] )
				byFlag = 1;
			else
				byFlag = 0;
			
			// Each write's return value is used as the next offset, which chains the fields in
			// order.
			nOffset = HUFileF.HURES_ResWrite_byte( byData, nOffset, byFlag );
		}
		
		//写收集品
		for ( int i=0; i < QuestF._QUEST_MAX; i++ )
		{			
			nOffset = HUFileF.HURES_ResWrite_byte( byData, nOffset, nCollection[i] );
		}
		
		//写特殊怪物收集
		for ( int i=0; i < 3; i++ )
		{			
			nOffset = HUFileF.HURES_ResWrite_byte( byData, nOffset, nSpecial[i] );
		}
		
		//写宠物图鉴
		for ( int i=0; i < 5; i++ )
		{			
			nOffset = HUFileF.HURES_ResWrite_byte( byData, nOffset, nHeroPet[i] );
		}
		
		//写总游戏时间
		HUFileF.HURES_ResWrite_Int( byData, nOffset, nTotalPlayTime );
		
		return byData;
	}
	
	void ReadFromData( byte[] byData )
	{
		int nOffset = 0;
		int jj;
		int nEndOffset;

		for ( int i=0; i<QuestF._QUEST_MAX; i++ )
		{			
			// Any non-zero byte counts as cleared.
			jj = HUFileF.HURES_ResRead( byData, nOffset, 1 );
			nOffset ++;
			if ( jj == 0 )
				isClear[i] = false;
			else
				isClear[i] = true;
		}	

		for ( int i=0; i<QuestF._QUEST_MAX; i++ )
		{			
			nCollection[i] = ( byte )HUFileF.HURES_ResRead( byData, nOffset, 1 );
			nOffset ++;
		}	
		
		for ( int i=0; i<3; i++ )
		{			
			nSpecial[i] = ( byte )HUFileF.HURES_ResRead( byData, nOffset, 1 );
			nOffset ++;
		}	
		
		for ( int i=0; i<5; i++ )
		{			
			nHeroPet[i] = ( byte )HUFileF.HURES_ResRead( byData, nOffset, 1 );
			nOffset ++;
		}	
		
		// Reads 4 bytes at offset 108, where MakeBinData wrote the play time.
		nTotalPlayTime = HUFileF.HURES_ResRead( byData, nOffset, 4 );
		nEndOffset = nOffset + 4;
	}

}
