/*
 * Robolectric tests of HuangliActivity, opened with a yyyyMMdd date extra. assertShowsDay fetches
 * the server's almanac for a day and checks the description, the calendar's selection, and the
 * header's month-day, year and lunar day. tap clicks the calendar cell whose text starts with a
 * given prefix. The tests cover the opening day and a tapped one, the shrink, expand and year and
 * month pickers, a date returned through onActivityResult, and back.
 */
package com.example.fortunecalapplication.activity;

import static com.example.fortunecalapplication.activity.TestSupport.click;
import static com.example.fortunecalapplication.activity.TestSupport.open;
import static com.example.fortunecalapplication.activity.TestSupport.reply;
import static com.example.fortunecalapplication.activity.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.fortunecalapplication.R;
import com.haibin.calendarview.Calendar;
import com.nlf.calendar.Solar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuangliActivityTest {

    /** The calendar has that day selected, the header shows it and the description its almanac. */
    private static void assertShowsDay(HuangliActivity activity, int y, int m, int d) throws Exception {
        // The form date is y-m-d without zero padding, the same string the calendar's int fields
        // are joined into below.
        JSONObject result = reply("laohuangli", "date", y + "-" + m + "-" + d).getJSONObject("result");
        String yinli = result.getString("yinli");
        // yinli is waited for first; once it shows, the rest of the reply is checked without
        // waiting.
        waitUntil(() -> activity.description.getText().toString().contains(yinli));
        for (String key : new String[]{"wuxing", "chongsha", "baiji", "jishen", "yi", "xiongshen", "ji"}) {
            assertTrue(activity.description.getText().toString().contains(result.getString(key)));
        }
        Calendar selected = activity.calendarView.getSelectedCalendar();
        assertEquals(y + "-" + m + "-" + d,
                selected.getYear() + "-" + selected.getMonth() + "-" + selected.getDay());
        assertEquals(m + "月" + d + "日", activity.monthDay.getText().toString());
        assertEquals(String.valueOf(y), activity.year.getText().toString());
        // The header's lunar day must match what the lunar library gives for the same solar date.
        assertEquals(Solar.fromYmd(y, m, d).getLunar().getDayInChinese(), activity.nong.getText());
    }

    /** Taps the calendar's cell whose text starts so. */
    private static void tap(HuangliActivity activity, String start) {
        for (int i = 0; i < activity.calendarView.getChildCount(); i++) {
            // Assumes every child of the calendar view is a TextView cell; any other view fails
            // the cast.
            TextView cell = (TextView) activity.calendarView.getChildAt(i);
            // A prefix such as 12\n ends in a newline, so that 1\n, say, picks day 1 rather than
            // days 10 to 19.
            if (cell.getText().toString().startsWith(start)) {
                click(cell);
                return;
            }
        }
        fail("no cell " + start);
    }

    @Test
    public void showsTheGivenDayAndThenTheTappedOne() throws Exception {
        HuangliActivity activity = open(HuangliActivity.class, "date", "20260305");
        assertShowsDay(activity, 2026, 3, 5);
        tap(activity, "12\n");
        assertShowsDay(activity, 2026, 3, 12);
    }

    @Test
    public void calendarControlsFollowTheirState() throws Exception {
        HuangliActivity activity = open(HuangliActivity.class, "date", "20260305");
        // Shrunk, the calendar shows one week, seven cells; expanded, it shows all thirty-one days
        // of March.
        click(activity.shrink);
        assertFalse(activity.calendarLayout.isExpand());
        assertEquals(7, activity.calendarView.getChildCount());
        assertEquals(R.mipmap.down_arrow, shadowOf(activity.shrink.getDrawable()).getCreatedFromResId());

        click(activity.monthDay);
        assertTrue(activity.calendarLayout.isExpand());
        assertEquals(31, activity.calendarView.getChildCount());
        assertEquals(R.mipmap.up_arrow, shadowOf(activity.shrink.getDrawable()).getCreatedFromResId());

        // Clicking monthDay while the calendar is expanded switches to picking a year, which
        // monthDay then shows.
        click(activity.monthDay);
        assertEquals("2026", activity.monthDay.getText().toString());
        assertEquals(View.GONE, activity.year.getVisibility());
        // After a year and then a month are picked, the header shows the selected day again, 3月5日,
        // rather than the picked month.
        tap(activity, "2027");
        assertEquals("2027", activity.monthDay.getText().toString());
        tap(activity, "5月");
        assertEquals("3月5日", activity.monthDay.getText().toString());
        assertEquals(View.VISIBLE, activity.year.getVisibility());
        assertEquals(6 + 31, activity.calendarView.getChildCount());
    }

    @Test
    public void dateResultMovesTheCalendarToThatDay() throws Exception {
        HuangliActivity activity = open(HuangliActivity.class, "date", "20260305");
        // The opening day's almanac is awaited first so that it can't arrive later and overwrite
        // the almanac for the returned date.
        waitUntil(() -> activity.description.length() > 0);
        // The returned date is y-m-d without padding, like the form's.
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("date", "2025-1-9"));
        assertShowsDay(activity, 2025, 1, 9);
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        HuangliActivity activity = open(HuangliActivity.class, "date", "20260305");
        click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
