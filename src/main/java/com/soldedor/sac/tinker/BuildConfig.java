package com.soldedor.sac.tinker;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.soldedor.sac.tinker";
    public static final String MESSAGE = "I am the base apk";
    public static final String PLATFORM = "all";
    public static final String TINKER_ID = "1.0.56";
    public static final int VERSION_CODE = 56;
    public static final String VERSION_NAME = "1.0.56";
}
