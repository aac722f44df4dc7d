package com.dalvotec.dalvotec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploadUtil {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /**
     * Re-encodes the image as JPEG, lowering the quality until it fits in 100 KB (or quality 10).
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * Posts params as text fields and each bitmap as a JPEG file part named by its key, blocking
     * until the reply; run it off the main thread. Returns the reply body, or null on failure.
     */
    public static String uploadImageJpg(String url, Map<String, String> params, Map<String, Bitmap> files) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (Map.Entry<String, Bitmap> file : files.entrySet()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            file.getValue().compress(Bitmap.CompressFormat.JPEG, 100, out);
            body.addFormDataPart(file.getKey(), file.getKey() + ".jpg", RequestBody.create(JPEG, out.toByteArray()));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            LogUtil.e(e.toString());
            return null;
        }
    }
}
