package com.cytaren.vx.model.read;

/**
 * A partner app in which points can be redeemed, as listed by the appmall.
 */
public final class AppmallOasApp {

    private String appName;

    private String iconUrl;

    private String distributionUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDistributionUrl() {
        return distributionUrl;
    }

    public void setDistributionUrl(String distributionUrl) {
        this.distributionUrl = distributionUrl;
    }
}
