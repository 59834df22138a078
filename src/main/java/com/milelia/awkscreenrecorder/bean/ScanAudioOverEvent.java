package com.milelia.awkscreenrecorder.bean;

/**
 * This event carries a String type, unlike the int type used by the other scan events.
 */
public class ScanAudioOverEvent {
    private String type;

    public ScanAudioOverEvent(String type2) {
        this.type = type2;
    }

    public String getType() {
        return this.type;
    }
}
