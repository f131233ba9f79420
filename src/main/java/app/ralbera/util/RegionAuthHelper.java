/*
 * Provides two request helpers: a login code built from the device locale, and a query string of
 * authorization parameters. RalbeRaComponentApi produces the authorization from the account's user
 * name and app secret; the result is parsed from JSON and URL-encoded. Neither method keeps state.
 */
package app.ralbera.util;

import android.content.Context;
import android.content.res.Configuration;

import app.provider.ProviderLocator;
import app.trace.MethodTrace;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionAuthHelper {

    public static String getCountryCode(Context context) {
        MethodTrace.enter(668);

        // The result is always "en" followed by a two-letter region, for example "enFR" for a
        // French locale.
        String loginCode = "en";

        Configuration configuration = context.getResources().getConfiguration();
        // Only the primary locale from the configuration is considered.
        Locale locale = configuration.locale;

        String language = locale.getLanguage();
        String region = "US"; //默认国家码

        // Languages are matched by suffix. For "zh", country CN in any case gives "CN" and every
        // other country gives "TW". Any unmatched language, such as "ar", keeps "US".
        if (language.endsWith("zh")){
            String country = locale.getCountry();
            if (country.equalsIgnoreCase("CN")) {
                region = "CN";
            } else {
                region = "TW";
            }
        } else if (language.endsWith("es")) {
            region = "ES";
        } else if (language.endsWith("ko")) {
            region = "KO";
        } else if (language.endsWith("vi")) {
            region = "VN";
        } else if (language.endsWith("pt")) {
            region = "PT";
        } else if (language.endsWith("nl")) {
            region = "NL";
        } else if (language.endsWith("bg")) {
            region = "BG";
        } else if (language.endsWith("cs")) {
            region = "CZ";
        } else if (language.endsWith("de")) {
            region = "DE";
        } else if (language.endsWith("ru")) {
            region = "RU";
        } else if (language.endsWith("sr")) {
            region = "SR";
        } else if (language.endsWith("it")) {
            region = "IT";
        } else if (language.endsWith("da")) {
            region = "DK";
        } else if (language.endsWith("nb")) {
            region = "NO";
        } else if (language.endsWith("sv")) {
            region = "SE";
        } else if (language.endsWith("fi")) {
            region = "FI";
        } else if (language.endsWith("tr")) {
            region = "TR";
        } else if (language.endsWith("pl")) {
            region = "PL";
        } else if (language.endsWith("hu")) {
            region = "HU";
        } else if (language.endsWith("fr")) {
            region = "FR";
        } else if (language.endsWith("ja")) {
            region = "JP";
        }

        loginCode = loginCode + region;

        MethodTrace.exit(668);
        return loginCode;
    }

    /**
     * 验证参数加密
     * @return authQuery
     */
    public static String buildAuthQuery() {
        // Builds "&timestamp=..&nonce=..&sign=.." from the JSON returned by GenerateAuthorization.
        // If the JSON is malformed or a key is missing, returns "" so no auth parameters are
        // added.
        MethodTrace.enter(669);
        // Credentials are read from the account and user providers at call time, so each call
        // signs with the current account.
        String iotAccount = ProviderLocator.getApiAccountCustomProvider().getUsername(3);
        String iotPwd = ProviderLocator.getUserProvider().getAppSecret();
        String authorization = RalbeRaComponentApi.instance().GenerateAuthorization(iotAccount, iotPwd);
        String authQuery = "";
        try {
            JSONObject authObj = new JSONObject(authorization);
            String timestamp = authObj.getString("timestamp");
            String nonce = authObj.getString("nonce");
            String sign = authObj.getString("sign");
            // Only nonce and sign are URL-encoded, so a sign of "a+b/c=" becomes "a%2Bb%2Fc%3D";
            // the timestamp is inserted as returned.
            String encode_nonce = URLEncoder.encode(nonce, "UTF-8");
            String encode_sign = URLEncoder.encode(sign, "UTF-8");
            // The leading "&" lets the string be appended after existing query parameters.
            authQuery = "&timestamp=" + timestamp + "&nonce=" + encode_nonce + "&sign=" + encode_sign;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodTrace.exit(669);
        return authQuery;
    }
}
