package com.example.fortunecalapplication.manager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public static   BaseActivity sBaseActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each subclass onCreate overwrites this, so it points at the most recently created
        // activity, not necessarily the visible one, until onDestroy of that one clears it.
        sBaseActivity = this;
        //设置状态栏字体黑色
        StatusBarUtil.setLightMode(this);
        //设置状态栏透明
        StatusBarUtil.setTransparent(this);
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        if (sBaseActivity == this) {
            sBaseActivity = null;
        }
        super.onDestroy();
    }
}
