/*
 * Holds saved game progress as plain fields and arrays, and converts it to and from a flat byte
 * array. The constructor allocates each array at the size the loops below expect, and init()
 * zeroes every field. MakeBinData() writes the fields in a fixed order, and ReadFromData() reads
 * them back in that same order with the same widths. A field added, removed or resized must be
 * changed in both methods together, or every later field is read from the wrong offset.
 */
package com.lanbevio.imdevil.game;

class SAVEDATA {
	short nWorldIndex;
	int nCurEvent;
	int nItemScoreTotal;
	int nMaxCombo;

	byte nWorldKeyNum;
	byte nWorldKeyNumOrg;
	byte nPetIndex;
	byte nPetCount;
	byte nPetStone;
	
	boolean[] isPetOpen;	// 5바이트
	byte[] nPetLevel;	// 5바이트
	boolean[] isItem;	// 58바이트
	
	// 11번까지는 Normal / 12, 13은 돌아가는길에 생겨나는 Secert 문
	boolean[] isSecretOpen;	// 14바이트
	
	boolean[] isVisible;		// 타일 보여지고 있는지 체크하는 것  / 39바이트
	boolean[] isClear;		// 타일이 클리어 되었는지 체크하는 것 / 39바이트
	int[] nClearPoint;				// 클리어한 맵 점수 / 39바이트
	
	boolean[]  isTutorialClear;		// (13바이트) 각 단계별 튜토리얼을 다 완료했는지 체크
	
	/**
	 * Stored as a 4-byte int at the very end of the record, after the tutorial flags.
	 */
	int isDisAd;
	
	/**
	 * Array lengths here must match the loop bounds in init, MakeBinData and ReadFromData.
	 * isTutorialClear uses TutorialF._TUTORIAL_MAX (13) so that TutorialF can index it with its
	 * tutorial constants.
	 */
	SAVEDATA()
	{
		isPetOpen = new boolean[5];
		nPetLevel = new byte[5];
		isItem = new boolean[58];
		isSecretOpen = new boolean[14];
		isVisible = new boolean[39];
		isClear = new boolean[39];
		nClearPoint = new int[39];
		isTutorialClear = new boolean[TutorialF._TUTORIAL_MAX];
	}
	
	/**
	 * Returns the object to a fresh state by clearing the existing arrays in place rather than
	 * allocating new ones.
	 */
	void init()
	{
		nWorldIndex = 0;
		nCurEvent = 0;
		nItemScoreTotal = 0;
		nMaxCombo = 0;
		
		nWorldKeyNum = 0;
		nWorldKeyNumOrg = 0;
		nPetIndex = 0;
		nPetCount = 0;
		nPetStone = 0;
	
		for(int i=0;i<5;i++) {
			isPetOpen[i] = false;
		}
		
		for(int i=0;i<5;i++) {
			nPetLevel[i] = 0;
		}
		
		for(int i=0;i<58;i++) {
			isItem[i] = false;
		}
		
		for(int i=0;i<14;i++) {
			isSecretOpen[i] = false;
		}
		
		for(int i=0;i<39;i++) {
			isVisible[i] = false;
		}
		
		for(int i=0;i<39;i++) {
			isClear[i] = false;
		}
		
		for(int i=0;i<39;i++) {
			nClearPoint[i] = 0;  
		}
		
		for(int i=0;i<TutorialF._TUTORIAL_MAX;i++) {
			isTutorialClear[i] = false;
		}
		
		isDisAd = 0;
	}
	
