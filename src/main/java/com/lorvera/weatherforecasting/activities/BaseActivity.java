/*
 * Keeps the most recently created or resumed instance in a static field, turns the back key into a
 * single finish, and supplies empty Volley error and NetworkListener callbacks that subclasses
 * override as needed. finishOnce sets a flag that onStop clears, so repeated back presses before
 * the activity stops call finish only once.
 */
package com.lorvera.weatherforecasting.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvera.weatherforecasting.network.NetworkListener;
import com.lorvera.weatherforecasting.network.NetworkRequest;

public class BaseActivity extends AppCompatActivity implements Response.ErrorListener, NetworkListener {
    /**
     * Set in both onCreate and onResume, so it holds whichever instance came up last; onDestroy
     * does not clear it.
     */
    private static BaseActivity currentInstance;
    private boolean finishRequested = false;

    public static BaseActivity getCurrentInstance ()
    {
        return currentInstance;
    }

    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(null);
        currentInstance = this;
    }

    protected void onDestroy ()
    {
        super.onDestroy();
    }

    public void onBackPressed ()
    {
        super.onBackPressed();
    }

    public boolean onKeyDown (int keyCode, KeyEvent event)
    {
        // Other keys get the default handling; if that throws, the trace is printed and control
        // falls through to finishOnce, so the activity still finishes.
        if (KeyEvent.KEYCODE_BACK != keyCode)
        {
            try
            {
                return super.onKeyDown(keyCode, event);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        finishOnce();
        return false;
    }

    protected void onResume ()
    {
        super.onResume();
        currentInstance = this;
    }

    protected void onStop ()
    {
        super.onStop();
        finishRequested = false;
    }

    protected synchronized void finishOnce ()
    {
        if (! finishRequested)
        {
            finishRequested = true;
            super.finish();
        }
    }

    public Context asContext ()
    {
        return this;
    }

    @Override
    public void onResponse (NetworkRequest request, String response)
    {
    }

    @Override
    public void onErrorResponse (VolleyError error)
    {
    }

    @Override
    public void onResponse (NetworkRequest request, int type, String response)
    {
    }
}
