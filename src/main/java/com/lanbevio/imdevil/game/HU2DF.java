/*
 * Draws through the canvas's Graphics object. Colors are 16-bit 565 values that From565To32 widens
 * before each setColor, and images are clipped to their own bounds and to the screen, then blitted
 * with optional mirroring. PNGs are loaded by numeric file id, and HU2D_DrawImage is the core blit
 * that the effect, stretch and scale entry points route to. g_MainCanvas is read from
 * cGameCanvas.g_MainCanvas when an instance is built, so that static must be set first.
 * HU2D_CalcPixel32 is a separate per-pixel blend on 0xRRGGBB values, and GetImageRGBBuff hands out
 * one shared int buffer.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class HU2DF
{
  public final short _COLORKEY_565_ = -2017;
  public final int _COLORKEY_555_ = 31775;
  public final int _COLORKEY_2664_ = 194575;
  public final int _COLORKEY_32_ = 16711935;
  public final int _GRP_MODE_NONE = 0;
  public final int _GRP_MODE_565 = 1;
  public final int _GRP_MODE_555 = 2;
  public final int _GRP_MODE_2664 = 3;
  public final int _GRP_MODE_32BIT = 4;
  public final int _MAX_GRP_MODE = 5;
  public final int _SCREEN_MODE_NONE = 0;
  public final int _SCREEN_MODE_MOSAIC = 1;
  public final int _SCREEN_MODE_COLORBLEND = 2;
  public final int _SCREEN_MODE_GRAY = 3;
  public final int _MAX_SCREEN_MODE = 4;
  /**
   * Effect bits are OR'd into nEffectMode: HU2D_DrawImage tests the REVERSE bits and GRAY, and
   * HU2D_CalcPixel32 tests COLOR, BLEND, OVERLAY, COLOROVERLAY, GRAY, TWOGRAY, FILM and FAST.
   */
  public static final int _EFFECT_MODE_NONE = 0;
  public static final int _EFFECT_MODE_BLEND = 32;
  public static final int _EFFECT_MODE_OVERLAY = 64;
  public static final int _EFFECT_MODE_COLOR = 16;
  public static final int _EFFECT_MODE_COLOROVERLAY = 128;
  public final int _EFFECT_MODE_TWOGRAY = 512;
  public static final int _EFFECT_MODE_GRAY = 256;
  public final int _EFFECT_MODE_FILM = 1024;
  public static final int _EFFECT_MODE_REVERSE_X = 2048;
  public static final int _EFFECT_MODE_REVERSE_Y = 4096;
  public static final int _EFFECT_MODE_REVERSE_XY = 8192;
  public static final int _EFFECT_MODE_FAST = 268435456;
  /**
   * Current screen mode and its parameter; HU2D_SetScreenMode writes them only while the mode is
   * 0.
   */
  public int g_nScreenEffectMode = 0;
  public int g_nScreenEffectValue = 0;
  public final int HIFFILETYPE_NONE = 0;
  public final int HIFFILETYPE_CHARFILE = 1;
  public final int HIFFILETYPE_OVERLAYFILE = 2;
  /**
   * The length is the char literal 'Ā', code point 256, so the palette has 256 entries.
   */
  public short[] g_ImagePalette = new short['Ā'];
  /**
   * Scratch buffer shared through GetImageRGBBuff; it starts null and is only ever replaced by a
   * larger array.
   */
  public int[] g_ImageRGBData = null;
  /**
   * Captured once at construction, so a later change to cGameCanvas.g_MainCanvas is not seen by
   * this instance.
   */
  private cGameCanvas g_MainCanvas = cGameCanvas.g_MainCanvas;
  
  /**
   * Keeps the top 5, 6 and 5 bits of 8-bit r, g, b and packs them as RRRRRGGGGGGBBBBB; r 255, g
   * 128, b 64 gives 31<<11 | 32<<5 | 8 = 0xFC08.
   */
  public int MAKERGB565(int r, int g, int b)
  {
    int tr = r >> 3 & 0x1F;
    int tg = g >> 2 & 0x3F;
    int tb = b >> 3 & 0x1F;
    return tr << 11 | tg << 5 | tb;
  }
  
  /**
   * Pulls the 5-bit red field; 0xFC08 gives 31 here, and RGB565_G and RGB565_B give 32 and 8 for
   * the same value.
   */
  public int RGB565_R(int color)
  {
    return (0xF800 & color) >> 11;
  }
  
  public int RGB565_G(int color)
  {
    return (0x7E0 & color) >> 5;
  }
  
  public int RGB565_B(int color)
  {
    return 0x1F & color;
  }
  
  /**
   * Addition binds tighter than shift, so red shifts by 19 and green by 10, placing each field in
   * the top bits of its byte: 0xFFFF becomes 0xF80000 | 0xFC00 | 0xF8 = 0xF8FCF8, and 0 stays 0.
   */
  public int From565To32(int color)
  {
    int r = RGB565_R(color) << 16 + 3;
    int g = RGB565_G(color) << 8 + 2;
    int b = RGB565_B(color) << 3;
    return r | g | b;
  }
  
  /**
   * Returns the m-th bitcount-wide field counted from the low end, with m starting at 1: bitcount
   * 4, m 2, buff 0xAB masks with 0xF0 to 0xA0, then shifts right 4 to 0xA.
   */
  public int GET_COLORINDEX_FROM_BIT(int buff, int bitcount, int m)
  {
    int ci = (1 << bitcount) - 1 << bitcount * (m - 1) & buff;
    ci >>= bitcount * (m - 1);
    return ci;
  }
  
  /**
   * Rounds x up to a multiple of 4: 5 becomes 8, while 8 and 0 stay as they are.
   */
  public int GET4BYTE(int x)
  {
    return x + 3 & 0xFFFFFFFC;
  }
  
  public int HU2D_SetDeviceInfo()
  {
    return 1;
  }
  
  public int HU2D_GetScreenWidth()
  {
    return cGameCanvas.REAL_WIDTH;
  }
  
  public int HU2D_GetScreenWidth1()
  {
    return cGameCanvas.REAL_WIDTH1;
  }
  
  public int HU2D_GetScreenHeight()
  {
    return cGameCanvas.REAL_HEIGHT;
  }
  
  public int HU2D_GetScreenHeight1()
  {
    return cGameCanvas.REAL_HEIGHT1;
  }
  
  public HUBUFF HU2D_GetBackBufferImage()
  {
    this.g_MainCanvas.PrintLog("HU2D_GetBackBufferImage");
    int a = 1 / 0;
    
    return null;
  }
  
  /**
   * Draws the region (nXSrc, nYSrc, nWidth, nHeight) of the image at (nXDest, nYDest). It trims
   * the region first to the image and then to the screen, and shifts the source origin so the
   * visible part still lines up with its place on screen, mirrored or not. pHuImgSrc must be
   * non-null, with w and h set as the loaders do.
   */
  public void HU2D_DrawImage(int nXDest, int nYDest, int nWidth, int nHeight, HUIMG pHuImgSrc, int nXSrc, int nYSrc, int nEffectMode)
  {
    // Source clipping: a negative origin shrinks the size by the overhang, so nXSrc -3 with nWidth
    // 20 becomes nXSrc 0 with nWidth 17; the destination point does not move.
    if (nXSrc < 0)
    {
      nWidth += nXSrc;
      nXSrc = 0;
    }
    if (nYSrc < 0)
    {
      nHeight += nYSrc;
      nYSrc = 0;
    }
    if (nXSrc + nWidth > pHuImgSrc.w) {
      nWidth = pHuImgSrc.w - nXSrc;
    }
    if (nYSrc + nHeight > pHuImgSrc.h) {
      nHeight = pHuImgSrc.h - nYSrc;
    }
    // Screen clipping works on copies, so nWidth and nHeight keep the pre-screen size that the
    // source shift below compares against.
    int xView = nXDest;
    int yView = nYDest;
    int wView = nWidth;
    int hView = nHeight;
    if (xView < 0)
    {
      wView += xView;
      xView = 0;
    }
    if (xView + wView > cGameCanvas.REAL_WIDTH) {
      wView = cGameCanvas.REAL_WIDTH - xView;
    }
    if (yView < 0)
    {
      hView += yView;
      yView = 0;
    }
    if (yView + hView > cGameCanvas.REAL_HEIGHT) {
      hView = cGameCanvas.REAL_HEIGHT - yView;
    }
    // A fully off-screen region draws nothing, and so does a size the source trim made zero or
    // negative.
    if ((wView <= 0) || (hView <= 0)) {
      return;
    }
    // When the screen cut off columns, the source start moves to match. Unmirrored, only a left
    // cut matters, so nXDest -5 adds 5 to nXSrc. Mirrored, the image's right end shows at the
    // left, so the shift is the total cut minus the left cut. For nXDest -5 and nWidth 20 with no
    // right cut, wView is 15 and the shift is 5 - 5 = 0, keeping source columns 0..14. A 10-column
    // right cut instead shifts by 10, keeping columns 10..19.
    if (nWidth != wView) {
      if (((nEffectMode & 0x800) != 0) || ((nEffectMode & 0x2000) != 0))
      {
        nXSrc += nWidth - wView;
        if (nXDest < 0) {
          nXSrc += nXDest;
        }
      }
      else
      {
        if (nXDest < 0) {
          nXSrc -= nXDest;
        }
      }
    }
    // Same rule for rows, with REVERSE_Y or REVERSE_XY marking a vertical flip.
    if (nHeight != hView) {
      if (((nEffectMode & 0x1000) != 0) || ((nEffectMode & 0x2000) != 0))
      {
        nYSrc += nHeight - hView;
        if (nYDest < 0) {
          nYSrc += nYDest;
        }
      }
      else
      {
        if (nYDest < 0) {
          nYSrc -= nYDest;
        }
      }
    }
    // The transform argument is 2 for REVERSE_X, 1 for REVERSE_Y, 3 for REVERSE_XY and 0
    // otherwise. The bits are tested in that order, so REVERSE_X wins when several are set, and
    // the GRAY bit picks drawRegion1 over drawRegion.
    if ((nEffectMode & 0x800) != 0)
    {
      if ((nEffectMode & 0x100) != 0) {
        this.g_MainCanvas.m_graphics.drawRegion1(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 2, xView, yView, Graphics.TOP | Graphics.LEFT);
      } else {
        this.g_MainCanvas.m_graphics.drawRegion(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 2, xView, yView, Graphics.TOP | Graphics.LEFT);
      }
    }
    else if ((nEffectMode & 0x1000) != 0)
    {
      if ((nEffectMode & 0x100) != 0) {
        this.g_MainCanvas.m_graphics.drawRegion1(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 1, xView, yView, Graphics.TOP | Graphics.LEFT);
      } else {
        this.g_MainCanvas.m_graphics.drawRegion(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 1, xView, yView, Graphics.TOP | Graphics.LEFT);
      }
    }
    else if ((nEffectMode & 0x2000) != 0)
    {
      if ((nEffectMode & 0x100) != 0) {
        this.g_MainCanvas.m_graphics.drawRegion1(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 3, xView, yView, Graphics.TOP | Graphics.LEFT);
      } else {
        this.g_MainCanvas.m_graphics.drawRegion(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 3, xView, yView, Graphics.TOP | Graphics.LEFT);
      }
    }
    else if ((nEffectMode & 0x100) != 0) {
      this.g_MainCanvas.m_graphics.drawRegion1(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 0, xView, yView, Graphics.TOP | Graphics.LEFT);
    } else {
      this.g_MainCanvas.m_graphics.drawRegion(pHuImgSrc.ImageObject, nXSrc, nYSrc, wView, hView, 0, xView, yView, Graphics.TOP | Graphics.LEFT);
    }
  }
  
  /**
   * Draws plainly when cGameCanvas.m_RemoveEffect is set, when color and nAlpha are both 0, or
   * when nAlpha is 32, which is full source weight on the 0–32 scale of HU2D_CalcPixel32. Any
   * other pair goes to HU2D_DrawImageEffect_My.
   */
  public void HU2D_DrawImageEffect(int nXDest, int nYDest, int nWidth, int nHeight, HUIMG pHuImgSrc, int nXSrc, int nYSrc, int color, int nAlpha, int nEffectMode)
  {
    if (cGameCanvas.m_RemoveEffect) {
      HU2D_DrawImage(nXDest, nYDest, nWidth, nHeight, pHuImgSrc, nXSrc, nYSrc, nEffectMode);
    } else if (((color != 0) || (nAlpha != 0)) && (nAlpha != 32)) {
      HU2D_DrawImageEffect_My(nXDest, nYDest, nWidth, nHeight, pHuImgSrc, nXSrc, nYSrc, color, nAlpha, nEffectMode);
    } else {
      HU2D_DrawImage(nXDest, nYDest, nWidth, nHeight, pHuImgSrc, nXSrc, nYSrc, nEffectMode);
    }
  }
  
  public void HU2D_DrawImageEffect_My(int nXDest, int nYDest, int nWidth, int nHeight, HUIMG pHuImgSrc, int nXSrc, int nYSrc, int color, int nAlpha, int nEffectMode)
  {
    if (cGameCanvas.m_RemoveEffect) {
      HU2D_DrawImage(nXDest, nYDest, nWidth, nHeight, pHuImgSrc, nXSrc, nYSrc, nEffectMode);
    }
  }
  
  /**
   * Sets the mode only while none is active, so a call while g_nScreenEffectMode is nonzero
   * returns false and keeps the old mode and value. Passing mode 0 succeeds and leaves the next
   * call free to set a mode.
   */
  public boolean HU2D_SetScreenMode(int nMode, int nValue)
  {
    if (this.g_nScreenEffectMode != 0) {
      return false;
    }
    this.g_nScreenEffectMode = nMode;
    this.g_nScreenEffectValue = nValue;
    
    return true;
  }
  
  /**
   * stretch is fixed at 0, so this always draws through HU2D_DrawImageEffect at the destination
   * size, and nWidthSrc and nHeightSrc do not change the result.
   */
  public void HU2D_DrawImageEffectStretch(int nXDest, int nYDest, int nWidthDest, int nHeightDest, HUIMG pHuImgSrc, int nXSrc, int nYSrc, int nWidthSrc, int nHeightSrc, int color, int nAlpha, int nEffectMode)
  {
    int stretch = 0;
    if (stretch == 0) {
      HU2D_DrawImageEffect(nXDest, nYDest, nWidthDest, nHeightDest, pHuImgSrc, nXSrc, nYSrc, color, nAlpha, nEffectMode);
    } else {
      this.g_MainCanvas.PrintLog("HU2D_DrawImageEffectStretch");
      int a = 1 / stretch;
    }
  }
  
  /**
   * An nScale of 1 or less draws unscaled through HU2D_DrawImage, and color and nAlpha are not
   * passed on.
   */
  public void HU2D_DrawImageEffectScale(int nXDest, int nYDest, int nWidth, int nHeight, HUIMG pHuImgSrc, int nXSrc, int nYSrc, int nScale, int color, int nAlpha, int nEffectMode)
  {
    HU_RECT dest = new HU_RECT();
    HU_RECT src = new HU_RECT();
    if (nScale <= 1) {
      HU2D_DrawImage(nXDest, nYDest, nWidth, nHeight, pHuImgSrc, nXSrc, nYSrc, nEffectMode);
    }
  }
  
  /**
   * color is a 565 value widened by From565To32; nAlpha and nEffectMode are not used, here or in
   * HU2D_DrawRect.
   */
  public void HU2D_DrawLine(int x1, int y1, int x2, int y2, int color, int nAlpha, int nEffectMode)
  {
    this.g_MainCanvas.m_graphics.setColor(From565To32(color));
    this.g_MainCanvas.m_graphics.drawLine(x1, y1, x2, y2);
  }
  
  public void HU2D_DrawRect(int x, int y, int w, int h, int color, int nAlpha, int nEffectMode)
  {
    this.g_MainCanvas.m_graphics.setColor(From565To32(color));
    this.g_MainCanvas.m_graphics.drawRect(x, y, w, h);
  }
  
  public void HU2D_DrawFillRectEffect(int x, int y, int w, int h, int color, int nAlpha, int nEffectMode)
  {
    if (cGameCanvas.m_RemoveEffect) {
      HU2D_DrawFillRect(x, y, w, h, color);
    }
  }
  
  public void HU2D_DrawFillRect(int x, int y, int w, int h, int color)
  {
    this.g_MainCanvas.m_graphics.setColor(From565To32(color));
    this.g_MainCanvas.m_graphics.fillRect(x, y, w, h);
  }
  
  public void HU2D_DrawEllipse(int x_center, int y_center, int x_width, int y_height, int color, int nAlpha, int nEffectMode) {}
  
  public void HU2D_ClearScreen(int color)
  {
    HU2D_DrawFillRect(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT, color);
  }
  
  public void HU2D_ClearScreenBlack()
  {
    HU2D_DrawFillRect(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT, 0);
  }
  
  public void HU2D_ClearScreenWhite()
  {
    // -1 has every 565 bit set, so From565To32 turns it into 0xF8FCF8 on screen.
    HU2D_DrawFillRect(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT, -1);
  }
  
  /**
   * Returns 2, equal to HIFFILETYPE_OVERLAYFILE, for the listed file ids and 0, HIFFILETYPE_NONE,
   * for all others; 1 is never returned.
   */
  public int GetHifFileType(int nFile)
  {
    if ((nFile == 141) || (nFile == 142) || (nFile == 143) || (nFile == 144) || (nFile == 145) || (nFile == 146) || (nFile == 147) || (nFile == 148) || (nFile == 149) || (nFile == 150) || (nFile == 151) || (nFile == 152) || (nFile == 42) || (nFile == 43) || (nFile == 44) || (nFile == 45) || (nFile == 46) || (nFile == 47) || (nFile == 48) || (nFile == 79) || (nFile == 80) || (nFile == 81) || (nFile == 82) || (nFile == 83) || (nFile == 84) || (nFile == 87) || (nFile == 89) || (nFile == 90) || (nFile == 121) || (nFile == 122) || (nFile == 123) || (nFile == 265) || (nFile == 266) || (nFile == 267) || (nFile == 260) || (nFile == 261) || (nFile == 262) || (nFile == 241) || (nFile == 244) || (nFile == 238) || (nFile == 258) || (nFile == 259)) {
      return 2;
    }
    return 0;
  }
  
  /**
   * Loads "<nFile>.png", so nFile 42 loads "42.png", and nFolder plays no part; on success w and h
   * are taken from the loaded image.
   */
  boolean HU2D_LoadImageFromRes_My(int nFolder, int nFile, HUIMG pHuImgSrc)
  {
    String fname = nFile + ".png";
    try
    {
      pHuImgSrc.ImageObject = Image.createImage(fname);
      pHuImgSrc.w = pHuImgSrc.ImageObject.getWidth();
      pHuImgSrc.h = pHuImgSrc.ImageObject.getHeight();
      return true;
    }
    catch (Exception e)
    {
      pHuImgSrc.ImageObject = null;
    }
    return false;
  }
  
  public boolean HU2D_LoadImageFromRes(int nFolder, int nFile, HUIMG pHuImgSrc)
  {
    return HU2D_LoadImageFromRes_My(nFolder, nFile, pHuImgSrc);
  }
  
  /**
   * nPaletteID is not read, so the image loads just as HU2D_LoadImageFromRes loads it.
   */
  public boolean Wook_LoadImageFromRes_Palette(int nFolder, int nFile, HUIMG pHuImgSrc, byte[] nPaletteID)
  {
    return HU2D_LoadImageFromRes_My(nFolder, nFile, pHuImgSrc);
  }
  
  /**
   * Only the image reference is dropped; w and h keep their last values.
   */
  public void HU2D_DeleteImage(HUIMG pHuImg)
  {
    pHuImg.ImageObject = null;
  }
  
  /**
   * Runs each set effect bit in a fixed order on 0xRRGGBB colors, with each stage reading the
   * previous stage's nResult. nAlpha is a weight out of 32, since each >>5 divides by 32, so it
   * should stay within 0..32. Only the OVERLAY and COLOROVERLAY stages clamp channels to 255.
   */
  public int HU2D_CalcPixel32(int nSrc, int nDest, int color, int nAlpha, int nEffectMode)
  {
    int nResult = nSrc;
    // COLOR mixes the source with color by nAlpha/32, so sr 200, red 100 and nAlpha 8 give (1600 +
    // 2400) >> 5 = 125. With FAST the two are averaged and nAlpha is ignored.
    if ((nEffectMode & 0x10) != 0)
    {
      int dalpha = 32 - nAlpha;
      int sr = nResult >> 16 & 0xFF;
      int sg = nResult >> 8 & 0xFF;
      int sb = nResult & 0xFF;
      int dr = color >> 16 & 0xFF;
      int dg = color >> 8 & 0xFF;
      int db = color & 0xFF;
      if ((nEffectMode & 0x10000000) != 0)
      {
        sr = sr + dr >> 1;
        sg = sg + dg >> 1;
        sb = sb + db >> 1;
      }
      else
      {
        sr = (sr * nAlpha + dr * dalpha >> 5);
        sg = (sg * nAlpha + dg * dalpha >> 5);
        sb = (sb * nAlpha + db * dalpha >> 5);
      }
      nResult = sr << 16 | sg << 8 | sb;
    }
    // BLEND uses the same weighted mix, but against the destination pixel nDest instead of color.
    if ((nEffectMode & 0x20) != 0)
    {
      int dalpha = 32 - nAlpha;
      int sr = nResult >> 16 & 0xFF;
      int sg = nResult >> 8 & 0xFF;
      int sb = nResult & 0xFF;
      int dr = nDest >> 16 & 0xFF;
      int dg = nDest >> 8 & 0xFF;
      int db = nDest & 0xFF;
      sr = sr * nAlpha + dr * dalpha >> 5;
      sg = sg * nAlpha + dg * dalpha >> 5;
      sb = sb * nAlpha + db * dalpha >> 5;
      nResult = sr << 16 | sg << 8 | sb;
    }
    // OVERLAY adds the alpha-scaled source to nDest and clamps: sr 200 at nAlpha 16 is 100, and
    // adding dr 200 gives 300, clamped to 255.
    if ((nEffectMode & 0x40) != 0)
    {
      int sr = nResult >> 16 & 0xFF;
      int sg = nResult >> 8 & 0xFF;
      int sb = nResult & 0xFF;
      int dr = nDest >> 16 & 0xFF;
      int dg = nDest >> 8 & 0xFF;
      int db = nDest & 0xFF;
      sr = (sr * nAlpha >> 5) + dr;
      sg = (sg * nAlpha >> 5) + dg;
      sb = (sb * nAlpha >> 5) + db;
      if (sr > 255) {
        sr = 255;
      }
      if (sg > 255) {
        sg = 255;
      }
      if (sb > 255) {
        sb = 255;
      }
      nResult = sr << 16 | sg << 8 | sb;
    }
    // COLOROVERLAY scales each source channel by color's channel over 32 and then by nAlpha over
    // 32, adds nDest and clamps. Color channels are full 0–255 values, so one above 32 brightens
    // the source before alpha is applied.
    if ((nEffectMode & 0x80) != 0)
    {
      int sr = nResult >> 16 & 0xFF;
      int sg = nResult >> 8 & 0xFF;
      int sb = nResult & 0xFF;
      int dr = nDest >> 16 & 0xFF;
      int dg = nDest >> 8 & 0xFF;
      int db = nDest & 0xFF;
      int cr = color >> 16 & 0xFF;
      int cg = color >> 8 & 0xFF;
      int cb = color & 0xFF;
      sr = (sr * cr >> 5) * nAlpha >> 5;
      sg = (sg * cg >> 5) * nAlpha >> 5;
      sb = (sb * cb >> 5) * nAlpha >> 5;
      sr += dr;
      sg += dg;
      sb += db;
      if (sr > 255) {
        sr = 255;
      }
      if (sg > 255) {
        sg = 255;
      }
      if (sb > 255) {
        sb = 255;
      }
      nResult = sr << 16 | sg << 8 | sb;
    }
    // GRAY writes (r + g + b + 128) >> 2 into all three channels, so white 255, 255, 255 gives 893
    // >> 2 = 223.
    if ((nEffectMode & 0x100) != 0)
    {
      int sr = nResult >> 16 & 0xFF;
      int sg = nResult >> 8 & 0xFF;
      int sb = nResult & 0xFF;
      int sum = sr + sg + sb + 128 >> 2;
      nResult = sum << 16 | sum << 8 | sum;
    }
    // TWOGRAY uses the same sum and gives 0 below 128, else 65535 (0x00FFFF).
    if ((nEffectMode & 0x200) != 0)
    {
      int sr = nResult >> 16 & 0xFF;
      int sg = nResult >> 8 & 0xFF;
      int sb = nResult & 0xFF;
      if (sr + sg + sb + 128 >> 2 < 128) {
        nResult = 0;
      } else {
        nResult = 65535;
      }
    }
    // FILM inverts each channel to 255 minus its value.
    if ((nEffectMode & 0x400) != 0)
    {
      int sr = nResult >> 16 & 0xFF;
      int sg = nResult >> 8 & 0xFF;
      int sb = nResult & 0xFF;
      sr = 255 - sr;
      sg = 255 - sg;
      sb = 255 - sb;
      nResult = sr << 16 | sg << 8 | sb;
    }
    return nResult;
  }
  
  public int HU2D_MAKERGB(int r, int g, int b)
  {
    return MAKERGB565(r, g, b);
  }
  
  /**
   * Draws at y - 2 with the top-left anchor; nAlpha and nEffectMode are not used, and
   * HUFONT_DrawEffectTextBold draws the same way.
   */
  public void HUFONT_DrawEffectText(int x, int y, String Buff, int color, int nAlpha, int nEffectMode)
  {
    int nColor32 = From565To32(color);
    this.g_MainCanvas.m_graphics.setColor(nColor32);
    this.g_MainCanvas.m_graphics.drawString(Buff, x, y - 2, Graphics.TOP | Graphics.LEFT);
  }
  
  public void HUFONT_DrawEffectTextBold(int x, int y, String Buff, int color, int nAlpha, int nEffectMode)
  {
    int nColor32 = From565To32(color);
    this.g_MainCanvas.m_graphics.setColor(nColor32);
    this.g_MainCanvas.m_graphics.drawString(Buff, x, y - 2, Graphics.TOP | Graphics.LEFT);
  }
  
  /**
   * Returns the shared buffer and reallocates only when it is null or shorter than size, so the
   * array may be longer than asked and still hold old data. The old array is released and the
   * canvas gc() is called before the new one is allocated. All callers share this array, so a
   * reference kept from an earlier call stops being the current buffer after a larger request.
   */
  public int[] GetImageRGBBuff(int size)
  {
    if ((this.g_ImageRGBData == null) || (this.g_ImageRGBData.length < size))
    {
      this.g_ImageRGBData = null;
      this.g_MainCanvas.gc();
      this.g_ImageRGBData = new int[size];
    }
    return this.g_ImageRGBData;
  }
}
