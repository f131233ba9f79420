/*
 * Adapts a list of CityHelper.City entries for a list view, where each row shows the city's time
 * zone in parentheses followed by its name. A check image is visible only on the row at
 * selectedIndex. The index starts at 0 and is set by the caller, and getSelectedCity reads the
 * city at that index from the same list. Rows come from a tablet or a phone layout, chosen by the
 * provider's isPad check, and are reused through a ViewHolder stored as the view tag.
 */
package com.mm.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.devicemodule.devicemanager_base.helper.CityHelper;

import java.util.List;

import app.provider.ProviderLocator;
import app.trace.MethodTrace;

public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<CityHelper.City> cities;
    /**
     * Not range-checked when set, so with an empty list or an out-of-range value getSelectedCity
     * throws, while getView simply marks no row.
     */
    private int selectedIndex = 0;

    public CityAdapter(Context context, List<CityHelper.City> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Follows the last setSelectedIndex call, or returns the first city if that was never called.
     */
    public CityHelper.City getSelectedCity() {
        MethodTrace.enter(42);
        CityHelper.City city = cities.get(selectedIndex);
        MethodTrace.exit(42);
        return city;
    }

    /**
     * Only stores the index and does not notify the adapter, so the check image moves only when
     * the list view next redraws its rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        MethodTrace.enter(43);
        int size = cities.size();
        MethodTrace.exit(43);
        return size;
    }

    @Override
    public Object getItem(int position) {
        MethodTrace.enter(44);
        Object object = cities.get(position);
        MethodTrace.exit(44);
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodTrace.enter(45);
        ViewHolder holder;
        if (convertView == null) {
            if (ProviderLocator.getDmssCompatibleProvider().isPad()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.device_settings_timezone_item_pad, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.device_settings_timezone_item, parent, false);
            }
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.time_zone_name);
            holder.select = (ImageView) convertView.findViewById(R.id.time_zone_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A city with time zone "UTC+1" and name "Paris" shows as "(UTC+1)Paris", with no space
        // between the two parts.
        holder.name.setText("(" + cities.get(position).getTimeZone() + ")" + cities.get(position).getName());
        // Both branches set visibility, so a reused row never keeps the check image from its
        // earlier position.
        if (position == selectedIndex) {
            holder.select.setVisibility(View.VISIBLE);
        } else {
            holder.select.setVisibility(View.GONE);
        }
        MethodTrace.exit(45);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView select;
    }
}
