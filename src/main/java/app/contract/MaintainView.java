/*
 * View contract that is told when maintenance starts and is given MaintainServiceInfo entries to
 * show.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface MaintainView extends IBaseView {
    void onMaintainStart();
    void showMaintainServices(List<MaintainServiceInfo> list);
}
