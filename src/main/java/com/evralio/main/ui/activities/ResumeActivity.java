/*
 * Builds a six-section summary of the device's restrictions: webs, apps, phones, GPS, alarms and
 * breaks, in that order. Each section is a ModuleItem made of a type, a title and an item list.
 * The sections are built from KidsDatabase, saved preferences and helper stores inside
 * LoadDataDataAsyncTask's background step, and the result is then bound on the main thread.
 * Tablets show the sections in a two-column RecyclerView grid, and phones show them in an
 * ExpandableListView. The static isLoading flag is true while a load is running and blocks the
 * menu refresh. Every onResume starts a fresh non-refresh load that creates new adapters, while
 * the refresh path reuses adapters made by an earlier load.
 */
package com.evralio.main.ui.activities;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evralio.launcher_reloaded.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AlarmEntry;
import unnamed.LauncherHelper;
import unnamed.KidsDatabase;
import unnamed.AppRulesStore;
import unnamed.AppsContract;
import unnamed.PhoneEntry;
import unnamed.Analytics;
import unnamed.ModuleItem;
import unnamed.HomeLauncherUtils;
import unnamed.TimeLimitManager;
import unnamed.ExpandableSectionAdapter;
import unnamed.SectionRecyclerAdapter;
import unnamed.AppUsageInfo;
import unnamed.CategoryLimitRemover;
import unnamed.AgendaContact;

