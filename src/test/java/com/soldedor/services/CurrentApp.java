package com.soldedor.services;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host side: ARouter keeps the Application of its first init in static fields, and a later test's
 * fresh Application never reaches it (init runs once per JVM). Context-less navigation then starts
 * activities on a stale Application; this points ARouter at the current one.
 */
final class CurrentApp {
  private CurrentApp() {
  }

  static void attachRouter() {
    Object app = RuntimeEnvironment.getApplication();
    ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(CurrentApp.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    ReflectionHelpers.setStaticField(com.alibaba.android.arouter.core.LogisticsCenter.class, "mContext", app);
  }
}
