package com.google.android.gms.internal.ads;

import java.util.List;

// Format builder
public class S_2 {

    public String a;
    public String j;
    public int d;
    public String c;
    public int B;
    public List<byte[]> l;
}
