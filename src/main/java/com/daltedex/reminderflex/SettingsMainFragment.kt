/*
 * Builds and runs the main settings screen. onCreateView inflates the data-bound layout.
 * onViewCreated then fills the rows from the User record with id 1 in ObjectBox and from the
 * PREFERENCE shared preferences, and hands clicks and toggles to listener objects that receive
 * this fragment. A scrollTo extra on the activity's intent, or a scrollToTTS argument, scrolls to
 * a row and may flash its background; purchase and trial flags decide which upsell rows and
 * version label appear. Both result launchers set resultReturn, which onResume checks to refresh
 * the overlay status, and onDestroyView cancels the delayed API 26 refresh before it clears
 * binding.
 */
package com.daltedex.reminderflex

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.daltedex.reminderflex.activity.SettingsActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.model.formatDate

import app.ui.binding.SettingsBinding

import app.settings.EditSettingsFragment
import app.settings.PrefToggleListener
import app.settings.PreferenceToggleListener2
import app.settings.SettingsAlertClickListener
import app.settings.SettingsClickListener3
import app.settings.SettingsClickListener4
import app.settings.SettingsSwitchListener
import app.settings.SettingsToggleListener
import app.settings.ThemeToggleListener

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class SettingsMainFragment: Fragment() {
     /**
      * Set in onCreateView and cleared in onDestroyView; the !! accesses and getBinding throw if
      * they run outside that window, including from callbacks that outlive the view.
      */
     @JvmField
     var binding: SettingsBinding? = null
     // Checked in onResume to refresh the overlay permission status
     @JvmField var resultReturn = 0
     /**
      * Bound to the main looper, so the delayed overlay check posted in onResume runs on the UI
      * thread, where it may touch views.
      */
     @JvmField val mainHandler = Handler(Looper.getMainLooper())

     /**
      * Holds the last delayed overlay check so that onDestroyView can remove it from mainHandler.
      */
     @JvmField var updateTimeRunnable: Runnable? = null

     /**
      * Registered in a property initializer, which meets the rule that activity-result launchers
      * are registered before the fragment is created. Every result sets resultReturn, including a
      * cancelled one and one from the overlay-permission page, so the next onResume rechecks the
      * overlay permission.
      */
     val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
          ActivityResultContracts.StartActivityForResult()) { result ->
          resultReturn = 1
          // The ringtone picker (SettingsAlertClickListener) returns the chosen tone here; it is
          // kept as the default alarm tone, and its title is the name the hub shows.
          val uri: Uri? = result.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
          // A null URI leaves the stored tone and name untouched. When no Ringtone can be built
          // for the URI, the stored name falls back to Default.
          if (uri != null) {
               requireActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                    .putString("userRingtone", uri.toString())
                    .putString("melName", RingtoneManager.getRingtone(requireActivity(), uri)?.getTitle(requireActivity()) ?: "Default")
                    .apply()
          }
     }
     /**
      * The grant result itself is not read; the callback only raises resultReturn so the next
      * onResume refreshes timeText.
      */
     @JvmField val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
          resultReturn = 1
     }

     /**
      * Fades a row from fadein2 to back_ground_list when condition is 1, or to back_ground_base
      * for any other value, over 3000 ms. ArgbEvaluator blends each colour channel separately; a
      * plain int interpolation of the packed ARGB values would pass through unrelated colours. The
      * property name backgroundColor makes the animator call the view's setBackgroundColor.
      */
     private fun animateBackgroundColor(view: TextView, condition: Int) {
          val colorFrom = ContextCompat.getColor(requireActivity(), R.color.fadein2)
          val colorTo = if (condition == 1) ContextCompat.getColor(requireActivity(), R.color.back_ground_list)
          else ContextCompat.getColor(requireActivity(), R.color.back_ground_base)
          val objectAnimator = ObjectAnimator.ofObject(view, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo)
          objectAnimator.duration = 3000
          objectAnimator.start()
     }

     /**
      * Throws if binding is null, so call it only while the view exists; the delayed runnable
      * relies on onDestroyView removing it first.
      */
     private fun getBinding(): SettingsBinding = binding!!

     /**
      * Replaces the content of settingsFrame in the activity's fragment manager and records the
      * change under the back-stack name settings, so Back restores the previous screen. Does
      * nothing while the fragment has no activity.
      */
     fun showFragment(fragment: Fragment) {
          activity?.supportFragmentManager?.also {
               it.commit {
                    replace(R.id.settingsFrame, fragment)
                    addToBackStack("settings")
               }
          }
     }

     @SuppressLint("InflateParams")
     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
          // attachToRoot is false because the fragment manager adds the returned root to the
          // container itself.
          binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_main, container, false)
          return binding!!.root
     }

     override fun onDestroyView() {
          super.onDestroyView()
          // The pending check is removed before binding is nulled below, because it reads views
          // through getBinding, which would throw once binding is null.
          updateTimeRunnable?.let { mainHandler.removeCallbacks(it) }
          binding = null
     }

     override fun onResume() {
          super.onResume()

          // resultReturn works as a one-shot flag: launcher callbacks set it to 1 and it is
          // cleared here, so ordinary resumes skip the check. Result callbacks are delivered
          // before the fragment resumes, so a flag set there is seen on this pass.
          if (resultReturn == 1) {
               resultReturn = 0
               // On API level 26 only, the text is blanked and the permission is read 5000 ms
               // later; every other level reads it immediately.
               if (Build.VERSION.SDK_INT == 26) {
                    getBinding().timeText.text = ""
                    try {
                         updateTimeRunnable = Runnable {
                              if (Settings.canDrawOverlays(requireActivity())) {
                                   getBinding().timeText.text = getString(R.string.on_switch)
                              }
                              else {
                                   getBinding().timeText.text = getString(R.string.off_switch)
                              }
                         }
                         mainHandler.postDelayed(updateTimeRunnable!!, 5000)
                    }
                    catch (_: Exception) {}
               }
               else {
                    if (Settings.canDrawOverlays(requireActivity())) {
                         getBinding().timeText.text = getString(R.string.on_switch)
                    }
                    else {
                         getBinding().timeText.text = getString(R.string.off_switch)
                    }
               }
          }
     }

     @SuppressLint("SetTextI18n", "InvalidColorResourceCategory", "UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists")
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          binding!!.lifecycleOwner = viewLifecycleOwner

          // Settings come from the User with id 1. If that record is missing, the safe-call values
          // are null and the branches below fall back to their else texts, for example Sunday,
          // 24-hour and the analog picker.
          val user = ObjectBox.store.boxFor(User::class.java)[1L]
          val startWeeks = user?.startWeek
          val hour24 = user?.isTime24
          val timePickerTypes = user?.timePickerType
          val dateFormats = user.dateFormat
          val userAlertType = user.userAlertType
          val userRingLength = user.userRingLength
          val vibeOnOff = user.vibe
          val defSnoo = user.defSnoo
          val defRep = user.defRep
          val defAdv = user.defAdv
          val defSnTime = user.defSnTime
          val defSetTime = user.defSettime
          val defRepNum = user.defRepNum

          requireActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).let {sharedPref ->
               arguments.toString()
               // post defers the scroll until after layout, when soundSwitch.top holds its
               // measured position; scrolling to 200 px above the row leaves it 200 px below the
               // top edge.
               if (arguments?.getInt("scrollToTTS") == 1) {binding!!.contentScroll.post{binding!!.contentScroll.smoothScrollTo(0, binding!!.soundSwitch.top - 200)}}
               // scrollToTTS 2 targets rowSwitch1 in the same way; a missing bundle or key matches
               // neither value.
               if (arguments?.getInt("scrollToTTS") == 2) {binding!!.contentScroll.post{binding!!.contentScroll.smoothScrollTo(0, binding!!.rowSwitch1.top - 200)}}

               // This is the host activity's own intent, so removing extras below changes it for
               // the rest of the activity's life.
               val intent = activity?.intent
               val scrollTo = activity?.intent?.getIntExtra("scrollTo", 0)

               // scrollTo 1 to 7 picks a row to scroll to and flash, and the extra is then removed
               // so a later onViewCreated, such as on return from the back stack, does not repeat
               // it. Values 1 to 4 and 6 all scroll to 150 px above footnoteText1 while each
               // flashes a different row; 5 scrolls to rowText2, and 7 scrolls to the bottom of
               // darkModeText.
               if (scrollTo == 1) {
                    binding!!.contentScroll.post{
                         binding!!.contentScroll.smoothScrollTo(0, binding!!.footnoteText1.top - 150)
                    }
                    animateBackgroundColor(binding!!.presetTitle, 0)
                    intent?.removeExtra("scrollTo")
               } else if (scrollTo == 2) {
                    binding!!.contentScroll.post{
                         binding!!.contentScroll.smoothScrollTo(0, binding!!.footnoteText1.top - 150)
                    }
                    animateBackgroundColor(binding!!.endTimeText, 0)
                    intent?.removeExtra("scrollTo")
               } else if (scrollTo == 3) {
                    binding!!.contentScroll.post{
                         binding!!.contentScroll.smoothScrollTo(0, binding!!.footnoteText1.top - 150)
                    }
                    animateBackgroundColor(binding!!.TTSSettingHead, 0)
                    intent?.removeExtra("scrollTo")
               } else if (scrollTo == 4) {
                    binding!!.contentScroll.post{
                         binding!!.contentScroll.smoothScrollTo(0, binding!!.footnoteText1.top - 150)
                    }
                    animateBackgroundColor(binding!!.durationText, 0)
                    intent?.removeExtra("scrollTo")
               } else if (scrollTo == 5) {
                    binding!!.contentScroll.post{
                         binding!!.contentScroll.smoothScrollTo(0, binding!!.rowText2.top - 150)
                    }
                    animateBackgroundColor(binding!!.ttsESMBack, 1)
                    intent?.removeExtra("scrollTo")
               } else if (scrollTo == 6) {
                    binding!!.contentScroll.post{
                         binding!!.contentScroll.smoothScrollTo(0, binding!!.footnoteText1.top - 150)
                    }
                    animateBackgroundColor(binding!!.emAlStopBtnText, 1)
                    intent?.removeExtra("scrollTo")
               } else if (scrollTo == 7) {
                    binding!!.contentScroll.post{
                         binding!!.contentScroll.smoothScrollTo(0, binding!!.darkModeText.bottom)
                    }
                    animateBackgroundColor(binding!!.darkModeText, 1)
                    intent?.removeExtra("scrollTo")
               }

               // Casts the host to SettingsActivity, so this throws ClassCastException in any
               // other activity. While battery optimization still applies, the icon and status
               // show. infoCard stays hidden once its dismiss click has stored
               // closeOptiLinkPressed 1, and thumbImage shows only while warnOptiLinkClicked is 1.
               if (!(activity as SettingsActivity).isBatteryOptimizationIgnored()) {
                    binding!!.iconImage.visibility = View.VISIBLE
                    binding!!.statusText.visibility = View.VISIBLE
                    if (sharedPref.getInt("closeOptiLinkPressed", 0) == 1) {binding!!.infoCard.visibility = View.GONE}
                    else {binding!!.infoCard.visibility = View.VISIBLE}
                    if (sharedPref.getInt("warnOptiLinkClicked", 0) == 1) {binding!!.thumbImage.visibility = View.VISIBLE}
                    else {binding!!.thumbImage.visibility = View.GONE}
               }
               else {
                    binding!!.iconImage.visibility = View.GONE
                    binding!!.statusText.visibility = View.GONE
                    binding!!.infoCard.visibility = View.GONE
               }
               binding!!.hintText.setOnClickListener {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
               }

               // The purchase and trial booleans come from two separate preference files. A
               // purchase wins over a trial, and when neither is set the plain version label is
               // shown.
               val trySuccess = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
               val successBuy = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
               val trialTTSEarphonePremium = sharedPref.getInt("trialTTSEarphone", 0)
               val ttsEarphonePremium = sharedPref.getInt("ttsEarphone", 0)
               val trialDarkModePremium = sharedPref.getInt("trialDarkMode", 0)
               val darkModePremium = sharedPref.getInt("darkMode", 0)
               // Purchased tier: upsell rows and trial notes are hidden. bodyText5 keeps its new
               // badge while update690 in updateItems is below 2, which includes the default 0 for
               // a key never written.
               if (successBuy) {
                    binding!!.versionText.text = "Ver.22.5 PRO"
                    binding!!.noteText1.visibility = View.GONE
                    binding!!.optionText2.visibility = View.GONE

                    binding!!.footnoteText1.visibility = View.GONE
                    binding!!.optionText1.visibility = View.GONE
                    binding!!.optionImage2.visibility = View.GONE

                    binding!!.vibrateText.visibility = View.GONE
                    binding!!.trailText.visibility = View.GONE

                    val newPremium = requireActivity().getSharedPreferences("updateItems", Context.MODE_PRIVATE).getInt("update690", 0)
                    if (newPremium < 2) { binding!!.bodyText5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_24,0,0,0) }
                    else binding!!.bodyText5.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
               }
               else {
                    // Trial and free tiers handle a feature whose trial value is 2 the same way:
                    // its note reads paid_only2, its switch is set unchecked here, and a stored 1
                    // for that feature is written back as 0. The two tiers differ in which upsell
                    // rows they show and in the background of noteText1.
                    if (trySuccess) {
                         binding!!.versionText.text = "Ver.22.5 PRO-Trial"
                         binding!!.footnoteText1.visibility = View.GONE
                         binding!!.optionImage2.visibility = View.GONE
                         binding!!.noteText1.background = ContextCompat.getDrawable(requireActivity(), R.drawable.border_top_bottom_radius)
                         binding!!.optionText1.visibility = View.VISIBLE
                         binding!!.vibrateText.visibility = View.VISIBLE
                         binding!!.trailText.visibility = View.VISIBLE

                         if(trialDarkModePremium == 2) {
                              binding!!.trailText.text = getString(R.string.paid_only2)
                              binding!!.darkModeSwitch.isChecked = false
                              if (darkModePremium == 1) {sharedPref.edit().putInt("darkMode", 0)?.apply()}
                         }

                         if(trialTTSEarphonePremium == 2) {
                              binding!!.vibrateText.text = getString(R.string.paid_only2)
                              binding!!.vibrateSwitch.isChecked = false
                              if (ttsEarphonePremium == 1) {sharedPref.edit().putInt("ttsEarphone", 0)?.apply()}
                         }
                    }
                    else {
                         binding!!.versionText.text = "Ver.22.5"
                         binding!!.noteText1.visibility = View.VISIBLE
                         binding!!.optionText2.visibility = View.VISIBLE
                         binding!!.footnoteText1.visibility = View.VISIBLE
                         binding!!.optionText1.visibility = View.VISIBLE
                         binding!!.optionImage2.visibility = View.VISIBLE
                         binding!!.vibrateText.visibility = View.VISIBLE
                         binding!!.trailText.visibility = View.VISIBLE

                         if(trialDarkModePremium == 2) {
                              binding!!.trailText.text = getString(R.string.paid_only2)
                              binding!!.darkModeSwitch.isChecked = false
                              if (darkModePremium == 1) {sharedPref.edit().putInt("darkMode", 0)?.apply()}
                         }
                         if(trialTTSEarphonePremium == 2) {
                              binding!!.vibrateText.text = getString(R.string.paid_only2)
                              binding!!.vibrateSwitch.isChecked = false
                              if (ttsEarphonePremium == 1) {sharedPref.edit().putInt("ttsEarphone", 0)?.apply()}
                         }
                    }
               }
               val reminderHelper = ReminderHelper()
               // Both upsell entries open the same premium dialog with argument 0.
               binding!!.optionText2.setOnClickListener {
                    ReminderHelper.showPremiumDialog(requireActivity(), 0)
               }
               binding!!.optionImage1.setOnClickListener {
                    ReminderHelper.showPremiumDialog(requireActivity(), 0)
               }

               // startWeek 1 to 7 maps Monday to Sunday; any other value, including null, shows
               // Sunday.
               when(startWeeks) {
                    1 -> binding!!.entryText7.text = getString(R.string.mon)
                    2 -> binding!!.entryText7.text = getString(R.string.tue)
                    3 -> binding!!.entryText7.text = getString(R.string.wed)
                    4 -> binding!!.entryText7.text = getString(R.string.thu)
                    5 -> binding!!.entryText7.text = getString(R.string.fri)
                    6 -> binding!!.entryText7.text = getString(R.string.sat)
                    7 -> binding!!.entryText7.text = getString(R.string.sun)
                    else -> binding!!.entryText7.text = getString(R.string.sun)
               }

               // A null isTime24 shows 24-hour, the same as true.
               if (hour24 == true) {binding!!.entryText3.text = getString(R.string.hour24)}
               else if (hour24 == false) {binding!!.entryText3.text = getString(R.string.hour12)}
               else {binding!!.entryText3.text = getString(R.string.hour24)}

               when(timePickerTypes) {
                    0 -> binding!!.entryText8.text = getString(R.string.analog)
                    1 -> binding!!.entryText8.text = getString(R.string.spinner)
                    else -> binding!!.entryText8.text = getString(R.string.analog)
               }

               // Suffix with the snooze count, which defaults to 6 when defSnTime is null;
               // defSnTime 3 gives x3.
               val defSnoozesTime = if(defSnTime != null) " x$defSnTime" else " x6"

               // 5, 15, 30 and 60 minutes have fixed texts, and 0 or null shows off. Other values
               // read in minutes unless they are whole hours: 90 reads every 90 min x3 (90 % 60 =
               // 30), 120 reads every 2 h x3, and 45 stays in minutes because it is under 60. The
               // !! is reached only after null has been matched above.
               binding!!.entryText12.text = when(defSnoo) {
                    0 -> getString(R.string.off_switch)
                    5 -> getString(R.string.snooze5m) + defSnoozesTime
                    15 -> getString(R.string.snooze15m) + defSnoozesTime
                    30 -> getString(R.string.snooze30m) + defSnoozesTime
                    60 -> getString(R.string.snooze1h) + defSnoozesTime
                    null -> getString(R.string.off_switch)
                    else -> if (defSnoo!! < 60 || defSnoo%60 > 0) {getString(R.string.every) + " " + defSnoo + " " + getString(R.string.min) + defSnoozesTime}
                    else {getString(R.string.every) + " " + defSnoo/60 + " " + getString(R.string.h) + defSnoozesTime}
               }

               // defRep is a repeat code. Codes 0 to 10, 12 to 19 and 21 pick fixed texts. Codes
               // 32 to 35 join defRepNum with a day, week, month or year unit, so 33 with
               // defRepNum 2 reads every 2 weeks. Any other code, such as 11, 20 or null, shows
               // off.
               binding!!.entryText9.text = when(defRep) {
                    0 -> getString(R.string.off_switch)
                    1 -> getString(R.string.everyday)
                    2 -> getString(R.string.rep_every_weekday)
                    3 -> getString(R.string.everyweek_on_same)
                    4 -> getString(R.string.everymonth_on_same)
                    5 -> getString(R.string.everyyear_on_same)
                    6 -> getString(R.string.every1) + " " + getString(R.string.specific_day)
                    7 -> getString(R.string.every2) + " " + getString(R.string.specific_day)
                    8 -> getString(R.string.every3) + " " + getString(R.string.specific_day)
                    9 -> getString(R.string.every4) + " " + getString(R.string.specific_day)
                    10 -> getString(R.string.every2week_on_same)
                    12 -> getString(R.string.every2days)
                    13 -> getString(R.string.every3days)
                    14 -> getString(R.string.every4days)
                    15 -> getString(R.string.every5days)
                    16 -> getString(R.string.every6days)
                    17 -> getString(R.string.every2months)
                    18 -> getString(R.string.every3months)
                    19 -> getString(R.string.every6months)
                    21 -> getString(R.string.every_3w)
                    32 -> "${getString(R.string.every)} ${defRepNum.toString()} ${getString(R.string.every_days)}"
                    33 -> "${getString(R.string.every)} ${defRepNum.toString()} ${getString(R.string.every_weeks)}"
                    34 -> "${getString(R.string.every)} ${defRepNum.toString()} ${getString(R.string.every_months)}"
                    35 -> "${getString(R.string.every)} ${defRepNum.toString()} ${getString(R.string.every_years)}"
                    else -> getString(R.string.off_switch)
               }

               // Only presence is shown: any non-blank defAdv reads on, and null or blank reads
               // off.
               if (defAdv.isNullOrBlank()) {binding!!.entryText4.text = getString(R.string.off_switch)}
               else {binding!!.entryText4.text = getString(R.string.on_switch)}

               // Today's date is formatted in the fixed pattern yyyy-MM-dd EEE with the US locale.
               // Format 1 shows it unchanged, and every other value, null included, passes it
               // through formatDate.
               val currentDate = LocalDate.now()
               val currentDateString = currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
               if (dateFormats != 1) {binding!!.entryText6.text = formatDate(requireActivity(), dateFormats, currentDateString)}
               else {binding!!.entryText6.text = currentDateString}

               // userAlertType 0, 1 and 2 map to notification, alarm and text-to-speech; anything
               // else shows notification.
               when(userAlertType) {
                    0 -> binding!!.entryText5.text = getString(R.string.notification)
                    1 -> binding!!.entryText5.text = getString(R.string.alarm)
                    2 -> binding!!.entryText5.text = getString(R.string.text_speech)
                    else -> binding!!.entryText5.text = getString(R.string.notification)
               }

               // Ring length in seconds: 5, 10, 30, 60 and 180 have texts, and any other value
               // shows 5 seconds.
               when(userRingLength) {
                    5 -> binding!!.entryText10.text = getString(R.string.sec5s)
                    10 -> binding!!.entryText10.text = getString(R.string.sec10s)
                    30 -> binding!!.entryText10.text = getString(R.string.sec30s)
                    60 -> binding!!.entryText10.text = getString(R.string.sec60s)
                    180 -> binding!!.entryText10.text = getString(R.string.sec180s)
                    else -> binding!!.entryText10.text = getString(R.string.sec5s)
               }

               // 9999 marks an unset volume. The row then shows half of the alarm stream's
               // maximum, rounded down by integer division, so a maximum of 7 shows 3. The TTS
               // volume below uses the same sentinel and the same alarm-stream maximum.
               val ringVolEvenSilent = sharedPref.getInt("ringVolevenSilent", 9999)
               if (ringVolEvenSilent == 9999) {
                    val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                    val halfVolume = maxVolume /2
                    binding!!.rowText2.text = halfVolume.toString()
               }
               else {binding!!.rowText2.text = ringVolEvenSilent.toString()}
               val ttsVolumePre = sharedPref.getInt("ttsVolume", 9999)
               if (ttsVolumePre == 9999) {
                    val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                    val halfVolume = maxVolume /2
                    binding!!.tailText1.text = halfVolume.toString()
               }
               else {binding!!.tailText1.text = ttsVolumePre.toString()}

               // Checked states here and below are set before their listeners are attached further
               // down. An OnCheckedChangeListener fires whenever isChecked changes, so attaching a
               // listener first would run it during setup as if the user had toggled the switch.
               binding!!.lockSwitch.isChecked = vibeOnOff == 1
               // The picker callback in intentLauncher writes melName; Default is shown both when
               // nothing has been stored and when the picker could not name the tone.
               val melName = sharedPref.getString("melName", "Default")
               // Titles of 11 or more characters are cut to their first 10, so a 12-character name
               // shows 10 characters and a 10-character name shows whole.
               melName?.apply {
                    if (this.length >= 11) binding!!.summaryText.text = this.substring(0,10)
                    else binding!!.summaryText.text = this
               }

               val min = getString(R.string.set_min)
               val hour = getString(R.string.set_hour)
               var defSetTimeValue = defSetTime
               var currentUnit = min

               // A null default reads as 0 minutes. Only whole hours switch the unit: 120 becomes
               // 2 with the hour text, 90 stays 90 minutes, and 0 stays minutes because it is
               // under 60.
               if (defSetTimeValue == null) {defSetTimeValue = 0}
               else if (defSetTimeValue >= 60 && defSetTimeValue % 60 == 0) {
                    defSetTimeValue /= 60
                    currentUnit = hour
               }
               val defSettimeText = getString(R.string.current) + defSetTimeValue + currentUnit
               binding!!.entryText11.text = defSettimeText

               // fadeinDone is reset to 0 before the close action runs.
               binding!!.closeButton.setOnClickListener {
                    sharedPref.edit().putInt("fadeinDone", 0).apply()
                    SettingsClickListener4(this, sharedPref).onClick(it)
               }
               // Each row passes this fragment and an integer code to a listener class, and that
               // class decides what the code does. repeatText, further down, reuses
               // SettingsAlertClickListener code 1 just as tailText3 does.
               binding!!.tailText4.setOnClickListener(SettingsClickListener3(this, 16))
               binding!!.rowText1.setOnClickListener(SettingsAlertClickListener(this, 19))
               binding!!.rightLayout.setOnClickListener(SettingsClickListener3(this, 17))
               binding!!.entryText13.setOnClickListener(SettingsClickListener3(this, 0))
               binding!!.rootLayout.setOnClickListener(SettingsAlertClickListener(this, 0))
               binding!!.rowText4.setOnClickListener(SettingsClickListener3(this, 1))
               // infoText is the backup row (id backup3).
               binding!!.infoText.setOnClickListener(SettingsClickListener3(this, 2))
               binding!!.tailText3.setOnClickListener(SettingsAlertClickListener(this, 1))
               binding!!.noteText2.setOnClickListener(SettingsAlertClickListener(this, 2))
               binding!!.entryText2.setOnClickListener(SettingsClickListener3(this, 10))
               binding!!.rowText10.setOnClickListener(SettingsAlertClickListener(this, 3))
               binding!!.valueText.setOnClickListener(SettingsClickListener3(this, 3))
               binding!!.bottomLayout.setOnClickListener(SettingsAlertClickListener(this, 4))
               binding!!.rowText9.setOnClickListener(SettingsAlertClickListener(this, 5))
               // Opens the edit screen in settingsFrame through showFragment, so Back returns
               // here.
               binding!!.captionText.setOnClickListener {showFragment(EditSettingsFragment())}
               // The dismissal is stored so the battery check near the top keeps infoCard hidden
               // on later visits.
               binding!!.infoCard.setOnClickListener {
                    sharedPref.edit().putInt("closeOptiLinkPressed", 1).apply()
                    binding!!.infoCard.visibility = View.GONE
               }
               // Storing 0 makes the battery check near the top hide thumbImage on later visits as
               // well.
               binding!!.thumbImage.setOnClickListener {
                    sharedPref.edit().putInt("warnOptiLinkClicked", 0).apply()
                    binding!!.thumbImage.visibility = View.GONE
               }
               binding!!.leadText.setOnClickListener(SettingsAlertClickListener(this, 6))
               binding!!.entryText1.setOnClickListener(SettingsAlertClickListener(this, 18))
               binding!!.noteText1.setOnClickListener(SettingsClickListener3(this, 5))
               binding!!.bodyText6.setOnClickListener(SettingsAlertClickListener(this, 8))
               binding!!.footnoteText1.setOnClickListener(SettingsClickListener3(this, 6))
               binding!!.tailText2.setOnClickListener(SettingsClickListener3(this, 7))
               binding!!.rowText6.setOnClickListener(SettingsAlertClickListener(this, 9))
               binding!!.rowText5.setOnClickListener(SettingsClickListener3(this, 8))
               binding!!.rowText3.setOnClickListener(SettingsAlertClickListener(this, 10))
               binding!!.rowText8.setOnClickListener(SettingsClickListener3(this, 9))
               binding!!.rowText7.setOnClickListener(SettingsAlertClickListener(this, 11))
               binding!!.bodyText1.setOnClickListener(SettingsAlertClickListener(this, 12))
               binding!!.optionText1.setOnClickListener(SettingsAlertClickListener(this, 7))
               binding!!.helpText2.setOnClickListener(SettingsAlertClickListener(this, 13))
               binding!!.bodyText5.setOnClickListener(SettingsAlertClickListener(this, 14))
               binding!!.footnoteText2.setOnClickListener(SettingsClickListener3(this, 11))
               binding!!.detailText.setOnClickListener(SettingsClickListener3(this, 14))
               binding!!.saveButton.setOnClickListener(SettingsClickListener3(this, 15))
               // Here ThemeToggleListener receives the dark-mode trial state, the purchase flag
               // and the stored darkMode value. For vibrateSwitch below, it is built with the
               // fragment first and the earphone-TTS values instead.
               binding!!.darkModeSwitch.isChecked = darkModePremium == 1
               binding!!.darkModeSwitch.setOnCheckedChangeListener(ThemeToggleListener(trialDarkModePremium,
                    successBuy, sharedPref, this, darkModePremium))
               binding!!.lockSwitch.setOnCheckedChangeListener(SettingsSwitchListener(this, sharedPref, 0))
               // Each of these three buttons stores its returnFrom flag before delegating, so the
               // flag is already in the preferences while the listener's action runs.
               binding!!.testButton.setOnClickListener {
                    // Each channel button (vibeNotiBtn2, cSoonSettings, ttsSettings) opens its
                    // channel's system page over the settings.
                    sharedPref.edit().putBoolean("returnFromTest", true).apply()
                    SettingsClickListener3(this, 12).onClick(it)
               }
               binding!!.actionButton.setOnClickListener {
                    sharedPref.edit().putBoolean("returnFromAction", true).apply()
                    SettingsAlertClickListener(this, 16).onClick(it)
               }
               binding!!.ringtoneButton.setOnClickListener {
                    sharedPref.edit().putBoolean("returnFromRingtone", true).apply()
                    SettingsAlertClickListener(this, 17).onClick(it)
               }
               binding!!.helpText1.setOnClickListener(SettingsClickListener3(this, 13))
               binding!!.startTimeText.setOnClickListener(SettingsAlertClickListener(this, 15))
               // With defaults of 0, every silent-mode and do-not-disturb option reads as off
               // until it is stored.
               val isRingEnabledEvenSilent = sharedPref.getInt("ringOnSilent", 0)
               val isAlarmDND = sharedPref.getInt("muteAlarmDND", 0)
               val isNotifyDND = sharedPref.getInt("muteNotifyDND", 0)
               val isTTSEnabledEvenSilent = sharedPref.getInt("ttsSpeaksOnSilent", 0)
               val isTTSDND = sharedPref.getInt("muteTTSDND", 0)

               // rowSwitch1 and its label show only while ring-on-silent is 1. reminderSwitch is
               // only ever set checked here; otherwise it keeps the state from the layout.
               if (isRingEnabledEvenSilent == 1) {
                    binding!!.reminderSwitch.isChecked = true
                    binding!!.dayLabelText.visibility = View.VISIBLE
                    binding!!.rowSwitch1.visibility = View.VISIBLE
               }
               else {
                    binding!!.dayLabelText.visibility = View.GONE
                    binding!!.rowSwitch1.visibility = View.GONE
               }
               // The three DND switches mirror muteAlarmDND, muteNotifyDND and muteTTSDND being 1,
               // whether or not their rows are visible.
               binding!!.rowSwitch1.isChecked = isAlarmDND == 1
               binding!!.rowSwitch2.isChecked = isNotifyDND == 1
               binding!!.soundSwitch.isChecked = isTTSDND == 1

               // Same pattern for speech on silent: soundSwitch and repeatValueText appear only
               // when ttsSpeaksOnSilent is 1.
               if (isTTSEnabledEvenSilent == 1) {
                    binding!!.ringtoneSwitch.isChecked = true
                    binding!!.repeatValueText.visibility = View.VISIBLE
                    binding!!.soundSwitch.visibility = View.VISIBLE
               }
               else {
                    binding!!.repeatValueText.visibility = View.GONE
                    binding!!.soundSwitch.visibility = View.GONE
               }
               if (ttsEarphonePremium == 1) {binding!!.vibrateSwitch.isChecked = true}
               else {binding!!.vibrateSwitch.isChecked = false}

               // SettingsSwitchListener is built as (preferences, fragment) for reminderSwitch and
               // as (fragment, preferences, code) for lockSwitch and rowSwitch1.
               binding!!.reminderSwitch.setOnCheckedChangeListener(SettingsSwitchListener(sharedPref, this))
               binding!!.ringtoneSwitch.setOnCheckedChangeListener(SettingsToggleListener(sharedPref, this, 2))
               binding!!.soundSwitch.setOnCheckedChangeListener(PrefToggleListener(sharedPref, 6))
               // This listener receives the earphone trial state and the ttsEarphone value as read
               // near the top, before any write-back to 0.
               binding!!.vibrateSwitch.setOnCheckedChangeListener(ThemeToggleListener(this, trialTTSEarphonePremium,
                    successBuy, sharedPref, ttsEarphonePremium))
               binding!!.rowSwitch1.setOnCheckedChangeListener(SettingsSwitchListener(this, sharedPref, 2))
               binding!!.rowSwitch2.setOnCheckedChangeListener(PreferenceToggleListener2(sharedPref, 5))

               // Sets the initial overlay state; onResume refreshes it only after a launcher
               // result.
               if (Settings.canDrawOverlays(requireActivity())) {binding!!.timeText.text = getString(R.string.on_switch)}
               else {binding!!.timeText.text = getString(R.string.off_switch)}

               // Each click reads warnVerifyOptiClicked afresh from the preferences.
               binding!!.leftLayout.setOnClickListener {
                    if (sharedPref.getInt("warnVerifyOptiClicked", 0) == 1) {
                         // Runs only once warnVerifyOptiClicked has been set to 1.
                         // The overlay permission page; its return refreshes the overlay state in onResume.
                         intentLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName)))

                         // Installed from this branch, the long click scrolls to 200 px above
                         // rowText7 after the current frame and stores warnVerifyOptiClicked 1;
                         // returning true consumes the long click.
                         binding!!.versionText.setOnLongClickListener {
                              binding!!.root.post{
                                   binding!!.contentScroll.smoothScrollTo(0, binding!!.rowText7.top - 200)
                                   sharedPref.edit().putInt("warnVerifyOptiClicked", 1).apply()
                              }
                              true
                         }
                    }
               }

               binding!!.repeatText.setOnClickListener(SettingsAlertClickListener(this, 1))

               // The language name is shortened to fit the row. It keeps the text before the first
               // space, so 'ab cd' shows 'ab'; a name without a space keeps its first 7
               // characters, so 'Portuguese' shows 'Portugu'. A name that starts with a space
               // shows empty.
               val languageText = sharedPref.getString("radioLangName", "")
               if(languageText != null) {
                    if(languageText.contains(" ")) {
                         binding!!.repeatText.text = languageText.substring(0, languageText.indexOf(" "))
                    }
                    else if (languageText.length > 7) {binding!!.repeatText.text = languageText.substring(0, 7)}
                    else {binding!!.repeatText.text = languageText}
               }
          }
     }
}
