/*
 * Describes one media item, addressed either by a file path or by a content Uri, along with its
 * creation time, size, name, selection flag and int type. Path-based constructors fill imgPath and
 * leave imgUri null and isUri false. Uri-based constructors fill imgUri and isUri and keep imgPath
 * as the empty string. The object is a Parcelable, and equals chooses how to compare from the
 * isUri flags.
 */
package com.milelia.awkscreenrecorder.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ImageInfo implements Parcelable {
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
    public long createTime;
    /**
     * Starts as the empty string rather than null, so items built from a Uri still hash and
     * compare on a non-null path.
     */
    public String imgPath = "";
    public Uri imgUri;
    public boolean isSystem = false;
    public boolean isUri = false;

    public ImageInfo(long createTime, Uri imgUri, long imgSize, boolean select, boolean isUri) {
        this.createTime = createTime;
        this.imgUri = imgUri;
        this.imgSize = imgSize;
        this.select = select;
        this.isUri = isUri;
    }

    public ImageInfo(long createTime, Uri imgUri, long imgSize, boolean select, boolean isUri, int type) {
        this.createTime = createTime;
        this.imgUri = imgUri;
        this.imgSize = imgSize;
        this.select = select;
        this.isUri = isUri;
        this.type = type;
    }

    public ImageInfo(long createTime, String imgPath, long imgSize, boolean select) {
        this.createTime = createTime;
        this.imgPath = imgPath;
        this.imgSize = imgSize;
        this.select = select;
    }

    public ImageInfo(long createTime, String imgPath, long imgSize, boolean select, int type) {
        this.createTime = createTime;
        this.imgPath = imgPath;
        this.imgSize = imgSize;
        this.select = select;
        this.type = type;
    }

    public ImageInfo(long createTime, String imgPath, long imgSize, boolean select, int type, boolean isSystem) {
        this.createTime = createTime;
        this.imgPath = imgPath;
        this.imgSize = imgSize;
        this.select = select;
        this.type = type;
        this.isSystem = isSystem;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side without
     * the other shifts every later value. isSystem is not in the stream, which leaves it false on
     * an unparceled item.
     */
    protected ImageInfo(Parcel in) {
        this.createTime = in.readLong();
        this.imgPath = in.readString();
        this.imgUri = in.readParcelable(Uri.class.getClassLoader());
        this.isUri = in.readByte() != 0;
        this.name = in.readString();
        this.imgSize = in.readLong();
        this.select = in.readByte() != 0;
        this.type = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeString(this.imgPath);
        dest.writeParcelable(this.imgUri, flags);
        // Booleans travel as a single byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        dest.writeByte(this.isUri ? (byte) 1 : 0);
        dest.writeString(this.name);
        dest.writeLong(this.imgSize);
        dest.writeByte(this.select ? (byte) 1 : 0);
        dest.writeInt(this.type);
    }

    public int describeContents() {
        return 0;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public long getImgSize() {
        return this.imgSize;
    }

    public String getName() {
        return this.name;
    }

    public boolean isUri() {
        return this.isUri;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgSize(long imgSize) {
        this.imgSize = imgSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(boolean uri) {
        this.isUri = uri;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long imgSize;
    public String name;

    public boolean select;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int type = 0;


    /**
     * Hashes only imgPath, so every Uri-built item that never had a path set shares the hash of
     * the empty string.
     */
    public int hashCode() {
        return Objects.hash(this.imgPath);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        // When both items have isUri set, this compares the path parts of their Uris, so both
        // imgUri values must be non-null; otherwise it compares imgPath. For example, two Uri
        // items whose paths are /m/1 are equal whatever else differs. A path item /m/1 checked
        // against a Uri item compares /m/1 with the Uri item's empty imgPath and is unequal.
        return ((ImageInfo) obj).isUri && this.isUri ? ((ImageInfo) obj).imgUri.getPath().equals(this.imgUri.getPath()) : this.imgPath.equals(((ImageInfo) obj).imgPath);
    }

    public String toString() {
        return "ImageInfo{createTime=" + this.createTime + ", imgPath='" + this.imgPath + '\'' + ", imgUri=" + this.imgUri
                + ", isUri=" + this.isUri + ", name='" + this.name + '\'' + ", imgSize=" + this.imgSize
                + ", select=" + this.select + ", type=" + this.type + '}';
    }
}
