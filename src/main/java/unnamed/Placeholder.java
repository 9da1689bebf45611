/*
 * Empty final class that only implements the TypeMarker interface.
 */
package unnamed;

public final class Placeholder implements TypeMarker {
}
