package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evralio.launcher_reloaded.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

    public final Context context;

    public KidsDatabase(Context context) {
        super(context, DatabaseContract.databaseName, null, DatabaseContract.DATABASE_VERSION);
        this.context = context;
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

    public void createAllTables() {
        createTables(getWritableDatabase());
    }

    public void createMissingTables() {
        createTables(getWritableDatabase());
    }

    public void createFilterTables() {
        createBlacklistTable();
        createWhitelistTable();
        createWebExceptionsTable();
        getWritableDatabase().execSQL(DatabaseContract.createRegexTableSql);
    }

    public void createBlacklistTable() {
        getWritableDatabase().execSQL(DatabaseContract.createBlacklistTableSql);
    }

    public void createWhitelistTable() {
        getWritableDatabase().execSQL(DatabaseContract.createWhitelistTableSql);
    }

    public void createWebExceptionsTable() {
        getWritableDatabase().execSQL(DatabaseContract.createWebExceptionsTableSql);
    }

    public Cursor queryTable(String table, String[] columns, String selection, String[] args, String orderBy) {
        SQLiteDatabase db = getWritableDatabase();
        return hasTable(db, table) ? db.query(table, columns, selection, args, null, null, orderBy) : null;
    }

    public void deleteRowById(String table, int id) {
        getWritableDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }

    // ---- requests kept for a resend (conftable) ------------------------------------------------

    public void insertConfigEntry(int type, String data) {
        ContentValues values = new ContentValues();
        values.put(DatabaseContract.typeColumn, type);
        values.put(DatabaseContract.atributoColumn, data);
        getWritableDatabase().insert(DatabaseContract.confTable, null, values);
    }

    public List<ConfirmationData> getConfigEntries() {
        List<ConfirmationData> entries = new ArrayList<>();
        try (Cursor c = getWritableDatabase().query(DatabaseContract.confTable, null, null, null, null, null, "id ASC")) {
            while (c.moveToNext()) {
                entries.add(new ConfirmationData(c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getInt(c.getColumnIndexOrThrow(DatabaseContract.typeColumn)),
                        c.getString(c.getColumnIndexOrThrow(DatabaseContract.atributoColumn))));
            }
        }
        return entries;
    }

    // ---- web rules ---------------------------------------------------------------------------

    public void clearWebRules() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : new String[]{DatabaseContract.blacklistTable, DatabaseContract.whitelistTable,
                DatabaseContract.webExceptionsTable, DatabaseContract.regexTable}) {
            if (hasTable(db, table)) db.delete(table, null, null);
        }
    }

    public void insertWebException(String web, boolean allowed) {
        createWebExceptionsTable();
        ContentValues values = new ContentValues();
        values.put(DatabaseContract.webColumn, web);
        values.put(DatabaseContract.allowedColumn, allowed ? 1 : 0);
        getWritableDatabase().insertWithOnConflict(DatabaseContract.webExceptionsTable, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeWebException(String web) {
        createWebExceptionsTable();
        getWritableDatabase().delete(DatabaseContract.webExceptionsTable, DatabaseContract.webColumn + " = ?", new String[]{web});
    }

    /** The parent's exceptions, each address allowed or not. */
    public RuleSet getWebExceptionMap() {
        createWebExceptionsTable();
        Map<String, Boolean> exceptions = new HashMap<>();
        try (Cursor c = getWritableDatabase().query(DatabaseContract.webExceptionsTable, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                exceptions.put(c.getString(c.getColumnIndexOrThrow(DatabaseContract.webColumn)),
                        c.getInt(c.getColumnIndexOrThrow(DatabaseContract.allowedColumn)) == 1);
            }
        }
        return new RuleSet(exceptions);
    }

    /** An address of the allow list (whitelist) or of the block list. */
    public void insertWebEntry(String web, boolean whitelist) {
        String table = whitelist ? DatabaseContract.whitelistTable : DatabaseContract.blacklistTable;
        if (whitelist) createWhitelistTable(); else createBlacklistTable();
        ContentValues values = new ContentValues();
        values.put(DatabaseContract.webColumn, web);
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeWebEntry(String web, boolean whitelist) {
        String table = whitelist ? DatabaseContract.whitelistTable : DatabaseContract.blacklistTable;
        if (whitelist) createWhitelistTable(); else createBlacklistTable();
        getWritableDatabase().delete(table, DatabaseContract.webColumn + " = ?", new String[]{web});
    }

    public UrlFilter getWebList(boolean whitelist) {
        return new UrlFilter(webColumnOf(whitelist ? DatabaseContract.whitelistTable : DatabaseContract.blacklistTable), whitelist);
    }

    public List<String> getWhitelist() {
        return webColumnOf(DatabaseContract.whitelistTable);
    }

    private List<String> webColumnOf(String table) {
        List<String> webs = new ArrayList<>();
        Cursor c = queryTable(table, new String[]{DatabaseContract.webColumn}, null, null, null);
        while (c != null && c.moveToNext()) webs.add(c.getString(0));
        if (c != null) c.close();
        return webs;
    }

    public void insertRegex(String regex) {
        getWritableDatabase().execSQL(DatabaseContract.createRegexTableSql);
        ContentValues values = new ContentValues();
        values.put(DatabaseContract.atributoColumn, regex);
        getWritableDatabase().insert(DatabaseContract.regexTable, null, values);
    }

    public void deleteRegex(String regex) {
        getWritableDatabase().execSQL(DatabaseContract.createRegexTableSql);
        getWritableDatabase().delete(DatabaseContract.regexTable, DatabaseContract.atributoColumn + " = ?", new String[]{regex});
    }

    public KeywordMatcher getRegexFilters() {
        List<String> regexes = new ArrayList<>();
        Cursor c = queryTable(DatabaseContract.regexTable, new String[]{DatabaseContract.atributoColumn}, null, null, null);
        while (c != null && c.moveToNext()) regexes.add(c.getString(0));
        if (c != null) c.close();
        return new KeywordMatcher(regexes);
    }

    /** The web categories and keywords the parent filters. */
    public List<String> getBlockedCategories(Context context) {
        List<String> categories = new ArrayList<>();
        Cursor c = queryTable(DatabaseContract.regexTable, new String[]{DatabaseContract.atributoColumn}, null, null, null);
        while (c != null && c.moveToNext()) categories.add(c.getString(0));
        if (c != null) c.close();
        return categories;
    }

    /** The safe browser, then the device's own default browser. */
    public String getPrimaryBrowser() {
        return context.getPackageName();
    }

    public String getSecondaryBrowser() {
        ResolveInfo info = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    // ---- apps --------------------------------------------------------------------------------

    /** Apps with a time rule for today (appstimecontrol). */
    public List<String> getBlockedAppsToday() {
        List<String> apps = new ArrayList<>();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        Cursor c = queryTable(DatabaseContract.appsTimeControlTable, new String[]{DatabaseContract.packageColumn},
                DatabaseContract.activeDaysColumn + " = ?", new String[]{String.valueOf(today)}, null);
        while (c != null && c.moveToNext()) apps.add(c.getString(0));
        if (c != null) c.close();
        return apps;
    }

    public int countBlockedAppsToday() {
        return getBlockedAppsToday().size();
    }

    /** Time used per app since timestamp (usetable), in seconds. */
    public void saveUsageData(String usage, long timestamp) {
        for (String entry : usage.split(";")) {
            int at = entry.indexOf('@');
            if (at <= 0) continue;
            ContentValues values = new ContentValues();
            values.put(DatabaseContract.packageColumn, entry.substring(0, at));
            values.put(DatabaseContract.usedTimeColumn, Long.parseLong(entry.substring(at + 1)));
            values.put(DatabaseContract.timeColumn, timestamp);
            getWritableDatabase().insert(DatabaseContract.useTable, null, values);
        }
    }

    public HashMap<String, String> getUsageByPackage(long timestamp, Context context) {
        HashMap<String, String> usage = new HashMap<>();
        Cursor c = queryTable(DatabaseContract.useTable, new String[]{DatabaseContract.packageColumn, "SUM(" + DatabaseContract.usedTimeColumn + ")"},
                DatabaseContract.timeColumn + " >= ? GROUP BY " + DatabaseContract.packageColumn, new String[]{String.valueOf(timestamp)}, null);
        while (c != null && c.moveToNext()) usage.put(c.getString(0), String.valueOf(c.getLong(1)));
        if (c != null) c.close();
        return usage;
    }

    // ---- contacts, alarms, breaks --------------------------------------------------------------

    public void replaceAgenda(Collection<AgendaContact> contacts) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(DatabaseContract.agendaTable, null, null);
        for (AgendaContact contact : contacts) {
            ContentValues values = new ContentValues();
            values.put(DatabaseContract.numberColumn, contact.phone.number);
            values.put(DatabaseContract.nameColumn, contact.name);
            values.put(DatabaseContract.allowedColumn, contact.allowed ? 1 : 0);
            db.insertWithOnConflict(DatabaseContract.agendaTable, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** The agenda's contacts: those allowed, or with extraNumbers the numbers blocked as extra. */
    public List<AgendaContact> getAgendaContacts(Boolean extraNumbers) {
        List<AgendaContact> contacts = new ArrayList<>();
        Cursor c = queryTable(DatabaseContract.agendaTable, null, DatabaseContract.allowedColumn + " = ?",
                new String[]{extraNumbers ? "0" : "1"}, DatabaseContract.nameColumn);
        while (c != null && c.moveToNext()) {
            AgendaContact contact = new AgendaContact();
            contact.name = c.getString(c.getColumnIndexOrThrow(DatabaseContract.nameColumn));
            contact.phone.number = c.getString(c.getColumnIndexOrThrow(DatabaseContract.numberColumn));
            contact.allowed = !extraNumbers;
            contacts.add(contact);
        }
        if (c != null) c.close();
        return contacts;
    }

    /** The agenda's contact with this number, or null. */
    public AgendaContact findContactByNumber(String number) {
        Cursor c = queryTable(DatabaseContract.agendaTable, null, DatabaseContract.numberColumn + " = ?", new String[]{number}, null);
        AgendaContact contact = null;
        if (c != null && c.moveToFirst()) {
            contact = new AgendaContact();
            contact.name = c.getString(c.getColumnIndexOrThrow(DatabaseContract.nameColumn));
            contact.phone.number = number;
            contact.allowed = c.getInt(c.getColumnIndexOrThrow(DatabaseContract.allowedColumn)) == 1;
        }
        if (c != null) c.close();
        return contact;
    }

    public int countAgendaContacts(Boolean extraNumbers) {
        return getAgendaContacts(extraNumbers).size();
    }

    public String getAlarmIds() {
        StringBuilder ids = new StringBuilder();
        Cursor c = queryTable(DatabaseContract.alarmTable, new String[]{"id"}, null, null, "id ASC");
        while (c != null && c.moveToNext()) ids.append(c.getInt(0)).append(',');
        if (c != null) c.close();
        return ids.toString();
    }

    public void clearBreaks() {
        SQLiteDatabase db = getWritableDatabase();
        if (hasTable(db, DatabaseContract.appsDescansosTable)) db.delete(DatabaseContract.appsDescansosTable, null, null);
    }

    @SuppressWarnings("rawtypes")
    public void insertBreak(Map item) {
        ContentValues values = new ContentValues();
        for (String key : new String[]{DatabaseContract.wsidColumn, DatabaseContract.typeColumn, DatabaseContract.nameColumn,
                DatabaseContract.categoryColumn, DatabaseContract.iniDateGeoColumn, DatabaseContract.endDateGeoColumn}) {
            Object value = item.get(key.equals(DatabaseContract.iniDateGeoColumn) ? "iniDate" : key.equals(DatabaseContract.endDateGeoColumn) ? "endDate" : key);
            if (value != null) values.put(key, String.valueOf(value));
        }
        Object days = item.get(DatabaseContract.activeDaysColumn);
        if (days instanceof Number) values.put(DatabaseContract.activeDaysColumn, ((Number) days).intValue());
        getWritableDatabase().insert(DatabaseContract.appsDescansosTable, null, values);
    }

    /** The pages visited whose address or title holds text, newest first: at most five suggestions. */
    public List<HistoryEntry> searchHistory(String text) {
        List<HistoryEntry> matches = new ArrayList<>();
        String like = "%" + text + "%";
        Cursor c = queryTable(DatabaseContract.historyTable, new String[]{DatabaseContract.titleColumn, DatabaseContract.urlColumn},
                DatabaseContract.urlColumn + " LIKE ? OR " + DatabaseContract.titleColumn + " LIKE ?", new String[]{like, like},
                DatabaseContract.idColumn + " DESC");
        while (c != null && c.moveToNext() && matches.size() < 5) {
            matches.add(new HistoryEntry(c.getString(0), c.getString(1), R.drawable.ic_history));
        }
        if (c != null) c.close();
        return matches;
    }

    /** Today's breaks, by name: those whose activedays is today's weekday (0 = Sunday). */
    public ArrayList<Object> getBreaksForToday() {
        ArrayList<Object> breaks = new ArrayList<>();
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        Cursor c = queryTable(DatabaseContract.appsDescansosTable, new String[]{DatabaseContract.nameColumn},
                DatabaseContract.activeDaysColumn + " = ?", new String[]{today}, null);
        while (c != null && c.moveToNext()) breaks.add(c.getString(0));
        if (c != null) c.close();
        return breaks;
    }

    /**
     * The break of today in force now for an app of the category (a break of category -1 holds
     * for every app): its name and its end today in epoch ms, or null. Times are "HH:mm".
     */
    public String[] getBreakInForce(int category) {
        Calendar now = Calendar.getInstance();
        String time = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        Cursor c = queryTable(DatabaseContract.appsDescansosTable, new String[]{DatabaseContract.nameColumn, DatabaseContract.endDateGeoColumn},
                DatabaseContract.activeDaysColumn + " = ? AND " + DatabaseContract.iniDateGeoColumn + " <= ? AND "
                        + DatabaseContract.endDateGeoColumn + " > ? AND " + DatabaseContract.categoryColumn + " IN (?, '-1')",
                new String[]{String.valueOf(now.get(Calendar.DAY_OF_WEEK) - 1), time, time, String.valueOf(category)}, null);
        String[] found = null;
        if (c != null && c.moveToNext()) {
            String[] end = c.getString(1).split(":");
            now.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end[0]));
            now.set(Calendar.MINUTE, Integer.parseInt(end[1]));
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
            found = new String[]{c.getString(0), String.valueOf(now.getTimeInMillis())};
        }
        if (c != null) c.close();
        return found;
    }
}
