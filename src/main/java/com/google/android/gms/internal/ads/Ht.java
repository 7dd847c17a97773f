package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Future: done b, value c or failure d; listeners run once it is done
public class Ht {

    public boolean b;
    public Object c;
    public Throwable d;
    private final List<Runnable> f = new ArrayList<>();

    public void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!b) {
                f.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public void e(Object value, Throwable failure) {
        List<Runnable> listeners;
        synchronized (this) {
            c = value;
            d = failure;
            b = true;
            listeners = new ArrayList<>(f);
            f.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }// end for
    }
}
