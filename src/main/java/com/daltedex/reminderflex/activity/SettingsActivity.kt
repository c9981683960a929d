/*
 * Hosts the settings screens in the settingsFrame container and applies the app's chosen language
 * before any resources load. attachBaseContext either builds a locale from the saved "lang" and
 * "country" preferences (below Android 13) or copies the per-app language into "lang" (13 and
 * above). onCreate then reads the "goHowto" intent extra to choose which settings fragment fills
 * settingsFrame. Fragments can call back into the activity to check the battery-optimisation
 * exemption, to redraw the current page, or to show the game dialog.
 */
package com.daltedex.reminderflex.activity

import android.app.Dialog
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.preference.PreferenceManager
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.SettingsMainFragment
import app.ui.binding.SettingsFrameBinding as ActivitySettingsBinding
import com.daltedex.reminderflex.model.DismissClickListener
import app.settings.AlertPermissionFragment
import app.settings.ActionClickListener6
import app.settings.NewsInfoFragment
import app.settings.OtherPresetsFragment
import app.settings.RepairFragment
import app.settings.SettingBackupFragment
import app.settings.SettingOnetapSnoozeFragment
import app.settings.SettingPubholiRemFragment
import app.settings.SettingRecoverProFragment
import app.settings.SettingTryproFragment
import app.settings.SuperPreciseModeFragment
import app.settings.TtsLanguageFragment
import java.util.Locale

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Runs before onCreate, so the layout inflated later and every string lookup use the
     * configuration chosen here.
     */
    override fun attachBaseContext(newBase: Context) {
        val pref = PreferenceManager.getDefaultSharedPreferences(newBase)
        // 13 未満は保存済みの言語・国設定からロケールを組み立てて適用する
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val deviceLocaleLanguage = Locale.getDefault().language
            val deviceLocaleCountry = Locale.getDefault().country
            // If no language has been saved, the device language is used. The country falls back
            // to the device country the same way.
            val appLocale = pref.getString("lang", deviceLocaleLanguage).toString()
            val appCountry = pref.getString("country", deviceLocaleCountry)
            // An empty or missing country gives a language-only locale. For example, "ja" with ""
            // becomes Locale("ja"), while "en" with "GB" becomes Locale("en", "GB").
            val locale = if (!appCountry.isNullOrEmpty()) {
                Locale(appLocale, appCountry)
            } else {
                Locale(appLocale)
            }
            // Setting the default means later Locale.getDefault() calls in this process return the
            // app's language, not the device's.
            Locale.setDefault(locale)
            val config = newBase.resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            // The wrapped context's resources resolve strings and layout direction for the chosen
            // locale, including right-to-left languages.
            val context = newBase.createConfigurationContext(config)
            val wrappedContext = ContextWrapper(context)
            super.attachBaseContext(wrappedContext)
        } else {
            // 13以上はアプリ別言語設定を保存済みの言語コードに反映する
            val localeList = AppCompatDelegate.getApplicationLocales()
            // An empty list means no per-app language has been set, so the device language stands
            // in.
            val localeTag = if (localeList.isEmpty) {
                Locale.getDefault().language // 端末言語
            } else {
                localeList[0]?.language  // アプリに設定された言語
            }
            val reference = pref.getString("lang", "").toString()
            // 初回起動時はreference = ""
            if (reference.isBlank() || reference != localeTag) {
                // Keeps the stored "lang" in step with the system's per-app setting. For example,
                // a stored "ja" with a per-app "en" is overwritten with "en".
                pref.edit().putString("lang", localeTag).apply()
            }
            super.attachBaseContext(newBase)
        }
    }

    /**
     * While any view has focus, each touch hides the soft keyboard first. The event is still
     * passed on unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus != null) {
            val imm = getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * True when the system exempts this package from battery optimisation. Settings pages can call
     * this to show the current state.
     */
    fun isBatteryOptimizationIgnored(): Boolean {
        val powerManager = getSystemService(Service.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(packageName)
    }

    /**
     * Called when a system settings screen opened from a settings page returns: the screen in
     * settingsFrame is redrawn, so what it shows from the battery-optimisation state is current.
     */
    fun checkAndUpdateAfterChange() {
        // With no fragment in settingsFrame there is nothing to redraw.
        val shown = supportFragmentManager.findFragmentById(R.id.settingsFrame) ?: return
        // Detaching and then reattaching, each with commitNow, rebuilds the fragment's view at
        // once while keeping the same fragment instance and its arguments.
        supportFragmentManager.beginTransaction().detach(shown).commitNow()
        supportFragmentManager.beginTransaction().attach(shown).commitNow()
    }

    /**
     * The dialog is built on the given context rather than necessarily on this activity.
     */
    fun showGameDialog(context: Context) {
        val dialog = Dialog(context)
        //ダイアログ
        dialog.setContentView(R.layout.game_dialog)
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.window?.run {
            //背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        //ダイアログのビュー
        val closeBtn = dialog.findViewById<ImageView>(R.id.closeBtnForGameDialog)
        val play = dialog.findViewById<Button>(R.id.playBtnForGameDialog)
        // The close and play buttons both receive the dialog, so each listener can dismiss it. The
        // play listener also receives this activity.
        closeBtn.setOnClickListener(DismissClickListener(dialog, 6))
        play.setOnClickListener(ActionClickListener6(16, dialog, this))
        // Back presses and taps outside the dialog also dismiss it.
        dialog.setCancelable(true)
        dialog.show()
    }

    companion object {
        /**
         * The value read when the "goHowto" extra is absent. 0 matches no branch below, so the
         * main settings fragment is shown.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, then set as the whole content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false)
        val view = binding.root
        setContentView(view)
        // Keeps the keyboard closed when the screen opens, even if a field takes focus.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Each code selects the page to open. Codes 4 and 12 both open SettingBackupFragment, and
        // 2 and 7 both open AlertPermissionFragment. Any other value, such as 0, 1 or 10, opens
        // the main settings page.
        when (intent.getIntExtra("goHowto", DEFAULT_VALUE)) {
            15 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, NewsInfoFragment())
                }
            }
            14 -> {
                val fragment = RepairFragment().apply {
                    // 引数を設定
                    arguments = Bundle().apply {
                        // RepairFragment is handed needPermission = 1 through its arguments
                        // bundle.
                        putInt("needPermission", 1)
                    }
                }
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, fragment)
                }
            }
            13 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, SettingPubholiRemFragment())
                }
            }
            12 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, SettingBackupFragment())
                }
            }
            11 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, OtherPresetsFragment())
                }
            }
            9 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, SettingOnetapSnoozeFragment())
                }
            }
            8 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, SuperPreciseModeFragment())
                }
            }
            7 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, AlertPermissionFragment())
                }
            }
            6 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, SettingRecoverProFragment())
                }
            }
            5 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, TtsLanguageFragment())
                }
            }
            4 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, SettingBackupFragment())
                }
            }
            3 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, SettingTryproFragment())
                }
            }
            2 -> {
                supportFragmentManager.commit {
                    replace(R.id.settingsFrame, AlertPermissionFragment())
                }
            }
            else -> {
                // Same effect as the commit { } blocks above: SettingsMainFragment replaces
                // whatever settingsFrame holds.
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                val fragment = SettingsMainFragment()
                transaction.replace(R.id.settingsFrame, fragment)
                transaction.commit()
            }
        }
    }

}
