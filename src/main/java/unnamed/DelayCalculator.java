/*
 * Computes a delay for a scheduling event, given the next request number to be issued.
 */
package unnamed;

public interface DelayCalculator {
    long computeDelay(SchedulingEvent event, RequestNumber nextRequestNumber);
}
