/*
 * Validates the custom repeat fields of a RepeatFragment when one of the two flags is true. If the
 * input is valid, it writes the interval in minutes into the caller's shared holder and into the
 * view model, then pops the back stack. Each failed check shows one warning message and returns
 * without saving. Without either flag, the activity's dialog is shown instead.
 */
package app.settings

import android.view.View
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.SetReminderActivity
import kotlin.jvm.internal.Ref

class SnoozeSaveListener(
    val isEnabled: Boolean,
    val isSet: Boolean,
    val fragment: RepeatFragment,
    val minutesHolder: Ref.ObjectRef<Int?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isEnabled || isSet) {
            val interval = fragment.binding.customIntervalInput.text
            val snoozeRT = fragment.binding.customCountInput.text
            var setNRemindRT: String
            val snoozeInterval: Int
            val setNRemindInterval: Int

            setNRemindRT =
                fragment.binding.customUnitLabel.text.toString()


            // Defaults of 8 and 6 are used only when a field is blank; they feed the two range
            // checks, but the blank check further down still rejects that input.
            if (!interval.isNullOrBlank() && !snoozeRT.isNullOrBlank()) {
                setNRemindInterval = fragment.binding.customIntervalInput.text.toString().toInt()
                snoozeInterval = fragment.binding.customCountInput.text.toString().toInt()
            } else {
                setNRemindInterval = 8
                snoozeInterval = 6
            }

            var setNRemindIntervalInMinutes = 1
            var isWeek = 0

            // The unit label "h" both multiplies the interval by 60 and sets isWeek to 1; "m"
            // keeps a factor of 1 and isWeek 0.
            if (setNRemindRT == "h") {
                setNRemindIntervalInMinutes = 60
            }
            if (setNRemindRT == "m") {

            } else if (setNRemindRT == "h") {
                isWeek = 1
            }
            // Interval 5 in hours with count 4 gives 5 * 60 * 4 = 1200, so it is rejected.
            // Interval 2 in hours with count 3 gives 360 and passes.
            if (setNRemindInterval * setNRemindIntervalInMinutes * snoozeInterval >= 1200) {
                fragment.binding.customWarningText.text =
                    fragment.getString(R.string.snooze_error)
                fragment.binding.customWarningText.visibility = View.VISIBLE
                return
            }

            if (snoozeInterval > 90) {
                fragment.binding.customWarningText.text = fragment.getString(R.string.snzrt_error)
                fragment.binding.customWarningText.visibility = View.VISIBLE
                return
            }

            if (interval.isNullOrBlank() || snoozeRT.isNullOrBlank()) {
                fragment.binding.customWarningText.text = fragment.getString(R.string.blank_error)
                fragment.binding.customWarningText.visibility = View.VISIBLE
                return
            }

            if (snoozeInterval == 0) {
                fragment.binding.customWarningText.text = fragment.getString(R.string.snzrt_error2)
                fragment.binding.customWarningText.visibility = View.VISIBLE
                return
            }

            fragment.binding.customWarningText.visibility = View.GONE
            // The holder is shared with the caller; for 2 in hours it gets 120, and the same value
            // goes to repeatMode while the count goes to repeatInterval.
            minutesHolder.element = setNRemindInterval * setNRemindIntervalInMinutes

            val vm2 = fragment.viewModel
            vm2.repeatMode.value = minutesHolder.element!!
            vm2.repeatInterval.value = snoozeInterval
            vm2.repeatDayOfWeek.value = 1
            vm2.repeatWeek.value = isWeek

            fragment.activity?.supportFragmentManager?.popBackStack()

        } else
            (fragment.context as SetReminderActivity).showGameDialog(fragment.requireActivity())
    }
}
