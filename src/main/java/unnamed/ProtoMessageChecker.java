/*
 * Holds one static method, checkMessage, whose body is empty, so calls have no effect.
 */
package unnamed;

public final class ProtoMessageChecker {
    public static void checkMessage(com.google.protobuf.v proto) {
    }
}
