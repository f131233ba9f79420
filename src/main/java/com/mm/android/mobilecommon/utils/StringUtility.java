package com.mm.android.mobilecommon.utils;

import java.nio.charset.StandardCharsets;

/** String helpers for SDK byte buffers. */
public class StringUtility {

    public static String appendStr(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** UTF-8 text of a NUL-terminated SDK buffer; "" for null. */
    public static String byteArray2String(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = 0;
        while (len < data.length && data[len] != 0) {
            len++;
        }
        return new String(data, 0, len, StandardCharsets.UTF_8);
    }

    /** The video key as "keyId:hexKey"; the key's bytes end at the first NUL. */
    public static String getVk(byte[] vkId, byte[] vk) {
        StringBuilder sb = new StringBuilder(byteArray2String(vkId)).append(':');
        if (vk != null) {
            for (byte b : vk) {
                if (b == 0) {
                    break;
                }
                sb.append(String.format("%02x", b & 0xff));
            }
        }
        return sb.toString();
    }
}
