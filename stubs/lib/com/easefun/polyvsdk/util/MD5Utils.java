// Stand-in for the Polyv SDK's MD5Utils: the lower-case hex MD5 of a string.
package com.easefun.polyvsdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Returns the MD5 of the string's UTF-8 bytes as lower-case hex; null gives an empty string.
 */
public final class MD5Utils {
    private MD5Utils() {
    }

    public static String doMd5(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder(d.length * 2);
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
