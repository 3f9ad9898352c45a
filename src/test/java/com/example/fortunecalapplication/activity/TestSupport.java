package com.example.fortunecalapplication.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import appapi.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the screen tests share: the web API stand-in, its replies, and the main looper. */
final class TestSupport {
    private static HttpServer server;

    /** Opens a screen with string extras, as another screen would, with the web API stand-in up. */
    static <T extends Activity> T open(Class<T> screen, String... extras) throws Exception {
        if (server == null) {
            server = ApiServer.start();
        }
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What the stand-in answers to the form that the app posts to the endpoint. */
    static JSONObject reply(String endpoint, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().post(body.build())
                .url("http://www.app-api.example/thirdparty/" + endpoint).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Butterknife takes the next click only once the main looper has idled. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the replies that other threads hand it show. */
    static void waitUntil(BooleanSupplier shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!shown.getAsBoolean()) {
            assertTrue("not shown in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
