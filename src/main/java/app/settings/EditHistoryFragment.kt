/*
 * Shows a form for adding or editing a history entry: title and memo text, a done date and time,
 * and a colour for each text field. onCreate asks the activity-scoped ReminderViewModel to load,
 * and onViewCreated copies intent extras and User settings into that view model and wires the
 * views. Many small listener and observer classes take this fragment plus an index and act on it.
 * The view model's date, time and colour values are shared by the widgets and the save button,
 * which hands them to saveHistoryCoroutine. onStop and onDestroy keep a draft flag in the
 * PREFERENCE store, and onResume and onPause attach and detach a keyboard watcher.
 */
package app.settings

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import app.ui.binding.ReminderEditBinding2 as FragmentEditHistoryBinding
import com.daltedex.reminderflex.model.FormatHelper
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.HistoryEntityInfo
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.ReminderViewModel
import com.daltedex.reminderflex.model.formatDate
import com.daltedex.reminderflex.model.formatRelativeDate
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.TrialPremiumWork
import io.objectbox.query.QueryBuilder
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.background.ActionRunnable
import app.background.ActionTask
import android.window.OnBackInvokedCallback
import androidx.preference.PreferenceManager
import app.compat.CompatUtils

class EditHistoryFragment : Fragment() {
    val binding: FragmentEditHistoryBinding by CompatUtils.viewBinding(this)
    val viewModel: ReminderViewModel by activityViewModels()
    @JvmField
    val today: LocalDate = LocalDate.now()
    val formatHelper = FormatHelper()
    @JvmField
    var topPickerVisible = 0
    @JvmField
    var bottomPickerVisible = 0
    /**
     * 0 marks a new entry. It is set from the historyId extra in onViewCreated and picks the
     * header text in the keyboard watcher and the change test in onStop.
     */
    var savedHistoryId = 0L
    @JvmField
    var retryCount = 0
    @JvmField
    var topLineLimit = 1
    @JvmField
    var bottomLineLimit = 1
    lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
    @JvmField
    var datePicker : DatePickerDialog? = null
    var backCallback: OnBackInvokedCallback? = null
    /**
     * Baselines from the intent extras; onStop compares the current title and memo text against
     * them to decide whether an existing entry has unsaved edits.
     */
    var originalTitle = ""
    var originalMemo = ""

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; calling it later from a click handler would throw.
     */
    val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // EXTRA_RESULTS lists candidate transcriptions, best first, so only the top candidate
            // is used.
            val spokenText =
                result.data
                    ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    ?.firstOrNull()
            if (!spokenText.isNullOrEmpty()) {
                // Appends rather than replaces, so dictation adds to whatever title is already
                // typed.
                binding.titleEdit.append(spokenText)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadReminder(requireActivity(), 1)
    }

