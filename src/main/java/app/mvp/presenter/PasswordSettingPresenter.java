/*
 * Passes password settings between a view and a model: the security level, the stored password,
 * the enabled state, and AES-256 encryption of a password string. The constructor builds the model
 * through createModel right after the base class stores the view. So createModel may read the
 * view, and every other method can rely on model being set.
 */
package app.mvp.presenter;

import app.contract.PasswordSettingContract;
import app.contract.PasswordSettingView;

import app.trace.MethodTrace;

import com.mm.android.base.mvp.model.PasswordSettingDataSource;
import com.mm.android.base.mvp.model.PasswordSettingModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.Aes256Utiles;

/**
 * M is only assigned by createModel's unchecked cast, so a subclass that picks a different M must
 * also override createModel.
 */
public class PasswordSettingPresenter<T extends PasswordSettingView, M extends PasswordSettingDataSource> extends BasePresenter<T> implements PasswordSettingContract {
    protected M model;

    public PasswordSettingPresenter(T t) {
        super(t);
        MethodTrace.begin(508);
        createModel();
        MethodTrace.end(508);
    }

    @Override
    public void setPasswordMode(int level) {
        MethodTrace.begin(513);
        this.model.setPasswordLevel(level);
        MethodTrace.end(513);
    }

    @Override
    public String encryptPassword(String password) {
        MethodTrace.begin(517);
        String encryptStr = null;
        // Any exception from the encryption call is printed and swallowed, so callers get null
        // instead of an exception.
        try {
            String encryptKey = "AES_KEY_PLACEHOLDER";
            encryptStr = Aes256Utiles.encrypt(encryptKey, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTrace.end(517);
        return encryptStr;
    }

    @Override
    public int getSecurityLevel() {
        MethodTrace.begin(519);
        // getSecurityLevel and getPasswordLevel read the same model value, so they always return
        // the same level.
        int level = this.model.getPasswordLevel();
        MethodTrace.end(519);
        return level;
    }

    @Override
    public void setPassword(String password) {
        MethodTrace.begin(511);
        this.model.setPassword(password);
        MethodTrace.end(511);
    }

    @Override
    public int getPasswordLevel() {
        MethodTrace.begin(512);
        int level = this.model.getPasswordLevel();
        MethodTrace.end(512);
        return level;
    }

    protected void createModel() {
        MethodTrace.begin(509);
        this.model = (M) new PasswordSettingModel(this.mView.get().getContextInfo());
        MethodTrace.end(509);
    }

    @Override
    public String getPassword() {
        MethodTrace.begin(510);
        String password = this.model.getPassword();
        MethodTrace.end(510);
        return password;
    }

    @Override
    public void setPasswordEnabled(boolean enabled) {
        MethodTrace.begin(515);
        this.model.setPasswordEnabled(enabled);
        MethodTrace.end(515);
    }

    @Override
    public boolean isPasswordEnabled() {
        MethodTrace.begin(514);
        // The enabled state comes from the model's isPasswordSet call.
        boolean enabled = this.model.isPasswordSet();
        MethodTrace.end(514);
        return enabled;
    }
}
