/*
 * Holds one freshness flag assigned by the constructor.
 */
package com.dalvotec.dalvotec.event;

public class MyInvoiceRefreshEvent {
    public boolean isFresh;
    public MyInvoiceRefreshEvent(boolean isFresh) {
        this.isFresh=isFresh;
    }
}
