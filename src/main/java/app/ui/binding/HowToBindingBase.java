/*
 * Holds four final view references supplied by a subclass constructor and passes the root view to
 * ViewDataBinding with a local field count of 0, so no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HowToBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final MaterialButton actionButton;

    /**
     * HowToBinding passes closeHowtoButton, newsWebview, progressBar and qaButton in this order,
     * so backButton holds the closeHowtoButton view and actionButton holds the qaButton view.
     */
    public HowToBindingBase(DataBindingComponent bindingComponent, View view, ImageView imageView, WebView webView, ProgressBar progressBar, MaterialButton materialButton) {
        super(bindingComponent, view, 0);
        this.backButton = imageView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.actionButton = materialButton;
    }
}
