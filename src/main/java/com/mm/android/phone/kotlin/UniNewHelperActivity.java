/*
 * Runs a help search each time the search button is tapped and lists the titles of the results.
 * The presenter reports back through showSearchResults or onSearchEmpty. Both rebuild the list and
 * switch between it and the empty text. Nothing loads before the first tap, so initData stays
 * empty.
 */
package com.mm.android.phone.kotlin;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

import app.contract.HelperSearchView;
import app.mvp.presenter.HelperSearchPresenter;

/**
 * Help: searches the help articles of every category for the typed keywords and lists their
 * titles; no result or a failure shows the empty text.
 */
public class UniNewHelperActivity extends BaseMvpActivity<HelperSearchPresenter<UniNewHelperActivity>> implements HelperSearchView {
    private EditText searchEdit;
    private ListView listView;
    private TextView emptyView;
    private ArrayAdapter<String> adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_helper_search);
    }

    @Override
    protected void initView() {
        setTitle(R.string.uni_setting_help);
        searchEdit = (EditText) findViewById(R.id.help_search_edit);
        listView = (ListView) findViewById(R.id.help_search_list);
        emptyView = (TextView) findViewById(R.id.help_search_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HelperSearchPresenter<>(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.help_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed keywords are sent on every tap, even when the box is blank after
                // trimming.
                mPresenter.searchHelpers(searchEdit.getText().toString().trim(), "");
            }
        });
    }

    @Override
    public void onSearchEmpty() {
        // No results is shown just like an empty list: the titles are cleared and the empty text
        // appears.
        showSearchResults(null);
    }

    @Override
    public void showSearchResults(List<HelperSearchResultWrap> list) {
        // Cleared first, so that a new search replaces the previous titles instead of adding to
        // them.
        adapter.clear();
        if (list != null) {
            for (HelperSearchResultWrap result : list) {
                adapter.add(result.getTitle());
            }
        }
        // Judged from what the adapter holds after the loop, so a null list and an empty list give
        // the same screen.
        boolean empty = adapter.getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
