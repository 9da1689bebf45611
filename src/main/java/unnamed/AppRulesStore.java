/*
 * Reads and writes per-app rule rows through the ContentResolver at AppsContract.CONTENT_URI, each
 * row holding a package (column string), a category and an allowed flag. Lookups return strings,
 * lists, counts or a category, and the write methods update or insert rows matched on the package.
 * getRulesSummary also reads the appstimecontrol table from KidsDatabase to add a per-day time
 * list for each app. The blocked queries treat a row as blocked only when allowed is 0 and
 * category is not 0. updateCategories republishes that blocked list into GeneralService.R after
 * its writes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evralio.modules.app.AppsModel;
import com.evralio.services.GeneralService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppRulesStore {
    /**
     * Every method gets its ContentResolver from this context on each call, so it must be set
     * before any method runs; addApps also hands it to a second store.
     */
    public Context context;

    public AppRulesStore(Context context) {
        this.context = context;
    }

    /** Consulta todas las aplicaciones (String) pertenecientes a una categoria */
    public String getStringsByCategory(String category) {
        // Each matching package is followed by ";", so two matches give "a;b;". No match or a null
        // cursor gives an empty string.
        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor rows;
        String[] args = new String[1];
        args[0] = category;
        rows = contentResolver.query(AppsContract.CONTENT_URI, null, "category = ?", args, null);
        String apps = "";
        if (rows != null) {
            while (rows.moveToNext()) {
                apps+=rows.getString(rows.getColumnIndex("string"))+";";
            }
            if(!rows.isClosed())rows.close();
        }
        return (apps);
    }

    //formato por aplicacion: paquete + [tiempos por dia] + categoria + allowed
    public String getRulesSummary() {
        // Builds one unseparated chunk per app row, sorted case-insensitively by package: trimmed
        // package, then the weekly time list, then trimmed category and allowed. A package with no
        // time rows contributes no brackets, and a null column is printed as the text null by
        // string concatenation.
        KidsDatabase kidsDatabase = KidsDatabase.getInstance(context);
        ContentResolver contentResolver = this.context.getContentResolver();

        String projection[] = {"string", "category", "allowed"};
        Cursor cursor = contentResolver.query(AppsContract.CONTENT_URI, projection, null, null,"string COLLATE NOCASE ASC");

        String summary = "";
        while (cursor != null && cursor.moveToNext()) {
            //com.whatsapp
            String app_name = cursor.getString(cursor.getColumnIndex("string"));
            if (app_name != null) {
                app_name = app_name.trim();
            }

            //[1,1,1,1,1,1,1]
            String time_rules = "";
            // Rows are sorted by activedays so gaps can be filled left to right. i is the last day
            // slot written.
            Cursor timeRuleCursor = kidsDatabase.queryTable("appstimecontrol",
                    null, "package = ?",
                    new String[]{app_name}, "activedays ASC");
            if(timeRuleCursor != null){
                if (timeRuleCursor.getCount() == 0) {
                    time_rules = "";
                } else {
                    // Rows for day 2 (30) and day 5 (60) work like this. The first row pads slots
                    // 0 and 1, giving [-1,-1,30 with i = 2. The second row is not i + 1, so slots
                    // 3 and 4 are padded, ,60 is appended and i becomes 5. The tail then adds slot
                    // 6 and the bracket, giving [-1,-1,30,-1,-1,60,-1].
                    int i = 0;
                    while (timeRuleCursor.moveToNext()) {
                        if (time_rules.isEmpty()) {
                            // Day 0 opens the list with its own time and needs no padding; i stays
                            // 0, so the next row is checked against day 1.
                            if (timeRuleCursor.getString(timeRuleCursor.getColumnIndex("activedays")).equals("0")) {
                                time_rules = StringConcat.concat(time_rules, "[").append(timeRuleCursor.getString(timeRuleCursor.getColumnIndex("totaltime")).trim()).toString();
                            } else {
                                // A first row for a later day writes -1 for every earlier slot;
                                // the first pad opens the bracket and the rest are comma-led.
                                for (; i < Integer.valueOf(timeRuleCursor.getString(timeRuleCursor.getColumnIndex("activedays"))); i++) {
                                    if (time_rules.isEmpty()) {
                                        time_rules = time_rules.concat("[-1");
                                    } else {
                                        time_rules = time_rules.concat(",-1");
                                    }
                                }
                                time_rules = time_rules + "," + timeRuleCursor.getString(timeRuleCursor.getColumnIndex("totaltime")).trim();
                                i = Integer.valueOf(timeRuleCursor.getString(timeRuleCursor.getColumnIndex("activedays")));
                            }
                        } else { //si hay dias en blanco se meten como -1
                            if (Integer.toString(i + 1).equals(timeRuleCursor.getString(timeRuleCursor.getColumnIndex("activedays")))) {
                                time_rules = StringConcat.concat(time_rules, ",").append(timeRuleCursor.getString(timeRuleCursor.getColumnIndex("totaltime")).trim()).toString();
                                i++;
                            } else {
                                // The loop starts at i + 1 because slot i is already written, so
                                // it pads only the days strictly between the last written slot and
                                // this row's day.
                                for (i++; i < Integer.valueOf(timeRuleCursor.getString(timeRuleCursor.getColumnIndex("activedays"))); i++) {
                                    time_rules = TimeJoiner.join(time_rules, ",-1");
                                }
                                time_rules = time_rules + "," + timeRuleCursor.getString(timeRuleCursor.getColumnIndex("totaltime")).trim();
                                i = Integer.valueOf(timeRuleCursor.getString(timeRuleCursor.getColumnIndex("activedays")));
                            }
                        }
                    }
                    // Pads the remaining slots so the list reaches slot 6 whenever the last row's
                    // day is at most 6; when it is already 6, nothing is added.
                    if (i != 6) {
                        while (++i <= 6) {
                            time_rules = TimeJoiner.join(time_rules, ",-1");
                        }
                    }
                    time_rules = TimeJoiner.join(time_rules, "]");

                }
                if(!timeRuleCursor.isClosed())timeRuleCursor.close();
            }
            String category = cursor.getString(cursor.getColumnIndex("category"));
            if (category != null) {
                category = category.trim();
            }

            String allowed = cursor.getString(cursor.getColumnIndex("allowed"));
            if (allowed != null) {
                allowed = allowed.trim();
            }
            String subSummary = app_name + time_rules + category + allowed;
            summary = summary + subSummary;
            kidsDatabase.releaseConnection();
        }
        if(cursor !=null && !cursor.isClosed())cursor.close();
        return summary;
    }

    //com.supertext.android1;0;0|
    //com.whatsapp;1;1|
    //com.google.android.googlequicksearchbox;1;1|
    //com.quantum.pl.pro;0;0|
    //com.cyberlink.media.player.mxplay.pro;0;0|
    public String getAllEntries(){
        ContentResolver contentResolver = this.context.getContentResolver();
        // One record per row as package;category;allowed ending in "|", in provider default order;
        // an empty table or a null cursor yields an empty string.
        Cursor rows = contentResolver.query(AppsContract.CONTENT_URI, null, null, null, null, null);

        String content = "";

        if (rows!=null){
            while (rows.moveToNext()) {
                content += rows.getString(rows.getColumnIndex("string")) + ";";
                content += rows.getString(rows.getColumnIndex("category")) + ";";
                content += rows.getString(rows.getColumnIndex("allowed")) + "|";
            }
            if(!rows.isClosed())rows.close();
        }
        return content;
    }

    public boolean disallowPackage(String packageName) {
        ContentResolver contentResolver = this.context.getContentResolver();

        ContentValues values = new ContentValues();
        values.put("allowed",0);

        // Sets allowed to 0 on every row with this package and leaves the category alone; a
        // package with no row is not inserted.
        int numberOfRowsUpdated = contentResolver.update(AppsContract.CONTENT_URI, values , "string = ?", new String[]{packageName});
        return numberOfRowsUpdated != -1;
    }

    public boolean hasEntry(String packageName){
        boolean entryExists = true;

        ContentResolver contentResolver = this.context.getContentResolver();
        // Only the row count is used: any row for the package, duplicates included, gives true,
        // and a null cursor counts as zero rows.
        Cursor rows = contentResolver.query(AppsContract.CONTENT_URI, null, "string = ?", new String[]{packageName}, null);
        int rowCount = 0;
        if(rows !=null){
            rowCount = rows.getCount();
            if(!rows.isClosed())rows.close();
        }
    if (rowCount <= 0){ //La regla no existe
        return false;
    }
        return entryExists;
    }

    public boolean removeEntry(String packageName){
        ContentResolver contentResolver = this.context.getContentResolver();

        // Deletes every row with this package; the result is true however many rows went.
        contentResolver.delete(AppsContract.CONTENT_URI,"string = ?", new String[]{packageName});

        return true;
    }

    public int getCategory(String packageName) {

        // 0 is returned when the package has no row or the cursor is null, which looks the same as
        // a stored category 0; with several rows only the first is read.
        int category = 0;
        String[] projection = {"category"};

        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor rows = contentResolver.query(AppsContract.CONTENT_URI, projection, "string = ?", new String[]{packageName}, null);

        if (rows != null) {
            if (rows.moveToNext()) {
            category = rows.getInt(rows.getColumnIndex("category"));
            }
            if(!rows.isClosed()) rows.close();
        }

        return category;
    }

    /** Recupera todas las Strings presentes en la tabla */
    public List<String> getAllStrings() {
        // Collects the package column of every row in provider default order; a null cursor gives
        // an empty list.
        List<String> strings = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String[] projection = {"string"}; // Only fetch the 'string' column

        Cursor rows = contentResolver.query(AppsContract.CONTENT_URI, projection, null, null, null, null);

        if (rows != null) {
            while (rows.moveToNext()) {
                strings.add(rows.getString(rows.getColumnIndex("string")));
            }
            if(!rows.isClosed())rows.close();
        }

        strings.toString();

        return strings;
    }

    /** Recuperar todas las aplicaciones que estan bloqueadas */
    public List<String> getBlockedPackages() {
        List<String> rules = new ArrayList<>();

        ContentResolver contentResolver = this.context.getContentResolver();

        // These are selection arguments, not a projection: a package counts as blocked only when
        // allowed is 0 and its category is not 0, so disallowed rows of category 0 are left out.
        String[] projection = {"0","0"};
        Cursor rows = contentResolver.query(AppsContract.CONTENT_URI, null, "allowed = ? AND category != ?", projection, null);

        if (rows != null && rows.getCount() > 0) {
            while (rows.moveToNext()) {
                String rule = rows.getString(rows.getColumnIndex("string"));
                rules.add(rule);
            }
            if(!rows.isClosed()) rows.close();
        }

        return rules;
    }

    /** Es el mismo metodo que getBlockedPackages pero sin comprobar antes el numero de filas **/
    public List<String> getBlockedPackageList(){
            List<String> rules = new ArrayList<>();

            ContentResolver contentResolver = this.context.getContentResolver();

            String[] projection = {"0","0"};
            // Same filter as getBlockedPackages; an empty result just leaves the list empty.
            Cursor rows = contentResolver.query(AppsContract.CONTENT_URI, null, "allowed = ? AND category != ?", projection, null);

            if (rows != null) {
                while (rows.moveToNext()) {
                    String rule = rows.getString(rows.getColumnIndex("string"));
                    rules.add(rule);
                }
                if(!rows.isClosed()) rows.close();
            }

            return rules;
    }

    public int countBlocked(){
        ContentResolver contentResolver = this.context.getContentResolver();

        String[] projection = {"0","0"};
        // Counts rows under the same blocked filter, so for the same table state it matches the
        // size of getBlockedPackageList.
        Cursor rows = contentResolver.query(AppsContract.CONTENT_URI, null, "allowed = ? AND category != ?", projection, null);

        int numRows = 0;
        if(rows!=null){
            numRows = rows.getCount();
            if(!rows.isClosed()) rows.close();
        }

        return numRows;
    }

    /**Metodo general para introducir una aplicacion en la tabla*/
    public boolean addApp(AppsModel app) {
        ContentResolver contentResolver = this.context.getContentResolver();

        ContentValues values = new ContentValues();
        // allowed is stored as 1 or 0 because the blocked queries compare it with "0". This is an
        // insert, not an update, so an existing row for the package is not changed here.
        values.put("allowed", app.isAllowed() ? 1 : 0);
        values.put("string", app.getPackage_name());
        values.put("category", app.getCategory());

        contentResolver.insert(AppsContract.CONTENT_URI, values);
        return true;

    }

    public void addApps(List<AppsModel> apps){
        AppRulesStore appRulesStore = new AppRulesStore(context);
        // Inserts in list order, one insert per app, with no check for entries that already exist.
        for(AppsModel app : apps){
            appRulesStore.addApp(app);
        }
    }

    /**Agrega una aplicación en la tabla y la registra como permitida. La categoria será 0 por defecto */
    public boolean addAllowedEntry(String packageName) {
        ContentResolver contentResolver = this.context.getContentResolver();

        ContentValues values = new ContentValues();

        // Category 0 keeps this row out of the blocked queries even if allowed is later set to 0.
        values.put("allowed",1);
        values.put("string", packageName);
        values.put("category",0);

        contentResolver.insert(AppsContract.CONTENT_URI,values);

        return true;
    }

    /**Agrega una aplicacion en la tabla, bloqueada si categoryDefault es true y permitida si no. La categoria será 0 por defecto*/
    public boolean addEntry(String packageName, boolean categoryDefault) {
        ContentResolver contentResolver = this.context.getContentResolver();

        ContentValues values = new ContentValues();
        // categoryDefault true stores allowed 0, yet with category 0 the row stays out of
        // getBlockedPackages until a nonzero category is set.
        if(categoryDefault)values.put("allowed",0);
        else values.put("allowed",1);
        values.put("string", packageName);
        values.put("category",0);

        contentResolver.insert(AppsContract.CONTENT_URI,values);

        return true;
    }

    /**Actualiza la categoria de cada aplicacion y refresca la lista de aplicaciones bloqueadas**/
    public boolean updateCategories(Map<String, Integer> appCategories) {
        ContentResolver contentResolver = this.context.getContentResolver();
        long numberOfRowsUpdated = 1;
        for (String string : appCategories.keySet()) {
            ContentValues values = new ContentValues();
            // Each key is updated on its own; a key with no matching row changes nothing and is
            // not inserted.
            values.put("category", appCategories.get(string));
            numberOfRowsUpdated = contentResolver.update(AppsContract.CONTENT_URI, values, "string = ?", new String[]{string});
        }

        // Runs after all updates so the shared blocked list reflects the new categories, since
        // blocked status depends on a nonzero category.
        GeneralService.R = getBlockedPackages();
        return (numberOfRowsUpdated == 0);
    }

    public boolean updateCategoriesFromStrings(Map<String, String> appCategories) {
        ContentResolver contentResolver = this.context.getContentResolver();

        long nrOfRowsUpdated = 0;

        for (String string : appCategories.keySet()) {
            ContentValues values = new ContentValues();
            // Integer.valueOf throws NumberFormatException on a non-numeric value, which stops the
            // loop after the keys already written.
            values.put("category", Integer.valueOf(appCategories.get(string)));
            nrOfRowsUpdated = contentResolver.update(AppsContract.CONTENT_URI, values, "string = ?", new String[]{string});
        }

        // Reflects only the last key updated; an empty map gives false.
        return (nrOfRowsUpdated>0);
    }

    /**Setea el valor allowed de las filas que coinciden en la tabla sin considerar que categoria pertenezcan*/
    public void setAllowedValue(String packageName, int allowed) {
        ContentResolver contentResolver = this.context.getContentResolver();

        ContentValues values = new ContentValues();
        // Any int is stored as given, but only 0 counts as blocked in the blocked queries; every
        // row matching the package is changed.
        values.put("allowed", allowed);

        contentResolver.update(AppsContract.CONTENT_URI, values, "string = ?", new String[]{packageName});
    }

    public void allowPackage(String packageName) {
        ContentResolver contentResolver = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        // Same effect as setAllowedValue with 1.
        values.put("allowed", 1);
        contentResolver.update(AppsContract.CONTENT_URI, values, "string = ?", new String[]{packageName});

    }

    /**Restaura las entradas de la tabla a partir de una lista de strings separados por ";" */
    public void restoreEntries(List<String> entries) {
        //Por cada elemento de la lista
        //1. dividirlo por ";"
        //2. Insertarlo en la tabla del contentprovider
        ContentResolver contentResolver = context.getContentResolver();

        for (String apps: entries){
            // Each entry needs at least five ";"-separated fields: package at index 0, allowed at
            // 3 and category at 4. Fewer fields throw ArrayIndexOutOfBoundsException and a
            // non-numeric field throws NumberFormatException, which stops the restore partway.
            String[] appsv = apps.split(";");
            String packageName = appsv[0];
            Integer category = Integer.parseInt(appsv[4]);
            Integer allowed = Integer.parseInt(appsv[3]);

            ContentValues values = new ContentValues();
            values.put("allowed", allowed);
            values.put("category", category);
            //Actualiza la fila y la inserta si no existia
            int nrOfRowsUpdated = contentResolver.update(AppsContract.CONTENT_URI, values, "string = ?", new String[]{packageName});
            // Upsert: the package column is added only for the insert, because the update matched
            // on it instead.
            if (nrOfRowsUpdated == 0){
                values.put("string", packageName);
                contentResolver.insert(AppsContract.CONTENT_URI, values);
            }
        }
    }

}
