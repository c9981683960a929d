/*
 * Sets up the holiday-reminder form and connects its views to listener classes, which call back
 * into the public methods below. onCreate registers the three result launchers, and onCreateView
 * inflates fragment_set_holiday. onDestroyView clears the binding, so binding works only between
 * those two calls. onViewCreated reads the User row and the PRO and trial flags. It copies the
 * shared ReminderViewModel's alert values into Ref holders, which observers receive and which
 * StartSyncClickListener later reads. The remaining methods handle time shifts, colours, voice
 * input, drafts, and the leave dialog.
 */
package app.settings

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.reminder.ui.PubHoliAdapter
import app.ui.binding.ReminderSetBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.ReminderViewModel
import com.daltedex.reminderflex.model.User
import com.google.android.material.snackbar.Snackbar
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * SetReminderActivity's screen for public holidays (editHist 2): one time, memo and alert setup
 * applied to every holiday selected in the public-holiday list (PubHoliAdapter.selectedKeys).
 * Starting it (StartSyncClickListener) turns each into a reminder (HolidaySync), re-arms every
 * alarm and closes the app.
 */
class SetHolidayFragment : Fragment() {

    /**
     * Non-null only while the view exists; binding reads it through !!.
     */
    private var _binding: ReminderSetBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: ReminderSetBinding get() = _binding!!
    /**
     * Scoped to the activity, so this screen and the editor's sub-screens share one model and read
     * back each other's values.
     */
    val viewModel: ReminderViewModel by activityViewModels()

    // the user's 24-hour setting: true shows "HH:mm", false "hh:mm a"
    @JvmField var isPremium = true
    // 0 puts voice input into the title, anything else into the memo
    @JvmField var pendingFlag = 0
    @JvmField var hintPending = 0
    @JvmField var rightCardVisible = 0
    @JvmField var middleCardVisible = 0
    @JvmField var leftCardVisible = 0
    @JvmField var leftCardShown = 0
    @JvmField var titleListEmpty = 0
    @JvmField var titleLineLimit = 1
    @JvmField var memoLineLimit = 1
    @JvmField var micState = 0
    @JvmField var micHintShown = 0
    @JvmField var defaultTextColor = 0
    // id of the title suggestion to delete, 0 for none
    @JvmField var offset = 0L
    @JvmField var permissionRequestCode = 0
    /**
     * Fixed when the fragment is created. shiftDate always counts from this date, even if the
     * screen stays open past midnight.
     */
    @JvmField var today: LocalDate = LocalDate.now()
    @JvmField var datePickerDialog: DatePickerDialog? = null
    @JvmField val permissionHelper = ReminderHelper()
    /**
     * Set in onViewCreated and passed to askExactAlarms. It is null before the view is created.
     */
    @JvmField var alarmManager: AlarmManager? = null
    @JvmField var notificationManager: NotificationManager? = null
    // the ringtone picker
    lateinit var fourthLauncher: ActivityResultLauncher<Intent>
    private lateinit var speechLauncher: ActivityResultLauncher<Intent>
    // the exact-alarm settings page
    lateinit var firstLauncher: ActivityResultLauncher<Intent>

