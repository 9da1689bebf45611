/*
 * Holds the names and SQL text of an SQLite schema as constants: the database name and version,
 * table and column names, and CREATE TABLE statements. Some statements are plain literals and
 * others are concatenated from the column constants. Renaming a column constant therefore changes
 * the concatenated statements and any query that uses the constant, but not the literal ones. The
 * class itself runs no SQL.
 */
package unnamed;

/**
 * Silences IDE spell-check warnings on the identifiers and SQL literals below.
 */
@SuppressWarnings("SpellCheckingInspection")
public class DatabaseContract {
    // DATABASE
    public static final String databaseName = "EvraLioDB";
    public static final int DATABASE_VERSION = 10;
    
    /**
     * Returns one row per table, with its name in the name column; sqlite_master also lists
     * SQLite's own tables, such as sqlite_sequence, which exists once any AUTOINCREMENT table has
     * been created.
     */
    public static final String selectTablesSql = "SELECT name FROM sqlite_master WHERE type='table'";
        
    /**
     * Same values as STATUS_ONE and STATUS_NONE further down.
     */
    public static final int STATUS_ONE_ALT = 1;
    public static final int STATUS_NONE_ALT = 0;
    
    // USETABLE
    public static final String useTable = "usetable";
    public static final String packageColumn = "package";
    public static final String timeColumn = "time";
    public static final String todayColumn = "today";
    public static final String usedTimeColumn = "usedtime";
    /**
     * IF NOT EXISTS makes this a no-op when usetable already exists, so editing the columns here
     * reaches only databases created afresh.
     */
    public static final String createUseTableSql = "CREATE TABLE IF NOT EXISTS usetable (id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", package STRING"
            + ", time INTEGER"
            + ", today INTEGER"
            + ", usedtime INTEGER)";

    // AGENDATABLE
    public static final String agendaTable = "agendatable";
    public static final String numberColumn = "number";
    /**
     * Also the name column of appsdescansos.
     */
    public static final String nameColumn = "name";
    public static final String allowedColumn = "allowed";
    /**
     * number is UNIQUE, so SQLite refuses a second row with an already stored number unless the
     * insert names a conflict policy.
     */
    public static final String createAgendaTableSql = "CREATE TABLE IF NOT EXISTS agendatable (id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", number STRING UNIQUE"
            + ", name STRING"
            + ", allowed INTEGER)";

    // NUMBERLISTTABLE
    public static final String numberListTable = "numberlist";

    // ALARMTABLE
    public static final String alarmTable = "alarmtable";
    public static final String dateColumn = "date";
    public static final String commentColumn = "comment";
    /**
     * id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid and SQLite may
     * reuse the id of a deleted highest row.
     */
    public static final String createAlarmTableSql = "CREATE TABLE IF NOT EXISTS alarmtable (id INTEGER PRIMARY KEY"
            + ", date INTEGER, comment STRING"
            + ",repetitive INTEGER, activedays STRING, tone INTEGER)";
    public static final String repetitiveColumn = "repetitive";
    /**
     * Also used by appsdescansos and both time-control tables, which declare activedays INTEGER
     * where this table declares it STRING.
     */
    public static final String activeDaysColumn = "activedays";
    public static final String toneColumn = "tone";

