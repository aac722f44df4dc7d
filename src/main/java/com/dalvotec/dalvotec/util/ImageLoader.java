package com.dalvotec.dalvotec.util;

/**
 * The shared image loader the goods detail pages obtain; their images go through Glide, so it
 * holds no work of its own.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public enum Type {
        LIFO
    }

    public static ImageLoader getInstance(int threadCount, Type type) {
        return instance;
    }
}
