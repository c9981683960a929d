/*
 * Runs a screen that offers a trial of pro features in exchange for watching a rewarded ad, and
 * handles loading, playback and the reward. A background connectivity check in onViewCreated
 * starts a one-second poll while offline. Timer tasks run off the main thread and post their UI
 * work to the main looper. The ad callbacks share state with the fragment through dismissFlag,
 * pendingResume and the static RewardedAdManager.rewardedAd, which onResume reads before loading a
 * new ad. showResult records the granted trial in preferences and schedules a WorkManager job for
 * when it ends.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ContactCardBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.RewardedAdManager
import com.daltedex.reminderflex.receiver.WatchAdsProWork
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingTryproFragment : Fragment() {

    @JvmField var binding: ContactCardBinding? = null

    /**
     * Read only by AdFullScreenCallback.onAdDismissedFullScreenContent; a value of 1 makes a
     * dismissed ad lead to delayed navigation instead of re-enabling the button.
     */
    var dismissFlag = 0
    @JvmField var unusedFlag = 0
    @JvmField var watchState = 0
    /**
     * Set to 1 once navigation after a dismissed ad is pending, so onResume does not load a fresh
     * ad while that navigation is queued.
     */
    var pendingResume = 0
    @JvmField var unusedCounter = 0
    /**
     * Both timers are created only in onViewCreated and cancelled in onStop; a cancelled
     * java.util.Timer rejects new tasks with IllegalStateException.
     */
    lateinit var loadingTimer: Timer
    lateinit var adTimer: Timer
    @JvmField var pendingRunnable: Runnable? = null
    lateinit var countdown: CountDownTimer

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    val logTag = "flextag TryproFragment"

    /**
     * Shared with CountdownTickTimer, which steps it down from 6 to 0 on each tick.
     */
    var countdownValue = 6

    @JvmField val adLoader = RewardedAdManager()

    class LoadingTextTask(private val fragment: SettingTryproFragment) : TimerTask() {

        private val cycleStart = 0

        // Runs for 6000 ms, ticking every 1000 ms, and shows the remaining count in textView
        // before swapping it for taskImage.
        class CountdownTickTimer(private val fragment: SettingTryproFragment,
                                 private val textView: TextView,
                                 private val taskImage: ImageView)
            : CountDownTimer(6000, 1000) {
            override fun onFinish() {
                textView.visibility = View.INVISIBLE
                taskImage.visibility = View.VISIBLE
            }
            override fun onTick(millisUntilFinished: Long) {
                // The displayed value comes from countdownValue, not from millisUntilFinished.
                // Starting at 6, the first five ticks show 5, 4, 3, 2 and 1, and any later tick
                // sets 0 and swaps the views, the same end state as onFinish.
                when (fragment.countdownValue) {
                    6 -> {
                        fragment.countdownValue = 5
                        textView.text = "5"
                    }
                    5 -> {
                        fragment.countdownValue = 4
                        textView.text = "4"
                    }
                    4 -> {
                        fragment.countdownValue = 3
                        textView.text = "3"
                    }
                    3 -> {
                        fragment.countdownValue = 2
                        textView.text = "2"
                    }
                    2 -> {
                        fragment.countdownValue = 1
                        textView.text = "1"
                    }
                    else -> {
                        fragment.countdownValue = 0
                        textView.visibility = View.INVISIBLE
                        taskImage.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Runs on the Timer thread, so every view change is posted to the main looper.
        override fun run() {
            // Once an ad is loaded, the loading text stops: DelayedActionRunnable is posted with
            // 2, and the timer is cancelled so this task does not run again.
            if (RewardedAdManager.rewardedAd != null) {
                Handler(Looper.getMainLooper()).post(DelayedActionRunnable(fragment, 2))
                fragment.loadingTimer.cancel()
                return
            } else {
                // Builds the loading label with one to four trailing dots. cycleStart is always 0,
                // so LoadingDialogRunnable always receives 1.
                val delay500Text = fragment.requireActivity().getString(R.string.loading2).let { "$it." }
                val delay1000Text = fragment.requireActivity().getString(R.string.loading2).let { "$it.." }
                val delay1500Text = fragment.requireActivity().getString(R.string.loading2).let { "$it..." }
                val delay2000Text = fragment.requireActivity().getString(R.string.loading2).let { "$it...." }
                Handler(Looper.getMainLooper()).post(LoadingDialogRunnable(fragment,
                    delay500Text, delay1000Text, delay1500Text, delay2000Text,
                        cycleStart + 1))
            }
        }
    }

    class AdFullScreenCallback(private val fragment: SettingTryproFragment)
        : FullScreenContentCallback() {

        /**
         * The loaded ad is single use, so the static reference is cleared as soon as it is shown,
         * and the button is enabled again.
         */
        override fun onAdShowedFullScreenContent() {
            RewardedAdManager.rewardedAd = null
            fragment.binding!!.callButton.isEnabled = true
        }

        override fun onAdDismissedFullScreenContent() {
            RewardedAdManager.rewardedAd = null
            // Keeping navigateRunnable in pendingRunnable lets other code find the queued action.
            // The 7000 ms delay runs on mainHandler and is posted only when dismissFlag is 1.
            if (fragment.dismissFlag == 1) {
                fragment.pendingResume = 1
                val navigateRunnable = NavigateRunnable(fragment, 1)
                fragment.pendingRunnable = navigateRunnable
                try {
                    fragment.mainHandler.postDelayed(navigateRunnable, 7000)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                fragment.binding!!.callButton.isEnabled = true
            }
        }

        /**
         * When the ad fails to show, the button is enabled again so the user can retry.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val failMsg = fragment.logTag
            fragment.binding!!.callButton.isEnabled = true
        }
    }

    /**
     * Polls from adTimer while offline. On the first successful lookup it posts
     * DelayedActionRunnable with 1 and cancels the timer, which ends the polling.
     */
    class ConnectionPollTask(private val fragment: SettingTryproFragment) : TimerTask() {
        override fun run() {
            if (isOnline(fragment)) {
                Handler(Looper.getMainLooper()).post(DelayedActionRunnable(fragment, 1))
                fragment.adTimer.cancel()
                return
            }
        }
    }

    companion object {
        // Treats a successful host lookup as being online
        fun isOnline(g: SettingTryproFragment): Boolean {
            return try {
                // The host comes from the system property reminderflex.server, with a fallback URL
                // when that property is unset. InetAddress.getByName does blocking network I/O, so
                // callers must stay off the main thread.
                val address = InetAddress.getByName(URI(System.getProperty("reminderflex.server", "http://127.0.0.1:8080")).host)
                !address.equals("")
            } catch (e: UnknownHostException) {
                val hostExcept = e.toString()
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View  {
        // binding stays non-null from here until onDestroyView, and every binding!! access relies
        // on that window.
        binding = ContactCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Use the fragment's view lifecycle as the binding's lifecycle owner.
        binding!!.lifecycleOwner = viewLifecycleOwner
        loadingTimer = Timer()
        adTimer = Timer()

        // The check runs on Dispatchers.IO because isOnline blocks. The view setup below runs at
        // once without waiting for this result.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (!isOnline(this@SettingTryproFragment)) {
                    // When offline, the two runnables are posted with argument 0, watchState is
                    // set to 1 and polling starts after 1000 ms at 1000 ms intervals.
                    Handler(Looper.getMainLooper()).post(DelayedActionRunnable(this@SettingTryproFragment, 0))
                    watchState = 1
                    Handler(Looper.getMainLooper()).post(NavigateRunnable(this@SettingTryproFragment, 0))
                    try {
                        adTimer.schedule(ConnectionPollTask(this@SettingTryproFragment), 1000, 1000)
                    } catch (e: IllegalStateException) {
                        // The timer was already cancelled by onStop, so polling is skipped.
                    }
                    return@withContext
                }
            }
        }
        binding!!.emailText.visibility = View.GONE
        binding!!.iconTwo.visibility = View.GONE
        binding!!.iconOne.setOnClickListener(BillingClickListener(this, 0))

        val mPrefs = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val adHasSound = mPrefs?.getInt("adHasSound", 0)
        // Title and badge are hidden only when adHasSound is not 1 and an ad is already loaded.
        // Otherwise the preference is reset to 0 and both are shown.
        if (adHasSound != 1 && RewardedAdManager.rewardedAd != null) {
            binding!!.titleText.visibility = View.GONE
            binding!!.badgeImage.visibility = View.GONE
        } else {
            mPrefs?.edit()?.putInt("adHasSound", 0)?.apply()
            binding!!.titleText.visibility = View.VISIBLE
            binding!!.badgeImage.visibility = View.VISIBLE
        }

        // The call button is hidden when the system setting firebase.test.lab is "true".
        if ("true" == Settings.System.getString(activity?.contentResolver, "firebase.test.lab")) {
            binding!!.callButton.visibility = View.GONE
        }
        binding!!.callButton.setOnClickListener(ButtonClickListener(this, 0))
        binding!!.nameText.setOnClickListener(BillingClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Load counters are reset and a new ad is requested only if no ad is held and no
        // post-dismiss navigation is pending.
        if (RewardedAdManager.rewardedAd == null && pendingResume == 0) {
            RewardedAdManager.loadFailed = 0
            RewardedAdManager.showFailed = 0
            adLoader.loadAd(requireActivity())
        }
    }

    override fun onStop() {
        super.onStop()
        // The isInitialized checks let onStop run even if onViewCreated or the countdown never
        // created these objects.
        if (::loadingTimer.isInitialized) {
            loadingTimer.cancel()
        }
        if (::adTimer.isInitialized) {
            adTimer.cancel()
        }
        // The button is enabled again on stop so it is usable when the user returns.
        binding!!.callButton.isEnabled = true
        if (::countdown.isInitialized) {
            countdown.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad reference and counters are static, so they are cleared here to let the next
        // instance start with no ad and zero failure counts.
        RewardedAdManager.rewardedAd = null
        RewardedAdManager.loadFailed = 0
        RewardedAdManager.showFailed = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Turns the score i into a trial length in minutes: 8 or less gives 7200 (five days), 9 to 42
     * gives 4320 (three days), and above 42 gives 1440 (24 hours). For example, i = 20 yields 4320
     * and the days3 label.
     */
    fun showResult(i: Int) {
        // Trial length in minutes
        val nextMinute = when {
            i <= 8 -> 7200L
            i <= 42 -> 4320L
            else ->  1440L
        }

        // The offer controls are hidden and only the congratulation text, the duration label and
        // iconTwo stay visible.
        binding!!.avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.takarabako,
            null))
        binding!!.callButton.visibility = View.INVISIBLE
        binding!!.labelText.visibility = View.INVISIBLE
        binding!!.nameText.visibility = View.INVISIBLE
        binding!!.iconOne.visibility = View.GONE
        binding!!.phoneText.visibility = View.INVISIBLE
        binding!!.titleText.visibility = View.GONE
        binding!!.badgeImage.visibility = View.GONE
        binding!!.congratsText.setText(getString(R.string.congrats))
        binding!!.emailText.visibility = View.VISIBLE
        binding!!.iconTwo.visibility = View.VISIBLE
        binding!!.dateText.visibility = View.GONE
        binding!!.timeText.visibility = View.GONE
        binding!!.noteText.visibility = View.GONE
        binding!!.tagText.visibility = View.GONE
        binding!!.iconThree.visibility = View.GONE
        binding!!.iconFour.visibility = View.GONE
        binding!!.iconFive.visibility = View.GONE
        binding!!.valueText.visibility = View.GONE
        binding!!.emailText.text = when (nextMinute) {
            7200L -> getString(R.string.days5)
            4320L -> getString(R.string.days3)
            1440L -> getString(R.string.hours24)
            else ->  getString(R.string.hours24)
        }
        // Stores the trial flag, its start time in "yyyy-MM-dd HH:mm" with the US locale, and its
        // length in minutes, each through a separate asynchronous apply.
        val mPrefs = activity?.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
        mPrefs?.edit()?.putBoolean("trybx53sder", true)?.apply()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
        val currentDateTime:String = LocalDateTime.now().format(formatter)
        mPrefs?.edit()?.putString("tryDate", currentDateTime)?.apply()
        mPrefs?.edit()?.putLong("tryDuration", nextMinute)?.apply()
        RewardedAdManager.loadFailed = 0
        RewardedAdManager.showFailed = 0
        // Unique work with REPLACE means a second grant restarts the delay instead of queueing a
        // second WatchAdsProWork.
        val nextPlayReq = OneTimeWorkRequestBuilder<WatchAdsProWork>()
            .setInitialDelay(nextMinute, TimeUnit.MINUTES).build()
        val workManager = WorkManager.getInstance(requireActivity().applicationContext)
        workManager.enqueueUniqueWork("watchAdsProWork",
            ExistingWorkPolicy.REPLACE, nextPlayReq)
        ObjectBox.reloadHistory(requireActivity())
        val mPrefsUser = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        mPrefsUser?.edit()?.putInt("userGamedMoreThanOnce", 1)?.apply()
        binding!!.iconTwo.setOnClickListener(ButtonClickListener(this, 1))
    }

    /**
     * Marks the preference gamedInSetting and then swaps k into settingsFrame. Both steps use safe
     * calls, so nothing happens once the fragment is detached from its activity.
     */
    fun replaceSettingsFragment(k: Fragment) {
        val mPrefsSetting = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        mPrefsSetting?.edit()?.putInt("gamedInSetting", 1)?.apply()
        activity?.supportFragmentManager?.beginTransaction()?.run {
            replace(R.id.settingsFrame, k)
            commit()
        }
    }
}
