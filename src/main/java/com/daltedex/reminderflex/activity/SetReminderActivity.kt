/*
 * Hosts one settings fragment, chosen by the "editHist" intent extra. Below Android 13 it applies
 * a locale taken from preferences to its context. Every touch hides the soft keyboard before
 * normal dispatch. A companion flag tells other code whether an instance currently exists.
 */
package com.daltedex.reminderflex.activity

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import com.daltedex.reminderflex.R
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import app.settings.ActionClickListener6 as ActionClickListener
import app.ui.binding.SetReminderBinding as ActivitySetReminderBinding
import app.settings.EditHistoryFragment
import app.settings.SetBulkFragment
import app.settings.SetHolidayFragment
import app.settings.SetReminderFragment
import java.util.Locale

class SetReminderActivity : AppCompatActivity() {

    // 1 while the activity exists, 0 after it is destroyed
    companion object { var isActive = 0 }

    /**
     * Below Android 13 (TIRAMISU) the locale comes from the "lang" and "country" preferences, each
     * defaulting to the device locale's language and country. On 13 and above the context is used
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val sp = PreferenceManager.getDefaultSharedPreferences(newBase)
            val lang = Locale.getDefault().language
            val country = Locale.getDefault().country
            val locale = sp.getString("lang", lang).toString().let {
                sp.getString("country", country).let { cou ->
                    if (!cou.isNullOrEmpty()) {
                        Locale(it, cou)
                    } else {
                        Locale(it)
                    }
                }
            }
            // This also sets the JVM default, so later Locale.getDefault() calls in the process
            // see the chosen locale.
            Locale.setDefault(locale)
            val config = newBase.resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            // The configuration context carries the chosen locale and layout direction for
            // resources loaded through this activity.
            ContextWrapper(newBase.createConfigurationContext(config))
        } else {
            newBase
        })
    }

    /**
     * When any view has focus, its window's soft keyboard is hidden on each touch. The event is
     * then dispatched as usual, so taps still reach their views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let {
            val inputMethodService =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodService.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun showGameDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.game_dialog)
        // Colour 0 is fully transparent, so only the layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        val btnClose = dialog.findViewById<ImageView>(R.id.closeBtnForGameDialog)
        val btnPlay = dialog.findViewById<Button>(R.id.playBtnForGameDialog)
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // The play button's handling is delegated to ActionClickListener with code 15 and this
        // dialog.
        btnPlay.setOnClickListener(ActionClickListener(15, dialog, this))

        dialog.setCancelable(true)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editHist: Int?
        DataBindingUtil.setContentView<ActivitySetReminderBinding>(this, R.layout.activity_set_reminder)
        isActive = 1
        // A missing extra yields 0, which falls to the else branch.
        editHist = intent?.getIntExtra("editHist", 0)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) when (editHist) {
            1 -> {
                // commitNow attaches the fragment synchronously, before onCreate returns.
                supportFragmentManager.commitNow {
                    add(R.id.setReminderFrame, EditHistoryFragment())
                }
            }

            2 -> {
                supportFragmentManager.commitNow {
                    add(R.id.setReminderFrame, SetHolidayFragment())
                }
            }

            3 -> {
                supportFragmentManager.commitNow {
                    add(R.id.setReminderFrame, SetBulkFragment())
                }
            }

            else -> {
                supportFragmentManager.commitNow {
                    add(R.id.setReminderFrame, SetReminderFragment())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = 0
    }
}
