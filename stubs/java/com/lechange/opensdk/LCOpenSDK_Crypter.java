// Stand-in for the maker's cloud open SDK: decrypts device-encrypted picture data (AES-256 over the key's SHA-256).
package com.lechange.opensdk;

import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LCOpenSDK_Crypter {

    public static final int DECRYPT_SUCCESS = 0;
    public static final int DECRYPT_KEY_ERROR = 1;
    public static final int DECRYPT_BUFF_NOT_ENOUGH = 2;
    public static final int DECRYPT_INTERNER_ERROR = 3;

    /**
     * Decrypts the first len bytes of enc with key (the device token when key is empty) into out.
     * outLen[0] holds out's capacity on entry and the plain length on success.
     */
    public static int decryptDataWithoutHead(byte[] enc, int len, String key, String ip, String devToken, byte[] out, int[] outLen) {
        try {
            String secret = key == null || key.isEmpty() ? devToken : key;
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(secret.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] plain = cipher.doFinal(enc, 0, Math.min(len, enc.length));
            if (plain.length > outLen[0] || plain.length > out.length) {
                return DECRYPT_BUFF_NOT_ENOUGH;
            }
            System.arraycopy(plain, 0, out, 0, plain.length);
            outLen[0] = plain.length;
            return DECRYPT_SUCCESS;
        } catch (BadPaddingException e) {
            return DECRYPT_KEY_ERROR;
        } catch (Exception e) {
            return DECRYPT_INTERNER_ERROR;
        }
    }
}
