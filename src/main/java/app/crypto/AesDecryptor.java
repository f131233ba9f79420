/*
 * Turns ciphertext back into plain bytes with a key built from a constant string; each call builds
 * its own SecretKeySpec and Cipher, so calls share no cipher state.
 */
package app.crypto;

import app.trace.MethodTrace;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    private static final String KEY = "AES_KEY_16_BYTES";

    // Decrypts AES in CBC mode with a fixed key and an all-zero IV.
    public static byte[] decrypt(byte[] data) throws Exception {
        MethodTrace.enter(3402);
        SecretKeySpec secretKeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(
                Cipher.DECRYPT_MODE,
                secretKeySpec,
                new IvParameterSpec(new byte[cipher.getBlockSize()]));
        // doFinal throws when the input is not a whole number of blocks or its padding does not
        // check out, and the trace exit below is then skipped.
        byte[] bytes = cipher.doFinal(data);
        MethodTrace.exit(3402);
        return bytes;
    }
}
