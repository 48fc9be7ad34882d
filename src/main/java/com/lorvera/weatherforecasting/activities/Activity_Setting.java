/*
 * Sets its layout after BaseActivity's setup and wires one button that starts News_Activity.
 */
package com.lorvera.weatherforecasting.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvera.weatherforecasting.R;

/**
 * The screen the live weather button opens; it leads on to the news list.
 */
public class Activity_Setting extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity_Setting.this is needed because inside the anonymous listener, this
                // names the listener, not a Context.
                startActivity(new Intent(Activity_Setting.this, News_Activity.class));
            }
        });
    }
}
