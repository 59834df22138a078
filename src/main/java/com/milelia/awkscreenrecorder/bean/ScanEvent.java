package com.milelia.awkscreenrecorder.bean;

/**
 * This event carries an int type, which defaults to 0, together with a free-form string. Both are
 * set only through the constructor.
 */
public class ScanEvent {
    private int type = 0;
    private String various;

    public ScanEvent(int type2, String various2) {
        this.type = type2;
        this.various = various2;
    }

    public int getType() {
        return this.type;
    }

    public String getVarious() {
        return this.various;
    }
}
