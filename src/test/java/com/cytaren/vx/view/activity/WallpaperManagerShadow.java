package com.cytaren.vx.view.activity;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/**
 * Takes the place of Robolectric's ShadowWallpaperManager (named in robolectric.properties). That
 * shadow has methods for API 36 whose signatures name android.app.wallpaper.WallpaperDescription,
 * which the API 35 framework lacks, so WallpaperManager cannot even be initialized (as
 * LockScreenActivity does). Having no methods of its own, this lets the framework's code run.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
}
