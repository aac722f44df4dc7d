/*
 * Serializable holder of seven public String fields, including title, content, time and order ids.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class Message implements Serializable {

    public String title;
    public String id;
    public String order_no;
    public String time;
    public String content;
    public String order_id;
    public String user_id;
}
