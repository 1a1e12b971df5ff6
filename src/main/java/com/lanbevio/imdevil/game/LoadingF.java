/*
 * Shows a loading screen made of an animated sprite, image 284 and one of twenty text tips,
 * redrawn on each Loading_Update call. init() must run first to fetch the sprite, cache, 2D,
 * helper and file objects from the main canvas. Loading_Init then loads the sprite, image and tips
 * once and sets isLoadStart, which gates every update; this class never clears it, so later
 * Loading_Init calls do nothing.
 */
package com.lanbevio.imdevil.game;

public class LoadingF {

    public static final int _TIP_MAX = 20;

    private cGameCanvas g_MainCanvas;
    private WookSprF g_WookSpr;
    private ImageCacherF g_ImageCacher;
    private HU2DF g_HU2D;
    private PublicFuncF g_PublicFunc;
    private HUFileF g_HUFile;

    /**
     * Set by Loading_Init; Loading_Update draws nothing while it is false.
     */
    boolean isLoadStart;
    WOOKSPR_SPRITE stLoadingSpr	=new WOOKSPR_SPRITE();
    WOOKSPR_CURRENT stLoadingFrame=new WOOKSPR_CURRENT();

    int stTip_nCurrentTip;
    /**
     * Tip strings for indices 0 to _TIP_MAX-1, filled by Tip_Load.
     */
    String [] stTip_nTextMemId = new String[_TIP_MAX];

    public LoadingF(){
        g_MainCanvas=cGameCanvas.g_MainCanvas;
    }


    public void init() { //类似于构造函数的一个初始化方法。

        g_WookSpr=g_MainCanvas.g_WookSpr;
        g_ImageCacher=g_MainCanvas.g_ImageCacher;
        g_HU2D=g_MainCanvas.g_HU2D;
        g_PublicFunc=g_MainCanvas.g_PublicFunc;
        g_HUFile=g_MainCanvas.g_HUFile;
    }

    public void Loading_Init()
    {
        if(!isLoadStart)
        {
        	cGameCanvas.g_MainCanvas.g_WookSound.WookSound_Stop();
            g_WookSpr.WookSpr_Load("entity",28,stLoadingSpr);
            g_WookSpr.WookSpr_FrameInit(stLoadingFrame);

            // Caches image 284 without the post-load cleanup, so each later update finds it
            // already loaded.
            g_ImageCacher.ImageCacher_GetImage(284,false);
            isLoadStart = true;

            // Picks the tip shown for this loading screen, with bounds 0 and 19.
            stTip_nCurrentTip = g_MainCanvas.HUUTIL_Rand2(0, _TIP_MAX-1);
            Tip_Load();
        }
    }


    public void Loading_Release()
    {
    }

    public void Loading_Update()
    {
        if(isLoadStart)
        {
            HUIMG pImg;
            int nTipX,nTipY;
            String pText;

            g_HU2D.HU2D_ClearScreenBlack();

            //draw loading animation
            g_WookSpr.WOOKSPR_DrawCurrentFrame(stLoadingSpr, stLoadingFrame, g_PublicFunc.g_nHx, g_PublicFunc.g_nHy, false);

            // Normally a cache hit from Loading_Init that refreshes its tick; drawn 20 pixels
            // above the sprite's anchor point.
            pImg=g_ImageCacher.ImageCacher_GetImage(284,true);
            g_PublicFunc.Wook_DrawImageAnchor(g_PublicFunc.g_nHx, g_PublicFunc.g_nHy -20, pImg.w, pImg.h,pImg, 0, 0, 0, 0, 0, 4);

            g_WookSpr.WookSpr_SetNextFrame(stLoadingSpr, stLoadingFrame);

            //draw TIP
            nTipX = g_PublicFunc.g_nHx;
            // The tip sits 30 pixels below the anchor point and is drawn in white.
            nTipY = g_PublicFunc.g_nHy + 30;
            pText = stTip_nTextMemId[stTip_nCurrentTip];
            g_PublicFunc.Wook_DrawMultilineText(pText, nTipX, nTipY,18,22, null, g_HU2D.HU2D_MAKERGB(255, 255, 255),0,16, 1, false);


            g_MainCanvas.updateGraphics();
        }
    }

    public void Tip_Load()
    {
        byte [] pHandle;
        int arrayID;

        int i;
        int nTextLen,nMemOfs;

        // Resource 7 holds the tips: after a 2-byte prefix, each record is one length byte
        // followed by that many bytes of text. A first length byte of 10 at offset 2 gives text at
        // offsets 3 to 12 and the next length byte at 13.
        arrayID = 7;
        pHandle = g_HUFile.HURES_ResOpen_DAT(arrayID);

        nMemOfs = 2;
        for(i = 0; i < _TIP_MAX; i++)
        {
            nTextLen = HUFileF.HURES_ResRead(pHandle, nMemOfs, 1);
            nMemOfs++;

            stTip_nTextMemId[i] = HUFileF.HURES_ResReadString(pHandle, nMemOfs, nTextLen);
            nMemOfs += nTextLen;
        }

        pHandle = null;
        g_MainCanvas.gc();
    }
}
