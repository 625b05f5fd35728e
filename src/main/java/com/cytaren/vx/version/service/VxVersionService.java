package com.cytaren.vx.version.service;

import i.b.o;
import i.b.t;
import i.b_2;

/**
 * The endpoint is relative to the base URL of the client that builds this interface.
 */
public interface VxVersionService {

  String PATH = "oas/";
  String MODULE_PARAM = "module";
  String PACKAGE_PARAM = "packageName";
  String STORE_PARAM = "storeCode";

  /**
   * All three values go out as query parameters named by the constants above.
   */
  @o(a = PATH)
  b_2<CheckVersionResponse> versionCheck(@t(a = MODULE_PARAM) String module,
                                           @t(a = PACKAGE_PARAM) String packageName,
                                           @t(a = STORE_PARAM) String store);
}
