/*
 * Stores each successfully loaded consent form on the main activity. It shows the form only while
 * consent is still required, passing a dismissal listener that loads the form again.
 */
package app.callbacks;

import com.daltedex.reminderflex.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormLoadedListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    public ConsentFormLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        Intrinsics.checkNotNullParameter(consentForm, "consentForm");
        MainActivity mainActivity = this.activity;
        // The form is stored before the status check, so the activity keeps the latest form even
        // when it is not shown.
        mainActivity.consentForm = consentForm;
        ConsentInformation consentInformation = mainActivity.consentInformation;
        // consentInformation must be initialized before any form loads; otherwise this throws
        // UninitializedPropertyAccessException.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Status 2 is ConsentStatus.REQUIRED. The unknown, not-required and obtained states leave
        // the form unshown.
        if (consentInformation.getConsentStatus() == 2) {
            consentForm.show(mainActivity, new ConsentFormDismissedListener(mainActivity));
        }
    }
}
