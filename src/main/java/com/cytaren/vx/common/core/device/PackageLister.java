package com.cytaren.vx.common.core.device;

import java.util.List;

/**
 * Lists package names of installed apps.
 */
public interface PackageLister {

  /**
   * @return a {@link List} of all package names of the vx-access apps installed on the current device
   */
  List<String> listStorePackages();

  /**
   * @return {@link List} with the names of each installed package.
   */
  List<String> listAllPackages();
}
