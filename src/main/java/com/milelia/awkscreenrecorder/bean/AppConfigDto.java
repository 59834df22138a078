package com.milelia.awkscreenrecorder.bean;

/**
 * Every flag here is held as a String, so callers compare text rather than booleans. A field
 * absent from the source stays null.
 */
public class AppConfigDto {
    public String getIsChieldWechatPay() {
        return this.isChieldWechatPay;
    }

    public void setIsChieldWechatPay(String isChieldWechatPay2) {
        this.isChieldWechatPay = isChieldWechatPay2;
    }

    /**
     * This is null until set. Callers that compare it must put the constant first to avoid an
     * exception.
     */
    private String isChieldWechatPay;

    public String getIsChieldAlipay() {
        return this.isChieldAlipay;
    }

    public void setIsChieldAlipay(String isChieldAlipay2) {
        this.isChieldAlipay = isChieldAlipay2;
    }

    private String isChieldAlipay;

    public String getIsBlockRetrieval() {
        return this.isBlockRetrieval;
    }

    public void setIsBlockRetrieval(String isBlockRetrieval2) {
        this.isBlockRetrieval = isBlockRetrieval2;
    }

    private String isBlockRetrieval;
    private String isMandatoryUpdate;
    private String isUpdate;
    private String appDownloadUrl;

    public String getIsInterfaceReplace() {
        return this.isInterfaceReplace;
    }

    public void setIsInterfaceReplace(String isInterfaceReplace2) {
        this.isInterfaceReplace = isInterfaceReplace2;
    }

    private String isInterfaceReplace;


    public String getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(String isUpdate2) {
        this.isUpdate = isUpdate2;
    }

    public String getIsMandatoryUpdate() {
        return this.isMandatoryUpdate;
    }

    public void setIsMandatoryUpdate(String isMandatoryUpdate2) {
        this.isMandatoryUpdate = isMandatoryUpdate2;
    }

    public String getAppDownloadUrl() {
        return this.appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl2) {
        this.appDownloadUrl = appDownloadUrl2;
    }

    /**
     * The output lists all seven fields. Null values print as "null" inside the quotes.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppConfigDto{isUpdate='");
        sb.append(this.isUpdate);
        sb.append('\'');
        sb.append(", isMandatoryUpdate='");
        sb.append(this.isMandatoryUpdate);
        sb.append('\'');
        sb.append(", appDownloadUrl='");
        sb.append(this.appDownloadUrl);
        sb.append('\'');
        sb.append(", isInterfaceReplace='");
        sb.append(this.isInterfaceReplace);
        sb.append('\'');
        sb.append(", isBlockRetrieval='");
        sb.append(this.isBlockRetrieval);
        sb.append('\'');
        sb.append(", isChieldWechatPay='");
        sb.append(this.isChieldWechatPay);
        sb.append('\'');
        sb.append(", isChieldAlipay='");
        sb.append(this.isChieldAlipay);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
