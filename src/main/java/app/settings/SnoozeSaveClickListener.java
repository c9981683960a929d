/*
 * Handles the button on the snooze settings screen of a SettingSnoozeFragment. When save is false
 * it only opens the premium dialog. When save is true it reads four delay fields, four repeat
 * fields and four unit texts from the fragment's binding, turns hours into minutes and validates
 * every row, showing one error line per row. Only if all four rows pass does it leave edit mode,
 * rewrite the four summary rows, write the results into the IntRef and ObjectRef holders it was
 * given and call saveSnoozeSettings. The holders are updated in place, so code keeping the same
 * holder objects sees the new values after a click.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class SnoozeSaveClickListener implements View.OnClickListener {
    public final SettingSnoozeFragment fragment;
    /**
     * True runs validation and saving on click; false shows the premium dialog instead and touches
     * no view or holder.
     */
    public final boolean save;
    /**
     * The four minute holders receive each row's delay in minutes after any hours conversion, and
     * only on a successful save.
     */
    public final IntRef minutes1;
    public final IntRef minutes2;
    public final IntRef minutes3;
    public final IntRef minutes4;
    /**
     * Set to 0 on a successful save and left as it was when any row fails.
     */
    public final IntRef resultHolder;
    /**
     * labelPrefix starts each summary row outside Japanese; timesSuffix follows the repeat count
     * wherever a count is shown.
     */
    public final String labelPrefix;
    public final String timesSuffix;
    /**
     * Receives each row's delay text as displayed: the typed number, or the built-in delay when 0
     * was typed.
     */
    public final ObjectRef defaultDelay1;
    public final ObjectRef defaultDelay2;
    public final ObjectRef defaultDelay3;
    public final ObjectRef defaultDelay4;
    /**
     * Receives each row's repeat text exactly as typed, so the stored text and the saved count can
     * differ in form, for example "03" against 3.
     */
    public final ObjectRef repeat1;
    public final ObjectRef repeat2;
    public final ObjectRef repeat3;
    public final ObjectRef repeat4;
    /**
     * Receives the unit label shown for each row, either the minutes string or the hours string.
     */
    public final ObjectRef unit1;
    public final ObjectRef unit2;
    public final ObjectRef unit3;
    public final ObjectRef unit4;

    /**
     * Each group of four holders is indexed the same way: holder N of every group belongs to
     * snooze row N.
     */
    public SnoozeSaveClickListener(
            boolean save,
            SettingSnoozeFragment fragment,
            ObjectRef defaultDelay1, ObjectRef defaultDelay2,
            ObjectRef defaultDelay3, ObjectRef defaultDelay4,
            IntRef resultHolder,
            String timesSuffix, String labelPrefix,
            ObjectRef repeat1, ObjectRef repeat2,
            ObjectRef repeat3, ObjectRef repeat4,
            IntRef minutes1, IntRef minutes2,
            IntRef minutes3, IntRef minutes4,
            ObjectRef unit1, ObjectRef unit2,
            ObjectRef unit3, ObjectRef unit4
    ) {
        this.save = save;
        this.fragment = fragment;
        this.defaultDelay1 = defaultDelay1;
        this.defaultDelay2 = defaultDelay2;
        this.defaultDelay3 = defaultDelay3;
        this.defaultDelay4 = defaultDelay4;
        this.resultHolder = resultHolder;
        this.labelPrefix = labelPrefix;
        this.timesSuffix = timesSuffix;
        this.repeat1 = repeat1;
        this.repeat2 = repeat2;
        this.repeat3 = repeat3;
        this.repeat4 = repeat4;
        this.minutes1 = minutes1;
        this.minutes2 = minutes2;
        this.minutes3 = minutes3;
        this.minutes4 = minutes4;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.unit3 = unit3;
        this.unit4 = unit4;
    }

    /** SettingSnoozeFragment hands over the values themselves; each is held in its own ref. */
    public SnoozeSaveClickListener(boolean save, SettingSnoozeFragment fragment, String d1, String d2, String d3, String d4,
            IntRef resultHolder, String timesSuffix, String labelPrefix, String r1, String r2, String r3, String r4,
            int m1, int m2, int m3, int m4, String u1, String u2, String u3, String u4) {
        // Arguments go to the primary constructor in its exact order; many share a type, so a swap
        // would still compile and mix up rows.
        this(save, fragment, ExpandCollapseListener.ref(d1), ExpandCollapseListener.ref(d2), ExpandCollapseListener.ref(d3),
                ExpandCollapseListener.ref(d4), resultHolder, timesSuffix, labelPrefix, ExpandCollapseListener.ref(r1),
                ExpandCollapseListener.ref(r2), ExpandCollapseListener.ref(r3), ExpandCollapseListener.ref(r4), intRef(m1),
                intRef(m2), intRef(m3), intRef(m4), ExpandCollapseListener.ref(u1), ExpandCollapseListener.ref(u2),
                ExpandCollapseListener.ref(u3), ExpandCollapseListener.ref(u4));
    }

    /**
     * Wraps a value in a new IntRef so onClick can write back through it; each call returns a
     * separate holder.
     */
    static IntRef intRef(int value) {
        IntRef holder = new IntRef();
        holder.element = value;
        return holder;
    }

    @Override
    public void onClick(View view) {
        SettingSnoozeFragment frag = fragment;
        // The holders are only written here, never read; every value on a click comes fresh from
        // the binding.
        if (save) {
            // Unit texts are compared with "h" below; any other text leaves that row in minutes.
            CharSequence unit_1 = frag.getBinding().unitValueText1.getText();
            CharSequence unit_2 = frag.getBinding().unitValueText2.getText();
            CharSequence unit_3 = frag.getBinding().unitValueText3.getText();
            CharSequence unit_4 = frag.getBinding().unitValueText4.getText();
            // Each label starts as the minutes string and changes to the hours string only for a
            // row whose delay field is not blank and whose unit text is "h".
            String unit_1_label = frag.getString(R.string.min);
            Intrinsics.checkNotNullExpressionValue(unit_1_label, "getString(...)");
            String unit_2_label = frag.getString(R.string.min);
            Intrinsics.checkNotNullExpressionValue(unit_2_label, "getString(...)");
            String unit_3_label = frag.getString(R.string.min);
            Intrinsics.checkNotNullExpressionValue(unit_3_label, "getString(...)");
            String unit_4_label = frag.getString(R.string.min);
            Intrinsics.checkNotNullExpressionValue(unit_4_label, "getString(...)");
            // Integer.parseInt throws NumberFormatException for text that is not a whole number;
            // every parse runs before any view or holder is touched, so such input ends the click
            // with nothing changed.
            String delay_text_1 = frag.getBinding().minField1.getText().toString();
            String delay_text_2 = frag.getBinding().minField2.getText().toString();
            String delay_text_3 = frag.getBinding().minField3.getText().toString();
            String delay_text_4 = frag.getBinding().minField4.getText().toString();
            String repeat_text_1 = frag.getBinding().timesField1.getText().toString();
            String repeat_text_2 = frag.getBinding().timesField2.getText().toString();
            String repeat_text_3 = frag.getBinding().timesField3.getText().toString();
            String repeat_text_4 = frag.getBinding().timesField4.getText().toString();
            boolean skip_1 = false;
            boolean skip_2 = false;
            boolean skip_3 = false;
            boolean is_error_4 = false;
            // Built-in delays are 5, 15, 30 and 60 minutes and built-in repeats are 6; they only
            // matter for a typed 0 delay, since a blank field fails validation below and is never
            // saved.
            int minutes_1 = 5;
            int minutes_2 = 15;
            int minutes_3 = 30;
            int minutes_4 = 60;
            int repeat_1 = 6;
            int repeat_2 = 6;
            int repeat_3 = 6;
            int repeat_4 = 6;
            // A blank delay skips parsing and conversion, so that row keeps the minutes label and
            // is later marked blank.
            if (!StringsKt.isBlank(delay_text_1)) {
                int input = Integer.parseInt(delay_text_1);
                // A zero entry keeps the built-in minutes and swaps the text for those built-in
                // minutes. The summary and the stored text then show that number rather
                // than "0".
                if (input != 0) {
                    minutes_1 = input;
                } else {
                    delay_text_1 = String.valueOf(minutes_1);
                }
                String hrs = "h";
                // Hours are applied after the zero check: typing 0 with unit h on row 1 gives 5 *
                // 60 = 300 minutes while the text shows 5 with the hours label.
                if (Intrinsics.areEqual(unit_1, hrs)) {
                    minutes_1 *= 60;
                    unit_1_label = frag.getString(R.string.h);
                }
            }
            // Rows 2 to 4 follow the same steps with their own built-in delays.
            if (!StringsKt.isBlank(delay_text_2)) {
                int input = Integer.parseInt(delay_text_2);
                if (input != 0) {
                    minutes_2 = input;
                } else {
                    delay_text_2 = String.valueOf(minutes_2);
                }
                String hrs = "h";
                if (Intrinsics.areEqual(unit_2, hrs)) {
                    minutes_2 *= 60;
                    unit_2_label = frag.getString(R.string.h);
                }
            }
            if (!StringsKt.isBlank(delay_text_3)) {
                int input = Integer.parseInt(delay_text_3);
                if (input != 0) {
                    minutes_3 = input;
                } else {
                    delay_text_3 = String.valueOf(minutes_3);
                }
                String hrs = "h";
                if (Intrinsics.areEqual(unit_3, hrs)) {
                    minutes_3 *= 60;
                    unit_3_label = frag.getString(R.string.h);
                }
            }
            if (!StringsKt.isBlank(delay_text_4)) {
                int input = Integer.parseInt(delay_text_4);
                if (input != 0) {
                    minutes_4 = input;
                } else {
                    delay_text_4 = String.valueOf(minutes_4);
                }
                String hrs = "h";
                if (Intrinsics.areEqual(unit_4, hrs)) {
                    minutes_4 *= 60;
                    unit_4_label = frag.getString(R.string.h);
                }
            }
            // No default is substituted for a repeat of 0; it is parsed as 0 and rejected below.
            if (!StringsKt.isBlank(repeat_text_1)) {
                repeat_1 = Integer.parseInt(repeat_text_1);
            }
            if (!StringsKt.isBlank(repeat_text_2)) {
                repeat_2 = Integer.parseInt(repeat_text_2);
            }
            if (!StringsKt.isBlank(repeat_text_3)) {
                repeat_3 = Integer.parseInt(repeat_text_3);
            }
            if (!StringsKt.isBlank(repeat_text_4)) {
                repeat_4 = Integer.parseInt(repeat_text_4);
            }
            // The total limit is 60 * 20 = 1200 minutes per row: 30 minutes with 40 repeats totals
            // 1200 and fails, while 30 with 39 totals 1170 and passes.
            int max_time = 20;
            if (!StringsKt.isBlank(delay_text_1) && !StringsKt.isBlank(repeat_text_1)) {
                // Checks run in this order and the first match sets the message: a total of at
                // least 1200 gives snooze_error, then more than 90 repeats gives snzrt_error, then
                // 0 repeats gives snzrt_error2. For example 5 minutes with 100 repeats totals 500,
                // passes the first check and fails the second.
                if (minutes_1 * repeat_1 >= 60 * max_time) {
                    skip_1 = true;
                    frag.getBinding().errorMessage1.setText(R.string.snooze_error); frag.getBinding().errorMessage1.setVisibility(View.VISIBLE);
                } else if (repeat_1 > (15 * 6)) {
                    skip_1 = true;
                    frag.getBinding().errorMessage1.setText(R.string.snzrt_error); frag.getBinding().errorMessage1.setVisibility(View.VISIBLE);
                } else if (repeat_1 == 0) {
                    skip_1 = true;
                    frag.getBinding().errorMessage1.setText(R.string.snzrt_error2); frag.getBinding().errorMessage1.setVisibility(View.VISIBLE);
                } else {
                    // A passing row hides its error line, clearing any message left from an
                    // earlier tap.
                    skip_1 = false;
                    frag.getBinding().errorMessage1.setVisibility(View.GONE);
                }
            } else {
                // A row with either field blank fails with blank_error, whatever the other field
                // holds.
                skip_1 = true;
                frag.getBinding().errorMessage1.setText(R.string.blank_error); frag.getBinding().errorMessage1.setVisibility(View.VISIBLE);
            }
            // Every row is checked even after an earlier one fails, so all four error lines are
            // refreshed in one tap.
            if (!StringsKt.isBlank(delay_text_2) && !StringsKt.isBlank(repeat_text_2)) {
                if (minutes_2 * repeat_2 >= 60 * max_time) {
                    skip_2 = true;
                    frag.getBinding().errorMessage2.setText(R.string.snooze_error); frag.getBinding().errorMessage2.setVisibility(View.VISIBLE);
                } else if (repeat_2 > (15 * 6)) {
                    skip_2 = true;
                    frag.getBinding().errorMessage2.setText(R.string.snzrt_error); frag.getBinding().errorMessage2.setVisibility(View.VISIBLE);
                } else if (repeat_2 == 0) {
                    skip_2 = true;
                    frag.getBinding().errorMessage2.setText(R.string.snzrt_error2); frag.getBinding().errorMessage2.setVisibility(View.VISIBLE);
                } else {
                    skip_2 = false;
                    frag.getBinding().errorMessage2.setVisibility(View.GONE);
                }
            } else {
                skip_2 = true;
                frag.getBinding().errorMessage2.setText(R.string.blank_error); frag.getBinding().errorMessage2.setVisibility(View.VISIBLE);
            }
            if (!StringsKt.isBlank(delay_text_3) && !StringsKt.isBlank(repeat_text_3)) {
                if (minutes_3 * repeat_3 >= 60 * max_time) {
                    skip_3 = true;
                    frag.getBinding().errorMessage3.setText(R.string.snooze_error); frag.getBinding().errorMessage3.setVisibility(View.VISIBLE);
                } else if (repeat_3 > (15 * 6)) {
                    skip_3 = true;
                    frag.getBinding().errorMessage3.setText(R.string.snzrt_error); frag.getBinding().errorMessage3.setVisibility(View.VISIBLE);
                } else if (repeat_3 == 0) {
                    skip_3 = true;
                    frag.getBinding().errorMessage3.setText(R.string.snzrt_error2); frag.getBinding().errorMessage3.setVisibility(View.VISIBLE);
                } else {
                    skip_3 = false;
                    frag.getBinding().errorMessage3.setVisibility(View.GONE);
                }
            } else {
                skip_3 = true;
                frag.getBinding().errorMessage3.setText(R.string.blank_error); frag.getBinding().errorMessage3.setVisibility(View.VISIBLE);
            }
            // Row 4 uses the same three checks written as nested branches; its messages and
            // results match the other rows.
            if (!StringsKt.isBlank(delay_text_4) && !StringsKt.isBlank(repeat_text_4)) {
                if (minutes_4 * repeat_4 >= 60 * max_time) {
                    is_error_4 = true;
                    frag.getBinding().errorMessage4.setText(R.string.snooze_error); frag.getBinding().errorMessage4.setVisibility(View.VISIBLE);
                } else {
                    if (repeat_4 > (15 * 6)) {
                        is_error_4 = true;
                        frag.getBinding().errorMessage4.setText(R.string.snzrt_error); frag.getBinding().errorMessage4.setVisibility(View.VISIBLE);
                    } else {
                        if (repeat_4 == 0) {
                            is_error_4 = true;
                            frag.getBinding().errorMessage4.setText(R.string.snzrt_error2); frag.getBinding().errorMessage4.setVisibility(View.VISIBLE);
                        } else {
                            is_error_4 = false;
                            frag.getBinding().errorMessage4.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                is_error_4 = true;
                frag.getBinding().errorMessage4.setText(R.string.blank_error); frag.getBinding().errorMessage4.setVisibility(View.VISIBLE);
            }
            // A single failing row blocks the whole save: the views stay in edit mode and no
            // holder or stored setting changes.
            if (!skip_1 && !skip_2 && !skip_3 && !is_error_4) {
                resultHolder.element = 0;
                // Leaves edit mode: the gear icon returns, the save button and the four edit
                // wrappers are hidden, and the summary rows and repeat spinner become usable
                // again.
                frag.getBinding().editButton.setImageResource(R.drawable.gear_24);
                frag.getBinding().saveButton.setVisibility(View.GONE);
                frag.getBinding().edit1Wrapper.setVisibility(View.GONE);
                frag.getBinding().edit2Wrapper.setVisibility(View.GONE);
                frag.getBinding().edit3Wrapper.setVisibility(View.GONE);
                frag.getBinding().edit4Wrapper.setVisibility(View.GONE);
                frag.getBinding().snzConstraint.setVisibility(View.VISIBLE);
                frag.getBinding().repeatSpinner.setClickable(true);
                frag.getBinding().rep1e5m.setVisibility(View.VISIBLE);
                frag.getBinding().rep1e15m.setVisibility(View.VISIBLE);
                frag.getBinding().rep1e30m.setVisibility(View.VISIBLE);
                frag.getBinding().rep1e1h.setVisibility(View.VISIBLE);
                String set_snzrt_text_1;
                String set_snzrt_text_2;
                String set_snzrt_text_3;
                String set_snzrt_text_4;
                // The summary format follows the default locale's language: Japanese, English and
                // all other languages each build the text differently.
                Locale locale = Locale.getDefault();
                String lang_code = locale.getLanguage();
                if (Intrinsics.areEqual(lang_code, "ja")) {
                    // Japanese rows drop labelPrefix and the spaces: delay text, unit label, then
                    // the repeat text and timesSuffix in brackets.
                    set_snzrt_text_1 = delay_text_1 + unit_1_label + " (" + repeat_text_1 + timesSuffix + ")";
                    set_snzrt_text_2 = delay_text_2 + unit_2_label + " (" + repeat_text_2 + timesSuffix + ")";
                    set_snzrt_text_3 = delay_text_3 + unit_3_label + " (" + repeat_text_3 + timesSuffix + ")";
                    set_snzrt_text_4 = delay_text_4 + unit_4_label + " (" + repeat_text_4 + timesSuffix + ")";
                } else {
                    // English replaces the exact texts "1" and "2" with the once and twice
                    // strings; "02" does not match and falls to the count plus timesSuffix form.
                    boolean is_lang_1 = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "en");
                    if (is_lang_1) {
                        String times;
                        String is_once = "1";
                        if (repeat_text_1.equals(is_once)) {
                            times = frag.getString(R.string.once);
                        } else {
                            String two_times = repeat_text_1;
                            String is_twice = "2";
                            if (two_times.equals(is_twice)) {
                                times = frag.getString(R.string.twice);
                            } else {
                                times = repeat_text_1 + " " + timesSuffix;
                            }
                        }
                        Intrinsics.checkNotNull(times);
                        String times_;
                        String is_once_ = "1";
                        if (repeat_text_2.equals(is_once_)) {
                            times_ = frag.getString(R.string.once);
                        } else {
                            String two_times_ = repeat_text_2;
                            String is_twice_ = "2";
                            if (two_times_.equals(is_twice_)) {
                                times_ = frag.getString(R.string.twice);
                            } else {
                                times_ = repeat_text_2 + " " + timesSuffix;
                            }
                        }
                        Intrinsics.checkNotNull(times_);
                        String times__;
                        String is_once__ = "1";
                        if (repeat_text_3.equals(is_once__)) {
                            times__ = frag.getString(R.string.once);
                        } else {
                            String two_times__ = repeat_text_3;
                            String is_twice__ = "2";
                            if (two_times__.equals(is_twice__)) {
                                times__ = frag.getString(R.string.twice);
                            } else {
                                times__ = repeat_text_3 + " " + timesSuffix;
                            }
                        }
                        Intrinsics.checkNotNull(times__);
                        String times___;
                        String is_once___ = "1";
                        if (repeat_text_4.equals(is_once___)) {
                            times___ = frag.getString(R.string.once);
                        } else {
                            String two_times___ = repeat_text_4;
                            String is_twice___ = "2";
                            if (two_times___.equals(is_twice___)) {
                                times___ = frag.getString(R.string.twice);
                            } else {
                                times___ = repeat_text_4 + " " + timesSuffix;
                            }
                        }
                        Intrinsics.checkNotNull(times___);
                        // Example for row 1 with delay text 10, the minutes label and repeat text
                        // 2: labelPrefix, a space, 10, a space, the label, then the twice string
                        // in brackets.
                        set_snzrt_text_1 = labelPrefix + " " + delay_text_1 + " " + unit_1_label + " (" + times + ")";
                        set_snzrt_text_2 = labelPrefix + " " + delay_text_2 + " " + unit_2_label + " (" + times_ + ")";
                        set_snzrt_text_3 = labelPrefix + " " + delay_text_3 + " " + unit_3_label + " (" + times__ + ")";
                        set_snzrt_text_4 = labelPrefix + " " + delay_text_4 + " " + unit_4_label + " (" + times___ + ")";
                    } else {
                        // Other languages always show the raw repeat text followed by a space and
                        // timesSuffix.
                        set_snzrt_text_1 = labelPrefix + " " + delay_text_1 + " " + unit_1_label + " (" + repeat_text_1 + " " + timesSuffix + ")";
                        set_snzrt_text_2 = labelPrefix + " " + delay_text_2 + " " + unit_2_label + " (" + repeat_text_2 + " " + timesSuffix + ")";
                        set_snzrt_text_3 = labelPrefix + " " + delay_text_3 + " " + unit_3_label + " (" + repeat_text_3 + " " + timesSuffix + ")";
                        set_snzrt_text_4 = labelPrefix + " " + delay_text_4 + " " + unit_4_label + " (" + repeat_text_4 + " " + timesSuffix + ")";
                    }
                }
                // Rows are filled by position, so the first row view gets row 1's summary even
                // when its delay is no longer 5 minutes.
                frag.getBinding().rep1e5m.setText(set_snzrt_text_1);
                frag.getBinding().rep1e15m.setText(set_snzrt_text_2);
                frag.getBinding().rep1e30m.setText(set_snzrt_text_3);
                frag.getBinding().rep1e1h.setText(set_snzrt_text_4);
                // Text holders get what the summaries show; for a typed 0 that is the built-in
                // number, not "0".
                defaultDelay1.element = delay_text_1;
                repeat1.element = repeat_text_1;
                defaultDelay2.element = delay_text_2;
                repeat2.element = repeat_text_2;
                defaultDelay3.element = delay_text_3;
                repeat3.element = repeat_text_3;
                defaultDelay4.element = delay_text_4;
                repeat4.element = repeat_text_4;
                // Minute holders get the converted totals, so 2 entered with unit h is stored as
                // 120; repeat counts go only into the list below.
                int snzrt1 = minutes1.element = minutes_1;
                int zrt1 = repeat_1;
                int snzrt2 = minutes2.element = minutes_2;
                int zrt2 = repeat_2;
                int snzrt3 = minutes3.element = minutes_3;
                int zrt3 = repeat_3;
                int snzrt4 = minutes4.element = minutes_4;
                int zrt4 = repeat_4;
                // Minutes and repeat count of each of the four snoozes, joined with dots
                String snzrt_list = "" + snzrt1 + "." + zrt1 + "." + snzrt2 + "." + zrt2 + "." + snzrt3 + "." + zrt3 + "." + snzrt4 + "." + zrt4 + ".";
                // Unit holders get the label each row showed, matching the text stored in the
                // delay holders.
                unit1.element = unit_1_label;
                unit2.element = unit_2_label;
                unit3.element = unit_3_label;
                unit4.element = unit_4_label;
                // Saving runs last, after the views and holders are updated; with rows of 5, 15,
                // 30 and 60 minutes each repeated 6 times the list is "5.6.15.6.30.6.60.6.",
                // trailing dot included, and hours appear already converted to minutes.
                frag.saveSnoozeSettings(snzrt_list);
            }
        } else {
            // requireActivity throws IllegalStateException when the fragment has no activity; the
            // 1 is passed to showPremiumDialog unchanged.
            int mode = 1;
            FragmentActivity activity = frag.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            ReminderHelper.showPremiumDialog(activity, mode);
        }
    }
}
