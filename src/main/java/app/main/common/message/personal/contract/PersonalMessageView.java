/*
 * View calls that a personal-message presenter drives: the time, the title, the requested
 * permissions, device and sharing details, and a success callback after an operation.
 */
package app.main.common.message.personal.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * View of one personal message with its accept/refuse buttons.
 */
public interface PersonalMessageView extends IBaseView {
    void showTime(String time);

    void setTitle(String title);

    void showApplyPermissionList(boolean show, List<ApplyPermissionBean> list);

    void setOperateVisibility(int visibility);

    void showDeviceInfo(String deviceId, String deviceCatalog, String sharePeriod);

    void setShareTipVisible(boolean visible);

    void showSharePeriod(boolean hasSharePeriod, String sharePeriod, String power);

    void onOperationSuccess();

    /**
     * Mirrors Activity.startActivityForResult so the presenter can open screens through the view
     * and have their results come back there.
     */
    void startActivityForResult(Intent intent, int requestCode);
}
