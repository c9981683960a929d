package app.settings;

public final class PurchaseVerifyListener implements com.android.volley.Response.Listener {
    public final boolean alreadyAcknowledged;
    public final SettingRecoverProFragment owner;
    public final String purchaseToken;
    public final long purchaseTime;

    public PurchaseVerifyListener(SettingRecoverProFragment settingRecoverProFragment, boolean z, String str, long j) {
        this.owner = settingRecoverProFragment;
        this.alreadyAcknowledged = z;
        this.purchaseToken = str;
        this.purchaseTime = j;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        if (h7.Intrinsics.a((String) obj, "you_are_pro")) {
            boolean z = this.alreadyAcknowledged;
            SettingRecoverProFragment settingRecoverProFragment = this.owner;
            long j = this.purchaseTime;
            if (!z) {
                com.android.billingclient.api.AcknowledgePurchaseParams acknowledgePurchaseParamsBuild = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(this.purchaseToken).build();
                h7.Intrinsics.d(acknowledgePurchaseParamsBuild, "build(...)");
                p7.BuildersKt.c(s5.LifecycleScope.f(settingRecoverProFragment), null, null, new SettingRecoverProFragment.PurchaseResultCoroutine(settingRecoverProFragment, j, acknowledgePurchaseParamsBuild, null), 3);
                return;
            } else {
                settingRecoverProFragment.savePurchaseState(j);
                return;
            }
        }
        androidx.lifecycle.o_2 lifecycleScope = s5.LifecycleScope.f(this.owner);
        w7.c_2 dispatcher = p7.n0.a;
        p7.BuildersKt.c(lifecycleScope, u7.o_2.a, null, new SettingRecoverProFragment.ShowToastCoroutine(this.owner, null), 2);
    }
}
