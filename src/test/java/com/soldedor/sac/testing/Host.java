package com.soldedor.sac.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import sacserver.SacServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host side of a run: the stand-in server on this machine (the app is pointed at it by the sac.api.base
 * setting), and a driver that starts activities as a device would, follows each one the app starts, and reads
 * or taps what the screen shows.
 */
public final class Host {
  private static SacServer server;
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

  public static synchronized SacServer server() {
    if (server == null) {
      server = SacServer.start(0);
      server.setQuiet(!Boolean.getBoolean("sac.server.log"));
    }
    // a test class with its own Robolectric config runs in a sandbox (and server) of its own, and the property is
    // shared by the JVM: point the app at this sandbox's server again
    System.setProperty("sac.api.base", server.baseUrl());
    return server;
  }

  public Host() {
    // each test starts from the seed, as on a fresh server: what an earlier test stored doesn't carry over
    server().reset();
    // A device draws frames as its clock runs; unpaused, Robolectric runs an endless animation's frames at once
    // and moves the clock ahead by up to an hour.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    // a run starts as a fresh process would: the app's tap debounce has seen no tap yet (statics outlive a
    // test here, while the clock starts afresh, so an earlier test's last tap would drop this test's taps)
    com.soldedor.sac.AppExtensionKt.setLastClickTime(0);
  }

  /** The launcher intent, as the manifest declares it. */
  public static Intent launcher() {
    android.content.Context app = RuntimeEnvironment.getApplication();
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  /** Starts an activity the way the launcher or another screen would, then follows what it starts. */
  public Activity launch(Intent intent) {
    ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
    stack.add(c);
    c.setup();
    settle();
    return top();
  }

  public Activity launch(Class<? extends Activity> type) {
    return launch(new Intent(RuntimeEnvironment.getApplication(), type));
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> activityClass(Intent intent) {
    try {
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs what is due on the main thread and the network, starting each activity the app asked for. */
  public void settle() {
    for (int round = 0; round < 60; round++) {
      boolean moved = false;
      for (int i = 0; i < 20; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
          Thread.sleep(25);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(next), next);
        stack.add(c);
        c.setup();
        moved = true;
      }
      for (int i = stack.size() - 1; i >= 0; i--) {
        if (stack.get(i).get().isFinishing()) {
          stack.get(i).pause().stop().destroy();
          stack.remove(i);
          moved = true;
        }
      }
      if (!moved && round > 2) {
        return;
      }
    }
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  /** The views of the top screen: a showing dialog first, else the top activity's window. */
  public View screen() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) { // the newest dialog still up, as one closing shows the one beneath
      Dialog d = shown.get(i);
      if (d.isShowing() && d.getWindow() != null && ownerOf(d) == top()) return d.getWindow().getDecorView();
    }
    return top() == null ? null : top().getWindow().getDecorView();
  }

  private static Activity ownerOf(Dialog d) {
    android.content.Context c = d.getContext();
    while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
      c = ((android.content.ContextWrapper) c).getBaseContext();
    }
    return c instanceof Activity ? (Activity) c : null;
  }

  /** The texts the top screen shows, in tree order. */
  public List<String> texts() {
    List<String> out = new ArrayList<>();
    collect(screen(), out);
    return out;
  }

  public String shows() {
    return String.join(" | ", texts());
  }

  private static void collect(View v, List<String> out) {
    if (v == null || v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** Taps the first shown view whose text contains the given text (or its clickable parent). */
  public void tap(String text) {
    View v = find(screen(), text);
    if (v == null) throw new AssertionError("no view shows \"" + text + "\"; screen: " + shows());
    click(v);
  }

  /** Taps the view with the given id name. */
  public void tapId(String idName) {
    click(byId(idName));
  }

  public View byId(String idName) {
    Resources r = RuntimeEnvironment.getApplication().getResources();
    int id = r.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    View v = screen() == null ? null : screen().findViewById(id);
    if (v == null) throw new AssertionError("no view with id " + idName + "; screen: " + shows());
    return v;
  }

  public void type(String idName, String text) {
    View v = byId(idName);
    ((EditText) v).setText(text);
    settle();
  }

  public void back() {
    Activity a = top();
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing()) d.onBackPressed();
    else if (a != null) a.onBackPressed();
    settle();
  }

  private void click(View v) {
    View inner = clickableInside(v);
    if (inner != null) v = inner;
    View c = v;
    while (c != null && !c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
    (c != null && c.hasOnClickListeners() ? c : v).performClick();
    settle();
  }

  /** A tap on a view lands on the first clickable view inside it, as a touch at its place would. */
  private static View clickableInside(View v) {
    if (v.hasOnClickListeners()) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = clickableInside(g.getChildAt(i));
        if (f != null) return f;
      }
    }
    return null;
  }

  private static View find(View v, String text) {
    if (v == null || v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().contains(text)) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
