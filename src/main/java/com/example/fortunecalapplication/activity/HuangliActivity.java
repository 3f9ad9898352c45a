/*
 * Shows a month calendar and fetches almanac text for the selected day, showing it in the
 * description view. onCreate parses the yyyyMMdd date extra and scrolls the calendar to that day.
 * Selection callbacks update the month-day, year and lunar headers, store the year in mYear and
 * call getHuangli. Its OkHttp callback builds the text on a worker thread and passes it to
 * mHandler for the main thread. The month-day header toggles between expanding the calendar and
 * opening the year picker.
 */
package com.example.fortunecalapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fortunecalapplication.R;
import com.example.fortunecalapplication.manager.BaseActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HuangliActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    private static final String LAOHUANGLI = "http://www.app-api.example/thirdparty/laohuangli";
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.month_day)
    TextView monthDay;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.nong)
    TextView nong;
    @BindView(R.id.shrink)
    ImageView shrink;
    /**
     * The year the year picker opens on. It starts as the current year, then follows each selected
     * day or month change.
     */
    private int mYear;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is used, carrying the finished description text; other codes are
            // ignored.
            if (msg.what == 0) {
                description.setText((String) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huangli);
        ButterKnife.bind(this);
        mYear = calendarView.getCurYear();
        // The listeners are set before the scroll below, so any callbacks the scroll raises
        // already reach this activity.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnViewChangeListener(isExpand -> {
            // The arrow points up while the calendar is expanded and down while it is shrunk.
            if (isExpand) {
                shrink.setImageResource(R.mipmap.up_arrow);
            } else {
                shrink.setImageResource(R.mipmap.down_arrow);
            }
        });
        // Date extra is formatted as yyyyMMdd
        String date = getIntent().getStringExtra("date");
        // Characters 0-3 are the year, 4-5 the month and the rest the day. parseInt drops leading
        // zeros, so a month of "03" becomes 3. A shorter or non-numeric string makes substring or
        // parseInt throw.
        String yearString = date.substring(0, 4);
        String monthString = date.substring(4, 6);
        String dayString = date.substring(6);
        calendarView.scrollToCalendar(Integer.parseInt(yearString),
                Integer.parseInt(monthString), Integer.parseInt(dayString));
    }

    @OnClick({R.id.back, R.id.month_day, R.id.shrink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.month_day:
                // When expanded, a tap opens the year picker on mYear, hides the year and lunar
                // labels and puts the year in the header; onCalendarSelect shows the labels again.
                // When collapsed, the tap only expands the calendar.
                if (calendarLayout.isExpand()) {
                    calendarView.showYearSelectLayout(mYear);
                    year.setVisibility(View.GONE);
                    nong.setVisibility(View.GONE);
                    monthDay.setText(String.valueOf(mYear));
                    return;
                }
                calendarLayout.expand();
                break;
            case R.id.shrink:
                // Shrinking happens only from the expanded state; a tap while shrunk does nothing.
                if (calendarLayout.isExpand()) {
                    calendarLayout.shrink();
                }
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        year.setVisibility(View.VISIBLE);
        nong.setVisibility(View.VISIBLE);
        monthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        year.setText(String.valueOf(calendar.getYear()));
        nong.setText(calendar.getLunar());
        mYear = calendar.getYear();
        // The date is sent without zero padding, so month 3, day 5 ends in "-3-5".
        getHuangli(calendar.getYear() + "-" + calendar.getMonth() + "-" +
                calendar.getDay());
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The header shows the selected day, not the newly shown month, while mYear takes the new
        // month's year. this.year names the view because the parameter shadows it.
        Calendar calendar = calendarView.getSelectedCalendar();
        nong.setVisibility(View.VISIBLE);
        this.year.setVisibility(View.VISIBLE);
        monthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        this.year.setText(String.valueOf(calendar.getYear()));
        nong.setText(calendar.getLunar());
        mYear = year;
    }

    @Override
    public void onYearChange(int year) {
        // A year-picker change puts only the year in the header; the year and lunar labels stay as
        // onViewClicked left them.
        monthDay.setText(String.valueOf(year));
    }

    private void getHuangli(String date) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("date", date);
        Request request = new Request.Builder().url(LAOHUANGLI).post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed, so the description keeps its previous text.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonData = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        // Only a reason of "successed" leads to display. Any other reason logs
                        // error_code and leaves the text unchanged, and a missing key lands in the
                        // JSONException catch.
                        if (jsonObject.getString("reason").equals("successed")) {
                            JSONObject object = jsonObject.getJSONObject("result");
                            // Each of the eight result fields gets its label and is followed by a
                            // blank line.
                            String appendStr = String.format("阴历：%s\n\n" +
                                            "五行：%s\n\n" +
                                            "冲煞：%s\n\n" +
                                            "彭祖百忌：%s\n\n" +
                                            "吉神宜趋：%s\n\n" +
                                            "宜：%s\n\n" +
                                            "凶神宜忌：%s\n\n" +
                                            "忌：%s\n\n",
                                    object.getString("yinli"),
                                    object.getString("wuxing"),
                                    object.getString("chongsha"),
                                    object.getString("baiji"),
                                    object.getString("jishen"),
                                    object.getString("yi"),
                                    object.getString("xiongshen"),
                                    object.getString("ji"));
                            Logger.d(appendStr);
                            mHandler.obtainMessage(0, appendStr).sendToTarget();
                        } else {
                            Logger.d(jsonObject.getInt("error_code"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    response.close();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 101 with RESULT_OK and non-null data. The date extra is split
        // on "-" into year, month and day, each of which must be numeric. super runs in every
        // case.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String strDate = data.getStringExtra("date");
                    String[] date = strDate.split("-");
                    calendarView.scrollToCalendar(Integer.parseInt(date[0]),
                            Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
