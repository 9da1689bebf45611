/*
 * Manages weekly time limits per category, stored as rows behind TimeLimitProvider.uri. Each row
 * holds a cat_time_id, a category (-1 marks the total row) and two "[a,b,...]" lists, time_limit
 * and time_limit_used, indexed by day of week 0 (Sunday) to 6. parseLimitList and joinLimits
 * convert between the stored text and lists, and scaleToMillis turns entered minutes into the
 * stored milliseconds. saveAndStamp saves each day's limit-minus-used values into shared
 * preferences as ";"-separated "category@value" strings plus a timestamp. rolloverDaily later
 * rebuilds time_limit_used for the stamped day from those strings and clears the keys, so the two
 * must run in that order. Row changes other than deletion all go through ContentResolver.insert
 * with all four columns set.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.evralio.modules.app.block.models.CategoryTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class CategoryLimitRemover {
    /**
     * Supplies the ContentResolver for the limit rows and, through HomeLauncherUtils.getPrefs, the
     * shared preferences used by the store and rollover methods.
     */
    public Context context;

    public CategoryLimitRemover(Context context) {
        this.context = context;
    }

    //Reset all used variables to a default of 0
    public void resetUsage() {
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = cr.query(TimeLimitProvider.uri, null, null, null, null);

        // One ContentValues serves every row; all four keys are put on each pass, so nothing from
        // the previous row carries into the next insert.
        ContentValues cv = new ContentValues();

        while (cursor.moveToNext()) {
            String timeLimit = cursor.getString(cursor.getColumnIndex("time_limit"));
            int categoryId = cursor.getInt(cursor.getColumnIndex("category"));
            int catTimeName = cursor.getInt(cursor.getColumnIndex("cat_time_id"));

            cv.put("time_limit_used", "[0,0,0,0,0,0,0]");
            cv.put("cat_time_id", catTimeName);
            cv.put("time_limit", timeLimit);
            cv.put("category", categoryId);
            // Each row is re-inserted with its own cat_time_id, time_limit and category, with only
            // the used list given new content.
            cr.insert(TimeLimitProvider.uri, cv);
        }
    }

    //Parses a "[a,b,...]" string from the DB into a list of its items
    public final List<String> parseLimitList(String rawLimitList) {
        // A null column value gives an empty list rather than an exception.
        if(rawLimitList == null) {
            return new ArrayList<>();
        } else {
            // Every '[' and ']' is removed, not only the outer pair, and the rest is split on
            // commas, so "[60,-1,30]" gives ["60","-1","30"]; tokens are not trimmed and
            // StringTokenizer skips empty ones, so "[1,,2]" gives two items.
            String replaceOpening = rawLimitList.replaceAll("\\[", "");
            String replaceClosing = replaceOpening.replaceAll("]", "");
            StringTokenizer tokenizer = new StringTokenizer(replaceClosing, ",");
            List<String> limits = new ArrayList<>();

            while (tokenizer.hasMoreElements()) {
                limits.add(tokenizer.nextToken());
            }

            return limits;
        }
    }

    /**
     * Stores the minute limits of categoryTime as milliseconds for catTimeId, creating a row when
     * none matches and otherwise rewriting every matching row; true is returned in all cases.
     */
    public boolean saveCategoryTime(CategoryTime categoryTime, int catTimeId) {
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = cr.query(TimeLimitProvider.uri, null, "cat_time_id== ?", new String[]{String.valueOf(catTimeId)}, null);

        // A null cursor is treated the same as no matching row.
        if ((cursor == null) || (cursor.getCount() < 1)) {
            ContentValues cv = new ContentValues();

            cv.put("cat_time_id", catTimeId);
            // A category id of 0 is stored as -1, the value the other methods use to recognize the
            // total row.
            if (categoryTime.getCategoryId() != 0L)
                cv.put("category", categoryTime.getCategoryId());
            else
                cv.put("category", -1);

            cv.put("time_limit", scaleToMillis(categoryTime.getTimeLimit()));
            cv.put("time_limit_used", "[0,0,0,0,0,0,0]");
            cr.insert(TimeLimitProvider.uri, cv);
        } else {
            while (cursor.moveToNext()) {
                ContentValues cv = new ContentValues();

                String usedLimit = cursor.getString(cursor.getColumnIndex("time_limit_used"));
                int catId = cursor.getInt(cursor.getColumnIndex("category"));
                int id = cursor.getInt(cursor.getColumnIndex("cat_time_id"));

                // Matching rows keep their used list, category and cat_time_id; only time_limit
                // takes the newly scaled limits.
                cv.put("time_limit_used", usedLimit);
                cv.put("cat_time_id", id);
                cv.put("time_limit", scaleToMillis(categoryTime.getTimeLimit()));
                cv.put("category", catId);
                cr.insert(TimeLimitProvider.uri, cv);
            }
        }

        return true;
    }

    //Joins a list of limits into a "[a,b,...]" string, or "" when the list is empty
    public final String joinLimits(List<String> limit) {
        String joinedLimit = "[";

        for(String limits: limit) {
            joinedLimit = StringListHelper.concat(joinedLimit, limits, ",");
        }

        // Only a string ending in a comma is closed, by swapping that comma for ']'; any other
        // result, such as the untouched "[" from an empty list, becomes an empty string.
        if (joinedLimit.endsWith(",")) {
            joinedLimit = joinedLimit.substring(0, joinedLimit.length() - 1) + "]";
        } else {
            joinedLimit = "";
        }

        return joinedLimit;
    }

    //Gives today's limit for the category
    public int getTodayLimit(int position) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the 0-6 index
        // into the stored lists; a Wednesday gives 4 - 1 = 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

        ContentResolver cr = context.getContentResolver();

        // Rows are matched on category against position as formatted by IntFormatter.format; only
        // the first match is read.
        Cursor cursor = cr.query(TimeLimitProvider.uri, null, "category = ? ", new String[]{IntFormatter.format(position, "")}, null, null);

        // The first match's item for today is returned as stored, which is milliseconds when
        // saveCategoryTime wrote it; with no matching row the result is 0.
        if (cursor.moveToFirst()) {
            String rawLimits = cursor.getString(cursor.getColumnIndexOrThrow("time_limit"));
            List<String> limits = parseLimitList(rawLimits);
            return Integer.valueOf(limits.get(today));
        }

        return 0;
    }

    //Lists "category@remaining" entries for the given day, either for categories or for the total row (-1)
    public List<String> collectRemaining(int today, boolean isDefault) {
        List<String> remaining = new ArrayList<>();
        String dates = "";
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = cr.query(TimeLimitProvider.uri, null, null, null, null);

        while (cursor.moveToNext()) {
            int categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
            String rawLimits = cursor.getString(cursor.getColumnIndexOrThrow("time_limit"));
            List<String> limits = parseLimitList(rawLimits);
            String rawUsed = cursor.getString(cursor.getColumnIndexOrThrow("time_limit_used"));
            List<String> used = parseLimitList(rawUsed);

            // A day limit of "-1" drops the row in both modes; otherwise isDefault false keeps
            // only real categories and isDefault true keeps only the -1 total row. today is a
            // caller-given index, not read from the calendar.
            if (limits.get(today).equals("-1")) {
                // -1 entries are skipped
            } else if (categoryId != -1 && !isDefault) {
                // Each entry is the category, '@', then that day's limit minus time_limit_used,
                // e.g. category 4 with 3600000 and 600000 gives "4@3000000".
                dates = categoryId + "@" + (Integer.valueOf(limits.get(today)) - Integer.valueOf(used.get(today)));
                remaining.add(dates);
            } else if (categoryId == -1 && isDefault) {
                dates = categoryId + "@" + (Integer.valueOf(limits.get(today)) - Integer.valueOf(used.get(today)));
                remaining.add(dates);
            }
        }

        return remaining;
    }

    /*
        Saves the remaining time of each category into the sharedPreferences string "cattimeuse".
     */
    public void storeCategoryUsage(int position) {
        String catTimeUse = "";

        // position is used as the day index; entries are joined with ';' through
        // StringListHelper.concat.
        for (String itemName : collectRemaining(position, false))
            catTimeUse = StringListHelper.concat(catTimeUse, itemName, ";");

        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        prefs.edit().putString("cattimeuse", catTimeUse).apply();
        // Removing catnotimeremain here means a following rolloverDaily rebuilds category rows
        // only from the fresh cattimeuse entries.
        prefs.edit().remove("catnotimeremain").apply();
    }

    /*
    Saves the total time left for un-categorized items
     */
    public void storeTotalRemain(int position) {
        String totalTimeRemain = "";

        // Only the -1 total row can contribute, e.g. "-1@1800000".
        for (String itemName : collectRemaining(position, true))
            totalTimeRemain = StringListHelper.concat(totalTimeRemain, itemName, ";");

        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        prefs.edit().putString("totaltimeremain", totalTimeRemain).apply();
        // Clearing totalnotime makes rolloverDaily take the stored-value branch for the total row
        // instead of setting its used time equal to its limit.
        prefs.edit().remove("totalnotime").apply();
    }

    /*
        Removes the row with the given cat_time_id and notifies ConfirmationData
     */
    public boolean deleteCategoryTime(int cat_time_id, long categoryId) {
        ContentResolver cr = context.getContentResolver();

        String selection = "cat_time_id = ?";

        String[] selectionArgs = {String.valueOf(cat_time_id)};

        // All rows with this cat_time_id are deleted; true is returned and
        // ConfirmationData.notifyType9 is called with categoryId however many rows were removed,
        // including none.
        cr.delete(TimeLimitProvider.uri, selection, selectionArgs);

        ConfirmationData.notifyType9(categoryId, context);

        return true;
    }

    //Combines every row of the category limit db into one string and passes it to HashUtils
    public String encodeAllLimits() {
        ContentResolver cr = context.getContentResolver();

        // Ordering by cat_time_id descending keeps the concatenation independent of the provider's
        // default row order.
        Cursor cursor = cr.query(TimeLimitProvider.uri, null, null, null, "cat_time_id desc");

        String allLimits = "";

        while (cursor.moveToNext()) {
            String rawLimits = cursor.getString(cursor.getColumnIndex("time_limit"));
            int categoryId = cursor.getInt(cursor.getColumnIndex("category"));
            int catTimeId = cursor.getInt(cursor.getColumnIndex("cat_time_id"));

            //real category
            if (categoryId != -1) {
                // For a real category the id and cat_time_id are added as ints before appending,
                // so category 3 with cat_time_id 12 appends "15" followed by the raw time_limit
                // text.
                allLimits = StringBuilderHelper.newBuilder(allLimits).append(categoryId + catTimeId).append(rawLimits).toString();
            } else {
                // The total row appends its cat_time_id and raw limits with no separator.
                allLimits = allLimits + catTimeId + rawLimits;
            }
        }

        return HashUtils.hash(allLimits);
    }

    //Converts all category times from minutes to millis
    public final String scaleToMillis(String rawLimits) {
        // A null or empty input parses to no items and so comes back from joinLimits as an empty
        // string.
        List<String> limits = parseLimitList(rawLimits);
        List<String> millis = new ArrayList<>();

        for (String limit : limits) {
            // Items other than "-1" are read as whole minutes and multiplied by 60000, and
            // non-integer text becomes "-1", so "[30,-1,abc]" yields the items 1800000, -1 and -1
            // for joinLimits.
            if (!limit.equals("-1")) {
                try {
                    millis.add(String.valueOf(Integer.valueOf(limit) * 60000));
                } catch (NumberFormatException nfe) {
                    millis.add("-1");
                }
            } else {
                millis.add(limit);
            }
        }
        return joinLimits(millis);
    }

    //Writes the stored total remaining time back into the used time of the total row (-1)
    public final void updateRemainingForNoLimit(int today, String compare, boolean isDefault, ContentResolver cr, ContentValues cv, String rawLimits, String rawUsed, String updatedLimit, int categoryId, int catTimeId, boolean forceUpdate) {
        // Only the -1 total row is touched; rows with a real category are skipped.
        if (categoryId == -1) {
            // isDefault carries the totalnotime flag from rolloverDaily; the day's used value is
            // set equal to its limit, so limit minus used becomes 0.
            if (isDefault) {
                List<String> limits = parseLimitList(rawLimits);
                List<String> used = parseLimitList(rawUsed);
                used.set(today, (limits.get(today)));
                updatedLimit = joinLimits(used);
                forceUpdate = true;
            } else if (compare.contains("-1@")) {
                // The stored value is the text after the first '@' with the last character
                // dropped, and used becomes that day's limit minus it, e.g. limit 7200000 and
                // value 1800000 give 5400000.
                int timeUsed = Integer.valueOf(parseLimitList(rawLimits).get(today)) - Integer.valueOf(compare.substring(compare.indexOf("@") + 1, compare.length() - 1));
                List<String> limits = parseLimitList(rawUsed);
                limits.set(today, (String.valueOf(timeUsed)));
                updatedLimit = joinLimits(limits);
                forceUpdate = true;
            }

            // If neither branch ran, nothing is written unless the caller passed forceUpdate true,
            // in which case the given updatedLimit is written unchanged.
            if (forceUpdate) {
                cv.put("time_limit_used", updatedLimit);
                cv.put("cat_time_id", catTimeId);
                cv.put("time_limit", rawLimits);
                cv.put("category", categoryId);
                cr.insert(TimeLimitProvider.uri, cv);
            }
        }
    }

    /*
        Returns the category ids (the part before "@") of a shared preferences string
     */
    public final ArrayList<String> parseCategoryIds(String timeUse) {
        ArrayList<String> names = new ArrayList<>();

        // An empty string gives an empty list; otherwise each ';' entry contributes its text
        // before the first '@', so "4@3000000;7@0" gives ["4","7"], and an entry without '@'
        // throws StringIndexOutOfBoundsException.
        if (!timeUse.isEmpty()) {
            StringTokenizer tokenizer = new StringTokenizer(timeUse, ";");
            while (tokenizer.hasMoreElements()) {
                String curInfo = tokenizer.nextToken();
                String name = curInfo.substring(0, curInfo.indexOf("@"));
                names.add(name);
            }
        }
        return names;
    }

    /*
        Returns a list of all time remains (the part after "@") from a sharedPreference string
     */
    public final ArrayList<Integer> parseCounts(String timeUse) {
        ArrayList<Integer> counts = new ArrayList<>();

        if (!timeUse.isEmpty()) {
            StringTokenizer tokenizer = new StringTokenizer(timeUse, ";");
            while (tokenizer.hasMoreElements()) {
                String curInfo = tokenizer.nextToken();
                // Each entry contributes the integer after its first '@', so "4@3000000;7@0" gives
                // [3000000, 0] in the same order as parseCategoryIds, which computeRemaining
                // relies on; an entry without '@' is parsed whole.
                counts.add(Integer.valueOf(curInfo.substring(curInfo.indexOf("@") + 1, curInfo.length())));
            }
        }
        return counts;
    }

    /*
        Splits a sharedPreference string into its ";"-separated entries
     */
    public final ArrayList<String> splitEntries(String timeUse) {
        ArrayList<String> list = new ArrayList<>();

        if (!timeUse.isEmpty()) {
            // Entries are kept whole and empty ones are skipped, so "4;;7" gives ["4","7"].
            StringTokenizer tokenizer = new StringTokenizer(timeUse, ";");
            while (tokenizer.hasMoreElements()) {
                list.add(tokenizer.nextToken());
            }
        }

        return list;
    }

    //Writes the stored remaining time of a category back into its used time
    public final void updateRemainingForCategory(int today, ArrayList<String> categories, ArrayList<Integer> timeCounts, ArrayList<String> notimeList, ContentResolver cr, ContentValues cv, String rawLimits, String rawUsedLimits, String updatedLimit, int categoryId, int catTimeId, boolean forceUpdate) {
        // Ids are compared as text, so the list must hold categoryId exactly as String.valueOf
        // renders it; a listed row has its day rebuilt by computeRemaining.
        if (categories.contains(String.valueOf(categoryId))) {
            updatedLimit = computeRemaining(today, categories, timeCounts, rawLimits, rawUsedLimits, categoryId);
            forceUpdate = true;
        } else if (notimeList.contains(String.valueOf(categoryId))) {
            List<String> newLimits = parseLimitList(rawLimits);
            String differentCategoryLimit = newLimits.get(today);
            List<String> updatedLimits = parseLimitList(rawUsedLimits);
            updatedLimits.set(today, differentCategoryLimit);
            updatedLimit = joinLimits(updatedLimits);
            forceUpdate = true;
        }

        // rolloverDaily passes forceUpdate false and a zeroed updatedLimit, so a row in neither
        // list is not rewritten.
        if (forceUpdate) {
            cv.put("time_limit_used", updatedLimit);
            cv.put("cat_time_id", catTimeId);
            cv.put("time_limit", rawLimits);
            cv.put("category", categoryId);
            cr.insert(TimeLimitProvider.uri, cv);
        }
    }

    //Sets the day's used time to the limit minus the stored remaining time
    public final String computeRemaining(int today, ArrayList<String> names, ArrayList<Integer> counts, String rawLimits, String rawUsedLimits, int categoryId) {
        // E.g. a day limit of 3600000 and a stored value of 3000000 set that day's used value to
        // 600000.
        int categoriesTotalLimit = Integer.valueOf(parseLimitList(rawLimits).get(today));
        // names and counts come from the same preference string in the same order, so the id's
        // position in names picks its value in counts; the caller must check the id is present,
        // since indexOf would return -1.
        int categoryTimeUsed = counts.get(names.indexOf(Integer.toString(categoryId)));
        int timeLeft = (categoriesTotalLimit - categoryTimeUsed);
        List<String> old = parseLimitList(rawUsedLimits);
        old.set(today, String.valueOf(timeLeft));
        String updatedList = joinLimits(old);
        return updatedList;
    }

    /*
        Returns a map of category id to time left today
     */
    public Map<Integer, Integer> getUsedToday() {
        Map<Integer, Integer> used = new HashMap<>();
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = cr.query(TimeLimitProvider.uri, null, null, null, null);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

        while (cursor.moveToNext()) {
            int categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
            List<String> limits = parseLimitList(cursor.getString(cursor.getColumnIndexOrThrow("time_limit")));
            List<String> leftTime = parseLimitList(cursor.getString(cursor.getColumnIndexOrThrow("time_limit_used")));
            // Each entry maps the category to today's limit minus time_limit_used; the -1 total
            // row is included, and a later row with the same category replaces an earlier one.
            used.put(categoryId, (Integer.valueOf(limits.get(today)) - Integer.valueOf(leftTime.get(today))));
        }

        return used;
    }

    /*
        Generate a list of category times
     */
    public List<CategoryTime> getCategoryTimes() {
        List<CategoryTime> categoryTimes = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = cr.query(TimeLimitProvider.uri, null, null, null, null);

        while (cursor.moveToNext()) {
            int categoryId = cursor.getInt(cursor.getColumnIndex("category"));
            int categoryName = cursor.getInt(cursor.getColumnIndex("cat_time_id"));
            String usedRawLimits = cursor.getString(cursor.getColumnIndex("time_limit_used"));
            String rawLimits = cursor.getString(cursor.getColumnIndex("time_limit"));
            List<String> usedLimits = parseLimitList(usedRawLimits);
            List<String> usedLimitsList = new ArrayList<>();

            for (String lim : usedLimits) {
                if (lim != "-1") {
                    int minutes = Integer.valueOf(lim) / 60000;
                    usedLimitsList.add(String.valueOf(minutes));
                }
            }

            // Each CategoryTime receives the stored used and limit strings as read, with
            // cat_time_id as its third argument and category as its fourth.
            CategoryTime categoryTime = new CategoryTime(usedRawLimits, rawLimits, categoryName, categoryId);
            categoryTimes.add(categoryTime);
        }

        return categoryTimes;
    }

    /*
        Save category and total remains, and record when they were saved
     */
    public void saveAndStamp(int selectedDay) {
        // Category values and the total value are stored for selectedDay before the timestamp is
        // written; rolloverDaily derives its day from the timestamp, not from selectedDay.
        storeCategoryUsage(selectedDay);

        storeTotalRemain(selectedDay);

        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        prefs.edit().putLong("totaltimetimestamp", Calendar.getInstance().getTimeInMillis()).apply();
    }

    /*
        Writes the saved remaining times back into the used times of the stamped day, then clears them
     */
    public void rolloverDaily() {
        SharedPreferences prefs = HomeLauncherUtils.getPrefs(context);
        long timestamp = prefs.getLong("totaltimetimestamp", 0);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);

        // The stamp's day, not the current day, selects the list item to rewrite, so values go
        // back to the day they were measured.
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;

        String catTimeRemain = prefs.getString("cattimeuse", "");

        String noTimeRemain = prefs.getString("catnotimeremain", "");

        String totalTimeRemain = prefs.getString("totaltimeremain", "");

        boolean isTotalRemainNoTime = prefs.getBoolean("totalnotime", false);

        // Rows are only rewritten when some stored string or the totalnotime flag is present; the
        // keys are cleared below either way.
        if (!catTimeRemain.isEmpty() || !noTimeRemain.isEmpty() || !totalTimeRemain.isEmpty() || isTotalRemainNoTime) {
            ArrayList<String> catNames = parseCategoryIds(catTimeRemain);

            ArrayList<Integer> catTimes = parseCounts(catTimeRemain);

            ArrayList<String> notimeList = splitEntries(noTimeRemain);

            ContentResolver cr = context.getContentResolver();

            ContentValues cv = new ContentValues();

            Cursor cursor = cr.query(TimeLimitProvider.uri, null, null, null, null);

            while (cursor.moveToNext()) {
                String rawLimits = cursor.getString(cursor.getColumnIndex("time_limit"));
                String rawUsedLimits = cursor.getString(cursor.getColumnIndex("time_limit_used"));
                int categoryId = cursor.getInt(cursor.getColumnIndex("category"));
                int catTimeName = cursor.getInt(cursor.getColumnIndex("cat_time_id"));
                String resetUsage = "[0,0,0,0,0,0,0]";

                // Both updaters run for every row and share cv, which each fills completely before
                // inserting; the category updater acts on ids from cattimeuse or catnotimeremain,
                // the total updater only on the -1 row.
                updateRemainingForCategory(day, catNames, catTimes, notimeList, cr, cv, rawLimits, rawUsedLimits, resetUsage, categoryId, catTimeName, false);

                updateRemainingForNoLimit(day, totalTimeRemain, isTotalRemainNoTime, cr, cv, rawLimits, rawUsedLimits, resetUsage, categoryId, catTimeName, false);
            }
        }

        // With all four keys gone, a repeat call writes nothing until the store methods or
        // saveAndStamp run again.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("totalnotime");
        editor.remove("totaltimeremain");
        editor.remove("catnotimeremain");
        editor.remove("cattimeuse");
        editor.apply();
    }
}
