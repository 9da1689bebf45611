/*
 * Declares five independent boolean status queries answered by implementors.
 */
package unnamed;

public interface StatusFlags {
    boolean isAvailable();

    boolean isConnected();

    boolean isReady();

    boolean isEnabled();

    boolean isSupported();
}
