/*
 * Shows a protection switch, two password fields and an auth-mode radio group, and drives them
 * through two presenters: mPresenter holds the password level, the stored password and the mode,
 * and authModePresenter holds fingerprint versus password. initData copies the current state into
 * the views, so the views from initView and the presenters from initPresenter must already exist
 * when it runs. Turning the switch off takes effect at once. Turning it on only reveals the
 * fields, and the password is stored and the mode set to open only once savePassword passes all of
 * its checks.
 */
package com.mm.android.phone.more;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.mvp.model.ChangeAuthModeModel;
import com.mm.android.base.mvp.model.PasswordSettingModel;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.contract.AuthModeView;
import app.contract.PasswordSettingView;
import app.mvp.presenter.AuthModePresenter;
import app.mvp.presenter.PasswordSettingPresenter;
import app.provider.impl.PasswordConfig;

/**
 * App password protection: turning it on stores the encrypted password with isOpen 1, which the
 * launch gate asks for; turning it off clears isOpen. The auth mode is chosen below.
 */
public class PasswordSettingActivity extends BaseMvpActivity<PasswordSettingPresenter<PasswordSettingActivity, PasswordSettingModel>>
        implements PasswordSettingView, AuthModeView {
    /**
     * A second presenter next to mPresenter that handles only the auth-mode choice and the launch
     * intent's data.
     */
    private AuthModePresenter<PasswordSettingActivity, ChangeAuthModeModel> authModePresenter;
    private CheckBox pwdSwitch;
    /**
     * Holds both password fields, so hiding it hides both at once.
     */
    private View inputLayout;
    private EditText pwdEdit;
    private EditText confirmEdit;
    private RadioGroup authModeGroup;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_password_setting);
    }

    @Override
    protected void initView() {
        pwdSwitch = (CheckBox) findViewById(R.id.pwd_switch);
        inputLayout = findViewById(R.id.pwd_input_layout);
        pwdEdit = (EditText) findViewById(R.id.pwd_edit);
        confirmEdit = (EditText) findViewById(R.id.pwd_confirm_edit);
        authModeGroup = (RadioGroup) findViewById(R.id.auth_mode_group);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PasswordSettingPresenter<>(this);
        authModePresenter = new AuthModePresenter<>(this);
    }

    @Override
    protected void initData() {
        authModePresenter.dispatchIntentData(getIntent());
        // Only level 1 counts as open; every other value shows the switch off with the fields
        // hidden.
        boolean open = mPresenter.getPasswordLevel() == 1;
        pwdSwitch.setChecked(open);
        inputLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        // Mode 1 selects the fingerprint button, and any other stored value falls back to the
        // password button.
        authModeGroup.check(PasswordConfig.getInstance(this).getAuthMode() == 1 ? R.id.auth_mode_fingerprint : R.id.auth_mode_password);
    }

    @Override
    protected void bindEvent() {
        pwdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                inputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Only unchecking writes anything here (mode 0). Checking just shows the fields,
                // so a user who turns the switch on and leaves without saving stays unprotected.
                if (!isChecked) {
                    mPresenter.setPasswordMode(0);
                }
            }
        });
        findViewById(R.id.pwd_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePassword();
            }
        });
        authModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any button other than fingerprint maps to mode 0, so a new radio button added to
                // the group would be saved as password mode.
                authModePresenter.setAuthMode(checkedId == R.id.auth_mode_fingerprint ? 1 : 0);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure. Example: "abc" typed with confirmation
     * "abd" passes the empty check and then stops at the mismatch toast, and nothing is stored.
     */
    private void savePassword() {
        String password = pwdEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToastInfo(R.string.f8_password_empty);
            return;
        }
        if (!password.equals(confirmEdit.getText().toString())) {
            showToastInfo(R.string.f8_password_differ);
            return;
        }
        // A null result means encryption failed, and in that case neither the password nor the
        // mode is changed.
        String encrypted = mPresenter.encryptPassword(password);
        if (encrypted == null) {
            showToastInfo(R.string.f8_password_failed);
            return;
        }
        // The encrypted password is stored before the mode is set to 1, so the mode never says
        // open while no password is saved.
        mPresenter.setPassword(encrypted);
        mPresenter.setPasswordEnabled(true);
        mPresenter.setPasswordMode(1);
        // RESULT_OK tells the caller that protection was turned on with a new password.
        setResult(RESULT_OK);
        finish();
    }
}
