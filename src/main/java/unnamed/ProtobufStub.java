/*
 * Provides acceptMessage, which takes a message and has an empty body.
 */
package unnamed;

public final class ProtobufStub {
    public static void acceptMessage(com.google.protobuf.v message) {
    }
}
