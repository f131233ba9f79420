/*
 * Lets the user edit a summer-time start and end, each a month, day, hour and minute, and hands
 * the edited pair back to the screen that opened it. onCreate runs four steps in a fixed order.
 * initData parses the "from_time" and "to_time" extras into int fields. bindViews looks up the
 * views and routes clicks to the presenter. configure24HourViews and setupPickers then seed the
 * pickers from those fields. After that, the two text views are the only record of the user's
 * choice: picker listeners rewrite them, and getBeginTime, getEndTime and submitSummerTime read
 * them back. toggleTimePanel keeps at most one picker panel open by swapping the two panel flags.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.contract.PlaybackControl;
import app.cloud.timesettings.SummerTimeClickListener;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The int fields keep only the values parsed at start; picker edits go to local Date objects and
 * the text views, never back into these fields.
 */
public class CloudDeviceSumTimeActivity extends BaseActivity implements PlaybackControl {
    /**
     * Raw extras, shown as-is by bindViews until setupPickers replaces them with the reformatted
     * text.
     */
    private String fromTimeString;
    private String toTimeString;
    private TextView fromTextView;
    private TextView toTextView;
    /**
     * Months here are 1-based as in the extra text; they are converted to the 0-based form that
     * Date and DatePicker use where they are passed on.
     */
    private int fromMonth;
    private int fromDay;
    private int fromHour;
    private int fromMinute;
    private int toMonth;
    private int toDay;
    private int toHour;
    private int toMinute;
    private DatePicker fromDatePicker;
    private TimePicker fromTimePicker;
    private DatePicker toDatePicker;
    private TimePicker toTimePicker;
    private LinearLayout fromDateTimeLayout;
    private LinearLayout toDateTimeLayout;
    private RelativeLayout fromRangeLayout;
    private RelativeLayout toRangeLayout;
    /**
     * Built in initData and set as click listener on the back, save and both range rows, so it
     * must exist before bindViews runs.
     */
    private SummerTimeClickListener presenter;

    /**
     * True means the next toggleTimePanel call for that side opens its picker panel rather than
     * closing it.
     */
    private boolean fromPanelShown = true;
    private boolean toPanelShown = true;

