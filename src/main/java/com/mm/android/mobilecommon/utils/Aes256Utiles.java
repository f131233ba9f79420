/*
 * Encrypts text under a passphrase: the SHA-256 digest of the key text is the 32-byte AES key, and
 * the cipher bytes come back as Base64.
 */
package com.mm.android.mobilecommon.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES-256 with a key derived from the key text (SHA-256); results are Base64 text. */
public class Aes256Utiles {

    public static String encrypt(String key, String plain) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // PKCS5 padding fills whole 16-byte blocks: 5 bytes of UTF-8 become 16, and 16 bytes
        // become 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
