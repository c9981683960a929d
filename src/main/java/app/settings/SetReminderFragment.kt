package app.settings

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.reminder.ui.PreTitleAdapter2
import app.ui.binding.NewReminderBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.DismissListener
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.PreTitle
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.ReminderViewModel
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.model.formatDate
import com.daltedex.reminderflex.receiver.ResetAllAlarmsWork
import com.google.android.material.snackbar.Snackbar
import timepicker.TimeSpinnerOriFragment
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/**
 * The reminder editor (SetReminderActivity's default screen): title and memo, date and time, and
 * the sub-screens (snooze, repeat, pre-alarm, advance notices, alert type) that share
 * [ReminderViewModel] with it. Opened blank, or filled from the "a*" extras to edit (remindId) or
 * clone ("clone" = "clone") a reminder. Saving writes the Remind and arms its alarms.
 */
class SetReminderFragment : Fragment() {

    private var _binding: NewReminderBinding? = null
    val binding: NewReminderBinding get() = _binding!!
    val viewModel: ReminderViewModel by activityViewModels()

    // 1 while the title hint is shown
    @JvmField var hintPending = 0
    private lateinit var picked: Picks
    // the user's 24-hour setting: true shows "HH:mm", false "hh:mm a"
    @JvmField var isNewReminder = true
    // 0 puts voice input into the title, anything else into the memo
    @JvmField var dragFlag = 0
    @JvmField var today: LocalDate = LocalDate.now()
    @JvmField var defaultTextColor = 0
    // 1 while the extra options panel is open
    @JvmField var pendingCount = 0
    @JvmField var descColorChoice = 0
    @JvmField var noTitlesFlag = 0
    @JvmField var titleLineCount = 1
    @JvmField var memoLineCount = 1
    // non-zero while a save is running
    @JvmField var savingState = 0
    // the number of saved reminders, stored as "countSetReminder"
    @JvmField var limit = 0
    @JvmField var hatenaFlag = 0
    @JvmField var hintShown = 0
    // minutes added to "now" for a new reminder (User.defSettime)
    @JvmField var minutesOffset = 0
    @JvmField var publicHoliday: Int? = 0
    // original repeat date kept for holiday skipping (Remind.r2dOriForSkip)
    @JvmField var category: String = ""
    // 0 when opened from the main screen (saving just closes), 1 from a widget (saving reopens it)
    @JvmField var screenMode = 0
    @JvmField val positionStore = ReminderHelper()
    @JvmField val overlayPermissionHelper = ReminderHelper()
    @JvmField var alarmManager: AlarmManager? = null
    @JvmField var notificationManager: NotificationManager? = null
    @JvmField var datePickerDialog: DatePickerDialog? = null
    lateinit var activityResultIntentA: ActivityResultLauncher<Intent>
    lateinit var activityResultIntentC: ActivityResultLauncher<Intent>
    lateinit var firstLauncher: ActivityResultLauncher<Intent>
    // the ringtone picker
    lateinit var fourthLauncher: ActivityResultLauncher<Intent>

