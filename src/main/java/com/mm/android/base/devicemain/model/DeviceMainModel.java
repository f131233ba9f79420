/*
 * Runs each main-screen query on a background RxThread by wrapping it in a BaseRxOnSubscribe,
 * whose doTask calls a provider obtained from ProviderLocator. Results go back through the
 * caller's Handler as message 1, with the result in obj. The grey-release query also sends message
 * 2 when the provider returns nothing. The engineer-rank fetch has no Handler and stores its
 * result in the DmssMainProvider instead. Every fetch runs on the same lazily created RxThread of
 * this model instance.
 */
package com.mm.android.base.devicemain.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.provider.ProviderLocator;
import com.mm.android.mobilecommon.base.BaseProvider;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.UpdateAndAdInfo;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.IThread;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class DeviceMainModel implements DeviceMainDataSource {
    /**
     * Set once by getThread. Being volatile, a thread that reads it as non-null also sees the
     * fully constructed RxThread.
     */
    private volatile RxThread thread;

    @Override
    public Subscription fetchAppUpdate(Handler callback) {
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(callback) {
            @Override
            public void doTask() throws BusinessException {
                UpdateAndAdInfo result = ProviderLocator.getSaasProvider().queryAppUpdate(15000);
                // With a null Handler the query still runs, but its result is dropped.
                if (callback != null) {
                    callback.obtainMessage(1, result).sendToTarget();
                }
            }

            // Only this fetch overrides getHander and returns the Subscription from createThread,
            // so only this caller can unsubscribe.
            @Override
            public Handler getHander() {
                return callback;
            }
        };
        return getThread().createThread(subscribe);
    }

    @Override
    public void fetchPlatformUpdate(String type, String ver, Handler callBack) {
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(callBack) {
            @Override
            public void doTask() throws BusinessException {
                UpdatePlatformInfo result = ProviderLocator.getSaasProvider().queryPlatformUpdate(type, ver, 15000);
                if (callBack != null) {
                    callBack.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        getThread().createThread(subscribe);
    }

    @Override
    public void fetchEngineerRank(Context context) {
        // Passes null as the Handler because the result is stored in the DmssMainProvider rather
        // than posted back.
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(null) {
            @Override
            public void doTask() throws BusinessException {
                UniUserInfo result = ProviderLocator.getUserProvider().getUserInfo();
                // The phone is used only when the email is empty and the phone is not. Otherwise
                // the email is used even when empty: email "" and phone "" give "" as the account.
                String account = TextUtils.isEmpty(result.getEmail()) && !TextUtils.isEmpty(result.getPhone()) ? result.getPhone() : result.getEmail();
                List<ShowEngineerRankBean> rankResult = ProviderLocator.getSaasProvider().queryEngineerRank(account, 15000);
                // A null rank result becomes an empty list, so the provider is always given a
                // list.
                if (rankResult != null) {
                    ProviderLocator.getDmssMainProvider().setEngineerRank(rankResult);
                } else {
                    ProviderLocator.getDmssMainProvider().setEngineerRank(new ArrayList<ShowEngineerRankBean>());
                }
            }
        };
        getThread().createThread(subscribe);
    }

    @Override
    public void fetchGreyRelease(String appID, String UDID, Handler callback) {
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(callback) {
            @Override
            public void doTask() throws BusinessException {
                // Both theme codes go in one query; the loop below picks at most one of them to
                // report.
                List<String> themes = new ArrayList<>();
                themes.add("202111031QD");
                themes.add("202111032TG");
                List<GreyReleaseBean> result = ProviderLocator.getSaasProvider().queryGreyRelease(appID, UDID, themes, 15000);
                if (result != null && result.size() > 0) {
                    // "202111032TG" takes precedence over "202111031QD" when both are grey
                    String theme = "";
                    // Codes are compared ignoring case. Trace: [202111031QD grey, 202111032TG not
                    // grey] gives 202111031QD. [202111031QD grey, 202111032TG grey] gives
                    // 202111032TG in either order, because a grey 202111032TG overwrites theme and
                    // breaks.
                    for(GreyReleaseBean bean : result) {
                        if(bean != null && "202111032TG".equalsIgnoreCase(bean.getCode())) {
                            if(bean.isGrey()) {
                                theme = bean.getCode();
                                break;
                            }
                        }

                        if(bean != null && "202111031QD".equalsIgnoreCase(bean.getCode())) {
                            if(bean.isGrey()) {
                                theme = bean.getCode();
                            }
                        }
                    }

                    // A non-empty result with no grey bean leaves theme empty, so no message is
                    // sent at all. Only a null or empty result sends message 2.
                    if (callback != null && StringUtils.notNullNorEmpty(theme)) {
                        callback.obtainMessage(1, theme).sendToTarget();
                    }
                } else {
                    if (callback != null) {
                        callback.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };
        getThread().createThread(subscribe);
    }

    @Override
    public void checkFeatureEnabled(String appID, String UDID, Handler callback) {
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(callback) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = ProviderLocator.getSaasProvider().checkFeatureEnabled(appID, UDID, 15000);
                if (callback != null) {
                    // The boolean is boxed so it can travel in Message.obj.
                    callback.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
                }
            }
        };
        getThread().createThread(subscribe);
    }

    @Override
    public void fetchUniUserInfo(String account, String signature, String password, String region, Handler callback) {
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(callback) {
            @Override
            public void doTask() throws BusinessException {
                // Only this query passes 120000 rather than 15000 to the provider.
                UniUserInfo result = ProviderLocator.getSaasProvider().queryUniUserInfo(account, signature, password, region, 120000);
                if (callback != null) {
                    callback.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        getThread().createThread(subscribe);
    }

    /**
     * The outer null check skips the lock once the thread exists. The inner check stops two
     * callers that both saw null from each creating an RxThread. The lock is the BaseProvider
     * class object, so it is shared with any other code that synchronizes on that class.
     */
    protected IThread getThread() {
        if (thread == null) {
            synchronized (BaseProvider.class) {
                if (thread == null) {
                    thread = new RxThread();
                }
            }
        }
        return thread;
    }
}
