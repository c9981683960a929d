// Plain stand-in for the Google API Client (AndroidHttp), which can't be had here.
package com.google.api.client.extensions.android.http;

import com.google.api.client.http.HttpTransport;

public final class AndroidHttp {
    private AndroidHttp() {
    }

    public static HttpTransport newCompatibleTransport() {
        return new HttpTransport() {
        };
    }
}