    // -------------------------------------------------------------------------
    // onCreateView / onDestroy
    // -------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_history, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the draft flag that onStop may have set. A fragment that stops and is then
        // destroyed therefore ends with 0 stored.
        val prefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        prefs?.edit()?.putInt("recoverDraftLaterForHistory", 0)?.apply()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Unregisters the callback stored in onViewCreated; the pre-Tiramisu callback is bound
            // to this fragment's lifecycle and needs no removal.
            backCallback?.let { requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
        }
    }

    // -------------------------------------------------------------------------
    // onPause / onResume / onStop
    // -------------------------------------------------------------------------

    override fun onPause() {
        super.onPause()
        val contentView = CompatUtils.getContentView(requireActivity())
        // listener is assigned in onResume, which always runs before onPause. Removing it here
        // keeps only one watcher attached across pause and resume cycles.
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onResume() {
        super.onResume()
        listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts from the keyboard state at attach time, so the first layout pass makes no
            // change unless the keyboard actually toggles.
            var wasKeyboardVisible = CompatUtils.isKeyboardVisible(requireActivity())
            override fun onGlobalLayout() {
                val isKeyboardVisible = CompatUtils.isKeyboardVisible(requireActivity())
                // Acts only on a change of keyboard state, not on every layout pass.
                if (isKeyboardVisible == wasKeyboardVisible) return
                if (isKeyboardVisible) {
                    binding.newReminderTitle.setText(R.string.close_keyboard)
                    binding.newReminderTitle.textSize = 16f
                    binding.newReminderTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.emegreen500))
                    binding.closeKeyboard2Label.visibility = View.VISIBLE
                    binding.closeKeyboard2Label.setText(R.string.close_keyboard)
                    binding.closeKeyboard2Label.textSize = 16f
                    binding.closeKeyboard2Label.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.emegreen500))
                } else {
                    if (savedHistoryId == 0L) {
                        binding.newReminderTitle.setText(R.string.add_history)
                    } else {
                        binding.newReminderTitle.setText(R.string.edit_history)
                    }
                    binding.newReminderTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.link_blue))
                    binding.closeKeyboard2Label.visibility = View.GONE
                    // Clearing focus when the keyboard closes leaves neither text field with a
                    // cursor.
                    binding.titleEdit.clearFocus()
                    binding.memoEdit.clearFocus()
                }
                wasKeyboardVisible = isKeyboardVisible
            }
        }
        val contentView = CompatUtils.getContentView(requireActivity())
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onStop() {
        super.onStop()
        // A new entry counts as a draft when either field has non-blank text. An existing entry
        // counts when either text differs from the originals, so clearing a field also counts.
        if (savedHistoryId == 0L) {
            if (binding.titleEdit.text.isBlank() && binding.memoEdit.text.isBlank()) return
        } else {
            val isTitleSame = (binding.titleEdit.text.toString() == originalTitle)
            val isMemoSame = (binding.memoEdit.text.toString() == originalMemo)
            if (isTitleSame && isMemoSame) return
        }

        val prefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        // Setting 1 records that unsaved text was left; onDestroy writes 0 back.
        prefs?.edit()?.putInt("recoverDraftLaterForHistory", 1)?.apply()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setReminder(viewModel)
        binding.closeKeyboard2Label.visibility = View.GONE

        // Each listener class receives this fragment and an index that chooses the action it
        // performs.
        binding.dateViewLayout.setOnClickListener(ReminderClickListener2(this, 4))
        binding.dateCard.setOnClickListener(ReminderClickListener2(this, 1))
        binding.toolbar.setOnClickListener(ReminderNavClickListener(this, 2))
        binding.moreOptionText1.setOnClickListener(ReminderClickListener2(this, 3))
        binding.moreOptionText2.setOnClickListener(ReminderNavClickListener(this, 5))
        binding.mainDescriptionText.setOnClickListener(ReminderNavClickListener(this, 6))

        // Back key intercept
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            // The callback is kept in a field so onDestroy can unregister the same instance. Both
            // paths route the back gesture to confirmLeave.
            backCallback = OnBackInvokedCallback { confirmLeave() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) { confirmLeave() }
        }

        binding.colorViewNote.visibility = View.GONE
        binding.colorView.visibility = View.GONE

        val user = ObjectBox.store.boxFor(User::class.java)[1]
        val timeMethod = user.timePickerType
        val dateformat = user.dateFormat
        val is24Hour = user.isTime24
        val startday = user.startWeek

        // hideMic is a dot-separated list in which position 0 controls micButton and position 1
        // controls micButton2, and "1" hides. For example "1.0" hides only micButton. Empty parts
        // are filtered out before indexing, so "..1" becomes ["1"] and hides micButton.
        var listSetting = user.hideMic
        val rawList = listSetting?.split(".")?.filter { it.isNotEmpty() }
        rawList?.forEachIndexed { index, manipulated ->
            when (index) {
                0 -> { if (manipulated == "1") binding.micButton.visibility = View.GONE }
                1 -> { if (manipulated == "1") binding.micButton2.visibility = View.GONE }
            }
        }

        // getLongExtra returns 0 when an extra is absent, and the whole chain is null only when
        // the fragment has no activity.
        val historyId = activity?.intent?.getLongExtra("historyId", 0L)
        val remindId = activity?.intent?.getLongExtra("remindId", 0L)
        val donedate = activity?.intent?.getLongExtra("donedate", 0L)
        originalTitle = activity?.intent?.getStringExtra("aTitle").toString()
        originalMemo = activity?.intent?.getStringExtra("aMemo").toString()
        val date = activity?.intent?.getStringExtra("dYmd")
        val time = activity?.intent?.getStringExtra("dHm")
        // Missing colour extras default to 1, which maps to text_prime below.
        val weekdayFlag = activity?.intent?.getIntExtra("aTcolor", 1)
        val dayFlag = activity?.intent?.getIntExtra("aNcolor", 1)
        val origin = activity?.intent?.getStringExtra("originDT")
        var finalHistoryId = historyId
        var finalRemindId = remindId
        var finalTime: String? = null
        var memo = viewModel.memo.value

        if (finalHistoryId != null) {
            savedHistoryId = finalHistoryId
        }

        var finalDate = ""
        var finalExecTime = ""

        // origin must be exactly 14 date characters, one separator and 5 time characters (14 + 1 +
        // 5 = 20). Any other length falls back to the view model.
        if (origin != null && origin.length == 20) {
            finalDate = origin.substring(0, 14)   // yyyy-MM-dd EEE
            finalExecTime = origin.substring(15, 20)  // HH:mm
        } else {
            // fall back to the view model's date and time
            finalDate = viewModel.selectedDate.value.toString()
            finalExecTime = viewModel.time.value.toString()
        }

        // Replaces nulls with 0 so later comparisons treat a detached activity like a new entry.
        if (finalRemindId == null) finalRemindId = 0L
        if (finalHistoryId == null) finalHistoryId = 0L

        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Existing entries keep the edit controls. New entries hide them and show the add header.
        if (finalHistoryId != 0L) {
            binding.mainDescriptionText.text = getString(R.string.add_note_exp2)
        } else {
            binding.moreOptionText2.visibility = View.GONE
            binding.descriptionLabel.visibility = View.GONE
            binding.dateLabel.visibility = View.GONE
            binding.moreOptionText3.visibility = View.GONE
            binding.newReminderTitle.text =  getString(R.string.add_history)
            binding.mainDescriptionText.text = getString(R.string.add_note_exp)
        }
        // LiveData delivers only to started observers, so this and the observers below do not fire
        // during onViewCreated, and the check further down uses the memo read earlier.
        viewModel.memo.observe(viewLifecycleOwner) { memo = it }
        // each observer case takes the value type of the field it watches
        viewModel.date.observe(viewLifecycleOwner, ViewUpdateObserver(this, 3))
        viewModel.todayLabel.observe(viewLifecycleOwner, ReminderFieldObserver(this, 3))
        viewModel.time.observe(viewLifecycleOwner, ViewUpdateObserver(this, 0))
        viewModel.displayDate.observe(viewLifecycleOwner, ReminderFieldObserver(this, 0))
        viewModel.displayTime.observe(viewLifecycleOwner, ViewUpdateObserver(this, 1))
        viewModel.weekdayFlag.observe(viewLifecycleOwner, ReminderFieldObserver(this, 1))
        viewModel.dayFlag.observe(viewLifecycleOwner, ViewUpdateObserver(this, 2))
        binding.cancelButton.setOnClickListener(ReminderClickListener2(this, 0))
        binding.titleEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // lineCount counts wrapped display lines, so a long single paragraph can also
                    // reach the limit.
                    if (binding.titleEdit.lineCount >= 6) {
                        topLineLimit = 6
                    } else {
                        topLineLimit = 1
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            }
        )
        binding.memoEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.memoEdit.lineCount >= 9) {
                        bottomLineLimit = 9
                    } else {
                        bottomLineLimit = 1
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            }
        )
        binding.titleEdit.setOnTouchListener(ScrollGuardTouchListener(this, 0))
        binding.memoEdit.setOnTouchListener(ScrollGuardTouchListener(this, 1))
        // Fields are filled only when editing an existing entry and the view model memo is empty.
        if (finalHistoryId != 0L && memo.isNullOrEmpty()) {
            // A 14-character date is the yyyy-MM-dd EEE form. formatRelativeDate returns two parts
            // joined by "*"; for "A*B" text1 is "A" and text2 is "B". Without a "*", text2 is
            // empty, and further "*" parts are rejoined with ", ".
            if (date != null && date.length == 14) {
                val nextDate = formatRelativeDate(dateformat, date, requireActivity(), today, null, 1)
                val text1 = nextDate.split("*").take(1).joinToString()
                val text2 = nextDate.split("*").drop(1).joinToString()
                viewModel.selectedDate.value = text1
                viewModel.setToday(text2)
                viewModel.reminderDate.value = date
            }
            // Overwrites selectedDate from finalDate after the relative-date step above set it, so
            // the date from origin or the view model is the one that remains.
            val shifted1 = formatDate(requireActivity(), dateformat, finalDate)
            viewModel.displayDate.value = shifted1
            viewModel.selectedDate.value = finalDate
            // A 12-hour user sees converted text: "14:07" becomes "02:07 PM". A null is24Hour is
            // treated as 24-hour and keeps the raw "HH:mm".
            if (time != null && is24Hour == false) {
                val localTime24 = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm", Locale.US))
                finalTime = localTime24.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
            } else {
                finalTime = time
            }
            if (finalTime != null) {
                viewModel.setTime(finalTime)
            }
            // Converts only when finalExecTime has the 5-character HH:mm shape; other view model
            // text is shown unchanged.
            if (finalExecTime.length == 5 && is24Hour == false) {
                val localTime24 = LocalTime.parse(finalExecTime, DateTimeFormatter.ofPattern("HH:mm", Locale.US))
                finalExecTime = localTime24.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
            }
            viewModel.displayTime.value = finalExecTime
            binding.titleEdit.setText(originalTitle)
            binding.memoEdit.setText(originalMemo)
            // Posted so the runnables run after the setText calls above have been laid out.
            binding.titleEdit.post(ActionRunnable(this, 12))
            binding.memoEdit.post(ActionTask(this, 11))
            // Flag values 2 to 7 select picker colours, and 1, null or any other value fall back
            // to text_prime. The same table is used for the memo and in pressedColorPicker.
            val colorTitle = when (weekdayFlag) {
                1 -> R.color.text_prime
                2 -> R.color.picker2
                3 -> R.color.picker3
                4 -> R.color.picker4
                5 -> R.color.picker5
                6 -> R.color.picker6
                7 -> R.color.picker7
                else -> R.color.text_prime
            }
            val color1 = ContextCompat.getColor(requireActivity(), colorTitle)
            binding.titleEdit.setTextColor(color1)
            binding.colorButton.setColorFilter(color1, PorterDuff.Mode.SRC_IN)
            // A null extra leaves the view model's existing colour flag untouched.
            if (weekdayFlag != null) {
                viewModel.weekdayFlag.value = weekdayFlag
            }
            val colorMemo = when (dayFlag) {
                1 -> R.color.text_prime
                2 -> R.color.picker2
                3 -> R.color.picker3
                4 -> R.color.picker4
                5 -> R.color.picker5
                6 -> R.color.picker6
                7 -> R.color.picker7
                else -> R.color.text_prime
            }
            binding.memoEdit.setTextColor(ContextCompat.getColor(requireActivity(), colorMemo))
            binding.colorButtonNote.setColorFilter(ContextCompat.getColor(requireActivity(), colorMemo), PorterDuff.Mode.SRC_IN)
            if (dayFlag != null) {
                viewModel.dayFlag.value = dayFlag
            }
        }

        // Replaces the click listener set on dateCard near the start of this method, because a
        // view holds only one click listener.
        binding.dateCard.setOnClickListener(ActionClickListener5(this, date, startday, dateformat))

        binding.descriptionLabel.setOnClickListener(MultiClickListener(this, finalDate, startday, dateformat))

        val localTime = LocalTime.now()

        // timePickerType 0 opens a picker-based listener for both labels; any other value uses the
        // navigation listener with index 0 or 1.
        if (timeMethod == 0) {
            binding.timeLabel.setOnClickListener(TimePickerClickListener(this, is24Hour, localTime, 0))
        }  else {
            binding.timeLabel.setOnClickListener(ReminderNavClickListener(this, 0))
        }
        if (timeMethod == 0) {
            binding.dateLabel.setOnClickListener(TimePickerClickListener(this, is24Hour, localTime, 1))
        }  else {
            binding.dateLabel.setOnClickListener(ReminderNavClickListener(this, 1))
        }

        // Two boolean flags read from separate preference files gate the extra controls; a missing
        // key reads as false.
        val fullAccess = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
            .getBoolean("bxepx53sder", false)
        val trialAccess = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
            .getBoolean("trybx53sder", false)

        if (fullAccess) {
            binding.onlyPremiumText.visibility = View.INVISIBLE
            binding.onlyPremiumNoteText.visibility = View.INVISIBLE
        } else {
            binding.onlyPremiumText.visibility = View.VISIBLE
            binding.onlyPremiumNoteText.visibility = View.VISIBLE
        }

        // fullAccess takes precedence: with it, all six shift controls show and titleLabel takes
        // the dateview_size height. With only trialAccess the 5-minute controls stay hidden. With
        // neither, all are hidden and tryProText appears.
        if (fullAccess) {
            binding.plus1dIcon.visibility = View.VISIBLE
            binding.plus1mIcon.visibility = View.VISIBLE
            binding.minus1dIcon.visibility = View.VISIBLE
            binding.minus1mIcon.visibility = View.VISIBLE
            binding.plus5mIcon.visibility = View.VISIBLE
            binding.minus5mText.visibility = View.VISIBLE
            val targetHeightDp = R.dimen.dateview_size
            val targetHeightPx = resources.getDimensionPixelSize(targetHeightDp)
            binding.titleLabel.layoutParams.height = targetHeightPx
            binding.titleLabel.requestLayout()
            binding.tryProText.visibility = View.INVISIBLE
        } else if (trialAccess) {
            binding.plus1dIcon.visibility = View.VISIBLE
            binding.plus1mIcon.visibility = View.VISIBLE
            binding.minus1dIcon.visibility = View.VISIBLE
            binding.minus1mIcon.visibility = View.VISIBLE
            binding.plus5mIcon.visibility = View.GONE
            binding.minus5mText.visibility = View.GONE
            binding.titleLabel.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.titleLabel.requestLayout()
            binding.tryProText.visibility = View.INVISIBLE
        } else {
            binding.plus1dIcon.visibility = View.GONE
            binding.plus1mIcon.visibility = View.GONE
            binding.minus1dIcon.visibility = View.GONE
            binding.minus1mIcon.visibility = View.GONE
            binding.plus5mIcon.visibility = View.GONE
            binding.minus5mText.visibility = View.GONE
            binding.titleLabel.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.titleLabel.requestLayout()
            binding.tryProText.visibility = View.VISIBLE
        }
        val prefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val hideHatenaIcons = prefs?.getInt("hideHatenaIcons", 0)
        val showNotReminderCard = prefs?.getInt("showNotReminderCard", 0)
        // whatDifferText is hidden only when fullAccess is set and hideHatenaIcons is 1. A null
        // prefs object leaves it visible.
        if (fullAccess && hideHatenaIcons == 1) {
            binding.whatDifferText.visibility = View.GONE
        } else {
            binding.whatDifferText.visibility = View.VISIBLE
        }
        // The card shows only without fullAccess and when the stored value is exactly 0. A null
        // prefs gives null, which is not 0, so the card stays hidden.
        if (!fullAccess && showNotReminderCard == 0) {
            binding.whatEditDoneCard.visibility = View.VISIBLE
        } else {
            binding.whatEditDoneCard.visibility = View.GONE
        }
        binding.closeTickInfoIcon.setOnClickListener {
            binding.whatEditDoneCard.visibility = View.GONE
            // Storing 1 keeps the card hidden on later visits.
            prefs?.edit()?.putInt("showNotReminderCard", 1)?.apply()
        }
        // category is split on "^", and each part loses its first two characters before it labels
        // the matching pair. For example "01Work^02Home" labels slot 1 "Work" and slot 2 "Home".
        // Parts of two characters or fewer are skipped yet still use up their slot, and parts past
        // the seventh are ignored.
        val categories = user.category
        val split = categories?.split("^")?.filter { it.isNotEmpty() }
        split?.forEachIndexed { index, catVal ->
            if (catVal.length > 2) {
                val prefix = catVal.substring(2)
                when (index + 1) {
                    1 -> {binding.cate1Label.text = prefix; binding.cateM1Label.text = prefix}
                    2 -> {binding.cate2Label.text = prefix; binding.cateM2Label.text = prefix}
                    3 -> {binding.cate3Label.text = prefix; binding.cateM3Label.text = prefix}
                    4 -> {binding.cate4Label.text = prefix; binding.cateM4Label.text = prefix}
                    5 -> {binding.cate5Label.text = prefix; binding.cateM5Label.text = prefix}
                    6 -> {binding.cate6Label.text = prefix; binding.cateM6Label.text = prefix}
                    7 -> {binding.cate7Label.text = prefix; binding.cateM7Label.text = prefix}
                }
            }
        }
        binding.plus1dIcon.setOnClickListener(ToggleClickListener(this, is24Hour, 0))
        // Moves the shown time by one minute, forward for operator 1 and backward otherwise.
        binding.plus1mIcon.setOnClickListener { shiftTime(is24Hour, 1L, 1) }
        binding.minus1dIcon.setOnClickListener(ToggleClickListener(this, is24Hour, 1))
        binding.minus1mIcon.setOnClickListener { shiftTime(is24Hour, 1L, 0) }

        binding.plus5mIcon.setOnClickListener(ActionClickListener(this, dateformat))

        binding.minus5mText.setOnClickListener(MenuClickListener(dateformat, 0, this))

        binding.tryProText.setOnClickListener(ReminderClickListener2(this, 2))

        // Both colour buttons receive prefs and fullAccess, so the listener can decide whether to
        // open the picker.
        binding.colorButton.setOnClickListener(OptionClickListener(this, prefs, fullAccess, 0))
        binding.colorButtonNote.setOnClickListener(ToggleVisibilityListener(this, prefs, fullAccess, 0))
        binding.colorViewNote.setOnClickListener(ReminderNavClickListener(this, 4))
        binding.colorView.setOnClickListener(ReminderNavClickListener(this, 3))

        // The fourteen colour icons and category labels share two listener classes. Each receives
        // a distinct index within its class that selects its action.
        binding.color1Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 0))
        binding.color2Icon.setOnClickListener(ToggleClickListener3(this, fullAccess, 0))
        binding.color3Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 1))
        binding.color4Icon.setOnClickListener(ToggleClickListener3(this, fullAccess, 1))
        binding.color5Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 2))
        binding.color6Icon.setOnClickListener(ToggleClickListener3(this, fullAccess, 2))
        binding.color7Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 3))

        binding.cate1Label.setOnClickListener(ToggleClickListener3(this, fullAccess, 3))
        binding.cate2Label.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 4))
        binding.cate3Label.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 5))
        binding.cate4Label.setOnClickListener(ToggleClickListener3(this, fullAccess, 4))
        binding.cate5Label.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 6))
        binding.cate6Label.setOnClickListener(ToggleClickListener3(this, fullAccess, 5))
        binding.cate7Label.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 7))

        binding.noteColor1Icon.setOnClickListener(ToggleClickListener3(this, fullAccess, 6))
        binding.noteColor2Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 8))
        binding.noteColor3Icon.setOnClickListener(ToggleClickListener3(this, fullAccess, 7))
        binding.noteColor4Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 9))
        binding.noteColor5Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 10))
        binding.noteColor6Icon.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 11))
        binding.noteColor7Icon.setOnClickListener(ToggleClickListener3(this, fullAccess, 8))

        binding.cateM1Label.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 12))
        binding.cateM2Label.setOnClickListener(ToggleClickListener3(this, fullAccess, 9))
        binding.cateM3Label.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 13))
        binding.cateM4Label.setOnClickListener(ToggleClickListener3(this, fullAccess, 10))
        binding.cateM5Label.setOnClickListener(RepeatOptionClickListener(this, fullAccess, 14))
        binding.cateM6Label.setOnClickListener(ToggleClickListener3(this, fullAccess, 11))
        binding.cateM7Label.setOnClickListener(ToggleClickListener3(this, fullAccess, 12))
        val keyboard = ReminderHelper()
        binding.whatDifferText.setOnClickListener { keyboard.showCancelExplainDialog(13, EditHistoryFragment(), requireActivity()) }
        binding.micButton.setOnClickListener(ReminderClickListener2(this, 5))
        binding.micButton2.setOnClickListener(ReminderNavClickListener(this, 7))
        // Receives the ids after null was replaced with 0, so 0 still marks a new entry.
        // Saves the entry: done at the picked date and time (seconds kept from the entry, or
        // random for a new one), scheduled for the original date and time shown below it.
        val doneSeconds = donedate?.takeIf { it != 0L }?.toString()?.takeLast(2) ?: (10..99).random().toString()
        // doneSeconds was fixed when the view was built, so repeated taps reuse the same seconds
        // value.
        binding.setButton.setOnClickListener {
            // Disabled at once so a second tap cannot start a second save. The save path finishes
            // the activity, so nothing re-enables it here.
            binding.setButton.isEnabled = false
            // hm is sliced at 0..2 and 3..5, so the converted time must have the HH:mm shape.
            val hm = SetReminderFragment.to24h(viewModel.time.value)
            val doneDay = viewModel.reminderDate.value.toString()
            // Takes the year digits at 0..4, month at 5..7 and day at 8..10 of the yyyy-MM-dd
            // date, then hour, minute and seconds, forming a yyyyMMddHHmmss number. For example
            // "14:07" with seconds "42" contributes "140742" at the end.
            val doneAt = (doneDay.substring(0, 4) + doneDay.substring(5, 7) + doneDay.substring(8, 10) + hm.substring(0, 2) + hm.substring(3, 5) + doneSeconds).toLong()
            // The scheduled value is the selected date text, a space and the 24-hour display time,
            // the same 20-character shape that origin is parsed from.
            val ymdhm = viewModel.selectedDate.value.toString() + " " + SetReminderFragment.to24h(viewModel.displayTime.value)
            val historyIdToSave = finalHistoryId ?: 0L
            val remindIdToSave = finalRemindId ?: 0L
            lifecycleScope.launch {
                // Runs on lifecycleScope, so the save is cancelled if the fragment is destroyed
                // before it starts.
                saveHistoryCoroutine(this@EditHistoryFragment, historyIdToSave, doneAt, remindIdToSave, ymdhm, viewModel.weekdayFlag.value, viewModel.dayFlag.value, prefs)
            }
        }
    }

    /**
     * Parses timeLabel with the same pattern it formats back to; a null is24Hour is treated as
     * 24-hour. LocalTime wraps at midnight, so "11:59 PM" plus 1 gives "12:00 AM" and leaves the
     * date unchanged. Text in the other format throws DateTimeParseException.
     */
    fun shiftTime(is24Hour: Boolean?, shiftType: Long, operator: Int) {
        val currentTime = binding.timeLabel.text

        val shiftCurrentLocalTime = LocalTime.parse(
            currentTime,
            DateTimeFormatter.ofPattern(if(is24Hour == false) "hh:mm a" else "HH:mm", Locale.US)
        )

        val shifted = when (operator) {
            1 -> shiftCurrentLocalTime.plusMinutes(shiftType)
            else -> shiftCurrentLocalTime.minusMinutes(shiftType)
        }.format(
            DateTimeFormatter.ofPattern(
                if (is24Hour == false) "hh:mm a" else "HH:mm",
                Locale.US
            )
        )

        viewModel.setTime(shifted)
    }

    // -------------------------------------------------------------------------
    // shiftDate
    // -------------------------------------------------------------------------

    fun shiftDate(dateformat: Int, operator: Int) {
        val currentDate = binding.titleLabel.text.toString()

        // reminderDate must read yyyy-MM-dd EEE with English day names, because Locale.US is fixed
        // in the parser.
        val localDate = LocalDate.parse(
            viewModel.reminderDate.value,
            DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)
        )

        // operator 1 moves forward only while the date is before today, so today cannot become
        // tomorrow and a toast shows instead. Any other operator always moves back one day.
        val finalDateTime = when (operator) {
            1 -> {
                if (localDate.isBefore(today)) {
                    localDate.plusDays(1)
                } else {
                    Toast.makeText(activity, getString(R.string.cant_future), Toast.LENGTH_SHORT)
                        .show()
                    localDate
                }
            }
            else -> localDate.minusDays(1)
        }

        val nextDate =
            formatRelativeDate(dateformat, null, requireActivity(), today, finalDateTime, 1)

        // Splits the two "*" parts the same way onViewCreated does: the first part goes to
        // titleLabel and the rest to memoLabel.
        val display1 = nextDate.split("*").take(1).joinToString()
        val display2 = nextDate.split("*").drop(1).joinToString()

        binding.titleLabel.text  = display1

        binding.memoLabel.text = display2
        val sending = finalDateTime
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))

        // Written back in the parse pattern so the next shift and the save button can read it
        // again.
        viewModel.reminderDate.value = sending
    }

    // -------------------------------------------------------------------------
    // pressedColorPicker
    // -------------------------------------------------------------------------

    fun pressedColorPicker(colorIndex: Int, target: Int, fullAccess: Boolean) {
        // trialTitleColor is 0 before first use and 1 after. When prefs is null it is null, which
        // fails both checks, so without fullAccess the premium dialog shows.
        val prefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val trialTitleColor = prefs?.getInt("trialTitleColor", 0)
        if (trialTitleColor != 0 && trialTitleColor != 1 && !fullAccess) {
            ReminderHelper.showPremiumDialog(requireActivity(), 0)
        } else {
            val colorRes = when (colorIndex) {
                2 -> R.color.picker2
                3 -> R.color.picker3
                4 -> R.color.picker4
                5 -> R.color.picker5
                6 -> R.color.picker6
                7 -> R.color.picker7
                else -> R.color.text_prime
            }
            // target 0 colours the title, stores weekdayFlag and hides colorViewNote. Any other
            // target does the same for the memo with dayFlag and colorView.
            if (target == 0) {
                binding.colorButton.setColorFilter(ContextCompat.getColor(requireActivity(), colorRes), PorterDuff.Mode.SRC_IN)
                binding.titleEdit.setTextColor(ContextCompat.getColor(requireActivity(), colorRes))
                viewModel.weekdayFlag.value = colorIndex
                binding.colorViewNote.visibility = View.GONE
                topPickerVisible = 0
            } else {
                binding.colorButtonNote.setColorFilter(ContextCompat.getColor(requireActivity(), colorRes), PorterDuff.Mode.SRC_IN)
                binding.memoEdit.setTextColor(ContextCompat.getColor(requireActivity(), colorRes))
                viewModel.dayFlag.value = colorIndex
                binding.colorView.visibility = View.GONE
                bottomPickerVisible = 0
            }
        }
        // schedule TrialPremiumWork once, then mark trialTitleColor as used
        if (trialTitleColor == 0) {
            lifecycleScope.launch(Dispatchers.Default) {
                val workManager = WorkManager.getInstance(requireActivity())
                val request = OneTimeWorkRequest.Builder(TrialPremiumWork::class.java)
                    .setInputData(workDataOf("whichPremium" to 1))
                    .setInitialDelay(240L, TimeUnit.HOURS)
                    .build()
                workManager.enqueueUniqueWork("tp1", ExistingWorkPolicy.KEEP, request)
            }
            // Written on the calling thread right after the launch, without waiting for the
            // background enqueue to finish.
            prefs?.edit()?.putInt("trialTitleColor", 1)?.apply()
        }
    }

    fun confirmLeave() {
        // A non-zero snoozeTimes, including null, sends the user to MainActivity before finishing;
        // 0 only finishes.
        val typeOfWork = viewModel.snoozeTimes.value

        // Blank title and memo leave without asking. Any text opens the confirm dialog, whose
        // leave button receives typeOfWork.
        if (binding.titleEdit.text.isBlank() && binding.memoEdit.text.isBlank()) {
            if (typeOfWork != 0) {
                val intent = Intent(activity, MainActivity::class.java)
                startActivity(intent)
                activity?.finish()
                return
            } else {
                activity?.finish()
                return
            }
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.leave_set)
                .setMessage(R.string.leave_set2)
                .setPositiveButton(R.string.leave, ConfirmClickListener(typeOfWork, this, 0))
                .setNegativeButton(R.string.stay, DismissClickListener(0))
                .show()
        }
    }

    // -------------------------------------------------------------------------
    // clearFocusAndHidePickers
    // -------------------------------------------------------------------------

    fun clearFocusAndHidePickers() {
        binding.titleEdit.clearFocus()
        binding.memoEdit.clearFocus()
        // Moving focus to the container ensures no text field keeps focus after the two clears.
        binding.linearLayout.requestFocus()
        // Hides a picker panel only if its flag says it is open, then resets the flag.
        if (topPickerVisible == 1) {
            binding.colorViewNote.visibility = View.GONE
            topPickerVisible = 0
        }
        if (bottomPickerVisible == 1) {
            binding.colorView.visibility = View.GONE
            bottomPickerVisible = 0
        }
    }


    companion object {
        @JvmStatic
        fun formatTwoDigits(number: Int): String {
            return if (number < 10) "0$number" else number.toString()
        }
        @JvmStatic
        fun saveHistory(fragment: EditHistoryFragment, remindId: Long, historyId: Long) {
            try {
                val context = fragment.activity
                val sharedPref = context?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                val hideColor = sharedPref?.getInt("hideColorFromHistory", 0)?:0
                val query = if (hideColor == 0)
                    ObjectBox.store.boxFor(History::class.java)
                        .query(HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()))
                        .order(HistoryEntityInfo.remindId, QueryBuilder.DESCENDING)
                        .equal(HistoryEntityInfo.remindId, remindId)
                        .build()
                // leave out the hidden color
                else ObjectBox.store.boxFor(History::class.java)
                    .query(HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()).and(HistoryEntityInfo.noteColor.notEqual(hideColor)))
                    .order(HistoryEntityInfo.remindId, QueryBuilder.DESCENDING)
                    .equal(HistoryEntityInfo.remindId, remindId)
                    .build()
                val snoozedCount = query.count().toInt() + 1
                // A historyId of 0 is replaced by the highest id in the whole History box, or 0
                // when the box is empty.
                val finalId = historyId.takeIf { it != 0L } ?: run {
                    val latestQuery = ObjectBox.store.boxFor(History::class.java).query()
                         .order(HistoryEntityInfo.id, QueryBuilder.DESCENDING)
                         .build()
                    val id = latestQuery.findFirst()?.id ?: 0L
                    latestQuery.close()
                    id
                }
                sharedPref?.edit()?.putInt("saveHistoryItemPosition", snoozedCount)?.apply()
                sharedPref?.edit()?.putLong("savedEditedItemHistoryId", finalId)?.apply()
                query.close()
                // Any exception anywhere above is swallowed, so the toast and stored values appear
                // only when every step succeeds.
                Toast.makeText(fragment.requireContext().applicationContext, R.string.saved, Toast.LENGTH_SHORT).show()
            } catch (_: Exception) {}
        }
    }

    // -------------------------------------------------------------------------
    // speech recognition
    // -------------------------------------------------------------------------

    fun startSpeechRecognition() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        val deviceLanguage = Locale.getDefault().language
        // country comes from the default preference store and falls back to the device country;
        // the language comes from the PREFERENCE store's defaultTTSLang.
        val deviceCountry = preferences.getString("country", Locale.getDefault().country)

        val ttsLang = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            ?.getString("defaultTTSLang", deviceLanguage)

        // Traditional Chinese for Taiwan is matched either as "zh_TW" or as "zh" with country
        // "TW". Every other pair goes through normalizeLocaleTag.
        val speechLang = if (ttsLang == "zh_TW" || (ttsLang == "zh" && deviceCountry == "TW")) {
            "cmn-Hant-TW"
        } else formatHelper.normalizeLocaleTag(ttsLang, deviceCountry)

        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLang)
        }
        try {
            // A device with no speech recognizer throws ActivityNotFoundException, which becomes a
            // toast. A successful result arrives in speechLauncher.
            speechLauncher.launch(speechIntent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.speech_error, Toast.LENGTH_LONG).show()
        }
    }
}
