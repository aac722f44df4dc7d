/*
 * Declares an empty class that has no fields or methods of its own.
 */
package com.dalvotec.dalvotec.bean;

public class ConfirmOrderBean {
}
