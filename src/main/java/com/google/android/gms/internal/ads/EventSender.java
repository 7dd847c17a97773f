/*
 * Sends a named event with a JSON object as its data.
 */
package com.google.android.gms.internal.ads;

public interface EventSender {

    void send(String event, org.json.JSONObject data);
}
