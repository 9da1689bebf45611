/*
 * Caches the key/value rows that a content URI returns, keeping one cache per URI in sCache.
 * getInstance creates and registers instances under the class lock, and loadValues queries the
 * resolver once and keeps the result in cachedValues for lookup. invalidate drops that map so the
 * next lookup queries again, then notifies pendingListeners. clearInstances unregisters every
 * observer and empties sCache.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ContentUriConfigCache implements ConfigSource {
    /**
     * Column order matters: loadValues reads column 0 as the key and column 1 as the value.
     */
    public static final String[] projection = {"key", "value"};
    @GuardedBy("ConfigurationContentLoader.class")
    public static final Map<Uri, ContentUriConfigCache> sCache = new ArrayMap();
    /**
     * Volatile, so the unlocked first read in loadValues sees a map published by another thread.
     * Null means the map is not loaded yet or the last load failed.
     */
    public volatile Map<String, String> cachedValues;
    public final ContentResolver resolver;
    public final Object lock = new Object();
    @GuardedBy("this")
    public final List<ConfigChangeListener> pendingListeners = new ArrayList();
    public final ContentObserver observer = new ConfigContentObserver(this, null);
    public final Uri uri;

    public ContentUriConfigCache(ContentResolver contentResolver, Uri uri) {
        Objects.requireNonNull(contentResolver);
        Objects.requireNonNull(uri);
        this.resolver = contentResolver;
        this.uri = uri;
        // The false flag leaves descendant URIs unobserved. Registration happens in the
        // constructor, so a SecurityException here reaches getInstance, which then returns null
        // and caches nothing.
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    public static ContentUriConfigCache getInstance(ContentResolver contentResolver, Uri uri) {
        ContentUriConfigCache contentUriConfigCache;
        // Lookup and insert share one lock, so concurrent callers for the same URI get one
        // instance and register one observer.
        synchronized (ContentUriConfigCache.class) {
            Map<Uri, ContentUriConfigCache> map = sCache;
            contentUriConfigCache = map.get(uri);
            if (contentUriConfigCache == null) {
                try {
                    contentUriConfigCache = new ContentUriConfigCache(contentResolver, uri);
                    try {
                        map.put(uri, contentUriConfigCache);
                    } catch (SecurityException e) {
                    }
                } catch (SecurityException e2) {
                    contentUriConfigCache = null;
                }
            }
        }
        return contentUriConfigCache;
    }

    public static synchronized void clearInstances() {
        synchronized (ContentUriConfigCache.class) {
            for (ContentUriConfigCache instances : sCache.values()) {
                instances.resolver.unregisterContentObserver(instances.observer);
            }
            sCache.clear();
        }
    }

    public final Map loadValues() {
        Map map = this.cachedValues;
        // Double-checked: the second read under lock stops two threads that both saw null from
        // querying twice.
        if (map == null) {
            synchronized (this.lock) {
                map = this.cachedValues;
                if (map == null) {
                    // Disk reads are allowed for the query, and every exit below restores the
                    // previous policy, including rethrown errors.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map) CallingIdentityHelper.callWithoutCaller(() -> {
                                Cursor query = ContentUriConfigCache.this.resolver.query(ContentUriConfigCache.this.uri, ContentUriConfigCache.projection, null, null, null);
                                if (query == null) {
                                    // A null cursor yields an empty map that does get cached,
                                    // unlike the exception paths, so there is no retry until
                                    // invalidate.
                                    return Collections.emptyMap();
                                }
                                try {
                                    int count = query.getCount();
                                    if (count != 0) {
                                        // Up to 256 rows use a compact ArrayMap. Larger results
                                        // use a HashMap sized to the row count with load factor 1,
                                        // so 300 rows fit without resizing. A repeated key keeps
                                        // its last row's value.
                                        Map arrayMap = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
                                        while (query.moveToNext()) {
                                            arrayMap.put(query.getString(0), query.getString(1));
                                        }
                                        return arrayMap;
                                    }
                                    return Collections.emptyMap();
                                } finally {
                                    query.close();
                                }
                        });
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    } catch (SecurityException e) {
                        // A failed query leaves map null, so nothing is cached and the next call
                        // queries again, while this call still returns an empty map.
                        map = null;
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    } catch (SQLiteException e2) {
                        map = null;
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    } catch (IllegalStateException e3) {
                        map = null;
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    } catch (Throwable th) {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                        throw th;
                    }
                    this.cachedValues = map;
                }
            }
        }
        return map != null ? map : Collections.emptyMap();
    }

    public final void invalidate() {
        // The map is cleared and AbstractField.invalidateAll runs while lock is held, so no load
        // can slip in between them. Listeners run afterwards under this instance's monitor, with
        // lock already released.
        synchronized (this.lock) {
            this.cachedValues = null;
            AbstractField.invalidateAll();
        }
        synchronized (this) {
            for (ConfigChangeListener listener : this.pendingListeners) {
                listener.onConfigChanged();
            }
        }
    }

    @Override
    public final Object lookup(String str) {
        // A missing key gives null, and so does every key while the URI cannot be read.
        return loadValues().get(str);
    }
}
