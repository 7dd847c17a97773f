package androidx.fragment.app;

import host.HostActivity;

// Fragment host
public class B {

    public HostActivity e;
}
