/*
 * Groups images under a folder name and path, with a cover image and an image list. Two folders
 * are equal when path and name match ignoring case, and objects of any other type fall back to
 * Object identity.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片文件夹实体类
 */
public class ImageFolder implements Serializable {

    /**
     * 文件夹名称
     */
    public String name;

    /**
     * 文件夹路径
     */
    public String path;

    /**
     * 文件夹的第一张图片实体类
     */
    public ImageItem cover;

    /**
     * 该文件夹下面的所有图片实体
     */
    public ArrayList<ImageItem> images;


    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Each char is folded as toLowerCase(toUpperCase(c)), the folding equalsIgnoreCase relies
        // on, so 'A' and 'a' both add 97 and equal folders hash alike; a null string adds 0.
        return 31 * caseInsensitiveHash(path) + caseInsensitiveHash(name);
    }

    private static int caseInsensitiveHash(String s) {
        if (s == null) return 0;
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }


}
