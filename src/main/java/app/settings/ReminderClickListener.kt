/*
 * Handles clicks for several settings fragments through one listener class, where kind picks the
 * branch and the fragment type that owner is cast to. Every branch except kind 1 first checks the
 * flags: when isPro and isSnooze are both false, it shows a pro-only prompt and stops. Otherwise
 * it reads the fragment's binding fields, converts or scales the values, and hands them back to
 * the fragment, its view model or a save coroutine. Each branch casts owner with as, so a kind
 * that does not match the owner's real type throws ClassCastException.
 */
package app.settings

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.SetReminderActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * The kind values map to owners as follows: 0 is RepeatFragment2, 1 is SetHolidayFragment, 2 is
 * SettingRepeat2Fragment, 3 is SetTimeFragment, and any other value is SettingSnoozeFragment.
 */
class ReminderClickListener(val isPro: Boolean, val isSnooze: Boolean, val owner: Fragment, val kind: Int) : View.OnClickListener {
    /**
     * Fixes kind at 1, so a listener built this way always runs the time-shift branch and never
     * shows the pro-only prompt.
     */
    constructor(owner: SetHolidayFragment, isPro: Boolean, isSnooze: Boolean): this(isPro, isSnooze, owner, 1)
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = owner as RepeatFragment2
                // Unlike the other branches, the pro-only case here shows a dialog through the
                // activity, which must be a SetReminderActivity.
                if (!isPro && !isSnooze) {
                    (fragment.context as SetReminderActivity).showGameDialog(fragment.requireActivity())
                } else {
                    // Comparing with != false makes null text count as blank, so an empty or
                    // missing interval falls back to 2.
                    var q = if (fragment.binding.inputNum.text?.isBlank() != false) {
                        2
                    } else {
                        fragment.binding.inputNum.text.toString().toInt()
                    }
                    var x = fragment.binding.daysValue.text.toString().toInt()
                    // Convert the type code depending on the entered interval
                    when (q) {
                        // A q of 0 forces x to 0 whatever it was. For any other q, only the listed
                        // pairs change x: q=1 with x=34 gives 4, while q=7 with x=33 matches
                        // nothing and leaves 33.
                        0 -> x = 0
                        1 -> when (x) {
                            32 -> x = 1
                            33 -> x = 3
                            34 -> x = 4
                            35 -> x = 5
                        }
                        2 -> when (x) {
                            33 -> x = 10
                        }
                        7 -> when (x) {
                            32 -> x = 3
                        }
                        12 -> when (x) {
                            34 -> x = 5
                        }
                        14 -> when (x) {
                            32 -> x = 10
                        }
                    }
                    // Both values go into the shared view model before the back stack is popped,
                    // so the screen underneath reads the updated values.
                    fragment.viewModel.repeatYear.value = x
                    fragment.viewModel.snoozeInterval.value = q
                    fragment.activity?.supportFragmentManager?.popBackStack()
                }
            }
            1 -> {
                val fragment = owner as SetHolidayFragment
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Passes the fixed values 5L and 1 along with both flags and lets the fragment
                // apply the shift.
                fragment.applyTimeShift(fragment.isPremium, 5L, 1, isPro, isSnooze)
            }
            3 -> {
                val fragment = owner as SetTimeFragment
                if (!isPro && !isSnooze) {
                    // The snackbar is kept in the fragment's proSnack field, and its action hands
                    // control to SettingsNavClickListener with 1.
                    fragment.proSnack = Snackbar.make(
                        fragment.requireView(),
                        fragment.requireActivity().getString(R.string.pro_only),
                        Snackbar.LENGTH_LONG
                    )
                    fragment.proSnack.setAction(R.string.pro_only_action, SettingsNavClickListener(fragment, 1))
                    fragment.proSnack.show()
                } else {
                    // A blank or null field gives 0 minutes.
                    val number = if (fragment.binding19.setTimeEdit.text?.isBlank() != false) {
                        0
                    } else {
                        fragment.binding19.setTimeEdit.text.toString().toInt()
                    }
                    // The unit text "h" scales by 60, so 2 becomes 120; any other unit text leaves
                    // the number unscaled.
                    val multiply = if (fragment.binding19.unitText.text.toString() == "h") 60 else 1
                    // The save runs in the fragment's lifecycleScope, so it is cancelled if the
                    // fragment's lifecycle is destroyed first.
                    fragment.lifecycleScope.launch {
                        SetTimeSaveCoroutine(
                            multiply * number,
                            fragment
                        ).run()
                    }
                }
            }
            2 -> {
                val fragment = owner as SettingRepeat2Fragment
                if (!isPro && !isSnooze) {
                    fragment.proSnack = Snackbar.make(
                        fragment.requireView(),
                        fragment.requireActivity().getString(R.string.pro_only),
                        Snackbar.LENGTH_LONG
                    )
                    fragment.proSnack.setAction(R.string.pro_only_action, SettingsItemClickListener(fragment, 3))
                    fragment.proSnack.show()
                } else {
                    // Uses the same interval defaulting and type-code mapping as kind 0, but
                    // returns the results through setSV instead of a view model.
                    var q = if (fragment.binding.inputField.text?.isBlank() != false) {
                        2
                    } else {
                        fragment.binding.inputField.text.toString().toInt()
                    }
                    var x = fragment.binding.valueText.text.toString().toInt()
                    // Convert the type code depending on the entered interval
                    when (q) {
                        0 -> x = 0
                        1 -> when (x) {
                            32 -> x = 1
                            33 -> x = 3
                            34 -> x = 4
                            35 -> x = 5
                        }
                        2 -> when (x) {
                            33 -> x = 10
                        }
                        7 -> when (x) {
                            32 -> x = 3
                        }
                        12 -> when (x) {
                            34 -> x = 5
                        }
                        14 -> when (x) {
                            32 -> x = 10
                        }
                    }
                    fragment.setSV(x, q)
                }
            }
            else -> {
                val fragment = owner as SettingSnoozeFragment
                if (!isPro && !isSnooze) {
                    fragment.proSnack = Snackbar.make(
                        fragment.requireView(),
                        fragment.requireActivity().getString(R.string.pro_only),
                        Snackbar.LENGTH_LONG
                    )
                    fragment.proSnack.setAction(R.string.pro_only_action, SettingsNavListener(fragment, 2))
                    fragment.proSnack.show()
                } else {
                    val x = fragment.binding.inputMinField
                    val y = fragment.binding.inputRepField
                    Objects.toString(x.text)
                    // The defaults 8 and 6 stay in place unless both fields are filled. If either
                    // field is blank, neither value is parsed.
                    var ink = 8
                    var inkr = 6
                    if (!(x.text.isNullOrBlank() || y.text.isNullOrBlank())) {
                        ink = x.text.toString().toInt()
                        inkr = y.text.toString().toInt()
                    }
                    // Converts the entry to minutes, for example 2 with unit "h" gives 120.
                    val number = ink * (if (fragment.binding.unitValueText.text.toString() == "h") 60 else 1)
                    // The checks run in order and the first match wins. For example, 120 minutes
                    // times 10 repeats is 1200, which is rejected here before the repeat limit is
                    // checked.
                    if (number * (inkr) >= 1200) {
                        fragment.binding.errorMessage.setText(R.string.snooze_error); fragment.binding.errorMessage.visibility = View.VISIBLE
                    } else if (inkr > 90) {
                        fragment.binding.errorMessage.setText(R.string.snzrt_error); fragment.binding.errorMessage.visibility = View.VISIBLE
                    } else if (x.text.isNullOrBlank() || y.text.isNullOrBlank()) {
                        fragment.binding.errorMessage.setText(R.string.blank_error); fragment.binding.errorMessage.visibility = View.VISIBLE
                    } else if (inkr == 0) {
                        fragment.binding.errorMessage.setText(R.string.snzrt_error2); fragment.binding.errorMessage.visibility = View.VISIBLE
                    } else {
                        // The error is hidden before the values are applied, so no message from an
                        // earlier failed attempt stays visible.
                        fragment.binding.errorMessage.visibility = View.GONE
                        fragment.applySnoozeValues(number, inkr)
                    }
                }
            }
        }
    }
}
