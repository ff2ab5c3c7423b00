package com.soldedor.sac.testing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (the README's start command): the stand-in server comes up, the launcher activity starts
 * as a device would start it, and what each screen shows is printed. -Dsteps takes user steps separated by ';':
 * tap:TEXT, tapid:ID, tapchild:ID=N, type:ID=TEXT, smscode:ID=PHONE, scroll:ID=TEXT, press:TEXT (a long press),
 * drag:ID=DX,DY (fractions of the view's size), select:TEXT (a phrase of a shown text), tapat:X,Y (fractions of the
 * window), back, restart (see the README).
 */
@RunWith(RobolectricTestRunner.class)
// pictures keep their pixels through decoding, cropping and compressing, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the text magnifier shown while a phrase is selected has no surface to draw into here
@Config(shadows = ShadowMagnifier.class)
public class StartApp {
  @Test
  public void start() {
    // a first start: nothing stored yet (the in-memory MMKV outlives a test run in the same JVM)
    com.tencent.mmkv.MMKV.defaultMMKV().clearAll();
    Host host = new Host();
    // the device's gallery holds a photo of a printed page
    Gallery.install();
    Gallery.add("IMG_0001.png", true);
    host.launch(Host.launcher());
    print(host, "start");
    String steps = System.getProperty("steps", "");
    for (String step : steps.split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      String[] kv = step.substring(step.indexOf(':') + 1).split("=", 2), xy = kv[kv.length - 1].split(",");
      if (step.startsWith("tap:")) host.tap(step.substring(4));
      else if (step.startsWith("tapid:")) host.tapId(step.substring(6));
      else if (step.startsWith("tapchild:")) host.tapChild(kv[0], Integer.parseInt(kv[1]));
      else if (step.startsWith("type:")) host.type(kv[0], kv[1]);
      else if (step.startsWith("smscode:")) host.typeSmsCode(kv[0], kv[1]);
      else if (step.startsWith("scroll:")) host.scroll(kv[0], kv[1]);
      else if (step.startsWith("press:")) host.press(step.substring(6));
      else if (step.startsWith("drag:")) host.drag(kv[0], Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
      else if (step.startsWith("select:")) host.select(step.substring(7));
      else if (step.startsWith("tapat:")) host.tapAt(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
      else if (step.equals("back")) host.back();
      else if (step.equals("restart")) host.restart();
      else throw new IllegalArgumentException("unknown step: " + step);
      print(host, step);
    }
  }

  private static void print(Host host, String step) {
    System.out.println("== after " + step + ": " + (host.top() == null ? "(no activity)" : host.top().getClass().getName()));
    System.out.println("   " + host.shows());
  }
}
