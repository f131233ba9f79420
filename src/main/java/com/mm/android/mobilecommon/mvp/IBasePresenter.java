package com.mm.android.mobilecommon.mvp;

import android.content.Intent;
import android.os.Bundle;

/**
 * What every MVP presenter accepts from its screen: the launching intent or arguments.
 */
public interface IBasePresenter {
    void dispatchIntentData(Intent intent);

    void dispatchBundleData(Bundle bundle);
}
