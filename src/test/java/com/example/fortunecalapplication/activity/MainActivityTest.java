/*
 * Robolectric tests of the home screen and shared activity setup. The recycler lists the twelve
 * signs two per row with icons, and a tap opens FortuneActivity with that sign's extras.
 * MainActivity is portrait with a transparent, light status bar. The about view opens
 * AboutActivity, whose back button finishes it and whose destruction clears
 * BaseActivity.sBaseActivity.
 */
package com.example.fortunecalapplication.activity;

import static com.example.fortunecalapplication.activity.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fortunecalapplication.R;
import com.example.fortunecalapplication.manager.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeListsTheTwelveSignsTwoPerRowAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs posted work so the recycler has laid out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        // Only laid-out rows are children, so the full list check relies on all six rows fitting
        // the Robolectric screen.
        for (int row = 0; row < activity.recycler.getChildCount(); row++) {
            for (int side : new int[]{R.id.left, R.id.right}) {
                View sign = activity.recycler.getChildAt(row).findViewById(side);
                assertNotNull(((ImageView) sign.findViewById(R.id.icon)).getDrawable());
                names.add(((TextView) sign.findViewById(R.id.name)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
                "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"), names);

        // Row 1 is the second row, and its right sign is the fourth sign, 巨蟹座.
        activity.recycler.getChildAt(1).findViewById(R.id.right).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FortuneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("巨蟹座", intent.getStringExtra("consName"));
        // This sign's color is #ffffff, the value FortuneActivityTest shows leaves the arc its own
        // color.
        assertEquals("#ffffff", intent.getStringExtra("color"));
    }

    @Test
    public void everyScreenIsPortraitWithALightTransparentStatusBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // A light status bar is a flag bit in the decor view's system UI visibility.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void aboutOpensFromHomeAndBackClosesAndReleasesIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.about));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the very intent the home screen started, then taken through create, start and
        // resume.
        ActivityController<AboutActivity> about =
                Robolectric.buildActivity(AboutActivity.class, intent).setup();
        click(about.get().findViewById(R.id.back));
        assertTrue(about.get().isFinishing());
        // Destroying the about screen is expected to clear BaseActivity.sBaseActivity, so the
        // static field doesn't keep a finished activity.
        about.destroy();
        assertNull(BaseActivity.sBaseActivity);
    }
}
