/*
 * Wraps Glide to load a URL, a resource id or an in-memory bitmap into an ImageView. Each method
 * adds what its caller needs: a placeholder, a circular crop, rounded corners or a fixed decode
 * size. The rounded corners come from the nested transformation.
 */
package com.dalvotec.dalvotec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.weight.GlideCircleTransform;

import java.io.ByteArrayOutputStream;

public class GlideUitl {

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.img_default).into(imageView);
    }

    public static void loadImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Loads the image cut to a circle, as used for avatars.
     */
    public static void loadRandImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.app_logo).transform(new GlideCircleTransform(context)).into(imageView);
    }

    public static void loadLocalRandImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).transform(new GlideCircleTransform(context)).into(imageView);
    }

    /**
     * Loads the image centre-cropped with corners rounded by radiusDp.
     */
    public static void loadRundCornerImg(Context context, String url, int radiusDp, ImageView imageView) {
        // The order of transforms matters. CenterCrop first fills the target box, then the corners
        // are cut from its output; the other way round, cropping would trim the rounded corners
        // away.
        Glide.with(context).load(url).placeholder(R.drawable.img_default)
                .transform(new CenterCrop(context), new RoundCornerTransform(context, radiusDp)).into(imageView);
    }

    public static void loadOveriidImg(Context context, String url, ImageView imageView, int width, int height) {
        // override makes Glide decode at width by height pixels instead of the view's measured
        // size.
        Glide.with(context).load(url).placeholder(R.drawable.img_default).override(width, height).into(imageView);
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Glide is given bytes here rather than a Bitmap, so the bitmap is re-encoded as lossless
        // PNG and Glide decodes it again. The quality value of 100 has no effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Glide.with(context).load(out.toByteArray()).into(imageView);
    }

    private static class RoundCornerTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, converted once from dp in the constructor.
         */
        private final float radius;

        RoundCornerTransform(Context context, int radiusDp) {
            super(context);
            // For example, 8 dp on a screen with density 3.0 gives a 24 px radius.
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, context.getResources().getDisplayMetrics());
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Draws into a new ARGB_8888 bitmap the size of the input, ignoring outWidth and
            // outHeight, so the area outside the corners stays transparent.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A CLAMP shader of the source paints its own pixels, so filling the rounded rectangle
            // with it copies the image only inside that shape.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys its cache on this id, so the radius in it keeps images with different
            // radii cached apart.
            return "RoundCornerTransform" + radius;
        }
    }
}
