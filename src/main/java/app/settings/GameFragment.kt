/*
 * Runs a screen where the user watches a rewarded ad to earn a reward whose delay depends on a
 * level. onViewCreated checks on an IO coroutine whether a configured host resolves, and while it
 * does not, timer2 polls every second. Ad loading goes through RewardedAdManager, whose static
 * rewardedAd is polled by LoadingDotsTask and cleared by RewardAdCallback. showRewardScreen swaps
 * the layout, records the attempt in SharedPreferences and schedules WatchAdsProWork. The nested
 * classes share state through the fragment's public fields and timers, and onStop cancels both
 * timers and the countdown.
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
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.background.ActionRunnable
import app.compat.viewBinding
import app.ui.binding.AdWatchBinding as FragmentGameBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderViewModel
import com.daltedex.reminderflex.model.ResultRunnable
import com.daltedex.reminderflex.model.RewardedAdManager
import com.daltedex.reminderflex.receiver.WatchAdsProWork
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.InetAddress
import java.net.UnknownHostException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameFragment : Fragment() {

    /**
     * Current digit of LoadingCountdown, which lowers it on each tick, starting from 6.
     */
    var countdownStep = 6
    /**
     * RewardAdCallback checks only for 1, which sends a dismissal down the delayed ActionRunnable
     * path.
     */
    var RewardLevel = 0
    var LoadAdReady = 0
    /**
     * Set to 1 by RewardAdCallback after a dismissal at RewardLevel 1; while it is 1, onResume
     * loads no new ad.
     */
    var adDismissedFlag = 0
    var retryLoad = 0
    var watchState = 0

    /**
     * Both timers are created in onViewCreated and cancelled in onStop, and a cancelled
     * java.util.Timer accepts no further tasks. LoadingDotsTask cancels timer, and the offline
     * poll cancels timer2.
     */
    lateinit var timer: Timer
    lateinit var timer2: Timer
    var countdownTimer: CountDownTimer? = null

    /**
     * Main-thread handler on which RewardAdCallback posts dismissRunnable with a 7000 ms delay.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var dismissRunnable: ActionRunnable? = null

    // fragment_game.xml のバインディング
    val binding: FragmentGameBinding by viewBinding()

    // 共有 ViewModel（Activity スコープ）
    val viewModel: ReminderViewModel by activityViewModels()

    /** リワード広告のロードに使うユーティリティ */
    val adLoader = RewardedAdManager()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_game,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // Reading the property makes the activityViewModels delegate fetch the shared
        // ReminderViewModel now instead of on first use.
        viewModel
        timer = Timer()
        timer2 = Timer() //create an instance of Timer which execute tasks when a certain
        //amount of time has passed(@TimerTask is similar to the built-in Runnable)

        // 1) 接続確認（IO スレッドで実行）
        lifecycleScope.launch {
            // isOnline may resolve a host name, a blocking network call that Android does not
            // allow on the main thread, so it runs on Dispatchers.IO.
            withContext(Dispatchers.IO) {

                val monitorAfterTentativeLoad = isOnline(this@GameFragment) //Check if the app is online and store it

                // The fragment can be detached by the time the lookup returns; activity is then
                // null and nothing is posted.
                val activity = getActivity()

                // オフラインなら通知し、オンラインに戻るまで1秒ごとに監視する
                if (!monitorAfterTentativeLoad && activity != null) {
                    // UI work is posted back to the main looper because this block runs on an IO
                    // thread.
                    Handler(Looper.getMainLooper()).post(
                        ResultRunnable(
                            activity, 1
                        )
                    )
                    LoadAdReady = 1
                    Handler(Looper.getMainLooper()).post(RewardAdRunnable(this@GameFragment, 0))

                    // First check after 1000 ms, then every 1000 ms on timer2's own thread. The
                    // first successful check posts RewardAdRunnable with code 1 and cancels
                    // timer2, ending the loop. While the device stays offline, polling goes on
                    // until onStop cancels timer2.
                    timer2.schedule(object : TimerTask() {
                        override fun run() { //a method which gets called when an amount of time has spent.
                            //Execute after 1000ms delay, and repeatedly.
                            if (isOnline(this@GameFragment)) { //If the device gets online, stop monitoring
                                Handler(Looper.getMainLooper()).post(RewardAdRunnable(this@GameFragment, 1))
                                timer2.cancel()
                            }
                        }
                    }, 1000, 1000) //1000ms interval
                }
            }
        }

        // Both views belong to the reward screen and stay hidden until showRewardScreen makes them
        // visible.
        binding.prizeListView.setVisibility(View.GONE)
        binding.backButton2.setVisibility(View.GONE)

        // 戻るボタン
        binding.backButton.setOnClickListener(
            DismissClickListener2(
                this, 0
            )
        )

        // 3) 広告の音に関する表示
        val pref = if (getActivity() != null) getActivity()!!.getSharedPreferences(
            "PREFERENCE", Context.MODE_PRIVATE
        ) else null
        // adHasSound is null when there is no activity, which counts as "not 1" below.
        val adHasSound = if (pref != null) pref.getInt("adHasSound", 0) else null
        // The sound notice is hidden only when the flag is not 1 and an ad is already cached;
        // otherwise the flag is reset to 0 and the notice is shown. Example: flag 1 with an ad
        // cached shows the notice once, and the next visit hides it because the flag is now 0.
        if (adHasSound != 1 && RewardedAdManager.rewardedAd != null) {
            binding.adsWouldSoundText.setVisibility(View.GONE)
            binding.adsSoundIcon.setVisibility(View.GONE)
        } else {
            if (pref != null) {
                pref.edit {
                    putInt("adHasSound", 0)
                }
            }
            binding.adsWouldSoundText.setVisibility(View.VISIBLE)
            binding.adsSoundIcon.setVisibility(View.VISIBLE)
        }
        // テスト環境では開始ボタンを非表示
        val cursor = Settings.System.getString(
            if (getActivity() != null) getActivity()!!.getContentResolver() else null, "firebase.test.lab"
        )
        // Devices in Firebase Test Lab report "true" for the system setting "firebase.test.lab".
        if ("true" == cursor) {
            binding.startWatchButton.setVisibility(View.GONE)
        }

        // 「ADを見る」ボタン
        binding.startWatchButton.setOnClickListener(
            ActionClickListener3(
                this, 0
            )
        )

    }

    override fun onResume() {
        super.onResume()
        // 広告が未ロードで、まだ閉じられていなければ読み込み直す
        if (RewardedAdManager.rewardedAd == null && adDismissedFlag == 0) {
            RewardedAdManager.loadFailed = 0
            RewardedAdManager.showFailed = 0
            adLoader.loadAd(requireActivity())
        }
    }

    override fun onStop() {
        super.onStop()
        // isInitialized covers onStop running before onViewCreated has created the timers.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        if (::timer2.isInitialized) {
            timer2.cancel()
        }
        binding.startWatchButton.setEnabled(true)
        // countdownTimer can still be null here, hence the safe call.
        countdownTimer?.cancel()
    }

    /**
     * ご褒美の絵＋受賞レベル表示へ切り替え
     */
    fun showRewardScreen(level: Int) {
        val duration: Long // minutes
        val text: String

        // Delay in minutes by level: up to 8 gives 7200 (5 days), 9 to 42 gives 4320 (3 days), and
        // above 42 gives 1440 (24 hours). Example: level 10 gives 4320, shows days3 and delays the
        // work by three days.
        if (level <= 8) {
            duration = 7200L
        } else if (level <= 42) {
            duration = 4320L
        } else {
            duration = 1440L
        }

        // A null theme loads the drawable without resolving theme attributes.
        binding.takaraNotOpenImage.setImageDrawable(
            getResources().getDrawable(
                R.drawable.takarabako, null
            )
        ) //take care of the appearance
        binding.startWatchButton.setVisibility(View.INVISIBLE) //hide the button and text
        binding.explainText.setVisibility(View.INVISIBLE)
        binding.backButton.setVisibility(View.GONE)

        // 報酬画面用のUIに入れ替え
        binding.pageTitle.setVisibility(View.INVISIBLE) //hide the title
        binding.adsWouldSoundText.setVisibility(View.GONE)
        binding.adsSoundIcon.setVisibility(View.GONE)
        binding.titleWatchAds.setText(
            getString(R.string.congrats)
        )
        binding.prizeListView.setVisibility(View.VISIBLE)
        binding.backButton2.setVisibility(View.VISIBLE)

        // 不要な要素は非表示
        binding.adsTextOne.setVisibility(View.GONE)
        binding.adsTextTwo.setVisibility(View.GONE)
        binding.adsTextThree.setVisibility(View.GONE)
        binding.adsTextFour.setVisibility(View.GONE)

        binding.markDoneImage.setVisibility(View.GONE)
        binding.titleImage.setVisibility(View.GONE)
        binding.onOffImage.setVisibility(View.GONE)
        binding.infoText.setVisibility(View.GONE)

        // ご褒美の文言
        text = when (duration) {
            7200L -> getString(R.string.days5)
            4320L -> getString(R.string.days3)
            1440L -> getString(R.string.hours24)
            else -> getString(R.string.hours24)
        }

        binding.prizeListView.setText(text)

        // 挑戦履歴を保存＆期限更新
        val pref = if (getActivity() != null) getActivity()!!.getSharedPreferences(
            "d724dufr3Z", Context.MODE_PRIVATE
        ) else null
        if (pref != null) {
            pref.edit {
                putBoolean("trybx53sder", true)
            }
        }
        // Local time to the minute; Locale.US keeps ASCII digits whatever the device locale is.
        val myDateObj = LocalDateTime.now()
        val myFormatObj = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
        val formattedDate = myDateObj.format(myFormatObj)
        if (pref != null) {
            pref.edit {
                putString("tryDate", formattedDate)
            }
        }
        // tryDuration is in minutes, the same unit as the work delay below. Each edit block is a
        // separate write, applied asynchronously by default.
        if (pref != null) {
            pref.edit {
                putLong("tryDuration", duration)
            }
        }
        viewModel.snoozeTimes.value = 1

        // 次回に備えて読み込み状態を初期化
        RewardedAdManager.loadFailed = 0
        RewardedAdManager.showFailed = 0

        // 広告解除の適用をWorkManagerに登録
        val watchAdsProWork = OneTimeWorkRequest.Builder(
            WatchAdsProWork::class.java
        )
            .setInitialDelay(duration, TimeUnit.MINUTES)
            .build()

        // The application context outlives this fragment's activity, which WorkManager needs.
        val contextToolbar = requireActivity().applicationContext //Get the application context to use Work Manager anywhere
        val workManager = WorkManager.getInstance(contextToolbar)
        // REPLACE cancels a pending "watchAdsProWork", so a newer reward restarts the delay
        // instead of queuing a second run.
        workManager.enqueueUniqueWork(
            "watchAdsProWork",
            ExistingWorkPolicy.REPLACE,  // 既存のワークがあればキャンセル
            watchAdsProWork
        ) //send the task to the Android system

        // 一度プレイしたフラグ
        val preferences = if (getActivity() != null) getActivity()!!.getSharedPreferences(
            "PREFERENCE", Context.MODE_PRIVATE
        ) else null
        if (preferences != null) {
            preferences.edit {
                putInt("userGamedMoreThanOnce", 1)
            }
        }

        val activity = requireActivity()
        ObjectBox.reloadHistory(activity)

        // 報酬画面の戻るボタン
        binding.backButton2.setOnClickListener(
            DismissClickListener2(
                this,
                1
            )
        )
    }

    // ---------- RewardedAd Callbacks ----------
    class RewardAdCallback(private val owner: GameFragment) : FullScreenContentCallback() {

        /**
         * The cached ad is cleared, so the next show needs a fresh load. At RewardLevel 1 this
         * sets adDismissedFlag and posts ActionRunnable code 13 after 7000 ms, keeping the
         * runnable on the fragment. Otherwise it only re-enables the start button. Exceptions are
         * recorded in Crashlytics instead of escaping the ad callback.
         */
        override fun onAdDismissedFullScreenContent() { //Do these actions if the rewarded ad is dismissed.( X was tapped)
            RewardedAdManager.rewardedAd = null

            if (owner.RewardLevel == 1) {
                owner.adDismissedFlag = 1
                owner.dismissRunnable = ActionRunnable(owner, 13)
                try {
                    owner.mainHandler.postDelayed(
                        owner.dismissRunnable!!, 7000
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                try {
                    owner.binding.startWatchButton.setEnabled(true)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        /**
         * The cached ad is left in place, and the button is enabled again so the user can retry.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) { //A callback which gets fired when the ad fails to show
            owner.binding.startWatchButton.setEnabled(true)

        }

        /**
         * The cached ad is cleared as soon as it appears, before the dismiss callback runs.
         */
        override fun onAdShowedFullScreenContent() { //A callback which is fired when ad succesfully shows
            RewardedAdManager.rewardedAd = null
            owner.binding.startWatchButton.setEnabled(true)
        }
    }

    // =========================================================

    /**
     * ロード監視：広告の準備ができるまで読み込み中のドット表示を更新
     */
    class LoadingDotsTask(private val owner: GameFragment) : TimerTask() {

        /**
         * Starting dot index handed to LoadingDialogRunnable.
         */
        companion object {
            const val DOT_START = 0
        }

        /**
         * Runs on owner.timer's thread. Once the static ad exists, it posts RewardAdRunnable with
         * code 2 and cancels owner.timer, so that code is posted once per timer. Until then, each
         * run builds the loading text with one to four trailing dots and posts it to
         * LoadingDialogRunnable. requireActivity throws if the fragment is detached, and
         * cancelling timer in onStop ends these runs.
         */
        override fun run() {
            val isReady = RewardedAdManager.rewardedAd != null

            if (isReady) {
                Handler(Looper.getMainLooper()).post(RewardAdRunnable(owner, 2))
                owner.timer.cancel()
            } else {
                val dotOne =
                    owner.requireActivity().getString(R.string.loading2).toString() + "."
                val dotTwo =
                    owner.requireActivity().getString(R.string.loading2).toString() + ".."
                val dotThree =
                    owner.requireActivity().getString(R.string.loading2).toString() + "..."
                val dotFour =
                    owner.requireActivity().getString(R.string.loading2).toString() + "...."

                //display the loading message
                Handler(Looper.getMainLooper()).post(
                    LoadingDialogRunnable(
                        owner,
                        dotOne,
                        dotTwo,
                        dotThree,
                        dotFour,
                        DOT_START
                    )
                )
            }
        }
    }

    /**
     * カウントダウン UI（6→0）
     */
    class LoadingCountdown(
        private val owner: GameFragment,
        private val HloadingMessage: TextView,
        private val startWatchButton: ImageView
    ) : CountDownTimer(6000, 1000) {
        /**
         * Each tick lowers owner.countdownStep by one and shows the new value: from 6 the first
         * tick shows "5", and after "1" the next tick hides the text and reveals the start button.
         * The step lives on the fragment, so its value when the timer starts decides the first
         * digit.
         */
        override fun onTick(
            millisUntilFinished: Long
        ) { //executes every 1000ms
            when (owner.countdownStep) {
                6 -> {
                    owner.countdownStep = 5
                    HloadingMessage.text = "5"
                }
                5 -> {
                    owner.countdownStep = 4
                    HloadingMessage.text = "4"
                }
                4 -> {
                    owner.countdownStep = 3
                    HloadingMessage.text = "3"
                }
                3 -> {
                    owner.countdownStep = 2
                    HloadingMessage.text = "2"
                }
                2 -> {
                    owner.countdownStep = 1
                    HloadingMessage.text = "1"
                }
                else -> {
                    owner.countdownStep = 0
                    HloadingMessage.visibility = View.INVISIBLE
                    startWatchButton.setVisibility(View.VISIBLE)
                }
            }
        }

        /**
         * Sets the same end state as the last onTick branch, so the button appears even if the
         * ticks did not reach it.
         */
        override fun onFinish() { //executes when the duration of 6000ms is completed
            HloadingMessage.visibility = View.INVISIBLE
            startWatchButton.setVisibility(View.VISIBLE)
        }
    }

    // ホスト名を解決できればオンラインとみなす
    fun isOnline(owner: GameFragment): Boolean {
        var response = false
        try {
            val inetAddress = InetAddress.getByName(java.net.URI(System.getProperty("reminderflex.server", "http://127.0.0.1:8080")).host)
            response = inetAddress.equals("")
        } catch (e: UnknownHostException) {
            val error = e.toString()
            return false
        }
        return !response
    }
}
