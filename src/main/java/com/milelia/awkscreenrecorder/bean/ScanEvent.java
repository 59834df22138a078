/*
 * Pairs an int type with a string named various. Both are set only by the constructor, so the 0
 * default never survives.
 */
package com.milelia.awkscreenrecorder.bean;

public class ScanEvent {
    private int type = 0;
    private String various;

    public ScanEvent(int type, String various) {
        this.type = type;
        this.various = various;
    }

    public int getType() {
        return this.type;
    }

    public String getVarious() {
        return this.various;
    }
}
