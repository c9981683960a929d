// Plain stand-in for the Google API Client (FileContent), which can't be had here.
package com.google.api.client.http;

import java.io.File;

public final class FileContent {
    public FileContent(String type, File file) {
    }
}
