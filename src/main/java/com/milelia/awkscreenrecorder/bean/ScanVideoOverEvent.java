/*
 * Wraps an immutable int type passed in when the event is created.
 */
package com.milelia.awkscreenrecorder.bean;

public class ScanVideoOverEvent {
    private final int type;

    public ScanVideoOverEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
