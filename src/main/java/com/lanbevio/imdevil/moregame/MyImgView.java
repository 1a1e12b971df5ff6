/*
 * Builds a reflected cover bitmap in one static pass. It cuts out the lower half of the source and
 * flips it, then stacks it under the original with a small gap. Finally it masks the copy with a
 * fading gradient. The returned bitmap is new, and the temporary flipped copy is recycled before
 * returning.
 */
package com.lanbevio.imdevil.moregame;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader.TileMode;

/**
 * Cover images for the more-games strip.
 */
public class MyImgView
{
	/** Gap in pixels between an image and its reflection. */
	static final int REFLECTION_GAP = 4;

	/**
	 * Returns a new bitmap: the image, and below it a mirrored copy of its lower half that fades
	 * out towards the bottom.
	 */
	public static Bitmap createReflectedImage(Bitmap originalImage)
	{
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);
		// For a 200-pixel-high image this copies rows 100 to 199 upside down, so the row nearest
		// the original's bottom edge comes first.
		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);

		// Height is original plus gap plus half: 200 high gives 200 + 4 + 100 = 304.
		Bitmap result = Bitmap.createBitmap(width, height + REFLECTION_GAP + height / 2, Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(originalImage, 0, 0, null);
		canvas.drawBitmap(reflectionImage, 0, height + REFLECTION_GAP, null);

		// Keep the reflection's pixels under a gradient from half opacity to transparent.
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, height + REFLECTION_GAP, 0, result.getHeight(),
				0x80ffffff, 0x00ffffff, TileMode.CLAMP));
		// DST_IN keeps the pixels already drawn and scales their alpha by the gradient's, so the
		// reflection fades without any colour being added.
		paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
		canvas.drawRect(0, height + REFLECTION_GAP, width, result.getHeight(), paint);
		reflectionImage.recycle();
		return result;
	}
}
