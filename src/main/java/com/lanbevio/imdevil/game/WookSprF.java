/*
 * Loads layered, animated sprites from packed resource data and then reads them to animate,
 * collision-test and draw them. WookSpr_Load parses a resource into a WOOKSPR_SPRITE tree: an
 * image-id list plus actions, each holding frames that carry a delay, collision boxes and image
 * layers. A WOOKSPR_CURRENT holds the playback position (action, frame, tick counters), and the
 * SetNextFrame methods advance it. The draw methods turn each layer of the chosen frame into one
 * image blit through the image cache, mirroring positions when asked. The subsystems come from the
 * shared canvas, so init must run before loading, releasing or drawing.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

public class WookSprF
{
  /**
   * Shared canvas captured at construction; the other subsystem fields are copied from it by init.
   */
  private cGameCanvas g_MainCanvas;
  private HUFileF g_HUFile;
  private ImageCacherF g_ImageCacher;
  private HU2DF g_HU2D;
  private PublicFuncF g_PublicFunc;
  /**
   * Attribute codes stored in each collision box's nAtt; WookSpr_CollisionCheck only pairs a
   * source box whose code is at most 1 with a destination box whose code is at least 10.
   */
  public static final int _COLLISION_ATT_NONE = -1;
  public static final int _COLLISION_ATT_DEFFENCE = 0;
  public static final int _COLLISION_ATT_DEFFENCE_DEMEGE = 1;
  public static final int _COLLISION_ATT_DEMEGE = 10;
  public static final int _COLLISION_ATT_BOUND = 11;
  public static final int _COLLISION_ATT_DEMEGE_UP = 12;
  public static final int _COLLISION_ATT_ICE = 13;
  public static final int _COLLISION_ATT_STUN = 14;
  public static final int _COLLISION_ATT_FIRE = 15;
  public static final int _COLLISION_ATT_POISON = 16;
  public static final int _COLLISION_ATT_SLOW = 17;
  public static final int _COLLISION_ATT_GRIP = 18;
  public static final int _COLLISION_ATT_THROW = 19;
  public static final int _COLLISION_ATT_GUARD = 20;
  public static final int _COLLISION_ATT_DEMEGE_NO = 21;
  public static final int _COLLISION_ATT_MAX = 22;
  /**
   * Scratch buffer that receives each image's palette bytes during loading; every image with a
   * palette overwrites it, and a palette longer than the buffer stops the load before any copy.
   */
  public byte[] g_nPaletteID = new byte[768];
  
  /**
   * Only stores the canvas reference; the canvas must already exist, and its subsystems are
   * fetched later by init.
   */
  public WookSprF()
  {
    g_MainCanvas = cGameCanvas.g_MainCanvas;
  }
  
  /**
   * Must run after the canvas has built its file, image cache, 2D and helper objects, and before
   * any other method here that uses them.
   */
  public void init()
  {
    g_HUFile = g_MainCanvas.g_HUFile;
    g_ImageCacher = g_MainCanvas.g_ImageCacher;
    g_HU2D = g_MainCanvas.g_HU2D;
    g_PublicFunc = g_MainCanvas.g_PublicFunc;
  }
  
  /**
   * Parses the resource sequentially with a running offset: a 1-byte image count, then per image a
   * 2-byte id, a 2-byte palette size and that many palette bytes; a 1-byte action count, then per
   * action a 1-byte frame count and per frame a 2-byte delay, a 1-byte box count with 17 bytes per
   * box, and a 1-byte layer count with 27 bytes per layer. For example, a frame with 2 boxes and 3
   * layers takes 2+1+34+1+81 = 119 bytes. An already loaded sprite is left untouched.
   */
  public void WookSpr_Load(String szSprName, int nIndex, WOOKSPR_SPRITE pSprite)
  {
    if (pSprite.isLoaded) {
      return;
    }
    g_MainCanvas.PrintLog("WookSpr_Load(" + pSprite + ") " + szSprName + "_" + nIndex);
    
    // A null result leaves the sprite unloaded and returns without reading anything.
    byte[] ResID = g_HUFile.HURES_ResOpen_SPR(szSprName, nIndex);
    if (ResID == null) {
      return;
    }
    int nOffset = 0;
    

    pSprite.nTotalImage = ((short)HUFileF.HURES_ResRead(ResID, nOffset, 1));
    nOffset++;
    // An empty image table closes the resource and returns with isLoaded still false, so nothing
    // else in the sprite is built.
    if (pSprite.nTotalImage <= 0)
    {
      g_HUFile.HUFILE_ResClose(ResID);
      return;
    }
    pSprite.MemIDImageIndexList = new short[pSprite.nTotalImage];
    
    short[] pImageIndexList = pSprite.MemIDImageIndexList;
    
    // j is the write cursor into the image-id list here; the frame loop below reuses it for a
    // different purpose.
    int j = 0;
    int i;
    for (i = 0; i < pSprite.nTotalImage; i++)
    {
      int nImageID2 = HUFileF.HURES_ResRead(ResID, nOffset, 2);
      nOffset += 2;
      // The stored ids are what later draws pass to the image cache; layers refer to them by
      // position in this list, not by id.
      pImageIndexList[(j++)] = ((short)nImageID2);
      
      int nPaletteSize = HUFileF.HURES_ResRead(ResID, nOffset, 2);
      nOffset += 2;
      // A palette size of zero means no palette bytes follow, so the offset only moves past the
      // 2-byte size field.
      if (nPaletteSize > 0) {
        if (nPaletteSize > g_nPaletteID.length)
        {
          g_MainCanvas.PrintLog("WookSpr_Load Error");
          
          // deliberately crashes when the palette does not fit the buffer
          int a = 1 / 0;
        }
        HUFileF.HURES_ResRead_Array1(ResID, this.g_nPaletteID, nOffset, nPaletteSize);
        nOffset += nPaletteSize;
      }
    }
    pSprite.nTotalAction = ((byte)HUFileF.HURES_ResRead(ResID, nOffset, 1));
    nOffset++;
    // A count of zero or below leaves MemIDAction null, so every action lookup on this sprite then
    // returns null through the count check.
    if (pSprite.nTotalAction > 0)
    {
      pSprite.MemIDAction = new WOOKSPR_ACTION[pSprite.nTotalAction];
      for (i = 0; i < pSprite.nTotalAction; i++)
      {
        pSprite.MemIDAction[i] = new WOOKSPR_ACTION();
        
        WOOKSPR_ACTION action = pSprite.MemIDAction[i];
        
        action.nTotalFrame = ((short)HUFileF.HURES_ResRead(ResID, nOffset, 1));
        nOffset++;
        
        int nTotalFrame = action.nTotalFrame;
        // The frame array is allocated even for a zero count, so release and the count checks can
        // walk it without a null test.
        WOOKSPR_FRAME[] nFrameMemID = new WOOKSPR_FRAME[nTotalFrame];
        action.MemIDFrame = nFrameMemID;
        
        for (j = 0; j < nTotalFrame; j++)
        {
          action.MemIDFrame[j] = new WOOKSPR_FRAME();
          
          WOOKSPR_FRAME frame = action.MemIDFrame[j];
          
          frame.nFrameDelay = HUFileF.HURES_ResRead(ResID, nOffset, 2);
          nOffset += 2;
          
          frame.nTotalCollisionBox = ((short)HUFileF.HURES_ResRead(ResID, nOffset, 1));
          nOffset++;
          // With no boxes MemIDCollisionBox stays null; the collision check returns early when
          // either frame has no boxes, so it never indexes the null array.
          if (frame.nTotalCollisionBox > 0)
          {
            WOOKSPR_COLLISIONBOX[] nCollisionBoxMemID = new WOOKSPR_COLLISIONBOX[frame.nTotalCollisionBox];
            frame.MemIDCollisionBox = nCollisionBoxMemID;
            
            int nTotalCollisionBox = frame.nTotalCollisionBox;
            for (int k = 0; k < nTotalCollisionBox; k++)
            {
              nCollisionBoxMemID[k] = new WOOKSPR_COLLISIONBOX();
              
              WOOKSPR_COLLISIONBOX collBox = nCollisionBoxMemID[k];
              
              // Each box is 17 bytes: a 1-byte attribute followed by x, y, w and h as 4-byte
              // values, relative to the sprite's origin.
              collBox.nAtt = ((short)HUFileF.HURES_ResRead(ResID, nOffset, 1));
              nOffset++;
              
              collBox.rectCollisionBox.x = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              collBox.rectCollisionBox.y = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              collBox.rectCollisionBox.w = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              collBox.rectCollisionBox.h = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
            }
          }
          frame.nTotalLayer = ((byte)HUFileF.HURES_ResRead(ResID, nOffset, 1));
          nOffset++;
          // A frame without layers keeps a null layer array and never gets its bound computed; its
          // draw loops simply run zero times.
          if (frame.nTotalLayer > 0)
          {
            WOOKSPR_LAYER[] nlayerMemID = new WOOKSPR_LAYER[frame.nTotalLayer];
            frame.MemIDLayer = nlayerMemID;
            
            int nTotalLayer = frame.nTotalLayer;
            for (int k = 0; k < nTotalLayer; k++)
            {
              frame.MemIDLayer[k] = new WOOKSPR_LAYER();
              
              WOOKSPR_LAYER layer = frame.MemIDLayer[k];
              
              // Index into this sprite's image-id list, not a cache id; drawing resolves it
              // through MemIDImageIndexList.
              layer.nImageIndex = ((short)HUFileF.HURES_ResRead(ResID, nOffset, 1));
              nOffset++;
              
              layer.rectImageClip.x = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              layer.rectImageClip.y = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              layer.rectImageClip.w = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              layer.rectImageClip.h = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              layer.nAlpha = ((short)HUFileF.HURES_ResRead(ResID, nOffset, 1));
              nOffset++;
              
              // Any nonzero byte marks the layer as mirrored.
              int bool = HUFileF.HURES_ResRead(ResID, nOffset, 1);
              nOffset++;
              if (bool == 0) {
                layer.bFlip = false;
              } else {
                layer.bFlip = true;
              }
              layer.nPos.x = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              layer.nPos.y = HUFileF.HURES_ResRead(ResID, nOffset, 4);
              nOffset += 4;
              
              int ct = 0;
              int nAlpha = 0;
              
              ct = layer.nAlpha;
              // Rescales the stored byte to a 0..32 range with integer division: 255 becomes 32,
              // 128 becomes 16 (4096/255 truncated), and 7 becomes 0. The draw methods compare
              // this scaled value against 32.
              nAlpha = ct * 32 / 255;
              layer.nAlpha = ((short)nAlpha);
            }
            // Computed once per frame after all its layers are read, because the bound is the
            // union of every layer rectangle.
            WookSpr_CalcFrameRect(frame, nlayerMemID);
          }
        }
      }
    }
    // Set only after the whole tree is built, so an early return above leaves the sprite marked
    // unloaded and a later call retries.
    pSprite.isLoaded = true;
    ResID = null;
    
    g_MainCanvas.gc();
  }
  
  /**
   * Clears the flag first, drops every frame's layer and box arrays, then hands each image id back
   * to the image cache. A null or unloaded sprite is ignored, so calling it twice is a no-op the
   * second time.
   */
  public void WookSpr_Relese(WOOKSPR_SPRITE pSprite)
  {
    if (pSprite != null)
    {
      if (pSprite.isLoaded == false) {
        return;
      }
      g_MainCanvas.PrintLog("WookSpr_Relese(" + pSprite + ")");
      
      pSprite.isLoaded = false;
      short nTotalAction = pSprite.nTotalAction;
      // Walks the arrays using the stored counts, so it relies on MemIDAction holding nTotalAction
      // entries as WookSpr_Load built them.
      for (int i = 0; i < nTotalAction; i++)
      {
        WOOKSPR_ACTION pAction = pSprite.MemIDAction[i];
        short nTotalFrame = pAction.nTotalFrame;
        for (int j = 0; j < nTotalFrame; j++)
        {
          // Frame objects may be shared with a sprite filled by WookSpr_Copy, so clearing their
          // arrays here also empties them for that sprite.
          WOOKSPR_FRAME pFrame = pAction.MemIDFrame[j];
          pFrame.MemIDLayer = null;
          pFrame.MemIDCollisionBox = null;
        }
        pAction.MemIDFrame = null;
      }
      pSprite.MemIDAction = null;
      for (int i = 0; i < pSprite.nTotalImage; i++) {
        g_ImageCacher.ImageCacher_FreeIndex(pSprite.MemIDImageIndexList[i]);
      }
      pSprite.MemIDImageIndexList = null;
      g_MainCanvas.gc();
    }
  }
  
  /**
   * Only the upper bound is checked; the caller must pass a non-negative action index.
   */
  public WOOKSPR_ACTION WookSpr_GetAction(WOOKSPR_SPRITE pSprite, int nAction)
  {
    if (nAction >= pSprite.nTotalAction) {
      return null;
    }
    return pSprite.MemIDAction[nAction];
  }
  
  /**
   * Returns null when the action is out of range or the frame index reaches the action's frame
   * count, which is what lets the collision check and SetNextFrame detect an invalid position.
   */
  public WOOKSPR_FRAME WookSpr_GetFrame(WOOKSPR_SPRITE pSprite, int nAction, int nFrame)
  {
    WOOKSPR_FRAME result = null;
    WOOKSPR_ACTION pAction = WookSpr_GetAction(pSprite, nAction);
    if ((pAction != null) && 
      (nFrame < pAction.nTotalFrame)) {
      result = pAction.MemIDFrame[nFrame];
    }
    return result;
  }
  
  /**
   * Returns the frame's stored bound, or when flipped a mirrored copy written into the frame's own
   * rectFlipBound. Mirroring maps x to -x - w: a bound at x = -5, w = 30 becomes x = -25, still
   * spanning 30 pixels. The returned object belongs to the frame, so a later flipped call on the
   * same frame overwrites it.
   */
  public HU_RECT WookSpr_GetCurrentFrameBound(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent, boolean isFlip)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetCurrentFrame(pSprite, pCurrent);
    if (pFrame == null)
    {
      Log.d("WookSprF", "WookSpr_GetCurrentFrameBound pFrame is null");
    }
    else
    {
      HU_RECT pSenderRect = pFrame.rectBound;
      if (isFlip)
      {
        int tmpX = -pSenderRect.x;
        tmpX -= pSenderRect.w;
        g_MainCanvas.HUUTIL_SetRect(pFrame.rectFlipBound, tmpX, pSenderRect.y, pSenderRect.w, pSenderRect.h);
        pSenderRect = pFrame.rectFlipBound;
      }
      return pSenderRect;
    }
    return null;
  }
  
  /**
   * Same mirroring as the current-frame version, but without a null test: the action and frame
   * must be valid because the frame is dereferenced directly.
   */
  public HU_RECT WookSpr_GetFrameBound(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, boolean isFlip)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, (short)nAction, (short)nFrame);
    HU_RECT pSenderRect = pFrame.rectBound;
    if (isFlip)
    {
      int tmpX = -pSenderRect.x;
      tmpX -= pSenderRect.w;
      g_MainCanvas.HUUTIL_SetRect(pFrame.rectFlipBound, tmpX, pSenderRect.y, pSenderRect.w, pSenderRect.h);
      
      pSenderRect = pFrame.rectFlipBound;
    }
    return pSenderRect;
  }
  
  /**
   * No bounds checks; the frame must exist and nLayer must be below its layer count.
   */
  public WOOKSPR_LAYER WookSpr_GetLayer(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int nLayer)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, (short)nAction, (short)nFrame);
    return pFrame.MemIDLayer[nLayer];
  }
  
  /**
   * Returns a new rectangle holding the layer's clip values, so callers may change it without
   * touching the sprite.
   */
  public HU_RECT WookSpr_GetLayerRect(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int nLayer)
  {
    WOOKSPR_LAYER pLayer = WookSpr_GetLayer(pSprite, nAction, nFrame, nLayer);
    HU_RECT rc = new HU_RECT();
    
    rc.x = pLayer.rectImageClip.x;
    rc.y = pLayer.rectImageClip.y;
    rc.w = pLayer.rectImageClip.w;
    rc.h = pLayer.rectImageClip.h;
    
    return rc;
  }
  
  public WOOKSPR_FRAME WookSpr_GetCurrentFrame(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent)
  {
    return WookSpr_GetFrame(pSprite, pCurrent.nCurrentAct, pCurrent.nCurrentFrame);
  }
  
  public WOOKSPR_ACTION WookSpr_GetCurrentAction(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent)
  {
    return WookSpr_GetAction(pSprite, pCurrent.nCurrentAct);
  }
  
  /**
   * Out-of-range actions are ignored, leaving the current position unchanged; a valid one restarts
   * at frame 0 but keeps the tick counters.
   */
  public void WookSpr_SetAction(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent, int nAction)
  {
    if (nAction >= pSprite.nTotalAction) {
      return;
    }
    pCurrent.nCurrentAct = ((byte)nAction);
    pCurrent.nCurrentFrame = 0;
  }
  
  /**
   * Tests every source box against every destination box in world space and returns on the first
   * overlapping pair: 1 if the source box's attribute is 1, otherwise the destination box's
   * attribute. Returns 0 when either frame is missing, either frame has no boxes or no qualifying
   * pair overlaps. pResultRect is handed to the intersection helper for every qualifying pair
   * tested.
   */
  public short WookSpr_CollisionCheck(WOOKSPR_SPRITE pSrcSprite, int nSrcX, int nSrcY, int nSrcAction, int nSrcFrame, boolean nSrcFlip, WOOKSPR_SPRITE pDstSprite, int nDstX, int nDstY, int nDstAction, int nDstFrame, boolean nDstFlip, HU_RECT pResultRect)
  {
    byte result = 0;
    WOOKSPR_FRAME pSrcFrame = WookSpr_GetFrame(pSrcSprite, nSrcAction, nSrcFrame);
    WOOKSPR_FRAME pDstFrame = WookSpr_GetFrame(pDstSprite, nDstAction, nDstFrame);
    if (pSrcFrame == null) {
      return 0;
    }
    if (pDstFrame == null) {
      return 0;
    }
    if ((pSrcFrame.nTotalCollisionBox == 0) || (pDstFrame.nTotalCollisionBox == 0)) {
      return 0;
    }
    int srcCollCnt = pSrcFrame.nTotalCollisionBox;
    pSrcFrame = WookSpr_GetFrame(pSrcSprite, nSrcAction, nSrcFrame);
    
    int dstCollCnt = pDstFrame.nTotalCollisionBox;
    pDstFrame = WookSpr_GetFrame(pDstSprite, nDstAction, nDstFrame);
    
    for (int j = 0; j < srcCollCnt; j++)
    {
      WOOKSPR_COLLISIONBOX pSrcCollBox = pSrcFrame.MemIDCollisionBox[j];
      
      for (int i = 0; i < dstCollCnt; i++)
      {
        WOOKSPR_COLLISIONBOX pDstCollBox = pDstFrame.MemIDCollisionBox[i];
        // only an attacking box against a defending box counts
        if ((pDstCollBox.nAtt >= 10) && (pSrcCollBox.nAtt <= 1))
        {
          HU_RECT srcRect = new HU_RECT();
          HU_RECT dstRect = new HU_RECT();
          int tmpX;
          // A flipped box lands at originX - x - w: with x = 5, w = 10 and an origin of 100 it
          // covers 85..95, the mirror of 105..115.
          if (nSrcFlip)
          {
            tmpX = -pSrcCollBox.rectCollisionBox.x;
            if (tmpX > 0) {
              tmpX += nSrcX;
              tmpX -= pSrcCollBox.rectCollisionBox.w;
            } else {
              tmpX += nSrcX;
              tmpX -= pSrcCollBox.rectCollisionBox.w;
            }
            g_MainCanvas.HUUTIL_SetRect(srcRect, tmpX, nSrcY + pSrcCollBox.rectCollisionBox.y, 
            
              pSrcCollBox.rectCollisionBox.w, pSrcCollBox.rectCollisionBox.h);
          }
          else
          {
            g_MainCanvas.HUUTIL_SetRect(srcRect, nSrcX + pSrcCollBox.rectCollisionBox.x, nSrcY + pSrcCollBox.rectCollisionBox.y, 
            
              pSrcCollBox.rectCollisionBox.w, pSrcCollBox.rectCollisionBox.h);
          }
          if (nDstFlip)
          {
            tmpX = -pDstCollBox.rectCollisionBox.x;
            if (tmpX > 0) {
              tmpX += nDstX;
              tmpX -= pDstCollBox.rectCollisionBox.w;
            } else {
              tmpX += nDstX;
              tmpX -= pDstCollBox.rectCollisionBox.w;
            }
            g_MainCanvas.HUUTIL_SetRect(dstRect, tmpX, nDstY + pDstCollBox.rectCollisionBox.y, 
            
              pDstCollBox.rectCollisionBox.w, pDstCollBox.rectCollisionBox.h);
          }
          else
          {
            g_MainCanvas.HUUTIL_SetRect(dstRect, nDstX + pDstCollBox.rectCollisionBox.x, nDstY + pDstCollBox.rectCollisionBox.y, 
            
              pDstCollBox.rectCollisionBox.w, pDstCollBox.rectCollisionBox.h);
          }
          // Returns from inside both loops, so later boxes are never tested once any pair
          // overlaps; box order in the resource therefore decides which attribute is reported.
          if (g_MainCanvas.HUUTIL_IntersectRect(pResultRect, srcRect, dstRect))
          {
            if (pSrcCollBox.nAtt == 1) {
              return pSrcCollBox.nAtt;
            }
            return pDstCollBox.nAtt;
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Clears the pending action change to -1 so the next SetNextFrame advances normally instead of
   * switching again; nCurrentAct is left to the caller.
   */
  public void WookSpr_FrameInit(WOOKSPR_CURRENT pCurrent)
  {
    pCurrent.nFrameLoopCount = 1;
    pCurrent.nFrame = 0;
    pCurrent.nCurrentFrame = 0;
    pCurrent.nChangeAct = -1;
  }
  
  /**
   * Call once per tick. A pending nChangeAct is applied first and consumes the tick. Otherwise the
   * frame is held until nFrameLoopCount reaches nFrameDelay: with a delay of 3 the counter goes 1,
   * 2, 3 and the frame advances on the third call, while a delay of 0 or 1 advances every call.
   * Returns true when the action wraps to frame 0 or the current frame is invalid.
   */
  public boolean WookSpr_SetNextFrame(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent)
  {
    boolean result = false;
    if (pCurrent.nChangeAct >= 0)
    {
      pCurrent.nCurrentAct = pCurrent.nChangeAct;
      WookSpr_FrameInit(pCurrent);
    }
    else
    {
      pCurrent.nFrame += 1;
      WOOKSPR_FRAME pFrame = WookSpr_GetCurrentFrame(pSprite, pCurrent);
      if (pFrame == null)
      {
        // An invalid position reports true without changing the frame, so a caller that switches
        // action on true can recover.
        result = true;
      }
      else if (pFrame.nFrameDelay > pCurrent.nFrameLoopCount)
      {
        pCurrent.nFrameLoopCount += 1;
      }
      else
      {
        pCurrent.nFrameLoopCount = 1;
        pCurrent.nCurrentFrame += 1;
        // The action is fetched only here; it exists because the frame lookup above succeeded for
        // the same index.
        WOOKSPR_ACTION pAction = WookSpr_GetCurrentAction(pSprite, pCurrent);
        if (pCurrent.nCurrentFrame > pAction.nTotalFrame - 1)
        {
          pCurrent.nFrame = 0;
          pCurrent.nFrameLoopCount = 1;
          pCurrent.nCurrentFrame = 0;
          result = true;
        }
      }
    }
    return result;
  }
  
  /**
   * Like WookSpr_SetNextFrame but stops on the last frame: stepping past it moves back one frame
   * and returns true. The delay counter then restarts, so on a held last frame with delay 3 true
   * comes back every third call. The current action and frame must be valid because the frame is
   * used without a null test.
   */
  public boolean WookSpr_SetNextFrameNoLoop(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent)
  {
    boolean result = false;
    WOOKSPR_ACTION pAction = WookSpr_GetCurrentAction(pSprite, pCurrent);
    WOOKSPR_FRAME pFrame = WookSpr_GetCurrentFrame(pSprite, pCurrent);
    // The action and frame looked up above are unused when a change is pending; switching takes
    // the whole tick.
    if (pCurrent.nChangeAct >= 0)
    {
      pCurrent.nCurrentAct = pCurrent.nChangeAct;
      WookSpr_FrameInit(pCurrent);
    }
    else
    {
      pCurrent.nFrame += 1;
      if (pFrame.nFrameDelay > pCurrent.nFrameLoopCount)
      {
        pCurrent.nFrameLoopCount += 1;
      }
      else
      {
        pCurrent.nFrameLoopCount = 1;
        pCurrent.nCurrentFrame += 1;
        if (pCurrent.nCurrentFrame > pAction.nTotalFrame - 1)
        {
          pCurrent.nCurrentFrame -= 1;
          result = true;
        }
      }
    }
    return result;
  }
  
  /**
   * Advances the current position but takes the wrap length from nAction rather than the current
   * action; nChangeAct is not consulted. Both the current frame and nAction must be valid, since
   * neither lookup result is null-checked.
   */
  public boolean WookSpr_SetNextFrameAction(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent, short nAction)
  {
    boolean result = false;
    WOOKSPR_ACTION pAction = WookSpr_GetAction(pSprite, nAction);
    WOOKSPR_FRAME pFrame = WookSpr_GetCurrentFrame(pSprite, pCurrent);
    pCurrent.nFrame += 1;
    if (pFrame.nFrameDelay > pCurrent.nFrameLoopCount)
    {
      pCurrent.nFrameLoopCount += 1;
    }
    else
    {
      pCurrent.nFrameLoopCount = 1;
      pCurrent.nCurrentFrame += 1;
      if (pCurrent.nCurrentFrame > pAction.nTotalFrame - 1)
      {
        pCurrent.nFrame = 0;
        pCurrent.nFrameLoopCount = 1;
        pCurrent.nCurrentFrame = 0;
        result = true;
      }
    }
    return result;
  }
  
  /**
   * Builds the union of all layer rectangles, each spanning nPos to nPos plus its clip size. The
   * 10000 seeds are replaced by the first layer. Example: layers at (-20,-40) sized 40x40 and at
   * (-10,-10) sized 20x30 give (-20,-40,40,60). Meant for frames with at least one layer, as
   * WookSpr_Load calls it.
   */
  public void WookSpr_CalcFrameRect(WOOKSPR_FRAME pFrame, WOOKSPR_LAYER[] pLayer)
  {
    int tmpX1 = 10000;
    int tmpY1 = 10000;
    int tmpX2 = -10000;
    int tmpY2 = -10000;
    for (int i = 0; i < pFrame.nTotalLayer; i++)
    {
      if (pLayer[i].nPos.x < tmpX1) {
        tmpX1 = pLayer[i].nPos.x;
      }
      if (tmpX2 < pLayer[i].nPos.x + pLayer[i].rectImageClip.w) {
        tmpX2 = pLayer[i].nPos.x + pLayer[i].rectImageClip.w;
      }
      if (tmpY1 > pLayer[i].nPos.y) {
        tmpY1 = pLayer[i].nPos.y;
      }
      if (tmpY2 < pLayer[i].nPos.y + pLayer[i].rectImageClip.h) {
        tmpY2 = pLayer[i].nPos.y + pLayer[i].rectImageClip.h;
      }
    }
    pFrame.rectBound.x = tmpX1;
    pFrame.rectBound.y = tmpY1;
    pFrame.rectBound.w = (tmpX2 - tmpX1);
    pFrame.rectBound.h = (tmpY2 - tmpY1);
  }
  
  /**
   * Draws the frame, or a small marker box at the position when the action or frame index is out
   * of range, so a bad index shows on screen instead of failing.
   */
  public void WOOKSPR_DrawAction(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int vPosX, int vPosY, boolean vIsFlip)
  {
    if (nAction >= pSprite.nTotalAction)
    {
      WOOKSPR_Draw_X_Box(vPosX, vPosY);
    }
    else
    {
      // Safe only because the count check above ensures the action index is in range for a loaded
      // sprite.
      WOOKSPR_ACTION pAction = WookSpr_GetAction(pSprite, nAction);
      if (nFrame >= pAction.nTotalFrame)
      {
        WOOKSPR_Draw_X_Box(vPosX, vPosY);
      }
      else
      {
        WOOKSPR_DrawFrame(pSprite, (short)nAction, (short)nFrame, vPosX, vPosY, vIsFlip);
      }
    }
  }
  
  /**
   * Same validation as WOOKSPR_DrawAction, using the playback position stored in pCurrent.
   */
  public void WOOKSPR_DrawCurrentFrame(WOOKSPR_SPRITE pSprite, WOOKSPR_CURRENT pCurrent, int vPosX, int vPosY, boolean vIsFlip)
  {
    if (pCurrent.nCurrentAct >= pSprite.nTotalAction)
    {
      WOOKSPR_Draw_X_Box(vPosX, vPosY);
    }
    else
    {
      WOOKSPR_ACTION pAction = WookSpr_GetCurrentAction(pSprite, pCurrent);
      if (pCurrent.nCurrentFrame >= pAction.nTotalFrame)
      {
        WOOKSPR_Draw_X_Box(vPosX, vPosY);
      }
      else
      {
        WOOKSPR_DrawFrame(pSprite, pCurrent.nCurrentAct, pCurrent.nCurrentFrame, vPosX, vPosY, vIsFlip);
      }
    }
  }
  
  /**
   * Draws every layer in order, each clipped from its cached image, using the layer's own scaled
   * alpha. The extra 0x800 bit is passed when exactly one of the sprite flip and the layer flip is
   * set, so two flips cancel out. The action and frame must be valid, since the frame is used
   * without a null test.
   */
  public void WOOKSPR_DrawFrame(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int vPosX, int vPosY, boolean vIsFlip)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, nAction, nFrame);
    
    short[] pImageIndexList = pSprite.MemIDImageIndexList;
    HUIMG pImage = null;
    
    int nLayerCnt = pFrame.nTotalLayer;
    for (short i = 0; i < nLayerCnt; i = (short)(i + 1))
    {
      WOOKSPR_LAYER pLayer = WookSpr_GetLayer(pSprite, nAction, nFrame, (byte)i);
      
      // Looks up the cached image for each layer on every draw call, asking the cache to load it
      // if needed.
      pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);
      
      int nInvAlpha = pLayer.nAlpha;
      // A mirrored layer starts at vPosX - nPos.x - (w - 1): with nPos.x = 10, w = 20 and vPosX =
      // 100 it covers 71..90, the mirror of 110..129.
      if (vIsFlip)
      {
        int tmpX = -pLayer.nPos.x;
        tmpX = tmpX + vPosX - (pLayer.rectImageClip.w - 1);
        if (pLayer.bFlip) {
          g_HU2D.HU2D_DrawImageEffect(tmpX, vPosY + pLayer.nPos.y, 
          
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, 0, nInvAlpha, 
            nInvAlpha > 0 ? 32 : 0);
        } else {
          g_HU2D.HU2D_DrawImageEffect(tmpX, vPosY + pLayer.nPos.y, 
          
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, 0, nInvAlpha, 
            (nInvAlpha > 0 ? 32 : 0) | 0x800);
        }
      }
      else if (pLayer.bFlip)
      {
        g_HU2D.HU2D_DrawImageEffect(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
        
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, 0, nInvAlpha, 
          (nInvAlpha > 0 ? 32 : 0) | 0x800);
      }
      else
      {
        g_HU2D.HU2D_DrawImageEffect(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
        
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, 0, nInvAlpha, 
          nInvAlpha > 0 ? 32 : 0);
      }
    }
  }
  
  /**
   * Same layout and flip rules as WOOKSPR_DrawFrame, but the caller supplies the color effect,
   * alpha and mode instead of each layer's alpha. Any layer whose scaled alpha is below 32 adds
   * the 0x20 bit to the mode.
   */
  public void WOOKSPR_DrawFrameEffect(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int vPosX, int vPosY, boolean vIsFlip, int nColorEffect, int nAlpha, int nEffectMode)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, nAction, nFrame);
    
    short[] pImageIndexList = pSprite.MemIDImageIndexList;
    HUIMG pImage = null;
    
    int nLayerCnt = pFrame.nTotalLayer;
    for (int i = 0; i < nLayerCnt; i++)
    {
      WOOKSPR_LAYER pLayer = WookSpr_GetLayer(pSprite, nAction, nFrame, i);
      
      pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);
      
      int nInvAlpha = pLayer.nAlpha;
      if (nInvAlpha < 32) {
        // nEffectMode is a parameter changed inside the loop, so once one layer sets this bit it
        // stays set for all later layers in this call.
        nEffectMode |= 0x20;
      }
      if (vIsFlip)
      {
        int tmpX = -pLayer.nPos.x;
        tmpX = tmpX + vPosX - (pLayer.rectImageClip.w - 1);
        if (pLayer.bFlip) {
          g_HU2D.HU2D_DrawImageEffect(tmpX, pLayer.nPos.y + vPosY, 
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode);
        } else {
          g_HU2D.HU2D_DrawImageEffect(tmpX, pLayer.nPos.y + vPosY, 
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode | 0x800);
        }
      }
      else if (pLayer.bFlip)
      {
        g_HU2D.HU2D_DrawImageEffect(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode | 0x800);
      }
      else
      {
        g_HU2D.HU2D_DrawImageEffect(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode);
      }
    }
  }
  
  /**
   * Draws without mirroring, ignores the clip size and uses each image's full width and height
   * from the clip origin. Layers at positions 2 and 4 are raised by 30 and 70 pixels; every other
   * layer is drawn at its stored offset.
   */
  public void WOOKSPR_DrawFrameTitle(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int vPosX, int vPosY)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, nAction, nFrame);
    
    short[] pImageIndexList = pSprite.MemIDImageIndexList;
    HUIMG pImage = null;
    int OffsetY = 0;
    int nLayerCnt = pFrame.nTotalLayer;
    for (int i = 0; i < nLayerCnt; i++)
    {
      WOOKSPR_LAYER pLayer = WookSpr_GetLayer(pSprite, nAction, nFrame, (byte)i);
      
      pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);
      
      int nInvAlpha = pLayer.nAlpha;
      
      OffsetY = 0;
      if (i == 2) {
        OffsetY = 30;
      } else if (i == 4) {
        OffsetY = 70;
      }
      if (pLayer.bFlip) {
        g_HU2D.HU2D_DrawImageEffect(pLayer.nPos.x + vPosX, pLayer.nPos.y + vPosY - OffsetY, 
          pImage.w, pImage.h, pImage, 
          pLayer.rectImageClip.x, pLayer.rectImageClip.y, 0, nInvAlpha, 
          (nInvAlpha > 0 ? 32 : 0) | 0x800);
      } else {
        g_HU2D.HU2D_DrawImageEffect(pLayer.nPos.x + vPosX, pLayer.nPos.y + vPosY - OffsetY, 
          pImage.w, pImage.h, pImage, 
          pLayer.rectImageClip.x, pLayer.rectImageClip.y, 0, nInvAlpha, 
          nInvAlpha > 0 ? 32 : 0);
      }
    }
  }
  
  /**
   * Shifts the draw origin by the unflipped frame bound's size before drawing with effects. nAnk 1
   * to 8 pick half or full width and height offsets; any other value draws at the given position.
   * Example: a 40x60 bound with nAnk 4 moves the origin by (-20,-30). Only the bound's size is
   * used, not its x and y.
   */
  public void WOOKSPR_DrawActionAnchor(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int vPosX, int vPosY, boolean vIsFlip, int nColorEffect, int nAlpha, int nEffectMode, int nAnk)
  {
    HU_RECT pFrameRect = WookSpr_GetFrameBound(pSprite, nAction, nFrame, false);
    int anchorH = pFrameRect.h;
    int anchorW = pFrameRect.w;
    int ax;
    int ay;
    ay = ax = 0;
    switch (nAnk)
    {
    case 1: 
      ax = -(anchorW >> 1);
      break;
    case 2: 
      ax = -anchorW;
      break;
    case 3: 
      ay = -(anchorH >> 1);
      break;
    case 4: 
      ax = -(anchorW >> 1);
      ay = -(anchorH >> 1);
      break;
    case 5: 
      ax = -anchorW;
      ay = -(anchorH >> 1);
      break;
    case 6: 
      ay = -anchorH;
      break;
    case 7: 
      ax = -(anchorW >> 1);
      ay = -anchorH;
      break;
    case 8: 
      ax = -anchorW;
      ay = -anchorH;
    }
    WOOKSPR_DrawFrameEffect(pSprite, (short)nAction, (short)nFrame, vPosX + ax, vPosY + ay, vIsFlip, nColorEffect, nAlpha, nEffectMode);
  }
  
  /**
   * Fallback marker: a 10x10 red square with a white 8x8 inside and two red diagonals, anchored at
   * its top-left corner.
   */
  public void WOOKSPR_Draw_X_Box(int vPosX, int vPosY)
  {
    g_HU2D.HU2D_DrawFillRect(vPosX, vPosY, 10, 10, g_HU2D.HU2D_MAKERGB(255, 0, 0));
    g_HU2D.HU2D_DrawFillRect(vPosX + 1, vPosY + 1, 8, 8, g_HU2D.HU2D_MAKERGB(255, 255, 255));
    
    g_HU2D.HU2D_DrawLine(vPosX + 2, vPosY + 2, vPosX + 7, vPosY + 7, g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 16);
    g_HU2D.HU2D_DrawLine(vPosX + 7, vPosY + 2, vPosX + 2, vPosY + 7, g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 16);
  }
  
  /**
   * Scaled version of WOOKSPR_DrawFrameEffect: identical position, flip and mode handling, with
   * nScale passed through. Positions are computed before scaling, so the scaling itself, including
   * around which point, is up to the 2D call.
   */
  public void WOOKSPR_DrawFrameEffectScale(WOOKSPR_SPRITE pSprite, short nAction, short nFrame, int vPosX, int vPosY, int nScale, boolean vIsFlip, int nColorEffect, int nAlpha, int nEffectMode)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, nAction, nFrame);
    
    short[] pImageIndexList = pSprite.MemIDImageIndexList;
    HUIMG pImage = null;
    
    int nLayerCnt = pFrame.nTotalLayer;
    for (short i = 0; i < nLayerCnt; i = (short)(i + 1))
    {
      WOOKSPR_LAYER pLayer = WookSpr_GetLayer(pSprite, nAction, nFrame, i);
      
      pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);
      
      int nInvAlpha = pLayer.nAlpha;
      if (nInvAlpha < 32) {
        nEffectMode |= 0x20;
      }
      if (vIsFlip)
      {
        int tmpX = -pLayer.nPos.x;
        tmpX = tmpX + vPosX - (pLayer.rectImageClip.w - 1);
        if (pLayer.bFlip) {
          g_HU2D.HU2D_DrawImageEffectScale(tmpX, pLayer.nPos.y + vPosY, 
          
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode);
        } else {
          g_HU2D.HU2D_DrawImageEffectScale(tmpX, pLayer.nPos.y + vPosY, 
          
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode | 0x800);
        }
      }
      else if (pLayer.bFlip)
      {
        g_HU2D.HU2D_DrawImageEffectScale(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
        
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode | 0x800);
      }
      else
      {
        g_HU2D.HU2D_DrawImageEffectScale(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
        
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode);
      }
    }
  }
  
  /**
   * Points the destination at the source's image list and action tree without copying them and
   * marks it loaded. Both sprites then share the same frames, so releasing either one clears the
   * layer and box arrays the other still uses and frees the shared image ids.
   */
  public void WookSpr_Copy(WOOKSPR_SPRITE pSrcSprite, WOOKSPR_SPRITE pDstSprite)
  {
    pDstSprite.nTotalImage = pSrcSprite.nTotalImage;
    pDstSprite.MemIDImageIndexList = pSrcSprite.MemIDImageIndexList;
    pDstSprite.nTotalAction = pSrcSprite.nTotalAction;
    pDstSprite.MemIDAction = pSrcSprite.MemIDAction;
    pDstSprite.isLoaded = true;
  }
  
  /**
   * Same layer loop, flip parity and 0x20 rule as WOOKSPR_DrawFrameEffect, but each layer goes
   * through the helper's overlay blit instead of the 2D effect blit.
   */
  public void WOOKSPR_DrawFrameOverlay(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int vPosX, int vPosY, boolean vIsFlip, int nColorEffect, int nAlpha, int nEffectMode)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, nAction, nFrame);
    
    short[] pImageIndexList = pSprite.MemIDImageIndexList;
    HUIMG pImage = null;
    
    int nLayerCnt = pFrame.nTotalLayer;
    for (int i = 0; i < nLayerCnt; i++)
    {
      WOOKSPR_LAYER pLayer = WookSpr_GetLayer(pSprite, nAction, nFrame, i);
      
      pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);
      
      int nInvAlpha = pLayer.nAlpha;
      if (nInvAlpha < 32) {
        nEffectMode |= 0x20;
      }
      // Position and flip-bit choices here must stay in step with the other draw methods, or
      // overlay passes drawn over a normal draw of the same frame will not line up.
      if (vIsFlip)
      {
        int tmpX = -pLayer.nPos.x;
        tmpX = tmpX + vPosX - (pLayer.rectImageClip.w - 1);
        if (pLayer.bFlip) {
          g_PublicFunc.WOOK2D_DrawImageOverlay(tmpX, pLayer.nPos.y + vPosY, 
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
            pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode);
        } else {
          g_PublicFunc.WOOK2D_DrawImageOverlay(tmpX, pLayer.nPos.y + vPosY, 
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
            pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode | 0x800);
        }
      }
      else if (pLayer.bFlip)
      {
        g_PublicFunc.WOOK2D_DrawImageOverlay(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
          pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode | 0x800);
      }
      else
      {
        g_PublicFunc.WOOK2D_DrawImageOverlay(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
          pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nColorEffect, nAlpha, nEffectMode);
      }
    }
  }
  
  /**
   * Scaled overlay variant: same per-layer position, flip parity and accumulating 0x20 bit as
   * WOOKSPR_DrawFrameOverlay, with nScale passed through to the helper.
   */
  public void WOOKSPR_DrawFrameOverlayScale(WOOKSPR_SPRITE pSprite, int nAction, int nFrame, int vPosX, int vPosY, int nScale, boolean vIsFlip, int nColorEffect, int nAlpha, int nEffectMode)
  {
    WOOKSPR_FRAME pFrame = WookSpr_GetFrame(pSprite, nAction, nFrame);
    
    short[] pImageIndexList = pSprite.MemIDImageIndexList;
    HUIMG pImage = null;
    
    int nLayerCnt = pFrame.nTotalLayer;
    for (short i = 0; i < nLayerCnt; i = (short)(i + 1))
    {
      WOOKSPR_LAYER pLayer = WookSpr_GetLayer(pSprite, nAction, nFrame, i);
      
      pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);
      
      int nInvAlpha = pLayer.nAlpha;
      if (nInvAlpha < 32) {
        nEffectMode |= 0x20;
      }
      if (vIsFlip)
      {
        int tmpX = -pLayer.nPos.x;
        tmpX = tmpX + vPosX - (pLayer.rectImageClip.w - 1);
        if (pLayer.bFlip) {
          g_PublicFunc.WOOK2D_DrawImageOverlayScale(tmpX, pLayer.nPos.y + vPosY, 
          
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
            pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode);
        } else {
          g_PublicFunc.WOOK2D_DrawImageOverlayScale(tmpX, pLayer.nPos.y + vPosY, 
          
            pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
            pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode | 0x800);
        }
      }
      else if (pLayer.bFlip)
      {
        g_PublicFunc.WOOK2D_DrawImageOverlayScale(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
        
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
          pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode | 0x800);
      }
      else
      {
        g_PublicFunc.WOOK2D_DrawImageOverlayScale(vPosX + pLayer.nPos.x, vPosY + pLayer.nPos.y, 
        
          pLayer.rectImageClip.w, pLayer.rectImageClip.h, 
          pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, nScale, nColorEffect, nAlpha, nEffectMode);
      }
    }
  }
}
