/*
 * Decides whether the main screen's menu button should be shown. It loads every reminder whose
 * done flag is 0, ordered by datetime, and launches one main-dispatcher coroutine. That coroutine
 * shows the button when some reminder's date and time have already passed, and hides it otherwise.
 * The query and the date parsing run on whatever dispatcher launched this body; only the view
 * change moves to the main thread.
 */
package app.callbacks;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.Remind;
import com.daltedex.reminderflex.model.RemindEntityInfo;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.daltedex.reminderflex.activity.MainActivity$visibleAllDoneButton$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateAllDoneButtonAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public UpdateAllDoneButtonAction(MainActivity mainActivity, Continuation<? super UpdateAllDoneButtonAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateAllDoneButtonAction(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateAllDoneButtonAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The query selects reminders whose done property equals 0, and order flag 0 sorts them by
        // datetime in ascending order.
        QueryBuilder forEntity = ObjectBox.getStore().boxFor(Remind.class).query();
        forEntity.equal(RemindEntityInfo.doneProperty, 0L);
        forEntity.order(RemindEntityInfo.datetimeProperty, 0);
        Query build = forEntity.build();
        List<Remind> find = build.find();
        // Releases the native resources held by the query, before any return or parse failure below.
        build.close();
        Intrinsics.checkNotNullExpressionValue(find, "find(...)");
        // With no open reminders, the button is hidden at once. This branch returns the launched
        // Job rather than Unit.
        if (find.isEmpty()) {
            return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new HideAllDoneButtonAction(this.activity, null));
        }
        // The button is shown as soon as one reminder is already past due, otherwise hidden.
        LocalDateTime now = LocalDateTime.now();
        Iterator<Remind> iterator = find.iterator();
        while (true) {
            // The loop ran out without finding a past-due reminder, so the button is hidden.
            if (!iterator.hasNext()) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new HideAllDoneButtonDelayed(this.activity, null));
                break;
            }
            Remind remind = iterator.next();
            // ymd and hm are joined with a space and must match the pattern, with an English
            // weekday abbreviation between the date and the time. Any mismatch throws
            // DateTimeParseException, and then neither show nor hide is launched.
            LocalDateTime parse = LocalDateTime.parse(remind.getYmd() + " " + remind.getHm(), DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US));
            // The first past-due reminder launches the show coroutine and stops the loop, so at
            // most one show is launched per run.
            if (parse.isBefore(now)) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowAllDoneButtonAction(this.activity, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
