// Stand-in for the HiPermission library (me.weyye.hipermission): a small permission helper over
// Android's own permission calls (ContextCompat check, activity-result permission request).
// Member names are the ones the app calls (b = check, d = create, c = request one permission).
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class HiPermission {
    private final Context context;

    private HiPermission(Context context) {
        this.context = context;
    }

    /** Whether the permission is granted. */
    public static boolean b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static HiPermission d(Context context) {
        return new HiPermission(context);
    }

    /**
     * Asks for one permission. A permission already granted reports onGuarantee and onFinish at
     * once; otherwise the system asks the user, and the answer gives onGuarantee and onFinish, or
     * onDeny. A context that is no activity cannot ask, and gets onClose.
     */
    public void c(final String permission, final PermissionCallback callback) {
        if (b(context, permission)) {
            callback.onGuarantee(permission, 0);
            callback.onFinish();
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.onClose();
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> request = ((ComponentActivity) context).getActivityResultRegistry().register(
                "hipermission:" + permission, new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean granted) {
                        launcher[0].unregister();
                        if (granted) {
                            callback.onGuarantee(permission, 0);
                            callback.onFinish();
                        } else {
                            callback.onDeny(permission, 0);
                        }
                    }
                });
        launcher[0] = request;
        request.launch(permission);
    }
}
