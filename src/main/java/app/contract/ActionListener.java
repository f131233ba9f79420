/*
 * Callback contract with three parameterless actions: cancel, confirm and retry.
 */
package app.contract;

public interface ActionListener {
    void onCancel();

    void onConfirm();

    void onRetry();
}
