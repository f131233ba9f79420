/*
 * Plugs into Universal Image Loader as a file decoder that decrypts downloaded images before they
 * are shown. fileImageDecode inspects the first four bytes as a little-endian int. An empty file,
 * or one with the expected header, is decrypted by decryptToFile into a sibling ".dh" file using
 * key, with fallbackKey tried if the crypter rejects key. decryptToFile uses the key both as the
 * device serial for lookup and, hashed, as the decryption key. The result is reported to the
 * listener when one is set.
 */
package app.ralbera.util;

import android.text.TextUtils;

import app.provider.ProviderLocator;
import com.lechange.opensdk.LCOpenSDK_Crypter;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.FileStorageUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Helper;
import com.mm.ralbeRaApi.RalbeRaComponentApi;
import com.nostra13.universalimageloader.core.decode.FileImageDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DhFileImageDecoder implements FileImageDecoder {
    /**
     * Tried first; it also serves as the serial number used to find the device.
     */
    private String key;
    /**
     * Tried only after key is rejected, and only if it is non-empty and differs from key.
     */
    private String fallbackKey;
    private DecodeListener listener;
    /**
     * Set to true by markStarted before each decryption attempt.
     */
    volatile boolean decoding = false;

    public interface DecodeListener {
        void onSuccess(String key);

        void onError(int errorCode);
    }

    static class LittleEndianReader {
        /**
         * Combines bytes 0 to 3 with byte 0 as least significant. For example, {0x01, 0x02, 0x00,
         * 0x00} gives 0x0201, which is 513. The 0xFF mask keeps negative bytes from
         * sign-extending, and a null array or one shorter than four bytes yields 0.
         */
        public static int readLittleEndianInt(byte[] bytes) {
            int value = 0;
            if (bytes == null || bytes.length < 4) {
                return value;
            }

            for (int i = 0; i < 4; i++) {
                value += (bytes[i] & 0xFF) << (8 * i);
            }

            return value;
        }
    }

    public DhFileImageDecoder(String key) {
        this.key = key;

    }

    public DhFileImageDecoder(String fallbackKey, String key) {
        this.fallbackKey = fallbackKey;
        this.key = key;
    }

    /**
     * Returns the crypter status, starting from the internal-error code. The device is looked up
     * by serial, first in DeviceManager and then in the account's DeviceDao. A DAO entity's stored
     * password is AES-decrypted with the entity's token, or with the user's session token when
     * that is empty. A device found in DeviceManager supplies its password directly. Without a
     * device, the internal-error status is returned and nothing is written.
     */
    private int decryptToFile(String decodePath, String encodePath, long nBuffLen, String decryptKey) {
        boolean isTlsDecode = ProviderLocator.getAppProvider().getDecodeMode() != 0;
        int result = LCOpenSDK_Crypter.DECRYPT_INTERNER_ERROR;
        // The crypter receives the lower-case MD5 of the key, not the key itself.
        String finalkey = MD5Helper.encodeToLowerCase(decryptKey);
        markStarted(isTlsDecode);
        try {
            String deviceToken = "";
            Device device = DeviceManager.instance().getDeviceBySN(decryptKey);
            if (device == null) {
                DeviceEntity deviceEntity = DeviceDao
                        .getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3))
                        .getDeviceBySN(decryptKey);
                if (deviceEntity != null) {
                    device = deviceEntity.toDevice();
                    String decodeAesToken = deviceEntity.getDecodeAes256Token();
                    if (TextUtils.isEmpty(decodeAesToken)) {
                        decodeAesToken = ProviderLocator.getUserProvider().getToken();
                    }
                    deviceToken = RalbeRaComponentApi.instance().AesDecrypt256(decodeAesToken, device.getPassWord());
                }
            } else {
                deviceToken = device.getPassWord();
            }
            if (device == null)
                result = LCOpenSDK_Crypter.DECRYPT_INTERNER_ERROR;
            else {
                byte[] encbuf = FileStorageUtil.fileToByteArray(encodePath);
                // The first element holds the output capacity, set equal to the encrypted size.
                int[] nOutLen = new int[]{encbuf.length, 0};
                byte[] outbuf = new byte[nOutLen[0]];
                result = LCOpenSDK_Crypter.decryptDataWithoutHead(encbuf, (int) nBuffLen, finalkey, device.getIp(), deviceToken, outbuf, nOutLen);
                if (result == LCOpenSDK_Crypter.DECRYPT_SUCCESS) {
                    // The whole output buffer, sized to the encrypted input, is written to the
                    // target path.
                    FileStorageUtil.byteArrayToFile(decodePath, outbuf);
                } else if (result == LCOpenSDK_Crypter.DECRYPT_BUFF_NOT_ENOUGH) {
                    // When the buffer is too small, decryption is retried once with double the
                    // encrypted size: 10000 input bytes give a 20000-byte buffer. Any other status
                    // from the retry is returned without writing.
                    byte[] outbuf2 = new byte[encbuf.length * 2];
                    int[] nOutLen2 = new int[]{outbuf2.length, 0};
                    result = LCOpenSDK_Crypter.decryptDataWithoutHead(encbuf, (int) nBuffLen, finalkey, device.getIp(), deviceToken, outbuf2, nOutLen2);
                    if (result == LCOpenSDK_Crypter.DECRYPT_SUCCESS) {
                        FileStorageUtil.byteArrayToFile(decodePath, outbuf2);
                    }
                }

            }
        } catch (IOException e) {
            result = LCOpenSDK_Crypter.DECRYPT_INTERNER_ERROR;
        }
        return result;
    }

    private void notifyError(int nErrorCode) {
        if (listener != null)
            listener.onError(nErrorCode);
    }

    private void notifySuccess(String key) {
        if (listener != null)
            listener.onSuccess(key);
    }

    void markStarted(boolean isTlsDecode) {
        if (!decoding) {
            decoding = true;
        }
    }

    /**
     * Returns the decrypted ".dh" file on success and deletes the source. In every other case it
     * returns the source file unchanged: a file that doesn't match the header, a rejected key, or
     * any other crypter status.
     */
    @Override
    public File fileImageDecode(File sourceFile) {
        FileInputStream fin = null;
        if (sourceFile != null) {
            try {
                byte[] data = new byte[4];
                fin = new FileInputStream(sourceFile);
                // read returns -1 for a zero-length file, which the check below also routes to
                // decryption.
                int readLen = fin.read(data);
                // empty files and files with this header are decrypted
                if (readLen < 0 || LittleEndianReader.readLittleEndianInt(data) == 0x56414844) {
                    fin.close();
                    int status;
                    // The target path is the source path plus ".dh", for example "/cache/abc"
                    // becomes "/cache/abc.dh". The file is created before decryption writes into
                    // it.
                    File file = new File(sourceFile.getAbsolutePath() + ".dh");
                    if (!file.exists())
                        file.createNewFile();
                    status = decryptToFile(file.getAbsolutePath(), sourceFile.getAbsolutePath(), sourceFile.length(),
                            key);
                    if (status == LCOpenSDK_Crypter.DECRYPT_SUCCESS) {
                        LogUtil.d("DHFileImageDecode", "onSuccess defaultkey");
                        notifySuccess(key);
                        sourceFile.delete();
                        return file;
                    } else if (status == LCOpenSDK_Crypter.DECRYPT_KEY_ERROR) {
                        // With no usable fallback, the key error is reported and the encrypted
                        // source is returned.
                        if (TextUtils.isEmpty(fallbackKey) || fallbackKey.equals(key)) {
                            LogUtil.d("DHFileImageDecode", "onError defaultkey");
                            notifyError(status);
                            return sourceFile;
                        }
                        // The fallback key also replaces key as the serial used for the device
                        // lookup in decryptToFile.
                        status = decryptToFile(file.getAbsolutePath(), sourceFile.getAbsolutePath(), sourceFile.length(),
                                fallbackKey);
                        if (status == LCOpenSDK_Crypter.DECRYPT_SUCCESS) {
                            LogUtil.d("DHFileImageDecode", "onSuccess key");
                            notifySuccess(fallbackKey);
                            sourceFile.delete();
                            return file;
                        } else if (status == LCOpenSDK_Crypter.DECRYPT_KEY_ERROR) {
                            LogUtil.d("DHFileImageDecode", "onError key");
                            notifyError(status);
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream may already be closed on the decryption path; closing a
                // FileInputStream again has no effect.
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return sourceFile;
    }

    /**
     * Returns the URI unchanged.
     */
    public static String normalizeKey(String imageUri) {
        return imageUri;
    }
}
