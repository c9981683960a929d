// Plain stand-in for Google UMP consent (FormError), which can't be had here.
package com.google.android.ump;

public final class FormError {
    public FormError(int errorCode, String message) {
    }
}
