/*
 * Handles a click in RestoreFragment according to the action code fixed at construction. Code 0
 * navigates back, popping the fragment back stack or finishing the activity when the stack is
 * empty. Any other code stores the AlarmManager on the fragment. On Android 12 (S) and above it
 * then checks whether exact alarms may be scheduled: if not, it shows a dialog with an
 * illustration and hands the buttons to other listeners; otherwise, and on older versions, it goes
 * straight to fragment.confirmRestore().
 */
package app.settings

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.daltedex.reminderflex.R

class AlarmActionListener(
    private val fragment: RestoreFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val backStackCount = fragment.activity?.supportFragmentManager?.backStackEntryCount
                if (backStackCount != 0) {
                    fragment.activity?.supportFragmentManager?.popBackStack()
                } else {
                    fragment.activity?.finish()
                }
            }
            else -> {
                val dView = ImageView(fragment.activity)
                dView.setImageResource(R.drawable.alarm_permission)
                val amgr = fragment.activity?.getSystemService(Context.ALARM_SERVICE)
                        as AlarmManager
                // Stored before the version check, so the fragment holds the manager on every
                // Android version.
                fragment.alarmManager = amgr
                // canScheduleExactAlarms exists only from API 31, so older versions skip the check
                // and restore directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val canAlarmSch = amgr.canScheduleExactAlarms()
                    if (!canAlarmSch) {
                        // setCancelable(false) is applied to the shown dialog, so back presses and
                        // outside taps cannot close it and only its buttons (codes 4 and 5)
                        // remain.
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.permission12a)
                            .setMessage(R.string.permission12b)
                            .setView(dView)
                            .setPositiveButton(
                                R.string.moveto_settings,
                                ConfirmClickListener(dView, fragment, 4)
                            )
                            .setNegativeButton(
                                R.string.cancel,
                                DialogActionListener2(dView, fragment, 5)
                            )
                            .show().setCancelable(false)
                    } else {
                        fragment.confirmRestore()
                    }
                } else {
                    fragment.confirmRestore()
                }
            }
        }
    }
}
