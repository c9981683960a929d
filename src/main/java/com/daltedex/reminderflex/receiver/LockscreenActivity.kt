/*
 * Shows an alarm screen over the lock screen, fills it from the launching intent's extras, and
 * chooses which buttons are visible based on the snooze and re-notify settings. Each button gets a
 * listener from the lockscreen package, and the activity is passed to each one. The fields
 * notificationManager, alarmManager and notificationId are only set in onCreate, so reNotify,
 * dismissNotification and handleSnooze must not run before it. The screen closes itself when its
 * countdown ends or when a killLock broadcast arrives. It also broadcasts lockVisible on every
 * resume and lockInvisible on every stop.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ButtonsBaseBinding
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.daltedex.reminderflex.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import lockscreen.AlarmEditClickListener
import lockscreen.DismissClickListener
import lockscreen.ReNotifyClickListener
import lockscreen.SnoozeClickListener

class LockscreenActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate; onResume writes to it, which is safe because onResume always runs
     * after onCreate.
     */
    lateinit var binding: ButtonsBaseBinding

    companion object {
        const val NONE = 0
    }

    /**
     * Set to alarmId + 5000 in onCreate and stays NONE until then, so dismissNotification would
     * target ids 0 and -1 if it were called earlier.
     */
    var notificationId: Int = NONE
    lateinit var notificationManager: NotificationManager
    lateinit var alarmManager: AlarmManager
    var killReceiver: BroadcastReceiver? = null
    /**
     * Kept in a field so that onDestroy can cancel it.
     */
    private var lockTimer: CountDownTimer? = null

    /**
     * Stops the ringing, cancels any scheduled follow-up broadcast and its notification, then
     * hands every alarm detail to ReNotifyReceiver and closes the screen. Unlike
     * dismissNotification, it works out the id from alarmId rather than from the notificationId
     * field.
     */
    fun reNotify(
        alarmId: Int, title: String?, memo: String?, cRepeat: Int, vibe: Int,
        volume: Int, duration: Int, tone: String?, ymd: String?, hm: String?, otsMin: Int
    ) {
        stopService(Intent(this, RingService::class.java))

        // The follow-up notification uses the alarm id offset by 5000
        val id = alarmId + 5000
        val requestIntent = Intent(this, NotificationAfterAlarmReceiver::class.java)
        // This rebuilds a PendingIntent with the same request code and target component, so it
        // matches the follow-up broadcast scheduled under that id. Extras play no part in
        // PendingIntent matching, which lets it be cancelled both as a PendingIntent and in
        // AlarmManager.
        val requestPendingIntent = PendingIntent.getBroadcast(
            this,
            id,
            requestIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        requestPendingIntent?.let {
            it.cancel()
            alarmManager.cancel(it)
        }
        notificationManager.cancel(id)

        // alertType, lockScreen and only1 are fixed at 1, 1 and 0 here. The other extras pass
        // through this method's parameters unchanged.
        val reNotifyIntent = Intent(this, ReNotifyReceiver::class.java)
            .putExtra("alarmId", alarmId).putExtra("ntitle", title).putExtra("memo", memo)
            .putExtra("alertType", 1).putExtra("cRepeat2", cRepeat).putExtra("vibe", vibe)
            .putExtra("lockScreen", 1).putExtra("alVol", volume).putExtra("alDur", duration)
            .putExtra("alTone", tone).putExtra("ymd", ymd).putExtra("hm", hm)
            .putExtra("only1", 0).putExtra("otsMin", otsMin)

        stopService(Intent(this.application, RingService::class.java))
        reNotifyIntent.setPackage("com.daltedex.reminderflex")
        sendBroadcast(reNotifyIntent)
        finish()
    }

    /**
     * Cancels the follow-up alarm under notificationId, stops the ringing, then removes
     * notifications. For example, alarmId 101 gives notificationId 5101, and a nonzero repeatLimit
     * also cancels 5100. The activity is not finished here.
     */
    fun dismissNotification(repeatLimit: Int) {
        val requestIntent = Intent(this, NotificationAfterAlarmReceiver::class.java)
        val requestPendingIntent = PendingIntent.getBroadcast(
            this, notificationId, requestIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        requestPendingIntent?.let {
            it.cancel()
            alarmManager.cancel(it)
        }

        stopService(Intent(this.application, RingService::class.java))

        if (repeatLimit != 0) {
            notificationManager.cancel(notificationId - 1)
        }

        notificationManager.cancel(notificationId)
    }

    /**
     * Either flag only counts when canRemind is true. With repeatLimit 3, a snoozeTimeNum of 2
     * only stops the ringing. A snoozeTimeNum of 4, or a repeatLimit of 0, dismisses everything
     * through dismissNotification.
     */
    fun handleSnooze(repeatLimit: Int, snoozeTimeNum: Int, snoozeOn: Boolean, reNotifyOn: Boolean, canRemind: Boolean) {
        if ((snoozeOn && canRemind) || (reNotifyOn && canRemind)) {
            if (repeatLimit != 0 && snoozeTimeNum <= repeatLimit) {
                stopService(Intent(this.application, RingService::class.java))
            } else {
                dismissNotification(repeatLimit)
            }
        } else {
            dismissNotification(repeatLimit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lock-screen display flags are applied before super.onCreate. API 27 and later use
        // the activity methods, while older versions use window flags, and only those older
        // versions add KEEP_SCREEN_ON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
            // The keyguard dismissal is requested only on API 27 to 29 and only when the device
            // has a secure lock.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (keyguardManager.isDeviceSecure){
                    keyguardManager.requestDismissKeyguard(this, null)
                }
            }
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        super.onCreate(savedInstanceState)
        binding = ButtonsBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.apply {
            decorView.let {
                // Insets controller implementation depends on the running API level
                val insetsController = WindowInsetsControllerCompat(this, it)
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        val title = intent.getStringExtra("ntitle")
        val memo = intent.getStringExtra("memo")
        val alarmId = intent.getIntExtra("alarmId", 0)
        val snoozeTimeNum = intent.getIntExtra("snzRpTime", 0)
        val cRepeat = intent.getIntExtra("cRepeat2", 0)
        val remindId = intent.getLongExtra("remindId", 0L)
        val snoozeOn = intent.getBooleanExtra("tOrF", false)
        val reNotifyOn = intent.getBooleanExtra("tOrF2", false)
        val vibe = intent.getIntExtra("vibe", 0)
        // When the extras are missing, the alarm lasts 180 seconds and the volume falls back to
        // 9999.
        val alDur = intent.getIntExtra("alDur", 180)
        val alVol = intent.getIntExtra("alVol", 9999)
        val alTone = intent.getStringExtra("alTone")
        val ymd = intent.getStringExtra("ymd")
        val hm = intent.getStringExtra("hm")
        val notReNotify = intent.getIntExtra("notReNotify", 0)
        val otsMin1 = intent.getIntExtra("otsMin1", 0)
        val otsMin2 = intent.getIntExtra("otsMin2", 0)
        val notiMin1 = intent.getStringExtra("notiMin1")
        val notiMin2 = intent.getStringExtra("notiMin2")
        val hideSnBtn2 = intent.getIntExtra("hideSnBtn2", 0)
        val isReNotify = intent.getIntExtra("isReNotify", 0)

        notificationId = alarmId + 5000
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Removes the notification posted under the raw alarm id; the +5000 id is left for the
        // follow-up path.
        notificationManager.cancel(alarmId)

        binding.subtitleText.text = title
        binding.titleText.text = memo

        notiMin1?.let {
            binding.firstButton.text = it
        }

        notiMin2?.let {
            binding.secondButton.text = it
        }

        // This is a first setting only, because the visibility branch below can override it.
        binding.secondButton.visibility = if (hideSnBtn2 == 1) View.GONE else View.VISIBLE

        // Snooze count is taken from the last two digits of the alarm id
        val snoozeCount = Ref.IntRef()
        val alarmIdString = alarmId.toString()
        try {
            snoozeCount.element = alarmIdString.substring(alarmIdString.length - 2).toInt()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        binding.fifthButton.setOnClickListener(
            SnoozeClickListener(
                this, snoozeOn, reNotifyOn, snoozeTimeNum, snoozeCount
            )
        )

        // If neither option is on, the first four buttons are hidden and only the fifth stays.
        // While snoozes remain, only the fourth is shown: with snoozeTimeNum 3, a count of 2 shows
        // it, and a count of 4 falls to the else branch.
        if (!snoozeOn && !reNotifyOn) {
            binding.fourthButton.visibility = View.GONE
            binding.thirdButton.visibility = View.GONE
            binding.firstButton.visibility = View.GONE
            binding.secondButton.visibility = View.GONE
        } else if (snoozeTimeNum != 0 && snoozeCount.element <= snoozeTimeNum) {
            binding.fourthButton.visibility = View.VISIBLE
            binding.thirdButton.visibility = View.GONE
            binding.firstButton.visibility = View.GONE
            binding.secondButton.visibility = View.GONE
        } else {
            binding.fourthButton.visibility = View.GONE
            // A nonzero notReNotify hides the first three buttons. Otherwise, snoozeOn shows the
            // first button (and the second unless hideSnBtn2 is set), and when snoozeOn is off the
            // third button is shown instead.
            if (notReNotify == 0) {
                if (snoozeOn) {
                    binding.firstButton.visibility = View.VISIBLE
                    binding.firstButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.snooze_white,
                        0,
                        0,
                        0
                    )
                    if (hideSnBtn2 == 0) {
                        binding.secondButton.visibility = View.VISIBLE
                        binding.secondButton.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.snooze_white,
                            0,
                            0,
                            0
                        )
                    } else {
                        binding.secondButton.visibility = View.GONE
                    }
                    binding.thirdButton.visibility = View.GONE
                } else {
                    binding.thirdButton.visibility = View.VISIBLE
                    binding.firstButton.visibility = View.GONE
                    binding.secondButton.visibility = View.GONE
                }
            } else {
                binding.thirdButton.visibility = View.GONE
                binding.firstButton.visibility = View.GONE
                binding.secondButton.visibility = View.GONE
            }
        }

        binding.fourthButton.setOnClickListener(
            ReNotifyClickListener(
                cRepeat, isReNotify, this, snoozeOn, reNotifyOn,
                snoozeTimeNum, snoozeCount, alarmId, remindId
            )
        )

        binding.thirdButton.setOnClickListener(
            AlarmEditClickListener(
                this, alarmId, title, memo, cRepeat, vibe, alVol, alDur,
                alTone, ymd, hm
            )
        )

        // The first and second buttons get identical dismiss listeners except for the minute
        // value, otsMin1 versus otsMin2.
        binding.firstButton.setOnClickListener(
            DismissClickListener(
                this, alarmId, title, memo, cRepeat, vibe, alVol, alDur,
                alTone, ymd, hm, otsMin1
            )
        )

        binding.secondButton.setOnClickListener(
            DismissClickListener(
                this, alarmId, title, memo, cRepeat, vibe, alVol, alDur,
                alTone, ymd, hm, otsMin2
            )
        )

        // The screen's lifetime follows the alarm duration plus half a second; for example, an
        // alDur of 180 gives 180500 ms. onTick does nothing.
        val lockTimer = object : CountDownTimer((alDur * 1000L) + 500L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finish()
            }
        }
        lockTimer.start()
        this.lockTimer = lockTimer

        // An enabled callback that does nothing, so the back button cannot close the alarm screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        killReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The comparison is case-sensitive. The filter below already limits delivery to
                // this action.
                if (intent.action.equals("com.daltedex.reminderflex.action.killLock", false)) {
                    finish()
                }
            }
        }

        // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps, so only this app can close the
        // screen this way.
        ContextCompat.registerReceiver(
            this,
            killReceiver,
            IntentFilter("com.daltedex.reminderflex.action.killLock"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops its onFinish from calling finish after the activity is
        // destroyed.
        lockTimer?.cancel()
        killReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with lockInvisible in onStop, so listeners can track whether the screen
        // is in the foreground.
        val sendIntent = Intent("com.daltedex.reminderflex.action.lockVisible")
        sendIntent.setPackage("com.daltedex.reminderflex")
        sendBroadcast(sendIntent)
        // Each resume replaces the ntitle shown in onCreate with RingService's current title.
        binding.subtitleText.text = RingService.currentTitle
    }

    override fun onStop() {
        super.onStop()
        val sendIntent = Intent("com.daltedex.reminderflex.action.lockInvisible")
        sendIntent.setPackage("com.daltedex.reminderflex")
        sendBroadcast(sendIntent)
    }
}
