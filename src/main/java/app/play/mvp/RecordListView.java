/*
 * Record list view on IBaseView, with loading, page and empty-state setters plus display of one
 * record's path, type and size, or of a whole RecordFileInfo list.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface RecordListView extends IBaseView {
    void setListLoading(boolean loading);

    void setListPage(int page);

    void setListEmpty(boolean empty);

    void showRecordInfo(String filePath, String type, int size);

    void showRecordList(List<RecordFileInfo> list);
}
