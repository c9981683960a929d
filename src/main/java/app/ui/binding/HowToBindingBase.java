package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

public abstract class HowToBindingBase extends y0.g_2 {

    public final ImageView closeHowtoButton;
    public final WebView newsWebview;
    public final ProgressBar progressBar;
    public final MaterialButton qaButton;

    /**
     * Arguments are stored as given with no check, so callers must pass the views in exactly this
     * order.
     */
    public HowToBindingBase(y0.d_2 bindingComponent, View view, ImageView imageView, WebView webView, ProgressBar progressBar, MaterialButton materialButton) {
        super(bindingComponent, view, 0);
        this.closeHowtoButton = imageView;
        this.newsWebview = webView;
        this.progressBar = progressBar;
        this.qaButton = materialButton;
    }
}
