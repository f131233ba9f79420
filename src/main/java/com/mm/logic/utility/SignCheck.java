package com.mm.logic.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Integrity check of the app's signing certificate: the SHA-256 fingerprint of the installed
 * package's certificate must equal the expected one. The expected fingerprint is not part of
 * this source, so the check refuses.
 */
public class SignCheck {

    /** Fingerprint of the release certificate; not present in this source. */
    private static final String EXPECTED_SHA256 = null;

    private final Context context;

    public SignCheck(Context context) {
        this.context = context;
    }

    public boolean check() {
        String expected = EXPECTED_SHA256;
        for (Signature signature : signatures()) {
            if (expected != null && expected.equalsIgnoreCase(sha256(signature.toByteArray()))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private Signature[] signatures() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo != null) {
                return info.signingInfo.getApkContentsSigners();
            }
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return info.signatures != null ? info.signatures : new Signature[0];
        } catch (PackageManager.NameNotFoundException e) {
            return new Signature[0];
        }
    }

    private static String sha256(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
