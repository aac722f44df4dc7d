/*
 * Plain holder of three public Strings: name, url and img.
 */
package com.dalvotec.dalvotec.bean;

public class HomeTurn {

    public String name;
    public String url;
    public String img;
}
