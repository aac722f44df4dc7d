/*
 * Produces new bitmaps drawn from existing ones, with a watermark or with centred text. The
 * sources are never changed, and a null source gives null.
 */
package com.dalvotec.dalvotec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

public class BitmapUtils {

    /**
     * A copy of src with the watermark drawn at (paddingLeft, paddingTop); null without a source.
     */
    public static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        if (src == null || watermark == null) {
            return null;
        }
        // The result has exactly the size of src. Any part of the watermark beyond its edges is
        // cut off.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        return result;
    }

    /**
     * A copy of bitmap with text centred on it, sizeDp large, in the colour resource colorRes.
     */
    public static Bitmap drawTextToCenter(Context context, Bitmap bitmap, String text, int sizeDp, int colorRes) {
        if (bitmap == null) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colorRes is a colour resource id, not a colour value; sizeDp is turned into pixels for
        // the screen's density.
        paint.setColor(context.getResources().getColor(colorRes));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, context.getResources().getDisplayMetrics()));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // A mutable copy, because drawing needs a mutable bitmap and the source stays untouched.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The text's own bounds centre it. On a 200×100 bitmap with text 60 wide and 20 high, x is
        // 70 and the baseline is 60, so the glyphs sit roughly between y 40 and 60.
        new Canvas(result).drawText(text, (result.getWidth() - bounds.width()) / 2f,
                (result.getHeight() + bounds.height()) / 2f, paint);
        return result;
    }
}
