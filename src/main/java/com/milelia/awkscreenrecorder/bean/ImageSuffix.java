/*
 * Lists image formats with display suffixes. from() matches enum names ignoring case and falls
 * back to UNKNOWN, so from("jpeg") gives JPEG but from("jpg") gives UNKNOWN.
 */
package com.milelia.awkscreenrecorder.bean;

public enum ImageSuffix {
    UNKNOWN("UNKNOWN"),
    PNG("PNG"),
    GIF("GIF"),
    JPEG("JPG"),
    WEBP("WEBP");

    public String suffix;

    public static ImageSuffix from(String suffix) {
        for (ImageSuffix value : values()) {
            if (value.name().equalsIgnoreCase(suffix)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public String getSuffix() {
        return this.suffix;
    }

    private ImageSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Lowercases the suffix and adds a leading dot, so JPEG gives .jpg.
     */
    public String getFileSuffix() {
        return "." + getSuffix().toLowerCase();
    }
}