    private var remindId = 0L
    private var action = "new"
    // the date and time ("yyyy-MM-dd EEE HH:mm") of the reminder loaded to edit
    private var loadedAt = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // speech input and the ringtone picker
        firstLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
        fourthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
        // exact-alarm and notification permission pages
        activityResultIntentA = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 0).onActivityResult(it) }
        activityResultIntentC = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 1).onActivityResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_reminder, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        defaultTextColor = ContextCompat.getColor(activity, R.color.text_prime)
        val prefs = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val user = ObjectBox.store.boxFor(User::class.java).get(1L)
        isNewReminder = user.isTime24 != false
        minutesOffset = user.defSettime ?: 0
        limit = prefs.getInt("countSetReminder", 0) + 1
        val isPro = activity.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
        val isTrial = activity.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)

        val intent = activity.intent
        remindId = intent.getLongExtra("remindId", 0L)
        screenMode = if (intent.hasExtra("widgetUpdatePoint") || intent.hasExtra("mainBtnOfWidgetPressed")) 1 else 0
        if (intent.getStringExtra("clone") == "clone") action = "clone" else if (remindId != 0L) action = "edit"
        // The model outlives sub-screens (same activity), which come back to this fragment or to a new
        // one, so it is filled only once.
        val firstOpen = picks[viewModel] == null
        picked = picks.getOrPut(viewModel) { Picks(viewModel.selectedDate.value, viewModel.displayTime.value) }
        if (firstOpen) {
            if (savedInstanceState == null && remindId == 0L && action == "new") {
                viewModel.loadReminder(activity, 0)
                // the default title and memo of the title/memo settings
                binding.noteInput.setText(user.defTitle ?: "")
                binding.titleInput.setText(user.defMemo ?: "")
            } else if (savedInstanceState == null && remindId != 0L) loadExtras(intent)
            if (savedInstanceState == null && intent.getIntExtra("recoverDraft", 0) == 1) restoreDraft(prefs)
            // back from settings (SettingsClickListener4): offer the draft, which comes back through ReloadActivity
            if (savedInstanceState == null && intent.getIntExtra("backFromSettings", 0) == 1) offerDraft()
        } else if (savedInstanceState == null && binding.noteInput.text.isNullOrEmpty()) {
            // a new editor over the same model: the sub-screen saved the title and memo as a draft
            binding.noteInput.setText(prefs.getString("draftTitle", "") ?: "")
            binding.titleInput.setText(prefs.getString("draftMemo", "") ?: "")
        }

        // title and memo (noteInput is the editTextTitle view, titleInput editTextMemo)
        binding.noteInput.setOnFocusChangeListener(ReminderFocusListener(this, 0, 1))
        binding.titleInput.setOnTouchListener(ScrollTouchListener(this))
        binding.checkIcon.setOnClickListener(NavigationClickListener3(this, 12))
        binding.chevronIcon.setOnClickListener(ReminderActionClickListener(this, 6))
        // User.hideMic "title.memo.": "1" hides that microphone
        user.hideMic?.split(".")?.filter { it.isNotEmpty() }?.forEachIndexed { index, flag ->
            if (flag == "1") (if (index == 0) binding.checkIcon else binding.chevronIcon).visibility = View.GONE
        }
        // the microphone's hint opens the speech button's help page
        binding.ringtoneText.setOnClickListener(NavigationClickListener3(this, 19))
        // title suggestions (saved titles), shown while the title is empty
        val titles = ObjectBox.store.boxFor(PreTitle::class.java).all
        noTitlesFlag = if (titles.isEmpty() || prefs.getInt("hideTitleSuggestWindow", 0) == 1) 1 else 0
        val suggestions = PreTitleAdapter2(TitleOrBackHandler(this, 0))
        suggestions.preTitles.addAll(titles)
        binding.attachmentList.layoutManager = LinearLayoutManager(activity)
        binding.attachmentList.adapter = suggestions
        binding.noteInput.post(LineCountRunnable(this, 0))
        binding.titleInput.post(LineCountRunnable(this, 1))

        // date and time
        val refStart = Ref.ObjectRef<Int?>().apply { element = viewModel.repeatYear.value }
        val refEnd = Ref.ObjectRef<Int?>().apply { element = viewModel.snoozeInterval.value }
        viewModel.repeatYear.observe(viewLifecycleOwner, PreferenceObserver(refStart, 5))
        viewModel.snoozeInterval.observe(viewLifecycleOwner, PreferenceObserver(refEnd, 6))
        binding.autoBackupCard.setOnClickListener(DatePickerClickListener(this, viewModel.reminderDate.value, user, 0, refStart, refEnd, 1))
        binding.thursdayIcon.setOnClickListener { shiftDay(1, 1) }
        binding.infoIcon.setOnClickListener { shiftDay(-1, 1) }
        // +5 / -1 / -5 / +1 minutes
        binding.saturdayLabel.setOnClickListener(ClickAction(this, false, false, 0))
        binding.hintLabel.setOnClickListener(ClickAction(this, false, false, 1))
        binding.helperText.setOnClickListener(HapticClickListener(this, false, false, 0))
        binding.fridayLabel.setOnClickListener(HapticClickListener(this, false, false, 1))
        // time: the user's picker type (1 spinner, 2 classic spinner, otherwise the dialog)
        binding.archiveLabel.setOnClickListener {
            when (user.timePickerType) {
                1 -> ReminderActionClickListener(this, 13).onClick(it)
                2 -> {
                    // the classic spinner opens on displayTime
                    picked.time = viewModel.time.value
                    viewModel.displayTime.value = picked.time
                    requireActivity().supportFragmentManager.commit {
                        add(R.id.setReminderFrame, TimeSpinnerOriFragment())
                        addToBackStack("main")
                    }
                }
                else -> showTimePicker()
            }
        }
        // the picker's date and the spinner's time count only when picked after the model was filled
        viewModel.selectedDate.observe(viewLifecycleOwner) { if (it != null && it.length == 14 && it != picked.date) { picked.date = it; viewModel.reminderDate.value = it } }
        viewModel.reminderDate.observe(viewLifecycleOwner) { updateDateLabel(user) }
        // the classic spinner hands its time back as displayTime
        viewModel.displayTime.observe(viewLifecycleOwner) { if (it != null && it != picked.time) { picked.time = it; viewModel.time.value = it } }

        // sub-screens, which hand their values back through the shared model
        binding.morningNightCard.setOnClickListener(NavigationClickListener3(this, 1))
        binding.targetCard.setOnClickListener(ReminderActionClickListener(this, 0))
        binding.timeLabel.setOnClickListener(NavigationClickListener3(this, 2))
        binding.autoSaveCard.setOnClickListener(ReminderActionClickListener(this, 1))
        binding.autoDeleteCard.setOnClickListener(NavigationClickListener3(this, 3))
        binding.mondayLabel.setOnClickListener(NavigationClickListener3(this, 5))
        binding.dateText.setOnClickListener(ReminderActionClickListener(this, 2))
        binding.attachmentCount.setOnClickListener(ReminderActionClickListener(this, 3))
        binding.sundayIcon.setOnClickListener(ReminderActionClickListener(this, 5))
        binding.priorityIcon3.setOnClickListener(ReminderActionClickListener(this, 8))
        // help: the colour card's "?" (categories), my music as alarm tone, the how-to video, how to stop an alarm
        binding.priorityIcon4.setOnClickListener(NavigationClickListener3(this, 11))
        binding.priorityIcon1.setOnClickListener(NavigationClickListener3(this, 20))
        binding.repeatValueText.setOnClickListener(NavigationClickListener3(this, 7))
        binding.noAdsCard.setOnClickListener(NavigationClickListener3(this, 14))
        // skipping holidays: the own holidays in settings (CrashHelpClickListener 1), or its help page
        binding.priorityIcon2.setOnClickListener {
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.skip_holi_exp)
                .setPositiveButton(R.string.moveto_settings, CrashHelpClickListener(this, 1))
                .setNeutralButton(R.string.help) { _, _ -> ReminderActionClickListener(this, 11).onClick(it) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        binding.notesLabel.setOnClickListener(ExpandToggleClickListener(this, isPro || isTrial, prefs.getInt("hideTitleSuggestWindow", 0), user.tryPremium?.toIntOrNull()))
        binding.arrowIcon.setOnClickListener(ActionClickListener6(4, this, prefs))
        if (prefs.getInt("dontShowHowToStopAlarmCard", 0) == 1) binding.noAdsCard.visibility = View.GONE
        viewModel.snoozeName.observe(viewLifecycleOwner, LiveDataUpdateObserver(this, 0))
        viewModel.repeat2Name.observe(viewLifecycleOwner) { if (it != null) TextObserver(this, 0).onChanged(it) }
        viewModel.weekIndex.observe(viewLifecycleOwner, CheckedObserver(isPro || isTrial, this))
        // "try PRO": keep the form and open the PRO page of the settings
        val tryPro = Ref.ObjectRef<Int?>().apply { element = 0 }
        binding.emptyTitle.setOnClickListener(ModeClickListener(0, this, tryPro))

        // repeat end date
        val endLabel = Ref.ObjectRef<Int?>().apply { element = 1 }
        viewModel.memoText.observe(viewLifecycleOwner, EndDateObserver(user.dateFormat, this, endLabel))
        binding.locationText.setOnClickListener(DateAdjustClickListener(this, user, user.dateFormat, refStart, refEnd, 0))
        binding.closeIcon.setOnClickListener(ReminderActionClickListener(this, 14))

        // title and memo colours (PRO, or the title-colour trial)
        val colourTrial = prefs.getInt("trialTitleColor", 0)
        val colours = isPro || isTrial || colourTrial == 1
        binding.editIcon.setOnClickListener { binding.repeatCard.visibility = if (binding.repeatCard.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        // the memo colour card: opening it closes the title list; a free user past the colour trial (2) sees paid_only2
        binding.shareIcon.setOnClickListener(OptionClickListener(this, colourTrial, isPro || isTrial, 2))
        // a tap on the memo colour card closes it
        binding.soundCard.setOnClickListener(NavigationClickListener3(this, 9))
        binding.alarmIcon.setOnClickListener(RepeatOptionClickListener3(this, colours, 2))
        binding.repeatIcon.setOnClickListener(RepeatOptionClickListener3(this, colours, 16))
        binding.soundIcon.setOnClickListener(RepeatOptionClickListener3(this, colours, 0))
        binding.vibrateIcon.setOnClickListener(FilterClickListener(this, colours, 0))
        binding.snoozeIcon.setOnClickListener(RepeatOptionClickListener3(this, colours, 1))
        binding.calendarIcon.setOnClickListener(RepeatOptionClickListener3(this, colours, 3))
        binding.deleteIcon.setOnClickListener(RepeatOptionClickListener3(this, colours, 4))
        binding.dayIconMon.setOnClickListener(RepeatOptionClickListener3(this, colours, 8))
        binding.dayIconTue.setOnClickListener(RepeatOptionClickListener3(this, colours, 5))
        binding.dayIconWed.setOnClickListener(FilterClickListener(this, colours, 3))
        binding.dayIconThu.setOnClickListener(RepeatOptionClickListener3(this, colours, 6))
        binding.dayIconFri.setOnClickListener(FilterClickListener(this, colours, 4))
        binding.dayIconSat.setOnClickListener(RepeatOptionClickListener3(this, colours, 7))
        binding.dayIconSun.setOnClickListener(RepeatOptionClickListener3(this, colours, 12))
        viewModel.weekdayFlag.observe(viewLifecycleOwner, PickerColorObserver(colourTrial, isPro || isTrial, this, 1))
        viewModel.dayFlag.observe(viewLifecycleOwner, PickerColorObserver2(colourTrial, isPro || isTrial, this, 1))

        // switches: TTS in advance, no history, hide on widget (PRO or trial), skip holidays
        binding.completedSwitch.isChecked = viewModel.colorIndex.value == 1
        binding.repeatSwitch.isChecked = viewModel.weekIndex.value == 1
        binding.soundSwitch.isChecked = viewModel.monthIndex.value == 1
        binding.enabledSwitch.isChecked = viewModel.yearIndex.value == 1
        binding.completedSwitch.setOnCheckedChangeListener(CheckedChangeListener(isPro, isTrial, this))
        binding.repeatSwitch.setOnCheckedChangeListener(PowerSaverCheckedListener(isPro, isTrial, this))
        binding.soundSwitch.setOnCheckedChangeListener { _, checked -> viewModel.setMonthIndex(if (checked) 1 else 0) }
        binding.enabledSwitch.setOnCheckedChangeListener(WeekdayCheckedListener(isPro || isTrial, this))

        // save and leave
        binding.saveButton.setOnClickListener { onSaveClicked(prefs) }
        binding.backButton.setOnClickListener(ReminderActionClickListener(this, 7))
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { confirmLeave() }

        // exact alarms are needed for the alarms this screen arms
        askExactAlarms(this, alarmManager, activityResultIntentA, 3)
    }

    /** Fills the model and the text fields from the "a*" extras of a reminder to edit or clone. */
    private fun loadExtras(intent: Intent) {
        viewModel.loadReminder(requireActivity(), 1)
        loadedAt = "${intent.getStringExtra("aYmd")} ${intent.getStringExtra("aHm")}"
        binding.noteInput.setText(intent.getStringExtra("aTitle") ?: "")
        binding.titleInput.setText(intent.getStringExtra("aMemo") ?: "")
        intent.getStringExtra("aYmd")?.let { if (it.length == 14) viewModel.reminderDate.value = it }
        intent.getStringExtra("aHm")?.let { hm ->
            viewModel.time.value = if (isNewReminder) hm else
                LocalTime.parse(hm, DateTimeFormatter.ofPattern("HH:mm", Locale.US)).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
        }
        viewModel.repeatMode.value = intent.getIntExtra("aSnooze", 0)
        viewModel.repeatYear.value = intent.getIntExtra("aRepeat2", 0)
        viewModel.ringVolume.value = intent.getIntExtra("aPreAlarm", 0)
        viewModel.editTimes.value = intent.getIntExtra("aAlertType", 0)
        viewModel.repeatDate.value = intent.getStringExtra("aRep2Date") ?: ""
        viewModel.repeatInterval.value = intent.getIntExtra("aSnzRpTime", 0)
        viewModel.memo.value = intent.getStringExtra("aComSoon") ?: ""
        viewModel.titleColor.value = intent.getIntExtra("aIndAlDur", 0)
        viewModel.silentVolume.value = intent.getIntExtra("aIndAlVol", 9999)
        viewModel.ringtone.value = intent.getStringExtra("aIndAlTone") ?: ""
        viewModel.colorIndex.value = intent.getIntExtra("aTtsInAdv", 0)
        viewModel.weekIndex.value = intent.getIntExtra("aNoHistory", 0)
        viewModel.monthIndex.value = intent.getIntExtra("aNoOnWidget", 0)
        viewModel.weekdayFlag.value = intent.getIntExtra("aTcolor", 1)
        viewModel.dayFlag.value = intent.getIntExtra("aNcolor", 1)
        viewModel.titleText.value = intent.getStringExtra("aMultiDays") ?: ""
        viewModel.snoozeInterval.value = intent.getIntExtra("aRep2Num", 2)
        viewModel.yearIndex.value = intent.getIntExtra("aHoliSkip", 0)
        publicHoliday = intent.getIntExtra("aPubHoli", 0)
        viewModel.setMemoText(intent.getStringExtra("aRepEndDay") ?: "")
        category = intent.getStringExtra("aEndDay") ?: ""
    }

    private fun updateDateLabel(user: User) {
        val ymd = viewModel.reminderDate.value ?: return
        val label = formatDate(requireActivity(), user.dateFormat, ymd)
        viewModel.setDate(label)
    }

    private fun showTimePicker() {
        val t = parseTime(viewModel.time.value) ?: LocalTime.now()
        TimePickerDialog(requireActivity(), TimePickerListener(this), t.hour, t.minute, isNewReminder).show()
    }

    /** Moves the date by [days]; mode 1 keeps the time, 2 also resets the repeat start. */
    fun shiftDay(days: Int, mode: Int) = shiftDate(viewModel, today, days, mode)

    /**
     * Moves the time by [amount] minutes, forward when [unit] is 0 and back when it is 1. The date
     * follows when the time crosses midnight; nothing moves into the past.
     */
    fun shiftReminderTime(time24: Boolean, amount: Long, unit: Int, skipAnimation: Boolean, forceRefresh: Boolean) {
        val date = parseYmd(viewModel.reminderDate.value) ?: today
        val time = parseTime(viewModel.time.value) ?: LocalTime.now()
        val step = if (unit == 1) -amount else amount
        val moved = LocalDateTime.of(date, time).plusMinutes(step)
        if (moved.toLocalDate().isBefore(today)) return
        viewModel.reminderDate.value = moved.toLocalDate().format(YMD)
        viewModel.time.value = moved.toLocalTime().format(DateTimeFormatter.ofPattern(if (time24) "HH:mm" else "hh:mm a", Locale.US))
    }

    /** Shows the repeat summary for the current date (the repeat type and its count). */
    fun formatRepeatText(repeat: Int, text: String?, repeatType: Int?, repeatNum: Int?) {
        val type = repeatType ?: viewModel.repeatYear.value ?: 0
        if (type == 0) viewModel.setRepeatName(getString(R.string.once)) else viewModel.setRepeatName(text ?: getString(R.string.repeat))
    }

    /** Title colour ([target] 0) or memo colour (1) from the colour chips; colours need PRO or a trial. */
    fun applyColorChoice(color: Int, target: Int, allowed: Boolean) {
        if (!allowed && color != 1) { showProSnackbar(); return }
        if (target == 0) viewModel.weekdayFlag.value = color else viewModel.dayFlag.value = color
    }

    fun applyPreset(color: Int, target: Int, allowed: Boolean) = applyColorChoice(color, target, allowed)
    fun applySelection(color: Int, target: Int, allowed: Boolean) = applyColorChoice(color, target, allowed)

    fun showProSnackbar() {
        Snackbar.make(binding.root, R.string.pro_only, Snackbar.LENGTH_LONG).show()
    }

    /** Asks, then keeps the form as a draft and opens the settings screen [scroll]. */
    fun openSettingsAt(scroll: Int, value: Int?, time24: Boolean, offset: Int) {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.moveto_settings)
            .setPositiveButton(R.string.ok, DraftSaveDialogListener(this, scroll))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A save dialog closed without saving: the set button works again. */
    fun onDialogDismissed() {
        binding.saveButton.isEnabled = true
    }

    fun resetErrorViews() {
        binding.saveButton.isEnabled = true
    }

    fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        try {
            firstLauncher.launch(intent)
        } catch (e: Exception) {
            Snackbar.make(binding.root, R.string.speech_error, Snackbar.LENGTH_LONG).show()
        }
    }

    /** Back to this editor from a sub-screen. */
    fun openMainFragment() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /** Keeps the title, memo and date/time in "PREFERENCE" (draft*) while a sub-screen is open. */
    fun saveDraft() {
        val prefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE) ?: return
        prefs.edit()
            .putString("draftTitle", binding.noteInput.text.toString())
            .putString("draftMemo", binding.titleInput.text.toString())
            .putString("draftPickedDate", viewModel.reminderDate.value)
            .putString("draftTime", viewModel.time.value)
            .apply()
    }

    fun submitDraft() = saveDraft()

    private fun restoreDraft(prefs: SharedPreferences) {
        binding.noteInput.setText(prefs.getString("draftTitle", "") ?: "")
        binding.titleInput.setText(prefs.getString("draftMemo", "") ?: "")
        prefs.getString("draftPickedDate", null)?.let { if (it.length == 14) viewModel.reminderDate.value = it }
        prefs.getString("draftTime", null)?.let { viewModel.time.value = it }
    }

    /** Offers the draft kept for settings; taking it reopens the editor with it (NavigationClickListener3 10). */
    private fun offerDraft() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.draft_recover)
            .setPositiveButton(R.string.restore) { _, _ -> NavigationClickListener3(this, 10).onClick(binding.root) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun clearDraft() {
        activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)?.edit()
            ?.remove("draftTitle")?.remove("draftMemo")?.remove("draftDate")?.remove("draftDToday")
            ?.remove("draftPickedDate")?.remove("draftTime")?.apply()
    }

    /** Leaving with a title typed asks first; otherwise the editor just closes. */
    fun confirmLeave() {
        if (binding.noteInput.text.isNullOrBlank() && binding.titleInput.text.isNullOrBlank()) {
            clearDraft()
            activity?.finish()
            return
        }
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.leave_set)
            .setPositiveButton(R.string.leave, DialogActionListener2(screenMode, this, 2))
            .setNegativeButton(R.string.stay, null)
            .show()
    }

    fun tryLeave() = confirmLeave()

    private fun onSaveClicked(prefs: SharedPreferences) {
        binding.saveButton.isEnabled = false
        val confirm = Ref.IntRef().apply { element = 1 }
        val snooze = Ref.ObjectRef<Int?>().apply { element = viewModel.repeatMode.value }
        val alertType = Ref.ObjectRef<Int?>().apply { element = viewModel.editTimes.value }
        val repeat2 = Ref.ObjectRef<Int?>().apply { element = viewModel.repeatYear.value }
        val preAlarm = Ref.ObjectRef<Int?>().apply { element = viewModel.ringVolume.value }
        val comSoon = Ref.ObjectRef<String?>().apply { element = viewModel.memo.value }
        val tone = Ref.ObjectRef<String?>().apply { element = viewModel.ringtone.value }
        val multiDays = Ref.ObjectRef<String?>().apply { element = viewModel.titleText.value }
        val volume = Ref.ObjectRef<Int?>().apply { element = viewModel.silentVolume.value }
        val ttsInAdv = Ref.ObjectRef<Int?>().apply { element = viewModel.colorIndex.value }
        val holiSkip = Ref.ObjectRef<Int?>().apply { element = viewModel.yearIndex.value }
        val title = binding.noteInput.text.toString().ifBlank { getString(R.string.reminder) }
        val ymd = viewModel.reminderDate.value ?: today.format(YMD)
        val hm = to24h(viewModel.time.value)
        val at = parseYmd(ymd)?.let { d -> parseTime(hm)?.let { LocalDateTime.of(d, it) } }
        // a one-off time in the past can't ring: ask before saving it
        val memo = binding.titleInput.text.toString()
        val confirmSave = SaveClickListener(this, confirm, snooze, alertType, repeat2, preAlarm, comSoon, tone, volume, ttsInAdv,
            holiSkip, 0, viewModel.repeatInterval.value, viewModel.titleColor.value, viewModel.weekIndex.value,
            viewModel.monthIndex.value, viewModel.weekdayFlag.value, viewModel.dayFlag.value, viewModel.snoozeInterval.value,
            remindId, intentCloneSource(), title, memo, ymd, hm, viewModel.repeatDate.value ?: "", repeatEndDay(),
            viewModel.titleText.value ?: "", action, category, "")
        // a one-off time in the past can't ring: ask before saving it
        if (at != null && at.isBefore(LocalDateTime.now()) && (repeat2.element ?: 0) == 0) {
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.past_time)
                .setPositiveButton(R.string.ok) { d, _ -> confirmSave.onClick(d, 0) }
                .setNegativeButton(R.string.cancel) { d, _ -> confirmSave.onClick(d, 2) }
                .setOnDismissListener(DismissListener(this, 2))
                .show()
            return
        }
        confirmSave.onClick(null, 0)
    }

    private fun intentCloneSource(): Long? = activity?.intent?.getLongExtra("removeHistory", 0L)?.takeIf { it != 0L }

    private fun repeatEndDay(): String = viewModel.memoText.value ?: ""

    /**
     * Saves the reminder ([remindId] 0 or a clone makes a new one) and arms its alarms: for a
     * repeating one the RepeatReceiver recheck before the occurrence, which arms the ring
     * (AlarmReceiver), snoozes, pre-alarm and advance notices (SoonReceiver) and the next recheck;
     * a one-off gets those alarms at once and no recheck.
     */
    fun scheduleReminder(
        remindId: Long?, snooze: Int?, title: String, alertType: Int?, repeat2: Int?, preAlarm: Int?, state: Int,
        memo: String, ymd: String, hm: String, snzRpTime: Int?, indAlDur: Int?, rep2Date: String, comSoon: String?,
        repEndDay: String, indAlTone: String?, indAlVol: Int?, ttsInAdv: Int?, multiRepDays: String, action: String,
        noHistory: Int?, noOnWidget: Int?, titleColor: Int?, noteColor: Int?, rep2Num: Int?, cloneSourceId: Long?,
        endDay: String, holiSkip: Int?, oriOnly1: String
    ) {
        if (state == 0) { binding.saveButton.isEnabled = true; return }
        val activity = requireActivity()
        val prefs = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val date = parseYmd(ymd) ?: today
        val time = parseTime(hm) ?: LocalTime.now()
        // yyyyMMddHHmm, as the lists, the widget and the repair read it
        val datetime = LocalDateTime.of(date, time).format(DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US)).toLong()
        // the next occurrence: the kept one, unless the date or time moved or the reminder rings once
        val r2d = if ((repeat2 ?: 0) == 0 || rep2Date.isBlank() || "$ymd $hm" != loadedAt) "$ymd $hm" else rep2Date
        val am = alarmManager ?: activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // the coroutine reads these from the model
        viewModel.weekIndex.value = noHistory
        viewModel.monthIndex.value = noOnWidget
        viewModel.weekdayFlag.value = titleColor
        viewModel.dayFlag.value = noteColor
        viewModel.titleText.value = multiRepDays
        val id = remindId ?: 0L
        savingState = 0
        lifecycleScope.launch {
            setReminderCoroutine(id, action, this@SetReminderFragment, prefs, if (oriOnly1.isBlank()) 0 else 1, oriOnly1, "",
                repEndDay, title, memo, ymd, hm, datetime, snooze ?: 0, repeat2 ?: 0, r2d, preAlarm ?: 0, alertType ?: 0,
                snzRpTime ?: 0, endDay, comSoon ?: "", indAlTone ?: "", indAlVol, indAlDur, ttsInAdv ?: 0, rep2Num ?: 2,
                holiSkip ?: 0, cloneSourceId, 0, 0, id, (id * 10000).toInt(), getString(R.string.def_title))
            // the id of the saved reminder: the given one, or the newest for a new one or a clone
            val savedId = if (id != 0L && action != "clone") id else
                ObjectBox.store.boxFor(Remind::class.java).query().order(RemindEntityInfo.idProperty, QueryBuilder.DESCENDING).build().findFirst()?.id ?: 0L
            if (savedId != 0L && (repeat2 ?: 0) == 0) {
                // a one-off rings once: the re-arm of all alarms (ResetAllAlarmsWork.scheduleReminder) sets its ring,
                // snoozes, pre-alarm and advance notices, without the recheck
                WorkManager.getInstance(activity.applicationContext)
                    .enqueueUniqueWork("repeatRepair", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(ResetAllAlarmsWork::class.java))
            } else if (savedId != 0L) {
                ReminderHelper.scheduleAlarm(date, activity.applicationContext, savedId, am, preAlarm ?: 0, snzRpTime ?: 0,
                    time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.US)), comSoon, repeat2 ?: 0)
            }
        }
    }

    /** The date and time last taken from the pickers of a model. */
    private class Picks(var date: String?, var time: String?)

    companion object {
        private val YMD: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)
        private val picks = WeakHashMap<ReminderViewModel, Picks>()

        /** 7 gives "07"; two digits or more are unchanged. */
        @JvmStatic
        fun formatTwoDigits(n: Int): String = if (n in 0..9) "0$n" else n.toString()

        /** Moves [viewModel]'s date by [days], never before [today]; mode 2 also resets the repeat start. */
        fun shiftDate(viewModel: ReminderViewModel, today: LocalDate, days: Int, mode: Int) {
            val date = parseYmd(viewModel.reminderDate.value) ?: today
            val next = date.plusDays(days.toLong())
            if (next.isBefore(today)) return
            viewModel.reminderDate.value = next.format(YMD)
            if (mode == 2) viewModel.repeatDate.value = ""
        }

        fun parseYmd(ymd: String?): LocalDate? =
            try { if (ymd == null || ymd.length < 10) null else LocalDate.parse(ymd.substring(0, 10)) } catch (e: Exception) { null }

        /** "HH:mm" or "hh:mm a". */
        fun parseTime(hm: String?): LocalTime? = try {
            when {
                hm == null -> null
                hm.length == 5 -> LocalTime.parse(hm, DateTimeFormatter.ofPattern("HH:mm", Locale.US))
                else -> LocalTime.parse(hm, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
            }
        } catch (e: Exception) { null }

        /**
         * Where exact alarms are off (Android 12+), shows the permission picture; OK opens the
         * system page through [launcher], Cancel goes to ConfirmClickListener mode [cancelMode].
         */
        fun askExactAlarms(fragment: Fragment, am: AlarmManager?, launcher: ActivityResultLauncher<Intent>, cancelMode: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && am != null && !am.canScheduleExactAlarms()) {
                val activity = fragment.requireActivity()
                val image = ImageView(activity).apply { setImageResource(R.drawable.alarm_permission) }
                AlertDialog.Builder(activity)
                    .setView(image)
                    .setTitle(R.string.permission12a)
                    .setMessage(R.string.permission12b)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        (image.parent as? ViewGroup)?.removeView(image)
                        launcher.launch(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"))
                    }
                    .setNegativeButton(R.string.cancel, ConfirmClickListener(image, fragment, cancelMode))
                    .setCancelable(false)
                    .show()
            }
        }

        fun to24h(hm: String?): String = (parseTime(hm) ?: LocalTime.now()).format(DateTimeFormatter.ofPattern("HH:mm", Locale.US))
    }
}
