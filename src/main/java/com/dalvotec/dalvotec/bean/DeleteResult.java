/*
 * Holds one message string, read through a getter and null until it is filled.
 */
package com.dalvotec.dalvotec.bean;

public class DeleteResult {

    private String message;

    public String getMessage() {
        return message;
    }
}
