/*
 * Offers one of up to three values to store with ObjectBox.setTimePickType, then returns to the
 * previous screen. Each option is reached through both its label and its icon, which map to 0, 1
 * and 2. The third row appears only when two stored flags are both false and a stored counter is
 * not 1. Back presses and the trailing icon leave without saving, using the same version-dependent
 * dispatcher setup as EditSettingsFragment.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ListItemBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import kotlinx.coroutines.launch
import app.compat.viewBinding

class SettingTimepicktypeFragment : Fragment() {

    /**
     * Kept only for unregistering in onDestroy, and null below Android 13.
     */
    var backCallback: OnBackInvokedCallback? = null

    val binding: ListItemBinding by viewBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_setting_timepicktype, container, false)

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    it
                )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.trailingIcon.setOnClickListener {
            goBack()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            backCallback = OnBackInvokedCallback {
                goBack()
            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(
                this
            ) {
                goBack()
            }
        }

        // The label and icon of each row pass the same value, so a tap on either saves the same
        // choice.
        binding.subtitleLabel.setOnClickListener {
            setPick(0)
        }
        binding.leadingIcon.setOnClickListener {
            setPick(0)
        }
        binding.footerLabel.setOnClickListener {
            setPick(1)
        }
        binding.endIcon.setOnClickListener {
            setPick(1)
        }

        // Flags read from two separate preference files; if either is true, the third option is
        // hidden.
        val firstTimeOn =
            requireActivity().getSharedPreferences("G9fe5b6tizrx", android.content.Context.MODE_PRIVATE)
                .getBoolean("bxepx53sder", false)
        val secondTimeOn =
            requireActivity().getSharedPreferences("d724dufr3Z", android.content.Context.MODE_PRIVATE)
                .getBoolean("trybx53sder", false)
        if (firstTimeOn || secondTimeOn) {
            binding.titleLabel.visibility = View.GONE
            binding.startIcon.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            // With no activity attached, prefs is null and the comparison is false, so the third
            // option is shown.
            val prefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            if (prefs?.getInt("userGamedMoreThanOnce", 0) == 1) {
                binding.titleLabel.visibility = View.GONE
                binding.startIcon.visibility = View.GONE
                binding.divider.visibility = View.GONE
            } else {
                binding.titleLabel.visibility = View.VISIBLE
                binding.startIcon.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE

                // Listeners for value 2 are attached only in this branch, so when the row is
                // hidden its views have no click handler.
                binding.titleLabel.setOnClickListener {
                    setPick(2)
                }
                binding.startIcon.setOnClickListener {
                    setPick(2)
                }
            }
        }
    }

    /**
     * Leaves without saving: pops one back-stack entry when any exist, and otherwise finishes the
     * activity.
     */
    fun goBack() {
        val back = activity?.supportFragmentManager?.backStackEntryCount
        if (back != null && back != 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * The pop runs after setTimePickType returns inside the coroutine, so the screen closes only
     * once the value is stored; lifecycleScope cancels the coroutine if the fragment is destroyed
     * first.
     */
    fun setPick(amount: Int) {
        lifecycleScope.launch {
            ObjectBox.setTimePickType(
                amount
            )
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
