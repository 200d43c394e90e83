/*
 * Shows a bottom sheet with two WheelViews, one of years and one of the days of a year, and passes
 * the picked day to a callback when confirmed. The year wheel lists 21 years centred on the
 * current one. The date wheel lists every day of one year as month and day, and mListedYear
 * records which year that list was built for. selectedDay combines the date wheel's month and day
 * with the year wheel's year, and the year wheel's listener feeds that back into fillDates, so the
 * day list is rebuilt whenever a different year settles.
 */
package com.taltatix.inventory.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.taltatix.inventory.databinding.DialogDateChooseBinding;
import com.taltatix.inventory.ui.view.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog to pick a day with a year wheel and a wheel of that year's days. It starts on
 * today and reports the picked day as "yyyy-MM-dd".
 */
public class DateChooseWheelViewDialog {

    public interface DateChooseInterface {
        /**
         * @param time     the picked day, "yyyy-MM-dd"
         * @param longTime whether "long term" was chosen instead of a day; this dialog offers
         *                 no such choice, so it is always false
         */
        void getDateTime(String time, boolean longTime);
    }

    /** Years offered before and after the current one. */
    private static final int YEAR_SPAN = 10;

    private final Context mContext;
    private final DateChooseInterface mCallback;
    private String mTitle = "选择日期";

    /**
     * Fixed at construction; index i of the year wheel stands for mFirstYear + i.
     */
    private final int mFirstYear;
    private WheelView mYearWheel;
    private WheelView mDateWheel;
    /** The year whose days the date wheel lists. */
    private int mListedYear;

    public DateChooseWheelViewDialog(Context context, DateChooseInterface callback) {
        mContext = context;
        mCallback = callback;
        mFirstYear = Calendar.getInstance().get(Calendar.YEAR) - YEAR_SPAN;
    }

    public void setDateDialogTitle(String title) {
        mTitle = title;
    }

    public void showDateChooseDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDateChooseBinding binding = DialogDateChooseBinding.inflate(LayoutInflater.from(mContext));

        binding.titleTv.setText(mTitle);
        binding.dateChooseCloseBtn.setOnClickListener(v -> dialog.dismiss());
        // The wheels are read at the moment of the tap; a wheel still moving gives the row nearest
        // its middle.
        binding.sureBtn.setOnClickListener(v -> {
            Calendar day = selectedDay();
            // Calendar months count from 0, hence the + 1.
            String time = DateTimeUtil.fromYearMonthDay(day.get(Calendar.YEAR),
                    day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            // The dialog closes before the callback runs; the close button closes it without any
            // callback.
            dialog.dismiss();
            if (mCallback != null) {
                mCallback.getDateTime(time, false);
            }
        });
        // Only a day is picked: no time of day, no "long term".
        binding.hourWv.setVisibility(View.GONE);
        binding.minuteWv.setVisibility(View.GONE);
        binding.longTermLayout.setVisibility(View.GONE);

        Calendar today = Calendar.getInstance();
        mYearWheel = binding.yearWv;
        mDateWheel = binding.dateWv;
        List<String> years = new ArrayList<>();
        // Gives 21 entries, ten years back, the current year and ten ahead, so the current year
        // sits at index 10.
        for (int year = mFirstYear; year <= mFirstYear + 2 * YEAR_SPAN; year++) {
            years.add(year + "年");
        }
        mYearWheel.setItems(years);
        mYearWheel.setSelectedIndex(today.get(Calendar.YEAR) - mFirstYear);
        fillDates(today);
        // The days follow the year, e.g. a leap year has February 29.
        mYearWheel.setOnSelectedListener((wheelView, index) -> fillDates(selectedDay()));

        dialog.setContentView(binding.getRoot());
        // An outside tap also closes the dialog without calling the callback.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity with full width makes the dialog a sheet along the bottom of the
            // screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * The month and day on the date wheel in the year on the year wheel; a day the year lacks
     * (February 29) becomes the last day of that month.
     */
    private Calendar selectedDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, mListedYear);
        // The wheel index is the zero-based day of the listed year, so index 59 is March 1 in a
        // common year but February 29 in a leap year; reading it against mListedYear gives the
        // month and day the list actually showed.
        calendar.set(Calendar.DAY_OF_YEAR, mDateWheel.getSelectedIndex() + 1);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.clear();
        // Rebuilds the day in the year wheel's year, which may differ from the listed one just
        // after a year change: February 29 read from a leap year becomes February 28 in a common
        // year, since 29 exceeds that month's actual maximum.
        calendar.set(mFirstYear + mYearWheel.getSelectedIndex(), month, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    /**
     * Lists the days of the given day's year on the date wheel and selects that day.
     */
    private void fillDates(Calendar selected) {
        int year = selected.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        // 365 or 366, so the list has one row per day of that year.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);

        List<String> items = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            // Locale.ROOT keeps ASCII digits whatever the device language.
            items.add(String.format(Locale.ROOT, "%02d月%02d日",
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            // Adding one day also rolls month and day over at month ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        mDateWheel.setItems(items);
        // setItems first clamps the old selection to the new list; this call then moves to the day
        // itself, so March 1 stays March 1 when the list shifts by a leap day.
        mDateWheel.setSelectedIndex(selected.get(Calendar.DAY_OF_YEAR) - 1);
        // Set only after the list is rebuilt, so selectedDay reads the new indexes against the
        // year they were built for.
        mListedYear = year;
    }
}
