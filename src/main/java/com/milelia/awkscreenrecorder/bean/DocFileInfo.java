/*
 * Extends ImageInfo with an optional Drawable icon and reuses all of the parent's state, equality
 * and Parcel layout. Each constructor forwards to the matching ImageInfo constructor. Only the
 * six-argument constructor that takes a Drawable also stores the icon.
 */
package com.milelia.awkscreenrecorder.bean;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;

public class DocFileInfo extends ImageInfo {
    /**
     * Makes unparceling yield DocFileInfo instances instead of plain ImageInfo, although only the
     * parent's fields are read.
     */
    public static final Creator<DocFileInfo> CREATOR = new Creator<DocFileInfo>() {
        public DocFileInfo createFromParcel(Parcel source) {
            return new DocFileInfo(source);
        }

        public DocFileInfo[] newArray(int size) {
            return new DocFileInfo[size];
        }
    };

    public Drawable getIcon() {
        return this.icon;
    }

    /**
     * There is no setter, so the icon is fixed at construction. It stays null for every
     * constructor except the Drawable one, and that includes the Parcel constructor.
     */
    private Drawable icon;

    public DocFileInfo(long createTime, String imgPath, long imgSize, boolean select, int type) {
        super(createTime, imgPath, imgSize, select, type);
    }

    public DocFileInfo(long createTime, String imgPath, long imgSize, boolean select, int type, boolean isSystem) {
        super(createTime, imgPath, imgSize, select, type, isSystem);
    }

    public DocFileInfo(long createTime, String imgPath, long imgSize, boolean select) {
        super(createTime, imgPath, imgSize, select);
    }

    public DocFileInfo(long createTime, String imgPath, long imgSize, boolean select, int type, Drawable icon) {
        super(createTime, imgPath, imgSize, select, type);
        this.icon = icon;
    }

    public DocFileInfo(long createTime, Uri imgUri, long imgSize, boolean select, boolean isUri) {
        super(createTime, imgUri, imgSize, select, isUri);
    }

    public DocFileInfo(long createTime, Uri imgUri, long imgSize, boolean select, boolean isUri, int type) {
        super(createTime, imgUri, imgSize, select, isUri, type);
    }

    protected DocFileInfo(Parcel in) {
        super(in);
    }


}
