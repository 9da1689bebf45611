/*
 * Offers a method that accepts path counters and does nothing with them.
 */
package unnamed;

import org.apache.commons.io.file.Counters;

public final class CounterUtils {

    public static void ignoreCounters(Counters.PathCounters counters) {
    }

}
