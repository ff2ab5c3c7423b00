package com.soldedor.sac.testing;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host side: on a device a SurfaceView's surface is created with the window's next frame after the view comes into
 * it, and its holder's callbacks are told (a camera preview starts there); Robolectric's holder only records them.
 */
@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowSurfaceView {
  @RealObject private SurfaceView real;

  @Implementation
  @Override
  protected void onAttachedToWindow() {
    real.post(() -> {
      for (SurfaceHolder.Callback c : new ArrayList<>(getFakeSurfaceHolder().getCallbacks())) c.surfaceCreated(getFakeSurfaceHolder());
    });
  }
}
