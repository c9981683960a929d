package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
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
import app.binding.ViewBindingDelegate
import app.compat.CompatUtils
import com.daltedex.reminderflex.R
import app.ui.binding.RepeatSettingsBinding as FragmentSettingSnoozeBinding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Settings screen for the default snooze. It fills four preset rows from the stored snooze sets,
 * or from fixed strings when the stored flag or sets are missing. It prefills the custom interval
 * and repeat fields from the User record and wires click, editor and spinner listeners that save
 * through applySnoozeValues or saveSnoozeSettings.
 */
class SettingSnoozeFragment : Fragment() {
    /**
     * Created once per fragment instance; the binding property below reads through it, so binding
     * is only usable while the view exists.
     */
    private val bindingDelegate: ViewBindingDelegate<FragmentSettingSnoozeBinding> = CompatUtils.viewBinding(this)
    val binding by bindingDelegate
    /**
     * Held so the same callback instance can be unregistered on API 33+, both before a new one is
     * registered and in onDestroy.
     */
    private var autoBackCollback: OnBackInvokedCallback? = null
    /**
     * Lateinit and never assigned in this class; onStop checks isInitialized before dismissing, so
     * a screen that never showed the snackbar does not throw.
     */
    lateinit var proSnack: Snackbar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated directly; the binding delegate supplies the typed binding for it
        // once onViewCreated runs.
        return inflater.inflate(R.layout.fragment_setting_snooze, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties data-binding observation in the layout to the view lifecycle, not the fragment's,
        // so bindings stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner


        // On API 33+ any earlier callback is unregistered before a new one is registered, so
        // recreating the view does not stack several back handlers on the activity dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            autoBackCollback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            autoBackCollback = OnBackInvokedCallback {
                popBackStackOrFinish()
            }
            autoBackCollback?.let {
                requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    it
                )

            }
        } else {
            // Passing the fragment as owner means this callback is removed automatically when the
            // fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                popBackStackOrFinish()
            }
        }

        val repeatTitle: String =
            getString(R.string.snooze)+" "+getString(R.string.default_value)
        binding.repeat1title.text = repeatTitle
        // Two boolean flags from separate private preference files decide the layout: hasSnooze
        // gates the stored preset rows and the star icon, and trialSnooze, together with
        // hasSnooze, decides whether the custom controls are greyed out.
        val myPref: SharedPreferences =
            requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val hasSnooze = myPref.getBoolean("bxepx53sder", false)
        val myPreftrial: SharedPreferences =
            requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
        val trialSnooze = myPreftrial.getBoolean("trybx53sder", false)

        // Reads the User entity with id 1 and assumes it exists; user is dereferenced right away
        // with no null check.
        val user = ObjectBox.store.boxFor(User::class.java).get(1)
        val defSnooSets = user.defSnooSets

        // Defaults for the four presets (interval in minutes, the text shown for it, the repeat
        // count and the unit label). They stay in effect for any slot the stored sets do not
        // reach.
        var defSno1int = 5
        var defSno1min = "5"
        var defSno1rep = "6"
        var defSno1unit = getString(R.string.min)

        var defSno2int = 15
        var defSno2min = "15"
        var defSno2rep = "6"
        var defSno2unit = getString(R.string.min)

        var defSno3int = 30
        var defSno3min = "30"
        var defSno3rep = "6"
        var defSno3unit = getString(R.string.min)

        var defSno4int = 60
        var defSno4min = "1"
        var defSno4rep = "6"
        var defSno4unit = getString(R.string.h)

        val times = getString(R.string.times)

        val wordEvery = getString(R.string.every)
        var text1 = ""
        var text2 = ""
        var text3 = ""
        var text4 = ""

        // Stored presets are used only when the flag is set and defSnooSets is non-null; otherwise
        // the fixed every5m to every1h strings below are shown, while the listeners still get the
        // defaults above.
        if (hasSnooze && defSnooSets != null) {
            // Format is dot-separated tokens in pairs of interval minutes and repeat count, so
            // "5.6.15.6.30.6.120.3." gives 5/6, 15/6, 30/6 and 120/3. Empty pieces from leading,
            // trailing or doubled dots are dropped first.
            val stringArray = defSnooSets.split(".")
            val nonEmptySnoozeList = mutableListOf<String>()
            stringArray.forEach {
                if (it.isNotEmpty()){
                    nonEmptySnoozeList.add(it)
                }
            }
            // count is the 1-based position in the non-empty list: odd positions 1, 3, 5 and 7 are
            // intervals, even ones are repeats. Tokens past the eighth match no branch and are
            // ignored, and a non-numeric interval token makes toInt throw.
            var count = 1
            nonEmptySnoozeList.forEach {
                when (count) {
                    1 -> {

                        defSno1int = it.toInt()
                        defSno1min = it
                        // Whole hours are shown in hours: 120 becomes "2" with the h label, but 90
                        // stays "90" in minutes. The int keeps the raw minutes either way, and it
                        // is the int that the row listeners receive.
                        if (defSno1int >= 60 && defSno1int % 60 == 0) {
                            defSno1min = (defSno1int / 60).toString()
                            defSno1unit = getString(R.string.h)
                        }
                    }

                    // Repeat values are kept as the raw token text and are not checked as numbers.
                    2 -> {
                        defSno1rep = it
                    }

                    3 -> {
                        defSno2int = it.toInt()
                        defSno2min = it
                        if (defSno2int >= 60 && defSno2int % 60 == 0) {
                            defSno2min = (defSno2int / 60).toString()
                            defSno2unit = getString(R.string.h)
                        }
                    }

                    4 -> {
                        defSno2rep = it
                    }

                    5 -> {
                        defSno3int = it.toInt()
                        defSno3min = it
                        if (defSno3int >= 60 && defSno3int % 60 == 0) {
                            defSno3min = (defSno3int / 60).toString()
                            defSno3unit = getString(R.string.h)
                        }
                    }

                    6 -> {
                        defSno3rep = it
                    }

                    7 -> {
                        defSno4int = it.toInt()
                        defSno4min = it
                        if (defSno4int >= 60 && defSno4int % 60 == 0) {
                            defSno4min = (defSno4int / 60).toString()
                            defSno4unit = getString(R.string.h)
                        }
                    }

                    8 -> {
                        defSno4rep = it
                    }
                }
                count += 1
            }
            // Japanese joins value, unit and count with no spaces, e.g. 2 and h with 3 become "2h
            // (3" plus the times string, and there is no leading "every" word.
            if (Locale.getDefault().language == "ja")
            {
                text1 = "${defSno1min}${defSno1unit} (${defSno1rep}$times)"
                text2 = "${defSno2min}${defSno2unit} (${defSno2rep}$times)"
                text3 = "${defSno3min}${defSno3unit} (${defSno3rep}$times)"
                text4 = "${defSno4min}${defSno4unit} (${defSno4rep}$times)"
            } else if (Locale.getDefault().language == "en") {
                val tatai1raw = defSno1rep
                val tatai2raw = defSno2rep
                val tatai3raw = defSno3rep
                val tatai4raw = defSno4rep
                // English spells out repeat counts 1 and 2 with the once and twice strings; any
                // other count, including "0", is shown as the number followed by the times string.
                val tatai1rep = when (tatai1raw) {
                    "1" -> getString(R.string.once)
                    "2" -> getString(R.string.twice)
                    else -> "${tatai1raw} $times"
                }

                val tatai2rep = when (tatai2raw) {
                    "1" -> getString(R.string.once)
                    "2" -> getString(R.string.twice)
                    else -> "${tatai2raw} $times"
                }
                val tatai3rep = when (tatai3raw) {
                    "1" -> getString(R.string.once)
                    "2" -> getString(R.string.twice)
                    else -> "${tatai3raw} $times"
                }
                val tatai4rep = when (tatai4raw) {
                    "1" -> getString(R.string.once)
                    "2" -> getString(R.string.twice)
                    else -> "${tatai4raw} $times"
                }

                text1 = "${wordEvery} ${defSno1min} ${defSno1unit} (${tatai1rep})"
                text2 = "${wordEvery} ${defSno2min} ${defSno2unit} (${tatai2rep})"
                text3 = "${wordEvery} ${defSno3min} ${defSno3unit} (${tatai3rep})"
                text4 = "${wordEvery} ${defSno4min} ${defSno4unit} (${tatai4rep})"
            } else { text1 = "${wordEvery} ${defSno1min} ${defSno1unit} (${defSno1rep} ${times})"
                text2 = "${wordEvery} ${defSno2min} ${defSno2unit} (${defSno2rep} ${times})"
                text3 = "${wordEvery} ${defSno3min} ${defSno3unit} (${defSno3rep} ${times})"
                text4 = "${wordEvery} ${defSno4min} ${defSno4unit} (${defSno4rep} ${times})"}
            binding.rep1e5m.text = text1
            binding.rep1e15m.text = text2
            binding.rep1e30m.text = text3
            binding.rep1e1h.text = text4
        } else {
            binding.rep1e5m.text = getString(R.string.every5m)
            binding.rep1e15m.text = getString(R.string.every15m)
            binding.rep1e30m.text = getString(R.string.every30m)
            binding.rep1e1h.text= getString(R.string.every1h)
            defSno4unit = getString(R.string.h)
        }


        // All editors, unit labels, error messages and the save button start hidden. Showing them
        // is left to the listeners wired below, such as the one on repeatSpinner.
        binding.unitValueText.visibility = View.INVISIBLE
        binding.hiddenView1.visibility = View.INVISIBLE
        binding.hiddenView2.visibility = View.INVISIBLE
        binding.errorMessage.visibility = View.GONE
        binding.unitValueText1.visibility = View.INVISIBLE
        binding.unitValueText2.visibility = View.INVISIBLE
        binding.unitValueText3.visibility = View.INVISIBLE
        binding.unitValueText4.visibility = View.INVISIBLE
        binding.edit1Wrapper.visibility = View.GONE
        binding.edit2Wrapper.visibility = View.GONE
        binding.edit3Wrapper.visibility = View.GONE
        binding.edit4Wrapper.visibility = View.GONE
        binding.saveButton.visibility = View.GONE
        binding.errorMessage1.visibility = View.GONE
        binding.errorMessage2.visibility = View.GONE
        binding.errorMessage3.visibility = View.GONE
        binding.errorMessage4.visibility = View.GONE
        binding.proRecommend.visibility = View.INVISIBLE
        // The star marker is shown only when the stored flag is off.
        if (hasSnooze) {
            binding.starIcon.visibility = View.GONE
        } else {
            binding.starIcon.visibility = View.VISIBLE
        }
        // When neither flag is set, the custom controls are recoloured to look disabled, the real
        // unit spinner is replaced by fakeMin, and rep1off is shown. If either flag is set, both
        // placeholders are hidden instead.
        if (!hasSnooze && !trialSnooze) {
            binding.setSpecificButton.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.lightgrey
                )
            )
            binding.setTimesYourself.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.liteblue2
                )
            )
            binding.setDurationYourself1.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.liteblue2
                )
            )
            binding.setDurationYourself1.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.lightgrey
                )
            )
            binding.inputRepField.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.lightgrey
                )
            )
            binding.inputMinField.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.lightgrey
                )
            )
            binding.timesText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.lightgrey
                )
            )
            binding.spinnerForUnit.visibility = View.GONE
            binding.fakeMin.visibility = View.VISIBLE
            binding.rep1off.visibility = View.VISIBLE

        } else {
            binding.fakeMin.visibility = View.GONE
            binding.rep1off.visibility = View.GONE
        }
        binding.snzConstraint.setOnClickListener(SettingsNavListener(this, 0))

        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Both fields get editor-action listeners built with the InputMethodManager, with 4 for
        // the interval field and 3 for the repeat field.
        binding.inputMinField.setOnEditorActionListener(
            SearchActionListener(
                4,
               this,
                inputMethodManager
            )
        )

        binding.inputRepField.setOnEditorActionListener(
            EditorDoneListener(
                this,
                inputMethodManager,
                3
            )
        )
        // A missing or zero stored repeat count falls back to 6 in the repeat field.
        val timesValue = user.defSnTime
        val valueForSnoo = if (timesValue != null && timesValue != 0)
            timesValue.toString()
        else
            "6"
        val spinText = SpannableStringBuilder(valueForSnoo)
        binding.inputRepField.text = spinText

        // The custom interval starts at 8 minutes unless defSnoo holds a non-zero value.
        var FirstPlace: Int = 8
        if (user.defSnoo != null && user.defSnoo != 0) {
            FirstPlace = user.defSnoo!!
        }
        var spinnerChosen = 1

        // spinnerChosen 0 means the value is shown in hours. For example 120 gives 120 % 60 = 0,
        // so the field shows 2 and the unit spinner is later set to its second entry. 90 leaves
        // spinnerChosen at 30 and shows 90, and any value under 60 keeps spinnerChosen at 1; both
        // leave the unit spinner at its first entry.
        if (FirstPlace >= 60) {
            spinnerChosen = FirstPlace % 60
            if (spinnerChosen == 0) {
                spinnerChosen = 0
                FirstPlace /= 60
            }
        }
        val minitext = SpannableStringBuilder(
            FirstPlace.toString()
        )
        binding.inputMinField.text = minitext

        binding.backButton.setOnClickListener(NavClickListener(this, 0))
        binding.editButton.setOnClickListener(SettingsNavListener(this, 1))
        // Each preset row gets a listener built from its raw interval in minutes and its repeat
        // text, using the parsed values when stored sets were read. The first two rows pass flag 0
        // and the last two pass 1, and rows two and four use ValueClickListener2 instead of
        // SetValueClickListener.
        binding.rep1e5m.setOnClickListener(SetValueClickListener(
            this,
            defSno1int,
            defSno1rep,
            0
        ))
        binding.rep1e15m.setOnClickListener(
            ValueClickListener2(
                this,
                defSno2int,
                defSno2rep,
                0
            )
        )
        binding.rep1e30m.setOnClickListener(SetValueClickListener(
            this,
            defSno3int,
            defSno3rep,
            1
        ))
        binding.rep1e1h.setOnClickListener(
            ValueClickListener2(
                this,
                defSno4int,
                defSno4rep,
                1
            )
        )
        binding.rep1off.setOnClickListener(NavClickListener(this, 1))
        // Gets both flags, so this listener can tell locked, trial and unlocked states apart
        // without reading preferences again.
        binding.setSpecificButton.setOnClickListener(ReminderClickListener(
            hasSnooze,
            trialSnooze,
            this,
            4
        ))
        val spinner = binding.spinnerForUnit
        val spinnerForMin1 = binding.spinnerForMin1
        val spinnerForMin2 = binding.spinnerForMin2
        val spinnerChange3 = binding.spinnerForMin3
        val spinnerChange4 = binding.spinnerForMin4
        // Shared between the expand/collapse and save listeners so both see the same state
        val spinnerSelected = Ref.IntRef()
        // Gets the display texts and units for all four presets plus the four per-preset unit
        // spinners, so it can fill the edit rows when the list is expanded.
        binding.repeatSpinner.setOnClickListener(ExpandCollapseListener(spinnerSelected,
            this,
            hasSnooze,
            defSno1min,
            defSno1rep,
            defSno2min,
            defSno2rep,
            defSno3min,
            defSno3rep,
            defSno4min,
            defSno4rep,
            defSno1unit,
            defSno2unit,
            defSno3unit,
            defSno4unit,
            spinnerForMin1,
            spinnerForMin2,
            spinnerChange3,
            spinnerChange4,
        ))
        // Receives the same preset values as the expand listener, plus the localized times and
        // every words, so it can rebuild the row texts after saving. spinnerSelected is the shared
        // state it reads.
        binding.saveButton.setOnClickListener(SnoozeSaveClickListener(
            hasSnooze,
            this,
            defSno1min,
            defSno2min,
            defSno3min,
            defSno4min,
            spinnerSelected,
            times,
            wordEvery,
            defSno1rep,
            defSno2rep,
            defSno3rep,
            defSno4rep,
            defSno1int,
            defSno2int,
            defSno3int,
            defSno4int,
            defSno1unit,
            defSno2unit,
            defSno3unit,
            defSno4unit
        ))
        // One adapter from array_for_unit backs all five unit spinners, so the entry at index 1
        // means hours in every spinner.
        ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.array_for_unit,
            android.R.layout.simple_spinner_item
        ).also {
            adapter ->
            adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            )
            spinner.adapter = adapter
            spinnerForMin1.adapter = adapter
            spinnerForMin2.adapter = adapter
            spinnerChange3.adapter = adapter
            spinnerChange4.adapter = adapter


        }

        // Selecting index 1 switches the main unit spinner to hours only when the stored interval
        // was a whole number of hours; otherwise the adapter's first entry stays selected.
        if (spinnerChosen == 0)
        spinner.setSelection(1)
        spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?, i: Int, l: Long
            ) {
                // ArrayAdapter returns the position as the item id, so l == 1 means the second
                // entry and shows "h". Every other entry shows "m", and so does an empty
                // selection.
                val uniText =
                    if (l == 1L)
                    "h"
                    else "m"
                binding.unitValueText.text = uniText



            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.unitValueText.text ="m"
            }
        }
        spinnerForMin1.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?, i: Int, l: Long
            ) {
                val uniText =
                    if (l == 1L)
                        "h"
                    else "m"
                binding.unitValueText1.text = uniText



            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.unitValueText1.text ="m"
            }
        }

        spinnerForMin2.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?, i: Int, l: Long
            ) {
                val uniText =
                    if (l == 1L)
                        "h"
                    else "m"
                binding.unitValueText2.text = uniText



            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.unitValueText2.text ="m"
            }
        }

        spinnerChange3.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?, i: Int, l: Long
            ) {
                val uniText =
                    if (l == 1L)
                        "h"
                    else "m"
                binding.unitValueText3.text = uniText



            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.unitValueText3.text ="m"
            }
        }
        spinnerChange4.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?, i: Int, l: Long
            ) {
                val uniText =
                    if (l == 1L)
                        "h"
                    else "m"
                binding.unitValueText4.text = uniText



            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.unitValueText4.text ="m"
            }
        }
        val maxMin = 91
        val listMin= mutableListOf<String>()
        for (i in 1 until maxMin){
            listMin.add(i.toString())
        }

    }

    /**
     * Pops this fragment when the activity back stack has entries; if the stack is empty, or the
     * activity is gone and the count is null, it finishes the activity, which does nothing when
     * activity is null.
     */
    fun popBackStackOrFinish() {
        val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount

        if (backStackEntryCount == null || backStackEntryCount == 0) {
            activity?.finish()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * The save and the navigation run in order inside one coroutine, so the screen closes only
     * after saveDSnoo returns. The coroutine is tied to the fragment lifecycle and is cancelled if
     * the fragment is destroyed first.
     */
    fun applySnoozeValues(defSnooMinutes1: Int, defSnoUnit: Int) {
        lifecycleScope.launch {
            ObjectBox.saveDSnoo(defSnooMinutes1, defSnoUnit)
            popBackStackOrFinish()
        }

    }

    /**
     * Saves the serialized preset string in the fragment's lifecycle scope; unlike
     * applySnoozeValues it does not navigate, so the screen stays open.
     */
    fun saveSnoozeSettings(timesArray: String) {
        lifecycleScope.launch {
            ObjectBox.saveDefSnooSets(timesArray)
        }
    }

    /**
     * Removes the API 33+ back callback so the activity dispatcher does not keep calling into a
     * destroyed fragment; on older APIs the callback owned by the fragment is removed by its
     * lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            autoBackCollback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }
    /**
     * Dismisses any pending snackbar when the screen leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        if (::proSnack.isInitialized) {
            proSnack.dismiss()
        }
    }

}
