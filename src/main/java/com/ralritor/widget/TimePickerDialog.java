/*
 * Shows a bottom dialog of five scrolling wheels (year, month, day, hour, minute) for picking a
 * moment between two bounds, and hands the pick to a listener as "yyyy-MM-dd HH:mm:00". The bounds
 * and the pick are five-int arrays that share one layout. Each wheel selection writes its field
 * into chosen and rebuilds all wheels through refreshWheels, which narrows each later wheel while
 * the earlier fields sit on a bound. The wheels are first filled by show, after it has put chosen
 * inside the bounds; the hour and minute wheels start hidden.
 */
package com.ralritor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralritor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择对话框: picks a date, and a time of day when asked to, between a start and an end. All
 * times go in and come out as "yyyy-MM-dd HH:mm:ss"; a picked time has 00 seconds.
 */

public class TimePickerDialog {

    /**
     * Called once, when the select button is tapped; cancel dismisses without calling it.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(String dateTime);
    }

    /**
     * Used only to parse the start, end and current texts; the result is written with its own
     * format string, with seconds fixed at 00.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * The bounds and the choice as year, month (1 to 12), day, hour, minute.
     */
    private final int[] start;
    private final int[] end;
    /**
     * The current pick, laid out like start and end; show fills it, and refreshWheels keeps it
     * within [start, end].
     */
    private final int[] chosen = new int[5];

    private Dialog dialog;
    private DatePickerView yearView;
    private DatePickerView monthView;
    private DatePickerView dayView;
    private DatePickerView hourView;
    private DatePickerView minuteView;

    /**
     * A null or unparseable bound falls back to the present moment. An end earlier than the start
     * is raised to the start, so the range is never empty. fields drops the seconds of both
     * bounds.
     */
    public TimePickerDialog(Context context, OnTimeSelectListener listener, String startDateTime, String endDateTime) {
        this.context = context;
        this.listener = listener;
        Date now = new Date();
        Date startDate = parse(startDateTime, now);
        Date endDate = parse(endDateTime, now);
        if (endDate.before(startDate)) {
            endDate = startDate;
        }
        start = fields(startDate);
        end = fields(endDate);
        initDialog();
    }

