package com.soldedor.sac.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host side: a device process installs Tinker once, when its Application starts; Robolectric starts a new
 * Application for every test in the same JVM, so each one's Tinker replaces the one before.
 */
@Implements(className = "com.tencent.tinker.lib.tinker.Tinker", isInAndroidSdk = false)
public class ShadowTinker {
  @Implementation
  protected static void create(com.tencent.tinker.lib.tinker.Tinker tinker) throws ClassNotFoundException {
    ReflectionHelpers.setStaticField(Class.forName("com.tencent.tinker.lib.tinker.Tinker"), "sInstance", tinker);
  }
}
