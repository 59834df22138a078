/*
 * Holds one final int type, supplied by the constructor and never changed afterwards.
 */
package com.milelia.awkscreenrecorder.bean;

public class ScanImageOverEvent {
    private final int type;

    public int getType() {
        return this.type;
    }

    public ScanImageOverEvent(int type) {
        this.type = type;
    }
}
