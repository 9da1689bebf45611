/*
 * Stand-in for Tray's (net.grandcentrix.tray, which no registry serves) ItemNotFoundException:
 * thrown when a preference that was never stored is read.
 */
package net.grandcentrix.tray.core;

public class ItemNotFoundException extends Exception {

    public ItemNotFoundException(String message) {
        super(message);
    }
}
