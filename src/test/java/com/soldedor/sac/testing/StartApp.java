package com.soldedor.sac.testing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (the README's start command): the stand-in server comes up, the launcher activity starts
 * as a device would start it, and what each screen shows is printed. -Dsteps takes user steps separated by ';':
 * tap:TEXT, tapid:ID, type:ID=TEXT, back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    // a first start: nothing stored yet (the in-memory MMKV outlives a test run in the same JVM)
    com.tencent.mmkv.MMKV.defaultMMKV().clearAll();
    Host host = new Host();
    host.launch(Host.launcher());
    print(host, "start");
    String steps = System.getProperty("steps", "");
    for (String step : steps.split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      if (step.startsWith("tap:")) host.tap(step.substring(4));
      else if (step.startsWith("tapid:")) host.tapId(step.substring(6));
      else if (step.startsWith("type:")) {
        String[] kv = step.substring(5).split("=", 2);
        host.type(kv[0], kv[1]);
      } else if (step.equals("back")) host.back();
      else throw new IllegalArgumentException("unknown step: " + step);
      print(host, step);
    }
  }

  private static void print(Host host, String step) {
    System.out.println("== after " + step + ": " + (host.top() == null ? "(no activity)" : host.top().getClass().getName()));
    System.out.println("   " + host.shows());
  }
}