    /**
     * setContentView must come before the findViewById calls, which look up views in that layout.
     * The window sits at the bottom and spans the screen's width.
     */
    private void initDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_time_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        yearView = (DatePickerView) dialog.findViewById(R.id.year_pv);
        monthView = (DatePickerView) dialog.findViewById(R.id.month_pv);
        dayView = (DatePickerView) dialog.findViewById(R.id.day_pv);
        hourView = (DatePickerView) dialog.findViewById(R.id.hour_pv);
        minuteView = (DatePickerView) dialog.findViewById(R.id.minute_pv);
        // The array order matches the indexes of chosen, so wheel i writes field i.
        DatePickerView[] wheels = {yearView, monthView, dayView, hourView, minuteView};
        for (int i = 0; i < wheels.length; i++) {
            final int field = i;
            wheels[i].setOnSelectListener(new DatePickerView.OnSelectListener() {
                @Override
                public void onSelect(String text) {
                    // Wheel texts are plain or zero-padded numbers, so parseInt turns "08" into 8.
                    // Refreshing after each pick re-bounds the later wheels: moving the year off
                    // the start year widens the month wheel from the start month up to 1 through
                    // 12.
                    chosen[field] = Integer.parseInt(text);
                    refreshWheels();
                }
            });
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The five chosen fields are formatted with seconds fixed at 00, e.g.
                    // 2017-07-14 09:05:00.
                    listener.onTimeSelected(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00",
                            chosen[0], chosen[1], chosen[2], chosen[3], chosen[4]));
                }
                dialog.dismiss();
            }
        });
        // The dialog picks dates only by default; a caller turns on hour and minute with
        // setHourMinuteVisible(true).
        setHourMinuteVisible(false);
    }

    /**
     * Shows or hides the hour and minute wheels. Hidden, they keep the time of day shown when the
     * dialog opened.
     */
    public void setHourMinuteVisible(boolean visible) {
        // GONE, unlike INVISIBLE, frees the hidden wheels' space; their chosen values still go
        // into the result.
        int visibility = visible ? View.VISIBLE : View.GONE;
        hourView.setVisibility(visibility);
        minuteView.setVisibility(visibility);
        dialog.findViewById(R.id.hour_text).setVisibility(visibility);
        dialog.findViewById(R.id.minute_text).setVisibility(visibility);
    }

    public void setScrollLoop(boolean loop) {
        yearView.setLoop(loop);
        monthView.setLoop(loop);
        dayView.setLoop(loop);
        hourView.setLoop(loop);
        minuteView.setLoop(loop);
    }

    /**
     * Opens on currentDateTime, moved inside the bounds; an unreadable text opens on the end.
     */
    public void show(String currentDateTime) {
        // Null or unparseable text gives null here, and the end bound is used instead.
        Date current = parse(currentDateTime, null);
        int[] f = current == null ? end : fields(current);
        System.arraycopy(f, 0, chosen, 0, chosen.length);
        // compare goes field by field from the year down. A time before the start is moved to the
        // start, a time after the end is moved to the end, and a time in between is kept.
        if (compare(chosen, start) < 0) {
            System.arraycopy(start, 0, chosen, 0, chosen.length);
        } else if (compare(chosen, end) > 0) {
            System.arraycopy(end, 0, chosen, 0, chosen.length);
        }
        // The wheels are filled only now, once chosen holds a value inside the bounds.
        refreshWheels();
        dialog.show();
    }

    /**
     * Fills each wheel with the values allowed by the bounds and the wheels before it, and moves
     * a choice that fell outside them to the nearest allowed value.
     */
    private void refreshWheels() {
        // atStart and atEnd stay true only while every field so far equals the matching bound
        // field. While one holds, the next wheel is cut to that bound; otherwise it spans its full
        // range.
        chosen[0] = clamp(chosen[0], start[0], end[0]);
        boolean atStart = chosen[0] == start[0];
        boolean atEnd = chosen[0] == end[0];
        fill(yearView, 0, start[0], end[0]);

        // Example with start 2017-03-15 10:30 and end 2018-02-10 08:00: year 2017 gives months 3
        // to 12, month 3 gives days 15 to 31, day 15 gives hours 10 to 23, and hour 10 gives
        // minutes 30 to 59.
        fill(monthView, 1, atStart ? start[1] : 1, atEnd ? end[1] : 12);
        atStart = atStart && chosen[1] == start[1];
        atEnd = atEnd && chosen[1] == end[1];

        Calendar month = Calendar.getInstance();
        // clear resets every field, so the calendar holds only the chosen year and month on day 1.
        // getActualMaximum then gives that month's length, e.g. 29 for February 2016.
        month.clear();
        month.set(chosen[0], chosen[1] - 1, 1);
        fill(dayView, 2, atStart ? start[2] : 1, atEnd ? end[2] : month.getActualMaximum(Calendar.DAY_OF_MONTH));
        atStart = atStart && chosen[2] == start[2];
        atEnd = atEnd && chosen[2] == end[2];

        fill(hourView, 3, atStart ? start[3] : 0, atEnd ? end[3] : 23);
        atStart = atStart && chosen[3] == start[3];
        atEnd = atEnd && chosen[3] == end[3];

        fill(minuteView, 4, atStart ? start[4] : 0, atEnd ? end[4] : 59);
    }

    private void fill(DatePickerView wheel, int field, int min, int max) {
        // The choice is clamped before the list is built, so the index chosen minus min lies
        // between 0 and max minus min; with min 3 and chosen 5, index 2 is selected.
        chosen[field] = clamp(chosen[field], min, max);
        ArrayList<String> values = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            // Years are shown unpadded; every other field has two digits.
            values.add(field == 0 ? String.valueOf(v) : String.format(Locale.CHINA, "%02d", v));
        }
        wheel.setData(values);
        wheel.setSelected(chosen[field] - min);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Compares the arrays lexicographically, most significant field first, and returns -1, 0 or 1;
     * b must be at least as long as a.
     */
    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int[] fields(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months count from 0, hence the +1; seconds and milliseconds are dropped.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    private static Date parse(String text, Date fallback) {
        try {
            // Each call makes a new formatter in the default time zone. A null text throws
            // NullPointerException, which gets the fallback just as an unreadable text does.
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }
}
