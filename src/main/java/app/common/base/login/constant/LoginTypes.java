package app.common.base.login.constant;

/**
 * Login constants handed to CommonAppProvider: the app state and mode written on logout, the
 * account and token of the platform's default login, and the preference written before the login
 * screen opens.
 */
public final class LoginTypes {
    /** App state after a logout without a login page (100: the SaaS cloud). */
    public static final int LOGGED_OUT_TYPE = 100;
    public static final int LOGGED_OUT_MODE = 0;

    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_TOKEN = "";

    public static final String KEY = "login_types";
    public static final String VALUE = "user_login";

    private LoginTypes() {
    }
}
