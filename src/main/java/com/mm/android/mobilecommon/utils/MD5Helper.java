/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 hex digits, upper case from encode and
 * lower case from encodeToLowerCase.
 */
package com.mm.android.mobilecommon.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as hex text. */
public class MD5Helper {

    /** Upper-case hex MD5 of the UTF-8 text. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes a byte of -1 format as FF rather than a sign-extended
                // value, and %02X pads 10 to 0A.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeToLowerCase(String text) {
        return encode(text).toLowerCase();
    }
}
