package com.daltedex.reminderflex.activity

import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionClickListener
import app.callbacks.BannerRevealRunnable
import app.callbacks.ConsentFormLoadFailureListener
import app.callbacks.ConsentFormLoadedListener
import app.callbacks.FadeAnimationRunnable
import app.callbacks.MainDialogClickListener
import app.callbacks.MenuClickListener
import app.callbacks.ReminderDialogClickListener
import app.callbacks.callSaveHistory
import app.callbacks.callStopRep
import app.reminder.ui.HistoryAdapter
import app.reminder.ui.ReminderAdapter
import app.settings.ActiveFragment
import app.settings.DoneFragment
import app.settings.OptionClickListener2
import app.ui.binding.MainActivityBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.AlarmReceiver
import com.daltedex.reminderflex.receiver.TrialPremiumWork
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The main screen: the active reminders and the done history in one container, switched by the
 * two tab buttons. Its click handlers are the lambda groups in app.callbacks; the coroutine parts
 * are the extension functions beside this file.
 */
class MainActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    companion object {
        /**
         * Static state shared with the lists, the listeners and the receivers. listMode and the
         * search values are read by the fragments when they rebuild their lists.
         */
        @JvmField var pendingCount = 0
        @JvmField var searchColor = 0
        @JvmField var searchText = ""
        @JvmField var searchFlag = 0
        @JvmField var pendingSearchMode = 0
        // 1 while the screen is in the foreground
        @JvmField var resumed = 0
        // true once the screen has been created in this process
        @JvmField var created = false
        @JvmField var mInstance: MainActivity? = null
        @JvmField var startMode = 0
        @JvmField var filterType = 0
        @JvmField var filterText = ""
        @JvmField var filterMode = 0
        const val DEFAULT_VALUE = 0

        /**
         * Pulses the yellow circle of the edit hint once; the fade back is FadeAnimationRunnable.
         */
        @JvmStatic
        fun animatePulse(activity: MainActivity, counter: Ref.IntRef) {
            activity.binding.moreImage.alpha = 1f
            activity.binding.moreImage.animate().scaleX(1.5f).scaleY(1.5f).setDuration(300)
                .withEndAction(FadeAnimationRunnable(activity, counter)).start()
        }

