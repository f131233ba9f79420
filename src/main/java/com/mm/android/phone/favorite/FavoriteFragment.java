/*
 * Shows the current user's favourite groups as one flat list. onLoadStart reads every group from
 * GroupManager on the calling thread, adds a level-0 row per group and a level-1 row per channel,
 * and hands the result to showElements. showElements refills the adapter and toggles the empty
 * text. A tap on any row opens FavoriteGroupChannelActivity for that row's group, and a long press
 * on a group row opens the group menu. Delete or an accepted rename rebuilds the list at once. In
 * this fragment the presenter only validates and renames names and hears of resume and pause.
 */
package com.mm.android.phone.favorite;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.mvp.model.DialogContract;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.contract.ActivityView;
import app.contract.ElementListView;
import app.mvp.presenter.DialogPresenter;
import app.provider.ProviderLocator;

/**
 * The main screen's favourites page: the groups, each followed by its channels. A group row opens
 * its channel list; a long press offers rename, delete and channel editing. The list is reloaded
 * each time the page resumes.
 */
public class FavoriteFragment extends BaseMvpFragment<DialogPresenter<FavoriteFragment, DialogContract>>
        implements ActivityView, ElementListView {
    private ListView listView;
    private TextView emptyView;
    private FavoriteTreeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f9_favorite_page, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DialogPresenter<>(this);
    }

    @Override
    protected void initView(View view) {
        listView = (ListView) view.findViewById(R.id.f9_list);
        emptyView = (TextView) view.findViewById(R.id.f9_empty);
        // Starts with no elements; initData fills it at the end of initView.
        adapter = new FavoriteTreeAdapter(mContext, null);
        listView.setAdapter(adapter);
        // The add button opens FavoriteTreeActivity with no extras, unlike the menu's channel
        // editing, which passes the group.
        view.findViewById(R.id.f9_add).setOnClickListener(v -> goToActivity(FavoriteTreeActivity.class));
        listView.setOnItemClickListener((parent, row, position, id) -> {
            ListElement element = adapter.getItem(position);
            // Maps any row to its group: a group row with id 7 yields 7, and a channel row under
            // that group has parent 7, so it yields 7 too.
            int groupId = element.getLevel() == 0 ? element.getId() : element.getParent();
            goToActivity(new Intent(mContext, FavoriteGroupChannelActivity.class).putExtra("groupId", groupId));
        });
        listView.setOnItemLongClickListener((parent, row, position, id) -> {
            ListElement element = adapter.getItem(position);
            // Channel rows return false, leaving the long press unhandled; returning true for
            // group rows consumes it, so the tap listener does not also fire.
            if (element.getLevel() != 0) {
                return false;
            }
            showGroupMenu(element.getId());
            return true;
        });
        // Runs after the adapter is attached, so the first load has a list to fill.
        initData();
    }

    @Override
    protected void initData() {
        onLoadStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResumeView();
    }

    @Override
    public void onPause() {
        // The presenter is paused before super.onPause, mirroring onResume, where it resumes after
        // super.onResume.
        mPresenter.onPauseView();
        super.onPause();
    }

    private String userName() {
        // Groups are kept per user; this name keys both the menu's group lookup and the list load.
        return ProviderLocator.getApiAccountCustomProvider().getUsername(3);
    }

    private void showGroupMenu(final int groupId) {
        final Group group = GroupManager.instance().getGroupById(groupId, mContext, userName());
        // No group for this id and user means no menu.
        if (group == null) {
            return;
        }
        String[] items = {getString(R.string.f9_rename), getString(R.string.f9_delete), getString(R.string.f9_edit_channels)};
        new AlertDialog.Builder(mContext)
                .setTitle(group.getGroupName())
                .setItems(items, (dialog, which) -> {
                    // which is the index in items: 0 is rename, 1 is delete, and anything else (2)
                    // is edit channels.
                    if (which == 0) {
                        showRenameDialog(group);
                    } else if (which == 1) {
                        GroupManager.instance().deleteGroup(group);
                        onLoadStart();
                    } else {
                        goToActivity(new Intent(mContext, FavoriteTreeActivity.class)
                                .putExtra("groupId", group.getId())
                                .putExtra("devType", group.getDevType())
                                .putExtra("groupName", group.getGroupName()));
                    }
                })
                .show();
    }

    private void showRenameDialog(final Group group) {
        final EditText input = new EditText(mContext);
        input.setText(group.getGroupName());
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.f9_rename)
                .setView(input)
                .setNegativeButton(R.string.f9_cancel, null)
                .setPositiveButton(R.string.f9_ok, (dialog, which) -> {
                    // Trimmed before checking, so "  Home " is validated and saved as "Home".
                    String name = input.getText().toString().trim();
                    // Special characters are checked before the presenter's name rule; either
                    // failure shows a toast, and the dialog closes with the name unchanged.
                    if (!mPresenter.validateName(name)) {
                        toast(R.string.f9_name_special_chars, Toast.LENGTH_SHORT);
                    } else if (!mPresenter.isGroupNameValid(name)) {
                        toast(R.string.f9_name_refused, Toast.LENGTH_SHORT);
                    } else {
                        // The group is found by its old name, then the list is reloaded to show
                        // the new one.
                        mPresenter.renameGroup(group.getGroupName(), name);
                        onLoadStart();
                    }
                })
                .show();
    }

    /** Each group as a level-0 element followed by its channels at level 1. */
    private List<ListElement> groupElements() {
        List<ListElement> elements = new ArrayList<>();
        for (Group group : GroupManager.instance().getAllGroups(mContext, userName())) {
            // The group row; the channel rows below repeat its id, name and device type.
            elements.add(new ListElement(group.getId(), -1, group.getGroupName(), false, true, -1, null,
                    0, true, group.getDevType(), 0, -1));
            // Channels follow in the iteration order of the group's channel map.
            for (Map.Entry<Integer, String> channel : group.getChannelMap().entrySet()) {
                elements.add(new ListElement(channel.getKey(), -1, channel.getValue(), true, false, group.getId(),
                        group.getGroupName(), 1, false, group.getDevType(), 1, -1));
            }
        }
        return elements;
    }

    @Override
    public void onLoadStart() {
        showElements(groupElements());
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void showIntent(Intent intent) {
        goToActivity(intent);
    }

    @Override
    public void showElements(List<ListElement> elements) {
        adapter.setElements(elements);
        emptyView.setVisibility(elements.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIndex(int index) {
        listView.setSelection(index);
    }
}
