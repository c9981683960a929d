/*
 * Builds the repeat-option screen for a reminder from the activity-scoped ReminderViewModel and
 * records the user's choice back into it. onViewCreated reads the reminder date string, the
 * current repeat code in repeatYear, and titleText and snoozeInterval. From them it fills the
 * option labels, shows the one panel that matches the code, and restores the weekday buttons, the
 * counter and the unit spinner. Listeners are attached last. They share the seven IntRef boxes,
 * one ReminderHelper and the highlight drawable. onRepeatSelected stores a repeat code, resets
 * snoozeInterval and pops the back stack, so the previous screen reads the result from the shared
 * view model.
 */
package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.compat.viewBinding
import com.daltedex.reminderflex.R
import app.ui.binding.RepeatDaysBinding as FragmentRepeat2Binding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.ReminderViewModel
import com.daltedex.reminderflex.model.User
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * Reads all its input from the view model and the local stores when the view is created, and keeps
 * no state of its own beyond what the listeners capture.
 */
class RepeatFragment2 : Fragment() {

  /**
   * Only used inside onViewCreated and the listeners it attaches, after the layout inflated in
   * onCreateView exists.
   */
  val binding: FragmentRepeat2Binding by viewBinding()
  /**
   * Scoped to the host activity, so repeatYear, snoozeInterval and titleText written here are the
   * same objects the other fragments of that activity see.
   */
  val viewModel: ReminderViewModel by activityViewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The container is passed only for layout parameters; attachToRoot is false because the
    // fragment manager attaches the view itself.
    return inflater.inflate(R.layout.fragment_repeat2, container, false)
  }

  @SuppressLint("SetTextI18n", "RestrictedApi", "ResourceType")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Lets data-binding expressions that observe LiveData follow the view's lifecycle, which ends
    // before the fragment's when the fragment goes to the back stack.
    binding.lifecycleOwner = viewLifecycleOwner
    // One drawable instance marks every selected weekday button, both when titleText is restored
    // below and in the toggle listeners.
    val highlight = ContextCompat.getDrawable(requireActivity(), R.drawable.border_round6)
    // Several views share one listener class, and the integer given to each instance is the only
    // thing that tells them apart, so these numbers must stay distinct per class.
    binding.back.setOnClickListener(ToolbarClickListener(this, 0))
    binding.done.setOnClickListener(ToolbarClickListener(this, 1))
    binding.monthtxt.setOnClickListener(ToolbarClickListener(this, 2))

    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // On the keyboard's Done action the field loses focus and the soft keyboard is hidden.
    // Returning true consumes the action; every other action returns false and gets the default
    // handling.
    binding.inputNum.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        view.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        return@OnEditorActionListener true
      }
      false
    })
    // The repeat code drives the panel shown, the counter value and the spinner position. If it is
    // null, every when below falls to its else branch: date panel, counter "2", spinner position
    // 0.
    val interval = viewModel.repeatYear.value
    // Reads the User with id 1. If none is stored, get returns null, so dateFormat is null and the
    // yearly label uses the month-first order.
    val user = ObjectBox.store.boxFor(User::class.java).get(1)
    val dateFormat = user?.dateFormat
    // reminderDate must hold at least 14 characters laid out as yyyy-MM-dd, a space, then a
    // three-letter English weekday. Indices 5–7 give the month, 8–10 the day and 11–14 the
    // weekday. A null value throws on !!, and a shorter string throws from substring.
    val byDay6 = viewModel.reminderDate.value!!.substring(5, 7)
    val byDay7 = viewModel.reminderDate.value!!.substring(8, 10)
    val byDay = viewModel.reminderDate.value!!.substring(11, 14)
    // Turns the month number into its localized name. Anything outside "01".."12" gives an empty
    // string, so the labels still build but carry no month.
    val byDay8 = when (byDay6) {
      "01" -> getString(R.string.jan)
      "02" -> getString(R.string.feb)
      "03" -> getString(R.string.mar)
      "04" -> getString(R.string.apr)
      "05" -> getString(R.string.may)
      "06" -> getString(R.string.jun)
      "07" -> getString(R.string.jul)
      "08" -> getString(R.string.aug)
      "09" -> getString(R.string.sep)
      "10" -> getString(R.string.oct)
      "11" -> getString(R.string.nov)
      "12" -> getString(R.string.dec)
      else -> ""
    }
    // Matches English abbreviations only, so a weekday written in another language yields an empty
    // name in every weekly and monthly label.
    val byDay9 = when (byDay) {
      "Sun" -> activity?.getString(R.string.sun).toString()
      "Mon" -> activity?.getString(R.string.mon).toString()
      "Tue" -> activity?.getString(R.string.tue).toString()
      "Wed" -> activity?.getString(R.string.wed).toString()
      "Thu" -> activity?.getString(R.string.thu).toString()
      "Fri" -> activity?.getString(R.string.fri).toString()
      "Sat" -> activity?.getString(R.string.sat).toString()
      else -> ""
    }
    // Parsing drops the leading zero, so "05" becomes 5 and prints as "5". A non-digit day throws
    // NumberFormatException.
    val x = byDay7.toInt()
    val x_str = x.toString()
    // Ordinal suffix for the day of month
    val byDay11 = when (x) {
      // For example, 22 gets the "nd" string and 11, 12 and 13 fall through to "th", which matches
      // English ordinals.
      1, 21, 31 -> getString(R.string.st)
      2, 22 -> getString(R.string.nd)
      3, 23 -> getString(R.string.rd)
      else -> getString(R.string.th)
    }
    // Each label appends the localized weekday name after a space to its fixed resource prefix.
    val weekly = getString(R.string.everyweek_on) + " $byDay9"
    val weekly2 = getString(R.string.every2week_on) + " $byDay9"
    val monthly1 = getString(R.string.everymonthon1) + " $byDay9"
    val monthly2 = getString(R.string.everymonthon2) + " $byDay9"
    val monthly3 = getString(R.string.everymonthon3) + " $byDay9"
    val monthly4 = getString(R.string.everymonthon4) + " $byDay9"
    // No space goes between number and suffix, so day 5 renders as the prefix, a space, then "5"
    // followed by the "th" string.
    val monthly5 = getString(R.string.everymonth_on) + " $x_str" + byDay11
    // The two yearly labels differ only in order: day then month here, month then day in the next
    // line.
    val yearly7 = "${getString(R.string.everyyear_on)} $x_str$byDay11 $byDay8"
    val yearly8 = "${getString(R.string.everyyear_on)} $byDay8 $x_str$byDay11"
    binding.eachweek.text = weekly
    binding.twoweeks.text = weekly2
    binding.monfd1.text = monthly1
    binding.monfd2.text = monthly2
    binding.monfd3.text = monthly3
    binding.monfd4.text = monthly4
    binding.eachmonth.text = monthly5
    // Format codes 3, 6, 7 and 10 get the day-first wording. Any other code, including null from a
    // missing user, gets month-first.
    binding.everyyear.text = if (dateFormat == 3 || dateFormat == 6 || dateFormat == 7 || dateFormat == 10) yearly7 else yearly8
    // Both flags come from private preference files and default to false when the key is absent.
    // The first controls the help icons; either one turns effectivetime navy.
    val prefs23 = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
    val boolean23: Boolean = prefs23.getBoolean("bxepx53sder", false)
    val prefs23A = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
    val boolean23A: Boolean = prefs23A.getBoolean("trybx53sder", false)
    val bool2x35: Boolean
    // When the first flag is set, hatena5 and alignweeks are hidden. hatena4 and xicon are then
    // hidden only if hideHatenaIcons3 is exactly 1. When the flag is clear, hatena4 and xicon keep
    // their layout visibility.
    if (boolean23) {
      binding.hatena5.visibility = View.GONE
      binding.alignweeks.visibility = View.GONE
      val prefs2 = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
      val refresherL = prefs2?.getInt("hideHatenaIcons3", 0)
      bool2x35 = boolean23 && refresherL != null && refresherL == 1
      if (bool2x35) {
        binding.hatena4.visibility = View.GONE
        binding.xicon.visibility = View.GONE
      } else {
        binding.hatena4.visibility = View.VISIBLE
        binding.xicon.visibility = View.VISIBLE
      }
    } else {
      binding.hatena5.visibility = View.VISIBLE
      binding.alignweeks.visibility = View.VISIBLE
    }
    // Boxed ints let each weekday toggle listener and the done2 listener read and write the same
    // selection. 1 marks a selected day, and all start at 0.
    val configure1 = Ref.IntRef()
    val configure2 = Ref.IntRef()
    val configure3 = Ref.IntRef()
    val configure4 = Ref.IntRef()
    val configure5 = Ref.IntRef()
    val configure6 = Ref.IntRef()
    val configure7 = Ref.IntRef()
    // For code 20, titleText holds selected day numbers separated by dots; "1.3.5." splits to "1",
    // "3", "5" once empty pieces are dropped. Unknown tokens are ignored and duplicates just set
    // the same box again. For any other code titleText is cleared, so no stale day list survives a
    // change of mode.
    if (interval == 20) {
      val titles = viewModel.titleText.value
      if (titles != null) {
        val selectedDays = titles.split(".").filter { it.isNotEmpty() }
        for (day in selectedDays) {
          when (day) {
            "1" -> {
              configure1.element = 1
              binding.btnconfigure1.background = highlight
            }
            "2" -> {
              configure2.element = 1
              binding.btnconfigure2.background = highlight
            }
            "3" -> {
              configure3.element = 1
              binding.btnconfigure3.background = highlight
            }
            "4" -> {
              configure4.element = 1
              binding.btnconfigure4.background = highlight
            }
            "5" -> {
              configure5.element = 1
              binding.btnconfigure5.background = highlight
            }
            "6" -> {
              configure6.element = 1
              binding.btnconfigure6.background = highlight
            }
            "7" -> {
              configure7.element = 1
              binding.btnconfigure7.background = highlight
            }
          }
        }
      }
    } else {
      viewModel.titleText.value = ""
    }
    // Every branch sets all thirteen panels, so exactly one is visible for any code. Codes 6 and 7
    // align timeprompttitle to the end, 8 and 9 to the start, and the rest leave it unchanged.
    // Code 11, codes 22 to 31 and all unlisted codes take the else branch, which looks the same as
    // code 0.
    when (interval) {
      0 -> {
        binding.datemode.visibility = View.VISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      1 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.VISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      2 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.VISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      3 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.VISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      4 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.VISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      5 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.VISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      6 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.VISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
        binding.timeprompttitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
      }
      7 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.VISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
        binding.timeprompttitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
      }
      8 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.VISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
        binding.timeprompttitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
      }
      9 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.VISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
        binding.timeprompttitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
      }
      10 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.VISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      // All of these codes share the counter panel. The counter text and spinner position restored
      // further down are what tell them apart.
      12, 13, 14, 15, 16, 17, 18, 19, 21, 32, 33, 34, 35 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.VISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
      20 -> {
        binding.datemode.visibility = View.INVISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.VISIBLE
      }
      else -> {
        binding.datemode.visibility = View.VISIBLE
        binding.checkmode.visibility = View.INVISIBLE
        binding.eachweekmode.visibility = View.INVISIBLE
        binding.twoweeksmode.visibility = View.INVISIBLE
        binding.monfdmode.visibility = View.INVISIBLE
        binding.weekdaymode.visibility = View.INVISIBLE
        binding.columnmode.visibility = View.INVISIBLE
        binding.nthmode.visibility = View.INVISIBLE
        binding.nthFridays.visibility = View.INVISIBLE
        binding.nthSaturdays.visibility = View.INVISIBLE
        binding.xnumbers.visibility = View.INVISIBLE
        binding.timebase.visibility = View.INVISIBLE
        binding.customizemode.visibility = View.INVISIBLE
      }
    }
    // Kept off screen. It only carries the unit code that the spinner listener writes below.
    binding.daysValue.visibility = View.INVISIBLE
    // Uses the same two flags that are handed to the effectivetime listener below, so the colour
    // and the click behaviour follow the same condition.
    if (boolean23 || boolean23A) {
      binding.effectivetime.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tick_navy))
    } else {
      binding.effectivetime.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintgrey))
    }

    // Taken from today's date, not from reminderDate. The ISO yyyy-MM-dd form makes characters
    // 5–10 equal MM-dd, so the everyyear listener below sends code 0 instead of 5 on 29 February.
    val eachWeekCheck = LocalDate.now().toString().substring(5, 10)
    // ModeClickListener2 and ToolbarClickListener each receive this fragment and a small index.
    // The two classes reuse overlapping index values, so an index is only unique within its class.
    binding.repeatRow.setOnClickListener(ModeClickListener2(this, 1))
    binding.actionRow.setOnClickListener(ToolbarClickListener(this, 3))
    binding.optionRow.setOnClickListener(ModeClickListener2(this, 2))
    binding.eachweek.setOnClickListener(ToolbarClickListener(this, 4))
    binding.eachmonth.setOnClickListener(ModeClickListener2(this, 3))
    // a yearly repeat can't start on 29 February
    binding.everyyear.setOnClickListener { onRepeatSelected(if (eachWeekCheck == "02-29") 0 else 5) }
    // The four monthly labels each take their own listener instance, mixing both listener classes.
    binding.monfd1.setOnClickListener(ModeClickListener2(this, 0))
    binding.monfd2.setOnClickListener(ModeClickListener2(this, 4))
    binding.monfd3.setOnClickListener(ToolbarClickListener(this, 5))
    binding.monfd4.setOnClickListener(ModeClickListener2(this, 5))
    binding.twoweeks.setOnClickListener(ToolbarClickListener(this, 6))
    // Restores the counter for the counter-panel codes. Codes 12–19 and 21 have fixed values.
    // Codes 32–35 take snoozeInterval unless it is null, 0 or 1, so 7 gives "7" and 1 gives "2".
    // Every other code shows "2".
    val xNum = when (interval) {
      12 -> "2"
      13 -> "3"
      14 -> "4"
      15 -> "5"
      16 -> "6"
      17 -> "2"
      18 -> "3"
      19 -> "6"
      21 -> "3"
      32, 33, 34, 35 -> viewModel.snoozeInterval.value.let { if (it != null && it != 0 && it != 1) it.toString() else "2" }
      else -> "2"
    }
    binding.inputNum.setText(xNum)
    binding.effectivetime.setOnClickListener(ReminderClickListener(boolean23, boolean23A, this, 0))
    // The spinner lists the entries of one_to_five; its position chooses the unit code written to
    // daysValue and the counter's maximum length.
    val yearlySpinner = binding.spinnerForDays
    ArrayAdapter.createFromResource(
        requireActivity(),
        R.array.one_to_five,
        android.R.layout.simple_spinner_item
    ).apply {
      setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
      yearlySpinner.adapter = this
    }
    // Positions restored per code: 0 for 12–16 and 32, 1 for 21 and 33, 2 for 17–19 and 34, 3 for
    // 35. Anything else starts at 0.
    when (interval) {
      12, 13, 14, 15, 16, 32 -> yearlySpinner.setSelection(0)
      21, 33 -> yearlySpinner.setSelection(1)
      17, 18, 19, 34 -> yearlySpinner.setSelection(2)
      35 -> yearlySpinner.setSelection(3)
      else -> yearlySpinner.setSelection(0)
    }
    // The listener is attached after setSelection, but a spinner still reports its selection once
    // it lays out, so daysValue and the length filter are also set for the restored position.
    yearlySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      // With an ArrayAdapter the row id equals the position. Position 0 allows 3 digits, positions
      // 1 and 2 allow 2, and position 3 allows 1. The unit stays "32" for position 0 and for the
      // fifth entry, which falls to the else branch.
      override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        var unit1 = "32"
        if (l == 0L) {
          binding.inputNum.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        } else if (l == 1L) {
          // A length filter only limits later edits and never trims text already in the field.
          // Oversized text is therefore replaced first, so "120" becomes "2" when switching to
          // position 1, before the 2-digit filter is set.
          if (binding.inputNum.text.length >= 3) {
            binding.inputNum.text = SpannableStringBuilder("2")
          }
          binding.inputNum.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
          unit1 = "33"
        } else if (l == 2L) {
          if (binding.inputNum.text.length >= 3) {
            binding.inputNum.text = SpannableStringBuilder("2")
          }
          binding.inputNum.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
          unit1 = "34"
        } else if (l == 3L) {
          if (binding.inputNum.text.length >= 2) {
            binding.inputNum.text = SpannableStringBuilder("2")
          }
          binding.inputNum.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
          unit1 = "35"
        } else {
          binding.inputNum.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        }
        // Ends any edit in progress so the counter is not being typed into while its allowed
        // length changes.
        binding.inputNum.clearFocus()
        binding.daysValue.text = unit1
      }
      override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }
    // Each weekday button gets its own box, the shared highlight and an index. The buttons
    // alternate between two toggle listener classes, and the indices are only unique within each
    // class.
    binding.btnconfigure1.setOnClickListener(ToggleOutlineClickListener(configure1, this, highlight, 1))
    binding.btnconfigure2.setOnClickListener(ToggleBackgroundClickListener(configure2, this, highlight, 3))
    binding.btnconfigure3.setOnClickListener(ToggleOutlineClickListener(configure3, this, highlight, 2))
    binding.btnconfigure4.setOnClickListener(ToggleBackgroundClickListener(configure4, this, highlight, 0))
    binding.btnconfigure5.setOnClickListener(ToggleBackgroundClickListener(configure5, this, highlight, 1))
    binding.btnconfigure6.setOnClickListener(ToggleOutlineClickListener(configure6, this, highlight, 0))
    binding.btnconfigure7.setOnClickListener(ToggleBackgroundClickListener(configure7, this, highlight, 2))
    // One helper instance is shared by the done2 listener and the explanation dialogs.
    val reminderHelper = ReminderHelper()
    // The done2 listener receives all seven boxes by reference, so it sees whatever the toggles
    // changed. It also gets the first preference flag and the raw three-letter weekday from
    // reminderDate.
    binding.done2.setOnClickListener(DayPickerClickListener(boolean23, configure1, configure2, configure3, configure4, configure5, configure6, configure7, this, byDay, reminderHelper))
    // hatena5 and hatena4 reach the same helper through ShowDialogClickListener with indices 0 and
    // 1. xicon calls the helper directly with index 2.
    binding.hatena5.setOnClickListener(ShowDialogClickListener(reminderHelper, this, 0))
    binding.hatena4.setOnClickListener(ShowDialogClickListener(reminderHelper, this, 1))
    binding.xicon.setOnClickListener { reminderHelper.showCancelExplainDialog(2, RepeatFragment2(), requireActivity()) }
  }

  /**
   * Stores the chosen code, sets snoozeInterval to 0 (a value the counter restore above treats as
   * "use 2") and pops the back stack. The pop is asynchronous and does nothing if the fragment has
   * no activity.
   */
  fun onRepeatSelected(repeatMode: Int) {
    viewModel.repeatYear.value = repeatMode
    viewModel.snoozeInterval.value = 0
    this.activity?.supportFragmentManager?.popBackStack()
  }
}
