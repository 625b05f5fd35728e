/*
 * Retrofit interface for the version check: one POST to the relative path oas/, with module,
 * package name and store code sent as query parameters, returning a Call typed to
 * CheckVersionResponse.
 */
package com.cytaren.vx.version.service;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface VxVersionService {

  String PATH = "oas/";
  String MODULE_PARAM = "module";
  String PACKAGE_PARAM = "packageName";
  String STORE_PARAM = "storeCode";

  @POST(PATH)
  Call<CheckVersionResponse> versionCheck(@Query(MODULE_PARAM) String module,
                                           @Query(PACKAGE_PARAM) String packageName,
                                           @Query(STORE_PARAM) String store);
}
