package com.soldedor.sac.testing;

import android.widget.Magnifier;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side: a device draws the text magnifier into a surface of its own window. Robolectric has no such surface,
 * so the framework's dismiss after a show fails on it; here the magnifier keeps whether it shows and draws nothing.
 */
@Implements(Magnifier.class)
public class ShadowMagnifier {
  private boolean showing;

  @Implementation
  protected void show(float sourceCenterX, float sourceCenterY) {
    show(sourceCenterX, sourceCenterY, sourceCenterX, sourceCenterY);
  }

  @Implementation
  protected void show(float sourceCenterX, float sourceCenterY, float magnifierCenterX, float magnifierCenterY) {
    showing = true;
  }

  @Implementation
  protected void dismiss() {
    showing = false;
  }

  @Implementation
  protected void update() {
  }

  public boolean isShowing() {
    return showing;
  }
}
