/*
 * Abstract binding for the ad-watching screen that holds eighteen final view references, which
 * AdWatchBindingImpl finds in the inflated layout and passes to the constructor. It declares no
 * binding variables and registers no observable fields with ViewDataBinding, so it adds nothing to
 * the rebinding cycle. Callers reach the views only through the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AdWatchBinding extends ViewDataBinding {

    /**
     * Each argument is stored once in a final field. A view that mapBindings did not find arrives
     * as null, and its field stays null for the life of the binding.
     */
    public AdWatchBinding(DataBindingComponent _bindingComponent, View _root
        ,android.widget.TextView adsWouldSoundText
        ,android.widget.ImageView backButton
        ,android.widget.ImageView backButton2
        ,android.widget.TextView explainText
        ,android.widget.ImageView titleImage
        ,android.widget.TextView infoText
        ,android.widget.ImageView markDoneImage
        ,android.widget.ImageView onOffImage
        ,android.widget.TextView prizeListView
        ,android.widget.TextView prizeResult
        ,android.widget.Button startWatchButton
        ,android.widget.ImageView takaraNotOpenImage
        ,android.widget.TextView adsTextOne
        ,android.widget.TextView adsTextTwo
        ,android.widget.TextView adsTextThree
        ,android.widget.TextView adsTextFour
        ,android.widget.TextView titleWatchAds
        ,android.widget.ImageView volumeIcon

    ) {
        // The third argument, 0, tells ViewDataBinding there are no observable local fields to
        // track, which matches onFieldChange in the implementation returning false.
        super(_bindingComponent, _root, 0);
        this.adsWouldSoundText = adsWouldSoundText;
        this.backButton = backButton;
        this.backButton2 = backButton2;
        this.explainText = explainText;
        this.titleImage = titleImage;
        this.infoText = infoText;
        this.markDoneImage = markDoneImage;
        this.onOffImage = onOffImage;
        this.prizeListView = prizeListView;
        // pageTitle is filled from the prizeResult argument. In AdWatchBindingImpl that argument
        // is slot 10, the view with id R.id.prizeResult.
        this.pageTitle = prizeResult;
        this.startWatchButton = startWatchButton;
        this.takaraNotOpenImage = takaraNotOpenImage;
        this.adsTextOne = adsTextOne;
        this.adsTextTwo = adsTextTwo;
        this.adsTextThree = adsTextThree;
        this.adsTextFour = adsTextFour;
        this.titleWatchAds = titleWatchAds;
        // adsSoundIcon receives the volumeIcon argument, which AdWatchBindingImpl takes from slot
        // 20, the view with id R.id.volumeIcon.
        this.adsSoundIcon = volumeIcon;

    }
    //variables
    public final android.widget.TextView adsWouldSoundText;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView backButton2;
    public final android.widget.TextView explainText;
    public final android.widget.ImageView titleImage;
    public final android.widget.TextView infoText;
    public final android.widget.ImageView markDoneImage;
    public final android.widget.ImageView onOffImage;
    public final android.widget.TextView prizeListView;
    public final android.widget.TextView pageTitle;
    public final android.widget.Button startWatchButton;
    public final android.widget.ImageView takaraNotOpenImage;
    public final android.widget.TextView adsTextOne;
    public final android.widget.TextView adsTextTwo;
    public final android.widget.TextView adsTextThree;
    public final android.widget.TextView adsTextFour;
    public final android.widget.TextView titleWatchAds;
    public final android.widget.ImageView adsSoundIcon;
}
