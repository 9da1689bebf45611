/*
 * Serves two tables through ProviGen's content provider, one per contract class, from a SQLite
 * database named "EvraLioCPBD" at version 2. When the database is first created, the helper builds
 * both tables with UNIQUE/REPLACE conflict clauses. It then copies rows out of the legacy
 * "apptable" held by KidsDatabase and drops that table. An upgrade from version 1 only adds the
 * time-limit table, because a version 1 database already has the apps table.
 */
package com.evralio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvitor.logs.LogType;
import com.zenvitor.logs.LoggerService;
import com.tjeannin.provigen.ProviGenProvider;

import unnamed.AppsContract;
import unnamed.KidsDatabase;
import unnamed.TableSchemaBuilder;
import unnamed.TableUtils;
import unnamed.TimeLimitProvider;

public class MyContentProvider extends ProviGenProvider {

    /**
     * Raising this value makes the helper run onUpgrade, passing the stored version as oldVersion.
     */
    public static final int DATABASE_VERSION = 2;
    public static Class[] contractClasses = new Class[]{AppsContract.class,TimeLimitProvider.class};

    @Override
    public Class[] contractClasses(){
        // ProviGen maps each of these contract classes to a table it serves.
        return contractClasses;
    }

    @Override
    public SQLiteOpenHelper openHelper(final Context context) {
        return new SQLiteOpenHelper(getContext(), "EvraLioCPBD", null, DATABASE_VERSION) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                // The REPLACE clause on "string" means a second row with the same value overwrites
                // the first instead of failing.
                new TableSchemaBuilder(AppsContract.class).addConflictClause("string", "UNIQUE", "REPLACE").createTable(db);
                new TableSchemaBuilder(TimeLimitProvider.class).addConflictClause("cat_time_id", "UNIQUE", "REPLACE").addConflictClause("category", "UNIQUE", "REPLACE").createTable(db);
                // Runs only after both tables exist, because it inserts into "apps".
                new MyContentProvider().migrateAppTable(context, db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                switch (oldVersion) {
                    // A version 1 database already holds the apps table, so only the time-limit
                    // table is built.
                    case 1:
                        new TableSchemaBuilder(TimeLimitProvider.class).addConflictClause("cat_time_id", "UNIQUE", "REPLACE").addConflictClause("category", "UNIQUE", "REPLACE").createTable(db);
                        break;

                    default:
                        TableUtils.dropTable(db, AppsContract.class);
                        TableUtils.dropTable(db, TimeLimitProvider.class);
                        break;
                }
            }
        };
    }

    public void migrateAppTable(Context context, SQLiteDatabase db) {
        KidsDatabase dbaloc = KidsDatabase.getInstance(context);
        Cursor c = dbaloc.getTableCursor("apptable");
        String appName = "";

        // A null cursor skips the copy, but the legacy table is still dropped and the migration is
        // still logged.
        while (c != null && c.moveToNext()) {
            appName = (c.getString(c.getColumnIndex("package")));
            int appCat = (c.getInt(c.getColumnIndex("category")));
            int appAlo = (c.getInt(c.getColumnIndex("allowed")));

            ContentValues cv = new ContentValues();
            cv.put("string", appName);
            cv.put("category", appCat);
            cv.put("allowed", appAlo);

            // insert reports failure by returning -1 rather than throwing, so a rejected row is
            // skipped. A package that appears twice keeps only its later row, through the UNIQUE
            // REPLACE clause on "string".
            db.insert("apps", null, cv);
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }
        // Runs after the cursor is closed, so every row has been read before the source table goes
        // away.
        dbaloc.dropTableByName("apptable");
        LogType type = new LogType("APP","Migrated data from apptable table to "+AppsContract.CONTENT_URI);
        LoggerService.d(context,type);
        dbaloc.releaseConnection();
    }
}
