// Stand-in for the Aliyun number-auth tools' CryptUtil: 3DES (ECB, PKCS5) then Base64.
package com.nirvana.tools.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES-encrypts text to Base64, truncating or zero-padding the key to 24 bytes.
 */
public final class CryptUtil {
    private CryptUtil() {
    }

    public static String encryptBy3DesAndBase64(String data, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
