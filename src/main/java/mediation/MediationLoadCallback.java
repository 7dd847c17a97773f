package mediation;

import com.google.android.gms.internal.ads.Zm;

public interface MediationLoadCallback {

    void onMediationLoadFailed(Zm error);
}
