/*
 * Shows the country list on first start and records the user's pick. The base MVP activity drives
 * setup through initLayout, initView, initPresenter, initData and bindEvent. initData uses both
 * the adapter and mPresenter, so it depends on the view and presenter being created first. The
 * presenter fills the rows through showMapList and the deposit-capable country names through
 * showStringList. A tap on a non-title row hands the code to the presenter, stores the deposit
 * flag, posts the country-change event and finishes.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.contract.ListDisplayView;
import app.event.IntentEvent;
import app.mvp.presenter.CountrySelectPresenter;
import app.ralbera.util.AppPrefs;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.adapter.CountryAdapter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The country/region picker of the first start. Picking a country stores its code, resets the
 * logins for it, records whether the country supports device deposit and posts
 * change_country_action; the screen then closes with RESULT_OK.
 */
public class SplashCountrySelectActivity extends BaseMvpActivity<CountrySelectPresenter> implements ListDisplayView {
    private ListView countryList;
    private CountryAdapter adapter;
    /**
     * Display names of countries that support device deposit. It starts empty, so a pick made
     * before showStringList arrives stores false instead of failing.
     */
    private List<String> depositCountries = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.splash_country_select);
    }

    @Override
    protected void initView() {
        countryList = (ListView) findViewById(R.id.country_list);
        adapter = new CountryAdapter(this, R.layout.country_list_item);
        countryList.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CountrySelectPresenter<>(this);
    }

    @Override
    protected void initData() {
        // Highlights the previously stored first-choice country, turning its saved code into the
        // display name the adapter matches.
        adapter.setSelectedName(mPresenter.getCountryName(AppPrefs.getFirstSelectCountry(this)));
        mPresenter.loadCountryList();
        mPresenter.loadCountryNames();
    }

    @Override
    protected void bindEvent() {
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row is a map with "name" and "value" keys; section header rows carry
                // "title" as their value, so tapping them does nothing.
                Map<String, String> row = (Map<String, String>) adapter.getData().get(position);
                if (!"title".equals(row.get("value"))) {
                    selectCountry(row.get("name"), row.get("value"));
                }
            }
        });
    }

    private void selectCountry(String name, String code) {
        mPresenter.selectCountry(code);
        // The deposit flag is matched by display name, not by country code, against the names the
        // presenter supplied.
        getSharedPreferences("select_country_support_deposit", Context.MODE_PRIVATE).edit()
                .putBoolean("is_support_deposit", depositCountries.contains(name)).apply();
        new IntentEvent("change_country_action").notifyEvent();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMapList(List<Map<String, String>> list) {
        adapter.setData(list);
    }

    @Override
    public void showStringList(List<String> list) {
        if (list != null) {
            // A null list is ignored and the previous names are kept.
            depositCountries = list;
        }
    }
}
