/*
 * Keeps one process-wide set of package-and-path entries. getInstance creates it lazily with
 * double-checked locking on the volatile field, and additions and reads lock on the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EntryStore {

    public static volatile EntryStore instance;
    public final Set<ContextService> entries = new HashSet();

    public static EntryStore getInstance() {
        EntryStore entryStore;
        EntryStore entryStore2 = instance;
        if (entryStore2 != null) {
            return entryStore2;
        }
        synchronized (EntryStore.class) {
            if (instance == null) {
                instance = new EntryStore();
            }
            entryStore = instance;
        }
        return entryStore;
    }

    public Set<ContextService> getEntries() {
        Set<ContextService> unmodifiableSet;
        synchronized (this.entries) {
            // The result is a read-only view over the live set, not a copy, so later addEntry
            // calls show through it.
            unmodifiableSet = Collections.unmodifiableSet(this.entries);
        }
        return unmodifiableSet;
    }

    public void addEntry(String packageName, String pathName) {
        synchronized (this.entries) {
            this.entries.add(new ContextServiceImpl(packageName, pathName));
        }
    }
}
