/*
 * Edits the default set time, a number of minutes stored on the User record with id 1. On load, a
 * whole number of hours is shown as hours, with the unit spinner set to match, and any other value
 * is shown as minutes. Two boolean preference flags decide whether the row shows a pro lock
 * overlay and greyed colours. They are also passed to ReminderClickListener, which handles taps on
 * the row and submits. Back handling is registered in onViewCreated and, on API 33 and later,
 * removed in onDestroy.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.compat.CompatUtils
import app.ui.binding.TimeUnitBaseBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import com.google.android.material.snackbar.Snackbar

class SetTimeFragment : Fragment(R.layout.fragment_setting_settime) {

    val binding19: TimeUnitBaseBinding by CompatUtils.viewBinding(this)
    lateinit var proSnack: Snackbar
    private var backPressedCallback: OnBackInvokedCallback? = null

    fun dismissSettings() {
        // When the fragment is detached, null != 0 holds, so the pop branch runs through safe
        // calls and has no effect.
        if (activity?.supportFragmentManager?.backStackEntryCount != 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * The set button (FocusClickListener2 variant 1): saves the entered time through the same
     * pro-checked listener as the time row, so locked users get the pro snackbar instead.
     */
    fun onSubmit() {
        // Both flags are read again on every submit rather than taken from onViewCreated, so any
        // change to those preferences since the view was built is used.
        val isPurchased = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
        val tryPro = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
        ReminderClickListener(isPurchased, tryPro, this, 3).onClick(binding19.saveButton)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backPressedCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // proSnack is lateinit and may never have been assigned; reading it uninitialised would
        // throw, so it is dismissed only when it exists.
        if (::proSnack.isInitialized) {
            proSnack.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding19.lifecycleOwner = viewLifecycleOwner

        binding19.titleText.text = getString(R.string.settime) + " " + getString(R.string.default_value)


        binding19.unitText.visibility = View.INVISIBLE




        binding19.backButton.setOnClickListener(FocusClickListener2(this, 0))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            // An earlier callback from a previous view of this fragment is removed first, so a
            // recreated view does not leave two callbacks registered.
            backPressedCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            backPressedCallback = OnBackInvokedCallback {
                dismissSettings()
            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backPressedCallback!!
            )
        } else {
            // The callback is owned by this fragment's lifecycle, so the dispatcher drops it when
            // the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                dismissSettings()
            }
        }


        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding19.setTimeEdit.setOnEditorActionListener(SearchActionListener(3, this, imm))

        // Assumes the User with id 1 exists; the non-null assertion throws if the box has no such
        // entry.
        val user = ObjectBox.store.boxFor(User::class.java)[1L] as User?
        val savedSetTime = user!!.defSettime

        var setValue = if (savedSetTime != null && savedSetTime != 0 )
            savedSetTime
        else
            0

        // a whole number of hours is shown in hours, anything else in minutes
        val remainder: Int
        // For 120, remainder is 0, so the field shows 2 and hours are selected below. For 90,
        // remainder is 30 and 90 is shown in minutes. For 45, or a null or 0 setting, remainder is
        // forced to 1, so the value stays in minutes.
        if (setValue >= 60) {
            remainder = setValue % 60
            if (remainder == 0) {
                setValue /= 60
            }
        } else {
            remainder = 1
        }
        binding19.setTimeEdit.setText(SpannableStringBuilder(setValue.toString()))

        binding19.saveButton.setOnClickListener(FocusClickListener2(this, 1))


        val prism = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val isPurchased = prism.getBoolean("bxepx53sder", false)

        val devPrefs = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
        val devPrefshouldProceed = devPrefs.getBoolean("trybx53sder", false)

        // Either flag hides the lock overlay. Otherwise the container and texts are greyed and the
        // overlay is shown on top of the row.
        if (isPurchased || devPrefshouldProceed)
            binding19.proLockView.visibility = View.GONE
        else {
            val blockOutColor = ContextCompat.getColor(requireActivity(), R.color.greyout_btn)
            binding19.setTimeContainer.setBackgroundColor(blockOutColor)

            val turnedOffTextColor = ContextCompat.getColor(requireActivity(), R.color.checkbox_greyout)
                binding19.setTimeLabel.setTextColor(turnedOffTextColor)
                binding19.setTimeEdit.setTextColor(turnedOffTextColor)
            binding19.proLockView.visibility = View.VISIBLE
        }

        binding19.proLockView.setOnClickListener(SettingsNavClickListener(this, 0))

        // The row always gets this listener; it receives both flags, and the locked or unlocked
        // outcome is left to it.
        binding19.setTimeContainer.setOnClickListener(ReminderClickListener(isPurchased, devPrefshouldProceed, this, 3))

        val adapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.array_for_unit2, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding19.spinnerForUnit.adapter = adapter


        // Position 1 of the unit array is hours; any other remainder leaves the spinner on its
        // default item.
        if (remainder == 0)
            binding19.spinnerForUnit.setSelection(1)

        binding19.spinnerForUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, selectedItemPosition: Int, id: Long) {
                    // ArrayAdapter returns the position as the item id, so id 1 is the same hours
                    // entry selected above, and it sets the unit label to "h".
                    val timetype = if (id == 1L)
                        "h"
                    else
                        "m"
                    binding19.unitText.text = timetype
            }

            override fun onNothingSelected(p: AdapterView<*>?) {
                binding19.unitText.text = "m"
            }
        }
    }
}
