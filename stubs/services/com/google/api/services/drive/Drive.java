// Plain stand-in for the Google Drive API (Drive), which can't be had here: every request fails
// with an IOException, as without a signed-in account or network.
package com.google.api.services.drive;

import com.google.api.client.http.FileContent;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;

public class Drive {
    private Drive() {
    }

    public Files files() {
        return new Files();
    }

    private static IOException unreachable() {
        return new IOException("Google Drive can't be reached here: not signed in, no network");
    }

    public static final class Builder {
        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive();
        }
    }

    public final class Files {
        public List list() {
            return new List();
        }

        /**
         * The file metadata is dropped here, unlike the Drive API, which sends it with the
         * request.
         */
        public Create create(File content) {
            return new Create();
        }

        public Create create(File content, FileContent mediaContent) {
            return new Create();
        }

        public final class List {
            /**
             * The query is dropped, as are the spaces, fields and page token below, unlike the
             * Drive API, which sends them with the request.
             */
            public List setQ(String q) {
                return this;
            }

            public List setSpaces(String spaces) {
                return this;
            }

            public List setFields(String fields) {
                return this;
            }

            public List setPageToken(String pageToken) {
                return this;
            }

            public FileList execute() throws IOException {
                throw unreachable();
            }
        }

        public final class Create {
            public Create setFields(String fields) {
                return this;
            }

            public File execute() throws IOException {
                throw unreachable();
            }
        }
    }
}