public class ResumeActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance. The load task sets it at the start of
     * doInBackground and clears it at the end of onPostExecute.
     */
    public static boolean isLoading = false;
    public StaggeredGridLayoutManager layoutManager;
    public SectionRecyclerAdapter recyclerAdapter;
    public ExpandableSectionAdapter expandableAdapter;
    public ExpandableListView expandableList;
    public ArrayList<ModuleItem> items;
    public boolean tablet;

    /**
     * The values match the section's position in the list that doInBackground returns. For
     * example, the apps section is both TYPE_APP and index 1.
     */
    public static final int TYPE_WEB = 0;
    public static final int TYPE_APP = 1;
    public static final int TYPE_PHONE = 2;
    public static final int TYPE_GPS = 3;
    public static final int TYPE_ALARM = 4;
    public static final int TYPE_BREAK = 5;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sk_resume);

        isLoading = false;
        tablet = getResources().getBoolean(R.bool.isTablet);

        LauncherHelper.ensureServiceRunning(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_resume, menu);
        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.whitesmoke), PorterDuff.Mode.SRC_IN);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh_resume:
                // A refresh is ignored while a load is running. The item is still reported as
                // handled.
                if (!isLoading)
                    loadData(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        Analytics.INSTANCE.trackScreen(this, this.getClass().getSimpleName(), this.getClass().getSimpleName());
        // Prints the query's returned cursor object to standard output.
        System.out.println(this.getContentResolver().query(AppsContract.CONTENT_URI, null, "string = ? ", new String[]{"package"}, ""));

        LauncherHelper.configLoaded = true;

        // Every resume starts a new load with refresh false, which builds new adapters over the
        // new list.
        loadData(false);
        super.onResume();
    }

    @Override
    public void onStop() {
        LauncherHelper.configLoaded = false;
        // The activity finishes whenever it stops, so returning to it always goes through onCreate
        // and onResume again.
        finish();
        super.onStop();
    }

    public final ModuleItem buildWebsSection(KidsDatabase kidsDatabase) {
        ModuleItem item = new ModuleItem();
        int type = TYPE_WEB;

        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        ArrayList<Object> items = new ArrayList<>();

        String title;
        // Only a stored value of 1 selects whitelist mode. Any other value, including the default
        // 2 when nothing is stored, lists blocked categories.
        int modeweb = prefs.getInt("webblock", 2);
        if (modeweb == 1) {
            item.whitelistMode = true;
            List<String> allowedUrls = kidsDatabase.getWhitelist();

            for (String website : allowedUrls) {
                items.add(website);
            }
            int size = allowedUrls.size();
            // The title joins the you_have string, the count and num_webs with single spaces. For
            // example, 3 allowed URLs gives you_have + " 3 " + num_webs.
            title = getResources().getString(R.string.you_have) + " " + size + " " + getResources().getString(R.string.num_webs);
        } else {
            item.whitelistMode = false;
            List<String> categoriesNotAllowed = kidsDatabase.getBlockedCategories(this);

            for (String category : categoriesNotAllowed) {
                items.add(category);
            }
            int size = categoriesNotAllowed.size();
            title = getResources().getString(R.string.you_have) + " " + size + " " + getResources().getString(R.string.num_filters);
        }
        item.type = type;
        item.title = title;
        item.items = items;

        return item;
    }

    public final ModuleItem buildAppsSection(KidsDatabase kidsDatabase) {
        ModuleItem item = new ModuleItem();
        int type = TYPE_APP;

        String title;
        ArrayList<Object> items = new ArrayList<>();
        AppRulesStore h = new AppRulesStore(getApplicationContext());
        TimeLimitManager t = new TimeLimitManager();
        // Calls resetDailyCounters on a new TimeLimitManager before any of the lists are read.
        t.resetDailyCounters(getApplicationContext());

        List<String> list = h.getBlockedPackageList();
        for (String aux : list) {
            // Packages from the rules store get -1 as their time. Packages from today's database
            // list get getTimeUsed's result, which is 0, a parsed value or -1.
            items.add(new AppUsageInfo(aux, -1L));
        }

        list = kidsDatabase.getBlockedAppsToday();
        for (String aux : list) {
            items.add(new AppUsageInfo(aux, getTimeUsed(aux)));
        }

        CategoryLimitRemover ct = new CategoryLimitRemover(this.getApplicationContext());
        Map<Integer, Integer> categoryTimes = ct.getUsedToday();
        String[] categories = this.getResources().getStringArray(R.array.categoryStringArray);

        for (int aux : categoryTimes.keySet()) {
            // Categories whose value is -1 are left out. Key -1 is labelled with categories[0],
            // and any other key k uses categories[k], so k must be a valid index into the string
            // array.
            if (categoryTimes.get(aux) != -1) {
                if (aux == -1) {
                    items.add(new AppUsageInfo(categories[0], categoryTimes.get(aux)));
                } else {
                    items.add(new AppUsageInfo(categories[aux], categoryTimes.get(aux)));
                }
            }
        }

        HashMap<Integer, Integer> filters = new HashMap<>();

        int min = new CategoryLimitRemover(this.getApplicationContext()).getTodayLimit(-1);
        if (min != 0) {
            filters.put(-1, new CategoryLimitRemover(this.getApplicationContext()).getTodayLimit(min));
        }
        for (int i = 0; i < 7; i++) {
            filters.put(i, new CategoryLimitRemover(this.getApplicationContext()).getTodayLimit(i));
        }


        int sizeBlockedList = h.countBlocked();
        int sizeBlockedListToday = kidsDatabase.countBlockedAppsToday();
        // The title count is the sum of the two blocked counts and does not include the category
        // entries. For example, 2 + 1 gives 3 and the num_apps suffix, and a total of exactly 1
        // uses one_app.
        int size = sizeBlockedList + sizeBlockedListToday;

        title = getResources().getString(R.string.you_have) + " " + size + " ";
        if (size != 1) {
            title += getResources().getString(R.string.num_apps);
        } else {
            title += getResources().getString(R.string.one_app);
        }

        item.type = type;
        item.title = title;
        item.items = items;

        return item;
    }

    public final ModuleItem buildPhonesSection(KidsDatabase kidsDatabase) {
        ModuleItem item = new ModuleItem();
        int type = TYPE_PHONE;

        String title;
        ArrayList<Object> items = new ArrayList<>();

        title = getResources().getString(R.string.you_have);
        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        // The same flag is passed to both the contact list and the count, and it also picks which
        // title suffix follows the count.
        final Boolean extranumbers = prefs.getBoolean("extranumbers", false);

        for (AgendaContact number : kidsDatabase.getAgendaContacts(extranumbers)) {
            PhoneEntry phone = new PhoneEntry();
            phone.name = number.name;
            phone.number = number.phone.number;
            items.add(phone);
        }

        // The count comes from a separate database call rather than from the size of items.
        int size = kidsDatabase.countAgendaContacts(extranumbers);
        if (extranumbers) {
            title += " " + size + " " + getResources().getString(R.string.num_phones_allowed);
        } else {
            title += " " + size + " " + getResources().getString(R.string.num_phones_not_allowed);
        }

        item.type = type;
        item.title = title;
        item.items = items;

        return item;
    }

    public final ModuleItem buildGpsSection() {
        ModuleItem item = new ModuleItem();
        int type = TYPE_GPS;

        ArrayList<Object> items = new ArrayList<>();
        String title;
        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        // The GPS section never has items. Only its title changes with the "gps" preference.
        if (prefs.getBoolean("gps", false)) {
            title = getResources().getString(R.string.geoResume);
        } else {
            title = getResources().getString(R.string.deactive_module);
        }

        item.type = type;
        item.title = title;
        item.items = items;

        return item;
    }

    public final ModuleItem buildAlarmSection(KidsDatabase kidsDatabase) {
        ModuleItem item = new ModuleItem();
        int type = TYPE_ALARM;

        ArrayList<Object> items = new ArrayList<>();
        String title = getResources().getString(R.string.no_alarms);
        int size;

        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        // The alarm count is read from preferences, not from the database. A value of 0 or less
        // leaves the no_alarms title and an empty list.
        size = prefs.getInt("ALARM_SKCORE_AMOUNT", 0);

        if (size > 0) {
            title = getResources().getString(R.string.you_have) + " " + size + " ";

            if (size != 1) {
                title += getResources().getString(R.string.num_alarms);
            } else {
                title += getResources().getString(R.string.one_alarm);
            }
            // Alarms are not listed one by one. A count above zero adds a single entry with a
            // blank title and the click_alarms subtitle.
            AlarmEntry quantity = new AlarmEntry();
            quantity.title = " ";
            quantity.subtitle = getResources().getString(R.string.click_alarms);
            items.add(quantity);
        }


        item.type = type;
        item.title = title;
        item.items = items;

        return item;
    }

    public final ModuleItem buildBreaksSection(KidsDatabase kidsDatabase) {
        ModuleItem item = new ModuleItem();
        int type = TYPE_BREAK;

        String title = getResources().getString(R.string.no_breaks);
        // The database list is used as the section's items directly, and its size drives the
        // title: 0 keeps no_breaks, 1 uses one_break and larger values use num_breaks.
        ArrayList<Object> items = kidsDatabase.getBreaksForToday();
        int size = items.size();

        if (size != 0) {
            title = getResources().getString(R.string.you_have) + " " + size + " ";

            if (size != 1) {
                title += getResources().getString(R.string.num_breaks);
            } else {
                title += getResources().getString(R.string.one_break);
            }
        }

        item.type = type;
        item.title = title;
        item.items = items;

        return item;
    }

    public final long getTimeUsed(String app) {
        final SharedPreferences prefs = HomeLauncherUtils.getPrefs(this);
        // Read as app names each followed by ";". A match returns 0 at once, without reading
        // apptimeuse.
        String timeNoRema = prefs.getString("notimeremain", "");
        //si esta en la lista de notimeremain nos ahorramos buscar
        if (timeNoRema.contains(app + ";")) {
            return 0;
        }

        final String appsUsedTimes = prefs.getString("apptimeuse", "");
        // apptimeuse is read as entries of the form name@number; in sequence. For
        // "com.a@120;com.b@30;" and app "com.b", the index is 10, so the substring runs from 16 to
        // the ";" at 18, giving 30. The method returns -1 when there is no "app@" match.
        if (appsUsedTimes.contains(app + "@")) {
            final int i = appsUsedTimes.indexOf(app + "@");
            // This throws if the text between "@" and the next ";" is not a valid long, or if no
            // ";" follows.
            return Long.parseLong(appsUsedTimes.substring(i + app.length() + 1, appsUsedTimes.indexOf(";", i + app.length() + 1)));
        }
        return -1;
    }

    /**
     * These static accessors and the "...Of" forwarders expose instance fields and builders to
     * LoadDataDataAsyncTask.
     */
    public static SectionRecyclerAdapter getRecyclerAdapter(ResumeActivity resumeActivity) {
        return resumeActivity.recyclerAdapter;
    }

    public static ArrayList getItems(ResumeActivity resumeActivity) {
        return resumeActivity.items;
    }

    public static ExpandableSectionAdapter getExpandableAdapter(ResumeActivity resumeActivity) {
        return resumeActivity.expandableAdapter;
    }

    public static boolean isTablet(ResumeActivity resumeActivity) {
        return resumeActivity.tablet;
    }

    public static void setItems(ResumeActivity resumeActivity, ArrayList items) {
        resumeActivity.items = items;
    }

    public static ModuleItem buildAlarmSectionOf(ResumeActivity resumeActivity, KidsDatabase kidsDatabase) {
        return resumeActivity.buildAlarmSection(kidsDatabase);
    }

    public static ModuleItem buildAppsSectionOf(ResumeActivity resumeActivity, KidsDatabase kidsDatabase) {
        return resumeActivity.buildAppsSection(kidsDatabase);
    }

    public static ModuleItem buildBreaksSectionOf(ResumeActivity resumeActivity, KidsDatabase kidsDatabase) {
        return resumeActivity.buildBreaksSection(kidsDatabase);
    }

    public static ModuleItem buildPhonesSectionOf(ResumeActivity resumeActivity, KidsDatabase kidsDatabase) {
        return resumeActivity.buildPhonesSection(kidsDatabase);
    }

    public static ModuleItem buildGpsSectionOf(ResumeActivity resumeActivity) {
        return resumeActivity.buildGpsSection();
    }

    public static ModuleItem buildWebsSectionOf(ResumeActivity resumeActivity, KidsDatabase kidsDatabase) {
        return resumeActivity.buildWebsSection(kidsDatabase);
    }

    public static void showLoadingIndicatorOf(ResumeActivity resumeActivity) {
        resumeActivity.showLoadingIndicator();
    }

    public static void setUpRecyclerViewOf(ResumeActivity resumeActivity) {
        resumeActivity.setUpRecyclerView();
    }

    public static void setUpExpandableListOf(ResumeActivity resumeActivity) {
        resumeActivity.setUpExpandableList();
    }

    public static void hideLoadingIndicatorOf(ResumeActivity resumeActivity) {
        resumeActivity.hideLoadingIndicator();
    }

    public static void setLoading(boolean isLoading) {
        ResumeActivity.isLoading = isLoading;
    }

    public final void showLoadingIndicator() {
        // Posted to the UI thread because doInBackground calls it from the worker thread. Which
        // list is hidden depends on the tablet flag.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTablet(ResumeActivity.this)) {
                    findViewById(androidx.legacy.preference.R.id.recycler_view).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.expandableListView).setVisibility(View.GONE);
                }
                findViewById(R.id.loading).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each call runs a new task. Only the menu path checks isLoading first.
     */
    public final void loadData(boolean refresh) {
        new LoadDataDataAsyncTask(this, refresh).execute();
    }

    public final void setUpRecyclerView() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(androidx.legacy.preference.R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // The grid has two columns scrolling vertically. The adapter receives the list that
        // onPostExecute has just stored in items.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new SectionRecyclerAdapter(items);
        recyclerView.setAdapter(recyclerAdapter);
    }

    public final void setUpExpandableList() {
        expandableList = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableAdapter = new ExpandableSectionAdapter(this, items);
        expandableList.setAdapter(expandableAdapter);

        // A child click collapses its group and returns true, which marks the click as handled.
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                parent.collapseGroup(groupPosition);
                return true;
            }
        });
    }

    public final void hideLoadingIndicator() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTablet(ResumeActivity.this)) {
                    findViewById(androidx.legacy.preference.R.id.recycler_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.expandableListView).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.loading).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holds the activity both through activityRef and as the inner class's outer instance. The
     * weak reference is used only to get the database.
     */
    public class LoadDataDataAsyncTask extends AsyncTask<Void, Void, ArrayList<ModuleItem>> {
        public WeakReference<ResumeActivity> activityRef;
        public boolean refresh;

        public LoadDataDataAsyncTask(ResumeActivity context, boolean refresh) {
            super();
            activityRef = new WeakReference<>(context);
        }

        @Override
        public ArrayList<ModuleItem> doInBackground(Void... voids) {
            // The loading flag is set on the worker thread before any section is built. The
            // indicator change is posted to the UI thread by showLoadingIndicator.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            setLoading(true);

            showLoadingIndicatorOf(ResumeActivity.this);
            ArrayList<ModuleItem> list = new ArrayList<>();

            KidsDatabase kidsDatabase = KidsDatabase.getInstance(activityRef.get());
            // The order of these calls fixes the list order, and that order lines up with the TYPE
            // constants 0 to 5.
            list.add(buildWebsSectionOf(ResumeActivity.this, kidsDatabase));
            list.add(buildAppsSectionOf(ResumeActivity.this, kidsDatabase));
            list.add(buildPhonesSectionOf(ResumeActivity.this, kidsDatabase));
            list.add(buildGpsSectionOf(ResumeActivity.this));
            list.add(buildAlarmSectionOf(ResumeActivity.this, kidsDatabase));
            list.add(buildBreaksSectionOf(ResumeActivity.this, kidsDatabase));

            // A refresh delays the result by 500 ms after all the sections are built. An interrupt
            // is only printed, and the list is still returned.
            if (refresh) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


            return list;
        }

        @Override
        public void onPostExecute(ArrayList<ModuleItem> items) {
            // Runs on the main thread. Items is stored first, so the setup methods and getItems
            // below read the new list.
            setItems(ResumeActivity.this, items);

            // The refresh branch calls updateItems on an adapter that an earlier non-refresh load
            // must already have created. The change notice is posted to the main looper.
            if (refresh) {
                if (isTablet(ResumeActivity.this)) {
                    getRecyclerAdapter(ResumeActivity.this).updateItems(items);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            getRecyclerAdapter(ResumeActivity.this).notifyDataSetChanged();
                        }
                    });
                } else {
                    getExpandableAdapter(ResumeActivity.this).updateItems(getItems(ResumeActivity.this));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            getExpandableAdapter(ResumeActivity.this).notifyDataSetChanged();
                        }
                    });
                }
            } else {
                // A non-refresh load builds a new RecyclerView or ExpandableListView adapter that
                // takes the current items.
                if (isTablet(ResumeActivity.this)) {
                    setUpRecyclerViewOf(ResumeActivity.this);
                } else {
                    setUpExpandableListOf(ResumeActivity.this);
                }
            }
            // The indicator is hidden and isLoading cleared only after the views are bound, so the
            // menu refresh works again from this point.
            hideLoadingIndicatorOf(ResumeActivity.this);
            setLoading(false);
        }
    }
}
