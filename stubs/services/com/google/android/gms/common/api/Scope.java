// Plain stand-in for Google Play services (common.api.Scope), which can't be had here.
package com.google.android.gms.common.api;

public final class Scope {
    public Scope(String scopeUri) {
    }
}
