/*
 * Runs in one of two modes, chosen by the intent. List mode fetches the account's push messages on
 * a background thread and shows one row per message. Detail mode hands the intent to
 * MessagePersonalPresenter, which then drives this screen through the PersonalMessageView
 * callbacks below. Both modes share one layout and reuse the same list view, which holds message
 * rows in list mode and the presenter's permission device names in detail mode. Accept and refuse
 * go to the presenter, and a successful operation closes the screen with RESULT_OK.
 */
package com.mm.android.messagemodule.phone;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.main.common.message.personal.contract.PersonalMessageView;
import app.message.personal.MessagePersonalPresenter;
import app.provider.ProviderLocator;

/**
 * Personal messages. Without a "detail" extra it lists the account's messages from the cloud;
 * a tapped message opens this screen again with it as "detail", which shows the message through
 * MessagePersonalPresenter with its accept/refuse buttons.
 */
public class PersonMessageActivity extends BaseMvpActivity<MessagePersonalPresenter<PersonMessageActivity>> implements PersonalMessageView {
    private TextView titleView;
    private TextView timeView;
    private TextView deviceInfoView;
    private TextView sharePeriodView;
    private TextView shareTipView;
    private ListView listView;
    private TextView emptyView;
    private View operateLayout;
    /**
     * Row n of the list adapter is built from messages.get(n), which the item click relies on to
     * pick the tapped message.
     */
    private final List<UniUserPushMessageInfo> messages = new ArrayList<>();
    /**
     * Set only in list mode, so it stays null on a detail screen; onDestroy checks for that.
     */
    private RxThread rxThread;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_person_message);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.msg_title);
        timeView = (TextView) findViewById(R.id.msg_time);
        deviceInfoView = (TextView) findViewById(R.id.msg_device_info);
        sharePeriodView = (TextView) findViewById(R.id.msg_share_period);
        shareTipView = (TextView) findViewById(R.id.msg_share_tip);
        listView = (ListView) findViewById(R.id.msg_list);
        emptyView = (TextView) findViewById(R.id.msg_empty);
        operateLayout = findViewById(R.id.msg_operate);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity both as context and as its view, so its callbacks land
        // in the view methods below.
        mPresenter = new MessagePersonalPresenter<>(this, this);
    }

    @Override
    protected void initData() {
        // A detail screen never fetches the list, and a list screen never dispatches to the
        // presenter.
        if (getIntent().hasExtra("detail")) {
            mPresenter.dispatchIntentData(getIntent());
        } else {
            loadMessages();
        }
    }

    @Override
    protected void bindEvent() {
        // Both buttons sit in the operate area, whose visibility the presenter sets through
        // setOperateVisibility; the clicks only forward to it.
        findViewById(R.id.msg_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAccept();
            }
        });
        findViewById(R.id.msg_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRefuse();
            }
        });
    }

    private void loadMessages() {
        // Not cancelable, so the user waits until the handler hides it.
        showProgressDialog(R.string.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message msg) {
                // Runs for every reply, so the dialog is hidden and the list redrawn whether or
                // not the fetch gave messages.
                hideProgressDialog();
                // Clearing first keeps a repeated load from adding duplicates; a reply other than
                // what 1, or a null list, leaves only the empty view showing.
                messages.clear();
                if (msg.what == 1 && msg.obj != null) {
                    // Unchecked cast: the only sender below posts the list returned by
                    // listUserPushMessages.
                    messages.addAll((List<UniUserPushMessageInfo>) msg.obj);
                }
                showMessageList();
            }
        };
        rxThread = new RxThread();
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<UniUserPushMessageInfo> list = ProviderLocator.getSaasProvider().listUserPushMessages(0, 20, 15000);
                // Sends the result as what 1, the only code handleBusiness treats as a message
                // list.
                handler.obtainMessage(1, list).sendToTarget();
            }
        });
    }

    private void showMessageList() {
        List<String> rows = new ArrayList<>();
        for (UniUserPushMessageInfo message : messages) {
            // Each row is the message time as date and time to the second with a two-digit year,
            // then two spaces, then the message type.
            rows.add(TimeUtils.long2String(message.getTime(), "yy/MM/dd HH:mm:ss") + "  " + message.getType());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PersonMessageActivity.this, PersonMessageActivity.class);
                // The message is cast to Serializable for the extra; the new screen sees "detail"
                // and passes its intent to the presenter.
                intent.putExtra("detail", (Serializable) messages.get(position));
                startActivity(intent);
            }
        });
        // Shown only when the fetch gave no messages.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTime(String time) {
        timeView.setText(time);
    }

    /**
     * This String overload writes the in-layout title view; Activity's own setTitle(CharSequence)
     * and setTitle(int) still set the window title.
     */
    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showApplyPermissionList(boolean show, List<ApplyPermissionBean> list) {
        List<String> rows = new ArrayList<>();
        if (show && list != null) {
            for (ApplyPermissionBean bean : list) {
                rows.add(bean.getDeviceName());
            }
        }
        // Replaces the list's adapter; when show is false the list is both emptied and hidden.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOperateVisibility(int visibility) {
        operateLayout.setVisibility(visibility);
    }

    @Override
    public void showDeviceInfo(String deviceId, String deviceCatalog, String sharePeriod) {
        // Id and catalog are joined by one space; the share period view is shown too, and a later
        // showSharePeriod call overwrites its text.
        deviceInfoView.setText(deviceId + " " + deviceCatalog);
        deviceInfoView.setVisibility(View.VISIBLE);
        sharePeriodView.setText(sharePeriod);
        sharePeriodView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setShareTipVisible(boolean visible) {
        shareTipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSharePeriod(boolean hasSharePeriod, String sharePeriod, String power) {
        // With a period the text is the period, a space and the power; without one it is the power
        // alone.
        sharePeriodView.setText(hasSharePeriod ? sharePeriod + " " + power : power);
        sharePeriodView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOperationSuccess() {
        // The result code is set before finish so the starting screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown; the worker thread exists
        // only in list mode.
        mPresenter.release();
        if (rxThread != null) {
            rxThread.uninit();
        }
        super.onDestroy();
    }
}
