// Plain stand-in for Google Play services Tasks (OnCompleteListener), which can't be had here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
