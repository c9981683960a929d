/*
 * Checks whether daily reminders were set recently and resets them when the record looks stale.
 * doWork reads "dailySetTime" and a run counter from "PREFERENCE". The first run only counts. An
 * empty value triggers a full reset. Otherwise, if more than 47 whole hours have passed since the
 * stored time, it resets as well. A reset enqueues ResetAllAlarmsWork and calls
 * scheduleDailyReminders. Each run writes the current time, plus a short note on the branch taken,
 * to "obsDsetStartedTime", then increments the counter.
 */
package com.daltedex.reminderflex.receiver;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class ObsDsetWork extends Worker {

    /**
     * @param context passed to superclass
     * @param params passed to superclass
     */
    public ObsDsetWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Unique work with REPLACE means that repeated calls keep a single pending ResetAllAlarmsWork,
     * the newest one.
     */
    public final void enqueueRebootWork(){
        Context cont = getApplicationContext();
        WorkManager workManager = WorkManager.getInstance(cont);
        OneTimeWorkRequest rebootWork = new OneTimeWorkRequest.Builder(ResetAllAlarmsWork.class)
                .build();
        workManager.enqueueUniqueWork("rebootWork", ExistingWorkPolicy.REPLACE, rebootWork);
    }

    @NonNull
    @Override
    public final Result doWork() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("PREFERENCE", 0);
        String excTime = pref.getString("dailySetTime", "");
        int timesObsDsetStarted = pref.getInt("timesObsDsetStarted", 0);

        LocalDateTime now = LocalDateTime.now();
        // Written first with the plain timestamp. Each later branch overwrites it with the same
        // timestamp plus a note.
        pref.edit().putString("obsDsetStartedTime", String.valueOf(now)).apply();
        // The counter starts at 0, so the very first run after the preference is created skips
        // every check.
        if(timesObsDsetStarted == 0){
            //何もしない
        }else if("".equals(excTime) || excTime == null){
            pref.edit().putString("obsDsetStartedTime", now + " 空に来ました。").apply();
            enqueueRebootWork();
            Context cont = getApplicationContext();
            ReminderHelpersKt.scheduleDailyReminders(cont);
        }else{
            pref.edit().putString("obsDsetStartedTime", now + " 前回時刻チェック来ました").apply();
            try{
                // Keeps the first 16 characters, through the minutes of a LocalDateTime.toString
                // value, and drops the seconds. A shorter string throws
                // StringIndexOutOfBoundsException and goes to the catch branch.
                String source = excTime.substring(0, 16);
                LocalDateTime previous = LocalDateTime.parse(source, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm", Locale.US));
                // toHours truncates. 47 h 59 min gives 47, so nothing is reset, while 48 h gives
                // 48, which triggers the reset below.
                long hours = Duration.between(previous, now).toHours();
                pref.edit().putLong("betweenHoursInObsDsetWork", hours).apply();
                if(hours > 47){
                    enqueueRebootWork();

                    Context cont = getApplicationContext();
                    ReminderHelpersKt.scheduleDailyReminders(cont);

                    pref.edit().putString("obsDsetStartedTime", now + " 48以上なので再セットしました").apply();
                }
            }catch(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // When the stored time cannot be parsed, only ResetAllAlarmsWork is enqueued.
                // scheduleDailyReminders is not called on this path.
                enqueueRebootWork();
                pref.edit().putString("obsDsetStartedTime", now + " クラッシュしたので、即セットしました。").apply();
            }
        }

        // Incremented on every run, including the first, so only one run ever skips the checks.
        timesObsDsetStarted += 1;
        pref.edit().putInt("timesObsDsetStarted", timesObsDsetStarted).apply();

        return new Result.Success();
    }
}
