package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.DeviceInfo;

public final class DeviceInfoImpl implements DeviceInfo {

    private long userId;

    private String token;

    @Override
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
