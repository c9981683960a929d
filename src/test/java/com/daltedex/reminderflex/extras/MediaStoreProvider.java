/*
 * Keeps MediaStore rows in an in-memory list and each row's bytes in a cache file named by its id,
 * so code using the content resolver can insert, list, open and delete downloads. insert only adds
 * a row. The file comes into being when openFile opens it in a writing mode, and delete removes
 * both the row and the file. query and delete take the relative path from the first selection
 * argument and ignore the selection text. files gives tests the URIs of one folder.
 */
package com.daltedex.reminderflex.extras;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's MediaStore (Downloads), which Robolectric does not provide: rows of display name
 * and relative path, each backed by a file in the app's cache directory. Register with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * One stored entry. Its id is assigned by insert and also names the cache file.
     */
    static final class Row {
        long id;
        String name;
        String path;
    }

    final List<Row> rows = new ArrayList<>();
    /**
     * Ids start at 1 and only grow, so the id of a deleted row is never given to a new one.
     */
    long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Creates the mediastore directory on demand; the file inside it is only created when opened
     * for writing.
     */
    File fileOf(long id) {
        File dir = new File(getContext().getCacheDir(), "mediastore");
        dir.mkdirs();
        return new File(dir, String.valueOf(id));
    }

    /**
     * parseId throws NumberFormatException when the last segment is not a number. The method
     * returns null when no row has that id.
     */
    Row find(Uri uri) {
        long id = ContentUris.parseId(uri);
        for (Row row : rows) if (row.id == id) return row;
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH});
        List<Row> found = new ArrayList<>();
        for (Row row : rows) {
            // A URI ending in digits selects its single row. Otherwise every row matches when args
            // is null, or only rows whose path equals args[0].
            boolean byId = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
            if (byId ? row == find(uri) : (args == null || row.path.equals(args[0]))) found.add(row);
        }
        // Sorting by display name puts dated names such as 2020_01_00_0000.mdb oldest first.
        found.sort(Comparator.comparing(r -> r.name));
        for (Row row : found) cursor.addRow(new Object[]{row.id, row.name, row.path});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Row row = new Row();
        row.id = nextId++;
        row.name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        row.path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        rows.add(row);
        // The returned URI is the given one plus the id: a collection URI ending in file, with id
        // 3, becomes one ending in file/3.
        return ContentUris.withAppendedId(uri, row.id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        Row row = find(uri);
        // When a path is given in args, it must match the row's path; otherwise nothing is deleted
        // and 0 is returned.
        if (row == null || (args != null && !row.path.equals(args[0]))) return 0;
        rows.remove(row);
        fileOf(row.id).delete();
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = find(uri);
        if (row == null) throw new FileNotFoundException(uri.toString());
        // parseMode turns strings such as "r", "w" or "rw" into flags. Opening a row for reading
        // before its file was ever written throws FileNotFoundException.
        return ParcelFileDescriptor.open(fileOf(row.id), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "application/octet-stream";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** The backups kept in one folder, e.g. "Download/ReminderFLEXBackUp/". */
    public List<Uri> files(String relativePath) {
        // Builds URIs under the external_primary Files collection whatever URI a row was inserted
        // with. They still resolve through find, which reads only the id.
        List<Uri> uris = new ArrayList<>();
        for (Row row : rows) if (row.path.equals(relativePath)) uris.add(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external_primary"), row.id));
        return uris;
    }
}
