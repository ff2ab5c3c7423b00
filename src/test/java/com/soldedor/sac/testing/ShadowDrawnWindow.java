package com.soldedor.sac.testing;

import android.graphics.Picture;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host side: a device draws a shown window at each frame in which it was invalidated, and drawing runs what the
 * platform runs from draw(): View.computeScroll moves a scroller by the clock (smoothScrollTo, a fling), a view
 * that invalidates itself while it draws goes on to its next frame. The window's draw pass here is the platform's
 * software one (scroll listeners, draw listeners, the views drawn) into a canvas of its own, as Robolectric's
 * surface keeps no picture.
 */
@Implements(className = "android.view.ViewRootImpl", isInAndroidSdk = false)
public class ShadowDrawnWindow extends ShadowViewRootImpl {

  @Implementation(minSdk = 35)
  @Override
  protected boolean draw(boolean fullRedrawNeeded, Object syncGroup, boolean syncBuffer) {
    View view = realObject.getView();
    Object info = ReflectionHelpers.getField(realObject, "mAttachInfo");
    if (ReflectionHelpers.<Boolean>getField(info, "mViewScrollChanged")) {
      ReflectionHelpers.setField(info, "mViewScrollChanged", false);
      ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
    }
    Rect dirty = ReflectionHelpers.getField(realObject, "mDirty");
    if (fullRedrawNeeded) dirty.set(0, 0, view.getWidth(), view.getHeight());
    view.getViewTreeObserver().dispatchOnDraw();
    ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
    if (dirty.isEmpty() && !realObject.mIsAnimating) return false;
    dirty.setEmpty();
    realObject.mIsAnimating = false;
    // into a recording as large as the window (an unbacked canvas clips every view away when pictures keep pixels)
    Picture frame = new Picture();
    view.draw(frame.beginRecording(view.getWidth(), view.getHeight()));
    frame.endRecording();
    return false;
  }
}
