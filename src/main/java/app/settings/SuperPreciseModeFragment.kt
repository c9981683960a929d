/*
 * Edits five on/off flags stored on the User entity with id 1. onViewCreated copies each stored
 * flag into both a currentOption and a savedOption field and checks the matching switch; the
 * switch listeners then change only the savedOption fields. handleBackPressed is reached from the
 * back button, the done button and system back. It compares the two sets of fields: when any
 * differs it writes the savedOption values through ObjectBox.saveSPM and starts
 * ResetAllAlarmsService in repair mode, and when none differ it leaves the screen.
 */
package app.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService
import app.ui.binding.SettingsScreenBinding as FragmentSettingSuperPreciseModeBinding
import app.compat.viewBinding
import kotlinx.coroutines.launch

class SuperPreciseModeFragment : Fragment() {

  val binding: FragmentSettingSuperPreciseModeBinding by viewBinding()

  var backCallback: OnBackInvokedCallback? = null
  /**
   * Values as loaded from the User in onViewCreated; nothing else in this class assigns them, so
   * they are the baseline for change detection.
   */
  var currentOptionA = 0
  var currentOptionB = 0
  var currentOptionC = 0
  var currentOptionD = 0
  var currentOptionE = 0
  /**
   * The user's choices: each switch listener sets its field to 1 or 0, and these are the values
   * passed to saveSPM.
   */
  var savedOptionA = 0
  @JvmField
  var savedOptionB = 0
  var savedOptionC = 0
  @JvmField
  var savedOptionD = 0
  @JvmField
  var savedOptionE = 0
  /** Set by CheckedToggleListener to 1 or 0 with its switch; only held here, not saved. */
  @JvmField var firstSwitchValue = 0
  @JvmField var secondSwitchValue = 0

  /**
   * Worked case: a stored notify of 0 with the switch turned on gives savedOptionA 1, the
   * comparison is true and the save runs; that path returns after launching the coroutine without
   * touching the back stack, so popping or finishing happens only when all five pairs match.
   */
  fun handleBackPressed() {

    // Reset alarms if there's a change
    if (
      currentOptionA != savedOptionA ||
        currentOptionB != savedOptionB ||
        currentOptionC != savedOptionC ||
        currentOptionD != savedOptionD ||
        currentOptionE != savedOptionE
    ) {
      // saveSPM completes before startAlarmRepair inside the coroutine, so the service starts only
      // after the new values are written.
      lifecycleScope.launch {
        ObjectBox.saveSPM(
          savedOptionA,
          savedOptionB,
          savedOptionC,
          savedOptionD,
          savedOptionE,
        )
        startAlarmRepair()
      }
      return
    }

    val entryCount = activity?.supportFragmentManager?.backStackEntryCount
    if (entryCount == null || entryCount == 0) {
      activity?.finish()
    } else {
      activity?.supportFragmentManager?.popBackStack()
    }
  }

  // If we need to start a new service and pass it data, we use the following notation:
  fun startAlarmRepair() {
    // The service is started with the extra repair set to 1.
    val alarmIntent = Intent(activity, ResetAllAlarmsService::class.java)
    alarmIntent.putExtra("repair", 1)
    requireActivity().startForegroundService(alarmIntent)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_setting_super_precise_mode, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()

    // The activity's dispatcher holds the callback until it is removed, so it must be unregistered
    // here or back would keep calling into this destroyed fragment.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      backCallback?.let {
        requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setLifecycleOwner(viewLifecycleOwner)

    // For the back button
    binding.backButton.setOnClickListener { handleBackPressed() }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
      backCallback = OnBackInvokedCallback { handleBackPressed() }
      requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
        backCallback!!,
      )
    } else {
      requireActivity()
        .onBackPressedDispatcher
        .addCallback(
          this,
          object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
              handleBackPressed()
            }
          },
        )
    }

    // Each spm field is nullable; a null one leaves both of its option fields at 0 and its switch
    // unchecked.
    val userObjectBox =
      ObjectBox.store.boxFor(User::class.java).get(1) as User
    val userSPMNotify = userObjectBox.spmNotify
    val userSPMTTS = userObjectBox.spmTTS
    val userSPMAlarm = userObjectBox.spmAlarm
    val userSPMSnooze = userObjectBox.spmSnooze
    val userSPMAdv = userObjectBox.spmAdv
    if (userSPMNotify != null) {
      currentOptionA = userSPMNotify
      savedOptionA = userSPMNotify
    }
    if (userSPMTTS != null) {
      currentOptionB = userSPMTTS
      savedOptionB = userSPMTTS
    }
    if (userSPMAlarm != null) {
      currentOptionC = userSPMAlarm
      savedOptionC = userSPMAlarm
    }
    if (userSPMSnooze != null) {
      currentOptionD = userSPMSnooze
      savedOptionD = userSPMSnooze
    }
    if (userSPMAdv != null) {
      currentOptionE = userSPMAdv
      savedOptionE = userSPMAdv
    }
    // Only a stored value of exactly 1 checks a switch, so a stored 2 leaves the switch off while
    // both fields hold 2. These switches are set before their listeners are attached below, so the
    // initial checks do not change the savedOption fields.
    if (userSPMNotify != null && userSPMNotify == 1) {
      binding.notifySwitch.isChecked = true
    }
    if (userSPMTTS != null && userSPMTTS == 1) {
      binding.ttsSwitch.isChecked = true
    }
    if (userSPMAlarm != null && userSPMAlarm == 1) {
      binding.alarmSwitch.isChecked = true
    }
    if (userSPMSnooze != null && userSPMSnooze == 1) {
      binding.snoozeSwitch.isChecked = true
    }
    if (userSPMAdv != null && userSPMAdv == 1) {
      binding.advSwitch.isChecked = true
    }
    binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        savedOptionA = 1
      } else {
        savedOptionA = 0
      }
    }
    binding.ttsSwitch.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        savedOptionB = 1
      } else {
        savedOptionB = 0
      }
    }
    binding.alarmSwitch.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        savedOptionC = 1
      } else {
        savedOptionC = 0
      }
    }
    binding.snoozeSwitch.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        savedOptionD = 1
      } else {
        savedOptionD = 0
      }
    }
    binding.advSwitch.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        savedOptionE = 1
      } else {
        savedOptionE = 0
      }
    }

    binding.doneButton.setOnClickListener { handleBackPressed() }

    // Records the first visit: userCameSPMPage in the updateItems preferences goes from 0 to 1 and
    // then stays at 1; apply writes it in the background.
    val sharedPrefs = requireActivity().getSharedPreferences("updateItems", AppCompatActivity.MODE_PRIVATE)
    var mark = sharedPrefs.getInt("userCameSPMPage", 0)
    if (mark == 0) {
      val editor = sharedPrefs.edit()
      editor.putInt("userCameSPMPage", 1)
      editor.apply()
    }
  }
}
