package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PubHoli;
import com.daltedex.reminderflex.model.PubHoliEntityInfo;
import com.daltedex.reminderflex.model.ReminderHelper;

import io.objectbox.query.Query;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.time.LocalDate;

// Click handler for the holiday download button, the holiday dialogs and the stop-repeat confirm dialog.
public final class DialogActionListener implements View.OnClickListener {

    /**
     * mode fixes the runtime types of arg1, arg2 and host. A mismatched mode makes the casts in
     * onClick throw ClassCastException.
     */
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    /**
     * The field uses this interface type because both a fragment and a Dialog implement it, so one
     * field holds either.
     */
    public final View.OnCreateContextMenuListener host;

    // 0 — holiday download
    public DialogActionListener(PubHoliSettingFragment host, Ref.ObjectRef<String> selectedLangCode,
                                Ref.ObjectRef<Context> contextRef) {
        this.mode = 0;
        this.arg1 = selectedLangCode;
        this.host = host;
        this.arg2 = contextRef;
    }

    // 1/2 — holiday dialogs, other — stop-repeat confirm dialog
    public DialogActionListener(Object arg1, Object arg2, Dialog dialog, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Ref.ObjectRef<String> selectedLangCode = (Ref.ObjectRef<String>) arg1;
                PubHoliSettingFragment f = (PubHoliSettingFragment) host;
                Ref.ObjectRef<Context> contextRef = (Ref.ObjectRef<Context>) arg2;

                // A blank code ends the click with a prompt, and nothing is queried or launched.
                if (StringsKt.isBlank(selectedLangCode.element)) {
                    new AlertDialog.Builder(f.requireActivity())
                            .setTitle(R.string.download2)
                            .setPositiveButton(R.string.ok, new DismissClickListener(7))
                            .show();
                    return;
                }

                CharSequence dontalertme = f.getBinding().englishFlagText.getText();
                // A code such as "de_AT" splits into language "de" and country "AT", and the
                // character at index 2 is skipped. A code shorter than three characters throws
                // StringIndexOutOfBoundsException.
                String cleanCountryCode = selectedLangCode.element.substring(3);
                Ref.ObjectRef<String> firstTwoChars = new Ref.ObjectRef<>();
                firstTwoChars.element = selectedLangCode.element.substring(0, 2);
                // Only the exact text "1" forces the language to "en". The country code is kept
                // either way.
                if (Intrinsics.areEqual(dontalertme, "1")) {
                    firstTwoChars.element = "en";
                }

                // The date is read once, so the date string and both years come from the same day.
                LocalDate today = LocalDate.now();
                String checkedDate = today.toString();
                int currentYear = today.getYear();
                int nextYear = currentYear + 1;
                // Both flags stay 0 unless a matching row exists. They are passed to the coroutine
                // as holders.
                Ref.IntRef currentYearExists = new Ref.IntRef();
                Ref.IntRef nextYearExists = new Ref.IntRef();

                // Looks up whether holidays for this year and the next are already stored.
                Query current = ObjectBox.getStore().boxFor(PubHoli.class)
                        .i(new q5.a_2.a_3<>(
                                new q5.a_2.a_3<>(
                                        PubHoliEntityInfo.holiYearProperty.a(currentYear),
                                        PubHoliEntityInfo.langCodeProperty.b(firstTwoChars.element)
                                ),
                                PubHoliEntityInfo.countryCodeProperty.b(cleanCountryCode)
                        )).a();
                // Any count above zero marks the year as already stored.
                if (current.count() != 0) currentYearExists.element = 1;

                Query next = ObjectBox.getStore().b(PubHoli.class)
                        .i(new q5.a_2.a_3<>(
                                new q5.a_2.a_3<>(
                                        PubHoliEntityInfo.holiYearProperty.a(nextYear),
                                        PubHoliEntityInfo.langCodeProperty.b(firstTwoChars.element)
                                ),
                                PubHoliEntityInfo.countryCodeProperty.b(cleanCountryCode)
                        )).a();
                if (next.count() != 0) nextYearExists.element = 1;

                // Both queries are closed before the coroutine starts, so it receives only the
                // flags and never the queries.
                current.close();
                next.close();

                // The sync runs on the IO dispatcher within the fragment's lifecycle, and the
                // click returns without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(f), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new PubHoliSettingFragment.PubHoliSyncCoroutine(
                                f, cleanCountryCode, firstTwoChars, currentYear, currentYearExists,
                                nextYear, nextYearExists, checkedDate, contextRef, null));
                break;
            }

            case 1: {
                SettingPubholiRemFragment f = (SettingPubholiRemFragment) arg1;
                ReminderHelper reminderHelper = (ReminderHelper) arg2;
                Dialog dialog = (Dialog) host;
                // Cases 1 and 2 do not dismiss the dialog here. They hand it to a task started on
                // the main dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(f), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new SettingPubholiRemFragment.CancelHolidayAlarmsTask(f, reminderHelper, dialog, null));
                break;
            }

            case 2: {
                SettingPubholiRemFragment f = (SettingPubholiRemFragment) arg1;
                String id = (String) arg2;
                Dialog dialog = (Dialog) host;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(f), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new SettingPubholiRemFragment.SaveHolidaySelectionTask(f, id, dialog, null));
                break;
            }

            default: {
                CheckBox checkBox = (CheckBox) arg1;
                SharedPreferences sharedPreferences = (SharedPreferences) arg2;
                Dialog dialog = (Dialog) host;
                // The preference is written only when the box is checked, but the dialog closes in
                // both cases.
                if (checkBox.isChecked()) {
                    com.google.firebase.inappmessaging.internal.m_2.o(sharedPreferences,
                            "hideStopRepDoneConfirmDialog", 1);
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
