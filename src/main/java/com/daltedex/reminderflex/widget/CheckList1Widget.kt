/*
 * Draws a reminder checklist home-screen widget and keeps it refreshed once a day. onReceive
 * schedules an alarm for 00:00:20 tomorrow on every broadcast it gets. For update broadcasts it
 * saves a tap on the trial notice, then calls onUpdate and tells the list to reload. onUpdate
 * applies the saved language and chooses between two looks: a locked view that sends every tap to
 * BillingActivity, or the working list with its add button and trial notice. The first update
 * after onEnabled starts a 10-day TrialPremiumWork timer and records the trial state in the
 * "PREFERENCE" file.
 */
package com.daltedex.reminderflex.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.preference.PreferenceManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.BillingActivity
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.activity.SetReminderActivity
import com.daltedex.reminderflex.receiver.TrialPremiumWork

import widgetutil.WidgetAlarmHelper

import java.time.LocalTime
import java.util.Locale
import java.util.concurrent.TimeUnit

class CheckList1Widget : AppWidgetProvider() {

    companion object {

        /**
         * Targets this provider by component, and sends the same widgetUpdatePoint 1 as the daily
         * alarm, so the app can force a redraw the same way.
         */
        @JvmStatic
        fun sendUpdateBroadcast(context: Context) {
            val intent = Intent("android.appwidget.action.APPWIDGET_UPDATE")
                .putExtra("widgetUpdatePoint", 1)
                .setComponent(ComponentName(context, CheckList1Widget::class.java))
                .setPackage("com.daltedex.reminderflex")
            context.sendBroadcast(intent)
        }
    }