    // REGEXTABLE
    public static final String regexTable = "regextable";
    /**
     * Same value as idColumn; the regex, time-control and appsdescansos statements build their id
     * column from this constant.
     */
    public static final String idColumnAlt = "id";
    public static final String atributoColumn = "atributo";
    /**
     * conftable reuses atributoColumn without UNIQUE, so only this table rejects duplicate
     * atributo values.
     */
    public static final String createRegexTableSql = "CREATE TABLE IF NOT EXISTS regextable ("+idColumnAlt+" INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", "+atributoColumn+" STRING UNIQUE)";

    // CONF TABLE
    public static final String confTable = "conftable";
    /**
     * Declared INTEGER in conftable but STRING in appsdescansos, which shares this constant.
     */
    public static final String typeColumn = "type";
    public static final String createConfTableSql = "CREATE TABLE IF NOT EXISTS conftable (id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", "+typeColumn+" INTEGER, "+atributoColumn+" STRING)";

    // HISTORY TABLE
    public static final String historyTable = "history";
    public static final String idColumn = "id";
    public static final String urlColumn = "url";
    public static final String titleColumn = "title";
    /**
     * id aliases the rowid here too, with the same reuse behaviour as alarmtable.
     */
    public static final String createHistoryTableSql = "CREATE TABLE IF NOT EXISTS history"
            + "(" +idColumn+ " INTEGER PRIMARY KEY,"
            + urlColumn+ " TEXT,"
            + titleColumn+ " TEXT" + ")";

    // BLACKLISTTABLE
    public static final String blacklistTable ="blacklisttable";
    /**
     * Shared by blacklisttable, webexceptionstable and whitelisttable, each of which makes it
     * UNIQUE.
     */
    public static final String webColumn = "web";
    public static final String createBlacklistTableSql = "CREATE TABLE IF NOT EXISTS blacklisttable (id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", "+webColumn+" STRING UNIQUE)";

    // APPTABLE
    public static final String appTable ="apptable";
    /**
     * These values match the latitude and longitude columns written in the geofencetable literal.
     */
    public static final String latitudeColumn  = "latitude";
    public static final String longitudeColumn = "longitude";

    // GEOFENCETABLE
    public static final String geofenceTable = "geofencetable";
    public static final String radiusColumn = "radius";
    public static final String transitionTypeColumn = "transition_type";
    public static final String expirationColumn = "expiration";
    /**
     * id is a STRING primary key, so it is no rowid alias, callers supply it and a duplicate id is
     * rejected; the columns are literals, so renaming radiusColumn and its neighbours leaves this
     * table unchanged.
     */
    public static final String createGeofenceTableSql = "CREATE TABLE IF NOT EXISTS geofencetable"
            + " (id STRING PRIMARY KEY"
            + ", latitude REAL, longitude REAL, radius REAL"
            + ", expiration INTEGER, transition_type INTEGER"
        + ", iniDateGeo INTEGER, endDateGeoINTEGER, webIdGeo INTEGER)";
    
    // BLOCKEDAPPS
    public static final String blockedAppsTable = "blockedapps";
    public static final String categoryColumn = "category";
    /**
     * STATUS_TWO is the only one of these without an _ALT counterpart above.
     */
    @SuppressWarnings("unused")
    public static final int STATUS_ONE = 1, STATUS_TWO = 2, STATUS_NONE = 0;

    // WHITELISTTABLE
    public static final String whitelistTable = "whitelisttable";

    // DELETECONFIRMATIONTABLE
    public static final String deleteConfirmationTable = "deleteconfirmation";
    /**
     * Keeps one row per number through UNIQUE, using the literal column name rather than
     * numberColumn.
     */
    public static final String createDeleteConfirmationTableSql = "CREATE TABLE IF NOT EXISTS deleteconfirmation (id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", number STRING UNIQUE)";

    // CONTACTHASHTABLE
    public static final String contactHashTable = "contacthashtable";

    // GPSTABLE
    public static final String gpsTable = "gpstable";

    // APPSCONTROLTIME
    public static final String appsControlTimeTable = "appscontroltime";
    public static final String totalTimeColumn = "totaltime";
    public static final String remainTimeColumn = "remaintime";

    // APPSTIMECONTROL
    public static final String appsTimeControlTable = "appstimecontrol";
    /**
     * Lacks IF NOT EXISTS, so it must run only while appstimecontrol is absent, or SQLite raises
     * an error. UNIQUE (package, activedays) allows one row per package for each activedays value:
     * a package may have rows with activedays 1 and 2, but not two with 1.
     */
    public static final String createAppsTimeControlTableSql = "CREATE TABLE appstimecontrol"
            + " (" + idColumnAlt + " INTEGER PRIMARY KEY AUTOINCREMENT, " + packageColumn + " STRING,"
            + " " + totalTimeColumn + " INTEGER"
            + ", " + activeDaysColumn + " INTEGER, UNIQUE (" + packageColumn + ", " + activeDaysColumn + "))";
    
    //CATTIMECONTROLTABLE
    public static final String catTimeControlTable = "cattimecontrol";
    /**
     * Same shape as appstimecontrol keyed by category, with the same absent-table precondition.
     */
    public static final String createCatTimeControlTableSql = "CREATE TABLE cattimecontrol"
            + " (" + idColumnAlt + " INTEGER PRIMARY KEY AUTOINCREMENT, " + categoryColumn + " INTEGER,"
            + " " + totalTimeColumn + " INTEGER"
            + ", " + activeDaysColumn + " INTEGER, UNIQUE (" + categoryColumn + ", " + activeDaysColumn + "))";
            
    // APPSRULESTIME
    public static final String appsRulesTimeTable = "appsrulestime";

    // APPSDESCANSOS
    public static final String appsDescansosTable = "appsdescansos";
    public static final String wsidColumn = "wsid";
    /**
     * iniDateGeo and webIdGeo also appear as INTEGER columns in the geofencetable literal, while
     * appsdescansos declares iniDateGeo and endDateGeo as TEXT.
     */
    public static final String iniDateGeoColumn = "iniDateGeo";
    public static final String endDateGeoColumn = "endDateGeo";
    public static final String webIdGeoColumn = "webIdGeo";
    /**
     * Also has no IF NOT EXISTS, so the absent-table precondition applies here as well.
     */
    public static final String createAppsDescansosTableSql = "CREATE TABLE appsdescansos"
        + " (" + idColumnAlt + " INTEGER PRIMARY KEY AUTOINCREMENT, " + wsidColumn + " STRING,"
        + " " + typeColumn + " STRING" 
        + ", " + nameColumn + " STRING"
        + ", " + categoryColumn + " STRING"
        + ", " + iniDateGeoColumn + " TEXT"
        + ", " + endDateGeoColumn + " TEXT"
        + ", " + activeDaysColumn + " INTEGER" + " )";
    // WEBEXCEPTIONSTABLE
    public static final String webExceptionsTable = "webexceptionstable";
    /**
     * web is UNIQUE, so each web value carries at most one allowed setting.
     */
    public static final String createWebExceptionsTableSql = "CREATE TABLE IF NOT EXISTS webexceptionstable (id INTEGER PRIMARY KEY AUTOINCREMENT"
        + ", "+webColumn+" STRING UNIQUE, "+allowedColumn+" INTEGER)";
    // WHITELISTTABLE
    public static final String createWhitelistTableSql = "CREATE TABLE IF NOT EXISTS whitelisttable "
        + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "+webColumn+" STRING UNIQUE)";
}
