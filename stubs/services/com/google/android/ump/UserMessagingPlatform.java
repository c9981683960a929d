// Plain stand-in for Google UMP consent (UserMessagingPlatform), which can't be had here:
// loading a form fails, later on the main thread, because there is none.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        FormError noForm = new FormError(3, "No consent form is available.");
        new Handler(Looper.getMainLooper()).post(() -> failureListener.onConsentFormLoadFailure(noForm));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
