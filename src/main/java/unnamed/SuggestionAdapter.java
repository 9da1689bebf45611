/*
 * Backs an autocomplete dropdown with suggestions drawn from bookmarks, history and Google web
 * suggestions. SuggestionFilter matches bookmarks and history on a filter thread and may start
 * FetchSuggestionsTask, which downloads web suggestions in the background. Both publishResults and
 * the task's onPostExecute rebuild the visible items through buildSuggestionList, which splits the
 * slots among the three sources from their current counts. The match lists, items and the settings
 * flag are shared fields that the filter thread, the task and the UI thread all read and replace.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    /**
     * The list the dropdown shows; getCount, getItem and getView read it, and each rebuild
     * replaces it wholesale.
     */
    public List<HistoryEntry> items;

    /**
     * Bookmark snapshot loaded at construction and by refreshCachedItems; filtering scans only
     * this snapshot, so new bookmarks are missed until a refresh.
     */
    public List<HistoryEntry> cachedItems;
    /**
     * Latest web results from FetchSuggestionsTask; performFiltering also reads it, so while a new
     * fetch runs it still holds the previous fetch's results.
     */
    public List<HistoryEntry> webSuggestions;
    public List<HistoryEntry> historyMatches;
    public List<HistoryEntry> bookmarkMatches;

    public Context context;
    public KidsDatabase searchHelper;
    public SuggestionProvider dataProvider;
    public SharedPreferences prefs;
    /**
     * Read from the GoogleSearchSuggestions preference, defaulting to true; web suggestions are
     * fetched only when this is set and darkTheme is off.
     */
    public boolean googleSuggestionsEnabled = true;
    public boolean darkTheme;

    public SuggestionAdapter(Context context, boolean darkTheme) {
        searchHelper = KidsDatabase.getInstance(context);
        items = new ArrayList<HistoryEntry>();

        historyMatches = new ArrayList<HistoryEntry>();
        bookmarkMatches = new ArrayList<HistoryEntry>();
        webSuggestions = new ArrayList<HistoryEntry>();

        dataProvider = new SuggestionProvider(context);
        cachedItems = dataProvider.getBookmarks(true);

        // Settings come from the private "settings" preferences file, which
        // reloadSuggestionSetting reads again.
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        googleSuggestionsEnabled = prefs.getBoolean("GoogleSearchSuggestions", true);

        this.context = context;
        this.darkTheme = darkTheme;
    }

    /**
     * Static accessors and setters for each field, plus an isOnline bridge, let other classes
     * reach adapter state through an instance.
     */
    public static List cachedItemsOf(SuggestionAdapter adapter) {
        return adapter.cachedItems;
    }

    public static List bookmarkMatchesOf(SuggestionAdapter adapter) {
        return adapter.bookmarkMatches;
    }

    public static Context contextOf(SuggestionAdapter adapter) {
        return adapter.context;
    }

    public static KidsDatabase searchHelperOf(SuggestionAdapter adapter) {
        return adapter.searchHelper;
    }

    public static List itemsOf(SuggestionAdapter adapter) {
        return adapter.items;
    }

    public static List historyMatchesOf(SuggestionAdapter adapter) {
        return adapter.historyMatches;
    }

    public static boolean darkThemeOf(SuggestionAdapter adapter) {
        return adapter.darkTheme;
    }

    public static List webSuggestionsOf(SuggestionAdapter adapter) {
        return adapter.webSuggestions;
    }

    public static boolean suggestionsEnabledOf(SuggestionAdapter adapter) {
        return adapter.googleSuggestionsEnabled;
    }

    public static void setBookmarkMatches(SuggestionAdapter adapter, List bookmarkMatches) {
        adapter.bookmarkMatches = bookmarkMatches;
    }

    public static void setSearchHelper(SuggestionAdapter adapter, KidsDatabase searchHelper) {
        adapter.searchHelper = searchHelper;
    }

    public static void setItems(SuggestionAdapter adapter, List items) {
        adapter.items = items;
    }

    public static void setHistoryMatches(SuggestionAdapter adapter, List historyMatches) {
        adapter.historyMatches = historyMatches;
    }

    public static void setWebSuggestions(SuggestionAdapter adapter, List webSuggestions) {
        adapter.webSuggestions = webSuggestions;
    }

    public static boolean isOnline(SuggestionAdapter adapter, Context context) {
        return adapter.isOnline(context);
    }

    @Override
    public Filter getFilter() {
        return new SuggestionFilter();
    }

    @Override
    public int getCount() {
        // Guards against a null list so the dropdown shows nothing instead of failing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int idx) {
        return items.get(idx);
    }

    @Override
    public long getItemId(int idx) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // Inflates a row only when no recycled view is given, and caches its three views in a
        // ViewHolder tag so reused rows skip the lookups.
        if (view == null) {
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.two_line_autocomplete, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(androidx.media.R.id.title);
            holder.url = (TextView) view.findViewById(R.id.url);
            holder.icon = (ImageView) view.findViewById(R.id.suggestionIcon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        HistoryEntry entry = items.get(position);

        holder.title.setText(entry.getTitle());
        holder.url.setText(entry.getUrl());

        int iconRes;
        // The entry's image id picks the icon: the search, history and bookmark ids switch to dark
        // variants with white titles under the dark theme, and any other id shows the light
        // bookmark icon.
        switch (entry.getImageId()) {
            case R.drawable.ic_search:
                iconRes = darkTheme ? R.drawable.ic_search_dark : R.drawable.ic_search;
                if (darkTheme) {
                    holder.title.setTextColor(Color.WHITE);
                }
                break;
            case R.drawable.ic_history:
                iconRes = darkTheme ? R.drawable.ic_history_dark : R.drawable.ic_history;
                if (darkTheme) {
                    holder.title.setTextColor(Color.WHITE);
                }
                break;
            case R.drawable.ic_bookmark:
                iconRes = darkTheme ? R.drawable.ic_bookmark_dark : R.drawable.ic_bookmark;
                if (darkTheme) {
                    holder.title.setTextColor(Color.WHITE);
                }
                break;
            default:
                iconRes = R.drawable.ic_bookmark;
                break;
        }

        Drawable iconDrawable = context.getResources().getDrawable(iconRes);
        holder.icon.setImageDrawable(iconDrawable);

        return view;
    }

    public class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView url;

        public ViewHolder() {
        }

        public ViewHolder(ViewHolderMarker marker) {
            this();
        }
    }

    /**
     * Fetches web suggestions off the UI thread and hands them to onPostExecute, which rebuilds
     * the visible list.
     */
    public class FetchSuggestionsTask extends AsyncTask<String, Void, List<HistoryEntry>> {
        public FetchSuggestionsTask() {
        }

        public FetchSuggestionsTask(SuggestionTaskMarker marker) {
            this();
        }

        @Override
        public List<HistoryEntry> doInBackground(String... query) {
            // When offline this returns an empty list, which onPostExecute still installs, so
            // earlier web suggestions are cleared.
            if (!isOnline(context)) {
                return new ArrayList<HistoryEntry>();
            }

            List<HistoryEntry> results = new ArrayList<HistoryEntry>();
            int maxResults = 5, count = 0;
            // Only the first argument is used as the query.
            String sQuery = query[0];
            try {
                // URLEncoder also turns spaces into '+'
                sQuery = URLEncoder.encode(sQuery, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // On failure sQuery keeps the raw, unencoded query.
                e.printStackTrace();
            }

            InputStream stream = null;
            try {
                try {
                    String attributeValue = null;
                    String url = AppConfig.url("https://google.com/complete/search?q=" + sQuery + "&output=toolbar&hl=en");
                    stream = new URL(url).openStream();
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    XmlPullParser xpp = factory.newPullParser();
                    // The response is decoded as ISO-8859-1 regardless of what it declares.
                    xpp.setInput(stream, "iso-8859-1");
                    int eventType = xpp.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            // Each suggestion element's data attribute becomes an entry titled
                            // with the localized label and the quoted term, with the bare term as
                            // its URL and the search icon that getView recognizes.
                            if ("suggestion".equals(xpp.getName())) {
                                attributeValue = xpp.getAttributeValue(null, "data");
                                results.add(new HistoryEntry(context.getString(R.string.suggestion) + " \"" + attributeValue + "\"", attributeValue, R.drawable.ic_search));
                                count++;
                                // This break leaves the parse loop after five suggestions; the
                                // finally block still closes the stream.
                                if (count >= maxResults) break;
                            }
                        }
                        eventType = xpp.next();
                    }
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
            } catch (IOException | XmlPullParserException e) {
                // web suggestions are optional; keep whatever was read
            }

            return results;
        }

        @Override
        public void onPostExecute(List<HistoryEntry> suggestions) {
            // Runs on the UI thread after the fetch: the new web list replaces the old one, and
            // the visible items are rebuilt from all three sources.
            synchronized (items) {
                webSuggestions = suggestions;
                items = buildSuggestionList();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Refills the existing items list in place, keeping the same list object; does nothing while
     * items is null.
     */
    public void replaceItems(List<HistoryEntry> replacement) {
        if (items != null) {
            items.clear();
            items.addAll(replacement);
        }
    }

    // Shares the five visible slots between bookmark, history and web suggestions
    public List<HistoryEntry> buildSuggestionList() {
        // With web suggestions on and the light theme, take 1 bookmark, 4 history and 5 web
        // matches. The limits start at 2 bookmarks, 1 history and 2 web. Because bookCount < 2,
        // webMax rises to 2 + (2 - 1) = 3, and the other two tests fail. The list gets 1 bookmark,
        // 1 history and 3 web entries.
        int max = 5;
        int webMax = 2, histMax, bookMax;
        int webCount, histCount, bookCount;

        List<HistoryEntry> updatedList = new ArrayList<HistoryEntry>();
        webCount = (webSuggestions != null) ? webSuggestions.size() : 0;
        histCount = (historyMatches != null) ? historyMatches.size() : 0;
        bookCount = (bookmarkMatches != null) ? bookmarkMatches.size() : 0;

        // With web suggestions off or the dark theme on, bookmarks and history get 3 and 2 slots;
        // for example, 4 bookmarks, 4 history and no web matches give 3 bookmarks followed by 2
        // history entries.
        if (googleSuggestionsEnabled && !darkTheme) {
            histMax = 1;
            bookMax = 2;
        } else {
            bookMax = 3;
            histMax = 2;
        }

        // Each of the following tests widens one source's limit when the other sources have too
        // few matches to fill their share.
        if ((bookCount + histCount) < 3) {
            webMax = max - (bookCount + histCount);
        } else if (bookCount < 2) {
            webMax = 2 + (2 - bookCount);
        } else if (histCount < 1) {
            webMax = 3;
        }

        if ((webCount + bookCount) < 4) {
            histMax = max - (webCount + bookCount);
        }

        if ((webCount + histCount) < 3) {
            bookMax = max - (webCount + histCount);
        }

        int count = 0;
        // The output order is fixed: bookmarks first, then history, then web suggestions.
        while (count < bookCount && count < bookMax) {
            updatedList.add(bookmarkMatches.get(count));
            count++;
        }

        count = 0;
        while (count < histCount && count < histMax) {
            updatedList.add(historyMatches.get(count));
            count++;
        }

        count = 0;
        while (count < webCount && count < webMax) {
            updatedList.add(webSuggestions.get(count));
            count++;
        }

        return updatedList;
    }

    public void reloadSuggestionSetting() {
        googleSuggestionsEnabled = prefs.getBoolean("GoogleSearchSuggestions", true);
        // Disabling clears the stored web suggestions but leaves items as they are; the dropdown
        // changes on the next rebuild.
        if (!googleSuggestionsEnabled) {
            if (webSuggestions != null)
                webSuggestions.clear();
        }
    }

    public void refreshCachedItems() {
        cachedItems = dataProvider.getBookmarks(true);
    }

    public class SuggestionFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            if (constraint == null) {
                return filterResults;
            }

            String search = constraint.toString().toLowerCase(Locale.getDefault());
            if (search == null) {
                return filterResults;
            }

            if (googleSuggestionsEnabled && !darkTheme) {
                // Starts an asynchronous fetch whose results arrive later through onPostExecute,
                // not in this pass.
                new FetchSuggestionsTask().execute(search);
            }

            List<HistoryEntry> allItems = new ArrayList<HistoryEntry>();

            bookmarkMatches = new ArrayList<HistoryEntry>();
            int matchCount = 0;

            // Scans the cached bookmarks until five match. A bookmark matches when its lowercased
            // title starts with the lowercased query, or when its URL, compared with case,
            // contains that query. For example, the query "New" becomes "new" and matches the
            // title "News Today".
            for (int i = 0; i < cachedItems.size() && matchCount < 5; i++) {
                if (cachedItems.get(i).getTitle().toLowerCase(Locale.getDefault()).startsWith(search)) {
                    allItems.add(cachedItems.get(i));
                    bookmarkMatches.add(cachedItems.get(i));
                    matchCount++;
                } else if (cachedItems.get(i).getUrl().contains(search)) {
                    allItems.add(cachedItems.get(i));
                    bookmarkMatches.add(cachedItems.get(i));
                    matchCount++;
                }
            }

            if (searchHelper == null)
                searchHelper = KidsDatabase.getInstance(context);

            // The history search uses the original-case constraint, not the lowercased one.
            historyMatches = searchHelper.searchHistory(constraint.toString());

            for (int i = 0; i < historyMatches.size() && i < 5; i++) {
                allItems.add(historyMatches.get(i));
            }

            // Web suggestions from the previous fetch only top the combined list up to five
            // entries.
            for (int i = 0; i < webSuggestions.size() && allItems.size() < 5; i++) {
                allItems.add(webSuggestions.get(i));
            }

            // publishResults ignores these values and rebuilds from the shared match lists, so
            // these results do not decide what is shown.
            filterResults.count = allItems.size();
            filterResults.values = allItems;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence contraint, FilterResults results) {
            synchronized (items) {
                items = buildSuggestionList();
                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Choosing a row puts its URL text into the input, which for a web suggestion is the
            // bare search term.
            return ((HistoryEntry) resultValue).getUrl();
        }
    }

    public final boolean isOnline(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        // A missing ConnectivityManager or no active network counts as offline.
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    public final NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }
}
