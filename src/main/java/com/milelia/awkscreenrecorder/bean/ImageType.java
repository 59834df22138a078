/*
 * Maps a string to a constant by matching the name ignoring case. Null or unmatched input gives
 * UNKNOWN.
 */
package com.milelia.awkscreenrecorder.bean;

public enum ImageType {
    IMAGECACHE,
    IMAGE,
    UNKNOWN;

    public static ImageType from(String type) {
        for (ImageType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
