package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.time.LocalDate;

/**
 * Stand-in for the calendar library's view (com.haibin.calendarview), which no registry here serves:
 * the shown month as a grid of day cells (day and lunar day), or a year picker in its place.
 */
public class CalendarView extends GridLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isExpand);
    }

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnViewChangeListener viewListener;
    /** The first day of the shown month. */
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private Calendar selected = new Calendar(month.getYear(), month.getMonthValue(),
            LocalDate.now().getDayOfMonth());
    /** The year picker's year, or 0 while the month grid shows. */
    private int pickerYear;
    /** Set by CalendarLayout: all weeks, or only the selected day's. */
    boolean expanded = true;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        show();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewListener = listener;
    }

    public int getCurYear() {
        return LocalDate.now().getYear();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCalendar(int year, int month, int day) {
        selected = new Calendar(year, month, day);
        showMonth(year, month);
        selectListener.onCalendarSelect(selected, false);
    }

    public void showYearSelectLayout(int year) {
        pickerYear = year;
        show();
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
        show();
        viewListener.onViewChange(expanded);
    }

    /** Shows the month, telling the listener when it is not the one that was shown. */
    private void showMonth(int year, int month) {
        boolean changed = pickerYear != 0 || year != this.month.getYear()
                || month != this.month.getMonthValue();
        pickerYear = 0;
        this.month = LocalDate.of(year, month, 1);
        show();
        if (changed) {
            monthListener.onMonthChange(year, month);
        }
    }

    private void stepYear(int step) {
        pickerYear += step;
        show();
        yearListener.onYearChange(pickerYear);
    }

    private void show() {
        removeAllViews();
        if (pickerYear != 0) {
            // The previous year, the twelve months, then the next year: two rows of seven.
            addCell("« " + (pickerYear - 1)).setOnClickListener(v -> stepYear(-1));
            for (int m = 1; m <= 12; m++) {
                int picked = m;
                addCell(m + "月").setOnClickListener(v -> showMonth(pickerYear, picked));
            }
            addCell((pickerYear + 1) + " »").setOnClickListener(v -> stepYear(1));
            return;
        }
        // Weeks start on Sunday; cells before the first day stay blank.
        int offset = month.getDayOfWeek().getValue() % 7;
        int selectedCell = selected.getYear() == month.getYear()
                && selected.getMonth() == month.getMonthValue() ? offset + selected.getDay() - 1 : -1;
        for (int cell = 0; cell < offset + month.lengthOfMonth(); cell++) {
            if (!expanded && cell / 7 != Math.max(selectedCell, 0) / 7) {
                continue;
            }
            if (cell < offset) {
                addCell("");
                continue;
            }
            Calendar day = new Calendar(month.getYear(), month.getMonthValue(), cell - offset + 1);
            TextView view = addCell(day.getDay() + "\n" + day.getLunar());
            view.setOnClickListener(v -> {
                selected = day;
                show();
                selectListener.onCalendarSelect(day, true);
            });
            if (cell == selectedCell) {
                view.setBackgroundColor(0xFFFFD180);
            }
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        addView(cell, params);
        return cell;
    }
}
