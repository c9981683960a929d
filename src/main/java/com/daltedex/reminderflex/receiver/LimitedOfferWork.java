/*
 * Sets limited-offer countdown flags in the "PREFERENCE" store according to input ltoLeftD.
 * Nothing is written when a boolean read from a separate private preferences file is true. The job
 * always returns success.
 */
package com.daltedex.reminderflex.receiver;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class LimitedOfferWork extends Worker {

    /**
     * @param context passed to superclass
     * @param params passed to superclass
     */
    public LimitedOfferWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public final Result doWork() {
        boolean storedFlag = getApplicationContext().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false);
        int ltoLeftD = getInputData().getInt("ltoLeftD", 0);

        // The stored flag is checked before "PREFERENCE" is opened, so a true value leaves every
        // offer flag untouched.
        if(storedFlag)return new Result.Success();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);

        // 1 sets ltoEndsIn6h and clears ltoEndsIn3days. 3 sets only ltoEndsIn3days. Any other
        // value, including the default 0, writes nothing.
        if(ltoLeftD == 1){
            // Two separate edits, each applied asynchronously, rather than one combined edit.
            pref.edit().putInt("ltoEndsIn6h", 1).apply();
            pref.edit().putInt("ltoEndsIn3days", 0).apply();
        }else if(ltoLeftD == 3){
            pref.edit().putInt("ltoEndsIn3days", 1).apply();
        }


        return new Result.Success();
    }
}
