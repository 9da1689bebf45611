/*
 * Provides a static initialize hook that takes a protobuf value and does nothing with it.
 */
package unnamed;

public final class ProtoUtil
{
    public static void initialize(com.google.protobuf.v value)
    {
    }
}
