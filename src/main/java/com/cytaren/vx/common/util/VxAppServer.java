/*
 * Lists the backend servers, each with its host name, plus a StoreBox enum adapter through which
 * PreferenceStore saves and reads the chosen server.
 */
package com.cytaren.vx.common.util;

public enum VxAppServer {

  PROD("rewards.example"),
  DEV("rewards-dev.example"),
  STAGE("rewards-stage.example"),
  DEMO("rewards-demo.example");

  private final String host;

  VxAppServer(String host) {
    this.host = host;
  }

  public String getHost() {
    return host;
  }

  public static final class TypeAdapter extends net.orange_box.storebox.adapters.extra.EnumTypeAdapter {

    public TypeAdapter() {
      super(VxAppServer.class);
    }
  }
}