    /**
     * onReceive copies this from preferences just before it calls onUpdate. 0 means the free-trial
     * notice may be shown.
     */
    var premiumWarnClosedValue = 0

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Every removed instance id goes to WidgetAlarmHelper.
        for (appWidgetId in appWidgetIds) {
            WidgetAlarmHelper.onWidgetDeleted(context, appWidgetId)
        }
    }

    /**
     * Runs when the first instance is placed. It reopens the trial notice and sets
     * listWidgetHasBeenActivated, which onUpdate needs before it will start the trial timer.
     */
    override fun onEnabled(context: Context) {

        val appPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        //premiumWarnClosed is the flag for showing or not what free trial rest of days.
        appPrefs.edit().putInt("premiumWarnClosed", 0).apply()
        appPrefs.edit().putInt("listWidgetHasBeenActivated",1).apply()

        val sharedPrefs = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        // The default of 663 means a missing VersionCode never passes the check below. Only a
        // stored code under 663 does.
        val vrCodeInstalled = sharedPrefs.getInt("VersionCode", 663)
        val back0ForInstalledBeforeVr663 = appPrefs.getInt("back0ForInstalledBeforeVr663", 0)

        // A one-time reset of the trial mode to 0, so installs from before 663 get a fresh trial.
        // The back0 flag stops later enables from resetting it again.
        if(vrCodeInstalled<663 && back0ForInstalledBeforeVr663==0){
            appPrefs.edit().putInt("back0ForInstalledBeforeVr663",1).apply()
            sharedPrefs.edit().putInt("trialCheckList1Widget",0).apply()
        }
    }

    override fun onDisabled(context: Context) {}


    override fun onReceive(context: Context, intent: Intent) {

        // Schedules the next widget refresh for 00:00:20 tomorrow.
        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun onReceiveO24(context: Context, intent: Intent) {

            // The date is formatted and then cut into parts. Calendar months start at zero, so
            // month digits "03" become Calendar.MONTH 2.
            val dateFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm", java.util.Locale.US)
            val datePlus1day = java.time.LocalDateTime.now().plusDays(1)
            val dateString = datePlus1day.format(dateFormatter)
            val nextUpdateYear = dateString.substring(0, 4).toInt()
            val nextUpdateMonth = dateString.substring(4, 6).toInt() - 1
            val nextUpdateDay = dateString.substring(6, 8).toInt()

            val nextUpdateCalendar = java.util.Calendar.getInstance()
            // Starts from the current instant so the time zone and other fields are current. Only
            // the date and time of day are overwritten.
            nextUpdateCalendar.timeInMillis = System.currentTimeMillis()
            nextUpdateCalendar.set(java.util.Calendar.YEAR, nextUpdateYear)
            nextUpdateCalendar.set(java.util.Calendar.MONTH, nextUpdateMonth)
            nextUpdateCalendar.set(java.util.Calendar.DAY_OF_MONTH, nextUpdateDay)
            nextUpdateCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
            nextUpdateCalendar.set(java.util.Calendar.MINUTE, 0)
            nextUpdateCalendar.set(java.util.Calendar.SECOND, 20)
            nextUpdateCalendar.set(java.util.Calendar.MILLISECOND, 0)

            // Epoch millis for 00:00:20 on the next day, whatever the variable's name says.
            val timeAt2000 = nextUpdateCalendar.timeInMillis

            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent("android.appwidget.action.APPWIDGET_UPDATE")
                .putExtra("widgetUpdatePoint", 1)
                .setComponent(ComponentName(context, CheckList1Widget::class.java))

            // Request code 9 with FLAG_UPDATE_CURRENT replaces the pending alarm on each call.
            // Only one daily refresh is ever queued.
            val flagAtom = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            val alarmPendingIntent = PendingIntent.getBroadcast(
                context, 9, alarmIntent,
                flagAtom
            )

            // On Android 12 and later, an exact alarm is used only while canScheduleExactAlarms
            // allows it. Otherwise, and on any IllegalStateException, the inexact set is used at
            // the same time.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmMgr.canScheduleExactAlarms()) {
                        alarmMgr.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            timeAt2000,
                            alarmPendingIntent
                        )
                    } else {
                        alarmMgr.set(
                            AlarmManager.RTC_WAKEUP,
                            timeAt2000,
                            alarmPendingIntent
                        )
                    }
                } else {
                    alarmMgr.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        timeAt2000,
                        alarmPendingIntent
                    )
                }
            } catch (e: IllegalStateException) {
                alarmMgr.set(
                    AlarmManager.RTC_WAKEUP,
                    timeAt2000,
                    alarmPendingIntent
                )
            }
        }

        // Scheduling runs for every broadcast, whatever its action, and before the action check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            onReceiveO24(context, intent)
        }

        // 0 when absent, 1 from sendUpdateBroadcast or the daily alarm, 2 from a tap on the trial
        // notice.
        val widgetUpdatePoint = intent.getIntExtra("widgetUpdatePoint", 0)

        if (intent.action == "android.appwidget.action.APPWIDGET_UPDATE") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val thisWidget = ComponentName(context, CheckList1Widget::class.java)

            val appPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            // 2 comes from tapping the trial notice, which closes it
            if(widgetUpdatePoint==2)
                appPrefs.edit().putInt("premiumWarnClosed", 1).apply()

            // Must be read before onUpdate below, which decides from this field whether to show
            // the notice.
            premiumWarnClosedValue = appPrefs.getInt("premiumWarnClosed", 0)

            val ids = appWidgetManager.getAppWidgetIds(android.content.ComponentName(context, CheckList1Widget::class.java))
            onUpdate(context, appWidgetManager, ids)

            // Makes the list adapter, backed by CheckListViewService, reload its rows for every
            // instance.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.widgetListView)

        }

        try {
            // LocalTime.toString always begins with HH:mm. The "alarmed" broadcast goes out only
            // when this receive falls in minute 00:00, as the 00:00:20 alarm does if it is
            // delivered on time.
            val timeHHmm = LocalTime.now().toString().substring(0,5)
            if(timeHHmm == "00:00"){
                val intent1 = Intent("com.daltedex.reminderflex.action.alarmed")
                intent1.`package` = "com.daltedex.reminderflex"
                context.sendBroadcast(intent1)
            }
        }catch(_: Exception){}

        super.onReceive(context, intent)
    }


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        val appPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The saved "lang" and "country" override the device locale. The process default and a
        // configuration context are both switched, so getString calls below return that language.
        val currentLanguage = Locale.getDefault().getLanguage()
        val currentCountry = Locale.getDefault().country
        val selectedLanguage = appPrefs.getString("lang", currentLanguage).toString()
        val selectedCountry = appPrefs.getString("country", currentCountry)

        val locale = if (selectedCountry!=null)
            Locale(selectedLanguage, selectedCountry)
        else
            Locale(selectedLanguage)

        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        val contextUpdated = context.createConfigurationContext(config)

        val nowLocale = Locale.getDefault().getLanguage()


        // A single RemoteViews is filled once and pushed to every instance id.
        val views = RemoteViews(contextUpdated.packageName, R.layout.check_list1_widget)

        val sPref = contextUpdated.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val premium = sPref.getBoolean("bxepx53sder", false)

        val sharedPrefs: SharedPreferences? = contextUpdated.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

        // Trial mode values: 0 means the trial has not started, 1 means the trial is running, and
        // any other non-zero value locks the widget unless premium is true.
        val widgetMode = sharedPrefs?.getInt("trialCheckList1Widget", 0)
        val widgetModeIsNotUpdated0 = (widgetMode != 0)
        val widgetModeIs1Trial = (widgetMode == 1)

        // Locked view: the list is hidden. The add button, the notice and the outer layout all
        // open BillingActivity through request code 4.
        if(widgetModeIsNotUpdated0 && !widgetModeIs1Trial && !premium) {
            for (widgetId in appWidgetIds) {
                views.setViewVisibility(R.id.premFeatForCLW1, View.VISIBLE)
                val strPaidOnly = contextUpdated.getString(R.string.paid_only2) + " " + contextUpdated.getString(R.string.paid_only3) + "\n(➡" + contextUpdated.getString(R.string.paid_only4) + ")"
                views.setTextViewText(R.id.premFeatForCLW1, strPaidOnly)

                val intent = Intent(contextUpdated, BillingActivity::class.java)
                val flagOne = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                val pendingIntent = PendingIntent.getActivity(contextUpdated, 4, intent, flagOne)
                views.setViewVisibility(R.id.widgetListView, View.GONE)
                views.setOnClickPendingIntent(R.id.plusButtonL1W, pendingIntent)
                views.setOnClickPendingIntent(R.id.premFeatForCLW1, pendingIntent)
                views.setOnClickPendingIntent(R.id.outerLinearForCLW1, pendingIntent)
                appWidgetManager.updateAppWidget(widgetId, views)
            }
        } else {

            // On Android 11 and later only REORDER_TO_FRONT is set. Older versions also add
            // SINGLE_TOP and CLEAR_TOP.
            fun addToSPInt(intent: Intent): Intent {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                else
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }

            for (widgetId in appWidgetIds) {
                views.setViewVisibility(R.id.widgetListView, View.VISIBLE)

                // FLAG_MUTABLE is added only on Android 12 and later. Every other version gets
                // FLAG_UPDATE_CURRENT alone.
                val flagOne = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else if (Build.VERSION.SDK_INT == 30) {
                    PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }

                views.setOnClickPendingIntent(R.id.plusButtonL1W,
                    PendingIntent.getActivity(contextUpdated, 2, addToSPInt(Intent(contextUpdated, SetReminderActivity::class.java)), flagOne))
                val intentService = Intent(contextUpdated, CheckListViewService::class.java)
                views.setRemoteAdapter(R.id.widgetListView, intentService)

                // The notice shows only for non-premium users who have not closed it.
                if (!premium && premiumWarnClosedValue == 0) {
                    views.setViewVisibility(R.id.premFeatForCLW1, View.VISIBLE)


                    val strFreeDays = contextUpdated.getString(R.string.free_10days)
                    val strClose = contextUpdated.getString(R.string.close)

                    views.setTextViewText(R.id.premFeatForCLW1, strFreeDays + "(" + strClose + ")")
                } else {
                    views.setViewVisibility(R.id.premFeatForCLW1, View.GONE)
                }

                val pi = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    PendingIntent.getActivity(contextUpdated, 0, Intent(contextUpdated, MainActivity::class.java), PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                }else{
                    PendingIntent.getActivity(contextUpdated, 0, Intent(contextUpdated, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
                }

                // Taps on list rows use this MainActivity template, and the adapter's fill-in
                // intents are merged into it.
                views.setPendingIntentTemplate(R.id.widgetListView, pi)

                // A tap on the notice sends widgetUpdatePoint 2 back to this provider. onReceive
                // then stores premiumWarnClosed as 1 and redraws with the notice hidden.
                val intentToAPPWUpdate = Intent("android.appwidget.action.APPWIDGET_UPDATE").putExtra("widgetUpdatePoint",2)
                        .setComponent(ComponentName(contextUpdated, CheckList1Widget::class.java))

                views.setOnClickPendingIntent(
                    R.id.premFeatForCLW1,
                    PendingIntent.getBroadcast(
                        contextUpdated, 3, intentToAPPWUpdate, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )

                appWidgetManager.updateAppWidget(widgetId, views)
            }
        }

        //listWidgetHasBeenActivated will be 1 when it is activated by onEnabled
        val legitimateOpen= appPrefs.getInt("listWidgetHasBeenActivated", 0)
        // The trial starts once: only while the mode is still 0 and after onEnabled has run. 240
        // hours is 10 days. Unique name "tp3" with KEEP leaves an existing timer untouched.
        // Writing mode 1 stops this block from running on later updates.
        if(!widgetModeIsNotUpdated0 && legitimateOpen==1) {
            val wManager = WorkManager.getInstance(contextUpdated)
            val tmp3WorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<TrialPremiumWork>()
                    .setInputData(workDataOf("whichPremium" to 3))
                    .setInitialDelay(240, TimeUnit.HOURS)
                    .build()
            wManager.enqueueUniqueWork("tp3", ExistingWorkPolicy.KEEP, tmp3WorkRequest)

            sharedPrefs?.edit()?.putInt("trialCheckList1Widget", 1)?.apply()
        }

    }
}
