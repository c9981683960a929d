/*
 * Shows a repair screen that reschedules every reminder when its primary button is pressed and, on
 * API 31 and above, checks exact-alarm permission first. checkAlarmPermission runs at the end of
 * onViewCreated and again whenever an activity started through permissionLauncher returns. When
 * permission is held (or the API is below 31) and repairRequested is 1, it starts
 * ResetAllAlarmsService in the foreground with repair=1. repairRequested comes from the
 * needPermission argument and is reset to 0 by goBack and onDestroy. The back icon, the secondary
 * button and the system back callback all route through goBack.
 */
package app.settings

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import android.window.OnBackInvokedCallback
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compat.viewBinding
import com.daltedex.reminderflex.R
import app.ui.binding.RepairHistoryBindingImpl as FragmentSettingRepairBinding
import com.daltedex.reminderflex.model.rescheduleAllReminders
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class RepairFragment : Fragment() {

    val binding: FragmentSettingRepairBinding by viewBinding()
    /**
     * Kept only on API 33 and above, so onViewCreated can replace an earlier callback and
     * onDestroy can unregister it from the activity's dispatcher.
     */
    var backCallback: OnBackInvokedCallback? = null

    var alarmManager: AlarmManager? = null
    /**
     * Set to 1 only when the fragment was opened with needPermission=1; checkAlarmPermission
     * starts the reset service only while it is 1, so clearing it in goBack and onDestroy stops a
     * late permission result from starting it.
     */
    @JvmField
    var repairRequested = 0

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires; the result code is ignored and permission is simply checked
     * again.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        checkAlarmPermission()
    }

    /**
     * Either prompts for exact-alarm permission or starts the reset service. Example: on API 30
     * with repairRequested 1, the service starts with no dialog. On API 33 without permission,
     * only the dialog shows, and the service waits for the next check after permissionLauncher
     * returns.
     */
    fun checkAlarmPermission() {
        val imageView = ImageView(activity)
        imageView.setImageResource(R.drawable.alarm_permission)
        val manager = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager = manager

        // canScheduleExactAlarms exists only from API 31, so older versions go straight to the
        // repairRequested test.
        if (SDK_INT >= 31) {
            if (!manager.canScheduleExactAlarms()) {
                // Both buttons get an AlarmPermissionDialogListener sharing the same illustration
                // ImageView, kind 1 for the positive button and 0 for the negative one.
                // setCancelable(false) is applied to the shown dialog, so back or an outside tap
                // cannot dismiss it without a button choice.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.permission12a)
                    .setMessage(R.string.permission12b)
                    .setView(imageView)
                    .setPositiveButton(R.string.moveto_settings,
                        AlarmPermissionDialogListener(imageView, this, 1))
                    .setNegativeButton(R.string.cancel,
                        AlarmPermissionDialogListener(imageView, this, 0))
                    .show().setCancelable(false)
            } else if (repairRequested == 1) {
                val intent = Intent(
                    activity,
                    ResetAllAlarmsService::class.java
                ).putExtra("repair", 1)
                requireActivity().startForegroundService(intent)
            }
        } else {
            if (repairRequested == 1) {
                val intent = Intent(
                    activity,
                    ResetAllAlarmsService::class.java
                ).putExtra("repair", 1)
                requireActivity().startForegroundService(intent)
            }
        }
    }

    /**
     * Clears repairRequested first. If no back-stack entries remain (count 0), it finishes the
     * host activity; otherwise it pops one entry.
     */
    fun goBack() {
        repairRequested = 0
        if (activity?.supportFragmentManager?.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_setting_repair, container, false)

    /**
     * The API 33 callback is registered on the activity's dispatcher rather than the fragment's,
     * so it is unregistered here to stop it calling goBack on a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        repairRequested = 0
        if (SDK_INT >= 33) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        // Only an explicit needPermission of 1 arms the service start; with missing arguments,
        // repairRequested stays 0.
        if (arguments?.getInt("needPermission") == 1) {
            repairRequested = 1
        }

        // In the updateItems preferences, a showDeleteDuplicateSwitch of 1 shows the toggle; any
        // other value, including a missing one, hides it. Any nonzero showDeleteDuplicateMenu
        // starts the toggle checked, and PreferenceToggleListener2 with kind 4 handles later
        // changes.
        val switchPref = activity?.getSharedPreferences("updateItems", Context.MODE_PRIVATE)
        if (switchPref?.getInt("showDeleteDuplicateSwitch", 0) != 1) {
            binding.toggleSwitch.visibility = View.GONE
        } else {
            binding.toggleSwitch.visibility = View.VISIBLE
        }
        if (switchPref?.getInt("showDeleteDuplicateMenu", 0) != 0) {
            binding.toggleSwitch.isChecked = true
        }
        binding.toggleSwitch.setOnCheckedChangeListener(
            PreferenceToggleListener2(switchPref, 4)
        )

        binding.backIcon.setOnClickListener { view1 -> goBack() }
        // On API 33 and above, back goes through OnBackInvokedDispatcher, and any earlier callback
        // is unregistered before the new one is registered, so re-created views don't stack
        // callbacks. Below 33, the callback is tied to this fragment's lifecycle.
        if (SDK_INT >= 33 && isAdded) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            backCallback = OnBackInvokedCallback { goBack() }
            requireActivity().onBackInvokedDispatcher
                .registerOnBackInvokedCallback(PRIORITY_DEFAULT, backCallback!!)
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) { goBack() }
        }
        binding.secondaryButton.setOnClickListener { view1 -> goBack() }
        // Writes showDeleteDuplicateMenu=1 before rescheduling, so the toggle starts checked the
        // next time the view is created.
        binding.primaryButton.setOnClickListener {
            val editor = switchPref?.edit()
            editor?.putInt("showDeleteDuplicateMenu", 1)
            editor?.apply()
            // Reschedule all reminders, then report on the main thread and close
            lifecycleScope.launch(Dispatchers.IO) {
                // The reschedule runs on the IO dispatcher, while the toast and goBack are posted
                // to the main looper because both touch the UI. goBack is queued 500 ms after the
                // toast.
                rescheduleAllReminders()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { Toast.makeText(activity, "修復完了", Toast.LENGTH_LONG).show() }
                mainHandler.postDelayed({ goBack() }, 500)
            }
        }

        val imageView = ImageView(activity)
        imageView.setImageResource(R.drawable.alarm_permission)
        alarmManager = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        checkAlarmPermission()
    }

    /**
     * The repair that ActionClickListener6 kind 9 starts: the same work as primaryButton's
     * coroutine (reschedule every reminder on IO, report on the main thread, then close).
     */
    class RepairSetupContinuation(private val fragment: RepairFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
        /**
         * The withContext block ends with an explicit Unit, so invoke completes once both posts
         * are queued, not once the toast shows or goBack runs.
         */
        override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
            rescheduleAllReminders()
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post { Toast.makeText(fragment.activity, "修復完了", Toast.LENGTH_LONG).show() }
            mainHandler.postDelayed({ fragment.goBack() }, 500)
            Unit
        }
    }
}
