package com.cytaren.vx.model.read;

/**
 * Download app stage contract
 *
 */
public interface DownloadAppStage extends RewardStage {
    /**
     * Get app's package name
     *
     * @return app's package name
     */
    public String getPackageName();

    /**
     * Get app's URL
     *
     * @return app's URL
     */
    public String getAppUrl();
}
