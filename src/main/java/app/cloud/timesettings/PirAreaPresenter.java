/*
 * Loads and saves the PIR detection area of one device and reports the outcome to a PirAreaView.
 * loadPirArea and savePirArea each show a progress dialog, then call DeviceInterfaceManager with
 * one of two subscriber fields. Each subscriber hides the dialog, then either updates the view or
 * shows a failure toast carrying the result code. Only the result code 20000 counts as success.
 * The presenter also acts as the SeekBar listener and forwards all three callbacks to the view
 * unchanged.
 */
package app.cloud.timesettings;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.SeekBar;

import app.contract.PirAreaView;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.buss.door.DeviceInterfaceManager;

import rx.Subscriber;

public class PirAreaPresenter implements SeekBar.OnSeekBarChangeListener {
    private PirAreaView view;
    private DeviceEntity device;
    private DeviceInterfaceManager interfaceManager;

    public PirAreaPresenter(Context context, PirAreaView view, DeviceEntity device) {
        MethodTrace.enter(306);

        this.view = view;
        this.device = device;
        this.interfaceManager = new DeviceInterfaceManager();

        MethodTrace.exit(306);
    }

    public void loadPirArea(){
        MethodTrace.enter(314);

        // The progress dialog shown here is hidden in handleAreaInfo (from onNext) or in onError.
        view.showProgressDialog();
        // areaSubscriber is set by a field initializer, so it already exists when the constructor
        // finishes. The same instance is passed on every load.
        interfaceManager.getPIRArea(device, 0,areaSubscriber);

        MethodTrace.exit(314);
    }

    /**
     * Declared as a raw Subscriber, so onNext receives Object and casts it to PIRAreaInfo. A value
     * of any other type throws ClassCastException inside onNext.
     */
    Subscriber<PIRAreaInfo> areaSubscriber = new Subscriber(){

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed load ends like a failed result, with no result code (-1).
            view.hideProgressDialog();
            view.showToast(R.string.common_msg_get_cfg_failed, -1);
        }

        @Override
        public void onNext(Object o) {
            MethodTrace.enter(287);

            handleAreaInfo((PIRAreaInfo) o);

            MethodTrace.exit(287);
        }

        public void handleAreaInfo(PIRAreaInfo areaInfo){
            MethodTrace.enter(284);

            view.hideProgressDialog();

            int result = areaInfo.getResult();
            // Only 20000 passes the grid and radius to the view. Any other code is passed to the
            // toast, so the toast can show which code failed.
            if (result ==  20000) {
                view.showPirArea(areaInfo.getBoolArray(),areaInfo.getRadius());
            }else{
                view.showToast(R.string.common_msg_get_cfg_failed, result);
            }
            MethodTrace.exit(284);
        }

    };

    public void savePirArea(SparseBooleanArray array,int radius){
        MethodTrace.enter(312);

        view.showProgressDialog();
        // The grid and radius are passed on exactly as given, and saveSubscriber handles the code
        // that comes back.
        interfaceManager.setPIRArea(device, 0,array,radius,saveSubscriber);

        MethodTrace.exit(312);
    }

    Subscriber<Integer> saveSubscriber = new Subscriber(){

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed save ends like a failed result, with no result code (-1).
            view.hideProgressDialog();
            view.showToast(R.string.common_msg_save_cfg_failed, -1);
        }

        @Override
        public void onNext(Object o) {
            MethodTrace.enter(288);

            // Casting to Integer, then comparing with 20000, unboxes the value, so a null result
            // would throw NullPointerException.
            handleSaveResult((Integer)o);

            MethodTrace.exit(288);
        }
        public void handleSaveResult(Integer result){
            MethodTrace.enter(285);

            view.hideProgressDialog();

            if (result ==  20000) {
                view.showToast(R.string.common_msg_save_cfg_success, result);
                // onSaveSuccess is called only for 20000, and only after the success toast.
                view.onSaveSuccess();
            }else{
                view.showToast(R.string.common_msg_save_cfg_failed, result);
            }
            MethodTrace.exit(285);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MethodTrace.enter(308);

        // The presenter keeps no seek state of its own; each SeekBar callback goes straight to the
        // view.
        view.onProgressChanged(seekBar,progress,fromUser);

        MethodTrace.exit(308);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        MethodTrace.enter(309);

        view.onStartTrackingTouch(seekBar);

        MethodTrace.exit(309);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MethodTrace.enter(310);

        view.onStopTrackingTouch(seekBar);

        MethodTrace.exit(310);
    }

}
