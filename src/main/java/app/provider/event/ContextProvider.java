/*
 * Declares a single call that opens a web page from a given Context, by URL and title.
 */
package app.provider.event;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

public abstract interface ContextProvider extends IBaseProvider {
    public abstract void openWebPage(Context context, String url, String title);
}
