package com.mm.android.mobilecommon.base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An ARouter provider that can also be released.
 */
public interface IBaseProvider extends IProvider {
    void uninit();
}