    /**
     * Activity-result launchers must be registered before the fragment is started, so this is done
     * here rather than in a click. Handler mode 0 serves speech input and mode 1 the ringtone
     * picker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceAndRingtoneResultHandler(this, 0))
        fourthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceAndRingtoneResultHandler(this, 1))
        firstLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback2(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_holiday, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view's binding. Any listener that reads binding after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        binding.lifecycleOwner = viewLifecycleOwner
        alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        defaultTextColor = ContextCompat.getColor(activity, R.color.text_prime)
        val user = ObjectBox.store.boxFor(User::class.java).get(1L)
        // isTime24 may be null, and null counts as 24-hour: null or true gives true, and only
        // false gives false.
        isPremium = user.isTime24 != false
        // Loads only on a fresh start and only while reminderDate still equals formattedDate.
        // After recreation, savedInstanceState is non-null, so the values already in the model are
        // kept.
        if (savedInstanceState == null && viewModel.reminderDate.value == viewModel.formattedDate) viewModel.loadReminder(activity, 0)
        // Reads the same files and keys as StopRepeatConfirmClickListener.premium and isTrial,
        // with false as the default.
        val pro = activity.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
        val trial = activity.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)

        // the holidays give the titles; the memo is shared by all
        binding.memoInput.visibility = View.GONE
        binding.titleInput.setOnTouchListener(ScrollTouchListener2(this, 1))
        binding.iconAction2.setOnClickListener(SettingsClickListener(this, 4))
        binding.actionText.setOnClickListener(SettingsClickListener(this, 1))
        binding.iconSlot10.setOnClickListener(SettingsClickListener(this, 0))
        binding.iconSlot11.setOnClickListener(SettingsClickListener(this, 3))
        binding.emptyText1.setOnClickListener(SettingsClickListener(this, 8))
        // help, as in the editor: the how-to video, my music as alarm tone, how to stop an alarm, the speech button
        binding.statusText.setOnClickListener(ReminderFragmentClickListener(this, 0))
        binding.iconSlot9.setOnClickListener(helpPage(33))
        binding.cardFirst.setOnClickListener(helpPage(6))
        binding.footerText.setOnClickListener(helpPage(29))
        binding.valueText4.visibility = View.GONE

        // time: the picker and the +1/-1/+5 steps
        viewModel.time.observe(viewLifecycleOwner, TextObserver2(this, 5))
        viewModel.snoozeName.observe(viewLifecycleOwner, TextObserver2(this, 0))
        viewModel.ringtoneSetting.observe(viewLifecycleOwner, TextObserver2(this, 3))
        // A timePickerType of 1 hands the tap to SettingsClickListener mode 6. Any other value,
        // including null, opens the system TimePickerDialog.
        binding.labelFour.setOnClickListener { if (user.timePickerType == 1) SettingsClickListener(this, 6).onClick(it) else showTimePicker() }
        binding.valueText5.setOnClickListener(ToggleClickListener2(this, false, false, 1))
        binding.actionLabel1.setOnClickListener(ToggleClickListener2(this, false, false, 0))
        binding.valueText6.setOnClickListener(ToggleClickListener2(this, false, false, 2))

        // alert setup through the editor's sub-screens, read back from the shared model
        val snooze = Ref.ObjectRef<Int?>().apply { element = viewModel.repeatMode.value }
        val preAlarm = Ref.ObjectRef<Int?>().apply { element = viewModel.ringVolume.value }
        val alertType = Ref.ObjectRef<Int?>().apply { element = viewModel.editTimes.value }
        val tone = Ref.ObjectRef<String?>().apply { element = viewModel.ringtone.value }
        val volume = Ref.ObjectRef<Int?>().apply { element = viewModel.silentVolume.value }
        val duration = Ref.ObjectRef<Int?>().apply { element = viewModel.titleColor.value }
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed. They also
        // receive the current value once the view starts.
        viewModel.repeatMode.observe(viewLifecycleOwner, PreferenceObserver(snooze, 0))
        viewModel.ringVolume.observe(viewLifecycleOwner, PreferenceObserver(preAlarm, 1))
        viewModel.editTimes.observe(viewLifecycleOwner, PreferenceObserver(alertType, 2))
        viewModel.silentVolume.observe(viewLifecycleOwner, PreferenceObserver(volume, 3))
        viewModel.ringtone.observe(viewLifecycleOwner, PreferenceObserver(tone, 4))
        viewModel.titleColor.observe(viewLifecycleOwner, ValueObserver(duration, 1))
        binding.cardSixth.setOnClickListener(SettingsClickListener(this, 9))
        binding.panelText1.setOnClickListener(SettingsClickListener(this, 10))
        binding.cardSecond.setOnClickListener(SettingsClickListener(this, 11))
        binding.listTitle.setOnClickListener(SettingsClickListener(this, 12))
        // repeat, alert type, alarm volume and ring length, as the editor's same views
        binding.cardFifth.setOnClickListener(ReminderFragmentClickListener(this, 9))
        binding.cardThird.setOnClickListener(ReminderFragmentClickListener(this, 10))
        binding.hintText1.setOnClickListener(ReminderFragmentClickListener(this, 11))
        binding.valueText1.setOnClickListener(ReminderFragmentClickListener(this, 12))
        binding.iconSlot20.setOnClickListener(ReminderFragmentClickListener(this, 2))
        // the repeat end's clear button, the title microphone, the toolbar (focus off)
        binding.iconSecond.setOnClickListener(ReminderFragmentClickListener(this, 7))
        binding.iconAction1.setOnClickListener(ReminderFragmentClickListener(this, 3))
        binding.button7.setOnClickListener(ReminderFragmentClickListener(this, 8))

        // memo colours (PRO or trial)
        val colours = pro || trial
        binding.iconSlot12.setOnClickListener(RepeatOptionClickListener2(this, colours, 11))
        binding.iconSlot13.setOnClickListener(RepeatOptionClickListener2(this, colours, 7))
        binding.iconSlot14.setOnClickListener(RepeatOptionClickListener2(this, colours, 12))
        binding.iconSlot15.setOnClickListener(RepeatOptionClickListener2(this, colours, 8))
        binding.iconSlot16.setOnClickListener(RepeatOptionClickListener2(this, colours, 9))
        binding.iconSlot17.setOnClickListener(RepeatOptionClickListener2(this, colours, 10))
        binding.iconSlot18.setOnClickListener(RepeatOptionClickListener2(this, colours, 14))
        // the title (iconSlot7) and memo (iconSlot8) colour cards: opening one closes the title list; a free
        // user past the colour trial (trialTitleColor 2) sees paid_only2
        val trialTitleColor = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("trialTitleColor", 0)
        // trialTitleColor defaults to 0 when it was never saved.
        binding.iconSlot7.setOnClickListener(ToggleVisibilityListener(this, trialTitleColor, colours, 1))
        binding.iconSlot8.setOnClickListener(OptionClickListener(this, trialTitleColor, colours, 1))
        // a tap on a colour card (title, memo) closes it
        binding.cardSeventh.setOnClickListener(ReminderFragmentClickListener(this, 1))
        binding.cardEighth.setOnClickListener(SettingsClickListener(this, 2))
        viewModel.dayFlag.observe(viewLifecycleOwner, PickerColorObserver2(0, colours, this, 0))

        // no history, hide on widget, speak in advance
        binding.switchFirst.setOnCheckedChangeListener(PreferenceToggleListener(this, 0))
        binding.switchSecond.setOnCheckedChangeListener(PreferenceToggleListener(this, 1))
        binding.switchThird.setOnCheckedChangeListener(ToggleCheckListener(this, 0))
        // Null or 0 shows off_switch. Any other value, for example 5, shows "5 " followed by the
        // min string.
        viewModel.repeatMode.observe(viewLifecycleOwner) { binding.footerLabel.text = if (it == null || it == 0) getString(R.string.off_switch) else "$it " + getString(R.string.min) }

        // start: holiday reminders are for PRO users and trials
        binding.saveButton.setOnClickListener(StartSyncClickListener(pro || trial, this, snooze, preAlarm, alertType, tone, volume, duration))
        binding.backButton.setOnClickListener(SettingsClickListener(this, 5))
        // The callback is tied to the view's lifecycle, so it is removed with the view. While it
        // is registered, back goes to confirmLeave instead of closing the screen.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { confirmLeave() }
        // selectedKeys is shared through PubHoliAdapter's companion. With nothing selected, the
        // start button stays disabled for this view.
        if (PubHoliAdapter.selectedKeys.isEmpty()) binding.saveButton.isEnabled = false

        // the holiday alarms need exact alarms
        SetReminderFragment.askExactAlarms(this, alarmManager, firstLauncher, 2)
    }

    /** Opens help page [page] of ReminderHelper.showCancelExplainDialog. */
    private fun helpPage(page: Int) = View.OnClickListener { permissionHelper.showCancelExplainDialog(page, this, requireActivity()) }

