/*
 * Fills a month grid for a list view: seven week-name header cells come first, then day cells that
 * are either marked with a record (type 1) or plain (type 2). initDays or setDate build 42 day
 * cells from a start date, setSelectedDays marks which days of the displayed month have records,
 * and getView draws each cell, enabling a day only when TimeUtils.isTodayOrBefore accepts it.
 * Clicks on day cells reach OnDayClickListener with the grid position, header included.
 */
package com.mm.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.entity.cloud.CalendarAdapterItemBean;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.trace.MethodTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CalendarAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * One state per day cell, 1 for a marked day and 0 otherwise, kept in step with each item's
     * type (1 or 2).
     */
    private int[] dayStates;
    /**
     * Weekday column of the first day cell: Calendar.DAY_OF_WEEK minus 1, so Sunday gives 0 and
     * Saturday gives 6.
     */
    private int firstDayOffset;
    private LayoutInflater inflater;
    private List<CalendarAdapterItemBean> items;
    private OnDayClickListener listener;
    /**
     * Number of week rows the displayed month spans when weeks start on Sunday; getCount uses it
     * to leave out unused rows of the 42 cells.
     */
    private int maxWeekOfMonth;
    private Calendar displayedMonth;
    /**
     * Captured once in initDays and not refreshed later, so the today highlight stays on the day
     * the adapter was built.
     */
    private Calendar today;
    private String[] weekNames;

    public interface OnDayClickListener {
        void onDayClick(int position);
    }

    private static class CalendarViewHolder {
        private RelativeLayout root;
        private TextView dayText;
        private ImageView pictureView;
    }

    public CalendarAdapter(Context context, Calendar calendar) {
        MethodTrace.enter(7);
        this.items = new ArrayList<>();
        // 42 cells is six weeks of seven days, the most rows any month can span.
        this.dayStates = new int[42];
        this.weekNames = context.getResources().getStringArray(R.array.play_module_week_short);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initDays(calendar);
        MethodTrace.exit(7);
    }

    private void initDays(Calendar calendar) {
        MethodTrace.enter(10);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        } else {
            // Cloned so that the later set and add calls never change the caller's Calendar.
            calendar = (Calendar) calendar.clone();
        }
        this.today = (Calendar) Calendar.getInstance().clone();
        this.displayedMonth = (Calendar) calendar.clone();
        Calendar calendarForCount = (Calendar) calendar.clone();
        // Sunday is set as the first day on a separate clone, so the week count matches the
        // Sunday-first columns without changing calendar's own setting.
        calendarForCount.setFirstDayOfWeek(Calendar.SUNDAY);
        this.maxWeekOfMonth = calendarForCount.getActualMaximum(Calendar.WEEK_OF_MONTH);
        // Moves to day 1 of the month. For example, if the 1st is a Tuesday, DAY_OF_WEEK is 3 and
        // firstDayOffset becomes 2, so cell 0 is the Sunday two days earlier.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        this.firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        for (int days = 0; days < 42; days++) {
            CalendarAdapterItemBean calendarAdapterItemBean = new CalendarAdapterItemBean();
            // Every cell starts as type 2, unmarked, until setSelectedDays changes it.
            calendarAdapterItemBean.setType(2);
            Calendar calendarClone = (Calendar) calendar.clone();
            // Each cell is the month's 1st shifted by (cell - firstDayOffset) days, and cells past
            // the month run into the next month.
            calendarClone.add(Calendar.DAY_OF_MONTH, days - this.firstDayOffset);
            calendarAdapterItemBean.setCalendar(calendarClone);
            this.items.add(calendarAdapterItemBean);
        }
        MethodTrace.exit(10);
    }

    /**
     * Compares only the month field, so the same month in a different year also returns true.
     */
    public boolean isSameMonth(Calendar calendar) {
        MethodTrace.enter(15);
        if (calendar.get(Calendar.MONTH) != this.displayedMonth.get(Calendar.MONTH)) {
            MethodTrace.exit(15);
            return false;
        }
        MethodTrace.exit(15);
        return true;
    }

    public Calendar getDisplayedMonth() {
        return this.displayedMonth;
    }

    /**
     * True when setSelectedDays has marked at least one cell with state 1.
     */
    public boolean hasSelectedDay() {
        int[] states = this.dayStates;
        if (states != null) {
            for (int i = 0; i < states.length; i++) {
                if (states[i] == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds all 42 cells and clears every marked state, so setSelectedDays must be called again
     * afterwards.
     */
    public void setDate(int year, int month, int day) {
        MethodTrace.enter(9);
        this.items.clear();
        Arrays.fill(this.dayStates, 0);
        this.displayedMonth.set(year, month, day);
        // The offset comes from the weekday of the date passed in, and each cell is that date
        // shifted by (cell - firstDayOffset) days.
        this.firstDayOffset = this.displayedMonth.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < 42; i++) {
            CalendarAdapterItemBean calendarAdapterItemBean = new CalendarAdapterItemBean();
            calendarAdapterItemBean.setType(2);
            Calendar calendarClone = (Calendar) this.displayedMonth.clone();
            calendarClone.add(Calendar.DAY_OF_MONTH, i - this.firstDayOffset);
            calendarAdapterItemBean.setCalendar(calendarClone);
            this.items.add(calendarAdapterItemBean);
        }
        Calendar calendarForMaxWeek = (Calendar) this.displayedMonth.clone();
        calendarForMaxWeek.setFirstDayOfWeek(Calendar.SUNDAY);
        // maxWeekOfMonth is recomputed before notifyDataSetChanged, so getCount matches the new
        // month when the grid redraws.
        this.maxWeekOfMonth = calendarForMaxWeek.getActualMaximum(Calendar.WEEK_OF_MONTH);
        notifyDataSetChanged();
        MethodTrace.exit(9);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    /**
     * selectedDays[k] stands for day k+1 of the displayed month. Only cells whose state changes
     * are updated and counted, and the list redraws only if at least one changed.
     */
    public void setSelectedDays(boolean[] selectedDays) {
        int next;
        MethodTrace.enter(8);
        if (selectedDays == null) {
            MethodTrace.exit(8);
            return;
        }
        // Field 5 is Calendar.DAY_OF_MONTH, so this is the length of the month.
        int actualMaximum = this.displayedMonth.getActualMaximum(5);
        int firstDay = this.firstDayOffset;
        int lastDay = firstDay + actualMaximum;
        int nCount = 0;
        for (int i = 0; i < this.dayStates.length; i++) {
            // Cells before the 1st, after the last day, or beyond the end of selectedDays are
            // cleared. Example: firstDay 3 and 30 days give lastDay 33, so cells 3 to 32 read
            // selectedDays[0] to selectedDays[29].
            if (i < firstDay || i >= lastDay || selectedDays.length - 1 < i - firstDay || i - firstDay < 0) {
                next = 0;
            } else {
                next = selectedDays[i - firstDay] ? 1 : 0;
            }
            int[] states = this.dayStates;
            if (states[i] != next) {
                nCount++;
                states[i] = next;
                List<CalendarAdapterItemBean> list = this.items;
                if (list != null && i >= 0 && i <= list.size() - 1) {
                    CalendarAdapterItemBean calendarAdapterItemBean = this.items.get(i);
                    // State 1 gives view type 1, which draws the record icon; state 0 gives type
                    // 2.
                    calendarAdapterItemBean.setType(this.dayStates[i] == 0 ? 2 : 1);
                }
            }
        }
        if (nCount > 0) {
            notifyDataSetChanged();
        }
        MethodTrace.exit(8);
    }

    /**
     * Example: a month spanning 5 weeks gives (5 + 1) * 7 = 42 positions, 7 headers and the first
     * 35 day cells; cells in rows past maxWeekOfMonth are never shown.
     */
    @Override
    public int getCount() {
        // one header row of week names plus the weeks of the month
        return (this.maxWeekOfMonth + 1) * 7;
    }

    @Override
    public Object getItem(int position) {
        Object item;
        MethodTrace.enter(11);
        List<CalendarAdapterItemBean> list = this.items;
        if (list == null || list.size() <= 0) {
            item = null;
        } else {
            // Grid positions 0 to 6 are the week-name header, so day cells are offset by 7; header
            // and out-of-range positions give null.
            int calendarPosition = position - 7;
            if (calendarPosition >= 0 && calendarPosition <= this.items.size() - 1) {
                item = this.items.get(calendarPosition);
            } else {
                item = null;
            }
        }
        MethodTrace.exit(11);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        MethodTrace.enter(12);
        int calendarPosition = position - 7;
        // Header positions return type 0; day positions return their item's type, 1 or 2.
        if (calendarPosition < 0 && position >= 0) {
            MethodTrace.exit(12);
            return 0;
        }
        List<CalendarAdapterItemBean> list = this.items;
        if (list != null && list.size() > 0 && calendarPosition >= 0 && calendarPosition <= this.items.size() - 1) {
            int type = this.items.get(calendarPosition).getType();
            MethodTrace.exit(12);
            return type;
        }
        MethodTrace.exit(12);
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Three types, 0 for the header, 1 for a marked day and 2 for a plain day, so a recycled
        // convertView always has the layout that its type expects.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarViewHolder calendarViewHolder;
        MethodTrace.enter(14);
        int itemViewType = getItemViewType(position);
        // Header and day cells use different layouts; the holder is stored as the view's tag so
        // recycled views skip findViewById.
        if (convertView == null) {
            if (itemViewType == 0) {
                CalendarViewHolder weekHolder = new CalendarViewHolder();
                // The view is inflated without a parent, so its XML layout params are dropped and
                // set here instead: full width and 37 dp high.
                View weekView = this.inflater.inflate(R.layout.play_module_calendar_item_type_1, null);
                weekView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this.context, 37.0f)));
                weekHolder.dayText = (TextView) weekView.findViewById(R.id.txt_weekName);
                convertView = weekView;
                calendarViewHolder = weekHolder;
            } else {
                CalendarViewHolder dayHolder = new CalendarViewHolder();
                View dayView = this.inflater.inflate(R.layout.play_module_calendar_item_type_with_record, null);
                dayView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this.context, 37.0f)));
                dayHolder.root = (RelativeLayout) dayView.findViewById(R.id.root_layout);
                dayHolder.dayText = (TextView) dayView.findViewById(R.id.txt_dateName);
                dayHolder.pictureView = (ImageView) dayView.findViewById(R.id.img_pic);
                convertView = dayView;
                calendarViewHolder = dayHolder;
            }
            convertView.setTag(calendarViewHolder);
        } else {
            calendarViewHolder = (CalendarViewHolder) convertView.getTag();
        }
        if (itemViewType == 0) {
            // position is 0 to 6 here and indexes the short week names; the first and last header
            // cells get left and right rounded corners.
            calendarViewHolder.dayText.setText(this.weekNames[position]);
            if (position == 0) {
                convertView.setBackgroundResource(R.drawable.shape_corner_left_search_8dp);
            } else if (position == 6) {
                convertView.setBackgroundResource(R.drawable.shape_corner_right_search_8dp);
            } else {
                convertView.setBackgroundResource(R.color.color_common_search_bar_default_bg);
            }
        } else if (itemViewType == 1 || itemViewType == 2) {
            // The grid position is stored on the root view so onClick can report which cell was
            // tapped.
            calendarViewHolder.root.setTag(R.id.play_module_calendar_item_position, Integer.valueOf(position));
            calendarViewHolder.root.setOnClickListener(this);
            Calendar calendar = this.items.get(position - 7).getCalendar();
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // Days for which TimeUtils.isTodayOrBefore is false are disabled, and onClick ignores
            // disabled views.
            boolean isTodayOrBefore = TimeUtils.isTodayOrBefore(calendar);
            if (isTodayOrBefore) {
                calendarViewHolder.root.setEnabled(true);
            } else {
                calendarViewHolder.root.setEnabled(false);
            }
            // Days from the neighbouring months keep their cell but hide the number.
            if (calendar.get(Calendar.MONTH) != this.displayedMonth.get(Calendar.MONTH)) {
                calendarViewHolder.dayText.setVisibility(View.INVISIBLE);
            } else {
                calendarViewHolder.dayText.setVisibility(View.VISIBLE);
                calendarViewHolder.dayText.setBackgroundResource(0);
                if (itemViewType == 1) {
                    calendarViewHolder.pictureView.setImageResource(R.drawable.calendar_body_video_n);
                } else {
                    calendarViewHolder.pictureView.setImageResource(0);
                }
                // The cell whose day, month and year all match the captured today gets the main
                // background colour as its text colour.
                if (dayOfMonth == this.today.get(Calendar.DAY_OF_MONTH) && calendar.get(Calendar.MONTH) == this.today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == this.today.get(Calendar.YEAR)) {
                    if (itemViewType != 1) {
                        calendarViewHolder.pictureView.setImageResource(0);
                    }
                    calendarViewHolder.dayText.setTextColor(this.context.getResources().getColor(R.color.color_common_default_main_bg));
                } else {
                    calendarViewHolder.dayText.setTextColor(this.context.getResources().getColor(R.color.color_common_all_tabbar_text_n));
                }
            }
            // Applied last, so it overrides the colour set above for every day that
            // isTodayOrBefore rejects.
            if (!isTodayOrBefore) {
                calendarViewHolder.dayText.setTextColor(this.context.getResources().getColor(R.color.color_common_level2_text));
            }
            calendarViewHolder.dayText.setText("" + dayOfMonth);
        }
        MethodTrace.exit(14);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        MethodTrace.enter(6);
        MethodTrace.trackClick(view);
        if (this.listener != null && view.isEnabled()) {
            // The tag set in getView holds the grid position with the header included, and the
            // listener gets that same position, so getItem(position) maps it back to the day cell.
            int position = ((Integer) view.getTag(R.id.play_module_calendar_item_position)).intValue();
            if (position - 7 >= 0) {
                this.listener.onDayClick(position);
            }
        }
        MethodTrace.exit(6);
    }
}
