/*
 * Protobuf message view exposing ready and active flags, a count and a millisecond time.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public interface TimedStatus extends MessageOrBuilder {
    boolean isReady();

    boolean isActive();

    int getCount();

    long getTimeMillis();
}
