/*
 * Read accessors for a protobuf message with a name and a content string, each also as bytes, and
 * an indexed list of items.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ContentItemOrBuilder extends LifecycleBase {

   String getName();

   ByteString getNameBytes();

   List<com.google.api.d0> getItemList();

   com.google.api.d0 getItem(int index);

   int getItemCount();

   String getContent();

   ByteString getContentBytes();
}
