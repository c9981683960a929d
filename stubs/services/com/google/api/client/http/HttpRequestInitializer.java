// Plain stand-in for the Google API Client (HttpRequestInitializer), which can't be had here.
package com.google.api.client.http;

public interface HttpRequestInitializer {
}
