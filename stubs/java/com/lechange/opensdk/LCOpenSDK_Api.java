// Stand-in for the maker's cloud open SDK: the signing helper, over the JDK's HMAC-SHA256.
package com.lechange.opensdk;

import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LCOpenSDK_Api {

    /**
     * Writes Base64(HMAC-SHA256(key, data)) into out and its length into outLen[0]. Returns 0, or -1
     * when out is too small or the digest fails.
     */
    public static int hmacSha256Base64Encrypt(byte[] key, byte[] data, byte[] out, int[] outLen) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] encoded = Base64.encode(mac.doFinal(data), Base64.NO_WRAP);
            if (encoded.length > out.length) {
                return -1;
            }
            System.arraycopy(encoded, 0, out, 0, encoded.length);
            outLen[0] = encoded.length;
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
