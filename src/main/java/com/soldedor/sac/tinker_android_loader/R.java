package com.soldedor.sac.tinker_android_loader;

public final class R {
  private R() {}
}
