/*
 * Shows and saves the one-tap snooze settings: seven durations kept under the
 * oneTapSnoozeForNotify1–2 and oneTapSnoozeForSubMenu1–5 keys in the "PREFERENCE" shared
 * preferences, plus two hide flags. onViewCreated reads the stored minutes, rewrites whole hours
 * as an hour count with that row's unit spinner on hours, and fills the fields. A boolean read
 * from a separate preferences file decides whether the first two rows are editable or shown as
 * fixed texts. The set button turns the fields back into minutes and writes them with the checkbox
 * flags. It then calls the alarm sync, rebuilds a dot-joined summary from the stored values, and
 * in a coroutine saves it through ObjectBox before calling goBack.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compat.viewBinding
import com.daltedex.reminderflex.R
import app.ui.binding.AlarmEditBinding as FragmentSettingOnetapSnoozeBinding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class SettingOnetapSnoozeFragment : Fragment() {

    val binding: FragmentSettingOnetapSnoozeBinding by viewBinding()
    /**
     * Kept so the API 33+ callback can be unregistered before a new one is registered on a later
     * onViewCreated, and again in onDestroy; it stays null below API 33.
     */
    private var backCallback: OnBackInvokedCallback? = null

    /**
     * Pops the back stack when it has entries, otherwise finishes the activity; if activity is
     * null, null != 0 is true and the safe calls make the whole method do nothing.
     */
    fun goBack() {
        if (activity?.supportFragmentManager?.backStackEntryCount != 0) activity?.supportFragmentManager?.popBackStack()
        else activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting_onetap_snooze, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        // On API 33+ any earlier callback is unregistered first, so a recreated view does not
        // leave two callbacks that each call goBack; older versions use the back-pressed
        // dispatcher with the fragment as lifecycle owner, which removes the callback when the
        // fragment is destroyed.
        if (Build.VERSION.SDK_INT >= 33 && isAdded) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            backCallback = OnBackInvokedCallback { goBack() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) { goBack() }
        }

        // A missing key reads as false, so the locked layout is used; the same value later picks
        // which values the set button writes.
        val preference = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val isPremiumUser = preference.getBoolean("bxepx53sder", false)

        // The unit labels start hidden; the spinner listeners below still keep their text at "m"
        // or "h".
        binding.unitValueText1.visibility = View.INVISIBLE
        binding.unitValueText2.visibility = View.INVISIBLE
        binding.unitValueText3.visibility = View.INVISIBLE
        binding.unitValueText4.visibility = View.INVISIBLE
        binding.unitValueText5.visibility = View.INVISIBLE
        binding.unitValueText6.visibility = View.INVISIBLE
        binding.unitValueText7.visibility = View.INVISIBLE

        // Premium removes this error text from the layout, while INVISIBLE keeps its space.
        if (isPremiumUser) binding.errorText1.visibility = View.GONE
        else binding.errorText1.visibility = View.INVISIBLE

        binding.errorText2.visibility = View.GONE
        binding.errorText3.visibility = View.GONE
        binding.errorText4.visibility = View.GONE
        binding.errorText5.visibility = View.GONE
        binding.errorText6.visibility = View.GONE
        binding.errorText7.visibility = View.GONE

        binding.innerContactLayout.setOnClickListener {
            ReminderHelper.showInfoDialog(requireActivity(), 3)
        }

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only the first field hides the keyboard on Done; returning true consumes that action,
        // and false lets other actions take their default handling.
        binding.inputMinField1.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                imm.hideSoftInputFromWindow(binding.outerLayout.windowToken, 0)
                true
            } else false
        }

        // prefs is null when the fragment has no activity; every read then falls back to the same
        // default as a missing key: 15, 30, 5, 15, 30, 60, 120.
        val prefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val notify1Min = prefs?.getInt("oneTapSnoozeForNotify1", 15) ?: 15
        val notify2Min = prefs?.getInt("oneTapSnoozeForNotify2", 30) ?: 30
        val subMenu1Min = prefs?.getInt("oneTapSnoozeForSubMenu1", 5) ?: 5
        val subMenu2Min = prefs?.getInt("oneTapSnoozeForSubMenu2", 15) ?: 15
        val subMenu3Min = prefs?.getInt("oneTapSnoozeForSubMenu3", 30) ?: 30
        val subMenu4Min = prefs?.getInt("oneTapSnoozeForSubMenu4", 60) ?: 60
        val subMenu5Min = prefs?.getInt("oneTapSnoozeForSubMenu5", 120) ?: 120

        // Whole hours are shown in the hour unit, anything else stays in minutes
        var snoozeHour1 = 0
        var snoozeMin1 = notify1Min
        // snoozeHour1 works as a flag rather than an hour count: 0 means a whole number of hours.
        // For 120, 120 % 60 = 0, so the field shows 2 and spinner 1 is set to hours below. For 90,
        // the remainder is 30, so the field shows 90 in minutes. For 45, below 60, the flag
        // becomes 1 and 45 stays in minutes.
        if (snoozeMin1 >= 60) {
            snoozeHour1 = snoozeMin1 % 60
            if (snoozeHour1 == 0) snoozeMin1 = snoozeMin1 / 60
        } else snoozeHour1 = 1

        // Same conversion for the other six values; a stored 0 is below 60, so it stays 0 in
        // minutes.
        var snoozeHour2 = 0
        var snoozeMin2 = notify2Min
        if (snoozeMin2 >= 60) {
            snoozeHour2 = snoozeMin2 % 60
            if (snoozeHour2 == 0) snoozeMin2 = snoozeMin2 / 60
        } else snoozeHour2 = 1

        var snoozeHour3 = 0
        var snoozeMin3 = subMenu1Min
        if (snoozeMin3 >= 60) {
            snoozeHour3 = snoozeMin3 % 60
            if (snoozeHour3 == 0) snoozeMin3 = snoozeMin3 / 60
        } else snoozeHour3 = 1

        var snoozeHour4 = 0
        var snoozeMin4 = subMenu2Min
        if (snoozeMin4 >= 60) {
            snoozeHour4 = snoozeMin4 % 60
            if (snoozeHour4 == 0) snoozeMin4 = snoozeMin4 / 60
        } else snoozeHour4 = 1

        var snoozeHour5 = 0
        var snoozeMin5 = subMenu3Min
        if (snoozeMin5 >= 60) {
            snoozeHour5 = snoozeMin5 % 60
            if (snoozeHour5 == 0) snoozeMin5 = snoozeMin5 / 60
        } else snoozeHour5 = 1

        var snoozeHour6 = 0
        var snoozeMin6 = subMenu4Min
        if (snoozeMin6 >= 60) {
            snoozeHour6 = snoozeMin6 % 60
            if (snoozeHour6 == 0) snoozeMin6 = snoozeMin6 / 60
        } else snoozeHour6 = 1

        var snoozeHour7 = 0
        var snoozeMin7 = subMenu5Min
        if (snoozeMin7 >= 60) {
            snoozeHour7 = snoozeMin7 % 60
            if (snoozeHour7 == 0) snoozeMin7 = snoozeMin7 / 60
        } else snoozeHour7 = 1

        // Each field gets the possibly converted number, which only reads correctly together with
        // the matching spinner selection made after the adapters are set.
        binding.inputMinField1.text = SpannableStringBuilder(snoozeMin1.toString())
        binding.inputMinField2.text = SpannableStringBuilder(snoozeMin2.toString())
        binding.inputMinField3.text = SpannableStringBuilder(snoozeMin3.toString())
        binding.inputMinField4.text = SpannableStringBuilder(snoozeMin4.toString())
        binding.inputMinField5.text = SpannableStringBuilder(snoozeMin5.toString())
        binding.inputMinField6.text = SpannableStringBuilder(snoozeMin6.toString())
        binding.inputMinField7.text = SpannableStringBuilder(snoozeMin7.toString())

        // With null prefs the flag is null, which is not 1, so the checkbox keeps its layout
        // state.
        val hideGearBtnForOneTapSnoozeFlag = prefs?.getInt("hideGearBtnForOneTapSnooze", 0)
        if (hideGearBtnForOneTapSnoozeFlag == 1) binding.secondCheckBox.isChecked = true

        binding.backImage.setOnClickListener { goBack() }

        // Premium shows the editable fields and unit spinners for the first two rows and restores
        // the first checkbox from hide2ndOneTapSnBtn; any value other than 1 leaves it unchecked.
        if (isPremiumUser) {
            binding.fakeMinText1.visibility = View.GONE
            binding.fakeMinText2.visibility = View.GONE
            binding.fakeCheckBoxText.visibility = View.GONE
            binding.firstCheckBox.isEnabled = true
            binding.spinnerForUnit.visibility = View.VISIBLE
            binding.spinnerForUnit2.visibility = View.VISIBLE
            binding.inputMinField1.visibility = View.VISIBLE
            binding.inputMinField2.visibility = View.VISIBLE
            binding.premiumIcon.visibility = View.GONE

            val hide2ndOneTapSnBtnFlag = prefs?.getInt("hide2ndOneTapSnBtn", 0)
            if (hide2ndOneTapSnBtnFlag == 1) binding.firstCheckBox.isChecked = true
            else binding.firstCheckBox.isChecked = false
        } else {
            // Without premium, the first two rows become fixed texts and the first checkbox is
            // forced on and disabled, so the set button always saves hide2ndOneTapSnBtn as 1 on
            // this path.
            binding.spinnerForUnit.visibility = View.GONE
            binding.spinnerForUnit2.visibility = View.GONE
            binding.firstCheckBox.isChecked = true
            binding.firstCheckBox.isEnabled = false
            binding.fakeCheckBoxText.visibility = View.VISIBLE
            binding.inputMinField1.visibility = View.GONE
            binding.inputMinField2.visibility = View.GONE
            binding.premiumIcon.visibility = View.VISIBLE
            binding.fakeMinText1.visibility = View.VISIBLE
            binding.fakeMinText2.visibility = View.VISIBLE

            // The texts are built from the same 15 and 30 that the set button writes for these two
            // keys on the non-premium path, followed by the R.string.set_min suffix.
            val minText1 = "15${getString(R.string.set_min)}"
            binding.fakeMinText1.text = minText1
            val minText2 = "30${getString(R.string.set_min)}"
            binding.fakeMinText2.text = minText2

            val helper = ReminderHelper()
            // Taps on the locked controls open the premium dialog with argument 1 instead of
            // editing anything.
            binding.fakeMinText1.setOnClickListener { ReminderHelper.showPremiumDialog(requireActivity(), 1) }
            binding.fakeMinText2.setOnClickListener { ReminderHelper.showPremiumDialog(requireActivity(), 1) }
            binding.fakeCheckBoxText.setOnClickListener { ReminderHelper.showPremiumDialog(requireActivity(), 1) }
        }

        // Spinner positions and field texts are read at click time, so changes made after
        // onViewCreated are what get stored.
        binding.setButton.setOnClickListener {
            if (isPremiumUser) {
                val min1 = binding.inputMinField1.text.toString()
                val min2 = binding.inputMinField2.text.toString()
                val min3 = binding.inputMinField3.text.toString()
                val min4 = binding.inputMinField4.text.toString()
                val min5 = binding.inputMinField5.text.toString()
                val min6 = binding.inputMinField6.text.toString()
                val min7 = binding.inputMinField7.text.toString()

                // Empty or non-numeric text becomes 0, and position 1 (hours) multiplies by 60.
                // For example, "2" with hours gives 120 and "90" with minutes gives 90.
                // toIntOrNull accepts a sign, so "-5" gives -5.
                fun parseTextToMinutes(text: String, spinnerPos: Int): Int {
                    return if (text.isEmpty()) 0
                    else {
                        var result = text.toIntOrNull() ?: 0
                        if (spinnerPos == 1) result *= 60
                        result
                    }
                }

                val spinnerPos1 = binding.spinnerForUnit.selectedItemPosition!!
                val spinnerPos2 = binding.spinnerForUnit2.selectedItemPosition!!
                val spinnerPos3 = binding.spinnerForUnit3.selectedItemPosition!!
                val spinnerPos4 = binding.spinnerForUnit4.selectedItemPosition!!
                val spinnerPos5 = binding.spinnerForUnit5.selectedItemPosition!!
                val spinnerPos6 = binding.spinnerForUnit6.selectedItemPosition!!
                val spinnerPos7 = binding.spinnerForUnit7.selectedItemPosition!!

                val afterParse1 = parseTextToMinutes(min1, spinnerPos1)
                val afterParse2 = parseTextToMinutes(min2, spinnerPos2)
                val afterParse3 = parseTextToMinutes(min3, spinnerPos3)
                val afterParse4 = parseTextToMinutes(min4, spinnerPos4)
                val afterParse5 = parseTextToMinutes(min5, spinnerPos5)
                val afterParse6 = parseTextToMinutes(min6, spinnerPos6)
                val afterParse7 = parseTextToMinutes(min7, spinnerPos7)

                // Each key uses its own editor; apply updates the in-memory values at once, so the
                // read-back for the summary below already sees them.
                prefs?.edit()?.putInt("oneTapSnoozeForNotify1", afterParse1)?.apply()
                prefs?.edit()?.putInt("oneTapSnoozeForNotify2", afterParse2)?.apply()

                prefs?.edit()?.putInt("oneTapSnoozeForSubMenu1", afterParse3)?.apply()
                prefs?.edit()?.putInt("oneTapSnoozeForSubMenu2", afterParse4)?.apply()
                prefs?.edit()?.putInt("oneTapSnoozeForSubMenu3", afterParse5)?.apply()
                prefs?.edit()?.putInt("oneTapSnoozeForSubMenu4", afterParse6)?.apply()
                prefs?.edit()?.putInt("oneTapSnoozeForSubMenu5", afterParse7)?.apply()
            } else {
                // Only the two notify keys are written, with the fixed 15 and 30; the five sub
                // menu keys keep their stored values, and edits in fields 3 to 7 are not saved on
                // this path.
                prefs?.edit()?.putInt("oneTapSnoozeForNotify1", 15)?.apply()
                prefs?.edit()?.putInt("oneTapSnoozeForNotify2", 30)?.apply()
            }

            // Both checkbox states are stored as 1 or 0 on every save, on the premium and the
            // non-premium path.
            if (binding.firstCheckBox.isChecked) prefs?.edit()?.putInt("hide2ndOneTapSnBtn", 1)?.apply()
            else prefs?.edit()?.putInt("hide2ndOneTapSnBtn", 0)?.apply()

            if (binding.secondCheckBox.isChecked) prefs?.edit()?.putInt("hideGearBtnForOneTapSnooze", 1)?.apply()
            else prefs?.edit()?.putInt("hideGearBtnForOneTapSnooze", 0)?.apply()

            // The alarm sync runs with the application context, the pending intent from
            // NextAlarmClock and the package name before the summary is built and saved.
            val context = Application.context
            val pendingIntent = NextAlarmClock.getSyncAlarmClock()
            val packageName = "com.daltedex.reminderflex"
            ReminderBroadcast().syncAlarmClock(context, pendingIntent, packageName)
            // The values are read back in fixed order (notify 1–2, then sub menu 1–5), with the
            // same defaults; with nothing stored this gives "15.30.5.15.30.60.120".
            val summary = listOf(
                prefs?.getInt("oneTapSnoozeForNotify1", 15) ?: 15,
                prefs?.getInt("oneTapSnoozeForNotify2", 30) ?: 30,
                prefs?.getInt("oneTapSnoozeForSubMenu1", 5) ?: 5,
                prefs?.getInt("oneTapSnoozeForSubMenu2", 15) ?: 15,
                prefs?.getInt("oneTapSnoozeForSubMenu3", 30) ?: 30,
                prefs?.getInt("oneTapSnoozeForSubMenu4", 60) ?: 60,
                prefs?.getInt("oneTapSnoozeForSubMenu5", 120) ?: 120
            ).joinToString(".")

            // The coroutine is tied to the fragment's lifecycle and is cancelled if the fragment
            // is destroyed; goBack runs only after saveOneTapSnooze returns.
            lifecycleScope.launch {
                ObjectBox.saveOneTapSnooze(summary)
                goBack()
            }
        }

        val spinner1 = binding.spinnerForUnit
        val spinner2 = binding.spinnerForUnit2
        val spinner3 = binding.spinnerForUnit3
        val spinner4 = binding.spinnerForUnit4
        val spinner5 = binding.spinnerForUnit5
        val spinner6 = binding.spinnerForUnit6
        val spinner7 = binding.spinnerForUnit7

        // One adapter built from R.array.array_for_unit2 serves all seven spinners; position 0 is
        // treated as minutes and position 1 as hours by parseTextToMinutes and by the unit labels.
        val arrayObj = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.array_for_unit2,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        spinner1.adapter = arrayObj
        spinner2.adapter = arrayObj
        spinner3.adapter = arrayObj
        spinner4.adapter = arrayObj
        spinner5.adapter = arrayObj
        spinner6.adapter = arrayObj
        spinner7.adapter = arrayObj

        // The default selection is position 0, so only rows whose flag came out 0 (whole hours)
        // are moved to the hours position.
        if (snoozeHour1 == 0) spinner1.setSelection(1)
        if (snoozeHour2 == 0) spinner2.setSelection(1)
        if (snoozeHour3 == 0) spinner3.setSelection(1)
        if (snoozeHour4 == 0) spinner4.setSelection(1)
        if (snoozeHour5 == 0) spinner5.setSelection(1)
        if (snoozeHour6 == 0) spinner6.setSelection(1)
        if (snoozeHour7 == 0) spinner7.setSelection(1)

        spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // ArrayAdapter reports each item's position as its id, so id matches pos: 0 gives "m",
            // 1 gives "h", and any other id falls back to "m".
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                when(id){
                    0L -> binding.unitValueText1.text = "m"
                    1L -> binding.unitValueText1.text = "h"
                    else -> binding.unitValueText1.text = "m"
                }
            }
            // With no selection the label falls back to minutes, in line with the default position
            // 0.
            override fun onNothingSelected(p0: AdapterView<*>?) {
                binding.unitValueText1.text = "m"
            }
        }

        // Spinners 2 to 7 repeat the same id-to-label mapping, each for its own unit label.
        spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,view: View?, pos: Int, id: Long) {
                when(id){
                    0L -> binding.unitValueText2.text = "m"
                    1L -> binding.unitValueText2.text = "h"
                    else -> binding.unitValueText2.text = "m"
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                binding.unitValueText2.text = "m"
            }
        }

        spinner3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                when(id){
                    0L -> binding.unitValueText3.text = "m"
                    1L -> binding.unitValueText3.text = "h"
                    else -> binding.unitValueText3.text = "m"
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                binding.unitValueText3.text = "m"
            }
        }

        spinner4.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                when(id){
                    0L -> binding.unitValueText4.text = "m"
                    1L -> binding.unitValueText4.text = "h"
                    else -> binding.unitValueText4.text = "m"
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                binding.unitValueText4.text = "m"
            }
        }

        spinner5.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                when(id){
                    0L -> binding.unitValueText5.text = "m"
                    1L -> binding.unitValueText5.text = "h"
                    else -> binding.unitValueText5.text = "m"
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                binding.unitValueText5.text = "m"
            }
        }

        spinner6.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                when(id){
                    0L -> binding.unitValueText6.text = "m"
                    1L -> binding.unitValueText6.text = "h"
                    else -> binding.unitValueText6.text = "m"
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                binding.unitValueText6.text = "m"
            }
        }

        spinner7.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                when(id){
                    0L -> binding.unitValueText7.text = "m"
                    1L -> binding.unitValueText7.text = "h"
                    else -> binding.unitValueText7.text = "m"
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                binding.unitValueText7.text = "m"
            }
        }

        // Opens the same info dialog, with argument 3, as the innerContactLayout tap.
        binding.whatDiffer.setOnClickListener {
            ReminderHelper.showInfoDialog(requireActivity(), 3)
        }
    }

    /**
     * Only the API 33+ callback needs explicit removal; the older back-pressed callback was tied
     * to this fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= 33) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

    /** OptionClickListener's save: stores the dot-joined snooze minutes, then leaves the screen. */
    class SnoozeSaveCoroutine(
        private val summary: String,
        private val fragment: SettingOnetapSnoozeFragment,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Does the same two steps as the coroutine launched by the set button: the summary is
         * saved first and the fragment leaves only after that call returns.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            ObjectBox.saveOneTapSnooze(summary)
            fragment.goBack()
        }
    }
}