    private fun showTimePicker() {
        // An unparsable or null time falls back to the current time. isPremium, the 24-hour
        // setting, selects the picker's clock style.
        val t = SetReminderFragment.parseTime(viewModel.time.value) ?: LocalTime.now()
        TimePickerDialog(requireActivity(), TimeSetListener2(this), t.hour, t.minute, isPremium).show()
    }

    /** Moves the time by [amount] minutes, forward when [unit] is 0 and back when it is 1. */
    fun applyTimeShift(time24: Boolean, amount: Long, unit: Int, checked: Boolean, repeat: Boolean) {
        // LocalTime wraps around midnight. For example, "00:02" moved back 5 minutes gives 23:57.
        // Locale.US keeps the AM/PM marker in English when time24 is false.
        val time = SetReminderFragment.parseTime(viewModel.time.value) ?: LocalTime.now()
        val moved = time.plusMinutes(if (unit == 1) -amount else amount)
        viewModel.setTime(moved.format(DateTimeFormatter.ofPattern(if (time24) "HH:mm" else "hh:mm a", Locale.US)))
    }

    /** Moves the date by [days] (mode 2 also resets the repeat start). */
    fun shiftDate(days: Int, mode: Int) = SetReminderFragment.shiftDate(viewModel, today, days, mode)

