/*
 * Protobuf read accessors, shared by a message and its builder, for type, description, name and
 * unit strings with ByteString forms, a list of LabelDescriptor entries, and a LaunchStage
 * readable as enum or int.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

import com.google.api.LabelDescriptor;
import com.google.api.LaunchStage;
import com.google.protobuf.ByteString;

import java.util.List;

public interface MonitoredResourceOrBuilder extends MessageOrBuilder {

  java.lang.String getType();

  ByteString
      getTypeBytes();

  java.lang.String getDescription();

  ByteString
      getDescriptionBytes();

  java.lang.String getName();

  ByteString
      getNameBytes();

  List<LabelDescriptor>
      getLabelsList();

  LabelDescriptor getLabels(int index);

  int getLabelsCount();

  java.lang.String getUnit();

  ByteString
      getUnitBytes();

  int getLaunchStageValue();

  LaunchStage getLaunchStage();
}
