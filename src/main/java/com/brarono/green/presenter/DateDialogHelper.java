/*
 * Builds the app's date pickers as untitled dialogs, and offers static helpers that format the
 * current date and the bounds of the current month as year-month-day text. Each show method first
 * shows a Dialog and inflates a layout. It then fills the DatePicker (and a TimePicker) from a
 * Calendar or a given string, wires the OK and cancel buttons, and restyles the pickers through
 * the NumberPicker-walking helpers; only after that does it set the content view. On OK, the
 * single and date-time dialogs write the chosen value into the passed TextView's text and tag. The
 * range dialog instead hands both dates to a DateRangeListener after checking their order with
 * compareDates.
 */
package com.brarono.green.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brarono.green.R;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.ScreenUtil;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateDialogHelper {

    /**
     * Used to create the dialogs, inflate the layouts, convert dp widths and show the toast;
     * showDateTimePicker uses its own Context argument instead.
     */
    private Context context;

    public DateDialogHelper(Context context) {
        this.context = context;
    }

    public static String getCurrentDate() { // 获取当前日期 eg:2012-02-02
        Calendar c = Calendar.getInstance();
        // The pattern ends with a space, so the returned text carries a trailing space after the
        // day.
        SimpleDateFormat dateToStr = new SimpleDateFormat("yyyy-MM-dd ");
        String today = dateToStr.format(c.getTime());
        return today;
    }

    public static String getFirstDayOfMonth() {

        SimpleDateFormat dateToStr = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        // getActualMinimum of DAY_OF_MONTH moves today's calendar to day 1, keeping the year and
        // month.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));

        String s3 = dateToStr.format(c.getTime());

        return s3;
    }

    public static String getLastDayOfMonth() {
        Calendar cale = new GregorianCalendar();
        cale.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only the day field and wraps inside the month instead of borrowing from the
        // previous one. Day 1 rolled back by one therefore lands on the month's last day, e.g. 31
        // in a 31-day month and 28 or 29 in February.
        cale.roll(Calendar.DATE, -1);
        // Like getCurrentDate, this pattern ends with a space, unlike the one in
        // getFirstDayOfMonth.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd ");
        return sFormat.format(cale.getTime());
    }

    /**
     * The month is printed as given, so callers pass the zero-based Calendar or DatePicker month
     * plus one; e.g. month index 2 arrives here as 3.
     */
    private String formatDate(int year, int month, int day) {

        return year + "年" + month + "月" + day + "日";
    }

    //这里是日期比较，我们自定一个方法
    public int compareDates(String date1, String date2) {
        // Returns 1, -1 or 0 for date1 after, before or equal to date2, at day precision. If
        // either string fails to parse as yyyy-MM-dd, the stack trace is printed and 0 comes back,
        // so unreadable input counts as equal.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(date1);

            dt2 = df.parse(date2);

            if (dt1.compareTo(dt2) > 0) {

                return 1;

            } else if (dt1.compareTo(dt2) < 0) {

                return -1;

            }

            return 0;

        } catch (ParseException exception) {

            exception.printStackTrace();

        }
        return 0;
    }

    private boolean isAfterMaxDate(DatePicker datePicker) {
        // The upper bound is now plus 90 days and keeps the current time of day, while the picked
        // day is set to 00:00:00. A day 90 days ahead therefore still passes, and 91 days ahead
        // returns true.
        Calendar mMaxTime = Calendar.getInstance();
        mMaxTime.add(Calendar.DAY_OF_YEAR, 90);
        Calendar mCur = Calendar.getInstance();
        mCur.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        if (mCur.after(mMaxTime)) {
            return true;
        }
        return false;
    }

    private boolean isBeforeToday(DatePicker datePicker) {
        // Compares the start (00:00:00) of the picked day with the current instant, so any earlier
        // day returns true.
        Calendar mMinTime = Calendar.getInstance();
        Calendar mCur = Calendar.getInstance();
        mCur.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        if (mCur.before(mMinTime)) {
            return true;
        }
        return false;
    }

    /**
     * Shows a one-date dialog starting on today, with no earlier day selectable. OK writes the
     * date as zero-padded yyyy-MM-dd into both the text and the tag of textView; cancel leaves
     * textView untouched.
     */
    public void showSingleDatePicker(final TextView textView){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before it has content; setContentView at the end of the method fills
        // it once every listener and picker style is in place.
        dialog.show();

        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_bill_date2, null);
        final DatePicker datePicker = (DatePicker) contentView
                .findViewById(R.id.dp_start);

        final TextView  startText=(TextView)contentView.findViewById(R.id.tv_start);

        final Calendar calendar = Calendar.getInstance();

        final int startYear = calendar.get(Calendar.YEAR);
        final int startMonthOfYear = calendar.get(Calendar.MONTH);
        final int startDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        //默认当前日期
        startText.setText(formatDate(startYear, startMonthOfYear + 1, startDayOfMonth));

        // The change listener mirrors each new pick into the header label, adding one to the
        // zero-based month.
        datePicker.init(startYear, startMonthOfYear, startDayOfMonth,
                new DatePicker.OnDateChangedListener() {



                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        startText.setText(formatDate(year, monthOfYear + 1, dayOfMonth));

                    }
                });

        // The minimum is one second before the current instant, so earlier days are blocked while
        // today, already selected by init, stays inside the range.
        datePicker.setMinDate(calendar.getTimeInMillis()-1000);

        // Turns the header label orange when a drag event reaches the picker. Returning false
        // declines the drag, so no further drag events follow.
        datePicker.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                startText.setTextColor(Color.parseColor("#ff7d25"));
                return false;
            }
        });


        contentView.findViewById(R.id.btn_ok).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // DatePicker months are zero-based, so one is added, and both month and
                        // day are padded to two digits; month index 2 and day 5 become 03 and 05,
                        // the yyyy-MM-dd form that compareDates parses.
                        String startMonth = String.format("%02d", datePicker.getMonth() + 1);

                        String startDay = String.format("%02d", datePicker.getDayOfMonth());

                        String startDate = datePicker.getYear() + "-" + startMonth + "-"
                                + startDay;

                        textView.setText(startDate);
                        // The tag holds the same string as the text, so callers can read the
                        // chosen date from either.
                        textView.setTag(startDate);

                        dialog.dismiss();

                    }
                });
        contentView.findViewById(R.id.btn_cancle).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        // Passing false skips the custom widths, but the year, month and day pickers still get
        // centred, non-editable black text and plain number formatting.
        setupDatePicker(datePicker, false);
        datePicker.setFocusable(false);
        datePicker.setClickable(false);
        dialog.setContentView(contentView);

    }

    /**
     * Shows a date and 24-hour time dialog prefilled from startDateTime, which must split on '-'
     * into at least five numeric parts: year, one-based month, day, hour and minute. Fewer parts
     * throw ArrayIndexOutOfBoundsException, and non-numeric hour or minute text throws
     * NumberFormatException, before the dialog gets content.
     */
    public void showDateTimePicker(Context context,String startDateTime,final TextView textView){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_bill_date_time, null);
        final DatePicker datePicker = (DatePicker) contentView
                .findViewById(R.id.dp_start);

        final TimePicker timePicker=(TimePicker)contentView.findViewById(R.id.time_p);

        // One-element arrays let the anonymous time listener below update the hour and minute,
        // since captured locals must be final.
        final int[] hourRef = new int[1];
        final int[] minutes = new int[1];
        timePicker.setIs24HourView(true);

        String[] sStrings=startDateTime.split("-");

        hourRef[0]=Integer.valueOf(sStrings[3]);
        minutes[0]=Integer.valueOf(sStrings[4]);
        timePicker.setCurrentHour(hourRef[0]);
        timePicker.setCurrentMinute(minutes[0]);


        // The month in the string is one-based, so one is subtracted for DatePicker.
        datePicker.init(AppUtils.toInt(sStrings[0]), AppUtils.toInt(sStrings[1])-1, AppUtils.toInt(sStrings[2]),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        String startMonth = String.format("%02d", datePicker.getMonth() + 1);
                        String startDay = String.format("%02d", datePicker.getDayOfMonth());

                    }
                });

        // Keeps hourRef and minutes in step with the picker, so OK reads the latest time.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                hourRef[0] =i;
                minutes[0] =i1;
            }
        });

        contentView.findViewById(R.id.btn_ok).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String startMonth = String.format("%02d", datePicker.getMonth() + 1);
                        String startDay = String.format("%02d", datePicker.getDayOfMonth());

                        if (textView!=null){
                            // Writes 'yyyy-MM-dd H:mm' into both text and tag. Month, day and
                            // minute are zero-padded but the hour is not, so hour 9 and minute 5
                            // give '9:05'. A null textView just closes the dialog.
                            textView.setText(datePicker.getYear() + "-" + startMonth + "-"
                                    + startDay + " "+hourRef[0]+":"+ (minutes[0]<10?"0"+minutes[0]:minutes[0]));
                            textView.setTag(datePicker.getYear() + "-" + startMonth + "-"
                                    + startDay + " "+hourRef[0]+":"+ (minutes[0]<10?"0"+minutes[0]:minutes[0]));
                        }



                        dialog.dismiss();

                    }
                });
        contentView.findViewById(R.id.btn_cancle).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


        // The date pickers get fixed widths and applyTimePickerLayout spreads the hour and minute
        // pickers evenly. setDividerColor expects the DatePicker's spinners two LinearLayouts
        // down.
        setupDatePicker(datePicker, true);
        applyTimePickerLayout(timePicker);
        setDividerColor(datePicker);
        dialog.setContentView(contentView);

    }

    private void applyTimePickerLayout(TimePicker timePicker) {

        // Zero width with weight 1 makes the LinearLayout split the free width equally, e.g. two
        // pickers get half each, less 3-pixel side margins.
        List<NumberPicker> tpPickers = findNumberPickers((ViewGroup) timePicker);
        int tpChildCount = tpPickers.size();
        LinearLayout.LayoutParams params;
        for (int i = 0; i < tpChildCount; i++) {
            NumberPicker picker = (NumberPicker) tpPickers.get(i);
            params = new LinearLayout.LayoutParams(0, WindowManager.LayoutParams.WRAP_CONTENT);
            params.weight = 1;

            params.setMargins(3,0,3, 0);

            picker.setLayoutParams(params);
        }
    }

    /**
     * Receives the confirmed range as zero-padded yyyy-MM-dd strings, with the start never later
     * than the end.
     */
    public interface DateRangeListener{

        void onDateRangeSet(String startDate,String endDate);
    }

    public void showDateRangePicker(DateRangeListener listener) {

        // Both pickers start on today, with no range limit.
        showDateRangeDialog(null, null, 0,0,false,listener);
    }

    /**
     * Opens with the pickers on startDate and endDate ("yyyy-MM-dd") and no range limit.
     */
    public void showDateRangePicker(String startDate, String endDate, DateRangeListener listener) {
        showDateRangeDialog(startDate, endDate, 0, 0, false, listener);
    }
    /**
     * startDay and endDay are day offsets. The start calendar is today plus startDay, and the end
     * calendar continues from the start date plus endDay. A non-empty startDate or endDate, in
     * yyyy-MM-dd or with '/' separators, overrides its offset; if parsing fails, the error is
     * printed and the offset date is kept. Both public overloads pass false for limitRange.
     * Example: offsets 0 and 7 with no strings open on today and a week later.
     */
    private void showDateRangeDialog(String startDate, String endDate,int startDay,int endDay,final boolean limitRange,final DateRangeListener listener) {
        // 自定义的选择指定时间段 的对话框
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.show();

        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_bill_date, null);
        final DatePicker startDp = (DatePicker) contentView
                .findViewById(R.id.dp_start);
        final DatePicker endDp = (DatePicker) contentView
                .findViewById(R.id.dp_end);

        final TextView  startText=(TextView)contentView.findViewById(R.id.tv_start);
        final TextView  endText=(TextView)contentView.findViewById(R.id.tv_end);

        final Calendar calendar = Calendar.getInstance();

        // Applied before the optional startDate parse, which replaces the whole time if it
        // succeeds.
        calendar.add(Calendar.DATE,startDay);

        try {
            if (!TextUtils.isEmpty(startDate)){
                String s=startDate.replace("/","-");
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(s));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final int startYear = calendar.get(Calendar.YEAR);
        final int startMonthOfYear = calendar.get(Calendar.MONTH);
        final int startDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        //默认当前日期
        startText.setText(formatDate(startYear, startMonthOfYear + 1, startDayOfMonth));

        // The changed picker's label turns orange and the other label grey. Each re-init below
        // passes this, so a clamped picker keeps the same listener.
        startDp.init(startYear, startMonthOfYear, startDayOfMonth,
                new DatePicker.OnDateChangedListener() {



                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                        // With limitRange set, a pick that compares as before now is moved back to
                        // today.
                        if (limitRange&&isBeforeToday(view)){
                            final Calendar calendar1 = Calendar.getInstance();
                            view.init(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH),this);
                        }

                        // Likewise, a pick more than 90 days ahead is moved back to exactly 90
                        // days ahead.
                        if (limitRange&&isAfterMaxDate(view)){
                            Calendar mCur = Calendar.getInstance();
                            mCur.add(Calendar.DAY_OF_YEAR,90);
                            view.init(mCur.get(Calendar.YEAR), mCur.get(Calendar.MONTH), mCur.get(Calendar.DAY_OF_MONTH),this);
                        }

                        startText.setText(formatDate(year, monthOfYear + 1, dayOfMonth));
                        endText.setTextColor(Color.parseColor("#606060"));
                        startText.setTextColor(Color.parseColor("#ff7d25"));


                    }
                });

        // Adds endDay to the calendar that already holds the start date, so the default end is
        // relative to the start rather than to today.
        calendar.add(Calendar.DATE,endDay);

        try {
            if (!TextUtils.isEmpty(endDate)){
                String s=endDate.replace("/","-");
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(s));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final int endYear = calendar.get(Calendar.YEAR);
        final int endOfYear = calendar.get(Calendar.MONTH);
        final int endDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        endText.setText(formatDate(endYear, endOfYear + 1, endDayOfMonth));


        endDp.init(endYear,
                endOfYear, endDayOfMonth,
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                        if (limitRange&&isBeforeToday(view)){
                            Calendar mCur1 = Calendar.getInstance();
                            view.init(mCur1.get(Calendar.YEAR), mCur1.get(Calendar.MONTH), mCur1.get(Calendar.DAY_OF_MONTH),this);
                        }

                        if (limitRange&&isAfterMaxDate(view)){
                            Calendar mCur = Calendar.getInstance();
                            mCur.add(Calendar.DAY_OF_YEAR,90);
                            view.init(mCur.get(Calendar.YEAR), mCur.get(Calendar.MONTH), mCur.get(Calendar.DAY_OF_MONTH),this);
                        }

                        endText.setText(formatDate(year, monthOfYear + 1, dayOfMonth));
                        startText.setTextColor(Color.parseColor("#606060"));
                        endText.setTextColor(Color.parseColor("#ff7d25"));
                    }
                });

        // A drag event on either picker moves the orange highlight to that picker's label;
        // returning false declines the drag.
        endDp.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {

                startText.setTextColor(Color.parseColor("#606060"));
                endText.setTextColor(Color.parseColor("#ff7d25"));

                return false;
            }
        });

        startDp.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {

                endText.setTextColor(Color.parseColor("#606060"));
                startText.setTextColor(Color.parseColor("#ff7d25"));
                return false;
            }
        });


        contentView.findViewById(R.id.btn_ok).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String startMonth = String.format("%02d", startDp.getMonth() + 1);
                        String endMonth = String.format("%02d", endDp.getMonth() + 1);

                        String startDay = String.format("%02d", startDp.getDayOfMonth());
                        String endDay = String.format("%02d", endDp.getDayOfMonth());

                        String startDate = startDp.getYear() + "-" + startMonth + "-"
                                + startDay;

                        String endDate = endDp.getYear() + "-" + endMonth + "-"
                                + endDay;

                        // A start after the end shows a toast and leaves the dialog open. Equal
                        // dates or a correct order close the dialog before the listener gets the
                        // two strings.
                        if (compareDates(startDate,endDate)>0){
                            AppUtils.showToast(context,"开始日期不能晚于结束日期");
                        }else {
                            dialog.dismiss();
                            if (listener!=null){
                                listener.onDateRangeSet(startDate,endDate);
                            }
                        }
                    }
                });
        contentView.findViewById(R.id.btn_cancle).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        // Both pickers get fixed widths and styled, non-editable text.
        setupDatePicker(endDp, true);
        setupDatePicker(startDp, true);
        dialog.setContentView(contentView);

    }
    //更改分割线的颜色
    private void setDividerColor(DatePicker datePicker) {
        // Assumes the DatePicker's first child is a LinearLayout whose first child holds only
        // NumberPickers; any other structure throws ClassCastException.
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker child = (NumberPicker) mSpinners.getChildAt(i);
            // Reflection finds NumberPicker's private mSelectionDivider field and replaces it with
            // a light grey ColorDrawable; break stops at the first match. If no such field exists,
            // the picker is left unchanged.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(child, new ColorDrawable(
                                Color.parseColor("#e8e8e8")));
                    } catch (IllegalArgumentException e) {

                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {

                        e.printStackTrace();
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 设置各选择器的宽度和文字样式
     */
    private void setupDatePicker(FrameLayout frameLayout,boolean isShowAll) {

        // findNumberPickers returns the first group of pickers it finds, and i is the index within
        // that group, which setPickerWidth uses to widen index 0.
        List<NumberPicker> tpPickers = findNumberPickers(frameLayout);
        int tpChildCount = tpPickers.size();
        NumberPicker picker = null;
        // 找到年、月、日选择器
        for (int i = 0; i < tpChildCount; i++) {
            picker = (NumberPicker) tpPickers.get(i);
            if (isShowAll) {
                setPickerWidth(picker, i);
            }
            styleNumberPickerText(picker);

            // A Formatter returning String.valueOf shows values as plain numbers without zero
            // padding.
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int i) {
                    return String.valueOf(i);
                }
            });
        }
    }

    private void setPickerWidth(NumberPicker picker, int i) {

        // The base width is 44dp in pixels, and the compound assignments truncate to int. E.g. 132
        // px becomes 184 for index 0 (132 × 1.4 = 184.8) and 118 for the others (118.8).
        int width=ScreenUtil.getInstance().dpToPx(context,44.0f);

        if (i == 0) {
            width*=1.4;
        }else {
            width*=0.9;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, android.app.ActionBar.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        params.setMargins(10, 0, 10, 0);

        picker.setLayoutParams(params);
    }

    private void styleNumberPickerText(NumberPicker picker) {
        // Requires an EditText child: findEditText returns null otherwise, and the next call would
        // throw NullPointerException.
        EditText editText = findEditText(picker);

        editText.setFocusable(false);
        editText.setGravity(Gravity.CENTER);
        // Disabled, the field takes no typed input, so values change only through the picker's
        // scrolling.
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setTextColor(Color.parseColor("#000000"));

    }

    /**
     * Returns the first direct child that is an EditText, or null when the picker is null or has
     * none; nested children are not searched.
     */
    protected EditText findEditText(NumberPicker np) {
        if (null != np) {
            for (int i = 0; i < np.getChildCount(); i++) {
                View child = np.getChildAt(i);
                if (child instanceof EditText) {
                    return (EditText) child;
                }
            }
        }
        return null;
    }

    /**
     * Collects NumberPicker children in order and descends into LinearLayout children. The first
     * nested LinearLayout that yields any pickers is returned at once: pickers already gathered at
     * this level are dropped and later siblings are skipped. A null group, or one with no pickers,
     * gives an empty list.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

}