    /**
     * Needs parseTimes and bindViews to have run first, since it reads the parsed fields and
     * writes to the looked-up views. Each side gets one Date that both of its listeners capture,
     * so a date change keeps the chosen time and a time change keeps the chosen date.
     */
    private void setupPickers() {
        MethodTrace.enter(931);
        //设置一个初始时间
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // new Date() carries today's year and seconds; only month, day, hour and minute are
        // overwritten, and the format drops the rest. Date months are 0-based, so a parsed month
        // of 3 (March) becomes 2.
        // The day is set to 1 before the month, so today being the 29th-31st cannot roll the month over.
        final Date fromDate = new Date();
        fromDate.setDate(1);
        fromDate.setMonth(fromMonth - 1);
        // Date is lenient, so a day past the month's end rolls forward: month 4 with day 31
        // becomes May 1 and is shown as "05-01".
        fromDate.setDate(fromDay);
        fromDate.setHours(fromHour);
        fromDate.setMinutes(fromMinute);
        // Example: month 3, day 5, hour 2, minute 7 formats as "03-05 02:07"; this text is what
        // getBeginTime and submitSummerTime return.
        final SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        String fromStr = formatter.format(fromDate);
        fromTextView.setText(fromStr);


        // The year passed is only a placeholder because hideYearField hides it; monthOfYear in the
        // listener is 0-based, which is why it goes straight into setMonth.
        fromDatePicker.init(currentYear, fromMonth - 1, fromDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                MethodTrace.enter(910);
                //设置修改后的时间
                fromDate.setDate(1);
                fromDate.setMonth(monthOfYear);
                fromDate.setDate(dayOfMonth);
                String fromStr = formatter.format(fromDate);
                fromTextView.setText(fromStr);
                MethodTrace.exit(910);
            }
        });

        // The current values are set before the listener is attached, so seeding does not fire
        // onTimeChanged.
        fromTimePicker.setCurrentHour(fromHour);
        fromTimePicker.setCurrentMinute(fromMinute);
        fromTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                MethodTrace.enter(923);
                // Only hour and minute change; the month and day from earlier date edits stay in
                // the shared Date.
                fromDate.setHours(hourOfDay);
                fromDate.setMinutes(minute);
                String fromStr = formatter.format(fromDate);
                fromTextView.setText(fromStr);
                MethodTrace.exit(923);
            }
        });


        // The end side repeats the start side's steps with its own Date and formatter, so edits to
        // one side never touch the other.
        final Date toDate = new Date();
        toDate.setDate(1);
        toDate.setMonth(toMonth - 1);
        toDate.setDate(toDay);
        toDate.setHours(toHour);
        toDate.setMinutes(toMinute);
        final SimpleDateFormat toFormatter = new SimpleDateFormat("MM-dd HH:mm");
        String toStr = toFormatter.format(toDate);
        toTextView.setText(toStr);

        toDatePicker.init(currentYear, toMonth - 1, toDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                MethodTrace.enter(922);
                toDate.setDate(1);
                toDate.setMonth(monthOfYear);
                toDate.setDate(dayOfMonth);
                String toStr = toFormatter.format(toDate);
                toTextView.setText(toStr);
                MethodTrace.exit(922);
            }
        });

        toTimePicker.setCurrentHour(toHour);
        toTimePicker.setCurrentMinute(toMinute);
        toTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                MethodTrace.enter(925);
                toDate.setHours(hourOfDay);
                toDate.setMinutes(minute);
                String toStr = toFormatter.format(toDate);
                toTextView.setText(toStr);
                MethodTrace.exit(925);
            }
        });

        MethodTrace.exit(931);
    }

    /**
     * Hides the year column so only month and day can be picked. If the lookup fails, the year
     * stays visible and the method returns normally.
     */
    private void hideYearField( DatePicker mDatePicker ){
        MethodTrace.enter(934);
        Class<?> dpClass = mDatePicker.getClass();
        try {
            Field datePickerSpinnerField = null;
            // From Lollipop on, datePickerSpinnerField stays null, so the reflection block below
            // is skipped; a zero id or a missing view leaves the year shown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // From Lollipop on the year spinner is looked up by its system id
                int resourceId = Resources.getSystem().getIdentifier("year", "id", "android");
                if(resourceId!=0){
                    View yearView = mDatePicker.findViewById(resourceId);
                    if(yearView!=null){
                        yearView.setVisibility(View.GONE);
                    }
                }
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ){
                // Before Lollipop, the private spinner field is read by reflection; its name
                // differs before Ice Cream Sandwich, and a missing field lands in the
                // NoSuchFieldException catch.
                datePickerSpinnerField = dpClass.getDeclaredField("mYearSpinner");
            }else{
                datePickerSpinnerField = dpClass.getDeclaredField("mYearPicker");
            }
            if (datePickerSpinnerField != null) {
                datePickerSpinnerField.setAccessible (true);
                Object yearSpinner = (View) datePickerSpinnerField.get (mDatePicker);
                ( (View) yearSpinner ).setVisibility (View.GONE);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace ();
        } catch (NoSuchFieldException e) {
            e.printStackTrace ();
        }
        MethodTrace.exit(934);
    }

    /**
     * Must run after setContentView so the lookups find views, and after initData so the presenter
     * and the raw strings are set.
     */
    private void bindViews() {
        MethodTrace.enter(930);
        fromTextView = (TextView) findViewById(R.id.summer_time_from_date);
        toTextView = (TextView) findViewById(R.id.summer_time_to_date);
        fromTextView.setText(fromTimeString);
        toTextView.setText(toTimeString);

        ((TextView) findViewById(R.id.title_center)).setText(R.string.cloud_add_device_summer_time);

        ImageView view = (ImageView) findViewById(R.id.title_left_image);
        view.setBackgroundResource(R.drawable.title_back_btn_s);
        // The back and save buttons share the same presenter instance as their listener.
        view.setOnClickListener(presenter);

        view = (ImageView) findViewById(R.id.title_right_image);
        view.setBackgroundResource(R.drawable.title_save_btn);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(presenter);

        // 开始时间文本
        fromRangeLayout = (RelativeLayout) findViewById(R.id.summer_time_from_layout);
        fromRangeLayout.setOnClickListener(presenter);

        // 结束时间文本
        toRangeLayout = (RelativeLayout) findViewById(R.id.summer_time_to_layout);
        toRangeLayout.setOnClickListener(presenter);

        // 开始时间选择器
        fromDateTimeLayout = (LinearLayout) findViewById(R.id.from_date_time_Layout);
        // 结束时间选择器
        toDateTimeLayout = (LinearLayout) findViewById(R.id.to_date_time_Layout);

        // These lookups must come before configure24HourViews and setupPickers, which dereference
        // all four pickers.
        fromDatePicker = (DatePicker) findViewById(R.id.from_date_picker);
        fromTimePicker = (TimePicker) findViewById(R.id.from_time_picker);
        toDatePicker = (DatePicker) findViewById(R.id.to_date_picker);
        toTimePicker = (TimePicker) findViewById(R.id.to_time_picker);
        MethodTrace.exit(930);
    }

    /**
     * 24-hour mode keeps picker hours in 0-23, matching the HH field of the display format.
     */
    private void configure24HourViews() {
        MethodTrace.enter(932);
        hideYearField(fromDatePicker);
        hideYearField(toDatePicker);
        fromTimePicker.setIs24HourView(true);
        toTimePicker.setIs24HourView(true);
        MethodTrace.exit(932);
    }


    /**
     * Expects "month-day hour:minute" with one space, e.g. "03-26 02:00" gives month 3, day 26,
     * hour 2, minute 0. A null string, a missing part or a non-number throws, and nothing here
     * catches it, so onCreate fails.
     */
    private void parseTimes(String fromTimeString, String toTimeString) {
        MethodTrace.enter(933);
        final String[] fromSplitTimes = fromTimeString.split(" ");
        final String fromDate = fromSplitTimes[0];
        final String[] fromDates = fromDate.split("-");

        final String fromTime = fromSplitTimes[1];
        final String[] fromTimes = fromTime.split(":");
        // parseInt accepts leading zeros, so "03" gives 3.
        fromMonth = Integer.parseInt(fromDates[0]);
        fromDay = Integer.parseInt(fromDates[1]);
        fromHour = Integer.parseInt(fromTimes[0]);
        fromMinute = Integer.parseInt(fromTimes[1]);

        final String[] toSplitTimes = toTimeString.split(" ");
        final String toDate = toSplitTimes[0];
        final String[] toDates = toDate.split("-");

        final String toTime = toSplitTimes[1];
        final String[] toTimes = toTime.split(":");
        toMonth = Integer.parseInt(toDates[0]);
        toDay = Integer.parseInt(toDates[1]);
        toHour = Integer.parseInt(toTimes[0]);
        toMinute = Integer.parseInt(toTimes[1]);
        MethodTrace.exit(933);
    }

    private void initData() {
        MethodTrace.enter(929);
        Intent intent = getIntent();
        fromTimeString = intent.getStringExtra("from_time");
        toTimeString = intent.getStringExtra("to_time");

        // Parsing happens before the views exist; setupPickers later uses the parsed fields.
        parseTimes(fromTimeString, toTimeString);

        // This activity is passed as both constructor arguments.
        presenter = new SummerTimeClickListener(this, this);
        MethodTrace.exit(929);
    }

    /**
     * Returns the displayed text, which after setupPickers is in "MM-dd HH:mm" form.
     */
    @Override
    public String getBeginTime() {
        MethodTrace.enter(946);
        String state = fromTextView.getText().toString();
        MethodTrace.exit(946);
        return state;
    }

    @Override
    public void finishPage() {
        MethodTrace.enter(945);
        finish();
        MethodTrace.exit(945);
    }

    @Override
    public String getEndTime() {
        MethodTrace.enter(947);
        String source = toTextView.getText().toString();
        MethodTrace.exit(947);
        return source;
    }

    /**
     * Returns both displayed strings with RESULT_OK and closes. When opened by openSummerTime in
     * the time zone screen, the result reaches that screen under request code 160.
     */
    @Override
    public void submitSummerTime() {
        MethodTrace.enter(943);
        Intent intent = new Intent();
        intent.putExtra("beginSumTime",fromTextView.getText().toString());
        intent.putExtra("endSumTime",toTextView.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
        MethodTrace.exit(943);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodTrace.enter(928);
        setContentView(R.layout.device_settings_summer_time);
        super.onCreate(savedInstanceState);
        // The order matters: parsing fills the fields that setupPickers reads, and bindViews fills
        // the views that the last two steps use.
        initData();
        bindViews();
        configure24HourViews();
        setupPickers();
        MethodTrace.exit(928);
    }

    /**
     * A true flag opens that side, closes the other side and marks the other as openable again; a
     * false flag just closes it. Example: type 0 opens the start panel; then type 1 closes it,
     * opens the end panel and resets fromPanelShown, so the next type 0 opens the start panel
     * again.
     */
    @Override
    public void toggleTimePanel(Context mContext,int type) {
        MethodTrace.enter(940);
        // 0 toggles the start time panel, 1 the end time panel
        switch (type) {
            case 0:
                if(fromPanelShown){
                    fromDateTimeLayout.setVisibility(View.VISIBLE);
                    toDateTimeLayout.setVisibility(View.GONE);
                    fromPanelShown = false;
                    toPanelShown = true;
                }else{
                    fromDateTimeLayout.setVisibility(View.GONE);
                    fromPanelShown = true;

                }
                break;
            case 1:
                if(toPanelShown){
                    fromDateTimeLayout.setVisibility(View.GONE);
                    toDateTimeLayout.setVisibility(View.VISIBLE);
                    toPanelShown = false;
                    fromPanelShown = true;
                }else{
                    toDateTimeLayout.setVisibility(View.GONE);
                    toPanelShown = true;
                }
                break;
            // Any type other than 0 or 1 changes nothing.
            default:
                break;
        }
        MethodTrace.exit(940);
    }

    @Override
    public void showToastMessage(String msg, int length) {
        MethodTrace.enter(949);
        showToast(msg, length);
        MethodTrace.exit(949);
    }

    /**
     * Forwards focus changes to the tracer after the base class handles them.
     */
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.onWindowFocus(this, hasFocus);
    }
}
