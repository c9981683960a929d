/*
 * Abstract binding that keeps four views of a web page screen: an ImageView, a WebView, a TextView
 * and a ProgressBar. A subclass passes them in, and they stay fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the views of a web page screen.
 */
public abstract class WebPageBinding extends ViewDataBinding {

    @NonNull public final android.widget.ImageView iconImage;
    @NonNull public final android.webkit.WebView webView;
    @NonNull public final TextView messageText;
    @NonNull public final android.widget.ProgressBar loadingBar;


    public WebPageBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull android.widget.ImageView iconImage,
            @NonNull android.webkit.WebView webView,
            @NonNull TextView messageText,
            @NonNull android.widget.ProgressBar loadingBar) {
        // Passes 0 observed local fields. The binding holds the WebView reference only; nothing
        // here loads content into it or changes its settings.
        super(component, root, 0);
        this.iconImage = iconImage;
        this.webView = webView;
        this.messageText = messageText;
        this.loadingBar = loadingBar;
    }

}
