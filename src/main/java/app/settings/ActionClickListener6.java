/*
 * Runs one of twenty click actions chosen by kind, each working on the two objects captured in
 * target and v, whose real types depend on kind. The switch casts both fields to what that branch
 * expects: dialogs and fragments for dismiss-and-navigate actions, a fragment plus
 * SharedPreferences for hint cards dismissed for good, a helper plus a screen for cancel-explain
 * dialogs, and a few one-off actions. Several branches read or change state held on the fragments,
 * such as the rightCardVisible flag and view-model values. Nothing is checked when the listener is
 * built, so a kind paired with the wrong objects fails only when the view is clicked.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.reminder.ui.PreTitleAdapter2;
import app.ui.binding.MainScreenBinding;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SettingsMainFragment;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.receiver.RingService;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * The caller packs the branch choice and its two operands into one listener so a single class can
 * serve many buttons; the three fields never change after construction.
 */
public final class ActionClickListener6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 19 have their own cases, and any other value falls
     * through to the broadcast in the default branch.
     */
    public final int kind;
    /**
     * First operand, cast per branch; for kinds 17 and 18 it holds the preferences or the Integer,
     * while for most other kinds it holds a dialog, fragment, helper or view.
     */
    public final Object target;
    /**
     * Second operand, cast per branch; it may be null only where the branch checks for it (the
     * SharedPreferences in kinds 1, 4 and 9).
     */
    public final Object v;

    public ActionClickListener6(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.v = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch returns right after its work, so no case runs into the next one.
        switch (this.kind) {
            case 0:
                final android.app.Dialog dialog = (android.app.Dialog) this.target;
                final GameFragment gameFragment = (GameFragment) this.v;
                // The dialog is dismissed before the reward screen is shown, so the new screen is
                // not drawn under the still-open dialog.
                dialog.dismiss();
                gameFragment.showRewardScreen(50);
                return;
            case 1:
                RepeatFragment repeatFragment = (RepeatFragment) this.target;
                android.content.SharedPreferences sharedPreferences = (android.content.SharedPreferences) this.v;
                // 8 is View.GONE; the hint card is hidden at once, even when there are no
                // preferences to save the choice in.
                repeatFragment.getBinding().stopSnoozeHintCard.setVisibility(8);
                // Null preferences and a null editor are both allowed; in that case the card is
                // hidden only for now and shows again next time.
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    android.content.SharedPreferences.Editor putInt = edit != null ? edit.putInt("dontShowHowToStopSnoozeCard", 1) : null;
                    if (putInt != null) {
                        putInt.apply();
                    }
                }
                return;
            case 2:
                final android.app.Dialog dialog2 = (android.app.Dialog) this.target;
                final SetHolidayFragment setHolidayFragment = (SetHolidayFragment) this.v;
                dialog2.dismiss();
                setHolidayFragment.showMainFragment();
                return;
            case 3:
                SetHolidayFragment setHolidayFragment2 = (SetHolidayFragment) this.target;
                LocalTime localTime = (LocalTime) this.v;
                // The right-hand card and any open panel are closed before the time picker opens,
                // and the flag is set back to 0 so other listeners that test it see the card as
                // gone.
                if (setHolidayFragment2.rightCardVisible == 1) {
                    setHolidayFragment2.getBinding().button6.setVisibility(8);
                    setHolidayFragment2.rightCardVisible = 0;
                }
                if (setHolidayFragment2.getBinding().panelLayout.getVisibility() == 0) {
                    setHolidayFragment2.getBinding().panelLayout.setVisibility(8);
                }
                // The stored time may be empty, in 12-hour form or in 24-hour form; this branch
                // turns it into "HH:mm" so fixed character positions can be read below.
                String d8 = setHolidayFragment2.getViewModel().time.getValue();
                // A value shorter than 5 characters cannot hold "HH:mm", so the time captured with
                // this listener is used instead.
                if (d8 == null || d8.length() < 5) {
                    d8 = localTime.format(DateTimeFormatter.ofPattern("HH:mm", java.util.Locale.US));
                } else if (!setHolidayFragment2.isPremium) {
                    d8 = LocalTime.parse(d8, DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US)).format(DateTimeFormatter.ofPattern("HH:mm", java.util.Locale.US));
                }
                // Characters 0 to 2 give the hour and 3 to 5 the minute, so "19:30" opens the
                // picker at hour 19, minute 30.
                int i9 = Integer.parseInt(d8.substring(0, 2));
                // The last argument is the picker's 24-hour mode, tied to isPremium so it matches
                // the format the time is stored in; the chosen time goes back to the fragment
                // through TimeSetListener2.
                new TimePickerDialog(setHolidayFragment2.requireActivity(), new TimeSetListener2(setHolidayFragment2), i9, Integer.parseInt(d8.substring(3, 5)), setHolidayFragment2.isPremium).show();
                return;
            case 4:
                SetReminderFragment setReminderFragment = (SetReminderFragment) this.target;
                android.content.SharedPreferences sharedPreferences2 = (android.content.SharedPreferences) this.v;
                setReminderFragment.getBinding().noAdsCard.setVisibility(8);
                if (sharedPreferences2 != null) {
                    android.content.SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    android.content.SharedPreferences.Editor putInt2 = edit2 != null ? edit2.putInt("dontShowHowToStopAlarmCard", 1) : null;
                    if (putInt2 != null) {
                        putInt2.apply();
                    }
                }
                return;
            case 5:
                SettingAdvFragment settingAdvFragment = (SettingAdvFragment) this.target;
                final kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) this.v;
                // Collects the checked offsets (in minutes) as a dot-separated list
                String str = settingAdvFragment.getBinding().min20160.isChecked() ? "20160." : "";
                String str2 = settingAdvFragment.getBinding().min10080.isChecked() ? "10080." : "";
                String str3 = settingAdvFragment.getBinding().min7200.isChecked() ? "7200." : "";
                String str4 = settingAdvFragment.getBinding().min5760.isChecked() ? "5760." : "";
                String str5 = settingAdvFragment.getBinding().min4320.isChecked() ? "4320." : "";
                String str6 = settingAdvFragment.getBinding().min2880.isChecked() ? "2880." : "";
                String str7 = settingAdvFragment.getBinding().min1440.isChecked() ? "1440." : "";
                String str8 = settingAdvFragment.getBinding().min720.isChecked() ? "720." : "";
                String str9 = settingAdvFragment.getBinding().min360.isChecked() ? "360." : "";
                String str10 = settingAdvFragment.getBinding().min180.isChecked() ? "180." : "";
                String str11 = settingAdvFragment.getBinding().min120.isChecked() ? "120." : "";
                String str12 = settingAdvFragment.getBinding().min60.isChecked() ? "60." : "";
                String str13 = settingAdvFragment.getBinding().min30.isChecked() ? "30." : "";
                String str14 = settingAdvFragment.getBinding().min15.isChecked() ? "15." : "";
                String str15 = settingAdvFragment.getBinding().min10.isChecked() ? "10." : "";
                String str16 = settingAdvFragment.getBinding().min5.isChecked() ? "5." : "";
                // Checkboxes are appended from the largest offset to the smallest, and each adds a
                // trailing dot; with only min60 and min15 checked the result is "60.15.", and with
                // none checked it is an empty string.
                StringBuilder n = new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
                n.append(str6).append(str7).append(str8).append(str9);
                n.append(str10).append(str11).append(str12).append(str13);
                objectRef.element = n.append(str14).append(str15).append(str16).toString();
                // objectRef.element is set before SaveRoutine is created, and the routine is given that
                // same reference.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settingAdvFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingAdvFragment.SaveRoutine(objectRef, settingAdvFragment, null));
                return;
            case 6:
                // Kinds 6, 7, 8, 11 and 12 all call showCancelExplainDialog with a numeric code, a
                // new instance of a screen class and the current activity; only the code and the
                // classes differ between them.
                com.daltedex.reminderflex.model.ReminderHelper reminderHelper = (com.daltedex.reminderflex.model.ReminderHelper) this.target;
                AlertTypeSettingFragment alertTypeSettingFragment = (AlertTypeSettingFragment) this.v;
                AlertTypeSettingFragment alertTypeSettingFragment2 = new AlertTypeSettingFragment();
                androidx.fragment.app.FragmentActivity requireActivity = alertTypeSettingFragment.requireActivity();
                // requireActivity throws if the fragment is no longer attached, so this branch
                // must only run while the fragment is on screen.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                reminderHelper.showCancelExplainDialog(5, alertTypeSettingFragment2, requireActivity);
                return;
            case 7:
                com.daltedex.reminderflex.model.ReminderHelper reminderHelper2 = (com.daltedex.reminderflex.model.ReminderHelper) this.target;
                OtherPresetsFragment otherPresetsFragment = (OtherPresetsFragment) this.v;
                AlertTypeFragment alertTypeFragment = new AlertTypeFragment();
                androidx.fragment.app.FragmentActivity requireActivity2 = otherPresetsFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                reminderHelper2.showCancelExplainDialog(22, alertTypeFragment, requireActivity2);
                return;
            case 8:
                com.daltedex.reminderflex.model.ReminderHelper reminderHelper3 = (com.daltedex.reminderflex.model.ReminderHelper) this.target;
                SettingPubholiRemFragment settingPubholiRemFragment = (SettingPubholiRemFragment) this.v;
                SettingPubholiRemFragment settingPubholiRemFragment2 = new SettingPubholiRemFragment();
                androidx.fragment.app.FragmentActivity requireActivity3 = settingPubholiRemFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                reminderHelper3.showCancelExplainDialog(38, settingPubholiRemFragment2, requireActivity3);
                return;
            case 9:
                RepairFragment repairFragment = (RepairFragment) this.target;
                android.content.SharedPreferences sharedPreferences3 = (android.content.SharedPreferences) this.v;
                // The primary button is left disabled and the switch is shown already checked
                // before the setup coroutine starts.
                repairFragment.getBinding().primaryButton.setEnabled(false);
                repairFragment.getBinding().toggleSwitch.setVisibility(0);
                repairFragment.getBinding().toggleSwitch.setChecked(true);
                // Each flag is written through its own editor and apply call; a null preferences
                // object skips both writes but not the coroutine launch below.
                if (sharedPreferences3 != null) {
                    android.content.SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                    android.content.SharedPreferences.Editor putInt3 = edit3 != null ? edit3.putInt("showDeleteDuplicateSwitch", 1) : null;
                    if (putInt3 != null) {
                        putInt3.apply();
                    }
                }
                if (sharedPreferences3 != null) {
                    android.content.SharedPreferences.Editor edit4 = sharedPreferences3.edit();
                    android.content.SharedPreferences.Editor putInt4 = edit4 != null ? edit4.putInt("showDeleteDuplicateMenu", 1) : null;
                    if (putInt4 != null) {
                        putInt4.apply();
                    }
                }
                // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled when
                // the fragment is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(repairFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RepairFragment.RepairSetupContinuation(repairFragment, null));
                return;
            case 10:
                final android.app.Dialog dialog3 = (android.app.Dialog) this.target;
                final SettingTryproFragment settingTryproFragment = (SettingTryproFragment) this.v;
                dialog3.dismiss();
                settingTryproFragment.showResult(50);
                return;
            case 11:
                com.daltedex.reminderflex.model.ReminderHelper reminderHelper4 = (com.daltedex.reminderflex.model.ReminderHelper) this.target;
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.v;
                SettingsMainFragment settingsMainFragment2 = new SettingsMainFragment();
                androidx.fragment.app.FragmentActivity requireActivity4 = settingsMainFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                reminderHelper4.showCancelExplainDialog(35, settingsMainFragment2, requireActivity4);
                return;
            case 12:
                com.daltedex.reminderflex.model.ReminderHelper reminderHelper5 = (com.daltedex.reminderflex.model.ReminderHelper) this.target;
                BillingActivity billingActivity = (BillingActivity) this.v;
                // Here the target instance is a freshly built BillingActivity, while the live
                // BillingActivity from v serves as the activity argument.
                reminderHelper5.showCancelExplainDialog(7, new BillingActivity(), billingActivity);
                return;
            case 13:
                EditText editText = (EditText) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) this.v;
                // Focus is cleared first and then the soft keyboard is hidden for the field's
                // window; flag 0 passes no extra hide options.
                editText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                return;
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                kotlin.jvm.internal.Ref.IntRef intRef = (kotlin.jvm.internal.Ref.IntRef) this.v;
                // binding is a Kotlin lateinit property; reading it before it is set ends in the
                // UninitializedPropertyAccessException thrown below.
                MainScreenBinding mainScreenBinding = mainActivity.binding;
                // intRef.element becomes 3 only when both views were hidden. A null binding ends in the
                // throw below.
                if (mainScreenBinding != null) {
                    // deleteImage is hidden before binding is read a second time for repeatText;
                    // if the second read is null, deleteImage stays hidden but intRef is not
                    // changed.
                    mainScreenBinding.deleteImage.setVisibility(8);
                    MainScreenBinding mainScreenBinding2 = mainActivity.binding;
                    if (mainScreenBinding2 != null) {
                        mainScreenBinding2.repeatText.setVisibility(8);
                        intRef.element = 3;
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 15:
                android.app.Dialog dialog4 = (android.app.Dialog) this.target;
                SetReminderActivity setReminderActivity = (SetReminderActivity) this.v;
                dialog4.dismiss();
                // The reminder frame is replaced by a new GameFragment and the step is put on the
                // back stack as "main", so Back returns to the screen shown before.
                androidx.fragment.app.FragmentManager supportFragmentManager = setReminderActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.setReminderFrame, new GameFragment());
                transaction.addToBackStack("main");
                transaction.commit();
                return;
            case 16:
                android.app.Dialog dialog5 = (android.app.Dialog) this.target;
                SettingsActivity settingsActivity = (SettingsActivity) this.v;
                dialog5.dismiss();
                SettingTryproFragment settingTryproFragment2 = new SettingTryproFragment();
                // backToDef is set to 6 in the arguments so the opened fragment can tell where it
                // was opened from; unlike kind 15, this change is not put on the back stack.
                Bundle bundle = new Bundle();
                bundle.putInt("backToDef", 6);
                settingTryproFragment2.setArguments(bundle);
                androidx.fragment.app.FragmentManager supportFragmentManager2 = settingsActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.replace(R.id.settingsFrame, settingTryproFragment2);
                transaction2.commit();
                return;
            case 17:
                android.content.SharedPreferences sharedPreferences4 = (android.content.SharedPreferences) this.target;
                MainActivity mainActivity2 = (MainActivity) this.v;
                // The flag is written with apply before the reload starts, so the reloaded
                // activity reads the new value from the in-memory preferences.
                sharedPreferences4.edit().putInt("hideHatenaIcons2", 1).apply();
                mainActivity2.openReloadActivity();
                return;
            case 18:
                Integer num = (Integer) this.target;
                Context context = (Context) this.v;
                // Only a non-null 0 shows bulk_cant; a null Integer or any other value shows
                // bulk_cant2. The 0 passed as duration is Toast.LENGTH_SHORT.
                if (num != null && num.intValue() == 0) {
                    android.widget.Toast.makeText(context, R.string.bulk_cant, 0).show();
                    return;
                } else {
                    android.widget.Toast.makeText(context, R.string.bulk_cant2, 0).show();
                    return;
                }
            case 19:
                String str17 = (String) this.target;
                PreTitleAdapter2 preTitleAdapter2 = (PreTitleAdapter2) this.v;
                // A null title is ignored, and so is a missing onItemSelected callback; otherwise
                // the title is passed to the callback unchanged.
                if (str17 != null) {
                    kotlin.jvm.functions.Function1<String, kotlin.Unit> onItemSelected = preTitleAdapter2.onItemSelected;
                    if (onItemSelected != null) {
                        onItemSelected.invoke(str17);
                    }
                }
                return;
            default:
                // Reached by every kind outside 0 to 19.
                Intent intent = (Intent) this.target;
                RingService ringService = (RingService) this.v;
                // setPackage limits the broadcast to components of the named app package, so other
                // apps do not receive it.
                intent.setPackage("com.example.reminderflex");
                ringService.sendBroadcast(intent);
                return;
        }
    }
}
