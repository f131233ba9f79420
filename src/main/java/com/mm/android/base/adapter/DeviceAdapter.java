/*
 * Binds Device entities to rows showing the device name, a type icon and a divider line. The base
 * adapter calls convert for each row, which casts the item and delegates to bindDevice.
 */
package com.mm.android.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.db.Device;

import app.trace.MethodTrace;

public class DeviceAdapter extends DHBaseAdapter {
    public DeviceAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, Object item,
                        int position, ViewGroup parent) {
        MethodTrace.enter(21);
        // Every item must be a Device, or this cast throws ClassCastException.
        bindDevice(viewHolder, (Device) item, position, parent);
        MethodTrace.exit(21);
    }

    public void bindDevice(DHBaseViewHolder viewHolder, Device device,
                           int position, ViewGroup parent) {
        MethodTrace.enter(20);
        View line = viewHolder.findViewById(R.id.line);
        ImageView icon = (ImageView) viewHolder.findViewById(R.id.device_type_icon);
        TextView deviceName = (TextView) viewHolder.findViewById(R.id.device_name);
        deviceName.setText(device.getDeviceName());
        // Only type 1 has an icon; any other type clears the one a recycled row may still show.
        if (device.getType() == 1) {
            icon.setImageResource(R.drawable.common_list_vto_n);
        } else {
            icon.setImageDrawable(null);
        }
        // The divider is hidden only on the final row. With 3 devices, position 2 has no line, and
        // the other branch restores it on reused rows.
        if (position == getCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        MethodTrace.exit(20);
    }
}
