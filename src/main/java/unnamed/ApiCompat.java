/*
 * Holds a process-wide strategy instance, replaceable at runtime and kept visible across threads
 * by volatile.
 */
package unnamed;

import android.annotation.TargetApi;

public final class ApiCompat {

    public static volatile StrategyBase strategy = new Placeholder();

    @TargetApi(28)
    public static void requireApi28() {
    }

    public static void logLevel(int logLevel) {

    }
}
