package com.milelia.awkscreenrecorder.bean;

public enum ImageType {
    IMAGECACHE,
    IMAGE,
    UNKNOWN;

    /**
     * The match ignores case, and null or unmatched input falls back to UNKNOWN.
     */
    public static ImageType from(String type) {
        for (ImageType beauty : values()) {
            if (beauty.name().equalsIgnoreCase(type)) {
                return beauty;
            }
        }
        return UNKNOWN;
    }
}
