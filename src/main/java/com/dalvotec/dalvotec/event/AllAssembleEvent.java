/*
 * Carries one boolean, set in the constructor, as a message object.
 */
package com.dalvotec.dalvotec.event;

public class AllAssembleEvent {
    public boolean isrefresh;

    public AllAssembleEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}
