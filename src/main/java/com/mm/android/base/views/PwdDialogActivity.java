package com.mm.android.base.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.Aes256Utiles;

/**
 * The app password gate. Extras: "password" is the stored password, AES-encrypted as the password
 * settings store it when "isAes" is set. A correct password ends with RESULT_OK; cancel or back
 * ends with RESULT_CANCELED. A wrong password shows an error and stays.
 */
public class PwdDialogActivity extends BaseActivity {
    /** The key the password settings encrypt the stored password with. */
    private static final String ENCRYPT_KEY = "AES_KEY_PLACEHOLDER";

    private EditText passwordInput;
    private TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd_dialog);
        passwordInput = (EditText) findViewById(R.id.pwd_dialog_input);
        errorView = (TextView) findViewById(R.id.pwd_dialog_error);
        findViewById(R.id.pwd_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPassword();
            }
        });
        findViewById(R.id.pwd_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void checkPassword() {
        String stored = getIntent().getStringExtra("password");
        String typed = passwordInput.getText().toString();
        if (getIntent().getBooleanExtra("isAes", false)) {
            try {
                typed = Aes256Utiles.encrypt(ENCRYPT_KEY, typed);
            } catch (Exception e) {
                e.printStackTrace();
                typed = null;
            }
        }
        if (!TextUtils.isEmpty(stored) && stored.equals(typed)) {
            setResult(RESULT_OK);
            finish();
        } else {
            passwordInput.setText("");
            errorView.setText(R.string.pwd_dialog_error);
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
