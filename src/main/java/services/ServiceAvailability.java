/*
 * Checks whether the Google Play services package is installed by asking the package manager for
 * its package info.
 */
package services;

import android.content.Context;
import android.content.pm.PackageManager;

public class ServiceAvailability {

    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    public boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
