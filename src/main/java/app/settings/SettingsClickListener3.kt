/*
 * Maps a fixed index to the action that runs when a settings row is tapped, using the host
 * fragment and index given at construction. Most entries open a new screen through
 * fragment.showFragment. Others start the billing activity, open the store listing or a help page,
 * or create a notification channel and open its system settings page. The language entry depends
 * on the platform: from Android 13 it opens the system per-app language page, and before that an
 * in-app screen. Unmatched indexes open SettingsFragment2.
 */
package app.settings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.SettingsMainFragment
import com.daltedex.reminderflex.activity.BillingActivity
import java.util.Locale

class SettingsClickListener3(val fragment: SettingsMainFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.showFragment(SettingTimepicktypeFragment())
            1 -> fragment.showFragment(AlertTypeSettingFragment())
            // Indexes 2 and 4 both open SettingBackupFragment.
            2 -> fragment.showFragment(SettingBackupFragment())
            3 -> fragment.showFragment(RepairFragment())
            4 -> fragment.showFragment(SettingBackupFragment())
            // Starts a separate activity instead of swapping a screen inside the host.
            5 -> fragment.startActivity(Intent(fragment.requireContext(), BillingActivity::class.java))
            6 -> fragment.showFragment(SettingTryproFragment())
            7 -> fragment.showFragment(SettingVolumeTtsFragment())
            8 -> fragment.showFragment(SettingRepeat2Fragment())
            9 -> fragment.showFragment(SettingTitlememoFragment())
            10 -> fragment.showFragment(SuperPreciseModeFragment())
            11 -> {
                // The market: scheme is tried first; if no app handles it, startActivity throws
                // ActivityNotFoundException and the same listing opens as an https link instead.
                try {
                    run {
                        val webLink =
                            Uri.parse("market://details?id=com.daltedex.reminderflex")
                        val i = Intent(Intent.ACTION_VIEW, webLink)
                        fragment.startActivity(i)
                    }
                } catch (e: ActivityNotFoundException) {
                    val webLink =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.daltedex.reminderflex")
                    val i = Intent(Intent.ACTION_VIEW, webLink)
                    fragment.startActivity(i)
                }
            }
            12 -> {
                val mNotificationManager =
                    fragment.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel = NotificationChannel("primary_notification_channel2", fragment.activity?.getString(
                    R.string.main_alerts), NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.description = fragment.activity?.getString(R.string.basic_notify)
                mNotificationManager.createNotificationChannel(notificationChannel)
                val i = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, "primary_notification_channel2")
                fragment.startActivity(i)
            }
            // ACTION_APP_LOCALE_SETTINGS exists only from API 33 (TIRAMISU), so older versions
            // fall back to LanguageSettingsFragment.
            13 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                run {
                    val i = Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
                        .setData(Uri.fromParts("package", fragment.context?.packageName, null))
                    fragment.startActivity(i)
                }
            } else {
                fragment.showFragment(LanguageSettingsFragment())
            }
            14 -> fragment.showFragment(SettingVolumeFragment())
            15 -> {
                // A Japanese default locale gets its own help page; apart from the address, both
                // branches behave the same.
                if (Locale.getDefault().language == "ja") {
                    try {
                        val webLink = Uri.parse(
                            "https://vendor.example/ja/reminder-flex-qa"
                        )
                        val i = Intent(Intent.ACTION_VIEW, webLink)
                        fragment.startActivity(i)
                    } catch (e: Exception) {
                        Toast.makeText(
                            fragment.activity,
                            fragment.getString(R.string.couldnt_open),
                            Toast.LENGTH_LONG
                        ).show()
                        val clipboard =
                            fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        val clip = ClipData.newPlainText(
                            "url",
                            "https://vendor.example/ja/reminder-flex-qa"
                        )
                        clipboard?.setPrimaryClip(clip)
                    }
                } else {
                    try {
                        val webLink2 = Uri.parse(
                            "https://vendor.example/reminder-flex-qa"
                        )
                        val i2 = Intent(Intent.ACTION_VIEW, webLink2)
                        fragment.startActivity(i2)
                    } catch (e: Exception) {
                        // Same fallback as the Japanese branch: a toast, then the address is
                        // copied to the clipboard.
                        Toast.makeText(
                            fragment.activity,
                            fragment.getString(R.string.couldnt_open),
                            Toast.LENGTH_LONG
                        ).show()
                        val clipboard2 =
                            fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        val clip2 = ClipData.newPlainText(
                            "url",
                            "https://vendor.example/reminder-flex-qa"
                        )
                        clipboard2?.setPrimaryClip(clip2)
                    }
                }
            }
            // Every index not matched above, including negatives, falls to the else branch.
            16 -> fragment.showFragment(NewsInfoFragment())
            else -> fragment.showFragment(SettingsFragment2())
        }
    }
}
