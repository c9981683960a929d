/*
 * Runs the backup settings screen: it restores the saved auto-backup choice into a switch, two
 * toggle groups and a label, wires click listeners, and schedules or cancels backup work through
 * WorkManager. The saved choice is one Long on the User record with id 1, written by
 * startAutoBackupWorker and stopAutoBackup and read back in onViewCreated, so those three must
 * agree on its codes. Drive backups first launch a Google sign-in through signInLauncher, which is
 * registered as a property initializer so it exists before the fragment starts, as the Activity
 * Result API requires. On API 33 and up, back presses go to navigateBack.
 */
package app.settings

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltedex.reminderflex.R
import app.ui.binding.BackupSettingsBinding
import app.compat.viewBinding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.BackupGdriveWork
import com.daltedex.reminderflex.receiver.BackupLocalWork
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.Drive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SettingBackupFragment : Fragment() {

    val binding: BackupSettingsBinding by viewBinding()
    var backCallback: OnBackInvokedCallback? = null
    /**
     * Request code that onRequestPermissionsResult accepts; its current value also picks the
     * branch there, so 1001 starts a one-time local backup, 1002 schedules auto backup and 1003
     * stops it.
     */
    @JvmField
    var permissionRequestCode = 1001
    /**
     * Backup period in days, used directly as the periodic work interval; added to extraDays it
     * forms the stored code, e.g. 7 with extraDays 100 gives 107, which onViewCreated shows as
     * weekly Drive.
     */
    @JvmField
    var intervalDays = 1L
    @JvmField
    var extraDays = 0L //gdrive is counted as extra
    @JvmField
    var signInClient: GoogleSignInClient? = null
    @JvmField
    var driveService: Drive? = null
    //Logged in with Google Account
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleSignInCallback(this))

    /**
     * Builds a client asking for the account email and the drive.file scope, keeps it in
     * signInClient and launches its sign-in intent; the result is handled by GoogleSignInCallback
     * through signInLauncher.
     */
    fun startGoogleSignIn() {
        val signInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .build()

        signInClient = GoogleSignIn.getClient(requireActivity(), signInOptions)
        signInClient?.let {
            val intent = it.signInIntent
            signInLauncher.launch(intent)
        }
    }

    fun startAutoBackupWorker() {
        val totalDays = intervalDays + extraDays

        // Only a sum above 100 starts sign-in, while the branch below picks Drive work for
        // anything not under 100, so a sum of exactly 100 schedules Drive work without a sign-in.
        if (totalDays > 100) {
            startGoogleSignIn()
        }

        // Both branches repeat every intervalDays days, not every totalDays, and both pass autoL =
        // 1 to the worker; only the local one waits 30 minutes before its first run.
        val workRequest = if (totalDays < 100) {
            // Local backup
            PeriodicWorkRequestBuilder<BackupLocalWork>(intervalDays, TimeUnit.DAYS)
                .setInputData(workDataOf("autoL" to 1))
                .setInitialDelay(30, TimeUnit.MINUTES)
                .build()
        } else {
            // Google Drive backup
            PeriodicWorkRequestBuilder<BackupGdriveWork>(intervalDays, TimeUnit.DAYS)
                .setInputData(workDataOf("autoL" to 1))
                .build()
        }

        val workManager = WorkManager.getInstance(requireActivity().applicationContext)

        // Local and Drive jobs share the unique name backupLocalAuto, and CANCEL_AND_REENQUEUE
        // drops any earlier schedule, so changing the period or destination leaves a single
        // periodic job.
        workManager.enqueueUniquePeriodicWork(
            "backupLocalAuto",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            workRequest
        )
        // Storing the sum rather than intervalDays is what lets onViewCreated tell local codes (1,
        // 7, 30) from Drive codes (101, 107, 130).
        lifecycleScope.launch {
            ObjectBox.saveAutoBackupL(totalDays.toLong())
        }

    }
    /**
     * REPLACE cancels a one-time backup still pending under backuplocal and queues a fresh one, so
     * repeated taps do not stack runs.
     */
    fun startLocalBackup() {
        val startOnceBackup = OneTimeWorkRequestBuilder<BackupLocalWork>().build()
        val workManager = WorkManager.getInstance(requireActivity().applicationContext)
        workManager.enqueueUniqueWork("backuplocal", ExistingWorkPolicy.REPLACE, startOnceBackup)
    }

    /**
     * Cancels the periodic job by the same unique name startAutoBackupWorker uses and stores 0,
     * which onViewCreated reads as off.
     */
    fun stopAutoBackup() {
        WorkManager.getInstance(requireActivity().applicationContext).cancelUniqueWork("backupLocalAuto")
        lifecycleScope.launch {
            ObjectBox.saveAutoBackupL(0L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_setting_backup, container, false)
    }

    /**
     * Pops this screen when the activity's back stack has entries and finishes the activity when
     * it is empty; if the fragment is detached, activity is null and neither call runs.
     */
    fun navigateBack() {
        val fragmentCount = activity?.supportFragmentManager?.backStackEntryCount

        if (fragmentCount != null && fragmentCount != 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * Unregisters the API 33+ callback added in onViewCreated so the activity stops routing back
     * gestures to navigateBack on a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == permissionRequestCode) {
            // An empty result array is treated as a denial.
            // Both of the first two results must be granted, so the request has to ask for at
            // least two permissions together.
            if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //proceed to this request
                when(requestCode){
                    // requestCode equals permissionRequestCode here, so the branch taken depends
                    // on the value that field holds when the result arrives.
                    1001->startLocalBackup()
                    1002-> startAutoBackupWorker()
                    1003-> stopAutoBackup()
                }
            } else {
               //message to inform why
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val dialogBuilder = AlertDialog.Builder(requireActivity())
                    dialogBuilder.setMessage(R.string.need_permission)
                    dialogBuilder.setPositiveButton(R.string.ok,DialogConfirmListener(this, 1))
                    dialogBuilder.setNegativeButton(R.string.later, DismissClickListener(3))
                    val dialog = dialogBuilder.create()
                    dialog.show()
                } else {
                    val dialogBuilder = AlertDialog.Builder(requireActivity())
                    dialogBuilder.setMessage(R.string.need_permission2)
                    dialogBuilder.setPositiveButton(R.string.ok,ActionDialogClickListener(this, 2))
                    dialogBuilder.setNegativeButton(R.string.later, DismissClickListener(3))
                    val dialog = dialogBuilder.create()
                    dialog.show()
                }

            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

      binding.lifecycleOwner = viewLifecycleOwner
      // Expects a User with id 1; autoBackupL is 0 when auto backup is off, otherwise a code
      // written by startAutoBackupWorker.
      val userObject = ObjectBox.store.boxFor(User::class.java).get(1)
      val backupSetting : Long = userObject.autoBackupL

      // A launch extra goHowto of 4 shows a notice that cannot be dismissed by tapping outside it;
      // a missing extra reads as 0 and shows nothing.
      if(activity?.intent?.getIntExtra("goHowto", 0) == 4){
           androidx.appcompat.app.AlertDialog.Builder(requireActivity())
               .setTitle(R.string.autoback_isoff)
               .setMessage(R.string.turnon_again)
               .setPositiveButton(R.string.ok,DismissClickListener(3))
               .show().setCancelable(false)
      }

      binding.autoBackupSwitch.isChecked = backupSetting !=0L

        // For example, 107 checks Weekly and Drive and shows the weekly Drive label. 0 and unknown
        // codes fall to else, which resets the toggles to daily and local but leaves
        // durationLabel's text unchanged.
        when (backupSetting) {
            1L->{
                binding.frequencyToggle.check(R.id.buttonDaily)
                binding.driveToggle.check(R.id.buttonDownload)
                binding.durationLabel.text = getString(R.string.dailyd)
            }
            7L-> {
                binding.frequencyToggle.check(R.id.buttonWeekly)
                binding.driveToggle.check(R.id.buttonDownload)
                binding.durationLabel.text =getString(R.string.weeklyd)
            }
            30L->{
                binding.frequencyToggle.check(R.id.buttonMonthly)
                binding.driveToggle.check(R.id.buttonDownload)
                binding.durationLabel.text =getString(R.string.monthlyd)
            }
            101L->{
                binding.frequencyToggle.check(R.id.buttonDaily)
                binding.driveToggle.check(R.id.buttonGdrive)
                binding.durationLabel.text =getString(R.string.dailyg)
            }
            107L->{
                binding.frequencyToggle.check(R.id.buttonWeekly)
                binding.driveToggle.check(R.id.buttonGdrive)
                binding.durationLabel.text =getString(R.string.weeklyg)
            }
            130L->{
                binding.frequencyToggle.check(R.id.buttonMonthly)
                binding.driveToggle.check(R.id.buttonGdrive)
                binding.durationLabel.text =getString(R.string.monthlyg)
            }
            else -> {
                binding.frequencyToggle.check(R.id.buttonDaily)
                binding.driveToggle.check(R.id.buttonDownload)
            }
        }

        // While auto backup is on, the choice toggles are hidden and the saved schedule shows only
        // through durationLabel.
        if(backupSetting!=0L){
            binding.frequencyToggle.visibility = View.GONE
            binding.driveToggle.visibility = View.GONE
        }else{
            binding.frequencyToggle.visibility = View.VISIBLE
            binding.driveToggle.visibility = View.VISIBLE
        }

        binding.backupIcon.setOnClickListener(StoragePermissionClickListener(this,2))

        // Any earlier callback is unregistered before the new one is added, so recreating the view
        // does not leave several callbacks that each call navigateBack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            backCallback = OnBackInvokedCallback { navigateBack() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            // Below API 33 the callback is tied to this fragment's lifecycle, so the dispatcher
            // removes it when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this, onBackPressed = SignOutCallback(this, 1)
            )
        }
        binding.driveLabel.setOnClickListener(SettingsClickListener2(this,0))
        binding.backupLabel.setOnClickListener(StoragePermissionClickListener(this,0))
        // Handle switch change
        binding.autoBackupSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 1))

        binding.restoreLabel.setOnClickListener(StoragePermissionClickListener(this,1))
        binding.dailyLabel.setOnClickListener(SettingsClickListener2(this,1))

    }
}
