/*
 * Ends the consent-form load chain on failure: it only null-checks the error, and it neither
 * retries nor shows anything.
 */
package app.callbacks;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
