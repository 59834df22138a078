package com.milelia.awkscreenrecorder.bean;

/**
 * The snake_case field names are kept as they are, since mapping by field name may depend on them.
 * Every field is public and may be null.
 */
public class SoftUpdateBean {
    public String download_url;
    public String package_name;
    public String platform;
    public String remark;

    public String getDownload_url() {
        return this.download_url;
    }

    public String getPackage_name() {
        return this.package_name;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setDownload_url(String download_url2) {
        this.download_url = download_url2;
    }

    public void setPackage_name(String package_name2) {
        this.package_name = package_name2;
    }

    public void setPlatform(String platform2) {
        this.platform = platform2;
    }

    public void setRemark(String remark2) {
        this.remark = remark2;
    }
}
