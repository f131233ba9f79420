// Stand-in for the maker's cloud open SDK: the device wake-up request bean (signature type only).
package com.lechange.opensdk.api.bean;

public class setDeviceWakeupParam {

    public static class RequestData {

        public static class PeriodicWakeupElement {
        }
    }
}
