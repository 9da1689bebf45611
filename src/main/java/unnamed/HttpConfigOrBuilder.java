/*
 * Protobuf read accessors, shared by a message and its builder, for repeated HttpRule entries and
 * one boolean.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

import com.google.api.HttpRule;

import java.util.List;

public interface HttpConfigOrBuilder extends MessageOrBuilder {

  List<HttpRule>
      getRulesList();

  HttpRule getRules(int index);

  int getRulesCount();

  boolean getFullyDecodeReserved();
}
