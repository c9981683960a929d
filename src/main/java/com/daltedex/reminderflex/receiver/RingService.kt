/*
 * Runs one alarm at a time as a foreground service. onStartCommand reads the alarm's extras,
 * derives request codes from the alarm id, posts a high-priority notification with a full-screen
 * lock-screen intent and Stop, snooze or re-notify actions, then picks a ringtone, rings and
 * vibrates depending on ringer mode and preferences, and may add a floating stop button. A
 * CountDownTimer ends the ringing after alDur seconds and stops the service. onDestroy undoes the
 * same work: it stops the sound, cancels vibration and the timer, restores the saved alarm volume,
 * releases the wake lock and clears the companion fields.
 */
package com.daltedex.reminderflex.receiver

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.widget.CheckList1Widget
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.URLDecoder

/**
 * A new start command while an alarm is still ringing reuses this instance: the old tone is
 * stopped and replaced, and the timer is restarted.
 */
class RingService : Service() {

    /**
     * Process-wide record of the alarm currently ringing; both onFinish and onDestroy reset it to
     * 0L, 0 and "", so those values mean no alarm is active.
     */
    companion object {
        var currentRemindId = 0L
        var currentNotifyId = 0
        var currentTitle = ""
    }
    /**
     * Set anew on every start command; onDestroy checks isInitialized because the service can be
     * destroyed before any start command has run.
     */
    private lateinit var ringtone: Ringtone
    private lateinit var notificationManager: NotificationManager
    private lateinit var audioManager: AudioManager
    private lateinit var wakeLock: PowerManager.WakeLock
    /**
     * Ends the ringing after alDur seconds; on Android 8.1 and lower its ticks also restart the
     * tone.
     */
    private var ringTimer: CountDownTimer? = null
    /**
     * 1 while this service's tone is playing, 0 otherwise; it tells onStartCommand whether an
     * earlier alarm's volume must be restored first.
     */
    private var playState = 0
    /**
     * Inflated once in onCreate and shown as an overlay only when the app may draw over other
     * apps; the lock broadcasts change its visibility.
     */
    private lateinit var stopBtnView: View
    /**
     * Stays null unless overlay permission was granted, so onDestroy only calls removeView when
     * the view was set up.
     */
    private var windowManager: WindowManager? = null
    private var lockReceiver: BroadcastReceiver? = null

