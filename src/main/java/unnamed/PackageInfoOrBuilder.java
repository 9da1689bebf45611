/*
 * Protobuf accessor contract for a package record with label, description and package name, each
 * exposed as a String, as a ByteString and through a has-check.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

import com.google.protobuf.ByteString;

public interface PackageInfoOrBuilder extends MessageOrBuilder {
    ByteString getLabelBytes();

    String getLabel();

    ByteString getDescriptionBytes();

    boolean hasLabel();

    String getPackageName();

    boolean hasDescription();

    String getDescription();

    boolean hasPackageName();

    ByteString getPackageNameBytes();
}
