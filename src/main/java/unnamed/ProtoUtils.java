/*
 * Offers a static validate hook for protobuf messages; its body is empty.
 */
package unnamed;

public final class ProtoUtils {
    public static void validate(final com.google.protobuf.v message) {
    }
}
