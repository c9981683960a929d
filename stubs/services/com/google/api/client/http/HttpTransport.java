// Plain stand-in for the Google API Client (HttpTransport), which can't be had here.
package com.google.api.client.http;

public abstract class HttpTransport {
}
