/*
 * Runs as a foreground service that reads reminder titles aloud. Each start command posts a silent
 * notification with a stop action, raises the shared speakingCount, saves the volume on the first
 * request, cleans the title and creates a new TextToSpeech engine. The engine's init callback
 * attaches TtsUtteranceListener and starts TtsCountdownSpeaker. The listener then lowers the count
 * and calls stopWhenIdle, which restores volume, releases the wake lock and stops the service once
 * the count is zero. A 50 s timer and wake lock set in onCreate bound the whole run.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.speech.tts.TextToSpeech
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import tasks.RemindProps
import tasks.TtsTask
import java.util.regex.Pattern

class TtsService : Service() {

    lateinit var notificationManager: NotificationManager
    lateinit var audioManager: AudioManager
    /**
     * Volume of the stream in use. It is captured when speakingCount goes from 0 to 1 and written
     * back by the timeout timer and by stopWhenIdle.
     */
    var savedVolume  = 3
    /**
     * Reassigned on every start command, so the speaker, listener and stop receiver act on the
     * most recently created engine.
     */
    lateinit var tts: TextToSpeech
    /**
     * Every engine created by this instance, so onDestroy can shut them all down and not just the
     * latest.
     */
    private val engines = mutableListOf<TextToSpeech>()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set by TtsUtteranceListener.onStart and removed from the handler in onDestroy.
     */
    var timeoutTask: Runnable? = null
    lateinit var cdTimer: CountDownTimer
    lateinit var wakeLock: PowerManager.WakeLock
    /**
     * 1 when the ttsEarphone preference is on and a headset is connected, which moves speech and
     * volume from STREAM_ALARM to STREAM_MUSIC.
     */
    var earphoneMode = 0


    /**
     * Schedules an AlarmReceiver broadcast 30 s from now that fires even in idle mode. The fixed
     * request code 10097 with FLAG_UPDATE_CURRENT makes each call replace the pending one rather
     * than add another. It is called when an engine fails to initialise and on the first
     * qualifying speech request.
     */
    fun scheduleFallbackAlarm() {

        val tts1 = this.getString(R.string.tts_check1)
        val tts2 = this.getString(R.string.tts_check2)
        val alarmMgr = getSystemService(ALARM_SERVICE) as AlarmManager
        val intentBefore = Intent(this, AlarmReceiver::class.java).putExtra("ntitle", tts1).putExtra("memo", tts2).putExtra("alarmId", 10097).putExtra("alertType", 0).putExtra("vibe", 1).putExtra("ttsNot", 1)

        val alarmIntentschedule = PendingIntent.getBroadcast(this, 10097, intentBefore, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).also {
            alarmMgr.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 30000,
                it
            )
        }
    }



    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    var stopReceiver: BroadcastReceiver? = null

    override fun onCreate() {
        super.onCreate()

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flextag::wakeLockStart")
        // The 50000 ms timeout matches the countdown below, so the CPU stays awake for the whole
        // maximum run.
        wakeLock.acquire(50000)

        // Hard limit: after 50 s the saved volume is restored and the service stops, even if
        // speech never reported done.
        cdTimer = object : CountDownTimer(50000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (earphoneMode == 1) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0)
                } // fallback timeout
                if (wakeLock.isHeld) {
                    wakeLock.release()
                }
                stopSelf()
            }
        }.start()

        stopReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Case-sensitive action match.
                if (intent.action.equals("com.daltedex.reminderflex.action.stoptts", false)) {
                    // With no engine yet there is nothing to stop, so TtsTask with mode 1 is
                    // posted after 700 ms instead.
                    if (::tts.isInitialized) {
                        tts.stop()
                    } else {
                        handler.postDelayed(TtsTask(this@TtsService, 1),700)
                    }
                    handler.postDelayed(RemindProps(this@TtsService, 1), 300)
                }
            }
        }

        // The receiver is not exported, so only this app's broadcasts arrive. The notification
        // action below sets the package explicitly so its implicit intent still gets through.
        ContextCompat.registerReceiver(
            this,
            stopReceiver,
            IntentFilter("com.daltedex.reminderflex.action.stoptts"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
    override fun onDestroy() {
        stopReceiver?.let { unregisterReceiver(it) }
        // Timer, wake lock, pending timeout and engines are all released here, and speakingCount
        // is reset so counting starts again from zero.
        if (::cdTimer.isInitialized){cdTimer.cancel()}
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        timeoutTask?.let { handler.removeCallbacks(it) }
        engines.forEach { it.shutdown() }
        engines.clear()
        speakingCount = 0
        stopSelf()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val alarmId = intent.getIntExtra("alarmId", 0)
        var title = intent.getStringExtra("ntitle")
        val memo = intent.getStringExtra("memo")
        val preAlarm = intent.getIntExtra("preAlarm", 0)
        // Any failure reading zen mode counts as off (0), which TtsCountdownSpeaker treats as no
        // do-not-disturb.
        val zenMode = try {
            Settings.Global.getInt(this.applicationContext.contentResolver, "zen_mode")
        } catch (_: Exception) {
            0
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        val earphoM = prefs?.getInt("ttsEarphone",0)

        // From API 31 the check needs BLUETOOTH_CONNECT, so without it earphone mode stays off
        // even when wired headphones are attached.
        if (earphoM  == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val fine = ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                if (fine) {
                    if (isEarphoneConnected(this)){earphoneMode = 1}
                }
            } else if (isEarphoneConnected(this)){earphoneMode = 1}
        }

        // Low-importance channel with no sound or vibration, so the foreground notification adds
        // no audio of its own.
        val channel =
            NotificationChannel("tts_service_channel1", "ttsService", NotificationManager.IMPORTANCE_LOW)
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(true)
        notificationManager.createNotificationChannel(channel)



        val intentStop = Intent(this, MainActivity::class.java).putExtra("ttsStop", 1)
        val stopIntent = PendingIntent.getActivity(this,
            alarmId,
            intentStop,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val intentTts1 = Intent("com.daltedex.reminderflex.action.stoptts")
        intentTts1.setPackage("com.daltedex.reminderflex")
        val stopTtsI = PendingIntent.getBroadcast(this, 2, intentTts1, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // A random id in 5000..5999 is drawn anew on each start command.
        val notificationIdt: Int = (5000..5999).random()
        val notificationBuilder = NotificationCompat.Builder(this, "tts_service_channel1")
        notificationBuilder.setSmallIcon(R.drawable.stop_no)
        notificationBuilder.setContentTitle(getString(R.string.tts_speaking))

        notificationBuilder.setColor(this.resources.getColor(R.color.teal_700, null))
        notificationBuilder.setContentIntent(stopIntent)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_ALARM)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSilent(true)
        // The Stop action sends the stoptts broadcast that stopReceiver handles, while tapping the
        // body opens MainActivity with ttsStop=1.
        notificationBuilder.addAction(R.drawable.stop_no, getString(
            R.string.stop
        ), stopTtsI)

        // Called before the engine is created, so the service is already in the foreground while
        // initialisation runs.
        startForeground(notificationIdt, notificationBuilder.build())
        speakingCount += 1
        // Only the first concurrent request saves the volume, because later ones would capture the
        // level TtsCountdownSpeaker already changed.
        if (speakingCount == 1) {
            if (earphoneMode == 1) {
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            } else {
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            }
        }

        // preAlarm is in minutes. 5, 10, 15, 30, 60 and 120 pick matching prefixes, and any other
        // non-zero value uses the generic one. The title becomes that prefix followed by the memo.
        if (preAlarm != 0) {
            if (preAlarm == 5) {
                title = this.getString(R.string.in5m) + memo
            } else if (preAlarm == 10) {
                title = this.getString(R.string.in10m) + memo
            } else if (preAlarm == 15) {
                title = this.getString(R.string.in15m) + memo
            } else if (preAlarm == 30) {
                title = this.getString(R.string.in30m) + memo
            } else if (preAlarm == 60) {
                title = this.getString(R.string.in1h) + memo
            } else if (preAlarm == 120) {
                title = this.getString(R.string.in2h) + memo
            } else {
                title = this.getString(R.string.comingsoon) + memo
            }
        }

        // For example, "Pay rent 💰" becomes "Pay rent " because the symbol falls outside the kept
        // categories. A regex failure leaves the title as it was.
        if (title != null && title != "") {
            try {
                // Strip characters the TTS engine cannot read (e.g. emoji and symbols)
                title = Pattern.compile("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]")
                    .matcher(title)
                    .replaceAll("")
            } catch (_: Exception) {
            }
        }

        // The callback runs once the engine is ready. Success starts the delayed speaker. Failure
        // takes back this request's count and schedules the fallback alarm.
        tts = TextToSpeech(applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts.setOnUtteranceProgressListener(TtsUtteranceListener(this))
                TtsCountdownSpeaker(this, title, zenMode).start()
            } else {
                speakingCount -= 1
                scheduleFallbackAlarm()
            }
        }
        engines.add(tts)

        // Runs only while firstTTS is 0, and only when speech would be audible and zen mode is
        // off. It sets firstTTS to 1 and schedules the fallback alarm.
        val firstTTS = prefs.getInt("firstTTS", 0)
        val ringerMode = audioManager.ringerMode
        if (firstTTS == 0) {
            val speaksOnSilent = prefs.getInt("ttsSpeaksOnSilent", 0)
            if ((ringerMode != AudioManager.RINGER_MODE_NORMAL && speaksOnSilent == 1) || ringerMode == AudioManager.RINGER_MODE_NORMAL){
                if (zenMode == 0){
                    prefs.edit().putInt("firstTTS", 1).apply()
                    scheduleFallbackAlarm()
                }
            }
        }

        // Not sticky: if the process is killed, the system does not restart this service.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Shared by all start commands. Each request adds one, and each finished utterance or
         * failed engine removes one.
         */
        var speakingCount = 0


        /**
         * Does nothing while utterances remain. At zero it restores the saved volume on the stream
         * in use, releases the wake lock, posts RemindProps with mode 0 and stops the service.
         */
        fun stopWhenIdle(service: TtsService) {
            if (speakingCount == 0) {
                if (service.earphoneMode == 1) {
                    service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, service.savedVolume, 0)
                } else {
                    service.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, service.savedVolume, 0)
                }
                if (service.wakeLock.isHeld) {
                    service.wakeLock.release()
                }
                val handler = Handler(Looper.getMainLooper())
                handler.post(RemindProps(service, 0))
                service.stopSelf()
            }
        }




        /**
         * Any wired or USB headset among the output devices returns true at once; otherwise a
         * connected Bluetooth headset counts. With no Bluetooth adapter the state is null, giving
         * false.
         */
        fun isEarphoneConnected(service: TtsService): Boolean {
            val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (device in devices) {
                if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    device.type == AudioDeviceInfo.TYPE_USB_HEADSET
                ) {
                    return true
                }
            }
            val manager = service.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val mBluetoothAdapter = manager.adapter
            val state : Int? = mBluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET)

            return state == BluetoothProfile.STATE_CONNECTED
        }
    }
}
