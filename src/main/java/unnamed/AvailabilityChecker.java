/*
 * Declares two boolean checks that implementers answer separately: whether something is available
 * and whether it is enabled.
 */
package unnamed;

public interface AvailabilityChecker {
    boolean checkAvailable();

    boolean checkEnabled();
}
