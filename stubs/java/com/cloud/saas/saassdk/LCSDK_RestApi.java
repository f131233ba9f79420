// Stand-in for the maker's cloud service: the REST SDK's session setup, kept in the in-memory cloud.
package com.cloud.saas.saassdk;

import com.mm.android.saasmodule.provider.SaasCloud;

public class LCSDK_RestApi {

    private static final LCSDK_RestApi INSTANCE = new LCSDK_RestApi();

    public static LCSDK_RestApi getInstance() {
        return INSTANCE;
    }

    public void init(String host, int type, String userId, String token) {
        SaasCloud.putClientInfo("rest.host", host);
        SaasCloud.putClientInfo("rest.type", String.valueOf(type));
        SaasCloud.putClientInfo("rest.userId", userId);
        SaasCloud.putClientInfo("rest.token", token);
    }

    public void setClientUaInfo(String clientType, String clientVersion, String clientOv, String terminalModel, String terminalId) {
        SaasCloud.putClientInfo("rest.clientType", clientType);
        SaasCloud.putClientInfo("rest.clientVersion", clientVersion);
        SaasCloud.putClientInfo("rest.clientOv", clientOv);
        SaasCloud.putClientInfo("rest.terminalModel", terminalModel);
        SaasCloud.putClientInfo("rest.terminalId", terminalId);
    }
}
