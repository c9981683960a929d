/*
 * Receives results for SetHolidayFragment from speech recognition (selector 0) or from the
 * ringtone picker (any other selector). For speech, the first recognized phrase gets an
 * upper-cased first character and is inserted at the cursor of memoInput when pendingFlag is 0, or
 * of titleInput otherwise. For ringtones, the picked URI string and a title cut to ten characters
 * go into the fragment's viewModel as ringtone and ringtoneSetting; a failure clears
 * ringtoneSetting and is reported to Crashlytics.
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

class VoiceAndRingtoneResultHandler(private val parentFragment: SetHolidayFragment,private val selector: Int) :
    ActivityResultCallback<ActivityResult?> {

        override fun onActivityResult(result: ActivityResult?) {
            when (selector) {
                0 -> {
                    if (result != null) {
                        val data = result.data
                        // Cancelled or empty results change nothing.
                        if (result.resultCode == Activity.RESULT_OK && data != null) {
                            data.toString()

                            val results: ArrayList<String>? =
                                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                            if (results != null) {
                                var resultCapitalized: String =
                                    results[0]
                                // The emptiness check guards the [0] index; Locale.ROOT keeps the
                                // casing independent of the device language. Example: "buy milk"
                                // becomes "Buy milk".
                                if (resultCapitalized.isNotEmpty()) {
                                    resultCapitalized =
                                        (resultCapitalized[0].toString() + "").uppercase(Locale.ROOT) +
                                                resultCapitalized.substring(1)
                                }

                                // Insertion at selectionStart puts the text at the cursor, or at
                                // the start of a selection without replacing it.
                                if (parentFragment.pendingFlag == 0) parentFragment.binding.memoInput.text.insert(
                                    parentFragment.binding.memoInput.selectionStart,
                                    resultCapitalized
                                )
                                else parentFragment.binding.titleInput.text.insert(
                                    parentFragment.binding.titleInput.selectionStart,
                                    resultCapitalized
                                )
                            }

                        }
                    }
                }

                else -> {
                if (result != null) {
                    val data = result.data
                    if (result.resultCode == Activity.RESULT_OK && data != null) {
                        data.toString()
                        try {
                            val uri: Uri?
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                uri = data.getParcelableExtra(
                                    RingtoneManager.EXTRA_RINGTONE_PICKED_URI,
                                    Uri::class.java
                                )
                            } else {
                                uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                            }
                            // A null URI turns into the string "null" here, which the check below
                            // treats as no pick.
                            val uriText = uri.toString()

                            // If getRingtone returns null, getTitle throws and the catch clears
                            // ringtoneSetting.
                            val ringtone = RingtoneManager.getRingtone(parentFragment.activity, uri)
                            var name = ringtone.getTitle(parentFragment.activity)

                            // Both checks must pass before anything is stored, so neither
                            // viewModel field changes for an empty or null pick.
                            if (uriText != "null" && uriText != "") {
                                parentFragment.viewModel.ringtone.value = uriText

                                // Titles of 11 or more characters keep their first 10; for example
                                // "Morning Breeze" becomes "Morning Br", while a 10-character
                                // title stays whole.
                                if (name.length >= 11) {
                                    name = name.substring(0, 10)
                                }
                                parentFragment.viewModel.ringtoneSetting.value = name

                            }
                        } catch (e: Exception) {
                            // Clearing the label after a failure keeps an earlier ringtone name
                            // from staying on screen.
                            parentFragment.viewModel.ringtoneSetting.value = ""
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
            }
        }
    }
