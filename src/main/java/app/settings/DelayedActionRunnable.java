package app.settings;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.ContactCardBinding;
import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.RewardedAdManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Mode 0 shows the internet notice, 1 re-enables the call button, and any other mode tries the
 * rewarded ad before re-enabling the button.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final SettingTryproFragment fragment;

    public DelayedActionRunnable(SettingTryproFragment adRewardFragment, int i) {
        this.mode = i;
        this.fragment = adRewardFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SettingTryproFragment f = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached by the
                // time this runs.
                Context requireContext = f.requireActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext);
                builder.setTitle(R.string.internet3);
                builder.setMessage(R.string.internet4);
                builder.setPositiveButton(R.string.ok, new DismissClickListener(1));
                builder.show();
                break;
            case 1:
                ContactCardBinding contactCardBinding = f.binding;
                Intrinsics.checkNotNull(contactCardBinding);
                contactCardBinding.callButton.setEnabled(true);
                break;
            default:
                f.adLoader.getClass();
                RewardedAd rewardedAd = RewardedAdManager.rewardedAd;
                // If no rewarded ad is loaded, nothing is shown. The call button is still
                // re-enabled below.
                if (rewardedAd != null) {
                    rewardedAd.show(f.requireActivity(), new com.google.android.datatransport.runtime.scheduling.jobscheduling.j(f, 19));
                }
                ContactCardBinding contactCardBinding2 = f.binding;
                Intrinsics.checkNotNull(contactCardBinding2);
                contactCardBinding2.callButton.setEnabled(true);
                break;
        }
    }
}
