package com.mm.android.mobilecommon.mvp;

/**
 * MVP base for activities that host fragments; same lifecycle as {@link BaseMvpActivity}.
 */
public abstract class BaseMvpFragmentActivity<T> extends BaseMvpActivity<T> {
}
