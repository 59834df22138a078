package com.milelia.awkscreenrecorder.bean;

public enum ImageSuffix {
    UNKNOWN("UNKNOWN"),
    PNG("PNG"),
    GIF("GIF"),
    JPEG("JPG"),
    WEBP("WEBP");

    public String suffix;

    /**
     * Matching is on the constant name, not the suffix. "JPEG" matches but "jpg" returns UNKNOWN.
     */
    public static ImageSuffix from(String suffix2) {
        for (ImageSuffix beauty : values()) {
            if (beauty.name().equalsIgnoreCase(suffix2)) {
                return beauty;
            }
        }
        return UNKNOWN;
    }

    public String getSuffix() {
        return this.suffix;
    }

    private ImageSuffix(String type) {
        this.suffix = type;
    }

    /**
     * For example, JPEG gives ".jpg" and UNKNOWN gives ".unknown".
     */
    public String getFileSuffix() {
        StringBuilder sb = new StringBuilder();
        sb.append(".");
        sb.append(getSuffix().toLowerCase());
        return sb.toString();
    }
}
