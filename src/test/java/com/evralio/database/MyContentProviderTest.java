package com.evralio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppsContract;
import unnamed.KidsDatabase;
import unnamed.TimeLimitProvider;

@RunWith(RobolectricTestRunner.class)
public class MyContentProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    private static ContentValues app(String pkg, int category, int allowed) {
        ContentValues cv = new ContentValues();
        cv.put(AppsContract.STRING_TYPE, pkg);
        cv.put(AppsContract.CATEGORY_COLUMN, category);
        cv.put(AppsContract.ALLOWED_COLUMN, allowed);
        return cv;
    }

    @Test
    public void appRuleForTheSamePackageReplacesTheOldOne() {
        resolver.insert(AppsContract.CONTENT_URI, app("com.game", 2, 0));
        resolver.insert(AppsContract.CONTENT_URI, app("com.chat", 1, 1));
        resolver.insert(AppsContract.CONTENT_URI, app("com.game", 3, 1));

        try (Cursor c = resolver.query(AppsContract.CONTENT_URI, null, "string = ?", new String[]{"com.game"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(3, c.getInt(c.getColumnIndex(AppsContract.CATEGORY_COLUMN)));
            assertEquals(1, c.getInt(c.getColumnIndex(AppsContract.ALLOWED_COLUMN)));
        }
        try (Cursor c = resolver.query(AppsContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void timeLimitsAreOneRowPerCategory() {
        ContentValues first = new ContentValues();
        first.put("cat_time_id", 7);
        first.put("category", 4);
        first.put("time_limit", "[60,60,60,60,60,120,120]");
        resolver.insert(TimeLimitProvider.uri, first);
        ContentValues second = new ContentValues(first);
        second.put("cat_time_id", 8);
        second.put("time_limit", "[30,30,30,30,30,30,30]");
        resolver.insert(TimeLimitProvider.uri, second);

        try (Cursor c = resolver.query(TimeLimitProvider.uri, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("[30,30,30,30,30,30,30]", c.getString(c.getColumnIndex("time_limit")));
        }
    }

    @Test
    public void firstOpeningMovesTheLegacyAppTableIntoTheProvider() {
        KidsDatabase legacy = KidsDatabase.getInstance(context);
        legacy.getWritableDatabase().execSQL("CREATE TABLE apptable (package TEXT, category INTEGER, allowed INTEGER)");
        ContentValues row = new ContentValues();
        row.put("package", "com.old");
        row.put("category", 5);
        row.put("allowed", 0);
        legacy.getWritableDatabase().insert("apptable", null, row);

        try (Cursor c = resolver.query(AppsContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("com.old", c.getString(c.getColumnIndex(AppsContract.STRING_TYPE)));
            assertEquals(5, c.getInt(c.getColumnIndex(AppsContract.CATEGORY_COLUMN)));
        }
        assertNull(KidsDatabase.getInstance(context).getTableCursor("apptable"));
        assertTrue(KidsDatabase.getInstance(context).getTableCursor("conftable") != null);
    }
}
