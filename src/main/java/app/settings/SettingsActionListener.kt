/*
 * Handles clicks on the contact screen: mode 0 clears focus from both text fields and moves it to
 * the layout, and any other mode sends feedback. Sending disables the button and reads editText as
 * an address and secondEditText as the password value. Two fixed combinations of these switch
 * ObjectBox admin mode on or off and return early. Otherwise the address is validated, and device,
 * app, reminder and user details are gathered when the checkbox is ticked. Everything is then
 * passed to SettingContactFragment.sendFeedback in a lifecycle coroutine.
 */
package app.settings

import android.content.Context
import android.os.Build.MANUFACTURER
import android.os.Build.MODEL
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.User
import io.objectbox.query.QueryBuilder
import javax.mail.internet.AddressException
import javax.mail.internet.InternetAddress
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * mode is fixed at construction; only 0 is special-cased, and every other value sends.
 */
class SettingsActionListener(
    private val fragment: SettingContactFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val binding = fragment.binding
                binding.secondEditText.clearFocus()
                binding.editText.clearFocus()
                binding.layout.requestFocus()
            }
            else -> sendEmail(fragment)
        }
    }

    /* ───────────────────────── Email send ───────────────────────── */

    private fun sendEmail(frag: SettingContactFragment) {
        val binding = frag.binding
        // Disabling the button for the whole send blocks repeated taps. Each return path below
        // re-enables it: the admin paths at once, the send path when its coroutine completes, and
        // the rest at the end.
        binding.button!!.isEnabled = false
        val password = binding.secondEditText.text.toString()
        val addr = binding.editText.text.toString()

        // Admin mode switching
        if (password == "<ADMIN_PASSPHRASE>" && addr == "owner@mail.example") {
            // startAdminMode is launched in the fragment's lifecycleScope; the toast and the
            // re-enabled button follow at once without waiting for it.
            frag.lifecycleScope.launch { ObjectBox.startAdminMode(1) }
            Toast.makeText(frag.activity, "admin mode ON", Toast.LENGTH_SHORT).show()
            binding.button!!.isEnabled = true
            return
        }
        if (password == "stopmodeadmin#" && addr == "owner@mail.example") {
            frag.lifecycleScope.launch { ObjectBox.startAdminMode(0) }
            Toast.makeText(frag.activity, "admin mode OFF", Toast.LENGTH_SHORT).show()
            binding.button!!.isEnabled = true
            return
        }

        // Normal email validation & send
        var toEmail = InternetAddress("feedback@mail.example")
        // ok stays true for an empty address, which keeps the fixed fallback recipient. A
        // non-empty address must survive both InternetAddress parsing and validate() to become the
        // recipient. If either fails, a toast is shown and nothing is sent.
        var ok = true
        if (addr.isNotEmpty()) {
            try {
                val ia = InternetAddress(addr)
                ia.validate()
                toEmail = ia
            } catch (e: AddressException) {
                ok = false
                Toast.makeText(
                    frag.activity,
                    "Your Email is wrong format. Check again.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Sending needs a valid or empty address and non-blank secondEditText text. A blank field
        // skips straight to re-enabling the button with no message.
        if (ok && !password.isBlank()) {
            val recipients = arrayOf(toEmail)

            // These defaults go into the report unchanged when the checkbox is unticked, with
            // appBuild and appVersionCode left at 0.
            var osVersion = "不明"
            var deviceInf = "不明"
            var orderId = "empty"
            var ignoreBOptimization = "Optimize状態不明"
            var appVersion = "app ver 不明"
            var appBuild = 0
            var appVersionCode = 0
            var bxEpx = "unknown"
            var reminderInfo = ""
            var userInfo = ""
            var optiDisabledDatetime = ""

            // The two token values are read whether or not the checkbox is ticked, and each
            // defaults to "empty".
            val settings = frag.requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
            val fireBToken = settings.getString("fireBToken", "empty").toString()
            val fireBTokenNS = settings.getString("fireBTokenAsID", "empty").toString()
            var pActivated = "ゲーム開放状況不明"

            // Collect debug info if requested
            if (binding.checkBox!!.isChecked) {
                // SDK levels 26 to 36 map to fixed labels; any other level, including newer ones,
                // gives "Unknown OS version".
                osVersion = when (SDK_INT) {
                    26, 27 -> "OS 8 OREO API26-27"; 28 -> "OS 9 Pie API28"; 29 -> "Android 10 Q API29"
                    30 -> "Android 11 R API30"; 31 -> "Android 12 S API31"; 32 -> "Android 12 ver2 S API32"
                    33 -> "Android 13 T API33"; 34 -> "Android 14 U API 34"; 35 -> "Android 15 V API 35"
                    36 -> "Android 16 B API 36"
                    else -> "Unknown OS version"
                }
                orderId = settings.getString("orderId", "empty").toString()
                bxEpx = if (settings.getBoolean("bxepx53sder", false)) "Yes" else "no"

                // If the lowercased model already starts with the lowercased manufacturer, only
                // the capitalized model is used. Otherwise the capitalized manufacturer is
                // prefixed with a space. Example: manufacturer "google" with model "Pixel 7" gives
                // capitalize("google") followed by " Pixel 7".
                deviceInf = MANUFACTURER.lowercase().let { mf ->
                    val md = MODEL.lowercase()
                    if (md.startsWith(mf)) SettingContactFragment.capitalize(MODEL)
                    else "${SettingContactFragment.capitalize(MANUFACTURER)} $MODEL"
                }

                optiDisabledDatetime = settings.getString("OptiDisabledDate", "").toString()
                // Whether this package is exempt from battery optimization picks one of two
                // labels; the non-exempt label also covers the unknown case.
                val ignoring = (frag.activity?.getSystemService(Context.POWER_SERVICE) as PowerManager)
                    .isIgnoringBatteryOptimizations(frag.activity?.packageName)
                ignoreBOptimization = if (ignoring) "Optimize解除済み" else "Optimize未解除(ゆえ鳴らない状態) or 不明"

                // appVersion and appBuild are fixed literals. appVersionCode comes from the
                // PREFERENCE file and falls back to 182 when unset.
                appVersion = "Ver.22.5"
                appBuild = 766
                appVersionCode = frag.requireActivity()
                    .getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                    .getInt("VersionCode", 182)

                pActivated = if (frag.requireActivity()
                        .getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
                        .getBoolean("trybx53sder", false)
                ) "現在ゲームPRO中" else "現在Free状態(ゲーム未開放)"

                // Active reminders for debug
                val builder: QueryBuilder<Remind> = ObjectBox.store.boxFor(Remind::class.java).query()
                // Keeps reminders with done 0 and onoffalarm 1, ordered by datetime with flags 0
                // (ObjectBox's default ascending order). Each match is appended after a blank
                // line, so a non-empty reminderInfo starts with two newlines.
                builder.equal(RemindEntityInfo.doneProperty, 0L)
                builder.equal(RemindEntityInfo.onoffalarmProperty, 1L)
                builder.order(RemindEntityInfo.datetimeProperty, 0)
                val query = builder.build()
                val tasks: MutableList<Remind> = query.find()
                if (tasks.isNotEmpty()) {
                    for (task in tasks) {
                        val d = "Id:${task.id}, YMDHM: ${task.ymd} ${task.hm}, datetime:${task.datetime}, snooze:${task.snooze}, repeat2:${task.repeat2}, rep2Date:${task.rep2Date}, preAlarm:${task.preAlarm}, alertType:${task.alertType}, snzRpTime:${task.snzRpTime}, endDay:${task.endDay}, cSoon:${task.comSoon}, alDur:${task.indAlDur}, alVol:${task.indAlVol}, alTone:${task.indAlTone}, ttsInAdv:${task.ttsInAdv}, noHistory:${task.noHistory}, titleColor:${task.titleColor}, only1:${task.only1}, noOnWidget:${task.noOnWidget}, noteColor:${task.noteColor}, repEndDay:${task.repEndDay}, rep2Num:${task.rep2Num}, reNotifyDT:${task.reNotifyDT}, multiRepDays:${task.multiRepDays}, stopSnNoti:${task.stopSnNoti}, pubholi:${task.pubholi}, holiSkip:${task.holiSkip}, r2OriForSkip:${task.r2dOriForSkip}"
                        reminderInfo += "\n\n$d"
                    }
                }
                // Closing the query releases its native resources once the results are copied into
                // tasks.
                query.close()

                // User info for debug
                val userInf = ObjectBox.store.boxFor(User::class.java).get(1L)!!
                // Reads the User with id 1; the !! above requires that row to exist.
                val startWeek = userInf.startWeek
                val time24 = userInf.isTime24
                val timePickerType = userInf.timePickerType
                val dateFormat = userInf.dateFormat
                val userAlertType = userInf.userAlertType
                val userRingLength = userInf.userRingLength
                val autoBackupL = userInf.autoBackupL
                val vibe = userInf.vibe
                val defSettime = userInf.defSettime
                val tryPremium = userInf.tryPremium
                val spmNotify = userInf.spmNotify
                val spmTTS = userInf.spmTTS
                val spmAlarm = userInf.spmAlarm
                val spmSnooze = userInf.spmSnooze
                val spmAdv = userInf.spmAdv
                val category = userInf.category
                val dlHoliList = userInf.dlHoliList
                // All the listed user settings are joined into one comma-separated line.
                userInfo = ("startWeek:$startWeek, time24:$time24, timePickerType:$timePickerType, dateFormat:$dateFormat, " +
                        "userAlertType:$userAlertType, userRingLength:$userRingLength, " +
                        " autoBackupL:$autoBackupL, vibe:$vibe, defSettime:$defSettime, tryPremium:$tryPremium, " +
                        "spmNotify:$spmNotify, spmTTS:$spmTTS, spmAlarm:$spmAlarm, spmSnooze:$spmSnooze, spmAdv:$spmAdv, category:$category" +
                        ", dlHoliList:$dlHoliList")
            }

            // Send via coroutine with exception handler
            val handler = Handler(Looper.getMainLooper())
            // An exception thrown inside sendFeedback reaches this handler, which posts a "Try
            // again later." toast to the main looper instead of letting the exception go uncaught.
            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                handler.post {
                    Toast.makeText(frag.activity, "Try again later.", Toast.LENGTH_LONG).show()
                }
            }
            // invokeOnCompletion re-enables the button after success, failure or cancellation. The
            // return after it keeps the final re-enable from running while the send is still in
            // progress.
            frag.lifecycleScope.launch(exceptionHandler) {
                frag.sendFeedback(
                    handler, appBuild, appVersionCode, deviceInf, osVersion, orderId,
                    ignoreBOptimization, optiDisabledDatetime, appVersion, bxEpx, pActivated,
                    reminderInfo, userInfo, addr, password, fireBToken, fireBTokenNS, recipients
                )
            }.invokeOnCompletion { binding.button!!.isEnabled = true }
            return
        }
        // Reached only when the address failed validation or the secondEditText text was blank.
        binding.button!!.isEnabled = true
    }
}