	/**
	 * Uses 352 bytes of the 1500-byte buffer, and the rest stays zero. The 352 bytes are 2 for the
	 * short, 12 for three ints, 5 single bytes, 160 flag and level bytes, 156 for 39 ints, 13
	 * tutorial flags and 4 for isDisAd. Each HURES_ResWrite_* call returns the offset just past
	 * what it wrote, and that offset feeds the next call.
	 */
	byte[] MakeBinData()
	{	
		int nOffset= 0;
		byte[] byData = new byte[1500];
		
		nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nWorldIndex);
		
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nCurEvent);
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nItemScoreTotal);
		nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nMaxCombo);
		
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nWorldKeyNum);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nWorldKeyNumOrg);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nPetIndex);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nPetCount);
		nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nPetStone);
		
		// Each boolean takes one byte: 1 for true, 0 for false.
		byte jj;
		for(int i=0;i<5;i++) {
			if(isPetOpen[i]) {
				jj = 1;
			}
			else {
				jj = 0;
			}
			nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, jj);
		}
		
		for(int i=0;i<5;i++) {
			nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nPetLevel[i]);
		}
		
		for(int i=0;i<58;i++) {
			if(isItem[i]) {
				jj = 1;
			}
			else {
				jj = 0;
			}
			nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, jj);
		}
		
		for(int i=0;i<14;i++) {
			
			if(isSecretOpen[i]) {
				jj = 1;
			}
			else {
				jj = 0;
			}
			nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, jj);
		}
		
		for(int i=0;i<39;i++) {
			if(isVisible[i]) {
				jj = 1;
			}
			else {
				jj = 0;
			}
			nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, jj);
		}
		
		for(int i=0;i<39;i++) {
			if(isClear[i]) {
				jj = 1;
			}
			else {
				jj = 0;
			}
			nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, jj);
		}

		
		for(int i=0;i<39;i++) {
			nOffset = HUFileF.HURES_ResWrite_Int(byData, nOffset, nClearPoint[i]);
		}
		
		for(int i=0;i<TutorialF._TUTORIAL_MAX;i++) {
			if(isTutorialClear[i]) {
				jj = 1;
			}
			else {
				jj = 0;
			}
			nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, jj);
		}
		
		// The returned offset is not kept because nothing is written after this field.
		HUFileF.HURES_ResWrite_Int(byData, nOffset, isDisAd);
		
		return byData;
	}
	
	/**
	 * Mirrors MakeBinData field by field, but advances the offset by hand, so each increment must
	 * equal the width passed to HURES_ResRead (2, 4 or 1). Up to 352 bytes are consumed.
	 */
	void ReadFromData(byte[] byData) {
		
		int nOffset= 0;
		int jj;
		
		// The 2-byte value is narrowed back to short, matching how it was written.
		nWorldIndex = (short)HUFileF.HURES_ResRead(byData, nOffset, 2) ;
		nOffset += 2;
		nCurEvent = HUFileF.HURES_ResRead(byData, nOffset, 4) ;
		nOffset += 4;
		nItemScoreTotal = HUFileF.HURES_ResRead(byData, nOffset, 4);
		nOffset += 4;
		nMaxCombo = HUFileF.HURES_ResRead(byData, nOffset, 4);
		nOffset += 4;
		
		nWorldKeyNum = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nWorldKeyNumOrg = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nPetIndex = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nPetCount = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		nPetStone = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
		nOffset++;
		
		for(int i=0;i<5;i++) {
			jj = HUFileF.HURES_ResRead(byData, nOffset, 1);
			nOffset++;
			// Any nonzero byte reads as true; only 0 restores false.
			if(jj == 0) {
				isPetOpen[i] = false; 
			}
			else {
				isPetOpen[i] = true; 
			}
		}
		
		for(int i=0;i<5;i++) {			
			nPetLevel[i] = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);
			nOffset++;
		}
		
		for(int i=0;i<58;i++) {			
			jj = HUFileF.HURES_ResRead(byData, nOffset, 1);
			nOffset++;
			if(jj == 0) {
				isItem[i] = false; 
			}
			else {
				isItem[i] = true; 
			}
		}
		
		for(int i=0;i<14;i++) {			
			jj = HUFileF.HURES_ResRead(byData, nOffset, 1);
			nOffset++;
			if(jj == 0) {
				isSecretOpen[i] = false; 
			}
			else {
				isSecretOpen[i] = true; 
			}
		}
		
		for(int i=0;i<39;i++) {			
			jj = HUFileF.HURES_ResRead(byData, nOffset, 1);
			nOffset++;
			if(jj == 0) {
				isVisible[i] = false; 
			}
			else {
				isVisible[i] = true; 
			}
		}
		
		for(int i=0;i<39;i++) {			
			jj = HUFileF.HURES_ResRead(byData, nOffset, 1);
			nOffset++;
			if(jj == 0) {
				isClear[i] = false; 
			}
			else {
				isClear[i] = true; 
			}
		}

		
		for(int i=0;i<39;i++) {			
			nClearPoint[i] = HUFileF.HURES_ResRead(byData, nOffset, 4);
			nOffset += 4;
		}
		
		for(int i=0;i<TutorialF._TUTORIAL_MAX;i++) {			
			jj = HUFileF.HURES_ResRead(byData, nOffset, 1);
			nOffset++;
			if(jj == 0) {
				isTutorialClear[i] = false; 
			}
			else {
				isTutorialClear[i] = true; 
			}
		}
		
		isDisAd = HUFileF.HURES_ResRead(byData, nOffset, 4);
		nOffset += 4;
	}
}