    fun updateRepeatText(repeat: Int, text: String?, repeatType: Int?, repeatNum: Int?) {
        // A null text shows the public_holiday label.
        viewModel.setRepeatName(text ?: getString(R.string.public_holiday))
    }

    /** Title colour ([target] 0) or memo colour (1); colours need PRO or a trial. */
    fun applyRepeatOption(color: Int, target: Int, allowed: Boolean) {
        // Colour 1 passes without PRO or a trial. Any other colour shows pro_only and leaves both
        // flags unchanged.
        if (!allowed && color != 1) {
            Snackbar.make(binding.root, R.string.pro_only, Snackbar.LENGTH_LONG).show()
            return
        }
        // Target 0 writes weekdayFlag; any other target writes dayFlag.
        if (target == 0) viewModel.weekdayFlag.value = color else viewModel.dayFlag.value = color
    }

    fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // launch throws ActivityNotFoundException when no app handles speech recognition. The
        // catch turns that failure into the speech_error message.
        try {
            speechLauncher.launch(intent)
        } catch (e: Exception) {
            Snackbar.make(binding.root, R.string.speech_error, Snackbar.LENGTH_LONG).show()
        }
    }

    fun updateMicButton() {
        // micState 0 shows the button at full opacity; any other value shows it at half.
        binding.iconAction1.alpha = if (micState == 0) 1.0f else 0.5f
    }

    fun tryLeave() = confirmLeave()

    fun showProSnackbar() {
        Snackbar.make(binding.root, R.string.pro_only, Snackbar.LENGTH_LONG).show()
    }

    fun resetFocus() {
        binding.titleInput.clearFocus()
    }

    /** Keeps the memo and the time while a sub-screen is open. */
    fun submitDraft() {
        // The memo view is hidden on this screen, so the draft memo is taken from titleInput.
        activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)?.edit()
            ?.putString("draftMemo", binding.titleInput.text.toString())
            ?.putString("draftTime", viewModel.time.value)?.apply()
    }

    fun clearDraft() = clearDraftPreferences()

    /**
     * Removes both draft keys; apply() writes in the background.
     */
    fun clearDraftPreferences() {
        activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)?.edit()
            ?.remove("draftMemo")?.remove("draftTime")?.apply()
    }

    fun pressedBackPretitle() {
        binding.button6.visibility = View.GONE
        leftCardShown = 0
    }

    fun pressedDraftForPro() {
        // The draft is stored before the PRO dialog opens, so the typed text and time are kept if
        // the user leaves for it.
        submitDraft()
        ReminderHelper.showPremiumDialog(requireActivity(), 1)
    }

    fun openInstallHelp() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/install-language-for-text-to-speech")))
    }

    /** Title suggestions changed: the list shows again from the store. */
    fun reloadList() {
        // Resetting offset to 0 clears any pending suggestion delete. A null adapter means there
        // is nothing to rebind.
        offset = 0L
        binding.allDayCal.adapter?.notifyDataSetChanged()
    }

    /** Back to this screen from a sub-screen. */
    fun showMainFragment() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun confirmLeave() {
        // The negative button has no listener and only closes the dialog. Only the positive button
        // reaches ConfirmClickListener.
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.leave_set)
            .setPositiveButton(R.string.leave, ConfirmClickListener(0, this, 1))
            .setNegativeButton(R.string.stay, null)
            .show()
    }

    companion object {
        /** 7 gives "07". */
        @JvmStatic
        fun padTwoDigits(n: Int): String = SetReminderFragment.formatTwoDigits(n)
    }
}
