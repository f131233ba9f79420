/*
 * View contract that shows either a list of string-to-string maps or a list of strings.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;
import java.util.Map;

public interface ListDisplayView extends IBaseView {
    void showMapList(List<Map<String, String>> list);
    void showStringList(List<String> list);
}
