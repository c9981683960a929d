/*
 * Sets the "news" preference to 5 in the "PREFERENCE" store when input "kind" is 5. Any other
 * value, including the default 0 used when the key is missing, writes nothing. The job always
 * reports success.
 */
package com.daltedex.reminderflex.receiver;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class NewsWork extends Worker {

    /**
     * @param context passed to superclass
     * @param params passed to superclass
     */
    public NewsWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public final Result doWork() {
        int getNum = getInputData().getInt("kind", 0);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        if(getNum == 5){
            SharedPreferences.Editor editor = pref.edit();
            // Both null checks guard the editor chain, so a null at either step skips the write
            // instead of throwing.
            if(editor != null){
                SharedPreferences.Editor updated = editor.putInt("news", 5);
                if(updated != null){
                    updated.apply();
                }
            }
        }
        return new Result.Success();
    }
}
