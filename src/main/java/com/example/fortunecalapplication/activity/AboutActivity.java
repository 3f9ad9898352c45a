/*
 * Shows the about layout and finishes when the back view is tapped, a click ButterKnife routes to
 * onViewClicked.
 */
package com.example.fortunecalapplication.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fortunecalapplication.R;
import com.example.fortunecalapplication.manager.BaseActivity;

/**
 * About screen: one line on the app and a back button.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding looks up R.id.back, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
