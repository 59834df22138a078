/*
 * Holds a set of app settings as plain strings, each with a getter and setter, plus a toString
 * that prints all seven. Nothing here parses or checks the values, so flags such as isUpdate or
 * isMandatoryUpdate stay text and callers decide what counts as on. Any field whose setter never
 * runs stays null.
 */
package com.milelia.awkscreenrecorder.bean;

public class AppConfigDto {
    public String getIsChieldWechatPay() {
        return this.isChieldWechatPay;
    }

    public void setIsChieldWechatPay(String isChieldWechatPay) {
        this.isChieldWechatPay = isChieldWechatPay;
    }

    private String isChieldWechatPay;

    public String getIsChieldAlipay() {
        return this.isChieldAlipay;
    }

    public void setIsChieldAlipay(String isChieldAlipay) {
        this.isChieldAlipay = isChieldAlipay;
    }

    private String isChieldAlipay;

    public String getIsBlockRetrieval() {
        return this.isBlockRetrieval;
    }

    public void setIsBlockRetrieval(String isBlockRetrieval) {
        this.isBlockRetrieval = isBlockRetrieval;
    }

    /**
     * These three fields sit apart from their accessors, which appear further down. Like the rest,
     * each starts null until its setter runs.
     */
    private String isBlockRetrieval;
    private String isMandatoryUpdate;
    private String isUpdate;
    private String appDownloadUrl;

    public String getIsInterfaceReplace() {
        return this.isInterfaceReplace;
    }

    public void setIsInterfaceReplace(String isInterfaceReplace) {
        this.isInterfaceReplace = isInterfaceReplace;
    }

    private String isInterfaceReplace;


    public String getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getIsMandatoryUpdate() {
        return this.isMandatoryUpdate;
    }

    public void setIsMandatoryUpdate(String isMandatoryUpdate) {
        this.isMandatoryUpdate = isMandatoryUpdate;
    }

    public String getAppDownloadUrl() {
        return this.appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    /**
     * Prints each field as name='value' in a fixed order. An unset field shows as 'null' inside
     * the quotes, for example isUpdate='null'.
     */
    public String toString() {
        return "AppConfigDto{isUpdate='" + this.isUpdate + '\'' + ", isMandatoryUpdate='" + this.isMandatoryUpdate + '\''
                + ", appDownloadUrl='" + this.appDownloadUrl + '\'' + ", isInterfaceReplace='" + this.isInterfaceReplace + '\''
                + ", isBlockRetrieval='" + this.isBlockRetrieval + '\'' + ", isChieldWechatPay='" + this.isChieldWechatPay + '\''
                + ", isChieldAlipay='" + this.isChieldAlipay + '\'' + '}';
    }
}
