/*
 * Home-screen widget whose main button opens MainActivity and whose plus button opens
 * SetReminderActivity, gated by premium status and a trial. onUpdate reads the trial state
 * trialWays2Widget: 0 (not started) and 1 (running) draw the normal widget. Any other value,
 * unless the user is premium, shows a premium overlay that sends the plus button to
 * BillingActivity. The first update with state 0 queues TrialPremiumWork to run 240 hours later
 * with whichPremium 5; that work writes 2, which locks the widget from the next update on.
 * onReceive redraws every instance on each APPWIDGET_UPDATE broadcast.
 */
package com.daltedex.reminderflex.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.receiver.TrialPremiumWork;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import widgetutil.WidgetAlarmHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Ways2Widget extends AppWidgetProvider {


    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Placing the first instance clears the closed flag that onReceive sets from the
        // hidePremW2W extra.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("premiumWarnForW2WClosed", 0).apply();
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // An extra of 2 records the premium warning as closed; any other value, including a
        // missing extra, leaves the flag unchanged.
        int intExtra = intent.getIntExtra("hidePremW2W", 0);
        if (Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE")) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (intExtra == 2) {
                preferences.edit().putInt("premiumWarnForW2WClosed", 1).apply();
            }
            preferences.getInt("premiumWarnForW2WClosed", 0);
            ComponentName componentName = new ComponentName(context, (Class<?>) Ways2Widget.class);
            // Refreshes all instances of this provider, not only the ids named in the intent.
            // Broadcasts from sendUpdateBroadcast carry no id list, so this call is what redraws
            // them.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            Intrinsics.checkNotNull(appWidgetIds);
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
        // For an APPWIDGET_UPDATE that carries an id array, AppWidgetProvider calls onUpdate again
        // for those ids; other actions, such as deletion, are dispatched from here as well.
        super.onReceive(context, intent);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each removed instance is handed to WidgetAlarmHelper separately.
        for (int appWidgetId : appWidgetIds) {
            WidgetAlarmHelper.onWidgetDeleted(context, appWidgetId);
        }
    }

    public static void sendUpdateBroadcast(Context context) {
        // The explicit component and package limit the broadcast to this provider, and onReceive
        // then redraws every instance.
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE").putExtra("widgetUpdatePoint", 1);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        intent.setComponent(new ComponentName(context, (Class<?>) Ways2Widget.class));
        intent.setPackage("com.daltedex.reminderflex");
        context.sendBroadcast(intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Locale locale;
        Intent mainIntent;
        PendingIntent activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // The saved lang and country override the device locale; with no saved country, the locale
        // is built from the language alone.
        String savedLanguage = String.valueOf(preferences.getString("lang", language));
        String savedCountry = preferences.getString("country", country);
        if (savedCountry != null) {
            locale = new Locale(savedLanguage, savedCountry);
        } else {
            locale = new Locale(savedLanguage);
        }
        // Changes the process-wide default locale, not only this widget's, before a context with
        // the chosen locale is created for resources.
        Locale.setDefault(locale);
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        Locale.getDefault().getLanguage();
        // One RemoteViews object is reused for every id, so all instances receive the same views
        // and click targets.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ways2_widget);
        // Premium status is read from the G9fe5b6tizrx preferences file and defaults to false.
        boolean isPremium = localizedContext.getSharedPreferences("G9fe5b6tizrx", 0).getBoolean("bxepx53sder", false);
        SharedPreferences sharedPreferences = localizedContext.getSharedPreferences("PREFERENCE", 0);
        int trialState = sharedPreferences.getInt("trialWays2Widget", 0);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            mainIntent = new Intent(localizedContext, (Class<?>) MainActivity.class).putExtra("mainBtnOfWidgetPressed", 1).addFlags(131072);
            // API 31 and later require an explicit mutability flag, so FLAG_UPDATE_CURRENT is
            // combined with FLAG_MUTABLE; older releases use FLAG_UPDATE_CURRENT alone.
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an open MainActivity forward with the
            // mainBtnOfWidgetPressed extra.
            activity = PendingIntent.getActivity(localizedContext, 1, mainIntent, 167772160);
        } else {
            mainIntent = new Intent(localizedContext, (Class<?>) MainActivity.class).putExtra("mainBtnOfWidgetPressed", 1).addFlags(131072);
            activity = PendingIntent.getActivity(localizedContext, 1, mainIntent, 134217728);
        }
        Intent billingIntent = new Intent(localizedContext, (Class<?>) BillingActivity.class);
        // Trial not expired yet or premium: normal widget
        if (trialState == 0 || trialState == 1 || isPremium) {
            for (int appWidgetId : appWidgetIds) {
                if (sdkInt >= 31) {
                    Intent setReminderIntent = new Intent(localizedContext, (Class<?>) SetReminderActivity.class).setFlags(131072);
                    // Request code 2 keeps this PendingIntent apart from the main button's (1) and
                    // the billing one's (4).
                    PendingIntent setReminderActivity = PendingIntent.getActivity(localizedContext, 2, setReminderIntent, 167772160);
                    remoteViews.setOnClickPendingIntent(R.id.plusBtnForW2W, setReminderActivity);
                } else if (sdkInt == 30) {
                    Intent setReminderIntent = new Intent(localizedContext, (Class<?>) SetReminderActivity.class).setFlags(131072);
                    PendingIntent setReminderActivity = PendingIntent.getActivity(localizedContext, 2, setReminderIntent, 134217728);
                    remoteViews.setOnClickPendingIntent(R.id.plusBtnForW2W, setReminderActivity);
                } else {
                    // Below API 30, FLAG_ACTIVITY_SINGLE_TOP and FLAG_ACTIVITY_CLEAR_TOP are added
                    // to REORDER_TO_FRONT.
                    Intent setReminderIntent = new Intent(localizedContext, (Class<?>) SetReminderActivity.class).setFlags(604110848);
                    PendingIntent setReminderActivity = PendingIntent.getActivity(localizedContext, 2, setReminderIntent, 134217728);
                    remoteViews.setOnClickPendingIntent(R.id.plusBtnForW2W, setReminderActivity);
                }
                remoteViews.setOnClickPendingIntent(R.id.mainBtnForW2W, activity);
                if (isPremium) {
                    // 8 is View.GONE and 0 is View.VISIBLE: the star shows only to non-premium
                    // users, including during the trial.
                    remoteViews.setViewVisibility(R.id.starIconForW2W, 8);
                } else {
                    remoteViews.setViewVisibility(R.id.starIconForW2W, 0);
                }
                remoteViews.setViewVisibility(R.id.premFeatForW2W, 8);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } else {
            for (int appWidgetId : appWidgetIds) {
                remoteViews.setViewVisibility(R.id.premFeatForW2W, 0);
                // The flags combine FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE. The same PendingIntent
                // serves both the plus button and the overlay, while the main button still opens
                // MainActivity.
                PendingIntent billingActivity = PendingIntent.getActivity(localizedContext, 4, billingIntent, 201326592);
                remoteViews.setOnClickPendingIntent(R.id.plusBtnForW2W, billingActivity);
                remoteViews.setOnClickPendingIntent(R.id.premFeatForW2W, billingActivity);
                remoteViews.setOnClickPendingIntent(R.id.mainBtnForW2W, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
        // Only an update that finds state 0 starts the trial; state 1 is written right after, so
        // later updates skip this block.
        if (trialState == 0) {
            WorkManager workManager = WorkManager.getInstance(localizedContext);
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(TrialPremiumWork.class);
            Pair[] pairs = new Pair[1];
            Integer whichPremium = 5;
            pairs[0] = new Pair<>("whichPremium", whichPremium);
            Data.Builder dataBuilder = new Data.Builder();
            Pair pair = pairs[0];
            String key = (String) pair.getFirst();
            dataBuilder.put(key, pair.getSecond());
            // 240 hours is ten days. The worker then writes 2 to trialWays2Widget, and the next
            // onUpdate draws the locked layout for non-premium users.
            OneTimeWorkRequest workRequest = requestBuilder.setInputData(dataBuilder.build()).setInitialDelay(240L, TimeUnit.HOURS).build();
            // KEEP leaves an already pending tp5 request untouched, so enqueuing again cannot push
            // the ten-day deadline back.
            workManager.enqueueUniqueWork("tp5", ExistingWorkPolicy.KEEP, workRequest);
            sharedPreferences.edit().putInt("trialWays2Widget", 1).apply();
        }
    }
}
