/*
 * View contract adding one callback that shows an ArrayList of FaceDBInfo records.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface FaceDbView extends IBaseView {

    void showFaceDb(ArrayList<FaceDBInfo> personnelDbInfos);
}
