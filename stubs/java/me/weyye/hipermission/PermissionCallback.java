// Stand-in for the HiPermission library (me.weyye.hipermission): the result callback of a request.
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The request ended without an answer. */
    void onClose();

    /** Every requested permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
