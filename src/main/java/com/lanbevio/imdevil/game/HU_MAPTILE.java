package com.lanbevio.imdevil.game;

// 图块
class HU_MAPTILE {

	/**
	 * Each tile has three layers, and each array is indexed by layer.
	 */
	int[] nTileIndex = new int[3];// 图块数据编号
	int[] nImageIndex = new int[3];// 图像编号
	boolean[] isTrans= new boolean[3];// 是否透明
	int nTileAtt;
	int	nEvtData;//事件数据
}
