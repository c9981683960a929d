package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HowToBindingBase extends ViewDataBinding {

    public final ImageView closeHowtoButton;
    public final WebView newsWebview;
    public final ProgressBar progressBar;
    public final MaterialButton qaButton;

    /**
     * Arguments are stored as given with no check, so callers must pass the views in exactly this
     * order.
     */
    public HowToBindingBase(DataBindingComponent bindingComponent, View view, ImageView imageView, WebView webView, ProgressBar progressBar, MaterialButton materialButton) {
        super(bindingComponent, view, 0);
        this.closeHowtoButton = imageView;
        this.newsWebview = webView;
        this.progressBar = progressBar;
        this.qaButton = materialButton;
    }
}
