package com.lanbevio.imdevil.game;

class WORLDMAP{
    WORLDMAP() {
        // Sized to 5, so indices 0 to 4 are valid, and every slot is filled below so that no entry
        // is null.
        this.stSprite = new WOOKSPR_SPRITE[5];
        // Sized to 39, and every slot is filled so that callers never see a null entry.
        this.stWorldSpr = new WOOKSPR_CURRENT[39];
        this.stHeroSpr = new WOOKSPR_CURRENT();
        this.stWaySpr = new WOOKSPR_CURRENT();
        for (int i = 0; i < 5; i++) {
            this.stSprite[i] = new WOOKSPR_SPRITE();
        }
        for (int j = 0; j < 39; j++) {
            this.stWorldSpr[j] = new WOOKSPR_CURRENT();
        }
    }
	short nState;				//0:open 1:close 2: select cursor 3:do not touch master 4:줌인 줌아웃
	byte nOpenWay;				//0 close->open 1 open->close
	int nCursor;
	byte nFadeCnt;
	byte nOpenFrame;
	WOOKSPR_SPRITE []stSprite;	//worldmap,worldmap cursor, cursor root
	short nX;
	short nY;
	WOOKSPR_CURRENT []stWorldSpr;
	WOOKSPR_CURRENT stHeroSpr;

    WOOKSPR_CURRENT stWaySpr;	//cursor root
	short nScrollX;		//월드맵 스크롤값
	short nScrollY;
}
