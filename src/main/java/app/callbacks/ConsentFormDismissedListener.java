/*
 * After the consent form is dismissed, loads a fresh form with the success and failure listeners.
 * The success listener shows it again only while consent is still required, which ends the show,
 * dismiss and reload cycle. The form error passed in is ignored.
 */
package app.callbacks;

import com.daltedex.reminderflex.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentFormDismissedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        UserMessagingPlatform.loadConsentForm(this.activity, new ConsentFormLoadedListener(this.activity), new ConsentFormLoadFailureListener());
    }
}
