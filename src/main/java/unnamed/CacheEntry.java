/*
 * Immutable record of a key and an error count, stamped with System.nanoTime() when constructed;
 * the getters and toString only read these three fields.
 */
package unnamed;

/**
 * Holds a key, an error count and the creation time of the entry.
 */
public class CacheEntry {

    public final String key;
    public final int errorCount;
    public final long creationTimeNanos;

    public CacheEntry(
            final String key,
            final int errorCount) {
        super();
        this.key = key;
        // nanoTime is only useful as a difference between two readings in the same JVM, such as an
        // entry's age, not as a wall-clock time.
        this.creationTimeNanos = System.nanoTime();
        this.errorCount = errorCount;
    }

    public long getCreationTimeNanos() {
        return creationTimeNanos;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "[entry creationTimeInNanos="
                + creationTimeNanos + "; key=" + key + "; errorCount=" + errorCount + "]";
    }
}
