package com.mm.android.playphone.preview.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Opens the channel of a push message: pushType 0 for playback, 1 for the alarm picture and 2 for
 * live view. Extra "msg" is the "::" record (1 device id, 2 channel number, 4 event time; 0 the
 * device IP, shown when the device is not known locally).
 */
public class MessagePlayBackAndPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_module_activity_message_play_back_and_preview);
        int pushType = getIntent().getIntExtra("pushType", 0);
        String[] fields = getIntent().getStringExtra("msg").split("::");

        TextView title = (TextView) findViewById(R.id.title_center);
        title.setText(pushType == 2 ? R.string.message_play_live : pushType == 1 ? R.string.message_play_picture : R.string.message_play_playback);
        View back = findViewById(R.id.title_left_image);
        back.setBackgroundResource(R.drawable.title_back_btn_s);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String deviceName = fields[0];
        Device device = DeviceManager.instance().getDeviceByID(Integer.parseInt(fields[1]));
        if (device != null) {
            deviceName = device.getDeviceName();
        }
        ((TextView) findViewById(R.id.message_play_device)).setText(deviceName);
        ((TextView) findViewById(R.id.message_play_channel)).setText(getString(R.string.message_play_channel, fields[2]));
        ((TextView) findViewById(R.id.message_play_time)).setText(fields[4]);
    }
}
