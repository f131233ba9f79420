/*
 * Contract for function pages: Class getters for their activities, Fragment factories that take a
 * Bundle (one also a boolean flag), and sendFunCommand, which takes command and data strings plus
 * a Handler.
 */
package app.provider.common;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface DmssDeviceFunProvider extends IBaseProvider {

    Class getFunListClass();

    Fragment createFunFragment(Bundle bundle);

    Fragment createFunFragmentWithFlag(Bundle bundle, boolean flag);

    Class getFunPlayClass();

    void sendFunCommand(String command, String data, Handler handler);

    Class getFunClass();

    Fragment createFunDetailFragment(Bundle bundle);

    Fragment createFunPageFragment(Bundle bundle);
}
