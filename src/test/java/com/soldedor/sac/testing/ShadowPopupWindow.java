package com.soldedor.sac.testing;

import android.view.WindowManager;
import android.widget.PopupWindow;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Host side: on a device a shown popup window is a window of its own, added to the window manager, laid out and
 * touched like any other. Robolectric's own shadow only records the popup; this one records it too (the latest
 * popup window, as Robolectric keeps it) and then adds its window as the platform does.
 */
@Implements(PopupWindow.class)
public class ShadowPopupWindow {
  @RealObject private PopupWindow real;

  @Implementation
  protected void invokePopup(WindowManager.LayoutParams p) {
    ReflectionHelpers.callInstanceMethod(shadowOf(RuntimeEnvironment.getApplication()), "setLatestPopupWindow",
        ClassParameter.from(PopupWindow.class, real));
    reflector(PopupWindowReflector.class, real).invokePopup(p);
  }

  @ForType(PopupWindow.class)
  interface PopupWindowReflector {
    @Direct
    void invokePopup(WindowManager.LayoutParams p);
  }
}
