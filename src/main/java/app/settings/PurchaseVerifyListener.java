/*
 * Handles the server's reply to a purchase check made through Volley. Only the exact reply
 * "you_are_pro" counts as success. On success, a purchase not yet acknowledged gets
 * AcknowledgePurchaseParams built from its token and handed to a coroutine, together with the
 * purchase time. An acknowledged purchase has its time saved at once. Any other reply launches a
 * toast coroutine on the main dispatcher. Both coroutines run in the fragment's lifecycle scope,
 * which cancels them when the fragment's lifecycle is destroyed.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseVerifyListener implements com.android.volley.Response.Listener {
    public final boolean alreadyAcknowledged;
    public final SettingRecoverProFragment owner;
    public final String purchaseToken;
    /**
     * Passed on unchanged to savePurchaseState or PurchaseResultCoroutine.
     */
    public final long purchaseTime;

    public PurchaseVerifyListener(SettingRecoverProFragment settingRecoverProFragment, boolean z, String str, long j) {
        this.owner = settingRecoverProFragment;
        this.alreadyAcknowledged = z;
        this.purchaseToken = str;
        this.purchaseTime = j;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The reply is cast to String first, so a response of any other type throws
        // ClassCastException.
        if (Intrinsics.areEqual((String) obj, "you_are_pro")) {
            boolean z = this.alreadyAcknowledged;
            SettingRecoverProFragment settingRecoverProFragment = this.owner;
            long j = this.purchaseTime;
            // Acknowledgement is requested only when the purchase was not already acknowledged.
            if (!z) {
                com.android.billingclient.api.AcknowledgePurchaseParams acknowledgePurchaseParamsBuild = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(this.purchaseToken).build();
                Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParamsBuild, "build(...)");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingRecoverProFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SettingRecoverProFragment.PurchaseResultCoroutine(settingRecoverProFragment, j, acknowledgePurchaseParamsBuild).run(cont));
                return;
            } else {
                // An acknowledged purchase needs no further billing call, so only its time is
                // saved.
                settingRecoverProFragment.savePurchaseState(j);
                return;
            }
        }
        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.owner);
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new SettingRecoverProFragment.ShowToastCoroutine(this.owner).run(cont));
    }
}
