package app.settings;

import android.content.SharedPreferences;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import app.reminder.ui.ReminderAdapter;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ObjectBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Observer of the main reminder list, back-press callbacks of several screens, or a wrapped Function0.
public final class ObserverCallback implements Function1 {

    /**
     * mode fixes the type of target and of the argument passed to invoke. A mismatch throws
     * ClassCastException.
     */
    public final int mode;
    public final Object target;

    // 0 — reminder list observer of ActiveFragment
    // 1..13 — back-press callbacks
    // other — runs the wrapped Function0
    public ObserverCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            // Every emission replaces the adapter's whole list and triggers a full redraw.
            case 0: {
                ActiveFragment fragment = (ActiveFragment) target;
                List reminders = (List) p1;
                // Only filterMode 0 shows the emitted list. Any other value ignores it and reloads
                // from MainActivity's filter type and text.
                if (MainActivity.filterMode == 0) {
                    ReminderAdapter a1 = fragment.mainAdapter;
                    // mainAdapter must be set before the first emission, otherwise this throws
                    // UninitializedPropertyAccessException. The following throw null is never
                    // reached.
                    if (a1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
                        throw null;
                    }
                    Intrinsics.checkNotNull(reminders);
                    a1.items.clear();
                    a1.items.addAll(reminders);
                    a1.notifyDataSetChanged();

                    // Counts list loads; from the third load on, the long-tap hint is shown once
                    // when the list holds more than five items.
                    try {
                        // Without prefs the count reads 0 and is never stored, so the hint is
                        // never shown.
                        int loadCount = fragment.prefs != null ? fragment.prefs.getInt("liveDataLoadCount", 0) : 0;
                        // The counter stops at 2. Stored values go 0, then 1, then 2, and from the
                        // third load on it is no longer written.
                        if (loadCount >= 2) {
                            int c = fragment.mainAdapter.items.size();
                            int r = fragment.prefs != null ? fragment.prefs.getInt("longTapInstructionShown", 0) : 0;
                            MainActivity a = fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                            // The flag is saved before the hint is shown, so an exception while
                            // showing it still prevents a second attempt.
                            if (r == 0 && c > 5 && a != null) {
                                if (fragment.prefs != null) {
                                    SharedPreferences.Editor e = fragment.prefs.edit();
                                    e.putInt("longTapInstructionShown", 1);
                                    e.apply();
                                }
                                if (fragment.getActivity() instanceof MainActivity) {
                                    MainActivity i = (MainActivity) fragment.getActivity();
                                    if (i != null) {
                                        i.showBulkTapHint();
                                    }
                                }
                            }
                        } else {
                            if (fragment.prefs != null) {
                                SharedPreferences.Editor e = fragment.prefs.edit();
                                e.putInt("liveDataLoadCount", loadCount + 1);
                                e.apply();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    FragmentActivity c = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(c, "requireActivity(...)");
                    List filtered = ObjectBox.searchReminds(c, MainActivity.filterType, MainActivity.filterText);

                    ReminderAdapter adapter = fragment.mainAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
                        throw null;
                    }
                    adapter.items.clear();
                    adapter.items.addAll(filtered);
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            // Modes 1..13 are back-press callbacks. Each null-checks the callback, delegates to
            // one screen method and returns Unit.
            case 1: {
                AlarmFragment f = (AlarmFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.tryLeave();
                return Unit.INSTANCE;
            }

            case 2: {
                Setting24HourFragment f = (Setting24HourFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.goBack();
                return Unit.INSTANCE;
            }

            case 3: {
                NotificationOptionsFragment f = (NotificationOptionsFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.handleBack();
                return Unit.INSTANCE;
            }

            case 4: {
                ReminderStore store = (ReminderStore) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                store.goBack();
                return Unit.INSTANCE;
            }

            case 5: {
                PresetsController f = (PresetsController) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.goBack();
                return Unit.INSTANCE;
            }

            case 6: {
                LanguageSettingsFragment f = (LanguageSettingsFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.navigateBack();
                return Unit.INSTANCE;
            }

            case 7: {
                NewsInfoFragment f = (NewsInfoFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.navigateBack();
                return Unit.INSTANCE;
            }

            case 8: {
                OtherPresetsFragment f = (OtherPresetsFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.goBack();
                return Unit.INSTANCE;
            }

            case 9: {
                SuperPreciseModeFragment f = (SuperPreciseModeFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.handleBackPressed();
                return Unit.INSTANCE;
            }

            case 10: {
                SnoozeSettingsFragment f = (SnoozeSettingsFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.popBackStackOrFinish();
                return Unit.INSTANCE;
            }

            case 11: {
                PresetOptionsFragment f = (PresetOptionsFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.goBack();
                return Unit.INSTANCE;
            }

            case 12: {
                SettingVolumeTtsFragment f = (SettingVolumeTtsFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.closeFragment();
                return Unit.INSTANCE;
            }

            case 13: {
                SettingWeekFragment f = (SettingWeekFragment) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) p1;

                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                f.goBack();
                return Unit.INSTANCE;
            }

            // Any mode outside 0..13 treats target as a Function0. The argument is only
            // null-checked and is otherwise unused, and the action's result is returned unchanged.
            default: {
                Function0 action = (Function0) target;
                Object it = p1;
                Intrinsics.checkNotNullParameter(it, "it");
                return action.invoke();
            }
        }
    }
}
