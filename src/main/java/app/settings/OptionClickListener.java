/*
 * Serves toggle and save clicks for four settings fragments, with the branch chosen by kind. Kinds
 * 0, 1 and 2 show or hide a panel and keep an int flag on the fragment in step with it: 1 means
 * shown and 0 means hidden. When one of these panels is opened by a user without pro whose trial
 * counter equals 2, two labels get the paid_only2 string. The default branch reads seven snooze
 * inputs with their unit labels and converts each to minutes. It shows an error view for every
 * value out of range, and only when all seven pass does it write the minutes, two flags and
 * display texts to SharedPreferences and launch SnoozeSaveCoroutine on the fragment's lifecycle
 * scope.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;

import com.daltedex.reminderflex.R;

public final class OptionClickListener implements View.OnClickListener {
    // Selects which fragment type and action this listener serves
    public final int kind;
    /**
     * Stored as the base Fragment type and cast to the concrete class in onClick according to
     * kind.
     */
    public final androidx.fragment.app.Fragment fragment;
    /**
     * Holds either SharedPreferences or an Integer counter, depending on kind. Every branch
     * accepts null here.
     */
    public final Object value;
    /**
     * Skips the trial-counter notice in kinds 0 to 2. In the default branch it decides whether the
     * first checkbox can be saved as 1.
     */
    public final boolean isProEnabled;

    /**
     * The caller must pass a fragment and a value whose types match kind: 0 needs EditHistoryFragment
     * with SharedPreferences or null, 1 needs SetHolidayFragment with Integer or null, 2 needs
     * SetReminderFragment with Integer or null. Any other kind needs SettingOnetapSnoozeFragment with
     * SharedPreferences or null. A mismatch throws ClassCastException on the first click.
     */
    public OptionClickListener(androidx.fragment.app.Fragment fragment, Object value, boolean isProEnabled, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
        this.isProEnabled = isProEnabled;
    }

    /**
     * Shortcut for the snooze screen. It sets kind to 3, which onClick handles in its default
     * branch.
     */
    public OptionClickListener(SettingOnetapSnoozeFragment fragment, boolean isProEnabled, SharedPreferences sharedPrefs) {
        this.kind = 3;
        this.fragment = fragment;
        this.isProEnabled = isProEnabled;
        this.value = sharedPrefs;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditHistoryFragment alarmFragment2 = (EditHistoryFragment) this.fragment;
                SharedPreferences sharedPreferences = (SharedPreferences) this.value;
                // topPickerVisible works as a toggle. When it is 1, colorViewNote is showing and
                // the click hides it; any other value, including the initial 0, makes the click
                // show it.
                if (alarmFragment2.topPickerVisible == 1) {
                    alarmFragment2.getBinding().colorViewNote.setVisibility(View.GONE);
                    alarmFragment2.topPickerVisible = 0;
                } else {
                    alarmFragment2.getBinding().colorViewNote.setVisibility(View.VISIBLE);
                    alarmFragment2.topPickerVisible = 1;
                    // The counter is read again on every open. Because getInt returns 0 for a
                    // missing key, only a stored 2 changes the texts; for example, a stored 1
                    // leaves them untouched.
                    Integer valueOf = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("trialTitleColor", 0)) : null;
                    if (valueOf != null && valueOf.intValue() == 2 && !this.isProEnabled) {
                        Context activity = alarmFragment2.getActivity();
                        // After the fragment is detached, getActivity is null and setText receives
                        // null, which leaves the text view empty.
                        alarmFragment2.getBinding().onlyPremiumText.setText(activity != null ? activity.getString(R.string.paid_only2) : null);
                        Context activity2 = alarmFragment2.getActivity();
                        alarmFragment2.getBinding().onlyPremiumNoteText.setText(activity2 != null ? activity2.getString(R.string.paid_only2) : null);
                    }
                }
                return;
            }
            case 1: {
                SetHolidayFragment alarmFragment = (SetHolidayFragment) this.fragment;
                Integer num2 = (Integer) this.value;
                // Same toggle pattern as kind 0, with middleCardVisible tracking whether
                // cardEighth is shown.
                if (alarmFragment.middleCardVisible == 1) {
                    alarmFragment.getBinding().cardEighth.setVisibility(View.GONE);
                    alarmFragment.middleCardVisible = 0;
                } else {
                    alarmFragment.getBinding().cardEighth.setVisibility(View.VISIBLE);
                    alarmFragment.middleCardVisible = 1;
                    // Opening the middle card also hides button6 when rightCardVisible marks it
                    // open, so this click does not leave both showing.
                    if (alarmFragment.rightCardVisible == 1) {
                        alarmFragment.getBinding().button6.setVisibility(View.GONE);
                        alarmFragment.rightCardVisible = 0;
                    }
                    // Unlike kind 0, the counter here is the constructor value, so it reflects the
                    // state when the listener was built rather than when it is clicked.
                    if (num2 != null && num2.intValue() == 2 && !this.isProEnabled) {
                        Context activity = alarmFragment.getActivity();
                        alarmFragment.getBinding().valueText2.setText(activity != null ? activity.getString(R.string.paid_only2) : null);
                        Context activity2 = alarmFragment.getActivity();
                        alarmFragment.getBinding().valueText3.setText(activity2 != null ? activity2.getString(R.string.paid_only2) : null);
                    }
                }
                return;
            }
            case 2: {
                SetReminderFragment expandableFragment = (SetReminderFragment) this.fragment;
                Integer num3 = (Integer) this.value;
                // descColorChoice tracks soundCard the way middleCardVisible tracks cardEighth in
                // kind 1, and hintPending plays the role of rightCardVisible for attachmentLayout.
                if (expandableFragment.descColorChoice == 1) {
                    expandableFragment.getBinding().soundCard.setVisibility(View.GONE);
                    expandableFragment.descColorChoice = 0;
                } else {
                    expandableFragment.getBinding().soundCard.setVisibility(View.VISIBLE);
                    expandableFragment.descColorChoice = 1;
                    if (expandableFragment.hintPending == 1) {
                        expandableFragment.getBinding().attachmentLayout.setVisibility(View.GONE);
                        expandableFragment.hintPending = 0;
                    }
                    if (num3 != null && num3.intValue() == 2 && !this.isProEnabled) {
                        Context activity = expandableFragment.getActivity();
                        expandableFragment.getBinding().completedLabel.setText(activity != null ? activity.getString(R.string.paid_only2) : null);
                        Context activity2 = expandableFragment.getActivity();
                        expandableFragment.getBinding().repeatHint.setText(activity2 != null ? activity2.getString(R.string.paid_only2) : null);
                    }
                }
                return;
            }
            default: {
                // Reached for kind 3 from the second constructor, and for any kind above 2 or
                // below 0 from the first.
                SettingOnetapSnoozeFragment snoozeFragment = (SettingOnetapSnoozeFragment) this.fragment;
                SharedPreferences sharedPreferences2 = (SharedPreferences) this.value;
                // These Editables are used only for the blank checks below; parsing reads each
                // field's text again.
                Editable text = snoozeFragment.getBinding().inputMinField1.getText();
                Editable text2 = snoozeFragment.getBinding().inputMinField2.getText();
                Editable text3 = snoozeFragment.getBinding().inputMinField3.getText();
                Editable text4 = snoozeFragment.getBinding().inputMinField4.getText();
                Editable text5 = snoozeFragment.getBinding().inputMinField5.getText();
                Editable text6 = snoozeFragment.getBinding().inputMinField6.getText();
                Editable text7 = snoozeFragment.getBinding().inputMinField7.getText();
                // Unit labels are compared exactly with "h", so any other text, such as "H" or
                // "min", is treated as minutes.
                String unit1 = snoozeFragment.getBinding().unitValueText1.getText().toString();
                String unit2 = snoozeFragment.getBinding().unitValueText2.getText().toString();
                String unit3 = snoozeFragment.getBinding().unitValueText3.getText().toString();
                String unit4 = snoozeFragment.getBinding().unitValueText4.getText().toString();
                String unit5 = snoozeFragment.getBinding().unitValueText5.getText().toString();
                String unit6 = snoozeFragment.getBinding().unitValueText6.getText().toString();
                String unit7 = snoozeFragment.getBinding().unitValueText7.getText().toString();
                int value1;
                // A null or blank field gives 0, which then fails the range check and shows that
                // field's error view.
                if (text != null && !StringsKt.isBlank(text)) {
                    // parseOrZero turns text Integer.parseInt rejects into 0. For example, both
                    // "1.5" and "99999999999" become 0 and so are reported as errors.
                    value1 = parseOrZero(snoozeFragment.getBinding().inputMinField1.getText().toString());
                } else {
                    value1 = 0;
                }
                int value2;
                if (text2 != null && !StringsKt.isBlank(text2)) {
                    value2 = parseOrZero(snoozeFragment.getBinding().inputMinField2.getText().toString());
                } else {
                    value2 = 0;
                }
                int value3;
                if (text3 != null && !StringsKt.isBlank(text3)) {
                    value3 = parseOrZero(snoozeFragment.getBinding().inputMinField3.getText().toString());
                } else {
                    value3 = 0;
                }
                int value4;
                if (text4 != null && !StringsKt.isBlank(text4)) {
                    value4 = parseOrZero(snoozeFragment.getBinding().inputMinField4.getText().toString());
                } else {
                    value4 = 0;
                }
                int value5;
                if (text5 != null && !StringsKt.isBlank(text5)) {
                    value5 = parseOrZero(snoozeFragment.getBinding().inputMinField5.getText().toString());
                } else {
                    value5 = 0;
                }
                int value6;
                if (text6 != null && !StringsKt.isBlank(text6)) {
                    value6 = parseOrZero(snoozeFragment.getBinding().inputMinField6.getText().toString());
                } else {
                    value6 = 0;
                }
                int value7;
                if (text7 != null && !StringsKt.isBlank(text7)) {
                    value7 = parseOrZero(snoozeFragment.getBinding().inputMinField7.getText().toString());
                } else {
                    value7 = 0;
                }
                // "h" as unit means the value is given in hours
                String string = snoozeFragment.getString(R.string.set_min);
                // Factor that turns the typed number into minutes: 60 for hours, 1 otherwise.
                int i;
                if (unit1.equals("h")) {
                    string = snoozeFragment.getString(R.string.set_hour);
                    i = 60;
                } else {
                    i = 1;
                }
                String string2 = snoozeFragment.getString(R.string.set_min);
                int i2;
                if (unit2.equals("h")) {
                    string2 = snoozeFragment.getString(R.string.set_hour);
                    i2 = 60;
                } else {
                    i2 = 1;
                }
                String string3 = snoozeFragment.getString(R.string.set_min);
                int i3;
                if (unit3.equals("h")) {
                    string3 = snoozeFragment.getString(R.string.set_hour);
                    i3 = 60;
                } else {
                    i3 = 1;
                }
                String string4 = snoozeFragment.getString(R.string.set_min);
                int i4;
                if (unit4.equals("h")) {
                    string4 = snoozeFragment.getString(R.string.set_hour);
                    i4 = 60;
                } else {
                    i4 = 1;
                }
                String string5 = snoozeFragment.getString(R.string.set_min);
                int i5;
                if (unit5.equals("h")) {
                    string5 = snoozeFragment.getString(R.string.set_hour);
                    i5 = 60;
                } else {
                    i5 = 1;
                }
                String string6 = snoozeFragment.getString(R.string.set_min);
                int i6;
                if (unit6.equals("h")) {
                    string6 = snoozeFragment.getString(R.string.set_hour);
                    i6 = 60;
                } else {
                    i6 = 1;
                }
                String string7 = snoozeFragment.getString(R.string.set_min);
                int i7;
                if (unit7.equals("h")) {
                    string7 = snoozeFragment.getString(R.string.set_hour);
                    i7 = 60;
                } else {
                    i7 = 1;
                }
                // Worked example: 5 with unit "h" gives 5 * 60 = 300, which passes; 6 with "h"
                // gives 360, which fails; 90 without "h" gives 90 minutes.
                int minutes1 = value1 * i;
                int minutes2 = i2 * value2;
                int minutes3 = i3 * value3;
                int minutes4 = i4 * value4;
                int minutes5 = i5 * value5;
                int minutes6 = value6 * i6;
                int minutes7 = value7 * i7;
                // Each snooze time must be between 1 and 300 minutes
                boolean hasError;
                // A value passes when it is nonzero and at most 300. The first field sets hasError
                // either way and later fields can only set it to true, so one failure anywhere
                // blocks the save.
                if (minutes1 != 0 && minutes1 <= 300) {
                    // Every field's error view is updated even after an earlier failure, so all
                    // bad fields are marked in the same click.
                    snoozeFragment.getBinding().errorText1.setVisibility(View.GONE);
                    hasError = false;
                } else {
                    snoozeFragment.getBinding().errorText1.setVisibility(View.VISIBLE);
                    hasError = true;
                }
                // Same rule as the first field. Keeping each view in step here also clears errors
                // left visible by an earlier click.
                if (minutes2 != 0 && minutes2 <= 300) {
                    snoozeFragment.getBinding().errorText2.setVisibility(View.GONE);
                } else {
                    snoozeFragment.getBinding().errorText2.setVisibility(View.VISIBLE);
                    hasError = true;
                }
                if (minutes3 != 0 && minutes3 <= 300) {
                    snoozeFragment.getBinding().errorText3.setVisibility(View.GONE);
                } else {
                    snoozeFragment.getBinding().errorText3.setVisibility(View.VISIBLE);
                    hasError = true;
                }
                if (minutes4 != 0 && minutes4 <= 300) {
                    snoozeFragment.getBinding().errorText4.setVisibility(View.GONE);
                } else {
                    snoozeFragment.getBinding().errorText4.setVisibility(View.VISIBLE);
                    hasError = true;
                }
                if (minutes5 != 0 && minutes5 <= 300) {
                    snoozeFragment.getBinding().errorText5.setVisibility(View.GONE);
                } else {
                    snoozeFragment.getBinding().errorText5.setVisibility(View.VISIBLE);
                    hasError = true;
                }
                if (minutes6 != 0 && minutes6 <= 300) {
                    snoozeFragment.getBinding().errorText6.setVisibility(View.GONE);
                } else {
                    snoozeFragment.getBinding().errorText6.setVisibility(View.VISIBLE);
                    hasError = true;
                }
                if (minutes7 != 0 && minutes7 <= 300) {
                    snoozeFragment.getBinding().errorText7.setVisibility(View.GONE);
                } else {
                    snoozeFragment.getBinding().errorText7.setVisibility(View.VISIBLE);
                    hasError = true;
                }
                // The first checkbox counts only for pro users. A user without pro saves 0 even
                // when it is checked.
                int hideSecondButton = this.isProEnabled && snoozeFragment.getBinding().firstCheckBox.isChecked() ? 1 : 0;
                // The second checkbox is stored as 1 or 0 whether or not pro is enabled.
                int hideGearButton = snoozeFragment.getBinding().secondCheckBox.isChecked() ? 1 : 0;
                // When any field failed, nothing is written and no coroutine starts; the error
                // views are the only feedback.
                if (!hasError) {
                    // Joins the seven minute totals with dots in field order, for example
                    // "10.20.30.60.90.120.300", and passes the result to SnoozeSaveCoroutine.
                    String summary = minutes1 + "." + minutes2 + "." + minutes3 + "." + minutes4 + "." + minutes5 + "." + minutes6 + "." + minutes7;
                    // Each key gets its own editor and apply call, so the writes are queued one by
                    // one in the background. With null SharedPreferences every write is skipped,
                    // but the coroutine below still launches.
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            // The first two fields map to the Notify1 and Notify2 keys, and fields
                            // three to seven map to SubMenu1 through SubMenu5.
                            SharedPreferences.Editor putInt = edit.putInt("oneTapSnoozeForNotify1", minutes1);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putInt = edit.putInt("oneTapSnoozeForNotify2", minutes2);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putInt = edit.putInt("oneTapSnoozeForSubMenu1", minutes3);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putInt = edit.putInt("oneTapSnoozeForSubMenu2", minutes4);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putInt = edit.putInt("oneTapSnoozeForSubMenu3", minutes5);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putInt = edit.putInt("oneTapSnoozeForSubMenu4", minutes6);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putInt = edit.putInt("oneTapSnoozeForSubMenu5", minutes7);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            // Stores the checkbox result worked out before the error check, as 1
                            // or 0.
                            SharedPreferences.Editor putInt = edit.putInt("hide2ndOneTapSnBtn", hideSecondButton);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putInt = edit.putInt("hideGearBtnForOneTapSnooze", hideGearButton);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            // The display text joins the parsed number, not the minute total, with
                            // the unit label. For input 2 with unit "h", the minutes key holds 120
                            // while this text holds 2 followed by the set_hour string.
                            SharedPreferences.Editor putString = edit.putString("displayTextOneTapSnoozeForNotify1", value1 + string);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("displayTextOneTapSnoozeForNotify2", value2 + string2);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("displayTextOneTapSnoozeForSubMenu1", value3 + string3);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("displayTextOneTapSnoozeForSubMenu2", value4 + string4);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("displayTextOneTapSnoozeForSubMenu3", value5 + string5);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("displayTextOneTapSnoozeForSubMenu4", value6 + string6);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("displayTextOneTapSnoozeForSubMenu5", value7 + string7);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    // Launched on the fragment's lifecycle scope with default start, so it is
                    // scheduled at once and cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(snoozeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingOnetapSnoozeFragment.SnoozeSaveCoroutine(summary, snoozeFragment, null));
                }
                return;
            }
        }
    }

    /**
     * Returns 0 for any text Integer.parseInt rejects, such as "abc", "1.5" or a number beyond the
     * int range. A leading plus or minus sign is parsed normally.
     */
    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
