/*
 * Declares an empty Serializable class that has no fields or methods.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class GoShopCarList implements Serializable {
}
