/*
 * Wraps one Volley GET: get queues a StringRequest with this object as the success listener, and
 * the body is passed on to the NetworkListener together with the request itself.
 */
package com.lorvera.weatherforecasting.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * A GET through Volley: the body goes to the listener's onResponse, a failure to the error listener.
 */
public class NetworkRequest implements Response.Listener<String> {

    private final NetworkListener listener;
    private final Response.ErrorListener errorListener;

    public NetworkRequest(NetworkListener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void get(String url) {
        // A new request queue is made from the listener's context on every call; Volley fetches
        // off the main thread and delivers both outcomes back on it.
        Volley.newRequestQueue(listener.asContext())
                .add(new StringRequest(Request.Method.GET, url, this, errorListener));
    }

    @Override
    public void onResponse(String response) {
        listener.onResponse(this, response);
    }
}
