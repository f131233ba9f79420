package app.account.api;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;

/**
 * Account-scoped names and the legal pages. Routed at /apiModule/provider/AccountCustomProvider and
 * /LogicModule/provider/AccountCustomProvider, both to AccountInfoProvider.
 */
public interface AccountCustomProvider extends IBaseProvider {
    /** 3: the user id; 4: the user id with the "uuid\" prefix; anything else: "". */
    String getUsername(int accountType);

    String getAccountEmail();

    void getEncryptPermisson(Handler handler);

    void setEncryptPermisson(boolean ecrySt, Handler handler);

    void goPrivacyPolicy(Context context);

    void goUserPolicy(Context context);

    String getCountry(Context context);

    void goCCPAPrivacyNotice(Context context);
}
