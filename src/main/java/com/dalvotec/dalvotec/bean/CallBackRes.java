/*
 * An empty class with no fields or methods of its own.
 */
package com.dalvotec.dalvotec.bean;

public class CallBackRes {
}
