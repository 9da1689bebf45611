/*
 * Declares a final class that implements sd6 and adds no members.
 */
package unnamed;

public final class EmptyMessageImpl implements sd6 {

}
