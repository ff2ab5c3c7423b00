package com.soldedor.sac.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import sacserver.SacServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host side of a run: the stand-in server on this machine (the app is pointed at it by the sac.api.base
 * setting), and a driver that starts activities as a device would (the screen beneath paused and stopped, and
 * resumed again when the top one finishes), follows each one the app starts, and reads or touches what the top
 * window shows.
 */
public final class Host {
  private static SacServer server;
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  /** Where each activity of the stack stands: resumed, paused (under a see-through screen) or stopped. */
  private final Map<ActivityController<? extends Activity>, String> state = new HashMap<>();
  /** A screen started for a result: the screen that asked, the fragment's target and the request code. */
  private final Map<Activity, Object[]> asked = new HashMap<>();
  /** Results of finished screens, each for the screen that asked: handed over as it comes back. */
  private final List<Object[]> results = new ArrayList<>();
  /** The intent an activity brought to the top gets (onNewIntent) as it comes up again. */
  private final Map<ActivityController<? extends Activity>, Intent> newIntents = new HashMap<>();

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
    // the window manager shows a screen's windows (the app visible), so a frame draws them (see ShadowDrawnWindow)
    System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    // a run starts as a fresh process would: the app's tap debounce has seen no tap yet (statics outlive a
    // test here, while the clock starts afresh, so an earlier test's last tap would drop this test's taps)
    com.soldedor.sac.AppExtensionKt.setLastClickTime(0);
    // a device plays any sound file it is given (a short clip here), and has a back camera
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
    ShadowDeviceCamera.addBackCamera();
    // nor has its animation clock read a time yet (an earlier test's later time would hold scrollers still)
    ReflectionHelpers.<ThreadLocal<?>>getStaticField(android.view.animation.AnimationUtils.class, "sAnimationState").remove();
    // nor has its file provider read the app's folders (an earlier test's folders would refuse this test's files)
    ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
  }

  /** The launcher intent, as the manifest declares it. */
  public static Intent launcher() {
    android.content.Context app = RuntimeEnvironment.getApplication();
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  /** Starts an activity the way the launcher or another screen would, then follows what it starts. */
  public Activity launch(Intent intent) {
    start(intent);
    settle();
    return top();
  }

  public Activity launch(Class<? extends Activity> type) {
    return launch(new Intent(RuntimeEnvironment.getApplication(), type));
  }

  /**
   * The user closes the app and opens it again from the launcher: every screen ends, and the app starts afresh
   * with what it stored (MMKV, preferences, databases, files, the server's store) kept.
   */
  public Activity restart() {
    for (int i = stack.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> c = stack.get(i);
      c.get().finish();
      if ("resumed".equals(state.get(c))) c.pause();
      if (!"stopped".equals(state.get(c))) c.stop();
      c.destroy();
    }
    stack.clear();
    state.clear();
    asked.clear();
    results.clear();
    // what the closed screens asked to start goes with them
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    // the process ends, and the work it left queued on the main thread (timers, delayed posts, countdowns, the
    // coroutines and schedulers that post there) with it; the display's frames go on for the next start
    android.os.Handler frames = ReflectionHelpers.getField(android.view.Choreographer.getInstance(), "mHandler");
    java.util.Set<android.os.Handler> queued = new java.util.HashSet<>();
    synchronized (Looper.getMainLooper().getQueue()) {
      for (android.os.Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
          m = ReflectionHelpers.getField(m, "next")) {
        if (m.getTarget() != null && m.getTarget() != frames) queued.add(m.getTarget());
      }
    }
    for (android.os.Handler h : queued) h.removeCallbacksAndMessages(null);
    com.soldedor.sac.AppExtensionKt.setLastClickTime(0);
    return launch(launcher());
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> activityClass(Intent intent) {
    try {
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The activity of the task that takes the intent instead of a new one, as the manifest's launch mode and the
   * intent's flags say (singleTask, singleInstance or CLEAR_TOP: the one in the task; singleTop or SINGLE_TOP: the
   * top one), else null. NEW_TASK with CLEAR_TASK ends the whole task first.
   */
  private ActivityController<? extends Activity> existing(Intent intent) {
    int flags = intent.getFlags(), mode;
    try {
      mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      return null;
    }
    int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    if ((flags & clearTask) == clearTask) {
      for (ActivityController<? extends Activity> c : stack) c.get().finish();
      return null;
    }
    boolean inTask = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
        || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
    boolean onTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
    for (int i = stack.size() - 1; i >= 0 && (inTask || onTop && i == stack.size() - 1); i--) {
      ActivityController<? extends Activity> c = stack.get(i);
      if (c.get().isFinishing() || !c.get().getClass().getName().equals(intent.getComponent().getClassName())) continue;
      for (int j = i + 1; j < stack.size(); j++) stack.get(j).get().finish();
      // a standard activity under CLEAR_TOP alone ends too, and a new one is made
      if (mode == ActivityInfo.LAUNCH_MULTIPLE && !onTop && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
        c.get().finish();
        return null;
      }
      return c;
    }
    return null;
  }

  /**
   * A screen starts: the one beneath pauses, the new one comes up, then the one beneath stops (unless it still
   * shows). An activity of the task that takes the intent (see existing) comes to the top instead: those above it
   * end, and it gets the intent (onNewIntent) before it resumes.
   */
  private void start(Intent intent) {
    ActivityController<? extends Activity> to = existing(intent);
    if (to != null && to != stack.get(stack.size() - 1)) {
      newIntents.put(to, intent);
      endFinished();
      return;
    }
    if (to != null) { // on top already: paused for the intent, and resumed
      if ("resumed".equals(state.get(to))) to.pause();
      to.newIntent(intent).resume();
      state.put(to, "resumed");
      frame();
      return;
    }
    ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    if (below != null && "resumed".equals(state.get(below))) {
      below.pause();
      state.put(below, "paused");
    }
    ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
    stack.add(c);
    // the screen's first frame comes before the network answers what it asked meanwhile
    server().hold();
    try {
      c.setup();
      frame();
    } finally {
      server().release();
    }
    state.put(c, "resumed");
    if (below != null && !"stopped".equals(state.get(below)) && !seeThrough(c.get())) {
      below.stop();
      state.put(below, "stopped");
    }
  }

  /** A translucent or floating screen leaves the one beneath visible (paused, not stopped). */
  private static boolean seeThrough(Activity a) {
    TypedArray t = a.getTheme().obtainStyledAttributes(
        new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
    try {
      return t.getBoolean(0, false) || t.getBoolean(1, false);
    } finally {
      t.recycle();
    }
  }

  /** Finished screens end: the top one pauses, the one now on top restarts and resumes, then the finished ones stop. */
  private boolean endFinished() {
    List<ActivityController<? extends Activity>> gone = new ArrayList<>();
    for (int i = stack.size() - 1; i >= 0; i--) {
      if (stack.get(i).get().isFinishing()) gone.add(stack.get(i));
    }
    if (gone.isEmpty()) return false;
    for (ActivityController<? extends Activity> c : gone) {
      if ("resumed".equals(state.get(c))) {
        c.pause();
        state.put(c, "paused");
      }
    }
    stack.removeAll(gone);
    ActivityController<? extends Activity> now = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    for (ActivityController<? extends Activity> c : gone) {
      Object[] r = asked.remove(c.get());
      if (r != null) results.add(new Object[] {r[0], r[1], r[2], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent()});
    }
    if (now != null && !"resumed".equals(state.get(now))) {
      if ("stopped".equals(state.get(now))) now.restart();
      deliverResults(now.get());
      if (newIntents.containsKey(now)) now.newIntent(newIntents.remove(now));
      now.resume();
      frame();
      state.put(now, "resumed");
    }
    for (ActivityController<? extends Activity> c : gone) {
      if (!"stopped".equals(state.get(c))) c.stop();
      c.destroy();
      state.remove(c);
    }
    return true;
  }

  /**
   * A device draws its next frame right after a screen comes up, before any answer from the network: the windows
   * waiting for a layout are laid out now (the frames that move animations still follow the clock, see settle).
   */
  private static void frame() {
    List<Object> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
    for (Object root : new ArrayList<>(roots)) {
      if (ReflectionHelpers.<Boolean>getField(root, "mTraversalScheduled")) ReflectionHelpers.callInstanceMethod(root, "doTraversal");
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
      List<?> running = new ArrayList<>(animators());
      ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
      // the clock ran on: the windows that asked for a layout (a pager moved to a page) get their frame
      frame();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        Activity from = top();
        start(next);
        Object[] asks = request(from, next);
        if (asks != null) asked.put(top(), asks);
        moved = true;
      } else if (next != null && answered(top(), next)) {
        moved = true;
      }
      if (endFinished()) moved = true;
      if (!moved && round > 2) {
        // a list or scroll view still moving (a turning banner, rows changing) comes to rest, as a user waits for it
        for (int i = 0; i < 60 && moving(screen()); i++) ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        // and an animation of the top window under way since before this last half second ends (a card fading in,
        // then its score counting up), frame by frame, as a user waits to read what shows: not one a timer started
        // just now (a tip fading out after its time), an endless one (a spinner), nor more than 3 s
        if (animating(running)) for (int i = 0; i < 190 && animating(null); i++) ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        return;
      }
    }
  }

  /** The screen that asked, the fragment's target and the request code, for a screen started for a result; else null. */
  private static Object[] request(Activity from, Intent intent) {
    if (from == null) return null;
    Object i = org.robolectric.shadow.api.Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
    Object r = ReflectionHelpers.callInstanceMethod(i, "getTargetAndRequestCodeForIntent", ClassParameter.from(Intent.class, intent));
    int code = ReflectionHelpers.getField(r, "requestCode");
    return code < 0 ? null : new Object[] {from, ReflectionHelpers.getField(r, "target"), code};
  }

  /** Hands the results for this screen to it (or its fragment), as the platform does before it resumes. */
  private void deliverResults(Activity a) {
    for (Object[] r : new ArrayList<>(results)) {
      if (r[0] != a) continue;
      results.remove(r);
      shadowOf(a).internalCallDispatchActivityResult((String) r[1], (Integer) r[2], (Integer) r[3], (Intent) r[4]);
    }
  }

  /**
   * What the system answers for an intent no activity of the app takes: its permission dialog, the user allowing
   * (what was asked is granted), and the camera app, taking a photo of a printed page into the intent's output.
   */
  private boolean answered(Activity from, Intent intent) {
    Object[] r = request(from, intent);
    if (r == null) return false;
    Intent data = null;
    if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
      String[] names = intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
      data = new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
          .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
    } else if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
      android.net.Uri out = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
      if (out != null) Gallery.write(out, Gallery.page(true), android.graphics.Bitmap.CompressFormat.JPEG);
    } else {
      return false;
    }
    shadowOf(from).internalCallDispatchActivityResult((String) r[1], (Integer) r[2], Activity.RESULT_OK, data);
    return true;
  }

  /** A shown list or scroll view that still scrolls, or a list whose rows still animate. */
  private static boolean moving(View v) {
    if (v == null || v.getVisibility() != View.VISIBLE) return false;
    if (v instanceof RecyclerView && (((RecyclerView) v).getScrollState() == RecyclerView.SCROLL_STATE_SETTLING || ((RecyclerView) v).isAnimating())
        || v instanceof NestedScrollView && !ReflectionHelpers.<android.widget.OverScroller>getField(v, "mScroller").isFinished()) {
      return true;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (moving(((ViewGroup) v).getChildAt(i))) return true;
    return false;
  }

  /**
   * A started animator (a value or object animator, a view's property animation) among these (all when null) moves
   * a view of the top window (its target, or one its listeners hold); one that repeats without end (Robolectric plays
   * it twice) does not count, nor one that moves no view (a ripple's) or only views of a window beneath the top one.
   */
  private boolean animating(List<?> among) {
    List<View> shown = windows();
    if (shown.isEmpty()) return false;
    for (Object c : animators()) {
      if (c instanceof android.animation.Animator && ((android.animation.Animator) c).isStarted() && (among == null || among.contains(c))
          && !(c instanceof android.animation.ValueAnimator && shadowOf((android.animation.ValueAnimator) c).getActualRepeatCount() == android.animation.ValueAnimator.INFINITE)
          && moves((android.animation.Animator) c, shown.get(0))) {
        return true;
      }
    }
    return false;
  }

  /** The animators the main thread's frames run now (an entry may be null, one that ended). */
  private static List<?> animators() {
    return ReflectionHelpers.<List<?>>getField(android.animation.AnimationHandler.getInstance(), "mAnimationCallbacks");
  }

  private static boolean moves(android.animation.Animator a, View top) {
    List<Object> holders = new ArrayList<>();
    if (a instanceof android.animation.ObjectAnimator) holders.add(((android.animation.ObjectAnimator) a).getTarget());
    if (a.getListeners() != null) holders.addAll(a.getListeners());
    List<?> updates = a instanceof android.animation.ValueAnimator ? ReflectionHelpers.getField(a, "mUpdateListeners") : null;
    if (updates != null) holders.addAll(updates);
    for (Object h : holders) {
      List<Object> held = new ArrayList<>();
      held.add(h);
      for (java.lang.reflect.Field f : h == null || h instanceof View ? new java.lang.reflect.Field[0] : h.getClass().getDeclaredFields()) {
        try {
          f.setAccessible(true);
          Object v = f.get(h);
          held.add(v instanceof android.view.ViewPropertyAnimator ? ReflectionHelpers.getField(v, "mView") : v);
        } catch (ReflectiveOperationException | RuntimeException e) {
          // not readable: not counted
        }
      }
      for (Object v : held) if (v instanceof View && ((View) v).getRootView() == top) return true;
    }
    return false;
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  /** The views of the top window that takes touches (see windows(): a loading or tip bubble above it is passed). */
  public View screen() {
    List<View> w = windows();
    return w.isEmpty() ? null : w.get(w.size() - 1);
  }

  /**
   * The windows of the top screen that show, top first (see stacked), down to one that takes every touch (a
   * dialog, a focusable popup window, one that covers the screen), else down to the activity's own window; a small
   * popup that lets touches pass (a loading or tip bubble) leaves the window beneath shown and touchable. A window
   * not laid out yet is laid out as the window manager would.
   */
  public List<View> windows() {
    List<View> out = new ArrayList<>();
    for (View w : stacked(top())) {
      out.add(w == top().getWindow().getDecorView() ? w : laidOut(w));
      if (popupOf(w) == null || takesAllTouches(w)) return out;
    }
    return out;
  }

  /**
   * The shown windows of the screen, top first, as the window manager stacks them: the activity's own window at the
   * bottom (a dialog shown in onCreate is added before it), its dialogs above it in the order they were added, and
   * right above each window the popup windows shown at it (a popup is a panel of its anchor's window, so one shown
   * at the activity's window stays beneath a dialog over the activity, and one shown in a dialog lies above it).
   */
  private List<View> stacked(Activity a) {
    List<View> up = new ArrayList<>(), out = new ArrayList<>();
    if (a == null) return out;
    View own = a.getWindow().getDecorView();
    List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    stack(own, all, up);
    for (View w : all) if (w != own && parentOf(w, all) == null) stack(w, all, up);
    for (int i = up.size() - 1; i >= 0; i--) {
      View w = up.get(i);
      PopupWindow p = popupOf(w);
      if (w == own || w.getVisibility() == View.VISIBLE && w.isAttachedToWindow() && (p != null
          ? p.isShowing() && (ownerOf(p.getContentView().getContext()) == a || tokenOf(w) == own.getWindowToken())
          : dialogOf(w, a) != null)) {
        out.add(w);
      }
    }
    return out;
  }

  /** The window, then each window shown at it (a popup window's panel) with those shown at that one: bottom first. */
  private static void stack(View w, List<View> all, List<View> out) {
    out.add(w);
    for (View v : all) if (parentOf(v, all) == w) stack(v, all, out);
  }

  /** The window a sub-window (a popup window) was shown at: the one whose window token it carries; else null. */
  private static View parentOf(View w, List<View> all) {
    for (View v : all) if (v != w && v.getWindowToken() != null && v.getWindowToken() == tokenOf(w)) return v;
    return null;
  }

  /** Touch-modal (focusable, not FLAG_NOT_TOUCH_MODAL), or as large as the screen. */
  private static boolean takesAllTouches(View w) {
    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
    boolean modal = (lp.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
    android.util.DisplayMetrics dm = w.getResources().getDisplayMetrics();
    return modal || w.getWidth() >= dm.widthPixels && w.getHeight() >= dm.heightPixels
        || lp.width == ViewGroup.LayoutParams.MATCH_PARENT && lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
  }

  /** The showing dialog of the activity whose window this is, or null. */
  private static Dialog dialogOf(View w, Activity a) {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == w) return ownerOf(d.getContext()) == a ? d : null;
    }
    return null;
  }

  /** The popup window whose window this is, or null. */
  private static PopupWindow popupOf(View window) {
    if (!window.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView")) return null;
    return ReflectionHelpers.getField(window, "this$0");
  }

  private static android.os.IBinder tokenOf(View window) {
    ViewGroup.LayoutParams lp = window.getLayoutParams();
    return lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).token : null;
  }

  /**
   * A window whose frame has not run yet gets it now; one the frame leaves without a size is measured and laid out
   * to the screen by its own parameters.
   */
  private static View laidOut(View w) {
    if (w.getWidth() == 0 || w.isLayoutRequested()) frame();
    if (w.getWidth() > 0 && !w.isLayoutRequested()) return w;
    android.util.DisplayMetrics dm = w.getResources().getDisplayMetrics();
    ViewGroup.LayoutParams lp = w.getLayoutParams();
    w.measure(spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width, dm.widthPixels),
        spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height, dm.heightPixels));
    w.layout(0, 0, w.getMeasuredWidth(), w.getMeasuredHeight());
    return w;
  }

  private static int spec(int size, int screen) {
    if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
    if (size == ViewGroup.LayoutParams.WRAP_CONTENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
  }

  private static Activity ownerOf(android.content.Context c) {
    while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
      c = ((android.content.ContextWrapper) c).getBaseContext();
    }
    return c instanceof Activity ? (Activity) c : null;
  }

  /** The texts the top screen shows, window by window (top first), in tree order. */
  public List<String> texts() {
    List<String> out = new ArrayList<>();
    for (View w : windows()) collect(w, out);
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

  /**
   * Taps the first shown view (in tree order, top window first) that shows the given text, else the first whose text
   * contains it (a dialog's 确定 rather than its question 是否确定交卷).
   */
  public void tap(String text) {
    touch(showing(text));
  }

  private View showing(String text) {
    View v = null;
    for (View w : windows()) {
      if (v == null) v = find(w, text, false, true);
      if (v == null) v = find(w, text, false, false);
    }
    if (v == null) throw new AssertionError("no view shows \"" + text + "\"; screen: " + shows());
    return v;
  }

  /** A long press on the view showing the text (found as tap finds it): the finger held at its middle, then lifted. */
  public void press(String text) {
    View v = showing(text), a = anchor(v);
    stroke(a != null ? a : v, point(v), point(v), true);
  }

  /** A finger put down at the middle of the shown view with the given id name, drawn by dx, dy of its size, lifted. */
  public void drag(String idName, float dx, float dy) {
    View v = shownById(idName);
    float[] p = point(v);
    stroke(v, p, new float[] {p[0] + dx * v.getWidth(), p[1] + dy * v.getHeight()}, false);
  }

  /**
   * Selects a phrase of the shown text that holds it, as a finger does: held on its first character, drawn to just
   * past its last, lifted.
   */
  public void select(String text) {
    TextView v = (TextView) showing(text);
    int s = v.getText().toString().indexOf(text);
    stroke(v, at(v, s), at(v, s + text.length()), true);
  }

  /** A tap at a place of the top window, given as fractions of its width and height (beside a popup, for one). */
  public void tapAt(float fx, float fy) {
    View w = screen();
    float[] p = {fx * w.getWidth(), fy * w.getHeight()};
    stroke(w, p, p, false);
  }

  /** Where the character at the offset begins in a shown text, mid-line, in its window's coordinates. */
  private static float[] at(TextView v, int offset) {
    android.text.Layout l = v.getLayout();
    int[] w = new int[2];
    v.getLocationInWindow(w);
    int line = l.getLineForOffset(offset);
    return new float[] {w[0] + v.getTotalPaddingLeft() - v.getScrollX() + l.getPrimaryHorizontal(offset) + 1,
        w[1] + v.getTotalPaddingTop() - v.getScrollY() + (l.getLineTop(line) + l.getLineBottom(line)) / 2f};
  }

  /**
   * A finger put down at a (window coordinates) on v, held past the long-press timeout if asked, drawn to b in moves
   * under half the touch slop apart (so what takes the touch sees it start), and lifted there.
   */
  private void stroke(View v, float[] a, float[] b, boolean hold) {
    int n = Math.max(2, (int) Math.ceil(Math.hypot(b[0] - a[0], b[1] - a[1]) * 2 / android.view.ViewConfiguration.get(v.getContext()).getScaledTouchSlop()));
    float[] xs = new float[n + 2], ys = new float[n + 2];
    long[] ts = new long[n + 2];
    for (int k = 0; k <= n + 1; k++) {
      xs[k] = a[0] + (b[0] - a[0]) * Math.min(k, n) / n;
      ys[k] = a[1] + (b[1] - a[1]) * Math.min(k, n) / n;
      ts[k] = k == 0 ? 0 : (hold ? 2L * android.view.ViewConfiguration.getLongPressTimeout() : 0) + 16L * Math.min(k, n);
    }
    finger(v, xs, ys, ts);
  }

  /** Taps the shown view with the given id name. */
  public void tapId(String idName) {
    touch(shownById(idName));
  }

  /** Taps the n-th child (counted from 1) of the shown view with the given id name. */
  public void tapChild(String idName, int n) {
    View g = shownById(idName);
    if (!(g instanceof ViewGroup) || n < 1 || n > ((ViewGroup) g).getChildCount()) {
      throw new AssertionError(idName + " has no child " + n + "; screen: " + shows());
    }
    touch(((ViewGroup) g).getChildAt(n - 1));
  }

  /** The view with the given id name in the top window: a shown one first. */
  public View byId(String idName) {
    List<View> all = allById(idName);
    if (all.isEmpty()) throw new AssertionError("no view with id " + idName + "; screen: " + shows());
    for (View v : all) if (v.isShown()) return v;
    return all.get(0);
  }

  /** The first view (in tree order) with the given id name that the top window shows. */
  private View shownById(String idName) {
    for (View v : allById(idName)) if (v.isShown()) return v;
    throw new AssertionError("no shown view with id " + idName + "; screen: " + shows());
  }

  private List<View> allById(String idName) {
    Resources r = RuntimeEnvironment.getApplication().getResources();
    int id = r.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    List<View> out = new ArrayList<>();
    if (id != 0) for (View w : windows()) withId(w, id, out);
    return out;
  }

  private static void withId(View v, int id, List<View> out) {
    if (v == null) return;
    if (v.getId() == id) out.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) withId(g.getChildAt(i), id, out);
    }
  }

  public void type(String idName, String text) {
    ((EditText) shownById(idName)).setText(text);
    settle();
  }

  /** Types the SMS code the server sent to a phone into a shown field, as the user reads it from the message. */
  public void typeSmsCode(String idName, String phone) {
    String code = server().lastSmsCode(phone);
    if (code == null) throw new AssertionError("no SMS code was sent to " + phone + "; screen: " + shows());
    type(idName, code);
  }

  /**
   * Swipes the shown scrolling view (list, scroll view) with the given id name, as a finger does, until a view
   * showing the text is within the window: onward to its end, then back.
   */
  public void scroll(String idName, String text) {
    View s = shownById(idName);
    boolean vertical = !(s.canScrollHorizontally(1) || s.canScrollHorizontally(-1));
    int dir = 1;
    for (int i = 0; i < 40; i++) {
      if (find(s, text, true, false) != null) return;
      String before = where(s.getRootView());
      // a finger drawn across the middle of the view, held still before it lifts (so the view does not fling)
      float[] p = point(s);
      Rect r = new Rect();
      if (!s.getGlobalVisibleRect(r)) r.set(0, 0, s.getWidth(), s.getHeight());
      float half = (vertical ? r.height() : r.width()) * 0.3f * dir;
      float x0 = vertical ? p[0] : p[0] + half, y0 = vertical ? p[1] + half : p[1];
      float[] xs = new float[13], ys = new float[13];
      long[] ts = new long[13];
      for (int k = 0; k <= 10; k++) {
        xs[k] = vertical ? x0 : x0 - 2 * half * k / 10;
        ys[k] = vertical ? y0 - 2 * half * k / 10 : y0;
        ts[k] = 16L * k;
      }
      xs[11] = xs[12] = xs[10];
      ys[11] = ys[12] = ys[10];
      ts[11] = ts[12] = 400;
      finger(s, xs, ys, ts);
      if (where(s.getRootView()).equals(before)) { // at the end: back the other way, once
        if (dir == -1) break;
        dir = -1;
      }
    }
    throw new AssertionError("\"" + text + "\" does not show by scrolling " + idName + "; screen: " + shows());
  }

  /** Where the window's texts stand (to tell whether a swipe moved anything). */
  private static String where(View v) {
    StringBuilder b = new StringBuilder();
    if (v instanceof TextView && v.isShown()) {
      int[] at = new int[2];
      v.getLocationInWindow(at);
      b.append(((TextView) v).getText()).append('@').append(at[0]).append(',').append(at[1]).append(';');
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(where(((ViewGroup) v).getChildAt(i)));
    }
    return b.toString();
  }

  /**
   * The back key: it goes to the top window that takes keys (see stacked): a focusable popup window closes, a
   * dialog handles it; a popup that is not focusable leaves it to the window beneath, down to the screen itself.
   */
  public void back() {
    Activity a = top();
    for (View w : stacked(a)) {
      PopupWindow p = popupOf(w);
      Dialog d = dialogOf(w, a);
      if (p != null && p.isFocusable()) p.dismiss();
      else if (d != null) d.onBackPressed();
      else if (w == a.getWindow().getDecorView()) a.onBackPressed();
      else continue;
      break;
    }
    settle();
  }

  /**
   * A finger's tap: a touch down and up at the middle of the view's shown part, dispatched to its window as the
   * device dispatches a finger's touch; what takes it reacts (a click follows on a clickable view, a disabled view
   * does nothing). A tap on a label is for what takes touches around it: the label's clickable parent, or the tile
   * it names (the module map's boxes).
   */
  private void touch(View v) {
    if (!v.isShown()) throw new AssertionError("not shown: " + v + "; screen: " + shows());
    View anchor = anchor(v);
    if (!tapAt(v, anchor) && (anchor == null || anchor == v || !tapAt(anchor, anchor))) {
      // the window's layout does not bring a finger to it (layouts that hold just their views may stack them or
      // leave one without size): the same touch is given to the view itself
      View to = anchor != null ? anchor : v;
      long t = SystemClock.uptimeMillis();
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        MotionEvent e = MotionEvent.obtain(t, action == MotionEvent.ACTION_UP ? t + 50 : t, action, to.getWidth() / 2f, to.getHeight() / 2f, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        Object l = touchListener(to);
        // to the view itself, not to what it holds (as View.dispatchTouchEvent does for a view without children)
        if (!(to instanceof ViewGroup)) to.dispatchTouchEvent(e);
        else if (l == null || !to.isEnabled() || !((View.OnTouchListener) l).onTouch(to, e)) to.onTouchEvent(e);
        e.recycle();
      }
    }
    settle();
  }

  /** Touches the window at the middle of v; true if the touch reached the anchor (or anything, without one). */
  private boolean tapAt(View v, View anchor) {
    if (!v.getGlobalVisibleRect(new Rect())) return false;
    float[] p = point(v);
    View root = v.getRootView();
    // the finger lands only where the window would give it to the anchor: one down and one up at one place
    View leaf = under(root, p[0], p[1]);
    if (leaf == null && anchor != null) return false;
    // a clickable view around the one tapped takes the finger (a row around its label): its click is the tap
    if (anchor != null && leaf != anchor && leaf.isClickable() && within(anchor, leaf)) anchor = leaf;
    // a view inside the anchor that handles the touch itself (a button in a row) is what a finger there taps;
    // one that is only clickable (a text with links) leaves the tap to the anchor's own listener
    if (anchor != null && (!within(leaf, anchor) || leaf != anchor && anchor.hasOnClickListeners() && !ownHandler(leaf))) {
      return false;
    }
    long t = SystemClock.uptimeMillis();
    dispatch(root, t, t, MotionEvent.ACTION_DOWN, p[0], p[1]);
    dispatch(root, t, t + 50, MotionEvent.ACTION_UP, p[0], p[1]);
    return true;
  }

  /**
   * Dispatches a finger's moves (window coordinates, times after the first) to the view's window, or to the view, as
   * the clock runs to each.
   */
  private void finger(View v, float[] xs, float[] ys, long[] ts) {
    View root = v.getRootView();
    long t = SystemClock.uptimeMillis();
    boolean reached = v.getGlobalVisibleRect(new Rect()) && within(under(root, xs[0], ys[0]), v);
    if (reached) dispatch(root, t, t, MotionEvent.ACTION_DOWN, xs[0], ys[0]);
    View to = reached ? root : v;
    int[] at = new int[2];
    if (!reached) to.getLocationInWindow(at);
    for (int i = reached ? 1 : 0; i < xs.length; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      // a frame at a time: what runs meanwhile posts its own delays from its time (a press, then its long-press check)
      for (long d = ts[Math.max(i - 1, 0)]; d < ts[i]; d += 16) ShadowLooper.idleMainLooper(Math.min(16, ts[i] - d), java.util.concurrent.TimeUnit.MILLISECONDS);
      float[] half = action != MotionEvent.ACTION_MOVE ? new float[0] : new float[] {(xs[i] + xs[i - 1]) / 2 - at[0], (ys[i] + ys[i - 1]) / 2 - at[1]};
      dispatch(to, t, t + ts[i], action, xs[i] - at[0], ys[i] - at[1], half);
    }
    settle();
  }

  /** The middle of the view's shown part, in its window's coordinates. */
  private static float[] point(View v) {
    Rect r = new Rect();
    if (v.getGlobalVisibleRect(r)) return new float[] {r.exactCenterX(), r.exactCenterY()};
    int[] at = new int[2];
    v.getLocationInWindow(at);
    return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
  }

  /**
   * The view a tap on this one is for: itself if it takes taps, else the first inside it that does, else the
   * nearest around it that does (a parent, or one inside a parent: the box of a tile whose title is tapped).
   */
  private static View anchor(View v) {
    View in = tappableInside(v, null);
    // around it, only what lies under the finger on the label (not a button elsewhere in the same parent)
    Rect at = new Rect();
    float[] p0 = v.getGlobalVisibleRect(at) ? point(v) : null;
    for (android.view.ViewParent p = v.getParent(); in == null && p instanceof View; p = p.getParent()) {
      in = tappableInside((View) p, p0);
      // the box of a tile whose title it is: beside the label, a view that takes touches by its own listener
      for (int i = 0; in == null && p == v.getParent() && i < ((ViewGroup) p).getChildCount(); i++) {
        View c = ((ViewGroup) p).getChildAt(i);
        if (c != v && c.isShown() && !c.isClickable() && touchListener(c) != null) in = c;
      }
    }
    return in;
  }

  private static View tappableInside(View v, float[] under) {
    Rect r = new Rect();
    if (under != null && v.getGlobalVisibleRect(r) && !r.contains((int) under[0], (int) under[1])) return null;
    if (takesTaps(v)) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = g.getChildAt(i).getVisibility() == View.VISIBLE ? tappableInside(g.getChildAt(i), under) : null;
        if (f != null) return f;
      }
    }
    return null;
  }

  /**
   * Clickable, or with a touch listener, or a view (not a container: those scroll or drag) of the app or a library
   * that handles touches itself, or a seek bar (a tap on it moves its thumb there).
   */
  private static boolean takesTaps(View v) {
    if (v.isClickable() || v.isLongClickable()) return true;
    if (touchListener(v) != null) return true;
    return !(v instanceof ViewGroup) && (!handler(v).startsWith("android.") || v instanceof android.widget.AbsSeekBar);
  }

  /** The class whose onTouchEvent the view runs. */
  private static String handler(View v) {
    try {
      return v.getClass().getMethod("onTouchEvent", MotionEvent.class).getDeclaringClass().getName();
    } catch (NoSuchMethodException e) {
      return View.class.getName();
    }
  }

  private static boolean ownHandler(View v) {
    return v.hasOnClickListeners() || !v.isClickable() && takesTaps(v) || touchListener(v) != null;
  }

  private static Object touchListener(View v) {
    Object li = ReflectionHelpers.getField(v, "mListenerInfo");
    return li == null ? null : ReflectionHelpers.getField(li, "mOnTouchListener");
  }

  /**
   * The innermost view a touch down at (x, y) of v goes to, found as the window dispatches it (the topmost child
   * under the point first, then those beneath, then v itself) without touching anything; null if none takes it.
   */
  private static View under(View v, float x, float y) {
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      List<View> order = ReflectionHelpers.callInstanceMethod(g, "buildTouchDispatchChildList");
      try {
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
          View c = order != null ? order.get(i) : g.getChildAt(i);
          PointF at = new PointF();
          if (ReflectionHelpers.<Boolean>callInstanceMethod(c, "canReceivePointerEvents")
              && ReflectionHelpers.<Boolean>callInstanceMethod(g, "isTransformedTouchPointInView", ClassParameter.from(float.class, x),
                  ClassParameter.from(float.class, y), ClassParameter.from(View.class, c), ClassParameter.from(PointF.class, at))) {
            View f = under(c, at.x, at.y);
            if (f != null) return f;
          }
        }
      } finally {
        if (order != null) order.clear();
      }
    }
    // what no child took: a view that takes taps, or one with a touch handler of its own (a scroll container, a
    // seek bar: any but View's and TextView's, which take only what is clickable)
    String h = handler(v);
    return takesTaps(v) || !h.equals(View.class.getName()) && !h.equals(TextView.class.getName()) ? v : null;
  }

  private static boolean within(View v, View outer) {
    for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
      if (c == outer) return true;
    }
    return false;
  }

  /**
   * A touch event to the view; a move given the place halfway from the last one carries it as its history (8 ms
   * before), as a touch screen samples twice a frame.
   */
  private static void dispatch(View to, long down, long at, int action, float x, float y, float... half) {
    MotionEvent e = half.length == 0 ? MotionEvent.obtain(down, at, action, x, y, 0) : MotionEvent.obtain(down, at - 8, action, half[0], half[1], 0);
    if (half.length > 0) e.addBatch(at, x, y, 1, 1, 0);
    e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
    to.dispatchTouchEvent(e);
    e.recycle();
  }

  /** The first shown view (in tree order) whose text contains (with whole, is) the given text; with onScreen, only one within the window. */
  private static View find(View v, String text, boolean onScreen, boolean whole) {
    if (v == null || v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && ((TextView) v).getText() != null
        && (whole ? ((TextView) v).getText().toString().trim().equals(text) : ((TextView) v).getText().toString().contains(text))
        && v.isShown() && (!onScreen || v.getGlobalVisibleRect(new Rect()))) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), text, onScreen, whole);
        if (f != null) return f;
      }
    }
    return null;
  }
}
