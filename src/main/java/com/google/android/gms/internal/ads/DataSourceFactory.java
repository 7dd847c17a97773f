/*
 * Creates a DataSource on request; with one method, a lambda can implement it.
 */
package com.google.android.gms.internal.ads;

public interface DataSourceFactory {

    DataSource createDataSource();
}
