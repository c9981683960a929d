/*
 * Runs one of two UI steps on the main activity's view binding, chosen by mode. Mode 0 shows the
 * help image and a banner web view that loads a Japanese or English page depending on the device
 * language. Any other mode sets the delete image back to full opacity and zero horizontal offset.
 * The activity's binding must already be set when run() executes, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.callbacks;

import android.view.View;
import android.webkit.WebView;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.UrlOpeningWebViewClient;

import app.ui.binding.MainScreenBinding;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BannerRevealRunnable implements Runnable {
    public final int mode;  // 0 = show the banner, otherwise reset the delete hint
    public final MainActivity me;


    @Override
    public final void run() {
        int i = this.mode;
        MainActivity mainActivity = this.me;
        switch (i) {
            case 0:
                MainScreenBinding binding = mainActivity.binding;
                MainScreenBinding bannerBinding = null;
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // below it is never reached and the lines after each check run only with a set
                // binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.helpImage.setVisibility(View.VISIBLE);
                MainScreenBinding currentBinding = mainActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    bannerBinding = currentBinding;
                }
                WebView jimaeBanner = bannerBinding.webView;
                Intrinsics.checkNotNullExpressionValue(jimaeBanner, "jimaeBanner");
                jimaeBanner.setVisibility(View.VISIBLE);
                // Only the language code ja picks the Japanese page; any other code, such as en or
                // ko, loads the English page.
                if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ja")) {
                    jimaeBanner.loadUrl("https://banners.example/banner/banner.html");
                } else {
                    jimaeBanner.loadUrl("https://banners.example/banner/banner_en.html");
                }
                // Setting the client hands later page handling in this web view to
                // UrlOpeningWebViewClient, which is built with the activity and the view.
                jimaeBanner.setWebViewClient(new UrlOpeningWebViewClient(mainActivity, jimaeBanner));
                return;

            default:
                MainScreenBinding hintBinding = mainActivity.binding;
                if (hintBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    hintBinding = null;
                }

                hintBinding.deleteImage.setAlpha(1.0f);
                binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.deleteImage.setTranslationX(0.0f);
        }
    }


    public BannerRevealRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.me = mainActivity;
    }
}
