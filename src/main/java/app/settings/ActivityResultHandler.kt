/*
 * Routes an activity result by habitReservedIdSize: 0 handles speech recognition output, and any
 * other value handles a ringtone picker result. Recognized speech gets its first letter
 * capitalized and is inserted at the cursor of one of the fragment's two text inputs, chosen by
 * fragment.dragFlag. A picked ringtone is stored as a URI string in fragment.viewModel.ringtone,
 * and its title, cut to ten characters, goes into ringtoneSetting. Cancelled results and results
 * without data change nothing.
 */
package app.settings

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class ActivityResultHandler(private val fragment: SetReminderFragment, private val habitReservedIdSize: Int) : ActivityResultCallback<ActivityResult?> {

    override fun onActivityResult(result: ActivityResult?) {
        // habitReservedIdSize is fixed at construction, so each handler instance serves one kind
        // of launch.
        when (habitReservedIdSize) {
            0 -> {

                if (result != null) {
                    val v = result.data
                    if (result.resultCode == Activity.RESULT_OK && v != null) {
                        v.toString()
                        val matches = v.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        if (matches != null) {
                            // Only the first entry of EXTRA_RESULTS is used.
                            var text = matches[0]
                            // 先頭の文字を大文字にする
                            if (text.isNotEmpty()) {
                                val sb = StringBuilder()
                                val charAt = text[0]
                                // uppercase returns a String rather than a Char, so a letter such
                                // as "ß" can become two characters; "buy milk" becomes "Buy milk".
                                // Locale.ROOT gives the same result whatever the device language
                                // is.
                                val upperCase = charAt.uppercase(Locale.ROOT)
                                sb.append(upperCase)
                                text = sb.toString() + text.substring(1)
                            }
                            // At dragFlag 0 the text goes into the title; otherwise it goes
                            // into the memo. Either way it is inserted at the cursor.
                            if (fragment.dragFlag == 0) {
                                // Inserting at selectionStart puts the text before any selected
                                // text instead of replacing it.
                                fragment.binding.noteInput.getText()
                                    .insert(fragment.binding.noteInput.selectionStart, text)
                            } else {
                                fragment.binding.titleInput.getText()
                                    .insert(fragment.binding.titleInput.selectionStart, text)
                            }
                        }
                    }
                }
            }
            else -> {

                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        data.toString()
                        try {
                            val uri: Uri?
                            uri = if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
                            } else {
                                data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                            }
                            // Kotlin's toString on a null Uri gives the string "null", which the
                            // check below rejects.
                            var fileName = uri.toString()
                            val r = RingtoneManager.getRingtone(fragment.activity, uri)
                            var ringtoneSetting = r.getTitle(fragment.activity)
                            // The title is read before this check, but the view model is written
                            // only when a real URI string came back.
                            if (!fileName.equals("null") && !fileName.equals("")) {
                                fragment.viewModel.ringtone.value = fileName

                                // 長いタイトルは10文字に切り詰める
                                if (ringtoneSetting.length >= 11) {
                                    ringtoneSetting = ringtoneSetting.substring(0, 10)
                                }

                                fragment.viewModel.ringtoneSetting.value = ringtoneSetting
                            }
                        } catch (e: Exception) {

                            //If an error happened, clear the ringtone title
                            fragment.viewModel.ringtoneSetting.value = ""

                            // Any exception thrown while reading the URI or the title ends up
                            // here.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }//end of selecting the ringtone choice
        }//end of when-expression
    }
}
