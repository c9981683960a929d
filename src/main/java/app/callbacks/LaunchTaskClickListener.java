package app.callbacks;

import android.content.DialogInterface;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.MainActivity.LoadReminderCoroutine;

import p7.i_2;
import p7.n0;
import s5.d_2;
import w7.b_2;
import w7.c_2;

public final class LaunchTaskClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final long timestamp;

    public LaunchTaskClickListener(MainActivity mainActivity, long j) {
        this.activity=mainActivity;
        this.timestamp=j;
    }


    /**
     * The timestamp is fixed at construction. Each click launches a new LoadReminderCoroutine for
     * it, so repeated clicks start repeated loads.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i8 = MainActivity.pendingCount;
        MainActivity mainActivity = this.activity;
        androidx.lifecycle.o_2 scope = d_2.f(mainActivity);
        c_2 defaultDispatcher = n0.a;
        i_2.c(scope, b_2.c, null, new LoadReminderCoroutine(this.timestamp, mainActivity, (x6.f_2) null), 2);
    }
}
