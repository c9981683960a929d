/*
 * Handles results returned to RestoreFragment from two launched activities, with the branch fixed
 * by the selector given at construction. Selector 0 rechecks the exact-alarm permission after the
 * user comes back and, if it is granted, continues through confirmRestore; otherwise it shows a
 * short failure toast. Any other selector takes the picked file's URI from a successful result and
 * puts the URI and its file name into the fragment's binding. Failures on the file path are shown
 * to the user and sent to Crashlytics.
 */
package app.settings

import android.app.Activity
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.daltedex.reminderflex.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ExactAlarmAndFileResultHandler(private val parentFragment: RestoreFragment, private val selector: Int) :
    ActivityResultCallback<ActivityResult?> {

    override fun onActivityResult(result: ActivityResult?) {
        when (selector) {
            0 -> {
                // canScheduleExactAlarms exists only from API 31 (S), so on older versions, or
                // when the fragment has no alarmManager, the result is ignored.
                if (parentFragment.alarmManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (parentFragment.alarmManager!!.canScheduleExactAlarms()) {
                        parentFragment.confirmRestore()
                    } else {
                        // requireActivity throws when the fragment is no longer attached; the
                        // empty catch drops that case without a toast.
                        try {
                            Toast.makeText(
                                parentFragment.requireActivity(),
                                R.string.failed_permission,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            else -> {
                if (result != null) {
                    val data = result.data
                    // A cancelled pick, or one with no intent, is ignored without any feedback.
                    if (result.resultCode == Activity.RESULT_OK && data != null) {
                        data.toString()// Contains data like the URI
                        try {
                            // A missing URI makes this throw, and so does a null name from
                            // getFileName below; both end in the catch, so neither text field is
                            // half-updated past that point.
                            val uri = data.data!!
                            uri.toString()

                            parentFragment.binding.fileNameText.setText(uri.toString())
                            val uriPiece = parentFragment.getFileName(uri)!!
                            parentFragment.binding.fileNameLabel.setText(uriPiece)

                        } catch (e: Exception) {
                            Toast.makeText(
                                parentFragment.activity,
                                "Sorry, try again.",
                                Toast.LENGTH_SHORT
                            ).show()
                            // The exception is reported after the toast, so the user always sees
                            // the retry message first.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
    }
}
