package com.soldedor.sac.testing;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host side: a device process installs Tinker once, when its Application starts; Robolectric starts a new
 * Application for every test in the same JVM, so the installed instance is cleared after each test.
 */
@Implements(className = "com.tencent.tinker.lib.tinker.Tinker", isInAndroidSdk = false)
public class ShadowTinker {
  @Resetter
  public static void reset() {
    try {
      Class<?> tinker = Class.forName("com.tencent.tinker.lib.tinker.Tinker");
      ReflectionHelpers.setStaticField(tinker, "sInstance", null);
      ReflectionHelpers.setStaticField(tinker, "sInstalled", false);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
