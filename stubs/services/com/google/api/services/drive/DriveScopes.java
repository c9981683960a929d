// Plain stand-in for the Google Drive API (DriveScopes), which can't be had here.
package com.google.api.services.drive;

public final class DriveScopes {
    public static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";

    private DriveScopes() {
    }
}
