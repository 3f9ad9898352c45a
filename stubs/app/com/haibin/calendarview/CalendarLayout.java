package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar library's layout (com.haibin.calendarview), which no registry here
 * serves: it shows its CalendarView, the first child, with all weeks or only the selected day's.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return calendarView().expanded;
    }

    public void expand() {
        calendarView().setExpanded(true);
    }

    public void shrink() {
        calendarView().setExpanded(false);
    }

    private CalendarView calendarView() {
        return (CalendarView) getChildAt(0);
    }
}
