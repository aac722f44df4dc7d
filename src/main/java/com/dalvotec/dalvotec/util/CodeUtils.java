/*
 * Draws four-character picture captchas and remembers the last code drawn, so a form can compare
 * the user's input with getCode. The single shared instance holds the screen density taken from
 * the application context, so every picture has the same size in dp on any screen. Each
 * createBitmap call replaces the stored code.
 */
package com.dalvotec.dalvotec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture captcha: createBitmap draws a new random code, getCode returns the last one drawn.
 */
public class CodeUtils {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static CodeUtils instance;
    private final Random random = new Random();
    private final float density;
    private String code;

    private CodeUtils(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Created on first use from the application context, so it keeps no activity alive.
     */
    public static CodeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CodeUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Each call picks a new code and draws it on a light grey 100×40 dp tile.
     */
    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();
        int width = (int) (100 * density);
        int height = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(26 * density);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            // Characters step 22 dp apart from 10 dp, so the fourth starts at 76 dp. Each baseline
            // falls at random between 28 and 33 dp, which makes the text uneven.
            canvas.drawText(String.valueOf(code.charAt(i)), (10 + i * 22) * density, (28 + random.nextInt(6)) * density, paint);
        }
        paint.setStrokeWidth(density);
        // Three random lines, 1 dp wide, cross the picture as noise.
        for (int i = 0; i < 3; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    /**
     * Null until createBitmap has run once.
     */
    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel is below 160, so every character and line is darker than the 238 grey
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
