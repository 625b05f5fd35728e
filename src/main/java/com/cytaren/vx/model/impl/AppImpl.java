package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.App;

public final class AppImpl implements App {

    private String packageName;

    @Override
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
