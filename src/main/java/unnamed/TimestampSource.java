/*
 * Supplies a long timestamp; its unit and clock are left to implementations.
 */
package unnamed;

public interface TimestampSource {

    long getTimestamp();

}
