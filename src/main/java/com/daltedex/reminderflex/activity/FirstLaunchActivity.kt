/*
 * Runs the first-launch screen. onCreate shows the optimization fragment, requests a Firebase
 * messaging token only to log a failure, schedules daily reminders and enqueues a periodic news
 * job. Each onResume checks whether the app is exempt from battery optimizations. Once it is, it
 * records the time, clears the first-run flag and moves on to MainActivity.
 */
package com.daltedex.reminderflex.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.scheduleDailyReminders
import com.daltedex.reminderflex.receiver.NewsWork
import com.google.firebase.messaging.FirebaseMessaging
import app.ui.binding.FrameBinding
import kotlinx.coroutines.launch
import app.settings.FirstOptimizeFragment
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

class FirstLaunchActivity : AppCompatActivity() {
    val logTag = "flextag FirstLaunchActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates with no parent and without attaching, so setContentView is what installs the
        // root view.
        val binding: FrameBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_first_launch, null, false)
        val view = binding.root
        setContentView(view)

        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        var fragment = FirstOptimizeFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.relativeFirstFragment, fragment)
        transaction.commit()

        lifecycleScope.launch {
            // The token value is discarded; only a failed fetch leaves a trace, as a warning log.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(logTag, "Fetching FCM registration token failed", task.exception)
                }
            }
        }

        scheduleDailyReminders(this)
        lifecycleScope.launch(){
             // CANCEL_AND_REENQUEUE replaces any existing "prizeNewsWork" each time this screen is
             // created, so the 24-hour initial delay starts over. After that the work repeats
             // every 4 days with input kind 5.
             WorkManager.getInstance(this@FirstLaunchActivity).enqueueUniquePeriodicWork(
                  "prizeNewsWork",
                  ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                  PeriodicWorkRequest.Builder(
                      NewsWork::class.java, 4L, TimeUnit.DAYS
                  ).setInputData(
                      workDataOf("kind" to 5)
                  ).setInitialDelay(24, TimeUnit.HOURS).build()
              )
        }
    }

    override fun onResume() {
        super.onResume()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = applicationContext.packageName
        // Checked on every resume, so coming back from system settings with the exemption granted
        // moves the app on. Without the exemption the user stays on this screen.
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            val optiSP = getSharedPreferences("G9fe5b6tizrx", 0)
            val perferenceSP = getSharedPreferences("PREFERENCE", 0) //创建本地数据的文件名称及打开方式
            // Saved below as ISO-8601 text through LocalDateTime.toString, with no zone or offset.
            val date = LocalDateTime.now()
            optiSP.edit(){
                putString("OptiDisabledDate", date.toString())
            }
            perferenceSP.edit(){
                putBoolean("isFirstRun", false) //一个布尔类型数据的键值对
            }
            startActivity(Intent(this, MainActivity::class.java))
            // shown once: back from the main screen does not return here
            finish()
        }
    }
}
