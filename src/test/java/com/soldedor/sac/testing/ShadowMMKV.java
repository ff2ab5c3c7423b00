/*
 * Keeps MMKV values in memory in place of its native store, looked up first by instance id and
 * then by key. mmkvWithID gives each id a handle, numbered from 1 in the order ids first appear,
 * and builds the MMKV with that handle. The encode and decode calls receive the handle and read or
 * write that handle's map. Both maps are static, so instances made with the same id share values,
 * and the resetter empties them between tests.
 */
package com.soldedor.sac.testing;

import android.content.Context;
import com.tencent.mmkv.MMKV;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host side: MMKV keeps its store in a native library built for devices only, which the JVM under Robolectric
 * can't load. This keeps each MMKV instance's values in memory behind MMKV's own Java API.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
  /**
   * Maps id to handle. A new handle is size()+1, which stays unique because entries are only ever
   * removed all together by reset.
   */
  private static final Map<String, Long> handles = new HashMap<>();
  /**
   * Maps handle to that instance's values, each boxed as the type its encode call put.
   */
  private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

  @RealObject private MMKV real;

  @Resetter
  public static void reset() {
    handles.clear();
    stores.clear();
  }

  @Implementation
  protected static String initialize(Context context) {
    // Only builds the root path string and creates nothing on disk.
    return context.getFilesDir().getAbsolutePath() + "/mmkv";
  }

  @Implementation
  protected static MMKV defaultMMKV() {
    return mmkvWithID("mmkv.default");
  }

  @Implementation
  protected static MMKV mmkvWithID(String id) {
    // For ids "a" then "b", "a" gets 1 and "b" gets 2. Asking for "a" again returns 1, so both
    // MMKV objects share one store.
    long handle = handles.computeIfAbsent(id, k -> (long) handles.size() + 1);
    stores.computeIfAbsent(handle, k -> new HashMap<>());
    return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, handle));
  }

  private static Map<String, Object> store(long handle) {
    // Creates an empty store for a handle not seen before, so a decode on it returns the fallback
    // instead of failing.
    return stores.computeIfAbsent(handle, k -> new HashMap<>());
  }

  private static boolean put(long handle, String key, Object value) {
    // A null value removes the key, so a later decode returns the caller's default, just as for a
    // key never written. Every put reports success.
    if (value == null) store(handle).remove(key); else store(handle).put(key, value);
    return true;
  }

  @SuppressWarnings("unchecked")
  private static <T> T get(long handle, String key, T fallback) {
    Object v = store(handle).get(key);
    // The cast is unchecked: a key written as one type and read as another fails with
    // ClassCastException in the caller.
    return v == null ? fallback : (T) v;
  }

  @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
  /**
   * The extra int argument of each _2 variant is ignored, so these store exactly as the plain
   * variants do.
   */
  @Implementation protected boolean encodeBool_2(long h, String k, boolean v, int e) { return put(h, k, v); }
  @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
  @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
  @Implementation protected boolean encodeInt_2(long h, String k, int v, int e) { return put(h, k, v); }
  @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
  @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
  @Implementation protected boolean encodeLong_2(long h, String k, long v, int e) { return put(h, k, v); }
  @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
  @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
  @Implementation protected boolean encodeFloat_2(long h, String k, float v, int e) { return put(h, k, v); }
  @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
  @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
  @Implementation protected boolean encodeDouble_2(long h, String k, double v, int e) { return put(h, k, v); }
  @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }
  @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
  @Implementation protected boolean encodeString_2(long h, String k, String v, int e) { return put(h, k, v); }
  @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }
  /**
   * Copies the array so later changes by the caller don't reach the stored value; decodeBytes
   * hands back the stored array itself.
   */
  @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v == null ? null : v.clone()); }
  @Implementation protected boolean encodeBytes_2(long h, String k, byte[] v, int e) { return put(h, k, v == null ? null : v.clone()); }
  @Implementation protected byte[] decodeBytes(long h, String k) { return get(h, k, null); }
  /**
   * Stored as a TreeSet, so duplicate strings collapse and decodeStringSet returns them in sorted
   * order.
   */
  @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v == null ? null : new TreeSet<>(java.util.Arrays.asList(v))); }
  @Implementation protected boolean encodeSet_2(long h, String k, String[] v, int e) { return encodeSet(h, k, v); }
  @Implementation protected String[] decodeStringSet(long h, String k) {
    Set<String> s = get(h, k, null);
    return s == null ? null : s.toArray(new String[0]);
  }
  @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
  /**
   * The boolean argument of allKeys and count is ignored, and the key order follows the HashMap.
   */
  @Implementation protected String[] allKeys(long h, boolean b) { return store(h).keySet().toArray(new String[0]); }
  @Implementation protected long count(long h, boolean b) { return store(h).size(); }
  @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
  /**
   * These two calls receive no handle, so they take it from the instance itself through own().
   */
  @Implementation protected void removeValuesForKeys(String[] keys) { for (String k : keys) store(own()).remove(k); }
  @Implementation protected void clearAll() { store(own()).clear(); }

  private long own() {
    // Reads the real MMKV's nativeHandle field by reflection and unboxes it.
    return ReflectionHelpers.<Long>getField(real, "nativeHandle");
  }
}
