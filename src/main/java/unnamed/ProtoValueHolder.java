/*
 * Protobuf message view exposing name and value strings, each also available as a ByteString.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

import com.google.protobuf.ByteString;

public interface ProtoValueHolder extends MessageOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getValue();

    ByteString getValueBytes();
}
