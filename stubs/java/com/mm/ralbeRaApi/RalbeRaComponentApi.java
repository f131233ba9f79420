// Stand-in for the maker's cloud component: sign-in token, server addresses, client info and
// AES helpers, kept in the in-memory cloud.
package com.mm.ralbeRaApi;

import android.util.Base64;

import com.mm.android.saasmodule.provider.SaasCloud;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RalbeRaComponentApi {

    private static final RalbeRaComponentApi INSTANCE = new RalbeRaComponentApi();

    private ISdkListener listener;

    public static RalbeRaComponentApi instance() {
        return INSTANCE;
    }

    public void InitRalbeRaSDK(String serverConfig) {
        SaasCloud.putClientInfo("sdk.serverConfig", serverConfig);
    }

    public void SetUseSSL(boolean useSsl) {
        SaasCloud.putClientInfo("sdk.useSSL", String.valueOf(useSsl));
    }

    public void SetClientInfo(String clientInfo) {
        SaasCloud.putClientInfo("sdk.clientInfo", clientInfo);
    }

    public void SetUserAgent(String userAgent) {
        SaasCloud.putClientInfo("sdk.userAgent", userAgent);
    }

    public void SetCaInfo(boolean enable, String caInfo) {
        SaasCloud.putClientInfo("sdk.caEnabled", String.valueOf(enable));
        SaasCloud.putClientInfo("sdk.caInfo", caInfo);
    }

    public void SetToken(String userName, String password, String token) {
        SaasCloud.putClientInfo("sdk.userName", userName);
        SaasCloud.putClientInfo("sdk.token", token);
    }

    public void SetCfsSvrInfo(String host, int port) {
        setServer("cfs", host, port);
    }

    public void SetApsSvrInfo(String host, int port) {
        setServer("aps", host, port);
    }

    public void SetCSSvrInfo(String host, int port) {
        setServer("cs", host, port);
    }

    public void SetFaqSvrInfo(String host, int port) {
        setServer("faq", host, port);
    }

    public void SetVqsSvrInfo(String host, int port) {
        setServer("vqs", host, port);
    }

    public void SetUadSvrInfo(String host, int port) {
        setServer("uad", host, port);
    }

    public void SetWebSvrInfo(String host, int port) {
        setServer("web", host, port);
    }

    public void SetDusSvrInfo(String host, int port) {
        setServer("dus", host, port);
    }

    public void SetMssSvrInfo(String host, int port) {
        setServer("mss", host, port);
    }

    public void SetUsvSvrInfo(String host, int port) {
        setServer("usv", host, port);
    }

    public void SetListener(ISdkListener listener) {
        this.listener = listener;
    }

    /** Delivers a status from the cloud (for example 40004/40005, session taken over) to the listener. */
    public void notifyStatus(int status) {
        ISdkListener current = listener;
        if (current != null) {
            current.onStatus(status);
        }
    }

    /** Wakes a sleeping cloud device; unknown devices are ignored. */
    public void DeviceWakeUp(String sn, String extra) {
        synchronized (SaasCloud.class) {
            SaasCloud.CloudDevice device = SaasCloud.getDevice(sn);
            if (device != null) {
                device.wakeUps++;
            }
        }
    }

    /** AES-256 (key = SHA-256 of key) of Base64 data; "" when it does not decrypt. */
    public String AesDecrypt256(String key, String data) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** JSON {timestamp, nonce, sign}, sign = Base64(HMAC-SHA256(secret, account + timestamp + nonce)). */
    public String GenerateAuthorization(String account, String secret) {
        try {
            long timestamp = System.currentTimeMillis() / 1000L;
            byte[] nonceBytes = new byte[16];
            new SecureRandom().nextBytes(nonceBytes);
            String nonce = Base64.encodeToString(nonceBytes, Base64.NO_WRAP | Base64.URL_SAFE);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            String sign = Base64.encodeToString(mac.doFinal((account + timestamp + nonce).getBytes("UTF-8")), Base64.NO_WRAP);
            JSONObject json = new JSONObject();
            json.put("timestamp", String.valueOf(timestamp));
            json.put("nonce", nonce);
            json.put("sign", sign);
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private void setServer(String name, String host, int port) {
        SaasCloud.putClientInfo("svr." + name, host + ":" + port);
    }
}
