package com.dalvotec.dalvotec.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.dalvotec.dalvotec.bean.AdvertisementBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

public class BackgroudUtil {

    private static final String ADVERTISE_URL = "https://www.shop.example/index.php?controller=default_userapp&action=moveAdvertis";

    /**
     * Fetches the launch advertisement and caches it under its URL; the splash and advertisement
     * screens only read that cache.
     */
    public static void loaData(final Context context) {
        OkHttpUtils.post().url(ADVERTISE_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                AdvertisementBean bean = GsonUtil.parseJsonToBean(response, AdvertisementBean.class);
                if (bean != null && bean.getCode() == 200) {
                    saveStringData(context, ADVERTISE_URL, response);
                }
            }
        });
    }

    /**
     * The cache key is the URL without scheme and host: all host names of the code name one
     * backend, so a reply saved under one of them is found under any other.
     */
    private static String key(String url) {
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return path < 0 ? url : url.substring(path);
    }

    public static void saveStringData(Context context, String url, String data) {
        context.getSharedPreferences("url_cache", Context.MODE_PRIVATE).edit().putString(key(url), data).apply();
    }

    public static String getStringData(Context context, String url, String defValue) {
        return context.getSharedPreferences("url_cache", Context.MODE_PRIVATE).getString(key(url), defValue);
    }

    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Dims (alpha below 1) or restores (1) the whole window of the given activity.
     */
    public static void setBackground(Context context, float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void hideSoftKeyboard(Context context) {
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            hideSoftKeyboard(context, focus);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Gives each tab of the layout the given left and right margins (in dp), which narrows the
     * indicator under it to the tab's text area.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /**
     * Saves the picture as attach.jpg in the folder path, when external storage is mounted.
     */
    public static void setPictureToView(Bitmap bitmap, String path) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        new File(path).mkdirs();
        try (FileOutputStream out = new FileOutputStream(path + "attach.jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * The largest centred circle of the bitmap, transparent outside.
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
