/*
 * Declares one callback that receives an AdError when a mediation load fails.
 */
package mediation;

import com.google.android.gms.internal.ads.AdError;

public interface MediationLoadCallback {

    void onMediationLoadFailed(AdError error);
}
