package com.lanbevio.imdevil.game;

class ZANCHENG extends ENTITY_EXTRA_DATA{
    ZANCHENG() {
    }
	byte nAttDelay;
	byte nCurrentAtt;
	int nCurrentHp;						//재녹 벽돌 리젠할 때도 필요할듯
	/**
	 * Per the original note, this is also used as a scratch value when bricks regenerate.
	 */
	short nPatrolTile;					//재녹 벽돌 리젠할 때 그냥 버퍼삼아 쓰면 되겠네?
													//ENTITY가 해당 맵에 정해졌을 때 BasePoint값에 Tile까지 합하면 됨.
}
