/*
 * Binds a list of string maps to country rows, showing each entry's "name". An entry whose "value"
 * is "title" is styled as a section header: disabled text, a page background colour, no margin and
 * a 30 dp height. Other rows get no background, a left margin and a 36 dp height. The row whose
 * name equals selectedName shows the select image. Binding reads each entry through getData by
 * position rather than from the item argument.
 */
package com.mm.android.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ralbera.util.AppUtils;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;

import app.trace.MethodTrace;

import java.util.List;
import java.util.Map;

public class CountryAdapter extends DHBaseAdapter{

    private Context context;

    /**
     * Binding calls equals on this value, so it must never be set to null.
     */
    private String selectedName = "";

    public CountryAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    @Override
    public void setData(List mList) {
        MethodTrace.enter(30);
        if (mList == null) {
            this.mList.clear();
        } else {
            this.mList = mList;
        }
        this.notifyDataSetChanged();
        MethodTrace.exit(30);
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, Object item, int position, ViewGroup parent) {
        MethodTrace.enter(32);
        // Every entry must be a Map, or this cast throws ClassCastException.
        bindCountry(viewHolder, (Map<String, String>) item, position, parent);
        MethodTrace.exit(32);
    }

    public void bindCountry(final DHBaseViewHolder viewHolder, final Map<String, String> item, final int position, ViewGroup parent) {
        MethodTrace.enter(31);
        RelativeLayout layout = (RelativeLayout) viewHolder.findViewById(R.id.country_item_layout);
        TextView textView = (TextView) viewHolder.findViewById(R.id.country_name);
        ImageView imageView = (ImageView) viewHolder.findViewById(R.id.country_select_image);

        textView.setText((CharSequence) ((Map) getData().get(position)).get("name"));

        // Every entry needs a "value" key, since a missing one yields null and the equals call
        // throws. Both branches set text state, background, margins and height, so a row never
        // keeps the other kind's styling.
        if (((String) ((Map) getData().get(position)).get("value")).equals("title")) {
            textView.setEnabled(false);
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_common_all_page_list_bg));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.setMargins(0,0,0,0);
            params.height = AppUtils.dpToPx(context, 30.0F);
            layout.setLayoutParams(params);
        } else {
            textView.setEnabled(true);
            layout.setBackgroundResource(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // setMargins takes pixels, so this 32 is raw pixels and is not converted, unlike the
            // heights, which go through dpToPx.
            params.setMargins(32,0,0,0);
            params.height = AppUtils.dpToPx(context, 36.0F);
            layout.setLayoutParams(params);
        }

        // Matching is by name only, so a header whose name equals selectedName would also show the
        // select image.
        if (selectedName.equals(((Map) getData().get(position)).get("name"))) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        MethodTrace.exit(31);
    }
}
