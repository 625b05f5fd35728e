/*
 * Holds the one process-wide AppComponent in an enum singleton. Calling init again replaces the
 * component.
 */
package com.cytaren.vx.di;

import android.content.Context;

public enum AppInjector {

    INSTANCE;

    private AppComponent component;

    public void init(Context appContext) {
        init(new AppModule(appContext));
    }

    public void init(AppModule module) {
        component = DaggerAppComponent.builder()
                .appModule(module)
                .build();
    }

    /**
     * Throws until either init overload has run.
     */
    public AppComponent getComponent(){
        if(component== null)
            throw new IllegalStateException("DaggerWrapper must be initialized before use");
        return component;
    }
}
