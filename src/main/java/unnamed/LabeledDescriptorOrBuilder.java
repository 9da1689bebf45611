/*
 * Protobuf read accessors shared by a message and its builder: name, type and description as
 * Strings and as UTF-8 ByteStrings, plus a repeated list of LabelDescriptor entries.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

import com.google.api.LabelDescriptor;
import com.google.protobuf.ByteString;

import java.util.List;

public interface LabeledDescriptorOrBuilder extends MessageOrBuilder {
   ByteString getDescriptionBytes();

   List<LabelDescriptor> getLabelsList();

   LabelDescriptor getLabels(int index);

   ByteString getTypeBytes();

   String getDescription();

   String getName();

   ByteString getNameBytes();

   int getLabelsCount();

   String getType();
}
