/*
 * Maps a fixed index to the action that runs when a settings row is tapped. Each listener holds
 * the host SettingsMainFragment and an index, and onClick switches on that index. Depending on the
 * index, it passes a new screen to fragment.showFragment, launches the ringtone picker through
 * fragment.intentLauncher, creates a notification channel and opens its system settings page, or
 * starts a share chooser. Any index outside 0 to 18 falls through to SettingWeekFragment.
 */
package app.settings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.provider.Settings
import android.view.View
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.SettingsMainFragment

/**
 * index is read on every click, so each row's action is fixed when its listener is constructed.
 */
class SettingsAlertClickListener(val fragment: SettingsMainFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each screen branch creates a new fragment instance on every click.
        when (index) {
            0 -> fragment.showFragment(SettingDateformatFragment())
            1 -> fragment.showFragment(TtsLanguageFragment())
            2 -> fragment.showFragment(AlarmDurationFragment())
            3 -> fragment.showFragment(SettingDeleteAllFragment())
            4 -> fragment.showFragment(AlertPermissionFragment())
            5 -> fragment.showFragment(SettingsPretitleFragment())
            6 -> fragment.showFragment(SettingContactFragment())
            7 -> fragment.showFragment(SettingHowto2Fragment())
            8 -> fragment.showFragment(SettingRecoverProFragment())
            9 -> fragment.showFragment(SettingSnoozeFragment())
            10 -> fragment.showFragment(SettingAdvFragment())
            11 -> fragment.showFragment(SetTimeFragment())
            12 -> fragment.showFragment(OtherPresetsFragment())
            13 -> fragment.showFragment(SettingOnetapSnoozeFragment())
            14 -> fragment.showFragment(SettingPubholiRemFragment())
            15 -> {
                // The picker lists every ringtone type and offers a default entry but no silent
                // one.
                val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                    putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select alarm tone:")
                    putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                    putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                    putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL)
                }

                fragment.intentLauncher.launch(intent)
            }
            16 -> {
                // This cast throws if activity is null, because a null result cannot be cast to
                // the non-null NotificationManager type.
                val mNotificationManager =
                    fragment.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Registering an id that already exists updates its name and description rather
                // than adding a second channel, so doing this on each tap ensures the channel
                // exists before its settings page opens.
                val notificationChannel = NotificationChannel("soon_notify_channel", fragment.activity?.getString(
                    R.string.pre_rep), NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.description = fragment.activity?.getString(R.string.pre_rep)
                mNotificationManager.createNotificationChannel(notificationChannel)
                // The package and channel id extras choose which app's channel page opens, and the
                // id must match the one registered just above.
                val i = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, "soon_notify_channel")
                fragment.startActivity(i)
            }
            17 -> {
                val mNotificationManager =
                    fragment.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Follows the same steps as index 16, for a separate channel that also has lights
                // enabled.
                val ttsChannel = NotificationChannel("text_to_speech_channel8",
                    fragment.getString(R.string.text_speech),
                    NotificationManager.IMPORTANCE_HIGH)
                ttsChannel.enableLights(true)
                mNotificationManager.createNotificationChannel(ttsChannel)
                val i = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, "text_to_speech_channel8")
                fragment.startActivity(i)
            }
            18 -> {
                // Shares a fixed subject and link as plain text through a system chooser, so the
                // user picks the target app.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Reminder FLEX")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.daltedex.reminderflex")
                val shareIntent = Intent.createChooser(sharingIntent, "Share via")
                fragment.startActivity(shareIntent)}
            else -> fragment.showFragment(SettingWeekFragment())
        }
    }
}
