/*
 * Click handler for the recover-pro screen. Kind 0 closes the fragment. Any other kind starts a
 * new connection on the fragment's BillingClient, with a BillingReconnectListener bound to that
 * fragment as the callback.
 */
package app.settings;

import android.view.View;

import com.android.billingclient.api.BillingClient;

public final class BillingClickListener2 implements View.OnClickListener {
    public final int kind;
    public final SettingRecoverProFragment fragment;

    public BillingClickListener2(SettingRecoverProFragment settingRecoverProFragment, int i) {
        this.kind = i;
        this.fragment = settingRecoverProFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SettingRecoverProFragment settingRecoverProFragment = this.fragment;
        switch (i) {
            case 0:
                settingRecoverProFragment.closeFragment();
                return;
            default:
                BillingClient billingClient = settingRecoverProFragment.billingClient;
                // startConnection returns at once, and the listener receives the setup result
                // later.
                billingClient.startConnection(new SettingRecoverProFragment.BillingReconnectListener(settingRecoverProFragment));
                return;
        }
    }
}
