/*
 * Gathers shared game helpers: drawing text, images and digit-strip numbers at one of nine anchor
 * points, a multi-line text drawer with a typewriter effect, a scroll bar, a percent roll,
 * effect-volume key handling, and saving and loading game state in numbered files through the
 * canvas's HUFileF. The config and save-data objects it owns are the ones the save and load
 * methods serialize. The constructor needs cGameCanvas.g_MainCanvas to be set already, and init
 * must run before any other method, because every other collaborator reference is null until then.
 * The file numbers used are: 0 config, 1 save data, 3 hero, 4 hit points, 5 quest, 6 weapon
 * levels, 7 teach flags.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil.UI.UI_Save;
import com.lanbevio.imdevil_cn_A.GlobalClass;

public class PublicFuncF {

	/**
	 * Anchor codes grow by column (left, horizontal centre, right) within each row (top, vertical
	 * centre, bottom), so code = row*3 + column. Each draw method turns the code into an offset
	 * subtracted from the given point.
	 */
	public final static int ANK_TL = 0;
	public final static int ANK_THC = 1;
	public final static int ANK_TR = 2;
	public final static int ANK_VCL = 3;
	public final static int ANK_VCHC = 4;
	public final static int ANK_VCR = 5;
	public final static int ANK_BL = 6;
	public final static int ANK_BHC = 7;
	public final static int ANK_BR = 8;

	public final static int _WOOK_VIB_LOW = 0;
	public final static int _WOOK_VIB_MID = 1;
	public final static int _WOOK_VIB_TOP = 2;

	public final static int _WORLDMAP_GROUP_TOTAL = 14;
	public final static int _WORLDMAP_TOTAL = 39;

	/**
	 * Values to pass as the bold argument of HO_DrawEffectText and Wook_DrawMultilineText.
	 */
	public final boolean NONEBOLD = false;
	public final boolean BOLD = true;

	/**
	 * The config and save-data objects that the SaveConfigData/LoadSaveConfigData and
	 * SaveData/LoadSaveData pairs write out and read back.
	 */
	public SAVEDATA m_sSaveData = new SAVEDATA();
	public Config m_sConfig = new Config();

	public int g_nWidth;
	public int g_nHeight;
	public int g_nHx;
	public int g_nHy;

	private cGameCanvas g_MainCanvas;
	private HU2DF g_HU2D;
	private HUFileF g_HUFile;
	private PublicFuncF g_PublicFunc;
	private HeroF g_Hero;
	private QuestF g_Quest;
	private WookSoundF g_WookSound;

	public PublicFuncF() {
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}

	/**
	 * Copies the collaborators from the main canvas, so it must run after the canvas has created
	 * all of them.
	 */
	public void init() {
		g_HU2D = g_MainCanvas.g_HU2D;
		g_HUFile = g_MainCanvas.g_HUFile;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		g_Hero = g_MainCanvas.g_Hero;
		g_Quest = g_MainCanvas.g_Quest;
		g_WookSound = g_MainCanvas.g_WookSound;
	}

	/**
	 * Fills every byte of buff with data; a null array throws NullPointerException.
	 */
	public void HUMEM_MEMSET(byte[] buff, byte data) {

		for (int i = 0; i < buff.length; i++) {
			buff[i] = data;
		}
	}

	/**
	 * The width comes from the canvas graphics' stringWidth; the height is a fixed 18, so vertical
	 * centring moves up by 9 and bottom anchoring by 18. An unknown anchor code draws at (x, y)
	 * unchanged.
	 */
	public void HO_DrawEffectText(int x, int y, String Buff, int color,
			int nAlpha, int nEffectMode, int nAnk, boolean bold) {
		int fontH = 18;
		int anchorW = g_MainCanvas.m_graphics.stringWidth(Buff);
		int ax = 0, ay = 0;
		switch (nAnk) {
		case ANK_TL:
			ax = 0;
			ay = 0;
			break;
		case ANK_THC:
			ax = -(anchorW >> 1);
			ay = 0;
			break;
		case ANK_TR:
			ax = -anchorW;
			ay = 0;
			break;
		case ANK_VCL:
			ax = 0;
			ay = -9;
			break;
		case ANK_VCHC:
			ax = -(anchorW >> 1);
			ay = -9;
			break;
		case ANK_VCR:
			ax = -anchorW;
			ay = -9;
			break;
		case ANK_BL:
			ax = 0;
			ay = -fontH;
			break;
		case ANK_BHC:
			ax = -(anchorW >> 1);
			ay = -fontH;
			break;
		case ANK_BR:
			ax = -anchorW;
			ay = -fontH;
			break;

		default:

			break;
		}

		if (bold)
			g_HU2D.HUFONT_DrawEffectTextBold(x + ax, y + ay, Buff, color, nAlpha, 16);
		else
			g_HU2D.HUFONT_DrawEffectText(x + ax, y + ay, Buff, color, nAlpha, 16);
	}

	/**
	 * pDelay counts calls since the last hit, and the call counts as a hit when count*nElapsedTime
	 * reaches nFrame. With nElapsedTime 33 and nFrame 100 the products are 0, 33, 66, 99 and then
	 * 132, so every fifth call returns true and resets the count to 0.
	 */
	public boolean CheckFrame(Int pDelay, int nFrame, int nElapsedTime) {
		boolean nRet = false;

		if (pDelay.value * nElapsedTime >= nFrame) {
			pDelay.value = 0;
			nRet = true;
		} else
			pDelay.value++;

		return nRet;
	}

	/**
	 * Steps pVal by one with wrap-around in 0..nMax-1. Adding nMax before subtracting keeps the
	 * modulo from going negative: moving up from 0 with nMax 6 gives (0+5)%6 = 5. An nMax of 0
	 * throws ArithmeticException.
	 */
	public int MoveCursor(int pVal, int nMax, boolean bIsDown) {

		if (bIsDown) {
			return (pVal + 1) % nMax;
		} else {
			return (pVal + nMax - 1) % nMax;
		}

	}

	/**
	 * Stores the two teach flags of the current save slot (GlobalClass.SaveId) in file 7; the
	 * result is always true.
	 */
	public boolean SaveTeach() {
		
		byte byData[] = new byte[2];
		
		byData[0] = PlayerController.m_teachSign[GlobalClass.SaveId][0];
		byData[1] = PlayerController.m_teachSign[GlobalClass.SaveId][1];

		g_HUFile.saveFile(7, byData);
		byData = null;
		return true;
	}

	/**
	 * Returns false without changing the flags when file 7 can't be read.
	 */
	public boolean LoadSaveTeach() {

		boolean bRet = false;

		byte byData[] = g_HUFile.readFile(7);
		if (byData != null) {

			PlayerController.m_teachSign[GlobalClass.SaveId][0] = byData[0];
			PlayerController.m_teachSign[GlobalClass.SaveId][1] = byData[1];

			bRet = true;
		}

		return bRet;
	}

	public boolean SaveConfigData() {

		byte byData[] = m_sConfig.MakeBinData();

		g_HUFile.saveFile(0, byData);
		byData = null;
		return true;
	}

	/**
	 * m_sSaveData is reset before the read, whether or not the config file exists.
	 */
	public boolean LoadSaveConfigData() {
		boolean bRet = false;

		m_sSaveData.init();

		byte byData[] = g_HUFile.readFile(0);
		if (byData != null) {

			m_sConfig.ReadFromData(byData);
			byData = null;

			bRet = true;
		}

		return bRet;
	}

	public boolean SaveData() {
		byte byData[] = m_sSaveData.MakeBinData();

		g_HUFile.saveFile(1, byData);
		byData = null;

		return true;
	}

	/**
	 * Besides loading the save data, records its world index in UI_Save.location for the current
	 * slot.
	 */
	public boolean LoadSaveData() {
		boolean bRet = false;

		byte byData[] = g_HUFile.readFile(1);

		if (byData != null) {

			m_sSaveData.ReadFromData(byData);
			UI_Save.location[GlobalClass.SaveId] = m_sSaveData.nWorldIndex;
			byData = null;

			bRet = true;
		}

		return bRet;
	}

	public void DeleteSaveData() {
		g_HUFile.deleteFile(1);
	}

	/**
	 * Each of the three levels is stored plus one in a single byte.
	 */
	public boolean SaveWeaponLv()
	{
		HERO pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
		
		byte byData[] = new byte[3];
		
		byData[0] = (byte)(pHeroData.stLevel[0].nLevel+1);
		byData[1] = (byte)(pHeroData.stLevel[1].nLevel+1);
		byData[2] = (byte)(pHeroData.stLevel[2].nLevel+1);
		
		g_HUFile.saveFile( 6, byData);
		byData = null;
		return true;
	}

	/**
	 * Copies the stored bytes straight into UI_Save.skill_lv without removing the +1 added by
	 * SaveWeaponLv, so these values are one above the hero's nLevel.
	 */
	public boolean LoadSaveWeaponLv() {

		boolean bRet = false;

		byte byData[] = g_HUFile.readFile(6);
		if (byData != null) {

			UI_Save.skill_lv[GlobalClass.SaveId][0] = byData[0];
			UI_Save.skill_lv[GlobalClass.SaveId][1] = byData[1];
			UI_Save.skill_lv[GlobalClass.SaveId][2] = byData[2];

			bRet = true;
		}

		return bRet;
	}

	/**
	 * Writes four files in a fixed order: quest (5), hero data (3), current and maximum hit points
	 * as two 4-byte ints (4), then weapon levels (6). The result is always true.
	 */
	public boolean SaveHero() {

		HERO pHeroData = (HERO) g_Hero.g_HeroMemID.nExtraDataID;

		byte[] byData = g_Quest.g_Quest.MakeBinData();
		g_HUFile.saveFile(5, byData);
		byData = null;

		byData = pHeroData.MakeBinData();
		g_HUFile.saveFile(3, byData);
		byData = null;

		byData = new byte[8];
		HUFileF.HURES_ResWrite_Int(byData, 0, g_Hero.g_HeroMemID.nCurrentHp);
		HUFileF.HURES_ResWrite_Int(byData, 4, g_Hero.g_HeroMemID.nMaxHp);

		g_HUFile.saveFile( 4, byData);

		byData = null;

		SaveWeaponLv();

		return true;
	}

	/**
	 * Reads are nested, so an earlier file may already be applied when a later one is missing. For
	 * example, quest data can load while the hero data stays as it was and the result is false.
	 */
	public boolean LoadSaveHero() {
		boolean bRet;

		ENTITY g_HeroMemID = g_Hero.g_HeroMemID;
		HERO pHeroData = (HERO) g_Hero.g_HeroMemID.nExtraDataID;
		byte[] byData = g_HUFile.readFile(5);

		// each file is only read when the previous one loaded
		if (byData != null) {

			g_Quest.g_Quest.ReadFromData(byData);
			byData = null;

			byData = g_HUFile.readFile(3);
			if (byData != null) {
				pHeroData.ReadFromData(byData);
				byData = null;

				byData = g_HUFile.readFile(4);
				if (byData != null) {
					// Hit points are read back as 4-byte values and narrowed to short.
					g_Hero.g_HeroMemID.nCurrentHp = (short) HUFileF.HURES_ResRead(byData, 0, 4);
					g_Hero.g_HeroMemID.nMaxHp = (short) HUFileF.HURES_ResRead(byData, 4, 4);

					byData = null;
					bRet = true;
				} else
					bRet = false;
			} else
				bRet = false;
		} else
			bRet = false;

		return bRet;
	}

	/**
	 * pImage, or the pRectImg region of it, is a strip of ten equal cells for digits 0..9, so a
	 * cell is one tenth of the width. The method draws num digit by digit from the most
	 * significant digit down and returns the total advance.
	 */
	public int Wook_DrawImgNum(int num, int dx, int dy, HUIMG pImage,
			HU_RECT pRectImg, int space, int anchor) {

		int Imgw,Imgh;
		if (pRectImg == null) {
			Imgh = pImage.h;
			Imgw = pImage.w / 10;

		} else {
			Imgh = pRectImg.h;
			Imgw = pRectImg.w / 10;
		}

		int temp = 0;
		int i = 10;
		int chipher = 0;
		int place = 1;

		// Finds the highest power of ten in num. For 345, the remainders mod 10 and mod 100 differ
		// from num, but mod 1000 does not, so place = 100 and chipher = 2, which is the digit
		// count minus one. A num of 0 stops at once and draws a single '0'.
		while (true) {
			if (num != num % i) {
				place *= 10;
				i *= 10;
				chipher++;
			} else
				break;
		}
		temp = num;
		i = place;

		int w = 0;

		while (i > 0) {
			int val = temp / i;
			temp -= (val * i);
			w += Imgw;
			i /= 10;
		}
		// The anchor width counts gaps only between digits: 345 gives 3*Imgw + 2*space.
		w = w + (chipher - 1) * space;
		
		int ax = 0, ay = 0;
		switch (anchor) {
		case ANK_TL:
			ax = 0;
			ay = 0;
			break;
		case ANK_THC:
			ax = -(w >> 1);
			ay = 0;
			break;
		case ANK_TR:
			ax = -w;
			ay = 0;
			break;
		case ANK_VCL:
			ax = 0;
			ay = -(Imgh >> 1);
			break;
		case ANK_VCHC:
			ax = -(w >> 1);
			ay = -(Imgh >> 1);
			break;
		case ANK_VCR:
			ax = -w;
			ay = -(Imgh >> 1);
			break;
		case ANK_BL:
			ax = 0;
			ay = -Imgh;
			break;
		case ANK_BHC:
			ax = -(w >> 1);
			ay = -Imgh;
			break;
		case ANK_BR:
			ax = -w;
			ay = -Imgh;
			break;

		default:

			break;
		}

		temp = num;
		i = place;
		int idx = 0;

		// w is reused as the x advance. When the loop ends it holds digits*(Imgw+space), one
		// trailing space more than the anchor width.
		w = 0;

		while (i > 0) {
			int val = temp / i;
			temp -= (val * i);

			if (pRectImg == null)
				g_HU2D.HU2D_DrawImage(dx + ax + w, dy + ay, Imgw, Imgh, pImage, val * Imgw, 0, 0);
			else
				g_HU2D.HU2D_DrawImage(dx + ax + w, dy + ay, Imgw, Imgh, pImage, pRectImg.x + (val * Imgw), pRectImg.y, 0);

			w += (Imgw + space);

			i /= 10;
			idx++;
		}

		return w;
	}

	
	/**
	 * Anchors on the given w and h, which are also the size of the region drawn.
	 */
	public void Wook_DrawImageAnchor(int x, int y, int w, int h, HUIMG pImage, int sx, int sy, int color, int nAlpha, int nEffectMode, int nAnk) {

		int anchorW = w;
		int anchorH = h;
		int _w = 0, _h = 0;
		switch (nAnk) {
		case ANK_TL:
			_w = 0;
			_h = 0;
			break;
		case ANK_THC:
			_w = -(anchorW >> 1);
			_h = 0;
			break;
		case ANK_TR:
			_w = -anchorW;
			_h = 0;
			break;
		case ANK_VCL:
			_w = 0;
			_h = -(anchorH >> 1);
			break;
		case ANK_VCHC:
			_w = -(anchorW >> 1);
			_h = -(anchorH >> 1);
			break;
		case ANK_VCR:
			_w = -anchorW;
			_h = -(anchorH >> 1);
			break;
		case ANK_BL:
			_w = 0;
			_h = -anchorH;
			break;
		case ANK_BHC:
			_w = -(anchorW >> 1);
			_h = -anchorH;
			break;
		case ANK_BR:
			_w = -anchorW;
			_h = -anchorH;
			break;

		default:

			break;
		}

		g_HU2D.HU2D_DrawImageEffect(x + _w, y + _h, w, h, pImage, sx, sy, color, nAlpha, nEffectMode);
	}
	
	/**
	 * Like Wook_DrawImgNum, but each digit cell is stretched to nWidthDest by nHeightDest.
	 * Horizontal anchoring uses nWidthDest, while vertical anchoring still uses the unstretched
	 * cell height Imgh.
	 */
	public int Wook_DrawImgNumEffectStretch(int num, int dx, int dy, int nWidthDest, int nHeightDest, HUIMG pImage,
			HU_RECT pRectImg, int space, int anchor, int color, int nAlpha, int nEffectMode) {

		int Imgw,Imgh;
		if (pRectImg == null) {
			Imgh = pImage.h;
			Imgw = pImage.w / 10;

		} else {
			Imgh = pRectImg.h;
			Imgw = pRectImg.w / 10;
		}

		int temp = 0;
		int i = 10;
		int chipher = 0;
		int place = 1;

		while (true) {
			if (num != num % i) {
				place *= 10;
				i *= 10;
				chipher++;
			} else
				break;
		}
		temp = num;
		i = place;

		int w = 0;

		while (i > 0) {
			int val = temp / i;
			temp -= (val * i);
			w += nWidthDest;
			i /= 10;
		}
		w = w + (chipher - 1) * space;

		int ax = 0, ay = 0;
		switch (anchor) {
		case ANK_TL:
			ax = 0;
			ay = 0;
			break;
		case ANK_THC:
			ax = -(w >> 1);
			ay = 0;
			break;
		case ANK_TR:
			ax = -w;
			ay = 0;
			break;
		case ANK_VCL:
			ax = 0;
			ay = -(Imgh >> 1);
			break;
		case ANK_VCHC:
			ax = -(w >> 1);
			ay = -(Imgh >> 1);
			break;
		case ANK_VCR:
			ax = -w;
			ay = -(Imgh >> 1);
			break;
		case ANK_BL:
			ax = 0;
			ay = -Imgh;
			break;
		case ANK_BHC:
			ax = -(w >> 1);
			ay = -Imgh;
			break;
		case ANK_BR:
			ax = -w;
			ay = -Imgh;
			break;

		default:

			break;
		}

		temp = num;
		i = place;
		int idx = 0;

		w = 0;

		while (i > 0) {
			int val = temp / i;
			temp -= (val * i);

			if (pRectImg == null)
				g_HU2D.HU2D_DrawImageEffectStretch(dx+ax+w, dy+ay, nWidthDest, nHeightDest, pImage, val * Imgw, 0, Imgw, Imgh, color, nAlpha, nEffectMode);
			else
				g_HU2D.HU2D_DrawImageEffectStretch(dx+ax+w, dy+ay, nWidthDest, nHeightDest, pImage, pRectImg.x+(val * Imgw), pRectImg.y, Imgw, Imgh, color, nAlpha, nEffectMode);

			w += (nWidthDest + space);

			i /= 10;
			idx++;
		}

		return w;
	}
	
	/**
	 * Like Wook_DrawImgNum, but the x advance and anchor width use Imgw*nScale. Vertical anchoring
	 * uses the unscaled Imgh.
	 */
	public int Wook_DrawImgNumEffectScale(int num, int dx, int dy, int nScale, HUIMG pImage, HU_RECT pRectImg, int space,
			int anchor, int color, int nAlpha, int nEffectMode) {

		int Imgw,Imgh;
		if (pRectImg == null) {
			Imgh = pImage.h;
			Imgw = pImage.w / 10;

		} else {
			Imgh = pRectImg.h;
			Imgw = pRectImg.w / 10;
		}

		int temp = 0;
		int i = 10;
		int chipher = 0;
		int place = 1;

		while (true) {
			if (num != num % i) {
				place *= 10;
				i *= 10;
				chipher++;
			} else
				break;
		}
		temp = num;
		i = place;

		int w = 0;

		while (i > 0) {
			int val = temp / i;
			temp -= (val * i);
			w += Imgw*nScale;
			i /= 10;
		}
		w = w + (chipher - 1) * space;

		int ax = 0, ay = 0;
		switch (anchor) {
		case ANK_TL:
			ax = 0;
			ay = 0;
			break;
		case ANK_THC:
			ax = -(w >> 1);
			ay = 0;
			break;
		case ANK_TR:
			ax = -w;
			ay = 0;
			break;
		case ANK_VCL:
			ax = 0;
			ay = -(Imgh >> 1);
			break;
		case ANK_VCHC:
			ax = -(w >> 1);
			ay = -(Imgh >> 1);
			break;
		case ANK_VCR:
			ax = -w;
			ay = -(Imgh >> 1);
			break;
		case ANK_BL:
			ax = 0;
			ay = -Imgh;
			break;
		case ANK_BHC:
			ax = -(w >> 1);
			ay = -Imgh;
			break;
		case ANK_BR:
			ax = -w;
			ay = -Imgh;
			break;

		default:

			break;
		}

		temp = num;
		i = place;
		int idx = 0;

		w = 0;

		while (i > 0) {
			int val = temp / i;
			temp -= (val * i);

			if (pRectImg == null)
				g_HU2D.HU2D_DrawImageEffectScale(dx+ax+w, dy+ay, Imgw, Imgh, pImage, val * Imgw, 0, nScale, color, nAlpha, nEffectMode);
			else
				g_HU2D.HU2D_DrawImageEffectScale(dx+ax+w, dy+ay, Imgw, Imgh, pImage, pRectImg.x + (val * Imgw), pRectImg.y, nScale, color, nAlpha, nEffectMode);

			w += (Imgw*nScale + space);

			i /= 10;
			idx++;
		}

		return w;
	}
	
	
	/**
	 * The anchor offset is taken from the full pImage width and height, not from the destination
	 * size or the source region.
	 */
	public void Wook_DrawImageAnchorStretch(int x, int y, int nWidthDest, int nHeightDest, HUIMG pImage, int sx, int sy,
			int w, int h, int color, int nAlpha, int nEffectMode, int nAnk) {

		int anchorW = pImage.w;
		int anchorH = pImage.h;
		int _w = 0, _h = 0;
		switch (nAnk) {
		case ANK_TL:
			_w = 0;
			_h = 0;
			break;
		case ANK_THC:
			_w = -(anchorW >> 1);
			_h = 0;
			break;
		case ANK_TR:
			_w = -anchorW;
			_h = 0;
			break;
		case ANK_VCL:
			_w = 0;
			_h = -(anchorH >> 1);
			break;
		case ANK_VCHC:
			_w = -(anchorW >> 1);
			_h = -(anchorH >> 1);
			break;
		case ANK_VCR:
			_w = -anchorW;
			_h = -(anchorH >> 1);
			break;
		case ANK_BL:
			_w = 0;
			_h = -anchorH;
			break;
		case ANK_BHC:
			_w = -(anchorW >> 1);
			_h = -anchorH;
			break;
		case ANK_BR:
			_w = -anchorW;
			_h = -anchorH;
			break;

		default:

			break;
		}

		g_HU2D.HU2D_DrawImageEffectStretch(x + _w, y + _h, nWidthDest, nHeightDest, pImage, sx, sy, w, h, color, nAlpha,
				nEffectMode);
	}
	
	/**
	 * The 5-pixel track is drawn only when there are at least two positions. The thumb fills one
	 * of maxsel equal segments, and the division remainder is added to its height so that the last
	 * position reaches the bottom. With h 100, maxsel 3 and sel 2, the thumb starts 67 pixels down
	 * and is 33+1-2 = 32 pixels tall, ending at 99.
	 */
	public void Wook_DrawScrollBar(int x, int y, int h, int sel, int maxsel) {
		int color1 = g_HU2D.HU2D_MAKERGB(151, 108, 47);
		g_HU2D.HU2D_MAKERGB(0, 255, 0);
		g_HU2D.HU2D_MAKERGB(0, 0, 255);
		int color5 = g_HU2D.HU2D_MAKERGB(255, 255, 171);

		final int w = 5;
		
		if (maxsel > 1) {
			g_HU2D.HU2D_DrawFillRect(x, y, w, h, color1);		
			g_HU2D.HU2D_DrawFillRect(x + 1, y + ((h / maxsel) * sel) + 1, w - 2, (h / maxsel) + (h % maxsel) - 2, color5);
		}
	}
	
	/**
	 * nRnd 0 always fails. For a non-negative draw, the remainder is 0..98 and passes when it is
	 * at most nRnd, so an nRnd of 50 passes for 51 of the 99 values.
	 */
	public boolean Wook_Rand_Percent(int nRnd) {
		boolean bRet = false;

		if (nRnd != 0) {
			int nTemp = g_MainCanvas.HUUTIL_Rand();

			int nCal = nTemp % 99;

			if (nCal <= nRnd)
				bRet = true;
		}

		return bRet;
	}
	
	/**
	 * When nTyping is given, each call shows one more character (the typewriter effect). The
	 * return is true once the whole string is shown, and then nTyping is clamped to the string
	 * length. Without nTyping the whole text is drawn and the result is always true. A null str
	 * returns false.
	 */
	public boolean Wook_DrawMultilineText(String str, int sx, int sy, int offsety, int maxsize, Int nTyping, int color,
			int nAlpha, int nEffectMode, int nAnk, boolean isBold) {
		int size = 0;
		int linestart = 0;

		if (str == null)
			return false;

		String text = str;

		if (nTyping != null) {
			if (text.length() > nTyping.value) {
				nTyping.value++;
				text = text.substring(0, nTyping.value);
			}
		}

		int i = 0;

		boolean isBreak = false;

		while (i < text.length()) {
			char ch = text.charAt(i);
			// '/' forces a line break; non-ASCII characters count as two columns
			if( ch  == '/')
			{
				// Pushing size past maxsize forces the line to be drawn at once, and isBreak makes
				// that draw leave out the '/' itself.
				size = maxsize+1;
				i++;
				
				isBreak = true;
			}
			
			else if(  ch  >=128)
			{
				i++;
				size++;
				size++;
			}
			else
			{
				i++;
				size++;
			}

			// A line is drawn after the character that takes size past maxsize, so that character
			// stays on the line. With maxsize 4, "abcdef" draws "abcde" and then "f".
			if (size > maxsize) {
				if( isBreak )
					HO_DrawEffectText(sx, sy, text.substring(linestart, i-1), color, nAlpha, nEffectMode,
							nAnk , isBold);
				else
					HO_DrawEffectText(sx, sy, text.substring(linestart, i), color, nAlpha, nEffectMode,
							nAnk , isBold);
				isBreak = false;
				linestart = i;
				size = 0;

				sy += offsety;
			}
		}

		// Draws whatever is left after the last break.
		if (size > 0) {
			g_PublicFunc.HO_DrawEffectText(sx, sy, text.substring(linestart, i), color, nAlpha, nEffectMode, nAnk , isBold);
		}

		if (nTyping != null) {
			if (str.length() <= nTyping.value)
			{
				nTyping.value = str.length();
				return true;
			}
			else
				return false;
		} else
			return true;
	}

	
	/**
	 * Key code 1000 raises the effect volume and 1001 lowers it, within 0..5. The bound checks run
	 * before MoveCursor, so it never wraps. A changed volume either stops the sound (at 0) or
	 * plays sound 44 as a preview, then clears the key and saves the config. At a limit the key is
	 * left as it was.
	 */
	public void Wook_SoundKey( Int pKey ) {
		if (pKey.value == 1000) {
			if (m_sConfig.m_iEffectVolume < 5) {
				m_sConfig.m_iEffectVolume = MoveCursor(m_sConfig.m_iEffectVolume, 6, true);

				if (m_sConfig.m_iEffectVolume == 0 )
					g_WookSound.WookSound_Stop();
				else
					g_WookSound.WookSound_Play(44, false, 5);

				pKey.value = 0;

				SaveConfigData();
			}
		} else if (pKey.value == 1001) {
			if (m_sConfig.m_iEffectVolume > 0) {
				m_sConfig.m_iEffectVolume = MoveCursor(m_sConfig.m_iEffectVolume, 6, false);

				if (m_sConfig.m_iEffectVolume == 0 )
					g_WookSound.WookSound_Stop();
				else
					g_WookSound.WookSound_Play(44, false, 5);

				pKey.value = 0;

				SaveConfigData();
			}
		}
	}

	public void WOOK2D_DrawImageOverlayStretch( int nXDest, int nYDest, int nWidthDest, int nHeightDest,
			HUIMG pHuImgSrc, int nXSrc, int nYSrc, int nWidthSrc, int nHeightSrc, int color, int nAlpha, int nEffectMode ) {

	}

	/**
	 * Only effect flag 0x40 changes the result: it adds source and destination per RGB channel and
	 * clamps each sum at 255. For a red of 0x80 over 0xA0, the sum 0x120 becomes 255. The output
	 * keeps only the low 24 bits; any other mode returns nSrc unchanged.
	 */
	public int WOOK2D_CalcPixel32( int nSrc, int nDest, int color, int nAlpha, int nEffectMode ) {
		
		int rv = nSrc;

		if( (nEffectMode & 0x40) != 0 )
		{
			int sr = ((rv >> 16) & 0xff);
			int sg = ((rv >> 8) & 0xff);
			int sb = (rv & 0xff);

			int dr = ((nDest >> 16) & 0xff);
			int dg = ((nDest >> 8) & 0xff);
			int db = (nDest & 0xff);

			sr = sr + dr;
			sg = sg + dg;
			sb = sb + db;

			if (sr > 255)
				sr = 255;
			if (sg > 255)
				sg = 255;
			if (sb > 255)
				sb = 255;

			rv = (sr << 16) | (sg << 8) | sb;

		}
		return rv;
	}

	public void WOOK2D_DrawImageOverlay( int nXDest, int nYDest, int nWidth, int nHeight, HUIMG pHuImgSrc, int nXSrc,
			int nYSrc, int color, int nAlpha, int nEffectMode ) {
		
		// Flags 0x800, 0x1000 and 0x2000 choose overlay modes 1, 2 and 3, tested in that order, so
		// the lowest set flag wins. With none of them set, mode 0 is used.
		if( (nEffectMode & 0x800) != 0 ){
			g_MainCanvas.m_graphics.drawRegionOverLay( nXDest, nYDest, nWidth, nHeight, pHuImgSrc.ImageObject,
					nXSrc, nYSrc, 1, 1 );
		}
		else if( (nEffectMode & 0x1000) != 0 )
		{
			g_MainCanvas.m_graphics.drawRegionOverLay( nXDest, nYDest, nWidth, nHeight, pHuImgSrc.ImageObject,
					nXSrc, nYSrc, 2, 1 );
		}
		else if( (nEffectMode & 0x2000) != 0 )
		{
			g_MainCanvas.m_graphics.drawRegionOverLay(
					nXDest, nYDest, nWidth, nHeight, pHuImgSrc.ImageObject, nXSrc, nYSrc, 3,
					1);

		}
		else
		{
			g_MainCanvas.m_graphics.drawRegionOverLay( nXDest, nYDest, nWidth, nHeight, pHuImgSrc.ImageObject,
					nXSrc,nYSrc,	0,
					1);
		}
	}

	public void WOOK2D_DrawImageOverlayScale( int nXDest, int nYDest, int nWidth, int nHeight, HUIMG pHuImgSrc,
			int nXSrc, int nYSrc, int nScale, int color, int nAlpha, int nEffectMode ) {
		
		 HUBUFF pHuImgDest = g_HU2D.HU2D_GetBackBufferImage();
		
		 HU_RECT		rcSrc = new HU_RECT();
		 HU_RECT		rcDest = new HU_RECT();
		 HU_RECT		rcTemp = new HU_RECT();

		 // The scale is clamped to 1..8.
		 if( nScale < 1 )	nScale = 1;
		 if( nScale > 8 )	nScale = 8;
		 
		 g_MainCanvas.HUUTIL_SetRect( rcTemp, nXSrc, nYSrc, nWidth, nHeight );
		
		 g_MainCanvas.HUUTIL_SetRect( rcTemp, nXDest, nYDest, nWidth*nScale, nHeight*nScale );
		 
		 // Goes on only when the scaled destination rectangle overlaps the back buffer's
		 // rectangle, and rcDest receives the overlap.
		 if( g_MainCanvas.HUUTIL_IntersectRect( rcDest, pHuImgDest.ImgRc, rcTemp ) )
		 {
			 	
			 	if( rcTemp.x < 0 )
			 		rcSrc.x -= (rcTemp.x*rcSrc.w)/rcTemp.w;
			
			 	if( rcTemp.y < 0 )
			 		rcSrc.y -= (rcTemp.y*rcSrc.h)/rcTemp.h;

			 	

		 }
	}
}
