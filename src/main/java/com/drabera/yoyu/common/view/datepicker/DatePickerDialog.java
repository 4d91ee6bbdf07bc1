/*
 * Builds a dialog with no title in code: an OK row above a DatePicker that shows wheels only. The
 * picker starts at initDate, or at the current time when initDate is 0, and is capped at the
 * moment the dialog is made. OK reads the three fields into a new Calendar, passes it to the
 * listener if one is set, and closes the dialog either way.
 */
package com.drabera.yoyu.common.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabera.yoyu.R;

import java.util.Calendar;

/**
 * A dialog for picking a day: year, month and day wheels set to the given date (now when 0), no
 * later than today. "OK" hands the picked day to the OnDateSelectListener and closes.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectListener {
        void onDateSelected(Calendar date);
    }

    private OnDateSelectListener onDateSelectListener;
    private final DatePicker datePicker;

    public DatePickerDialog(Context context, long initDate) {
        super(context);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        Calendar calendar = Calendar.getInstance();
        if (initDate != 0) {
            calendar.setTimeInMillis(initDate);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.white);
        TextView ok = new TextView(context);
        ok.setText(android.R.string.ok);
        ok.setGravity(Gravity.END);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        ok.setPadding(padding, padding, padding, padding);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateSelectListener != null) {
                    Calendar picked = Calendar.getInstance();
                    // clear() wipes the time of day taken from now, so the result is the start of
                    // the chosen day; getMonth is 0-based like Calendar.MONTH, so it passes
                    // through unchanged.
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    onDateSelectListener.onDateSelected(picked);
                }
                dismiss();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        // The cap is the time of construction, so a dialog left open past midnight still stops at
        // the day it was built.
        datePicker.setMaxDate(System.currentTimeMillis());
        // The null listener means changes to the wheels are read only when OK is pressed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }
}
