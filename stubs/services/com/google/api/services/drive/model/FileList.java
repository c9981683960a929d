// Plain stand-in for the Google Drive API (model.FileList), which can't be had here.
// The stand-in Drive never returns one (its requests fail).
package com.google.api.services.drive.model;

import java.util.List;

public final class FileList {
    private List<File> files;
    private String nextPageToken;

    public List<File> getFiles() {
        return files;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
