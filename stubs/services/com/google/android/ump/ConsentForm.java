// Plain stand-in for Google UMP consent (ConsentForm), which can't be had here.
// No form is ever loaded, so the stand-ins create none.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
