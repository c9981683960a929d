/*
 * Closes the fragment's activity and all activities below it in the task, doing nothing while no
 * activity is attached.
 */
package app.settings

class FinishAppAction(private val fragment: SetHolidayFragment) {
    fun run() {
        fragment.activity?.finishAffinity()
    }
}
