package app.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import databinding.FragmentSettingAlerttypeBinding
import delegate.viewBinding
import kotlinx.coroutines.launch

class AlertTypeSettingFragment : Fragment() {

  val binding: FragmentSettingAlerttypeBinding by viewBinding()

  var backCallback: OnBackInvokedCallback? = null

  /**
   * With an empty back stack this fragment is the activity's only screen, so the activity is
   * finished instead of popping nothing.
   */
  fun navigateBack() {
    val entryCount = activity?.supportFragmentManager?.backStackEntryCount
    if (entryCount == null || entryCount == 0) {
      activity?.finish()
    } else {
      activity?.supportFragmentManager?.popBackStack()
    }
  }

  /**
   * Pops only after ObjectBox.setAlertType returns inside the coroutine.
   */
  fun setAlertType(alertTypeId: Int) {
    lifecycleScope.launch {
      ObjectBox.setAlerttype(alertTypeId)
      activity?.supportFragmentManager?.popBackStack()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_setting_alerttype, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()

    // Only the Tiramisu branch of onViewCreated sets backCallback, so older versions have nothing
    // to unregister here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      backCallback?.let {
        requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setLifecycleOwner(viewLifecycleOwner)

    // Current setting text
    binding.alertTypeText.text = "${getString(R.string.alert_type)} ${getString(R.string.default_value)}"

    binding.backButton.setOnClickListener {
      navigateBack()
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
      backCallback = OnBackInvokedCallback { navigateBack() }
      requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
        backCallback!!,
      )
    } else {
      // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
      // destroyed.
      requireActivity().onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            navigateBack()
          }
        },
      )
    }

    binding.firstAlertTypeButton.setOnClickListener { setAlertType(0) }
    binding.secondAlertTypeButton.setOnClickListener { setAlertType(1) }
    binding.thirdAlertTypeButton.setOnClickListener { setAlertType(2) }
    // One helper is shared by both of the following options
    val reminderHelper = ReminderHelper()
    // Buttons four and five store the same ids as buttons one and two, but only once
    // getTextToSpeechData invokes its callback.
    binding.fourthAlertTypeButton.setOnClickListener {
      reminderHelper.getTextToSpeechData(this) { setAlertType(0) }
    }
    binding.fifthAlertTypeButton.setOnClickListener {
      reminderHelper.getTextToSpeechData(this) { setAlertType(1) }
    }
  }
}
