/*
 * Feeds a list view with country data from a CountrySelectModel created in the constructor from
 * the view's context. loadCountryNames and loadCountryList each take one form of the data from the
 * model and push it straight to the view, as a string list or as a map list. getCountryName
 * returns the model's answer unchanged. selectCountry only forwards the code to the model.
 */
package app.mvp.presenter;

import android.content.Intent;

import app.contract.ListDisplayView;
import app.contract.SettingsPresenter;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.CountrySelectContract;
import com.mm.android.base.mvp.model.CountrySelectModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

public class CountrySelectPresenter<T extends ListDisplayView, F extends CountrySelectContract> extends BasePresenter<T> implements SettingsPresenter {
    protected F model;

    public CountrySelectPresenter(T mView) {
        super(mView);
        MethodTrace.begin(406);
        createModel();
        MethodTrace.end(406);
    }

    @Override
    public void loadCountryNames() {
        MethodTrace.begin(413);
        mView.get().showStringList(model.loadCountryNames());
        MethodTrace.end(413);
    }

    @Override
    public void loadCountryList() {
        MethodTrace.begin(409);
        mView.get().showMapList(model.getCountryList());
        MethodTrace.end(409);
    }

    @Override
    public void selectCountry(String countryCode) {
        MethodTrace.begin(412);
        // The chosen code goes to the model's handleLogout, and the view is given no result here.
        model.handleLogout(countryCode);
        MethodTrace.end(412);
    }

    @Override
    public String getCountryName(String countryCode) {
        MethodTrace.begin(410);
        String countryName = model.getCountryName(countryCode);
        MethodTrace.end(410);
        return countryName;
    }

    protected void createModel() {
        MethodTrace.begin(407);
        model = (F) new CountrySelectModel(mView.get().getContextInfo());
        MethodTrace.end(407);
    }

    @Override
    public void dispatchIntentData(Intent data) {
        MethodTrace.begin(408);
        super.dispatchIntentData(data);
        String name = data.getStringExtra("type");
        MethodTrace.end(408);
    }
}
