/*
 * Saves and loads numbered save slots through the canvas graphics object under the key "IAD_" plus
 * the slot number. Each saved payload gets an 8-byte little-endian timestamp in front, and
 * readFile strips it off again. The loaders read packed assets in which each record is a 2-byte
 * little-endian length followed by that many bytes, and they reach record n by skipping the n
 * records before it. The static helpers read and write little-endian values and GBK strings for
 * the rest of the game.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import java.io.InputStream;

public class HUFileF {
	private cGameCanvas g_MainCanvas;

	public final int	HUFILE_MODE_READ	= 0;
	public final int	HUFILE_MODE_WRITE 	= 1;
	public final int	HUFILE_MODE_WRTRUNC	= 2;

	/**
	 * The save, read and delete methods build their keys from this same text as a literal, so slot
	 * 3 becomes "IAD_3".
	 */
	private final String	STORE_PREFIX	= "IAD_";

	/**
	 * Slot numbers passed as nFileNum to readFile, saveFile and deleteFile.
	 */
	public final int	FILENUM_CONFIG		= 0;
	public final int	FILENUM_GAMEDATA	= 1;
	public final int	FILENUM_GAMEDATA1	= 2;
	public final int	FILENUM_HERO		= 3;
	public final int	FILENUM_HERO_HP		= 4;
	public final int	FILENUM_QUEST		= 5;
	public final int	FILENUM_MSAVE		= 6;
	public final int	FILENUM_TEACH		= 7;
	public final int	ADREMOVE			= 8;
	
	//将 HURES_ResOpen_SCP	HURES_ResOpen_MAP 	HURES_ResOpen_SPR放在资源文件里读入
	public byte[]	g_FileBuff;
	
	public HUFileF() {
		// Shared 24-byte scratch buffer; the resource loaders use only its first two bytes to hold
		// each record's length header.
		g_FileBuff = new byte[24];
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}

	/**
	 * Returns the stored bytes after the 8-byte timestamp, so a 12-byte entry gives 4 bytes copied
	 * from index 8. It returns null for a negative slot, for a missing entry, for an entry of 8
	 * bytes or fewer (a saved empty array reads back as null), and for any exception.
	 */
	public final byte[] readFile(int nFileNum) {
		Log.d("HUFileF", "readFile Num" + nFileNum);
		if (nFileNum < 0) {
			return null;
		}
		else {
			try {
				byte[]	byData = g_MainCanvas.m_graphics.readFile("IAD_"+nFileNum);
				byte[]	byResult = null;
				if (byData == null) Log.d("HUFileF", "byData is null");
				if (byData != null && byData.length <= 8 ) Log.d("HUFileF", "byData length less 8");
				boolean bResult = false;
				// 前8字节为保存时间，之后为实际数据
				if (byData != null && byData.length > 8) {
					byResult = new byte [byData.length - 8];
					for (int i = 0; i < byResult.length; i++) 
						byResult[i] = byData[i+8];
					bResult = true;
				}
				if (!bResult) 
					byResult = null;
				return byResult;
			}
			catch (Exception e) {
				return null;
			}
		}
	}
	//long型转换成byte数组长度为8
	public byte[] getByteArrayFromLong(long val) {
		byte[] byData = new byte[8];;
		for (int i = 0; i < 8; i++) {
			// Little-endian: byte i holds bits 8i to 8i+7, so 0x0102 gives {0x02, 0x01, 0, 0, 0,
			// 0, 0, 0}.
			byData[i] = (byte) (val >>> (8 * i) & 0xff);
		}
		return byData;
	}
	
	/**
	 * byData must be non-null because its length is read first. The stored entry is the 8-byte
	 * current time followed by the payload, and it returns whatever the graphics write reports.
	 */
	public final boolean saveFile(int nFileNum, byte[] byData) {
		Log.d("HUFileF", "saveFile byData length" + byData.length);
		byte[] byRealData = new byte[byData.length + 8];
		byte[] byDate = getByteArrayFromLong(System.currentTimeMillis());
		for (int i = 0; i < 8; i++) 
			byRealData[i] = byDate[i];
		for (int i = 0; i < byData.length; i++) 
			byRealData[i+8] = byData[i];
		return g_MainCanvas.m_graphics.write("IAD_"+nFileNum, byRealData);
	}

	public final boolean deleteFile(int nFileNum) {
		return g_MainCanvas.m_graphics.delete("IAD_"+nFileNum);
	}

	public  int HUFILE_ResClose(byte[] hRD) {
		return 0;
	}

	public byte[] GetFileBuff(int size) {
		return g_FileBuff;
	}

	/**
	 * num is a zero-based record index in data/scp.pak. For num 2 it reads length L0 and skips L0
	 * bytes, then reads L1 and skips L1 bytes, then reads L2 and returns L2 + 2 bytes. The result
	 * keeps the length header at offset 0, so callers parse the data from offset 2. Any exception
	 * is logged and gives null.
	 */
	public byte[] HURES_ResOpen_SCP(int num) {
		byte[] pData;
		try {
			InputStream is;
			int nLength;
			pData = null;
			is = g_MainCanvas.m_graphics.getResourceAsStream("data/scp.pak");
			if (is == null) {
				return null;
			}

			pData = GetFileBuff(2);

			for (int i = 0; i < num; i++) {
				is.read(pData, 0, 2);
				nLength = HURES_ResRead(pData, 0, 2);
				is.skip(nLength);
			}

			is.read(pData, 0, 2);
			nLength = HURES_ResRead(pData, 0, 2);
			pData = new byte[nLength + 2];
			// The header read as 0..65535 is written back as the same two bytes, so the short cast
			// does not change the stored value.
			HURES_ResWrite_short(pData, 0, (short) nLength);
			is.read(pData, 2, nLength);

			// 文件长度以short类型写入,并且不包含这个short数据的长度
			is.close();

		} catch (Exception e) {
			g_MainCanvas.PrintLog("HURES_ResOpen_SCP failed. /r/" + num);
			pData = null;
		}
		return pData;
	}
	
	/**
	 * Same record layout and result as HURES_ResOpen_SCP, read from data/dat.pak.
	 */
	public byte[] HURES_ResOpen_DAT(int num) {
		byte[] pData = null;
		g_MainCanvas.PrintLog("HURES_ResOpen_DAT ["+num+"]");
		try {
			InputStream is;
			int nLength;
			is = g_MainCanvas.m_graphics.getResourceAsStream("data/dat.pak");
			if (is == null) {
				return null;
			}

			pData = GetFileBuff(2);

			for (int i = 0; i < num; i++) {
				is.read(pData, 0, 2);
				nLength = HURES_ResRead(pData, 0, 2);
				is.skip(nLength);
			}

			is.read(pData, 0, 2);
			nLength = HURES_ResRead(pData, 0, 2);
			pData = new byte[nLength + 2];
			HURES_ResWrite_short(pData, 0, (short) nLength);
			is.read(pData, 2, nLength);
			// 文件长度以short类型写入,并且不包含这个short数据的长度
			is.close();
			return pData;

		} catch (Exception e) {
			g_MainCanvas.PrintLog("HURES_ResOpen_DAT failed. /r/" + num);
			pData = null;
		}
		return pData;
	}

	/**
	 * Picks record nMapIndex from data/<world>.map. Unlike the SCP and DAT loaders, the result
	 * holds no length header.
	 */
	public byte[] HURES_ResOpen_MAP(int nWorldIndex, int nMapIndex) {
		//地图文件读入
		byte[] pData;
		try {

			InputStream is;
			int nLength;
			pData = null;
			is = g_MainCanvas.m_graphics.getResourceAsStream("data/" + nWorldIndex + ".map");
			if (is == null) {
				return null;
			}

			pData = GetFileBuff(2);

			for (int i = 0; i < nMapIndex; i++) {
				is.read(pData, 0, 2);
				nLength = HURES_ResRead(pData, 0, 2);
				is.skip(nLength);
			}

			is.read(pData, 0, 2);
			nLength = HURES_ResRead(pData, 0, 2);
			// 文件长度以short类型写入,并且不包含这个short数据的长度
			if (nWorldIndex == 32 || nWorldIndex == 33) {
				// For worlds 32 and 33 the header is ignored and every byte left in the stream is
				// read.
				nLength = is.available();
			}
			pData = new byte[nLength];
			is.read(pData, 0, nLength);
			is.close();
		} catch (Exception e) {
			g_MainCanvas.PrintLog("HURES_ResOpen_MAP failed. ");
			pData = null;
		}
		return pData;
	}
	
	/**
	 * Reads the whole file, for example data/abc_2.spr for ("abc", 2), sized by available().
	 */
	public byte[] HURES_ResOpen_SPR(String szSprName, int nIndex) {

		byte[] pData;
		try {
			InputStream is;
			int nSize;
			pData = null;
			is = g_MainCanvas.m_graphics.getResourceAsStream("data/" + szSprName + "_" + nIndex + ".spr");
			if (is == null)
				return null;
			nSize = is.available();
			pData = new byte[nSize];
			is.read(pData, 0, nSize);
			is.close();
		} catch (Exception e) {
			g_MainCanvas.PrintLog("HURES_ResOpen_SPR failed. ");
			pData = null;
		}
		return pData;
	}
	/**
	 * Unsigned little-endian read of len bytes: 0x34, 0x12 gives 0x1234 = 4660. With len 1 or 2
	 * the result is never negative.
	 */
	public static int HURES_ResRead(byte[] buff, int nOffset, int len) {
		int ret = 0;
		int bit = 0;
		int b;
		for (int i = 0; i < len; i++, bit = bit + 8) {
			b = buff[nOffset + i] & 255;
			ret += (b << bit);
		}
		
		return ret; 
	}
	
	/**
	 * Big-endian read: the same bytes 0x34, 0x12 give 0x3412 = 13330.
	 */
	public static int HURES_ResRead_Conv(byte[] buff, int nOffset, int len) {
		int ret = 0;
		int b;
		for (int i = 0; i < len; i++) {
			b = (int) (buff[nOffset + i]) & 255;
			ret = (ret << 8) | b;
		}
		return ret;
	}
	
	public static int HURES_ResWrite_Int(byte[] buff, int nOffset,int value) {
		buff[nOffset] = (byte)value; 
		buff[nOffset + 1] = (byte)(value >> 8); 
		buff[nOffset + 2] = (byte)(value >> 16); 
		buff[nOffset + 3] = (byte)(value >> 24); 
		// Returns the offset just past the written bytes so writes can be chained.
		return nOffset + 4;
	}

	public static int HURES_ResWrite_short(byte[] buff, int nOffset, short value) {
		buff[nOffset] = (byte)value; 
		buff[nOffset + 1] = (byte)(value >> 8); 
		return nOffset + 2;
	}
	
	public static int HURES_ResWrite_byte(byte[] buff, int nOffset, byte value) {
		buff[nOffset] = value; 
		return nOffset + 1;
	}
	
	public static String HURES_ResReadString(byte[] buff, int nOffset, int len) {
		String str;
		try {
			// Decodes as GBK; trim drops leading and trailing characters up to U+0020, including
			// NUL padding. Any exception, such as a bad range, gives "".
			str = new String(buff, nOffset, len, "gbk");
			str = str.trim();
			return str;
		} catch (Exception e) {
			return "";
		}
	}
	
	public static void HURES_ResRead_Array1(byte[] buff, byte[] pTarget, int nOffset, int count) {
		for (int i = 0; i < count; i++) {
			// Copies count bytes from buff at nOffset into pTarget starting at index 0.
			pTarget[i] = buff[nOffset + i];
		}
	} 
	
	// 获取也只能一次获取n个
	public static void HURES_ResRead_Array2(byte[] buff, short[] pTarget, int nOffset, int count) {
		int b1, b2;
		for (int i = 0; i < count; i++) {
			b1 = buff[i * 2 + nOffset] & 255;
			b2 = buff[i * 2 + nOffset + 1] & 255;
			// Builds each short from a little-endian pair, so 0xFF, 0xFF gives -1.
			pTarget[i] = (short) ((b2 << 8) + b1);
		}
	}
	
}
