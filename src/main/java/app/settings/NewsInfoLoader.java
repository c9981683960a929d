/*
 * Coroutine body that sets up the news fragment's web view. It reads the web view and loading bar
 * from NewsInfoFragment's binding and passes them, together with the host activity and the
 * address, to ReminderHelper.setupWebView. It never suspends, so the whole setup runs in the first
 * resume.
 */
package app.settings;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daltedex.reminderflex.model.ReminderHelper;

@DebugMetadata(c = "com.daltedex.reminderflex.SettingNewsinfoFragment$onViewCreated$5", f = "SettingNewsinfoFragment.kt", l = {}, m = "invokeSuspend")
public final class NewsInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final NewsInfoFragment this$0;
    public final ReminderHelper $helper;

    // The continuation is null when NewsInfoFragment launches this loader. create supplies a real
    // continuation when the coroutine starts.
    public NewsInfoLoader(ReminderHelper reminderHelper, NewsInfoFragment newsInfoFragment, String url, Continuation<? super NewsInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$helper = reminderHelper;
        this.this$0 = newsInfoFragment;
        this.$url = url;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NewsInfoFragment newsInfoFragment = this.this$0;
        ReminderHelper reminderHelper = this.$helper;
        String url = this.$url;
        // Copies the captured helper, fragment and address into a new instance tied to the given
        // continuation, so each start gets its own state.
        return (Continuation<Unit>) (Continuation) new NewsInfoLoader(reminderHelper, newsInfoFragment, url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it at once, with Unit as the resume value.
        return ((NewsInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        KProperty[] properties = NewsInfoFragment.$$delegatedProperties;
        WebView webView = this.this$0.getBinding().webView;
        // requireActivity throws if the fragment has been detached by the time the coroutine runs.
        androidx.fragment.app.FragmentActivity requireActivity = this.this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ProgressBar progressBar = this.this$0.getBinding().loadingBar;
        this.$helper.setupWebView(webView, this.$url, requireActivity, progressBar);
        return Unit.INSTANCE;
    }
}
