package com.soldedor.sac.testing;

import android.app.Application;
import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host side: on a device ARouter is initialised once per process, by the one Application; Robolectric starts
 * a new Application for every test in the same JVM, so each init starts from a clean router that holds the
 * new Application.
 */
@Implements(className = "com.alibaba.android.arouter.launcher.ARouter", isInAndroidSdk = false)
public class ShadowARouter {
  @Implementation
  protected static void init(Application application) throws Exception {
    Class<?> router = Class.forName("com.alibaba.android.arouter.launcher.ARouter");
    ReflectionHelpers.setStaticField(router, "hasInit", false);
    ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
    Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
    clear.setAccessible(true);
    clear.invoke(null);
    Shadow.directlyOn(router, "init", ClassParameter.from(Application.class, application));
  }
}
