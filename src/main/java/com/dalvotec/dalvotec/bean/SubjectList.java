/*
 * Serializable holder of seven public Strings, including title, details, link and logo.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class SubjectList implements Serializable {

    public String id;
    public String img;
    public String title;
    public String details;
    public String link;
    public String logo;
    public String name;
}
