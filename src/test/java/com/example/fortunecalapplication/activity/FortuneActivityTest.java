/*
 * Robolectric tests of FortuneActivity, each opened through TestSupport.open with consName and
 * color extras while the local API server answers. They cover today's reply filling the text views
 * and the arc, white being ignored as an arc color, the menu loading tomorrow and passing its date
 * to HuangliActivity, back, and the error toasts after which the menu button shows again.
 */
package com.example.fortunecalapplication.activity;

import static com.example.fortunecalapplication.activity.TestSupport.click;
import static com.example.fortunecalapplication.activity.TestSupport.open;
import static com.example.fortunecalapplication.activity.TestSupport.reply;
import static com.example.fortunecalapplication.activity.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.example.fortunecalapplication.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class FortuneActivityTest {

    @Test
    public void todayShowsTheReplyAndTheArcCountsUpToAllInTheSignsColor() throws Exception {
        // reply posts the same form the activity sends for today, so the expected values are the
        // ones the activity received.
        FortuneActivity activity = open(FortuneActivity.class, "consName", "白羊座", "color", "#FF4500");
        JSONObject reply = reply("constellation", "consName", "白羊座", "type", "today");
        int all = Integer.parseInt(reply.getString("all"));
        // Runs the main looper until the arc reaches the overall score, so the reply has been
        // handled before the views are read.
        waitUntil(() -> activity.all.getProgress() == all);
        // keys[i] is expected in textViews[i]; index 1 holds datetime and index 6 the lucky color.
        String[] keys = {"name", "datetime", "health", "love", "money", "work", "color", "summary"};
        for (int i = 0; i < keys.length; i++) {
            assertTrue(activity.textViews[i].getText().toString().contains(reply.getString(keys[i])));
        }
        String lucky = activity.textViews[6].getText().toString();
        assertTrue(lucky.contains(reply.getString("number")) && lucky.contains(reply.getString("QFriend")));
        // The raw date is kept as a tag on the datetime view; the menu test reads it to learn
        // which day is shown.
        assertEquals(reply.getString("date"), activity.textViews[1].getTag());
        assertEquals(Color.parseColor("#FF4500"), activity.all.getFinishedStrokeColor());
    }

    @Test
    public void whiteLeavesTheArcsOwnColor() throws Exception {
        FortuneActivity activity = open(FortuneActivity.class, "consName", "巨蟹座", "color", "#ffffff");
        // #ffffff is not applied: the arc keeps #3F51B5 instead.
        assertEquals(Color.parseColor("#3F51B5"), activity.all.getFinishedStrokeColor());
    }

    @Test
    public void menuLoadsTomorrowThenOpensTheAlmanacForTheShownDate() throws Exception {
        FortuneActivity activity = open(FortuneActivity.class, "consName", "白羊座", "color", "#FF4500");
        // Waits for today's reply to tag the view before the menu asks for tomorrow.
        waitUntil(() -> activity.textViews[1].getTag() != null);
        click(activity.findViewById(R.id.item2));
        // BASIC_ISO_DATE gives yyyyMMdd, the form the date tag holds.
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        waitUntil(() -> tomorrow.equals(activity.textViews[1].getTag()));

        click(activity.findViewById(R.id.item1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuangliActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tomorrow, intent.getStringExtra("date"));
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        FortuneActivity activity = open(FortuneActivity.class, "consName", "白羊座", "color", "#FF4500");
        click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedSignAndAnUnreachableApiToastTheirErrorsAndGiveTheMenuBack() throws Exception {
        FortuneActivity refused = open(FortuneActivity.class, "consName", "地球座", "color", "#ffffff");
        // 地球座 is not among the server's twelve signs, so the server answers 400 and the activity
        // shows this toast.
        waitUntil(() -> "数据错误,请重试".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !refused.menu.isMenuButtonHidden());

        // The proxy is pointed at a port that was bound and then closed, so the connection is
        // refused.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            FortuneActivity offline = open(FortuneActivity.class, "consName", "白羊座", "color", "#FF4500");
            waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            waitUntil(() -> !offline.menu.isMenuButtonHidden());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
