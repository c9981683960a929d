// Plain stand-in for the Google Drive API (model.File), which can't be had here.
package com.google.api.services.drive.model;

import java.util.List;

public final class File {
    private String id;

    public String getId() {
        return id;
    }

    public File setName(String name) {
        return this;
    }

    public File setMimeType(String mimeType) {
        return this;
    }

    public File setParents(List<String> parents) {
        return this;
    }
}
