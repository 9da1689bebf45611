package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.evralio.launcher_reloaded.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The safe browser's bookmarks, kept in the local database's bookmark table: the address
 * suggestions read them, and a backup file (a JSON list of titles and addresses) carries them out
 * and back in.
 */
public class SuggestionProvider {

    public static final String BACKUP_FILE = "BookmarksBackup.json";
    public static final String COLUMN_TITLE = "title";

    public final Context context;

    public SuggestionProvider(Context context) {
        this.context = context;
    }

    private SQLiteDatabase database() {
        SQLiteDatabase db = KidsDatabase.getInstance(context).getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + BrowserUrlFilter.BOOKMARK_TABLE + " (" + BrowserUrlFilter.COLUMN_URL
                + " TEXT PRIMARY KEY, " + COLUMN_TITLE + " TEXT, " + BrowserUrlFilter.COLUMN_DATE + " INTEGER)");
        return db;
    }

    /** Every bookmark, by title when sorted is set, else newest first. */
    public List<HistoryEntry> getBookmarks(boolean sorted) {
        List<HistoryEntry> bookmarks = new ArrayList<>();
        try (Cursor c = database().query(BrowserUrlFilter.BOOKMARK_TABLE, new String[]{COLUMN_TITLE, BrowserUrlFilter.COLUMN_URL},
                null, null, null, null, sorted ? COLUMN_TITLE + " COLLATE NOCASE" : BrowserUrlFilter.COLUMN_DATE + " DESC")) {
            while (c.moveToNext()) bookmarks.add(new HistoryEntry(c.getString(0), c.getString(1), R.drawable.ic_bookmark));
        }
        return bookmarks;
    }

    /** Writes the bookmarks to BACKUP_FILE at the external storage root. */
    public void exportBackup() {
        File file = new File(Environment.getExternalStorageDirectory(), BACKUP_FILE);
        try {
            Files.write(file.toPath(), new Gson().toJson(getBookmarks(true)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AppLogger.log("WEB", "Bookmarks not exported: " + e.getMessage(), context);
        }
    }

    /** Adds the bookmarks of a backup file; one already kept for an address takes the file's title. */
    public void importBackup(File file) {
        List<HistoryEntry> entries;
        try {
            entries = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<List<HistoryEntry>>() {}.getType());
        } catch (IOException | RuntimeException e) {
            AppLogger.log("WEB", "Bookmarks not imported from " + file + ": " + e.getMessage(), context);
            return;
        }
        SQLiteDatabase db = database();
        for (HistoryEntry entry : entries) {
            ContentValues values = new ContentValues();
            values.put(BrowserUrlFilter.COLUMN_URL, entry.getUrl());
            values.put(COLUMN_TITLE, entry.getTitle());
            values.put(BrowserUrlFilter.COLUMN_DATE, System.currentTimeMillis());
            db.insertWithOnConflict(BrowserUrlFilter.BOOKMARK_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
