/*
 * Wraps an int code, a massage string and an ArrayList of Message.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;

public class MessageBean {
    public int code;
    public ArrayList<Message> data;
    public String massage;
}
