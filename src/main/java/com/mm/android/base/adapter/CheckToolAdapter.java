/*
 * Shows a list of check tools in which each data item is a String key, such as "TOOL_WIFI", that
 * picks an icon and a label. buildViewHolder wraps each row in a CheckToolViewHolder through
 * createViewHolder, and bindDataToViewHolder casts the holder and the data and hands them to
 * setupToolItem.
 */
package com.mm.android.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;

import app.trace.MethodTrace;

public class CheckToolAdapter extends BaseSingleTypeAdapter {
    public CheckToolAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder holder, Object data, int position) {
        MethodTrace.enter(18);
        // The casts need every holder to come from buildViewHolder and every data item to be a
        // String; anything else throws ClassCastException.
        setupToolItem((CheckToolViewHolder) holder, (String) data, position);
        MethodTrace.exit(18);
    }

    @Override
    public BaseViewHolder buildViewHolder(View root) {
        MethodTrace.enter(19);
        CheckToolViewHolder createViewHolder = createViewHolder(root);
        MethodTrace.exit(19);
        return createViewHolder;
    }

    public void setupToolItem(CheckToolViewHolder viewHolder, String checkTool, int pos) {
        MethodTrace.enter(17);
        // Keys are matched exactly, and a key that matches none leaves the row's icon and text as
        // they were, which on a recycled row are the previous tool's.
        if (checkTool.equals("TOOL_WIFI")) {
            viewHolder.icon.setImageResource(R.drawable.detection_wifi_n);
            viewHolder.name.setText(R.string.mobile_common_wifi_check_tool);
        } else if (checkTool.equals("TOOL_PUSH")) {
            viewHolder.icon.setImageResource(R.drawable.detection_push_n);
            viewHolder.name.setText(R.string.push_check_tool);
        } else if (checkTool.equals("TOOL_PWD_RESET")) {
            viewHolder.icon.setImageResource(R.drawable.detection_key_n);
            viewHolder.name.setText(R.string.text_device_key_manager);
        } else if (checkTool.equals("TOOL_DNS")) {
            viewHolder.icon.setImageResource(R.drawable.detection_dns_n);
            viewHolder.name.setText(R.string.my_module_check_tool_operator_domain_name);
        } else if (checkTool.equals("TOOL_PUSH_ABILITY")) {
            // TOOL_PUSH and the last three keys all use the same detection_push_n icon.
            viewHolder.icon.setImageResource(R.drawable.detection_push_n);
            // This label and the two below are literal text rather than string resources, so they
            // stay the same whatever the app's language.
            viewHolder.name.setText("#设备推送能力检测");
        } else if (checkTool.equals("TOOL_WRITE_LOG")) {
            viewHolder.icon.setImageResource(R.drawable.detection_push_n);
            viewHolder.name.setText("Export Logcat To Local File");
        } else if (checkTool.equals("TOOL_PUSH_MSG_ADD")) {
            viewHolder.icon.setImageResource(R.drawable.detection_push_n);
            viewHolder.name.setText("#插入模拟消息");
        }
        MethodTrace.exit(17);
    }

    public CheckToolViewHolder createViewHolder(View root) {
        MethodTrace.enter(16);
        CheckToolViewHolder checkToolViewHolder = new CheckToolViewHolder(root);
        MethodTrace.exit(16);
        return checkToolViewHolder;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it looks up the
     * icon and label views once per row.
     */
    public class CheckToolViewHolder extends BaseViewHolder {
        private ImageView icon;
        private TextView name;

        public CheckToolViewHolder(View view) {
            super(view);
            MethodTrace.enter(13);
            this.icon = (ImageView) view.findViewById(R.id.tool_img);
            this.name = (TextView) view.findViewById(R.id.tool_name);
            MethodTrace.exit(13);
        }
    }
}
