/*
 * Fixes the app to the production server with debug mode turned off.
 */
package com.cytaren.vx;

import com.cytaren.vx.common.util.VxAppServer;

final public class AppConfig {
    
    public static final VxAppServer server = VxAppServer.PROD;
    public static final Boolean debugMode = false;
}
