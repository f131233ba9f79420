/*
 * Drives a RecyclerView of side-menu items whose look depends on a provider flag, either icon-only
 * or icon plus title. onCreateViewHolder inflates each row and onBindViewHolder passes it to
 * bindMenuItem, which sizes the row and icon and highlights the row at selectedPosition.
 * setSelectedPosition stores the position and the matching MenuItem id that getSelectedId returns,
 * and setMenuItems swaps the list and redraws all rows.
 */
package com.mm.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.entity.MenuItem;

import app.trace.MethodTrace;
import app.ralbera.util.AppUtils;
import app.provider.ProviderLocator;

import java.util.List;

public class MenuListSwipeRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MenuItem> menuItems;
    /**
     * Id of the selected MenuItem, or -1 when nothing is selected; only setSelectedPosition keeps
     * it in step with selectedPosition.
     */
    private int selectedId;
    /**
     * Starts at 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public View layout;
        public ImageView selectedIconView;
        public TextView titleView;

        public ViewHolder(View view) {
            super(view);
            MethodTrace.enter(33);
            this.titleView = (TextView) view.findViewById(R.id.menu_child_name);
            this.iconView = (ImageView) view.findViewById(R.id.menu_child_icon);
            this.layout = view.findViewById(R.id.slidemenu_menu_child_item_layout);
            this.selectedIconView = (ImageView) view.findViewById(R.id.menu_child_selected_icon);
            MethodTrace.exit(33);
        }
    }

    public MenuListSwipeRecyclerAdapter(List<MenuItem> menuItems, Context context) {
        MethodTrace.enter(34);
        this.menuItems = menuItems;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        MethodTrace.exit(34);
    }

    public int getSelectedId() {
        return this.selectedId;
    }

    /**
     * RelativeLayout.LayoutParams.removeRule needs API 17, hence the annotation here and on
     * onBindViewHolder.
     */
    @RequiresApi(api = 17)
    public void bindMenuItem(ViewHolder holder, int pos) {
        MethodTrace.enter(36);
        // The row's and the icon's existing layout params are changed in place and then set back,
        // so the new height and rules take effect.
        ViewGroup.LayoutParams layoutParams = holder.layout.getLayoutParams();
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) holder.iconView.getLayoutParams();
        int bgId;
        // Icon-only mode hides the title and centres the icon in a 70 dp row. Otherwise the title
        // shows in a 50 dp row with the icon aligned left, and the centre rule is removed because
        // a recycled holder may still carry it.
        if (ProviderLocator.getDmssCompatibleProvider().isIconOnlyMenu()) {
            holder.titleView.setVisibility(View.GONE);
            bgId = R.color.color_common_btn_main_bg_h;
            layoutParams.height = AppUtils.dpToPx(this.context, 70.0f);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(this.menuItems.get(pos).getTitle());
            bgId = R.color.color_common_all_list_bg_h;
            layoutParams.height = AppUtils.dpToPx(this.context, 50.0f);
            iconParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        holder.iconView.setLayoutParams(iconParams);
        holder.layout.setLayoutParams(layoutParams);
        holder.iconView.setImageResource(this.menuItems.get(pos).getImageID());
        // The selected row gets the mode's highlight colour and the selected icon state, and in
        // icon-only mode its icon is also swapped for the item's selected image; selectedIconView
        // is hidden in both branches.
        if (this.selectedPosition == pos) {
            holder.layout.setBackgroundResource(bgId);
            holder.iconView.setSelected(true);
            holder.selectedIconView.setVisibility(View.GONE);
            if (ProviderLocator.getDmssCompatibleProvider().isIconOnlyMenu()) {
                holder.iconView.setImageResource(this.menuItems.get(pos).getSelectedImageId());
            }
        } else {
            // Unselected rows are reset to a transparent background, since a recycled holder may
            // have been the selected row before.
            holder.layout.setBackgroundResource(R.color.color_transParent);
            holder.iconView.setSelected(false);
            holder.selectedIconView.setVisibility(View.GONE);
        }
        MethodTrace.exit(36);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodTrace.enter(35);
        // Inflating with the parent but without attaching keeps the layout params from the XML,
        // which bindMenuItem then adjusts.
        ViewHolder holder = new ViewHolder(this.inflater.inflate(R.layout.slidingmenu_menu_child_item, parent, false));
        MethodTrace.exit(35);
        return holder;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        MethodTrace.enter(38);
        // selectedPosition is kept across the swap, so the same index stays highlighted in the new
        // list.
        this.menuItems = menuItems;
        notifyDataSetChanged();
        MethodTrace.exit(38);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * position must be -1 or a valid index into menuItems; this method does not call
     * notifyDataSetChanged, so the caller must refresh the rows to show the change.
     */
    public void setSelectedPosition(int position) {
        MethodTrace.enter(39);
        this.selectedPosition = position;
        if (position == -1) {
            setSelectedId(-1);
        } else {
            setSelectedId(this.menuItems.get(position).getId());
        }
        MethodTrace.exit(39);
    }

    @Override
    public int getItemCount() {
        int size;
        MethodTrace.enter(37);
        List<MenuItem> list = this.menuItems;
        // A null list shows as an empty menu.
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }
        MethodTrace.exit(37);
        return size;
    }

    @Override
    @RequiresApi(api = 17)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTrace.enter(40);
        bindMenuItem((ViewHolder) holder, position);
        MethodTrace.exit(40);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTrace.enter(41);
        ViewHolder createItemViewHolder = createItemViewHolder(parent, viewType);
        MethodTrace.exit(41);
        return createItemViewHolder;
    }
}
