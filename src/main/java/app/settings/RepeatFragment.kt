/*
 * Lets the user choose how a reminder repeats after it fires: repeat off, one of four preset
 * interval and count pairs, or a custom interval and count. The chosen values go into the
 * activity-scoped ReminderViewModel, and then the back stack is popped. onViewCreated first reads
 * two purchase flags from shared preferences and the User with id 1 from ObjectBox. It then
 * relabels the presets from that user's preset string, fills the custom fields and check marks
 * from the view model, and wires the listeners. Every accepting path ends in applyRepeatSettings,
 * which also stores unitMode, so unitMode has to be settled in onViewCreated before any click.
 */
package app.settings

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.daltedex.reminderflex.R
import android.content.Intent
import com.daltedex.reminderflex.activity.BillingActivity
import com.daltedex.reminderflex.activity.SettingsActivity
import com.daltedex.reminderflex.model.ReminderHelper
import app.compat.viewBinding
import app.ui.binding.Repeat1DialogBinding as FragmentRepeat1Binding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderViewModel
import com.daltedex.reminderflex.model.User
import java.util.Locale
import java.util.Objects

class RepeatFragment : Fragment() {
    val binding: FragmentRepeat1Binding by viewBinding()
    /**
     * Starts at 0 for each new fragment instance. applyRepeatSettings writes it to
     * repeatDayOfWeek, and some custom paths multiply the interval by it.
     */
    private var unitMode = 0
    /**
     * Scoped to the host activity, so values written here are still visible to the other screens
     * of that activity after this fragment pops itself.
     */
    val viewModel: ReminderViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_repeat1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's binding expressions follow the view's lifecycle rather than the
        // fragment's, which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        val model = viewModel
        // Both purchase flags default to false when their key has never been written. They are
        // read once here, and the click listeners capture these values.
        val snoozePurchased = requireActivity().getSharedPreferences(
                "G9fe5b6tizrx", Context.MODE_PRIVATE
        )
                .getBoolean("bxepx53sder", false)
        val legacyPurchased = requireActivity().getSharedPreferences(
                "d724dufr3Z", Context.MODE_PRIVATE
        )
                .getBoolean("trybx53sder", false)
        // These labels start hidden. GONE frees the space taken by customNoteText, while INVISIBLE
        // keeps the space of the other views.
        binding.customUnitLabel.visibility = View.INVISIBLE
        binding.customWarningText.visibility = View.INVISIBLE
        binding.limitWarningText.visibility = View.INVISIBLE
        binding.customNoteText.visibility = View.GONE
        // With neither purchase, the custom section is greyed, the unit spinner is removed and the
        // upgrade hint and button appear. Without the spinner, the custom Set paths here never
        // read its selection.
        if (!snoozePurchased && !legacyPurchased) {
            val accentColor = ContextCompat.getColor(requireActivity(), R.color.back_ground_base)
            val greyColor = ContextCompat.getColor(requireActivity(), R.color.checkbox_greyout)
            binding.customSetButton.setBackgroundColor(greyColor)
            binding.customTitleText.setBackgroundColor(accentColor)
            binding.customSubtitleText.setBackgroundColor(accentColor)
            binding.customTitleText.setTextColor(greyColor)
            binding.customSubtitleText.setTextColor(greyColor)
            binding.customCountInput.setTextColor(greyColor)
            binding.customIntervalInput.setTextColor(greyColor)
            binding.customTimesText.setTextColor(greyColor)
            binding.spinnerForUnit.visibility = View.GONE
            binding.upgradeHintText.visibility = View.VISIBLE
            binding.upgradeSettingsButton.visibility = View.VISIBLE
        } else {
            binding.upgradeHintText.visibility = View.GONE
            binding.upgradeSettingsButton.visibility = View.GONE
        }
        // Requires a stored User with id 1, because defSnooSets is read from it directly.
        val user = ObjectBox.store.boxFor(User::class.java).get(1L)
        val defaultSnoozingPresetString = user.defSnooSets
        // change the What to do after snoozing according to default snoozing preset
        var par5min = 5
        var par15min = 15
        var par30min = 30
        var par60min = 60
        var par1 = "6"
        var par2 = "6"
        var par3 = "6"
        var par4 = "6"
        var parab5min = "5"
        var parab15min = "15"
        var parab30min = "30"
        var parab60min = "1"
        // The preset string holds dot-separated pairs of an interval in minutes and a count. The
        // text "5.6.15.6.30.6.60.6." equals the defaults, so for it, for a blank string or without
        // the snooze purchase, the layout's own preset texts and the defaults above stay in use.
        if (snoozePurchased && defaultSnoozingPresetString != null && !defaultSnoozingPresetString.isBlank() && defaultSnoozingPresetString != "5.6.15.6.30.6.60.6.") {
            // This is the only place unitMode becomes 1. Some custom Set paths multiply the
            // interval by it, and applyRepeatSettings passes it on as repeatDayOfWeek.
            unitMode = 1
            var mUnit5 = getString(R.string.min)
            var mUnit15 = getString(R.string.min)
            var mUnit30 = getString(R.string.min)
            var mUnit60 = getString(R.string.min)
            val timesString = getString(R.string.times)
            val everyString = getString(R.string.every)
            // Dropping empty tokens discards the piece after the trailing dot. Odd positions are
            // intervals and even positions are counts. Tokens past the eighth are ignored, and
            // with fewer than eight tokens the remaining pairs keep their defaults. A non-numeric
            // interval token makes toInt throw.
            val delimitedTokens = defaultSnoozingPresetString.split(".").filter { s -> s.isNotEmpty() }
            var i = 1
            for (string in delimitedTokens) {
                when (i) {
                    1 -> {
                        parab5min = string
                        par5min = string.toInt()
                        // Whole hours are relabelled, while the stored minutes stay unchanged. For
                        // example, "120" shows as 2 with the hour unit and par5min stays 120. "90"
                        // stays 90 minutes because 90 % 60 is 30.
                        if (par5min >= 60 && par5min % 60 == 0) {
                            parab5min = (par5min / 60).toString()
                            mUnit5 = getString(R.string.h)
                        }
                    }

                    2 -> par1 = string
                    3 -> {
                        parab15min = string
                        par15min = string.toInt()
                        if (par15min >= 60 && par15min % 60 == 0) {
                            parab15min = (par15min / 60).toString()
                            mUnit15 = getString(R.string.h)
                        }
                    }

                    4 -> par2 = string
                    5 -> {
                        parab30min = string
                        par30min = string.toInt()
                        if (par30min >= 60 && par30min % 60 == 0) {
                            parab30min = (par30min / 60).toString()
                            mUnit30 = getString(R.string.h)
                        }
                    }

                    6 -> par3 = string
                    7 -> {
                        parab60min = string
                        par60min = string.toInt()
                        if (par60min >= 60 && par60min % 60 == 0) {
                            parab60min = (par60min / 60).toString()
                            mUnit60 = getString(R.string.h)
                        }
                    }

                    8 -> par4 = string
                }
                i++
            }
            val repeatNowStr1: String
            val repeatNowStr15: String
            val repeatNowStr30: String
            val repeatNowStr60: String
            // Japanese labels drop the "every" word and all spaces and put the count and the times
            // string together inside the brackets.
            if (Locale.getDefault().language == "ja") {
                repeatNowStr1 = "$parab5min$mUnit5 ($par1$timesString)"
                repeatNowStr15 = "$parab15min$mUnit15 ($par2$timesString)"
                repeatNowStr30 = "$parab30min$mUnit30 ($par3$timesString)"
                repeatNowStr60 = "$parab60min$mUnit60 ($par4$timesString)"
            } else {
                if (Locale.getDefault().language == "en") {
                    // English uses the once and twice strings for counts 1 and 2. For example,
                    // count "3" gives "3 " followed by the times string.
                    val iPar1: String = when (par1) {
                        "1" -> getString(R.string.once)
                        "2" -> getString(R.string.twice)
                        else -> "$par1 $timesString"
                    }
                    val iPar2: String = when (par2) {
                        "1" -> getString(R.string.once)
                        "2" -> getString(R.string.twice)
                        else -> "$par2 $timesString"
                    }
                    val iPar3: String = when (par3) {
                        "1" -> getString(R.string.once)
                        "2" -> getString(R.string.twice)
                        else -> "$par3 $timesString"
                    }
                    val iPar4: String = when (par4) {
                        "1" -> getString(R.string.once)
                        "2" -> getString(R.string.twice)
                        else -> "$par4 $timesString"
                    }
                    repeatNowStr1 = "$everyString $parab5min $mUnit5 ($iPar1)"
                    repeatNowStr15 = "$everyString $parab15min $mUnit15 ($iPar2)"
                    repeatNowStr30 = "$everyString $parab30min $mUnit30 ($iPar3)"
                    repeatNowStr60 = "$everyString $parab60min $mUnit60 ($iPar4)"
                } else {
                    // Other languages always use the count followed by the times string, even for
                    // 1 and 2.
                    repeatNowStr1 = "$everyString $parab5min $mUnit5 ($par1 $timesString)"
                    repeatNowStr15 = "$everyString $parab15min $mUnit15 ($par2 $timesString)"
                    repeatNowStr30 = "$everyString $parab30min $mUnit30 ($par3 $timesString)"
                    repeatNowStr60 = "$everyString $parab60min $mUnit60 ($par4 $timesString)"
                }
            }
            binding.preset5MinText.text = repeatNowStr1
            binding.preset15MinText.text = repeatNowStr15
            binding.preset30MinText.text = repeatNowStr30
            binding.preset60MinText.text = repeatNowStr60
        }
        binding.customCountLabel.setOnClickListener { view: View? -> binding.customCountInput.requestFocus() }
        val inputMgr = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // On the interval field, the search action hides the keyboard and returns true to consume
        // the event. Every other action returns false and falls through to default handling.
        binding.customIntervalInput.setOnEditorActionListener { v, actionId, event ->
            var result = false
            // hides keyboard when search is pressed
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                inputMgr.hideSoftInputFromWindow(binding.customCountInput.windowToken, 0)
                result = true
            }
            result
        }
        // Unlike the interval field, this returns false even on done, so the default done handling
        // still runs after the keyboard is hidden.
        binding.customCountInput.setOnEditorActionListener { v, actionId, event ->
            // hides keyboard when done is pressed
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                inputMgr.hideSoftInputFromWindow(binding.customCountInput.windowToken, 0)
            }
            false
        }
        // for setting the Set value that is stored in the viewmodel
        val setValueTextInt = model.repeatInterval.value
        val setValueTextInputInt = SpannableStringBuilder(setValueTextInt.toString())
        binding.customCountInput.text = setValueTextInputInt
        // for setting the measurement unit that is stored in the viewmodel
        val repeatMode = model.repeatMode.value
        // repeatMode holds the interval in minutes. Null or 0 (repeat off) pre-fills the interval
        // field with 8.
        var shownRepeatMode = if (repeatMode != null && repeatMode != 0) repeatMode else 8
        // 0 means the stored value is a whole number of hours
        var mFlag = 1
        // Examples: 120 gives mFlag 0 and the field shows 2, and the spinner is later set to
        // hours. 90 gives mFlag 30 and shows 90 minutes. Values below 60 leave mFlag at 1.
        if (shownRepeatMode >= 60) {
            mFlag = shownRepeatMode % 60
            if (mFlag == 0) {
                shownRepeatMode /= 60
            }
        }
        binding.customIntervalInput.text = SpannableStringBuilder(shownRepeatMode.toString())

        // Leaves without writing anything to the view model.
        binding.backButton.setOnClickListener { view1 -> parentFragmentManager.popBackStack() }
        // A preset check mark is shown only when the stored interval is off or one of the standard
        // preset minutes, and either the mode is off or the count is 6. For example, 15 minutes
        // with count 6 checks check15Min, 15 minutes with count 3 checks checkCustom, and 45
        // minutes always checks checkCustom. Because of the guard, the else arm below is reached
        // only for 60.
        val customBtn5Bool =
            (repeatMode != null && (repeatMode == 0 || repeatMode == 5 || repeatMode == 15 || repeatMode == 30 || repeatMode == 60))
        val customBtnBool = (repeatMode != null && repeatMode == 0) || (setValueTextInt != null && setValueTextInt == 6)
        if (customBtnBool && customBtn5Bool) {
            when (repeatMode) {
                0 -> {
                    binding.checkRepeatOff.visibility = View.VISIBLE
                    binding.check5Min.visibility = View.INVISIBLE
                    binding.check15Min.visibility = View.INVISIBLE
                    binding.check30Min.visibility = View.INVISIBLE
                    binding.check60Min.visibility = View.INVISIBLE
                    binding.checkCustom.visibility = View.INVISIBLE
                }

                5 -> {
                    binding.checkRepeatOff.visibility = View.INVISIBLE
                    binding.check5Min.visibility = View.VISIBLE
                    binding.check15Min.visibility = View.INVISIBLE
                    binding.check30Min.visibility = View.INVISIBLE
                    binding.check60Min.visibility = View.INVISIBLE
                    binding.checkCustom.visibility = View.INVISIBLE
                }

                15 -> {
                    binding.checkRepeatOff.visibility = View.INVISIBLE
                    binding.check5Min.visibility = View.INVISIBLE
                    binding.check15Min.visibility = View.VISIBLE
                    binding.check30Min.visibility = View.INVISIBLE
                    binding.check60Min.visibility = View.INVISIBLE
                    binding.checkCustom.visibility = View.INVISIBLE
                }

                30 -> {
                    binding.checkRepeatOff.visibility = View.INVISIBLE
                    binding.check5Min.visibility = View.INVISIBLE
                    binding.check15Min.visibility = View.INVISIBLE
                    binding.check30Min.visibility = View.VISIBLE
                    binding.check60Min.visibility = View.INVISIBLE
                    binding.checkCustom.visibility = View.INVISIBLE
                }

                else -> {
                    binding.checkRepeatOff.visibility = View.INVISIBLE
                    binding.check5Min.visibility = View.INVISIBLE
                    binding.check15Min.visibility = View.INVISIBLE
                    binding.check30Min.visibility = View.INVISIBLE
                    binding.check60Min.visibility = View.VISIBLE
                    binding.checkCustom.visibility = View.INVISIBLE
                }
            }
        } else {
            binding.checkRepeatOff.visibility = View.INVISIBLE
            binding.check5Min.visibility = View.INVISIBLE
            binding.check15Min.visibility = View.INVISIBLE
            binding.check30Min.visibility = View.INVISIBLE
            binding.check60Min.visibility = View.INVISIBLE
            binding.checkCustom.visibility = View.VISIBLE
        }
        binding.presetHeader.setOnClickListener { view1: View? -> binding.preset5MinText.requestFocus() }
        // Each preset applies its parsed or default pair. The count strings are converted at click
        // time, and a non-numeric count token would throw here.
        binding.preset5MinText.setOnClickListener {
            applyRepeatSettings(par5min, par1.toInt())
        }
        binding.preset15MinText.setOnClickListener {
            applyRepeatSettings(par15min, par2.toInt())
        }
        binding.preset30MinText.setOnClickListener {
            applyRepeatSettings(par30min, par3.toInt())
        }
        binding.preset60MinText.setOnClickListener {
            applyRepeatSettings(par60min, par4.toInt())
        }
        binding.upgradeSettingsButton.setOnClickListener { view1 -> openSnoozeSettings() }
        // The mode as it was when the view was created. The custom button checks this snapshot,
        // not the current view model value.
        val repeatMode4ThisVer = repeatMode
        binding.customSetButton.setOnClickListener {
            return@setOnClickListener if (snoozePurchased) {
                // With the snooze purchase, the interval is taken in minutes, or multiplied by 60
                // when the spinner's id 1 (hour) is selected. For example, 2 with hour selected
                // gives 120. Empty or non-numeric text in either field throws
                // NumberFormatException.
                applyRepeatSettings(binding.customIntervalInput.text.toString().toInt() * (if (binding.spinnerForUnit.selectedItemId == 1L) 60 else 1), binding.customCountInput.text.toString().toInt())
            } else {
                // go to settings to extend limits of the free usage version
                if (!legacyPurchased) {
                    // Re-reads the flag at click time instead of using the value captured at view
                    // creation.
                    val ver1purchased = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
                            .getBoolean("trybx53sder", false)
                    // This branch runs only when the stored mode was off (0). Any other stored
                    // mode goes straight to the snooze sets dialog.
                    if (repeatMode4ThisVer != null && repeatMode4ThisVer == 0) {
                        if (ver1purchased) {
                            applyRepeatSettings(
                                (Objects.requireNonNull(binding.customIntervalInput.text).toString().toInt()) * unitMode, Objects.requireNonNull(binding.customCountInput.text).toString().toInt())
                        } else {
                            // The dialog offers the billing screen, the snooze settings, or
                            // dismissal with no change.
                            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
                            builder.setTitle(R.string.dialog_upgrade_now)
                                    .setMessage(R.string.dialog_upgrade_with_features)
                                    .setPositiveButton(R.string.upgrade) { _, _ -> startActivity(Intent(requireActivity(), BillingActivity::class.java)) }
                                    .setNeutralButton(R.string.shared_pref_key_settings) { _, _ -> openSnoozeSettings() }
                                    .setNegativeButton(R.string.neutral_later, null)
                            builder.create().show()
                        }
                    } else {
                        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
                        builder.setTitle(R.string.dialog_upgrade_snooze_sets)
                                .setMessage(R.string.dialog_upgrade_snooze_sets_upgrade_what)
                                .setPositiveButton(R.string.upgrade) { _, _ -> startActivity(Intent(requireActivity(), BillingActivity::class.java)) }
                                .setNeutralButton(R.string.neutral_navigate) { _, _ -> openSnoozeSettings() }
                                .setNegativeButton(R.string.neutral_later, null)
                        builder.create().show()
                    }
                } else {
                    // only allow minute and single repetition for legacy verified users
                    val value = binding.customCountInput.text.toString()
                    // && binds tighter than ||, so the dialog appears unless the count is "1",
                    // unitMode is 1, and the snapshot mode is null or 0.
                    if (value != "1" || unitMode != 1 || repeatMode4ThisVer != null && repeatMode4ThisVer != 0) {
                        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
                        builder.setTitle(R.string.dialog_upgrade_snooze_set)
                                .setMessage(R.string.dialog_upgrade_snooze_upgrade_details)
                                .setPositiveButton(R.string.dialog_upgrade_purchase_this) { _, _ -> startActivity(Intent(requireActivity(), BillingActivity::class.java)) }
                                .setNegativeButton(R.string.dialog_upgrade_no_thanks, null)
                        builder.create().show()
                        // Besides the dialog, the inline warning stays visible until the view is
                        // recreated, because nothing hides it again.
                        binding.limitWarningText.visibility = View.VISIBLE // warn the maximum settings quantity limitation
                    } else {
                        applyRepeatSettings(value.toInt() * unitMode, Objects.requireNonNull(binding.customCountInput.text).toString().toInt())
                    }
                }
            }
        }
        //Custom Spinner for snooze dialog
        val spinner2 = binding.spinnerForUnit
        // Position 0 is minutes and position 1 is hours, matching the spinner id test in the
        // custom Set handler.
        val unitItemList = ArrayAdapter.createFromResource(requireActivity(),
                R.array.array_for_unit, android.R.layout.simple_spinner_item)
        unitItemList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner2.adapter = unitItemList
        // Hours are selected only when the stored interval was whole hours. This matches the
        // field, which then shows the interval divided by 60.
        if (mFlag == 0) { // mFlag = 0 means an hour
            spinner2.setSelection(1)
        } // Note the ID '1' is for hour
        // Mirrors the unit into customUnitLabel. Any id other than 1 maps to "m", as does an empty
        // selection.
        spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val braceForSpinnerSelection = if (id == 0L) {
                    "m"
                } else {
                    if (id == 1L) "h" else "m"
                }
                binding.customUnitLabel.text = braceForSpinnerSelection
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.customUnitLabel.text = "m"
            }
        }

        val list = ArrayList<String>()
        for (i in 1..90) {
            list.add(i.toString())
        }
        // Shows the explanation dialog from ReminderHelper, selected by the argument 4, with this
        // fragment and its activity.
        binding.helpIcon.setOnClickListener { view12 -> ReminderHelper().showCancelExplainDialog(4, this, requireActivity()) }

        // Null when the fragment is detached. In that case getInt yields null, null != 0 is true,
        // and the hint card is hidden.
        val sharedPreferencesForTheFreeVerUpgrade = if (activity != null) requireActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE) else null
        //Warning dialog for Stopping Repetition
        if (sharedPreferencesForTheFreeVerUpgrade?.getInt("dontShowHowToStopSnoozeCard", 0) != 0) {
            binding.stopSnoozeHintCard.visibility = View.GONE
        } else {
            binding.stopSnoozeHintCard.visibility = View.VISIBLE
        }
        // The dialog holds an opt-out checkbox. Checking it stores 1, so the card stays hidden the
        // next time the view is created. The card is not hidden right away, and unchecking the box
        // does not clear the stored value.
        binding.stopSnoozeHintButton.setOnClickListener {
            val warningDialog: AlertDialog
            val warningBuilder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
            warningBuilder.setTitle(R.string.dialog_stop_set).setMessage(R.string.dialog_stop_set_how_to)
                    .setPositiveButton(R.string.dismiss, null)
            val checkboxView = View.inflate(requireActivity(), R.layout.checkbox_regard_snooze_warning, null)
            val checkbox = checkboxView.findViewById<android.widget.CheckBox>(R.id.snooze_warning_checkbox)
            warningBuilder.setView(checkboxView)
            warningDialog = warningBuilder.create()
            warningDialog.show()
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) sharedPreferencesForTheFreeVerUpgrade?.edit()?.putInt("dontShowHowToStopSnoozeCard", 1)?.apply()
            }
        }

        // The help icon is hidden only with the snooze purchase and a stored value of exactly 1.
        // With missing preferences the value is null, so the icon stays visible.
        val hideSomeHatenaIcons3 = sharedPreferencesForTheFreeVerUpgrade?.getInt("hideHatenaIcons3", 0)
        if (snoozePurchased && hideSomeHatenaIcons3 == 1) {
            binding.helpIcon.visibility = View.GONE
        } else {
            binding.helpIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Writes one repeat choice to the shared view model and leaves the screen. repeatWeek is 1
     * only for whole hours: 120 gives 1, while 90 and 0 give 0. repeatDayOfWeek receives unitMode
     * as it stands at the time of the call. The pop goes through the activity's fragment manager
     * and is skipped if the fragment is detached.
     */
    fun applyRepeatSettings(repeatMin: Int, repeatAmo: Int) {
        val repeatWeek = if (repeatMin >= 60 && repeatMin % 60 == 0) 1 else 0
        val model = viewModel
        model.repeatMode.value = repeatMin
        model.repeatDayOfWeek.value = unitMode
        model.repeatInterval.value = repeatAmo
        model.repeatWeek.value = repeatWeek
        activity?.supportFragmentManager?.popBackStack()
    }

    /** The default snooze settings, back to the editor afterwards. */
    private fun openSnoozeSettings() {
        // Starts a new activity on top without finishing this one, so this fragment is shown again
        // when the user comes back.
        startActivity(Intent(requireActivity(), SettingsActivity::class.java).putExtra("scrollTo", 1).putExtra("backToSetPage", 1))
    }
}
