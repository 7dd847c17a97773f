/*
 * Empty abstract base type for the data source classes.
 */
package com.google.android.gms.internal.ads;

public abstract class DataSource {
}