        /**
         * Moves the finger of the long-press hint up while it fades; FadeAnimationRunnable replays
         * it once more and then hides it.
         */
        @JvmStatic
        fun animateSwipeHint(activity: MainActivity, counter: Ref.IntRef) {
            activity.binding.deleteImage.animate().translationY(-40f).alpha(0f).setDuration(1200)
                .withEndAction(FadeAnimationRunnable(counter, activity)).start()
        }
    }

    val logTag = "flextag MainActivity"

    lateinit var binding: MainActivityBinding

    @JvmField val helper = ReminderHelper()

    // 1 while the active list is shown, 0 while the done list is shown
    @JvmField var listMode = 1

    @JvmField var isPremium = false

    // set to 1 when the system refused another alarm
    var limitReached = 0

    @JvmField val notificationRequestCode = 1033

    @JvmField var consentForm: ConsentForm? = null
    lateinit var consentInformation: ConsentInformation

    @JvmField var osVersion = ""

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // a reminder was ticked: the "mark all done" button may no longer be needed
                "com.daltedex.reminderflex.action.done" -> lifecycleScope.launch { onReceiveCoroutine() }
                // selection mode was switched on or off in one of the lists
                "com.daltedex.reminderflex.action.bulkM" -> updateBulkControls()
                // the active list jumped far down: point at the scroll-to-top tab
                "com.daltedex.reminderflex.action.scrollTopFukidashi" -> {
                    binding.priorityText.visibility = View.VISIBLE
                    binding.dividerTwo.visibility = View.VISIBLE
                }
            }
        }
    }

    // the language picked in the app's list, as the other screens apply it
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(BillingActivity.AppLocale.wrap(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        mInstance = this
        created = true
        // The licence flag is only read here; BillingActivity and the FCM service write it.
        isPremium = getSharedPreferences("G9fe5b6tizrx", MODE_PRIVATE).getBoolean("bxepx53sder", false)

        handleExtras(intent)
        if (savedInstanceState == null) {
            if (intent.getIntExtra("editHist", 0) == 1) showHistoryFragment() else showActiveFragment()
        } else if (supportFragmentManager.findFragmentById(R.id.activeDoneFragment) is DoneFragment) {
            // recreated (a theme or language change): the list put back is the done list
            listMode = 0
        }
        wireViews()
        showNewsLine()

        val filter = IntentFilter("com.daltedex.reminderflex.action.done")
        filter.addAction("com.daltedex.reminderflex.action.bulkM")
        filter.addAction("com.daltedex.reminderflex.action.scrollTopFukidashi")
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // The promo banner is for users without the PRO licence.
        if (!isPremium) binding.webView.post(BannerRevealRunnable(this, 0))

        startupChecks()
        requestConsent()
        askNotificationPermission()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleExtras(intent)
        // The active list reads the widget extras when it is shown or refreshed.
        if (intent.getIntExtra("editHist", 0) == 1) showHistoryFragment() else showActiveFragment()
    }

    override fun onResume() {
        super.onResume()
        resumed = 1
        isPremium = getSharedPreferences("G9fe5b6tizrx", MODE_PRIVATE).getBoolean("bxepx53sder", false)
        // the bulk screen ends selection mode while this one is stopped
        updateBulkControls()
        lifecycleScope.launch { onReceiveCoroutine() }
        showPushedDialogs()
    }

    override fun onPause() {
        super.onPause()
        resumed = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        if (mInstance === this) mInstance = null
    }

    /**
     * The extras other screens, notifications and widgets open this screen with.
     */
    private fun handleExtras(intent: Intent) {
        // the ringing alarm's notification was tapped: stop the ringing and its notification
        if (intent.getIntExtra("service", 0) == 1) {
            ReminderAdapter.stopRinging(this, getSystemService(ALARM_SERVICE) as AlarmManager,
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(intent.getIntExtra("alNotifyId", 0))
            intent.removeExtra("service")
        }
        // the stop action of the speech notification
        if (intent.getIntExtra("ttsStop", 0) == 1) {
            sendBroadcast(Intent("com.daltedex.reminderflex.action.stoptts").setPackage("com.daltedex.reminderflex"))
            intent.removeExtra("ttsStop")
        }
        if (intent.getIntExtra("hideColorSearchPicker", 0) == 1) {
            binding.cardView.visibility = View.GONE
            binding.searchField.visibility = View.GONE
        }
        // the widget's open-app button always lands on the active list
        if (intent.getIntExtra("mainBtnOfWidgetPressed", 0) == 1) {
            intent.removeExtra("mainBtnOfWidgetPressed")
            intent.removeExtra("editHist")
        }
        // titles a bulk operation had to skip, one per line
        val batsu = intent.getStringExtra("batsu")
        if (!batsu.isNullOrBlank()) {
            AlertDialog.Builder(this).setMessage(batsu)
                .setPositiveButton(R.string.ok, MainDialogClickListener(this, 0)).show()
        }
    }

    private fun wireViews() {
        binding.addButton.setOnClickListener(MenuClickListener(this, 9))
        binding.actionButton.setOnClickListener(MenuClickListener(this, 7))
        binding.saveButton.setOnClickListener(ActionClickListener(this, 9))
        binding.editButton.setOnClickListener(ActionClickListener(this, 10))
        binding.filterButton.setOnClickListener(ActionClickListener(this, 8))
        binding.closeButton.setOnClickListener(MenuClickListener(this, 12))
        binding.menuButton.setOnClickListener(ActionClickListener(this, 11))
        binding.iconOne.setOnClickListener(ActionClickListener(this, 12))
        binding.priorityText.setOnClickListener(MenuClickListener(this, 11))
        // the promo banner's stand-in picture, shown until the banner page loads: the promoted app's store page
        binding.helpImage.setOnClickListener(MenuClickListener(this, 1))
        binding.bottomLayout.setOnClickListener(MenuClickListener(this, 5))
        // bulk controls
        binding.statusText.setOnClickListener(ActionClickListener(this, 6))
        binding.titleText.setOnClickListener(MenuClickListener(this, 8))
        binding.logoImage.setOnClickListener(ActionClickListener(this, 7))
        binding.subtitleText.setOnClickListener(app.settings.ImageClickListener(getSharedPreferences("PREFERENCE", MODE_PRIVATE), 5,
            this, getSystemService(ALARM_SERVICE) as AlarmManager))
        // colour filter: none, 1 .. 7, and the category labels beside them
        binding.sortImage.setOnClickListener(ActionClickListener(this, 1))
        binding.iconTwo.setOnClickListener(MenuClickListener(this, 2))
        binding.iconThree.setOnClickListener(ActionClickListener(this, 2))
        binding.iconFour.setOnClickListener(MenuClickListener(this, 3))
        binding.iconFive.setOnClickListener(ActionClickListener(this, 3))
        binding.iconSix.setOnClickListener(MenuClickListener(this, 4))
        binding.iconSeven.setOnClickListener(ActionClickListener(this, 4))
        binding.iconEight.setOnClickListener(ActionClickListener(this, 0))
        binding.summaryText.setOnClickListener(MenuClickListener(this, 6))
        binding.detailText.setOnClickListener(MenuClickListener(this, 13))
        binding.footerText.setOnClickListener(ActionClickListener(this, 15))
        binding.labelText.setOnClickListener(MenuClickListener(this, 16))
        binding.hintText.setOnClickListener(ActionClickListener(this, 17))
        binding.captionText.setOnClickListener(MenuClickListener(this, 17))
        binding.valueText.setOnClickListener(MenuClickListener(this, 0))
        binding.messageText.setOnClickListener(ActionClickListener(this, 5))
        binding.searchField.setOnEditorActionListener(app.settings.SearchActionListener(5, getSharedPreferences("PREFERENCE", MODE_PRIVATE), this))
    }

    private fun showSurveyDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.survey_dialog)
        val send = OptionClickListener2(dialog.findViewById<EditText>(R.id.surveyAnswer), dialog.findViewById(R.id.surveyError), dialog, this, 1)
        dialog.findViewById<View>(R.id.surveySend).setOnClickListener {
            send.onClick(it)
            // an answer was sent: the news line has done its job
            if (!dialog.isShowing) ActionClickListener(this, 12).onClick(it)
        }
        dialog.show()
    }

    /**
     * The news line under the top bar, as PREFERENCE "news" asks: 5 = news (NewsWork), 11 = the
     * first reminder was set (how to use), 12 = a Drive backup failed. It shows once; a tap opens
     * its page (app.settings.MenuClickListener: 1 = the how-to video, else that settings page).
     * Without news it holds the survey question until the survey is answered (OptionClickListener2
     * sets surveyAnswered).
     */
    private fun showNewsLine() {
        val prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        val news = when (prefs.getInt("news", 0)) {
            5 -> R.string.news_line to 15
            11 -> R.string.howtouse to 1
            12 -> R.string.backup_failed to 12
            else -> null
        }
        if (news != null) {
            prefs.edit().putInt("news", 0).apply()
            showNews(news.first, app.settings.MenuClickListener(news.second, 1, this))
        } else if (prefs.getInt("surveyAnswered", 0) == 0) {
            showNews(R.string.survey_news) { showSurveyDialog() }
        }
    }

    private fun showNews(text: Int, onTap: View.OnClickListener) {
        binding.emptyText.setText(text)
        binding.emptyText.visibility = View.VISIBLE
        binding.iconOne.visibility = View.VISIBLE
        binding.emptyText.setOnClickListener(onTap)
    }

    /**
     * What the developer's push stored (MyFirebaseMessagingService): a direct message, shown once,
     * and the invitation to review the app.
     */
    private fun showPushedDialogs() {
        val g9 = getSharedPreferences("G9fe5b6tizrx", MODE_PRIVATE)
        val title = g9.getString("dialogDirectMessageFromFireBaseTitle", null)
        val message = g9.getString("dialogDirectMessageFromFireBaseMessage", null)
        if (title != null || message != null) {
            g9.edit().remove("dialogDirectMessageFromFireBaseTitle").remove("dialogDirectMessageFromFireBaseMessage").apply()
            AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show()
        }
        if (g9.getInt("inviteTomatoDialog", 0) == 1) {
            g9.edit().putInt("inviteTomatoDialog", 0).apply()
            requestReview(false)
        }
    }

    private fun startupChecks() {
        val trialPrefs = getSharedPreferences("d724dufr3Z", MODE_PRIVATE)
        lifecycleScope.launch {
            // The watch-ads trial ends when its time is up; its end asks for a reload (User.sync 1),
            // so the sync check runs after it.
            if (trialPrefs.getBoolean("trybx53sder", false)) trialExpiryCheckCoroutine(trialPrefs, LocalDateTime.now())
            withContext(Dispatchers.IO) { startupCheck() }
        }
    }

    private fun requestConsent() {
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            if (consentInformation.isConsentFormAvailable) {
                UserMessagingPlatform.loadConsentForm(this, ConsentFormLoadedListener(this), ConsentFormLoadFailureListener())
            }
        }, ConsentUpdateFailureListener())
    }

    /**
     * Android 13 and later: a notice, shown once, explains the notification permission; its button
     * (ImageClickListener action 4) marks the notice shown and asks for the permission if missing.
     */
    private fun askNotificationPermission() {
        val prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && prefs.getInt("tiramisu_notice_permission", 0) == 0) {
            val notice = AlertDialog.Builder(this).setMessage(R.string.notice_permission)
                .setPositiveButton(R.string.ok, null).show()
            notice.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(app.settings.ImageClickListener(notice, prefs, this))
        }
    }

    // Refused once: say why and offer to ask again (MainDialogClickListener action 1).
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == notificationRequestCode && grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED &&
            shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            AlertDialog.Builder(this).setMessage(R.string.notice_permission_again)
                .setPositiveButton(R.string.ok, MainDialogClickListener(this, 1)).setNegativeButton(R.string.cancel, null).show()
        }
    }

    /**
     * Items of the menu MenuClickListener(12) builds under the three-dots button.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            50 -> toggleSearch()
            30 -> startActivity(Intent(this, SetReminderActivity::class.java).putExtra("editHist", 1))
            20 -> undoDelete()
            10 -> {
                HistoryAdapter.selectionMode = if (HistoryAdapter.selectionMode == 0) 1 else 0
                updateBulkControls()
                updateHistoryView()
            }
            40 -> AlertDialog.Builder(this).setTitle(R.string.del_dupli)
                .setPositiveButton(R.string.ok, ReminderDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, null).show()
            else -> return false
        }
        return true
    }

    // The entries deleted last share one deletion time; they come back together.
    private fun undoDelete() {
        lifecycleScope.launch(Dispatchers.IO) {
            val deleted = ObjectBox.store.boxFor(History::class.java).all.filter { (it.deleted ?: 0L) != 0L }
            val last = deleted.maxOfOrNull { it.deleted ?: 0L } ?: return@launch
            deleted.filter { it.deleted == last }.forEach { clearDeletedRemind(it.id) }
            launch(Dispatchers.Main) { reloadLists() }
        }
    }

    // whether the shown list was in selection mode at the last update
    private var selecting = false

    private fun updateBulkControls() {
        val wasSelecting = selecting
        selecting = if (listMode == 1) ReminderAdapter.selectMode != 0 else HistoryAdapter.selectionMode != 0
        // A new selection starts empty: the rows' binds only drop the ids of rows still listed, so ids of
        // rows deleted, done or moved since would be acted on again.
        if (selecting && !wasSelecting) {
            ReminderAdapter.selectedIds.clear(); ReminderAdapter.selectedRepeatIds.clear(); HistoryAdapter.selectedIds.clear()
        }
        binding.contentLayout.visibility = if (selecting) View.VISIBLE else View.GONE
        // bulk edit exists for active reminders only
        binding.statusText.visibility = if (listMode == 1) View.VISIBLE else View.GONE
    }

    fun showActiveFragment() {
        listMode = 1
        if (!refreshShown(ActiveFragment::class.java, { ObjectBox.remindResults }) { it.handleWidgetIntent() }) showList(ActiveFragment())
    }

    fun showHistoryFragment() {
        listMode = 0
        if (!refreshShown(DoneFragment::class.java, { ObjectBox.historyResults }) { it.restoreScrollPosition() }) showList(DoneFragment())
    }

    // A tab change puts its list in the pane at once, so that a refresh right after it finds that list.
    private fun showList(list: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.activeDoneFragment, list).commitNow()

    /**
     * Refreshes the list of [type] if it is the one shown (false if not): it drops the query it
     * observes now and, once the caller has set up the new query in ObjectBox, observes [results]
     * again through [observe], the fragment's own observer, which reads the filter anew.
     */
    private fun <T : Fragment> refreshShown(type: Class<T>, results: () -> LiveData<*>, observe: (T) -> Unit): Boolean {
        val shown = supportFragmentManager.findFragmentById(R.id.activeDoneFragment)
        if (!type.isInstance(shown)) return false
        // without its view yet, it reads the store when its view is made
        if (shown!!.view == null) return true
        results().removeObservers(shown.viewLifecycleOwner)
        lifecycleScope.launch(Dispatchers.Main) {
            if (shown.view != null) {
                results().removeObservers(shown.viewLifecycleOwner)
                observe(type.cast(shown))
            }
        }
        return true
    }

    /**
     * Shows the active list from the store (and the current filter) again.
     */
    fun refreshList() {
        // the active list filters by these (ObserverCallback, ActiveFragment); they follow the search state
        filterMode = pendingSearchMode; filterType = searchColor; filterText = searchText
        if (listMode == 1) showActiveFragment()
        updateBulkControls()
    }

    /**
     * Shows the done list from the store (and the current filter) again.
     */
    fun updateHistoryView() {
        if (listMode == 0) showHistoryFragment()
        updateBulkControls()
    }

    /**
     * Reloads both lists as ObjectBox.reloadData builds them, which keeps a free user's done list
     * to the two-day window and lists all with PRO or a running trial, and shows the list shown again.
     */
    private fun reloadLists() {
        refreshTime()
        ObjectBox.reloadData(this)
    }

    /**
     * Filters the shown list by a colour label (0 = all) and the text in the search field.
     */
    fun applySearch(color: Int) {
        searchText = binding.searchField.text.toString()
        pendingSearchMode = 1
        if (listMode == 1) {
            searchColor = color
            refreshList()
        } else {
            // as the search field's own search does: the shown list is refreshed before the query is replaced
            updateHistoryView()
            ObjectBox.refreshHistoryQuery(this, color, searchText)
        }
    }

    /**
     * Opens or closes the search field and the colour filter. Closing clears the search.
     */
    fun toggleSearch() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (binding.searchField.visibility == View.VISIBLE) {
            binding.searchField.visibility = View.GONE
            binding.cardView.visibility = View.GONE
            imm.hideSoftInputFromWindow(binding.searchField.windowToken, 0)
            binding.searchField.setText("")
            searchText = ""
            searchColor = 0
            pendingSearchMode = 0
            filterMode = 0
            if (listMode == 1) refreshList() else reloadLists()
        } else {
            binding.searchField.visibility = View.VISIBLE
            binding.cardView.visibility = View.VISIBLE
            binding.searchField.requestFocus()
            showColorLabels()
        }
    }

    /**
     * The colour labels of the search card: the category names of User.category beside colours
     * 1..7 ("^"-joined "N:name" pieces, as the category screen saves them; a piece without a name
     * keeps "Colour N"), and the spinner that picks one colour to leave out of the shown list.
     */
    fun showColorLabels() {
        val names = MutableList(7) { getString(R.string.color_label, it + 1) }
        ObjectBox.store.boxFor(User::class.java).get(1L)?.category?.split("^")?.filter { it.isNotEmpty() }
            ?.forEachIndexed { i, piece -> if (i < 7 && piece.length > 2) names[i] = piece.substring(2) }
        listOf(binding.detailText, binding.footerText, binding.labelText, binding.hintText, binding.captionText,
            binding.valueText, binding.messageText).forEachIndexed { i, label -> label.text = names[i] }
        val prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        // the active list and the done list each leave out their own colour (0 = none)
        val key = { if (listMode == 1) "hideColorFromList" else "hideColorFromHistory" }
        binding.categorySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.hide_no_color)) + names)
        binding.categorySpinner.setSelection(prefs.getInt(key(), 0), false)
        binding.categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == prefs.getInt(key(), 0)) return
                prefs.edit().putInt(key(), position).apply()
                // the lists' queries read the colour when they are built
                reloadLists()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The help dialogs of the "?" icons and footer links, by page number.
     */
    fun openColorPicker(page: Int) {
        helper.showCancelExplainDialog(page, this, this)
    }

    fun openReloadActivity() {
        startActivity(Intent(this, ReloadActivity::class.java))
        finish()
    }

    /**
     * Records a done reminder in the history.
     */
    fun insertReminder(remindId: Long, title: String, memo: String, doneDate: Long, ymdhm: String,
                       editTimes: Int, colorA: Int?, colorB: Int?) {
        lifecycleScope.launch { callSaveHistory(remindId, title, memo, doneDate, ymdhm, editTimes, colorA, colorB) }
    }

    /**
     * Stores the done level, next time, status and advance notices of a reminder.
     */
    fun updateReminder(level: Int, comSoon: String?, remindId: Long, nextDay: Long, status: Int) {
        lifecycleScope.launch { ObjectBox.tickDone(remindId, level, nextDay, status, comSoon ?: "") }
    }

    /**
     * Ends the repetition of a reminder.
     */
    fun deleteReminder(level: Int, remindId: Long) {
        lifecycleScope.launch { callStopRep(remindId, level) }
    }

    /**
     * Sets the main alarm of a reminder and, with a snooze interval, its repeats: one every
     * ringSetting minutes, alertreqcode times. Only a date within the next seven days
     * (notifyFirst 1) gets alarms now. The first alarm uses the alarm-clock API when isUsed is 1,
     * the repeats when repeatYearlyConfig is 1 (super-precise mode).
     */
    fun scheduleReminderAlarms(
        alarmManager: AlarmManager, alarmId: Int, REMINDER_TITLE: String, REMINDER_MEMO: String,
        REMINDER_TYPE: Int, REMINDER_REPEAT: Int, baseIdlong: Long, alertreqcode: Int, vibe: Int,
        ringSetting: Int, DURATION_SETTING: Int?, alarmVolume: Int?, toneName: String?,
        YMD_SETTING: String, TIME_SETTING: String, isUsed: Int, repeatYearlyConfig: Int?,
        pendingIntent: PendingIntent, cal: Calendar, id: Int, notifyFirst: Int, clockMode: Int,
        soonMinutes: String?,
    ) {
        if (notifyFirst != 1) return
        val offsets = if (ringSetting != 0) (0..ringSetting * alertreqcode step ringSetting).toList() else listOf(0)
        offsets.forEachIndexed { index, offset ->
            val requestCode = if (ringSetting != 0) alarmId + index + 1 else id
            val intent = Intent(this, AlarmReceiver::class.java)
                .putExtra("ntitle", REMINDER_TITLE).putExtra("memo", REMINDER_MEMO)
                .putExtra("alarmId", requestCode).putExtra("alertType", REMINDER_TYPE)
                .putExtra("cRepeat2", REMINDER_REPEAT).putExtra("baseIdlong", baseIdlong)
                .putExtra("snzRpTime", alertreqcode).putExtra("vibe", vibe)
                .putExtra("alDur", DURATION_SETTING).putExtra("alVol", alarmVolume).putExtra("alTone", toneName)
                .putExtra("ymd", YMD_SETTING).putExtra("hm", TIME_SETTING)
                .putExtra("only1", clockMode).putExtra("cSoon", soonMinutes)
            val alarmIntent = PendingIntent.getBroadcast(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val time = cal.timeInMillis + 60000L * offset
            // past times are skipped
            if (time <= System.currentTimeMillis()) return@forEachIndexed
            val asAlarmClock = if (index == 0) isUsed == 1 else repeatYearlyConfig == 1
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent)
                } else if (asAlarmClock) {
                    alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(time, pendingIntent), alarmIntent)
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarmIntent)
                }
            } catch (e: IllegalStateException) {
                // the system's limit of alarms per app is reached
                FirebaseCrashlytics.getInstance().recordException(e)
                showLimitDialog()
                alarmIntent.cancel()
                alarmManager.cancel(alarmIntent)
                return
            }
        }
    }

    /**
     * Tells that no more alarms could be set; limitReached stops the caller setting the rest.
     */
    fun showLimitDialog() {
        limitReached = 1
        AlertDialog.Builder(this).setTitle(R.string.cantstart_alarm).setMessage(R.string.cantstart_exp)
            .setPositiveButton(R.string.ok, null)
            // the help page on the alarm limit (Samsung devices crash past it)
            .setNeutralButton(R.string.limit_help, MainDialogClickListener(this, 3)).show()
    }

    /**
     * After the first one-tap snooze of the free trial, the trial ends ten days later.
     */
    fun scheduleTrialPremiumWork() {
        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putInt("trialOneTapSnooze", 1).apply()
        val request = OneTimeWorkRequestBuilder<TrialPremiumWork>()
            .setInputData(workDataOf("whichPremium" to 4))
            .setInitialDelay(240, TimeUnit.HOURS)
            .build()
        // KEEP: a pending "tp4" keeps its original end time
        WorkManager.getInstance(this).enqueueUniqueWork("tp4", ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Explains how to stop a snooze, after the first one-tap snooze.
     */
    fun showSnoozeCancelDialog() {
        helper.showCancelExplainDialog(9, this, this)
    }

    fun showHowToVideoDialog() {
        ReminderHelper.showVideoExplainDialog(this, this, 0f, getString(R.string.howtouse))
    }

    /**
     * Offers the rewarded game that unlocks a PRO feature for a while (SettingTryproFragment).
     */
    fun showGameDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.game_dialog)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
        dialog.findViewById<ImageView>(R.id.closeBtnForGameDialog).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<Button>(R.id.playBtnForGameDialog).setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, SettingsActivity::class.java).putExtra("goHowto", 3))
        }
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Asks for a store review, unless the user already answered. Its buttons are the project's
     * dialog listeners (they dismiss the dialog themselves): the store page, or "already did"
     * (PREFERENCE reviewAlready).
     */
    fun requestReview(fromDone: Boolean) {
        val prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        if (prefs.getInt("reviewAlready", 0) == 1) return
        val dialog = AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.review_ask)
            .setPositiveButton(R.string.review_write, null).setNeutralButton(R.string.review_already, null)
            .setNegativeButton(R.string.later, null).show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(app.callbacks.DialogOptionClickListener(dialog, this, 2))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(app.callbacks.DialogActionListener(dialog, this, 2))
    }

    /**
     * Shows once how a long press starts selection mode.
     */
    fun showBulkTapHint() {
        binding.deleteImage.visibility = View.VISIBLE
        binding.repeatText.visibility = View.VISIBLE
        animateSwipeHint(this, Ref.IntRef())
    }

    /**
     * Shows the list shown again; called after the daily re-arm, as the relative day labels of the
     * list may have changed.
     */
    fun refreshTime() {
        if (listMode == 1) refreshList() else updateHistoryView()
    }
}
