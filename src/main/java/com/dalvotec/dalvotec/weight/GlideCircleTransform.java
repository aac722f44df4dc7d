package com.dalvotec.dalvotec.weight;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalvotec.dalvotec.util.BackgroudUtil;

/**
 * Cuts a loaded image to the largest centred circle.
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BackgroudUtil.makeRoundCorner(toTransform);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
