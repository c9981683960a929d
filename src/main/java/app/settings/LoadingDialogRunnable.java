/*
 * Runnable that cycles a loading label on a fragment's button and, once RewardedAdManager reports
 * a failure or enough runs have passed, shows a fallback dialog. Mode 0 drives GameFragment. Any
 * other mode drives SettingTryproFragment, whose unusedCounter and unusedFlag fields play the same
 * roles as the watch state and retry count. Each run advances a five-step text cycle, increments
 * the run count, and then checks the failure flags and the count. The fragment owns the cycle
 * state and the counter, so they carry over between runs.
 */
package app.settings;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.ContactCardBinding;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.RewardedAdManager;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogRunnable implements Runnable {
    public final int mode;
    public final Fragment fragment;
    public final String stageOneText;
    public final String stageTwoText;
    public final String stageThreeText;
    public final String finalText;

    /**
     * stageOneText to stageThreeText fill cycle states 1 to 3 and finalText fills state 4, while
     * state 0 always shows the loading2 string resource.
     */
    public LoadingDialogRunnable(Fragment obj, String str, String str2, String str3, String str4, int i) {
        this.mode = i;
        this.fragment = obj;
        this.stageOneText = str;
        this.stageTwoText = str2;
        this.stageThreeText = str3;
        this.finalText = str4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str;
        switch (this.mode) {
            case 0:
                GameFragment gameFragment = (GameFragment) this.fragment;
                // State 0 shows loading2, states 1 to 3 show the stage texts, and state 4 shows
                // finalText and wraps back to 0, so the label repeats every five runs. A state
                // outside 0 to 4 matches no case and stays unchanged.
                switch (gameFragment.getWatchState()) {
                    case 0:
                        gameFragment.getBinding().startWatchButton.setText(gameFragment.requireActivity().getString(R.string.loading2));
                        gameFragment.setWatchState(1);
                        break;
                    case 1:
                        gameFragment.getBinding().startWatchButton.setText(this.stageOneText);
                        gameFragment.setWatchState(2);
                        break;
                    case 2:
                        gameFragment.getBinding().startWatchButton.setText(this.stageTwoText);
                        gameFragment.setWatchState(3);
                        break;
                    case 3:
                        gameFragment.getBinding().startWatchButton.setText(this.stageThreeText);
                        gameFragment.setWatchState(4);
                        break;
                    case 4:
                        gameFragment.getBinding().startWatchButton.setText(this.finalText);
                        gameFragment.setWatchState(0);
                        break;
                }
                // If both the count and the state start at 0, the twelfth run reaches i = 12 and
                // opens the dialog even with no ad flag set. That run has just shown stageOneText,
                // because 12 runs make two full cycles plus two steps.
                int i = gameFragment.getRetryLoad() + 1;
                gameFragment.setRetryLoad(i);
                // Any one of the three conditions is enough to open the dialog.
                if (RewardedAdManager.loadFailed == 1 || RewardedAdManager.showFailed == 1 || i >= 12) {
                    Dialog dialog = new Dialog(gameFragment.requireActivity());
                    dialog.setContentView(R.layout.jimae_dialog);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent colour replaces the default dialog window background, so
                        // only the inflated layout is drawn.
                        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    }
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.jimaeCloseBtn);
                    ImageView imageView2 = (ImageView) dialog.findViewById(R.id.jimaeImage1);
                    TextView textView = (TextView) dialog.findViewById(R.id.count5);
                    // Japanese locales keep the image from the layout, and all other locales
                    // switch to the English drawable. The chosen key goes to ImageClickListener
                    // below.
                    if ("ja".equals(java.util.Locale.getDefault().getLanguage())) {
                        str = "bp_ja";
                    } else {
                        imageView2.setImageResource(R.drawable.bp_rectangle_en);
                        str = "bp_en";
                    }
                    // INVISIBLE (4) hides the close button but keeps its space. The button is
                    // handed to the countdown started next, together with the count text view.
                    imageView.setVisibility(4);
                    gameFragment.setCountdownTimer(new GameFragment.LoadingCountdown(gameFragment, textView, imageView).start());
                    imageView.setOnClickListener(new ActionClickListener6(0, dialog, gameFragment));
                    textView.setOnClickListener(new NoOpClickListener2(0));
                    imageView2.setOnClickListener(new ImageClickListener(str, 0, gameFragment, dialog));
                    // Non-cancelable, so back presses and outside touches do not dismiss the
                    // dialog; only the click listeners set above can.
                    dialog.setCancelable(false);
                    dialog.show();
                    // Timer.cancel stops the polling timer from running any further scheduled tasks
                    // once the dialog is up.
                    gameFragment.getTimer().cancel();
                    return;
                }
                return;
            default:
                SettingTryproFragment settingTryproFragment = (SettingTryproFragment) this.fragment;
                // Same five-step cycle as mode 0, applied to callButton. Each binding access
                // throws if the fragment's binding is null.
                switch (settingTryproFragment.unusedCounter) {
                    case 0:
                        ContactCardBinding contactCardBinding = settingTryproFragment.binding;
                        Intrinsics.checkNotNull(contactCardBinding);
                        contactCardBinding.callButton.setText(settingTryproFragment.requireActivity().getString(R.string.loading2));
                        settingTryproFragment.unusedCounter = 1;
                        break;
                    case 1:
                        ContactCardBinding contactCardBinding2 = settingTryproFragment.binding;
                        Intrinsics.checkNotNull(contactCardBinding2);
                        contactCardBinding2.callButton.setText(this.stageOneText);
                        settingTryproFragment.unusedCounter = 2;
                        break;
                    case 2:
                        ContactCardBinding contactCardBinding3 = settingTryproFragment.binding;
                        Intrinsics.checkNotNull(contactCardBinding3);
                        contactCardBinding3.callButton.setText(this.stageTwoText);
                        settingTryproFragment.unusedCounter = 3;
                        break;
                    case 3:
                        ContactCardBinding contactCardBinding4 = settingTryproFragment.binding;
                        Intrinsics.checkNotNull(contactCardBinding4);
                        contactCardBinding4.callButton.setText(this.stageThreeText);
                        settingTryproFragment.unusedCounter = 4;
                        break;
                    case 4:
                        ContactCardBinding contactCardBinding5 = settingTryproFragment.binding;
                        Intrinsics.checkNotNull(contactCardBinding5);
                        contactCardBinding5.callButton.setText(this.finalText);
                        settingTryproFragment.unusedCounter = 0;
                        break;
                }
                // unusedFlag serves as the run counter here, with the same threshold of 12 as mode
                // 0.
                int i2 = settingTryproFragment.unusedFlag + 1;
                settingTryproFragment.unusedFlag = i2;
                if (RewardedAdManager.loadFailed == 1 || RewardedAdManager.showFailed == 1 || i2 >= 12) {
                    Dialog dialog2 = new Dialog(settingTryproFragment.requireActivity());
                    dialog2.setContentView(R.layout.jimae_dialog);
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    }
                    ImageView imageView3 = (ImageView) dialog2.findViewById(R.id.jimaeCloseBtn);
                    ImageView imageView4 = (ImageView) dialog2.findViewById(R.id.jimaeImage1);
                    TextView textView2 = (TextView) dialog2.findViewById(R.id.count5);
                    if ("ja".equals(java.util.Locale.getDefault().getLanguage())) {
                        str = "bp_ja";
                    } else {
                        imageView4.setImageResource(R.drawable.bp_rectangle_en);
                        str = "bp_en";
                    }
                    imageView3.setVisibility(4);
                    // The started countdown is stored on the fragment's countdown field, matching
                    // setCountdownTimer in mode 0.
                    settingTryproFragment.countdown = new SettingTryproFragment.LoadingTextTask.CountdownTickTimer(settingTryproFragment, textView2, imageView3).start();
                    imageView3.setOnClickListener(new ActionClickListener6(10, dialog2, settingTryproFragment));
                    textView2.setOnClickListener(new NoOpClickListener2(2));
                    imageView4.setOnClickListener(new ImageClickListener(str, 2, settingTryproFragment, dialog2));
                    dialog2.setCancelable(false);
                    dialog2.show();
                    // The timer comes from a nullable field. If it was never set, an
                    // uninitialized-property exception named "timer" is thrown after the dialog is
                    // already showing.
                    Timer timer2 = settingTryproFragment.loadingTimer;
                    if (timer2 != null) {
                        timer2.cancel();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("timer");
                        throw null;
                    }
                }
                return;
        }
    }
}
