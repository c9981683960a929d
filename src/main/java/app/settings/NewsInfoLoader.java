package app.settings;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daltedex.reminderflex.model.ReminderHelper;

/**
 * Coroutine body that hands the news web view, its url, the host activity and the loading bar to
 * ReminderHelper.setupWebView.
 */
@z6.e_2(c = "com.daltedex.reminderflex.SettingNewsinfoFragment$onViewCreated$5", f = "SettingNewsinfoFragment.kt", l = {}, m = "invokeSuspend")
public final class NewsInfoLoader extends z6.h_2 implements g7.p_2 {
    public final String $url;
    public final NewsInfoFragment this$0;
    public final ReminderHelper $helper;

    public NewsInfoLoader(ReminderHelper reminderHelper, NewsInfoFragment newsInfoFragment, String url, x6.d_2<? super NewsInfoLoader> continuation) {
        super(2, (x6.d_2) continuation);
        this.$helper = reminderHelper;
        this.this$0 = newsInfoFragment;
        this.$url = url;
    }

    @Override
    public final x6.d_2<t6.s_2> create(Object obj, x6.d_2<?> continuation) {
        NewsInfoFragment newsInfoFragment = this.this$0;
        ReminderHelper reminderHelper = this.$helper;
        String url = this.$url;
        return (x6.d_2<t6.s_2>) (x6.d_2) new NewsInfoLoader(reminderHelper, newsInfoFragment, url, (x6.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NewsInfoLoader) (Object) create((p7.z_2) obj, (x6.d_2) obj2)).invokeSuspend(t6.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t6.g_2.b(obj);
        m7.d_2<Object>[] properties = NewsInfoFragment.$$delegatedProperties;
        // Runs without suspending. Both binding reads need the fragment's view and activity to
        // still exist when this runs.
        WebView webView = this.this$0.getBinding25().webView;
        androidx.fragment.app.n_2 requireActivity = this.this$0.requireActivity();
        h7.k_2.d(requireActivity, "requireActivity(...)");
        ProgressBar progressBar = this.this$0.getBinding25().loadingBar;
        this.$helper.setupWebView(webView, this.$url, requireActivity, progressBar);
        return t6.s_2.a;
    }
}
