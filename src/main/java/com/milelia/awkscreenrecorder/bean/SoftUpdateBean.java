/*
 * Holds four string fields, download_url, package_name, platform and remark, each with a getter
 * and setter. The fields are also public, so code can change them without going through the
 * setters. All four start null.
 */
package com.milelia.awkscreenrecorder.bean;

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

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
