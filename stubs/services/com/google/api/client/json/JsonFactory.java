// Plain stand-in for the Google API Client (JsonFactory), which can't be had here.
package com.google.api.client.json;

public abstract class JsonFactory {
}
