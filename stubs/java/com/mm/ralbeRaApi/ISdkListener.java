// Stand-in for the maker's cloud component: its status callback.
package com.mm.ralbeRaApi;

public interface ISdkListener {
    void onStatus(int status);
}
