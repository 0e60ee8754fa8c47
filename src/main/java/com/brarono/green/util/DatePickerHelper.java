/*
 * Singleton that opens single-date and date-range pickers through DateDialogHelper and formats or
 * normalises Date values.
 */
package com.brarono.green.util;

import android.app.Activity;
import android.widget.TextView;

import com.brarono.green.presenter.DateDialogHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择和格式化；选择框由 DateDialogHelper 显示
 */
public class DatePickerHelper {

    public interface OnDateRangeSelectedListener {
        void onDateRangeSelected(String start, String end);
    }

    public interface DateCallback {
        boolean onDateSelected(Object date);
    }

    private static final DatePickerHelper INSTANCE = new DatePickerHelper();

    public static DatePickerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 选一个日期（yyyy-MM-dd）写入 textView
     */
    public void showDatePicker(Activity activity, TextView textView) {
        new DateDialogHelper(activity).showSingleDatePicker(textView);
    }

    public void showDateRangePicker(Activity activity, String start, String end, final OnDateRangeSelectedListener listener) {
        // Adapts DateDialogHelper's range callback to this class's listener. A null listener only
        // fails when a range is picked.
        new DateDialogHelper(activity).showDateRangePicker(start, end, new DateDialogHelper.DateRangeListener() {
            @Override
            public void onDateRangeSet(String startDate, String endDate) {
                listener.onDateRangeSelected(startDate, endDate);
            }
        });
    }

    public String formatTime(Date date) {
        // Formats with minute precision on a 24-hour clock.
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }

    public String formatDate(Date date, String pattern) {
        // A null date gives "". A new formatter per call avoids sharing SimpleDateFormat, which is
        // not thread-safe.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 所在月的第一天
     */
    public Date parseDate(Date date) {
        // Uses the default time zone. Only the day field changes, and the time of day is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
