/*
 * Extends a reward stage with the URL and package name of an app to download, both stored as plain
 * strings with getters and setters. All other stage state comes from RewardStageImpl.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.DownloadAppStage;

public final class DownloadAppStageImpl extends RewardStageImpl implements DownloadAppStage {

    private String appUrl;

    private String packageName;

    @Override
    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
