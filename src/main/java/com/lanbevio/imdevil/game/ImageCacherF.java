/*
 * Keeps a fixed pool of loaded images keyed by image index, so repeated draw requests reuse one
 * decoded image instead of reading the resource again. Two tables stay in step: nPosition maps an
 * image index to its pool slot, and each slot's nIndex maps back to the image index. Put sets both
 * and Free clears both. Construct it after cGameCanvas.g_MainCanvas exists, call init() once the
 * canvas holds its 2D, file and app-info helpers, then call ImageCacher_Init before the first
 * lookup.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.MainActivity;

import java.io.InputStream;

public class ImageCacherF {

    /**
     * Number of pool slots; ImageCacher_Init copies it into nCacheMax, which bounds every slot
     * scan.
     */
    public static final int _IMAGECACHER_MAX_IMG = 512;
    /**
     * Marker stored in both tables for "no image" and "no slot".
     */
    public final int _IMAGECACHER_EMPTY = -1;
    public IMAGECACHER_DATA g_ImageCacher = new IMAGECACHER_DATA();

    private cGameCanvas g_MainCanvas;
    private HUFileF g_HUFile;
    private HU2DF g_HU2D;
    private HUAppInfF g_HUAppInf;

    public ImageCacherF()
    {
        // Only the canvas reference is taken here; the other helpers are read later in init(), so
        // any load or free needs init() first.
        g_MainCanvas=cGameCanvas.g_MainCanvas;
    }

    public void init()
    {
        g_HU2D=g_MainCanvas.g_HU2D;
        g_HUFile= g_MainCanvas.g_HUFile;
        g_HUAppInf=g_MainCanvas.g_HUAppInf;
    }


    /**
     * 初始化图像缓存池
     * 内存池应支持动态创建并且可设置大小 自行修改这一部分
     */
    public void ImageCacher_Init(int nMaxImageNum)
    {
        g_ImageCacher.init();
        g_ImageCacher.nCacheMax = _IMAGECACHER_MAX_IMG;

        // Marks image indices 0 through 319 as uncached, matching the range ImageCacher_GetImage
        // accepts.
        for(int i = 0; i < 320; i++)
            g_ImageCacher.nPosition[i] = _IMAGECACHER_EMPTY;
    }


    /**
     * 在缓存池中找可用空间
     * @return int
     */
    public int ImageCacher_Check()
    {
        // The first unloaded slot wins, scanning upward from 0.
        for(int i = 0; i < g_ImageCacher.nCacheMax; i++)
        {
            if(!g_ImageCacher.stCache[i].isLoaded)
                return i;
        }
        // When every slot is loaded, slot 0 is returned, so the caller's following
        // ImageCacher_Free evicts whatever image holds slot 0.
        return 0;
    }


    /**
     * 在缓存池中清除指定索引的图像数据
     */
    public void ImageCacher_FreeIndex(int nIndex)
    {
        // Any value above -1 is a slot number, so only cached images are freed.
        if(g_ImageCacher.nPosition[nIndex]>-1)
        {
            g_MainCanvas.PrintLog("ImageCacher_Free("+nIndex+") in ImageCacher_FreeIndex");
            ImageCacher_Free(g_ImageCacher.nPosition[nIndex]);
        }

    }

    /**
     * 在缓存池中清除指定空间的图像数据
     */
    public void ImageCacher_Free(int nPosition)
    {
        // An unloaded slot is left alone, which lets callers free a slot before filling it without
        // checking first.
        if(g_ImageCacher.stCache[nPosition].isLoaded){
        g_HU2D.HU2D_DeleteImage(g_ImageCacher.stCache[nPosition].stImage);
        // Clears the reverse mapping before nIndex is reset, because this lookup needs the old
        // image index.
        g_ImageCacher.nPosition[g_ImageCacher.stCache[nPosition].nIndex] = (short)_IMAGECACHER_EMPTY;
        g_ImageCacher.stCache[nPosition].nIndex = (short)_IMAGECACHER_EMPTY;
        g_ImageCacher.stCache[nPosition].isLoaded = false;
        g_ImageCacher.stCache[nPosition].nPriority = 0;
        g_ImageCacher.stCache[nPosition].nPaletteID=null;

        g_MainCanvas.gc();
        }
    }

    /**
     * 与Free()不同，这将释放所有缓存
     */
    public boolean ImageCacher_FreeAll()
    {
        g_MainCanvas.PrintLog("ImageCacher_FreeAll");
        // Frees each slot in turn; unloaded ones are skipped inside ImageCacher_Free, and the
        // result is always true.
        for(int i = 0; i < g_ImageCacher.nCacheMax; i++)
            ImageCacher_Free(i);
        return true;
    }


    /**
     * 在缓存池的指定空间插入图像数据
     * @param nImgIndex 图片索引
     * @param nPosition 需要保存的空间
     * @return 加载的图像，失败时为null
     */
    public HUIMG ImageCacher_Put(int nImgIndex, int nPosition, byte[] nPaletteID)
    {
        HUIMG huimg=null;
        InputStream is;
        byte pBuf[];
        String fname;
        int nFolder=0;

        // The folder follows screen width: a 480-wide device reads res/480/12.png for index 12,
        // any other width reads res/800/12.png.
        if(MainActivity.deviceWidth==480)
            fname="res/480/"+nImgIndex+".png";
        else
            fname="res/800/"+nImgIndex+".png";

            // A missing stream or a read failure returns null here, before any slot is touched;
            // offsets 16 and 20 of a PNG header hold its width and height fields.
            try{
                Graphics m_graphics=g_MainCanvas.m_graphics;
                is=Graphics.getResourceAsStream(fname);
                if(is==null)
                    return huimg;
                pBuf=g_HUFile.GetFileBuff(24);
                is.read(pBuf, 0, 24);
                is.close();
                HUFileF.HURES_ResRead_Conv(pBuf, 16, 4);
                HUFileF.HURES_ResRead_Conv(pBuf, 20, 4);
            }
            catch(Exception e) {
                g_MainCanvas.PrintLog("ImageCacher_Put failed. "+fname);
                return huimg;
            }

        // If the loader fails, neither table changes, the slot stays unloaded and null is
        // returned.
        if(nPaletteID!=null)
        {
            if(g_HU2D.Wook_LoadImageFromRes_Palette(nFolder, nImgIndex, g_ImageCacher.stCache[nPosition].stImage,nPaletteID))
            {
                g_ImageCacher.nPosition[nImgIndex] = (short)nPosition;

                g_ImageCacher.stCache[nPosition].nIndex = (short)nImgIndex;
                // Stamps the slot with the current frame tick; cache hits refresh it through
                // ImageCacher_SetPriority.
                g_ImageCacher.stCache[nPosition].nPriority = g_HUAppInf.HUINF_GetFrameTicTime();
                g_ImageCacher.stCache[nPosition].isLoaded = true;
                // The palette array is kept with the slot and cleared again by ImageCacher_Free.
                g_ImageCacher.stCache[nPosition].nPaletteID=nPaletteID;
                huimg=g_ImageCacher.stCache[nPosition].stImage;
            }
        }
        else
        {
            // Load Image to alloted position
            if(g_HU2D.HU2D_LoadImageFromRes(nFolder, nImgIndex, g_ImageCacher.stCache[nPosition].stImage))
            {
                g_ImageCacher.nPosition[nImgIndex] = (short)nPosition;

                g_ImageCacher.stCache[nPosition].nIndex = (short)nImgIndex;
                g_ImageCacher.stCache[nPosition].nPriority = g_HUAppInf.HUINF_GetFrameTicTime();
                g_ImageCacher.stCache[nPosition].isLoaded = true;
                huimg=g_ImageCacher.stCache[nPosition].stImage;
            }
        }


        return huimg;
    }

    /**
     * 设置优先级
     *
     * @param  nPosition IN 链接关系中这张图的位置
     * @param  nPriority IN 优先级
     */
    public void ImageCacher_SetPriority(int nPosition, long nPriority)
    {
        g_ImageCacher.stCache[nPosition].nPriority = nPriority;
    }


    /**
     * 获得图像指针
     *
     * @param  nImgIndex IN 图像ID
     */
    public HUIMG ImageCacher_GetImage(int nImgIndex,boolean bRunning)
    {
        HUIMG huimg=null;
        int nPosition;

        // Indices from 320 up lie outside the range ImageCacher_Init cleared, so they are refused
        // with null.
        if(nImgIndex >= 320)
        {
            Log.d("ImageCacher_GetImage", "Step1 nImgIndex:"+ nImgIndex );
            return huimg;
        }

        // Check if already cached
        if(g_ImageCacher.nPosition[nImgIndex] == _IMAGECACHER_EMPTY)
        {
            // Not cached. So find a free block
            nPosition = ImageCacher_Check();

            // Free the block contents
            ImageCacher_Free(nPosition);

            // put into the block
            huimg=ImageCacher_Put(nImgIndex, nPosition, null);

            // Free memory not used internally in java
            if(bRunning)
            {
                // Drops the RGB buffer left from decoding and asks the canvas to collect garbage;
                // skipped when bRunning is false.
                g_HU2D.g_ImageRGBData = null;
                g_MainCanvas.gc();
            }
        }
        else {
            // Hit: refreshes the slot's tick and returns the cached image without touching
            // resources.
            ImageCacher_SetPriority(g_ImageCacher.nPosition[nImgIndex], g_HUAppInf.HUINF_GetFrameTicTime());
            huimg=g_ImageCacher.stCache[g_ImageCacher.nPosition[nImgIndex]].stImage;
        }
        return huimg;
    }

    /**
     * Same hit-or-load flow as ImageCacher_GetImage but through the palette loader; it has no
     * upper bound check, so callers must pass an index inside the position table.
     */
    public HUIMG ImageCacher_LoadImage_Palette(int nImgIndex, byte[] nPaletteID, boolean bRunning)
    {
        HUIMG huimg=null;
        int nPosition;

        // Check if already cached
        if(g_ImageCacher.nPosition[nImgIndex] == _IMAGECACHER_EMPTY)
        {
            // Not cached. So find a free block
            nPosition = ImageCacher_Check();

            // Free the block contents
            ImageCacher_Free(nPosition);

            huimg=ImageCacher_Put(nImgIndex, nPosition, nPaletteID);


            // Free memory not used internally in java
            if(bRunning)
            {
                g_HU2D.g_ImageRGBData = null;
                g_MainCanvas.gc();
            }
        }
        else {
            ImageCacher_SetPriority(g_ImageCacher.nPosition[nImgIndex], g_HUAppInf.HUINF_GetFrameTicTime());
            huimg=g_ImageCacher.stCache[g_ImageCacher.nPosition[nImgIndex]].stImage;
        }

        return huimg;
    }


}
