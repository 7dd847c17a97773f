package com.google.android.gms.internal.ads;

// Data source
public abstract class DataSource {
}
