// Plain stand-in for the Google API Client (GsonFactory), which can't be had here.
package com.google.api.client.json.gson;

import com.google.api.client.json.JsonFactory;

public class GsonFactory extends JsonFactory {
}
