package com.haibin.calendarview;

import com.nlf.calendar.Solar;

/**
 * Stand-in for the calendar library's day (com.haibin.calendarview), which no registry here serves:
 * one solar day and its lunar day.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The lunar day, such as 初八. */
    public String getLunar() {
        return Solar.fromYmd(year, month, day).getLunar().getDayInChinese();
    }
}
