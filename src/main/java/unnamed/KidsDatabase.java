package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database, EvraLioDB, whose tables DatabaseContract describes.
 */
public class KidsDatabase extends SQLiteOpenHelper {

    public static KidsDatabase instance;

    public static synchronized KidsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new KidsDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public KidsDatabase(Context context) {
        super(context, DatabaseContract.databaseName, null, DatabaseContract.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
    }

    /**
     * Creates each table of the contract that the database lacks.
     */
    public void createTables(SQLiteDatabase db) {
        db.execSQL(DatabaseContract.createUseTableSql);
        db.execSQL(DatabaseContract.createAgendaTableSql);
        db.execSQL(DatabaseContract.createAlarmTableSql);
        db.execSQL(DatabaseContract.createRegexTableSql);
        db.execSQL(DatabaseContract.createConfTableSql);
        db.execSQL(DatabaseContract.createHistoryTableSql);
        db.execSQL(DatabaseContract.createBlacklistTableSql);
        db.execSQL(DatabaseContract.createGeofenceTableSql);
        db.execSQL(DatabaseContract.createDeleteConfirmationTableSql);
        db.execSQL(DatabaseContract.createWebExceptionsTableSql);
        db.execSQL(DatabaseContract.createWhitelistTableSql);
        // These three have no IF NOT EXISTS of their own.
        if (!hasTable(db, DatabaseContract.appsTimeControlTable))
            db.execSQL(DatabaseContract.createAppsTimeControlTableSql);
        if (!hasTable(db, DatabaseContract.catTimeControlTable))
            db.execSQL(DatabaseContract.createCatTimeControlTableSql);
        if (!hasTable(db, DatabaseContract.appsDescansosTable))
            db.execSQL(DatabaseContract.createAppsDescansosTableSql);
    }

    public boolean hasTable(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery(DatabaseContract.selectTablesSql + " AND name = ?", new String[]{table})) {
            return c.moveToFirst();
        }
    }

    /**
     * Every row of the table, or null when the database has no such table.
     */
    public Cursor getTableCursor(String table) {
        SQLiteDatabase db = getWritableDatabase();
        return hasTable(db, table) ? db.query(table, null, null, null, null, null, null) : null;
    }

    public void dropTableByName(String table) {
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + table);
    }

    public void releaseConnection() {
        close();
    }
}
