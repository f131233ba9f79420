/*
 * Entry points into device adding: open a page by type, start it for a result with a request code
 * and Bundle, or return its Class.
 */
package app.provider.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface DeviceAddProvider extends IBaseProvider {

    void openDeviceAddPage(Context context, int pageType);

    Class getDeviceAddClass();

    void startDeviceAdd(Activity activity, int requestCode, Bundle bundle);
}
