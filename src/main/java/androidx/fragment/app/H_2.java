package androidx.fragment.app;

import app.ads.core.AdsDispatcher;

// Fragment manager: parent fragment v, host t, its own lifecycle dispatcher l
public class H_2 {

    public q_2 v;
    public B t;
    public final AdsDispatcher l = new AdsDispatcher(this);
}
