/*
 * Accessors for a protobuf message with an optional title, whose presence hasTitle reports, and a
 * description, each also as bytes.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

import com.google.protobuf.ByteString;

public interface TitledOrBuilder extends MessageOrBuilder {

   boolean hasTitle();

   String getTitle();

   ByteString getTitleBytes();

   String getDescription();

   ByteString getDescriptionBytes();
}
