/*
 * The presenter reads the launch intent in initData and supplies the group and its channel list.
 * showElements puts each channel's name into a plain ArrayAdapter and keeps the ChannelItem list
 * in channels, in the same order, so a tapped position maps back to its channel. Confirming
 * removal passes the channel's id to the presenter and redraws from the presenter's list.
 */
package com.mm.android.phone.favorite;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.mvp.entity.ChannelItem;
import com.mm.android.base.mvp.model.FavoriteChannelContract;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import app.contract.FavoriteGroupChannelView;
import app.mvp.presenter.FavoriteGroupChannelPresenter;

/**
 * The channels of the group named by the "groupId" extra. Tapping a channel asks whether to remove
 * it from the group.
 */
public class FavoriteGroupChannelActivity extends BaseMvpActivity<FavoriteGroupChannelPresenter<FavoriteGroupChannelActivity, FavoriteChannelContract>>
        implements FavoriteGroupChannelView {
    private ListView listView;
    private TextView emptyView;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows; starts empty and is replaced by the list each showElements
     * receives.
     */
    private List<ChannelItem> channels = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.f9_group_channels);
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.f9_list);
        emptyView = (TextView) findViewById(R.id.f9_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // The position indexes channels directly because showElements adds names in list
            // order.
            final ChannelItem channel = channels.get(position);
            new AlertDialog.Builder(this)
                    .setTitle(channel.getName())
                    .setMessage(R.string.f9_remove_channel)
                    .setNegativeButton(R.string.f9_cancel, null)
                    .setPositiveButton(R.string.f9_delete, (dialog, which) -> {
                        mPresenter.setGroupId(channel.getId());
                        showElements(mPresenter.getChannelList());
                    })
                    .show();
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FavoriteGroupChannelPresenter<>(this);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        // Read after dispatchIntentData; with no group, the title keeps whatever text the layout
        // set.
        Group group = mPresenter.getGroup();
        if (group != null) {
            ((TextView) findViewById(R.id.f9_title)).setText(group.getGroupName());
        }
    }

    @Override
    public void showElements(List<ChannelItem> list) {
        channels = list;
        // Cleared first so that names from the previous list do not remain.
        adapter.clear();
        for (ChannelItem channel : list) {
            adapter.add(channel.getName());
        }
        boolean empty = list.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Exactly one of the list and the empty text is visible.
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
