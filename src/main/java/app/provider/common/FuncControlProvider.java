package app.provider.common;

import com.mm.android.mobilecommon.base.IBaseProvider;

/** Function switches at /commonModule/provider/FuncControlProvider. */
public interface FuncControlProvider extends IBaseProvider {
}
