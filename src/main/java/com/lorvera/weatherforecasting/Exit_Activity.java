/*
 * Confirms leaving the app: one click handler serves both buttons, and only for no does it start
 * the home screen again before closing the task's activities.
 */
package com.lorvera.weatherforecasting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorvera.weatherforecasting.activities.Start_Activity;

/**
 * Asks whether to exit: yes ends the app, no brings the home screen back.
 */
public class Exit_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);
        findViewById(R.id.yes).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.no) {
            startActivity(new Intent(this, Start_Activity.class));
        }
        // Both buttons reach this line. It closes this screen and the ones below it in the task
        // that share its affinity; for no, the new home screen was already requested just before.
        finishAffinity();
    }
}
