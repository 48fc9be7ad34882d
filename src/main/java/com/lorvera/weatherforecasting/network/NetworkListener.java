/*
 * Callback contract for NetworkRequest: asContext supplies the Context its Volley queue is built
 * from, and the two-argument onResponse gets a GET's body.
 */
package com.lorvera.weatherforecasting.network;

import android.content.Context;

/**
 * Receives the answers of a NetworkRequest.
 */
public interface NetworkListener {

    Context asContext();

    void onResponse(NetworkRequest request, String response);

    void onResponse(NetworkRequest request, int type, String response);
}