    /**
     * User's alarm-stream volume captured before ringing and written back in onFinish, onDestroy
     * and when a newer alarm takes over.
     */
    private var savedVolume = 3

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Sets the alarm-stream volume, then plays the tone as an alarm sound. A volume of 9999 means
     * use half the stream maximum with integer division, so a maximum of 7 gives 3.
     */
    fun startRinging(audiom: AudioManager, volume: Int) {

        if (volume != 9999) audiom.setStreamVolume(
            AudioManager.STREAM_ALARM, volume, 0
        )
        else audiom.setStreamVolume(
            AudioManager.STREAM_ALARM, audiom.getStreamMaxVolume(
                AudioManager.STREAM_ALARM
            ) / 2, 0
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ringtone.audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
        }

        // Looping exists only from Android 9; on older versions the timer's onTick restarts the
        // tone instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.isLooping = true
        }
        // playState must be set here so a later start command and the timer know the tone is
        // playing.
        ringtone.play()
        playState = 1
    }

    /**
     * Keeps the CPU awake while the alarm is handled and registers the receiver that shows or
     * hides the floating stop button.
     */
    @SuppressLint("InvalidWakeLockTag")
    @TargetApi(Build.VERSION_CODES.Q)
    override fun onCreate() {
        super.onCreate()

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag")
        // The timeout releases the lock by itself after three minutes, even if the timer or
        // onDestroy never reaches its release call.
        wakeLock.acquire(3 * 60 * 1000L /*3 minutes*/)

        //stop btn (overlay)
        stopBtnView = LayoutInflater.from(this).inflate(R.layout.stop_alarm_button, null)
        // lockVisible hides the floating button and lockInvisible shows it again.
        lockReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action.equals("com.daltedex.reminderflex.action.lockVisible")) {
                    stopBtnView.visibility = View.GONE
                } else if (intent.action.equals("com.daltedex.reminderflex.action.lockInvisible")) {
                    stopBtnView.visibility = View.VISIBLE
                }
            }
        }
        val filter = IntentFilter("com.daltedex.reminderflex.action.lockVisible")
        filter.addAction("com.daltedex.reminderflex.action.lockInvisible")
        // Registered as not exported, so only broadcasts from this app reach it; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, lockReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Every step is guarded or null-safe, so it also works when onFinish has already stopped the
     * tone and released the lock.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::ringtone.isInitialized) {
            ringtone.stop()
            playState = 0
        }
        // windowManager is only non-null after the overlay branch of onStartCommand ran.
        windowManager?.removeView(stopBtnView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){

            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.cancel()
        }else{
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
        }
        ringTimer?.cancel()
        // audioManager is only set inside onStartCommand, so a service destroyed before any start
        // leaves the volume untouched.
        if (::audioManager.isInitialized) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_ALARM,
                savedVolume,
                0
            )
        }

        //upd widget
        CheckList1Widget.sendUpdateBroadcast(this)

        lockReceiver?.let {
            unregisterReceiver(it)
        }

        if (wakeLock.isHeld) {
            wakeLock.release()
        }

        // Clearing these marks that no alarm is ringing any more.
        currentRemindId = 0L
        currentNotifyId = 0
        currentTitle = ""
        // Limited to this package so only the app's own receivers get the killLock action.
        val intent = Intent("com.daltedex.reminderflex.action.killLock")
        intent.setPackage("com.daltedex.reminderflex")
        sendBroadcast(intent)
        stopSelf()
    }

    /**
     * Builds the notification first and calls startForeground before any audio work, then chooses
     * the tone, rings, vibrates and finally arms the timer. Returns START_NOT_STICKY, so the
     * system does not restart the service after killing it.
     */
    @SuppressLint("OverrideAbstract", "MissingPermission")
    override fun onStartCommand(
        intent: Intent, flags: Int,
        startId: Int
    ): Int {

        val alarmId = intent.getIntExtra("alarmId", 0)
        val ntitle = intent.getStringExtra("ntitle")
        val memo = intent.getStringExtra("memo")
        val snzRpTime = intent.getIntExtra("snzRpTime", 0)
        val remindIdIntent = intent.getLongExtra("remindId", 0)
        val cRepeat = intent.getIntExtra("cRepeat2", 0) //only for re-notify in alarm
        val isTodayCard = intent.getBooleanExtra("tOrF", false)
        val isTomorrowCard = intent.getBooleanExtra("tOrF2", false)
        val vibe = intent.getIntExtra("vibe", 0)
        // The default 9999 reaches startRinging and selects half of the maximum volume.
        val alVol = intent.getIntExtra("alVol", 9999)
        val alDur = intent.getIntExtra("alDur", 0)
        val alTone = intent.getStringExtra("alTone")
        val notReNotify = intent.getIntExtra("notReNotify", 0)
        val isReNotify = intent.getIntExtra("isReNotify", 0)
        val ymdIntent = intent.getStringExtra("ymd")
        val hmIntent = intent.getStringExtra("hm")
        val otsMin1 = intent.getIntExtra("otsMin1", 0)
        val otsMin2 = intent.getIntExtra("otsMin2", 0)
        val notiMin1 = intent.getStringExtra("notiMin1")
        val notiMin2 = intent.getStringExtra("notiMin2")
        val lockMin1 = intent.getStringExtra("lockMin1")
        val lockMin2 = intent.getStringExtra("lockMin2")
        val hideSnBtn2 = intent.getIntExtra("hideSnBtn2", 0)

        // alarmId needs at least four digits: baseId below drops the last four, and fewer
        // characters make substring throw. For example alarmId 12345607 gives alarmIdInt2 7 and
        // baseId "1234".
        val alarmIdStr = alarmId.toString()
        val alarmIdStr2 = alarmIdStr.substring(alarmIdStr.length - 2) //last 2
        val alarmIdInt2: Int = alarmIdStr2.toInt()

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        //for stop alarm button
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The channel has no sound or vibration because the service plays its own tone and
        // vibration.
        val channel =
            NotificationChannel(
                "alarm_channel6",
                getString(R.string.alarm_stop_btn),
                importance
            )
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.description = getString(R.string.alarm_channel)
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
        notificationManager.createNotificationChannel(channel)

        // The request codes built from baseId reuse the alarm id's leading digits with a fixed
        // four-digit suffix, so each fits in an Int: with baseId "1234", stopSnz is 12340092,
        // stopSnooze 12340093 and reNotifyId 12340094.
        var baseId = alarmIdStr.substring(0, alarmIdStr.length - 4)

        var remindId = 0L
        // A remindId of 0 in the intent means it was not sent, so it falls back to baseId, e.g.
        // 1234.
        if (remindIdIntent != 0L) remindId = remindIdIntent
        else remindId = baseId.toLong()

        currentRemindId = remindId

        val stopId = baseId + "0092"
        val stopSnz = stopId.toInt()

        val snzId = baseId + "0093"
        val stopSnooze = snzId.toInt()

        val remindId1st4 = baseId + "0094"
        val reNotifyId = remindId1st4.toInt()


        // For alarmId 12345607 this is 12350607; it goes to MainActivity and the companion, while
        // the notification itself is posted under the fixed foreground id.
        val notifyId = alarmId + 5000
        currentNotifyId = notifyId
        ntitle?.let {
            currentTitle = it
        }

        //open app
        val intent1 = Intent(this, MainActivity::class.java)
            .putExtra("service", 1)
            .putExtra("alNotifyId", notifyId)
        // Request code alarmId and FLAG_UPDATE_CURRENT make each alarm get its own open-app intent
        // with fresh extras.
        val pendingIntent = PendingIntent.getActivity(
            this, alarmId, intent1,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intent1c = Intent(this, LockscreenActivity::class.java)
            .putExtra("ntitle", ntitle)
            .putExtra("memo", memo)
            .putExtra("alarmId", alarmId)
            .putExtra("snzRpTime", snzRpTime)
            .putExtra("remindId", remindId)
            .putExtra("cRepeat2", cRepeat) //only for re-notify in alarm
            .putExtra("tOrF", isTodayCard)
            .putExtra("tOrF2", isTomorrowCard)
            .putExtra("alVol", alVol)
            .putExtra("alDur", alDur)
            .putExtra("alTone", alTone)
            .putExtra("notReNotify", notReNotify)
            .putExtra("isReNotify", isReNotify)
            .putExtra("ymd", ymdIntent)
            .putExtra("hm", hmIntent)
            .putExtra("otsMin1", otsMin1)
            .putExtra("otsMin2", otsMin2)
            .putExtra("notiMin1", lockMin1)
            .putExtra("notiMin2", lockMin2)
            .putExtra("hideSnBtn2", hideSnBtn2)
        // Request code 0 is shared by every alarm, so each new alarm's extras replace those of the
        // previous full-screen intent.
        val pLockIntent = PendingIntent.getActivity(
            this, 0, intent1c,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //stop alarm btn
        val stopAlarmReceiver = Intent(this, StopAlarmReceiver::class.java)
            .putExtra("alarmId", alarmId)
            .putExtra("stopSnz", 0) //without snooze
            .putExtra("snzRpTime", 0)
            .putExtra("remindId", remindId)
            .putExtra("cRepeat2", 0)
            .putExtra("tickDone", 0)
            .putExtra("reNotify", 0)
            .apply {
                action = "com.daltedex.reminderflex.stopAlarm"
            }
        // The stop and snooze intents differ in action, extras and request code; stopSnz 0 means
        // plain stop and 2 means stop with snooze.
        val reNotifyCancel = PendingIntent.getBroadcast(
            this, stopSnz, stopAlarmReceiver,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //snooze btn
        val snoozeAlarmReceiver = Intent(this, StopAlarmReceiver::class.java)
            .putExtra("alarmId", alarmId)
            .putExtra("stopSnz", 2) //with snooze
            .putExtra("snzRpTime", snzRpTime)
            .putExtra("remindId", remindId)
            .putExtra("cRepeat2", cRepeat)
            .putExtra("tickDone", 0)
            .putExtra("reNotify", 0)
            .apply {
                action = "com.daltedex.reminderflex.stopAlarmSnooze"
            }
        val snoozeCancel = PendingIntent.getBroadcast(
            this, stopSnooze, snoozeAlarmReceiver,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // re-notify btn
        val reNotifyIntent = Intent(this, ReNotifyReceiver::class.java)
            .putExtra("alarmId", alarmId)
            .putExtra("ntitle", ntitle)
            .putExtra("memo", memo)
            .putExtra("alertType", 1)
            .putExtra("cRepeat2", cRepeat) //only for re-notify in alarm
            .putExtra("baseIdlong", remindId)
            .putExtra("vibe", vibe)
            .putExtra("lockScreen", 0)
            .putExtra("alVol", alVol)
            .putExtra("alDur", alDur)
            .putExtra("alTone", alTone)
            .putExtra("ymd", ymdIntent)
            .putExtra("hm", hmIntent)
            .putExtra( "only1", 0)
            .putExtra("otsMin", otsMin1)
            .apply {
                action = "com.daltedex.reminderflex.s15mBtnForAlarm"
            }
        // Both re-notify PendingIntents use reNotifyId, but their actions differ, so the system
        // keeps them as two separate intents.
        val reNotifyPending15 = PendingIntent.getBroadcast(
            this, reNotifyId, reNotifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val reNotifyIntent2 = Intent(this, ReNotifyReceiver::class.java)
            .putExtra("alarmId", alarmId)
            .putExtra("ntitle", ntitle)
            .putExtra("memo", memo)
            .putExtra("alertType", 1)
            .putExtra("cRepeat2", cRepeat) //only for re-notify in alarm
            .putExtra("baseIdlong", remindId)
            .putExtra("vibe", vibe)
            .putExtra("lockScreen", 0)
            .putExtra("alVol", alVol)
            .putExtra("alDur", alDur)
            .putExtra("alTone", alTone)
            .putExtra("ymd", ymdIntent)
            .putExtra("hm", hmIntent)
            .putExtra( "only1", 0)
            .putExtra("otsMin", otsMin2)
            .apply {
                action = "com.daltedex.reminderflex.s30mBtnFromNotice"
            }
        val reNotifyPending30 = PendingIntent.getBroadcast(
            this, reNotifyId, reNotifyIntent2,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Sound and vibration are null because the channel and this service handle them.
        val builder = NotificationCompat.Builder(this, "alarm_channel6")
            .setSmallIcon(R.drawable.ic_runningnotice)
            .setContentTitle(ntitle)
            .setContentText(memo)
            .setColor(resources.getColor(R.color.teal_700, null))
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pLockIntent, true) //lock screen
            .setPriority(NotificationCompat.PRIORITY_HIGH) //head-up
            .setCategory(NotificationCompat.CATEGORY_ALARM) //head-up
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(null)
            .addAction(R.drawable.ic_runningnotice, getString(R.string.stop), reNotifyCancel)


        //snooze or re-notify btn
        if (isTodayCard || isTomorrowCard) {
            // Compares the alarm id's last two digits with snzRpTime. With snzRpTime 5, an id
            // ending in 07 gives re-notify buttons and one ending in 03 gives the stop-snooze
            // button; snzRpTime 0 always gives re-notify buttons.
            if (snzRpTime == 0 || alarmIdInt2 > snzRpTime) {

                // Any nonzero notReNotify leaves only the Stop action.
                if (notReNotify == 0) {
                    // Today's cards get one or two buttons labelled with notiMin1 and notiMin2;
                    // tomorrow's cards get a single button with the re15m label.
                    if (isTodayCard) {
                        builder.addAction(
                            R.drawable.ic_runningnotice, notiMin1, reNotifyPending15
                        )
                        if (hideSnBtn2 == 0) {
                            builder.addAction(
                                R.drawable.ic_runningnotice, notiMin2, reNotifyPending30
                            )
                        }
                    } else {
                        builder.addAction(
                            R.drawable.ic_runningnotice, getString(R.string.re15m), reNotifyPending15
                        )
                    }
                }
            } else {
                builder.addAction(
                    R.drawable.ic_runningnotice, getString(R.string.stop_snooze), snoozeCancel
                )
            }
        }

        // The fixed id means a newer alarm's notification replaces the one already shown.
        startForeground(1499999, builder.build())

        // An earlier alarm may still be ringing in this service; stop it and put the user's volume
        // back first.
        if (playState == 1) {
            ringtone.stop()
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0)
            playState = 0
        }

        // Read only after any earlier alarm's volume was restored, so it holds the user's volume
        // and not the previous alarm volume.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)

        // Null, empty, "empty" and "null" all select the default alarm tone.
        if (alTone != null && alTone != "" && alTone != "empty" && alTone != "null") {
            try {
                val ringtoneUri = Uri.parse(alTone)
                if (ringtoneUri != null) {
                    ringtone =
                        RingtoneManager.getRingtone(this, ringtoneUri)
                } else {
                    ringtone =
                        RingtoneManager.getRingtone(
                            this,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        )
                }
            } catch (e: Exception) {
                ringtone =
                    RingtoneManager.getRingtone(
                        this,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    )
                // Only a failure with a chosen tone is reported; the default tone is used in its
                // place.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            // If the default alarm tone cannot be loaded, the default ringtone is used instead.
            ringtone = try {
                RingtoneManager.getRingtone(
                    this,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                )
            } catch (e: Exception) {
                RingtoneManager.getRingtone(
                    this,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                )
            }
        }

        // fall back to the default tone when the chosen tone's title is not found in its uri
        try {
            // A null alTone, or one with no '?', makes this block throw, so the catch below also
            // ends on the default tone.
            var getTitle = URLDecoder.decode(alTone, "utf-8")
            // Keeps the text from the first '?' onward, and the loaded tone's title must appear in
            // it for the chosen tone to be kept.
            getTitle = getTitle.substring(getTitle.indexOf('?'))
            val ringTitle = ringtone.getTitle(this)
            if (!getTitle.contains(ringTitle)) {
                ringtone = try {
                    RingtoneManager.getRingtone(
                        this,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    )
                } catch (e: Exception) {
                    RingtoneManager.getRingtone(
                        this,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    )
                }
            }
        } catch (e: Exception) {
            ringtone = try {
                RingtoneManager.getRingtone(
                    this,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                )
            } catch (er: Exception) {
                RingtoneManager.getRingtone(
                    this,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                )
            }
        }

        // With ringOnSilent set to 1 the tone plays in every ringer mode; otherwise it plays only
        // in normal mode.
        val sharedPref = getSharedPreferences("PREFERENCE", 0)
        val ringOnSilent = sharedPref?.getInt("ringOnSilent", 0)
        val ringerMode = audioManager.ringerMode
        val ringVE = getSharedPreferences("PREFERENCE", 0)?.getInt("ringVolevenSilent", 9999)

        if (ringOnSilent != null && ringOnSilent == 1) {
            startRinging(audioManager, alVol)

        } else if (ringerMode != AudioManager.RINGER_MODE_SILENT && ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
            startRinging(audioManager, alVol)
        }

        //vibrate alarm
        var dndTorF: Int
        // Stays 0 when the zen_mode setting cannot be read.
        var dndInt = 0

        dndTorF = getSharedPreferences(
            "PREFERENCE",
            0
        ).getInt("muteAlarmDND", 0)
        try {
            dndInt = Settings.Global.getInt(contentResolver,"zen_mode") //off=0, complete=2
        } catch (e: java.lang.Exception) {
        }

        // Vibrates in vibrate mode, or when vibe is 1 and the ringer is normal. With ringOnSilent
        // on and vibe 1, it also vibrates when muteAlarmDND is off, or when it is on but zen_mode
        // is 0.
        if (
            ringerMode == AudioManager.RINGER_MODE_VIBRATE || vibe == 1 && ringerMode == AudioManager.RINGER_MODE_NORMAL ||
            ringOnSilent != null && ringOnSilent == 1 && dndTorF == 0 && vibe == 1 ||
            ringOnSilent != null && ringOnSilent == 1 && dndTorF == 1 && vibe == 1 && dndInt == 0
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){

                val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val pattern = longArrayOf(0, 10, 200, 500, 700, 1000, 300, 200, 50, 10)
                // Repeat index 0 loops the whole pattern until onFinish or onDestroy cancels the
                // vibrator.
                val vibrationEffect = VibrationEffect.createWaveform(pattern, 0)
                vibratorManager.defaultVibrator.vibrate(vibrationEffect)
            }else{
                val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                val pattern = longArrayOf(0, 10, 200, 500, 700, 1000, 300, 200, 50, 10)
                val vibrationEffect = VibrationEffect.createWaveform(pattern, 0)
                v.vibrate(vibrationEffect)
            }
        }

        // Without overlay permission no floating button is shown, and windowManager stays null.
        if (Settings.canDrawOverlays(this)){
            //setup layout
            windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Full width at the top of the screen. Not focusable and not touch-modal, so touches
            // outside the card still reach the app underneath.
            val params = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT
            )
            params.gravity = Gravity.TOP
            val cardView = stopBtnView.findViewById<CardView>(R.id.stopAlmBtnCard)
            // Sends the same broadcast as the notification's Stop action.
            cardView.setOnClickListener {
                sendBroadcast(stopAlarmReceiver)
            }
            // A failed addView is ignored, so the alarm still rings without the floating button.
            try {
                windowManager?.addView(stopBtnView, params)
            } catch (ignored: Exception) { }
        }

        //stop ringing after alDur seconds
        ringTimer?.cancel()
        // Ticks every 3 seconds. With alDur 0 the countdown is already over at start, so onFinish
        // runs at once and the ringing ends right away.
        ringTimer = object : CountDownTimer(alDur * 1000L, 3000) {
            override fun onTick(millisUntilFinished: Long) {
                // Android 8.1 and lower have no looping tone, so a stopped tone is restarted on
                // each tick while playState is still 1.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1){
                    if (playState == 1) {
                        if (!ringtone.isPlaying()) {
                            ringtone.play()
                        }
                    }
                }
            }
            // Ends the alarm once the duration runs out. The stopSelf call leads to onDestroy,
            // whose guarded cleanup repeats these steps safely.
            override fun onFinish() {
                ringtone.stop()
                playState = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager =
                        getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vibratorManager.cancel()
                } else {
                    @Suppress("DEPRECATION") val vibrator =
                        getSystemService(VIBRATOR_SERVICE) as Vibrator
                    vibrator.cancel()
                }
                // Puts back the volume captured before ringing started.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    savedVolume,
                    0
                )
                if (wakeLock.isHeld) {
                    wakeLock.release()
                }

                currentRemindId = 0L
                currentNotifyId = 0
                currentTitle = ""
                this@RingService.stopSelf()
            }
        }.start()

        return Service.START_NOT_STICKY
    }
}
