/*
 * Static helper; consume accepts a com.google.protobuf.v value and has an empty body.
 */
package unnamed;

public final class ProtoHelper {
    public static void consume(com.google.protobuf.v p) {}
}
