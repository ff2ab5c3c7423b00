package com.soldedor.sac.testing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host side: when nothing of a screen takes the back key, Activity.onBackPressed asks the system, which answers
 * by posting finishAfterTransition to the main thread, so the activity's own finish() runs (and a result it sets
 * there reaches the screen that asked). Robolectric's shadow marks the activity finished without calling it; this
 * one answers as the system does (for a task root too, which a device would move to the back: here it ends, as before).
 */
@Implements(Activity.class)
public class ShadowBackKey extends ShadowActivity {
  @Implementation
  @Override
  protected void onBackPressed() {
    new Handler(Looper.getMainLooper()).post(realActivity::finishAfterTransition);
  }
}
