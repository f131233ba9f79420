/*
 * Drives a two-phase screen with three presenters that all report to this activity. Before a group
 * exists, treePresenter fills the list from the launch intent, and the save button runs
 * dialogPresenter's name checks and adds the group. editGroup then sets the editing flag and hands
 * the group's extras to mPresenter. From then on, row clicks, check boxes and the save button all
 * work on mPresenter's tree. Nothing sets the flag back to false.
 */
package com.mm.android.phone.favorite;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.mvp.model.DialogContract;
import com.mm.android.base.mvp.model.FavoriteTreeDataSource;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

import app.contract.ActivityView;
import app.contract.ElementListView;
import app.contract.FavoriteTreeView;
import app.mvp.presenter.DialogPresenter;
import app.mvp.presenter.FavoriteTreePresenter;
import app.mvp.presenter.FavoriteTreeEditPresenter;
import app.provider.ProviderLocator;

/**
 * Adds a favourites group or edits a group's channels. Opened without a "groupId" extra it shows the
 * devices that can be added and asks for the new group's name; Next creates the group. The group's
 * device/channel tree follows: a device row expands or collapses, ticked channels are saved into
 * the group.
 */
public class FavoriteTreeActivity extends BaseMvpActivity<FavoriteTreeEditPresenter<FavoriteTreeActivity, FavoriteTreeDataSource>>
        implements ElementListView, FavoriteTreeView, ActivityView {
    /**
     * Used only by initData, to fill the list when no group id was passed.
     */
    private FavoriteTreePresenter<FavoriteTreeActivity, FavoriteTreeDataSource> treePresenter;
    /**
     * Used only by createGroup, to check and add the new name.
     */
    private DialogPresenter<FavoriteTreeActivity, DialogContract> dialogPresenter;
    private TextView titleView;
    private EditText nameView;
    private Button saveButton;
    private FavoriteTreeAdapter adapter;
    /**
     * False until editGroup runs. While false, row clicks and ticks are ignored, and the save
     * button creates a group instead of saving.
     */
    private boolean editing;

    @Override
    protected void initLayout() {
        setContentView(R.layout.f9_favorite_tree);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.f9_title);
        nameView = (EditText) findViewById(R.id.f9_name);
        saveButton = (Button) findViewById(R.id.f9_save);
        ListView listView = (ListView) findViewById(R.id.f9_list);
        // The listener is never null, so every row shows a check box, but onCheck drops ticks made
        // before editing starts.
        adapter = new FavoriteTreeAdapter(this, this::onCheck);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            if (editing) {
                // The presenter gets the rows on screen and the clicked position, and returns the
                // list to show next, which replaces the adapter's list.
                adapter.setElements(mPresenter.updateTreeElements(adapter.getElements(), position));
            }
        });
        saveButton.setOnClickListener(v -> {
            if (editing) {
                // Saves the same presenter list that onCheck walks when it cascades a device tick.
                mPresenter.saveTreeElements(mPresenter.getTreeElements());
            } else {
                createGroup();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FavoriteTreeEditPresenter<>(this);
        treePresenter = new FavoriteTreePresenter<>(this, this);
        dialogPresenter = new DialogPresenter<>(this);
    }

    @Override
    protected void initData() {
        // A caller that already has a group passes its id and skips the create phase.
        if (getIntent().hasExtra("groupId")) {
            editGroup(getIntent());
        } else {
            treePresenter.dispatchIntentData(getIntent());
        }
    }

    private void createGroup() {
        String name = nameView.getText().toString().trim();
        if (!dialogPresenter.validateName(name)) {
            showToastInfo(R.string.f9_name_special_chars);
            return;
        }
        if (!dialogPresenter.isGroupNameValid(name)) {
            showToastInfo(R.string.f9_name_refused);
            return;
        }
        dialogPresenter.addGroup(name, -1, 0);
        // Reads the group back by the name just added, for the current account, to learn its
        // stored id and device type.
        Group group = GroupManager.instance().getGroupByName(name, this,
                ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        // Uses the same extras an outside caller passes, so a new group enters editing by the same
        // path as an existing one.
        editGroup(new Intent().putExtra("groupId", group.getId()).putExtra("devType", group.getDevType())
                .putExtra("groupName", group.getGroupName()));
    }

    private void editGroup(Intent intent) {
        editing = true;
        nameView.setVisibility(View.GONE);
        titleView.setText(intent.getStringExtra("groupName"));
        saveButton.setText(R.string.f9_save);
        // The edit presenter reads the group from these extras.
        mPresenter.dispatchIntentData(intent);
    }

    /** A ticked channel joins the group; a ticked device takes all its channels with it. */
    private void onCheck(ListElement element, boolean checked) {
        if (!editing) {
            return;
        }
        element.setIsFavorite(checked ? 1 : 0);
        // Only a row with children cascades. Ticking device 5 sets flag 1 on every childless
        // element whose parent is 5, while child rows that have children of their own are left
        // alone.
        if (element.isMhasChild()) {
            for (ListElement child : mPresenter.getTreeElements()) {
                if (!child.isMhasChild() && child.getParent() == element.getId()) {
                    child.setIsFavorite(checked ? 1 : 0);
                }
            }
            // Redraws the rows so that the children's boxes follow. A single channel needs no
            // redraw, because its own box already shows the tick.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showElements(List<ListElement> elements) {
        adapter.setElements(elements);
    }

    /** -1: the group was saved; 0: there was nothing to save. */
    @Override
    public void showIndex(int index) {
        if (index == -1) {
            setResult(RESULT_OK);
            finish();
        } else {
            showToastInfo(R.string.f9_nothing_to_save);
        }
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void showIntent(Intent intent) {
        startActivity(intent);
    }
}
