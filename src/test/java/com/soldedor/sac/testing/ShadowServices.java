package com.soldedor.sac.testing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContextImpl;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host side: on a device, starting or binding one of the app's services creates it (once) and a bind hands the
 * caller the binder its onBind returns. Robolectric only records those calls, so this creates the service the
 * first time it is started or bound and gives binds its real binder.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowServices extends ShadowContextImpl {
  private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
  private static Object app;

  /** The app's process ends with its test: its services are destroyed, as the process's end would stop them. */
  @Resetter
  public static void reset() {
    for (ServiceController<? extends Service> c : running.values()) {
      try {
        c.destroy();
      } catch (RuntimeException e) {
        // the test's environment may already be gone
      }
    }
    running.clear();
    app = null;
  }

  private static Service running(Intent intent) {
    ComponentName c = intent.getComponent();
    if (c == null || !c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) return null;
    if (app != RuntimeEnvironment.getApplication()) {
      reset();
      app = RuntimeEnvironment.getApplication();
    }
    ServiceController<? extends Service> s = running.get(c.getClassName());
    if (s == null) {
      try {
        Class<? extends Service> type = Class.forName(c.getClassName()).asSubclass(Service.class);
        s = Robolectric.buildService(type, intent).create();
      } catch (ClassNotFoundException e) {
        return null;
      }
      running.put(c.getClassName(), s);
    }
    return s.get();
  }

  @Implementation
  @Override
  protected ComponentName startService(Intent service) {
    running(service);
    return super.startService(service);
  }

  @Implementation
  @Override
  protected boolean bindService(Intent intent, ServiceConnection conn, int flags) {
    Service s = running(intent);
    if (s != null) {
      IBinder binder = s.onBind(intent);
      shadowOf(RuntimeEnvironment.getApplication())
          .setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }
    return super.bindService(intent, conn, flags);
  }
}
