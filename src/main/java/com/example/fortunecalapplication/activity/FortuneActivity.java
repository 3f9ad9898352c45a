/*
 * Shows a zodiac sign's fortune fetched from a remote endpoint. onCreate posts getConstellation
 * for "today". The OkHttp callback runs on a worker thread, parses the JSON into a ConsTT and
 * passes it, or an error text, to the main-thread handler. The handler fills the text views
 * through initViewData, which animates the arc with a Timer whose steps go back through the same
 * handler. The menu button is hidden while a request is pending. Menu items reload with "tomorrow"
 * or open HuangliActivity with the date kept as a tag on the date view.
 */
package com.example.fortunecalapplication.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fortunecalapplication.R;
import com.example.fortunecalapplication.bao.ToastUtil;
import com.example.fortunecalapplication.bean.ConsTT;
import com.example.fortunecalapplication.manager.BaseActivity;
import com.github.clans.fab.FloatingActionMenu;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FortuneActivity extends BaseActivity {
    private static final String CONSTELLATION = "http://www.app-api.example/thirdparty/constellation";
    @BindView(R.id.all)
    ArcProgress all;
    @BindView(R.id.main_layout)
    ConstraintLayout layout;

    @BindView(R.id.menu)
    FloatingActionMenu menu;
    @BindViews({R.id.title, R.id.date_time, R.id.health, R.id.love, R.id.money, R.id.work,
            R.id.color_number_qFriend, R.id.summary_text})
    TextView[] textViews;

    /**
     * what 0 carries a ConsTT to display, what 1 carries one int progress step, and what 2 an error
     * text to toast. Any message re-shows the menu button that getConstellation hid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initViewData((ConsTT) msg.obj);
            } else if (msg.what == 1) {
                all.setProgress((int) msg.obj);
            } else if (msg.what == 2) {
                ToastUtil.showToast(FortuneActivity.this, (String) msg.obj);
            }
            if (menu.isMenuButtonHidden()) {
                menu.showMenuButton(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortune);
        ButterKnife.bind(this);
        // The color extra "#ffffff" keeps the arc's default finished color; any other value must
        // be a form Color.parseColor accepts.
        String openColor = getIntent().getStringExtra("color");
        if (!openColor.equals("#ffffff")) {
            all.setFinishedStrokeColor(Color.parseColor(openColor));
        }
        // Posting defers the request until the current main-thread message, including this
        // onCreate, has finished.
        new Handler().post(() -> getConstellation(
                getIntent().getStringExtra("consName"), "today"));
    }

    private void initViewData(ConsTT consTT) {
        // A single-element array lets the TimerTask change the counter. The task runs on the
        // Timer's own thread, so it never touches the view and sends each step to the handler
        // instead.
        final int[] progress = {all.getProgress()};
        // The "all" value must parse as a decimal int, or parseInt throws here on the main thread.
        final int allValue = Integer.parseInt(consTT.getAll());
        Timer timer=new Timer();
        // Step the arc progress one unit every 10 ms towards the target value
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.obtainMessage(1, progress[0]).sendToTarget();
                // Example: at 40 with a target of 43, ticks 10 ms apart send 40, 41, 42 and 43.
                // The tick that sends 43 finds the values equal and cancels the timer.
                if (progress[0] < allValue) {
                    ++progress[0];
                } else if (progress[0] > allValue) {
                    --progress[0];
                } else {
                    timer.cancel();
                }
            }
        },0L,10L);
        textViews[0].setText(consTT.getName());
        textViews[1].setText(consTT.getDatetime() + "：");
        // The tag holds the raw date that item1 later passes to HuangliActivity, which reads it as
        // yyyyMMdd. The tag is set only here, after a successful load.
        textViews[1].setTag(consTT.getDate());
        textViews[2].setText("——健康指数" + consTT.getHealth() + "%");
        textViews[3].setText("——爱情指数" + consTT.getLove() + "%");
        textViews[4].setText("——财运指数" + consTT.getMoney() + "%");
        textViews[5].setText("——工作指数" + consTT.getWork() + "%");
        textViews[6].setText("幸运色：" + consTT.getColor() + "\t\t" + "幸运数字：" +
                consTT.getNumber() + "\t\t速配 " + consTT.getQFriend());
        textViews[7].setText("      " + consTT.getSummary());
    }

    @OnClick({R.id.back, R.id.item2, R.id.item1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.item2:
                // Reloads with type "tomorrow". The new result replaces the shown text and
                // animates the arc from its current value to the new target.
                new Handler().post(() -> getConstellation(
                        getIntent().getStringExtra("consName"), "tomorrow"));
                break;
            case R.id.item1:
                Intent intent = new Intent(this, HuangliActivity.class);
                intent.putExtra("date", (String) textViews[1].getTag());
                startActivity(intent);
                break;
        }
        // Runs after every handled click and closes the expanded menu with animation.
        menu.close(true);
    }

    private void getConstellation(String consName, String type) {
        // The button stays hidden until the handler's next message, which the callback sends on
        // success and on each error it handles.
        if (!menu.isMenuButtonHidden()) {
            menu.hideMenuButton(true);
        }
        // The request is a form POST with consName and type fields. enqueue runs it asynchronously
        // and calls back on an OkHttp worker thread, so results must go through handler.
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("consName", consName);
        builder.add("type", type);
        Request request = new Request.Builder()
                .url(CONSTELLATION).post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(2, "网络异常").sendToTarget();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so only the non-success branch
                    // closes the response explicitly.
                    String jsonData = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        // Every key must exist. getString turns numbers into text, but a missing
                        // key throws JSONException and only the error is shown.
                        ConsTT consTT = new ConsTT(jsonObject.getString("date"),
                                jsonObject.getString("name"),
                                jsonObject.getString("datetime"),
                                jsonObject.getString("all"),
                                jsonObject.getString("color"),
                                jsonObject.getString("health"),
                                jsonObject.getString("love"),
                                jsonObject.getString("money"),
                                jsonObject.getString("number"),
                                jsonObject.getString("QFriend"),
                                jsonObject.getString("summary"),
                                jsonObject.getString("work"));
                        handler.obtainMessage(0, consTT).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.obtainMessage(2, "数据错误,请重试").sendToTarget();
                    }
                } else {
                    response.close();
                    // A non-success HTTP status shows the same data-error toast as a JSON failure.
                    handler.obtainMessage(2, "数据错误,请重试").sendToTarget();
                }
            }
        });
    }
}
