package com.google.android.gms.internal.ads;

public interface m8 {

    void e(String event, org.json.JSONObject data);
}
