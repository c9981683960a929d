/*
 * Screen for choosing the default repeat setting held on the User with id 1 in ObjectBox.
 * onViewCreated fills the option texts from string resources, gives each row an
 * OptionClickListener3 or SettingsItemClickListener with an index, tints linkText from two
 * shared-preference flags, and restores the spinner and number field from the user's defRep and
 * defRepNum. Choosing a spinner unit caps the number field's length and writes a code into the
 * invisible valueText. setSV saves through ObjectBox.saveDRep and then pops the back stack; back
 * navigation also pops, or finishes the activity when nothing is stacked.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compat.CompatUtils
import com.daltedex.reminderflex.R
import app.ui.binding.RepeatBinding as FragmentSettingRepeat2Binding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class SettingRepeat2Fragment : Fragment() {

    /**
     * onCreateView inflates the layout itself, so this delegate is first read in onViewCreated,
     * after the view exists.
     */
    val binding: FragmentSettingRepeat2Binding by CompatUtils.viewBinding(this)
    /**
     * onStop checks isInitialized before dismissing, since this class never assigns it.
     */
    lateinit var proSnack: Snackbar
    /**
     * Kept so the same callback object can be unregistered on API 33+, both on view recreation and
     * in onDestroy.
     */
    var backCallback: OnBackInvokedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting_repeat2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding observers follow the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        val settingsTitle: String = getString(R.string.repeat)

        val defaultValueText = getString(R.string.default_value)

        // Header: "<repeat> <default_value>"
        val headerFullText = settingsTitle + " " + defaultValueText
        binding.headerText.text = headerFullText

        binding.image.setOnClickListener(OptionClickListener3(this, 3))
        // On API 33+ the platform dispatcher is used; any earlier callback is unregistered first
        // so a recreated view does not leave two callbacks on the activity. Below 33 the androidx
        // dispatcher is tied to this fragment's lifecycle and drops the callback by itself.
        if (Build.VERSION.SDK_INT >= 33 && isAdded) {
            backCallback?.let { requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
            backCallback = OnBackInvokedCallback { safePopBackStack() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) { safePopBackStack() }
        }
        binding.optionLayout.setOnClickListener(OptionClickListener3(this, 1))

        val repeatNote: String = getString(R.string.everyweek_on_same)
        val hintText: String = getString(R.string.every2week_on_same)

        val titleMonth1: String = getString(R.string.everymonthon1) + getString(R.string.specific_day)
        val subtitleMonth2: String =
            getString(R.string.everymonthon2) + getString(R.string.specific_day)
        val detailMonth3: String = getString(R.string.everymonthon3) + getString(R.string.specific_day)

        val labelMonth4: String = getString(R.string.everymonthon4) + getString(R.string.specific_day)
        val statusMonth: String = getString(R.string.everymonth_on_same)
        val usageYear: String = getString(R.string.everyyear_on_same)


        binding.noteText.text = repeatNote
        binding.hintText.text = hintText
        binding.titleText.text = titleMonth1
        binding.subtitleText.text = subtitleMonth2
        binding.detailText.text = detailMonth3
        binding.labelText.text = labelMonth4
        binding.statusText.text = statusMonth
        binding.timeText.text = usageYear
        // valueText holds the unit code set by the spinner listener and is not meant to be seen.
        binding.valueText.visibility = View.INVISIBLE


        // Both flags default to false when unset; if either is true linkText turns navy, otherwise
        // grey, and both are also handed to ReminderClickListener.
        val customTimeUsed = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
            .getBoolean("bxepx53sder", false)
        val customRepetitionUsed =
            requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
                .getBoolean("trybx53sder", false)

        if (customTimeUsed || customRepetitionUsed) {
            binding.linkText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tick_navy
                )
            )
        } else {
            binding.linkText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.lightgrey
                )
            )
        }

        // Each listener gets this fragment plus an index; the index picks which action that
        // listener runs.
        binding.footerText.setOnClickListener(SettingsItemClickListener(this, 2))
        binding.errorText.setOnClickListener(OptionClickListener3(this, 2))
        binding.helpText.setOnClickListener(SettingsItemClickListener(this, 4))
        binding.noteText.setOnClickListener(OptionClickListener3(this, 4))
        binding.statusText.setOnClickListener(SettingsItemClickListener(this, 5))
        binding.timeText.setOnClickListener(OptionClickListener3(this, 5))
        binding.titleText.setOnClickListener(SettingsItemClickListener(this, 6))
        binding.subtitleText.setOnClickListener(OptionClickListener3(this, 6))
        binding.detailText.setOnClickListener(SettingsItemClickListener(this, 7))
        binding.labelText.setOnClickListener(SettingsItemClickListener(this, 0))
        binding.hintText.setOnClickListener(OptionClickListener3(this, 0))

        // Reads the User with id 1; a null defRepNum falls back to 2 for the number field.
        val user = ObjectBox.store.boxFor(User::class.java).get(1L)
        val defRep = user.defRep
        val defRepNum = user.defRepNum ?: 2
        binding.inputField.setText(defRepNum.toString())

        binding.linkText.setOnClickListener(
            ReminderClickListener(
                customTimeUsed, customRepetitionUsed, this, 2
            )
        )

        val spinner = binding.spinnerForDays
        val adapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.one_to_five, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // Maps the saved defRep code to a spinner position; for example defRep 33 selects position
        // 1, and any code not listed falls back to position 0.
        if (defRep == 12 || defRep == 13 || defRep == 14 || defRep == 15 || defRep == 16 || defRep == 32) {
            spinner.setSelection(0)
        } else if (defRep == 21 || defRep == 33) {
            spinner.setSelection(1)
        } else if (defRep == 17 || defRep == 18 || defRep == 19 || defRep == 34) {
            spinner.setSelection(2)
        } else if (defRep == 35) {
            spinner.setSelection(3)
        } else {
            spinner.setSelection(0)
        }

        // Set a listener to handle the spinner item selection
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // For an ArrayAdapter the id equals the position, so ids 0 to 3 match the spinner
                // rows; position 0 and anything unexpected keep the code "32".
                var postSv = "32"
                when (id) {
                    0L -> {
                        binding.inputField.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                    }

                    // Filters act only on later edits, so text already too long for the new limit
                    // is replaced by "2" first. Example: "120" at position 1 becomes "2", and the
                    // field then accepts at most two digits.
                    1L -> {
                        if (binding.inputField.text.length >= 3) binding.inputField.text =
                            SpannableStringBuilder("2")
                        binding.inputField.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                        postSv = "33"
                    }

                    2L -> {
                        if (binding.inputField.text.length >= 3) binding.inputField.text =
                            SpannableStringBuilder("2")
                        binding.inputField.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                        postSv = "34"
                    }

                    // Position 3 allows one digit, so any text of two or more digits, such as
                    // "15", is reset to "2".
                    3L -> {
                        if (binding.inputField.text.length >= 2) binding.inputField.text =
                            SpannableStringBuilder("2")
                        binding.inputField.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                        postSv = "35"
                    }

                    else -> {
                        binding.inputField.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                    }
                }
                // Focus is cleared so the field does not keep editing after the unit changes.
                binding.inputField.clearFocus()
                binding.valueText.text = postSv
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Keyboard actions on the number field go to SearchActionListener with index 2 and the
        // input method manager, which it can use to close the keyboard.
        binding.inputField.setOnEditorActionListener(
            SearchActionListener(
                2,
                this,
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            )
        )
        // actionLayout uses index 1 of SettingsItemClickListener, separate from the row indices
        // above.
        binding.actionLayout.setOnClickListener(SettingsItemClickListener(this, 1))
    }

    /**
     * Dismissing here keeps a shown snackbar from outliving the visible screen.
     */
    override fun onStop() {
        super.onStop()
        if (::proSnack.isInitialized) {
            proSnack.dismiss()
        }
    }


    /**
     * Only API 33+ registers with the platform dispatcher, so only there is an unregister needed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= 33 && backCallback != null) {
            requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallback!!)
        }
    }

    /**
     * With zero back-stack entries this screen is the root, so the activity finishes; when
     * detached, count is null and the safe calls do nothing.
     */
    fun safePopBackStack() {
        val count = activity?.supportFragmentManager?.backStackEntryCount
        if (count == 0) {
            activity?.finish()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Same as setSV; both names lead to one implementation.
     */
    fun setSv(select: Int, number: Int?) = setSV(select, number)

    fun setSV(select: Int, number: Int?) {
        // The pop runs only after saveDRep returns, so the previous screen appears once the save
        // is done; if the fragment is detached by then, the safe call skips the pop.
        lifecycleScope.launch {
            ObjectBox.saveDRep(select, number)
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
