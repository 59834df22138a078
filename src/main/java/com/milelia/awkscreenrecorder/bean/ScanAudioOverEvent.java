/*
 * Wraps a single string type, set once in the constructor and only read after that.
 */
package com.milelia.awkscreenrecorder.bean;

public class ScanAudioOverEvent {
    private String type;

    public ScanAudioOverEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
