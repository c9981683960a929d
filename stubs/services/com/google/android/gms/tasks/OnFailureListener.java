// Plain stand-in for Google Play services Tasks (OnFailureListener), which can't be had here.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
