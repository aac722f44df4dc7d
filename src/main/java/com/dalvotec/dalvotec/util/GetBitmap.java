/*
 * Fetches an image over HTTP through the OkHttp client that OkHttpUtils shares, and decodes the
 * body into a Bitmap. A single eagerly created instance serves all callers. Network errors and
 * non-success responses give null instead of an exception.
 */
package com.dalvotec.dalvotec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class GetBitmap {

    private static final GetBitmap instance = new GetBitmap();

    public static GetBitmap getInstance() {
        return instance;
    }

    /**
     * Downloads and decodes the image at url, blocking; null when it can't be had.
     */
    public Bitmap returnBitMap(String url) {
        Request request = new Request.Builder().url(url).build();
        // Try-with-resources closes the response and its body stream once the decoder has read it.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.e(e.toString());
            return null;
        }
    }
}
