/*
 * Shows the names of maintenance services in a plain list, or the empty text when there are none.
 * initData opens a wait dialog and asks the presenter to refresh. onMaintainStart and
 * showMaintainServices both go through one method, which rebuilds the list from scratch.
 */
package com.mm.android.phone.kotlin;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

import app.contract.MaintainView;
import app.mvp.presenter.MaintainServicePresenter;

/**
 * Lists the cloud's maintenance services; none or a failure shows the empty text.
 */
public class MaintainServiceActivity extends BaseMvpActivity<MaintainServicePresenter<MaintainServiceActivity>> implements MaintainView {
    private ListView listView;
    private TextView emptyView;
    private ArrayAdapter<String> adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_maintain_service);
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.maintain_list);
        emptyView = (TextView) findViewById(R.id.maintain_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MaintainServicePresenter<>(this);
    }

    @Override
    protected void initData() {
        showProgressDialog(R.string.common_msg_wait, false);
        mPresenter.refresh();
    }

    @Override
    public void onMaintainStart() {
        // Passing null clears the list and shows the empty text, the same as an empty result.
        showMaintainServices(null);
    }

    @Override
    public void showMaintainServices(List<MaintainServiceInfo> list) {
        // Cleared first, so that each call shows only the latest names instead of adding to the
        // earlier ones.
        adapter.clear();
        if (list != null) {
            for (MaintainServiceInfo info : list) {
                adapter.add(info.getName());
            }
        }
        // Decided from what the adapter holds after the loop, so a null list and an empty list
        // both show the empty text.
        boolean empty = adapter.getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
