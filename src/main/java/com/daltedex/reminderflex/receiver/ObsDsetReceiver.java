package com.daltedex.reminderflex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltedex.reminderflex.model.ReminderHelpersKt;

import o2.a0_2;
import o2.i_2;
import o2.r_2;

import p2.w;

public final class ObsDsetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        a0_2 workManager = w.e(context);

        // Each broadcast enqueues ObsDsetWork under the name ObsDsetImmediate. After that,
        // scheduleObsAlarm is called again.
        r_2 immediateScheduleWork = (r_2) new r_2.a_2(ObsDsetWork.class)
                .a();

        workManager.b("ObsDsetImmediate", i_2.REPLACE, immediateScheduleWork);

        ReminderHelpersKt.scheduleObsAlarm(context);
    }
}
